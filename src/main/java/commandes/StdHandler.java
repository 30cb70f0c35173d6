package commandes;

import cylaTor.PanelAppli;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread that copies one output stream of a launched process into the panel log, line by line,
 * until the stream ends. The static queue below runs the launched commands.
 */
public class StdHandler extends Thread {
  InputStream is;
  String type;
  PanelAppli panel;

  // File des commandes : une à la fois, dans l'ordre des choix, hors du thread de l'interface
  private static ExecutorService file_commandes = Executors.newSingleThreadExecutor();

  public StdHandler(InputStream is, String type, PanelAppli panel) {
    this.is = is;
    this.type = type;
    this.panel = panel;
  }

  // Redirection de la sortie standard
  public void run() {
    try {
      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);
      String ligne = null;
      while ((ligne = br.readLine()) != null) {
        // Each line is prefixed with a newline, so after a reset the log starts with an empty
        // line.
        panel.setLog(new StringBuffer("\n").append(ligne).toString());  
      }
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  // Methode lançant une commande windows
  public void LancerCommande(String args) {  
   file_commandes.execute(new Runnable() {
   public void run() {
	  Runtime runtime = Runtime.getRuntime();
	  try {

	    // CMD windows avec lien pour JAVA avec marche à suivre
	    Process process = runtime.exec(args);  

	    // Affichage de la sortie standard du fichier appelé
	    StdHandler stderr = new StdHandler(process.getErrorStream(),"stderr",panel);  
	    // Both streams are read on their own threads so the process cannot stall on a full output
	    // pipe while waitFor blocks.
	    StdHandler stdout = new StdHandler(process.getInputStream(),"stdout",panel); 
	    stderr.start();
	    stdout.start();
	    // Waiting here keeps the single queue thread busy, so the next queued command only starts
	    // once this process has ended.
	    process.waitFor();
	    
	  } catch (Exception e) {
		// Affichage des erreurs dans la log
		panel.resetLog(); 
	    // A launch failure clears the log and leaves only the exception message.
	    panel.setLog(e.getMessage());
	  }
   }
   });
  }
}
