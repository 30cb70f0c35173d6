package cylaTor;

import javax.swing.JFrame;

// Lancement de l'application : fenêtre contenant le panel des choix

public class Appli
{
public static void main(String[] args)
    {
       JFrame fenetre = new JFrame("CylaTor");
       fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       fenetre.add(new PanelAppli());
       // Sizes the window to the panel's preferred size before showing it.
       fenetre.pack();
       fenetre.setVisible(true);
    }
}
