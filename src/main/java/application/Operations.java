package application;

import java.util.ArrayList;
import java.util.List;

import core.AminoAcid;
import core.ApplicationException;

/**
 * Operations on DNA sequences given in FASTA form
 */
public class Operations {

	/**
	 * @return the sequence of one FASTA record: header line dropped, without spaces, upper case
	 */
	public static String convertFromFASTa(String fasta) {
		// A header-only record has no newline and gives "", not the header text.
		String sequence = fasta.trim();
		if (sequence.startsWith(">")) {
			int endOfHeader = sequence.indexOf('\n');
			// The kept newline is removed with the other whitespace below.
			sequence = endOfHeader < 0 ? "" : sequence.substring(endOfHeader);
		}
		return sequence.replaceAll("\\s", "").toUpperCase();
	}

	/**
	 * @return the sequences of the first two records of {@code text}, fewer if it holds fewer
	 */
	public static List<String> retrieveTwoDNAFromFASTa(String text) {
		List<String> sequences = new ArrayList<String>();
		// Splits just before each line starting with '>' and keeps the '>' with its record. Text
		// before the first header becomes a record of its own.
		for (String record : text.split("(?m)^(?=>)")) {
			// Blank pieces are skipped, and records after the second are ignored.
			if (!record.trim().isEmpty() && sequences.size() < 2) {
				sequences.add(convertFromFASTa(record));
			}
		}
		return sequences;
	}

	/**
	 * @return whether {@code seq} is a non-empty DNA sequence, of A, C, G and T only
	 */
	public static boolean checkSequenceFASTa(String seq) {
		return seq.matches("[ACGT]+");
	}

	/**
	 * @return the amino acids of {@code dna} codon by codon, '*' for a stop codon and '?' for a
	 *         codon that is not one, such as one with a gap
	 */
	public static String getAminoacidFASTa(String dna) {
		StringBuilder aminoacids = new StringBuilder();
		// Trailing bases that do not fill a codon are dropped, so 7 bases give 2 letters.
		for (int i = 0; i + 3 <= dna.length(); i += 3) {
			try {
				AminoAcid codon = new AminoAcid(dna.charAt(i), dna.charAt(i + 1), dna.charAt(i + 2));
				// isStop is checked first because get_aminoacid throws on a stop codon instead of
				// giving '*'.
				aminoacids.append(codon.isStop() ? '*' : codon.get_aminoacid());
			} catch (ApplicationException e) {
				aminoacids.append('?');
			}
		}
		return aminoacids.toString();
	}

	/**
	 * @return one text per codon of the aligned pair whose amino acids differ
	 */
	public static List<String> checkDifference(String aligned1, String aligned2) {
		List<String> problems = new ArrayList<String>();
		// Only whole codons up to the shorter sequence are compared. Codon numbers start at 1, so
		// i = 3 is codon 2.
		for (int i = 0; i + 3 <= Math.min(aligned1.length(), aligned2.length()); i += 3) {
			String codon1 = aligned1.substring(i, i + 3);
			String codon2 = aligned2.substring(i, i + 3);
			String aminoacid1 = getAminoacidFASTa(codon1);
			String aminoacid2 = getAminoacidFASTa(codon2);
			if (!aminoacid1.equals(aminoacid2)) {
				problems.add("Codon " + (i / 3 + 1) + ": " + codon1 + " (" + aminoacid1 + ") against "
						+ codon2 + " (" + aminoacid2 + ")");
			}
		}
		return problems;
	}

	/**
	 * @return the best local alignments of the two sequences, in consecutive pairs
	 */
	public static List<String> retrieveComparedDNASeqFASTa(String seq1, String seq2) {
		return new SmithWaterman(seq1, seq2).retrieveAlignments();
	}
}
