/*
 * Maps rows of the FTRANS table to and from objects, and several queries also join FARTRANS on
 * TRANSNO and CUSTNO. Each instance is both a record and a gateway to the table. Read methods
 * build SQL by joining strings, run it through a new Obj_EPARAM, copy the cursor columns into
 * fields and close the cursor. Write methods build an INSERT or UPDATE and run it the same way.
 * Text values pass through esc before being quoted, numbers are added as they are, and write
 * failures are caught and dropped, so callers get no signal that a statement failed.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETRANS extends EntityBase {
    /**
     * Fields start as "" or 0, so a new object, or one whose lookup found no row, holds empty
     * values instead of Java nulls.
     */
    private String TRANSNO = "";
    private String CUSTNO = "";
    private String BANKNM = "";
    private String TRANSDATE = "";
    private long NOMINAL = 0;
    private long USEDAMOUNT = 0;
    private String FLAG = "";
    private String STFROM = "";
    private String INVNO = "";
    /**
     * Only getDataList1 fills AR_OUT, taking it from the joined FARTRANS row.
     */
    private double AR_OUT = 0;
    private String BANK_ASAL = "";

    /**
     * Only getDataList(String custno) fills FLAG_TRX, and createData never writes the object's
     * value to the table.
     */
    private String FLAG_TRX = "";

    public Obj_ETRANS() {
    }



    public String getBANK_ASAL() {
        return BANK_ASAL;
    }

    public void setBANK_ASAL(String BANK_ASAL) {
        this.BANK_ASAL = BANK_ASAL;
    }

    /**
     * BANK_ASAL, INVNO, AR_OUT and FLAG_TRX keep their defaults here, so unless setBANK_ASAL is
     * called, createData inserts an empty BANK_ASAL.
     */
    public Obj_ETRANS(String transno, String custno, String banknm, String transdate, long amount, long usedamount, String flag, String stf) {
        this.TRANSNO = transno;
        this.CUSTNO = custno;
        this.BANKNM = banknm;
        this.TRANSDATE = transdate;
        this.NOMINAL = amount;
        this.USEDAMOUNT = usedamount;
        this.FLAG = flag;
        this.STFROM = stf;
    }

    public double getAR_OUT() {
        return AR_OUT;
    }

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public String getTransNo() {
        return TRANSNO;
    }

    public void setTransNo(String transno) {
        this.TRANSNO = transno;
    }

    public String getInvNo() {return INVNO;}

    public void setInvNo(String invno) {this.INVNO = invno;}

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custno) {
        this.CUSTNO = custno;
    }

    public String getBankNM() {
        return BANKNM;
    }

    public void setBankNM(String banknm) {
        this.BANKNM = banknm;
    }

    public String getTransDate() {
        return TRANSDATE;
    }

    public void setTransDate(String transdate) {
        this.TRANSDATE = transdate;
    }

    public long getNominal() {
        return NOMINAL;
    }

    public void setNominal(long nominal) {
        this.NOMINAL = nominal;
    }

    public long getUsedAmount() {
        return USEDAMOUNT;
    }

    public void setUsedAmount(long usedamount) {
        this.USEDAMOUNT = usedamount;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String flag) {
        this.FLAG = flag;
    }

    public String getStFrom() {
        return STFROM;
    }

    public void setStFrom(String stf) {
        this.STFROM = stf;
    }

    public String getFLAG_TRX() {return FLAG_TRX;}

    public void setFLAG_TRX(String FLAG_TRX) {this.FLAG_TRX = FLAG_TRX;}

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String esc(String value) {
        // String.valueOf turns a null argument into the text "null", so a null field is stored as
        // that word and not as SQL NULL. For example, it's becomes it''s.
        return String.valueOf(value).replace("'", "''");
    }

    /****************************************** FUNGSI GET DATA ****************************************/

    public Obj_ETRANS getData(String transno, String custno) {
        // Fills this instance in place and returns it. When no row matches, the fields keep
        // whatever they held before, so a miss looks like a hit on the previous values.
        String Query = "SELECT * FROM FTRANS WHERE TRANSNO  = '" + esc(transno) + "' AND CUSTNO = '" + esc(custno) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query, null);
        if (c.getCount() > 0) {
            // Only the first matching row is read, and INVNO, AR_OUT and FLAG_TRX are not loaded.
            c.moveToFirst();
            this.TRANSNO = c.getString(c.getColumnIndex("TRANSNO"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.BANKNM = c.getString(c.getColumnIndex("BANKNM"));
            this.TRANSDATE = c.getString(c.getColumnIndex("TRANSDATE"));
            this.NOMINAL = c.getLong(c.getColumnIndex("NOMINAL"));
            this.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
            this.FLAG = c.getString(c.getColumnIndex("FLAG"));
            this.STFROM = c.getString(c.getColumnIndex("STFROM"));
            this.BANK_ASAL = c.getString(c.getColumnIndex("BANK_ASAL"));
        }
        c.close();
        return this;
    }

    /**
     * Reads FTRANS alone, so USEDAMOUNT here is the FTRANS column, while the joined queries below
     * take USEDAMOUNT from FARTRANS.
     */
    public ArrayList<Obj_ETRANS> getDataList() {
        String Query = "Select * from FTRANS";
        ArrayList<Obj_ETRANS> datas = new ArrayList<>();
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query, null);
        Obj_ETRANS data;
        if (c.getCount() > 0) {
            // A new cursor starts before the first row, so moveToNext visits every row. An empty
            // result skips the loop and returns an empty list.
            while (c.moveToNext()) {
                data = new Obj_ETRANS();
                data.TRANSNO = c.getString(c.getColumnIndex("TRANSNO"));
                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.BANKNM = c.getString(c.getColumnIndex("BANKNM"));
                data.TRANSDATE = c.getString(c.getColumnIndex("TRANSDATE"));
                data.NOMINAL = c.getLong(c.getColumnIndex("NOMINAL"));
                data.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                data.FLAG = c.getString(c.getColumnIndex("FLAG"));
                data.STFROM = c.getString(c.getColumnIndex("STFROM"));
                data.BANK_ASAL = c.getString(c.getColumnIndex("BANK_ASAL"));
                datas.add(data);
            }
        }
        c.close();
        return datas;
    }
    /**
     * Lists a customer's rows whose TRANSNO contains transno as a substring. esc does not touch %
     * or _, so those characters in the argument still act as LIKE wildcards. An empty transno
     * gives '%%', which matches every TRANSNO of the customer.
     */
    public ArrayList<Obj_ETRANS> getDataListByTransNo(String custno,String transno) {
        ArrayList<Obj_ETRANS> datas = new ArrayList<>();
        Obj_ETRANS data;
        // The LEFT JOIN keeps FTRANS rows that have no FARTRANS match. It also repeats an FTRANS
        // row once for each matching FARTRANS row, and each copy carries that row's USEDAMOUNT.
        // Every column read below must be in this SELECT list, because getColumnIndex only finds
        // selected columns.
        String Query = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.BANK_ASAL " +
                "FROM FTRANS C LEFT JOIN FARTRANS A " +
                " ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO" +
                " WHERE C.CUSTNO = '"+esc(custno)+"' AND C.TRANSNO LIKE '%"+esc(transno)+"%'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query,null);
        if (c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                data = new Obj_ETRANS();
                data.TRANSNO = c. getString (c.getColumnIndex("TRANSNO"));
                data.CUSTNO = c. getString (c.getColumnIndex("CUSTNO"));
                data.BANKNM = c. getString (c.getColumnIndex("BANKNM"));
                data.TRANSDATE = c. getString (c.getColumnIndex("TRANSDATE"));
                data.NOMINAL = c. getLong (c.getColumnIndex("NOMINAL"));
                data.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                data.FLAG = c.getString(c.getColumnIndex("FLAG"));
                data.STFROM = c.getString(c.getColumnIndex("STFROM"));
                data.BANK_ASAL = c. getString (c.getColumnIndex("BANK_ASAL"));
                datas.add(data);
            }
        }
        c.close();
        return datas;
    }
    public ArrayList<Obj_ETRANS> getDataList1() {
        // Runs over all customers without a filter and is the only reader that also loads INVNO
        // and AR_OUT. Each object stands for one FTRANS–FARTRANS pair, so a transfer linked to two
        // invoices yields two objects with the same TRANSNO.
        String Query = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, A.INVNO, A.AR_OUT, C.BANK_ASAL " +
                "FROM FTRANS C LEFT JOIN FARTRANS A " +
                " ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO";
        ArrayList<Obj_ETRANS> datas = new ArrayList<>();
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query, null);

        Obj_ETRANS data;
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ETRANS();
                data.TRANSNO = c.getString(c.getColumnIndex("TRANSNO"));
                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.BANKNM = c.getString(c.getColumnIndex("BANKNM"));
                data.TRANSDATE = c.getString(c.getColumnIndex("TRANSDATE"));
                data.NOMINAL = c.getLong(c.getColumnIndex("NOMINAL"));
                data.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                data.FLAG = c.getString(c.getColumnIndex("FLAG"));
                data.STFROM = c.getString(c.getColumnIndex("STFROM"));
                data.INVNO = c.getString(c.getColumnIndex("INVNO"));
                // AR_OUT is read as a double, while NOMINAL and USEDAMOUNT are read as longs.
                data.AR_OUT = c.getDouble(c.getColumnIndex("AR_OUT"));
                data.BANK_ASAL = c.getString(c.getColumnIndex("BANK_ASAL"));
                datas.add(data);
            }
        }
        c.close();
        return datas;
    }

    /**
     * Uses the same substring matching as getDataListByTransNo, but on BANKNM. BANK_ASAL is not
     * selected, so it stays "" in the results.
     */
    public ArrayList<Obj_ETRANS> getDataListByBankName(String custno,String bankName) {
        ArrayList<Obj_ETRANS> datas = new ArrayList<>();
        Obj_ETRANS data;
        String Query = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM,  C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM " +
                "FROM FTRANS C LEFT JOIN FARTRANS A " +
                " ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO" +
                " WHERE C.CUSTNO = '"+esc(custno)+"' AND C.BANKNM LIKE '%"+esc(bankName)+"%'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query,null);
        if (c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                data = new Obj_ETRANS();
                data.TRANSNO = c. getString (c.getColumnIndex("TRANSNO"));
                data.CUSTNO = c. getString (c.getColumnIndex("CUSTNO"));
                data.BANKNM = c. getString (c.getColumnIndex("BANKNM"));
                data.TRANSDATE = c. getString (c.getColumnIndex("TRANSDATE"));
                data.NOMINAL = c. getLong (c.getColumnIndex("NOMINAL"));
                data.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                data.FLAG = c.getString(c.getColumnIndex("FLAG"));
                data.STFROM = c.getString(c.getColumnIndex("STFROM"));
                datas.add(data);
            }
        }
        c.close();
        return datas;
    }

    /**
     * Filters by customer only and selects FLAG_TRX in place of BANK_ASAL, so results carry
     * FLAG_TRX and an empty BANK_ASAL.
     */
    public ArrayList<Obj_ETRANS> getDataList(String custno) {
        ArrayList<Obj_ETRANS> datas = new ArrayList<>();
        Obj_ETRANS data;
        String Query = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.FLAG_TRX " +
                "FROM FTRANS C LEFT JOIN FARTRANS A " +
                " ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO" +
                " WHERE C.CUSTNO = '"+esc(custno)+"'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query,null);
        if (c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                data = new Obj_ETRANS();
                data.TRANSNO = c.getString(c.getColumnIndex("TRANSNO"));
                data.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                data.BANKNM = c.getString(c.getColumnIndex("BANKNM"));
                data.TRANSDATE = c.getString(c.getColumnIndex("TRANSDATE"));
                data.NOMINAL = c.getLong(c.getColumnIndex("NOMINAL"));
                data.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                data.FLAG = c.getString(c.getColumnIndex("FLAG"));
                data.STFROM = c.getString(c.getColumnIndex("STFROM"));
                data.FLAG_TRX = c.getString(c.getColumnIndex("FLAG_TRX"));
                datas.add(data);
            }
        }
        c.close();
        return datas;
    }

    public ArrayList<Obj_ETRANS> getDataList(String custno, String invno) {
        ArrayList<Obj_ETRANS> datas = new ArrayList<>();
        Obj_ETRANS data;
        // Filtering on A.INVNO in WHERE drops FTRANS rows with no FARTRANS match, because their
        // A.INVNO is NULL and never equals the given value. Only transfers linked to that invoice
        // are returned.
        String Query = "SELECT C.TRANSNO,C.CUSTNO, C.BANKNM, C.TRANSDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.BANK_ASAL " +
                "FROM FTRANS C LEFT JOIN FARTRANS A " +
                " ON A.TRANSNO = C.TRANSNO AND A.CUSTNO = C.CUSTNO" +
                " WHERE C.CUSTNO = '"+esc(custno)+"' AND A.INVNO = '"+esc(invno)+"'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(Query,null);
        if (c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                data = new Obj_ETRANS();
                data.TRANSNO = c. getString (c.getColumnIndex("TRANSNO"));
                data.CUSTNO = c. getString (c.getColumnIndex("CUSTNO"));
                data.BANKNM = c. getString (c.getColumnIndex("BANKNM"));
                data.TRANSDATE = c. getString (c.getColumnIndex("TRANSDATE"));
                data.NOMINAL = c. getLong (c.getColumnIndex("NOMINAL"));
                data.USEDAMOUNT = c.getLong(c.getColumnIndex("USEDAMOUNT"));
                data.FLAG = c.getString(c.getColumnIndex("FLAG"));
                data.STFROM = c.getString(c.getColumnIndex("STFROM"));
                data.BANK_ASAL = c.getString(c.getColumnIndex("BANK_ASAL"));
                datas.add(data);
            }
        }
        c.close();
        return datas;
    }

    /************************************* FUNGSI INSERT & UPDATE **************************************/

    public void createData(Obj_ETRANS data) {
        String SQL;
        // This positional insert relies on FTRANS having exactly these ten columns in this order.
        // The sixth value starts at 0, two values are NULL and the last is the literal 'N'. For
        // example, NOMINAL 250000 yields ...,250000,0,null,null, '<bank>', 'N'). The object's
        // FLAG, STFROM and FLAG_TRX are not used.
        SQL = "insert into FTRANS values ('" + esc(data.TRANSNO) + "','" + esc(data.CUSTNO) + "','" + esc(data.BANKNM) + "','" + esc(data.TRANSDATE) + "'," + data.NOMINAL
                + ",0,null,null, '" + esc(data.BANK_ASAL) + "', 'N')";
        // Any exception from the insert is swallowed, so the caller cannot tell whether the row
        // was written.
        try {
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
        }
    }

    public void updateData(Obj_ETRANS data) {
        String SQL;
        // Rewrites only BANKNM, TRANSDATE, BANK_ASAL and NOMINAL in the row matching both TRANSNO
        // and CUSTNO. USEDAMOUNT and FLAG keep their stored values.
        SQL = "update FTRANS set " +
                "banknm='" + esc(data.BANKNM) + "'," +
                "TRANSDATE='" + esc(data.TRANSDATE) + "'," +
                "BANK_ASAL='" + esc(data.BANK_ASAL) + "'," +
                "nominal=" + data.NOMINAL + " " +
                "where TRANSNO='" + esc(data.TRANSNO) + "' and custno='" + esc(data.CUSTNO) + "'";


        try {
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
        }
    }

    public void updateFlagSend(Obj_ETRANS etrans) {
        String SQL;
        // Matches on TRANSNO alone, so every FTRANS row with that number gets the flag, whatever
        // its CUSTNO.
        SQL = "update FTRANS set " +
                "FLAG ='" + esc(etrans.getFlag()) + "' " +
                "where TRANSNO='" + esc(etrans.TRANSNO) + "'";
        try {
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
        }
    }

    public void updateDataMin(String transno, double amount) {
        // Sets FLAG to 'T' and subtracts amount, written in its Java double text form. For
        // example, amount 1500 produces USEDAMOUNT - 1500.0, which takes a stored 5000 down to
        // 3500. Like updateFlagSend, the WHERE clause below uses TRANSNO only.
        String SQL = "UPDATE FTRANS SET FLAG = 'T',USEDAMOUNT = USEDAMOUNT - " + amount;
        SQL = SQL + " where TRANSNO = '" + esc(transno) + "'";
        try {
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
        }
    }

    public void updateAmountAdd(String transno, double amount, String custNo) {
        // Works like updateDataMin but adds amount, matches on both TRANSNO and CUSTNO, and leaves
        // FLAG alone. For example, 3500 plus 1500.0 brings the value back to 5000.
        String SQL = "UPDATE FTRANS SET USEDAMOUNT = USEDAMOUNT + " + amount;
        SQL = SQL + " where TRANSNO = '" + esc(transno) + "' and custno='" + esc(custNo) + "'";
        try {
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
        }
    }

    public boolean isExist(String transno, String custno) {
        boolean ok = false;
        String SQL;
        SQL = "SELECT * FROM ftrans where transno = '" + esc(transno) + "' and custno ='" + esc(custno) + "'";

        try {
            Cursor c = new Obj_EPARAM().runSQLtoCursor(SQL, null);
            // moveToFirst returns true only when at least one row matched. Any exception while
            // querying leaves ok false, so an error reads as "not found".
            if (c.moveToFirst()) {

                ok = true;
            }

            c.close();
        } catch (Exception e) {
        }
        return ok;
    }

}
