/*
 * Maps rows of the FPRODUK_SAMPLE table to and from this class. Each instance holds one row's
 * fields, and the getData overloads load a matching row into the instance itself. The getDataList
 * overloads build a new object per row, joined with FMASTER to get PCODENAME. The create, update
 * and delete methods build SQL text from fields or arguments and pass it to Obj_EPARAM.runSQL.
 * Text values go through sqlText, while the int and long fields are concatenated directly. Writes,
 * single-row reads and isExist catch exceptions and only log them; the list reads let them reach
 * the caller.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPRODUK_SAMPLE extends EntityBase {
    private String TGL_TRX;
    private String CUSTNO;
    private String PCODE;
    /**
     * No statement here writes this column; only the getDataList joins fill it, taking it from
     * FMASTER by matching PCODE.
     */
    private String PCODENAME;
    private String XQTY;
    /**
     * Integer quantity kept beside the text XQTY; every insert and update writes both, and no code
     * here derives one from the other.
     */
    private int QTY;
    private long RESERVASI_NO;
    private long WBS_NO;

    public Obj_EPRODUK_SAMPLE(){
        // Text fields start as empty strings rather than null, so sqlText on a fresh object writes
        // '' instead of the text 'null'.
        TGL_TRX = CUSTNO = PCODE = PCODENAME = XQTY = "";
        QTY = 0;
        RESERVASI_NO = WBS_NO = 0;
    }

    public String getTGL_TRX() {
        return TGL_TRX;
    }

    public void setTGL_TRX(String TGL_TRX) {
        this.TGL_TRX = TGL_TRX;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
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

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void sePCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }



    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    /* Methods */

    public Obj_EPRODUK_SAMPLE getData(String pcode, String TGLTrx){
        String strselect;
        // Loads the first row matching both product code and transaction date into this instance.
        // With no match, or if the query throws, the fields keep their earlier values and the same
        // object is returned, so only the field values show whether a row was found.
        strselect = "SELECT * FROM FPRODUK_SAMPLE" +
                " WHERE PCODE  = " + sqlText(pcode) +
                " AND TGL_TRX = " + sqlText(TGLTrx);

        try {
            Obj_EPARAM objconn = new Obj_EPARAM();
            Cursor cCursor = objconn.runSQLtoCursor( strselect, null);
            // Only TGL_TRX, PCODE, XQTY and QTY are copied; CUSTNO, PCODENAME, RESERVASI_NO and
            // WBS_NO keep whatever this object already held.
            if (cCursor.getCount() > 0) {
                cCursor.moveToFirst();

                this.TGL_TRX = cCursor.getString(cCursor.getColumnIndex("TGL_TRX"));
                this.PCODE = cCursor.getString(cCursor.getColumnIndex("PCODE"));
                this.XQTY = cCursor.getString(cCursor.getColumnIndex("XQTY"));
                this.QTY = cCursor.getInt(cCursor.getColumnIndex("QTY"));
            }
            cCursor.close();
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
        return this;
    }

    public Obj_EPRODUK_SAMPLE getData(String pcode, String TGLTrx, long reservasiNo, long wbsNo){
        String strselect;
        // Same lookup, narrowed by reservation and WBS number. The longs are written as quoted
        // literals, so reservasiNo 42 becomes '42', the same form createBiaya and UpdateBiaya
        // write.
        strselect = "SELECT * FROM FPRODUK_SAMPLE" +
                " WHERE PCODE  = " + sqlText(pcode) +
                " AND TGL_TRX = " + sqlText(TGLTrx) +
                " AND RESERVASI_NO = '" + reservasiNo + "'" +
                " AND WBS_NO = '" + wbsNo + "'";

        try {
            Obj_EPARAM objconn = new Obj_EPARAM();
            Cursor cCursor = objconn.runSQLtoCursor( strselect, null);
            if (cCursor.getCount() > 0) {
                cCursor.moveToFirst();

                this.TGL_TRX = cCursor.getString(cCursor.getColumnIndex("TGL_TRX"));
                this.PCODE = cCursor.getString(cCursor.getColumnIndex("PCODE"));
                this.XQTY = cCursor.getString(cCursor.getColumnIndex("XQTY"));
                this.QTY = cCursor.getInt(cCursor.getColumnIndex("QTY"));
            }
            cCursor.close();
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
        return this;
    }

    public ArrayList<Obj_EPRODUK_SAMPLE> getDataList(){
        ArrayList<Obj_EPRODUK_SAMPLE> list = new ArrayList<>();

        // INNER JOIN drops each FPRODUK_SAMPLE row whose PCODE has no FMASTER entry, so the list
        // can be shorter than the table. Only PCODENAME is taken from B, so the PCODE column read
        // below is the sample table's.
        String select = "Select A.*, B.PCODENAME from FPRODUK_SAMPLE A INNER JOIN FMASTER B ON A.PCODE = B.PCODE";

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select,null);
        // The cursor starts before the first row, so moveToNext visits each row once; an empty
        // result skips the loop and gives an empty list.
        if(cursor.getCount() > 0){

            while (cursor.moveToNext()) {
                Obj_EPRODUK_SAMPLE p = new Obj_EPRODUK_SAMPLE();
                p.TGL_TRX = cursor.getString(cursor.getColumnIndex("TGL_TRX"));
                p.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                p.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                p.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                p.XQTY = cursor.getString(cursor.getColumnIndex("XQTY"));
                p.QTY = cursor.getInt(cursor.getColumnIndex("QTY"));
                p.RESERVASI_NO = cursor.getLong(cursor.getColumnIndex("RESERVASI_NO"));
                p.WBS_NO = cursor.getLong(cursor.getColumnIndex("WBS_NO"));
                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    public ArrayList<Obj_EPRODUK_SAMPLE> getDataList(String custno){
        ArrayList<Obj_EPRODUK_SAMPLE> list = new ArrayList<>();

        String select = "Select A.*, B.PCODENAME from FPRODUK_SAMPLE A";
               select += " INNER JOIN FMASTER B ON A.PCODE = B.PCODE";
               // The A. prefix ties CUSTNO to the sample table; the rest of the query and the row
               // mapping match the no-argument overload.
               select += " WHERE A.CUSTNO = " + sqlText(custno);

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select,null);
        if(cursor.getCount() > 0){

            while (cursor.moveToNext()) {
                Obj_EPRODUK_SAMPLE p = new Obj_EPRODUK_SAMPLE();
                p.TGL_TRX = cursor.getString(cursor.getColumnIndex("TGL_TRX"));
                p.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                p.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                p.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                p.XQTY = cursor.getString(cursor.getColumnIndex("XQTY"));
                p.QTY = cursor.getInt(cursor.getColumnIndex("QTY"));
                p.RESERVASI_NO = cursor.getLong(cursor.getColumnIndex("RESERVASI_NO"));
                p.WBS_NO = cursor.getLong(cursor.getColumnIndex("WBS_NO"));
                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Inserts the given object's row, not this one's. CUSTNO is left out of the column list, so
     * use createBiaya1 when the customer must be stored. Numbers are quoted, e.g. QTY 5 is written
     * as '5'.
     */
    public void createBiaya(Obj_EPRODUK_SAMPLE oBObj_produsamplek){

        //RESERVASI_NO,WBS_NO,TGL_TRX,PCODE,QTY,XQTY
        try {
            String sql = "Insert Into FPRODUK_SAMPLE (RESERVASI_NO,WBS_NO,TGL_TRX,PCODE,QTY,XQTY)";
            sql = sql + " VALUES ('"
                        + oBObj_produsamplek.RESERVASI_NO + "',"
                        + "'" + oBObj_produsamplek.WBS_NO + "',"
                        + sqlText(oBObj_produsamplek.TGL_TRX) + ","
                        + sqlText(oBObj_produsamplek.PCODE) + ","
                        + "'" + oBObj_produsamplek.QTY + "',"
                        + sqlText(oBObj_produsamplek.XQTY) + ")";

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    /**
     * Same insert as createBiaya with CUSTNO placed between TGL_TRX and PCODE; the column list and
     * the value order must stay aligned when either changes.
     */
    public void createBiaya1(Obj_EPRODUK_SAMPLE oBObj_produsamplek){

        //RESERVASI_NO,WBS_NO,TGL_TRX,CUSTNO,PCODE,QTY,XQTY
        try {
            String sql = "Insert Into FPRODUK_SAMPLE (RESERVASI_NO,WBS_NO,TGL_TRX,CUSTNO,PCODE,QTY,XQTY)";
            sql = sql + " VALUES ('"
                    + oBObj_produsamplek.RESERVASI_NO + "',"
                    + "'" + oBObj_produsamplek.WBS_NO + "',"
                    + sqlText(oBObj_produsamplek.TGL_TRX) + ","
                    + sqlText(oBObj_produsamplek.CUSTNO) + ","
                    + sqlText(oBObj_produsamplek.PCODE) + ","
                    + "'" + oBObj_produsamplek.QTY + "',"
                    + sqlText(oBObj_produsamplek.XQTY) + ")";

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    public void UpdateBiaya(Obj_EPRODUK_SAMPLE oBObj_produkSample) {
        String sql;
        try {
            // QTY is concatenated unquoted here, while the inserts quote it.
            sql = "UPDATE FPRODUK_SAMPLE SET QTY = " + oBObj_produkSample.QTY + ",";
            sql = sql + " XQTY = " + sqlText(oBObj_produkSample.XQTY);

            // The WHERE clause uses the same four keys as the four-argument getData; if no row
            // matches, nothing changes and no error is raised.
            sql = sql + " WHERE PCODE = " + sqlText(oBObj_produkSample.PCODE);
            sql = sql + " AND TGL_TRX = " + sqlText(oBObj_produkSample.TGL_TRX);
            sql = sql + " AND RESERVASI_NO = '" + oBObj_produkSample.RESERVASI_NO + "'";
            sql = sql + " AND WBS_NO = '" + oBObj_produkSample.WBS_NO + "'";

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    /**
     * Updates QTY and XQTY on every row for this product and customer, whatever its date,
     * reservation or WBS number, so several rows can change at once.
     */
    public void UpdateBiayaByCustNo(Obj_EPRODUK_SAMPLE oBObj_produkSample) {
        String sql;
        try {
            sql = "UPDATE FPRODUK_SAMPLE SET QTY = " + oBObj_produkSample.QTY + ",";
            sql = sql + " XQTY = " + sqlText(oBObj_produkSample.XQTY);

            sql = sql + " WHERE PCODE = " + sqlText(oBObj_produkSample.PCODE);
            sql = sql + " AND CUSTNO = " + sqlText(oBObj_produkSample.CUSTNO);

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    /**
     * Reservation and WBS numbers arrive as strings and are escaped like text, so passing
     * String.valueOf(42) produces '42', the same literal the long-based methods build.
     */
    public void DeleteBiaya(String pcode, String TGL_TRX, String RESERVASI_NO, String WBS_NO) {
        String sql;
        try {
            sql = "DELETE FROM FPRODUK_SAMPLE WHERE PCODE = " + sqlText(pcode);
            sql = sql + " AND TGL_TRX = " + sqlText(TGL_TRX);
            sql = sql + " AND RESERVASI_NO = " + sqlText(RESERVASI_NO);
            sql = sql + " AND WBS_NO = " + sqlText(WBS_NO);

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    /**
     * Deletes every row for this product and customer, across all dates and reservations.
     */
    public void DeleteBiaya(String pcode, String CUSTNO) {
        String sql;
        try {
            sql = "DELETE FROM FPRODUK_SAMPLE WHERE PCODE = " + sqlText(pcode);
            sql = sql + " AND CUSTNO = " + sqlText(CUSTNO);

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    /**
     * Reports whether at least one row has this customer and product. moveToFirst returns false on
     * an empty cursor, and a failed query is logged and reported as false.
     */
    public boolean isExist(String CUSTNO, String PCODE){
        String sql;
        boolean doExist = false;

        sql = "Select * From FPRODUK_SAMPLE";
        sql = sql + " Where CUSTNO = " + sqlText(CUSTNO);
        sql = sql + " AND PCODE = " + sqlText(PCODE);

        try {
            Obj_EPARAM objcon = new Obj_EPARAM();
            Cursor c = objcon.runSQLtoCursor(sql,null);

            if(c.moveToFirst()) {
                doExist = true;
            }
            c.close();
        }catch(Exception E){
            Log.i("ClsOrder_D1-isExist", E.getMessage());
        }

        return doExist;
    }

    /**
     * Wraps the value in single quotes and doubles inner quotes, so it's becomes 'it''s'.
     * String.valueOf turns null into the text null, so a null field is stored as the string
     * 'null', not SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
