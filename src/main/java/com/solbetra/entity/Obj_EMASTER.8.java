package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One FMASTER product row. The finder methods build and return new instances and leave the
 * instance they are called on unchanged. Each opens its own cursor through a new Obj_EPARAM and
 * closes it after copying the rows.
 */
public class Obj_EMASTER extends EntityBase {
    private String FLAGDISC;
    private long MAXDISC ;
    private String PCODE ;
    private String DATA1;
    private String PCODENAME;
    private String UNIT1;
    private String UNIT2;
    private String UNIT3;
    private String UNIT4;
    private String UNIT5;
    private long CONVUNIT2 ;
    private long CONVUNIT3 ;
    private long CONVUNIT4 ;
    private long CONVUNIT5 ;
    private double SELLPRICE1;
    private double SELLPRICE2;
    private double SELLPRICE3;
    private double SELLPRICE4;
    private double SELLPRICE5;
    private double PBMJUAL;
    private long STOCK;
    private String XSTOCK;
    private String FLAGFOCUS;
    private String PRLIN;
    private long QTYJUAL;
    private String XQTYJUAL;
    private double PPN ;
    private double PPNDP ;
    private String BRAND;
    private String MG1;
    private String MG2;
    private String MG3;
    private String MG4;
    private String MG5;
    private double NETWEIGHT;
    private String PHOTO;

    /**
     * Despite the method name, the argument is matched against PCODE, not PCODENAME. Characters %
     * and _ in it are not escaped and act as LIKE wildcards. An empty argument becomes '%%' and
     * returns every row whose PCODE is not NULL. A null argument is searched as the text null.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeName(String PCodeName) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        // single quotes are doubled so the value stays inside the SQL literal
        Cursor C = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE PCODE Like '%" + String.valueOf(PCodeName).replace("'", "''") + "%'", null);

        // The cursor starts before the first row, so moveToNext reaches row one. An empty result
        // gives an empty list, never null.
        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                // Each row gets a fresh object. Values are copied out, so the list stays usable
                // after the cursor is closed.
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.DATA1 = C.getString(C.getColumnIndex("DATA1"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.UNIT1 = C.getString(C.getColumnIndex("UNIT1"));
                infoObj.UNIT2 = C.getString(C.getColumnIndex("UNIT2"));
                infoObj.UNIT3 = C.getString(C.getColumnIndex("UNIT3"));
                infoObj.UNIT4 = C.getString(C.getColumnIndex("UNIT4"));
                infoObj.UNIT5 = C.getString(C.getColumnIndex("UNIT5"));
                infoObj.CONVUNIT2 = C.getLong(C.getColumnIndex("CONVUNIT2"));
                infoObj.CONVUNIT3 = C.getLong(C.getColumnIndex("CONVUNIT3"));
                infoObj.CONVUNIT4 = C.getLong(C.getColumnIndex("CONVUNIT4"));
                infoObj.CONVUNIT5 = C.getLong(C.getColumnIndex("CONVUNIT5"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.PBMJUAL = C.getDouble(C.getColumnIndex("PBMJUAL"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.XSTOCK = C.getString(C.getColumnIndex("XSTOCK"));
                infoObj.FLAGFOCUS = C.getString(C.getColumnIndex("FLAGFOCUS"));
                infoObj.PRLIN = C.getString(C.getColumnIndex("PRLIN"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.XQTYJUAL = C.getString(C.getColumnIndex("XQTYJUAL"));
                infoObj.PPN = C.getDouble(C.getColumnIndex("PPN"));
                infoObj.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
                infoObj.BRAND = C.getString(C.getColumnIndex("BRAND"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                infoObj.MAXDISC = C.getLong(C.getColumnIndex("MAXDISC"));
                infoObj.FLAGDISC = C.getString(C.getColumnIndex("FLAGDISC"));
                infoObj.NETWEIGHT = C.getDouble(C.getColumnIndex("NETWEIGHT"));
                infoObj.PHOTO = C.getString(C.getColumnIndex("PHOTO"));
                dataList.add(infoObj);
            }
        }
        // Closed only after all rows are copied, because the cursor's data is gone once it is
        // closed.
        C.close();
        return dataList;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlin(String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        // A blank or whitespace-only Prlin means no product-line filter. A null Prlin throws
        // NullPointerException here. The filter branch compares the untrimmed value, so " A " is
        // not the same as "A".
        if (!Prlin.trim().equals("")) {
            // The INNER JOIN means products whose PRLIN has no FPRLIN row are left out, even when
            // no line filter is given. Duplicate PRLIN rows in FPRLIN would return the same
            // product more than once.
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND " +
                    " FPRLIN.PRLIN = '" + Prlin.replace("'", "''") + "'";
        } else {
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, SELLPRICE1,SELLPRICE2, SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                // Only the selected columns are copied. Every other field keeps its default (null
                // or 0), so callers must not rely on UNIT, CONVUNIT, PPN or PHOTO values from this
                // list. Reading a column that is absent from the SELECT makes getColumnIndex
                // return -1 and the getter fail.
                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Same as getDataListByPCodeNamenPrlin, but FLAG_NEW = 'Y' is applied in both branches, so the
     * unfiltered search is still limited to those products.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlinNew(String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        if (!Prlin.trim().equals("")) {
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND " +
                    " FPRLIN.PRLIN = '" + Prlin.replace("'", "''") + "' AND FMASTER.FLAG_NEW = 'Y'";
        } else {
            // Matching is on PCODENAME here. As elsewhere, % and _ in the search text work as
            // wildcards.
            query = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN " +
                    " = FPRLIN.PRLIN WHERE FMASTER.PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND FMASTER.FLAG_NEW = 'Y'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Lists products with the quantity already entered on order orderRef. A null orderRef is
     * turned by String.valueOf into the text null and compared as such. Prlin must not be null,
     * because trim() is called on it.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlin(String orderRef ,String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        if (!Prlin.trim().equals("")) {
            // t.qty is aliased as QTYJUAL and a.stock as STOCK so the shared row reader finds the
            // names it asks for. PF is computed here but never read into the object.
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5, " +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            // The ORDERNO filter sits inside the left-joined subquery on purpose. Products with no
            // line in this order still come back, with t.qty NULL as QTYJUAL. Moving it to the
            // outer WHERE would drop every product not yet on the order. Several FORDER_D1 lines
            // with the same PCODE in one order repeat that product.
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND  P.PRLIN = '" + Prlin.replace("'", "''") + "'";
        } else {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1," +
                    "a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            // Without a line filter, every product line that has an FPRLIN row is listed.
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }
    /**
     * Same query as the order-aware overload plus KOMPFLAG = '2' in the outer WHERE. The derived
     * table M exposes no KOMPFLAG column, so the unqualified name can only resolve to FPRLIN p.
     * This filters product lines, not individual products.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlinReturnBottles(String orderRef ,String PCodeName, String Prlin) {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        String query = "";
        // Prlin is tested with trim() and must not be null. The matched value is the raw,
        // untrimmed string.
        if (!Prlin.trim().equals("")) {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5, " +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            // As in the overload above, products missing from this order stay in the result with a
            // NULL quantity, and % and _ in PCodeName act as wildcards.
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND  P.PRLIN = '" + Prlin.replace("'", "''") + "' AND KOMPFLAG = '2'";
        } else {
            query = "\tSELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1," +
                    "a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join ";
            query = query + "(select * from FORDER_D1 where " + "ORDERNO = '" + String.valueOf(orderRef).replace("'", "''") + "'" + ") t on a.pcode = t.pcode) M on P.PRLIN = M.PRLIN " +
                    "WHERE PCODENAME LIKE '%" + String.valueOf(PCodeName).replace("'", "''") + "%' AND KOMPFLAG = '2'";
        }
        Cursor C = new Obj_EPARAM().runSQLtoCursor(query, null);

        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }

    /**
     * Returns full rows for products with FLAGFOCUS '1', the same value the order-aware queries
     * mark with '*' in PF. It takes no arguments and builds no text into the SQL.
     */
    public ArrayList<Obj_EMASTER> getDataFocusList() {

        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();
        // Every field is read, so this depends on SELECT * returning all FMASTER columns the
        // reader names.
        Cursor C = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FMASTER WHERE FLAGFOCUS = '1'", null);
        if (C.getCount() > 0) {
            while (C.moveToNext()) {

                Obj_EMASTER infoObj = new Obj_EMASTER();
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.DATA1 = C.getString(C.getColumnIndex("DATA1"));
                infoObj.PCODENAME = C.getString(C.getColumnIndex("PCODENAME"));
                infoObj.PCODE = C.getString(C.getColumnIndex("PCODE"));
                infoObj.UNIT1 = C.getString(C.getColumnIndex("UNIT1"));
                infoObj.UNIT2 = C.getString(C.getColumnIndex("UNIT2"));
                infoObj.UNIT3 = C.getString(C.getColumnIndex("UNIT3"));
                infoObj.UNIT4 = C.getString(C.getColumnIndex("UNIT4"));
                infoObj.UNIT5 = C.getString(C.getColumnIndex("UNIT5"));
                infoObj.CONVUNIT2 = C.getLong(C.getColumnIndex("CONVUNIT2"));
                infoObj.CONVUNIT3 = C.getLong(C.getColumnIndex("CONVUNIT3"));
                infoObj.CONVUNIT4 = C.getLong(C.getColumnIndex("CONVUNIT4"));
                infoObj.CONVUNIT5 = C.getLong(C.getColumnIndex("CONVUNIT5"));
                infoObj.SELLPRICE1 = C.getDouble(C.getColumnIndex("SELLPRICE1"));
                infoObj.SELLPRICE2 = C.getDouble(C.getColumnIndex("SELLPRICE2"));
                infoObj.SELLPRICE3 = C.getDouble(C.getColumnIndex("SELLPRICE3"));
                infoObj.SELLPRICE4 = C.getDouble(C.getColumnIndex("SELLPRICE4"));
                infoObj.SELLPRICE5 = C.getDouble(C.getColumnIndex("SELLPRICE5"));
                infoObj.PBMJUAL = C.getDouble(C.getColumnIndex("PBMJUAL"));
                infoObj.STOCK = C.getLong(C.getColumnIndex("STOCK"));
                infoObj.XSTOCK = C.getString(C.getColumnIndex("XSTOCK"));
                infoObj.FLAGFOCUS = C.getString(C.getColumnIndex("FLAGFOCUS"));
                infoObj.PRLIN = C.getString(C.getColumnIndex("PRLIN"));
                infoObj.QTYJUAL = C.getLong(C.getColumnIndex("QTYJUAL"));
                infoObj.XQTYJUAL = C.getString(C.getColumnIndex("XQTYJUAL"));
                infoObj.PPN = C.getDouble(C.getColumnIndex("PPN"));
                infoObj.PPNDP = C.getDouble(C.getColumnIndex("PPNDP"));
                infoObj.BRAND = C.getString(C.getColumnIndex("BRAND"));
                infoObj.MG1 = C.getString(C.getColumnIndex("MG1"));
                infoObj.MG2 = C.getString(C.getColumnIndex("MG2"));
                infoObj.MG3 = C.getString(C.getColumnIndex("MG3"));
                infoObj.MG4 = C.getString(C.getColumnIndex("MG4"));
                infoObj.MG5 = C.getString(C.getColumnIndex("MG5"));
                infoObj.MAXDISC = C.getLong(C.getColumnIndex("MAXDISC"));
                infoObj.FLAGDISC = C.getString(C.getColumnIndex("FLAGDISC"));
                infoObj.NETWEIGHT = C.getDouble(C.getColumnIndex("NETWEIGHT"));
                infoObj.PHOTO = C.getString(C.getColumnIndex("PHOTO"));
                dataList.add(infoObj);
            }
        }
        C.close();
        return dataList;
    }
}
