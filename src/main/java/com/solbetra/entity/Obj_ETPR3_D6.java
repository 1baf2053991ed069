/*
 * Maps FTPR3_D6, where each row ties a KODE to a PCODE together with MINRP, MINQTY, its text form
 * XMINQTY and FLAGADA. getData looks up by KODE and getData1 by PCODE, and both fill the receiving
 * object. The getDataList methods return new objects instead. Only getDataList(String) joins
 * FMASTER to add PCODENAME. DeleteData clears the table through a cursor, and createData inserts
 * one object's values.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ETPR3_D6 extends EntityBase {
    private String KODE = "";
    private String PCODE = "";
    /**
     * Not written by createData and filled only by getDataList(String) from FMASTER, so it stays
     * empty after every other read.
     */
    private String PCODENAME = "";
    private double MINRP = 0;
    private long MINQTY = 0;
    private String XMINQTY = "";
    private String FLAGADA = "";

    public Obj_ETPR3_D6() {
    }

    /**
     * PCODENAME is not among the arguments and stays empty.
     */
    public Obj_ETPR3_D6(String sKODE, String sPCODE, double dMINRP, long iMINQTY, String sXMINQTY, String sFLAGADA) {
        this.KODE = sKODE;
        this.PCODE = sPCODE;
        this.MINRP = dMINRP;
        this.MINQTY = iMINQTY;
        this.XMINQTY = sXMINQTY;
        this.FLAGADA = sFLAGADA;
    }

    public String getKode() {
        return this.KODE;
    }

    public void setKode(String sValue) {
        this.KODE = sValue;
    }

    public String getPCode() {
        return this.PCODE;
    }

    public void setPCode(String sValue) {
        this.PCODE = sValue;
    }

    public String getPCodeName() {
        return this.PCODENAME;
    }

    public void setPCodeName(String sValue) {
        this.PCODENAME = sValue;
    }

    public double getMinRP() {
        return this.MINRP;
    }

    public void setMinRP(double iValue) {
        this.MINRP = iValue;
    }

    public long getMinQty() {
        return this.MINQTY;
    }

    public void setMinQty(long iValue) {
        this.MINQTY = iValue;
    }

    public String getXMinQty() {
        return this.XMINQTY;
    }

    public void setXMinQty(String sValue) {
        this.XMINQTY = sValue;
    }

    public String getFlagAda() {
        return this.FLAGADA;
    }

    public void setFlagAda(String sValue) {
        this.FLAGADA = sValue;
    }

    /**
     * Copies the first row with this KODE into the receiver. PCODENAME keeps its earlier value
     * because the query has no join.
     */
    public Obj_ETPR3_D6 getData(String sCode) {
        String sSQL = "SELECT * FROM FTPR3_D6";
        sSQL += " WHERE KODE = " + DatabaseUtils.sqlEscapeString(sCode);
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sSQL, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.KODE = cur.getString(cur.getColumnIndex("KODE"));
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.MINRP = cur.getDouble(cur.getColumnIndex("MINRP"));
            this.MINQTY = cur.getLong(cur.getColumnIndex("MINQTY"));
            this.XMINQTY = cur.getString(cur.getColumnIndex("XMINQTY"));
            this.FLAGADA = cur.getString(cur.getColumnIndex("FLAGADA"));
        }
        cur.close();
        return this;
    }

    /**
     * Works like getData but matches on PCODE. When a PCODE appears under several KODE values,
     * only the first row SQLite returns is copied.
     */
    public Obj_ETPR3_D6 getData1(String sCode) {
        String sSQL = "SELECT * FROM FTPR3_D6";
        sSQL += " WHERE PCODE = " + DatabaseUtils.sqlEscapeString(sCode);
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sSQL, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.KODE = cur.getString(cur.getColumnIndex("KODE"));
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.MINRP = cur.getDouble(cur.getColumnIndex("MINRP"));
            this.MINQTY = cur.getLong(cur.getColumnIndex("MINQTY"));
            this.XMINQTY = cur.getString(cur.getColumnIndex("XMINQTY"));
            this.FLAGADA = cur.getString(cur.getColumnIndex("FLAGADA"));
        }
        cur.close();
        return this;
    }

    /**
     * Returns every row as a new object with PCODENAME left empty; an empty table yields an empty
     * list.
     */
    public ArrayList<Obj_ETPR3_D6> getDataList() {
        ArrayList<Obj_ETPR3_D6> listData = new ArrayList<Obj_ETPR3_D6>();
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur = null;
        String sSQL = "Select * from FTPR3_D6";
        cur = theClsPARAM.runSQLtoCursor(sSQL, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_ETPR3_D6 theObj = new Obj_ETPR3_D6();
                theObj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                theObj.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                theObj.MINRP  = cur.getDouble(cur.getColumnIndex("MINRP"));
                theObj.MINQTY  = cur.getLong(cur.getColumnIndex("MINQTY"));
                theObj.XMINQTY = cur.getString(cur.getColumnIndex("XMINQTY"));
                theObj.FLAGADA = cur.getString(cur.getColumnIndex("FLAGADA"));
                listData.add(theObj);
            }
        }
        cur.close();
        return listData;
    }

    public ArrayList<Obj_ETPR3_D6> getDataList(String sCode) {
        ArrayList<Obj_ETPR3_D6> listData = new ArrayList<Obj_ETPR3_D6>();
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur = null;
        // The INNER JOIN drops any FTPR3_D6 row whose PCODE has no FMASTER entry. A PCODE listed
        // twice in FMASTER makes the row appear twice. Only PCODENAME is taken from M, so the KODE
        // and PCODE columns found by getColumnIndex come from T.
        String sSQL = "SELECT T.*, M.PCODENAME " +
                "FROM FTPR3_D6 T " +
                "INNER JOIN FMASTER M ON T.PCODE = M.PCODE " +
                "WHERE T.KODE = " + DatabaseUtils.sqlEscapeString(sCode);

        cur = theClsPARAM.runSQLtoCursor(sSQL, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_ETPR3_D6 theObj = new Obj_ETPR3_D6();
                theObj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                theObj.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                theObj.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME")); // Mengambil data PCODENAME
                theObj.MINRP = cur.getDouble(cur.getColumnIndex("MINRP"));
                theObj.MINQTY = cur.getLong(cur.getColumnIndex("MINQTY"));
                theObj.XMINQTY = cur.getString(cur.getColumnIndex("XMINQTY"));
                theObj.FLAGADA = cur.getString(cur.getColumnIndex("FLAGADA"));
                listData.add(theObj);
            }
        }
        cur.close();
        return listData;
    }


    /**
     * Sends the DELETE through runSQLtoCursor instead of runSQL. For an Android SQLite cursor, the
     * statement only runs when the cursor is first positioned, which is why moveToFirst comes
     * before close. Any exception is swallowed.
     */
    public void DeleteData() {
        try
        {
            String sSQL="DELETE FROM FTPR3_D6";
            Cursor cur = new Obj_EPARAM().runSQLtoCursor(sSQL,null);
            cur.moveToFirst();
            cur.close();
        }
        catch(Exception ec)
        {
        }
    }

    public void createData(Obj_ETPR3_D6 ObjCode) {
        try
        {
            String sSQL = "Insert Into FTPR3_D6 (KODE,PCODE,MINRP,";
            sSQL += "MINQTY,";
            sSQL += "XMINQTY,";
            sSQL += "FLAGADA";
            sSQL += ") VALUES (";
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.KODE)+",";
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.PCODE)+",";
            // MINRP and MINQTY are written as quoted numbers, so 1500.0 gives '1500.0' and 12
            // gives '12'. The three text fields are escaped with sqlEscapeString.
            sSQL += "'"+ObjCode.MINRP+"',";
            sSQL += "'"+ObjCode.MINQTY+"',";
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.XMINQTY)+",";
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.FLAGADA)+")";
            new Obj_EPARAM().runSQL(sSQL);
        }
        catch (Exception ex)
        {
            // String.valueOf turns a null exception message into the text "null" before it is
            // logged.
            Log.i("Cls Obj_ETPR3_H",String.valueOf(ex.getMessage()));
        }
    }


}
