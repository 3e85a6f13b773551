package core.excel;

/**
 * Class representing a cell of a column in an Excel file.
 */
public class ExcelRow {

	/**
	 * Index of the row
	 */
	private int row;

	/**
	 * Value of the cell
	 */
	private String value;

	public ExcelRow(int row, String value) {
		this.row = row;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
