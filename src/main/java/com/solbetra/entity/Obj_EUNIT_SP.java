/*
 * Reads and writes rows of the FUNIT_SP table, where CUSTNO, COUNTRY and UNIT together pick a
 * single row. Each instance holds one row and also runs that row's SQL. Reads pass bound arguments
 * to Obj_EPARAM.runSQLtoCursor. They either fill the calling instance (getData) or build a new
 * instance per row (the list methods), and every cursor is closed after copying. Writes build
 * literal SQL through quote, send it to Obj_EPARAM.runSQL, and log and drop any exception.
 * updateUnit takes the customer from GblVariabel.strCustNo, so that global must be set before the
 * call.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EUNIT_SP extends EntityBase {

    private String CUSTNO;
    /**
     * COUNTRY is part of the key used by the three-argument getData, DeleteData and updateUnit,
     * and getDataListBySfaNo leaves it null.
     */
    private String COUNTRY;
    private String UNIT;
    /**
     * RS is read only by the list methods and no write here sets it, so its value comes only from
     * rows already in the table.
     */
    private String RS;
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

    public String getFOTO() {
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getRS() {
        return RS;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }


    /**
     * Fills this instance from the first FUNIT_SP row of the customer and returns this. RS is not
     * copied, and with no match every field keeps its earlier value.
     */
    public Obj_EUNIT_SP getData(String strCode) {

        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_SP WHERE CUSTNO = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{strCode});

        // The count is checked first because reading columns from an empty cursor would throw.
        if (tCursor.getCount()>0) {
            tCursor.moveToFirst();
            CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
            COUNTRY = tCursor.getString(tCursor.getColumnIndex("COUNTRY"));
            UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
            FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
            KODE =  tCursor.getString(tCursor.getColumnIndex("KODE"));
        }
        tCursor.close();

        return this;
    }

    /**
     * Narrows the lookup to one CUSTNO, COUNTRY and UNIT combination. The arguments bind in that
     * order to the three placeholders, so swapping them looks up a different row.
     */
    public Obj_EUNIT_SP getData(String strCode, String strCountry, String strUnit) {

        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_SP WHERE CUSTNO = ?" +
                " AND COUNTRY = ?" +
                " AND UNIT = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{strCode, strCountry, strUnit});

        if (tCursor.getCount()>0) {
            tCursor.moveToFirst();
            CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
            COUNTRY = tCursor.getString(tCursor.getColumnIndex("COUNTRY"));
            UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
            FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
            KODE =  tCursor.getString(tCursor.getColumnIndex("KODE"));
        }
        tCursor.close();

        return this;
    }

    /**
     * Finds the customer's rows whose I_NUMBER contains strSearch, so "12" matches "A1234" and an
     * empty string matches every non-null I_NUMBER. Results carry RS but leave COUNTRY null.
     */
    public ArrayList<Obj_EUNIT_SP> getDataListBySfaNo(String CustNo, String strSearch) {

        Obj_EUNIT_SP Obj;
        ArrayList<Obj_EUNIT_SP> DataList = new ArrayList<Obj_EUNIT_SP>();
        Obj_EPARAM ClsParam = new Obj_EPARAM();

        // The LEFT JOIN keeps FUNIT_SP rows that have no matching PCODE in FMASTER.
        String strSQL = "select FUNIT_SP.*, FMASTER.PCODENAME from FUNIT_SP LEFT JOIN FMASTER  on FUNIT_SP.PCODE = FMASTER.PCODE WHERE " +
                "CUSTNO = ? " +
                "AND I_NUMBER LIKE '%' || ? || '%'";

        Cursor tCursor = ClsParam.runSQLtoCursor(strSQL, new String[]{CustNo, strSearch});

        // The cursor starts before the first row, so moveToNext visits every row in turn.
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EUNIT_SP();
                Obj.CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
                Obj.UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
                Obj.RS = tCursor.getString(tCursor.getColumnIndex("RS"));
                Obj.FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }

    /**
     * Returns one new instance per row for the customer, with all six fields copied, or an empty
     * list.
     */
    public ArrayList<Obj_EUNIT_SP> getDatalist(String Cstno) {

        ArrayList<Obj_EUNIT_SP> DataList = new ArrayList<Obj_EUNIT_SP>();
        Obj_EUNIT_SP Obj;
        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_SP WHERE CUSTNO = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, new String[]{Cstno});
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EUNIT_SP();
                Obj.CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
                Obj.COUNTRY = tCursor.getString(tCursor.getColumnIndex("COUNTRY"));
                Obj.UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
                Obj.RS = tCursor.getString(tCursor.getColumnIndex("RS"));
                Obj.FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }

    /**
     * Returns the whole table with all six fields per row.
     */
    public ArrayList<Obj_EUNIT_SP> getDatalist() {

        ArrayList<Obj_EUNIT_SP> DataList = new ArrayList<Obj_EUNIT_SP>();
        Obj_EUNIT_SP Obj;
        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strsql = "SELECT * FROM FUNIT_SP";

        Cursor tCursor = ClsParam.runSQLtoCursor(strsql, null);
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EUNIT_SP();
                Obj.CUSTNO = tCursor.getString(tCursor.getColumnIndex("CUSTNO"));
                Obj.COUNTRY = tCursor.getString(tCursor.getColumnIndex("COUNTRY"));
                Obj.UNIT = tCursor.getString(tCursor.getColumnIndex("UNIT"));
                Obj.RS = tCursor.getString(tCursor.getColumnIndex("RS"));
                Obj.FOTO = tCursor.getString(tCursor.getColumnIndex("FOTO"));
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }

    /**
     * Inserts CUSTNO, COUNTRY, UNIT and FOTO; RS and KODE are left out. Any error is logged and
     * dropped, so the caller cannot tell whether the row was added.
     */
    public void createCustCard() {

        try {
            String S = "Insert Into FUNIT_SP (" +
                    "CUSTNO, " +
                    "COUNTRY, " +
                    "UNIT, " +
                    "FOTO" +
                    ") VALUES (" +
                    quote(CUSTNO) + "," +
                    quote(COUNTRY) + "," +
                    quote(UNIT) + "," +
                    quote(FOTO) + ")";

            Obj_EPARAM ClsParam = new Obj_EPARAM();
            ClsParam.runSQL(S);

        } catch (Exception ex) {
            Log.i("ClsCustCardDL-createCustCard", ex.getMessage());
        }
    }

    /**
     * Deletes only rows that match on all four of CUSTNO, COUNTRY, UNIT and FOTO. A null field
     * becomes the text null, so it never matches SQL NULL values.
     */
    public void DeleteData(Obj_EUNIT_SP objCustCard) {

        String strsql = "DELETE FROM FUNIT_SP WHERE CUSTNO = " + quote(objCustCard.CUSTNO) +
                " AND COUNTRY = " + quote(objCustCard.COUNTRY) +
                " AND UNIT = " + quote(objCustCard.UNIT) +
                " AND FOTO = " + quote(objCustCard.FOTO);

        try {
            Obj_EPARAM ClsParam = new Obj_EPARAM();
            ClsParam.runSQL(strsql);
        } catch (Exception e) {
            Log.e("FUNIT_SP DeleteData", e.toString());
        }
    }

    /**
     * Rows are chosen by the global customer number plus objEUnit's own COUNTRY and UNIT. Those
     * same two values are written back, so in effect only FOTO changes, and the instance this runs
     * on is not read.
     */
    public void updateUnit(Obj_EUNIT_SP objEUnit) {
        try {
            Obj_EPARAM ClsParam = new Obj_EPARAM();
            String strSQL = "Update FUNIT_SP set COUNTRY=" + quote(objEUnit.COUNTRY) +", UNIT="+quote(objEUnit.UNIT)+", FOTO="+quote(objEUnit.FOTO)+" where " +
                    "CUSTNO ="+quote(GblVariabel.strCustNo)+" " +
                    "AND COUNTRY="+quote(objEUnit.COUNTRY)+" " +
                    "AND UNIT="+quote(objEUnit.UNIT);
            ClsParam.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("ClsCustomerDL-UpdatePopulasi", e.getMessage());
        }
    }

    /**
     * Wraps the value in single quotes and doubles any inner quote, so O'Brien becomes 'O''Brien'.
     * A null value becomes the quoted text 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
