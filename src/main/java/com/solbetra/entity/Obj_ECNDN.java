/*
 * Reads and adjusts rows of the FARCNDN table, each with a document number, date, customer,
 * remark, code, two flags, an amount and a paid amount. Lookups return new objects filled from a
 * Cursor supplied by Obj_EPARAM. The two update methods change PAYAMT in the database, one
 * subtracting from it and one adding to it. Most methods swallow exceptions and return an empty
 * object or list, but getDataUsedAmountCndnByInv lets them propagate.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ECNDN extends EntityBase {
    /**
     * Public fields filled straight from the columns of the same names without the underscore.
     */
    public String _DOCNO,_DOCDATE,_FLAG1,_CUSTNO,_REMARK,_KODE,_FLAG2;
    public long _AMOUNT,_PAYAMT;

    /**
     * Text fields start empty, while _AMOUNT and _PAYAMT rely on Java's default of zero.
     */
    public Obj_ECNDN()
    {
      _DOCNO="";
      _DOCDATE="";
      _FLAG1="";
      _CUSTNO="";
      _REMARK="";
      _KODE="";
      _FLAG2="";
    }
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Always returns a new object, never this. When no row matches or the query throws, the caller
     * gets the constructor defaults, so an empty _DOCNO signals a miss.
     */
    public Obj_ECNDN getData(String docno)
    {
        Obj_ECNDN result = new Obj_ECNDN();

        String _sql = "SELECT * FROM FARCNDN WHERE DOCNO = " + sqlString(docno);

        try{
            Obj_EPARAM _oEParam = new Obj_EPARAM();
            Cursor cursor = _oEParam.runSQLtoCursor(_sql,null);

            if (cursor.moveToFirst()){
                result._DOCNO     	= cursor.getString(cursor.getColumnIndex("DOCNO"));
                result._DOCDATE      = cursor.getString(cursor.getColumnIndex("DOCDATE"));
                result._FLAG1    	= cursor.getString(cursor.getColumnIndex("FLAG1"));
                result._CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                result._AMOUNT   	= cursor.getLong(cursor.getColumnIndex("AMOUNT"));
                result._REMARK      = cursor.getString(cursor.getColumnIndex("REMARK"));
                result._KODE      = cursor.getString(cursor.getColumnIndex("KODE"));
                result._PAYAMT          = cursor.getLong(cursor.getColumnIndex("PAYAMT"));
                result._FLAG2           = cursor.getString(cursor.getColumnIndex("FLAG2"));
            }

            cursor.close();
        }
        catch (Exception ex){};
        return result;
    }

    /**
     * Sets FLAG to 'T' and lowers PAYAMT by pAmt for the document. The double is appended the way
     * Java prints it, so 1500 becomes PAYAMT - 1500.0, and any database error is ignored.
     */
    public void updateData(String _DOCNO,double pAmt)
    {
        String _sql = "UPDATE FARCNDN SET FLAG = 'T'," +
                "PAYAMT = PAYAMT - " + pAmt +"";
        _sql = _sql + " where DOCNO = " + sqlString(_DOCNO);

        try{
            Obj_EPARAM _oEParam = new Obj_EPARAM();
            _oEParam.runSQL(_sql);

        }
        catch (Exception ex){
        }
    }

    /**
     * Raises PAYAMT by pAmt only on rows that match both the document and the customer; for
     * example PAYAMT 200 with pAmt 50 leaves 250.
     */
    public void updateAmount(String _DOCNO, long pAmt ,String custno)
    {
        String _sql = "UPDATE FARCNDN SET " +
                "PAYAMT = PAYAMT + " + pAmt +"";
        _sql = _sql + " where DOCNO = " + sqlString(_DOCNO) + " and custno=" + sqlString(custno);

        try{
            Obj_EPARAM _oEParam = new Obj_EPARAM();
            _oEParam.runSQL(_sql);
        }
        catch (Exception ex){
        }
    }

    public ArrayList<Obj_ECNDN> getDataList(String pCustNo)
    {
        // Only the customer's rows whose FLAG2 is 'T' are returned.
        String _sql = "SELECT * from farcndn where custno=" + sqlString(pCustNo) + " and flag2='T'";
        ArrayList<Obj_ECNDN> result = new ArrayList();

        try {
            Obj_EPARAM oEParam = new Obj_EPARAM();
            Cursor cursor = oEParam.runSQLtoCursor(_sql, null);

            // moveToFirst also serves as the empty check, so the do-while reads the first row
            // before it advances.
            if (cursor.moveToFirst()) {
                do {
                    Obj_ECNDN list = new Obj_ECNDN();

                    list._DOCNO     	= cursor.getString(cursor.getColumnIndex("DOCNO"));
                    list._DOCDATE      = cursor.getString(cursor.getColumnIndex("DOCDATE"));
                    list._FLAG1    	= cursor.getString(cursor.getColumnIndex("FLAG1"));
                    list._CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                    list._AMOUNT   	= cursor.getLong(cursor.getColumnIndex("AMOUNT"));
                    list._REMARK      = cursor.getString(cursor.getColumnIndex("REMARK"));
                    list._KODE      = cursor.getString(cursor.getColumnIndex("KODE"));
                    list._PAYAMT          = cursor.getLong(cursor.getColumnIndex("PAYAMT"));
                    list._FLAG2           = cursor.getString(cursor.getColumnIndex("FLAG2"));

                    result.add(list);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
        }

        return result;
    }

    /**
     * Adds up USEDAMOUNT over every row for the customer and invoice; for example rows of 100 and
     * 250 give 350.0, and no match gives 0. Unlike most methods here, nothing catches a database
     * exception.
     */
    public double getDataUsedAmountCndnByInv(String custno, String invno) {
        double result = 0;

        String _sql = "SELECT USEDAMOUNT FROM FARCNDN WHERE CUSTNO = " + sqlString(custno) + " AND INVNO = " + sqlString(invno);

        Obj_EPARAM _oEParam = new Obj_EPARAM();
        Cursor cursor = _oEParam.runSQLtoCursor(_sql, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                result += cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
            }
        }

        cursor.close();

        return result;
    }
}
