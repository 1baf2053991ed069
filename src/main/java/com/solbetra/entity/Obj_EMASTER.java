/*
 * Reads products from the FMASTER table into Obj_EMASTER objects through
 * Obj_EPARAM.runSQLtoCursor, and writes stock figures and product rows back through runSQL. The
 * single-row loaders (getData, getDataStock, getDataPCodeDK, getDataUnloading) fill the object
 * they are called on and return it, so values stay on that object from one call to the next. The
 * list searches build a new Obj_EMASTER for each cursor row and copy only the columns their SELECT
 * names; every other field keeps its constructor default. Many searches narrow the product set by
 * joining FPRLIN, FPRICE, FKPL, FKPL1, FFOCUS, FGMASTER or FORDER_D1, and those built on FORDER_D1
 * fill QTYJUAL from an order line instead of from FMASTER. The quantity updaters first call
 * getData on this same object, change STOCK and sometimes QTYJUAL in memory, rebuild the text
 * forms with GblFunction.convertQtyToString, and then issue an UPDATE.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import java.util.ArrayList;
import java.util.HashMap;

//FMASTER
public class Obj_EMASTER extends EntityBase{
	/**
	 * Product code. The single-product loaders, the stock updaters and UpdateData use it as their
	 * WHERE key, and many list searches sort on it in descending order. On a fresh object it is
	 * the empty string, which is how a caller can tell that a lookup matched nothing.
	 */
	private 	String    PCODE;

    /**
     * Sets every String field except FLAGDISC to "" and every number except MAXDISC to zero. A
     * lookup that finds no row therefore leaves getPCode() returning "" instead of null. MAXDISC
     * and FLAGDISC are not assigned here, so Java gives them 0 and null until a query that selects
     * them runs.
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
     * Builds a product from values the caller already holds. Only the first three units, the two
     * conversion factors and the first three prices come from the arguments. UNIT4, UNIT5,
     * CONVUNIT4, CONVUNIT5, SELLPRICE4, SELLPRICE5, STOCK_WH, MG1 to MG5 and XTOP are forced to
     * blank or zero. MAXDISC and FLAGDISC again keep 0 and null. This is the only constructor that
     * takes jum from its caller.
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
        // These fields have no parameter in this constructor, so an object built here has empty
        // fourth and fifth units whatever the caller intended. Use the setters afterwards if those
        // units matter.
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

        // NETWEIGHT and the FLAG_NEW, FILE_NEW, TYPEOUT and PHOTO fields get the same defaults as
        // in the no-argument constructor.
        NETWEIGHT = 0;
        FLAG_NEW = "";
        FILE_NEW = "";
        TYPEOUT = "";
        PHOTO = "";

        this.jum = jum;
    }

    private 	String    DATA1;
    private 	String  PCODENAME;
    private 	String 	UNIT1;
    private 	String 	UNIT2;
    private 	String 	UNIT3;
    private 	String 	UNIT4;
    private 	String 	UNIT5;
    /**
     * CONVUNIT2 and CONVUNIT3 are the two factors that the updaters narrow to int and pass,
     * CONVUNIT3 first, to convertQtyToString when they rebuild XSTOCK and XQTYJUAL. CONVUNIT4 and
     * CONVUNIT5 are loaded and stored but play no part in that step.
     */
    private 	long   	CONVUNIT2;
    private 	long   	CONVUNIT3;
    private 	long   	CONVUNIT4;
    private 	long   	CONVUNIT5;
    /**
     * There are five price tiers. createData and UpdateData write only the first three, and every
     * search here copies all five from FMASTER, including the searches that join FPRICE.
     */
    private 	double 	SELLPRICE1;
    private 	double 	SELLPRICE2;
    private 	double 	SELLPRICE3;
    private 	double 	SELLPRICE4;
    private 	double 	SELLPRICE5;
    /**
     * getDataListStockAll uses this as its filter and keeps only rows where it is above zero.
     * createData and UpdateData write it as quoted text.
     */
    private 	double 	PBMJUAL;
    /**
     * Numeric stock that the updaters raise and lower. Several searches keep only rows where it is
     * above zero and not the empty string. Example: updateQty with Flag 1 and lQty 5 takes 50 down
     * to 45.
     */
    private 	long   	STOCK;
    /**
     * Second stock figure. createData and UpdateData write it, and
     * getDataListByPCodenPrLineStockWH filters on it. None of the stock updaters in this class
     * change it.
     */
    private 	long   	STOCK_WH;
    /**
     * Text form of STOCK produced by convertQtyToString. It is rebuilt only by the update methods,
     * so changing STOCK through setStock leaves this text as it was.
     */
    private 	String 	XSTOCK;
    /**
     * SQL here compares this flag with '1' and 'K', and the CASE that builds the PF column
     * compares it with '1' and '2'. Searches that sort on it descending list higher text values
     * first, so 'K' comes before '1', and '1' before ''.
     */
    private 	String 	FLAGFOCUS;
    /**
     * Line code that links the product to an FPRLIN row; many searches join on it.
     * getDataListPrline, getDataListPrlinReg and getDataListByPrlin() fill only this field.
     */
    private 	String 	PRLIN;
    /**
     * Sold quantity stored in FMASTER and moved by updateQty with Flag 1 to 3. The searches built
     * on FORDER_D1 fill it from the order line's qty instead, so in their results it is the amount
     * on that order.
     */
    private 	long   	QTYJUAL;
    /**
     * Text form of QTYJUAL, rebuilt by updateQty from CONVUNIT3, CONVUNIT2 and the new QTYJUAL.
     */
    private 	String 	XQTYJUAL;
    /**
     * PPN and PPNDP are loaded and written by createData and UpdateData; no calculation in this
     * class uses them.
     */
    private 	double 	PPN;
    private 	double 	PPNDP;
    private 	String 	BRAND;
    /**
     * MG1 to MG5 are copied by the searches that return prices. MG2 alone also serves as a filter,
     * in getDataListProd and the getDataListKomp overloads.
     */
    private 	String 	MG1;
    private 	String 	MG2;
    private 	String 	MG3;
    private 	String 	MG4;
    private 	String 	MG5;
	/**
	 * Filled by the full-row loaders that select it; the other searches leave it at the
	 * constructor's 0.
	 */
	private 	int    	XTOP;
    /**
     * Neither constructor sets this, so it reads 0 until a query that selects MAXDISC fills it.
     */
    private     long    MAXDISC;
    /**
     * Left null by both constructors; getFlagDisc returns null on any object no query has filled.
     */
    private     String    FLAGDISC;

    /**
     * Loaded by the full-row readers; neither createData nor UpdateData writes it to the table.
     */
    private         double  NETWEIGHT;
    /**
     * FLAG_NEW 'Y' selects the rows returned by the FLAG_NEW searches and getDataNewProduct. Only
     * getData and getDataUnloading copy this column into the object.
     */
    private         String        FLAG_NEW;
    private         String        FILE_NEW;
    /**
     * Filled only by getDataListnFocus, from FFOCUS.TYPEOUT. The other FFOCUS searches take a
     * TYPEOUT value as a filter and do not store it.
     */
    private         String        TYPEOUT;
    private         String        PHOTO;
    /**
     * Caller-supplied number that no query here reads or writes; only the constructors and setJum
     * set it.
     */
    private         int          jum;

    /**
     * Returns "" on a fresh object. A lookup that matches no row leaves the previous value in
     * place, so testing this for "" tells success from failure only on an object that has not been
     * loaded before.
     */
    public String getPCode() {
        return this.PCODE;
    }    public void setPCode(String value) {
        this.PCODE = value;
    }

    /**
     * Loaded only by getData and getDataUnloading; the list searches leave it at "".
     */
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

    /**
     * Returns DATA1, which the full-row loaders fill; the narrower searches leave it at "".
     */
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

    /**
     * UNIT1 to UNIT3 are the units createData and UpdateData write; the loaders read all five.
     */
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

    /**
     * This factor is narrowed to int and passed as the second argument of convertQtyToString,
     * after CONVUNIT3.
     */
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

    /**
     * Holds FMASTER.SELLPRICE1. The FPRICE-joined searches use FPRICE only as a filter and do not
     * replace this with an FPRICE price.
     */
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

    /**
     * The value getDataListStockAll tests against zero when it picks rows.
     */
    public double getPbmJual() {
        return this.PBMJUAL;
    }    public void setPbmJual(double value) {
        this.PBMJUAL = value;
    }
    /**
     * Filled only by loaders that select STOCK_WH: getData, getDataUnloading, getDataList,
     * getDataListStock, getDataListStockAll, getDataListByPrlin(String), getDataListProd and the
     * getDataListKomp overloads. Other searches leave it at 0.
     */
    public long getStockWH() {
        return this.STOCK_WH;
    }    public void setStockWH(long value) {
        this.STOCK_WH = value;
    }
    /**
     * Returns the number; getXStock returns its text form. The two match only when both were
     * loaded from the same row or an updater rebuilt the text after the last change.
     */
    public long getStock() {
        return this.STOCK;
    }    public void setStock(long value) {
        this.STOCK = value;
    }

    /**
     * Text built from STOCK. A search that selects STOCK but not XSTOCK returns "" here even when
     * stock is positive.
     */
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

    /**
     * Holds FMASTER.QTYJUAL, or the order line's qty in the results of the searches joined to
     * FORDER_D1.
     */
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

	/**
	 * Filled by getData, getDataUnloading, getDataList, getDataListStock, getDataListStockAll,
	 * getDataListByPrlin(String), getDataListProd and getDataListKomp; every other search leaves
	 * 0.
	 */
	public int getXTOP() {
		return this.XTOP;
	}    public void setXTOP(int value) {
		this.XTOP = value;
	}
    /**
     * 0 until a full-row loader that selects MAXDISC has run, because the constructors do not
     * assign it.
     */
    public long getMAXDISC() {
        return this.MAXDISC;
    }    public void setMAXDISC(long value) {
        this.MAXDISC = value;
    }
    /**
     * null until a loader that selects FLAGDISC has run, so callers comparing it with equals
     * should call equals on the literal, not on this value.
     */
    public String getFlagDisc() {
        return this.FLAGDISC;
    }    public void setFlagDisc(String value) {
        this.FLAGDISC= value;
    }
    /**
     * Returned as loaded. The createData and UpdateData writers leave the table value untouched.
     */
    public double getNETWEIGHT() {
        return this.NETWEIGHT;
    }    public void setNETWEIGHT(double value) {
        this.NETWEIGHT = value;
    }

    /**
     * Never touched by any database method here; it holds whatever the constructor or setJum put
     * in.
     */
    public int getJum() {
        return jum;
    }

    public void setJum(int jum) {
        this.jum = jum;
    }

    /**
     * UNIT4, UNIT5, CONVUNIT4, CONVUNIT5, SELLPRICE4 and SELLPRICE5 are read by the loaders, but
     * neither createData nor UpdateData writes them.
     */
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

    /**
     * Loaded with the other conversion factors but never passed to convertQtyToString.
     */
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

    /**
     * Loaded by the full-row readers; neither writer sets it.
     */
    public String getPHOTO() {
        return this.PHOTO;
    }    public void setPHOTO(String value) {
        this.PHOTO = value;
    }

    /**
     * Loads the product whose PCODE equals stPCode into this object and returns this, so the
     * caller and this instance share the same fields. If nothing matches, no field is assigned and
     * each keeps its earlier value; on a fresh object PCODE stays "". Only the first matching row
     * is read. The updaters depend on this method reloading the row before they change STOCK.
     */
    public Obj_EMASTER getData(String stPCode) {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        // quotes are doubled so the code cannot break out of the SQL literal
        Cursor cursor = objLoop.runSQLtoCursor("SELECT * FROM FMASTER WHERE PCODE = '" + String.valueOf(stPCode).replace("'", "''") + "'", null);
        // String.valueOf turns a null code into the text null, so a null argument searches for the
        // literal code null instead of throwing. The count check keeps moveToFirst and the column
        // reads away from an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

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
			// The remaining columns come from the same row. TYPEOUT is not read, so it keeps
			// whatever this object held before.
			XTOP            = cursor.getInt(cursor.getColumnIndex("XTOP"));
            MAXDISC            = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
            FLAGDISC            = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
            NETWEIGHT         = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
            FLAG_NEW         = cursor.getString(cursor.getColumnIndex("FLAG_NEW"));
            FILE_NEW         = cursor.getString(cursor.getColumnIndex("FILE_NEW"));
            PHOTO         = cursor.getString(cursor.getColumnIndex("PHOTO"));
        }
        // The cursor is closed whether or not a row matched. The method has no try block, so an
        // exception from a column read goes straight to the caller.
        cursor.close();
        return this;
    }
    /**
     * Refreshes only STOCK and PCODE on this object. Every other field, XSTOCK included, keeps its
     * earlier value, so a caller that needs the text form or the prices must load them another
     * way.
     */
    public Obj_EMASTER getDataStock(String stPCode) {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        Cursor cursor = objLoop.runSQLtoCursor("SELECT PCODE, STOCK FROM FMASTER WHERE PCODE = '" + String.valueOf(stPCode).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // STOCK is read before PCODE. Both come from the matched row, so the order has no
            // effect on the result.
            STOCK           = cursor.getLong(cursor.getColumnIndex("STOCK"));
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Sets PCODE only when the product exists and its FPRLIN line has KOMPFLAG equal to the empty
     * string. If the line has any other KOMPFLAG, including NULL, or has no FPRLIN row at all,
     * PCODE keeps its previous value. On a fresh object, checking getPCode() against "" tells the
     * two cases apart.
     */
    public Obj_EMASTER getDataPCodeDK(String stPCode) {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        Cursor cursor = objLoop.runSQLtoCursor("SELECT FMASTER.PCODE FROM FMASTER " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "WHERE FMASTER.PCODE = '" + String.valueOf(stPCode).replace("'", "''") + "' AND FPRLIN.KOMPFLAG = ''", null);
        // The join already dropped non-matching products, so a positive count means the product
        // qualifies.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PCODE           = cursor.getString(cursor.getColumnIndex("PCODE"));
        }
        cursor.close();
        return this;
    }

    /**
     * Loads into this object the first FMASTER row whose FLAG_AKTIF is 'N'. The query has no ORDER
     * BY, so when several rows carry that flag, which one is loaded is not fixed by the SQL.
     * FLAG_AKTIF itself is not stored on the object. If no row matches, every field keeps its
     * earlier value.
     */
    public Obj_EMASTER getDataUnloading() {
        Obj_EPARAM       objLoop   = new Obj_EPARAM();
        // Reads every column, so the full mapping below applies; FLAG_NEW and FILE_NEW are loaded
        // here as they are in getData.
        Cursor cursor = objLoop.runSQLtoCursor("SELECT * FROM FMASTER WHERE FLAG_AKTIF = 'N'", null);        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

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
        cursor.close();
        return this;
    }


    /**
     * Returns one new Obj_EMASTER per FMASTER row, ordered by PCODE descending. Each carries the
     * full column set except FLAG_NEW and FILE_NEW, which stay "". An empty table yields an empty
     * list, never null, because the list is created before the query runs.
     */
    public ArrayList<Obj_EMASTER> getDataList() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER ORDER BY PCODE DESC", null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            // A new cursor sits before its first row, so moveToNext lands on row one first and
            // returns false after the last row. The loop stops there without further checks.
            while (cursor.moveToNext()) {
                // A fresh instance per row is required. Reusing one object would fill the list
                // with references to the same product, all holding the last row.
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
                model.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
                model.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
                model.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
                model.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
                model.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
                model.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
                model.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
                model.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
                model.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
                model.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                model.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
                model.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                model.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                model.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
                model.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
                model.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
                model.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                model.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));
                // Fields the query does not select, such as FLAG_NEW, TYPEOUT and jum, keep the
                // constructor's defaults on each element.
                dataList.add(model);
            }
        }
        // Closing after the loop releases the cursor whether the list is empty or full.
        cursor.close();
        return dataList;
    }

    /**
     * Same mapping as getDataList, restricted to rows with STOCK above zero. Example: products
     * with stock 12, 0 and -3 give a one-element list.
     */
    public ArrayList<Obj_EMASTER> getDataListStock() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // The filter compares STOCK only; STOCK_WH is loaded but does not decide which rows come
        // back.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE STOCK > 0 ORDER BY PCODE DESC", null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
                model.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
                model.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
                model.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
                model.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
                model.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
                model.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
                model.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
                model.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
                model.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
                model.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                model.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
                model.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                model.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                model.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
                model.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
                model.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
                model.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                model.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<Obj_EMASTER> getDataListStockAll() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // The filter here is PBMJUAL above zero, not STOCK. A product with stock but PBMJUAL 0 is
        // left out, and one with PBMJUAL 5 and stock 0 is kept.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE PBMJUAL > 0 ORDER BY PCODE DESC", null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
                model.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
                model.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
                model.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
                model.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
                model.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
                model.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
                model.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
                model.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
                model.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
                model.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                model.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
                model.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                model.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                model.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                model.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
                model.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
                model.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
                model.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                model.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<Obj_EMASTER> getDataListStockWithStockVanD() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // The LEFT JOINs keep every FMASTER row even when there is no match, so the WHERE can pass
        // on any one of the four quantities. Return lines count only when their KDRTR is an
        // FTRETUR code flagged 'Y', and exchange lines only when their REASON is an FREASON_T code
        // flagged 'Y'. These filters sit in the ON clauses, so an unmatched line yields NULLs and
        // the product is not dropped. GROUP BY A.PCODE folds the repeated rows the joins produce
        // for one product into a single entry. Example: a product with two van rows, three return
        // rows and no exchange rows joins into six rows and comes back once.
        String sql = "SELECT A.PCODE, A.PCODENAME, A.STOCK, B.QTY_A, C.QTY, D.QTYB FROM FMASTER A LEFT JOIN FSTOCKVAN_D B ON A.PCODE = B.PCODE LEFT JOIN FRETUR_D C ON A.PCODE = C.PCODE AND C.KDRTR IN(SELECT KODE FROM FTRETUR WHERE FLAG = 'Y') LEFT JOIN FTUKAR_PRODUK D ON A.PCODE =  D.PCODEB AND D.REASON IN(SELECT KODE FROM FREASON_T WHERE FLAG = 'Y') WHERE A.STOCK > 0 OR B.QTY_A > 0 OR C.QTY > 0 OR D.QTYB > 0 GROUP BY A.PCODE ORDER BY A.PCODE DESC";
        // Only PCODE, PCODENAME and STOCK are copied to each object. QTY_A, QTY and QTYB serve
        // only to decide which products qualify. STOCK is the FMASTER figure, so a product let in
        // by a positive van quantity can still come back with STOCK 0.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                // The SELECT names the joined quantities but none are mapped. To expose them, add
                // fields and reads here; their column names as returned are QTY_A, QTY and QTYB.
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Lists products that have at least one FFOCUS row, one entry per FFOCUS.PCODE. When a product
     * has several FFOCUS rows, GROUP BY keeps one, and the TYPEOUT read from it is not fixed by
     * the query. Results come in no set order because there is no ORDER BY.
     */
    public ArrayList<Obj_EMASTER> getDataListnFocus() {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // PCODE is taken from FFOCUS so the column name matches the one read below; FMASTER also
        // has PCODE, and the join makes both equal.
        String sql = "SELECT FFOCUS.PCODE,FFOCUS.TYPEOUT, PCODENAME, QTYJUAL, STOCK ,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FFOCUS ON FMASTER.PCODE  = FFOCUS.PCODE GROUP BY FFOCUS.PCODE";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
        Obj_EMASTER model;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                // This is the only search in the class that copies TYPEOUT into the object.
                model.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));

                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Matches PCODE as a substring within the given TYPEOUT. Argument A1 becomes %A1%, which finds
     * AA10 as well as A1. A null PCODE turns into %null% through string concatenation, and a null
     * tpeout binds the text null through String.valueOf. TYPEOUT is used only as a filter here and
     * is not copied into the objects.
     */
    public ArrayList<Obj_EMASTER> getDataListnFocusByPCode(String PCODE, String tpeout) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
        // Values are bound as query arguments instead of being pasted into the SQL text
        String sql = "SELECT FFOCUS.PCODE, PCODENAME, QTYJUAL, STOCK ,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FFOCUS ON FMASTER.PCODE  = FFOCUS.PCODE WHERE FMASTER.PCODE LIKE ? AND  FFOCUS.TYPEOUT = ? GROUP BY FFOCUS.PCODE";
        // The two array entries fill the two ? markers in order: the LIKE pattern first, then the
        // TYPEOUT value.
        String[] args = new String[]{"%" + PCODE + "%", String.valueOf(tpeout)};
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, args);
        Obj_EMASTER model;

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                model = new Obj_EMASTER();
                model.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                model.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                model.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                model.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                model.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                model.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                model.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                model.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                model.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));

                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }


    // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null
    private static String escapeQuotes(String value) {
        // Example: AB'C becomes AB''C, which inside single quotes reads back as AB'C.
        return value == null ? null : value.replace("'", "''");
    }

    //region getDataListnFocusByPCodeName
    public ArrayList<Obj_EMASTER> getDataListnFocusByPCodeName(String pcodeName, String typeOut) {
        // Searches FFOCUS products by a fragment of PCODENAME within one TYPEOUT. A null name
        // becomes the pattern %null%, because escapeQuotes keeps null and string concatenation
        // prints it. Doubling quotes leaves % and _ active, so an underscore in the name still
        // matches any single character.
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();

        // GROUP BY FFOCUS.PCODE folds the rows produced when a product has several FFOCUS entries
        // with the same TYPEOUT.
        String query = "SELECT FFOCUS.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5," +
                "MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FFOCUS ON FMASTER.PCODE  = FFOCUS.PCODE " +
                "WHERE FMASTER.PCODENAME LIKE '%" + escapeQuotes(pcodeName) + "%' AND  FFOCUS.TYPEOUT = '" + escapeQuotes(typeOut) + "' GROUP BY FFOCUS.PCODE";

        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }

        c.close();

        return itemArray;
    }
    //endregion

    //region GetData Product nPrLin
    public ArrayList<Obj_EMASTER> getDataListnPrLin() {
        // Lists products whose line has an FPRLIN row with KOMPFLAG other than '*'. Because that
        // test sits in the INNER JOIN condition, a line with KOMPFLAG NULL also drops out, since
        // NULL <> '*' is not true. QTYJUAL and STOCK are FMASTER's own figures here, not order
        // quantities.
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // No column is qualified because FPRLIN shares only PRLIN with the listed names and PRLIN
        // is not selected, so PCODE, STOCK and the others can come only from FMASTER.
        String query = "SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5," +
                "MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN AND FPRLIN.KOMPFLAG <> '*' " +
                "ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();

        return itemArray;
    }

    /**
     * Same columns with no KOMPFLAG test, so lines flagged '*' are included. Products whose PRLIN
     * has no FPRLIN row are still excluded by the inner join.
     */
    public ArrayList<Obj_EMASTER> getDataListnPrLinAll() {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        String query = "SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 "
                + "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }
    //endregion

    //region Function getdata by lin lookup
    public ArrayList<Obj_EMASTER> getDataListnPrLin(String orderNo) {
        // Lists products of known lines together with the quantity of each on order orderNo. The
        // inner query M left-joins that order's FORDER_D1 lines, so STOCK comes from FMASTER while
        // QTYJUAL is the order line's qty and is NULL for products not on the order. A product
        // with two lines on the same order appears twice, because nothing groups the result.
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // The PF column maps FLAGFOCUS '1' to '*' and every other value to ''. It is part of M but
        // is not copied into the object.
        String query =
                "\tSELECT M.* FROM FPRLIN p INNER JOIN ( " +
                        "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                        "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                        "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                        "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN " +
                        "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                        ") M on P.PRLIN = M.PRLIN ORDER BY PCODE DESC";
        // escapeQuotes has already doubled quotes in orderNo inside the inner subquery, and the
        // SQL text is passed with no bound arguments.
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                // STOCK is the alias given to a.stock in M, so this reads the FMASTER stock.
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                // QTYJUAL is the alias for t.qty, the order line quantity, not FMASTER.QTYJUAL.
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }
    //endregion

    public ArrayList<Obj_EMASTER> getDataListnPrLinAMS3(String orderNo, String slsNo, String custNo) {
        // Extends the order-based search with an inner join to FKPL, keeping only products listed
        // in FKPL for this sales number and customer. A product with several FKPL rows for that
        // pair is repeated. The FPRLIN join then runs on the narrowed set, and rows come out
        // ordered by PCODE descending.
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // slsNo and custNo are quoted through escapeQuotes into the FKPL filter; a null in either
        // becomes the text null inside the quotes.
        String query =
                "\tSELECT M1.* FROM FPRLIN p INNER JOIN ( " +
                        "SELECT M.* from ( " + // M1 represent top alias of table; M represent subtop alias of table
                        "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                        "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                        "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                        "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN " +
                        "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                        ") M INNER JOIN FKPL K on k.PCODE = m.PCODE " +
                        " WHERE K.SLSNO = '" + escapeQuotes(slsNo) + "' AND K.CUSTNO = '" + escapeQuotes(custNo) + "'" +
                        ")M1 on P.PRLIN = M1.PRLIN ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }

    //region Get Data Product by PCode
    public ArrayList<Obj_EMASTER> getDataListByPCode(String pcode) {
        // Substring search on PCODE that returns full rows, except STOCK_WH and XTOP, which are
        // not read and stay 0. A pcode of "" gives the pattern %%, which matches every product
        // with a non-NULL PCODE.
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // Quote doubling does not touch % or _, so those characters in pcode still act as LIKE
        // wildcards.
        String query = "SELECT * FROM FMASTER WHERE PCODE Like '%" + escapeQuotes(pcode) + "%' ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.DATA1 = c.getString(c.getColumnIndex("DATA1"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));

                itemList.UNIT1 = c.getString(c.getColumnIndex("UNIT1"));
                itemList.UNIT2 = c.getString(c.getColumnIndex("UNIT2"));
                itemList.UNIT3 = c.getString(c.getColumnIndex("UNIT3"));
                itemList.UNIT4 = c.getString(c.getColumnIndex("UNIT4"));
                itemList.UNIT5 = c.getString(c.getColumnIndex("UNIT5"));

                itemList.CONVUNIT2 = c.getLong(c.getColumnIndex("CONVUNIT2"));
                itemList.CONVUNIT3 = c.getLong(c.getColumnIndex("CONVUNIT3"));
                itemList.CONVUNIT4 = c.getLong(c.getColumnIndex("CONVUNIT4"));
                itemList.CONVUNIT5 = c.getLong(c.getColumnIndex("CONVUNIT5"));

                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));

                itemList.PBMJUAL = c.getDouble(c.getColumnIndex("PBMJUAL"));

                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));
                itemList.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));

                itemList.PRLIN = c.getString(c.getColumnIndex("PRLIN"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.XQTYJUAL = c.getString(c.getColumnIndex("XQTYJUAL"));
                itemList.PPN = c.getDouble(c.getColumnIndex("PPN"));
                itemList.PPNDP = c.getDouble(c.getColumnIndex("PPNDP"));
                itemList.BRAND = c.getString(c.getColumnIndex("BRAND"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemList.MAXDISC = c.getLong(c.getColumnIndex("MAXDISC"));
                itemList.FLAGDISC = c.getString(c.getColumnIndex("FLAGDISC"));
                itemList.NETWEIGHT = c.getDouble(c.getColumnIndex("NETWEIGHT"));
                itemList.PHOTO = c.getString(c.getColumnIndex("PHOTO"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }
    //endregion

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineAMS3(String orderNo, String slsNo, String custNo, String keyword, String prLin) {
        // slsNo is not used here: the query matches FKPL rows with an empty SLSNO
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();

        // Chooses between two queries that differ only by the extra P.PRLIN equality; a prLin of
        // "" searches every line. prLin must not be null, because equals is called on it. Both
        // keep the customer's FKPL rows, match keyword against code or name, and fold repeats with
        // GROUP BY M1.PCODE.
        String query = "";
        // An exact empty test, without trim, so a prLin of spaces takes the filtered branch and
        // matches only a line code made of those spaces.
        if (!prLin.equals(""))
            query = query = "\tSELECT M1.* FROM FPRLIN p INNER JOIN ( " +
                    "SELECT M.* from ( " + // M1 represent top alias of table; M represent subtop alias of table
                    "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN " +
                    "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                    ") M INNER JOIN FKPL K on k.PCODE = m.PCODE " +
                    " WHERE K.SLSNO = '" + "" + "' AND K.CUSTNO = '" + escapeQuotes(custNo) + "'" +
                    ")M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE " +
                    "(M1.PCODE LIKE '%" + escapeQuotes(keyword) + "%' OR M1.PCODENAME LIKE '%" + escapeQuotes(keyword) + "%') AND  P.PRLIN = '" + escapeQuotes(prLin) + "' " +
                    "GROUP BY M1.PCODE ";
        else
            query = query = "\tSELECT M1.* FROM FPRLIN p INNER JOIN ( " +
                    "SELECT M.* from ( " + // M1 represent top alias of table; M represent subtop alias of table
                    "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN " +
                    "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                    ") M INNER JOIN FKPL K on k.PCODE = m.PCODE " +
                    " WHERE K.SLSNO = '" + "" + "' AND K.CUSTNO = '" + escapeQuotes(custNo) + "'" +
                    ")M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE " +
                    "(M1.PCODE LIKE '%" + escapeQuotes(keyword) + "%' OR M1.PCODENAME LIKE '%" + escapeQuotes(keyword) + "%')  " +
                    "GROUP BY M1.PCODE ";

        // The whole SQL text is built before this call; no ? markers are used, so null is passed
        // as the argument array.
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));

                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                // These queries also select a.XSTOCK as XSTOCK, so results carry the stock text,
                // unlike the earlier order-based searches.
                itemList.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));

                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }


    /**
     * Bound-argument counterpart of getDataListByPCodenPrLineAMS3. The ? markers take ordNo,
     * custno, the pattern twice and, when prlin is non-empty, prlin, in that order. The args array
     * must follow the order of the markers in the SQL text. prlin must not be null.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineAMS3ByPrlin(String ordNo, String slsType, String custno, String pcode, String prlin) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        // Builds the LIKE pattern in Java, so AB becomes %AB%. A null pcode becomes %null%.
        String likePcode = "%" + pcode + "%";
        if (!prlin.equals("")){
            sql = "\tSELECT M1.* FROM FPRLIN p INNER JOIN " +
                    "( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a " +
                    "left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M INNER JOIN FKPL K on k.PCODE = m.PCODE  " +
                    "WHERE K.SLSNO = '' AND K.CUSTNO = ?)M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE (M1.PCODE LIKE ? OR M1.PCODENAME LIKE ?) AND  P.PRLIN = ? " +
                    "GROUP BY M1.PCODE ";
            // Five markers, five arguments; reordering the SQL text requires reordering this array
            // to match.
            args = new String[]{ordNo, custno, likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT M1.* FROM FPRLIN p INNER JOIN " +
                    "( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a " +
                    "left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M INNER JOIN FKPL K on k.PCODE = m.PCODE  " +
                    "WHERE K.SLSNO = '' AND K.CUSTNO = ?)M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE (M1.PCODE LIKE ? OR M1.PCODENAME LIKE ?)  " +
                    "GROUP BY M1.PCODE ";
            // The else branch drops the P.PRLIN marker and so passes four arguments.
            args = new String[]{ordNo, custno, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.XSTOCK = obj.getString(obj.getColumnIndex("XSTOCK"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Returns the distinct line codes found among the customer's FKPL products that pass the same
     * inner filters as the AMS3 searches. Each returned object has only PRLIN set. The order join
     * can repeat rows, and DISTINCT folds them away.
     */
    public ArrayList<Obj_EMASTER> getDataListPrline(String ordNo, String slsType, String custno) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql = "";
        // The result column is aliased PRLINCODE, and that is the name read back below.
        sql = "\tSELECT DISTINCT(M1.PRLIN) AS PRLINCODE FROM FPRLIN p INNER JOIN " +
                "( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a " +
                "left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M INNER JOIN FKPL K on k.PCODE = m.PCODE  " +
                "WHERE K.SLSNO = '' AND K.CUSTNO = ?)M1 on P.PRLIN = M1.PRLIN";

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,new String[]{ordNo, custno});
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                // PRLIN is filled from the alias; all other fields keep their defaults.
                eMaster.PRLIN = obj.getString(obj.getColumnIndex("PRLINCODE"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * The FGMASTER subquery is joined with no ON condition, so it acts as a cross join: each
     * FMASTER row pairs with each FGMASTER row whose SLTP1 equals pslsType, and GROUP BY PCODE
     * folds the pairs back to one row per product. As a result, a product is returned only when at
     * least one FGMASTER row has that SLTP1. prlin is trimmed before the test, so blanks count as
     * empty.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineDiv(String pcode, String prlin, String pslsType) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        String likePcode = "%" + pcode + "%";
        // prlin must not be null, because trim is called on it.
        if (!prlin.trim().equals("")){
            // STOCK > 0 together with STOCK <> '' keeps rows holding a positive number and
            // excludes an empty-text STOCK.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5," +
                    "MG1,MG2,MG3,MG4,MG5 FROM FMASTER " +
                    "INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.PRLIN = ? " +
                    "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                    "GROUP BY PCODE";
            // Markers are filled in order: pslsType for SLTP1, the pattern twice, then prlin.
            args = new String[]{pslsType, likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER " +
                    "INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                    "GROUP BY PCODE";
            args = new String[]{pslsType, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.XSTOCK = obj.getString(obj.getColumnIndex("XSTOCK"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));

                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Same FGMASTER cross-join filter as getDataListByPCodenPrLineDiv, but without the stock
     * conditions, so products at zero stock are listed too.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineDivTO(String pcode, String prlin, String pslsType) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        String likePcode = "%" + pcode + "%";
        if (!prlin.trim().equals("")){
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK, SELLPRICE1,SELLPRICE2,SELLPRICE3," +
                    "SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.PRLIN = ? " +
                    "GROUP BY PCODE";
            args = new String[]{pslsType, likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK, SELLPRICE1,SELLPRICE2," +
                    "SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "GROUP BY PCODE";
            args = new String[]{pslsType, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.XSTOCK = obj.getString(obj.getColumnIndex("XSTOCK"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));

                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }


    /**
     * With a line code, matches pcode against code or name inside that line. With a blank one
     * after trim, pcode may also match the line code itself, so typing a line code lists that
     * whole line. Lines with KOMPFLAG '*' are excluded in both forms. Rows are sorted by FLAGFOCUS
     * descending, then by PCODE descending.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLine(String pcode, String prlin) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        String likePcode = "%" + pcode + "%";
        // prlin must not be null, because trim is called on it.
        if (!prlin.trim().equals("")){
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.PRLIN = ? AND FPRLIN.KOMPFLAG <> '*' " +
                    "ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
            args = new String[]{likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3," +
                    "SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?" +
                    " OR FMASTER.PRLIN LIKE ?) AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
            // The same pattern fills all three markers, so AB finds codes, names or line codes
            // containing AB.
            args = new String[]{likePcode, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                // This search also copies FLAGFOCUS, which the sort above uses.
                eMaster.FLAGFOCUS = obj.getString(obj.getColumnIndex("FLAGFOCUS"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Lists the products in the customer's FKPL rows whose line is not flagged '*', one row per
     * product. FSTOKOUT rows for the customer are left-joined to bring DOCNO, QTY, XQTY and
     * TGL_EXP into M, but none of them reach the object. GROUP BY M.PCODE collapses products with
     * several FSTOKOUT rows into one.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPLHisttory(String custno) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
            // K.CUSTNO = ? sits in the INNER JOIN condition, so it filters FKPL in the same way a
            // WHERE would.
            sql = " SELECT M.* " +
                    "FROM FPRLIN p " +
                    "INNER JOIN ( Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* " +
                    "from ( Select M.PCODENAME, K.PCODE, M.PRLIN, M.QTYJUAL, M.STOCK, M.SELLPRICE1, M.SELLPRICE2, M.SELLPRICE3, M.SELLPRICE4, M.SELLPRICE5, M.FLAGFOCUS, M.MG1, M.MG2, M.MG3, M.MG4, M.MG5 " +
                    "From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = ?) M1 " +
                    "left Join (Select * From FSTOKOUT WHERE CUSTNO = ?) S On S.PCode = M1.PCode) M on P.PRLIN = M.PRLIN AND P.KOMPFLAG <> '*' GROUP BY M.PCODE";

        Obj_EPARAM eparam = new Obj_EPARAM();
        // Both markers take custno: the first for FKPL, the second for FSTOKOUT.
        Cursor obj = eparam.runSQLtoCursor(sql,new String[]{custno, custno});
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.FLAGFOCUS = obj.getString(obj.getColumnIndex("FLAGFOCUS"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Identical to the FKPL history search except that the product list comes from FKPL4 instead
     * of FKPL. The same two custno arguments fill its markers.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPL4Histtory(String custno) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        sql = " SELECT M.* " +
                "FROM FPRLIN p " +
                "INNER JOIN ( Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* " +
                "from ( Select M.PCODENAME, K.PCODE, M.PRLIN, M.QTYJUAL, M.STOCK, M.SELLPRICE1, M.SELLPRICE2, M.SELLPRICE3, M.SELLPRICE4, M.SELLPRICE5, M.FLAGFOCUS, M.MG1, M.MG2, M.MG3, M.MG4, M.MG5 " +
                "From FKPL4 AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = ?) M1 " +
                "left Join (Select * From FSTOKOUT WHERE CUSTNO = ?) S On S.PCode = M1.PCode) M on P.PRLIN = M.PRLIN AND P.KOMPFLAG <> '*' GROUP BY M.PCODE";


        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,new String[]{custno, custno});
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.FLAGFOCUS = obj.getString(obj.getColumnIndex("FLAGFOCUS"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Inlined variant of the FKPL history search with a key filter. pkey is matched as a substring
     * of the line code or of the product code, not the name. A product qualifies when either LIKE
     * matches. A pkey of "" matches every row with a non-NULL PRLIN or PCODE, and a null pkey
     * becomes %null%.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPLHisttory(String CustNo, String pkey) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        CustNo = CustNo == null ? null : CustNo.replace("'", "''");
        pkey = pkey == null ? null : pkey.replace("'", "''");

        // CustNo appears twice, once for FKPL and once for FSTOKOUT, both quoted with the doubled
        // quotes prepared above.
        String sql = " SELECT M.* FROM FPRLIN p INNER JOIN ( Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from ( Select M.PCODENAME, K.PCODE, M.PRLIN, M.QTYJUAL, M.STOCK, M.SELLPRICE1, M.SELLPRICE2, M.SELLPRICE3, M.SELLPRICE4, M.SELLPRICE5, M.FLAGFOCUS, M.MG1, M.MG2, M.MG3, M.MG4, M.MG5 From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+CustNo+"') M1 left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+CustNo+"') S On S.PCode = M1.PCode) M on P.PRLIN = M.PRLIN AND P.KOMPFLAG <> '*' WHERE M.PRLIN LIKE '%"+pkey+"%' OR M.PCODE LIKE '%"+pkey+"%' GROUP BY M.PCODE";

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Searches by product code only, not name, optionally within one line. PrLineID must not be
     * null, because replace is called on it without a check. A null pkey is kept and prints as
     * null inside the pattern. A PrLineID of spaces counts as blank through trim. Results are
     * sorted by FLAGFOCUS descending, then by PCODE.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineID(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        // Quotes are doubled before the blank test, which is unaffected because doubling adds
        // characters only where quotes already exist.
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        // Trimming is only for this test; the untrimmed PrLineID is what goes into the equality.
        if(!PrLineID.trim().equals(""))
        {
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Same as getDataListByPCodenPrLineID, but pkey is matched against the name as well as the
     * code. SOAP finds products whose name contains SOAP whatever their code.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLine1(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();
        return dataList;
    }

    /**
     * Adds STOCK > 0 and STOCK <> '' to the code-or-name search and sorts by PCODE alone, dropping
     * the FLAGFOCUS ordering.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineStock(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // Both the line filter and the stock test apply; a product at stock 0 in the chosen
            // line is left out.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' ORDER BY PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' ORDER BY PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Filters on STOCK_WH instead of STOCK, but the columns selected and copied are the same as in
     * the STOCK version. Each returned object therefore carries STOCK and leaves STOCK_WH at 0.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineStockWH(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // A product with STOCK_WH 5 and STOCK 0 passes this filter and is returned with STOCK
            // 0.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK_WH > 0 AND FMASTER.STOCK_WH <> '' ORDER BY PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK_WH > 0 AND FMASTER.STOCK_WH <> '' ORDER BY PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                // This is FMASTER.STOCK; STOCK_WH is not in the SELECT list, so it cannot be read
                // here without adding it there first.
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Restricts the code-or-name search to products that have an FPRICE row for the price group
     * held in GblVariabel.gGHarga; a product without such a row is left out. SELLPRICE1 to
     * SELLPRICE5 still come from FMASTER, not FPRICE. PrLineID must not be null.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // FMASTER.PCODE is qualified because FPRICE also has a PCODE column, and an
            // unqualified name would be ambiguous in the SELECT and ORDER BY.
            sql = "\tSELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "INNER JOIN FPRICE ON FMASTER.PCODE  = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' ORDER BY  FMASTER.PCODE DESC";
        }
        else{
            sql = "\tSELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "INNER JOIN FPRICE ON FMASTER.PCODE  = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }


    /**
     * Key search over code, name and line code, limited to products priced in the
     * GblVariabel.gGHarga group and to lines not flagged '*'. The price group used is the global
     * value that is concatenated into the SQL. Example: key AB matches code AB12, a name
     * containing AB, or line code AB3.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0Div(String strKey, String strGHarga){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        // A product with two FPRICE rows in the same group would appear twice, since there is no
        // GROUP BY.
        strSQL = "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                "FROM FMASTER " +
                "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                "WHERE (FMASTER.PCODE LIKE '%" + strKey +"%' OR FMASTER.PCODENAME LIKE '%" + strKey +"%' OR FMASTER.PRLIN LIKE '%" + strKey +"%') AND FPRLIN.KOMPFLAG <> '*' " +
                "ORDER BY FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    /**
     * Two queries that differ by an optional exact PRLIN filter; a strPrline of "" drops it.
     * Unlike the two-argument form, the key is not tried against PRLIN here. strPrline must not be
     * null, because contentEquals is called on it.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0Div(String strKey, String strGHarga, String strPrline){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        // contentEquals("") is true only for a length-zero string; a strPrline of spaces takes the
        // filtered branch.
        if (strPrline.contentEquals("")) {
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "ORDER BY FMASTER.PCODE DESC";
        }else{
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "AND FMASTER.PRLIN = '" + strPrline.replace("'", "''") + "' " +
                            "ORDER BY FMASTER.PCODE DESC";
        }


        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);


        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));

                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }


    /**
     * Lists the distinct line codes that have at least one product priced in the
     * GblVariabel.gGHarga group and whose line is not flagged '*'. Codes come in descending text
     * order. Only PRLIN is set on each object.
     */
    public ArrayList<Obj_EMASTER> getDataListPrlinReg(String strPrLin){

        String strSQL = "";

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        // DISTINCT keeps one row per line code however many products or prices share it.
        strSQL = "SELECT DISTINCT(FMASTER.PRLIN) " +
                "FROM FMASTER " +
                "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                "WHERE FPRLIN.KOMPFLAG <> '*' " +
                "ORDER BY FMASTER.PRLIN DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));

                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    /**
     * Two-argument key search over code, name and line, with STOCK > 0 and STOCK <> '' added, so
     * zero-stock products priced in the group are dropped.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0DivStock(String strKey, String strGHarga){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        strSQL = "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                "FROM FMASTER " +
                "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                "WHERE (FMASTER.PCODE LIKE '%" + strKey +"%' OR FMASTER.PCODENAME LIKE '%" + strKey +"%' OR FMASTER.PRLIN LIKE '%" + strKey +"%') AND FPRLIN.KOMPFLAG <> '*' " +
                "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                "ORDER BY  FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    /**
     * Stock-filtered key search with an optional exact PRLIN filter. In both branches the key is
     * still tried against PRLIN as well as code and name. strPrlin must not be null, because
     * equals is called on it.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0DivStockByPrlin(String strKey, String strGHarga, String strPrlin){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        // An exact empty test with no trim, matching getDataListByPCodenPrLineNotPrice0Div with
        // three arguments.
        if (strPrlin.equals("")) {
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%' " +
                            "OR FMASTER.PRLIN LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                            "ORDER BY  FMASTER.PCODE DESC";
        }else{
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%' " +
                            "OR FMASTER.PRLIN LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                            "AND FMASTER.PRLIN = '" + strPrlin.replace("'", "''") + "' " +
                            "ORDER BY  FMASTER.PCODE DESC";
        }


        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    /**
     * Lists products that appear in FFILLUP_D under the given order number and whose code or name
     * contains strKey. A product with several FFILLUP_D lines for that order is repeated, because
     * nothing groups the rows. A null strOrderNo matches the text null.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPickUp(String strKey, String strOrderNo){
        String strSQL;

        // Double single quotes so the values stay inside their SQL literals
        strKey = strKey == null ? null : strKey.replace("'", "''");
        strOrderNo = strOrderNo == null ? null : strOrderNo.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        // FMASTER.PCODE is qualified because FFILLUP_D also has PCODE.
        strSQL = " SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                "FROM FMASTER " +
                "INNER JOIN FFILLUP_D ON FMASTER.PCODE = FFILLUP_D.PCODE " +
                "WHERE (FMASTER.PCODE LIKE '%" + strKey +"%' OR FMASTER.PCODENAME LIKE '%" + strKey +"%') AND FFILLUP_D.ORDERNO = '" + strOrderNo + "' " +
                "ORDER BY FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    /**
     * Lists products with FLAGFOCUS 'K' on lines not flagged '*', excluding the codes in
     * stringCode. stringCode is placed between the parentheses of NOT IN as raw SQL, so the caller
     * must pass a ready list of quoted literals such as 'A1','B2'. A bare A1 would be read as a
     * column name.
     */
    public ArrayList<Obj_EMASTER> getDataMustHave(String stringCode){

        String strSQL = "";

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        // The same FLAGFOCUS and KOMPFLAG conditions define the set that cntDataMustHave counts.
        strSQL = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS FROM FMASTER" +
                " INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN" +
                " WHERE (FMASTER.PCODE NOT IN (" + stringCode +")) AND FMASTER.FLAGFOCUS = 'K' AND FPRLIN.KOMPFLAG <> '*'" +
                " ORDER BY FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    /**
     * The same FLAGFOCUS 'K' list, narrowed to products in the customer's FKPL1 rows, which are
     * bound through the single ? marker. LISTNOTIN follows the quoted-list format of the
     * one-argument form. A product with two FKPL1 rows for the customer appears twice.
     */
    public ArrayList<Obj_EMASTER> getDataMustHave(String CUSTNO, String LISTNOTIN){
        ArrayList<Obj_EMASTER> result = new ArrayList<Obj_EMASTER>();
        // PCODE and PCODENAME are qualified with FMASTER because FKPL1 also has columns with those
        // names.
        String sql = "	SELECT FMASTER.PCODE, FMASTER.PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2," +
                "MG3,MG4,MG5, FLAGFOCUS FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN INNER JOIN FKPL1 ON FMASTER.PCODE  = FKPL1.PCODE AND FKPL1.CUSTNO = ? " +
                "WHERE (FMASTER.PCODE NOT IN (" + LISTNOTIN + ")) AND FMASTER.FLAGFOCUS = 'K' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.PCODE DESC";

        Obj_EPARAM p = new Obj_EPARAM();
        // Only CUSTNO is bound; LISTNOTIN is already part of the SQL text.
        Cursor c = p.runSQLtoCursor(sql, new String[]{CUSTNO});
        if(c.getCount() > 0){
            while(c.moveToNext()){
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                result.add(model);
            };
        }
        c.close();
        return result;
    }


    /**
     * Counts FLAGFOCUS 'K' products on lines not flagged '*', the same set getDataMustHave draws
     * from before any exclusion list is applied.
     */
    public int cntDataMustHave(){
        String sql = "	SELECT COUNT(PCODE) AS JUM FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN WHERE FMASTER.FLAGFOCUS = 'K' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.PCODE DESC";
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, null);
        // Starts at 0 so that the method returns 0 if the cursor yields no row.
        int JUM = 0;
        if(c.getCount() > 0){
            while(c.moveToNext()){
                // COUNT returns one row, so the loop runs once and JUM takes its value;
                // COUNT(PCODE) skips rows whose PCODE is NULL.
                JUM = c.getInt(c.getColumnIndex("JUM"));
            };
        }
        c.close();
        return JUM;
    }

    /**
     * Lists products flagged FLAG_NEW 'Y' whose code or name contains keyword, optionally within
     * one line. The '%' || ? || '%' form builds the pattern inside SQL, so keyword is bound
     * unchanged; AB becomes %AB%. There is no ORDER BY, so row order is whatever the database
     * returns. PRLIN must not be null.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNew(String keyword, String PRLIN)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLIN.trim().equals(""))
        {
            // FMASTER.PRLIN = ? ties the search to one line code; the FPRLIN join still requires
            // that code to exist in FPRLIN.
            sql = "	SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%' || ? || '%' OR FMASTER.PCODENAME LIKE '%' || ? || '%') AND FMASTER.PRLIN = ?  AND FMASTER.FLAG_NEW = 'Y'";
            args = new String[]{keyword, keyword, PRLIN};
        }
        else
        {
            sql = "	SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%' || ? || '%' OR FMASTER.PCODENAME LIKE '%' || ? || '%') AND FMASTER.FLAG_NEW = 'Y'";
            args = new String[]{keyword, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }
        c.close();
        return lineItem;
    }

    /**
     * Order-aware overload. QTYJUAL comes from ORDERNO's FORDER_D1 line and is NULL for products
     * not on it, while STOCK is FMASTER's. keyword is matched against the code only. A blank
     * PRLINE after trim searches all lines.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLine(String ORDERNO, String keyword, String PRLINE)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLINE.trim().equals(""))
        {
            // P.PRLIN = ? compares with FPRLIN's code, which the join has already set equal to
            // M.PRLIN.
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' AND  P.PRLIN = ?";
            args = new String[]{ORDERNO, keyword, PRLINE};
        }
        else
        {
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, "+
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%'";
            args = new String[]{ORDERNO, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }

        c.close();
        return lineItem;
    }

    /**
     * Matches keyword as a substring of PCODE or as the whole PCODENAME. A name must equal keyword
     * exactly, so SOAP does not find SOAP 100G by name. The keyword is bound twice, once for each
     * marker.
     */
    public ArrayList<Obj_EMASTER> getDataListByAll(String ORDERNO, String keyword)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        // The OR sits in the outer WHERE, after the FPRLIN join, so products whose line is missing
        // from FPRLIN are excluded either way.
        String sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' OR  M.PCODENAME = ?";
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, new String[]{ORDERNO, keyword, keyword});
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }

        c.close();
        return lineItem;
    }

    /**
     * Same as the order-aware getDataListByPCodenPrLine, with an extra KOMPFLAG = '2' test.
     * KOMPFLAG is unqualified but resolves to FPRLIN p, since M selects no column of that name.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineReturnBottles(String ORDERNO, String keyword, String PRLINE)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLINE.trim().equals(""))
        {
            // The KOMPFLAG test is in the WHERE, so products on lines with any other flag value,
            // or NULL, drop out.
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' AND  P.PRLIN = ? AND KOMPFLAG = '2'";
            args = new String[]{ORDERNO, keyword, PRLINE};
        }
        else
        {
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, "+
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' AND KOMPFLAG = '2'";
            args = new String[]{ORDERNO, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }

        c.close();
        return lineItem;
    }

    /**
     * Order-aware search limited to the FKPL rows for SLSNO and CUSTNO, matching keyword in name
     * or code. Unlike getDataListByPCodenPrLineAMS3, the sales number is bound here rather than
     * fixed to empty.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlinAMS3(String ORDERNO, String SLSNO, String CUSTNO, String keyword, String PRLINE)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLINE.trim().equals(""))
        {
            // M1 is the FKPL-filtered product set and M the order-joined set beneath it; the outer
            // WHERE reads M1's columns.
            sql = "	SELECT M1.* FROM FPRLIN p INNER JOIN ( SELECT M.* from ( Select a.PCODE , a.PCODENAME," +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "INNER JOIN FKPL K on k.PCODE = m.PCODE  WHERE K.SLSNO = ? AND K.CUSTNO = ?)M1 " +
                    "on P.PRLIN = M1.PRLIN WHERE (M1.PCODENAME LIKE '%' || ? || '%' OR M1.PCODE LIKE '%' || ? || '%') AND  P.PRLIN = ?";
            // Six markers take ORDERNO, SLSNO, CUSTNO, keyword twice and PRLINE; the blank-line
            // branch drops the last one.
            args = new String[]{ORDERNO, SLSNO, CUSTNO, keyword, keyword, PRLINE};
        }
        else
        {
            sql = "	SELECT M1.* FROM FPRLIN p INNER JOIN ( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "INNER JOIN FKPL K on k.PCODE = m.PCODE  WHERE K.SLSNO = ? AND K.CUSTNO = ?)M1 " +
                    "on P.PRLIN = M1.PRLIN WHERE (M1.PCODENAME LIKE '%' || ? || '%' OR M1.PCODE LIKE '%' || ? || '%')";
            args = new String[]{ORDERNO, SLSNO, CUSTNO, keyword, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            }
            ;
        }
        c.close();
        return lineItem;
    }

    /**
     * Despite the parameter name, the filter is a substring match on PCODE; names are not
     * searched. Rows are full except STOCK_WH and XTOP, which stay 0. They come in no set order,
     * because there is no ORDER BY.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeName(String PCodeName) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        // single quotes are doubled so the value stays inside the SQL literal
        Cursor C = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE PCODE Like '%" + String.valueOf(PCodeName).replace("'", "''") + "%'", null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.DATA1 = C.getString(C.getColumnIndex("DATA1"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.UNIT1 = C.getString(C.getColumnIndex("UNIT1"));
                infoObj.UNIT2 = C.getString(C.getColumnIndex("UNIT2"));
                infoObj.UNIT3 = C.getString(C.getColumnIndex("UNIT3"));
                infoObj.UNIT4 = C.getString(C.getColumnIndex("UNIT4"));
                infoObj.UNIT5 = C.getString(C.getColumnIndex("UNIT5"));
                infoObj.CONVUNIT2 = C.getLong(C.getColumnIndex("CONVUNIT2"));
                infoObj.CONVUNIT3 = C.getLong(C.getColumnIndex("CONVUNIT3"));
                infoObj.CONVUNIT4 = C.getLong(C.getColumnIndex("CONVUNIT4"));
                infoObj.CONVUNIT5 = C.getLong(C.getColumnIndex("CONVUNIT5"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.PBMJUAL = C.getDouble(C.getColumnIndex("PBMJUAL"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.XSTOCK = C.getString(C.getColumnIndex("XSTOCK"));
                infoObj.FLAGFOCUS = C.getString(C.getColumnIndex("FLAGFOCUS"));
                infoObj.PRLIN = C.getString(C.getColumnIndex("PRLIN"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.XQTYJUAL = C.getString(C.getColumnIndex("XQTYJUAL"));
                infoObj.PPN = C.getDouble(C.getColumnIndex("PPN"));
                infoObj.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
                infoObj.BRAND = C.getString(C.getColumnIndex("BRAND"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                infoObj.MAXDISC = C.getLong(C.getColumnIndex("MAXDISC"));
                infoObj.FLAGDISC = C.getString(C.getColumnIndex("FLAGDISC"));
                infoObj.NETWEIGHT = C.getDouble(C.getColumnIndex("NETWEIGHT"));
                infoObj.PHOTO = C.getString(C.getColumnIndex("PHOTO"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Substring search on PCODENAME, optionally within one FPRLIN line. This search applies no
     * KOMPFLAG test and no ORDER BY. Prlin must not be null, because trim is called on it.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlin(String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        // A null PCodeName becomes the pattern %null% through String.valueOf.
        if (!Prlin.trim().equals("")) {
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND " +
                    " FPRLIN.PRLIN = '" + Prlin.replace("'", "''") + "'";
        } else {
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, SELLPRICE1,SELLPRICE2, SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * FLAG_NEW 'Y' variant of the two-argument name search; it takes the same inputs and applies
     * the same line filter.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlinNew(String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        if (!Prlin.trim().equals("")) {
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND " +
                    " FPRLIN.PRLIN = '" + Prlin.replace("'", "''") + "' AND FMASTER.FLAG_NEW = 'Y'";
        } else {
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND FMASTER.FLAG_NEW = 'Y'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Order-aware name search. QTYJUAL is the qty of orderRef's FORDER_D1 line and is NULL when
     * the product is not on that order. The unqualified PCODENAME in the WHERE resolves to M, the
     * only source that has it. String.valueOf turns a null orderRef or name into the text null.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlin(String orderRef ,String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        if (!Prlin.trim().equals("")) {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5, " +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            // The order number is quoted into the subquery read by the LEFT JOIN, so a product
            // with no line in that order still appears, with a NULL quantity.
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND  P.PRLIN = '" + Prlin.replace("'", "''") + "'";
        } else {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1," +
                    "a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }
    /**
     * Return-bottle variant of the order-aware name search that adds KOMPFLAG = '2'; with no
     * alias, KOMPFLAG resolves to FPRLIN p.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlinReturnBottles(String orderRef ,String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        if (!Prlin.trim().equals("")) {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5, " +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND  P.PRLIN = '" + Prlin.replace("'", "''") + "' AND KOMPFLAG = '2'";
        } else {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1," +
                    "a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND KOMPFLAG = '2'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Full rows for FLAGFOCUS '1' products. STOCK_WH, XTOP, FLAG_NEW and FILE_NEW are not read and
     * keep their defaults. The order of the rows is not fixed by the query.
     */
    public ArrayList<Obj_EMASTER> getDataFocusList() {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        Cursor C = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE FLAGFOCUS = '1'", null);
        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.DATA1 = C.getString(C.getColumnIndex("DATA1"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.UNIT1 = C.getString(C.getColumnIndex("UNIT1"));
                infoObj.UNIT2 = C.getString(C.getColumnIndex("UNIT2"));
                infoObj.UNIT3 = C.getString(C.getColumnIndex("UNIT3"));
                infoObj.UNIT4 = C.getString(C.getColumnIndex("UNIT4"));
                infoObj.UNIT5 = C.getString(C.getColumnIndex("UNIT5"));
                infoObj.CONVUNIT2 = C.getLong(C.getColumnIndex("CONVUNIT2"));
                infoObj.CONVUNIT3 = C.getLong(C.getColumnIndex("CONVUNIT3"));
                infoObj.CONVUNIT4 = C.getLong(C.getColumnIndex("CONVUNIT4"));
                infoObj.CONVUNIT5 = C.getLong(C.getColumnIndex("CONVUNIT5"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.PBMJUAL = C.getDouble(C.getColumnIndex("PBMJUAL"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.XSTOCK = C.getString(C.getColumnIndex("XSTOCK"));
                infoObj.FLAGFOCUS = C.getString(C.getColumnIndex("FLAGFOCUS"));
                infoObj.PRLIN = C.getString(C.getColumnIndex("PRLIN"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.XQTYJUAL = C.getString(C.getColumnIndex("XQTYJUAL"));
                infoObj.PPN = C.getDouble(C.getColumnIndex("PPN"));
                infoObj.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
                infoObj.BRAND = C.getString(C.getColumnIndex("BRAND"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                infoObj.MAXDISC = C.getLong(C.getColumnIndex("MAXDISC"));
                infoObj.FLAGDISC = C.getString(C.getColumnIndex("FLAGDISC"));
                infoObj.NETWEIGHT = C.getDouble(C.getColumnIndex("NETWEIGHT"));
                infoObj.PHOTO = C.getString(C.getColumnIndex("PHOTO"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Example: AB'C becomes 'AB''C', quotes included, so callers append the result without adding
     * their own quotes. String.valueOf turns null into the quoted text 'null', which matches the
     * word null rather than SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Removes every FOrder_D1 line of the order. Unquoted table names are matched without regard
     * to case, so this is the FORDER_D1 table read elsewhere. Failures are caught and logged, so
     * the caller gets no signal that the delete did not run.
     */
    public void deleteOrderDetail(String strOrderNO) {
        try {
            String strSQL;

            // sqlText supplies the quotes, so the literal follows the = sign directly.
            strSQL = "Delete from FOrder_D1 where ORDERNO =" +  sqlText(strOrderNO);
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            // The catch covers both the call to Obj_EPARAM and the SQL; only the exception message
            // is logged.
            Log.i("ClsOrder_D1-deleteOrderDetail", e.getMessage());
        }
    }

    /**
     * Deletes the lines of one product in one order, leaving the order's other lines in place.
     * Errors are logged and not passed on.
     */
    public void deleteOrderDetail(String strOrderNo, String strPCode) {
        try {
            String strSQL;

            strSQL = "Delete from FOrder_D1 where ORDERNO =" +  sqlText(strOrderNo) +
                    "AND PCODE = " + sqlText(strPCode);
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-deleteOrderDetail", e.getMessage());
        }
    }

    /**
     * Reports whether FORDER_D1 holds a line for this order and product. moveToFirst returns true
     * only when at least one row exists. Any exception is logged, and the method then returns
     * false, the same answer as no match.
     */
    public boolean isExist(String strOrderNo, String strPCode) {
        String strSQL = "Select * From FORDER_D1 Where ORDERNO = " + sqlText(strOrderNo) + " AND PCODE = " + sqlText(strPCode);
        boolean bln = false;
        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            Cursor cursor = ObjService.runSQLtoCursor(strSQL, null);
            // moveToFirst both tests for a row and leaves the cursor on it; nothing is read,
            // because only existence matters here.
            bln = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            // If the query throws before close, the log entry is the only trace and bln stays
            // false.
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }

        return bln;
    }

    /**
     * True when at least one FMASTER row has FLAG_AKTIF 'N', the set getDataUnloading reads from.
     * Errors are logged and give false.
     */
    public boolean isExistUnloading(){
        boolean bln = false;
        try {
            String strSQL = "Select * From FMASTER Where FLAG_AKTIF ='N'";
            Obj_EPARAM ObjService = new Obj_EPARAM();
            Cursor cursor = ObjService.runSQLtoCursor(strSQL, null);
            bln = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }

        return  bln;
    }

    /**
     * Reloads the product into this object, changes STOCK and QTYJUAL according to Flag, rebuilds
     * both text forms and writes the four columns back. A Flag outside 1 to 5 changes no number,
     * but the text forms are still rebuilt and the UPDATE still runs. lBeforeQty is an int and is
     * widened to long in the arithmetic.
     */
    public void updateQty(String PCode, String strUnit, int Flag, long lQty, int lBeforeQty) {
        // getData returns this, so ObjDetail and this are one object: the reload overwrites this
        // instance's fields, and later reads through either name see the same values.
        Obj_EMASTER ObjDetail = getData(PCode);

        if (!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) {
            if(Flag == 1){ //Jual
                    // Example: STOCK 50, QTYJUAL 10 and lQty 5 give STOCK 45 and QTYJUAL 15.
                    ObjDetail.STOCK = ObjDetail.STOCK - lQty;
                    ObjDetail.QTYJUAL = ObjDetail.QTYJUAL + lQty;
            }else if (Flag == 2){ //Update
                    // Swaps an earlier quantity for a new one. Example: STOCK 45, QTYJUAL 15,
                    // lBeforeQty 5 and lQty 8 give STOCK 45 - 8 + 5 = 42 and QTYJUAL 15 - 5 + 8 =
                    // 18.
                    ObjDetail.STOCK = ObjDetail.STOCK - lQty + lBeforeQty;
                    ObjDetail.QTYJUAL = ObjDetail.QTYJUAL - lBeforeQty + lQty;
            }else if (Flag == 3){ //Kembalikan
                    // Reverses a Flag 1 sale: STOCK 45, QTYJUAL 15 and lQty 5 restore 50 and 10.
                    ObjDetail.STOCK = ObjDetail.STOCK + lQty;
                    ObjDetail.QTYJUAL = ObjDetail.QTYJUAL - lQty;
            }else if (Flag == 4){ //Update
                    // Moves stock alone by the change in quantity: STOCK 42, lBeforeQty 8 and lQty
                    // 6 give 40, and QTYJUAL stays where it was.
                    ObjDetail.STOCK = ObjDetail.STOCK - lBeforeQty + lQty;
            }else if (Flag == 5){ //UnSet Surat Jalan
                // Subtracts lQty from STOCK without touching QTYJUAL; 40 and 3 give 37.
                ObjDetail.STOCK = ObjDetail.STOCK - lQty;
            }
        }

        // CONVUNIT3 and then CONVUNIT2 are cast to int and passed with the new figure. A factor
        // above Integer.MAX_VALUE would wrap in the cast.
        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);
        ObjDetail.XQTYJUAL = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.QTYJUAL);

        // STOCK and QTYJUAL are written as bare numbers, and the text forms as quoted literals
        // through sqlText.
        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK + ",";
        strSQL += " QTYJUAL = " + ObjDetail.QTYJUAL + ",";
        strSQL += " XSTOCK = " + sqlText(ObjDetail.XSTOCK) + ",";
        strSQL += " XQTYJUAL = " + sqlText(ObjDetail.XQTYJUAL);
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            // Errors from the UPDATE are logged with an empty tag and not passed on, so this
            // object's figures can differ from the table afterwards.
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            // Only the message is logged; the failed SQL text is not included.
            Log.i("", e.getMessage());
        }
    }

    /**
     * With Flag 1, adds lQty and subtracts lBeforeQty: STOCK 20, lQty 6 and lBeforeQty 4 give 22.
     * Any other Flag leaves STOCK as loaded, but the UPDATE still writes it back.
     */
    public void updateQtyDelivpcode(String PCode, int Flag, long lQty, int lBeforeQty) {
        Obj_EMASTER ObjDetail = getData(PCode);

        if((!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) && Flag == 1) {//Jual
            // The Flag test is joined with && to the PCODE test, so Flag decides whether the
            // arithmetic runs.
            ObjDetail.STOCK = (ObjDetail.STOCK + lQty) - lBeforeQty;
        }

        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);

        // Only STOCK is set in the table; the XSTOCK just computed stays on this object.
        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK;
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }


    /**
     * With Flag 1, subtracts lQty from STOCK, so 30 and 4 give 26. The UPDATE writes STOCK alone,
     * and XSTOCK is rebuilt only on this object. QTYJUAL is not changed.
     */
    public void updateQty(String PCode,int Flag, long lQty){
        Obj_EMASTER ObjDetail = getData(PCode);

        if((!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) && Flag == 1){
            ObjDetail.STOCK = (ObjDetail.STOCK - lQty);
        }

        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);

        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK;
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);

        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }

    /**
     * Opposite of updateQty(String, int, long): with Flag 1 it adds lQty back, so 26 and 4 give
     * 30. As there, only STOCK reaches the table.
     */
    public void updateBackQty(String PCode,int Flag, long lQty){
        Obj_EMASTER ObjDetail = getData(PCode);

        if((!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) && Flag == 1){
            ObjDetail.STOCK = (ObjDetail.STOCK + lQty);
        }

        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);

        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK;
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);

        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }
    /**
     * Adds a signed lQty to STOCK, so a negative value lowers it: 30 and -5 give 25. Both STOCK
     * and XSTOCK are written. The XQTYJUAL computed alongside stays on this object, because the
     * SET list does not include it.
     */
    public void updateStock(String PCode, String strUnit, long lQty) {
        Obj_EMASTER ObjDetail = getData(PCode);

        if (!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) {
            // There is no Flag here; every call that passes the PCODE test changes stock.
            ObjDetail.STOCK = ObjDetail.STOCK + lQty;

            ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);
            ObjDetail.XQTYJUAL = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.QTYJUAL);

            // The comma after STOCK separates it from XSTOCK; QTYJUAL is not part of the SET list.
            String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK + ",";
            strSQL += " XSTOCK = " + sqlText(ObjDetail.XSTOCK);
            strSQL += " WHERE PCODE = " + sqlText(PCode);

            try {
                Obj_EPARAM ObjService = new Obj_EPARAM();
                ObjService.runSQL(strSQL);
            } catch (Exception e) {
                Log.i("", e.getMessage());
            }
        }
    }

    /**
     * Lists FKPL1 products for the customer held in GblVariabel.strCustNo, using FKPL1's SLSNO,
     * renamed PRLIN, to join FPRLIN. Only PCODE and PCODENAME are copied. The left join to that
     * customer's FORDER_H and FORDER_D1 lines adds order data to M without filtering, so a product
     * on several order lines is listed once per matching line.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPL_Order(String strFilter) {
        ArrayList<Obj_EMASTER> colMasterPCode = new ArrayList<>();

        // M.SLSNO AS PRLIN makes FKPL1's SLSNO the value compared with FPRLIN.PRLIN in the outer
        // join.
        String strSQL = " SELECT M.* FROM FPRLIN p INNER JOIN" +
                " ( Select S.ORDERNO, s.CUSTNO, S.QTY, S.XQTY, M.PCODENAME, M.PCODE, M.SLSNO AS PRLIN" +
                " From FKPL1 AS M left Join" +
                " ( SELECT H.ORDERNO, H.CUSTNO, D.PCODE, D.QTY, D.XQTY" +
                " FROM FORDER_H H LEFT JOIN FORDER_D1 D ON H.ORDERNO = D.ORDERNO" +
                " WHERE H.CUSTNO = " + sqlText(GblVariabel.strCustNo) + ") S On S.PCode = M.PCode) M" +
                " on P.PRLIN = M.PRLIN";

        Obj_EPARAM itemRow = new Obj_EPARAM();
        Cursor c = itemRow.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER obj = new Obj_EMASTER();
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));

                colMasterPCode.add(obj);
            }
        }
        c.close();

        return colMasterPCode;
    }

    /**
     * Inserts strParam as a new FMASTER row with 19 columns; the VALUES list must stay in the same
     * order as the column list. Numbers are wrapped in quotes as text: CONVUNIT2 12 becomes '12'
     * and SELLPRICE1 12500.0 becomes '12500.0'. Java prints a double of ten million or more in
     * exponent form, such as 1.0E7. Columns not listed, such as UNIT4 or PHOTO, get whatever the
     * table supplies. A failure is logged and not passed on.
     */
    public void createData(Obj_EMASTER strParam) {
        try {
            String strSQL = "Insert Into FMASTER (PCODE,PCODENAME,CONVUNIT2,";
            strSQL += "CONVUNIT3,";
            strSQL += "UNIT1,";
            strSQL += "UNIT2,";
            strSQL += "UNIT3,";
            strSQL += "SELLPRICE1,";
            strSQL += "SELLPRICE2,";
            strSQL += "SELLPRICE3,";
            strSQL += "PBMJUAL,";
            strSQL += "STOCK,";
            strSQL += "XSTOCK,";
            strSQL += "STOCK_WH,";
            strSQL += "FLAGFOCUS,";
            strSQL += "PRLIN,";
            strSQL += "PPN,";
            strSQL += "PPNDP,";
            strSQL += "BRAND";

            strSQL += ") VALUES (";


            // Text values go through sqlText, which adds their surrounding quotes; a null field is
            // written as the text 'null'.
            strSQL += sqlText(strParam.PCODE) + ",";
            strSQL += sqlText(strParam.PCODENAME) + ",";
            // Numeric fields are enclosed in hand-written quotes and are not passed through
            // sqlText, because their string form contains no quote characters.
            strSQL += "'" + strParam.CONVUNIT2 + "',";
            strSQL += "'" + strParam.CONVUNIT3 + "',";
            strSQL += sqlText(strParam.UNIT1) + ",";
            strSQL += sqlText(strParam.UNIT2) + ",";
            strSQL += sqlText(strParam.UNIT3) + ",";
            strSQL += "'" + strParam.SELLPRICE1 + "',";
            strSQL += "'" + strParam.SELLPRICE2 + "',";
            strSQL += "'" + strParam.SELLPRICE3 + "',";
            strSQL += "'" + strParam.PBMJUAL + "',";
            strSQL += "'" + strParam.STOCK + "',";
            strSQL += sqlText(strParam.XSTOCK) + ",";
            strSQL += "'" + strParam.STOCK_WH + "',";
            strSQL += sqlText(strParam.FLAGFOCUS) + ",";
            strSQL += sqlText(strParam.PRLIN) + ",";
            strSQL += "'" + strParam.PPN + "',";
            strSQL += "'" + strParam.PPNDP + "',";
            // BRAND is the last value and carries no comma, to match the column list.
            strSQL += sqlText(strParam.BRAND);
            strSQL += ")";

            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            // Only the message reaches the log; the insert is not retried.
            Log.i("Cls Obj_EMASTER", e.getMessage());
        }
    }

    /**
     * Rewrites the FMASTER row whose PCODE matches strParam.PCODE, updating its names, units,
     * prices, flags and taxes. STOCK and XSTOCK are included only when GblVariabel.strSalesmanType
     * equals "T"; for other types the row's stock stays as it is. strSalesmanType must not be
     * null, because equals is called on it.
     */
    public void UpdateData(Obj_EMASTER strParam) {
        try {
            String strSQL = "UPDATE FMASTER SET " + "PCODENAME = " + sqlText(strParam.PCODENAME) + ",";
            // CONVUNIT2, CONVUNIT3 and PBMJUAL are written as quoted text; the sell prices, PPN,
            // PPNDP and STOCK_WH are written as bare numbers.
            strSQL += " CONVUNIT2 = '" + strParam.CONVUNIT2 + "',";
            strSQL += " CONVUNIT3 = '" + strParam.CONVUNIT3 + "',";
            strSQL += " UNIT1 = " + sqlText(strParam.UNIT1) + ",";
            strSQL += " UNIT2 = " + sqlText(strParam.UNIT2) + ",";
            strSQL += " UNIT3 = " + sqlText(strParam.UNIT3) + ",";
            strSQL += " SELLPRICE1 = " + strParam.SELLPRICE1 + ",";
            strSQL += " SELLPRICE2 = " + strParam.SELLPRICE2 + ",";
            strSQL += " SELLPRICE3 = " + strParam.SELLPRICE3 + ",";
            strSQL += " PBMJUAL = '" + strParam.PBMJUAL + "',";
            // Each fragment before BRAND ends in a comma, so the SET list stays well formed with
            // or without this pair.
            if(GblVariabel.strSalesmanType.equals("T")) {
                strSQL += " STOCK = " + strParam.STOCK + ",";
                strSQL += " XSTOCK = " + sqlText(strParam.XSTOCK) + ",";
            }
            // STOCK_WH is written for every salesman type, unlike STOCK.
            strSQL += " STOCK_WH = " + strParam.STOCK_WH + ",";
            strSQL += " FLAGFOCUS = " + sqlText(strParam.FLAGFOCUS) + ",";
            strSQL += " PRLIN = " + sqlText(strParam.PRLIN) + ",";
            strSQL += " PPN = " + strParam.PPN + ",";
            strSQL += " PPNDP =" + strParam.PPNDP + ",";
            strSQL += " BRAND =" + sqlText(strParam.BRAND);
            strSQL += " WHERE PCODE = " + sqlText(strParam.PCODE);

            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("Cls Obj_EMASTER", e.getMessage());
        }
    }

    /**
     * Full rows of one line, sorted by code descending. An empty filter returns nothing, because
     * PRLIN would have to be '' and not '' at the same time.
     */
    public ArrayList<Obj_EMASTER> getDataListByPrlin(String strFilter) {
        ArrayList<Obj_EMASTER> colMaster = new ArrayList<>();

        String strSQL;

        // sqlText quotes the filter, so a null filter looks for the line code null.
        strSQL = "SELECT * FROM FMASTER WHERE PRLIN = " + sqlText(strFilter) + " AND PRLIN <> '' ORDER BY PCODE DESC";

        Obj_EPARAM itemRow = new Obj_EPARAM();
        Cursor c = itemRow.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER obj = new Obj_EMASTER();
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.DATA1 = c.getString(c.getColumnIndex("DATA1"));
                obj.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.UNIT1 = c.getString(c.getColumnIndex("UNIT1"));
                obj.UNIT2 = c.getString(c.getColumnIndex("UNIT2"));
                obj.UNIT3 = c.getString(c.getColumnIndex("UNIT3"));
                obj.UNIT4 = c.getString(c.getColumnIndex("UNIT4"));
                obj.UNIT5 = c.getString(c.getColumnIndex("UNIT5"));

                obj.CONVUNIT2 = c.getLong(c.getColumnIndex("CONVUNIT2"));
                obj.CONVUNIT3 = c.getLong(c.getColumnIndex("CONVUNIT3"));
                obj.CONVUNIT4 = c.getLong(c.getColumnIndex("CONVUNIT4"));
                obj.CONVUNIT5 = c.getLong(c.getColumnIndex("CONVUNIT5"));

                obj.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                obj.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                obj.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                obj.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                obj.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                obj.PBMJUAL = c.getDouble(c.getColumnIndex("PBMJUAL"));
                //QTY
                obj.STOCK = c.getLong(c.getColumnIndex("STOCK")); //Stock Sales
                obj.STOCK_WH = c.getLong(c.getColumnIndex("STOCK_WH")); //Stock Gudang
                obj.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));
                obj.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));
                obj.PRLIN = c.getString(c.getColumnIndex("PRLIN"));

                obj.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                obj.XQTYJUAL = c.getString(c.getColumnIndex("XQTYJUAL"));
                obj.PPN = c.getDouble(c.getColumnIndex("PPN"));
                obj.PPNDP = c.getDouble(c.getColumnIndex("PPNDP"));
                obj.BRAND = c.getString(c.getColumnIndex("BRAND"));
                obj.MG1 = c.getString(c.getColumnIndex("MG1"));
                obj.MG2 = c.getString(c.getColumnIndex("MG2"));
                obj.MG3 = c.getString(c.getColumnIndex("MG3"));
                obj.MG4 = c.getString(c.getColumnIndex("MG4"));
                obj.MG5 = c.getString(c.getColumnIndex("MG5"));
                obj.XTOP = c.getInt(c.getColumnIndex("XTOP"));
                obj.MAXDISC = c.getLong(c.getColumnIndex("MAXDISC"));
                obj.FLAGDISC = c.getString(c.getColumnIndex("FLAGDISC"));
                obj.NETWEIGHT = c.getDouble(c.getColumnIndex("NETWEIGHT"));
                obj.PHOTO = c.getString(c.getColumnIndex("PHOTO"));

                colMaster.add(obj);
            }
        }
        c.close();

        return colMaster;
    }

    /**
     * Full rows for products matching both MG2 and BRAND that appear in FPCKOMPT. Here the join
     * compares FPCKOMPT.KODE with the product code, whereas the getDataListKomp overloads compare
     * FPCKOMPT.PCODE. DISTINCT folds products listed more than once in FPCKOMPT into one row.
     */
    public ArrayList<Obj_EMASTER> getDataListProd(String MG2,String Brand) {
        ArrayList<Obj_EMASTER> colMaster = new ArrayList<>();

        String strSQL;
        // Both values go through sqlText, so each arrives already quoted.
        strSQL = "SELECT DISTINCT FMASTER.* FROM FMASTER " +
                "INNER JOIN FPCKOMPT " +
                "ON FPCKOMPT.KODE = FMASTER.PCODE WHERE FMASTER.MG2 = " + sqlText(MG2) + " " +
                    "AND FMASTER.BRAND = " + sqlText(Brand);

        Obj_EPARAM itemRow = new Obj_EPARAM();
        Cursor c = itemRow.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER obj = new Obj_EMASTER();
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.DATA1 = c.getString(c.getColumnIndex("DATA1"));
                obj.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.UNIT1 = c.getString(c.getColumnIndex("UNIT1"));
                obj.UNIT2 = c.getString(c.getColumnIndex("UNIT2"));
                obj.UNIT3 = c.getString(c.getColumnIndex("UNIT3"));
                obj.UNIT4 = c.getString(c.getColumnIndex("UNIT4"));
                obj.UNIT5 = c.getString(c.getColumnIndex("UNIT5"));

                obj.CONVUNIT2 = c.getLong(c.getColumnIndex("CONVUNIT2"));
                obj.CONVUNIT3 = c.getLong(c.getColumnIndex("CONVUNIT3"));
                obj.CONVUNIT4 = c.getLong(c.getColumnIndex("CONVUNIT4"));
                obj.CONVUNIT5 = c.getLong(c.getColumnIndex("CONVUNIT5"));

                obj.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                obj.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                obj.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                obj.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                obj.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                obj.PBMJUAL = c.getDouble(c.getColumnIndex("PBMJUAL"));
                //QTY
                obj.STOCK = c.getLong(c.getColumnIndex("STOCK")); //Stock Sales
                obj.STOCK_WH = c.getLong(c.getColumnIndex("STOCK_WH")); //Stock Gudang
                obj.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));
                obj.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));
                obj.PRLIN = c.getString(c.getColumnIndex("PRLIN"));

                obj.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                obj.XQTYJUAL = c.getString(c.getColumnIndex("XQTYJUAL"));
                obj.PPN = c.getDouble(c.getColumnIndex("PPN"));
                obj.PPNDP = c.getDouble(c.getColumnIndex("PPNDP"));
                obj.BRAND = c.getString(c.getColumnIndex("BRAND"));
                obj.MG1 = c.getString(c.getColumnIndex("MG1"));
                obj.MG2 = c.getString(c.getColumnIndex("MG2"));
                obj.MG3 = c.getString(c.getColumnIndex("MG3"));
                obj.MG4 = c.getString(c.getColumnIndex("MG4"));
                obj.MG5 = c.getString(c.getColumnIndex("MG5"));
                obj.XTOP = c.getInt(c.getColumnIndex("XTOP"));
                obj.MAXDISC = c.getLong(c.getColumnIndex("MAXDISC"));
                obj.FLAGDISC = c.getString(c.getColumnIndex("FLAGDISC"));
                obj.NETWEIGHT = c.getDouble(c.getColumnIndex("NETWEIGHT"));
                obj.PHOTO = c.getString(c.getColumnIndex("PHOTO"));

                colMaster.add(obj);
            }
        }
        c.close();

        return colMaster;
    }



	/**
	 * Full rows of products listed in FPCKOMPT, joined on FPCKOMPT.PCODE. The first argument is
	 * compared with MG2, not PRLIN, and the second with BRAND. GROUP BY FPCKOMPT.PCODE returns
	 * each product once.
	 */
	public ArrayList<Obj_EMASTER> getDataListKomp(String FPRLIN_, String FBRAND_) {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		// quotes in the values are doubled so they stay inside the SQL literals
		String sql = "";
		// FMASTER.* limits the columns to FMASTER's, so the names read below come from the product
		// row even though FPCKOMPT is joined.
		sql += "SELECT FMASTER.* FROM FMASTER "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE "
				+ "WHERE FMASTER.MG2 = '"
				+ String.valueOf(FPRLIN_).replace("'", "''")
				+ "' AND FMASTER.BRAND = '"
				+ String.valueOf(FBRAND_).replace("'", "''")
				+ "' GROUP BY FPCKOMPT.PCODE";

		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
				emaster.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
				emaster.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
				emaster.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
				emaster.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
				emaster.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
				emaster.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
				emaster.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
				emaster.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
				emaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
				emaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
				emaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
				emaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
				emaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
				emaster.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
				emaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
				emaster.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
				emaster.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
				emaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
				emaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
				emaster.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
				emaster.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
				emaster.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
				emaster.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
				emaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
				emaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
				emaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
				emaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
				emaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
				emaster.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
				emaster.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
				emaster.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
				emaster.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
				emaster.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));

				data.add(emaster);
			}
		}
		cursor.close();
		return data;
	}

	/**
	 * Filters on MG2 alone, with the same join and grouping as the two-argument form.
	 */
	public ArrayList<Obj_EMASTER> getDataListKomp(String FPRLIN_) {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		String sql = "";
		sql += "SELECT FMASTER.* FROM FMASTER "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE "
				+ "WHERE FMASTER.MG2 = '"
				+ String.valueOf(FPRLIN_).replace("'", "''")
				+ "' GROUP BY FPCKOMPT.PCODE";


		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
				emaster.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
				emaster.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
				emaster.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
				emaster.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
				emaster.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
				emaster.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
				emaster.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
				emaster.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
				emaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
				emaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
				emaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
				emaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
				emaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
				emaster.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
				emaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
				emaster.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
				emaster.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
				emaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
				emaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
				emaster.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
				emaster.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
				emaster.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
				emaster.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
				emaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
				emaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
				emaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
				emaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
				emaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
				emaster.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
				emaster.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
				emaster.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
				emaster.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
				emaster.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));

				data.add(emaster);
			}
		}
		cursor.close();
		return data;
	}

	/**
	 * Every product that has an FPCKOMPT row, once each, in no fixed order.
	 */
	public ArrayList<Obj_EMASTER> getDataListKomp() {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		String sql = "";
		sql += "SELECT FMASTER.* FROM FMASTER "
				+ "INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE "
				+ "GROUP BY FPCKOMPT.PCODE";

		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.DATA1 = cursor.getString(cursor.getColumnIndex("DATA1"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.UNIT1 = cursor.getString(cursor.getColumnIndex("UNIT1"));
				emaster.UNIT2 = cursor.getString(cursor.getColumnIndex("UNIT2"));
				emaster.UNIT3 = cursor.getString(cursor.getColumnIndex("UNIT3"));
				emaster.UNIT4 = cursor.getString(cursor.getColumnIndex("UNIT4"));
				emaster.UNIT5 = cursor.getString(cursor.getColumnIndex("UNIT5"));
				emaster.CONVUNIT2 = cursor.getLong(cursor.getColumnIndex("CONVUNIT2"));
				emaster.CONVUNIT3 = cursor.getLong(cursor.getColumnIndex("CONVUNIT3"));
				emaster.CONVUNIT4 = cursor.getLong(cursor.getColumnIndex("CONVUNIT4"));
				emaster.CONVUNIT5 = cursor.getLong(cursor.getColumnIndex("CONVUNIT5"));
				emaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
				emaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
				emaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
				emaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
				emaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
				emaster.PBMJUAL = cursor.getDouble(cursor.getColumnIndex("PBMJUAL"));
				emaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
				emaster.STOCK_WH = cursor.getLong(cursor.getColumnIndex("STOCK_WH"));
				emaster.XSTOCK = cursor.getString(cursor.getColumnIndex("XSTOCK"));
				emaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));
				emaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
				emaster.XQTYJUAL = cursor.getString(cursor.getColumnIndex("XQTYJUAL"));
				emaster.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
				emaster.PPNDP = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
				emaster.BRAND = cursor.getString(cursor.getColumnIndex("BRAND"));
				emaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
				emaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
				emaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
				emaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
				emaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
				emaster.XTOP = cursor.getInt(cursor.getColumnIndex("XTOP"));
				emaster.MAXDISC = cursor.getLong(cursor.getColumnIndex("MAXDISC"));
				emaster.FLAGDISC = cursor.getString(cursor.getColumnIndex("FLAGDISC"));
				emaster.NETWEIGHT = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
				emaster.PHOTO = cursor.getString(cursor.getColumnIndex("PHOTO"));

				data.add(emaster);
			}
		}
		cursor.close();
		return data;
	}

	/**
	 * Sets STOCK to an absolute value rather than adding to it, written as a quoted literal such
	 * as '12'. XSTOCK and QTYJUAL are left as they are, and this object's fields are not touched.
	 * Errors are logged and not passed on.
	 */
	public void updateStock(String PCODE_, int stock) {
		try {
			// A null PCODE_ becomes the text null through String.valueOf, so the UPDATE then
			// matches no ordinary product.
			String sql = "UPDATE FMASTER SET STOCK ='" + stock + "' WHERE PCODE = '" + String.valueOf(PCODE_).replace("'", "''") + "'";

			new Obj_EPARAM().runSQL(sql);
		} catch (Exception ex) {
			Log.i("ClsOrder_D1-deleteOrderDetail", ex.getMessage());
		}
	}

	/**
	 * Code and name of every FLAG_NEW 'Y' product; all other fields keep constructor defaults.
	 */
	public ArrayList<Obj_EMASTER> getDataNewProduct() {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE FLAG_NEW = 'Y'", null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				emaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));

				data.add(emaster);
			}
		}
		cursor.close();

		return data;
	}

	/**
	 * Returns one map per in-stock product priced in the GHARGA '000' group. STOCK is read as a
	 * Double, and FPRICE's SELPRICE1 to SELPRICE5 are stored under the keys SELLPRICE1 to
	 * SELLPRICE5. No product code is put in the map, so entries can be matched to products only by
	 * their position in PCODE-descending order.
	 */
	public ArrayList<HashMap<String, Object>> getAllPriceStock() {
		ArrayList<HashMap<String, Object>> data = new ArrayList<>();

		// Here the prices do come from FPRICE, unlike the Obj_EMASTER searches, which copy
		// FMASTER's SELLPRICE columns.
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(
				"SELECT FMASTER.STOCK, FPRICE.SELPRICE1, FPRICE.SELPRICE2, FPRICE.SELPRICE3, FPRICE.SELPRICE4, FPRICE.SELPRICE5 "
						+ "FROM FMASTER "
						+ "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE "
						+ "WHERE FMASTER.STOCK > 0 AND FPRICE.GHARGA = '000'"
						+ "ORDER BY FMASTER.PCODE DESC"
				, null);

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				HashMap<String, Object> map = new HashMap<>();
				// Every value is boxed as a Double, so get returns a Double for each key, STOCK
				// included.
				map.put("STOCK", cursor.getDouble(cursor.getColumnIndex("STOCK")));
				map.put("SELLPRICE1", cursor.getDouble(cursor.getColumnIndex("SELPRICE1")));
				map.put("SELLPRICE2", cursor.getDouble(cursor.getColumnIndex("SELPRICE2")));
				map.put("SELLPRICE3", cursor.getDouble(cursor.getColumnIndex("SELPRICE3")));
				map.put("SELLPRICE4", cursor.getDouble(cursor.getColumnIndex("SELPRICE4")));
				map.put("SELLPRICE5", cursor.getDouble(cursor.getColumnIndex("SELPRICE5")));

				data.add(map);
			}
		}
		cursor.close();
		return data;
	}

	/**
	 * Returns one object per line code among products whose FPRLIN row has KOMPFLAG '*', the lines
	 * that many other searches exclude. Only PRLIN is set on each object.
	 */
	public ArrayList<Obj_EMASTER> getDataListByPrlin() {
		ArrayList<Obj_EMASTER> data = new ArrayList<>();

		// GROUP BY FMASTER.PRLIN yields each qualifying line once, however many products it has.
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT FMASTER.PRLIN FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN AND FPRLIN.KOMPFLAG = '*' GROUP BY FMASTER.PRLIN", null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));

				data.add(emaster);
			}
		}
		cursor.close();

		return data;
	}
}
