/*
 * Looks up product lines in FPRLIN, either one line by code into this instance or several lines
 * filtered by flag, division, stock, customer or exchange pairs into new lists. Each method runs
 * its SQL through a new Obj_EPARAM, walks the cursor copying PRLIN and the PRLINAME column, closes
 * the cursor and returns the result. The two single-row readers fill and return this object; the
 * list readers create one fresh object per row and return an empty list when nothing matches.
 * KOMPFLAG is filled only by getData1, so list items keep it empty.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EPRLIN extends EntityBase{
    
    /**
     * Product line code, matched against FPRLIN.PRLIN and, in the joins, against FMASTER.PRLIN,
     * FGMASTER.TIPEBARANG, FTARGET.PCODE and FTUKAR_PRODUK_PRLIN.PRLIN2.
     */
    private String PRLIN = "";
    /**
     * Filled from the column spelled PRLINAME, not PRLINNAME.
     */
    private String PRLINNAME = "";
    /**
     * Flag compared with '*' and '2' in the list queries; only getData1 loads it into an object.
     */
    private String KOMPFLAG = "";
    
    public Obj_EPRLIN(){
        
    }
    
    /**
     * Builds an entry directly from a code and name, leaving KOMPFLAG empty.
     */
    public Obj_EPRLIN(String PrLin, String PrLinName){
        this.PRLIN = PrLin;
        this.PRLINNAME = PrLinName;
    }

    public String getPrLin() {
        return PRLIN;
    }

    public void setPrLin(String PrLin) {
        this.PRLIN = PrLin;
    }

    public String getPrLinName() {
        return PRLINNAME;
    }

    public void setPrLinName(String PrLinName) {
        this.PRLINNAME = PrLinName;
    }
    public String getKOMPFLAG() {
        return KOMPFLAG;
    }

    public void setKOMPFLAG(String KOMPFLAG) {
        this.KOMPFLAG = KOMPFLAG;
    }
    
    /**
     * Fills only code and name, so KOMPFLAG keeps whatever this object already held; when no row
     * matches, code and name stay unchanged too, and the caller cannot tell a miss from a match
     * with the same values.
     */
    public Obj_EPRLIN getData(String PrLin){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "SELECT * FROM FPRLIN WHERE PRLIN = ?";
        
        
        // Set Cursor For data ----------------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        // A null PrLin is bound as the text "null" by String.valueOf, so it matches only a line
        // stored with that literal code.
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(PrLin)});
        
        if(csrEProfil.getCount() > 0){
            csrEProfil.moveToFirst();
            
            this.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
            // getColumnIndex returns -1 for a name absent from the result, so the column name here
            // must stay PRLINAME as the table spells it.
            this.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
        }
        csrEProfil.close();
        
        return this;
    }
    
     /**
      * Same lookup as getData, but also copies KOMPFLAG, so use this reader when the flag is
      * needed on the returned object.
      */
     public Obj_EPRLIN getData1(String PrLin){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "SELECT * FROM FPRLIN WHERE PRLIN = ?";
        
        
        // Set Cursor For data ----------------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(PrLin)});
        
        if(csrEProfil.getCount() > 0){
            csrEProfil.moveToFirst();
            
            this.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
            this.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
            this.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
            // A later getData call on the same object leaves this loaded KOMPFLAG in place, since
            // getData does not touch it.
            this.KOMPFLAG = csrEProfil.getString(csrEProfil.getColumnIndex("KOMPFLAG"));
        }
        csrEProfil.close();
        
        return this;
    }
           
    /**
     * Keeps rows whose KOMPFLAG is not '*'; a row with a NULL KOMPFLAG is left out as well,
     * because the comparison with NULL yields NULL rather than true.
     */
    public ArrayList<Obj_EPRLIN> getDataList(){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN WHERE KOMPFLAG <> '*'";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        // null selection arguments are passed because this query has no placeholders.
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,null);
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            // A fresh cursor sits before the first row, so moveToNext visits each row exactly
            // once, starting with the first.
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        // Closing after the loop is fine because each item already holds copied strings.
        csrEProfil.close();
        
        return arlEProfil;
    }

    /**
     * The inner join keeps only lines with at least one FTARGET row whose PCODE equals the line
     * code; with no GROUP BY, a line matched by three FTARGET rows appears three times in the
     * list.
     */
    public ArrayList<Obj_EPRLIN> getDataListTarget(){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select A.* from FPRLIN A INNER JOIN FTARGET B ON A.PRLIN = B.PCODE WHERE KOMPFLAG <> '*'";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,null);
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
        /**
         * Unfiltered, so lines flagged '*' or '2' and lines with a NULL flag are all included.
         */
        public ArrayList<Obj_EPRLIN> getDataListALL(){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,null);
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }

    /**
     * The subquery renames FGMASTER.TIPEBARANG to PRLIN for rows with the given SLTP1; with no
     * GROUP BY, two FGMASTER rows sharing a TIPEBARANG give that line twice.
     */
    public ArrayList<Obj_EPRLIN> getDataListDiv(String SLTP1){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN INNER JOIN (SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?)P ON FPRLIN.PRLIN = P.PRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(SLTP1)});
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                // SELECT * returns both FPRLIN.PRLIN and P.PRLIN; the join condition makes them
                // equal, so whichever one getColumnIndex picks holds the same code.
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    } 
        /**
         * Adds an FMASTER join that keeps only lines with at least one item whose STOCK is above 0
         * and not the empty string; GROUP BY FPRLIN.PRLIN collapses the many item rows into one
         * entry per line.
         */
        public ArrayList<Obj_EPRLIN> getDataListDivStock(String SLTP1){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select FPRLIN.PRLIN AS PRLIN, FPRLIN.PRLINAME as PRLINAME from FPRLIN INNER JOIN (SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?)P ON FPRLIN.PRLIN = P.PRLIN INNER JOIN FMASTER ON FMASTER.PRLIN = FPRLIN.PRLIN WHERE FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' GROUP BY FPRLIN.PRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(SLTP1)});
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                // The aliases in the SELECT fix these two column names even though three tables
                // take part in the join.
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
    
    /**
     * Same stock filter and grouping as getDataListDivStock, without the SLTP1 restriction, so
     * every line with stocked items is listed once.
     */
    public ArrayList<Obj_EPRLIN> getDataListStock(){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select FPRLIN.PRLIN AS PRLIN, FPRLIN.PRLINAME as PRLINAME from FPRLIN INNER JOIN FMASTER ON FMASTER.PRLIN = FPRLIN.PRLIN WHERE FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' GROUP BY FPRLIN.PRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,null);
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
       /**
        * Reads pairs from FTUKAR_PRODUK_PRLIN whose PRLIN1 is the given code and returns the
        * paired PRLIN2 lines with their names; the given line itself appears only if a pair maps
        * it to itself, and duplicate pairs give duplicate entries since there is no GROUP BY.
        */
       public ArrayList<Obj_EPRLIN> getDataListTukarProduk(String PRLIN){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select FTUKAR_PRODUK_PRLIN.PRLIN2 AS PRLIN, FPRLIN.PRLINAME as PRLINAME  from FTUKAR_PRODUK_PRLIN INNER  JOIN FPRLIN ON FTUKAR_PRODUK_PRLIN.PRLIN2 = FPRLIN.PRLIN WHERE FTUKAR_PRODUK_PRLIN.PRLIN1 = ?";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(PRLIN)});
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                // PRLIN here holds the paired PRLIN2 code through the alias, not the argument
                // passed in.
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
       
    /**
     * Collects the lines of every FMASTER item listed in FKPL1 for the customer, joined through
     * PCODE; GROUP BY reduces lines repeated by several items to one entry each.
     */
    public ArrayList<Obj_EPRLIN> getDataListAMS(String CustNo){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN INNER JOIN (SELECT PRLIN FROM FMASTER INNER JOIN FKPL1 ON FMASTER.PCODE = FKPL1.PCODE WHERE FKPL1.CUSTNO = ?)P ON FPRLIN.PRLIN = P.PRLIN GROUP BY FPRLIN.PRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(CustNo)});
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                // P.PRLIN and FPRLIN.PRLIN both appear in the SELECT * output and carry the same
                // value by the join condition.
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }  
        /**
         * Same as getDataListAMS, but the customer's items come from FKPL instead of FKPL1.
         */
        public ArrayList<Obj_EPRLIN> getDataListKPL(String CustNo){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN INNER JOIN (SELECT PRLIN FROM FMASTER INNER JOIN FKPL ON FMASTER.PCODE = FKPL.PCODE WHERE FKPL.CUSTNO = ?)P ON FPRLIN.PRLIN = P.PRLIN GROUP BY FPRLIN.PRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(CustNo)});
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
            
    /**
     * Like getDataListKPL with the extra condition that the item's STOCK is above 0; unlike
     * getDataListStock there is no empty-string check on STOCK.
     */
    public ArrayList<Obj_EPRLIN> getDataListAMSStock(String CustNo){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN INNER JOIN (SELECT PRLIN FROM FMASTER INNER JOIN FKPL ON FMASTER.PCODE = FKPL.PCODE WHERE FKPL.CUSTNO = ? AND FMASTER.STOCK > 0 )P ON FPRLIN.PRLIN = P.PRLIN GROUP BY FPRLIN.PRLIN";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,new String[]{String.valueOf(CustNo)});
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
    
     /**
      * Returns only lines whose KOMPFLAG is exactly '2'.
      */
     public ArrayList<Obj_EPRLIN> getDataListReturnBottles(){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN WHERE KOMPFLAG = '2'";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,null);
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
     
    /**
     * Returns only lines flagged '*', the complement of getDataList except for lines with a NULL
     * KOMPFLAG, which neither list includes.
     */
    public ArrayList<Obj_EPRLIN> getDataListKompetitor(){
        
        // Set Query For product line data ----------------------------------------------------------
        String qL = "Select * from FPRLIN WHERE KOMPFLAG = '*'";
        
        // Set Cursor For Looping data --------------------------------------------------------------
        Obj_EPARAM objEPAram = new Obj_EPARAM();
        Cursor csrEProfil = objEPAram.runSQLtoCursor(qL,null);
        
        // Set Variable For result list -------------------------------------------------------------
        Obj_EPRLIN objProfil;
        ArrayList<Obj_EPRLIN> arlEProfil = new ArrayList<Obj_EPRLIN>();
        
        if(csrEProfil.getCount() > 0){
            while(csrEProfil.moveToNext()){
                objProfil = new Obj_EPRLIN();
                
                objProfil.PRLIN = csrEProfil.getString(csrEProfil.getColumnIndex("PRLIN"));
                objProfil.PRLINNAME = csrEProfil.getString(csrEProfil.getColumnIndex("PRLINAME"));
                
                arlEProfil.add(objProfil);
            }
        }
        
        csrEProfil.close();
        
        return arlEProfil;
    }
}
