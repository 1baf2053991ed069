/*
 * Maps rows of the FVISIBILITY_POP table to and from instances, each row keyed by the three values
 * KODE, TYPE and CUSTNO. Reads build SQL text, run it through a fresh Obj_EPARAM as a cursor, copy
 * columns into fields by column name and close the cursor. Writes build an INSERT, UPDATE or
 * DELETE and pass it to Obj_EPARAM.runSQL. The update and delete methods take their key from this
 * instance's own fields, so those must be set, by setters or getData, before calling them. Every
 * value enters the SQL through sqlText, and of the queries only getDataListWithReason fills the
 * M-prefixed fields.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EVISIBILITY_POP extends EntityBase {
    /**
     * All fields start as empty strings, so an instance that was never loaded writes empty text,
     * not NULL, for any column it did not set.
     */
    private String KODE = "";
    private String CUSTNO =  "";
    private String RS =  "";
    private String CAP =  "";
    private String BAR =  "";
    private String SIG =  "";
    private String MCAP =  "";
    /**
     * The four M-prefixed fields hold columns of the joined FREASON_VISPOP table; no insert or
     * update here writes them back.
     */
    private String MCAP_ADDITIONAL =  "";
    private String MBAR =  "";
    private String MSIG =  "";
    private String TYPE =  "";

    private String CAP_ADDITIONAL = "";

    public String getBAR() {
        return BAR;
    }

    public void setBAR(String BAR) {
        this.BAR = BAR;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getCAP() {
        return CAP;
    }

    public void setCAP(String CAP) {
        this.CAP = CAP;
    }

    public String getCAP_ADDITIONAL() {
        return CAP_ADDITIONAL;
    }

    public void setCAP_ADDITIONAL(String CAP_ADDITIONAL) {
        this.CAP_ADDITIONAL = CAP_ADDITIONAL;
    }

    public String getMBAR() {
        return MBAR;
    }

    public void setMBAR(String MBAR) {
        this.MBAR = MBAR;
    }

    public String getMSIG() {
        return MSIG;
    }

    public void setMSIG(String MSIG) {
        this.MSIG = MSIG;
    }

    public String getMCAP() {
        return MCAP;
    }

    public void setMCAP(String MCAP) {
        this.MCAP = MCAP;
    }

    public String getMCAP_ADDITIONAL() {
        return MCAP_ADDITIONAL;
    }

    public void setMCAP_ADDITIONAL(String MCAP_ADDITIONAL) {
        this.MCAP_ADDITIONAL = MCAP_ADDITIONAL;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getRS() {
        return RS;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Quotes and escapes the value as an SQL string literal. Because String.valueOf turns a null
     * into the text null, a null field is stored as the quoted text 'null', not as SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // Loads the matching row into this instance and returns it
    public Obj_EVISIBILITY_POP getData(String kode,String cust,String type) {
        // When no row matches, the fields keep whatever they held before, so the returned instance
        // cannot show whether a row was found. Only the first row is read if several match, and
        // the M fields are not loaded.
        String key = "SELECT * FROM FVISIBILITY_POP  WHERE KODE = "+ sqlText(kode) +" AND CUSTNO = "+sqlText(cust)+" AND TYPE = "+sqlText(type);
        Cursor rsDS = new Obj_EPARAM().runSQLtoCursor(key, null);
        if(rsDS.getCount() > 0) {
            rsDS.moveToFirst();
            this.KODE	      = rsDS.getString(rsDS.getColumnIndex("KODE"));
            this.CUSTNO	      = rsDS.getString(rsDS.getColumnIndex("CUSTNO"));
            this.RS	      = rsDS.getString(rsDS.getColumnIndex("RS"));
            this.TYPE	      = rsDS.getString(rsDS.getColumnIndex("TYPE"));
            this.CAP	      = rsDS.getString(rsDS.getColumnIndex("CAP"));
            this.CAP_ADDITIONAL	  = rsDS.getString(rsDS.getColumnIndex("CAP_ADDITIONAL"));
            this.BAR	      = rsDS.getString(rsDS.getColumnIndex("BAR"));
            this.SIG	      = rsDS.getString(rsDS.getColumnIndex("SIG"));

        }
        rsDS.close();
        return this;
    }

    public ArrayList<Obj_EVISIBILITY_POP> getDataList(String TYPEOUT) {
        ArrayList<Obj_EVISIBILITY_POP> arrList = new ArrayList<Obj_EVISIBILITY_POP>();
        // Filters on a TYPEOUT column that no field of this class holds; each row becomes a new
        // instance, and an empty list comes back when nothing matches.
        String key = "Select * from FVISIBILITY_POP  WHERE TYPEOUT = "+sqlText(TYPEOUT);
        Cursor rsDS = new Obj_EPARAM().runSQLtoCursor(key, null);
        if(rsDS.getCount() > 0) {

            // A new cursor sits before its first row, so calling moveToNext alone visits every
            // row, starting with the first.
            while (rsDS.moveToNext()) {
                Obj_EVISIBILITY_POP obj = new Obj_EVISIBILITY_POP();
                obj.KODE	      = rsDS.getString(rsDS.getColumnIndex("KODE"));
                obj.CUSTNO	      = rsDS.getString(rsDS.getColumnIndex("CUSTNO"));
                obj.RS	      = rsDS.getString(rsDS.getColumnIndex("RS"));
                obj.TYPE	      = rsDS.getString(rsDS.getColumnIndex("TYPE"));
                obj.CAP	      = rsDS.getString(rsDS.getColumnIndex("CAP"));
                obj.CAP_ADDITIONAL	  = rsDS.getString(rsDS.getColumnIndex("CAP_ADDITIONAL"));
                obj.BAR	      = rsDS.getString(rsDS.getColumnIndex("BAR"));
                obj.SIG	      = rsDS.getString(rsDS.getColumnIndex("SIG"));
                arrList.add(obj);
            }
        }
        rsDS.close();
        return arrList;
    }

    public ArrayList<Obj_EVISIBILITY_POP> getDataListWithReason(String CUSTNO, String TYPE) {
        ArrayList<Obj_EVISIBILITY_POP> arrList = new ArrayList<Obj_EVISIBILITY_POP>();
        // The reason table's CAP, CAP_ADDITIONAL, SIG and BAR are aliased to MCAP,
        // MCAP_ADDITIONAL, MSIG and MBAR so getColumnIndex below can tell them apart from the
        // same-named FVISIBILITY_POP columns. As an inner join on KODE and TYPE, it drops a
        // visibility row with no reason row, and returns a visibility row once per matching reason
        // row when there are several.
        String key = "SELECT FVISIBILITY_POP.CUSTNO, FVISIBILITY_POP.KODE, FVISIBILITY_POP.RS, FVISIBILITY_POP.CAP, FVISIBILITY_POP.CAP_ADDITIONAL, FVISIBILITY_POP.SIG, FVISIBILITY_POP.BAR, FVISIBILITY_POP.TYPE, FREASON_VISPOP.CAP MCAP, FREASON_VISPOP.CAP_ADDITIONAL MCAP_ADDITIONAL, FREASON_VISPOP.SIG MSIG, FREASON_VISPOP.BAR MBAR FROM FVISIBILITY_POP INNER JOIN FREASON_VISPOP ON FVISIBILITY_POP.KODE = FREASON_VISPOP.KODE AND FVISIBILITY_POP.TYPE = FREASON_VISPOP.TYPE WHERE FVISIBILITY_POP.CUSTNO = "+sqlText(CUSTNO)+" AND FVISIBILITY_POP.TYPE = "+sqlText(TYPE);
        Cursor rsDS = new Obj_EPARAM().runSQLtoCursor(key, null);
        if(rsDS.getCount() > 0) {
            while (rsDS.moveToNext()) {
                Obj_EVISIBILITY_POP obj = new Obj_EVISIBILITY_POP();
                obj.KODE	      = rsDS.getString(rsDS.getColumnIndex("KODE"));
                obj.CUSTNO	      = rsDS.getString(rsDS.getColumnIndex("CUSTNO"));
                obj.RS	      = rsDS.getString(rsDS.getColumnIndex("RS"));
                obj.TYPE	      = rsDS.getString(rsDS.getColumnIndex("TYPE"));
                obj.CAP	      = rsDS.getString(rsDS.getColumnIndex("CAP"));
                obj.CAP_ADDITIONAL	  = rsDS.getString(rsDS.getColumnIndex("CAP_ADDITIONAL"));
                obj.BAR	      = rsDS.getString(rsDS.getColumnIndex("BAR"));
                obj.SIG	      = rsDS.getString(rsDS.getColumnIndex("SIG"));
                obj.MCAP         = rsDS.getString(rsDS.getColumnIndex("MCAP"));
                obj.MCAP_ADDITIONAL = rsDS.getString(rsDS.getColumnIndex("MCAP_ADDITIONAL"));
                obj.MBAR         = rsDS.getString(rsDS.getColumnIndex("MBAR"));
                obj.MSIG         = rsDS.getString(rsDS.getColumnIndex("MSIG"));
                arrList.add(obj);
            }
        }
        rsDS.close();
        return arrList;
    }

    public void CreateData() {
        try {
            String key;
            // Writes every column except the M fields; any exception from runSQL is only logged,
            // so the caller is not told when the row was not created.
            key = "Insert Into FVISIBILITY_POP ( KODE, TYPE, CUSTNO, CAP, CAP_ADDITIONAL, BAR, RS, SIG) VALUES ("+sqlText(KODE)+","+sqlText(TYPE)+","+ sqlText(CUSTNO) +","+sqlText(CAP)+","+sqlText(CAP_ADDITIONAL)+","+sqlText(BAR)+","+sqlText(RS)+","+sqlText(SIG)+")";
            new Obj_EPARAM().runSQL(key);
        } catch (Exception e) {
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Sets only CAP on the row keyed by this instance's KODE, TYPE and CUSTNO; if no row has that
     * key, nothing changes and no error is raised.
     */
    public void UpdateDataFoto(){
        try{
            String sql = "UPDATE FVISIBILITY_POP SET CAP = "+sqlText(CAP)+" WHERE KODE = "+sqlText(KODE)+" AND TYPE = "+sqlText(TYPE)+" AND CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Same key rule as UpdateDataFoto, but writes only CAP_ADDITIONAL.
     */
    public void UpdateDataFotoAdditional(){
        try{
            String sql = "UPDATE FVISIBILITY_POP SET CAP_ADDITIONAL = "+sqlText(CAP_ADDITIONAL)+" WHERE KODE = "+sqlText(KODE)+" AND TYPE = "+sqlText(TYPE)+" AND CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Same key rule, writing only BAR.
     */
    public void UpdateDataBarcode(){
        try{
            String sql = "UPDATE FVISIBILITY_POP SET BAR = "+sqlText(BAR)+" WHERE KODE = "+sqlText(KODE)+" AND TYPE = "+sqlText(TYPE)+" AND CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Same key rule, writing only SIG.
     */
    public void UpdateDataSig(){
        try{
            String sql = "UPDATE FVISIBILITY_POP SET SIG = "+sqlText(SIG)+" WHERE KODE = "+sqlText(KODE)+" AND TYPE = "+sqlText(TYPE)+" AND CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Same key rule, writing only RS; the photo, barcode and SIG columns are untouched.
     */
    public void UpdateData(){
        try{
            String sql = "UPDATE FVISIBILITY_POP SET RS = "+sqlText(RS)+" WHERE KODE = "+sqlText(KODE)+" AND TYPE = "+sqlText(TYPE)+" AND CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Removes at most the rows with this exact KODE, TYPE and CUSTNO.
     */
    public void DeleteData(){
        try{
            String sql = "DELETE FROM FVISIBILITY_POP WHERE KODE = "+sqlText(KODE)+" AND TYPE = "+sqlText(TYPE)+" AND CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Removes every row of this customer, whatever its KODE and TYPE, so only CUSTNO needs to be
     * set.
     */
    public void DeleteDataAll(){
        try{
            String sql = "DELETE FROM FVISIBILITY_POP WHERE CUSTNO = "+sqlText(CUSTNO);
            new Obj_EPARAM().runSQL(sql);
        }
        catch(Exception e){
            Log.i("Obj_EVISIBILITY_POP CreateData",e.getMessage());
        }
    }

    /**
     * Unfiltered: returns every row of the table, with the M fields left empty.
     */
    public ArrayList<Obj_EVISIBILITY_POP> getDataList() {
        ArrayList<Obj_EVISIBILITY_POP> arrList = new ArrayList<Obj_EVISIBILITY_POP>();
        String key = "Select * from FVISIBILITY_POP ";
        Cursor rsDS = new Obj_EPARAM().runSQLtoCursor(key, null);
        if(rsDS.getCount() > 0) {

            while (rsDS.moveToNext()) {
                Obj_EVISIBILITY_POP obj = new Obj_EVISIBILITY_POP();
                obj.KODE	      = rsDS.getString(rsDS.getColumnIndex("KODE"));
                obj.CUSTNO	      = rsDS.getString(rsDS.getColumnIndex("CUSTNO"));
                obj.RS	      = rsDS.getString(rsDS.getColumnIndex("RS"));
                obj.TYPE	      = rsDS.getString(rsDS.getColumnIndex("TYPE"));
                obj.CAP	      = rsDS.getString(rsDS.getColumnIndex("CAP"));
                obj.CAP_ADDITIONAL	  = rsDS.getString(rsDS.getColumnIndex("CAP_ADDITIONAL"));
                obj.BAR	      = rsDS.getString(rsDS.getColumnIndex("BAR"));
                obj.SIG	      = rsDS.getString(rsDS.getColumnIndex("SIG"));
                arrList.add(obj);
            }
        }
        rsDS.close();
        return arrList;
    }
}
