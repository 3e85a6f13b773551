/*
 * Round-trips an ExcelFile through ExcelLoader. It builds values in memory, writes them to a
 * temporary .xls file with createXmlFile, and reads that file back through a second loader. The
 * assertions check that the row keys and a stored value survive, and that cells never set stay
 * absent after loading.
 */
package junits;

import java.io.File;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

import core.ExcelLoader;
import core.excel.ExcelFile;

/**
 * Tests on the ExcelLoader class
 */
public class ExcelLoaderTest {

	@Test
	public final void testCreateXmlFile() throws IOException {
		ExcelFile written = new ExcelFile(0);
		written.addValue(0, 0, 0, "DDB_G0267178");
		written.addValue(0, 2, 0, "DDB_G0288511");
		written.addValue(0, 0, 1, "not loaded");
		File file = File.createTempFile("excel", ".xls");
		// The temporary file is removed when the JVM exits, so repeated runs leave no files
		// behind.
		file.deleteOnExit();
		written.setFileObj(file);
		new ExcelLoader().createXmlFile(written);

		ExcelFile loaded = new ExcelLoader(new File[] {file}, null, 0).retrieveFilesLoaded().get(0);
		Assert.assertEquals(written.getFile().get(0).getSheet().get(0).getColumn().keySet(),
				loaded.getFile().get(0).getSheet().get(0).getColumn().keySet());
		Assert.assertEquals("DDB_G0288511", loaded.getFile().get(0).getSheet().get(0).getValue(2));
		Assert.assertNull(loaded.getFile().get(0).getSheet().get(1));
		// Row 1 was left empty
		Assert.assertFalse(loaded.getFile().get(0).getSheet().get(0).isPresent(1, "DDB_G0288511"));
	}

}
