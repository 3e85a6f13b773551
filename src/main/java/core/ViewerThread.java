package core;

/**
 * Thread that repeats its work until it is stopped.
 */
abstract class ViewerThread extends Thread {
	/**
	 * Volatile, so a stopThread call from another thread is seen by the loop.
	 */
	private volatile boolean running = true;

	@Override
	public void run() {
		// Checked only between calls, so a work() already running finishes first.
		while (running) {
			work();
		}
	}

	/**
	 * One unit of work; called again and again until stopThread().
	 */
	protected abstract void work();

	/**
	 * Ends the loop and interrupts a wait on a queue, so the thread ends.
	 */
	public void stopThread() {
		running = false;
		interrupt();
	}
}
