/*
 * Maps rows of the FDELIVERY_PLAN_HIS table to and from instances of this class, using SQL text
 * built by string concatenation and run through a new Obj_EPARAM on each call. Every value placed
 * inside quotes goes through esc, and QTY is written as the float's Java text form. The list
 * readers build a fresh object per row, while getData and getDataType load the first matching row
 * into this same object and return it. Inserts use this object's fields, deletes use the
 * argument's fields, and quantity updates are keyed by the shared GblVariabel fields.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EDELIVERY_PLAN_HIS extends EntityBase {

    /**
     * Fields default to empty strings and zero. A single-row lookup that finds nothing leaves them
     * unchanged, along with any values from an earlier load.
     */
    private String PROJECT_ID = "";
    private float QTY = 0f;
    private String TGL = "";
    private String AXLE = "";
    private String TYPE = "";
    private String ATTACHMENT = "";
    private String TGL_DELIVERY = "";
    private String CUSTNO = "";

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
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

    public float getQTY() {
        return QTY;
    }

    public void setQTY(float QTY) {
        this.QTY = QTY;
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

    public String getTGL_DELIVERY() {
        return TGL_DELIVERY;
    }

    public void setTGL_DELIVERY(String TGL_DELIVERY) {
        this.TGL_DELIVERY = TGL_DELIVERY;
    }

    // Doubles single quotes so a value can be embedded safely inside an SQL string literal
    private static String esc(Object value) {
        // String.valueOf turns a null argument into the text null, so a null key is compared with
        // that literal word and never with SQL NULL. For example, O'Neil becomes O''Neil.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Returns every row for the customer as one new object per row, in cursor order. The result is
     * an empty list when nothing matches, never null.
     */
    public ArrayList<Obj_EDELIVERY_PLAN_HIS> getDatalist(String CUSTNO) {
        ArrayList<Obj_EDELIVERY_PLAN_HIS> datamodels = new ArrayList<Obj_EDELIVERY_PLAN_HIS>();
        Obj_EDELIVERY_PLAN_HIS datamodel = null;
        String strSql = "SELECT * FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(CUSTNO) + "'";

        Obj_EPARAM entityparam2 = new Obj_EPARAM();
        // The second argument is null because the query has no placeholders; all values are
        // already inlined into strSql.
        Cursor cursor = entityparam2.runSQLtoCursor(strSql, null);

        // On an empty cursor the loop body never runs, and both paths still reach close below.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                datamodel = new Obj_EDELIVERY_PLAN_HIS();
                datamodel.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                datamodel.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                datamodel.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
                datamodel.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                datamodel.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                datamodel.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                // QTY is the only column read as a number; every other column is read as text.
                datamodel.QTY = cursor.getFloat(cursor.getColumnIndex("QTY"));
                datamodel.TGL_DELIVERY = cursor.getString(cursor.getColumnIndex("TGL_DELIVERY"));

                datamodels.add(datamodel);
            }
        }
        // The cursor is closed before returning, so callers receive only the filled list.
        cursor.close();

        return datamodels;
    }

    /**
     * Uses the same row mapping as the one-argument version, narrowed to an exact match on
     * customer, axle, type and attachment. PROJECT_ID and both dates are not filtered.
     */
    public ArrayList<Obj_EDELIVERY_PLAN_HIS> getDatalist(String CUSTNO, String axle, String type, String att) {
        ArrayList<Obj_EDELIVERY_PLAN_HIS> datamodels = new ArrayList<Obj_EDELIVERY_PLAN_HIS>();
        Obj_EDELIVERY_PLAN_HIS datamodel = null;
        String strSql = "SELECT * FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(CUSTNO) +
                "' AND AXLE = '" + esc(axle) +
                "' AND TYPE = '" + esc(type) +
                "' AND ATTACHMENT = '" + esc(att) +
                "'";

        Obj_EPARAM entityparam2 = new Obj_EPARAM();
        Cursor cursor = entityparam2.runSQLtoCursor(strSql, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                datamodel = new Obj_EDELIVERY_PLAN_HIS();
                datamodel.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                datamodel.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                datamodel.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
                datamodel.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                datamodel.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                datamodel.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                datamodel.QTY = cursor.getFloat(cursor.getColumnIndex("QTY"));
                datamodel.TGL_DELIVERY = cursor.getString(cursor.getColumnIndex("TGL_DELIVERY"));

                datamodels.add(datamodel);
            }
        }
        cursor.close();

        return datamodels;
    }

    /**
     * Loads into this instance and returns this. A caller that reuses one object sees its fields
     * overwritten by each lookup that finds a row.
     */
    public Obj_EDELIVERY_PLAN_HIS getData(String CUSTNO, String PROJECT_ID, String tgl) {
        String strSql = "SELECT * FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(CUSTNO) + "'" +
                " AND PROJECT_ID = '" + esc(PROJECT_ID) + "'" +
                " AND TGL = '" + esc(tgl) + "'";

        Obj_EPARAM entityparam2 = new Obj_EPARAM();
        Cursor cursor = entityparam2.runSQLtoCursor(strSql, null);

        if (cursor.getCount() > 0) {
            // Only the first row is read. There is no ORDER BY, so when several rows match, the
            // database decides which one comes first.
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.QTY = cursor.getFloat(cursor.getColumnIndex("QTY"));
            this.TGL_DELIVERY = cursor.getString(cursor.getColumnIndex("TGL_DELIVERY"));
        }
        cursor.close();

        // This is returned whether or not a row matched, so a miss shows only as fields left at
        // their previous values.
        return this;
    }

    /**
     * Works like the three-argument getData without the TGL filter, so a row with any TGL value
     * may be the one loaded.
     */
    public Obj_EDELIVERY_PLAN_HIS getData(String CUSTNO, String PROJECT_ID) {
        String strSql = "SELECT * FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(CUSTNO) + "'" +
                " AND PROJECT_ID = '" + esc(PROJECT_ID) + "'";

        Obj_EPARAM entityparam2 = new Obj_EPARAM();
        Cursor cursor = entityparam2.runSQLtoCursor(strSql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.QTY = cursor.getFloat(cursor.getColumnIndex("QTY"));
            this.TGL_DELIVERY = cursor.getString(cursor.getColumnIndex("TGL_DELIVERY"));
        }
        cursor.close();

        return this;
    }

    /**
     * Looks up by customer, axle, type and attachment, and loads the first match into this
     * instance, the same way getData does.
     */
    public Obj_EDELIVERY_PLAN_HIS getDataType(String CUSTNO, String axle, String type, String att) {
        String strSql = "SELECT * FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(CUSTNO) + "'" +
                " AND AXLE = '" + esc(axle) + "'" +
                " AND TYPE = '" + esc(type) + "'" +
                " AND ATTACHMENT = '" + esc(att) + "'";

        Obj_EPARAM entityparam2 = new Obj_EPARAM();
        Cursor cursor = entityparam2.runSQLtoCursor(strSql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.QTY = cursor.getFloat(cursor.getColumnIndex("QTY"));
            this.TGL_DELIVERY = cursor.getString(cursor.getColumnIndex("TGL_DELIVERY"));
        }
        cursor.close();

        return this;
    }

    /**
     * The tgl argument is compared with the TGL_DELIVERY column, not with TGL as in getData.
     */
    public Obj_EDELIVERY_PLAN_HIS getDataType(String CUSTNO, String axle, String type, String att, String tgl) {
        String strSql = "SELECT * FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(CUSTNO) + "'" +
                " AND AXLE = '" + esc(axle) + "'" +
                " AND TYPE = '" + esc(type) + "'" +
                " AND ATTACHMENT = '" + esc(att) + "'" +
                "AND TGL_DELIVERY = '" + esc(tgl) + "'";

        Obj_EPARAM entityparam2 = new Obj_EPARAM();
        Cursor cursor = entityparam2.runSQLtoCursor(strSql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.QTY = cursor.getFloat(cursor.getColumnIndex("QTY"));
            this.TGL_DELIVERY = cursor.getString(cursor.getColumnIndex("TGL_DELIVERY"));
        }
        cursor.close();

        return this;
    }

    /**
     * Inserts one row from this object's current field values, so setters or an earlier load must
     * run first. Exceptions are caught and logged at info level and not rethrown, so the caller
     * gets no result to check.
     */
    public void createDeliveryPlan() {
        try {
            // QTY is quoted as Java float text, so 3f is written as '3.0' and 2.5f as '2.5'.
            String strSql = "Insert Into FDELIVERY_PLAN_HIS ("
                    + "CUSTNO,"
                    + "PROJECT_ID,"
                    + "AXLE,"
                    + "TYPE,"
                    + "ATTACHMENT,"
                    + "TGL_DELIVERY,"
                    + "QTY," +
                    "TGL)"
                    + " VALUES ("
                    + "'" + esc(CUSTNO) + "',"
                    + "'" + esc(PROJECT_ID) + "',"
                    + "'" + esc(AXLE) + "',"
                    + "'" + esc(TYPE) + "',"
                    + "'" + esc(ATTACHMENT) + "',"
                    + "'" + esc(TGL_DELIVERY) + "',"
                    + "'" + QTY + "',"
                    + "'" + esc(TGL) + "'"
                    + ")";
            Obj_EPARAM ep = new Obj_EPARAM();
            ep.runSQL(strSql);
        } catch (Exception e) {
            Log.i("ClsSegmentDL-ProjectSegment", e.getMessage());
        }
    }

    /**
     * Deletes by the argument's fields, not this object's. Every row equal on all eight columns is
     * removed, so exact duplicates are deleted together.
     */
    public void DeleteData(Obj_EDELIVERY_PLAN_HIS entity_delivery) {
        // QTY is matched with the same float text used on insert. The entity must therefore carry
        // the quantity as stored, for example 3f giving '3.0'.
        String strsql = "DELETE FROM FDELIVERY_PLAN_HIS WHERE CUSTNO = '" + esc(entity_delivery.CUSTNO) + "'"
                + " AND PROJECT_ID = '" + esc(entity_delivery.PROJECT_ID) + "'"
                + " AND AXLE = '" + esc(entity_delivery.AXLE) + "'"
                + " AND ATTACHMENT = '" + esc(entity_delivery.ATTACHMENT) + "'"
                + " AND QTY = '" + entity_delivery.QTY + "'"
                + " AND TGL_DELIVERY = '" + esc(entity_delivery.TGL_DELIVERY) + "'"
                + " AND TGL = '" + esc(entity_delivery.TGL) + "'"
                + " AND TYPE = '" + esc(entity_delivery.TYPE) + "'";
        try {
            Obj_EPARAM ep = new Obj_EPARAM();
            ep.runSQL(strsql);

        } catch (Exception e) {
            Log.e("FDELIVERY_PLAN_HIS DeleteData", e.toString());
        }
    }

    /**
     * Only QTY is taken from the argument; the row is chosen by the GblVariabel customer, date,
     * project, axle, type and attachment, which must be set before this is called.
     * GblVariabel.strDate is compared with TGL_DELIVERY, and TGL is not part of the key. As a
     * result, every row sharing those six values receives the new quantity.
     */
    public void updateData(Obj_EDELIVERY_PLAN_HIS enty) {
        try {
            String strsql = "Update FDELIVERY_PLAN_HIS set"
                    + " QTY='" + enty.QTY + "'"
                    + " where"
                    + " CUSTNO ='" + esc(GblVariabel.strCustNo) + "'"
                    + " AND TGL_DELIVERY = '" + esc(GblVariabel.strDate) + "'"
                    + " AND PROJECT_ID = '" + esc(GblVariabel.strProjectId) + "'"
                    + " AND AXLE = '" + esc(GblVariabel.strAxle) + "'"
                    + " AND TYPE = '" + esc(GblVariabel.strType) + "'"
                    + " AND ATTACHMENT = '" + esc(GblVariabel.strAttach) + "'";
            Obj_EPARAM ep = new Obj_EPARAM();
            ep.runSQL(strsql);

        } catch (Exception e) {
            // As with the insert, the exception is logged at info level and not rethrown.
            Log.i("ClsProjectDL-Update", e.getMessage());
        }
    }


}
