/*
 * Uses Apache POI to read the first sheet of each given .xls file, keeping only column 0. String
 * cells and non-date numeric cells are stored as text in one ExcelFile per input position. Loading
 * runs inside the array constructor, and retrieveFilesLoaded then hands back the list.
 * createXmlFile goes the other way, writing every sheet, column and row of an ExcelFile into a new
 * HSSF workbook on disk.
 */
package core;

import core.excel.ExcelColumn;
import core.excel.ExcelFile;
import core.excel.ExcelSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import viewer.main.ProgressBar;

/**
 * Loads all excel files
 * */
public class ExcelLoader {
	private File[] 			allFiles;
	@SuppressWarnings("unused")
	private ArrayList<TreeMap<String, TreeMap<String, Integer> > > res;
	private ProgressBar 	bar;
	private ArrayList<ExcelFile> decodedFiles;
	
	/**
	 * Constructor 
	 * */
	public ExcelLoader() {
		// This constructor never calls loadAll, so retrieveFilesLoaded returns an empty list.
		this.allFiles = new File[50];
		this.res = new ArrayList<TreeMap<String, TreeMap<String, Integer> > >(); //ASC sorted treemap
		this.decodedFiles = new ArrayList<ExcelFile>();
		this.bar = null;
	}
	
	/**
	 * Constructor, loads the given files right away
	 * @param compare files to be loaded
	 * @param bar handler where to report progress
	 * @param factor not used
	 * */
	public ExcelLoader(File[] compare, ProgressBar bar, int factor) {
		this.allFiles = compare;
		this.res = new ArrayList<TreeMap<String, TreeMap<String, Integer> > >(); //ASC sorted treemap
		this.decodedFiles = new ArrayList<ExcelFile>();
		this.bar = bar;
		this.loadAll();
	}
	
	private void loadAll() {
		int index = 0;
		for (File f : allFiles) {
			try {
				System.out.println("loadAll: "+index);
				// The first null slot stops all loading; for example, {a, null, b} loads only a.
				if (allFiles[index] == null) {
					return;
				}
				// The add is made before the file is opened, so an input that fails to read still
				// leaves an empty ExcelFile. This keeps list positions aligned with allFiles.
				decodedFiles.add(index, new ExcelFile(index));			//Create an empty Excelfile
				System.out.println("loadAll: "+index);
				
				FileInputStream f2 	= new FileInputStream(this.allFiles[index]);
				HSSFWorkbook workbook 	= new HSSFWorkbook(f2);
				Sheet sheet1 = workbook.getSheetAt(0);
		        for (Row row : sheet1) {
		        	for (Cell cell : row) {
		        		// The row iterator visits cells in column order, so the first cell past
		        		// column 0 ends that row.
		        		if (cell.getColumnIndex() > 0) {
		        			break;
		        		}
		        		
		        		switch (cell.getCellType()) {
		        			case Cell.CELL_TYPE_STRING:
		        				decodedFiles.get(index).addValue(0, 
																 row.getRowNum(), 
																 cell.getColumnIndex(),
																 cell.getStringCellValue());
		        				break;
		        			case Cell.CELL_TYPE_NUMERIC:
		        				// Date-formatted numbers are skipped. Other numbers are stored as
		        				// double text, so 5 becomes "5.0".
		        				if (DateUtil.isCellDateFormatted(cell)) {
		        	            } else { 
		        	                   System.out.println(new String(""+cell.getNumericCellValue()));
		        	                   decodedFiles.get(index).addValue(0, 
															 row.getRowNum(), 
															 cell.getColumnIndex(),
															 new String(""+cell.getNumericCellValue()));
		        	            }
		        				break;
		        		}
		        	}
		        }
				f2.close();
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			index++;
		}
	}
	public void createXmlFile(ExcelFile f) throws IOException {
		HSSFWorkbook workbook = new HSSFWorkbook();
		
		//get names for sheets
		//get names for columns
		//get files(rows)
		
		ExcelSheet 	wSheet;
		ExcelColumn wColumn;
		
		for (int sheetNum : f.getFile().keySet()) {
			wSheet = f.getFile().get(sheetNum);
			System.out.println(wSheet.getName());
			HSSFSheet sheet 		= workbook.createSheet(wSheet.getName()); 
			Row row = null;
			
			for (int columnNum : wSheet.getSheet().keySet()) {
				wColumn = wSheet.getSheet().get(columnNum);
				for (int rowNum : wColumn.getColumn().keySet()) {
					// Several columns write into the same row, so an existing row is reused and
					// cells that earlier columns placed on it stay there.
					if ((row = sheet.getRow(rowNum)) == null) 
						row = sheet.createRow(rowNum);
					Cell cell = row.createCell(columnNum);
					cell.setCellValue(wColumn.getValue(rowNum));
				}
			}
		}
		FileOutputStream out;
		// Output goes to the file object if one is set, otherwise to a new File named by
		// getFilename.
		if (f.getFileObj() == null) {
			out = new FileOutputStream(new File(f.getFilename()));
		}
		else {
			out = new FileOutputStream(f.getFileObj());
		}
		workbook.write(out);
		out.close();
		System.out.println("Excel written successfully..");
	}
	
	/**
	 * Returns the internal list itself, one entry per loaded position.
	 */
	public ArrayList<ExcelFile> retrieveFilesLoaded() {
		return decodedFiles;
	}
}
