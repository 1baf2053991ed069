/*
 * Reads FTUKAR_PRODUK_PRLIN pairs of product-line codes and attaches a name from FPRLIN by a LEFT
 * JOIN, so a pair without a matching line still appears with a null name. The two list methods
 * differ in which code of the pair that name belongs to.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETUKAR_PRODUK_PRLIN extends EntityBase {
    /**
     * PRLINAME is filled from FPRLIN by the join and names a different code depending on the list
     * method.
     */
    private String PRLIN1 = "", PRLIN2 = "", PRLINAME = "";

    public String getPRLIN1() {
        return PRLIN1;
    }

    public void setPRLIN1(String PRLIN1) {
        this.PRLIN1 = PRLIN1;
    }

    public String getPRLIN2() {
        return PRLIN2;
    }

    public void setPRLIN2(String PRLIN2) {
        this.PRLIN2 = PRLIN2;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public ArrayList<Obj_ETUKAR_PRODUK_PRLIN> getDataList(String PRLIN) {

        String Syntax;
        ArrayList<Obj_ETUKAR_PRODUK_PRLIN> arrViews = new ArrayList<Obj_ETUKAR_PRODUK_PRLIN>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Lists every pair and names PRLIN1, so PRLINAME here belongs to the first code.
        Syntax = "SELECT A.*, B.PRLINAME FROM FTUKAR_PRODUK_PRLIN A" +
                 " LEFT JOIN FPRLIN B ON A.PRLIN1 = B.PRLIN";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETUKAR_PRODUK_PRLIN objView = new Obj_ETUKAR_PRODUK_PRLIN();

                objView.PRLIN1   = c.getString(c.getColumnIndex("PRLIN1"));
                objView.PRLIN2   = c.getString(c.getColumnIndex("PRLIN2"));
                objView.PRLINAME = c.getString(c.getColumnIndex("PRLINAME"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public ArrayList<Obj_ETUKAR_PRODUK_PRLIN> getDataList1(String PRLIN) {

        String Syntax;
        ArrayList<Obj_ETUKAR_PRODUK_PRLIN> arrViews = new ArrayList<Obj_ETUKAR_PRODUK_PRLIN>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Keeps only pairs whose PRLIN1 equals the argument and names PRLIN2 instead, so PRLINAME
        // here describes the second code; a null argument is bound as the text "null".
        Syntax = "SELECT A.*, B.PRLINAME FROM FTUKAR_PRODUK_PRLIN A" +
                " LEFT JOIN FPRLIN B ON A.PRLIN2 = B.PRLIN WHERE PRLIN1 = ?";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, new String[]{ String.valueOf(PRLIN) });

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETUKAR_PRODUK_PRLIN objView = new Obj_ETUKAR_PRODUK_PRLIN();

                objView.PRLIN1   = c.getString(c.getColumnIndex("PRLIN1"));
                objView.PRLIN2   = c.getString(c.getColumnIndex("PRLIN2"));
                objView.PRLINAME = c.getString(c.getColumnIndex("PRLINAME"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }
}
