/*
 * Returns the text stored under a label in langHash, or "Not Defined" when the label is absent.
 */
package core;

import java.util.Hashtable;

class AllLanguages {
	Hashtable<String, String> 		langHash;
	
	public AllLanguages() {

	}
	
	public String text(String label) {
		if (langHash.containsKey(label)) {
			return langHash.get(label);
		}
		return new String("Not Defined");
	}
}
