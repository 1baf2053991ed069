/*
 * Maps rows of the FAR table to and from Obj_EAR objects, with each query and write built as an
 * SQL string and run through a fresh Obj_EPARAM. Readers pull values out of an Android Cursor by
 * column name. The single-row readers fill and return the current instance, while the list readers
 * build one new Obj_EAR per row. Writers build INSERT or UPDATE text from an object's fields and
 * throw away any exception. String values pass through sqlEscape before they are placed in quotes,
 * and numbers are added unquoted through Java's string conversion.
 */
package com.solbetra.entity;

import android.database.Cursor;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EAR extends EntityBase {

    //Table FAR
    private long  CASTAMOUNT = 0, RTNAMT, NCDAMT, MATERAI, CASHDISC, TRSAMT;
    /**
     * Payment amounts and AR_OUT are doubles, so they are written into SQL in Java's double form,
     * for example 1500.0 rather than 1500.
     */
    private double PAY1AMOUNT = 0.00, PAY2AMOUNT = 0.00, AR_OUT = 0;;
    /**
     * Only TGL_AR starts as an empty string; the other strings start as null until a setter,
     * constructor or reader assigns them.
     */
    private String INVNO, CUSTNO, CEK1NO, CEK2NO, REMARK, FLAG, SLSNO, RTNNO, TRSNO, RTNSLSNO, NCDNO, TGL_AR = "";
    /**
     * Written only by updateData1 and read back by getData and the list readers.
     */
    private int PAY_MATERAI = 0;

    public Obj_EAR(){
        super();
    }

    /**
     * Sets every column value except AR_OUT, TGL_AR and PAY_MATERAI, which keep their defaults of
     * 0, "" and 0.
     */
    public Obj_EAR(String INVNO, String CUSTNO, long CASTAMOUNT,
                   String CEK1NO, double PAY1AMOUNT, String CEK2NO,
                   double PAY2AMOUNT, String FLAG, String REMARK,
                   String SLSNO, long CASHDISC, String TRSNO,
                   long TRSAMT, String RTNNO, long RTNAMT, String RTNSLSNO,
                   String NCDNO, long NCDAMT, long MATERAI){
        super();
        this.INVNO          = INVNO;
        this.CUSTNO         = CUSTNO;
        this.CASTAMOUNT     = CASTAMOUNT;
        this.CEK1NO         = CEK1NO;
        this.PAY1AMOUNT     = PAY1AMOUNT;
        this.CEK2NO         = CEK2NO;
        this.PAY2AMOUNT     = PAY2AMOUNT;
        this.FLAG           = FLAG;
        this.REMARK         = REMARK;
        this.SLSNO          = SLSNO;
        this.CASHDISC       = CASHDISC;

        this.TRSNO          = TRSNO;
        this.TRSAMT          = TRSAMT;

        this.RTNNO          = RTNNO;
        this.RTNAMT         = RTNAMT;
        this.RTNSLSNO       = RTNSLSNO;

        this.NCDNO          = NCDNO;
        this.NCDAMT         = NCDAMT;

        this.MATERAI          = MATERAI;
    }

    // Doubles single quotes so a value can sit inside a SQL string literal
    private static String sqlEscape(String value) {
        // A null passes through unchanged, and the callers then concatenate it, so the SQL
        // receives the four-character text null inside quotes. For example, Toko 'A' becomes Toko
        // ''A''.
        return value == null ? null : value.replace("'", "''");
    }

    public double getAR_OUT() {
        return AR_OUT;
    }

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public String getInvNo() {
        return INVNO;
    }
    public void setInvNo(String INVNO){ this.INVNO = INVNO; }

    public String getCustno() {
        return CUSTNO;
    }
    public void setCustno(String CUSTNO){ this.CUSTNO = CUSTNO; }

    public long getCastAmount() {
        return CASTAMOUNT;
    }
    public void setCastAmount(long CASTAMOUNT){
        this.CASTAMOUNT = CASTAMOUNT;
    }

    public String getCek1No(){
        return CEK1NO;
    }
    public void setCek1No(String CEK1NO){ this.CEK1NO = CEK1NO; }

    public double getPay1Amount(){
        return PAY1AMOUNT;
    }
    public void setPay1Amount(double PAY1AMOUNT){ this.PAY1AMOUNT = PAY1AMOUNT; }

    public String getCek2No(){
        return CEK2NO;
    }
    public void setCek2No(String CEK2NO){ this.CEK2NO = CEK2NO; }

    public double getPay2Amount(){
        return PAY2AMOUNT;
    }
    public void setPay2Amount(double PAY2AMOUNT){ this.PAY2AMOUNT = PAY2AMOUNT; }

    public String getFlag(){ return FLAG; }
    public void setFlag(String FLAG){ this.FLAG = FLAG; }

    public String getRemark(){ return REMARK; }
    public void setRemark(String REMARK){ this.REMARK = REMARK; }

    public String getSlsno(){
        return SLSNO;
    }
    public void setSlsno(String SLSNO){ this.SLSNO = SLSNO; }

    public long getCashDisc(){
        return CASHDISC;
    }
    public void setCashDisc(long CASHDISC){ this.CASHDISC = CASHDISC; }

    public String getTrsNo(){ return TRSNO; }
    public void setTrsNo(String TRSNO){ this.TRSNO = TRSNO; }

    public long getTrsAmt(){ return TRSAMT; }
    public void setTrsAmt(long TRSAMT){ this.TRSAMT = TRSAMT; }

    public String getRtnNo(){ return RTNNO; }
    public void setRtnNo(String RTNNO){ this.RTNNO = RTNNO; }

    /**
     * Gets and sets RTNAMT, the return amount, even though the method names say Trn.
     */
    public long getTrnAmt(){ return RTNAMT; }
    public void setTrnAmt(long RTNAMT){ this.RTNAMT = RTNAMT; }

    public String getRtnSlsNo(){ return RTNSLSNO; }
    public void setRtnSlsNo(String RTNSLSNO){ this.RTNSLSNO = RTNSLSNO; }

    public String getNcdNo(){ return NCDNO; }
    public void setNcdNo(String NCDNO){ this.NCDNO = NCDNO; }

    public long getNcdAmt(){ return NCDAMT; }
    public void setNcdAmt(long NCDAMT){ this.NCDAMT = NCDAMT; }

    public long getMaterai(){ return MATERAI; }
    public void setMaterai(long MATERAI){ this.MATERAI = MATERAI; }

    public String getTGL_AR(){ return TGL_AR; }
    public void setTGL_AR(String TGL_AR){ this.TGL_AR = TGL_AR; }

    public int getPAY_MATERAI(){ return PAY_MATERAI; }
    public void setPAY_MATERAI(int PAY_MATERAI){ this.PAY_MATERAI = PAY_MATERAI; }

    //============Get Data
    public Obj_EAR getData(String INVNO) {
        // Overwrites this instance rather than making a new one, so the caller gets back the same
        // object it called on.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FAR WHERE INVNO = '" + sqlEscape(INVNO) + "'", null);
        // If no row matches, the fields keep whatever they held before. With several matches, only
        // the first row the cursor returns is copied. AR_OUT is not read here.
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            this.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
            this.CUSTNO        = crs.getString(crs.getColumnIndex("CUSTNO"));
            this.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
            this.CEK1NO        = crs.getString(crs.getColumnIndex("CEK1NO"));
            this.PAY1AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY1AMOUNT"));
            this.CEK2NO        = crs.getString(crs.getColumnIndex("CEK2NO"));
            this.PAY2AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY2AMOUNT"));
            this.FLAG          = crs.getString(crs.getColumnIndex("FLAG"));
            this.REMARK        = crs.getString(crs.getColumnIndex("REMARK"));
            this.SLSNO         = crs.getString(crs.getColumnIndex("SLSNO"));
            this.CASHDISC      = crs.getLong(crs.getColumnIndex("CASHDISC"));
            this.TRSNO         = crs.getString(crs.getColumnIndex("TRSNO"));
            this.TRSAMT        = crs.getLong(crs.getColumnIndex("TRSAMT"));
            this.RTNNO         = crs.getString(crs.getColumnIndex("RTNNO"));
            this.RTNAMT        = crs.getLong(crs.getColumnIndex("RTNAMT"));
            this.RTNSLSNO      = crs.getString(crs.getColumnIndex("RTNSLSNO"));
            this.NCDNO         = crs.getString(crs.getColumnIndex("NCDNO"));
            this.NCDAMT        = crs.getLong(crs.getColumnIndex("NCDAMT"));
            this.MATERAI       = crs.getLong(crs.getColumnIndex("MATERAI"));
            this.TGL_AR        = crs.getString(crs.getColumnIndex("TGL_AR"));
            this.PAY_MATERAI   = crs.getInt(crs.getColumnIndex("PAY_MATERAI"));
        }
        crs.close();
        return this;
    }
    //============Get Data

    //============Get Data
    public Obj_EAR getData1(String CUSTNO) {
        // Same pattern as getData, but matched on CUSTNO. A customer can have many FAR rows, so
        // the result is whichever row SQLite returns first. PAY_MATERAI and AR_OUT are left
        // untouched.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FAR WHERE CUSTNO = '" + sqlEscape(CUSTNO) + "'", null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            this.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
            this.CUSTNO        = crs.getString(crs.getColumnIndex("CUSTNO"));
            this.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
            this.CEK1NO        = crs.getString(crs.getColumnIndex("CEK1NO"));
            this.PAY1AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY1AMOUNT"));
            this.CEK2NO        = crs.getString(crs.getColumnIndex("CEK2NO"));
            this.PAY2AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY2AMOUNT"));
            this.FLAG          = crs.getString(crs.getColumnIndex("FLAG"));
            this.REMARK        = crs.getString(crs.getColumnIndex("REMARK"));
            this.SLSNO         = crs.getString(crs.getColumnIndex("SLSNO"));
            this.CASHDISC      = crs.getLong(crs.getColumnIndex("CASHDISC"));
            this.TRSNO         = crs.getString(crs.getColumnIndex("TRSNO"));
            this.TRSAMT        = crs.getLong(crs.getColumnIndex("TRSAMT"));
            this.RTNNO         = crs.getString(crs.getColumnIndex("RTNNO"));
            this.RTNAMT        = crs.getLong(crs.getColumnIndex("RTNAMT"));
            this.RTNSLSNO      = crs.getString(crs.getColumnIndex("RTNSLSNO"));
            this.NCDNO         = crs.getString(crs.getColumnIndex("NCDNO"));
            this.NCDAMT        = crs.getLong(crs.getColumnIndex("NCDAMT"));
            this.MATERAI       = crs.getLong(crs.getColumnIndex("MATERAI"));
            this.TGL_AR        = crs.getString(crs.getColumnIndex("TGL_AR"));
        }
        crs.close();
        return this;
    }
    //============Get Data

    //Get Data List
    public ArrayList<Obj_EAR> getDataList() {
        ArrayList<Obj_EAR> items = new ArrayList<Obj_EAR>();
        // The cursor starts before the first row, so each moveToNext call in the loop visits the
        // rows in order. getColumnIndex returns -1 for a column the table lacks, and the getter
        // then fails, so every column named here must exist in FAR.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("Select * from FAR ORDER BY INVNO ASC",null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EAR data = new Obj_EAR();
                data.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
                data.CUSTNO        = crs.getString(crs.getColumnIndex("CUSTNO"));
                data.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
                data.CEK1NO        = crs.getString(crs.getColumnIndex("CEK1NO"));
                data.PAY1AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY1AMOUNT"));
                data.CEK2NO        = crs.getString(crs.getColumnIndex("CEK2NO"));
                data.PAY2AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY2AMOUNT"));
                data.FLAG          = crs.getString(crs.getColumnIndex("FLAG"));
                data.REMARK        = crs.getString(crs.getColumnIndex("REMARK"));
                data.SLSNO         = crs.getString(crs.getColumnIndex("SLSNO"));
                data.CASHDISC      = crs.getLong(crs.getColumnIndex("CASHDISC"));
                data.TRSNO         = crs.getString(crs.getColumnIndex("TRSNO"));
                data.TRSAMT        = crs.getLong(crs.getColumnIndex("TRSAMT"));
                data.RTNNO         = crs.getString(crs.getColumnIndex("RTNNO"));
                data.RTNAMT        = crs.getLong(crs.getColumnIndex("RTNAMT"));
                data.RTNSLSNO      = crs.getString(crs.getColumnIndex("RTNSLSNO"));
                data.NCDNO         = crs.getString(crs.getColumnIndex("NCDNO"));
                data.NCDAMT        = crs.getLong(crs.getColumnIndex("NCDAMT"));
                data.MATERAI       = crs.getLong(crs.getColumnIndex("MATERAI"));
                data.AR_OUT        = crs.getDouble(crs.getColumnIndex("AR_OUT"));
                data.TGL_AR        = crs.getString(crs.getColumnIndex("TGL_AR"));
                data.PAY_MATERAI   = crs.getInt(crs.getColumnIndex("PAY_MATERAI"));
                items.add(data);
            }
        }
        crs.close();
        return items;
    }
    //======Get Data List

    //Get Data List DK
    public ArrayList<Obj_EAR> getDataListDK(String TGL_AR) {
        ArrayList<Obj_EAR> items = new ArrayList<Obj_EAR>();
        // TGL_AR is compared as exact text, so the argument must use the same date format that
        // createData stores from GblVariabel.strTgltrans.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("Select * from FAR WHERE TGL_AR = '"+sqlEscape(TGL_AR)+"' ORDER BY INVNO ASC",null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EAR data = new Obj_EAR();
                data.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
                data.CUSTNO        = crs.getString(crs.getColumnIndex("CUSTNO"));
                data.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
                data.CEK1NO        = crs.getString(crs.getColumnIndex("CEK1NO"));
                data.PAY1AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY1AMOUNT"));
                data.CEK2NO        = crs.getString(crs.getColumnIndex("CEK2NO"));
                data.PAY2AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY2AMOUNT"));
                data.FLAG          = crs.getString(crs.getColumnIndex("FLAG"));
                data.REMARK        = crs.getString(crs.getColumnIndex("REMARK"));
                data.SLSNO         = crs.getString(crs.getColumnIndex("SLSNO"));
                data.CASHDISC      = crs.getLong(crs.getColumnIndex("CASHDISC"));
                data.TRSNO         = crs.getString(crs.getColumnIndex("TRSNO"));
                data.TRSAMT        = crs.getLong(crs.getColumnIndex("TRSAMT"));
                data.RTNNO         = crs.getString(crs.getColumnIndex("RTNNO"));
                data.RTNAMT        = crs.getLong(crs.getColumnIndex("RTNAMT"));
                data.RTNSLSNO      = crs.getString(crs.getColumnIndex("RTNSLSNO"));
                data.NCDNO         = crs.getString(crs.getColumnIndex("NCDNO"));
                data.NCDAMT        = crs.getLong(crs.getColumnIndex("NCDAMT"));
                data.MATERAI       = crs.getLong(crs.getColumnIndex("MATERAI"));
                data.AR_OUT        = crs.getDouble(crs.getColumnIndex("AR_OUT"));
                data.TGL_AR        = crs.getString(crs.getColumnIndex("TGL_AR"));
                data.PAY_MATERAI   = crs.getInt(crs.getColumnIndex("PAY_MATERAI"));
                items.add(data);
            }
        }
        crs.close();
        return items;
    }
    //======Get Data List

    //Get Data List Not 0
    public ArrayList<Obj_EAR> getDataListNot0() {
        ArrayList<Obj_EAR> items = new ArrayList<Obj_EAR>();
        // The LEFT JOIN together with B.CUSTNO ISNULL keeps FAR rows that have no FTRANS_BANK row
        // for the same INVNO, or whose match has a null CUSTNO. The <> 0 test keeps negative
        // amounts as well as positive ones.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT A.* FROM FAR A LEFT JOIN FTRANS_BANK B ON A.INVNO = B.INVNO " +
                " WHERE B.CUSTNO ISNULL AND A.CASTAMOUNT <> 0",null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EAR data = new Obj_EAR();
                data.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
                data.CUSTNO        = crs.getString(crs.getColumnIndex("CUSTNO"));
                data.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
                data.CEK1NO        = crs.getString(crs.getColumnIndex("CEK1NO"));
                data.PAY1AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY1AMOUNT"));
                data.CEK2NO        = crs.getString(crs.getColumnIndex("CEK2NO"));
                data.PAY2AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY2AMOUNT"));
                data.FLAG          = crs.getString(crs.getColumnIndex("FLAG"));
                data.REMARK        = crs.getString(crs.getColumnIndex("REMARK"));
                data.SLSNO         = crs.getString(crs.getColumnIndex("SLSNO"));
                data.CASHDISC      = crs.getLong(crs.getColumnIndex("CASHDISC"));
                data.TRSNO         = crs.getString(crs.getColumnIndex("TRSNO"));
                data.TRSAMT        = crs.getLong(crs.getColumnIndex("TRSAMT"));
                data.RTNNO         = crs.getString(crs.getColumnIndex("RTNNO"));
                data.RTNAMT        = crs.getLong(crs.getColumnIndex("RTNAMT"));
                data.RTNSLSNO      = crs.getString(crs.getColumnIndex("RTNSLSNO"));
                data.NCDNO         = crs.getString(crs.getColumnIndex("NCDNO"));
                data.NCDAMT        = crs.getLong(crs.getColumnIndex("NCDAMT"));
                data.MATERAI       = crs.getLong(crs.getColumnIndex("MATERAI"));
                // AR_OUT and PAY_MATERAI are not copied, so they stay 0 in the returned objects.
                data.TGL_AR        = crs.getString(crs.getColumnIndex("TGL_AR"));
                items.add(data);
            }
        }
        crs.close();
        return items;
    }
    //======Get Data List

    //Get Data List Input Bank
    public ArrayList<Obj_EAR> getDataListInputBank() {
        ArrayList<Obj_EAR> items = new ArrayList<Obj_EAR>();
        // Combines cash FAR invoices that have no bank row with returns whose PAYTYPE is 'Tunai'
        // and that also have no bank row. The aliases make the return rows expose RETURNO and
        // SUBTOTALR under the FAR column names INVNO and CASTAMOUNT, so one reading loop handles
        // both. UNION also removes repeated INVNO and amount pairs.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT A.INVNO INVNO, A.CASTAMOUNT CASTAMOUNT FROM FAR A " +
                "LEFT JOIN FTRANS_BANK B ON A.INVNO = B.INVNO WHERE B.CUSTNO ISNULL AND A.CASTAMOUNT > 0 " +
                "UNION " +
                "SELECT A.RETURNO INVNO, (A.SUBTOTALR) CASTAMOUNT FROM FRETUR_H A LEFT JOIN FTRANS_BANK B " +
                "ON A.RETURNO = B.INVNO WHERE B.CUSTNO ISNULL AND A.PAYTYPE = 'Tunai' AND A.SUBTOTALR > 0",null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                // Only INVNO and CASTAMOUNT are filled; every other field keeps its constructor
                // default.
                Obj_EAR data = new Obj_EAR();
                data.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
                data.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
                items.add(data);
            }
        }
        crs.close();
        return items;
    }
    //======Get Data List

    //Get Data List Input Bank 1
    public ArrayList<Obj_EAR> getDataListInputBank1() {
        ArrayList<Obj_EAR> items = new ArrayList<Obj_EAR>();
        // The FAR half of getDataListInputBank without the returns. The > 0 test drops zero and
        // negative amounts, whereas getDataListNot0 keeps negatives.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT A.INVNO INVNO, A.CASTAMOUNT CASTAMOUNT FROM FAR A " +
                "LEFT JOIN FTRANS_BANK B ON A.INVNO = B.INVNO WHERE B.CUSTNO ISNULL AND A.CASTAMOUNT > 0",null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EAR data = new Obj_EAR();
                data.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
                data.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
                items.add(data);
            }
        }
        crs.close();
        return items;
    }
    //======Get Data List

    //Create Data
    public void createData(Obj_EAR MyData) {
        // TGL_AR is always taken from GblVariabel.strTgltrans at the time of the call, not from
        // MyData.TGL_AR. AR_OUT and PAY_MATERAI are not in the column list, so the table defaults
        // apply to them.
        String v_sql = "insert into far (INVNO,CUSTNO,CASTAMOUNT,CEK1NO," +
                "PAY1AMOUNT," +
                "CEK2NO,PAY2AMOUNT,FLAG,REMARK," +
                "SLSNO,CASHDISC,TRSNO,TRSAMT,RTNNO,RTNAMT," +
                "RTNSLSNO,NCDNO,NCDAMT,MATERAI, TGL_AR) " +
                "values " +
                "('"+sqlEscape(MyData.INVNO)+        "'" +
                ",'"+sqlEscape(MyData.CUSTNO)+       "'" +
                ","+MyData.CASTAMOUNT+   "" +
                ",'"+sqlEscape(MyData.CEK1NO)+       "'" +
                ","+MyData.PAY1AMOUNT+   "" +
                ",'"+sqlEscape(MyData.CEK2NO)+       "'" +
                ","+MyData.PAY2AMOUNT+   "" +
                ",'"+sqlEscape(MyData.FLAG)+         "'" +
                ",'"+sqlEscape(MyData.REMARK)+       "'" +
                ",'"+sqlEscape(MyData.SLSNO)+    "'" +
                ","+MyData.CASHDISC+     "" +
                ",'"+sqlEscape(MyData.TRSNO)+       "'," +
                ""+MyData.TRSAMT+       "," +
                "'"+sqlEscape(MyData.RTNNO)+       "'," +
                ""+MyData.RTNAMT+       "," +
                "'"+sqlEscape(MyData.RTNSLSNO)+    "'," +
                "'"+sqlEscape(MyData.NCDNO)+       "'," +
                ""+MyData.NCDAMT+       "," +
                ""+MyData.MATERAI+      "," +
                "'"+ GblVariabel.strTgltrans +"')";

        // Any exception from runSQL, such as a statement the database rejects, is discarded, so
        // the caller cannot tell whether the row was written. Call isExist afterwards if that
        // matters.
        try {
            new Obj_EPARAM().runSQL(v_sql);
        }
        catch (Exception e) {  }
    }
    //Create Data

    //Create Data New
    public void createDataNew(Obj_EAR MyData) {
        // Identical to createData except that AR_OUT is also written, between NCDAMT and MATERAI.
        // The column list and the values list must stay in the same order.
        String v_sql = "insert into far (INVNO,CUSTNO,CASTAMOUNT,CEK1NO," +
                "PAY1AMOUNT," +
                "CEK2NO,PAY2AMOUNT,FLAG,REMARK," +
                "SLSNO,CASHDISC,TRSNO,TRSAMT,RTNNO,RTNAMT," +
                "RTNSLSNO,NCDNO,NCDAMT,AR_OUT,MATERAI, TGL_AR) " +
                "values " +
                "('"+sqlEscape(MyData.INVNO)+        "'" +
                ",'"+sqlEscape(MyData.CUSTNO)+       "'" +
                ","+MyData.CASTAMOUNT+   "" +
                ",'"+sqlEscape(MyData.CEK1NO)+       "'" +
                ","+MyData.PAY1AMOUNT+   "" +
                ",'"+sqlEscape(MyData.CEK2NO)+       "'" +
                ","+MyData.PAY2AMOUNT+   "" +
                ",'"+sqlEscape(MyData.FLAG)+         "'" +
                ",'"+sqlEscape(MyData.REMARK)+       "'" +
                ",'"+sqlEscape(MyData.SLSNO)+    "'" +
                ","+MyData.CASHDISC+     "" +
                ",'"+sqlEscape(MyData.TRSNO)+       "'," +
                ""+MyData.TRSAMT+       "," +
                "'"+sqlEscape(MyData.RTNNO)+       "'," +
                ""+MyData.RTNAMT+       "," +
                "'"+sqlEscape(MyData.RTNSLSNO)+    "'," +
                "'"+sqlEscape(MyData.NCDNO)+       "'," +
                ""+MyData.NCDAMT+       "," +
                ""+MyData.AR_OUT+       "," +
                ""+MyData.MATERAI+      "," +
                "'"+ GblVariabel.strTgltrans +"')";

        try {
            new Obj_EPARAM().runSQL(v_sql);
        }
        catch (Exception e) {  }
    }
    //======Create Data

    //isExist
    public boolean isExist(String INVNO) {
        // Selects whole rows only to test whether at least one exists; the row contents are never
        // read.
        String v_sql = "SELECT * FROM FAR WHERE INVNO = '" + sqlEscape(INVNO) + "'";
        boolean exist = false;
        try {
            Cursor crs = new Obj_EPARAM().runSQLtoCursor(v_sql, null);
            // moveToFirst returns false on an empty cursor, which gives the answer directly. If
            // the query throws, exist stays false, so a failed query looks the same as no match.
            exist = crs.moveToFirst();
            crs.close();
        }
        catch (Exception e) { }
        return exist;
    }
    //isExist

    //isExist
    public boolean isExistCustNo(String CUSTNO) {
        String v_sql = "SELECT * FROM FAR WHERE CUSTNO = '" + sqlEscape(CUSTNO) + "'";
        boolean exist = false;
        try {
            Cursor crs = new Obj_EPARAM().runSQLtoCursor(v_sql, null);
            exist = crs.moveToFirst();
            crs.close();
        }
        catch (Exception e) { }
        return exist;
    }
    //isExist

    //isExist
    public boolean isExistCustNoDK(String CUSTNO) {
        // Counts a customer only when one of its FAR rows also has an FPIUTANG row with the same
        // INVNO and FLAG_TRX equals 'N'. A FAR row with no FPIUTANG partner is dropped by the
        // INNER JOIN.
        String v_sql = "SELECT FAR.* FROM FAR INNER JOIN FPIUTANG ON FPIUTANG.INVNO = FAR.INVNO " +
                "WHERE FAR.CUSTNO = '" + sqlEscape(CUSTNO) + "' AND FLAG_TRX = 'N'";
        boolean exist = false;
        try {
            Cursor crs = new Obj_EPARAM().runSQLtoCursor(v_sql, null);
            exist = crs.moveToFirst();
            crs.close();
        }
        catch (Exception e) { }
        return exist;
    }
    //isExist


    //====UpdateData
    public void updateData(Obj_EAR MyData) {
        // Rewrites the amounts and the check, transfer, credit-note and return numbers for every
        // row whose invno matches. CUSTNO, FLAG, REMARK, SLSNO, TGL_AR, AR_OUT and PAY_MATERAI are
        // not changed. If no row matches, nothing changes and no error is raised.
        String v_sql = "update far set " +
                "CASTAMOUNT="       +MyData.CASTAMOUNT+    " ,"+
                "CASHDISC="         +MyData.CASHDISC+      " ,"+
                "materai="          +MyData.MATERAI+       " ,"+
                "CEK1NO='"          +sqlEscape(MyData.CEK1NO)+        "',"+
                "PAY1AMOUNT="       +MyData.PAY1AMOUNT+    " ,"+
                "CEK2NO='"          +sqlEscape(MyData.CEK2NO)+        "',"+
                "PAY2AMOUNT="       +MyData.PAY2AMOUNT+    " ,"+
                "trsno='"           +sqlEscape(MyData.TRSNO)+         "' ,"+
                "TRSAMT="           +MyData.TRSAMT+        " ,"+
                "NCDNO='"           +sqlEscape(MyData.NCDNO)+         "' ,"+
                "NCDAMT="           +MyData.NCDAMT+        " ,"+
                "RTNNO='"           +sqlEscape(MyData.RTNNO)+         "' ,"+
                "RTNAMT="           +MyData.RTNAMT+        " ,"+
                "RTNSLSNO='"        +sqlEscape(MyData.RTNSLSNO)+      "' "+
                "where invno='"     +sqlEscape(MyData.INVNO)+ "'";

        // Failures are swallowed in the same way as in createData.
        try {
            new Obj_EPARAM().runSQL(v_sql);
        }
        catch (Exception e) {  }
    }
    //====UpdateData

    //====UpdateData
    public void updateData1(Obj_EAR MyData) {
        // A narrower update that touches only the cash amount, cash discount, MATERAI, PAY_MATERAI
        // and REMARK. This is the only writer of PAY_MATERAI.
        String v_sql = "update far set " +
                "CASTAMOUNT="       +MyData.CASTAMOUNT+    " ,"+
                "CASHDISC="         +MyData.CASHDISC+      " , "+
                "materai="          +MyData.MATERAI+       " ,"+
                "PAY_MATERAI="      +MyData.PAY_MATERAI+   ", "+
                "REMARK = '"        +sqlEscape(MyData.REMARK)+        "' " +
                "where invno='"     +sqlEscape(MyData.INVNO)+ "'";

        try {
            new Obj_EPARAM().runSQL(v_sql);
        }
        catch (Exception e) {  }
    }
    //====UpdateData

    //check data FAR
    public boolean checkTransBank() {
        // True when at least one FAR row has no FTRANS_BANK entry (an empty or null INVNO on the
        // bank side), has a non-empty FLAG, and is linked to an FPIUTANG row whose INVDATE differs
        // from GblVariabel.strTgltrans.
        String strSQL = "SELECT * FROM FAR " +
                "LEFT JOIN FTRANS_BANK ON FAR.INVNO = FTRANS_BANK.INVNO " +
                "INNER JOIN FPIUTANG ON FPIUTANG.INVNO = FAR.INVNO " +
                "WHERE (FTRANS_BANK.INVNO = '' OR FTRANS_BANK.INVNO ISNULL) " +
                " AND (FAR.FLAG <> '' AND FAR.FLAG IS NOT NULL)" +
                " AND FPIUTANG.INVDATE <> '"+ GblVariabel.strTgltrans +"'";
        boolean exist = false;
        try {
            Cursor crs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            exist = crs.moveToFirst();
            crs.close();
        }
        catch (Exception e) { }
        return exist;
    }
    //check data FAR

    //check data FAR
    public boolean checkTransBank1(String TGL_AR) {
        // Same test as checkTransBank, but it compares FAR.TGL_AR with the argument instead of
        // joining FPIUTANG. A row stored under any other TGL_AR date makes the result true.
        String strSQL = "SELECT * FROM FAR " +
                "LEFT JOIN FTRANS_BANK ON FAR.INVNO = FTRANS_BANK.INVNO " +
                "WHERE (FTRANS_BANK.INVNO = '' OR FTRANS_BANK.INVNO ISNULL) " +
                " AND (FAR.FLAG <> '' AND FAR.FLAG IS NOT NULL)" +
                " AND FAR.TGL_AR <> '"+ sqlEscape(TGL_AR) +"'";
        boolean exist = false;
        try {
            Cursor crs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            exist = crs.moveToFirst();
            crs.close();
        }
        catch (Exception e) { }
        return exist;
    }
    //check data FAR

    //cashOnHand
    public long getCashOnHand() {
        // Starts at 0, so a failed query returns 0 instead of throwing.
        long cashOnHand = 0;
        try {
            // Adds CASTAMOUNT over the whole table. For example, rows of 100 and 250 give 350.
            // With no rows, SUM yields NULL rather than a number.
            Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT sum(CASTAMOUNT) as TOTAL FROM FAR", null);
            crs.moveToFirst();
            cashOnHand = crs.getLong(crs.getColumnIndex("TOTAL"));
            crs.close();
        }
        catch (Exception e) { }
        return cashOnHand;
    }
    //cashOnHand

    //==== Get Data
    public ArrayList<Obj_EAR> getDataList(String INVNO) {
        // Unlike getData, this returns every FAR row with the given INVNO as separate new objects.
        // Because every row shares the same INVNO, ORDER BY INVNO does not fix their relative
        // order. An empty list means no match.
        ArrayList<Obj_EAR> items = new  ArrayList<Obj_EAR>();
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("Select * from FAR WHERE INVNO = '"+sqlEscape(INVNO)+"' ORDER BY INVNO ASC",null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EAR data = new Obj_EAR();
                data.INVNO         = crs.getString(crs.getColumnIndex("INVNO"));
                data.CUSTNO        = crs.getString(crs.getColumnIndex("CUSTNO"));
                data.CASTAMOUNT    = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
                data.CEK1NO        = crs.getString(crs.getColumnIndex("CEK1NO"));
                data.PAY1AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY1AMOUNT"));
                data.CEK2NO        = crs.getString(crs.getColumnIndex("CEK2NO"));
                data.PAY2AMOUNT    = crs.getDouble(crs.getColumnIndex("PAY2AMOUNT"));
                data.FLAG          = crs.getString(crs.getColumnIndex("FLAG"));
                data.REMARK        = crs.getString(crs.getColumnIndex("REMARK"));
                data.SLSNO         = crs.getString(crs.getColumnIndex("SLSNO"));
                data.CASHDISC      = crs.getLong(crs.getColumnIndex("CASHDISC"));
                data.TRSNO         = crs.getString(crs.getColumnIndex("TRSNO"));
                data.TRSAMT        = crs.getLong(crs.getColumnIndex("TRSAMT"));
                data.RTNNO         = crs.getString(crs.getColumnIndex("RTNNO"));
                data.RTNAMT        = crs.getLong(crs.getColumnIndex("RTNAMT"));
                data.RTNSLSNO      = crs.getString(crs.getColumnIndex("RTNSLSNO"));
                data.NCDNO         = crs.getString(crs.getColumnIndex("NCDNO"));
                data.NCDAMT        = crs.getLong(crs.getColumnIndex("NCDAMT"));
                data.MATERAI       = crs.getLong(crs.getColumnIndex("MATERAI"));
                data.AR_OUT        = crs.getDouble(crs.getColumnIndex("AR_OUT"));
                data.TGL_AR        = crs.getString(crs.getColumnIndex("TGL_AR"));
                data.PAY_MATERAI   = crs.getInt(crs.getColumnIndex("PAY_MATERAI"));
                items.add(data);
            }
        }
        crs.close();
        return items;
    }
    //====Get Data

    //==== Get Data filter custno invno
    public Obj_EAR getData(String CUSTNO, String INVNO) {
        // Requires both INVNO and CUSTNO to match. Only CUSTNO and CASTAMOUNT are copied into this
        // instance, and all other fields keep their earlier values, so the caller should read just
        // those two.
        Cursor crs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FAR WHERE INVNO = '" + sqlEscape(INVNO) +
                "'AND CUSTNO = '"+sqlEscape(CUSTNO)+"'", null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            this.CUSTNO         = crs.getString(crs.getColumnIndex("CUSTNO"));
            this.CASTAMOUNT     = crs.getLong(crs.getColumnIndex("CASTAMOUNT"));
        }
        crs.close();
        return this;
    }
    //==== Get Data filter custno invno
}
