/*
 * Manages FLOST_TRX rows linking a customer, a PROJECT_ID, a KODE, a date string TGL and an RS
 * value. Reads either fill this object or build a list of new ones. createData, UpdateData and
 * DeleteDataAll() use this object's own fields, so those must be set first. DeleteData and
 * DeleteDataAll(item) use the passed item. Each statement runs through a new Obj_EPARAM, and
 * exceptions are logged, not rethrown.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ELOST_TRX extends EntityBase {

	private String PROJECT_ID = "";

	public String getPROJECT_ID() {
		return this.PROJECT_ID;
	}

	public void setPROJECT_ID(String value) {
		this.PROJECT_ID = value;
	}

	private String KODE = "";

	public String getKODE() {
		return this.KODE;
	}

	public void setKODE(String value) {
		this.KODE = value;
	}

	private String TGL = "";

	public String getTGL() {
		return this.TGL;
	}

	public void setTGL(String value) {
		this.TGL = value;
	}

	private String CUSTNO = "";

	public String getCUSTNO() {
		return this.CUSTNO;
	}

	public void setCUSTNO(String value) {
		this.CUSTNO = value;
	}
	private String RS = "";

	public String getRS() {
		return this.RS;
	}

	public void setRS(String value) {
		this.RS = value;
	}

	/**
	 * Wraps and escapes a value as a SQL string literal; a null becomes the literal 'null', so it
	 * matches only a stored text "null", never SQL NULL.
	 */
	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * RS is not read by the list queries, so listed objects keep RS as an empty string.
	 */
	public ArrayList<Obj_ELOST_TRX> getDatalist(String p_custno){

		ArrayList<Obj_ELOST_TRX> records = new ArrayList<Obj_ELOST_TRX>();

		String sql = "SELECT * FROM FLOST_TRX WHERE CUSTNO = " + sqlText(p_custno);
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor(sql ,null);
		int count = csr.getCount();
		if (count > 0){
			while(csr.moveToNext()){
				Obj_ELOST_TRX rec = new Obj_ELOST_TRX();

				rec.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
				rec.PROJECT_ID = csr.getString(csr.getColumnIndex("PROJECT_ID"));
				rec.KODE = csr.getString(csr.getColumnIndex("KODE"));
				rec.TGL = csr.getString(csr.getColumnIndex("TGL"));

				records.add(rec);
			}
		}
		csr.close();

		return records;

	}

	/**
	 * Returns every row of the table, across all customers.
	 */
	public ArrayList<Obj_ELOST_TRX> getDatalist(){

		ArrayList<Obj_ELOST_TRX> records = new ArrayList<Obj_ELOST_TRX>();

		String sql = "SELECT * FROM FLOST_TRX";
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor(sql ,null);
		int count = csr.getCount();
		if (count > 0){
			while(csr.moveToNext()){
				Obj_ELOST_TRX rec = new Obj_ELOST_TRX();

				rec.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
				rec.PROJECT_ID = csr.getString(csr.getColumnIndex("PROJECT_ID"));
				rec.KODE = csr.getString(csr.getColumnIndex("KODE"));
				rec.TGL = csr.getString(csr.getColumnIndex("TGL"));

				records.add(rec);
			}
		}
		csr.close();

		return records;

	}

	public ArrayList<Obj_ELOST_TRX> getDatalist(String p_custno, String p_projectid){

		ArrayList<Obj_ELOST_TRX> records = new ArrayList<Obj_ELOST_TRX>();

		String sql = "SELECT * FROM FLOST_TRX WHERE CUSTNO = " + sqlText(p_custno) + " AND PROJECT_ID = " + sqlText(p_projectid);
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor(sql ,null);
		int count = csr.getCount();
		if (count > 0){
			while(csr.moveToNext()){
				Obj_ELOST_TRX rec = new Obj_ELOST_TRX();

				rec.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
				rec.PROJECT_ID = csr.getString(csr.getColumnIndex("PROJECT_ID"));
				rec.KODE = csr.getString(csr.getColumnIndex("KODE"));
				rec.TGL = csr.getString(csr.getColumnIndex("TGL"));

				records.add(rec);
			}
		}
		csr.close();

		return records;

	}

	/**
	 * This is the one read that also loads RS. On no match the fields keep their earlier values,
	 * and with several matches the first row wins.
	 */
	public Obj_ELOST_TRX getData(String p_custno, String p_kode){

		String sql = "SELECT * FROM FLOST_TRX WHERE CUSTNO = " + sqlText(p_custno) + " AND KODE = " + sqlText(p_kode);
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor(sql ,null);
		int count = csr.getCount();
		if (count > 0){
			csr.moveToFirst();

			this.PROJECT_ID = csr.getString(csr.getColumnIndex("PROJECT_ID"));
			this.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
			this.KODE = csr.getString(csr.getColumnIndex("KODE"));
			this.TGL = csr.getString(csr.getColumnIndex("TGL"));
			this.RS = csr.getString(csr.getColumnIndex("RS"));
		}

		csr.close();

		return this;

	}
	/**
	 * Works like getData but is keyed by PROJECT_ID instead of KODE. RS is left as it was,
	 * possibly from an earlier call on this object.
	 */
	public Obj_ELOST_TRX getDataCekHis(String p_custno, String p_trx_id){

		String sql = "SELECT * FROM FLOST_TRX WHERE CUSTNO = " + sqlText(p_custno) + " AND PROJECT_ID = " + sqlText(p_trx_id);
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor(sql ,null);
		int count = csr.getCount();
		if (count > 0){
			csr.moveToFirst();

			this.PROJECT_ID = csr.getString(csr.getColumnIndex("PROJECT_ID"));
			this.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
			this.KODE = csr.getString(csr.getColumnIndex("KODE"));
			this.TGL = csr.getString(csr.getColumnIndex("TGL"));
		}

		csr.close();

		return this;

	}

	/**
	 * All five columns, TGL included, are inserted as quoted text.
	 */
	public void createData(){
		try {
			String sql = "Insert Into FLOST_TRX (CUSTNO, PROJECT_ID, KODE, RS, TGL) VALUES ("
					+ sqlText(this.CUSTNO) + "," + sqlText(this.PROJECT_ID) + "," + sqlText(this.KODE) + ","
					+ sqlText(this.RS) + "," + sqlText(this.TGL) + ")";

			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception e) {
			Log.i("ClsSegmentDL-ProjectSegment", e.getMessage());
		}
	}

	/**
	 * Matches all four of CUSTNO, PROJECT_ID, KODE and TGL, so only rows with that exact code are
	 * removed.
	 */
	public void DeleteData(Obj_ELOST_TRX item){

		String sql = "DELETE FROM FLOST_TRX WHERE CUSTNO = " + sqlText(item.CUSTNO)
				+ " AND PROJECT_ID = " + sqlText(item.PROJECT_ID) + " AND KODE = "
				+ sqlText(item.KODE) + " AND TGL = " + sqlText(item.TGL);

		try {
			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception ex) {

			Log.e("FLOST_TRX DeleteData", ex.toString());

		}

	}
	/**
	 * The row is found by CUSTNO, PROJECT_ID and TGL, not by KODE, so every code recorded for that
	 * customer, project and date gets the same KODE and RS. For example, two rows with codes A and
	 * B both become the new code.
	 */
	public void UpdateData(){
		try{
			String sql = "UPDATE FLOST_TRX SET KODE = " + sqlText(this.KODE) + ", RS = " + sqlText(this.RS) + " " +
					"WHERE CUSTNO = " + sqlText(this.CUSTNO) + " AND PROJECT_ID = " + sqlText(this.PROJECT_ID) + " " +
					"AND TGL = " + sqlText(this.TGL);

			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception e) {
			Log.i("FLOST_TRX CreateData", e.getMessage());
		}

	}

	/**
	 * KODE is ignored, so all codes for that customer, project and date are deleted at once.
	 */
	public void DeleteDataAll(Obj_ELOST_TRX item){

		String sql = "DELETE FROM FLOST_TRX WHERE CUSTNO = " + sqlText(item.CUSTNO)
				+ " AND PROJECT_ID = " + sqlText(item.PROJECT_ID)
				+ " AND TGL = " + sqlText(item.TGL);

		try {
			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception ex) {

			Log.e("FLOST_TRX DeleteData", ex.toString());

		}

	}
	/**
	 * Performs the same deletion as DeleteDataAll(item) but keyed on this object's own fields.
	 */
	public void DeleteDataAll(){

		try{
			String sql = "DELETE FROM FLOST_TRX WHERE CUSTNO = " + sqlText(this.CUSTNO) + " AND PROJECT_ID = " + sqlText(this.PROJECT_ID) + " " +
					"AND TGL = " + sqlText(this.TGL);

			Obj_EPARAM EPARAM = new Obj_EPARAM();
			EPARAM.runSQL(sql);

		} catch (Exception e) {
			Log.i("Obj_EVISIBILITY_POP CreateData", e.getMessage());
		}

	}

}
