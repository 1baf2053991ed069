/*
 * Reads and writes rows of the FDELIVERCARD table, whose columns are DOCNO, CUSTNO, CDATE, TIMEIN,
 * TIMEOUT and REASON. A row is first inserted by createData with its TIMEIN set, and its TIMEOUT
 * is filled in later by updateData or updateData1. Each write builds one SQL string, quotes every
 * value through toSqlLiteral, hands the string to a new Obj_EPARAM, and ignores any exception.
 * Reads take a cursor from Obj_EPARAM: isExist and isExist2 only test whether a row exists,
 * getData and getData1 copy one row into the current instance, and getDataList builds a new
 * instance for each row.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EDELIVERCARD extends EntityBase {
    /**
     * Each field holds the table column of the same name. The no-argument constructor sets all of
     * them to empty strings, but the cursor readers below assign raw cursor values, so a field can
     * become null after a read.
     */
    private String DOCNO;
    private String CUSTNO;
    private String CDATE;
    private String TIMEIN;
    private String TIMEOUT;
    private String REASON ;

    public Obj_EDELIVERCARD(String docno, String custno, String cdate, String timein, String timeout, String reason) {
        DOCNO = docno;
        CUSTNO = custno;
        CDATE = cdate;
        TIMEIN = timein;
        TIMEOUT = timeout;
        REASON = reason;
    }

    public Obj_EDELIVERCARD() {
        DOCNO = "";
        CUSTNO = "";
        CDATE = "";
        TIMEIN = "";
        TIMEOUT = "";
        REASON = "";
    }

    public String getDocno() {
        return DOCNO;
    }
    public void setDocno(String docno) { DOCNO = docno; }

    public String getCustno() {
        return CUSTNO;
    }
    public void setCustno(String custno) { CUSTNO = custno; }

    public String getCDate() {
        return CDATE;
    }
    public void setCDate(String cdate) { CDATE = cdate; }

    public String getTimeIn() { return TIMEIN; }
    public void setTimeIn(String timein) { TIMEIN = timein; }

    public String getTimeOut() {
        return TIMEOUT;
    }
    public void setTimeOut(String timeout) { TIMEOUT = timeout; }

    public String getReason() {
        return REASON;
    }
    public void setReason(String reason) { REASON = reason; }

    /**
     * String.valueOf turns a null argument into the text "null", so null is stored or compared as
     * those four letters rather than as SQL NULL. sqlEscapeString then wraps the value in single
     * quotes and doubles any inner quote, so O'Neil becomes 'O''Neil'.
     */
    private static String toSqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Inserts from the argument, not from this instance, and writes only four columns, so TIMEOUT
     * and REASON get the table's defaults. Because the exception is swallowed, the caller cannot
     * tell whether the row was written.
     */
    public void createData (Obj_EDELIVERCARD objEdelivercard){
        String szSQL = "Insert Into FDELIVERCARD (DOCNO, CUSTNO, CDATE, TIMEIN ) VALUES ("+toSqlLiteral(objEdelivercard.DOCNO)+", "+
                toSqlLiteral(objEdelivercard.CUSTNO)+","+
                toSqlLiteral(objEdelivercard.CDATE)+", "+
                toSqlLiteral(objEdelivercard.TIMEIN)+")";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(szSQL);
        } catch (Exception e) {
        }
    }

    /**
     * Sets TIMEOUT on every row for this customer, whatever its DOCNO. updateData1 narrows the
     * update to a single document.
     */
    public void updateData (String timeout,String Custno){
        String szSQL = "UPDATE FDELIVERCARD SET TIMEOUT = "+ toSqlLiteral(timeout) +" WHERE CUSTNO = "+toSqlLiteral(Custno);
        try {

            Obj_EPARAM ObjAttach = new Obj_EPARAM();
            ObjAttach.runSQL(szSQL);
        } catch (Exception e) {
        }
    }
    public void updateData1 (String timeout,String Custno,String docno){
        String szSQL = "UPDATE FDELIVERCARD SET TIMEOUT = "+ toSqlLiteral(timeout) +" WHERE CUSTNO = "+toSqlLiteral(Custno)+" AND DOCNO = "+toSqlLiteral(docno);
        try {
            Obj_EPARAM ObjAttach = new Obj_EPARAM();
            ObjAttach.runSQL(szSQL);
        } catch (Exception e) {
        }
    }

    /**
     * moveToFirst returns true only when the query matched at least one row. Any exception during
     * the query is reported as false.
     */
    public boolean isExist(String Custno){
        boolean bExist = false;
        String szQuery = "SELECT * FROM FDELIVERCARD WHERE CUSTNO = "+toSqlLiteral(Custno);
        try
        {
            Obj_EPARAM Objparam = new Obj_EPARAM();
            Cursor cursor = Objparam.runSQLtoCursor(szQuery,null);
            bExist = cursor.moveToFirst();
            cursor.close();
        }
        catch(Exception e)
        {

        }

        return bExist;
    }
    public boolean isExist2(String Custno,String docno){
        boolean bExist = false;
        String szQuery = "SELECT * FROM FDELIVERCARD WHERE CUSTNO = "+toSqlLiteral(Custno)+" AND DOCNO = "+toSqlLiteral(docno);
        try
        {
            Obj_EPARAM Objparam = new Obj_EPARAM();
            Cursor cursor = Objparam.runSQLtoCursor(szQuery,null);
            bExist = cursor.moveToFirst();
            cursor.close();
        }
        catch(Exception e)
        {

        }

        return bExist;
    }


    /**
     * Copies the first matching row into this instance and returns this. When nothing matches, the
     * fields keep their earlier values, so a freshly constructed instance comes back with empty
     * strings. There is no catch here, so query errors reach the caller.
     */
    public Obj_EDELIVERCARD getData(String objDocno){
        String szQuery = "SELECT * FROM FDELIVERCARD  WHERE DOCNO = "+toSqlLiteral(objDocno);

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.CDATE = c.getString(c.getColumnIndex("CDATE"));
            this.TIMEIN = c.getString(c.getColumnIndex("TIMEIN"));
            this.TIMEOUT = c.getString(c.getColumnIndex("TIMEOUT"));
            this.REASON = c.getString(c.getColumnIndex("REASON"));
        }
        c.close();
        return this;
    }
    /**
     * Works like getData but looks the row up by CUSTNO. If the customer has several rows, only
     * the first in cursor order is used.
     */
    public Obj_EDELIVERCARD getData1(String objCustno){
        String szQuery = "SELECT * FROM FDELIVERCARD  WHERE CUSTNO = "+toSqlLiteral(objCustno);

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.CDATE = c.getString(c.getColumnIndex("CDATE"));
            this.TIMEIN = c.getString(c.getColumnIndex("TIMEIN"));
            this.TIMEOUT = c.getString(c.getColumnIndex("TIMEOUT"));
            this.REASON = c.getString(c.getColumnIndex("REASON"));
        }
        c.close();
        return this;
    }

    public ArrayList<Obj_EDELIVERCARD> getDataList(){
        ArrayList<Obj_EDELIVERCARD> objData = new ArrayList<Obj_EDELIVERCARD>();
        final String szQuery = "Select * from FDELIVERCARD";

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);

        // A new cursor sits before the first row, so the first moveToNext lands on row one and the
        // loop visits every row. The count check only skips the loop when the table is empty.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVERCARD dlcard = new Obj_EDELIVERCARD();
                dlcard.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                dlcard.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                dlcard.CDATE = c.getString(c.getColumnIndex("CDATE"));
                dlcard.TIMEIN = c.getString(c.getColumnIndex("TIMEIN"));
                dlcard.TIMEOUT = c.getString(c.getColumnIndex("TIMEOUT"));
                dlcard.REASON = c.getString(c.getColumnIndex("REASON"));
                objData.add(dlcard);
            }
        }
        c.close();
        return objData;
    }


}
