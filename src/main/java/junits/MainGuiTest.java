/*
 * Builds the windows without showing them and checks their parts by searching the component tree
 * with find. The main window must have the translated title and two tabs; ComparerPopup shows tabs
 * for two alignment pairs, but for a single pair shows its table and problem list directly.
 */
package junits;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Assert;
import org.junit.Test;

import locale.Language;
import viewer.main.ComparerPopup;
import viewer.main.MainGui;

/**
 * Tests on the windows; they need a display (xvfb-run)
 */
public class MainGuiTest {

	@Test
	public final void testTitle() {
		MainGui gui = new MainGui();
		Assert.assertEquals(Language.lang().getTranslation("main.title"), gui.getTitle());
		Assert.assertEquals("ScienceViewer", gui.getTitle());
		// An unknown key is answered with the fixed text, not null.
		Assert.assertEquals("Not Defined", Language.lang().getTranslation("no.such.key"));
		Assert.assertEquals(2, find(gui.getContentPane(), JTabbedPane.class).getTabCount());
		gui.dispose();
	}

	@Test
	public final void testComparerPopup() {
		List<String> problem = Arrays.asList("Codon 2: GAA (E) against GAC (D)");
		// Four alignments make two pairs, with an empty and a one-item problem list, hence two
		// tabs.
		ComparerPopup two = new ComparerPopup(Arrays.asList("ATG", "ATG", "GAA", "GAC"),
				Arrays.asList(Collections.<String>emptyList(), problem));
		Assert.assertEquals(2, find(two.getContentPane(), JTabbedPane.class).getTabCount());
		two.dispose();

		ComparerPopup one = new ComparerPopup(Arrays.asList("ATGGAA", "ATGGAC"), Arrays.asList(problem));
		Assert.assertNull(find(one.getContentPane(), JTabbedPane.class));
		JTable table = find(one.getContentPane(), JTable.class);
		StringBuilder shown = new StringBuilder();
		// Row 0 and column 0 are skipped; the remaining cells, read row by row, give ATGGAA then
		// ATGGAC.
		for (int row = 1; row < table.getRowCount(); row++) {
			for (int column = 1; column < table.getColumnCount(); column++) {
				shown.append(table.getValueAt(row, column));
			}
		}
		Assert.assertEquals("ATGGAAATGGAC", shown.toString());
		Assert.assertEquals(problem.get(0), find(one.getContentPane(), JList.class).getModel().getElementAt(0));
		one.dispose();
	}

	/**
	 * @return the first component of {@code type} in {@code container}, or null
	 */
	static <T> T find(Container container, Class<T> type) {
		// Depth first: a component is tested before its children, so the first match in component
		// order wins.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			T found = component instanceof Container ? find((Container) component, type) : null;
			if (found != null) {
				return found;
			}
		}
		// Null when no component at any depth is of the type.
		return null;
	}
}
