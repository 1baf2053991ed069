/*
 * Maps rows of the FDELIVER_D2 table to instances of this class and writes changes back, handing
 * every SQL string to Obj_EPARAM to run. Lookup methods either fill the receiving instance from
 * the first matching row and return it, or build a new list with one fresh instance per row. Write
 * methods build UPDATE, INSERT or DELETE statements from another instance's fields. Three of them
 * change quantity columns in FDELIVER_D instead. Every caller-supplied value placed into SQL
 * passes through quote first.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.solbetra.module.GblFunction;

import java.util.ArrayList;

public class Obj_EDELIVER_D2 extends EntityBase {

    /**
     * Fields start as empty strings, but a lookup can set them to null, because Cursor.getString
     * returns null for a NULL column. Through quote such a null is later written as the text
     * 'null'.
     */
    private String CUSTNO = "", DOCNO = "", REASON = "", NOREF = "", NOPOL = "", KET = "", FOTO = "", SIG = "", NOSEQ = "",SONO = "", INVNO = "", CREATEDATE = "";

    public String getINVNO() {
        return INVNO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getCustno() {
        return CUSTNO;
    }
    public void setCustno(String custno) {
        this.CUSTNO = custno;
    }

    public String getDocno1() {
        return DOCNO;
    }
    public void setDocno1(String docno1) {
        this.DOCNO = docno1;
    }

    public String getReason() {
        return REASON;
    }
    public void setReason(String reason) {
        this.REASON = reason;
    }

    public String getNoref() {
        return NOREF;
    }
    public void setNoref(String noref) {
        this.NOREF = noref;
    }

    public String getNopol() {
        return NOPOL;
    }
    public void setNopol(String nopol) {
        this.NOPOL = nopol;
    }

    public String getKet() {
        return KET;
    }
    public void setKet(String ket) {
        this.KET = ket;
    }

    public String getFoto() {
        return FOTO;
    }
    public void setFoto(String foto) {
        this.FOTO = foto;
    }

    public String getSig() {
        return SIG;
    }
    public void setSig(String sig) {
        this.SIG = sig;
    }

    public String getNoSeq() {
        return NOSEQ;
    }
    public void setNoSeq(String noSeq) {
        this.NOSEQ = noSeq;
    }

    public String getSoNo() {
        return SONO;
    }
    public void setSoNo(String soNo) {
        this.SONO = soNo;
    }

    public String getCreateDate() {
        return CREATEDATE;
    }
    public void setCreateDate(String createDate) {
        this.CREATEDATE = createDate;
    }


    /**
     * String.valueOf turns a null into the four letters "null" before escaping. sqlEscapeString
     * then wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
     * 'O''Neil'. A null argument therefore matches or stores that literal text, never SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Copies the first row for this customer and document into this instance and returns it, so
     * the call can be chained after a constructor. With no matching row nothing is assigned and
     * the fields keep their earlier values. KET is not among the copied columns.
     */
    public Obj_EDELIVER_D2 getData(String CUSTNO_PARAM, String DOCNO_PARAM){
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDELIVER_D2 WHERE CUSTNO  = "+quote(CUSTNO_PARAM) + " AND DOCNO = " + quote(DOCNO_PARAM), null);
        if(cursor.getCount() > 0) {
            // The count check above guarantees a first row exists, so moveToFirst always succeeds
            // here.
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            this.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
            this.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
            this.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
            this.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
            this.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
            this.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
            this.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            this.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Same as the two-key lookup, but the row must also match INVNO. This picks one invoice line
     * when a customer and document have several.
     */
    public Obj_EDELIVER_D2 getData(String CUSTNO_PARAM, String DOCNO_PARAM, String INVNO_PARAM){
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDELIVER_D2 " +
                " WHERE CUSTNO  = "+quote(CUSTNO_PARAM) + " " +
                " AND DOCNO = " + quote(DOCNO_PARAM) +
                " AND INVNO = "+quote(INVNO_PARAM), null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            this.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
            this.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
            this.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
            this.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
            this.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
            this.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
            this.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            this.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Finds a row by its stored FOTO value alone. If several rows share that value, only the first
     * one the query yields is copied.
     */
    public Obj_EDELIVER_D2 getDataFoto(String FOTO_PARAM){
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDELIVER_D2 WHERE FOTO  = "+quote(FOTO_PARAM), null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            this.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
            this.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
            this.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
            this.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
            this.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
            this.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
            this.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            this.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Returns every row of the table, each in a new instance, so the caller's instance is left
     * untouched. No ORDER BY is given, so SQLite chooses the order. An empty table gives an empty
     * list, not null.
     */
    public ArrayList<Obj_EDELIVER_D2> getDataList() {
        ArrayList<Obj_EDELIVER_D2> result = new ArrayList<Obj_EDELIVER_D2>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FDELIVER_D2", null);
        if (cursor.getCount() > 0) {

            // A new cursor sits before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                Obj_EDELIVER_D2 Result = new Obj_EDELIVER_D2();
                Result.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Result.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                Result.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                Result.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
                Result.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
                Result.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                Result.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
                Result.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
                Result.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
                Result.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                Result.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
                result.add(Result);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Same as the unfiltered list, limited to rows of one customer.
     */
    public ArrayList<Obj_EDELIVER_D2> getDataList(String CUSTNO_PARAM) {
        ArrayList<Obj_EDELIVER_D2> result = new ArrayList<Obj_EDELIVER_D2>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FDELIVER_D2 WHERE CUSTNO  = "+quote(CUSTNO_PARAM), null);
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                Obj_EDELIVER_D2 Result = new Obj_EDELIVER_D2();
                Result.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Result.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                Result.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                Result.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
                Result.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
                Result.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                Result.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
                Result.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
                Result.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
                Result.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                Result.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
                result.add(Result);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Returns all rows for one customer and document, typically one per invoice, as separate
     * instances.
     */
    public ArrayList<Obj_EDELIVER_D2> getDataListInv(String CUSTNO_PARAM,String DOCNO_PARAM) {
        ArrayList<Obj_EDELIVER_D2> result = new ArrayList<Obj_EDELIVER_D2>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FDELIVER_D2 " +
                "  WHERE CUSTNO  = "+quote(CUSTNO_PARAM) + " " +
                "AND DOCNO = "+ quote(DOCNO_PARAM), null);
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                Obj_EDELIVER_D2 Result = new Obj_EDELIVER_D2();
                Result.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Result.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                Result.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                Result.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
                Result.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
                Result.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                Result.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
                Result.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
                Result.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
                Result.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                Result.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
                result.add(Result);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Narrows the customer and document list to one invoice number. More than one row comes back
     * only if several rows share all three keys.
     */
    public ArrayList<Obj_EDELIVER_D2> getDataListInv(String CUSTNO_PARAM,String DOCNO_PARAM,String INVNO_PARAM) {
        ArrayList<Obj_EDELIVER_D2> result = new ArrayList<Obj_EDELIVER_D2>();
        String sql = "Select * from FDELIVER_D2 " +
                "  WHERE CUSTNO  = " + quote(CUSTNO_PARAM) + " " +
                "AND DOCNO = " + quote(DOCNO_PARAM) +
                " AND INVNO = "+quote(INVNO_PARAM);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                Obj_EDELIVER_D2 Result = new Obj_EDELIVER_D2();
                Result.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Result.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                Result.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                Result.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
                Result.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
                Result.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                Result.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
                Result.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
                Result.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
                Result.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                Result.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
                result.add(Result);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * An empty string means no filter, and every row is returned. Any other value limits the rows
     * to that customer. A null argument throws NullPointerException at the equals call.
     */
    public ArrayList<Obj_EDELIVER_D2> getDataListDeliv(String CUSTNO_PARAM) {
        ArrayList<Obj_EDELIVER_D2> result = new ArrayList<Obj_EDELIVER_D2>();
        Cursor cursor;
        if (CUSTNO_PARAM.equals("")) {
            cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDELIVER_D2", null);
        } else {
            cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDELIVER_D2 WHERE CUSTNO = "+quote(CUSTNO_PARAM), null);
        }

        if(cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EDELIVER_D2 Result = new Obj_EDELIVER_D2();
                Result.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Result.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                Result.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                Result.NOREF = cursor.getString(cursor.getColumnIndex("NOREF"));
                Result.NOPOL = cursor.getString(cursor.getColumnIndex("NOPOL"));
                Result.FOTO = cursor.getString(cursor.getColumnIndex("FOTO"));
                Result.SIG = cursor.getString(cursor.getColumnIndex("SIG"));
                Result.NOSEQ = cursor.getString(cursor.getColumnIndex("NOSEQ"));
                Result.SONO = cursor.getString(cursor.getColumnIndex("SONO"));
                Result.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                Result.CREATEDATE = cursor.getString(cursor.getColumnIndex("CREATEDATE"));
                result.add(Result);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Sets REASON on every row of the given customer and document, not on a single invoice line.
     * CREATEDATE is stamped with GblFunction's date and time strings joined by one space.
     */
    public void updateData(Obj_EDELIVER_D2 obj_EDELIVER_D) {
        String sql = "UPDATE FDELIVER_D2 SET " +
                " REASON = " + quote(obj_EDELIVER_D.REASON) + "," +
                " CREATEDATE = " + quote(GblFunction.getDateTime()+" "+GblFunction.getCurrentTimeTitik2()) +" " +
                " WHERE CUSTNO = " + quote(obj_EDELIVER_D.CUSTNO) + " AND DOCNO = " + quote(obj_EDELIVER_D.DOCNO);
        // Any exception from runSQL is caught and dropped, so the method returns normally whether
        // or not a row changed.
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts only seven columns, so FOTO, SIG, NOREF, NOPOL and KET take the table's defaults.
     * FOTO is filled in later by updateDeliveryFoto. CREATEDATE is stamped here, not taken from
     * the argument.
     */
    public void InsertData(Obj_EDELIVER_D2 obj_EDELIVER_D) {
        String sql = "INSERT INTO FDELIVER_D2(NOSEQ,DOCNO,CUSTNO,INVNO,SONO,REASON,CREATEDATE)" +
                "VALUES(" + quote(obj_EDELIVER_D.NOSEQ) + "," + quote(obj_EDELIVER_D.DOCNO) + "," + quote(obj_EDELIVER_D.CUSTNO) + "," +
                "" + quote(obj_EDELIVER_D.INVNO) + "," + quote(obj_EDELIVER_D.SONO) + ", " + quote(obj_EDELIVER_D.REASON) + "," +
                " " + quote(GblFunction.getDateTime() + " " + GblFunction.getCurrentTimeTitik2()) + ")";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * True when at least one row holds this invoice number. moveToFirst returns false on an empty
     * cursor. Any exception also leaves the result false.
     */
    public boolean invIsExist(String invnoparam) {
        boolean result = false;
        try {
            String sql = "Select * from FDELIVER_D2 " +
                    "  WHERE INVNO = " + quote(invnoparam);
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
            result = cursor.moveToFirst();
            cursor.close();

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True only when the customer has a row whose REASON is neither NULL nor empty. NOTNULL is
     * SQLite's postfix form of IS NOT NULL. A customer whose rows all have blank reasons gives
     * false.
     */
    public boolean exist(String CUSTNO_PARAM) {
        boolean result = false;
        try {
            String sql = "Select * from FDELIVER_D2 " +
                    "  WHERE CUSTNO = "+ quote(CUSTNO_PARAM) +" AND (REASON NOTNULL AND REASON <> '')";
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
            result = cursor.moveToFirst();
            cursor.close();

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * A row changes only when all four WHERE columns match. CREATEDATE is re-stamped with the
     * current time in the same statement.
     */
    public void updateDeliveryFoto(Obj_EDELIVER_D2 obj_EDELIVER_D) {
        String sql = "UPDATE FDELIVER_D2 SET " +
                " FOTO = " + quote(obj_EDELIVER_D.FOTO) + " ," +
                " CREATEDATE = " + quote(GblFunction.getDateTime() + " " + GblFunction.getCurrentTimeTitik2()) + " " +
                " WHERE CUSTNO = " + quote(obj_EDELIVER_D.CUSTNO) + " " +
                "AND DOCNO = " + quote(obj_EDELIVER_D.DOCNO) + " " +
                " AND NOSEQ = " + quote(obj_EDELIVER_D.NOSEQ) + " " +
                "AND SONO = " + quote(obj_EDELIVER_D.SONO);
        try {
            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {

        }
    }

    /**
     * Deletes only rows matching all four keys: CUSTNO, DOCNO, NOSEQ and INVNO. Any of them null
     * in the argument becomes the text 'null', so the delete then matches nothing.
     */
    public void DeleteData(Obj_EDELIVER_D2 data) {
            String sql = "DELETE FROM FDELIVER_D2 WHERE CUSTNO = "+quote(data.CUSTNO)+" AND DOCNO = "+quote(data.DOCNO)+" " +
                    " AND NOSEQ = "+quote(data.NOSEQ)+" AND INVNO = "+quote(data.INVNO);
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Targets FDELIVER_D, not FDELIVER_D2. Every line of the customer's document gets QTY_B
     * overwritten with QTY_A, and REASON set from the argument.
     */
    public void updateDeliveryPerDocNo(Obj_EDELIVER_D2 obj_EDELIVER_D){
        String sql = "UPDATE FDELIVER_D SET  QTY_B = QTY_A, REASON = "+quote(obj_EDELIVER_D.REASON)+" " +
                " WHERE CUSTNO = " + quote(obj_EDELIVER_D.CUSTNO) + " AND DOCNO = " + quote(obj_EDELIVER_D.DOCNO) + " ";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Copies QTY_A into QTY_B on every FDELIVER_D row of the customer, across all documents.
     * Existing QTY_B values are overwritten.
     */
    public void updateDeliveryPerCustNo(Obj_EDELIVER_D2 obj_EDELIVER_D){
        String sql = "UPDATE FDELIVER_D SET  QTY_B = QTY_A" +
                " WHERE CUSTNO = " + quote(obj_EDELIVER_D.CUSTNO);
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Fills QTY_B from QTY_A only where QTY_B is empty. With QTY_A 5, a QTY_B of NULL, 0 or ''
     * becomes 5. A QTY_B of 3 stays 3. The four tests cover both numeric and text storage of an
     * empty quantity.
     */
    public void updateAllPcode(String CUSTNO_PARAM, String DOCNO_PARAM, String NOSEQ_PARAM){
        String sql = "UPDATE FDELIVER_D SET  QTY_B = CASE WHEN QTY_B IS NULL OR QTY_B = 0 OR QTY_B = 0.0 OR QTY_B = '' THEN QTY_A ELSE QTY_B END" +
                " WHERE CUSTNO = " + quote(CUSTNO_PARAM) + " AND DOCNO = " + quote(DOCNO_PARAM) + " " +
                " AND NOSEQ = "+quote(NOSEQ_PARAM)+" ";
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
        }
    }
}
