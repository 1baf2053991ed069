/*
 * Maps rows of the FBRAND table onto brand objects with three string fields, using
 * Obj_EPARAM.runSQLtoCursor for every query. Single-row readers fill the object they are called on
 * and return it. List readers build a fresh object per row, in cursor order. Each reader escapes
 * its text argument into a quoted SQL literal, reads columns by name, and closes the cursor before
 * returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBRAND extends EntityBase {
	private String BRAND;
	private String BRANDNAME;
	/**
	 * Starts empty because neither constructor sets it; list readers that do not copy it leave it
	 * empty.
	 */
	private String PRLIN = "";

	public Obj_EBRAND() {
		this.BRAND = "";
		this.BRANDNAME = "";
	}

	public Obj_EBRAND(String BRAND, String BRANDNAME) {
		this.BRAND = BRAND;
		this.BRANDNAME = BRANDNAME;
	}

	// Doubles single quotes so a value can sit inside a SQL string literal
	private static String escape(String value) {
		// For example O'Neil becomes O''Neil; a null argument returns null, which concatenation
		// then writes into the SQL as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	public String getPRLIN() {
		return PRLIN;
	}

	public void setPRLIN(String PRLIN) {
		this.PRLIN = PRLIN;
	}

	public String getBrand() {
		return BRAND;
	}

	public void setBrand(String BRAND) {
		this.BRAND = BRAND;
	}

	public String getBrandName() {
		return BRANDNAME;
	}

	public void setBrandName(String BRANDNAME) {
		this.BRANDNAME = BRANDNAME;
	}

	/**
	 * Loads the first matching row into this instance and returns it; when no row matches, the
	 * fields keep their previous values, so the returned object alone does not show a miss.
	 */
	public Obj_EBRAND getData(String brand) {
		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("SELECT * FROM FBRAND WHERE BRAND = '"
						+ escape(brand) + "'", null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			this.PRLIN = cur.getString(cur.getColumnIndex("PRLIN"));
			this.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
			this.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
		}
		cur.close();
		return this;
	}

	/**
	 * Brand and name are copied but PRLIN is not, so every result keeps the empty PRLIN from the
	 * field initializer.
	 */
	public ArrayList<Obj_EBRAND> getDataList() {
		ArrayList<Obj_EBRAND> rt = new ArrayList<Obj_EBRAND>();

		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("Select * from FBRAND ", null);
		if (cur.getCount() > 0) {
			// A fresh cursor sits before the first row, so the first moveToNext lands on row one
			// and the loop stops after the last row.
			while (cur.moveToNext()) {
				Obj_EBRAND val = new Obj_EBRAND();
				val.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
				val.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}
	
	/**
	 * Together with getDataListBrand this splits FBRAND in two: rows whose PRLIN is non-null and
	 * non-empty come here, and rows whose PRLIN is null or empty go there, so each row appears in
	 * exactly one list.
	 */
	public ArrayList<Obj_EBRAND> getDataListPrlin() {
		ArrayList<Obj_EBRAND> rt = new ArrayList<Obj_EBRAND>();

		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("SELECT * FROM FBRAND WHERE PRLIN NOTNULL AND PRLIN <> ''", null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_EBRAND val = new Obj_EBRAND();
				val.PRLIN = cur.getString(cur.getColumnIndex("PRLIN"));
				val.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
				val.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}
	
	public ArrayList<Obj_EBRAND> getDataListBrand() {
		ArrayList<Obj_EBRAND> rt = new ArrayList<Obj_EBRAND>();

		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("SELECT * FROM FBRAND WHERE PRLIN ISNULL oR PRLIN = ''", null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_EBRAND val = new Obj_EBRAND();
				val.PRLIN = cur.getString(cur.getColumnIndex("PRLIN"));
				val.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
				val.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

	public ArrayList<Obj_EBRAND> getDataList(String prlin) {
		ArrayList<Obj_EBRAND> rt = new ArrayList<Obj_EBRAND>();

		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("Select * from FBRAND  WHERE PRLIN = '"+escape(prlin)+"'", null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_EBRAND val = new Obj_EBRAND();
				val.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
				val.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

	/**
	 * Finds brands of FMASTER rows whose MG2 equals the argument; the inner joins also drop rows
	 * lacking a matching FPCKOMPT code or FFLAVOUR entry, and GROUP BY leaves each brand once.
	 */
	public ArrayList<Obj_EBRAND> getDataListByFlavour(String fv) {
		Obj_EPARAM PARAM = new Obj_EPARAM();
		ArrayList<Obj_EBRAND> rt = new ArrayList<Obj_EBRAND>();
		String sql = "SELECT FBRAND.BRAND, FBRAND.BRANDNAME FROM FMASTER "
				+ "INNER JOIN FBRAND ON FBRAND.BRAND = FMASTER.BRAND "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.kode = FMASTER.PCODE "
				+ "INNER JOIN FFLAVOUR ON FMASTER.MG2 = FFLAVOUR.KODE "
				+ "WHERE FMASTER.MG2 = '" + escape(fv) + "' GROUP BY\tFBRAND.BRAND";
		Cursor cur = PARAM.runSQLtoCursor(sql, null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_EBRAND val = new Obj_EBRAND();
				val.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
				val.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

	public ArrayList<Obj_EBRAND> getDataListByPrlin(String prlin) {
		Obj_EPARAM PARAM = new Obj_EPARAM();
		ArrayList<Obj_EBRAND> rt = new ArrayList<Obj_EBRAND>();
		// GROUP BY keeps one row per BRAND, so two rows with BRAND A under the same PRLIN yield a
		// single entry; PRLIN itself is not copied.
		String sql = "SELECT * FROM FBRAND WHERE PRLIN = '"+escape(prlin)+"' GROUP BY\tBRAND";
		Cursor cur = PARAM.runSQLtoCursor(sql, null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_EBRAND val = new Obj_EBRAND();
				val.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
				val.BRANDNAME = cur.getString(cur.getColumnIndex("BRANDNAME"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

}
