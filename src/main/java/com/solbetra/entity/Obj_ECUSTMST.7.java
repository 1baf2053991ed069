package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One row of FCUSTMST. Every list method builds a fresh instance for each cursor row and copies
 * every column by name. A column added here must be added to all three mapping loops, or those
 * rows will leave the new field at its default.
 */
public class Obj_ECUSTMST extends EntityBase {
    private String CUSTNO;                      // KEY Primary Customer Number/CODE   ---> FCUSTMST.CUSTNO
    private String DATA01;                      // ---> FCUSTMST.DATA01
    private String CUSTNAME;                    // Customer Name ---> FCUSTMST.CUSTNAME
    private String CUSTADD1;                    // Address 1 ---> FCUSTMST.CUSTADD1
    private String CUSTADD2;                    // Address 2 ---> FCUSTMST.CUSTADD2
    private String CCITY;                       // CITY ---> FCUSTMST.CCITY
    private String CCONTACT;                    // Contact Name ---> FCUSTMST.CCONTACT
    private String CPHONE1;                     // Contact Phone ---> FCUSTMST.CPHONE1
    private String CFAXNO;                      // Contact Fax ---> FCUSTMST.CFAXNO
    private String CTERM;                       // Term Payment ---> FCUSTMST.CTERM
    /**
     * Whole number only; a fractional value stored in CLIMIT is cut off by getLong.
     */
    private long CLIMIT;                        // Credit limit ---> FCUSTMST.CLIMIT
    private String FLAGLIMIT;                   // Flag limit ---> FCUSTMST.FLAGLIMIT
    private String GDISC;                       // GOODS DISCOUNT ---> FCUSTMST.GDISC
    private String TYPEOUT;                     // Type Outlet ---> FCUSTMST.TYPEOUT
    private String GRUPOUT;                     // Grup outlet ---> FCUSTMST.GRUPOUT
    private String GHARGA;                      // Goods/Products Flag ---> FCUSTMST.GHARGA
    private String FLAGVISIT;                   // Flag Visit ---> FCUSTMST.FLAGVISIT
    private String VDISC;                       // Default Discount for visit transaction ---> FCUSTMST.VDISC
    private String DAYCODE;                     // Default Daycode for visit transaction ---> FCUSTMST.DAYCODE
    private String FLAYPAY;                     // Default Pay by Type Visit ---> FCUSTMST.FLAYPAY
    private String FLAGCUST;                    // Customer Propect ---> FCUSTMST.FLAGCUST
    private String FLGAOUT;                     // Flag Customer Nota Card ---> FCUSTMST.FLGAOUT
    private double RPP;                         // ---> FCUSTMST.RPP
    private String INFO1;                       // Special NOTE1 ---> FCUSTMST.INFO1
    private String INFO2;                       // Special NOTE2 ---> FCUSTMST.INFO2
    private long LS;
    private String POLAWK1;
    private String POLAWK2;
    private String POLAWK3;
    private String POLAWK4;
    private String LASTDATETRS;                 // Last Date Transaction ---> FCUSTMST.LASTDATETRS
    private String LOKASI;
    private String DISTRIK;
    private String BEAT;
    private String SUBBEAT;
    private String KLASIFIKASI;
    private String KODEINDUSTRI;                // KODE INDUSTRI
    private String KODEPASAR;                   // KODE RELASI TOKO
    private String LA;
    private String LG;
    private String BILLTO;                      // CUSTNO PARENT
    /**
     * Read with getLong, so a customer with no grade shows as 0.
     */
    private long GRADE_ID;                      // FCUSTMST.GRADE_ID (Referal GRADE PELANGGAN)
    private String FOTO_T;                      // Flag foto tampak
    private String FOTO_P;
    private String FOTO_SM;
    private String FOTO_GO;
    private String FLAG_TRX;
    private String FLAG_BEWEEKLY;
    private String FLAG_GET_PRICE_OLD;
    private String CHANNEL_CODE;

    /**
     * Returns every customer when sq is empty. Otherwise it returns the customers whose CUSTNAME
     * contains sq anywhere. The result is never null; no match gives an empty list.
     */
    public ArrayList<Obj_ECUSTMST> getDataListByCustName(String sq)
    {
        ArrayList<Obj_ECUSTMST> dataEntityList= new ArrayList<>();
        Cursor localCursor;

        if (sq.equals(""))
        {
            // No WHERE clause, so an empty search loads the whole customer table into memory.
            localCursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST", null);
        }
        else {
            // escape single quotes so the search text stays inside the literal
            localCursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE CUSTNAME LIKE '%"+sq.replace("'", "''")+"%'", null);
        }

        // An empty result skips the loop and returns the empty list. moveToNext alone would also
        // stop at once on zero rows.
        if (localCursor.getCount() > 0) {
            // A new cursor starts before the first row, so the first moveToNext lands on row 0 and
            // no row is skipped.
            while (localCursor.moveToNext()) {
                //ADD Data
                Obj_ECUSTMST dt = new Obj_ECUSTMST();
                dt.CUSTNO=localCursor.getString( localCursor.getColumnIndex("CUSTNO"));
                dt.DATA01=localCursor.getString( localCursor.getColumnIndex("DATA01"));
                dt.CUSTNAME=localCursor.getString( localCursor.getColumnIndex("CUSTNAME"));
                dt.CUSTADD1=localCursor.getString( localCursor.getColumnIndex("CUSTADD1"));
                dt.CUSTADD2=localCursor.getString( localCursor.getColumnIndex("CUSTADD2"));
                dt.CCITY=localCursor.getString( localCursor.getColumnIndex("CCITY"));
                dt.CCONTACT=localCursor.getString( localCursor.getColumnIndex("CCONTACT"));
                dt.CPHONE1=localCursor.getString( localCursor.getColumnIndex("CPHONE1"));
                dt.CFAXNO=localCursor.getString( localCursor.getColumnIndex("CFAXNO"));
                dt.CTERM=localCursor.getString( localCursor.getColumnIndex("CTERM"));
                // Numeric columns go through getLong/getDouble, so a NULL in CLIMIT, LS, GRADE_ID
                // or RPP comes back as 0 rather than null. Text columns keep NULL as a null
                // String.
                dt.CLIMIT = localCursor.getLong( localCursor.getColumnIndex("CLIMIT"));
                dt.FLAGLIMIT=localCursor.getString( localCursor.getColumnIndex("FLAGLIMIT"));
                dt.GDISC=localCursor.getString( localCursor.getColumnIndex("GDISC"));
                dt.TYPEOUT=localCursor.getString( localCursor.getColumnIndex("TYPEOUT"));
                dt.GRUPOUT=localCursor.getString( localCursor.getColumnIndex("GRUPOUT"));
                dt.GHARGA=localCursor.getString( localCursor.getColumnIndex("GHARGA"));
                dt.FLAGVISIT=localCursor.getString( localCursor.getColumnIndex("FLAGVISIT"));
                dt.VDISC=localCursor.getString( localCursor.getColumnIndex("VDISC"));
                dt.DAYCODE=localCursor.getString( localCursor.getColumnIndex("DAYCODE"));
                dt.FLAYPAY=localCursor.getString( localCursor.getColumnIndex("FLAYPAY"));
                dt.FLAGCUST=localCursor.getString( localCursor.getColumnIndex("FLAGCUST"));
                dt.FLGAOUT=localCursor.getString( localCursor.getColumnIndex("FLGAOUT"));
                dt.RPP = localCursor.getDouble( localCursor.getColumnIndex("RPP"));
                dt.INFO1=localCursor.getString( localCursor.getColumnIndex("INFO1"));
                dt.INFO2=localCursor.getString( localCursor.getColumnIndex("INFO2"));
                dt.LS = localCursor.getLong( localCursor.getColumnIndex("LS"));
                dt.POLAWK1=localCursor.getString( localCursor.getColumnIndex("POLAWK1"));
                dt.POLAWK2=localCursor.getString( localCursor.getColumnIndex("POLAWK2"));
                dt.POLAWK3=localCursor.getString( localCursor.getColumnIndex("POLAWK3"));
                dt.POLAWK4=localCursor.getString( localCursor.getColumnIndex("POLAWK4"));
                dt.LASTDATETRS=localCursor.getString( localCursor.getColumnIndex("LASTDATETRS"));
                dt.LOKASI=localCursor.getString( localCursor.getColumnIndex("LOKASI"));
                dt.DISTRIK=localCursor.getString( localCursor.getColumnIndex("DISTRIK"));
                dt.BEAT=localCursor.getString( localCursor.getColumnIndex("BEAT"));
                dt.SUBBEAT=localCursor.getString( localCursor.getColumnIndex("SUBBEAT"));
                dt.KLASIFIKASI=localCursor.getString( localCursor.getColumnIndex("KLASIFIKASI"));
                dt.KODEINDUSTRI=localCursor.getString( localCursor.getColumnIndex("KODEINDUSTRI"));
                dt.KODEPASAR=localCursor.getString( localCursor.getColumnIndex("KODEPASAR"));
                // LA and LG are kept as text exactly as stored, with no parsing. The route queries
                // only check that LA is not blank.
                dt.LA=localCursor.getString( localCursor.getColumnIndex("LA"));
                dt.LG=localCursor.getString( localCursor.getColumnIndex("LG"));
                dt.BILLTO=localCursor.getString( localCursor.getColumnIndex("BILLTO"));
                dt.GRADE_ID=localCursor.getLong( localCursor.getColumnIndex("GRADE_ID"));
                dt.FOTO_T = localCursor.getString(localCursor.getColumnIndex("FOTO_T"));
                dt.FOTO_P = localCursor.getString(localCursor.getColumnIndex("FOTO_P"));
                dt.FOTO_SM = localCursor.getString(localCursor.getColumnIndex("FOTO_SM"));
                dt.FOTO_GO = localCursor.getString(localCursor.getColumnIndex("FOTO_GO"));
                dt.FLAG_TRX = localCursor.getString(localCursor.getColumnIndex("FLAG_TRX"));
                dt.FLAG_BEWEEKLY = localCursor.getString(localCursor.getColumnIndex("FLAG_BEWEEKLY"));
                dt.FLAG_GET_PRICE_OLD = localCursor.getString(localCursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                dt.CHANNEL_CODE = localCursor.getString(localCursor.getColumnIndex("CHANNEL_CODE"));

                // Each row is added as its own object, so the list never shares instances between
                // rows.
                dataEntityList.add(dt);
            }
        }
        // The list holds values already copied out of the cursor, so it remains usable after the
        // cursor is closed.
        localCursor.close();
        return dataEntityList;
    }

    //ambil dari pelanggan rute (FLAG = 'R') yang punya koordinat
    //tidak ada parameter sq
    public ArrayList<Obj_ECUSTMST> getDataListCordinateRute()
    {
        // Route customers with FLAG = 'R' in FRUTE whose LA is not blank, in the order the
        // database returns them. It takes no search text.
        ArrayList<Obj_ECUSTMST> dataEntityList= new ArrayList<>();
        Cursor localCursor;
        // The INNER JOIN returns one copy of a customer for each FRUTE row with FLAG = 'R' and
        // that CUSTNO, so the list can hold the same CUSTNO more than once. "trim(LA) <> ''" drops
        // blank or space-only LA values, and it also drops NULL LA because a comparison with NULL
        // is never true. LG is not checked here.
        localCursor = new Obj_EPARAM().runSQLtoCursor("Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE R.FLAG = 'R' AND trim(LA) <> ''", null);
        if (localCursor.getCount() > 0) {
            while (localCursor.moveToNext()) {
                //ADD Data
                Obj_ECUSTMST dt = new Obj_ECUSTMST();
                dt.CUSTNO=localCursor.getString( localCursor.getColumnIndex("CUSTNO"));
                dt.DATA01=localCursor.getString( localCursor.getColumnIndex("DATA01"));
                dt.CUSTNAME=localCursor.getString( localCursor.getColumnIndex("CUSTNAME"));
                dt.CUSTADD1=localCursor.getString( localCursor.getColumnIndex("CUSTADD1"));
                dt.CUSTADD2=localCursor.getString( localCursor.getColumnIndex("CUSTADD2"));
                dt.CCITY=localCursor.getString( localCursor.getColumnIndex("CCITY"));
                dt.CCONTACT=localCursor.getString( localCursor.getColumnIndex("CCONTACT"));
                dt.CPHONE1=localCursor.getString( localCursor.getColumnIndex("CPHONE1"));
                dt.CFAXNO=localCursor.getString( localCursor.getColumnIndex("CFAXNO"));
                dt.CTERM=localCursor.getString( localCursor.getColumnIndex("CTERM"));
                dt.CLIMIT = localCursor.getLong( localCursor.getColumnIndex("CLIMIT"));
                dt.FLAGLIMIT=localCursor.getString( localCursor.getColumnIndex("FLAGLIMIT"));
                dt.GDISC=localCursor.getString( localCursor.getColumnIndex("GDISC"));
                dt.TYPEOUT=localCursor.getString( localCursor.getColumnIndex("TYPEOUT"));
                dt.GRUPOUT=localCursor.getString( localCursor.getColumnIndex("GRUPOUT"));
                dt.GHARGA=localCursor.getString( localCursor.getColumnIndex("GHARGA"));
                dt.FLAGVISIT=localCursor.getString( localCursor.getColumnIndex("FLAGVISIT"));
                dt.VDISC=localCursor.getString( localCursor.getColumnIndex("VDISC"));
                dt.DAYCODE=localCursor.getString( localCursor.getColumnIndex("DAYCODE"));
                dt.FLAYPAY=localCursor.getString( localCursor.getColumnIndex("FLAYPAY"));
                dt.FLAGCUST=localCursor.getString( localCursor.getColumnIndex("FLAGCUST"));
                dt.FLGAOUT=localCursor.getString( localCursor.getColumnIndex("FLGAOUT"));
                dt.RPP = localCursor.getDouble( localCursor.getColumnIndex("RPP"));
                dt.INFO1=localCursor.getString( localCursor.getColumnIndex("INFO1"));
                dt.INFO2=localCursor.getString( localCursor.getColumnIndex("INFO2"));
                dt.LS = localCursor.getLong( localCursor.getColumnIndex("LS"));
                dt.POLAWK1=localCursor.getString( localCursor.getColumnIndex("POLAWK1"));
                dt.POLAWK2=localCursor.getString( localCursor.getColumnIndex("POLAWK2"));
                dt.POLAWK3=localCursor.getString( localCursor.getColumnIndex("POLAWK3"));
                dt.POLAWK4=localCursor.getString( localCursor.getColumnIndex("POLAWK4"));
                dt.LASTDATETRS=localCursor.getString( localCursor.getColumnIndex("LASTDATETRS"));
                dt.LOKASI=localCursor.getString( localCursor.getColumnIndex("LOKASI"));
                dt.DISTRIK=localCursor.getString( localCursor.getColumnIndex("DISTRIK"));
                dt.BEAT=localCursor.getString( localCursor.getColumnIndex("BEAT"));
                dt.SUBBEAT=localCursor.getString( localCursor.getColumnIndex("SUBBEAT"));
                dt.KLASIFIKASI=localCursor.getString( localCursor.getColumnIndex("KLASIFIKASI"));
                dt.KODEINDUSTRI=localCursor.getString( localCursor.getColumnIndex("KODEINDUSTRI"));
                dt.KODEPASAR=localCursor.getString( localCursor.getColumnIndex("KODEPASAR"));
                dt.LA=localCursor.getString( localCursor.getColumnIndex("LA"));
                dt.LG=localCursor.getString( localCursor.getColumnIndex("LG"));
                dt.BILLTO=localCursor.getString( localCursor.getColumnIndex("BILLTO"));
                dt.GRADE_ID=localCursor.getLong( localCursor.getColumnIndex("GRADE_ID"));
                dt.FOTO_T = localCursor.getString(localCursor.getColumnIndex("FOTO_T"));
                dt.FOTO_P = localCursor.getString(localCursor.getColumnIndex("FOTO_P"));
                dt.FOTO_SM = localCursor.getString(localCursor.getColumnIndex("FOTO_SM"));
                dt.FOTO_GO = localCursor.getString(localCursor.getColumnIndex("FOTO_GO"));
                dt.FLAG_TRX = localCursor.getString(localCursor.getColumnIndex("FLAG_TRX"));
                dt.FLAG_BEWEEKLY = localCursor.getString(localCursor.getColumnIndex("FLAG_BEWEEKLY"));
                dt.FLAG_GET_PRICE_OLD = localCursor.getString(localCursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                dt.CHANNEL_CODE = localCursor.getString(localCursor.getColumnIndex("CHANNEL_CODE"));

                dataEntityList.add(dt);
            }
        }
        localCursor.close();
        return dataEntityList;
    }

    //Ambil rute : pelanggan rute yang CUSTNO-nya tidak ada di FCUSTCARD1 dengan STATUS = 'S'
    public ArrayList<Obj_ECUSTMST> getDataListCordinateRuteDestination()
    {
        // Route customers that do not yet have a FCUSTCARD1 row with STATUS = 'S'. Otherwise it
        // uses the same coordinate filter as getDataListCordinateRute.
        ArrayList<Obj_ECUSTMST> dataEntityList= new ArrayList<>();
        Cursor localCursor;
        // Keeps route customers whose coordinate is filled but who have no FCUSTCARD1 row with
        // STATUS = 'S'. The LEFT OUTER JOIN plus "C1.CUSTNO ISNULL" drops a customer when even one
        // such 'S' row exists. A card row with any other STATUS does not remove the customer.
        localCursor = new Obj_EPARAM().runSQLtoCursor("SELECT D.* from (Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE R.FLAG = 'R' AND trim(LA) <> '') D LEFT OUTER JOIN ( SELECT * From FCUSTCARD1 WHERE STATUS = 'S') C1 on D.CUSTNO = C1.CUSTNO WHERE C1.CUSTNO ISNULL", null);
        if (localCursor.getCount() > 0) {
            while (localCursor.moveToNext()) {
                //ADD Data
                Obj_ECUSTMST dt = new Obj_ECUSTMST();
                dt.CUSTNO=localCursor.getString( localCursor.getColumnIndex("CUSTNO"));
                dt.DATA01=localCursor.getString( localCursor.getColumnIndex("DATA01"));
                dt.CUSTNAME=localCursor.getString( localCursor.getColumnIndex("CUSTNAME"));
                dt.CUSTADD1=localCursor.getString( localCursor.getColumnIndex("CUSTADD1"));
                dt.CUSTADD2=localCursor.getString( localCursor.getColumnIndex("CUSTADD2"));
                dt.CCITY=localCursor.getString( localCursor.getColumnIndex("CCITY"));
                dt.CCONTACT=localCursor.getString( localCursor.getColumnIndex("CCONTACT"));
                dt.CPHONE1=localCursor.getString( localCursor.getColumnIndex("CPHONE1"));
                dt.CFAXNO=localCursor.getString( localCursor.getColumnIndex("CFAXNO"));
                dt.CTERM=localCursor.getString( localCursor.getColumnIndex("CTERM"));
                dt.CLIMIT = localCursor.getLong( localCursor.getColumnIndex("CLIMIT"));
                dt.FLAGLIMIT=localCursor.getString( localCursor.getColumnIndex("FLAGLIMIT"));
                dt.GDISC=localCursor.getString( localCursor.getColumnIndex("GDISC"));
                dt.TYPEOUT=localCursor.getString( localCursor.getColumnIndex("TYPEOUT"));
                dt.GRUPOUT=localCursor.getString( localCursor.getColumnIndex("GRUPOUT"));
                dt.GHARGA=localCursor.getString( localCursor.getColumnIndex("GHARGA"));
                dt.FLAGVISIT=localCursor.getString( localCursor.getColumnIndex("FLAGVISIT"));
                dt.VDISC=localCursor.getString( localCursor.getColumnIndex("VDISC"));
                dt.DAYCODE=localCursor.getString( localCursor.getColumnIndex("DAYCODE"));
                dt.FLAYPAY=localCursor.getString( localCursor.getColumnIndex("FLAYPAY"));
                dt.FLAGCUST=localCursor.getString( localCursor.getColumnIndex("FLAGCUST"));
                dt.FLGAOUT=localCursor.getString( localCursor.getColumnIndex("FLGAOUT"));
                dt.RPP = localCursor.getDouble( localCursor.getColumnIndex("RPP"));
                dt.INFO1=localCursor.getString( localCursor.getColumnIndex("INFO1"));
                dt.INFO2=localCursor.getString( localCursor.getColumnIndex("INFO2"));
                dt.LS = localCursor.getLong( localCursor.getColumnIndex("LS"));
                dt.POLAWK1=localCursor.getString( localCursor.getColumnIndex("POLAWK1"));
                dt.POLAWK2=localCursor.getString( localCursor.getColumnIndex("POLAWK2"));
                dt.POLAWK3=localCursor.getString( localCursor.getColumnIndex("POLAWK3"));
                dt.POLAWK4=localCursor.getString( localCursor.getColumnIndex("POLAWK4"));
                dt.LASTDATETRS=localCursor.getString( localCursor.getColumnIndex("LASTDATETRS"));
                dt.LOKASI=localCursor.getString( localCursor.getColumnIndex("LOKASI"));
                dt.DISTRIK=localCursor.getString( localCursor.getColumnIndex("DISTRIK"));
                dt.BEAT=localCursor.getString( localCursor.getColumnIndex("BEAT"));
                dt.SUBBEAT=localCursor.getString( localCursor.getColumnIndex("SUBBEAT"));
                dt.KLASIFIKASI=localCursor.getString( localCursor.getColumnIndex("KLASIFIKASI"));
                dt.KODEINDUSTRI=localCursor.getString( localCursor.getColumnIndex("KODEINDUSTRI"));
                dt.KODEPASAR=localCursor.getString( localCursor.getColumnIndex("KODEPASAR"));
                dt.LA=localCursor.getString( localCursor.getColumnIndex("LA"));
                dt.LG=localCursor.getString( localCursor.getColumnIndex("LG"));
                dt.BILLTO=localCursor.getString( localCursor.getColumnIndex("BILLTO"));
                dt.GRADE_ID=localCursor.getLong( localCursor.getColumnIndex("GRADE_ID"));
                dt.FOTO_T = localCursor.getString(localCursor.getColumnIndex("FOTO_T"));
                dt.FOTO_P = localCursor.getString(localCursor.getColumnIndex("FOTO_P"));
                dt.FOTO_SM = localCursor.getString(localCursor.getColumnIndex("FOTO_SM"));
                dt.FOTO_GO = localCursor.getString(localCursor.getColumnIndex("FOTO_GO"));
                dt.FLAG_TRX = localCursor.getString(localCursor.getColumnIndex("FLAG_TRX"));
                dt.FLAG_BEWEEKLY = localCursor.getString(localCursor.getColumnIndex("FLAG_BEWEEKLY"));
                dt.FLAG_GET_PRICE_OLD = localCursor.getString(localCursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                dt.CHANNEL_CODE = localCursor.getString(localCursor.getColumnIndex("CHANNEL_CODE"));

                dataEntityList.add(dt);
            }
        }
        localCursor.close();
        return dataEntityList;
    }

}
