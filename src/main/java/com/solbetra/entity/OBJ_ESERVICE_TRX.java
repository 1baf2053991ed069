/*
 * Maps rows of the local FSERVICE_TRX SQLite table to and from instances of this class, and writes
 * them into an upload file. Single-row lookups copy one matching row into the current object's
 * fields and return that same object. List lookups build a fresh object for each row.
 * createService inserts the current field values as a new row, while DeleteData and DeleteDataS
 * remove the rows chosen by the customer, truck type and MATERIAL_SN held in GblVariabel, split by
 * COMPONENT '0' or '1'. The static UpService drives the export: for each Obj_ETRANSTMP entry it
 * appends pipe-separated records from several writers to one FileOutputStream in a fixed order,
 * and the local writers also feed GblFunction.AddJson and leave the written text in GblVariabel.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One instance is both a row holder and the entry point for queries on its own table. The
 * single-row getters overwrite this object's fields, so if one instance is reused across lookups,
 * a later lookup that finds nothing leaves the values from the previous match in place.
 */
public class OBJ_ESERVICE_TRX extends EntityBase {

    /**
     * Each field holds the FSERVICE_TRX column of the same name. Strings start empty and numbers
     * start at zero, so a partly filled instance still inserts '' and '0' or '0.0' through
     * createService. A null field would instead be stored as the text 'null' by sqlText.
     */
    private String TGLVISIT = "";
    private String CUSTNO = "";
    private String TYPETRUCK = "";
    private String PM = "";
    private String HOURS = "";
    private String COMPONENT = "";
    private String TGLSERVICE = "";

    private String PCODE = "";
    /**
     * QTY, PRICEPM, PRICESC and AMOUNT are the only numeric fields. Every other column is kept as
     * text with no parsing or range check here, so values such as HOURS or KM are stored and
     * uploaded exactly as they were set.
     */
    private int QTY = 0;
    private double AMOUNT = 0;
    private String MATERIAL_SN = "";
    private String NOTE = "";
    private String LABOURPM = "";
    private String LABOURSC = "";

    private double PRICEPM = 0;
    private double PRICESC = 0;
    private String HOURSPM = "";
    private String HOURSSC = "";
    private String PMSERVICE = "";
    private String PMSC = "";
    private String PMRSERVICE = "";
    private String PMRSC = "";

    /**
     * KM, KMSERVICE, KMRSERVICE, KMSC and KMRSC appear in that order both in createService and at
     * the end of the 101FSERVICETRX upload line. That order differs from the declaration order
     * here, so match columns by name, not by position in this list.
     */
    private String KM = "";
    private String KMSERVICE = "";
    private String KMSC = "";
    private String KMRSERVICE = "";
    private String KMRSC = "";

    /**
     * Accessors store and return values as given, with no trimming or checking; a setter may store
     * null, which later becomes the text null both in SQL literals and in upload lines.
     */
    public String getTGLVISIT() {
        return TGLVISIT;
    }

    public void setTGLVISIT(String TGLVISIT) {
        this.TGLVISIT = TGLVISIT;
    }

    public String getCUSTNO() {
        return CUSTNO;

    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getTYPETRUCK() {
        return TYPETRUCK;
    }

    public void setTYPETRUCK(String TYPETRUCK) {
        this.TYPETRUCK = TYPETRUCK;
    }

    public String getPM() {
        return PM;
    }

    public void setPM(String PM) {
        this.PM = PM;
    }

    public String getHOURS() {
        return HOURS;
    }

    public void setHOURS(String HOURS) {
        this.HOURS = HOURS;
    }

    public String getCOMPONENT() {
        return COMPONENT;
    }

    /**
     * The queries and deletes below compare COMPONENT only with the text '0' or '1'. A row stored
     * with any other value is reachable only through methods that do not filter on COMPONENT, such
     * as getData, getCekData, the one-argument getDataList and isCustExist.
     */
    public void setCOMPONENT(String COMPONENT) {
        this.COMPONENT = COMPONENT;
    }

    public String getTGLSERVICE() {
        return TGLSERVICE;
    }

    public void setTGLSERVICE(String TGLSERVICE) {
        this.TGLSERVICE = TGLSERVICE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getMATERIAL_SN() {
        return MATERIAL_SN;
    }

    public void setMATERIAL_SN(String MATERIAL_SN) {
        this.MATERIAL_SN = MATERIAL_SN;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getLABOURPM() {
        return LABOURPM;
    }

    public void setLABOURPM(String LABOURPM) {
        this.LABOURPM = LABOURPM;
    }

    public String getLABOURSC() {
        return LABOURSC;
    }

    public void setLABOURSC(String LABOURSC) {
        this.LABOURSC = LABOURSC;
    }

    public double getPRICEPM() {
        return PRICEPM;
    }

    public void setPRICEPM(double PRICEPM) {
        this.PRICEPM = PRICEPM;
    }

    public double getPRICESC() {
        return PRICESC;
    }

    public void setPRICESC(double PRICESC) {
        this.PRICESC = PRICESC;
    }

    public String getHOURSPM() {
        return HOURSPM;
    }

    public void setHOURSPM(String HOURSPM) {
        this.HOURSPM = HOURSPM;
    }

    public String getHOURSSC() {
        return HOURSSC;
    }

    public void setHOURSSC(String HOURSSC) {
        this.HOURSSC = HOURSSC;
    }

    public String getPMSERVICE() {
        return PMSERVICE;
    }

    public void setPMSERVICE(String PMSERVICE) {
        this.PMSERVICE = PMSERVICE;
    }

    public String getPMSC() {
        return PMSC;
    }

    public void setPMSC(String PMSC) {
        this.PMSC = PMSC;
    }

    public String getPMRSERVICE() {
        return PMRSERVICE;
    }

    public void setPMRSERVICE(String PMRSERVICE) {
        this.PMRSERVICE = PMRSERVICE;
    }

    public String getPMRSC() {
        return PMRSC;
    }

    public void setPMRSC(String PMRSC) {
        this.PMRSC = PMRSC;
    }

    public String getKM() {
        return KM;
    }

    public void setKM(String KM) {
        this.KM = KM;
    }

    public String getKMSERVICE() {
        return KMSERVICE;
    }

    public void setKMSERVICE(String KMSERVICE) {
        this.KMSERVICE = KMSERVICE;
    }

    public String getKMSC() {
        return KMSC;
    }

    public void setKMSC(String KMSC) {
        this.KMSC = KMSC;
    }

    public String getKMRSERVICE() {
        return KMRSERVICE;
    }

    public void setKMRSERVICE(String KMRSERVICE) {
        this.KMRSERVICE = KMRSERVICE;
    }

    public String getKMRSC() {
        return KMRSC;
    }

    public void setKMRSC(String KMRSC) {
        this.KMRSC = KMRSC;
    }

    public OBJ_ESERVICE_TRX getData(String CUSTNO_FS) {
        OBJ_ESERVICE_TRX vd;
        Cursor dt;
        // The CUSTNO filter plus GROUP BY CUSTNO collapses all matches into one result row. For
        // SELECT * with GROUP BY, SQLite takes the other columns from some row of the group
        // without saying which, so when a customer has several rows the loaded values may come
        // from any one of them.
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS) + " GROUP BY CUSTNO";
        // A new Obj_EPARAM is created only to run this query; the cursor it returns is owned here
        // and closed below.
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        // With no match the fields stay exactly as they were, and the method still returns this.
        // The return value alone therefore does not show whether a row was found.
        if(dt.getCount() > 0) {
            dt.moveToFirst();
            // vd is only an alias of this, so each assignment below writes this object's own
            // fields.
            vd = this;
            // getColumnIndex gives -1 for a name missing from the result, and reading index -1
            // fails. Every column name read here must therefore exist in FSERVICE_TRX.
            vd.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
            vd.PM = dt.getString(dt.getColumnIndex("PM"));
            vd.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
            vd.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
            vd.QTY = dt.getInt(dt.getColumnIndex("QTY"));
            vd.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
            vd.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
            vd.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
            vd.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
            vd.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
            vd.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
            vd.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
            vd.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
            vd.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
            vd.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
            vd.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
            vd.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
            vd.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
            vd.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
            vd.KM = dt.getString(dt.getColumnIndex("KM"));
            vd.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
            vd.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
            vd.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
            vd.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
        }
        // The cursor is closed only after every value has been copied into fields, so the returned
        // object keeps no link to it.
        dt.close();
        return this;
    }
    /**
     * Narrows the lookup by MATERIAL_SN and TYPETRUCK as well. The same GROUP BY CUSTNO rule
     * applies, so at most one row is loaded, with columns from an unspecified row of the group.
     */
    public OBJ_ESERVICE_TRX getData(String CUSTNO_FS, String SERIAL, String TYPE) {
        OBJ_ESERVICE_TRX vd;
        Cursor dt;
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS)+" AND MATERIAL_SN = "+sqlText(SERIAL)+" AND TYPETRUCK = "+sqlText(TYPE) + " GROUP BY CUSTNO";
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        // No match leaves this object's earlier values in place, just as in the one-key overload.
        if(dt.getCount() > 0) {
            dt.moveToFirst();
            vd = this;
            vd.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
            vd.PM = dt.getString(dt.getColumnIndex("PM"));
            vd.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
            vd.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
            vd.QTY = dt.getInt(dt.getColumnIndex("QTY"));
            vd.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
            vd.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
            vd.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
            vd.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
            vd.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
            vd.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
            vd.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
            vd.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
            vd.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
            vd.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
            vd.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
            vd.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
            vd.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
            vd.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
            vd.KM = dt.getString(dt.getColumnIndex("KM"));
            vd.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
            vd.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
            vd.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
            vd.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
        }
        dt.close();
        return this;
    }

    /**
     * Returns a list, but the CUSTNO filter plus GROUP BY CUSTNO means it holds either no object
     * or exactly one. That object is built fresh rather than by filling this one, and an empty
     * list signals no match.
     */
    public   ArrayList< OBJ_ESERVICE_TRX > getCekData(String CUSTNO_CK, String SERIAL, String TYPE) {
        ArrayList< OBJ_ESERVICE_TRX > DataList = new ArrayList<OBJ_ESERVICE_TRX>();
        OBJ_ESERVICE_TRX objData;

        Cursor dt;
        // Each key is quoted through sqlText. A null key becomes the literal 'null' and matches
        // only rows whose column holds that exact text.
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_CK)+" AND MATERIAL_SN = "+sqlText(SERIAL)+"  AND TYPETRUCK = "+sqlText(TYPE)+" GROUP BY CUSTNO";
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            // A new cursor sits before its first row, so the first moveToNext lands on row one.
            // With an empty result, the getCount check already skips the loop.
            while (dt.moveToNext()) {
                // Building a new object per row keeps the list entries independent of this
                // instance and of each other.
                objData = new OBJ_ESERVICE_TRX();
                objData.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
                objData.PM = dt.getString(dt.getColumnIndex("PM"));
                objData.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
                objData.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
                objData.QTY = dt.getInt(dt.getColumnIndex("QTY"));
                objData.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
                objData.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
                objData.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
                objData.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
                objData.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
                objData.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
                objData.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
                objData.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
                objData.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
                objData.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
                objData.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
                objData.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
                objData.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
                objData.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
                objData.KM = dt.getString(dt.getColumnIndex("KM"));
                objData.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
                objData.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
                objData.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
                objData.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
                DataList.add(objData);
            }
        }
        dt.close();
        return DataList;
    }

    /**
     * Returns every row, with no grouping, for the given customer, MATERIAL_SN and TYPETRUCK whose
     * COMPONENT is the text '0'. This is the same set DeleteData removes when GblVariabel holds
     * those three keys.
     */
    public   ArrayList< OBJ_ESERVICE_TRX > getDataList(String CUSTNO_FS, String SERIAL, String TYPE) {
        ArrayList< OBJ_ESERVICE_TRX > DataList = new ArrayList<OBJ_ESERVICE_TRX>();
        OBJ_ESERVICE_TRX objData;

        Cursor dt;
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS)+" AND MATERIAL_SN = "+sqlText(SERIAL)+"  AND TYPETRUCK = "+sqlText(TYPE)+" AND COMPONENT = '0'";
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            while (dt.moveToNext()) {
                objData = new OBJ_ESERVICE_TRX();
                objData.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
                objData.PM = dt.getString(dt.getColumnIndex("PM"));
                objData.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
                objData.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
                objData.QTY = dt.getInt(dt.getColumnIndex("QTY"));
                objData.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
                objData.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
                objData.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
                objData.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
                objData.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
                objData.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
                objData.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
                objData.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
                objData.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
                objData.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
                objData.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
                objData.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
                objData.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
                objData.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
                objData.KM = dt.getString(dt.getColumnIndex("KM"));
                objData.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
                objData.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
                objData.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
                objData.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
                DataList.add(objData);
            }
        }
        dt.close();
        return DataList;
    }

    /**
     * Returns all rows for one customer across every MATERIAL_SN, TYPETRUCK and COMPONENT, in
     * whatever order SQLite yields them. UpFSERVICE_TRX uses this to write one upload line per
     * row.
     */
    public   ArrayList< OBJ_ESERVICE_TRX > getDataList(String CUSTNO_FS) {
        ArrayList< OBJ_ESERVICE_TRX > DataList = new ArrayList<OBJ_ESERVICE_TRX>();
        OBJ_ESERVICE_TRX objData;

        Cursor dt;
        // Unlike getData(String), there is no GROUP BY here, so every row of the customer comes
        // back rather than a single merged one.
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS);
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            while (dt.moveToNext()) {
                objData = new OBJ_ESERVICE_TRX();
                objData.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
                objData.PM = dt.getString(dt.getColumnIndex("PM"));
                objData.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
                objData.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
                objData.QTY = dt.getInt(dt.getColumnIndex("QTY"));
                objData.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
                objData.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
                objData.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
                objData.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
                objData.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
                objData.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
                objData.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
                objData.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
                objData.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
                objData.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
                objData.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
                objData.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
                objData.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
                objData.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
                objData.KM = dt.getString(dt.getColumnIndex("KM"));
                objData.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
                objData.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
                objData.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
                objData.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
                DataList.add(objData);
            }
        }
        dt.close();
        return DataList;
    }

    /**
     * Reads the whole table into memory at once, one object per row.
     */
    public   ArrayList< OBJ_ESERVICE_TRX > getDataList() {
        ArrayList< OBJ_ESERVICE_TRX > DataList = new ArrayList<OBJ_ESERVICE_TRX>();
        OBJ_ESERVICE_TRX objData;

        Cursor dt;
        // With no WHERE clause, the list includes the rows of every customer, and its size equals
        // the table's row count.
        String s = "Select * from FSERVICE_TRX";
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            while (dt.moveToNext()) {
                objData = new OBJ_ESERVICE_TRX();
                objData.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
                objData.PM = dt.getString(dt.getColumnIndex("PM"));
                objData.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
                objData.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
                objData.QTY = dt.getInt(dt.getColumnIndex("QTY"));
                objData.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
                objData.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
                objData.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
                objData.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
                objData.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
                objData.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
                objData.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
                objData.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
                objData.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
                objData.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
                objData.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
                objData.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
                objData.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
                objData.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
                objData.KM = dt.getString(dt.getColumnIndex("KM"));
                objData.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
                objData.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
                objData.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
                objData.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
                DataList.add(objData);
            }
        }
        dt.close();
        return DataList;
    }

    /**
     * Takes the same keys as the three-argument getDataList but selects COMPONENT '1', the set
     * DeleteDataS removes.
     */
    public   ArrayList< OBJ_ESERVICE_TRX > getDataListS(String CUSTNO_FS, String SERIAL, String TYPE) {
        ArrayList< OBJ_ESERVICE_TRX > DataList = new ArrayList<OBJ_ESERVICE_TRX>();
        OBJ_ESERVICE_TRX objData;

        Cursor dt;
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS)+" AND MATERIAL_SN = "+sqlText(SERIAL)+"  AND TYPETRUCK = "+sqlText(TYPE)+" AND COMPONENT = '1'";
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            while (dt.moveToNext()) {
                objData = new OBJ_ESERVICE_TRX();
                objData.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
                objData.PM = dt.getString(dt.getColumnIndex("PM"));
                objData.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
                objData.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
                objData.QTY = dt.getInt(dt.getColumnIndex("QTY"));
                objData.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
                objData.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
                objData.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
                objData.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
                objData.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
                objData.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
                objData.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
                objData.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
                objData.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
                objData.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
                objData.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
                objData.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
                objData.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
                objData.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
                objData.KM = dt.getString(dt.getColumnIndex("KM"));
                objData.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
                objData.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
                objData.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
                objData.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
                DataList.add(objData);
            }
        }
        dt.close();
        return DataList;
    }
    /**
     * Issues the same query text as getDataListS, so for equal arguments both return lists with
     * equal contents.
     */
    public   ArrayList< OBJ_ESERVICE_TRX > getDataListService(String CUSTNO_FS, String SERIAL, String TYPE) {
        ArrayList< OBJ_ESERVICE_TRX > DataList = new ArrayList<OBJ_ESERVICE_TRX>();
        OBJ_ESERVICE_TRX objData;

        Cursor dt;
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS)+" AND MATERIAL_SN = "+sqlText(SERIAL)+"  AND TYPETRUCK = "+sqlText(TYPE)+" AND COMPONENT = '1'";
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            while (dt.moveToNext()) {
                objData = new OBJ_ESERVICE_TRX();
                objData.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
                objData.PM = dt.getString(dt.getColumnIndex("PM"));
                objData.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
                objData.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
                objData.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
                objData.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
                objData.QTY = dt.getInt(dt.getColumnIndex("QTY"));
                objData.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
                objData.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
                objData.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
                objData.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
                objData.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
                objData.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
                objData.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
                objData.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
                objData.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
                objData.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
                objData.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
                objData.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
                objData.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
                objData.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
                objData.KM = dt.getString(dt.getColumnIndex("KM"));
                objData.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
                objData.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
                objData.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
                objData.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
                DataList.add(objData);
            }
        }
        dt.close();
        return DataList;
    }
    /**
     * Inserts the current field values as one new row. The column list and the VALUES list each
     * hold 27 entries paired by position, so a new column must be added at the same position in
     * both. Nothing here checks for an existing row with the same keys.
     */
    public void createService () {
        try {
            // QTY, PRICEPM, PRICESC and AMOUNT are written as quoted text using Java's default
            // number formatting. QTY 3 becomes '3' and PRICEPM 1500 becomes '1500.0'. An AMOUNT of
            // 12500000 becomes '1.25E7', because Double.toString switches to exponent form from
            // ten million upward. String fields go through sqlText.
            String stm= "Insert Into FSERVICE_TRX (TGLVISIT,CUSTNO,TYPETRUCK,PM,HOURS," +
                    "COMPONENT,TGLSERVICE,NOTE,MATERIAL_SN,PCODE,QTY,LABOURPM,LABOURSC," +
                    "PRICEPM,PRICESC,HOURSPM,HOURSSC,PMSERVICE,PMSC,PMRSERVICE,PMRSC,AMOUNT, KM, KMSERVICE, KMRSERVICE ,KMSC,KMRSC) " +
                    "VALUES (" + sqlText(TGLVISIT) + ", " + sqlText(CUSTNO) + ", " + sqlText(TYPETRUCK) + ", " + sqlText(PM) + ", " +
                    sqlText(HOURS) + ", " + sqlText(COMPONENT) + "," + sqlText(TGLSERVICE) + "," + sqlText(NOTE) + "," +
                    sqlText(MATERIAL_SN) + "," + sqlText(PCODE) + ", '" + QTY + "'," + sqlText(LABOURPM) + ", " + sqlText(LABOURSC) + ",'"   +PRICEPM + "', '" + PRICESC + "'," +
                    sqlText(HOURSPM) + ", " + sqlText(HOURSSC) + "," + sqlText(PMSERVICE) + ", " + sqlText(PMSC) + "," + sqlText(PMRSERVICE) + ", " + sqlText(PMRSC) + ",'" + AMOUNT + "', " + sqlText(KM) + "," + sqlText(KMSERVICE) + ", " + sqlText(KMRSERVICE) + "," + sqlText(KMSC) + "," + sqlText(KMRSC) + ")";
            // Any exception from building or running the statement is caught and only logged, so
            // the caller gets no sign that the row was not stored.
            new Obj_EPARAM().runSQL(stm);
        } catch (Exception ex) {
            Log.i("ClsSegmentDL-ProjectSegment", ex.getMessage());
        }
    }
    /**
     * Deletes the COMPONENT '0' rows for the customer, truck type and MATERIAL_SN held in
     * GblVariabel, not in this object's fields, so those three globals must be set before the
     * call. When no row matches, nothing is removed and no error is raised.
     */
    public void DeleteData(){
        String SQL;
        SQL = "DELETE FROM FSERVICE_TRX WHERE CUSTNO = "+sqlText(GblVariabel.strCustNo)+" AND TYPETRUCK = "+sqlText(GblVariabel.strTypeTruck)+" AND MATERIAL_SN = "+sqlText(GblVariabel.strMaterialSN)+" AND COMPONENT = '0'";
        try {
            new Obj_EPARAM().runSQL(SQL);
        }
        catch (Exception ex) {
            Log.e("FSEGMENT_TRX DeleteData", ex.toString());
        }
    }
    /**
     * Counterpart of DeleteData for the COMPONENT '1' rows, keyed by the same three GblVariabel
     * values; a failure is only logged, as there.
     */
    public void DeleteDataS(){
        String SQL;
        SQL = "DELETE FROM FSERVICE_TRX WHERE CUSTNO = "+sqlText(GblVariabel.strCustNo)+" AND TYPETRUCK = "+sqlText(GblVariabel.strTypeTruck)+" AND MATERIAL_SN = "+sqlText(GblVariabel.strMaterialSN)+" AND COMPONENT = '1'";
        try {
            new Obj_EPARAM().runSQL(SQL);
        }
        catch (Exception ex) {
            Log.e("FSEGMENT_TRX DeleteData", ex.toString());
        }
    }

    /**
     * Returns true when at least one FSERVICE_TRX row has this CUSTNO, whatever its COMPONENT. On
     * an exception it logs and returns false, the same answer as finding no row.
     */
    public boolean isCustExist(String Custno) {
        String Sql="";
        boolean hasil=false;
        try {
            Cursor dt;
            // SELECT * fetches whole rows only to test whether any exist; the data itself is never
            // read.
            Sql = "Select * from FSERVICE_TRX Where CUSTNO=" + sqlText(Custno);
            dt = new Obj_EPARAM().runSQLtoCursor(Sql, null);
            // moveToFirst returns true only for a non-empty result, which is what makes it serve
            // as the existence test here.
            hasil = dt.moveToFirst();
            dt.close();
        } catch (Exception ex) {
            Log.i("ClsSalesHDL-isCustExist",ex.getMessage());
        }
        return hasil;
    }

    /**
     * Turns any value into a quoted SQL literal: sqlEscapeString wraps it in single quotes and
     * doubles inner quotes, so ab'c becomes 'ab''c'. String.valueOf maps null to the four letters
     * null, so a null argument matches or stores the text 'null', not SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Writes the upload records for all pending visits to the given stream. The stream is passed
     * to every writer in turn and is not closed by this method.
     */
    public static void UpService(FileOutputStream outCust) {
        // The visit list is read once before any writing; each entry then drives one pass of the
        // per-customer writers below.
        ArrayList<Obj_ETRANSTMP> ListVisit = new Obj_ETRANSTMP().getDataList();

        //Upload Result Visit
        UploadDB.UpFVISIT(outCust);

        // Inside each pass the writers run in a fixed order on the same stream: UpFCUSTCARD1,
        // UpFCUSTCARD, UpFPROJECT, UpFSERVICE_TRX, UpFSEGMET_TRX, UpFDELIVERYPLAN, UpFAXATTACH,
        // UpFLOSTTRX, UpFCOMPETITIVE, then UpFREASONLOSTTRX. UpFSERVICE_TRX runs once per entry,
        // so a customer listed in two entries has its service lines written twice.
        for (Obj_ETRANSTMP dtCust : ListVisit) {
            //Upload FCustCard
            UploadDB.UpFCUSTCARD1(dtCust.getDocno(), outCust, dtCust.getCustno());
            // The local UpFCUSTCARD writes by document number after UploadDB.UpFCUSTCARD1 has
            // handled the same entry; both append to the stream.
            UpFCUSTCARD(dtCust.getDocno(), outCust);

            //Upload FPROJECT
            UploadDB.UpFPROJECT(dtCust.getCustno(), outCust);

            //Upload FSERVICE_TRX
            UpFSERVICE_TRX(dtCust.getCustno(), outCust);

            //Upload FSEGMENT_TRX
            UploadDB.UpFSEGMET_TRX(dtCust.getCustno(), outCust);

            //Upload FDELIVERYPLAN
            UploadDB.UpFDELIVERYPLAN(dtCust.getCustno(), outCust);

            //Upload FAXATTACH
            UploadDB.UpFAXATTACH(dtCust.getCustno(), outCust);

            //Upload FLOSTTRX
            UploadDB.UpFLOSTTRX(dtCust.getCustno(), outCust);

            //Upload FCompetitive
            UploadDB.UpFCOMPETITIVE(dtCust.getCustno(), outCust);

            //Upload FREASONLOSTTRX
            UploadDB.UpFREASONLOSTTRX(dtCust.getCustno(), outCust);
        }
    }

    /**
     * Writes one 01FCUSTCARD line per customer-card row of the document. Each line starts with
     * CRLF, so lines are separated rather than terminated, and it ends with a pipe after the last
     * field.
     */
    private static void UpFCUSTCARD(String Docno, FileOutputStream out) {
        String LINE = "";
        // Rows come from Obj_ECUSTCARD by document number; an empty list writes nothing and leaves
        // GblVariabel.txtFcustcard unchanged.
        ArrayList<Obj_ECUSTCARD> ListCustCard = new Obj_ECUSTCARD().getDataList(Docno);

        // getKirim must not return null, since toString is called on it. Only that value is
        // trimmed; the other fields are written as returned, and a null becomes the text null.
        for (Obj_ECUSTCARD dtCust : ListCustCard) {
            //Add to CustCard
            LINE = "\r\n" + "01FCUSTCARD" + "|" + dtCust.getDocno() + "|" + dtCust.getCustno()+ "|" + dtCust.getTimeIn()
                    + "|" + dtCust.getTimeOut()+ "|" + dtCust.getNotEC()+ "|" + dtCust.getKirim().toString().trim()+"|";

            // AddJson receives the tag separately plus a body without the leading CRLF or the tag.
            // UpFSERVICE_TRX differs: it passes the full line, including both.
            GblFunction.AddJson("01FCUSTCARD", dtCust.getDocno() + "|" + dtCust.getCustno()+ "|" + dtCust.getTimeIn()
                    + "|" + dtCust.getTimeOut()+ "|" + dtCust.getNotEC()+ "|" + dtCust.getKirim().toString().trim()+"|");

            try {
                // This global is overwritten on every row, so after the loop it holds only the
                // last card line written.
                GblVariabel.txtFcustcard = LINE;

                // getBytes uses the platform default charset, which is UTF-8 on Android, so
                // non-ASCII text takes more than one byte per character.
                out.write(LINE.getBytes());
            }catch (IOException e) {
                // A failed write is printed and the loop moves on to the next row, so the file can
                // lack lines without the caller being told.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one 101FSERVICETRX line per FSERVICE_TRX row of the customer, across every COMPONENT
     * value. Between MATERIAL_SN and PMSERVICE it inserts three values, PLANT, NO_LAMBUNG and VIN,
     * taken from the matching Obj_EMASTER_POPULASI record.
     */
    private static void UpFSERVICE_TRX(String Custno, FileOutputStream out) {
        // all lines written so far for this customer
        String ALL_LINES = "";
        // The one-argument getDataList is the unfiltered per-customer query, so rows of both
        // COMPONENT groups come back in the order SQLite returns them.
        ArrayList<OBJ_ESERVICE_TRX> ListService = new OBJ_ESERVICE_TRX().getDataList(Custno);

        for (OBJ_ESERVICE_TRX dtService : ListService) {

            // A new lookup object is created per row, keyed by that row's CUSTNO, MATERIAL_SN and
            // TYPETRUCK. PLANT, NO_LAMBUNG and VIN are therefore whatever that lookup loaded for
            // the exact unit.
            Obj_EMASTER_POPULASI ClsPOPULASI = new Obj_EMASTER_POPULASI();
            ClsPOPULASI.getData(dtService.getCUSTNO(), dtService.getMATERIAL_SN(), dtService.getTYPETRUCK());

            //Add Service Line
            String LINE = "\r\n" + "101FSERVICETRX" + "|" + dtService.getTGLVISIT() + "|" + dtService.getCUSTNO()
                    + "|" + dtService.getTYPETRUCK() + "|" + dtService.getPM()+ "|" + dtService.getHOURS()
                    + "|" + dtService.getCOMPONENT() + "|" + dtService.getTGLSERVICE()+ "|" + dtService.getPCODE()
                    + "|" + dtService.getQTY() + "|" + dtService.getAMOUNT() + "|" + dtService.getNOTE()
                    + "|" + dtService.getLABOURPM() + "|" + dtService.getLABOURSC() + "|" + dtService.getPRICEPM()
                    + "|" + dtService.getPRICESC() + "|" + dtService.getHOURSPM() + "|" + dtService.getHOURSSC()
                    + "|" + dtService.getMATERIAL_SN() + "|" + ClsPOPULASI.getPLANT() + "|" + ClsPOPULASI.getNO_LAMBUNG() + "|" + ClsPOPULASI.getVIN()
                    + "|" + dtService.getPMSERVICE()+ "|" + dtService.getPMSC()+ "|" + dtService.getPMRSERVICE()+ "|" + dtService.getPMRSC()+ "|" + dtService.getKM()+ "|" + dtService.getKMSERVICE()+ "|" + dtService.getKMRSERVICE()+ "|" + dtService.getKMSC()+ "|" + dtService.getKMRSC()+ "|";
            // ALL_LINES grows by one line per row; after three rows it holds three CRLF-prefixed
            // lines. The stream, by contrast, receives only the current LINE.
            ALL_LINES = ALL_LINES + LINE;

            // The JSON entry gets the full text of LINE, including the leading CRLF and the tag.
            // The field order is written out a second time here, so any change to the line layout
            // must be made in both expressions. For example, QTY 2 and AMOUNT 150 appear as
            // |2|150.0|, and a null text column prints as null.
            GblFunction.AddJson("101FSERVICETRX", "\r\n" + "101FSERVICETRX" + "|" + dtService.getTGLVISIT() + "|" + dtService.getCUSTNO()
                    + "|" + dtService.getTYPETRUCK() + "|" + dtService.getPM()+ "|" + dtService.getHOURS()
                    + "|" + dtService.getCOMPONENT() + "|" + dtService.getTGLSERVICE()+ "|" + dtService.getPCODE()
                    + "|" + dtService.getQTY() + "|" + dtService.getAMOUNT() + "|" + dtService.getNOTE()
                    + "|" + dtService.getLABOURPM() + "|" + dtService.getLABOURSC() + "|" + dtService.getPRICEPM()
                    + "|" + dtService.getPRICESC() + "|" + dtService.getHOURSPM() + "|" + dtService.getHOURSSC()
                    + "|" + dtService.getMATERIAL_SN() + "|" + ClsPOPULASI.getPLANT() + "|" + ClsPOPULASI.getNO_LAMBUNG() + "|" + ClsPOPULASI.getVIN()
                    + "|" + dtService.getPMSERVICE()+ "|" + dtService.getPMSC()+ "|" + dtService.getPMRSERVICE()+ "|" + dtService.getPMRSC()+ "|" + dtService.getKM()+ "|" + dtService.getKMSERVICE()+ "|" + dtService.getKMRSERVICE()+ "|" + dtService.getKMSC()+ "|" + dtService.getKMRSC()+ "|");

            try {
                // Set to the accumulated text of every line so far for this customer, not just the
                // latest. It is reassigned on each call, so after UpService it reflects only the
                // last customer that had at least one row.
                GblVariabel.txtfservice_trx = ALL_LINES;

                // Only the current line goes to the stream here; earlier lines were already
                // written on earlier passes of the loop.
                out.write(LINE.getBytes());
            }catch (IOException e) {
                // As in UpFCUSTCARD, the error is printed and the next row is still processed.
                // ALL_LINES and the global already include the line that failed to write.
                e.printStackTrace();
            }

        }

    }

    /**
     * Loads the first COMPONENT '0' row for the customer, MATERIAL_SN and TYPETRUCK into this
     * object and returns this. With no GROUP BY or ORDER BY, the row used is whichever one SQLite
     * yields first when several match; on no match the previous field values remain.
     */
    public OBJ_ESERVICE_TRX getDataService(String CUSTNO_FS, String SERIAL, String TYPE) {
        OBJ_ESERVICE_TRX vd;
        Cursor dt;
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS)+" AND MATERIAL_SN = "+sqlText(SERIAL)+" AND TYPETRUCK = "+sqlText(TYPE)+" AND COMPONENT = '0'" ;
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            dt.moveToFirst();
            vd = this;
            vd.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
            vd.PM = dt.getString(dt.getColumnIndex("PM"));
            vd.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
            vd.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
            vd.QTY = dt.getInt(dt.getColumnIndex("QTY"));
            vd.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
            vd.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
            vd.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
            vd.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
            vd.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
            vd.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
            vd.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
            vd.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
            vd.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
            vd.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
            vd.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
            vd.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
            vd.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
            vd.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
            vd.KM = dt.getString(dt.getColumnIndex("KM"));
            vd.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
            vd.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
            vd.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
            vd.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
        }
        dt.close();
        return this;
    }
    /**
     * Same as getDataService but for COMPONENT '1', the group getDataListS and DeleteDataS use. A
     * miss again leaves this object's fields untouched while still returning this.
     */
    public OBJ_ESERVICE_TRX getDataSchedule(String CUSTNO_FS, String SERIAL, String TYPE) {
        OBJ_ESERVICE_TRX vd;
        Cursor dt;
        String s = "Select * from FSERVICE_TRX WHERE CUSTNO = "+sqlText(CUSTNO_FS)+" AND MATERIAL_SN = "+sqlText(SERIAL)+" AND TYPETRUCK = "+sqlText(TYPE)+" AND COMPONENT = '1'" ;
        dt = new Obj_EPARAM().runSQLtoCursor(s, null);
        if(dt.getCount() > 0) {
            dt.moveToFirst();
            vd = this;
            vd.TGLVISIT = dt.getString(dt.getColumnIndex("TGLVISIT"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TYPETRUCK = dt.getString(dt.getColumnIndex("TYPETRUCK"));
            vd.PM = dt.getString(dt.getColumnIndex("PM"));
            vd.HOURS = dt.getString(dt.getColumnIndex("HOURS"));
            vd.CUSTNO = dt.getString(dt.getColumnIndex("CUSTNO"));
            vd.TGLSERVICE = dt.getString(dt.getColumnIndex("TGLSERVICE"));
            vd.PCODE = dt.getString(dt.getColumnIndex("PCODE"));
            vd.QTY = dt.getInt(dt.getColumnIndex("QTY"));
            vd.AMOUNT = dt.getDouble(dt.getColumnIndex("AMOUNT"));
            vd.MATERIAL_SN = dt.getString(dt.getColumnIndex("MATERIAL_SN"));
            vd.NOTE = dt.getString(dt.getColumnIndex("NOTE"));
            vd.PRICEPM = dt.getDouble(dt.getColumnIndex("PRICEPM"));
            vd.PRICESC = dt.getDouble(dt.getColumnIndex("PRICESC"));
            vd.HOURSPM = dt.getString(dt.getColumnIndex("HOURSPM"));
            vd.HOURSSC = dt.getString(dt.getColumnIndex("HOURSSC"));
            vd.LABOURPM = dt.getString(dt.getColumnIndex("LABOURPM"));
            vd.LABOURSC = dt.getString(dt.getColumnIndex("LABOURSC"));
            vd.PMSERVICE = dt.getString(dt.getColumnIndex("PMSERVICE"));
            vd.PMSC = dt.getString(dt.getColumnIndex("PMSC"));
            vd.PMRSERVICE = dt.getString(dt.getColumnIndex("PMRSERVICE"));
            vd.PMRSC = dt.getString(dt.getColumnIndex("PMRSC"));
            vd.COMPONENT = dt.getString(dt.getColumnIndex("COMPONENT"));
            vd.KM = dt.getString(dt.getColumnIndex("KM"));
            vd.KMSERVICE = dt.getString(dt.getColumnIndex("KMSERVICE"));
            vd.KMRSERVICE = dt.getString(dt.getColumnIndex("KMRSERVICE"));
            vd.KMRSC = dt.getString(dt.getColumnIndex("KMRSC"));
            vd.KMSC = dt.getString(dt.getColumnIndex("KMSC"));
        }
        dt.close();
        return this;
    }

}
