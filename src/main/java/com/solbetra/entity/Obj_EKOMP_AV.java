/*
 * Reads and writes FKOMP_AV rows, each holding a date, customer, salesman, product code and expiry
 * date, all kept as strings. Lookups select by product and customer or by customer alone. getData
 * fills the current instance, while the list methods build one new object per row. Inserts and
 * deletes run SQL text through Obj_EPARAM, log any exception and return nothing, so callers learn
 * the outcome only by querying again, for example with isExist.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EKOMP_AV extends EntityBase {
    private String TGL, CUSTNO, SLSNO, PCODE, EXPDATE;

    public Obj_EKOMP_AV() {
        TGL = "";
        CUSTNO = "";
        SLSNO = "";
        PCODE = "";
        EXPDATE = "";
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getEXPDATE() {
        return EXPDATE;
    }

    public void setEXPDATE(String EXPDATE) {
        this.EXPDATE = EXPDATE;
    }

    /**
     * Arguments run product then customer, the reverse of isExist and deleteData. If several rows
     * match, only the first is copied. With no match the fields stay as they were.
     */
    public Obj_EKOMP_AV getData(String pcode,String custno){
        String strSQL = "SELECT * FROM FKOMP_AV WHERE PCODE = '"+escapeSqlLiteral(pcode)+"' AND CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            objRs.moveToFirst();
            TGL = objRs.getString(objRs.getColumnIndex("TGL"));
            CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
            SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
            PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
            EXPDATE = objRs.getString(objRs.getColumnIndex("EXPDATE"));
        }
        objRs.close();
        return this;
    }

    public ArrayList<Obj_EKOMP_AV> getDataList(){
        ArrayList<Obj_EKOMP_AV> oL = new ArrayList<>();
        String strSQL = "SELECT * FROM FKOMP_AV";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            // The cursor starts before row one, so this loop visits every row once, including the
            // first.
            while (objRs.moveToNext()){
                Obj_EKOMP_AV oKOMP_AV = new Obj_EKOMP_AV();
                oKOMP_AV.TGL = objRs.getString(objRs.getColumnIndex("TGL"));
                oKOMP_AV.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKOMP_AV.SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
                oKOMP_AV.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
                oKOMP_AV.EXPDATE = objRs.getString(objRs.getColumnIndex("EXPDATE"));
                oL.add(oKOMP_AV);
            }
        }
        objRs.close();
        return oL;
    }

    /**
     * Same mapping as the no-argument list but limited to one customer. A customer with no rows
     * gives an empty list, never null.
     */
    public ArrayList<Obj_EKOMP_AV> getDataList(String custno){
        ArrayList<Obj_EKOMP_AV> oL = new ArrayList<>();
        String strSQL = "SELECT * FROM FKOMP_AV WHERE CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Obj_EKOMP_AV oKOMP_AV = new Obj_EKOMP_AV();
                oKOMP_AV.TGL = objRs.getString(objRs.getColumnIndex("TGL"));
                oKOMP_AV.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKOMP_AV.SLSNO = objRs.getString(objRs.getColumnIndex("SLSNO"));
                oKOMP_AV.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
                oKOMP_AV.EXPDATE = objRs.getString(objRs.getColumnIndex("EXPDATE"));
                oL.add(oKOMP_AV);
            }
        }
        objRs.close();
        return oL;
    }
    public void insertData(String tgl, String custno, String slsno, String pcode, String expdate){
        // The column list is explicit, so the table's column order does not matter. Nothing here
        // checks isExist first, so a repeated call for the same customer and product attempts a
        // second row.
        String strSQL = "INSERT INTO FKOMP_AV (TGL, CUSTNO, SLSNO, PCODE, EXPDATE) VALUES ('"+escapeSqlLiteral(tgl)+"','"+escapeSqlLiteral(custno)+"','"+escapeSqlLiteral(slsno)+"','"+escapeSqlLiteral(pcode)+"', '"+escapeSqlLiteral(expdate)+"');";
        try {
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception e){
            Log.i("DELETE KOMP_AV", e.getMessage());
        }
    }

    /**
     * Removes every row of the customer, across all products.
     */
    public void deleteData(String custno){
        String strSQL = "DELETE FROM FKOMP_AV WHERE CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        try {
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception e){
            Log.i("DELETE KOMP_AV", e.getMessage());
        }
    }

    public void deleteData(String custno,String pcode){
        String strSQL = "DELETE FROM FKOMP_AV WHERE CUSTNO = '"+escapeSqlLiteral(custno)+"' AND PCODE = '"+escapeSqlLiteral(pcode)+"'";
        try {
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception e){
            Log.i("DELETE KOMP_AV", e.getMessage());
        }
    }

    /**
     * True when getCount finds one or more rows for the pair; the customer comes first here.
     */
    public boolean isExist(String custno,String pcode){
        boolean Ret = false;
        String strSQL = "SELECT * FROM FKOMP_AV WHERE PCODE = '"+escapeSqlLiteral(pcode)+"' AND CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            Ret = true;
        }
        objRs.close();
        return Ret;
    }

    /**
     * True when the customer has at least one row for any product.
     */
    public boolean isExist(String custno){
        boolean Ret = false;
        String strSQL = "SELECT * FROM FKOMP_AV WHERE CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            Ret = true;
        }
        objRs.close();
        return Ret;
    }

    /**
     * Doubles single quotes so a value like D'Arc stays one literal as D''Arc. Null stays null and
     * is later concatenated as the text null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
