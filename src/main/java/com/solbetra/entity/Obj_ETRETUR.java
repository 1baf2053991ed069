/*
 * Reads FTRETUR rows, either looking one up by KODE into the current instance or listing all of
 * them as new instances; each call opens and closes its own cursor through Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETRETUR extends EntityBase {

    private String        KODE = "";
    private String        KET  = "";
    private String        FLAG = "";

    //region Getter Setter
    public String getFLAG(){
        return FLAG;
    }
    public void setFLAG(String FLAG){ this.FLAG = FLAG;}

    public String getKode(){
        return KODE;
    }
    public void setKode(String KODE){
        this.KODE = KODE;
    }

    public String getKet(){
        return KET;
    }
    public void setKet(String KET){
        this.KET = KET;
    }
    // endregion

    //region Methods
    public Obj_ETRETUR getData(String KODE) {

        String Syntax;
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // The parameter KODE shadows the field, so the field is written through this; with no
        // match the fields keep their old values.
        Syntax = "SELECT * FROM FTRETUR WHERE KODE = ?";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, new String[]{ String.valueOf(KODE) });

        if (c.getCount() > 0) {

            c.moveToFirst();

            this.KODE = c.getString(c.getColumnIndex("KODE"));
            this.KET  = c.getString(c.getColumnIndex("KET"));
            this.FLAG  = c.getString(c.getColumnIndex("FLAG"));



        }

        c.close();
        return this;
    }

    public ArrayList<Obj_ETRETUR> getDataList() {

        String Syntax;
        ArrayList<Obj_ETRETUR> arrViews = new ArrayList<Obj_ETRETUR>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        Syntax = "Select * from FTRETUR";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            // An empty table yields an empty list; NULL columns arrive as null despite the
            // empty-string defaults.
            while (c.moveToNext()) {

                Obj_ETRETUR objView = new Obj_ETRETUR();

                objView.KODE = c.getString(c.getColumnIndex("KODE"));
                objView.KET  = c.getString(c.getColumnIndex("KET"));
                objView.FLAG  = c.getString(c.getColumnIndex("FLAG"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    //endregion
}
