/*
 * A Thread subclass whose run is empty, so a started instance ends at once.
 */
package core;

public class BackgroundWork extends Thread {

	public BackgroundWork() {
		
	}
	
	@Override
	public void run () {
	}

}
