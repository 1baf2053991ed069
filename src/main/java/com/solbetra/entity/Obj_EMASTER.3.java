package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One FMASTER product row, also used as the entry point for the product queries. Each query fills
 * only the columns it selects, and the rest keep Java defaults (null or 0).
 */
public class Obj_EMASTER extends EntityBase {
    //region Initialize Variable
    private String FLAGDISC;
    private long MAXDISC;
    private String PCODE;
    private String DATA1;
    private String PCODENAME;
    private String UNIT1;
    private String UNIT2;
    private String UNIT3;
    private String UNIT4;
    private String UNIT5;
    private long CONVUNIT2;
    private long CONVUNIT3;
    private long CONVUNIT4;
    private long CONVUNIT5;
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
    private double PPN;
    private double PPNDP;
    private String BRAND;
    private String MG1;
    private String MG2;
    private String MG3;
    private String MG4;
    private String MG5;
    private double NETWEIGHT;
    private String PHOTO;

    //endregion

    // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null
    private static String escapeQuotes(String value) {
        // Only quotes are doubled. % and _ pass through, so inside a LIKE pattern they still act
        // as wildcards, e.g. a keyword of a_c also matches abc.
        return value == null ? null : value.replace("'", "''");
    }

    //region getDataListnFocusByPCodeName
    public ArrayList<Obj_EMASTER> getDataListnFocusByPCodeName(String pcodeName, String typeOut) {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();

        // GROUP BY keeps one row per product even when FFOCUS holds it more than once. A null
        // argument is concatenated as the text null, so pcodeName null matches only names
        // containing that word.
        String query = "SELECT FFOCUS.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5," +
                "MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FFOCUS ON FMASTER.PCODE  = FFOCUS.PCODE " +
                "WHERE FMASTER.PCODENAME LIKE '%" + escapeQuotes(pcodeName) + "%' AND  FFOCUS.TYPEOUT = '" + escapeQuotes(typeOut) + "' GROUP BY FFOCUS.PCODE";

        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);

        // moveToNext on an empty cursor returns false at once, so this check only skips the loop.
        // An empty result gives an empty list, never null.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }

        // The values are copied into fields before close, so the returned list stays usable
        // afterwards.
        c.close();

        return itemArray;
    }
    //endregion

    //region GetData Product nPrLin
    public ArrayList<Obj_EMASTER> getDataListnPrLin() {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // KOMPFLAG <> '*' also drops rows where KOMPFLAG is NULL, because a comparison with NULL
        // is never true.
        String query = "SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5," +
                "MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN AND FPRLIN.KOMPFLAG <> '*' " +
                "ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();

        return itemArray;
    }

    /**
     * Same as getDataListnPrLin() without the KOMPFLAG filter. A product is returned once for each
     * FPRLIN row that shares its PRLIN.
     */
    public ArrayList<Obj_EMASTER> getDataListnPrLinAll() {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        String query = "SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 "
                + "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }
    //endregion

    //region Function getdata by lin lookup
    public ArrayList<Obj_EMASTER> getDataListnPrLin(String orderNo) {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // The left join keeps every product even when the order has no line for it; the inner join
        // on FPRLIN then drops products whose PRLIN has no FPRLIN row. Two FORDER_D1 lines with
        // the same PCODE in one order return that product twice.
        String query =
                "\tSELECT M.* FROM FPRLIN p INNER JOIN ( " +
                        "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                        "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                        "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                        "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN " +
                        "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                        ") M on P.PRLIN = M.PRLIN ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                // t.qty comes from the left join and is NULL for products with no line in this
                // order; getLong on the SQLite cursor reads that NULL as 0, so such products get
                // QTYJUAL 0.
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }
    //endregion

    public ArrayList<Obj_EMASTER> getDataListnPrLinAMS3(String orderNo, String slsNo, String custNo) {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // Same as getDataListnPrLin(String), but limited to products that have an FKPL row for
        // this slsNo and custNo. More than one matching FKPL row for a product repeats that
        // product in the list.
        String query =
                "\tSELECT M1.* FROM FPRLIN p INNER JOIN ( " +
                        "SELECT M.* from ( " + // M1 represent top alias of table; M represent subtop alias of table
                        "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                        "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                        "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                        "a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN " +
                        "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                        ") M INNER JOIN FKPL K on k.PCODE = m.PCODE " +
                        " WHERE K.SLSNO = '" + escapeQuotes(slsNo) + "' AND K.CUSTNO = '" + escapeQuotes(custNo) + "'" +
                        ")M1 on P.PRLIN = M1.PRLIN ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }

    //region Get Data Product by PCode
    public ArrayList<Obj_EMASTER> getDataListByPCode(String pcode) {
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();
        // Substring match: a pcode of 12 also returns A123 and 9120. SQLite LIKE ignores case for
        // ASCII letters.
        String query = "SELECT * FROM FMASTER WHERE PCODE Like '%" + escapeQuotes(pcode) + "%' ORDER BY PCODE DESC";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                // With SELECT *, every column read below must exist in FMASTER. getColumnIndex
                // returns -1 for a missing name, and the getter then fails.
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.DATA1 = c.getString(c.getColumnIndex("DATA1"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));

                itemList.UNIT1 = c.getString(c.getColumnIndex("UNIT1"));
                itemList.UNIT2 = c.getString(c.getColumnIndex("UNIT2"));
                itemList.UNIT3 = c.getString(c.getColumnIndex("UNIT3"));
                itemList.UNIT4 = c.getString(c.getColumnIndex("UNIT4"));
                itemList.UNIT5 = c.getString(c.getColumnIndex("UNIT5"));

                itemList.CONVUNIT2 = c.getLong(c.getColumnIndex("CONVUNIT2"));
                itemList.CONVUNIT3 = c.getLong(c.getColumnIndex("CONVUNIT3"));
                itemList.CONVUNIT4 = c.getLong(c.getColumnIndex("CONVUNIT4"));
                itemList.CONVUNIT5 = c.getLong(c.getColumnIndex("CONVUNIT5"));

                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));

                itemList.PBMJUAL = c.getDouble(c.getColumnIndex("PBMJUAL"));

                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));
                itemList.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));

                itemList.PRLIN = c.getString(c.getColumnIndex("PRLIN"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                itemList.XQTYJUAL = c.getString(c.getColumnIndex("XQTYJUAL"));
                itemList.PPN = c.getDouble(c.getColumnIndex("PPN"));
                itemList.PPNDP = c.getDouble(c.getColumnIndex("PPNDP"));
                itemList.BRAND = c.getString(c.getColumnIndex("BRAND"));
                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemList.MAXDISC = c.getLong(c.getColumnIndex("MAXDISC"));
                itemList.FLAGDISC = c.getString(c.getColumnIndex("FLAGDISC"));
                itemList.NETWEIGHT = c.getDouble(c.getColumnIndex("NETWEIGHT"));
                itemList.PHOTO = c.getString(c.getColumnIndex("PHOTO"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }
    //endregion

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineAMS3(String orderNo, String slsNo, String custNo, String keyword, String prLin) {
        // slsNo is not used here: the query matches FKPL rows with an empty SLSNO
        ArrayList<Obj_EMASTER> itemArray = new ArrayList<Obj_EMASTER>();

        String query = "";
        // prLin must not be null because equals is called on it. An empty prLin only drops the
        // P.PRLIN filter; otherwise both branches build the same query.
        if (!prLin.equals(""))
            query = query = "\tSELECT M1.* FROM FPRLIN p INNER JOIN ( " +
                    "SELECT M.* from ( " + // M1 represent top alias of table; M represent subtop alias of table
                    "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN " +
                    "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                    ") M INNER JOIN FKPL K on k.PCODE = m.PCODE " +
                    " WHERE K.SLSNO = '" + "" + "' AND K.CUSTNO = '" + escapeQuotes(custNo) + "'" +
                    ")M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE " +
                    "(M1.PCODE LIKE '%" + escapeQuotes(keyword) + "%' OR M1.PCODENAME LIKE '%" + escapeQuotes(keyword) + "%') AND  P.PRLIN = '" + escapeQuotes(prLin) + "' " +
                    "GROUP BY M1.PCODE ";
        else
            query = query = "\tSELECT M1.* FROM FPRLIN p INNER JOIN ( " +
                    "SELECT M.* from ( " + // M1 represent top alias of table; M represent subtop alias of table
                    "Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN " +
                    "from fmaster a left join (select * from FORDER_D1 where ORDERNO = '" + escapeQuotes(orderNo) + "') t on a.pcode = t.pcode" +
                    ") M INNER JOIN FKPL K on k.PCODE = m.PCODE " +
                    " WHERE K.SLSNO = '" + "" + "' AND K.CUSTNO = '" + escapeQuotes(custNo) + "'" +
                    ")M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE " +
                    "(M1.PCODE LIKE '%" + escapeQuotes(keyword) + "%' OR M1.PCODENAME LIKE '%" + escapeQuotes(keyword) + "%')  " +
                    "GROUP BY M1.PCODE ";

        // Neither branch has ORDER BY, so row order is not fixed. GROUP BY M1.PCODE keeps one row
        // per product, with the other columns taken from one of its grouped rows. An empty keyword
        // gives LIKE '%%', which matches every non-null PCODE or PCODENAME.
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER itemList = new Obj_EMASTER();
                itemList.PCODE = c.getString(c.getColumnIndex("PCODE"));
                itemList.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                itemList.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                itemList.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                itemList.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                itemList.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                itemList.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));

                itemList.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                itemList.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                // XSTOCK is read only here and in getDataListByPCode(); the other lists leave it
                // null.
                itemList.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));

                itemList.MG1 = c.getString(c.getColumnIndex("MG1"));
                itemList.MG2 = c.getString(c.getColumnIndex("MG2"));
                itemList.MG3 = c.getString(c.getColumnIndex("MG3"));
                itemList.MG4 = c.getString(c.getColumnIndex("MG4"));
                itemList.MG5 = c.getString(c.getColumnIndex("MG5"));
                itemArray.add(itemList);
            }
        }
        c.close();
        return itemArray;
    }

}
