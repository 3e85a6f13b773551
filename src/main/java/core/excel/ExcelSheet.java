package core.excel;

import java.util.TreeMap;

/**
 * Class representing a sheet in an Excel file.
 */
public class ExcelSheet {

	/**
	 * Contains all the columns of the sheet, by index
	 */
	private TreeMap<Integer, ExcelColumn> sheet = new TreeMap<Integer, ExcelColumn>();

	/**
	 * Name of the sheet
	 */
	private String name;

	/**
	 * @param idx index of the sheet, named "Sheet1" for index 0
	 */
	public ExcelSheet(int idx) {
		// Index 2 gives "Sheet3".
		this.name = "Sheet" + (idx + 1);
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the map itself; ExcelFile.addValue adds columns into it directly.
	 */
	public TreeMap<Integer, ExcelColumn> getSheet() {
		return sheet;
	}
}
