/*
 * Maps rows of the FFILLUP_H table to Obj_EFILLUP_H objects and also inserts and deletes them.
 * Each reader builds a SQL string, runs it through a fresh Obj_EPARAM, copies the same eight
 * columns from the cursor, then closes the cursor. getData fills the instance it is called on,
 * while the list readers return new objects. Every caller-supplied value enters SQL only through
 * sqlLiteral. The write methods catch and log any exception, so callers get no sign of a failure.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Fields start as empty strings, but a reader sets a field to null when its column holds SQL NULL,
 * because Cursor.getString returns null for such a value.
 */
public class Obj_EFILLUP_H extends EntityBase {
    private String ORDERNO      = "";
    private String ORDERDATE    = "";
    private String CUSTNO       = "";
    private String FLAG         = "";
    private String FLAG_CETAK_FILL = "";
    private String FLAG_CETAK_PICK = "";
    private String SLSDIV       = "";
    private String SAP_NO       = "";

    public String getSlsDiv() {return SLSDIV;}
    public void setSlsDiv(String slsDiv) {SLSDIV = slsDiv;}

    public String getFLAG_CETAK_FILL() {
        return FLAG_CETAK_FILL;
    }

    public void setFLAG_CETAK_FILL(String FLAG_CETAK_FILL) {
        this.FLAG_CETAK_FILL = FLAG_CETAK_FILL;
    }

    public String getFLAG_CETAK_PICK() {
        return FLAG_CETAK_PICK;
    }

    public void setFLAG_CETAK_PICK(String FLAG_CETAK_PICK) {
        this.FLAG_CETAK_PICK = FLAG_CETAK_PICK;
    }

    public String getFLAG() {return FLAG;}
    public void setFLAG(String flag) { FLAG = flag; }

    public String getCUSTNO() { return CUSTNO; }
    public void setCUSTNO(String custNo) {  CUSTNO = custNo; }

    public String getORDERNO() { return ORDERNO; }
    public void setORDERNO(String orderNo) { ORDERNO = orderNo; }

    public String getORDERDATE() { return ORDERDATE; }
    public void setORDERDATE(String orderDate) { ORDERDATE = orderDate;   }

    public String getSAP_NO() { return SAP_NO; }
    public void setSAP_NO(String SAPNo) { this.SAP_NO = SAPNo;   }

    /**
     * Looks up one header by order number and overwrites this object's fields from the first
     * matching row. When no row matches, the fields keep whatever they held before, so check
     * ORDERNO when reusing an instance. Returns this so calls can be chained.
     */
    public Obj_EFILLUP_H getData(String orderno) {
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FFILLUP_H WHERE " +
                        "ORDERNO "+ " = " + sqlLiteral(orderno), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Columns are looked up by name, so the physical column order of the table does not
            // matter here.
            ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            ORDERDATE   = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
            CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            SLSDIV      = cursor.getString(cursor.getColumnIndex("SLSDIV"));
            FLAG        = cursor.getString(cursor.getColumnIndex("FLAG"));
            FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
            FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
            SAP_NO      = cursor.getString(cursor.getColumnIndex("SAP_NO"));
        }

        cursor.close();
        return this;
    }

    /**
     * Returns every header of one customer as new objects, in whatever order SQLite yields them
     * since there is no ORDER BY. A customer with no rows gives an empty list, never null.
     */
    public ArrayList<Obj_EFILLUP_H> getDataList(String custno) {
        ArrayList<Obj_EFILLUP_H> eRow = new ArrayList<>();
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFILLUP_H " +
                        " WHERE CUSTNO = " + sqlLiteral(custno), null);
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext both advances and lands on the
            // first row. The getCount guard only skips the loop early.
            while (cursor.moveToNext()) {
                Obj_EFILLUP_H obj = new Obj_EFILLUP_H();
                obj.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                obj.ORDERDATE   = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                obj.CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SLSDIV      = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                obj.FLAG        = cursor.getString(cursor.getColumnIndex("FLAG"));
                obj.FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
                obj.FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
                obj.SAP_NO      = cursor.getString(cursor.getColumnIndex("SAP_NO"));

                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * Lists headers that have no SAP number yet, meaning SAP_NO is empty or NULL, and whose
     * FLAG_KIRIM is not 'K'.
     */
    public ArrayList<Obj_EFILLUP_H> getDataListSAP() {
        ArrayList<Obj_EFILLUP_H> eRow = new ArrayList<>();
        // Under SQL null rules, a row whose FLAG_KIRIM is NULL fails the <> 'K' test and is left
        // out as well.
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFILLUP_H " +
                        " WHERE (SAP_NO = '' OR SAP_NO IS NULL) AND FLAG_KIRIM <> 'K'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFILLUP_H obj = new Obj_EFILLUP_H();
                obj.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                obj.ORDERDATE   = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                obj.CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SLSDIV      = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                obj.FLAG        = cursor.getString(cursor.getColumnIndex("FLAG"));
                obj.FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
                obj.FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
                obj.SAP_NO      = cursor.getString(cursor.getColumnIndex("SAP_NO"));

                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * Lists a customer's headers that already carry a SAP number and whose ORDERDATE differs from
     * GblVariabel.paramDat.getTransDate(). For example, an order dated on that same date is
     * excluded even when it has a SAP number.
     */
    public ArrayList<Obj_EFILLUP_H> getDataListPickUp(String custno) {
        ArrayList<Obj_EFILLUP_H> eRow = new ArrayList<>();
        // SAP_NO <> '' on its own already rejects NULL, because a comparison with NULL is never
        // true. The IS NOT NULL test states that rule outright.
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFILLUP_H " +
                        " WHERE CUSTNO = " + sqlLiteral(custno) + " AND ORDERDATE <> " +
                        sqlLiteral(GblVariabel.paramDat.getTransDate()) +
                        " AND SAP_NO <> '' AND SAP_NO IS NOT NULL", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFILLUP_H obj = new Obj_EFILLUP_H();
                obj.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                obj.ORDERDATE   = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                obj.CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SLSDIV      = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                obj.FLAG        = cursor.getString(cursor.getColumnIndex("FLAG"));
                obj.FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
                obj.FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
                obj.SAP_NO      = cursor.getString(cursor.getColumnIndex("SAP_NO"));
                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * Lists a customer's headers whose fill print flag is unset, where NULL and the empty string
     * both count as unset. The tab inside the string is just whitespace in the SQL.
     */
    public ArrayList<Obj_EFILLUP_H> getDataListNotPrintFill(String custno) {
        ArrayList<Obj_EFILLUP_H> eRow = new ArrayList<>();
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select * from FFILLUP_H " +
                        " WHERE CUSTNO = " + sqlLiteral(custno) + " AND (FLAG_CETAK_FILL IS NULL " +
                        "\tOR FLAG_CETAK_FILL = '') ", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFILLUP_H obj = new Obj_EFILLUP_H();
                obj.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                obj.ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                obj.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                obj.FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
                obj.FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
                obj.SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));
                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * The filter on B.FLAG_PICKUP = 'Y' drops headers that have no detail row. DISTINCT returns one
     * row per header, even when several of its details are picked up.
     */
    public ArrayList<Obj_EFILLUP_H> getDataListNotPrintPick(String custno) {
        ArrayList<Obj_EFILLUP_H> eRow = new ArrayList<>();
        // Uses the same unset test as getDataListNotPrintFill, here applied to the header's
        // FLAG_CETAK_PICK.
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select DISTINCT A.*, B.FLAG_PICKUP from" +
                        " FFILLUP_H A LEFT JOIN FFILLUP_D B" +
                        " ON A.ORDERNO = B.ORDERNO AND A.CUSTNO = B.CUSTNO" +
                        " WHERE A.CUSTNO = " + sqlLiteral(custno) + " AND B.FLAG_PICKUP = 'Y'" +
                        " AND (A.FLAG_CETAK_PICK IS NULL " +
                        " \tOR A.FLAG_CETAK_PICK = '') ", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFILLUP_H obj = new Obj_EFILLUP_H();
                // Only the header columns are copied; the FLAG_PICKUP column in the result row is
                // not read.
                obj.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                obj.ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                obj.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                obj.FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
                obj.FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
                obj.SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));
                eRow.add(obj);
            }
        }
        cursor.close();

        return eRow;
    }

    /**
     * Lists headers, across all customers, that have at least one FFILLUP_D row with the same
     * ORDERNO. The join matches on ORDERNO alone. GROUP BY yields one row per order number, so an
     * order with three detail lines appears once.
     */
    public ArrayList<Obj_EFILLUP_H> getDataList()  {
        ArrayList<Obj_EFILLUP_H> eRow = new ArrayList<>();
        Cursor cursor =
                new Obj_EPARAM().runSQLtoCursor("Select FFILLUP_H.* from FFILLUP_H " +
                        " INNER JOIN FFILLUP_D ON FFILLUP_H.ORDERNO = FFILLUP_D.ORDERNO" +
                        " GROUP BY FFILLUP_H.ORDERNO", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EFILLUP_H obj = new Obj_EFILLUP_H();
                obj.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                obj.ORDERDATE   = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                obj.CUSTNO      = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SLSDIV      = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                obj.FLAG        = cursor.getString(cursor.getColumnIndex("FLAG"));
                obj.FLAG_CETAK_FILL = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_FILL"));
                obj.FLAG_CETAK_PICK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK_PICK"));
                obj.SAP_NO      = cursor.getString(cursor.getColumnIndex("SAP_NO"));
                eRow.add(obj);
            }

        }
        cursor.close();

        return eRow;
    }

    /**
     * Inserts one header from oCustomer's ORDERNO, ORDERDATE, CUSTNO, SLSDIV and FLAG. The two
     * print flags and SAP_NO are not written by this insert, and the receiver's own fields are not
     * used.
     */
    public void createData(Obj_EFILLUP_H oCustomer) {
        try {
            String SQL = "Insert Into FFILLUP_H (" +
                    "ORDERNO,ORDERDATE,CUSTNO," +
                    "SLSDIV," +
                    "FLAG" ;

            SQL = SQL + ") VALUES (";

            // A null field passes through sqlLiteral as the text 'null', not as SQL NULL.
            SQL = SQL + sqlLiteral(oCustomer.ORDERNO) + ",";
            SQL = SQL + sqlLiteral(oCustomer.ORDERDATE) + ",";
            SQL = SQL + sqlLiteral(oCustomer.CUSTNO) + ",";
            SQL = SQL + sqlLiteral(oCustomer.SLSDIV) + ",";
            SQL = SQL + sqlLiteral(oCustomer.FLAG) + ")";

            new Obj_EPARAM().runSQL(SQL);

        } catch (Exception e) {
            // Any failure is only logged, and the caller carries on as if the insert had
            // succeeded.
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    public void UpdateBiaya(Obj_EFILLUP_H oCustomer) {
        try {
            String SQL = "UPDATE FBIAYA SET";

            new Obj_EPARAM().runSQL(SQL);

        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Deletes the FFILLUP_H row that matches both ORDERNO and CUSTNO. A pair with no match deletes
     * nothing and is not an error. Exceptions are logged and swallowed, as in createData.
     */
    public void DeleteBiaya(String ORDERNO, String CUSTNO) {
        try {
            String SQL = "DELETE FROM FFILLUP_H WHERE ORDERNO = " + sqlLiteral(ORDERNO);
            SQL = SQL + " AND CUSTNO = " + sqlLiteral(CUSTNO);

            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Turns a value into a quoted SQL literal. sqlEscapeString wraps the value in single quotes
     * and doubles any inner quotes, so it's becomes 'it''s'. String.valueOf maps null to the text
     * null, so a null argument matches the string 'null' rather than SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
