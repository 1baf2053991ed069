/*
 * Maps the FTPR3_D5 table, whose rows carry a KODE, an XNO, a MINRANGE–MAXRANGE pair and the
 * amounts TPERCENT, TVALUE, TQTY and TXQTY. getDataList returns a new object for each row with a
 * given KODE. getData copies only the first such row into the receiver. DeleteData clears the
 * table and createData inserts one object's values, all through Obj_EPARAM, with text keys quoted
 * by DatabaseUtils.sqlEscapeString.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ETPR3_D5 extends EntityBase {
    /**
     * Numeric fields start at zero and text fields at empty; getData leaves these in place when no
     * row has the KODE.
     */
    private String  KODE    ="";
    private String  XNO     ="";
    private long    MINRANGE = 0;
    private long    MAXRANGE = 0;
    private double  TPERCENT=0;
    private double  TVALUE  =0;
    private long    TQTY    =0;
    private String  TXQTY   ="";

    public Obj_ETPR3_D5(){

    }

    /**
     * Only sets the fields in memory; nothing reaches the table until the object is passed to
     * createData.
     */
    public Obj_ETPR3_D5(String sKODE, String sNo, long iMinRange, long iMaxRange, double dPercent, double dValue, long iTQty, String sTXQty) {
        this.KODE = sKODE;
        this.XNO = sNo;
        this.MINRANGE = iMinRange;
        this.MAXRANGE = iMaxRange;
        this.TPERCENT = dPercent;
        this.TVALUE = dValue;
        this.TQTY = iTQty;
        this.TXQTY = sTXQty;

    }

    public String getKode(){
        return this.KODE;
    }
    public void setKode(String sValue){
        this.KODE = sValue;
    }

    public String getXNo(){
        return this.XNO;
    }
    public void setXNo(String sValue){
        this.XNO = sValue;
    }

    public long getMinRange(){
        return this.MINRANGE;
    }
    public void setMinRange(long iValue){
        this.MINRANGE = iValue;
    }

    public long getMaxRange(){
        return this.MAXRANGE;
    }
    public void setMaxRange(long iValue){
        this.MAXRANGE = iValue;
    }

    public double getTPercent(){
        return this.TPERCENT;
    }
    public void setTPercent(double dValue){
        this.TPERCENT = dValue;
    }

    public double getTValue(){
        return this.TVALUE;
    }
    public void setTValue(double dValue){
        this.TVALUE = dValue;
    }

    public long getTQty(){
        return this.TQTY;
    }
    public void setTQty(long iValue){
        this.TQTY = iValue;
    }

    public String getTXQty(){
        return this.TXQTY;
    }
    public void setTXQty(String sValue) {
        this.TXQTY = sValue;
    }


    /**
     * One KODE may own several rows, and each becomes its own object. Longs and doubles are read
     * with getLong and getDouble to match the field types.
     */
    public ArrayList<Obj_ETPR3_D5> getDataList(String sKode){
        ArrayList<Obj_ETPR3_D5> listData = new ArrayList<Obj_ETPR3_D5>();
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur =null;
        String sSQL ="Select * from FTPR3_D5 WHERE KODE ="+DatabaseUtils.sqlEscapeString(sKode);
        cur =theClsPARAM.runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0 ){
            while(cur.moveToNext()){
                Obj_ETPR3_D5 theClsData = new Obj_ETPR3_D5();
                theClsData.KODE     = cur.getString(cur.getColumnIndex("KODE"));
                theClsData.XNO      = cur.getString(cur.getColumnIndex("XNO"));
                theClsData.MINRANGE = cur.getLong(cur.getColumnIndex("MINRANGE"));
                theClsData.MAXRANGE = cur.getLong(cur.getColumnIndex("MAXRANGE"));
                theClsData.TPERCENT = cur.getDouble(cur.getColumnIndex("TPERCENT"));
                theClsData.TVALUE   = cur.getDouble(cur.getColumnIndex("TVALUE"));
                theClsData.TQTY     = cur.getLong(cur.getColumnIndex("TQTY"));
                theClsData.TXQTY    = cur.getString(cur.getColumnIndex("TXQTY"));
                listData.add(theClsData);
            }

        }

        cur.close();
        return listData;
    }
    // Get Data
    public Obj_ETPR3_D5 getData(String sKode){
        // Runs the same query as getDataList, but copies only the first matching row into this
        // object; any further rows for the KODE are ignored.
        String sSQL = "Select * from FTPR3_D5 WHERE KODE ="+DatabaseUtils.sqlEscapeString(sKode);

        Obj_EPARAM the       = new Obj_EPARAM();
        Cursor cur     = the.runSQLtoCursor(sSQL, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();

            this.KODE     = cur.getString(cur.getColumnIndex("KODE"));
            this.XNO      = cur.getString(cur.getColumnIndex("XNO"));
            this.MINRANGE = cur.getLong(cur.getColumnIndex("MINRANGE"));
            this.MAXRANGE = cur.getLong(cur.getColumnIndex("MAXRANGE"));
            this.TPERCENT = cur.getDouble(cur.getColumnIndex("TPERCENT"));
            this.TVALUE   = cur.getDouble(cur.getColumnIndex("TVALUE"));
            this.TQTY     = cur.getLong(cur.getColumnIndex("TQTY"));
            this.TXQTY    = cur.getString(cur.getColumnIndex("TXQTY"));
        }
        cur.close();
        return this;
    }

    public void DeleteData() {
        try
        {
            // The DELETE has no WHERE, so rows of every KODE are removed; any exception is
            // swallowed.
            String sSQL="DELETE FROM FTPR3_D5";
            new Obj_EPARAM().runSQL(sSQL);
        }
        catch(Exception ec)
        {
        }
    }
    public void createData(Obj_ETPR3_D5 ObjCode) {
        try
        {
            String sSQL = "Insert Into FTPR3_D5 (KODE,XNO,MINRANGE,";
            sSQL += "MAXRANGE,";
            sSQL += "TPERCENT,";
            sSQL += "TVALUE,";
            sSQL += "TQTY,";
            sSQL += "TXQTY";
            sSQL += ") VALUES (";
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.KODE)+",";
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.XNO)+",";
            // Numbers are concatenated inside quotes as Java prints them: a MINRANGE of 500 gives
            // '500', a TPERCENT of 2.5 gives '2.5' and a TVALUE of 0 gives '0.0'. SQLite then
            // stores each according to its column's type affinity.
            sSQL += "'"+ObjCode.MINRANGE+"',";
            sSQL += "'"+ObjCode.MAXRANGE+"',";
            sSQL += "'"+ObjCode.TPERCENT+"',";
            sSQL += "'"+ObjCode.TVALUE+"',";
            sSQL += "'"+ObjCode.TQTY+"',";
            // Only the text columns go through sqlEscapeString. The numeric ones are built from
            // Java's number text, which contains no quote character.
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.TXQTY)+")";
            new Obj_EPARAM().runSQL(sSQL);
        }
        catch (Exception ex)
        {
            Log.i("Cls Obj_ETPR3_H",ex.getMessage());
        }

    }


}
