package cylaTor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

 /**
  * Configurator panel with six drop-down lists, three preview images, a quit button, an info label
  * and a log. Choices are restored from the config file when it is built and saved when the
  * application quits.
  */
 public class PanelAppli extends JPanel 
 { 
   private ImageIcon peinture;
   private ImageIcon roues;
   private ImageIcon finition;

   private JLabel image_peinture;
   private JLabel image_finition;
   private JLabel image_jantes;
   
   private JTextArea log;

   public String choix_peinture;
   public String choix_finition;
   public String choix_roues;
   public String choix_moteur;
   public String choix_option;
   public String choix_carrosserie;

   public JLabel info;

   private EcouteurComboBox ecouteur;
   private String fichier_config;


   public PanelAppli(){
      super(new GridBagLayout());
      setBackground(Color.LIGHT_GRAY);
      setBorder(new BevelBorder(BevelBorder.RAISED));

      Border loweredetched = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
      BorderFactory.createLineBorder(Color.white);


      // Chemin sur le fichier de configuration
      fichier_config = "config.txt";

      GridBagConstraints gbc = new GridBagConstraints();

      // Funitions en ligne 1 colonne 1
      gbc.gridx = 0;
      gbc.gridy = 0;

      gbc.gridwidth = 1;
      gbc.gridheight = 1;
	
      gbc.weightx = 1.0;
      gbc.weighty = 0.0;
      gbc.anchor = GridBagConstraints.PAGE_START;

      gbc.insets = new Insets(5, 5, 5, 5);

      // label finitions
      JLabel Labelf = new JLabel("Harmonie :");
      add(Labelf, gbc);

      // Choix des finitions
      String[] Finitions = {"Cuir rouge/noir","Cuir noir",};
      // The second argument is the name the listener compares against, so it must stay identical
      // to the literals in EcouteurComboBox.
      ChoixDeroulant finitions = new ChoixDeroulant(Finitions, "finitions");
      gbc.gridx = 1;
      add(finitions, gbc);

      // label Teintes
      JLabel Labelt = new JLabel("Teinte :");
      gbc.gridx = 2;
      add(Labelt, gbc);

      // Choix des Teintes
      String[] Teintes = {"Blanc Glacier (OV)","Bleu Perle (TE)","Gris Platine (TE)","Gris Cassiope (TE)","Noir Nacre (TE)","Beige Cendre (TE)","Rouge Intense (NV)"};
      ChoixDeroulant teintes = new ChoixDeroulant(Teintes, "teintes");
      gbc.gridx = 3;
      add(teintes, gbc);

      // label Moteurs
      JLabel Labelm = new JLabel("Moteur :");
      gbc.gridx = 4;
      add(Labelm, gbc);

      // Choix des Moteurs
      String[] Moteurs = {"2.0dCi 180","2.0T 205"};
      ChoixDeroulant moteurs = new ChoixDeroulant(Moteurs, "moteurs");
      gbc.gridx = 5;

      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;

      add(moteurs, gbc);

      // Carrosserie en ligne 1 colonne 2
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.gridx = 0;
      gbc.gridy = 1;

      gbc.weightx = 1.0;
      gbc.weighty = 0.0;
      gbc.anchor = GridBagConstraints.PAGE_START;

      gbc.insets = new Insets(5, 5, 5, 5);

      // label Carrosserie
      JLabel Labelc = new JLabel("Carrosserie :");
      add(Labelc, gbc);

      // Choix des Carrosserie
      String[] Carrosserie = {"Coupé"};
      ChoixDeroulant carrosserie = new ChoixDeroulant(Carrosserie, "carrosserie");
      gbc.gridx = 1;
      add(carrosserie, gbc);

      // label Jantes
      JLabel Labelj = new JLabel("Jantes :");
      gbc.gridx = 2;
      add(Labelj, gbc);

      // Choix des jantes
      String[] Jantes = {"Jantes 18 pouces","Jantes 19 pouces"};
      ChoixDeroulant jantes = new ChoixDeroulant(Jantes, "jantes");
      gbc.gridx = 3;
      add(jantes, gbc);

      // label options
      JLabel Labelo = new JLabel("Options :");
      gbc.gridx = 4;
      add(Labelo, gbc);

      // Choix des options
      String[] Options = {"---","Toit ouvrant","Pack Bose"};
      ChoixDeroulant options = new ChoixDeroulant(Options, "options");
      gbc.gridx = 5;

      add(options, gbc);
      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.PAGE_START;

      // Label sous_color en ligne 3 colonne 1
      gbc.gridx = 0;
      gbc.gridy = 2;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0.0;
     
      JLabel ss_color = new JLabel("Peinture :");
      add(ss_color, gbc);

      // Label sous_roues en ligne 3 colonne 2
      gbc.gridx = 2;
      JLabel ss_roues = new JLabel("Roues :");
      add(ss_roues, gbc);

      // Label sous_options en ligne 3 colonne 3
      gbc.gridx = 4;
      JLabel ss_option = new JLabel("Option :");
      add(ss_option, gbc);


      // Panel Peinture en ligne 4 colonne 1
      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.PAGE_START;
      
      repaint();

      // Icones aux dimensions prédéfinies
      peinture = new ImageIcon((new ImageIcon("Variantes/Peintures/peinture0.jpg").getImage()).getScaledInstance(400,300, Image.SCALE_DEFAULT));
      roues = new ImageIcon((new ImageIcon("Variantes/Roues/r0.jpg").getImage()).getScaledInstance(300,300, Image.SCALE_DEFAULT));
      finition = new ImageIcon((new ImageIcon("Variantes/Harmonies/h0.jpg").getImage()).getScaledInstance(400,300, Image.SCALE_DEFAULT));
        

      // Repositionnement et dimensionnement des icones
      image_peinture = new JLabel("", peinture, JLabel.CENTER);
      image_peinture.setPreferredSize(new Dimension(400, 300));
      
      image_finition = new JLabel("", finition, JLabel.CENTER);
      image_finition.setPreferredSize(new Dimension(400, 300));
      
      image_jantes = new JLabel("", roues, JLabel.CENTER);
      image_jantes.setPreferredSize(new Dimension(300, 300));

      add(image_peinture, gbc);

      // Panel Roues en ligne 4 colonne 2
      gbc.gridx = 2;	
      add(image_jantes, gbc);

      // Panel Options en ligne 4 colonne 3
      gbc.gridx = 4;
      add(image_finition, gbc);


      gbc.anchor = GridBagConstraints.PAGE_START;

      // Bouton Exit situé en ligne 5
      gbc.gridx = 0;
      gbc.gridy = 4;
      gbc.gridwidth = 6;
      gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;

      // Bouton Exit en ligne 5 colonne 1
      gbc.gridx = 0;
      JButton exit = new JButton("Quitter");
      add(exit, gbc);

      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.CENTER;

      // Panel Info en ligne 5 colonne 2 et 3
      gbc.gridx = 0;
      gbc.gridy = 5;
      gbc.gridwidth = 3;
      gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      info = new JLabel("");
      add(info, gbc);
   
  
      gbc.anchor = GridBagConstraints.PAGE_START;

      // Panel Log en ligne 7 colonnes 1,2 et 3
      gbc.gridx = 0;
      gbc.gridy = 7;
      gbc.gridwidth = 6;
      gbc.gridheight = 2;

      gbc.weighty = 1.0;
      gbc.weightx = 1.0;
      
      log = new JTextArea(22,50);
      log.setRows(22);
      Dimension dimension_log = new Dimension(1000, 4000);
      TitledBorder title;
      title = BorderFactory.createTitledBorder(loweredetched, "LOG");
      title.setTitleJustification(TitledBorder.CENTER);
      log.setBorder(title);
      add(log, gbc);

      // The scroll pane takes the log as its view, and a component has only one parent, so the log
      // ends up shown inside the scroll pane.
      JScrollPane scroll = new JScrollPane(log, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scroll.setVisible(true);
      add(scroll, gbc);
      
      // A fixed preferred size of 1000x4000 sets the area the scroll pane scrolls over, whatever
      // the text length.
      log.setPreferredSize(dimension_log);
      log.setMaximumSize(log.getPreferredSize());
      log.setMinimumSize(log.getPreferredSize());

      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;


      //On passe en paramètre le nombre d'éléments par rubriques
      ecouteur = new EcouteurComboBox(this,teintes.getItemCount(),finitions.getItemCount(),jantes.getItemCount(),options.getItemCount(),moteurs.getItemCount(),carrosserie.getItemCount(),teintes,jantes,options,moteurs,finitions,carrosserie);

      // Ajouts des écouteurs associés aux combo box
      options.addItemListener(ecouteur);
      finitions.addItemListener(ecouteur);
      teintes.addItemListener(ecouteur);
      moteurs.addItemListener(ecouteur);
      carrosserie.addItemListener(ecouteur);
      jantes.addItemListener(ecouteur); 

      // Creer une action listener pour le bouton exit
      exit.addActionListener(new ActionListener(){
      
      // Gestion lors d'un click sur le bouton exit
      public void actionPerformed(ActionEvent e){
         // Sauvegarde des choix avant de quitter
         try {
        	// Ouverture du fichier via une chaine
            FileWriter fw = new FileWriter(fichier_config, false);
            BufferedWriter output = new BufferedWriter(fw);

            // création du fichier config
            output.write(ecouteur.getLes_choix());
            output.flush();
            output.close();
         }catch (IOException ioe) {
            System.out.print("Erreur : ");
            ioe.printStackTrace();
         }
         // The application exits even if the save failed.
         System.exit(0);
      }
      });

      // Mise à jour des dimentions des listes déroulantes
      Dimension choix_deroulants = new Dimension(300,25);
      options.setPreferredSize(choix_deroulants);
      finitions.setPreferredSize(choix_deroulants);
      teintes.setPreferredSize(choix_deroulants);
      moteurs.setPreferredSize(choix_deroulants);
      carrosserie.setPreferredSize(choix_deroulants);
      jantes.setPreferredSize(choix_deroulants);

      // Lecture du fichier de config et modification des listes déroulantes
      try {
    	 //Ouverture du fichier
    	  
         InputStream ips=new FileInputStream(fichier_config);
         InputStreamReader ipsr=new InputStreamReader(ips);
         BufferedReader br = new BufferedReader(ipsr);
         String ligne;

         // Every line is applied in turn, so with several lines the last one wins.
         while ((ligne = br.readLine()) != null){

            // Insertion dans la liste déroulante
            int index_finitions = Integer.parseInt(ligne.substring(0,1));
            int index_teintes = Integer.parseInt(ligne.substring(1,2));
            int index_moteurs = Integer.parseInt(ligne.substring(2,3));
            int index_body = Integer.parseInt(ligne.substring(3,4));
            int index_jantes = Integer.parseInt(ligne.substring(4,5));
            int index_options = Integer.parseInt(ligne.substring(5,6));
            
            // Mise à jour des valeurs renseigné dans les listes
            options.setSelectedIndex(index_options);
            finitions.setSelectedIndex(index_finitions);
            teintes.setSelectedIndex(index_teintes);
            moteurs.setSelectedIndex(index_moteurs);
            carrosserie.setSelectedIndex(index_body);
            jantes.setSelectedIndex(index_jantes);
         }
         br.close();
      }catch (Exception e){
         System.out.println(e.toString());
      }
   }

   //Permet d'afficher le contenu d'une variable
   public void setInfo(String texte){
      info.setText(texte);
   }

   // Permet d'afficher le contenu de la log
   public void setLog(String texte){
        // Also called from the stream reader threads, not only from the listeners.
        log.append(texte);
   }

   // Permet de reinitialiser la log (chaine vide)
   public void resetLog(){
      log.setText("");
   }

   // Méthode permettant de changer l'image de la peinture
   public void setImage_peinture(ImageIcon imagePeinture){
      image_peinture.setIcon(imagePeinture);
   }

   // Méthode permettant de changer l'image de la finition
   public void setImage_finition(ImageIcon imageFinition){
      image_finition.setIcon(imageFinition);
   }

   // Méthode permettant de changer l'image des jantes
   public void setImage_jantes(ImageIcon imageJantes){
      image_jantes.setIcon(imageJantes);
   }

   // Méthode permettant de changer le choix de la peinture
   public void setChoix_peinture(String choixPeinture){
      choix_peinture = choixPeinture;
   }

   // Méthode permettant de changer le choix de la finition
   public void setChoix_finition(String choixFinition){
      choix_finition = choixFinition;
   }

   // Méthode permettant de changer le choix des roues
   public void setChoix_roues(String choixRoues){
      choix_roues = choixRoues;
   }

   // Méthode permettant de changer le choix du moteur
   public void setChoix_moteur(String choixMoteur){
      choix_moteur = choixMoteur;
   }

   // Méthode permettant de changer le choix de l'option
   public void setChoix_option(String choixOption){
      choix_option = choixOption;
   }

   // Méthode permettant de changer le choix de la carrosserie
   public void setChoix_carrosserie(String choixCarrosserie){
      choix_carrosserie = choixCarrosserie;
   }

   // Méthode retournant la valeur du choix associé à la finition
   public String getChoix_finition(){
      return choix_finition;
   }

   // Méthode retournant la valeur du choix associé aux roues
   public String getChoix_roues(){
      return choix_roues;
   }

   // Méthode retournant la valeur du choix associé au moteur
   public String getChoix_moteur(){
      return choix_moteur;
   }

   // Méthode retournant la valeur du choix associé aux options
   public String getChoix_option(){
      return choix_option;
   }

   // Méthode retournant la valeur du choix associé à la  carrosserie
   public String getChoix_carrosserie(){
      return choix_carrosserie;
   }

   // Méthode retournant la valeur du choix associé à la peinture
   public String getChoix_peinture(){
      return choix_peinture;
   }

   // Méthode retournant l'image de la peinture
   public ImageIcon getPeinture() {
	   return peinture;
   }

   // Méthode retournant l'image des roues
   public ImageIcon getRoues() {
	   return roues;
   }

   // Méthode retournant l'image de la finition
   public ImageIcon getFinition() {
	   return finition;
   }
 }
