package junits;

import core.Context;

import junit.framework.Assert;

import org.junit.Test;

/**
 * Tests on the context class
 * @see Context
 */
public class ContextTest {

	@Test
	public final void test() {
		//Init
		Context.instance().waitingFor(10);
		// The context is a shared singleton, so state left by other tests could change these
		// results.
		Assert.assertEquals(Float.valueOf(0.0f),Float.valueOf(Context.instance().percentageDone()));

		//Work OK?
		Context.instance().workDone();
		// One unit of work out of ten is expected to read as 10.0 percent, not 0.1.
		Assert.assertEquals(Float.valueOf(10.0f), Float.valueOf(Context.instance().percentageDone()));

	}

}
