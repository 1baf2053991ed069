/*
 * Holds one line of a delivery record from the FDELIVER_D table, along with the SQL that reads,
 * writes and totals those rows. Each method builds its statement as a string, escapes text values
 * through quote, and runs it with a new Obj_EPARAM. Single-row lookups fill the fields of the
 * instance they are called on and return that instance. List lookups build a fresh instance for
 * each cursor row. Write methods catch any exception from runSQL, so a failure is never passed
 * back to the caller.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * An instance serves both as a row value and as the object whose methods query the table. The
 * lookups need no prior state on it, because every filter comes from the arguments or from the
 * data object passed in.
 */
public class Obj_EDELIVER_D extends EntityBase {
    /**
     * Document key. Every per-document filter below matches on it, and most also match CUSTNO.
     */
    private String DOCNO;
    private String CUSTNO;
    /**
     * Reason code. The joined queries fill it from FREASON_D1.KODE, or from REASON aliased as
     * KODE. The reject updates clear it to an empty string.
     */
    private String REASON;
    /**
     * Reason text. Only the queries joined to FREASON_D1 fill it, and there a missing reason row
     * yields '-'.
     */
    private String KET;
    private String NOREF;
    private String PCODE;
    /**
     * Not a column of FDELIVER_D. Only the queries that join FMASTER on PCODE fill it, and no
     * insert or update writes it.
     */
    private String PCODENAME;
    /**
     * Mapped to column QTY_A, not QTYA. No update in this class changes it, so it stays the base
     * amount that the fill routines copy into QTY_B.
     */
    private double QTYA;
    /**
     * Mapped to column QTY_B. The fill routines set it from QTY_A, and the reject routines set it
     * to '0'.
     */
    private double QTYB;
    /**
     * Read back by the full-row lookups, but no statement in this class writes it.
     */
    private String FOTO;
    /**
     * Sequence value. updateAllPcode uses it together with CUSTNO and DOCNO to pick lines, and
     * insertNewD stores it.
     */
    private String NOSEQ;
    private String SONO;
    /**
     * Invoice number. Several lookups and updates narrow to one invoice within a document, and
     * getDataBarcode finds lines by it without a document number.
     */
    private String INVNO;
    /**
     * Both flags are compared only against the literals 'Y' and 'N' in the WHERE clauses below. No
     * other values are tested.
     */
    private String FLAG_TRX;
    private String FLAG_VERIFIKASI;

    /**
     * Five slot quantities stored in columns of the same names. Only getDataList() and the
     * no-argument getDataListVerifkasi read them back. updateDeliveryPerPcode and
     * updateDeliveryPerPcodeA write them.
     */
    private double QTY_A1;
    private double QTY_A2;
    private double QTY_A3;
    private double QTY_A4;
    private double QTY_A5;

    /**
     * Counterparts of the A slots. updateDeliveryPerPcodeA sets them equal to the A slots, and
     * both reject updates reset them to '0'.
     */
    private double QTY_B1;
    private double QTY_B2;
    private double QTY_B3;
    private double QTY_B4;
    private double QTY_B5;

    /**
     * Starts every text field as an empty string and every quantity at zero. Getters therefore
     * return non-null values until a cursor read overwrites them.
     */
    public Obj_EDELIVER_D() {
        this.CUSTNO = "";
        this.DOCNO = "";
        this.REASON = "";
        this.KET = "";
        this.NOREF = "";
        this.PCODE = "";
        this.PCODENAME = "";
        this.FOTO = "";
        this.QTYA = 0.00;
        this.QTYB = 0.00;
        this.NOSEQ = "";
        this.SONO = "";
        this.INVNO = "";
        this.FLAG_TRX = "";
        this.FLAG_VERIFIKASI = "";

        this.QTY_A1 = 0.00;
        this.QTY_A2 = 0.00;
        this.QTY_A3 = 0.00;
        this.QTY_A4 = 0.00;
        this.QTY_A5 = 0.00;

        this.QTY_B1 = 0.00;
        this.QTY_B2 = 0.00;
        this.QTY_B3 = 0.00;
        this.QTY_B4 = 0.00;
        this.QTY_B5 = 0.00;
    }

    /**
     * Sets the eleven passed values. KET, INVNO and both flags start empty, and the ten slot
     * quantities start at zero, so a row built here and handed to insertNewD writes '' for INVNO
     * and both flags.
     */
    public Obj_EDELIVER_D(String docno, String custno, String reason, String noref, String pcode,
                          String pcodename, double qtya, double qtyb, String foto, String noseq, String sono) {
        this.KET = "";
        this.INVNO = "";
        this.FLAG_TRX = "";
        this.FLAG_VERIFIKASI = "";
        this.QTY_A1 = 0.00;
        this.QTY_A2 = 0.00;
        this.QTY_A3 = 0.00;
        this.QTY_A4 = 0.00;
        this.QTY_A5 = 0.00;

        this.QTY_B1 = 0.00;
        this.QTY_B2 = 0.00;
        this.QTY_B3 = 0.00;
        this.QTY_B4 = 0.00;
        this.QTY_B5 = 0.00;


        this.DOCNO = docno;
        this.CUSTNO = custno;
        this.REASON = reason;
        this.NOREF = noref;
        this.PCODE = pcode;
        this.PCODENAME = pcodename;
        this.QTYA = qtya;
        this.QTYB = qtyb;
        this.FOTO = foto;
        this.NOSEQ = noseq;
        this.SONO = sono;
    }

    public String getINVNO() {
        return INVNO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getDocno() {
        return DOCNO;
    }

    public void setDocno(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getReason() {
        return REASON;
    }

    public void setReason(String REASON) {
        this.REASON = REASON;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public String getNoRef() {
        return NOREF;
    }

    public void setNoRef(String NOREF) {
        this.NOREF = NOREF;
    }

    public String getPcode() {
        return PCODE;
    }

    public void setPcode(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPcodename() {
        return PCODENAME;
    }

    public void setPcodename(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    /**
     * Returns the value read from column QTY_A.
     */
    public double getQtyA() {
        return QTYA;
    }

    public void setQtyA(double QTYA) {
        this.QTYA = QTYA;
    }

    public double getQtyB() {
        return QTYB;
    }

    public void setQtyB(double QTYB) {
        this.QTYB = QTYB;
    }

    public String getFoto() {
        return FOTO;
    }

    public void setFoto(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getNoSeq() {
        return NOSEQ;
    }

    public void setNoSeq(String NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public String getSoNo() {
        return SONO;
    }

    public void setSoNo(String SONO) {
        this.SONO = SONO;
    }

    public String getFLAG_TRX() {
        return FLAG_TRX;
    }

    public void setFLAG_TRX(String FLAG_TRX) {
        this.FLAG_TRX = FLAG_TRX;
    }

    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    public double getQTY_A1() {
        return QTY_A1;
    }

    public void setQTY_A1(double QTY_A1) {
        this.QTY_A1 = QTY_A1;
    }

    public double getQTY_A2() {
        return QTY_A2;
    }

    public void setQTY_A2(double QTY_A2) {
        this.QTY_A2 = QTY_A2;
    }

    public double getQTY_A3() {
        return QTY_A3;
    }

    public void setQTY_A3(double QTY_A3) {
        this.QTY_A3 = QTY_A3;
    }

    public double getQTY_A4() {
        return QTY_A4;
    }

    public void setQTY_A4(double QTY_A4) {
        this.QTY_A4 = QTY_A4;
    }

    public double getQTY_A5() {
        return QTY_A5;
    }

    public void setQTY_A5(double QTY_A5) {
        this.QTY_A5 = QTY_A5;
    }


    public double getQTY_B1() {
        return QTY_B1;
    }

    public void setQTY_B1(double QTY_B1) {
        this.QTY_B1 = QTY_B1;
    }

    public double getQTY_B2() {
        return QTY_B2;
    }

    public void setQTY_B2(double QTY_B2) {
        this.QTY_B2 = QTY_B2;
    }

    public double getQTY_B3() {
        return QTY_B3;
    }

    public void setQTY_B3(double QTY_B3) {
        this.QTY_B3 = QTY_B3;
    }

    public double getQTY_B4() {
        return QTY_B4;
    }

    public void setQTY_B4(double QTY_B4) {
        this.QTY_B4 = QTY_B4;
    }

    public double getQTY_B5() {
        return QTY_B5;
    }

    public void setQTY_B5(double QTY_B5) {
        this.QTY_B5 = QTY_B5;
    }

    /**
     * Loads the first matching line of the customer's document into this instance and returns
     * this. With several matches, only the first in cursor order is used. When nothing matches,
     * the fields keep whatever they held before. PCODENAME, KET, FLAG_VERIFIKASI and the slot
     * quantities are not read.
     */
    public Obj_EDELIVER_D getData(String custno, String docno) {

        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO  = " + quote(custno) + " AND DOCNO = " + quote(docno);
        // The executor is created inside each call and is not kept in a field.
        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
            REASON = cur.getString(cur.getColumnIndex("REASON"));
            NOREF = cur.getString(cur.getColumnIndex("NOREF"));
            PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
            QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
            FOTO = cur.getString(cur.getColumnIndex("FOTO"));
            NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
            SONO = cur.getString(cur.getColumnIndex("SONO"));
            INVNO = cur.getString(cur.getColumnIndex("INVNO"));
            FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
        }

        // The cursor is closed on both the found and not-found paths before returning.
        cur.close();
        return this;
    }

    /**
     * Works like getData but only considers lines whose FLAG_TRX is exactly 'N'. On a fresh
     * instance, DOCNO stays the empty string when no such line matched.
     */
    public Obj_EDELIVER_D getDataCheckTrx(String custno, String docno) {

        // The 'N' test is a literal in the SQL, so lines flagged 'Y' or holding NULL are not seen.
        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO  = " + quote(custno) + " AND DOCNO = " + quote(docno) + " AND FLAG_TRX = 'N'";
        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
            REASON = cur.getString(cur.getColumnIndex("REASON"));
            NOREF = cur.getString(cur.getColumnIndex("NOREF"));
            PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
            QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
            FOTO = cur.getString(cur.getColumnIndex("FOTO"));
            NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
            SONO = cur.getString(cur.getColumnIndex("SONO"));
            INVNO = cur.getString(cur.getColumnIndex("INVNO"));
            FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
        }

        cur.close();
        return this;
    }

    /**
     * Also narrows to one invoice. INVNO is loaded back from the row, so after a match it equals
     * the argument.
     */
    public Obj_EDELIVER_D getData(String custno, String docno, String invno) {

        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO  = " + quote(custno) + "  AND DOCNO = " + quote(docno) + " AND INVNO = " + quote(invno);
        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
            REASON = cur.getString(cur.getColumnIndex("REASON"));
            NOREF = cur.getString(cur.getColumnIndex("NOREF"));
            PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
            QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
            FOTO = cur.getString(cur.getColumnIndex("FOTO"));
            NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
            SONO = cur.getString(cur.getColumnIndex("SONO"));
            INVNO = cur.getString(cur.getColumnIndex("INVNO"));
            FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
        }

        cur.close();
        return this;

    }

    /**
     * Runs the same query and copies the same columns as the three-argument getData, so both
     * return identical results for the same arguments.
     */
    public Obj_EDELIVER_D getDataLis(String custno, String docno, String invno) {

        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO  = " + quote(custno) + "  AND DOCNO = " + quote(docno) + " AND INVNO = " + quote(invno);
        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
            REASON = cur.getString(cur.getColumnIndex("REASON"));
            NOREF = cur.getString(cur.getColumnIndex("NOREF"));
            PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
            QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
            FOTO = cur.getString(cur.getColumnIndex("FOTO"));
            NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
            SONO = cur.getString(cur.getColumnIndex("SONO"));
            INVNO = cur.getString(cur.getColumnIndex("INVNO"));
            FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
        }

        cur.close();
        return this;

    }

    /**
     * Finds a line by customer and invoice without a document number, so DOCNO comes from the row
     * found. If one invoice spans several documents, only the first row returned is used.
     */
    public Obj_EDELIVER_D getDataBarcode(String custno, String invno) {

        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO  = " + quote(custno) + " AND INVNO = " + quote(invno);
        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
            REASON = cur.getString(cur.getColumnIndex("REASON"));
            NOREF = cur.getString(cur.getColumnIndex("NOREF"));
            PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
            QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
            FOTO = cur.getString(cur.getColumnIndex("FOTO"));
            NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
            SONO = cur.getString(cur.getColumnIndex("SONO"));
            INVNO = cur.getString(cur.getColumnIndex("INVNO"));
            FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
        }

        cur.close();
        return this;

    }

    /**
     * Returns every FDELIVER_D line as a new instance, reading all columns including both flags
     * and the ten slot quantities. An empty table yields an empty list, never null.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList() {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            // moveToNext starts from before the first row. The first call lands on row one, and
            // the loop ends after the last row.
            while (cur.moveToNext()) {
                // Each row gets its own instance, so the returned entries never share fields with
                // this object.
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
                data1.FLAG_VERIFIKASI = cur.getString(cur.getColumnIndex("FLAG_VERIFIKASI"));
                data1.QTY_A1 = cur.getDouble(cur.getColumnIndex("QTY_A1"));
                data1.QTY_A2 = cur.getDouble(cur.getColumnIndex("QTY_A2"));
                data1.QTY_A3 = cur.getDouble(cur.getColumnIndex("QTY_A3"));
                data1.QTY_A4 = cur.getDouble(cur.getColumnIndex("QTY_A4"));
                data1.QTY_A5 = cur.getDouble(cur.getColumnIndex("QTY_A5"));
                data1.QTY_B1 = cur.getDouble(cur.getColumnIndex("QTY_B1"));
                data1.QTY_B2 = cur.getDouble(cur.getColumnIndex("QTY_B2"));
                data1.QTY_B3 = cur.getDouble(cur.getColumnIndex("QTY_B3"));
                data1.QTY_B4 = cur.getDouble(cur.getColumnIndex("QTY_B4"));
                data1.QTY_B5 = cur.getDouble(cur.getColumnIndex("QTY_B5"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;

    }

    /**
     * Returns one entry per DOCNO. With SELECT * and GROUP BY, the non-grouped columns such as
     * PCODE and QTY_A come from one row of each group rather than from a total. Each entry
     * therefore stands for its document, not for a product line.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListVerify() {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D GROUP BY DOCNO";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
                data1.FLAG_VERIFIKASI = cur.getString(cur.getColumnIndex("FLAG_VERIFIKASI"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;

    }

    /**
     * Reads only PCODE and QTY_A, one entry per document and product pair; the other fields keep
     * the constructor defaults. For a document holding product P1 on two lines with quantities 3
     * and 2, the entry carries either 3 or 2, not 5.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListVerifyCekPcode() {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select PCODE, QTY_A from FDELIVER_D GROUP BY DOCNO, PCODE";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;

    }

    /**
     * Like getDataListVerify but restricted to lines flagged 'Y'. It also reads the ten slot
     * quantities of the row chosen for each document.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListVerifkasi() {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D WHERE FLAG_VERIFIKASI = 'Y'  GROUP BY DOCNO";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                data1.FLAG_VERIFIKASI = cur.getString(cur.getColumnIndex("FLAG_VERIFIKASI"));
                data1.QTY_A1 = cur.getDouble(cur.getColumnIndex("QTY_A1"));
                data1.QTY_A2 = cur.getDouble(cur.getColumnIndex("QTY_A2"));
                data1.QTY_A3 = cur.getDouble(cur.getColumnIndex("QTY_A3"));
                data1.QTY_A4 = cur.getDouble(cur.getColumnIndex("QTY_A4"));
                data1.QTY_A5 = cur.getDouble(cur.getColumnIndex("QTY_A5"));
                data1.QTY_B1 = cur.getDouble(cur.getColumnIndex("QTY_B1"));
                data1.QTY_B2 = cur.getDouble(cur.getColumnIndex("QTY_B2"));
                data1.QTY_B3 = cur.getDouble(cur.getColumnIndex("QTY_B3"));
                data1.QTY_B4 = cur.getDouble(cur.getColumnIndex("QTY_B4"));
                data1.QTY_B5 = cur.getDouble(cur.getColumnIndex("QTY_B5"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Adds a customer filter to the verified, one-per-document list, and does not read the slot
     * quantities.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListVerifkasi(String custno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D WHERE CUSTNO = " + quote(custno) + " AND FLAG_VERIFIKASI = 'Y'  GROUP BY DOCNO";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
                data1.FLAG_VERIFIKASI = cur.getString(cur.getColumnIndex("FLAG_VERIFIKASI"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Returns every line whose FLAG_VERIFIKASI is 'N', without grouping. A NULL flag is left out
     * because NULL = 'N' is not true. FLAG_VERIFIKASI itself is not read into the entries.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListUnverifkasi() {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D WHERE FLAG_VERIFIKASI = 'N'";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * All verified lines of one customer, ungrouped, so a document with three products yields
     * three entries.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList(String custno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D WHERE CUSTNO  = " + quote(custno) + " AND FLAG_VERIFIKASI = 'Y'";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Verified lines of one customer's document. Lines flagged 'N' are dropped here, even though
     * getData would still find them.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList(String custno, String docno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D WHERE CUSTNO  = " + quote(custno) + " AND DOCNO  = " + quote(docno) + " AND FLAG_VERIFIKASI = 'Y'";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Every line of a document, regardless of customer or either flag.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList4(String docno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "SELECT * FROM FDELIVER_D WHERE DOCNO  = " + quote(docno);

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Left-joins each line to FREASON_D1 by reason code to attach the reason text, so a line with
     * no matching code still appears. REASON is taken from DL.KODE, so for such a line it holds
     * the join's NULL rather than the line's own REASON.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList1(String custno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        // CASE x WHEN x compares a column with itself. That is true for any non-NULL value, which
        // is then returned. NULL never equals NULL, so a NULL QTY_B becomes '0' and a NULL KET
        // becomes '-'. For example, QTY_B 4 gives 4.
        String sql = "Select D.DOCNO, DL.KODE, D.PCODE, D.QTY_A, Case D.QTY_B WHEN D.QTY_B THEN D.QTY_B ELSE '0' END [QTY_B], " +
                " Case DL.KET WHEN DL.KET THEN DL.KET ELSE '-' END [KET] FROM FDELIVER_D AS D " +
                "left outer join FREASON_D1 AS DL on D.REASON = DL.KODE " +
                "WHERE D.CUSTNO = " + quote(custno);

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.KET = cur.getString(cur.getColumnIndex("KET"));
                data1.REASON = cur.getString(cur.getColumnIndex("KODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Same join for a single document, and also returns FLAG_TRX for each line.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList1(String custno, String docno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select D.DOCNO, DL.KODE, D.PCODE, D.QTY_A, D.FLAG_TRX, Case D.QTY_B WHEN D.QTY_B THEN D.QTY_B ELSE '0' END [QTY_B], " +
                " Case DL.KET WHEN DL.KET THEN DL.KET ELSE '-' END [KET] FROM FDELIVER_D AS D " +
                "left outer join FREASON_D1 AS DL on D.REASON = DL.KODE " +
                "WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno);

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.KET = cur.getString(cur.getColumnIndex("KET"));
                data1.REASON = cur.getString(cur.getColumnIndex("KODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Adds a left join to FMASTER for the product name, so a product missing from FMASTER still
     * yields its line. Grouping on reason text, document, code, product and QTY_A merges lines
     * that agree on all five. Two identical lines of one product therefore show once.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList2(String custno, String docno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        // [QTY_B] and [KET] are bracket-quoted aliases, and the reads below look the values up by
        // those alias names.
        String sql = "Select D.DOCNO, DL.KODE, D.PCODE, D.QTY_A, Case D.QTY_B WHEN D.QTY_B THEN D.QTY_B ELSE '0' END [QTY_B], " +
                " Case DL.KET WHEN DL.KET THEN DL.KET ELSE '-' END [KET], M.PCODENAME FROM FDELIVER_D AS D " +
                "left outer join FREASON_D1 AS DL on D.REASON = DL.KODE left join FMASTER AS M ON D.PCODE = M.PCODE " +
                "WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno) + "  GROUP BY DL.KET,D.DOCNO, DL.KODE, D.PCODE, D.QTY_A";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data1.KET = cur.getString(cur.getColumnIndex("KET"));
                data1.REASON = cur.getString(cur.getColumnIndex("KODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Lines of one product within a customer's document, with reason text, product name and
     * FLAG_TRX. There is no grouping, so repeated lines of that product all appear.
     */
    public ArrayList<Obj_EDELIVER_D> getDataList3(String custno, String docno, String pcode) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select D.DOCNO, DL.KODE, D.PCODE, D.QTY_A, D.FLAG_TRX, Case D.QTY_B WHEN D.QTY_B THEN D.QTY_B ELSE '0' END [QTY_B], " +
                " Case DL.KET WHEN DL.KET THEN DL.KET ELSE '-' END [KET], M.PCODENAME FROM FDELIVER_D AS D " +
                "left outer join FREASON_D1 AS DL on D.REASON = DL.KODE left join FMASTER AS M ON D.PCODE = M.PCODE " +
                "WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno) + " AND D.PCODE = " + quote(pcode) + " ";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data1.KET = cur.getString(cur.getColumnIndex("KET"));
                data1.REASON = cur.getString(cur.getColumnIndex("KODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * One entry per product for one invoice of the document, grouped by PCODE only. When a product
     * has several lines, the other columns come from one of them rather than a total. This method
     * returns FLAG_VERIFIKASI where its neighbours return FLAG_TRX.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListDetail(String custno, String docno, String invno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select D.DOCNO, DL.KODE, D.PCODE, D.QTY_A, D.FLAG_VERIFIKASI, Case D.QTY_B WHEN D.QTY_B THEN D.QTY_B ELSE '0' END [QTY_B], " +
                " Case DL.KET WHEN DL.KET THEN DL.KET ELSE '-' END [KET], M.PCODENAME FROM FDELIVER_D AS D " +
                "left outer join FREASON_D1 AS DL on D.REASON = DL.KODE left join FMASTER AS M ON D.PCODE = M.PCODE " +
                "WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno) + " AND D.INVNO = " + quote(invno) + " GROUP BY D.PCODE";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data1.KET = cur.getString(cur.getColumnIndex("KET"));
                data1.REASON = cur.getString(cur.getColumnIndex("KODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FLAG_VERIFIKASI = cur.getString(cur.getColumnIndex("FLAG_VERIFIKASI"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Reads the line's own REASON under the alias KODE instead of joining FREASON_D1, so KET keeps
     * its empty default. It filters by customer and document and groups by product.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListDetail1(String custno, String docno, String invno) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select D.DOCNO, D.PCODE, D.QTY_A, D.REASON AS KODE, D.FLAG_TRX, Case D.QTY_B WHEN D.QTY_B THEN D.QTY_B ELSE '0' END [QTY_B],  M.PCODENAME From FDELIVER_D D " +
                "left join FMASTER AS M ON D.PCODE = M.PCODE " +
                "WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno) + " GROUP BY D.PCODE";


        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
                data1.REASON = cur.getString(cur.getColumnIndex("KODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));

                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Sets one reason code on every line of the customer's document, leaving all quantities as
     * they were.
     */
    public void updateData(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  REASON = " + quote(data.REASON) + " WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO);

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Inserts a line with only document, customer and reason. Every other column gets whatever the
     * table defines for omitted columns, so nothing else on this object is stored.
     */
    public void InsertData(Obj_EDELIVER_D data) {
        String sql = "INSERT INTO FDELIVER_D(DOCNO,CUSTNO,REASON)VALUES(" + quote(data.DOCNO) + "," + quote(data.CUSTNO) + "," + quote(data.REASON) + ")";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Writes QTY_B, all ten slot quantities and the reason for one product of a customer's
     * document. Doubles are concatenated into quoted text, so 2.5 is written as '2.5' and 3 as
     * '3.0'. QTY_A is not changed.
     */
    public void updateDeliveryPerPcode(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = '" + data.QTYB + "', QTY_B1 = '" + data.QTY_B1 + "', QTY_B2 = '" + data.QTY_B2 + "', QTY_B3 = '" + data.QTY_B3 + "', QTY_B4 = '" + data.QTY_B4 + "', QTY_B5 = '" + data.QTY_B5 + "', QTY_A1 = '" + data.QTY_A1 + "', QTY_A2 = '" + data.QTY_A2 + "', QTY_A3 = '" + data.QTY_A3 + "', QTY_A4 = '" + data.QTY_A4 + "', QTY_A5 = '" + data.QTY_A5 + "', REASON = " + quote(data.REASON) + "  WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO) + "  AND PCODE = " + quote(data.PCODE);

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Copies QTY_A into QTY_B on every line of the customer's document and sets one reason. The
     * slot columns are left as they were. A line with QTY_A 10 and QTY_B 7 ends with QTY_B 10.
     */
    public void updateDeliveryPerDocNo(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = QTY_A, REASON = " + quote(data.REASON) + "  WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO) + " ";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Resets a whole document: QTY_B and all ten slots become '0' and REASON becomes an empty
     * string. QTY_A keeps its value, so updateDeliveryPerDocNo can later refill QTY_B from it.
     */
    public void updateDeliveryPerDocNoTolak(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = '0', QTY_B1 = '0', QTY_B2 = '0', QTY_B3 = '0', QTY_B4 = '0', QTY_B5 = '0', QTY_A1 = '0', QTY_A2 = '0', QTY_A3 = '0', QTY_A4 = '0', QTY_A5 = '0', REASON = '' WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO) + " ";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Same QTY_A-to-QTY_B copy, restricted to one invoice of the document. Other invoices under
     * the same DOCNO keep their QTY_B.
     */
    public void updateDeliveryPerDocNo1(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = QTY_A, REASON = " + quote(data.REASON) + "  WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO) + "  AND INVNO = " + quote(data.INVNO) + " ";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Applies the QTY_A-to-QTY_B copy to every line of the customer across all documents, leaving
     * REASON untouched.
     */
    public void updateDeliveryPerCustNo(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = QTY_A WHERE CUSTNO = " + quote(data.CUSTNO);

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Fills QTY_B only where it counts as empty: NULL, numeric zero or an empty string. Those
     * lines take QTY_A, and any other value stays. For lines with QTY_A 12 and QTY_B of 0, 3 and
     * NULL, QTY_B becomes 12, 3 and 12.
     */
    public void updateAllPcode(String custno, String docno, String noseq) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = CASE WHEN QTY_B IS NULL OR QTY_B = 0 OR QTY_B = 0.0 OR QTY_B = '' THEN QTY_A ELSE QTY_B END WHERE CUSTNO = " + quote(custno) + " AND DOCNO = " + quote(docno) + "  AND NOSEQ = " + quote(noseq) + " ";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Inserts a full line from this object's fields, including INVNO, NOSEQ and both flags. It
     * does not store FOTO, PCODENAME, KET or the slot quantities. QTY_A and QTY_B go in as quoted
     * decimal text, for example '4.0'.
     */
    public void insertNewD(Obj_EDELIVER_D data) {
        String sql = "INSERT INTO FDELIVER_D ( DOCNO, INVNO, CUSTNO, REASON, NOREF " +
                ", PCODE, QTY_A, QTY_B, SONO, NOSEQ" +
                ",FLAG_TRX,FLAG_VERIFIKASI) VALUES " +
                "( " + quote(data.DOCNO) + ",  " + quote(data.INVNO) + ",  " + quote(data.CUSTNO) + ",  " +
                quote(data.REASON) + ",  " + quote(data.NOREF) + ",  " +
                quote(data.PCODE) + ",  '" + data.QTYA + "',  '" + data.QTYB + "', " +
                " " + quote(data.SONO) + ",  " + quote(data.NOSEQ) + ",  " +
                quote(data.FLAG_TRX) + ",  " + quote(data.FLAG_VERIFIKASI) + " ) ";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
            // Unlike most write methods here, this one logs the exception message at info level
            // before returning.
            Log.i("", ex.getMessage());
        }
    }

    // Sum of QTY_A minus sum of QTY_B for the product
    public int getQtyByPcode(String pcode) {
        // The WHERE test on FDELIVER_D2.REASON excludes any line whose document has no FDELIVER_D2
        // row, because the joined REASON is NULL there. A line is also counted once for each
        // matching FDELIVER_D2 row of its document.
        String sql = "SELECT QTY_A, QTY_B FROM FDELIVER_D LEFT JOIN FDELIVER_D2 ON FDELIVER_D2.DOCNO = FDELIVER_D.DOCNO WHERE FDELIVER_D.PCODE = " + quote(pcode) + " AND FDELIVER_D2.REASON <> '0'";
        Obj_EPARAM ex = new Obj_EPARAM();
        Cursor cur = ex.runSQLtoCursor(sql, null);

        // Each value is read with getInt into int totals. For lines (10, 4) and (6, 6), the sums
        // are 16 and 10 and the result is 6. With no matching lines, the result is 0.
        int qtya = 0, qtyb = 0;

        if(cur.getCount() > 0){
            while(cur.moveToNext()){
                qtya = qtya + cur.getInt(cur.getColumnIndex("QTY_A"));
                qtyb = qtyb + cur.getInt(cur.getColumnIndex("QTY_B"));
            }
        }

        cur.close();

        return qtya - qtyb;
    }

    /**
     * Removes every line for every customer and document; the statement has no filter.
     */
    public void deleteAll() {
        String sql = "DELETE FROM FDELIVER_D";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * Sets the verification flag on all lines of the document, whatever their customer or product.
     * Only DOCNO and FLAG_VERIFIKASI are taken from data.
     */
    public void updateFlagVerifikasi(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET FLAG_VERIFIKASI = " + quote(data.FLAG_VERIFIKASI);

        String WHERE = " WHERE DOCNO = " + quote(data.DOCNO);

        sql = sql + WHERE;

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * True when the customer has at least one line with QTY_B above zero, since moveToFirst
     * reports whether a first row exists. Any exception from the query or the cursor yields false.
     */
    public boolean isExistDeliver(String custno) {
        boolean result = false;
        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO = " + quote(custno) + " AND QTY_B > 0";
        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            Cursor cur = ex.runSQLtoCursor(sql, null);
            result = cur.moveToFirst();
            cur.close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True when any line of the customer is flagged 'Y'. Exceptions yield false in the same way as
     * isExistDeliver.
     */
    public boolean isExistDeliverVerify(String custno) {
        boolean result = false;
        String sql = "SELECT * FROM FDELIVER_D WHERE CUSTNO = " + quote(custno) + " AND FLAG_VERIFIKASI = 'Y'";
        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            Cursor cur = ex.runSQLtoCursor(sql, null);
            result = cur.moveToFirst();
            cur.close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Verified lines of one product for one customer, across all documents. Each becomes a new
     * instance with the core columns, but without the slot quantities or FLAG_VERIFIKASI.
     */
    public ArrayList<Obj_EDELIVER_D> getDataListPcode(String custno, String pcode) {

        ArrayList<Obj_EDELIVER_D> dataResult = new ArrayList<Obj_EDELIVER_D>();

        Obj_EDELIVER_D data1;

        String sql = "Select * from FDELIVER_D WHERE CUSTNO  = " + quote(custno) + " AND PCODE = " + quote(pcode) + " AND FLAG_VERIFIKASI = 'Y'";

        Obj_EPARAM ex = new Obj_EPARAM();

        Cursor cur = ex.runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                data1 = new Obj_EDELIVER_D();
                data1.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
                data1.REASON = cur.getString(cur.getColumnIndex("REASON"));
                data1.NOREF = cur.getString(cur.getColumnIndex("NOREF"));
                data1.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                data1.QTYA = cur.getDouble(cur.getColumnIndex("QTY_A"));
                data1.QTYB = cur.getDouble(cur.getColumnIndex("QTY_B"));
                data1.FOTO = cur.getString(cur.getColumnIndex("FOTO"));
                data1.NOSEQ = cur.getString(cur.getColumnIndex("NOSEQ"));
                data1.SONO = cur.getString(cur.getColumnIndex("SONO"));
                data1.INVNO = cur.getString(cur.getColumnIndex("INVNO"));
                data1.FLAG_TRX = cur.getString(cur.getColumnIndex("FLAG_TRX"));
                dataResult.add(data1);
            }

        }
        cur.close();

        return dataResult;
    }

    /**
     * Totals QTY_B over the document's lines. Because of the GROUP BY, an unknown document returns
     * no row rather than a NULL sum, so moveToFirst fails and 0.0 is returned. Lines of 3 and 5
     * give 8.0.
     */
    public double SUMQTYB(String docno) {
        String sql = "SELECT sum(QTY_B) AS TOTALB FROM FDELIVER_D WHERE DOCNO = " + quote(docno) + " GROUP BY DOCNO";
        double value = 0.0;

        try{
            Obj_EPARAM ex = new Obj_EPARAM();
            Cursor cur = ex.runSQLtoCursor(sql, null);

            if(cur.moveToFirst()){
                value = cur.getDouble(cur.getColumnIndex("TOTALB"));
            }
            cur.close();
        } catch (Exception ex) {
        }

        return value;
    }

    /**
     * Same total for QTY_A, so the two results can be compared per document. For example, 10.0
     * against 8.0 differs by 2.0.
     */
    public double SUMQTYA(String docno) {
        String sql = "SELECT sum(QTY_A) AS TOTALA FROM FDELIVER_D WHERE DOCNO = " + quote(docno) + " GROUP BY DOCNO";
        double value = 0.0;

        try{
            Obj_EPARAM ex = new Obj_EPARAM();
            Cursor cur = ex.runSQLtoCursor(sql, null);

            if(cur.moveToFirst()){
                value = cur.getDouble(cur.getColumnIndex("TOTALA"));
            }
            cur.close();
        } catch (Exception ex) {
        }

        return value;
    }

    /**
     * Zeroes QTY_B and the five B slots and clears REASON for one invoice of the document. Unlike
     * updateDeliveryPerDocNoTolak, it leaves the five A slots alone.
     */
    public void updateDeliveryPerDocNo2(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_B = '0', QTY_B1 = '0', QTY_B2 = '0', QTY_B3 = '0', QTY_B4 = '0', QTY_B5 = '0', REASON = '' WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO) + "  AND INVNO = " + quote(data.INVNO) + " ";

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Writes the five A slot values for one product and copies the same values into the B slots,
     * so afterwards QTY_B1 equals QTY_A1 and so on. QTY_B and REASON are not touched.
     */
    public void updateDeliveryPerPcodeA(Obj_EDELIVER_D data) {
        String sql = "UPDATE FDELIVER_D SET  QTY_A1 = '" + data.QTY_A1 + "', QTY_A2 = '" + data.QTY_A2 + "', QTY_A3 = '" + data.QTY_A3 + "', QTY_A4 = '" + data.QTY_A4 + "', QTY_A5 = '" + data.QTY_A5 + "', QTY_B1 = '" + data.QTY_A1 + "', QTY_B2 = '" + data.QTY_A2 + "', QTY_B3 = '" + data.QTY_A3 + "', QTY_B4 = '" + data.QTY_A4 + "', QTY_B5 = '" + data.QTY_A5 + "' WHERE CUSTNO = " + quote(data.CUSTNO) + " AND DOCNO = " + quote(data.DOCNO) + "  AND PCODE = " + quote(data.PCODE);

        try {
            Obj_EPARAM ex = new Obj_EPARAM();
            ex.runSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any quote inside, so AB'C
     * becomes 'AB''C'. String.valueOf turns a null argument into the four letters null, so a null
     * field is stored and matched as the text 'null', not as SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
