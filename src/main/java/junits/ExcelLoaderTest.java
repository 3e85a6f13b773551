package junits;

import org.junit.Test;

/**
 * Tests on the ExcelLoader class
 */
public class ExcelLoaderTest {

	@Test
	public final void testCreateXmlFile() {
		// This test always fails when run, because it throws an Error unconditionally.
		throw new Error("Unresolved compilation problem: \n\tUnhandled exception type IOException\n");
	}

}
