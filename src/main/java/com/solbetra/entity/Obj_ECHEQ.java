/*
 * Reads and writes cheque records kept in the local FCHEQ table, in some reads left-joined with
 * FARCHEQ on cheque number plus customer number. Each method builds its SQL by concatenating
 * values quoted through sqlText. It then runs the SQL through a new Obj_EPARAM, except
 * updateDataMin, which calls App.getDatabase() directly. Read methods copy cursor columns into new
 * Obj_ECHEQ instances, apart from getData, which fills the instance it is called on, and every
 * read closes its cursor before returning. Write methods catch and discard any exception, so
 * callers get no sign that an insert or update failed.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.solbetra.helper.App;

import java.util.ArrayList;

/**
 * Instances serve both as row holders and as the access object, so an empty instance from the
 * no-argument constructor is enough to call the query and write methods.
 */
public class Obj_ECHEQ extends EntityBase {

    /**
     * Identity of a row is the pair CEKNO plus CUSTNO: every single-row lookup, update and the
     * FARCHEQ join match on both.
     */
    private String CEKNO, CUSTNO, BANKNM, CEKDATE, CEKDUEDATE;
    /**
     * NOMINAL is written by createData and updateData. USEDAMOUNT is changed in the table only by
     * updateDataMin and updateAmountAdd, and createData always inserts it as 0.
     */
    private long NOMINAL, USEDAMOUNT;
    private String FLAG, STFROM, INVNO, BANK_ASAL;
    /**
     * AR_OUT and INVNO are filled only by the no-argument getDataList, from the joined FARCHEQ
     * row.
     */
    private double AR_OUT;

    /**
     * FLAG_TRX is read only by getDataList(String); no write method here stores it.
     */
    private String FLAG_TRX;

    /**
     * Every String starts as "" and every number as 0, so a fresh instance returns no nulls from
     * its getters until a query copies null column values in.
     */
    public Obj_ECHEQ() {
        CEKNO = "";
        CUSTNO = "";
        BANKNM = "";
        CEKDATE = "";
        CEKDUEDATE = "";
        NOMINAL = 0;
        USEDAMOUNT = 0;
        FLAG = "";
        STFROM = "";
        INVNO = "";
        BANK_ASAL = "";
        AR_OUT = 0;

        FLAG_TRX = "";
    }

    /**
     * Fields not among the parameters (INVNO, BANK_ASAL, AR_OUT, FLAG_TRX) are set to the same
     * empty defaults as the no-argument constructor.
     */
    public Obj_ECHEQ(String pCekNo, String pCusNo, String pBankName, String pCekDate, String pCekDueDate, long pNominal, long pUsedAmount, String pFlag, String pSTFROM) {
        this.INVNO = "";
        this.BANK_ASAL = "";
        this.AR_OUT = 0;
        this.FLAG_TRX = "";

        this.CEKNO = pCekNo;
        this.CUSTNO = pCusNo;
        this.BANKNM = pBankName;
        this.CEKDATE = pCekDate;
        this.CEKDUEDATE = pCekDueDate;
        this.NOMINAL = pNominal;
        this.USEDAMOUNT = pUsedAmount;
        this.FLAG = pFlag;
        this.STFROM = pSTFROM;
    }

    public String getBANK_ASAL() {
        return BANK_ASAL;
    }

    public void setBANK_ASAL(String BANK_ASAL) {
        this.BANK_ASAL = BANK_ASAL;
    }

    public double getAR_OUT() {
        return AR_OUT;
    }

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public String getCekNo() {
        return CEKNO;
    }

    public void setCekNo(String pCekNo) {
        this.CEKNO = pCekNo;
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String pInvNo) {
        this.INVNO = pInvNo;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String pCusNo) {
        this.CUSTNO = pCusNo;
    }

    public String getBankName() {
        return BANKNM;
    }

    public void setBankName(String pBank) {
        this.BANKNM = pBank;
    }

    public String getCekDate() {
        return CEKDATE;
    }

    public void setCekDate(String pCekDate) {
        this.CEKDATE = pCekDate;
    }

    public String getCekDueDate() {
        return CEKDUEDATE;
    }

    public void setCekDueDate(String pCekDueDate) {
        this.CEKDUEDATE = pCekDueDate;
    }

    public long getNominal() {
        return NOMINAL;
    }

    public void setNominal(long pNominal) {
        this.NOMINAL = pNominal;
    }

    public long getUsedAmount() {
        return USEDAMOUNT;
    }

    public void setUsedAmount(long pUsedAmount) {
        this.USEDAMOUNT = pUsedAmount;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String pFlag) {
        this.FLAG = pFlag;
    }

    public String getStfRom() {
        return STFROM;
    }

    public void setStfRom(String pStRom) {
        this.STFROM = pStRom;
    }

    public String getFLAG_TRX() {
        return FLAG_TRX;
    }

    public void setFLAG_TRX(String FLAG_TRX) {
        this.FLAG_TRX = FLAG_TRX;
    }

    /**
     * Loads one row by cheque and customer number into this instance and returns this, so the call
     * can be chained after new Obj_ECHEQ(). When no row matches, the fields keep whatever they
     * held before. For example, an object already holding cheque A that is asked for a missing
     * cheque B still reports cheque A. INVNO, BANK_ASAL, AR_OUT and FLAG_TRX are not read, and
     * USEDAMOUNT here comes from FCHEQ itself rather than from FARCHEQ.
     */
    public Obj_ECHEQ getData(String pCekNo, String pCusNo) {
        Cursor cCek = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCHEQ WHERE CEKNO = " + sqlText(pCekNo) + " AND CUSTNO = " + sqlText(pCusNo), null);
        // If several rows match, only the first one is copied.
        if (cCek.getCount() > 0) {
            cCek.moveToFirst();
            this.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
            this.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
            this.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
            this.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
            this.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
            this.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
            this.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
            this.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
            this.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));
        }
        // The cursor is closed on both paths. An exception from the copy above would skip this,
        // because there is no finally block.
        cCek.close();
        return this;
    }

    /**
     * Returns every cheque with its FARCHEQ allocations and no filter. Because of the LEFT JOIN, a
     * cheque linked to three FARCHEQ rows appears three times, once per INVNO. A cheque with no
     * FARCHEQ row still appears once, with the A columns (USEDAMOUNT, INVNO, AR_OUT) null in the
     * cursor.
     */
    public ArrayList<Obj_ECHEQ> getDataList() {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        // The select list must name every column read below, because getColumnIndex returns -1 for
        // a missing name and the getter would then fail.
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.BANK_ASAL, A.INVNO, A.AR_OUT " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO";

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits each row from the first
            // and returns false after the last.
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                // USEDAMOUNT in the join queries is FARCHEQ's A.USEDAMOUNT, not FCHEQ's column
                // that updateDataMin and updateAmountAdd change.
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));
                FCHEQ.INVNO = cCek.getString(cCek.getColumnIndex("INVNO"));
                FCHEQ.AR_OUT = cCek.getDouble(cCek.getColumnIndex("AR_OUT"));
                FCHEQ.BANK_ASAL = cCek.getString(cCek.getColumnIndex("BANK_ASAL"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * Same join as the no-argument list, limited to one customer, with FLAG_TRX read in place of
     * INVNO, AR_OUT and BANK_ASAL, which stay at their defaults.
     */
    public ArrayList<Obj_ECHEQ> getDataList(String CustNo) {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.FLAG_TRX " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlText(CustNo);

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));
                FCHEQ.FLAG_TRX = cCek.getString(cCek.getColumnIndex("FLAG_TRX"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * The WHERE test on A.INVNO rejects rows where the LEFT JOIN found no FARCHEQ match, because
     * A.INVNO is null there. So only cheques with an allocation to this invoice are returned, as
     * with an inner join.
     */
    public ArrayList<Obj_ECHEQ> getDataListPerInv(String CustNo, String InvNo) {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.BANK_ASAL " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlText(CustNo) +
                " AND A.INVNO = " + sqlText(InvNo);

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));
                FCHEQ.BANK_ASAL = cCek.getString(cCek.getColumnIndex("BANK_ASAL"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * GROUP BY C.CEKNO gives one object per cheque number across all customers. Two customers
     * holding the same cheque number collapse into one row. SQLite takes the ungrouped columns,
     * such as A.USEDAMOUNT, from one row of each group without a defined choice.
     */
    public ArrayList<Obj_ECHEQ> getDataListTransferBank() {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "GROUP BY  C.CEKNO";

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * Per-customer form of getDataListTransferBank. The customer filter runs before grouping, so
     * each cheque number of that customer yields one object however many FARCHEQ rows it has.
     */
    public ArrayList<Obj_ECHEQ> getDataListTransferBank(String CustNo) {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        // The explicit space before GROUP BY is needed because sqlText's closing quote would
        // otherwise run straight into the keyword.
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlText(CustNo) + " " +
                "GROUP BY  C.CEKNO";

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * Exact match on both keys, but it still returns a list, one entry per joined FARCHEQ row, or
     * a single entry when there is none.
     */
    public ArrayList<Obj_ECHEQ> getDataList(String CekNo, String CustNo) {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlText(CustNo) +
                " AND C.CEKNO = " + sqlText(CekNo);

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * Substring search on cheque number within one customer. For example, CekNo "12" becomes the
     * pattern '%12%' and matches A1234 and 9912. SQLite LIKE ignores ASCII case, and any % or _
     * typed by the user acts as a wildcard because it is not escaped.
     */
    public ArrayList<Obj_ECHEQ> getDataListByCheqNo(String CustNo, String CekNo) {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlText(CustNo) +
                " AND C.CEKNO LIKE " + sqlText("%" + CekNo + "%");

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * Same substring search as getDataListByCheqNo, applied to BANKNM. An empty BankName gives
     * '%%', which returns every cheque of the customer.
     */
    public ArrayList<Obj_ECHEQ> getDataListByBankName(String CustNo, String BankName) {
        ArrayList<Obj_ECHEQ> lCek = new ArrayList<>();
        String mSQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE," +
                "C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM " +
                "FROM FCHEQ C " +
                "LEFT JOIN FARCHEQ A " +
                " ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlText(CustNo) +
                " AND C.BANKNM LIKE " + sqlText("%" + BankName + "%");

        Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
        if (cCek.getCount() > 0) {
            while (cCek.moveToNext()) {
                Obj_ECHEQ FCHEQ = new Obj_ECHEQ();
                FCHEQ.CEKNO = cCek.getString(cCek.getColumnIndex("CEKNO"));
                FCHEQ.CUSTNO = cCek.getString(cCek.getColumnIndex("CUSTNO"));
                FCHEQ.BANKNM = cCek.getString(cCek.getColumnIndex("BANKNM"));
                FCHEQ.CEKDATE = cCek.getString(cCek.getColumnIndex("CEKDATE"));
                FCHEQ.CEKDUEDATE = cCek.getString(cCek.getColumnIndex("CEKDUEDATE"));
                FCHEQ.NOMINAL = cCek.getLong(cCek.getColumnIndex("NOMINAL"));
                FCHEQ.USEDAMOUNT = cCek.getLong(cCek.getColumnIndex("USEDAMOUNT"));
                FCHEQ.FLAG = cCek.getString(cCek.getColumnIndex("FLAG"));
                FCHEQ.STFROM = cCek.getString(cCek.getColumnIndex("STFROM"));

                lCek.add(FCHEQ);
            }
        }
        cCek.close();
        return lCek;
    }

    /**
     * Inserts a new cheque using the column order of the fcheq table, since no column list is
     * given. The eleven values must line up with that table's columns, or the insert fails and the
     * failure is swallowed. USEDAMOUNT, FLAG and STFROM of the passed object are not used; fixed
     * literals fill those positions.
     */
    public void createData(Obj_ECHEQ pFCHEQ) {
        String mSQL = "insert into fcheq values (" +
                sqlText(pFCHEQ.CEKNO) + "," +
                sqlText(pFCHEQ.CUSTNO) + "," +
                sqlText(pFCHEQ.BANKNM) + "," +
                sqlText(pFCHEQ.CEKDATE) + "," +
                sqlText(pFCHEQ.CEKDUEDATE) + "," +
                "" + pFCHEQ.NOMINAL + "," +
                "0,null,null, " +
                sqlText(pFCHEQ.BANK_ASAL) + "," +
                " 'N'" +
                ")";

        // An error such as a column-count mismatch or a rejected duplicate is caught and ignored,
        // so callers that need to know should check isExist afterwards.
        try {
            new Obj_EPARAM().runSQL(mSQL);
        } catch (Exception e) {

        }
    }

    /**
     * Overwrites the descriptive fields and NOMINAL of the row keyed by CEKNO plus CUSTNO.
     * USEDAMOUNT, FLAG and STFROM are left unchanged. If no row has that key, the update changes
     * nothing and reports nothing.
     */
    public void updateData(Obj_ECHEQ pFCHEQ) {
        String mSQL = "update fcheq set banknm=" + sqlText(pFCHEQ.BANKNM) + ",cekdate=" + sqlText(pFCHEQ.CEKDATE) + "," +
                "BANK_ASAL=" + sqlText(pFCHEQ.BANK_ASAL) + ",";
        mSQL += "cekduedate=" + sqlText(pFCHEQ.CEKDUEDATE) + ",nominal=" + pFCHEQ.NOMINAL + " ";
        mSQL += "where cekno=" + sqlText(pFCHEQ.CEKNO) + " and custno=" + sqlText(pFCHEQ.CUSTNO);

        try {
            new Obj_EPARAM().runSQL(mSQL);
        } catch (Exception e) {

        }
    }

    public void updateDataMin(String CekNo, double Nominal, String CusNo) {
        // Matches the one customer's row carrying this cheque number and sets its FLAG to 'T'.
        String mSQL = "UPDATE FCHEQ SET FLAG = \'T\',USEDAMOUNT = USEDAMOUNT - ";
        // The double is appended in Java's text form, so 1500 becomes "USEDAMOUNT - 1500.0". That
        // is a real literal to SQLite, and the stored result is then a real value.
        mSQL += Nominal;
        // The customer number is left as a ? placeholder and bound through execSQL's argument
        // array, while the cheque number is quoted inline.
        mSQL += " where Cekno = " + sqlText(CekNo) + " and custno = ?";

        try {
            App.getDatabase().execSQL(mSQL, new Object[]{CusNo});
        } catch (Exception e) {

        }
    }

    /**
     * Raises the row's USEDAMOUNT by Nominal, the inverse of the subtraction in updateDataMin. For
     * example, 500.0 added to 1000 stores 1500.0.
     */
    public void updateAmountAdd(String CekNo, double Nominal, String CusNo) {
        String mSQL = "UPDATE FCHEQ SET USEDAMOUNT = USEDAMOUNT + ";
        mSQL += Nominal;
        // Unlike updateDataMin, this leaves FLAG as it is.
        mSQL += " where Cekno = " + sqlText(CekNo) + " and custno=" + sqlText(CusNo);

        try {
            new Obj_EPARAM().runSQL(mSQL);
        } catch (Exception e) {

        }
    }

    /**
     * Reports whether a row with this cheque and customer number exists. It returns false both
     * when none exists and when the query throws.
     */
    public boolean isExist(String CekNo, String custNo) {
        boolean isExisting = false;
        String mSQL = "SELECT * FROM FCHEQ WHERE CEKNO = " + sqlText(CekNo) + " and custno =" + sqlText(custNo);
        try {
            Cursor cCek = new Obj_EPARAM().runSQLtoCursor(mSQL, null);
            // moveToFirst returns false on an empty cursor, which is the not-found case.
            isExisting = cCek.moveToFirst();
            cCek.close();
        } catch (Exception e) {

        }
        return isExisting;
    }

    /**
     * Quotes a value for inline SQL: sqlEscapeString wraps it in single quotes and doubles any
     * quote inside it. A null argument passes through String.valueOf first, so it becomes the
     * quoted text 'null', not SQL NULL, and a lookup with a null key matches only a row whose key
     * is literally that text.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
