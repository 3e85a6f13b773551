/*
 * Main window with two tabs. The DNA tab takes two FASTA records from a text area, checks them,
 * aligns them through Operations and opens a ComparerPopup with each alignment pair and the codons
 * that differ. The gene tab lets the user choose .xls files; on a separate thread it reads the
 * gene IDs from column 0 of sheet 0, searches a protein for each, and counts progress in the
 * shared Context shown by the ProgressBar. It then writes the IDs and proteins to a new workbook
 * and shows a report. Swing widgets are changed from that thread only through invokeLater.
 */
package viewer.main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import application.Operations;
import core.Context;
import core.DictyDatabase;
import core.ExcelLoader;
import core.excel.ExcelColumn;
import core.excel.ExcelFile;
import core.excel.ExcelRow;
import core.excel.ExcelSheet;
import locale.Language;
import viewer.BaseFrame;

/**
 * Main window: compares two DNA sequences, and looks up in dictyBase the proteins of gene IDs
 */
@SuppressWarnings("serial")
public class MainGui extends BaseFrame {

	/**
	 * The FASTA input of the DNA tab; results is the read-only report of the gene tab.
	 */
	private JTextArea fastaText = new JTextArea();
	private JTextArea results = new JTextArea();
	private ProgressBar bar = new ProgressBar();

	public MainGui() {
		JMenuBar menuBar = new JMenuBar();
		JMenu mnuFile = new JMenu(text("menu.file"));
		mnuFile.add(mnuItemQuit);
		menuBar.add(mnuFile);
		setJMenuBar(menuBar);
		mnuItemQuit.addActionListener(new ListenMenuQuit());
		addWindowListener(new ListenCloseWdw());

		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.addTab(text("dna.tab"), dnaPanel());
		tabbedPane.addTab(text("dicty.tab"), dictyPanel());
		// Tab order is DNA first, then genes; MainGuiTest counts the two tabs.
		add(tabbedPane);
	}

	private static String text(String key) {
		return Language.lang().getTranslation(key);
	}

	private JPanel dnaPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(fastaText), BorderLayout.CENTER);
		JButton compare = new JButton(text("dna.compare"));
		compare.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				compare();
			}
		});
		panel.add(compare, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * Aligns the two sequences pasted and shows the alignments with their problems in a popup
	 */
	private void compare() {
		List<String> sequences = Operations.retrieveTwoDNAFromFASTa(fastaText.getText());
		// Records are upper-cased and stripped of whitespace first, so "acg t" passes as ACGT
		// while ACGN, an empty record or a single record shows the message and aligns nothing.
		if (sequences.size() < 2 || !Operations.checkSequenceFASTa(sequences.get(0))
				|| !Operations.checkSequenceFASTa(sequences.get(1))) {
			JOptionPane.showMessageDialog(this, text("dna.invalid"));
			return;
		}
		List<String> alignments = Operations.retrieveComparedDNASeqFASTa(sequences.get(0), sequences.get(1));
		List<List<String>> problems = new ArrayList<List<String>>();
		// Alignments come in consecutive pairs; with 4 alignments the problems are those of (0,1)
		// and (2,3), and a trailing odd one is skipped.
		for (int i = 0; i + 1 < alignments.size(); i += 2) {
			problems.add(Operations.checkDifference(alignments.get(i), alignments.get(i + 1)));
		}
		// Problem list k belongs to alignments 2k and 2k+1.
		ComparerPopup popup = new ComparerPopup(alignments, problems);
		popup.pack();
		popup.setVisible(true);
	}

	private JPanel dictyPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		JButton load = new JButton(text("dicty.load"));
		load.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				chooseExcelFiles();
			}
		});
		panel.add(load, BorderLayout.NORTH);
		results.setEditable(false);
		panel.add(new JScrollPane(results), BorderLayout.CENTER);
		panel.add(bar, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * Asks for the Excel files and looks up their gene IDs off the event thread
	 */
	private void chooseExcelFiles() {
		JFileChooser chooser = new JFileChooser();
		chooser.setMultiSelectionEnabled(true);
		chooser.setFileFilter(new FileNameExtensionFilter("Excel (.xls)", "xls"));
		// A cancelled dialog starts no search.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		final File[] files = chooser.getSelectedFiles();
		// The look-up waits on network answers, so it runs off the event thread; any failure is
		// shown as a message dialog back on the event thread.
		new Thread() {
			@Override
			public void run() {
				try {
					searchProteins(files);
				} catch (final Exception e) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							JOptionPane.showMessageDialog(MainGui.this, e.getMessage());
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Looks up in dictyBase the protein of each gene ID in column 0 of the files, and writes the IDs
	 * with their proteins next to the first file
	 * @return the file written
	 */
	public File searchProteins(File[] files) throws Exception {
		ExcelLoader loader = new ExcelLoader(files, bar, 0);
		List<String> ids = new ArrayList<String>();
		for (ExcelFile file : loader.retrieveFilesLoaded()) {
			// A file without sheet 0, or whose sheet 0 has no column 0, adds no IDs.
			ExcelSheet sheet = file.getFile().get(0);
			ExcelColumn column = sheet == null ? null : sheet.getSheet().get(0);
			if (column != null) {
				for (ExcelRow row : column.getColumn().values()) {
					ids.add(row.getValue());
				}
			}
		}
		if (ids.isEmpty()) {
			// Thrown before any search; the thread in chooseExcelFiles shows this text as the
			// error.
			throw new IOException(text("dicty.noIds"));
		}
		// Resets done to 0 with one unit per ID, so the bar starts at 0%.
		Context.instance().waitingFor(ids.size());
		bar.refresh();

		DictyDatabase database = new DictyDatabase(null);
		try {
			// Every ID is handed to search before any result is retrieved; the next loop then
			// takes them in list order.
			for (String id : ids) {
				database.search(DictyDatabase.SequenceType.PROTEIN, id);
			}
			ExcelFile proteins = new ExcelFile(0);
			StringBuilder shown = new StringBuilder();
			for (int row = 0; row < ids.size(); row++) {
				// The answer passes through convertFromFASTa, which drops the header line and
				// whitespace and upper-cases the rest, so an empty answer gives an empty protein.
				String protein = Operations.convertFromFASTa(database.retrieveSearch(ids.get(row)));
				// One unit per ID: with 3 IDs the bar shows 33, 67 and 100, since 33.33 and 66.67
				// are rounded.
				Context.instance().workDone();
				bar.refresh();
				// The row is the ID's index in the list; the ID goes in column 0 and its protein
				// in column 1 of sheet 0.
				proteins.addValue(0, row, 0, ids.get(row));
				proteins.addValue(0, row, 1, protein);
				shown.append(ids.get(row)).append('\t').append(protein).append('\n');
			}
			// The .xls ending is dropped in any case, so Genes.XLS gives Genes-proteins.xls next
			// to the first file; getAbsoluteFile gives a relative path a parent folder.
			String name = files[0].getName().replaceFirst("(?i)\\.xls$", "");
			proteins.setFileObj(new File(files[0].getAbsoluteFile().getParentFile(), name + "-proteins.xls"));
			loader.createXmlFile(proteins);

			// Built here and held in a final variable so the event-thread task can read it.
			final String report = text("dicty.written") + proteins.getFileObj() + "\n\n" + shown;
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					results.setText(report);
				}
			});
			return proteins.getFileObj();
		} finally {
			// Runs even when a retrieve or the write throws.
			database.stopWorking();
		}
	}
}
