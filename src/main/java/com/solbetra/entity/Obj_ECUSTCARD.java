/*
 * Maps rows of the FCUSTCARD table to and from this object by building SQL text and passing it to
 * Obj_EPARAM, using runSQLtoCursor for reads and runSQL for writes. Single-row lookups copy the
 * first matching row into this instance's own fields and return this. List queries create a new
 * instance for each cursor row and leave this one untouched. Write methods take values from fields
 * or arguments, and they catch and log any exception instead of throwing it. Most list queries
 * filter on the KIRIM and NOTEC columns, and some join fcustmst to fill the customer name.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * Each instance serves as a value holder and as the entry point for the queries, so a lookup
 * method changes the object it is called on.
 */
public class Obj_ECUSTCARD extends EntityBase {
    /**
     * Key used by getDataByDocno, getDataList(String), DeleteCustCard and the KIRIM and TIMEOUT
     * updates; the joined list queries match it against FORDER_H.ORDERNO, FJUAL_H.ORDERNO or
     * FPROJECT.PROJECT_ID.
     */
    private String DOCNO;
    /**
     * Key for the customer lookups, isExist, updateCustCard() and updateCustCardStsReason; those
     * updates change every row that has this customer number, not one document only.
     */
    private String CUSTNO;
    /**
     * Filled only by list queries that join fcustmst; createCustCard never writes it, and the
     * single-row lookups never read it.
     */
    private String CUSTNAME;
    private String CDATE;
    private String TIMEIN;
    private String TIMEOUT;
    /**
     * Empty versus non-empty is what the queries test; when non-empty it is joined to FNOTEC.KODE
     * by the getDataByNotEc1, getDataByNotEc2 and getDataByReasonNotBuy lookups.
     */
    private String NOTEC;
    private String STATUS;
    private String STATUSSLM;
    /**
     * Compared against the literals 'K', 'K1', 'A' and 'B' by the list queries; the StsKirim
     * update methods set it to 'K', 'A' or 'B'.
     */
    private String KIRIM;
    private String FLAG;

    /**
     * Every field starts as "" so getters return text rather than null until a cursor read stores
     * a column that holds SQL NULL.
     */
    public Obj_ECUSTCARD() {
        this.DOCNO = "";
        this.CUSTNO = "";
        this.CUSTNAME = "";
        this.CDATE = "";
        this.TIMEIN = "";
        this.TIMEOUT = "";
        this.NOTEC = "";
        this.STATUS = "";
        this.STATUSSLM = "";
        this.KIRIM = "";
        this.FLAG = "";
    }

    /**
     * Takes every column except CUSTNAME, which is set to "". The argument order is docno, custno,
     * cdate, timein, timeout, notec, status, statusslm, kirim, flag, so swapping two strings
     * compiles but stores the values in the wrong columns.
     */
    public Obj_ECUSTCARD(String i_docno,String i_custno,String i_cdate,String i_timein, String i_timeout, String
            i_notec,
              String i_status, String i_statusslm,
                         String i_kirim, String i_flag) {
        this.CUSTNAME = "";
        this.DOCNO = i_docno;
        this.CUSTNO = i_custno;
        this.CDATE = i_cdate;
        this.TIMEIN = i_timein;
        this.TIMEOUT = i_timeout;
        this.NOTEC = i_notec;
        this.STATUS = i_status;
        this.STATUSSLM = i_statusslm;
        this.KIRIM = i_kirim;
        this.FLAG = i_flag;
    }

    public String getDocno() {
        return DOCNO;
    }

    public void setDocno(String docno) {
        this.DOCNO = docno;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String custno) {
        this.CUSTNO = custno;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String custname) {
        this.CUSTNAME = custname;
    }

    public String getCDate() {
        return CDATE;
    }

    public void setCDate(String cdate) {
        this.CDATE = cdate;
    }

    public String getTimeIn() {
        return TIMEIN;
    }

    public void setTimeIn(String timein) {
        this.TIMEIN = timein;
    }

    public String getTimeOut() {
        return TIMEOUT;
    }

    public void setTimeOut(String timeout) {
        this.TIMEOUT = timeout;
    }

    public String getNotEC() {
        return NOTEC;
    }

    public void setNotEC(String notec) {
        this.NOTEC = notec;
    }

    public String getStatus() {
        return STATUS;
    }

    public void setStatus(String status) {
        this.STATUS = status;
    }

    public String getStatusSLSman() {
        return STATUSSLM;
    }

    public void setStatusSLSman(String statusslm) {
        this.STATUSSLM = statusslm;
    }

    public String getKirim() {
        return KIRIM;
    }

    public void setKirim(String kirim) {
        this.KIRIM = kirim;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String flag) {
        this.FLAG = flag;
    }

    /**
     * Returns this after copying the first row whose DOCNO matches; on no match the fields keep
     * their earlier values, so the returned object alone does not show whether a row was found.
     * NOTEC is not read here.
     */
    public Obj_ECUSTCARD getDataByDocno(String i_docno) {
        // The argument is placed between single quotes as literal text, and the second
        // runSQLtoCursor argument is null, so no binding values are passed.
        String sql = "SELECT * FROM FCUSTCARD WHERE DOCNO = '" + i_docno + "'";
        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        // Only the first matching row is used. moveToFirst is needed because a fresh cursor sits
        // before the first row, and getString would fail there.
        if (C.getCount() > 0) {
            C.moveToFirst();
            this.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
            this.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            this.CDATE = C.getString(C.getColumnIndex("CDATE"));
            this.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
            this.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
            this.STATUS = C.getString(C.getColumnIndex("STATUS"));
            this.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
            this.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
            this.FLAG = C.getString(C.getColumnIndex("FLAG"));
        }
        // Closed on both the hit and the miss path, after all values have been copied out.
        C.close();

        return this;
    }

    /**
     * Same as getDataByDocno but keyed on CUSTNO. With several cards for one customer, the row
     * taken is whichever the database returns first, since no ORDER BY is given.
     */
    public Obj_ECUSTCARD getDataByCustNo(String i_custno){
        String sql = "SELECT * FROM FCUSTCARD WHERE CUSTNO = '" + i_custno + "'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            C.moveToFirst();
            this.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
            this.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            this.CDATE = C.getString(C.getColumnIndex("CDATE"));
            this.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
            this.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
            this.STATUS = C.getString(C.getColumnIndex("STATUS"));
            this.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
            this.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
            this.FLAG = C.getString(C.getColumnIndex("FLAG"));
        }
        C.close();

        return this;
    }

    /**
     * Narrows the customer lookup to one document by requiring both CUSTNO and DOCNO to match.
     */
    public Obj_ECUSTCARD getDataByCustNo(String i_custno, String i_docno){
        String sql = "SELECT * FROM FCUSTCARD WHERE CUSTNO = '" + i_custno + "' AND DOCNO = '" + i_docno + "'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            C.moveToFirst();
            this.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
            this.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            this.CDATE = C.getString(C.getColumnIndex("CDATE"));
            this.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
            this.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
            this.STATUS = C.getString(C.getColumnIndex("STATUS"));
            this.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
            this.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
            this.FLAG = C.getString(C.getColumnIndex("FLAG"));

        }
        C.close();

        return this;
    }

    /**
     * Takes the first card of the customer whose NOTEC is non-empty and, unlike the lookups above,
     * also copies NOTEC. In SQL, NULL <> '' is not true, so rows with a NULL NOTEC are excluded as
     * well as rows with an empty one.
     */
    public Obj_ECUSTCARD getDataByNotEc(String i_custno){
        String sql = "SELECT * FROM FCUSTCARD WHERE CUSTNO = '" + i_custno + "' AND NOTEC <> ''";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            C.moveToFirst();
            this.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
            this.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            this.CDATE = C.getString(C.getColumnIndex("CDATE"));
            this.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
            this.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
            this.STATUS = C.getString(C.getColumnIndex("STATUS"));
            this.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
            this.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
            this.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
            this.FLAG = C.getString(C.getColumnIndex("FLAG"));
        }
        C.close();

        return this;
    }

    public Obj_ECUSTCARD getDataByNotEc1(String i_custno){
        // The inner join drops cards whose NOTEC has no FNOTEC row with that KODE, and keeps only
        // codes marked FLAG_BUY = 'N'.
        String sql = "SELECT * FROM FCUSTCARD INNER JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC WHERE CUSTNO = '" + i_custno + "' AND NOTEC <> '' AND FNOTEC.FLAG_BUY = 'N'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            C.moveToFirst();
            this.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
            this.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            this.CDATE = C.getString(C.getColumnIndex("CDATE"));
            this.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
            this.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
            this.STATUS = C.getString(C.getColumnIndex("STATUS"));
            this.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
            this.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
            this.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
            this.FLAG = C.getString(C.getColumnIndex("FLAG"));
        }
        C.close();

        return this;
    }

    /**
     * Uses the same filter as getDataByNotEc1 but only reports whether a row exists, leaving the
     * fields unchanged; moveToFirst returns false on an empty cursor.
     */
    public boolean getDataByNotEc2(String i_custno){
        String sql = "SELECT * FROM FCUSTCARD INNER JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC WHERE CUSTNO = '" +
                i_custno + "' AND NOTEC <> '' AND FNOTEC.FLAG_BUY = 'N'";
        boolean isExist = false;

        // Any exception from the query is logged, and the method then returns false, the same as
        // "no row".
        try {
            Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
            isExist = C.moveToFirst();
            C.close();
        } catch (Exception ex)
        {
            Log.i("ClsCustCardDL-isExist", ex.getMessage());
        }

        return isExist;
    }

    /**
     * Same join as getDataByNotEc1 but selects codes with FLAG_BUY = 'Y'. A card therefore matches
     * at most one of the two methods, depending on its code's flag.
     */
    public Obj_ECUSTCARD getDataByReasonNotBuy(String i_custno){
        String sql = "SELECT * FROM FCUSTCARD INNER JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC WHERE CUSTNO = '" + i_custno + "' AND NOTEC <> '' AND FNOTEC.FLAG_BUY = 'Y'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            C.moveToFirst();
            this.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
            this.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            this.CDATE = C.getString(C.getColumnIndex("CDATE"));
            this.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
            this.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
            this.STATUS = C.getString(C.getColumnIndex("STATUS"));
            this.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
            this.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
            this.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
            this.FLAG = C.getString(C.getColumnIndex("FLAG"));
        }
        C.close();

        return this;
    }

    /**
     * Returns one new instance per row of the whole table, in database order; CUSTNAME stays ""
     * because fcustmst is not joined.
     */
    public ArrayList<Obj_ECUSTCARD> getDataList() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        String sql = "Select * from FCUSTCARD";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            // moveToNext steps from before-first onto each row in turn and returns false after the
            // last, which ends the loop.
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }

    public ArrayList<Obj_ECUSTCARD> getDataStatusNotSend() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        // Keeps cards whose DOCNO matches an FORDER_H order, whose KIRIM is exactly 'A' and whose
        // NOTEC is '' (NULL fails this test). The inner joins drop cards with no order header or
        // no fcustmst row, and a card matching two headers appears twice.
        String sql = "select C.*, fcustmst.CUSTNAME from FCUSTCARD C INNER JOIN FORDER_H H ON C.DOCNO = H.ORDERNO INNER JOIN fcustmst ON C.CUSTNO = fcustmst.CUSTNO WHERE C.KIRIM <> 'K' AND (C.KIRIM = 'A') AND C.NOTEC = ''";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                // CUSTNAME comes from the fcustmst column selected alongside C.*.
                o.CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }

    public ArrayList<Obj_ECUSTCARD> getDataStatusNotSendService() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        // Joins FPROJECT instead of FORDER_H. It accepts NOTEC that is NULL or empty, and any
        // KIRIM except 'K'. A NULL KIRIM fails <> 'K' and is excluded.
        String sql = "select C.*, fcustmst.CUSTNAME from FCUSTCARD C  INNER JOIN FPROJECT H  ON C.DOCNO = H" +
                ".PROJECT_ID   INNER JOIN fcustmst ON C.CUSTNO = fcustmst.CUSTNO  WHERE (c" +
                ".NOTEC ISNULL OR c.NOTEC = '') AND C.KIRIM <> 'K'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }

    public ArrayList<Obj_ECUSTCARD> getDataStatusNotSendDraft() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        // Same join as getDataStatusNotSend, but any KIRIM other than 'K' passes. For example,
        // rows with 'A' and with 'B' are both returned, while getDataStatusNotSend returns only
        // the 'A' row.
        String sql = "select C.*, fcustmst.CUSTNAME from FCUSTCARD C INNER JOIN FORDER_H H ON C.DOCNO = H" +
                ".ORDERNO INNER " +
                "JOIN fcustmst ON C.CUSTNO = fcustmst.CUSTNO WHERE C.KIRIM <> 'K' AND C.NOTEC = ''";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }


    public ArrayList<Obj_ECUSTCARD> getDataStatusNotSendJual() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        // Same as getDataStatusNotSend, but the document must match an FJUAL_H.ORDERNO; KIRIM must
        // be exactly 'A' and NOTEC ''.
        String sql = "select C.*, fcustmst.CUSTNAME from FCUSTCARD C INNER JOIN FJUAL_H H ON C.DOCNO = H" +
                ".ORDERNO INNER JOIN" +
                " fcustmst ON C.CUSTNO = fcustmst.CUSTNO WHERE C.KIRIM <> 'K' AND C.KIRIM = 'A' AND C.NOTEC = ''";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }

    public ArrayList<Obj_ECUSTCARD> getDataStatusNotSendJualDraft() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        // The FJUAL_H counterpart of getDataStatusNotSendDraft: any KIRIM except 'K' passes, with
        // NOTEC ''.
        String sql = "select C.*, fcustmst.CUSTNAME from FCUSTCARD C INNER JOIN FJUAL_H H ON C.DOCNO = H" +
                ".ORDERNO INNER JOIN" +
                " fcustmst ON C.CUSTNO = fcustmst.CUSTNO WHERE C.KIRIM <> 'K'AND C.NOTEC = ''";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }


    /**
     * Returns every card for one DOCNO as new instances, with no join, so CUSTNAME stays "".
     */
    public ArrayList<Obj_ECUSTCARD> getDataList(String i_docno) {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        String sql = "Select * from FCUSTCARD WHERE DOCNO = '" + i_docno + "'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }

    public ArrayList<Obj_ECUSTCARD> getDataListNotEC() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        // Keeps cards with a non-empty NOTEC whose KIRIM is neither 'K' nor 'K1'. This is the
        // reverse of the NOTEC = '' filter used by the status queries, so a card falls in at most
        // one of the two groups.
        String sql = "Select * from FCUSTCARD WHERE NOTEC <> '' AND KIRIM <>'K' AND KIRIM <>'K1'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }

    /**
     * Inserts one row from this instance's fields. TIMEOUT and NOTEC are outside the column list,
     * so the new row gets whatever the table supplies for them. A failed insert is only logged,
     * and the caller receives no signal.
     */
    public void createCustCard() {
        try {
            String sql_Insert = "Insert Into FCUSTCARD " +
                    "(DOCNO, CUSTNO, CDATE, TIMEIN, STATUS, STATUSSLM, KIRIM, FLAG)" +
                    " VALUES ('" +
                    this.DOCNO + "','" +
                    this.CUSTNO + "','" +
                    this.CDATE + "','" +
                    this.TIMEIN + "','" +
                    this.STATUS + "','" +
                    this.STATUSSLM + "','" +
                    this.KIRIM + "','" +
                    this.FLAG +
                    "')";
            new Obj_EPARAM().runSQL(sql_Insert);
        }catch (Exception ex){
            Log.i("ClsCustCardDL-createCustCard", ex.getMessage());
        }
    }

    /**
     * True when at least one card exists for the given customer. The parameter shadows the CUSTNO
     * field, so the field's value plays no part.
     */
    public boolean isExist(String CUSTNO) {
        String sql = "Select * From FCUSTCARD Where CUSTNO = '" + CUSTNO + "'";
        boolean isExist = false;

        try {
            Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);
            // moveToFirst doubles as the emptiness test: true for one row or more, false for none.
            isExist = C.moveToFirst();
            C.close();
        } catch (Exception ex){
            Log.i("ClsCustCardDL-isExist", ex.getMessage());
        }

        return isExist;
    }

    /**
     * Writes this.NOTEC into every row with this.CUSTNO, so both fields must be set first. If
     * CUSTNO is still "" from the no-arg constructor, only rows whose CUSTNO is '' match.
     */
    public void updateCustCard() {
        String sql_Update = "UPDATE FCUSTCARD SET " +
                " NOTEC = '" + this.NOTEC + "'";
        String sql_Where = " Where CUSTNO = '" + this.CUSTNO + "'";
        try {
            new Obj_EPARAM().runSQL(sql_Update + sql_Where);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * Sets KIRIM only on rows matching both the customer and the document, unlike the StsKirim
     * methods below, which match on DOCNO alone.
     */
    public void updateCustCardKirim(String i_DocNo, String i_CustNo, String i_Kirim) {
        String sql_Update = "UPDATE FCUSTCARD SET " +
                " KIRIM = '" + i_Kirim + "'";
        String sql_Where = " Where CUSTNO = '" + i_CustNo + "' AND DOCNO = '" + i_DocNo + "'";
        try {
            new Obj_EPARAM().runSQL(sql_Update + sql_Where);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * For every row of the document, stores the time-out, clears NOTEC to '' and sets STATUS to
     * 'S'. After this, the row passes the NOTEC = '' filter of the order and sale status queries.
     */
    public void updateCustCard(String i_Timeout, String i_Docno) {
        String sql = "UPDATE FCUSTCARD SET ";
        sql += "TIMEOUT = '" + i_Timeout + "',";
        sql += "NOTEC = '',";
        sql += "STATUS = 'S'";
        sql += " WHERE DOCNO = '" + i_Docno + "'";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * Removes every card row with this DOCNO; a DOCNO with no rows changes nothing.
     */
    public void DeleteCustCard(String i_Docno) {
        String sql = "DELETE FROM FCUSTCARD";
        sql += " WHERE DOCNO = '" + i_Docno + "'";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * Clears NOTEC on all of the customer's cards. After this, getDataByNotEc, getDataByNotEc1 and
     * getDataByReasonNotBuy find no row for that customer, and getDataByNotEc2 returns false.
     */
    public void updateCustCardStsReason(String CUSTNO) {
        String sql_Update = "UPDATE FCUSTCARD SET " +
                " NOTEC = ''";
        String sql_Where = " WHERE CUSTNO = '" + CUSTNO + "'";
        try {
            new Obj_EPARAM().runSQL(sql_Update + sql_Where);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }


    /**
     * With KIRIM 'K', the row drops out of every getDataStatusNotSend query, getDataListNotEC and
     * the card filter of getDataStatusNotSendCekUnit, since each requires KIRIM <> 'K'.
     */
    public void updateCustCardStsKirim(String i_docno) {
        String sql = "UPDATE FCUSTCARD SET ";
        sql += " KIRIM = 'K'";
        sql += " WHERE DOCNO = '" + i_docno + "'";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * With KIRIM 'A', the row qualifies for all the status queries, including getDataStatusNotSend
     * and getDataStatusNotSendJual, which require exactly 'A'.
     */
    public void updateCustCardStsKirimBackGround(String i_docno) {
        String sql = "UPDATE FCUSTCARD SET ";
        sql += " KIRIM = 'A'";
        sql += " WHERE DOCNO = '" + i_docno + "'";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * With KIRIM 'B', the row still passes the Draft, Service, CekUnit and getDataListNotEC
     * filters, but not the two queries that require exactly 'A'.
     */
    public void updateCustCardStsNotKirimBackGround(String i_docno) {
        String sql = "UPDATE FCUSTCARD SET ";
        sql += " KIRIM = 'B'";
        sql += " WHERE DOCNO = '" + i_docno + "'";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsCustCardDL-updateCustCard", ex.getMessage());
        }
    }

    /**
     * Rows come from FSERVICE_TRX (C.*) plus the fcustmst name, so DOCNO, CDATE, KIRIM and the
     * rest are read from FSERVICE_TRX columns of those names. FCUSTCARD is joined only by CUSTNO
     * and used as a filter, so each service row repeats once for every qualifying card of the same
     * customer.
     */
    public ArrayList<Obj_ECUSTCARD> getDataStatusNotSendCekUnit() {
        ArrayList<Obj_ECUSTCARD> al_ObjEcustcard = new ArrayList<>();

        String sql = "select C.*, fcustmst.CUSTNAME from FSERVICE_TRX C INNER JOIN FCUSTCARD H  ON H" +
                ".CUSTNO = C.CUSTNO " +
                "INNER JOIN fcustmst ON C.CUSTNO = fcustmst.CUSTNO  WHERE (H.NOTEC ISNULL OR H.NOTEC = '') AND H.KIRIM <> 'K'";

        Cursor C = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {
                Obj_ECUSTCARD o = new Obj_ECUSTCARD();
                o.DOCNO = C.getString(C.getColumnIndex("DOCNO"));
                o.CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
                o.CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
                o.CDATE = C.getString(C.getColumnIndex("CDATE"));
                o.TIMEIN = C.getString(C.getColumnIndex("TIMEIN"));
                o.TIMEOUT = C.getString(C.getColumnIndex("TIMEOUT"));
                o.STATUS = C.getString(C.getColumnIndex("STATUS"));
                o.STATUSSLM = C.getString(C.getColumnIndex("STATUSSLM"));
                o.KIRIM = C.getString(C.getColumnIndex("KIRIM"));
                o.FLAG = C.getString(C.getColumnIndex("FLAG"));
                o.NOTEC = C.getString(C.getColumnIndex("NOTEC"));
                al_ObjEcustcard.add(o);
            }
        }
        C.close();

        return al_ObjEcustcard;
    }
}
