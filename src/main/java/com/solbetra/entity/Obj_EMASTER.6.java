package com.solbetra.entity;

import android.database.Cursor;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class Obj_EMASTER extends EntityBase
{
	private String PCODE;
	private String PCODENAME;

    private double SELLPRICE1;
    private double SELLPRICE2;
    private double SELLPRICE3;
    private double SELLPRICE4;
    private double SELLPRICE5;
    private long STOCK;
    private String FLAGFOCUS;
    private String PRLIN;
    private long QTYJUAL;

    private String MG1;
    private String MG2;
    private String MG3;
    private String MG4;
    private String MG5;

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0Div(String strKey, String strGHarga){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        strSQL = "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                "FROM FMASTER " +
                "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                "WHERE (FMASTER.PCODE LIKE '%" + strKey +"%' OR FMASTER.PCODENAME LIKE '%" + strKey +"%' OR FMASTER.PRLIN LIKE '%" + strKey +"%') AND FPRLIN.KOMPFLAG <> '*' " +
                "ORDER BY FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0Div(String strKey, String strGHarga, String strPrline){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        if (strPrline.contentEquals("")) {
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "ORDER BY FMASTER.PCODE DESC";
        }else{
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "AND FMASTER.PRLIN = '" + strPrline.replace("'", "''") + "' " +
                            "ORDER BY FMASTER.PCODE DESC";
        }


        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);


        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));

                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }


    public ArrayList<Obj_EMASTER> getDataListPrlinReg(String strPrLin){

        String strSQL = "";

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        strSQL = "SELECT DISTINCT(FMASTER.PRLIN) " +
                "FROM FMASTER " +
                "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                "WHERE FPRLIN.KOMPFLAG <> '*' " +
                "ORDER BY FMASTER.PRLIN DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PRLIN = cursor.getString(cursor.getColumnIndex("PRLIN"));

                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0DivStock(String strKey, String strGHarga){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        strSQL = "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                "FROM FMASTER " +
                "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                "WHERE (FMASTER.PCODE LIKE '%" + strKey +"%' OR FMASTER.PCODENAME LIKE '%" + strKey +"%' OR FMASTER.PRLIN LIKE '%" + strKey +"%') AND FPRLIN.KOMPFLAG <> '*' " +
                "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                "ORDER BY  FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0DivStockByPrlin(String strKey, String strGHarga, String strPrlin){

        String strSQL = "";

        // Double single quotes so the key stays inside its SQL literal
        strKey = strKey == null ? null : strKey.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        if (strPrlin.equals("")) {
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%' " +
                            "OR FMASTER.PRLIN LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                            "ORDER BY  FMASTER.PCODE DESC";
        }else{
            strSQL =
                    "SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                            "FROM FMASTER " +
                            "INNER JOIN FPRLIN ON FMASTER.PRLIN = FPRLIN.PRLIN " +
                            "INNER JOIN FPRICE ON FMASTER.PCODE = FPRICE.PCODE AND FPRICE.GHARGA = '" + GblVariabel.gGHarga + "' " +
                            "WHERE (FMASTER.PCODE LIKE '%" + strKey + "%' OR FMASTER.PCODENAME LIKE '%" + strKey + "%' " +
                            "OR FMASTER.PRLIN LIKE '%" + strKey + "%') AND FPRLIN.KOMPFLAG <> '*' " +
                            "AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' " +
                            "AND FMASTER.PRLIN = '" + strPrlin.replace("'", "''") + "' " +
                            "ORDER BY  FMASTER.PCODE DESC";
        }


        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPickUp(String strKey, String strOrderNo){
        String strSQL;

        // Double single quotes so the values stay inside their SQL literals
        strKey = strKey == null ? null : strKey.replace("'", "''");
        strOrderNo = strOrderNo == null ? null : strOrderNo.replace("'", "''");

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        strSQL = " SELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                "FROM FMASTER " +
                "INNER JOIN FFILLUP_D ON FMASTER.PCODE = FFILLUP_D.PCODE " +
                "WHERE (FMASTER.PCODE LIKE '%" + strKey +"%' OR FMASTER.PCODENAME LIKE '%" + strKey +"%') AND FFILLUP_D.ORDERNO = '" + strOrderNo + "' " +
                "ORDER BY FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }

    public ArrayList<Obj_EMASTER> getDataMustHave(String stringCode){

        String strSQL = "";

        ArrayList<Obj_EMASTER> arEMaster = new ArrayList<>();
        strSQL = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS FROM FMASTER" +
                " INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN" +
                " WHERE (FMASTER.PCODE NOT IN (" + stringCode +")) AND FMASTER.FLAGFOCUS = 'K' AND FPRLIN.KOMPFLAG <> '*'" +
                " ORDER BY FMASTER.PCODE DESC";

        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0){
            while (cursor.moveToNext()){
                Obj_EMASTER obj_eMaster = new Obj_EMASTER();
                obj_eMaster.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                obj_eMaster.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                obj_eMaster.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                obj_eMaster.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                obj_eMaster.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                obj_eMaster.SELLPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                obj_eMaster.SELLPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                obj_eMaster.STOCK = cursor.getLong(cursor.getColumnIndex("STOCK"));
                obj_eMaster.QTYJUAL = cursor.getLong(cursor.getColumnIndex("QTYJUAL"));
                obj_eMaster.FLAGFOCUS = cursor.getString(cursor.getColumnIndex("FLAGFOCUS"));
                obj_eMaster.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj_eMaster.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj_eMaster.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj_eMaster.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj_eMaster.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                arEMaster.add(obj_eMaster);
            }
        }
        cursor.close();
        return arEMaster;
    }
}
