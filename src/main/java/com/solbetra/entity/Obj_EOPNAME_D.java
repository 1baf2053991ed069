/*
 * Maps rows of the FOPNAME_D table, keyed by TGL_OPNAME, DOCNO and PCODE, to instances of this
 * class and writes them back. Reads either fill the current instance (getData) or build a fresh
 * instance per row (getDataList). Writes (create, delete, update) take their key and values from
 * fields set beforehand through the setters, so callers must set all three key fields before
 * DeleteStockVan or UpdateStockVan. Every query goes through a new Obj_EPARAM, and every string is
 * passed through quote before it is placed into the SQL text. getStockIn and getStockOut total QTY
 * for one PCODE from FSTOCKVAN_D and FJUAL_D1, independent of this instance's fields.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EOPNAME_D extends EntityBase {
    private String TGL_OPNAME = "";
    private String DOCNO = "";
    private String PCODE = "";
    /**
     * Filled only by the joined getDataList(type, kode); the other reads leave it as it was.
     */
    private String PCODENAME = "";
    private long QTY = 0;

    /**
     * Escapes the value as a single-quoted SQL literal with inner quotes doubled; String.valueOf
     * turns a null into the text null, so a null field is written and matched as the literal
     * 'null', not as SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public String getTglOpname() {
        return TGL_OPNAME;
    }

    public void setTglOpname(String tgl) {
        this.TGL_OPNAME = tgl;
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String notran) {
        this.DOCNO = notran;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String kode) {
        this.PCODE = kode;
    }
    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String PName) {
        this.PCODENAME = PName;
    }

    public long getQTY() {
        return QTY;
    }

    public void setQty(long qty) {
        this.QTY = qty;
    }

    /**
     * Loads the first matching row into this instance and returns this for chaining; if no row
     * matches, the fields keep whatever they held before, so a miss looks like a hit unless the
     * caller checks the values. PCODENAME is not read here.
     */
    public Obj_EOPNAME_D getData(String tgl, String notran, String kode) {

        Obj_EPARAM param = new Obj_EPARAM();

        String dRparam = "SELECT * FROM FOPNAME_D WHERE PCODE = " + quote(kode) + "  AND TGL_OPNAME = " + quote(tgl) + " AND DOCNO = " + quote(notran);

        Cursor drp = param.runSQLtoCursor(dRparam,null);
        if (drp.getCount() > 0) {
            drp.moveToFirst();
            this.TGL_OPNAME = drp.getString(drp.getColumnIndex("TGL_OPNAME"));
            this.DOCNO = drp.getString(drp.getColumnIndex("DOCNO"));
            this.PCODE = drp.getString(drp.getColumnIndex("PCODE"));
            this.QTY = drp.getLong(drp.getColumnIndex("QTY"));
        }
        drp.close();

        return this;
    }

    /**
     * Matches on PCODE alone, so when several dates or documents hold the item, the first row the
     * cursor yields wins.
     */
    public Obj_EOPNAME_D getData(String kode) {

        Obj_EPARAM param = new Obj_EPARAM();

        String dRparam = "SELECT * FROM FOPNAME_D WHERE PCODE = " + quote(kode);
        Cursor drp = param.runSQLtoCursor(dRparam,null);
        if (drp.getCount() > 0) {
            drp.moveToFirst();
            this.TGL_OPNAME = drp.getString(drp.getColumnIndex("TGL_OPNAME"));
            this.DOCNO = drp.getString(drp.getColumnIndex("DOCNO"));
            this.PCODE = drp.getString(drp.getColumnIndex("PCODE"));
            this.QTY = drp.getLong(drp.getColumnIndex("QTY"));
        }
        drp.close();

        return this;
    }

    /**
     * The parameters cross over: kode is compared with TGL_OPNAME and type with DOCNO. The inner
     * join with FMASTER supplies PCODENAME and drops detail rows whose PCODE has no master record.
     */
    public ArrayList<Obj_EOPNAME_D> getDataList(String type, String kode) {
        ArrayList<Obj_EOPNAME_D> listData = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();

        String dRparam = "select S.*, M.PCODENAME FROM FOPNAME_D S  INNER JOIN FMASTER M  ON S.PCODE = M.PCODE WHERE TGL_OPNAME = " + quote(kode) + " AND DOCNO = " + quote(type);
        Cursor drp1 = param.runSQLtoCursor(dRparam,null);
        if (drp1.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext alone visits every row, the
            // first included.
            while (drp1.moveToNext()) {
                Obj_EOPNAME_D objC = new Obj_EOPNAME_D();
                objC.TGL_OPNAME = drp1.getString(drp1.getColumnIndex("TGL_OPNAME"));
                objC.DOCNO = drp1.getString(drp1.getColumnIndex("DOCNO"));
                objC.PCODE = drp1.getString(drp1.getColumnIndex("PCODE"));
                objC.PCODENAME = drp1.getString(drp1.getColumnIndex("PCODENAME"));
                objC.QTY = drp1.getLong(drp1.getColumnIndex("QTY"));
                listData.add(objC);
            }
        }
        drp1.close();
        return listData;
    }

    public ArrayList<Obj_EOPNAME_D> getDataList() {
        ArrayList<Obj_EOPNAME_D> listData = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        // Returns every detail row across all dates and documents, without PCODENAME.
        String dRparam = "Select * from FOPNAME_D ";

        Cursor drp1 = param.runSQLtoCursor(dRparam,null);
        if (drp1.getCount() > 0) {
            while (drp1.moveToNext()) {
                Obj_EOPNAME_D objC = new Obj_EOPNAME_D();
                objC.TGL_OPNAME = drp1.getString(drp1.getColumnIndex("TGL_OPNAME"));
                objC.DOCNO = drp1.getString(drp1.getColumnIndex("DOCNO"));
                objC.PCODE = drp1.getString(drp1.getColumnIndex("PCODE"));
                objC.QTY = drp1.getLong(drp1.getColumnIndex("QTY"));


                listData.add(objC);
            }
        }
        drp1.close();
        return listData;
    }

    public void CreateStockVan() {
        try {
            // QTY is spliced in as a quoted literal, e.g. 12 becomes '12'; any exception from
            // runSQL is logged and swallowed, so the caller gets no signal that the row was not
            // inserted.
            String sql = "Insert Into FOPNAME_D (TGL_OPNAME, DOCNO,  PCODE,  QTY  ) " +
                    "VALUES (" + quote(TGL_OPNAME) + "," + quote(DOCNO) + "," + quote(PCODE) + ",'" + QTY + "')";
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_D-CreateStockVan", e.getMessage());
        }
    }
    /**
     * Removes the one detail row identified by the current key fields; a key that matches nothing
     * deletes nothing and logs nothing.
     */
    public void DeleteStockVan() {
        try {
            String sql = "DELETE FROM FOPNAME_D " +
                    " WHERE TGL_OPNAME = " + quote(TGL_OPNAME) + " AND DOCNO = " + quote(DOCNO) + " AND PCODE = " + quote(PCODE);
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_D-DeleteStockVan", e.getMessage());
        }
    }

    /**
     * Only QTY changes. An update matching no row is not an SQL error, so a wrong key passes
     * silently.
     */
    public void UpdateStockVan() {
        try {
            String isUpdate = "UPDATE FOPNAME_D " +
                    "SET QTY = '" + getQTY() + "' WHERE TGL_OPNAME = " + quote(TGL_OPNAME) + " AND DOCNO = " + quote(DOCNO) + " AND PCODE = " + quote(PCODE);
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(isUpdate);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_D-UpdateStockVan", e.getMessage());
        }
    }

    /**
     * Writes to the header table FOPNAME_H, not the detail table, setting STATUS to 'K' for this
     * instance's date and document. It has the same effect as Obj_EOPNAME_H.UpdateStockVan, and
     * its log entries carry the UpdateStockVan tag.
     */
    public void UpdateStatusKoreksi() {
        try {
            String isUpdate = "UPDATE FOPNAME_H SET STATUS = 'K' WHERE TGL_OPNAME = " + quote(TGL_OPNAME) + " AND DOCNO = " + quote(DOCNO);
            Obj_EPARAM param = new Obj_EPARAM();

            param.runSQL(isUpdate);
        } catch (Exception e) {
            Log.i("Obj_EOPNAME_D-UpdateStockVan", e.getMessage());
        }
    }

    /**
     * Sums QTY over all FSTOCKVAN_D rows for the item. With GROUP BY PCODE, an item with no rows
     * yields an empty cursor rather than a NULL sum, so the method returns 0; it also returns 0
     * when the query throws.
     */
    public long getStockIn(String Kode) {
        long qty= 0;
        try {
            Obj_EPARAM param = new Obj_EPARAM();

            String isExist = "Select SUM(QTY) AS QTY from FSTOCKVAN_D WHERE PCODE = " + quote(Kode) + " GROUP BY PCODE";
            Cursor cursor = param.runSQLtoCursor(isExist,null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                qty = cursor.getLong(cursor.getColumnIndex("QTY"));
            }
            cursor.close();

        } catch (Exception e) {
            Log.i("Obj_EOPNAME_D-getStockIn", e.getMessage());
        }
        return  qty;
    }
    /**
     * Uses the same scheme over FJUAL_D1; e.g. rows of 3 and 5 for one PCODE give 8. Errors are
     * logged under the getStockIn tag.
     */
    public long getStockOut(String Kode) {
        long qty= 0;
        try {
            Obj_EPARAM param = new Obj_EPARAM();

            String isExist = "Select SUM(QTY) AS QTY from FJUAL_D1 WHERE PCODE = " + quote(Kode) + " GROUP BY PCODE";
            Cursor cursor = param.runSQLtoCursor(isExist,null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                qty = cursor.getLong(cursor.getColumnIndex("QTY"));
            }
            cursor.close();

        } catch (Exception e) {
            Log.i("Obj_EOPNAME_D-getStockIn", e.getMessage());
        }
        return  qty;
    }

}
