/*
 * Stores and reads the segment entries recorded per customer and project in FSEGMENT_TRX. List
 * readers return new objects, unfiltered, by customer, or by customer and project. The getData
 * readers fill this from the first matching row and return it, keeping earlier values when nothing
 * matches. createSegment inserts this object's own fields, while DeleteData and updateSegment act
 * on the object passed in. Write failures are caught and logged, not rethrown, so callers get no
 * sign that a statement failed.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ESEGMENT_TRX extends EntityBase {
    //FSEGMENT_TRX

    private String PROJECT_ID = "";
    private String KODE = "";
    private String TGL = "";
    private String CUSTNO = "";
    private String FREETEKS = "";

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

    public String getFREETEKS() {
        return FREETEKS;
    }

    public void setFREETEKS(String Freeteks) {
        this.FREETEKS = Freeteks;
    }

    public ArrayList<Obj_ESEGMENT_TRX> getDatalist(String CustNo) {

        ArrayList<Obj_ESEGMENT_TRX> led = new ArrayList();
        String sql = "SELECT * FROM FSEGMENT_TRX";
        // Example: CustNo C1 yields SELECT * FROM FSEGMENT_TRX WHERE CUSTNO = 'C1'.
        sql += " WHERE CUSTNO = " + sqlText(CustNo);
        Cursor csr = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (csr.getCount() > 0) {
            // moveToNext starts before the first row, so each row is visited once; a new object
            // per row leaves the receiver unchanged.
            while (csr.moveToNext()) {
                Obj_ESEGMENT_TRX dSegmenttObj = new Obj_ESEGMENT_TRX();

                dSegmenttObj.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                dSegmenttObj.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                dSegmenttObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                dSegmenttObj.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                dSegmenttObj.setFREETEKS(csr.getString(csr.getColumnIndex("FREETEKS")));
                led.add(dSegmenttObj);
            }
        }
        csr.close();
        return led;
    }


    public ArrayList<Obj_ESEGMENT_TRX> getDatalist() {

        ArrayList<Obj_ESEGMENT_TRX> led = new ArrayList();
        String sql = "SELECT * FROM FSEGMENT_TRX";
        Cursor csr = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT_TRX dSegmenttObj = new Obj_ESEGMENT_TRX();

                dSegmenttObj.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                dSegmenttObj.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                dSegmenttObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                dSegmenttObj.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                dSegmenttObj.setFREETEKS(csr.getString(csr.getColumnIndex("FREETEKS")));
                led.add(dSegmenttObj);
            }
        }
        csr.close();
        return led;
    }

    public ArrayList<Obj_ESEGMENT_TRX> getDatalist(String CustNo, String Project_Id) {

        ArrayList<Obj_ESEGMENT_TRX> led = new ArrayList();
        String sql = "SELECT * FROM FSEGMENT_TRX";
        sql += " WHERE CUSTNO = " + sqlText(CustNo);
        // Both filters must hold, so a customer's entries in other projects are left out.
        sql += " AND PROJECT_ID = " + sqlText(Project_Id);
        Cursor csr = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT_TRX dSegmenttObj = new Obj_ESEGMENT_TRX();

                dSegmenttObj.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                dSegmenttObj.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                dSegmenttObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                dSegmenttObj.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                dSegmenttObj.setFREETEKS(csr.getString(csr.getColumnIndex("FREETEKS")));
                led.add(dSegmenttObj);
            }
        }
        csr.close();
        return led;
    }

    /**
     * Matches on customer, code and project; if several rows match, only the first is copied.
     */
    public Obj_ESEGMENT_TRX getData(String CustNo, String Kode, String Project_Id){

        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        Cursor csr = ClsParamObj.runSQLtoCursor("SELECT * FROM FSEGMENT_TRX WHERE CUSTNO = " + sqlText(CustNo) + " AND KODE = " + sqlText(Kode) + " AND PROJECT_ID = " + sqlText(Project_Id),null);

        if (csr.getCount()>0) {
            // With no row returned, this keeps the values it held, which are empty strings on a
            // new instance.
            csr.moveToFirst();
                {
                    this.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                    this.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                    this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                    this.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                    this.setFREETEKS(csr.getString(csr.getColumnIndex("FREETEKS")));
                }
            }
        csr.close();
        return this;
    }

    /**
     * Without a project filter, the first row for the customer and code is taken, whichever
     * project it belongs to.
     */
    public Obj_ESEGMENT_TRX getData(String CustNo, String Kode){

        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        Cursor csr = ClsParamObj.runSQLtoCursor("SELECT * FROM FSEGMENT_TRX WHERE CUSTNO = " + sqlText(CustNo) + " AND KODE = " + sqlText(Kode),null);

        if (csr.getCount()>0) {
            csr.moveToFirst();
            {
                this.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                this.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                this.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                this.setFREETEKS(csr.getString(csr.getColumnIndex("FREETEKS")));
            }
        }
        csr.close();
        return this;
    }

    public Obj_ESEGMENT_TRX getDataCekHis(String CustNo, String Kode){

        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        // The second argument is compared with PROJECT_ID, not KODE, so this takes the first entry
        // of the customer in that project.
        Cursor csr = ClsParamObj.runSQLtoCursor("SELECT * FROM FSEGMENT_TRX WHERE CUSTNO = " + sqlText(CustNo) + " AND PROJECT_ID = " + sqlText(Kode),null);

        if (csr.getCount()>0) {
            csr.moveToFirst();
            {
                this.setPROJECT_ID(csr.getString(csr.getColumnIndex("PROJECT_ID")));
                this.setCUSTNO(csr.getString(csr.getColumnIndex("CUSTNO")));
                this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                this.setTGL(csr.getString(csr.getColumnIndex("TGL")));
                this.setFREETEKS(csr.getString(csr.getColumnIndex("FREETEKS")));
            }
        }
        csr.close();
        return this;
    }

    public void createSegment() {
        try {
            // The VALUES order must stay CUSTNO, PROJECT_ID, KODE, TGL, FREETEKS, as the column
            // list names them; fields never set go in as empty strings.
            String ink = "Insert Into FSEGMENT_TRX (CUSTNO, PROJECT_ID, KODE, TGL, FREETEKS) VALUES";
            ink += " (" + sqlText(CUSTNO);
            ink += "," + sqlText(PROJECT_ID);
            ink += "," + sqlText(KODE);
            ink += "," + sqlText(TGL);
            ink += "," + sqlText(FREETEKS) + ")";

            // The statement runs as one concatenated string, so any exception it raises lands in
            // the catch below and is only logged with its message.
            new Obj_EPARAM().runSQL(ink);
        } catch (Exception e) {
            Log.i("ClsSegmentDL-ProjectSegment", e.getMessage());
        }
    }

    public void DeleteData(Obj_ESEGMENT_TRX objSegmentTrx) {
        String sql = "";

        // Deletes only rows equal to the argument on CUSTNO, PROJECT_ID, KODE and TGL; FREETEKS is
        // not compared, and the receiving object's fields are not used.
        sql += "DELETE FROM FSEGMENT_TRX WHERE CUSTNO = " + sqlText(objSegmentTrx.getCUSTNO()) + " AND PROJECT_ID = " + sqlText(objSegmentTrx.getPROJECT_ID()) + " AND KODE = " + sqlText(objSegmentTrx.getKODE()) + " AND TGL = " + sqlText(objSegmentTrx.getTGL());

        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.e("FSEGMENT_TRX DeleteData", e.toString());
        }
    }

    public void updateSegment(Obj_ESEGMENT_TRX objSegment) {
        try {
            // Every row with the argument's CUSTNO and PROJECT_ID gets the new KODE, TGL and
            // FREETEKS, so if a customer has several rows in one project, all of them end up with
            // the same values.
            String usSg = "Update FSEGMENT_TRX set KODE=" + sqlText(objSegment.getKODE()) +
                    ", TGL=" + sqlText(objSegment.getTGL()) +
                    ", FREETEKS=" + sqlText(objSegment.getFREETEKS()) +
                    " where CUSTNO =" + sqlText(objSegment.getCUSTNO()) + " AND PROJECT_ID = " + sqlText(objSegment.getPROJECT_ID());
            new Obj_EPARAM().runSQL(usSg);
        } catch (Exception e) {
            Log.i("ClsCustomerDL-UpdatePopulasi", e.getMessage());
        }
    }

    /**
     * String.valueOf turns null into the text null, which sqlEscapeString then quotes, so a null
     * field is written or matched as 'null' rather than SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
