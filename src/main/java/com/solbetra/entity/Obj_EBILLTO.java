/*
 * Loads the FBILLTO rows for one customer number into a list of Obj_EBILLTO objects, one object
 * per row, each carrying that row's CUSTNO, CUSTNOBILL and CUSTNAMEBILL; all three fields start as
 * empty strings.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBILLTO extends EntityBase {
    private String CUSTNO = "";
    private String CUSTNOBILL = "";
    private String CUSTNAMEBILL = "";

    public Obj_EBILLTO() {
    }

    public String getCustNo() {
        return this.CUSTNO;
    }

    public void setCustNo(String custNo) {
        this.CUSTNO = custNo;
    }

    public String getCUSTNOBILL() {
        return this.CUSTNOBILL;
    }

    public void setCUSTNOBILL(String CUSTNOBILL) {
        this.CUSTNOBILL = CUSTNOBILL;
    }

    public String getCUSTNAMEBILL() {
        return this.CUSTNAMEBILL;
    }

    public void setCUSTNAMEBILL(String CUSTNAMEBILL) {
        this.CUSTNAMEBILL = CUSTNAMEBILL;
    }

    /**
     * customerNo is bound as a query argument through a fresh Obj_EPARAM, not pasted into the SQL.
     * No matching row gives an empty list, never null.
     */
    public ArrayList<Obj_EBILLTO> getDataList(String customerNo) {
        ArrayList<Obj_EBILLTO> ls = new ArrayList<Obj_EBILLTO>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "SELECT * FROM FBILLTO WHERE CUSTNO = ?";
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{customerNo});
        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBILLTO obj = new Obj_EBILLTO();
                obj.CUSTNO = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNO"));
                obj.CUSTNOBILL = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNOBILL"));
                obj.CUSTNAMEBILL = _cursor.getString(_cursor
                        .getColumnIndex("CUSTNAMEBILL"));
                ls.add(obj);
            }
        }
        // Reached on both the empty and the non-empty path, so the cursor is closed before the
        // list is returned.
        _cursor.close();
        return ls;
    }
}
