package core;

/**
 * One codon of the standard genetic code.
 */
public class AminoAcid {
	/**
	 * Bases in the order that {@code CODE} lists the codons: TTT, TTC, TTA, TTG, TCT, ... GGG.
	 */
	private static final String BASES = "TCAG";
	/**
	 * One-letter amino acid of each of the 64 codons, '*' for a stop codon.
	 */
	private static final String CODE = "FFLLSSSSYY**CC*WLLLLPPPPHHQQRRRRIIIMTTTTNNKKSSRRVVVVAAAADDEEGGGG";

	private String sequence;
	private char aminoacid;

	/**
	 * @throws AminoacidInvalidSequenceException when a base is not A, C, G or T
	 */
	public AminoAcid(char first, char second, char third) throws ApplicationException {
		sequence = new String(new char[] {first, second, third});
		int index = 0;
		for (char base : sequence.toCharArray()) {
			// Only upper-case T, C, A and G are found; lower case throws.
			int position = BASES.indexOf(base);
			if (position < 0) {
				throw new AminoacidInvalidSequenceException();
			}
			// Base-4 number with the first base most significant: ATG gives 2*16 + 0*4 + 3 = 35,
			// and CODE[35] is 'M'.
			index = index * 4 + position;
		}
		aminoacid = CODE.charAt(index);
	}

	public String get_sequence() {
		return sequence;
	}

	/**
	 * @throws AminoacidStopSequenceException when the codon is a stop codon
	 */
	public char get_aminoacid() throws ApplicationException {
		if (isStop()) {
			throw new AminoacidStopSequenceException();
		}
		return aminoacid;
	}

	public boolean isStop() {
		return aminoacid == '*';
	}
}
