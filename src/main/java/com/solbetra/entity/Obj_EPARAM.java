/*
 * Holds the parameter row of the FPARAM table in memory and keeps that table's counters and flags
 * up to date. getData copies the first FPARAM row into this object's fields and returns the same
 * object; the getters and setters then work only on memory, never on the table. The other methods
 * each build their own statement and run it through the inherited runSQL or runSQLtoCursor, most
 * of them on a fresh Obj_EPARAM. They share no state with this object beyond the FPARAM table and
 * the static GblVariabel values, so an instance loaded earlier does not see their changes until
 * getData runs again. The number generators read a stored counter, add one, write it back and
 * return a formatted value, so two calls must not interleave between the read and the write.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

/**
 * Every FPARAM statement built in this class lacks a WHERE clause: reads take only the first row
 * while updates touch every row, so the methods agree only while the table holds a single row.
 */
public class Obj_EPARAM  extends EntityBase {
    /**
     * Fields mirror FPARAM columns of the same names and change only through getData, the
     * constructors and the setters; several accessors use other names, such as getDiscBarc for
     * DISTBARC, getDiscName for DISTNM and getCekUser for CEK_SERVER.
     */
    private String SLSNO,SLSNAME,SLSTP;
    private int WEEKNO,PRDNO;
    private String TRANSDATE ,TEAM ,TEAMDESC ,RUTENO,NRUTENO,SLSPASS;
    private int GROWTH,TARGET,PC,EC,DUMMYNO,MAXVISIT;
    private String DISTBARC ,DISTID ,DISTNM ,FLAGRUTE,
            ACTCUST ,FLGCASHDISC,FLAGKOMPTTR,FLGCDRTR,FLAGLEVDISC,FLAGVISIT ,
            ACTTIME,PLATNO,NOHPSERVER,WEBADD,FLAG_GPS;
    private double TOTPNJL,TSALES, TTARGET,GPS_MNT;
    private int CEK_SERVER;
    private String VERSION;
    private int OVD,OVD2,OVD3;
    /**
     * SARAN_ORDER is the only long field, and getData reads it with getLong, so values beyond the
     * int range are kept.
     */
    private long SARAN_ORDER;
    private int TEC,TCALL,ITEM,TITEM;
    private double TPOP;
    private String MODEL,VERSION_OS,IMEI,MSIDN;
    private double INSENTIF,POIN;
    private String FLAG_SPV;
    private double VOLUME;
    private String KM_START,FLAG_UPDATE;
    private double TTARGET_REAL,TITEM_REAL;
    private String FLAG_INOUT,FLAG_CETAK;
    private int FLAG_CETAK_BSB;
    private String INFO_HIST,FLAG_SHOW_HIST,FLAG_PRINT;
    private double CASH_ONHAND;
    private String STATUS_SB;
    private int BLASTTEMP;
    private String MUST_STOCK,FLAG_NOTIF;
    private double KM;
    private String FLAG_ABSENT,FLAG_DELETE_FOTO;
    private int ACCURACY;
    private  String FLAG_SETVISIT;

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public double getTTARGET_REAL() {
        return TTARGET_REAL;
    }

    public void setTTARGET_REAL(double TTARGET_REAL) {
        this.TTARGET_REAL = TTARGET_REAL;
    }

    public double getTITEM_REAL() {
        return TITEM_REAL;
    }

    public void setTITEM_REAL(double TITEM_REAL) {
        this.TITEM_REAL = TITEM_REAL;
    }

    public String getFLAG_UPDATE() {
        return FLAG_UPDATE;
    }

    public void setFLAG_UPDATE(String FLAG_UPDATE) {
        this.FLAG_UPDATE = FLAG_UPDATE;
    }

    public String getKM_START() {
        return KM_START;
    }

    public void setKM_START(String KM_START) {
        this.KM_START = KM_START;
    }

     public String getFLAG_SPV() {
        return FLAG_SPV;
     }

     public void setFLAG_SPV(String FLAG_SPV) {
        this.FLAG_SPV = FLAG_SPV;
     }

    public String getFLAG_INOUT() {
        return FLAG_INOUT;
    }

    public void setFLAG_INOUT(String FLAG_INOUT) {
        this.FLAG_INOUT = FLAG_INOUT;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public double getPOIN() {
        return POIN;
    }

    public void setPOIN(double POIN) {
        this.POIN = POIN;
    }

    public double getINSENTIF() {
        return INSENTIF;
    }

    public void setINSENTIF(double INSENTIF) {
        this.INSENTIF = INSENTIF;
    }

    public String getMSIDN() {
        return MSIDN;
    }

    public void setMSIDN(String MSIDN) {
        this.MSIDN = MSIDN;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getVERSION_OS() {
        return VERSION_OS;
    }

    public void setVERSION_OS(String VERSION_OS) {
        this.VERSION_OS = VERSION_OS;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public int getTEC() {
        return TEC;
    }

    public void setTEC(int TEC) {
        this.TEC = TEC;
    }

    public int getITEM() {
        return ITEM;
    }

    public void setITEM(int ITEM) {
        this.ITEM = ITEM;
    }

    public int getTITEM() {
        return TITEM;
    }

    public void setTITEM(int TITEM) {
        this.TITEM = TITEM;
    }

    public int getTCALL() {
        return TCALL;
    }

    public void setTCALL(int TCALL) {
        this.TCALL = TCALL;
    }

    public double getTPOP() {
        return TPOP;
    }

    public void setTPOP(double TPOP) {
        this.TPOP = TPOP;
    }


    /**
     * Gives every String field a non-null empty value and every number zero, so the getters return
     * these defaults until getData finds a row; getData and the generator methods build instances
     * this way just to run their statements.
     */
    public Obj_EPARAM() {
        SLSNO       = "";
        SLSNAME     = "";
        SLSTP = "";
        WEEKNO = 0;
        PRDNO = 0;
        TRANSDATE = "";
        TEAM = "";
        TEAMDESC = "";
        RUTENO = "";
        NRUTENO = "";
        SLSPASS = "";
        GROWTH = 0;
        DISTBARC = "";
        DISTID = "";
        DISTNM = "";
        FLAGRUTE = "";
        TARGET = 0;
        PC = 0;
        EC = 0;
        ACTCUST = "";
        DUMMYNO = 0;
        MAXVISIT = 0;
        FLGCASHDISC = "";
        FLAGKOMPTTR = "";
        FLGCDRTR = "";
        FLAGLEVDISC = "";
        FLAGVISIT = "";
        ACTTIME = "";
        TOTPNJL = 0;
        TSALES = 0;
        TTARGET = 0;
        PLATNO = "";
        NOHPSERVER = "";
        WEBADD = "";
        FLAG_GPS = "";
        CEK_SERVER = 0;
        GPS_MNT = 0;
        VERSION = "";
        OVD = 0;
        OVD2 = 0;
        OVD3 = 0;
        SARAN_ORDER = 0;
        TEC = 0;
        TCALL = 0;
        ITEM = 0;
        TITEM = 0;
        TPOP = 0;
        MODEL = "";
        VERSION_OS = "";
        IMEI = "";
        MSIDN = "";
        INSENTIF = 0;
        POIN = 0;
        FLAG_SPV = "";
        VOLUME = 0;
        KM_START = "";
        FLAG_UPDATE = "";
        TTARGET_REAL = 0;
        TITEM_REAL = 0;
        FLAG_INOUT = "";
        FLAG_CETAK = "";
        FLAG_CETAK_BSB = 0;
        INFO_HIST = "";
        FLAG_SHOW_HIST = "";
        FLAG_PRINT = "";
        CASH_ONHAND = 0;
        STATUS_SB = "";
        BLASTTEMP = 0;
        MUST_STOCK = "";
        FLAG_NOTIF = "";
        KM = 0;
        FLAG_ABSENT = "";
        FLAG_DELETE_FOTO = "";
        ACCURACY =  0;
        FLAG_SETVISIT = "";
    }
    /**
     * Takes 31 arguments in this exact order, fills the fields they name and resets every other
     * field to the same defaults as the no-argument constructor; the Disc arguments land in the
     * DIST fields and TotPnjl in TOTPNJL.
     */
    public Obj_EPARAM(String SlsNo,String SlsName, String SlsTp,
                  int WeekNo, int PrdNo, String TransDate,
                  String Team,String TeamDesc, String RuteNo,
                  String NRuteNo, String SlsPass, int Growth,
                  String DiscBarc, String DiscID, String DiscName,
                  String FlagRute, int Target, int PC, int EC,
                  String ActCust,int DummyNo, int MaxVisit,
                  String FlgCashDisc, String FlagKompttr, String FlgCdRtr,
                  String FlagLevDisc, String FlagVisit, String ActTime,
                  double TotPnjl, String PlatNo, String NoHpServer){

        TSALES = 0;
        TTARGET = 0;
        WEBADD = "";
        FLAG_GPS = "";
        CEK_SERVER = 0;
        GPS_MNT = 0;
        VERSION = "";
        OVD = 0;
        OVD2 = 0;
        OVD3 = 0;
        SARAN_ORDER = 0;
        TEC = 0;
        TCALL = 0;
        ITEM = 0;
        TITEM = 0;
        TPOP = 0;
        MODEL = "";
        VERSION_OS = "";
        IMEI = "";
        MSIDN = "";
        INSENTIF = 0;
        POIN = 0;
        FLAG_SPV = "";
        VOLUME = 0;
        KM_START = "";
        FLAG_UPDATE = "";
        TTARGET_REAL = 0;
        TITEM_REAL = 0;
        FLAG_INOUT = "";
        FLAG_CETAK = "";
        FLAG_CETAK_BSB = 0;
        INFO_HIST = "";
        FLAG_SHOW_HIST = "";
        FLAG_PRINT = "";
        CASH_ONHAND = 0;
        STATUS_SB = "";
        BLASTTEMP = 0;
        MUST_STOCK = "";
        FLAG_NOTIF = "";
        KM = 0;
        FLAG_ABSENT = "";
        FLAG_DELETE_FOTO = "";
        ACCURACY =  0;
        FLAG_SETVISIT = "";
        SLSNO       = SlsNo;
        SLSNAME     = SlsName;
        SLSTP =  SlsTp;
        WEEKNO =  WeekNo;
        PRDNO = PrdNo;
        TRANSDATE = TransDate;
        TEAM = Team;
        TEAMDESC = TeamDesc;
        RUTENO = RuteNo;
        NRUTENO = NRuteNo;
        SLSPASS = SlsPass;
        GROWTH = Growth;
        DISTBARC = DiscBarc;
        DISTID = DiscID;
        DISTNM = DiscName ;
        FLAGRUTE = FlagRute;
        TARGET = Target;
        // The this. prefix is needed because the PC and EC parameters shadow the fields of the
        // same names; without it each parameter would be assigned to itself and the fields would
        // keep 0.
        this.PC = PC;
        this.EC = EC;
        ACTCUST = ActCust;
        DUMMYNO = DummyNo;
        MAXVISIT = MaxVisit;
        FLGCASHDISC = FlgCashDisc;
        FLAGKOMPTTR = FlagKompttr;
        FLGCDRTR =   FlgCdRtr;
        FLAGLEVDISC = FlagLevDisc;
        FLAGVISIT = FlagVisit;
        ACTTIME = ActTime;
        TOTPNJL = TotPnjl;
        PLATNO = PlatNo;
        NOHPSERVER = NoHpServer;
    }



    public String getSlsNo() {
        return SLSNO;
    }
    public void setSlsNo(String SlsNo) { this.SLSNO = SlsNo; }

    public String getSlsName() {
        return SLSNAME;
    }
    public void setSlsName(String SlsName) { this.SLSNAME = SlsName; }

    public String getSlsTP() {
        return SLSTP;
    }
    public void setSlsTP(String SlsTP) { this.SLSTP = SlsTP; }

    public int getWeekNo() {
        return WEEKNO;
    }
    public void setWeekNo(int WeekNo) { this.WEEKNO = WeekNo; }

    public int getPrdNo() {
        return PRDNO;
    }
    public void setPrdNo(int PrdNo) { this.PRDNO = PrdNo; }

    public String getTransDate() {
        return TRANSDATE;
    }
    public void setTransDate(String TransDate) { this.TRANSDATE = TransDate; }

    public String getTeam() {
        return TEAM;
    }
    public void setTeam(String Team) { this.TEAM = Team; }

    public String getTeamDesc() {
        return TEAMDESC;
    }
    public void setTeamDesc(String TeamDesc) { this.TEAMDESC = TeamDesc; }

    public String getRuteNo() {
        return RUTENO;
    }
    public void setRuteNo(String RuteNo) { this.RUTENO = RuteNo; }

    public String getNRuteNo() {
        return NRUTENO;
    }
    public void setNRuteNo(String NRuteNo) { this.NRUTENO = NRuteNo; }

    public String getSlsPass() {
        return SLSPASS;
    }
    public void setSlsPass(String SlsPass) { this.SLSPASS = SlsPass; }

    public int getGrowth() {
        return GROWTH;
    }
    public void setGrowth(int Growth) { this.GROWTH = Growth; }

    public String getDiscBarc() {
        return DISTBARC;
    }
    public void setDiscBarc(String DiscBarc) { this.DISTBARC = DiscBarc; }

    public String getDiscID() {
        return DISTID;
    }
    public void setDiscID(String DiscID) { this.DISTID = DiscID; }

    public String getDiscName() {
        return DISTNM;
    }
    public void setDiscName(String DiscName) { this.DISTNM = DiscName; }

    public String getFlagRute() {
        return FLAGRUTE;
    }
    public void setFlagRute(String FlagRute) { this.FLAGRUTE = FlagRute; }

    public int getTarget() {
        return this.TARGET;
    }
    public void setTarget(int target) {
        this.TARGET = target;
    }

    public int getPC() {
        return this.PC;
    }

    public void setPC(int pc) {
        this.PC = pc;
    }

    public int getEC() {
        return this.EC;
    }

    public void setEC(int ec) {
        this.EC = ec;
    }

    public String getActCust() {
        return this.ACTCUST;
    }
    public void setActCust(String ActCust) { this.ACTCUST = ActCust; }

    public int getDummyNo() {
        return DUMMYNO;
    }
    public void setDummyNo(int DummyNo) { this.DUMMYNO = DummyNo; }

    public int getMaxVisit() {
        return MAXVISIT;
    }
    public void setMaxVisit(int MaxVisit) { this.MAXVISIT = MaxVisit; }

    public String getFlgCashDisc() {
        return FLGCASHDISC;
    }
    public void setFlgCashDisc(String FlgCashDisc) { this.FLGCASHDISC = FlgCashDisc;}

    public String getFlagKompttr() {
        return FLAGKOMPTTR;
    }
    public void setFlagKompttr(String FlagKompttr) { this.FLAGKOMPTTR = FlagKompttr;}

    public String getFlgCdRtr() {
        return FLGCDRTR;
    }
    public void setFlgCdRtr(String FlgCdRtr) { this.FLGCDRTR = FlgCdRtr;}

    public String getFlagLevDisc() {
        return FLAGLEVDISC;
    }
    public void setFlagLevDisc(String FlagLevDisc) { this.FLAGLEVDISC = FlagLevDisc;}

    public String getFlagVisit() {
        return FLAGVISIT;
    }
    public void setFlagVisit(String FlagVisit) { this.FLAGVISIT = FlagVisit;}

    public String getActTime() {
        return ACTTIME;
    }
    public void setActTime(String ActTime) { this.ACTTIME = ActTime;}

    public double getTotPnjl() {
        return TOTPNJL;
    }
    /**
     * Spelled setTotPnjle, unlike getTotPnjl, and it is the only setter that writes TOTPNJL.
     */
    public void setTotPnjle(double TotPnjl) { this.TOTPNJL = TotPnjl;}

    public double getTSALES() {
        return TSALES;
    }
    public void setTSALES(double TSALES) { this.TSALES = TSALES;}

    public double getTTARGET() {
        return TTARGET;
    }
    public void setTTARGET(double TTARGET) { this.TTARGET = TTARGET;}

    public String getPlatNo() {
        return PLATNO;
    }
    public void setPlatNo(String PlatNo) { this.PLATNO = PlatNo;}

    public String getNoHpServer() {
        return NOHPSERVER;
    }
    public void setNoHpServer(String NoHpServer) { this.NOHPSERVER = NoHpServer;}

    public String getWebAdd(){
        return WEBADD;
    }
    public void setWebAdd(String WebAdd){
        WEBADD = WebAdd;
    }

    public String getFlagGps(){
        return FLAG_GPS;
    }
    public void setFlagGps(String FlagGps){
        this.FLAG_GPS = FlagGps;
    }

     /**
      * Exposes CEK_SERVER under the name CekUser; getData fills it from the CEK_SERVER column.
      */
     public int getCekUser(){
        return CEK_SERVER;
     }
     public void setCekUser(int CekServer){
        this.CEK_SERVER = CekServer;
     }

    public double getGPS_MNT() {
        return GPS_MNT;
    }
    public void setGPS_MNT(double GPS_MNT) {
        this.GPS_MNT = GPS_MNT;
    }

    public String getVersion() {
        return VERSION;
    }
    public void setVersion(String version) {
        this.VERSION = version;
    }

    public int getOVD() {
        return OVD;
    }
    public void setOVD(int value) {
        this.OVD = value;
    }

    public long getSARAN_ORDER() {
        return SARAN_ORDER;
    }
    public void setSARAN_ORDER(long value) {
        this.SARAN_ORDER = value;
    }


   public int getFLAG_CETAK_BSB() {
        return FLAG_CETAK_BSB;
    }
    public void setFLAG_CETAK_BSB(int value) {
        this.FLAG_CETAK_BSB = value;
    }


    public int getOVD2() {
        return OVD2;
    }
    public void setOVD2(int value) {
        this.OVD2 = value;
    }
 
    public int getOVD3() {
        return OVD3;
    }
    public void setOVD3(int value) {
        this.OVD3 = value;
    }
 

    public String getINFO_HIST() {
        return INFO_HIST;
    }
    public void setINFO_HIST(String INFO_HIST) {
        this.INFO_HIST = INFO_HIST;
    }

    public String getFLAG_SHOW_HIST() {
        return FLAG_SHOW_HIST;
    }
    public void setFLAG_SHOW_HIST(String FLAG_SHOW_HIST) {
        this.FLAG_SHOW_HIST = FLAG_SHOW_HIST;
    }

    public String getFLAG_PRINT() {
        return FLAG_PRINT;
    }
    public void setFLAG_PRINT(String FLAG_PRINT) {
        this.FLAG_PRINT = FLAG_PRINT;
    }
	
    public double getCASH_ONHAND() {
        return CASH_ONHAND;
    }
    public void setCASH_ONHAND(double CASH_ONHAND) {
        this.CASH_ONHAND = CASH_ONHAND;
    }


    public String getSTATUS_SB() {
        return STATUS_SB;
    }
    public void setSTATUS_SB(String STATUS_SB) {
        this.STATUS_SB = STATUS_SB;
    }
	
    public int getBLASTTEMP() {
        return BLASTTEMP;
    }
    public void setBLASTTEMP(int BLASTTEMP) {
        this.BLASTTEMP = BLASTTEMP;
    }

    public String getMUST_STOCK() {
        return MUST_STOCK;
    }
    public void setMUST_STOCK(String MUST_STOCK) {
        this.MUST_STOCK = MUST_STOCK;
    }

    public String getFLAG_NOTIF() {
        return FLAG_NOTIF;
    }
    public void setFLAG_NOTIF(String FLAG_NOTIF) {
        this.FLAG_NOTIF = FLAG_NOTIF;
    }

    public double getKM() {
        return KM;
    }
    public void setKM(double KM) {
        this.KM = KM;
    }

    public String getFLAG_ABSENT() {
        return FLAG_ABSENT;
    }
    public void setFLAG_ABSENT(String FLAG_ABSENT) {
        this.FLAG_ABSENT = FLAG_ABSENT;
    }

    public String getFLAG_DELETE_FOTO() {
        return FLAG_DELETE_FOTO;
    }
    public void setFLAG_DELETE_FOTO(String FLAG_DELETE_FOTO) {
        this.FLAG_DELETE_FOTO = FLAG_DELETE_FOTO;
    }
	
	public int getACCURACY() {
        return ACCURACY;
    }
    public void setACCURACY(int ACCURACY) {
        this.ACCURACY = ACCURACY;
    }

    public String getFLAG_SETVISIT() {
        return FLAG_SETVISIT;
    }

    public void setFLAG_SETVISIT(String FLAG_SETVISIT) {
        this.FLAG_SETVISIT = FLAG_SETVISIT;
    }

    /**
     * Fills this object, not oData, and returns this, so a call such as new
     * Obj_EPARAM().getData().getSlsNo() reads the stored value; oData only runs the query and is
     * then dropped. With no row nothing is assigned and the current values come back, which on a
     * new object are the constructor defaults.
     */
    public Obj_EPARAM getData(){
        Obj_EPARAM oData = new Obj_EPARAM();
        String strSQL = "SELECT * FROM FPARAM";
        Cursor iCursor = oData.runSQLtoCursor(strSQL, null);
        if(iCursor.getCount() > 0){
            // Only the first row is read; any later rows are ignored. Every column named below
            // must exist in FPARAM, since getColumnIndex yields -1 for a missing one.
            iCursor.moveToFirst();
            SLSNO = iCursor.getString(iCursor.getColumnIndex("SLSNO"));
            SLSNAME = iCursor.getString(iCursor.getColumnIndex("SLSNAME"));
            SLSTP = iCursor.getString(iCursor.getColumnIndex("SLSTP"));
            WEEKNO = iCursor.getInt(iCursor.getColumnIndex("WEEKNO"));
            PRDNO = iCursor.getInt(iCursor.getColumnIndex("PRDNO"));
            TRANSDATE = iCursor.getString(iCursor.getColumnIndex("TRANSDATE"));
            TEAM = iCursor.getString(iCursor.getColumnIndex("TEAM"));
            TEAMDESC = iCursor.getString(iCursor.getColumnIndex("TEAMDESC"));
            RUTENO = iCursor.getString(iCursor.getColumnIndex("RUTENO"));
            NRUTENO = iCursor.getString(iCursor.getColumnIndex("NRUTENO"));
            SLSPASS = iCursor.getString(iCursor.getColumnIndex("SLSPASS"));
            GROWTH = iCursor.getInt(iCursor.getColumnIndex("GROWTH"));
            DISTBARC = iCursor.getString(iCursor.getColumnIndex("DISTBARC"));
            DISTID = iCursor.getString(iCursor.getColumnIndex("DISTID"));
            DISTNM= iCursor.getString(iCursor.getColumnIndex("DISTNM"));
            TARGET = iCursor.getInt(iCursor.getColumnIndex("TARGET"));
            PC = iCursor.getInt(iCursor.getColumnIndex("PC"));
            EC = iCursor.getInt(iCursor.getColumnIndex("EC"));
            ACTCUST = iCursor.getString(iCursor.getColumnIndex("ACTCUST"));
            DUMMYNO = iCursor.getInt(iCursor.getColumnIndex("DUMMYNO"));
            MAXVISIT = iCursor.getInt(iCursor.getColumnIndex("MAXVISIT"));
            FLGCASHDISC = iCursor.getString(iCursor.getColumnIndex("FLGCASHDISC"));
            FLAGKOMPTTR= iCursor.getString(iCursor.getColumnIndex("FLAGKOMPTTR"));
            FLGCDRTR = iCursor.getString(iCursor.getColumnIndex("FLGCDRTR"));
            FLAGLEVDISC= iCursor.getString(iCursor.getColumnIndex("FLAGLEVDISC"));
            FLAGVISIT= iCursor.getString(iCursor.getColumnIndex("FLAGVISIT"));
            ACTTIME= iCursor.getString(iCursor.getColumnIndex("ACTTIME"));
            // Each column is read with the cursor getter matching the field type: getInt for int
            // fields, getDouble for double fields and getLong for SARAN_ORDER.
            TOTPNJL= iCursor.getDouble(iCursor.getColumnIndex("TOTPNJL"));
            TSALES = iCursor.getDouble(iCursor.getColumnIndex("TSALES"));
            TTARGET = iCursor.getDouble(iCursor.getColumnIndex("TTARGET"));
            TEC = iCursor.getInt(iCursor.getColumnIndex("TEC"));
            TCALL = iCursor.getInt(iCursor.getColumnIndex("TCALL"));
            TPOP = iCursor.getDouble(iCursor.getColumnIndex("TPOP"));
            ITEM = iCursor.getInt(iCursor.getColumnIndex("ITEM"));
            TITEM = iCursor.getInt(iCursor.getColumnIndex("TITEM"));
            PLATNO = iCursor.getString(iCursor.getColumnIndex("PLATNO"));
            WEBADD = iCursor.getString(iCursor.getColumnIndex("WEBADD"));
            // The server number is fixed rather than read from the table
            NOHPSERVER = "+620000000000";
            CEK_SERVER = iCursor.getInt(iCursor.getColumnIndex("CEK_SERVER"));
            FLAG_GPS = iCursor.getString(iCursor.getColumnIndex("FLAG_GPS"));
            VERSION = iCursor.getString(iCursor.getColumnIndex("VERSION"));
            OVD = iCursor.getInt(iCursor.getColumnIndex("OVD"));
            OVD2 = iCursor.getInt(iCursor.getColumnIndex("OVD2"));
            OVD3 = iCursor.getInt(iCursor.getColumnIndex("OVD3"));
            SARAN_ORDER = iCursor.getLong(iCursor.getColumnIndex("SARAN_ORDER"));
            GPS_MNT = iCursor.getDouble(iCursor.getColumnIndex("GPS_MNT"));
            FLAG_SPV = iCursor.getString(iCursor.getColumnIndex("FLAG_SPV"));
            VOLUME = iCursor.getDouble(iCursor.getColumnIndex("VOLUME"));
            KM_START = iCursor.getString(iCursor.getColumnIndex("KM_START"));
            FLAG_UPDATE = iCursor.getString(iCursor.getColumnIndex("FLAG_UPDATE"));
            FLAG_INOUT = iCursor.getString(iCursor.getColumnIndex("FLAG_INOUT"));
            FLAG_CETAK = iCursor.getString(iCursor.getColumnIndex("FLAG_CETAK"));
            TTARGET_REAL = iCursor.getDouble(iCursor.getColumnIndex("TTARGET_REAL"));
            TITEM_REAL = iCursor.getDouble(iCursor.getColumnIndex("TITEM_REAL"));
			FLAG_CETAK_BSB = iCursor.getInt(iCursor.getColumnIndex("FLAG_CETAK_BSB"));
			INFO_HIST = iCursor.getString(iCursor.getColumnIndex("INFO_HIST"));
			FLAG_SHOW_HIST = iCursor.getString(iCursor.getColumnIndex("FLAG_SHOW_HIST"));
            FLAG_PRINT = iCursor.getString(iCursor.getColumnIndex("FLAG_PRINT"));
            CASH_ONHAND = iCursor.getDouble(iCursor.getColumnIndex("CASH_ONHAND"));
            STATUS_SB = iCursor.getString(iCursor.getColumnIndex("STATUS_SB"));
            BLASTTEMP = iCursor.getInt(iCursor.getColumnIndex("BLASTTEMP"));
            MUST_STOCK = iCursor.getString(iCursor.getColumnIndex("MUST_STOCK"));
            KM = iCursor.getDouble(iCursor.getColumnIndex("KM"));
            FLAG_ABSENT = iCursor.getString(iCursor.getColumnIndex("FLAG_ABSENT"));
            FLAG_DELETE_FOTO = iCursor.getString(iCursor.getColumnIndex("FLAG_DELETE_FOTO"));
            FLAG_SETVISIT = iCursor.getString(iCursor.getColumnIndex("FLAG_SETVISIT"));
            ACCURACY = iCursor.getInt(iCursor.getColumnIndex("ACCURACY"));
        }
        iCursor.close();

        return this;
    }

    /**
     * Runs whatever statement the caller passes, as it stands, through a fresh instance; an
     * exception is logged under this tag and not rethrown, so the caller cannot tell whether the
     * statement ran.
     */
    public void updateParam(String sSQL){
        try {
            Obj_EPARAM oNewData = new Obj_EPARAM();
            oNewData.runSQL(sSQL);
        } catch(Exception e){
            Log.i("ParamDL-updateParam",e.getMessage());
        }
    }

    /**
     * Writes actcus to the Actcust column of every FPARAM row. String.valueOf turns a null
     * argument into the text null, and sqlEscapeString wraps the value in single quotes and
     * doubles any quote inside it, so a'b is sent as 'a''b'. Failures are logged and not rethrown.
     */
    public void setUpdateActCust(String actcus){
        String sSQL = "UPDATE FPARAM SET Actcust = "+DatabaseUtils.sqlEscapeString(String.valueOf(actcus));
        try {
            Obj_EPARAM oNewData = new Obj_EPARAM();
            oNewData.runSQL(sSQL);
        } catch(Exception e){
            Log.i("ParamDL-updateParam",e.getMessage());
        }
    }

    // Increments the 5-digit counter at the end of the stored number, keeping its first 4 characters
    public String CreateDocNo(String oDocType){
        String oTmpDocNo = "";
        // Stays 0 when FPARAM has no row or the read fails, and the method then returns 00000.
        int oCountDocNo = 0;
        String strSQL="", oSQL="";
        try {
            // The type picks the column: R means RUTENO, N means NRUTENO and any other value means
            // DUMMYNO. A null type throws at this first equals, inside the try.
            if(oDocType.equals("R"))
                strSQL = "Select RUTENO From FPARAM"  ;
            else if(oDocType.equals("N"))
                strSQL = "Select NRUTENO From FPARAM"  ;
            else
                strSQL = "Select DUMMYNO From FPARAM"  ;

            Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
            try {
            if (iCursor.getCount() > 0) {
                iCursor.moveToFirst();
                if (oDocType.equals("R")) {
                    oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("RUTENO"));
                    // The stored value needs at least five characters, the last five all digits;
                    // otherwise substring or parseInt throws, the update is skipped and the count
                    // stays 0. For AB1200041 the last five characters give 41, and the count
                    // becomes 42.
                    oCountDocNo = Integer.parseInt(oTmpDocNo.substring(oTmpDocNo.length() - 5, oTmpDocNo.length()));
                    oCountDocNo = oCountDocNo + 1;
                } else if (oDocType.equals("N")) {
                    oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("NRUTENO"));
                    oCountDocNo = Integer.parseInt(oTmpDocNo.substring(oTmpDocNo.length() - 5, oTmpDocNo.length()));
                    oCountDocNo = oCountDocNo + 1;
                } else {
                    oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("DUMMYNO"));
                    oCountDocNo = Integer.parseInt(oTmpDocNo.substring(oTmpDocNo.length() - 5, oTmpDocNo.length()));
                    oCountDocNo = oCountDocNo + 1;
                }
                if (oDocType.equals("R")){
                    // The new value is the first four characters plus the count padded to five
                    // digits, so AB1200041 becomes AB1200042. Characters between the fourth and
                    // the last five are dropped, so only a nine-character value keeps its length.
                    // Past 99999 the count is written with six digits, so the next call reads
                    // 00000 as its last five and starts again at 1.
                    oSQL = "Update FPARAM  set RUTENO = '" + oTmpDocNo.substring(0,4) + String.format("%05d", oCountDocNo) + "'";
                }else if (oDocType.equals("N")){
                    oSQL = "Update FPARAM  set NRUTENO = '" + oTmpDocNo.substring(0,4) + String.format("%05d", oCountDocNo) + "'";
                }else{
                    oSQL = "Update FPARAM  set DUMMYNO = '" + oTmpDocNo.substring(0,4) + String.format("%05d", oCountDocNo) + "'";
                }
                // The cursor is still open here; it is closed only in the finally below.
                new Obj_EPARAM().runSQL(oSQL);
            }
            } finally {
                // The finally closes the cursor even when substring or parseInt throws, before the
                // outer catch logs the error.
                iCursor.close();
            }
        } catch(Exception e){
            Log.i("ParamDL-CreateDocNo",e.getMessage());
        }
        // Returns only the padded count, for example 00042, without the four-character prefix that
        // was stored.
        return String.format("%05d", oCountDocNo);
    }

    /**
     * Unlike CreateDocNo, this method lets the UPDATE add one to the column by arithmetic, then
     * reads the new value back as an int and returns it unpadded, for example 42 rather than
     * 00042.
     */
    public String CreateDocNo1(String oDocType){
        int oCountDocNo = 0;
        String strSQL="", oSQL="";

        try {
            if (oDocType.equals("R")) {
                strSQL = "Select RUTENO From FPARAM";
                oSQL = "Update FPARAM  set RUTENO = RUTENO + 1";
            } else if (oDocType.equals("N")) {
                strSQL = "Select NRUTENO From FPARAM";
                oSQL = "Update FPARAM  set NRUTENO = NRUTENO + 1";
            } else {
                strSQL = "Select DUMMYNO From FPARAM";
                oSQL = "Update FPARAM  set DUMMYNO = DUMMYNO + 1";
            }
            // Runs before the read so that the value returned is the one just stored; with no
            // FPARAM row the update changes nothing and the result is 0.
            new Obj_EPARAM().runSQL(oSQL);
            Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
            if (iCursor.getCount() > 0) {
                iCursor.moveToFirst();
                if (oDocType.equals("R")) {
                    oCountDocNo = iCursor.getInt(iCursor.getColumnIndex("RUTENO"));
                 } else if (oDocType.equals("N")) {
                    oCountDocNo = iCursor.getInt(iCursor.getColumnIndex("NRUTENO"));
                 } else {
                    oCountDocNo = iCursor.getInt(iCursor.getColumnIndex("DUMMYNO"));
                }
            }
            iCursor.close();
        } catch(Exception e){
            Log.i("ParamDL-CreateDocNo",e.getMessage());
        }
        return String.valueOf(oCountDocNo);
    }

    /**
     * Reads the current counter for the type without changing it, using the same R, N and other
     * mapping as CreateDocNo. There is no try here, so a null type or a failed query throws to the
     * caller; with no row the result is 0.
     */
    public String getDocNo(String oDocType){
        long oCountDocNo = 0;
        String strSQL="";
        if(oDocType.equals("R"))
            strSQL = "Select RUTENO From FPARAM"  ;
        else if(oDocType.equals("N"))
            strSQL = "Select NRUTENO From FPARAM"  ;
        else
            strSQL = "Select DUMMYNO From FPARAM"  ;

        Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
        if (iCursor.getCount() > 0) {
            iCursor.moveToFirst();
            if (oDocType.equals("R")) {
                oCountDocNo = iCursor.getLong(iCursor.getColumnIndex("RUTENO"));
            } else if (oDocType.equals("N")) {
                oCountDocNo = iCursor.getLong(iCursor.getColumnIndex("NRUTENO"));
            } else {
                oCountDocNo = iCursor.getLong(iCursor.getColumnIndex("DUMMYNO"));
            }
        }
        iCursor.close();
        // String.valueOf of the long carries no leading zeros, unlike the five-digit string that
        // CreateDocNo returns.
        return String.valueOf(oCountDocNo);
    }

    /**
     * Recounts orders and stores the total in EC of every FPARAM row. Types C and A count ORDERNO
     * values in FJUAL_D1, types T, B and S count them in FORDER_D1, and any other type leaves the
     * query empty. Every exception is swallowed without a log, and EC then keeps its old value.
     */
    public void updateCalEC(String oDocType){
        int oTotEc = 0;
        String strSQL="";
        String oSQL = null;
        try {
            if(oDocType.equals("C") || oDocType.equals("A"))
                strSQL = "Select Count(ORDERNO) as Total "+
                        "From FJUAL_D1";
            else if(oDocType.equals("T") || oDocType.equals("B") || oDocType.equals("S"))
                strSQL = "Select Count(ORDERNO) as Total "+
                        "From FORDER_D1";
            Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            // A COUNT query returns one row even for an empty table, so with no orders the total
            // is 0 and EC is set to 0. COUNT(ORDERNO) skips rows whose ORDERNO is NULL.
            if (iCursor.moveToFirst()) {
                oTotEc = iCursor.getInt(iCursor.getColumnIndex("Total"));
            }
            iCursor.close();
            oSQL = "UPDATE FPARAM SET EC = "+oTotEc;
            Obj_EPARAM oCekParam = new Obj_EPARAM();
            oCekParam.runSQL(oSQL);

        } catch(Exception e){
        }

    }

    /**
     * Writes flag into FLAG_CETAK_BSB of every FPARAM row; being an int, it needs no quoting. A
     * failure is ignored without a log, and the in-memory FLAG_CETAK_BSB is not changed either
     * way.
     */
    public void updateFlagCetakBSB(int flag){
        String sSQL = "UPDATE FPARAM SET FLAG_CETAK_BSB = "+flag;
        try {
            Obj_EPARAM oNewData = new Obj_EPARAM();
            oNewData.runSQL(sSQL);
        } catch(Exception e){

        }
    }

    /**
     * Advances RUTENO for type R and NRUTENO for every other type, since there is no DUMMYNO
     * branch, using the same five-digit rule as CreateDocNo. It returns P, the first four stored
     * characters and the padded count, so AB1200041 is stored as AB1200042 and the method returns
     * PAB1200042.
     */
    public String CreateProjectId(String oDocType){
        String oTmpDocNo = "";
        int oCountDocNo = 0;
        String strSQL="", oSQL="";

        try {
            if (oDocType.equals("R")) {
                strSQL = "Select RUTENO From FPARAM";
            } else {
                strSQL = "Select NRUTENO From FPARAM";
            }

            Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            try {
            if (iCursor.getCount() > 0) {
                iCursor.moveToFirst();
                if (oDocType.equals("R")) {
                    oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("RUTENO"));
                    // If the last five characters are not digits, the count stays 0, nothing is
                    // written and the prefix is still returned: AB12XYZ12 gives PAB1200000.
                    oCountDocNo = Integer.parseInt(oTmpDocNo.substring(oTmpDocNo.length() - 5, oTmpDocNo.length()));
                } else {
                    oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("NRUTENO"));
                    oCountDocNo = Integer.parseInt(oTmpDocNo.substring(oTmpDocNo.length() - 5, oTmpDocNo.length()));
                }
                oCountDocNo = oCountDocNo + 1;

                if (oDocType.equals("R")) {
                    oSQL = "Update FPARAM  set RUTENO = '" + oTmpDocNo.substring(0,4) + String.format("%05d", oCountDocNo) + "'";
                } else {
                    oSQL = "Update FPARAM  set NRUTENO = '" + oTmpDocNo.substring(0,4) + String.format("%05d", oCountDocNo) + "'";
                }
                new Obj_EPARAM().runSQL(oSQL);
            }
            } finally {
                // Closing in finally also covers a parse failure, which is thrown after the cursor
                // is opened.
                iCursor.close();
            }
        } catch(Exception e){
            Log.i("ParamDL-CreateDocNo",e.getMessage());
        }

        // The prefix is taken outside the try. With no row in FPARAM, oTmpDocNo is still empty, so
        // the prefix is empty.
        return "P"+oTmpDocNo.substring(0, Math.min(4, oTmpDocNo.length()))+String.format("%05d", oCountDocNo);
    }

    /**
     * Advances DUMMYNO using only its last three characters, all of a shorter value, which must be
     * digits; for example, 100041 and 41 both give 42. The number returned joins
     * the sales number, the transaction date without its dashes, and the count padded to five
     * digits.
     */
    public String CreateNumbNoo(){
        int oCountDocNo = 0;
        String oTmpDocNo = "";
        String strSQL="", oSQL="";

        try {
            strSQL = "Select DUMMYNO From FPARAM";
            Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            try {
            if (iCursor.getCount() > 0) {
                iCursor.moveToFirst();
                oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("DUMMYNO"));

                // Non-digits among these characters make parseInt throw; the catch leaves the
                // count at 0, nothing is written and the result ends in 00000.
                oCountDocNo = Integer.parseInt(oTmpDocNo.substring(Math.max(0, oTmpDocNo.length() - 3), oTmpDocNo.length()));
                // From 999 the count becomes 1000, which %03d writes in full, so 100999 is stored
                // as 1001000. The last three characters of that value read as 0, and the next call
                // gives 1.
                oCountDocNo = oCountDocNo + 1;

                // The digits before the count stay in front of it: the INTEGER column would keep a bare "002" as 2.
                oSQL = "Update FPARAM  set DUMMYNO = '" + oTmpDocNo.substring(0, Math.max(0, oTmpDocNo.length() - 3)) + String.format("%03d", oCountDocNo) + "'";
                new Obj_EPARAM().runSQL(oSQL);
            }
            } finally {
                iCursor.close();
            }
        } catch(Exception e){
            Log.i("ParamDL-CreateDocNo",e.getMessage());
        }
        // The prefix comes from the static GblVariabel values, not from this object's SLSNO or
        // TRANSDATE, so they must be set before the call. strTgltrans must not be null, since
        // replace is called on it, and every dash in it is removed. The count is padded to five
        // digits although only three are stored, so 42 becomes 00042.
        return GblVariabel.strSlsNo+GblVariabel.strTgltrans.replace("-","")+String.format("%05d", oCountDocNo);
    }

    /**
     * Advances RUTENO by the five-digit rule and returns P, the static sales number, the
     * transaction date without dashes and the padded count. It shares RUTENO with CreateDocNo and
     * CreateProjectId(String) when they are given type R.
     */
    public String CreateProjectId(){
        String oTmpDocNo = "";
        int oCountDocNo = 0;
        String strSQL="", oSQL="";

        try {
            strSQL = "Select RUTENO From FPARAM";
            Cursor iCursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            try {
            if (iCursor.getCount() > 0) {
                iCursor.moveToFirst();
                oTmpDocNo = iCursor.getString(iCursor.getColumnIndex("RUTENO"));
                // RUTENO must hold at least five characters ending in five digits; otherwise the
                // count stays 0, nothing is written and the result ends in 00000.
                oCountDocNo = Integer.parseInt(oTmpDocNo.substring(oTmpDocNo.length() - 5, oTmpDocNo.length()));
                oCountDocNo = oCountDocNo + 1;

                // Only the count, padded to five digits, is written, unlike CreateProjectId(String),
                // which keeps the first four characters in front of it.
                oSQL = "Update FPARAM  set RUTENO = '" + String.format("%05d", oCountDocNo) + "'";
                // Once this method has stored 00042, CreateDocNo with type R reads 42, takes 0004
                // as its prefix and stores 000400043. This method then reads 00043 and stores
                // 00044, so mixing the callers changes the stored format while the count stays in
                // step.
                new Obj_EPARAM().runSQL(oSQL);
            }
            } finally {
                iCursor.close();
            }
        } catch(Exception e){
            Log.i("ParamDL-CreateDocNo",e.getMessage());
        }
        // Builds the same sales number and date part as CreateNumbNoo, with a leading P;
        // strTgltrans must not be null here either.
        return "P"+GblVariabel.strSlsNo+GblVariabel.strTgltrans.replace("-","")+String.format("%05d", oCountDocNo);
    }

    /**
     * Stores SETVISIT in FLAG_SETVISIT of every FPARAM row, quoted and escaped by sqlEscapeString,
     * with a null argument stored as the text null. It runs through this instance rather than a
     * new one, and a failure is ignored without a log. The in-memory FLAG_SETVISIT is not updated,
     * so getData must run again before the change shows here.
     */
    public void updateFlagData(String SETVISIT){
        String sSQL = "UPDATE FPARAM SET FLAG_SETVISIT = "+DatabaseUtils.sqlEscapeString(String.valueOf(SETVISIT));
        try {
            runSQL(sSQL);
        } catch(Exception e){

        }
    }
}
