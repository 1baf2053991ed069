package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product master record, read from and written to the FMASTER table.
 */
public class Obj_EMASTER extends EntityBase {
	private String PCODE;
	private String PCODENAME;
	private String DATA1;
	private String UNIT1;
	private String UNIT2;
	private String UNIT3;
	private String UNIT4;
	private String UNIT5;
	private long CONVUNIT2;
	private long CONVUNIT3;
	private long CONVUNIT4;
	private long CONVUNIT5;
	private double SELLPRICE1;
	private double SELLPRICE2;
	private double SELLPRICE3;
	private double SELLPRICE4;
	private double SELLPRICE5;
	private double PBMJUAL;
	private long STOCK;
	private long STOCK_WH;
	private String XSTOCK;
	private String FLAGFOCUS;
	private String PRLIN;
	private long QTYJUAL;
	private String XQTYJUAL;
	private double PPN;
	private double PPNDP;
	private String BRAND;
	private String MG1;
	private String MG2;
	private String MG3;
	private String MG4;
	private String MG5;
	private int XTOP;
	private long MAXDISC;
	private String FLAGDISC;
	private double NETWEIGHT;
	private String PHOTO;

	public ArrayList<Obj_EMASTER> getDataListKomp(String FPRLIN_, String FBRAND_) {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		// quotes in the values are doubled so they stay inside the SQL literals
		String sql = "";
		// The join yields one row per matching FPCKOMPT entry. GROUP BY FPCKOMPT.PCODE collapses
		// these, so each product appears once even when it has several FPCKOMPT rows. Products
		// with no FPCKOMPT row are left out.
		sql += "SELECT FMASTER.* FROM FMASTER "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE "
				+ "WHERE FMASTER.MG2 = '"
				+ String.valueOf(FPRLIN_).replace("'", "''")
				+ "' AND FMASTER.BRAND = '"
				+ String.valueOf(FBRAND_).replace("'", "''")
				+ "' GROUP BY FPCKOMPT.PCODE";

		// Columns are looked up by name from FMASTER.*. If FMASTER lacks any of them,
		// getColumnIndex returns -1 and the read fails.
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
		// An empty result gives an empty list, never null.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
				emaster.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
				emaster.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
				emaster.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
				emaster.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
				emaster.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
				emaster.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
				emaster.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
				emaster.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
				emaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
				emaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
				emaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
				emaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
				emaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
				emaster.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
				emaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
				emaster.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
				emaster.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
				emaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
				emaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
				emaster.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
				emaster.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
				emaster.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
				emaster.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
				emaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
				emaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
				emaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
				emaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
				emaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
				emaster.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
				emaster.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
				emaster.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
				emaster.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
				emaster.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));

				data.add(emaster);
			}
		}
		// The cursor is closed only after the loop, so it stays open if a read throws.
		cursor.close();
		return data;
	}

	/**
	 * Same as the two-argument overload, but without the BRAND filter.
	 */
	public ArrayList<Obj_EMASTER> getDataListKomp(String FPRLIN_) {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		String sql = "";
		sql += "SELECT FMASTER.* FROM FMASTER "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE "
				+ "WHERE FMASTER.MG2 = '"
				+ String.valueOf(FPRLIN_).replace("'", "''")
				+ "' GROUP BY FPCKOMPT.PCODE";


		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
				emaster.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
				emaster.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
				emaster.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
				emaster.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
				emaster.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
				emaster.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
				emaster.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
				emaster.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
				emaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
				emaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
				emaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
				emaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
				emaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
				emaster.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
				emaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
				emaster.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
				emaster.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
				emaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
				emaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
				emaster.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
				emaster.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
				emaster.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
				emaster.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
				emaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
				emaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
				emaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
				emaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
				emaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
				emaster.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
				emaster.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
				emaster.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
				emaster.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
				emaster.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));

				data.add(emaster);
			}
		}
		cursor.close();
		return data;
	}

	/**
	 * Lists every product with at least one FPCKOMPT row, one entry per product, with no group or
	 * brand filter.
	 */
	public ArrayList<Obj_EMASTER> getDataListKomp() {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		String sql = "";
		sql += "SELECT FMASTER.* FROM FMASTER "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE "
				+ "GROUP BY FPCKOMPT.PCODE";

		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
				emaster.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
				emaster.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
				emaster.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
				emaster.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
				emaster.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
				emaster.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
				emaster.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
				emaster.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
				emaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
				emaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
				emaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
				emaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
				emaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
				emaster.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
				emaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
				emaster.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
				emaster.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
				emaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
				emaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
				emaster.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
				emaster.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
				emaster.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
				emaster.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
				emaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
				emaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
				emaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
				emaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
				emaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
				emaster.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
				emaster.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
				emaster.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
				emaster.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
				emaster.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));

				data.add(emaster);
			}
		}
		cursor.close();
		return data;
	}

	public void updateStock(String PCODE_, int stock) {
		try {
			// A null PCODE_ becomes the text "null" through String.valueOf, so it matches only a
			// product whose code is literally "null". A code that matches no row leaves the table
			// unchanged and raises no error.
			String sql = "UPDATE FMASTER SET STOCK ='" + stock + "' WHERE PCODE = '" + String.valueOf(PCODE_).replace("'", "''") + "'";

			new Obj_EPARAM().runSQL(sql);
		} catch (Exception ex) {
			Log.i("ClsOrder_D1-deleteOrderDetail", ex.getMessage());
		}
	}

	/**
	 * Lists products flagged FLAG_NEW = 'Y'. Only PCODE and PCODENAME are filled in. All other
	 * fields keep their defaults (null for strings, 0 for numbers).
	 */
	public ArrayList<Obj_EMASTER> getDataNewProduct() {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE FLAG_NEW = 'Y'", null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));

				data.add(emaster);
			}
		}
		cursor.close();

		return data;
	}

	/**
	 * Returns stock and the five selling prices for in-stock products, as maps rather than
	 * Obj_EMASTER objects.
	 */
	public ArrayList<HashMap<String, Object>> getAllPriceStock() {
		ArrayList<HashMap<String, Object>> data = new ArrayList<>();

		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(
				"SELECT FMASTER.STOCK, FPRICE.SELPRICE1, FPRICE.SELPRICE2, FPRICE.SELPRICE3, FPRICE.SELPRICE4, FPRICE.SELPRICE5 "
						+ "FROM FMASTER "
						+ "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE "
						+ "WHERE FMASTER.STOCK > 0 AND FPRICE.GHARGA = '000'"
						+ "ORDER BY FMASTER.PCODE DESC"
				, null);

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				// Each map carries no PCODE. A row can only be tied to its product by its
				// position, which follows the descending PCODE order.
				HashMap<String, Object> map = new HashMap<>();
				// STOCK is read as a double, so the map holds a boxed Double even though the field
				// on this class is a long.
				map.put("STOCK", cursor.getDouble(cursor.getColumnIndex("STOCK")));
				// The map keys are spelled SELLPRICE, while the FPRICE columns they come from are
				// spelled SELPRICE. Callers must look values up by the map keys.
				map.put("SELLPRICE1", cursor.getDouble(cursor.getColumnIndex("SELPRICE1")));
				map.put("SELLPRICE2", cursor.getDouble(cursor.getColumnIndex("SELPRICE2")));
				map.put("SELLPRICE3", cursor.getDouble(cursor.getColumnIndex("SELPRICE3")));
				map.put("SELLPRICE4", cursor.getDouble(cursor.getColumnIndex("SELPRICE4")));
				map.put("SELLPRICE5", cursor.getDouble(cursor.getColumnIndex("SELPRICE5")));

				data.add(map);
			}
		}
		cursor.close();
		return data;
	}

	/**
	 * Returns one entry per distinct FMASTER.PRLIN that has a matching FPRLIN row with KOMPFLAG
	 * '*'. Only PRLIN is set on each entry.
	 */
	public ArrayList<Obj_EMASTER> getDataListByPrlin() {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		// The KOMPFLAG condition sits in the join, so PRLIN values without a flagged FPRLIN row
		// are excluded. GROUP BY removes repeats.
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT FMASTER.PRLIN FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN AND FPRLIN.KOMPFLAG = '*' GROUP BY FMASTER.PRLIN", null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));

				data.add(emaster);
			}
		}
		cursor.close();

		return data;
	}
}
