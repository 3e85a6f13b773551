/*
 * Wraps an AllLanguages table for text lookups; both enum values reach the default branch, so
 * every instance uses TransEnglish.
 */
package core;

public class Translate {
	public enum Languages {ENGLISH, SPANISH };
	
	AllLanguages 	languages;
	private static Translate singletonObj;
	
	public Translate(Languages lang) {
		switch (lang) {
			case SPANISH: default:
				languages 	= new TransEnglish();
				break;
		}
	}
	
	public String text(String s) {
		return languages.text(s);
	}
}
