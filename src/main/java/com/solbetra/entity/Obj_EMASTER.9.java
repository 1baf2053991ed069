package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Product master row from FMASTER, together with helpers that read and write FMASTER and
 * FORDER_D1. STOCK holds the sales stock and STOCK_WH holds the warehouse stock. XSTOCK and
 * XQTYJUAL are their text forms.
 */
public class Obj_EMASTER extends EntityBase{

    private long            CONVUNIT2,CONVUNIT3,CONVUNIT4,CONVUNIT5,STOCK,STOCK_WH, QTYJUAL , MAXDISC;
    private double          SELLPRICE1, SELLPRICE2, SELLPRICE3, SELLPRICE4, SELLPRICE5
                            ,PBMJUAL, PPN, PPNDP, NETWEIGHT;
    private int             XTOP;
    private String          MG1, MG2, MG3, MG4, MG5, PCODE, PCODENAME, DATA1,
                            UNIT1,UNIT2,UNIT3,UNIT4,UNIT5,PRLIN
                            ,FLAGFOCUS, BRAND, PHOTO, XSTOCK, XQTYJUAL, FLAGDISC;

    /**
     * String.valueOf turns a null argument into the text "null", so a null field is written as the
     * quoted string 'null', never as SQL NULL. sqlEscapeString wraps the value in single quotes
     * and doubles any quote inside it.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public void deleteOrderDetail(String strOrderNO) {
        try {
            String strSQL;

            // Removes every detail line of the order.
            strSQL = "Delete from FOrder_D1 where ORDERNO =" +  sqlText(strOrderNO);
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-deleteOrderDetail", e.getMessage());
        }
    }

    public void deleteOrderDetail(String strOrderNo, String strPCode) {
        try {
            String strSQL;

            // Removes only the line for this product within the order.
            strSQL = "Delete from FOrder_D1 where ORDERNO =" +  sqlText(strOrderNo) +
                    "AND PCODE = " + sqlText(strPCode);
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-deleteOrderDetail", e.getMessage());
        }
    }

    public boolean isExist(String strOrderNo, String strPCode) {
        String strSQL = "Select * From FORDER_D1 Where ORDERNO = " + sqlText(strOrderNo) + " AND PCODE = " + sqlText(strPCode);
        boolean bln = false;
        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            Cursor cursor = ObjService.runSQLtoCursor(strSQL, null);
            // moveToFirst is false on an empty result, so false means no FORDER_D1 row for this
            // order and product. Any exception also leaves the result false.
            bln = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }

        return bln;
    }

    public boolean isExistUnloading(){
        boolean bln = false;
        try {
            // True when at least one FMASTER row has FLAG_AKTIF 'N'. Returns false on an empty
            // table or on any exception.
            String strSQL = "Select * From FMASTER Where FLAG_AKTIF ='N'";
            Obj_EPARAM ObjService = new Obj_EPARAM();
            Cursor cursor = ObjService.runSQLtoCursor(strSQL, null);
            bln = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }

        return  bln;
    }

    /**
     * Flag selects how STOCK and QTYJUAL move: 1 sells, 2 and 4 replace lBeforeQty with lQty, 3
     * returns goods, and 5 only lowers STOCK. strUnit is not read.
     */
    public void updateQty(String PCode, String strUnit, int Flag, long lQty, int lBeforeQty) {
        Obj_EMASTER ObjDetail = getData(PCode);

        if (!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) {
            if(Flag == 1){ //Jual
                    ObjDetail.STOCK = ObjDetail.STOCK - lQty;
                    ObjDetail.QTYJUAL = ObjDetail.QTYJUAL + lQty;
            }else if (Flag == 2){ //Update
                    // Reverses the earlier quantity and applies the new one. With STOCK 100,
                    // QTYJUAL 20, lBeforeQty 5 and lQty 8, STOCK becomes 97 and QTYJUAL becomes
                    // 23.
                    ObjDetail.STOCK = ObjDetail.STOCK - lQty + lBeforeQty;
                    ObjDetail.QTYJUAL = ObjDetail.QTYJUAL - lBeforeQty + lQty;
            }else if (Flag == 3){ //Kembalikan
                    ObjDetail.STOCK = ObjDetail.STOCK + lQty;
                    ObjDetail.QTYJUAL = ObjDetail.QTYJUAL - lQty;
            }else if (Flag == 4){ //Update
                    // Only STOCK moves here. QTYJUAL stays as read, but it is still written back
                    // below.
                    ObjDetail.STOCK = ObjDetail.STOCK - lBeforeQty + lQty;
            }else if (Flag == 5){ //UnSet Surat Jalan
                ObjDetail.STOCK = ObjDetail.STOCK - lQty;
            }
        }

        // The conversion factors are cast from long to int, so a factor above Integer.MAX_VALUE
        // would wrap. XSTOCK and XQTYJUAL are rebuilt from the new totals so the text columns
        // match the numeric ones.
        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);
        ObjDetail.XQTYJUAL = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.QTYJUAL);

        // Runs for every Flag, including values other than 1 to 5. In that case the stored numbers
        // are rewritten unchanged and only the text columns are refreshed.
        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK + ",";
        strSQL += " QTYJUAL = " + ObjDetail.QTYJUAL + ",";
        strSQL += " XSTOCK = " + sqlText(ObjDetail.XSTOCK) + ",";
        strSQL += " XQTYJUAL = " + sqlText(ObjDetail.XQTYJUAL);
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }

    public void updateQtyDelivpcode(String PCode, int Flag, long lQty, int lBeforeQty) {
        Obj_EMASTER ObjDetail = getData(PCode);

        if((!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) && Flag == 1) {//Jual
            // Adds the new quantity back and removes the previous one. With STOCK 50, lQty 10 and
            // lBeforeQty 4, STOCK becomes 56. Any other Flag leaves STOCK as read.
            ObjDetail.STOCK = (ObjDetail.STOCK + lQty) - lBeforeQty;
        }

        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);

        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK;
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }


    /**
     * Only Flag 1 lowers STOCK by lQty. Every call still rewrites the STOCK column.
     */
    public void updateQty(String PCode,int Flag, long lQty){
        Obj_EMASTER ObjDetail = getData(PCode);

        if((!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) && Flag == 1){
            ObjDetail.STOCK = (ObjDetail.STOCK - lQty);
        }

        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);

        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK;
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);

        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }

    /**
     * Only Flag 1 raises STOCK by lQty. Any other Flag writes the stock back as read.
     */
    public void updateBackQty(String PCode,int Flag, long lQty){
        Obj_EMASTER ObjDetail = getData(PCode);

        if((!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) && Flag == 1){
            ObjDetail.STOCK = (ObjDetail.STOCK + lQty);
        }

        ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);

        String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK;
        strSQL += " WHERE PCODE = " + sqlText(PCode);

        try {
            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);

        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
    }
    /**
     * Adds lQty to STOCK, so a negative lQty lowers it. Only STOCK and XSTOCK are persisted.
     */
    public void updateStock(String PCode, String strUnit, long lQty) {
        Obj_EMASTER ObjDetail = getData(PCode);

        if (!ObjDetail.getPCode().equals("") || ObjDetail.getPCode() != null) {
            ObjDetail.STOCK = ObjDetail.STOCK + lQty;

            ObjDetail.XSTOCK = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.STOCK);
            ObjDetail.XQTYJUAL = GblFunction.convertQtyToString((int)ObjDetail.CONVUNIT3,(int) ObjDetail.CONVUNIT2,ObjDetail.QTYJUAL);

            String strSQL = "UPDATE FMASTER SET " + " STOCK = " + ObjDetail.STOCK + ",";
            strSQL += " XSTOCK = " + sqlText(ObjDetail.XSTOCK);
            strSQL += " WHERE PCODE = " + sqlText(PCode);

            try {
                Obj_EPARAM ObjService = new Obj_EPARAM();
                ObjService.runSQL(strSQL);
            } catch (Exception e) {
                Log.i("", e.getMessage());
            }
        }
    }

    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPL_Order(String strFilter) {
        ArrayList<Obj_EMASTER> colMasterPCode = new ArrayList<>();

        // Lists FKPL1 products whose SLSNO, renamed PRLIN, exists in FPRLIN. The left join keeps
        // products with no order for the current GblVariabel.strCustNo, so their order columns
        // come back NULL. strFilter does not affect the query.
        String strSQL = " SELECT M.* FROM FPRLIN p INNER JOIN" +
                " ( Select S.ORDERNO, s.CUSTNO, S.QTY, S.XQTY, M.PCODENAME, M.PCODE, M.SLSNO AS PRLIN" +
                " From FKPL1 AS M left Join" +
                " ( SELECT H.ORDERNO, H.CUSTNO, D.PCODE, D.QTY, D.XQTY" +
                " FROM FORDER_H H LEFT JOIN FORDER_D1 D ON H.ORDERNO = D.ORDERNO" +
                " WHERE H.CUSTNO = " + sqlText(GblVariabel.strCustNo) + ") S On S.PCode = M.PCode) M" +
                " on P.PRLIN = M.PRLIN";

        Obj_EPARAM itemRow = new Obj_EPARAM();
        Cursor c = itemRow.runSQLtoCursor(strSQL, null);

        // A cursor starts before its first row, so moveToNext reaches every row. Only PCODE and
        // PCODENAME are filled on each object.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER obj = new Obj_EMASTER();
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));

                colMasterPCode.add(obj);
            }
        }
        c.close();

        return colMasterPCode;
    }

    /**
     * Writes only the listed columns. QTYJUAL, the MG fields, MAXDISC and the other unlisted
     * fields are left to the table defaults.
     */
    public void createData(Obj_EMASTER strParam) {
        try {
            String strSQL = "Insert Into FMASTER (PCODE,PCODENAME,CONVUNIT2,";
            strSQL += "CONVUNIT3,";
            strSQL += "UNIT1,";
            strSQL += "UNIT2,";
            strSQL += "UNIT3,";
            strSQL += "SELLPRICE1,";
            strSQL += "SELLPRICE2,";
            strSQL += "SELLPRICE3,";
            strSQL += "PBMJUAL,";
            strSQL += "STOCK,";
            strSQL += "XSTOCK,";
            strSQL += "STOCK_WH,";
            strSQL += "FLAGFOCUS,";
            strSQL += "PRLIN,";
            strSQL += "PPN,";
            strSQL += "PPNDP,";
            strSQL += "BRAND";

            strSQL += ") VALUES (";


            strSQL += sqlText(strParam.PCODE) + ",";
            strSQL += sqlText(strParam.PCODENAME) + ",";
            // Numeric fields are quoted as text literals here. The value SQLite stores then
            // depends on the column's type affinity.
            strSQL += "'" + strParam.CONVUNIT2 + "',";
            strSQL += "'" + strParam.CONVUNIT3 + "',";
            strSQL += sqlText(strParam.UNIT1) + ",";
            strSQL += sqlText(strParam.UNIT2) + ",";
            strSQL += sqlText(strParam.UNIT3) + ",";
            strSQL += "'" + strParam.SELLPRICE1 + "',";
            strSQL += "'" + strParam.SELLPRICE2 + "',";
            strSQL += "'" + strParam.SELLPRICE3 + "',";
            strSQL += "'" + strParam.PBMJUAL + "',";
            strSQL += "'" + strParam.STOCK + "',";
            strSQL += sqlText(strParam.XSTOCK) + ",";
            strSQL += "'" + strParam.STOCK_WH + "',";
            strSQL += sqlText(strParam.FLAGFOCUS) + ",";
            strSQL += sqlText(strParam.PRLIN) + ",";
            strSQL += "'" + strParam.PPN + "',";
            strSQL += "'" + strParam.PPNDP + "',";
            strSQL += sqlText(strParam.BRAND);
            strSQL += ")";

            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("Cls Obj_EMASTER", e.getMessage());
        }
    }

    /**
     * Rows are matched by PCODE. If no row matches, nothing is inserted.
     */
    public void UpdateData(Obj_EMASTER strParam) {
        try {
            String strSQL = "UPDATE FMASTER SET " + "PCODENAME = " + sqlText(strParam.PCODENAME) + ",";
            strSQL += " CONVUNIT2 = '" + strParam.CONVUNIT2 + "',";
            strSQL += " CONVUNIT3 = '" + strParam.CONVUNIT3 + "',";
            strSQL += " UNIT1 = " + sqlText(strParam.UNIT1) + ",";
            strSQL += " UNIT2 = " + sqlText(strParam.UNIT2) + ",";
            strSQL += " UNIT3 = " + sqlText(strParam.UNIT3) + ",";
            strSQL += " SELLPRICE1 = " + strParam.SELLPRICE1 + ",";
            strSQL += " SELLPRICE2 = " + strParam.SELLPRICE2 + ",";
            strSQL += " SELLPRICE3 = " + strParam.SELLPRICE3 + ",";
            strSQL += " PBMJUAL = '" + strParam.PBMJUAL + "',";
            // STOCK and XSTOCK are overwritten only for salesman type "T". For other types the
            // locally adjusted stock is kept. Each optional clause ends in a comma because
            // STOCK_WH always follows it.
            if(GblVariabel.strSalesmanType.equals("T")) {
                strSQL += " STOCK = " + strParam.STOCK + ",";
                strSQL += " XSTOCK = " + sqlText(strParam.XSTOCK) + ",";
            }
            strSQL += " STOCK_WH = " + strParam.STOCK_WH + ",";
            strSQL += " FLAGFOCUS = " + sqlText(strParam.FLAGFOCUS) + ",";
            strSQL += " PRLIN = " + sqlText(strParam.PRLIN) + ",";
            strSQL += " PPN = " + strParam.PPN + ",";
            strSQL += " PPNDP =" + strParam.PPNDP + ",";
            strSQL += " BRAND =" + sqlText(strParam.BRAND);
            strSQL += " WHERE PCODE = " + sqlText(strParam.PCODE);

            Obj_EPARAM ObjService = new Obj_EPARAM();
            ObjService.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("Cls Obj_EMASTER", e.getMessage());
        }
    }

    public ArrayList<Obj_EMASTER> getDataListByPrlin(String strFilter) {
        ArrayList<Obj_EMASTER> colMaster = new ArrayList<>();

        String strSQL;

        // The second condition drops rows whose PRLIN is empty. Rows come back in descending PCODE
        // order.
        strSQL = "SELECT * FROM FMASTER WHERE PRLIN = " + sqlText(strFilter) + " AND PRLIN <> '' ORDER BY PCODE DESC";

        Obj_EPARAM itemRow = new Obj_EPARAM();
        Cursor c = itemRow.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER obj = new Obj_EMASTER();
                // getColumnIndex returns -1 for a missing column, and reading that index throws.
                // Every column read here must exist in FMASTER.
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.DATA1 = c.getString(c.getColumnIndex("DATA1"));
                obj.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.UNIT1 = c.getString(c.getColumnIndex("UNIT1"));
                obj.UNIT2 = c.getString(c.getColumnIndex("UNIT2"));
                obj.UNIT3 = c.getString(c.getColumnIndex("UNIT3"));
                obj.UNIT4 = c.getString(c.getColumnIndex("UNIT4"));
                obj.UNIT5 = c.getString(c.getColumnIndex("UNIT5"));

                obj.CONVUNIT2 = c.getLong(c.getColumnIndex("CONVUNIT2"));
                obj.CONVUNIT3 = c.getLong(c.getColumnIndex("CONVUNIT3"));
                obj.CONVUNIT4 = c.getLong(c.getColumnIndex("CONVUNIT4"));
                obj.CONVUNIT5 = c.getLong(c.getColumnIndex("CONVUNIT5"));

                obj.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                obj.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                obj.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                obj.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                obj.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                obj.PBMJUAL = c.getDouble(c.getColumnIndex("PBMJUAL"));
                //QTY
                obj.STOCK = c.getLong(c.getColumnIndex("STOCK")); //Stock Sales
                obj.STOCK_WH = c.getLong(c.getColumnIndex("STOCK_WH")); //Stock Gudang
                obj.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));
                obj.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));
                obj.PRLIN = c.getString(c.getColumnIndex("PRLIN"));

                obj.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                obj.XQTYJUAL = c.getString(c.getColumnIndex("XQTYJUAL"));
                obj.PPN = c.getDouble(c.getColumnIndex("PPN"));
                obj.PPNDP = c.getDouble(c.getColumnIndex("PPNDP"));
                obj.BRAND = c.getString(c.getColumnIndex("BRAND"));
                obj.MG1 = c.getString(c.getColumnIndex("MG1"));
                obj.MG2 = c.getString(c.getColumnIndex("MG2"));
                obj.MG3 = c.getString(c.getColumnIndex("MG3"));
                obj.MG4 = c.getString(c.getColumnIndex("MG4"));
                obj.MG5 = c.getString(c.getColumnIndex("MG5"));
                obj.XTOP = c.getInt(c.getColumnIndex("XTOP"));
                obj.MAXDISC = c.getLong(c.getColumnIndex("MAXDISC"));
                obj.FLAGDISC = c.getString(c.getColumnIndex("FLAGDISC"));
                obj.NETWEIGHT = c.getDouble(c.getColumnIndex("NETWEIGHT"));
                obj.PHOTO = c.getString(c.getColumnIndex("PHOTO"));

                colMaster.add(obj);
            }
        }
        c.close();

        return colMaster;
    }

    public ArrayList<Obj_EMASTER> getDataListProd(String MG2,String Brand) {
        ArrayList<Obj_EMASTER> colMaster = new ArrayList<>();

        String strSQL;
        // A product with several FPCKOMPT rows would otherwise repeat. DISTINCT collapses
        // identical FMASTER rows.
        strSQL = "SELECT DISTINCT FMASTER.* FROM FMASTER " +
                "INNER JOIN FPCKOMPT " +
                "ON FPCKOMPT.KODE = FMASTER.PCODE WHERE FMASTER.MG2 = " + sqlText(MG2) + " " +
                    "AND FMASTER.BRAND = " + sqlText(Brand);

        Obj_EPARAM itemRow = new Obj_EPARAM();
        Cursor c = itemRow.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER obj = new Obj_EMASTER();
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.DATA1 = c.getString(c.getColumnIndex("DATA1"));
                obj.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                obj.PCODE = c.getString(c.getColumnIndex("PCODE"));
                obj.UNIT1 = c.getString(c.getColumnIndex("UNIT1"));
                obj.UNIT2 = c.getString(c.getColumnIndex("UNIT2"));
                obj.UNIT3 = c.getString(c.getColumnIndex("UNIT3"));
                obj.UNIT4 = c.getString(c.getColumnIndex("UNIT4"));
                obj.UNIT5 = c.getString(c.getColumnIndex("UNIT5"));

                obj.CONVUNIT2 = c.getLong(c.getColumnIndex("CONVUNIT2"));
                obj.CONVUNIT3 = c.getLong(c.getColumnIndex("CONVUNIT3"));
                obj.CONVUNIT4 = c.getLong(c.getColumnIndex("CONVUNIT4"));
                obj.CONVUNIT5 = c.getLong(c.getColumnIndex("CONVUNIT5"));

                obj.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                obj.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                obj.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                obj.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                obj.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                obj.PBMJUAL = c.getDouble(c.getColumnIndex("PBMJUAL"));
                //QTY
                obj.STOCK = c.getLong(c.getColumnIndex("STOCK")); //Stock Sales
                obj.STOCK_WH = c.getLong(c.getColumnIndex("STOCK_WH")); //Stock Gudang
                obj.XSTOCK = c.getString(c.getColumnIndex("XSTOCK"));
                obj.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));
                obj.PRLIN = c.getString(c.getColumnIndex("PRLIN"));

                obj.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                obj.XQTYJUAL = c.getString(c.getColumnIndex("XQTYJUAL"));
                obj.PPN = c.getDouble(c.getColumnIndex("PPN"));
                obj.PPNDP = c.getDouble(c.getColumnIndex("PPNDP"));
                obj.BRAND = c.getString(c.getColumnIndex("BRAND"));
                obj.MG1 = c.getString(c.getColumnIndex("MG1"));
                obj.MG2 = c.getString(c.getColumnIndex("MG2"));
                obj.MG3 = c.getString(c.getColumnIndex("MG3"));
                obj.MG4 = c.getString(c.getColumnIndex("MG4"));
                obj.MG5 = c.getString(c.getColumnIndex("MG5"));
                obj.XTOP = c.getInt(c.getColumnIndex("XTOP"));
                obj.MAXDISC = c.getLong(c.getColumnIndex("MAXDISC"));
                obj.FLAGDISC = c.getString(c.getColumnIndex("FLAGDISC"));
                obj.NETWEIGHT = c.getDouble(c.getColumnIndex("NETWEIGHT"));
                obj.PHOTO = c.getString(c.getColumnIndex("PHOTO"));

                colMaster.add(obj);
            }
        }
        c.close();

        return colMaster;
    }


}
