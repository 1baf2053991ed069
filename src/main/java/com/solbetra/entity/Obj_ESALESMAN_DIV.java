/*
 * Reads the salesman and division pairs of FSALESMAN_CUST for one division code into a list of new
 * objects. The code is quoted by sqlText before being joined into the query text, and the cursor
 * is closed after the rows are copied.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ESALESMAN_DIV extends EntityBase {
	//FSALESMAN_CUST
	private String SLSNO = "";
	private String DIV_CODE = "";
	
	public String getSlsNo() {
		return SLSNO;
	}
	public void setSlsNo(String SlsNo) {
		SLSNO = SlsNo;
	}

	public String getDivCode() {
		return DIV_CODE;
	}
	public void setDivCode(String DivCode) {
		DIV_CODE = DivCode;
	}
	
	//FUNCTION
	public ArrayList<Obj_ESALESMAN_DIV> getDataList(String divCode){
		ArrayList<Obj_ESALESMAN_DIV> lsmdl = new ArrayList<Obj_ESALESMAN_DIV>();
		Obj_EPARAM ClsParamObj = new Obj_EPARAM();
		// For example, divCode D1 gives WHERE DIV_CODE = 'D1'.
		String sql = "SELECT * FROM FSALESMAN_CUST WHERE DIV_CODE = " + sqlText(divCode);
		Cursor csr = ClsParamObj.runSQLtoCursor(sql,null);
		if (csr.getCount() > 0) {
			while (csr.moveToNext()) {
				Obj_ESALESMAN_DIV esalesmandiv = new Obj_ESALESMAN_DIV();
				esalesmandiv.setSlsNo(csr.getString(csr.getColumnIndex("SLSNO")));
				esalesmandiv.setDivCode(csr.getString(csr.getColumnIndex("DIV_CODE")));
				
				lsmdl.add(esalesmandiv);
			}
		}
		csr.close();
		return lsmdl;
	}

	private static String sqlText(String value) {
		// sqlEscapeString wraps the text in single quotes and doubles any quote inside, so O'Neil
		// becomes 'O''Neil'. A null argument becomes the quoted text null, which matches that text
		// rather than SQL NULL.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
