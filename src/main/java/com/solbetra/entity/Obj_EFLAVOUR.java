/*
 * Reads flavour codes and their descriptions from FFLAVOUR, either as lists or as a single lookup.
 * Each list method builds new objects row by row from a cursor, while getData fills this object
 * and returns it. Every query goes through a new Obj_EPARAM, and the cursor is closed before the
 * method returns.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EFLAVOUR extends EntityBase {

    /**
     * Flavour code, matched against FMASTER.MG2 in the joined queries.
     */
    private String KODE = "";
    private String KETERANGAN = "";

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String kODE) {
        this.KODE = kODE;
    }
    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public void setKETERANGAN(String kETERANGAN) {
        this.KETERANGAN = kETERANGAN;
    }

    /**
     * Lists only flavours used by at least one FMASTER product whose PCODE also appears in
     * FPCKOMPT. GROUP BY KODE collapses repeats, so three such products sharing one flavour yield
     * a single entry.
     */
    public ArrayList<Obj_EFLAVOUR> getDataList(){

        ArrayList<Obj_EFLAVOUR> out = new ArrayList<Obj_EFLAVOUR>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("SELECT FFLAVOUR.KODE, FFLAVOUR.KETERANGAN FROM FMASTER INNER JOIN FPCKOMPT ON FPCKOMPT.KODE = FMASTER.PCODE INNER JOIN FFLAVOUR ON FMASTER.MG2 = FFLAVOUR.KODE GROUP BY FFLAVOUR.KODE",null);
        if (rs.getCount() > 0 ){

            while (rs.moveToNext()){
                Obj_EFLAVOUR row = new Obj_EFLAVOUR();
                row.KODE = rs.getString(rs.getColumnIndex("KODE"));
                row.KETERANGAN =  rs.getString(rs.getColumnIndex("KETERANGAN"));
                out.add(row);
            }
        }
        rs.close();
        return out;
    }

    /**
     * Returns every FFLAVOUR row, whether used or not; an empty table gives an empty list.
     */
    public ArrayList<Obj_EFLAVOUR> getDataAll(){

        ArrayList<Obj_EFLAVOUR> out = new ArrayList<Obj_EFLAVOUR>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("Select * from FFLAVOUR",null);
        if (rs.getCount() > 0 ){

            while (rs.moveToNext()){
                Obj_EFLAVOUR row = new Obj_EFLAVOUR();
                row.KODE = rs.getString(rs.getColumnIndex("KODE"));
                row.KETERANGAN =  rs.getString(rs.getColumnIndex("KETERANGAN"));
                out.add(row);
            }
        }
        rs.close();
        return out;
    }

    /**
     * Restricts the result to FMASTER rows with the given PRLIN and BRAND whose brand also exists
     * in FBRAND, giving one entry per distinct MG2. None of the list queries orders its rows, so
     * list order is whatever the database returns.
     */
    public ArrayList<Obj_EFLAVOUR> getDataListByBrand(String PRLIN, String BRAND){

        ArrayList<Obj_EFLAVOUR> out = new ArrayList<Obj_EFLAVOUR>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("SELECT FFLAVOUR.KODE, FFLAVOUR.KETERANGAN FROM FMASTER INNER JOIN FBRAND ON FBRAND.BRAND = FMASTER.BRAND INNER JOIN FFLAVOUR ON FFLAVOUR.KODE = FMASTER.MG2 WHERE FMASTER.PRLIN = "+DatabaseUtils.sqlEscapeString(PRLIN)+" AND FMASTER.BRAND = "+DatabaseUtils.sqlEscapeString(BRAND)+" GROUP BY FMASTER.MG2",null);
        if (rs.getCount() > 0 ){

            while (rs.moveToNext()){
                Obj_EFLAVOUR row = new Obj_EFLAVOUR();
                row.KODE = rs.getString(rs.getColumnIndex("KODE"));
                row.KETERANGAN =  rs.getString(rs.getColumnIndex("KETERANGAN"));
                out.add(row);
            }
        }
        rs.close();
        return out;
    }


    /**
     * Fills this object from the FFLAVOUR row with the given code and returns it. With no match,
     * the fields keep their previous values.
     */
    public Obj_EFLAVOUR getData(String KODE){
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("SELECT * FROM FFLAVOUR WHERE KODE = "+DatabaseUtils.sqlEscapeString(KODE),null);
        if (rs.getCount() > 0)
        {

            rs.moveToFirst();
            this.KODE = rs.getString(rs.getColumnIndex("KODE"));
            this.KETERANGAN =  rs.getString(rs.getColumnIndex("KETERANGAN"));
        }

        rs.close();
        return this;
    }
}
