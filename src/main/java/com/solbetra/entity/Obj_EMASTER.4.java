package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Row of the product master (FMASTER) with five sell prices, MG1 to MG5 and stock. The finder
 * methods never read the receiver's own fields; each one fills and returns new instances.
 */
public class Obj_EMASTER extends EntityBase {
    private String PCODE;
    private String PCODENAME;
    private String FLAGFOCUS;
    private double SELLPRICE1;
    private double SELLPRICE2;
    private double SELLPRICE3;
    private double SELLPRICE4;
    private double SELLPRICE5;
    private long STOCK;
    private String XSTOCK;
    private String PRLIN;
    private long QTYJUAL;
    private String MG1;
    private String MG2;
    private String MG3;
    private String MG4;
    private String MG5;

    /**
     * Lists the products in this customer's FKPL list, each with the quantity already on order
     * ordNo. If prlin is non-empty, only that product line is returned; otherwise all lines are.
     * slsType is not read. A null prlin throws before any query runs.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineAMS3ByPrlin(String ordNo, String slsType, String custno, String pcode, String prlin) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        // The search text is matched anywhere in PCODE or PCODENAME. A '%' or '_' inside pcode
        // acts as a LIKE wildcard.
        String likePcode = "%" + pcode + "%";
        // Unlike the other finders, this check does not trim. A blank prlin such as "  " therefore
        // takes the filtered branch and is compared literally.
        if (!prlin.equals("")){
            // The left join keeps products not on this order, so their QTYJUAL comes back as SQL
            // NULL. GROUP BY M1.PCODE folds repeated FKPL or order rows into one row per product.
            sql = "\tSELECT M1.* FROM FPRLIN p INNER JOIN " +
                    "( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a " +
                    "left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M INNER JOIN FKPL K on k.PCODE = m.PCODE  " +
                    "WHERE K.SLSNO = '' AND K.CUSTNO = ?)M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE (M1.PCODE LIKE ? OR M1.PCODENAME LIKE ?) AND  P.PRLIN = ? " +
                    "GROUP BY M1.PCODE ";
            // The order must match the placeholders: order number, customer, search text twice,
            // then product line. Adding a placeholder means updating this array too.
            args = new String[]{ordNo, custno, likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT M1.* FROM FPRLIN p INNER JOIN " +
                    "( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                    "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                    "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a " +
                    "left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M INNER JOIN FKPL K on k.PCODE = m.PCODE  " +
                    "WHERE K.SLSNO = '' AND K.CUSTNO = ?)M1 on P.PRLIN = M1.PRLIN " +
                    "WHERE (M1.PCODE LIKE ? OR M1.PCODENAME LIKE ?)  " +
                    "GROUP BY M1.PCODE ";
            // Same as the filtered branch without the trailing product-line parameter. Both
            // branches need the same count of placeholders and arguments.
            args = new String[]{ordNo, custno, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        // moveToNext starts before the first row, so the loop visits every row. An empty result
        // returns an empty list, never null.
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                // Each getColumnIndex name must appear in the SELECT list. A missing column gives
                // -1, and reading index -1 throws. FLAGFOCUS and the PF column are selected here
                // but not read.
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.XSTOCK = obj.getString(obj.getColumnIndex("XSTOCK"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Distinct product lines present in this customer's FKPL list. Each result object has only
     * PRLIN set; every other field keeps its default. slsType is not read.
     */
    public ArrayList<Obj_EMASTER> getDataListPrline(String ordNo, String slsType, String custno) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql = "";
        // The inner query is the same as in getDataListByPCodenPrLineAMS3ByPrlin, so the lines
        // listed here match the products that method can return. Keep the two in step.
        sql = "\tSELECT DISTINCT(M1.PRLIN) AS PRLINCODE FROM FPRLIN p INNER JOIN " +
                "( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5," +
                "a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] ," +
                "a.stock as [STOCK], a.XSTOCK as [XSTOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a " +
                "left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M INNER JOIN FKPL K on k.PCODE = m.PCODE  " +
                "WHERE K.SLSNO = '' AND K.CUSTNO = ?)M1 on P.PRLIN = M1.PRLIN";

        Obj_EPARAM eparam = new Obj_EPARAM();
        // The arguments bind in order: first the order number, then the customer.
        Cursor obj = eparam.runSQLtoCursor(sql,new String[]{ordNo, custno});
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PRLIN = obj.getString(obj.getColumnIndex("PRLINCODE"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Products with stock above zero whose line appears as TIPEBARANG in FGMASTER for the sales
     * type pslsType. The product line filter applies only when prlin is non-blank after trimming.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineDiv(String pcode, String prlin, String pslsType) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        String likePcode = "%" + pcode + "%";
        if (!prlin.trim().equals("")){
            // The join has no ON clause, so each FMASTER row pairs with every FGMASTER row for
            // this SLTP1. If no FGMASTER row matches, the result is empty. GROUP BY PCODE folds
            // the repeated pairings into one row per product.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5," +
                    "MG1,MG2,MG3,MG4,MG5 FROM FMASTER " +
                    "INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.PRLIN = ? " +
                    "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                    "GROUP BY PCODE";
            // The order must follow the placeholders: sales type, search text twice, then product
            // line.
            args = new String[]{pslsType, likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER " +
                    "INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                    "GROUP BY PCODE";
            args = new String[]{pslsType, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.XSTOCK = obj.getString(obj.getColumnIndex("XSTOCK"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));

                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Same as getDataListByPCodenPrLineDiv but with no stock condition, so products with zero or
     * empty stock are included.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineDivTO(String pcode, String prlin, String pslsType) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        String likePcode = "%" + pcode + "%";
        if (!prlin.trim().equals("")){
            // As in the Div variant, the join without ON repeats rows per FGMASTER match, and
            // GROUP BY PCODE collapses them.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK, SELLPRICE1,SELLPRICE2,SELLPRICE3," +
                    "SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.PRLIN = ? " +
                    "GROUP BY PCODE";
            args = new String[]{pslsType, likePcode, likePcode, prlin};
        }else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK, XSTOCK, SELLPRICE1,SELLPRICE2," +
                    "SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 FROM FMASTER INNER JOIN (" +
                    "SELECT TIPEBARANG AS PRLIN FROM FGMASTER WHERE SLTP1 = ?" +
                    ")FPRIN WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "GROUP BY PCODE";
            args = new String[]{pslsType, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.XSTOCK = obj.getString(obj.getColumnIndex("XSTOCK"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));

                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }


    /**
     * Searches all products whose product line is not flagged '*' in FPRLIN. FLAGFOCUS is returned
     * and used for ordering. XSTOCK is not selected, so it is not read below.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLine(String pcode, String prlin) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        String[] args;
        String likePcode = "%" + pcode + "%";
        if (!prlin.trim().equals("")){
            // Rows with a NULL KOMPFLAG also fail the <> '*' test and are dropped. Higher
            // FLAGFOCUS values sort first, then PCODE descending. Nothing is grouped here, so a
            // PRLIN repeated in FPRLIN repeats the product.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?) " +
                    "AND FMASTER.PRLIN = ? AND FPRLIN.KOMPFLAG <> '*' " +
                    "ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
            args = new String[]{likePcode, likePcode, prlin};
        }else{
            // With no line given, the search text is also matched against the product line code. A
            // search can therefore hit every product of a line.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3," +
                    "SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?" +
                    " OR FMASTER.PRLIN LIKE ?) AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
            // The same pattern is bound three times, once per LIKE.
            args = new String[]{likePcode, likePcode, likePcode};
        }

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor obj = eparam.runSQLtoCursor(sql,args);
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.FLAGFOCUS = obj.getString(obj.getColumnIndex("FLAGFOCUS"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Products in this customer's FKPL list, each joined with that customer's FSTOKOUT rows,
     * limited to lines not flagged '*'. The FSTOKOUT columns are selected but not read into the
     * object.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPLHisttory(String custno) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
            // The left join yields one row per stock-out record, or one with NULL FSTOKOUT columns
            // if none exist. GROUP BY M.PCODE reduces these to one row per product.
            sql = " SELECT M.* " +
                    "FROM FPRLIN p " +
                    "INNER JOIN ( Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* " +
                    "from ( Select M.PCODENAME, K.PCODE, M.PRLIN, M.QTYJUAL, M.STOCK, M.SELLPRICE1, M.SELLPRICE2, M.SELLPRICE3, M.SELLPRICE4, M.SELLPRICE5, M.FLAGFOCUS, M.MG1, M.MG2, M.MG3, M.MG4, M.MG5 " +
                    "From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = ?) M1 " +
                    "left Join (Select * From FSTOKOUT WHERE CUSTNO = ?) S On S.PCode = M1.PCode) M on P.PRLIN = M.PRLIN AND P.KOMPFLAG <> '*' GROUP BY M.PCODE";

        Obj_EPARAM eparam = new Obj_EPARAM();
        // custno binds twice: once for the FKPL match and once for the FSTOKOUT filter.
        Cursor obj = eparam.runSQLtoCursor(sql,new String[]{custno, custno});
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.FLAGFOCUS = obj.getString(obj.getColumnIndex("FLAGFOCUS"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }

    /**
     * Identical to getDataListPrLineFromFKPLHisttory except that the product list comes from FKPL4
     * instead of FKPL.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPL4Histtory(String custno) {
        ArrayList<Obj_EMASTER> list = new ArrayList<Obj_EMASTER>();
        String sql ="";
        sql = " SELECT M.* " +
                "FROM FPRLIN p " +
                "INNER JOIN ( Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* " +
                "from ( Select M.PCODENAME, K.PCODE, M.PRLIN, M.QTYJUAL, M.STOCK, M.SELLPRICE1, M.SELLPRICE2, M.SELLPRICE3, M.SELLPRICE4, M.SELLPRICE5, M.FLAGFOCUS, M.MG1, M.MG2, M.MG3, M.MG4, M.MG5 " +
                "From FKPL4 AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = ?) M1 " +
                "left Join (Select * From FSTOKOUT WHERE CUSTNO = ?) S On S.PCode = M1.PCode) M on P.PRLIN = M.PRLIN AND P.KOMPFLAG <> '*' GROUP BY M.PCODE";


        Obj_EPARAM eparam = new Obj_EPARAM();
        // The same custno fills both placeholders, as in the FKPL variant.
        Cursor obj = eparam.runSQLtoCursor(sql,new String[]{custno, custno});
        if (obj.getCount() > 0 ) {
            while (obj.moveToNext()) {
                Obj_EMASTER eMaster = new Obj_EMASTER();
                eMaster.PCODE = obj.getString(obj.getColumnIndex("PCODE"));
                eMaster.PCODENAME = obj.getString(obj.getColumnIndex("PCODENAME"));
                eMaster.SELLPRICE1= obj.getDouble(obj.getColumnIndex("SELLPRICE1"));
                eMaster.SELLPRICE2= obj.getDouble(obj.getColumnIndex("SELLPRICE2"));
                eMaster.SELLPRICE3= obj.getDouble(obj.getColumnIndex("SELLPRICE3"));
                eMaster.SELLPRICE4= obj.getDouble(obj.getColumnIndex("SELLPRICE4"));
                eMaster.SELLPRICE5= obj.getDouble(obj.getColumnIndex("SELLPRICE5"));
                eMaster.STOCK = obj.getLong(obj.getColumnIndex("STOCK"));
                eMaster.QTYJUAL = obj.getLong(obj.getColumnIndex("QTYJUAL"));
                eMaster.FLAGFOCUS = obj.getString(obj.getColumnIndex("FLAGFOCUS"));
                eMaster.MG1= obj.getString(obj.getColumnIndex("MG1"));
                eMaster.MG2= obj.getString(obj.getColumnIndex("MG2"));
                eMaster.MG3= obj.getString(obj.getColumnIndex("MG3"));
                eMaster.MG4= obj.getString(obj.getColumnIndex("MG4"));
                eMaster.MG5= obj.getString(obj.getColumnIndex("MG5"));
                list.add(eMaster);
            }
        }
        obj.close();
        return list;
    }
}
