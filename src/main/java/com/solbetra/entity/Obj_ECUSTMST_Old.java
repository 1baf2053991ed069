/*
 * Holds one customer master record and moves it between Java objects and the FCUSTMST table, with
 * Obj_EPARAM running every statement. Each read method builds a SELECT string, runs it through
 * runSQLtoCursor, copies each row column by column into an instance of this class and closes the
 * cursor; getData fills this object itself, while the list methods create a fresh instance per
 * row. createCustomer, updateCustomer, updateCustLimit and DeleteData build INSERT, UPDATE and
 * DELETE text from field values, passing text through escape before placing it between single
 * quotes. Four lookup methods return code and description pairs from small reference tables. Each
 * method creates its own Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mutable record whose fields carry the same names as the FCUSTMST columns they are read from, so
 * a change to a column name must be made in every copy block below and in the SQL text. Getter and
 * setter names do not always follow the field names, so search by field name when tracing a
 * column. Query methods are instance methods: a caller needs an object to call them on, and
 * getData overwrites that object.
 */
public class Obj_ECUSTMST_Old extends EntityBase {

    /**
     * Row key: getData, getDataListNewOutlet(String), updateCustomer, updateCustLimit and
     * DeleteData all select rows by exact equality on this column, and getDataList matches it as a
     * substring.
     */
    private String CUSTNO;
    /**
     * Read by every full-row query but not written by createCustomer or updateCustomer. The same
     * holds for FLAGVISIT, VDISC, FLGAOUT, RPP, INFO1, INFO2, LASTDATETRS, DISTRIK, BEAT, SUBBEAT,
     * KLASIFIKASI, KODEINDUSTRI and KODEPASAR, so values set on these fields are not saved by this
     * class.
     */
    private String DATA01;
    private String CUSTNAME;
    private String CUSTADD1;
    private String CUSTADD2;
    private String CCITY;
    private String CCONTACT;
    private String CPHONE1;
    private String CFAXNO;
    private String CTERM;
    /**
     * Held as a whole number and read with getLong. updateCustomer writes it as a bare number,
     * createCustomer writes it inside quotes, and updateCustLimit lowers it in the table by a
     * double amount.
     */
    private long CLIMIT;
    /**
     * Written by both createCustomer and updateCustomer, alongside CLIMIT, as plain text.
     */
    private String FLAGLIMIT;
    private String GDISC;
    private String TYPEOUT;
    private String GRUPOUT;
    private String GHARGA;
    private String FLAGVISIT;
    private String VDISC;
    private String DAYCODE;
    private String FLAYPAY;
    private String FLGAOUT;
    /**
     * Read with getDouble by every full-row query; no write method here includes it.
     */
    private double RPP;
    private String INFO1;
    private String INFO2;
    private long LS;
    private String POLAWK1;
    private String POLAWK2;
    private String POLAWK3;
    private String POLAWK4;
    /**
     * Kept as text exactly as the cursor returns it; this class does no date parsing or formatting
     * on it.
     */
    private String LASTDATETRS;
    /**
     * createCustomer writes this column, but updateCustomer leaves it out, so a later
     * updateCustomer does not change the stored value.
     */
    private String LOKASI;
    private String DISTRIK;
    private String BEAT;
    private String SUBBEAT;
    private String KLASIFIKASI;
    private String KODEINDUSTRI;
    private String KODEPASAR;
    private String LA;
    private String LG;
    /**
     * Written by createCustomer and read back only by the two getDataListNewOutlet overloads,
     * which select rows where it equals '1'. getData and the other list methods do not read this
     * column, so in their results it keeps the empty string from the no-argument constructor, or
     * whatever this object already held in the case of getData.
     */
    private String FLAGCUST;

    /**
     * Every text field starts as an empty string and every number as zero. A new object passed
     * straight to createCustomer therefore writes '' into each text column rather than the text
     * null, which escape would produce for a null field.
     */
    public Obj_ECUSTMST_Old() {
        CUSTNO = "";
        DATA01 = "";
        CUSTNAME = "";
        CUSTADD1 = "";
        CUSTADD2 = "";
        CCITY = "";
        CCONTACT = "";
        CPHONE1 = "";
        CFAXNO = "";
        CTERM = "";
        CLIMIT = 0;
        FLAGLIMIT="";
        GDISC = "";
        TYPEOUT = "";
        GRUPOUT ="";
        GHARGA = "";
        FLAGVISIT = "";
        VDISC = "";
        DAYCODE = "";
        FLAYPAY = "";
        FLGAOUT = "";
        RPP = 0;
        INFO1 = "";
        INFO2 = "";
        LS = 0;
        POLAWK1 = "";
        POLAWK2 = "";
        POLAWK3 = "";
        POLAWK4 = "";
        LASTDATETRS = "";
        LOKASI = "";
        DISTRIK = "";
        BEAT = "";
        SUBBEAT = "";
        KLASIFIKASI = "";
        KODEINDUSTRI = "";
        KODEPASAR = "";
        LA = "";
        LG = "";
        FLAGCUST="";
    }

    /**
     * Assigns 38 values by position in the order shown, which differs from the field declaration
     * order: GHARGA and FLAGCUST are not parameters. Arguments are stored as given with no checks,
     * so a null argument stays null and later reaches the SQL text as null.
     */
    public Obj_ECUSTMST_Old(String CUSTNO, String DATA01, String CUSTNAME, String CUSTADD1,
                            String CUSTADD2, String CCITY, String CCONTACT, String CPHONE1,
                            String CFAXNO, String CTERM, long CLIMIT, String FLAGLIMIT,
                            String GDISC, String TYPEOUT, String GRUPOUT,
                            String FLAGVISIT, String VDISC, String DAYCODE,
                            String FLAYPAY, String FLGAOUT, double RPP,
                            String INFO1, String INFO2, long LS, String POLAWK1, String POLAWK2,
                            String POLAWK3, String POLAWK4, String LASTDATETRS, String LOKASI,
                            String DISTRIK, String BEAT, String SUBBEAT, String KLASIFIKASI,
                            String KODEINDUSTRI, String KODEPASAR, String LA, String LG
    ) {
        // These two fields have no parameter, so they are set to empty strings here; without this
        // they would stay null, since a Java object field starts as null.
        this.GHARGA = "";
        this.FLAGCUST = "";
        this.CUSTNO = CUSTNO;
        this.DATA01 = DATA01;
        this.CUSTNAME = CUSTNAME;
        this.CUSTADD1 = CUSTADD1;
        this.CUSTADD2 = CUSTADD2;
        this.CCITY = CCITY;
        this.CCONTACT = CCONTACT;
        this.CPHONE1 = CPHONE1;
        this.CFAXNO = CFAXNO;
        this.CTERM = CTERM;
        this.CLIMIT = CLIMIT;
        this.FLAGLIMIT = FLAGLIMIT;
        this.GDISC = GDISC;
        this.TYPEOUT = TYPEOUT;
        this.GRUPOUT = GRUPOUT;
        this.FLAGVISIT = FLAGVISIT;
        this.VDISC = VDISC;
        this.DAYCODE = DAYCODE;
        this.FLAYPAY = FLAYPAY;
        this.FLGAOUT = FLGAOUT;
        this.RPP = RPP;
        this.INFO1 = INFO1;
        this.INFO2 = INFO2;
        this.LS = LS;
        this.POLAWK1 = POLAWK1;
        this.POLAWK2 = POLAWK2;
        this.POLAWK3 = POLAWK3;
        this.POLAWK4 = POLAWK4;
        this.LASTDATETRS = LASTDATETRS;
        this.LOKASI = LOKASI;
        this.DISTRIK = DISTRIK;
        this.BEAT = BEAT;
        this.SUBBEAT = SUBBEAT;
        this.KLASIFIKASI = KLASIFIKASI;
        this.KODEINDUSTRI = KODEINDUSTRI;
        this.KODEPASAR = KODEPASAR;
        this.LA = LA;
        this.LG = LG;
    }

    // Doubles single quotes so a value can be embedded in an SQL string literal
    private static String escape(String value) {
        // Example: A'B becomes A''B, which SQL reads back as the single value A'B inside quotes. A
        // null value passes through unchanged, and string concatenation then writes the four
        // letters null between the quotes, so a null name is stored or matched as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public String getCustno() {
        return CUSTNO;
    }

    /**
     * Changing this value changes which row updateCustomer, updateCustLimit and DeleteData target,
     * since they all key on CUSTNO.
     */
    public void setCustno(String custno) {
        this.CUSTNO = custno;
    }

    public String getData01() {
        return DATA01;
    }

    public void setData01(String data01) {
        this.DATA01 = data01;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String custname) {
        this.CUSTNAME = custname;
    }

    public String getCustAdd1() {
        return CUSTADD1;
    }

    public void setCustAdd1(String custadd1) {
        this.CUSTADD1 = custadd1;
    }

    public String getCustAdd2() {
        return CUSTADD2;
    }

    public void setCustAdd2(String custadd2) {
        this.CUSTADD2 = custadd2;
    }

    /**
     * Backs the CCITY field and column.
     */
    public String getCity() {
        return CCITY;
    }

    public void setCity(String city) {
        this.CCITY = city;
    }

    public String getContact() {
        return CCONTACT;
    }

    public void setContact(String contact) {
        this.CCONTACT = contact;
    }

    /**
     * Backs CPHONE1; there is no accessor for a second phone column.
     */
    public String getPhone() {
        return CPHONE1;
    }

    public void setPhone(String phone) {
        this.CPHONE1 = phone;
    }

    public String getFaxno() {
        return CFAXNO;
    }

    public void setFaxno(String faxno) {
        this.CFAXNO = faxno;
    }

    public String getTerm() {
        return CTERM;
    }

    public void setTerm(String term) {
        this.CTERM = term;
    }

    /**
     * Returns the value as last read or set on this object; updateCustLimit changes only the
     * table, so this value can differ from the stored one until getData runs again.
     */
    public long getLimit() {
        return CLIMIT;
    }

    public void setLimit(long limit) {
        this.CLIMIT = limit;
    }

    public String getFlagLimit() {
        return FLAGLIMIT;
    }

    public void setFlagLimit(String FlagLimit) {
        this.FLAGLIMIT = FlagLimit;
    }

    public String getGDisc() {
        return GDISC;
    }

    public void setGDisc(String gdisc) {
        this.GDISC = gdisc;
    }

    public String getTypeOut() {
        return TYPEOUT;
    }

    public void setTypeOut(String typeout) {
        this.TYPEOUT = typeout;
    }

    public String getGrupOut() {
        return GRUPOUT;
    }

    public void setGrupOut(String grupout) {
        this.GRUPOUT = grupout;
    }

    public String getFlagCust() {
        return FLAGCUST;
    }

    public void setFlagCust(String FlagCust) {
        this.FLAGCUST = FlagCust;
    }

    public String getGHarga() {
        return GHARGA;
    }

    public void setGHarga(String Gharga) {
        this.GHARGA = Gharga;
    }

    /**
     * Backs the FLAGVISIT field, despite the shorter getter name.
     */
    public String getFlgVisit() {return FLAGVISIT;}

    public void setFlgVisit(String flgvisit) {
        this.FLAGVISIT = flgvisit;
    }

    public String getVDisc() {
        return VDISC;
    }

    public void setVDisc(String vdisc) {
        this.VDISC = vdisc;
    }

    public String getDayCode() {
        return DAYCODE;
    }

    public void setDayCode(String daycode) {
        this.DAYCODE = daycode;
    }

    /**
     * Backs the field and column spelled FLAYPAY.
     */
    public String getFlagPay() {
        return FLAYPAY;
    }

    public void setFlagPay(String flgpay) {
        this.FLAYPAY = flgpay;
    }

    /**
     * Backs the field and column spelled FLGAOUT.
     */
    public String getFlagOut() {
        return FLGAOUT;
    }

    public void setFlagOut(String flagout) {
        this.FLGAOUT = flagout;
    }

    public double getRPP() {
        return RPP;
    }

    public void setRPP(double rpp) {
        this.RPP = rpp;
    }

    public String getInfo1() {
        return INFO1;
    }

    public void setInfo1(String info1) {
        this.INFO1 = info1;
    }

    public String getInfo2() {
        return INFO2;
    }

    public void setInfo2(String info2) {
        this.INFO2 = info2;
    }

    public long getLS() {
        return LS;
    }

    public void setLS(long ls) {
        this.LS = ls;
    }

    public String getPolaWk1() {
        return POLAWK1;
    }

    public void setPolaWk1(String polawk1) {
        this.POLAWK1 = polawk1;
    }

    public String getPolaWk2() {
        return POLAWK2;
    }

    public void setPolaWk2(String polawk2) {
        this.POLAWK2 = polawk2;
    }

    public String getPolaWk3() {
        return POLAWK3;
    }

    public void setPolaWk3(String polawk3) {
        this.POLAWK3 = polawk3;
    }

    public String getPolaWk4() {
        return POLAWK4;
    }

    public void setPolaWk4(String polawk4) {
        this.POLAWK4 = polawk4;
    }

    public String getLastDateTrs() {
        return LASTDATETRS;
    }

    public void setLastDateTrs(String lastdatetrs) {
        this.LASTDATETRS = lastdatetrs;
    }

    public String getLokasi() {
        return LOKASI;
    }

    public void setLokasi(String lokasi) {
        this.LOKASI = lokasi;
    }

    public String getDistrik() {
        return DISTRIK;
    }

    public void setDistrik(String distrik) {
        this.DISTRIK = distrik;
    }

    public String getBeat() {
        return BEAT;
    }

    public void setBeat(String beat) {
        this.BEAT = beat;
    }

    public String getSubBeat() {
        return SUBBEAT;
    }

    public void setSubBeat(String subbeat) {
        this.SUBBEAT = subbeat;
    }

    public String getKlasifikasi() {
        return KLASIFIKASI;
    }

    public void setKlasifikasi(String klasifikasi) {
        this.KLASIFIKASI = klasifikasi;
    }

    public String getKodeIndustri() {
        return KODEINDUSTRI;
    }

    public void setKodeIndustri(String kodeindustri) {
        this.KODEINDUSTRI = kodeindustri;
    }

    public String getKodePasar() {
        return KODEPASAR;
    }

    public void setKodePasar(String kodepasar) {
        this.KODEPASAR = kodepasar;
    }

    public String getLA() {
        return LA;
    }

    public void setLA(String la) {
        this.LA = la;
    }

    public String getLG() {
        return LG;
    }

    public void setLG(String lg) {
        this.LG = lg;
    }

    /**
     * Finds the row whose CUSTNO equals custno exactly and copies its columns into this object,
     * then returns this same object rather than a new one. When nothing matches, no field is
     * touched and the caller gets back the object with its earlier values, so a miss cannot be
     * told from a hit by the return value alone. FLAGCUST is not read here.
     */
    public Obj_ECUSTMST_Old getData(String custno) {

        // myData is an alias of this, so every assignment below changes the object the method was
        // called on.
        Obj_ECUSTMST_Old myData = this;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql;
        Cursor c;

        // Example: custno C'01 gives WHERE CUSTNO = 'C''01' after escape doubles the quote. A null
        // custno gives WHERE CUSTNO = 'null'.
        sql = "SELECT * FROM FCUSTMST WHERE CUSTNO = '" + escape(custno) + "'";

        c = paramDL.runSQLtoCursor(sql, null);

        // A fresh cursor sits before its first row, so moveToFirst is needed before reading. If
        // several rows share the same CUSTNO, only the first row the cursor returns is copied and
        // the rest are ignored.
        if (c.getCount() > 0) {
            c.moveToFirst();

            myData.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            myData.DATA01 = c.getString(c.getColumnIndex("DATA01"));
            myData.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
            myData.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
            myData.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
            myData.CCITY = c.getString(c.getColumnIndex("CCITY"));
            myData.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
            myData.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
            myData.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
            myData.CTERM = c.getString(c.getColumnIndex("CTERM"));
            myData.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
            myData.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
            myData.GDISC = c.getString(c.getColumnIndex("GDISC"));
            myData.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
            myData.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
            myData.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
            myData.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
            myData.VDISC = c.getString(c.getColumnIndex("VDISC"));
            myData.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
            myData.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
            myData.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
            myData.RPP = c.getDouble(c.getColumnIndex("RPP"));
            myData.INFO1 = c.getString(c.getColumnIndex("INFO1"));
            myData.INFO2 = c.getString(c.getColumnIndex("INFO2"));
            myData.LS = c.getLong(c.getColumnIndex("LS"));
            myData.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
            myData.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
            myData.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
            myData.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
            myData.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
            myData.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
            myData.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
            myData.BEAT = c.getString(c.getColumnIndex("BEAT"));
            myData.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
            myData.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
            myData.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
            myData.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
            myData.LA = c.getString(c.getColumnIndex("LA"));
            myData.LG = c.getString(c.getColumnIndex("LG"));
        }
        // Closed on both the hit and the miss path; an exception thrown while copying columns
        // would leave this line unreached.
        c.close();
        return myData;
    }

    /**
     * Returns every row when custno is empty, otherwise every row whose CUSTNO contains custno
     * anywhere. custno must not be null, because equals is called on it before anything else. An
     * empty table or no match gives an empty list, not null.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataList(String custno) {
        ArrayList<Obj_ECUSTMST_Old> myDataList;

        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        // Only an exactly empty string selects the whole table; a string of spaces goes to the
        // LIKE branch and matches only CUSTNO values containing those spaces.
        if (custno.equals("")) {
            sql = "Select * from FCUSTMST";
        } else {
            // Example: custno 12 gives LIKE '%12%', which matches A120 and 12. Only quotes are
            // escaped, so % and _ typed by a caller keep their LIKE meaning, and _ matches any
            // single character.
            sql = "Select * from FCUSTMST " +
                    "WHERE CUSTNO LIKE '%" + escape(custno) + "%'";
        }
        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            // moveToNext moves from before the first row onto row 0 on its first call, so no
            // moveToFirst is used here. The loop stops after the last row, when moveToNext returns
            // false.
            while (c.moveToNext()) {
                // A new object per row keeps list entries independent. FLAGCUST is not read in
                // this loop, so it keeps the empty string set by the constructor.
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Same flow as getDataList, but matches CUSTNAME as a substring. An empty custname returns
     * every row and a null one throws before any query. Example: MART gives LIKE '%MART%', which
     * under SQLite's default LIKE also matches Mini Mart, because ASCII letters compare without
     * regard to case.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListByCustName(String custname) {
        ArrayList<Obj_ECUSTMST_Old> myDataList;

        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        if (custname.equals("")) {
            sql = "Select * from FCUSTMST";
        } else {
            sql = "Select * from FCUSTMST " +
                "WHERE CUSTNAME LIKE '%" + escape(custname) + "%'";
        }
        c = paramDL.runSQLtoCursor(sql, null);

        // Rows are appended in the order the cursor returns them; there is no ORDER BY, so the
        // order is whatever the database produces.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Returns customers joined to FRUTE rows whose FLAG is R and whose LA value is not blank after
     * trimming. Because this is an inner join, a customer with no FRUTE row is left out. A
     * customer with two matching FRUTE rows appears twice, once per row.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListCordinateRute() {
        ArrayList<Obj_ECUSTMST_Old> myDataList;
        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        // Only C.* is selected, so each column name in the cursor comes from FCUSTMST alone and
        // getColumnIndex finds the same names as in getDataList. Rows where LA is NULL also drop
        // out, because trim of NULL compared with '' yields NULL rather than true.
        sql = "Select C.* FROM FCUSTMST C "+
                "INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO " +
                "WHERE R.FLAG = 'R' AND trim(LA) <> ''";

        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Same join and LA test as getDataListCordinateRute, but with no condition on R.FLAG. Any
     * FRUTE row for the customer qualifies, so a customer with both an R row and an N row is
     * returned twice.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListCordinate() {
        ArrayList<Obj_ECUSTMST_Old> myDataList;
        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        // Only FCUSTMST columns are selected, so the cursor reading below matches the other
        // full-row methods column for column.
        sql = "Select C.* FROM FCUSTMST C "+
                "INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO " +
                "WHERE trim(LA) <> ''";

        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Returns the same customers as getDataListCordinateRute, except those that have at least one
     * FCUSTCARD1 row with STATUS S. Customers whose FCUSTCARD1 rows all have other statuses, or
     * who have none, stay in the result.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListCordinateRuteDestination() {
        ArrayList<Obj_ECUSTMST_Old> myDataList;
        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        //Sql Destination
        sql = "SELECT D.* from " +
                "(Select C.* FROM FCUSTMST C " +
                "INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO " +
                "WHERE R.FLAG = 'R' AND trim(LA) <> '') D " +
                "LEFT OUTER JOIN ( SELECT * From FCUSTCARD1 WHERE STATUS = 'S') C1 on D.CUSTNO = C1.CUSTNO " +
                "WHERE C1.CUSTNO ISNULL";

        // The inner query D repeats the FLAG R join with the LA test. The left outer join then
        // attaches FCUSTCARD1 rows with STATUS S, and C1.CUSTNO ISNULL keeps only the D rows that
        // found no such partner. D.* keeps the cursor columns limited to the FCUSTMST ones. A
        // customer listed twice in FRUTE is still returned twice.
        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Same as getDataListCordinateRute but keeps FRUTE rows whose FLAG is N. A customer with FRUTE
     * rows of both flags can appear in both methods' results.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListCordinateNonRute() {
        ArrayList<Obj_ECUSTMST_Old> myDataList;
        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        sql = "Select C.* FROM FCUSTMST C "+
                "INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO " +
                "WHERE R.FLAG = 'N' AND trim(LA) <> ''";

        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Inserts one row built from dgcust, not from this object, writing 23 columns; columns missing
     * from the list receive whatever default the table defines. The return value is runSQL's
     * result. Any exception while the text is built or run is logged and turned into false, so
     * callers see one failure signal either way. Whether a duplicate CUSTNO is refused depends on
     * the table's constraints, not on this code.
     */
    public boolean createCustomer(Obj_ECUSTMST_Old dgcust) {

        String mySQL = "";

        try {

            // Column order and value order must stay in step, since SQL pairs them by position.
            // CLIMIT is a long and needs no escaping, but it is placed inside quotes, so a limit
            // of 5000 is sent as '5000'. A null text field is sent as 'null' rather than SQL NULL.
            mySQL = "insert into fcustmst " +
                    "(CUSTNO,CUSTNAME,CUSTADD1,CUSTADD2, CCITY,CCONTACT,CPHONE1,CFAXNO," +
                    "TYPEOUT, GRUPOUT,GDISC,GHARGA,FLAGLIMIT,CLIMIT, CTERM,FLAYPAY," +
                    "POLAWK1,POLAWK2,POLAWK3, POLAWK4,DAYCODE,FLAGCUST,LOKASI) " +

                    "values (" +
                    "'" + escape(dgcust.getCustno()) + "', " +
                    "'" + escape(dgcust.getCustName()) + "', " +
                    "'" + escape(dgcust.getCustAdd1()) + "', " +
                    "'" + escape(dgcust.getCustAdd2()) + "', " +
                    "'" + escape(dgcust.getCity()) + "', " +
                    "'" + escape(dgcust.getContact()) + "', " +
                    "'" + escape(dgcust.getPhone()) + "', " +
                    "'" + escape(dgcust.getFaxno()) + "', " +
                    "'" + escape(dgcust.getTypeOut()) + "', " +
                    "'" + escape(dgcust.getGrupOut()) + "', " +
                    "'" + escape(dgcust.getGDisc()) + "', " +
                    "'" + escape(dgcust.getGHarga()) + "', " +
                    "'" + escape(dgcust.getFlagLimit()) + "'," +
                    "'" + dgcust.getLimit() + "', " +
                    "'" + escape(dgcust.getTerm()) + "', " +
                    "'" + escape(dgcust.getFlagPay()) + "', " +

                    "'" + escape(dgcust.getPolaWk1()) + "', " +
                    "'" + escape(dgcust.getPolaWk2()) + "', " +
                    "'" + escape(dgcust.getPolaWk3()) + "', " +
                    "'" + escape(dgcust.getPolaWk4()) + "', " +
                    "'" + escape(dgcust.getDayCode()) + "', " +
                    "'" + escape(dgcust.getFlagCust()) + "'," +
                    "'" + escape(dgcust.getLokasi()) + "' " +

                    ")";

            // The statement text is complete before this object is created, so an exception thrown
            // while building it skips the database call entirely.
            Obj_EPARAM dgcustDL = new Obj_EPARAM();
            // Returns false when the row was not written.
            return dgcustDL.runSQL(mySQL);
        } catch (Exception e) {
            // The message text from the exception is what gets logged; the SQL text itself is not
            // logged.
            Log.i("ClsCustomerDL-createCustomer", e.getMessage());
            return false;
        }
    }

    /**
     * Overwrites 20 columns of the row whose CUSTNO equals dgcust's CUSTNO; CUSTNO itself is never
     * changed by this statement. FLAGCUST, LOKASI and the read-only columns listed at DATA01 are
     * left as stored. runSQL's result is not used and exceptions are only logged, so the caller
     * cannot tell a missing row or a failure from success.
     */
    public void updateCustomer(Obj_ECUSTMST_Old dgcust) {
        String mySQL = "";

        try {
            // CLIMIT is written as a bare number, e.g. CLIMIT =5000, unlike the quoted form in
            // createCustomer. Every text value goes through escape. The WHERE uses exact equality,
            // so if no row has that CUSTNO the update changes nothing.
            mySQL = "Update fcustmst set " +
                    "CUSTNAME ='" + escape(dgcust.getCustName()) + "', " +
                    "CUSTADD1 ='" + escape(dgcust.getCustAdd1()) + "', " +
                    "CUSTADD2 ='" + escape(dgcust.getCustAdd2()) + "', " +
                    "CCITY ='" + escape(dgcust.getCity()) + "', " +
                    "CCONTACT ='" + escape(dgcust.getContact()) + "', " +
                    "CPHONE1 ='" + escape(dgcust.getPhone()) + "', " +
                    "CFAXNO ='" + escape(dgcust.getFaxno()) + "', " +
                    "TYPEOUT ='" + escape(dgcust.getTypeOut()) + "', " +
                    "GRUPOUT ='" + escape(dgcust.getGrupOut()) + "', " +
                    "GDISC ='" + escape(dgcust.getGDisc()) + "', " +
                    "GHARGA ='" + escape(dgcust.getGHarga()) + "', " +
                    "FLAGLIMIT ='" + escape(dgcust.getFlagLimit()) + "'," +

                    "CLIMIT =" + dgcust.getLimit() + ", " +
                    "CTERM ='" + escape(dgcust.getTerm()) + "', " +
                    "FLAYPAY='" + escape(dgcust.getFlagPay()) + "', " +
                    "POLAWK1='" + escape(dgcust.getPolaWk1()) + "', " +
                    "POLAWK2='" + escape(dgcust.getPolaWk2()) + "', " +
                    "POLAWK3='" + escape(dgcust.getPolaWk3()) + "', " +
                    "POLAWK4='" + escape(dgcust.getPolaWk4()) + "', " +
                    "DAYCODE='" + escape(dgcust.getDayCode()) + "' " +
                    "where CUSTNO ='" + escape(dgcust.getCustno()) + "'";

            Obj_EPARAM dgcustDL = new Obj_EPARAM();
            dgcustDL.runSQL(mySQL);
        } catch (Exception e) {
            // This path logs under the same tag text as createCustomer, so both methods' failures
            // show under one tag.
            Log.i("ClsCustomerDL-createCustomer", e.getMessage());
        }
    }

    /**
     * Returns one map per FTYPEOUT row, with TYPE under the key Code and TYPENAME under Desc. The
     * four lookup methods share those two keys, so one adapter can display any of their results.
     * There is no ORDER BY here, unlike the other three lookups.
     */
    public ArrayList<HashMap<String, String>> getTypeOltList() {
        ArrayList<HashMap<String, String>> ListOutlet = new ArrayList<>();
        String sql;
        Cursor c;
        try {
            Obj_EPARAM paramDL = new Obj_EPARAM();

            sql = "Select TYPE,TYPENAME from FTYPEOUT";

            c = paramDL.runSQLtoCursor(sql,null);

            // The count check keeps the do-while from reading a row when the table is empty.
            // moveToFirst is needed because a do body runs before its first moveToNext.
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    HashMap<String, String> item = new HashMap<>();

                    item.put("Code", c.getString(c.getColumnIndex("TYPE")));
                    item.put("Desc", c.getString(c.getColumnIndex("TYPENAME")));

                    ListOutlet.add(item);
                } while (c.moveToNext());
            }

            c.close();
        } catch (Exception ex) {

        }
        // Any exception is discarded by the empty catch, so the method returns the items gathered
        // before the failure, possibly none. A caller cannot tell an empty table from an error.
        return ListOutlet;
    }
    /**
     * Reads FGRUPOUT, whose key column is spelled GROUPOUT, unlike the customer field GRUPOUT.
     * Rows are sorted by that code, and each map holds the code under Code and GROUPNAME under
     * Desc.
     */
    public ArrayList<HashMap<String, String>> getGroupOutletList() {
        ArrayList<HashMap<String, String>> ListOutlet = new ArrayList<>();
        String sql;
        Cursor c;
        try {
            Obj_EPARAM paramDL = new Obj_EPARAM();

            sql = "select GROUPOUT ,GROUPNAME from FGRUPOUT ORDER BY GROUPOUT ";

            c = paramDL.runSQLtoCursor(sql,null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    HashMap<String, String> item = new HashMap<>();

                    item.put("Code", c.getString(c.getColumnIndex("GROUPOUT")));
                    item.put("Desc", c.getString(c.getColumnIndex("GROUPNAME")));

                    ListOutlet.add(item);
                } while (c.moveToNext());
            }

            c.close();
        } catch (Exception ex) {

        }
        return ListOutlet;
    }

    /**
     * Reads FGDISC sorted by GDISC, putting GDISC under Code and the GDDISCNAME column under Desc.
     * Errors are swallowed as in getTypeOltList.
     */
    public ArrayList<HashMap<String, String>> getGroupDiscList() {
        ArrayList<HashMap<String, String>> ListOutlet = new ArrayList<>();
        String sql;
        Cursor c;
        try {
            Obj_EPARAM paramDL = new Obj_EPARAM();

            sql = "select GDISC, GDDISCNAME from FGDISC ORDER BY GDISC";

            c = paramDL.runSQLtoCursor(sql,null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    HashMap<String, String> item = new HashMap<>();

                    item.put("Code", c.getString(c.getColumnIndex("GDISC")));
                    item.put("Desc", c.getString(c.getColumnIndex("GDDISCNAME")));

                    ListOutlet.add(item);
                } while (c.moveToNext());
            }

            c.close();
        } catch (Exception ex) {

        }
        return ListOutlet;
    }
    /**
     * Reads FHARGA sorted by GHARGA, putting the code under Code and the KET column under Desc.
     * The returned codes are the values a caller would pass to setGHarga.
     */
    public ArrayList<HashMap<String, String>> getGroupPriceList() {
        ArrayList<HashMap<String, String>> ListOutlet = new ArrayList<>();
        String sql;
        Cursor c;
        try {
            Obj_EPARAM paramDL = new Obj_EPARAM();

            sql = "select GHARGA, KET from FHARGA ORDER BY GHARGA";

            c = paramDL.runSQLtoCursor(sql,null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    HashMap<String, String> item = new HashMap<>();

                    item.put("Code", c.getString(c.getColumnIndex("GHARGA")));
                    item.put("Desc", c.getString(c.getColumnIndex("KET")));

                    ListOutlet.add(item);
                } while (c.moveToNext());
            }

            c.close();
        } catch (Exception ex) {

        }
        return ListOutlet;
    }

    /**
     * Returns every customer whose FLAGCUST is the text 1, which is the flag value a caller sets
     * before createCustomer if the row is to be listed here. Unlike the other list methods, this
     * one also copies FLAGCUST into each object.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListNewOutlet() {
        ArrayList<Obj_ECUSTMST_Old> myDataList;

        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        // The comparison is with the string '1'; SQLite type affinity decides whether a stored
        // integer 1 also matches, so it depends on the column's declared type.
        sql = "Select * from FCUSTMST WHERE FLAGCUST = '1'";

        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                // This is the only place, together with the overload below, where FLAGCUST is
                // copied from the cursor.
                data.FLAGCUST = c.getString(c.getColumnIndex("FLAGCUST"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }
    /**
     * Narrows the FLAGCUST = '1' selection to one exact CUSTNO. The result is a list, empty when
     * the customer is missing or not flagged, and holding more than one entry only if the table
     * holds duplicate keys. custNo goes through escape; null becomes the text null.
     */
    public ArrayList<Obj_ECUSTMST_Old> getDataListNewOutlet(String custNo) {
        ArrayList<Obj_ECUSTMST_Old> myDataList;

        Obj_ECUSTMST_Old data;
        Obj_EPARAM paramDL = new Obj_EPARAM();
        String sql = "";
        Cursor c;

        myDataList = new ArrayList<Obj_ECUSTMST_Old>();

        sql = "Select * from FCUSTMST WHERE FLAGCUST = '1' AND CUSTNO = '" + escape(custNo) + "'";

        c = paramDL.runSQLtoCursor(sql, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ECUSTMST_Old();

                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.DATA01 = c.getString(c.getColumnIndex("DATA01"));
                data.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = c.getString(c.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = c.getString(c.getColumnIndex("CUSTADD2"));
                data.CCITY = c.getString(c.getColumnIndex("CCITY"));
                data.CCONTACT = c.getString(c.getColumnIndex("CCONTACT"));
                data.CPHONE1 = c.getString(c.getColumnIndex("CPHONE1"));
                data.CFAXNO = c.getString(c.getColumnIndex("CFAXNO"));
                data.CTERM = c.getString(c.getColumnIndex("CTERM"));
                data.CLIMIT = c.getLong(c.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = c.getString(c.getColumnIndex("FLAGLIMIT"));
                data.GDISC = c.getString(c.getColumnIndex("GDISC"));
                data.TYPEOUT = c.getString(c.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = c.getString(c.getColumnIndex("GRUPOUT"));
                data.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                data.FLAGVISIT = c.getString(c.getColumnIndex("FLAGVISIT"));
                data.VDISC = c.getString(c.getColumnIndex("VDISC"));
                data.DAYCODE = c.getString(c.getColumnIndex("DAYCODE"));
                data.FLAYPAY = c.getString(c.getColumnIndex("FLAYPAY"));
                data.FLAGCUST = c.getString(c.getColumnIndex("FLAGCUST"));
                data.FLGAOUT = c.getString(c.getColumnIndex("FLGAOUT"));
                data.RPP = c.getDouble(c.getColumnIndex("RPP"));
                data.INFO1 = c.getString(c.getColumnIndex("INFO1"));
                data.INFO2 = c.getString(c.getColumnIndex("INFO2"));
                data.LS = c.getLong(c.getColumnIndex("LS"));
                data.POLAWK1 = c.getString(c.getColumnIndex("POLAWK1"));
                data.POLAWK2 = c.getString(c.getColumnIndex("POLAWK2"));
                data.POLAWK3 = c.getString(c.getColumnIndex("POLAWK3"));
                data.POLAWK4 = c.getString(c.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = c.getString(c.getColumnIndex("LASTDATETRS"));
                data.LOKASI = c.getString(c.getColumnIndex("LOKASI"));
                data.DISTRIK = c.getString(c.getColumnIndex("DISTRIK"));
                data.BEAT = c.getString(c.getColumnIndex("BEAT"));
                data.SUBBEAT = c.getString(c.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = c.getString(c.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = c.getString(c.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = c.getString(c.getColumnIndex("KODEPASAR"));
                data.LA = c.getString(c.getColumnIndex("LA"));
                data.LG = c.getString(c.getColumnIndex("LG"));

                myDataList.add(data);
            }
        }
        c.close();
        return myDataList;
    }

    /**
     * Lowers the stored CLIMIT by totalAmount in one statement, so the new value is computed by
     * the database from the stored value, not from this object's field, and no object field
     * changes. Example: a stored 10000 and totalAmount 2500.0 give CLIMIT = CLIMIT - 2500.0,
     * leaving 7500.0. The statement has no lower bound, so a total above the stored value leaves a
     * negative limit.
     */
    public void updateCustLimit(String custNo, double totalAmount) {
        String mySQL1;
        String mySQL;

        // The double is appended with Java's default formatting. A negative amount such as -100.0
        // gives CLIMIT - -100.0, which raises the limit by 100. Amounts of ten million or more
        // turn into exponent form such as 1.0E7, which SQL still reads as a number.
        mySQL1 = "UPDATE FCUSTMST SET CLIMIT = CLIMIT - " + totalAmount;
        mySQL = mySQL1 + " Where CUSTNO = '" + escape(custNo) + "'";

        try {
            Obj_EPARAM paramDL = new Obj_EPARAM();

            paramDL.runSQL(mySQL);

        } catch (Exception ex) {
            // Failures are logged with an empty tag and otherwise ignored, so the caller gets no
            // sign that the limit was not changed.
            Log.i("",ex.getMessage());
        }
    }

    /**
     * Removes every FCUSTMST row whose CUSTNO equals custNo exactly and touches no other table, so
     * FRUTE and FCUSTCARD1 rows for the same customer stay in place. A missing customer leaves the
     * table unchanged without any signal.
     */
    public void DeleteData(String custNo) {
        String mySQL;

        mySQL = "DELETE FROM FCUSTMST ";
        // The trailing space in the first part and the leading space here add up to two spaces,
        // which SQL ignores. A null custNo becomes CUSTNO = 'null' through escape.
        mySQL = mySQL + " Where CUSTNO = '" + escape(custNo) + "'";

        try {
            Obj_EPARAM paramDL = new Obj_EPARAM();

            paramDL.runSQL(mySQL);

        } catch (Exception ex) {
            // As in updateCustLimit, the exception is logged and not rethrown, so a caller cannot
            // tell whether the delete ran.
            Log.i("",ex.getMessage());
        }
    }
}
