/*
 * Maps rows of the FCKOMPETITOR table to objects holding a document number, a customer number, two
 * codes and two whole-number values. Each read gets its Cursor from a new Obj_EPARAM. getData
 * loads one row into the instance it is called on, while getDataList builds a fresh object for
 * each row. Text arguments are quoted through sqlString before they are spliced into the SQL.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ECKOMPETITOR extends EntityBase {
    private String DOCNO;
    private String CUSTNO;
    private String KOMPCODE;
    private String PCODE;
    private  long RP;
    private long QTY;

    /**
     * Starts every text field as an empty string and both numbers at zero, so an object that no
     * query fills still returns non-null text from its getters.
     */
    public Obj_ECKOMPETITOR() {
        DOCNO = "";
        CUSTNO = "";
        KOMPCODE = "";
        PCODE = "";
        RP = 0;
        QTY = 0;
    }

    public Obj_ECKOMPETITOR(String docno, String custno, String kompcode, String pcode, long rp, long qty) {
        DOCNO = docno;
        CUSTNO = custno;
        KOMPCODE = kompcode;
        PCODE = pcode;
        RP = rp;
        QTY = qty;
    }

    public String getDocno() {
        return DOCNO;
    }

    public void setDocno(String docno) {
        DOCNO = docno;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custno) {
        CUSTNO = custno;
    }

    public String getKompCode() {
        return KOMPCODE;
    }

    public void seKompCode(String kompcode) {
        KOMPCODE = kompcode;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String pcode) {
        PCODE = pcode;
    }

    public long getRP() {
        return RP;
    }

    public void setRP(long rp) {
        RP = rp;
    }

    public long getQty() {
        return QTY;
    }

    public void setQty(long qty) {
        QTY = qty;
    }

    /**
     * Quotes and escapes a value so it can go straight into SQL; for example O'Neil becomes
     * 'O''Neil'. Because String.valueOf turns null into the text null, a null argument is matched
     * as the quoted word 'null', not as SQL NULL.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Matches the argument against DOCNO and copies only the first matching row into this object.
     * With no match the fields keep whatever they held, so a caller that needs a clean result
     * should use a new instance.
     */
    public Obj_ECKOMPETITOR getData(String prodName) {
        String SQL = "SELECT * FROM FCKOMPETITOR WHERE DOCNO = " + sqlString(prodName);

        Obj_EPARAM objEparam;
        objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // Result
            DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            KOMPCODE = cursor.getString(cursor.getColumnIndex("KOMPCODE"));
            PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            RP = cursor.getLong(cursor.getColumnIndex("RP"));
            QTY = cursor.getLong(cursor.getColumnIndex("QTY"));
        }
        cursor.close();

        return this;
    }

    public ArrayList<Obj_ECKOMPETITOR> getDataList() {
        ArrayList<Obj_ECKOMPETITOR> result = new ArrayList<Obj_ECKOMPETITOR>();

        String SQL = "Select * from FCKOMPETITOR";

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop after the last row; the count check only skips an empty table.
            while (cursor.moveToNext()) {
                Obj_ECKOMPETITOR list = new Obj_ECKOMPETITOR();

                // Result
                list.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                list.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                list.KOMPCODE = cursor.getString(cursor.getColumnIndex("KOMPCODE"));
                list.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                list.RP = cursor.getLong(cursor.getColumnIndex("RP"));
                list.QTY = cursor.getLong(cursor.getColumnIndex("QTY"));

                // Add to Result
                result.add(list);
            }
        }
        cursor.close();

        return result;
    }
}
