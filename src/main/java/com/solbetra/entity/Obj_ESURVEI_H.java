/*
 * Maps rows of the FSURVEI_H table to objects of this class and writes them back. Each method
 * builds SQL text, hands it to a new Obj_EPARAM, and reads any result through the Cursor it
 * returns. Values pass through sqlText so quotes inside them are escaped. getData fills this
 * instance in place, while getDataList builds new instances. createSurvey inserts this instance's
 * current fields, so the setters must run before it.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ESURVEI_H extends EntityBase {

    /**
     * Every field starts as an empty string, so a field never set is inserted as the literal ''
     * rather than NULL.
     */
    private String DOCNO = "", CUSTNO = "", CDATE = "", XNOTE = "", TIMEIN = "", TIMEOUT = "";


    public Obj_ESURVEI_H() {
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String docno) {
        this.DOCNO = docno;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CustNo) {
        this.CUSTNO = CustNo;
    }

    public String getCDate() {
        return CDATE;
    }

    public void setCDate(String cDate) {
        this.CDATE = cDate;
    }

    public String getXNote() {
        return XNOTE;
    }

    public void setXNote(String xNote) {
        this.XNOTE = xNote;
    }

    public String getTimeIn() {
        return TIMEIN;
    }

    public void setTimeIn(String timeIn) {
        this.TIMEIN = timeIn;
    }

    public String getTimeOut() {
        return TIMEOUT;
    }

    public void setTimeOut(String timeOut) {
        this.TIMEOUT = timeOut;
    }

    /**
     * Copies the first row whose CUSTNO matches into this object and returns this. When no row
     * matches, the fields keep their earlier values. Query errors are not caught here and reach
     * the caller.
     */
    public Obj_ESURVEI_H getData(String CustNo) {
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "SELECT * FROM FSURVEI_H WHERE CUSTNO = " + sqlText(CustNo);
        Cursor cursor = param.runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            CDATE = cursor.getString(cursor.getColumnIndex("CDATE"));
            XNOTE = cursor.getString(cursor.getColumnIndex("XNOTE"));
            TIMEIN = cursor.getString(cursor.getColumnIndex("TIMEIN"));
            TIMEOUT = cursor.getString(cursor.getColumnIndex("TIMEOUT"));
        }
        cursor.close();
        return this;
    }

    public ArrayList<Obj_ESURVEI_H> getDataList() {
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "Select * from FSURVEI_H";
        Cursor cursor = param.runSQLtoCursor(sql, null);
        ArrayList<Obj_ESURVEI_H> dataList = new ArrayList<Obj_ESURVEI_H>();
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // one included.
            while (cursor.moveToNext()) {
                Obj_ESURVEI_H p = new Obj_ESURVEI_H();
                p.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                p.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                p.CDATE = cursor.getString(cursor.getColumnIndex("CDATE"));
                p.XNOTE = cursor.getString(cursor.getColumnIndex("XNOTE"));
                p.TIMEIN = cursor.getString(cursor.getColumnIndex("TIMEIN"));
                p.TIMEOUT = cursor.getString(cursor.getColumnIndex("TIMEOUT"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Inserts one row built from the six current fields. Any exception is logged and swallowed, so
     * callers get no sign that the insert failed.
     */
    public void createSurvey() {
        try{
            String sql = "Insert Into FSURVEI_H (DOCNO, CUSTNO, CDATE, XNOTE, TIMEIN, TIMEOUT) VALUES (" +
                    sqlText(DOCNO) + "," + sqlText(CUSTNO) + "," + sqlText(CDATE) + "," + sqlText(XNOTE) + "," + sqlText(TIMEIN) + "," + sqlText(TIMEOUT) + ")";
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        }catch(Exception e){Log.i("CreateSurvey",e.getMessage());}
    } //Insert

    /**
     * moveToFirst returns true only when the query found at least one row; two rows for the
     * customer still give true. A failed query leaves result false.
     */
    public boolean isExist(String CustNo){
        boolean result = false;
        String sql = "Select * From FSURVEI_H Where CUSTNO = "+sqlText(CustNo);
        try{
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cursor = param.runSQLtoCursor(sql,null);
            result = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e){
            Log.i("Survey-isExist",e.getMessage());
        }
        return result;
    }

    /**
     * Sets TIMEOUT and XNOTE on every row of that customer. The XNOTE parameter hides the field of
     * the same name, so the SQL uses the argument and the field is left untouched.
     */
    public void updateSurvey(String chkout, String CustNo, String XNOTE){
        String sql = "UPDATE FSURVEI_H SET TIMEOUT = "+sqlText(chkout)+",";
        sql += "XNOTE = "+sqlText(XNOTE);
        sql += " WHERE CUSTNO = "+sqlText(CustNo);
        try{
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch(Exception e){Log.i("Update-Survey",e.getMessage());}
    }

    /**
     * Removes all FSURVEI_H rows for the customer; errors are only logged.
     */
    public void deleteSurveyH(String CustNo) {
        try {
            String sql = "Delete From FSURVEI_H Where CUSTNO = " + sqlText(CustNo);
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("Delete-Survey", e.getMessage());
        }
    }

    /**
     * String.valueOf turns null into the text null, so a null argument becomes the quoted literal
     * 'null', not SQL NULL. sqlEscapeString wraps the value in single quotes and doubles any inner
     * quote, so it's becomes 'it''s'.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
