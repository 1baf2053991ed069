/*
 * Holds one order detail line, a row of the FORDER_D1 table, and also serves as the data-access
 * helper for that table. Each read method builds SQL text with quote() for text values and passes
 * it to a new Obj_EPARAM through runSQLtoCursor. It then copies named columns into fresh
 * instances, or into this one, and closes the cursor. The write methods that run SQL build INSERT,
 * UPDATE or DELETE text the same way, pass it to runSQL, and catch and log any exception. Rows are
 * addressed by the pair ORDERNO and PCODE, and some queries also join the FORDER_H header, FMASTER
 * and FFOCUS tables.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EORDER_D1 extends EntityBase{
	/**
	 * String columns of the line. The no-arg constructor sets each of them to empty text, but the
	 * loaders copy Cursor.getString results straight in, so a column stored as NULL arrives here
	 * as null. XQTY and XQTYS are the text companions of the numeric QTY and QTYS. PCODENAME is
	 * filled only by getDataListPerformance(String), from FMASTER.
	 */
	private String ORDERNO,SLSNO,TRANSTYPE,PCODE,
				   LEVEL1,LEVEL2,LEVEL3,LEVEL4,LEVEL5,
				   LEVEL6,LEVEL7,LEVEL8,LEVEL9,LEVEL10,
				   PROCODE1,XQTY,XQTYS,REMARK, FLAG_HARGA, GHARGA,PRICEDATE, PCODENAME;
	/**
	 * Price, amount, discount and tax figures. Discounts come in ten numbered levels, each with a
	 * PRODISC and RPDISC pair plus a KK pair of the same shape. createOrderDetail and updateData
	 * store PRODISCPC and PRODISCPCKK multiplied by 100, and the loaders return the stored figure
	 * unchanged. NETWEIGHT is read only by getDataListPerformance(), from FMASTER, and no method
	 * here writes it to FORDER_D1.
	 */
	private double SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,
			   AMOUNT,BRUTAMOUNT,PRODISCPC,RPDISCPC,PRODISCPCKK,RPDISCPCKK,
			   PRODISC1,RPDISC1,PRODISC1KK,RPDISC1KK,NETWEIGHT,
			   PRODISC2,RPDISC2,PRODISC2KK,RPDISC2KK,
			   PRODISC3,RPDISC3,PRODISC3KK,RPDISC3KK,
			   PRODISC4,RPDISC4,PRODISC4KK,RPDISC4KK,
			   PRODISC5,RPDISC5,PRODISC5KK,RPDISC5KK,
			   PRODISC6,RPDISC6,PRODISC6KK,RPDISC6KK,
			   PRODISC7,RPDISC7,PRODISC7KK,RPDISC7KK,
			   PRODISC8,RPDISC8,PRODISC8KK,RPDISC8KK,
			   PRODISC9,RPDISC9,PRODISC9KK,RPDISC9KK,
			   PRODISC10,RPDISC10,PRODISC10KK,RPDISC10KK,PPN,PPNDP,sPPN,sPPNDP,sDISC,sPCP;
	/**
	 * Whole-number quantities, read with getLong. NOBRS is loaded by the full read methods and set
	 * by the full constructor, but none of the insert or update statements in this class write it.
	 */
	private long QTY,QTYS,NOBRS;
	
	/**
	 * Gives every field a non-null default, empty text or zero. An instance filled only in part,
	 * as getDataListTotalSKU and getDataListPerformance(String) do, therefore returns empty values
	 * from its other getters instead of null.
	 */
	public Obj_EORDER_D1() {
		ORDERNO = SLSNO = TRANSTYPE = PCODE = LEVEL1 = LEVEL2 = LEVEL3 = LEVEL4 = LEVEL5 = "";
		LEVEL6 = LEVEL7 = LEVEL8 = LEVEL9 = LEVEL10 = PROCODE1 = XQTY = XQTYS = REMARK =FLAG_HARGA = GHARGA = PRICEDATE = PCODENAME="";
		SELLPRICE1 = SELLPRICE2 = SELLPRICE3 = SELLPRICE4 = SELLPRICE5 = PPN = PPNDP = sPPN 
		= sPPNDP = sDISC = sPCP = NETWEIGHT = 0;
		QTY = QTYS = NOBRS = 0;
		AMOUNT = PRODISCPC = RPDISCPC = PRODISCPCKK = RPDISCPCKK = BRUTAMOUNT 
			   = PRODISC1 = RPDISC1 = PRODISC1KK = RPDISC1KK
			   = PRODISC2 = RPDISC2 = PRODISC2KK = RPDISC2KK
			   = PRODISC3 = RPDISC3 = PRODISC3KK = RPDISC3KK
			   = PRODISC4 = RPDISC4 = PRODISC4KK = RPDISC4KK
			   = PRODISC5 = RPDISC5 = PRODISC5KK = RPDISC5KK
			   = PRODISC6 = RPDISC6 = PRODISC6KK = RPDISC6KK
			   = PRODISC7 = RPDISC7 = PRODISC7KK = RPDISC7KK
			   = PRODISC8 = RPDISC8 = PRODISC8KK = RPDISC8KK
			   = PRODISC9 = RPDISC9 = PRODISC9KK = RPDISC9KK
			   = PRODISC10 =  RPDISC10 = PRODISC10KK = RPDISC10KK = 0;
	}
	
	/**
	 * Positional constructor for a line that uses only discount levels 1 and 2 and the first three
	 * sell prices; every other field is set to empty text or zero. Most arguments are doubles in a
	 * long fixed order, so the compiler cannot catch two of them swapped, for example AMOUNT_ and
	 * BRUTAMOUNT_.
	 */
	public Obj_EORDER_D1(String ORDERNO_, String SLSNO_, String TRANSTYPE_, String PCODE_, 
			String LEVEL1_, String LEVEL2_,	String PROCODE1_, double SELLPRICE1_,
			double SELLPRICE2_, double SELLPRICE3_, String XQTY_, long QTY_, double AMOUNT_,
			long NOBRS_, double PRODISCPC_, double RPDISCPC_, double PRODISCPCKK_,
			double RPDISCPCKK_, double BRUTAMOUNT_, double PRODISC1_, double RPDISC1_,
			double PRODISC1KK_, double RPDISC1KK_, double PRODISC2_, double RPDISC2_,
			double PRODISC2KK_, double RPDISC2KK_, double PPN_, double PPNDP_, 
			double sPPN_, double sPPNDP_, double sDISC_, double sPCP_) {
		ORDERNO = ORDERNO_; SLSNO = SLSNO_; TRANSTYPE = TRANSTYPE_; PCODE = PCODE_; 
		// LEVEL3 to LEVEL10 have no parameter and start empty; updateDiscBP is the only method
		// here that writes all ten levels to the table.
		LEVEL1 = LEVEL1_; LEVEL2 = LEVEL2_; LEVEL3 = ""; LEVEL4 = ""; LEVEL5 = "";
		LEVEL6 = ""; LEVEL7 = ""; LEVEL8 = ""; LEVEL9 = ""; LEVEL10 = ""; PROCODE1 = PROCODE1_; 
		SELLPRICE1 = SELLPRICE1_; 	SELLPRICE2 = SELLPRICE2_;SELLPRICE3 = SELLPRICE3_; 
		SELLPRICE4 = 0; SELLPRICE5 = 0; XQTY = XQTY_; XQTYS = ""; QTY = QTY_; QTYS = 0; 
		AMOUNT = AMOUNT_; NOBRS = NOBRS_; PRODISCPC = PRODISCPC_; 
		RPDISCPC= RPDISCPC_;
		PRODISCPCKK=PRODISCPCKK_;
		RPDISCPCKK = RPDISCPCKK_; BRUTAMOUNT = BRUTAMOUNT_; PRODISC1 = PRODISC1_; 
		RPDISC1 = RPDISC1_; PRODISC1KK = PRODISC1KK_; RPDISC1KK = RPDISC1KK_;
		PRODISC2 = PRODISC2_; RPDISC2 = RPDISC2_; PRODISC2KK = PRODISC2KK_;
		RPDISC2KK = RPDISC2KK_; 
		// Discount levels 3 to 10 start at zero. Set them through the setters before passing the
		// object to updateDisc (levels up to 3) or updateDisc10 (all ten).
		PRODISC3 = 0; RPDISC3 = 0; PRODISC3KK = 0; RPDISC3KK = 0; 
		PRODISC4 = 0; RPDISC4 = 0; PRODISC4KK = 0; RPDISC4KK = 0; 
		PRODISC5 = 0; RPDISC5 = 0; PRODISC5KK = 0; RPDISC5KK = 0; 
		PRODISC6 = 0; RPDISC6 = 0; PRODISC6KK = 0; RPDISC6KK = 0; 
		PRODISC7 = 0; RPDISC7 = 0; PRODISC7KK = 0; RPDISC7KK = 0; 
		PRODISC8 = 0; RPDISC8 = 0; PRODISC8KK = 0; RPDISC8KK = 0; 
		PRODISC9 = 0; RPDISC9 = 0; PRODISC9KK = 0; RPDISC9KK = 0; 
		PRODISC10 = 0; RPDISC10 = 0; PRODISC10KK = 0; RPDISC10KK = 0; 
		PPN = PPN_; PPNDP = PPNDP_; sPPN = sPPN_; sPPNDP = sPPNDP_; sDISC = sDISC_; 
		sPCP = sPCP_;
		REMARK = "";
		// FLAG_HARGA, GHARGA and PRICEDATE are inserted by createOrderDetail, so set them with
		// their setters first if they should not be stored as empty text.
		FLAG_HARGA = ""; GHARGA = ""; PRICEDATE = ""; PCODENAME = "";NETWEIGHT = 0;
	}
	
	/**
	 * Text price date, written by createOrderDetail and updateData and read back by each full
	 * loader. Its format is whatever the caller stored.
	 */
	public String getPRICEDATE() {
		return PRICEDATE;
	}

	public void setPRICEDATE(String pRICEDATE) {
		PRICEDATE = pRICEDATE;
	}



	/**
	 * GHARGA and FLAG_HARGA are plain text carried to and from the table by createOrderDetail,
	 * updateData and the loaders; nothing in this class interprets them.
	 */
	public String getGHARGA() {
		return GHARGA;
	}



	public void setGHARGA(String gHARGA) {
		GHARGA = gHARGA;
	}



	public String getFLAG_HARGA() {
		return FLAG_HARGA;
	}



	public void setFLAG_HARGA(String fLAG_HARGA) {
		FLAG_HARGA = fLAG_HARGA;
	}



	/**
	 * Zero unless the instance came from getDataListPerformance() or setNETWEIGHT was called; no
	 * other loader reads the column.
	 */
	public double getNETWEIGHT() {
		return NETWEIGHT;
	}



	public void setNETWEIGHT(double nETWEIGHT) {
		NETWEIGHT = nETWEIGHT;
	}



	/**
	 * Together with PCODE, this value picks the row in the WHERE clause of getData, isExist, the
	 * per-product delete and each update method.
	 */
	public String getOrderNo() {
		return ORDERNO;
	}
	public void setOrderNo(String ORDERNO_) {
		ORDERNO = ORDERNO_;
	}

	public String getSlsNo() {
		return SLSNO;
	}
	public void setSlsNo(String SLSNO_) {
		SLSNO = SLSNO_;
	}

	/**
	 * Free text written by createOrderDetail and updateData. A null value passes through quote()
	 * as the text 'null'.
	 */
	public String getRemark() {
		return REMARK;
	}
	public void setRemark(String REMARK_) {
		REMARK = REMARK_;
	}
	
	/**
	 * createOrderDetail ignores this field and inserts the constant F, and updateData does not
	 * write it, so a value set here reaches the table through none of the write methods.
	 */
	public String getTransType() {
		return TRANSTYPE;
	}
	public void setTransType(String TRANSTYPE_) {
		TRANSTYPE = TRANSTYPE_;
	}
	
	public String getPCode() {
		return PCODE;
	}
	public void setPCode(String PCODE_) {
		PCODE = PCODE_;
	}
	
	/**
	 * Only getDataListPerformance(String) fills this from FMASTER. Every other loader leaves the
	 * empty default, and no write method stores it.
	 */
	public String getPCodeName() {
		return PCODENAME;
	}
	public void setPCodeName(String PCODENAME_) {
		PCODENAME = PCODENAME_;
	}
	
	/**
	 * The getters for LEVEL1 to LEVEL10 are named getLeve1 through getLeve10, while the setters
	 * are setLevel1 through setLevel10; callers must use these exact names.
	 */
	public String getLeve1() {
		return LEVEL1;
	}
	public void setLevel1(String LEVEL1_) {
		LEVEL1 = LEVEL1_;
	}
	
	public String getLeve2() {
		return LEVEL2;
	}
	public void setLevel2(String LEVEL2_) {
		LEVEL2 = LEVEL2_;
	}
	
	public String getLeve3() {
		return LEVEL3;
	}
	public void setLevel3(String LEVEL3_) {
		LEVEL3 = LEVEL3_;
	}
	
	public String getLeve4() {
		return LEVEL4;
	}
	public void setLevel4(String LEVEL4_) {
		LEVEL4 = LEVEL4_;
	}
	
	public String getLeve5() {
		return LEVEL5;
	}
	public void setLevel5(String LEVEL5_) {
		LEVEL5 = LEVEL5_;
	}
	
	public String getLeve6() {
		return LEVEL6;
	}
	public void setLevel6(String LEVEL6_) {
		LEVEL6 = LEVEL6_;
	}

	public String getLeve7() {
		return LEVEL7;
	}
	public void setLevel7(String LEVEL7_) {
		LEVEL7 = LEVEL7_;
	}
	
	public String getLeve8() {
		return LEVEL8;
	}
	public void setLevel8(String LEVEL8_) {
		LEVEL8 = LEVEL8_;
	}
	
	public String getLeve9() {
		return LEVEL9;
	}
	public void setLevel9(String LEVEL9_) {
		LEVEL9 = LEVEL9_;
	}
	
	public String getLeve10() {
		return LEVEL10;
	}
	public void setLevel10(String LEVEL10_) {
		LEVEL10 = LEVEL10_;
	}
	
	public String getProCode1() {
		return PROCODE1;
	}
	public void setProCode1(String PROCODE1_) {
		PROCODE1 = PROCODE1_;
	}

	/**
	 * SELLPRICE1 to SELLPRICE3 use camel-case accessors, while SELLPRICE4 and SELLPRICE5 use
	 * getSELLPRICE4 and getSELLPRICE5 further down. createOrderDetail inserts all five and
	 * updateData writes all five.
	 */
	public double getSellPrice1() {
		return SELLPRICE1;
	}
	public void setSellPrice1(double SELLPRICE1_) {
		SELLPRICE1 = SELLPRICE1_;
	}
	
	public double getSellPrice2() {
		return SELLPRICE2;
	}
	public void setSellPrice2(double SELLPRICE2_) {
		SELLPRICE2 = SELLPRICE2_;
	}
	
	public double getSellPrice3() {
		return SELLPRICE3;
	}
	public void setSellPrice3(double SELLPRICE3_) {
		SELLPRICE3 = SELLPRICE3_;
	}

	/**
	 * Text form of the quantity. createOrderDetail and updateData write it to the XQty column next
	 * to the numeric Qty.
	 */
	public String getXQty() {
		return XQTY;
	}
	public void setXQty(String XQTY_) {
		XQTY = XQTY_;
	}
	
	/**
	 * Numeric quantity, inserted and updated as Qty. In lists from getDataListPerformance(String)
	 * it holds the summed quantity of grouped lines, not one line's quantity.
	 */
	public long getQty() {
		return QTY;
	}
	public void setQty(long QTY_) {
		QTY = QTY_;
	}

	public String getXQtyS() {
		return XQTYS;
	}
	public void setXQtyS(String XQTYS_) {
		XQTYS = XQTYS_;
	}

	/**
	 * Second numeric quantity, paired with its text form XQTYS; the full constructor sets it to 0
	 * and XQTYS to empty text.
	 */
	public long getQtyS() {
		return QTYS;
	}
	public void setQtyS(long QTYS_) {
		QTYS = QTYS_;
	}

	/**
	 * Line amount; getDataListAmount adds these up for one order.
	 */
	public double getAmount() {
		return AMOUNT;
	}
	public void setAmount(double AMOUNT_) {
		AMOUNT = AMOUNT_;
	}

	/**
	 * Set by the full constructor or by the loaders only; no statement in this class stores it.
	 */
	public long getNoBrs() {
		return NOBRS;
	}
	public void setNoBrs(long NOBRS_) {
		NOBRS = NOBRS_;
	}

	/**
	 * Returns the field as held. After a load this is the table figure, which createOrderDetail
	 * and updateData store times 100. For example, setProDiscPc(0.05) followed by
	 * createOrderDetail stores 5.0, and a later getData returns 5.0.
	 */
	public double getProDiscPc() {
		return PRODISCPC;
	}
	public void setProDiscPc(double PRODISCPC_) {
		PRODISCPC = PRODISCPC_;
	}
	
	public double getRpDiscPc() {
		return RPDISCPC;
	}
	public void setRpDiscPc(double RPDISCPC_) {
		RPDISCPC = RPDISCPC_;
	}
	
	/**
	 * Uses the same storage scale as PRODISCPC: multiplied by 100 on insert and in updateData,
	 * written as held by updateDisc10.
	 */
	public double getProDiscPcKK() {
		return PRODISCPCKK;
	}
	public void setProDiscPcKK(double PRODISCPCKK_) {
		PRODISCPCKK = PRODISCPCKK_;
	}
	
	public double getRpDiscPcKK() {
		return RPDISCPCKK;
	}
	public void setRpDiscPcKK(double RPDISCPCKK_) {
		RPDISCPCKK = RPDISCPCKK_;
	}
	
	public double getBrutAmount() {
		return BRUTAMOUNT;
	}
	public void setBrutAmount(double BRUTAMOUNT_) {
		BRUTAMOUNT = BRUTAMOUNT_;
	}

	/**
	 * PRODISC1 and RPDISC1 are the only level-1 discounts that createOrderDetail inserts.
	 * PRODISC1KK and RPDISC1KK reach the table only through updateDisc, updateDisc10, or
	 * updateDiscBP for RPDISC1KK.
	 */
	public double getProDisc1() {
		return PRODISC1;
	}
	public void setProDisc1(double PRODISC1_) {
		PRODISC1 = PRODISC1_;
	}

	public double getRpDisc1() {
		return RPDISC1;
	}
	public void setRpDisc1(double RPDISC1_) {
		RPDISC1 = RPDISC1_;
	}

	public double getProDisc1KK() {
		return PRODISC1KK;
	}
	public void setProDisc1KK(double PRODISC1KK_) {
		PRODISC1KK = PRODISC1KK_;
	}
	
	public double getRpDisc1KK() {
		return RPDISC1KK;
	}
	public void setRpDisc1KK(double RPDISC1KK_) {
		RPDISC1KK = RPDISC1KK_;
	}

	public double getProDisc2() {
		return PRODISC2;
	}
	public void setProDisc2(double PRODISC2_) {
		PRODISC2 = PRODISC2_;
	}

	public double getRpDisc2() {
		return RPDISC2;
	}
	public void setRpDisc2(double RPDISC2_) {
		RPDISC2 = RPDISC2_;
	}

	public double getProDisc2KK() {
		return PRODISC2KK;
	}
	public void setProDisc2KK(double PRODISC2KK_) {
		PRODISC2KK = PRODISC2KK_;
	}
	
	public double getRpDisc2KK() {
		return RPDISC2KK;
	}
	public void setRpDisc2KK(double RPDISC2KK_) {
		RPDISC2KK = RPDISC2KK_;
	}

	/**
	 * Reads the same PRODISC1KK field as getProDisc1KK, and setPRODISC1KK below writes the same
	 * field as setProDisc1KK, so either pair may be used.
	 */
	public double getPRODISC1KK() {
		return PRODISC1KK;
	}

	public void setPRODISC1KK(double pRODISC1KK) {
		PRODISC1KK = pRODISC1KK;
	}

	/**
	 * Levels 3 to 10 use upper-case accessors. updateDisc writes levels 1 to 3 and updateDisc10
	 * writes all ten, so values set here for levels 4 to 10 reach the table only through
	 * updateDisc10.
	 */
	public double getPRODISC3() {
		return PRODISC3;
	}

	public void setPRODISC3(double pRODISC3) {
		PRODISC3 = pRODISC3;
	}

	public double getPRODISC3KK() {
		return PRODISC3KK;
	}

	public void setPRODISC3KK(double pRODISC3KK) {
		PRODISC3KK = pRODISC3KK;
	}

	public double getPRODISC4() {
		return PRODISC4;
	}

	public void setPRODISC4(double pRODISC4) {
		PRODISC4 = pRODISC4;
	}

	public double getPRODISC4KK() {
		return PRODISC4KK;
	}

	public void setPRODISC4KK(double pRODISC4KK) {
		PRODISC4KK = pRODISC4KK;
	}

	public double getPRODISC5() {
		return PRODISC5;
	}

	public void setPRODISC5(double pRODISC5) {
		PRODISC5 = pRODISC5;
	}

	public double getPRODISC5KK() {
		return PRODISC5KK;
	}

	public void setPRODISC5KK(double pRODISC5KK) {
		PRODISC5KK = pRODISC5KK;
	}

	public double getPRODISC6() {
		return PRODISC6;
	}

	public void setPRODISC6(double pRODISC6) {
		PRODISC6 = pRODISC6;
	}

	public double getPRODISC6KK() {
		return PRODISC6KK;
	}

	public void setPRODISC6KK(double pRODISC6KK) {
		PRODISC6KK = pRODISC6KK;
	}

	public double getPRODISC7() {
		return PRODISC7;
	}

	public void setPRODISC7(double pRODISC7) {
		PRODISC7 = pRODISC7;
	}

	public double getPRODISC7KK() {
		return PRODISC7KK;
	}

	public void setPRODISC7KK(double pRODISC7KK) {
		PRODISC7KK = pRODISC7KK;
	}

	public double getPRODISC8() {
		return PRODISC8;
	}

	public void setPRODISC8(double pRODISC8) {
		PRODISC8 = pRODISC8;
	}

	public double getPRODISC8KK() {
		return PRODISC8KK;
	}

	public void setPRODISC8KK(double pRODISC8KK) {
		PRODISC8KK = pRODISC8KK;
	}

	public double getPRODISC9() {
		return PRODISC9;
	}

	public void setPRODISC9(double pRODISC9) {
		PRODISC9 = pRODISC9;
	}

	public double getPRODISC9KK() {
		return PRODISC9KK;
	}

	public void setPRODISC9KK(double pRODISC9KK) {
		PRODISC9KK = pRODISC9KK;
	}

	public double getPRODISC10() {
		return PRODISC10;
	}

	public void setPRODISC10(double pRODISC10) {
		PRODISC10 = pRODISC10;
	}

	public double getPRODISC10KK() {
		return PRODISC10KK;
	}

	public void setPRODISC10KK(double pRODISC10KK) {
		PRODISC10KK = pRODISC10KK;
	}

	/**
	 * PPN and PPNDP are loaded from the table and set by the full constructor, but none of the
	 * statements this class runs write them.
	 */
	public double getPPN() {
		return PPN;
	}

	public void setPPN(double pPN) {
		PPN = pPN;
	}

	public double getPPNDP() {
		return PPNDP;
	}

	public void setPPNDP(double pPNDP) {
		PPNDP = pPNDP;
	}
	
	/**
	 * sPPN, sPPNDP and sDISC are inserted by createOrderDetail; of the three, only sDISC is
	 * rewritten later, by updateData.
	 */
	public double getSPPN() {
		return sPPN;
	}

	public void setSPPN(double sPPN) {
		this.sPPN = sPPN;
	}

	public double getSPPNDP() {
		return sPPNDP;
	}

	public void setSPPNDP(double sPPNDP) {
		this.sPPNDP = sPPNDP;
	}

	public double getSDisc() {
		return sDISC;
	}

	public void setSDisc(double sDISC) {
		this.sDISC = sDISC;
	}

	/**
	 * Accessors for the sPCP field under the shorter name Pcp. createOrderDetail inserts it and
	 * updateData rewrites it.
	 */
	public double getPcp() {
		return sPCP;
	}

	public void setPcp(double PCP) {
		this.sPCP = PCP;
	}

	public double getSELLPRICE4() {
		return SELLPRICE4;
	}

	public void setSELLPRICE4(double sELLPRICE4) {
		SELLPRICE4 = sELLPRICE4;
	}

	public double getSELLPRICE5() {
		return SELLPRICE5;
	}

	public void setSELLPRICE5(double sELLPRICE5) {
		SELLPRICE5 = sELLPRICE5;
	}

	/**
	 * The RP half of each level is loaded, and written by updateDisc and updateDisc10, together
	 * with its PRO half.
	 */
	public double getRPDISC3() {
		return RPDISC3;
	}

	public void setRPDISC3(double rPDISC3) {
		RPDISC3 = rPDISC3;
	}

	public double getRPDISC3KK() {
		return RPDISC3KK;
	}

	public void setRPDISC3KK(double rPDISC3KK) {
		RPDISC3KK = rPDISC3KK;
	}

	public double getRPDISC4() {
		return RPDISC4;
	}

	public void setRPDISC4(double rPDISC4) {
		RPDISC4 = rPDISC4;
	}

	public double getRPDISC4KK() {
		return RPDISC4KK;
	}

	public void setRPDISC4KK(double rPDISC4KK) {
		RPDISC4KK = rPDISC4KK;
	}

	public double getRPDISC5() {
		return RPDISC5;
	}

	public void setRPDISC5(double rPDISC5) {
		RPDISC5 = rPDISC5;
	}

	public double getRPDISC5KK() {
		return RPDISC5KK;
	}

	public void setRPDISC5KK(double rPDISC5KK) {
		RPDISC5KK = rPDISC5KK;
	}

	public double getRPDISC6() {
		return RPDISC6;
	}

	public void setRPDISC6(double rPDISC6) {
		RPDISC6 = rPDISC6;
	}

	public double getRPDISC6KK() {
		return RPDISC6KK;
	}

	public void setRPDISC6KK(double rPDISC6KK) {
		RPDISC6KK = rPDISC6KK;
	}

	public double getRPDISC7() {
		return RPDISC7;
	}

	public void setRPDISC7(double rPDISC7) {
		RPDISC7 = rPDISC7;
	}

	public double getRPDISC7KK() {
		return RPDISC7KK;
	}

	public void setRPDISC7KK(double rPDISC7KK) {
		RPDISC7KK = rPDISC7KK;
	}

	public double getRPDISC8() {
		return RPDISC8;
	}

	public void setRPDISC8(double rPDISC8) {
		RPDISC8 = rPDISC8;
	}

	public double getRPDISC8KK() {
		return RPDISC8KK;
	}

	public void setRPDISC8KK(double rPDISC8KK) {
		RPDISC8KK = rPDISC8KK;
	}

	public double getRPDISC9() {
		return RPDISC9;
	}

	public void setRPDISC9(double rPDISC9) {
		RPDISC9 = rPDISC9;
	}

	public double getRPDISC9KK() {
		return RPDISC9KK;
	}

	public void setRPDISC9KK(double rPDISC9KK) {
		RPDISC9KK = rPDISC9KK;
	}

	public double getRPDISC10() {
		return RPDISC10;
	}

	public void setRPDISC10(double rPDISC10) {
		RPDISC10 = rPDISC10;
	}

	public double getRPDISC10KK() {
		return RPDISC10KK;
	}

	public void setRPDISC10KK(double rPDISC10KK) {
		RPDISC10KK = rPDISC10KK;
	}
	
	/**
	 * Wraps a value as a SQL string literal with DatabaseUtils.sqlEscapeString, which adds outer
	 * single quotes and doubles any quote inside, so AB'C becomes 'AB''C'. String.valueOf turns
	 * null into the four letters null, so a null field is stored as the text 'null', not as SQL
	 * NULL.
	 */
	private static String quote(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	// Loads the matching row into this instance and returns it
	public Obj_EORDER_D1 getData(String ORDERNO, String PCODE) {
		// Fills and returns the receiver itself, not a new object, so the caller's instance
		// changes. When no row matches, nothing is assigned and the instance keeps the values it
		// held before, so the returned object alone does not show whether a row was found.
		Obj_EORDER_D1 data = this;
		
		String sql = "SELECT * FROM FORDER_D1 WHERE ORDERNO = " + quote(ORDERNO) + " AND PCODE = " + quote(PCODE);
		
		// Each query creates its own Obj_EPARAM; this class keeps no connection or cursor between
		// calls.
		Obj_EPARAM param = new Obj_EPARAM();
		
		Cursor C = param.runSQLtoCursor(sql, null);
		
		// Only the first row is read. If several rows share the ORDERNO and PCODE pair, the others
		// are ignored.
		if(C.getCount() > 0) {
			C.moveToFirst();
			data.ORDERNO = C.getString(C.getColumnIndex("ORDERNO"));
			data.SLSNO = C.getString(C.getColumnIndex("SLSNO"));
			data.TRANSTYPE = C.getString(C.getColumnIndex("TRANSTYPE"));
			data.PCODE = C.getString(C.getColumnIndex("PCODE"));
			data.LEVEL1 = C.getString(C.getColumnIndex("LEVEL1"));
			data.LEVEL2 = C.getString(C.getColumnIndex("LEVEL2"));
			data.LEVEL3 = C.getString(C.getColumnIndex("LEVEL3"));
			data.LEVEL4 = C.getString(C.getColumnIndex("LEVEL4"));
			data.LEVEL5 = C.getString(C.getColumnIndex("LEVEL5"));
			data.LEVEL6 = C.getString(C.getColumnIndex("LEVEL6"));
			data.LEVEL7 = C.getString(C.getColumnIndex("LEVEL7"));
			data.LEVEL8 = C.getString(C.getColumnIndex("LEVEL8"));
			data.LEVEL9 = C.getString(C.getColumnIndex("LEVEL9"));
			data.LEVEL10 = C.getString(C.getColumnIndex("LEVEL10"));
			data.PROCODE1 = C.getString(C.getColumnIndex("PROCODE1"));
			data.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
			data.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
			data.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
			data.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
			data.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
			data.XQTY = C.getString(C.getColumnIndex("XQTY"));
			data.QTY = C.getLong(C.getColumnIndex("QTY"));
			data.XQTYS = C.getString(C.getColumnIndex("XQTYS"));
			data.QTYS = C.getLong(C.getColumnIndex("QTYS"));
			data.AMOUNT = C.getDouble(C.getColumnIndex("AMOUNT"));
			data.NOBRS = C.getLong(C.getColumnIndex("NOBRS"));
			data.PRODISCPC = C.getDouble(C.getColumnIndex("PRODISCPC"));
			data.RPDISCPC = C.getDouble(C.getColumnIndex("RPDISCPC"));
			data.PRODISCPCKK = C.getDouble(C.getColumnIndex("PRODISCPCKK"));
			data.RPDISCPCKK = C.getDouble(C.getColumnIndex("RPDISCPCKK"));
			data.BRUTAMOUNT = C.getDouble(C.getColumnIndex("BRUTAMOUNT"));
			data.PRODISC1 = C.getDouble(C.getColumnIndex("PRODISC1"));
			data.RPDISC1 = C.getDouble(C.getColumnIndex("RPDISC1"));
			data.PRODISC1KK = C.getDouble(C.getColumnIndex("PRODISC1KK"));
			data.RPDISC1KK = C.getDouble(C.getColumnIndex("RPDISC1KK"));
			data.PRODISC2 = C.getDouble(C.getColumnIndex("PRODISC2"));
			data.RPDISC2 = C.getDouble(C.getColumnIndex("RPDISC2"));
			data.PRODISC2KK = C.getDouble(C.getColumnIndex("PRODISC2KK"));
			data.RPDISC2KK = C.getDouble(C.getColumnIndex("RPDISC2KK"));
			data.PRODISC3 = C.getDouble(C.getColumnIndex("PRODISC3"));
			data.RPDISC3 = C.getDouble(C.getColumnIndex("RPDISC3"));
			data.PRODISC3KK = C.getDouble(C.getColumnIndex("PRODISC3KK"));
			data.RPDISC3KK = C.getDouble(C.getColumnIndex("RPDISC3KK"));
			data.PRODISC4 = C.getDouble(C.getColumnIndex("PRODISC4"));
			data.RPDISC4 = C.getDouble(C.getColumnIndex("RPDISC4"));
			data.PRODISC4KK = C.getDouble(C.getColumnIndex("PRODISC4KK"));
			data.RPDISC4KK = C.getDouble(C.getColumnIndex("RPDISC4KK"));
			data.PRODISC5 = C.getDouble(C.getColumnIndex("PRODISC5"));
			data.RPDISC5 = C.getDouble(C.getColumnIndex("RPDISC5"));
			data.PRODISC5KK = C.getDouble(C.getColumnIndex("PRODISC5KK"));
			data.RPDISC5KK = C.getDouble(C.getColumnIndex("RPDISC5KK"));
			data.PRODISC6 = C.getDouble(C.getColumnIndex("PRODISC6"));
			data.RPDISC6 = C.getDouble(C.getColumnIndex("RPDISC6"));
			data.PRODISC6KK = C.getDouble(C.getColumnIndex("PRODISC6KK"));
			data.RPDISC6KK = C.getDouble(C.getColumnIndex("RPDISC6KK"));
			data.PRODISC7 = C.getDouble(C.getColumnIndex("PRODISC7"));
			data.RPDISC7 = C.getDouble(C.getColumnIndex("RPDISC7"));
			data.PRODISC7KK = C.getDouble(C.getColumnIndex("PRODISC7KK"));
			data.RPDISC7KK = C.getDouble(C.getColumnIndex("RPDISC7KK"));
			data.PRODISC8 = C.getDouble(C.getColumnIndex("PRODISC8"));
			data.RPDISC8 = C.getDouble(C.getColumnIndex("RPDISC8"));
			data.PRODISC8KK = C.getDouble(C.getColumnIndex("PRODISC8KK"));
			data.RPDISC8KK = C.getDouble(C.getColumnIndex("RPDISC8KK"));
			data.PRODISC9 = C.getDouble(C.getColumnIndex("PRODISC9"));
			data.RPDISC9 = C.getDouble(C.getColumnIndex("RPDISC9"));
			data.PRODISC9KK = C.getDouble(C.getColumnIndex("PRODISC9KK"));
			data.RPDISC9KK = C.getDouble(C.getColumnIndex("RPDISC9KK"));
			data.PRODISC10 = C.getDouble(C.getColumnIndex("PRODISC10"));
			data.RPDISC10 = C.getDouble(C.getColumnIndex("RPDISC10"));
			data.PRODISC10KK = C.getDouble(C.getColumnIndex("PRODISC10KK"));
			data.RPDISC10KK = C.getDouble(C.getColumnIndex("RPDISC10KK"));
			data.PPN = C.getDouble(C.getColumnIndex("PPN"));
			data.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
			data.sPPN = C.getDouble(C.getColumnIndex("sPPN"));
			data.sPPNDP = C.getDouble(C.getColumnIndex("sPPNDP"));
			data.sDISC = C.getDouble(C.getColumnIndex("sDISC"));
			data.sPCP = C.getDouble(C.getColumnIndex("sPCP"));
			data.REMARK = C.getString(C.getColumnIndex("REMARK"));
			data.FLAG_HARGA = C.getString(C.getColumnIndex("FLAG_HARGA"));
			data.GHARGA = C.getString(C.getColumnIndex("GHARGA"));
			// NETWEIGHT and PCODENAME are not read here, since FORDER_D1 is queried alone, so they
			// keep their earlier values.
			data.PRICEDATE = C.getString(C.getColumnIndex("PRICEDATE"));
	}
		
		C.close();
		
		return data;
	}
	
	/**
	 * Returns a fresh instance for each row of the table in ORDERNO order; the order of lines
	 * within one ORDERNO is left to the database. An empty table gives an empty list, never null.
	 */
	public ArrayList<Obj_EORDER_D1> getDataList() {
		ArrayList<Obj_EORDER_D1> dataList = new ArrayList<Obj_EORDER_D1>();
		
		String sql = "SELECT * FROM FORDER_D1 ORDER BY ORDERNO";
		
		Obj_EPARAM param = new Obj_EPARAM();
		
		Cursor C = param.runSQLtoCursor(sql, null);
		
		if(C.getCount() > 0) {
			// A new cursor sits before the first row, so the first moveToNext lands on row one,
			// and the loop ends when moveToNext returns false after the last row.
			while(C.moveToNext()) {
				// A new instance per row keeps list entries independent. Fields not read from the
				// cursor, NETWEIGHT and PCODENAME, keep the constructor defaults.
				Obj_EORDER_D1 data = new Obj_EORDER_D1();
				data.ORDERNO = C.getString(C.getColumnIndex("ORDERNO"));
				data.SLSNO = C.getString(C.getColumnIndex("SLSNO"));
				data.TRANSTYPE = C.getString(C.getColumnIndex("TRANSTYPE"));
				data.PCODE = C.getString(C.getColumnIndex("PCODE"));
				data.LEVEL1 = C.getString(C.getColumnIndex("LEVEL1"));
				data.LEVEL2 = C.getString(C.getColumnIndex("LEVEL2"));
				data.LEVEL3 = C.getString(C.getColumnIndex("LEVEL3"));
				data.LEVEL4 = C.getString(C.getColumnIndex("LEVEL4"));
				data.LEVEL5 = C.getString(C.getColumnIndex("LEVEL5"));
				data.LEVEL6 = C.getString(C.getColumnIndex("LEVEL6"));
				data.LEVEL7 = C.getString(C.getColumnIndex("LEVEL7"));
				data.LEVEL8 = C.getString(C.getColumnIndex("LEVEL8"));
				data.LEVEL9 = C.getString(C.getColumnIndex("LEVEL9"));
				data.LEVEL10 = C.getString(C.getColumnIndex("LEVEL10"));
				data.PROCODE1 = C.getString(C.getColumnIndex("PROCODE1"));
				data.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
				data.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
				data.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
				data.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
				data.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
				data.XQTY = C.getString(C.getColumnIndex("XQTY"));
				data.QTY = C.getLong(C.getColumnIndex("QTY"));
				data.XQTYS = C.getString(C.getColumnIndex("XQTYS"));
				data.QTYS = C.getLong(C.getColumnIndex("QTYS"));
				data.AMOUNT = C.getDouble(C.getColumnIndex("AMOUNT"));
				data.NOBRS = C.getLong(C.getColumnIndex("NOBRS"));
				data.PRODISCPC = C.getDouble(C.getColumnIndex("PRODISCPC"));
				data.RPDISCPC = C.getDouble(C.getColumnIndex("RPDISCPC"));
				data.PRODISCPCKK = C.getDouble(C.getColumnIndex("PRODISCPCKK"));
				data.RPDISCPCKK = C.getDouble(C.getColumnIndex("RPDISCPCKK"));
				data.BRUTAMOUNT = C.getDouble(C.getColumnIndex("BRUTAMOUNT"));
				data.PRODISC1 = C.getDouble(C.getColumnIndex("PRODISC1"));
				data.RPDISC1 = C.getDouble(C.getColumnIndex("RPDISC1"));
				data.PRODISC1KK = C.getDouble(C.getColumnIndex("PRODISC1KK"));
				data.RPDISC1KK = C.getDouble(C.getColumnIndex("RPDISC1KK"));
				data.PRODISC2 = C.getDouble(C.getColumnIndex("PRODISC2"));
				data.RPDISC2 = C.getDouble(C.getColumnIndex("RPDISC2"));
				data.PRODISC2KK = C.getDouble(C.getColumnIndex("PRODISC2KK"));
				data.RPDISC2KK = C.getDouble(C.getColumnIndex("RPDISC2KK"));
				data.PRODISC3 = C.getDouble(C.getColumnIndex("PRODISC3"));
				data.RPDISC3 = C.getDouble(C.getColumnIndex("RPDISC3"));
				data.PRODISC3KK = C.getDouble(C.getColumnIndex("PRODISC3KK"));
				data.RPDISC3KK = C.getDouble(C.getColumnIndex("RPDISC3KK"));
				data.PRODISC4 = C.getDouble(C.getColumnIndex("PRODISC4"));
				data.RPDISC4 = C.getDouble(C.getColumnIndex("RPDISC4"));
				data.PRODISC4KK = C.getDouble(C.getColumnIndex("PRODISC4KK"));
				data.RPDISC4KK = C.getDouble(C.getColumnIndex("RPDISC4KK"));
				data.PRODISC5 = C.getDouble(C.getColumnIndex("PRODISC5"));
				data.RPDISC5 = C.getDouble(C.getColumnIndex("RPDISC5"));
				data.PRODISC5KK = C.getDouble(C.getColumnIndex("PRODISC5KK"));
				data.RPDISC5KK = C.getDouble(C.getColumnIndex("RPDISC5KK"));
				data.PRODISC6 = C.getDouble(C.getColumnIndex("PRODISC6"));
				data.RPDISC6 = C.getDouble(C.getColumnIndex("RPDISC6"));
				data.PRODISC6KK = C.getDouble(C.getColumnIndex("PRODISC6KK"));
				data.RPDISC6KK = C.getDouble(C.getColumnIndex("RPDISC6KK"));
				data.PRODISC7 = C.getDouble(C.getColumnIndex("PRODISC7"));
				data.RPDISC7 = C.getDouble(C.getColumnIndex("RPDISC7"));
				data.PRODISC7KK = C.getDouble(C.getColumnIndex("PRODISC7KK"));
				data.RPDISC7KK = C.getDouble(C.getColumnIndex("RPDISC7KK"));
				data.PRODISC8 = C.getDouble(C.getColumnIndex("PRODISC8"));
				data.RPDISC8 = C.getDouble(C.getColumnIndex("RPDISC8"));
				data.PRODISC8KK = C.getDouble(C.getColumnIndex("PRODISC8KK"));
				data.RPDISC8KK = C.getDouble(C.getColumnIndex("RPDISC8KK"));
				data.PRODISC9 = C.getDouble(C.getColumnIndex("PRODISC9"));
				data.RPDISC9 = C.getDouble(C.getColumnIndex("RPDISC9"));
				data.PRODISC9KK = C.getDouble(C.getColumnIndex("PRODISC9KK"));
				data.RPDISC9KK = C.getDouble(C.getColumnIndex("RPDISC9KK"));
				data.PRODISC10 = C.getDouble(C.getColumnIndex("PRODISC10"));
				data.RPDISC10 = C.getDouble(C.getColumnIndex("RPDISC10"));
				data.PRODISC10KK = C.getDouble(C.getColumnIndex("PRODISC10KK"));
				data.RPDISC10KK = C.getDouble(C.getColumnIndex("RPDISC10KK"));
				data.PPN = C.getDouble(C.getColumnIndex("PPN"));
				data.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
				data.sPPN = C.getDouble(C.getColumnIndex("sPPN"));
				data.sPPNDP = C.getDouble(C.getColumnIndex("sPPNDP"));
				data.sDISC = C.getDouble(C.getColumnIndex("sDISC"));
				data.sPCP = C.getDouble(C.getColumnIndex("sPCP"));
				data.REMARK = C.getString(C.getColumnIndex("REMARK"));
				data.FLAG_HARGA = C.getString(C.getColumnIndex("FLAG_HARGA"));
				data.GHARGA = C.getString(C.getColumnIndex("GHARGA"));
				data.PRICEDATE = C.getString(C.getColumnIndex("PRICEDATE"));

				dataList.add(data);
			}
		}
		
		C.close();
		
		return dataList;
	}
	
	/**
	 * Works like getDataList() but LEFT JOINs FMASTER on PCODE to add the product NETWEIGHT.
	 * Because it is a left join, a line whose PCODE has no FMASTER row still appears, with NULL
	 * for NETWEIGHT in the result. A PCODE with two FMASTER rows would make its line appear twice.
	 */
	public ArrayList<Obj_EORDER_D1> getDataListPerformance() {
		ArrayList<Obj_EORDER_D1> dataList = new ArrayList<Obj_EORDER_D1>();
		
		String sql = "SELECT D.*, M.NETWEIGHT FROM FORDER_D1 D " +
				" LEFT JOIN FMASTER M " +
				" ON D.PCODE = M.PCODE ORDER BY D.ORDERNO";
		
		Obj_EPARAM param = new Obj_EPARAM();
		
		Cursor C = param.runSQLtoCursor(sql, null);
		
		if(C.getCount() > 0) {
			while(C.moveToNext()) {
				Obj_EORDER_D1 data = new Obj_EORDER_D1();
				data.ORDERNO = C.getString(C.getColumnIndex("ORDERNO"));
				data.SLSNO = C.getString(C.getColumnIndex("SLSNO"));
				data.TRANSTYPE = C.getString(C.getColumnIndex("TRANSTYPE"));
				data.PCODE = C.getString(C.getColumnIndex("PCODE"));
				data.LEVEL1 = C.getString(C.getColumnIndex("LEVEL1"));
				data.LEVEL2 = C.getString(C.getColumnIndex("LEVEL2"));
				data.LEVEL3 = C.getString(C.getColumnIndex("LEVEL3"));
				data.LEVEL4 = C.getString(C.getColumnIndex("LEVEL4"));
				data.LEVEL5 = C.getString(C.getColumnIndex("LEVEL5"));
				data.LEVEL6 = C.getString(C.getColumnIndex("LEVEL6"));
				data.LEVEL7 = C.getString(C.getColumnIndex("LEVEL7"));
				data.LEVEL8 = C.getString(C.getColumnIndex("LEVEL8"));
				data.LEVEL9 = C.getString(C.getColumnIndex("LEVEL9"));
				data.LEVEL10 = C.getString(C.getColumnIndex("LEVEL10"));
				data.PROCODE1 = C.getString(C.getColumnIndex("PROCODE1"));
				data.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
				data.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
				data.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
				data.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
				data.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
				data.XQTY = C.getString(C.getColumnIndex("XQTY"));
				data.QTY = C.getLong(C.getColumnIndex("QTY"));
				data.XQTYS = C.getString(C.getColumnIndex("XQTYS"));
				data.QTYS = C.getLong(C.getColumnIndex("QTYS"));
				data.AMOUNT = C.getDouble(C.getColumnIndex("AMOUNT"));
				data.NOBRS = C.getLong(C.getColumnIndex("NOBRS"));
				data.PRODISCPC = C.getDouble(C.getColumnIndex("PRODISCPC"));
				data.RPDISCPC = C.getDouble(C.getColumnIndex("RPDISCPC"));
				data.PRODISCPCKK = C.getDouble(C.getColumnIndex("PRODISCPCKK"));
				data.RPDISCPCKK = C.getDouble(C.getColumnIndex("RPDISCPCKK"));
				data.BRUTAMOUNT = C.getDouble(C.getColumnIndex("BRUTAMOUNT"));
				data.PRODISC1 = C.getDouble(C.getColumnIndex("PRODISC1"));
				data.RPDISC1 = C.getDouble(C.getColumnIndex("RPDISC1"));
				data.PRODISC1KK = C.getDouble(C.getColumnIndex("PRODISC1KK"));
				data.RPDISC1KK = C.getDouble(C.getColumnIndex("RPDISC1KK"));
				data.PRODISC2 = C.getDouble(C.getColumnIndex("PRODISC2"));
				data.RPDISC2 = C.getDouble(C.getColumnIndex("RPDISC2"));
				data.PRODISC2KK = C.getDouble(C.getColumnIndex("PRODISC2KK"));
				data.RPDISC2KK = C.getDouble(C.getColumnIndex("RPDISC2KK"));
				data.PRODISC3 = C.getDouble(C.getColumnIndex("PRODISC3"));
				data.RPDISC3 = C.getDouble(C.getColumnIndex("RPDISC3"));
				data.PRODISC3KK = C.getDouble(C.getColumnIndex("PRODISC3KK"));
				data.RPDISC3KK = C.getDouble(C.getColumnIndex("RPDISC3KK"));
				data.PRODISC4 = C.getDouble(C.getColumnIndex("PRODISC4"));
				data.RPDISC4 = C.getDouble(C.getColumnIndex("RPDISC4"));
				data.PRODISC4KK = C.getDouble(C.getColumnIndex("PRODISC4KK"));
				data.RPDISC4KK = C.getDouble(C.getColumnIndex("RPDISC4KK"));
				data.PRODISC5 = C.getDouble(C.getColumnIndex("PRODISC5"));
				data.RPDISC5 = C.getDouble(C.getColumnIndex("RPDISC5"));
				data.PRODISC5KK = C.getDouble(C.getColumnIndex("PRODISC5KK"));
				data.RPDISC5KK = C.getDouble(C.getColumnIndex("RPDISC5KK"));
				data.PRODISC6 = C.getDouble(C.getColumnIndex("PRODISC6"));
				data.RPDISC6 = C.getDouble(C.getColumnIndex("RPDISC6"));
				data.PRODISC6KK = C.getDouble(C.getColumnIndex("PRODISC6KK"));
				data.RPDISC6KK = C.getDouble(C.getColumnIndex("RPDISC6KK"));
				data.PRODISC7 = C.getDouble(C.getColumnIndex("PRODISC7"));
				data.RPDISC7 = C.getDouble(C.getColumnIndex("RPDISC7"));
				data.PRODISC7KK = C.getDouble(C.getColumnIndex("PRODISC7KK"));
				data.RPDISC7KK = C.getDouble(C.getColumnIndex("RPDISC7KK"));
				data.PRODISC8 = C.getDouble(C.getColumnIndex("PRODISC8"));
				data.RPDISC8 = C.getDouble(C.getColumnIndex("RPDISC8"));
				data.PRODISC8KK = C.getDouble(C.getColumnIndex("PRODISC8KK"));
				data.RPDISC8KK = C.getDouble(C.getColumnIndex("RPDISC8KK"));
				data.PRODISC9 = C.getDouble(C.getColumnIndex("PRODISC9"));
				data.RPDISC9 = C.getDouble(C.getColumnIndex("RPDISC9"));
				data.PRODISC9KK = C.getDouble(C.getColumnIndex("PRODISC9KK"));
				data.RPDISC9KK = C.getDouble(C.getColumnIndex("RPDISC9KK"));
				data.PRODISC10 = C.getDouble(C.getColumnIndex("PRODISC10"));
				data.RPDISC10 = C.getDouble(C.getColumnIndex("RPDISC10"));
				data.PRODISC10KK = C.getDouble(C.getColumnIndex("PRODISC10KK"));
				data.RPDISC10KK = C.getDouble(C.getColumnIndex("RPDISC10KK"));
				data.PPN = C.getDouble(C.getColumnIndex("PPN"));
				data.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
				data.sPPN = C.getDouble(C.getColumnIndex("sPPN"));
				data.sPPNDP = C.getDouble(C.getColumnIndex("sPPNDP"));
				data.sDISC = C.getDouble(C.getColumnIndex("sDISC"));
				data.sPCP = C.getDouble(C.getColumnIndex("sPCP"));
				data.REMARK = C.getString(C.getColumnIndex("REMARK"));
				// NETWEIGHT comes from the joined FMASTER column; this is the only loader that
				// sets it.
				data.NETWEIGHT = C.getDouble(C.getColumnIndex("NETWEIGHT"));
				data.FLAG_HARGA = C.getString(C.getColumnIndex("FLAG_HARGA"));
				data.GHARGA = C.getString(C.getColumnIndex("GHARGA"));
				data.PRICEDATE = C.getString(C.getColumnIndex("PRICEDATE"));
				dataList.add(data);
			}
		}
		
		C.close();
		
		return dataList;
	}
	
	/**
	 * Returns only the lines of one order. Every returned row has the same ORDERNO, so the ORDER
	 * BY leaves the line order to the database. An unknown order number gives an empty list.
	 */
	public ArrayList<Obj_EORDER_D1> getDataList(String ORDERNO) {
		ArrayList<Obj_EORDER_D1> dataList = new ArrayList<Obj_EORDER_D1>();
		
		String sql = "SELECT * FROM FORDER_D1 WHERE ORDERNO = " + quote(ORDERNO) + " ORDER BY ORDERNO";
		
		Obj_EPARAM param = new Obj_EPARAM();
		
		Cursor C = param.runSQLtoCursor(sql, null);
		
		if(C.getCount() > 0) {
			while(C.moveToNext()) {
				Obj_EORDER_D1 data = new Obj_EORDER_D1();
				data.ORDERNO = C.getString(C.getColumnIndex("ORDERNO"));
				data.SLSNO = C.getString(C.getColumnIndex("SLSNO"));
				data.TRANSTYPE = C.getString(C.getColumnIndex("TRANSTYPE"));
				data.PCODE = C.getString(C.getColumnIndex("PCODE"));
				data.LEVEL1 = C.getString(C.getColumnIndex("LEVEL1"));
				data.LEVEL2 = C.getString(C.getColumnIndex("LEVEL2"));
				data.LEVEL3 = C.getString(C.getColumnIndex("LEVEL3"));
				data.LEVEL4 = C.getString(C.getColumnIndex("LEVEL4"));
				data.LEVEL5 = C.getString(C.getColumnIndex("LEVEL5"));
				data.LEVEL6 = C.getString(C.getColumnIndex("LEVEL6"));
				data.LEVEL7 = C.getString(C.getColumnIndex("LEVEL7"));
				data.LEVEL8 = C.getString(C.getColumnIndex("LEVEL8"));
				data.LEVEL9 = C.getString(C.getColumnIndex("LEVEL9"));
				data.LEVEL10 = C.getString(C.getColumnIndex("LEVEL10"));
				data.PROCODE1 = C.getString(C.getColumnIndex("PROCODE1"));
				data.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
				data.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
				data.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
				data.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
				data.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
				data.XQTY = C.getString(C.getColumnIndex("XQTY"));
				data.QTY = C.getLong(C.getColumnIndex("QTY"));
				data.XQTYS = C.getString(C.getColumnIndex("XQTYS"));
				data.QTYS = C.getLong(C.getColumnIndex("QTYS"));
				data.AMOUNT = C.getDouble(C.getColumnIndex("AMOUNT"));
				data.NOBRS = C.getLong(C.getColumnIndex("NOBRS"));
				data.PRODISCPC = C.getDouble(C.getColumnIndex("PRODISCPC"));
				data.RPDISCPC = C.getDouble(C.getColumnIndex("RPDISCPC"));
				data.PRODISCPCKK = C.getDouble(C.getColumnIndex("PRODISCPCKK"));
				data.RPDISCPCKK = C.getDouble(C.getColumnIndex("RPDISCPCKK"));
				data.BRUTAMOUNT = C.getDouble(C.getColumnIndex("BRUTAMOUNT"));
				data.PRODISC1 = C.getDouble(C.getColumnIndex("PRODISC1"));
				data.RPDISC1 = C.getDouble(C.getColumnIndex("RPDISC1"));
				data.PRODISC1KK = C.getDouble(C.getColumnIndex("PRODISC1KK"));
				data.RPDISC1KK = C.getDouble(C.getColumnIndex("RPDISC1KK"));
				data.PRODISC2 = C.getDouble(C.getColumnIndex("PRODISC2"));
				data.RPDISC2 = C.getDouble(C.getColumnIndex("RPDISC2"));
				data.PRODISC2KK = C.getDouble(C.getColumnIndex("PRODISC2KK"));
				data.RPDISC2KK = C.getDouble(C.getColumnIndex("RPDISC2KK"));
				data.PRODISC3 = C.getDouble(C.getColumnIndex("PRODISC3"));
				data.RPDISC3 = C.getDouble(C.getColumnIndex("RPDISC3"));
				data.PRODISC3KK = C.getDouble(C.getColumnIndex("PRODISC3KK"));
				data.RPDISC3KK = C.getDouble(C.getColumnIndex("RPDISC3KK"));
				data.PRODISC4 = C.getDouble(C.getColumnIndex("PRODISC4"));
				data.RPDISC4 = C.getDouble(C.getColumnIndex("RPDISC4"));
				data.PRODISC4KK = C.getDouble(C.getColumnIndex("PRODISC4KK"));
				data.RPDISC4KK = C.getDouble(C.getColumnIndex("RPDISC4KK"));
				data.PRODISC5 = C.getDouble(C.getColumnIndex("PRODISC5"));
				data.RPDISC5 = C.getDouble(C.getColumnIndex("RPDISC5"));
				data.PRODISC5KK = C.getDouble(C.getColumnIndex("PRODISC5KK"));
				data.RPDISC5KK = C.getDouble(C.getColumnIndex("RPDISC5KK"));
				data.PRODISC6 = C.getDouble(C.getColumnIndex("PRODISC6"));
				data.RPDISC6 = C.getDouble(C.getColumnIndex("RPDISC6"));
				data.PRODISC6KK = C.getDouble(C.getColumnIndex("PRODISC6KK"));
				data.RPDISC6KK = C.getDouble(C.getColumnIndex("RPDISC6KK"));
				data.PRODISC7 = C.getDouble(C.getColumnIndex("PRODISC7"));
				data.RPDISC7 = C.getDouble(C.getColumnIndex("RPDISC7"));
				data.PRODISC7KK = C.getDouble(C.getColumnIndex("PRODISC7KK"));
				data.RPDISC7KK = C.getDouble(C.getColumnIndex("RPDISC7KK"));
				data.PRODISC8 = C.getDouble(C.getColumnIndex("PRODISC8"));
				data.RPDISC8 = C.getDouble(C.getColumnIndex("RPDISC8"));
				data.PRODISC8KK = C.getDouble(C.getColumnIndex("PRODISC8KK"));
				data.RPDISC8KK = C.getDouble(C.getColumnIndex("RPDISC8KK"));
				data.PRODISC9 = C.getDouble(C.getColumnIndex("PRODISC9"));
				data.RPDISC9 = C.getDouble(C.getColumnIndex("RPDISC9"));
				data.PRODISC9KK = C.getDouble(C.getColumnIndex("PRODISC9KK"));
				data.RPDISC9KK = C.getDouble(C.getColumnIndex("RPDISC9KK"));
				data.PRODISC10 = C.getDouble(C.getColumnIndex("PRODISC10"));
				data.RPDISC10 = C.getDouble(C.getColumnIndex("RPDISC10"));
				data.PRODISC10KK = C.getDouble(C.getColumnIndex("PRODISC10KK"));
				data.RPDISC10KK = C.getDouble(C.getColumnIndex("RPDISC10KK"));
				data.PPN = C.getDouble(C.getColumnIndex("PPN"));
				data.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
				data.sPPN = C.getDouble(C.getColumnIndex("sPPN"));
				data.sPPNDP = C.getDouble(C.getColumnIndex("sPPNDP"));
				data.sDISC = C.getDouble(C.getColumnIndex("sDISC"));
				data.sPCP = C.getDouble(C.getColumnIndex("sPCP"));
				data.REMARK = C.getString(C.getColumnIndex("REMARK"));
				data.FLAG_HARGA = C.getString(C.getColumnIndex("FLAG_HARGA"));
				data.GHARGA = C.getString(C.getColumnIndex("GHARGA"));
				data.PRICEDATE = C.getString(C.getColumnIndex("PRICEDATE"));
				dataList.add(data);
			}
		}
		
		C.close();
		
		return dataList;
	}
	
	/**
	 * Sums AMOUNT over the lines of one order. For example, lines with AMOUNT 1000.0 and 2500.5
	 * give 3500.5, and an order with no lines gives 0. The total is a double, so fractional
	 * amounts may carry binary rounding error.
	 */
	public double getDataListAmount(String ORDERNO) {
		double ttlAmount = 0;

		String sql = "SELECT * FROM FORDER_D1 WHERE ORDERNO = " + quote(ORDERNO) + " ORDER BY ORDERNO";

		Obj_EPARAM param = new Obj_EPARAM();

		Cursor C = param.runSQLtoCursor(sql, null);

		if(C.getCount() > 0) {
			while(C.moveToNext()) {
				// A throwaway instance holds each AMOUNT only long enough to add it to the running
				// total.
				Obj_EORDER_D1 data = new Obj_EORDER_D1();
				data.AMOUNT = C.getDouble(C.getColumnIndex("AMOUNT"));
				ttlAmount = ttlAmount+data.AMOUNT;
			}
		}

		C.close();

		return ttlAmount;
	}
	
	/**
	 * Lists each distinct product code on any of the customer's orders, by joining lines to their
	 * FORDER_H header and grouping by PCODE. Only PCODE is set on each returned instance, and the
	 * list size is the number of distinct products. For example, order A with P1 and P2 plus order
	 * B with P2 gives two entries, P1 and P2. A line whose ORDERNO has no header is not counted.
	 */
	public ArrayList<Obj_EORDER_D1> getDataListTotalSKU(String CUSTNO) {
		ArrayList<Obj_EORDER_D1> dataList = new ArrayList<Obj_EORDER_D1>();
		
		String sql = "SELECT D.PCODE FROM FORDER_D1 D " + 
		"INNER JOIN FORDER_H H ON D.ORDERNO = H.ORDERNO " +
		"WHERE CUSTNO = " + quote(CUSTNO) + " " +
		"GROUP BY PCODE";
		
		Obj_EPARAM param = new Obj_EPARAM();
		
		Cursor C = param.runSQLtoCursor(sql, null);
		
		if(C.getCount() > 0) {
			while(C.moveToNext()) {
				Obj_EORDER_D1 data = new Obj_EORDER_D1();
				data.PCODE = C.getString(C.getColumnIndex("PCODE"));
				dataList.add(data);
			}
		}
		
		C.close();
		
		return dataList;
	}
	
	/**
	 * Returns one row for each combination of order, product, line amount and product name for the
	 * customer, with QTY summed across lines that share all four. For example, two lines in one
	 * order for the same product, both with AMOUNT 500.0 and QTY 3 and 2, come back as one row
	 * with QTY 5 and AMOUNT 500.0; with different amounts they stay two rows. The INNER JOINs drop
	 * lines with no header or no FMASTER product.
	 */
	public ArrayList<Obj_EORDER_D1> getDataListPerformance(String CUSTNO) {
		ArrayList<Obj_EORDER_D1> dataList = new ArrayList<Obj_EORDER_D1>();
		
		String sql = "SELECT FORDER_H.ORDERNO, FORDER_D1.PCODE, FMASTER.PCODENAME,  SUM(FORDER_D1.QTY) QTY, FORDER_D1.AMOUNT AS AMOUNT "
				+" FROM FORDER_H "
				+" INNER JOIN FORDER_D1 "
				+" ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO "
				+" INNER JOIN FMASTER"
				+" ON FORDER_D1.PCODE = FMASTER.PCODE "
				+" WHERE FORDER_H.CUSTNO = " + quote(CUSTNO)
				+" GROUP BY FORDER_H.ORDERNO, FORDER_D1.PCODE,FORDER_D1.AMOUNT,FMASTER.PCODENAME";
		
		Obj_EPARAM param = new Obj_EPARAM();
		
		Cursor C = param.runSQLtoCursor(sql, null);
		
		if(C.getCount() > 0) {
			while(C.moveToNext()) {
				Obj_EORDER_D1 data = new Obj_EORDER_D1();
				data.ORDERNO = C.getString(C.getColumnIndex("ORDERNO"));
				data.PCODE = C.getString(C.getColumnIndex("PCODE"));
				data.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
				// QTY here is the SUM alias from the query, not a single line's quantity.
				data.QTY = C.getLong(C.getColumnIndex("QTY"));
				data.AMOUNT = C.getDouble(C.getColumnIndex("AMOUNT"));
				dataList.add(data);
			}
		}
		
		C.close();
		
		return dataList;
	}

	/**
	 * Inserts the given object as a new FORDER_D1 row; the receiver's own fields are not used.
	 * Text goes through quote(), and numbers are appended as Java's default text, so a double 1500
	 * appears as 1500.0. Columns left out of the list, such as LEVEL4 to LEVEL10, NOBRS, PPN,
	 * PPNDP and the KK and higher discount levels, take whatever default the table defines. Any
	 * exception is logged at info level and swallowed, so the caller cannot tell whether the row
	 * was written.
	 */
	public void createOrderDetail(Obj_EORDER_D1 data)
	{
		try
		{
			String sql;

			sql = "Insert Into FORDER_D1 (";
			sql = sql + "ORDERNO,SLSNO,TRANSTYPE,";
			sql = sql + "PCODE,";
			sql = sql + "PROCODE1,";
			sql = sql + "LEVEL1,";
			sql = sql + "LEVEL2,";
			sql = sql + "LEVEL3,";
			sql = sql + "SELLPRICE1,";
			sql = sql + "SELLPRICE2,";
			sql = sql + "SELLPRICE3,";
			sql = sql + "SELLPRICE4,";
			sql = sql + "SELLPRICE5,";
			sql = sql + "PRODISCPC,";
			sql = sql + "RPDISCPC,";
			sql = sql + "PRODISCPCKK,";
			sql = sql + "RPDISCPCKK,";
			// These column names are mixed case (XQty, Qty); SQLite matches column names without
			// regard to case, so they are the XQTY and QTY columns the loaders read.
			sql = sql + "XQty,";
			sql = sql + "Qty,";
			sql = sql + "XQtyS,";
			sql = sql + "QtyS,";
			sql = sql + "AMOUNT,";
			sql = sql + "BRUTAMOUNT,";
			sql = sql + "sPPN,";
			sql = sql + "sPPNDP,";
			sql = sql + "sDISC,";
			sql = sql + "PRODISC1,";
			sql = sql + "RPDISC1,";
			sql = sql + "REMARK,";
			sql = sql + "FLAG_HARGA,";
			sql = sql + "GHARGA,";
			sql = sql + "PRICEDATE,";
			sql = sql + "sPCP";
			sql = sql + ") VALUES (";
			sql = sql + quote(data.ORDERNO) + ",";
			sql = sql + quote(data.SLSNO) + ",";
			// TRANSTYPE is inserted as the constant F; data.TRANSTYPE is not used.
			sql = sql + "'F',";
			sql = sql + quote(data.PCODE) + ",";
			sql = sql + quote(data.PROCODE1) + ",";
			sql = sql + quote(data.LEVEL1) + ",";
			sql = sql + quote(data.LEVEL2) + ",";
			sql = sql + quote(data.LEVEL3) + ",";
			sql = sql + "" + data.SELLPRICE1 + ",";
			sql = sql + "" + data.SELLPRICE2 + ",";
			sql = sql + "" + data.SELLPRICE3 + ",";
			sql = sql + "" + data.SELLPRICE4 + ",";
			sql = sql + "" + data.SELLPRICE5 + ",";
			// PRODISCPC and PRODISCPCKK are multiplied by 100 before storing. For example, 0.05 is
			// stored as 5.0, and the loaders return 5.0 without dividing back.
			sql = sql + "" + (data.PRODISCPC * 100) + ",";
			sql = sql + "" + data.RPDISCPC + ",";
			sql = sql + "" + (data.PRODISCPCKK * 100) + ",";
			sql = sql + "" + data.RPDISCPCKK + ",";
			sql = sql + quote(data.XQTY) + ",";
			sql = sql + "" + data.QTY + ",";
			sql = sql + quote(data.XQTYS) + ",";
			sql = sql + "" + data.QTYS + ",";
			sql = sql + "" + data.AMOUNT + ",";
			sql = sql + "" + data.BRUTAMOUNT + ",";
			sql = sql + "" + data.sPPN + ",";
			sql = sql + "" + data.sPPNDP + ",";
			sql = sql + "" + data.sDISC + ",";
			// PRODISC1 and RPDISC1 are wrapped in single quotes, so they reach SQLite as text
			// literals such as '250.0' rather than numbers. The stored type then depends on the
			// declared affinity of the column.
			sql = sql + "'" + data.PRODISC1 + "',";
			sql = sql + "'" + data.RPDISC1 + "',";
			sql = sql + quote(data.REMARK) + ",";
			sql = sql + quote(data.FLAG_HARGA) + ",";
			sql = sql + quote(data.GHARGA) + ",";
			sql = sql + quote(data.PRICEDATE) + ",";
			// sPCP is the last value and has no trailing comma, matching the last name in the
			// column list. Both lists must keep the same order and length.
			sql = sql + "" + data.sPCP + "";
			sql = sql + ")";

			Obj_EPARAM param = new Obj_EPARAM();

			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-createOrderDetail", str);
		}
	}

	/**
	 * Removes every line of the order. FOrder_D1 names the same table as FORDER_D1 because SQLite
	 * table names are not case-sensitive. Deleting an order that has no lines changes nothing;
	 * exceptions are logged and swallowed.
	 */
	public void deleteOrderDetail(String ORDERNO)
	{
		try
		{
			String sql;

			sql = "Delete from FOrder_D1 where ORDERNO =" + quote(ORDERNO);

			Obj_EPARAM param = new Obj_EPARAM();

			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-deleteOrderDetail", str);
		}
	}
	
	/**
	 * Removes only the rows for one product within the order; rows with the same PCODE in other
	 * orders stay.
	 */
	public void deleteOrderDetail(String ORDERNO, String PCODE)
	{
		try
		{
			String sql;

			sql = "Delete from FOrder_D1 where ORDERNO =" + quote(ORDERNO) 
					+ " AND PCODE = " + quote(PCODE);

			Obj_EPARAM param = new Obj_EPARAM();

			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-deleteOrderDetail", str);
		}
	}

	/**
	 * Reports whether at least one FORDER_D1 row has this ORDERNO and PCODE. moveToFirst returns
	 * false on an empty cursor, which gives false. If the query throws, the exception is logged
	 * and false is returned too, so false means either no row or an error.
	 */
	public boolean isExist(String ORDERNO, String pcode)
	{
		String s;
		s = "Select * ";
		s = s + "From FORDER_D1 ";
		s = s + "Where ORDERNO = " + quote(ORDERNO);
		s = s + " AND PCODE = " + quote(pcode);

		boolean ok = false;
		try
		{
			Obj_EPARAM param = new Obj_EPARAM();

			Cursor c = param.runSQLtoCursor(s, null);
			ok = c.moveToFirst();
			c.close();
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-isExist", str);
		}
		return ok;
	}
	
	/**
	 * True when any product on any of the customer's orders also appears in FFOCUS. The inner
	 * query pairs each FORDER_H header with its lines and keeps the customer's product codes, and
	 * the outer query keeps those found in FFOCUS; only whether a first row exists matters. For
	 * example, orders holding P1 and P2, with FFOCUS holding P2, give true.
	 */
	public boolean isExistProductFocus(String CUSTNO)
	{
		String s;
		s = "select F.PCODE from FFOCUS F, " +  
			"( SELECT CUSTNO, PCODE FROM  FORDER_H H, FORDER_D1 D " +
			"WHERE H.ORDERNO = D.ORDERNO " + 
			"AND H.CUSTNO = " + quote(CUSTNO) + ") O " +
			"WHERE F.PCODE = O.PCODE";

		boolean ok = false;
		try
		{
			Obj_EPARAM param = new Obj_EPARAM();

			Cursor c = param.runSQLtoCursor(s, null);
			ok = c.moveToFirst();
			c.close();
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-isExist", str);
		}
		return ok;
	}

	/**
	 * Overwrites discount levels 1 to 3, both plain and KK pairs, on every row matching the
	 * object's ORDERNO and PCODE. Levels 4 to 10 and the PC discounts keep their stored values.
	 * Numbers go in unquoted as Java double text. An UPDATE that matches no row is valid SQL and
	 * simply changes nothing.
	 */
	public void updateDisc(Obj_EORDER_D1 data)
	{
		try
		{
			String sql = "UPDATE FORDER_D1 SET ";

			sql = sql + "PRODISC1 = " + data.PRODISC1 + ",";
			sql = sql + "RPDISC1 = " + data.RPDISC1 + ",";
			sql = sql + "PRODISC1KK = " + data.PRODISC1KK + ",";
			sql = sql + "RPDISC1KK = " + data.RPDISC1KK + ",";
			sql = sql + "PRODISC2 = " + data.PRODISC2 + ",";
			sql = sql + "RPDISC2 = " + data.RPDISC2 + ",";
			sql = sql + "PRODISC2KK = " + data.PRODISC2KK + ",";
			sql = sql + "RPDISC2KK = " + data.RPDISC2KK + ",";
			sql = sql + "PRODISC3 = " + data.PRODISC3 + ",";
			sql = sql + "RPDISC3 = " + data.RPDISC3 + ",";
			sql = sql + "PRODISC3KK = " + data.PRODISC3KK + ",";
			sql = sql + "RPDISC3KK = " + data.RPDISC3KK;
			sql = sql + " WHERE ORDERNO = " + quote(data.ORDERNO) + " AND PCODE = " + quote(data.PCODE);

			Obj_EPARAM param = new Obj_EPARAM();

			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-updateDisc", str);
		}
	}
	
	/**
	 * Writes all ten LEVEL text fields plus RPDISC2, RPDISC1KK and RPDISC2KK for the row keyed by
	 * ORDERNO and PCODE; other discount columns keep their stored values. The three numbers are
	 * placed inside single quotes as text literals such as '1500.0', while updateDisc writes the
	 * same columns unquoted.
	 */
	public void updateDiscBP(Obj_EORDER_D1 data)
	{
		try
		{
			String sql = "UPDATE FORDER_D1 SET ";

			sql = sql + "LEVEL1 = " + quote(data.LEVEL1) + ",";
			sql = sql + "LEVEL2 = " + quote(data.LEVEL2) + ",";
			sql = sql + "LEVEL3 = " + quote(data.LEVEL3) + ",";
			sql = sql + "LEVEL4 = " + quote(data.LEVEL4) + ",";
			sql = sql + "LEVEL5 = " + quote(data.LEVEL5) + ",";
			sql = sql + "LEVEL6 = " + quote(data.LEVEL6) + ",";
			sql = sql + "LEVEL7 = " + quote(data.LEVEL7) + ",";
			sql = sql + "LEVEL8 = " + quote(data.LEVEL8) + ",";
			sql = sql + "LEVEL9 = " + quote(data.LEVEL9) + ",";
			sql = sql + "LEVEL10 = " + quote(data.LEVEL10) + ",";
			sql = sql + "RPDISC2 = '" + data.RPDISC2 + "',";
			sql = sql + "RPDISC1KK = '" + data.RPDISC1KK + "',";
			sql = sql + "RPDISC2KK = '" + data.RPDISC2KK + "'";
			sql = sql + " WHERE ORDERNO = " + quote(data.ORDERNO) + " AND PCODE = " + quote(data.PCODE);

			Obj_EPARAM param = new Obj_EPARAM();

			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-updateDisc", str);
		}
	}

	/**
	 * Rewrites the pricing, quantity, amount and remark columns of the row keyed by the object's
	 * ORDERNO and PCODE. SLSNO, TRANSTYPE, LEVEL3 to LEVEL10, PPN, PPNDP, sPPN, sPPNDP and every
	 * discount level except PRODISC1 and RPDISC1 keep their stored values. The SQL text is built
	 * before the try block, and only running it is guarded.
	 */
	public void updateData(Obj_EORDER_D1 data)
	{
		String sql = "UPDATE FORDER_D1 SET ";

		sql = sql + "FLAG_HARGA = " + quote(data.FLAG_HARGA) + ",";
		sql = sql + "GHARGA = " + quote(data.GHARGA) + ",";
		sql = sql + "PRICEDATE = " + quote(data.PRICEDATE) + ",";
		sql = sql + "PROCODE1 = " + quote(data.PROCODE1) + ",";
		sql = sql + "LEVEL1 = " + quote(data.LEVEL1) + ",";
		sql = sql + "LEVEL2 = " + quote(data.LEVEL2) + ",";
		sql = sql + "SELLPRICE1 = " + data.SELLPRICE1 + ",";
		sql = sql + "SELLPRICE2 = " + data.SELLPRICE2 + ",";
		sql = sql + "SELLPRICE3 = " + data.SELLPRICE3 + ",";
		sql = sql + "SELLPRICE4 = " + data.SELLPRICE4 + ",";
		sql = sql + "SELLPRICE5 = " + data.SELLPRICE5 + ",";
		// Stored times 100, as createOrderDetail stores them.
		sql = sql + "PRODISCPC = " + (data.PRODISCPC * 100) + ",";
		sql = sql + "RPDISCPC = " + data.RPDISCPC + ",";
		// With PRODISCPCKK at 0.1, the clause reads PRODISCPCKK = 10.0.
		sql = sql + "PRODISCPCKK = " + (data.PRODISCPCKK * 100) + ",";
		sql = sql + "RPDISCPCKK = " + data.RPDISCPCKK + ",";
		// PRODISC1 and RPDISC1 are quoted as text here, the same way createOrderDetail inserts
		// them.
		sql = sql + "PRODISC1 = '" + data.PRODISC1 + "',";
		sql = sql + "RPDISC1 = '" + data.RPDISC1 + "',";
		sql = sql + "XQty = " + quote(data.XQTY) + ",";
		sql = sql + "XQtyS = " + quote(data.XQTYS) + ",";
		sql = sql + "REMARK = " + quote(data.REMARK) + ",";
		sql = sql + "Qty = " + data.QTY + ",";
		sql = sql + "QtyS = " + data.QTYS + ",";
		sql = sql + "AMOUNT = " + data.AMOUNT + ",";
		sql = sql + "sDISC = " + data.sDISC + ",";
		sql = sql + "sPCP = " + data.sPCP + ",";
		sql = sql + "BRUTAMOUNT = " + data.BRUTAMOUNT;
		sql = sql + " WHERE ORDERNO = " + quote(data.ORDERNO) + " AND PCODE = " + quote(data.PCODE);

		try
		{
			Obj_EPARAM param = new Obj_EPARAM();
			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-updateData", str);
		}
	}

	public void updatePPN(double ppn, double ppnDp, String ORDER_NO,
			String pcode) {
		try{
			String sql = "UPDATE FORDER_D1 SET ";
			sql = sql + "PPN = " + ppn + ",";
			sql = sql + "PPNDP = " + ppnDp + "";
		}
		catch(Exception ex)
		{
			
		}
		
	}
	
	/**
	 * Overwrites all ten discount levels and the PC discount pairs for the row keyed by ORDERNO
	 * and PCODE. PRODISCPC and PRODISCPCKK are written exactly as held, without the times-100 step
	 * of createOrderDetail and updateData. A value loaded by getData and passed back therefore
	 * keeps its stored scale: 5.0 stays 5.0.
	 */
	public void updateDisc10(Obj_EORDER_D1 data)
	{
		try
		{
			String sql = "UPDATE FORDER_D1 SET ";

			sql = sql + "PRODISCPC = " + data.PRODISCPC + ",";
			sql = sql + "RPDISCPC = " + data.RPDISCPC + ",";
			sql = sql + "PRODISCPCKK = " + data.PRODISCPCKK + ",";
			sql = sql + "RPDISCPCKK = " + data.RPDISCPCKK + ",";
			sql = sql + "PRODISC1 = " + data.PRODISC1 + ",";
			sql = sql + "RPDISC1 = " + data.RPDISC1 + ",";
			sql = sql + "PRODISC1KK = " + data.PRODISC1KK + ",";
			sql = sql + "RPDISC1KK = " + data.RPDISC1KK + ",";
			sql = sql + "PRODISC2 = " + data.PRODISC2 + ",";
			sql = sql + "RPDISC2 = " + data.RPDISC2 + ",";
			sql = sql + "PRODISC2KK = " + data.PRODISC2KK + ",";
			sql = sql + "RPDISC2KK = " + data.RPDISC2KK + ",";
			sql = sql + "PRODISC3 = " + data.PRODISC3 + ",";
			sql = sql + "RPDISC3 = " + data.RPDISC3 + ",";
			sql = sql + "PRODISC3KK = " + data.PRODISC3KK + ",";
			sql = sql + "RPDISC3KK = " + data.RPDISC3KK + ",";
			sql = sql + "PRODISC4 = " + data.PRODISC4 + ",";
			sql = sql + "RPDISC4 = " + data.RPDISC4 + ",";
			sql = sql + "PRODISC4KK = " + data.PRODISC4KK + ",";
			sql = sql + "RPDISC4KK = " + data.RPDISC4KK + ",";
			sql = sql + "PRODISC5 = " + data.PRODISC5 + ",";
			sql = sql + "RPDISC5 = " + data.RPDISC5 + ",";
			sql = sql + "PRODISC5KK = " + data.PRODISC5KK + ",";
			sql = sql + "RPDISC5KK = " + data.RPDISC5KK + ",";
			sql = sql + "PRODISC6 = " + data.PRODISC6 + ",";
			sql = sql + "RPDISC6 = " + data.RPDISC6 + ",";
			sql = sql + "PRODISC6KK = " + data.PRODISC6KK + ",";
			sql = sql + "RPDISC6KK = " + data.RPDISC6KK + ",";
			sql = sql + "PRODISC7 = " + data.PRODISC7 + ",";
			sql = sql + "RPDISC7 = " + data.RPDISC7 + ",";
			sql = sql + "PRODISC7KK = " + data.PRODISC7KK + ",";
			sql = sql + "RPDISC7KK = " + data.RPDISC7KK + ",";
			sql = sql + "PRODISC8 = " + data.PRODISC8 + ",";
			sql = sql + "RPDISC8 = " + data.RPDISC8 + ",";
			sql = sql + "PRODISC8KK = " + data.PRODISC8KK + ",";
			sql = sql + "RPDISC8KK = " + data.RPDISC8KK + ",";
			sql = sql + "PRODISC9 = " + data.PRODISC9 + ",";
			sql = sql + "RPDISC9 = " + data.RPDISC9 + ",";
			sql = sql + "PRODISC9KK = " + data.PRODISC9KK + ",";
			sql = sql + "RPDISC9KK = " + data.RPDISC9KK + ",";
			sql = sql + "PRODISC10 = " + data.PRODISC10 + ",";
			sql = sql + "RPDISC10 = " + data.RPDISC10 + ",";
			sql = sql + "PRODISC10KK = " + data.PRODISC10KK + ",";
			// The last assignment has no trailing comma because the WHERE clause follows directly;
			// adding a column after it needs a comma here.
			sql = sql + "RPDISC10KK = " + data.RPDISC10KK;
			sql = sql + " WHERE ORDERNO = " + quote(data.ORDERNO) + " AND PCODE = " + quote(data.PCODE);

			Obj_EPARAM param = new Obj_EPARAM();

			param.runSQL(sql);
		}
		catch(Exception ex)
		{
			String str = ex.getMessage();
			Log.i("ClsOrder_D1-updateDisc", str);
		}
	}
	
}
