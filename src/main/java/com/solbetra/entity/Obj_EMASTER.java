package com.solbetra.entity;

import android.database.Cursor;

//FMASTER
public class Obj_EMASTER extends EntityBase{
	/**
	 * Product code. Every lookup filters on this column, and getDataPCodeDK writes back only this
	 * field.
	 */
	private 	String    PCODE;

    /**
     * Starts every field as an empty string or zero so getters do not return null before a lookup.
     * MAXDISC and FLAGDISC are not set here, so they stay 0 and null until getData or
     * getDataUnloading fills them.
     */
    public Obj_EMASTER() {
        PCODE           = "";
        DATA1           = "";
        PCODENAME      = "";
        UNIT1           = "";
        UNIT2           = "";
        UNIT3           = "";
        UNIT4           = "";
        UNIT5           = "";
        CONVUNIT2       = 0;
        CONVUNIT3       = 0;
        CONVUNIT4       = 0;
        CONVUNIT5       = 0;
        SELLPRICE1      = 0.0;
        SELLPRICE2      = 0.0;
        SELLPRICE3      = 0.0;
        SELLPRICE4      = 0.0;
        SELLPRICE5      = 0.0;
        PBMJUAL         = 0.0;
        STOCK           = 0;
        STOCK_WH        = 0;
        XSTOCK          = "";
        FLAGFOCUS      = "";
        PRLIN            = "";
        QTYJUAL         = 0;
        XQTYJUAL      = "";
        PPN             = 0.0;
        PPNDP           = 0.0;
        BRAND           = "";
        MG1             = "";
        MG2             = "";
        MG3             = "";
        MG4             = "";
        MG5             = "";
        XTOP            = 0;

        NETWEIGHT = 0;
        FLAG_NEW = "";
        FILE_NEW = "";
        TYPEOUT = "";
        PHOTO = "";

        jum = 0;
    }
    /**
     * Takes only the first three units, the conversions for units 2 and 3, and prices 1 to 3. Unit
     * 4 and 5 with their conversions and prices, STOCK_WH, MG1 to MG5 and XTOP are set to empty or
     * zero. Any of these must be set through its setter afterwards.
     */
    public Obj_EMASTER(String PCODE, String DATA1,  String PCODENAME,   String UNIT1,  String UNIT2,  String UNIT3,
                       long CONVUNIT2,   long CONVUNIT3,    double SELLPRICE1,  double SELLPRICE2,  double SELLPRICE3,
                       double PBMJUAL,   long STOCK,        String XSTOCK,      String FLAGFOCUS,    String PRLIN,
                       long QTYJUAL,     String XQTYJUAL,   double PPN,         double PPNDP,       String BRAND, int jum) {
        this.PCODE          = PCODE;
        this.DATA1          = DATA1;
        this.PCODENAME     = PCODENAME;
        this.UNIT1          = UNIT1;
        this.UNIT2          = UNIT2;
        this.UNIT3          = UNIT3;
        this.UNIT4          = "";
        this.UNIT5          = "";
        this.CONVUNIT2      = CONVUNIT2;
        this.CONVUNIT3      = CONVUNIT3;
        this.CONVUNIT4      = 0;
        this.CONVUNIT5      = 0;
        this.SELLPRICE1     = SELLPRICE1;
        this.SELLPRICE2     = SELLPRICE2;
        this.SELLPRICE3     = SELLPRICE3;
        this.SELLPRICE4     = 0;
        this.SELLPRICE5     = 0;
        this.PBMJUAL        = PBMJUAL;
        this.STOCK          = STOCK;
        this.STOCK_WH       = 0;
        this.XSTOCK         = XSTOCK;
        this.FLAGFOCUS     = FLAGFOCUS;
        this.PRLIN           = PRLIN;
        this.QTYJUAL        = QTYJUAL;
        this.XQTYJUAL     = XQTYJUAL;
        this.PPN            = PPN;
        this.PPNDP          = PPNDP;
        this.BRAND          = BRAND;
        this.MG1            = "";
        this.MG2            = "";
        this.MG3            = "";
        this.MG4            = "";
        this.MG5            = "";
        this.XTOP           = 0;

        NETWEIGHT = 0;
        FLAG_NEW = "";
        FILE_NEW = "";
        TYPEOUT = "";
        PHOTO = "";

        // jum is not an FMASTER column. It comes only from this constructor or setJum, and no
        // lookup changes it.
        this.jum = jum;
    }

    private 	String    DATA1;
    private 	String  PCODENAME;
    private 	String 	UNIT1;
    private 	String 	UNIT2;
    private 	String 	UNIT3;
    private 	String 	UNIT4;
    private 	String 	UNIT5;
    private 	long   	CONVUNIT2;
    private 	long   	CONVUNIT3;
    private 	long   	CONVUNIT4;
    private 	long   	CONVUNIT5;
    private 	double 	SELLPRICE1;
    private 	double 	SELLPRICE2;
    private 	double 	SELLPRICE3;
    private 	double 	SELLPRICE4;
    private 	double 	SELLPRICE5;
    private 	double 	PBMJUAL;
    private 	long   	STOCK;
    private 	long   	STOCK_WH;
    private 	String 	XSTOCK;
    private 	String 	FLAGFOCUS;
    private 	String 	PRLIN;
    private 	long   	QTYJUAL;
    private 	String 	XQTYJUAL;
    private 	double 	PPN;
    private 	double 	PPNDP;
    private 	String 	BRAND;
    private 	String 	MG1;
    private 	String 	MG2;
    private 	String 	MG3;
    private 	String 	MG4;
    private 	String 	MG5;
	private 	int    	XTOP;
    private     long    MAXDISC;
    private     String    FLAGDISC;

    private         double  NETWEIGHT;
    private         String        FLAG_NEW;
    private         String        FILE_NEW;
    private         String        TYPEOUT;
    private         String        PHOTO;
    /**
     * Held only in memory; none of the queries below read or write it.
     */
    private         int          jum;

    public String getPCode() {
        return this.PCODE;
    }    public void setPCode(String value) {
        this.PCODE = value;
    }

    public String getFILE_NEW() {
        return this.FILE_NEW;
    }    public void setFILE_NEW(String value) {
        this.FILE_NEW = value;
    }

    public String getTYPEOUT() {
        return this.TYPEOUT;
    }    public void setTYPEOUT(String value) {
        this.TYPEOUT = value;
    }

    public String getFLAG_NEW() {
        return this.FLAG_NEW;
    }    public void setFLAG_NEW(String value) {
        this.FLAG_NEW = value;
    }

    public String getData01() {
        return this.DATA1;
    }    public void setData01(String value) {
        this.DATA1 = value;
    }

    public String getPCodeName() {
        return this.PCODENAME;
    }    public void setPCodeName(String value) {
        this.PCODENAME = value;
    }

    public String getUnit1() {
        return this.UNIT1;
    }    public void setUnit1(String value) {
        this.UNIT1 = value;
    }

    public String getUnit2() {
        return this.UNIT2;
    }    public void setUnit2(String value) {
        this.UNIT2 = value;
    }

    public String getUnit3() {
        return this.UNIT3;
    }    public void setUnit3(String value) {
        this.UNIT3 = value;
    }

    public long getConvUnit2() {
        return this.CONVUNIT2;
    }    public void setConvUnit2(long value) {
        this.CONVUNIT2 = value;
    }

    public long getConvUnit3() {
        return this.CONVUNIT3;
    }    public void setConvUnit3(long value) {
        this.CONVUNIT3 = value;
    }

    public double getSellPrice1() {
        return this.SELLPRICE1;
    }    public void setSellPrice1(double value) {
        this.SELLPRICE1 = value;
    }

    public double getSellPrice2() {
        return this.SELLPRICE2;
    }    public void setSellPrice2(double value) {
        this.SELLPRICE2 = value;
    }

    public double getSellPrice3() {
        return this.SELLPRICE3;
    }    public void setSellPrice3(double value) {
        this.SELLPRICE3 = value;
    }

    public double getPbmJual() {
        return this.PBMJUAL;
    }    public void setPbmJual(double value) {
        this.PBMJUAL = value;
    }
    public long getStockWH() {
        return this.STOCK_WH;
    }    public void setStockWH(long value) {
        this.STOCK_WH = value;
    }
    public long getStock() {
        return this.STOCK;
    }    public void setStock(long value) {
        this.STOCK = value;
    }

    public String getXStock() {
        return this.XSTOCK;
    }    public void setXStock(String value) {
        this.XSTOCK = value;
    }

    public String getFlagFocus() {
        return this.FLAGFOCUS;
    }    public void setFlagFocus(String value) {
        this.FLAGFOCUS = value;
    }

    public String getPrLin() {
        return this.PRLIN;
    }    public void setPrLin(String value) {
        this.PRLIN = value;
    }

    public long getQtyJual() {
        return this.QTYJUAL;
    }    public void setQtyJual(long value) {
        this.QTYJUAL = value;
    }

    public String getXQtyJual() {
        return this.XQTYJUAL;
    }    public void setXQtyJual(String value) {
        this.XQTYJUAL = value;
    }

    public double getPPN() {
        return this.PPN;
    }    public void setPPN(double value) {
        this.PPN = value;
    }

    public double getPPNDP() {
        return this.PPNDP;
    }    public void setPPNDP(double value) {
        this.PPNDP = value;
    }

    public String getBrand() {
        return this.BRAND;
    }    public void setBrand(String value) {
        this.BRAND = value;
    }

    public String getMG1() {
        return this.MG1;
    }    public void setMG1(String value) {
        this.MG1 = value;
    }

    public String getMG2() {
        return this.MG2;
    }    public void setMG2(String value) {
        this.MG2 = value;
    }

    public String getMG3() {
        return this.MG3;
    }    public void setMG3(String value) {
        this.MG3 = value;
    }

    public String getMG4() {
        return this.MG4;
    }    public void setMG4(String value) {
        this.MG4 = value;
    }

    public String getMG5() {
        return this.MG5;
    }    public void setMG5(String value) {
        this.MG5 = value;
    }

	public int getXTOP() {
		return this.XTOP;
	}    public void setXTOP(int value) {
		this.XTOP = value;
	}
    public long getMAXDISC() {
        return this.MAXDISC;
    }    public void setMAXDISC(long value) {
        this.MAXDISC = value;
    }
    public String getFlagDisc() {
        return this.FLAGDISC;
    }    public void setFlagDisc(String value) {
        this.FLAGDISC= value;
    }
    public double getNETWEIGHT() {
        return this.NETWEIGHT;
    }    public void setNETWEIGHT(double value) {
        this.NETWEIGHT = value;
    }

    public int getJum() {
        return jum;
    }

    public void setJum(int jum) {
        this.jum = jum;
    }

    public String getUnit4() {
        return this.UNIT4;
    }    public void setUnit4(String value) {
        this.UNIT4 = value;
    }

    public String getUnit5() {
        return this.UNIT5;
    }    public void setUnit5(String value) {
        this.UNIT5 = value;
    }

    public long getCONVUNIT4() {
        return this.CONVUNIT4;
    }    public void setCONVUNIT4(long value) {
        this.CONVUNIT4 = value;
    }

    public long getCONVUNIT5() {
        return this.CONVUNIT5;
    }    public void setCONVUNIT5(long value) {
        this.CONVUNIT5 = value;
    }

    public double getSELLPRICE4() {
        return this.SELLPRICE4;
    }    public void setSELLPRICE4(double value) {
        this.SELLPRICE4 = value;
    }

    public double getSELLPRICE5() {
        return this.SELLPRICE5;
    }    public void setSELLPRICE5(double value) {
        this.SELLPRICE5 = value;
    }

    public String getPHOTO() {
        return this.PHOTO;
    }    public void setPHOTO(String value) {
        this.PHOTO = value;
    }

    /**
     * Loads every column of the product with this PCODE into this object. Only the first row is
     * used. If no row matches, the earlier field values stay, so a reused instance can still show
     * the previous product. A null code is turned into the text "null" by String.valueOf and is
     * matched as that literal.
     */
    public Obj_EMASTER getData(String stPCode) {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        // quotes are doubled so the code cannot break out of the SQL literal
        Cursor cursor = objLoop.runSQLtoCursor("SELECT * FROM FMASTER WHERE PCODE = '" + String.valueOf(stPCode).replace("'", "''") + "'", null);
        // An empty result skips all assignments instead of clearing fields, so callers check
        // getPCode to tell whether the lookup found a row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // getColumnIndex gives -1 for a name the result does not contain, and reading at -1
            // fails. Each name here must therefore exist in FMASTER.
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
            DATA1           = cursor.getString(cursor.getColumnIndex("DATA1"));
            PCODENAME       = cursor.getString(cursor.getColumnIndex("PCODENAME"));
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
            UNIT1           = cursor.getString(cursor.getColumnIndex("UNIT1"));
            UNIT2           = cursor.getString(cursor.getColumnIndex("UNIT2"));
            UNIT3           = cursor.getString(cursor.getColumnIndex("UNIT3"));
            UNIT4           = cursor.getString(cursor.getColumnIndex("UNIT4"));
            UNIT5           = cursor.getString(cursor.getColumnIndex("UNIT5"));
            CONVUNIT2       = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
            CONVUNIT3       = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
            CONVUNIT4       = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
            CONVUNIT5       = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
            SELLPRICE1      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
            SELLPRICE2      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
            SELLPRICE3      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
            SELLPRICE4      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
            SELLPRICE5      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
            PBMJUAL         = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
            STOCK           = cursor.getLong(cursor.getColumnIndex("STOCK"));
            STOCK_WH        = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
            XSTOCK          = cursor.getString(cursor.getColumnIndex("XSTOCK"));
            FLAGFOCUS      = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
            PRLIN            = cursor.getString(cursor.getColumnIndex("PRLIN"));
            QTYJUAL         = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
            XQTYJUAL      = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
            PPN             = cursor.getDouble(cursor.getColumnIndex("PPN"));
            PPNDP           = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
            BRAND           = cursor.getString(cursor.getColumnIndex("BRAND"));
            MG1             = cursor.getString(cursor.getColumnIndex("MG1"));
            MG2             = cursor.getString(cursor.getColumnIndex("MG2"));
            MG3             = cursor.getString(cursor.getColumnIndex("MG3"));
            MG4             = cursor.getString(cursor.getColumnIndex("MG4"));
            MG5             = cursor.getString(cursor.getColumnIndex("MG5"));
			XTOP            = cursor.getInt(cursor.getColumnIndex("XTOP"));
            MAXDISC            = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
            FLAGDISC            = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
            // TYPEOUT is not read from the cursor, so it keeps its constructor or setter value.
            NETWEIGHT         = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
            FLAG_NEW         = cursor.getString(cursor.getColumnIndex("FLAG_NEW"));
            FILE_NEW         = cursor.getString(cursor.getColumnIndex("FILE_NEW"));
            PHOTO         = cursor.getString(cursor.getColumnIndex("PHOTO"));
        }
        // Closed on the found and not-found paths alike; the cursor is not used after this.
        cursor.close();
        return this;
    }
    /**
     * Lighter lookup that changes only PCODE and STOCK. All other fields, STOCK_WH included, keep
     * what they held. This suits refreshing stock on an object that was already loaded.
     */
    public Obj_EMASTER getDataStock(String stPCode) {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        // Same quote doubling as in getData, so the code stays inside the SQL literal.
        Cursor cursor = objLoop.runSQLtoCursor("SELECT PCODE, STOCK FROM FMASTER WHERE PCODE = '" + String.valueOf(stPCode).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            STOCK           = cursor.getLong(cursor.getColumnIndex("STOCK"));
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Overwrites PCODE only when the product exists and its product line in FPRLIN has an empty
     * KOMPFLAG. Otherwise PCODE keeps its earlier value. A caller that wants a yes or no answer
     * must clear PCODE first and compare it afterwards.
     */
    public Obj_EMASTER getDataPCodeDK(String stPCode) {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        // The inner join also drops products whose PRLIN has no FPRLIN row, so these count as not
        // matching.
        Cursor cursor = objLoop.runSQLtoCursor("SELECT FMASTER.PCODE FROM FMASTER " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "WHERE FMASTER.PCODE = '" + String.valueOf(stPCode).replace("'", "''") + "' AND FPRLIN.KOMPFLAG = ''", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Loads the first FMASTER row whose FLAG_AKTIF is 'N'. The query has no ORDER BY, so SQL does
     * not fix which row that is when several match. Only one row is ever taken; callers needing
     * every such product must query them themselves. With no match, the fields keep their previous
     * values as in getData.
     */
    public Obj_EMASTER getDataUnloading() {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        // No input goes into this statement, so it needs no quote escaping.
        Cursor cursor = objLoop.runSQLtoCursor("SELECT * FROM FMASTER WHERE FLAG_AKTIF = 'N'", null);        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // Reads the same column list as getData and needs the same columns to exist. A column
            // added to one method must be added to the other to keep both results alike.
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
            DATA1           = cursor.getString(cursor.getColumnIndex("DATA1"));
            PCODENAME       = cursor.getString(cursor.getColumnIndex("PCODENAME"));
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
            UNIT1           = cursor.getString(cursor.getColumnIndex("UNIT1"));
            UNIT2           = cursor.getString(cursor.getColumnIndex("UNIT2"));
            UNIT3           = cursor.getString(cursor.getColumnIndex("UNIT3"));
            UNIT4           = cursor.getString(cursor.getColumnIndex("UNIT4"));
            UNIT5           = cursor.getString(cursor.getColumnIndex("UNIT5"));
            CONVUNIT2       = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
            CONVUNIT3       = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
            CONVUNIT4       = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
            CONVUNIT5       = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
            SELLPRICE1      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
            SELLPRICE2      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
            SELLPRICE3      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
            SELLPRICE4      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
            SELLPRICE5      = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
            PBMJUAL         = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
            STOCK           = cursor.getLong(cursor.getColumnIndex("STOCK"));
            STOCK_WH        = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
            XSTOCK          = cursor.getString(cursor.getColumnIndex("XSTOCK"));
            FLAGFOCUS      = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
            PRLIN            = cursor.getString(cursor.getColumnIndex("PRLIN"));
            QTYJUAL         = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
            XQTYJUAL      = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
            PPN             = cursor.getDouble(cursor.getColumnIndex("PPN"));
            PPNDP           = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
            BRAND           = cursor.getString(cursor.getColumnIndex("BRAND"));
            MG1             = cursor.getString(cursor.getColumnIndex("MG1"));
            MG2             = cursor.getString(cursor.getColumnIndex("MG2"));
            MG3             = cursor.getString(cursor.getColumnIndex("MG3"));
            MG4             = cursor.getString(cursor.getColumnIndex("MG4"));
            MG5             = cursor.getString(cursor.getColumnIndex("MG5"));
			XTOP            = cursor.getInt(cursor.getColumnIndex("XTOP"));
            MAXDISC            = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
            FLAGDISC            = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
            NETWEIGHT         = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
            FLAG_NEW         = cursor.getString(cursor.getColumnIndex("FLAG_NEW"));
            FILE_NEW         = cursor.getString(cursor.getColumnIndex("FILE_NEW"));
            PHOTO         = cursor.getString(cursor.getColumnIndex("PHOTO"));
        }
        // Closed whether or not a row was found, matching the other lookups.
        cursor.close();
        return this;
    }

}
