/*
 * Loads each row of FSALESMAN into a list of new objects holding salesman number and name, through
 * a cursor that Obj_EPARAM.runSQLtoCursor opens and this code closes. The receiving object's own
 * fields are left unchanged.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ESALESMAN extends EntityBase {
	//FSALESMAN
	private String SLSNO = "";
	private String SLSNAME = "";
	
	public String getSLSNO() {
		return SLSNO;
	}
	public void setSLSNO(String slsNo) {
		this.SLSNO = slsNo;
	}
	public String getSLSNAME() {
		return SLSNAME;
	}
	public void setSLSNAME(String slsname) {
		this.SLSNAME = slsname;
	}
	
	//FUNCTION
	public ArrayList<Obj_ESALESMAN> getDataList(){
		ArrayList<Obj_ESALESMAN> lsmdl = new ArrayList<Obj_ESALESMAN>();
		Obj_EPARAM ClsParamObj = new Obj_EPARAM();
		String sql = "Select * from FSALESMAN ";
		Cursor csr = ClsParamObj.runSQLtoCursor(sql,null);
		// With zero rows the loop is skipped and an empty list is returned; the cursor is still
		// closed below.
		if (csr.getCount() > 0) {
			while (csr.moveToNext()) {
				Obj_ESALESMAN esalesObj = new Obj_ESALESMAN();
				esalesObj.setSLSNO(csr.getString(csr.getColumnIndex("SLSNO")));
				esalesObj.setSLSNAME(csr.getString(csr.getColumnIndex("SLSNAME")));
				lsmdl.add(esalesObj);
			}
		}
		csr.close();
		return lsmdl;
	}
}
