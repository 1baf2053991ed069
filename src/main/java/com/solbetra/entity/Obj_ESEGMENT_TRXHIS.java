/*
 * Stores and reads per-customer segment history rows in FSEGMENT_TRXHIS, keyed by customer,
 * project, code and date. List readers filter by customer, by customer and project, or by
 * customer, project and date, and return new objects. getData and getDataHis fill this from the
 * first matching row and return it, keeping earlier values when nothing matches. createSegment
 * inserts this object's fields and DeleteData removes rows equal to the argument; both log
 * exceptions instead of throwing them.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ESEGMENT_TRXHIS extends EntityBase {
    //FSEGMENT_TRXHIS

    private String PROJECT_ID = "";
    private String KODE = "";
    private String TGL = "";
    private String CUSTNO = "";

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String Project_Id) {
        this.PROJECT_ID = Project_Id;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String Kode) {
        this.KODE= Kode;
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String Tgl) {
        this.TGL = Tgl;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CustNo) {
        this.CUSTNO = CustNo;
    }

    public ArrayList<Obj_ESEGMENT_TRXHIS> getDatalist(String CustNo) {

        ArrayList<Obj_ESEGMENT_TRXHIS> leds = new ArrayList();
        String sql = "SELECT * FROM FSEGMENT_TRXHIS";
        sql += " WHERE CUSTNO = " + sqlText(CustNo);
        Cursor csr = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (csr.getCount() > 0) {
            // moveToNext starts before the first row, so each row is read once into a new object
            // and the receiver stays unchanged.
            while (csr.moveToNext()) {
                Obj_ESEGMENT_TRXHIS dSegmenttObj = new Obj_ESEGMENT_TRXHIS();

                dSegmenttObj.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                dSegmenttObj.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                dSegmenttObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                dSegmenttObj.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                leds.add(dSegmenttObj);
            }
        }
        csr.close();
        return leds;
    }

    public ArrayList<Obj_ESEGMENT_TRXHIS> getDatalist(String CustNo, String Project_Id, String Tgl) {

        ArrayList<Obj_ESEGMENT_TRXHIS> leds = new ArrayList();
        String sql = "SELECT * FROM FSEGMENT_TRXHIS";
        sql += " WHERE CUSTNO = " + sqlText(CustNo);

        sql += " AND PROJECT_ID = " + sqlText(Project_Id);
        // TGL is matched by equality with the quoted string as given; no date parsing happens
        // here.
        sql += " AND TGL = " + sqlText(Tgl);
        Cursor csr = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT_TRXHIS dSegmenttObj = new Obj_ESEGMENT_TRXHIS();

                dSegmenttObj.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                dSegmenttObj.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                dSegmenttObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                dSegmenttObj.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                leds.add(dSegmenttObj);
            }
        }
        csr.close();
        return leds;
    }

    public ArrayList<Obj_ESEGMENT_TRXHIS> getDatalist(String CustNo, String Project_Id) {

        ArrayList<Obj_ESEGMENT_TRXHIS> leds = new ArrayList();
        String sql = "SELECT * FROM FSEGMENT_TRXHIS";
        sql += " WHERE CUSTNO = " + sqlText(CustNo);

        // Example: customer C1 and project P1 give WHERE CUSTNO = 'C1' AND PROJECT_ID = 'P1'.
        sql += " AND PROJECT_ID = " + sqlText(Project_Id);
        Cursor csr = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT_TRXHIS dSegmenttObj = new Obj_ESEGMENT_TRXHIS();

                dSegmenttObj.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                dSegmenttObj.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                dSegmenttObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                dSegmenttObj.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                leds.add(dSegmenttObj);
            }
        }
        csr.close();
        return leds;
    }

    /**
     * Copies the first row for this customer and code, whatever its project or date.
     */
    public Obj_ESEGMENT_TRXHIS getData(String CustNo, String Kode){

        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        Cursor csr = ClsParamObj.runSQLtoCursor("SELECT * FROM FSEGMENT_TRXHIS WHERE CUSTNO = " + sqlText(CustNo) + " AND KODE = " + sqlText(Kode),null);

        if (csr.getCount()>0) {
            csr.moveToFirst();
            {
                this.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                this.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                this.setTGL(csr.getString(csr.getColumnIndex("TGL")));
            }
        }
        csr.close();
        return this;
    }

    public Obj_ESEGMENT_TRXHIS getDataHis(String CustNo, String Kode, String Tgl){

        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        // The second argument is matched against PROJECT_ID, not KODE, together with the customer
        // and the exact TGL string.
        Cursor csr = ClsParamObj.runSQLtoCursor("SELECT * FROM FSEGMENT_TRXHIS WHERE CUSTNO = " + sqlText(CustNo) + " AND PROJECT_ID = " + sqlText(Kode) + " AND TGL = " + sqlText(Tgl),null);

        if (csr.getCount()>0) {
            csr.moveToFirst();
            {
                this.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                this.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                this.setTGL(csr.getString(csr.getColumnIndex("TGL")));
            }
        }
        csr.close();
        return this;
    }

    public void createSegment() {
        try {
            // Four values in the order CUSTNO, PROJECT_ID, KODE, TGL, taken from this object;
            // fields never set go in as empty strings.
            String ink = "Insert Into FSEGMENT_TRXHIS (CUSTNO, PROJECT_ID, KODE, TGL) VALUES";
            ink += " (" + sqlText(CUSTNO);
            ink += "," + sqlText(PROJECT_ID);
            ink += "," + sqlText(KODE);
            ink += "," + sqlText(TGL) + ")";

            new Obj_EPARAM().runSQL(ink);
        } catch (Exception e) {
            // Only the message is logged, at info level, and nothing reaches the caller.
            Log.i("ClsSegmentDL-ProjectSegment", e.getMessage());
        }
    }

    public void DeleteData(Obj_ESEGMENT_TRXHIS objSegmentTrx) {
        String sql = "";

        // Removes rows equal to the argument on all four columns; if identical duplicate rows
        // exist, all of them are deleted.
        sql += "DELETE FROM FSEGMENT_TRXHIS WHERE CUSTNO = " + sqlText(objSegmentTrx.getCUSTNO()) + " AND PROJECT_ID = " + sqlText(objSegmentTrx.getPROJECT_ID()) + " AND KODE = " + sqlText(objSegmentTrx.getKODE()) + " AND TGL = " + sqlText(objSegmentTrx.getTGL());

        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.e("FSEGMENT_TRXHIS DeleteData", e.toString());
        }
    }

    /**
     * Quotes a value as an SQL string literal, so O'Neil becomes 'O''Neil' and null becomes the
     * quoted text null.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
