/*
 * Tests the protein look-up end to end. A local HTTP server run from stubs/DictyBase.java is set
 * as the JVM's HTTP proxy, so connections opened without an explicit proxy reach it.
 * testSearchProteins writes a small gene list, runs MainGui.searchProteins on it and reads back
 * the workbook written. testUnknownIdAndStop looks up an ID the server lacks, then retrieves after
 * stopWorking.
 */
package junits;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import core.Context;
import core.DictyDatabase;
import core.ExcelLoader;
import core.excel.ExcelFile;
import viewer.main.MainGui;

/**
 * Tests on the dictyBase look-up, against the stand-in of stubs/ reached as the HTTP proxy
 */
public class DictyDatabaseTest {
	private static final String UNKNOWN = "DDB_G0000000";
	private static Process dictyBase;

	@BeforeClass
	public static void startDictyBase() throws Exception {
		// Port 0 makes the system choose a free port; the socket is closed at once so the server
		// process can bind that port.
		ServerSocket socket = new ServerSocket(0);
		String port = "" + socket.getLocalPort();
		socket.close();
		// Runs the single source file with the same java binary; the relative paths assume the
		// project root is the working directory.
		dictyBase = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/DictyBase.java", port)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// The stand-in prints one line once it listens
		new BufferedReader(new InputStreamReader(dictyBase.getInputStream())).readLine();
		// Set only after the server has printed its line, so no request is sent before it listens.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", port);
	}

	@AfterClass
	public static void stopDictyBase() {
		// Cleared so tests run later in the same JVM connect directly again.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		dictyBase.destroy();
	}

	@Test
	public final void testSearchProteins() throws Exception {
		File folder = Files.createTempDirectory("genes").toFile();
		ExcelFile genes = new ExcelFile(0);
		genes.addValue(0, 0, 0, "DDB_G0267178");
		genes.addValue(0, 1, 0, UNKNOWN);
		genes.addValue(0, 2, 0, "DDB_G0272004");
		genes.setFileObj(new File(folder, "genes.xls"));
		// Writes the three IDs into column 0 of sheet 0, which is all that searchProteins reads.
		new ExcelLoader().createXmlFile(genes);

		File written = new MainGui().searchProteins(new File[] {genes.getFileObj()});
		// The output is named after the input, with .xls dropped and -proteins.xls added, in the
		// same folder.
		Assert.assertEquals(new File(folder, "genes-proteins.xls"), written);
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(written)).getSheetAt(0);
		Assert.assertEquals("DDB_G0267178", sheet.getRow(0).getCell(0).getStringCellValue());
		Assert.assertEquals("MSTNKLEEAAKRLQELTGVSIDDLPKGLSEAVKQIENGNFTAAIPLLQKHQSELLTSIVRLYGEQ",
				sheet.getRow(0).getCell(1).getStringCellValue());
		Assert.assertEquals(UNKNOWN, sheet.getRow(1).getCell(0).getStringCellValue());
		// The unknown ID keeps its row, in order, with an empty protein cell.
		Assert.assertEquals("", sheet.getRow(1).getCell(1).getStringCellValue());
		Assert.assertEquals("MDDKFTGLNPEEIARHLSQYWNGVAAEQLKKT", sheet.getRow(2).getCell(1).getStringCellValue());
		// Three IDs give waitingFor(3) and three workDone calls: 3 * 100 / 3 = 100.
		Assert.assertEquals(100.0f, Context.instance().percentageDone(), 0.0f);
	}

	@Test
	public final void testUnknownIdAndStop() throws Exception {
		DictyDatabase database = new DictyDatabase(null);
		database.search(DictyDatabase.SequenceType.PROTEIN, UNKNOWN);
		// An ID the server lacks comes back as an empty string.
		Assert.assertEquals("", database.retrieveSearch(UNKNOWN));
		database.stopWorking();
		// After the stop, a wait for an ID never searched ends at once
		Assert.assertNull(database.retrieveSearch("DDB_G0267178"));
	}
}
