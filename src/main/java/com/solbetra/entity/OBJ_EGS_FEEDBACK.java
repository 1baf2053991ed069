/*
 * Represents a KODE/KET pair from the FGS_FEEDBACK table. getData and getData1 look up a row by
 * KODE or by KET and copy it into the current object, while getDataList builds a fresh object per
 * row.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class OBJ_EGS_FEEDBACK extends EntityBase {
  private String KODE = "";
  private String KET = "";

  public String getKode() {
    return KODE;
  }

  public void setKode(String KODE) {
    this.KODE = KODE;
  }

  public String getKet() {
    return KET;
  }

  public void setKet(String KET) {
    this.KET = KET;
  }

  public OBJ_EGS_FEEDBACK() {
  }

  /**
   * Fills this object from the first row whose KODE matches and returns it for chaining; with no
   * match the fields keep their previous values, "" on a new object.
   */
  public OBJ_EGS_FEEDBACK getData(String KODE) {
    Cursor c;
    c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FGS_FEEDBACK WHERE KODE = ?", new String[]{String.valueOf(KODE)});
    if (c.getCount() > 0) {
      c.moveToFirst();
      this.KODE = c.getString(c.getColumnIndex("KODE"));
      this.KET = c.getString(c.getColumnIndex("KET"));
    }
    c.close();
    return this;
  }

  /**
   * Mirror of getData keyed on KET; both fields are overwritten from the matched row.
   */
  public OBJ_EGS_FEEDBACK getData1(String KET) {
    Cursor c;
    c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FGS_FEEDBACK WHERE KET = ?", new String[]{String.valueOf(KET)});
    if (c.getCount() > 0) {
      c.moveToFirst();
      this.KODE = c.getString(c.getColumnIndex("KODE"));
      this.KET = c.getString(c.getColumnIndex("KET"));
    }
    c.close();
    return this;
  }

  /**
   * Returns one new entity per row of FGS_FEEDBACK; an empty table gives an empty list, and this
   * object is left untouched.
   */
  public ArrayList<OBJ_EGS_FEEDBACK> getDataList() {
    ArrayList<OBJ_EGS_FEEDBACK> LDATA = new ArrayList<OBJ_EGS_FEEDBACK>();
    String sql = "Select * from FGS_FEEDBACK";
    Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);
    if (c.getCount() > 0) {
      while (c.moveToNext()) {
        OBJ_EGS_FEEDBACK result = new OBJ_EGS_FEEDBACK();
        result.setKode(c.getString(c.getColumnIndex("KODE")));
        result.setKet(c.getString(c.getColumnIndex("KET")));
        LDATA.add(result);
      }
    }
    c.close();
    return LDATA;
  }
}
