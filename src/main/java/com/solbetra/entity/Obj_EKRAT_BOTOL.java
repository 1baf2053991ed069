/*
 * Maintains FKRAT_BOTOL rows, each a quantity per customer and product code. The lookup by
 * customer and product fills this object, and the customer list also joins FMASTER to get product
 * names. Insert, update and delete each build one statement and run it through a new Obj_EPARAM,
 * logging any exception instead of passing it on.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EKRAT_BOTOL extends EntityBase {
	private String CUSTNO = "";
	private String PCODE = "";
	private String PCODENAME = "";
	private int QTY = 0;

	public String getCustNo() {
		return this.CUSTNO;
	}

	public void setCustNo(String value) {
		this.CUSTNO = value;
	}

	public String getPCode() {
		return this.PCODE;
	}

	public void setPCode(String value) {
		this.PCODE = value;
	}

	public String getPCodeName() {
		return this.PCODENAME;
	}

	public void setPCodeName(String value) {
		this.PCODENAME = value;
	}

	public int getQty() {
		return this.QTY;
	}

	public void setQty(int value) {
		this.QTY = value;
	}

	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * With no match the fields are left as they were and this is still returned; PCODENAME is not
	 * read here.
	 */
	public Obj_EKRAT_BOTOL getData(String cust, String pcode){
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor("SELECT * FROM FKRAT_BOTOL WHERE CUSTNO = " + sqlText(cust) + " AND PCODE = " + sqlText(pcode) ,null);
		int count = csr.getCount();
		if (count > 0){
			csr.moveToFirst();
			CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
			PCODE = csr.getString(csr.getColumnIndex("PCODE"));
			QTY = csr.getInt(csr.getColumnIndex("QTY"));

		}
		csr.close();

		return this;
	}

	public ArrayList<Obj_EKRAT_BOTOL> getDataList(String cust){
		ArrayList<Obj_EKRAT_BOTOL> result = new ArrayList<Obj_EKRAT_BOTOL>();


		// The LEFT JOIN keeps rows that have no FMASTER match, and their PCODENAME then reads as
		// null. Only M.PCODENAME is taken from FMASTER, so PCODE resolves to the FKRAT_BOTOL
		// column.
		String sql = "SELECT K.*,M.PCODENAME FROM FKRAT_BOTOL K LEFT JOIN FMASTER M ON K.PCODE = M.PCODE ";
		sql += "WHERE CUSTNO = " + sqlText(cust);

		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor(sql ,null);
		int count = csr.getCount();
		if (count > 0){

			while(csr.moveToNext()){
				Obj_EKRAT_BOTOL item = new Obj_EKRAT_BOTOL();

				item.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
				item.PCODE = csr.getString(csr.getColumnIndex("PCODE"));
				item.PCODENAME = csr.getString(csr.getColumnIndex("PCODENAME"));
				item.QTY = csr.getInt(csr.getColumnIndex("QTY"));

				result.add(item);
			}

		}
		csr.close();

		return result;
	}

	public void CreateData(Obj_EKRAT_BOTOL item) {
		try {
			String sql = "Insert Into FKRAT_BOTOL (CUSTNO,PCODE,QTY" + ") VALUES (";
			sql += sqlText(item.CUSTNO) + ",";
			sql += sqlText(item.PCODE) + ",";
			// QTY is written inside quotes, for example '5', whereas updateData writes it bare.
			sql += "'" + item.QTY + "')";

			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception e) {
			Log.i("ClsKRAT-createDatabase", e.getMessage());

		}
	}

	public void deleteData(String custno, String pcode){
		try{
			String sql = "Delete From FKRAT_BOTOL Where CUSTNO = " + sqlText(custno) + " AND PCODE = " + sqlText(pcode);

			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception e) {
			Log.i("ClsOrderHDL-deleteOrderHeader", e.getMessage());
		}
	}

	/**
	 * The SQL is built before the try, so only failures raised while running it are caught and
	 * logged.
	 */
	public void updateData(Obj_EKRAT_BOTOL item){
		String sql = "UPDATE FKRAT_BOTOL SET ";
		sql += "QTY = " + item.QTY ;
		sql += " WHERE CUSTNO = " + sqlText(item.CUSTNO);
		sql += " AND PCODE = " + sqlText(item.PCODE);

		try{
			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception e) {
			Log.i("ClsOrderHDL-updateCashDisc", e.getMessage());
		}
	}


}
