/*
 * Stores product-exchange rows in FTUKAR_PRODUK, each pairing a product A with a product B and
 * their quantities for one customer and document. Reads either fill the current instance from the
 * first matching row or return one new instance per row, while getDataListRusak totals QTYB per
 * PCODEB. CreateData, UpdateData and DeleteData act on this instance's own fields, so the caller
 * must set them first; UpdateData and DeleteData find rows by CUSTNO, PCODEA and PCODEB together.
 * Text values are escaped by quote, and write failures are only logged.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ETUKAR_PRODUK extends EntityBase {

    /**
     * Written by CreateData and read only by the unfiltered getDataList; the other reads leave it
     * as it was.
     */
    private String        TGL_TUKAR      = "";
    private String        CUSTNO         = "";
    private String        DOCNO          = "";
    private String        PCODEA         = "";
    private String        PCODEB         = "";
    private String        PCODENAMEA     = "";
    private String        PCODENAMEB     = "";
    private int           QTYA           = 0;
    private int           QTYB           = 0;
    /**
     * Read by both getData methods but not by the list methods, and CreateData does not insert it.
     */
    private String        FLAG_CETAK     = "";
    private String        SLSDIV         = "";
    private String        REASON         = "";

    //region Getter Setter
    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getSlsDiv() {
        return SLSDIV;
    }

    public void setSlsDiv(String SLSDIV) {
        this.SLSDIV = SLSDIV;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public String getTgl() {
        return TGL_TUKAR;
    }

    public void setTgl(String TGL) {
        this.TGL_TUKAR = TGL;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getDocNo() { return DOCNO; }

    public void setDocNo(String DOCNO) { this.DOCNO = DOCNO; }

    public String getPCodeA(){
        return PCODEA;
    }
    public void setPCodeA(String PCODEA){
        this.PCODEA = PCODEA;
    }

    public String getPCodeB(){
        return PCODEB;
    }
    public void setPCodeB(String PCODEB){
        this.PCODEB = PCODEB;
    }

    public String getPCodeNameA(){
        return PCODENAMEA;
    }
    public void setPCodeNameA(String PCODENAMEA){
        this.PCODENAMEA = PCODENAMEA;
    }

    public String getPCodeNameB(){
        return PCODENAMEB;
    }
    public void setPCodeNameB(String PCODENAMEB){
        this.PCODENAMEB = PCODENAMEB;
    }

    public int getQty_A(){
        return QTYA;
    }
    public void setQty_A(int QTYA){
        this.QTYA = QTYA;
    }

    public int getQty_B(){
        return QTYB;
    }
    public void setQty_B(int QTYB){
        this.QTYB = QTYB;
    }
    // endregion

    //region Methods
    public Obj_ETUKAR_PRODUK getData(String CUSTNO){

        String Syntax;
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Returns the first row when the customer has several; with none, the fields keep their
        // previous values.
        Syntax = "SELECT * FROM FTUKAR_PRODUK  WHERE CUSTNO = ?";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, new String[]{ String.valueOf(CUSTNO) });

        if (c.getCount() > 0) {

            c.moveToFirst();

            this.DOCNO      = c.getString(c.getColumnIndex("DOCNO"));
            this.CUSTNO     = c.getString(c.getColumnIndex("CUSTNO"));
            this.SLSDIV     = c.getString(c.getColumnIndex("SLSDIV"));
            this.PCODEA     = c.getString(c.getColumnIndex("PCODEA"));
            this.PCODEB     = c.getString(c.getColumnIndex("PCODEB"));
            this.PCODENAMEA = c.getString(c.getColumnIndex("PCODENAMEA"));
            this.PCODENAMEB = c.getString(c.getColumnIndex("PCODENAMEB"));
            this.FLAG_CETAK = c.getString(c.getColumnIndex("FLAG_CETAK"));
            this.QTYA       = c.getInt(c.getColumnIndex("QTYA"));
            this.QTYB       = c.getInt(c.getColumnIndex("QTYB"));
            this.REASON     = c.getString(c.getColumnIndex("REASON"));

        }

        c.close();
        return this;
    }

    public Obj_ETUKAR_PRODUK getData(String CUSTNO, String PCODEA, String PCODEB){

        String Syntax;
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // These three values form the same key UpdateData and DeleteData use, so this finds the
        // row they would change.
        Syntax = "SELECT * FROM FTUKAR_PRODUK  WHERE CUSTNO = ? AND PCODEA = ? AND PCODEB = ?";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, new String[]{ String.valueOf(CUSTNO), String.valueOf(PCODEA), String.valueOf(PCODEB) });

        if (c.getCount() > 0) {

            c.moveToFirst();

            this.DOCNO      = c.getString(c.getColumnIndex("DOCNO"));
            this.CUSTNO     = c.getString(c.getColumnIndex("CUSTNO"));
            this.SLSDIV     = c.getString(c.getColumnIndex("SLSDIV"));
            this.PCODEA     = c.getString(c.getColumnIndex("PCODEA"));
            this.PCODEB     = c.getString(c.getColumnIndex("PCODEB"));
            this.PCODENAMEA = c.getString(c.getColumnIndex("PCODENAMEA"));
            this.PCODENAMEB = c.getString(c.getColumnIndex("PCODENAMEB"));
            this.QTYA       = c.getInt(c.getColumnIndex("QTYA"));
            this.QTYB       = c.getInt(c.getColumnIndex("QTYB"));
            this.FLAG_CETAK = c.getString(c.getColumnIndex("FLAG_CETAK"));
            this.REASON     = c.getString(c.getColumnIndex("REASON"));

        }

        c.close();
        return this;
    }

    public ArrayList<Obj_ETUKAR_PRODUK> getDataList(){

        String Syntax;
        ArrayList<Obj_ETUKAR_PRODUK> arrViews = new ArrayList<Obj_ETUKAR_PRODUK>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        Syntax = "SELECT * FROM FTUKAR_PRODUK";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            // An empty table yields an empty list; FLAG_CETAK stays empty on each item.
            while (c.moveToNext()) {

                Obj_ETUKAR_PRODUK objView = new Obj_ETUKAR_PRODUK();

                objView.TGL_TUKAR      = c.getString(c.getColumnIndex("TGL_TUKAR"));
                objView.DOCNO          = c.getString(c.getColumnIndex("DOCNO"));
                objView.CUSTNO         = c.getString(c.getColumnIndex("CUSTNO"));
                objView.SLSDIV         = c.getString(c.getColumnIndex("SLSDIV"));
                objView.PCODEA         = c.getString(c.getColumnIndex("PCODEA"));
                objView.PCODEB         = c.getString(c.getColumnIndex("PCODEB"));
                objView.PCODENAMEA     = c.getString(c.getColumnIndex("PCODENAMEA"));
                objView.PCODENAMEB     = c.getString(c.getColumnIndex("PCODENAMEB"));
                objView.QTYA           = c.getInt(c.getColumnIndex("QTYA"));
                objView.QTYB           = c.getInt(c.getColumnIndex("QTYB"));
                objView.REASON         = c.getString(c.getColumnIndex("REASON"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public ArrayList<Obj_ETUKAR_PRODUK> getDataList(String CUSTNO){

        String Syntax;
        ArrayList<Obj_ETUKAR_PRODUK> arrViews = new ArrayList<Obj_ETUKAR_PRODUK>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Unlike the unfiltered list, TGL_TUKAR is not read here, so it stays empty on each item.
        Syntax = "SELECT * FROM FTUKAR_PRODUK WHERE CUSTNO = ?";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, new String[]{ String.valueOf(CUSTNO) });

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETUKAR_PRODUK objView = new Obj_ETUKAR_PRODUK();

                objView.DOCNO          = c.getString(c.getColumnIndex("DOCNO"));
                objView.CUSTNO         = c.getString(c.getColumnIndex("CUSTNO"));
                objView.SLSDIV         = c.getString(c.getColumnIndex("SLSDIV"));
                objView.PCODEA         = c.getString(c.getColumnIndex("PCODEA"));
                objView.PCODEB         = c.getString(c.getColumnIndex("PCODEB"));
                objView.PCODENAMEA     = c.getString(c.getColumnIndex("PCODENAMEA"));
                objView.PCODENAMEB     = c.getString(c.getColumnIndex("PCODENAMEB"));
                objView.QTYA           = c.getInt(c.getColumnIndex("QTYA"));
                objView.QTYB           = c.getInt(c.getColumnIndex("QTYB"));
                objView.REASON         = c.getString(c.getColumnIndex("REASON"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }


    public ArrayList<Obj_ETUKAR_PRODUK> getDataListRusak(){

        String Syntax;
        ArrayList<Obj_ETUKAR_PRODUK> arrViews = new ArrayList<Obj_ETUKAR_PRODUK>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Totals QTYB for each PCODEB over rows whose REASON matches a FREASON_T code flagged 'N';
        // the WHERE on B.FLAG drops rows with no matching reason, so the LEFT JOIN acts as an
        // inner one. For example, two rows for one PCODEB with QTYB 3 and 5, both with an 'N'
        // reason, give one item with QTYB 8.
        Syntax = "SELECT A.PCODEB, SUM(QTYB) QTYB FROM FTUKAR_PRODUK A" +
                " LEFT JOIN FREASON_T B ON A.REASON = B.KODE" +
                " WHERE B.FLAG = 'N' GROUP BY PCODEB";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETUKAR_PRODUK objView = new Obj_ETUKAR_PRODUK();

                // Only PCODEB and the summed QTYB are set; every other field keeps its default.
                objView.PCODEB         = c.getString(c.getColumnIndex("PCODEB"));
                objView.QTYB           = c.getInt(c.getColumnIndex("QTYB"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public void CreateData(){

        String Syntax;


        try {

            // The column list and the values below must stay in the same order, eleven of each.
            Syntax = "Insert Into FTUKAR_PRODUK (TGL_TUKAR, DOCNO,  CUSTNO,  SLSDIV,  PCODEA,  PCODEB, " +
                     " REASON,  PCODENAMEA,  PCODENAMEB,  QTYA,  QTYB  ";

            Syntax = Syntax + ") VALUES (";
            Syntax = Syntax + quote(this.TGL_TUKAR) + ",";
            Syntax = Syntax + quote(this.DOCNO) + ",";
            Syntax = Syntax + quote(this.CUSTNO) + ",";
            Syntax = Syntax + quote(this.SLSDIV) + ",";
            Syntax = Syntax + quote(this.PCODEA) + ",";
            Syntax = Syntax + quote(this.PCODEB) + ",";
            Syntax = Syntax + quote(this.REASON) + ",";
            Syntax = Syntax + quote(this.PCODENAMEA) + ",";
            Syntax = Syntax + quote(this.PCODENAMEB) + ",";
            // Quantities are ints, so they are concatenated without escaping, though still inside
            // quotes: QTYA 4 is written as '4'.
            Syntax = Syntax + "'" + this.QTYA + "',";
            Syntax = Syntax + "'" + this.QTYB + "'";
            Syntax = Syntax + ")";


            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(Syntax);

        }
        catch (Exception E){
            // The error is logged at info level and not rethrown, so the caller cannot tell the
            // insert failed.
            Log.i("Obj_ETUKAR_PRODUK-CreateData", E.getMessage());
        }

    }

    public void DeleteData(){

        String Syntax;


        try {

            // A row is removed only when its CUSTNO, PCODEA and PCODEB all equal this instance's
            // values.
            Syntax = "DELETE FROM FTUKAR_PRODUK  WHERE CUSTNO = " + quote(this.CUSTNO) + " AND PCODEA = " + quote(this.PCODEA) + " AND PCODEB = " + quote(this.PCODEB);

            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(Syntax);

        }
        catch (Exception E){
            Log.i("Obj_ETUKAR_PRODUK-DeleteData", E.getMessage());
        }

    }

    public void UpdateData(){

        String Syntax;


        try {

            // Only the two quantities change; names, reason and document stay as stored.
            Syntax = "UPDATE FTUKAR_PRODUK SET  QTYA = '" + this.QTYA + "', QTYB = '" + this.QTYB + "' WHERE CUSTNO = " + quote(this.CUSTNO) + " AND PCODEA = " + quote(this.PCODEA) + " AND PCODEB = " + quote(this.PCODEB);

            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(Syntax);

        }
        catch (Exception E){
            Log.i("Obj_ETUKAR_PRODUK-UpdateData", E.getMessage());
        }

    }

    /**
     * Same escaping as the write statements rely on: inner quotes are doubled and a null value
     * becomes the literal 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    //endregion
}
