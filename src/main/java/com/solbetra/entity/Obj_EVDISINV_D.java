/*
 * Reads tiered percentage rows from FVDISINV_D. Each row has a KODE, a sequence number from column
 * NO, an inclusive MINRANGE to MAXRANGE band and a PERCEN. getData finds the band that contains an
 * amount for one KODE, and getDataList returns all bands of a KODE. Both build new instances and
 * leave the instance they are called on unchanged.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EVDISINV_D extends EntityBase {
    private String KODE;
    private int XNO;
    private double MINRANGE;
    private double MAXRANGE;
    private double PERCEN;

    /**
     * These defaults are also what getData returns when nothing matches: an empty KODE and all
     * numbers zero.
     */
    public Obj_EVDISINV_D()
    {
        this.KODE = "";
        this.XNO = 0 ;
        this.MINRANGE = 0 ;
        this.MAXRANGE = 0 ;
        this.PERCEN =0;
    }

    public Obj_EVDISINV_D(String Kode, int xNo, double minRange, double maxRange, double percen) {
        this.KODE = Kode ;
        this.XNO = xNo ;
        this.MINRANGE = minRange ;
        this.MAXRANGE=maxRange ;
        this.PERCEN=percen ;
    }

    public String getKode() { return KODE; }
    public void setKode(String kode) { this.KODE = kode; }

    public int getXNo() { return XNO; }
    public void setXNo(int xNo) { this.XNO = xNo; }

    public double getMinRange() { return MINRANGE; }
    public void setMinRange(double minRange) { this.MINRANGE = minRange; }

    public double getMaxRange() { return MAXRANGE; }
    public void setMaxRange(double maxRange) { this.MAXRANGE = maxRange; }

    public double getPercen() { return PERCEN; }
    public void setPercen(double percen) { this.PERCEN = percen; }

    /**
     * Returns the first row whose band contains vTOTNE, with both bounds inclusive. For example, a
     * row 1000 to 5000 with PERCEN 2 matches 3000 and also 5000, giving 2. With no match or an
     * error, the zeroed default comes back. There is no ORDER BY, so if bands overlap the result
     * is whichever row SQLite returns first.
     */
    public Obj_EVDISINV_D getData(double vTOTNE,String kode) {

        // vTOTNE is concatenated as Java's double text, such as 3000.0, or 1.0E7 from ten million
        // up; SQLite reads both forms as numbers.
        String strSQL = "Select * From FVDISINV_D WHERE MINRANGE <= "+vTOTNE+" AND MAXRANGE >= "+vTOTNE+" AND KODE = ?";

        Obj_EVDISINV_D dObj = new Obj_EVDISINV_D();
        try {
            Obj_EPARAM ClsParam = new Obj_EPARAM();
            Cursor tCursor = ClsParam.runSQLtoCursor(strSQL, new String[]{kode});

            if (tCursor.moveToFirst()) {
                // KODE comes from the argument rather than the row, and the KODE filter makes the
                // two equal.
                dObj.KODE = kode;
                dObj.XNO = tCursor.getInt(tCursor.getColumnIndex("NO"));
                dObj.MINRANGE = tCursor.getDouble(tCursor.getColumnIndex("MINRANGE")) ;
                dObj.MAXRANGE = tCursor.getDouble(tCursor.getColumnIndex("MAXRANGE")) ;
                dObj.PERCEN = tCursor.getDouble(tCursor.getColumnIndex("PERCEN")) ;
            }
            tCursor.close();
        } catch (Exception ex) {
            Log.i("ClsVDisInv_D-getData", ex.getMessage());
        }
        return dObj;
    }

    /**
     * Returns every band for vKode, or an empty list. There is no try block here, so database
     * errors reach the caller.
     */
    public ArrayList<Obj_EVDISINV_D> getDataList(String vKode) {

        ArrayList<Obj_EVDISINV_D> DataList = new ArrayList<>();
        Obj_EVDISINV_D Obj;

        Obj_EPARAM ClsParam = new Obj_EPARAM();
        String strSQL = "Select * from FVDISINV_D WHERE KODE = ?";

        Cursor tCursor = ClsParam.runSQLtoCursor(strSQL, new String[]{vKode});
        if (tCursor.getCount() > 0) {
            while (tCursor.moveToNext()) {
                Obj = new Obj_EVDISINV_D();
                Obj.KODE = tCursor.getString(tCursor.getColumnIndex("KODE"));
                Obj.XNO = tCursor.getInt(tCursor.getColumnIndex("NO"));
                Obj.MINRANGE = tCursor.getDouble(tCursor.getColumnIndex("MINRANGE")) ;
                Obj.MAXRANGE = tCursor.getDouble(tCursor.getColumnIndex("MAXRANGE")) ;
                Obj.PERCEN = tCursor.getDouble(tCursor.getColumnIndex("PERCEN")) ;
                DataList.add(Obj);
            }
        }
        tCursor.close();

        return DataList;
    }
}
