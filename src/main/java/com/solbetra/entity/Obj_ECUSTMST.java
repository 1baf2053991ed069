/*
 * Maps rows of the FCUSTMST table to a mutable customer object and runs the SQL that reads,
 * inserts, changes and deletes those rows. Read methods build a query string, get a Cursor from a
 * new Obj_EPARAM, copy columns by name into fields, and close the cursor. getData fills the
 * current object, while each list method returns fresh objects filled with its own subset of
 * columns. Write methods take values from a passed object or from plain arguments, quote every
 * value through sqlText, hand the statement to Obj_EPARAM.runSQL, and catch and log what it
 * throws. Every updateCustomerX method except updateCustomer picks its row by
 * GblVariabel.strCustNo, so that static value must be set first. Lookup methods return code and
 * description pairs from other tables as maps keyed Code and Desc.
 */
package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;
import com.solbetra.module.GblVariabel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Customer master record.
 */
public class Obj_ECUSTMST extends EntityBase {
	/**
	 * The record is a plain mutable holder: no method validates, copies or synchronizes. Code
	 * holding a reference sees every change at once, and one instance shared across threads needs
	 * locking outside this class. All fields are String except CLIMIT, LS and GRADE_ID (long), RPP
	 * (double), and IWS, LSALES and LORDER (int).
	 *
	 * Field names match the FCUSTMST column names, and the loader reads each field by that exact
	 * name. Renaming a field or column means changing the matching getColumnIndex string too.
	 */
	private String CUSTNO;                      // KEY Primary Customer Number/CODE   ---> FCUSTMST.CUSTNO
	/**
	 * getData and every list loader copy DATA01, and createCustomer writes it, but updateCustomer
	 * does not include it in its SET list.
	 */
	private String DATA01;                      // ---> FCUSTMST.DATA01
	/**
	 * getDataListByCustName searches this column with LIKE. updateCustomer and
	 * updateCustomerCompany both rewrite it from the object they are given.
	 */
	private String CUSTNAME;                    // Customer Name ---> FCUSTMST.CUSTNAME
	private String CUSTADD1;                    // Address 1 ---> FCUSTMST.CUSTADD1
	private String CUSTADD2;                    // Address 2 ---> FCUSTMST.CUSTADD2
	/**
	 * The accessors for this column are getCity and setCity, not names that match CCITY.
	 */
	private String CCITY;                       // CITY ---> FCUSTMST.CCITY
	private String CCONTACT;                    // Contact Name ---> FCUSTMST.CCONTACT
	private String CPHONE1;                     // Contact Phone ---> FCUSTMST.CPHONE1
	private String CFAXNO;                      // Contact Fax ---> FCUSTMST.CFAXNO
	/**
	 * Stored as text. createCustomer, updateCustomer and updateCustomerProject all rewrite it, so
	 * the value in the passed object replaces the stored one each time.
	 */
	private String CTERM;                       // Term Payment ---> FCUSTMST.CTERM
	/**
	 * CLIMIT is read and written through getLimit and setLimit. As a primitive long it starts
	 * at 0, so getLimit cannot tell a limit that was never set from one set to zero.
	 *
	 * The numeric fields (CLIMIT, RPP, LS, GRADE_ID, IWS, LSALES, LORDER) start at 0 and the
	 * String fields start at null. They keep those defaults on a fresh object when getData matches
	 * no row.
	 *
	 * Whole number only; a fractional value stored in CLIMIT is cut off by getLong.
	 */
	private long CLIMIT;                        // Credit limit ---> FCUSTMST.CLIMIT
	private String FLAGLIMIT;                   // Flag limit ---> FCUSTMST.FLAGLIMIT
	private String GDISC;                       // GOODS DISCOUNT ---> FCUSTMST.GDISC
	private String TYPEOUT;                     // Type Outlet ---> FCUSTMST.TYPEOUT
	private String GRUPOUT;                     // Grup outlet ---> FCUSTMST.GRUPOUT
	/**
	 * GHARGA is not a parameter of the second constructor, which sets it to ''. createCustomer and
	 * updateCustomer write it.
	 */
	private String GHARGA;                      // Goods/Products Flag ---> FCUSTMST.GHARGA
	private String FLAGVISIT;                   // Flag Visit ---> FCUSTMST.FLAGVISIT
	private String VDISC;                       // Default Discount for visit transaction ---> FCUSTMST.VDISC
	private String DAYCODE;                     // Default Daycode for visit transaction ---> FCUSTMST.DAYCODE
	/**
	 * The column and the field are both spelled FLAYPAY, but the accessors are getFlagPay and
	 * setFlagPay, so a search for the accessor name will not find the column.
	 */
	private String FLAYPAY;                     // Default Pay by Type Visit ---> FCUSTMST.FLAYPAY
	/**
	 * FLAGCUST decides which list a row lands in. getDataListNewOutlet() takes '1', '4' and '5'.
	 * getDataListNewOutletNotSend and the one-argument getDataListNewOutlet take only '1' and '5'.
	 * updateFlagCustSend writes '4'. updateCustomerProject, updateCustomerCompany and
	 * updateCustomerPIC write '5'.
	 */
	private String FLAGCUST;                    // Customer Propect ---> FCUSTMST.FLAGCUST
	/**
	 * The accessors for this column are getFlagOut and setFlagOut. updateCustomerFlagOut,
	 * updateCustomerProject, updateCustomerExisting and updateCustomerSiteCust rewrite it.
	 */
	private String FLGAOUT;                     // Flag Customer Nota Card ---> FCUSTMST.FLGAOUT
	
	/**
	 * getData and every list loader read this with getDouble. None of the write methods in this
	 * class include it.
	 */
	private double RPP;                         // ---> FCUSTMST.RPP
	/**
	 * updateOverdue treats this text as a whole number. It parses it with Integer.parseInt, counts
	 * anything it cannot parse as 0, and replaces it only with a larger value.
	 */
	private String INFO1;                       // Special NOTE1 ---> FCUSTMST.INFO1
	private String INFO2;                       // Special NOTE2 ---> FCUSTMST.INFO2
	/**
	 * getData and every list loader read this with getLong. None of the write methods in this
	 * class include it.
	 */
	private long LS;
	/**
	 * POLAWK1 to POLAWK4 always travel together. Every loader reads all four, and createCustomer
	 * and updateCustomer write all four.
	 */
	private String POLAWK1;
	private String POLAWK2;
	private String POLAWK3;
	private String POLAWK4;
	private String LASTDATETRS;                 // Last Date Transaction ---> FCUSTMST.LASTDATETRS
	/**
	 * Six of the updateCustomerX methods rewrite LOKASI together with LA and LG: Project, Company,
	 * PIC, TargetProduct, Existing and SiteCust. A caller using one of them must fill all three,
	 * or the passed object's '' overwrites what is stored.
	 */
	private String LOKASI;
	private String DISTRIK;
	private String BEAT;
	private String SUBBEAT;
	private String KLASIFIKASI;
	private String KODEINDUSTRI;                // KODE INDUSTRI
	private String KODEPASAR;                   // KODE RELASI TOKO
	/**
	 * Held as text. The coordinate queries keep a row only when trim(LA) is neither empty nor
	 * NULL, so a value made only of spaces counts as missing.
	 */
	private String LA;			//koordinat latitude
	/**
	 * No query in this class tests LG, so a row returned by the coordinate lists can still carry
	 * an empty LG.
	 */
	private String LG;			//koordinat longitude
	
	/**
	 * RT, RW and the personal contact fields below are filled only by getData and the three
	 * new-outlet loaders. Every other list loader leaves them at the constructor's ''.
	 */
	private String RT;
	private String RW;
	private String JENIS_KELAMIN;
	private String TTL;					//Tempat Tanggal Lahir
	private String KTP;					//Nomor KTP
	private String HP1;
	private String HP2;
	private String HP3;
	private String HP4;
	private String TELP1;
	private String TELP2;
	private String TELP3;
	private String FAX;
	private String OUTLET_EPM;
	private String GROSIR1;
	private String GROSIR2;
	private String GROSIR3;
	private String ALAMAT_GROSIR1;
	private String ALAMAT_GROSIR2;
	private String ALAMAT_GROSIR3;
	private String KELURAHAN;
	private String KECAMATAN;
	private String KABUPATEN;
	private String PROVINSI;
	private String AGAMA;
	private String EMAIL;
	private String SM_NAME;
	private String SM_CITY;
	private String SM_TTL;
	private String SM_KTP;
	private String SM_HP1;
	private String SM_HP2;
	private String SM_TELP1;
	private String SM_TELP2;
	private String SM_FAX;
	private String SM_AGAMA;
	private String SM_EMAIL;
	private String SM_JENIS_KELAMIN;
	/**
	 * getData and every list loader read BILLTO, but createCustomer and updateCustomer do not
	 * include it in their column lists.
	 */
	private String BILLTO;                      // CUSTNO PARENT
	/**
	 * GRADE_ID stays 0 until setGrade_Id is called, the same as an explicit zero.
	 *
	 * Read with getLong, so a customer with no grade shows as 0.
	 */
	private long GRADE_ID;                      // FCUSTMST.GRADE_ID (Referal GRADE PELANGGAN)
	/**
	 * Only getData loads IWS. Objects from the list loaders keep the 0 set by the constructor.
	 */
	private int IWS;
	/**
	 * FOTO_T, FOTO_P, FOTO_SM and FOTO_GO are read by every loader and written by createCustomer
	 * and updateCustomer. updateCustomerCompany rewrites FOTO_T alone.
	 */
	private String FOTO_T;                      // Flag foto tampak
	private String FOTO_P;
	private String FOTO_SM;
	private String FOTO_GO;
	private String FLAG_TRX;
	private String DIVISION;
	private String TITLE;
	private String R_ACC;
	private String SLS_GROUP;
	private String FLAG_BEWEEKLY;
	/**
	 * updatePriceOld stores 'Y' for true and 'N' for false here, and every loader reads the value
	 * back.
	 */
	private String FLAG_GET_PRICE_OLD;
	/**
	 * getData, getDataList, getDataListCordinate and the three new-outlet loaders read LSALES and
	 * LORDER with getInt. getDataListByCustName and the route-flag loaders leave them at 0.
	 */
	private int LSALES;
	private int LORDER;
	/**
	 * Every loader except the one-argument getDataListNewOutlet reads this column.
	 */
	private String CHANNEL_CODE;
	private String STNK;
	private String NPWP;
	private String SIUP;
	private String MARKET_SECTOR;
	/**
	 * updateCustomer, updateCustomerProject and updateCustomerProjectNameLoc write it. Only
	 * getData and the two getDataListNewOutlet overloads read it back.
	 */
	private String PROJECT_NAME;
	private String PROJECT_LOC;
	private String PLACE_OF_VISIT;
	/**
	 * updateCustomerProject writes CUSTOMER_STATUS, CALL_STATUS, SEGMENT, MASTER_AXLE, MASTER_TYPE
	 * and ATTACHMENT in one statement, and also sets FLAGCUST to '5'.
	 */
	private String CUSTOMER_STATUS;
	private String CALL_STATUS;
	private String SEGMENT;
	private String MASTER_AXLE;
	private String MASTER_TYPE;
	private String ATTACHMENT;
	private String SM_NAME2;
	private String SM_EMAIL2;
	private String SM_POSITION1;
	private String SM_POSITION2;
	private String SM_AGE1;
	private String SM_AGE2;
	private String PM2;
	private String TYPE_PRODUCTION;
	private String OB;
	private String JARAK_HAULING;
	private String JARAK_OB;
	private String LEBAR_JALAN;
	private String LEBAR_J;
	private String TEKSTUR_JALAN;
	/**
	 * updateCustomer and updateCustomerPIC write PHOTO_PIC, each alongside the SM_ contact
	 * columns.
	 */
	private String PHOTO_PIC;
	private String OB_PROJECT;
	private String OB_PROJECT2;
	private String NAMA_PROJECT;
	private String LOCATION_PROJECT;
	private String NAMA_PROJECT2;
	private String LOCATION_PROJECT2;
	private String TYPE_PROJECT;
	private String TYPE_PROJECT2;
	/**
	 * Only updateCustomerRemark writes REMARK, together with FLAGCUST taken from the same object.
	 */
	private String REMARK;
	private String FOTO_PM;
	private String FOTO_LS;
	private String PROJECT_MANAGER;
	private String PEMILIK_LAHAN;
	private String LUAS_LAHAN;
	private String JARAK;
	private String STATUS_LAHAN;
	private String IZINKP;
	private String LOC_SITE;
	private String KALORI_BATU;
	private String CAPACITY;
	/**
	 * getDataTypeProspek lists the distinct non-empty values of this column. createCustomer and
	 * updateCustomerCompany write it.
	 */
	private String FLAG_PROSPEK;

	/**
	 * Constructor kosongan
	 */
	public Obj_ECUSTMST() {
		super();

		// Each String field starts as '' and each numeric field as 0. A fresh object passed to
		// createCustomer or an update therefore writes empty strings and '0', not the text null
		// that sqlText produces for a null field.
		this.CUSTNO = "";
		this.DATA01 = "";
		this.CUSTNAME = "";
		this.CUSTADD1 = "";
		this.CUSTADD2 = "";
		this.CCITY = "";
		this.CCONTACT = "";
		this.CPHONE1 = "";
		this.CFAXNO = "";
		this.CTERM = "";
		// With CLIMIT at 0, an insert from a fresh object stores the quoted text '0' as the limit.
		this.CLIMIT = 0;
		this.FLAGLIMIT = "";
		this.GDISC = "";
		this.TYPEOUT = "";
		this.GRUPOUT = "";
		this.GHARGA = "";
		this.FLAGVISIT = "";
		this.VDISC = "";
		this.DAYCODE = "";
		this.FLAYPAY = "";
		this.FLAGCUST = "";
		this.FLGAOUT = "";
		
		this.RPP = 0;
		this.INFO1 = "";
		this.INFO2 = "";
		this.LS = 0;
		this.POLAWK1 = "";
		this.POLAWK2 = "";
		this.POLAWK3 = "";
		this.POLAWK4 = "";
		this.LASTDATETRS = "";
		this.LOKASI = "";
		this.DISTRIK = "";
		this.BEAT = "";
		this.SUBBEAT = "";
		this.KLASIFIKASI = "";
		this.KODEINDUSTRI = "";
		this.KODEPASAR = "";
		this.LA = "";
		this.LG = "";
		this.RT = "";
		this.RW = "";
		this.JENIS_KELAMIN = "";
		this.TTL = "";
		this.KTP = "";
		this.HP1 = "";
		this.HP2 = "";
		this.HP3 = "";
		this.HP4 = "";
		this.TELP1 = "";
		this.TELP2 = "";
		this.TELP3 = "";
		this.FAX = "";
		this.OUTLET_EPM = "";
		this.GROSIR1 = "";
		this.GROSIR2 = "";
		this.GROSIR3 = "";
		this.ALAMAT_GROSIR1 = "";
		this.ALAMAT_GROSIR2 = "";
		this.ALAMAT_GROSIR3 = "";
		this.KELURAHAN = "";
		this.KECAMATAN = "";
		this.KABUPATEN = "";
		this.PROVINSI = "";
		this.AGAMA = "";
		this.EMAIL = "";
		this.SM_NAME = "";
		this.SM_CITY = "";
		this.SM_TTL = "";
		this.SM_KTP = "";
		this.SM_HP1 = "";
		this.SM_HP2 = "";
		this.SM_TELP1 = "";
		this.SM_TELP2 = "";
		this.SM_FAX = "";
		this.SM_AGAMA = "";
		this.SM_EMAIL = "";
		this.SM_JENIS_KELAMIN = "";
		this.BILLTO = "";
		this.GRADE_ID = 0;
		this.IWS = 0;
		this.FOTO_T = "";
		this.FOTO_P = "";
		this.FOTO_SM = "";
		this.FOTO_GO = "";
		this.FLAG_TRX = "";
		this.DIVISION = "";
		this.TITLE = "";
		this.R_ACC = "";
		this.SLS_GROUP = "";
		this.FLAG_BEWEEKLY = "";
		this.FLAG_GET_PRICE_OLD = "";
		this.LSALES = 0;
		this.LORDER = 0;
		this.CHANNEL_CODE = "";
		this.STNK = "";
		this.NPWP = "";
		this.SIUP = "";
		this.MARKET_SECTOR = "";
		this.PROJECT_NAME = "";
		this.PROJECT_LOC = "";
		this.PLACE_OF_VISIT = "";
		this.CUSTOMER_STATUS = "";
		this.CALL_STATUS = "";
		this.SEGMENT = "";
		this.MASTER_AXLE = "";
		this.MASTER_TYPE = "";
		this.ATTACHMENT = "";
		this.SM_NAME2 = "";
		this.SM_EMAIL2 = "";
		this.SM_POSITION1 = "";
		this.SM_POSITION2 = "";
		this.SM_AGE1 = "";
		this.SM_AGE2 = "";
		this.PM2 = "";
		this.TYPE_PRODUCTION = "";
		this.OB = "";
		this.JARAK_HAULING = "";
		this.JARAK_OB = "";
		this.LEBAR_JALAN = "";
		this.LEBAR_J = "";
		this.TEKSTUR_JALAN = "";
		this.PHOTO_PIC = "";
		this.OB_PROJECT = "";
		this.OB_PROJECT2 = "";
		this.NAMA_PROJECT = "";
		this.LOCATION_PROJECT = "";
		this.NAMA_PROJECT2 = "";
		this.LOCATION_PROJECT2 = "";
		this.TYPE_PROJECT = "";
		this.TYPE_PROJECT2 = "";
		this.REMARK = "";
		this.FOTO_PM = "";
		this.FOTO_LS = "";
		this.PROJECT_MANAGER = "";
		this.PEMILIK_LAHAN = "";
		this.LUAS_LAHAN = "";
		this.JARAK = "";
		this.STATUS_LAHAN = "";
		this.IZINKP = "";
		this.LOC_SITE = "";
		this.KALORI_BATU = "";
		this.CAPACITY = "";
		this.FLAG_PROSPEK = "";
	}

	/**
	 * Constructor kedua
	 */
	public Obj_ECUSTMST(String CUSTNO,String DATA01, String CUSTNAME, String CUSTADD1,
						String CUSTADD2, String CCITY, String CCONTACT, String CPHONE1,
						String CFAXNO, String CTERM, long CLIMIT, String FLAGLIMIT,
						String GDISC, String TYPEOUT, String GRUPOUT, 
						String FLAGVISIT, String VDISC, String DAYCODE, String FLAYPAY,
						String FLGAOUT, double RPP, String INFO1, String INFO2,
						long LS, String POLAWK1, String POLAWK2, String POLAWK3,
						String POLAWK4, String LASTDATETRS, String LOKASI, String DISTRIK,
						String BEAT, String SUBBEAT, String KLASIFIKASI, String KODEINDUSTRI,
						String KODEPASAR, String LA, String LG){
		// Values are stored exactly as passed, with no copy or check. The arguments are positional
		// and nearly all String, so two swapped values still compile. Note that GRUPOUT is
		// followed directly by FLAGVISIT, because GHARGA is not a parameter.
		super();
		this.CUSTNO = CUSTNO;
		this.DATA01 = DATA01;
		this.CUSTNAME = CUSTNAME;
		this.CUSTADD1 = CUSTADD1;
		this.CUSTADD2 = CUSTADD2;
		this.CCITY = CCITY;
		this.CCONTACT = CCONTACT;
		this.CPHONE1 = CPHONE1;
		this.CFAXNO = CFAXNO;
		this.CTERM = CTERM;
		this.CLIMIT = CLIMIT;
		this.FLAGLIMIT = FLAGLIMIT;
		this.GDISC = GDISC;
		this.TYPEOUT = TYPEOUT;
		this.GRUPOUT = GRUPOUT;
		this.FLAGVISIT = FLAGVISIT;
		this.VDISC = VDISC;
		this.DAYCODE = DAYCODE;
		this.FLAYPAY = FLAYPAY;
		this.FLGAOUT = FLGAOUT;
		this.RPP = RPP;
		this.INFO1 = INFO1;
		this.INFO2 = INFO2;
		this.LS = LS;
		this.POLAWK1 = POLAWK1;
		this.POLAWK2 = POLAWK2;
		this.POLAWK3 = POLAWK3;
		this.POLAWK4 = POLAWK4;
		this.LASTDATETRS = LASTDATETRS;
		this.LOKASI = LOKASI;
		this.DISTRIK = DISTRIK;
		this.BEAT = BEAT;
		this.SUBBEAT = SUBBEAT;
		this.KLASIFIKASI = KLASIFIKASI;
		this.KODEINDUSTRI = KODEINDUSTRI;
		this.KODEPASAR = KODEPASAR;
		this.LA = LA;
		this.LG = LG;
		
		// Fields outside the parameter list get the no-argument constructor's defaults: '' for
		// text, including GHARGA and FLAGCUST, and 0 for GRADE_ID, IWS, LSALES and LORDER.
		this.GHARGA = "";
		this.FLAGCUST = "";
		this.RT = "";
		this.RW = "";
		this.JENIS_KELAMIN = "";
		this.TTL = "";
		this.KTP = "";
		this.HP1 = "";
		this.HP2 = "";
		this.HP3 = "";
		this.HP4 = "";
		this.TELP1 = "";
		this.TELP2 = "";
		this.TELP3 = "";
		this.FAX = "";
		this.OUTLET_EPM = "";
		this.GROSIR1 = "";
		this.GROSIR2 = "";
		this.GROSIR3 = "";
		this.ALAMAT_GROSIR1 = "";
		this.ALAMAT_GROSIR2 = "";
		this.ALAMAT_GROSIR3 = "";
		this.KELURAHAN = "";
		this.KECAMATAN = "";
		this.KABUPATEN = "";
		this.PROVINSI = "";
		this.AGAMA = "";
		this.EMAIL = "";
		this.SM_NAME = "";
		this.SM_CITY = "";
		this.SM_TTL = "";
		this.SM_KTP = "";
		this.SM_HP1 = "";
		this.SM_HP2 = "";
		this.SM_TELP1 = "";
		this.SM_TELP2 = "";
		this.SM_FAX = "";
		this.SM_AGAMA = "";
		this.SM_EMAIL = "";
		this.SM_JENIS_KELAMIN = "";
		this.BILLTO = "";
		this.GRADE_ID = 0;
		this.IWS = 0;
		this.FOTO_T = "";
		this.FOTO_P = "";
		this.FOTO_SM = "";
		this.FOTO_GO = "";
		this.FLAG_TRX = "";
		this.DIVISION = "";
		this.TITLE = "";
		this.R_ACC = "";
		this.SLS_GROUP = "";
		this.FLAG_BEWEEKLY = "";
		this.FLAG_GET_PRICE_OLD = "";
		this.LSALES = 0;
		this.LORDER = 0;
		this.CHANNEL_CODE = "";
		this.STNK = "";
		this.NPWP = "";
		this.SIUP = "";
		this.MARKET_SECTOR = "";
		this.PROJECT_NAME = "";
		this.PROJECT_LOC = "";
		this.PLACE_OF_VISIT = "";
		this.CUSTOMER_STATUS = "";
		this.CALL_STATUS = "";
		this.SEGMENT = "";
		this.MASTER_AXLE = "";
		this.MASTER_TYPE = "";
		this.ATTACHMENT = "";
		this.SM_NAME2 = "";
		this.SM_EMAIL2 = "";
		this.SM_POSITION1 = "";
		this.SM_POSITION2 = "";
		this.SM_AGE1 = "";
		this.SM_AGE2 = "";
		this.PM2 = "";
		this.TYPE_PRODUCTION = "";
		this.OB = "";
		this.JARAK_HAULING = "";
		this.JARAK_OB = "";
		this.LEBAR_JALAN = "";
		this.LEBAR_J = "";
		this.TEKSTUR_JALAN = "";
		this.PHOTO_PIC = "";
		this.OB_PROJECT = "";
		this.OB_PROJECT2 = "";
		this.NAMA_PROJECT = "";
		this.LOCATION_PROJECT = "";
		this.NAMA_PROJECT2 = "";
		this.LOCATION_PROJECT2 = "";
		this.TYPE_PROJECT = "";
		this.TYPE_PROJECT2 = "";
		this.REMARK = "";
		this.FOTO_PM = "";
		this.FOTO_LS = "";
		this.PROJECT_MANAGER = "";
		this.PEMILIK_LAHAN = "";
		this.LUAS_LAHAN = "";
		this.JARAK = "";
		this.STATUS_LAHAN = "";
		this.IZINKP = "";
		this.LOC_SITE = "";
		this.KALORI_BATU = "";
		this.CAPACITY = "";
		this.FLAG_PROSPEK = "";
	}

	public String getFLAG_TRX() {
		return FLAG_TRX;
	}

	public void setFLAG_TRX(String FLAG_TRX) {
		this.FLAG_TRX = FLAG_TRX;
	}

	/**
	 * Only getData fills IWS. Objects from any list loader return the constructor's 0.
	 */
	public int getIWS() {
		return IWS;
	}

	public void setIWS(int IWS) {
		this.IWS = IWS;
	}

	public String getSM_AGAMA() {
		return SM_AGAMA;
	}
	
	public void setSM_AGAMA(String SM_AGAMA) {
		this.SM_AGAMA = SM_AGAMA;
	}
	
	public String getSM_JENIS_KELAMIN() {
		return SM_JENIS_KELAMIN;
	}
	
	public void setSM_JENIS_KELAMIN(String SM_JENIS_KELAMIN) {
		this.SM_JENIS_KELAMIN = SM_JENIS_KELAMIN;
	}
	
	/**
	 * SM_EMAIL and SM_EMAIL2 are separate columns. updateCustomer and updateCustomerPIC write
	 * both.
	 */
	public String getSM_EMAIL() {
		return SM_EMAIL;
	}
	
	public void setSM_EMAIL(String SM_EMAIL) {
		this.SM_EMAIL = SM_EMAIL;
	}
	
	public String getSM_FAX() {
		return SM_FAX;
	}
	
	public void setSM_FAX(String SM_FAX) {
		this.SM_FAX = SM_FAX;
	}
	
	public String getSM_TELP1() {
		return SM_TELP1;
	}
	
	public void setSM_TELP1(String SM_TELP1) {
		this.SM_TELP1 = SM_TELP1;
	}
	
	public String getSM_TELP2() {
		return SM_TELP2;
	}
	
	public void setSM_TELP2(String SM_TELP2) {
		this.SM_TELP2 = SM_TELP2;
	}
	
	public String getSM_HP1() {
		return SM_HP1;
	}
	
	public void setSM_HP1(String SM_HP1) {
		this.SM_HP1 = SM_HP1;
	}
	
	public String getSM_HP2() {
		return SM_HP2;
	}
	
	public void setSM_HP2(String SM_HP2) {
		this.SM_HP2 = SM_HP2;
	}
	
	/**
	 * getData and the two getDataListNewOutlet overloads fill SM_NAME. getDataListNewOutletNotSend
	 * and the other list loaders leave it at ''.
	 */
	public String getSM_NAME() {
		return SM_NAME;
	}
	
	public void setSM_NAME(String SM_NAME) {
		this.SM_NAME = SM_NAME;
	}
	
	public String getSM_CITY() {
		return SM_CITY;
	}
	
	public void setSM_CITY(String SM_CITY) {
		this.SM_CITY = SM_CITY;
	}
	
	public String getSM_TTL() {
		return SM_TTL;
	}
	
	public void setSM_TTL(String SM_TTL) {
		this.SM_TTL = SM_TTL;
	}
	
	public String getSM_KTP() {
		return SM_KTP;
	}
	
	public void setSM_KTP(String SM_KTP) {
		this.SM_KTP = SM_KTP;
	}

	public String getRT() {
		return RT;
	}

	public void setRT(String RT) {
		this.RT = RT;
	}

	public String getRW() {
		return RW;
	}

	public void setRW(String RW) {
		this.RW = RW;
	}

	/**
	 * Reads JENIS_KELAMIN. The accessor name differs from the column name, so the column cannot be
	 * found by searching for the accessor.
	 */
	public String getJenisKelamin() {
		return JENIS_KELAMIN;
	}

	public void setJenisKelamin(String jenis_kelamin) {
		this.JENIS_KELAMIN = jenis_kelamin;
	}

	public String getTTL() {
		return TTL;
	}

	public void setTTL(String TTL) {
		this.TTL = TTL;
	}

	public String getKTP() {
		return KTP;
	}

	public void setKTP(String KTP) {
		this.KTP = KTP;
	}

	public String getHP1() {
		return HP1;
	}

	public void setHP1(String HP1) {
		this.HP1 = HP1;
	}

	public String getHP2() {
		return HP2;
	}

	public void setHP2(String HP2) {
		this.HP2 = HP2;
	}

	public String getHP3() {
		return HP3;
	}

	public void setHP3(String HP3) {
		this.HP3 = HP3;
	}

	public String getHP4() {
		return HP4;
	}

	public void setHP4(String HP4) {
		this.HP4 = HP4;
	}

	public String getTELP1() {
		return TELP1;
	}

	public void setTELP1(String TELP1) {
		this.TELP1 = TELP1;
	}

	public String getTELP2() {
		return TELP2;
	}

	public void setTELP2(String TELP2) {
		this.TELP2 = TELP2;
	}

	public String getTELP3() {
		return TELP3;
	}

	public void setTELP3(String TELP3) {
		this.TELP3 = TELP3;
	}

	/**
	 * FAX is a column separate from CFAXNO (getFaxno) and SM_FAX. Only getData loads FAX;
	 * createCustomer and updateCustomer write it.
	 */
	public String getFAX() {
		return FAX;
	}

	public void setFAX(String FAX) {
		this.FAX = FAX;
	}

	public String getOUTLET_EPM() {
		return OUTLET_EPM;
	}

	public void setOUTLET_EPM(String OUTLET_EPM) {
		this.OUTLET_EPM = OUTLET_EPM;
	}

	/**
	 * GROSIR1 to GROSIR3 pair by number with ALAMAT_GROSIR1 to ALAMAT_GROSIR3. createCustomer and
	 * updateCustomer write all six.
	 */
	public String getGROSIR1() {
		return GROSIR1;
	}

	public void setGROSIR1(String GROSIR1) {
		this.GROSIR1 = GROSIR1;
	}

	public String getALAMAT_GROSIR1() {
		return ALAMAT_GROSIR1;
	}

	public void setALAMAT_GROSIR1(String ALAMAT_GROSIR1) {
		this.ALAMAT_GROSIR1 = ALAMAT_GROSIR1;
	}

	public String getGROSIR2() {
		return GROSIR2;
	}

	public void setGROSIR2(String GROSIR2) {
		this.GROSIR2 = GROSIR2;
	}

	public String getALAMAT_GROSIR2() {
		return ALAMAT_GROSIR2;
	}

	public void setALAMAT_GROSIR2(String ALAMAT_GROSIR2) {
		this.ALAMAT_GROSIR2 = ALAMAT_GROSIR2;
	}

	public String getGROSIR3() {
		return GROSIR3;
	}

	public void setGROSIR3(String GROSIR3) {
		this.GROSIR3 = GROSIR3;
	}

	public String getKELURAHAN() {
		return KELURAHAN;
	}

	public void setKELURAHAN(String KELURAHAN) {
		this.KELURAHAN = KELURAHAN;
	}

	public String getKECAMATAN() {
		return KECAMATAN;
	}

	public void setKECAMATAN(String KECAMATAN) {
		this.KECAMATAN = KECAMATAN;
	}

	public String getKABUPATEN() {
		return KABUPATEN;
	}

	public void setKABUPATEN(String KABUPATEN) {
		this.KABUPATEN = KABUPATEN;
	}
	
	public String getPROVINSI() {
		return PROVINSI;
	}
	
	public void setPROVINSI(String PROVINSI) {
		this.PROVINSI = PROVINSI;
	}
	
	public String getAGAMA() {
		return AGAMA;
	}
	
	public void setAGAMA(String AGAMA) {
		this.AGAMA = AGAMA;
	}
	
	public String getEMAIL() {
		return EMAIL;
	}
	
	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}
	
	public String getBILLTO() {
		return BILLTO;
	}
	
	public void setBILLTO(String BILLTO) {
		this.BILLTO = BILLTO;
	}
	
	public String getSTNK() {
		return STNK;
	}
	
	public void setSTNK(String STNK) {
		this.STNK = STNK;
	}
	
	public String getNPWP() {
		return NPWP;
	}
	
	public void setNPWP(String NPWP) {
		this.NPWP = NPWP;
	}
	
	/**
	 * createCustomer, updateCustomerCompany and updateCustomerPIC write MARKET_SECTOR. The last
	 * two take it from the passed object, so it must hold the current value even when only company
	 * or PIC details change.
	 */
	public String getMARKET_SECTOR() {
		return MARKET_SECTOR;
	}
	
	public void setMARKET_SECTOR(String MARKET_SECTOR) {
		this.MARKET_SECTOR = MARKET_SECTOR;
	}
	
	public String getPROJECT_NAME() {
		return PROJECT_NAME;
	}
	
	public void setPROJECT_NAME(String PROJECT_NAME) {
		this.PROJECT_NAME = PROJECT_NAME;
	}
	
	public String getPROJECT_LOC() {
		return PROJECT_LOC;
	}
	
	public void setPROJECT_LOC(String PROJECT_LOC) {
		this.PROJECT_LOC = PROJECT_LOC;
	}
	
	public String getPLACE_OF_VISIT() {
		return PLACE_OF_VISIT;
	}
	
	public void setPLACE_OF_VISIT(String PLACE_OF_VISIT) {
		this.PLACE_OF_VISIT = PLACE_OF_VISIT;
	}
	
	public String getCUSTOMER_STATUS() {
		return CUSTOMER_STATUS;
	}
	
	public void setCUSTOMER_STATUS(String CUSTOMER_STATUS) {
		this.CUSTOMER_STATUS = CUSTOMER_STATUS;
	}
	
	public String getCALL_STATUS() {
		return CALL_STATUS;
	}
	
	public void setCALL_STATUS(String CALL_STATUS) {
		this.CALL_STATUS = CALL_STATUS;
	}
	
	public String getSEGMENT() {
		return SEGMENT;
	}
	
	public void setSEGMENT(String SEGMENT) {
		this.SEGMENT = SEGMENT;
	}
	
	public String getMASTER_AXLE() {
		return MASTER_AXLE;
	}
	
	public void setMASTER_AXLE(String MASTER_AXLE) {
		this.MASTER_AXLE = MASTER_AXLE;
	}
	
	public String getMASTER_TYPE() {
		return MASTER_TYPE;
	}
	
	public void setMASTER_TYPE(String MASTER_TYPE) {
		this.MASTER_TYPE = MASTER_TYPE;
	}
	
	public String getATTACHMENT() {
		return ATTACHMENT;
	}
	
	public void setATTACHMENT(String ATTACHMENT) {
		this.ATTACHMENT = ATTACHMENT;
	}
	
	/**
	 * Among the write methods, only updateCustomerSiteCust writes CAPACITY.
	 */
	public String getCAPACITY() {
		return CAPACITY;
	}
	
	public void setCAPACITY(String CAPACITY) {
		this.CAPACITY = CAPACITY;
	}
	
	public String getSM_NAME2() {
		return SM_NAME2;
	}
	
	public void setSM_NAME2(String SM_NAME2) {
		this.SM_NAME2 = SM_NAME2;
	}
	
	public String getSM_POSITION1() {
		return SM_POSITION1;
	}
	
	public void setSM_POSITION1(String SM_POSITION1) {
		this.SM_POSITION1 = SM_POSITION1;
	}
	
	public String getSM_POSITION2() {
		return SM_POSITION2;
	}
	
	public void setSM_POSITION2(String SM_POSITION2) {
		this.SM_POSITION2 = SM_POSITION2;
	}
	
	public String getSM_AGE1() {
		return SM_AGE1;
	}
	
	public void setSM_AGE1(String SM_AGE1) {
		this.SM_AGE1 = SM_AGE1;
	}
	
	public String getSM_AGE2() {
		return SM_AGE2;
	}
	
	public void setSM_AGE2(String SM_AGE2) {
		this.SM_AGE2 = SM_AGE2;
	}
	
	public String getPM2() {
		return PM2;
	}
	
	public void setPM2(String PM2) {
		this.PM2 = PM2;
	}
	
	/**
	 * @return the iZINKP
	 */
	public String getIZINKP() {
		return IZINKP;
	}

	/**
	 * @param iZINKP the iZINKP to set
	 */
	public void setIZINKP(String iZINKP) {
		// The parameter iZINKP differs from the field IZINKP only in case, and Java names are
		// case-sensitive, so this assigns the field without needing this.
		IZINKP = iZINKP;
	}

	/**
	 * @return the lOC_SITE
	 */
	public String getLOC_SITE() {
		return LOC_SITE;
	}

	/**
	 * @param lOC_SITE the lOC_SITE to set
	 */
	public void setLOC_SITE(String lOC_SITE) {
		LOC_SITE = lOC_SITE;
	}

	/**
	 * @return the kALORI_BATU
	 */
	public String getKALORI_BATU() {
		return KALORI_BATU;
	}

    public void setKALORI_BATU(String KALORI_BATU) {
        this.KALORI_BATU = KALORI_BATU;
    }

    public String getOB() {
        return OB;
    }

    public void setOB(String OB) {
        this.OB = OB;
    }

    public String getTYPE_PRODUCTION() {
        return TYPE_PRODUCTION;
    }

    public void setTYPE_PRODUCTION(String TYPE_PRODUCTION) {
        this.TYPE_PRODUCTION = TYPE_PRODUCTION;
    }

    public String getJARAK_HAULING() {
        return JARAK_HAULING;
    }

    public void setJARAK_HAULING(String JARAK_HAULING) {
        this.JARAK_HAULING = JARAK_HAULING;
    }

    public String getLEBAR_JALAN() {
        return LEBAR_JALAN;
    }

    public void setLEBAR_JALAN(String LEBAR_JALAN) {
        this.LEBAR_JALAN = LEBAR_JALAN;
    }

    public String getJARAK_OB() {
        return JARAK_OB;
    }

    public void setJARAK_OB(String JARAK_OB) {
        this.JARAK_OB = JARAK_OB;
    }

    /**
     * LEBAR_J and LEBAR_JALAN are separate columns. updateCustomerTargetProduct writes both in the
     * same statement.
     */
    public String getLEBAR_J() {
        return LEBAR_J;
    }

    public void setLEBAR_J(String LEBAR_J) {
        this.LEBAR_J = LEBAR_J;
    }

    public String getTEKSTUR_JALAN() {
        return TEKSTUR_JALAN;
    }

    public void setTEKSTUR_JALAN(String TEKSTUR_JALAN) {
        this.TEKSTUR_JALAN = TEKSTUR_JALAN;
    }

    public String getPHOTO_PIC() {
        return PHOTO_PIC;
    }

    public void setPHOTO_PIC(String PHOTO_PIC) {
        this.PHOTO_PIC = PHOTO_PIC;
    }

    public String getOB_PROJECT() {
        return OB_PROJECT;
    }

    public void setOB_PROJECT(String OB_PROJECT) {
        this.OB_PROJECT = OB_PROJECT;
    }

    public String getOB_PROJECT2() {
        return OB_PROJECT2;
    }

    public void setOB_PROJECT2(String OB_PROJECT2) {
        this.OB_PROJECT2 = OB_PROJECT2;
    }

    public String getNAMA_PROJECT() {
        return NAMA_PROJECT;
    }

    public void setNAMA_PROJECT(String NAMA_PROJECT) {
        this.NAMA_PROJECT = NAMA_PROJECT;
    }

    public String getLOCATION_PROJECT() {
        return LOCATION_PROJECT;
    }

    public void setLOCATION_PROJECT(String LOCATION_PROJECT) {
        this.LOCATION_PROJECT = LOCATION_PROJECT;
    }

    public String getTYPE_PROJECT() {
        return TYPE_PROJECT;
    }

    public void setTYPE_PROJECT(String TYPE_PROJECT) {
        this.TYPE_PROJECT = TYPE_PROJECT;
    }

    public String getTYPE_PROJECT2() {
        return TYPE_PROJECT2;
    }

    public void setTYPE_PROJECT2(String TYPE_PROJECT2) {
        this.TYPE_PROJECT2 = TYPE_PROJECT2;
    }

    public String getFOTO_PM() {
        return FOTO_PM;
    }

    public void setFOTO_PM(String FOTO_PM) {
        this.FOTO_PM = FOTO_PM;
    }

    public String getFOTO_LS() {
        return FOTO_LS;
    }

    public void setFOTO_LS(String FOTO_LS) {
        this.FOTO_LS = FOTO_LS;
    }

    /**
     * Written by updateCustomerSiteCust together with the other site columns.
     */
    public String getPROJECT_MANAGER() {
        return PROJECT_MANAGER;
    }

    public void setPROJECT_MANAGER(String PROJECT_MANAGER) {
        this.PROJECT_MANAGER = PROJECT_MANAGER;
    }

    public String getPEMILIK_LAHAN() {
        return PEMILIK_LAHAN;
    }

    public void setPEMILIK_LAHAN(String PEMILIK_LAHAN) {
        this.PEMILIK_LAHAN = PEMILIK_LAHAN;
    }

    public String getLUAS_LAHAN() {
        return LUAS_LAHAN;
    }

    public void setLUAS_LAHAN(String LUAS_LAHAN) {
        this.LUAS_LAHAN = LUAS_LAHAN;
    }

    public String getJARAK() {
        return JARAK;
    }

    public void setJARAK(String JARAK) {
        this.JARAK = JARAK;
    }

    public String getSTATUS_LAHAN() {
        return STATUS_LAHAN;
    }

    public void setSTATUS_LAHAN(String STATUS_LAHAN) {
        this.STATUS_LAHAN = STATUS_LAHAN;
    }

    public String getALAMAT_GROSIR3() {
        return ALAMAT_GROSIR3;
    }

    public void setALAMAT_GROSIR3(String ALAMAT_GROSIR3) {
        this.ALAMAT_GROSIR3 = ALAMAT_GROSIR3;
    }

    /**
     * getData and updateCustomer use CUSTNO as their key. The updateCustomerX methods ignore it
     * and key on GblVariabel.strCustNo instead.
     */
    public String getCustno() {
            return CUSTNO;
        }

    /**
     * Changing CUSTNO on a loaded object and then calling updateCustomer targets the row with the
     * new number, not the row the object was loaded from.
     */
    public void setCustno(String value) {
            this.CUSTNO = value;
        }


        public String getData01() {
            return DATA01;
        }

    public void setData01(String value) {
            this.DATA01 = value;
        }


        public String getCustName() {
            return CUSTNAME;
        }

    public void setCustName(String value) {
            this.CUSTNAME = value;
        }


        public String getCustAdd1() {
            return CUSTADD1;
        }

    public void setCustAdd1(String value) {
            this.CUSTADD1 = value;
        }


        public String getCustAdd2() {
            return CUSTADD2;
        }

    public void setCustAdd2(String value) {
            this.CUSTADD2 = value;
        }


        /**
         * Reads the CCITY column.
         */
        public String getCity() {
            return CCITY;
        }

    public void setCity(String value) {
            this.CCITY = value;
        }


        public String getContact() {
            return CCONTACT;
        }

    public void setContact(String value) {
            this.CCONTACT = value;
        }


        /**
         * Reads the CPHONE1 column, which is separate from TELP1 to TELP3 and HP1 to HP4.
         */
        public String getPhone() {
            return CPHONE1;
        }

    public void setPhone(String value) {
            this.CPHONE1 = value;
        }


        /**
         * Reads the CFAXNO column, not FAX.
         */
        public String getFaxno() {
            return CFAXNO;
        }

    public void setFaxno(String value) {
            this.CFAXNO = value;
        }


        public String getTerm() {
            return CTERM;
        }

    public void setTerm(String value) {
            this.CTERM = value;
        }


        public long getLimit() {
            return CLIMIT;
        }

    /**
     * Changes only this object. updateCustLimit changes the stored limit directly in SQL, so an
     * object loaded earlier keeps the old value until getData runs again.
     */
    public void setLimit(long value) {
            this.CLIMIT = value;
        }


        public long getGrade_Id() {
            return GRADE_ID;
        }

    /**
     * Changes only this object. None of the write methods in this class include GRADE_ID.
     */
    public void setGrade_Id(long value) {
            this.GRADE_ID = value;
        }



        public String getFlagLimit() {
            return FLAGLIMIT;
        }

    public void setFlagLimit(String value) {
            this.FLAGLIMIT = value;
        }


        public String getGDisc() {
            return GDISC;
        }

    public void setGDisc(String value) {
            this.GDISC = value;
        }


        public String getTypeOut() {
            return TYPEOUT;
        }

    public void setTypeOut(String value) {
            this.TYPEOUT = value;
        }


        public String getGrupOut() {
            return GRUPOUT;
        }

    public void setGrupOut(String value) {
            this.GRUPOUT = value;
        }


        public String getGHarga() {
            return GHARGA;
        }

    public void setGHarga(String value) {
            this.GHARGA = value;
        }


        /**
         * Reads the FLAGVISIT column, despite the shorter accessor name.
         */
        public String getFlgVisit() {
            return FLAGVISIT;
        }

    public void setFlgVisit(String value) {
            this.FLAGVISIT = value;
        }


        public String getVDisc() {
            return VDISC;
        }

    public void setVDisc(String value) {
            this.VDISC = value;
        }


        public String getDayCode() {
            return DAYCODE;
        }

    public void setDayCode(String value) {
            this.DAYCODE = value;
        }


        /**
         * Reads the column spelled FLAYPAY.
         */
        public String getFlagPay() {
            return FLAYPAY;
        }

    public void setFlagPay(String value) {
            this.FLAYPAY = value;
        }


        /**
         * getDataListCordinate does not read FLAGCUST, so objects from that loader return '' here
         * whatever is stored.
         */
        public String getFlagCust() {
            return FLAGCUST;
        }

    public void setFlagCust(String value) {
            this.FLAGCUST = value;
        }


        /**
         * Reads the column spelled FLGAOUT. updateCustomerFlagOut sends this getter's value.
         */
        public String getFlagOut() {
            return FLGAOUT;
        }

    public void setFlagOut(String value) {
            this.FLGAOUT = value;
        }


        public double getRPP() {
            return RPP;
        }

    public void setRPP(double value) {
            this.RPP = value;
        }


        /**
         * updateOverdue compares a new number with this text. For example, a stored "30" is kept
         * when 20 is offered and replaced by "45" when 45 is offered.
         */
        public String getInfo1() {
            return INFO1;
        }

    public void setInfo1(String value) {
            this.INFO1 = value;
        }


        public String getInfo2() {
            return INFO2;
        }

    public void setInfo2(String value) {
            this.INFO2 = value;
        }

    /**
     * getDataListByCustName and the route-flag coordinate loaders do not read LSALES, so their
     * objects return 0.
     */
    public int getLSALES() {
        return LSALES;
    }

    public void setLSALES(int LSALES) {
        this.LSALES = LSALES;
    }

    public int getLORDER() {
        return LORDER;
    }

    public void setLORDER(int LORDER) {
        this.LORDER = LORDER;
    }

    public long getLS() {
            return LS;
        }

    public void setLS(long value) {
            this.LS = value;
        }


        public String getPolaWk1() {
            return POLAWK1;
        }

    public void setPolaWk1(String value) {
            this.POLAWK1 = value;
        }


        public String getPolaWk2() {
            return POLAWK2;
        }

    public void setPolaWk2(String value) {
            this.POLAWK2 = value;
        }


        public String getPolaWk3() {
            return POLAWK3;
        }

    public void setPolaWk3(String value) {
            this.POLAWK3 = value;
        }


        public String getPolaWk4() {
            return POLAWK4;
        }

    public void setPolaWk4(String value) {
            this.POLAWK4 = value;
        }


        public String getLastDateTrs() {
            return LASTDATETRS;
        }

    public void setLastDateTrs(String value) {
            this.LASTDATETRS = value;
        }


        public String getLokasi() {
            return LOKASI;
        }

    public void setLokasi(String value) {
            this.LOKASI = value;
        }


        public String getDistrik() {
            return DISTRIK;
        }

    public void setDistrik(String value) {
            this.DISTRIK = value;
        }


        public String getBeat() {
            return BEAT;
        }

    public void setBeat(String value) {
            this.BEAT = value;
        }


        public String getSubBeat() {
            return SUBBEAT;
        }

    public void setSubBeat(String value) {
            this.SUBBEAT = value;
        }


        public String getKlasifikasi() {
            return KLASIFIKASI;
        }

    public void setKlasifikasi(String value) {
            this.KLASIFIKASI = value;
        }


        public String getKodeIndustri() {
            return KODEINDUSTRI;
        }

    public void setKodeIndustri(String value) {
            this.KODEINDUSTRI = value;
        }


        public String getKodePasar() {
            return KODEPASAR;
        }

    public void setKodePasar(String value) {
            this.KODEPASAR = value;
        }


        /**
         * Objects from the coordinate loaders always have a non-blank LA, because their queries
         * filter on trim(LA). Six update methods rewrite LA together with LG and LOKASI.
         */
        public String getLA() {
            return LA;
        }

    public void setLA(String value) {
            this.LA  = value;
        }


        /**
         * No query checks LG, so it can be empty even on objects from the coordinate loaders.
         */
        public String getLG() {
            return LG;
        }

    public void setLG(String value) {
            this.LG  = value;
        }

    public String getFOTO_SM() {
        return FOTO_SM;
    }

    public void setFOTO_SM(String FOTO_SM) {
        this.FOTO_SM = FOTO_SM;
    }

    public String getFOTO_P() {
        return FOTO_P;
    }

    public void setFOTO_P(String FOTO_P) {
        this.FOTO_P = FOTO_P;
    }

    public String getFOTO_T() {
        return FOTO_T;
    }

    public void setFOTO_T(String FOTO_T) {
        this.FOTO_T = FOTO_T;
    }

    public String getFOTO_GO() {
        return FOTO_GO;
    }

    public void setFOTO_GO(String FOTO_GO) {
        this.FOTO_GO = FOTO_GO;
    }

    /**
     * Only getData and getDataListNewOutlet() load DIVISION. createCustomer and updateCustomer
     * write it.
     */
    public String getDIVISION() {
        return DIVISION;
    }

    public void setDIVISION(String DIVISION) {
        this.DIVISION = DIVISION;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getR_ACC() {
        return R_ACC;
    }

    public void setR_ACC(String r_ACC) {
        R_ACC = r_ACC;
    }

    /**
     * Only getData and getDataListNewOutlet() load SLS_GROUP. createCustomer and updateCustomer
     * write it.
     */
    public String getSLS_GROUP() {
        return SLS_GROUP;
    }

    public void setSLS_GROUP(String SLS_GROUP) {
        this.SLS_GROUP = SLS_GROUP;
    }

    public String getFLAG_BEWEEKLY() {
        return FLAG_BEWEEKLY;
    }

    public void setFLAG_BEWEEKLY(String FLAG_BEWEEKLY) {
        this.FLAG_BEWEEKLY = FLAG_BEWEEKLY;
    }

    /**
     * Holds 'Y' or 'N' after updatePriceOld has run for this customer and the object has been
     * reloaded.
     */
    public String getFLAG_GET_PRICE_OLD() {
        return FLAG_GET_PRICE_OLD;
    }

    public void setFLAG_GET_PRICE_OLD(String FLAG_GET_PRICE_OLD) {
        this.FLAG_GET_PRICE_OLD = FLAG_GET_PRICE_OLD;
    }

    /**
     * The one-argument getDataListNewOutlet does not read this column, so its objects return ''.
     */
    public String getCHANNEL_CODE() {
        return CHANNEL_CODE;
    }

    public void setCHANNEL_CODE(String CHANNEL_CODE) {
        this.CHANNEL_CODE = CHANNEL_CODE;
    }

    public String getSIUP() {
        return SIUP;
    }

    public void setSIUP(String SIUP) {
        this.SIUP = SIUP;
    }

    public String getSM_EMAIL2() {
        return SM_EMAIL2;
    }

    public void setSM_EMAIL2(String SM_EMAIL2) {
        this.SM_EMAIL2 = SM_EMAIL2;
    }

    public String getNAMA_PROJECT2() {
        return NAMA_PROJECT2;
    }

    public void setNAMA_PROJECT2(String NAMA_PROJECT2) {
        this.NAMA_PROJECT2 = NAMA_PROJECT2;
    }

    public String getLOCATION_PROJECT2() {
        return LOCATION_PROJECT2;
    }

    public void setLOCATION_PROJECT2(String LOCATION_PROJECT2) {
        this.LOCATION_PROJECT2 = LOCATION_PROJECT2;
    }

    /**
     * Only updateCustomerRemark writes REMARK, and it writes FLAGCUST from the same object at the
     * same time.
     */
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * getDataTypeProspek returns objects that carry only this field.
     */
    public String getFLAG_PROSPEK() {
        return FLAG_PROSPEK;
    }

    public void setFLAG_PROSPEK(String FLAG_PROSPEK) {
        this.FLAG_PROSPEK = FLAG_PROSPEK;
    }

    // Loads the FCUSTMST row with the given customer number into this object's fields.
    @SuppressLint("Range")
    public Obj_ECUSTMST getData(String cx_id) {
        // Builds a SELECT on CUSTNO, copies the first matching row into this object's own fields,
        // and returns this. That allows a one-expression read such as new
        // Obj_ECUSTMST().getData(no).getCustName().
        String SQL = "";
        // Each method in this class creates its own Obj_EPARAM for its statement; the class holds
        // none as a field.
        Obj_EPARAM param = new Obj_EPARAM();


        Cursor C = null;

        // Below, String.valueOf turns a null id into the text null, so the query then looks for a
        // customer numbered null instead of throwing. An id A'B becomes 'A''B' in the statement.
        SQL = "SELECT * FROM FCUSTMST";
        // single quotes are doubled so the customer number stays inside the SQL literal
        SQL += " WHERE CUSTNO = '" + String.valueOf(cx_id).replace("'", "''") + "'";

        // The second argument is null because no bound parameters are used; every value is already
        // inside the SQL text.
        C = param.runSQLtoCursor(SQL, null);

        // When no row matches, nothing is assigned. The object keeps what it held before: '' and 0
        // on a fresh instance, or the previous customer's values if getData already ran on it.
        if (C.getCount() > 0) {

            // Only the first row is read. If CUSTNO is duplicated, the other rows are ignored, in
            // whatever order SQLite returns them.
            C.moveToFirst();

            // Every lookup goes by column name. @SuppressLint("Range") only silences the lint
            // warning that getColumnIndex can return -1, so a renamed or missing column is not
            // caught at compile time.
            CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            DATA01 = C.getString(C.getColumnIndex("DATA01"));
            CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
            CUSTADD1 = C.getString(C.getColumnIndex("CUSTADD1"));
            CUSTADD2 = C.getString(C.getColumnIndex("CUSTADD2"));
            CCITY = C.getString(C.getColumnIndex("CCITY"));
            CCONTACT = C.getString(C.getColumnIndex("CCONTACT"));
            CPHONE1 = C.getString(C.getColumnIndex("CPHONE1"));
            CFAXNO = C.getString(C.getColumnIndex("CFAXNO"));
            CTERM = C.getString(C.getColumnIndex("CTERM"));
            CLIMIT = C.getLong(C.getColumnIndex("CLIMIT"));
            FLAGLIMIT = C.getString(C.getColumnIndex("FLAGLIMIT"));
            GDISC = C.getString(C.getColumnIndex("GDISC"));
            TYPEOUT = C.getString(C.getColumnIndex("TYPEOUT"));
            GRUPOUT = C.getString(C.getColumnIndex("GRUPOUT"));
            GHARGA = C.getString(C.getColumnIndex("GHARGA"));
            FLAGVISIT = C.getString(C.getColumnIndex("FLAGVISIT"));
            VDISC = C.getString(C.getColumnIndex("VDISC"));
            DAYCODE = C.getString(C.getColumnIndex("DAYCODE"));
            FLAYPAY = C.getString(C.getColumnIndex("FLAYPAY"));
            FLAGCUST = C.getString(C.getColumnIndex("FLAGCUST"));
            FLGAOUT = C.getString(C.getColumnIndex("FLGAOUT"));
            RPP = C.getDouble(C.getColumnIndex("RPP"));
            INFO1 = C.getString(C.getColumnIndex("INFO1"));
            INFO2 = C.getString(C.getColumnIndex("INFO2"));
            LS = C.getLong(C.getColumnIndex("LS"));
            POLAWK1 = C.getString(C.getColumnIndex("POLAWK1"));
            POLAWK2 = C.getString(C.getColumnIndex("POLAWK2"));
            POLAWK3 = C.getString(C.getColumnIndex("POLAWK3"));
            POLAWK4 = C.getString(C.getColumnIndex("POLAWK4"));
            LASTDATETRS = C.getString(C.getColumnIndex("LASTDATETRS"));
            LOKASI = C.getString(C.getColumnIndex("LOKASI"));
            DISTRIK = C.getString(C.getColumnIndex("DISTRIK"));
            BEAT = C.getString(C.getColumnIndex("BEAT"));
            SUBBEAT = C.getString(C.getColumnIndex("SUBBEAT"));
            KLASIFIKASI = C.getString(C.getColumnIndex("KLASIFIKASI"));
            KODEINDUSTRI = C.getString(C.getColumnIndex("KODEINDUSTRI"));
            KODEPASAR = C.getString(C.getColumnIndex("KODEPASAR"));
            LA = C.getString(C.getColumnIndex("LA"));
            LG = C.getString(C.getColumnIndex("LG"));
            RT = C.getString(C.getColumnIndex("RT"));
            RW = C.getString(C.getColumnIndex("RW"));
            TTL = C.getString(C.getColumnIndex("TTL"));
            KTP = C.getString(C.getColumnIndex("KTP"));
            HP1 = C.getString(C.getColumnIndex("HP1"));
            HP2 = C.getString(C.getColumnIndex("HP2"));
            HP3 = C.getString(C.getColumnIndex("HP3"));
            HP4 = C.getString(C.getColumnIndex("HP4"));
            TELP1 = C.getString(C.getColumnIndex("TELP1"));
            TELP2 = C.getString(C.getColumnIndex("TELP2"));
            TELP3 = C.getString(C.getColumnIndex("TELP3"));
            GROSIR1 = C.getString(C.getColumnIndex("GROSIR1"));
            GROSIR2 = C.getString(C.getColumnIndex("GROSIR2"));
            GROSIR3 = C.getString(C.getColumnIndex("GROSIR3"));
            ALAMAT_GROSIR1 = C.getString(C.getColumnIndex("ALAMAT_GROSIR1"));
            ALAMAT_GROSIR2 = C.getString(C.getColumnIndex("ALAMAT_GROSIR2"));
            ALAMAT_GROSIR3 = C.getString(C.getColumnIndex("ALAMAT_GROSIR3"));
            JENIS_KELAMIN = C.getString(C.getColumnIndex("JENIS_KELAMIN"));
            OUTLET_EPM = C.getString(C.getColumnIndex("OUTLET_EPM"));
            KELURAHAN = C.getString(C.getColumnIndex("KELURAHAN"));
            KECAMATAN = C.getString(C.getColumnIndex("KECAMATAN"));
            KABUPATEN = C.getString(C.getColumnIndex("KABUPATEN"));
            PROVINSI = C.getString(C.getColumnIndex("PROVINSI"));
            AGAMA = C.getString(C.getColumnIndex("AGAMA"));
            EMAIL = C.getString(C.getColumnIndex("EMAIL"));
            FAX = C.getString(C.getColumnIndex("FAX"));
            SM_NAME = C.getString(C.getColumnIndex("SM_NAME"));
            SM_AGAMA = C.getString(C.getColumnIndex("SM_AGAMA"));
            SM_CITY = C.getString(C.getColumnIndex("SM_CITY"));
            SM_EMAIL = C.getString(C.getColumnIndex("SM_EMAIL"));
            SM_FAX = C.getString(C.getColumnIndex("SM_FAX"));
            SM_HP1 = C.getString(C.getColumnIndex("SM_HP1"));
            SM_HP2 = C.getString(C.getColumnIndex("SM_HP2"));
            SM_JENIS_KELAMIN = C.getString(C.getColumnIndex("SM_JENIS_KELAMIN"));
            SM_KTP = C.getString(C.getColumnIndex("SM_KTP"));
            SM_TELP1 = C.getString(C.getColumnIndex("SM_TELP1"));
            SM_TELP2 = C.getString(C.getColumnIndex("SM_TELP2"));
            SM_TTL = C.getString(C.getColumnIndex("SM_TTL"));
            BILLTO = C.getString(C.getColumnIndex("BILLTO"));
            GRADE_ID = C.getLong(C.getColumnIndex("GRADE_ID"));
            // getData is the only loader in this class that reads IWS.
            IWS = C.getInt(C.getColumnIndex("IWS"));
            FOTO_T = C.getString(C.getColumnIndex("FOTO_T"));
            FOTO_P = C.getString(C.getColumnIndex("FOTO_P"));
            FOTO_SM = C.getString(C.getColumnIndex("FOTO_SM"));
            FOTO_GO = C.getString(C.getColumnIndex("FOTO_GO"));
            FLAG_TRX = C.getString(C.getColumnIndex("FLAG_TRX"));
            DIVISION = C.getString(C.getColumnIndex("DIVISION"));
            TITLE = C.getString(C.getColumnIndex("TITLE"));
            R_ACC = C.getString(C.getColumnIndex("R_ACC"));
            SLS_GROUP = C.getString(C.getColumnIndex("SLS_GROUP"));
            FLAG_BEWEEKLY = C.getString(C.getColumnIndex("FLAG_BEWEEKLY"));
            FLAG_GET_PRICE_OLD = C.getString(C.getColumnIndex("FLAG_GET_PRICE_OLD"));
            LSALES = C.getInt(C.getColumnIndex("LSALES"));
            LORDER = C.getInt(C.getColumnIndex("LORDER"));
            CHANNEL_CODE = C.getString(C.getColumnIndex("CHANNEL_CODE"));
            NPWP = C.getString(C.getColumnIndex("NPWP"));
            SIUP = C.getString(C.getColumnIndex("SIUP"));
            MARKET_SECTOR = C.getString(C.getColumnIndex("MARKET_SECTOR"));
            SM_AGE1 = C.getString(C.getColumnIndex("SM_AGE1"));
            SM_AGE2 = C.getString(C.getColumnIndex("SM_AGE2"));
            SM_EMAIL2  = C.getString(C.getColumnIndex("SM_EMAIL2"));
            SM_POSITION1 = C.getString(C.getColumnIndex("SM_POSITION1"));
            SM_POSITION2 = C.getString(C.getColumnIndex("SM_POSITION2"));
            SM_NAME2 = C.getString(C.getColumnIndex("SM_NAME2"));
            PHOTO_PIC = C.getString(C.getColumnIndex("PHOTO_PIC"));
            PROJECT_NAME = C.getString(C.getColumnIndex("PROJECT_NAME"));
            PROJECT_LOC = C.getString(C.getColumnIndex("PROJECT_LOC"));
            NAMA_PROJECT = C.getString(C.getColumnIndex("NAMA_PROJECT"));
            LOCATION_PROJECT = C.getString(C.getColumnIndex("LOCATION_PROJECT"));
            OB_PROJECT = C.getString(C.getColumnIndex("OB_PROJECT"));
            TYPE_PROJECT = C.getString(C.getColumnIndex("TYPE_PROJECT"));
            NAMA_PROJECT2 = C.getString(C.getColumnIndex("NAMA_PROJECT2"));
            LOCATION_PROJECT2 = C.getString(C.getColumnIndex("LOCATION_PROJECT2"));
            OB_PROJECT2 = C.getString(C.getColumnIndex("OB_PROJECT2"));
            TYPE_PROJECT2 = C.getString(C.getColumnIndex("TYPE_PROJECT2"));
            REMARK = C.getString(C.getColumnIndex("REMARK"));
            PLACE_OF_VISIT = C.getString(C.getColumnIndex("PLACE_OF_VISIT"));
            CUSTOMER_STATUS = C.getString(C.getColumnIndex("CUSTOMER_STATUS"));
            CALL_STATUS = C.getString(C.getColumnIndex("CALL_STATUS"));
            SEGMENT = C.getString(C.getColumnIndex("SEGMENT"));
            MASTER_AXLE = C.getString(C.getColumnIndex("MASTER_AXLE"));
            MASTER_TYPE = C.getString(C.getColumnIndex("MASTER_TYPE"));
            ATTACHMENT = C.getString(C.getColumnIndex("ATTACHMENT"));
            FOTO_PM = C.getString(C.getColumnIndex("FOTO_PM"));
            FOTO_LS = C.getString(C.getColumnIndex("FOTO_LS"));
            PROJECT_MANAGER = C.getString(C.getColumnIndex("PROJECT_MANAGER"));
            PEMILIK_LAHAN = C.getString(C.getColumnIndex("PEMILIK_LAHAN"));
            LUAS_LAHAN = C.getString(C.getColumnIndex("LUAS_LAHAN"));
            LOC_SITE = C.getString(C.getColumnIndex("LOC_SITE"));
            IZINKP = C.getString(C.getColumnIndex("IZINKP"));
            KALORI_BATU = C.getString(C.getColumnIndex("KALORI_BATU"));
            JARAK = C.getString(C.getColumnIndex("JARAK"));
            CAPACITY = C.getString(C.getColumnIndex("CAPACITY"));
            STATUS_LAHAN = C.getString(C.getColumnIndex("STATUS_LAHAN"));
            FLAG_PROSPEK = C.getString(C.getColumnIndex("FLAG_PROSPEK"));
            TYPE_PRODUCTION = C.getString(C.getColumnIndex("TYPE_PRODUCTION"));
            OB = C.getString(C.getColumnIndex("OB"));
            JARAK_HAULING = C.getString(C.getColumnIndex("JARAK_HAULING"));
            JARAK_OB = C.getString(C.getColumnIndex("JARAK_OB"));
            LEBAR_J = C.getString(C.getColumnIndex("LEBAR_J"));
            LEBAR_JALAN = C.getString(C.getColumnIndex("LEBAR_JALAN"));
            TEKSTUR_JALAN = C.getString(C.getColumnIndex("TEKSTUR_JALAN"));
        }

        // The cursor is closed after all values have been copied into fields, on both the found
        // and not-found paths.
        C.close();


        return this;
    }




    /**
     * Returns the customer master rows whose CUSTNO contains the keyword, or all rows when it is empty.
     */
    public ArrayList<Obj_ECUSTMST> getDataList(String keyword) {
        // Each row becomes a new object from the no-argument constructor. Columns this loader does
        // not read keep '' or 0 in the results: RT, the HP and TELP numbers, FAX, the SM_ fields,
        // DIVISION, TITLE, R_ACC, SLS_GROUP, IWS and the project and site fields.
        ArrayList<Obj_ECUSTMST> result = new ArrayList<>();
        Cursor cursor;
        // keyword must not be null, because equals is called on it. An empty keyword returns every
        // row. Otherwise the pattern wraps it in %, so "10" matches both C1001 and A210. Since
        // only quotes are escaped, a % or _ in the keyword acts as a wildcard.
        if (keyword.equals("")) {
            cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST", null);
        } else {
            // quotes are doubled so the keyword stays inside the SQL string literal
            cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE CUSTNO LIKE '%" + keyword.replace("'", "''") + "%'", null);
        }

        // A fresh cursor sits before the first row, so moveToNext reaches every row starting with
        // the first. An empty result skips the loop and returns an empty list.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // A new object per row keeps the entries independent. Reusing one object would
                // leave every list entry pointing at the same instance.
                Obj_ECUSTMST data = new Obj_ECUSTMST();
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.DATA01 = cursor.getString(cursor.getColumnIndex("DATA01"));
                data.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                data.CCITY = cursor.getString(cursor.getColumnIndex("CCITY"));
                data.CCONTACT = cursor.getString(cursor.getColumnIndex("CCONTACT"));
                data.CPHONE1 = cursor.getString(cursor.getColumnIndex("CPHONE1"));
                data.CFAXNO = cursor.getString(cursor.getColumnIndex("CFAXNO"));
                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));
                data.CLIMIT = cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));
                data.GDISC = cursor.getString(cursor.getColumnIndex("GDISC"));
                data.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                data.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
                data.FLAGVISIT = cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                data.VDISC = cursor.getString(cursor.getColumnIndex("VDISC"));
                data.DAYCODE = cursor.getString(cursor.getColumnIndex("DAYCODE"));
                data.FLAYPAY = cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                data.FLAGCUST = cursor.getString(cursor.getColumnIndex("FLAGCUST"));
                data.FLGAOUT = cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                data.RPP = cursor.getDouble(cursor.getColumnIndex("RPP"));
                data.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
                data.INFO2 = cursor.getString(cursor.getColumnIndex("INFO2"));
                data.LS = cursor.getLong(cursor.getColumnIndex("LS"));
                data.POLAWK1 = cursor.getString(cursor.getColumnIndex("POLAWK1"));
                data.POLAWK2 = cursor.getString(cursor.getColumnIndex("POLAWK2"));
                data.POLAWK3 = cursor.getString(cursor.getColumnIndex("POLAWK3"));
                data.POLAWK4 = cursor.getString(cursor.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                data.LOKASI = cursor.getString(cursor.getColumnIndex("LOKASI"));
                data.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
                data.BEAT = cursor.getString(cursor.getColumnIndex("BEAT"));
                data.SUBBEAT = cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                data.LA = cursor.getString(cursor.getColumnIndex("LA"));
                data.LG = cursor.getString(cursor.getColumnIndex("LG"));
                data.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                data.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));
                data.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                data.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                data.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                data.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));
                data.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                data.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                data.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                data.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                data.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                data.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
                result.add(data);
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Returns the customers on the route (FRUTE) whose LA is not empty.
     */
    public ArrayList<Obj_ECUSTMST> getDataListCordinate() {
        // Returns customers joined to FRUTE rows of any FLAG value, unlike the route and non-route
        // variants, which restrict R.FLAG. Because of the inner join, a customer with two FRUTE
        // rows appears twice, and a customer with none is left out.
        ArrayList<Obj_ECUSTMST> result = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM()
                .runSQLtoCursor("Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE trim(LA) <> ''", null);

        // Fills the same fields as getDataList except FLAGCUST, which this loader does not read,
        // so getFlagCust on these objects returns ''.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ECUSTMST data = new Obj_ECUSTMST();
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.DATA01 = cursor.getString(cursor.getColumnIndex("DATA01"));
                data.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                data.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
                data.CUSTADD2 = cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                data.CCITY = cursor.getString(cursor.getColumnIndex("CCITY"));
                data.CCONTACT = cursor.getString(cursor.getColumnIndex("CCONTACT"));
                data.CPHONE1 = cursor.getString(cursor.getColumnIndex("CPHONE1"));
                data.CFAXNO = cursor.getString(cursor.getColumnIndex("CFAXNO"));
                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));
                data.CLIMIT = cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                data.FLAGLIMIT = cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));
                data.GDISC = cursor.getString(cursor.getColumnIndex("GDISC"));
                data.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
                data.GRUPOUT = cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                data.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
                data.FLAGVISIT = cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                data.VDISC = cursor.getString(cursor.getColumnIndex("VDISC"));
                data.DAYCODE = cursor.getString(cursor.getColumnIndex("DAYCODE"));
                data.FLAYPAY = cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                data.FLGAOUT = cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                data.RPP = cursor.getDouble(cursor.getColumnIndex("RPP"));
                data.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
                data.INFO2 = cursor.getString(cursor.getColumnIndex("INFO2"));
                data.LS = cursor.getLong(cursor.getColumnIndex("LS"));
                data.POLAWK1 = cursor.getString(cursor.getColumnIndex("POLAWK1"));
                data.POLAWK2 = cursor.getString(cursor.getColumnIndex("POLAWK2"));
                data.POLAWK3 = cursor.getString(cursor.getColumnIndex("POLAWK3"));
                data.POLAWK4 = cursor.getString(cursor.getColumnIndex("POLAWK4"));
                data.LASTDATETRS = cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                data.LOKASI = cursor.getString(cursor.getColumnIndex("LOKASI"));
                data.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
                data.BEAT = cursor.getString(cursor.getColumnIndex("BEAT"));
                data.SUBBEAT = cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                data.KLASIFIKASI = cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                data.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                data.KODEPASAR = cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                data.LA = cursor.getString(cursor.getColumnIndex("LA"));
                data.LG = cursor.getString(cursor.getColumnIndex("LG"));
                data.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                data.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));
                data.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                data.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                data.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                data.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));
                data.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                data.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                data.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                data.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                data.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                data.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
                result.add(data);
            }
        }
        cursor.close();

        return result;
    }


	/**
	 * Returns rows whose FLAGCUST is '1', '4' or '5'. It fills every column getData reads except
	 * FAX and IWS, which stay '' and 0.
	 */
	public ArrayList<Obj_ECUSTMST> getDataListNewOutlet()
	{
		ArrayList<Obj_ECUSTMST> result;
		result = new ArrayList<Obj_ECUSTMST>();
		Cursor cursor;

		String query = "";
		Obj_EPARAM param = new Obj_EPARAM();

		// Rows that updateFlagCustSend has marked '4' still appear here, while
		// getDataListNewOutletNotSend and the one-argument overload drop them.
		query = "Select * from FCUSTMST WHERE FLAGCUST = '1' OR FLAGCUST = '4' OR FLAGCUST = '5'";
		cursor = param.runSQLtoCursor(query, null);

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				// Built with the no-argument constructor, so the columns this loader skips hold
				// defaults rather than values from an earlier row.
				Obj_ECUSTMST obj = new Obj_ECUSTMST();
				obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				obj.DATA01 = cursor.getString(cursor.getColumnIndex("DATA01"));
				obj.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
				obj.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
				obj.CUSTADD2 = cursor.getString(cursor.getColumnIndex("CUSTADD2"));
				obj.CCITY = cursor.getString(cursor.getColumnIndex("CCITY"));
				obj.CCONTACT = cursor.getString(cursor.getColumnIndex("CCONTACT"));
				obj.CPHONE1 = cursor.getString(cursor.getColumnIndex("CPHONE1"));
				obj.CFAXNO = cursor.getString(cursor.getColumnIndex("CFAXNO"));
				obj.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));
				obj.CLIMIT = cursor.getLong(cursor.getColumnIndex("CLIMIT"));
				obj.FLAGLIMIT = cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));
				obj.GDISC = cursor.getString(cursor.getColumnIndex("GDISC"));
				obj.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
				obj.GRUPOUT = cursor.getString(cursor.getColumnIndex("GRUPOUT"));
				obj.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
				obj.FLAGVISIT = cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
				obj.VDISC = cursor.getString(cursor.getColumnIndex("VDISC"));
				obj.DAYCODE = cursor.getString(cursor.getColumnIndex("DAYCODE"));
				obj.FLAYPAY = cursor.getString(cursor.getColumnIndex("FLAYPAY"));
				obj.FLAGCUST = cursor.getString(cursor.getColumnIndex("FLAGCUST"));
				obj.FLGAOUT = cursor.getString(cursor.getColumnIndex("FLGAOUT"));
				obj.RPP = cursor.getDouble(cursor.getColumnIndex("RPP"));
				obj.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
				obj.INFO2 = cursor.getString(cursor.getColumnIndex("INFO2"));
				obj.LS = cursor.getLong(cursor.getColumnIndex("LS"));
				obj.POLAWK1 = cursor.getString(cursor.getColumnIndex("POLAWK1"));
				obj.POLAWK2 = cursor.getString(cursor.getColumnIndex("POLAWK2"));
				obj.POLAWK3 = cursor.getString(cursor.getColumnIndex("POLAWK3"));
				obj.POLAWK4 = cursor.getString(cursor.getColumnIndex("POLAWK4"));
				obj.LASTDATETRS = cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
				obj.LOKASI = cursor.getString(cursor.getColumnIndex("LOKASI"));
				obj.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
				obj.BEAT = cursor.getString(cursor.getColumnIndex("BEAT"));
				obj.SUBBEAT = cursor.getString(cursor.getColumnIndex("SUBBEAT"));
				obj.KLASIFIKASI = cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
				obj.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
				obj.KODEPASAR = cursor.getString(cursor.getColumnIndex("KODEPASAR"));
				obj.LA = cursor.getString(cursor.getColumnIndex("LA"));
				obj.LG = cursor.getString(cursor.getColumnIndex("LG"));
				obj.RT = cursor.getString(cursor.getColumnIndex("RT"));
				obj.RT = cursor.getString(cursor.getColumnIndex("RT"));
				obj.RW = cursor.getString(cursor.getColumnIndex("RW"));
				obj.TTL = cursor.getString(cursor.getColumnIndex("TTL"));
				obj.KTP = cursor.getString(cursor.getColumnIndex("KTP"));
				obj.HP1 = cursor.getString(cursor.getColumnIndex("HP1"));
				obj.HP2 = cursor.getString(cursor.getColumnIndex("HP2"));
				obj.HP3 = cursor.getString(cursor.getColumnIndex("HP3"));
				obj.HP4 = cursor.getString(cursor.getColumnIndex("HP4"));
				obj.TELP1 = cursor.getString(cursor.getColumnIndex("TELP1"));
				obj.TELP2 = cursor.getString(cursor.getColumnIndex("TELP2"));
				obj.TELP3 = cursor.getString(cursor.getColumnIndex("TELP3"));
				obj.GROSIR1 = cursor.getString(cursor.getColumnIndex("GROSIR1"));
				obj.GROSIR2 = cursor.getString(cursor.getColumnIndex("GROSIR2"));
				obj.GROSIR3 = cursor.getString(cursor.getColumnIndex("GROSIR3"));
				obj.ALAMAT_GROSIR1 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR1"));
				obj.ALAMAT_GROSIR2 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR2"));
				obj.ALAMAT_GROSIR3 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR3"));
				obj.JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("JENIS_KELAMIN"));
				obj.OUTLET_EPM = cursor.getString(cursor.getColumnIndex("OUTLET_EPM"));
				obj.KELURAHAN = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
				obj.KECAMATAN = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
				obj.KABUPATEN = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
				obj.PROVINSI = cursor.getString(cursor.getColumnIndex("PROVINSI"));
				obj.AGAMA = cursor.getString(cursor.getColumnIndex("AGAMA"));
				obj.EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));
				obj.SM_AGAMA = cursor.getString(cursor.getColumnIndex("SM_AGAMA"));
				obj.SM_CITY = cursor.getString(cursor.getColumnIndex("SM_CITY"));
				obj.SM_EMAIL = cursor.getString(cursor.getColumnIndex("SM_EMAIL"));
				obj.SM_FAX = cursor.getString(cursor.getColumnIndex("SM_FAX"));
				obj.SM_HP1 = cursor.getString(cursor.getColumnIndex("SM_HP1"));
				obj.SM_HP2 = cursor.getString(cursor.getColumnIndex("SM_HP2"));
				obj.SM_JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("SM_JENIS_KELAMIN"));
				obj.SM_KTP = cursor.getString(cursor.getColumnIndex("SM_KTP"));
				obj.SM_TELP1 = cursor.getString(cursor.getColumnIndex("SM_TELP1"));
				obj.SM_TELP2 = cursor.getString(cursor.getColumnIndex("SM_TELP2"));
				obj.SM_TTL = cursor.getString(cursor.getColumnIndex("SM_TTL"));
				obj.SM_NAME = cursor.getString(cursor.getColumnIndex("SM_NAME"));
				obj.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
				obj.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));
				obj.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
				obj.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
				obj.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
				obj.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));
				obj.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
				obj.DIVISION = cursor.getString(cursor.getColumnIndex("DIVISION"));
				obj.TITLE = cursor.getString(cursor.getColumnIndex("TITLE"));
				obj.R_ACC = cursor.getString(cursor.getColumnIndex("R_ACC"));
				obj.SLS_GROUP = cursor.getString(cursor.getColumnIndex("SLS_GROUP"));
				obj.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
				obj.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
				obj.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
				obj.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
				obj.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
				obj.NPWP = cursor.getString(cursor.getColumnIndex("NPWP"));
				obj.SIUP = cursor.getString(cursor.getColumnIndex("SIUP"));
				obj.MARKET_SECTOR = cursor.getString(cursor.getColumnIndex("MARKET_SECTOR"));

				obj.SM_AGE1 = cursor.getString(cursor.getColumnIndex("SM_AGE1"));
				obj.SM_AGE2 = cursor.getString(cursor.getColumnIndex("SM_AGE2"));
				obj.SM_EMAIL2 = cursor.getString(cursor.getColumnIndex("SM_EMAIL2"));
				obj.SM_POSITION1 = cursor.getString(cursor.getColumnIndex("SM_POSITION1"));
				obj.SM_POSITION2 = cursor.getString(cursor.getColumnIndex("SM_POSITION2"));
				obj.SM_NAME2 = cursor.getString(cursor.getColumnIndex("SM_NAME2"));

				obj.PHOTO_PIC = cursor.getString(cursor.getColumnIndex("PHOTO_PIC"));
				obj.PROJECT_NAME = cursor.getString(cursor.getColumnIndex("PROJECT_NAME"));
				obj.PROJECT_LOC = cursor.getString(cursor.getColumnIndex("PROJECT_LOC"));
				obj.NAMA_PROJECT = cursor.getString(cursor.getColumnIndex("NAMA_PROJECT"));
				obj.LOCATION_PROJECT = cursor.getString(cursor.getColumnIndex("LOCATION_PROJECT"));
				obj.OB_PROJECT = cursor.getString(cursor.getColumnIndex("OB_PROJECT"));
				obj.TYPE_PROJECT = cursor.getString(cursor.getColumnIndex("TYPE_PROJECT"));
				obj.NAMA_PROJECT2 = cursor.getString(cursor.getColumnIndex("NAMA_PROJECT2"));
				obj.LOCATION_PROJECT2 = cursor.getString(cursor.getColumnIndex("LOCATION_PROJECT2"));
				obj.OB_PROJECT2 = cursor.getString(cursor.getColumnIndex("OB_PROJECT2"));
				obj.TYPE_PROJECT2 = cursor.getString(cursor.getColumnIndex("TYPE_PROJECT2"));
				obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));

				obj.PLACE_OF_VISIT = cursor.getString(cursor.getColumnIndex("PLACE_OF_VISIT"));
				obj.CUSTOMER_STATUS = cursor.getString(cursor.getColumnIndex("CUSTOMER_STATUS"));
				obj.CALL_STATUS = cursor.getString(cursor.getColumnIndex("CALL_STATUS"));
				obj.SEGMENT = cursor.getString(cursor.getColumnIndex("SEGMENT"));
				obj.MASTER_AXLE = cursor.getString(cursor.getColumnIndex("MASTER_AXLE"));
				obj.MASTER_TYPE = cursor.getString(cursor.getColumnIndex("MASTER_TYPE"));
				obj.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
				obj.FOTO_PM = cursor.getString(cursor.getColumnIndex("FOTO_PM"));
				obj.FOTO_LS = cursor.getString(cursor.getColumnIndex("FOTO_LS"));

				obj.PROJECT_MANAGER = cursor.getString(cursor.getColumnIndex("PROJECT_MANAGER"));
				obj.PEMILIK_LAHAN = cursor.getString(cursor.getColumnIndex("PEMILIK_LAHAN"));
				obj.LUAS_LAHAN = cursor.getString(cursor.getColumnIndex("LUAS_LAHAN"));
				obj.LOC_SITE = cursor.getString(cursor.getColumnIndex("LOC_SITE"));
				obj.IZINKP = cursor.getString(cursor.getColumnIndex("IZINKP"));
				obj.KALORI_BATU = cursor.getString(cursor.getColumnIndex("KALORI_BATU"));
				obj.JARAK = cursor.getString(cursor.getColumnIndex("JARAK"));
				obj.CAPACITY = cursor.getString(cursor.getColumnIndex("CAPACITY"));
				obj.STATUS_LAHAN = cursor.getString(cursor.getColumnIndex("STATUS_LAHAN"));
				obj.FLAG_PROSPEK = cursor.getString(cursor.getColumnIndex("FLAG_PROSPEK"));

				obj.TYPE_PRODUCTION = cursor.getString(cursor.getColumnIndex("TYPE_PRODUCTION"));
				obj.OB = cursor.getString(cursor.getColumnIndex("OB"));
				obj.JARAK_HAULING = cursor.getString(cursor.getColumnIndex("JARAK_HAULING"));
				obj.JARAK_OB = cursor.getString(cursor.getColumnIndex("JARAK_OB"));
				obj.LEBAR_J = cursor.getString(cursor.getColumnIndex("LEBAR_J"));
				obj.LEBAR_JALAN = cursor.getString(cursor.getColumnIndex("LEBAR_JALAN"));
				obj.TEKSTUR_JALAN = cursor.getString(cursor.getColumnIndex("TEKSTUR_JALAN"));


				result.add(obj);
			}
		}

		cursor.close();
		return result;
	}


    /**
     * Like getDataListNewOutlet(), but FLAGCUST must be '1' or '5'. Once updateFlagCustSend sets a
     * row to '4' it drops out of this list. updateCustomerProject, updateCustomerCompany and
     * updateCustomerPIC write '5', which brings the row back.
     */
    public ArrayList<Obj_ECUSTMST> getDataListNewOutletNotSend() {
        ArrayList<Obj_ECUSTMST> dataList = new ArrayList<Obj_ECUSTMST>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE FLAGCUST IN ('1', '5')",null );
        // Only the basic, address and contact columns, the SM_ contact columns and the flag, photo
        // and limit columns are read. SM_NAME, FAX, DIVISION, TITLE, R_ACC, SLS_GROUP, NPWP, SIUP,
        // MARKET_SECTOR and the project and site columns stay ''.
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                // The local variable is named Object. Java reads Object.CUSTNO and the other
                // assignments as field accesses on that variable, not on the java.lang type.
                Obj_ECUSTMST Object = new Obj_ECUSTMST();
                Object.CUSTNO =cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Object.DATA01 =cursor.getString(cursor.getColumnIndex("DATA01"));Object.CUSTNAME =cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                Object.CUSTADD1 =cursor.getString(cursor.getColumnIndex("CUSTADD1"));Object.CUSTADD2 =cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                Object.CCITY =cursor.getString(cursor.getColumnIndex("CCITY"));Object.CCONTACT =cursor.getString(cursor.getColumnIndex("CCONTACT"));
                Object.CPHONE1 =cursor.getString(cursor.getColumnIndex("CPHONE1"));Object.CFAXNO =cursor.getString(cursor.getColumnIndex("CFAXNO"));
                Object.CTERM =cursor.getString(cursor.getColumnIndex("CTERM"));Object.CLIMIT =cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                Object.FLAGLIMIT =cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));Object.GDISC =cursor.getString(cursor.getColumnIndex("GDISC"));
                Object.TYPEOUT =cursor.getString(cursor.getColumnIndex("TYPEOUT"));Object.GRUPOUT =cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                Object.GHARGA =cursor.getString(cursor.getColumnIndex("GHARGA"));Object.FLAGVISIT =cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                Object.VDISC =cursor.getString(cursor.getColumnIndex("VDISC"));
                Object.DAYCODE =cursor.getString(cursor.getColumnIndex("DAYCODE"));
                Object.FLAYPAY =cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                Object.FLAGCUST =cursor.getString(cursor.getColumnIndex("FLAGCUST"));Object.FLGAOUT =cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                Object.RPP =cursor.getDouble(cursor.getColumnIndex("RPP"));
                Object.INFO1 =cursor.getString(cursor.getColumnIndex("INFO1"));
                Object.INFO2 =cursor.getString(cursor.getColumnIndex("INFO2"));
                Object.LS =cursor.getLong(cursor.getColumnIndex("LS"));Object.POLAWK1 =cursor.getString(cursor.getColumnIndex("POLAWK1"));
                Object.POLAWK2 =cursor.getString(cursor.getColumnIndex("POLAWK2"));
                Object.POLAWK3 =cursor.getString(cursor.getColumnIndex("POLAWK3"));
                Object.POLAWK4 =cursor.getString(cursor.getColumnIndex("POLAWK4"));
                Object.LASTDATETRS =cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                Object.LOKASI =cursor.getString(cursor.getColumnIndex("LOKASI"));
                Object.DISTRIK =cursor.getString(cursor.getColumnIndex("DISTRIK"));
                Object.BEAT =cursor.getString(cursor.getColumnIndex("BEAT"));
                Object.SUBBEAT =cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                Object.KLASIFIKASI =cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                Object.KODEINDUSTRI =cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                Object.KODEPASAR =cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                Object.LA =cursor.getString(cursor.getColumnIndex("LA"));
                Object.LG =cursor.getString(cursor.getColumnIndex("LG"));
                Object.RT =cursor.getString(cursor.getColumnIndex("RT"));
                Object.RT =cursor.getString(cursor.getColumnIndex("RT"));
                Object.RW =cursor.getString(cursor.getColumnIndex("RW"));
                Object.TTL =cursor.getString(cursor.getColumnIndex("TTL"));
                Object.KTP =cursor.getString(cursor.getColumnIndex("KTP"));
                Object.HP1 =cursor.getString(cursor.getColumnIndex("HP1"));
                Object.HP2 =cursor.getString(cursor.getColumnIndex("HP2"));
                Object.HP3 =cursor.getString(cursor.getColumnIndex("HP3"));
                Object.HP4 =cursor.getString(cursor.getColumnIndex("HP4"));
                Object.TELP1 =cursor.getString(cursor.getColumnIndex("TELP1"));
                Object.TELP2 =cursor.getString(cursor.getColumnIndex("TELP2"));
                Object.TELP3 = cursor.getString(cursor.getColumnIndex("TELP3"));
                Object.GROSIR1 = cursor.getString(cursor.getColumnIndex("GROSIR1"));
                Object.GROSIR2 = cursor.getString(cursor.getColumnIndex("GROSIR2"));
                Object.GROSIR3 = cursor.getString(cursor.getColumnIndex("GROSIR3"));
                Object.ALAMAT_GROSIR1 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR1"));
                Object.ALAMAT_GROSIR2 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR2"));
                Object.ALAMAT_GROSIR3 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR3"));
                Object.JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("JENIS_KELAMIN"));
                Object.OUTLET_EPM = cursor.getString(cursor.getColumnIndex("OUTLET_EPM"));
                Object.KELURAHAN = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
                Object.KECAMATAN = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
                Object.KABUPATEN = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
                Object.PROVINSI = cursor.getString(cursor.getColumnIndex("PROVINSI"));
                Object.AGAMA = cursor.getString(cursor.getColumnIndex("AGAMA"));
                Object.EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));

                Object.SM_AGAMA = cursor.getString(cursor.getColumnIndex("SM_AGAMA"));
                Object.SM_CITY = cursor.getString(cursor.getColumnIndex("SM_CITY"));
                Object.SM_EMAIL = cursor.getString(cursor.getColumnIndex("SM_EMAIL"));
                Object.SM_FAX = cursor.getString(cursor.getColumnIndex("SM_FAX"));
                Object.SM_HP1 = cursor.getString(cursor.getColumnIndex("SM_HP1"));
                Object.SM_HP2 = cursor.getString(cursor.getColumnIndex("SM_HP2"));
                Object.SM_JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("SM_JENIS_KELAMIN"));
                Object.SM_KTP = cursor.getString(cursor.getColumnIndex("SM_KTP"));
                Object.SM_TELP1 = cursor.getString(cursor.getColumnIndex("SM_TELP1"));
                Object.SM_TELP2 = cursor.getString(cursor.getColumnIndex("SM_TELP2"));
                Object.SM_TTL = cursor.getString(cursor.getColumnIndex("SM_TTL"));

                Object.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                Object.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));

                Object.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                Object.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                Object.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                Object.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));

                Object.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                Object.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                Object.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                Object.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                Object.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                Object.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
                dataList.add(Object);
            }
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<Obj_ECUSTMST> getDataListNewOutlet(String Where) {
        ArrayList<Obj_ECUSTMST> dataList = new ArrayList<Obj_ECUSTMST>();
        // Double single quotes so the value stays inside the SQL string literal
        String safeWhere = Where == null ? null : Where.replace("'", "''");
        // Both conditions must hold, so a customer number whose FLAGCUST is '4' or any other value
        // gives an empty list even though the row exists. A null Where is concatenated as the text
        // null and matches only a CUSTNO spelled that way.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE FLAGCUST IN ('1','5') AND " +
                "CUSTNO = '"+safeWhere+"'",null );
        // Fills the project, site and PIC columns as getData does. CHANNEL_CODE, FAX, IWS,
        // DIVISION, TITLE, R_ACC and SLS_GROUP are not read and keep their defaults.
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                Obj_ECUSTMST Object = new Obj_ECUSTMST();
                Object.CUSTNO =cursor.getString(cursor.getColumnIndex("CUSTNO"));
                Object.DATA01 =cursor.getString(cursor.getColumnIndex("DATA01"));Object.CUSTNAME =cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                Object.CUSTADD1 =cursor.getString(cursor.getColumnIndex("CUSTADD1"));Object.CUSTADD2 =cursor.getString(cursor.getColumnIndex("CUSTADD2"));
                Object.CCITY =cursor.getString(cursor.getColumnIndex("CCITY"));Object.CCONTACT =cursor.getString(cursor.getColumnIndex("CCONTACT"));
                Object.CPHONE1 =cursor.getString(cursor.getColumnIndex("CPHONE1"));Object.CFAXNO =cursor.getString(cursor.getColumnIndex("CFAXNO"));
                Object.CTERM =cursor.getString(cursor.getColumnIndex("CTERM"));Object.CLIMIT =cursor.getLong(cursor.getColumnIndex("CLIMIT"));
                Object.FLAGLIMIT =cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));Object.GDISC =cursor.getString(cursor.getColumnIndex("GDISC"));
                Object.TYPEOUT =cursor.getString(cursor.getColumnIndex("TYPEOUT"));Object.GRUPOUT =cursor.getString(cursor.getColumnIndex("GRUPOUT"));
                Object.GHARGA =cursor.getString(cursor.getColumnIndex("GHARGA"));Object.FLAGVISIT =cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
                Object.VDISC =cursor.getString(cursor.getColumnIndex("VDISC"));
                Object.DAYCODE =cursor.getString(cursor.getColumnIndex("DAYCODE"));
                Object.FLAYPAY =cursor.getString(cursor.getColumnIndex("FLAYPAY"));
                Object.FLAGCUST =cursor.getString(cursor.getColumnIndex("FLAGCUST"));Object.FLGAOUT =cursor.getString(cursor.getColumnIndex("FLGAOUT"));
                Object.RPP =cursor.getDouble(cursor.getColumnIndex("RPP"));
                Object.INFO1 =cursor.getString(cursor.getColumnIndex("INFO1"));
                Object.INFO2 =cursor.getString(cursor.getColumnIndex("INFO2"));
                Object.LS =cursor.getLong(cursor.getColumnIndex("LS"));Object.POLAWK1 =cursor.getString(cursor.getColumnIndex("POLAWK1"));
                Object.POLAWK2 =cursor.getString(cursor.getColumnIndex("POLAWK2"));
                Object.POLAWK3 =cursor.getString(cursor.getColumnIndex("POLAWK3"));
                Object.POLAWK4 =cursor.getString(cursor.getColumnIndex("POLAWK4"));
                Object.LASTDATETRS =cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
                Object.LOKASI =cursor.getString(cursor.getColumnIndex("LOKASI"));
                Object.DISTRIK =cursor.getString(cursor.getColumnIndex("DISTRIK"));
                Object.BEAT =cursor.getString(cursor.getColumnIndex("BEAT"));
                Object.SUBBEAT =cursor.getString(cursor.getColumnIndex("SUBBEAT"));
                Object.KLASIFIKASI =cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
                Object.KODEINDUSTRI =cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
                Object.KODEPASAR =cursor.getString(cursor.getColumnIndex("KODEPASAR"));
                Object.LA =cursor.getString(cursor.getColumnIndex("LA"));
                Object.LG =cursor.getString(cursor.getColumnIndex("LG"));
                Object.RT =cursor.getString(cursor.getColumnIndex("RT"));
                Object.RW =cursor.getString(cursor.getColumnIndex("RW"));
                Object.TTL =cursor.getString(cursor.getColumnIndex("TTL"));
                Object.KTP =cursor.getString(cursor.getColumnIndex("KTP"));
                Object.HP1 =cursor.getString(cursor.getColumnIndex("HP1"));
                Object.HP2 =cursor.getString(cursor.getColumnIndex("HP2"));
                Object.HP3 =cursor.getString(cursor.getColumnIndex("HP3"));
                Object.HP4 =cursor.getString(cursor.getColumnIndex("HP4"));
                Object.TELP1 =cursor.getString(cursor.getColumnIndex("TELP1"));
                Object.TELP2 =cursor.getString(cursor.getColumnIndex("TELP2"));
                Object.TELP3 = cursor.getString(cursor.getColumnIndex("TELP3"));
                Object.GROSIR1 = cursor.getString(cursor.getColumnIndex("GROSIR1"));
                Object.GROSIR2 = cursor.getString(cursor.getColumnIndex("GROSIR2"));
                Object.GROSIR3 = cursor.getString(cursor.getColumnIndex("GROSIR3"));
                Object.ALAMAT_GROSIR1 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR1"));
                Object.ALAMAT_GROSIR2 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR2"));
                Object.ALAMAT_GROSIR3 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR3"));
                Object.JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("JENIS_KELAMIN"));
                Object.OUTLET_EPM = cursor.getString(cursor.getColumnIndex("OUTLET_EPM"));
                Object.KELURAHAN = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
                Object.KECAMATAN = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
                Object.KABUPATEN = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
                Object.PROVINSI = cursor.getString(cursor.getColumnIndex("PROVINSI"));
                Object.AGAMA = cursor.getString(cursor.getColumnIndex("AGAMA"));
                Object.EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));

                Object.SM_AGAMA = cursor.getString(cursor.getColumnIndex("SM_AGAMA"));
                Object.SM_CITY = cursor.getString(cursor.getColumnIndex("SM_CITY"));
                Object.SM_EMAIL = cursor.getString(cursor.getColumnIndex("SM_EMAIL"));
                Object.SM_FAX = cursor.getString(cursor.getColumnIndex("SM_FAX"));
                Object.SM_HP1 = cursor.getString(cursor.getColumnIndex("SM_HP1"));
                Object.SM_HP2 = cursor.getString(cursor.getColumnIndex("SM_HP2"));
                Object.SM_JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("SM_JENIS_KELAMIN"));
                Object.SM_KTP = cursor.getString(cursor.getColumnIndex("SM_KTP"));
                Object.SM_TELP1 = cursor.getString(cursor.getColumnIndex("SM_TELP1"));
                Object.SM_TELP2 = cursor.getString(cursor.getColumnIndex("SM_TELP2"));
                Object.SM_TTL = cursor.getString(cursor.getColumnIndex("SM_TTL"));
                Object.SM_NAME = cursor.getString(cursor.getColumnIndex("SM_NAME"));
                Object.SM_NAME2 = cursor.getString(cursor.getColumnIndex("SM_NAME2"));
                Object.SM_POSITION1 = cursor.getString(cursor.getColumnIndex("SM_POSITION1"));
                Object.SM_POSITION2 = cursor.getString(cursor.getColumnIndex("SM_POSITION2"));
                Object.SM_AGE1 = cursor.getString(cursor.getColumnIndex("SM_AGE1"));
                Object.SM_AGE2 = cursor.getString(cursor.getColumnIndex("SM_AGE2"));
                Object.SM_EMAIL2 = cursor.getString(cursor.getColumnIndex("SM_EMAIL2"));
                Object.PHOTO_PIC = cursor.getString(cursor.getColumnIndex("PHOTO_PIC"));
                Object.NPWP = cursor.getString(cursor.getColumnIndex("NPWP"));
                Object.SIUP = cursor.getString(cursor.getColumnIndex("SIUP"));
                Object.MARKET_SECTOR = cursor.getString(cursor.getColumnIndex("MARKET_SECTOR"));
                Object.PROJECT_NAME = cursor.getString(cursor.getColumnIndex("PROJECT_NAME"));
                Object.PROJECT_LOC = cursor.getString(cursor.getColumnIndex("PROJECT_LOC"));
                Object.NAMA_PROJECT = cursor.getString(cursor.getColumnIndex("NAMA_PROJECT"));
                Object.LOCATION_PROJECT = cursor.getString(cursor.getColumnIndex("LOCATION_PROJECT"));
                Object.OB_PROJECT = cursor.getString(cursor.getColumnIndex("OB_PROJECT"));
                Object.TYPE_PROJECT = cursor.getString(cursor.getColumnIndex("TYPE_PROJECT"));
                Object.NAMA_PROJECT2 = cursor.getString(cursor.getColumnIndex("NAMA_PROJECT2"));
                Object.LOCATION_PROJECT2 = cursor.getString(cursor.getColumnIndex("LOCATION_PROJECT2"));
                Object.OB_PROJECT2 = cursor.getString(cursor.getColumnIndex("OB_PROJECT2"));
                Object.TYPE_PROJECT2 = cursor.getString(cursor.getColumnIndex("TYPE_PROJECT2"));
                Object.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                Object.PLACE_OF_VISIT = cursor.getString(cursor.getColumnIndex("PLACE_OF_VISIT"));
                Object.CUSTOMER_STATUS = cursor.getString(cursor.getColumnIndex("CUSTOMER_STATUS"));
                Object.CALL_STATUS = cursor.getString(cursor.getColumnIndex("CALL_STATUS"));
                Object.SEGMENT = cursor.getString(cursor.getColumnIndex("SEGMENT"));
                Object.MASTER_AXLE = cursor.getString(cursor.getColumnIndex("MASTER_AXLE"));
                Object.MASTER_TYPE = cursor.getString(cursor.getColumnIndex("MASTER_TYPE"));
                Object.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                Object.FOTO_PM = cursor.getString(cursor.getColumnIndex("FOTO_PM"));
                Object.FOTO_LS = cursor.getString(cursor.getColumnIndex("FOTO_LS"));
                Object.PROJECT_MANAGER = cursor.getString(cursor.getColumnIndex("PROJECT_MANAGER"));
                Object.PEMILIK_LAHAN = cursor.getString(cursor.getColumnIndex("PEMILIK_LAHAN"));
                Object.IZINKP = cursor.getString(cursor.getColumnIndex("IZINKP"));
                Object.LOC_SITE = cursor.getString(cursor.getColumnIndex("LOC_SITE"));
                Object.LUAS_LAHAN = cursor.getString(cursor.getColumnIndex("LUAS_LAHAN"));
                Object.KALORI_BATU = cursor.getString(cursor.getColumnIndex("KALORI_BATU"));
                Object.JARAK = cursor.getString(cursor.getColumnIndex("JARAK"));
                Object.CAPACITY = cursor.getString(cursor.getColumnIndex("CAPACITY"));
                Object.STATUS_LAHAN = cursor.getString(cursor.getColumnIndex("STATUS_LAHAN"));
                Object.FLAG_PROSPEK = cursor.getString(cursor.getColumnIndex("FLAG_PROSPEK"));
                Object.TYPE_PRODUCTION = cursor.getString(cursor.getColumnIndex("TYPE_PRODUCTION"));
                Object.OB = cursor.getString(cursor.getColumnIndex("OB"));
                Object.JARAK_HAULING = cursor.getString(cursor.getColumnIndex("JARAK_HAULING"));
                Object.JARAK_OB = cursor.getString(cursor.getColumnIndex("JARAK_OB"));
                Object.LEBAR_J = cursor.getString(cursor.getColumnIndex("LEBAR_J"));
                Object.LEBAR_JALAN = cursor.getString(cursor.getColumnIndex("LEBAR_JALAN"));
                Object.TEKSTUR_JALAN = cursor.getString(cursor.getColumnIndex("TEKSTUR_JALAN"));

                Object.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
                Object.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));

                Object.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
                Object.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
                Object.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
                Object.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));

                Object.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
                Object.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
                Object.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                Object.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
                Object.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
                dataList.add(Object);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Uses the same row mapping as getDataList, but filters CUSTNAME with LIKE and does not read
     * LSALES or LORDER, which stay 0. sq must not be null, and an empty sq returns every customer.
     * SQLite's LIKE ignores ASCII case by default, so "abc" also matches "ABC STORE".
     */
    public ArrayList<Obj_ECUSTMST> getDataListByCustName(String sq)
    {
        ArrayList<Obj_ECUSTMST> dataEntityList= new ArrayList<>();
        Cursor localCursor;

        if (sq.equals(""))
        {
            localCursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST", null);
        }
        else {
            // escape single quotes so the search text stays inside the literal
            localCursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE CUSTNAME LIKE '%"+sq.replace("'", "''")+"%'", null);
        }

        if (localCursor.getCount() > 0) {
            while (localCursor.moveToNext()) {
                //ADD Data
                Obj_ECUSTMST dt = new Obj_ECUSTMST();
                dt.CUSTNO=localCursor.getString( localCursor.getColumnIndex("CUSTNO"));
                dt.DATA01=localCursor.getString( localCursor.getColumnIndex("DATA01"));
                dt.CUSTNAME=localCursor.getString( localCursor.getColumnIndex("CUSTNAME"));
                dt.CUSTADD1=localCursor.getString( localCursor.getColumnIndex("CUSTADD1"));
                dt.CUSTADD2=localCursor.getString( localCursor.getColumnIndex("CUSTADD2"));
                dt.CCITY=localCursor.getString( localCursor.getColumnIndex("CCITY"));
                dt.CCONTACT=localCursor.getString( localCursor.getColumnIndex("CCONTACT"));
                dt.CPHONE1=localCursor.getString( localCursor.getColumnIndex("CPHONE1"));
                dt.CFAXNO=localCursor.getString( localCursor.getColumnIndex("CFAXNO"));
                dt.CTERM=localCursor.getString( localCursor.getColumnIndex("CTERM"));
                dt.CLIMIT = localCursor.getLong( localCursor.getColumnIndex("CLIMIT"));
                dt.FLAGLIMIT=localCursor.getString( localCursor.getColumnIndex("FLAGLIMIT"));
                dt.GDISC=localCursor.getString( localCursor.getColumnIndex("GDISC"));
                dt.TYPEOUT=localCursor.getString( localCursor.getColumnIndex("TYPEOUT"));
                dt.GRUPOUT=localCursor.getString( localCursor.getColumnIndex("GRUPOUT"));
                dt.GHARGA=localCursor.getString( localCursor.getColumnIndex("GHARGA"));
                dt.FLAGVISIT=localCursor.getString( localCursor.getColumnIndex("FLAGVISIT"));
                dt.VDISC=localCursor.getString( localCursor.getColumnIndex("VDISC"));
                dt.DAYCODE=localCursor.getString( localCursor.getColumnIndex("DAYCODE"));
                dt.FLAYPAY=localCursor.getString( localCursor.getColumnIndex("FLAYPAY"));
                dt.FLAGCUST=localCursor.getString( localCursor.getColumnIndex("FLAGCUST"));
                dt.FLGAOUT=localCursor.getString( localCursor.getColumnIndex("FLGAOUT"));
                dt.RPP = localCursor.getDouble( localCursor.getColumnIndex("RPP"));
                dt.INFO1=localCursor.getString( localCursor.getColumnIndex("INFO1"));
                dt.INFO2=localCursor.getString( localCursor.getColumnIndex("INFO2"));
                dt.LS = localCursor.getLong( localCursor.getColumnIndex("LS"));
                dt.POLAWK1=localCursor.getString( localCursor.getColumnIndex("POLAWK1"));
                dt.POLAWK2=localCursor.getString( localCursor.getColumnIndex("POLAWK2"));
                dt.POLAWK3=localCursor.getString( localCursor.getColumnIndex("POLAWK3"));
                dt.POLAWK4=localCursor.getString( localCursor.getColumnIndex("POLAWK4"));
                dt.LASTDATETRS=localCursor.getString( localCursor.getColumnIndex("LASTDATETRS"));
                dt.LOKASI=localCursor.getString( localCursor.getColumnIndex("LOKASI"));
                dt.DISTRIK=localCursor.getString( localCursor.getColumnIndex("DISTRIK"));
                dt.BEAT=localCursor.getString( localCursor.getColumnIndex("BEAT"));
                dt.SUBBEAT=localCursor.getString( localCursor.getColumnIndex("SUBBEAT"));
                dt.KLASIFIKASI=localCursor.getString( localCursor.getColumnIndex("KLASIFIKASI"));
                dt.KODEINDUSTRI=localCursor.getString( localCursor.getColumnIndex("KODEINDUSTRI"));
                dt.KODEPASAR=localCursor.getString( localCursor.getColumnIndex("KODEPASAR"));
                dt.LA=localCursor.getString( localCursor.getColumnIndex("LA"));
                dt.LG=localCursor.getString( localCursor.getColumnIndex("LG"));
                dt.BILLTO=localCursor.getString( localCursor.getColumnIndex("BILLTO"));
                dt.GRADE_ID=localCursor.getLong( localCursor.getColumnIndex("GRADE_ID"));
                dt.FOTO_T = localCursor.getString(localCursor.getColumnIndex("FOTO_T"));
                dt.FOTO_P = localCursor.getString(localCursor.getColumnIndex("FOTO_P"));
                dt.FOTO_SM = localCursor.getString(localCursor.getColumnIndex("FOTO_SM"));
                dt.FOTO_GO = localCursor.getString(localCursor.getColumnIndex("FOTO_GO"));
                dt.FLAG_TRX = localCursor.getString(localCursor.getColumnIndex("FLAG_TRX"));
                dt.FLAG_BEWEEKLY = localCursor.getString(localCursor.getColumnIndex("FLAG_BEWEEKLY"));
                dt.FLAG_GET_PRICE_OLD = localCursor.getString(localCursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                dt.CHANNEL_CODE = localCursor.getString(localCursor.getColumnIndex("CHANNEL_CODE"));

                dataEntityList.add(dt);
            }
        }
        localCursor.close();
        return dataEntityList;
    }

    //ambil dari pelanggan rute (FLAG = 'R') yang punya koordinat
    //tidak ada parameter sq
    public ArrayList<Obj_ECUSTMST> getDataListCordinateRute()
    {
        // Each joined FRUTE row with FLAG 'R' yields one object, so a customer listed there twice
        // is returned twice. FLAGCUST is read; LSALES and LORDER are not.
        ArrayList<Obj_ECUSTMST> dataEntityList= new ArrayList<>();
        Cursor localCursor;
        // trim(LA) <> '' evaluates to NULL when LA is NULL, and SQLite drops rows whose WHERE is
        // NULL, so customers with no LA are excluded along with empty or blank ones.
        localCursor = new Obj_EPARAM().runSQLtoCursor("Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE R.FLAG = 'R' AND trim(LA) <> ''", null);
        if (localCursor.getCount() > 0) {
            while (localCursor.moveToNext()) {
                //ADD Data
                Obj_ECUSTMST dt = new Obj_ECUSTMST();
                dt.CUSTNO=localCursor.getString( localCursor.getColumnIndex("CUSTNO"));
                dt.DATA01=localCursor.getString( localCursor.getColumnIndex("DATA01"));
                dt.CUSTNAME=localCursor.getString( localCursor.getColumnIndex("CUSTNAME"));
                dt.CUSTADD1=localCursor.getString( localCursor.getColumnIndex("CUSTADD1"));
                dt.CUSTADD2=localCursor.getString( localCursor.getColumnIndex("CUSTADD2"));
                dt.CCITY=localCursor.getString( localCursor.getColumnIndex("CCITY"));
                dt.CCONTACT=localCursor.getString( localCursor.getColumnIndex("CCONTACT"));
                dt.CPHONE1=localCursor.getString( localCursor.getColumnIndex("CPHONE1"));
                dt.CFAXNO=localCursor.getString( localCursor.getColumnIndex("CFAXNO"));
                dt.CTERM=localCursor.getString( localCursor.getColumnIndex("CTERM"));
                dt.CLIMIT = localCursor.getLong( localCursor.getColumnIndex("CLIMIT"));
                dt.FLAGLIMIT=localCursor.getString( localCursor.getColumnIndex("FLAGLIMIT"));
                dt.GDISC=localCursor.getString( localCursor.getColumnIndex("GDISC"));
                dt.TYPEOUT=localCursor.getString( localCursor.getColumnIndex("TYPEOUT"));
                dt.GRUPOUT=localCursor.getString( localCursor.getColumnIndex("GRUPOUT"));
                dt.GHARGA=localCursor.getString( localCursor.getColumnIndex("GHARGA"));
                dt.FLAGVISIT=localCursor.getString( localCursor.getColumnIndex("FLAGVISIT"));
                dt.VDISC=localCursor.getString( localCursor.getColumnIndex("VDISC"));
                dt.DAYCODE=localCursor.getString( localCursor.getColumnIndex("DAYCODE"));
                dt.FLAYPAY=localCursor.getString( localCursor.getColumnIndex("FLAYPAY"));
                dt.FLAGCUST=localCursor.getString( localCursor.getColumnIndex("FLAGCUST"));
                dt.FLGAOUT=localCursor.getString( localCursor.getColumnIndex("FLGAOUT"));
                dt.RPP = localCursor.getDouble( localCursor.getColumnIndex("RPP"));
                dt.INFO1=localCursor.getString( localCursor.getColumnIndex("INFO1"));
                dt.INFO2=localCursor.getString( localCursor.getColumnIndex("INFO2"));
                dt.LS = localCursor.getLong( localCursor.getColumnIndex("LS"));
                dt.POLAWK1=localCursor.getString( localCursor.getColumnIndex("POLAWK1"));
                dt.POLAWK2=localCursor.getString( localCursor.getColumnIndex("POLAWK2"));
                dt.POLAWK3=localCursor.getString( localCursor.getColumnIndex("POLAWK3"));
                dt.POLAWK4=localCursor.getString( localCursor.getColumnIndex("POLAWK4"));
                dt.LASTDATETRS=localCursor.getString( localCursor.getColumnIndex("LASTDATETRS"));
                dt.LOKASI=localCursor.getString( localCursor.getColumnIndex("LOKASI"));
                dt.DISTRIK=localCursor.getString( localCursor.getColumnIndex("DISTRIK"));
                dt.BEAT=localCursor.getString( localCursor.getColumnIndex("BEAT"));
                dt.SUBBEAT=localCursor.getString( localCursor.getColumnIndex("SUBBEAT"));
                dt.KLASIFIKASI=localCursor.getString( localCursor.getColumnIndex("KLASIFIKASI"));
                dt.KODEINDUSTRI=localCursor.getString( localCursor.getColumnIndex("KODEINDUSTRI"));
                dt.KODEPASAR=localCursor.getString( localCursor.getColumnIndex("KODEPASAR"));
                dt.LA=localCursor.getString( localCursor.getColumnIndex("LA"));
                dt.LG=localCursor.getString( localCursor.getColumnIndex("LG"));
                dt.BILLTO=localCursor.getString( localCursor.getColumnIndex("BILLTO"));
                dt.GRADE_ID=localCursor.getLong( localCursor.getColumnIndex("GRADE_ID"));
                dt.FOTO_T = localCursor.getString(localCursor.getColumnIndex("FOTO_T"));
                dt.FOTO_P = localCursor.getString(localCursor.getColumnIndex("FOTO_P"));
                dt.FOTO_SM = localCursor.getString(localCursor.getColumnIndex("FOTO_SM"));
                dt.FOTO_GO = localCursor.getString(localCursor.getColumnIndex("FOTO_GO"));
                dt.FLAG_TRX = localCursor.getString(localCursor.getColumnIndex("FLAG_TRX"));
                dt.FLAG_BEWEEKLY = localCursor.getString(localCursor.getColumnIndex("FLAG_BEWEEKLY"));
                dt.FLAG_GET_PRICE_OLD = localCursor.getString(localCursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                dt.CHANNEL_CODE = localCursor.getString(localCursor.getColumnIndex("CHANNEL_CODE"));

                dataEntityList.add(dt);
            }
        }
        localCursor.close();
        return dataEntityList;
    }

    //Ambil rute : pelanggan rute yang CUSTNO-nya tidak ada di FCUSTCARD1 dengan STATUS = 'S'
    public ArrayList<Obj_ECUSTMST> getDataListCordinateRuteDestination()
    {
        ArrayList<Obj_ECUSTMST> dataEntityList= new ArrayList<>();
        Cursor localCursor;
        // The inner query D is the same set getDataListCordinateRute returns. The left join to
        // FCUSTCARD1 rows with STATUS 'S' keeps only the D rows that found no partner, which
        // C1.CUSTNO ISNULL detects. Example: route customers A, B and C all have coordinates, and
        // FCUSTCARD1 holds B with STATUS 'S' and C with STATUS 'X'; the result is A and C.
        localCursor = new Obj_EPARAM().runSQLtoCursor("SELECT D.* from (Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE R.FLAG = 'R' AND trim(LA) <> '') D LEFT OUTER JOIN ( SELECT * From FCUSTCARD1 WHERE STATUS = 'S') C1 on D.CUSTNO = C1.CUSTNO WHERE C1.CUSTNO ISNULL", null);
        // D.* carries the FCUSTMST column names through the subquery, so the by-name reads below
        // work as in the other loaders.
        if (localCursor.getCount() > 0) {
            while (localCursor.moveToNext()) {
                //ADD Data
                Obj_ECUSTMST dt = new Obj_ECUSTMST();
                dt.CUSTNO=localCursor.getString( localCursor.getColumnIndex("CUSTNO"));
                dt.DATA01=localCursor.getString( localCursor.getColumnIndex("DATA01"));
                dt.CUSTNAME=localCursor.getString( localCursor.getColumnIndex("CUSTNAME"));
                dt.CUSTADD1=localCursor.getString( localCursor.getColumnIndex("CUSTADD1"));
                dt.CUSTADD2=localCursor.getString( localCursor.getColumnIndex("CUSTADD2"));
                dt.CCITY=localCursor.getString( localCursor.getColumnIndex("CCITY"));
                dt.CCONTACT=localCursor.getString( localCursor.getColumnIndex("CCONTACT"));
                dt.CPHONE1=localCursor.getString( localCursor.getColumnIndex("CPHONE1"));
                dt.CFAXNO=localCursor.getString( localCursor.getColumnIndex("CFAXNO"));
                dt.CTERM=localCursor.getString( localCursor.getColumnIndex("CTERM"));
                dt.CLIMIT = localCursor.getLong( localCursor.getColumnIndex("CLIMIT"));
                dt.FLAGLIMIT=localCursor.getString( localCursor.getColumnIndex("FLAGLIMIT"));
                dt.GDISC=localCursor.getString( localCursor.getColumnIndex("GDISC"));
                dt.TYPEOUT=localCursor.getString( localCursor.getColumnIndex("TYPEOUT"));
                dt.GRUPOUT=localCursor.getString( localCursor.getColumnIndex("GRUPOUT"));
                dt.GHARGA=localCursor.getString( localCursor.getColumnIndex("GHARGA"));
                dt.FLAGVISIT=localCursor.getString( localCursor.getColumnIndex("FLAGVISIT"));
                dt.VDISC=localCursor.getString( localCursor.getColumnIndex("VDISC"));
                dt.DAYCODE=localCursor.getString( localCursor.getColumnIndex("DAYCODE"));
                dt.FLAYPAY=localCursor.getString( localCursor.getColumnIndex("FLAYPAY"));
                dt.FLAGCUST=localCursor.getString( localCursor.getColumnIndex("FLAGCUST"));
                dt.FLGAOUT=localCursor.getString( localCursor.getColumnIndex("FLGAOUT"));
                dt.RPP = localCursor.getDouble( localCursor.getColumnIndex("RPP"));
                dt.INFO1=localCursor.getString( localCursor.getColumnIndex("INFO1"));
                dt.INFO2=localCursor.getString( localCursor.getColumnIndex("INFO2"));
                dt.LS = localCursor.getLong( localCursor.getColumnIndex("LS"));
                dt.POLAWK1=localCursor.getString( localCursor.getColumnIndex("POLAWK1"));
                dt.POLAWK2=localCursor.getString( localCursor.getColumnIndex("POLAWK2"));
                dt.POLAWK3=localCursor.getString( localCursor.getColumnIndex("POLAWK3"));
                dt.POLAWK4=localCursor.getString( localCursor.getColumnIndex("POLAWK4"));
                dt.LASTDATETRS=localCursor.getString( localCursor.getColumnIndex("LASTDATETRS"));
                dt.LOKASI=localCursor.getString( localCursor.getColumnIndex("LOKASI"));
                dt.DISTRIK=localCursor.getString( localCursor.getColumnIndex("DISTRIK"));
                dt.BEAT=localCursor.getString( localCursor.getColumnIndex("BEAT"));
                dt.SUBBEAT=localCursor.getString( localCursor.getColumnIndex("SUBBEAT"));
                dt.KLASIFIKASI=localCursor.getString( localCursor.getColumnIndex("KLASIFIKASI"));
                dt.KODEINDUSTRI=localCursor.getString( localCursor.getColumnIndex("KODEINDUSTRI"));
                dt.KODEPASAR=localCursor.getString( localCursor.getColumnIndex("KODEPASAR"));
                dt.LA=localCursor.getString( localCursor.getColumnIndex("LA"));
                dt.LG=localCursor.getString( localCursor.getColumnIndex("LG"));
                dt.BILLTO=localCursor.getString( localCursor.getColumnIndex("BILLTO"));
                dt.GRADE_ID=localCursor.getLong( localCursor.getColumnIndex("GRADE_ID"));
                dt.FOTO_T = localCursor.getString(localCursor.getColumnIndex("FOTO_T"));
                dt.FOTO_P = localCursor.getString(localCursor.getColumnIndex("FOTO_P"));
                dt.FOTO_SM = localCursor.getString(localCursor.getColumnIndex("FOTO_SM"));
                dt.FOTO_GO = localCursor.getString(localCursor.getColumnIndex("FOTO_GO"));
                dt.FLAG_TRX = localCursor.getString(localCursor.getColumnIndex("FLAG_TRX"));
                dt.FLAG_BEWEEKLY = localCursor.getString(localCursor.getColumnIndex("FLAG_BEWEEKLY"));
                dt.FLAG_GET_PRICE_OLD = localCursor.getString(localCursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
                dt.CHANNEL_CODE = localCursor.getString(localCursor.getColumnIndex("CHANNEL_CODE"));

                dataEntityList.add(dt);
            }
        }
        localCursor.close();
        return dataEntityList;
    }


	public ArrayList<Obj_ECUSTMST> getDataListCordinateNonRute(){
		ArrayList<Obj_ECUSTMST> vResult = new ArrayList<Obj_ECUSTMST>() ;
		
		Obj_EPARAM prm = new Obj_EPARAM();		
		// Same query shape as getDataListCordinateRute, with R.FLAG 'N' instead of 'R'. A customer
		// whose FRUTE FLAG holds any other value appears in neither list, only in
		// getDataListCordinate.
		String query = "Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE R.FLAG = 'N' AND trim(LA) <> ''" ;
		Cursor curs = prm.runSQLtoCursor(query, null);
		
		// Reads the same fields as getDataListCordinateRute, so LSALES and LORDER stay 0 here too.
		if(curs.getCount() > 0)
		{			
			while (curs.moveToNext() ){
				Obj_ECUSTMST obj = new Obj_ECUSTMST() ;
				
				obj.CUSTNO = curs.getString(curs.getColumnIndex("CUSTNO"));
				obj.DATA01 = curs.getString(curs.getColumnIndex("DATA01"));
				obj.CUSTNAME = curs.getString(curs.getColumnIndex("CUSTNAME"));
				obj.CUSTADD1 = curs.getString(curs.getColumnIndex("CUSTADD1"));
				obj.CUSTADD2 = curs.getString(curs.getColumnIndex("CUSTADD2"));
				obj.CCITY = curs.getString(curs.getColumnIndex("CCITY"));
				obj.CCONTACT = curs.getString(curs.getColumnIndex("CCONTACT"));
				obj.CPHONE1 = curs.getString(curs.getColumnIndex("CPHONE1"));
				obj.CFAXNO = curs.getString(curs.getColumnIndex("CFAXNO"));
				obj.CTERM = curs.getString(curs.getColumnIndex("CTERM"));
				obj.CLIMIT = curs.getLong(curs.getColumnIndex("CLIMIT"));
				obj.FLAGLIMIT = curs.getString(curs.getColumnIndex("FLAGLIMIT"));
				obj.GDISC = curs.getString(curs.getColumnIndex("GDISC"));				
				obj.TYPEOUT = curs.getString(curs.getColumnIndex("TYPEOUT"));
				obj.GRUPOUT = curs.getString(curs.getColumnIndex("GRUPOUT"));
				obj.GHARGA = curs.getString(curs.getColumnIndex("GHARGA"));
				obj.FLAGVISIT = curs.getString(curs.getColumnIndex("FLAGVISIT"));
				obj.VDISC = curs.getString(curs.getColumnIndex("VDISC"));
				obj.DAYCODE = curs.getString(curs.getColumnIndex("DAYCODE"));
				obj.FLAYPAY = curs.getString(curs.getColumnIndex("FLAYPAY"));
				obj.FLAGCUST = curs.getString(curs.getColumnIndex("FLAGCUST"));
				obj.FLGAOUT = curs.getString(curs.getColumnIndex("FLGAOUT"));
				obj.RPP = curs.getDouble(curs.getColumnIndex("RPP"));
				obj.INFO1 = curs.getString(curs.getColumnIndex("INFO1"));
				obj.INFO2 = curs.getString(curs.getColumnIndex("INFO2"));
				obj.LS = curs.getLong(curs.getColumnIndex("LS"));
				obj.POLAWK1 = curs.getString(curs.getColumnIndex("POLAWK1"));
				obj.POLAWK2 = curs.getString(curs.getColumnIndex("POLAWK2"));
				obj.POLAWK3 = curs.getString(curs.getColumnIndex("POLAWK3"));
				obj.POLAWK4 = curs.getString(curs.getColumnIndex("POLAWK4"));
				obj.LASTDATETRS = curs.getString(curs.getColumnIndex("LASTDATETRS"));
				obj.LOKASI = curs.getString(curs.getColumnIndex("LOKASI"));				
				obj.DISTRIK = curs.getString(curs.getColumnIndex("DISTRIK"));
				obj.BEAT = curs.getString(curs.getColumnIndex("BEAT"));
				obj.SUBBEAT = curs.getString(curs.getColumnIndex("SUBBEAT"));
				obj.KLASIFIKASI = curs.getString(curs.getColumnIndex("KLASIFIKASI"));
				obj.KODEINDUSTRI = curs.getString(curs.getColumnIndex("KODEINDUSTRI"));
				obj.KODEPASAR = curs.getString(curs.getColumnIndex("KODEPASAR"));
				obj.LA = curs.getString(curs.getColumnIndex("LA"));
				obj.LG = curs.getString(curs.getColumnIndex("LG"));

				obj.BILLTO = curs.getString(curs.getColumnIndex("BILLTO"));
				obj.GRADE_ID = curs.getLong(curs.getColumnIndex("GRADE_ID"));

				obj.FOTO_T = curs.getString(curs.getColumnIndex("FOTO_T"));
				obj.FOTO_P = curs.getString(curs.getColumnIndex("FOTO_P"));
				obj.FOTO_SM = curs.getString(curs.getColumnIndex("FOTO_SM"));
				obj.FOTO_GO = curs.getString(curs.getColumnIndex("FOTO_GO"));

				obj.FLAG_TRX = curs.getString(curs.getColumnIndex("FLAG_TRX"));
				obj.FLAG_BEWEEKLY = curs.getString(curs.getColumnIndex("FLAG_BEWEEKLY"));
				obj.FLAG_GET_PRICE_OLD = curs.getString(curs.getColumnIndex("FLAG_GET_PRICE_OLD"));
				obj.CHANNEL_CODE = curs.getString(curs.getColumnIndex("CHANNEL_CODE"));

				vResult.add(obj) ;				
			}
		}
		
		curs.close();
		
		return vResult ;		
	}
	
	/**
	 * Builds one INSERT from dlo, not from this object, so any instance can insert any record.
	 * Only the listed columns get values; LA, LG, CHANNEL_CODE, the extra PIC columns and the
	 * project and site columns are left to whatever the table supplies.
	 */
	public void createCustomer(Obj_ECUSTMST dlo) {
		
		try {	
		    // The column names and the values are two separate lists that must stay in the same
		    // order, so a new column needs its value at the same position. Every value, including
		    // the numeric CLIMIT, is wrapped in single quotes after sqlText doubles any quote
		    // inside it; a limit of 5000 is sent as '5000'.
		    String query =  "insert into fcustmst (CUSTNO,DATA01,CUSTNAME,CUSTADD1,CUSTADD2, CCITY,CCONTACT,CPHONE1,CFAXNO,TYPEOUT, GRUPOUT,GDISC,GHARGA," +
    			"FLAGLIMIT,CLIMIT, CTERM,FLAYPAY,POLAWK1,POLAWK2,POLAWK3, POLAWK4,DAYCODE,FLAGCUST, " +
    			"LOKASI, RT,RW, JENIS_KELAMIN, TTL, KTP, HP1, HP2, HP3, HP4, TELP1, TELP2, TELP3, FAX, " +
    			"OUTLET_EPM, GROSIR1, GROSIR2, GROSIR3, ALAMAT_GROSIR1,ALAMAT_GROSIR2,ALAMAT_GROSIR3, " +
    			"KELURAHAN,KECAMATAN,KABUPATEN,PROVINSI, AGAMA,EMAIL," +
    
    			" SM_NAME, SM_CITY, SM_TTL, SM_KTP, SM_HP1, SM_HP2, SM_TELP1, SM_TELP2, SM_FAX, SM_AGAMA, SM_EMAIL, SM_JENIS_KELAMIN, " +
    			"KODEINDUSTRI, DISTRIK, FOTO_T, FOTO_P, FOTO_SM, FOTO_GO, DIVISION, TITLE, R_ACC, NPWP, SIUP, MARKET_SECTOR, FLAG_PROSPEK,SLS_GROUP) values (" +
    			"'" + sqlText(dlo.CUSTNO) + "', '" + sqlText(dlo.DATA01) + "', '" + sqlText(dlo.CUSTNAME) + "', '" + sqlText(dlo.CUSTADD1) + "', '" + sqlText(dlo.CUSTADD2) + "', '" + sqlText(dlo.CCITY) + "', " +
    			"'" + sqlText(dlo.CCONTACT) + "', '" + sqlText(dlo.CPHONE1) + "', '" + sqlText(dlo.CFAXNO) + "', '" + sqlText(dlo.TYPEOUT) + "', '" + sqlText(dlo.GRUPOUT) + "', '" + sqlText(dlo.GDISC) + "', " +
    			"'" + sqlText(dlo.GHARGA) + "', '" + sqlText(dlo.FLAGLIMIT) + "', '" + sqlText(dlo.CLIMIT) + "', '" + sqlText(dlo.CTERM) + "', '" + sqlText(dlo.FLAYPAY) + "', '" + sqlText(dlo.POLAWK1) + "', " +
    			"'" + sqlText(dlo.POLAWK2) + "', '" + sqlText(dlo.POLAWK3) + "', '" + sqlText(dlo.POLAWK4) + "', '" + sqlText(dlo.DAYCODE) + "', '" + sqlText(dlo.FLAGCUST) + 
    			"','" + sqlText(dlo.LOKASI) + "','" + sqlText(dlo.RT) + "','" + sqlText(dlo.RW) + "','" + sqlText(dlo.JENIS_KELAMIN) + "','" + 
    			sqlText(dlo.TTL) + "','" + sqlText(dlo.KTP) + "','" + sqlText(dlo.HP1) + "', '" + sqlText(dlo.HP2) + "','" + sqlText(dlo.HP3) + "','" + sqlText(dlo.HP4) + "', '" +  
    			sqlText(dlo.TELP1) + "','" + sqlText(dlo.TELP2) + "', '" + sqlText(dlo.TELP3) + "','" + sqlText(dlo.FAX) + "','" + sqlText(dlo.OUTLET_EPM) + "','" +
    			sqlText(dlo.GROSIR1) + "','" + sqlText(dlo.GROSIR2) + "','" + sqlText(dlo.GROSIR3) + "','" + sqlText(dlo.ALAMAT_GROSIR1) + "','" +
    			sqlText(dlo.ALAMAT_GROSIR2) + "', '" + sqlText(dlo.ALAMAT_GROSIR3) + "','" + sqlText(dlo.KELURAHAN) + "', '" + 
    			sqlText(dlo.KECAMATAN) + "','" + sqlText(dlo.KABUPATEN) + "', '" + sqlText(dlo.PROVINSI) + "','" + sqlText(dlo.AGAMA) + "', '" + sqlText(dlo.EMAIL) + 
    			"','" + sqlText(dlo.SM_NAME) + "', '" + sqlText(dlo.SM_CITY) + "','" + sqlText(dlo.SM_TTL) + "', '" + 
    			sqlText(dlo.SM_KTP) + "','" + sqlText(dlo.SM_HP1) + "', '" + sqlText(dlo.SM_HP2) + "','" + sqlText(dlo.SM_TELP1) + "', '" +
    			sqlText(dlo.SM_TELP2) + "','" + sqlText(dlo.SM_FAX) + "', '" + sqlText(dlo.SM_AGAMA) + "','" + sqlText(dlo.SM_EMAIL) + "', '" +  
    			sqlText(dlo.SM_JENIS_KELAMIN) + "','" + sqlText(dlo.KODEINDUSTRI) + "', '" + sqlText(dlo.DISTRIK) + "','" + 
    			sqlText(dlo.FOTO_T) + "', '" + sqlText(dlo.FOTO_P) + "','" + sqlText(dlo.FOTO_SM) + "', '" + sqlText(dlo.FOTO_GO) + "','" + 
    			sqlText(dlo.DIVISION) + "', '" + sqlText(dlo.TITLE) + "','" + 
    			sqlText(dlo.R_ACC) + "', '" + sqlText(dlo.NPWP) + "','" + sqlText(dlo.SIUP) + "', '" + sqlText(dlo.MARKET_SECTOR) + "','" + 
    			sqlText(dlo.FLAG_PROSPEK) + "', '" + sqlText(dlo.SLS_GROUP) + "')";
		    // A new Obj_EPARAM runs the statement, and anything it throws is caught below.
		    Obj_EPARAM obj = new Obj_EPARAM() ;
		    obj.runSQL(query);
		    
		}
	    catch (Exception ex) {
	    	// The failure is only logged at info level. The caller gets no return value or
	    	// exception and cannot tell whether the row was inserted.
	    	Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
		}
		
	}
	/**
	 * Rewrites most descriptive columns of the row whose CUSTNO equals dlo.CUSTNO. Columns outside
	 * the SET list keep their stored values, among them DATA01, FLAGCUST, LA, LG and CHANNEL_CODE.
	 * A CUSTNO that matches no row changes nothing, and this method raises nothing.
	 */
	public void updateCustomer(Obj_ECUSTMST dlo){
		try {
			// Every listed field of dlo is sent. A field left null becomes the text null through
			// sqlText, while one left at the constructor's '' clears the column.
			String query = "Update fcustmst set CUSTNAME ='" + sqlText(dlo.CUSTNAME) + "', "
					+ "CUSTADD1 ='" + sqlText(dlo.CUSTADD1) + "', "
					+ "CUSTADD2 ='" + sqlText(dlo.CUSTADD2) + "', "
					+ "CCITY ='" + sqlText(dlo.CCITY) + "', "
					+ "CCONTACT ='" + sqlText(dlo.CCONTACT) + "', "
					+ "CPHONE1 ='" + sqlText(dlo.CPHONE1) + "', "
					+ "CFAXNO ='" + sqlText(dlo.CFAXNO) + "', "
					+ "TYPEOUT ='" + sqlText(dlo.TYPEOUT) + "', "
					+ "GRUPOUT ='" + sqlText(dlo.GRUPOUT) + "', "
					+ "GDISC ='" + sqlText(dlo.GDISC) + "', "
					+ "GHARGA ='" + sqlText(dlo.GHARGA) + "', "
					+ "FLAGLIMIT ='" + sqlText(dlo.FLAGLIMIT) + "', "
					+ "CLIMIT ='" + sqlText(dlo.CLIMIT) + "', "
					+ "CTERM ='" + sqlText(dlo.CTERM) + "', "
					+ "FLAYPAY='" + sqlText(dlo.FLAYPAY) + "', "
					+ "POLAWK1='" + sqlText(dlo.POLAWK1) + "', "
					+ "POLAWK2='" + sqlText(dlo.POLAWK2) + "', "
					+ "POLAWK3='" + sqlText(dlo.POLAWK3) + "', "
					+ "POLAWK4='" + sqlText(dlo.POLAWK4) + "', "
					+ "LOKASI='" + sqlText(dlo.LOKASI) + "', "
					+ "RT ='" + sqlText(dlo.RT) + "', "
					+ "RW ='" + sqlText(dlo.RW) + "', "
					+ "JENIS_KELAMIN ='" + sqlText(dlo.JENIS_KELAMIN) + "', "
					+ "TTL ='" + sqlText(dlo.TTL) + "', "
					+ "KTP ='" + sqlText(dlo.KTP) + "', "
					+ "HP1 ='" + sqlText(dlo.HP1) + "', "
					+ "HP2='" + sqlText(dlo.HP2) + "', "
					+ "HP3='" + sqlText(dlo.HP3) + "', "
					+ "HP4='" + sqlText(dlo.HP4) + "', "
					+ "TELP1='" + sqlText(dlo.TELP1) + "', "
					+ "TELP2='" + sqlText(dlo.TELP2) + "', "
					+ "TELP3='" + sqlText(dlo.TELP3) + "', "
					+ "FAX='" + sqlText(dlo.FAX) + "', "
					+ "OUTLET_EPM='" + sqlText(dlo.OUTLET_EPM) + "', "
					+ "GROSIR1='" + sqlText(dlo.GROSIR1) + "', "
					+ "GROSIR2='" + sqlText(dlo.GROSIR2) + "', "
					+ "GROSIR3='" + sqlText(dlo.GROSIR3) + "', "
					+ "ALAMAT_GROSIR1='" + sqlText(dlo.ALAMAT_GROSIR1) + "', "
					+ "ALAMAT_GROSIR2='" + sqlText(dlo.ALAMAT_GROSIR2) + "', "
					+ "ALAMAT_GROSIR3='" + sqlText(dlo.ALAMAT_GROSIR3) + "', "
					+ "KELURAHAN='" + sqlText(dlo.KELURAHAN) + "', "
					+ "KECAMATAN='" + sqlText(dlo.KECAMATAN) + "', "
					+ "KABUPATEN='" + sqlText(dlo.KABUPATEN) + "', "
					+ "PROVINSI='" + sqlText(dlo.PROVINSI) + "', "
					+ "AGAMA='" + sqlText(dlo.AGAMA) + "', "
					+ "EMAIL='" + sqlText(dlo.EMAIL) + "', "
					
					+ "KODEINDUSTRI = '" + sqlText(dlo.KODEINDUSTRI) + "', "
					+ "DISTRIK = '" + sqlText(dlo.DISTRIK) + "', "
					+ "DAYCODE='" + sqlText(dlo.DAYCODE) + "', "
					+ "FOTO_T = '" + sqlText(dlo.FOTO_T) + "', "
					+ "FOTO_P = '" + sqlText(dlo.FOTO_P) + "', "
					+ "FOTO_SM = '" + sqlText(dlo.FOTO_SM) + "', "
					+ "FOTO_GO = '" + sqlText(dlo.FOTO_GO) + "', "
					+ "SM_NAME='" + sqlText(dlo.SM_NAME) + "', "
					+ "SM_TTL='" + sqlText(dlo.SM_TTL) + "', "	
					+ "SM_CITY='" + sqlText(dlo.SM_CITY) + "', "
					+ "SM_HP1='" + sqlText(dlo.SM_HP1) + "', "
					+ "SM_HP2='" + sqlText(dlo.SM_HP2) + "', "
					+ "SM_KTP='" + sqlText(dlo.SM_KTP) + "', "
					+ "SM_TELP1='" + sqlText(dlo.SM_TELP1) + "', "
					+ "SM_TELP2='" + sqlText(dlo.SM_TELP2) + "', "
					+ "SM_FAX='" + sqlText(dlo.SM_FAX) + "', "
					+ "SM_AGAMA='" + sqlText(dlo.SM_AGAMA) + "', "
					+ "SM_EMAIL='" + sqlText(dlo.SM_EMAIL) + "', "

					+ "SM_JENIS_KELAMIN='" + sqlText(dlo.SM_JENIS_KELAMIN) + "', "
					+ "DIVISION = '" + sqlText(dlo.DIVISION) + "', "
					+ "TITLE = '" + sqlText(dlo.TITLE) + "', "
					+ "PROJECT_NAME='" + sqlText(dlo.PROJECT_NAME) + "', "
					+ "PROJECT_LOC='" + sqlText(dlo.PROJECT_LOC) + "', "
					+ "STNK='" + sqlText(dlo.STNK) + "', "

					+ "SM_AGE1='" + sqlText(dlo.SM_AGE1) + "', "
					+ "SM_AGE2='" + sqlText(dlo.SM_AGE2) + "', "
					+ "SM_EMAIL2='" + sqlText(dlo.SM_EMAIL2) + "', "
					+ "SM_POSITION1='" + sqlText(dlo.SM_POSITION1) + "', "
					+ "SM_POSITION2='" + sqlText(dlo.SM_POSITION2) + "', "
					+ "SM_NAME2='" + sqlText(dlo.SM_NAME2) + "', "
					+ "PHOTO_PIC='" + sqlText(dlo.PHOTO_PIC) + "', "

					+ "R_ACC = '" + sqlText(dlo.R_ACC) + "', "
					+ "SLS_GROUP = '" + sqlText(dlo.SLS_GROUP) + "' "

					+ "where CUSTNO ='"
					+ sqlText(dlo.CUSTNO) + "'";
			
		    Obj_EPARAM obj = new Obj_EPARAM() ;
		    obj.runSQL(query);
		    
		}
	    catch (Exception ex) {
	    	// Logged under the same tag createCustomer uses, so failures from the two methods look
	    	// alike in the log.
	    	Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
		}
	}
	
	/**
	 * Returns one map per FTYPEOUT row, with TYPE under Code and TYPENAME under Desc. Every lookup
	 * method below uses the same two keys.
	 */
	public  ArrayList<HashMap<String, String>> getTypeOltList()
	{
		String QueryString ;
		
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		
	   try
	   {
			QueryString = "Select TYPE,TYPENAME from FTYPEOUT" ;
			
			Obj_EPARAM obj = new Obj_EPARAM() ;
			Cursor MyCursor = obj.runSQLtoCursor(QueryString, null);
			
			// moveToFirst followed by the isAfterLast test visits each row once, and an empty
			// table skips the loop.
			if (MyCursor.getCount() > 0){
				MyCursor.moveToFirst() ;
				while(MyCursor.isAfterLast() == false){
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Code", MyCursor.getString(MyCursor.getColumnIndex("TYPE")));
					map.put("Desc", MyCursor.getString(MyCursor.getColumnIndex("TYPENAME")));

					mylist.add(map);
					
					MyCursor.moveToNext();
				}
			}
			
			MyCursor.close();
	   }
	   catch (Exception e) {
	   }
	   
		// Exceptions are swallowed, so the caller receives the rows gathered before any failure,
		// possibly none.
		return mylist;
		
	}
	
	/**
	 * Same shape as getTypeOltList, reading KODE and NAME from FCHANNEL into Code and Desc.
	 */
	public  ArrayList<HashMap<String, String>> getChanOltList()
	{
		String QueryString ;
		
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		
	   try
	   {
			QueryString = "Select KODE,NAME from FCHANNEL" ;
			
			Obj_EPARAM obj = new Obj_EPARAM() ;
			Cursor MyCursor = obj.runSQLtoCursor(QueryString, null);
			
			if (MyCursor.getCount() > 0){
				MyCursor.moveToFirst() ;
				while(MyCursor.isAfterLast() == false){
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Code", MyCursor.getString(MyCursor.getColumnIndex("KODE")));
					map.put("Desc", MyCursor.getString(MyCursor.getColumnIndex("NAME")));

					mylist.add(map);
					
					MyCursor.moveToNext();
				}
			}
			
			MyCursor.close();
	   }
	   catch (Exception e) {
	   }
	   
		return mylist;
		
	}
	
	/**
	 * Same shape, reading GROUPOUT and GROUPNAME from FGRUPOUT, sorted by GROUPOUT so the list
	 * order is stable between calls.
	 */
	public  ArrayList<HashMap<String, String>> getGroupOutletList()
	{
		String QueryString ;
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		
		try
		{
			QueryString = "select GROUPOUT ,GROUPNAME from FGRUPOUT ORDER BY GROUPOUT " ;
			
			Obj_EPARAM obj = new Obj_EPARAM() ;
			Cursor MyCursor = obj.runSQLtoCursor(QueryString, null);

			if(MyCursor.getCount() > 0)
			{
				MyCursor.moveToFirst() ;
				while(MyCursor.isAfterLast() == false)
				{
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Code", MyCursor.getString(MyCursor.getColumnIndex("GROUPOUT")));
					map.put("Desc", MyCursor.getString(MyCursor.getColumnIndex("GROUPNAME")));

					mylist.add(map);
					
					MyCursor.moveToNext();
				}
			}
			
			MyCursor.close();
		}
		catch (Exception e) {
		}
	   
		return mylist;
		
	}


    /**
     * Reads KODE and KET from FINDUSTRI into Code and Desc maps. Any exception is ignored, and the
     * rows gathered so far are returned.
     */
    public ArrayList<HashMap<String, String>> getIndustriOutletList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select KODE ,KET from FINDUSTRI";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            // The getCount check guarantees a first row before the do-while body runs; without it,
            // the body would read from an empty cursor.
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("KODE")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("KET")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Same pattern as getIndustriOutletList, reading KODE and KET from FDISTRIK.
     */
    public ArrayList<HashMap<String, String>> getDistrikOutletList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select KODE ,KET from FDISTRIK";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("KODE")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("KET")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Reads GDISC and GDDISCNAME from FGDISC, sorted by GDISC, into Code and Desc maps.
     */
    public ArrayList<HashMap<String, String>> getGroupDiscList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select GDISC, GDDISCNAME from FGDISC ORDER BY GDISC";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("GDISC")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("GDDISCNAME")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Reads GHARGA and KET from FHARGA, sorted by GHARGA, into Code and Desc maps.
     */
    public ArrayList<HashMap<String, String>> getGroupPriceList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select GHARGA, KET from FHARGA ORDER BY GHARGA";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("GHARGA")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("KET")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Subtracts wTOTal from the stored CLIMIT inside SQL. Any Obj_ECUSTMST already holding this
     * customer keeps its old limit until getData runs again.
     */
    public void updateCustLimit(String wCustNo, double wTOTal){
        // The double is appended with Java's own formatting. 250000.0 gives CLIMIT = CLIMIT -
        // 250000.0, and 12500000.0 gives 1.25E7, which SQLite also reads as a number. A negative
        // amount raises the limit.
        String strSQl = "UPDATE FCUSTMST SET CLIMIT = CLIMIT - "+wTOTal;
        strSQl = strSQl+" Where CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * Sets FLAGCUST to '4'. This removes the customer from getDataListNewOutletNotSend and the
     * one-argument getDataListNewOutlet, but keeps it in the no-argument getDataListNewOutlet.
     */
    public void updateFlagCustSend(String wCustNo){
        String strSQl2 = "UPDATE FCUSTMST SET FLAGCUST = '4'";
        strSQl2 = strSQl2+" Where CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            // The full statement is logged at warn level before it runs, and any failure is logged
            // the same way.
            Log.w("Status InsertNOO",strSQl2);
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl2);
        } catch (Exception ex) {
            Log.w("Status InsertNOO2",ex.getMessage());
        }
    }

    /**
     * Removes every FCUSTMST row with this CUSTNO, so no loader returns it afterwards. The
     * statement names only FCUSTMST.
     */
    public void DeleteData(String wCustNo){
        String strSQl2 = "DELETE FROM FCUSTMST ";
        strSQl2 = strSQl2+" Where CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl2);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * true writes 'Y' and false writes 'N' into FLAG_GET_PRICE_OLD. The WHERE clause is then
     * appended to whichever statement was chosen.
     */
    public void updatePriceOld(String wCustNo, boolean wPrice){
        String strSQl = "UPDATE FCUSTMST SET FLAG_GET_PRICE_OLD = 'Y'";
        if(!wPrice){
            strSQl = "UPDATE FCUSTMST SET FLAG_GET_PRICE_OLD = 'N'";
        }
        strSQl = strSQl+" WHERE CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * Reads INFO1 first and writes wOverdue only when it is larger. Example: with "30" stored, 45
     * writes '45' and 20 leaves "30". A stored "abc" or NULL counts as 0, so any positive value is
     * written. If no row matches, info stays "0" and the update matches nothing.
     */
    public void updateOverdue(String wCustNo, long wOverdue){
        Cursor cursor;
        String info = "0";
        cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE CUSTNO = '"+sqlText(wCustNo)+"'",null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            info = cursor.getString(cursor.getColumnIndex("INFO1"));
        }
        cursor.close();
        int wOver = 0;
        try{
            // A value outside int range, such as 3000000000, also fails to parse and counts as 0.
            wOver = Integer.parseInt(info);
        }catch (Exception ignored){}
        // only raise the stored overdue value, never lower it
        if(wOverdue > wOver) {
            // The new value is stored as quoted text, which matches how INFO1 is read back with
            // getString.
            String strSQl = "UPDATE FCUSTMST SET INFO1 = '"+wOverdue+"' WHERE CUSTNO = '"+sqlText(wCustNo)+"'";
            try {
                Obj_EPARAM objEPARAM = new Obj_EPARAM();
                objEPARAM.runSQL(strSQl);
            } catch (Exception ex) {
                Log.i("", ex.getMessage());
            }
        }
    }

    /**
     * Rewrites the project columns for the customer numbered in GblVariabel.strCustNo, not
     * ecustmst.CUSTNO, so that static value must name the target customer before the call.
     * FLAGCUST is set to '5', which puts the row back into getDataListNewOutletNotSend.
     */
    public void updateCustomerProject(Obj_ECUSTMST ecustmst )
    {
        try
        {
            // CTERM, LOKASI, LA, LG and FLGAOUT are rewritten along with the project columns. The
            // passed object needs current values for them too, or its '' overwrites the stored
            // ones.
            String strSQL="Update fcustmst set CTERM ='"+sqlText(ecustmst.CTERM)+"', LOKASI='"+sqlText(ecustmst.LOKASI)+"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+
                    "', FLGAOUT ='"+sqlText(ecustmst.FLGAOUT)+"', PROJECT_NAME='"+sqlText(ecustmst.PROJECT_NAME)+"', PROJECT_LOC='"+sqlText(ecustmst.PROJECT_LOC)+
                    "', CUSTOMER_STATUS='"+sqlText(ecustmst.CUSTOMER_STATUS)+"', CALL_STATUS='"+sqlText(ecustmst.CALL_STATUS)+"', SEGMENT='"+sqlText(ecustmst.SEGMENT)+
                    "', MASTER_AXLE='"+sqlText(ecustmst.MASTER_AXLE)+"', MASTER_TYPE='"+sqlText(ecustmst.MASTER_TYPE)+"', FLAGCUST='5', ATTACHMENT='"+sqlText(ecustmst.ATTACHMENT)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Changes only PROJECT_NAME and PROJECT_LOC for GblVariabel.strCustNo, leaving FLAGCUST and
     * every other column untouched.
     */
    public void updateCustomerProjectNameLoc(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set PROJECT_NAME='"+sqlText(ecustmst.PROJECT_NAME)+"', PROJECT_LOC='"+sqlText(ecustmst.PROJECT_LOC)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);
        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Changes only PROJECT_LOC for GblVariabel.strCustNo.
     */
    public void updateCustomerProjectLoc(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set PROJECT_LOC='"+sqlText(ecustmst.PROJECT_LOC)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);
        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }


    /**
     * Rewrites CUSTNAME, both address lines, LA, LG, LOKASI, TELP1, TELP2, NPWP, SIUP,
     * FLAG_PROSPEK, FOTO_T and MARKET_SECTOR for GblVariabel.strCustNo, and sets FLAGCUST to '5'.
     */
    public void updateCustomerCompany( Obj_ECUSTMST ecustmst)
    {
        try
        {
            String strSQL="Update fcustmst set CUSTNAME ='"+sqlText(ecustmst.CUSTNAME)+"', CUSTADD1 ='"+sqlText(ecustmst.CUSTADD1)+"', CUSTADD2 ='"+sqlText(ecustmst.CUSTADD2)+
                    "', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', LOKASI ='"+sqlText(ecustmst.LOKASI)+"', TELP1='"+sqlText(ecustmst.TELP1)+"', TELP2='"+sqlText(ecustmst.TELP2)
                    +"', NPWP='"+sqlText(ecustmst.NPWP)+"', SIUP='"+sqlText(ecustmst.SIUP)+"', FLAG_PROSPEK='"+sqlText(ecustmst.FLAG_PROSPEK)+"', FLAGCUST='5', FOTO_T='"+sqlText(ecustmst.FOTO_T)
                    +"', MARKET_SECTOR='"+sqlText(ecustmst.MARKET_SECTOR)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }


    /**
     * Rewrites the SM_ contact columns, PHOTO_PIC, LA, LG, LOKASI and MARKET_SECTOR for
     * GblVariabel.strCustNo, and sets FLAGCUST to '5'. SM_CITY, SM_TTL, SM_KTP, SM_FAX, SM_AGAMA
     * and SM_JENIS_KELAMIN are not in this statement and keep their stored values.
     */
    public void updateCustomerPIC(Obj_ECUSTMST ecustmst)
    {
        try
        {
            String strSQL="Update fcustmst set SM_NAME ='"+sqlText(ecustmst.SM_NAME)+"', SM_NAME2 ='"+sqlText(ecustmst.SM_NAME2)
                    +"', SM_AGE1 ='"+sqlText(ecustmst.SM_AGE1)+"', SM_AGE2 ='"+sqlText(ecustmst.SM_AGE2)
                    +"', SM_TELP2 ='"+sqlText(ecustmst.SM_TELP2)+"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', LOKASI ='"+sqlText(ecustmst.LOKASI)
                    +"', SM_TELP1='"+sqlText(ecustmst.SM_TELP1)+"', SM_HP1='"+sqlText(ecustmst.SM_HP1)+"', SM_HP2='"+sqlText(ecustmst.SM_HP2)
                    +"', SM_EMAIL='"+sqlText(ecustmst.SM_EMAIL)+"', SM_EMAIL2='"+sqlText(ecustmst.SM_EMAIL2)
                    +"', SM_POSITION1='"+sqlText(ecustmst.SM_POSITION1)+"', SM_POSITION2='"+sqlText(ecustmst.SM_POSITION2)+"', PHOTO_PIC='"+sqlText(ecustmst.PHOTO_PIC)
                    +"', FLAGCUST='5', MARKET_SECTOR='"+sqlText(ecustmst.MARKET_SECTOR)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Unlike the Project, Company and PIC updates, this takes FLAGCUST from the passed object, so
     * the caller chooses the status. An object from the no-argument constructor writes '', and the
     * row then matches none of the new-outlet loaders.
     */
    public void updateCustomerTargetProduct(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set TYPE_PRODUCTION ='"+sqlText(ecustmst.TYPE_PRODUCTION)+"', OB ='"+sqlText(ecustmst.OB)
                    +"', JARAK_HAULING ='"+sqlText(ecustmst.JARAK_HAULING)+"', JARAK_OB ='"+sqlText(ecustmst.JARAK_OB)+"', LEBAR_J ='"+sqlText(ecustmst.LEBAR_J)
                    +"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', LOKASI ='"+sqlText(ecustmst.LOKASI)+"', FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', LEBAR_JALAN='"+sqlText(ecustmst.LEBAR_JALAN)
                    +"', TEKSTUR_JALAN='"+sqlText(ecustmst.TEKSTUR_JALAN)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Writes both project slots, NAMA_PROJECT, LOCATION_PROJECT, OB_PROJECT and TYPE_PROJECT and
     * their counterparts ending in 2, plus LOKASI, LA, LG, FLGAOUT and FLAGCUST, all from the
     * passed object.
     */
    public void updateCustomerExisting(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set NAMA_PROJECT ='"+sqlText(ecustmst.NAMA_PROJECT)+"', LOCATION_PROJECT ='"+sqlText(ecustmst.LOCATION_PROJECT)
                    +"', LOKASI='"+sqlText(ecustmst.LOKASI)+"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', FLGAOUT ='"+sqlText(ecustmst.FLGAOUT)
                    +"', OB_PROJECT='"+sqlText(ecustmst.OB_PROJECT)+"', FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', TYPE_PROJECT='"+sqlText(ecustmst.TYPE_PROJECT)
                    +"', NAMA_PROJECT2='"+sqlText(ecustmst.NAMA_PROJECT2)+"', LOCATION_PROJECT2='"+sqlText(ecustmst.LOCATION_PROJECT2)+"', OB_PROJECT2='"+sqlText(ecustmst.OB_PROJECT2)
                    +"', TYPE_PROJECT2='"+sqlText(ecustmst.TYPE_PROJECT2)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Writes REMARK and FLAGCUST for GblVariabel.strCustNo, both from the passed object.
     */
    public void updateCustomerRemark(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', REMARK='"+sqlText(ecustmst.REMARK)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Writes the site columns, FOTO_PM, FOTO_LS, CAPACITY, the location fields, FLGAOUT and
     * FLAGCUST from the passed object for GblVariabel.strCustNo.
     */
    public void updateCustomerSiteCust(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set PROJECT_MANAGER ='"+sqlText(ecustmst.PROJECT_MANAGER)+"', LOKASI='"+sqlText(ecustmst.LOKASI)
                    +"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', FLGAOUT ='"+sqlText(ecustmst.FLGAOUT)+"', PEMILIK_LAHAN='"+sqlText(ecustmst.PEMILIK_LAHAN)
                    +"', STATUS_LAHAN='"+sqlText(ecustmst.STATUS_LAHAN)+"', IZINKP='"+sqlText(ecustmst.IZINKP)
                    +"', LOC_SITE='"+sqlText(ecustmst.LOC_SITE)+"', LUAS_LAHAN='"+sqlText(ecustmst.LUAS_LAHAN)+"', KALORI_BATU='"+sqlText(ecustmst.KALORI_BATU)+"', JARAK='"+sqlText(ecustmst.JARAK)+"', FOTO_PM='"+sqlText(ecustmst.FOTO_PM)
                    +"', FOTO_LS='"+sqlText(ecustmst.FOTO_LS)+"', FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', CAPACITY='"+sqlText(ecustmst.CAPACITY)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Returns one object per distinct FLAG_PROSPEK value, with only that field set and every other
     * field at the constructor's defaults.
     */
    public ArrayList<Obj_ECUSTMST> getDataTypeProspek(){
        ArrayList<Obj_ECUSTMST> arrData = new ArrayList<>();
        Obj_ECUSTMST mItem;
        Obj_EPARAM objEparam = new Obj_EPARAM();
        // A row passes only if both tests hold, so neither '' nor NULL appears as a value.
        Cursor mCursor = objEparam.runSQLtoCursor("Select FLAG_PROSPEK from FCUSTMST WHERE FLAG_PROSPEK <> '' AND FLAG_PROSPEK NOTNULL GROUP BY FLAG_PROSPEK", null);
        if (mCursor.getCount() > 0) {
            while (mCursor.moveToNext()) {
                mItem = new Obj_ECUSTMST();
                mItem.FLAG_PROSPEK = mCursor.getString(mCursor.getColumnIndex("FLAG_PROSPEK"));
                arrData.add(mItem);
            }
        }
        mCursor.close();
        return arrData;
    }

    /**
     * Uses the getters rather than the fields, with the same values, and writes FLGAOUT and
     * FLAGCUST for GblVariabel.strCustNo.
     */
    public void updateCustomerFlagOut(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set FLGAOUT='"+sqlText(ecustmst.getFlagOut())+"', FLAGCUST='"+sqlText(ecustmst.getFlagCust())+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Turns any value into SQL literal text. String.valueOf gives "null" for null and plain digits
     * for a boxed long such as 5000; then each ' becomes ''. Example: A'B becomes A''B, which
     * inside quotes reads back as A'B. The caller still supplies the surrounding quotes.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
