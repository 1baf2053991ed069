/*
 * Reads, inserts, updates and deletes rows of the FDELIVERY_PLAN table; each row holds a customer,
 * project, axle, type and attachment together with dates and a quantity. Every query is an SQL
 * string built from AND-ed equality tests whose values pass through toSqlLiteral, and each is run
 * through a new Obj_EPARAM. The getDatalist overloads return a new instance for each matching row,
 * while getData, getDataType and getDataTypeId copy the first match into the current instance.
 * createDeliveryPlan inserts the current instance's fields, and the two delete methods remove rows
 * whose columns equal those of a given instance. updateData finds its target row through static
 * GblVariabel fields, so those must be set before it is called.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EDELIVERY_PLAN extends EntityBase {
    /**
     * The string fields start empty and QTY starts at 0. A freshly constructed instance therefore
     * has these values until a reader or setter replaces them, and a reader that finds no row
     * leaves them unchanged.
     */
    private String PROJECT_ID = "";
    private String TGL = "";
    /**
     * QTY is a float, but the insert, update and delete statements embed it as the quoted text of
     * its Java string form, so 2 becomes '2.0' and 1.5 becomes '1.5'.
     */
    private float QTY = 0;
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

    /**
     * String.valueOf makes a null argument the text "null", and sqlEscapeString wraps the value in
     * single quotes, doubling any inner quote.
     */
    private static String toSqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns every plan row for one customer, as a new list of new instances. An empty list means
     * no rows matched; query errors are not caught and reach the caller.
     */
    public ArrayList<Obj_EDELIVERY_PLAN> getDatalist(String Par_Custno){
        ArrayList<Obj_EDELIVERY_PLAN> objData = new ArrayList<>();
        final String szQuery = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(Par_Custno);

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);
        // The cursor starts before its first row, so moveToNext visits each row in turn. The count
        // guard only avoids the loop on an empty result.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVERY_PLAN obj_ePlan = new Obj_EDELIVERY_PLAN();
                obj_ePlan.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                obj_ePlan.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
                obj_ePlan.AXLE = c.getString(c.getColumnIndex("AXLE"));
                obj_ePlan.TYPE = c.getString(c.getColumnIndex("TYPE"));
                obj_ePlan.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
                obj_ePlan.TGL = c.getString(c.getColumnIndex("TGL"));
                obj_ePlan.QTY = c.getFloat(c.getColumnIndex("QTY"));
                obj_ePlan.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));

                objData.add(obj_ePlan);
            }
        }
        c.close();
        return objData;
    }

    /**
     * Runs the same row-to-object copy with no WHERE clause, returning every row in the table.
     */
    public ArrayList<Obj_EDELIVERY_PLAN> getDatalist(){
        ArrayList<Obj_EDELIVERY_PLAN> objData = new ArrayList<>();
        final String szQuery = "SELECT * FROM FDELIVERY_PLAN";

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVERY_PLAN obj_ePlan = new Obj_EDELIVERY_PLAN();
                obj_ePlan.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                obj_ePlan.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
                obj_ePlan.AXLE = c.getString(c.getColumnIndex("AXLE"));
                obj_ePlan.TYPE = c.getString(c.getColumnIndex("TYPE"));
                obj_ePlan.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
                obj_ePlan.TGL = c.getString(c.getColumnIndex("TGL"));
                obj_ePlan.QTY = c.getFloat(c.getColumnIndex("QTY"));
                obj_ePlan.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));

                objData.add(obj_ePlan);
            }
        }
        c.close();
        return objData;
    }
    /**
     * Narrows the customer filter to one axle, type and attachment combination across all projects
     * and dates.
     */
    public ArrayList<Obj_EDELIVERY_PLAN> getDatalist(String Par_Custno, String Par_Axle, String Par_Type, String Par_Attachment){
        ArrayList<Obj_EDELIVERY_PLAN> objData = new ArrayList<>();
        final String szQuery = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(Par_Custno)+" AND AXLE = "+toSqlLiteral(Par_Axle)+" AND TYPE = "+toSqlLiteral(Par_Type)+" AND" +
                                        " ATTACHMENT = "+toSqlLiteral(Par_Attachment);

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVERY_PLAN obj_ePlan = new Obj_EDELIVERY_PLAN();
                obj_ePlan.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                obj_ePlan.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
                obj_ePlan.AXLE = c.getString(c.getColumnIndex("AXLE"));
                obj_ePlan.TYPE = c.getString(c.getColumnIndex("TYPE"));
                obj_ePlan.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
                obj_ePlan.TGL = c.getString(c.getColumnIndex("TGL"));
                obj_ePlan.QTY = c.getFloat(c.getColumnIndex("QTY"));
                obj_ePlan.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));

                objData.add(obj_ePlan);
            }
        }
        c.close();
        return objData;
    }

    /**
     * Adds PROJECT_ID to the filter used by the four-argument overload, so only one project's rows
     * for that combination are returned.
     */
    public ArrayList<Obj_EDELIVERY_PLAN> getDatalist(String Par_Custno, String Par_ProjetcId, String Par_Axle, String Par_Type, String Par_Attachment){
        ArrayList<Obj_EDELIVERY_PLAN> objData = new ArrayList<>();
        final String szQuery = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(Par_Custno)+" AND PROJECT_ID = "+toSqlLiteral(Par_ProjetcId)+" AND AXLE = "+toSqlLiteral(Par_Axle)+" AND TYPE = "+toSqlLiteral(Par_Type)+" AND" +
                                                    " ATTACHMENT = "+toSqlLiteral(Par_Attachment);

        Obj_EPARAM objparam  = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(szQuery,null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EDELIVERY_PLAN obj_ePlan = new Obj_EDELIVERY_PLAN();
                obj_ePlan.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                obj_ePlan.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
                obj_ePlan.AXLE = c.getString(c.getColumnIndex("AXLE"));
                obj_ePlan.TYPE = c.getString(c.getColumnIndex("TYPE"));
                obj_ePlan.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
                obj_ePlan.TGL = c.getString(c.getColumnIndex("TGL"));
                obj_ePlan.QTY = c.getFloat(c.getColumnIndex("QTY"));
                obj_ePlan.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));

                objData.add(obj_ePlan);
            }
        }
        c.close();
        return objData;
    }


    /**
     * Filters on a KODE column that no field of this class holds, and copies the first match into
     * this instance before returning this. With no match, the fields keep whatever values they
     * already had.
     */
    public Obj_EDELIVERY_PLAN getData(String CustNo, String Kode) {
        String s = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(CustNo)+" AND KODE = "+toSqlLiteral(Kode);
        Obj_EPARAM objparam = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(s, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
            this.AXLE = c.getString(c.getColumnIndex("AXLE"));
            this.TYPE = c.getString(c.getColumnIndex("TYPE"));
            this.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
            this.TGL = c.getString(c.getColumnIndex("TGL"));
            this.QTY = c.getFloat(c.getColumnIndex("QTY"));
            this.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));
        }
        c.close();
        return this;
    }

    /**
     * Fills this instance from the first row matching customer, axle, type and attachment. Any
     * project or delivery date may match, and when several rows match, the cursor's order decides
     * which one is used.
     */
    public Obj_EDELIVERY_PLAN getDataType(String CustNo, String Axle, String Type, String Attach) {
        String s = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(CustNo)+" AND AXLE = "+toSqlLiteral(Axle)+" AND TYPE = "+toSqlLiteral(Type)+" AND ATTACHMENT = "+toSqlLiteral(Attach);
        Obj_EPARAM objparam = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(s, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
            this.AXLE = c.getString(c.getColumnIndex("AXLE"));
            this.TYPE = c.getString(c.getColumnIndex("TYPE"));
            this.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
            this.TGL = c.getString(c.getColumnIndex("TGL"));
            this.QTY = c.getFloat(c.getColumnIndex("QTY"));
            this.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));
        }
        c.close();
        return this;
    }

    /**
     * This has its own name because a second overload taking five Strings cannot exist beside
     * getDataType(CustNo, Axle, Type, Attach, TglDelivery). The lookup it performs is the
     * four-column getDataType with PROJECT_ID added.
     */
    public Obj_EDELIVERY_PLAN getDataTypeId(String CustNo, String ProjectId, String Axle, String Type, String Attach) {
        String s = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(CustNo)+" AND PROJECT_ID = "+toSqlLiteral(ProjectId)+" AND AXLE = "+toSqlLiteral(Axle)+" AND TYPE = "+toSqlLiteral(Type)+" AND ATTACHMENT = "+toSqlLiteral(Attach);
        Obj_EPARAM objparam = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(s, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
            this.AXLE = c.getString(c.getColumnIndex("AXLE"));
            this.TYPE = c.getString(c.getColumnIndex("TYPE"));
            this.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
            this.TGL = c.getString(c.getColumnIndex("TGL"));
            this.QTY = c.getFloat(c.getColumnIndex("QTY"));
            this.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));
        }
        c.close();
        return this;
    }

    /**
     * Adds the delivery date to the four-column lookup, so it picks the plan line for one
     * TGL_DELIVERY value.
     */
    public Obj_EDELIVERY_PLAN getDataType(String CustNo, String Axle, String Type, String Attach, String TglDelivery) {
        String s = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(CustNo)+" AND AXLE = "+toSqlLiteral(Axle)+" AND TYPE = "+toSqlLiteral(Type)+" AND ATTACHMENT = "+toSqlLiteral(Attach)+
                                " AND TGL_DELIVERY = "+toSqlLiteral(TglDelivery);
        Obj_EPARAM objparam = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(s, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
            this.AXLE = c.getString(c.getColumnIndex("AXLE"));
            this.TYPE = c.getString(c.getColumnIndex("TYPE"));
            this.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
            this.TGL = c.getString(c.getColumnIndex("TGL"));
            this.QTY = c.getFloat(c.getColumnIndex("QTY"));
            this.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));
        }
        c.close();
        return this;
    }

    /**
     * This is the narrowest lookup, matching project and delivery date as well as customer, axle,
     * type and attachment.
     */
    public Obj_EDELIVERY_PLAN getDataType(String CustNo, String ProjectId, String Axle, String Type, String Attach, String TglDelivery) {
        String s = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(CustNo)+" AND PROJECT_ID = "+toSqlLiteral(ProjectId)+" AND AXLE = "+toSqlLiteral(Axle)+" AND TYPE = "+toSqlLiteral(Type)+" AND ATTACHMENT = "+toSqlLiteral(Attach)+
                        " AND TGL_DELIVERY = "+toSqlLiteral(TglDelivery);
        Obj_EPARAM objparam = new Obj_EPARAM();
        Cursor c = objparam.runSQLtoCursor(s, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = c.getString(c.getColumnIndex("PROJECT_ID"));
            this.AXLE = c.getString(c.getColumnIndex("AXLE"));
            this.TYPE = c.getString(c.getColumnIndex("TYPE"));
            this.ATTACHMENT = c.getString(c.getColumnIndex("ATTACHMENT"));
            this.TGL = c.getString(c.getColumnIndex("TGL"));
            this.QTY = c.getFloat(c.getColumnIndex("QTY"));
            this.TGL_DELIVERY = c.getString(c.getColumnIndex("TGL_DELIVERY"));
        }
        c.close();
        return this;
    }

    /**
     * Inserts the current instance's eight fields as one new row, so callers set them through the
     * setters first. For example, QTY 3 is written as '3.0'. Failures are logged rather than
     * thrown, so the caller cannot tell whether the insert happened.
     */
    public void createDeliveryPlan(){
        try {
            String szSQL = "Insert Into FDELIVERY_PLAN (CUSTNO, PROJECT_ID, AXLE, TYPE, ATTACHMENT, TGL_DELIVERY, QTY, TGL) VALUES " +
                                                    "("+toSqlLiteral(CUSTNO)+","+toSqlLiteral(PROJECT_ID)+","+toSqlLiteral(AXLE)+","+toSqlLiteral(TYPE)+","+toSqlLiteral(ATTACHMENT)+","+
                                                    toSqlLiteral(TGL_DELIVERY)+",'"+QTY+"',"+toSqlLiteral(TGL)+")";
            Obj_EPARAM objEdelivery = new Obj_EPARAM();
            objEdelivery.runSQL(szSQL);
        } catch (Exception e) {
            Log.i("ClsSegmentDL-ProjectSegment",e.getMessage());
        }
    }

    /**
     * Deletes rows equal to the argument in all eight columns. QTY is compared using the same
     * quoted text that createDeliveryPlan writes, for example '3.0'. Several identical rows are
     * all removed, and when nothing matches nothing is removed.
     */
    public void DeleteData(Obj_EDELIVERY_PLAN ODC){
        String szQuery = "DELETE FROM FDELIVERY_PLAN WHERE CUSTNO = "+toSqlLiteral(ODC.CUSTNO)+" AND PROJECT_ID = "+
                                             toSqlLiteral(ODC.PROJECT_ID)+" AND AXLE = "+toSqlLiteral(ODC.AXLE)+" AND ATTACHMENT = "+
                                             toSqlLiteral(ODC.ATTACHMENT)+" AND QTY = '"+ODC.QTY+"' AND TGL_DELIVERY = "+
                                             toSqlLiteral(ODC.TGL_DELIVERY)+" AND TGL = "+toSqlLiteral(ODC.TGL)+" AND TYPE = "+toSqlLiteral(ODC.TYPE);
        try {
            Obj_EPARAM ObjPlan = new Obj_EPARAM();
            ObjPlan.runSQL(szQuery);
        } catch(Exception e) {
            Log.e("FDELIVERY_PLAN DeleteData",e.toString());
        }
    }

    /**
     * Leaves QTY and TGL_DELIVERY out of the match. It therefore removes every row for that
     * customer, project, axle, attachment, TGL and type, whatever their delivery dates and
     * quantities.
     */
    public void DeleteDataAxle(Obj_EDELIVERY_PLAN ODC){
        String szQuery = "DELETE FROM FDELIVERY_PLAN WHERE "+
                "CUSTNO = "+toSqlLiteral(ODC.CUSTNO)+" AND "+
                "PROJECT_ID = "+toSqlLiteral(ODC.PROJECT_ID)+" AND "+
                "AXLE = "+toSqlLiteral(ODC.AXLE)+" AND "+
                "ATTACHMENT = "+toSqlLiteral(ODC.ATTACHMENT)+" AND "+
                "TGL = "+toSqlLiteral(ODC.TGL)+" AND "+
                "TYPE = "+toSqlLiteral(ODC.TYPE);
        try {
            Obj_EPARAM ObjPlan = new Obj_EPARAM();
            ObjPlan.runSQL(szQuery);
        } catch(Exception e) {
            Log.e("FDELIVERY_PLAN DeleteData",e.toString());
        }
    }

    /**
     * Only TGL_DELIVERY and QTY are read from the argument; the row is located through
     * GblVariabel, with strDate matched against TGL_DELIVERY. The globals must therefore hold the
     * row's current key before the call. With strDate set to the old date and the argument's
     * TGL_DELIVERY set to a new one, the matching rows move to the new date. TGL is not part of
     * the filter, so rows sharing the key but with different TGL values are all updated.
     */
    public void updateData(Obj_EDELIVERY_PLAN objDeliveryPlan) {
        try {
            String szSQL = "Update FDELIVERY_PLAN set TGL_DELIVERY=" + toSqlLiteral(objDeliveryPlan.TGL_DELIVERY) + ", QTY='" + objDeliveryPlan.QTY + "' where CUSTNO =" + toSqlLiteral(GblVariabel.strCustNo) + " " +
                    "AND TGL_DELIVERY = " + toSqlLiteral(GblVariabel.strDate) + " AND PROJECT_ID = " + toSqlLiteral(GblVariabel.strProjectId) + " AND " +
                    "AXLE = " + toSqlLiteral(GblVariabel.strAxle) + " AND TYPE = " + toSqlLiteral(GblVariabel.strType) +
                    " AND ATTACHMENT = " + toSqlLiteral(GblVariabel.strAttach);

            Obj_EPARAM objEdelivery = new Obj_EPARAM();
            objEdelivery.runSQL(szSQL);
        } catch (Exception e) {
            Log.i("ClsProjectDL-Update",e.getMessage());
        }
    }
}
