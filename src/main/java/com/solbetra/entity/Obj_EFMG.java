/*
 * Looks up one FMG row by the pair KODE and MG and copies its three columns into this object.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

public class Obj_EFMG extends EntityBase {

    private String KODE = "";
    private String MG = "";
    private String KET = "";

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String kODE) {
        this.KODE = kODE;
    }
    public String getMG() {
        return MG;
    }

    public void setMG(String mG) {
        this.MG = mG;
    }
    public String getKET() {
        return KET;
    }

    public void setKET(String kET) {
        this.KET = kET;
    }

    /**
     * Both keys are escaped with sqlEscapeString, and the first matching row is used. With no
     * match, the fields keep their prior values before this is returned.
     */
    public Obj_EFMG getData(String KODE,String MG){
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("SELECT * FROM FMG WHERE KODE ="+DatabaseUtils.sqlEscapeString(KODE)+" AND MG = "+DatabaseUtils.sqlEscapeString(MG),null);
        if (rs.getCount() > 0)
        {

            rs.moveToFirst();
            this.KODE = rs.getString(rs.getColumnIndex("KODE"));
            this.MG =  rs.getString(rs.getColumnIndex("MG"));
            this.KET =  rs.getString(rs.getColumnIndex("KET"));
        }

        rs.close();
        return this;
    }
}
