/*
 * Represents a GHARGA code with a KET description and offers several readers over the database.
 * getData refills the called object from the FHARGA row that has a given code. getDataList returns
 * typed objects. getDataList1 and getDataList2 return maps keyed "Code" and "Desc", read from
 * FHARGA and FGHARGA respectively. Each reader opens its own cursor and closes it on its normal
 * path.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EHARGA extends EntityBase {

    private String GHARGA, KET;

    public Obj_EHARGA() {
        GHARGA = "";
        KET = "";
    }

    public Obj_EHARGA(String GHARGA, String KET) {
        this.GHARGA = GHARGA;
        this.KET = KET;
    }

    public String getGHarga() {
        return GHARGA;
    }

    public void setGHarga(String GHARGA) {
        this.GHARGA = GHARGA;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    /**
     * Only the first matching row is copied into this object. When none matches, the earlier field
     * values stay and the same instance is still returned, so a miss can only be told from a hit
     * by inspecting the fields.
     */
    public Obj_EHARGA getData(String GHargaCode) {
        Cursor crsr = null;
        crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FHARGA WHERE GHARGA = '"+ String.valueOf(GHargaCode).replace("'", "''") +"'", null);
        if (crsr.getCount() > 0) {
            crsr.moveToFirst();
            GHARGA = crsr.getString(crsr.getColumnIndex("GHARGA"));
            KET = crsr.getString(crsr.getColumnIndex("KET"));
        }
        crsr.close();
        return this;
    }

    /**
     * Builds one new object per cursor row, reading the GHARGA and KET columns of each.
     */
    public ArrayList<Obj_EHARGA> getDataList() {
        ArrayList<Obj_EHARGA> List = new ArrayList<Obj_EHARGA>();
        Obj_EHARGA obj = null;
        Cursor crsr = null;
        crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGRUPOUT", null);
        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                obj = new Obj_EHARGA();
                obj.GHARGA = crsr.getString(crsr.getColumnIndex("GHARGA"));
                obj.KET = crsr.getString(crsr.getColumnIndex("KET"));
                List.add(obj);
            }
        }
        crsr.close();
        return List;
    }

    /**
     * Returns the FHARGA rows as maps keyed "Code" (GHARGA) and "Desc" (KET). Any exception is
     * rethrown as a RuntimeException.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> List = new ArrayList<HashMap<String, String>>();
        try {
            Cursor crsr = null;
            crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * from FHARGA", null);
            // moveToFirst followed by do/while visits each row exactly once, the same as a
            // while(moveToNext) loop. The count check is what keeps the do block from reading an
            // empty cursor.
            if (crsr.getCount() > 0) {
                crsr.moveToFirst();
                do {
                    HashMap<String, String> obj1 = new HashMap<String, String>();
                    obj1.put("Code", crsr.getString(crsr.getColumnIndex("GHARGA")));
                    obj1.put("Desc", crsr.getString(crsr.getColumnIndex("KET")));
                    List.add(obj1);

                } while (crsr.moveToNext());
            }
            crsr.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return List;
    }

    /**
     * Builds the same "Code"/"Desc" map shape as getDataList1 but reads it from FGHARGA, so both
     * lists expose identical keys.
     */
    public ArrayList<HashMap<String, String>> getDataList2() {
        ArrayList<HashMap<String, String>> List = new ArrayList<HashMap<String, String>>();
        try {
            Cursor crsr = null;
            crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * from FGHARGA", null);
            if (crsr.getCount() > 0) {
                crsr.moveToFirst();
                do {
                    HashMap<String, String> obj1 = new HashMap<String, String>();
                    obj1.put("Code", crsr.getString(crsr.getColumnIndex("GHARGA")));
                    obj1.put("Desc", crsr.getString(crsr.getColumnIndex("KET")));
                    List.add(obj1);

                } while (crsr.moveToNext());
            }
            crsr.close();
        } catch (Exception e) {
        }

        return List;
    }
}
