/*
 * Stores and maintains rows of FCOMPETITIVE_TRX, which link a customer, a project ID, a code, an
 * RS value and a TGL text. createData, UpdateData and DeleteDataAll() build their SQL from this
 * object's fields, so callers set the fields first. DeleteData and DeleteDataAll(obj) take their
 * keys from the object passed in. Reads either fill this instance (getData, getDataCekHis) or
 * build a new object per row (getDatalist). Write methods log and swallow exceptions, while reads
 * let them propagate.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ECOMPETITIVE_TRX extends EntityBase {
    /**
     * All five fields start empty rather than null, so a fresh instance writes empty strings, not
     * NULL, unless a setter passes null.
     */
    private String PROJECT_ID = "";
    private String KODE = "";
    private String RS = "";
    private String TGL = "";
    private String CUSTNO = "";

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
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

    public String getRS() {
        return RS;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    /**
     * Unlike the other entities, null maps to a bare NULL, so the IS comparisons in the delete and
     * update filters match NULL columns. For example, null gives CUSTNO IS NULL, while A'B gives
     * CUSTNO IS 'A''B'.
     */
    private static String sqlString(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Lists the customer's rows without reading RS, so each returned object keeps an empty RS.
     */
    public ArrayList<Obj_ECOMPETITIVE_TRX> getDatalist(String custno) {
        ArrayList<Obj_ECOMPETITIVE_TRX> result = new ArrayList<Obj_ECOMPETITIVE_TRX>();
        String SQL = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = " + sqlString(custno);

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Result
                Obj_ECOMPETITIVE_TRX CompTRX = new Obj_ECOMPETITIVE_TRX();
                CompTRX.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                CompTRX.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                CompTRX.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                CompTRX.TGL = cursor.getString(cursor.getColumnIndex("TGL"));

                // Add to Result
                result.add(CompTRX);
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Uses the same mapping over the whole table, again without RS.
     */
    public ArrayList<Obj_ECOMPETITIVE_TRX> getDatalist() {
        ArrayList<Obj_ECOMPETITIVE_TRX> result = new ArrayList<Obj_ECOMPETITIVE_TRX>();
        String SQL = "SELECT * FROM FCOMPETITIVE_TRX";

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ECOMPETITIVE_TRX CompTRX = new Obj_ECOMPETITIVE_TRX();
                CompTRX.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                CompTRX.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                CompTRX.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                CompTRX.TGL = cursor.getString(cursor.getColumnIndex("TGL"));

                // Add to Result
                result.add(CompTRX);
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Narrows the list to one customer and project; rows with different codes or dates each give
     * their own entry.
     */
    public ArrayList<Obj_ECOMPETITIVE_TRX> getDatalist(String custno, String projectID) {
        ArrayList<Obj_ECOMPETITIVE_TRX> result = new ArrayList<Obj_ECOMPETITIVE_TRX>();
        String SQL = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = " + sqlString(custno) + " AND PROJECT_ID = " + sqlString(projectID);

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ECOMPETITIVE_TRX CompTRX = new Obj_ECOMPETITIVE_TRX();

                CompTRX.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                CompTRX.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                CompTRX.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                CompTRX.TGL = cursor.getString(cursor.getColumnIndex("TGL"));

                result.add(CompTRX);
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Fills this object, RS included, from the first row for the customer and code. On no match
     * the earlier values stay, and the cursor is still closed.
     */
    public Obj_ECOMPETITIVE_TRX getData(String custno, String Kode) {
        String SQL = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = " + sqlString(custno) + " AND KODE = " + sqlString(Kode);

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Result
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.RS = cursor.getString(cursor.getColumnIndex("RS"));
        }

        cursor.close();
        return this;
    }

    /**
     * Loads the first row for the customer and project into this object. Unlike getData it leaves
     * RS untouched, and with no match every field keeps its prior value.
     */
    public Obj_ECOMPETITIVE_TRX getDataCekHis(String CustNo,String ProjectID ) {
        {
            String SQL = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = " + sqlString(CustNo) + " AND PROJECT_ID = " + sqlString(ProjectID);

            Obj_EPARAM objEparam = new Obj_EPARAM();
            Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Result
                this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            }
            cursor.close();
        }

        return this;
    }

    /**
     * Inserts this object's five fields as one row. No duplicate check is made here, so calling it
     * twice stores two rows unless the table itself rejects them.
     */
    public void createData()
    {
        try {

            String SQL = "Insert Into FCOMPETITIVE_TRX " +
                    "(CUSTNO, PROJECT_ID, KODE, RS, TGL)" +
                    " VALUES " +
                    "(" + sqlString(CUSTNO) + "," +
                    sqlString(PROJECT_ID) + "," +
                    sqlString(KODE) + "," +
                    sqlString(RS) + "," +
                    sqlString(TGL) + ")";

            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(SQL);

        } catch (Exception ex) {
            Log.i("ClsSegmentDL-ProjectSegment", ex.getMessage());
        }
    }
    /**
     * Deletes rows that match all four of the given object's CUSTNO, PROJECT_ID, KODE and TGL,
     * using IS so that null keys match NULL columns. This instance's own fields are not used.
     */
    public void DeleteData(Obj_ECOMPETITIVE_TRX clsCompTRX)
    {
        String SQL = "DELETE FROM FCOMPETITIVE_TRX WHERE CUSTNO IS " + sqlString(clsCompTRX.CUSTNO)
                                + " AND PROJECT_ID IS " + sqlString(clsCompTRX.PROJECT_ID)
                                + " AND KODE IS " + sqlString(clsCompTRX.KODE)
                                + " AND TGL IS " + sqlString(clsCompTRX.TGL);
        try
        {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(SQL);
        }
        catch (Exception ex)
        {
            Log.e("FCOMPETITIVE_TRX DeleteData", ex.toString());
        }
    }

    /** Diupdate berdasarkan Custno, ProjectID, Tanggal */
    public void UpdateData()
    {
        // Rewrites KODE and RS on every row matching this object's CUSTNO, PROJECT_ID and TGL.
        // Several codes stored under that key therefore all end up with the same KODE.
        try
        {
            String SQL = "UPDATE FCOMPETITIVE_TRX SET KODE = " + sqlString(KODE) + ", RS = " + sqlString(RS) +
                        " WHERE CUSTNO IS " + sqlString(CUSTNO) + " AND PROJECT_ID IS " + sqlString(PROJECT_ID) + " AND TGL IS " + sqlString(TGL);

            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(SQL);

        } catch (Exception ex) {
            Log.i("FCOMPETITIVE_TRX CreateData", ex.getMessage());
        }
    }
    /**
     * Works like DeleteData without the KODE condition, so every code recorded for that customer,
     * project and TGL is removed.
     */
    public void DeleteDataAll(Obj_ECOMPETITIVE_TRX clsCompTRX)
    {
        String SQL = "DELETE FROM FCOMPETITIVE_TRX WHERE CUSTNO IS " + sqlString(clsCompTRX.CUSTNO)
                + " AND PROJECT_ID IS " + sqlString(clsCompTRX.PROJECT_ID)
                + " AND TGL IS " + sqlString(clsCompTRX.TGL);
        try
        {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(SQL);
        }
        catch (Exception ex)
        {
            Log.e("FCOMPETITIVE_TRX DeleteData", ex.toString());
        }
    }

    /**
     * Same delete as the variant above, but it takes the customer, project and TGL from this
     * instance instead of from a parameter.
     */
    public void DeleteDataAll() {
        try {
            String SQL = "DELETE FROM FCOMPETITIVE_TRX WHERE CUSTNO IS " + sqlString(this.CUSTNO)
                        + " AND PROJECT_ID IS " + sqlString(this.PROJECT_ID)
                        + " AND TGL IS " + sqlString(this.TGL);

            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(SQL);
        }
        catch (Exception ex) {
            Log.i("Obj_EVISIBILITY_POP CreateData", ex.getMessage());
        }
    }
}
