/*
 * Maps rows of the FMASTER_POPULASI table to Obj_EMASTER_POPULASI objects and writes changes back.
 * Each read builds an Obj_EPARAM, runs a query through runSQLtoCursor with ? bind arguments,
 * copies each row's columns through the setters, and closes the cursor before returning. The list
 * readers return new objects. getDataTop and both getData overloads instead fill and return the
 * instance they are called on. updatePop takes the new values as arguments but finds its target
 * row through three fields of GblVariabel, so those must be set before it runs.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EMASTER_POPULASI extends EntityBase {

    private String CUSTNO;
    private String PCODE;
    private String TRUCKTYPE;
    private String VIN;
    private String MATERIAL_SN;
    private String NO_LAMBUNG;
    /**
     * QTY is a boxed Integer; the constructor sets 0 and the loaders set it from getInt, so only
     * setQTY(null) can make getQTY return null.
     */
    private Integer QTY;
    private String PLANT;
    private String INACTIVE;

    /**
     * Each String field starts as "" and QTY as 0, so getters on a fresh object return empty
     * values rather than null; the single-row loaders keep these defaults when no row matches.
     */
    public Obj_EMASTER_POPULASI() {
        CUSTNO = "";
        PCODE = "";
        TRUCKTYPE = "";
        VIN = "";
        MATERIAL_SN = "";
        NO_LAMBUNG = "";
        INACTIVE = "";
        PLANT = "";
        QTY = 0;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getTRUCKTYPE() {
        return TRUCKTYPE;
    }

    public void setTRUCKTYPE(String TRUCKTYPE) {
        this.TRUCKTYPE = TRUCKTYPE;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getMATERIAL_SN() {
        return MATERIAL_SN;
    }

    public void setMATERIAL_SN(String MATERIAL_SN) {
        this.MATERIAL_SN = MATERIAL_SN;
    }

    public String getNO_LAMBUNG() {
        return NO_LAMBUNG;
    }

    public void setNO_LAMBUNG(String NO_LAMBUNG) {
        this.NO_LAMBUNG = NO_LAMBUNG;
    }

    public Integer getQTY() {
        return QTY;
    }

    public void setQTY(Integer QTY) {
        this.QTY = QTY;
    }


    public String getINACTIVE() {
        return INACTIVE;
    }

    public void setINACTIVE(String INACTIVE) {
        this.INACTIVE = INACTIVE;
    }

    public String getPLANT() {
        return PLANT;
    }

    public void setPLANT(String PLANT) {
        this.PLANT = PLANT;
    }

    /**
     * Returns every row of FMASTER_POPULASI as a new object, in the order the query yields them;
     * an empty table gives an empty list, never null.
     */
    public ArrayList<Obj_EMASTER_POPULASI> getDataList() {
        ArrayList<Obj_EMASTER_POPULASI> returnList = new ArrayList<Obj_EMASTER_POPULASI>();
        String strSQL = "Select * from FMASTER_POPULASI";
        Obj_EMASTER_POPULASI data;

        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, null);

        // A cursor starts before its first row, so the moveToNext loop visits each row once,
        // starting with the first; the getCount check only skips the loop for an empty result.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_EMASTER_POPULASI();
                data.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
                data.setPCODE(c.getString(c.getColumnIndex("PCODE")));
                data.setTRUCKTYPE(c.getString(c.getColumnIndex("TRUCKTYPE")));
                data.setVIN(c.getString(c.getColumnIndex("VIN")));
                data.setMATERIAL_SN(c.getString(c.getColumnIndex("MATERIAL_SN")));
                data.setNO_LAMBUNG(c.getString(c.getColumnIndex("NO_LAMBUNG")));
                data.setPLANT(c.getString(c.getColumnIndex("PLANT")));
                data.setINACTIVE(c.getString(c.getColumnIndex("INACTIVE")));
                data.setQTY(c.getInt(c.getColumnIndex("QTY")));
                returnList.add(data);
            }
        }
        c.close();
        return returnList;
    }

    /**
     * Same mapping as getDataList(), limited to rows whose CUSTNO equals mCustNo; the value is
     * bound to the ? rather than pasted into the SQL, so quotes in it need no escaping.
     */
    public ArrayList<Obj_EMASTER_POPULASI> getDataList(String mCustNo) {
        ArrayList<Obj_EMASTER_POPULASI> returnList = new ArrayList<Obj_EMASTER_POPULASI>();
        String strSQL = "Select * from FMASTER_POPULASI WHERE CUSTNO = ?";
        Obj_EMASTER_POPULASI data;

        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mCustNo});

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_EMASTER_POPULASI();
                data.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
                data.setPCODE(c.getString(c.getColumnIndex("PCODE")));
                data.setTRUCKTYPE(c.getString(c.getColumnIndex("TRUCKTYPE")));
                data.setVIN(c.getString(c.getColumnIndex("VIN")));
                data.setMATERIAL_SN(c.getString(c.getColumnIndex("MATERIAL_SN")));
                data.setNO_LAMBUNG(c.getString(c.getColumnIndex("NO_LAMBUNG")));
                data.setQTY(c.getInt(c.getColumnIndex("QTY")));
                data.setPLANT(c.getString(c.getColumnIndex("PLANT")));
                data.setINACTIVE(c.getString(c.getColumnIndex("INACTIVE")));
                returnList.add(data);
            }
        }
        c.close();
        return returnList;
    }

    /**
     * Loads the first row the query returns into this object and returns this; with no ORDER BY,
     * which row comes first is left to the database. On an empty table the fields keep whatever
     * they held before.
     */
    public Obj_EMASTER_POPULASI getDataTop() {
        String strSQL = "Select * from FMASTER_POPULASI";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
            this.setPCODE(c.getString(c.getColumnIndex("PCODE")));
            this.setTRUCKTYPE(c.getString(c.getColumnIndex("TRUCKTYPE")));
            this.setVIN(c.getString(c.getColumnIndex("VIN")));
            this.setMATERIAL_SN(c.getString(c.getColumnIndex("MATERIAL_SN")));
            this.setNO_LAMBUNG(c.getString(c.getColumnIndex("NO_LAMBUNG")));
            this.setQTY(c.getInt(c.getColumnIndex("QTY")));
            this.setPLANT(c.getString(c.getColumnIndex("PLANT")));
            this.setINACTIVE(c.getString(c.getColumnIndex("INACTIVE")));
        }
        c.close();
        return this;
    }

    /**
     * Fills this object from the first row with the given CUSTNO and returns this. Nothing is
     * reset first, so an instance reused across calls still shows the previous values when no row
     * matches.
     */
    public Obj_EMASTER_POPULASI getData(String mCustNo) {
        String strSQL = "Select * from FMASTER_POPULASI WHERE CUSTNO = ?";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mCustNo});
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
            this.setPCODE(c.getString(c.getColumnIndex("PCODE")));
            this.setTRUCKTYPE(c.getString(c.getColumnIndex("TRUCKTYPE")));
            this.setVIN(c.getString(c.getColumnIndex("VIN")));
            this.setMATERIAL_SN(c.getString(c.getColumnIndex("MATERIAL_SN")));
            this.setNO_LAMBUNG(c.getString(c.getColumnIndex("NO_LAMBUNG")));
            this.setQTY(c.getInt(c.getColumnIndex("QTY")));
            this.setPLANT(c.getString(c.getColumnIndex("PLANT")));
            this.setINACTIVE(c.getString(c.getColumnIndex("INACTIVE")));
        }
        c.close();
        return this;
    }

    /**
     * Like getData(mCustNo), but the row must match CUSTNO, MATERIAL_SN and TRUCKTYPE together;
     * bind values follow the order of the ? marks, so swapping two arguments searches the wrong
     * columns.
     */
    public Obj_EMASTER_POPULASI getData(String mCustNo, String mMATERIALSN, String mTRUCKTYPE) {
        String strSQL = "Select * from FMASTER_POPULASI WHERE CUSTNO = ? AND MATERIAL_SN = ? AND TRUCKTYPE = ?";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mCustNo, mMATERIALSN, mTRUCKTYPE});
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
            this.setPCODE(c.getString(c.getColumnIndex("PCODE")));
            this.setTRUCKTYPE(c.getString(c.getColumnIndex("TRUCKTYPE")));
            this.setVIN(c.getString(c.getColumnIndex("VIN")));
            this.setMATERIAL_SN(c.getString(c.getColumnIndex("MATERIAL_SN")));
            this.setNO_LAMBUNG(c.getString(c.getColumnIndex("NO_LAMBUNG")));
            this.setQTY(c.getInt(c.getColumnIndex("QTY")));
            this.setPLANT(c.getString(c.getColumnIndex("PLANT")));
            this.setINACTIVE(c.getString(c.getColumnIndex("INACTIVE")));
        }
        c.close();
        return this;
    }

    /**
     * Returns each row as a map with keys "Code" and "Desc", read from columns KODE and KET. Any
     * exception is caught and ignored, so the caller gets whatever rows were added before the
     * failure, possibly none.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> returnList = new ArrayList<HashMap<String, String>>();
        Cursor c = null;
        HashMap<String, String> data;
        try {
            String strSQL = "SELECT * from FMASTER_POPULASI";
            Obj_EPARAM objConn = new Obj_EPARAM();
            c = objConn.runSQLtoCursor(strSQL, null);
            if (c.getCount() > 0) {
                // moveToFirst followed by do-while reads the first row before advancing, so the
                // getCount guard is what keeps the body from running on an empty result.
                c.moveToFirst();
                do {
                    data = new HashMap<String, String>();
                    data.put("Code", c.getString(c.getColumnIndex("KODE")));
                    data.put("Desc", c.getString(c.getColumnIndex("KET")));
                    returnList.add(data);


                } while (c.moveToNext());
            }
        } catch (Exception ex) {

        } finally {
            // c stays null if the query itself throws, and the null check keeps finally from
            // throwing in that case.
            if (c != null) {
                c.close();
            }
        }
        return returnList;
    }

    /**
     * Sets VIN, NO_LAMBUNG, INACTIVE and PLANT on the row picked by GblVariabel.strCustNo,
     * strMaterialSN and strTypeTruck, the same three keys getData(String, String, String) reads
     * by. Errors are logged and swallowed, so the method returns normally either way.
     */
    public void updatePop(String Vin, String lambung, String status, String plant) {
        try {

            // sqlEscapeString wraps each value in single quotes and doubles any quote inside, so
            // O'Neil becomes 'O''Neil' in the statement.
            String strSQL = "Update FMASTER_POPULASI set VIN =" + DatabaseUtils.sqlEscapeString(Vin) + ", NO_LAMBUNG =" + DatabaseUtils.sqlEscapeString(lambung) + ", INACTIVE =" + DatabaseUtils.sqlEscapeString(status) + ", PLANT=" + DatabaseUtils.sqlEscapeString(plant) + " where CUSTNO =" + DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo) + " AND MATERIAL_SN = " + DatabaseUtils.sqlEscapeString(GblVariabel.strMaterialSN) + " AND TRUCKTYPE = " + DatabaseUtils.sqlEscapeString(GblVariabel.strTypeTruck);

            Obj_EPARAM objConn = new Obj_EPARAM();
            objConn.runSQL(strSQL);
        } catch (Exception ex) {
            Log.i("ClsProjectDL-Update", ex.getMessage());
        }
    }
}
