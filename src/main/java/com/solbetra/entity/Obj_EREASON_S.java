/*
 * Maps rows of the FREASON_S table to objects of this class and back. Writes go through
 * createReasonS, which binds thirty of the fields into one INSERT and runs it with the private
 * runSQL on the handle kept in App, opening ESKA.db through DBHelper when no handle is set yet.
 * Reads go through Obj_EPARAM.runSQLtoCursor: getDataList builds a new object for each row, while
 * both getDataSurveyId overloads overwrite the receiver itself through load. Both read paths copy
 * a row with fill, which relies on text to turn a missing column, a NULL value or a null cursor
 * into "". Deleting every row also goes through Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import com.solbetra.helper.App;

import java.util.ArrayList;

/**
 * Row of FREASON_S, one survey question per KODE, grouped by TYPEOUT (customer type) and TYPE
 * (1 checklist, 2 stuffing, 3 multiple choice, 4 rating). PIL1..30 are the option texts, NEXT1..30
 * the code of the question that follows each option, and CAP/BAR/SIG1..30 the photo, barcode and
 * signature flags per option. AWAL and AKHIR are the start and end of a rating range. The form
 * survey (SurveyMultipleChoice) finds its questions by SURVEYID, the project code.
 */
public class Obj_EREASON_S extends EntityBase {
    /**
     * Fields start as "" and a column that is absent or NULL reads as "", so no getter returns
     * null.
     */
    private String KODE = "";
    /**
     * TYPEOUT has a setter but no getter; its value reaches the table only through createReasonS,
     * which reads the field directly, and it is what getDataList filters on.
     */
    private String TYPEOUT = "";
    private String KET1 = "";
    private String KET2 = "";
    private String TYPE = "";
    /**
     * AWAL and AKHIR have getters but no setters, and createReasonS does not insert them, so they
     * only hold what fill copied from a row; a row inserted here reads them back as "" unless the
     * table supplies a default.
     */
    private String AWAL = "";
    private String AKHIR = "";
    /**
     * PIL1..PIL5 have setters and are inserted by createReasonS; PIL6..PIL30 have only getters, so
     * their values can come only from fill reading a row already in the table.
     */
    private String PIL1 = "";
    private String PIL2 = "";
    private String PIL3 = "";
    private String PIL4 = "";
    private String PIL5 = "";
    private String PIL6 = "";
    private String PIL7 = "";
    private String PIL8 = "";
    private String PIL9 = "";
    private String PIL10 = "";
    private String PIL11 = "";
    private String PIL12 = "";
    private String PIL13 = "";
    private String PIL14 = "";
    private String PIL15 = "";
    private String PIL16 = "";
    private String PIL17 = "";
    private String PIL18 = "";
    private String PIL19 = "";
    private String PIL20 = "";
    private String PIL21 = "";
    private String PIL22 = "";
    private String PIL23 = "";
    private String PIL24 = "";
    private String PIL25 = "";
    private String PIL26 = "";
    private String PIL27 = "";
    private String PIL28 = "";
    private String PIL29 = "";
    private String PIL30 = "";
    /**
     * Same split as PIL: NEXT1..NEXT5 can be set and inserted, NEXT6..NEXT30 are filled from the
     * table only. An empty NEXTn reads the same whether the column is NULL, absent or holds "".
     */
    private String NEXT1 = "";
    private String NEXT2 = "";
    private String NEXT3 = "";
    private String NEXT4 = "";
    private String NEXT5 = "";
    private String NEXT6 = "";
    private String NEXT7 = "";
    private String NEXT8 = "";
    private String NEXT9 = "";
    private String NEXT10 = "";
    private String NEXT11 = "";
    private String NEXT12 = "";
    private String NEXT13 = "";
    private String NEXT14 = "";
    private String NEXT15 = "";
    private String NEXT16 = "";
    private String NEXT17 = "";
    private String NEXT18 = "";
    private String NEXT19 = "";
    private String NEXT20 = "";
    private String NEXT21 = "";
    private String NEXT22 = "";
    private String NEXT23 = "";
    private String NEXT24 = "";
    private String NEXT25 = "";
    private String NEXT26 = "";
    private String NEXT27 = "";
    private String NEXT28 = "";
    private String NEXT29 = "";
    private String NEXT30 = "";
    /**
     * CAP1..CAP5 can be set and inserted; CAP6..CAP30 come only from fill.
     */
    private String CAP1 = "";
    private String CAP2 = "";
    private String CAP3 = "";
    private String CAP4 = "";
    private String CAP5 = "";
    private String CAP6 = "";
    private String CAP7 = "";
    private String CAP8 = "";
    private String CAP9 = "";
    private String CAP10 = "";
    private String CAP11 = "";
    private String CAP12 = "";
    private String CAP13 = "";
    private String CAP14 = "";
    private String CAP15 = "";
    private String CAP16 = "";
    private String CAP17 = "";
    private String CAP18 = "";
    private String CAP19 = "";
    private String CAP20 = "";
    private String CAP21 = "";
    private String CAP22 = "";
    private String CAP23 = "";
    private String CAP24 = "";
    private String CAP25 = "";
    private String CAP26 = "";
    private String CAP27 = "";
    private String CAP28 = "";
    private String CAP29 = "";
    private String CAP30 = "";
    /**
     * BAR1..BAR5 can be set and inserted; BAR6..BAR30 come only from fill.
     */
    private String BAR1 = "";
    private String BAR2 = "";
    private String BAR3 = "";
    private String BAR4 = "";
    private String BAR5 = "";
    private String BAR6 = "";
    private String BAR7 = "";
    private String BAR8 = "";
    private String BAR9 = "";
    private String BAR10 = "";
    private String BAR11 = "";
    private String BAR12 = "";
    private String BAR13 = "";
    private String BAR14 = "";
    private String BAR15 = "";
    private String BAR16 = "";
    private String BAR17 = "";
    private String BAR18 = "";
    private String BAR19 = "";
    private String BAR20 = "";
    private String BAR21 = "";
    private String BAR22 = "";
    private String BAR23 = "";
    private String BAR24 = "";
    private String BAR25 = "";
    private String BAR26 = "";
    private String BAR27 = "";
    private String BAR28 = "";
    private String BAR29 = "";
    private String BAR30 = "";
    /**
     * SIG1..SIG5 can be set and inserted; SIG6..SIG30 come only from fill.
     */
    private String SIG1 = "";
    private String SIG2 = "";
    private String SIG3 = "";
    private String SIG4 = "";
    private String SIG5 = "";
    private String SIG6 = "";
    private String SIG7 = "";
    private String SIG8 = "";
    private String SIG9 = "";
    private String SIG10 = "";
    private String SIG11 = "";
    private String SIG12 = "";
    private String SIG13 = "";
    private String SIG14 = "";
    private String SIG15 = "";
    private String SIG16 = "";
    private String SIG17 = "";
    private String SIG18 = "";
    private String SIG19 = "";
    private String SIG20 = "";
    private String SIG21 = "";
    private String SIG22 = "";
    private String SIG23 = "";
    private String SIG24 = "";
    private String SIG25 = "";
    private String SIG26 = "";
    private String SIG27 = "";
    private String SIG28 = "";
    private String SIG29 = "";
    private String SIG30 = "";

    /**
     * An empty result is how a getDataSurveyId lookup shows that no question matched, because load
     * clears every field before the query.
     */
    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public void setTypeout(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }

    public String getKet1() {
        return KET1;
    }

    public void setKet1(String KET1) {
        this.KET1 = KET1;
    }

    public String getKet2() {
        return KET2;
    }

    public void setKet2(String KET2) {
        this.KET2 = KET2;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Start of a rating range, kept as text; anyone parsing it as a number meets "" for rows where
     * the column is absent or NULL.
     */
    public String getAwal() {
        return AWAL;
    }

    public String getAKHIR() {
        return AKHIR;
    }

    public String getPIL1() {
        return PIL1;
    }

    public void setPIL1(String PIL1) {
        this.PIL1 = PIL1;
    }

    public String getPIL2() {
        return PIL2;
    }

    public void setPIL2(String PIL2) {
        this.PIL2 = PIL2;
    }

    public String getPIL3() {
        return PIL3;
    }

    public void setPIL3(String PIL3) {
        this.PIL3 = PIL3;
    }

    public String getPIL4() {
        return PIL4;
    }

    public void setPIL4(String PIL4) {
        this.PIL4 = PIL4;
    }

    public String getPIL5() {
        return PIL5;
    }

    public void setPIL5(String PIL5) {
        this.PIL5 = PIL5;
    }

    /**
     * From index 6 on there is no setter, so the value is whatever fill last copied, or "" for an
     * object that never read a row.
     */
    public String getPIL6() {
        return PIL6;
    }

    public String getPIL7() {
        return PIL7;
    }

    public String getPIL8() {
        return PIL8;
    }

    public String getPIL9() {
        return PIL9;
    }

    public String getPIL10() {
        return PIL10;
    }

    public String getPIL11() {
        return PIL11;
    }

    public String getPIL12() {
        return PIL12;
    }

    public String getPIL13() {
        return PIL13;
    }

    public String getPIL14() {
        return PIL14;
    }

    public String getPIL15() {
        return PIL15;
    }

    public String getPIL16() {
        return PIL16;
    }

    public String getPIL17() {
        return PIL17;
    }

    public String getPIL18() {
        return PIL18;
    }

    public String getPIL19() {
        return PIL19;
    }

    public String getPIL20() {
        return PIL20;
    }

    public String getPIL21() {
        return PIL21;
    }

    public String getPIL22() {
        return PIL22;
    }

    public String getPIL23() {
        return PIL23;
    }

    public String getPIL24() {
        return PIL24;
    }

    public String getPIL25() {
        return PIL25;
    }

    public String getPIL26() {
        return PIL26;
    }

    public String getPIL27() {
        return PIL27;
    }

    public String getPIL28() {
        return PIL28;
    }

    public String getPIL29() {
        return PIL29;
    }

    public String getPIL30() {
        return PIL30;
    }

    public String getNEXT1() {
        return NEXT1;
    }

    public void setNEXT1(String NEXT1) {
        this.NEXT1 = NEXT1;
    }

    public String getNEXT2() {
        return NEXT2;
    }

    public void setNEXT2(String NEXT2) {
        this.NEXT2 = NEXT2;
    }

    public String getNEXT3() {
        return NEXT3;
    }

    public void setNEXT3(String NEXT3) {
        this.NEXT3 = NEXT3;
    }

    public String getNEXT4() {
        return NEXT4;
    }

    public void setNEXT4(String NEXT4) {
        this.NEXT4 = NEXT4;
    }

    public String getNEXT5() {
        return NEXT5;
    }

    public void setNEXT5(String NEXT5) {
        this.NEXT5 = NEXT5;
    }

    public String getNEXT6() {
        return NEXT6;
    }

    public String getNEXT7() {
        return NEXT7;
    }

    public String getNEXT8() {
        return NEXT8;
    }

    public String getNEXT9() {
        return NEXT9;
    }

    public String getNEXT10() {
        return NEXT10;
    }

    public String getNEXT11() {
        return NEXT11;
    }

    public String getNEXT12() {
        return NEXT12;
    }

    public String getNEXT13() {
        return NEXT13;
    }

    public String getNEXT14() {
        return NEXT14;
    }

    public String getNEXT15() {
        return NEXT15;
    }

    public String getNEXT16() {
        return NEXT16;
    }

    public String getNEXT17() {
        return NEXT17;
    }

    public String getNEXT18() {
        return NEXT18;
    }

    public String getNEXT19() {
        return NEXT19;
    }

    public String getNEXT20() {
        return NEXT20;
    }

    public String getNEXT21() {
        return NEXT21;
    }

    public String getNEXT22() {
        return NEXT22;
    }

    public String getNEXT23() {
        return NEXT23;
    }

    public String getNEXT24() {
        return NEXT24;
    }

    public String getNEXT25() {
        return NEXT25;
    }

    public String getNEXT26() {
        return NEXT26;
    }

    public String getNEXT27() {
        return NEXT27;
    }

    public String getNEXT28() {
        return NEXT28;
    }

    public String getNEXT29() {
        return NEXT29;
    }

    public String getNEXT30() {
        return NEXT30;
    }

    public String getCAP1() {
        return CAP1;
    }

    public void setCAP1(String CAP1) {
        this.CAP1 = CAP1;
    }

    public String getCAP2() {
        return CAP2;
    }

    public void setCAP2(String CAP2) {
        this.CAP2 = CAP2;
    }

    public String getCAP3() {
        return CAP3;
    }

    public void setCAP3(String CAP3) {
        this.CAP3 = CAP3;
    }

    public String getCAP4() {
        return CAP4;
    }

    public void setCAP4(String CAP4) {
        this.CAP4 = CAP4;
    }

    public String getCAP5() {
        return CAP5;
    }

    public void setCAP5(String CAP5) {
        this.CAP5 = CAP5;
    }

    public String getCAP6() {
        return CAP6;
    }

    public String getCAP7() {
        return CAP7;
    }

    public String getCAP8() {
        return CAP8;
    }

    public String getCAP9() {
        return CAP9;
    }

    public String getCAP10() {
        return CAP10;
    }

    public String getCAP11() {
        return CAP11;
    }

    public String getCAP12() {
        return CAP12;
    }

    public String getCAP13() {
        return CAP13;
    }

    public String getCAP14() {
        return CAP14;
    }

    public String getCAP15() {
        return CAP15;
    }

    public String getCAP16() {
        return CAP16;
    }

    public String getCAP17() {
        return CAP17;
    }

    public String getCAP18() {
        return CAP18;
    }

    public String getCAP19() {
        return CAP19;
    }

    public String getCAP20() {
        return CAP20;
    }

    public String getCAP21() {
        return CAP21;
    }

    public String getCAP22() {
        return CAP22;
    }

    public String getCAP23() {
        return CAP23;
    }

    public String getCAP24() {
        return CAP24;
    }

    public String getCAP25() {
        return CAP25;
    }

    public String getCAP26() {
        return CAP26;
    }

    public String getCAP27() {
        return CAP27;
    }

    public String getCAP28() {
        return CAP28;
    }

    public String getCAP29() {
        return CAP29;
    }

    public String getCAP30() {
        return CAP30;
    }

    public String getBAR1() {
        return BAR1;
    }

    public void setBAR1(String BAR1) {
        this.BAR1 = BAR1;
    }

    public String getBAR2() {
        return BAR2;
    }

    public void setBAR2(String BAR2) {
        this.BAR2 = BAR2;
    }

    public String getBAR3() {
        return BAR3;
    }

    public void setBAR3(String BAR3) {
        this.BAR3 = BAR3;
    }

    public String getBAR4() {
        return BAR4;
    }

    public void setBAR4(String BAR4) {
        this.BAR4 = BAR4;
    }

    public String getBAR5() {
        return BAR5;
    }

    public void setBAR5(String BAR5) {
        this.BAR5 = BAR5;
    }

    public String getBAR6() {
        return BAR6;
    }

    public String getBAR7() {
        return BAR7;
    }

    public String getBAR8() {
        return BAR8;
    }

    public String getBAR9() {
        return BAR9;
    }

    public String getBAR10() {
        return BAR10;
    }

    public String getBAR11() {
        return BAR11;
    }

    public String getBAR12() {
        return BAR12;
    }

    public String getBAR13() {
        return BAR13;
    }

    public String getBAR14() {
        return BAR14;
    }

    public String getBAR15() {
        return BAR15;
    }

    public String getBAR16() {
        return BAR16;
    }

    public String getBAR17() {
        return BAR17;
    }

    public String getBAR18() {
        return BAR18;
    }

    public String getBAR19() {
        return BAR19;
    }

    public String getBAR20() {
        return BAR20;
    }

    public String getBAR21() {
        return BAR21;
    }

    public String getBAR22() {
        return BAR22;
    }

    public String getBAR23() {
        return BAR23;
    }

    public String getBAR24() {
        return BAR24;
    }

    public String getBAR25() {
        return BAR25;
    }

    public String getBAR26() {
        return BAR26;
    }

    public String getBAR27() {
        return BAR27;
    }

    public String getBAR28() {
        return BAR28;
    }

    public String getBAR29() {
        return BAR29;
    }

    public String getBAR30() {
        return BAR30;
    }

    public String getSIG1() {
        return SIG1;
    }

    public void setSIG1(String SIG1) {
        this.SIG1 = SIG1;
    }

    public String getSIG2() {
        return SIG2;
    }

    public void setSIG2(String SIG2) {
        this.SIG2 = SIG2;
    }

    public String getSIG3() {
        return SIG3;
    }

    public void setSIG3(String SIG3) {
        this.SIG3 = SIG3;
    }

    public String getSIG4() {
        return SIG4;
    }

    public void setSIG4(String SIG4) {
        this.SIG4 = SIG4;
    }

    public String getSIG5() {
        return SIG5;
    }

    public void setSIG5(String SIG5) {
        this.SIG5 = SIG5;
    }

    public String getSIG6() {
        return SIG6;
    }

    public String getSIG7() {
        return SIG7;
    }

    public String getSIG8() {
        return SIG8;
    }

    public String getSIG9() {
        return SIG9;
    }

    public String getSIG10() {
        return SIG10;
    }

    public String getSIG11() {
        return SIG11;
    }

    public String getSIG12() {
        return SIG12;
    }

    public String getSIG13() {
        return SIG13;
    }

    public String getSIG14() {
        return SIG14;
    }

    public String getSIG15() {
        return SIG15;
    }

    public String getSIG16() {
        return SIG16;
    }

    public String getSIG17() {
        return SIG17;
    }

    public String getSIG18() {
        return SIG18;
    }

    public String getSIG19() {
        return SIG19;
    }

    public String getSIG20() {
        return SIG20;
    }

    public String getSIG21() {
        return SIG21;
    }

    public String getSIG22() {
        return SIG22;
    }

    public String getSIG23() {
        return SIG23;
    }

    public String getSIG24() {
        return SIG24;
    }

    public String getSIG25() {
        return SIG25;
    }

    public String getSIG26() {
        return SIG26;
    }

    public String getSIG27() {
        return SIG27;
    }

    public String getSIG28() {
        return SIG28;
    }

    public String getSIG29() {
        return SIG29;
    }

    public String getSIG30() {
        return SIG30;
    }

    /* METHODS */
    /**
     * Inserts one row with the columns the survey download fills (KODE, TYPEOUT, KET1, KET2,
     * PIL1..5, TYPE, NEXT1..5, CAP1..5, BAR1..5, SIG1..5), taken from _entity.
     */
    public void createReasonS(Obj_EREASON_S _entity){
        // This catch only sees failures while the args are built, such as a null _entity throwing
        // on _entity.KODE; runSQL catches its own database errors and reports them just by
        // returning false.
        try {
            // Thirty columns and thirty placeholders; args must list the values in exactly this
            // column order, with TYPE between PIL5 and NEXT1, or values land in the wrong columns.
            // SURVEYID, AWAL, AKHIR and options 6..30 are not written.
            String sql = "Insert Into FREASON_S (KODE,TYPEOUT,KET1,KET2,PIL1,PIL2,PIL3,PIL4,PIL5,TYPE,NEXT1,NEXT2,NEXT3,NEXT4,NEXT5,CAP1,CAP2,CAP3,CAP4,CAP5,BAR1,BAR2,BAR3,BAR4,BAR5,SIG1,SIG2,SIG3,SIG4,SIG5) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // The values are read from _entity, not from this, so the receiver can be any
            // instance; x.createReasonS(x) inserts x itself.
            Object[] args = {
                    _entity.KODE,
                    _entity.TYPEOUT,
                    _entity.KET1,
                    _entity.KET2,
                    _entity.PIL1,
                    _entity.PIL2,
                    _entity.PIL3,
                    _entity.PIL4,
                    _entity.PIL5,
                    _entity.TYPE,
                    _entity.NEXT1,
                    _entity.NEXT2,
                    _entity.NEXT3,
                    _entity.NEXT4,
                    _entity.NEXT5,
                    _entity.CAP1,
                    _entity.CAP2,
                    _entity.CAP3,
                    _entity.CAP4,
                    _entity.CAP5,
                    _entity.BAR1,
                    _entity.BAR2,
                    _entity.BAR3,
                    _entity.BAR4,
                    _entity.BAR5,
                    _entity.SIG1,
                    _entity.SIG2,
                    _entity.SIG3,
                    _entity.SIG4,
                    _entity.SIG5
            };

            // The boolean result is dropped, so a failed insert leaves no trace beyond the log
            // entry runSQL writes.
            runSQL(sql, args);
        }catch(Exception E){
            // Logged at info level with the method name in the tag; the caller is not told that
            // nothing was inserted.
            Log.i("Obj_EREASON_S-createReasonS", E.toString());
        }
    }

    /**
     * Empties the whole table, with no filter.
     */
    public void deleteAllReasonS(){
        try {
            // No WHERE clause: every TYPEOUT, TYPE and survey is removed, and the table stays
            // empty until rows are inserted again.
            String sql = "Delete from FREASON_S";

            // Goes through Obj_EPARAM rather than the private runSQL below, so the delete runs on
            // whatever connection Obj_EPARAM.runSQL uses.
            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("Obj_EREASON_S-deleteAllReasonS", E.toString());
        }
    }

    /**
     * Returns the questions of one TYPEOUT and TYPE, or an empty list if none match.
     */
    public ArrayList<Obj_EREASON_S> getDataList(String typeout, String type){
        // A new list on each call, owned by the caller; with no match the result is an empty list,
        // never null.
        ArrayList<Obj_EREASON_S> list = new ArrayList<>();

        // No ORDER BY, so the rows come in whatever order SQLite returns them.
        String select = "Select * from FREASON_S WHERE TYPEOUT = ? AND TYPE = ?";

        Obj_EPARAM objconn = new Obj_EPARAM();
        // Both values are bound as query arguments, so a quote inside typeout or type is matched
        // literally instead of changing the SQL.
        Cursor cursor = objconn.runSQLtoCursor(select, new String[]{typeout, type});
        // A null cursor yields the same empty list as a query with no rows.
        if(cursor != null){
            // moveToNext starts before the first row and visits each row once; a fresh object per
            // row keeps the entries from sharing fields.
            while (cursor.moveToNext()) {
                Obj_EREASON_S p = new Obj_EREASON_S();
                // fill reads the cursor's current row, so it has to run before the next moveToNext
                // moves on.
                p.fill(cursor);
                list.add(p);
            }
            // Safe to close once the loop ends, since the objects keep only copied strings and no
            // reference to the cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * Same rows as getDataList(typeout, type): FREASON_S has no customer column, and the answers
     * of custNo are read from FSURVEI_D by the caller.
     */
    public ArrayList<Obj_EREASON_S> getDataList(String custNo, String typeout, String type){
        // custNo plays no part, so two calls with different customers but the same typeout and
        // type return lists with the same rows.
        return getDataList(typeout, type);
    }

    /**
     * Fills this object with the first question of survey surveyId. With no match every field
     * reads "" (getKode() is empty).
     */
    public Obj_EREASON_S getDataSurveyId(String surveyId){
        // When one survey has several questions, the absence of ORDER BY leaves it to SQLite which
        // one counts as first.
        String select = "Select * from FREASON_S WHERE SURVEYID = ?";
        // load mutates and returns this, so the returned object and the receiver are the same
        // instance.
        return load(select, new String[]{surveyId});
    }

    /**
     * Fills this object with question kode of survey surveyId. With no match every field reads ""
     * (getKode() is empty).
     */
    public Obj_EREASON_S getDataSurveyId(String surveyId, String kode){
        // KODE narrows the survey to one question; should the pair occur twice, only the first row
        // is taken.
        String select = "Select * from FREASON_S WHERE SURVEYID = ? AND KODE = ?";
        return load(select, new String[]{surveyId, kode});
    }

    /**
     * Shared by both getDataSurveyId overloads; it writes into this object, so a reference kept
     * from an earlier lookup sees the new values too.
     */
    private Obj_EREASON_S load(String select, String[] args){
        // Clearing first makes a miss visible: after question A has been loaded, a lookup that
        // finds nothing leaves every field "" rather than A's values.
        fill(null);

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select, args);
        if(cursor != null){
            // Only the first row is copied; further matches are skipped.
            if(cursor.moveToFirst()){
                fill(cursor);
            }
            // Closed whether or not a row matched.
            cursor.close();
        }
        return this;
    }

    /**
     * Copies the current row into this object. A null cursor clears every field to "".
     */
    private void fill(Cursor cursor){
        // Each of the 157 fields is assigned on every call, so nothing survives from an earlier
        // row; with a null cursor every text call returns "".
        KODE = text(cursor, "KODE");
        TYPEOUT = text(cursor, "TYPEOUT");
        KET1 = text(cursor, "KET1");
        KET2 = text(cursor, "KET2");
        TYPE = text(cursor, "TYPE");
        // AWAL and AKHIR are set only here, since no setter or insert touches them.
        AWAL = text(cursor, "AWAL");
        AKHIR = text(cursor, "AKHIR");
        PIL1 = text(cursor, "PIL1");
        PIL2 = text(cursor, "PIL2");
        PIL3 = text(cursor, "PIL3");
        PIL4 = text(cursor, "PIL4");
        PIL5 = text(cursor, "PIL5");
        PIL6 = text(cursor, "PIL6");
        PIL7 = text(cursor, "PIL7");
        PIL8 = text(cursor, "PIL8");
        PIL9 = text(cursor, "PIL9");
        PIL10 = text(cursor, "PIL10");
        PIL11 = text(cursor, "PIL11");
        PIL12 = text(cursor, "PIL12");
        PIL13 = text(cursor, "PIL13");
        PIL14 = text(cursor, "PIL14");
        PIL15 = text(cursor, "PIL15");
        PIL16 = text(cursor, "PIL16");
        PIL17 = text(cursor, "PIL17");
        PIL18 = text(cursor, "PIL18");
        PIL19 = text(cursor, "PIL19");
        PIL20 = text(cursor, "PIL20");
        PIL21 = text(cursor, "PIL21");
        PIL22 = text(cursor, "PIL22");
        PIL23 = text(cursor, "PIL23");
        PIL24 = text(cursor, "PIL24");
        PIL25 = text(cursor, "PIL25");
        PIL26 = text(cursor, "PIL26");
        PIL27 = text(cursor, "PIL27");
        PIL28 = text(cursor, "PIL28");
        PIL29 = text(cursor, "PIL29");
        PIL30 = text(cursor, "PIL30");
        NEXT1 = text(cursor, "NEXT1");
        NEXT2 = text(cursor, "NEXT2");
        NEXT3 = text(cursor, "NEXT3");
        NEXT4 = text(cursor, "NEXT4");
        NEXT5 = text(cursor, "NEXT5");
        NEXT6 = text(cursor, "NEXT6");
        NEXT7 = text(cursor, "NEXT7");
        NEXT8 = text(cursor, "NEXT8");
        NEXT9 = text(cursor, "NEXT9");
        NEXT10 = text(cursor, "NEXT10");
        NEXT11 = text(cursor, "NEXT11");
        NEXT12 = text(cursor, "NEXT12");
        NEXT13 = text(cursor, "NEXT13");
        NEXT14 = text(cursor, "NEXT14");
        NEXT15 = text(cursor, "NEXT15");
        NEXT16 = text(cursor, "NEXT16");
        NEXT17 = text(cursor, "NEXT17");
        NEXT18 = text(cursor, "NEXT18");
        NEXT19 = text(cursor, "NEXT19");
        NEXT20 = text(cursor, "NEXT20");
        NEXT21 = text(cursor, "NEXT21");
        NEXT22 = text(cursor, "NEXT22");
        NEXT23 = text(cursor, "NEXT23");
        NEXT24 = text(cursor, "NEXT24");
        NEXT25 = text(cursor, "NEXT25");
        NEXT26 = text(cursor, "NEXT26");
        NEXT27 = text(cursor, "NEXT27");
        NEXT28 = text(cursor, "NEXT28");
        NEXT29 = text(cursor, "NEXT29");
        NEXT30 = text(cursor, "NEXT30");
        CAP1 = text(cursor, "CAP1");
        CAP2 = text(cursor, "CAP2");
        CAP3 = text(cursor, "CAP3");
        CAP4 = text(cursor, "CAP4");
        CAP5 = text(cursor, "CAP5");
        CAP6 = text(cursor, "CAP6");
        CAP7 = text(cursor, "CAP7");
        CAP8 = text(cursor, "CAP8");
        CAP9 = text(cursor, "CAP9");
        CAP10 = text(cursor, "CAP10");
        CAP11 = text(cursor, "CAP11");
        CAP12 = text(cursor, "CAP12");
        CAP13 = text(cursor, "CAP13");
        CAP14 = text(cursor, "CAP14");
        CAP15 = text(cursor, "CAP15");
        CAP16 = text(cursor, "CAP16");
        CAP17 = text(cursor, "CAP17");
        CAP18 = text(cursor, "CAP18");
        CAP19 = text(cursor, "CAP19");
        CAP20 = text(cursor, "CAP20");
        CAP21 = text(cursor, "CAP21");
        CAP22 = text(cursor, "CAP22");
        CAP23 = text(cursor, "CAP23");
        CAP24 = text(cursor, "CAP24");
        CAP25 = text(cursor, "CAP25");
        CAP26 = text(cursor, "CAP26");
        CAP27 = text(cursor, "CAP27");
        CAP28 = text(cursor, "CAP28");
        CAP29 = text(cursor, "CAP29");
        CAP30 = text(cursor, "CAP30");
        BAR1 = text(cursor, "BAR1");
        BAR2 = text(cursor, "BAR2");
        BAR3 = text(cursor, "BAR3");
        BAR4 = text(cursor, "BAR4");
        BAR5 = text(cursor, "BAR5");
        BAR6 = text(cursor, "BAR6");
        BAR7 = text(cursor, "BAR7");
        BAR8 = text(cursor, "BAR8");
        BAR9 = text(cursor, "BAR9");
        BAR10 = text(cursor, "BAR10");
        BAR11 = text(cursor, "BAR11");
        BAR12 = text(cursor, "BAR12");
        BAR13 = text(cursor, "BAR13");
        BAR14 = text(cursor, "BAR14");
        BAR15 = text(cursor, "BAR15");
        BAR16 = text(cursor, "BAR16");
        BAR17 = text(cursor, "BAR17");
        BAR18 = text(cursor, "BAR18");
        BAR19 = text(cursor, "BAR19");
        BAR20 = text(cursor, "BAR20");
        BAR21 = text(cursor, "BAR21");
        BAR22 = text(cursor, "BAR22");
        BAR23 = text(cursor, "BAR23");
        BAR24 = text(cursor, "BAR24");
        BAR25 = text(cursor, "BAR25");
        BAR26 = text(cursor, "BAR26");
        BAR27 = text(cursor, "BAR27");
        BAR28 = text(cursor, "BAR28");
        BAR29 = text(cursor, "BAR29");
        BAR30 = text(cursor, "BAR30");
        SIG1 = text(cursor, "SIG1");
        SIG2 = text(cursor, "SIG2");
        SIG3 = text(cursor, "SIG3");
        SIG4 = text(cursor, "SIG4");
        SIG5 = text(cursor, "SIG5");
        SIG6 = text(cursor, "SIG6");
        SIG7 = text(cursor, "SIG7");
        SIG8 = text(cursor, "SIG8");
        SIG9 = text(cursor, "SIG9");
        SIG10 = text(cursor, "SIG10");
        SIG11 = text(cursor, "SIG11");
        SIG12 = text(cursor, "SIG12");
        SIG13 = text(cursor, "SIG13");
        SIG14 = text(cursor, "SIG14");
        SIG15 = text(cursor, "SIG15");
        SIG16 = text(cursor, "SIG16");
        SIG17 = text(cursor, "SIG17");
        SIG18 = text(cursor, "SIG18");
        SIG19 = text(cursor, "SIG19");
        SIG20 = text(cursor, "SIG20");
        SIG21 = text(cursor, "SIG21");
        SIG22 = text(cursor, "SIG22");
        SIG23 = text(cursor, "SIG23");
        SIG24 = text(cursor, "SIG24");
        SIG25 = text(cursor, "SIG25");
        SIG26 = text(cursor, "SIG26");
        SIG27 = text(cursor, "SIG27");
        SIG28 = text(cursor, "SIG28");
        SIG29 = text(cursor, "SIG29");
        SIG30 = text(cursor, "SIG30");
    }

    /**
     * "" when the cursor is null, the column is not in the table or its value is NULL.
     */
    private static String text(Cursor cursor, String column){
        // This check lets load call fill(null) to reset the object without running a query.
        if(cursor == null){
            return "";
        }
        // getColumnIndex returns -1 for a column the result does not contain, for example PIL30
        // when the table was created with fewer option columns.
        int index = cursor.getColumnIndex(column);
        // isNull catches SQL NULL, which getString would hand back as null and so break the rule
        // that no getter returns null.
        if(index < 0 || cursor.isNull(index)){
            return "";
        }
        // getString turns a numeric column into text, so a TYPE stored as the number 3 reads as
        // "3".
        return cursor.getString(index);
    }

    /**
     * runSQL with the values passed as parameters, on the database the entities share.
     */
    private boolean runSQL(String strSQL, Object[] args){
        // Errors from opening the database and from executing the statement are both caught below,
        // so failure shows up only as false.
        try {
            // The handle is opened lazily on first use; DBHelper.openDataBase already stores its
            // handle in App, so the outer setDatabase stores that same handle again.
            if (App.getDatabase() == null) {
                // When ESKA.db is not on the storage card yet, the read-write open throws and the
                // call ends with false.
                App.setDatabase(new DBHelper(App.getContext()).openDataBase());
            }
            // Values travel as bind arguments, so text containing quotes is stored as it is; the
            // length of args must match the placeholders or execSQL throws.
            App.getDatabase().execSQL(strSQL, args);
            // Logs only the statement text, never the values bound to it.
            Log.i("runSQL", strSQL);
            return true;
        } catch (Exception e) {
            // Logged at error level, while createReasonS logs its own failures at info level.
            Log.e("runSQL", e.toString() + "");
        }
        return false;
    }
}
