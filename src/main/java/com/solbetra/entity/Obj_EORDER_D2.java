/*
 * Maps rows of the FORDER_D2 table to Obj_EORDER_D2 objects and back, building every SQL statement
 * as a string with text values passed through sqlEscape and running it on a new Obj_EPARAM per
 * call. Both getData overloads load the first matching row into the current instance and return
 * it. getDataList instead builds one new object per row. createDetail2 and the DeleteData
 * overloads write or remove rows and log failures rather than throw. isExist and getTotAmount each
 * answer one query and return false or 0 when that query throws.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EORDER_D2 extends EntityBase {

    //Field
    private String ORDERNO, SLSNO, TRANSTYPE, PCODE,XQTYPRO,UOM,PCODEREF;
    private long QTYPRO, NOBRS;
    private double SELLPRICE1, SELLPRICE2, SELLPRICE3, AMOUNT;

    //Constructor
    public Obj_EORDER_D2() {
        // Empty strings and zeros give a blank line object that the write methods can still turn
        // into SQL text.
        ORDERNO = "";
        SLSNO = "";
        TRANSTYPE = "";
        PCODE = "";
        XQTYPRO = "";
        UOM = "";
        PCODEREF = "";
        QTYPRO = 0;
        SELLPRICE1 = 0;
        SELLPRICE2 = 0;
        SELLPRICE3 = 0;
        AMOUNT = 0;
        NOBRS = 0;
    }

    public Obj_EORDER_D2(String orderNo, String slsNo, String transType, String pCode, String xQtyPro, long qtyPro, double sellPrice1, double sellPrice2, double sellPrice3, double amount, long noBrs) {
        // UOM and PCODEREF are not constructor parameters, so they start empty and are set only
        // through their setters.
        this.UOM = "";
        this.PCODEREF = "";
        this.ORDERNO = orderNo;
        this.SLSNO = slsNo;
        this.TRANSTYPE = transType;
        this.PCODE = pCode;
        this.SELLPRICE1 = sellPrice1;
        this.SELLPRICE2 = sellPrice2;
        this.SELLPRICE3 = sellPrice3;
        this.XQTYPRO = xQtyPro;
        this.QTYPRO = qtyPro;
        this.AMOUNT = amount;
        this.NOBRS = noBrs;
    }

    public String getPCODEREF() {
        return PCODEREF;
    }

    public void setPCODEREF(String PCODEREF) {
        this.PCODEREF = PCODEREF;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    //get & set
    public String getOrderNo() {
        return ORDERNO;
    }

    public void setOrderNo(String orderNo) {
        this.ORDERNO = orderNo;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String slsNo) {
        this.SLSNO = slsNo;
    }

    public String getTransType() {
        return TRANSTYPE;
    }

    public void setTransType(String transType) {
        this.TRANSTYPE = transType;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String pCode) {
        this.PCODE = pCode;
    }

    public String getXQtyPro() {
        return XQTYPRO;
    }

    public void setXQtyPro(String XQtyPro) {
        this.XQTYPRO = XQtyPro;
    }

    public long getQtyPro() {
        return QTYPRO;
    }

    public void setQtyPro(long qtyPro) {
        this.QTYPRO = qtyPro;
    }

    public double getSellPrice1() {
        return SELLPRICE1;
    }

    public void setSellPrice1(double sellPrice1) {
        this.SELLPRICE1 = sellPrice1;
    }

    public double getSellPrice2() {
        return SELLPRICE2;
    }

    public void setSellPrice2(double sellPrice2) {
        this.SELLPRICE2 = sellPrice2;
    }

    public double getSellPrice3() {
        return SELLPRICE3;
    }

    public void setSellPrice3(double sellPrice3) {
        this.SELLPRICE3 = sellPrice3;
    }

    public double getAmount() {
        return AMOUNT;
    }

    public void setAmount(double amount) {
        this.AMOUNT = amount;
    }

    public long getNoBrs() {
        return NOBRS;
    }

    public void setNoBrs(long noBrs) {
        this.NOBRS = noBrs;
    }

    //Method

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String sqlEscape(String value) {
        // A null value becomes the text "null" through String.valueOf; for example O'Neil becomes
        // O''Neil.
        return String.valueOf(value).replace("'", "''");
    }

    public Obj_EORDER_D2 getData(String orderNo) {
        String sql;
        Cursor r;
        sql = "SELECT * FROM FORDER_D2 WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
        r = new Obj_EPARAM().runSQLtoCursor(sql, null);
        // Only the first matching row is read. When nothing matches, the fields keep their earlier
        // values and the method still returns this, so the return value alone does not show
        // whether a row was found.
        if (r.getCount() > 0) {
            r.moveToFirst();
            this.ORDERNO = r.getString(r.getColumnIndex("ORDERNO"));
            this.SLSNO = r.getString(r.getColumnIndex("SLSNO"));
            this.TRANSTYPE = r.getString(r.getColumnIndex("TRANSTYPE"));
            this.PCODE = r.getString(r.getColumnIndex("PCODE"));
            this.XQTYPRO = r.getString(r.getColumnIndex("XQTYPRO"));
            this.QTYPRO = r.getLong(r.getColumnIndex("QTYPRO"));
            this.SELLPRICE1 = r.getDouble(r.getColumnIndex("SELLPRICE1"));
            this.SELLPRICE2 = r.getDouble(r.getColumnIndex("SELLPRICE2"));
            this.SELLPRICE3 = r.getDouble(r.getColumnIndex("SELLPRICE3"));
            this.AMOUNT = r.getDouble(r.getColumnIndex("AMOUNT"));
            this.NOBRS = r.getLong(r.getColumnIndex("NOBRS"));
            this.PCODEREF = r.getString(r.getColumnIndex("PCODEREF"));
            this.UOM = r.getString(r.getColumnIndex("UOM"));
        }
        // The cursor is closed on both the hit and the miss path before this is returned.
        r.close();
        return this;
    }

    public Obj_EORDER_D2 getData(String orderNo,String pCode) {
        String sql;
        Cursor r;
        sql = "SELECT * FROM FORDER_D2 WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
        // The PCODE condition narrows the lookup from a whole order to one product line within it.
        sql += "AND PCODE = '" + sqlEscape(pCode) + "'";
        r = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (r.getCount() > 0) {
            r.moveToFirst();
            this.ORDERNO = r.getString(r.getColumnIndex("ORDERNO"));
            this.SLSNO = r.getString(r.getColumnIndex("SLSNO"));
            this.TRANSTYPE = r.getString(r.getColumnIndex("TRANSTYPE"));
            this.PCODE = r.getString(r.getColumnIndex("PCODE"));
            this.XQTYPRO = r.getString(r.getColumnIndex("XQTYPRO"));
            this.QTYPRO = r.getLong(r.getColumnIndex("QTYPRO"));
            this.SELLPRICE1 = r.getDouble(r.getColumnIndex("SELLPRICE1"));
            this.SELLPRICE2 = r.getDouble(r.getColumnIndex("SELLPRICE2"));
            this.SELLPRICE3 = r.getDouble(r.getColumnIndex("SELLPRICE3"));
            this.AMOUNT = r.getDouble(r.getColumnIndex("AMOUNT"));
            this.NOBRS = r.getLong(r.getColumnIndex("NOBRS"));
            this.PCODEREF = r.getString(r.getColumnIndex("PCODEREF"));
            this.UOM = r.getString(r.getColumnIndex("UOM"));
        }
        r.close();
        return this;
    }


    public ArrayList<Obj_EORDER_D2> getDataList(String orderNo){
        ArrayList<Obj_EORDER_D2> slsDetail2s = new ArrayList<>();
        Cursor r;

        // An empty orderNo returns every row of the table, and any other value filters by order. A
        // null orderNo throws here because equals is called on it.
        if(orderNo.equals(""))
        {
            r = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_D2", null);

        }else{
            r = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_D2 WHERE ORDERNO = '"+sqlEscape(orderNo)+"'", null);

        }
        if(r.getCount()>0){
            // A freshly returned cursor sits before the first row, so moveToNext visits every row
            // starting with the first.
            while(r.moveToNext()){
                // Each row gets its own new object, so the list entries share no state with this
                // instance or with each other.
                Obj_EORDER_D2 obj_EORDER_D2 = new Obj_EORDER_D2();
                obj_EORDER_D2.ORDERNO = r.getString(r.getColumnIndex("ORDERNO"));
                obj_EORDER_D2.SLSNO = r.getString(r.getColumnIndex("SLSNO"));
                obj_EORDER_D2.TRANSTYPE = r.getString(r.getColumnIndex("TRANSTYPE"));
                obj_EORDER_D2.PCODE = r.getString(r.getColumnIndex("PCODE"));
                obj_EORDER_D2.XQTYPRO = r.getString(r.getColumnIndex("XQTYPRO"));
                obj_EORDER_D2.QTYPRO = r.getLong(r.getColumnIndex("QTYPRO"));
                obj_EORDER_D2.SELLPRICE1 = r.getDouble(r.getColumnIndex("SELLPRICE1"));
                obj_EORDER_D2.SELLPRICE2 = r.getDouble(r.getColumnIndex("SELLPRICE2"));
                obj_EORDER_D2.SELLPRICE3 = r.getDouble(r.getColumnIndex("SELLPRICE3"));
                obj_EORDER_D2.AMOUNT = r.getDouble(r.getColumnIndex("AMOUNT"));
                obj_EORDER_D2.NOBRS = r.getLong(r.getColumnIndex("NOBRS"));
                obj_EORDER_D2.PCODEREF = r.getString(r.getColumnIndex("PCODEREF"));
                obj_EORDER_D2.UOM = r.getString(r.getColumnIndex("UOM"));
                slsDetail2s.add(obj_EORDER_D2);
            }
        }
        r.close();
        return slsDetail2s;
    }


    public void createDetail2(Obj_EORDER_D2 obj) {
        String SQL, SQL1;

        try {
            // The twelve column names must stay in the same order as the twelve values appended
            // below. Adding a column means adding its value at the matching position.
            SQL = "INSERT INTO FORDER_D2 (ORDERNO,SLSNO,TRANSTYPE,";
            SQL1 = "PCODE,";
            SQL1 += "PCODEREF,";
            SQL1 += "UOM,";
            SQL1 += "XQTYPRO,";
            SQL1 += "QTYPRO,";
            SQL1 += "SELLPRICE1,";
            SQL1 += "SELLPRICE2,";
            SQL1 += "SELLPRICE3,";
            SQL1 += "AMOUNT";
            SQL += SQL1 + " ) VALUES (";
            SQL += "'" + sqlEscape(obj.ORDERNO) + "',";
            SQL += "'" + sqlEscape(obj.SLSNO) + "',";
            // TRANSTYPE is always stored as 'F', whatever obj's TRANSTYPE holds.
            SQL += "'F',";
            SQL += "'" + sqlEscape(obj.PCODE) + "',";
            SQL += "'" + sqlEscape(obj.PCODEREF) + "',";
            SQL += "'" + sqlEscape(obj.UOM) + "',";
            SQL += "'" + sqlEscape(obj.XQTYPRO) + "',";
            // QTYPRO is written as a quoted literal, so 5 becomes '5'. The three prices and AMOUNT
            // are appended unquoted in Java's double form, so 12.5 becomes 12.5.
            SQL += "'" + obj.QTYPRO + "',";
            SQL += obj.SELLPRICE1 + ",";
            SQL += obj.SELLPRICE2 + ",";
            SQL += obj.SELLPRICE3 + ",";
            SQL += obj.AMOUNT + ")";
            // NOBRS is not among the inserted columns, so obj's NOBRS value is not stored by this
            // call.
            new Obj_EPARAM().runSQL(SQL);

        } catch (Exception e) {
            // Any exception from building or running the insert is logged and swallowed, and the
            // caller gets no signal that the row was not written.
            Log.i("ClsSales_D2-createDetail2", e.getMessage());
        }
    }

    public void DeleteData(String orderNo) {
        String SQL;
        try {
            // Removes every detail line of the order in one statement.
            SQL = "DELETE FROM FORDER_D2  WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
            Log.i("ClsSales_D3-createDetail3", e.getMessage());
        }
    }

    public void DeleteData(String orderNo,String pCode) {
        String SQL;
        try {
            SQL = "DELETE FROM FORDER_D2  WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
            // The PCODE condition limits the delete to that product's lines of the order.
            SQL += " AND PCODE = '" + sqlEscape(pCode) + "'";
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
            Log.i("ClsSales_D3-createDetail3", e.getMessage());
        }
    }

    public boolean isExist(String orderNo,String pCode) {
        String sql;
        Cursor r;
        boolean flag = false;
        sql = "Select * FROM FORDER_D2 WHERE ORDERNO = '" + sqlEscape(orderNo) + "' AND PCODE = '" + sqlEscape(pCode) + "'";
        try{
            r = new Obj_EPARAM().runSQLtoCursor(sql, null);
            // A row exists when the cursor can move to a first row. Duplicates of the same order
            // and product still give true.
            if (r.moveToFirst()) {
                flag = true;
            }
            // Close is reached only when no exception occurs. An exception leaves flag false.
            r.close();
        }catch(Exception e){

        }


        return flag;
    }

    public double getTotAmount(String orderNo) {
        String sql;
        Cursor r;
        double totAmt = 0;
        // Adds AMOUNT over all lines of the order; for example, lines of 10.5 and 4.5 give 15.0.
        // totAmt stays 0 only if the query throws.
        sql = "Select sum(AMOUNT) as TotAmount FROM FORDER_D2 WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
        try{
            r = new Obj_EPARAM().runSQLtoCursor(sql, null);
            if (r.moveToFirst()) {
                totAmt = r.getDouble(r.getColumnIndex("TotAmount"));
            }
            r.close();
        }catch(Exception e){

        }


        return totAmt;
    }
}
