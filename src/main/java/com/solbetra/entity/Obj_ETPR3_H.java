/*
 * Holds one row of table FTPR3_H and moves it between that table and Java fields, with Obj_EPARAM
 * running the SQL text built here. getData fills the instance it is called on from the first row
 * whose KODE matches and returns that same instance. getDataList builds a fresh instance for every
 * row. createData inserts all columns from the instance it is given, and DeleteData empties the
 * table. Every statement is assembled as one string, and string values pass through single-quote
 * doubling so they stay inside their literal.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * Fields are named after FTPR3_H columns, and getData and getDataList look each one up by that
 * exact name through getColumnIndex, so renaming a column in the table or here breaks the read for
 * that field.
 */
public class Obj_ETPR3_H extends EntityBase {
	
    private String KODE;
    private String KET;
    private String FLAGTYPE;
    private String FLAGGRUP;
    private String FLGOUT;
    private String FLAGRANGE;
    private String PCTPR;
    private String FLAGSYPC;
    private long FLAGJMLPC;
    private String FLAGMULT;
    private double SELLLIMIT;
    private double MULTIPERCENT;
    private double MULTVALUE;
    private long MULTQTY;
    private String MULTXQTY;
    private String BEGDATE;
    private String ENDDATE;
    private long MINBELI;
    private long NBRUTTO;
    private String PCTPR1;
    private String PCTPR2;
    private String PCTPR3;
    private String PCTPR4;
    private String PCTPR5;
    private String PCTPR6;
    private String PCTPR7;
    private String PCTPR8;
    private String PCTPR9;
    /**
     * This is the only field with an initializer, and neither constructor assigns it, so a new
     * instance keeps that empty value until setFILE_PROMO, getData or getDataList sets it;
     * createData still writes it as the last column.
     */
    private String FILE_PROMO = "";
	
	// Default Constructor
	public Obj_ETPR3_H(){
	    // Every string starts empty and every number at zero, so createData on an untouched
	    // instance writes empty literals rather than the text null that a null field would
	    // produce.
	    KODE="";
	    KET="";
	    FLAGTYPE="";
	    FLAGGRUP="";
	    FLGOUT="";
	    FLAGRANGE="";
	    PCTPR="";
	    FLAGSYPC="";
	    FLAGJMLPC=0;
	    FLAGMULT="";
	    SELLLIMIT=0;
	    MULTIPERCENT=0;
	    MULTVALUE=0;
	    MULTQTY=0;
	    MULTXQTY="";
	    BEGDATE="";
	    ENDDATE="";
	    MINBELI=0;
	    NBRUTTO=0;
	    PCTPR1="";
	    PCTPR2="";
	    PCTPR3="";
	    PCTPR4="";
	    PCTPR5="";
	    PCTPR6="";
	    PCTPR7="";
	    PCTPR8="";
	    PCTPR9="";
	}
	
	// Constructor
	public Obj_ETPR3_H(String KODE,String KET,String FLAGTYPE,String FLAGGRUP,String FLGOUT,String FLAGRANGE,String PCTPR,String FLAGSYPC,
	long FLAGJMLPC,String FLAGMULT,double SELLLIMIT,double MULTIPERCEN,double MULTVALUE,long MULTQTY,String XMULTQTY,String BEGDATE,String ENDDATE,
	long MINBELI,long NBRUTTO,String PCTPR1,String PCTPR2,String PCTPR3,String PCTPR4,String PCTPR5,String PCTPR6,String PCTPR7,String PCTPR8,String PCTPR9){
	    // Arguments are taken by position, 28 in all, and FILE_PROMO is not among them, so it
	    // keeps its initial value.
	    this.KODE=KODE;
	    this.KET=KET;
	    this.FLAGTYPE=FLAGTYPE;
	    this.FLAGGRUP=FLAGGRUP;
	    this.FLGOUT=FLGOUT;
	    this.FLAGRANGE=FLAGRANGE;
	    this.PCTPR=PCTPR;
	    this.FLAGSYPC=FLAGSYPC;
	    this.FLAGJMLPC=FLAGJMLPC;
	    this.FLAGMULT=FLAGMULT;
	    this.SELLLIMIT=SELLLIMIT;
	    // The parameter MULTIPERCEN lands in MULTIPERCENT, and a few lines on XMULTQTY lands in
	    // MULTXQTY; a caller must pass them in this declared order, not by the field names.
	    this.MULTIPERCENT=MULTIPERCEN;
	    this.MULTVALUE=MULTVALUE;
	    this.MULTQTY=MULTQTY;
	    this.MULTXQTY=XMULTQTY;
	    this.BEGDATE=BEGDATE;
	    this.ENDDATE=ENDDATE;
	    this.MINBELI=MINBELI;
	    this.NBRUTTO=NBRUTTO;
	    this.PCTPR1=PCTPR1;
	    this.PCTPR2=PCTPR2;
	    this.PCTPR3=PCTPR3;
	    this.PCTPR4=PCTPR4;
	    this.PCTPR5=PCTPR5;
	    this.PCTPR6=PCTPR6;
	    this.PCTPR7=PCTPR7;
	    this.PCTPR8=PCTPR8;
	    this.PCTPR9=PCTPR9;
	}
	
    // getters and setters
    public String getKode(){ return this.KODE; }
    public void setKode (String KODE) { this.KODE = KODE;    }

    public String getFILE_PROMO(){ return this.FILE_PROMO; }
    public void setFILE_PROMO (String FILE_PROMO) { this.FILE_PROMO = FILE_PROMO;    }

	public String getKet(){ return this.KET; }
	public void setKet (String KET) { this.KET = KET;    }
	
	public String getFlagType(){ return this.FLAGTYPE; }
	public void setFlagType (String FLAGTYPE) { this.FLAGTYPE = FLAGTYPE;	}
	
	public String getFlagGrup(){ return this.FLAGGRUP; }
	public void setFlagGrup (String FLAGGRUP) { this.FLAGGRUP = FLAGGRUP;	}
	
	public String getFlgOut(){ return this.FLGOUT; }
	public void setFlgOut (String FLGOUT) { this.FLGOUT = FLGOUT;	}
	
	public String getFlagRange(){ return this.FLAGRANGE; }
	public void setFlagRange (String FLAGRANGE) { this.FLAGRANGE = FLAGRANGE;	}
	
	public String getPCTpr(){ return this.PCTPR; }
	public void setPCTpr (String PCTPR) { this.PCTPR = PCTPR;	}
	
	public String getFlagSyPC(){ return this.FLAGSYPC; }
	public void setFlagSyPC (String FLAGSYPC) { this.FLAGSYPC = FLAGSYPC;}
	
	public long getFlagJmlPC(){ return this.FLAGJMLPC; }
	public void setFlagJmlPC (long FLAGJMLPC) { this.FLAGJMLPC = FLAGJMLPC;	}
	
	public String getFlagMult(){ return this.FLAGMULT; }
	public void setFlagMult (String FLAGMULT) { this.FLAGMULT = FLAGMULT;}
	
	public double getSellLimit(){ return this.SELLLIMIT; }
	public void setSellLimit (double SELLLIMIT) { this.SELLLIMIT = SELLLIMIT;   }
	
	public double getMultPercen(){ return this.MULTIPERCENT; }
	public void setMultPercen (double MULTPERCEN) { this.MULTIPERCENT = MULTPERCEN;   }
	
	public double getMultValue(){ return this.MULTVALUE; }
	public void setMultValue (double MULTVALUE) { this.MULTVALUE = MULTVALUE;  }
	
	public long getMultQty(){ return this.MULTQTY; }
	public void setMultQty (long MULTQTY) { this.MULTQTY = MULTQTY;   }
	
	public String getXMultQty(){ return this.MULTXQTY; }
	public void setXMultQty (String XMULTQTY) { this.MULTXQTY = XMULTQTY; }
	
	public String getBegDate(){ return this.BEGDATE; }
	public void setBegDate (String BEGDATE) { this.BEGDATE = BEGDATE;	}
	
	public String getEndDate(){ return this.ENDDATE; }
	public void setEndDate (String ENDDATE) { this.ENDDATE = ENDDATE; }
	
	public long getMinBeli(){ return this.MINBELI; }
	public void setMinBeli (long MINBELI) { this.MINBELI = MINBELI; }
	
	public long getNBRutto(){ return this.NBRUTTO; }
	public void setNBRutto (long NBRUTTO) { this.NBRUTTO = NBRUTTO; }
	
	public String getPCTpr1(){ return this.PCTPR1; }
	public void setPCTpr1 (String PCTPR1) { this.PCTPR1 = PCTPR1;  }
	
	public String getPCTpr2(){ return this.PCTPR2; }
	public void setPCTpr2 (String PCTPR2) { this.PCTPR2 = PCTPR2; }
	
	public String getPCTpr3(){ return this.PCTPR3; }
	public void setPCTpr3 (String PCTPR3) { this.PCTPR3 = PCTPR3;	}
	
	public String getPCTpr4(){ return this.PCTPR4; }
	public void setPCTpr4 (String PCTPR4) { this.PCTPR4 = PCTPR4;	}
	
	public String getPCTpr5(){ return this.PCTPR5; }
	public void setPCTpr5 (String PCTPR5) { this.PCTPR5 = PCTPR5;	}
	
	public String getPCTpr6(){ return this.PCTPR6; }
	public void setPCTpr6 (String PCTPR6) { this.PCTPR6 = PCTPR6;  }
	
	public String getPCTpr7(){ return this.PCTPR7; }
	public void setPCTpr7 (String PCTPR7) { this.PCTPR7 = PCTPR7;	}
	
	public String getPCTpr8(){ return this.PCTPR8; }
	public void setPCTpr8 (String PCTPR8) { this.PCTPR8 = PCTPR8;	}
	
	public String getPCTpr9(){ return this.PCTPR9; }
	public void setPCTpr9 (String PCTPR9) { this.PCTPR9 = PCTPR9;	}
	
	/**
	 * Overwrites this instance's fields rather than building a new object, and returns this. When
	 * no row matches, every field keeps its previous value, so the caller cannot tell a hit from a
	 * miss by the return value alone. When several rows share the key, only the first one the
	 * cursor yields is read.
	 */
	public Obj_ETPR3_H getData(String Kode){
	    // quotes in the key are doubled so they stay inside the SQL literal
	    String sql = "SELECT * FROM FTPR3_H WHERE KODE  = '" + (Kode == null ? null : Kode.replace("'", "''")) +"'";
	    Obj_EPARAM objed = new Obj_EPARAM();
	    Cursor cursor = objed.runSQLtoCursor(sql, null);     
	    if(cursor.getCount() > 0){
	        // The cursor starts before its first row, so this move is needed before any getString
	        // call can read data.
	        cursor.moveToFirst();
              
	        this.KODE=cursor.getString(cursor.getColumnIndex("KODE"));
	        this.KET=cursor.getString(cursor.getColumnIndex("KET"));
	        this.FLAGTYPE=cursor.getString(cursor.getColumnIndex("FLAGTYPE"));
	        this.FLAGGRUP=cursor.getString(cursor.getColumnIndex("FLAGGRUP"));
	        this.FLGOUT=cursor.getString(cursor.getColumnIndex("FLGOUT"));
	        this.FLAGRANGE=cursor.getString(cursor.getColumnIndex("FLAGRANGE"));
	        this.PCTPR=cursor.getString(cursor.getColumnIndex("PCTPR"));
	        this.FLAGSYPC=cursor.getString(cursor.getColumnIndex("FLAGSYPC"));
	        this.FLAGJMLPC=cursor.getLong(cursor.getColumnIndex("FLAGJMLPC"));
	        this.FLAGMULT=cursor.getString(cursor.getColumnIndex("FLAGMULT"));
	        this.SELLLIMIT=cursor.getDouble(cursor.getColumnIndex("SELLLIMIT"));
	        this.MULTIPERCENT=cursor.getDouble(cursor.getColumnIndex("MULTIPERCENT"));
	        this.MULTVALUE=cursor.getDouble(cursor.getColumnIndex("MULTVALUE"));
	        this.MULTQTY=cursor.getLong(cursor.getColumnIndex("MULTQTY"));
	        this.MULTXQTY=cursor.getString(cursor.getColumnIndex("MULTXQTY"));
	        this.BEGDATE=cursor.getString(cursor.getColumnIndex("BEGDATE"));
	        this.ENDDATE=cursor.getString(cursor.getColumnIndex("ENDDATE"));
	        this.MINBELI=cursor.getLong(cursor.getColumnIndex("MINBELI"));
	        this.NBRUTTO=cursor.getLong(cursor.getColumnIndex("NBRUTTO"));
	        this.PCTPR1=cursor.getString(cursor.getColumnIndex("PCTPR1"));
	        this.PCTPR2=cursor.getString(cursor.getColumnIndex("PCTPR2"));
	        this.PCTPR3=cursor.getString(cursor.getColumnIndex("PCTPR3"));
	        this.PCTPR4=cursor.getString(cursor.getColumnIndex("PCTPR4"));
	        this.PCTPR5=cursor.getString(cursor.getColumnIndex("PCTPR5"));
	        this.PCTPR6=cursor.getString(cursor.getColumnIndex("PCTPR6"));
	        this.PCTPR7=cursor.getString(cursor.getColumnIndex("PCTPR7"));
	        this.PCTPR8=cursor.getString(cursor.getColumnIndex("PCTPR8"));
	        this.PCTPR9=cursor.getString(cursor.getColumnIndex("PCTPR9"));
	        // FILE_PROMO is read last and replaces the field's initial value, including with
	        // whatever the column holds for this row.
	        this.FILE_PROMO=cursor.getString(cursor.getColumnIndex("FILE_PROMO"));
	    }
        cursor.close();
        return this;
    }
	
	/**
	 * Returns one new object per FTPR3_H row, in whatever order the query yields since there is no
	 * ORDER BY; an empty table gives an empty list, never null. The instance it is called on is
	 * not changed.
	 */
	public ArrayList<Obj_ETPR3_H> getDataList(){	   
        ArrayList<Obj_ETPR3_H> lsdata = new ArrayList<Obj_ETPR3_H>();
	    String sql = "Select * from FTPR3_H";
	    Obj_EPARAM objed = new Obj_EPARAM();
	    Cursor cursor = objed.runSQLtoCursor(sql , null);     
	    if(cursor.getCount() > 0){
	        // moveToNext from the before-first position lands on row one, then walks each row once
	        // until it returns false past the last.
	        while (cursor.moveToNext()){
	            // A fresh object per row keeps list entries from sharing fields; reusing one
	            // object would leave every entry holding the last row.
	            Obj_ETPR3_H rs = new Obj_ETPR3_H();   
	            rs.KODE=cursor.getString(cursor.getColumnIndex("KODE"));
	            rs.KET=cursor.getString(cursor.getColumnIndex("KET"));
	            rs.FLAGTYPE=cursor.getString(cursor.getColumnIndex("FLAGTYPE"));
	            rs.FLAGGRUP=cursor.getString(cursor.getColumnIndex("FLAGGRUP"));
	            rs.FLGOUT=cursor.getString(cursor.getColumnIndex("FLGOUT"));
	            rs.FLAGRANGE=cursor.getString(cursor.getColumnIndex("FLAGRANGE"));
	            rs.PCTPR=cursor.getString(cursor.getColumnIndex("PCTPR"));
	            rs.FLAGSYPC=cursor.getString(cursor.getColumnIndex("FLAGSYPC"));
	            rs.FLAGJMLPC=cursor.getLong(cursor.getColumnIndex("FLAGJMLPC"));
	            rs.FLAGMULT=cursor.getString(cursor.getColumnIndex("FLAGMULT"));
	            rs.SELLLIMIT=cursor.getDouble(cursor.getColumnIndex("SELLLIMIT"));
	            rs.MULTIPERCENT=cursor.getDouble(cursor.getColumnIndex("MULTIPERCENT"));
	            rs.MULTVALUE=cursor.getDouble(cursor.getColumnIndex("MULTVALUE"));
	            rs.MULTQTY=cursor.getLong(cursor.getColumnIndex("MULTQTY"));
	            rs.MULTXQTY=cursor.getString(cursor.getColumnIndex("MULTXQTY"));
	            rs.BEGDATE=cursor.getString(cursor.getColumnIndex("BEGDATE"));
	            rs.ENDDATE=cursor.getString(cursor.getColumnIndex("ENDDATE"));
	            rs.MINBELI=cursor.getLong(cursor.getColumnIndex("MINBELI"));
	            rs.NBRUTTO=cursor.getLong(cursor.getColumnIndex("NBRUTTO"));
	            rs.PCTPR1=cursor.getString(cursor.getColumnIndex("PCTPR1"));
	            rs.PCTPR2=cursor.getString(cursor.getColumnIndex("PCTPR2"));
	            rs.PCTPR3=cursor.getString(cursor.getColumnIndex("PCTPR3"));
	            rs.PCTPR4=cursor.getString(cursor.getColumnIndex("PCTPR4"));
	            rs.PCTPR5=cursor.getString(cursor.getColumnIndex("PCTPR5"));
	            rs.PCTPR6=cursor.getString(cursor.getColumnIndex("PCTPR6"));
	            rs.PCTPR7=cursor.getString(cursor.getColumnIndex("PCTPR7"));
	            rs.PCTPR8=cursor.getString(cursor.getColumnIndex("PCTPR8"));
	            rs.PCTPR9=cursor.getString(cursor.getColumnIndex("PCTPR9"));
	            rs.FILE_PROMO=cursor.getString(cursor.getColumnIndex("FILE_PROMO"));
	            // Each entry is complete here, with all 29 columns copied, including FILE_PROMO,
	            // which neither constructor sets.
	            lsdata.add(rs);
	        }        
	    }
	    cursor.close();
	    return lsdata;
	}

    /**
     * Removes every row of FTPR3_H, because the statement has no WHERE. Any exception is logged
     * and swallowed.
     */
    public void DeleteData(){
        String sql="";
        try{
            sql="DELETE FROM FTPR3_H";
            Obj_EPARAM objed = new Obj_EPARAM();
    	    objed.runSQL(sql); 
        }catch(Exception ex){          
            // The error is logged with its stack trace, and the method returns normally, so a
            // caller cannot tell whether the rows were removed.
            Log.e("Cls Obj_ETPR3_H", "Delete failed", ex);
        }
    }
 
    /**
     * Writes the fields of inObj, not of this instance, as one new FTPR3_H row; nothing checks for
     * an existing KODE first, so a duplicate either adds a second row or fails inside the try,
     * depending on the table's constraints.
     */
    public void createData(Obj_ETPR3_H inObj){
        String sql="";
        try{
        // The column names here must stay in the same order and count as the value lines below,
        // which is 29 each.
        sql="Insert Into FTPR3_H (KODE,KET,FLAGTYPE,";
        sql+="FLAGGRUP,";
        sql+="FLGOUT,";
        sql+="FLAGRANGE,";
        sql+="PCTPR,";
        sql+="FLAGSYPC,";
        sql+="FLAGJMLPC,";
        sql+="FLAGMULT,";
        sql+="SELLLIMIT,";
        sql+="MULTIPERCENT,";
        sql+="MULTVALUE,";
        sql+="MULTQTY,";
        sql+="MULTXQTY,";
        sql+="BEGDATE,";
        sql+="ENDDATE,";
        sql+="MINBELI,";
        sql+="NBRUTTO,";
        sql+="PCTPR1,";
        sql+="PCTPR2,";
        sql+="PCTPR3,";
        sql+="PCTPR4,";
        sql+="PCTPR5,";
        sql+="PCTPR6,";
        sql+="PCTPR7,";
        sql+="PCTPR8,";
        sql+="PCTPR9,";
        sql+="FILE_PROMO";
        sql+=") VALUES (";
        
	    sql+="'" + quoteLiteral(inObj.KODE) + "'," ;
	    sql+="'" + quoteLiteral(inObj.KET) + "'," ;
	    sql+="'" + quoteLiteral(inObj.FLAGTYPE) + "'," ;
	    sql+="'" + quoteLiteral(inObj.FLAGGRUP) + "'," ;
	    sql+="'" + quoteLiteral(inObj.FLGOUT) + "'," ;
	    sql+="'" + quoteLiteral(inObj.FLAGRANGE) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR) + "'," ;
	    sql+="'" + quoteLiteral(inObj.FLAGSYPC) + "'," ;
	    // Numbers go through Java string conversion inside quotes, so FLAGJMLPC 3 becomes '3' and
	    // SELLLIMIT, a double, becomes '1500.0' for 1500; these columns therefore receive quoted
	    // text.
	    sql+="'" + inObj.FLAGJMLPC + "'," ;
	    sql+="'" + quoteLiteral(inObj.FLAGMULT) + "'," ;
	    sql+="'" + inObj.SELLLIMIT + "'," ;
	    
	    sql+="'" + inObj.MULTIPERCENT + "'," ;
	    sql+="'" + inObj.MULTVALUE + "'," ;
	    sql+="'" + inObj.MULTQTY + "'," ;
	    sql+="'" + quoteLiteral(inObj.MULTXQTY) + "'," ;
	    sql+="'" + quoteLiteral(inObj.BEGDATE) + "'," ;
	    sql+="'" + quoteLiteral(inObj.ENDDATE) + "'," ;
	    sql+="'" + inObj.MINBELI + "'," ;
	    sql+="'" + inObj.NBRUTTO + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR1) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR2) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR3) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR4) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR5) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR6) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR7) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR8) + "'," ;
	    sql+="'" + quoteLiteral(inObj.PCTPR9) + "'," ;
	    // The final value closes both its quote and the VALUES parenthesis, so any column added to
	    // the list above needs its value inserted before this line.
	    sql+="'" + quoteLiteral(inObj.FILE_PROMO)+ "')" ;
	         // The Obj_EPARAM is created inside the try, so a failure while building it or running
	         // the statement lands in the same handler.
	         Obj_EPARAM objed = new Obj_EPARAM();
	         objed.runSQL(sql);
	    }catch(Exception ex){
	         // A failed insert is logged at info level with the message only, and the row is
	         // simply not written; the caller gets no return value or exception to react to.
	         Log.i( "Cls Obj_ETPR3_H", ex.getMessage());
	    }	    
    }

    // quotes in a value are doubled so they stay inside the SQL literal
    private static String quoteLiteral(String value){
        return value == null ? null : value.replace("'", "''");
    }
}
