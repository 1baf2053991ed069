/*
 * Maps rows of the FREASON_LOST_TRX table to and from instances of this class, each instance
 * holding one row's columns as fields. Reads go through Obj_EPARAM.runSQLtoCursor. The list
 * loaders build a fresh object for each cursor row, while the single-row loaders fill the calling
 * instance from the first matching row and return it. Writes go through Obj_EPARAM.runSQL with SQL
 * text built by concatenation, and string values are quoted by sqlText. A row is inserted by
 * createSegment with its descriptive columns. Its award, quantity, price, date and sign columns
 * are filled later by UpdateDataEdt, which finds the row by customer, project, dealer and TGL.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * Field defaults of empty string and zero hold only until a loader copies cursor values over them.
 * The loaders assign the fields directly rather than through the setters.
 */
public class Obj_EREASON_LOST_TRX extends EntityBase {
    /**
     * Customer number; the first match column in every filtered query, update and delete below.
     */
    private String CUSTNO = "";
    private String PROJECT_ID = "";
    /**
     * Part of the key that the deletes and updates match on, together with CUSTNO and PROJECT_ID.
     * createSegment writes it but nothing here generates it, so callers must set it before
     * inserting or the empty default is stored.
     */
    private String TGL = "";
    /**
     * Exposed through two accessor pairs, getTransaction/setTransaction and
     * getTRANSACTION_SIGN/setTRANSACTION_SIGN, which read and write this same field.
     */
    private String TRANSACTION_SIGN = "";
    private String attachment = "";
    private String award_to = "";
    private String brand = "";
    private String dealer = "";
    private String delivery_date = "";
    private String financed_by = "";
    private String model = "";
    /**
     * UpdateDataEdt writes this as Double.toString text inside quotes. For example, 1500 becomes
     * '1500.0' and 15000000 becomes '1.5E7'.
     */
    private double price = 0;
    private String product_source = "";
    /**
     * UpdateDataEdt writes this as decimal text inside quotes, for example 5 becomes '5'.
     * createSegment does not insert it.
     */
    private int qty = 0;
    private String term_of_delivery = "";
    private String term_of_payment = "";
    private String transaction_date = "";
    private String ultimate_destination = "";
    /**
     * Loaded only by getDatalist(String) and getDataProject. The other loaders leave it unchanged,
     * which for newly built list objects means the empty default.
     */
    private String FREETEKS = "";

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



    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }


    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }


    public String getProduct_source() {
        return product_source;
    }

    public void setProduct_source(String product_source) {
        this.product_source = product_source;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public String getTerm_of_delivery() {
        return term_of_delivery;
    }

    public void setTerm_of_delivery(String term_of_delivery) {
        this.term_of_delivery = term_of_delivery;
    }

    public String getUltimate_destination() {
        return ultimate_destination;
    }

    public void setUltimate_destination(String ultimate_destination) {
        this.ultimate_destination = ultimate_destination;
    }

    public String getTransaction() {
        return TRANSACTION_SIGN;
    }

    public void setTransaction(String TRANSACTION_SIGN) {
        this.TRANSACTION_SIGN = TRANSACTION_SIGN;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public String getTerm_of_payment() {
        return term_of_payment;
    }

    public void setTerm_of_payment(String term_of_payment) {
        this.term_of_payment = term_of_payment;
    }


    public String getFinanced_by() {
        return financed_by;
    }

    public void setFinanced_by(String financed_by) {
        this.financed_by = financed_by;
    }

    public String getAward_to() {
        return award_to;
    }

    public void setAward_to(String award_to) {
        this.award_to = award_to;
    }


    public String getTRANSACTION_SIGN() {
        return TRANSACTION_SIGN;
    }

    public void setTRANSACTION_SIGN(String transactionSign) {
        this.TRANSACTION_SIGN = transactionSign;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }






    /**
     * Returns every row for the customer, one new object per row, including FREETEKS. An empty
     * result gives an empty list rather than null. The customer number is quoted by sqlText, so
     * O'Neil is sent as 'O''Neil'.
     */
    public ArrayList<Obj_EREASON_LOST_TRX> getDatalist(String custno) {
        ArrayList<Obj_EREASON_LOST_TRX> data = new ArrayList<Obj_EREASON_LOST_TRX>();
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        // A new Obj_EPARAM is created on each call and used only for this query.
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(custno), null);
        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                Obj_EREASON_LOST_TRX obj = new Obj_EREASON_LOST_TRX();
                // Columns are looked up by name on every row, so their position in the table does
                // not matter.
                obj.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
                obj.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
                obj.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
                obj.dealer = crsr.getString(crsr.getColumnIndex("DEALER"));
                obj.brand = crsr.getString(crsr.getColumnIndex("BRAND"));
                // QTY and PRICE are read with getInt and getDouble to match the int and double
                // fields. Every other column, including the dates, is read as a string and stays
                // unparsed text.
                obj.qty = crsr.getInt(crsr.getColumnIndex("QTY"));
                obj.model = crsr.getString(crsr.getColumnIndex("MODEL"));
                obj.attachment = crsr.getString(crsr.getColumnIndex("ATTACHMENT"));
                obj.product_source = crsr.getString(crsr.getColumnIndex("PRODUCT_SOURCE"));
                obj.price = crsr.getDouble(crsr.getColumnIndex("PRICE"));
                obj.term_of_delivery = crsr.getString(crsr.getColumnIndex("TERM_OF_DELIVERY"));
                obj.ultimate_destination = crsr.getString(crsr.getColumnIndex("ULTIMATE_DESTINATION"));
                obj.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
                obj.transaction_date = crsr.getString(crsr.getColumnIndex("TRANSACTION_DATE"));
                obj.delivery_date = crsr.getString(crsr.getColumnIndex("DELIVERY_DATE"));
                obj.term_of_payment = crsr.getString(crsr.getColumnIndex("TERM_OF_PAYMENT"));
                obj.financed_by = crsr.getString(crsr.getColumnIndex("FINANCED_BY"));
                obj.award_to = crsr.getString(crsr.getColumnIndex("AWARD_TO"));
                obj.FREETEKS = crsr.getString(crsr.getColumnIndex("FREETEKS"));
                data.add(obj);
            }
        }

        // The cursor is closed only after the loop has copied every value into the new objects, so
        // the returned list no longer depends on the cursor.
        crsr.close();
        return data;

    }

    /**
     * Loads the whole table with no filter. Unlike the customer overload it does not read
     * FREETEKS, so each returned object keeps the empty default there.
     */
    public ArrayList<Obj_EREASON_LOST_TRX> getDatalist() {
        ArrayList<Obj_EREASON_LOST_TRX> data = new ArrayList<Obj_EREASON_LOST_TRX>();
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX", null);
        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                Obj_EREASON_LOST_TRX obj = new Obj_EREASON_LOST_TRX();
                obj.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
                obj.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
                obj.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
                obj.dealer = crsr.getString(crsr.getColumnIndex("DEALER"));
                obj.brand = crsr.getString(crsr.getColumnIndex("BRAND"));
                obj.qty = crsr.getInt(crsr.getColumnIndex("QTY"));
                obj.model = crsr.getString(crsr.getColumnIndex("MODEL"));
                obj.attachment = crsr.getString(crsr.getColumnIndex("ATTACHMENT"));
                obj.product_source = crsr.getString(crsr.getColumnIndex("PRODUCT_SOURCE"));
                obj.price = crsr.getDouble(crsr.getColumnIndex("PRICE"));
                obj.term_of_delivery = crsr.getString(crsr.getColumnIndex("TERM_OF_DELIVERY"));
                obj.ultimate_destination = crsr.getString(crsr.getColumnIndex("ULTIMATE_DESTINATION"));
                obj.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
                obj.transaction_date = crsr.getString(crsr.getColumnIndex("TRANSACTION_DATE"));
                obj.delivery_date = crsr.getString(crsr.getColumnIndex("DELIVERY_DATE"));
                obj.term_of_payment = crsr.getString(crsr.getColumnIndex("TERM_OF_PAYMENT"));
                obj.financed_by = crsr.getString(crsr.getColumnIndex("FINANCED_BY"));
                obj.award_to = crsr.getString(crsr.getColumnIndex("AWARD_TO"));
                data.add(obj);
            }
        }

        crsr.close();
        return data;

    }

    /**
     * GROUP BY DEALER makes SQLite return one row per distinct dealer for this customer. The other
     * columns come from one row of that group, and the query does not say which. FREETEKS is not
     * read.
     */
    public ArrayList<Obj_EREASON_LOST_TRX> getDatalistLost(String custno) {
        ArrayList<Obj_EREASON_LOST_TRX> data = new ArrayList<Obj_EREASON_LOST_TRX>();
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(custno) + " GROUP BY DEALER", null);
        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                Obj_EREASON_LOST_TRX obj = new Obj_EREASON_LOST_TRX();
                obj.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
                obj.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
                obj.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
                obj.dealer = crsr.getString(crsr.getColumnIndex("DEALER"));
                obj.brand = crsr.getString(crsr.getColumnIndex("BRAND"));
                obj.qty = crsr.getInt(crsr.getColumnIndex("QTY"));
                obj.model = crsr.getString(crsr.getColumnIndex("MODEL"));
                obj.attachment = crsr.getString(crsr.getColumnIndex("ATTACHMENT"));
                obj.product_source = crsr.getString(crsr.getColumnIndex("PRODUCT_SOURCE"));
                obj.price = crsr.getDouble(crsr.getColumnIndex("PRICE"));
                obj.term_of_delivery = crsr.getString(crsr.getColumnIndex("TERM_OF_DELIVERY"));
                obj.ultimate_destination = crsr.getString(crsr.getColumnIndex("ULTIMATE_DESTINATION"));
                obj.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
                obj.transaction_date = crsr.getString(crsr.getColumnIndex("TRANSACTION_DATE"));
                obj.delivery_date = crsr.getString(crsr.getColumnIndex("DELIVERY_DATE"));
                obj.term_of_payment = crsr.getString(crsr.getColumnIndex("TERM_OF_PAYMENT"));
                obj.financed_by = crsr.getString(crsr.getColumnIndex("FINANCED_BY"));
                obj.award_to = crsr.getString(crsr.getColumnIndex("AWARD_TO"));
                data.add(obj);
            }
        }

        crsr.close();
        return data;

    }

    /**
     * Narrows the rows to one customer and project. Several rows can still come back, for example
     * one per dealer written for that project. FREETEKS is not read.
     */
    public ArrayList<Obj_EREASON_LOST_TRX> getDatalist(String custno, String projectid) {
        ArrayList<Obj_EREASON_LOST_TRX> data = new ArrayList<Obj_EREASON_LOST_TRX>();
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(custno) + " AND PROJECT_ID = " + sqlText(projectid), null);
        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                Obj_EREASON_LOST_TRX obj = new Obj_EREASON_LOST_TRX();
                obj.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
                obj.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
                obj.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
                // From here on the lookups use lower-case names, where the other loaders use upper
                // case for the same columns.
                obj.dealer = crsr.getString(crsr.getColumnIndex("dealer"));
                obj.brand = crsr.getString(crsr.getColumnIndex("brand"));
                obj.qty = crsr.getInt(crsr.getColumnIndex("qty"));
                obj.model = crsr.getString(crsr.getColumnIndex("model"));
                obj.attachment = crsr.getString(crsr.getColumnIndex("attachment"));
                obj.product_source = crsr.getString(crsr.getColumnIndex("product_source"));
                obj.price = crsr.getDouble(crsr.getColumnIndex("price"));
                obj.term_of_delivery = crsr.getString(crsr.getColumnIndex("term_of_delivery"));
                obj.ultimate_destination = crsr.getString(crsr.getColumnIndex("ultimate_destination"));
                obj.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
                obj.transaction_date = crsr.getString(crsr.getColumnIndex("transaction_date"));
                obj.delivery_date = crsr.getString(crsr.getColumnIndex("delivery_date"));
                obj.term_of_payment = crsr.getString(crsr.getColumnIndex("term_of_payment"));
                obj.financed_by = crsr.getString(crsr.getColumnIndex("financed_by"));
                obj.award_to = crsr.getString(crsr.getColumnIndex("award_to"));
                data.add(obj);
            }
        }

        crsr.close();
        return data;

    }

    /**
     * Fills this instance from the first row for the customer and project and returns this, so the
     * call can be chained. With no match the fields keep whatever they held before, so a fresh
     * instance returns its empty defaults. FREETEKS is read as well.
     */
    public Obj_EREASON_LOST_TRX getDataProject(String custno, String projectid) {
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(custno) + " AND PROJECT_ID = " + sqlText(projectid), null);
        if (crsr.getCount() > 0) {
            // Only the first row is used and any further rows for the same customer and project
            // are ignored. The query sets no order, so which row comes first is not fixed.
            crsr.moveToFirst();
            this.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
            this.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
            this.dealer = crsr.getString(crsr.getColumnIndex("DEALER"));
            this.brand = crsr.getString(crsr.getColumnIndex("BRAND"));
            this.qty = crsr.getInt(crsr.getColumnIndex("QTY"));
            this.model = crsr.getString(crsr.getColumnIndex("MODEL"));
            this.attachment = crsr.getString(crsr.getColumnIndex("ATTACHMENT"));
            this.product_source = crsr.getString(crsr.getColumnIndex("PRODUCT_SOURCE"));
            this.price = crsr.getDouble(crsr.getColumnIndex("PRICE"));
            this.term_of_delivery = crsr.getString(crsr.getColumnIndex("TERM_OF_DELIVERY"));
            this.ultimate_destination = crsr.getString(crsr.getColumnIndex("ULTIMATE_DESTINATION"));
            this.transaction_date = crsr.getString(crsr.getColumnIndex("TRANSACTION_DATE"));
            this.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
            this.delivery_date = crsr.getString(crsr.getColumnIndex("DELIVERY_DATE"));
            this.term_of_payment = crsr.getString(crsr.getColumnIndex("TERM_OF_PAYMENT"));
            this.financed_by = crsr.getString(crsr.getColumnIndex("FINANCED_BY"));
            this.award_to = crsr.getString(crsr.getColumnIndex("AWARD_TO"));
            this.FREETEKS = crsr.getString(crsr.getColumnIndex("FREETEKS"));
        }
        crsr.close();
        // Returns this rather than a new object, so the caller's reference and the returned
        // reference are the same instance.
        return this;
    }

    /**
     * Uses the same fill-this pattern, keyed by customer and dealer instead of project. FREETEKS
     * is not read, so it keeps its earlier value on this instance.
     */
    public Obj_EREASON_LOST_TRX getData(String custno, String dealer) {
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(custno) + " AND dealer = " + sqlText(dealer), null);
        if (crsr.getCount() > 0) {
            crsr.moveToFirst();
            this.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
            this.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
            this.dealer = crsr.getString(crsr.getColumnIndex("DEALER"));
            this.brand = crsr.getString(crsr.getColumnIndex("BRAND"));
            this.qty = crsr.getInt(crsr.getColumnIndex("QTY"));
            this.model = crsr.getString(crsr.getColumnIndex("MODEL"));
            this.attachment = crsr.getString(crsr.getColumnIndex("ATTACHMENT"));
            this.product_source = crsr.getString(crsr.getColumnIndex("PRODUCT_SOURCE"));
            this.price = crsr.getDouble(crsr.getColumnIndex("PRICE"));
            this.term_of_delivery = crsr.getString(crsr.getColumnIndex("TERM_OF_DELIVERY"));
            this.ultimate_destination = crsr.getString(crsr.getColumnIndex("ULTIMATE_DESTINATION"));
            this.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
            this.transaction_date = crsr.getString(crsr.getColumnIndex("TRANSACTION_DATE"));
            this.delivery_date = crsr.getString(crsr.getColumnIndex("DELIVERY_DATE"));
            this.term_of_payment = crsr.getString(crsr.getColumnIndex("TERM_OF_PAYMENT"));
            this.financed_by = crsr.getString(crsr.getColumnIndex("FINANCED_BY"));
            this.award_to = crsr.getString(crsr.getColumnIndex("AWARD_TO"));
        }
        crsr.close();
        return this;
    }

    /**
     * Runs the same query and mapping as getData, filling and returning this instance.
     */
    public Obj_EREASON_LOST_TRX getData1(String custno,String dealer){
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = "+ sqlText(custno) +" AND dealer = "+ sqlText(dealer), null);
        if (crsr.getCount() > 0) {
            crsr.moveToFirst();
            this.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
            this.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
            this.dealer = crsr.getString(crsr.getColumnIndex("DEALER"));
            this.brand = crsr.getString(crsr.getColumnIndex("BRAND"));
            this.qty = crsr.getInt(crsr.getColumnIndex("QTY"));
            this.model = crsr.getString(crsr.getColumnIndex("MODEL"));
            this.attachment = crsr.getString(crsr.getColumnIndex("ATTACHMENT"));
            this.product_source = crsr.getString(crsr.getColumnIndex("PRODUCT_SOURCE"));
            this.price = crsr.getDouble(crsr.getColumnIndex("PRICE"));
            this.term_of_delivery = crsr.getString(crsr.getColumnIndex("TERM_OF_DELIVERY"));
            this.ultimate_destination = crsr.getString(crsr.getColumnIndex("ULTIMATE_DESTINATION"));
            this.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("TRANSACTION_SIGN"));
            this.transaction_date = crsr.getString(crsr.getColumnIndex("TRANSACTION_DATE"));
            this.delivery_date = crsr.getString(crsr.getColumnIndex("DELIVERY_DATE"));
            this.term_of_payment = crsr.getString(crsr.getColumnIndex("TERM_OF_PAYMENT"));
            this.financed_by = crsr.getString(crsr.getColumnIndex("FINANCED_BY"));
            this.award_to = crsr.getString(crsr.getColumnIndex("AWARD_TO"));
        }
        crsr.close();
        return this;
    }

    /**
     * Uses the same fill-this pattern and customer-and-project key as getDataProject, but looks up
     * lower-case column names and does not read FREETEKS.
     */
    public Obj_EREASON_LOST_TRX getDataCekHis(String custno, String project_id) {
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor crsr;
        crsr = eparam.runSQLtoCursor("SELECT * FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(custno) + " AND PROJECT_ID = "+ sqlText(project_id), null);
        if (crsr.getCount() > 0) {
            crsr.moveToFirst();
            this.CUSTNO = crsr.getString(crsr.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = crsr.getString(crsr.getColumnIndex("PROJECT_ID"));
            this.TGL = crsr.getString(crsr.getColumnIndex("TGL"));
            this.dealer = crsr.getString(crsr.getColumnIndex("dealer"));
            this.brand = crsr.getString(crsr.getColumnIndex("brand"));
            this.qty = crsr.getInt(crsr.getColumnIndex("qty"));
            this.model = crsr.getString(crsr.getColumnIndex("model"));
            this.attachment = crsr.getString(crsr.getColumnIndex("attachment"));
            this.product_source = crsr.getString(crsr.getColumnIndex("product_source"));
            this.price = crsr.getDouble(crsr.getColumnIndex("price"));
            this.term_of_delivery = crsr.getString(crsr.getColumnIndex("term_of_delivery"));
            this.ultimate_destination = crsr.getString(crsr.getColumnIndex("ultimate_destination"));
            this.TRANSACTION_SIGN = crsr.getString(crsr.getColumnIndex("transaction"));
            this.transaction_date = crsr.getString(crsr.getColumnIndex("transaction_date"));
            this.delivery_date = crsr.getString(crsr.getColumnIndex("delivery_date"));
            this.term_of_payment = crsr.getString(crsr.getColumnIndex("term_of_payment"));
            this.financed_by = crsr.getString(crsr.getColumnIndex("financed_by"));
            this.award_to = crsr.getString(crsr.getColumnIndex("award_to"));
        }
        crsr.close();
        return this;
    }

    /**
     * Inserts this instance as a new row using thirteen columns. award_to, qty, price,
     * delivery_date, transaction_date and TRANSACTION_SIGN are left out of the insert and are
     * meant to be written afterwards by UpdateDataEdt.
     */
    public void createSegment(){
        try {
            Obj_EPARAM eparam = new Obj_EPARAM();
            // Each value passes through sqlText. A null field becomes the text null through
            // String.valueOf and is stored as that four-letter text, not as SQL NULL.
            eparam.runSQL("Insert Into FREASON_LOST_TRX (CUSTNO, PROJECT_ID, dealer,brand, model, attachment,product_source,term_of_payment, ultimate_destination,term_of_delivery,financed_by,TGL,FREETEKS) " +
                    "VALUES ("+sqlText(CUSTNO)+","+sqlText(PROJECT_ID)+","+sqlText(dealer)+","+sqlText(brand)+","+sqlText(model)+","+sqlText(attachment)+","+sqlText(product_source)+","+sqlText(term_of_payment)+","+sqlText(ultimate_destination)+","+sqlText(term_of_delivery)+","+sqlText(financed_by)+","+sqlText(TGL)+", "+sqlText(FREETEKS)+")");
        } catch (Exception e) {
            // Any exception, such as an SQL error, is logged and swallowed, so the caller cannot
            // tell whether the insert happened.
            Log.i("ClsSegmentDL-ProjectSegment", e.getMessage());
        }
    }

    /**
     * Deletes every row that matches the argument's customer, project and TGL, across all dealers.
     * The fields come from the argument, not from this instance.
     */
    public void DeleteData(Obj_EREASON_LOST_TRX data) {
        try {
            Obj_EPARAM eparam = new Obj_EPARAM();
            // TGL is compared as exact stored text. If the formats differ nothing is deleted and
            // no error is raised.
            eparam.runSQL("DELETE FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(data.CUSTNO) + " AND PROJECT_ID = " + sqlText(data.PROJECT_ID) + " AND TGL = " + sqlText(data.TGL));
        } catch (Exception e) {
            Log.e("FREASON_LOST_TRX DeleteData", e.toString());
        }
    }

    /**
     * Narrower than DeleteData because it adds DEALER to the match. Only that dealer's rows for
     * the project and TGL are removed.
     */
    public void DeleteDataLost(Obj_EREASON_LOST_TRX data) {
        try {
            Obj_EPARAM eparam = new Obj_EPARAM();
            eparam.runSQL("DELETE FROM FREASON_LOST_TRX WHERE CUSTNO = " + sqlText(data.CUSTNO) + " AND PROJECT_ID = " + sqlText(data.PROJECT_ID) + " AND DEALER = " + sqlText(data.dealer) + " AND TGL = " + sqlText(data.TGL));
        } catch (Exception e) {
            Log.e("FREASON_LOST_TRX DeleteData", e.toString());
        }
    }

    /**
     * Rewrites the descriptive columns that createSegment inserted, finding the row by customer,
     * project, dealer and TGL. Those four key columns are not changed. If any key field on the
     * object differs from the stored row, the update matches nothing and reports no error.
     */
    public void UpdateData(Obj_EREASON_LOST_TRX data) {
        try {
            Obj_EPARAM eparam = new Obj_EPARAM();
            eparam.runSQL("UPDATE FREASON_LOST_TRX SET brand =" + sqlText(data.brand) + ", model ="+sqlText(data.model)+", attachment ="+sqlText(data.attachment)+", product_source ="+sqlText(data.product_source)+", " +
                    "term_of_payment ="+sqlText(data.term_of_payment)+", ultimate_destination ="+sqlText(data.ultimate_destination)+", term_of_delivery ="+sqlText(data.term_of_delivery)+", financed_by ="+sqlText(data.financed_by)+",  FREETEKS =" + sqlText(data.FREETEKS) + " " +
                    "WHERE CUSTNO = " + sqlText(data.CUSTNO) + " AND PROJECT_ID = " + sqlText(data.PROJECT_ID) + " AND dealer = "+sqlText(data.dealer)+" AND TGL = " + sqlText(data.TGL));
        } catch (Exception e) {
            // Both update methods log failures under the same tag as the delete methods, so one
            // tag covers every write failure in this class.
            Log.e("FREASON_LOST_TRX DeleteData", e.toString());
        }
    }

    /**
     * Writes the columns that createSegment leaves out: award, quantity, price, delivery date,
     * transaction date and sign, keyed the same way as UpdateData. qty and price are placed inside
     * quotes directly rather than through sqlText. Their numeric text contains only digits, a
     * sign, a point or an exponent, so it never holds a quote.
     */
    public void UpdateDataEdt(Obj_EREASON_LOST_TRX data) {
        try {
            Obj_EPARAM eparam = new Obj_EPARAM();
            eparam.runSQL("UPDATE FREASON_LOST_TRX SET award_to ="+sqlText(data.award_to)+", qty ='"+data.qty+"', price ='"+data.price+"', delivery_date ="+sqlText(data.delivery_date)+", " +
                    "TRANSACTION_DATE ="+sqlText(data.transaction_date)+", TRANSACTION_SIGN =" + sqlText(data.TRANSACTION_SIGN) + " " +
                    "WHERE CUSTNO = " + sqlText(data.CUSTNO) + " AND PROJECT_ID = " + sqlText(data.PROJECT_ID) + " AND dealer = "+sqlText(data.dealer)+" AND TGL = " + sqlText(data.TGL));
        } catch (Exception e) {
            Log.e("FREASON_LOST_TRX DeleteData", e.toString());
        }
    }

    /**
     * Turns any value into text with String.valueOf, then DatabaseUtils.sqlEscapeString wraps it
     * in single quotes and doubles any quotes inside it. For example, 12 becomes '12' and it's
     * becomes 'it''s'.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }



}
