/*
 * Reads and writes return headers in the FRETUR_H table by building SQL text and passing it to a
 * new Obj_EPARAM for each call, through runSQL for writes and runSQLtoCursor for reads. Every
 * caller-supplied string goes through quote before it is concatenated. Readers copy columns by
 * name into fresh Obj_ERETUR_H objects and close the cursor. The query and update methods ignore
 * the fields of the object they are called on and work only from their arguments, so any instance
 * serves as an entry point. Several methods catch and discard exceptions, so callers get
 * default-valued objects or silent no-ops on failure.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * One FRETUR_H row; string fields start as "" but can become null after a read, because
 * Cursor.getString returns null for a NULL column.
 */
public class Obj_ERETUR_H extends EntityBase {
    public String _RETURNO = "";
    public String _CUSTNO = "";
    public String _RETURDATE = "";
    public String _PAYTYPE = "";
    /**
     * Defaults to 0; updateData writes it as a bare number with no quoting.
     */
    public long _CASTDISC;
    /**
     * Backs the SUBTOTALR column, which getSubtotal and setSubtotal expose.
     */
    public long _SUBTOTALR;
    public String _REMARK = "";
    public String _SLSDIV = "";
    /**
     * Of the readers, only getData and getData1 copy this column; list methods leave it at "".
     */
    public String FLAG_CETAK = "";
    /**
     * getDataListNotSend treats the value 'K' as sent and any other value, or NULL, as pending.
     */
    public String _KIRIM = "";

    public Obj_ERETUR_H() {
    }

    /**
     * String.valueOf turns a null argument into the text null, so it is stored as the four-letter
     * string rather than SQL NULL; sqlEscapeString wraps the value in single quotes and doubles
     * inner quotes, so O'Neil becomes 'O''Neil'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    public String getSlsDiv() {
        return _SLSDIV;
    }

    public void setSlsDiv(String _SLSDIV) {
        this._SLSDIV = _SLSDIV;
    }

    public String getReturNo() {
        return _RETURNO;
    }

    public void setReturNo(String _RETURNO) {
        this._RETURNO = _RETURNO;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public String getCustNo() {
        return _CUSTNO;
    }

    public void setCustNo(String _CUSTNO) {
        this._CUSTNO = _CUSTNO;
    }

    public String getReturDate() {
        return _RETURDATE;
    }

    public void setReturDate(String _RETURDATE) {
        this._RETURDATE = _RETURDATE;
    }

    public String getPayType() {
        return _PAYTYPE;
    }

    public void setPayType(String _PAYTYPE) {
        this._PAYTYPE = _PAYTYPE;
    }

    public long getCastDisc() {
        return _CASTDISC;
    }

    public void setCastDisc(long _CASTDISC) {
        this._CASTDISC = _CASTDISC;
    }

    public long getSubtotal() {
        return _SUBTOTALR;
    }

    /**
     * The parameter name lacks the trailing R but still sets _SUBTOTALR.
     */
    public void setSubtotal(long _SUBTOTAL) {
        this._SUBTOTALR = _SUBTOTAL;
    }

    public String getRemark() {
        return _REMARK;
    }

    public void setRemark(String _REMARK) {
        this._REMARK = _REMARK;
    }

    public String getKIRIM() {
        return _KIRIM;
    }

    public void setKIRIM(String _KIRIM) {
        this._KIRIM = _KIRIM;
    }


    /**
     * Matches on customer only, so when a customer has several returns, the row SQLite yields
     * first wins, since there is no ORDER BY. On no match or on a caught exception, the result
     * keeps "" and 0 defaults rather than being null.
     */
    public Obj_ERETUR_H getData(String CUSTNO) {
        Obj_ERETUR_H data = new Obj_ERETUR_H();
        try {
            String sSql = "SELECT * FROM FRETUR_H WHERE CUSTNO = " + quote(CUSTNO);
            Cursor cr = new Obj_EPARAM().runSQLtoCursor(sSql, null);

            // moveToFirst is false for an empty result, which is what leaves the defaults in
            // place.
            if (cr.moveToFirst()) {
                data._RETURNO = cr.getString(cr.getColumnIndex("RETURNO"));
                data._CUSTNO = cr.getString(cr.getColumnIndex("CUSTNO"));
                data._SLSDIV = cr.getString(cr.getColumnIndex("SLSDIV"));
                data._RETURDATE = cr.getString(cr.getColumnIndex("RETURDATE"));
                data._PAYTYPE = cr.getString(cr.getColumnIndex("PAYTYPE"));
                data._CASTDISC = cr.getLong(cr.getColumnIndex("CASTDISC"));
                data._SUBTOTALR = cr.getLong(cr.getColumnIndex("SUBTOTALR"));
                data._REMARK = cr.getString(cr.getColumnIndex("REMARK"));
                data.FLAG_CETAK = cr.getString(cr.getColumnIndex("FLAG_CETAK"));
                data._KIRIM = cr.getString(cr.getColumnIndex("KIRIM"));

            }
            cr.close();

        } catch (Exception ex) {

        }
        return data;
    }

    /**
     * Same lookup as getData but keyed on RETURNO, so it picks one specific return.
     */
    public Obj_ERETUR_H getData1(String RETURNO) {
        Obj_ERETUR_H data = new Obj_ERETUR_H();
        try {
            String sSql = "SELECT * FROM FRETUR_H WHERE RETURNO = " + quote(RETURNO);
            Cursor cr = new Obj_EPARAM().runSQLtoCursor(sSql, null);

            if (cr.moveToFirst()) {
                data._RETURNO = cr.getString(cr.getColumnIndex("RETURNO"));
                data._CUSTNO = cr.getString(cr.getColumnIndex("CUSTNO"));
                data._SLSDIV = cr.getString(cr.getColumnIndex("SLSDIV"));
                data._RETURDATE = cr.getString(cr.getColumnIndex("RETURDATE"));
                data._PAYTYPE = cr.getString(cr.getColumnIndex("PAYTYPE"));
                data._CASTDISC = cr.getLong(cr.getColumnIndex("CASTDISC"));
                data._SUBTOTALR = cr.getLong(cr.getColumnIndex("SUBTOTALR"));
                data._REMARK = cr.getString(cr.getColumnIndex("REMARK"));
                data.FLAG_CETAK = cr.getString(cr.getColumnIndex("FLAG_CETAK"));
                data._KIRIM = cr.getString(cr.getColumnIndex("KIRIM"));

            }
            cr.close();

        } catch (Exception ex) {

        }
        return data;
    }

    /**
     * Reads FRETUR_H without joining FRETUR_D, so headers with no detail lines are included,
     * unlike getDataList(String). With no try block, an exception from the query reaches the
     * caller.
     */
    public ArrayList<Obj_ERETUR_H> getDataList() {
        ArrayList<Obj_ERETUR_H> result = new ArrayList<Obj_ERETUR_H>();
        String sSQL = "Select * from FRETUR_H";
        Cursor curCek = new Obj_EPARAM().runSQLtoCursor(sSQL, null);
        // A new cursor sits before the first row, so moveToNext lands on row one and then visits
        // each following row in turn.
        if (curCek.getCount() > 0) {
            while (curCek.moveToNext()) {
                Obj_ERETUR_H command = new Obj_ERETUR_H();

                command._RETURNO = curCek.getString(curCek.getColumnIndex("RETURNO"));
                command._CUSTNO = curCek.getString(curCek.getColumnIndex("CUSTNO"));
                command._SLSDIV = curCek.getString(curCek.getColumnIndex("SLSDIV"));
                command._RETURDATE = curCek.getString(curCek.getColumnIndex("RETURDATE"));
                command._PAYTYPE = curCek.getString(curCek.getColumnIndex("PAYTYPE"));
                command._CASTDISC = curCek.getLong(curCek.getColumnIndex("CASTDISC"));
                command._SUBTOTALR = curCek.getLong(curCek.getColumnIndex("SUBTOTALR"));
                command._REMARK = curCek.getString(curCek.getColumnIndex("REMARK"));
                command._KIRIM = curCek.getString(curCek.getColumnIndex("KIRIM"));

                result.add(command);
            }
        }
        curCek.close();
        return result;
    }

    /**
     * Only RETURNO, CUSTNO, SLSDIV and RETURDATE are inserted; other columns take the table's
     * defaults until updateData fills them. Any failure, such as a constraint violation, is
     * swallowed, so callers cannot tell whether the row was written.
     */
    public void createData(Obj_ERETUR_H receData) {
        String sSql = "Insert Into FRETUR_H (" + "RETURNO," + "CUSTNO," + "SLSDIV," + "RETURDATE" + ") VALUES (";

        sSql = sSql + quote(receData._RETURNO) + ",";
        sSql = sSql + quote(receData._CUSTNO) + ",";
        sSql = sSql + quote(receData._SLSDIV) + ",";
        sSql = sSql + quote(receData._RETURDATE) + ")";

        try {
            new Obj_EPARAM().runSQL(sSql);
        } catch (Exception e) {

        }
    }

    /**
     * True when at least one header exists for the customer; the row contents are not read.
     */
    public boolean isExist(String CUSTNO) {
        boolean result = false;
        try {
            String sSql = "SELECT * FROM FRETUR_H WHERE CUSTNO = " + quote(CUSTNO);
            Cursor cr = new Obj_EPARAM().runSQLtoCursor(sSql, null);

            if (cr.moveToFirst()) {
                result = true;
            }
            cr.close();
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Overwrites REMARK for the return matching both keys; if no row matches, the update changes
     * nothing and raises no error.
     */
    public void setSuggestion(String sRemark, String RETURNO, String CUSTNO) {
        String sSQL;
        try {
            sSQL = "Update FRETUR_H set REMARK = " + quote(sRemark) + " Where RETURNO = " + quote(RETURNO) + " AND CUSTNO = " + quote(CUSTNO);
            new Obj_EPARAM().runSQL(sSQL);
        } catch (Exception ex) {
            Log.i("setSuggestion", ex.getMessage());
        }
    }

    /**
     * Removes only the header row for the RETURNO and CUSTNO pair; FRETUR_D is not touched here.
     */
    public void DeleteData(String RETURNO, String CUSTNO) {
        String sSQL;
        try {
            sSQL = "DELETE FROM FRETUR_H Where RETURNO = " + quote(RETURNO) + " AND CUSTNO = " + quote(CUSTNO);
            new Obj_EPARAM().runSQL(sSQL);
        } catch (Exception ex) {
            Log.i("setSuggestion", ex.getMessage());
        }
    }

    /**
     * Rewrites date, pay type, discount and subtotal for the row matching RETURNO and CUSTNO,
     * leaving REMARK, SLSDIV, KIRIM and FLAG_CETAK as stored. For example, a discount of 1500 and
     * a subtotal of 20000 produce "CASTDISC = 1500, SUBTOTALR = 20000".
     */
    public void updateData(Obj_ERETUR_H receData) {
        String sSQL = "Update FRETUR_H SET RETURDATE = " + quote(receData._RETURDATE) + ",";
        sSQL = sSQL + " PAYTYPE = " + quote(receData._PAYTYPE) + ",";
        sSQL = sSQL + " CASTDISC = " + receData._CASTDISC + ",";
        sSQL = sSQL + " SUBTOTALR = " + receData._SUBTOTALR;
        sSQL = sSQL + " WHERE RETURNO = " + quote(receData._RETURNO) + " AND CUSTNO = " + quote(receData._CUSTNO);

        try {
            new Obj_EPARAM().runSQL(sSQL);
        } catch (Exception e) {

        }

    }

    /**
     * Lists returns that have detail lines and are still unsent, as used to pick rows for
     * transmission; SLSDIV and FLAG_CETAK are not copied.
     */
    public ArrayList<Obj_ERETUR_H> getDataListNotSend() {
        ArrayList<Obj_ERETUR_H> result = new ArrayList<Obj_ERETUR_H>();
        // KIRIM <> 'K' is never true for a NULL KIRIM, so the IS NULL branch is what keeps
        // never-sent rows. GROUP BY folds the FRETUR_D rows back to one entry per return.
        String sSQL = "Select A.* from FRETUR_H A INNER JOIN FRETUR_D B ON A.RETURNO = B.RETURNO " +
                "WHERE A.KIRIM <> 'K' OR A.KIRIM IS NULL GROUP BY A.RETURNO, A.CUSTNO";
        Cursor curCek = new Obj_EPARAM().runSQLtoCursor(sSQL, null);
        if (curCek.getCount() > 0) {
            while (curCek.moveToNext()) {
                Obj_ERETUR_H command = new Obj_ERETUR_H();

                command._RETURNO = curCek.getString(curCek.getColumnIndex("RETURNO"));
                command._CUSTNO = curCek.getString(curCek.getColumnIndex("CUSTNO"));
                command._KIRIM = curCek.getString(curCek.getColumnIndex("KIRIM"));
                command._RETURDATE = curCek.getString(curCek.getColumnIndex("RETURDATE"));
                command._PAYTYPE = curCek.getString(curCek.getColumnIndex("PAYTYPE"));
                command._CASTDISC = curCek.getLong(curCek.getColumnIndex("CASTDISC"));
                command._SUBTOTALR = curCek.getLong(curCek.getColumnIndex("SUBTOTALR"));
                command._REMARK = curCek.getString(curCek.getColumnIndex("REMARK"));

                result.add(command);
            }
        }
        curCek.close();
        return result;
    }

    /**
     * An empty CUSTNO selects every customer; a null CUSTNO throws at equals before any query
     * runs.
     */
    public ArrayList<Obj_ERETUR_H> getDataList(String CUSTNO) {
        ArrayList<Obj_ERETUR_H> result = new ArrayList<Obj_ERETUR_H>();
        Cursor curCek;
        if (CUSTNO.equals("")) {
            // The inner join drops headers that have no FRETUR_D rows. GROUP BY A.RETURNO, A.CUSTNO
            // then folds the detail rows back to one entry per return.
            String sSQL = "Select A.* from FRETUR_H A INNER JOIN FRETUR_D B ON A.RETURNO = B.RETURNO GROUP BY A.RETURNO, A.CUSTNO";
            curCek = new Obj_EPARAM().runSQLtoCursor(sSQL, null);
        } else {
            // With the customer fixed by WHERE, grouping on RETURNO alone already gives one row
            // per return.
            String sSQL = "Select A.* from FRETUR_H A INNER JOIN FRETUR_D B ON A.RETURNO = B.RETURNO WHERE A.CUSTNO = " + quote(CUSTNO) + " GROUP BY A.RETURNO";
            curCek = new Obj_EPARAM().runSQLtoCursor(sSQL, null);
        }

        // Both branches share this loop, so each returned object carries SLSDIV and KIRIM but not
        // FLAG_CETAK.
        if (curCek.getCount() > 0) {
            while (curCek.moveToNext()) {
                Obj_ERETUR_H command = new Obj_ERETUR_H();

                command._RETURNO = curCek.getString(curCek.getColumnIndex("RETURNO"));
                command._CUSTNO = curCek.getString(curCek.getColumnIndex("CUSTNO"));
                command._KIRIM = curCek.getString(curCek.getColumnIndex("KIRIM"));
                command._RETURDATE = curCek.getString(curCek.getColumnIndex("RETURDATE"));
                command._PAYTYPE = curCek.getString(curCek.getColumnIndex("PAYTYPE"));
                command._CASTDISC = curCek.getLong(curCek.getColumnIndex("CASTDISC"));
                command._SUBTOTALR = curCek.getLong(curCek.getColumnIndex("SUBTOTALR"));
                command._REMARK = curCek.getString(curCek.getColumnIndex("REMARK"));
                command._SLSDIV = curCek.getString(curCek.getColumnIndex("SLSDIV"));

                result.add(command);
            }
        }
        curCek.close();
        return result;
    }

    /**
     * Sets FLAG_CETAK to an empty string on every return of the customer at once, not just one
     * RETURNO.
     */
    public void updateRemoveFlagCetak(String CUSTNO) {
        String sSQL = "Update FRETUR_H SET FLAG_CETAK = '' WHERE CUSTNO = " + quote(CUSTNO);
        try {
            new Obj_EPARAM().runSQL(sSQL);
        } catch (Exception e) {

        }
    }
}
