/*
 * Gives read-only access to FKPL1, whose rows are keyed by salesman, customer and product code and
 * carry three long counters and a product name. The getData overloads copy one row into the
 * current instance, and the getDataList overloads return a new object per row. getSumAMS3 adds up
 * CPCODE over the list for one salesman and customer. All SQL text is built with escaped literals
 * and run through Obj_EPARAM, and nothing here writes to the table.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EKPL1 extends EntityBase{
    private String SLSNO, CUSTNO, PCODE;
    private long CSLSNO, CCUSTNO, CPCODE;
    private String PCODENAME;

    public Obj_EKPL1() {
        this.SLSNO = "";
        this.CUSTNO = "";
        this.PCODE = "";
        this.CSLSNO = 0;
        this.CCUSTNO = 0;
        this.CPCODE = 0;
        this.PCODENAME = "";
    }

    /**
     * Stores every argument as given and applies no defaults, unlike the no-argument constructor,
     * which sets empty strings and zeros.
     */
    public Obj_EKPL1(String SLSNO, String CUSTNO, String PCODE, long CSLSNO, long CCUSTNO, long CPCODE, String PCODENAME) {
        this.SLSNO = SLSNO;
        this.CUSTNO = CUSTNO;
        this.PCODE = PCODE;
        this.CSLSNO = CSLSNO;
        this.CCUSTNO = CCUSTNO;
        this.CPCODE = CPCODE;
        this.PCODENAME = PCODENAME;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCODE) {
        this.PCODE = PCODE;
    }

    public long getCSlsNo() {
        return CSLSNO;
    }

    public void setCSlsNo(long CSLSNO) {
        this.CSLSNO = CSLSNO;
    }

    public long getCCustNo() {
        return CCUSTNO;
    }

    public void setCCustNo(long CCUSTNO) {
        this.CCUSTNO = CCUSTNO;
    }

    public long getCPCode() {
        return CPCODE;
    }

    public void setCPCode(long CPCODE) {
        this.CPCODE = CPCODE;
    }

    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    /**
     * Full-key lookup: the first matching row is copied into this instance and returned. Otherwise
     * the fields are left as they were.
     */
    public Obj_EKPL1 getData(String slsno, String custno, String pcode){
        String strSQL = "SELECT * FROM FKPL1  WHERE " +
                "SLSNO  = '"+escapeSqlLiteral(slsno)+"' AND CUSTNO = '"+escapeSqlLiteral(custno)+"' AND PCODE = '"+escapeSqlLiteral(pcode)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            objRs.moveToFirst();
            this.SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
            this.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
            this.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
            this.CSLSNO = objRs.getLong(objRs.getColumnIndex("CSLSNO"));
            this.CCUSTNO = objRs.getLong(objRs.getColumnIndex("CCUSTNO"));
            this.CPCODE = objRs.getLong(objRs.getColumnIndex("CPCODE"));
            this.PCODENAME = objRs.getString(objRs.getColumnIndex("PCODENAME"));
        }
        objRs.close();
        return this;
    }

    /**
     * Without SLSNO several salesmen can match, and only the first row the query returns is
     * copied. The salesman in the result is therefore whichever matching row comes back first.
     */
    public Obj_EKPL1 getData(String custno, String pcode){
        String strSQL = "SELECT * FROM FKPL1  WHERE " +
                "CUSTNO = '"+escapeSqlLiteral(custno)+"' AND PCODE = '"+escapeSqlLiteral(pcode)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            objRs.moveToFirst();
            this.SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
            this.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
            this.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
            this.CSLSNO = objRs.getLong(objRs.getColumnIndex("CSLSNO"));
            this.CCUSTNO = objRs.getLong(objRs.getColumnIndex("CCUSTNO"));
            this.CPCODE = objRs.getLong(objRs.getColumnIndex("CPCODE"));
            this.PCODENAME = objRs.getString(objRs.getColumnIndex("PCODENAME"));
        }
        objRs.close();
        return this;
    }

    /**
     * Returns one new object per row for the salesman and customer, or an empty list when none
     * match. getSumAMS3 builds its total from this list.
     */
    public ArrayList<Obj_EKPL1> getDataList(String slsno, String custno){
        ArrayList<Obj_EKPL1> oL = new ArrayList<>();
        String strSQL = "SELECT * FROM FKPL1  WHERE SLSNO  = '"+escapeSqlLiteral(slsno)+"' AND CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Obj_EKPL1 oKPL1 = new Obj_EKPL1();
                oKPL1.SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
                oKPL1.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKPL1.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
                oKPL1.CSLSNO = objRs.getLong(objRs.getColumnIndex("CSLSNO"));
                oKPL1.CCUSTNO = objRs.getLong(objRs.getColumnIndex("CCUSTNO"));
                oKPL1.CPCODE = objRs.getLong(objRs.getColumnIndex("CPCODE"));
                oKPL1.PCODENAME = objRs.getString(objRs.getColumnIndex("PCODENAME"));
                oL.add(oKPL1);
            }
        }
        objRs.close();
        return oL;
    }

    /**
     * Returns all rows of the customer regardless of salesman, in the order the cursor yields
     * them.
     */
    public ArrayList<Obj_EKPL1> getDataList(String custno){
        ArrayList<Obj_EKPL1> oL = new ArrayList<>();
        String strSQL = "SELECT * FROM FKPL1  WHERE CUSTNO  = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Obj_EKPL1 oKPL1 = new Obj_EKPL1();
                oKPL1.SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
                oKPL1.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKPL1.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
                oKPL1.CSLSNO = objRs.getLong(objRs.getColumnIndex("CSLSNO"));
                oKPL1.CCUSTNO = objRs.getLong(objRs.getColumnIndex("CCUSTNO"));
                oKPL1.CPCODE = objRs.getLong(objRs.getColumnIndex("CPCODE"));
                oKPL1.PCODENAME = objRs.getString(objRs.getColumnIndex("PCODENAME"));
                oL.add(oKPL1);
            }
        }
        objRs.close();
        return oL;
    }

    // Sum of CPCODE over the salesman's rows for the customer
    public double getSumAMS3(String slsno, String custno){
        double Ret = 0;
        // Loads through a new instance, so this object's fields are not changed. For example,
        // three rows with CPCODE 2, 5 and 1 give 8.0, and no rows give 0.
        ArrayList<Obj_EKPL1> oL = new Obj_EKPL1().getDataList(slsno,custno);
        try {
            for (Obj_EKPL1 oS: oL) {
                Ret = Ret + oS.getCPCode();
            }
        }catch (Exception e){

        }

        return Ret;
    }

    /**
     * Doubles single quotes in each key before it is wrapped in quotes, so O'Neil is sent as
     * O''Neil.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
