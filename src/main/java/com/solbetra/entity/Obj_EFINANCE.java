/*
 * Reads the FFINANCE code table, whose rows pair a KODE with a KET description, either as
 * Obj_EFINANCE objects or as maps. Each reader runs its query through a new Obj_EPARAM, copies
 * KODE and KET by column name and then closes the cursor. The single-row readers fill and return
 * this instance. Code values reach SQL only through sqlLiteral.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EFINANCE extends EntityBase {
    private String KODE = "";
    private String KET  = "";

    public String getKODE()  {return KODE;}
    public void setKODE(String kODE) { KODE = kODE; }
    public String getKET() {return KET;}
    public void setKET(String kET) { KET = kET;  }

    /**
     * Returns all rows in SQLite's order, or an empty list when the table is empty.
     */
    public ArrayList<Obj_EFINANCE> getDataList() {
        ArrayList<Obj_EFINANCE> eRow = new ArrayList<>();
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFINANCE", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFINANCE obj = new Obj_EFINANCE();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET= cursor.getString(cursor.getColumnIndex("KET"));

                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * Returns every row with the given KODE as a new object, or an empty list when none match.
     */
    public ArrayList<Obj_EFINANCE> getDataList(String kode) {
        ArrayList<Obj_EFINANCE> eRow = new ArrayList<>();
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFINANCE WHERE KODE = " + sqlLiteral(kode), null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFINANCE obj = new Obj_EFINANCE();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET= cursor.getString(cursor.getColumnIndex("KET"));

                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * Fills this object from whichever row the unordered query yields first. On an empty table the
     * fields are left unchanged.
     */
    public Obj_EFINANCE getDataTop() {
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFINANCE", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * The argument is matched against KODE, not SDAY. The subquery looks up that code's SDAY, the
     * outer query keeps rows whose sday is at or below it, and GROUP BY leaves one row per
     * distinct SDAY. If the code is missing, the subquery yields NULL, no row passes and the list
     * is empty.
     */
    public ArrayList<Obj_EFINANCE> getDataList1(String SDAY)  {
        ArrayList<Obj_EFINANCE> eRow = new ArrayList<>();
        String SQL = "Select * from FFINANCE ";
        SQL = SQL + " where sday <= (SELECT SDAY FROM FFINANCE WHERE KODE = " + sqlLiteral(SDAY) + ") ";
        SQL = SQL + "GROUP BY SDAY";

        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor(SQL, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFINANCE obj = new Obj_EFINANCE();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET= cursor.getString(cursor.getColumnIndex("KET"));

                eRow.add(obj);
            }

        }
        cursor.close();
        return eRow;
    }

    /**
     * Works like getDataTop but is restricted to one code. The parameter shadows the field, which
     * is why the assignments use this.KODE.
     */
    public Obj_EFINANCE getData(String KODE) {
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFINANCE" +
                        " WHERE KODE"+ " = " + sqlLiteral(KODE), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET= cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Builds one map per row, with keys Code and Desc holding KODE and KET. Any exception ends the
     * read, and the rows gathered so far are returned.
     */
    public ArrayList<HashMap<String,String>> getDataList1()  {
        ArrayList<HashMap<String, String>> listdata = new ArrayList<HashMap<String, String>>();
        try {
            Cursor cursor =
                    new Obj_EPARAM().runSQLtoCursor("SELECT * from FFINANCE", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
                    hm.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));
                    listdata.add(hm);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        }
        return listdata;
    }

    /**
     * Same quoting rule as in Obj_EFILLUP_H: the value is single-quoted with inner quotes doubled,
     * and null becomes the text 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
