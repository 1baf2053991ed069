/*
 * Lists FASSET rows, each a code and description for a customer, as objects of this class. Both
 * reads build an SQL string with escapeSQL-quoted values and run it through a new Obj_EPARAM's
 * runSQLtoCursor. Each row is then copied into a new object, and nothing is written back.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EASSET extends EntityBase {

    private String CUSTNO;
    private String KODE;
    private String KET;


    public Obj_EASSET() {
        CUSTNO = "";
        KODE = "";
        KET = "";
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

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }


    /**
     * Returns every asset row for the customer, or an empty list when there are none.
     */
    public ArrayList<Obj_EASSET> getDataList(String PCUSTNO) {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EASSET> arraylist = new ArrayList<Obj_EASSET>();
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "Select * from FASSET WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "'";

        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EASSET ent2 = new Obj_EASSET();
                ent2.KODE = crs.getString(crs.getColumnIndex("KODE"));
                ent2.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                ent2.KET = crs.getString(crs.getColumnIndex("KET"));
                arraylist.add(ent2);
            }

        }
        crs.close();

        return arraylist;
    }
    
    /**
     * Keeps the customer's rows whose KODE or KET contains the keyword anywhere. For keyword AB
     * the pattern is %AB%, which matches XABY. A percent sign or underscore inside the keyword
     * still acts as a LIKE wildcard, since escapeSQL only doubles quotes.
     */
    public ArrayList<Obj_EASSET> getDataList(String PCUSTNO, String PKEYWORD) {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EASSET> arraylist = new ArrayList<Obj_EASSET>();
        Obj_EPARAM ent = new Obj_EPARAM();

        // The parentheses keep the OR inside the customer filter, so a KET match cannot pull in
        // another customer's rows.
        lcSQL = "Select * from FASSET WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND (KODE LIKE '%" + escapeSQL(PKEYWORD) + "%' OR KET LIKE '%" + escapeSQL(PKEYWORD) + "%')";

        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EASSET ent2 = new Obj_EASSET();
                ent2.KODE = crs.getString(crs.getColumnIndex("KODE"));
                ent2.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                ent2.KET = crs.getString(crs.getColumnIndex("KET"));
                arraylist.add(ent2);
            }

        }
        crs.close();

        return arraylist;
    }


}
