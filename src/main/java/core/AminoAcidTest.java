/*
 * JUnit tests for AminoAcid. They check that codons map to one-letter codes (ATG to M, TGG to W,
 * GGA to G) and that get_sequence joins the three bases. They also check that TAG and TGA report
 * isStop, that get_aminoacid on TAA throws AminoacidStopSequenceException, and that a non-base
 * character such as '_' is rejected by the constructor.
 */
package core;

import org.junit.Assert;
import org.junit.Test;

public class AminoAcidTest {

	@Test
	public void testAminoAcid() {
		try {
			AminoAcid test = new AminoAcid('A', 'T', 'G');
		}
		catch (ApplicationException e) {
			e.printStackTrace();
			Assert.fail("Error");
		}
		Assert.assertTrue(true);
	}
	
	@Test
	public void testGet_aminoacid() throws ApplicationException {
		Assert.assertEquals('M', new AminoAcid('A', 'T', 'G').get_aminoacid());
		Assert.assertEquals('W', new AminoAcid('T', 'G', 'G').get_aminoacid());
		Assert.assertEquals('G', new AminoAcid('G', 'G', 'A').get_aminoacid());
		try {
			new AminoAcid('T', 'A', 'A').get_aminoacid();
			// This line runs only if no exception was thrown, so the test fails here; the empty
			// catch below is the passing path.
			Assert.fail("A stop codon has no amino acid");
		}
		catch (AminoacidStopSequenceException e) {
		}
	}

	@Test
	public void testGet_sequence() throws ApplicationException {
		Assert.assertEquals("GAC", new AminoAcid('G', 'A', 'C').get_sequence());
	}

	@Test
	public void testIsStop() throws ApplicationException {
		Assert.assertTrue(new AminoAcid('T', 'A', 'G').isStop());
		Assert.assertTrue(new AminoAcid('T', 'G', 'A').isStop());
		Assert.assertFalse(new AminoAcid('T', 'G', 'G').isStop());
	}

	@Test(expected = AminoacidInvalidSequenceException.class)
	public void testInvalidBase() throws ApplicationException {
		new AminoAcid('A', '_', 'G');
	}

}
