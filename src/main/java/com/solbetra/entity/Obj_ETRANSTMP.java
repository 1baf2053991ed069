/*
 * Maps rows of the FTRANSTMP table to objects and writes them back. It also builds lists of
 * documents joined with customer names from FCUSTMST, FCUSTCARD, FORDER_H, FJUAL_H and FCUSTCARD1.
 * Every query method opens its own Obj_EPARAM, runs one SQL statement, copies columns out of the
 * cursor and closes it before returning. getData fills the current instance, while each list
 * method returns new instances. Writes build SQL text with values escaped by quote, and any
 * exception they raise is caught and not rethrown, so callers get no error back.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ETRANSTMP extends EntityBase {

    private String        CUSTNO;
    private String        DOCNO;
    private String        STATUS;
    /**
     * Filled only by the join queries below; no write method stores it in FTRANSTMP.
     */
    private String        CUSTNAME;
    /**
     * Starts every field as an empty string so getters return non-null text until a query sets
     * them; a NULL column read later can still put null back.
     */
    public  Obj_ETRANSTMP(){

        CUSTNO   = "";
        DOCNO    = "";
        STATUS   = "";
        CUSTNAME = "";
    }


    /**
     * Sets the three fields that createData writes; CUSTNAME stays empty.
     */
    public Obj_ETRANSTMP(String CustNo, String DocNo, String Status) {

        CUSTNAME = "";
        CUSTNO   = CustNo;
        DOCNO    = DocNo;
        STATUS   = Status;

    }
    //region "Getter Setter"
    public String getDocno(){ return DOCNO; }

    public void setDocno(String docno){ DOCNO = docno; }

    public String getCustno(){ return CUSTNO; }

    public void setCustno(String custno){ CUSTNO = custno; }

    public String getStatus(){ return STATUS; }

    public void setStatus(String status){ STATUS = status; }

    public String getCustName(){ return CUSTNAME; }

    public void setCustName(String custname){ CUSTNAME = custname; }
    //endregion

    //region "Methods"
    public Obj_ETRANSTMP getData(String DocNo) {

        String Syntax;
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // The document number is bound as a parameter, so quotes in it need no escaping; a null
        // DocNo is bound as the text "null" by String.valueOf.
        Syntax = "SELECT * FROM FTRANSTMP WHERE DOCNO = ?";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, new String[]{ String.valueOf(DocNo) });

        // With no matching row the fields keep whatever they held and the same instance is
        // returned, so a miss looks like stale data. Only the first row is read if several share
        // the DOCNO, and CUSTNAME is never touched here.
        if (c.getCount() > 0) {

            c.moveToFirst();

            CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            DOCNO = c.getString(c.getColumnIndex("DOCNO"));
            STATUS = c.getString(c.getColumnIndex("STATUS"));

        }

        c.close();
        return this;
    }

    public ArrayList<Obj_ETRANSTMP> getDataList() {

        String Syntax;
        ArrayList<Obj_ETRANSTMP> arrViews = new ArrayList<Obj_ETRANSTMP>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        Syntax = "Select * from FTRANSTMP";

        // moveToNext starts from before the first row, so the loop visits each row once; an empty
        // table gives an empty list, not null, and CUSTNAME stays empty in every item.
        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETRANSTMP objView = new Obj_ETRANSTMP();

                objView.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                objView.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                objView.STATUS = c.getString(c.getColumnIndex("STATUS"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public ArrayList<Obj_ETRANSTMP> getDataListWithCustName() {

        String Syntax;
        ArrayList<Obj_ETRANSTMP> arrViews = new ArrayList<Obj_ETRANSTMP>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // The inner join drops transactions whose CUSTNO has no FCUSTMST row; STATUS is not
        // selected, so it stays empty in the results.
        Syntax = "SELECT T.DOCNO,T.CUSTNO, C.CUSTNAME  FROM FTRANSTMP AS T INNER JOIN FCUSTMST AS C ON T.CUSTNO = C.CUSTNO";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETRANSTMP objView = new Obj_ETRANSTMP();

                objView.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                objView.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                objView.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public ArrayList<Obj_ETRANSTMP> getDataListFileTransfer() {

        String Syntax;
        ArrayList<Obj_ETRANSTMP> arrViews = new ArrayList<Obj_ETRANSTMP>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Picks customer-card documents that match an FORDER_H order, have STATUS 'S' and are not
        // marked 'K' in KIRIM; a NULL KIRIM also fails the <> test in SQL and is left out. STATUS
        // is not read back.
        Syntax = "SELECT FCUSTCARD.DOCNO, FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME From (FCUSTCARD INNER JOIN FORDER_H ON FCUSTCARD.DOCNO = FORDER_H.ORDERNO) INNER JOIN FCUSTMST ON FCUSTCARD.CUSTNO = FCUSTMST.CUSTNO WHERE FCUSTCARD.STATUS = 'S' AND FCUSTCARD.KIRIM <> 'K'";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETRANSTMP objView = new Obj_ETRANSTMP();

                objView.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                objView.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                objView.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public ArrayList<Obj_ETRANSTMP> getDataListFileTransferJual() {

        String Syntax;
        ArrayList<Obj_ETRANSTMP> arrViews = new ArrayList<Obj_ETRANSTMP>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // Same filter as getDataListFileTransfer, but the document must match an FJUAL_H row
        // instead of an FORDER_H row.
        Syntax = "SELECT FCUSTCARD.DOCNO, FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME From (FCUSTCARD INNER JOIN FJUAL_H ON FCUSTCARD.DOCNO = FJUAL_H.ORDERNO) INNER JOIN FCUSTMST ON FCUSTCARD.CUSTNO = FCUSTMST.CUSTNO WHERE FCUSTCARD.STATUS = 'S' AND FCUSTCARD.KIRIM <> 'K'";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETRANSTMP objView = new Obj_ETRANSTMP();

                objView.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                objView.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                objView.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public ArrayList<Obj_ETRANSTMP> getDataListFileTransfer1() {

        String Syntax;
        ArrayList<Obj_ETRANSTMP> arrViews = new ArrayList<Obj_ETRANSTMP>();
        Obj_EPARAM objEPARAM = new Obj_EPARAM();

        // The inner query keeps cards with an FORDER_H order, KIRIM not 'K' and an empty NOTEC;
        // the outer join then needs the customer to have an FCUSTCARD1 row with STATUS 'S'. Since
        // that join is on CUSTNO alone, a customer with two such FCUSTCARD1 rows makes each of its
        // cards appear twice.
        Syntax = "SELECT S.* FROM (select C.*, fcustmst.CUSTNAME from FCUSTCARD C " +
                " INNER JOIN FORDER_H H " +
                " ON C.DOCNO = H.ORDERNO " +
                " INNER JOIN fcustmst" +
                " ON C.CUSTNO = fcustmst.CUSTNO " +
                " WHERE C.KIRIM <> 'K' AND C.NOTEC = '') S " +
                " INNER JOIN FCUSTCARD1 " +
                " on s.CUSTNO = FCUSTCARD1.CUSTNO " +
                " where FCUSTCARD1.STATUS = 'S'";

        Cursor c = objEPARAM.runSQLtoCursor(Syntax, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {

                Obj_ETRANSTMP objView = new Obj_ETRANSTMP();

                objView.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                objView.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                objView.CUSTNAME = c.getString(c.getColumnIndex("CUSTNAME"));

                arrViews.add(objView);
            }
        }

        c.close();
        return arrViews;
    }

    public void deleteData() {
        String Syntax;

        // Without a WHERE clause this empties the whole table.
        Syntax = "Delete From FTRANSTMP ";

        try {
            Obj_EPARAM xEPARAM = new Obj_EPARAM();
            xEPARAM.runSQL(Syntax);
        } catch (Exception E) {
        }
    }

    public void deleteData(String DocNo){

        String Syntax;

        // quote turns a value like O'Hara into 'O''Hara', so the value stays one SQL string
        // literal.
        Syntax = "Delete From FTRANSTMP WHERE DOCNO = "+ quote(DocNo);

        try{
            Obj_EPARAM xEPARAM = new Obj_EPARAM();
            xEPARAM.runSQL(Syntax);
        }catch (Exception E){
        }
    }

    /**
     * Inserts the argument's fields, not this instance's; CUSTNAME is not stored.
     */
    public void createData(Obj_ETRANSTMP Obj_ETRANSTMP){

        String Syntax;

        Syntax = "Insert Into FTRANSTMP (CUSTNO,DOCNO,STATUS";
        Syntax = Syntax + ") VALUES (";
        Syntax = Syntax + quote(Obj_ETRANSTMP.CUSTNO) +",";
        Syntax = Syntax + quote(Obj_ETRANSTMP.DOCNO) +",";
        Syntax = Syntax + quote(Obj_ETRANSTMP.STATUS) +")";

        try{
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(Syntax);
        }catch (Exception E){
        }

    }

    public void updateData(Obj_ETRANSTMP Obj_ETRANSTMP){

        String Syntax;

        // Only STATUS changes, and every row sharing the DOCNO is updated, since DOCNO is the only
        // condition.
        Syntax = "UPDATE FTRANSTMP SET  STATUS = "+ quote(Obj_ETRANSTMP.STATUS);
        Syntax = Syntax + " WHERE DOCNO = "+ quote(Obj_ETRANSTMP.DOCNO);

        try{
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(Syntax);
        }catch (Exception E){
        }

    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any inside; a null value first
     * becomes the text null via String.valueOf, so it is stored as 'null', not SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    //endregion

}
