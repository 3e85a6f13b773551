/*
 * Panel for one aligned pair. It builds a JTable of one row per sequence and one column per
 * position after a label column, with headers Position, 1, 2 and so on. The pair's problem texts
 * are listed on the right when there are any.
 */
package viewer.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Shows two aligned sequences position by position, and the problems found between them
 */
@SuppressWarnings("serial")
public class DNApopupComparer extends JPanel {

	public DNApopupComparer(JFrame parent, int width, int height, List<String> pair, List<String> problems) {
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(width, height));

		//One row per sequence, one column per position
		Hashtable<String, ArrayList<Character>> table = new Hashtable<String, ArrayList<Character>>();
		ArrayList<String> headers = new ArrayList<String>();
		headers.add("Position");
		for (int i = 0; i < pair.size(); i++) {
			ArrayList<Character> bases = new ArrayList<Character>();
			for (char c : pair.get(i).toCharArray()) {
				bases.add(c);
			}
			// Rows are keyed Sequence 1, Sequence 2 and so on; a Hashtable keeps no order, so row
			// order rests on MyTableModel.
			table.put("Sequence " + (i + 1), bases);
		}
		// The column count comes from the first sequence alone, which assumes the aligned
		// sequences have equal length and pair is not empty.
		for (int i = 1; i <= pair.get(0).length(); i++) {
			headers.add("" + i);
		}

		JTable sequences = new JTable(new MyTableModel(table, headers));
		// With no header the table shows its headers only as MyTableModel places them in the
		// cells.
		sequences.setTableHeader(null);
		sequences.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sequences.getColumnModel().getColumn(0).setPreferredWidth(100);
		add(new JScrollPane(sequences), BorderLayout.CENTER);

		// An empty problem list adds no list at all.
		if (!problems.isEmpty()) {
			add(new JScrollPane(new JList<String>(problems.toArray(new String[0]))), BorderLayout.EAST);
		}
	}
}
