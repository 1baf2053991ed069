/*
 * Builds customer lists for a performance view by joining customer tables through Obj_EPARAM and
 * mapping each result row to a new Obj_Performance_Detail. The three queries cover customers with
 * a positive route amount, customers carrying a note code with its text, and route customers that
 * have at least one order. Each method fills only the fields its query selects, so the others keep
 * their defaults. Errors are logged and the list built so far is returned.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_Performance_Detail extends EntityBase {

    /**
     * Each query fills either AMOUNT or KET, never both, so the unused one keeps its default of 0
     * or "".
     */
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String KET = "";
    private long AMOUNT = 0;

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }
    public long getAmount() {
        return AMOUNT;
    }

    public void setAmount(long AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    /**
     * Returns route customers whose AMOUNT is above zero, each with its name from the customer
     * master. A route row with no matching master customer is dropped by the inner join.
     */
    public ArrayList<Obj_Performance_Detail> getDataListStrike() {
        ArrayList<Obj_Performance_Detail> ruteList = new ArrayList<>();
        try {
            Cursor oDbCursor = null;
            String sSQL = "";

            Obj_EPARAM oTB = new Obj_EPARAM();

            sSQL = "SELECT R.CUSTNO,M.CUSTNAME,R.AMOUNT FROM FRUTE AS R ";
            sSQL += "INNER JOIN FCUSTMST AS M ON R.CUSTNO = M.CUSTNO ";
            sSQL += "WHERE R.AMOUNT > 0";

            oDbCursor = oTB.runSQLtoCursor(sSQL, null);

            if (oDbCursor.getCount() > 0) {
                // The do-while runs its body before its first moveToNext, so the cursor must be
                // placed on the first row here. The count check above keeps this from running on
                // an empty result.
                oDbCursor.moveToFirst();
                do {
                    Obj_Performance_Detail detail = new Obj_Performance_Detail();
                    detail.CUSTNO = oDbCursor.getString(oDbCursor.getColumnIndex("CUSTNO"));
                    detail.CUSTNAME = oDbCursor.getString(oDbCursor.getColumnIndex("CUSTNAME"));
                    detail.AMOUNT = oDbCursor.getLong(oDbCursor.getColumnIndex("AMOUNT"));

                    ruteList.add(detail);
                } while (oDbCursor.moveToNext());
            }
            oDbCursor.close();
        } catch (Exception ex) {
            Log.i("ClsRuteDL-getRuteList", String.valueOf(ex.getMessage()), ex);
        }

        return ruteList;
    }

    /**
     * Lists customers whose card carries a note code, with KET taken from the FNOTEC row whose
     * KODE equals that code. A card without a matching customer or note row is left out.
     */
    public ArrayList<Obj_Performance_Detail> getDataListNotStrike() {
        ArrayList<Obj_Performance_Detail> ruteList = new ArrayList<>();
        try {
            Cursor oDbCursor = null;
            String sSQL = "";

            Obj_EPARAM oTB = new Obj_EPARAM();

            sSQL = "SELECT FCUSTCARD.CUSTNO, FCUSTMST.CUSTNAME, FNOTEC.KET FROM ";
            sSQL += "(FCUSTCARD ";
            sSQL += "INNER JOIN FCUSTMST ON FCUSTCARD.CUSTNO = FCUSTMST.CUSTNO) ";
            sSQL += " INNER JOIN FNOTEC ON FCUSTCARD.NOTEC = FNOTEC.KODE";

            oDbCursor = oTB.runSQLtoCursor(sSQL, null);

            if (oDbCursor.getCount() > 0) {
                oDbCursor.moveToFirst();
                do {
                    Obj_Performance_Detail detail = new Obj_Performance_Detail();
                    detail.CUSTNO = oDbCursor.getString(oDbCursor.getColumnIndex("CUSTNO"));
                    detail.CUSTNAME = oDbCursor.getString(oDbCursor.getColumnIndex("CUSTNAME"));
                    detail.KET = oDbCursor.getString(oDbCursor.getColumnIndex("KET"));

                    ruteList.add(detail);
                } while (oDbCursor.moveToNext());
            }
            oDbCursor.close();
        } catch (Exception ex) {
            Log.i("ClsRuteDL-getRuteList", String.valueOf(ex.getMessage()), ex);
        }

        return ruteList;
    }

    /**
     * Lists route customers that have at least one order header. Without GROUP BY, a customer with
     * three orders would appear three times. Unlike getDataListStrike, there is no AMOUNT > 0
     * condition.
     */
    public ArrayList<Obj_Performance_Detail> getDataListStrikeOrder() {
        ArrayList<Obj_Performance_Detail> ruteList = new ArrayList<>();
        try {
            Cursor oDbCursor = null;
            String sSQL = "";

            Obj_EPARAM oTB = new Obj_EPARAM();

            sSQL = "SELECT R.CUSTNO,M.CUSTNAME,R.AMOUNT FROM FRUTE AS R ";
            sSQL += "INNER JOIN FCUSTMST AS M ON R.CUSTNO = M.CUSTNO ";
            sSQL += "INNER JOIN FORDER_H ON FORDER_H.CUSTNO = R.CUSTNO ";
            sSQL += "GROUP BY R.CUSTNO";

            oDbCursor = oTB.runSQLtoCursor(sSQL, null);

            if (oDbCursor.getCount() > 0) {
                oDbCursor.moveToFirst();
                do {
                    Obj_Performance_Detail detail = new Obj_Performance_Detail();
                    detail.CUSTNO = oDbCursor.getString(oDbCursor.getColumnIndex("CUSTNO"));
                    detail.CUSTNAME = oDbCursor.getString(oDbCursor.getColumnIndex("CUSTNAME"));
                    detail.AMOUNT = oDbCursor.getLong(oDbCursor.getColumnIndex("AMOUNT"));

                    ruteList.add(detail);
                } while (oDbCursor.moveToNext());
            }
            oDbCursor.close();
        } catch (Exception ex) {
            Log.i("ClsRuteDL-getRuteList", String.valueOf(ex.getMessage()), ex);
        }

        return ruteList;
    }
}
