/*
 * Reads the FMENU table, whose rows pair a KODE with a KET. getDataList returns all rows, getMenu
 * returns the KET stored for one KODE, and exist reports whether a KODE is present.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EMENU extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_EMENU() {
        KODE = "";
        KET = "";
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

    public ArrayList<Obj_EMENU> getDataList() {
        ArrayList<Obj_EMENU> returnList = new ArrayList<Obj_EMENU>();
        String strSQL = "Select * from FMENU ";

        Obj_EMENU data;

        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_EMENU();
                data.setKode(c.getString(c.getColumnIndex("KODE")));
                data.setKet(c.getString(c.getColumnIndex("KET")));
                returnList.add(data);
            }
        }
        c.close();
        return returnList;
    }

    /**
     * Returns "" when no row has that KODE, and the first match's KET when several do.
     */
    public String getMenu(String kodenya) {
        String strSQL = "Select * from FMENU WHERE KODE = ?";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{kodenya});
        String eMenu = "";
        if (c.getCount() > 0) {
            c.moveToFirst();
            eMenu = c.getString(c.getColumnIndex("KET"));
        }
        c.close();
        return eMenu;
    }

    public boolean exist(String nMenu) {
        // Unlike the other queries, this calls runSQLtoCursor on the object itself rather than on
        // a new Obj_EPARAM; the method is not declared here, so it is inherited.
        Cursor mCursor = runSQLtoCursor("Select * from FMENU WHERE KODE = ?", new String[]{nMenu});
        boolean _return = mCursor.getCount() > 0;
        mCursor.close();
        return _return;
    }
}
