package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/*
 * Product master record (FMASTER) with queries that load product lists.
 */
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
    private long QTYJUAL;
    private String MG1;
    private String MG2;
    private String MG3;
    private String MG4;
    private String MG5;

    public ArrayList<Obj_EMASTER> getDataMustHave(String CUSTNO, String LISTNOTIN){
        ArrayList<Obj_EMASTER> result = new ArrayList<Obj_EMASTER>();
        String sql = "	SELECT FMASTER.PCODE, FMASTER.PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2," +
                "MG3,MG4,MG5, FLAGFOCUS FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN INNER JOIN FKPL1 ON FMASTER.PCODE  = FKPL1.PCODE AND FKPL1.CUSTNO = ? " +
                "WHERE (FMASTER.PCODE NOT IN (" + LISTNOTIN + ")) AND FMASTER.FLAGFOCUS = 'K' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.PCODE DESC";

        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, new String[]{CUSTNO});
        if(c.getCount() > 0){
            while(c.moveToNext()){
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.FLAGFOCUS = c.getString(c.getColumnIndex("FLAGFOCUS"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                result.add(model);
            };
        }
        c.close();
        return result;
    }


    public int cntDataMustHave(){
        String sql = "	SELECT COUNT(PCODE) AS JUM FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN WHERE FMASTER.FLAGFOCUS = 'K' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.PCODE DESC";
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, null);
        int JUM = 0;
        if(c.getCount() > 0){
            while(c.moveToNext()){
                JUM = c.getInt(c.getColumnIndex("JUM"));
            };
        }
        c.close();
        return JUM;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNew(String keyword, String PRLIN)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLIN.trim().equals(""))
        {
            sql = "	SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%' || ? || '%' OR FMASTER.PCODENAME LIKE '%' || ? || '%') AND FMASTER.PRLIN = ?  AND FMASTER.FLAG_NEW = 'Y'";
            args = new String[]{keyword, keyword, PRLIN};
        }
        else
        {
            sql = "	SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5 " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%' || ? || '%' OR FMASTER.PCODENAME LIKE '%' || ? || '%') AND FMASTER.FLAG_NEW = 'Y'";
            args = new String[]{keyword, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }
        c.close();
        return lineItem;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLine(String ORDERNO, String keyword, String PRLINE)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLINE.trim().equals(""))
        {
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' AND  P.PRLIN = ?";
            args = new String[]{ORDERNO, keyword, PRLINE};
        }
        else
        {
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, "+
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%'";
            args = new String[]{ORDERNO, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }

        c.close();
        return lineItem;
    }

    public ArrayList<Obj_EMASTER> getDataListByAll(String ORDERNO, String keyword)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' OR  M.PCODENAME = ?";
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, new String[]{ORDERNO, keyword, keyword});
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }

        c.close();
        return lineItem;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineReturnBottles(String ORDERNO, String keyword, String PRLINE)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLINE.trim().equals(""))
        {
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' AND  P.PRLIN = ? AND KOMPFLAG = '2'";
            args = new String[]{ORDERNO, keyword, PRLINE};
        }
        else
        {
            sql = "	SELECT M.* FROM FPRLIN p INNER JOIN ( Select a.PCODE , a.PCODENAME, a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3," +
                    "a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, "+
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "on P.PRLIN = M.PRLIN WHERE M.PCODE LIKE '%' || ? || '%' AND KOMPFLAG = '2'";
            args = new String[]{ORDERNO, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0)
        {
            while(c.moveToNext())
            {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            };
        }

        c.close();
        return lineItem;
    }

    public ArrayList<Obj_EMASTER> getDataListByPCodeNamenPrlinAMS3(String ORDERNO, String SLSNO, String CUSTNO, String keyword, String PRLINE)
    {
        ArrayList<Obj_EMASTER> lineItem = new ArrayList<Obj_EMASTER>();
        String sql = "";
        String[] args;
        if(!PRLINE.trim().equals(""))
        {
            sql = "	SELECT M1.* FROM FPRLIN p INNER JOIN ( SELECT M.* from ( Select a.PCODE , a.PCODENAME," +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "INNER JOIN FKPL K on k.PCODE = m.PCODE  WHERE K.SLSNO = ? AND K.CUSTNO = ?)M1 " +
                    "on P.PRLIN = M1.PRLIN WHERE (M1.PCODENAME LIKE '%' || ? || '%' OR M1.PCODE LIKE '%' || ? || '%') AND  P.PRLIN = ?";
            args = new String[]{ORDERNO, SLSNO, CUSTNO, keyword, keyword, PRLINE};
        }
        else
        {
            sql = "	SELECT M1.* FROM FPRLIN p INNER JOIN ( SELECT M.* from ( Select a.PCODE , a.PCODENAME, " +
                    "a.SELLPRICE1,a.SELLPRICE2,a.SELLPRICE3,a.SELLPRICE4,a.SELLPRICE5,a.MG1,a.MG2,a.MG3,a.MG4,a.MG5, " +
                    "CASE a.FLAGFOCUS WHEN '1' THEN '*' WHEN '2' THEN '' ELSE '' END [PF] "+
                    ",a.stock as [STOCK], t.qty as [QTYJUAL], a.PRLIN from fmaster a left join (select * from FORDER_D1 where ORDERNO = ?) t on a.pcode = t.pcode) M " +
                    "INNER JOIN FKPL K on k.PCODE = m.PCODE  WHERE K.SLSNO = ? AND K.CUSTNO = ?)M1 " +
                    "on P.PRLIN = M1.PRLIN WHERE (M1.PCODENAME LIKE '%' || ? || '%' OR M1.PCODE LIKE '%' || ? || '%')";
            args = new String[]{ORDERNO, SLSNO, CUSTNO, keyword, keyword};
        }
        Obj_EPARAM p = new Obj_EPARAM();
        Cursor c = p.runSQLtoCursor(sql, args);
        if(c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EMASTER model = new Obj_EMASTER();
                model.PCODE = c.getString(c.getColumnIndex("PCODE"));
                model.PCODENAME = c.getString(c.getColumnIndex("PCODENAME"));
                model.SELLPRICE1 = c.getDouble(c.getColumnIndex("SELLPRICE1"));
                model.SELLPRICE2 = c.getDouble(c.getColumnIndex("SELLPRICE2"));
                model.SELLPRICE3 = c.getDouble(c.getColumnIndex("SELLPRICE3"));
                model.SELLPRICE4 = c.getDouble(c.getColumnIndex("SELLPRICE4"));
                model.SELLPRICE5 = c.getDouble(c.getColumnIndex("SELLPRICE5"));
                model.STOCK = c.getLong(c.getColumnIndex("STOCK"));
                model.QTYJUAL = c.getLong(c.getColumnIndex("QTYJUAL"));
                model.MG1 = c.getString(c.getColumnIndex("MG1"));
                model.MG2 = c.getString(c.getColumnIndex("MG2"));
                model.MG3 = c.getString(c.getColumnIndex("MG3"));
                model.MG4 = c.getString(c.getColumnIndex("MG4"));
                model.MG5 = c.getString(c.getColumnIndex("MG5"));
                lineItem.add(model);
            }
            ;
        }
        c.close();
        return lineItem;
    }
}
