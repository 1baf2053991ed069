/*
 * Holds one FSTCUST row for a single customer and product, with text fields for the three units,
 * their conversion numbers, three sell prices and the quantity fields. An object is either built
 * with all seventeen values through the full constructor or filled in place by getData, which
 * looks up CUSTNO through Obj_EPARAM's runSQLtoCursor and copies the first matching row into this
 * instance. The getters and setters only read and write the fields, and nothing is written back to
 * the database from here.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class Obj_ESTCUST extends EntityBase{
    /**
     * Strings start as "" and numbers as 0, so a fresh object has no null strings; getData can
     * still put null in them when a column holds SQL NULL.
     */
    private String CUSTNO = "";
    private String PCODE = "";
    private String PCODENAME = "";
    private String UNIT1 = "";
    private String UNIT2 = "";
    private String UNIT3 = "";
    private long CONVUNIT2 = 0;
    private long CONVUNIT3 = 0;
    private double SELLPRICE1 = 0.00d;
    private double SELLPRICE2 = 0.00d;
    private double SELLPRICE3 = 0.00d;
    private long QTY = 0;
    private String XQTY = "";
    private String PRLIN = "";
    private String BRAND = "";
    private long JQTY = 0;
    private String XJQTY = "";

    public Obj_ESTCUST(){

    }

    /**
     * Assigns every field from its argument in declaration order; many neighbouring parameters
     * share a type, so passing two of them in swapped order still compiles and silently stores the
     * wrong values.
     */
    public Obj_ESTCUST(
            String CUSTNO,
            String PCODE,
            String PCODENAME,
            String UNIT1,
            String UNIT2,
            String UNIT3,
            long CONVUNIT2,
            long CONVUNIT3,
            double SELLPRICE1,
            double SELLPRICE2,
            double SELLPRICE3,
            long QTY,
            String XQTY,
            String PRLIN,
            String BRAND,
            long JQTY,
            String XJQTY
    ){
        this.CUSTNO = CUSTNO;
        this.PCODE = PCODE;
        this.PCODENAME = PCODENAME;
        this.UNIT1 = UNIT1;
        this.UNIT2 = UNIT2;
        this.UNIT3 = UNIT3;
        this.CONVUNIT2 = CONVUNIT2;
        this.CONVUNIT3 = CONVUNIT3;
        this.SELLPRICE1 = SELLPRICE1;
        this.SELLPRICE2 = SELLPRICE2;
        this.SELLPRICE3 = SELLPRICE3;
        this.QTY = QTY;
        this.XQTY = XQTY;
        this.PRLIN = PRLIN;
        this.BRAND = BRAND;
        this.JQTY = JQTY;
        this.XJQTY = XJQTY;
    }

    public String getCustNo(){
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO){
        this.CUSTNO = CUSTNO;
    }

    public String getPCode(){
        return PCODE;
    }

    public void setPCode(String PCODE){
        this.PCODE = PCODE;
    }

    public String getPCodeName(){
        return PCODENAME;
    }

    public void setPCodeName(String PCODENAME){
        this.PCODENAME = PCODENAME;
    }

    public String getUnit1(){
        return UNIT1;
    }

    public void setUnit1(String UNIT1){
        this.UNIT1 = UNIT1;
    }

    public String getUnit2(){
        return UNIT2;
    }

    public void setUnit2(String UNIT2){
        this.UNIT2 = UNIT2;
    }

    public String getUnit3(){
        return UNIT3;
    }

    public void setUnit3(String UNIT3){
        this.UNIT3 = UNIT3;
    }

    public long getConvUnit2(){
        return CONVUNIT2;
    }

    public void setConvUnit2(long CONVUNIT2){
        this.CONVUNIT2 = CONVUNIT2;
    }

    public long getConvUnit3(){
        return CONVUNIT3;
    }

    public void setConvUnit3(long CONVUNIT3){
        this.CONVUNIT3 = CONVUNIT3;
    }

    public double getSellPrice1(){
        return SELLPRICE1;
    }

    public void setSellPrice1(double SELLPRICE1){
        this.SELLPRICE1 = SELLPRICE1;
    }

    public double getSellPrice2(){
        return SELLPRICE2;
    }

    public void setSellPrice2(double SELLPRICE2){
        this.SELLPRICE2 = SELLPRICE2;
    }

    public double getSellPrice3(){
        return SELLPRICE3;
    }

    public void setSellPrice3(double SELLPRICE3){
        this.SELLPRICE3 = SELLPRICE3;
    }

    public long getQty(){
        return QTY;
    }

    public void setQty(long QTY){
        this.QTY = QTY;
    }

    public String getXQty(){
        return XQTY;
    }

    public void setXQty(String XQTY){
        this.XQTY = XQTY;
    }

    public String getPrLin(){
        return PRLIN;
    }

    public void setPrLin(String PRLIN){
        this.PRLIN = PRLIN;
    }

    public String getBrand(){
        return BRAND;
    }

    public void setBrand(String BRAND){
        this.BRAND = BRAND;
    }

    public long getJQty(){
        return JQTY;
    }

    public void setJQty(long JQTY){
        this.JQTY = JQTY;
    }

    public String getXJQty(){
        return XJQTY;
    }

    public void setXJQty(String XJQTY){
        this.XJQTY = XJQTY;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    public Obj_ESTCUST getData(String custno){
        // The escaped CUSTNO is embedded in a quoted literal, so an input like O'Neil becomes
        // 'O''Neil' and stays one value instead of ending the literal early.
        String query = "SELECT * FROM FSTCUST WHERE CUSTNO = '"+escape(custno)+"'";
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(query, null);
        // With no matching row the fields keep whatever they held before, so reusing an instance
        // for a missing customer returns the previous customer's data unchanged.
        if(cur.getCount() > 0){
            // Only the first row is read; any further rows for the same CUSTNO are ignored.
            cur.moveToFirst();
            this.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.PCODENAME = cur.getString(cur.getColumnIndex("PCODENAME"));
            this.UNIT1 = cur.getString(cur.getColumnIndex("UNIT1"));
            this.UNIT2 = cur.getString(cur.getColumnIndex("UNIT2"));
            this.UNIT3 = cur.getString(cur.getColumnIndex("UNIT3"));
            // Numeric columns are read with getLong and getDouble so they land directly in the
            // long and double fields.
            this.CONVUNIT2 = cur.getLong(cur.getColumnIndex("CONVUNIT2"));
            this.CONVUNIT3 = cur.getLong(cur.getColumnIndex("CONVUNIT3"));
            this.SELLPRICE1 = cur.getDouble(cur.getColumnIndex("SELLPRICE1"));
            this.SELLPRICE2 = cur.getDouble(cur.getColumnIndex("SELLPRICE2"));
            this.SELLPRICE3 = cur.getDouble(cur.getColumnIndex("SELLPRICE3"));
            this.QTY = cur.getLong(cur.getColumnIndex("QTY"));
            this.XQTY = cur.getString(cur.getColumnIndex("XQTY"));
            this.PRLIN = cur.getString(cur.getColumnIndex("PRLIN"));
            this.BRAND = cur.getString(cur.getColumnIndex("BRAND"));
            this.JQTY = cur.getLong(cur.getColumnIndex("JQTY"));
            this.XJQTY = cur.getString(cur.getColumnIndex("XJQTY"));

        }
        // The cursor is closed on both the found and not-found paths before returning.
        cur.close();
        // Returns this object, already filled, so a call can be chained such as new
        // Obj_ESTCUST().getData(no).getPCode().
        return  this;
    }

}
