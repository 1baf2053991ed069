/*
 * Reads rows of the FREASON_LOST table into objects holding a KODE and KET pair, or into string
 * maps. Each query runs through a new Obj_EPARAM, whose runSQLtoCursor takes the SQL and its bind
 * arguments and returns a Cursor; each method closes that Cursor after reading it. The list
 * methods build a new instance per row. getDataTop and getData instead overwrite and return the
 * instance they are called on, so that instance carries state between calls.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EREASON_LOST extends EntityBase {

	/**
	 * Starts as an empty string, so an instance not yet filled returns an empty code rather than
	 * null.
	 */
	private String KODE = "";

	public String getKODE() {
		return this.KODE;
	}

	public void setKODE(String value) {
		this.KODE = value;
	}

 

	 

	private String KET = "";

	public String getKET() {
		return this.KET;
	}

	public void setKET(String value) {
		this.KET = value;
	}



	public ArrayList<Obj_EREASON_LOST> getDataList()
	{
	    ArrayList<Obj_EREASON_LOST> list = new ArrayList<Obj_EREASON_LOST>();
 

		
		Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "";
		sql = "Select * from FREASON_LOST";

		Cursor crs = instParam.runSQLtoCursor(sql,null);

		// A new cursor sits before its first row, so moveToNext visits every row from the first.
		// With no rows the list comes back empty.
		if (crs.getCount() > 0) {
			while (crs.moveToNext()) {
				Obj_EREASON_LOST inst = new Obj_EREASON_LOST();
				inst.KODE = crs.getString(crs.getColumnIndex("KODE"));
				inst.KET = crs.getString(crs.getColumnIndex("KET"));
				list.add(inst);
			}
		}
		crs.close();
		return list;
	}
    
	public ArrayList<Obj_EREASON_LOST> getDataList(String strKode)
	{
	    ArrayList<Obj_EREASON_LOST> list = new ArrayList<Obj_EREASON_LOST>();
 

		
		Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "";
		sql = "Select * from FREASON_LOST WHERE KODE = ?";

		Cursor crs = instParam.runSQLtoCursor(sql,new String[] { strKode });

		if (crs.getCount() > 0) {
			while (crs.moveToNext()) {
				Obj_EREASON_LOST inst = new Obj_EREASON_LOST();
				inst.KODE = crs.getString(crs.getColumnIndex("KODE"));
				inst.KET = crs.getString(crs.getColumnIndex("KET"));
				list.add(inst);
			}
		}
		crs.close();
		return list;
	}
    /**
     * Copies the first row of this unordered query into this instance. On an empty table the
     * fields keep their previous values, so the returned object alone cannot show whether a row
     * was found.
     */
    public Obj_EREASON_LOST getDataTop()
    {

        Obj_EPARAM instParam = new Obj_EPARAM();
        String sql = "";
        sql = "Select * from FREASON_LOST";
        Cursor crs = instParam.runSQLtoCursor(sql,null);

        if (crs.getCount() > 0) {
            crs.moveToFirst();
            this.KODE = crs.getString(crs.getColumnIndex("KODE"));
            this.KET = crs.getString(crs.getColumnIndex("KET"));
        }
        crs.close();
        return this;
    }
	public ArrayList<Obj_EREASON_LOST> getDataList1(String strKode)
	{
		ArrayList<Obj_EREASON_LOST> list = new ArrayList<Obj_EREASON_LOST>();



		Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "";
		// Keeps rows whose sday is at or below the SDAY of the row with the given code, one row
		// per distinct SDAY. If the code is absent, the subquery yields NULL, the comparison is
		// never true and the list is empty.
		sql = "Select * from FREASON_LOST  where sday <= (SELECT SDAY FROM FREASON_LOST WHERE KODE = ?) GROUP BY SDAY";

		Cursor crs = instParam.runSQLtoCursor(sql,new String[] { strKode });

		if (crs.getCount() > 0) {
			while (crs.moveToNext()) {
				Obj_EREASON_LOST inst = new Obj_EREASON_LOST();
				inst.KODE = crs.getString(crs.getColumnIndex("KODE"));
				inst.KET = crs.getString(crs.getColumnIndex("KET"));
				list.add(inst);
			}
		}
		crs.close();
		return list;
	}
	/**
	 * Same pattern as getDataTop but filtered by code, so a missing code leaves this instance
	 * unchanged.
	 */
	public Obj_EREASON_LOST getData(String kode)
	{

		Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "";
		sql = "Select * from FREASON_LOST WHERE KODE = ?";
		Cursor crs = instParam.runSQLtoCursor(sql,new String[] { kode });

		if (crs.getCount() > 0) {
			crs.moveToFirst();
			this.KODE = crs.getString(crs.getColumnIndex("KODE"));
			this.KET = crs.getString(crs.getColumnIndex("KET"));
		}
		crs.close();
		return this;
	}

	/**
	 * Unlike the overload that takes a code, this returns maps keyed "Code" and "Desc". Any
	 * exception is swallowed, and the rows gathered before it are returned.
	 */
	public   ArrayList<HashMap<String, String>> getDataList1()
	{
		ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
		try {
			Obj_EPARAM inst = new Obj_EPARAM();
			String sql = "SELECT * from FREASON_LOST";
			Cursor crs = inst.runSQLtoCursor(sql,null);

			if (crs.getCount() > 0) {
				crs.moveToFirst();
				do {
					HashMap<String, String> prd = new HashMap<String, String>();
					prd.put("Code",crs.getString(crs.getColumnIndex("KODE")));
					prd.put("Desc", crs.getString(crs.getColumnIndex("KET")));
					dataList.add(prd);
				} while (crs.moveToNext());

			}
			crs.close();
		}catch (Exception ex){}
		return dataList;
	}


}
