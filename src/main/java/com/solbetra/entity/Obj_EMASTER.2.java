package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Row model for the FMASTER table. Each list method runs one query and returns new instances, and
 * leaves the instance it is called on untouched. Fields that a query does not read keep Java
 * defaults (null or 0).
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
    /**
     * Only getDataListnFocus fills TYPEOUT. Every other list method leaves it null.
     */
    private String TYPEOUT;
    private String PHOTO;

    /**
     * Returns every FMASTER row, highest PCODE first. An empty table gives an empty list, never
     * null.
     */
    public ArrayList<Obj_EMASTER> getDataList() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER ORDER BY PCODE DESC", null);
        Obj_EMASTER model;

        // The count check only skips the loop. An empty cursor would end the while at once anyway,
        // and either way the cursor is closed below.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
                model.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
                model.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
                model.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
                model.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
                model.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
                model.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
                model.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
                model.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
                model.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
                model.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                model.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
                model.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                model.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                model.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
                model.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
                model.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
                model.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                model.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Keeps only rows whose STOCK is above 0. Rows at 0, below 0 or with NULL stock are left out,
     * since NULL > 0 is not true in SQL.
     */
    public ArrayList<Obj_EMASTER> getDataListStock() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE STOCK > 0 ORDER BY PCODE DESC", null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
                model.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
                model.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
                model.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
                model.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
                model.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
                model.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
                model.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
                model.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
                model.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
                model.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                model.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
                model.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                model.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                model.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
                model.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
                model.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
                model.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                model.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Filters on PBMJUAL, not STOCK. A row with no stock still comes back as long as its PBMJUAL
     * is above 0.
     */
    public ArrayList<Obj_EMASTER> getDataListStockAll() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE PBMJUAL > 0 ORDER BY PCODE DESC", null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
                model.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
                model.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
                model.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
                model.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
                model.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
                model.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
                model.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
                model.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
                model.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
                model.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                model.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
                model.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                model.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                model.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
                model.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
                model.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
                model.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                model.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Lists products that have a positive quantity in any of four places: FMASTER STOCK,
     * FSTOCKVAN_D QTY_A, FRETUR_D QTY or FTUKAR_PRODUK QTYB.
     */
    public ArrayList<Obj_EMASTER> getDataListStockWithStockVanD() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // The LEFT JOINs keep every FMASTER row even when there is no match, so the WHERE can pass
        // on any one of the four quantities. Return lines count only when their STATUS is an
        // FTRETUR code flagged 'Y', and exchange lines only when their REASON is an FREASON_T code
        // flagged 'Y'. These filters sit in the ON clauses, so an unmatched line yields NULLs and
        // the product is not dropped. GROUP BY A.PCODE folds the repeated rows the joins produce
        // for one product into a single entry. Example: a product with two van rows, three return
        // rows and no exchange rows joins into six rows and comes back once.
        String sql = "SELECT A.PCODE, A.PCODENAME, A.STOCK, B.QTY_A, C.QTY, D.QTYB FROM FMASTER A LEFT JOIN FSTOCKVAN_D B ON A.PCODE = B.PCODE LEFT JOIN FRETUR_D C ON A.PCODE = C.PCODE AND C.STATUS IN(SELECT KODE FROM FTRETUR WHERE FLAG = 'Y') LEFT JOIN FTUKAR_PRODUK D ON A.PCODE =  D.PCODEB AND D.REASON IN(SELECT KODE FROM FREASON_T WHERE FLAG = 'Y') WHERE A.STOCK > 0 OR B.QTY_A > 0 OR C.QTY > 0 OR D.QTYB > 0 GROUP BY A.PCODE ORDER BY A.PCODE DESC";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Only PCODE, PCODENAME and STOCK are read, so every other field of these items
                // stays null or 0.
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                // STOCK is FMASTER's own figure. The van, return and exchange quantities only
                // decide whether the product is listed and are not added in.
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Lists products that appear in FFOCUS. The INNER JOIN drops FMASTER rows with no focus entry
     * and focus entries with no FMASTER row.
     */
    public ArrayList<Obj_EMASTER> getDataListnFocus() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // GROUP BY FFOCUS.PCODE returns one row per product even when FFOCUS holds several rows
        // for it. TYPEOUT then comes from one of those rows, and SQLite does not fix which one.
        // There is no ORDER BY, so callers get no fixed order.
        String sql = "SELECT FFOCUS.PCODE,FFOCUS.TYPEOUT, PCODENAME, QTYJUAL, STOCK ,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FFOCUS ON FMASTER.PCODE  = FFOCUS.PCODE GROUP BY FFOCUS.PCODE";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
        Obj_EMASTER model;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));

                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Same columns as getDataListnFocus, narrowed to PCODEs that contain PCODE anywhere and to
     * focus rows whose TYPEOUT equals tpeout.
     */
    public ArrayList<Obj_EMASTER> getDataListnFocusByPCode(String PCODE, String tpeout) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // Values are bound as query arguments instead of being pasted into the SQL text
        String sql = "SELECT FFOCUS.PCODE, PCODENAME, QTYJUAL, STOCK ,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FFOCUS ON FMASTER.PCODE  = FFOCUS.PCODE WHERE FMASTER.PCODE LIKE ? AND  FFOCUS.TYPEOUT = ? GROUP BY FFOCUS.PCODE";
        // The % on both sides makes this a substring match, so "12" matches "A1234" and "120". An
        // empty PCODE matches every code. Java string concatenation turns a null PCODE into
        // "%null%", and String.valueOf turns a null tpeout into the text "null". Any % or _ inside
        // PCODE still acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII case by default.
        String[] args = new String[]{"%" + PCODE + "%", String.valueOf(tpeout)};
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, args);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // TYPEOUT is not selected here, so the returned items carry it as null even though
                // every row matched tpeout.
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));

                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

}
