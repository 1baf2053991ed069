/*
 * Reads and writes rows of the FPICOS_D table through SQL strings run by a new Obj_EPARAM. Each
 * read copies cursor columns into fields and closes the cursor before returning. The single-row
 * reads fill the current instance and return it, while the list reads build a fresh instance per
 * row. The write methods take every value from the current fields, so callers set or load DOCNO,
 * CUSTNO, GON_ID and PCODE and the numbers before calling CreateData, UpdateData or DeleteData.
 * Every string value passes through esc before it is placed inside quotes.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPICOS_D extends EntityBase {
    private  String 	DOCNO			= "";
    private  String 	CUSTNO			= "";
    private  String 	GON_ID			= "";
	/**
	 * Filled only by getDataListJoinGondola; CreateData and UpdateData never write it.
	 */
	private  String 	GON_NAME		= "";
    private  String 	PCODE			= "";
	/**
	 * TFACING, FACING and PRICING are the only columns UpdateData changes.
	 */
	private  int    	TFACING			= 0;
	private  int    	FACING			= 0;
	private  double 	PRICING			= 0.00;

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String esc(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String docNo) {
        DOCNO = docNo;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custNo) {
        CUSTNO = custNo;
    }

    public String getGonId() {
        return GON_ID;
    }

    public void setGondId(String gonId) {
        GON_ID = gonId;
    }

	public String getGonName() {
		return GON_NAME;
	}

	public void setGondName(String gonName) {
		GON_NAME = gonName;
	}

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String pCode) {
        PCODE = pCode;
    }

    public int getTFacing() {
        return TFACING;
    }

    public void setTFacing(int tFacing) {
        TFACING = tFacing;
    }

	public int getFacing() {
		return FACING;
	}

	public void setFacing(int facing) {
		FACING = facing;
	}

    public double getPricing() {
        return PRICING;
    }

    public void setPricing(double pricing) {
        PRICING = pricing;
    }


    /**
     * Loads the first row whose DOCNO matches into this instance and returns it. With no match the
     * fields keep what they held before, so a new object comes back with empty strings and zeros.
     * GON_NAME is never touched here.
     */
    public  Obj_EPICOS_D getData(String DocNo) {
        String strSQL = "SELECT * FROM FPICOS_D  WHERE DOCNO = '" + esc(DocNo) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(strSQL,null);

        // moveToFirst is needed because a new cursor sits before the first row; if several rows
        // share the DOCNO, only the first is read.
        if(c.getCount() > 0) {
            c.moveToFirst();
            this.GON_ID = c.getString(c.getColumnIndex("GON_ID"));
            this.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.PCODE = c.getString(c.getColumnIndex("PCODE"));
            this.TFACING = c.getInt(c.getColumnIndex("TFACING"));
            this.FACING = c.getInt(c.getColumnIndex("FACING"));
            this.PRICING = c.getDouble(c.getColumnIndex("PRICING"));
        }
        c.close();
        return this;
    }


	/**
	 * Looks up one row by DOCNO, CUSTNO, GON_ID and PCODE, the same four columns UpdateData and
	 * DeleteData match on, and fills this instance the same way as the one-argument overload.
	 */
	public  Obj_EPICOS_D getData(String docNo, String custNo, String gonId, String pCode) {
		String strSQL = "SELECT * FROM FPICOS_D  WHERE GON_ID = '" + esc(gonId) + "' AND DOCNO = '" + esc(docNo) + "' AND CUSTNO = '" + esc(custNo) + "' AND PCODE = '" + esc(pCode) + "'";
		Cursor c = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
		if(c.getCount() > 0) {
			c.moveToFirst();
			this.GON_ID = c.getString(c.getColumnIndex("GON_ID"));
			this.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
			this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
			this.PCODE = c.getString(c.getColumnIndex("PCODE"));
			this.TFACING = c.getInt(c.getColumnIndex("TFACING"));
			this.FACING = c.getInt(c.getColumnIndex("FACING"));
			this.PRICING = c.getDouble(c.getColumnIndex("PRICING"));
		}
		c.close();
		return this;
	}

	/**
	 * Returns every FPICOS_D row as its own new object; an empty table gives an empty list, never
	 * null.
	 */
	public ArrayList<Obj_EPICOS_D> getDataList(){
        ArrayList<Obj_EPICOS_D> data = new ArrayList<>();
        String sql = "Select * from FPICOS_D ";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if(c.getCount() > 0){
            // moveToNext advances from the before-first position, so the first call lands on row
            // one and the loop ends after the last row.
            while(c.moveToNext()) {
                Obj_EPICOS_D Obj = new Obj_EPICOS_D();
                Obj.GON_ID = c.getString(c.getColumnIndex("GON_ID"));
                Obj.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                Obj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                Obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                Obj.TFACING = c.getInt(c.getColumnIndex("TFACING"));
                Obj.FACING = c.getInt(c.getColumnIndex("FACING"));
                Obj.PRICING = c.getDouble(c.getColumnIndex("PRICING"));
                data.add(Obj);
            }
        }
        c.close();
        return data;
    }

    /**
     * Same per-row copy as the unfiltered list, limited to one DOCNO and CUSTNO pair; GON_NAME
     * stays empty in the results.
     */
    public ArrayList<Obj_EPICOS_D> getDataList(String docNo, String custNo){
        ArrayList<Obj_EPICOS_D> a_data = new ArrayList<>();
        String sql = "Select * from FPICOS_D  WHERE DOCNO = '" + esc(docNo) + "' AND CUSTNO = '" + esc(custNo) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if(c.getCount() > 0){
            while(c.moveToNext()) {
                Obj_EPICOS_D Obj = new Obj_EPICOS_D();
                Obj.GON_ID = c.getString(c.getColumnIndex("GON_ID"));
                Obj.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                Obj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                Obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                Obj.TFACING = c.getInt(c.getColumnIndex("TFACING"));
                Obj.FACING = c.getInt(c.getColumnIndex("FACING"));
                Obj.PRICING = c.getDouble(c.getColumnIndex("PRICING"));
                a_data.add(Obj);
            }
        }
        c.close();
        return a_data;
    }

    /**
     * Like getDataList(docNo, custNo) but also fills GON_NAME from FGONDOLA. The LEFT JOIN keeps
     * detail rows with no FGONDOLA match, and for those GON_NAME comes back null, since getString
     * returns null for a NULL column.
     */
    public ArrayList<Obj_EPICOS_D> getDataListJoinGondola(String docNo, String custNo){
        ArrayList<Obj_EPICOS_D> a_data = new ArrayList<>();
        // Only G.GON_NAME is taken from FGONDOLA, so the result set has a single GON_ID column,
        // from D, and getColumnIndex finds it.
        String sql = "Select D.*, G.GON_NAME from FPICOS_D D LEFT JOIN FGONDOLA G ON D.GON_ID = G.GON_ID WHERE D.DOCNO = '" + esc(docNo) + "' AND D.CUSTNO = '" + esc(custNo) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if(c.getCount() > 0){
            while(c.moveToNext()) {
                Obj_EPICOS_D Obj = new Obj_EPICOS_D();
                Obj.GON_ID = c.getString(c.getColumnIndex("GON_ID"));
                Obj.GON_NAME = c.getString(c.getColumnIndex("GON_NAME"));
                Obj.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                Obj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                Obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                Obj.TFACING = c.getInt(c.getColumnIndex("TFACING"));
                Obj.FACING = c.getInt(c.getColumnIndex("FACING"));
                Obj.PRICING = c.getDouble(c.getColumnIndex("PRICING"));
                a_data.add(Obj);
            }
        }
        c.close();
        return a_data;
    }


    /**
     * Inserts the current fields as a new row. Numbers are quoted too, so TFACING 3, FACING 2 and
     * PRICING 1.5 are written as '3','2','1.5'. A null string field becomes the text null inside
     * quotes, because Java concatenation prints null that way.
     */
    public void CreateData(){
        try {
            String sql = "Insert Into FPICOS_D ( DOCNO, GON_ID, CUSTNO, PCODE, TFACING, FACING, PRICING) VALUES " +
                    "('"+esc(DOCNO)+"','"+esc(GON_ID)+"','"+esc(CUSTNO)+"','"+esc(PCODE)+"','"+TFACING+"','"+FACING+"','"+PRICING+"')";
            new Obj_EPARAM().runSQL(sql);
        }catch(Exception e){
            Log.i("Obj_EPICOS CreateData",e.getMessage());
        }
    }


    /**
     * Changes TFACING, FACING and PRICING on the row whose DOCNO, PCODE, GON_ID and CUSTNO equal
     * the current fields. If any of those four changes after loading, the update targets a
     * different row or none, and no error is raised.
     */
    public void UpdateData() {
        try {
            String sql = "UPDATE FPICOS_D SET TFACING = '"+TFACING+"', FACING = '"+FACING+"', PRICING = '"+PRICING+"' WHERE DOCNO = '" + esc(DOCNO) + "' AND PCODE = '" + esc(PCODE) + "' AND GON_ID = '" + esc(GON_ID) + "' AND CUSTNO = '" + esc(CUSTNO) + "'";
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.i("Obj_EPICOS UpdateData", e.getMessage());
        }
    }

    /**
     * Removes the rows matching the same four key fields as UpdateData; when nothing matches, no
     * rows are affected and nothing is logged.
     */
    public void DeleteData() {
        try {
            String sql = "DELETE FROM FPICOS_D  WHERE DOCNO = '" + esc(DOCNO) + "' AND PCODE = '" + esc(PCODE) + "' AND GON_ID = '" + esc(GON_ID) + "' AND CUSTNO = '" + esc(CUSTNO) + "'";
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception e) {
            Log.i("Obj_EPICOS DeleteData", e.getMessage());
        }
    }


}
