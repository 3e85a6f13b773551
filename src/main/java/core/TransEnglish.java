/*
 * English window texts, stored by key in the langHash table of AllLanguages; MainGui looks each
 * one up by key, and MainGuiTest expects the main.title text as the window title.
 */
package core;

import java.util.Hashtable;

/**
 * English texts of the application.
 */
class TransEnglish extends AllLanguages {

	public TransEnglish() {
		langHash = new Hashtable<String, String>();
		langHash.put("main.title", "ScienceViewer");
		langHash.put("menu.file", "File");
		langHash.put("dna.tab", "Compare DNA");
		langHash.put("dna.compare", "Compare");
		langHash.put("dna.invalid", "Paste two DNA sequences (A, C, G, T) in FASTA form.");
		langHash.put("dicty.tab", "dictyBase proteins");
		langHash.put("dicty.load", "Look up the gene IDs of Excel files...");
		langHash.put("dicty.noIds", "No gene IDs found in the first column of the chosen files.");
		// Ends in a space because MainGui appends the written file's path straight after it.
		langHash.put("dicty.written", "Written to ");
	}
}
