package viewer.main;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import core.Context;

/**
 * Progress bar of the main window, showing the work done of the Context.
 */
@SuppressWarnings("serial")
public class ProgressBar extends JProgressBar {

	public ProgressBar() {
		// The same 0 to 100 range as Context.percentageDone.
		super(0, 100);
		setStringPainted(true);
	}

	/**
	 * Shows the Context's percentage done; may be called from any thread.
	 */
	public void refresh() {
		// Read on the calling thread, so the bar shows the value at the time of this call.
		// setValue runs on the event thread.
		final int percentage = Math.round(Context.instance().percentageDone());
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setValue(percentage);
			}
		});
	}
}
