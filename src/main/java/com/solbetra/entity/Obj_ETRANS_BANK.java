/*
 * Maps rows of the FTRANS_BANK table, keyed by TRANSNO and CUSTNO, to and from Obj_ETRANS_BANK
 * objects, with getData(String, String) reading from FTRANS instead. Each query or statement is
 * built as a SQL string, with text values quoted through sqlLiteral, and is run through a new
 * Obj_EPARAM. Each read gets back a Cursor that the method walks and closes itself. Read methods
 * either fill the current instance or return a new list of new instances, while write methods take
 * their values from a passed object or from plain arguments. Several listings LEFT JOIN FARTRANS
 * on TRANSNO and CUSTNO and take USEDAMOUNT from that table rather than from FTRANS_BANK.
 * Exceptions in the write methods, isExist and getTransfer are caught and dropped, so callers get
 * no error signal.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ETRANS_BANK extends EntityBase {

    // Transfer Bank
    private String TRANSNO, CUSTNO, BANKNM, TRANSDATE,  FLAG, STFROM, INVNO, KODE_REKENING;
    /**
     * Both amounts are held as long and read with Cursor.getLong, while updateDataMin,
     * updateAmountAdd and updateAmount put a double into the SQL that changes USEDAMOUNT.
     */
    private long NOMINAL, USEDAMOUNT;

    /**
     * Starts every string at "" and both amounts at 0, so an instance that no query has filled
     * still returns non-null strings from its getters.
     */
    public Obj_ETRANS_BANK() {
        this.TRANSNO 	= "";
        this.CUSTNO 	= "";
        this.BANKNM	= "";
        this.TRANSDATE		= "";
        this.NOMINAL 	= 0;
        this.USEDAMOUNT 	= 0;
        this.FLAG 	= "";
        this.STFROM 	= "";
        this.INVNO 	= "";
        this.KODE_REKENING = "";

    }

    /**
     * INVNO and KODE_REKENING are not parameters and start as "". Set them with setInvNo and
     * setKodeRekening before calling createData, which writes both, or updateDataBank, which
     * filters on INVNO.
     */
    public Obj_ETRANS_BANK(String TRANSNO,String CUSTNO, String BANKNM, String TRANSDATE,long NOMINAL, long USEDAMOUNT, String FLAG,String STFROM) {
        this.INVNO 	= "";
        this.KODE_REKENING = "";
        this.TRANSNO 	= TRANSNO;
        this.CUSTNO 	= CUSTNO;
        this.BANKNM	= BANKNM;
        this.TRANSDATE		= TRANSDATE;
        this.NOMINAL 	= NOMINAL;
        this.USEDAMOUNT 	= USEDAMOUNT;
        this.FLAG 	= FLAG;
        this.STFROM 	= STFROM;

    }

    public String getKodeRekening() {
        return KODE_REKENING;
    }

    public void setKodeRekening(String KODE_REKENING) {
        this.KODE_REKENING = KODE_REKENING;
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getTransNo() {
        return TRANSNO;
    }

    public void setTransNo(String TRANSNO) {
        this.TRANSNO = TRANSNO;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getBankNM() {
        return BANKNM;
    }

    public void setBankNM(String BANKNM) {
        this.BANKNM = BANKNM;
    }

    public String getTransDate() {
        return TRANSDATE;
    }

    public void setTransDate(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public long getNominal() {
        return NOMINAL;
    }

    public void setNominal(long NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public long getUsedAmount() {
        return USEDAMOUNT;
    }

    public void setUsedAmount(long USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getStFrom() {
        return STFROM;
    }

    public void setStFrom(String STFROM) {
        this.STFROM = STFROM;
    }
    /**
     * Fills this instance from the first FTRANS row whose TRANSNO and CUSTNO both match, and
     * returns this. When no row matches, the fields keep whatever they held before, so the return
     * value alone does not tell a hit from a miss. KODE_REKENING is never read here.
     */
    public Obj_ETRANS_BANK getData(String TRANSNO,String CUSTNO) {

        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FTRANS WHERE TRANSNO  = " + sqlLiteral(TRANSNO) + " AND CUSTNO = " + sqlLiteral(CUSTNO),null);
        // Reading only after a positive count avoids reading from an empty cursor, and moveToFirst
        // moves the cursor from before the first row onto it.
        if (c.getCount() > 0) {
            c.moveToFirst();

            this.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
            this.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
            this.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
            this.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
            this.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));

            this.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
            this.FLAG             = c.getString(c.getColumnIndex("FLAG"));
            this.STFROM             = c.getString(c.getColumnIndex("STFROM"));
            this.INVNO             = c.getString(c.getColumnIndex("INVNO"));

        }
        c.close();
        return this;
    }

    /**
     * Fills this instance the same way, but from FTRANS_BANK and by TRANSNO only. When several
     * customers share a TRANSNO, the first row the cursor returns wins.
     */
    public Obj_ETRANS_BANK getData(String TRANSNO) {

        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FTRANS_BANK WHERE TRANSNO  = " + sqlLiteral(TRANSNO),null);
        if (c.getCount() > 0) {
            c.moveToFirst();

            this.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
            this.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
            this.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
            this.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
            this.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
            this.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
            this.FLAG             = c.getString(c.getColumnIndex("FLAG"));
            this.STFROM             = c.getString(c.getColumnIndex("STFROM"));
            this.INVNO             = c.getString(c.getColumnIndex("INVNO"));

        }
        c.close();
        return this;
    }

    /**
     * Returns one new object per FTRANS_BANK row, with no filter and in the order the cursor
     * yields them. KODE_REKENING stays "" because it is not copied. An empty table gives an empty
     * list, not null.
     */
    public ArrayList<Obj_ETRANS_BANK> getDataList() {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FTRANS_BANK", null);

        if (c.getCount() > 0)
        {
            // A new cursor sits before the first row, so moveToNext both advances and ends the
            // loop after the last row. The count test only skips the loop for an empty result.
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));
                TempData.INVNO             = c.getString(c.getColumnIndex("INVNO"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Lists rows whose FLAG is the text '0'. FLAG is also written by updateFlag, updateFlagSend
     * and updateDataMin. Besides the getDataListBank overloads, this is the only listing that
     * copies both INVNO and KODE_REKENING.
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListNotSend() {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        // GROUP BY TRANSNO collapses rows that share a transfer number into one, and SQLite takes
        // the other bare columns from one row of each group. So if two customers both have TRANSNO
        // 'T1', only one of them appears.
        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FTRANS_BANK WHERE FLAG = '0' GROUP BY TRANSNO", null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));
                TempData.INVNO             = c.getString(c.getColumnIndex("INVNO"));
                TempData.KODE_REKENING             = c.getString(c.getColumnIndex("KODE_REKENING"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }


    /**
     * Returns every FTRANS_BANK row with an exact TRANSNO match, across all customers, without
     * KODE_REKENING. getDataListBank(String) runs the same query and also copies KODE_REKENING.
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListTransNo(String TRANSNO) {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FTRANS_BANK WHERE TRANSNO = " + sqlLiteral(TRANSNO), null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));
                TempData.INVNO             = c.getString(c.getColumnIndex("INVNO"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Returns one customer's rows whose TRANSNO contains the given text anywhere, so "012" matches
     * "TB0123". USEDAMOUNT comes from FARTRANS, and each FARTRANS row that matches a transfer
     * yields its own entry. INVNO and KODE_REKENING are not selected and stay "".
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListByTransNo(String CUSTNO, String TRANSNO) {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        // The % signs are added before quoting, so they stay wildcards while a quote inside
        // TRANSNO is escaped. A % or _ that the caller passes inside TRANSNO also acts as a
        // wildcard. With no FARTRANS match, A.USEDAMOUNT is NULL for that row.
        String sql = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM FROM FTRANS_BANK C " +
                "LEFT JOIN FARTRANS A  ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlLiteral(CUSTNO) + " AND C.TRANSNO LIKE " + sqlLiteral("%" + TRANSNO + "%");

        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Uses the same join and customer filter as getDataListByTransNo, but the substring match is
     * on BANKNM. SQLite LIKE ignores ASCII case, so "cent" matches "Central".
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListByBankName(String CUSTNO, String BANKNM) {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        String sql = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM,  C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM FROM FTRANS_BANK C " +
                "LEFT JOIN FARTRANS A  ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlLiteral(CUSTNO) + " AND C.BANKNM LIKE " + sqlLiteral("%" + BANKNM + "%");

        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Lists all transfers of one customer, one entry per TRANSNO. When a transfer joins to several
     * FARTRANS rows, GROUP BY keeps the USEDAMOUNT of only one of them, taken by SQLite from one
     * row of the group.
     */
    public ArrayList<Obj_ETRANS_BANK> getDataList(String CUSTNO) {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        String sql = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM FROM FTRANS_BANK C " +
                "LEFT JOIN FARTRANS A  ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO " +
                "WHERE C.CUSTNO = " + sqlLiteral(CUSTNO) + " GROUP BY C.TRANSNO";

        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Runs the same grouped join as getDataList(String) for every customer at once. Because it
     * groups by TRANSNO alone, two customers with the same transfer number collapse into one
     * entry.
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListTransferBank() {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        String sql = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM FROM FTRANS_BANK C " +
                "LEFT JOIN FARTRANS A  ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO " +
                "GROUP BY C.TRANSNO";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Inserts one row from the fields of data, including INVNO, KODE_REKENING and the current
     * USEDAMOUNT. The two amounts are written as quoted text such as '150000', and the column type
     * decides how they are stored. Any exception from runSQL is swallowed, so call isExist if the
     * row must be known to exist.
     */
    public void createData(Obj_ETRANS_BANK data) {

        String sSql;

        String TRANSNO = data.TRANSNO;
        String CUSTNO 	= data.CUSTNO;
        String BANKNM 	= data.BANKNM;
        String TRANSDATE 	= data.TRANSDATE;
        long NOMINAL = data.NOMINAL;

        sSql = "insert into FTRANS_BANK ( TRANSNO, CUSTNO, BANKNM, TRANSDATE, NOMINAL, USEDAMOUNT, FLAG, INVNO, KODE_REKENING, STFROM ) VALUES "
                + "(" + sqlLiteral(data.TRANSNO) + "," + sqlLiteral(data.CUSTNO) + "," + sqlLiteral(data.BANKNM) + "," + sqlLiteral(data.TRANSDATE) + ",'"
                + data.NOMINAL + "','" + data.USEDAMOUNT + "'," + sqlLiteral(data.FLAG) + "," + sqlLiteral(data.INVNO) + "," + sqlLiteral(data.KODE_REKENING) + "," + sqlLiteral(data.STFROM) + ")";

        try {
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}
    }

    /**
     * Rewrites BANKNM, TRANSDATE and NOMINAL on every row with this TRANSNO and CUSTNO.
     * USEDAMOUNT, FLAG, INVNO and KODE_REKENING keep their stored values. NOMINAL goes in unquoted
     * as a number.
     */
    public void updateData(Obj_ETRANS_BANK data) {
        String sSql;

        sSql = "update FTRANS_BANK set banknm=" + sqlLiteral(data.BANKNM) +
                ",TRANSDATE=" + sqlLiteral(data.TRANSDATE) + ",nominal=" + data.NOMINAL + " where TRANSNO=" + sqlLiteral(data.TRANSNO) + " and custno=" + sqlLiteral(data.CUSTNO);
        try {
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}
    }

    /**
     * Writes the same columns as updateData plus KODE_REKENING, but only on rows whose INVNO also
     * equals data's INVNO. With the default "", it matches only rows stored with an empty INVNO.
     */
    public void updateDataBank(Obj_ETRANS_BANK data) {
        String sSql;

        sSql = "update FTRANS_BANK set banknm=" + sqlLiteral(data.BANKNM) +
                ",TRANSDATE=" + sqlLiteral(data.TRANSDATE) + ",nominal=" + data.NOMINAL + ",KODE_REKENING=" + sqlLiteral(data.KODE_REKENING) + " where TRANSNO=" + sqlLiteral(data.TRANSNO) + " and custno=" + sqlLiteral(data.CUSTNO) + " AND INVNO = " + sqlLiteral(data.getInvNo());
        try {
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}
    }

    /**
     * Sets FLAG on the rows of one TRANSNO and CUSTNO. Before running the statement, it logs the
     * full statement at warning level under the tag "sql update bank".
     */
    public void updateFlag(Obj_ETRANS_BANK data) {
        String sSql;
        sSql = "update FTRANS_BANK set FLAG =" + sqlLiteral(data.FLAG) +
                " where TRANSNO=" + sqlLiteral(data.TRANSNO) + " and CUSTNO=" + sqlLiteral(data.CUSTNO);
        try {
            Log.w("sql update bank", sSql);
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}
    }

    /**
     * Unlike updateFlag, it filters by TRANSNO only, so every customer's row under that transfer
     * number gets the new FLAG.
     */
    public void updateFlagSend(Obj_ETRANS_BANK data) {
        String sSql;
        sSql = "update FTRANS_BANK set FLAG =" + sqlLiteral(data.getFlag()) +
                " where TRANSNO=" + sqlLiteral(data.TRANSNO);
        try {
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}
    }
    /**
     * Deletes every row with data's transfer number, whatever its CUSTNO, INVNO or FLAG.
     */
    public void DeleteData(Obj_ETRANS_BANK data) {

        String sSql = "DELETE FROM FTRANS_BANK where TRANSNO=" + sqlLiteral(data.TRANSNO);
        try {
            new Obj_EPARAM().runSQL(sSql);
        } catch (Exception e){}
    }

    /**
     * Subtracts the given amount from the stored USEDAMOUNT and sets FLAG to 'T' on every row with
     * this TRANSNO, across all customers.
     */
    public void updateDataMin(String TRANSNO, double USEDAMOUNT)
    {
        String sSql;
        // The double is joined into the SQL with Java's Double.toString, so 2500 becomes "2500.0"
        // and a stored 10000 becomes 7500.0. No lower bound is checked, so subtracting more than
        // the stored value leaves a negative amount.
        sSql = "UPDATE FTRANS_BANK SET FLAG = 'T',USEDAMOUNT = USEDAMOUNT - "+USEDAMOUNT;

        sSql = sSql + " where TRANSNO = " + sqlLiteral(TRANSNO);
        try{
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}

    }

    /**
     * Adds used_amount to USEDAMOUNT for one TRANSNO and CUSTNO and leaves FLAG alone. For
     * example, a stored 3000 plus 1500 becomes 4500.0. A negative argument lowers the amount.
     */
    public void updateAmountAdd(String TRANSNO, double used_amount,String CUSTNO)
    {
        String sSql;
        sSql = "UPDATE FTRANS_BANK SET USEDAMOUNT = USEDAMOUNT + "+used_amount;

        sSql = sSql + " where TRANSNO = " + sqlLiteral(TRANSNO) + " and custno=" + sqlLiteral(CUSTNO);
        try{
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}

    }

    /**
     * Builds the same statement as updateAmountAdd, so the stored USEDAMOUNT is increased by
     * amount, not replaced by it.
     */
    public void updateAmount(String TRANSNO, double amount,String CUSTNO)
    {
        String sSql;
        sSql = "UPDATE FTRANS_BANK SET USEDAMOUNT = USEDAMOUNT + "+amount;

        sSql = sSql + " where TRANSNO = " + sqlLiteral(TRANSNO) + " and custno=" + sqlLiteral(CUSTNO);
        try{
            new Obj_EPARAM().runSQL(sSql);
        }catch (Exception e){}

    }


    /**
     * Returns true when at least one FTRANS_BANK row has this TRANSNO and CUSTNO, since
     * moveToFirst returns false on an empty cursor. If the query throws, the exception is caught
     * and the result is false, the same as for a missing row.
     */
    public boolean isExist(String TRANSNO,String CUSTNO) {
        boolean IsExist=false;

        String sSql = "SELECT * FROM FTRANS_BANK where transno = " + sqlLiteral(TRANSNO) + " and custno =" + sqlLiteral(CUSTNO);
        try{

            Cursor c = new Obj_EPARAM().runSQLtoCursor(sSql,null);
            if (c.moveToFirst()) {

                IsExist=true;

            }
            c.close();
        }catch (Exception e){}



        return IsExist;
    }

    /**
     * Runs the same test with INVNO added to the key, matching the rows that updateDataBank would
     * change.
     */
    public boolean isExist(String TRANSNO,String CUSTNO, String INVNO) {
        boolean IsExist=false;

        String sSql = "SELECT * FROM FTRANS_BANK where transno = " + sqlLiteral(TRANSNO) + " and custno =" + sqlLiteral(CUSTNO) + " AND INVNO = " + sqlLiteral(INVNO);
        try{

            Cursor c = new Obj_EPARAM().runSQLtoCursor(sSql,null);
            if (c.moveToFirst()) {

                IsExist=true;

            }
            c.close();
        }catch (Exception e){}



        return IsExist;
    }

    /**
     * Returns every row with an exact TRANSNO match, across customers, with all columns copied,
     * including INVNO and KODE_REKENING.
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListBank(String TRANSNO) {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FTRANS_BANK WHERE TRANSNO = " + sqlLiteral(TRANSNO), null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));
                TempData.INVNO             = c.getString(c.getColumnIndex("INVNO"));
                TempData.KODE_REKENING             = c.getString(c.getColumnIndex("KODE_REKENING"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }
    /**
     * Returns every FTRANS_BANK row with all columns copied, unlike getDataList(), which leaves
     * KODE_REKENING as "".
     */
    public ArrayList<Obj_ETRANS_BANK> getDataListBank() {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FTRANS_BANK", null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));
                TempData.INVNO             = c.getString(c.getColumnIndex("INVNO"));
                TempData.KODE_REKENING             = c.getString(c.getColumnIndex("KODE_REKENING"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }
    /**
     * Requires an exact match on both CUSTNO and TRANSNO. It copies KODE_REKENING but not INVNO,
     * which stays "".
     */
    public ArrayList<Obj_ETRANS_BANK> getDataList(String CUSTNO, String TRANSNO) {
        ArrayList<Obj_ETRANS_BANK> resData = new ArrayList<>();

        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FTRANS_BANK WHERE CUSTNO = " + sqlLiteral(CUSTNO) + " AND TRANSNO = " + sqlLiteral(TRANSNO), null);

        if (c.getCount() > 0)
        {
            while (c.moveToNext()) {

                Obj_ETRANS_BANK TempData = new Obj_ETRANS_BANK();

                TempData.TRANSNO 	        = c.getString(c.getColumnIndex("TRANSNO"));
                TempData.CUSTNO               = c.getString(c.getColumnIndex("CUSTNO"));
                TempData.BANKNM            = c.getString(c.getColumnIndex("BANKNM"));
                TempData.TRANSDATE        = c.getString(c.getColumnIndex("TRANSDATE"));
                TempData.NOMINAL	= c.getLong(c.getColumnIndex("NOMINAL"));
                TempData.USEDAMOUNT             = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                TempData.FLAG             = c.getString(c.getColumnIndex("FLAG"));
                TempData.STFROM             = c.getString(c.getColumnIndex("STFROM"));
                TempData.KODE_REKENING             = c.getString(c.getColumnIndex("KODE_REKENING"));

                resData.add(TempData);
            }
        }
        c.close();
        return resData;
    }

    /**
     * Sums USEDAMOUNT over every FTRANS_BANK row, whatever its customer or FLAG, and returns it as
     * a double. Any exception inside the try leaves the result at 0.
     */
    public double getTransfer() {
        double amount = 0;
        Cursor c;

        try {
            c = new Obj_EPARAM().runSQLtoCursor("SELECT sum(USEDAMOUNT) as TOTAL FROM FTRANS_BANK", null);
            c.moveToFirst();
            amount = c.getDouble(c.getColumnIndex("TOTAL"));
            c.close();
        }catch (Exception e){}

        return amount;
    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles any quote inside
     * it, so it's becomes 'it''s' and stays one literal. String.valueOf turns null into the text
     * null, so a null field is stored and compared as the string 'null', never as SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
