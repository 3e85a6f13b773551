package application;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class SmithWatermanTest {

	@Test
	public void testGetMatches() {
		// Hot spots: GA of GGATGCC against GA of TTATGAA (score 20) and ATG in both (score 30)
		List<?> matches = new SmithWaterman("GGATGCC", "TTATGAA").getMatches();
		// The GA hot spot is expected first and the ATG hot spot second.
		Assert.assertEquals(2, matches.size());
		Assert.assertArrayEquals(new int[] {2, 5}, (int[]) matches.get(0));
		Assert.assertArrayEquals(new int[] {3, 3}, (int[]) matches.get(1));
	}
}
