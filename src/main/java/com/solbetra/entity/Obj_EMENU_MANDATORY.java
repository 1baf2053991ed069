/*
 * Tracks per-customer entries in FMENU_MANDATORY: a row is pending while its FLAG is not 'Y', and
 * pending rows are read in ascending NOURUT. getData loads the first pending row into this object,
 * getDataList returns all pending rows, and updateFlag marks one KODE done by setting FLAG to 'Y'.
 * Calling updateFlag and then getData again therefore moves to the next entry. With pending NOURUT
 * 1, 2 and 3, flagging the KODE of 1 makes getData return the row with NOURUT 2.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EMENU_MANDATORY extends EntityBase {

    private String CUSTNO;
    private String KODE;
    private String KET;
    private String FLAG;
    private int NOURUT;

    public Obj_EMENU_MANDATORY() {
        CUSTNO = "";
        KODE = "";
        KET = "";
        FLAG = "";
        // NOURUT defaults to 1 while the strings default to "", and getData leaves these in place
        // when no pending row exists.
        NOURUT = 1;
    }

    public int getNOURUT() {
        return NOURUT;
    }

    public void setNOURUT(int NOURUT) {
        this.NOURUT = NOURUT;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public Obj_EMENU_MANDATORY getData(String custno) {
        // Rows whose FLAG is NULL are left out too, because NULL <> 'Y' is not true in SQL; only
        // rows with a non-null FLAG other than 'Y' count as pending.
        String strSQL = "Select * from FMENU_MANDATORY  WHERE CUSTNO = ? AND FLAG <> 'Y' ORDER BY NOURUT ASC";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{custno});
        // Once every row for the customer is flagged, nothing is copied and this object keeps its
        // earlier values.
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setKode(c.getString(c.getColumnIndex("KODE")));
            this.setKet(c.getString(c.getColumnIndex("KET")));
            this.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
            this.setFLAG(c.getString(c.getColumnIndex("FLAG")));
            this.setNOURUT(c.getInt(c.getColumnIndex("NOURUT")));
        }
        c.close();
        return this;
    }

    /**
     * Uses the same filter and order as getData, so the first element of this list is the row
     * getData would load.
     */
    public ArrayList<Obj_EMENU_MANDATORY> getDataList(String custno) {
        ArrayList<Obj_EMENU_MANDATORY> returnList = new ArrayList<Obj_EMENU_MANDATORY>();
        String strSQL = "Select * from FMENU_MANDATORY  WHERE CUSTNO = ? AND FLAG <> 'Y' ORDER BY NOURUT ASC";

        Obj_EMENU_MANDATORY data;

        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{custno});

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_EMENU_MANDATORY();
                data.setKode(c.getString(c.getColumnIndex("KODE")));
                data.setKet(c.getString(c.getColumnIndex("KET")));
                data.setCUSTNO(c.getString(c.getColumnIndex("CUSTNO")));
                data.setFLAG(c.getString(c.getColumnIndex("FLAG")));
                data.setNOURUT(c.getInt(c.getColumnIndex("NOURUT")));
                returnList.add(data);
            }
        }
        c.close();
        return returnList;
    }

    /**
     * Sets FLAG to 'Y' on every row matching both CUSTNO and KODE; errors are logged and
     * swallowed, so a failed update leaves the row pending without telling the caller.
     */
    public void updateFlag(String CUSTNO,String KODE)
    {
        try{
            String strSQL = "UPDATE FMENU_MANDATORY SET FLAG = 'Y' WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(CUSTNO)+" AND KODE = "+DatabaseUtils.sqlEscapeString(KODE);
            Obj_EPARAM objConn = new Obj_EPARAM();
            objConn.runSQL(strSQL);
        }catch (Exception e){
            Log.i("ClsOrder_D1-updateDisc", e.getMessage());
        }
    }


}
