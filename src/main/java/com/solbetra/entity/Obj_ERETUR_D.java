/*
 * Maps rows of the FRETUR_D table to and from objects of this class, keyed by the pair RETURNO and
 * PCODE. Each method builds its SQL as one string by concatenation. Every string value passes
 * through sqlEscape first. The SQL goes to a new Obj_EPARAM, which either runs a write through
 * runSQL or returns a Cursor through runSQLtoCursor. Read methods copy cursor columns into new
 * instances and return them one at a time or in an ArrayList. Every method swallows any exception,
 * so a failure shows up to the caller only as an empty list, a default object, false, or an
 * unchanged table.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Each instance serves both as one record and as the object that runs the queries. The query
 * methods never read the calling instance's own fields, so a freshly built instance can call any
 * of them. createData and updateData take the record to write as a parameter rather than using
 * this.
 */
public class Obj_ERETUR_D extends EntityBase{
    public String _RETURNO = "";
    public String _PCODE = "";
    public String _XQTY = "";
    public String _KDRTR = "";
    /**
     * _NOBRS is read back by getData, getListData(), getListData1 and getListDataCustNo. Neither
     * createData nor updateData writes it, so its stored value comes from whatever the table
     * supplies.
     */
    public long _QTY, _NOBRS, _AMOUNT;
    public String _STATUS = "";
    public double _SELLPRICE1 = 0;
    public double _SELLPRICE2 = 0;
    public double _SELLPRICE3 = 0;
    public double _SELLPRICE4 = 0;
    public double _SELLPRICE5 = 0;
    /**
     * strKet, strPcodeName and _PRICE are filled only by getListData(String), from the joined
     * FTRETUR and FMASTER tables. Every other reader leaves them at their empty or zero defaults.
     */
    public String strKet = "";
    public String strPcodeName = "";
    public double _PRICE = 0;

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String sqlEscape(String value) {
        // String.valueOf turns a null argument into the four characters null, so a null field is
        // stored as that text rather than as SQL NULL. Doubling each quote keeps the literal
        // closed, for example A'B becomes A''B inside '...'.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * getSellPrice1/setSellPrice1 and get_SELLPRICE1/set_SELLPRICE1 read and write the same
     * _SELLPRICE1 field, so either pair can be used interchangeably.
     */
    public double getSellPrice1() {
        return this._SELLPRICE1;
    }
    public void setSellPrice1(double p_sellPrice1) {
        this._SELLPRICE1 = p_sellPrice1;
    }
    public String getReturNo() {
        return _RETURNO;
    }

    public void setReturNo(String _RETURNO) {
        this._RETURNO = _RETURNO;
    }

    public String getPCode() {
        return _PCODE;
    }

    public void setPCode(String _PCODE) {
        this._PCODE = _PCODE;
    }

    public long getQty() {
        return _QTY;
    }

    public void setQty(long _QTY) {
        this._QTY = _QTY;
    }

    public String getXQty() {
        return _XQTY;
    }

    public void setXQty(String _XQTY) {
        this._XQTY = _XQTY;
    }

    public String getKDRetur() {
        return _KDRTR;
    }

    public void setKDRetur(String _KDRTR) {
        this._KDRTR = _KDRTR;
    }

    public long get_AMOUNT() {
        return _AMOUNT;
    }

    public void set_AMOUNT(long _AMOUNT) {
        this._AMOUNT = _AMOUNT;
    }

    public double get_SELLPRICE1() {
        return _SELLPRICE1;
    }

    public void set_SELLPRICE1(double _SELLPRICE1) {
        this._SELLPRICE1 = _SELLPRICE1;
    }

    public double get_SELLPRICE2() {
        return _SELLPRICE2;
    }

    public void set_SELLPRICE2(double _SELLPRICE2) {
        this._SELLPRICE2 = _SELLPRICE2;
    }

    public double get_SELLPRICE3() {
        return _SELLPRICE3;
    }

    public void set_SELLPRICE3(double _SELLPRICE3) {
        this._SELLPRICE3 = _SELLPRICE3;
    }

    public double get_SELLPRICE4() {
        return _SELLPRICE4;
    }

    public void set_SELLPRICE4(double _SELLPRICE4) {
        this._SELLPRICE4 = _SELLPRICE4;
    }

    public double get_SELLPRICE5() {
        return _SELLPRICE5;
    }

    public void set_SELLPRICE5(double _SELLPRICE5) {
        this._SELLPRICE5 = _SELLPRICE5;
    }

    public Obj_ERETUR_D getData(String strReturno, String strPCode)
    {
        // The result object exists before the query runs, so when no row matches the caller still
        // gets an instance with empty strings and zero numbers, not null.
        Obj_ERETUR_D singleObj = new Obj_ERETUR_D();
        try {
            String getQuery = "SELECT * FROM FRETUR_D WHERE " +
                    "RETURNO = '" + sqlEscape(strReturno) + "' AND PCODE = '" + sqlEscape(strPCode) + "'" ;

            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);

            // Only the first matching row is copied. If the key pair ever matched several rows,
            // the rest would be ignored.
            if (cur.moveToFirst()){
                singleObj._RETURNO = cur.getString(cur.getColumnIndex("RETURNO"));
                singleObj._PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                singleObj._QTY = cur.getLong(cur.getColumnIndex("QTY"));
                singleObj._XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                singleObj._KDRTR = cur.getString(cur.getColumnIndex("KDRTR"));
                singleObj._NOBRS = cur.getLong(cur.getColumnIndex("NOBRS"));
                singleObj._AMOUNT = cur.getLong(cur.getColumnIndex("AMOUNT"));
                singleObj._STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                singleObj._SELLPRICE1 = cur.getDouble(cur.getColumnIndex("SELLPRICE1"));
                singleObj._SELLPRICE2 = cur.getDouble(cur.getColumnIndex("SELLPRICE2"));
                singleObj._SELLPRICE3 = cur.getDouble(cur.getColumnIndex("SELLPRICE3"));
                singleObj._SELLPRICE4 = cur.getDouble(cur.getColumnIndex("SELLPRICE4"));
                singleObj._SELLPRICE5 = cur.getDouble(cur.getColumnIndex("SELLPRICE5"));
            }

            cur.close();
        }catch (Exception ex){

        }
        // Any exception, such as a column missing from the result, is swallowed. The object is
        // returned as filled up to that point, so a caller cannot tell a failed query from a
        // missing row.
        return singleObj;
    }


    public ArrayList<Obj_ERETUR_D> getListData(String strReturno) {

        ArrayList<Obj_ERETUR_D> dataList = new ArrayList<>();

        // The two inner joins drop any detail row whose PCODE has no FMASTER row or whose KDRTR
        // has no FTRETUR row, so such products never appear in this list. The square brackets let
        // the alias Nama Produk contain a space, and that exact alias is used again when reading
        // the column below.
        String getQuery = "SELECT FRETUR_D.RETURNO, " +
                "FRETUR_D.PCode, " +
                "FRETUR_D.AMOUNT, " +
                "FMASTER.PCODENAME AS [Nama Produk], " +
                "FRETUR_D.QTY, " +
                "FRETUR_D.XQTY AS [XQTY], " +
                "FTRETUR.KET, " +
                "FMASTER.SELLPRICE2, " +
                "CASE FRETUR_D.STATUS " +
                "WHEN '1' THEN 'Baik' " +
                "WHEN '2' THEN 'BS' " +
                "WHEN '3' THEN 'Expired' END [STATUS] " +
                "FROM " +
                "(FRETUR_D " +
                "INNER JOIN FMASTER ON FRETUR_D.PCODE = FMASTER.PCODE) " +
                "INNER JOIN FTRETUR ON FRETUR_D.KDRTR = FTRETUR.KODE";

        getQuery += " WHERE FRETUR_D.RETURNO = '" + sqlEscape(strReturno) + "'";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);
            // An empty result makes moveToFirst return false, which skips the loop and returns an
            // empty list. Otherwise the do-while copies the current row before each advance, so
            // the first row is included.
            if (cur.moveToFirst()) {
                do {
                    Obj_ERETUR_D singleObj = new Obj_ERETUR_D();

                    singleObj._RETURNO = cur.getString(cur.getColumnIndex("RETURNO"));
                    singleObj._PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                    singleObj._QTY = cur.getLong(cur.getColumnIndex("QTY"));
                    singleObj._XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                    // STATUS here is the text produced by the CASE expression rather than the
                    // stored code. For example, a stored '2' arrives as 'BS', and any stored value
                    // other than '1', '2' or '3' arrives as null.
                    singleObj._STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                    singleObj.strKet = cur.getString(cur.getColumnIndex("KET"));
                    singleObj.strPcodeName = cur.getString(cur.getColumnIndex("Nama Produk"));
                    singleObj._AMOUNT = cur.getLong(cur.getColumnIndex("AMOUNT"));
                    // _PRICE takes SELLPRICE2 from FMASTER, not from the detail row. _KDRTR,
                    // _NOBRS and the five _SELLPRICE fields are not read by this query and stay at
                    // their defaults.
                    singleObj._PRICE = cur.getDouble(cur.getColumnIndex("SELLPRICE2"));

                    dataList.add(singleObj);
                } while (cur.moveToNext());
            }

            cur.close();
        } catch (Exception ex) {

        }
        return dataList;
    }


    public ArrayList<Obj_ERETUR_D> getListData() {

        ArrayList<Obj_ERETUR_D> dataList = new ArrayList<>();

        // Returns every detail row of every return without a filter or ordering, copying all
        // stored columns including the five sell prices.
        String getQuery = "SELECT * FROM FRETUR_D";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);
            if (cur.moveToFirst()) {
                do {
                    Obj_ERETUR_D singleObj = new Obj_ERETUR_D();
                    singleObj._RETURNO = cur.getString(cur.getColumnIndex("RETURNO"));
                    singleObj._PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                    singleObj._QTY = cur.getLong(cur.getColumnIndex("QTY"));
                    singleObj._XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                    singleObj._KDRTR = cur.getString(cur.getColumnIndex("KDRTR"));
                    singleObj._NOBRS = cur.getLong(cur.getColumnIndex("NOBRS"));
                    singleObj._AMOUNT = cur.getLong(cur.getColumnIndex("AMOUNT"));
                    singleObj._STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                    singleObj._SELLPRICE1 = cur.getDouble(cur.getColumnIndex("SELLPRICE1"));
                    singleObj._SELLPRICE2 = cur.getDouble(cur.getColumnIndex("SELLPRICE2"));
                    singleObj._SELLPRICE3 = cur.getDouble(cur.getColumnIndex("SELLPRICE3"));
                    singleObj._SELLPRICE4 = cur.getDouble(cur.getColumnIndex("SELLPRICE4"));
                    singleObj._SELLPRICE5 = cur.getDouble(cur.getColumnIndex("SELLPRICE5"));

                    dataList.add(singleObj);
                } while (cur.moveToNext());
            }
            cur.close();

        } catch (Exception ex) {

        }
        return dataList;
    }

    public ArrayList<Obj_ERETUR_D> getListData1(String strCustNo) {

        ArrayList<Obj_ERETUR_D> dataList = new ArrayList<>();

        // FRETUR_H takes part only to filter by its CUSTNO. A.* keeps the result to detail
        // columns, so a detail row appears once for each matching header row. The sell prices are
        // not copied and stay zero.
        String getQuery = "SELECT A.* FROM FRETUR_D A INNER JOIN FRETUR_H " +
                "B ON A.RETURNO = B.RETURNO";

        getQuery += " WHERE B.CUSTNO = '" + sqlEscape(strCustNo) + "'";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);
            if (cur.moveToFirst()) {
                do {
                    Obj_ERETUR_D singleObj = new Obj_ERETUR_D();
                    singleObj._RETURNO = cur.getString(cur.getColumnIndex("RETURNO"));
                    singleObj._PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                    singleObj._QTY = cur.getLong(cur.getColumnIndex("QTY"));
                    singleObj._XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                    singleObj._KDRTR = cur.getString(cur.getColumnIndex("KDRTR"));
                    singleObj._NOBRS = cur.getLong(cur.getColumnIndex("NOBRS"));
                    singleObj._AMOUNT = cur.getLong(cur.getColumnIndex("AMOUNT"));
                    singleObj._STATUS = cur.getString(cur.getColumnIndex("STATUS"));

                    dataList.add(singleObj);
                } while (cur.moveToNext());
            }

            cur.close();
        } catch (Exception ex) {

        }
        return dataList;
    }

    public ArrayList<Obj_ERETUR_D> getCounDataProdukRusak() {

        ArrayList<Obj_ERETUR_D> dataList = new ArrayList<>();

        // Rows whose KDRTR has no FTRETUR match have a null FLAG, so the WHERE keeps only rows
        // matched to a code flagged 'N'. Quantities are then summed per product. For example, rows
        // P1 with QTY 3 and P1 with QTY 4 become one object with _PCODE P1 and _QTY 7. Every other
        // field stays at its default.
        String getQuery = "SELECT PCODE, SUM(QTY) QTY FROM FRETUR_D A LEFT JOIN FTRETUR B ON A.KDRTR = B.KODE WHERE B.FLAG = 'N' GROUP BY PCODE";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);

            if (cur.moveToFirst()) {
                do {
                    Obj_ERETUR_D singleObj = new Obj_ERETUR_D();
                    singleObj._PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                    singleObj._QTY = cur.getLong(cur.getColumnIndex("QTY"));

                    dataList.add(singleObj);
                } while (cur.moveToNext());
            }

            cur.close();
        } catch (Exception ex) {

        }
        return dataList;
    }

    /**
     * Inserts one row from the given record, not from this instance. The column list and the
     * VALUES list must stay in the same order, because values are matched by position. A duplicate
     * key or any other SQL error is swallowed without a signal to the caller.
     */
    public void createData(Obj_ERETUR_D poSkAddr) {

        String strSQL = "Insert Into FRETUR_D (RETURNO,PCODE,XQty,";
        strSQL += "Qty,";
        strSQL += "KDRTR,";
        strSQL += "AMOUNT,";
        strSQL += "SELLPRICE1,";
        strSQL += "SELLPRICE2,";
        strSQL += "SELLPRICE3,";
        strSQL += "SELLPRICE4,";
        strSQL += "SELLPRICE5,";
        strSQL += "Status";

        strSQL += ") VALUES (";
        strSQL += "'" + sqlEscape(poSkAddr._RETURNO) + "',";
        strSQL += "'" + sqlEscape(poSkAddr._PCODE) + "',";
        strSQL += "'" + sqlEscape(poSkAddr._XQTY) + "',";
        // Numeric fields are appended unquoted in Java's own text form. For example, a long 5
        // becomes 5 and a double 1500 becomes 1500.0. Very large doubles take exponent form, such
        // as 1.0E7.
        strSQL += poSkAddr._QTY + ",";
        strSQL += "'" + sqlEscape(poSkAddr._KDRTR) + "',";
        strSQL += poSkAddr._AMOUNT + ",";
        strSQL += poSkAddr._SELLPRICE1 + ",";
        strSQL += poSkAddr._SELLPRICE2 + ",";
        strSQL += poSkAddr._SELLPRICE3 + ",";
        strSQL += poSkAddr._SELLPRICE4 + ",";
        strSQL += poSkAddr._SELLPRICE5 + ",";
        strSQL += "'" + sqlEscape(poSkAddr._STATUS) + "'";
        strSQL += ")";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            objLocalDB.runSQL(strSQL);

        } catch (Exception ex) {
        }
    }

    /**
     * The result is true only when at least one row matches both RETURNO and PCODE. It is false
     * both when nothing matches and when the query throws, because the exception leaves lbData at
     * its initial false.
     */
    public boolean isExist(String strReturno, String strPcode)
    {
        boolean lbData = false;

        String getQuery = "SELECT * FROM FRETUR_D WHERE " +
                "RETURNO = '" + sqlEscape(strReturno) + "' AND PCODE = '" + sqlEscape(strPcode) + "'" ;

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);
            lbData = cur.moveToFirst();
            cur.close();

        }catch (Exception ex){

        }
        return lbData;
    }

    /**
     * Overwrites every stored column except the key pair and NOBRS, using values from the given
     * record. The WHERE clause takes RETURNO and PCODE from that same record, so those two fields
     * must already hold the key of an existing row. If no row matches, nothing changes and no
     * error is raised.
     */
    public void updateData(Obj_ERETUR_D poSkAddr) {

        String loSQL = "UPDATE FRETUR_D SET ";
        // The prices and QTY are written inside quotes while AMOUNT is not, so how the quoted text
        // is stored depends on the column types of the table. Each double is rendered as in
        // createData, for example '1500.0'.
        loSQL += " SELLPRICE1 = '" + poSkAddr._SELLPRICE1 + "',";
        loSQL += " SELLPRICE2 = '" + poSkAddr._SELLPRICE2 + "',";
        loSQL += " SELLPRICE3 = '" + poSkAddr._SELLPRICE3 + "',";
        loSQL += " SELLPRICE4 = '" + poSkAddr._SELLPRICE4 + "',";
        loSQL += " SELLPRICE5 = '" + poSkAddr._SELLPRICE5 + "',";
        loSQL += " XQTY = '" + sqlEscape(poSkAddr._XQTY) + "',";
        loSQL += " QTY = '" + poSkAddr._QTY + "',";
        loSQL += " KDRTR = '" + sqlEscape(poSkAddr._KDRTR) + "',";
        loSQL += " AMOUNT = " + poSkAddr._AMOUNT + ",";
        loSQL += " Status = '" + sqlEscape(poSkAddr._STATUS) + "'";
        loSQL += " WHERE ReturNo = '" + sqlEscape(poSkAddr._RETURNO) + "' And PCode = '" + sqlEscape(poSkAddr._PCODE) + "'";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            objLocalDB.runSQL(loSQL);

        } catch (Exception ex) {
        }
    }

    /**
     * Removes every row matching both RETURNO and PCODE. A pair with no matching row simply
     * deletes nothing, and any error is swallowed.
     */
    public void deleteData(String strReturno, String strPcode)
    {
        String getQuery = "Delete from FRETUR_D ";
        getQuery += " WHERE " +
                "RETURNO = '" + sqlEscape(strReturno) + "' AND PCODE = '" + sqlEscape(strPcode) + "'" ;

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            objLocalDB.runSQL(getQuery);

        }catch (Exception ex){

        }
    }

    /**
     * Despite its name, the filter is on RETURNO. It copies the same columns as getData, but for
     * every product row of that return instead of one, and returns an empty list when none match
     * or the query fails.
     */
    public ArrayList<Obj_ERETUR_D> getListDataCustNo(String strReturno) {

        ArrayList<Obj_ERETUR_D> dataList = new ArrayList<>();

        String getQuery = "SELECT * FROM FRETUR_D WHERE RETURNO = '" + sqlEscape(strReturno) + "'";

        try {
            Obj_EPARAM objLocalDB = new Obj_EPARAM();
            Cursor cur = objLocalDB.runSQLtoCursor(getQuery, null);

            if (cur.moveToFirst()) {
                do {
                    Obj_ERETUR_D singleObj = new Obj_ERETUR_D();

                    singleObj._RETURNO = cur.getString(cur.getColumnIndex("RETURNO"));
                    singleObj._PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                    singleObj._QTY = cur.getLong(cur.getColumnIndex("QTY"));
                    singleObj._XQTY = cur.getString(cur.getColumnIndex("XQTY"));
                    singleObj._KDRTR = cur.getString(cur.getColumnIndex("KDRTR"));
                    singleObj._NOBRS = cur.getLong(cur.getColumnIndex("NOBRS"));
                    singleObj._AMOUNT = cur.getLong(cur.getColumnIndex("AMOUNT"));
                    singleObj._STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                    singleObj._SELLPRICE1 = cur.getDouble(cur.getColumnIndex("SELLPRICE1"));
                    singleObj._SELLPRICE2 = cur.getDouble(cur.getColumnIndex("SELLPRICE2"));
                    singleObj._SELLPRICE3 = cur.getDouble(cur.getColumnIndex("SELLPRICE3"));
                    singleObj._SELLPRICE4 = cur.getDouble(cur.getColumnIndex("SELLPRICE4"));
                    singleObj._SELLPRICE5 = cur.getDouble(cur.getColumnIndex("SELLPRICE5"));

                    dataList.add(singleObj);
                } while (cur.moveToNext());
            }

            cur.close();
        } catch (Exception ex) {

        }
        return dataList;


    }
}
