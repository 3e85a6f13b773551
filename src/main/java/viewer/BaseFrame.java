package viewer;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import locale.Language;

/**
 * Base frame to be used in the application
 */
public class BaseFrame extends JFrame{

	protected JMenuItem mnuItemQuit = new JMenuItem("Quit");
	
	  private JTabbedPane tabbedPane;
	  private JPanel panel1;
	  private JPanel panel2;
	
	/**
	 * Constructor of the BaseFrame, sets the icon, title and size
	 */
	public BaseFrame(){
		
		//Set the logo
		ImageIcon icon = new ImageIcon(this.getClass().getResource("/images/dna.jpg"));
		setIconImage(icon.getImage());
		
	    //Basic display settings
	    setTitle(Language.lang().getTranslation("main.title"));
	    // Preferred size only takes effect through pack in launchFrame.
	    setPreferredSize(new Dimension(1055, 570));
	    setLayout(new GridLayout(1, 1));

	    //Disable re-scaling
	    setResizable(false);
	    
	}
	
	  /**
	   * Quits the application, when selected in the menu bar.
	   */
	  public class ListenMenuQuit implements ActionListener {
	    @Override
	    public void actionPerformed(ActionEvent e) {
	      // Ends the whole JVM, not just this frame.
	      System.exit(0);
	    }
	  }
	  
	  /**
	   * Listen to wdw close
	   *
	   */
	  public class ListenCloseWdw extends WindowAdapter {
		     @Override
		     public void windowClosing(WindowEvent e) {
		       System.exit(0);
		    }
	  }
	  
	  
	  /**
	   * Packs and displays the main frame, and sets its behaviour when closing
	   */
	  public void launchFrame() {
	    //Perform packing and validation, then display the GUI
	    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	    
	    // pack must come before setVisible so the frame opens at its preferred size.
	    pack();
	    setVisible(true);
	  }

}
