/*
 * Presents a map from string keys to character lists as a Swing table. Row 0 holds the headers,
 * and each later row holds one key, in sorted order, in column 0 followed by that key's
 * characters. The column count comes from a single entry, so every list is expected to have the
 * same length.
 */
package viewer.panels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

class MyTableModel extends AbstractTableModel {

    private Hashtable<String, ArrayList<Character>> table;
    private ArrayList<String> keys;

  
    private ArrayList<String> header;

	private int numColumns;



    public MyTableModel(Hashtable<String, ArrayList<Character>> tbl, ArrayList<String> headers) {
      table = tbl;
      
		//Number of columns taken from the first entry, plus the key column
		for(Map.Entry<String, ArrayList<Character>> a : table.entrySet()){
	        // If the table is empty, the loop never runs and numColumns stays 0.
	        numColumns = a.getValue().size()+1;
	        break;
		} 
	        
	        
      keys = new ArrayList<>( table.keySet() );
      Collections.sort(keys);

      header = headers;
      
    }

    // These methods always need to be implemented.
    public int getColumnCount() { return numColumns; }
    /**
     * The extra row is the header row at index 0.
     */
    public int getRowCount() { return table.size()+1;} 
	
   
    public Object getValueAt(int rowIndex, int columnIndex) {
        
    	if(rowIndex == 0){
            return header.get(columnIndex);
    	}
    	else{
			System.out.println("row:"+rowIndex+"::column:"+columnIndex);
        	if(columnIndex == 0){
        		return keys.get(Math.max(rowIndex-1,0));
        	}
        	else{
				// Data rows are shifted by one for the header and columns by one for the key. For
				// example, row 2, column 3 reads the character at index 2 of the second sorted
				// key.
				return table.get(keys.get(rowIndex-1)).get(columnIndex-1);
			}
        	
    	}
    	
	}

    
    
  }
