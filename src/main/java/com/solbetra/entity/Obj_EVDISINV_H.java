/*
 * Reads header rows of FVDISINV_H, each a KODE with a KET text. KODE is also the key by which
 * Obj_EVDISINV_D filters FVDISINV_D rows.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EVDISINV_H extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_EVDISINV_H()
    {
        this.KODE = "";
        this.KET = "" ;
    }

    public Obj_EVDISINV_H(String Kode, String Ket) {
        this.KODE = Kode ;
        this.KET = Ket ;
    }

    public String getKode() { return KODE; }
    public void setKode(String kode){this.KODE = kode; }

    public String getKet() { return KET;  }
    public void setKet(String ket) { this.KET= ket; }

    /**
     * Fills this instance from the first row with that KODE and returns this. With no match the
     * fields keep their prior values, which are empty strings on a new instance.
     */
    public Obj_EVDISINV_H getData(String kode) {

         Obj_EPARAM ClsParam = new Obj_EPARAM();
         String strsql = "SELECT * FROM FVDISINV_H WHERE KODE = ?";

         Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{kode});

        if (tCursor.getCount()>0) {
            tCursor.moveToFirst();
            KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
            KET = tCursor.getString(tCursor.getColumnIndex("KET"));
        }
        tCursor.close();

        return this;
    }
    
    /**
     * Returns every header row as a new instance, or an empty list when the table is empty.
     */
    public ArrayList<Obj_EVDISINV_H> getDataList() {
         ArrayList<Obj_EVDISINV_H> DataList = new ArrayList<>();
         Obj_EVDISINV_H Obj;
        Obj_EPARAM ClsParam = new Obj_EPARAM();
         String strSQL = "Select * from FVDISINV_H";

       Cursor tCursor = ClsParam.runSQLtoCursor(strSQL, null);
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EVDISINV_H();
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                Obj.KET = tCursor.getString(tCursor.getColumnIndex("KET"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }
}
