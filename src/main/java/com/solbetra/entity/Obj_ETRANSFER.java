/*
 * Maps rows of the FTRANSFER table to objects holding TGLTRANSFER, KODE, NAMAFILE and STATUS. Two
 * single-row lookups, one keyed by TGLTRANSFER and one by NAMAFILE, fill the calling instance from
 * the first matching row and return it. getDataList instead builds a new object for every row of
 * the table. Every query runs through a new Obj_EPARAM, with text arguments passed through esc
 * before being quoted.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETRANSFER extends EntityBase {

    /**
     * Fields default to "" so that a lookup that finds nothing still leaves non-null strings.
     */
    private String TGLTRANSFER = "";
    private String KODE = "";
    private String NAMAFILE = "";
    private String STATUS = "";

    public Obj_ETRANSFER() {
    }

    public Obj_ETRANSFER (String tgltransfer, String kode, String namafile, String status) {

        this.TGLTRANSFER = tgltransfer;
        this.KODE = kode;
        this.NAMAFILE = namafile;
        this.STATUS = status;
    }

    public String getTglTransfer() {
        return TGLTRANSFER;
    }

    public void setTglTransfer(String tgltransfer) {
        this.TGLTRANSFER = tgltransfer;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String kode) {
        this.KODE = kode;
    }

    public String getNamaFile() {
        return NAMAFILE;
    }

    public void setNamaFile(String namafile) {
        this.NAMAFILE = namafile;
    }

    public String getStatus() {
        return STATUS;
    }

    public void setStatus(String status) {
        this.STATUS = status;
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String esc(String value) {
        // A null argument becomes the text "null", so a lookup on null searches for that word.
        return String.valueOf(value).replace("'", "''");
    }

/****************************************** FUNGSI GET DATA ****************************************/

    public Obj_ETRANSFER getData(String tgltransfer) {
        // Fills this instance from the first matching row only. When nothing matches, the fields
        // keep their earlier values.
        String Query = "SELECT * FROM FTRANSFER WHERE TGLTRANSFER = '" + esc(tgltransfer) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.TGLTRANSFER = c. getString (c.getColumnIndex("TGLTRANSFER"));
            this.KODE = c. getString (c.getColumnIndex("KODE"));
            this.NAMAFILE = c. getString (c.getColumnIndex("NAMAFILE"));
            this.STATUS = c.getString(c.getColumnIndex("STATUS"));


        }
        c.close();
        return this;
    }

    public Obj_ETRANSFER getData1(String namafile) {
        // Works like getData but matches on NAMAFILE. Calling both on one instance overwrites the
        // first result.
        String Query = "SELECT * FROM FTRANSFER WHERE NAMAFILE = '" + esc(namafile) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.TGLTRANSFER = c. getString (c.getColumnIndex("TGLTRANSFER"));
            this.KODE = c. getString (c.getColumnIndex("KODE"));
            this.NAMAFILE = c. getString (c.getColumnIndex("NAMAFILE"));
            this.STATUS = c.getString(c.getColumnIndex("STATUS"));


        }
        c.close();
        return this;
    }

    public ArrayList <Obj_ETRANSFER> getDataList() {
        String Query = "Select * from FTRANSFER";
        ArrayList <Obj_ETRANSFER> datas = new ArrayList<>();
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query, null);
        Obj_ETRANSFER data;
        if (c.getCount() > 0) {
            // Each row gets its own new object, so list entries do not share state with this
            // instance.
            while (c.moveToNext()) {
                data = new Obj_ETRANSFER();
                data.TGLTRANSFER = c. getString (c.getColumnIndex("TGLTRANSFER"));
                data.KODE = c. getString (c.getColumnIndex("KODE"));
                data.NAMAFILE = c. getString (c.getColumnIndex("NAMAFILE"));
                data.STATUS = c. getString(c.getColumnIndex ("STATUS"));
                datas.add (data);
            }
        }
        c.close();
        return datas;
    }


}
