package application;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Local alignment with match +10, mismatch -8 and gap -9. Cell scores are floored at 0. The whole
 * matrix is built in the constructor.
 */
public class SmithWaterman{
	/**
	 * Two consecutive matches score 20 and pass this threshold; a single match scores 10 and does
	 * not.
	 */
	private final double scoreThreshold = 19.9;
    /* input strings */
    private String str1, str2;
    /* length of two input strings */
    private int length1, length2;
    /* similarity score table */
    private double score[][];
    /* normalisation factor applied to the alignment score */
    static final double NORM_FACTOR = 1.0;
    /* match score */
    static final int MATCH_SCORE = 10;
    /* mismatch score */
    static final int MISMATCH_SCORE = -8;
    /* gap penalty */
    static final int INDEL_SCORE = -9;
    /* directions to store the path */
    static final int DR_LEFT = 1;
    /**
     * These are bit flags, so a tied cell can record several predecessors at once.
     */
    static final int DR_UP = 2;
    static final int DR_DIAG = 4;
    static final int DR_ZERO = 8;
    /* directions to store the path */
    private int prevCells[][];

    
    public SmithWaterman(String str1orig, String str2orig) {
        this.str1 = str1orig;
        this.str2 = str2orig;
        length1 = str1.length();
        length2 = str2.length();
        // The extra row and column hold the empty-prefix borders at index 0.
        score = new double[length1 + 1][length2 + 1];
        prevCells = new int[length1 + 1][length2 + 1];
        buildMatrix();
    }

    /**
     * get the similarity score of aligning si and tj.
     **/
    private double similarity(int i, int j) {
        // Index 0 means a gap. Otherwise the indices are shifted by one because of the border row
        // and column.
        if (i == 0 || j == 0)
            return INDEL_SCORE;
        
        else
            return str1.charAt(i - 1) == str2.charAt(j - 1) ? MATCH_SCORE
                : MISMATCH_SCORE;
    }

    /**
     * build the similarity matrix
     **/
    private void buildMatrix() {
        /* initialise the border cells */
        int i, j;
        score[0][0] = 0;
        prevCells[0][0] = DR_ZERO;
        // initialise the first column
        for (i = 1; i <= length1; i++) {
            score[i][0] = 0;
            prevCells[i][0] = DR_ZERO;
        }
        // initialise the first row
        for (j = 1; j <= length2; j++) {
            score[0][j] = 0;
            prevCells[0][j] = DR_ZERO;
        }
        // calculate the similarity score for each cell in a bottom-up manner
        for (i = 1; i <= length1; i++)
            for (j = 1; j <= length2; j++) {
                double score1 = score[i - 1][j - 1] + similarity(i, j);
                double score2 = score[i][j - 1] + similarity(0, j);
                double score3 = score[i - 1][j] + similarity(i, 0);
                // Flooring at 0 lets an alignment start anywhere. Example: "ATTG" vs "ATG" at
                // (1,1) gives max(0+10, 0-9, 0-9, 0) = 10.
                score[i][j] = Math.max(score1, Math.max(score2, Math.max(score3, 0)));
                // store the path
                prevCells[i][j] = 0;
                // score3 comes from row i-1 and is stored as DR_LEFT; score2 comes from column j-1
                // and is stored as DR_UP. The traceback methods step i or j to match. Every tied
                // source is recorded.
                if (score1 == score[i][j])
                    prevCells[i][j] |= DR_DIAG;
                if (score3 == score[i][j])
                    prevCells[i][j] |= DR_LEFT;
                if (score2 == score[i][j])
                    prevCells[i][j] |= DR_UP;
                // A zero cell ends every traceback, even when other bits are also set.
                if (0 == score[i][j]) {
                    prevCells[i][j] |= DR_ZERO;
                }
            }
    }

    /**
     * get the maximum similarity score.
     **/
    private double getMaxScore() {
        // Starting at 0 means an all-zero matrix or an empty input yields 0.
        double maxScore = 0;
        int i, j;
        for (i = 1; i <= length1; i++)
            for (j = 1; j <= length2; j++) {
                if (score[i][j] > maxScore)
                    maxScore = score[i][j];
            }
        return maxScore;
    }
    
    // Return the alignment score
    public double getAlignmentScore(){
    	return getMaxScore() / NORM_FACTOR;
    }
    
    // Print the alignments
    // aligned1 and aligned2 are the prefix of the original string aligned
    private void printAlignments(int i, int j, String aligned1, String aligned2) {
        // if dp == 0, there is no previous matrix position
        if ((prevCells[i][j] & DR_ZERO) > 0) {
            System.out.println(aligned1);
            System.out.println(aligned2);
            System.out.println("");
            return;
        }
        // if this cell is generated from "up", we insert space
        if ((prevCells[i][j] & DR_LEFT) > 0) // insertion
            printAlignments(i - 1, j, str1.charAt(i - 1) + aligned1, "_"
                + aligned2);
        // if this cell is generated from "left" insert space
        if ((prevCells[i][j] & DR_UP) > 0) // deletion
            printAlignments(i, j - 1, "_" + aligned1, str2.charAt(j - 1)
                + aligned2);
        // if this cell is generated from diag
        if ((prevCells[i][j] & DR_DIAG) > 0) {
            printAlignments(i - 1, j - 1, str1.charAt(i - 1) + aligned1,
                str2.charAt(j - 1) + aligned2);
        }
        return;
    }

    //Compute the sequence similarity alignments
    private List<String> retrieveAlignments(int i, int j, String aligned1, String aligned2) {
		List<String> al = new ArrayList<String>();
		// if dp == 0, there is no previous matrix position
		if( (prevCells[i][j] & DR_ZERO)>0 ) {
			al.add(aligned1);
			al.add(aligned2);
			System.out.println(aligned1);
			System.out.println(aligned2);
			System.out.println("");
			return al;
		}
		// if this cell is generated from "up", we insert space
		if( (prevCells[i][j] & DR_LEFT)>0 ) // insertion
			al.addAll(retrieveAlignments(i-1,j,str1.charAt(i-1) + aligned1, "_" + aligned2));
		// if this cell is generated from "left" insert space
		if( (prevCells[i][j] & DR_UP)>0 )// deletion
			al.addAll(retrieveAlignments(i,j-1,"_"+aligned1, str2.charAt(j-1) + aligned2));
		// if this cell is generated from diag
		if( (prevCells[i][j] & DR_DIAG)>0 ) {
			al.addAll(retrieveAlignments(i-1,j-1,str1.charAt(i-1) + aligned1,
						str2.charAt(j-1) + aligned2));
		}
		return al;
	}
    
    // Trace back from the similarity matrix
    private int[] traceback(int i, int j) {
        // Stop when the next matrix position has no positive score
        while (true) {
            // Moving left
            if ((prevCells[i][j] & DR_LEFT) > 0) {
                // Left, up and diagonal are tried in turn within one pass. The walk stops on the
                // last cell whose next step would not be positive.
                if (!(score[i - 1][j] > 0)) {
                    break;
                }
                i = i - 1;
            }
            // Moving up
            if ((prevCells[i][j] & DR_UP) > 0) {
                if (!(score[i][j - 1] > 0)) {
                    break;
                }
                j = j - 1;
            }
            // Diagonal up left
            if ((prevCells[i][j] & DR_DIAG) <= 0) {
                continue;
            }
            if (!(score[i - 1][j - 1] > 0)) {
                break;
            }
            i = i - 1;
            j = j - 1;
        }
        return new int[] {i, j};
    }

    // Print the matrix alignment
    public void printAlignments() {
        double maxScore = getMaxScore();
        for (int i = 1; i <= length1; i++)
            for (int j = 1; j <= length2; j++) {
                // Every cell equal to the maximum starts its own traceback.
                if (score[i][j] == maxScore)
                    printAlignments(i, j, "", "");
            }
        
    }
    
    /**
     * Return the solution expressed in a List structure
     */
    public List<String> retrieveAlignments(){
    	double maxScore = getMaxScore();
        List<String> list = new ArrayList<String>();
        for (int i = 1; i <= length1; i++)
            for (int j = 1; j <= length2; j++) {
                if (score[i][j] == maxScore)
                    list.addAll(retrieveAlignments(i, j, "", ""));
            }
        return list;
    }

    // Print DP Matrix
    public void printDPMatrix() 
    {
        System.out.print("   ");
        for (int j = 1; j <= length2; j++)
            System.out.print("   " + str2.charAt(j - 1));
        System.out.println();
        for (int i = 0; i <= length1; i++) {
            if (i > 0)
                System.out.print(str1.charAt(i - 1) + " ");
            else
                System.out.print("  ");
            for (int j = 0; j <= length2; j++)
                System.out.print(score[i][j] / NORM_FACTOR + " ");
            System.out.println();
        }
    }
    
    // Trace back from each local maximum above the threshold; the list holds the {i, j} where each
    // traceback ends
    public List getMatches() {
        // iterate through the matrix and get hot spots
    	ArrayList matchList = new ArrayList();
        int i, j;
        for(i=1; i<= length1; i++) 
        	for(j=1; j <= length2; j++) {
        		// Testing i == length1 or j == length2 first keeps score[i + 1][j + 1] inside the
        		// arrays.
        		if (score[i][j] > scoreThreshold 
                        && score[i][j] > score[i - 1][j - 1]
                        && score[i][j] > score[i - 1][j]
                        && score[i][j] > score[i][j - 1] 
                        && ((i == length1) || (j == length2) || (score[i][j] > score[i + 1][j + 1]))) {
        			matchList.add(traceback(i, j));
        		}
            }
        
        return matchList;
    }
    
    /* test main */
    public static void main(String[] args) {
        System.out.println("Compute the local alignments between two files\n ");
        final BufferedReader pin = new BufferedReader(new InputStreamReader(System.in));
        String str1 = "ATTG";
        String str2 = "ATG";

        // Here the maximum is 21.0 at (4,3). Two tied paths give ATTG/AT_G and ATTG/A_TG.
        SmithWaterman sw = new SmithWaterman(str1, str2);

        System.out.println("\nThe maximum alignment score is: " + sw.getAlignmentScore());

        System.out.println("\nThe alignments with the maximum score are: \n");

        sw.printAlignments();

        System.out.println("Chaining demo: ");
        List<String> res = sw.retrieveAlignments();
        System.out.println(res.toString());
        // The same alignment is printed twice!
    }
}
