package locale;

import core.Translate;

/**
 * Gives the windows their texts, in the application's language.
 */
public class Language {
	/**
	 * Created when the class loads, so every caller shares one instance.
	 */
	private static final Language singletonObj = new Language();

	/**
	 * The language is fixed to English; nothing here changes it.
	 */
	private Translate translate = new Translate(Translate.Languages.ENGLISH);

	public static Language lang() {
		return singletonObj;
	}

	/**
	 * @return the text of {@code key}, or "Not Defined" for an unknown key
	 */
	public String getTranslation(String key) {
		return translate.text(key);
	}
}
