/*
 * Maps rows of the FPROJECT_HIS table to and from an object that holds one String field per
 * column, and one query also reads rows of FPROJECT. To load, a method builds a SQL string with
 * every argument passed through sqlText, gets a Cursor from a new Obj_EPARAM, copies columns from
 * the first row or from each row, and closes the cursor. Single-row loads fill the instance they
 * are called on and return it. List loads leave that instance alone and return new objects. Writes
 * either insert one row from an entity's getters or update rows keyed on GblVariabel.strCustNo,
 * and any exception they hit is logged and swallowed.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * One instance is both a row holder and the object whose methods run the SQL, so a load changes
 * the fields of the very object it is called on. Nothing synchronizes access to those fields.
 */
public class Obj_EPROJECT_HIS extends EntityBase {

    /**
     * Every column field starts as an empty string, and a getter returns that until a setter or a
     * load replaces it. Loads store Cursor.getString results unchanged, so a column holding SQL
     * NULL leaves its field null rather than empty, and readers of a loaded object must allow for
     * null.
     */
    private String PROJECT_ID ="";
    private String SLSNO ="";
    private String TGL ="";
    private String CUSTNO ="";
    private String POSITION ="";
    private String PLACE_VISIT ="";
    private String CUSTOMER_STS ="";
    private String CALL_STS ="";
    private String SEGMENT ="";
    private String AXLE ="";
    private String TYPE ="";
    private String ATTACHMENT ="";
    /**
     * The twelve month fields are copied by every full-row load, whether single or list, but no
     * write method stores them. getDataUnion maps none of the twelve, so its result keeps them
     * empty.
     */
    private String JAN ="";
    private String FEB ="";
    private String MAR ="";
    private String APR ="";
    private String MAY ="";
    private String JUN ="";
    private String JUL ="";
    private String AUG ="";
    private String SEP ="";
    private String OCT ="";
    private String NOV ="";
    private String DEC ="";
    private String DP_STS ="";
    private String BLC_STS ="";
    private String PROD_AV ="";
    private String REASON_LOST ="";
    private String LOST_TO ="";
    private String COMPT ="";
    private String REMARK ="";
    private String FLAG_DEAL ="";
    private String STATUS_LAHAN ="";
    private String FOTO_PM ="";
    private String FOTO_LS ="";
    private String FREETEKS ="";
    private String TGL_CALLSTS ="";
    /**
     * Only getDataHis and the three-argument getData read CCONTACT and CPHONE from the cursor, and
     * no write method stores them.
     */
    private String CCONTACT ="";
    private String CPHONE ="";
    /**
     * No load or write in this class touches CUSTNAME, so only its setter can change it.
     */
    private String CUSTNAME ="";
    private String CALL_VIDIO ="";
    private String CALL_AUDIO ="";
    private String CALL_FOTO ="";
    private String CALL_TEXT ="";
    private String CALL_SIG ="";
    private String PROJECT_NAME ="";
    private String PROJECT_LOC ="";
    private String FT_PV ="";
    private String FT_CS ="";

    /**
     * Getters return the stored reference, and setters store the argument as given, with no check
     * or trimming. A null set here stays null, and sqlText later writes it as SQL NULL.
     */
    public String getPROJECT_ID(){
        return PROJECT_ID;
    }
    public void setPROJECT_ID(String pROJECT_ID){
        PROJECT_ID = pROJECT_ID;
    }

    public String getSLSNO(){
        return SLSNO;
    }
    public void setSLSNO(String sLSNO){
        SLSNO = sLSNO;
    }

    public String getTGL(){
        return TGL;
    }
    public void setTGL(String tGL){
        TGL = tGL;
    }

    public String getCUSTNO(){
        return CUSTNO;
    }
    public void setCUSTNO(String cUSTNO){
        CUSTNO = cUSTNO;
    }

    public String getPOSITION(){
        return POSITION;
    }
    public void setPOSITION(String pOSITION){
        POSITION = pOSITION;
    }

    public String getPLACE_VISIT(){
        return PLACE_VISIT;
    }
    public void setPLACE_VISIT(String pLACE_VISIT){
        PLACE_VISIT = pLACE_VISIT;
    }

    public String getCUSTOMER_STS(){
        return CUSTOMER_STS;
    }
    public void setCUSTOMER_STS(String cUSTOMER_STS){
        CUSTOMER_STS = cUSTOMER_STS;
    }

    public String getCALL_STS(){
        return CALL_STS;
    }
    public void setCALL_STS(String cALL_STS){
        CALL_STS = cALL_STS;
    }

    public String getSEGMENT(){
        return SEGMENT;
    }
    public void setSEGMENT(String sEGMENT){
        SEGMENT = sEGMENT;
    }

    public String getAXLE(){
        return AXLE;
    }
    public void setAXLE(String aXLE){
        AXLE = aXLE;
    }

    public String getTYPE(){
        return TYPE;
    }
    public void setTYPE(String tYPE){
        TYPE = tYPE;
    }

    public String getATTACHMENT(){
        return ATTACHMENT;
    }
    public void setATTACHMENT(String aTTACHMENT){
        ATTACHMENT = aTTACHMENT;
    }

    /**
     * Each CALL_ field maps to the column of the same name. Every load reads all five of them, and
     * no write method here stores any of them.
     */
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

    public String getJAN(){
        return JAN;
    }
    public void setJAN(String jAN){
        JAN = jAN;
    }

    public String getFEB(){
        return FEB;
    }
    public void setFEB(String fEB){
        FEB = fEB;
    }

    public String getMAR(){
        return MAR;
    }
    public void setMAR(String mAR){
        MAR = mAR;
    }

    public String getAPR(){
        return APR;
    }
    public void setAPR(String aPR){
        APR = aPR;
    }

    public String getMAY(){
        return MAY;
    }
    public void setMAY(String mAY){
        MAY = mAY;
    }

    public String getJUN(){
        return JUN;
    }
    public void setJUN(String jUN){
        JUN = jUN;
    }

    public String getJUL(){
        return JUL;
    }
    public void setJUL(String jUL){
        JUL = jUL;
    }

    public String getAUG(){
        return AUG;
    }
    public void setAUG(String aUG){
        AUG = aUG;
    }

    public String getSEP(){
        return SEP;
    }
    public void setSEP(String sEP){
        SEP = sEP;
    }

    public String getOCT(){
        return OCT;
    }
    public void setOCT(String oCT){
        OCT = oCT;
    }

    public String getNOV(){
        return NOV;
    }
    public void setNOV(String nOV){
        NOV = nOV;
    }

    public String getDEC(){
        return DEC;
    }
    public void setDEC(String dEC){
        DEC = dEC;
    }

    /**
     * DP_STS, BLC_STS, REMARK and PROD_AV are the four columns that updateDeal writes.
     * CreateProject leaves all four out of its insert.
     */
    public String getDP_STS(){
        return DP_STS;
    }
    public void setDP_STS(String dP_STS){
        DP_STS = dP_STS;
    }

    public String getBLC_STS(){
        return BLC_STS;
    }
    public void setBLC_STS(String bLC_STS){
        BLC_STS = bLC_STS;
    }

    public String getPROD_AV(){
        return PROD_AV;
    }
    public void setPROD_AV(String pROD_AV){
        PROD_AV = pROD_AV;
    }

    /**
     * updateLost writes REASON_LOST, LOST_TO, REMARK and COMPT. REMARK is also written by
     * updateDeal, so whichever of the two runs last decides the remark stored for the customer.
     */
    public String getREASON_LOST(){
        return REASON_LOST;
    }
    public void setREASON_LOST(String rEASON_LOST){
        REASON_LOST = rEASON_LOST;
    }

    public String getLOST_TO(){
        return LOST_TO;
    }
    public void setLOST_TO(String lOST_TO){
        LOST_TO = lOST_TO;
    }

    public String getCOMPT(){
        return COMPT;
    }
    public void setCOMPT(String cOMPT){
        COMPT = cOMPT;
    }

    public String getREMARK(){
        return REMARK;
    }
    public void setREMARK(String rEMARK){
        REMARK = rEMARK;
    }

    /**
     * FLAG_DEAL is one of the six values updateProject rewrites, next to TGL_CALLSTS,
     * CUSTOMER_STS, PLACE_VISIT, CALL_STS and POSITION. It is also one of the ten columns
     * CreateProject inserts.
     */
    public String getFLAG_DEAL(){
        return FLAG_DEAL;
    }
    public void setFLAG_DEAL(String fLAG_DEAL){
        FLAG_DEAL = fLAG_DEAL;
    }

    public String getSTATUS_LAHAN(){
        return STATUS_LAHAN;
    }
    public void setSTATUS_LAHAN(String sTATUS_LAHAN){
        STATUS_LAHAN = sTATUS_LAHAN;
    }

    public String getFOTO_PM(){
        return FOTO_PM;
    }
    public void setFOTO_PM(String fOTO_PM){
        FOTO_PM = fOTO_PM;
    }

    public String getFOTO_LS(){
        return FOTO_LS;
    }
    public void setFOTO_LS(String fOTO_LS){
        FOTO_LS = fOTO_LS;
    }

    public String getFREETEKS(){
        return FREETEKS;
    }
    public void setFREETEKS(String fREETEKS){
        FREETEKS = fREETEKS;
    }

    public String getTGL_CALLSTS(){
        return TGL_CALLSTS;
    }
    public void setTGL_CALLSTS(String tGL_CALLSTS){
        TGL_CALLSTS = tGL_CALLSTS;
    }

    public String getCCONTACT(){
        return CCONTACT;
    }
    public void setCCONTACT(String cCONTACT){
        CCONTACT = cCONTACT;
    }

    public String getCPHONE(){
        return CPHONE;
    }
    public void setCPHONE(String cPHONE){
        CPHONE = cPHONE;
    }

    public String getCUSTNAME(){
        return CUSTNAME;
    }
    public void setCUSTNAME(String cUSTNAME){
        CUSTNAME = cUSTNAME;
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

    /**
     * PROJECT_NAME, PROJECT_LOC, FT_PV and FT_CS are read by every load, but no method in this
     * class writes them to the table.
     */
    public String getPROJECT_NAME(){
        return PROJECT_NAME;
    }
    public void setPROJECT_NAME(String PROJECT_NAME){
        this.PROJECT_NAME = PROJECT_NAME;
    }

    public String getPROJECT_LOC(){
        return PROJECT_LOC;
    }
    public void setPROJECT_LOC(String PROJECT_LOC){
        this.PROJECT_LOC = PROJECT_LOC;
    }

    public String getFT_PV(){
        return FT_PV;
    }
    public void setFT_PV(String FT_PV){
        this.FT_PV = FT_PV;
    }

    public String getFT_CS(){
        return FT_CS;
    }
    public void setFT_CS(String FT_CS){
        this.FT_CS = FT_CS;
    }

    /**
     * Fills this object from the first FPROJECT_HIS row whose CUSTNO matches and returns this, so
     * the caller gets its own instance back, not a new one. The query has no ORDER BY, so when a
     * customer has several rows, the query does not fix which one comes first. With no match every
     * field keeps its previous value, so an instance reused across calls can still hold the
     * previous customer's data.
     */
    public Obj_EPROJECT_HIS getData(String custno){
        Obj_EPARAM eParam= new Obj_EPARAM();
        // The customer number goes through sqlText. For example, A'1 arrives as CUSTNO = 'A''1'. A
        // null argument gives CUSTNO = NULL, which compares as unknown in SQL and so matches no
        // row.
        Cursor dt=eParam.runSQLtoCursor("SELECT * FROM FPROJECT_HIS " +
                "WHERE CUSTNO = "+ sqlText(custno),null);
        // When the result has zero rows the copy block is skipped, but the cursor is still closed
        // below.
        if(dt.getCount() > 0)
        {
            // A new cursor sits before its first row, and reading a column there throws, so the
            // move must happen before any getString.
            dt.moveToFirst();
            // getColumnIndex returns -1 for a column missing from the result, and getString(-1)
            // then throws. Every column named here must therefore exist in FPROJECT_HIS, and
            // adding a mapped field means adding its column as well. This load skips CPHONE,
            // CCONTACT and CUSTNAME, so they keep whatever they held before the call.
            CUSTNO= dt.getString(dt.getColumnIndex("CUSTNO"));
            PROJECT_ID = dt.getString(dt.getColumnIndex("PROJECT_ID"));
            SLSNO = dt.getString(dt.getColumnIndex("SLSNO"));
            TGL = dt.getString(dt.getColumnIndex("TGL"));
            POSITION = dt.getString(dt.getColumnIndex("POSITION"));
            PLACE_VISIT = dt.getString(dt.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = dt.getString(dt.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = dt.getString(dt.getColumnIndex("CALL_STS"));
            SEGMENT = dt.getString(dt.getColumnIndex("SEGMENT"));
            AXLE = dt.getString(dt.getColumnIndex("AXLE"));
            TYPE = dt.getString(dt.getColumnIndex("TYPE"));
            ATTACHMENT = dt.getString(dt.getColumnIndex("ATTACHMENT"));
            JAN = dt.getString(dt.getColumnIndex("JAN"));
            FEB = dt.getString(dt.getColumnIndex("FEB"));
            MAR = dt.getString(dt.getColumnIndex("MAR"));
            APR = dt.getString(dt.getColumnIndex("APR"));
            MAY = dt.getString(dt.getColumnIndex("MAY"));
            JUN = dt.getString(dt.getColumnIndex("JUN"));
            JUL = dt.getString(dt.getColumnIndex("JUL"));
            AUG = dt.getString(dt.getColumnIndex("AUG"));
            SEP = dt.getString(dt.getColumnIndex("SEP"));
            OCT = dt.getString(dt.getColumnIndex("OCT"));
            NOV = dt.getString(dt.getColumnIndex("NOV"));
            DEC = dt.getString(dt.getColumnIndex("DEC"));
            DP_STS = dt.getString(dt.getColumnIndex("DP_STS"));
            BLC_STS = dt.getString(dt.getColumnIndex("BLC_STS"));
            PROD_AV = dt.getString(dt.getColumnIndex("PROD_AV"));
            REASON_LOST = dt.getString(dt.getColumnIndex("REASON_LOST"));
            LOST_TO = dt.getString(dt.getColumnIndex("LOST_TO"));
            COMPT = dt.getString(dt.getColumnIndex("COMPT"));
            REMARK = dt.getString(dt.getColumnIndex("REMARK"));
            FLAG_DEAL = dt.getString(dt.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = dt.getString(dt.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = dt.getString(dt.getColumnIndex("FOTO_PM"));
            FOTO_LS = dt.getString(dt.getColumnIndex("FOTO_LS"));
            FREETEKS = dt.getString(dt.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = dt.getString(dt.getColumnIndex("TGL_CALLSTS"));
            CALL_AUDIO = dt.getString(dt.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = dt.getString(dt.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = dt.getString(dt.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = dt.getString(dt.getColumnIndex("CALL_TEXT"));
            CALL_SIG = dt.getString(dt.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = dt.getString(dt.getColumnIndex("PROJECT_NAME"));
            FT_PV = dt.getString(dt.getColumnIndex("FT_PV"));
            FT_CS = dt.getString(dt.getColumnIndex("FT_CS"));
            PROJECT_LOC = dt.getString(dt.getColumnIndex("PROJECT_LOC"));
        }
        // The cursor is closed on both the match and the no-match path before this object is
        // returned.
        dt.close();
        return this;
    }

    /**
     * Follows the pattern of the one-argument getData, but also requires TGL to equal tgl, which
     * is quoted by sqlText like the customer number. Unlike that method, it also copies CPHONE and
     * CCONTACT into this object.
     */
    public Obj_EPROJECT_HIS getDataHis(String custno ,String tgl ){
        Obj_EPARAM eParam= new Obj_EPARAM();
        // For example, customer C1 and tgl T produce WHERE CUSTNO = 'C1' AND TGL = 'T'. A null tgl
        // produces TGL = NULL, which matches nothing, so the object comes back unchanged.
        Cursor dt=eParam.runSQLtoCursor("SELECT * FROM FPROJECT_HIS " +
                "WHERE CUSTNO = "+ sqlText(custno)+" AND TGL = "+sqlText(tgl),null);
        if(dt.getCount() > 0)
        {
            dt.moveToFirst();
            CUSTNO= dt.getString(dt.getColumnIndex("CUSTNO"));
            PROJECT_ID = dt.getString(dt.getColumnIndex("PROJECT_ID"));
            SLSNO = dt.getString(dt.getColumnIndex("SLSNO"));
            TGL = dt.getString(dt.getColumnIndex("TGL"));
            POSITION = dt.getString(dt.getColumnIndex("POSITION"));
            PLACE_VISIT = dt.getString(dt.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = dt.getString(dt.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = dt.getString(dt.getColumnIndex("CALL_STS"));
            SEGMENT = dt.getString(dt.getColumnIndex("SEGMENT"));
            AXLE = dt.getString(dt.getColumnIndex("AXLE"));
            TYPE = dt.getString(dt.getColumnIndex("TYPE"));
            ATTACHMENT = dt.getString(dt.getColumnIndex("ATTACHMENT"));
            JAN = dt.getString(dt.getColumnIndex("JAN"));
            FEB = dt.getString(dt.getColumnIndex("FEB"));
            MAR = dt.getString(dt.getColumnIndex("MAR"));
            APR = dt.getString(dt.getColumnIndex("APR"));
            MAY = dt.getString(dt.getColumnIndex("MAY"));
            JUN = dt.getString(dt.getColumnIndex("JUN"));
            JUL = dt.getString(dt.getColumnIndex("JUL"));
            AUG = dt.getString(dt.getColumnIndex("AUG"));
            SEP = dt.getString(dt.getColumnIndex("SEP"));
            OCT = dt.getString(dt.getColumnIndex("OCT"));
            NOV = dt.getString(dt.getColumnIndex("NOV"));
            DEC = dt.getString(dt.getColumnIndex("DEC"));
            DP_STS = dt.getString(dt.getColumnIndex("DP_STS"));
            BLC_STS = dt.getString(dt.getColumnIndex("BLC_STS"));
            PROD_AV = dt.getString(dt.getColumnIndex("PROD_AV"));
            REASON_LOST = dt.getString(dt.getColumnIndex("REASON_LOST"));
            LOST_TO = dt.getString(dt.getColumnIndex("LOST_TO"));
            COMPT = dt.getString(dt.getColumnIndex("COMPT"));
            REMARK = dt.getString(dt.getColumnIndex("REMARK"));
            FLAG_DEAL = dt.getString(dt.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = dt.getString(dt.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = dt.getString(dt.getColumnIndex("FOTO_PM"));
            FOTO_LS = dt.getString(dt.getColumnIndex("FOTO_LS"));
            FREETEKS = dt.getString(dt.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = dt.getString(dt.getColumnIndex("TGL_CALLSTS"));
            CALL_AUDIO = dt.getString(dt.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = dt.getString(dt.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = dt.getString(dt.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = dt.getString(dt.getColumnIndex("CALL_TEXT"));
            CALL_SIG = dt.getString(dt.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = dt.getString(dt.getColumnIndex("PROJECT_NAME"));
            FT_PV = dt.getString(dt.getColumnIndex("FT_PV"));
            FT_CS = dt.getString(dt.getColumnIndex("FT_CS"));
            // This load overwrites CPHONE and CCONTACT with the row's values, while
            // getData(custno) and getDataDealLost leave them as they were.
            CPHONE = dt.getString(dt.getColumnIndex("CPHONE"));
            CCONTACT = dt.getString(dt.getColumnIndex("CCONTACT"));
            PROJECT_LOC = dt.getString(dt.getColumnIndex("PROJECT_LOC"));
        }
        dt.close();
        return this;
    }

    /**
     * The narrowest single-row load: customer, project and TGL must all match. It fills and
     * returns this object under the same rules as the other single-row loads, including leaving
     * the fields untouched when no row matches.
     */
    public Obj_EPROJECT_HIS getData(String custno, String Projectid ,String tgl ){
        Obj_EPARAM eParam= new Obj_EPARAM();
        // Each of the three values is quoted separately by sqlText, so a quote inside any one of
        // them cannot end its literal early. A null in any of them makes the WHERE clause false
        // for every row.
        Cursor dt=eParam.runSQLtoCursor("SELECT * FROM FPROJECT_HIS " +
                "WHERE CUSTNO = "+ sqlText(custno)+" AND PROJECT_ID = "+sqlText(Projectid)+" AND TGL = "+sqlText(tgl),null);
        if(dt.getCount() > 0)
        {
            dt.moveToFirst();
            CUSTNO= dt.getString(dt.getColumnIndex("CUSTNO"));
            PROJECT_ID = dt.getString(dt.getColumnIndex("PROJECT_ID"));
            SLSNO = dt.getString(dt.getColumnIndex("SLSNO"));
            TGL = dt.getString(dt.getColumnIndex("TGL"));
            POSITION = dt.getString(dt.getColumnIndex("POSITION"));
            PLACE_VISIT = dt.getString(dt.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = dt.getString(dt.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = dt.getString(dt.getColumnIndex("CALL_STS"));
            SEGMENT = dt.getString(dt.getColumnIndex("SEGMENT"));
            AXLE = dt.getString(dt.getColumnIndex("AXLE"));
            TYPE = dt.getString(dt.getColumnIndex("TYPE"));
            ATTACHMENT = dt.getString(dt.getColumnIndex("ATTACHMENT"));
            JAN = dt.getString(dt.getColumnIndex("JAN"));
            FEB = dt.getString(dt.getColumnIndex("FEB"));
            MAR = dt.getString(dt.getColumnIndex("MAR"));
            APR = dt.getString(dt.getColumnIndex("APR"));
            MAY = dt.getString(dt.getColumnIndex("MAY"));
            JUN = dt.getString(dt.getColumnIndex("JUN"));
            JUL = dt.getString(dt.getColumnIndex("JUL"));
            AUG = dt.getString(dt.getColumnIndex("AUG"));
            SEP = dt.getString(dt.getColumnIndex("SEP"));
            OCT = dt.getString(dt.getColumnIndex("OCT"));
            NOV = dt.getString(dt.getColumnIndex("NOV"));
            DEC = dt.getString(dt.getColumnIndex("DEC"));
            DP_STS = dt.getString(dt.getColumnIndex("DP_STS"));
            BLC_STS = dt.getString(dt.getColumnIndex("BLC_STS"));
            PROD_AV = dt.getString(dt.getColumnIndex("PROD_AV"));
            REASON_LOST = dt.getString(dt.getColumnIndex("REASON_LOST"));
            LOST_TO = dt.getString(dt.getColumnIndex("LOST_TO"));
            COMPT = dt.getString(dt.getColumnIndex("COMPT"));
            REMARK = dt.getString(dt.getColumnIndex("REMARK"));
            FLAG_DEAL = dt.getString(dt.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = dt.getString(dt.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = dt.getString(dt.getColumnIndex("FOTO_PM"));
            FOTO_LS = dt.getString(dt.getColumnIndex("FOTO_LS"));
            FREETEKS = dt.getString(dt.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = dt.getString(dt.getColumnIndex("TGL_CALLSTS"));
            // CPHONE and CCONTACT are read in this load as they are in getDataHis, so both methods
            // fill the same set of fields.
            CPHONE = dt.getString(dt.getColumnIndex("CPHONE"));
            CCONTACT = dt.getString(dt.getColumnIndex("CCONTACT"));
            CALL_AUDIO = dt.getString(dt.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = dt.getString(dt.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = dt.getString(dt.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = dt.getString(dt.getColumnIndex("CALL_TEXT"));
            CALL_SIG = dt.getString(dt.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = dt.getString(dt.getColumnIndex("PROJECT_NAME"));
            FT_PV = dt.getString(dt.getColumnIndex("FT_PV"));
            FT_CS = dt.getString(dt.getColumnIndex("FT_CS"));
            PROJECT_LOC = dt.getString(dt.getColumnIndex("PROJECT_LOC"));
        }
        dt.close();
        return this;
    }

    /**
     * Runs the same WHERE clause as getData(custno) and copies the same columns, leaving CPHONE,
     * CCONTACT and CUSTNAME untouched. When a customer has several rows, the query again does not
     * fix which one is copied.
     */
    public Obj_EPROJECT_HIS getDataDealLost(String strcustNo){
        Obj_EPARAM eParam= new Obj_EPARAM();
        Cursor dt=eParam.runSQLtoCursor("SELECT * FROM FPROJECT_HIS " +
                "WHERE CUSTNO = "+ sqlText(strcustNo),null);
        if(dt.getCount() > 0)
        {
            // As in the other single-row loads, the cursor is moved to its first row before any
            // column is read, and only that row is used.
            dt.moveToFirst();
            CUSTNO= dt.getString(dt.getColumnIndex("CUSTNO"));
            PROJECT_ID = dt.getString(dt.getColumnIndex("PROJECT_ID"));
            SLSNO = dt.getString(dt.getColumnIndex("SLSNO"));
            TGL = dt.getString(dt.getColumnIndex("TGL"));
            POSITION = dt.getString(dt.getColumnIndex("POSITION"));
            PLACE_VISIT = dt.getString(dt.getColumnIndex("PLACE_VISIT"));
            CUSTOMER_STS = dt.getString(dt.getColumnIndex("CUSTOMER_STS"));
            CALL_STS = dt.getString(dt.getColumnIndex("CALL_STS"));
            SEGMENT = dt.getString(dt.getColumnIndex("SEGMENT"));
            AXLE = dt.getString(dt.getColumnIndex("AXLE"));
            TYPE = dt.getString(dt.getColumnIndex("TYPE"));
            ATTACHMENT = dt.getString(dt.getColumnIndex("ATTACHMENT"));
            JAN = dt.getString(dt.getColumnIndex("JAN"));
            FEB = dt.getString(dt.getColumnIndex("FEB"));
            MAR = dt.getString(dt.getColumnIndex("MAR"));
            APR = dt.getString(dt.getColumnIndex("APR"));
            MAY = dt.getString(dt.getColumnIndex("MAY"));
            JUN = dt.getString(dt.getColumnIndex("JUN"));
            JUL = dt.getString(dt.getColumnIndex("JUL"));
            AUG = dt.getString(dt.getColumnIndex("AUG"));
            SEP = dt.getString(dt.getColumnIndex("SEP"));
            OCT = dt.getString(dt.getColumnIndex("OCT"));
            NOV = dt.getString(dt.getColumnIndex("NOV"));
            DEC = dt.getString(dt.getColumnIndex("DEC"));
            DP_STS = dt.getString(dt.getColumnIndex("DP_STS"));
            BLC_STS = dt.getString(dt.getColumnIndex("BLC_STS"));
            PROD_AV = dt.getString(dt.getColumnIndex("PROD_AV"));
            REASON_LOST = dt.getString(dt.getColumnIndex("REASON_LOST"));
            LOST_TO = dt.getString(dt.getColumnIndex("LOST_TO"));
            COMPT = dt.getString(dt.getColumnIndex("COMPT"));
            REMARK = dt.getString(dt.getColumnIndex("REMARK"));
            FLAG_DEAL = dt.getString(dt.getColumnIndex("FLAG_DEAL"));
            STATUS_LAHAN = dt.getString(dt.getColumnIndex("STATUS_LAHAN"));
            FOTO_PM = dt.getString(dt.getColumnIndex("FOTO_PM"));
            FOTO_LS = dt.getString(dt.getColumnIndex("FOTO_LS"));
            FREETEKS = dt.getString(dt.getColumnIndex("FREETEKS"));
            TGL_CALLSTS = dt.getString(dt.getColumnIndex("TGL_CALLSTS"));
            CALL_AUDIO = dt.getString(dt.getColumnIndex("CALL_AUDIO"));
            CALL_VIDIO = dt.getString(dt.getColumnIndex("CALL_VIDIO"));
            CALL_FOTO = dt.getString(dt.getColumnIndex("CALL_FOTO"));
            CALL_TEXT = dt.getString(dt.getColumnIndex("CALL_TEXT"));
            CALL_SIG = dt.getString(dt.getColumnIndex("CALL_SIG"));
            PROJECT_NAME = dt.getString(dt.getColumnIndex("PROJECT_NAME"));
            FT_PV = dt.getString(dt.getColumnIndex("FT_PV"));
            FT_CS = dt.getString(dt.getColumnIndex("FT_CS"));
            PROJECT_LOC = dt.getString(dt.getColumnIndex("PROJECT_LOC"));
        }
        dt.close();
        return this;
    }

    /**
     * Builds a new list with one new object for each FPROJECT_HIS row of the customer, and leaves
     * this instance unchanged. When nothing matches it returns an empty list, never null.
     */
    public ArrayList<Obj_EPROJECT_HIS> getDataList(String strcustNo) {
        ArrayList<Obj_EPROJECT_HIS> listData = new ArrayList<Obj_EPROJECT_HIS>();
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor dt = eParam.runSQLtoCursor("Select * from FPROJECT_HIS WHERE CUSTNO = " + sqlText(strcustNo), null);
        if (dt.getCount() > 0) {

            // The cursor starts before its first row, so moveToNext first lands on row one and
            // returns false after the last row. With three matching rows the loop body runs three
            // times.
            while (dt.moveToNext())
            {
                // Each row gets its own object. Reusing one instance would make every list entry
                // the same object, holding the last row's values.
                Obj_EPROJECT_HIS oData  = new Obj_EPROJECT_HIS();
                // Values go in through the setters. CPHONE, CCONTACT and CUSTNAME are not read, so
                // they stay as empty strings in every list entry.
                oData.setCUSTNO(dt.getString(dt.getColumnIndex("CUSTNO")));
                oData.setPROJECT_ID(dt.getString(dt.getColumnIndex("PROJECT_ID")));
                oData.setSLSNO(dt.getString(dt.getColumnIndex("SLSNO")));
                oData.setTGL(dt.getString(dt.getColumnIndex("TGL")));
                oData.setPOSITION(dt.getString(dt.getColumnIndex("POSITION")));
                oData.setPLACE_VISIT(dt.getString(dt.getColumnIndex("PLACE_VISIT")));
                oData.setCUSTOMER_STS(dt.getString(dt.getColumnIndex("CUSTOMER_STS")));
                oData.setCALL_STS(dt.getString(dt.getColumnIndex("CALL_STS")));
                oData.setSEGMENT(dt.getString(dt.getColumnIndex("SEGMENT")));
                oData.setAXLE(dt.getString(dt.getColumnIndex("AXLE")));
                oData.setTYPE(dt.getString(dt.getColumnIndex("TYPE")));
                oData.setATTACHMENT(dt.getString(dt.getColumnIndex("ATTACHMENT")));
                oData.setJAN(dt.getString(dt.getColumnIndex("JAN")));
                oData.setFEB(dt.getString(dt.getColumnIndex("FEB")));
                oData.setMAR(dt.getString(dt.getColumnIndex("MAR")));
                oData.setAPR(dt.getString(dt.getColumnIndex("APR")));
                oData.setMAY(dt.getString(dt.getColumnIndex("MAY")));
                oData.setJUN(dt.getString(dt.getColumnIndex("JUN")));
                oData.setJUL(dt.getString(dt.getColumnIndex("JUL")));
                oData.setAUG(dt.getString(dt.getColumnIndex("AUG")));
                oData.setSEP(dt.getString(dt.getColumnIndex("SEP")));
                oData.setOCT(dt.getString(dt.getColumnIndex("OCT")));
                oData.setNOV(dt.getString(dt.getColumnIndex("NOV")));
                oData.setDEC(dt.getString(dt.getColumnIndex("DEC")));
                oData.setDP_STS(dt.getString(dt.getColumnIndex("DP_STS")));
                oData.setBLC_STS(dt.getString(dt.getColumnIndex("BLC_STS")));
                oData.setPROD_AV(dt.getString(dt.getColumnIndex("PROD_AV")));
                oData.setREASON_LOST(dt.getString(dt.getColumnIndex("REASON_LOST")));
                oData.setLOST_TO(dt.getString(dt.getColumnIndex("LOST_TO")));
                oData.setCOMPT(dt.getString(dt.getColumnIndex("COMPT")));
                oData.setREMARK(dt.getString(dt.getColumnIndex("REMARK")));
                oData.setFLAG_DEAL(dt.getString(dt.getColumnIndex("FLAG_DEAL")));
                oData.setSTATUS_LAHAN(dt.getString(dt.getColumnIndex("STATUS_LAHAN")));
                oData.setFOTO_PM(dt.getString(dt.getColumnIndex("FOTO_PM")));
                oData.setFOTO_LS(dt.getString(dt.getColumnIndex("FOTO_LS")));
                oData.setFREETEKS(dt.getString(dt.getColumnIndex("FREETEKS")));
                oData.setTGL_CALLSTS(dt.getString(dt.getColumnIndex("TGL_CALLSTS")));
                oData.setCALL_AUDIO(dt.getString(dt.getColumnIndex("CALL_AUDIO")));
                oData.setCALL_VIDIO(dt.getString(dt.getColumnIndex("CALL_VIDIO")));
                oData.setCALL_FOTO(dt.getString(dt.getColumnIndex("CALL_FOTO")));
                oData.setCALL_TEXT(dt.getString(dt.getColumnIndex("CALL_TEXT")));
                oData.setCALL_SIG(dt.getString(dt.getColumnIndex("CALL_SIG")));
                oData.setPROJECT_NAME(dt.getString(dt.getColumnIndex("PROJECT_NAME")));
                oData.setFT_PV(dt.getString(dt.getColumnIndex("FT_PV")));
                oData.setFT_CS(dt.getString(dt.getColumnIndex("FT_CS")));
                oData.setPROJECT_LOC(dt.getString(dt.getColumnIndex("PROJECT_LOC")));
                listData.add(oData);
            }
        }
        dt.close();
        return listData;
    }

    /**
     * Lists the customer's rows for one TGL, with GROUP BY collapsing them to one object per
     * PROJECT_ID. For example, three rows on that date with project IDs A, A and B give a list of
     * two objects. The query uses SELECT * with no aggregate, so it does not fix which of the two
     * A rows supplies the other columns.
     */
    public ArrayList<Obj_EPROJECT_HIS> getDataListUpdateProject(String strcustNo,String strTgl) {
        ArrayList<Obj_EPROJECT_HIS> listData = new ArrayList<Obj_EPROJECT_HIS>();
        Obj_EPARAM eParam = new Obj_EPARAM();
        // WHERE is applied before GROUP BY, so only rows that already match both the customer and
        // the date are grouped. Rows of the customer on other dates never join a group here.
        Cursor dt = eParam.runSQLtoCursor("Select * from FPROJECT_HIS WHERE CUSTNO = " + sqlText(strcustNo) +
                " AND TGL = "+sqlText(strTgl)+" GROUP BY PROJECT_ID", null);
        if (dt.getCount() > 0) {

            while (dt.moveToNext())
            {
                // Each grouped row becomes its own new object, so the entries stay independent of
                // each other and of this instance.
                Obj_EPROJECT_HIS oData  = new Obj_EPROJECT_HIS();
                oData.setCUSTNO(dt.getString(dt.getColumnIndex("CUSTNO")));
                oData.setPROJECT_ID(dt.getString(dt.getColumnIndex("PROJECT_ID")));
                oData.setSLSNO(dt.getString(dt.getColumnIndex("SLSNO")));
                oData.setTGL(dt.getString(dt.getColumnIndex("TGL")));
                oData.setPOSITION(dt.getString(dt.getColumnIndex("POSITION")));
                oData.setPLACE_VISIT(dt.getString(dt.getColumnIndex("PLACE_VISIT")));
                oData.setCUSTOMER_STS(dt.getString(dt.getColumnIndex("CUSTOMER_STS")));
                oData.setCALL_STS(dt.getString(dt.getColumnIndex("CALL_STS")));
                oData.setSEGMENT(dt.getString(dt.getColumnIndex("SEGMENT")));
                oData.setAXLE(dt.getString(dt.getColumnIndex("AXLE")));
                oData.setTYPE(dt.getString(dt.getColumnIndex("TYPE")));
                oData.setATTACHMENT(dt.getString(dt.getColumnIndex("ATTACHMENT")));
                oData.setJAN(dt.getString(dt.getColumnIndex("JAN")));
                oData.setFEB(dt.getString(dt.getColumnIndex("FEB")));
                oData.setMAR(dt.getString(dt.getColumnIndex("MAR")));
                oData.setAPR(dt.getString(dt.getColumnIndex("APR")));
                oData.setMAY(dt.getString(dt.getColumnIndex("MAY")));
                oData.setJUN(dt.getString(dt.getColumnIndex("JUN")));
                oData.setJUL(dt.getString(dt.getColumnIndex("JUL")));
                oData.setAUG(dt.getString(dt.getColumnIndex("AUG")));
                oData.setSEP(dt.getString(dt.getColumnIndex("SEP")));
                oData.setOCT(dt.getString(dt.getColumnIndex("OCT")));
                oData.setNOV(dt.getString(dt.getColumnIndex("NOV")));
                oData.setDEC(dt.getString(dt.getColumnIndex("DEC")));
                oData.setDP_STS(dt.getString(dt.getColumnIndex("DP_STS")));
                oData.setBLC_STS(dt.getString(dt.getColumnIndex("BLC_STS")));
                oData.setPROD_AV(dt.getString(dt.getColumnIndex("PROD_AV")));
                oData.setREASON_LOST(dt.getString(dt.getColumnIndex("REASON_LOST")));
                oData.setLOST_TO(dt.getString(dt.getColumnIndex("LOST_TO")));
                oData.setCOMPT(dt.getString(dt.getColumnIndex("COMPT")));
                oData.setREMARK(dt.getString(dt.getColumnIndex("REMARK")));
                oData.setFLAG_DEAL(dt.getString(dt.getColumnIndex("FLAG_DEAL")));
                oData.setSTATUS_LAHAN(dt.getString(dt.getColumnIndex("STATUS_LAHAN")));
                oData.setFOTO_PM(dt.getString(dt.getColumnIndex("FOTO_PM")));
                oData.setFOTO_LS(dt.getString(dt.getColumnIndex("FOTO_LS")));
                oData.setFREETEKS(dt.getString(dt.getColumnIndex("FREETEKS")));
                oData.setTGL_CALLSTS(dt.getString(dt.getColumnIndex("TGL_CALLSTS")));
                oData.setCALL_AUDIO(dt.getString(dt.getColumnIndex("CALL_AUDIO")));
                oData.setCALL_VIDIO(dt.getString(dt.getColumnIndex("CALL_VIDIO")));
                oData.setCALL_FOTO(dt.getString(dt.getColumnIndex("CALL_FOTO")));
                oData.setCALL_TEXT(dt.getString(dt.getColumnIndex("CALL_TEXT")));
                oData.setCALL_SIG(dt.getString(dt.getColumnIndex("CALL_SIG")));
                oData.setPROJECT_NAME(dt.getString(dt.getColumnIndex("PROJECT_NAME")));
                oData.setFT_PV(dt.getString(dt.getColumnIndex("FT_PV")));
                oData.setFT_CS(dt.getString(dt.getColumnIndex("FT_CS")));
                oData.setPROJECT_LOC(dt.getString(dt.getColumnIndex("PROJECT_LOC")));
                listData.add(oData);
            }
        }
        dt.close();
        return listData;
    }

    /**
     * Works like getDataListUpdateProject but without the date filter, so each PROJECT_ID gives
     * one object across all of the customer's dates. For example, project A seen on three dates
     * and project B seen once give two objects, and A's object is built from whichever of its rows
     * the grouping yields.
     */
    public ArrayList<Obj_EPROJECT_HIS> getDataListListUpdateProject(String strcustNo) {
        ArrayList<Obj_EPROJECT_HIS> listData = new ArrayList<Obj_EPROJECT_HIS>();
        Obj_EPARAM eParam = new Obj_EPARAM();
        // Only the customer number is quoted into this statement, and grouping uses the stored
        // PROJECT_ID values exactly as they are.
        Cursor dt = eParam.runSQLtoCursor("Select * from FPROJECT_HIS WHERE CUSTNO = " + sqlText(strcustNo) + " GROUP BY PROJECT_ID", null);
        if (dt.getCount() > 0) {

            while (dt.moveToNext())
            {
                // Mapping uses the same setter calls as the other list loads, so CPHONE, CCONTACT
                // and CUSTNAME stay empty in every entry.
                Obj_EPROJECT_HIS oData  = new Obj_EPROJECT_HIS();
                oData.setCUSTNO(dt.getString(dt.getColumnIndex("CUSTNO")));
                oData.setPROJECT_ID(dt.getString(dt.getColumnIndex("PROJECT_ID")));
                oData.setSLSNO(dt.getString(dt.getColumnIndex("SLSNO")));
                oData.setTGL(dt.getString(dt.getColumnIndex("TGL")));
                oData.setPOSITION(dt.getString(dt.getColumnIndex("POSITION")));
                oData.setPLACE_VISIT(dt.getString(dt.getColumnIndex("PLACE_VISIT")));
                oData.setCUSTOMER_STS(dt.getString(dt.getColumnIndex("CUSTOMER_STS")));
                oData.setCALL_STS(dt.getString(dt.getColumnIndex("CALL_STS")));
                oData.setSEGMENT(dt.getString(dt.getColumnIndex("SEGMENT")));
                oData.setAXLE(dt.getString(dt.getColumnIndex("AXLE")));
                oData.setTYPE(dt.getString(dt.getColumnIndex("TYPE")));
                oData.setATTACHMENT(dt.getString(dt.getColumnIndex("ATTACHMENT")));
                oData.setJAN(dt.getString(dt.getColumnIndex("JAN")));
                oData.setFEB(dt.getString(dt.getColumnIndex("FEB")));
                oData.setMAR(dt.getString(dt.getColumnIndex("MAR")));
                oData.setAPR(dt.getString(dt.getColumnIndex("APR")));
                oData.setMAY(dt.getString(dt.getColumnIndex("MAY")));
                oData.setJUN(dt.getString(dt.getColumnIndex("JUN")));
                oData.setJUL(dt.getString(dt.getColumnIndex("JUL")));
                oData.setAUG(dt.getString(dt.getColumnIndex("AUG")));
                oData.setSEP(dt.getString(dt.getColumnIndex("SEP")));
                oData.setOCT(dt.getString(dt.getColumnIndex("OCT")));
                oData.setNOV(dt.getString(dt.getColumnIndex("NOV")));
                oData.setDEC(dt.getString(dt.getColumnIndex("DEC")));
                oData.setDP_STS(dt.getString(dt.getColumnIndex("DP_STS")));
                oData.setBLC_STS(dt.getString(dt.getColumnIndex("BLC_STS")));
                oData.setPROD_AV(dt.getString(dt.getColumnIndex("PROD_AV")));
                oData.setREASON_LOST(dt.getString(dt.getColumnIndex("REASON_LOST")));
                oData.setLOST_TO(dt.getString(dt.getColumnIndex("LOST_TO")));
                oData.setCOMPT(dt.getString(dt.getColumnIndex("COMPT")));
                oData.setREMARK(dt.getString(dt.getColumnIndex("REMARK")));
                oData.setFLAG_DEAL(dt.getString(dt.getColumnIndex("FLAG_DEAL")));
                oData.setSTATUS_LAHAN(dt.getString(dt.getColumnIndex("STATUS_LAHAN")));
                oData.setFOTO_PM(dt.getString(dt.getColumnIndex("FOTO_PM")));
                oData.setFOTO_LS(dt.getString(dt.getColumnIndex("FOTO_LS")));
                oData.setFREETEKS(dt.getString(dt.getColumnIndex("FREETEKS")));
                oData.setTGL_CALLSTS(dt.getString(dt.getColumnIndex("TGL_CALLSTS")));
                oData.setCALL_AUDIO(dt.getString(dt.getColumnIndex("CALL_AUDIO")));
                oData.setCALL_VIDIO(dt.getString(dt.getColumnIndex("CALL_VIDIO")));
                oData.setCALL_FOTO(dt.getString(dt.getColumnIndex("CALL_FOTO")));
                oData.setCALL_TEXT(dt.getString(dt.getColumnIndex("CALL_TEXT")));
                oData.setCALL_SIG(dt.getString(dt.getColumnIndex("CALL_SIG")));
                oData.setPROJECT_NAME(dt.getString(dt.getColumnIndex("PROJECT_NAME")));
                oData.setFT_PV(dt.getString(dt.getColumnIndex("FT_PV")));
                oData.setFT_CS(dt.getString(dt.getColumnIndex("FT_CS")));
                oData.setPROJECT_LOC(dt.getString(dt.getColumnIndex("PROJECT_LOC")));
                listData.add(oData);
            }
        }
        dt.close();
        return listData;
    }

    /**
     * Inserts one FPROJECT_HIS row from ten values, taken from the argument rather than from this
     * instance. Every other column, including the month, deal, lost, media and project-name
     * columns, is left out of the insert.
     */
    public void CreateProject(Obj_EPROJECT_HIS Entity){
        try {
            Obj_EPARAM eParam= new Obj_EPARAM();
            // A null getter value is written as SQL NULL, because sqlText maps null to the
            // NULL keyword.
            eParam.runSQL("insert into FPROJECT_HIS (PROJECT_ID,SLSNO,TGL,CUSTNO," +
                    "POSITION,PLACE_VISIT,CUSTOMER_STS, CALL_STS,FLAG_DEAL,TGL_CALLSTS) " +
                    "values ("+ sqlText(Entity.getPROJECT_ID()) +", "
                    + sqlText(Entity.getSLSNO()) +", "
                    + sqlText(Entity.getTGL()) +", "
                    + sqlText(Entity.getCUSTNO()) +", "
                    + sqlText(Entity.getPOSITION()) +", "
                    + sqlText(Entity.getPLACE_VISIT())+", "
                    + sqlText(Entity.getCUSTOMER_STS())+", "
                    + sqlText(Entity.getCALL_STS())+", "
                    + sqlText(Entity.getFLAG_DEAL())+",  "
                    + sqlText(Entity.getTGL_CALLSTS())+")");

        }catch (Exception ex){
            // The caller gets no return value or exception from a failed insert, and this
            // info-level log entry is the only trace of the failure.
            Log.i("ClsProjectDL-createProject", ex.getMessage());
        }

    }

    /**
     * Rewrites six columns from the entity on every FPROJECT_HIS row whose CUSTNO equals
     * GblVariabel.strCustNo, across all of that customer's projects and dates. The entity's own
     * CUSTNO, PROJECT_ID and TGL are never read, so the global customer number must be set before
     * the call. For example, with two project rows on file for the customer, both end up with the
     * same CALL_STS.
     */
    public void updateProject(Obj_EPROJECT_HIS Entity){
        try {
            Obj_EPARAM eParam= new Obj_EPARAM();
            // Each new value goes through sqlText, so a null getter result stores SQL NULL in that
            // column rather than keeping the old value.
            eParam.runSQL("Update FPROJECT_HIS set TGL_CALLSTS ="+ sqlText(Entity.getTGL_CALLSTS()) +", FLAG_DEAL ="
                                  + sqlText(Entity.getFLAG_DEAL()) +", CUSTOMER_STS ="
                                  + sqlText(Entity.getCUSTOMER_STS()) +", PLACE_VISIT ="
                                  + sqlText(Entity.getPLACE_VISIT()) +", CALL_STS ="
                                  + sqlText(Entity.getCALL_STS())+", POSITION="
                                  + sqlText(Entity.getPOSITION())+" "
                                  + "where CUSTNO ="+ sqlText(GblVariabel.strCustNo));
        }catch (Exception ex){
            Log.i("ClsProjectDL-Update", ex.getMessage());
        }

    }

    /**
     * Writes the four deal columns from the entity onto every row of the customer named by
     * GblVariabel.strCustNo. The entity's key fields are not used. A failure is logged under the
     * same tag used by updateProject and updateLost, so the log tag alone does not show which of
     * the three updates failed.
     */
    public void updateDeal(Obj_EPROJECT_HIS Entity){
        try {
            Obj_EPARAM eParam= new Obj_EPARAM();
            // For example, if getREMARK returns the text Done, every row of the customer gets
            // REMARK 'Done'. If it returns null, every row gets REMARK NULL.
            eParam.runSQL("Update FPROJECT_HIS set DP_STS ="+ sqlText(Entity.getDP_STS()) +", BLC_STS ="
                                  + sqlText(Entity.getBLC_STS()) +", REMARK ="
                                  + sqlText(Entity.getREMARK()) +", PROD_AV="
                                  + sqlText(Entity.getPROD_AV())+" "
                                  + "where CUSTNO ="+ sqlText(GblVariabel.strCustNo));
        }catch (Exception ex){
            Log.i("ClsProjectDL-Update", ex.getMessage());
        }

    }

    /**
     * Has the same shape as updateDeal, but for the lost-side columns, keyed on
     * GblVariabel.strCustNo. REMARK is written here too, so calling updateLost after updateDeal
     * replaces the remark that updateDeal set on all of the customer's rows.
     */
    public void updateLost(Obj_EPROJECT_HIS Entity){
        try {
            Obj_EPARAM eParam= new Obj_EPARAM();
            eParam.runSQL("Update FPROJECT_HIS set REASON_LOST ="+ sqlText(Entity.getREASON_LOST()) +", LOST_TO ="
                                  + sqlText(Entity.getLOST_TO()) +", REMARK ="
                                  + sqlText(Entity.getREMARK()) +", COMPT="
                                  + sqlText(Entity.getCOMPT())+" "
                                  + "where CUSTNO ="+ sqlText(GblVariabel.strCustNo));
        }catch (Exception ex){
            Log.i("ClsProjectDL-Update", ex.getMessage());
        }

    }


    /**
     * Returns a list with at most one object. The first branch takes the customer's FPROJECT_HIS
     * rows whose PROJECT_ID has no matching project in FPROJECT for that customer. The second
     * takes every FPROJECT row of the customer. UNION ALL keeps duplicates, and ORDER BY with
     * limit 1 then applies to the combined result, so only the row that sorts first by TGL
     * descending survives.
     */
    public ArrayList<Obj_EPROJECT_HIS> getDataUnion(String strcustNo) {
        ArrayList<Obj_EPROJECT_HIS> listData = new ArrayList<Obj_EPROJECT_HIS>();
        Obj_EPARAM eParam = new Obj_EPARAM();
        // For example, if FPROJECT holds project A for the customer and FPROJECT_HIS holds rows
        // for A and B, the subquery yields A. Only B's history rows then come from the first
        // branch, A's FPROJECT row is added by the second, and whichever has the highest TGL is
        // kept. Both selects list the same columns in the same order, which UNION ALL matches by
        // position. The result's column names are the ones getColumnIndex looks up below.
        Cursor dt = eParam.runSQLtoCursor("SELECT PROJECT_ID, SLSNO, TGL, CUSTNO, POSITION, PLACE_VISIT, " +
                " CUSTOMER_STS, CALL_STS, DP_STS, PROD_AV, BLC_STS, REASON_LOST, LOST_TO, COMPT," +
                " REMARK, FLAG_DEAL, " +
                " STATUS_LAHAN, FOTO_PM, FOTO_LS, FREETEKS, TGL_CALLSTS, SEGMENT, AXLE, TYPE, ATTACHMENT, " +
                " JAN, FEB, MAR, CALL_AUDIO, CALL_VIDIO, CALL_FOTO, CALL_TEXT, CALL_SIG, PROJECT_NAME," +
                "FT_PV, FT_CS, PROJECT_LOC " +
                " FROM FPROJECT_HIS " +
                " WHERE FPROJECT_HIS.PROJECT_ID NOT IN ( SELECT FPROJECT_HIS.PROJECT_ID FROM FPROJECT " +
                " INNER JOIN FPROJECT_HIS ON FPROJECT.PROJECT_ID = FPROJECT_HIS.PROJECT_ID " +
                " WHERE FPROJECT.CUSTNO = "+sqlText(strcustNo)+") AND FPROJECT_HIS.CUSTNO = " + sqlText(strcustNo) +
                " UNION ALL " +
                "SELECT PROJECT_ID, SLSNO, TGL, CUSTNO, POSITION, PLACE_VISIT, " +
                " CUSTOMER_STS, CALL_STS, DP_STS, PROD_AV, BLC_STS, REASON_LOST, LOST_TO, COMPT," +
                " REMARK, FLAG_DEAL, " +
                " STATUS_LAHAN, FOTO_PM, FOTO_LS, FREETEKS, TGL_CALLSTS, SEGMENT, AXLE, TYPE, ATTACHMENT," +
                " JAN, FEB, MAR, " +
                " CALL_AUDIO, CALL_VIDIO, CALL_FOTO, CALL_TEXT, CALL_SIG, PROJECT_NAME," +
                "FT_PV, FT_CS, PROJECT_LOC " +
                " FROM FPROJECT WHERE CUSTNO = " + sqlText(strcustNo) + " ORDER BY FPROJECT_HIS.TGL DESC limit 1 ", null);
        // The loop has the same shape as the list loads, but limit 1 means it adds at most one
        // object. An empty result gives an empty list.
        if (dt.getCount() > 0) {
            while (dt.moveToNext())
            {
                Obj_EPROJECT_HIS oData  = new Obj_EPROJECT_HIS();
                // Only columns named in the select are mapped. The twelve month fields, CPHONE,
                // CCONTACT and CUSTNAME stay empty in the returned object, even though JAN, FEB
                // and MAR are selected.
                oData.setCUSTNO(dt.getString(dt.getColumnIndex("CUSTNO")));
                oData.setPROJECT_ID(dt.getString(dt.getColumnIndex("PROJECT_ID")));
                oData.setSLSNO(dt.getString(dt.getColumnIndex("SLSNO")));
                oData.setTGL(dt.getString(dt.getColumnIndex("TGL")));
                oData.setPOSITION(dt.getString(dt.getColumnIndex("POSITION")));
                oData.setPLACE_VISIT(dt.getString(dt.getColumnIndex("PLACE_VISIT")));
                oData.setCUSTOMER_STS(dt.getString(dt.getColumnIndex("CUSTOMER_STS")));
                oData.setCALL_STS(dt.getString(dt.getColumnIndex("CALL_STS")));
                oData.setSEGMENT(dt.getString(dt.getColumnIndex("SEGMENT")));
                oData.setAXLE(dt.getString(dt.getColumnIndex("AXLE")));
                oData.setTYPE(dt.getString(dt.getColumnIndex("TYPE")));
                oData.setATTACHMENT(dt.getString(dt.getColumnIndex("ATTACHMENT")));
                oData.setDP_STS(dt.getString(dt.getColumnIndex("DP_STS")));
                oData.setBLC_STS(dt.getString(dt.getColumnIndex("BLC_STS")));
                oData.setPROD_AV(dt.getString(dt.getColumnIndex("PROD_AV")));
                oData.setREASON_LOST(dt.getString(dt.getColumnIndex("REASON_LOST")));
                oData.setLOST_TO(dt.getString(dt.getColumnIndex("LOST_TO")));
                oData.setCOMPT(dt.getString(dt.getColumnIndex("COMPT")));
                oData.setREMARK(dt.getString(dt.getColumnIndex("REMARK")));
                oData.setFLAG_DEAL(dt.getString(dt.getColumnIndex("FLAG_DEAL")));
                oData.setSTATUS_LAHAN(dt.getString(dt.getColumnIndex("STATUS_LAHAN")));
                oData.setFOTO_PM(dt.getString(dt.getColumnIndex("FOTO_PM")));
                oData.setFOTO_LS(dt.getString(dt.getColumnIndex("FOTO_LS")));
                oData.setFREETEKS(dt.getString(dt.getColumnIndex("FREETEKS")));
                oData.setTGL_CALLSTS(dt.getString(dt.getColumnIndex("TGL_CALLSTS")));
                oData.setCALL_AUDIO(dt.getString(dt.getColumnIndex("CALL_AUDIO")));
                oData.setCALL_VIDIO(dt.getString(dt.getColumnIndex("CALL_VIDIO")));
                oData.setCALL_FOTO(dt.getString(dt.getColumnIndex("CALL_FOTO")));
                oData.setCALL_TEXT(dt.getString(dt.getColumnIndex("CALL_TEXT")));
                oData.setCALL_SIG(dt.getString(dt.getColumnIndex("CALL_SIG")));
                oData.setPROJECT_NAME(dt.getString(dt.getColumnIndex("PROJECT_NAME")));
                oData.setFT_PV(dt.getString(dt.getColumnIndex("FT_PV")));
                oData.setFT_CS(dt.getString(dt.getColumnIndex("FT_CS")));
                oData.setPROJECT_LOC(dt.getString(dt.getColumnIndex("PROJECT_LOC")));
                listData.add(oData);
            }
        }
        // The cursor is closed after the single pass, and the list is returned whether or not it
        // holds a row.
        dt.close();
        return listData;
    }

    /**
     * Turns a value into a quoted SQL string literal, and every query and update in this class
     * relies on it for escaping. For example, O'Neil becomes 'O''Neil', and a null argument
     * becomes SQL NULL.
     */
    private static String sqlText(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

}
