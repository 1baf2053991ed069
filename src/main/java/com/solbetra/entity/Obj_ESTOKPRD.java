/*
 * Maps rows of the FSTOKPRD table, keyed by PCODE, to objects that carry two long counts, BS and
 * EXPIRED. getData fills this instance from one row, and getDataList builds one new object per
 * row. Both read through Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ESTOKPRD extends EntityBase {
  private String PCODE;
  private long BS;
  private long EXPIRED;

  public Obj_ESTOKPRD() {
      this.PCODE = "";
      this.BS = 0;
      this.EXPIRED = 0;
  }

    public Obj_ESTOKPRD(String pcode, long bs, long expired) {
        this.PCODE = pcode;
        this.BS = bs;
        this.EXPIRED = expired;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String pcode) {
        this.PCODE = pcode;
    }

    public long getBS() {
        return BS;
    }

    public void setBS(long bs) {
        this.BS = bs;
    }

    public long getExpired() {
        return EXPIRED;
    }

    public void setExpired(long expired) {
        this.EXPIRED = expired;
    }


    /**
     * Copies the first row matching pcode into this instance. On a miss the fields are left
     * unchanged, so a fresh object keeps "" and 0. getLong reads a NULL column as 0.
     */
    public Obj_ESTOKPRD getData(String pcode) {
        Obj_EPARAM param = new Obj_EPARAM();
        String SQL = "SELECT * FROM FSTOKPRD " +
                "WHERE PCODE = ?";
        Cursor cur = param.runSQLtoCursor(SQL, new String[]{String.valueOf(pcode)});

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
            this.BS = cur.getLong(cur.getColumnIndex("BS"));
            this.EXPIRED = cur.getLong(cur.getColumnIndex("EXPIRED"));

        }
        cur.close();
        return this;
    }


    /**
     * Returns all rows, each as its own new object. An empty table gives an empty list.
     */
    public ArrayList<Obj_ESTOKPRD> getDataList() {
        ArrayList<Obj_ESTOKPRD> list = new ArrayList<Obj_ESTOKPRD>();

        Obj_EPARAM param = new Obj_EPARAM();
        String SQL = "SELECT * FROM FSTOKPRD";

        Cursor cur = param.runSQLtoCursor(SQL, null);

        Obj_ESTOKPRD entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOKPRD();

                entity.PCODE = cur.getString(cur.getColumnIndex("PCODE"));
                entity.BS = cur.getLong(cur.getColumnIndex("BS"));
                entity.EXPIRED = cur.getLong(cur.getColumnIndex("EXPIRED"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

}
