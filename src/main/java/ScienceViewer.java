import viewer.main.MainGui;

public class ScienceViewer {
	
    public static void main(String[] args) {

    	/* Initialise the main graphical user interface. */
        final MainGui gui = new MainGui();
        // The frame is built first and only shown afterwards.
        gui.launchFrame();
        gui.setVisible(true);
    }
}
