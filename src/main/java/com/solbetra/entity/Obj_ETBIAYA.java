/*
 * Reads cost codes from TBIAYA with their KET text and, in most lists, a NILAI amount from FBIAYA
 * matched on KODE. Every query goes through a new Obj_EPARAM, and each method closes its Cursor
 * before returning. Search text is escaped by sqlText. getData fills this instance in place, while
 * the list methods build new instances and differ only in join type and filter.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ETBIAYA extends EntityBase {

    private String KODE = "", KET = "";
    /**
     * Stays 0 unless a joined query sets it; getData and getDataList never read it.
     */
    private long NILAI = 0;



    public Obj_ETBIAYA() {
    }

    /**
     * Builds an entry in memory only; NILAI stays 0 and nothing is written to the database.
     */
    public Obj_ETBIAYA(String KODE, String KET) {
        this.KODE=KODE;
        this.KET=KET;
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

    public long getNilai() {
        return NILAI;
    }

    public void setNilai(long NILAI) {
        this.NILAI = NILAI;
    }

    /**
     * Copies KODE and KET of the first matching row into this object and returns this. With no
     * match, the fields are unchanged.
     */
    public Obj_ETBIAYA getData(String KODE) {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "SELECT * FROM TBIAYA WHERE KODE = "+sqlText(KODE);
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Reads TBIAYA alone, so every returned entry has NILAI 0.
     */
    public ArrayList<Obj_ETBIAYA> getDataList() {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "Select * from TBIAYA";
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETBIAYA> dataList = new ArrayList<Obj_ETBIAYA>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETBIAYA p = new Obj_ETBIAYA();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<Obj_ETBIAYA> getDataList1() {
        Obj_EPARAM param = new Obj_EPARAM();
        // The LEFT JOIN keeps every TBIAYA code. A code with no FBIAYA row gets NILAI NULL, which
        // getLong reads as 0. A code with two FBIAYA rows appears twice.
        String Sql = "Select T.KODE,T.KET,B.NILAI " +
                "From TBIAYA as T " +
                "Left Join FBIAYA as B " +
                "on B.KODE = T.KODE";
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETBIAYA> dataList = new ArrayList<Obj_ETBIAYA>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETBIAYA p = new Obj_ETBIAYA();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                p.NILAI = cursor.getLong(cursor.getColumnIndex("NILAI"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<Obj_ETBIAYA> getDataListInner() {
        Obj_EPARAM param = new Obj_EPARAM();
        // The INNER JOIN returns only codes that have at least one FBIAYA row.
        String Sql = "Select T.KODE,T.KET,B.NILAI " +
                "From TBIAYA as T " +
                "Inner Join FBIAYA as B " +
                "on B.KODE = T.KODE";
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETBIAYA> dataList1 = new ArrayList<Obj_ETBIAYA>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETBIAYA p = new Obj_ETBIAYA();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                p.NILAI = cursor.getLong(cursor.getColumnIndex("NILAI"));
                dataList1.add(p);
            }
        }
        cursor.close();
        return dataList1;
    }

    public ArrayList<Obj_ETBIAYA> getDataListByKode(String kode) {
        Obj_EPARAM param = new Obj_EPARAM();
        // The % signs are added before escaping, so KODE matches when it contains the text
        // anywhere: kode 01 matches A01 and 010. A % or _ inside kode also acts as a wildcard. A
        // null kode searches for the text null.
        String Sql = "Select T.KODE,T.KET,B.NILAI " +
                "From TBIAYA as T " +
                "Left Join FBIAYA as B " +
                "on B.KODE = T.KODE WHERE T.KODE LIKE "+sqlText("%"+kode+"%");
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETBIAYA> dataList = new ArrayList<Obj_ETBIAYA>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETBIAYA p = new Obj_ETBIAYA();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                p.NILAI = cursor.getLong(cursor.getColumnIndex("NILAI"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Quotes the value and doubles any single quote inside it. A null value becomes the quoted
     * text 'null'.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<Obj_ETBIAYA> getDataListByKet(String Keterangan) {
        Obj_EPARAM param = new Obj_EPARAM();
        // The same text is tested against both KET and KODE, so a row is returned when either one
        // contains it.
        String Sql = "Select T.KODE,T.KET,B.NILAI " +
                "From TBIAYA as T " +
                "Left Join FBIAYA as B " +
                "on B.KODE = T.KODE WHERE T.KET LIKE "+sqlText("%"+Keterangan+"%")+" OR T.KODE LIKE "+sqlText("%"+Keterangan+"%");
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETBIAYA> dataList = new ArrayList<Obj_ETBIAYA>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETBIAYA p = new Obj_ETBIAYA();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                p.NILAI = cursor.getLong(cursor.getColumnIndex("NILAI"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }
}
