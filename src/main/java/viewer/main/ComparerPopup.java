/*
 * Shows side-by-side comparison panels for pairs of sequences. The data list is consumed two
 * entries at a time, and each pair goes with the problems list at the same index into a
 * DNApopupComparer. Several pairs become tabs, while a single pair fills the frame. The nested
 * listeners hide the ones inherited from BaseFrame, so the handlers registered here do nothing
 * instead of exiting.
 */
package viewer.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import viewer.BaseFrame;
import viewer.panels.DNApopupComparer;

/**
 * Class to compare two sequences
 */
@SuppressWarnings("serial")
public class ComparerPopup extends BaseFrame{

    private JPanel               panel1;

	private final int maxWidth = 1000;
	private final int maxHeight = 700;
	private final int widthWithProblem = 1200;
	
	/**
	 * Constructor of the ComparerPopup, builds one panel per compared pair of sequences
	 */
	public ComparerPopup(List<String> data, List<List<String>> problemsFound){
		
	    //Basic display settings
	    setTitle("DNA Compared");
	    // The frame widens to widthWithProblem if any problems list is non-empty. For example,
	    // lists of sizes 0 and 2 give 1200, while all-empty lists keep 1000.
	    int width=maxWidth;
	    for (List<String> problems : problemsFound){
	    	if (problems.size()>0){
	    		width = widthWithProblem;
	    	}
	    }
	    setPreferredSize(new Dimension(width, maxHeight));
	    JPanel topPanel;
		List<JPanel> allPanels = new ArrayList<JPanel>();
	    
	    // An odd trailing entry in data is ignored. problemsFound needs at least data.size()/2
	    // entries, or get(i) throws.
	    for (int i=0;i<data.size()/2;i++){
		    topPanel = new JPanel();
			topPanel.setLayout(new BorderLayout());
		    
			// For i=1 this takes entries 2 and 3, the second pair.
			List<String> d1 = data.subList(i*2, i*2+2);
			System.out.println("array: "+d1.toString());
			System.out.println("array1: "+problemsFound.get(i).toString());
			// This replaces the BorderLayout panel created just above, so that panel is discarded.
			topPanel = new DNApopupComparer(this, width, 650, d1, problemsFound.get(i));
			setLayout(new GridLayout(1, 1));
			allPanels.add(topPanel);		    	
	    }
	    
	    if (allPanels.size()>1){
		    setTitle("Possible DNA alignments");
		    JTabbedPane tabbedPane = new JTabbedPane();

		    for (int i=0;i<allPanels.size();i++){
			    tabbedPane.addTab("Possibility " + i, allPanels.get(i));
		    }
			this.add(tabbedPane);
	    }
	    else{
			// If data holds fewer than two entries, allPanels is empty here and get(0) throws
			// IndexOutOfBoundsException.
			this.add(allPanels.get(0));	    	
	    }
	    
	    
	    // These names resolve to the nested classes below, not BaseFrame's, so closing the popup
	    // does not go through System.exit from this listener.
	    addWindowListener(new ListenCloseWdw());
	    mnuItemQuit.addActionListener (new ListenMenuQuit());
	    
	}
	
	  /**
	   * Ignores the quit action of the menu bar, the popup does not quit the application.
	   */
	  public class ListenMenuQuit implements ActionListener {
	    @Override
	    public void actionPerformed(ActionEvent e) {
	    }
	  }

	  /**
	   * Listen to the close window event
	   */
	  public class ListenCloseWdw extends WindowAdapter {
		     @Override
		     public void windowClosing(WindowEvent e) {
		    }
	  }

}
