/*
 * Stores the start and end times, odometer readings, positions and start photo of a visit in the
 * FVISIT table and reads them back into fields. Statements are built as SQL text and sent through
 * a fresh Obj_EPARAM. The UPDATE statements have no WHERE clause, so they change every FVISIT row,
 * while getData reads only the first row. The updates only affect rows already inserted by
 * createTimeVisit or createAllTime, so one of those must run first. Start times come from
 * GblFunction.getCurrentTime, while end times are passed in by the caller.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblFunction;

public class Obj_EVISIT extends EntityBase {
    /**
     * Fields start empty and getData skips NULL columns, so a column never written reads back as
     * an empty string.
     */
    private String TMGO = "";
    private String TMBCK = "";
    private String TMDistri = "";
    private String KM_START = "";
    private String KM_END = "";
    private String FOTO_START = "";
    private String FOTO_END = "";
    /**
     * Set only through the constructor or setDateBck; getData does not read it and no statement
     * here writes it.
     */
    private String DATEBCK = "";

    private String LA_START = "";
    private String LG_START = "";
    private String LA_END = "";
    private String LG_END = "";

    public String getFOTO_START() {
        return FOTO_START;
    }

    public void setFOTO_START(String FOTO_START) {
        this.FOTO_START = FOTO_START;
    }

    public String getFOTO_END() {
        return FOTO_END;
    }

    public void setFOTO_END(String FOTO_END) {
        this.FOTO_END = FOTO_END;
    }

    public String getTmGo() {
        return TMGO;
    }

    public void setTmGo(String tMGO) {
        this.TMGO = tMGO;
    }

    public String getTmBck() {
        return TMBCK;
    }

    public void setTmBck(String tMBCK) {
        this.TMBCK = tMBCK;
    }

    public String getTmDistri() {
        return TMDistri;
    }

    public void setTmDistri(String tMDistri) {
        this.TMDistri = tMDistri;
    }

    public String getKM_START() {
        return KM_START;
    }

    public void setKM_START(String kM_START) {
        this.KM_START = kM_START;
    }

    public String getKM_END() {
        return KM_END;
    }

    public void setKM_END(String kM_END) {
        this.KM_END = kM_END;
    }

    public String getDateBck() {
        return DATEBCK;
    }

    public void setDateBck(String date) {
        this.DATEBCK = date;
    }

    public String getLA_START() {
        return LA_START;
    }

    public void setLA_START(String LA_START) {
        this.LA_START = LA_START;
    }

    public String getLG_START() {
        return LG_START;
    }

    public void setLG_START(String LG_START) {
        this.LG_START = LG_START;
    }

    public String getLA_END() {
        return LA_END;
    }

    public void setLA_END(String LA_END) {
        this.LA_END = LA_END;
    }

    public String getLG_END() {
        return LG_END;
    }

    public void setLG_END(String LG_END) {
        this.LG_END = LG_END;
    }

    public Obj_EVISIT() {
    }

    /**
     * Sets only TMGO, TMDistri and DATEBCK; every other field stays empty.
     */
    public Obj_EVISIT(String KODE, String tmGo, String TmDistri, String dateBck) {
        this.TMGO = tmGo;
        this.TMDistri = TmDistri;
        this.DATEBCK = dateBck;
    }

    private static String sqlText(String value) {
        // A null argument becomes the SQL keyword NULL, so the column is stored as NULL; for
        // example sqlText(null) gives NULL while sqlText("5") gives '5'.
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    // Loads the non-null columns of the first visit row into this instance
    public Obj_EVISIT getData() {
        // With no WHERE or ORDER BY, the row read is whichever the query returns first.
        String _sql = "SELECT * FROM FVISIT";
        Cursor _rs = new Obj_EPARAM().runSQLtoCursor(_sql, null);

        if(_rs.getCount() > 0) {
            _rs.moveToFirst();
            // Each column is checked for NULL first, so a NULL keeps the field's current value
            // instead of overwriting it.
            if (!_rs.isNull(_rs.getColumnIndex("TMGO")))
                this.TMGO = _rs.getString(_rs.getColumnIndex("TMGO"));
            if (!_rs.isNull(_rs.getColumnIndex("TMBCK")))
                this.TMBCK = _rs.getString(_rs.getColumnIndex("TMBCK"));
            if (!_rs.isNull(_rs.getColumnIndex("TMDistri")))
                this.TMDistri= _rs.getString(_rs.getColumnIndex("TMDistri"));
            if (!_rs.isNull(_rs.getColumnIndex("KM_START")))
                this.KM_START = _rs.getString(_rs.getColumnIndex("KM_START"));
            if (!_rs.isNull(_rs.getColumnIndex("KM_END")))
                this.KM_END = _rs.getString(_rs.getColumnIndex("KM_END"));
            if (!_rs.isNull(_rs.getColumnIndex("FOTO_START")))
                this.FOTO_START = _rs.getString(_rs.getColumnIndex("FOTO_START"));
            if (!_rs.isNull(_rs.getColumnIndex("FOTO_END")))
                this.FOTO_END = _rs.getString(_rs.getColumnIndex("FOTO_END"));
            if (!_rs.isNull(_rs.getColumnIndex("LA_START")))
                this.LA_START = _rs.getString(_rs.getColumnIndex("LA_START"));
            if (!_rs.isNull(_rs.getColumnIndex("LG_START")))
                this.LG_START = _rs.getString(_rs.getColumnIndex("LG_START"));
            if (!_rs.isNull(_rs.getColumnIndex("LA_END")))
                this.LA_END = _rs.getString(_rs.getColumnIndex("LA_END"));
            if (!_rs.isNull(_rs.getColumnIndex("LG_END")))
                this.LG_END = _rs.getString(_rs.getColumnIndex("LG_END"));
        }

        _rs.close();
        return this;
    }

    public void createTimeVisit(String CUSTNO, String kmStart,String lat,String lng,String foto) {
        String _sql;
        // The start time is taken here rather than from the caller; TMDistri, TMBCK and the end
        // columns stay unset until a later update.
        String time = GblFunction.getCurrentTime().toString();
        try {
            _sql = "insert into fvisit(TMGO, KM_START, LA_START, LG_START, FOTO_START) values(" + sqlText(time) + ", " + sqlText(kmStart) + "," + sqlText(lat) + ","+ sqlText(lng)+ ","+sqlText(foto)+")";
            new Obj_EPARAM().runSQL(_sql);
        } catch (Exception ex) {
            // Exceptions are only logged, so the caller is not told when the insert failed.
            Log.i("ClsFVisitDL-addTimeVisit", ex.getMessage());
        }
    }

    // An empty tmBck records the distribution end; otherwise only the return time is set
    public void updateTimeVisit(String tmBck,String distribution,String lat,String lng,String kmEnd) {
        String _sql;

        try {

             // For example, updateTimeVisit("", d, lat, lng, km) sets TMDistri, LA_END, LG_END and
             // KM_END on every FVISIT row, while updateTimeVisit(t, ...) sets only TMBCK to t and
             // ignores the other arguments.
             if (tmBck.equals("")) {
                _sql = "Update fvisit SET  TMDistri = " + sqlText(distribution) +  ", LA_END = " + sqlText(lat) +", LG_END = " + sqlText(lng) +  ", KM_END = " + sqlText(kmEnd);
                new Obj_EPARAM().runSQL(_sql);
            } else {
                _sql = "Update fvisit SET TMBCK = " + sqlText(tmBck);
                new Obj_EPARAM().runSQL(_sql);
            }
        } catch (Exception ex) {
            Log.i("ClsFVisitDL-updateTimeVisit", ex.getMessage());
        }
    }

    // Writes start, distribution and return in one row using the same time, position and km
    public void createAllTime(String CUSTNO, String kmStart, String lat,String lng) {
        String _sql;
        String _time = GblFunction.getCurrentTime().toString();
        try {
            // With time t, km k and position (a, b), the row holds TMGO = TMDistri = TMBCK = t,
            // KM_START = KM_END = k, LA_START = LA_END = a and LG_START = LG_END = b; the FOTO
            // columns are left out.
            _sql = "insert into fvisit(TMGO, KM_START, LA_START, LG_START, TMDistri, LA_END, LG_END, KM_END, TMBCK) values(" + sqlText(_time) + ", " + sqlText(kmStart) + "," + sqlText(lat) + "," + sqlText(lng) + "," + sqlText(_time) + "," + sqlText(lat) + "," + sqlText(lng) + "," + sqlText(kmStart) + "," + sqlText(_time) + ")";
            new Obj_EPARAM().runSQL(_sql);
        } catch (Exception ex) {
            Log.i("ClsFVisitDL-addTimeVisit", ex.getMessage());
        }
    }

    public void updateTimeVisitBackDistri(String distribution,String lat,String lng,String kmEnd) {
        String _sql;
        try {
            // The one distribution value goes into both TMDistri and TMBCK, closing distribution
            // and return together on every FVISIT row.
            _sql = "Update fvisit SET  TMDistri = "+ sqlText(distribution)+", TMBCK = "+ sqlText(distribution)+", LA_END = " + sqlText(lat) +", LG_END = " + sqlText(lng) +", KM_END = " + sqlText(kmEnd);
            new Obj_EPARAM().runSQL(_sql);

        } catch (Exception ex) {
            Log.i("ClsFVisitDL-updateTimeVisit", ex.getMessage());
        }
    }
}
