/*
 * Maps rows of the FORDER_D3 table, which store one PROAMOUNT per order and product code, to
 * Obj_EORDER_D3 objects and back, in the same way as the FORDER_D2 entity. Each statement is built
 * as a string with text values passed through sqlEscape and run on a new Obj_EPARAM. getData loads
 * the first matching row into this instance, while getDataList builds a new object per row.
 * createDetail3 and the DeleteData overloads log failures instead of throwing, and isExist and
 * getTotProAmount fall back to false or 0 when their query throws.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EORDER_D3 extends EntityBase {

    //Field
    private String ORDERNO, SLSNO, TRANSTYPE, PCODE;
    private long NOBRS;
    private double PROAMOUNT;

    //Constructor
    public Obj_EORDER_D3() {
        ORDERNO = "";
        SLSNO = "";
        TRANSTYPE = "";
        PCODE = "";
        PROAMOUNT = 0;
        NOBRS = 0;
    }

    /**
     * Unlike the no-arg constructor, this takes all six fields from the arguments, so a null
     * argument stays null until sqlEscape turns it into "null" on insert.
     */
    public Obj_EORDER_D3(String orderNo, String slsNo, String transType, String pCode, double proAmount, long noBrs) {
        this.ORDERNO = orderNo;
        this.SLSNO = slsNo;
        this.TRANSTYPE = transType;
        this.PCODE = pCode;
        this.PROAMOUNT = proAmount;
        this.NOBRS = noBrs;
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

    public double getProAmount() {
        return PROAMOUNT;
    }

    public void setProAmount(double proAmount) {
        this.PROAMOUNT = proAmount;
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
        // For example O'Neil becomes O''Neil, and a null value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    public Obj_EORDER_D3 getData(String orderNo) {
        String sql;
        Cursor r;
        sql = "SELECT * FROM FORDER_D3 WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
        r = new Obj_EPARAM().runSQLtoCursor(sql, null);
        // Only the first matching row is read. On a miss the fields keep their earlier values, and
        // this is returned either way.
        if (r.getCount() > 0) {
            r.moveToFirst();
            this.ORDERNO = r.getString(r.getColumnIndex("ORDERNO"));
            this.SLSNO = r.getString(r.getColumnIndex("SLSNO"));
            this.TRANSTYPE = r.getString(r.getColumnIndex("TRANSTYPE"));
            this.PCODE = r.getString(r.getColumnIndex("PCODE"));
            this.PROAMOUNT = r.getDouble(r.getColumnIndex("PROAMOUNT"));
            this.NOBRS = r.getLong(r.getColumnIndex("NOBRS"));
        }
        r.close();
        return this;
    }

    public ArrayList<Obj_EORDER_D3> getDataList(String orderNo){
        ArrayList<Obj_EORDER_D3> slsDetail3s = new ArrayList<>();
        Cursor r;

        // An empty orderNo lists the whole table, and a null one throws because equals is called
        // on it.
        if(orderNo.equals(""))
        {
            r = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_D3", null);
        } else{
            r = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_D3 WHERE ORDERNO = '"+sqlEscape(orderNo)+"'", null);
        }

        if(r.getCount()>0){
            // The cursor starts before the first row, so this loop reads every row once.
            while(r.moveToNext()){
                Obj_EORDER_D3 obj_EORDER_D3 = new Obj_EORDER_D3();
                obj_EORDER_D3.ORDERNO = r.getString(r.getColumnIndex("ORDERNO"));
                obj_EORDER_D3.SLSNO = r.getString(r.getColumnIndex("SLSNO"));
                obj_EORDER_D3.TRANSTYPE = r.getString(r.getColumnIndex("TRANSTYPE"));
                obj_EORDER_D3.PCODE = r.getString(r.getColumnIndex("PCODE"));
                obj_EORDER_D3.PROAMOUNT = r.getDouble(r.getColumnIndex("PROAMOUNT"));
                obj_EORDER_D3.NOBRS = r.getLong(r.getColumnIndex("NOBRS"));
                slsDetail3s.add(obj_EORDER_D3);
            }
        }
        r.close();
        return slsDetail3s;
    }

    public boolean isExist(String orderNo,String pCode) {
        String sql;
        Cursor r;
        boolean flag = false;
        sql = "Select * FROM FORDER_D3 WHERE ORDERNO = '" + sqlEscape(orderNo) + "' AND PCODE = '" + sqlEscape(pCode) + "'";
        try{
            r = new Obj_EPARAM().runSQLtoCursor(sql, null);
            // True when at least one row matches the order and product code. A thrown exception
            // skips close and leaves false.
            if (r.moveToFirst()) {
                flag = true;
            }
            r.close();
        }catch(Exception e){

        }

        return flag;
    }

    public void createDetail3(Obj_EORDER_D3 obj) {
        String SQL, SQL1;

        try {
            // Five columns take five values in the same order. TRANSTYPE is always stored as 'F',
            // and NOBRS is not inserted.
            SQL = "INSERT INTO FORDER_D3 (ORDERNO,SLSNO,TRANSTYPE,";
            SQL1 = "PCODE,PROAMOUNT";
            SQL += SQL1 + " ) VALUES ( ";
            SQL += "'" + sqlEscape(obj.ORDERNO) + "',";
            SQL += "'" + sqlEscape(obj.SLSNO) + "',";
            SQL += "'F',";
            SQL += "'" + sqlEscape(obj.PCODE) + "',";
            // PROAMOUNT goes in as a quoted literal, so 2.5 becomes '2.5'.
            SQL += "'" + obj.PROAMOUNT+"')";
            new Obj_EPARAM().runSQL(SQL);

        } catch (Exception e) {
            // Failures are logged and swallowed, so a missing row shows up only in later reads.
            Log.i("ClsSales_D3-createDetail3", e.getMessage());
        }
    }

    public void DeleteData(String orderNo) {
        String SQL;
        try {
            // Removes every promotion line of the order.
            SQL = "DELETE FROM FORDER_D3  WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
            Log.i("ClsSales_D3-createDetail3", e.getMessage());
        }
    }

    public void DeleteData(String orderNo,String pCode) {
        String SQL;
        try {
            SQL = "DELETE FROM FORDER_D3  WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
            // Restricts the delete to the one product code within the order.
            SQL += " AND PCODE = '" + sqlEscape(pCode) + "'";
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception e) {
            Log.i("ClsSales_D3-createDetail3", e.getMessage());
        }
    }

    public double getTotProAmount(String orderNo) {
        String sql;
        Cursor r;
        double totProAmt = 0;
        // Sums PROAMOUNT over the order's rows; for example, 3.0 and 1.5 give 4.5. totProAmt stays
        // 0 only if the query throws.
        sql = "Select sum(PROAMOUNT) as TotProAmount FROM FORDER_D3 WHERE ORDERNO = '" + sqlEscape(orderNo) + "'";
        try{
            r = new Obj_EPARAM().runSQLtoCursor(sql, null);
            if (r.moveToFirst()) {
                totProAmt = r.getDouble(r.getColumnIndex("TotProAmount"));
            }
            r.close();
        }catch(Exception e){

        }

        return totProAmt;
    }
}
