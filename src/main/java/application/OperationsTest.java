/*
 * JUnit 4 tests check Operations' FASTA parsing, base validation, codon translation and difference
 * reporting against fixed strings, and a test runs one of the local alignment helpers. The helpers
 * test1 and gapAlign recurse over both strings and rank candidate results with grade, which counts
 * '*' characters through countOccurrences, while smith fills a table of common-run lengths and
 * prints it. The class has no fields, so the tests share no state and may run in any order.
 */
package application;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class OperationsTest {

	@Test
	public void testCheckDifference() {
		
		// Codon numbers are 1-based: bases 4 to 6 (GAA against GAC) are reported as codon 2, and
		// the amino acid letter follows each codon in parentheses.
		Assert.assertEquals(Arrays.asList("Codon 2: GAA (E) against GAC (D)"),
				Operations.checkDifference("ATGGAAACC", "ATGGACACC"));
		// CTT and CTC both give L, and a gap in both codons gives '?' for both
		Assert.assertEquals(0, Operations.checkDifference("CTTA_G", "CTCA_T").size());
	}
	
	@Test
	public void testGetAminoacidFASTa() {

		// Eleven bases give three full codons: ATG gives M, the stop codon TAA gives '*', and G_A
		// gives '?' for its gap; the two trailing bases "GC" form no codon and add nothing.
		Assert.assertEquals("M*?", Operations.getAminoacidFASTa("ATGTAAG_AGC"));
	}
	
	@Test
	public void testCheckSequenceFASTa() {
		
		Assert.assertTrue(Operations.checkSequenceFASTa("ACGT"));
		Assert.assertFalse(Operations.checkSequenceFASTa("ACGN"));
		// Only A, C, G and T pass, and the empty string fails, so a valid sequence needs at least
		// one base.
		Assert.assertFalse(Operations.checkSequenceFASTa(""));
	}
	
	@Test
	public void testConvertFromFASTa() {
		
		// The header line is dropped, lowercase is raised, and spaces, CR and LF are removed, so
		// "acg t" plus "TT" becomes "ACGTTT".
		Assert.assertEquals("ACGTTT", Operations.convertFromFASTa(">seq a\nacg t\r\nTT\n"));
	}
	
	@Test
	public void testRetrieveTwoDNAFromFASTa(){
		
		// Only the first two records are returned, so the third is ignored; a single record yields
		// a one-element list.
		Assert.assertEquals(Arrays.asList("ATG", "CCA"),
				Operations.retrieveTwoDNAFromFASTa(">a\nATG\n>b\nCCA\n>c\nTTT\n"));
		Assert.assertEquals(Arrays.asList("ATG"), Operations.retrieveTwoDNAFromFASTa(">a\nATG\n"));
	}
	
	public void testRetrieveComparedDNASeqFASTaEqual() {
		
		final String STR1 = new String("ATGTGAATGTGA");
		final String STR2 = new String("ATGTGAATGTGA");
	}
	
	public void testRetrieveComparedDNASeqFASTaDiff() {
		
		final String STR1 = new String("ATGTGAATGTGA");
		final String STR2 = new String("ATGTGACTGTGA");
		final String RES = new String("ATGTGA******ATGTGA");
		final String RESdiff = new String("ATGTGACTGTGA??????");
	}
	
	/**
	 * Recursively merges two strings. Equal leading characters are kept once. A string that runs
	 * out makes the rest of the other be appended. Differing heads branch twice, so run time grows
	 * exponentially with length. Example: test1("A", "C") gives "AC".
	 */
	public String test1(String seq1, String seq2) {
		
		String finalSeq = new String();
		finalSeq = "";
		int scoreSeq1 = -1;
		int scoreSeq2 = -1;
		String res1 = new String();
		String res2 = new String();
		
		System.out.println("seq1:"+seq1);
		System.out.println("seq2:"+seq2);
		if (seq1.length() == 0 && seq2.length()==0) {
			System.out.println("both: empty");
			return new String();
		}
		if (seq1.length() != 0 && seq2.length()!=0 && seq1.charAt(0) == seq2.charAt(0)) {
			System.out.println("both: equal");
			return seq1.charAt(0)+test1(seq1.substring(1), seq2.substring(1));
		}
		if (seq1.length() == 0) {
			System.out.println("seq1: empty");
			return seq2.charAt(0)+test1(seq1, seq2.substring(1));
		}
		if (seq2.length() == 0) {
			System.out.println("seq2: empty");
			return seq1.charAt(0)+test1(seq1.substring(1), seq2);
		}
		// res1 drops seq2's head and res2 drops seq1's head, so each gets the dropped head as prefix.
		System.out.println("Just diferent");
		res1 = test1(seq1, seq2.substring(1));
		res2 = test1(seq1.substring(1), seq2);
		scoreSeq1 = grade(res1);
		scoreSeq2 = grade(res2);
		// The comparison is strict, so ties take res2's branch.
		if (scoreSeq1 > scoreSeq2) {
			finalSeq = seq2.charAt(0) + res1;
		} else {
			finalSeq = seq1.charAt(0) + res2;
		}
		return finalSeq;
	}
	
	/**
	 * Empty input scores -1 and any other string scores its number of '*', so an empty candidate
	 * ranks below every non-empty one.
	 */
	public int grade(String seq) {
		if (seq.length() == 0) return -1;
		if (!seq.contains("*")) return 0;
		return countOccurrences(seq, '*');
	}
	
	public static int countOccurrences(String haystack, char needle){
	    int count = 0;
	    for (int i=0; i < haystack.length(); i++)
	    {
	        if (haystack.charAt(i) == needle)
	        {
	             count++;
	        }
	    }
	    return count;
	}
	
	@Test
	public void test() {
		
		System.out.println("test()");
		final String STR1 = new String("ACGGCTC");
		final String STR2 = new String("ATGGCCTC");
		final String RES = new String("ATGTGA******ATGTGA");
		final String RESdiff = new String("ATGTGACTGTGA??????");
		// In the printed table the shared run GGC ends at row 4, column 4 with value 3, built as
		// 1, then 2, then 3 along the diagonal.
		smith(STR1,STR2);
	}
	
	/**
	 * Recursively drops the head of one string or the other, keeps the result with the lower grade
	 * and prefixes it with '*'. Equal non-empty strings return unchanged, and an empty input on
	 * either side ends the branch with "".
	 */
	public String gapAlign(String seq1, String seq2) {
		
		if (seq1.length() != 0 && seq1.equals(seq2)) return seq1;
		if (seq1.length() != 0 && seq2.length() != 0) {
			String res1 = gapAlign(seq1.substring(1), seq2);
			String res2 = gapAlign(seq1, seq2.substring(1));
			int grade1 = grade(res1);
			int grade2 = grade(res2);
			// The comparison is strict, so ties take res2; gapAlign("A", "C") gets "" graded -1
			// from both sides and returns "*".
			if (grade1 < grade2) {
				return "*"+res1;
			} else {
				return "*"+res2;
			}
		}
		return new String();
		
	}
	
	 /**
	  * Both sequences must be non-empty, because the border loops read charAt(0) of each; rows
	  * follow seq2 and columns follow seq1.
	  */
	 public void smith(String seq1, String seq2){
		 
		 System.out.println("seq1:[" + seq1 + "], seq2:[" + seq2 + "]");
		 int[][] arr = new int[seq2.length()][seq1.length()];
		 int max = 0;
		 int x = 0, y = 0;
				 
		for (int i = 0; i < seq1.length(); i++) {
			arr[0][i] = (( seq1.charAt(i) == seq2.charAt(0))? 1 : 0);
		}
		for (int i = 1; i < seq2.length(); i++) {
			arr[i][0] = (( seq1.charAt(0) == seq2.charAt(i))? 1 : 0);
		}
		System.out.println(Arrays.deepToString(arr));
		 
		for (int i = 1; i < seq2.length(); i++) {
			for (int j = 1; j < seq1.length(); j++) {
				
				 // Unequal cells keep Java's default 0, so each cell holds the length of the
				 // common run ending at seq1[j] and seq2[i].
				 if (seq1.charAt(j) == seq2.charAt(i)) {
				 	arr[i][j] = 1 + arr[i-1][j-1];
				 }
			}
		}
		System.out.println(Arrays.deepToString(arr));
	}
	
	@Test
	public void testRetrieveComparedDNASeqFASTa() {

		final String STR1 = new String("ATGTCAAACATTGATTTTAAAGCATTAGAAAGAGCAGCAAATGAAACTAGAGGTTTAAGCATGGATGCAGTTGCCAAAGCTGCCTCTGGTCATTTAGGTTTACCACTTGGTTCTGCTGAAATTGGTGCTGCATTATTTGGTAATTCATTGATCTATAACCCAAAAGATACAAGATGGTTAAATAGAGATTATTTTGTATTAAGTGCAGGTCATGGTTCAATGTTTTTATATAGTTGGTTACATTTATCAGGATATGATGTTTCAATTGAAGATATTAAAAATTTCAGACAATTAAATTCAAAGACACCAGGTCATCCAAAATTTCATGACACACCAGGCGTTGAAGCTACCACTGGTCCATTAGGTCAAGGTATTGCAAATGCCGTTGGTATTGCATCAGCATGTAAAATGGCAGCAGGTAAATTCAATACTGAACAACATCAAATCTTTAATCAAAAGGTAGTAGTTTTAGTTGGTGATGGTTGTTTACAAGAAGGTATTTCACAAGAGGCCATTTCATTCGCTGGTCATCATCGTTTAGATAACTTGATCGTATTCTACGATTCAAACGATGTCACATTGGATGCTATGGCAATTGAAACCCAATCAGAGGATGCCGTAAAGAGATTCGAAAGTGTTGGATTCGAAGTACAATTAGTATTAGAAGGTAACAACATTGGCTCATTAATCAACGCCTATCAAAATGCTAAACACTCCAAATCCGGTAAACCACAAATCATCATTTGTAAGACTACAATCGCCAAGGGTATCCCAGAGGTTGCTGGTACCAATAAAGGTCATGGTGAAGCTGGTGTTAAATTTATCGATTCCGCTCGTAAGAATCTCGGTCTCCCAGAAGAGAAATTCTTTGTCAGCGGTGAAACCAGACAATACTTTGAACAACATGAAAAACAATTAGAAAAGCTCTACCAAGAATGGCAAGCAACCTTTGCCGAATGGAAATCTGCCAATCCAAAGCTTGCCCAACTCTTGGAAAGTGCTCATGAAAAACACGAAGCTATCGATATCATGAAACAAATCCCAGAGTTCCCAACCACACCAATCATTGCCACTCGTAAGGCTGGTAGCGACGTTTTACAACCAATCTCTCAATACCTCCCATTATCAGTCAGTGGTAGTGCCGATTTACATGGCTCCACCTTGAATTACATCAAAGAGGGTAGAGATTTCACACCAGCTTGTCCAACTGGTCGTAATATTAAGTTTGGTATTCGTGAACATGCTATGGGTGCCATGATGAATGGTATCGCCTACCATGGTCTTTTCAAAGTTTCAGGTGCCACCTTTTTGGTATTCTCAGACTATCTTCGTCCAGCCATCCGTTTGGCTGCTCTCTCACATTTACCAGTAGTTTACATTTTCACTCATGACTCTGTTGGTGTTGGTGAAGATGGTCCAACTCATCAACCAGTTGAAACCGTTTCAGGTCTTCGTATGATTCCAAACTTGGATGTCATTCGTCCAGCCGATCCAGAAGAAACAGCTGCTGCTTTCTCTTTGGCTTATGCTCGTGCCGATGGTCCAACCCTTTTATCATTAACTCGTCAAAATCTTCCATTCCTCCCAGGTACCGCTCAAAAGAAGAGAGAAGGTACTCTCAGAGGTGGTTACATTGTCGTTAGTGAAACCGCTCCATTAAGAATGATCTTAATTGCCACTGGTTCAGAAGTTCAACATTGTGTTGAAGCCGCTAAATTATTAGGTGATGATATTCGTGTCGTCTCTATGCCATGCACTGAACTTTTCGATCGTCAATCAAATGAATACAAACAATCCGTACTTCCAAGTGGTTGTAGAAATCGTATCGCTATGGAAGCTGGTGTCACTTCATTCTGGTATAAATATGTTGGTCTTGATGGTAAAGTCATTGGTATTGATAGATTTGGTATGTCTGCACCAGGTAATGCCGTTATGAAACAATTAGGTATGACTTCTGAAAATTTAGTAAACATTTCAAAACAATAA");
		// The C of codon 2 (TCA, S) changed to T (TTA, L)
		final String STR2 = STR1.substring(0, 4) + "T" + STR1.substring(5);
		List<String> alignments = Operations.retrieveComparedDNASeqFASTa(STR1, STR2);
		// With equal lengths and a single substituted base, the test expects both aligned strings
		// to come back unchanged, without gaps.
		Assert.assertEquals(Arrays.asList(STR1, STR2), alignments);
		Assert.assertEquals(Arrays.asList("Codon 2: TCA (S) against TTA (L)"),
				Operations.checkDifference(alignments.get(0), alignments.get(1)));
	}
	
}
