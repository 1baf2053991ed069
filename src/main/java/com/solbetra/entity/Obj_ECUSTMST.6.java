package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One row of the FCUSTMST table. Every field is named after the column it is read from, and both
 * readers below look columns up by those exact names, so renaming a column means changing the
 * matching string in each reader.
 */
public class Obj_ECUSTMST extends EntityBase{

    private String CUSTNO, DATA01, CUSTNAME, CUSTADD1, CUSTADD2,CCITY,CCONTACT,CPHONE1,CFAXNO,
            CTERM;
    private long CLIMIT;
    private String FLAGLIMIT,GDISC,TYPEOUT,GRUPOUT,GHARGA,FLAGVISIT,VDISC,
                    DAYCODE,FLAYPAY,FLAGCUST,FLGAOUT;
    private double RPP;
    private String INFO1,INFO2;
    private long LS;
    private String POLAWK1,POLAWK2,POLAWK3,POLAWK4,LASTDATETRS,LOKASI,DISTRIK,BEAT,SUBBEAT,
        KLASIFIKASI,KODEINDUSTRI,KODEPASAR,LA,LG,RT,RW,JENIS_KELAMIN;
    private String TTL, KTP, HP1, HP2, HP3, HP4, TELP1, TELP2, TELP3, OUTLET_EPM,
        GROSIR1,GROSIR2, GROSIR3, ALAMAT_GROSIR1,ALAMAT_GROSIR2, ALAMAT_GROSIR3;
    private String KELURAHAN, KECAMATAN, PROVINSI, KABUPATEN, AGAMA, EMAIL, SM_CITY, SM_TELP1,
            SM_TELP2, SM_TTL, SM_KTP, SM_HP1, SM_HP2, SM_FAX, SM_JENIS_KELAMIN, SM_EMAIL,SM_AGAMA;
    private String BILLTO;
    private long GRADE_ID;
    private String FOTO_T, FOTO_P, FOTO_GO, FOTO_SM;
    private String FLAG_TRX, FLAG_BEWEEKLY, FLAG_GET_PRICE_OLD;
    private int LSALES, LORDER;
    private String CHANNEL_CODE;

    public ArrayList<Obj_ECUSTMST> getDataListNewOutletNotSend() {
        ArrayList<Obj_ECUSTMST> dataList = new ArrayList<Obj_ECUSTMST>();
        // Only rows whose FLAGCUST is the text '1' or '5' are returned. Every column read below
        // must exist in this result, because getColumnIndex gives -1 for an unknown name and
        // reading index -1 throws.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE FLAGCUST IN ('1', '5')",null );
        // An empty result skips the loop and yields an empty list, never null, so callers can
        // iterate without a null check.
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                // A fresh object per row, so entries in the list never share state. The private
                // fields of another instance are reachable here because the method belongs to the
                // same class.
                Obj_ECUSTMST Object = new Obj_ECUSTMST();
                Object.CUSTNO =cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Object.DATA01 =cursor.getString(cursor.getColumnIndex("DATA01"));Object.CUSTNAME =cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                Object.CUSTADD1 =cursor.getString(cursor.getColumnIndex("CUSTADD1"));Object.CUSTADD2 =cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                Object.CCITY =cursor.getString(cursor.getColumnIndex("CCITY"));Object.CCONTACT =cursor.getString(cursor.getColumnIndex("CCONTACT"));
                Object.CPHONE1 =cursor.getString(cursor.getColumnIndex("CPHONE1"));Object.CFAXNO =cursor.getString(cursor.getColumnIndex("CFAXNO"));
                // On an SQLite cursor a NULL CLIMIT reads as 0 through getLong, so a stored 0
                // cannot be told apart from a missing limit.
                Object.CTERM =cursor.getString(cursor.getColumnIndex("CTERM"));Object.CLIMIT =cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                Object.FLAGLIMIT =cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));Object.GDISC =cursor.getString(cursor.getColumnIndex("GDISC"));
                Object.TYPEOUT =cursor.getString(cursor.getColumnIndex("TYPEOUT"));Object.GRUPOUT =cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                Object.GHARGA =cursor.getString(cursor.getColumnIndex("GHARGA"));Object.FLAGVISIT =cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                Object.VDISC =cursor.getString(cursor.getColumnIndex("VDISC"));
                Object.DAYCODE =cursor.getString(cursor.getColumnIndex("DAYCODE"));
                Object.FLAYPAY =cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                Object.FLAGCUST =cursor.getString(cursor.getColumnIndex("FLAGCUST"));Object.FLGAOUT =cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                // A NULL RPP reads as 0.0 in the same way.
                Object.RPP =cursor.getDouble(cursor.getColumnIndex("RPP"));
                Object.INFO1 =cursor.getString(cursor.getColumnIndex("INFO1"));
                Object.INFO2 =cursor.getString(cursor.getColumnIndex("INFO2"));
                Object.LS =cursor.getLong(cursor.getColumnIndex("LS"));Object.POLAWK1 =cursor.getString(cursor.getColumnIndex("POLAWK1"));
                Object.POLAWK2 =cursor.getString(cursor.getColumnIndex("POLAWK2"));
                Object.POLAWK3 =cursor.getString(cursor.getColumnIndex("POLAWK3"));
                Object.POLAWK4 =cursor.getString(cursor.getColumnIndex("POLAWK4"));
                // Kept as the stored text; no date parsing happens here, so the format is whatever
                // the table holds.
                Object.LASTDATETRS =cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                Object.LOKASI =cursor.getString(cursor.getColumnIndex("LOKASI"));
                Object.DISTRIK =cursor.getString(cursor.getColumnIndex("DISTRIK"));
                Object.BEAT =cursor.getString(cursor.getColumnIndex("BEAT"));
                Object.SUBBEAT =cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                Object.KLASIFIKASI =cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                Object.KODEINDUSTRI =cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                Object.KODEPASAR =cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                Object.LA =cursor.getString(cursor.getColumnIndex("LA"));
                Object.LG =cursor.getString(cursor.getColumnIndex("LG"));
                Object.RT =cursor.getString(cursor.getColumnIndex("RT"));
                Object.RT =cursor.getString(cursor.getColumnIndex("RT"));
                Object.RW =cursor.getString(cursor.getColumnIndex("RW"));
                Object.TTL =cursor.getString(cursor.getColumnIndex("TTL"));
                Object.KTP =cursor.getString(cursor.getColumnIndex("KTP"));
                Object.HP1 =cursor.getString(cursor.getColumnIndex("HP1"));
                Object.HP2 =cursor.getString(cursor.getColumnIndex("HP2"));
                Object.HP3 =cursor.getString(cursor.getColumnIndex("HP3"));
                Object.HP4 =cursor.getString(cursor.getColumnIndex("HP4"));
                Object.TELP1 =cursor.getString(cursor.getColumnIndex("TELP1"));
                Object.TELP2 =cursor.getString(cursor.getColumnIndex("TELP2"));
                Object.TELP3 = cursor.getString(cursor.getColumnIndex("TELP3"));
                Object.GROSIR1 = cursor.getString(cursor.getColumnIndex("GROSIR1"));
                Object.GROSIR2 = cursor.getString(cursor.getColumnIndex("GROSIR2"));
                Object.GROSIR3 = cursor.getString(cursor.getColumnIndex("GROSIR3"));
                Object.ALAMAT_GROSIR1 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR1"));
                Object.ALAMAT_GROSIR2 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR2"));
                Object.ALAMAT_GROSIR3 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR3"));
                Object.JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("JENIS_KELAMIN"));
                Object.OUTLET_EPM = cursor.getString(cursor.getColumnIndex("OUTLET_EPM"));
                Object.KELURAHAN = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
                Object.KECAMATAN = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
                Object.KABUPATEN = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
                Object.PROVINSI = cursor.getString(cursor.getColumnIndex("PROVINSI"));
                Object.AGAMA = cursor.getString(cursor.getColumnIndex("AGAMA"));
                Object.EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));

                Object.SM_AGAMA = cursor.getString(cursor.getColumnIndex("SM_AGAMA"));
                Object.SM_CITY = cursor.getString(cursor.getColumnIndex("SM_CITY"));
                Object.SM_EMAIL = cursor.getString(cursor.getColumnIndex("SM_EMAIL"));
                Object.SM_FAX = cursor.getString(cursor.getColumnIndex("SM_FAX"));
                Object.SM_HP1 = cursor.getString(cursor.getColumnIndex("SM_HP1"));
                Object.SM_HP2 = cursor.getString(cursor.getColumnIndex("SM_HP2"));
                Object.SM_JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("SM_JENIS_KELAMIN"));
                Object.SM_KTP = cursor.getString(cursor.getColumnIndex("SM_KTP"));
                Object.SM_TELP1 = cursor.getString(cursor.getColumnIndex("SM_TELP1"));
                Object.SM_TELP2 = cursor.getString(cursor.getColumnIndex("SM_TELP2"));
                Object.SM_TTL = cursor.getString(cursor.getColumnIndex("SM_TTL"));

                Object.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                // As with CLIMIT, a NULL GRADE_ID arrives as 0.
                Object.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));

                Object.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                Object.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                Object.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                Object.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));

                Object.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                Object.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                Object.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                // LSALES and LORDER are read as int, and a NULL in either becomes 0.
                Object.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                Object.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                Object.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
                dataList.add(Object);
            }
        }
        // The cursor is closed only after every row has been copied out; the returned objects hold
        // just the Strings and numbers read from it, so they stay usable after the close.
        cursor.close();
        return dataList;
    }

    /**
     * Where is a single customer number compared with CUSTNO, not a clause. The FLAGCUST filter of
     * '1' or '5' still applies, so a customer that exists with any other flag gives an empty list.
     */
    public ArrayList<Obj_ECUSTMST> getDataListNewOutlet(String Where) {
        ArrayList<Obj_ECUSTMST> dataList = new ArrayList<Obj_ECUSTMST>();
        // Double single quotes so the value stays inside the SQL string literal
        String safeWhere = Where == null ? null : Where.replace("'", "''");
        // With Where = AB'1 the query ends in CUSTNO = 'AB''1'. A null Where is joined in as the
        // text null, giving CUSTNO = 'null', which matches only a customer number spelled exactly
        // that way.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE FLAGCUST IN ('1','5') AND " +
                "CUSTNO = '"+safeWhere+"'",null );
        // No match gives an empty list. More than one entry comes back only if the same CUSTNO
        // appears in several FCUSTMST rows with flag '1' or '5'.
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                Obj_ECUSTMST Object = new Obj_ECUSTMST();
                Object.CUSTNO =cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Object.DATA01 =cursor.getString(cursor.getColumnIndex("DATA01"));Object.CUSTNAME =cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                Object.CUSTADD1 =cursor.getString(cursor.getColumnIndex("CUSTADD1"));Object.CUSTADD2 =cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                Object.CCITY =cursor.getString(cursor.getColumnIndex("CCITY"));Object.CCONTACT =cursor.getString(cursor.getColumnIndex("CCONTACT"));
                Object.CPHONE1 =cursor.getString(cursor.getColumnIndex("CPHONE1"));Object.CFAXNO =cursor.getString(cursor.getColumnIndex("CFAXNO"));
                Object.CTERM =cursor.getString(cursor.getColumnIndex("CTERM"));Object.CLIMIT =cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                Object.FLAGLIMIT =cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));Object.GDISC =cursor.getString(cursor.getColumnIndex("GDISC"));
                Object.TYPEOUT =cursor.getString(cursor.getColumnIndex("TYPEOUT"));Object.GRUPOUT =cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                Object.GHARGA =cursor.getString(cursor.getColumnIndex("GHARGA"));Object.FLAGVISIT =cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                Object.VDISC =cursor.getString(cursor.getColumnIndex("VDISC"));
                Object.DAYCODE =cursor.getString(cursor.getColumnIndex("DAYCODE"));
                Object.FLAYPAY =cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                Object.FLAGCUST =cursor.getString(cursor.getColumnIndex("FLAGCUST"));Object.FLGAOUT =cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                Object.RPP =cursor.getDouble(cursor.getColumnIndex("RPP"));
                Object.INFO1 =cursor.getString(cursor.getColumnIndex("INFO1"));
                Object.INFO2 =cursor.getString(cursor.getColumnIndex("INFO2"));
                Object.LS =cursor.getLong(cursor.getColumnIndex("LS"));Object.POLAWK1 =cursor.getString(cursor.getColumnIndex("POLAWK1"));
                Object.POLAWK2 =cursor.getString(cursor.getColumnIndex("POLAWK2"));
                Object.POLAWK3 =cursor.getString(cursor.getColumnIndex("POLAWK3"));
                Object.POLAWK4 =cursor.getString(cursor.getColumnIndex("POLAWK4"));
                Object.LASTDATETRS =cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                Object.LOKASI =cursor.getString(cursor.getColumnIndex("LOKASI"));
                Object.DISTRIK =cursor.getString(cursor.getColumnIndex("DISTRIK"));
                Object.BEAT =cursor.getString(cursor.getColumnIndex("BEAT"));
                Object.SUBBEAT =cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                Object.KLASIFIKASI =cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                Object.KODEINDUSTRI =cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                Object.KODEPASAR =cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                Object.LA =cursor.getString(cursor.getColumnIndex("LA"));
                Object.LG =cursor.getString(cursor.getColumnIndex("LG"));
                Object.RT =cursor.getString(cursor.getColumnIndex("RT"));
                Object.RW =cursor.getString(cursor.getColumnIndex("RW"));
                Object.TTL =cursor.getString(cursor.getColumnIndex("TTL"));
                Object.KTP =cursor.getString(cursor.getColumnIndex("KTP"));
                Object.HP1 =cursor.getString(cursor.getColumnIndex("HP1"));
                Object.HP2 =cursor.getString(cursor.getColumnIndex("HP2"));
                Object.HP3 =cursor.getString(cursor.getColumnIndex("HP3"));
                Object.HP4 =cursor.getString(cursor.getColumnIndex("HP4"));
                Object.TELP1 =cursor.getString(cursor.getColumnIndex("TELP1"));
                Object.TELP2 =cursor.getString(cursor.getColumnIndex("TELP2"));
                Object.TELP3 = cursor.getString(cursor.getColumnIndex("TELP3"));
                Object.GROSIR1 = cursor.getString(cursor.getColumnIndex("GROSIR1"));
                Object.GROSIR2 = cursor.getString(cursor.getColumnIndex("GROSIR2"));
                Object.GROSIR3 = cursor.getString(cursor.getColumnIndex("GROSIR3"));
                Object.ALAMAT_GROSIR1 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR1"));
                Object.ALAMAT_GROSIR2 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR2"));
                Object.ALAMAT_GROSIR3 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR3"));
                Object.JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("JENIS_KELAMIN"));
                Object.OUTLET_EPM = cursor.getString(cursor.getColumnIndex("OUTLET_EPM"));
                Object.KELURAHAN = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
                Object.KECAMATAN = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
                Object.KABUPATEN = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
                Object.PROVINSI = cursor.getString(cursor.getColumnIndex("PROVINSI"));
                Object.AGAMA = cursor.getString(cursor.getColumnIndex("AGAMA"));
                Object.EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));

                Object.SM_AGAMA = cursor.getString(cursor.getColumnIndex("SM_AGAMA"));
                Object.SM_CITY = cursor.getString(cursor.getColumnIndex("SM_CITY"));
                Object.SM_EMAIL = cursor.getString(cursor.getColumnIndex("SM_EMAIL"));
                Object.SM_FAX = cursor.getString(cursor.getColumnIndex("SM_FAX"));
                Object.SM_HP1 = cursor.getString(cursor.getColumnIndex("SM_HP1"));
                Object.SM_HP2 = cursor.getString(cursor.getColumnIndex("SM_HP2"));
                Object.SM_JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("SM_JENIS_KELAMIN"));
                Object.SM_KTP = cursor.getString(cursor.getColumnIndex("SM_KTP"));
                Object.SM_TELP1 = cursor.getString(cursor.getColumnIndex("SM_TELP1"));
                Object.SM_TELP2 = cursor.getString(cursor.getColumnIndex("SM_TELP2"));
                Object.SM_TTL = cursor.getString(cursor.getColumnIndex("SM_TTL"));

                Object.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                Object.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));

                Object.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                Object.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                Object.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                Object.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));

                Object.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                Object.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                Object.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                Object.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                Object.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                dataList.add(Object);
            }
        }
        // Closed after the copy loop, as in the reader above; nothing in the returned list depends
        // on the cursor.
        cursor.close();
        return dataList;
    }
}
