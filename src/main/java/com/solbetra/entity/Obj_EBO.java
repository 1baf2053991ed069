/*
 * Maps rows of FBO onto Obj_EBO objects, sometimes joined to FMASTER for PCODENAME or to FCUSTMST
 * for CUSTNAME. Each loader builds its own Obj_EPARAM and passes SQL with bound arguments to
 * runSQLtoCursor. It copies the selected columns of every cursor row into a new Obj_EBO, closes
 * the cursor and returns the list. Fields a query does not read keep their defaults of "" or 0.
 * getData instead fills the object it is called on and returns it. The list loaders differ in
 * filter, join and grouping: per customer, by an I_NUMBER, PCODE or PCODENAME fragment, summed per
 * I_NUMBER, or summed per customer across all of FBO.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBO extends EntityBase {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String I_NUMBER = "";
    private String I_ITEM = "";
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * Holds the row's own I_QTY, except that getDataListGroup and getDataListBO put a SUM over the
     * group here, so its meaning depends on which loader built the object.
     */
    private int I_QTY = 0;
    /**
     * Like I_QTY: a single row's value or a group SUM, depending on the loader.
     */
    private int BO_QTY = 0;
    /**
     * Set only by the two getDataListBO overloads, from COUNT(B.CUSTNO), which is the number of
     * joined FBO rows for that customer. Every other loader leaves it 0.
     */
    private int TOTBO = 0;
    private String PESAN = "";
    private String DOC_DATE = "";

    public Obj_EBO() {
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custNo) {
        CUSTNO = custNo;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String custName) {
        CUSTNAME = custName;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCode) {
        PCODE = PCode;
    }


    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String PCodeName) {
        PCODENAME = PCodeName;
    }

    public String getI_Number() {
        return I_NUMBER;
    }

    public void setI_Number(String I_Number) {
        I_NUMBER = I_Number;
    }

    public String getI_Item() {
        return I_ITEM;
    }

    public void setI_Item(String I_Item) {
        I_ITEM = I_Item;
    }

    public String getPesan() {
        return PESAN;
    }

    public void setPesan(String Pesan) {
        PESAN = Pesan;
    }

    public String getDocDate() {
        return DOC_DATE;
    }

    public void setDocDate(String DocDate) {
        DOC_DATE = DocDate;
    }
    public int getI_Qty() {
        return I_QTY;
    }

    public void setI_Qty(int I_Qty) {
        I_QTY = I_Qty;
    }

    public int getBo_Qty() {
        return BO_QTY;
    }

    public void setBo_Qty(int BO_Qty) {
        BO_QTY = BO_Qty;
    }

    public int getTot_Bo() {
        return TOTBO;
    }

    public void setTot_Bo(int TOTBO) {
        this.TOTBO = TOTBO;
    }
    /**
     * Copies only CUSTNO from the first matching FBO row into this object and returns this. Other
     * fields are not touched, and with no match CUSTNO keeps whatever value it already had.
     */
    public Obj_EBO getData(String custNo) {
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "SELECT * FROM FBO "
                + "WHERE CUSTNO = ?";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{custNo});

        if (_cursor.getCount() > 0) {
            _cursor.moveToFirst();
            CUSTNO = _cursor.getString(_cursor.getColumnIndex("CUSTNO"));
        }
        _cursor.close();
        return this;
    }

    /**
     * customerNo must match exactly, while SFANo may appear anywhere in I_NUMBER. For example
     * "123" becomes "%123%", which matches an I_NUMBER of "SO12345". An empty SFANo gives "%%",
     * which matches every non-null I_NUMBER of the customer. A null SFANo becomes the text
     * "%null%" through Java string concatenation.
     */
    public ArrayList<Obj_EBO> getDataListBySfaNo(String customerNo,String SFANo) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        // The LEFT JOIN keeps FBO rows that have no FMASTER entry for their PCODE; for those rows
        // PCODENAME comes back as SQL NULL.
        String sql = "select FBO.*, FMASTER.PCODENAME from FBO LEFT JOIN FMASTER  on FBO.PCODE = FMASTER.PCODE "
                +"WHERE CUSTNO = ? "
                +"AND I_NUMBER LIKE ?";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo, "%" + SFANo + "%"});
        if (_cursor.getCount() > 0) {
            // Column indexes are looked up by name on each row, so these names must match the
            // columns the SELECT produces; getColumnIndex returns -1 for a name it does not find.
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNO"));
                obj.I_NUMBER = _cursor.getString(_cursor
                        .getColumnIndex("I_NUMBER"));
                obj.I_ITEM = _cursor.getString(_cursor
                        .getColumnIndex("I_ITEM"));
                obj.PCODE = _cursor.getString(_cursor
                        .getColumnIndex("PCODE"));
                obj.PCODENAME = _cursor.getString(_cursor
                        .getColumnIndex("PCODENAME"));
                obj.PESAN = _cursor.getString(_cursor
                        .getColumnIndex("PESAN"));
                obj.DOC_DATE = _cursor.getString(_cursor
                        .getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("BO_QTY"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }

    /**
     * PCode is matched as a substring of FMASTER.PCODE, for example "A1" as "%A1%". The filter
     * tests a column of the joined table, and NULL LIKE a pattern is not true. So FBO rows with no
     * FMASTER match are left out here, even though the join is LEFT.
     */
    public ArrayList<Obj_EBO> getDataListByPCode(String customerNo,String PCode) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "select FBO.*, FMASTER.PCODENAME from FBO LEFT JOIN FMASTER  on FBO.PCODE = FMASTER.PCODE "
                + "WHERE CUSTNO = ? AND FMASTER.PCODE LIKE ?";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo, "%" + PCode + "%"});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNO"));
                obj.I_NUMBER = _cursor.getString(_cursor
                        .getColumnIndex("I_NUMBER"));
                obj.I_ITEM = _cursor.getString(_cursor
                        .getColumnIndex("I_ITEM"));
                obj.PCODE = _cursor.getString(_cursor
                        .getColumnIndex("PCODE"));
                obj.PCODENAME = _cursor.getString(_cursor
                        .getColumnIndex("PCODENAME"));
                obj.PESAN = _cursor.getString(_cursor
                        .getColumnIndex("PESAN"));
                obj.DOC_DATE = _cursor.getString(_cursor
                        .getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("BO_QTY"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }

    /**
     * Works like getDataListByPCode but matches the fragment against FMASTER.PCODENAME, so rows
     * without an FMASTER match are again excluded.
     */
    public ArrayList<Obj_EBO> getDataListByPCodeName(String customerNo,String PCodeName) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "select FBO.*, FMASTER.PCODENAME from FBO LEFT JOIN FMASTER  on FBO.PCODE = FMASTER.PCODE "
                + "WHERE CUSTNO = ? AND FMASTER.PCODENAME LIKE ?";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo, "%" + PCodeName + "%"});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNO"));
                obj.I_NUMBER = _cursor.getString(_cursor
                        .getColumnIndex("I_NUMBER"));
                obj.I_ITEM = _cursor.getString(_cursor
                        .getColumnIndex("I_ITEM"));
                obj.PCODE = _cursor.getString(_cursor
                        .getColumnIndex("PCODE"));
                obj.PCODENAME = _cursor.getString(_cursor
                        .getColumnIndex("PCODENAME"));
                obj.PESAN = _cursor.getString(_cursor
                        .getColumnIndex("PESAN"));
                obj.DOC_DATE = _cursor.getString(_cursor
                        .getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("BO_QTY"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }

    /**
     * Returns every FBO row of the customer with its PCODENAME. There is no ORDER BY, so the order
     * of the list is whatever the query yields.
     */
    public ArrayList<Obj_EBO> getDataList(String customerNo) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "select FBO.*, FMASTER.PCODENAME from FBO LEFT JOIN FMASTER  on FBO.PCODE = FMASTER.PCODE "
                + "WHERE CUSTNO = ?";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNO"));
                obj.I_NUMBER = _cursor.getString(_cursor
                        .getColumnIndex("I_NUMBER"));
                obj.I_ITEM = _cursor.getString(_cursor
                        .getColumnIndex("I_ITEM"));
                obj.PCODE = _cursor.getString(_cursor
                        .getColumnIndex("PCODE"));
                obj.PCODENAME = _cursor.getString(_cursor
                        .getColumnIndex("PCODENAME"));
                obj.PESAN = _cursor.getString(_cursor
                        .getColumnIndex("PESAN"));
                obj.DOC_DATE = _cursor.getString(_cursor
                        .getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("BO_QTY"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }


    /**
     * Reads FBO alone, sorted by I_NUMBER. Without the join PCODENAME is not read, so it stays ""
     * on every returned object, unlike in getDataList.
     */
    public ArrayList<Obj_EBO> getDataList1(String customerNo) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "select * from FBO "
                + "WHERE CUSTNO = ? "
                + "ORDER BY I_NUMBER";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNO"));
                obj.I_NUMBER = _cursor.getString(_cursor
                        .getColumnIndex("I_NUMBER"));
                obj.I_ITEM = _cursor.getString(_cursor
                        .getColumnIndex("I_ITEM"));
                obj.PCODE = _cursor.getString(_cursor
                        .getColumnIndex("PCODE"));
                obj.PESAN = _cursor.getString(_cursor
                        .getColumnIndex("PESAN"));
                obj.DOC_DATE = _cursor.getString(_cursor
                        .getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor
                        .getColumnIndex("BO_QTY"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }

    /**
     * Gives one object per distinct I_NUMBER of the customer, with I_QTY and BO_QTY summed over
     * that number's rows. For example, rows (I_QTY 4, BO_QTY 1) and (6, 2) with the same I_NUMBER
     * give one object with 10 and 3. CUSTNO, I_ITEM, PCODE and PESAN stay "".
     */
    public ArrayList<Obj_EBO> getDataListGroup(String customerNo) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "Select I_NUMBER, SUM(I_QTY) AS I_QTY, SUM(BO_QTY) AS BO_QTY, "
                + "DOC_DATE "
                + "FROM FBO "
                + "WHERE CUSTNO = ? "
                + "GROUP BY I_NUMBER";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                // Only the four selected columns are read. The AS aliases in the SELECT let these
                // lookups use the plain names I_QTY and BO_QTY for the sums.
                obj.I_NUMBER = _cursor.getString(_cursor.getColumnIndex("I_NUMBER"));
                obj.DOC_DATE = _cursor.getString(_cursor.getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor.getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor.getColumnIndex("BO_QTY"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }

    /**
     * Summarises FBO per customer across all customers. The INNER JOIN drops FBO rows whose CUSTNO
     * has no FCUSTMST entry. For example, a customer with three joined rows of I_QTY 2, 5 and 1
     * yields one object with I_QTY 8 and TOTBO 3.
     */
    public ArrayList<Obj_EBO> getDataListBO() {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "Select B.CUSTNO, C.CUSTNAME, I_NUMBER, SUM(I_QTY) AS I_QTY, COUNT(B.CUSTNO) AS TOTAL, SUM(BO_QTY) AS BO_QTY, "
                + "DOC_DATE "
                + "FROM FBO B INNER JOIN FCUSTMST C ON B.CUSTNO = C.CUSTNO "
                + "GROUP BY B.CUSTNO";
        // The SQL has no placeholders, so no selection arguments are passed.
        Cursor _cursor = _Param.runSQLtoCursor(sql, null);
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor.getColumnIndex("CUSTNO"));
                obj.CUSTNAME = _cursor.getString(_cursor.getColumnIndex("CUSTNAME"));
                obj.I_NUMBER = _cursor.getString(_cursor.getColumnIndex("I_NUMBER"));
                obj.DOC_DATE = _cursor.getString(_cursor.getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor.getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor.getColumnIndex("BO_QTY"));
                // The TOTAL alias is where the row count enters the object, as TOTBO.
                obj.TOTBO = _cursor.getInt(_cursor.getColumnIndex("TOTAL"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }

    /**
     * Same per-customer summary, limited to customers whose CUSTNO or CUSTNAME contains
     * searchText. Both filter columns have the same value on every joined row of one customer, so
     * the WHERE keeps or drops a customer as a whole. A kept customer therefore has the same sums
     * and count as in the unfiltered overload.
     */
    public ArrayList<Obj_EBO> getDataListBO(String searchText) {
        ArrayList<Obj_EBO> ls = new ArrayList<Obj_EBO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "Select B.CUSTNO, C.CUSTNAME, I_NUMBER, SUM(I_QTY) AS I_QTY, COUNT(B.CUSTNO) AS TOTAL, SUM(BO_QTY) AS BO_QTY, "
                + "DOC_DATE "
                + "FROM FBO B INNER JOIN FCUSTMST C ON B.CUSTNO = C.CUSTNO "
                + " WHERE B.CUSTNO LIKE ? "
                + "OR C.CUSTNAME LIKE ? "
                + "GROUP BY B.CUSTNO";
        // The same "%text%" pattern fills both placeholders, in the order CUSTNO and then
        // CUSTNAME.
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{"%" + searchText + "%", "%" + searchText + "%"});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBO obj = new Obj_EBO();
                obj.CUSTNO = _cursor.getString(_cursor.getColumnIndex("CUSTNO"));
                obj.CUSTNAME = _cursor.getString(_cursor.getColumnIndex("CUSTNAME"));
                obj.I_NUMBER = _cursor.getString(_cursor.getColumnIndex("I_NUMBER"));
                obj.DOC_DATE = _cursor.getString(_cursor.getColumnIndex("DOC_DATE"));
                obj.I_QTY = _cursor.getInt(_cursor.getColumnIndex("I_QTY"));
                obj.BO_QTY = _cursor.getInt(_cursor.getColumnIndex("BO_QTY"));
                obj.TOTBO = _cursor.getInt(_cursor.getColumnIndex("TOTAL"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }
}
