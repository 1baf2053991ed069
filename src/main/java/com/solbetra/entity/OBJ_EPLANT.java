/*
 * Holds region, branch and selling-point codes and names, but loads only the selling-point pair
 * from FPLANT. getDataPlant copies the first FPLANT row into the current object; getDataPlantList
 * returns one new object per row. The region and branch fields are filled only by their setters.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class OBJ_EPLANT extends EntityBase {
  private String REGIONCODE = "";
  private String REGIONNAME = "";
  private String BRANCHCODE = "";
  private String BRANCHNAME = "";
  private String SELLINGPOINTCODE = "";
  private String SELLINGPOINTNAME = "";

  public String getREGIONCODE() {
    return REGIONCODE;
  }

  public void setREGIONCODE(String REGIONCODE) {
    this.REGIONCODE = REGIONCODE;
  }

  public String getREGIONNAME() {
    return REGIONNAME;
  }

  public void setREGIONNAME(String REGIONNAME) {
    this.REGIONNAME = REGIONNAME;
  }

  public String getBRANCHCODE() {
    return BRANCHCODE;
  }

  public void setBRANCHCODE(String BRANCHCODE) {
    this.BRANCHCODE = BRANCHCODE;
  }

  public String getBRANCHNAME() {
    return BRANCHNAME;
  }

  public void setBRANCHNAME(String BRANCHNAME) {
    this.BRANCHNAME = BRANCHNAME;
  }

  public String getSELLINGPOINTCODE() {
    return SELLINGPOINTCODE;
  }

  public void setSELLINGPOINTCODE(String SELLINGPOINTCODE) {
    this.SELLINGPOINTCODE = SELLINGPOINTCODE;
  }

  public String getSELLINGPOINTNAME() {
    return SELLINGPOINTNAME;
  }

  public void setSELLINGPOINTNAME(String SELLINGPOINTNAME) {
    this.SELLINGPOINTNAME = SELLINGPOINTNAME;
  }

  /**
   * The query has no WHERE or ORDER BY, so the result is whichever row SQLite returns first; with
   * an empty table this object is returned unchanged.
   */
  public OBJ_EPLANT getDataPlant() {
    Cursor c;
    c = new Obj_EPARAM().runSQLtoCursor("Select SELLINGPOINTCODE, SELLINGPOINTNAME from FPLANT", null);
    if (c.getCount() > 0) {
      c.moveToFirst();
      this.SELLINGPOINTCODE = c.getString(c.getColumnIndex("SELLINGPOINTCODE"));
      this.SELLINGPOINTNAME = c.getString(c.getColumnIndex("SELLINGPOINTNAME"));
    }
    c.close();
    return this;
  }

  /**
   * Entities in the list carry only SELLINGPOINTCODE and SELLINGPOINTNAME, so their region and
   * branch fields stay "". An empty FPLANT gives an empty list.
   */
  public ArrayList<OBJ_EPLANT> getDataPlantList() {
    ArrayList<OBJ_EPLANT> LDATA = new ArrayList<OBJ_EPLANT>();
    Cursor c;
    c = new Obj_EPARAM().runSQLtoCursor("Select SELLINGPOINTCODE, SELLINGPOINTNAME from FPLANT", null);
    if (c.getCount() > 0) {
      while (c.moveToNext()) {
        OBJ_EPLANT result = new OBJ_EPLANT();
        result.setSELLINGPOINTCODE(c.getString(c.getColumnIndex("SELLINGPOINTCODE")));
        result.setSELLINGPOINTNAME(c.getString(c.getColumnIndex("SELLINGPOINTNAME")));
        LDATA.add(result);
      }
    }
    c.close();
    return LDATA;
  }
}
