/*
 * Maps rows of the SQLite table FPROJECT to project objects and writes them back, building every
 * statement as one string with each value quoted through sqlText and running it through a new
 * Obj_EPARAM on each call. The getData variants and getDataDealLost fill the current instance from
 * the first matching row and return it, while the getDataList variants build a fresh object per
 * row and leave the current one untouched. CreateProject inserts one row from a passed object.
 * updateProject, updateDeal, updateLost1 and updateLost rewrite groups of columns and take the
 * customer from the shared static GblVariabel.strCustNo rather than from the passed object, so
 * that global has to be set before any of them runs. The write methods and isCustExist catch any
 * Exception and only log it; the loaders do not catch.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Each instance holds one FPROJECT row with every column kept as a String, and it also serves as
 * the entry point for the table's queries and updates. Several methods act on a passed object or
 * on the global customer number rather than on this instance, as noted on each method.
 */
public class Obj_EPROJECT extends EntityBase {

    /**
     * Together with CUSTNO, this picks a single project in getData(custno, Id), updateProject and
     * DeleteData. No update in this class changes it after insert.
     */
    private String PROJECT_ID;
    /**
     * Written only by CreateProject. No update statement here sets it, so a changed value on an
     * existing object is never saved.
     */
    private String SLSNO;
    /**
     * Set on insert and never changed by an update here. It is the third key in getData(custno,
     * Id, tgl), where it is compared as plain text, so it must be passed in the same form in which
     * it was stored.
     */
    private String TGL;
    /**
     * Read by every loader and written by CreateProject. The update methods ignore this field and
     * filter on GblVariabel.strCustNo instead, while DeleteData uses its own argument.
     */
    private String CUSTNO;
    private String POSITION;
    private String PLACE_VISIT;
    private String CUSTOMER_STS;
    private String CALL_STS;
    private String SEGMENT;
    /**
     * AXLE, TYPE, ATTACHMENT and the twelve month fields below are filled only by the loaders. No
     * insert or update in this class writes them, so values set here are never saved by this
     * class.
     */
    private String AXLE;
    private String TYPE;
    private String ATTACHMENT;
    private String JAN;
    private String FEB;
    private String MAR;
    private String APR;
    private String MAY;
    private String JUN;
    private String JUL;
    private String AUG;
    private String SEP;
    private String OCT;
    private String NOV;
    private String DEC;
    /**
     * DP_STS, BLC_STS and PROD_AV are saved only by updateDeal, which writes them to every row of
     * the global customer.
     */
    private String DP_STS;
    private String BLC_STS;
    private String PROD_AV;
    /**
     * REASON_LOST, LOST_TO and COMPT are saved only by updateLost, again for every row of the
     * global customer.
     */
    private String REASON_LOST;
    private String LOST_TO;
    private String COMPT;
    private String REMARK;
    /**
     * FLAG_DEAL is the one column written by CreateProject, updateProject, updateDeal and
     * updateLost1. Whichever of these runs last decides the stored value.
     */
    private String FLAG_DEAL;
    /**
     * STATUS_LAHAN, FOTO_PM, FOTO_LS and FREETEKS are read by the loaders but not written by any
     * statement here.
     */
    private String STATUS_LAHAN;
    private String FOTO_PM;
    private String FOTO_LS;
    private String FREETEKS;
    private String TGL_CALLSTS;
    private String CCONTACT;
    private String CPHONE;
    private String CUSTNAME;
    private String FT_PV;
    private String FT_CS;
    private String CALL_VIDIO;
    private String CALL_AUDIO;
    private String CALL_FOTO;
    private String CALL_TEXT;
    private String CALL_SIG;
    private String PROJECT_NAME;
    private String PROJECT_LOC;

    /**
     * Every field starts as an empty string. A fresh object sent to CreateProject therefore stores
     * '' for unset fields rather than the text null. A loader can later replace a field with
     * whatever Cursor.getString gives for a NULL column, which may be null.
     */
    public Obj_EPROJECT() {
        PROJECT_ID = "";
        SLSNO = "";
        TGL = "";
        CUSTNO = "";
        POSITION = "";
        PLACE_VISIT = "";
        CUSTOMER_STS = "";
        CALL_STS = "";
        SEGMENT = "";
        AXLE = "";
        TYPE = "";
        ATTACHMENT = "";
        JAN = "";
        FEB = "";
        MAR = "";
        APR = "";
        MAY = "";
        JUN = "";
        JUL = "";
        AUG = "";
        SEP = "";
        OCT = "";
        NOV = "";
        DEC = "";
        DP_STS = "";
        BLC_STS = "";
        PROD_AV = "";
        REASON_LOST = "";
        LOST_TO = "";
        COMPT = "";
        REMARK = "";
        FLAG_DEAL = "";
        STATUS_LAHAN = "";
        FOTO_PM = "";
        FOTO_LS = "";
        FREETEKS = "";
        TGL_CALLSTS = "";
        CCONTACT = "";
        CPHONE = "";
        CUSTNAME = "";
        FT_PV = "";
        FT_CS = "";
        CALL_VIDIO = "";
        CALL_AUDIO = "";
        CALL_FOTO = "";
        CALL_TEXT = "";
        CALL_SIG = "";
        PROJECT_NAME = "";
        PROJECT_LOC = "";
    }

    /**
     * The getters and setters only read or replace the field in memory. Nothing reaches the table
     * until the object is passed to CreateProject or an update method. A setter also accepts null,
     * which sqlText later turns into the text null.
     */
    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getPLACE_VISIT() {
        return PLACE_VISIT;
    }

    public void setPLACE_VISIT(String PLACE_VISIT) {
        this.PLACE_VISIT = PLACE_VISIT;
    }

    public String getCUSTOMER_STS() {
        return CUSTOMER_STS;
    }

    public void setCUSTOMER_STS(String CUSTOMER_STS) {
        this.CUSTOMER_STS = CUSTOMER_STS;
    }

    public String getCALL_STS() {
        return CALL_STS;
    }

    public void setCALL_STS(String CALL_STS) {
        this.CALL_STS = CALL_STS;
    }

    public String getSEGMENT() {
        return SEGMENT;
    }

    public void setSEGMENT(String SEGMENT) {
        this.SEGMENT = SEGMENT;
    }

    public String getAXLE() {
        return AXLE;
    }

    public void setAXLE(String AXLE) {
        this.AXLE = AXLE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public String getJAN() {
        return JAN;
    }

    public void setJAN(String JAN) {
        this.JAN = JAN;
    }

    public String getFEB() {
        return FEB;
    }

    public void setFEB(String FEB) {
        this.FEB = FEB;
    }

    public String getMAR() {
        return MAR;
    }

    public void setMAR(String MAR) {
        this.MAR = MAR;
    }

    public String getAPR() {
        return APR;
    }

    public void setAPR(String APR) {
        this.APR = APR;
    }

    public String getMAY() {
        return MAY;
    }

    public void setMAY(String MAY) {
        this.MAY = MAY;
    }

    public String getJUN() {
        return JUN;
    }

    public void setJUN(String JUN) {
        this.JUN = JUN;
    }

    public String getJUL() {
        return JUL;
    }

    public void setJUL(String JUL) {
        this.JUL = JUL;
    }

    public String getAUG() {
        return AUG;
    }

    public void setAUG(String AUG) {
        this.AUG = AUG;
    }

    public String getSEP() {
        return SEP;
    }

    public void setSEP(String SEP) {
        this.SEP = SEP;
    }

    public String getOCT() {
        return OCT;
    }

    public void setOCT(String OCT) {
        this.OCT = OCT;
    }

    public String getNOV() {
        return NOV;
    }

    public void setNOV(String NOV) {
        this.NOV = NOV;
    }

    public String getDEC() {
        return DEC;
    }

    public void setDEC(String DEC) {
        this.DEC = DEC;
    }

    public String getDP_STS() {
        return DP_STS;
    }

    public void setDP_STS(String DP_STS) {
        this.DP_STS = DP_STS;
    }

    public String getBLC_STS() {
        return BLC_STS;
    }

    public void setBLC_STS(String BLC_STS) {
        this.BLC_STS = BLC_STS;
    }

    public String getPROD_AV() {
        return PROD_AV;
    }

    public void setPROD_AV(String PROD_AV) {
        this.PROD_AV = PROD_AV;
    }

    public String getREASON_LOST() {
        return REASON_LOST;
    }

    public void setREASON_LOST(String REASON_LOST) {
        this.REASON_LOST = REASON_LOST;
    }

    public String getLOST_TO() {
        return LOST_TO;
    }

    public void setLOST_TO(String LOST_TO) {
        this.LOST_TO = LOST_TO;
    }

    public String getCOMPT() {
        return COMPT;
    }

    public void setCOMPT(String COMPT) {
        this.COMPT = COMPT;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getFLAG_DEAL() {
        return FLAG_DEAL;
    }

    public void setFLAG_DEAL(String FLAG_DEAL) {
        this.FLAG_DEAL = FLAG_DEAL;
    }

    public String getSTATUS_LAHAN() {
        return STATUS_LAHAN;
    }

    public void setSTATUS_LAHAN(String STATUS_LAHAN) {
        this.STATUS_LAHAN = STATUS_LAHAN;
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

    public String getFREETEKS() {
        return FREETEKS;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public String getTGL_CALLSTS() {
        return TGL_CALLSTS;
    }

    public void setTGL_CALLSTS(String TGL_CALLSTS) {
        this.TGL_CALLSTS = TGL_CALLSTS;
    }

    public String getCCONTACT() {
        return CCONTACT;
    }

    public void setCCONTACT(String CCONTACT) {
        this.CCONTACT = CCONTACT;
    }

    public String getCPHONE() {
        return CPHONE;
    }

    public void setCPHONE(String CPHONE) {
        this.CPHONE = CPHONE;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getFT_PV() {
        return FT_PV;
    }

    public void setFT_PV(String FT_PV) {
        this.FT_PV = FT_PV;
    }

    public String getFT_CS() {
        return FT_CS;
    }

    public void setFT_CS(String FT_CS) {
        this.FT_CS = FT_CS;
    }

    public String getCALL_VIDIO() {
        return CALL_VIDIO;
    }

    public void setCALL_VIDIO(String CALL_VIDIO) {
        this.CALL_VIDIO = CALL_VIDIO;
    }

    public String getCALL_AUDIO() {
        return CALL_AUDIO;
    }

    public void setCALL_AUDIO(String CALL_AUDIO) {
        this.CALL_AUDIO = CALL_AUDIO;
    }

    public String getCALL_FOTO() {
        return CALL_FOTO;
    }

    public void setCALL_FOTO(String CALL_FOTO) {
        this.CALL_FOTO = CALL_FOTO;
    }

    public String getCALL_TEXT() {
        return CALL_TEXT;
    }

    public void setCALL_TEXT(String CALL_TEXT) {
        this.CALL_TEXT = CALL_TEXT;
    }

    public String getCALL_SIG() {
        return CALL_SIG;
    }

    public void setCALL_SIG(String CALL_SIG) {
        this.CALL_SIG = CALL_SIG;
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

    /**
     * Fills this object from the first FPROJECT row whose CUSTNO equals custno and returns this
     * same instance. When a customer has several projects, only the row the cursor yields first is
     * used; getDataList(custno) returns all of them. With no match, no field is touched: a fresh
     * object stays all empty strings, but a reused one keeps its earlier values.
     */
    public Obj_EPROJECT getData(String custno) {

        // A new Obj_EPARAM is created only to run this query. The cursor it returns is closed
        // after the fields are copied.
        Obj_EPARAM objParam = new Obj_EPARAM();
        Cursor crs = objParam.runSQLtoCursor(
                "SELECT * FROM FPROJECT WHERE CUSTNO = '" + sqlText(custno) + "'", null);
        // An empty result skips the copy. moveToFirst puts the cursor on row 0 before any
        // getString call, which needs a valid position.
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            // Columns are found by name through getColumnIndex, so their order in the table does
            // not matter. Renaming a column means changing this line and the same line in each of
            // the other six readers.
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            PROJECT_ID = crs.getString(crs.getColumnIndex("PROJECT_ID"));
            SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
            TGL = crs.getString(crs.getColumnIndex("TGL"));
            POSITION = crs.getString(crs.getColumnIndex("POSITION"));
            PLACE_VISIT = crs.getString(crs.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = crs.getString(crs.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = crs.getString(crs.getColumnIndex("CALL_STS"));
            SEGMENT = crs.getString(crs.getColumnIndex("SEGMENT"));
            AXLE = crs.getString(crs.getColumnIndex("AXLE"));
            TYPE = crs.getString(crs.getColumnIndex("TYPE"));
            ATTACHMENT = crs.getString(crs.getColumnIndex("ATTACHMENT"));
            JAN = crs.getString(crs.getColumnIndex("JAN"));
            FEB = crs.getString(crs.getColumnIndex("FEB"));
            MAR = crs.getString(crs.getColumnIndex("MAR"));
            APR = crs.getString(crs.getColumnIndex("APR"));
            MAY = crs.getString(crs.getColumnIndex("MAY"));
            JUN = crs.getString(crs.getColumnIndex("JUN"));
            JUL = crs.getString(crs.getColumnIndex("JUL"));
            AUG = crs.getString(crs.getColumnIndex("AUG"));
            SEP = crs.getString(crs.getColumnIndex("SEP"));
            OCT = crs.getString(crs.getColumnIndex("OCT"));
            NOV = crs.getString(crs.getColumnIndex("NOV"));
            DEC = crs.getString(crs.getColumnIndex("DEC"));
            DP_STS = crs.getString(crs.getColumnIndex("DP_STS"));
            BLC_STS = crs.getString(crs.getColumnIndex("BLC_STS"));
            PROD_AV = crs.getString(crs.getColumnIndex("PROD_AV"));
            REASON_LOST = crs.getString(crs.getColumnIndex("REASON_LOST"));
            LOST_TO = crs.getString(crs.getColumnIndex("LOST_TO"));
            COMPT = crs.getString(crs.getColumnIndex("COMPT"));
            REMARK = crs.getString(crs.getColumnIndex("REMARK"));
            FLAG_DEAL = crs.getString(crs.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = crs.getString(crs.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = crs.getString(crs.getColumnIndex("FOTO_PM"));
            FOTO_LS = crs.getString(crs.getColumnIndex("FOTO_LS"));
            FREETEKS = crs.getString(crs.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = crs.getString(crs.getColumnIndex("TGL_CALLSTS"));
            CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
            CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
            CUSTNAME = crs.getString(crs.getColumnIndex("CUSTNAME"));
            CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
            CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
            FT_PV = crs.getString(crs.getColumnIndex("FT_PV"));
            FT_CS = crs.getString(crs.getColumnIndex("FT_CS"));
            CALL_AUDIO = crs.getString(crs.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = crs.getString(crs.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = crs.getString(crs.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = crs.getString(crs.getColumnIndex("CALL_TEXT"));
            CALL_SIG = crs.getString(crs.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = crs.getString(crs.getColumnIndex("PROJECT_NAME"));
            PROJECT_LOC = crs.getString(crs.getColumnIndex("PROJECT_LOC"));
        }
        // The strings already copied into fields stay usable after the cursor is closed. Only the
        // cursor's own resources are released.
        crs.close();

        return this;

    }

    /**
     * Like getData(custno), but it narrows to one project on one date. For example, C1, P7 and a
     * TGL copied from a stored row select exactly that row. A date written in any other text form
     * matches nothing, because the WHERE clause compares strings for equality. With no match, the
     * fields keep their prior values.
     */
    public Obj_EPROJECT getData(String custno, String Id, String tgl) {

        Obj_EPARAM objParam = new Obj_EPARAM();
        Cursor crs = objParam.runSQLtoCursor(
                "SELECT * FROM FPROJECT WHERE CUSTNO = '" + sqlText(custno)
                        + "' AND PROJECT_ID = '" + sqlText(Id) + "' AND TGL = '" + sqlText(tgl) + "'", null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            // After a match, the key fields hold the stored text, which equals the three arguments
            // because the WHERE clause required it.
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            PROJECT_ID = crs.getString(crs.getColumnIndex("PROJECT_ID"));
            SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
            TGL = crs.getString(crs.getColumnIndex("TGL"));
            POSITION = crs.getString(crs.getColumnIndex("POSITION"));
            PLACE_VISIT = crs.getString(crs.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = crs.getString(crs.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = crs.getString(crs.getColumnIndex("CALL_STS"));
            SEGMENT = crs.getString(crs.getColumnIndex("SEGMENT"));
            AXLE = crs.getString(crs.getColumnIndex("AXLE"));
            TYPE = crs.getString(crs.getColumnIndex("TYPE"));
            ATTACHMENT = crs.getString(crs.getColumnIndex("ATTACHMENT"));
            JAN = crs.getString(crs.getColumnIndex("JAN"));
            FEB = crs.getString(crs.getColumnIndex("FEB"));
            MAR = crs.getString(crs.getColumnIndex("MAR"));
            APR = crs.getString(crs.getColumnIndex("APR"));
            MAY = crs.getString(crs.getColumnIndex("MAY"));
            JUN = crs.getString(crs.getColumnIndex("JUN"));
            JUL = crs.getString(crs.getColumnIndex("JUL"));
            AUG = crs.getString(crs.getColumnIndex("AUG"));
            SEP = crs.getString(crs.getColumnIndex("SEP"));
            OCT = crs.getString(crs.getColumnIndex("OCT"));
            NOV = crs.getString(crs.getColumnIndex("NOV"));
            DEC = crs.getString(crs.getColumnIndex("DEC"));
            DP_STS = crs.getString(crs.getColumnIndex("DP_STS"));
            BLC_STS = crs.getString(crs.getColumnIndex("BLC_STS"));
            PROD_AV = crs.getString(crs.getColumnIndex("PROD_AV"));
            REASON_LOST = crs.getString(crs.getColumnIndex("REASON_LOST"));
            LOST_TO = crs.getString(crs.getColumnIndex("LOST_TO"));
            COMPT = crs.getString(crs.getColumnIndex("COMPT"));
            REMARK = crs.getString(crs.getColumnIndex("REMARK"));
            FLAG_DEAL = crs.getString(crs.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = crs.getString(crs.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = crs.getString(crs.getColumnIndex("FOTO_PM"));
            FOTO_LS = crs.getString(crs.getColumnIndex("FOTO_LS"));
            FREETEKS = crs.getString(crs.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = crs.getString(crs.getColumnIndex("TGL_CALLSTS"));
            CUSTNAME = crs.getString(crs.getColumnIndex("CUSTNAME"));
            CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
            CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
            FT_PV = crs.getString(crs.getColumnIndex("FT_PV"));
            FT_CS = crs.getString(crs.getColumnIndex("FT_CS"));
            CALL_AUDIO = crs.getString(crs.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = crs.getString(crs.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = crs.getString(crs.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = crs.getString(crs.getColumnIndex("CALL_TEXT"));
            CALL_SIG = crs.getString(crs.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = crs.getString(crs.getColumnIndex("PROJECT_NAME"));
            PROJECT_LOC = crs.getString(crs.getColumnIndex("PROJECT_LOC"));

        }
        // The cursor is closed on both the match and no-match paths before this instance is
        // returned.
        crs.close();

        return this;

    }

    /**
     * Selects by customer and project id without a date. If the same project was stored on several
     * TGL values, only the first row returned is loaded, and the others stay unseen. Use the
     * three-argument form when the date matters.
     */
    public Obj_EPROJECT getData(String custno, String Id) {

        Obj_EPARAM objParam = new Obj_EPARAM();
        Cursor crs = objParam.runSQLtoCursor(
                "SELECT * FROM FPROJECT WHERE CUSTNO = '" + sqlText(custno)
                        + "' AND PROJECT_ID = '" + sqlText(Id) + "'", null);
        // With no row, the method still returns this instance unchanged. A caller cannot tell a
        // miss from the return value alone, only by checking a field such as PROJECT_ID.
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            PROJECT_ID = crs.getString(crs.getColumnIndex("PROJECT_ID"));
            SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
            TGL = crs.getString(crs.getColumnIndex("TGL"));
            POSITION = crs.getString(crs.getColumnIndex("POSITION"));
            PLACE_VISIT = crs.getString(crs.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = crs.getString(crs.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = crs.getString(crs.getColumnIndex("CALL_STS"));
            SEGMENT = crs.getString(crs.getColumnIndex("SEGMENT"));
            AXLE = crs.getString(crs.getColumnIndex("AXLE"));
            TYPE = crs.getString(crs.getColumnIndex("TYPE"));
            ATTACHMENT = crs.getString(crs.getColumnIndex("ATTACHMENT"));
            JAN = crs.getString(crs.getColumnIndex("JAN"));
            FEB = crs.getString(crs.getColumnIndex("FEB"));
            MAR = crs.getString(crs.getColumnIndex("MAR"));
            APR = crs.getString(crs.getColumnIndex("APR"));
            MAY = crs.getString(crs.getColumnIndex("MAY"));
            JUN = crs.getString(crs.getColumnIndex("JUN"));
            JUL = crs.getString(crs.getColumnIndex("JUL"));
            AUG = crs.getString(crs.getColumnIndex("AUG"));
            SEP = crs.getString(crs.getColumnIndex("SEP"));
            OCT = crs.getString(crs.getColumnIndex("OCT"));
            NOV = crs.getString(crs.getColumnIndex("NOV"));
            DEC = crs.getString(crs.getColumnIndex("DEC"));
            DP_STS = crs.getString(crs.getColumnIndex("DP_STS"));
            BLC_STS = crs.getString(crs.getColumnIndex("BLC_STS"));
            PROD_AV = crs.getString(crs.getColumnIndex("PROD_AV"));
            REASON_LOST = crs.getString(crs.getColumnIndex("REASON_LOST"));
            LOST_TO = crs.getString(crs.getColumnIndex("LOST_TO"));
            COMPT = crs.getString(crs.getColumnIndex("COMPT"));
            REMARK = crs.getString(crs.getColumnIndex("REMARK"));
            FLAG_DEAL = crs.getString(crs.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = crs.getString(crs.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = crs.getString(crs.getColumnIndex("FOTO_PM"));
            FOTO_LS = crs.getString(crs.getColumnIndex("FOTO_LS"));
            FREETEKS = crs.getString(crs.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = crs.getString(crs.getColumnIndex("TGL_CALLSTS"));
            CUSTNAME = crs.getString(crs.getColumnIndex("CUSTNAME"));
            CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
            CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
            FT_PV = crs.getString(crs.getColumnIndex("FT_PV"));
            FT_CS = crs.getString(crs.getColumnIndex("FT_CS"));
            CALL_AUDIO = crs.getString(crs.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = crs.getString(crs.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = crs.getString(crs.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = crs.getString(crs.getColumnIndex("CALL_TEXT"));
            CALL_SIG = crs.getString(crs.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = crs.getString(crs.getColumnIndex("PROJECT_NAME"));
            PROJECT_LOC = crs.getString(crs.getColumnIndex("PROJECT_LOC"));

        }
        crs.close();

        return this;

    }

    /**
     * Runs the same query as getData(String) and copies the same columns into this instance from
     * the first row of the customer. The result is the same; only the order of assignments
     * differs, which does not affect the values.
     */
    public Obj_EPROJECT getDataDealLost(String custno) {

        Obj_EPARAM objParam = new Obj_EPARAM();
        Cursor crs = objParam.runSQLtoCursor(
                "SELECT * FROM FPROJECT WHERE CUSTNO = '" + sqlText(custno) + "'", null);
        // The same empty-result rule applies: with no rows, the fields of this instance are left
        // as they were.
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            PROJECT_ID = crs.getString(crs.getColumnIndex("PROJECT_ID"));
            SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
            TGL = crs.getString(crs.getColumnIndex("TGL"));
            POSITION = crs.getString(crs.getColumnIndex("POSITION"));
            PLACE_VISIT = crs.getString(crs.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = crs.getString(crs.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = crs.getString(crs.getColumnIndex("CALL_STS"));
            SEGMENT = crs.getString(crs.getColumnIndex("SEGMENT"));
            AXLE = crs.getString(crs.getColumnIndex("AXLE"));
            TYPE = crs.getString(crs.getColumnIndex("TYPE"));
            ATTACHMENT = crs.getString(crs.getColumnIndex("ATTACHMENT"));
            JAN = crs.getString(crs.getColumnIndex("JAN"));
            FEB = crs.getString(crs.getColumnIndex("FEB"));
            MAR = crs.getString(crs.getColumnIndex("MAR"));
            APR = crs.getString(crs.getColumnIndex("APR"));
            MAY = crs.getString(crs.getColumnIndex("MAY"));
            JUN = crs.getString(crs.getColumnIndex("JUN"));
            JUL = crs.getString(crs.getColumnIndex("JUL"));
            AUG = crs.getString(crs.getColumnIndex("AUG"));
            SEP = crs.getString(crs.getColumnIndex("SEP"));
            OCT = crs.getString(crs.getColumnIndex("OCT"));
            NOV = crs.getString(crs.getColumnIndex("NOV"));
            DEC = crs.getString(crs.getColumnIndex("DEC"));
            DP_STS = crs.getString(crs.getColumnIndex("DP_STS"));
            BLC_STS = crs.getString(crs.getColumnIndex("BLC_STS"));
            PROD_AV = crs.getString(crs.getColumnIndex("PROD_AV"));
            REASON_LOST = crs.getString(crs.getColumnIndex("REASON_LOST"));
            LOST_TO = crs.getString(crs.getColumnIndex("LOST_TO"));
            COMPT = crs.getString(crs.getColumnIndex("COMPT"));
            REMARK = crs.getString(crs.getColumnIndex("REMARK"));
            FLAG_DEAL = crs.getString(crs.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = crs.getString(crs.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = crs.getString(crs.getColumnIndex("FOTO_PM"));
            FOTO_LS = crs.getString(crs.getColumnIndex("FOTO_LS"));
            FREETEKS = crs.getString(crs.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = crs.getString(crs.getColumnIndex("TGL_CALLSTS"));
            CUSTNAME = crs.getString(crs.getColumnIndex("CUSTNAME"));
            CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
            CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
            FT_PV = crs.getString(crs.getColumnIndex("FT_PV"));
            FT_CS = crs.getString(crs.getColumnIndex("FT_CS"));
            CALL_AUDIO = crs.getString(crs.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = crs.getString(crs.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = crs.getString(crs.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = crs.getString(crs.getColumnIndex("CALL_TEXT"));
            CALL_SIG = crs.getString(crs.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = crs.getString(crs.getColumnIndex("PROJECT_NAME"));
            PROJECT_LOC = crs.getString(crs.getColumnIndex("PROJECT_LOC"));

        }
        crs.close();

        return this;

    }

    /**
     * Builds one new Obj_EPROJECT for each row of the customer and leaves this instance untouched.
     * When nothing matches, it returns an empty list, never null. The list order is the order in
     * which SQLite yields the rows, because the query has no ORDER BY.
     */
    public ArrayList<Obj_EPROJECT> getDataList(String custno) {
        ArrayList<Obj_EPROJECT> dataList = new ArrayList<>();
        Obj_EPROJECT objproject;

        Obj_EPARAM objParam = new Obj_EPARAM();
        Cursor crs = objParam.runSQLtoCursor(
                "SELECT * FROM FPROJECT WHERE CUSTNO = '" + sqlText(custno) + "'", null);
        // An empty result skips the loop and still returns the empty list created above.
        if (crs.getCount() > 0) {
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
            // Calling moveToFirst before this loop would make the loop start at row 1 and drop the
            // first project.
            while (crs.moveToNext()) {
                // A new object per row is required. Reusing one instance would make every list
                // entry the same object, holding the last row's values.
                objproject = new Obj_EPROJECT();
                // The private fields of the new object are assigned directly, which Java allows
                // inside the same class, so the setters are bypassed.
                objproject.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                objproject.PROJECT_ID = crs.getString(crs.getColumnIndex("PROJECT_ID"));
                objproject.SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
                objproject.TGL = crs.getString(crs.getColumnIndex("TGL"));
                objproject.POSITION = crs.getString(crs.getColumnIndex("POSITION"));
                objproject.PLACE_VISIT = crs.getString(crs.getColumnIndex("PLACE_VISIT"));
                objproject.CUSTOMER_STS = crs.getString(crs.getColumnIndex("CUSTOMER_STS"));
                objproject.CALL_STS = crs.getString(crs.getColumnIndex("CALL_STS"));
                objproject.SEGMENT = crs.getString(crs.getColumnIndex("SEGMENT"));
                objproject.AXLE = crs.getString(crs.getColumnIndex("AXLE"));
                objproject.TYPE = crs.getString(crs.getColumnIndex("TYPE"));
                objproject.ATTACHMENT = crs.getString(crs.getColumnIndex("ATTACHMENT"));
                objproject.JAN = crs.getString(crs.getColumnIndex("JAN"));
                objproject.FEB = crs.getString(crs.getColumnIndex("FEB"));
                objproject.MAR = crs.getString(crs.getColumnIndex("MAR"));
                objproject.APR = crs.getString(crs.getColumnIndex("APR"));
                objproject.MAY = crs.getString(crs.getColumnIndex("MAY"));
                objproject.JUN = crs.getString(crs.getColumnIndex("JUN"));
                objproject.JUL = crs.getString(crs.getColumnIndex("JUL"));
                objproject.AUG = crs.getString(crs.getColumnIndex("AUG"));
                objproject.SEP = crs.getString(crs.getColumnIndex("SEP"));
                objproject.OCT = crs.getString(crs.getColumnIndex("OCT"));
                objproject.NOV = crs.getString(crs.getColumnIndex("NOV"));
                objproject.DEC = crs.getString(crs.getColumnIndex("DEC"));
                objproject.DP_STS = crs.getString(crs.getColumnIndex("DP_STS"));
                objproject.BLC_STS = crs.getString(crs.getColumnIndex("BLC_STS"));
                objproject.PROD_AV = crs.getString(crs.getColumnIndex("PROD_AV"));
                objproject.REASON_LOST = crs.getString(crs.getColumnIndex("REASON_LOST"));
                objproject.LOST_TO = crs.getString(crs.getColumnIndex("LOST_TO"));
                objproject.COMPT = crs.getString(crs.getColumnIndex("COMPT"));
                objproject.REMARK = crs.getString(crs.getColumnIndex("REMARK"));
                objproject.FLAG_DEAL = crs.getString(crs.getColumnIndex("FLAG_DEAL"));
                objproject.STATUS_LAHAN = crs.getString(crs.getColumnIndex("STATUS_LAHAN"));
                objproject.FOTO_PM = crs.getString(crs.getColumnIndex("FOTO_PM"));
                objproject.FOTO_LS = crs.getString(crs.getColumnIndex("FOTO_LS"));
                objproject.FREETEKS = crs.getString(crs.getColumnIndex("FREETEKS"));
                objproject.TGL_CALLSTS = crs.getString(crs.getColumnIndex("TGL_CALLSTS"));
                objproject.CUSTNAME = crs.getString(crs.getColumnIndex("CUSTNAME"));
                objproject.CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
                objproject.CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
                objproject.FT_PV = crs.getString(crs.getColumnIndex("FT_PV"));
                objproject.FT_CS = crs.getString(crs.getColumnIndex("FT_CS"));
                objproject.CALL_AUDIO = crs.getString(crs.getColumnIndex("CALL_AUDIO"));
                objproject.CALL_VIDIO = crs.getString(crs.getColumnIndex("CALL_VIDIO"));
                objproject.CALL_FOTO = crs.getString(crs.getColumnIndex("CALL_FOTO"));
                objproject.CALL_TEXT = crs.getString(crs.getColumnIndex("CALL_TEXT"));
                objproject.CALL_SIG = crs.getString(crs.getColumnIndex("CALL_SIG"));
                objproject.PROJECT_NAME = crs.getString(crs.getColumnIndex("PROJECT_NAME"));
                objproject.PROJECT_LOC = crs.getString(crs.getColumnIndex("PROJECT_LOC"));

                // Each object is added after all of its columns are copied, so the list never
                // holds a half-filled entry.
                dataList.add(objproject);
            }
        }
        // The cursor is closed only after the loop has read every row. Closing it earlier would
        // stop the reads.
        crs.close();
        return dataList;

    }

    /**
     * Returns every FPROJECT row across all customers and salesmen as new objects, in the order
     * the database yields them. An empty table gives an empty list.
     */
    public ArrayList<Obj_EPROJECT> getDataList() {
        ArrayList<Obj_EPROJECT> dataList = new ArrayList<>();
        Obj_EPROJECT objproject;

        Obj_EPARAM objParam = new Obj_EPARAM();
        Cursor crs = objParam.runSQLtoCursor(
                "SELECT * FROM FPROJECT", null);
        if (crs.getCount() > 0) {
            // As in the filtered list, moveToNext from the initial position visits row 0 first and
            // stops after the last row.
            while (crs.moveToNext()) {
                objproject = new Obj_EPROJECT();
                objproject.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                objproject.PROJECT_ID = crs.getString(crs.getColumnIndex("PROJECT_ID"));
                objproject.SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
                objproject.TGL = crs.getString(crs.getColumnIndex("TGL"));
                objproject.POSITION = crs.getString(crs.getColumnIndex("POSITION"));
                objproject.PLACE_VISIT = crs.getString(crs.getColumnIndex("PLACE_VISIT"));
                objproject.CUSTOMER_STS = crs.getString(crs.getColumnIndex("CUSTOMER_STS"));
                objproject.CALL_STS = crs.getString(crs.getColumnIndex("CALL_STS"));
                objproject.SEGMENT = crs.getString(crs.getColumnIndex("SEGMENT"));
                objproject.AXLE = crs.getString(crs.getColumnIndex("AXLE"));
                objproject.TYPE = crs.getString(crs.getColumnIndex("TYPE"));
                objproject.ATTACHMENT = crs.getString(crs.getColumnIndex("ATTACHMENT"));
                objproject.JAN = crs.getString(crs.getColumnIndex("JAN"));
                objproject.FEB = crs.getString(crs.getColumnIndex("FEB"));
                objproject.MAR = crs.getString(crs.getColumnIndex("MAR"));
                objproject.APR = crs.getString(crs.getColumnIndex("APR"));
                objproject.MAY = crs.getString(crs.getColumnIndex("MAY"));
                objproject.JUN = crs.getString(crs.getColumnIndex("JUN"));
                objproject.JUL = crs.getString(crs.getColumnIndex("JUL"));
                objproject.AUG = crs.getString(crs.getColumnIndex("AUG"));
                objproject.SEP = crs.getString(crs.getColumnIndex("SEP"));
                objproject.OCT = crs.getString(crs.getColumnIndex("OCT"));
                objproject.NOV = crs.getString(crs.getColumnIndex("NOV"));
                objproject.DEC = crs.getString(crs.getColumnIndex("DEC"));
                objproject.DP_STS = crs.getString(crs.getColumnIndex("DP_STS"));
                objproject.BLC_STS = crs.getString(crs.getColumnIndex("BLC_STS"));
                objproject.PROD_AV = crs.getString(crs.getColumnIndex("PROD_AV"));
                objproject.REASON_LOST = crs.getString(crs.getColumnIndex("REASON_LOST"));
                objproject.LOST_TO = crs.getString(crs.getColumnIndex("LOST_TO"));
                objproject.COMPT = crs.getString(crs.getColumnIndex("COMPT"));
                objproject.REMARK = crs.getString(crs.getColumnIndex("REMARK"));
                objproject.FLAG_DEAL = crs.getString(crs.getColumnIndex("FLAG_DEAL"));
                objproject.STATUS_LAHAN = crs.getString(crs.getColumnIndex("STATUS_LAHAN"));
                objproject.FOTO_PM = crs.getString(crs.getColumnIndex("FOTO_PM"));
                objproject.FOTO_LS = crs.getString(crs.getColumnIndex("FOTO_LS"));
                objproject.FREETEKS = crs.getString(crs.getColumnIndex("FREETEKS"));
                objproject.TGL_CALLSTS = crs.getString(crs.getColumnIndex("TGL_CALLSTS"));
                objproject.CUSTNAME = crs.getString(crs.getColumnIndex("CUSTNAME"));
                objproject.CCONTACT = crs.getString(crs.getColumnIndex("CCONTACT"));
                objproject.CPHONE = crs.getString(crs.getColumnIndex("CPHONE"));
                objproject.FT_PV = crs.getString(crs.getColumnIndex("FT_PV"));
                objproject.FT_CS = crs.getString(crs.getColumnIndex("FT_CS"));
                objproject.CALL_AUDIO = crs.getString(crs.getColumnIndex("CALL_AUDIO"));
                objproject.CALL_VIDIO = crs.getString(crs.getColumnIndex("CALL_VIDIO"));
                objproject.CALL_FOTO = crs.getString(crs.getColumnIndex("CALL_FOTO"));
                objproject.CALL_TEXT = crs.getString(crs.getColumnIndex("CALL_TEXT"));
                objproject.CALL_SIG = crs.getString(crs.getColumnIndex("CALL_SIG"));
                objproject.PROJECT_NAME = crs.getString(crs.getColumnIndex("PROJECT_NAME"));
                objproject.PROJECT_LOC = crs.getString(crs.getColumnIndex("PROJECT_LOC"));

                dataList.add(objproject);
            }
        }
        // Closing happens after the loop. The objects in dataList keep their copied strings.
        crs.close();
        return dataList;

    }

    /**
     * Inserts one row built from param, not from this instance, so it can be called on any
     * Obj_EPROJECT. Only 22 columns are named. The other 27 (SEGMENT, AXLE, TYPE, ATTACHMENT, the
     * twelve months, DP_STS, BLC_STS, PROD_AV, REASON_LOST, LOST_TO, COMPT, REMARK, STATUS_LAHAN,
     * FOTO_PM, FOTO_LS and FREETEKS) are left to the table's defaults until updateDeal or
     * updateLost writes some of them.
     */
    public void CreateProject(Obj_EPROJECT param) {

        try {

            // The value list must follow the column list position by position: the Nth quoted
            // value goes into the Nth named column. Adding a column therefore means inserting it
            // at the same place in both halves. Every value passes through sqlText, so an
            // apostrophe in a name or remark is doubled instead of ending the literal.
            String sql = "insert into FPROJECT ("

                    + "PROJECT_ID,"
                    + "SLSNO,"
                    + "TGL,"
                    + "CUSTNO,"
                    + "POSITION,"
                    + "CPHONE,"
                    + "CCONTACT,"
                    + "PLACE_VISIT,"
                    + "CUSTOMER_STS,"
                    + " CALL_STS,"
                    + "FLAG_DEAL,"
                    + "CUSTNAME,"
                    + "TGL_CALLSTS,"
                    + "FT_PV,"
                    + "FT_CS,"
                    + " CALL_AUDIO,"
                    + " CALL_VIDIO, "
                    + " CALL_FOTO,"
                    + " CALL_TEXT,"
                    + " CALL_SIG,"
                    + " PROJECT_NAME,"
                    + " PROJECT_LOC) values ('"
                    + sqlText(param.PROJECT_ID) + "', '"
                    + sqlText(param.SLSNO) + "', '"
                    + sqlText(param.TGL) + "', '"
                    + sqlText(param.CUSTNO) + "', '"
                    + sqlText(param.POSITION) + "', '"
                    + sqlText(param.CPHONE) + "','"
                    + sqlText(param.CCONTACT) + "','"
                    + sqlText(param.PLACE_VISIT) + "', '"
                    + sqlText(param.CUSTOMER_STS) + "', '"
                    + sqlText(param.CALL_STS) + "', '"
                    + sqlText(param.FLAG_DEAL) + "',  '"
                    + sqlText(param.CUSTNAME) + "','"
                    + sqlText(param.TGL_CALLSTS) + "', '"
                    + sqlText(param.FT_PV) + "', '"
                    + sqlText(param.FT_CS) + "', '"
                    + sqlText(param.CALL_AUDIO) + "', '"
                    + sqlText(param.CALL_VIDIO) + "', '"
                    + sqlText(param.CALL_FOTO) + "',  '"
                    + sqlText(param.CALL_TEXT) + "','"
                    + sqlText(param.CALL_SIG) + "', '"
                    + sqlText(param.PROJECT_NAME) + "',  '"
                    + sqlText(param.PROJECT_LOC) + "')";

            // The insert runs on its own Obj_EPARAM. Nothing is read back, so the caller does not
            // learn the row count or any generated value.
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.runSQL(sql);
        } catch (Exception e) {
            // Any failure, such as a constraint the table rejects, ends here. It is logged at info
            // level with the tag below, and the method returns normally, so the caller gets no
            // exception or result to check.
            Log.i("ClsProjectDL-createProject", e.getMessage());
        }
    }

    /**
     * Overwrites 18 visit and contact columns (status, contact, media, project name and location,
     * FLAG_DEAL and others) with param's values. Every one of them is written even when param
     * holds an empty string, so load the row first, for example with getData(custno, Id), and
     * change only what should change. SLSNO, TGL and the deal and lost columns are untouched.
     */
    public void updateProject(Obj_EPROJECT param) {
        try {
            String sql;
            // The customer is chosen by GblVariabel.strCustNo, not by param.CUSTNO, and the project
            // by param.PROJECT_ID. That global must hold the target customer before the call. Only
            // the rows of that one project are updated.
            sql = "Update FPROJECT set TGL_CALLSTS ='" + sqlText(param.TGL_CALLSTS) + "', FLAG_DEAL ='" + sqlText(param.FLAG_DEAL) + "', CUSTOMER_STS ='" + sqlText(param.CUSTOMER_STS) + "', PLACE_VISIT ='" + sqlText(param.PLACE_VISIT) + "', CALL_STS ='" + sqlText(param.CALL_STS) + "', CPHONE ='" + sqlText(param.CPHONE) + "', CCONTACT ='" + sqlText(param.CCONTACT) + "', CUSTNAME ='" + sqlText(param.CUSTNAME) + "', FT_PV ='" + sqlText(param.FT_PV) + "', FT_CS ='" + sqlText(param.FT_CS) + "', POSITION ='" + sqlText(param.POSITION) + "', CALL_AUDIO ='" + sqlText(param.CALL_AUDIO) + "', CALL_VIDIO='" + sqlText(param.CALL_VIDIO) + "', CALL_FOTO ='" + sqlText(param.CALL_FOTO) + "', CALL_TEXT ='" + sqlText(param.CALL_TEXT) + "', CALL_SIG ='" + sqlText(param.CALL_SIG) + "', PROJECT_NAME ='" + sqlText(param.PROJECT_NAME) + "', PROJECT_LOC='" + sqlText(param.PROJECT_LOC) + "' where CUSTNO ='" + sqlText(GblVariabel.strCustNo) + "' AND PROJECT_ID ='" + sqlText(param.PROJECT_ID) + "'";
            // The statement runs once. If no row matches the global customer and param.PROJECT_ID,
            // nothing changes and no error is raised.
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.runSQL(sql);
        } catch (Exception e) {
            // updateDeal, updateLost1 and updateLost log under this same tag, so a log line does
            // not show which of the four update methods failed.
            Log.i("ClsProjectDL-Update", e.getMessage());
        }
    }

    /**
     * Writes SEGMENT, DP_STS, BLC_STS, REMARK, FLAG_DEAL and PROD_AV. The WHERE clause filters
     * only on GblVariabel.strCustNo, with no PROJECT_ID, so every project row of that customer
     * gets the same values. With three projects for one customer, all three are changed.
     * param.CUSTNO and param.PROJECT_ID are ignored.
     */
    public void updateDeal(Obj_EPROJECT param) {
        try {
            String sql;
            sql = "Update FPROJECT set SEGMENT ='" + sqlText(param.SEGMENT) + "', DP_STS ='" + sqlText(param.DP_STS) + "', BLC_STS ='" + sqlText(param.BLC_STS) + "', REMARK ='" + sqlText(param.REMARK) + "', FLAG_DEAL ='" + sqlText(param.FLAG_DEAL) + "', PROD_AV='" + sqlText(param.PROD_AV) + "' where CUSTNO ='" + sqlText(GblVariabel.strCustNo) + "'";
            // If the global holds a customer with no rows, the update matches nothing and silently
            // does nothing.
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsProjectDL-Update", e.getMessage());
        }
    }

    /**
     * Sets only FLAG_DEAL, for every row of the global customer. updateLost writes the other lost
     * columns but not FLAG_DEAL, so recording both needs both calls. Their columns do not overlap,
     * so the order of the two calls does not change the outcome.
     */
    public void updateLost1(Obj_EPROJECT param) {
        try {
            String sql;
            sql = "Update FPROJECT set FLAG_DEAL='" + sqlText(param.FLAG_DEAL) + "' where CUSTNO ='" + sqlText(GblVariabel.strCustNo) + "'";
            // As with the other updates, only the global customer number decides which rows
            // change; param supplies nothing but the flag value.
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsProjectDL-Update", e.getMessage());
        }
    }

    /**
     * Writes SEGMENT, REASON_LOST, LOST_TO, REMARK and COMPT for all rows of the global customer.
     * SEGMENT and REMARK are also written by updateDeal, so for those two columns, whichever of
     * the two methods runs last decides the stored value.
     */
    public void updateLost(Obj_EPROJECT param) {
        try {
            String sql;
            sql = "Update FPROJECT set SEGMENT ='" + sqlText(param.SEGMENT) + "', REASON_LOST ='" + sqlText(param.REASON_LOST) + "', LOST_TO ='" + sqlText(param.LOST_TO) + "', REMARK ='" + sqlText(param.REMARK) + "', COMPT='" + sqlText(param.COMPT) + "' where CUSTNO ='" + sqlText(GblVariabel.strCustNo) + "'";
            // A missing global customer, or one without rows, leads to an update that touches
            // nothing. The try block then completes without any log entry.
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsProjectDL-Update", e.getMessage());
        }
    }

    /**
     * Returns true when at least one FPROJECT row has CUSTNO equal to strCustno. Any exception
     * leaves blnResult at false, so a failed query reads the same as a customer with no projects.
     */
    public boolean isCustExist(String strCustno) {

        boolean blnResult = false;
        try {
            Obj_EPARAM objParam = new Obj_EPARAM();
            // Only PROJECT_ID is selected, because the test needs a row to exist and does not read
            // any column value.
            Cursor crs = objParam.runSQLtoCursor(
                    "Select PROJECT_ID from FPROJECT Where CUSTNO='" + sqlText(strCustno) + "'", null);
            // moveToFirst returns false on an empty cursor and true when a first row exists, which
            // is exactly the existence result. Two matching rows give true, just as one does.
            blnResult = crs.moveToFirst();
            // Because this close sits inside the try, a failure in moveToFirst skips it and goes
            // to the catch.
            crs.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isCustExist", e.getMessage());
        }

        return blnResult;

    }

    /**
     * Removes every row that has both the given customer and the given project id. Unlike the
     * update methods, custno comes from the argument rather than from GblVariabel.strCustNo. A
     * pair with no rows deletes nothing and raises no error. Rows stored for the same project on
     * several dates are all removed together.
     */
    public void DeleteData(String custno, String projectid) {
        // The statement is built before the try. sqlText itself cannot throw, even for null
        // arguments, which become the text null and so match only a stored value null.
        String sql = "DELETE FROM FPROJECT WHERE CUSTNO = '" + sqlText(custno) + "' AND PROJECT_ID = '" + sqlText(projectid) + "'";
        try {
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.runSQL(sql);
        } catch (Exception e) {
            // Failures are logged at error level with the exception's toString(), which includes
            // its class name. The caller still gets no signal.
            Log.e("FSEGMENT_TRX DeleteData", e.toString());
        }
    }

    /**
     * Fits a value inside a single-quoted SQL literal by doubling each apostrophe: it's becomes
     * it''s, which SQLite reads back as it's. Because String.valueOf turns a null reference into
     * the four letters null, a null field is stored or matched as that text, never as SQL NULL.
     * Every method that builds SQL in this class routes its values through here.
     */
    private static String sqlText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

}
