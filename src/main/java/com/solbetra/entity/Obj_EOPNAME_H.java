/*
 * Maps rows of the FOPNAME_H table, one per TGL_OPNAME and DOCNO pair with a STATUS code, and
 * offers checks over the stock-taking data. It follows the same pattern as the detail class:
 * getData fills this instance, the list methods build one instance per row, and the write methods
 * take their key and values from fields set beforehand. Two boolean checks run standalone queries:
 * one compares the item master with FOPNAME_D, and the other inspects header statuses. Every value
 * reaches the SQL through quote, and each query uses a new Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EOPNAME_H extends EntityBase {
    private String TGL_OPNAME = "";
    private String DOCNO = "";
    private String STATUS = "";

    /**
     * Uses the same escaping as the detail class: the value is single-quoted with inner quotes
     * doubled, and a null becomes 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public String getTglOpname() {
        return TGL_OPNAME;
    }

    public void setTglOpname(String tgl) {
        this.TGL_OPNAME = tgl;
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String notran) {
        this.DOCNO = notran;
    }

    public String getStatus() {
        return STATUS;
    }

    public void setStatus(String kode) {
        this.STATUS = kode;
    }

    /**
     * Fills this instance from the first matching header and returns this; on no match the
     * previous field values stay.
     */
    public Obj_EOPNAME_H getData(String tgl, String notran) {

        Obj_EPARAM param = new Obj_EPARAM();

        String dRparam = "SELECT * FROM FOPNAME_H WHERE DOCNO = " + quote(notran) + " AND TGL_OPNAME = " + quote(tgl);
        Cursor drp = param.runSQLtoCursor(dRparam,null);
        if (drp.getCount() > 0) {
            drp.moveToFirst();
            this.TGL_OPNAME = drp.getString(drp.getColumnIndex("TGL_OPNAME"));
            this.DOCNO = drp.getString(drp.getColumnIndex("DOCNO"));
            this.STATUS = drp.getString(drp.getColumnIndex("STATUS"));
        }
        drp.close();

        return this;
    }

    /**
     * Matches on date alone, so with several documents on one date the first row the cursor yields
     * is taken.
     */
    public Obj_EOPNAME_H getData(String Tgl) {

        Obj_EPARAM param = new Obj_EPARAM();

        String dRparam = "SELECT * FROM FOPNAME_H WHERE TGL_OPNAME = " + quote(Tgl);
        Cursor drp = param.runSQLtoCursor(dRparam,null);
        if (drp.getCount() > 0) {
            drp.moveToFirst();
            this.TGL_OPNAME = drp.getString(drp.getColumnIndex("TGL_OPNAME"));
            this.DOCNO = drp.getString(drp.getColumnIndex("DOCNO"));
            this.STATUS = drp.getString(drp.getColumnIndex("STATUS"));
        }
        drp.close();

        return this;
    }

    /**
     * Returns every header regardless of status.
     */
    public ArrayList<Obj_EOPNAME_H> getDataList() {
        ArrayList<Obj_EOPNAME_H> listData = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        String dRparam = "Select * from FOPNAME_H ";

        Cursor drp1 = param.runSQLtoCursor(dRparam,null);
        if (drp1.getCount() > 0) {
            while (drp1.moveToNext()) {
                Obj_EOPNAME_H objC = new Obj_EOPNAME_H();
                objC.TGL_OPNAME = drp1.getString(drp1.getColumnIndex("TGL_OPNAME"));
                objC.DOCNO = drp1.getString(drp1.getColumnIndex("DOCNO"));
                objC.STATUS = drp1.getString(drp1.getColumnIndex("STATUS"));

                listData.add(objC);
            }
        }
        drp1.close();
        return listData;
    }

    /**
     * Lists only headers whose STATUS is 'K', the value that UpdateStockVan and
     * Obj_EOPNAME_D.UpdateStatusKoreksi write.
     */
    public ArrayList<Obj_EOPNAME_H> getDataListKoreksi() {
        ArrayList<Obj_EOPNAME_H> listData = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        String dRparam = "Select * from FOPNAME_H WHERE STATUS = 'K'";

        Cursor drp1 = param.runSQLtoCursor(dRparam,null);
        if (drp1.getCount() > 0) {
            while (drp1.moveToNext()) {
                Obj_EOPNAME_H objC = new Obj_EOPNAME_H();
                objC.TGL_OPNAME = drp1.getString(drp1.getColumnIndex("TGL_OPNAME"));
                objC.DOCNO = drp1.getString(drp1.getColumnIndex("DOCNO"));
                objC.STATUS = drp1.getString(drp1.getColumnIndex("STATUS"));

                listData.add(objC);
            }
        }
        drp1.close();
        return listData;
    }

    /**
     * Inserts a header from the current fields, STATUS included; failures are only logged.
     */
    public void CreateStockVan() {
        try {
            String sql = "Insert Into FOPNAME_H (TGL_OPNAME, DOCNO,  STATUS  ) " +
                    "VALUES (" + quote(TGL_OPNAME) + "," + quote(DOCNO) + "," + quote(STATUS) + ")";
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_H-CreateStockVan", e.getMessage());
        }
    }
    /**
     * Deletes only the header; detail rows in FOPNAME_D with the same date and document are
     * untouched here.
     */
    public void DeleteStockVan() {
        try {
            String sql = "DELETE FROM FOPNAME_H " +
                    " WHERE TGL_OPNAME = " + quote(TGL_OPNAME) + " AND DOCNO = " + quote(DOCNO);
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_H-DeleteStockVan", e.getMessage());
        }
    }

    /**
     * Ignores the STATUS field and always writes 'K' for the header matching the current date and
     * document.
     */
    public void UpdateStockVan() {
        try {
            String isUpdate = "UPDATE FOPNAME_H " +
                    "SET STATUS = 'K' WHERE TGL_OPNAME = " + quote(TGL_OPNAME) + " AND DOCNO = " + quote(DOCNO);
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(isUpdate);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_H-UpdateStockVan", e.getMessage());
        }
    }

    /**
     * Returns true when at least one item in FMASTER has no FOPNAME_D row under any date or
     * document; the inner join limits the items to those whose PRLIN exists in FPRLIN. The left
     * join keeps every such item with D.PCODE null, which the WHERE clause then selects. A query
     * error yields false.
     */
    public boolean CekDataBelumdiOpname() {
        boolean isReturn = false;
        try {
            Obj_EPARAM param = new Obj_EPARAM();

            String isExist = "Select M.* From (SELECT PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3, MG1,MG2,MG3,MG4,MG5 "
                    + "FROM FMASTER INNER JOIN FPRLIN  ON FMASTER.PRLIN  = FPRLIN.PRLIN ) M LEFT JOIN FOPNAME_D D ON " +
                    "M.PCODE = D.PCODE WHERE D.PCODE is null";

            Cursor cursor = param.runSQLtoCursor(isExist,null);
            if (cursor.getCount() > 0) {
                isReturn = true;
            }
            cursor.close();

        } catch (Exception e) {
            Log.i("Obj_EOPNAME_H-isExist", e.getMessage());
        }
        return  isReturn;
    }

    /**
     * Returns true when any header has STATUS '1' or '0'; headers at 'K' or any other value do not
     * count, and an error yields false.
     */
    public boolean CekDataKoreksi() {
        boolean isReturn = false;
        try {
            Obj_EPARAM param = new Obj_EPARAM();

            String isExist = "Select * FROM FOPNAME_H WHERE STATUS = '1' or STATUS = '0'";

            Cursor cursor = param.runSQLtoCursor(isExist,null);
            if (cursor.getCount() > 0) {
                isReturn = true;
            }
            cursor.close();

        } catch (Exception e) {
            Log.i("Obj_EOPNAME_H-isExist", e.getMessage());
        }
        return  isReturn;
    }

}
