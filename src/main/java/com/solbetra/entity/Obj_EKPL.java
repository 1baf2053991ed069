/*
 * Keeps per-customer, per-product figures in FKPL: LASTSLS1 as a long and BELI as an int,
 * alongside string keys. Reads select by customer, optionally with product. Writes build INSERT
 * and UPDATE text with numbers unquoted and strings escaped, run it through Obj_EPARAM, and log
 * exceptions instead of throwing. SLSNO is held on the object, but no query here reads or writes
 * it.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EKPL extends EntityBase{
    private String SLSNO, CUSTNO, PCODE;
    private long LASTSLS1;
    private int BELI;

    public Obj_EKPL() {
        this.SLSNO = "";
        this.CUSTNO = "";
        this.PCODE = "";
        this.LASTSLS1 = 0;
        this.BELI = 0;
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

    public long getLASTSLS1() {
        return LASTSLS1;
    }

    public void setLASTSLS1(long LASTSLS1) {
        this.LASTSLS1 = LASTSLS1;
    }

    public int getBELI() {
        return BELI;
    }

    public void setBELI(int BELI) {
        this.BELI = BELI;
    }

    /**
     * Copies the first matching row into this instance. SLSNO is not read, so it keeps whatever
     * value it had. With no match every field stays unchanged.
     */
    public Obj_EKPL getData(String custno,String pcode){
        String strSQL = "SELECT * FROM FKPL  WHERE " +
                " CUSTNO = '"+escapeSqlLiteral(custno)+"' AND PCODE = '"+escapeSqlLiteral(pcode)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            objRs.moveToFirst();
            this.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
            this.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
            this.LASTSLS1 = objRs.getLong(objRs.getColumnIndex("LASTSLS1"));
            this.BELI = objRs.getInt(objRs.getColumnIndex("BELI"));
        }
        objRs.close();
        return this;
    }

    public ArrayList<Obj_EKPL> getDataList(String custno){
        ArrayList<Obj_EKPL> oL = new ArrayList<>();
        String strSQL = "SELECT * FROM FKPL  WHERE CUSTNO  = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Obj_EKPL oKPL = new Obj_EKPL();
                oKPL.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKPL.PCODE = objRs.getString(objRs.getColumnIndex("PCODE"));
                oKPL.LASTSLS1 = objRs.getLong(objRs.getColumnIndex("LASTSLS1"));
                oKPL.BELI = objRs.getInt(objRs.getColumnIndex("BELI"));
                oL.add(oKPL);
            }
        }
        objRs.close();
        return oL;
    }

    /**
     * Adds LASTSLS1 over all rows of the customer; for example, rows of 100 and 250 give 350, and
     * a customer with no rows gives 0.
     */
    public long getLastSlsByCustno(String custno){
        long Ret = 0;
        String strSQL = "SELECT * FROM FKPL  WHERE CUSTNO  = '"+escapeSqlLiteral(custno)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Ret = Ret + objRs.getLong(objRs.getColumnIndex("LASTSLS1"));
            }
        }
        objRs.close();
        return Ret;
    }

    public void createData(Obj_EKPL objV){
        try {
            String strSQL = "Insert Into FKPL (CUSTNO,PCODE,LASTSLS1,";
            strSQL += "BELI";
            strSQL += ") VALUES (";
            strSQL += "'"+escapeSqlLiteral(objV.CUSTNO)+"',";
            strSQL += "'"+escapeSqlLiteral(objV.PCODE)+"',";
            // Numbers are appended without quotes, so they go in as numeric literals; for example,
            // LASTSLS1 1500 and BELI 2 end the statement with 1500,2).
            strSQL += objV.LASTSLS1+",";
            strSQL += objV.BELI+")";
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception e){
            Log.i("Cls Obj_EKPL", e.getMessage());
        }
    }

    /**
     * Matches by customer and product only. When no row matches nothing is inserted, so a new pair
     * needs createData.
     */
    public void UpdateData(Obj_EKPL objV){
        try {
            String strSQL = "UPDATE FKPL SET LASTSLS1 = " + objV.LASTSLS1+",";
            strSQL += " BELI = " + objV.BELI;
            strSQL += " WHERE CUSTNO = '" + escapeSqlLiteral(objV.CUSTNO) + "'";
            strSQL += " AND PCODE = '" + escapeSqlLiteral(objV.PCODE) + "'";
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception e){
            Log.i("Cls Obj_EKPL", e.getMessage());
        }
    }

    /**
     * Doubles single quotes so string keys stay inside their literals. Numbers never pass through
     * here.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
