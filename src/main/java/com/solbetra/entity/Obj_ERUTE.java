/*
 * Holds one row of the FRUTE table, and runs the SQL that reads, writes and counts FRUTE rows, in
 * some methods joined with the customer, card and note tables. An instance serves two roles:
 * getData loads a row into the instance itself, while getDataList and getDataListNotVisit build
 * new instances from a joined query. Every statement goes through a fresh Obj_EPARAM, with runSQL
 * for writes and runSQLtoCursor for reads, and each read closes its cursor before returning. Most
 * count methods filter on ST_VISIT = 'S' and on FLAG 'R' or 'N'. getNotEC also reads
 * GblVariabel.strSalesmanType to choose which header table to join.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_ERUTE extends EntityBase {

    /**
     * Columns of FRUTE, except CUSTNAME, CUSTADD1 and INFO1, which only getDataList and
     * getDataListNotVisit fill from FCUSTMST. PURPOSE is filled only by getDataList.
     */
    private String NORUTE, CUSTNO, FLAG, ST_VISIT, CUSTNAME, CUSTADD1, INFO1,PURPOSE;
    private String TP, LAMS3, LPROMOSI, LPIUTANG;
    /**
     * Read with Cursor.getLong, so any fraction stored by updateRuteAmount is dropped on reading.
     */
    private long AMOUNT;
    private int JMLVISIT;

    public String getNoRute() {
        return NORUTE;
    }

    public void setNoRute(String NoRute) {
        this.NORUTE = NoRute;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CustNo) {
        this.CUSTNO = CustNo;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String Flag) {
        this.FLAG = Flag;
    }

    public String getST_VISIT() {
        return ST_VISIT;
    }

    public void setST_VISIT(String STVISIT) {
        this.ST_VISIT = STVISIT;
    }

    public long getAmount() {
        return AMOUNT;
    }

    public void setAmount(long Amount) {
        this.AMOUNT = Amount;
    }

    public int getJmlVisit() {
        return JMLVISIT;
    }

    public void setJmlVisit(int JmlVisit) {
        this.JMLVISIT = JmlVisit;
    }

    public String getTP() {
        return TP;
    }

    public void setTP(String TP2) {
        this.TP = TP2;
    }

    public String getLAMS3() {
        return LAMS3;
    }

    public void setLAMS3(String LAMS3) {
        this.LAMS3 = LAMS3;
    }

    public String getLPromosi() {
        return LPROMOSI;
    }

    public void setLPromosi(String LPromosi) {
        this.LPROMOSI = LPromosi;
    }

    public String getLPiutang() {
        return LPIUTANG;
    }

    public void setLPiutang(String LPiutang) {
        this.LPIUTANG = LPiutang;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String CustName) {
        this.CUSTNAME = CustName;
    }

    public String getCustAdd() {
        return CUSTADD1;
    }

    public void setCustAdd(String CustAdd) {
        this.CUSTADD1 = CustAdd;
    }

    public String getInfo1() {
        return INFO1;
    }

    public void setInfo1(String Info1) {
        this.INFO1 = Info1;
    }

    public String getPURPOSE() {
        return PURPOSE;
    }

    public void setPURPOSE(String Purpose1) {
        this.PURPOSE = Purpose1;
    }

    /**
     * Sets every string to "" so that getters return empty text rather than null until a row is
     * loaded. Cursor.getString can still put null back for NULL columns.
     */
    public Obj_ERUTE() {
        this.NORUTE = "";
        this.CUSTNO = "";
        this.FLAG = "";
        this.ST_VISIT = "";
        this.AMOUNT = 0;
        this.JMLVISIT = 0;
        this.TP = "";
        this.LAMS3 = "";
        this.LPROMOSI = "";
        this.LPIUTANG = "";
        this.CUSTNAME = "";
        this.CUSTADD1 = "";
        this.INFO1 = "";
        this.PURPOSE = "";
    }

    /**
     * Leaves CUSTNAME, CUSTADD1, INFO1 and PURPOSE as "", because those values come only from the
     * joined list queries.
     */
    public Obj_ERUTE (String NoRute, String CustNo, String Flag, String STVISIT, long Amount, int JmlVisit, String TP2, String LAMS3, String LPromosi, String LPiutang){
        this.CUSTNAME = "";
        this.CUSTADD1 = "";
        this.INFO1 = "";
        this.PURPOSE = "";
        this.NORUTE = NoRute;
        this.CUSTNO = CustNo;
        this.FLAG = Flag;
        this.ST_VISIT = STVISIT;
        this.AMOUNT = Amount;
        this.JMLVISIT = JmlVisit;
        this.TP = TP2;
        this.LAMS3 = LAMS3;
        this.LPROMOSI = LPromosi;
        this.LPIUTANG = LPiutang;
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it, so "O'Neil" becomes
     * 'O''Neil'. A null value goes through String.valueOf first and is stored as the text 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Inserts the argument's NORUTE, CUSTNO, FLAG and JMLVISIT, not this instance's. ST_VISIT is
     * always written as '' and AMOUNT as '0', whatever the argument holds. TP, LAMS3, LPROMOSI and
     * LPIUTANG are not written.
     */
    public void CreateData(Obj_ERUTE FRute){
        String strSQL = "";

        // JMLVISIT is concatenated inside quotes, so a count of 3 is sent as '3'.
        strSQL = "INSERT INTO FRUTE ( NORUTE, CUSTNO, FLAG, ST_VISIT, AMOUNT, JMLVISIT ) VALUES (" +
                quote(FRute.NORUTE) + "," +
                quote(FRute.CUSTNO) + "," +
                quote(FRute.FLAG) + "," +
                "''," +
                "'0'," +
                "'" + FRute.JMLVISIT + "')";

        // A failed insert is only logged, and the caller gets no signal.
        try{
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception ie){
            Log.i("Rute-updateJMLVisit", ie.getMessage());
        }
    }

    /**
     * Adds one to JMLVISIT on every FRUTE row with this CUSTNO. If no row matches, nothing
     * changes. A NULL JMLVISIT stays NULL, because NULL + 1 is NULL in SQL.
     */
    public void updateRuteJlhVisit(String CustNo) {
        String strSQL = "";
        strSQL = "Update FRUTE SET " +
                " JMLVISIT = JMLVISIT + 1 " +
                "Where CUSTNO = " + quote(CustNo);
        try{
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception ie){
            Log.i("Rute-updateJMLVisit", ie.getMessage());
        }
    }

    /**
     * Sets ST_VISIT on every row for the customer. The count methods below look for 'S', and the
     * list queries keep only 'M', 'T' or 'S'.
     */
    public void updateRuteStsVisit(String CustNo, String STSVisit) {
        String strSQL = "";
        strSQL = "Update FRUTE SET " +
                " ST_VISIT = " + quote(STSVisit) + " " +
                "Where CUSTNO = " + quote(CustNo);
        try{
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception ie){
            Log.i("Rute-updateStatusVisit", ie.getMessage());
        }
    }

    /**
     * Amt is a double, so Java text is used in the SQL. For example, 12500 gives "AMOUNT = 12500.0
     * WHERE CUSTNO = 'C01'", and 10,000,000 gives 1.0E7, which SQL still reads as a number.
     */
    public void updateRuteAmount(double Amt, String CustNO){
        String strSQL = "";

        strSQL = "UPDATE FRUTE SET " +
                "AMOUNT = " + Amt ;
        strSQL += " WHERE CUSTNO = " + quote(CustNO);

        // Any exception here is dropped without logging.
        try{
            new Obj_EPARAM().runSQL(strSQL);
        }catch (Exception ie){

        }
    }

    /**
     * Counts FRUTE rows with ST_VISIT = 'S', whatever their FLAG. An aggregate without GROUP BY
     * returns exactly one row, so the count is read even when it is 0.
     */
    public int getVisited(){
        int visited;
        visited = 0;
        String strSQL;

        strSQL = "Select Count(st_visit) as jumlah " +
                "From frute " +
                "Where st_visit = 'S'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return visited;
    }

    /**
     * Counts rows with ST_VISIT 'S' for one flag: true selects FLAG 'R' and false selects FLAG
     * 'N'. Rows with any other flag are never counted.
     */
    public int getVisited(boolean status){
        int visited;
        visited = 0;
        String strSQL;
        if(status) {
            strSQL = "Select Count(st_visit) as jumlah " +
                    "From frute " +
                    "Where st_visit = 'S'  AND FLAG = 'R'";
        }else{
            strSQL = "Select Count(st_visit) as jumlah " +
                    "From frute " +
                    "Where st_visit = 'S' AND FLAG = 'N'";
        }

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return visited;
    }

    /**
     * With true, 'R' and 'N' rows are counted together, so the result equals getVisited(true) plus
     * getVisited(false). With false, only 'N' rows are counted.
     */
    public int getVisitedCall(boolean status){
        int visited;
        visited = 0;
        String strSQL;
        if(status) {
            strSQL = "Select Count(st_visit) as jumlah " +
                    "From frute " +
                    "Where st_visit = 'S'  AND FLAG IN ('R','N')";
        }else{
            strSQL = "Select Count(st_visit) as jumlah " +
                    "From frute " +
                    "Where st_visit = 'S' AND FLAG = 'N'";
        }

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return visited;
    }

    /**
     * Uses the same flag choice as getVisited(boolean): true gives 'R' and false gives 'N'.
     */
    public int getVisitedNonRute(boolean status){
        int visited;
        visited = 0;
        String strSQL;
        if(status) {
            strSQL = "Select Count(st_visit) as jumlah " +
                    "From frute " +
                    "Where st_visit = 'S'  AND FLAG = 'R'";
        }else{
            strSQL = "Select Count(st_visit) as jumlah " +
                    "From frute " +
                    "Where st_visit = 'S' AND FLAG = 'N'";
        }

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return visited;
    }

    /**
     * Counts 'R' rows whose ST_VISIT is any non-empty, non-NULL value, so 'M' and 'T' count as
     * well as 'S'. The query is the same for both argument values.
     */
    public int getVisitedIndicator(boolean status){
        int visited;
        visited = 0;
        String strSQL;

        strSQL = "Select Count(st_visit) as jumlah " +
        "From frute " +
        "Where (st_visit <> '' AND st_visit IS NOT NULL)  AND FLAG = 'R'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return visited;
    }

    /**
     * Counts visited rows for one flag whose customer card points to a note code with FLAG_BUY
     * other than 'N'. When a row has no card or no note, FLAG_BUY is NULL and the comparison is
     * not true, so the row drops out just as with an inner join.
     */
    public int getVisited2(boolean status){
        int visited;
        visited = 0;
        String strSQL;
        if(status) {
            strSQL = "SELECT COUNT(ST_VISIT) AS JUMLAH " +
                    "FROM FRUTE " +
                    "LEFT JOIN FCUSTCARD ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC " +
                    "WHERE FRUTE.ST_VISIT = 'S' " +
                    "AND FRUTE.FLAG = 'R' " +
                    "AND FNOTEC.FLAG_BUY <> 'N' ";
        }else{
            strSQL = "SELECT COUNT(ST_VISIT) AS JUMLAH " +
                    "FROM FRUTE " +
                    "LEFT JOIN FCUSTCARD ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC " +
                    "WHERE FRUTE.ST_VISIT = 'S' " +
                    "AND FRUTE.FLAG = 'N' " +
                    "AND FNOTEC.FLAG_BUY <> 'N' ";
        }

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("JUMLAH"));
        }

        cursor.close();

        return visited;
    }

    /**
     * Counts visited rows for one flag whose FCUSTCARD1 row has FLAG_VISIT 'N'. The WHERE test on
     * the joined column excludes customers that have no FCUSTCARD1 row. A customer with two such
     * card rows is counted twice.
     */
    public int getVisited3(boolean status){
        int visited;
        visited = 0;
        String strSQL;
        if(status) {
            strSQL = "SELECT COUNT(ST_VISIT) AS JUMLAH " +
                    "FROM FRUTE " +
                    "LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE FRUTE.ST_VISIT = 'S' " +
                    "AND FRUTE.FLAG = 'R' " +
                    "AND FCUSTCARD1.FLAG_VISIT = 'N'" ;
        }else{
            strSQL = "SELECT COUNT(ST_VISIT) AS JUMLAH " +
                    "FROM FRUTE " +
                    "LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE FRUTE.ST_VISIT = 'S' " +
                    "AND FRUTE.FLAG = 'N' " +
                    "AND FCUSTCARD1.FLAG_VISIT = 'N'";
        }

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            visited = cursor.getInt(cursor.getColumnIndex("JUMLAH"));
        }

        cursor.close();

        return visited;
    }

    /**
     * Returns the NORUTE of the first row in descending order, read as an int, or 0 when FRUTE is
     * empty. The sort follows the column's stored type, so for text values "9" sorts above "10".
     */
    public int getLastNoRute(){
        int noRute;
        noRute = 0;
        String strSQL;

        strSQL = "select NORUTE from FRUTE ORDER BY NORUTE desc";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            noRute = cursor.getInt(cursor.getColumnIndex("NORUTE"));
        }

        cursor.close();

        return noRute;
    }

    /**
     * Counts distinct customer numbers in FCUSTCARD1 with STATUS 'S'. Salesman type "T" also needs
     * a matching FORDER_H row, "C" needs a matching FJUAL_H row, and any other type needs neither.
     * DISTINCT in the subquery makes a customer with three order headers count once.
     */
    public int getNotEC(){
        int NotEC;
        NotEC = 0;
        String strSQL = "";

        strSQL = "select count(a.jumlah) as jumlah from (" +
                "select distinct (fcustcard1.custno) as jumlah ";
        if (GblVariabel.strSalesmanType.equals("T")) {
            strSQL += "From fcustcard1  INNER JOIN FORDER_H ON FCUSTCARD1.CUSTNO = FORDER_H.CUSTNO";
        }
        else if (GblVariabel.strSalesmanType.equals("C")) {
            strSQL += "From fcustcard1  INNER JOIN FJUAL_H ON FCUSTCARD1.CUSTNO = FJUAL_H.CUSTNO";
        }
        else {
            strSQL += "From fcustcard1 ";
        }

        strSQL += " where fcustcard1.STATUS = 'S') a";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            NotEC = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return NotEC;
    }

    /**
     * Same count as getNotEC(), further limited to customers with a FRUTE row whose FLAG is 'R'
     * when status is true, or 'N' when status is false. The string built first is replaced in both
     * branches.
     */
    public int getNotEC(boolean status){
        int NotEC;
        NotEC = 0;
        String strSQL = "";

        strSQL = "select count(a.jumlah) as jumlah from (" +
                "select distinct (fcustcard1.custno) as jumlah " +
                "From fcustcard1  INNER JOIN FJUAL_H ON FCUSTCARD1.CUSTNO = FJUAL_H.CUSTNO";

        if(status){

            if (GblVariabel.strSalesmanType.equals("T")) {
                strSQL = "select count(a.jumlah) as jumlah from (" +
                        "select distinct (fcustcard1.custno) as jumlah " +
                        "From fcustcard1  INNER JOIN FORDER_H ON FCUSTCARD1.CUSTNO = FORDER_H.CUSTNO";
            }
            else if (GblVariabel.strSalesmanType.equals("C")) {
                strSQL = "select count(a.jumlah) as jumlah from (" +
                        "select distinct (fcustcard1.custno) as jumlah " +
                        "From fcustcard1  INNER JOIN FJUAL_H ON FCUSTCARD1.CUSTNO = FJUAL_H.CUSTNO";
            }
            else {
                strSQL = "select count(a.jumlah) as jumlah from (" +
                        "select distinct (fcustcard1.custno) as jumlah " +
                        "From fcustcard1 ";
            }

            // Appended after the FROM clause chosen above, so the route join follows the header
            // join when there is one.
            strSQL += " INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD1.CUSTNO AND FRUTE.FLAG = 'R'";
            strSQL += " where fcustcard1.STATUS = 'S') a";
        }else{
            if (GblVariabel.strSalesmanType.equals("T")) {
                strSQL = "select count(a.jumlah) as jumlah from (" +
                        "select distinct (fcustcard1.custno) as jumlah " +
                        "From fcustcard1  INNER JOIN FORDER_H ON FCUSTCARD1.CUSTNO = FORDER_H.CUSTNO";
            }
            else if (GblVariabel.strSalesmanType.equals("C")) {
                strSQL = "select count(a.jumlah) as jumlah from (" +
                        "select distinct (fcustcard1.custno) as jumlah " +
                        "From fcustcard1  INNER JOIN FJUAL_H ON FCUSTCARD1.CUSTNO = FJUAL_H.CUSTNO";
            }
            else {
                strSQL = "select count(a.jumlah) as jumlah from (" +
                        "select distinct (fcustcard1.custno) as jumlah " +
                        "From fcustcard1 ";
            }

            strSQL += " INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD1.CUSTNO AND FRUTE.FLAG = 'N'";
            strSQL += " where fcustcard1.STATUS = 'S') a";
        }


        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            NotEC = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return NotEC;
    }

    /**
     * Counts FCUSTCARD rows whose NOTEC code matches an FNOTEC row with FLAG_BUY 'N'. Cards
     * without a matching note code are left out by the inner join.
     */
    public int getNotVisit(){
        int NotEC;
        NotEC = 0;
        String strSQL = "";

        strSQL = "select count(NOTEC) as jumlah " +
                 "from FCUSTCARD " +
                 "INNER JOIN FNOTEC  ON FCUSTCARD.NOTEC = FNOTEC.KODE " +
                 "WHERE FNOTEC.FLAG_BUY = 'N'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            NotEC = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return NotEC;
    }

    /**
     * Counts visited 'R' rows whose FCUSTCARD1 row has FLAG_VISIT 'N'. This matches
     * getVisited3(true), because the inner join drops the same rows that the WHERE test drops
     * there.
     */
    public int getNotVisitCall(){
        int NotCall;
        NotCall = 0;
        String strSQL = "";

        strSQL = "select count(ST_VISIT) as jumlah " +
                "from FRUTE " +
                "INNER JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S'  AND FRUTE.FLAG = 'R' " +
                "AND FCUSTCARD1.FLAG_VISIT = 'N'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            NotCall = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return NotCall;
    }

    /**
     * Same as getNotVisitCall but for FLAG 'N' rows, which matches getVisited3(false).
     */
    public int getNotVisitNotCall(){
        int NotCall;
        NotCall = 0;
        String strSQL = "";

        strSQL = "select count(ST_VISIT) as jumlah " +
                "from FRUTE " +
                "INNER JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S'  AND FRUTE.FLAG = 'N' " +
                "AND FCUSTCARD1.FLAG_VISIT = 'N'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            NotCall = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return NotCall;
    }

    /**
     * Like getNotVisit, but counts only cards whose customer has a FRUTE row with FLAG 'R'. A
     * customer with two such route rows counts twice.
     */
    public int getNotVisitRute(){
        int NotEC;
        NotEC = 0;
        String strSQL = "";

        strSQL = "select count(NOTEC) as jumlah " +
                "from FCUSTCARD " +
                "INNER JOIN FNOTEC  ON FCUSTCARD.NOTEC = FNOTEC.KODE " +
                "INNER JOIN FRUTE on FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FNOTEC.FLAG_BUY = 'N' AND FRUTE.FLAG = 'R'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            NotEC = cursor.getInt(cursor.getColumnIndex("jumlah"));
        }

        cursor.close();

        return NotEC;
    }

    /**
     * Loads the first FRUTE row for the customer into this instance and returns this instance.
     * When no row exists, the fields keep whatever they held before, so a reused instance can
     * carry stale data. The CUSTNAME, CUSTADD1, INFO1 and PURPOSE fields are not touched.
     */
    public Obj_ERUTE getData(String strCustNo){
        String strSQL;

        strSQL = "SELECT * FROM FRUTE WHERE CUSTNO = " + quote(strCustNo);

        Cursor cr = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        if (cr.getCount() > 0){
            cr.moveToFirst();

            this.NORUTE = cr.getString(cr.getColumnIndex("NORUTE"));
            this.CUSTNO = cr.getString(cr.getColumnIndex("CUSTNO"));
            this.FLAG = cr.getString(cr.getColumnIndex("FLAG"));
            this.ST_VISIT = cr.getString(cr.getColumnIndex("ST_VISIT"));
            this.AMOUNT = cr.getLong(cr.getColumnIndex("AMOUNT"));
            this.JMLVISIT = cr.getInt(cr.getColumnIndex("JMLVISIT"));
            this.TP = cr.getString(cr.getColumnIndex("TP"));
            this.LAMS3 = cr.getString(cr.getColumnIndex("LAMS3"));
            this.LPROMOSI = cr.getString(cr.getColumnIndex("LPROMOSI"));
            this.LPIUTANG = cr.getString(cr.getColumnIndex("LPIUTANG"));
        }

        cr.close();

        return this;
    }

    /**
     * The condition is appended as-is after the join, so it must be a complete clause such as
     * "WHERE FR.FLAG = 'R'" or "ORDER BY FR.NORUTE", with its values already quoted by the caller.
     * An empty string lists every route row that has a customer master row. If an exception
     * occurs, the list returned holds the rows read so far.
     */
    public ArrayList<Obj_ERUTE> getDataList(String condition){
        ArrayList<Obj_ERUTE> ERUTEList = new ArrayList<Obj_ERUTE>();

        try{
            String strSQL;
            // The CASE maps any ST_VISIT other than 'M', 'T' or 'S', including NULL, to '', so
            // list items never hold null for this field.
            strSQL = "Select FC.Custname as [CUSTNAME],FC.CUSTADD1, FC.INFO1, " +
                    "FR.NORUTE, FR.CUSTNO, FR.FLAG, FR.AMOUNT, FR.JMLVISIT,  FR.TP, FR.PURPOSE, " +
                    "Case FR.ST_VISIT WHEN 'M' THEN 'M' " +
                    "WHEN 'T' THEN 'T' " +
                    "WHEN 'S' THEN 'S' ELSE '' END [ST_VISIT] " +
                    "From FCUSTMST as FC " +
                    "inner join FRUTE as FR on FC.CUSTNO = FR.CUSTNO " + condition;

            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

            if (cursor.getCount() > 0){
                cursor.moveToFirst();

                do{
                    Obj_ERUTE mRute = new Obj_ERUTE();
                    mRute.NORUTE = cursor.getString(cursor.getColumnIndex("NORUTE"));
                    mRute.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                    mRute.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                    mRute.ST_VISIT = cursor.getString(cursor.getColumnIndex("ST_VISIT"));
                    mRute.AMOUNT = cursor.getLong(cursor.getColumnIndex("AMOUNT"));
                    mRute.JMLVISIT = cursor.getInt(cursor.getColumnIndex("JMLVISIT"));
                    mRute.TP = cursor.getString(cursor.getColumnIndex("TP"));
                    mRute.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                    mRute.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
                    mRute.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
                    mRute.PURPOSE = cursor.getString(cursor.getColumnIndex("PURPOSE"));

                    ERUTEList.add(mRute);
                }while(cursor.moveToNext());
            }

            cursor.close();
        }catch(Exception ie){
            Log.i("ClsRuteDL-getRuteList",ie.getMessage());
        }

        return ERUTEList;
    }

    /**
     * Returns PEKAN for the first FPERIODE row in which any of the seven date columns equals the
     * given text. The match is plain string equality, so the argument must use the same format as
     * the stored dates.
     */
    public String GetWeek(String strTanggal) {

        String strSQL, strHasil;
        strHasil = ""; strSQL = "";
        String strTgl = quote(strTanggal);

        strSQL = "SELECT PEKAN FROM FPERIODE WHERE " +
                "TGLAWAL = " + strTgl + " " +
                "OR TGL2 = " + strTgl + " " +
                "OR TGL3 = " + strTgl + " " +
                "OR TGL4 = " + strTgl + " " +
                "OR TGL5 = " + strTgl + " " +
                "OR TGL6 = " + strTgl + " " +
                "OR TGLAKHIR = " + strTgl;

        try{
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,
                    null);

            // With no matching period the week defaults to "1". If the query throws, the result
            // stays "".
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                strHasil = cursor.getString(cursor.getColumnIndex("PEKAN"));
            }else{
                strHasil = "1";
            }
            cursor.close();
        }catch (Exception ex){}

        return strHasil;
    }

    /**
     * Lists 'R' routes whose stored ST_VISIT is exactly ''. Rows where ST_VISIT is NULL are left
     * out, because NULL = '' is not true. PURPOSE, LAMS3, LPROMOSI and LPIUTANG stay "" from the
     * constructor.
     */
    public ArrayList<Obj_ERUTE> getDataListNotVisit(){
        ArrayList<Obj_ERUTE> ERUTEList = new ArrayList<Obj_ERUTE>();

        try{
            String strSQL;
            strSQL = "Select FC.Custname as [CUSTNAME],FC.CUSTADD1, FC.INFO1, " +
                    "FR.NORUTE, FR.CUSTNO, FR.FLAG, FR.AMOUNT, FR.JMLVISIT,  FR.TP, " +
                    "Case FR.ST_VISIT WHEN 'M' THEN 'M' " +
                    "WHEN 'T' THEN 'T' " +
                    "WHEN 'S' THEN 'S' ELSE '' END [ST_VISIT] " +
                    "From FCUSTMST as FC " +
                    "inner join FRUTE as FR on FC.CUSTNO = FR.CUSTNO " +
                    " WHERE FR.FLAG = 'R' AND FR.ST_VISIT = ''";

            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

            if (cursor.getCount() > 0){
                cursor.moveToFirst();

                do{
                    Obj_ERUTE mRute = new Obj_ERUTE();
                    mRute.NORUTE = cursor.getString(cursor.getColumnIndex("NORUTE"));
                    mRute.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                    mRute.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                    mRute.ST_VISIT = cursor.getString(cursor.getColumnIndex("ST_VISIT"));
                    mRute.AMOUNT = cursor.getLong(cursor.getColumnIndex("AMOUNT"));
                    mRute.JMLVISIT = cursor.getInt(cursor.getColumnIndex("JMLVISIT"));
                    mRute.TP = cursor.getString(cursor.getColumnIndex("TP"));
                    mRute.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                    mRute.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
                    mRute.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));

                    ERUTEList.add(mRute);
                }while(cursor.moveToNext());
            }

            cursor.close();
        }catch(Exception ie){
            Log.i("ClsRuteDL-getRuteList",ie.getMessage());
        }

        return ERUTEList;
    }

    /**
     * Counts the 'R' rows by fetching all of them and taking the cursor's row count, rather than
     * using COUNT in SQL.
     */
    public int getRuteCount(){
        int totRec = 0;
        String strSQL;

        strSQL = "SELECT * FROM FRUTE WHERE FLAG = 'R'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        totRec = cursor.getCount();

        cursor.close();

        return totRec;
    }

    /**
     * Same as getRuteCount, for rows with FLAG 'N'.
     */
    public int getNonRuteCount(){
        int totRec = 0;
        String strSQL;

        strSQL = "SELECT * FROM FRUTE WHERE FLAG = 'N'";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        totRec = cursor.getCount();

        cursor.close();

        return totRec;
    }

    /**
     * Returns true if the customer has at least one FRUTE row with ST_VISIT 'S', because
     * moveToFirst succeeds only on a non-empty cursor. A query error leaves the result false.
     */
    public boolean getDataComplete(String strCustNo){
        boolean bolComplete = false;
        String strSQL;

        strSQL = "SELECT * FROM FRUTE WHERE CUSTNO = " + quote(strCustNo) + " AND ST_VISIT = 'S'";

        try{
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            bolComplete = cursor.moveToFirst();
            cursor.close();
        }catch (Exception ie){
            Log.i("ClsCustCardDL-isExist",ie.getMessage());
        }

        return bolComplete;
    }
}
