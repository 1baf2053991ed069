/*
 * Maps rows of the FSURVEI_D table to and from a flat object, running its SQL through Obj_EPARAM
 * helper instances. Each instance holds one row: the keys DOCNO, CUSTNO, SURVEYID and KODE, a TYPE
 * value, and four banks of thirty text slots named RS, CAP, SIG and BAR. The getData variants fill
 * the current instance from the first matching row and return it, while the getDataList variants
 * build a new instance for each row. For writes, createSurvey_D inserts the keys, TYPE and RS1 to
 * RS15, and three update methods each rewrite one whole bank for the rows matched by customer,
 * KODE and survey id. Every value placed into SQL first passes through sqlEscape.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * Nothing here calls EntityBase members directly. Each database call creates its own Obj_EPARAM,
 * so an instance carries no connection or cursor from one call to the next, and only its field
 * values persist.
 */
public class Obj_ESURVEI_D extends EntityBase {
    /**
     * Fields start out empty and stay that way until a loader finds a row or a setter runs. After
     * a row is loaded, any field can hold null, because Cursor.getString returns null for a column
     * whose value is SQL NULL.
     */
    private String DOCNO ="";
    /**
     * Every query here filters on CUSTNO except the unfiltered getDataList().
     * deleteSurveyD(String) filters on CUSTNO alone and so removes all of a customer's rows in one
     * statement.
     */
    private String CUSTNO ="";
    /**
     * SURVEYID separates one customer's surveys. getData(CustNo, KodeType) and getDataList(CustNo)
     * do not filter on it, so their results can mix or pick rows from different surveys.
     */
    private String SURVEYID ="";
    /**
     * KODE is the third match key used by isExist, the three-key getData, the three update methods
     * and the three-key delete. getData1 ignores it and loads the first row of the survey whatever
     * its KODE.
     */
    private String KODE ="";
    /**
     * RS1 to RS15 are the only bank slots that createSurvey_D puts into a new row. They are
     * therefore the only slot values a freshly inserted row takes from the object.
     */
    private String RS1 ="";
    private String RS2 ="";
    private String RS3 ="";
    private String RS4 ="";
    private String RS5 ="";
    private String RS6 ="";
    private String RS7 ="";
    private String RS8 ="";
    private String RS9 ="";

    /**
     * RS16 to RS30 reach the table only through updateSurvey, which rewrites all thirty RS slots.
     * To store these slots, a caller must follow the insert with that update on the same three
     * keys.
     */
    private String RS10 = "";
    private String RS11 = "";
    private String RS12 = "";
    private String RS13 = "";
    private String RS14 = "";
    private String RS15 = "";
    private String RS16 = "";
    private String RS17 = "";
    private String RS18 = "";
    private String RS19 = "";
    private String RS20 = "";
    private String RS21 = "";
    private String RS22 = "";
    private String RS23 = "";
    private String RS24 = "";
    private String RS25 = "";
    private String RS26 = "";
    private String RS27 = "";
    private String RS28 = "";
    private String RS29 = "";
    private String RS30 = "";

    /**
     * TYPE enters the table only through createSurvey_D. No update method lists it, so later
     * updates leave the stored value as it was inserted.
     */
    private String TYPE ="";

   //--Start Foto
    private String CAP1 = "";
    /**
     * CAP1, declared just above, opens this bank of thirty. Only updateSurveyFoto writes the bank,
     * and it sets all thirty columns in one statement. A slot that is still empty on the object
     * therefore overwrites the stored value with an empty literal, so load the row before changing
     * a single slot.
     */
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

    //-- End Foto

    //--Start TTD

    private String SIG1 = "";
    /**
     * SIG1, declared just above, opens this bank. No method in this class puts SIG values into the
     * table. Every loader reads all thirty back, but the setters change only the object.
     */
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

    //--End TTD

    private String BAR1 = "";
    /**
     * BAR1, declared just above, opens this bank, and updateSurveyBarcode writes it in full. As
     * with CAP, changing one slot without loading the row first replaces the other twenty-nine
     * stored values with whatever the object holds.
     */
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

    // Doubles single quotes so a value can be embedded in an SQL string literal
    private static String sqlEscape(String value) {
        // Worked example: O'Neil becomes O''Neil, so the literal 'O''Neil' parses as one value
        // instead of ending after the O. Only the single-quote character is rewritten, and a null
        // argument comes back as null instead of throwing.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns whatever the last loader or setter left, which is null if the loaded row had no
     * DOCNO. DOCNO is written to the table only by createSurvey_D; no update method sets it.
     */
    public  String getDocNo() {
        return DOCNO;
    }

    /**
     * Setters store the reference as given, with no escaping or trimming. Quoting is applied only
     * later, when a write method builds its SQL through sqlEscape.
     */
    public  void setDocNo(String value) {
        this.DOCNO = value;
    }

    /**
     * Holds the customer number of the loaded row. The update and delete methods never read this
     * field; they take the customer number as a separate argument.
     */
    public  String getCustNo() {
        return CUSTNO;
    }

    /**
     * Changing the customer number on a loaded object does not move its row. Only createSurvey_D
     * reads this field, using it as the CUSTNO of the inserted row.
     */
    public  void setCustNo(String value) {
        this.CUSTNO = value;
    }

    /**
     * Holds the SURVEYID of the loaded row. getData(CustNo, KodeType) can load a row from any
     * survey, so check this value after that call if the survey matters.
     */
    public  String getSurveyId() {
        return this.SURVEYID;
    }

    /**
     * Like setCustNo, this changes only the object. The updates take the survey id as their own
     * argument and never read this field.
     */
    public  void setSurveyId(String value) {
        this.SURVEYID = value;
    }

    /**
     * Holds the KODE of the loaded row. After getData1 or a list read, this shows which code each
     * row carries, since those reads do not filter on KODE.
     */
    public  String getKode() {
        return KODE;
    }

    /**
     * This value reaches the table only as part of a new row inserted by createSurvey_D; the
     * updates match on a KODE argument instead.
     */
    public  void setKode(String value) {
        this.KODE = value;
    }

    /**
     * The RS accessors return the loaded column text unchanged, with no trimming or default.
     * Callers must handle null after loading a row in which the column is NULL.
     */
    public  String getRS1() {
        return RS1;
    }
    /**
     * These TYPE accessors sit between getRS1 and setRS1 but belong to the TYPE field declared
     * after the RS bank.
     */
    public  String getTYPE() {
        return TYPE;
    }
    /**
     * A changed TYPE is stored only if this object is later passed to createSurvey_D. None of the
     * update methods carries it.
     */
    public  void setTYPE(String value) {
        this.TYPE = value;
    }

    /**
     * The assignment omits this., but it is still the field, because no parameter named RS1
     * shadows it here.
     */
    public  void setRS1(String value) {
        RS1 = value;
    }

    public  String getRS2() {
        return RS2;
    }

    /**
     * From setRS2 onward, the parameter has the same name as the field and shadows it. That is why
     * each assignment needs this. to reach the field.
     */
    public  void setRS2(String RS2) {
        this.RS2 = RS2;
    }

    public  String getRS3() {
        return RS3;
    }

    public  void setRS3(String RS3) {
        this.RS3 = RS3;
    }

    public  String getRS4() {
        return RS4;
    }

    public  void setRS4(String RS4) {
        this.RS4 = RS4;
    }

    public  String getRS5() {
        return RS5;
    }

    public  void setRS5(String RS5) {
        this.RS5 = RS5;
    }

    public  String getRS6() {
        return RS6;
    }

    public  void setRS6(String RS6) {
        this.RS6 = RS6;
    }

    public  String getRS7() {
        return RS7;
    }

    public  void setRS7(String RS7) {
        this.RS7 = RS7;
    }

    public  String getRS8() {
        return RS8;
    }

    public  void setRS8(String RS8) {
        this.RS8 = RS8;
    }

    public  String getRS9() {
        return RS9;
    }

    public  void setRS9(String RS9) {
        this.RS9 = RS9;
    }

    /**
     * getRS10 begins the slots stored between RS10 and RS15, which both the insert and
     * updateSurvey write. Slots above RS15 differ: only updateSurvey stores them.
     */
    public  String getRS10() {
        return RS10;
    }

    public  void setRS10(String RS10) {
        this.RS10 = RS10;
    }


    public  String getRS11() {
        return RS11;
    }

    public  void setRS11(String RS11) {
        this.RS11 = RS11;
    }

    public  String getRS12() {
        return RS12;
    }

    public  void setRS12(String RS12) {
        this.RS12 = RS12;
    }

    public  String getRS13() {
        return RS13;
    }

    public  void setRS13(String RS13) {
        this.RS13 = RS13;
    }

    public  String getRS14() {
        return RS14;
    }

    public  void setRS14(String RS14) {
        this.RS14 = RS14;
    }

    public  String getRS15() {
        return RS15;
    }

    public  void setRS15(String RS15) {
        this.RS15 = RS15;
    }

    public  String getRS16() {
        return RS16;
    }

    /**
     * A value set here, or on RS17 to RS30, is left out of createSurvey_D's column list. It
     * reaches the table only when the object goes through updateSurvey.
     */
    public  void setRS16(String RS16) {
        this.RS16 = RS16;
    }

    public  String getRS17() {
        return RS17;
    }

    public  void setRS17(String RS17) {
        this.RS17 = RS17;
    }

    public  String getRS18() {
        return RS18;
    }

    public  void setRS18(String RS18) {
        this.RS18 = RS18;
    }

    public  String getRS19() {
        return RS19;
    }

    public  void setRS19(String RS19) {
        this.RS19 = RS19;
    }

    public  String getRS20() {
        return RS20;
    }

    public  void setRS20(String RS20) {
        this.RS20 = RS20;
    }


    public  String getRS21() {
        return RS21;
    }

    public  void setRS21(String RS21) {
        this.RS21 = RS21;
    }

    public  String getRS22() {
        return RS22;
    }

    public  void setRS22(String RS22) {
        this.RS22 = RS22;
    }

    public  String getRS23() {
        return RS23;
    }

    public  void setRS23(String RS23) {
        this.RS23 = RS23;
    }

    public  String getRS24() {
        return RS24;
    }

    public  void setRS24(String RS24) {
        this.RS24 = RS24;
    }

    public  String getRS25() {
        return RS25;
    }

    public  void setRS25(String RS25) {
        this.RS25 = RS25;
    }

    public  String getRS26() {
        return RS26;
    }

    public  void setRS26(String RS26) {
        this.RS26 = RS26;
    }

    public  String getRS27() {
        return RS27;
    }

    public  void setRS27(String RS27) {
        this.RS27 = RS27;
    }

    public  String getRS28() {
        return RS28;
    }

    public  void setRS28(String RS28) {
        this.RS28 = RS28;
    }

    public  String getRS29() {
        return RS29;
    }

    public  void setRS29(String RS29) {
        this.RS29 = RS29;
    }

    /**
     * RS30 is the last column in updateSurvey's SET list. Its clause is the one written without a
     * trailing comma, just before the WHERE text is appended.
     */
    public  String getRS30() {
        return RS30;
    }

    public  void setRS30(String RS30) {
        this.RS30 = RS30;
    }

    /**
     * The CAP getters return the loaded text as stored. This class applies no format or length
     * check to it in either direction.
     */
    public  String getCAP1() {
        return CAP1;
    }

    /**
     * CAP values set here take effect in the table only when the object is passed to
     * updateSurveyFoto, which writes all thirty CAP slots together.
     */
    public  void setCAP1(String value) {
        this.CAP1 = value;
    }

    public  String getCAP2() {
        return this.CAP2;
    }

    public  void setCAP2(String value) {
        this.CAP2 = value;
    }

    public  String getCAP3() {
        return CAP3;
    }

    public  void setCAP3(String CAP3) {
        this.CAP3 = CAP3;
    }

    public  String getCAP4() {
        return CAP4;
    }

    public  void setCAP4(String CAP4) {
        this.CAP4 = CAP4;
    }

    public  String getCAP5() {
        return CAP5;
    }

    public  void setCAP5(String CAP5) {
        this.CAP5 = CAP5;
    }

    public  String getCAP6() {
        return CAP6;
    }

    public  void setCAP6(String CAP6) {
        this.CAP6 = CAP6;
    }

    public  String getCAP7() {
        return CAP7;
    }

    public  void setCAP7(String CAP7) {
        this.CAP7 = CAP7;
    }

    public  String getCAP8() {
        return CAP8;
    }

    public  void setCAP8(String CAP8) {
        this.CAP8 = CAP8;
    }

    public  String getCAP9() {
        return CAP9;
    }

    public  void setCAP9(String CAP9) {
        this.CAP9 = CAP9;
    }

    public  String getCAP10() {
        return CAP10;
    }

    public  void setCAP10(String CAP10) {
        this.CAP10 = CAP10;
    }


    public  String getCAP11() {
        return CAP11;
    }

    public  void setCAP11(String CAP11) {
        this.CAP11 = CAP11;
    }

    public  String getCAP12() {
        return CAP12;
    }

    public  void setCAP12(String CAP12) {
        this.CAP12 = CAP12;
    }

    public  String getCAP13() {
        return CAP13;
    }

    public  void setCAP13(String CAP13) {
        this.CAP13 = CAP13;
    }

    public  String getCAP14() {
        return CAP14;
    }

    public  void setCAP14(String CAP14) {
        this.CAP14 = CAP14;
    }

    public  String getCAP15() {
        return CAP15;
    }

    public  void setCAP15(String CAP15) {
        this.CAP15 = CAP15;
    }

    public  String getCAP16() {
        return CAP16;
    }

    public  void setCAP16(String CAP16) {
        this.CAP16 = CAP16;
    }

    public  String getCAP17() {
        return CAP17;
    }

    public  void setCAP17(String CAP17) {
        this.CAP17 = CAP17;
    }

    public  String getCAP18() {
        return CAP18;
    }

    public  void setCAP18(String CAP18) {
        this.CAP18 = CAP18;
    }

    public  String getCAP19() {
        return CAP19;
    }

    public  void setCAP19(String CAP19) {
        this.CAP19 = CAP19;
    }

    public  String getCAP20() {
        return CAP20;
    }

    public  void setCAP20(String CAP20) {
        this.CAP20 = CAP20;
    }


    public  String getCAP21() {
        return CAP21;
    }

    public  void setCAP21(String CAP21) {
        this.CAP21 = CAP21;
    }

    public  String getCAP22() {
        return CAP22;
    }

    public  void setCAP22(String CAP22) {
        this.CAP22 = CAP22;
    }

    public  String getCAP23() {
        return CAP23;
    }

    public  void setCAP23(String CAP23) {
        this.CAP23 = CAP23;
    }

    public  String getCAP24() {
        return CAP24;
    }

    public  void setCAP24(String CAP24) {
        this.CAP24 = CAP24;
    }

    public  String getCAP25() {
        return CAP25;
    }

    public  void setCAP25(String CAP25) {
        this.CAP25 = CAP25;
    }

    public  String getCAP26() {
        return CAP26;
    }

    public  void setCAP26(String CAP26) {
        this.CAP26 = CAP26;
    }

    public  String getCAP27() {
        return CAP27;
    }

    public  void setCAP27(String CAP27) {
        this.CAP27 = CAP27;
    }

    public  String getCAP28() {
        return CAP28;
    }

    public  void setCAP28(String CAP28) {
        this.CAP28 = CAP28;
    }

    public  String getCAP29() {
        return CAP29;
    }

    public  void setCAP29(String CAP29) {
        this.CAP29 = CAP29;
    }

    public  String getCAP30() {
        return CAP30;
    }

    /**
     * CAP30 closes updateSurveyFoto's SET list. Any extra slot placed after it would need a comma
     * added after this column's clause in that statement.
     */
    public  void setCAP30(String CAP30) {
        this.CAP30 = CAP30;
    }

    /**
     * SIG values come back from every loader, but nothing in this class writes them. Setting them
     * on the object alone never changes the stored row.
     */
    public  String getSIG1() {
        return SIG1;
    }

    public  void setSIG1(String value) {
        this.SIG1 = value;
    }

    public  String getSIG2() {
        return this.SIG2;
    }

    public  void setSIG2(String value) {
        this.SIG2 = value;
    }

    public  String getSIG3() {
        return SIG3;
    }

    public  void setSIG3(String SIG3) {
        this.SIG3 = SIG3;
    }

    public  String getSIG4() {
        return SIG4;
    }

    public  void setSIG4(String SIG4) {
        this.SIG4 = SIG4;
    }

    public  String getSIG5() {
        return SIG5;
    }

    public  void setSIG5(String SIG5) {
        this.SIG5 = SIG5;
    }

    public  String getSIG6() {
        return SIG6;
    }

    public  void setSIG6(String SIG6) {
        this.SIG6 = SIG6;
    }

    public  String getSIG7() {
        return SIG7;
    }

    public  void setSIG7(String SIG7) {
        this.SIG7 = SIG7;
    }

    public  String getSIG8() {
        return SIG8;
    }

    public  void setSIG8(String SIG8) {
        this.SIG8 = SIG8;
    }

    public  String getSIG9() {
        return SIG9;
    }

    public  void setSIG9(String SIG9) {
        this.SIG9 = SIG9;
    }

    public  String getSIG10() {
        return SIG10;
    }

    public  void setSIG10(String SIG10) {
        this.SIG10 = SIG10;
    }

    public  String getSIG11() {
        return SIG11;
    }

    public  void setSIG11(String SIG11) {
        this.SIG11 = SIG11;
    }


    public  String getSIG12() {
        return SIG12;
    }

    public  void setSIG12(String SIG12) {
        this.SIG12 = SIG12;
    }

    public  String getSIG13() {
        return SIG13;
    }

    public  void setSIG13(String SIG13) {
        this.SIG13 = SIG13;
    }

    public  String getSIG14() {
        return SIG14;
    }

    public  void setSIG14(String SIG14) {
        this.SIG14 = SIG14;
    }

    public  String getSIG15() {
        return SIG15;
    }

    public  void setSIG15(String SIG15) {
        this.SIG15 = SIG15;
    }

    public  String getSIG16() {
        return SIG16;
    }

    public  void setSIG16(String SIG16) {
        this.SIG16 = SIG16;
    }

    public  String getSIG17() {
        return SIG17;
    }

    public  void setSIG17(String SIG17) {
        this.SIG17 = SIG17;
    }

    public  String getSIG18() {
        return SIG18;
    }

    public  void setSIG18(String SIG18) {
        this.SIG18 = SIG18;
    }

    public  String getSIG19() {
        return SIG19;
    }

    public  void setSIG19(String SIG19) {
        this.SIG19 = SIG19;
    }

    public  String getSIG20() {
        return SIG20;
    }

    public  void setSIG20(String SIG20) {
        this.SIG20 = SIG20;
    }


    public  String getSIG21() {
        return SIG21;
    }

    public  void setSIG21(String SIG21) {
        this.SIG21 = SIG21;
    }

    public  String getSIG22() {
        return SIG22;
    }

    public  void setSIG22(String SIG22) {
        this.SIG22 = SIG22;
    }

    public  String getSIG23() {
        return SIG23;
    }

    public  void setSIG23(String SIG23) {
        this.SIG23 = SIG23;
    }

    public  String getSIG24() {
        return SIG24;
    }

    public  void setSIG24(String SIG24) {
        this.SIG24 = SIG24;
    }

    public  String getSIG25() {
        return SIG25;
    }

    public  void setSIG25(String SIG25) {
        this.SIG25 = SIG25;
    }

    public  String getSIG26() {
        return SIG26;
    }

    public  void setSIG26(String SIG26) {
        this.SIG26 = SIG26;
    }

    public  String getSIG27() {
        return SIG27;
    }

    public  void setSIG27(String SIG27) {
        this.SIG27 = SIG27;
    }

    public  String getSIG28() {
        return SIG28;
    }

    public  void setSIG28(String SIG28) {
        this.SIG28 = SIG28;
    }

    public  String getSIG29() {
        return SIG29;
    }

    public  void setSIG29(String SIG29) {
        this.SIG29 = SIG29;
    }

    public  String getSIG30() {
        return SIG30;
    }

    public  void setSIG30(String SIG30) {
        this.SIG30 = SIG30;
    }

    /**
     * The BAR getters return the loaded column text unchanged. In a list read, each row has its
     * own instance, so the BAR values of different rows never share an object.
     */
    public  String getBAR1() {
        return BAR1;
    }

    /**
     * BAR values set here reach the table only through updateSurveyBarcode, which rewrites all
     * thirty BAR columns at once for the matched rows.
     */
    public  void setBAR1(String value) {
        this.BAR1 = value;
    }

    public  String getBAR2() {
        return this.BAR2;
    }

    public  void setBAR2(String value) {
        this.BAR2 = value;
    }

    public  String getBAR3() {
        return BAR3;
    }

    public  void setBAR3(String BAR3) {
        this.BAR3 = BAR3;
    }

    public  String getBAR4() {
        return BAR4;
    }

    public  void setBAR4(String BAR4) {
        this.BAR4 = BAR4;
    }

    public  String getBAR5() {
        return BAR5;
    }

    public  void setBAR5(String BAR5) {
        this.BAR5 = BAR5;
    }

    public  String getBAR6() {
        return BAR6;
    }

    public  void setBAR6(String BAR6) {
        this.BAR6 = BAR6;
    }

    public  String getBAR7() {
        return BAR7;
    }

    public  void setBAR7(String BAR7) {
        this.BAR7 = BAR7;
    }

    public  String getBAR8() {
        return BAR8;
    }

    public  void setBAR8(String BAR8) {
        this.BAR8 = BAR8;
    }

    public  String getBAR9() {
        return BAR9;
    }

    public  void setBAR9(String BAR9) {
        this.BAR9 = BAR9;
    }

    public  String getBAR10() {
        return BAR10;
    }

    public  void setBAR10(String BAR10) {
        this.BAR10 = BAR10;
    }


    public  String getBAR11() {
        return BAR11;
    }

    public  void setBAR11(String BAR11) {
        this.BAR11 = BAR11;
    }

    public  String getBAR12() {
        return BAR12;
    }

    public  void setBAR12(String BAR12) {
        this.BAR12 = BAR12;
    }

    public  String getBAR13() {
        return BAR13;
    }

    public  void setBAR13(String BAR13) {
        this.BAR13 = BAR13;
    }

    public  String getBAR14() {
        return BAR14;
    }

    public  void setBAR14(String BAR14) {
        this.BAR14 = BAR14;
    }

    public  String getBAR15() {
        return BAR15;
    }

    public  void setBAR15(String BAR15) {
        this.BAR15 = BAR15;
    }

    public  String getBAR16() {
        return BAR16;
    }

    public  void setBAR16(String BAR16) {
        this.BAR16 = BAR16;
    }

    public  String getBAR17() {
        return BAR17;
    }

    public  void setBAR17(String BAR17) {
        this.BAR17 = BAR17;
    }

    public  String getBAR18() {
        return BAR18;
    }

    public  void setBAR18(String BAR18) {
        this.BAR18 = BAR18;
    }

    public  String getBAR19() {
        return BAR19;
    }

    public  void setBAR19(String BAR19) {
        this.BAR19 = BAR19;
    }

    public  String getBAR20() {
        return BAR20;
    }

    public  void setBAR20(String BAR20) {
        this.BAR20 = BAR20;
    }


    public  String getBAR21() {
        return BAR21;
    }

    public  void setBAR21(String BAR21) {
        this.BAR21 = BAR21;
    }

    public  String getBAR22() {
        return BAR22;
    }

    public  void setBAR22(String BAR22) {
        this.BAR22 = BAR22;
    }

    public  String getBAR23() {
        return BAR23;
    }

    public  void setBAR23(String BAR23) {
        this.BAR23 = BAR23;
    }

    public  String getBAR24() {
        return BAR24;
    }

    public  void setBAR24(String BAR24) {
        this.BAR24 = BAR24;
    }

    public  String getBAR25() {
        return BAR25;
    }

    public  void setBAR25(String BAR25) {
        this.BAR25 = BAR25;
    }

    public  String getBAR26() {
        return BAR26;
    }

    public  void setBAR26(String BAR26) {
        this.BAR26 = BAR26;
    }

    public  String getBAR27() {
        return BAR27;
    }

    public  void setBAR27(String BAR27) {
        this.BAR27 = BAR27;
    }

    public  String getBAR28() {
        return BAR28;
    }

    public  void setBAR28(String BAR28) {
        this.BAR28 = BAR28;
    }

    public  String getBAR29() {
        return BAR29;
    }

    public  void setBAR29(String BAR29) {
        this.BAR29 = BAR29;
    }

    public  String getBAR30() {
        return BAR30;
    }

    public  void setBAR30(String BAR30) {
        this.BAR30 = BAR30;
    }

    /**
     * Loads the first row whose CUSTNO and KODE equal the arguments into this instance, then
     * returns this, so the call can be chained on a new object. On a miss, every field keeps its
     * earlier value, so a reused instance can hand back data from an older load. SURVEYID is not
     * filtered, so the row may come from any survey.
     */
    public  Obj_ESURVEI_D getData(String CustNo, String KodeType) {
        // Example: CustNo C7 and KodeType K give SELECT * FROM FSURVEI_D WHERE CUSTNO = 'C7' AND
        // KODE = 'K'. Each argument is escaped first, so a quote inside it stays part of the
        // compared value.
        String SQL = "SELECT * FROM FSURVEI_D WHERE CUSTNO = '" + sqlEscape(CustNo) + "' AND KODE = '" + sqlEscape(KodeType) + "'";
        // The cursor comes from a throwaway Obj_EPARAM. This method owns it and closes it below,
        // after the fields are copied.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL, null);
        // With an empty result, this guard skips every assignment and leaves the object as it was,
        // instead of reading from a cursor that has no row.
        if (cursor.getCount() > 0) {
            // Only the first row is read. The query has no ORDER BY, so when several rows match,
            // which one comes first is up to the database.
            cursor.moveToFirst();
            // Each column is looked up by name. getColumnIndex gives -1 for a name missing from
            // the result, and reading at that index fails, so FSURVEI_D must have all 125 columns
            // named in this block.
            this.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.SURVEYID = cursor.getString(cursor.getColumnIndex("SURVEYID"));
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            // The RS bank is read in full even though an insert stores only RS1 to RS15. Slots
            // never updated come back as whatever the table holds for them.
            this.RS1 = cursor.getString(cursor.getColumnIndex("RS1"));
            this.RS2 = cursor.getString(cursor.getColumnIndex("RS2"));
            this.RS3 = cursor.getString(cursor.getColumnIndex("RS3"));
            this.RS4 = cursor.getString(cursor.getColumnIndex("RS4"));
            this.RS5 = cursor.getString(cursor.getColumnIndex("RS5"));
            this.RS6 = cursor.getString(cursor.getColumnIndex("RS6"));
            this.RS7 = cursor.getString(cursor.getColumnIndex("RS7"));
            this.RS8 = cursor.getString(cursor.getColumnIndex("RS8"));
            this.RS9 = cursor.getString(cursor.getColumnIndex("RS9"));

            this.RS10 = cursor.getString(cursor.getColumnIndex("RS10"));
            this.RS11 = cursor.getString(cursor.getColumnIndex("RS11"));
            this.RS12 = cursor.getString(cursor.getColumnIndex("RS12"));
            this.RS13 = cursor.getString(cursor.getColumnIndex("RS13"));
            this.RS14 = cursor.getString(cursor.getColumnIndex("RS14"));
            this.RS15 = cursor.getString(cursor.getColumnIndex("RS15"));
            this.RS16 = cursor.getString(cursor.getColumnIndex("RS16"));
            this.RS17 = cursor.getString(cursor.getColumnIndex("RS17"));
            this.RS18 = cursor.getString(cursor.getColumnIndex("RS18"));
            this.RS19 = cursor.getString(cursor.getColumnIndex("RS19"));
            this.RS20 = cursor.getString(cursor.getColumnIndex("RS20"));
            this.RS21 = cursor.getString(cursor.getColumnIndex("RS21"));
            this.RS22 = cursor.getString(cursor.getColumnIndex("RS22"));
            this.RS23 = cursor.getString(cursor.getColumnIndex("RS23"));
            this.RS24 = cursor.getString(cursor.getColumnIndex("RS24"));
            this.RS25 = cursor.getString(cursor.getColumnIndex("RS25"));
            this.RS26 = cursor.getString(cursor.getColumnIndex("RS26"));
            this.RS27 = cursor.getString(cursor.getColumnIndex("RS27"));
            this.RS28 = cursor.getString(cursor.getColumnIndex("RS28"));
            this.RS29 = cursor.getString(cursor.getColumnIndex("RS29"));
            this.RS30 = cursor.getString(cursor.getColumnIndex("RS30"));

            // TYPE is read between the RS and CAP banks. The position matters only for
            // readability, because every read goes by column name, not by position.
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));

            // The CAP, SIG and BAR banks follow the same by-name pattern. A column added to the
            // table is ignored until a line for it is added here and in the other four readers.
            this.CAP1 = cursor.getString(cursor.getColumnIndex("CAP1"));
            this.CAP2 = cursor.getString(cursor.getColumnIndex("CAP2"));
            this.CAP3 = cursor.getString(cursor.getColumnIndex("CAP3"));
            this.CAP4 = cursor.getString(cursor.getColumnIndex("CAP4"));
            this.CAP5 = cursor.getString(cursor.getColumnIndex("CAP5"));
            this.CAP6 = cursor.getString(cursor.getColumnIndex("CAP6"));
            this.CAP7 = cursor.getString(cursor.getColumnIndex("CAP7"));
            this.CAP8 = cursor.getString(cursor.getColumnIndex("CAP8"));
            this.CAP9 = cursor.getString(cursor.getColumnIndex("CAP9"));
            this.CAP10 = cursor.getString(cursor.getColumnIndex("CAP10"));

            this.CAP11 = cursor.getString(cursor.getColumnIndex("CAP11"));
            this.CAP12 = cursor.getString(cursor.getColumnIndex("CAP12"));
            this.CAP13 = cursor.getString(cursor.getColumnIndex("CAP13"));
            this.CAP14 = cursor.getString(cursor.getColumnIndex("CAP14"));
            this.CAP15 = cursor.getString(cursor.getColumnIndex("CAP15"));
            this.CAP16 = cursor.getString(cursor.getColumnIndex("CAP16"));
            this.CAP17 = cursor.getString(cursor.getColumnIndex("CAP17"));
            this.CAP18 = cursor.getString(cursor.getColumnIndex("CAP18"));
            this.CAP19 = cursor.getString(cursor.getColumnIndex("CAP19"));
            this.CAP20 = cursor.getString(cursor.getColumnIndex("CAP20"));

            this.CAP21 = cursor.getString(cursor.getColumnIndex("CAP21"));
            this.CAP22 = cursor.getString(cursor.getColumnIndex("CAP22"));
            this.CAP23 = cursor.getString(cursor.getColumnIndex("CAP23"));
            this.CAP24 = cursor.getString(cursor.getColumnIndex("CAP24"));
            this.CAP25 = cursor.getString(cursor.getColumnIndex("CAP25"));
            this.CAP26 = cursor.getString(cursor.getColumnIndex("CAP26"));
            this.CAP27 = cursor.getString(cursor.getColumnIndex("CAP27"));
            this.CAP28 = cursor.getString(cursor.getColumnIndex("CAP28"));
            this.CAP29 = cursor.getString(cursor.getColumnIndex("CAP29"));
            this.CAP30 = cursor.getString(cursor.getColumnIndex("CAP30"));



            // The SIG columns are copied even though this class never writes them, so the object
            // shows whatever the stored row holds for them.
            this.SIG1 = cursor.getString(cursor.getColumnIndex("SIG1"));
            this.SIG2 = cursor.getString(cursor.getColumnIndex("SIG2"));
            this.SIG3 = cursor.getString(cursor.getColumnIndex("SIG3"));
            this.SIG4 = cursor.getString(cursor.getColumnIndex("SIG4"));
            this.SIG5 = cursor.getString(cursor.getColumnIndex("SIG5"));
            this.SIG6 = cursor.getString(cursor.getColumnIndex("SIG6"));
            this.SIG7 = cursor.getString(cursor.getColumnIndex("SIG7"));
            this.SIG8 = cursor.getString(cursor.getColumnIndex("SIG8"));
            this.SIG9 = cursor.getString(cursor.getColumnIndex("SIG9"));
            this.SIG10 = cursor.getString(cursor.getColumnIndex("SIG10"));
            this.SIG11 = cursor.getString(cursor.getColumnIndex("SIG11"));
            this.SIG12 = cursor.getString(cursor.getColumnIndex("SIG12"));
            this.SIG13 = cursor.getString(cursor.getColumnIndex("SIG13"));
            this.SIG14 = cursor.getString(cursor.getColumnIndex("SIG14"));
            this.SIG15 = cursor.getString(cursor.getColumnIndex("SIG15"));
            this.SIG16 = cursor.getString(cursor.getColumnIndex("SIG16"));
            this.SIG17 = cursor.getString(cursor.getColumnIndex("SIG17"));
            this.SIG18 = cursor.getString(cursor.getColumnIndex("SIG18"));
            this.SIG19 = cursor.getString(cursor.getColumnIndex("SIG19"));
            this.SIG20 = cursor.getString(cursor.getColumnIndex("SIG20"));

            this.SIG21 = cursor.getString(cursor.getColumnIndex("SIG21"));
            this.SIG22 = cursor.getString(cursor.getColumnIndex("SIG22"));
            this.SIG23 = cursor.getString(cursor.getColumnIndex("SIG23"));
            this.SIG24 = cursor.getString(cursor.getColumnIndex("SIG24"));
            this.SIG25 = cursor.getString(cursor.getColumnIndex("SIG25"));
            this.SIG26 = cursor.getString(cursor.getColumnIndex("SIG26"));
            this.SIG27 = cursor.getString(cursor.getColumnIndex("SIG27"));
            this.SIG28 = cursor.getString(cursor.getColumnIndex("SIG28"));
            this.SIG29 = cursor.getString(cursor.getColumnIndex("SIG29"));
            this.SIG30 = cursor.getString(cursor.getColumnIndex("SIG30"));

            this.BAR1 = cursor.getString(cursor.getColumnIndex("BAR1"));
            this.BAR2 = cursor.getString(cursor.getColumnIndex("BAR2"));
            this.BAR3 = cursor.getString(cursor.getColumnIndex("BAR3"));
            this.BAR4 = cursor.getString(cursor.getColumnIndex("BAR4"));
            this.BAR5 = cursor.getString(cursor.getColumnIndex("BAR5"));
            this.BAR6 = cursor.getString(cursor.getColumnIndex("BAR6"));
            this.BAR7 = cursor.getString(cursor.getColumnIndex("BAR7"));
            this.BAR8 = cursor.getString(cursor.getColumnIndex("BAR8"));
            this.BAR9 = cursor.getString(cursor.getColumnIndex("BAR9"));
            this.BAR10 = cursor.getString(cursor.getColumnIndex("BAR10"));
            this.BAR11 = cursor.getString(cursor.getColumnIndex("BAR11"));
            this.BAR12 = cursor.getString(cursor.getColumnIndex("BAR12"));
            this.BAR13 = cursor.getString(cursor.getColumnIndex("BAR13"));
            this.BAR14 = cursor.getString(cursor.getColumnIndex("BAR14"));
            this.BAR15 = cursor.getString(cursor.getColumnIndex("BAR15"));
            this.BAR16 = cursor.getString(cursor.getColumnIndex("BAR16"));
            this.BAR17 = cursor.getString(cursor.getColumnIndex("BAR17"));
            this.BAR18 = cursor.getString(cursor.getColumnIndex("BAR18"));
            this.BAR19 = cursor.getString(cursor.getColumnIndex("BAR19"));
            this.BAR20 = cursor.getString(cursor.getColumnIndex("BAR20"));

            this.BAR21 = cursor.getString(cursor.getColumnIndex("BAR21"));
            this.BAR22 = cursor.getString(cursor.getColumnIndex("BAR22"));
            this.BAR23 = cursor.getString(cursor.getColumnIndex("BAR23"));
            this.BAR24 = cursor.getString(cursor.getColumnIndex("BAR24"));
            this.BAR25 = cursor.getString(cursor.getColumnIndex("BAR25"));
            this.BAR26 = cursor.getString(cursor.getColumnIndex("BAR26"));
            this.BAR27 = cursor.getString(cursor.getColumnIndex("BAR27"));
            this.BAR28 = cursor.getString(cursor.getColumnIndex("BAR28"));
            this.BAR29 = cursor.getString(cursor.getColumnIndex("BAR29"));
            this.BAR30 = cursor.getString(cursor.getColumnIndex("BAR30"));
        }
        // Closing after the if releases the cursor on both the hit path and the miss path.
        cursor.close();
        // Returning this, not a new object, means the caller's receiver and the result are the
        // same instance, carrying the copied or the untouched fields.
        return this;
    }

    /**
     * Works like the two-key overload but also filters on SURVEYID, matching the three keys used
     * by isExist, the updates and the three-key delete. Mind the parameter order: SurveyId comes
     * second here and in isExist, but last in updateSurvey and in the three-key deleteSurveyD.
     */
    public  Obj_ESURVEI_D getData(String CustNo, String SurveyId, String KodeType) {
        // With CustNo C7, SurveyId S1 and KodeType K, the WHERE clause reads CUSTNO = 'C7' AND
        // KODE = 'K' AND SURVEYID = 'S1'. The SQL order differs from the parameter order, but all
        // three conditions must hold.
        String SQL = "SELECT * FROM FSURVEI_D WHERE CUSTNO = '" + sqlEscape(CustNo) + "' AND KODE = '" + sqlEscape(KodeType) + "' AND SURVEYID = '" + sqlEscape(SurveyId) + "'";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL, null);

        // As in the two-key overload, a miss leaves every field untouched and still returns this.
        if (cursor.getCount() > 0) {
            // If several rows share all three keys, only the one the database returns first is
            // loaded into the object.
            cursor.moveToFirst();
            // The 125 assignments below are identical to those in the other readers. A change to
            // the column set must be made in all five copies to keep them in step.
            this.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.SURVEYID = cursor.getString(cursor.getColumnIndex("SURVEYID"));
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.RS1 = cursor.getString(cursor.getColumnIndex("RS1"));
            this.RS2 = cursor.getString(cursor.getColumnIndex("RS2"));
            this.RS3 = cursor.getString(cursor.getColumnIndex("RS3"));
            this.RS4 = cursor.getString(cursor.getColumnIndex("RS4"));
            this.RS5 = cursor.getString(cursor.getColumnIndex("RS5"));
            this.RS6 = cursor.getString(cursor.getColumnIndex("RS6"));
            this.RS7 = cursor.getString(cursor.getColumnIndex("RS7"));
            this.RS8 = cursor.getString(cursor.getColumnIndex("RS8"));
            this.RS9 = cursor.getString(cursor.getColumnIndex("RS9"));

            this.RS10 = cursor.getString(cursor.getColumnIndex("RS10"));
            this.RS11 = cursor.getString(cursor.getColumnIndex("RS11"));
            this.RS12 = cursor.getString(cursor.getColumnIndex("RS12"));
            this.RS13 = cursor.getString(cursor.getColumnIndex("RS13"));
            this.RS14 = cursor.getString(cursor.getColumnIndex("RS14"));
            this.RS15 = cursor.getString(cursor.getColumnIndex("RS15"));
            this.RS16 = cursor.getString(cursor.getColumnIndex("RS16"));
            this.RS17 = cursor.getString(cursor.getColumnIndex("RS17"));
            this.RS18 = cursor.getString(cursor.getColumnIndex("RS18"));
            this.RS19 = cursor.getString(cursor.getColumnIndex("RS19"));
            this.RS20 = cursor.getString(cursor.getColumnIndex("RS20"));
            this.RS21 = cursor.getString(cursor.getColumnIndex("RS21"));
            this.RS22 = cursor.getString(cursor.getColumnIndex("RS22"));
            this.RS23 = cursor.getString(cursor.getColumnIndex("RS23"));
            this.RS24 = cursor.getString(cursor.getColumnIndex("RS24"));
            this.RS25 = cursor.getString(cursor.getColumnIndex("RS25"));
            this.RS26 = cursor.getString(cursor.getColumnIndex("RS26"));
            this.RS27 = cursor.getString(cursor.getColumnIndex("RS27"));
            this.RS28 = cursor.getString(cursor.getColumnIndex("RS28"));
            this.RS29 = cursor.getString(cursor.getColumnIndex("RS29"));
            this.RS30 = cursor.getString(cursor.getColumnIndex("RS30"));

            // TYPE is loaded here too, even though no update method ever changes it, so the value
            // seen is the one the insert stored.
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));

            this.CAP1 = cursor.getString(cursor.getColumnIndex("CAP1"));
            this.CAP2 = cursor.getString(cursor.getColumnIndex("CAP2"));
            this.CAP3 = cursor.getString(cursor.getColumnIndex("CAP3"));
            this.CAP4 = cursor.getString(cursor.getColumnIndex("CAP4"));
            this.CAP5 = cursor.getString(cursor.getColumnIndex("CAP5"));
            this.CAP6 = cursor.getString(cursor.getColumnIndex("CAP6"));
            this.CAP7 = cursor.getString(cursor.getColumnIndex("CAP7"));
            this.CAP8 = cursor.getString(cursor.getColumnIndex("CAP8"));
            this.CAP9 = cursor.getString(cursor.getColumnIndex("CAP9"));
            this.CAP10 = cursor.getString(cursor.getColumnIndex("CAP10"));

            this.CAP11 = cursor.getString(cursor.getColumnIndex("CAP11"));
            this.CAP12 = cursor.getString(cursor.getColumnIndex("CAP12"));
            this.CAP13 = cursor.getString(cursor.getColumnIndex("CAP13"));
            this.CAP14 = cursor.getString(cursor.getColumnIndex("CAP14"));
            this.CAP15 = cursor.getString(cursor.getColumnIndex("CAP15"));
            this.CAP16 = cursor.getString(cursor.getColumnIndex("CAP16"));
            this.CAP17 = cursor.getString(cursor.getColumnIndex("CAP17"));
            this.CAP18 = cursor.getString(cursor.getColumnIndex("CAP18"));
            this.CAP19 = cursor.getString(cursor.getColumnIndex("CAP19"));
            this.CAP20 = cursor.getString(cursor.getColumnIndex("CAP20"));

            this.CAP21 = cursor.getString(cursor.getColumnIndex("CAP21"));
            this.CAP22 = cursor.getString(cursor.getColumnIndex("CAP22"));
            this.CAP23 = cursor.getString(cursor.getColumnIndex("CAP23"));
            this.CAP24 = cursor.getString(cursor.getColumnIndex("CAP24"));
            this.CAP25 = cursor.getString(cursor.getColumnIndex("CAP25"));
            this.CAP26 = cursor.getString(cursor.getColumnIndex("CAP26"));
            this.CAP27 = cursor.getString(cursor.getColumnIndex("CAP27"));
            this.CAP28 = cursor.getString(cursor.getColumnIndex("CAP28"));
            this.CAP29 = cursor.getString(cursor.getColumnIndex("CAP29"));
            this.CAP30 = cursor.getString(cursor.getColumnIndex("CAP30"));



            this.SIG1 = cursor.getString(cursor.getColumnIndex("SIG1"));
            this.SIG2 = cursor.getString(cursor.getColumnIndex("SIG2"));
            this.SIG3 = cursor.getString(cursor.getColumnIndex("SIG3"));
            this.SIG4 = cursor.getString(cursor.getColumnIndex("SIG4"));
            this.SIG5 = cursor.getString(cursor.getColumnIndex("SIG5"));
            this.SIG6 = cursor.getString(cursor.getColumnIndex("SIG6"));
            this.SIG7 = cursor.getString(cursor.getColumnIndex("SIG7"));
            this.SIG8 = cursor.getString(cursor.getColumnIndex("SIG8"));
            this.SIG9 = cursor.getString(cursor.getColumnIndex("SIG9"));
            this.SIG10 = cursor.getString(cursor.getColumnIndex("SIG10"));
            this.SIG11 = cursor.getString(cursor.getColumnIndex("SIG11"));
            this.SIG12 = cursor.getString(cursor.getColumnIndex("SIG12"));
            this.SIG13 = cursor.getString(cursor.getColumnIndex("SIG13"));
            this.SIG14 = cursor.getString(cursor.getColumnIndex("SIG14"));
            this.SIG15 = cursor.getString(cursor.getColumnIndex("SIG15"));
            this.SIG16 = cursor.getString(cursor.getColumnIndex("SIG16"));
            this.SIG17 = cursor.getString(cursor.getColumnIndex("SIG17"));
            this.SIG18 = cursor.getString(cursor.getColumnIndex("SIG18"));
            this.SIG19 = cursor.getString(cursor.getColumnIndex("SIG19"));
            this.SIG20 = cursor.getString(cursor.getColumnIndex("SIG20"));

            this.SIG21 = cursor.getString(cursor.getColumnIndex("SIG21"));
            this.SIG22 = cursor.getString(cursor.getColumnIndex("SIG22"));
            this.SIG23 = cursor.getString(cursor.getColumnIndex("SIG23"));
            this.SIG24 = cursor.getString(cursor.getColumnIndex("SIG24"));
            this.SIG25 = cursor.getString(cursor.getColumnIndex("SIG25"));
            this.SIG26 = cursor.getString(cursor.getColumnIndex("SIG26"));
            this.SIG27 = cursor.getString(cursor.getColumnIndex("SIG27"));
            this.SIG28 = cursor.getString(cursor.getColumnIndex("SIG28"));
            this.SIG29 = cursor.getString(cursor.getColumnIndex("SIG29"));
            this.SIG30 = cursor.getString(cursor.getColumnIndex("SIG30"));

            this.BAR1 = cursor.getString(cursor.getColumnIndex("BAR1"));
            this.BAR2 = cursor.getString(cursor.getColumnIndex("BAR2"));
            this.BAR3 = cursor.getString(cursor.getColumnIndex("BAR3"));
            this.BAR4 = cursor.getString(cursor.getColumnIndex("BAR4"));
            this.BAR5 = cursor.getString(cursor.getColumnIndex("BAR5"));
            this.BAR6 = cursor.getString(cursor.getColumnIndex("BAR6"));
            this.BAR7 = cursor.getString(cursor.getColumnIndex("BAR7"));
            this.BAR8 = cursor.getString(cursor.getColumnIndex("BAR8"));
            this.BAR9 = cursor.getString(cursor.getColumnIndex("BAR9"));
            this.BAR10 = cursor.getString(cursor.getColumnIndex("BAR10"));
            this.BAR11 = cursor.getString(cursor.getColumnIndex("BAR11"));
            this.BAR12 = cursor.getString(cursor.getColumnIndex("BAR12"));
            this.BAR13 = cursor.getString(cursor.getColumnIndex("BAR13"));
            this.BAR14 = cursor.getString(cursor.getColumnIndex("BAR14"));
            this.BAR15 = cursor.getString(cursor.getColumnIndex("BAR15"));
            this.BAR16 = cursor.getString(cursor.getColumnIndex("BAR16"));
            this.BAR17 = cursor.getString(cursor.getColumnIndex("BAR17"));
            this.BAR18 = cursor.getString(cursor.getColumnIndex("BAR18"));
            this.BAR19 = cursor.getString(cursor.getColumnIndex("BAR19"));
            this.BAR20 = cursor.getString(cursor.getColumnIndex("BAR20"));

            this.BAR21 = cursor.getString(cursor.getColumnIndex("BAR21"));
            this.BAR22 = cursor.getString(cursor.getColumnIndex("BAR22"));
            this.BAR23 = cursor.getString(cursor.getColumnIndex("BAR23"));
            this.BAR24 = cursor.getString(cursor.getColumnIndex("BAR24"));
            this.BAR25 = cursor.getString(cursor.getColumnIndex("BAR25"));
            this.BAR26 = cursor.getString(cursor.getColumnIndex("BAR26"));
            this.BAR27 = cursor.getString(cursor.getColumnIndex("BAR27"));
            this.BAR28 = cursor.getString(cursor.getColumnIndex("BAR28"));
            this.BAR29 = cursor.getString(cursor.getColumnIndex("BAR29"));
            this.BAR30 = cursor.getString(cursor.getColumnIndex("BAR30"));
        }
        // The cursor is closed whether or not a row was copied. An exception thrown from a
        // getString above would skip this close.
        cursor.close();
        // The caller gets this same instance back, not a copy, on both a hit and a miss.
        return this;
    }

    /**
     * Loads the first row for a customer and survey regardless of KODE. The copying and the hit
     * and miss behaviour match the getData overloads: fields are copied on a hit, left untouched
     * on a miss, and this is returned either way.
     */
    public Obj_ESURVEI_D getData1(String CustNo, String SurveyId) {
        // Example: CustNo C7 and SurveyId S1 give WHERE CUSTNO = 'C7' AND SURVEYID = 'S1'. Rows
        // for every KODE of that survey qualify, and the first one returned wins.
        String SQL = "SELECT * FROM FSURVEI_D WHERE CUSTNO = '" + sqlEscape(CustNo) + "' AND SURVEYID = '" + sqlEscape(SurveyId) + "'";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL, null);

        // The same count guard as in getData keeps a miss from touching any field.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.SURVEYID = cursor.getString(cursor.getColumnIndex("SURVEYID"));
            // The KODE of the chosen row is read like every other column, so calling getKode
            // afterwards tells which code the first match carried.
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.RS1 = cursor.getString(cursor.getColumnIndex("RS1"));
            this.RS2 = cursor.getString(cursor.getColumnIndex("RS2"));
            this.RS3 = cursor.getString(cursor.getColumnIndex("RS3"));
            this.RS4 = cursor.getString(cursor.getColumnIndex("RS4"));
            this.RS5 = cursor.getString(cursor.getColumnIndex("RS5"));
            this.RS6 = cursor.getString(cursor.getColumnIndex("RS6"));
            this.RS7 = cursor.getString(cursor.getColumnIndex("RS7"));
            this.RS8 = cursor.getString(cursor.getColumnIndex("RS8"));
            this.RS9 = cursor.getString(cursor.getColumnIndex("RS9"));

            this.RS10 = cursor.getString(cursor.getColumnIndex("RS10"));
            this.RS11 = cursor.getString(cursor.getColumnIndex("RS11"));
            this.RS12 = cursor.getString(cursor.getColumnIndex("RS12"));
            this.RS13 = cursor.getString(cursor.getColumnIndex("RS13"));
            this.RS14 = cursor.getString(cursor.getColumnIndex("RS14"));
            this.RS15 = cursor.getString(cursor.getColumnIndex("RS15"));
            this.RS16 = cursor.getString(cursor.getColumnIndex("RS16"));
            this.RS17 = cursor.getString(cursor.getColumnIndex("RS17"));
            this.RS18 = cursor.getString(cursor.getColumnIndex("RS18"));
            this.RS19 = cursor.getString(cursor.getColumnIndex("RS19"));
            this.RS20 = cursor.getString(cursor.getColumnIndex("RS20"));
            this.RS21 = cursor.getString(cursor.getColumnIndex("RS21"));
            this.RS22 = cursor.getString(cursor.getColumnIndex("RS22"));
            this.RS23 = cursor.getString(cursor.getColumnIndex("RS23"));
            this.RS24 = cursor.getString(cursor.getColumnIndex("RS24"));
            this.RS25 = cursor.getString(cursor.getColumnIndex("RS25"));
            this.RS26 = cursor.getString(cursor.getColumnIndex("RS26"));
            this.RS27 = cursor.getString(cursor.getColumnIndex("RS27"));
            this.RS28 = cursor.getString(cursor.getColumnIndex("RS28"));
            this.RS29 = cursor.getString(cursor.getColumnIndex("RS29"));
            this.RS30 = cursor.getString(cursor.getColumnIndex("RS30"));

            // TYPE comes from the same row as KODE, so the two always describe one stored record.
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));

            this.CAP1 = cursor.getString(cursor.getColumnIndex("CAP1"));
            this.CAP2 = cursor.getString(cursor.getColumnIndex("CAP2"));
            this.CAP3 = cursor.getString(cursor.getColumnIndex("CAP3"));
            this.CAP4 = cursor.getString(cursor.getColumnIndex("CAP4"));
            this.CAP5 = cursor.getString(cursor.getColumnIndex("CAP5"));
            this.CAP6 = cursor.getString(cursor.getColumnIndex("CAP6"));
            this.CAP7 = cursor.getString(cursor.getColumnIndex("CAP7"));
            this.CAP8 = cursor.getString(cursor.getColumnIndex("CAP8"));
            this.CAP9 = cursor.getString(cursor.getColumnIndex("CAP9"));
            this.CAP10 = cursor.getString(cursor.getColumnIndex("CAP10"));

            this.CAP11 = cursor.getString(cursor.getColumnIndex("CAP11"));
            this.CAP12 = cursor.getString(cursor.getColumnIndex("CAP12"));
            this.CAP13 = cursor.getString(cursor.getColumnIndex("CAP13"));
            this.CAP14 = cursor.getString(cursor.getColumnIndex("CAP14"));
            this.CAP15 = cursor.getString(cursor.getColumnIndex("CAP15"));
            this.CAP16 = cursor.getString(cursor.getColumnIndex("CAP16"));
            this.CAP17 = cursor.getString(cursor.getColumnIndex("CAP17"));
            this.CAP18 = cursor.getString(cursor.getColumnIndex("CAP18"));
            this.CAP19 = cursor.getString(cursor.getColumnIndex("CAP19"));
            this.CAP20 = cursor.getString(cursor.getColumnIndex("CAP20"));

            this.CAP21 = cursor.getString(cursor.getColumnIndex("CAP21"));
            this.CAP22 = cursor.getString(cursor.getColumnIndex("CAP22"));
            this.CAP23 = cursor.getString(cursor.getColumnIndex("CAP23"));
            this.CAP24 = cursor.getString(cursor.getColumnIndex("CAP24"));
            this.CAP25 = cursor.getString(cursor.getColumnIndex("CAP25"));
            this.CAP26 = cursor.getString(cursor.getColumnIndex("CAP26"));
            this.CAP27 = cursor.getString(cursor.getColumnIndex("CAP27"));
            this.CAP28 = cursor.getString(cursor.getColumnIndex("CAP28"));
            this.CAP29 = cursor.getString(cursor.getColumnIndex("CAP29"));
            this.CAP30 = cursor.getString(cursor.getColumnIndex("CAP30"));



            this.SIG1 = cursor.getString(cursor.getColumnIndex("SIG1"));
            this.SIG2 = cursor.getString(cursor.getColumnIndex("SIG2"));
            this.SIG3 = cursor.getString(cursor.getColumnIndex("SIG3"));
            this.SIG4 = cursor.getString(cursor.getColumnIndex("SIG4"));
            this.SIG5 = cursor.getString(cursor.getColumnIndex("SIG5"));
            this.SIG6 = cursor.getString(cursor.getColumnIndex("SIG6"));
            this.SIG7 = cursor.getString(cursor.getColumnIndex("SIG7"));
            this.SIG8 = cursor.getString(cursor.getColumnIndex("SIG8"));
            this.SIG9 = cursor.getString(cursor.getColumnIndex("SIG9"));
            this.SIG10 = cursor.getString(cursor.getColumnIndex("SIG10"));
            this.SIG11 = cursor.getString(cursor.getColumnIndex("SIG11"));
            this.SIG12 = cursor.getString(cursor.getColumnIndex("SIG12"));
            this.SIG13 = cursor.getString(cursor.getColumnIndex("SIG13"));
            this.SIG14 = cursor.getString(cursor.getColumnIndex("SIG14"));
            this.SIG15 = cursor.getString(cursor.getColumnIndex("SIG15"));
            this.SIG16 = cursor.getString(cursor.getColumnIndex("SIG16"));
            this.SIG17 = cursor.getString(cursor.getColumnIndex("SIG17"));
            this.SIG18 = cursor.getString(cursor.getColumnIndex("SIG18"));
            this.SIG19 = cursor.getString(cursor.getColumnIndex("SIG19"));
            this.SIG20 = cursor.getString(cursor.getColumnIndex("SIG20"));

            this.SIG21 = cursor.getString(cursor.getColumnIndex("SIG21"));
            this.SIG22 = cursor.getString(cursor.getColumnIndex("SIG22"));
            this.SIG23 = cursor.getString(cursor.getColumnIndex("SIG23"));
            this.SIG24 = cursor.getString(cursor.getColumnIndex("SIG24"));
            this.SIG25 = cursor.getString(cursor.getColumnIndex("SIG25"));
            this.SIG26 = cursor.getString(cursor.getColumnIndex("SIG26"));
            this.SIG27 = cursor.getString(cursor.getColumnIndex("SIG27"));
            this.SIG28 = cursor.getString(cursor.getColumnIndex("SIG28"));
            this.SIG29 = cursor.getString(cursor.getColumnIndex("SIG29"));
            this.SIG30 = cursor.getString(cursor.getColumnIndex("SIG30"));

            this.BAR1 = cursor.getString(cursor.getColumnIndex("BAR1"));
            this.BAR2 = cursor.getString(cursor.getColumnIndex("BAR2"));
            this.BAR3 = cursor.getString(cursor.getColumnIndex("BAR3"));
            this.BAR4 = cursor.getString(cursor.getColumnIndex("BAR4"));
            this.BAR5 = cursor.getString(cursor.getColumnIndex("BAR5"));
            this.BAR6 = cursor.getString(cursor.getColumnIndex("BAR6"));
            this.BAR7 = cursor.getString(cursor.getColumnIndex("BAR7"));
            this.BAR8 = cursor.getString(cursor.getColumnIndex("BAR8"));
            this.BAR9 = cursor.getString(cursor.getColumnIndex("BAR9"));
            this.BAR10 = cursor.getString(cursor.getColumnIndex("BAR10"));
            this.BAR11 = cursor.getString(cursor.getColumnIndex("BAR11"));
            this.BAR12 = cursor.getString(cursor.getColumnIndex("BAR12"));
            this.BAR13 = cursor.getString(cursor.getColumnIndex("BAR13"));
            this.BAR14 = cursor.getString(cursor.getColumnIndex("BAR14"));
            this.BAR15 = cursor.getString(cursor.getColumnIndex("BAR15"));
            this.BAR16 = cursor.getString(cursor.getColumnIndex("BAR16"));
            this.BAR17 = cursor.getString(cursor.getColumnIndex("BAR17"));
            this.BAR18 = cursor.getString(cursor.getColumnIndex("BAR18"));
            this.BAR19 = cursor.getString(cursor.getColumnIndex("BAR19"));
            this.BAR20 = cursor.getString(cursor.getColumnIndex("BAR20"));

            this.BAR21 = cursor.getString(cursor.getColumnIndex("BAR21"));
            this.BAR22 = cursor.getString(cursor.getColumnIndex("BAR22"));
            this.BAR23 = cursor.getString(cursor.getColumnIndex("BAR23"));
            this.BAR24 = cursor.getString(cursor.getColumnIndex("BAR24"));
            this.BAR25 = cursor.getString(cursor.getColumnIndex("BAR25"));
            this.BAR26 = cursor.getString(cursor.getColumnIndex("BAR26"));
            this.BAR27 = cursor.getString(cursor.getColumnIndex("BAR27"));
            this.BAR28 = cursor.getString(cursor.getColumnIndex("BAR28"));
            this.BAR29 = cursor.getString(cursor.getColumnIndex("BAR29"));
            this.BAR30 = cursor.getString(cursor.getColumnIndex("BAR30"));
        }
        // Closing here releases the cursor after a hit or a miss, as in the other single-row
        // readers.
        cursor.close();
        // Returns this, so a caller can chain getData1 on a newly created instance and use the
        // result directly.
        return this;
    }

    /**
     * Collects every row for one customer, across all surveys and codes, as new instances in
     * cursor order; this instance is not touched. An unknown customer gives an empty list, never
     * null.
     */
    public ArrayList<Obj_ESURVEI_D> getDataList(String CustNo) {
        // The list is created before the query, so the empty-result path can return it as is.
        ArrayList<Obj_ESURVEI_D> obj_fsurveiArrayList = new ArrayList<>();

        // Example: CustNo C7 gives Select * from FSURVEI_D WHERE CUSTNO = 'C7'. No ORDER BY is
        // given, so the list order is whatever the database returns.
        String SQL = "Select * from FSURVEI_D WHERE CUSTNO = '" + sqlEscape(CustNo) +"'";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL ,null);
        // With zero rows, this block is skipped entirely and the list stays empty. The loop below
        // would also end at once on an empty cursor.
        if (cursor.getCount() > 0) {
            // The loop relies on the cursor starting before the first row, so that the first
            // moveToNext lands on row one and each later call advances by one until it returns
            // false after the last row.
            while (cursor.moveToNext()) {
                // A new instance for each row keeps list entries independent. Reusing one object
                // here would leave every list slot pointing at the last row.
                Obj_ESURVEI_D obj = new Obj_ESURVEI_D();
                // Private fields of another instance are assigned directly, which Java allows
                // inside the same class, so no setters are involved.
                obj.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SURVEYID = cursor.getString(cursor.getColumnIndex("SURVEYID"));
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.RS1 = cursor.getString(cursor.getColumnIndex("RS1"));
                obj.RS2 = cursor.getString(cursor.getColumnIndex("RS2"));
                obj.RS3 = cursor.getString(cursor.getColumnIndex("RS3"));
                obj.RS4 = cursor.getString(cursor.getColumnIndex("RS4"));
                obj.RS5 = cursor.getString(cursor.getColumnIndex("RS5"));
                obj.RS6 = cursor.getString(cursor.getColumnIndex("RS6"));
                obj.RS7 = cursor.getString(cursor.getColumnIndex("RS7"));
                obj.RS8 = cursor.getString(cursor.getColumnIndex("RS8"));
                obj.RS9 = cursor.getString(cursor.getColumnIndex("RS9"));

                obj.RS10 = cursor.getString(cursor.getColumnIndex("RS10"));
                obj.RS11 = cursor.getString(cursor.getColumnIndex("RS11"));
                obj.RS12 = cursor.getString(cursor.getColumnIndex("RS12"));
                obj.RS13 = cursor.getString(cursor.getColumnIndex("RS13"));
                obj.RS14 = cursor.getString(cursor.getColumnIndex("RS14"));
                obj.RS15 = cursor.getString(cursor.getColumnIndex("RS15"));
                obj.RS16 = cursor.getString(cursor.getColumnIndex("RS16"));
                obj.RS17 = cursor.getString(cursor.getColumnIndex("RS17"));
                obj.RS18 = cursor.getString(cursor.getColumnIndex("RS18"));
                obj.RS19 = cursor.getString(cursor.getColumnIndex("RS19"));
                obj.RS20 = cursor.getString(cursor.getColumnIndex("RS20"));
                obj.RS21 = cursor.getString(cursor.getColumnIndex("RS21"));
                obj.RS22 = cursor.getString(cursor.getColumnIndex("RS22"));
                obj.RS23 = cursor.getString(cursor.getColumnIndex("RS23"));
                obj.RS24 = cursor.getString(cursor.getColumnIndex("RS24"));
                obj.RS25 = cursor.getString(cursor.getColumnIndex("RS25"));
                obj.RS26 = cursor.getString(cursor.getColumnIndex("RS26"));
                obj.RS27 = cursor.getString(cursor.getColumnIndex("RS27"));
                obj.RS28 = cursor.getString(cursor.getColumnIndex("RS28"));
                obj.RS29 = cursor.getString(cursor.getColumnIndex("RS29"));
                obj.RS30 = cursor.getString(cursor.getColumnIndex("RS30"));

                obj.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));

                obj.CAP1 = cursor.getString(cursor.getColumnIndex("CAP1"));
                obj.CAP2 = cursor.getString(cursor.getColumnIndex("CAP2"));
                obj.CAP3 = cursor.getString(cursor.getColumnIndex("CAP3"));
                obj.CAP4 = cursor.getString(cursor.getColumnIndex("CAP4"));
                obj.CAP5 = cursor.getString(cursor.getColumnIndex("CAP5"));
                obj.CAP6 = cursor.getString(cursor.getColumnIndex("CAP6"));
                obj.CAP7 = cursor.getString(cursor.getColumnIndex("CAP7"));
                obj.CAP8 = cursor.getString(cursor.getColumnIndex("CAP8"));
                obj.CAP9 = cursor.getString(cursor.getColumnIndex("CAP9"));
                obj.CAP10 = cursor.getString(cursor.getColumnIndex("CAP10"));

                obj.CAP11 = cursor.getString(cursor.getColumnIndex("CAP11"));
                obj.CAP12 = cursor.getString(cursor.getColumnIndex("CAP12"));
                obj.CAP13 = cursor.getString(cursor.getColumnIndex("CAP13"));
                obj.CAP14 = cursor.getString(cursor.getColumnIndex("CAP14"));
                obj.CAP15 = cursor.getString(cursor.getColumnIndex("CAP15"));
                obj.CAP16 = cursor.getString(cursor.getColumnIndex("CAP16"));
                obj.CAP17 = cursor.getString(cursor.getColumnIndex("CAP17"));
                obj.CAP18 = cursor.getString(cursor.getColumnIndex("CAP18"));
                obj.CAP19 = cursor.getString(cursor.getColumnIndex("CAP19"));
                obj.CAP20 = cursor.getString(cursor.getColumnIndex("CAP20"));

                obj.CAP21 = cursor.getString(cursor.getColumnIndex("CAP21"));
                obj.CAP22 = cursor.getString(cursor.getColumnIndex("CAP22"));
                obj.CAP23 = cursor.getString(cursor.getColumnIndex("CAP23"));
                obj.CAP24 = cursor.getString(cursor.getColumnIndex("CAP24"));
                obj.CAP25 = cursor.getString(cursor.getColumnIndex("CAP25"));
                obj.CAP26 = cursor.getString(cursor.getColumnIndex("CAP26"));
                obj.CAP27 = cursor.getString(cursor.getColumnIndex("CAP27"));
                obj.CAP28 = cursor.getString(cursor.getColumnIndex("CAP28"));
                obj.CAP29 = cursor.getString(cursor.getColumnIndex("CAP29"));
                obj.CAP30 = cursor.getString(cursor.getColumnIndex("CAP30"));



                obj.SIG1 = cursor.getString(cursor.getColumnIndex("SIG1"));
                obj.SIG2 = cursor.getString(cursor.getColumnIndex("SIG2"));
                obj.SIG3 = cursor.getString(cursor.getColumnIndex("SIG3"));
                obj.SIG4 = cursor.getString(cursor.getColumnIndex("SIG4"));
                obj.SIG5 = cursor.getString(cursor.getColumnIndex("SIG5"));
                obj.SIG6 = cursor.getString(cursor.getColumnIndex("SIG6"));
                obj.SIG7 = cursor.getString(cursor.getColumnIndex("SIG7"));
                obj.SIG8 = cursor.getString(cursor.getColumnIndex("SIG8"));
                obj.SIG9 = cursor.getString(cursor.getColumnIndex("SIG9"));
                obj.SIG10 = cursor.getString(cursor.getColumnIndex("SIG10"));
                obj.SIG11 = cursor.getString(cursor.getColumnIndex("SIG11"));
                obj.SIG12 = cursor.getString(cursor.getColumnIndex("SIG12"));
                obj.SIG13 = cursor.getString(cursor.getColumnIndex("SIG13"));
                obj.SIG14 = cursor.getString(cursor.getColumnIndex("SIG14"));
                obj.SIG15 = cursor.getString(cursor.getColumnIndex("SIG15"));
                obj.SIG16 = cursor.getString(cursor.getColumnIndex("SIG16"));
                obj.SIG17 = cursor.getString(cursor.getColumnIndex("SIG17"));
                obj.SIG18 = cursor.getString(cursor.getColumnIndex("SIG18"));
                obj.SIG19 = cursor.getString(cursor.getColumnIndex("SIG19"));
                obj.SIG20 = cursor.getString(cursor.getColumnIndex("SIG20"));

                obj.SIG21 = cursor.getString(cursor.getColumnIndex("SIG21"));
                obj.SIG22 = cursor.getString(cursor.getColumnIndex("SIG22"));
                obj.SIG23 = cursor.getString(cursor.getColumnIndex("SIG23"));
                obj.SIG24 = cursor.getString(cursor.getColumnIndex("SIG24"));
                obj.SIG25 = cursor.getString(cursor.getColumnIndex("SIG25"));
                obj.SIG26 = cursor.getString(cursor.getColumnIndex("SIG26"));
                obj.SIG27 = cursor.getString(cursor.getColumnIndex("SIG27"));
                obj.SIG28 = cursor.getString(cursor.getColumnIndex("SIG28"));
                obj.SIG29 = cursor.getString(cursor.getColumnIndex("SIG29"));
                obj.SIG30 = cursor.getString(cursor.getColumnIndex("SIG30"));

                obj.BAR1 = cursor.getString(cursor.getColumnIndex("BAR1"));
                obj.BAR2 = cursor.getString(cursor.getColumnIndex("BAR2"));
                obj.BAR3 = cursor.getString(cursor.getColumnIndex("BAR3"));
                obj.BAR4 = cursor.getString(cursor.getColumnIndex("BAR4"));
                obj.BAR5 = cursor.getString(cursor.getColumnIndex("BAR5"));
                obj.BAR6 = cursor.getString(cursor.getColumnIndex("BAR6"));
                obj.BAR7 = cursor.getString(cursor.getColumnIndex("BAR7"));
                obj.BAR8 = cursor.getString(cursor.getColumnIndex("BAR8"));
                obj.BAR9 = cursor.getString(cursor.getColumnIndex("BAR9"));
                obj.BAR10 = cursor.getString(cursor.getColumnIndex("BAR10"));
                obj.BAR11 = cursor.getString(cursor.getColumnIndex("BAR11"));
                obj.BAR12 = cursor.getString(cursor.getColumnIndex("BAR12"));
                obj.BAR13 = cursor.getString(cursor.getColumnIndex("BAR13"));
                obj.BAR14 = cursor.getString(cursor.getColumnIndex("BAR14"));
                obj.BAR15 = cursor.getString(cursor.getColumnIndex("BAR15"));
                obj.BAR16 = cursor.getString(cursor.getColumnIndex("BAR16"));
                obj.BAR17 = cursor.getString(cursor.getColumnIndex("BAR17"));
                obj.BAR18 = cursor.getString(cursor.getColumnIndex("BAR18"));
                obj.BAR19 = cursor.getString(cursor.getColumnIndex("BAR19"));
                obj.BAR20 = cursor.getString(cursor.getColumnIndex("BAR20"));

                obj.BAR21 = cursor.getString(cursor.getColumnIndex("BAR21"));
                obj.BAR22 = cursor.getString(cursor.getColumnIndex("BAR22"));
                obj.BAR23 = cursor.getString(cursor.getColumnIndex("BAR23"));
                obj.BAR24 = cursor.getString(cursor.getColumnIndex("BAR24"));
                obj.BAR25 = cursor.getString(cursor.getColumnIndex("BAR25"));
                obj.BAR26 = cursor.getString(cursor.getColumnIndex("BAR26"));
                obj.BAR27 = cursor.getString(cursor.getColumnIndex("BAR27"));
                obj.BAR28 = cursor.getString(cursor.getColumnIndex("BAR28"));
                obj.BAR29 = cursor.getString(cursor.getColumnIndex("BAR29"));
                obj.BAR30 = cursor.getString(cursor.getColumnIndex("BAR30"));
                // Each object is added only after all 125 columns are copied, so no half-filled
                // entry enters the list.
                obj_fsurveiArrayList.add(obj);
            }
        }
        // The cursor is closed once the loop has consumed every row.
        cursor.close();

        // The returned list belongs to the caller. This instance holds no reference to it or to
        // its entries.
        return obj_fsurveiArrayList;
    }


    /**
     * Reads the whole FSURVEI_D table into new instances, one per row, with no filter. The work
     * grows with the row count times the 125 columns copied for each row.
     */
    public ArrayList<Obj_ESURVEI_D> getDataList() {
        ArrayList<Obj_ESURVEI_D> obj_fsurveiArrayList = new ArrayList<>();

        // No WHERE clause and no arguments, so nothing needs escaping in this statement.
        String SQL = "Select * from FSURVEI_D";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL ,null);
        if (cursor.getCount() > 0) {
            // The same before-first-row precondition as in getDataList(CustNo) applies to this
            // loop.
            while (cursor.moveToNext()) {
                // A new object for every row, as in the filtered overload, so entries never share
                // field values.
                Obj_ESURVEI_D obj = new Obj_ESURVEI_D();
                obj.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
                obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.SURVEYID = cursor.getString(cursor.getColumnIndex("SURVEYID"));
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.RS1 = cursor.getString(cursor.getColumnIndex("RS1"));
                obj.RS2 = cursor.getString(cursor.getColumnIndex("RS2"));
                obj.RS3 = cursor.getString(cursor.getColumnIndex("RS3"));
                obj.RS4 = cursor.getString(cursor.getColumnIndex("RS4"));
                obj.RS5 = cursor.getString(cursor.getColumnIndex("RS5"));
                obj.RS6 = cursor.getString(cursor.getColumnIndex("RS6"));
                obj.RS7 = cursor.getString(cursor.getColumnIndex("RS7"));
                obj.RS8 = cursor.getString(cursor.getColumnIndex("RS8"));
                obj.RS9 = cursor.getString(cursor.getColumnIndex("RS9"));

                obj.RS10 = cursor.getString(cursor.getColumnIndex("RS10"));
                obj.RS11 = cursor.getString(cursor.getColumnIndex("RS11"));
                obj.RS12 = cursor.getString(cursor.getColumnIndex("RS12"));
                obj.RS13 = cursor.getString(cursor.getColumnIndex("RS13"));
                obj.RS14 = cursor.getString(cursor.getColumnIndex("RS14"));
                obj.RS15 = cursor.getString(cursor.getColumnIndex("RS15"));
                obj.RS16 = cursor.getString(cursor.getColumnIndex("RS16"));
                obj.RS17 = cursor.getString(cursor.getColumnIndex("RS17"));
                obj.RS18 = cursor.getString(cursor.getColumnIndex("RS18"));
                obj.RS19 = cursor.getString(cursor.getColumnIndex("RS19"));
                obj.RS20 = cursor.getString(cursor.getColumnIndex("RS20"));
                obj.RS21 = cursor.getString(cursor.getColumnIndex("RS21"));
                obj.RS22 = cursor.getString(cursor.getColumnIndex("RS22"));
                obj.RS23 = cursor.getString(cursor.getColumnIndex("RS23"));
                obj.RS24 = cursor.getString(cursor.getColumnIndex("RS24"));
                obj.RS25 = cursor.getString(cursor.getColumnIndex("RS25"));
                obj.RS26 = cursor.getString(cursor.getColumnIndex("RS26"));
                obj.RS27 = cursor.getString(cursor.getColumnIndex("RS27"));
                obj.RS28 = cursor.getString(cursor.getColumnIndex("RS28"));
                obj.RS29 = cursor.getString(cursor.getColumnIndex("RS29"));
                obj.RS30 = cursor.getString(cursor.getColumnIndex("RS30"));

                obj.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));

                obj.CAP1 = cursor.getString(cursor.getColumnIndex("CAP1"));
                obj.CAP2 = cursor.getString(cursor.getColumnIndex("CAP2"));
                obj.CAP3 = cursor.getString(cursor.getColumnIndex("CAP3"));
                obj.CAP4 = cursor.getString(cursor.getColumnIndex("CAP4"));
                obj.CAP5 = cursor.getString(cursor.getColumnIndex("CAP5"));
                obj.CAP6 = cursor.getString(cursor.getColumnIndex("CAP6"));
                obj.CAP7 = cursor.getString(cursor.getColumnIndex("CAP7"));
                obj.CAP8 = cursor.getString(cursor.getColumnIndex("CAP8"));
                obj.CAP9 = cursor.getString(cursor.getColumnIndex("CAP9"));
                obj.CAP10 = cursor.getString(cursor.getColumnIndex("CAP10"));

                obj.CAP11 = cursor.getString(cursor.getColumnIndex("CAP11"));
                obj.CAP12 = cursor.getString(cursor.getColumnIndex("CAP12"));
                obj.CAP13 = cursor.getString(cursor.getColumnIndex("CAP13"));
                obj.CAP14 = cursor.getString(cursor.getColumnIndex("CAP14"));
                obj.CAP15 = cursor.getString(cursor.getColumnIndex("CAP15"));
                obj.CAP16 = cursor.getString(cursor.getColumnIndex("CAP16"));
                obj.CAP17 = cursor.getString(cursor.getColumnIndex("CAP17"));
                obj.CAP18 = cursor.getString(cursor.getColumnIndex("CAP18"));
                obj.CAP19 = cursor.getString(cursor.getColumnIndex("CAP19"));
                obj.CAP20 = cursor.getString(cursor.getColumnIndex("CAP20"));

                obj.CAP21 = cursor.getString(cursor.getColumnIndex("CAP21"));
                obj.CAP22 = cursor.getString(cursor.getColumnIndex("CAP22"));
                obj.CAP23 = cursor.getString(cursor.getColumnIndex("CAP23"));
                obj.CAP24 = cursor.getString(cursor.getColumnIndex("CAP24"));
                obj.CAP25 = cursor.getString(cursor.getColumnIndex("CAP25"));
                obj.CAP26 = cursor.getString(cursor.getColumnIndex("CAP26"));
                obj.CAP27 = cursor.getString(cursor.getColumnIndex("CAP27"));
                obj.CAP28 = cursor.getString(cursor.getColumnIndex("CAP28"));
                obj.CAP29 = cursor.getString(cursor.getColumnIndex("CAP29"));
                obj.CAP30 = cursor.getString(cursor.getColumnIndex("CAP30"));



                obj.SIG1 = cursor.getString(cursor.getColumnIndex("SIG1"));
                obj.SIG2 = cursor.getString(cursor.getColumnIndex("SIG2"));
                obj.SIG3 = cursor.getString(cursor.getColumnIndex("SIG3"));
                obj.SIG4 = cursor.getString(cursor.getColumnIndex("SIG4"));
                obj.SIG5 = cursor.getString(cursor.getColumnIndex("SIG5"));
                obj.SIG6 = cursor.getString(cursor.getColumnIndex("SIG6"));
                obj.SIG7 = cursor.getString(cursor.getColumnIndex("SIG7"));
                obj.SIG8 = cursor.getString(cursor.getColumnIndex("SIG8"));
                obj.SIG9 = cursor.getString(cursor.getColumnIndex("SIG9"));
                obj.SIG10 = cursor.getString(cursor.getColumnIndex("SIG10"));
                obj.SIG11 = cursor.getString(cursor.getColumnIndex("SIG11"));
                obj.SIG12 = cursor.getString(cursor.getColumnIndex("SIG12"));
                obj.SIG13 = cursor.getString(cursor.getColumnIndex("SIG13"));
                obj.SIG14 = cursor.getString(cursor.getColumnIndex("SIG14"));
                obj.SIG15 = cursor.getString(cursor.getColumnIndex("SIG15"));
                obj.SIG16 = cursor.getString(cursor.getColumnIndex("SIG16"));
                obj.SIG17 = cursor.getString(cursor.getColumnIndex("SIG17"));
                obj.SIG18 = cursor.getString(cursor.getColumnIndex("SIG18"));
                obj.SIG19 = cursor.getString(cursor.getColumnIndex("SIG19"));
                obj.SIG20 = cursor.getString(cursor.getColumnIndex("SIG20"));

                obj.SIG21 = cursor.getString(cursor.getColumnIndex("SIG21"));
                obj.SIG22 = cursor.getString(cursor.getColumnIndex("SIG22"));
                obj.SIG23 = cursor.getString(cursor.getColumnIndex("SIG23"));
                obj.SIG24 = cursor.getString(cursor.getColumnIndex("SIG24"));
                obj.SIG25 = cursor.getString(cursor.getColumnIndex("SIG25"));
                obj.SIG26 = cursor.getString(cursor.getColumnIndex("SIG26"));
                obj.SIG27 = cursor.getString(cursor.getColumnIndex("SIG27"));
                obj.SIG28 = cursor.getString(cursor.getColumnIndex("SIG28"));
                obj.SIG29 = cursor.getString(cursor.getColumnIndex("SIG29"));
                obj.SIG30 = cursor.getString(cursor.getColumnIndex("SIG30"));

                obj.BAR1 = cursor.getString(cursor.getColumnIndex("BAR1"));
                obj.BAR2 = cursor.getString(cursor.getColumnIndex("BAR2"));
                obj.BAR3 = cursor.getString(cursor.getColumnIndex("BAR3"));
                obj.BAR4 = cursor.getString(cursor.getColumnIndex("BAR4"));
                obj.BAR5 = cursor.getString(cursor.getColumnIndex("BAR5"));
                obj.BAR6 = cursor.getString(cursor.getColumnIndex("BAR6"));
                obj.BAR7 = cursor.getString(cursor.getColumnIndex("BAR7"));
                obj.BAR8 = cursor.getString(cursor.getColumnIndex("BAR8"));
                obj.BAR9 = cursor.getString(cursor.getColumnIndex("BAR9"));
                obj.BAR10 = cursor.getString(cursor.getColumnIndex("BAR10"));
                obj.BAR11 = cursor.getString(cursor.getColumnIndex("BAR11"));
                obj.BAR12 = cursor.getString(cursor.getColumnIndex("BAR12"));
                obj.BAR13 = cursor.getString(cursor.getColumnIndex("BAR13"));
                obj.BAR14 = cursor.getString(cursor.getColumnIndex("BAR14"));
                obj.BAR15 = cursor.getString(cursor.getColumnIndex("BAR15"));
                obj.BAR16 = cursor.getString(cursor.getColumnIndex("BAR16"));
                obj.BAR17 = cursor.getString(cursor.getColumnIndex("BAR17"));
                obj.BAR18 = cursor.getString(cursor.getColumnIndex("BAR18"));
                obj.BAR19 = cursor.getString(cursor.getColumnIndex("BAR19"));
                obj.BAR20 = cursor.getString(cursor.getColumnIndex("BAR20"));

                obj.BAR21 = cursor.getString(cursor.getColumnIndex("BAR21"));
                obj.BAR22 = cursor.getString(cursor.getColumnIndex("BAR22"));
                obj.BAR23 = cursor.getString(cursor.getColumnIndex("BAR23"));
                obj.BAR24 = cursor.getString(cursor.getColumnIndex("BAR24"));
                obj.BAR25 = cursor.getString(cursor.getColumnIndex("BAR25"));
                obj.BAR26 = cursor.getString(cursor.getColumnIndex("BAR26"));
                obj.BAR27 = cursor.getString(cursor.getColumnIndex("BAR27"));
                obj.BAR28 = cursor.getString(cursor.getColumnIndex("BAR28"));
                obj.BAR29 = cursor.getString(cursor.getColumnIndex("BAR29"));
                obj.BAR30 = cursor.getString(cursor.getColumnIndex("BAR30"));
                // The entry is added only once fully populated.
                obj_fsurveiArrayList.add(obj);
            }
        }
        // The cursor is released after the last row is read.
        cursor.close();

        // An empty table yields an empty list, not null.
        return obj_fsurveiArrayList;
    }

    /**
     * Inserts a new row built from the argument's fields, not from this instance. It does not
     * check whether a row with the same keys exists; whether a duplicate is rejected depends on
     * the table's schema, not on this method.
     */
    public void createSurvey_D(Obj_ESURVEI_D objSurveyD) {
        try {
            // Twenty columns are listed: four keys, RS1 to RS15, and TYPE. The value clauses below
            // must stay in exactly this order and number, or values land in the wrong columns.
            String SQL = "Insert Into FSURVEI_D (DOCNO, CUSTNO, SURVEYID,KODE, RS1, RS2, RS3, RS4, RS5, RS6, RS7, RS8, RS9, RS10, RS11, RS12, RS13, RS14, RS15, TYPE) VALUES ";
            // Example: with DOCNO D1, CUSTNO C7, SURVEYID S1, KODE K and RS1 Y, the values start
            // ('D1','C7','S1','K','Y', and continue one quoted item per column.
            SQL += "('" + sqlEscape(objSurveyD.DOCNO) + "',";
            SQL += "'" + sqlEscape(objSurveyD.CUSTNO) +"',";
            SQL += "'" + sqlEscape(objSurveyD.SURVEYID) + "',";
            SQL += "'" + sqlEscape(objSurveyD.KODE) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS1) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS2) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS3) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS4) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS5) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS6) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS7) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS8) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS9) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS10) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS11) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS12) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS13) + "',";
            SQL += "'" + sqlEscape(objSurveyD.RS14) + "',";
            // RS15 is the last RS slot inserted. RS16 to RS30 on the argument are not part of this
            // statement.
            SQL += "'" + sqlEscape(objSurveyD.RS15) + "',";
            // The TYPE value closes the list with a parenthesis instead of a comma, which
            // completes the VALUES tuple.
            SQL += "'" + sqlEscape(objSurveyD.TYPE) + "')";
            // If runSQL throws, the exception is caught below, so the caller gets no signal that
            // the row was not written.
            new Obj_EPARAM().runSQL(SQL);
        }catch (Exception e) {
            // The failure is logged at info level under the CreateSurvey tag and not rethrown.
            Log.i("CreateSurvey", e.getMessage());
        }
    }

    /**
     * Reports whether at least one row matches all three keys. The parameter order is CustNo,
     * SurveyID, Kode, while the SQL compares KODE before SURVEYID; all three must match either
     * way.
     */
    public boolean isExist(String CustNo, String SurveyID, String Kode) {
        // Example: C7, S1 and K give Where CUSTNO = 'C7' AND KODE = 'K' AND SURVEYID = 'S1'.
        // Selecting every column is more than a presence test needs, but it has no effect on the
        // result.
        String SQL = "Select * From FSURVEI_D Where CUSTNO = '"+ sqlEscape(CustNo)  + "' AND KODE = '" + sqlEscape(Kode) +"' AND SURVEYID = '" + sqlEscape(SurveyID) + "'";
        // Starts as false, so both a query failure and an empty result report that no row exists.
        boolean binVal = false;
        Cursor cursor;
        try
        {
            cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
            // moveToFirst returns true only when the cursor has at least one row, which makes it
            // the existence answer without any counting.
            binVal = cursor.moveToFirst();
            cursor.close();
        }
        catch (Exception ex)
        {
            // The error is only logged. binVal is still false, so a database failure looks the
            // same as a missing row to the caller.
            Log.i("Survey-isExist", ex.getMessage());
        }
        // The result reflects the table at query time. A row inserted or deleted afterwards is not
        // reflected in a value already returned.
        return binVal;


    }

    /**
     * Rewrites RS1 to RS30 from the argument on every row matching the three keys. It never
     * inserts: if no row matches, the UPDATE changes nothing and raises no error, so a row must
     * already exist, for example from createSurvey_D, for values to land.
     */
    public void updateSurvey(Obj_ESURVEI_D objSurvey, String CustNo, String Kode, String SurveyId) {
        // Each SET clause ends with a comma except the last one (RS30), so the list stays valid
        // SQL when the WHERE text is appended.
        String SQL = "UPDATE FSURVEI_D SET RS1 = '" + sqlEscape(objSurvey.RS1) + "',";
        SQL += "RS2 = '" + sqlEscape(objSurvey.RS2) + "',";
        SQL += "RS3 = '" + sqlEscape(objSurvey.RS3) + "',";
        SQL += "RS4 = '" + sqlEscape(objSurvey.RS4) + "',";
        SQL += "RS5 = '" + sqlEscape(objSurvey.RS5) + "',";
        SQL += "RS6 = '" + sqlEscape(objSurvey.RS6) + "',";
        SQL += "RS7 = '" + sqlEscape(objSurvey.RS7) + "',";
        SQL += "RS8 = '" + sqlEscape(objSurvey.RS8) + "',";
        SQL += "RS9 = '" + sqlEscape(objSurvey.RS9) + "',";


        // RS10 to RS30 are set here too, which makes this method the only path for slots above
        // RS15 to reach the table.
        SQL += "RS10 = '" + sqlEscape(objSurvey.RS10) + "',";
        SQL += "RS11 = '" + sqlEscape(objSurvey.RS11) + "',";
        SQL += "RS12 = '" + sqlEscape(objSurvey.RS12) + "',";
        SQL += "RS13 = '" + sqlEscape(objSurvey.RS13) + "',";
        SQL += "RS14 = '" + sqlEscape(objSurvey.RS14) + "',";
        SQL += "RS15 = '" + sqlEscape(objSurvey.RS15) + "',";
        SQL += "RS16 = '" + sqlEscape(objSurvey.RS16) + "',";
        SQL += "RS17 = '" + sqlEscape(objSurvey.RS17) + "',";
        SQL += "RS18 = '" + sqlEscape(objSurvey.RS18) + "',";
        SQL += "RS19 = '" + sqlEscape(objSurvey.RS19) + "',";
        SQL += "RS20 = '" + sqlEscape(objSurvey.RS20) + "',";

        SQL += "RS21 = '" + sqlEscape(objSurvey.RS21) + "',";
        SQL += "RS22 = '" + sqlEscape(objSurvey.RS22) + "',";
        SQL += "RS23 = '" + sqlEscape(objSurvey.RS23) + "',";
        SQL += "RS24 = '" + sqlEscape(objSurvey.RS24) + "',";
        SQL += "RS25 = '" + sqlEscape(objSurvey.RS25) + "',";
        SQL += "RS26 = '" + sqlEscape(objSurvey.RS26) + "',";
        SQL += "RS27 = '" + sqlEscape(objSurvey.RS27) + "',";
        SQL += "RS28 = '" + sqlEscape(objSurvey.RS28) + "',";
        SQL += "RS29 = '" + sqlEscape(objSurvey.RS29) + "',";
        // No trailing comma here, because this is the last assignment before the WHERE clause.
        SQL += "RS30 = '" + sqlEscape(objSurvey.RS30) + "'";

        // Example: C7, K and S1 give WHERE CUSTNO = 'C7'  AND KODE = 'K' AND SURVEYID = 'S1'. The
        // doubled space before AND is harmless in SQL.
        String sWhere = " WHERE CUSTNO = '" + sqlEscape(CustNo) + "' ";
        sWhere += " AND KODE = '" + sqlEscape(Kode) + "'";
        sWhere += " AND SURVEYID = '" + sqlEscape(SurveyId) + "'";

        // The WHERE text is appended only after all thirty SET clauses are in place. Every
        // matching row gets the same thirty values.
        SQL += sWhere;
        try
        {
            // The SQL is built outside the try because sqlEscape cannot throw. Only running the
            // statement is guarded.
            new Obj_EPARAM().runSQL(SQL);
        }
        catch (Exception ex)
        {
            // The failure is logged and swallowed, so the caller cannot tell whether the update
            // ran.
            Log.i("Update-Survey", ex.getMessage());
        }
    }

    /**
     * Rewrites all thirty CAP columns from the argument on the rows matching customer, KODE and
     * survey id. The RS, SIG, BAR and key columns are not touched. As with updateSurvey, no row is
     * created when nothing matches.
     */
    public void updateSurveyFoto(Obj_ESURVEI_D objSurveyD, String CustNo, String Kode, String SurveyId) {
        // Every CAP slot is sent, empty or not, so the object should already hold the stored
        // values of the slots the caller does not mean to change.
        String SQL = "UPDATE FSURVEI_D SET CAP1 = '" + sqlEscape(objSurveyD.CAP1) + "',";
        SQL += "CAP2 = '" + sqlEscape(objSurveyD.CAP2) + "',";
        SQL += "CAP3 = '" + sqlEscape(objSurveyD.CAP3) + "',";
        SQL += "CAP4 = '" + sqlEscape(objSurveyD.CAP4) + "',";
        SQL += "CAP5 = '" + sqlEscape(objSurveyD.CAP5) + "',";
        SQL += "CAP6 = '" + sqlEscape(objSurveyD.CAP6) + "',";
        SQL += "CAP7 = '" + sqlEscape(objSurveyD.CAP7) + "',";
        SQL += "CAP8 = '" + sqlEscape(objSurveyD.CAP8) + "',";
        SQL += "CAP9 = '" + sqlEscape(objSurveyD.CAP9) + "',";

        SQL += "CAP10 = '" + sqlEscape(objSurveyD.CAP10) + "',";
        SQL += "CAP11 = '" + sqlEscape(objSurveyD.CAP11) + "',";
        SQL += "CAP12 = '" + sqlEscape(objSurveyD.CAP12) + "',";
        SQL += "CAP13 = '" + sqlEscape(objSurveyD.CAP13) + "',";
        SQL += "CAP14 = '" + sqlEscape(objSurveyD.CAP14) + "',";
        SQL += "CAP15 = '" + sqlEscape(objSurveyD.CAP15) + "',";
        SQL += "CAP16 = '" + sqlEscape(objSurveyD.CAP16) + "',";
        SQL += "CAP17 = '" + sqlEscape(objSurveyD.CAP17) + "',";
        SQL += "CAP18 = '" + sqlEscape(objSurveyD.CAP18) + "',";
        SQL += "CAP19 = '" + sqlEscape(objSurveyD.CAP19) + "',";
        SQL += "CAP20 = '" + sqlEscape(objSurveyD.CAP20) + "',";

        SQL += "CAP21 = '" + sqlEscape(objSurveyD.CAP21) + "',";
        SQL += "CAP22 = '" + sqlEscape(objSurveyD.CAP22) + "',";
        SQL += "CAP23 = '" + sqlEscape(objSurveyD.CAP23) + "',";
        SQL += "CAP24 = '" + sqlEscape(objSurveyD.CAP24) + "',";
        SQL += "CAP25 = '" + sqlEscape(objSurveyD.CAP25) + "',";
        SQL += "CAP26 = '" + sqlEscape(objSurveyD.CAP26) + "',";
        SQL += "CAP27 = '" + sqlEscape(objSurveyD.CAP27) + "',";
        SQL += "CAP28 = '" + sqlEscape(objSurveyD.CAP28) + "',";
        SQL += "CAP29 = '" + sqlEscape(objSurveyD.CAP29) + "',";
        // CAP30 ends the SET list without a comma so the WHERE clause can follow directly.
        SQL += "CAP30 = '" + sqlEscape(objSurveyD.CAP30) + "'";

        // The WHERE clause uses the same three keys, built the same way as in updateSurvey, so the
        // two methods hit the same rows for the same arguments.
        String sWhere = " WHERE CUSTNO = '" + sqlEscape(CustNo) + "' ";
        sWhere += " AND KODE = '" + sqlEscape(Kode) + "'";
        sWhere += " AND SURVEYID = '" + sqlEscape(SurveyId) + "'";

        SQL += sWhere;
        try
        {
            // A failure here leaves the row unchanged and is only logged.
            new Obj_EPARAM().runSQL(SQL);
        }
        catch (Exception ex)
        {
            // The tag is the same one updateSurvey uses, so a log line alone does not show whether
            // the RS update or the CAP update failed.
            Log.i("Update-Survey", ex.getMessage());
        }
    }


    /**
     * Rewrites all thirty BAR columns from the argument on the rows matching the three keys,
     * leaving every other column as stored. It never inserts, and a miss changes nothing.
     */
    public void updateSurveyBarcode(Obj_ESURVEI_D objSurveyD, String CustNo, String Kode, String SurveyId) {
        // All thirty BAR slots are written on each call, so to change one slot, load the row into
        // the object first; otherwise the others are overwritten with the object's values.
        String SQL = "UPDATE FSURVEI_D SET BAR1 = '" + sqlEscape(objSurveyD.BAR1) + "',";
        SQL += "BAR2 = '" + sqlEscape(objSurveyD.BAR2) + "',";
        SQL += "BAR3 = '" + sqlEscape(objSurveyD.BAR3) + "',";
        SQL += "BAR4 = '" + sqlEscape(objSurveyD.BAR4) + "',";
        SQL += "BAR5 = '" + sqlEscape(objSurveyD.BAR5) + "',";
        SQL += "BAR6 = '" + sqlEscape(objSurveyD.BAR6) + "',";
        SQL += "BAR7 = '" + sqlEscape(objSurveyD.BAR7) + "',";
        SQL += "BAR8 = '" + sqlEscape(objSurveyD.BAR8) + "',";
        SQL += "BAR9 = '" + sqlEscape(objSurveyD.BAR9) + "',";

        SQL += "BAR10 = '" + sqlEscape(objSurveyD.BAR10) + "',";
        SQL += "BAR11 = '" + sqlEscape(objSurveyD.BAR11) + "',";
        SQL += "BAR12 = '" + sqlEscape(objSurveyD.BAR12) + "',";
        SQL += "BAR13 = '" + sqlEscape(objSurveyD.BAR13) + "',";
        SQL += "BAR14 = '" + sqlEscape(objSurveyD.BAR14) + "',";
        SQL += "BAR15 = '" + sqlEscape(objSurveyD.BAR15) + "',";
        SQL += "BAR16 = '" + sqlEscape(objSurveyD.BAR16) + "',";
        SQL += "BAR17 = '" + sqlEscape(objSurveyD.BAR17) + "',";
        SQL += "BAR18 = '" + sqlEscape(objSurveyD.BAR18) + "',";
        SQL += "BAR19 = '" + sqlEscape(objSurveyD.BAR19) + "',";
        SQL += "BAR20 = '" + sqlEscape(objSurveyD.BAR20)+ "',";

        SQL += "BAR21 = '" + sqlEscape(objSurveyD.BAR21)+ "',";
        SQL += "BAR22 = '" + sqlEscape(objSurveyD.BAR22)+ "',";
        SQL += "BAR23 = '" + sqlEscape(objSurveyD.BAR23)+ "',";
        SQL += "BAR24 = '" + sqlEscape(objSurveyD.BAR24)+ "',";
        SQL += "BAR25 = '" + sqlEscape(objSurveyD.BAR25)+ "',";
        SQL += "BAR26 = '" + sqlEscape(objSurveyD.BAR26)+ "',";
        SQL += "BAR27 = '" + sqlEscape(objSurveyD.BAR27)+ "',";
        SQL += "BAR28 = '" + sqlEscape(objSurveyD.BAR28)+ "',";
        SQL += "BAR29 = '" + sqlEscape(objSurveyD.BAR29)+ "',";
        // BAR30 is the final SET clause and carries no comma, so the WHERE text can be
        // concatenated right after it.
        SQL += "BAR30 = '" + sqlEscape(objSurveyD.BAR30)+ "'";

        String sWhere = " WHERE CUSTNO = '" + sqlEscape(CustNo) + "' ";
        sWhere += " AND KODE = '" + sqlEscape(Kode) + "'";
        sWhere += " AND SURVEYID = '" + sqlEscape(SurveyId) + "'";

        SQL += sWhere;
        try
        {
            // Only execution sits inside the try; building the string cannot throw.
            new Obj_EPARAM().runSQL(SQL);
        }
        catch (Exception ex)
        {
            // This reuses the Update-Survey tag shared by all three update methods.
            Log.i("Update-Survey", ex.getMessage());
        }
    }

    /**
     * Deletes every row for the customer, across all surveys and codes. Use the three-key overload
     * below to remove a single row.
     */
    public void deleteSurveyD(String CustNo) {
        try {
            // Example: C7 gives Delete From FSURVEI_D Where CUSTNO = 'C7'. A customer with no rows
            // makes this a no-op, not an error.
            String SQL = "Delete From FSURVEI_D Where CUSTNO = '" + sqlEscape(CustNo) +"'";
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception ex) {
            // A failed delete is logged under Delete-Survey and not rethrown, so callers proceed
            // as if it succeeded.
            Log.i("Delete-Survey", ex.getMessage());
        }
    }

    /**
     * Deletes only the rows matching customer, KODE and survey id, which is the same key set the
     * updates and isExist use. The parameter order here puts SurveyId last.
     */
    public void deleteSurveyD(String CustNo, String KodeType, String SurveyId) {
        try {
            // Example: C7, K and S1 give Where CUSTNO = 'C7' AND KODE = 'K' AND SURVEYID = 'S1'.
            // The customer's other surveys and codes remain.
            String SQL = "Delete From FSURVEI_D Where CUSTNO = '" + sqlEscape(CustNo) + "' AND KODE = '" + sqlEscape(KodeType) + "' AND SURVEYID = '" + sqlEscape(SurveyId) + "'";
            new Obj_EPARAM().runSQL(SQL);
        } catch (Exception ex) {
            // This shares its log tag with the one-key overload, so the log does not tell which
            // delete failed.
            Log.i("Delete-Survey", ex.getMessage());
        }
    }
}
