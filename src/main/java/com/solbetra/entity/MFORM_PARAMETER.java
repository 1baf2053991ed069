/*
 * Maps a MFORM_PARAMETER row and looks up the DEFAULT_VISIBLE value of one PARAMETER through a
 * parameterised query. The two lookups differ only when no row matches: isVisible then gives an
 * empty string, setVisibile gives "Y".
 */
package com.solbetra.entity;

import android.database.Cursor;

public class MFORM_PARAMETER extends EntityBase {
  private String PARAMETER = "";
  private String PARAMETER_NAME = "";
  private String DEFAULT_VISIBLE = "";
  private String DEFAULT_MANDATORY = "";

  public String getPARAMETER() {
    return PARAMETER;
  }

  public void setPARAMETER(String PARAMETER) {
    this.PARAMETER = PARAMETER;
  }

  public String getPARAMETER_NAME() {
    return PARAMETER_NAME;
  }

  public void setPARAMETER_NAME(String PARAMETER_NAME) {
    this.PARAMETER_NAME = PARAMETER_NAME;
  }

  public String getDEFAULT_VISIBLE() {
    return DEFAULT_VISIBLE;
  }

  public void setDEFAULT_VISIBLE(String DEFAULT_VISIBLE) {
    this.DEFAULT_VISIBLE = DEFAULT_VISIBLE;
  }

  public String getDEFAULT_MANDATORY() {
    return DEFAULT_MANDATORY;
  }

  public void setDEFAULT_MANDATORY(String DEFAULT_MANDATORY) {
    this.DEFAULT_MANDATORY = DEFAULT_MANDATORY;
  }

  /**
   * Returns DEFAULT_VISIBLE from the first matching row, or "" when none matches; a null PARAMETER
   * is bound as the text "null" by String.valueOf.
   */
  public String isVisible(String PARAMETER) {
    String vresul = "";
    Obj_EPARAM oCfg = new Obj_EPARAM();
    Cursor c = oCfg.runSQLtoCursor("Select * from MFORM_PARAMETER " +
            "WHERE PARAMETER = ?", new String[]{String.valueOf(PARAMETER)});
    if (c.getCount() > 0) {
      c.moveToFirst();
      vresul = c.getString(c.getColumnIndex("DEFAULT_VISIBLE"));
    }
    c.close();
    return vresul;
  }

  /**
   * Same query as isVisible, but a parameter with no row yields "Y" instead of "".
   */
  public String setVisibile(String PARAMETER) {
    String vresul = "";
    Obj_EPARAM oCfg = new Obj_EPARAM();
    Cursor c = oCfg.runSQLtoCursor("Select * from MFORM_PARAMETER " +
            "WHERE PARAMETER = ?", new String[]{String.valueOf(PARAMETER)});
    if (c.getCount() > 0) {
      c.moveToFirst();
      vresul = c.getString(c.getColumnIndex("DEFAULT_VISIBLE"));
    } else {
      vresul = "Y";
    }
    c.close();
    return vresul;
  }
}
