/*
 * Stores and reads per-customer visit records in FCUSTCARD1, with one class serving as both the
 * record and its data access. A row is started either by createCustCard1 with STATUS 'M' or by
 * createCustCard1Rsn already at 'S' with a reason. updateCustCard later stamps TIMEOUT and sets
 * STATUS to 'S', and the incomplete checks treat any status other than 'S' as open. The write and
 * exists methods log and swallow exceptions, so callers cannot tell whether a statement ran.
 * Single-record lookups overwrite this instance from the first matching row and return it, while
 * list lookups build a new object per row.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblFunction;

import java.util.ArrayList;

public class Obj_ECUSTCARD1 extends EntityBase {
    private String CUSTNO = "";
    /**
     * Not a FCUSTCARD1 column; it is filled only by getDataListTransacationIncomplete from the
     * joined FCUSTMST row.
     */
    private String CUSTNAME = "";
    private String TIMEIN = "";
    private String TIMEOUT = "";
    private String STATUS = "";
    private String LG = "";
    private String LA = "";
    private String FLAG_PJP = "";
    private String FLAG_VISIT = "";
    private String FLAG_EC = "";
    private String FLAG_PAUSE = "";
    /**
     * Stays 0 unless getDataByCustno loads it, the only method that reads the POSM column.
     */
    private long POSM = 0;
    private String REASON = "";
    private String FOTO = "";
    private String SIG = "";
    /**
     * NOTEC and REASOND come from the FCUSTCARD and FDELIVER_D2 joins and are filled only by
     * getDataListDeliv and getData.
     */
    private String NOTEC = "";
    private String REASOND = "";

    public Obj_ECUSTCARD1() {
    }

    /**
     * Sets only the six given values; the name, flags, POSM, reason, photo and signature keep
     * their defaults of empty text or 0.
     */
    public Obj_ECUSTCARD1(String CUSTNO, String TIMEIN, String TIMEOUT, String STATUS, String LG, String LA) {
        this.CUSTNO = CUSTNO;
        this.TIMEIN = TIMEIN;
        this.TIMEOUT = TIMEOUT;
        this.STATUS = STATUS;
        this.LG = LG;
        this.LA = LA;
    }

    public long getPOSM() {
        return POSM;
    }

    public void setPOSM(long POSM) {
        this.POSM = POSM;
    }

    public String getFLAG_PAUSE() {
        return FLAG_PAUSE;
    }

    public void setFLAG_PAUSE(String FLAG_PAUSE) {
        this.FLAG_PAUSE = FLAG_PAUSE;
    }

    public String getFLAG_EC() {
        return FLAG_EC;
    }

    public void setFLAG_EC(String FLAG_EC) {
        this.FLAG_EC = FLAG_EC;
    }

    public String getFLAG_VISIT() {
        return FLAG_VISIT;
    }

    public void setFLAG_VISIT(String FLAG_VISIT) {
        this.FLAG_VISIT = FLAG_VISIT;
    }

    public String getFLAG_PJP() {
        return FLAG_PJP;
    }

    public void setFLAG_PJP(String FLAG_PJP) {
        this.FLAG_PJP = FLAG_PJP;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String custno) {
        this.CUSTNO = custno;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getTimeIn() {
        return TIMEIN;
    }

    public void setTimeIn(String timeIn) {
        this.TIMEIN = timeIn;
    }

    public String getTimeOut() {
        return TIMEOUT;
    }

    public void setTimeOut(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }

    public String getStatus() {
        return STATUS;
    }

    public void setStatus(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getLG() {
        return LG;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public String getLA() {
        return LA;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getFOTO() {
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getNOTEC() {
        return NOTEC;
    }

    public void setNOTEC(String NOTEC) {
        this.NOTEC = NOTEC;
    }

    public String getREASOND() {
        return REASOND;
    }

    public void setREASOND(String REASOND) {
        this.REASOND = REASOND;
    }

    /**
     * Escapes through sqlEscapeString, so O'Hara becomes 'O''Hara'. A null argument becomes the
     * text null through String.valueOf.
     */
    private static String quote(String psValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(psValue));
    }

    /**
     * True when at least one row has this CUSTNO. A failed query is logged and reported as false,
     * the same as no row.
     */
    public boolean isExist(String CUSTNO) {
        boolean lbResult = false;
        try {
            String lsSQL = "Select * from FCUSTCARD1 where  CUSTNO = " + quote(CUSTNO);

            Obj_EPARAM loDs = new Obj_EPARAM();
            Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
            if (loDT.getCount() > 0) {
                lbResult = true;
            }
            loDT.close();
        } catch (Exception ex) {
            Log.i("TblCustCard1-isExist", ex.getMessage());
        }
        return lbResult;
    }

    public boolean isExistTransactionNotComplete() {
        boolean lbResult = false;
        try {
            // Rows whose STATUS is NULL are not matched, since NULL <> 'S' is not true in SQL;
            // only rows holding some value other than 'S' count.
            String lsSQL = "Select * from FCUSTCARD1 where STATUS <> 'S'";

            Obj_EPARAM loDs = new Obj_EPARAM();
            Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
            if (loDT.getCount() > 0) {
                lbResult = true;
            }
            loDT.close();
        } catch (Exception ex) {
            Log.i("TblCustCard1-isExist", ex.getMessage());
        }
        return lbResult;
    }

    /**
     * Inserts with STATUS fixed to 'M' and sets only these four columns; TIMEOUT, coordinates,
     * reason and the remaining flags are not written here.
     */
    public void createCustCard1(String CUSTNO, String TIMEIN, String FLAG_PJP) {
        try {
            String lsSQL = "Insert into FCUSTCARD1(CUSTNO," +
                    "TIMEIN," +
                    "STATUS," +
                    "FLAG_PJP" +
                    ")" +
                    "Values(" +
                    quote(CUSTNO) + "," +
                    quote(TIMEIN) + "," +
                    "'M'," +
                    quote(FLAG_PJP) +
                    ")";
            Obj_EPARAM oDS = new Obj_EPARAM();
            oDS.runSQL(lsSQL);

        } catch (Exception ex) {
            Log.i("TblCustCard1-isExist", ex.getMessage());
        }
    }

    public void updateCustCard(String CUSTNO) {
        try {
            // TIMEOUT takes the value of GblFunction.getCurrentTime at call time. Every row with
            // this CUSTNO is updated, not just one.
            String lsSQL = "Update FCUSTCARD1 SET TIMEOUT = " + quote(GblFunction.getCurrentTime()) + ", STATUS = 'S' WHERE CUSTNO = " + quote(CUSTNO);
            Obj_EPARAM oDS = new Obj_EPARAM();
            oDS.runSQL(lsSQL);

        } catch (Exception ex) {
            Log.i("ClsCustCard1DL-createCustCard1", ex.getMessage());
        }
    }

    public void updateCoordinate(String LA, String LG, String CUSTNO) {
        try {
            // Parameters come as LA, LG, CUSTNO, while the constructor takes LG before LA, so
            // mixing up the two orders silently stores each coordinate in the other column.
            String lsSQL = "UPDATE FCUSTCARD1 SET  LA = " + quote(LA) + ", LG = " + quote(LG) + " WHERE CUSTNO = " + quote(CUSTNO);
            Obj_EPARAM oDS = new Obj_EPARAM();
            oDS.runSQL(lsSQL);

        } catch (Exception ex) {
            Log.i("ClsCustCard1DL-createCustCard1", ex.getMessage());
        }
    }

    public Obj_ECUSTCARD1 getDataByCustno(String CUSTNO) {
        String lsSQL = "SELECT * FROM FCUSTCARD1 WHERE CUSTNO = " + quote(CUSTNO);
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            loDT.moveToFirst();
            // The first six columns are copied only when not NULL. A NULL keeps whatever the field
            // already held, such as its empty default or a value from an earlier lookup on this
            // instance.
            if (!loDT.isNull(loDT.getColumnIndex("CUSTNO"))) {
                this.CUSTNO = loDT.getString(loDT.getColumnIndex("CUSTNO"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("TIMEIN"))) {
                this.TIMEIN = loDT.getString(loDT.getColumnIndex("TIMEIN"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("TIMEOUT"))) {
                this.TIMEOUT = loDT.getString(loDT.getColumnIndex("TIMEOUT"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("STATUS"))) {
                this.STATUS = loDT.getString(loDT.getColumnIndex("STATUS"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("LG"))) {
                this.LG = loDT.getString(loDT.getColumnIndex("LG"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("LA"))) {
                this.LA = loDT.getString(loDT.getColumnIndex("LA"));
            }
            // These four are copied without the NULL check used above, and the FLAG columns are
            // not read here at all.
            this.POSM = loDT.getLong(loDT.getColumnIndex("POSM"));
            this.REASON = loDT.getString(loDT.getColumnIndex("REASON"));
            this.FOTO = loDT.getString(loDT.getColumnIndex("FOTO"));
            this.SIG = loDT.getString(loDT.getColumnIndex("SIG"));
        }
        loDT.close();
        return this;
    }

    public Obj_ECUSTCARD1 getDataByStatus(String STATUS) {
        // There is no ORDER BY, so when several rows share the status, the one loaded is whichever
        // SQLite returns first. POSM, reason, photo, signature and flags are not read.
        String lsSQL = "SELECT * FROM FCUSTCARD1 WHERE STATUS  = " + quote(STATUS);
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            loDT.moveToFirst();
            if (!loDT.isNull(loDT.getColumnIndex("CUSTNO"))) {
                this.CUSTNO = loDT.getString(loDT.getColumnIndex("CUSTNO"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("TIMEIN"))) {
                this.TIMEIN = loDT.getString(loDT.getColumnIndex("TIMEIN"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("TIMEOUT"))) {
                this.TIMEOUT = loDT.getString(loDT.getColumnIndex("TIMEOUT"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("STATUS"))) {
                this.STATUS = loDT.getString(loDT.getColumnIndex("STATUS"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("LG"))) {
                this.LG = loDT.getString(loDT.getColumnIndex("LG"));
            }
            if (!loDT.isNull(loDT.getColumnIndex("LA"))) {
                this.LA = loDT.getString(loDT.getColumnIndex("LA"));
            }
        }
        loDT.close();
        return this;
    }

    public ArrayList<Obj_ECUSTCARD1> getDataList(String CUSTNO) {
        ArrayList<Obj_ECUSTCARD1> loData = new ArrayList<Obj_ECUSTCARD1>();
        String lsSQL = "";
        // An empty CUSTNO means no filter and returns every row; a null CUSTNO throws
        // NullPointerException from equals before any query runs.
        if (CUSTNO.equals("")) {
            lsSQL = "Select * from FCUSTCARD1";
        } else {
            lsSQL = "Select * from FCUSTCARD1 WHERE CUSTNO = " + quote(CUSTNO);
        }

        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            while (loDT.moveToNext()) {
                // Each row becomes a fresh object; POSM, CUSTNAME, NOTEC and REASOND are not read
                // and keep their defaults.
                Obj_ECUSTCARD1 lo = new Obj_ECUSTCARD1();
                lo.CUSTNO = loDT.getString(loDT.getColumnIndex("CUSTNO"));
                lo.TIMEIN = loDT.getString(loDT.getColumnIndex("TIMEIN"));
                lo.TIMEOUT = loDT.getString(loDT.getColumnIndex("TIMEOUT"));
                lo.STATUS = loDT.getString(loDT.getColumnIndex("STATUS"));
                lo.LG = loDT.getString(loDT.getColumnIndex("LG"));
                lo.LA = loDT.getString(loDT.getColumnIndex("LA"));
                lo.FLAG_EC = loDT.getString(loDT.getColumnIndex("FLAG_EC"));
                lo.FLAG_PJP = loDT.getString(loDT.getColumnIndex("FLAG_PJP"));
                lo.FLAG_VISIT = loDT.getString(loDT.getColumnIndex("FLAG_VISIT"));
                lo.FLAG_PAUSE = loDT.getString(loDT.getColumnIndex("FLAG_PAUSE"));
                lo.REASON = loDT.getString(loDT.getColumnIndex("REASON"));
                lo.FOTO = loDT.getString(loDT.getColumnIndex("FOTO"));
                lo.SIG = loDT.getString(loDT.getColumnIndex("SIG"));

                loData.add(lo);
            }
        }
        loDT.close();
        return loData;
    }

    public ArrayList<Obj_ECUSTCARD1> getDataListTransacationIncomplete() {
        ArrayList<Obj_ECUSTCARD1> loData = new ArrayList<Obj_ECUSTCARD1>();
        String lsSQL = "";
        // The inner join drops cards whose CUSTNO has no FCUSTMST row. An open card for such a
        // customer is missing here even though isExistTransactionNotComplete, which reads
        // FCUSTCARD1 alone, would report it.
        lsSQL = "Select D.*, M.CUSTNAME from FCUSTCARD1 D  INNER JOIN FCUSTMST M ON " +
                " D.CUSTNO = M.CUSTNO WHERE D.STATUS <> 'S'";


        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            while (loDT.moveToNext()) {
                Obj_ECUSTCARD1 lo = new Obj_ECUSTCARD1();
                lo.CUSTNO = loDT.getString(loDT.getColumnIndex("CUSTNO"));
                lo.CUSTNAME = loDT.getString(loDT.getColumnIndex("CUSTNAME"));
                lo.TIMEIN = loDT.getString(loDT.getColumnIndex("TIMEIN"));
                lo.TIMEOUT = loDT.getString(loDT.getColumnIndex("TIMEOUT"));
                lo.STATUS = loDT.getString(loDT.getColumnIndex("STATUS"));
                lo.LG = loDT.getString(loDT.getColumnIndex("LG"));
                lo.LA = loDT.getString(loDT.getColumnIndex("LA"));
                lo.FLAG_EC = loDT.getString(loDT.getColumnIndex("FLAG_EC"));
                lo.FLAG_PJP = loDT.getString(loDT.getColumnIndex("FLAG_PJP"));
                lo.FLAG_VISIT = loDT.getString(loDT.getColumnIndex("FLAG_VISIT"));
                lo.FLAG_PAUSE = loDT.getString(loDT.getColumnIndex("FLAG_PAUSE"));

                loData.add(lo);

            }
        }
        loDT.close();
        return loData;
    }

    /**
     * Changes REASON on every row with this CUSTNO and leaves STATUS and TIMEOUT as they are.
     */
    public void updateReason(String CUSTNO, String REASON) {
        try {
            String lsSQL = "Update FCUSTCARD1 SET REASON = " + quote(REASON) + " WHERE CUSTNO = " + quote(CUSTNO);
            Obj_EPARAM oDS = new Obj_EPARAM();
            oDS.runSQL(lsSQL);

        } catch (Exception ex) {
            Log.i("ClsCustCard1DL-createCustCard1", ex.getMessage());
        }
    }

    /**
     * Writes a finished card in one step with STATUS 'S' and a reason, so TIMEOUT stays unset,
     * unlike the path that goes through updateCustCard.
     */
    public void createCustCard1Rsn(String CUSTNO, String TIMEIN, String REASON) {
        try {
            String lsSQL = "Insert into FCUSTCARD1(CUSTNO," +
                    "TIMEIN," +
                    "STATUS," +
                    "REASON" +
                    ")" +
                    "Values(" +
                    quote(CUSTNO) + "," +
                    quote(TIMEIN) + "," +
                    "'S', " +
                    quote(REASON) +
                    ")";
            Obj_EPARAM oDS = new Obj_EPARAM();
            oDS.runSQL(lsSQL);

        } catch (Exception ex) {
            Log.i("TblCustCard1-isExist", ex.getMessage());
        }
    }

    public ArrayList<Obj_ECUSTCARD1> getDataListDeliv(String CUSTNO) {
        ArrayList<Obj_ECUSTCARD1> loData = new ArrayList<Obj_ECUSTCARD1>();

        // Both joins are INNER, so nothing is returned unless the customer also has FCUSTCARD and
        // FDELIVER_D2 rows. C.REASON is aliased REASOND to keep it apart from the REASON column
        // that A.* brings in. Filtering on one CUSTNO and grouping by it collapses the result to
        // at most one row, with SQLite choosing which joined row supplies NOTEC and REASOND.
        String lsSQL = "Select A.*, B.NOTEC,C.REASON AS REASOND from FCUSTCARD1 A " +
                "INNER JOIN FCUSTCARD B " +
                "ON A.CUSTNO = B.CUSTNO " +
                "INNER JOIN FDELIVER_D2 C " +
                "ON A.CUSTNO = C.CUSTNO " +
                "WHERE A.CUSTNO = " + quote(CUSTNO) + " " +
                "GROUP BY A.CUSTNO";



        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            while (loDT.moveToNext()) {
                Obj_ECUSTCARD1 lo = new Obj_ECUSTCARD1();
                // REASON, FOTO, SIG and POSM are not copied, so only REASOND carries a reason in
                // these objects.
                lo.CUSTNO = loDT.getString(loDT.getColumnIndex("CUSTNO"));
                lo.NOTEC = loDT.getString(loDT.getColumnIndex("NOTEC"));
                lo.REASOND = loDT.getString(loDT.getColumnIndex("REASOND"));
                lo.TIMEIN = loDT.getString(loDT.getColumnIndex("TIMEIN"));
                lo.TIMEOUT = loDT.getString(loDT.getColumnIndex("TIMEOUT"));
                lo.STATUS = loDT.getString(loDT.getColumnIndex("STATUS"));
                lo.LG = loDT.getString(loDT.getColumnIndex("LG"));
                lo.LA = loDT.getString(loDT.getColumnIndex("LA"));
                lo.FLAG_EC = loDT.getString(loDT.getColumnIndex("FLAG_EC"));
                lo.FLAG_PJP = loDT.getString(loDT.getColumnIndex("FLAG_PJP"));
                lo.FLAG_VISIT = loDT.getString(loDT.getColumnIndex("FLAG_VISIT"));
                lo.FLAG_PAUSE = loDT.getString(loDT.getColumnIndex("FLAG_PAUSE"));

                loData.add(lo);
            }
        }
        loDT.close();
        return loData;
    }

    public Obj_ECUSTCARD1 getData(String CUSTNO) {
        // Same shape as getDataListDeliv, except that FCUSTCARD is LEFT joined, so a customer
        // without an FCUSTCARD row still matches, with NOTEC left empty. A customer with no
        // FDELIVER_D2 row still gives no result, and the instance comes back unchanged.
        String lsSQL = "Select A.*, B.NOTEC,C.REASON AS REASOND from FCUSTCARD1 A " +
                "LEFT JOIN FCUSTCARD B " +
                "ON A.CUSTNO = B.CUSTNO " +
                "INNER JOIN FDELIVER_D2 C " +
                "ON A.CUSTNO = C.CUSTNO " +
                "WHERE A.CUSTNO = " + quote(CUSTNO) + " " +
                "GROUP BY A.CUSTNO";
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            loDT.moveToFirst();
            this.CUSTNO = loDT.getString(loDT.getColumnIndex("CUSTNO"));
            this.NOTEC = loDT.getString(loDT.getColumnIndex("NOTEC"));
            this.REASOND = loDT.getString(loDT.getColumnIndex("REASOND"));
            // Reads both the card's own REASON and the delivery reason REASOND, which the alias
            // keeps as separate columns.
            this.REASON = loDT.getString(loDT.getColumnIndex("REASON"));
            this.TIMEIN = loDT.getString(loDT.getColumnIndex("TIMEIN"));
            this.TIMEOUT = loDT.getString(loDT.getColumnIndex("TIMEOUT"));
            this.STATUS = loDT.getString(loDT.getColumnIndex("STATUS"));
            this.LG = loDT.getString(loDT.getColumnIndex("LG"));
            this.LA = loDT.getString(loDT.getColumnIndex("LA"));
            this.FLAG_EC = loDT.getString(loDT.getColumnIndex("FLAG_EC"));
            this.FLAG_PJP = loDT.getString(loDT.getColumnIndex("FLAG_PJP"));
            this.FLAG_VISIT = loDT.getString(loDT.getColumnIndex("FLAG_VISIT"));
            this.FLAG_PAUSE = loDT.getString(loDT.getColumnIndex("FLAG_PAUSE"));

        }

        loDT.close();
        return this;
    }
}
