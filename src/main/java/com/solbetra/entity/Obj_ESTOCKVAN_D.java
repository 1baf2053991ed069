/*
 * Maps rows of the FSTOCKVAN_D table to objects and writes them back, sending every statement
 * through a new Obj_EPARAM: runSQLtoCursor for reads and runSQL for writes. The getData overloads
 * fill the calling object from the first matching row and return it. The getDataList variants
 * create one new object per row, join FMASTER to add PCODENAME, and return the objects in cursor
 * order. getDataListCalculateStock totals QTY_A per product across headers in FSTOCKVAN_H. The
 * write methods take both their key (TGL_STOCK, DOCNO, PCODE) and their values from this object's
 * fields, so these must be set before calling, and any failure is logged and not rethrown.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ESTOCKVAN_D extends EntityBase {

    /**
     * TGL_STOCK, DOCNO and PCODE together are the key that the three-argument getData,
     * DeleteStockVan, UpdateStockVan and UpdateStockWeb match on.
     */
    private String TGL_STOCK = "";
    private String DOCNO = "";
    private String PCODE = "";
    /**
     * Only the list methods fill this from FMASTER through their join, and the getData overloads
     * leave it as it was.
     */
    private String PCODENAME = "";
    /**
     * QTY and QTY_A are numeric counterparts of the text fields XQTY and XQTY_A; each pair is
     * stored and updated separately.
     */
    private long QTY = 0;
    private long QTY_A = 0;
    private String XQTY = "";
    private String XQTY_A = "";

    public Obj_ESTOCKVAN_D(){
    }

    public String getXQTY_A() {
        return XQTY_A;
    }

    public void setXQTY_A(String XQTY_A) {
        this.XQTY_A = XQTY_A;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public String getTglStock() {
        return TGL_STOCK;
    }

    public void setTglStock(String TGL_STOCK) {
        this.TGL_STOCK = TGL_STOCK;
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getPCode(){
        return PCODE;
    }

    public void setPCode(String PCODE){
        this.PCODE = PCODE;
    }

    public String getPCodeName(){
        return PCODENAME;
    }

    public void setPCodeName(String PCODENAME){
        this.PCODENAME = PCODENAME;
    }

    public long getQTY() {
        return QTY;
    }

    public void setQty(long qty) {
        QTY = qty;
    }

    public long getQTY_A() {
        return QTY_A;
    }

    public void setQty_A(long qty_a) {
        QTY_A = qty_a;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Has no WHERE clause and no ORDER BY, so it fills this object from whichever row SQLite
     * returns first. If the table is empty, the fields keep their previous values.
     */
    public Obj_ESTOCKVAN_D getData(){
        String query = "SELECT * FROM FSTOCKVAN_D";
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.QTY = cur.getLong(cur.getColumnIndex("QTY"));
            this.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
            this.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
            this.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
        }
        cur.close();
        return  this;
    }

    public Obj_ESTOCKVAN_D getData(String TGLSTOCK, String DOCNO, String PCODE){
        // Narrows to a single key; each value is escaped so that an embedded quote such as A'1 is
        // sent as 'A''1'.
        String query = "SELECT * FROM FSTOCKVAN_D WHERE PCODE = '"+escape(PCODE)+"'  AND TGL_STOCK = '"+escape(TGLSTOCK) +"' AND DOCNO = '" + escape(DOCNO) +"'";
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.QTY = cur.getLong(cur.getColumnIndex("QTY"));
            this.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
            this.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
            this.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
        }
        cur.close();
        return  this;
    }

    public Obj_ESTOCKVAN_D getData(String TGLSTOCK, String PCODE){
        // Leaves DOCNO out of the match, so when several documents hold the same product on the
        // same date, only the first returned row is copied.
        String query = "SELECT * FROM FSTOCKVAN_D WHERE PCODE = '"+escape(PCODE)+"'  AND TGL_STOCK = '"+escape(TGLSTOCK) +"'";
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.QTY = cur.getLong(cur.getColumnIndex("QTY"));
            this.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
            this.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
            this.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
        }
        cur.close();
        return  this;
    }

    public ArrayList<Obj_ESTOCKVAN_D> getDataList(String docno, String tStock){
        ArrayList<Obj_ESTOCKVAN_D> dataList = new ArrayList<Obj_ESTOCKVAN_D>();
        // The INNER JOIN drops detail rows whose PCODE has no FMASTER entry, so the list can be
        // shorter than the number of FSTOCKVAN_D rows for that date and document.
        String query = "select S.*, M.PCODENAME FROM FSTOCKVAN_D S " +
                " INNER JOIN FMASTER M "+
                " ON S.PCODE = M.PCODE" +
                " WHERE TGL_STOCK = '"+escape(tStock)+"' AND DOCNO = '" + escape(docno) +"'";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if(cur.getCount() > 0){
            // A new cursor sits before the first row, so moveToNext reaches each row exactly once;
            // the getCount guard only skips the loop when there are no rows.
            while(cur.moveToNext()){
                // Each row gets its own instance, so changing one list entry does not change this
                // object or the other entries.
                Obj_ESTOCKVAN_D data = new  Obj_ESTOCKVAN_D();
                data.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                data.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data.QTY = cur.getLong(cur.getColumnIndex("QTY"));
                data.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
                data.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                data.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
                dataList.add(data);
            }
        }
        cur.close();
        return dataList;
    }

    /**
     * Returns every document's rows for one stock date, joined with FMASTER in the same way.
     */
    public ArrayList<Obj_ESTOCKVAN_D> getDataListTgl(String tStock){

        ArrayList<Obj_ESTOCKVAN_D> dataList = new ArrayList<Obj_ESTOCKVAN_D>();
        String query = "select S.*, M.PCODENAME FROM FSTOCKVAN_D S " +
                " INNER JOIN FMASTER M "+
                " ON S.PCODE = M.PCODE" +
                " WHERE TGL_STOCK = '"+escape(tStock)+"'";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if(cur.getCount() > 0){
            while(cur.moveToNext()){
                Obj_ESTOCKVAN_D data = new  Obj_ESTOCKVAN_D();
                data.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                data.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data.QTY = cur.getLong(cur.getColumnIndex("QTY"));
                data.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
                data.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                data.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
                dataList.add(data);
            }
        }

        cur.close();
        return dataList;
    }

    /**
     * Returns the rows of one document across all of its stock dates.
     */
    public ArrayList<Obj_ESTOCKVAN_D> getDataList(String docno){
        ArrayList<Obj_ESTOCKVAN_D> dataList = new ArrayList<Obj_ESTOCKVAN_D>();
        String query = "select S.*, M.PCODENAME FROM FSTOCKVAN_D S " +
                " INNER JOIN FMASTER M "+
                " ON S.PCODE = M.PCODE" +
                " WHERE DOCNO = '" + escape(docno) +"'";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if(cur.getCount() > 0){
            while(cur.moveToNext()){
                Obj_ESTOCKVAN_D data = new  Obj_ESTOCKVAN_D();
                data.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                data.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data.QTY = cur.getLong(cur.getColumnIndex("QTY"));
                data.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
                data.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                data.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
                dataList.add(data);
            }
        }
        cur.close();
        return dataList;
    }

    /**
     * Returns all joined rows, with no filter.
     */
    public ArrayList<Obj_ESTOCKVAN_D> getDataList() {
        ArrayList<Obj_ESTOCKVAN_D> dataList = new ArrayList<Obj_ESTOCKVAN_D>();
        String query = "select S.*, M.PCODENAME FROM FSTOCKVAN_D S " +
                " INNER JOIN FMASTER M " +
                " ON S.PCODE = M.PCODE";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_ESTOCKVAN_D data = new Obj_ESTOCKVAN_D();
                data.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                data.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data.QTY = cur.getLong(cur.getColumnIndex("QTY"));
                data.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
                data.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                data.XQTY_A = cur.getString(cur.getColumnIndex("XQTY_A"));
                dataList.add(data);
            }
        }

        cur.close();
        return dataList;
    }

    public ArrayList<Obj_ESTOCKVAN_D> getDataListCalculateStock() {
        ArrayList<Obj_ESTOCKVAN_D> dataList = new ArrayList<Obj_ESTOCKVAN_D>();
        // Sums positive QTY_A per product over detail rows whose header has STATUS 'V'. For
        // example, rows for one product with QTY_A 3, 4 and 0 under V headers give one entry with
        // QTY_A 7.
        String query = "Select A.PCODE,SUM(A.QTY_A) QTY_A from FSTOCKVAN_D A" +
                        " INNER JOIN FSTOCKVAN_H B ON A.DOCNO = B.DOCNO" +
                        " where A.QTY_A > 0 AND B.STATUS = 'V'" +
                        " GROUP BY A.PCODE  ";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // Only PCODE and QTY_A are set, so the other fields of each entry stay at "" and
                // 0.
                Obj_ESTOCKVAN_D data = new Obj_ESTOCKVAN_D();
                data.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data.QTY_A = cur.getLong(cur.getColumnIndex("QTY_A"));
                dataList.add(data);
            }
        }

        cur.close();
        return dataList;
    }

    public void CreateStockVan(){
        try{
            // Writes five columns, and QTY_A and XQTY_A are left to whatever the table supplies
            // for omitted columns; QTY is placed inside quotes like the text values.
            String query = "Insert Into FSTOCKVAN_D" +
                    " (" +
                    "TGL_STOCK, " +
                    "DOCNO, " +
                    " PCODE, " +
                    " XQTY, " +
                    " QTY " +
                    " ) VALUES ('" +
                    escape(TGL_STOCK) + "','" +
                    escape(DOCNO) + "','" +
                    escape(PCODE) + "','" +
                    escape(XQTY) + "','" +
                    QTY + "')";

            new Obj_EPARAM().runSQL(query);
        }catch (Exception ex){
            // The exception is only logged, so the caller cannot tell that the insert failed.
            Log.i("Obj_ESTOCKVAN_D-CreateStockVan", ex.getMessage());
        }
    }

    public void CreateStockVanFull(){
        try{
            // Unlike CreateStockVan, this also stores XQTY_A and QTY_A, so all seven stored
            // columns come from this object.
            String query = "Insert Into FSTOCKVAN_D" +
                    " (" +
                    "TGL_STOCK, " +
                    "DOCNO, " +
                    " PCODE, " +
                    " XQTY, " +
                    " XQTY_A, " +
                    " QTY, " +
                    " QTY_A " +
                    " ) VALUES ('" +
                    escape(TGL_STOCK) + "','" +
                    escape(DOCNO) + "','" +
                    escape(PCODE) + "','" +
                    escape(XQTY) + "','" +
                    escape(XQTY_A) + "','" +
                    QTY + "','" +
                    QTY_A + "')";

            new Obj_EPARAM().runSQL(query);
        }catch (Exception ex){
            Log.i("Obj_ESTOCKVAN_D-CreateStockVan", ex.getMessage());
        }
    }


    public void DeleteStockVan(){
        try {
            // Deletes every row matching this object's key; if no row matches, the statement
            // changes nothing and raises no error.
            String query = "DELETE FROM FSTOCKVAN_D  WHERE TGL_STOCK = '"+escape(this.TGL_STOCK)+"' AND DOCNO = '"+escape(this.DOCNO)+"' AND PCODE = '"+escape(this.PCODE)+"'";
            new Obj_EPARAM().runSQL(query);
        }catch (Exception ex){
            Log.i("Obj_ESTOCKVAN_D-DeleteStockVan", ex.getMessage());
        }
    }

    public void UpdateStockVan(){
        try{
            // Changes QTY only. XQTY is not written, so a caller that keeps the two in step must
            // update XQTY some other way.
            String query = "UPDATE FSTOCKVAN_D SET QTY = '"+getQTY()+"' WHERE TGL_STOCK = '"+escape(this.TGL_STOCK)+"' AND DOCNO = '"+escape(this.DOCNO)+"' AND PCODE = '"+escape(this.PCODE)+"'";
            new Obj_EPARAM().runSQL(query);
        }catch(Exception ex){
            Log.i("Obj_ESTOCKVAN_D-UpdateStockVan",ex.getMessage());
        }
    }

    public void UpdateStockWeb(){
        try{
            // QTY_A is filled from getQTY() and XQTY_A from getXQTY_A(), so set the amount with
            // setQty, not setQty_A, before calling. Only rows matching all three key fields are
            // changed.
            String query = "UPDATE FSTOCKVAN_D SET QTY_A = '"+ getQTY() +"', XQTY_A = '"+escape(getXQTY_A())+"' WHERE TGL_STOCK = '"+escape(this.TGL_STOCK)+"' AND DOCNO = '"+escape(this.DOCNO)+"' AND PCODE = '"+escape(this.PCODE)+"'";
            new Obj_EPARAM().runSQL(query);
        }catch(Exception ex){
            Log.i("Obj_ESTOCKVAN_D-UpdateStockVan",ex.getMessage());
        }
    }
}
