/*
 * Maps rows of the FWBS table to and from Obj_EWBS objects through an Obj_EPARAM helper that runs
 * raw SQL text. Each read method builds a SELECT string, gets a Cursor from runSQLtoCursor, copies
 * each row's columns into a fresh object (or into this one, for getData) and closes the cursor
 * before returning. The write methods build INSERT or UPDATE text, passing string values through
 * escapeSql, and hand it to runSQL. An instance serves both as a data record and as the object on
 * which the query methods are called.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EWBS extends EntityBase {

    /**
     * Numbers default to 0 and strings to the empty string, but a query can still store null here,
     * because Cursor.getString returns null for an SQL NULL column.
     */
    private long RESERVASI_NO = 0;
    private long WBS_NO = 0;
    private String WBS_DESC = "";
    private String WBS_DESC2 = "";
    private String PCODE = "";
    private long SISA_BAGI = 0;
    private String UOM = "";
    private long SISA_TOTAL = 0;
    private long QTY = 0;

    public long getSISA_TOTAL() {
        return SISA_TOTAL;
    }

    public void setSISA_TOTAL(long SISA_TOTAL) {
        this.SISA_TOTAL = SISA_TOTAL;
    }

    public long getSISA_BAGI() {
        return SISA_BAGI;
    }

    public void setSISA_BAGI(long SISA_BAGI) {
        this.SISA_BAGI = SISA_BAGI;
    }

    public long getQTY() {
        return QTY;
    }

    public void setQTY(long QTY) {
        this.QTY = QTY;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public String getWBS_DESC2() {
        return WBS_DESC2;
    }

    public void setWBS_DESC2(String WBS_DESC2) {
        this.WBS_DESC2 = WBS_DESC2;
    }

    public String getWBS_DESC() {
        return WBS_DESC;
    }

    public void setWBS_DESC(String WBS_DESC) {
        this.WBS_DESC = WBS_DESC;
    }

    public long getRESERVASI_NO() {
        return RESERVASI_NO;
    }

    public void setRESERVASI_NO(long RESERVASI_NO) {
        this.RESERVASI_NO = RESERVASI_NO;
    }

    public long getWBS_NO() {
        return WBS_NO;
    }

    public void setWBS_NO(long WBS_NO) {
        this.WBS_NO = WBS_NO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    // Doubles single quotes so a value can be placed inside an SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Looks up one row by the three key columns and fills this same instance. If no row matches,
     * the fields keep whatever they held before, so a miss can only be detected by comparing
     * against earlier values.
     */
    public Obj_EWBS getData(long RESERVASI_NO, long WBS_NO, String PCODE) {
        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();

        // The numeric keys are concatenated as bare numbers. PCODE is quoted and escaped, so a
        // code such as O'K becomes 'O''K' in the SQL.
        sSQL = "SELECT * FROM FWBS  WHERE RESERVASI_NO = " + RESERVASI_NO + " AND WBS_NO = " + WBS_NO + " AND PCODE = '" + escapeSql(PCODE) + "'";

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        // The check matters because moveToFirst and the reads below would have no row on an empty
        // result.
        if (oDbCursor.getCount() > 0) {
            oDbCursor.moveToFirst();

            this.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
            this.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
            this.PCODE = oDbCursor.getString(oDbCursor.getColumnIndex("PCODE"));
            this.WBS_DESC = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC"));
            this.WBS_DESC2 = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC2"));
            this.UOM = oDbCursor.getString(oDbCursor.getColumnIndex("UOM"));
            this.QTY = oDbCursor.getLong(oDbCursor.getColumnIndex("QTY"));
            this.SISA_BAGI = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_BAGI"));
            this.SISA_TOTAL = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_TOTAL"));
        }
        // The cursor is closed on both the found and not-found paths. Nothing closes it if a read
        // above throws.
        oDbCursor.close();

        return this;
    }

    /**
     * Returns every FWBS row, each as a new object, in whatever order the database yields them. An
     * empty table gives an empty list, never null.
     */
    public ArrayList<Obj_EWBS> getDataList() {
        ArrayList<Obj_EWBS> ewbsList = new ArrayList<>();

        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();

        sSQL = "Select * FROM FWBS";

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        if (oDbCursor.getCount() > 0) {
            // A new cursor sits before the first row, so moveToNext both advances and visits the
            // first row. It returns false when the rows run out, which ends the loop.
            while (oDbCursor.moveToNext()) {
                Obj_EWBS wbs = new Obj_EWBS();
                wbs.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
                wbs.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
                wbs.PCODE = oDbCursor.getString(oDbCursor.getColumnIndex("PCODE"));
                wbs.WBS_DESC = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC"));
                wbs.WBS_DESC2 = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC2"));
                wbs.UOM = oDbCursor.getString(oDbCursor.getColumnIndex("UOM"));
                wbs.QTY = oDbCursor.getLong(oDbCursor.getColumnIndex("QTY"));
                wbs.SISA_BAGI = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_BAGI"));
                wbs.SISA_TOTAL = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_TOTAL"));

                ewbsList.add(wbs);
            }
        }
        oDbCursor.close();

        return ewbsList;
    }

    /**
     * Returns one object for each distinct (RESERVASI_NO, WBS_NO) pair. Only those two fields are
     * filled; PCODE, the descriptions, UOM and all the quantities stay at their defaults of "" and
     * 0.
     */
    public ArrayList<Obj_EWBS> getDataListGrup() {
        ArrayList<Obj_EWBS> ewbsList = new ArrayList<>();
        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();

        sSQL = "Select RESERVASI_NO,  WBS_NO FROM FWBS GROUP BY RESERVASI_NO, WBS_NO";

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        if (oDbCursor.getCount() > 0) {
            while (oDbCursor.moveToNext()) {
                Obj_EWBS wbs = new Obj_EWBS();
                wbs.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
                wbs.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
                ewbsList.add(wbs);
            }
        }
        oDbCursor.close();

        return ewbsList;
    }

    /**
     * Same mapping as getDataList() but limited to one reservation number. For example, 42 yields
     * WHERE RESERVASI_NO = 42.
     */
    public ArrayList<Obj_EWBS> getDataList(long RESERVASI_NO) {
        ArrayList<Obj_EWBS> ewbsList = new ArrayList<>();

        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();

        sSQL = "Select * FROM FWBS WHERE RESERVASI_NO = " + RESERVASI_NO;

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        if (oDbCursor.getCount() > 0) {
            while (oDbCursor.moveToNext()) {
                Obj_EWBS wbs = new Obj_EWBS();
                wbs.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
                wbs.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
                wbs.PCODE = oDbCursor.getString(oDbCursor.getColumnIndex("PCODE"));
                wbs.WBS_DESC = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC"));
                wbs.WBS_DESC2 = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC2"));
                wbs.UOM = oDbCursor.getString(oDbCursor.getColumnIndex("UOM"));
                wbs.QTY = oDbCursor.getLong(oDbCursor.getColumnIndex("QTY"));
                wbs.SISA_BAGI = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_BAGI"));
                wbs.SISA_TOTAL = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_TOTAL"));

                ewbsList.add(wbs);
            }
        }
        oDbCursor.close();

        return ewbsList;
    }

    /**
     * Searches one reservation's rows by product code or product name. The keyword is wrapped in %
     * wildcards, so "ab" matches any code or name containing ab. Because the WHERE clause tests
     * columns of B, rows without a matching FMASTER product give NULL comparisons and are excluded
     * despite the LEFT JOIN. A null keyword is concatenated as the text null.
     */
    public ArrayList<Obj_EWBS> getDataList(long RESERVASI_NO, String keyword) {
        ArrayList<Obj_EWBS> ewbsList = new ArrayList<>();

        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();

        // Only A's columns are selected, so the column lookups below read FWBS values and not
        // FMASTER ones.
        sSQL = "Select A.* FROM FWBS A " +
                "LEFT JOIN FMASTER B ON A.PCODE = B.PCODE " +
                "WHERE RESERVASI_NO = " + RESERVASI_NO + " " +
                "AND (B.PCODE LIKE '%" + escapeSql(keyword) + "%' OR B.PCODENAME LIKE '%" + escapeSql(keyword) + "%')";

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        if (oDbCursor.getCount() > 0) {
            while (oDbCursor.moveToNext()) {
                Obj_EWBS wbs = new Obj_EWBS();
                wbs.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
                wbs.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
                wbs.PCODE = oDbCursor.getString(oDbCursor.getColumnIndex("PCODE"));
                wbs.WBS_DESC = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC"));
                wbs.WBS_DESC2 = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC2"));
                wbs.UOM = oDbCursor.getString(oDbCursor.getColumnIndex("UOM"));
                wbs.QTY = oDbCursor.getLong(oDbCursor.getColumnIndex("QTY"));
                wbs.SISA_BAGI = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_BAGI"));
                wbs.SISA_TOTAL = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_TOTAL"));

                ewbsList.add(wbs);
            }
        }
        oDbCursor.close();

        return ewbsList;
    }

    /**
     * Inserts the given object as a new FWBS row. The instance this is called on is not read.
     */
    public void createData(Obj_EWBS wbs) {
        String sSQL = "";

        try {
            sSQL = "Insert Into FWBS (RESERVASI_NO,WBS_NO,WBS_DESC,";
            sSQL += "WBS_DESC2,";
            sSQL += "PCODE,";
            sSQL += "SISA_BAGI,";
            sSQL += "UOM,";
            sSQL += "SISA_TOTAL,";
            sSQL += "QTY";
            sSQL += ") VALUES (";
            // The numeric fields go into the SQL unquoted.
            sSQL += wbs.RESERVASI_NO + ",";
            sSQL += wbs.WBS_NO + ",";
            // A null description is written as SQL NULL rather than as a quoted string. UOM and
            // WBS_DESC2 are handled the same way, but PCODE is always quoted.
            sSQL += (wbs.WBS_DESC == null ? "NULL" : "'" + escapeSql(wbs.WBS_DESC) + "'") + ",";
            sSQL += (wbs.WBS_DESC2 == null ? "NULL" : "'" + escapeSql(wbs.WBS_DESC2) + "'") + ",";
            sSQL += "'" + escapeSql(wbs.PCODE) + "',";
            sSQL += wbs.SISA_BAGI + ",";
            sSQL += (wbs.UOM == null ? "NULL" : "'" + escapeSql(wbs.UOM) + "'") + ",";
            sSQL += wbs.SISA_TOTAL + ",";
            sSQL += wbs.QTY + ")";

            Obj_EPARAM oTB = new Obj_EPARAM();
            // Any exception from building or running the statement is caught below, logged at info
            // level and swallowed, so the caller receives no failure signal.
            oTB.runSQL(sSQL);

        } catch (Exception ex) {
            Log.i("Cls Obj_EKPL", ex.getMessage());
        }
    }

    /**
     * Overwrites UOM, the three quantities and both descriptions of the row matched by
     * RESERVASI_NO, PCODE and WBS_NO. The key columns themselves are never changed. If no row
     * matches, nothing is written and nothing is reported.
     */
    public void UpdateData(Obj_EWBS wbs) {
        String sSQL = "";

        try {
            // A null UOM or description sets the column to NULL.
            sSQL = "UPDATE FWBS SET UOM = " + (wbs.UOM == null ? "NULL" : "'" + escapeSql(wbs.UOM) + "'") + ",";
            sSQL += " SISA_BAGI = " + wbs.SISA_BAGI + ",";
            sSQL += " SISA_TOTAL = " + wbs.SISA_TOTAL + ",";
            sSQL += " QTY = " + wbs.QTY + ",";
            sSQL += " WBS_DESC = " + (wbs.WBS_DESC == null ? "NULL" : "'" + escapeSql(wbs.WBS_DESC) + "'") + ",";
            sSQL += " WBS_DESC2 = " + (wbs.WBS_DESC2 == null ? "NULL" : "'" + escapeSql(wbs.WBS_DESC2) + "'");
            sSQL += " WHERE RESERVASI_NO = '" + wbs.RESERVASI_NO + "'";
            sSQL += " AND PCODE = '" + escapeSql(wbs.PCODE) + "'";
            sSQL += " AND WBS_NO = '" + wbs.WBS_NO + "'";

            Obj_EPARAM oTB = new Obj_EPARAM();
            oTB.runSQL(sSQL);

        } catch (Exception ex) {
            Log.i("Cls Obj_EKPL", ex.getMessage());
        }
    }

    // Only WBS rows whose product has stock, van stock, flagged returns or flagged exchanges
    public ArrayList<Obj_EWBS> getDataListNew(long RESERVASI_NO) {
        ArrayList<Obj_EWBS> ewbsList = new ArrayList<>();

        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();

        // The subquery V keeps a product when any source has a positive amount: master stock, van
        // stock, a return line whose return code is flagged Y, or an exchange whose reason is
        // flagged Y. The LEFT JOINs let a product qualify through one source even when it has no
        // rows in the others. For example, STOCK 0 with van QTY_A 5 still qualifies. GROUP BY
        // A.PCODE leaves one V row per product, so the inner join never duplicates an FWBS row.
        sSQL = "Select W.* FROM FWBS W " +
                "INNER JOIN " +
                "( " +
                "SELECT  A.PCODE, A.PCODENAME, A.STOCK, B.QTY_A, C.QTY, D.QTYB " +
                "FROM FMASTER A " +
                "LEFT JOIN FSTOCKVAN_D B ON A.PCODE = B.PCODE " +
                "LEFT JOIN FRETUR_D C ON A.PCODE = C.PCODE AND C.KDRTR IN(SELECT KODE FROM FTRETUR WHERE FLAG = 'Y') " +
                "LEFT JOIN FTUKAR_PRODUK D ON A.PCODE =  D.PCODEB AND D.REASON IN(SELECT KODE FROM FREASON_T WHERE FLAG = 'Y') " +
                "WHERE A.STOCK > 0 OR B.QTY_A > 0 OR C.QTY > 0 OR D.QTYB > 0 " +
                "GROUP BY A.PCODE " +
                "ORDER BY A.PCODE DESC" +
                ") V ON W.PCODE = V.PCODE " +
                "WHERE RESERVASI_NO = " + RESERVASI_NO;

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        if (oDbCursor.getCount() > 0) {
            while (oDbCursor.moveToNext()) {
                Obj_EWBS wbs = new Obj_EWBS();
                wbs.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
                wbs.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
                wbs.PCODE = oDbCursor.getString(oDbCursor.getColumnIndex("PCODE"));
                wbs.WBS_DESC = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC"));
                wbs.WBS_DESC2 = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC2"));
                wbs.UOM = oDbCursor.getString(oDbCursor.getColumnIndex("UOM"));
                wbs.QTY = oDbCursor.getLong(oDbCursor.getColumnIndex("QTY"));
                wbs.SISA_BAGI = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_BAGI"));
                wbs.SISA_TOTAL = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_TOTAL"));

                ewbsList.add(wbs);
            }
        }
        oDbCursor.close();

        return ewbsList;
    }

    /**
     * Same product filter as getDataListNew(long), narrowed further by a text match on V's product
     * code or name. The filter is wrapped in % wildcards, and a null filter is concatenated as the
     * text null.
     */
    public ArrayList<Obj_EWBS> getDataListNew(long RESERVASI_NO, String filter) {
        ArrayList<Obj_EWBS> ewbsList = new ArrayList<>();

        Cursor oDbCursor = null;
        String sSQL = "";

        Obj_EPARAM oTB = new Obj_EPARAM();
        sSQL = "Select W.* FROM FWBS W " +
                "INNER JOIN " +
                "( " +
                "SELECT  A.PCODE, A.PCODENAME, A.STOCK, B.QTY_A, C.QTY, D.QTYB " +
                "FROM FMASTER A " +
                "LEFT JOIN FSTOCKVAN_D B ON A.PCODE = B.PCODE " +
                "LEFT JOIN FRETUR_D C ON A.PCODE = C.PCODE AND C.KDRTR IN(SELECT KODE FROM FTRETUR WHERE FLAG = 'Y') " +
                "LEFT JOIN FTUKAR_PRODUK D ON A.PCODE =  D.PCODEB AND D.REASON IN(SELECT KODE FROM FREASON_T WHERE FLAG = 'Y') " +
                "WHERE A.STOCK > 0 OR B.QTY_A > 0 OR C.QTY > 0 OR D.QTYB > 0 " +
                "GROUP BY A.PCODE " +
                "ORDER BY A.PCODE DESC" +
                ") V ON W.PCODE = V.PCODE " +
                "WHERE RESERVASI_NO = " + RESERVASI_NO + " " +
                "AND (V.PCODE LIKE '%" + escapeSql(filter) + "%' OR V.PCODENAME LIKE '%" + escapeSql(filter) + "%')";

        oDbCursor = oTB.runSQLtoCursor(sSQL, null);

        if (oDbCursor.getCount() > 0) {
            while (oDbCursor.moveToNext()) {
                Obj_EWBS wbs = new Obj_EWBS();
                wbs.RESERVASI_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("RESERVASI_NO"));
                wbs.WBS_NO = oDbCursor.getLong(oDbCursor.getColumnIndex("WBS_NO"));
                wbs.PCODE = oDbCursor.getString(oDbCursor.getColumnIndex("PCODE"));
                wbs.WBS_DESC = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC"));
                wbs.WBS_DESC2 = oDbCursor.getString(oDbCursor.getColumnIndex("WBS_DESC2"));
                wbs.UOM = oDbCursor.getString(oDbCursor.getColumnIndex("UOM"));
                wbs.QTY = oDbCursor.getLong(oDbCursor.getColumnIndex("QTY"));
                wbs.SISA_BAGI = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_BAGI"));
                wbs.SISA_TOTAL = oDbCursor.getLong(oDbCursor.getColumnIndex("SISA_TOTAL"));

                ewbsList.add(wbs);
            }
        }
        oDbCursor.close();

        return ewbsList;
    }

}
