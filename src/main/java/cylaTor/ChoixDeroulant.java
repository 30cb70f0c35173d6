package cylaTor;

import javax.swing.JComboBox;

// Classe permettant d'ajouter des choix à la liste deroulante

public class ChoixDeroulant extends JComboBox 
{
private String nom;

public ChoixDeroulant(String[] items,String nom)
    {
    	//Appel du constructeur de la super classe
       super(items); 
       this.nom = nom;
    }

public void setItem(Object o)
    {
       // Replaces the entry at index 1 by appending o at the end, so the list needs at least two
       // entries.
       removeItemAt(1);
       addItem(o);
    }
    
public void setChoix(String[] items)
    {
      removeAllItems();
      for (int i = 0; i < items.length; i++) {
        addItem(items[i]);
      }
    }

/**
 * The name, not the selected item, is what listeners get from getSource().toString().
 */
public String toString()
    {
       return nom;
    }
}
