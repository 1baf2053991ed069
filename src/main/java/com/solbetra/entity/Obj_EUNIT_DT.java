/*
 * Reads and writes FUNIT_DT rows, keyed by customer number, country and unit, each holding a photo
 * value and a code. The lookups either fill the calling instance or build one new instance per
 * row. createCustCard inserts the calling instance's own fields, while DeleteData and updateUnit
 * act on the instance passed to them. Queries run through a new Obj_EPARAM, and write failures are
 * caught and logged, not rethrown.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EUNIT_DT extends EntityBase {
    /**
     * There is no constructor, so every field starts null until a lookup or setter fills it;
     * sqlLiteral then writes a null field as the text 'null'.
     */
    private String CUSTNO;
    private String COUNTRY;
    private String UNIT;
    private String RS;
    private String FOTO;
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
     * Quotes the value and doubles inner single quotes; String.valueOf turns null into the text
     * null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * When the customer has several rows, the first one returned is used. RS is not read here, so
     * it keeps its earlier value.
     */
    public Obj_EUNIT_DT getData(String CUSTNO_){
        String SQL = "SELECT * FROM FUNIT_DT WHERE CUSTNO = "+ sqlLiteral(CUSTNO_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            cursor.moveToFirst();
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            COUNTRY = cursor.getString(cursor.getColumnIndex("COUNTRY"));
            UNIT = cursor.getString(cursor.getColumnIndex("UNIT"));
            FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
            KODE = cursor.getString(cursor.getColumnIndex("KODE"));
        }cursor.close();
        return this;
    }

    /**
     * Narrows the match to one customer, country and unit. With no match all fields keep their
     * previous values, and RS is never read.
     */
    public Obj_EUNIT_DT getData(String CUSTNO_,String COUNTRY_, String UNIT_){
        String SQL = "SELECT * FROM FUNIT_DT WHERE CUSTNO = "+ sqlLiteral(CUSTNO_) +" AND COUNTRY = "+ sqlLiteral(COUNTRY_) +" AND UNIT = "+ sqlLiteral(UNIT_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            cursor.moveToFirst();
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            COUNTRY = cursor.getString(cursor.getColumnIndex("COUNTRY"));
            UNIT = cursor.getString(cursor.getColumnIndex("UNIT"));
            FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
            KODE = cursor.getString(cursor.getColumnIndex("KODE"));
        }cursor.close();
        return this;
    }

    /**
     * Matches rows whose I_NUMBER contains SFANo anywhere. For example, SFANo "12" becomes the
     * pattern '%12%', which hits "A120" and "0012"; a % or _ inside SFANo also acts as a wildcard.
     * Each item gets CUSTNO, UNIT, RS, FOTO and KODE, but COUNTRY stays null.
     */
    public ArrayList<Obj_EUNIT_DT> getDataListBySfaNo(String CustNo,String SFANo){
        ArrayList<Obj_EUNIT_DT> data_list = new ArrayList<>();
        String SQL = "select FUNIT_DT.*, FMASTER.PCODENAME from FUNIT_DT LEFT JOIN FMASTER  on FUNIT_DT.PCODE = FMASTER.PCODE " +
                "WHERE CUSTNO = "+ sqlLiteral(CustNo) +" AND I_NUMBER LIKE "+ sqlLiteral("%"+ SFANo +"%");
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_EUNIT_DT data = new Obj_EUNIT_DT();
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.UNIT = cursor.getString(cursor.getColumnIndex("UNIT"));
                data.RS = cursor.getString(cursor.getColumnIndex("RS"));
                data.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Fills all six fields for every row of the customer, unlike the SFA lookup; a customer with
     * no rows gives an empty list.
     */
    public ArrayList<Obj_EUNIT_DT> getDatalist(String custno){
        ArrayList<Obj_EUNIT_DT> datalist = new ArrayList<>();
        String SQL = "SELECT * FROM FUNIT_DT WHERE CUSTNO = "+ sqlLiteral(custno);

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            while (cursor.moveToNext()){
                Obj_EUNIT_DT data = new Obj_EUNIT_DT();
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.COUNTRY = cursor.getString(cursor.getColumnIndex("COUNTRY"));
                data.UNIT = cursor.getString(cursor.getColumnIndex("UNIT"));
                data.RS = cursor.getString(cursor.getColumnIndex("RS"));
                data.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                datalist.add(data);
            }

        }cursor.close();
        return datalist;
    }

    /**
     * Applies the same six-field mapping to every row in the table.
     */
    public ArrayList<Obj_EUNIT_DT> getDatalist(){
        ArrayList<Obj_EUNIT_DT> datalist = new ArrayList<>();
        String SQL = "SELECT * FROM FUNIT_DT";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            while (cursor.moveToNext()){
                Obj_EUNIT_DT data = new Obj_EUNIT_DT();
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.COUNTRY = cursor.getString(cursor.getColumnIndex("COUNTRY"));
                data.UNIT = cursor.getString(cursor.getColumnIndex("UNIT"));
                data.RS = cursor.getString(cursor.getColumnIndex("RS"));
                data.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                datalist.add(data);
            }

        }cursor.close();
        return datalist;
    }

    /**
     * Inserts CUSTNO, COUNTRY, UNIT and FOTO from this instance. RS and KODE are not written, so
     * those columns get whatever the table supplies. Failures are logged at info level and
     * swallowed.
     */
    public void createCustCard() {
        try
        {
            String SQL = "Insert Into FUNIT_DT (CUSTNO, COUNTRY, UNIT, FOTO) " +
                    "VALUES ("+ sqlLiteral(CUSTNO) +","+ sqlLiteral(COUNTRY) +","+ sqlLiteral(UNIT) +","+ sqlLiteral(FOTO) +")";

            new Obj_EPARAM().runSQL(SQL);
        }
        catch (Exception e){
            Log.i("ClsCustCardDL-createCustCard", e.getMessage());
        }
    }

    /**
     * Deletes every row that matches all four of data's values, so identical rows are removed
     * together. This instance's own fields play no part, and a null field matches only the text
     * 'null'.
     */
    public void DeleteData(Obj_EUNIT_DT data) {
        String SQL = "DELETE FROM FUNIT_DT WHERE CUSTNO = " + sqlLiteral(data.CUSTNO) + " AND COUNTRY = " +
                sqlLiteral(data.COUNTRY) + " AND UNIT = " + sqlLiteral(data.UNIT) + " AND FOTO = "+ sqlLiteral(data.FOTO);

        try {
            new Obj_EPARAM().runSQL(SQL);
        }catch (Exception e){
            Log.e("FUNIT_DT DeleteData",e.toString());
        }
    }

    /**
     * The WHERE clause matches on data's COUNTRY and UNIT, and SET writes those same values back,
     * so in effect only FOTO changes on the matched rows. The customer comes from
     * GblVariabel.strCustNo, not from data.CUSTNO.
     */
    public void updateUnit(Obj_EUNIT_DT data) {
        try {
            String SQL = "Update FUNIT_DT set COUNTRY="+sqlLiteral(data.COUNTRY)+", UNIT="+sqlLiteral(data.UNIT)+", " +
                    "FOTO="+sqlLiteral(data.FOTO)+" where CUSTNO ="+ sqlLiteral(GblVariabel.strCustNo) +" AND COUNTRY="+
                    sqlLiteral(data.COUNTRY) + " AND UNIT="+ sqlLiteral(data.UNIT);

            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
            Log.i("ClsCustomerDL-UpdatePopulasi", e.getMessage());
        }
    }
}
