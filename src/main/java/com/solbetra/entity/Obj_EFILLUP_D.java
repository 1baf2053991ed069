/*
 * Maps rows of the FFILLUP_D table to instances of this class and writes them back, building every
 * SQL statement as a string with text values passed through esc and running it on a new Obj_EPARAM
 * helper. Single-row readers fill the object they are called on and return it, while list readers
 * create a new instance for each row. A row is addressed by ORDERNO, CUSTNO and PCODE together,
 * and some queries join FFILLUP_H on ORDERNO and CUSTNO. The insert, update and delete methods
 * catch any exception and only log it, so callers receive no failure signal.
 */
package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EFILLUP_D extends EntityBase{
    /**
     * Text columns start as empty strings, so a new object holds "" until a reader fills it. A
     * reader can set a field to null when the column value is NULL.
     */
    private String ORDERNO ="";
    private String CUSTNO ="";
    private String PCODE ="";
    private String XQTY ="";
    private String XQTY_A ="";
    private String FLAG_PICKUP ="";

    /**
     * Integer columns; they are written into SQL unquoted because they are ints. getDataListSales
     * compares QTY with QTY_A.
     */
    private int QTY =0;
    private int QTY_A =0;

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String esc(String value) {
        // A null value stays null, and the callers then concatenate it inside quotes. For example,
        // "'" + null + "'" becomes the four-letter text 'null' rather than SQL NULL.
        return value == null ? null : value.replace("'", "''");
    }

    public String getFLAG_PICKUP() {
        return FLAG_PICKUP;
    }

    public void setFLAG_PICKUP(String FLAG_PICKUP) {
        this.FLAG_PICKUP = FLAG_PICKUP;
    }

    public int getQTY_A() {
        return QTY_A;
    }

    public void setQTY_A(int QTY_A) {
        this.QTY_A = QTY_A;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getXQTY_A() {
        return XQTY_A;
    }

    public void setXQTY_A(String XQTY_A) {
        this.XQTY_A = XQTY_A;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    @SuppressLint("Recycle")
    public Obj_EFILLUP_D getData(String ORDERNO, String PCODE) {
        // The filter is order plus product, without CUSTNO, so the same order and product under
        // two customers gives two matches, and only the first one is read.
        String sql = "SELECT * FROM FFILLUP_D  WHERE ORDERNO  = '" + esc(ORDERNO) +"' AND PCODE = '" + esc(PCODE) + "'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        // When nothing matches, the fields are left as they were, so the returned object keeps its
        // defaults or values from an earlier call. A hit and a miss can only be told apart by the
        // field contents.
        if (dr.getCount() >0) {
            // There is no ORDER BY, so the query does not fix which matching row comes first.
            dr.moveToFirst();
            this.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
            this.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
            this.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
            this.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
            this.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
            this.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

            this.QTY = dr.getInt(dr.getColumnIndex("QTY"));
            this.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
        }
        dr.close();
        return this;
    }

    @SuppressLint("Recycle")
    public Obj_EFILLUP_D getDataPick(String ORDERNO) {
        // Reads the first row of the order whose FLAG_PICKUP is exactly 'Y'. The miss behaviour
        // matches getData: the fields stay unchanged.
        String sql = "SELECT * FROM FFILLUP_D  WHERE ORDERNO  = '" + esc(ORDERNO) +"' AND FLAG_PICKUP = 'Y'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            dr.moveToFirst();
            this.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
            this.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
            this.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
            this.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
            this.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
            this.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

            this.QTY = dr.getInt(dr.getColumnIndex("QTY"));
            this.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
        }
        dr.close();
        return this;
    }

    @SuppressLint("Recycle")
    public Obj_EFILLUP_D getDataPick1(String ORDERNO) {
        // Reads the first row of the order whatever its pickup flag.
        String sql = "SELECT * FROM FFILLUP_D  WHERE ORDERNO  = '" + esc(ORDERNO) +"'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            dr.moveToFirst();
            this.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
            this.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
            this.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
            this.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
            this.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
            this.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

            this.QTY = dr.getInt(dr.getColumnIndex("QTY"));
            this.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
        }
        dr.close();
        return this;
    }

    @SuppressLint("Recycle")
    public Obj_EFILLUP_D getDataNotPick(String ORDERNO) {
        // SQL "<> 'Y'" is not true for NULL, so a row with a NULL FLAG_PICKUP is not matched. Rows
        // holding '' from createData or 'N' are matched.
        String sql = "SELECT * FROM FFILLUP_D  WHERE ORDERNO  = '" + esc(ORDERNO) +"' AND FLAG_PICKUP <> 'Y'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            dr.moveToFirst();
            this.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
            this.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
            this.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
            this.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
            this.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
            this.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

            this.QTY = dr.getInt(dr.getColumnIndex("QTY"));
            this.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
        }
        dr.close();
        return this;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataList(String CUSTNO) {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        String sql = "Select * from FFILLUP_D  WHERE CUSTNO = '" + esc(CUSTNO) + "'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        // The count check only skips the loop for an empty result. moveToNext starts before the
        // first row, so each row is visited once.
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                // Each row gets its own instance, so the list never shares objects with this one
                // or with the other entries.
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataList() {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // No filter: every detail row of every order and customer is returned.
        String sql = "Select * from FFILLUP_D  ";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataListPickUp() {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // Only rows that UpdateDataPickUp has marked 'Y'. NULL, '' and 'N' are all left out.
        String sql = "Select * from FFILLUP_D  WHERE FLAG_PICKUP = 'Y'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataListFrommDevice() {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // Selects only the detail columns (A.*). If several header rows share one ORDERNO and
        // CUSTNO with FLAG 'D', the same detail row is returned once for each of them.
        String sql ="Select A.* from FFILLUP_D A INNER JOIN FFILLUP_H B ON A.CUSTNO = B.CUSTNO AND A.ORDERNO = B.ORDERNO WHERE B.FLAG = 'D'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataListFrommDevice1() {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // Same as the previous query, but the header's SAP_NO must also be NULL or an empty
        // string. A header with any other SAP_NO drops all its detail rows.
        String sql ="Select A.* from FFILLUP_D A INNER JOIN FFILLUP_H B ON A.CUSTNO = B.CUSTNO AND A.ORDERNO = B.ORDERNO WHERE B.FLAG = 'D' AND (B.SAP_NO IS NULL OR B.SAP_NO = '')";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataList(String ORDERNO, String CUSTNO) {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // Returns every product line of one order for one customer. Compared with getData, it also
        // filters on CUSTNO and keeps all matches.
        String sql = "Select * from FFILLUP_D  WHERE CUSTNO = '" + esc(CUSTNO) + "' AND ORDERNO = '" + esc(ORDERNO) + "'";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    @SuppressLint("Recycle")
    public ArrayList<Obj_EFILLUP_D> getDataListSales(String ORDERNO, String CUSTNO) {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // Keeps lines where QTY exceeds QTY_A. For example, QTY 10 and QTY_A 4 give 6 and the line
        // is kept. QTY 5 and QTY_A 5 give 0, and QTY 3 and QTY_A 5 give -2, so both are dropped.
        String sql = "Select * from FFILLUP_D  WHERE CUSTNO = '" + esc(CUSTNO) + "' AND ORDERNO = '" + esc(ORDERNO) + "' AND (QTY - QTY_A) > 0";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }

    /**
     * Inserts without checking for an existing row. isExist takes the same three keys and can be
     * called first to avoid a second row for one order, customer and product.
     */
    public void createData(Obj_EFILLUP_D obj) {
        try {
            String sql = "Insert Into FFILLUP_D (ORDERNO,PCODE,CUSTNO,";
            // QTY_A and XQTY_A are not in the column list, so a new row gets whatever defaults the
            // table defines for them.
            sql = sql + "QTY,";
            sql = sql + "XQTY,";
            sql = sql + "FLAG_PICKUP";
            sql = sql + ") VALUES (";
            sql = sql + "'" + esc(obj.ORDERNO) + "',";
            sql = sql + "'" + esc(obj.PCODE) + "',";
            sql = sql + "'" + esc(obj.CUSTNO) + "',";
            sql = sql + obj.QTY + ",";
            sql = sql + "'" + esc(obj.XQTY) + "',";
            // FLAG_PICKUP is stored as an empty string, not 'N'. Such rows match getDataNotPick's
            // "<> 'Y'" and the pending filter in getDataListPickUp(CUSTNO, ORDERDATE).
            sql = sql + "'')";
            // Any exception, including one from a failed statement, is logged at info level and
            // swallowed.
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Changes only QTY and XQTY. QTY_A, XQTY_A and FLAG_PICKUP keep their stored values.
     */
    public void UpdateData(Obj_EFILLUP_D obj) {
        try {
            String sql = "UPDATE FFILLUP_D SET QTY = " + obj.QTY + ",";
            sql = sql + " XQTY = '" + esc(obj.XQTY) + "'";
            sql = sql + " WHERE ORDERNO = '" + esc(obj.ORDERNO) + "'";
            sql = sql + " AND PCODE = '" + esc(obj.PCODE) + "'";
            // All three keys must match. If no row matches, nothing changes and no error is
            // raised.
            sql = sql + " AND CUSTNO = '" + esc(obj.CUSTNO) + "'";
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Writes the picked side of the line: QTY_A, XQTY_A and the flag. Setting FLAG_PICKUP to 'Y'
     * makes the row appear in getDataPick and getDataListPickUp() and removes it from
     * getDataNotPick and the pending date query.
     */
    public void UpdateDataPickUp(Obj_EFILLUP_D obj) {
        try {
            String sql = "UPDATE FFILLUP_D SET QTY_A = " + obj.QTY_A + ",";
            sql = sql + " XQTY_A = '" + esc(obj.XQTY_A) + "',";
            // The flag is copied from obj as given. A null FLAG_PICKUP reaches SQL as the text
            // 'null' (see esc), which still counts as "<> 'Y'".
            sql = sql + " FLAG_PICKUP = '" + esc(obj.FLAG_PICKUP) + "'";
            sql = sql + " WHERE ORDERNO = '" + esc(obj.ORDERNO) + "'";
            sql = sql + " AND PCODE = '" + esc(obj.PCODE) + "'";
            sql = sql + " AND CUSTNO = '" + esc(obj.CUSTNO) + "'";
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Removes every product line of the order for that customer in one statement. There is no
     * PCODE filter.
     */
    public void DeleteData(String ORDERNO, String CUSTNO) {
        try {
            String sql = "DELETE FROM FFILLUP_D WHERE ORDERNO = '" + esc(ORDERNO) + "'";
            sql = sql + " AND CUSTNO = '" + esc(CUSTNO) + "'";
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Returns true only when the query succeeds and yields at least one row. A query failure is
     * logged and reported as false, the same as "not found".
     */
    public boolean isExist(String ORDERNO, String CUSTNO, String PCODE) {
        boolean bol = false;
        String sql = "Select * From FFILLUP_D Where CUSTNO = '" + esc(CUSTNO) + "' AND PCODE = '" + esc(PCODE) + "' AND ORDERNO = '" + esc(ORDERNO) + "'";
        try {
            Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
            // moveToFirst returns false on an empty cursor, which makes it serve as the existence
            // test without reading any columns.
            bol = dr.moveToFirst();
            dr.close();
        } catch (Exception ex) {
            Log.i("ClsOrder_D1-isExist", ex.getMessage());
        }
        return bol;
    }

    /**
     * Returns the given customer's detail lines that are still pending pickup (flag 'N' or '') on
     * orders whose header date differs from ORDERDATE. The date comparison is on text.
     */
    public ArrayList<Obj_EFILLUP_D> getDataListPickUp(String CUSTNO, String ORDERDATE) {
        ArrayList<Obj_EFILLUP_D> list = new ArrayList<>();
        // This join matches on ORDERNO and CUSTNO, like the joins above. Rows whose
        // header ORDERDATE equals the given date, or is NULL, are left out.
        String sql = "SELECT * FROM FFILLUP_D  INNER JOIN FFILLUP_H ON FFILLUP_D.ORDERNO = FFILLUP_H.ORDERNO AND FFILLUP_D.CUSTNO = FFILLUP_H.CUSTNO WHERE FFILLUP_D.CUSTNO = '" + esc(CUSTNO) +"' AND FFILLUP_H.ORDERDATE <> '" + esc(ORDERDATE) + "' AND FFILLUP_D.FLAG_PICKUP IN ('N', '') ";
        Cursor dr = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (dr.getCount() >0) {
            while (dr.moveToNext()) {
                Obj_EFILLUP_D obj = new Obj_EFILLUP_D();
                // SELECT * brings ORDERNO and CUSTNO from both tables. The join makes the two
                // copies equal, so whichever column getColumnIndex finds holds the same value.
                obj.ORDERNO = dr.getString(dr.getColumnIndex("ORDERNO"));
                obj.CUSTNO = dr.getString(dr.getColumnIndex("CUSTNO"));
                obj.FLAG_PICKUP = dr.getString(dr.getColumnIndex("FLAG_PICKUP"));
                obj.PCODE = dr.getString(dr.getColumnIndex("PCODE"));
                obj.XQTY = dr.getString(dr.getColumnIndex("XQTY"));
                obj.XQTY_A = dr.getString(dr.getColumnIndex("XQTY_A"));

                obj.QTY = dr.getInt(dr.getColumnIndex("QTY"));
                obj.QTY_A = dr.getInt(dr.getColumnIndex("QTY_A"));
                list.add(obj);
            }
        }
        dr.close();
        return list;
    }
}
