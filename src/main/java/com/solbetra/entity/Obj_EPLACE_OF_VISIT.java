/*
 * Reads visit-place codes from the FPLACE_VISIT table, either into new objects or into the
 * instance it is called on. Each method builds a query string, runs it through a new Obj_EPARAM,
 * copies KODE and KET from the cursor, and closes it. Only getData also reads FLAG_FT;
 * getDataList1() returns maps keyed "Code" and "Desc" for list adapters instead of objects.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EPLACE_OF_VISIT extends EntityBase {
    private String KODE = "";
    private String KET = "";
    /**
     * Filled only by getData; every list method leaves it empty.
     */
    private String FLAG_FT = "";

    //<editor-fold default state="collapsed" desc="Getter-Setter">
    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }
    //</editor-fold>

    public ArrayList<Obj_EPLACE_OF_VISIT> getDataList() {
        ArrayList<Obj_EPLACE_OF_VISIT> list = new ArrayList<Obj_EPLACE_OF_VISIT>();
        String SqlText = "Select * from FPLACE_VISIT";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_EPLACE_OF_VISIT lv = new Obj_EPLACE_OF_VISIT();
                lv.setKODE(cur.getString(cur.getColumnIndex("KODE")));
                lv.setKET(cur.getString(cur.getColumnIndex("KET")));
                list.add(lv);
            }
        }

        cur.close();

        return list;
    }
    //FPLACE_VISIT
    public ArrayList<Obj_EPLACE_OF_VISIT> getDataList(String pKode){
        ArrayList<Obj_EPLACE_OF_VISIT> list = new ArrayList<Obj_EPLACE_OF_VISIT>();
        String SqlText = "Select * from FPLACE_VISIT WHERE KODE = '" + escapeSql(pKode) + "'";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_EPLACE_OF_VISIT lv = new Obj_EPLACE_OF_VISIT();
                lv.setKODE(cur.getString(cur.getColumnIndex("KODE")));
                lv.setKET(cur.getString(cur.getColumnIndex("KET")));
                list.add(lv);
            }
        }

        cur.close();

        return list;
    }

    /**
     * Copies the first row the database returns into this object. The query has no ORDER BY, so
     * which row comes first is up to the database.
     */
    public Obj_EPLACE_OF_VISIT getDataTop() {
        String SqlText = "Select * from FPLACE_VISIT";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            setKODE(cur.getString(cur.getColumnIndex("KODE")));
            setKET(cur.getString(cur.getColumnIndex("KET")));
        }

        cur.close();

        return this;
    }

    /**
     * Returns places whose sday is at most the SDAY of the given code, with one row for each SDAY
     * value. If the code does not exist, the subquery yields NULL, no comparison is true, and the
     * list is empty.
     */
    public ArrayList<Obj_EPLACE_OF_VISIT> getDataList1(String KODE) {
        ArrayList<Obj_EPLACE_OF_VISIT> list = new ArrayList<Obj_EPLACE_OF_VISIT>();
        String SqlText = "Select * from FPLACE_VISIT  where sday <= (SELECT SDAY FROM FPLACE_VISIT WHERE KODE = '" + escapeSql(KODE) + "') GROUP BY SDAY";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_EPLACE_OF_VISIT lv = new Obj_EPLACE_OF_VISIT();
                lv.setKODE(cur.getString(cur.getColumnIndex("KODE")));
                lv.setKET(cur.getString(cur.getColumnIndex("KET")));
                list.add(lv);
            }
        }

        cur.close();

        return list;
    }

    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * On a miss, the fields keep their previous values and this is still returned.
     */
    public Obj_EPLACE_OF_VISIT getData(String KODE) {
        String SqlText = "Select * from FPLACE_VISIT WHERE KODE = '" + escapeSql(KODE) + "'";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            setKODE(cur.getString(cur.getColumnIndex("KODE")));
            setKET(cur.getString(cur.getColumnIndex("KET")));
            setFLAG_FT(cur.getString(cur.getColumnIndex("FLAG_FT")));
        }

        cur.close();

        return this;
    }

    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        String SqlText = "";
        try {
            SqlText = "SELECT * from FPLACE_VISIT";
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cur = param.runSQLtoCursor(SqlText, null);

            if (cur.getCount() > 0) {
                cur.moveToFirst();
                // A do-while loop is used because moveToFirst has already placed the cursor on row
                // one. Any failure is rethrown as a RuntimeException.
                do {
                    HashMap<String, String> obj_list = new HashMap<String, String>();
                    obj_list.put("Code", cur.getString(cur.getColumnIndex("KODE")));
                    obj_list.put("Desc", cur.getString(cur.getColumnIndex("KET")));
                    list.add(obj_list);
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
