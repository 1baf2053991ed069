/*
 * Reads and writes rows of the FSTOCKVAN_H table through Obj_EPARAM, which runs every query and
 * statement here. The single-row loaders copy the first matching row into this instance and return
 * it, while the list loaders build a fresh instance for each row. The writers use this object's
 * TGL_STOCK, DOCNO and TGL_KIRIM as the row key, so those fields must be filled first, by a loader
 * or by the setters. The update methods move STATUS to 'S' or 'V', and the same STATUS/FLAG pairs
 * are what the NotApprove and NotFeedBack lists filter on. Text that is spliced into SQL goes
 * through quote; bound parameters go through args.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ESTOCKVAN_H extends EntityBase {
  private String TGL_STOCK;
  private String DOCNO;
  private String STATUS;
  private String GINO;
  private String JAM;
  private String TGL_KIRIM;
  private String FLAG;

  /**
   * Every field starts as "" rather than null. A fresh object that a loader finds no row for
   * therefore keeps "", and the writers then emit '' instead of 'null'.
   */
  public Obj_ESTOCKVAN_H() {
      this.TGL_STOCK = "";
      this.DOCNO = "";
      this.STATUS = "";
      this.GINO = "";
      this.JAM = "";
      this.TGL_KIRIM = "";
      this.FLAG = "";
  }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getTGL_KIRIM() {
        return TGL_KIRIM;
    }

    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public String getJam() {
        return JAM;
    }

    public void setJam(String jam) {
        this.JAM = jam;
    }

    public String getTglStock() {
        return TGL_STOCK;
    }

    public void setTglStock(String tglStock) {
        this.TGL_STOCK = tglStock;
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String docNo) {
        this.DOCNO = docNo;
    }

    public String getGINO() {
        return GINO;
    }

    public void setGINO(String gino) {
        this.GINO = gino;
    }

    public String getStatus() {
        return STATUS;
    }

    public void setStatus(String status) {
        this.STATUS = status;
    }


    /**
     * The args order (docno, tgl_stock) matches the placeholder order in the SQL. When no row
     * matches, the fields keep their current values, so a reused instance still holds the previous
     * row and a fresh one holds "". The caller can only tell a miss by inspecting the fields.
     */
    public Obj_ESTOCKVAN_H getData(String tgl_stock, String docno) {
        Obj_EPARAM param = new Obj_EPARAM();

        String SQL = "SELECT * FROM FSTOCKVAN_H " +
                "WHERE DOCNO = ? " +"AND TGL_STOCK = ?";

        Cursor cur = param.runSQLtoCursor(SQL, args(docno, tgl_stock));
        // The cursor starts before the first row, so moveToFirst is needed before any read. The
        // count check skips reads when the result is empty.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
            this.GINO = cur.getString(cur.getColumnIndex("GINO"));
            this.JAM = cur.getString(cur.getColumnIndex("JAM"));
            this.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
            this.FLAG = cur.getString(cur.getColumnIndex("FLAG"));
        }
        // The cursor is closed before returning on both the hit path and the miss path.
        cur.close();
        return this;
    }

    /**
     * Same lookup and miss behaviour as getData(tgl_stock, docno), but the date is matched against
     * TGL_KIRIM instead of TGL_STOCK.
     */
    public Obj_ESTOCKVAN_H getData1(String tgl_kirim, String docno) {
        Obj_EPARAM param = new Obj_EPARAM();

        String SQL = "SELECT * FROM FSTOCKVAN_H " +
                "WHERE DOCNO = ? " +"AND TGL_KIRIM = ?";

        Cursor cur = param.runSQLtoCursor(SQL, args(docno, tgl_kirim));
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
            this.GINO = cur.getString(cur.getColumnIndex("GINO"));
            this.JAM = cur.getString(cur.getColumnIndex("JAM"));
            this.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
            this.FLAG = cur.getString(cur.getColumnIndex("FLAG"));
        }
        cur.close();
        return this;
    }

    /**
     * The tgl_stock argument is bound to TGL_STOCK, so all three key columns must match. Only the
     * first matching row is read.
     */
    public Obj_ESTOCKVAN_H getDataService(String tgl_stock, String tgl_kirim,String docno) {
        Obj_EPARAM param = new Obj_EPARAM();

        String SQL = "SELECT * FROM FSTOCKVAN_H " +
                "WHERE DOCNO = ? " +"AND TGL_STOCK = ? "+"AND TGL_KIRIM = ?";

        // The argument order docno, tgl_stock, tgl_kirim follows the three placeholders left to
        // right.
        Cursor cur = param.runSQLtoCursor(SQL, args(docno, tgl_stock, tgl_kirim));

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
            this.GINO = cur.getString(cur.getColumnIndex("GINO"));
            this.JAM = cur.getString(cur.getColumnIndex("JAM"));
            this.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
            this.FLAG = cur.getString(cur.getColumnIndex("FLAG"));
        }
        cur.close();
        return this;
    }

    /**
     * The only key is DOCNO, and the query has no ORDER BY. If several rows share a DOCNO, which
     * one is copied is not fixed by this code.
     */
    public Obj_ESTOCKVAN_H getData(String docno) {
        Obj_EPARAM param = new Obj_EPARAM();

        String SQL = "SELECT * FROM FSTOCKVAN_H " +
                "WHERE DOCNO = ?";
        Cursor cur = param.runSQLtoCursor(SQL, args(docno));

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            this.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
            this.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
            this.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
            this.GINO = cur.getString(cur.getColumnIndex("GINO"));
            this.JAM = cur.getString(cur.getColumnIndex("JAM"));
            this.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
            this.FLAG = cur.getString(cur.getColumnIndex("FLAG"));

        }
        cur.close();
        return this;
    }

    /**
     * Returns every row. FLAG is not copied here, so each entry keeps the constructor's "" for it.
     * An empty table gives an empty list, never null.
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataList() {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " , null);

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            // moveToNext from the before-first position visits each row exactly once. Every row
            // gets its own new object, so list entries never alias each other.
            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    /**
     * Picks rows with STATUS 'S' and FLAG 'A', which is exactly the pair UpdateStockVanAuto
     * writes. Unlike the plain list loaders, this one also copies FLAG.
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataListNotApprove() {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " +
                " WHERE STATUS = 'S' AND FLAG = 'A'" , null);

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
                entity.FLAG= cur.getString(cur.getColumnIndex("FLAG"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    /**
     * Picks rows with STATUS 'V' and FLAG 'A'. For example, a row marked by UpdateStockVanAuto
     * becomes 'S'/'A', and UpdateVerifikasi then turns it into 'V'/'A', which lands it here.
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataListNotFeedBack() {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " +
                " WHERE STATUS = 'V' AND FLAG = 'A'" , null);

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
                entity.FLAG= cur.getString(cur.getColumnIndex("FLAG"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }
    /**
     * Under SQL comparison rules, a NULL FLAG_FROM or NULL STATUS makes the condition unknown, so
     * such rows are left out along with the 'Y', 'S' and 'V' cases. FLAG is not copied.
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataListNotFromWeb() {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(
                "Select * from FSTOCKVAN_H " +
                        " WHERE " +
                        "FLAG_FROM <> 'Y' " +
                        "AND (STATUS <> 'S' AND STATUS <> 'V')"
                , null);

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    /**
     * Exact match on TGL_STOCK. As in getDataList(), FLAG stays "" in each entry.
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataList(String tgl_stock) {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " +
                "WHERE TGL_STOCK = ?", args(tgl_stock));

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    /**
     * The comparison is strictly greater, so rows whose TGL_KIRIM equals the argument are
     * excluded. The ordering follows SQLite's comparison rules for the stored values.
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataListLebihBesar(String tgl_kirim) {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " +
                "WHERE TGL_KIRIM > ?", args(tgl_kirim));

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    /**
     * Collects rows whose STATUS is 'B', copying the same columns as the other plain lists and
     * leaving FLAG as "".
     */
    public ArrayList<Obj_ESTOCKVAN_H> getDataListLebihBesar1(String tgl_kirim) {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " +
                "WHERE STATUS = 'B'", null);

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    public ArrayList<Obj_ESTOCKVAN_H> getDataListTglKirim(String tgl_kirim) {
        ArrayList<Obj_ESTOCKVAN_H> list = new ArrayList<>();

        Obj_EPARAM param = new Obj_EPARAM();
        // SQLite column names are case-insensitive, so TGL_KIRIm refers to the TGL_KIRIM column.
        Cursor cur = param.runSQLtoCursor("Select * from FSTOCKVAN_H " +
                "WHERE TGL_KIRIm = ?", args(tgl_kirim));

        Obj_ESTOCKVAN_H entity = null;

        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                entity = new Obj_ESTOCKVAN_H();

                entity.TGL_STOCK = cur.getString(cur.getColumnIndex("TGL_STOCK"));
                entity.DOCNO = cur.getString(cur.getColumnIndex("DOCNO"));
                entity.STATUS = cur.getString(cur.getColumnIndex("STATUS"));
                entity.GINO = cur.getString(cur.getColumnIndex("GINO"));
                entity.JAM = cur.getString(cur.getColumnIndex("JAM"));
                entity.TGL_KIRIM = cur.getString(cur.getColumnIndex("TGL_KIRIM"));

                list.add(entity);

            }

        }
        cur.close();

        return list;
    }

    /**
     * Only five columns are written. GINO and FLAG are not in the column list, so they take
     * whatever the table supplies. Any exception from building or running the statement is caught
     * and logged at info level, so callers get no sign that the insert failed.
     */
    public void CreateStockVan() {
        try {
            String SQL =
                    "Insert Into FSTOCKVAN_H (TGL_STOCK, DOCNO,  STATUS,  TGL_KIRIM,  JAM  ) VALUES ("
                            + quote(this.TGL_STOCK) + ","
                            + quote(this.DOCNO) + ","
                            + quote(this.STATUS) + ","
                            + quote(this.TGL_KIRIM) + ","
                            + quote(this.JAM)
                            + ")";
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-CreateStockVan", e.getMessage());

        }

    }

    /**
     * The key is only TGL_STOCK and DOCNO, so this deletes the matching rows whatever their
     * TGL_KIRIM is. Failures are logged and swallowed, the same as in the other writers.
     */
    public void DeleteStockVan() {
        try {
            String SQL =
                    "DELETE FROM FSTOCKVAN_H " +
                            " WHERE TGL_STOCK = " + quote(this.TGL_STOCK) + " AND DOCNO = " + quote(this.DOCNO);
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-DeleteStockVan", e.getMessage());

        }

    }

    /**
     * Only STATUS changes, to 'S'. All three key fields of this object must match, so a TGL_KIRIM
     * left as "" matches only rows stored with an empty TGL_KIRIM.
     */
    public void UpdateStockVan() {
        try {
            String SQL =
                    "UPDATE FSTOCKVAN_H " +
                            "SET STATUS = 'S' " +
                            "WHERE TGL_STOCK = " + quote(this.TGL_STOCK) + " AND DOCNO = " + quote(this.DOCNO) + " " +
                            "AND TGL_KIRIM = " + quote(this.TGL_KIRIM);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-UpdateStockVan", e.getMessage());
        }

    }

    /**
     * Sets FLAG to 'A' in addition to STATUS 'S'. That is what makes the row appear in
     * getDataListNotApprove.
     */
    public void UpdateStockVanAuto() {
        try {
            String SQL =
                    "UPDATE FSTOCKVAN_H " +
                            "SET STATUS = 'S', " +
                            "FLAG = 'A'" +
                            " WHERE TGL_STOCK = " + quote(this.TGL_STOCK) + " AND DOCNO = " + quote(this.DOCNO) + " " +
                            "AND TGL_KIRIM = " + quote(this.TGL_KIRIM);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-UpdateStockVan", e.getMessage());
        }

    }

    /**
     * The GINO parameter is written to the table, but this object's own GINO field is not changed.
     * Callers must set it themselves if the in-memory copy should agree.
     */
    public void UpdateVerifikasi(String GINO) {
        try {
            String SQL =
                    "UPDATE FSTOCKVAN_H " +
                            "SET STATUS = 'V', " +
                            "GINO = " + quote(GINO) +
                            " WHERE TGL_STOCK = " + quote(this.TGL_STOCK) + " AND DOCNO = " + quote(this.DOCNO) + " " +
                            "AND TGL_KIRIM = " + quote(this.TGL_KIRIM);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-UpdateStockVan", e.getMessage());
        }

    }

    /**
     * Same update, but keyed by stockvanH's fields instead of this object's. A null stockvanH
     * throws a NullPointerException inside the try, which is caught and only logged.
     */
    public void UpdateVerifikasi(String GINO, Obj_ESTOCKVAN_H stockvanH) {
        try {
            String SQL =
                    "UPDATE FSTOCKVAN_H " +
                            "SET STATUS = 'V', " +
                            "GINO = " + quote(GINO) +
                            " WHERE TGL_STOCK = " + quote(stockvanH.TGL_STOCK) + " AND DOCNO = " + quote(stockvanH.DOCNO) + " " +
                            "AND TGL_KIRIM = " + quote(stockvanH.TGL_KIRIM);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-UpdateStockVan", e.getMessage());
        }

    }

    /**
     * This update has a two-column key, so every row that matches it gets STATUS 'V' and the given
     * GINO.
     */
    public void UpdateVerifikasiWeb(String GINO) {
        try {
            String SQL =
                    "UPDATE FSTOCKVAN_H " +
                            "SET STATUS = 'V', " +
                            "GINO = " + quote(GINO) +
                            " WHERE TGL_KIRIM = " + quote(this.TGL_STOCK) + " AND DOCNO = " + quote(this.DOCNO);

            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(SQL);

        } catch (Exception e) {
            Log.i("Obj_ESTOCKVAN_H-UpdateStockVan", e.getMessage());
        }

    }

    /**
     * Returns the stored TGL_KIRIM of the first row matching DocNo and TglKrm, or "" when none
     * matches. It therefore works as an existence check that yields the TglKrm value as stored, or
     * "".
     */
    public  String  getTglByDocNo(String DocNo, String TglKrm){
        String TglKirim = "";
        String SQL = "SELECT * FROM FSTOCKVAN_H " +
                "WHERE DOCNO = ?" + " AND TGL_KIRIM = ?";
        Obj_EPARAM parem = new Obj_EPARAM();
        Cursor cur = parem.runSQLtoCursor(SQL, args(DocNo, TglKrm));
        if(cur.getCount() > 0){
            cur.moveToFirst();
            TglKirim = cur.getString(cur.getColumnIndex("TGL_KIRIM"));
        }
        cur.close();
        return TglKirim;
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any inner quote, so O'Neil
     * becomes 'O''Neil'. String.valueOf turns a null into the four-letter text null before
     * escaping.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Each value goes through String.valueOf, so a null argument is bound as the text null rather
     * than passing a null to the bind step. The order of values must match the order of the ?
     * placeholders.
     */
    private static String[] args(String... values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }


}
