/*
 * Listens to the six drop-down lists of PanelAppli and reacts only to the newly selected entry. It
 * tells the lists apart by the name each ChoixDeroulant returns from toString. For most lists it
 * clears the panel log, queues a batch script through StdHandler, swaps a preview image and
 * records the selected index. The six recorded indices are joined by getLes_choix into the string
 * PanelAppli writes to its config file on exit and parses back, one character per list, at
 * startup.
 */
package cylaTor;

import commandes.StdHandler;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;

//Réagit aux action sur les listes déroulantes

public class EcouteurComboBox implements ItemListener{

  private String itemString;
  private String source;
  private PanelAppli panel;

  private int nb_choix_peinture;
  private int nb_choix_finition;
  private int nb_choix_roues;
  private int nb_choix_option;
  private int nb_choix_moteur;
  private int nb_choix_carrosserie;

  private ChoixDeroulant teintes;
  private ChoixDeroulant roues;
  private ChoixDeroulant options;
  private ChoixDeroulant moteur;
  private ChoixDeroulant finition;
  private ChoixDeroulant carrosserie;

  /**
   * Slot order is 0 harmony, 1 paint, 2 engine, 3 body, 4 wheels, 5 option, the same order
   * PanelAppli uses when reading the saved string back, so reordering slots breaks reloading.
   */
  private ArrayList les_choix;

  public EcouteurComboBox(PanelAppli panel, int nb_choix_peinture, int nb_choix_finition,
                          int nb_choix_roues, int nb_choix_option, int nb_choix_moteur, int nb_choix_carrosserie,
                          ChoixDeroulant teintes, ChoixDeroulant roues, ChoixDeroulant options, ChoixDeroulant moteur, ChoixDeroulant finition, ChoixDeroulant carrosserie){
    this.panel = panel;
    this.nb_choix_peinture = nb_choix_peinture;
    this.nb_choix_finition = nb_choix_finition;
    this.nb_choix_roues = nb_choix_roues;
    this.nb_choix_option = nb_choix_option;
    this.nb_choix_moteur = nb_choix_moteur;
    this.nb_choix_carrosserie = nb_choix_carrosserie;
    this.teintes = teintes;
    this.roues = roues;
    this.options = options;
    this.moteur = moteur;
    this.finition = finition;
    this.carrosserie = carrosserie;
    // Six zero slots are filled up front so every later set(i, ...) has an existing position; the
    // list must keep exactly six entries.
    Integer nul = new Integer(0);
    this.les_choix = new ArrayList();
    les_choix.add(nul);
    les_choix.add(nul);
    les_choix.add(nul);
    les_choix.add(nul);
    les_choix.add(nul);
    les_choix.add(nul);
  }

  // Compare un choix avec les choix possibles
   public void itemStateChanged(ItemEvent e)  { 

    // Seul le choix sélectionné compte, pas celui que l'on quitte
    if (e.getStateChange() != ItemEvent.SELECTED){
      // Swing fires a DESELECTED event for the old item and a SELECTED one for the new item, so
      // returning here keeps each script from running twice per change.
      return;
    }

    itemString = e.getItem().toString();
    // The null stream is never read because this instance is not started as a thread; it only
    // queues commands on the shared single-thread executor, so scripts from quick successive
    // choices run in order.
    StdHandler cmd = new StdHandler(null,null,panel);
    source = e.getSource().toString();

    //Peinture
    if (source.equals("teintes")){
    int index = teintes.getSelectedIndex();
    panel.resetLog();
    // The index builds the file names, e.g. the third paint (index 2) runs
    // Variantes/Peintures/peinture2.bat and shows peinture2.jpg scaled to 400x300.
    cmd.LancerCommande(new StringBuffer("Variantes/Peintures/peinture").append(index).append(".bat").toString());
    panel.setImage_peinture(new ImageIcon((new ImageIcon(new StringBuffer("Variantes/Peintures/peinture").append(index).append(".jpg").toString()).getImage()).getScaledInstance(400,300, Image.SCALE_DEFAULT)));
    les_choix.set(1,new Integer(index));
    }

    //Moteur
    if (source.equals("moteurs")){
    int index = moteur.getSelectedIndex();
    panel.resetLog();
    cmd.LancerCommande(new StringBuffer("Variantes/moteur").append(index).append(".bat").toString());
    les_choix.set(2,new Integer(index));
    }

    //Option
    if (source.equals("options")){
    	
      // Cas ou une option est choisie
      if(!itemString.equals("---")){
      int index = options.getSelectedIndex();
      les_choix.set(5,new Integer(index));
      panel.resetLog();
      cmd.LancerCommande(new StringBuffer("Variantes/option").append(index).append(".bat").toString());
        
      // Cas ou l'on enleve l'option
      }else{
      // Going back to "---", which is index 0 of the list, stores 0 and runs the standard-option
      // script instead of option0.bat.
      les_choix.set(5,new Integer(0));
      panel.resetLog();
      // Option standard
      cmd.LancerCommande("Variantes/optionstd.bat");
      }
    }

    // Harmonie
    if (source.equals("finitions") && !itemString.equals("---")){
    int index = finition.getSelectedIndex();
    les_choix.set(0,new Integer(index));
    panel.resetLog();
    panel.setImage_finition(new ImageIcon((new ImageIcon(new StringBuffer("Variantes/Harmonies/h").append(index).append(".jpg").toString()).getImage()).getScaledInstance(400,300, Image.SCALE_DEFAULT)));
    cmd.LancerCommande(new StringBuffer("Variantes/Harmonies/harmonie").append(index).append(".bat").toString());
    }

    // Carrosserie
    if (source.equals("carrosserie")){
      // No script runs and the selected index is not read: the slot is always 0, which is also the
      // only index the single-entry body list has.
      les_choix.set(3,new Integer(0));
      panel.setChoix_carrosserie(null);
    }

    // Jantes
    if (source.equals("jantes")){
    int index = roues.getSelectedIndex();
    // Wheels only change the 300x300 image and slot 4; the log is not cleared and no script is
    // queued.
    panel.setImage_jantes(new ImageIcon((new ImageIcon(new StringBuffer("Variantes/Roues/r").append(index).append(".jpg").toString()).getImage()).getScaledInstance(300,300, Image.SCALE_DEFAULT)));
    les_choix.set(4,new Integer(index));
    }
  }
   
   
// Methode permettant de récupérer le nom de l'item
  public String getItemString() {
    return itemString;
  }

// Methode obtenir les choix effectué
  public String getLes_choix() { 
    if (!les_choix.equals(null)) {
      StringBuffer sb = new StringBuffer();
      // Indices are appended with no separator, e.g. slots 1,2,0,0,1,2 give "120012", so each
      // index must stay below 10 for the one-character parsing in PanelAppli.
      for (int i = 0; i < les_choix.size(); i++) {
        sb.append(les_choix.get(i).toString());
      }
      return sb.toString();
    }
    return "0,0,0,0,0,0";
  }

// Methode permettant de récupérer la source de l'itemevent
  public String getSourceName() {
    return source;
  }

}
