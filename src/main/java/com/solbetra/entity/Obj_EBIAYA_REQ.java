/*
 * Handles rows of the FBIAYA_REQ table, each carrying KODE, KET, FLAG_KIRIM, AMOUNT_APPROVAL, TGL
 * and REMARK. The read methods build a SELECT, optionally filtered on KODE, TGL or FLAG_KIRIM, run
 * it through Obj_EPARAM and copy all six columns out of the cursor. Single-row reads overwrite
 * this instance, and list reads create one object per row. The write methods build INSERT, UPDATE
 * and DELETE strings from the argument's fields quoted by sqlString, and they log exceptions
 * instead of rethrowing them. The FLAG_KIRIM values 'B', 'V' and 'K' decide which rows the
 * filtered lists return.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EBIAYA_REQ extends EntityBase {
    /**
     * Text fields default to "" and the amount to 0, so an instance that no query has filled reads
     * as empty and zero.
     */
    private String KODE = "";
    private String KET = "";
    private String FLAG_KIRIM = "";
    private double AMOUNT_APPROVAL = 0;
    private String TGL = "";
    private String REMARK = "";


    public Obj_EBIAYA_REQ() {

    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK1) {
        this.REMARK = REMARK1;
    }

    public double getAMOUNT_APPROVAL() {
        return AMOUNT_APPROVAL;
    }

    public void setAMOUNT_APPROVAL(double AMOUNT_APPROVAL1) {
        this.AMOUNT_APPROVAL = AMOUNT_APPROVAL1;
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL1) {
        this.TGL = TGL1;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM1) {
        this.FLAG_KIRIM = FLAG_KIRIM1;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE1) {
        this.KODE = KODE1;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET1) {
        this.KET = KET1;
    }


    /**
     * Overwrites all six fields from the first row whose KODE matches; with no match, the instance
     * is returned unchanged.
     */
    public Obj_EBIAYA_REQ getData(String KODE2) {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FBIAYA_REQ WHERE KODE = " + sqlString(KODE2), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
            this.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
            this.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
        }
        cursor.close();
        return this;
    }

    /**
     * Like getData but keyed on TGL. When several rows share that TGL, only the first row returned
     * is copied; getDataList(String) returns them all.
     */
    public Obj_EBIAYA_REQ getDataDate(String TGL2) {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FBIAYA_REQ  WHERE TGL = " + sqlString(TGL2), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
            this.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
            this.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));

        }
        cursor.close();
        return this;
    }

    /**
     * Returns every row without a filter; an empty table gives an empty list.
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataList() {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Keeps rows whose FLAG_KIRIM is anything other than 'K'. Under SQL comparison rules, a NULL
     * FLAG_KIRIM makes the <> test unknown, so those rows are left out as well.
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataListService() {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ WHERE FLAG_KIRIM <> 'K'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Returns all rows with exactly the given TGL, mapped the same way as in getDataList().
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataList(String TGL2) {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ  WHERE TGL = " + sqlString(TGL2), null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Returns only rows flagged 'V', whatever their TGL.
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataListApprove() {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ  WHERE FLAG_KIRIM = 'V'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Both conditions must hold. For example, ten rows on the given TGL, of which three are
     * flagged 'V', yield three objects.
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataListApprove(String TGL2) {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ  WHERE TGL = " + sqlString(TGL2) + " AND FLAG_KIRIM = 'V'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Returns rows whose TGL is strictly greater than the argument, so rows on the given TGL
     * itself are excluded. If the column holds text, the comparison goes character by character,
     * and '9' sorts after '10'.
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataListLebihBesar(String TGL2) {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ  WHERE TGL > " + sqlString(TGL2), null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Returns rows flagged 'B'. The read loop sits inside a try, so a failure partway through logs
     * the message and returns the rows already added; the cursor is closed after the catch. One
     * warning is logged before the loop and one for each row read.
     */
    public ArrayList<Obj_EBIAYA_REQ> getDataListNotSend() {
        ArrayList<Obj_EBIAYA_REQ> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA_REQ  WHERE FLAG_KIRIM = 'B'", null);
        Log.w("Send BS Total Row", "STart Row");
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Obj_EBIAYA_REQ obj = new Obj_EBIAYA_REQ();
                    obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                    obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                    obj.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                    obj.FLAG_KIRIM = cursor.getString(cursor.getColumnIndex("FLAG_KIRIM"));
                    obj.AMOUNT_APPROVAL = cursor.getDouble(cursor.getColumnIndex("AMOUNT_APPROVAL"));
                    obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    info.add(obj);
                    Log.w("Send BS Total Row", "Result");
                }
            }
        } catch (Exception e) {
            Log.w("Send BS Total Row", e.getMessage());
        }
        cursor.close();
        return info;
    }

    /**
     * Inserts five of the six columns. AMOUNT_APPROVAL is not in the column list, so it gets
     * whatever the table supplies for an omitted column. Every value comes from the argument
     * through sqlString, so a null field is stored as the text 'null'.
     */
    public void createBiaya(Obj_EBIAYA_REQ ebiaya) {
        try {

            String sql = "Insert Into FBIAYA_REQ (KODE,FLAG_KIRIM,TGL,"+
                    "REMARK,"
                    +"KET"+") VALUES ("+
                    sqlString(ebiaya.KODE)+","
                    +sqlString(ebiaya.FLAG_KIRIM)+","+
                    sqlString(ebiaya.TGL)+","+
                    sqlString(ebiaya.REMARK)+","+
                    sqlString(ebiaya.KET)+")";

            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("oBJ_EBIAYA2-createData", e.getMessage());
        }
    }

    /**
     * Changes only KET for the matching KODE, and FLAG_KIRIM, TGL, REMARK and AMOUNT_APPROVAL keep
     * their stored values. With no match, the statement affects no rows.
     */
    public void UpdateBiaya(Obj_EBIAYA_REQ ebiaya) {
        try {

            String sql = "UPDATE FBIAYA_REQ SET KET = " + sqlString(ebiaya.KET) +
                    " WHERE KODE = " + sqlString(ebiaya.KODE);

            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Deletes every row with the given KODE. A null code becomes the literal 'null' and matches
     * only rows whose KODE is that text.
     */
    public void DeleteBiaya(String kode) {
        try {

            String sql = "DELETE FROM FBIAYA_REQ WHERE KODE = " + sqlString(kode);
            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("Obj_Biaya2-DeleteData", e.getMessage());
        }
    }

    /**
     * Turns null into the text "null", then wraps the value in single quotes and doubles inner
     * quotes, so it's becomes 'it''s'. Callers add no quotes of their own because the result is
     * already a full SQL literal.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
