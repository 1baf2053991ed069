/*
 * Reads and writes rows of the FUNIT_OT table. Each instance holds one row and also runs that
 * row's SQL. Reads pass bound arguments to Obj_EPARAM.runSQLtoCursor. They either fill the calling
 * instance (getData) or build a new instance per row (the list methods), and every cursor is
 * closed once its rows are copied. Writes build literal SQL through quote and hand it to
 * Obj_EPARAM.runSQL, which logs and drops any exception. updateUnit picks rows by
 * GblVariabel.strCustNo, so that global must hold the target customer before the call.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EUNIT_OT extends EntityBase {

    private String CUSTNO;
    private String UNIT;
    /**
     * TYPE is filled only by the no-argument getDatalist and written only by createCustCard, so
     * the other reads leave it unchanged.
     */
    private String TYPE;
    private String FOTO;
    /**
     * Every read copies KODE, but neither the insert nor the update writes it.
     */
    private String KODE;


    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getFOTO() {
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    /**
     * Copies the first FUNIT_OT row for the customer into this instance and returns this. With no
     * match the fields keep what they held before, and TYPE is never set here.
     */
    public Obj_EUNIT_OT getData(String strCode) {

        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_OT WHERE CUSTNO = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{strCode});

        // The count is checked first because reading columns from an empty cursor would throw.
        if (tCursor.getCount()>0) {
            tCursor.moveToFirst();
            CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
            UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
            FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
            KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
        }
        tCursor.close();

        return this;
    }

    /**
     * Works like getData(String) but also requires the UNIT column to equal the second argument,
     * so CUSTNO and UNIT together pick the row.
     */
    public Obj_EUNIT_OT getData(String strCode, String strFoto) {

        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_OT WHERE CUSTNO = ? AND UNIT = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{strCode, strFoto});

        if (tCursor.getCount()>0) {
            tCursor.moveToFirst();
            CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
            UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
            FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
            KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
        }
        tCursor.close();

        return this;
    }

    /**
     * Lists the customer's rows whose I_NUMBER contains strSearch anywhere. For example, "12"
     * matches "A1234", an empty string matches every non-null I_NUMBER, and % or _ inside
     * strSearch act as wildcards.
     */
    public ArrayList<Obj_EUNIT_OT> getDataListBySfaNo(String CustNo, String strSearch) {

        ArrayList<Obj_EUNIT_OT> DataList = new ArrayList<Obj_EUNIT_OT>();
        Obj_EUNIT_OT Obj;
        Obj_EPARAM ClsParam = new Obj_EPARAM();
        // The LEFT JOIN keeps FUNIT_OT rows that have no matching PCODE in FMASTER.
        String strSQL = "select FUNIT_OT.*, FMASTER.PCODENAME from FUNIT_OT LEFT JOIN FMASTER  on FUNIT_OT.PCODE = FMASTER.PCODE WHERE " +
                "CUSTNO = ? " +
                "AND I_NUMBER LIKE '%' || ? || '%'";

        Cursor tCursor = ClsParam.runSQLtoCursor(strSQL, new String[]{CustNo, strSearch});
        // The cursor starts before the first row, so moveToNext visits every row in turn.
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EUNIT_OT();
                Obj.CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
                Obj.UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
                Obj.FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }

    /**
     * Returns one new instance per row for the customer, or an empty list, and TYPE stays null in
     * these results.
     */
    public ArrayList<Obj_EUNIT_OT> getDatalist(String Cstno) {

        ArrayList<Obj_EUNIT_OT> DataList = new ArrayList<Obj_EUNIT_OT>();
        Obj_EUNIT_OT Obj;
        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_OT WHERE CUSTNO = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{Cstno});
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EUNIT_OT();
                Obj.CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
                Obj.UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
                Obj.FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }

    /**
     * Returns every FUNIT_OT row, and unlike the filtered reads it also copies TYPE.
     */
    public ArrayList<Obj_EUNIT_OT> getDatalist() {

        ArrayList<Obj_EUNIT_OT> DataList = new ArrayList<Obj_EUNIT_OT>();
        Obj_EUNIT_OT Obj;
        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_OT";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, null);
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EUNIT_OT();
                Obj.CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
                Obj.UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
                Obj.TYPE = tCursor.getString(tCursor.getColumnIndex("TYPE"));
                Obj.FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }

    /**
     * Inserts CUSTNO, UNIT, TYPE and FOTO from this instance. Any error is logged and dropped, so
     * the caller cannot tell whether the row was added.
     */
    public void createCustCard() {

        try {
            String S = "Insert Into FUNIT_OT (" +
                    "CUSTNO, " +
                    "UNIT, " +
                    "TYPE, " +
                    "FOTO" +
                    ") VALUES (" +
                    quote(CUSTNO) + "," +
                    quote(UNIT) + "," +
                    quote(TYPE) + "," +
                    quote(FOTO) + ")";

            Obj_EPARAM ClsParam = new Obj_EPARAM();
            ClsParam.runSQL(S);

        } catch (Exception ex) {
            Log.i("ClsCustCardDL-createCustCard", ex.getMessage());
        }
    }

    /**
     * Deletes only rows that match the object on CUSTNO, UNIT and FOTO together. A null field
     * becomes the text null, so it never matches SQL NULL values.
     */
    public void DeleteData(Obj_EUNIT_OT objCustCard) {

        String strsql = "DELETE FROM FUNIT_OT WHERE CUSTNO = " + quote(objCustCard.CUSTNO) +
                " AND UNIT = " + quote(objCustCard.UNIT) +
                " AND FOTO = " + quote(objCustCard.FOTO);

        try {
            Obj_EPARAM ClsParam = new Obj_EPARAM();
            ClsParam.runSQL(strsql);
        } catch (Exception e) {
            Log.e("FUNIT_OT DeleteData", e.toString());
        }
    }

    /**
     * Only the argument and the global customer number are used; the instance this runs on is not
     * read.
     */
    public void updateUnit(Obj_EUNIT_OT objEUnit) {
        try {
            Obj_EPARAM ClsParam = new Obj_EPARAM();
            // Rows are picked by GblVariabel.strCustNo, not by objEUnit's CUSTNO, and by the same
            // UNIT that is written back, so in effect only FOTO changes.
            String strSQL = "Update FUNIT_OT set UNIT=" + quote(objEUnit.UNIT) +", FOTO="+quote(objEUnit.FOTO)+" where CUSTNO ="+ quote(GblVariabel.strCustNo)+" AND UNIT="+quote(objEUnit.UNIT);
            ClsParam.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("ClsCustomerDL-UpdatePopulasi", e.getMessage());
        }
    }

    /**
     * Wraps the value in single quotes and doubles any inner quote, so O'Brien becomes 'O''Brien'.
     * String.valueOf turns null into the text null, which is stored as 'null' rather than as SQL
     * NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
