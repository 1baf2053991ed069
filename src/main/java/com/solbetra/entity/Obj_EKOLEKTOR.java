/*
 * Maps FKOLEKTOR rows, each a document number, customer and reason code, to objects, and writes
 * them back as SQL text run by Obj_EPARAM. Read methods either fill the current instance or build
 * one new instance per cursor row. The customer-keyed lists start from FPIUTANG invoices with
 * AMOUNTPAID = 0 and attach any recorded reason plus its KET text from FREASON_B. Every string
 * value goes through escapeSqlLiteral before it is placed inside a quoted literal.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EKOLEKTOR extends EntityBase{
    /**
     * KET is filled only by the customer-keyed lists through the FREASON_B join, and no write
     * method here stores it.
     */
    private String DOCNO , CUSTNO, REASON,KET;

    public Obj_EKOLEKTOR() {
        DOCNO = "";
        CUSTNO = "";
        REASON = "";
        KET = "";
    }

    /**
     * KET starts empty because it comes from the joined FREASON_B text, not from the arguments.
     */
    public Obj_EKOLEKTOR(String DOCNO, String CUSTNO, String REASON) {
        KET = "";
        this.DOCNO = DOCNO;
        this.CUSTNO = CUSTNO;
        this.REASON = REASON;
    }

    public String getDocno() {
        return DOCNO;
    }

    public void setDocno(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getReason() {
        return REASON;
    }

    public void setReason(String REASON) {
        this.REASON = REASON;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    /**
     * Copies the first matching row into this instance and returns it. With no match the fields
     * keep their earlier values, and KET is never touched here.
     */
    public Obj_EKOLEKTOR getData(String key){
        String strSQL = "SELECT * FROM FKOLEKTOR WHERE DOCNO = '"+escapeSqlLiteral(key)+"'";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
        if (objRs.getCount()>0){
            objRs.moveToFirst();
            DOCNO = objRs.getString(objRs.getColumnIndex("DOCNO"));
            CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
            REASON = objRs.getString(objRs.getColumnIndex("REASON"));
        }
        objRs.close();
        return this;
    }

    public ArrayList<Obj_EKOLEKTOR> getDataList(String key){
        ArrayList<Obj_EKOLEKTOR> oL1 = new ArrayList<>();
        // The LEFT JOIN keeps every unpaid invoice of the customer. An invoice without an
        // FKOLEKTOR row, or whose REASON has no FREASON_B code, comes back with REASON and KET
        // null. INVNO is renamed DOCNO so the same column reads serve both tables.
        String strSQL = "SELECT P.INVNO AS DOCNO, P.CUSTNO, K.REASON, K.KET FROM FPIUTANG P LEFT JOIN ( SELECT F.*, R.KET FROM FKOLEKTOR F INNER JOIN FREASON_B R ON F.REASON = R.KODE) K ON P.INVNO = K.DOCNO WHERE P.CUSTNO = '"+escapeSqlLiteral(key)+"' AND P.AMOUNTPAID = 0";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (objRs.getCount()>0){
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
            while (objRs.moveToNext()){
                Obj_EKOLEKTOR oKoll = new Obj_EKOLEKTOR();
                oKoll.DOCNO = objRs.getString(objRs.getColumnIndex("DOCNO"));
                oKoll.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKoll.REASON = objRs.getString(objRs.getColumnIndex("REASON"));
                oKoll.KET = objRs.getString(objRs.getColumnIndex("KET"));
                oL1.add(oKoll);
            }
        }
        objRs.close();
        return oL1;
    }

    // Unpaid invoices of the customer that have no reason recorded yet
    public ArrayList<Obj_EKOLEKTOR> getDataListComplete(String key){
        ArrayList<Obj_EKOLEKTOR> oL1 = new ArrayList<>();
        // Because of the inner join inside K, an FKOLEKTOR row whose REASON has no FREASON_B match
        // also gives a null K.REASON, so its invoice is listed here too.
        String strSQL = "SELECT P.INVNO AS DOCNO, P.CUSTNO, K.REASON, K.KET FROM FPIUTANG P LEFT JOIN ( SELECT F.*, R.KET FROM FKOLEKTOR F INNER JOIN FREASON_B R ON F.REASON = R.KODE) K ON P.INVNO = K.DOCNO WHERE P.CUSTNO = '"+escapeSqlLiteral(key)+"' AND P.AMOUNTPAID = 0 AND K.REASON IS NULL";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Obj_EKOLEKTOR oKoll = new Obj_EKOLEKTOR();
                oKoll.DOCNO = objRs.getString(objRs.getColumnIndex("DOCNO"));
                oKoll.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKoll.REASON = objRs.getString(objRs.getColumnIndex("REASON"));
                oKoll.KET = objRs.getString(objRs.getColumnIndex("KET"));
                oL1.add(oKoll);
            }
        }
        objRs.close();
        return oL1;
    }

    /**
     * Reads the whole table with no join, so KET stays empty in each returned object.
     */
    public ArrayList<Obj_EKOLEKTOR> getDataList(){
        ArrayList<Obj_EKOLEKTOR> oL1 = new ArrayList<>();
        String strSQL = "SELECT * FROM FKOLEKTOR";
        Cursor objRs = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (objRs.getCount()>0){
            while (objRs.moveToNext()){
                Obj_EKOLEKTOR oKoll = new Obj_EKOLEKTOR();
                oKoll.DOCNO = objRs.getString(objRs.getColumnIndex("DOCNO"));
                oKoll.CUSTNO = objRs.getString(objRs.getColumnIndex("CUSTNO"));
                oKoll.REASON = objRs.getString(objRs.getColumnIndex("REASON"));
                oL1.add(oKoll);
            }
        }
        objRs.close();
        return oL1;
    }

    public boolean CreateData(Obj_EKOLEKTOR objV){
        // There is no column list, so the three values fill the table's columns by position. A
        // null field passes through escapeSqlLiteral as null and is concatenated as the text null
        // inside quotes.
        String strSQL = "INSERT INTO FKOLEKTOR VALUES ('" + escapeSqlLiteral(objV.DOCNO) + "'," +
                "'" + escapeSqlLiteral(objV.CUSTNO) + "'," +
                "'" + escapeSqlLiteral(objV.REASON) + "')";
        // Returns false when the row was not written.
        try {
            return new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception x){
            //Ada Error
            return false;
        }
    }

    /**
     * Changes only REASON on the row matching both CUSTNO and DOCNO; when none matches, nothing is
     * inserted. Returns false when the statement fails.
     */
    public boolean updateData(Obj_EKOLEKTOR objV){
        String strSQL = "UPDATE FKOLEKTOR SET  " +
                "REASON = '" + escapeSqlLiteral(objV.REASON) + "' " +
                "WHERE CUSTNO = '"+escapeSqlLiteral(objV.CUSTNO)+"' " +
                "AND DOCNO = '"+escapeSqlLiteral(objV.DOCNO)+"'";
        try {
            return new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception x){
            //Ada Error
            return false;
        }
    }

    /**
     * Failures are swallowed and nothing is returned, so callers cannot tell whether a row was
     * removed.
     */
    public void DeleteData(Obj_EKOLEKTOR objV){
        String strSQL = "DELETE FROM FKOLEKTOR WHERE CUSTNO = '"+escapeSqlLiteral(objV.CUSTNO)+"' AND DOCNO = '"+escapeSqlLiteral(objV.DOCNO)+"'";
        try {
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception x){
            //Ada Error
        }
    }

    public boolean isExist(String docno, String custno){
        boolean ret = false;
        String strSQL = "Select * From FKOLEKTOR Where DOCNO = '"+escapeSqlLiteral(docno)+"' AND CUSTNO = '"+escapeSqlLiteral(custno)+"'";
        try {
            Cursor objR = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
            // moveToFirst returns false on an empty cursor, so it doubles as the exists test. On
            // an exception the message is logged and false is returned.
            ret = objR.moveToFirst();
            objR.close();
        }catch (Exception e){
            Log.i("ClsOrder_D1-isExist",e.getMessage());
        }
        return ret;
    }

    /**
     * Doubles each single quote so the value cannot end the surrounding literal early; for
     * example, O'Neil becomes O''Neil.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
