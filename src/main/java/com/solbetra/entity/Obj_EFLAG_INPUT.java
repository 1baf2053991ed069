/*
 * Keeps a per-customer set of markers in the FFLAG_INPUT table, one row per CUSTNO. CreateData
 * inserts the row with only the customer number, each Updatedata method then sets one column of
 * that row to 'Y', and getData reads the whole row back into this object's fields. Every statement
 * is built as SQL text with the customer number passed through DatabaseUtils.sqlEscapeString and
 * handed to a new Obj_EPARAM. The update methods work from their argument and never touch the
 * in-memory fields, so an object must call getData again to see a change it just wrote.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

public class Obj_EFLAG_INPUT extends EntityBase {

    /**
     * Customer number that identifies the row; empty until it is set or loaded by getData.
     */
    private String CUSTNO = "";
    /**
     * This and the other column fields hold the text read from FFLAG_INPUT. The Updatedata methods
     * write 'Y' into the matching column, and before any load each field is the empty string.
     */
    private String INFO = "";
    private String ACTIVITY_STOCK = "";
    private String ACTIVITY_COMPETITOR = "";
    private String MERCHANDISE_SOS = "";
    private String MERCHANDISE_VISPOP = "";
    private String PRESENTATION_FOCUS = "";
    private String PRESENTATION_NEW = "";
    private String PRESENTATION_PROMO = "";
    private String SALES_ORDER = "";
    private String MARKET_SHARE = "";

    public String getCustno() {
        return CUSTNO;
    }

    /**
     * Setters change only this object; none of them writes to FFLAG_INPUT.
     */
    public void setCustno(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getINFO() {
        return INFO;
    }

    public void setINFO(String INFO) {
        this.INFO = INFO;
    }

    public String getACTIVITY_STOCK() {
        return ACTIVITY_STOCK;
    }

    public void setACTIVITY_STOCK(String ACTIVITY_STOCK) {
        this.ACTIVITY_STOCK = ACTIVITY_STOCK;
    }

    public String getACTIVITY_COMPETITOR() {
        return ACTIVITY_COMPETITOR;
    }

    public void setACTIVITY_COMPETITOR(String ACTIVITY_COMPETITOR) {
        this.ACTIVITY_COMPETITOR = ACTIVITY_COMPETITOR;
    }

    public String getMERCHANDISE_SOS() {
        return MERCHANDISE_SOS;
    }

    public void setMERCHANDISE_SOS(String MERCHANDISE_SOS) {
        this.MERCHANDISE_SOS = MERCHANDISE_SOS;
    }

    public String getMERCHANDISE_VISPOP() {
        return MERCHANDISE_VISPOP;
    }

    public void setMERCHANDISE_VISPOP(String MERCHANDISE_VISPOP) {
        this.MERCHANDISE_VISPOP = MERCHANDISE_VISPOP;
    }

    public String getPRESENTATION_FOCUS() {
        return PRESENTATION_FOCUS;
    }

    public void setPRESENTATION_FOCUS(String PRESENTATION_FOCUS) {
        this.PRESENTATION_FOCUS = PRESENTATION_FOCUS;
    }

    public String getPRESENTATION_NEW() {
        return PRESENTATION_NEW;
    }

    public void setPRESENTATION_NEW(String PRESENTATION_NEW) {
        this.PRESENTATION_NEW = PRESENTATION_NEW;
    }

    public String getPRESENTATION_PROMO() {
        return PRESENTATION_PROMO;
    }

    public void setPRESENTATION_PROMO(String PRESENTATION_PROMO) {
        this.PRESENTATION_PROMO = PRESENTATION_PROMO;
    }

    public String getSALES_ORDER() {
        return SALES_ORDER;
    }

    public void setSALES_ORDER(String SALES_ORDER) {
        this.SALES_ORDER = SALES_ORDER;
    }

    public String getMARKET_SHARE() {
        return MARKET_SHARE;
    }

    public void setMARKET_SHARE(String MARKET_SHARE) {
        this.MARKET_SHARE = MARKET_SHARE;
    }

    /**
     * Loads the FFLAG_INPUT row for the given customer into this object and returns this, so calls
     * can be chained. When no row matches, every field keeps its previous value.
     */
    public Obj_EFLAG_INPUT getData(String CUSTNO){
        Obj_EPARAM param = new Obj_EPARAM();
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
        // C'01 becomes 'C''01' in the WHERE clause.
        Cursor rs = param.runSQLtoCursor("SELECT * FROM FFLAG_INPUT WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(CUSTNO),null);
        if (rs.getCount() > 0)
        {

            // Only the first matching row is read; any further rows for the same customer are
            // ignored.
            rs.moveToFirst();
            this.CUSTNO = rs.getString(rs.getColumnIndex("CUSTNO"));
            this.INFO = rs.getString(rs.getColumnIndex("INFO"));
            this.ACTIVITY_STOCK = rs.getString(rs.getColumnIndex("ACTIVITY_STOCK"));
            this.ACTIVITY_COMPETITOR = rs.getString(rs.getColumnIndex("ACTIVITY_COMPETITOR"));
            this.MERCHANDISE_SOS = rs.getString(rs.getColumnIndex("MERCHANDISE_SOS"));
            this.MERCHANDISE_VISPOP = rs.getString(rs.getColumnIndex("MERCHANDISE_VISPOP"));
            this.PRESENTATION_FOCUS = rs.getString(rs.getColumnIndex("PRESENTATION_FOCUS"));
            this.PRESENTATION_NEW = rs.getString(rs.getColumnIndex("PRESENTATION_NEW"));
            this.PRESENTATION_PROMO = rs.getString(rs.getColumnIndex("PRESENTATION_PROMO"));
            this.SALES_ORDER = rs.getString(rs.getColumnIndex("SALES_ORDER"));
            this.MARKET_SHARE = rs.getString(rs.getColumnIndex("MARKET_SHARE"));

        }

        rs.close();
        return this;
    }

    /**
     * Inserts a row holding only CUSTNO, so the other columns take whatever defaults the table
     * defines. The Updatedata methods need this row to exist, because an UPDATE that matches no
     * row changes nothing.
     */
    public void CreateData(String CUSTNO){

        try {
            String sText = "Insert Into FFLAG_INPUT ( CUSTNO " +
                    " ) VALUES (" +
                    DatabaseUtils.sqlEscapeString(CUSTNO)  + ")";


            Obj_EPARAM param = new Obj_EPARAM();
            // Any exception thrown while building or running the statement is caught below and
            // only logged, so the caller gets no sign that the row was not created.
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT CreateData",e.getMessage());
        }


    }





    /**
     * Sets INFO to 'Y' for every row with this customer number. The written value is fixed, so
     * calling the method twice leaves the same result.
     */
    public void UpdatedataINFO(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET INFO = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            // Errors are logged and swallowed; every update method in this class handles them the
            // same way.
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks ACTIVITY_STOCK as 'Y' for the customer, using the same statement shape and error
     * handling as UpdatedataINFO.
     */
    public void UpdatedataACTIVITY_STOCK(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET ACTIVITY_STOCK = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks ACTIVITY_COMPETITOR as 'Y'; this object's ACTIVITY_COMPETITOR field is not refreshed.
     */
    public void UpdatedataACTIVITY_COMPETITOR(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET ACTIVITY_COMPETITOR = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks the MARKET_SHARE column as 'Y' for the given customer.
     */
    public void UpdatedataMarket_Share(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET MARKET_SHARE = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks MERCHANDISE_SOS as 'Y'. No method here writes any value other than 'Y' into these
     * columns.
     */
    public void UpdatedataMERCHANDISE_SOS(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET MERCHANDISE_SOS = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks MERCHANDISE_VISPOP as 'Y' for the customer.
     */
    public void UpdatedataMERCHANDISE_VISPOP(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET MERCHANDISE_VISPOP = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks PRESENTATION_FOCUS as 'Y' for the customer.
     */
    public void UpdatedataPRESENTATION_FOCUS(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET PRESENTATION_FOCUS = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks PRESENTATION_NEW as 'Y'. If CreateData has not run for this customer, the statement
     * matches no row and nothing is stored.
     */
    public void UpdatedataPRESENTATION_NEW(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET PRESENTATION_NEW = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks PRESENTATION_PROMO as 'Y' for the customer.
     */
    public void UpdatedataPRESENTATION_PROMO(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET PRESENTATION_PROMO = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }

    /**
     * Marks SALES_ORDER as 'Y' for the customer. Like the other update methods, it needs no prior
     * getData call, because it works from the argument and not from this object's CUSTNO field.
     */
    public void UpdatedataSALES_ORDER(String CUSTNO){
        try {
            String sText = "UPDATE FFLAG_INPUT SET SALES_ORDER = 'Y' WHERE CUSTNO = "+ DatabaseUtils.sqlEscapeString(CUSTNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sText);

        }
        catch (Exception e){
            Log.i("Obj_EFLAG_INPUT UpdatedataINFO",e.getMessage());
        }
    }


    
}
