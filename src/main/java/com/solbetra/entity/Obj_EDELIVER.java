/*
 * Maps rows of the FDELIVER table onto objects of this class and writes changes back with SQL
 * strings built in place. The list readers build a fresh instance for each cursor row. getData,
 * getAllData, getDataSeq and getDataDocNo instead load the first matching row into the called
 * object and return that same object. Some readers join FDELIVER_D, keeping rows whose
 * FLAG_VERIFIKASI is 'Y', or join FREASON_D1 to put reason text into KET. Every value spliced into
 * SQL passes through quote, and each statement runs through a new Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EDELIVER extends EntityBase {

    /**
     * Field names match the FDELIVER column names read by the queries below; KET is the exception,
     * because it is filled only from FREASON_D1.KET by the two joined list readers.
     */
    private String CUSTNO;
    private String DOCNO;
    /**
     * Holds a code that the joined readers match against FREASON_D1.KODE; docIsNotFinish treats an
     * empty string here as an unfinished row.
     */
    private String REASON;
    private String NOREF;
    private String NOPOL;
    private String KET;
    private String FOTO;
    private String SIG;
    private String NOSEQ;
    private String SONO;
    private String CREATEDATE;
    private String INVNO;
    private String FLAG_ASLI;
    private String FLAG_TRX;

    /**
     * Starts every field as an empty string, so getters return "" rather than null until a query
     * overwrites them. Cursor.getString can still store null for a NULL column.
     */
    public Obj_EDELIVER(){
        this.CUSTNO = "";
        this.DOCNO = "";
        this.REASON = "";
        this.NOREF = "";
        this.NOPOL = "";
        this.KET = "";
        this.FOTO = "";
        this.SIG = "";
        this.NOSEQ = "";
        this.SONO = "";
        this.CREATEDATE = "";
        this.INVNO = "";
        this.FLAG_ASLI = "";
        this.FLAG_TRX = "";
    }

    /**
     * Takes ten of the fourteen fields from the arguments and blanks the other four (KET, INVNO
     * and both flags). insertNewH writes INVNO, so an INVNO of "" is stored unless setINVNO is
     * called first.
     */
    public Obj_EDELIVER(String custno,String docno1, String reason, String noref, String nopol, String foto, String sig, String noseq, String sono, String createdate){
        this.KET = "";
        this.INVNO = "";
        this.FLAG_ASLI = "";
        this.FLAG_TRX = "";

        this.CUSTNO = custno;
        this.DOCNO = docno1;
        this.REASON = reason;
        this.NOREF = noref;
        this.NOPOL = nopol;
        this.FOTO = foto;
        this.SIG = sig;
        this.NOSEQ = noseq;
        this.SONO = sono;
        this.CREATEDATE  = createdate;
    }

    public String getINVNO() {
        return INVNO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getCustno(){ return CUSTNO; }

    public void setCustno(String custno){ this.CUSTNO = custno; }

    public String getDocno1(){ return DOCNO; }

    public void setDocno1(String docno1){ this.DOCNO = docno1; }

    public String getReason(){
        return REASON;
    }

    public void setReason(String reason){
        this.REASON = reason;
    }

    public String getNoref(){ return NOREF; }

    public void setNoref(String noref){
        NOREF = noref;
    }

    public String getNopol(){ return NOPOL; }

    public void setNopol(String nopol) { this.NOPOL = nopol; }

    public String getKet(){
        return KET;
    }

    public void setKet(String ket){
        this.KET = ket;
    }

    public String getFoto(){ return FOTO; }

    public void setFoto(String foto){ this.FOTO = foto; }

    public String getSig(){ return SIG; }

    public void setSig(String sig) { this.SIG = sig; }

    public String getNoSeq(){ return NOSEQ; }

    public void setNoSeq(String noseq){
        this.NOSEQ = noseq;
    }

    public String getSoNo(){ return SONO; }

    public void setSoNo(String sono){
        this.SONO = sono;
    }

    public String getCreateDate(){
        return CREATEDATE;
    }

    public void setCreateDate(String create_date){
        this.CREATEDATE = create_date;
    }

    public String getFLAG_ASLI() {
        return FLAG_ASLI;
    }

    public void setFLAG_ASLI(String FLAG_ASLI) {
        this.FLAG_ASLI = FLAG_ASLI;
    }

    public String getFLAG_TRX() {
        return FLAG_TRX;
    }

    public void setFLAG_TRX(String FLAG_TRX) {
        this.FLAG_TRX = FLAG_TRX;
    }

    /**
     * Reads every FDELIVER row, unfiltered and in the order the database returns them, into a new
     * list of fresh instances. An empty table gives an empty list. getColumnIndex returns -1 for a
     * name missing from the result, so each column named here must exist in FDELIVER.
     */
    public ArrayList<Obj_EDELIVER> getDataList(){
        ArrayList<Obj_EDELIVER> arrObj = new ArrayList<Obj_EDELIVER>();
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT * FROM FDELIVER";

        Cursor c = objPar.runSQLtoCursor(SQL,null);
        if(c.getCount() > 0){
            while (c.moveToNext()){
                Obj_EDELIVER objDeliver = new Obj_EDELIVER();
                objDeliver.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
                objDeliver.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
                objDeliver.INVNO = c.getString(c.getColumnIndex("INVNO"));
                objDeliver.REASON = c.getString((c.getColumnIndex("REASON")));
                objDeliver.NOREF = c.getString((c.getColumnIndex("NOREF")));
                objDeliver.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
                objDeliver.FOTO = c.getString((c.getColumnIndex("FOTO")));
                objDeliver.SIG = c.getString((c.getColumnIndex("SIG")));
                objDeliver.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
                objDeliver.SONO = c.getString((c.getColumnIndex("SONO")));
                objDeliver.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
                objDeliver.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
                objDeliver.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));

                arrObj.add(objDeliver);
            }
        }

        // The cursor is closed only after every string has been copied into the list, so the
        // returned objects do not depend on it.
        c.close();

        return arrObj;
    }

    /**
     * Returns FDELIVER rows that have at least one FDELIVER_D row with the same DOCNO and
     * FLAG_VERIFIKASI = 'Y'. With no GROUP BY, a header row is repeated once per such detail row:
     * two verified details give two identical objects. FLAG_TRX is not read here and stays "".
     */
    public ArrayList<Obj_EDELIVER> getDataListVerifikasi(){
        ArrayList<Obj_EDELIVER> arrObj = new ArrayList<Obj_EDELIVER>();
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT FDELIVER.* FROM FDELIVER INNER JOIN FDELIVER_D ON FDELIVER_D.DOCNO = FDELIVER.DOCNO WHERE FDELIVER_D.FLAG_VERIFIKASI = 'Y'";

        Cursor c = objPar.runSQLtoCursor(SQL,null);
        if(c.getCount() > 0){
            while (c.moveToNext()){
                Obj_EDELIVER objDeliver = new Obj_EDELIVER();
                objDeliver.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
                objDeliver.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
                objDeliver.INVNO = c.getString(c.getColumnIndex("INVNO"));
                objDeliver.REASON = c.getString((c.getColumnIndex("REASON")));
                objDeliver.NOREF = c.getString((c.getColumnIndex("NOREF")));
                objDeliver.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
                objDeliver.FOTO = c.getString((c.getColumnIndex("FOTO")));
                objDeliver.SIG = c.getString((c.getColumnIndex("SIG")));
                objDeliver.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
                objDeliver.SONO = c.getString((c.getColumnIndex("SONO")));
                objDeliver.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
                objDeliver.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));

                arrObj.add(objDeliver);
            }
        }

        c.close();

        return arrObj;
    }

    /**
     * Runs the same unfiltered, unordered query as getDataList() and fills the same thirteen
     * fields, so both return the same list.
     */
    public ArrayList<Obj_EDELIVER> getDataListByDate(){
        ArrayList<Obj_EDELIVER> arrObj = new ArrayList<Obj_EDELIVER>();
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT * FROM FDELIVER";

        Cursor c = objPar.runSQLtoCursor(SQL,null);
        if(c.getCount() > 0){
            while (c.moveToNext()){
                Obj_EDELIVER objDeliver = new Obj_EDELIVER();
                objDeliver.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
                objDeliver.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
                objDeliver.INVNO = c.getString(c.getColumnIndex("INVNO"));
                objDeliver.REASON = c.getString((c.getColumnIndex("REASON")));
                objDeliver.NOREF = c.getString((c.getColumnIndex("NOREF")));
                objDeliver.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
                objDeliver.FOTO = c.getString((c.getColumnIndex("FOTO")));
                objDeliver.SIG = c.getString((c.getColumnIndex("SIG")));
                objDeliver.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
                objDeliver.SONO = c.getString((c.getColumnIndex("SONO")));
                objDeliver.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
                objDeliver.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
                objDeliver.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));

                arrObj.add(objDeliver);
            }
        }

        c.close();

        return arrObj;
    }

    /**
     * Fills this object from the first FDELIVER row whose CUSTNO equals the argument and returns
     * this. If no row matches, the fields keep whatever they held before the call, so a caller
     * cannot tell a miss from a hit by the return value alone. Without ORDER BY, which of several
     * matching rows comes first is not fixed.
     */
    public Obj_EDELIVER getData(String Custno) {
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT * FROM FDELIVER WHERE CUSTNO = " + quote(Custno);
        Cursor c = objPar.runSQLtoCursor(SQL, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            this.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
            this.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
            this.INVNO = c.getString(c.getColumnIndex("INVNO"));
            this.REASON = c.getString((c.getColumnIndex("REASON")));
            this.NOREF = c.getString((c.getColumnIndex("NOREF")));
            this.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
            this.FOTO = c.getString((c.getColumnIndex("FOTO")));
            this.SIG = c.getString((c.getColumnIndex("SIG")));
            this.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
            this.SONO = c.getString((c.getColumnIndex("SONO")));
            this.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
            this.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
            this.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));
        }

        c.close();
        return this;
    }

    /**
     * Loads the first row of the whole table into this object and ignores the rest. An empty table
     * leaves the current field values unchanged.
     */
    public Obj_EDELIVER getAllData() {
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT * FROM FDELIVER";
        Cursor c = objPar.runSQLtoCursor(SQL, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            this.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
            this.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
            this.INVNO = c.getString(c.getColumnIndex("INVNO"));
            this.REASON = c.getString((c.getColumnIndex("REASON")));
            this.NOREF = c.getString((c.getColumnIndex("NOREF")));
            this.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
            this.FOTO = c.getString((c.getColumnIndex("FOTO")));
            this.SIG = c.getString((c.getColumnIndex("SIG")));
            this.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
            this.SONO = c.getString((c.getColumnIndex("SONO")));
            this.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
            this.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
            this.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));
        }

        c.close();
        return this;
    }

    /**
     * GROUP BY NOSEQ collapses the table to one row per distinct NOSEQ, and only the first grouped
     * row is copied into this object. Non-grouped columns such as DOCNO come from whichever row
     * SQLite keeps for that group.
     */
    public Obj_EDELIVER getDataSeq() {
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT * FROM FDELIVER GROUP BY NOSEQ";
        Cursor c = objPar.runSQLtoCursor(SQL, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            this.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
            this.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
            this.INVNO = c.getString(c.getColumnIndex("INVNO"));
            this.REASON = c.getString((c.getColumnIndex("REASON")));
            this.NOREF = c.getString((c.getColumnIndex("NOREF")));
            this.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
            this.FOTO = c.getString((c.getColumnIndex("FOTO")));
            this.SIG = c.getString((c.getColumnIndex("SIG")));
            this.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
            this.SONO = c.getString((c.getColumnIndex("SONO")));
            this.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
            this.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
            this.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));
        }

        c.close();
        return this;
    }

    /**
     * Returns true when at least one FDELIVER row matches both CUSTNO and DOCNO, because
     * moveToFirst is false on an empty cursor. Any exception is swallowed and leaves the result
     * false, so a query error reads the same as "not found".
     */
    public boolean docIsExist(String custno, String docno) {
        boolean res = false;
        try {
            String strSQL = "SELECT * FROM FDELIVER WHERE CUSTNO = " + quote(custno) + " AND DOCNO = " + quote(docno) + " GROUP BY DOCNO";
            Obj_EPARAM par = new Obj_EPARAM();
            Cursor c = par.runSQLtoCursor(strSQL, null);
            res = c.moveToFirst();
            c.close();
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * Returns true if any row has REASON equal to the empty string. Rows whose REASON is NULL do
     * not match, since NULL = '' is not true in SQL. updateDataExit blanks REASON to '', which
     * makes this return true for that document afterwards.
     */
    public boolean docIsNotFinish() {
        boolean res = false;
        try {
            String strSQL = "SELECT * FROM FDELIVER WHERE REASON = '' ";
            Obj_EPARAM par = new Obj_EPARAM();
            Cursor c = par.runSQLtoCursor(strSQL, null);
            res = c.moveToFirst();
            c.close();
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * Same filter as docIsExist, but copies the first matching row into this object. The GROUP BY
     * DOCNO keeps at most one row, since DOCNO is already fixed by the WHERE clause.
     */
    public Obj_EDELIVER getDataDocNo(String custno, String docno) {
        Obj_EPARAM objPar = new Obj_EPARAM();

        String SQL = "SELECT * FROM FDELIVER WHERE CUSTNO = " + quote(custno) + " AND DOCNO = " + quote(docno) + " GROUP BY DOCNO";
        Cursor c = objPar.runSQLtoCursor(SQL, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            this.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
            this.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
            this.INVNO = c.getString(c.getColumnIndex("INVNO"));
            this.REASON = c.getString((c.getColumnIndex("REASON")));
            this.NOREF = c.getString((c.getColumnIndex("NOREF")));
            this.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
            this.FOTO = c.getString((c.getColumnIndex("FOTO")));
            this.SIG = c.getString((c.getColumnIndex("SIG")));
            this.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
            this.SONO = c.getString((c.getColumnIndex("SONO")));
            this.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
            this.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
            this.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));
        }

        c.close();
        return this;
    }

    /**
     * Lists one row per document for a customer, with the reason text added as KET. The CASE
     * yields '' when REASON is NULL or ''. Otherwise it yields E.KET. For example, REASON 'R1'
     * with a FREASON_D1 row of KODE 'R1' gives that row's KET. If no FREASON_D1 row matches, the
     * left join gives a NULL KET. The filter is on F.CUSTNO, so documents with no FDELIVER_D row
     * are dropped even though the join is LEFT.
     */
    public ArrayList<Obj_EDELIVER> getDataList(String custno) {
        ArrayList<Obj_EDELIVER> arrObj = new ArrayList<Obj_EDELIVER>();

        String SQL = "Select D.DOCNO, D.CUSTNO, D.REASON, D.NOREF, D.NOPOL, D.INVNO, " +
                "\tCASE WHEN D.REASON IS NULL OR D.REASON = '' THEN '' WHEN D.REASON IS NOT NULL OR D.REASON != '' THEN E.KET END AS KET, D.FOTO, D.SIG, D.NOSEQ, D.SONO, D.CREATEDATE  " +
                "\tFROM FDELIVER AS D LEFT JOIN FREASON_D1 AS E ON D.REASON = E.KODE " +
                "\tLEFT JOIN FDELIVER_D AS F ON D.DOCNO = f.DOCNO WHERE F.CUSTNO = " + quote(custno) + " GROUP BY D.DOCNO, F.CUSTNO";

        Obj_EPARAM par = new Obj_EPARAM();
        Cursor c = par.runSQLtoCursor(SQL, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVER el = new Obj_EDELIVER();
                // FLAG_ASLI and FLAG_TRX are not selected by this query and keep the "" set by the
                // constructor.
                el.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
                el.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
                el.REASON = c.getString((c.getColumnIndex("REASON")));
                el.NOREF = c.getString((c.getColumnIndex("NOREF")));
                el.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
                el.KET = c.getString((c.getColumnIndex("KET")));
                el.FOTO = c.getString((c.getColumnIndex("FOTO")));
                el.SIG = c.getString((c.getColumnIndex("SIG")));
                el.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
                el.SONO = c.getString((c.getColumnIndex("SONO")));
                el.INVNO = c.getString((c.getColumnIndex("INVNO")));
                el.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));

                arrObj.add(el);
            }
        }

        c.close();

        return arrObj;
    }

    /**
     * Returns every FDELIVER row for one customer and document, one object per row with no
     * grouping, so several sequence or invoice rows give several objects. KET comes straight from
     * FREASON_D1 and is NULL when REASON has no matching KODE. INVNO is not selected and stays "".
     */
    public ArrayList<Obj_EDELIVER> getDataListPerDoc(String custno, String docno) {
        ArrayList<Obj_EDELIVER> arrObj = new ArrayList<Obj_EDELIVER>();

        String SQL = "Select D.DOCNO, D.CUSTNO, D.REASON, D.NOREF, D.NOPOL, " +
                "\tE.KET, D.FOTO, D.SIG, D.NOSEQ, D.SONO, D.CREATEDATE, D.FLAG_ASLI, D.FLAG_TRX  " +
                "\tFROM FDELIVER AS D LEFT JOIN FREASON_D1 AS E ON D.REASON = E.KODE WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno) + " ";

        Obj_EPARAM par = new Obj_EPARAM();
        Cursor c = par.runSQLtoCursor(SQL, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVER el = new Obj_EDELIVER();
                el.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
                el.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
                el.REASON = c.getString((c.getColumnIndex("REASON")));
                el.NOREF = c.getString((c.getColumnIndex("NOREF")));
                el.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
                el.KET = c.getString((c.getColumnIndex("KET")));
                el.FOTO = c.getString((c.getColumnIndex("FOTO")));
                el.SIG = c.getString((c.getColumnIndex("SIG")));
                el.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
                el.SONO = c.getString((c.getColumnIndex("SONO")));
                el.CREATEDATE = c.getString((c.getColumnIndex("CREATEDATE")));
                el.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));
                el.FLAG_TRX = c.getString((c.getColumnIndex("FLAG_TRX")));

                arrObj.add(el);
            }
        }

        c.close();

        return arrObj;
    }

    /**
     * Returns one object per INVNO for the given customer and document, but only when the document
     * has a FDELIVER_D row with FLAG_VERIFIKASI = 'Y'. The inner join drops the document entirely
     * otherwise. KET, CREATEDATE and FLAG_TRX are not read and stay "".
     */
    public ArrayList<Obj_EDELIVER> getDataListPerDocAll(String custno, String docno) {
        ArrayList<Obj_EDELIVER> arrObj = new ArrayList<Obj_EDELIVER>();

        String SQL = "Select D.* From FDELIVER D INNER JOIN FDELIVER_D AS E ON D.DOCNO = e.DOCNO WHERE D.CUSTNO = " + quote(custno) + " AND D.DOCNO = " + quote(docno) + " AND E.FLAG_VERIFIKASI = 'Y' GROUP BY D.INVNO";


        Obj_EPARAM par = new Obj_EPARAM();
        Cursor c = par.runSQLtoCursor(SQL, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVER el = new Obj_EDELIVER();
                el.CUSTNO = c.getString((c.getColumnIndex("CUSTNO")));
                el.INVNO = c.getString((c.getColumnIndex("INVNO")));
                el.DOCNO = c.getString((c.getColumnIndex("DOCNO")));
                el.REASON = c.getString((c.getColumnIndex("REASON")));
                el.NOREF = c.getString((c.getColumnIndex("NOREF")));
                el.NOPOL = c.getString((c.getColumnIndex("NOPOL")));
                el.FOTO = c.getString((c.getColumnIndex("FOTO")));
                el.SIG = c.getString((c.getColumnIndex("SIG")));
                el.NOSEQ = c.getString((c.getColumnIndex("NOSEQ")));
                el.SONO = c.getString((c.getColumnIndex("SONO")));
                el.FLAG_ASLI = c.getString((c.getColumnIndex("FLAG_ASLI")));

                arrObj.add(el);
            }
        }

        c.close();

        return arrObj;
    }

    /**
     * Sets only REASON on rows matching customer, document and NOSEQ. Every other column is left
     * as it was. A NOSEQ that matches no row changes nothing. Exceptions are swallowed without
     * logging, so a failed update is silent.
     */
    public void updateDataH(String strReason, String custno, String docno, String seq, String foto) {
        String strSQL = "UPDATE FDELIVER SET  REASON = " + quote(strReason) +
                "  WHERE CUSTNO = " + quote(custno) + " AND DOCNO = " + quote(docno) + " AND NOSEQ = " + quote(seq) ;

        try {
            Obj_EPARAM dl = new Obj_EPARAM();
            dl.runSQL(strSQL);
        } catch (Exception e) {
        }

    }

    /**
     * Inserts a row built from the passed object, not from this one. Only six columns are written;
     * REASON, FOTO, SIG, CREATEDATE and the flags take whatever defaults the table defines. A null
     * field is quoted as the text 'null' by quote.
     */
    public void insertNewH(Obj_EDELIVER deliver){
        String strSQL = "INSERT INTO FDELIVER (DOCNO,INVNO,CUSTNO,SONO,NOSEQ,NOPOL)" +
                " VALUES ( " +
                quote(deliver.DOCNO) + ", " +
                " " + quote(deliver.INVNO) + ", " +
                " " + quote(deliver.CUSTNO) + ", " +
                " " + quote(deliver.SONO) + ", " +
                " " + quote(deliver.NOSEQ) + ", " +
                " " + quote(deliver.NOPOL) + ") " ;

        try {
            Obj_EPARAM objParDL2 = new Obj_EPARAM();
            objParDL2.runSQL(strSQL);
        } catch (Exception e) {
            // Any exception is logged and then dropped; the caller is not told the insert failed.
            Log.i("",e.getMessage());
        }
    }

    /**
     * Removes every FDELIVER row, with no filter. Readers that take the first row then leave their
     * target object unchanged.
     */
    public void deleteAll(){

        String ssql = "DELETE FROM FDELIVER";

        try {
            Obj_EPARAM objParRC = new Obj_EPARAM();
            objParRC.runSQL(ssql);
        } catch (Exception e) {
            Log.i("",e.getMessage());
        }
    }


    /**
     * Blanks REASON, FOTO, FLAG_ASLI and REASON_COPY for every row of one customer's document,
     * across all NOSEQ values. The key comes from this object's own CUSTNO and DOCNO, so they must
     * be set through the setters or a getData-style reader before the call. On a fresh instance
     * both are "", which matches only rows whose keys are empty strings.
     */
    public void updateDataExit(){
        String strSQL ="";

        strSQL = "UPDATE FDELIVER SET  REASON = '', FOTO = '', FLAG_ASLI = '',"
                + " REASON_COPY = ''";

        // quote escapes both keys, so a DOCNO containing an apostrophe still yields valid SQL.
        strSQL = strSQL + " WHERE CUSTNO = " + quote(CUSTNO);
        strSQL = strSQL + " AND DOCNO = " + quote(DOCNO);

        try {
            Obj_EPARAM objParDL2 = new Obj_EPARAM();
            objParDL2.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("ClsCustCardDL-updateCustCard",e.getMessage());
        }
    }

    /**
     * Turns a value into an SQL string literal. String.valueOf maps null to the text "null", and
     * sqlEscapeString wraps the result in single quotes and doubles any embedded quote. For
     * example, O'Neil becomes 'O''Neil', and null becomes 'null' rather than SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
