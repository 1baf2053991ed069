package com.solbetra.entity;

/**
 * Customer master record.
 */
public class Obj_ECUSTMST extends EntityBase {
	/**
	 * The record is a plain mutable holder: no method validates, copies or synchronizes. Code
	 * holding a reference sees every change at once, and one instance shared across threads needs
	 * locking outside this class. All fields are String except CLIMIT, LS and GRADE_ID (long), RPP
	 * (double), and IWS, LSALES and LORDER (int).
	 */
	private String CUSTNO;
	private String DATA01;
	private String CUSTNAME;
	private String CUSTADD1;
	private String CUSTADD2;
	private String CCITY;
	private String CCONTACT;
	private String CPHONE1;
	private String CFAXNO;
	private String CTERM;
	private long CLIMIT;
	private String FLAGLIMIT;
	private String GDISC;
	private String TYPEOUT;
	private String GRUPOUT;
	private String GHARGA;
	private String FLAGVISIT;
	private String VDISC;
	private String DAYCODE;
	private String FLAYPAY;
	private String FLAGCUST;
	private String FLGAOUT;
	
	private double RPP;
	private String INFO1;
	private String INFO2;
	private long LS;
	private String POLAWK1;
	private String POLAWK2;
	private String POLAWK3;
	private String POLAWK4;
	private String LASTDATETRS;
	private String LOKASI;
	private String DISTRIK;
	private String BEAT;
	private String SUBBEAT;
	private String KLASIFIKASI;
	private String KODEINDUSTRI;
	private String KODEPASAR;
	private String LA;
	private String LG;
	
	/**
	 * This field and all below it are taken by neither constructor. Both constructors start them
	 * at "" or 0, so they hold other values only after an explicit assignment.
	 */
	private String RT;
	private String RW;
	private String JENIS_KELAMIN;
	private String TTL;
	private String KTP;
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
	private String BILLTO;
	private long GRADE_ID;
	private int IWS;
	private String FOTO_T;
	private String FOTO_P;
	private String FOTO_SM;
	private String FOTO_GO;
	private String FLAG_TRX;
	private String DIVISION;
	private String TITLE;
	private String R_ACC;
	private String SLS_GROUP;
	private String FLAG_BEWEEKLY;
	private String FLAG_GET_PRICE_OLD;
	private int LSALES;
	private int LORDER;
	private String CHANNEL_CODE;
	private String STNK;
	private String NPWP;
	private String SIUP;
	private String MARKET_SECTOR;
	private String PROJECT_NAME;
	private String PROJECT_LOC;
	private String PLACE_OF_VISIT;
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
	private String PHOTO_PIC;
	private String OB_PROJECT;
	private String OB_PROJECT2;
	private String NAMA_PROJECT;
	private String LOCATION_PROJECT;
	private String NAMA_PROJECT2;
	private String LOCATION_PROJECT2;
	private String TYPE_PROJECT;
	private String TYPE_PROJECT2;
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
	private String FLAG_PROSPEK;

	/**
	 * Constructor kosongan
	 */
	public Obj_ECUSTMST() {
		// Every String field starts as "" and every numeric field as 0, so getters on a fresh
		// object never return null. A field still at its default cannot be told apart from one
		// deliberately set to "" or 0.
		super();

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
		
		// RPP is a double, so values such as 0.1 are held only approximately in binary floating
		// point. Comparing it with == after arithmetic can fail for amounts that print the same.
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
		// All 38 parameters are positional and all but CLIMIT, RPP and LS are String, so two
		// swapped String arguments still compile. The list skips GHARGA after GRUPOUT and FLAGCUST
		// after FLAYPAY. A call written in field order is therefore off by one from FLAGVISIT
		// onward and off by two from FLGAOUT onward.
		super();
		// Arguments are stored exactly as passed, with no null, trim or length check. A null
		// argument therefore stays null, unlike the fields defaulted below, which never start as
		// null.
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
		
		// GHARGA and FLAGCUST are the only fields of the first group that the parameter list
		// leaves out, so they get the same "" default as everything after LG. A caller that needs
		// them must assign them after construction.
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

	/**
	 * Like every setter in this class, this one stores the argument as is, null included. After
	 * such a call the getter can return null even though both constructors leave every String
	 * field non-null.
	 */
	public void setFLAG_TRX(String FLAG_TRX) {
		this.FLAG_TRX = FLAG_TRX;
	}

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
	 * Unlike the other accessors, this pair is not named after its field. Under JavaBeans naming
	 * the property is jenisKelamin, so anything that pairs accessors with fields by matching names
	 * will not link it to JENIS_KELAMIN.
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
		// This line has no this prefix and still reaches the field only because the parameter
		// iZINKP differs from IZINKP in case. If the parameter were renamed to IZINKP, it would
		// shadow the field, the line would assign the parameter to itself, and the field would
		// stay unchanged with no compile error.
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
		// As with IZINKP, the missing this prefix works only while the parameter's case differs
		// from LOC_SITE. A parameter named LOC_SITE would shadow the field and make this a
		// self-assignment.
		LOC_SITE = lOC_SITE;
	}

	/**
	 * @return the kALORI_BATU
	 */
	public String getKALORI_BATU() {
		return KALORI_BATU;
	}
}
