package core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the FASTA text out of a page of get_fasta.pl asked with decor=1.
 */
class HTTPParse {
	private static final Pattern PRE = Pattern.compile("(?is)<pre[^>]*>(.*?)</pre>");

	/**
	 * @return the FASTA text of {@code page}, without the markup
	 */
	public static String parse(String page) {
		Matcher pre = PRE.matcher(page);
		// A page without a pre block is used whole.
		String text = pre.find() ? pre.group(1) : page;
		text = text.replaceAll("<[^>]*>", "");
		// &amp; is replaced last, so "&amp;gt;" becomes "&gt;" and not '>'.
		return text.replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&").trim();
	}
}
