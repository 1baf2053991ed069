package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Each instance holds one row of FCUSTMST, and each field is read from the column of the same
 * name. Renaming a field or column means changing both list methods, since they map every column
 * by hand.
 */
public class Obj_ECUSTMST extends EntityBase {
    private String CUSTNO;
    private String DATA01;
    private String CUSTNAME;
    private String CUSTADD1;
    private String CUSTADD2;
    private String CCITY;
    private String CCONTACT;
    private String CPHONE1;
    private String CFAXNO;
    private String CTERM;
    private long CLIMIT;
    private String FLAGLIMIT;
    private String GDISC;
    private String TYPEOUT;
    private String GRUPOUT;
    private String GHARGA;
    private String FLAGVISIT;
    private String VDISC;
    private String DAYCODE;
    private String FLAYPAY;
    private String FLAGCUST;
    private String FLGAOUT;
    private double RPP;
    private String INFO1;
    private String INFO2;
    private long LS;
    private String POLAWK1;
    private String POLAWK2;
    private String POLAWK3;
    private String POLAWK4;
    private String LASTDATETRS;
    private String LOKASI;
    private String DISTRIK;
    private String BEAT;
    private String SUBBEAT;
    private String KLASIFIKASI;
    private String KODEINDUSTRI;
    private String KODEPASAR;
    private String LA;
    private String LG;
    private String BILLTO;
    private long GRADE_ID;
    private String FOTO_T;
    private String FOTO_P;
    private String FOTO_SM;
    private String FOTO_GO;
    private String FLAG_TRX;
    private String FLAG_BEWEEKLY;
    private String FLAG_GET_PRICE_OLD;
    private int LSALES;
    private int LORDER;
    private String CHANNEL_CODE;

    /**
     * Returns the customer master rows whose CUSTNO contains the keyword, or all rows when it is empty.
     */
    public ArrayList<Obj_ECUSTMST> getDataList(String keyword) {
        ArrayList<Obj_ECUSTMST> result = new ArrayList<>();
        Cursor cursor;
        // A null keyword throws here, so callers must pass "" to mean no filter.
        if (keyword.equals("")) {
            cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST", null);
        } else {
            // quotes are doubled so the keyword stays inside the SQL string literal
            cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE CUSTNO LIKE '%" + keyword.replace("'", "''") + "%'", null);
        }

        // moveToNext already returns false on an empty cursor, so this check only skips the loop.
        // An empty result gives an empty list, never null.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ECUSTMST data = new Obj_ECUSTMST();
                // getColumnIndex returns -1 for a column the query did not return, and the read
                // with that index then throws. Every name used below must exist in FCUSTMST.
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.DATA01 = cursor.getString(cursor.getColumnIndex("DATA01"));
                data.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                data.CCITY = cursor.getString(cursor.getColumnIndex("CCITY"));
                data.CCONTACT = cursor.getString(cursor.getColumnIndex("CCONTACT"));
                data.CPHONE1 = cursor.getString(cursor.getColumnIndex("CPHONE1"));
                data.CFAXNO = cursor.getString(cursor.getColumnIndex("CFAXNO"));
                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));
                // CLIMIT, LS and GRADE_ID are read as long, RPP as double, and LSALES and LORDER
                // as int. Changing a field's type means changing its getter here and in
                // getDataListCordinate.
                data.CLIMIT = cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));
                data.GDISC = cursor.getString(cursor.getColumnIndex("GDISC"));
                data.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                data.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
                data.FLAGVISIT = cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                data.VDISC = cursor.getString(cursor.getColumnIndex("VDISC"));
                data.DAYCODE = cursor.getString(cursor.getColumnIndex("DAYCODE"));
                data.FLAYPAY = cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                data.FLAGCUST = cursor.getString(cursor.getColumnIndex("FLAGCUST"));
                data.FLGAOUT = cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                data.RPP = cursor.getDouble(cursor.getColumnIndex("RPP"));
                data.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
                data.INFO2 = cursor.getString(cursor.getColumnIndex("INFO2"));
                data.LS = cursor.getLong(cursor.getColumnIndex("LS"));
                data.POLAWK1 = cursor.getString(cursor.getColumnIndex("POLAWK1"));
                data.POLAWK2 = cursor.getString(cursor.getColumnIndex("POLAWK2"));
                data.POLAWK3 = cursor.getString(cursor.getColumnIndex("POLAWK3"));
                data.POLAWK4 = cursor.getString(cursor.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                data.LOKASI = cursor.getString(cursor.getColumnIndex("LOKASI"));
                data.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
                data.BEAT = cursor.getString(cursor.getColumnIndex("BEAT"));
                data.SUBBEAT = cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                data.LA = cursor.getString(cursor.getColumnIndex("LA"));
                data.LG = cursor.getString(cursor.getColumnIndex("LG"));
                data.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                data.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));
                data.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                data.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                data.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                data.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));
                data.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                data.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                data.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                data.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                data.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                data.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
                result.add(data);
            }
        }
        // The cursor is closed only after every row has been read. A read that throws partway
        // leaves the cursor open and returns nothing.
        cursor.close();

        return result;
    }

    /**
     * Returns the customers on the route (FRUTE) whose LA is not empty.
     */
    public ArrayList<Obj_ECUSTMST> getDataListCordinate() {
        ArrayList<Obj_ECUSTMST> result = new ArrayList<>();
        // The inner join drops customers that have no FRUTE row, and repeats a customer once for
        // each FRUTE row it matches. A NULL LA is also left out, because NULL <> '' is not true in
        // SQL. Selecting only C.* keeps the cursor's columns to FCUSTMST's, so the lookups by name
        // below see no FRUTE columns.
        Cursor cursor = new Obj_EPARAM()
                .runSQLtoCursor("Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE trim(LA) <> ''", null);

        // With no matching rows, the method returns an empty list.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ECUSTMST data = new Obj_ECUSTMST();
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.DATA01 = cursor.getString(cursor.getColumnIndex("DATA01"));
                data.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                data.CCITY = cursor.getString(cursor.getColumnIndex("CCITY"));
                data.CCONTACT = cursor.getString(cursor.getColumnIndex("CCONTACT"));
                data.CPHONE1 = cursor.getString(cursor.getColumnIndex("CPHONE1"));
                data.CFAXNO = cursor.getString(cursor.getColumnIndex("CFAXNO"));
                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));
                data.CLIMIT = cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));
                data.GDISC = cursor.getString(cursor.getColumnIndex("GDISC"));
                data.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                data.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
                data.FLAGVISIT = cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                data.VDISC = cursor.getString(cursor.getColumnIndex("VDISC"));
                data.DAYCODE = cursor.getString(cursor.getColumnIndex("DAYCODE"));
                data.FLAYPAY = cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                // Unlike getDataList, this method never reads FLAGCUST, so that field is left null
                // in every object it returns.
                data.FLGAOUT = cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                data.RPP = cursor.getDouble(cursor.getColumnIndex("RPP"));
                data.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
                data.INFO2 = cursor.getString(cursor.getColumnIndex("INFO2"));
                data.LS = cursor.getLong(cursor.getColumnIndex("LS"));
                data.POLAWK1 = cursor.getString(cursor.getColumnIndex("POLAWK1"));
                data.POLAWK2 = cursor.getString(cursor.getColumnIndex("POLAWK2"));
                data.POLAWK3 = cursor.getString(cursor.getColumnIndex("POLAWK3"));
                data.POLAWK4 = cursor.getString(cursor.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                data.LOKASI = cursor.getString(cursor.getColumnIndex("LOKASI"));
                data.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
                data.BEAT = cursor.getString(cursor.getColumnIndex("BEAT"));
                data.SUBBEAT = cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                data.LA = cursor.getString(cursor.getColumnIndex("LA"));
                data.LG = cursor.getString(cursor.getColumnIndex("LG"));
                data.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                data.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));
                data.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                data.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                data.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                data.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));
                data.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                data.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                data.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                data.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                data.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                data.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
                result.add(data);
            }
        }
        cursor.close();

        return result;
    }
}
