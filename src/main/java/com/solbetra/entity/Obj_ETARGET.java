/*
 * Reads the FTARGET table, alone or joined to FPRLIN or FMASTER, either into objects of this class
 * or into single totals. Every method issues SQL through a new Obj_EPARAM and reads the Cursor it
 * returns, and string arguments are escaped with sqlText. getData and getDataList carry row
 * fields, while the getTarget and Total methods each return one aggregate number, with 0 when
 * there is nothing to count. Nothing here writes to the table.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ETARGET extends EntityBase {

    private String CUSTNO = "", PCODE = "", PRLINAME = "";
    private double TARGET = 0, QTY = 0;



    public Obj_ETARGET() {
    }
    public String getPRLINAME() {
        return PRLINAME;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CustNo) {
        this.CUSTNO = CustNo;
    }

    public double getTarget() {
        return TARGET;
    }

    public void setTarget(double target) {
        this.TARGET = target;
    }

    public double getQTY() {
        return QTY;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }


    /**
     * Fills only CUSTNO and TARGET from the first matching row, then returns this. PCODE, QTY and
     * PRLINAME keep their earlier values, and when no row matches nothing changes.
     */
    public Obj_ETARGET getData(String CUSTNO) {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "SELECT * FROM FTARGET WHERE CUSTNO  = "+sqlText(CUSTNO);
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            TARGET = cursor.getDouble(cursor.getColumnIndex("TARGET"));
        }
        cursor.close();
        return this;
    }

    public ArrayList<Obj_ETARGET> getDataList() {
        Obj_EPARAM param = new Obj_EPARAM();
        // The LEFT JOIN keeps every target row. When no FPRLIN row has PRLIN equal to PCODE,
        // PRLINAME comes back NULL and getString returns null for it.
        String Sql = "Select A.*, B.PRLINAME FROM FTARGET A LEFT JOIN FPRLIN B ON A.PCODE = B.PRLIN";
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETARGET> dataList = new ArrayList<Obj_ETARGET>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETARGET p = new Obj_ETARGET();
                p.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                p.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                p.TARGET = cursor.getDouble(cursor.getColumnIndex("TARGET"));
                p.QTY = cursor.getDouble(cursor.getColumnIndex("QTY"));
                p.PRLINAME = cursor.getString(cursor.getColumnIndex("PRLINAME"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Counts the non-null TARGET values for the customer rather than adding them: targets 100 and
     * 250 give 2. An aggregate without GROUP BY always yields one row, so the else branch acts
     * only as a guard.
     */
    public double getTarget(String CUSTNO){
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "select count(TARGET) as jumlah from FTARGET WHERE CUSTNO = "+sqlText(CUSTNO);
        Cursor cursor = param.runSQLtoCursor(sql,null);
        double nilai;
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            nilai = cursor.getDouble(cursor.getColumnIndex("jumlah"));
        } else {
            nilai = 0;
        }
        cursor.close();
        return nilai;
    } //Fungsi getTarget

    /**
     * Adds up TARGET for one customer, so targets 100 and 250 give 350. With no rows SUM is NULL,
     * which getDouble reads as 0.
     */
    public double getTarget1(String CUSTNO){
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "select sum(TARGET) as jumlah from FTARGET WHERE CUSTNO = "+sqlText(CUSTNO);
        Cursor cursor = param.runSQLtoCursor(sql,null);
        double nilai;
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            nilai = cursor.getDouble(cursor.getColumnIndex("jumlah"));
        } else {
            nilai = 0;
        }
        cursor.close();
        return nilai;
    }

    /**
     * Same sum as the overload above, taken over every customer in FTARGET.
     */
    public double getTarget1(){
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "select sum(TARGET) as jumlah from FTARGET";
        Cursor cursor = param.runSQLtoCursor(sql,null);
        double nilai;
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            nilai = cursor.getDouble(cursor.getColumnIndex("jumlah"));
        } else {
            nilai = 0;
        }
        cursor.close();
        return nilai;
    }

    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Sums QTY of target rows whose PCODE equals the given value, matched against FMASTER.PRLIN.
     * The WHERE test on FMASTER drops target rows that have no matching master row. On any
     * exception the message is logged and 0 is returned.
     */
    public double TotalTargetQty(String PRLIN) {
        String sql = " SELECT sum(QTY) AS TQTY from FTARGET LEFT JOIN FMASTER " +
                " ON FTARGET.PCODE = FMASTER.PRLIN " +
                "WHERE FMASTER.PRLIN = " + sqlText(PRLIN);
        double nilai = 0;
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cursor = param.runSQLtoCursor(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                nilai = cursor.getDouble(cursor.getColumnIndex("TQTY"));
            }
            cursor.close();
        } catch (Exception e) {
            Log.w("Total QTY", e.getMessage());
        }
        return nilai;
    }

    /**
     * Unlike the other two totals, this joins on FMASTER.PCODE, so it sums TARGET for every
     * product whose master row has the given PRLIN. For example, products P1 and P2 in line L with
     * targets 40 and 60 give 100.
     */
    public double TotalTargetValue(String PRLIN) {
        String sql = " SELECT sum(TARGET) AS TQTY from FTARGET LEFT JOIN FMASTER " +
                " ON FTARGET.PCODE = FMASTER.PCODE " +
                "WHERE FMASTER.PRLIN = " + sqlText(PRLIN);
        double nilai = 0;
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cursor = param.runSQLtoCursor(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                nilai = cursor.getDouble(cursor.getColumnIndex("TQTY"));
            }
            cursor.close();
        } catch (Exception e) {
            Log.w("Total QTY", e.getMessage());
        }
        return nilai;
    }

    /**
     * Uses the same join and filter as TotalTargetQty but sums TARGET instead of QTY.
     */
    public double TotalTargetVolume(String PRLIN) {
        String sql = " SELECT sum(TARGET) AS TQTY from FTARGET LEFT JOIN FMASTER " +
                " ON FTARGET.PCODE = FMASTER.PRLIN " +
                "WHERE FMASTER.PRLIN = " + sqlText(PRLIN);
        double nilai = 0;
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cursor = param.runSQLtoCursor(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                nilai = cursor.getDouble(cursor.getColumnIndex("TQTY"));
            }
            cursor.close();
        } catch (Exception e) {
            Log.w("Total QTY", e.getMessage());
        }
        return nilai;
    }
}
