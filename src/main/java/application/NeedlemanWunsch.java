package application;

/** 
 * 
 * Test class for Needleman Wunsch algorithm implementation.
 * 
 * This program doesn't execute any function, it is just an example
 * */
public class NeedlemanWunsch {

	public NeedlemanWunsch() {
		String arr1 = new String();
		String arr2 = new String();
		
		// Both strings are empty, so this loop body never runs.
		for (int i = 0; i < arr1.length(); i++) {
			
		}
	}

}
