package core;

import org.junit.Assert;
import org.junit.Test;

public class AminoAcidTest {

	@Test
	public void testAminoAcid() {
		try {
			// Only checks that a codon built from 'A', 'T', 'G' constructs without
			// ApplicationException.
			AminoAcid test = new AminoAcid('A', 'T', 'G');
		}
		catch (ApplicationException e) {
			e.printStackTrace();
			Assert.fail("Error");
		}
		Assert.assertTrue(true);
	}
	
	@Test
	public void testGet_aminoacid() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGet_sequence() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testIsStop() {
		Assert.fail("Not yet implemented");
	}

}
