/*
 * Looks up rows of FPCKOMPT by KODE, by PCODE or by both, and builds search lists from fprlin,
 * optionally joined with fmaster, limited to entries whose KOMPFLAG is '*'. The getData overloads
 * fill the current object and return it, while the list methods create a new object per cursor
 * row. In getDataList the single PRLIN column is aliased to both KODE and PCODE, so those two
 * fields hold the same value. getDataListOld instead takes PCODE and PCODENAME from fmaster.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EPCKOMPT extends EntityBase {

  private String KODE ;
  private String PCODE ;
  private String PCODENAME ;

  public Obj_EPCKOMPT() {
    // initialize all fields
    KODE = "";
    PCODE = "";
    PCODENAME = "";
  }

  /**
   * Stores the arguments as given, without the empty-string defaults the no-arg constructor
   * applies.
   */
  public Obj_EPCKOMPT(String kode,String pCode,String pCodeName) {
    KODE = kode;
    PCODE = pCode;
    PCODENAME = pCodeName;
  }

  // doubles single quotes so a value cannot end its SQL string literal
  private static String escapeSql(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  public String getKode() {
    return KODE;
  }

  public void setKode(String kode) {
    this.KODE = kode;
  }

  public String getPCode() {
    return PCODE;
  }

  public void setPCode(String pCode) {
    PCODE = pCode;
  }

  public String getPCodeName() {
    return PCODENAME;
  }

  public void setPCodeName(String pCodeName) {
    PCODENAME = pCodeName;
  }

  /**
   * Fills this object from the first row with the given KODE and returns this; with no match the
   * fields are left unchanged.
   */
  public Obj_EPCKOMPT getData(String kode) {
    String sqlStatement = "SELECT * FROM FPCKOMPT WHERE KODE = '" + escapeSql(kode) + "'";
    Obj_EPARAM objEparam = new Obj_EPARAM() ;
    Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
    if (crsTable.getCount() > 0) {
	  crsTable.moveToFirst();
      KODE = crsTable.getString(crsTable.getColumnIndex("KODE"));
      PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
      PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
    }
    crsTable.close();
    return this;
  }

  /**
   * Returns every row with this PCODE, possibly several with different KODE values, or an empty
   * list when none match.
   */
  public ArrayList<Obj_EPCKOMPT> getDataByPcode(String pcode){
    ArrayList<Obj_EPCKOMPT> items = new ArrayList<>();
    String sqlStatement = "SELECT * FROM FPCKOMPT WHERE PCODE = '" + escapeSql(pcode) + "'";
    Obj_EPARAM objEparam = new Obj_EPARAM() ;
    Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
    if (crsTable.getCount() > 0) {
        while (crsTable.moveToNext()) {
            Obj_EPCKOMPT item = new Obj_EPCKOMPT();
            item.KODE = crsTable.getString(crsTable.getColumnIndex("KODE"));
            item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
            item.PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
            items.add(item);
        }
    }
    crsTable.close();
    return items;
  }

  /**
   * Both KODE and PCODE must match; if several rows do, only the first is used.
   */
  public Obj_EPCKOMPT getData(String kode,String pcode) {
    String sqlStatement = "SELECT * FROM FPCKOMPT WHERE KODE = '" + escapeSql(kode) + "' AND PCODE = '"+escapeSql(pcode)+"'";
    Obj_EPARAM objEparam = new Obj_EPARAM() ;
    Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
    if (crsTable.getCount() > 0) {
        crsTable.moveToFirst();
        KODE = crsTable.getString(crsTable.getColumnIndex("KODE"));
        PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
        PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
    }
    crsTable.close();
    return this;
  }

    /**
     * The mode picks the filter. Mode 0 ignores the keyword, and modes 1, 2 and 3 put it between %
     * wildcards in a LIKE on KODE, PCODE or PCODENAME. Any other mode falls through the switch and
     * keeps the unfiltered query. Results are always ordered by m.PCODE.
     */
    public ArrayList<Obj_EPCKOMPT> getDataListOld(String keyword, int mode) {
    ArrayList<Obj_EPCKOMPT> items = new ArrayList<Obj_EPCKOMPT>();
        String sqlStatement = "SELECT p.PRLIN KODE,m.PCODE, m.PCODENAME FROM fmaster m INNER JOIN fprlin p ON P.PRLIN = M.PRLIN WHERE p.KOMPFLAG = '*' ORDER BY m.PCODE";
        switch (mode) {
          case 0 :
              break;
          case 1 :
              sqlStatement = "SELECT p.PRLIN KODE,m.PCODE, m.PCODENAME FROM fmaster m INNER JOIN fprlin p ON P.PRLIN = M.PRLIN WHERE p.KOMPFLAG = '*' AND KODE LIKE '%" +escapeSql(keyword) + "%' ORDER BY m.PCODE";
              break;
          case 2 :
              sqlStatement = "SELECT p.PRLIN KODE,m.PCODE, m.PCODENAME FROM fmaster m INNER JOIN fprlin p ON P.PRLIN = M.PRLIN WHERE p.KOMPFLAG = '*' AND PCODE LIKE '%" + escapeSql(keyword) + "%' ORDER BY m.PCODE";
              break;
          case 3 :
              sqlStatement = "SELECT p.PRLIN KODE,m.PCODE, m.PCODENAME FROM fmaster m INNER JOIN fprlin p ON P.PRLIN = M.PRLIN WHERE p.KOMPFLAG = '*' AND PCODENAME LIKE '%" + escapeSql(keyword) + "%' ORDER BY m.PCODE";
              break;
        }
    Obj_EPARAM objEparam = new Obj_EPARAM() ;
    Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
    if (crsTable.getCount() > 0) {
      while (crsTable.moveToNext()) {
        Obj_EPCKOMPT item = new Obj_EPCKOMPT();
        item.KODE = crsTable.getString(crsTable.getColumnIndex("KODE"));
          item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
        item.PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
        items.add(item);
      }
    }
    crsTable.close();
    return   items;
  }

    /**
     * Mode 0, and any mode outside 1 to 3, returns every flagged line unsorted and ignores the
     * keyword. Mode 1 matches the keyword anywhere in PRLIN or PRLINAME; e.g. keyword ab gives
     * LIKE '%ab%' on both columns. Only mode 1 sorts, by PRLINAME ascending.
     */
    public ArrayList<Obj_EPCKOMPT> getDataList(String keyword, int mode) {
        ArrayList<Obj_EPCKOMPT> items = new ArrayList<Obj_EPCKOMPT>();
        String sqlStatement = "SELECT p.PRLIN KODE,p.PRLINAME PCODENAME, p.PRLIN as PCODE from fprlin p WHERE p.KOMPFLAG = '*'";
        switch (mode) {
            case 0 :
                break;
            case 1 :
                // escapeSql doubles quotes but leaves % and _ as they are, so those characters in
                // the keyword still act as LIKE wildcards.
                sqlStatement = "SELECT p.PRLIN KODE,p.PRLINAME PCODENAME, p.PRLIN as PCODE from fprlin p WHERE p.KOMPFLAG = '*' AND (p.PRLIN LIKE '%" +escapeSql(keyword) + "%' OR p.PRLINAME LIKE '%" +escapeSql(keyword) + "%') ORDER BY p.PRLINAME ASC";
                break;
            case 2 :
                sqlStatement = "SELECT p.PRLIN KODE,p.PRLINAME PCODENAME, p.PRLIN as PCODE from fprlin p WHERE p.KOMPFLAG = '*' AND p.KODE LIKE '%" + escapeSql(keyword) + "%'";
                break;
            case 3 :
                sqlStatement = "SELECT p.PRLIN KODE,p.PRLINAME PCODENAME, p.PRLIN as PCODE from fprlin p WHERE p.KOMPFLAG = '*' AND p.PRLINAME LIKE '%" + escapeSql(keyword) + "%'";
                break;
        }
        Obj_EPARAM objEparam = new Obj_EPARAM() ;
        Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
        // A zero count skips the loop, and the empty list is returned after the cursor is closed.
        if (crsTable.getCount() > 0) {
            while (crsTable.moveToNext()) {
                Obj_EPCKOMPT item = new Obj_EPCKOMPT();
                item.KODE = crsTable.getString(crsTable.getColumnIndex("KODE"));
                item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
                item.PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
                items.add(item);
            }
        }
        crsTable.close();
        return   items;
    }


}
