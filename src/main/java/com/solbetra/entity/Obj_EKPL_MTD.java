/*
 * Adds up the INVAMOUNT column of FKPL_MTD for one customer, read through an Obj_EPARAM cursor.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

public class Obj_EKPL_MTD extends EntityBase {
    private String CUSTNO = "";

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public void setCUSTNO(String value) {
        this.CUSTNO = value;
    }

    private int QTY = 0;

    public int getQTY() {
        return this.QTY;
    }

    public void setQTY(int value) {
        this.QTY = value;
    }

    private double INVAMOUNT = 0.0;

    public double getINVAMOUNT() {
        return this.INVAMOUNT;
    }

    public void setINVAMOUNT(double value) {
        this.INVAMOUNT = value;
    }

    /**
     * Every matching row adds to the total, so rows of 100.5 and 49.5 give 150.0; with no rows the
     * result stays 0.0.
     */
    public double getAmountMTD(String p_custno){
        double _result = 0.0;

        Obj_EPARAM EPARAM = new Obj_EPARAM();
        Cursor csr = EPARAM.runSQLtoCursor("SELECT * FROM FKPL_MTD WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(p_custno)) ,null);
        int count = csr.getCount();

        if (count > 0) {
            while (csr.moveToNext()) {
                _result = _result + csr.getDouble(csr.getColumnIndex("INVAMOUNT"));

            }
        }
        csr.close();
        return _result;
    }


}
