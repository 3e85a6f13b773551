package core.excel;

import java.io.File;
import java.util.TreeMap;

/**
 * Class representing an Excel file.
 */
public class ExcelFile {

	/**
	 * Contains all the sheets of the file, by index
	 */
	private TreeMap<Integer, ExcelSheet> file = new TreeMap<Integer, ExcelSheet>();

	/**
	 * Index of the file
	 */
	private int idx;

	/**
	 * Where the file is written, null for the default name
	 */
	private File fileObj;

	/**
	 * idx is used only for the default name.
	 */
	public ExcelFile(int idx) {
		this.idx = idx;
	}

	/**
	 * Add a value at the cell specified, creating its sheet and column on first use
	 */
	public void addValue(int sheet, int row, int column, String value) {
		// A sheet is created on first use of its index. The TreeMaps keep sheets and columns in
		// ascending index order.
		if (!file.containsKey(sheet)) {
			file.put(sheet, new ExcelSheet(sheet));
		}
		TreeMap<Integer, ExcelColumn> columns = file.get(sheet).getSheet();
		if (!columns.containsKey(column)) {
			columns.put(column, new ExcelColumn(column));
		}
		columns.get(column).addValue(row, value);
	}

	/**
	 * Returns the map itself, so a caller's changes change this file.
	 */
	public TreeMap<Integer, ExcelSheet> getFile() {
		return file;
	}

	public File getFileObj() {
		return fileObj;
	}

	public void setFileObj(File fileObj) {
		this.fileObj = fileObj;
	}

	/**
	 * @return the default name of the file, used when no File object is set
	 */
	public String getFilename() {
		// Index 0 gives "file0.xls".
		return "file" + idx + ".xls";
	}
}
