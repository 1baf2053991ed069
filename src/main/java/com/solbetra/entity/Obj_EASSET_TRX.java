/*
 * Reads and inserts FASSET_TRX rows, each pairing a customer and a code with a flag. Reads go
 * through a new Obj_EPARAM's runSQLtoCursor and the insert through its runSQL, with text values
 * quoted after escapeSQL. getData fills this instance, while both getDataList overloads build new
 * objects per row.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EASSET_TRX extends EntityBase {

    private String CUSTNO;
    private String KODE;
    private String FLAG;

    public Obj_EASSET_TRX() {
        CUSTNO = "";
        KODE = "";
        FLAG = "";
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSQL(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }


    /**
     * Looks up the first row for the code and customer, copies KODE and FLAG into this object,
     * then returns it. CUSTNO is not read from the row and keeps its previous value. On no match,
     * all three fields stay as they were.
     */
    public Obj_EASSET_TRX getData(String PCUSTNO, String PKODE) {
        Cursor crs = null;
        Obj_EPARAM ent = new Obj_EPARAM();
        String lcSQL;
        lcSQL = "SELECT * FROM FASSET_TRX WHERE KODE  = '" + escapeSQL(PKODE) + "' AND CUSTNO = '" + escapeSQL(PCUSTNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            this.KODE = crs.getString(crs.getColumnIndex("KODE"));
            this.FLAG = crs.getString(crs.getColumnIndex("FLAG"));
        }
        crs.close();

        return this;
    }


    /**
     * Returns one new object per row for the customer, or an empty list.
     */
    public ArrayList<Obj_EASSET_TRX> getDataList(String PCUSTNO) {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EASSET_TRX> arraylist = new ArrayList<Obj_EASSET_TRX>();
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "Select * from FASSET_TRX WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "'";

        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EASSET_TRX ent2 = new Obj_EASSET_TRX();
                ent2.KODE = crs.getString(crs.getColumnIndex("KODE"));
                ent2.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                ent2.FLAG = crs.getString(crs.getColumnIndex("FLAG"));
                arraylist.add(ent2);
            }

        }
        crs.close();

        return arraylist;
    }

    /**
     * Same copy with no WHERE clause, so every customer's rows come back, in the database's order.
     */
    public ArrayList<Obj_EASSET_TRX> getDataList() {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EASSET_TRX> arraylist = new ArrayList<Obj_EASSET_TRX>();
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "Select * from FASSET_TRX";

        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EASSET_TRX ent2 = new Obj_EASSET_TRX();
                ent2.KODE = crs.getString(crs.getColumnIndex("KODE"));
                ent2.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                ent2.FLAG = crs.getString(crs.getColumnIndex("FLAG"));
                arraylist.add(ent2);
            }

        }
        crs.close();

        return arraylist;
    }

    /**
     * Inserts the passed object's CUSTNO, KODE and FLAG as a new row. Any exception is caught, and
     * its message is logged at info level under a fixed tag, so the caller sees no failure.
     */
    public void createData(Obj_EASSET_TRX ent) {
        try {
            String sql = "Insert Into FASSET_TRX (CUSTNO,KODE,FLAG";
            sql = sql + ") VALUES (";

            // Each value is quoted and followed by a comma, except the last, which closes the
            // VALUES list.
            sql = sql + "'" + escapeSQL(ent.CUSTNO) + "',";
            sql = sql + "'" + escapeSQL(ent.KODE) + "',";
            sql = sql + "'" + escapeSQL(ent.FLAG) + "')";
            Obj_EPARAM ents = new Obj_EPARAM();
            ents.runSQL(sql);

        } catch (Exception ex) {
            Log.i("ClsOrder_D1-createOrderDetail", ex.getMessage());
        }
    }

}
