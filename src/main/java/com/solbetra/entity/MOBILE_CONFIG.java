/*
 * Reads the NILAI value stored against a PARAMETER key in MOBILE_CONFIG. isVisible and isActive
 * run the same query and both return the raw NILAI string, defaulting to "N" when the key is
 * absent; isParameter turns it into a boolean.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class MOBILE_CONFIG extends EntityBase {

  private String PARAMETER = "";
  private String NILAI = "";

  public String getPARAMETER() {
    return PARAMETER;
  }

  public void setPARAMETER(String PARAMETER) {
    this.PARAMETER = PARAMETER;
  }

  public String getNILAI() {
    return NILAI;
  }

  public void setNILAI(String NILAI) {
    this.NILAI = NILAI;
  }

  /**
   * Only the first row is used if the key appears more than once.
   */
  public String isVisible(String PARAMETER) {
    String vresul = "N";
    Obj_EPARAM oCfg = new Obj_EPARAM();
    Cursor c = oCfg.runSQLtoCursor("Select * from MOBILE_CONFIG WHERE PARAMETER = ?", new String[]{String.valueOf(PARAMETER)});

    if (c.getCount() > 0) {
      c.moveToFirst();
      vresul = c.getString(c.getColumnIndex("NILAI"));
    }
    c.close();

    return vresul;
  }

  public String isActive(String PARAMETER) {
    String vresul = "N";
    Obj_EPARAM oCfg = new Obj_EPARAM();
    Cursor c = oCfg.runSQLtoCursor("Select * from MOBILE_CONFIG WHERE PARAMETER = ?", new String[]{String.valueOf(PARAMETER)});

    if (c.getCount() > 0) {
      c.moveToFirst();
      vresul = c.getString(c.getColumnIndex("NILAI"));
    }
    c.close();

    return vresul;
  }

  /**
   * True only when NILAI is exactly "1": a value such as "Y" or " 1" gives false, as does a
   * missing key.
   */
  public boolean isParameter(String PARAMETER) {
    boolean vresul = false;
    Obj_EPARAM oCfg = new Obj_EPARAM();
    Cursor c = oCfg.runSQLtoCursor("Select * from MOBILE_CONFIG WHERE PARAMETER = ?", new String[]{String.valueOf(PARAMETER)});

    if (c.getCount() > 0) {
      c.moveToFirst();
      vresul = (c.getString(c.getColumnIndex("NILAI")).equals("1")) ? true : false;
    }
    c.close();

    return vresul;
  }
}
