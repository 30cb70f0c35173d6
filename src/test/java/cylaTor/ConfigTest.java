package cylaTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Quitter arrête la JVM : le panel est lancé dans une JVM fille, dans un dossier temporaire

public class ConfigTest {

  @Rule
  public TemporaryFolder dossier = new TemporaryFolder();

  // Lance LanceurPanel dans le dossier temporaire et renvoie sa sortie
  private String lancer(String... args) throws Exception {
    List<String> commande = new ArrayList<>(Arrays.asList(
        System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
        "-cp", System.getProperty("java.class.path"), "cylaTor.LanceurPanel"));
    commande.addAll(Arrays.asList(args));
    File fichier_sortie = new File(dossier.getRoot(), "sortie.txt");
    // Runs in the temporary folder so config.txt is read and written there; errors go to the same
    // file and show in failure messages.
    Process process = new ProcessBuilder(commande).directory(dossier.getRoot()).redirectErrorStream(true).redirectOutput(fichier_sortie).start();
    // A hung child fails after 60 seconds instead of stalling the build.
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    String sortie = new String(Files.readAllBytes(fichier_sortie.toPath()), StandardCharsets.UTF_8);
    assertEquals(sortie, 0, process.exitValue());
    return sortie;
  }

  // Quitter enregistre les six choix, le démarrage suivant les remet dans les listes
  @Test
  public void quitterEnregistreEtDemarrageSuivantRestaure() throws Exception {
    lancer("teintes", "3", "moteurs", "1");
    File config = new File(dossier.getRoot(), "config.txt");
    // Digits follow list order: teintes 3 at position 1, moteurs 1 at position 2, the others 0.
    assertEquals("031000", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
    // Without arguments the second run only prints what it restored.
    String sortie = lancer();
    assertTrue(sortie, sortie.contains("choix : finitions=0 teintes=3 moteurs=1 carrosserie=0 jantes=0 options=0"));
  }

  // Un config.txt qui n'est pas fait de six chiffres laisse les listes sur leur premier choix
  @Test
  public void configIllisibleLaisseLesPremiersChoix() throws Exception {
    Files.write(new File(dossier.getRoot(), "config.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
    String sortie = lancer();
    assertTrue(sortie, sortie.contains("choix : finitions=0 teintes=0 moteurs=0 carrosserie=0 jantes=0 options=0"));
  }
}
