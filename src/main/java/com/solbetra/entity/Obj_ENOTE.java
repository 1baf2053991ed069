/*
 * Stores one text note per customer in the FNOTE table. createNote writes this object's CUSTNO and
 * XNOTE, using an UPDATE when isExist finds a row for that CUSTNO and an INSERT otherwise, so
 * repeated saves replace the note instead of adding rows. getData loads one customer's note into
 * this object, and getDataList returns all notes as new objects.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ENOTE extends EntityBase {

    private String CUSTNO;
    private String XNOTE;

    public Obj_ENOTE() {
        CUSTNO = "";
        XNOTE = "";
    }

    public Obj_ENOTE(String CUSTNO, String XNOTE) {
        this.CUSTNO = CUSTNO;
        this.XNOTE = XNOTE;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getXNote() {
        return XNOTE;
    }

    public void setXNote(String XNOTE) {
        this.XNOTE = XNOTE;
    }

    public void createNote() {
        try {
            String strSQL = "";
            // The existence check and the write are two separate statements; because isExist
            // returns false on any error, a failed check sends the flow to the INSERT branch.
            if (isExist(this.CUSTNO))
                strSQL = "Update FNOTE SET XNOTE = " + DatabaseUtils.sqlEscapeString(this.XNOTE) + " WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(this.CUSTNO);
            else
                strSQL = "Insert Into FNOTE ( CUSTNO, XNOTE )" +
                        "VALUES(" +
                        DatabaseUtils.sqlEscapeString(this.CUSTNO) +
                        "," + DatabaseUtils.sqlEscapeString(this.XNOTE) +
                        ")";
            Obj_EPARAM objConn = new Obj_EPARAM();
            objConn.runSQL(strSQL);
        } catch (Exception ex) {
            Log.i("ClsNoteDL-createNote", ex.getMessage());
        }
    }

    /**
     * Returns true only if the query succeeds and finds at least one row with that CUSTNO; a query
     * error is logged and reported as false.
     */
    public boolean isExist(String CUSTNO) {
        boolean _return = false;
        String strSQL = "";
        try {
            strSQL = "Select * from FNOTE where CUSTNO=?";
            Obj_EPARAM objConn = new Obj_EPARAM();
            Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{CUSTNO});
            // moveToFirst returns true only when the cursor has a row, so it serves as the
            // existence test.
            _return = c.moveToFirst();
            c.close();
        } catch (Exception ex) {
            Log.i("ClsNoteDL-isExist", ex.getMessage());
        }
        return _return;
    }

    public Obj_ENOTE getData(String mCustno) {
        String strSQL = "SELECT * FROM FNOTE WHERE CUSTNO = ?";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mCustno});
        // If no note exists for mCustno, the fields keep their earlier values, which are "" on a
        // fresh object.
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setCustNo(c.getString(c.getColumnIndex("CUSTNO")));
            this.setXNote(c.getString(c.getColumnIndex("XNOTE")));
        }
        c.close();
        return this;
    }

    public ArrayList<Obj_ENOTE> getDataList() {
        ArrayList<Obj_ENOTE> returnList = new ArrayList<Obj_ENOTE>();
        Obj_ENOTE data;
        String strSQL = "Select * from FNOTE ";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ENOTE();
                data.setCustNo(c.getString(c.getColumnIndex("CUSTNO")));
                data.setXNote(c.getString(c.getColumnIndex("XNOTE")));
                returnList.add(data);
            }
        }
        c.close();
        return returnList;
    }

}
