/*
 * Reads percentages from the FDISC_BASIC table, where each row pairs a KODEMG with a KODE and a
 * TPERCENT. getData loads the first row found for a KODEMG into this object. getDataDisc returns
 * only the TPERCENT for one KODEMG and one of six fixed KODE values chosen by a number. No method
 * here writes to the table, and query exceptions are not caught.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class Obj_EDISC_BASIC extends EntityBase {

    private String KODE;
    private String KODEMG;
    private double TPERCENT;

    public Obj_EDISC_BASIC(){
        KODE = "";
        KODEMG = "";
        TPERCENT = 0;
    }

    public String getKode(){ return KODE; }
    public void setKode(String xKODE){ KODE = xKODE; }
    public String getKodeMG(){ return KODEMG; }
    public void setKodeMG(String xKODEMG){ KODEMG = xKODEMG; }
    public double getTPercent(){ return TPERCENT; }
    public void setTPercent(double xTPERCENT){ TPERCENT = xTPERCENT; }

    // Doubles single quotes for use inside an SQL string literal; null stays null
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * One KODEMG can have several rows with different KODE values, as getDataDisc's extra filter
     * shows. This method takes whichever row the cursor returns first and overwrites this object's
     * fields with it. It returns this, unchanged when no row matches.
     */
    public Obj_EDISC_BASIC getData(String xKODEMG) {
        String sql = "";
        sql = "SELECT * FROM FDISC_BASIC WHERE KODEMG = '"+ escape(xKODEMG) + "'";
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            c.moveToFirst();
            KODE = c.getString(c.getColumnIndex("KODE"));
            KODEMG = c.getString(c.getColumnIndex("KODEMG"));
            TPERCENT = c.getDouble(c.getColumnIndex("TPERCENT"));
        }
        c.close();
        return this;
    }

    /**
     * NUMBER values 1 to 5 select KODE 'ZD%1' to 'ZD%5'. Any other value, including 0 or a
     * negative number, selects 'ZD%6'; for example, NUMBER 3 gives 'ZD%3' and NUMBER 9 gives
     * 'ZD%6'. The match uses '=', not LIKE, so the % is an ordinary character. The result is 0
     * when no row matches or TPERCENT is NULL.
     */
    public double getDataDisc(String KODEMG, int NUMBER) {
        String sql = "";
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        double discount = 0;

        if(NUMBER == 1){
            sql = "";
            sql = "SELECT TPERCENT FROM FDISC_BASIC WHERE KODEMG = '"+ escape(KODEMG) + "' AND KODE = 'ZD%1'";
            c = clsRunSQL.runSQLtoCursor(sql, null);

            if(c.getCount()>0){
                c.moveToFirst();
                // The NULL check keeps the default of 0 rather than reading a NULL column as a
                // number.
                if (!c.isNull(c.getColumnIndex("TPERCENT"))) {
                    discount = c.getDouble(c.getColumnIndex("TPERCENT"));
                }
            }
        } else if(NUMBER == 2){
            sql = "";
            sql = "SELECT TPERCENT FROM FDISC_BASIC WHERE KODEMG = '"+ escape(KODEMG) + "' AND KODE = 'ZD%2'";
            c = clsRunSQL.runSQLtoCursor(sql, null);

            if(c.getCount()>0){
                c.moveToFirst();
                if (!c.isNull(c.getColumnIndex("TPERCENT"))) {
                    discount = c.getDouble(c.getColumnIndex("TPERCENT"));
                }
            }
        } else if(NUMBER == 3){
            sql = "";
            sql = "SELECT TPERCENT FROM FDISC_BASIC WHERE KODEMG = '"+ escape(KODEMG) + "' AND KODE = 'ZD%3'";
            c = clsRunSQL.runSQLtoCursor(sql, null);

            if(c.getCount()>0){
                c.moveToFirst();
                if (!c.isNull(c.getColumnIndex("TPERCENT"))) {
                    discount = c.getDouble(c.getColumnIndex("TPERCENT"));
                }
            }
        } else if(NUMBER == 4){
            sql = "";
            sql = "SELECT TPERCENT FROM FDISC_BASIC WHERE KODEMG = '"+ escape(KODEMG) + "' AND KODE = 'ZD%4'";
            c = clsRunSQL.runSQLtoCursor(sql, null);

            if(c.getCount()>0){
                c.moveToFirst();
                if (!c.isNull(c.getColumnIndex("TPERCENT"))) {
                    discount = c.getDouble(c.getColumnIndex("TPERCENT"));
                }
            }
        } else if(NUMBER == 5){
            sql = "";
            sql = "SELECT TPERCENT FROM FDISC_BASIC WHERE KODEMG = '"+ escape(KODEMG) + "' AND KODE = 'ZD%5'";
            c = clsRunSQL.runSQLtoCursor(sql, null);

            if(c.getCount()>0){
                c.moveToFirst();
                if (!c.isNull(c.getColumnIndex("TPERCENT"))) {
                    discount = c.getDouble(c.getColumnIndex("TPERCENT"));
                }
            }
        } else {
            sql = "";
            sql = "SELECT TPERCENT FROM FDISC_BASIC WHERE KODEMG = '"+ escape(KODEMG) + "' AND KODE = 'ZD%6'";
            c = clsRunSQL.runSQLtoCursor(sql, null);

            if(c.getCount()>0){
                c.moveToFirst();
                if (!c.isNull(c.getColumnIndex("TPERCENT"))) {
                    discount = c.getDouble(c.getColumnIndex("TPERCENT"));
                }
            }
        }

        // Every branch assigns c, so this one close covers whichever query ran.
        c.close();
        return discount;
    }

}
