package cylaTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

import commandes.StdHandler;

// Choix dans les listes du panel tel que le programme le construit, lancé depuis la racine du projet

public class PanelAppliTest {

  /**
   * Each test gets a new panel; relative paths such as Variantes/ resolve against the project
   * root.
   */
  private PanelAppli panel = new PanelAppli();

  // Liste déroulante du panel, trouvée par son nom
  private ChoixDeroulant liste(String nom) {
    for (Component composant : panel.getComponents()) {
      if (composant instanceof ChoixDeroulant && composant.toString().equals(nom)) {
        return (ChoixDeroulant) composant;
      }
    }
    throw new AssertionError(nom);
  }

  // Zone LOG, dans son JScrollPane
  private String log() {
    for (Component composant : panel.getComponents()) {
      if (composant instanceof JScrollPane) {
        return ((JTextArea) ((JScrollPane) composant).getViewport().getView()).getText();
      }
    }
    throw new AssertionError("LOG");
  }

  // Image de la colonne donnée, sur la ligne des images du GridBagLayout
  private JLabel image(int colonne) {
    GridBagLayout grille = (GridBagLayout) panel.getLayout();
    for (Component composant : panel.getComponents()) {
      // Row 3 of the grid holds the images; the column picks which one.
      if (grille.getConstraints(composant).gridy == 3 && grille.getConstraints(composant).gridx == colonne) {
        return (JLabel) composant;
      }
    }
    throw new AssertionError(colonne);
  }

  // Couleur du centre de l'image affichée dans la colonne
  private int couleur(int colonne) {
    Icon icone = image(colonne).getIcon();
    // Paints the icon into an RGB buffer so its centre pixel can be compared with the source file.
    BufferedImage dessin = new BufferedImage(icone.getIconWidth(), icone.getIconHeight(), BufferedImage.TYPE_INT_RGB);
    icone.paintIcon(null, dessin.getGraphics(), 0, 0);
    return dessin.getRGB(dessin.getWidth() / 2, dessin.getHeight() / 2);
  }

  // Couleur du centre d'une image de Variantes/
  private static int couleur(String fichier) throws Exception {
    BufferedImage image = ImageIO.read(new File(fichier));
    return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
  }

  // Les scripts tournent hors du thread appelant : attend leur ligne dans la LOG
  private void attendre(String ligne) throws Exception {
    // Polls up to 250 times 20 ms, about 5 seconds, before failing.
    for (int i = 0; i < 250 && !log().contains(ligne); i++) {
      Thread.sleep(20);
    }
    assertTrue(log(), log().contains(ligne));
  }

  // Choisit l'index (en passant d'abord par un autre, quel que soit config.txt), attend la ligne
  // du script dans la LOG, puis vérifie l'index enregistré à sa position dans getLes_choix()
  private void choisir(String nom, int index, String ligne, int position) throws Exception {
    ChoixDeroulant choix = liste(nom);
    // Selecting another index first forces a selection change, so the listener fires even when
    // config.txt already restored this index.
    choix.setSelectedIndex(index == 0 ? 1 : 0);
    choix.setSelectedIndex(index);
    attendre(ligne);
    for (Object ecouteur : choix.getItemListeners()) {
      if (ecouteur instanceof EcouteurComboBox) {
        // Digit at the list's position in the six-character choices string, e.g. '1' minus '0'
        // gives 1.
        assertEquals(index, ((EcouteurComboBox) ecouteur).getLes_choix().charAt(position) - '0');
      }
    }
  }

  @Test
  public void harmonieLanceSonScriptEtChangeSonImage() throws Exception {
    choisir("finitions", 1, "Harmonie Cuir noir", 0);
    assertEquals(couleur("Variantes/Harmonies/h1.jpg"), couleur(4));
  }

  @Test
  public void teinteLanceSonScriptEtChangeSonImage() throws Exception {
    // Checked before any change: the first column's image is 400 pixels wide.
    assertEquals(400, image(0).getIcon().getIconWidth());
    choisir("teintes", 1, "Teinte Bleu Perle TE", 1);
    assertEquals(couleur("Variantes/Peintures/peinture1.jpg"), couleur(0));
  }

  @Test
  public void moteurLanceSonScript() throws Exception {
    choisir("moteurs", 1, "Moteur 2.0T 205", 2);
  }

  // Pas de script pour les jantes : la LOG reste vide
  @Test
  public void jantesChangentLeurImage() throws Exception {
    // Every log contains the empty string, so this wait ends on the first check.
    choisir("jantes", 1, "", 4);
    assertEquals(couleur("Variantes/Roues/r1.jpg"), couleur(2));
  }

  // Une option, puis "---" qui l'enlève sans lancer de script pour l'option quittée
  @Test
  public void optionPuisSansOption() throws Exception {
    choisir("options", 2, "Option Pack Bose", 5);
    choisir("options", 0, "Option standard", 5);
    assertFalse(log(), log().contains("option0.bat"));
  }

  @Test
  public void scriptAbsentLaisseLErreurDansLaLog() throws Exception {
    new StdHandler(null, null, panel).LancerCommande("Variantes/absent.bat");
    attendre("Cannot run program \"Variantes/absent.bat\"");
  }

  // Un script long ne retient pas l'appelant (le thread de l'interface)
  @Test
  public void scriptLongNeBloquePas() {
    long debut = System.currentTimeMillis();
    new StdHandler(null, null, panel).LancerCommande("sleep 1");
    // LancerCommande must return well under the 1 second the command sleeps.
    assertTrue(System.currentTimeMillis() - debut < 500);
  }
}
