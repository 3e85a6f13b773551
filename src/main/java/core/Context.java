package core;

/**
 * Counts the work done of a run, shared by the whole application.
 */
public class Context {
	private static final Context singletonObj = new Context();

	private int expected;
	private int done;

	public static Context instance() {
		return singletonObj;
	}

	/**
	 * Starts a run of {@code amount} units of work, none done yet.
	 */
	public synchronized void waitingFor(int amount) {
		// Resets done, so the count of an earlier run does not carry over.
		expected = amount;
		done = 0;
	}

	public synchronized void workDone() {
		done++;
	}

	/**
	 * @return the percentage of the expected work done, 0 when nothing is expected
	 */
	public synchronized float percentageDone() {
		if (expected == 0) {
			return 0;
		}
		// done is not capped, so more workDone calls than expected give over 100. 1 of 3 gives
		// 33.33.
		return done * 100.0f / expected;
	}
}
