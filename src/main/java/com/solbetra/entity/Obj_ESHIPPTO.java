/*
 * Lists the ship-to entries of FSHIPPTO for one customer, each giving a target customer number and
 * name. The query runs through Obj_EPARAM.runSQLtoCursor with the customer number quoted by
 * sqlText, and each row becomes a new object before the cursor is closed.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ESHIPPTO extends EntityBase {
	private String CUSTNO = "";
	private String CUSTNOTO = "";
	private String CUSTNAMETO = "";
	public String getCustNo() {
		return CUSTNO;
	}
	public void setCustNo(String CustNo) {
		this.CUSTNO = CustNo;
	}
	public String getCustNoTo() {
		return CUSTNOTO;
	}
	public void setCustNoTo(String CustNoTo) {
		this.CUSTNOTO = CustNoTo;
	}
	public String getCustNameTo() {
		return CUSTNAMETO;
	}
	public void setCustNameTo(String CustNameTo) {
		this.CUSTNAMETO = CustNameTo;
	}
	
	/**
	 * A null customer number becomes the quoted text null, so it matches only rows whose CUSTNO is
	 * that text.
	 */
	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	public ArrayList<Obj_ESHIPPTO> getDataList(String CustNo) {
		ArrayList<Obj_ESHIPPTO> eshipMdl = new ArrayList<Obj_ESHIPPTO>();
		Obj_EPARAM ClsParamObj = new Obj_EPARAM();
		  
		String sql = "SELECT * FROM FSHIPPTO ";
		sql += "WHERE CUSTNO =" + sqlText(CustNo);

		Cursor csr = ClsParamObj.runSQLtoCursor(sql, null);
		// With zero rows the loop is skipped and an empty list is returned.
		if ((csr.getCount() > 0)) {
			while (csr.moveToNext()) {
				Obj_ESHIPPTO shipMdl = new Obj_ESHIPPTO();
				shipMdl.setCustNo(csr.getString(csr.getColumnIndex("CUSTNO")));
				shipMdl.setCustNoTo(csr.getString(csr.getColumnIndex("CUSTNOTO")));
				shipMdl.setCustNameTo(csr.getString(csr.getColumnIndex("CUSTNAMETO")));
				eshipMdl.add(shipMdl);
			}
		}
		csr.close();
		return eshipMdl;
		
	}	
	
}
