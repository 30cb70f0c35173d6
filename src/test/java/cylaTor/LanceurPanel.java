package cylaTor;

import java.awt.Component;

import javax.swing.JButton;

// Programme de test lancé dans un dossier temporaire : construit le panel, change les listes
// données en arguments (nom index ...), affiche l'index choisi de chaque liste puis,
// s'il y avait des arguments, appuie sur Quitter

public class LanceurPanel
{
public static void main(String[] args)
    {
       PanelAppli panel = new PanelAppli();
       StringBuffer choix = new StringBuffer("choix :");
       JButton quitter = null;
       Component[] composants = panel.getComponents();
       for (int i = 0; i < composants.length; i++) {
         if (composants[i] instanceof ChoixDeroulant) {
           ChoixDeroulant liste = (ChoixDeroulant) composants[i];
           // Arguments come in name/index pairs; a trailing unpaired name is ignored.
           for (int j = 0; j + 1 < args.length; j += 2) {
             if (args[j].equals(liste.toString())) {
               liste.setSelectedIndex(Integer.parseInt(args[j + 1]));
             }
           }
           choix.append(" ").append(liste).append("=").append(liste.getSelectedIndex());
         }
         if (composants[i] instanceof JButton) {
           quitter = (JButton) composants[i];
         }
       }
       System.out.println(choix.toString());
       // Quitter is clicked only when arguments were given, so a plain run only reports the
       // restored choices.
       if (args.length > 0) {
         quitter.doClick();
       }
       // Ends the child with status 0, which ConfigTest checks.
       System.exit(0);
    }
}
