/*
 * Holds one row of the FDISC_H table and fills it from cursors returned by
 * Obj_EPARAM.runSQLtoCursor. The single-row lookups (getData by code, getData by code and date,
 * and getData1) write the first matching row into this object and return it, leaving the current
 * values untouched when nothing matches. getDataList creates a new object for each row. All four
 * loads read the same ten columns by name, and the field MULVALUE is filled from the column
 * MULTVALUE, so a rename on either side must be made in every copy.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EDISC_H extends EntityBase{

    private String KODE;
    private String KET;
    /**
     * BEGDATE and ENDDATE are plain strings; getData(String, String) compares them with a date
     * string inside SQL, so their stored format decides how that comparison orders them.
     */
    private String BEGDATE;
    private String ENDDATE;
    private String FLAGRANGE;
    private String FLAGMULT ;
    private double SELLLIMIT;
    private String MULTKODE;
    private double MULTPERCENT;
    /**
     * Read from the column spelled MULTVALUE, not MULVALUE; the getter and setter keep the shorter
     * spelling.
     */
    private double MULVALUE;


    /**
     * Empty strings and zeros, so a lookup that finds nothing returns an object with these values
     * rather than null.
     */
    public Obj_EDISC_H(){
        this.KODE       = "" ;
        this.KET        = "" ;
        this.BEGDATE    = "" ;
        this.ENDDATE    = "" ;
        this.FLAGRANGE  = "" ;
        this.FLAGMULT   = "" ;
        this.SELLLIMIT  = 0d ;
        this.MULTKODE    = "" ;
        this.MULTPERCENT = 0d ;
        this.MULVALUE = 0d ;

    }

    /**
     * Arguments are assigned in the order they are declared, which matches the field order; no
     * validation happens here.
     */
    public Obj_EDISC_H(String Kode, String Ket, String BegDate, String EndDate, String FlagRange, String FlagMult, double SellLimit, String MULTKODE,
                       double MultPercent, double MulValue
    ){

        this.KODE      = Kode      ;
        this.KET       = Ket       ;
        this.BEGDATE   = BegDate   ;
        this.ENDDATE   = EndDate   ;
        this.FLAGRANGE = FlagRange ;
        this.FLAGMULT  = FlagMult  ;
        this.SELLLIMIT = SellLimit ;
        this.MULTKODE   = MULTKODE   ;
        this.MULTPERCENT = MultPercent ;
        this.MULVALUE = MulValue ;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public String getBegDate() {
        return BEGDATE;
    }

    public void setBegDate(String BEGDATE) {
        this.BEGDATE = BEGDATE;
    }

    public String getEndDate() {
        return ENDDATE;
    }

    public void setEndDate(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public String getFlagRange() {
        return FLAGRANGE;
    }

    public void setFlagRange(String FLAGRANGE) {
        this.FLAGRANGE = FLAGRANGE;
    }

    public String getFlagMult() {
        return FLAGMULT;
    }

    public void setFlagMult(String FLAGMULT) {
        this.FLAGMULT = FLAGMULT;
    }

    public double getSellLimit() {
        return SELLLIMIT;
    }

    public void setSellLimit(double SELLLIMIT) {
        this.SELLLIMIT = SELLLIMIT;
    }

    public String getMultKode() {
        return MULTKODE;
    }

    public void setMultKode(String MULTKODE) {
        this.MULTKODE = MULTKODE;
    }

    public double getMultPercent() {
        return MULTPERCENT;
    }

    public void setMultPercent(double MULTPERCENT) {
        this.MULTPERCENT = MULTPERCENT;
    }

    public double getMulValue() {
        return MULVALUE;
    }

    public void setMulValue(double MULVALUE) {
        this.MULVALUE = MULVALUE;
    }

    /**
     * Loads the first row with this code, with KODE bound as a parameter. Calling it twice with
     * different codes on one instance overwrites the earlier result, and a miss after a hit leaves
     * the old row's values in place.
     */
    public Obj_EDISC_H getData(String Kode){
        Obj_EDISC_H Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISC_H WHERE KODE = ?" ,new String[]{Kode});
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE       = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
            Result.KET        = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;
            Result.BEGDATE    = lcCrs.getString(lcCrs.getColumnIndex("BEGDATE")) ;
            Result.ENDDATE    = lcCrs.getString(lcCrs.getColumnIndex("ENDDATE")) ;
            Result.FLAGRANGE  = lcCrs.getString(lcCrs.getColumnIndex("FLAGRANGE")) ;
            Result.FLAGMULT   = lcCrs.getString(lcCrs.getColumnIndex("FLAGMULT")) ;
            Result.SELLLIMIT  = lcCrs.getDouble(lcCrs.getColumnIndex("SELLLIMIT")) ;
            Result.MULTKODE    = lcCrs.getString(lcCrs.getColumnIndex("MULTKODE")) ;
            Result.MULTPERCENT= lcCrs.getDouble(lcCrs.getColumnIndex("MULTPERCENT")) ;
            Result.MULVALUE= lcCrs.getDouble(lcCrs.getColumnIndex("MULTVALUE")) ;

        }
        // Closed once the single read is done, so the returned object holds copied values and no
        // live cursor.
        lcCrs.close();
        return Result;
    }

    /**
     * Adds a validity window: the row must satisfy BEGDATE <= Tanggal <= ENDDATE, with both ends
     * inclusive and Tanggal bound twice. If the columns hold text, SQLite compares them character
     * by character, so the check follows calendar order only when every date is written in one
     * fixed-width, year-first form. A code whose window does not cover Tanggal leaves this object
     * unchanged.
     */
    public Obj_EDISC_H getData(String Kode, String Tanggal){
        Obj_EDISC_H Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISC_H WHERE KODE = ?" + " and BEGDATE <= ?" + " and ENDDATE >= ?",new String[]{Kode, Tanggal, Tanggal});
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE       = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
            Result.KET        = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;
            Result.BEGDATE    = lcCrs.getString(lcCrs.getColumnIndex("BEGDATE")) ;
            Result.ENDDATE    = lcCrs.getString(lcCrs.getColumnIndex("ENDDATE")) ;
            Result.FLAGRANGE  = lcCrs.getString(lcCrs.getColumnIndex("FLAGRANGE")) ;
            Result.FLAGMULT   = lcCrs.getString(lcCrs.getColumnIndex("FLAGMULT")) ;
            Result.SELLLIMIT  = lcCrs.getDouble(lcCrs.getColumnIndex("SELLLIMIT")) ;
            Result.MULTKODE    = lcCrs.getString(lcCrs.getColumnIndex("MULTKODE")) ;
            Result.MULTPERCENT= lcCrs.getDouble(lcCrs.getColumnIndex("MULTPERCENT")) ;
            Result.MULVALUE= lcCrs.getDouble(lcCrs.getColumnIndex("MULTVALUE")) ;

        }
        lcCrs.close();
        return Result;
    }
    /**
     * Runs the same query and column copy as getData(String), so it returns the same row and
     * behaves the same way when nothing matches.
     */
    public Obj_EDISC_H getData1(String Kode){
        Obj_EDISC_H Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISC_H WHERE KODE = ?" ,new String[]{Kode});
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE       = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
            Result.KET        = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;
            Result.BEGDATE    = lcCrs.getString(lcCrs.getColumnIndex("BEGDATE")) ;
            Result.ENDDATE    = lcCrs.getString(lcCrs.getColumnIndex("ENDDATE")) ;
            Result.FLAGRANGE  = lcCrs.getString(lcCrs.getColumnIndex("FLAGRANGE")) ;
            Result.FLAGMULT   = lcCrs.getString(lcCrs.getColumnIndex("FLAGMULT")) ;
            Result.SELLLIMIT  = lcCrs.getDouble(lcCrs.getColumnIndex("SELLLIMIT")) ;
            Result.MULTKODE    = lcCrs.getString(lcCrs.getColumnIndex("MULTKODE")) ;
            Result.MULTPERCENT= lcCrs.getDouble(lcCrs.getColumnIndex("MULTPERCENT")) ;
            Result.MULVALUE= lcCrs.getDouble(lcCrs.getColumnIndex("MULTVALUE")) ;

        }
        lcCrs.close();
        return Result;
    }

    /**
     * Loads every row of FDISC_H with no filter or ordering. Each row becomes a new object, so the
     * list entries share no state with this instance, and an empty table yields an empty list.
     */
    public ArrayList<Obj_EDISC_H>  getDataList(){
        ArrayList<Obj_EDISC_H> Result = new ArrayList<Obj_EDISC_H>();
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDISC_H", null);
        if(lcCrs.getCount() >0){
            while(lcCrs.moveToNext()){
                Obj_EDISC_H loDisc = new Obj_EDISC_H();
                //logika put data
                loDisc.KODE       = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
                loDisc.KET        = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;
                loDisc.BEGDATE    = lcCrs.getString(lcCrs.getColumnIndex("BEGDATE")) ;
                loDisc.ENDDATE    = lcCrs.getString(lcCrs.getColumnIndex("ENDDATE")) ;
                loDisc.FLAGRANGE  = lcCrs.getString(lcCrs.getColumnIndex("FLAGRANGE")) ;
                loDisc.FLAGMULT   = lcCrs.getString(lcCrs.getColumnIndex("FLAGMULT")) ;
                loDisc.SELLLIMIT  = lcCrs.getDouble(lcCrs.getColumnIndex("SELLLIMIT")) ;
                loDisc.MULTKODE    = lcCrs.getString(lcCrs.getColumnIndex("MULTKODE")) ;
                loDisc.MULTPERCENT= lcCrs.getDouble(lcCrs.getColumnIndex("MULTPERCENT")) ;
                loDisc.MULVALUE= lcCrs.getDouble(lcCrs.getColumnIndex("MULTVALUE")) ;
                //add to list
                Result.add(loDisc);

            }
        }
        lcCrs.close();
        return Result;
    }



}
