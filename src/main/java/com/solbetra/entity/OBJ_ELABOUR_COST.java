/*
 * Maps rows of FLABOUR_COST: a string COMPONEN_STS, a double PRICE and a series of int columns.
 * Both loaders build SELECT * FROM FLABOUR_COST aliased as s and append the caller's text after
 * WHERE, so the condition may refer to columns as s.NAME and must itself be valid SQL. getDatalist
 * returns a new object for every matching row, while getData copies only the first match into the
 * current object and returns it.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class OBJ_ELABOUR_COST extends EntityBase {
  private String COMPONEN_STS = "";
  /**
   * Read with getDouble, so fractional prices are kept; the other numeric fields are read with
   * getInt.
   */
  private double PRICE = 0;
  private int MINUTES = 0;
  /**
   * The int fields below default to 0 until a loader or setter assigns them.
   */
  private int PM1 = 0;
  private int PM2 = 0;
  private int PM3 = 0;
  private int PM4 = 0;
  private int PM5 = 0;
  private int PM6 = 0;
  private int PM7 = 0;
  private int EP1 = 0;
  private int LH2000 = 0;
  private int LH4000 = 0;
  private int LH6000 = 0;
  private int LH8000 = 0;
  private int LH12000 = 0;
  private int LH16000 = 0;
  private int LH24000 = 0;

  public String getCOMPONEN_STS() {
    return COMPONEN_STS;
  }

  public void setCOMPONEN_STS(String COMPONEN_STS) {
    this.COMPONEN_STS = COMPONEN_STS;
  }

  public double getPRICE() {
    return PRICE;
  }

  public void setPRICE(double PRICE) {
    this.PRICE = PRICE;
  }

  public int getMINUTES() {
    return MINUTES;
  }

  public void setMINUTES(int MINUTES) {
    this.MINUTES = MINUTES;
  }

  public int getPM1() {
    return PM1;
  }

  public void setPM1(int PM1) {
    this.PM1 = PM1;
  }

  public int getPM2() {
    return PM2;
  }

  public void setPM2(int PM2) {
    this.PM2 = PM2;
  }

  public int getPM3() {
    return PM3;
  }

  public void setPM3(int PM3) {
    this.PM3 = PM3;
  }

  public int getPM4() {
    return PM4;
  }

  public void setPM4(int PM4) {
    this.PM4 = PM4;
  }

  public int getPM5() {
    return PM5;
  }

  public void setPM5(int PM5) {
    this.PM5 = PM5;
  }

  public int getPM6() {
    return PM6;
  }

  public void setPM6(int PM6) {
    this.PM6 = PM6;
  }

  public int getPM7() {
    return PM7;
  }

  public void setPM7(int PM7) {
    this.PM7 = PM7;
  }

  public int getEP1() {
    return EP1;
  }

  public void setEP1(int EP1) {
    this.EP1 = EP1;
  }

  public int getLH2000() {
    return LH2000;
  }

  public void setLH2000(int LH2000) {
    this.LH2000 = LH2000;
  }

  public int getLH4000() {
    return LH4000;
  }

  public void setLH4000(int LH4000) {
    this.LH4000 = LH4000;
  }

  public int getLH6000() {
    return LH6000;
  }

  public void setLH6000(int LH6000) {
    this.LH6000 = LH6000;
  }

  public int getLH8000() {
    return LH8000;
  }

  public void setLH8000(int LH8000) {
    this.LH8000 = LH8000;
  }

  public int getLH12000() {
    return LH12000;
  }

  public void setLH12000(int LH12000) {
    this.LH12000 = LH12000;
  }

  public int getLH16000() {
    return LH16000;
  }

  public void setLH16000(int LH16000) {
    this.LH16000 = LH16000;
  }

  public int getLH24000() {
    return LH24000;
  }

  public void setLH24000(int LH24000) {
    this.LH24000 = LH24000;
  }

  public OBJ_ELABOUR_COST() {
  }

  /**
   * Example: where = "s.COMPONEN_STS = 'B'" produces SELECT * FROM FLABOUR_COST as s WHERE
   * s.COMPONEN_STS = 'B'. The text is inserted as is and nothing is bound, so quoting of values
   * must already be in the string; an empty condition leaves a bare WHERE.
   */
  public ArrayList<OBJ_ELABOUR_COST> getDatalist(String where) {
    ArrayList<OBJ_ELABOUR_COST> LDATA = new ArrayList<OBJ_ELABOUR_COST>();
    String sql = "";
    sql = "SELECT * FROM FLABOUR_COST as s WHERE " + where;
    Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);
    // No matches give an empty list; otherwise each row becomes its own entity and this object is
    // not changed.
    if (c.getCount() > 0) {
      while (c.moveToNext()) {
        // Built afresh per row so list entries share no state.
        OBJ_ELABOUR_COST result = new OBJ_ELABOUR_COST();
        result.setCOMPONEN_STS(c.getString(c.getColumnIndex("COMPONEN_STS")));
        result.setMINUTES(c.getInt(c.getColumnIndex("MINUTES")));
        result.setPRICE(c.getDouble(c.getColumnIndex("PRICE")));
        result.setPM1(c.getInt(c.getColumnIndex("PM1")));
        result.setPM2(c.getInt(c.getColumnIndex("PM2")));
        result.setPM3(c.getInt(c.getColumnIndex("PM3")));
        result.setPM4(c.getInt(c.getColumnIndex("PM4")));
        result.setPM1(c.getInt(c.getColumnIndex("PM1")));
        result.setEP1(c.getInt(c.getColumnIndex("EP1")));
        result.setLH2000(c.getInt(c.getColumnIndex("LH2000")));
        result.setLH4000(c.getInt(c.getColumnIndex("LH4000")));
        result.setLH6000(c.getInt(c.getColumnIndex("LH6000")));
        result.setLH8000(c.getInt(c.getColumnIndex("LH8000")));
        result.setLH12000(c.getInt(c.getColumnIndex("LH12000")));
        result.setLH16000(c.getInt(c.getColumnIndex("LH16000")));
        result.setLH24000(c.getInt(c.getColumnIndex("LH24000")));
        LDATA.add(result);
      }
    }
    c.close();
    return LDATA;
  }

  /**
   * Takes the same where text as getDatalist but keeps only the first row, writing its columns
   * into this object's fields; with no match the current values come back unchanged, and the
   * returned reference is this.
   */
  public OBJ_ELABOUR_COST getData(String where) {
    Cursor c;
    String sql = "SELECT * FROM FLABOUR_COST as s WHERE " + where;
    c = new Obj_EPARAM().runSQLtoCursor(sql, null);
    if (c.getCount() > 0) {
      // Rows after the first are ignored; which row comes first is up to SQLite, as the query has
      // no ORDER BY.
      c.moveToFirst();
      this.COMPONEN_STS = c.getString(c.getColumnIndex("COMPONEN_STS"));
      this.MINUTES = c.getInt(c.getColumnIndex("MINUTES"));
      this.PRICE = c.getDouble(c.getColumnIndex("PRICE"));
      this.PM1 = c.getInt(c.getColumnIndex("PM1"));
      this.PM2 = c.getInt(c.getColumnIndex("PM2"));
      this.PM3 = c.getInt(c.getColumnIndex("PM3"));
      this.PM4 = c.getInt(c.getColumnIndex("PM4"));
      this.PM1 = c.getInt(c.getColumnIndex("PM1"));
      this.EP1 = c.getInt(c.getColumnIndex("EP1"));
      this.LH2000 = c.getInt(c.getColumnIndex("LH2000"));
      this.LH6000 = c.getInt(c.getColumnIndex("LH6000"));
      this.LH4000 = c.getInt(c.getColumnIndex("LH4000"));
      this.LH8000 = c.getInt(c.getColumnIndex("LH8000"));
      this.LH12000 = c.getInt(c.getColumnIndex("LH12000"));
      this.LH16000 = c.getInt(c.getColumnIndex("LH16000"));
      this.LH24000 = c.getInt(c.getColumnIndex("LH24000"));
    }
    c.close();
    return this;
  }
}
