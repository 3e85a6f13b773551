package core.excel;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Class representing a column in an Excel file.
 */
public class ExcelColumn {

	/**
	 * Contains all the rows of an Excel column
	 */
	private TreeMap<Integer, ExcelRow> column;
	
	/**
	 * Index of the column
	 */
	private int idx;

	/**
	 * Constructor generating column 
	 * @param idx index of the column
	 */
	public ExcelColumn(int idx) {
		// The map is a TreeMap, so iteration in isPresent and print runs in ascending row order.
		setColumn(new TreeMap<Integer, ExcelRow>());
		this.idx = idx;
	}

	
	public TreeMap<Integer, ExcelRow> getColumn() {
		return column;
	}
	
	/**
	 * @param index index of the row 
	 * @return the ExcelRow at the {@code index}
	 */
	public ExcelRow getRow(int index) {
		// Returns null when no value was ever added at this row.
		return column.get(index);
	}

	/**
	 * @param column the column to set
	 */
	public void setColumn(TreeMap<Integer, ExcelRow> column) {
		this.column = column;
	}
	
	/**
	 * @param row index of the row to get the value
	 * @return the value of {@code row}
	 */
	public String getValue(int row) {
		// Throws NullPointerException when the row is absent, since get returns null.
		return column.get(row).getValue();
	}

	/**
	 * Add a value at the row specified, if value exists it will be overriden
	 * @param row row to add the value
	 * @param value value to add
	 */
	public void addValue(int row, String value) {
		// The stored ExcelRow carries its own row index, matching the map key.
		column.put(row, new ExcelRow(row, value));
	}

	/**
	 * Checks if {@code toCompare} exists in the column
	 * @param row row to check, -1 to check the complete column
	 * @param toCompare what to compare the value of the column
	 * @return {@code true} if value exists at the {@code row}, {@code false}otherwise
	 */
	public boolean isPresent(int row, String toCompare) {
			
		if (row==-1){
			for (Map.Entry<Integer,ExcelRow> c:column.entrySet()){
				// Uses equals on the stored value, so a null cell value throws here, unlike the
				// single-row branch below.
				if (c.getValue().getValue().equals(toCompare)){
					return true;	
				}
			}
			return false;
		}
		else if (column.get(row) != null && Objects.equals(column.get(row).getValue(), toCompare)){
			return true;
		}
		return false;
	}
	
	/**
	 * Prints the content of this column
	 */
	public void print() {
		System.out.println("\t\tStart column: "+this.idx+" num rows:"+this.column.size());
		for (Map.Entry<Integer,ExcelRow> r:column.entrySet()){
			System.out.println("\t\t\tvalue: "+r.getValue().getValue());
		}
		System.out.println("\t\tEnd column: "+this.idx);
	}

}
