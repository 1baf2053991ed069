/*
 * Turns locally held entity rows into pipe-separated text records for upload. Each method writes
 * its records to a caller's FileOutputStream, stores them in GblVariabel string fields, or does
 * both. Most records start with "\r\n" and a numbered tag such as "04FJUALH|", followed by values
 * joined by "|"; string concatenation prints a null value as the text "null". The public Sync
 * methods call the Up methods in a fixed sequence on one stream, so the record order in the output
 * follows that sequence. Several methods append to GblVariabel fields rather than replace them, so
 * text left from an earlier call stays in front unless the field is cleared first.
 */
package com.solbetra.module;

import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EABSENT;
import com.solbetra.entity.Obj_EAKTKOMPT;
import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_EARCNDN;
import com.solbetra.entity.Obj_EASSET_TRX;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EBIAYA;
import com.solbetra.entity.Obj_EBIAYA_REQ;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_ECOMPETITIVE_TRX;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERY_PLAN;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EFILLUP_D;
import com.solbetra.entity.Obj_EFILLUP_H;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKOLEKTOR;
import com.solbetra.entity.Obj_EKOMP_AV;
import com.solbetra.entity.Obj_ELOST_TRX;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EMASTER_POPULASI;
import com.solbetra.entity.Obj_EMASTER_TEMP;
import com.solbetra.entity.Obj_ENOTE;
import com.solbetra.entity.Obj_EOPNAME_D;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_D2;
import com.solbetra.entity.Obj_EORDER_D3;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPCKOMPETITOR;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRODUK_SAMPLE;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EREASON_LOST_TRX;
import com.solbetra.entity.Obj_ERETUR_D;
import com.solbetra.entity.Obj_ERETUR_H;
import com.solbetra.entity.Obj_ESEGMENT_TRX;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ESTOKPRD;
import com.solbetra.entity.Obj_ESURVEI_D;
import com.solbetra.entity.Obj_ESURVEI_H;
import com.solbetra.entity.Obj_ETRANS;
import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.entity.Obj_ETUKAR_PRODUK;
import com.solbetra.entity.Obj_EUNIT_DT;
import com.solbetra.entity.Obj_EUNIT_OT;
import com.solbetra.entity.Obj_EUNIT_SP;
import com.solbetra.entity.Obj_EVISIBILITY_POP;
import com.solbetra.entity.Obj_EVISIT;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * All members are static and the class is final, so no state lives here; results leave only
 * through the stream argument and GblVariabel fields. Record bytes come from String.getBytes(),
 * which encodes with the platform default charset. A failed write is caught inside the record
 * loop, so the remaining records and later Up calls still run.
 */
public final class UploadDB {

    /**
     * Writes one 00FVISIT record from the values Obj_EVISIT.getData() loads: TmGo, TmBck,
     * TmDistri, the two KM values, FOTO_START and the four LA/LG values. It also copies the same
     * text into GblVariabel.txtFvisit.
     */
    public static void UpFVISIT(FileOutputStream sos) {
        Obj_EVISIT oData = new Obj_EVISIT();
        oData.getData();
        String strUpLoad = "\r\n" + "00FVISIT|" + oData.getTmGo() + "|" + oData.getTmBck() + "|" + oData.getTmDistri() + "|" + oData.getKM_START() + "|" + oData.getKM_END() + "|" + oData.getFOTO_START() + "|" + oData.getLA_START() + "|" + oData.getLG_START() + "|" + oData.getLA_END() + "|" + oData.getLG_END() + "|";
        String gTmGo = oData.getTmGo();
        String gTmBack = oData.getTmBck();
        String gTmDestri = oData.getTmDistri();
        String gKM_START = oData.getKM_START();
        String gKM_END = oData.getKM_END();
        String gFOTO_START = oData.getFOTO_START();
        String gLA_START = oData.getLA_START();
        String gLG_START = oData.getLG_START();
        String gLA_END = oData.getLA_END();
        String gLG_END = oData.getLG_END();
        try {
            // txtFvisit is assigned before the write, so if the write throws IOException the field
            // still holds the record while the stream does not. The exception is printed and the
            // method returns normally.
            GblVariabel.txtFvisit = strUpLoad;
            sos.write(strUpLoad.getBytes());

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same ten-column 00FVISIT layout as UpFVISIT(FileOutputStream), except that the
     * second column is GblVariabel.gTimeFinish instead of the stored TmBck. The record therefore
     * carries whatever finish time the caller put in gTimeFinish. SyncDataTimeFinishCJ uses this
     * form.
     */
    public static void UpFVISIT_FinishNew(FileOutputStream sos) {
        Obj_EVISIT oData = new Obj_EVISIT();
        oData.getData();
        String strUpLoad = "\r\n" + "00FVISIT|" + oData.getTmGo() + "|" + GblVariabel.gTimeFinish + "|" + oData.getTmDistri() + "|" + oData.getKM_START() + "|" + oData.getKM_END() + "|" + oData.getFOTO_START() + "|" + oData.getLA_START() + "|" + oData.getLG_START() + "|" + oData.getLA_END() + "|" + oData.getLG_END() + "|";
        String gTmGo = oData.getTmGo();
        String gTmBack = GblVariabel.gTimeFinish;
        String gTmDestri = oData.getTmDistri();
        String gKM_START = oData.getKM_START();
        String gKM_END = oData.getKM_END();
        String gFOTO_START = oData.getFOTO_START();
        String gLA_START = oData.getLA_START();
        String gLG_START = oData.getLG_START();
        String gLA_END = oData.getLA_END();
        String gLG_END = oData.getLG_END();
        try {
            GblVariabel.txtFvisit = strUpLoad;
            sos.write(strUpLoad.getBytes());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes a short 00FVISIT record with only TmGo, GblVariabel.gTimeFinish and TmDistri; the KM,
     * photo and LA/LG columns are left out. gTimeFinish is read at call time, so it has to hold
     * the finish value before SyncDataTimeFinish reaches this call; a null there prints as "null".
     */
    public static void UpFVISIT_Finish(FileOutputStream sos) {
        Obj_EVISIT oData = new Obj_EVISIT();
        oData.getData();
        String strUpLoad = "\r\n" + "00FVISIT|" + oData.getTmGo() + "|" + GblVariabel.gTimeFinish + "|" + oData.getTmDistri() + "|";
        String gTmGo = oData.getTmGo();
        String gTmBack = GblVariabel.gTimeFinish;
        String gTmDestri = oData.getTmDistri();

        try {
            GblVariabel.txtFvisit = strUpLoad;
            sos.write(strUpLoad.getBytes());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes one 12FBIAYA record with Kode and Nilai for each row that Obj_EBIAYA.getDataList()
     * returns. An empty list writes nothing.
     */
    private static void UpFBIAYA(FileOutputStream sos) {
        Obj_EBIAYA oBiaya = new Obj_EBIAYA();
        for (Obj_EBIAYA oBiaya1 : oBiaya.getDataList()) {
            String strUpLoad = "\r\n" + "12FBIAYA|" + oBiaya1.getKode() + "|" + oBiaya1.getNilai() + "|";
            try {

                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 33FPIUTANG records for the rows of getDataListVerification(). The sixth column comes
     * from GblVariabel.paramDat.getSlsNo(), not from the row, so every line of one call carries
     * that same value.
     */
    private static void UpFPIUTANG(FileOutputStream sos) {
        Obj_EPIUTANG oData = new Obj_EPIUTANG();
        ArrayList<Obj_EPIUTANG> listAR = new ArrayList<Obj_EPIUTANG>();

        listAR = oData.getDataListVerification();
        for (Obj_EPIUTANG listAR1 : listAR) {
            String strUpLoad = "\r\n" + "33FPIUTANG|" + listAR1.getCustNo() + "|" + listAR1.getInvNo() + "|" + listAR1.getInvDate() + "|" + listAR1.getFlag() + "|" + GblVariabel.paramDat.getSlsNo() + "|" + listAR1.getINV_TYPE() + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 13FAR records for the rows getDataListDK returns for
     * GblVariabel.paramDat.getTransDate(). The line has 22 positional columns after the tag.
     * UpFAR(String) uses the same layout, and UpFRETUR_H's AR line follows its first 21 positions.
     * A column added or moved here shifts every later position.
     */
    private static void UpFAR(FileOutputStream sos) {
        Obj_EAR oData = new Obj_EAR();
        ArrayList<Obj_EAR> listAR = new ArrayList<Obj_EAR>();

        listAR = oData.getDataListDK(GblVariabel.paramDat.getTransDate());
        for (Obj_EAR listAR1 : listAR) {
            // getRemark() is dereferenced outside the try, so a null remark throws
            // NullPointerException and ends the whole call rather than skipping one line. Line
            // feeds in the remark become spaces, so the remark cannot start a new line inside the
            // record. Only "\n" is replaced.
            String strUpLoad = "\r\n" + "13FAR|" + listAR1.getInvNo() + "|" + listAR1.getCustno() + "|" + listAR1.getCastAmount() + "|" + listAR1.getCek1No() + "|" + listAR1.getPay1Amount() + "|" + listAR1.getCek2No() + "|" + listAR1.getPay2Amount() + "|" + listAR1.getFlag() + "|" + listAR1.getRemark().replace("\n", " ") + "|" + listAR1.getSlsno() + "|" + listAR1.getCashDisc() + "|" + listAR1.getTrsNo() + "|" + listAR1.getTrsAmt() + "|" + listAR1.getRtnNo() + "|" + listAR1.getTrnAmt() + "|" + listAR1.getRtnSlsNo() + "|" + listAR1.getNcdNo() + "|" + listAR1.getNcdAmt() + "|" + listAR1.getMaterai() + "|" + listAR1.getAR_OUT() + "|" + listAR1.getTGL_AR() + "|" + listAR1.getPAY_MATERAI() + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Builds the same 13FAR line as UpFAR(FileOutputStream) for the rows getDataList(TransNo)
     * returns, but writes nothing. txtFAR is assigned on every pass, so after the loop it holds
     * only the last row's line. It is left untouched when the list is empty. SyncDataPay1 calls
     * this with its NoReff argument.
     */
    private static void UpFAR(String TransNo) {
        Obj_EAR oData = new Obj_EAR();
        ArrayList<Obj_EAR> listAR = new ArrayList<Obj_EAR>();
        listAR = oData.getDataList(TransNo);
        String strUpLoad = "";
        for (Obj_EAR listAR1 : listAR) {
            strUpLoad = "\r\n" + "13FAR|" + listAR1.getInvNo() + "|" + listAR1.getCustno() + "|" + listAR1.getCastAmount() + "|" + listAR1.getCek1No() + "|" + listAR1.getPay1Amount() + "|" + listAR1.getCek2No() + "|" + listAR1.getPay2Amount() + "|" + listAR1.getFlag() + "|" + listAR1.getRemark().replace("\n", " ") + "|" + listAR1.getSlsno() + "|" + listAR1.getCashDisc() + "|" + listAR1.getTrsNo() + "|" + listAR1.getTrsAmt() + "|" + listAR1.getRtnNo() + "|" + listAR1.getTrnAmt() + "|" + listAR1.getRtnSlsNo() + "|" + listAR1.getNcdNo() + "|" + listAR1.getNcdAmt() + "|" + listAR1.getMaterai() + "|" + listAR1.getAR_OUT() + "|" + listAR1.getTGL_AR() + "|" + listAR1.getPAY_MATERAI() + "|";
            GblVariabel.txtFAR = strUpLoad;

        }

    }

    /**
     * Writes one 14FCHEQ record per row of Obj_ECHEQ.getDataList(). The twelve columns are CekNo,
     * customer, BankName, CekDate, CekDueDate, Nominal, UsedAmount, Flag, StfRom, InvNo, AR_OUT
     * and BANK_ASAL. UpFGIRO writes the same order under another tag.
     */
    private static void UpFCHEQ(FileOutputStream sos) {
        Obj_ECHEQ oData = new Obj_ECHEQ();
        ArrayList<Obj_ECHEQ> listAR = new ArrayList<Obj_ECHEQ>();

        listAR = oData.getDataList();
        for (Obj_ECHEQ listAR1 : listAR) {
            String strUpLoad = "\r\n" + "14FCHEQ|" + listAR1.getCekNo() + "|" + listAR1.getCustno() + "|" + listAR1.getBankName() + "|" + listAR1.getCekDate() + "|" + listAR1.getCekDueDate() + "|" + listAR1.getNominal() + "|" + listAR1.getUsedAmount() + "|" + listAR1.getFlag() + "|" + listAR1.getStfRom() + "|" + listAR1.getInvNo() + "|" + listAR1.getAR_OUT() + "|" + listAR1.getBANK_ASAL() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 20FTRANS records for the rows of Obj_ETRANS.getDataList1(). The layout mirrors
     * 14FCHEQ, but there is only one date column.
     */
    private static void UpFTRANS(FileOutputStream sos) {
        Obj_ETRANS oData = new Obj_ETRANS();
        ArrayList<Obj_ETRANS> listAR = new ArrayList<Obj_ETRANS>();

        listAR = oData.getDataList1();
        for (Obj_ETRANS listAR1 : listAR) {
            // The "||" after StFrom inserts an empty ninth column where 14FCHEQ has its second
            // date. As a result, InvNo, AR_OUT and BANK_ASAL land in the tenth to twelfth
            // positions in both layouts.
            String strUpLoad = "\r\n" + "20FTRANS|" + listAR1.getTransNo() + "|" + listAR1.getCustNo() + "|" + listAR1.getBankNM() + "|" + listAR1.getTransDate() + "|" + listAR1.getNominal() + "|" + listAR1.getUsedAmount() + "|" + listAR1.getFlag() + "|" + listAR1.getStFrom() + "||" + listAR1.getInvNo() + "|" + listAR1.getAR_OUT() + "|" + listAR1.getBANK_ASAL() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Uses the same twelve-column order as UpFCHEQ, read from Obj_EGIRO.getDataList1() and tagged
     * 96FGIRO. A failed write is printed and the next row is still written.
     */
    private static void UpFGIRO(FileOutputStream sos) {
        Obj_EGIRO oData = new Obj_EGIRO();
        ArrayList<Obj_EGIRO> listAR = new ArrayList<Obj_EGIRO>();

        listAR = oData.getDataList1();
        for (Obj_EGIRO listAR1 : listAR) {
            String strUpLoad = "\r\n" + "96FGIRO|" + listAR1.getCekNo() + "|" + listAR1.getCustno() + "|" + listAR1.getBankName() + "|" + listAR1.getCekDate() + "|" + listAR1.getCekDueDate() + "|" + listAR1.getNominal() + "|" + listAR1.getUsedAmount() + "|" + listAR1.getFlag() + "|" + listAR1.getStfRom() + "|" + listAR1.getInvNo() + "|" + listAR1.getAR_OUT() + "|" + listAR1.getBANK_ASAL() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes one 112FABSENT record with ten values from Obj_EABSENT.getData(): TIME, LA, LG,
     * SLSNO, KODECABANG, FOTO, STATUS, FLAG_BACK, TIME_SERVER and JARAK. The same text goes into
     * GblVariabel.txtFAbsent before the write. SyncDataTimeFinish calls this last, so the record
     * ends that stream.
     */
    public static void UpFABSENT(FileOutputStream sos) {
        Obj_EABSENT oData = new Obj_EABSENT();
        oData.getData();
        String strUpLoad = "\r\n" + "112FABSENT|" + oData.getTIME() + "|" + oData.getLA() + "|" + oData.getLG() + "|" + oData.getSLSNO() + "|" + oData.getKODECABANG() + "|" + oData.getFOTO() + "|" + oData.getSTATUS() + "|" + oData.getFLAG_BACK() + "|" + oData.getTIME_SERVER() + "|" + oData.getJARAK() + "|";

        try {
            GblVariabel.txtFAbsent = strUpLoad;
            sos.write(strUpLoad.getBytes());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes one 01FCUSTCARD record per row and also joins them in strUpLoad. After the loop,
     * GblVariabel.txtFcustcard is replaced with that joined text, so it holds this call's records
     * only, or "" when the list is empty.
     */
    public static void UpFCUSTCARD(FileOutputStream strUpToFile) {
        Obj_ECUSTCARD oData = new Obj_ECUSTCARD();
        ArrayList<Obj_ECUSTCARD> listCust = new ArrayList<Obj_ECUSTCARD>();

        listCust = oData.getDataList();
        String strUpLoad = "";

        for (Obj_ECUSTCARD listCust1 : listCust) {
            // getKirim() is converted with toString() and trimmed, which strips surrounding
            // whitespace from the last column. This runs outside the try, so a null Kirim value
            // throws NullPointerException and stops the method before txtFcustcard is set.
            String strUpCuscard = "\r\n" + "01FCUSTCARD|" + listCust1.getDocno() + "|" + listCust1.getCustno() + "|" + listCust1.getTimeIn() + "|" + listCust1.getTimeOut() + "|" + listCust1.getNotEC() + "|" + listCust1.getKirim().toString().trim() + "|";

            strUpLoad = strUpLoad + strUpCuscard;
            try {
                strUpToFile.write(strUpCuscard.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
        // The field is built from the text, not from what reached the stream, so it also contains
        // lines whose write failed.
        GblVariabel.txtFcustcard = strUpLoad;
    }

    /**
     * Writes 98FCUSTCARD1 records for getDataList("") and replaces txtFCustcard1 with all of them
     * after the loop. Each line adds two looked-up values: the trimmed Obj_ENOTE text for the
     * customer and Obj_ECUSTMST's FLAG_GET_PRICE_OLD. The line ends with that flag and has no
     * closing "|".
     */
    public static void UpFCUSTCARD1(FileOutputStream strUpToFile) {
        Obj_ECUSTCARD1 oCustCard = new Obj_ECUSTCARD1();
        Obj_ECUSTMST oCustMst = new Obj_ECUSTMST();
        ArrayList<Obj_ECUSTCARD1> listCust = new ArrayList<Obj_ECUSTCARD1>();

        listCust = oCustCard.getDataList("");
        String strUpLoad = "";

        for (Obj_ECUSTCARD1 listCust1 : listCust) {
            // LA and LG fall back to "0" when null, so those two columns never print "null". For
            // example, a row with LA null and LG "12.5" gives "0|12.5".
            String gLA = listCust1.getLA();
            String gLG = "0";
            if (gLA == null) {
                gLA = "0";
            }
            if (listCust1.getLG() != null) {
                gLG = listCust1.getLG();
            }
            // A new Obj_ENOTE is created per row, so text read for an earlier row is not carried
            // into this one through the same object. gPhone stays "" when getXNote() is null;
            // otherwise it is the trimmed note text.
            Obj_ENOTE oNote = new Obj_ENOTE();
            String gPhone = "";
            oNote.getData(listCust1.getCustno());
            // oCustMst is a single instance reused for all rows. The flag printed is whatever
            // state getData leaves in it after the lookup for this row's customer.
            oCustMst.getData(listCust1.getCustno());

            if (oNote.getXNote() != null) {
                gPhone = oNote.getXNote().trim();
            }
            String strUpCuscard = "\r\n" + "98FCUSTCARD1|" + listCust1.getCustno() + "|" + listCust1.getTimeIn() + "|" + listCust1.getTimeOut() + "|" + gLA + "|" + gLG + "|" + listCust1.getFLAG_PJP() + "|" + listCust1.getFLAG_EC() + "|" + listCust1.getFLAG_VISIT() + "|" + listCust1.getFLAG_PAUSE() + "|" + gPhone + "|" + oCustMst.getFLAG_GET_PRICE_OLD();

            strUpLoad = strUpLoad + strUpCuscard;
            try {
                strUpToFile.write(strUpCuscard.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
        GblVariabel.txtFCustcard1 = strUpLoad;
    }

    /**
     * Reads the rows getDataList(Date) returns and writes a nine-column 98FCUSTCARD1 line. It
     * lacks the note and price-flag columns that UpFCUSTCARD1(FileOutputStream) adds.
     * txtFCustcard1 is assigned inside the loop, before each write, so it ends with the last row's
     * line.
     */
    public static void UpFCUSTCARD1(String CustNo, FileOutputStream stream, String Date) {
        Obj_ECUSTCARD1 oData = new Obj_ECUSTCARD1();
        ArrayList<Obj_ECUSTCARD1> listCust = new ArrayList<Obj_ECUSTCARD1>();

        listCust = oData.getDataList(Date);
        for (Obj_ECUSTCARD1 listCust1 : listCust) {
            String gLA = listCust1.getLA();
            String gLG = "0";
            if (gLA == null) {
                gLA = "0";
            }
            if (listCust1.getLG() != null) {
                gLG = listCust1.getLG();
            }
            String gOut = "";

            // A null or empty time-out is filled with GblFunction.getCurrentTime(), so such a row
            // reports the moment this line is built as its out time. A stored value is trimmed
            // instead.
            if (listCust1.getTimeOut() == null || listCust1.getTimeOut().equals("")) {
                gOut = GblFunction.getCurrentTime();
            } else {
                gOut = listCust1.getTimeOut().toString().trim();
            }
            String strUpCuscard = "\r\n" + "98FCUSTCARD1|" + listCust1.getCustno() + "|" + listCust1.getTimeIn() + "|" + gOut + "|" + gLA + "|" + gLG + "|" + listCust1.getFLAG_PJP() + "|" + listCust1.getFLAG_EC() + "|" + listCust1.getFLAG_VISIT() + "|" + listCust1.getFLAG_PAUSE() + "|";

            String gCustNo = listCust1.getCustno();
            String gTimeIn = listCust1.getTimeIn();
            String gPJP = listCust1.getFLAG_PJP();
            String gFlagEC = listCust1.getFLAG_EC();
            String gVisit = listCust1.getFLAG_VISIT();
            String gPayment = listCust1.getFLAG_PAUSE();
            GblVariabel.txtFCustcard1 = strUpCuscard;
            try {
                stream.write(strUpCuscard.getBytes());

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes one 16FCUSTTV record per row of getDataList(): DocNo, customer, time in, time out and
     * KODEREASON.
     */
    private static void UpFCUSTTV(FileOutputStream strUpToFile) {
        Obj_ECUSTTV oData = new Obj_ECUSTTV();
        ArrayList<Obj_ECUSTTV> listCust = new ArrayList<Obj_ECUSTTV>();

        listCust = oData.getDataList();

        for (Obj_ECUSTTV listCust1 : listCust) {
            String strUpCustTV = "\r\n" + "16FCUSTTV|" + listCust1.getDocno() + "|" + listCust1.getCustno() + "|" + listCust1.getTimeIn() + "|" + listCust1.getTimeOut() + "|" + listCust1.getKODEREASON() + "|";

            try {
                strUpToFile.write(strUpCustTV.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Builds the same 16FCUSTTV lines for getDataList(gFilter) but only appends them to
     * GblVariabel.txtFCusttv, without writing. Because it appends, text from an earlier call stays
     * in front unless the field is cleared first.
     */
    public static void UpFCUSTTV(String gFilter) {
        Obj_ECUSTTV oData = new Obj_ECUSTTV();
        ArrayList<Obj_ECUSTTV> listCust = new ArrayList<Obj_ECUSTTV>();

        listCust = oData.getDataList(gFilter);

        for (Obj_ECUSTTV listCust1 : listCust) {
            String strUpCustTV = "\r\n" + "16FCUSTTV|" + listCust1.getDocno() + "|" + listCust1.getCustno() + "|" + listCust1.getTimeIn() + "|" + listCust1.getTimeOut() + "|" + listCust1.getKODEREASON() + "|";
            GblVariabel.txtFCusttv = GblVariabel.txtFCusttv + strUpCustTV;
        }

    }

    /**
     * Writes 03FSTOKOUT records, adding the units and conversion values of the product from an
     * Obj_EMASTER looked up by PCode. A new Obj_EMASTER per row keeps one product's lookup from
     * being reused for the next.
     */
    private static void UpFSTOCKOUT(FileOutputStream strUpToFile) {
        Obj_ESTOKOUT oData = new Obj_ESTOKOUT();
        ArrayList<Obj_ESTOKOUT> listCust = new ArrayList<Obj_ESTOKOUT>();

        listCust = oData.getDataList();

        for (Obj_ESTOKOUT listCust1 : listCust) {
            Obj_EMASTER oMaster = new Obj_EMASTER();
            String Code = listCust1.getPCode();
            oMaster.getData(Code);
            String gTgl, gBln;
            gTgl = "";
            gBln = "";
            // TGL_EXP is split on "-" and only the first two parts are sent: "3-9" gives gTgl "3"
            // and gBln "9", and any third part is dropped. With no "-", gTgl gets the whole text,
            // then reading arrTgl[1] throws and gBln stays "". A null TGL_EXP leaves both "". The
            // empty catch turns these cases into blank columns instead of stopping the loop.
            try {
                String arrTgl[] = listCust1.getTGL_EXP().split("-");
                gTgl = arrTgl[0];
                gBln = arrTgl[1];
            } catch (Exception e) {
            }
            String strUpCustOut = "\r\n" + "03FSTOKOUT|" + listCust1.getDocNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getPCode() + "|" + listCust1.getQty() + "|" + oMaster.getUnit1() + "|" + oMaster.getUnit2() + "|" + oMaster.getUnit3() + "|" + oMaster.getConvUnit2() + "|" + oMaster.getConvUnit3() + "|" + listCust1.getSlsDiv() + "|" + gTgl + "|" + gBln + "|" + oMaster.getUnit4() + "|" + oMaster.getUnit5() + "|" + oMaster.getCONVUNIT4() + "|" + oMaster.getCONVUNIT5() + "|" + listCust1.getXQty() + "|";
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes one 19FSTOKPRD record per row with PCode, BS and Expired.
     */
    private static void UpFSTOCKPRD(FileOutputStream strUpToFile) {
        Obj_ESTOKPRD oData = new Obj_ESTOKPRD();
        ArrayList<Obj_ESTOKPRD> listCust = new ArrayList<Obj_ESTOKPRD>();

        listCust = oData.getDataList();

        for (Obj_ESTOKPRD listCust1 : listCust) {

            String strUpCustOut = "\r\n" + "19FSTOKPRD|" + listCust1.getPCode() + "|" + listCust1.getBS() + "|" + listCust1.getExpired() + "|";
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

//Order
    public static void UpFJUAL_H(String gFilter, FileOutputStream strUpToFile) {
        // Writes 04FJUALH records for getDataList1(gFilter) and replaces GblVariabel.txtFjual_h
        // with all of them joined. This public form ends with SAP_NO. The private
        // UpFJUAL_H(FileOutputStream) that SyncData uses stops at InvNo, so the two produce lines
        // of different length under one tag.
        Obj_EJUAL_H oData = new Obj_EJUAL_H();
        ArrayList<Obj_EJUAL_H> listCust = new ArrayList<Obj_EJUAL_H>();

        listCust = oData.getDataList1(gFilter);
        String strUpLoad = "";

        for (Obj_EJUAL_H listCust1 : listCust) {
            String strUpCustOut = "\r\n" + "04FJUALH|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getDueDate() + "|" + listCust1.getPayType() + "|" + listCust1.getSubTotalR() + "|" + listCust1.getSubTotalB() + "|" + listCust1.getSubTotalU() + "|" + listCust1.getInPPN() + "|" + listCust1.getPPN() + "|" + listCust1.getInvAmount() + "|" + listCust1.getInvAmountInp() + "|" + listCust1.getTotDiscPc() + "|" + listCust1.getTotDisc1() + "|" + listCust1.getTotDisc2() + "|" + listCust1.getCastDisc() + "|" + listCust1.getKS() + "|" + listCust1.getCTerm() + "|" + listCust1.getPoNo() + "|" + listCust1.getSlsDiv() + "|" + listCust1.getInvNo() + "|" + listCust1.getSAP_NO() + "|";

            strUpLoad = strUpLoad + strUpCustOut;
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        GblVariabel.txtFjual_h = strUpLoad;

    }

    /**
     * Writes 05FJUALD1 detail lines for getDataList(gFilter), skipping rows whose Qty is 0.
     * txtFjual_d1 is replaced with the written lines. NoUrut numbers lines within one order and
     * restarts when the order number differs from that of the last written line. Skipped rows
     * neither count nor update oLdPrNo.
     */
    public static void UpFJUAL_D1(String gFilter, FileOutputStream strUpToFile) {
        Obj_EJUAL_D1 oData = new Obj_EJUAL_D1();
        ArrayList<Obj_EJUAL_D1> listCust = new ArrayList<Obj_EJUAL_D1>();

        listCust = oData.getDataList(gFilter);
        String strUpLoad = "";
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EJUAL_D1 listCust1 : listCust) {
            // Trace for rows (A, qty 5), (A, 0), (A, 3), (B, 2): the output is A/1, a skip, A/2,
            // then B/1. The comparison is only with the previous written order, so rows must
            // arrive grouped by order; A, B, A would number the second A block from 1 again.
            // String.valueOf makes a null order number compare as the text "null".
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            if (listCust1.getQty() == 0) {

            } else {
                NoUrut = NoUrut + 1;
                // Leve1 and Leve2 appear twice, once after PCode and again at the head of the
                // Leve1..Leve10 run. Two fixed "0" columns sit before that run. Fields are
                // positional and separated only by "|", so removing or moving one shifts every
                // column after it.
                String strUpCustOut = "\r\n" + "05FJUALD1|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getLeve1() + "|" + listCust1.getLeve2() + "|" + listCust1.getProCode1() + "|" + listCust1.getSellPrice1() + "|" + listCust1.getSellPrice2() + "|" + listCust1.getSellPrice3() + "|" + listCust1.getQty() + "|" + listCust1.getAmount() + "|" + listCust1.getProDiscPc() + "|" + listCust1.getRpDiscPc() + "|" + listCust1.getProDiscPcKK() + "|" + listCust1.getRpDiscPcKK() + "|" + listCust1.getProDisc1() + "|" + listCust1.getRpDisc1() + "|" + listCust1.getProDisc1KK() + "|" + listCust1.getRpDisc1KK() + "|" + listCust1.getProDisc2() + "|" + listCust1.getRpDisc2() + "|" + listCust1.getProDisc2KK() + "|" + listCust1.getRpDisc2KK() + "|" + listCust1.getBrutAmount() + "|" + listCust1.getSDisc() + "|" + listCust1.getPcp() + "|" + listCust1.getXQty() + "|" + listCust1.getRemark() + "|" + listCust1.getProDisc3() + "|" + listCust1.getRpDisc3() + "|" + "0" + "|" + "0" + "|" + listCust1.getLeve1() + "|" + listCust1.getLeve2() + "|" + listCust1.getLeve3() + "|" + listCust1.getLeve4() + "|" + listCust1.getLeve5() + "|" + listCust1.getLeve6() + "|" + listCust1.getLeve7() + "|" + listCust1.getLeve8() + "|" + listCust1.getLeve9() + "|" + listCust1.getLeve10() + "|" + listCust1.getRpDisc4() + "|" + listCust1.getQtyS() + "|" + listCust1.getPPN() + "|" + listCust1.getSELLPRICE4() + "|" + listCust1.getSELLPRICE5() + "|";

                strUpLoad = strUpLoad + strUpCustOut;
                oLdPrNo = listCust1.getOrderNo();
                try {
                    strUpToFile.write(strUpCustOut.getBytes());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Only lines for non-zero quantities reach this field, matching what was written to the
        // stream.
        GblVariabel.txtFjual_d1 = strUpLoad;
    }

    /**
     * Private SyncData form of UpFJUAL_H. It reads getDataList("") and writes 04FJUALH lines that
     * end at InvNo, without SAP_NO, and it leaves txtFjual_h untouched.
     */
    private static void UpFJUAL_H(FileOutputStream strUpToFile) {
        Obj_EJUAL_H oData = new Obj_EJUAL_H();
        ArrayList<Obj_EJUAL_H> listCust = new ArrayList<Obj_EJUAL_H>();

        listCust = oData.getDataList("");

        for (Obj_EJUAL_H listCust1 : listCust) {
            String strUpCustOut = "\r\n" + "04FJUALH|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getDueDate() + "|" + listCust1.getPayType() + "|" + listCust1.getSubTotalR() + "|" + listCust1.getSubTotalB() + "|" + listCust1.getSubTotalU() + "|" + listCust1.getInPPN() + "|" + listCust1.getPPN() + "|" + listCust1.getInvAmount() + "|" + listCust1.getInvAmountInp() + "|" + listCust1.getTotDiscPc() + "|" + listCust1.getTotDisc1() + "|" + listCust1.getTotDisc2() + "|" + listCust1.getCastDisc() + "|" + listCust1.getKS() + "|" + listCust1.getCTerm() + "|" + listCust1.getPoNo() + "|" + listCust1.getSlsDiv() + "|" + listCust1.getInvNo() + "|";
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Private form of UpFJUAL_D1 that reads getDataList() with no filter. It numbers rows and
     * skips zero quantities the same way but stores nothing in txtFjual_d1. Its line ends at
     * SELLPRICE5 with no closing "|".
     */
    private static void UpFJUAL_D1(FileOutputStream strUpToFile) {
        Obj_EJUAL_D1 oData = new Obj_EJUAL_D1();
        ArrayList<Obj_EJUAL_D1> listCust = new ArrayList<Obj_EJUAL_D1>();

        listCust = oData.getDataList();
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EJUAL_D1 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            if (listCust1.getQty() == 0) {

            } else {
                NoUrut = NoUrut + 1;
                String strUpCustOut = "\r\n" + "05FJUALD1|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getLeve1() + "|" + listCust1.getLeve2() + "|" + listCust1.getProCode1() + "|" + listCust1.getSellPrice1() + "|" + listCust1.getSellPrice2() + "|" + listCust1.getSellPrice3() + "|" + listCust1.getQty() + "|" + listCust1.getAmount() + "|" + listCust1.getProDiscPc() + "|" + listCust1.getRpDiscPc() + "|" + listCust1.getProDiscPcKK() + "|" + listCust1.getRpDiscPcKK() + "|" + listCust1.getProDisc1() + "|" + listCust1.getRpDisc1() + "|" + listCust1.getProDisc1KK() + "|" + listCust1.getRpDisc1KK() + "|" + listCust1.getProDisc2() + "|" + listCust1.getRpDisc2() + "|" + listCust1.getProDisc2KK() + "|" + listCust1.getRpDisc2KK() + "|" + listCust1.getBrutAmount() + "|" + listCust1.getSDisc() + "|" + listCust1.getPcp() + "|" + listCust1.getXQty() + "|" + listCust1.getRemark() + "|" + listCust1.getProDisc3() + "|" + listCust1.getRpDisc3() + "|" + "0" + "|" + "0" + "|" + listCust1.getLeve1() + "|" + listCust1.getLeve2() + "|" + listCust1.getLeve3() + "|" + listCust1.getLeve4() + "|" + listCust1.getLeve5() + "|" + listCust1.getLeve6() + "|" + listCust1.getLeve7() + "|" + listCust1.getLeve8() + "|" + listCust1.getLeve9() + "|" + listCust1.getLeve10() + "|" + listCust1.getRpDisc4() + "|" + listCust1.getQtyS() + "|" + listCust1.getPPN() + "|" + listCust1.getSELLPRICE4() + "|" + listCust1.getSELLPRICE5();

                oLdPrNo = listCust1.getOrderNo();
                try {
                    strUpToFile.write(strUpCustOut.getBytes());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Writes 06FJUALD2 lines for getDataList(""), numbered within each order like UpFJUAL_D1.
     * There is no quantity check here, so every row advances NoUrut.
     */
    private static void UpFJUAL_D2(FileOutputStream strUpToFile) {
        Obj_EJUAL_D2 oData = new Obj_EJUAL_D2();
        ArrayList<Obj_EJUAL_D2> listCust = new ArrayList<Obj_EJUAL_D2>();

        listCust = oData.getDataList("");
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EJUAL_D2 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "06FJUALD2|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getQtyPro() + "|" + listCust1.getSellPrice1() + "|" + listCust1.getSellPrice2() + "|" + listCust1.getSellPrice3() + "|" + listCust1.getAmount() + "|" + listCust1.getUOM() + "|" + listCust1.getPCODEREF() + "|";
            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Same as the private UpFJUAL_D2, but the rows come from getDataList(gFilter). No GblVariabel
     * field is set.
     */
    public static void UpFJUAL_D2(String gFilter, FileOutputStream strUpToFile) {
        Obj_EJUAL_D2 oData = new Obj_EJUAL_D2();
        ArrayList<Obj_EJUAL_D2> listCust = new ArrayList<Obj_EJUAL_D2>();

        listCust = oData.getDataList(gFilter);
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EJUAL_D2 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "06FJUALD2|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getQtyPro() + "|" + listCust1.getSellPrice1() + "|" + listCust1.getSellPrice2() + "|" + listCust1.getSellPrice3() + "|" + listCust1.getAmount() + "|" + listCust1.getUOM() + "|" + listCust1.getPCODEREF() + "|";

            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 07FJUALD3 lines with PCode and ProAmount for getDataList(gFilter). A new order number
     * resets NoUrut to 0 before the increment, so the first line of an order is numbered 1.
     */
    public static void UpFJUAL_D3(String gFilter, FileOutputStream strUpToFile) {
        Obj_EJUAL_D3 oData = new Obj_EJUAL_D3();
        ArrayList<Obj_EJUAL_D3> listCust = new ArrayList<Obj_EJUAL_D3>();

        listCust = oData.getDataList(gFilter);
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EJUAL_D3 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "07FJUALD3|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getProAmount() + "|";

            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Unfiltered twin of UpFJUAL_D3(String, FileOutputStream); it reads getDataList("") and writes
     * the same 07FJUALD3 lines.
     */
    private static void UpFJUAL_D3(FileOutputStream strUpToFile) {
        Obj_EJUAL_D3 oData = new Obj_EJUAL_D3();
        ArrayList<Obj_EJUAL_D3> listCust = new ArrayList<Obj_EJUAL_D3>();

        listCust = oData.getDataList("");
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EJUAL_D3 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "07FJUALD3|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getProAmount() + "|";

            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

//Daftar Kolektor
    private static void UpFKOLEKTOR(FileOutputStream strUpToFile) {
        // Writes 97FKOLEKTOR records. The time-in and time-out columns are not taken from the
        // Obj_EKOLEKTOR row but from an Obj_ECUSTCARD that getDataByCustNo loads for the same
        // customer, with a new object per row.
        Obj_EKOLEKTOR oData = new Obj_EKOLEKTOR();
        ArrayList<Obj_EKOLEKTOR> listCust = new ArrayList<Obj_EKOLEKTOR>();

        listCust = oData.getDataList();

        for (Obj_EKOLEKTOR listCust1 : listCust) {
            Obj_ECUSTCARD oData1 = new Obj_ECUSTCARD();
            oData1.getDataByCustNo(listCust1.getCustNo());
            String strUpCustDist = "\r\n" + "97FKOLEKTOR|" + listCust1.getDocno() + "|" + listCust1.getCustNo() + "|" + oData1.getTimeIn() + "|" + oData1.getTimeOut() + "|" + listCust1.getReason() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

//Order
    private static void UpFORDER_H(FileOutputStream strUpToFile) {
        // Writes 08FORDERH records for getDataList(""). An order whose getSubTotalR() is 0 gets no
        // header line. UpFORDER_D1, UpFORDER_D2 and UpFORDER_D3 do not check the subtotal, so that
        // order's detail lines are still written.
        Obj_EORDER_H oData = new Obj_EORDER_H();
        ArrayList<Obj_EORDER_H> listCust = new ArrayList<Obj_EORDER_H>();

        listCust = oData.getDataList("");
        String ks = "";

        for (Obj_EORDER_H listCust1 : listCust) {
            // KS becomes "" when null or empty; otherwise its line feeds are replaced with spaces,
            // so the text stays on one record line.
            if (listCust1.getKS() == null || listCust1.getKS().contentEquals("")) {
                ks = "";
            } else {
                ks = listCust1.getKS().replace("\n", " ");
            }
            if (listCust1.getSubTotalR() != 0) {
                String strUpCustOut = "\r\n" + "08FORDERH|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getPayType() + "|" + listCust1.getCastDisc() + "|" + ks + "|" + listCust1.getPoNo() + "|" + listCust1.getCTerm() + "|" + listCust1.getCTO() + "|" + listCust1.getFlagCL() + "|" + listCust1.getCustNoTo() + "|" + listCust1.getSlsDiv() + "|" + listCust1.getCustNoBill() + "|" + listCust1.getSlsNoF() + "|" + listCust1.getTGL_KIRIM() + "|";

                try {

                    strUpToFile.write(strUpCustOut.getBytes());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Writes 09FORDERD1 lines numbered within each order. The three sell prices, Amount and
     * RpDisc1 go through DecimalFormat, while quantities and the other discount values print as
     * Java renders them. Units and conversions come from an Obj_EMASTER lookup of the row's PCode.
     */
    private static void UpFORDER_D1(FileOutputStream strUpToFile) {
        Obj_EORDER_D1 oData = new Obj_EORDER_D1();
        ArrayList<Obj_EORDER_D1> listCust = new ArrayList<Obj_EORDER_D1>();

        listCust = oData.getDataList();
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EORDER_D1 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            // The pattern "#0.00" gives exactly two decimals and no grouping: 1500 becomes
            // "1500.00" and 0.5 becomes "0.50". The decimal separator follows the JVM's default
            // locale.
            NumberFormat dcFmt = new DecimalFormat("#0.00");
            Obj_EMASTER oDataM = new Obj_EMASTER();
            oDataM.getData(listCust1.getPCode());
            // The line runs through the order columns, the ten Leve values, units 1 to 3 with
            // conversions, FLAG_HARGA, GHARGA, PRICEDATE, PPN, SELLPRICE4 and SELLPRICE5, units 4
            // and 5, then PRODISC3 to PRODISC10. Each PRODISC comes with its RP and KK values. A
            // column inserted in the middle moves all later ones.
            String strUpCustOut = "\r\n" + "09FORDERD1|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + dcFmt.format(listCust1.getSellPrice1()) + "|" + dcFmt.format(listCust1.getSellPrice2()) + "|" + dcFmt.format(listCust1.getSellPrice3()) + "|" + listCust1.getQty() + "|" + dcFmt.format(listCust1.getAmount()) + "|" + listCust1.getLeve1() + "|" + listCust1.getLeve2() + "|" + listCust1.getProCode1() + "|" + listCust1.getSDisc() + "|" + listCust1.getPcp() + "|" + listCust1.getXQty() + "|" + listCust1.getRemark() + "|" + listCust1.getProDisc1() + "|" + dcFmt.format(listCust1.getRpDisc1()) + "|" + "0" + "|" + "0" + "|" + listCust1.getLeve1() + "|" + listCust1.getLeve2() + "|" + listCust1.getLeve3() + "|" + listCust1.getLeve4() + "|" + listCust1.getLeve5() + "|"
                    + listCust1.getLeve6() + "|" + listCust1.getLeve7() + "|" + listCust1.getLeve8() + "|" + listCust1.getLeve9() + "|" + listCust1.getLeve10() + "|" + listCust1.getRpDisc1KK() + "|" + listCust1.getRpDisc2KK() + "|" + listCust1.getRpDisc2() + "|" + listCust1.getQtyS() + "|" + oDataM.getUnit1() + "|" + oDataM.getUnit2() + "|" + oDataM.getUnit3() + "|" + oDataM.getConvUnit2() + "|" + oDataM.getConvUnit3() + "|"
                    + listCust1.getFLAG_HARGA() + "|" + listCust1.getGHARGA() + "|" + listCust1.getPRICEDATE() + "|" + listCust1.getPPN() + "|" + listCust1.getSELLPRICE4() + "|" + listCust1.getSELLPRICE5() + "|" + oDataM.getUnit4() + "|" + oDataM.getUnit5() + "|" + oDataM.getCONVUNIT4() + "|" + oDataM.getCONVUNIT5() + "|"
                    + listCust1.getPRODISC3() + "|" + listCust1.getRPDISC3() + "|" + listCust1.getPRODISC3KK() + "|" + listCust1.getRPDISC3KK() + "|" + listCust1.getPRODISC4() + "|" + listCust1.getRPDISC4() + "|" + listCust1.getPRODISC4KK() + "|" + listCust1.getRPDISC4KK() + "|" + listCust1.getPRODISC5() + "|" + listCust1.getRPDISC5() + "|" + listCust1.getPRODISC5KK() + "|" + listCust1.getRPDISC5KK() + "|"
                    + listCust1.getPRODISC6() + "|" + listCust1.getRPDISC6() + "|" + listCust1.getPRODISC6KK() + "|" + listCust1.getRPDISC6KK() + "|" + listCust1.getPRODISC7() + "|" + listCust1.getRPDISC7() + "|" + listCust1.getPRODISC7KK() + "|" + listCust1.getRPDISC7KK() + "|" + listCust1.getPRODISC8() + "|" + listCust1.getRPDISC8() + "|" + listCust1.getPRODISC8KK() + "|" + listCust1.getRPDISC8KK() + "|"
                    + listCust1.getPRODISC9() + "|" + listCust1.getRPDISC9() + "|" + listCust1.getPRODISC9KK() + "|" + listCust1.getRPDISC9KK() + "|" + listCust1.getPRODISC10() + "|" + listCust1.getRPDISC10() + "|" + listCust1.getPRODISC10KK() + "|" + listCust1.getRPDISC10KK() + "|";
            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 24FORDERD2 lines for getDataList(""), numbered within each order and ending with UOM
     * and PCODEREF. The column order matches 06FJUALD2 apart from the tag.
     */
    private static void UpFORDER_D2(FileOutputStream strUpToFile) {
        Obj_EORDER_D2 oData = new Obj_EORDER_D2();
        ArrayList<Obj_EORDER_D2> listCust = new ArrayList<Obj_EORDER_D2>();

        listCust = oData.getDataList("");
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EORDER_D2 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "24FORDERD2|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getQtyPro() + "|" + listCust1.getSellPrice1() + "|" + listCust1.getSellPrice2() + "|" + listCust1.getSellPrice3() + "|" + listCust1.getAmount() + "|"
                    + listCust1.getUOM() + "|" + listCust1.getPCODEREF() + "|";
            oLdPrNo = listCust1.getOrderNo();

            try {

                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 25FORDERD3 lines with PCode and ProAmount for getDataList(""), numbered within each
     * order as in UpFJUAL_D3.
     */
    private static void UpFORDER_D3(FileOutputStream strUpToFile) {
        Obj_EORDER_D3 oData = new Obj_EORDER_D3();
        ArrayList<Obj_EORDER_D3> listCust = new ArrayList<Obj_EORDER_D3>();

        listCust = oData.getDataList("");
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EORDER_D3 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "25FORDERD3|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getProAmount() + "|";

            oLdPrNo = listCust1.getOrderNo();
            try {

                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Filtered form of UpFORDER_D2; it reads getDataList(gFilter) and writes the same 24FORDERD2
     * lines.
     */
    public static void UpFORDER_D2(String gFilter, FileOutputStream strUpToFile) {
        Obj_EORDER_D2 oData = new Obj_EORDER_D2();
        ArrayList<Obj_EORDER_D2> listCust = new ArrayList<Obj_EORDER_D2>();

        listCust = oData.getDataList(gFilter);
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EORDER_D2 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "24FORDERD2|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getQtyPro() + "|" + listCust1.getSellPrice1() + "|" + listCust1.getSellPrice2() + "|" + listCust1.getSellPrice3() + "|" + listCust1.getAmount() + "|"
                    + listCust1.getUOM() + "|" + listCust1.getPCODEREF() + "|";
            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Filtered form of UpFORDER_D3; it reads getDataList(gFilter) and writes the same 25FORDERD3
     * lines.
     */
    public static void UpFORDER_D3(String gFilter, FileOutputStream strUpToFile) {
        Obj_EORDER_D3 oData = new Obj_EORDER_D3();
        ArrayList<Obj_EORDER_D3> listCust = new ArrayList<Obj_EORDER_D3>();

        listCust = oData.getDataList(gFilter);
        String oLdPrNo = "";
        int NoUrut = 0;

        for (Obj_EORDER_D3 listCust1 : listCust) {
            if (!String.valueOf(listCust1.getOrderNo()).equals(oLdPrNo)) {
                NoUrut = 0;
            }
            NoUrut = NoUrut + 1;
            String strUpCustOut = "\r\n" + "25FORDERD3|" + NoUrut + "|" + listCust1.getOrderNo() + "|" + listCust1.getSlsNo() + "|" + listCust1.getPCode() + "|" + listCust1.getProAmount() + "|";

            oLdPrNo = listCust1.getOrderNo();
            try {
                strUpToFile.write(strUpCustOut.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

//Survei
    public static void UpSurvei_H() {
        // Builds survey header lines with no tag prefix, so DocNo comes first, and replaces
        // GblVariabel.txtSurvey_h with them. Nothing goes to a stream. UpFSURVEI_H writes the
        // tagged form of these columns.
        Obj_ESURVEI_H oData = new Obj_ESURVEI_H();
        ArrayList<Obj_ESURVEI_H> listCust = new ArrayList<Obj_ESURVEI_H>();

        listCust = oData.getDataList();
        String strUpLoad = "";

        for (Obj_ESURVEI_H listCust1 : listCust) {
            String strUpCustOut = "\r\n" + listCust1.getDocNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getTimeIn() + "|" + listCust1.getTimeOut() + "|" + listCust1.getXNote() + "|";

            strUpLoad = strUpLoad + strUpCustOut;
        }
        GblVariabel.txtSurvey_h = strUpLoad;

    }

    /**
     * Builds untagged survey detail lines and replaces txtSurvey_d with them. This form carries
     * five RS, CAP, BAR and SIG values each, while UpFSURVEI_D writes thirty of each.
     */
    public static void UpSurvei_D() {
        Obj_ESURVEI_D oData = new Obj_ESURVEI_D();
        ArrayList<Obj_ESURVEI_D> listCust = new ArrayList<Obj_ESURVEI_D>();

        listCust = oData.getDataList();
        String strUpLoad = "";

        for (Obj_ESURVEI_D listCust1 : listCust) {
            String strUpCustOut = "\r\n" + listCust1.getDocNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getKode() + "|" + listCust1.getSurveyId() + "|" + listCust1.getRS1() + "|" + listCust1.getRS2() + "|" + listCust1.getRS3() + "|" + listCust1.getRS4() + "|" + listCust1.getRS5() + "|" + listCust1.getTYPE() + "|" + listCust1.getCAP1() + "|" + listCust1.getCAP2() + "|" + listCust1.getCAP3() + "|" + listCust1.getCAP4() + "|" + listCust1.getCAP5() + "|" + listCust1.getBAR1() + "|" + listCust1.getBAR2() + "|" + listCust1.getBAR3() + "|" + listCust1.getBAR4() + "|" + listCust1.getBAR5() + "|" + listCust1.getSIG1() + "|" + listCust1.getSIG2() + "|" + listCust1.getSIG3() + "|" + listCust1.getSIG4() + "|" + listCust1.getSIG5() + "|";

            strUpLoad = strUpLoad + strUpCustOut;

        }
        GblVariabel.txtSurvey_d = strUpLoad;

    }

    /**
     * Writes 17FPCKOMPETITOR records from getDataListAll(). The two literal "" columns after
     * KomPCode are sent empty, which keeps Qty, KATEGORI, BRAND, RP and FLAVOUR in the sixth to
     * tenth positions.
     */
    private static void UpFPCKOMPT(FileOutputStream sos) {
        Obj_EPCKOMPETITOR oData = new Obj_EPCKOMPETITOR();

        ArrayList<Obj_EPCKOMPETITOR> listCust = new ArrayList<Obj_EPCKOMPETITOR>();
        listCust = oData.getDataListAll();

        for (Obj_EPCKOMPETITOR listCust1 : listCust) {
            String strUpLoad = "\r\n" + "17FPCKOMPETITOR|" + listCust1.getDocNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getKomPCode() + "|" + "" + "|" + "" + "|" + listCust1.getQty() + "|" + listCust1.getKATEGORI() + "|" + listCust1.getBRAND() + "|" + listCust1.getRP() + "|" + listCust1.getFLAVOUR() + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 18FAKTKOMPT records with DocNo, CustNo, Kompcode, Aktivitas, Remark, FLAG_VIS, PCODE
     * and PRICE for each row.
     */
    private static void UpFAKTKOMPT(FileOutputStream sos) {
        Obj_EAKTKOMPT oData = new Obj_EAKTKOMPT();
        ArrayList<Obj_EAKTKOMPT> listCust = new ArrayList<Obj_EAKTKOMPT>();

        listCust = oData.getDataList();

        for (Obj_EAKTKOMPT listCust1 : listCust) {
            String strUpLoad = "\r\n" + "18FAKTKOMPT|" + listCust1.getDocNo() + "|" + listCust1.getCustNo() + "|" + listCust1.getKompcode() + "|" + listCust1.getAktivitas() + "|" + listCust1.getRemark() + "|" + listCust1.getFLAG_VIS() + "|" + listCust1.getPCODE() + "|" + listCust1.getPRICE() + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes one 22FSURVEI_H record per row with DocNo, customer, time in, time out and XNote.
     */
    private static void UpFSURVEI_H(FileOutputStream sos) {
        Obj_ESURVEI_H oData = new Obj_ESURVEI_H();
        ArrayList<Obj_ESURVEI_H> listAbsent = new ArrayList<Obj_ESURVEI_H>();

        listAbsent = oData.getDataList();

        for (Obj_ESURVEI_H listAbsent1 : listAbsent) {
            String strUpLoad = "\r\n" + "22FSURVEI_H|" + listAbsent1.getDocNo() + "|" + listAbsent1.getCustNo() + "|" + listAbsent1.getTimeIn() + "|" + listAbsent1.getTimeOut() + "|" + listAbsent1.getXNote() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 23FSURVEI_D records with 125 values after the tag: DocNo, CustNo, Kode and SurveyId,
     * thirty RS values, TYPE, then thirty each of CAP, BAR and SIG.
     */
    private static void UpFSURVEI_D(FileOutputStream sos) {
        Obj_ESURVEI_D oData = new Obj_ESURVEI_D();
        ArrayList<Obj_ESURVEI_D> listAbsent = new ArrayList<Obj_ESURVEI_D>();

        listAbsent = oData.getDataList();

        for (Obj_ESURVEI_D listAbsent1 : listAbsent) {
            String strUpLoad = "\r\n" + "23FSURVEI_D|" + listAbsent1.getDocNo() + "|" + listAbsent1.getCustNo() + "|" + listAbsent1.getKode() + "|" + listAbsent1.getSurveyId() + "|" + listAbsent1.getRS1() + "|" + listAbsent1.getRS2() + "|" + listAbsent1.getRS3() + "|" + listAbsent1.getRS4() + "|" + listAbsent1.getRS5() + "|" + listAbsent1.getRS6() + "|" + listAbsent1.getRS7() + "|" + listAbsent1.getRS8() + "|" + listAbsent1.getRS9() + "|" + listAbsent1.getRS10() + "|" + listAbsent1.getRS11() + "|" + listAbsent1.getRS12() + "|" + listAbsent1.getRS13() + "|" + listAbsent1.getRS14() + "|" + listAbsent1.getRS15() + "|" + listAbsent1.getRS16() + "|" + listAbsent1.getRS17() + "|" + listAbsent1.getRS18() + "|" + listAbsent1.getRS19() + "|" + listAbsent1.getRS20() + "|" + listAbsent1.getRS21() + "|" + listAbsent1.getRS22() + "|" + listAbsent1.getRS23() + "|" + listAbsent1.getRS24() + "|" + listAbsent1.getRS25() + "|" + listAbsent1.getRS26() + "|" + listAbsent1.getRS27() + "|" + listAbsent1.getRS28() + "|" + listAbsent1.getRS29() + "|" + listAbsent1.getRS30() + "|" + listAbsent1.getTYPE() + "|" + listAbsent1.getCAP1() + "|" + listAbsent1.getCAP2() + "|" + listAbsent1.getCAP3() + "|" + listAbsent1.getCAP4() + "|" + listAbsent1.getCAP5() + "|" + listAbsent1.getCAP6() + "|" + listAbsent1.getCAP7() + "|" + listAbsent1.getCAP8() + "|" + listAbsent1.getCAP9() + "|" + listAbsent1.getCAP10() + "|" + listAbsent1.getCAP11() + "|" + listAbsent1.getCAP12() + "|" + listAbsent1.getCAP13() + "|" + listAbsent1.getCAP14() + "|" + listAbsent1.getCAP15() + "|" + listAbsent1.getCAP16() + "|" + listAbsent1.getCAP17() + "|" + listAbsent1.getCAP18() + "|" + listAbsent1.getCAP19() + "|" + listAbsent1.getCAP20() + "|" + listAbsent1.getCAP21() + "|" + listAbsent1.getCAP22() + "|" + listAbsent1.getCAP23() + "|" + listAbsent1.getCAP24() + "|" + listAbsent1.getCAP25() + "|" + listAbsent1.getCAP26() + "|" + listAbsent1.getCAP27() + "|" + listAbsent1.getCAP28() + "|" + listAbsent1.getCAP29() + "|" + listAbsent1.getCAP30() + "|" + listAbsent1.getBAR1() + "|" + listAbsent1.getBAR2() + "|" + listAbsent1.getBAR3() + "|" + listAbsent1.getBAR4() + "|" + listAbsent1.getBAR5() + "|" + listAbsent1.getBAR6() + "|" + listAbsent1.getBAR7() + "|" + listAbsent1.getBAR8() + "|" + listAbsent1.getBAR9() + "|" + listAbsent1.getBAR10() + "|" + listAbsent1.getBAR11() + "|" + listAbsent1.getBAR12() + "|" + listAbsent1.getBAR13() + "|" + listAbsent1.getBAR14() + "|" + listAbsent1.getBAR15() + "|" + listAbsent1.getBAR16() + "|" + listAbsent1.getBAR17() + "|" + listAbsent1.getBAR18() + "|" + listAbsent1.getBAR19() + "|" + listAbsent1.getBAR20() + "|" + listAbsent1.getBAR21() + "|" + listAbsent1.getBAR22() + "|" + listAbsent1.getBAR23() + "|" + listAbsent1.getBAR24() + "|" + listAbsent1.getBAR25() + "|" + listAbsent1.getBAR26() + "|" + listAbsent1.getBAR27() + "|" + listAbsent1.getBAR28() + "|" + listAbsent1.getBAR29() + "|" + listAbsent1.getBAR30() + "|" + listAbsent1.getSIG1() + "|" + listAbsent1.getSIG2() + "|" + listAbsent1.getSIG3() + "|" + listAbsent1.getSIG4() + "|" + listAbsent1.getSIG5() + "|" + listAbsent1.getSIG6() + "|" + listAbsent1.getSIG7() + "|" + listAbsent1.getSIG8() + "|" + listAbsent1.getSIG9() + "|" + listAbsent1.getSIG10() + "|" + listAbsent1.getSIG11() + "|" + listAbsent1.getSIG12() + "|" + listAbsent1.getSIG13() + "|" + listAbsent1.getSIG14() + "|" + listAbsent1.getSIG15() + "|" + listAbsent1.getSIG16() + "|" + listAbsent1.getSIG17() + "|" + listAbsent1.getSIG18() + "|" + listAbsent1.getSIG19() + "|" + listAbsent1.getSIG20() + "|" + listAbsent1.getSIG21() + "|" + listAbsent1.getSIG22() + "|" + listAbsent1.getSIG23() + "|" + listAbsent1.getSIG24() + "|" + listAbsent1.getSIG25() + "|" + listAbsent1.getSIG26() + "|" + listAbsent1.getSIG27() + "|" + listAbsent1.getSIG28() + "|" + listAbsent1.getSIG29() + "|" + listAbsent1.getSIG30() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * For each return header, writes a 10FRETURH line followed by a 13FAR line for the same
     * return, both passed in a single write call. A null remark is first set to "" on the row
     * object, so the replace call cannot throw.
     */
    private static void UpFRETUR_H(FileOutputStream sos) {
        Obj_ERETUR_H oData = new Obj_ERETUR_H();
        ArrayList<Obj_ERETUR_H> listReturH = new ArrayList<Obj_ERETUR_H>();

        listReturH = oData.getDataList();

        for (Obj_ERETUR_H listReturH1 : listReturH) {
            try {
                if (listReturH1.getRemark() == null) {
                    listReturH1.setRemark("");
                }
                // The seventh column is a fixed "0" placed between the remark and SlsDiv.
                String strUpLoad = "\r\n" + "10FRETURH|" + listReturH1.getReturNo() + "|" + listReturH1.getCustNo() + "|" + listReturH1.getPayType() + "|" + listReturH1.getCastDisc() + "|" + listReturH1.getRemark().replace("\n", " ") + "|" + "0" + "|" + listReturH1.getSlsDiv() + "|" + listReturH1.getReturDate() + "|" + listReturH1.getSubtotal() + "|";

                //untuk Update AR
                String strUpLoad1 = "\r\n" + "13FAR|" + listReturH1.getReturNo() + "|" + listReturH1.getCustNo() + "|" + listReturH1.getSubtotal() * -1 + "|" + "" + "|" + "0" + "|" + "" + "|" + "0" + "|" + "" + "|" + "" + "|" + GblVariabel.strSlsNo + "|" + "0" + "|" + "" + "|" + "0" + "|" + "" + "|" + "0" + "|" + GblVariabel.strSlsNo + "|" + "" + "|" + "0" + "|" + "0" + "|" + listReturH1.getSubtotal() * -1 + "|" + listReturH1.getReturDate() + "|";

                // The AR line fills UpFAR's 13FAR positions in order. ReturNo goes in the invoice
                // column, then the customer and the negated subtotal as CastAmount.
                // GblVariabel.strSlsNo fills both Slsno and RtnSlsNo, the negated subtotal appears
                // again as AR_OUT, and the return date goes in TGL_AR. The other columns are "" or
                // "0", and the line stops before PAY_MATERAI. A subtotal of 250000 becomes -250000
                // in both amount columns.
                sos.write((strUpLoad + strUpLoad1).getBytes());

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 11FRETURD1 lines. Each adds units 1 to 5 and the conversion values from an
     * Obj_EMASTER looked up per PCode, around the row's Qty, KDRetur, XQty, AMOUNT and five
     * SELLPRICE values.
     */
    private static void UpFRETUR_D(FileOutputStream sos) {
        Obj_ERETUR_D oData = new Obj_ERETUR_D();
        ArrayList<Obj_ERETUR_D> listReturD = new ArrayList<Obj_ERETUR_D>();

        listReturD = oData.getListData();
        // This counter restarts at 1 whenever the return number changes, as in
        // UpFRETUR_HService, so the details must come grouped by return.
        int iL = 0;
        String oLdRtNo = "";
        for (Obj_ERETUR_D listReturD1 : listReturD) {
            if (!String.valueOf(listReturD1.getReturNo()).equals(oLdRtNo)) {
                iL = 0;
            }
            oLdRtNo = listReturD1.getReturNo();
            iL++;
            try {
                Obj_EMASTER oMaster = new Obj_EMASTER();
                oMaster.getData(listReturD1.getPCode());
                String strUpLoad = "\r\n" + "11FRETURD1|" + iL + "|" + listReturD1.getReturNo() + "|" + listReturD1.getPCode() + "|" + listReturD1.getQty() + "|" + listReturD1.getKDRetur() + "|" + oMaster.getUnit1() + "|" + oMaster.getUnit2() + "|" + oMaster.getUnit3() + "|" + oMaster.getConvUnit2() + "|" + oMaster.getConvUnit3() + "|" + listReturD1.getXQty() + "|" + listReturD1.get_AMOUNT() + "|" + listReturD1.get_SELLPRICE1() + "|" + listReturD1.get_SELLPRICE2() + "|" + listReturD1.get_SELLPRICE3() + "|" + listReturD1.get_SELLPRICE4() + "|" + listReturD1.get_SELLPRICE5() + "|" + oMaster.getUnit4() + "|" + oMaster.getUnit5() + "|" + oMaster.getCONVUNIT4() + "|" + oMaster.getCONVUNIT5() + "|";
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes one 15FCUSTMST line per outlet from getDataListNewOutlet(). Fixed values are inserted
     * after FlgVisit ("00") and after FlagOut (two "0" values). Limit goes through Long.toString,
     * so it prints as a whole number.
     */
    private static void UpFCUSTMST(FileOutputStream sos) {
        Obj_ECUSTMST oData = new Obj_ECUSTMST();
        ArrayList<Obj_ECUSTMST> listReturD = new ArrayList<Obj_ECUSTMST>();

        listReturD = oData.getDataListNewOutlet();

        for (Obj_ECUSTMST listReturD1 : listReturD) {
            String strUpLoad = "\r\n" + "15FCUSTMST|" + listReturD1.getCustno() + "|"
                    + listReturD1.getData01() + "|" + listReturD1.getCustName() + "|"
                    + listReturD1.getCustAdd1() + "|" + listReturD1.getCustAdd2() + "|"
                    + listReturD1.getCity() + "|" + listReturD1.getContact() + "|"
                    + listReturD1.getPhone() + "|" + listReturD1.getFaxno() + "|"
                    + listReturD1.getTerm() + "|"
                    + Long.toString(listReturD1.getLimit()) + "|" + listReturD1.getFlagLimit() + "|"
                    + listReturD1.getGDisc() + "|" + listReturD1.getTypeOut() + "|"
                    + listReturD1.getGrupOut() + "|" + listReturD1.getGHarga() + "|"
                    + listReturD1.getFlgVisit() + "|" + "00" + "|" + listReturD1.getDayCode() + "|"
                    + listReturD1.getInfo1() + "|" + listReturD1.getInfo2() + "|"
                    + listReturD1.getFlagPay() + "|"
                    + listReturD1.getFlagOut() + "|" + "0" + "|" + "0" + "|"
                    + listReturD1.getFlagCust() + "|" + listReturD1.getPolaWk1() + "|"
                    + listReturD1.getPolaWk2() + "|" + listReturD1.getPolaWk3() + "|"
                    + listReturD1.getPolaWk4() + "|" + listReturD1.getLokasi()
                    + "|" + listReturD1.getRT() + "|"
                    + listReturD1.getRW() + "|"
                    + listReturD1.getJenisKelamin() + "|"
                    + listReturD1.getTTL() + "|" + listReturD1.getKTP() + "|"
                    + listReturD1.getHP1() + "|" + listReturD1.getHP2() + "|"
                    + listReturD1.getHP3() + "|" + listReturD1.getHP4() + "|"
                    + listReturD1.getTELP1() + "|" + listReturD1.getTELP2() + "|"
                    + listReturD1.getTELP3() + "|" + listReturD1.getFAX() + "|"
                    + listReturD1.getOUTLET_EPM() + "|" + listReturD1.getGROSIR1() + "|"
                    + listReturD1.getALAMAT_GROSIR1() + "|"
                    + listReturD1.getGROSIR2() + "|"
                    + listReturD1.getALAMAT_GROSIR2() + "|" + listReturD1.getGROSIR3() + "|"
                    + listReturD1.getALAMAT_GROSIR3() + "|" + listReturD1.getKELURAHAN() + "|"
                    + listReturD1.getKECAMATAN() + "|"
                    + listReturD1.getKABUPATEN() + "|" + listReturD1.getPROVINSI() + "|"
                    + listReturD1.getAGAMA() + "|" + listReturD1.getEMAIL() + "|"
                    + listReturD1.getSM_NAME() + "|" + listReturD1.getSM_CITY() + "|"
                    + listReturD1.getSM_TTL() + "|" + listReturD1.getSM_KTP() + "|"
                    + listReturD1.getSM_HP1() + "|" + listReturD1.getSM_HP2() + "|"
                    + listReturD1.getSM_TELP1() + "|" + listReturD1.getSM_TELP2() + "|"
                    + listReturD1.getSM_FAX() + "|" + listReturD1.getSM_AGAMA() + "|"
                    + listReturD1.getSM_EMAIL() + "|" + listReturD1.getSM_JENIS_KELAMIN() + "|"
                    + listReturD1.getKodeIndustri() + "|" + listReturD1.getDistrik() + "|"
                    + listReturD1.getFOTO_T() + "|" + listReturD1.getFOTO_P() + "|"
                    + listReturD1.getFOTO_SM() + "|" + listReturD1.getFOTO_GO()
                    + "|" + listReturD1.getDIVISION() + "|" + listReturD1.getTITLE() + "|"
                    + listReturD1.getR_ACC() + "|" + listReturD1.getSLS_GROUP() + "|"
                    + listReturD1.getNPWP() + "|" + listReturD1.getSIUP() + "|"
                    + listReturD1.getMARKET_SECTOR() + "|" + listReturD1.getSM_AGE1()
                    + "|" + listReturD1.getSM_AGE2() + "|" + listReturD1.getSM_EMAIL2() + "|"
                    + listReturD1.getSM_POSITION1() + "|" + listReturD1.getSM_POSITION2() + "|"
                    + listReturD1.getSM_NAME2() + "|" + listReturD1.getPHOTO_PIC() + "|"
                    + listReturD1.getPROJECT_NAME() + "|" + listReturD1.getPROJECT_LOC() + "|"
                    + listReturD1.getNAMA_PROJECT() + "|" + listReturD1.getLOCATION_PROJECT() + "|"
                    + listReturD1.getOB_PROJECT() + "|" + listReturD1.getTYPE_PROJECT() + "|"
                    + listReturD1.getNAMA_PROJECT2() + "|" + listReturD1.getLOCATION_PROJECT2() + "|"
                    + listReturD1.getOB_PROJECT2() + "|" + listReturD1.getTYPE_PROJECT2() + "|"
                    + listReturD1.getREMARK() + "|" + listReturD1.getPLACE_OF_VISIT() + "|"
                    + listReturD1.getCUSTOMER_STATUS() + "|" + listReturD1.getCALL_STATUS() + "|"
                    + listReturD1.getSEGMENT() + "|" + listReturD1.getMASTER_AXLE() + "|"
                    + listReturD1.getMASTER_TYPE() + "|" + listReturD1.getATTACHMENT() + "|"
                    + listReturD1.getFOTO_PM() + "|" + listReturD1.getFOTO_LS() + "|"
                    + listReturD1.getPROJECT_MANAGER() + "|" + listReturD1.getPEMILIK_LAHAN() + "|"
                    + listReturD1.getIZINKP() + "|" + listReturD1.getLOC_SITE() + "|"
                    + listReturD1.getLUAS_LAHAN() + "|" + listReturD1.getKALORI_BATU() + "|"
                    + listReturD1.getJARAK() + "|" + listReturD1.getCAPACITY() + "|" + listReturD1.getSTATUS_LAHAN() + "|"
                    + listReturD1.getFLAG_PROSPEK() + "|" + listReturD1.getTYPE_PRODUCTION() + "|" + listReturD1.getOB() + "|"
                    + listReturD1.getJARAK_HAULING() + "|" + listReturD1.getJARAK_OB() + "|" + listReturD1.getLEBAR_J() + "|"
                    + listReturD1.getLEBAR_JALAN() + "|" + listReturD1.getTEKSTUR_JALAN() + "|";
            try {

                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Uses the same 15FCUSTMST layout for getDataListNewOutlet(CustNo) but only assigns the line
     * to GblVariabel.txtNOO, once per row. The field keeps the last outlet's line and stays
     * unchanged when nothing matches. SyncNOO is the public entry.
     */
    private static void UpFCUSTMST(String CustNo) {
        Obj_ECUSTMST oData = new Obj_ECUSTMST();
        ArrayList<Obj_ECUSTMST> listReturD = new ArrayList<Obj_ECUSTMST>();

        listReturD = oData.getDataListNewOutlet(CustNo);

        for (Obj_ECUSTMST listReturD1 : listReturD) {
            GblVariabel.txtNOO = "\r\n" + "15FCUSTMST|" + listReturD1.getCustno() + "|"
                    + listReturD1.getData01() + "|" + listReturD1.getCustName() + "|"
                    + listReturD1.getCustAdd1() + "|" + listReturD1.getCustAdd2() + "|"
                    + listReturD1.getCity() + "|" + listReturD1.getContact() + "|"
                    + listReturD1.getPhone() + "|" + listReturD1.getFaxno() + "|"
                    + listReturD1.getTerm() + "|"
                    + Long.toString(listReturD1.getLimit()) + "|" + listReturD1.getFlagLimit() + "|"
                    + listReturD1.getGDisc() + "|" + listReturD1.getTypeOut() + "|"
                    + listReturD1.getGrupOut() + "|" + listReturD1.getGHarga() + "|"
                    + listReturD1.getFlgVisit() + "|" + "00" + "|" + listReturD1.getDayCode() + "|"
                    + listReturD1.getInfo1() + "|" + listReturD1.getInfo2() + "|"
                    + listReturD1.getFlagPay() + "|"
                    + listReturD1.getFlagOut() + "|" + "0" + "|" + "0" + "|"
                    + listReturD1.getFlagCust() + "|" + listReturD1.getPolaWk1() + "|"
                    + listReturD1.getPolaWk2() + "|" + listReturD1.getPolaWk3() + "|"
                    + listReturD1.getPolaWk4() + "|" + listReturD1.getLokasi()
                    + "|" + listReturD1.getRT() + "|"
                    + listReturD1.getRW() + "|"
                    + listReturD1.getJenisKelamin() + "|"
                    + listReturD1.getTTL() + "|" + listReturD1.getKTP() + "|"
                    + listReturD1.getHP1() + "|" + listReturD1.getHP2() + "|"
                    + listReturD1.getHP3() + "|" + listReturD1.getHP4() + "|"
                    + listReturD1.getTELP1() + "|" + listReturD1.getTELP2() + "|"
                    + listReturD1.getTELP3() + "|" + listReturD1.getFAX() + "|"
                    + listReturD1.getOUTLET_EPM() + "|" + listReturD1.getGROSIR1() + "|"
                    + listReturD1.getALAMAT_GROSIR1() + "|"
                    + listReturD1.getGROSIR2() + "|"
                    + listReturD1.getALAMAT_GROSIR2() + "|" + listReturD1.getGROSIR3() + "|"
                    + listReturD1.getALAMAT_GROSIR3() + "|" + listReturD1.getKELURAHAN() + "|"
                    + listReturD1.getKECAMATAN() + "|"
                    + listReturD1.getKABUPATEN() + "|" + listReturD1.getPROVINSI() + "|"
                    + listReturD1.getAGAMA() + "|" + listReturD1.getEMAIL() + "|"
                    + listReturD1.getSM_NAME() + "|" + listReturD1.getSM_CITY() + "|"
                    + listReturD1.getSM_TTL() + "|" + listReturD1.getSM_KTP() + "|"
                    + listReturD1.getSM_HP1() + "|" + listReturD1.getSM_HP2() + "|"
                    + listReturD1.getSM_TELP1() + "|" + listReturD1.getSM_TELP2() + "|"
                    + listReturD1.getSM_FAX() + "|" + listReturD1.getSM_AGAMA() + "|"
                    + listReturD1.getSM_EMAIL() + "|" + listReturD1.getSM_JENIS_KELAMIN() + "|"
                    + listReturD1.getKodeIndustri() + "|" + listReturD1.getDistrik() + "|"
                    + listReturD1.getFOTO_T() + "|" + listReturD1.getFOTO_P() + "|"
                    + listReturD1.getFOTO_SM() + "|" + listReturD1.getFOTO_GO()
                    + "|" + listReturD1.getDIVISION() + "|" + listReturD1.getTITLE() + "|"
                    + listReturD1.getR_ACC() + "|" + listReturD1.getSLS_GROUP() + "|"
                    + listReturD1.getNPWP() + "|" + listReturD1.getSIUP() + "|"
                    + listReturD1.getMARKET_SECTOR() + "|" + listReturD1.getSM_AGE1()
                    + "|" + listReturD1.getSM_AGE2() + "|" + listReturD1.getSM_EMAIL2() + "|"
                    + listReturD1.getSM_POSITION1() + "|" + listReturD1.getSM_POSITION2() + "|"
                    + listReturD1.getSM_NAME2() + "|" + listReturD1.getPHOTO_PIC() + "|"
                    + listReturD1.getPROJECT_NAME() + "|" + listReturD1.getPROJECT_LOC() + "|"
                    + listReturD1.getNAMA_PROJECT() + "|" + listReturD1.getLOCATION_PROJECT() + "|"
                    + listReturD1.getOB_PROJECT() + "|" + listReturD1.getTYPE_PROJECT() + "|"
                    + listReturD1.getNAMA_PROJECT2() + "|" + listReturD1.getLOCATION_PROJECT2() + "|"
                    + listReturD1.getOB_PROJECT2() + "|" + listReturD1.getTYPE_PROJECT2() + "|"
                    + listReturD1.getREMARK() + "|" + listReturD1.getPLACE_OF_VISIT() + "|"
                    + listReturD1.getCUSTOMER_STATUS() + "|" + listReturD1.getCALL_STATUS() + "|"
                    + listReturD1.getSEGMENT() + "|" + listReturD1.getMASTER_AXLE() + "|"
                    + listReturD1.getMASTER_TYPE() + "|" + listReturD1.getATTACHMENT() + "|"
                    + listReturD1.getFOTO_PM() + "|" + listReturD1.getFOTO_LS() + "|"
                    + listReturD1.getPROJECT_MANAGER() + "|" + listReturD1.getPEMILIK_LAHAN() + "|"
                    + listReturD1.getIZINKP() + "|" + listReturD1.getLOC_SITE() + "|"
                    + listReturD1.getLUAS_LAHAN() + "|" + listReturD1.getKALORI_BATU() + "|"
                    + listReturD1.getJARAK() + "|" + listReturD1.getCAPACITY() + "|"
                    + listReturD1.getSTATUS_LAHAN() + "|"
                    + listReturD1.getFLAG_PROSPEK() + "|" + listReturD1.getTYPE_PRODUCTION() + "|" + listReturD1.getOB() + "|"
                    + listReturD1.getJARAK_HAULING() + "|" + listReturD1.getJARAK_OB() + "|" + listReturD1.getLEBAR_J() + "|"
                    + listReturD1.getLEBAR_JALAN() + "|" + listReturD1.getTEKSTUR_JALAN() + "|";

        }

    }

//Synch Stok Van
    private static void UpFSTOCKVAN_H(FileOutputStream sos) {
        // Writes 60FSTOCKVAN_H records from getDataList(). An exception from a write is ignored
        // and the next header follows. One thrown while building a line jumps to the outer empty
        // catch, which drops the remaining headers without any trace. getDataList() runs outside
        // both try blocks.
        Obj_ESTOCKVAN_H oData = new Obj_ESTOCKVAN_H();
        ArrayList<Obj_ESTOCKVAN_H> listSTOCKVAN_H = new ArrayList<Obj_ESTOCKVAN_H>();

        listSTOCKVAN_H = oData.getDataList();
        try {
            for (Obj_ESTOCKVAN_H listSTOCKVAN_H1 : listSTOCKVAN_H) {
                String strUpLoad = "\r\n" + "60FSTOCKVAN_H|" + listSTOCKVAN_H1.getTglStock() + "|" + listSTOCKVAN_H1.getDocNo() + "|" + listSTOCKVAN_H1.getJam() + "|" + listSTOCKVAN_H1.getStatus() + "|" + listSTOCKVAN_H1.getTGL_KIRIM() + "|";

                try {
                    sos.write(strUpLoad.getBytes());
                } catch (Exception ex) {

                }
            }
        } catch (Exception exx) {

        }

    }

    /**
     * Writes 61FSTOCKVAN_D lines. The date column is looked up through
     * Obj_ESTOCKVAN_H.getTglByDocNo with the row's DocNo and TglStock. The quantity prints via
     * Long.toString. The price is the master SellPrice1 in "#0.00" form, so 2750 gives "2750.00".
     * Write failures are ignored silently.
     */
    private static void UpFSTOCKVAN_D(FileOutputStream sos) {
        Obj_ESTOCKVAN_D oData = new Obj_ESTOCKVAN_D();
        ArrayList<Obj_ESTOCKVAN_D> listSTOCKVAN_D = new ArrayList<Obj_ESTOCKVAN_D>();
        listSTOCKVAN_D = oData.getDataList();
        Obj_ESTOCKVAN_H oStkV = new Obj_ESTOCKVAN_H();

        for (Obj_ESTOCKVAN_D listSTOCKVAN_D1 : listSTOCKVAN_D) {
            Obj_EMASTER oMaster = new Obj_EMASTER();
            oMaster.getData(listSTOCKVAN_D1.getPCode());
            NumberFormat dcFmt = new DecimalFormat("#0.00");
            String sQty = Long.toString(listSTOCKVAN_D1.getQTY());

            String strUpLoad = "\r\n" + "61FSTOCKVAN_D|" + oStkV.getTglByDocNo(listSTOCKVAN_D1.getDocNo(), listSTOCKVAN_D1.getTglStock()) + "|" + listSTOCKVAN_D1.getDocNo() + "|" + listSTOCKVAN_D1.getPCode() + "|" + sQty + "|" + dcFmt.format(oMaster.getSellPrice1()) + "|" + listSTOCKVAN_D1.getXQTY() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Writes 63FOPNAME_D lines and also appends each one to GblVariabel.txtStockVanD. The append
     * comes before the write, so a failed, silently ignored write still leaves the line in the
     * field.
     */
    private static void UpFOPNAME_D(FileOutputStream sos) {
        Obj_EOPNAME_D oData = new Obj_EOPNAME_D();
        ArrayList<Obj_EOPNAME_D> listSTOCKVAN_D = new ArrayList<Obj_EOPNAME_D>();
        listSTOCKVAN_D = oData.getDataList();

        for (Obj_EOPNAME_D listSTOCKVAN_D1 : listSTOCKVAN_D) {
            String strUpLoad = "\r\n" + "63FOPNAME_D|" + listSTOCKVAN_D1.getTglOpname() + "|" + listSTOCKVAN_D1.getDocNo() + "|" + listSTOCKVAN_D1.getPCode() + "|" + listSTOCKVAN_D1.getQTY() + "|";
            GblVariabel.txtStockVanD = GblVariabel.txtStockVanD + strUpLoad;
            try {
                sos.write(strUpLoad.getBytes());
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Writes 62FOPNAME_H lines. The chained assignment also sets GblVariabel.txtStockVanH to each
     * line in turn, so after the loop it holds the last header only.
     */
    private static void UpFOPNAME_H(FileOutputStream sos) {
        Obj_EOPNAME_H oData = new Obj_EOPNAME_H();
        ArrayList<Obj_EOPNAME_H> listSTOCKVAN_H = new ArrayList<Obj_EOPNAME_H>();

        listSTOCKVAN_H = oData.getDataList();
        try {
            for (Obj_EOPNAME_H listSTOCKVAN_H1 : listSTOCKVAN_H) {
                String strUpLoad = GblVariabel.txtStockVanH = "\r\n" + "62FOPNAME_H|" + listSTOCKVAN_H1.getTglOpname() + "|" + listSTOCKVAN_H1.getDocNo() + "|";

                try {
                    sos.write(strUpLoad.getBytes());
                } catch (Exception ex) {

                }
            }
        } catch (Exception exx) {

        }

    }

    /**
     * Builds stock-van detail lines for one document from getDataList(DocNo, sDate) and appends
     * them to txtStockVanD without writing. The tag here is "FSTOCKVAN_D" with no number in front,
     * unlike the 61FSTOCKVAN_D records. The date lookup uses the sDate argument rather than the
     * row's TglStock.
     */
    private static void UpFSTOCKVAN_D(String sDate, String DocNo) {
        Obj_ESTOCKVAN_D oData = new Obj_ESTOCKVAN_D();
        ArrayList<Obj_ESTOCKVAN_D> listSTOCKVAN_D = new ArrayList<Obj_ESTOCKVAN_D>();
        listSTOCKVAN_D = oData.getDataList(DocNo, sDate);
        Obj_ESTOCKVAN_H oStkV = new Obj_ESTOCKVAN_H();

        for (Obj_ESTOCKVAN_D listSTOCKVAN_D1 : listSTOCKVAN_D) {
            Obj_EMASTER oMaster = new Obj_EMASTER();
            oMaster.getData(listSTOCKVAN_D1.getPCode());
            NumberFormat dcFmt = new DecimalFormat("#0.00");
            String sQty = Long.toString(listSTOCKVAN_D1.getQTY());

            String strUpLoad = "\r\n" + "FSTOCKVAN_D|" + oStkV.getTglByDocNo(listSTOCKVAN_D1.getDocNo(), sDate) + "|" + listSTOCKVAN_D1.getDocNo() + "|" + listSTOCKVAN_D1.getPCode() + "|" + sQty + "|" + dcFmt.format(oMaster.getSellPrice1()) + "|" + listSTOCKVAN_D1.getXQTY() + "|";
            GblVariabel.txtStockVanD = GblVariabel.txtStockVanD + strUpLoad;

        }

    }

    /**
     * Loads one stock-van header through getData1(sDate, DocNo) and replaces txtStockVanH with a
     * "FSTOCKVAN_H" line. The line has no number prefix and uses the same column order as the
     * 60FSTOCKVAN_H records.
     */
    private static void UpFSTOCKVAN_H(String sDate, String DocNo) {
        Obj_ESTOCKVAN_H oData = new Obj_ESTOCKVAN_H();

        oData.getData1(sDate, DocNo);
        GblVariabel.txtStockVanH = "\r\n" + "FSTOCKVAN_H|" + oData.getTglStock() + "|" + oData.getDocNo() + "|" + oData.getJam() + "|" + oData.getStatus() + "|" + oData.getTGL_KIRIM() + "|";

    }

    /**
     * Builds the same header line as UpFSTOCKVAN_H(String, String), but the header is loaded
     * through getDataService, which also receives sSlsNo.
     */
    private static void UpFSTOCKVAN_H_service(String sSlsNo, String sDate, String DocNo) {
        Obj_ESTOCKVAN_H oData = new Obj_ESTOCKVAN_H();

        oData.getDataService(sSlsNo, sDate, DocNo);
        GblVariabel.txtStockVanH = "\r\n" + "FSTOCKVAN_H|" + oData.getTglStock() + "|" + oData.getDocNo() + "|" + oData.getJam() + "|" + oData.getStatus() + "|" + oData.getTGL_KIRIM() + "|";

    }

    /**
     * Writes 64VISIBILITY_POP records, a tag with no "F" after the number, with CUSTNO, KODE, RS,
     * CAP, SIG, BAR, TYPE and CAP_ADDITIONAL. Write errors are ignored silently.
     */
    private static void UpFVISIBILITY_POP(FileOutputStream sos) {
        Obj_EVISIBILITY_POP oData = new Obj_EVISIBILITY_POP();
        ArrayList<Obj_EVISIBILITY_POP> listVISI = new ArrayList<Obj_EVISIBILITY_POP>();
        listVISI = oData.getDataList();

        for (Obj_EVISIBILITY_POP listVISI1 : listVISI) {

            String strUpLoad = "\r\n" + "64VISIBILITY_POP|" + listVISI1.getCUSTNO() + "|" + listVISI1.getKODE() + "|" + listVISI1.getRS() + "|" + listVISI1.getCAP() + "|" + listVISI1.getSIG() + "|"
                    + listVISI1.getBAR() + "|" + listVISI1.getTYPE() + "|" + listVISI1.getCAP_ADDITIONAL() + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Writes an unloading document: one 72UNLOADING_H header before the first product, then one
     * 67UNLOADING_D line per product from getDataListStockAll(). Both lines carry
     * GblVariabel.strTgltrans and the same document number. Write errors are ignored silently.
     */
    private static void UpFUNLOADING(FileOutputStream sos) {
        Obj_EMASTER oData = new Obj_EMASTER();
        ArrayList<Obj_EMASTER> listOrder = new ArrayList<Obj_EMASTER>();
        listOrder = oData.getDataListStockAll();

        String strUpLoad;
        String DocNo = new Obj_EPARAM().getDocNo("R");
        // The document number is the value of Obj_EPARAM.getDocNo("R") plus one, so "1045" gives
        // "1046". It is only read here, not stored back. A value that is not a whole number makes
        // Long.parseLong throw NumberFormatException, which nothing in this class catches, so
        // SyncData skips all calls after this one.
        Long nDocNo = Long.parseLong(DocNo);

        int iL = 0;
        String NoUnloading = Long.toString(nDocNo + 1);

        for (Obj_EMASTER listOrder1 : listOrder) {
            // iL is 0 only before the first product, so the header is written once, and not at all
            // when the list is empty.
            if (iL == 0) {
                strUpLoad = "\r\n" + "72UNLOADING_H|" + GblVariabel.strTgltrans + "|" + NoUnloading + "|";
                try {
                    sos.write(strUpLoad.getBytes());
                } catch (Exception ex) {

                }
            }
            iL++;
            // b1 to b3 are true when the matching unit name is set and non-empty. They are passed
            // to GblFunction.convertQtyToString with ConvUnit3 and ConvUnit2 cast to int and
            // PbmJual cast to long, so any fraction in those numbers is dropped before conversion.
            boolean b1 = (listOrder1.getUnit1() != null && !listOrder1.getUnit1().equals("")), b2 = (listOrder1.getUnit2() != null && !listOrder1.getUnit2().equals("")), b3 = (listOrder1.getUnit3() != null && !listOrder1.getUnit3().equals(""));
            String gQty = GblFunction.convertQtyToString(((int) listOrder1.getConvUnit3()), ((int) listOrder1.getConvUnit2()), (long) listOrder1.getPbmJual(), b1, b2, b3);

            // The detail line carries PbmJual twice: once through Double.toString, so 24 prints as
            // "24.0", and once as the converted text. A fixed "N" follows.
            strUpLoad = "\r\n" + "67UNLOADING_D|" + GblVariabel.strTgltrans + "|" + NoUnloading + "|" + listOrder1.getPCode() + "|" + Double.toString(listOrder1.getPbmJual()) + "|" + gQty + "|" + "N" + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Fills txtStockVanD and txtStockVanH for one stock-van document, details first and then the
     * header. The details are appended to txtStockVanD, so that field must be cleared beforehand
     * to hold only this document.
     */
    public static void SyncStockVan(String sDate, String DocNo) {
        UpFSTOCKVAN_D(sDate, DocNo);
        UpFSTOCKVAN_H(sDate, DocNo);
    }

    /**
     * Sets GblVariabel.txtStockVanH to the header and appends the lines of one opname document to
     * txtStockVanD, in the records UpFOPNAME_H and UpFOPNAME_D write; nothing is written.
     */
    public static void SyncOpname(String sDate, String DocNo) {
        GblVariabel.txtStockVanH = "\r\n" + "62FOPNAME_H|" + sDate + "|" + DocNo + "|";
        for (Obj_EOPNAME_D d : new Obj_EOPNAME_D().getDataList(DocNo, sDate)) {
            GblVariabel.txtStockVanD += "\r\n" + "63FOPNAME_D|" + d.getTglOpname() + "|" + d.getDocNo() + "|" + d.getPCode() + "|" + d.getQTY() + "|";
        }
    }

    /**
     * Sets GblVariabel.txtNOO to the 15FCUSTMST line for the given customer. It leaves the field
     * unchanged if getDataListNewOutlet(CustNo) finds nothing.
     */
    public static void SyncNOO(String CustNo) {
        UpFCUSTMST(CustNo);
    }

    /**
     * Builds 21FTRANS_BANK lines for getDataListBank(NoReff) and appends them to txtFTRANSFER
     * without writing. custTrans is set to each row's customer in turn, so it ends with the last
     * row's customer. The second column is GblVariabel.strSlsNo, not a row value.
     */
    private static void UpFTRANS_BANK(String NoReff) {
        Obj_ETRANS_BANK oData = new Obj_ETRANS_BANK();
        ArrayList<Obj_ETRANS_BANK> listReturH = new ArrayList<Obj_ETRANS_BANK>();
        listReturH = oData.getDataListBank(NoReff);
        for (Obj_ETRANS_BANK listReturH1 : listReturH) {

            String strUpLoad = "\r\n" + "21FTRANS_BANK|" + listReturH1.getTransNo() + "|" + GblVariabel.strSlsNo + "|" + listReturH1.getBankNM() + "|" + listReturH1.getTransDate() + "|" + listReturH1.getNominal() + "|" + listReturH1.getUsedAmount() + "|" + listReturH1.getFlag() + "|" + listReturH1.getStFrom() + "|" + listReturH1.getCustNo() + "|" + listReturH1.getInvNo() + "|" + listReturH1.getKodeRekening() + "|";
            GblVariabel.txtFTRANSFER = GblVariabel.txtFTRANSFER + strUpLoad;
            GblVariabel.custTrans = listReturH1.getCustNo();
        }

    }

    /**
     * Writes 21FTRANS_BANK records for getDataListBank() with the same columns as
     * UpFTRANS_BANK(String). In this class only SyncDataTimeFinish calls it.
     */
    private static void UpFTRANS_BANK(FileOutputStream sos) {
        Obj_ETRANS_BANK oData = new Obj_ETRANS_BANK();
        ArrayList<Obj_ETRANS_BANK> listReturH = new ArrayList<Obj_ETRANS_BANK>();
        listReturH = oData.getDataListBank();

        for (Obj_ETRANS_BANK listReturH1 : listReturH) {

            String strUpLoad = "\r\n" + "21FTRANS_BANK|" + listReturH1.getTransNo() + "|" + GblVariabel.strSlsNo + "|" + listReturH1.getBankNM() + "|" + listReturH1.getTransDate() + "|" + listReturH1.getNominal() + "|" + listReturH1.getUsedAmount() + "|" + listReturH1.getFlag() + "|" + listReturH1.getStFrom() + "|" + listReturH1.getCustNo() + "|" + listReturH1.getInvNo() + "|" + listReturH1.getKodeRekening() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 65FTUKAR_PRODUK lines with a price for product A and one for product B. Each line is
     * also appended to txtStockVanD, the field the opname details use. The body sits inside a
     * catch of Exception with an empty handler, so any failure silently ends the method and keeps
     * the lines already written.
     */
    private static void UpFTUKAR_PRODUK(FileOutputStream sos) {
        try {
            Obj_ETUKAR_PRODUK oData = new Obj_ETUKAR_PRODUK();
            ArrayList<Obj_ETUKAR_PRODUK> listAR = new ArrayList<Obj_ETUKAR_PRODUK>();
            Obj_EMASTER oBarang = new Obj_EMASTER();
            Obj_ECUSTMST oCust = new Obj_ECUSTMST();

            listAR = oData.getDataList();

            for (Obj_ETUKAR_PRODUK listAR1 : listAR) {
                oCust = new Obj_ECUSTMST();
                oCust.getData(listAR1.getCustNo());
                // Grade is the customer's GHarga, or "STD" when that is null or empty. Each price
                // is looked up in Obj_EPRICE by grade and product. If that finds no PCode, the
                // product master's SellPrice1 is used, and 0 if the master has no PCode either.
                // For example, an empty GHarga, no "STD" price row and a master price of 12500
                // give 12500.0 in the line.
                String Grade = "";
                if (oCust.getGHarga() == null || oCust.getGHarga().equals("")) {
                    Grade = "STD";
                } else {
                    Grade = oCust.getGHarga();
                }
                Obj_EPRICE oHrgA = new Obj_EPRICE();
                oHrgA.getData(Grade, listAR1.getPCodeA());
                double gPriceA = 0;
                if (oHrgA.getPCode() != null) {
                    gPriceA = oHrgA.getSellPrice1();
                } else {
                    oBarang = new Obj_EMASTER();
                    oBarang.getData(listAR1.getPCodeA());
                    if (oBarang.getPCode() != null && !oBarang.getPCode().equals("")) {
                        gPriceA = oBarang.getSellPrice1();
                    } else {
                        gPriceA = 0;
                    }
                }
                Obj_EPRICE oHrgB = new Obj_EPRICE();
                oHrgB.getData(Grade, listAR1.getPCodeB());
                double gPriceB = 0;
                if (oHrgB.getPCode() != null) {
                    gPriceB = oHrgB.getSellPrice1();
                } else {
                    oBarang = new Obj_EMASTER();
                    oBarang.getData(listAR1.getPCodeB());
                    if (oBarang.getPCode() != null && !oBarang.getPCode().equals("")) {
                        gPriceB = oBarang.getSellPrice1();
                    } else {
                        gPriceB = 0;
                    }
                }

                String strUpLoad = "\r\n" + "65FTUKAR_PRODUK|" + listAR1.getTgl() + "|" + listAR1.getCustNo() + "|" + listAR1.getPCodeA() + "|" + listAR1.getQty_A() + "|" + listAR1.getPCodeB() + "|" + listAR1.getQty_B() + "|" + gPriceA + "|" + gPriceB + "|" + listAR1.getDocNo() + "|" + listAR1.getSlsDiv() + "|" + listAR1.getREASON() + "|";
                GblVariabel.txtStockVanD = GblVariabel.txtStockVanD + strUpLoad;
                try {
                    sos.write(strUpLoad.getBytes());
                } catch (Exception ex) {

                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Writes one 66FASSET record per row with CUSTNO, Kode and FLAG.
     */
    private static void UpFASSET(FileOutputStream sos) {
        Obj_EASSET_TRX oData = new Obj_EASSET_TRX();
        ArrayList<Obj_EASSET_TRX> listAR = new ArrayList<Obj_EASSET_TRX>();

        listAR = oData.getDataList();
        for (Obj_EASSET_TRX listAR1 : listAR) {
            String strUpLoad = "\r\n" + "66FASSET|" + listAR1.getCUSTNO() + "|" + listAR1.getKode() + "|" + listAR1.getFLAG() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 68FFILLUP_H headers. The pickup column is "Y" only when the detail that getDataPick1
     * loads for the order has FLAG_PICKUP "Y"; otherwise it is "N". The same value fills two
     * adjacent columns, and the line ends with SAP_NO and no closing "|".
     */
    private static void UpFFIllUP_H(FileOutputStream sos) {
        Obj_EFILLUP_H oData = new Obj_EFILLUP_H();
        ArrayList<Obj_EFILLUP_H> listAR = new ArrayList<Obj_EFILLUP_H>();

        listAR = oData.getDataList();
        for (Obj_EFILLUP_H listAR1 : listAR) {
            Obj_EFILLUP_D oDetail = new Obj_EFILLUP_D();
            oDetail.getDataPick1(listAR1.getORDERNO());
            String strUpLoad;
            String gCustCard = "N";
            if (oDetail.getFLAG_PICKUP() != null && oDetail.getFLAG_PICKUP().equals("Y")) {
                gCustCard = "Y";
            }

            strUpLoad = "\r\n" + "68FFILLUP_H|" + listAR1.getORDERNO() + "|" + listAR1.getORDERDATE() + "|" + listAR1.getCUSTNO() + "|" + gCustCard + "|" + gCustCard + "|" + listAR1.getSlsDiv() + "|" + listAR1.getSAP_NO();

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 69FFILLUP_D lines. The last column is the ORDERDATE that Obj_EFILLUP_H.getData loads
     * for the row's order into one header object reused across rows.
     */
    private static void UpFFIllUP_D(FileOutputStream sos) {
        Obj_EFILLUP_D oData = new Obj_EFILLUP_D();
        ArrayList<Obj_EFILLUP_D> listAR = new ArrayList<Obj_EFILLUP_D>();
        listAR = oData.getDataList();
        Obj_EFILLUP_H oHeader = new Obj_EFILLUP_H();
        for (Obj_EFILLUP_D listAR1 : listAR) {
            oHeader.getData(listAR1.getORDERNO());
            String strUpLoad = "\r\n" + "69FFILLUP_D|" + listAR1.getORDERNO() + "|" + listAR1.getCUSTNO() + "|" + listAR1.getPCODE() + "|" + listAR1.getQTY() + "|" + listAR1.getXQTY() + "|" + listAR1.getQTY_A() + "|" + listAR1.getXQTY_A() + "|" + listAR1.getFLAG_PICKUP() + "|" + oHeader.getORDERDATE() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes one 70FBIAYA_REQ record per row with Kode, Ket, TGL and REMARK.
     */
    private static void UpFBIAYA_REQ(FileOutputStream sos) {
        Obj_EBIAYA_REQ oData = new Obj_EBIAYA_REQ();
        ArrayList<Obj_EBIAYA_REQ> listAR = new ArrayList<Obj_EBIAYA_REQ>();

        listAR = oData.getDataList();
        for (Obj_EBIAYA_REQ listAR1 : listAR) {

            String strUpLoad = "\r\n" + "70FBIAYA_REQ|" + listAR1.getKode() + "|" + listAR1.getKet() + "|" + listAR1.getTGL() + "|" + listAR1.getREMARK() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 71FPRODUK_SAMPLE records with TGL_TRX, PCODE, QTY, XQTY, RESERVASI_NO, WBS_NO and
     * CUSTNO.
     */
    private static void UpFPRODUK_SAMPLE(FileOutputStream sos) {
        Obj_EPRODUK_SAMPLE oData = new Obj_EPRODUK_SAMPLE();
        ArrayList<Obj_EPRODUK_SAMPLE> listAR = new ArrayList<Obj_EPRODUK_SAMPLE>();

        listAR = oData.getDataList();
        for (Obj_EPRODUK_SAMPLE listAR1 : listAR) {

            String strUpLoad = "\r\n" + "71FPRODUK_SAMPLE|" + listAR1.getTGL_TRX() + "|" + listAR1.getPCODE() + "|" + listAR1.getQTY() + "|" + listAR1.getXQTY() + "|" + listAR1.getRESERVASI_NO() + "|" + listAR1.getWBS_NO() + "|" + listAR1.getCUSTNO() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 93FKOMP_AV records, taking Brand and MG2 from the Obj_EMASTER that getData returns
     * for the row's PCODE. Unlike the other master lookups in this class, getData's return value
     * is used directly here.
     */
    private static void UpFKOMP_AV(FileOutputStream sos) {
        Obj_EKOMP_AV oData = new Obj_EKOMP_AV();
        ArrayList<Obj_EKOMP_AV> listAR = new ArrayList<Obj_EKOMP_AV>();

        listAR = oData.getDataList();
        for (Obj_EKOMP_AV listAR1 : listAR) {
            Obj_EMASTER oBarang = new Obj_EMASTER().getData(listAR1.getPCODE());

            String strUpLoad = "\r\n" + "93FKOMP_AV|" + listAR1.getTGL() + "|" + listAR1.getCUSTNO() + "|" + listAR1.getSLSNO() + "|" + listAR1.getPCODE() + "|" + oBarang.getBrand() + "|" + oBarang.getMG2() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 94FMASTER_TEMP records with PCODE, PRLIN, BRAND, MG2 and WEIGHT from getDatalist().
     */
    private static void UpFMASTER_TEMP(FileOutputStream sos) {
        Obj_EMASTER_TEMP oData = new Obj_EMASTER_TEMP();
        ArrayList<Obj_EMASTER_TEMP> listAR = new ArrayList<Obj_EMASTER_TEMP>();

        listAR = oData.getDatalist();
        for (Obj_EMASTER_TEMP listAR1 : listAR) {

            String strUpLoad = "\r\n" + "94FMASTER_TEMP|" + listAR1.getPCODE() + "|" + listAR1.getPRLIN() + "|" + listAR1.getBRAND() + "|" + listAR1.getMG2() + "|" + listAR1.getWEIGHT() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 95FCNDN records with CekNo, customer, UsedAmount and InvNo.
     */
    private static void UpFCNDN(FileOutputStream sos) {
        Obj_EARCNDN oData = new Obj_EARCNDN();
        ArrayList<Obj_EARCNDN> listAR = new ArrayList<Obj_EARCNDN>();

        listAR = oData.getDataList();
        for (Obj_EARCNDN listAR1 : listAR) {

            String strUpLoad = "\r\n" + "95FCNDN|" + listAR1.getCekNo() + "|" + listAR1.getCustno() + "|" + listAR1.getUsedAmount() + "|" + listAR1.getInvNo() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Writes 30FDELIVER records. Each joins the delivery row with data from an Obj_ECUSTCARD1
     * loaded for the row's customer: LA and LG, time in and out, a derived visit flag, NOTEC and
     * FLAG_PAUSE. The card object is new per row.
     */
    private static void UpFDELIVER(FileOutputStream sos) {
        Obj_EDELIVER oData = new Obj_EDELIVER();
        ArrayList<Obj_EDELIVER> listAR = new ArrayList<Obj_EDELIVER>();

        listAR = oData.getDataList();
        for (Obj_EDELIVER listAR1 : listAR) {
            Obj_ECUSTCARD1 oDatas = new Obj_ECUSTCARD1();
            oDatas.getData(listAR1.getCustno());
            String gLA = oDatas.getLA();
            // LA and LG fall back to "0" when null, as in UpFCUSTCARD1.
            String gLG = "0";
            if (gLA == null) {
                gLA = "0";
            }
            if (oDatas.getLG() != null) {
                gLG = oDatas.getLG();
            }
            // The visit flag is "N" when FLAG_VISIT is "N"; otherwise it is "P" when REASOND is
            // "2" and "S" for any other REASOND. So FLAG_VISIT "Y" with REASOND "1" gives "S".
            // Both are compared by calling equals on the returned string, outside any try, so a
            // null FLAG_VISIT throws NullPointerException. A null REASOND also throws when
            // FLAG_VISIT is not "N".
            String gFlagVisited = "N";
            if (!oDatas.getFLAG_VISIT().equals("N")) {
                if (oDatas.getREASOND().equals("2")) {
                    gFlagVisited = "P";
                } else {
                    gFlagVisited = "S";
                }
            }
            String strUpLoad = "\r\n" + "30FDELIVER|" + listAR1.getCustno() + "|" + listAR1.getDocno1() + "|" + listAR1.getINVNO() + "|" + listAR1.getReason() + "|" + listAR1.getNoref() + "|"
                    + listAR1.getNopol() + "|" + listAR1.getFoto() + "|" + listAR1.getSig() + "|" + listAR1.getNoSeq() + "|" + listAR1.getSoNo() + "|" + listAR1.getCreateDate() + "|" + listAR1.getFLAG_ASLI() + "|"
                    + gLA + "|" + gLG + "|"
                    + oDatas.getTimeIn() + "|" + oDatas.getTimeOut() + "|" + gFlagVisited + "|" + oDatas.getNOTEC() + "|" + oDatas.getFLAG_PAUSE()
                    + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Builds the same 30FDELIVER lines for getDataListVerifikasi() and appends them to txtFDeliver
     * without writing. One Obj_ECUSTCARD1 serves all rows, so each line depends on getData
     * replacing the previous customer's values.
     */
    private static void UpFDELIVER() {
        Obj_EDELIVER oData = new Obj_EDELIVER();
        Obj_ECUSTCARD1 oDatas = new Obj_ECUSTCARD1();
        ArrayList<Obj_EDELIVER> listAR = new ArrayList<Obj_EDELIVER>();

        listAR = oData.getDataListVerifikasi();
        for (Obj_EDELIVER listAR1 : listAR) {
            oDatas.getData(listAR1.getCustno());
            String gLA = oDatas.getLA();
            String gLG = "0";
            if (gLA == null) {
                gLA = "0";
            }
            if (oDatas.getLG() != null) {
                gLG = oDatas.getLG();
            }
            String gFlagVisited = "N";
            if (!oDatas.getFLAG_VISIT().equals("N")) {
                if (oDatas.getREASOND().equals("2")) {
                    gFlagVisited = "P";
                } else {
                    gFlagVisited = "S";
                }
            }
            String strUpLoad = "\r\n" + "30FDELIVER|" + listAR1.getCustno() + "|" + listAR1.getDocno1() + "|" + listAR1.getINVNO() + "|" + listAR1.getReason() + "|" + listAR1.getNoref() + "|"
                    + listAR1.getNopol() + "|" + listAR1.getFoto() + "|" + listAR1.getSig() + "|" + listAR1.getNoSeq() + "|" + listAR1.getSoNo() + "|" + listAR1.getCreateDate() + "|" + listAR1.getFLAG_ASLI() + "|"
                    + gLA + "|" + gLG + "|"
                    + oDatas.getTimeIn() + "|" + oDatas.getTimeOut() + "|" + gFlagVisited + "|" + oDatas.getNOTEC() + "|" + oDatas.getFLAG_PAUSE() + "|";
            GblVariabel.txtFDeliver = GblVariabel.txtFDeliver + strUpLoad;

        }

    }

    /**
     * Writes 31FDELIVERD records: Docno, customer, Reason, NoRef, Pcode, QtyA, QtyB, NoSeq, SoNo,
     * INVNO and FLAG_VERIFIKASI, then QTY_A1 to QTY_A5 and QTY_B1 to QTY_B5.
     */
    private static void UpFDELIVERD(FileOutputStream sos) {
        Obj_EDELIVER_D oData = new Obj_EDELIVER_D();
        ArrayList<Obj_EDELIVER_D> listAR = new ArrayList<Obj_EDELIVER_D>();
        listAR = oData.getDataList();

        for (Obj_EDELIVER_D listAR1 : listAR) {
            String strUpLoad = "\r\n" + "31FDELIVERD|" + listAR1.getDocno() + "|" + listAR1.getCustno() + "|" + listAR1.getReason() + "|" + listAR1.getNoRef() + "|" + listAR1.getPcode() + "|"
                    + listAR1.getQtyA() + "|" + listAR1.getQtyB() + "|" + listAR1.getNoSeq() + "|" + listAR1.getSoNo() + "|" + listAR1.getINVNO()
                    + "|" + listAR1.getFLAG_VERIFIKASI() + "|" + listAR1.getQTY_A1() + "|" + listAR1.getQTY_A2() + "|" + listAR1.getQTY_A3() + "|" + listAR1.getQTY_A4() + "|" + listAR1.getQTY_A5()
                    + "|" + listAR1.getQTY_B1() + "|" + listAR1.getQTY_B2() + "|" + listAR1.getQTY_B3() + "|" + listAR1.getQTY_B4() + "|" + listAR1.getQTY_B5() + "|";
            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the same 31FDELIVERD lines for getDataListVerifkasi() and appends them to
     * txtFDeliverD instead of writing them. SyncDeliv calls this after UpFDELIVER().
     */
    private static void UpFDELIVERD() {
        Obj_EDELIVER_D oData = new Obj_EDELIVER_D();
        ArrayList<Obj_EDELIVER_D> listAR = new ArrayList<Obj_EDELIVER_D>();
        listAR = oData.getDataListVerifkasi();

        for (Obj_EDELIVER_D listAR1 : listAR) {
            String strUpLoad = "\r\n" + "31FDELIVERD|" + listAR1.getDocno() + "|" + listAR1.getCustno() + "|" + listAR1.getReason() + "|" + listAR1.getNoRef() + "|" + listAR1.getPcode() + "|"
                    + listAR1.getQtyA() + "|" + listAR1.getQtyB() + "|" + listAR1.getNoSeq() + "|" + listAR1.getSoNo() + "|" + listAR1.getINVNO()
                    + "|" + listAR1.getFLAG_VERIFIKASI() + "|" + listAR1.getQTY_A1() + "|" + listAR1.getQTY_A2() + "|" + listAR1.getQTY_A3() + "|" + listAR1.getQTY_A4() + "|" + listAR1.getQTY_A5()
                    + "|" + listAR1.getQTY_B1() + "|" + listAR1.getQTY_B2() + "|" + listAR1.getQTY_B3() + "|" + listAR1.getQTY_B4() + "|" + listAR1.getQTY_B5() + "|";
            GblVariabel.txtFDeliverD = GblVariabel.txtFDeliverD + strUpLoad;

        }

    }

    /**
     * Writes 32FDELIVERD2 records. The third column is the REASON that one reused Obj_ECUSTCARD1
     * loads for the customer, while the row's own Reason comes last.
     */
    private static void UpFDELIVERD2(FileOutputStream sos) {
        Obj_EDELIVER_D2 oData = new Obj_EDELIVER_D2();
        Obj_ECUSTCARD1 oCard = new Obj_ECUSTCARD1();
        ArrayList<Obj_EDELIVER_D2> listAR = new ArrayList<Obj_EDELIVER_D2>();
        listAR = oData.getDataList();
        for (Obj_EDELIVER_D2 listAR1 : listAR) {
            oCard.getData(listAR1.getCustno());

            String strUpLoad = "\r\n" + "32FDELIVERD2|" + listAR1.getCustno() + "|" + listAR1.getDocno1() + "|" + oCard.getREASON() + "|" + listAR1.getNoref() + "|" + listAR1.getNopol()
                    + "|" + listAR1.getFoto() + "|" + listAR1.getSig() + "|" + listAR1.getNoSeq() + "|" + listAR1.getSoNo() + "|" + listAR1.getINVNO()
                    + "|" + listAR1.getCreateDate() + "|" + listAR1.getReason() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes one 99FNOTE record per row with CustNo and XNote. The note is not trimmed here,
     * whereas UpFCUSTCARD1 trims it.
     */
    private static void UpFNOTE(FileOutputStream sos) {
        Obj_ENOTE oData = new Obj_ENOTE();
        ArrayList<Obj_ENOTE> listAR = new ArrayList<Obj_ENOTE>();
        listAR = oData.getDataList();
        for (Obj_ENOTE listAR1 : listAR) {

            String strUpLoad = "\r\n" + "99FNOTE|" + listAR1.getCustNo() + "|" + listAR1.getXNote() + "|";

            try {
                sos.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Per-customer form that writes 105FLOSTTRX lines for getDatalist(CUSTNO) with PROJECT_ID,
     * KODE, TGL and CUSTNO. This is the same layout as the private UpFLOSTTRX(FileOutputStream).
     */
    public static void UpFLOSTTRX(String CUSTNO, FileOutputStream s) {
        Obj_ELOST_TRX oData = new Obj_ELOST_TRX();
        ArrayList<Obj_ELOST_TRX> listAR = new ArrayList<Obj_ELOST_TRX>();
        listAR = oData.getDatalist(CUSTNO);
        for (Obj_ELOST_TRX listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();

            String strUpLoad = "\r\n" + "105FLOSTTRX|" + listAR1.getPROJECT_ID() + "|" + listAR1.getKODE() + "|"
                    + listAR1.getTGL() + "|" + listAR1.getCUSTNO() + "|";

            String PROJECT_ID = listAR1.getCUSTNO();
            try {
                // GblVariabel.txtflost_trx gathers every record (it is cleared before each send)
                // and is added to before the write, so it holds a record even if that write fails.
                GblVariabel.txtflost_trx += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Per-customer form that writes 106FCOMPETITIVETRX lines for getDatalist(CUSTNO) with the same
     * four columns as the private UpFCOMPETITIVE(FileOutputStream).
     */
    public static void UpFCOMPETITIVE(String CUSTNO, FileOutputStream s) {
        Obj_ECOMPETITIVE_TRX oData = new Obj_ECOMPETITIVE_TRX();
        ArrayList<Obj_ECOMPETITIVE_TRX> listAR = new ArrayList<Obj_ECOMPETITIVE_TRX>();
        listAR = oData.getDatalist(CUSTNO);
        for (Obj_ECOMPETITIVE_TRX listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();

            String strUpLoad = "\r\n" + "106FCOMPETITIVETRX|" + listAR1.getPROJECT_ID() + "|" + listAR1.getKODE() + "|"
                    + listAR1.getTGL() + "|" + listAR1.getCUSTNO() + "|";

            String PROJECT_ID = listAR1.getCUSTNO();
            try {
                // GblVariabel.txtfcompetitive_trx gathers every record and is added to before the
                // write.
                GblVariabel.txtfcompetitive_trx += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Per-customer form that writes 107FREASONLOSTTRX lines for getDatalist(CUSTNO). PROJECT_ID,
     * TGL and CUSTNO come first, then the values from Dealer through Transaction.
     */
    public static void UpFREASONLOSTTRX(String CUSTNO, FileOutputStream s) {
        Obj_EREASON_LOST_TRX oData = new Obj_EREASON_LOST_TRX();
        ArrayList<Obj_EREASON_LOST_TRX> listAR = new ArrayList<Obj_EREASON_LOST_TRX>();
        listAR = oData.getDatalist(CUSTNO);
        for (Obj_EREASON_LOST_TRX listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();

            String strUpLoad = "\r\n" + "107FREASONLOSTTRX|" + listAR1.getPROJECT_ID() + "|"
                    + listAR1.getTGL() + "|" + listAR1.getCUSTNO() + "|" + listAR1.getDealer() + "|" + listAR1.getBrand()
                    + "|" + listAR1.getModel() + "|" + listAR1.getAttachment() + "|" + listAR1.getProduct_source()
                    + "|" + listAR1.getTerm_of_delivery() + "|" + listAR1.getUltimate_destination() + "|" + listAR1.getTransaction_date()
                    + "|" + listAR1.getDelivery_date() + "|" + listAR1.getTerm_of_payment()
                    + "|" + listAR1.getFinanced_by() + "|" + listAR1.getAward_to() + "|" + listAR1.getPrice()
                    + "|" + listAR1.getQty() + "|"
                    + listAR1.getTransaction() + "|"
                    + listAR1.getFREETEKS() + "|";

            String PROJECT_ID = listAR1.getCUSTNO();
            try {
                // GblVariabel.txtfreason_lost_trx gathers every record. This per-customer
                // form ends with FREETEKS, a column that UpFREASONLOSTTRX(FileOutputStream) does
                // not write.
                GblVariabel.txtfreason_lost_trx += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Per-customer form that writes 104FAXATTACH lines for getDatalist(CUSTNO). Its columns match
     * UpFAXATTACH(FileOutputStream), ending with FREETEKS.
     */
    public static void UpFAXATTACH(String CUSTNO, FileOutputStream s) {
        Obj_EAX_ATTACH oData = new Obj_EAX_ATTACH();
        ArrayList<Obj_EAX_ATTACH> listAR = new ArrayList<Obj_EAX_ATTACH>();
        listAR = oData.getDatalist(CUSTNO);
        for (Obj_EAX_ATTACH listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();

            String strUpLoad = "\r\n" + "104FAXATTACH|" + listAR1.getPROJECT_ID() + "|" + listAR1.getAXLE() + "|"
                    + listAR1.getTYPE() + "|" + listAR1.getATTACHMENT() + "|" + listAR1.getTGL() + "|"
                    + listAR1.getCUSTNO() + "|"
                    + listAR1.getFREETEKS() + "|";

            String PROJECT_ID = listAR1.getCUSTNO();
            try {
                // GblVariabel.txtfax_attach gathers every record and is added to before the
                // write.
                GblVariabel.txtfax_attach += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Per-customer form that writes 103FDELIVERYPLAN lines for getDatalist(CUSTNO). Each line is
     * passed to GblFunction.AddJson under its tag, then appended to txtfdelivery_plant and
     * written.
     */
    public static void UpFDELIVERYPLAN(String CUSTNO, FileOutputStream s) {
        Obj_EDELIVERY_PLAN oData = new Obj_EDELIVERY_PLAN();
        ArrayList<Obj_EDELIVERY_PLAN> listAR = new ArrayList<Obj_EDELIVERY_PLAN>();
        listAR = oData.getDatalist(CUSTNO);
        for (Obj_EDELIVERY_PLAN listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();

            String strUpLoad = "\r\n" + "103FDELIVERYPLAN|" + listAR1.getPROJECT_ID() + "|" + listAR1.getAXLE() + "|"
                    + listAR1.getTYPE() + "|" + listAR1.getATTACHMENT() + "|" + listAR1.getTGL() + "|"
                    + listAR1.getCUSTNO() + "|" + listAR1.getTGL_DELIVERY() + "|" + listAR1.getQTY() + "|";
            String PROJECT_ID = listAR1.getCUSTNO();

            // AddJson runs before the try, so it receives the record even when the write that
            // follows fails.
            GblFunction.AddJson("103FDELIVERYPLAN", strUpLoad);

            try {
                // GblVariabel.txtfdelivery_plant gathers every record.
                GblVariabel.txtfdelivery_plant += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Per-customer form that writes 102FSEGMENTTRX lines for getDatalist(CUSTNO) with KODE,
     * PROJECT_ID, CUSTNO, TGL and FREETEKS.
     */
    public static void UpFSEGMET_TRX(String CUSTNO, FileOutputStream s) {
        Obj_ESEGMENT_TRX oData = new Obj_ESEGMENT_TRX();
        ArrayList<Obj_ESEGMENT_TRX> listAR = new ArrayList<Obj_ESEGMENT_TRX>();
        listAR = oData.getDatalist(CUSTNO);
        for (Obj_ESEGMENT_TRX listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();

            String strUpLoad = "\r\n" + "102FSEGMENTTRX|" + listAR1.getKODE() + "|" + listAR1.getPROJECT_ID() + "|" + listAR1.getCUSTNO() + "|"
                    + listAR1.getTGL() + "|" + listAR1.getFREETEKS() + "|";
            String PROJECT_ID = listAR1.getCUSTNO();

            // The JSON entry is added before the write, and GblVariabel.txtfsegment_trx gathers
            // every record. This per-customer form carries FREETEKS, while
            // UpFSEGMETTRX(FileOutputStream) ends at TGL.
            GblFunction.AddJson("102FSEGMENTTRX", strUpLoad);
            try {
                GblVariabel.txtfsegment_trx += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Per-customer form that writes 100FPROJECT lines for getDataList(CUSTNO). Ten free-text
     * values are null-checked and have line feeds turned into spaces before joining. The rest,
     * including the twelve month columns, are joined as returned.
     */
    public static void UpFPROJECT(String CUSTNO, FileOutputStream s) {
        Obj_EPROJECT oData = new Obj_EPROJECT();
        ArrayList<Obj_EPROJECT> listAR = new ArrayList<Obj_EPROJECT>();
        listAR = oData.getDataList(CUSTNO);
        for (Obj_EPROJECT listAR1 : listAR) {
            String CODs = listAR1.getCUSTNO();
            String gPos, gRemark, gFreeText, gCcontact, gCphone, gFt_pv, gFt_cc, gCall_text, gPrName, gPrLoc;
            gPos = "";
            gRemark = "";
            gFreeText = "";
            gCcontact = "";
            gCphone = "";
            gFt_pv = "";
            gFt_cc = "";
            gCall_text = "";
            gPrName = "";
            gPrLoc = "";
            // Each of these checks turns a null into "" rather than "null". For example, a null
            // REMARK gives an empty column and "a\nb" gives "a b".
            if (listAR1.getPOSITION() != null) {
                gPos = listAR1.getPOSITION().replace("\n", " ");
            }
            if (listAR1.getREMARK() != null) {
                gRemark = listAR1.getREMARK().replace("\n", " ");
            }
            if (listAR1.getFREETEKS() != null) {
                gFreeText = listAR1.getFREETEKS().replace("\n", " ");
            }
            if (listAR1.getCCONTACT() != null) {
                gCcontact = listAR1.getCCONTACT().replace("\n", " ");
            }
            if (listAR1.getCPHONE() != null) {
                gCphone = listAR1.getCPHONE().replace("\n", " ");

            }
            if (listAR1.getFT_PV() != null) {
                gFt_pv = listAR1.getFT_PV().replace("\n", " ");
            }
            if (listAR1.getFT_CS() != null) {
                gFt_cc = listAR1.getFT_CS().replace("\n", " ");
            }
            if (listAR1.getCALL_TEXT() != null) {
                gCall_text = listAR1.getCALL_TEXT().replace("\n", " ");
            }
            if (listAR1.getPROJECT_NAME() != null) {
                gPrName = listAR1.getPROJECT_NAME().replace("\n", " ");
            }
            if (listAR1.getPROJECT_LOC() != null) {
                gPrLoc = listAR1.getPROJECT_LOC().replace("\n", " ");
            }

            String strUpLoad = "\r\n" + "100FPROJECT|" + listAR1.getPROJECT_ID() + "|" + listAR1.getCUSTNO() + "|" + gPos + "|"
                    + listAR1.getPLACE_VISIT() + "|" + listAR1.getCUSTOMER_STS() + "|" + listAR1.getCALL_STS() + "|"
                    + listAR1.getSEGMENT() + "|" + listAR1.getAXLE() + "|"
                    + listAR1.getTYPE() + "|" + listAR1.getATTACHMENT() + "|" + listAR1.getJAN() + "|" + listAR1.getFEB() + "|" + listAR1.getMAR() + "|"
                    + listAR1.getAPR() + "|" + listAR1.getMAY() + "|" + listAR1.getJUN() + "|" + listAR1.getJUL() + "|" + listAR1.getAUG()
                    + "|" + listAR1.getSEP() + "|" + listAR1.getOCT() + "|" + listAR1.getNOV() + "|" + listAR1.getDEC() + "|" + listAR1.getDP_STS()
                    + "|" + listAR1.getBLC_STS() + "|" + listAR1.getPROD_AV() + "|" + listAR1.getREASON_LOST()
                    + "|" + listAR1.getLOST_TO() + "|" + listAR1.getCOMPT() + "|"
                    + gRemark + "|" + listAR1.getFLAG_DEAL() + "|" + listAR1.getSTATUS_LAHAN()
                    + "|" + listAR1.getFOTO_PM() + "|" + listAR1.getFOTO_LS() + "|" + gFreeText + "|" + listAR1.getCUSTNAME() + "|"
                    + gCcontact + "|" + gCphone + "|" + gFt_pv
                    + "|" + gFt_cc + "|" + listAR1.getCALL_AUDIO()
                    + "|" + listAR1.getCALL_VIDIO() + "|" + listAR1.getCALL_FOTO() + "|" + gCall_text + "|" + listAR1.getCALL_SIG()
                    + "|" + gPrName + "|" + gPrLoc + "|";
            String PROJECT_ID = listAR1.getCUSTNO();
            // The JSON entry is added before the write, and GblVariabel.txtfproject gathers every
            // project.
            GblFunction.AddJson("100FPROJECT", strUpLoad);

            try {
                GblVariabel.txtfproject += strUpLoad;
                s.write(strUpLoad.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unfiltered form of UpFPROJECT for getDataList(). It uses the same layout and the same
     * handling of the ten text values, but makes no AddJson call and does not update txtfproject.
     */
    private static void UpFPROJECT(FileOutputStream strUpToFile) {
        Obj_EPROJECT oData = new Obj_EPROJECT();
        ArrayList<Obj_EPROJECT> listCust = new ArrayList<Obj_EPROJECT>();
        listCust = oData.getDataList();

        for (Obj_EPROJECT listCust1 : listCust) {
            String gPos, gRemark, gFreeText, gCcontact, gCphone, gFt_pv, gFt_cc, gCall_text, gPrName, gPrLoc;
            gPos = "";
            gRemark = "";
            gFreeText = "";
            gCcontact = "";
            gCphone = "";
            gFt_pv = "";
            gFt_cc = "";
            gCall_text = "";
            gPrName = "";
            gPrLoc = "";
            if (listCust1.getPOSITION() != null) {
                gPos = listCust1.getPOSITION().replace("\n", " ");
            }
            if (listCust1.getREMARK() != null) {
                gRemark = listCust1.getREMARK().replace("\n", " ");
            }
            if (listCust1.getFREETEKS() != null) {
                gFreeText = listCust1.getFREETEKS().replace("\n", " ");
            }
            if (listCust1.getCCONTACT() != null) {
                gCcontact = listCust1.getCCONTACT().replace("\n", " ");
            }
            if (listCust1.getCPHONE() != null) {
                gCphone = listCust1.getCPHONE().replace("\n", " ");

            }
            if (listCust1.getFT_PV() != null) {
                gFt_pv = listCust1.getFT_PV().replace("\n", " ");
            }
            if (listCust1.getFT_CS() != null) {
                gFt_cc = listCust1.getFT_CS().replace("\n", " ");
            }
            if (listCust1.getCALL_TEXT() != null) {
                gCall_text = listCust1.getCALL_TEXT().replace("\n", " ");
            }
            if (listCust1.getPROJECT_NAME() != null) {
                gPrName = listCust1.getPROJECT_NAME().replace("\n", " ");
            }
            if (listCust1.getPROJECT_LOC() != null) {
                gPrLoc = listCust1.getPROJECT_LOC().replace("\n", " ");
            }
            String strUpCustDist = "\r\n" + "100FPROJECT|" + listCust1.getPROJECT_ID() + "|" + listCust1.getCUSTNO() + "|" + gPos + "|"
                    + listCust1.getPLACE_VISIT() + "|" + listCust1.getCUSTOMER_STS() + "|" + listCust1.getCALL_STS() + "|"
                    + listCust1.getSEGMENT() + "|" + listCust1.getAXLE() + "|"
                    + listCust1.getTYPE() + "|" + listCust1.getATTACHMENT() + "|" + listCust1.getJAN() + "|" + listCust1.getFEB() + "|" + listCust1.getMAR() + "|"
                    + listCust1.getAPR() + "|" + listCust1.getMAY() + "|" + listCust1.getJUN() + "|" + listCust1.getJUL() + "|" + listCust1.getAUG()
                    + "|" + listCust1.getSEP() + "|" + listCust1.getOCT() + "|" + listCust1.getNOV() + "|" + listCust1.getDEC() + "|" + listCust1.getDP_STS()
                    + "|" + listCust1.getBLC_STS() + "|" + listCust1.getPROD_AV() + "|" + listCust1.getREASON_LOST()
                    + "|" + listCust1.getLOST_TO() + "|" + listCust1.getCOMPT() + "|"
                    + gRemark + "|" + listCust1.getFLAG_DEAL() + "|" + listCust1.getSTATUS_LAHAN()
                    + "|" + listCust1.getFOTO_PM() + "|" + listCust1.getFOTO_LS() + "|" + gFreeText + "|" + listCust1.getCUSTNAME() + "|"
                    + gCcontact + "|" + gCphone + "|" + gFt_pv
                    + "|" + gFt_cc + "|" + listCust1.getCALL_AUDIO()
                    + "|" + listCust1.getCALL_VIDIO() + "|" + listCust1.getCALL_FOTO() + "|" + gCall_text + "|" + listCust1.getCALL_SIG()
                    + "|" + gPrName + "|" + gPrLoc + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 101FSERVICETRX records. PLANT, NO_LAMBUNG and VIN come from an Obj_EMASTER_POPULASI
     * looked up by CUSTNO, MATERIAL_SN and TYPETRUCK, with a new object per row.
     */
    private static void UpFSERVITRX(FileOutputStream strUpToFile) {
        OBJ_ESERVICE_TRX oData = new OBJ_ESERVICE_TRX();
        ArrayList<OBJ_ESERVICE_TRX> listCust = new ArrayList<OBJ_ESERVICE_TRX>();
        listCust = oData.getDataList();

        for (OBJ_ESERVICE_TRX listCust1 : listCust) {
            Obj_EMASTER_POPULASI ePop = new Obj_EMASTER_POPULASI();
            ePop.getData(listCust1.getCUSTNO(), listCust1.getMATERIAL_SN(), listCust1.getTYPETRUCK());
            String strUpCustDist = "\r\n" + "101FSERVICETRX|" + listCust1.getTGLVISIT() + "|" + listCust1.getCUSTNO() + "|"
                    + listCust1.getTYPETRUCK() + "|" + listCust1.getPM() + "|" + listCust1.getHOURS() + "|"
                    + listCust1.getCOMPONENT() + "|" + listCust1.getTGLSERVICE() + "|" + listCust1.getPCODE() + "|"
                    + listCust1.getQTY() + "|" + listCust1.getAMOUNT()
                    + "|" + listCust1.getNOTE() + "|" + listCust1.getLABOURPM() + "|" + listCust1.getLABOURSC()
                    + "|" + listCust1.getPRICEPM() + "|" + listCust1.getPRICESC() + "|" + listCust1.getHOURSPM() + "|" + listCust1.getHOURSSC()
                    + "|" + listCust1.getMATERIAL_SN() + "|" + ePop.getPLANT() + "|" + ePop.getNO_LAMBUNG()
                    + "|" + ePop.getVIN() + "|" + listCust1.getPMSERVICE() + "|" + listCust1.getPMSC() + "|" + listCust1.getPMRSERVICE() + "|"
                    + listCust1.getPMRSC() + "|" + listCust1.getKM() + "|" + listCust1.getKMSERVICE() + "|"
                    + listCust1.getKMRSERVICE() + "|" + listCust1.getKMSC() + "|" + listCust1.getKMRSC() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 102FSEGMENTTRX lines from the unfiltered getDatalist(), ending at TGL.
     */
    private static void UpFSEGMETTRX(FileOutputStream strUpToFile) {
        Obj_ESEGMENT_TRX oData = new Obj_ESEGMENT_TRX();
        ArrayList<Obj_ESEGMENT_TRX> listCust = new ArrayList<Obj_ESEGMENT_TRX>();
        listCust = oData.getDatalist();

        for (Obj_ESEGMENT_TRX listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "102FSEGMENTTRX|" + listCust1.getKODE() + "|" + listCust1.getPROJECT_ID() + "|" + listCust1.getCUSTNO() + "|"
                    + listCust1.getTGL() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 103FDELIVERYPLAN lines from the unfiltered getDatalist() with the per-customer form's
     * columns, but without AddJson or txtfdelivery_plant.
     */
    private static void UpFDELIVERYPLAN(FileOutputStream strUpToFile) {
        Obj_EDELIVERY_PLAN oData = new Obj_EDELIVERY_PLAN();
        ArrayList<Obj_EDELIVERY_PLAN> listCust = new ArrayList<Obj_EDELIVERY_PLAN>();
        listCust = oData.getDatalist();
        for (Obj_EDELIVERY_PLAN listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "103FDELIVERYPLAN|" + listCust1.getPROJECT_ID() + "|" + listCust1.getAXLE() + "|"
                    + listCust1.getTYPE() + "|" + listCust1.getATTACHMENT() + "|" + listCust1.getTGL() + "|"
                    + listCust1.getCUSTNO() + "|" + listCust1.getTGL_DELIVERY() + "|" + listCust1.getQTY() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unfiltered 104FAXATTACH writer with the same columns as UpFAXATTACH(String,
     * FileOutputStream); it does not update txtfax_attach.
     */
    private static void UpFAXATTACH(FileOutputStream strUpToFile) {
        Obj_EAX_ATTACH oData = new Obj_EAX_ATTACH();
        ArrayList<Obj_EAX_ATTACH> listCust = new ArrayList<Obj_EAX_ATTACH>();
        listCust = oData.getDatalist();
        for (Obj_EAX_ATTACH listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "104FAXATTACH|" + listCust1.getPROJECT_ID() + "|" + listCust1.getAXLE() + "|"
                    + listCust1.getTYPE() + "|" + listCust1.getATTACHMENT() + "|" + listCust1.getTGL() + "|"
                    + listCust1.getCUSTNO() + "|"
                    + listCust1.getFREETEKS() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unfiltered 105FLOSTTRX writer; it does not update txtflost_trx.
     */
    private static void UpFLOSTTRX(FileOutputStream strUpToFile) {
        Obj_ELOST_TRX oData = new Obj_ELOST_TRX();
        ArrayList<Obj_ELOST_TRX> listCust = new ArrayList<Obj_ELOST_TRX>();
        listCust = oData.getDatalist();
        for (Obj_ELOST_TRX listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "105FLOSTTRX|" + listCust1.getPROJECT_ID() + "|" + listCust1.getKODE() + "|"
                    + listCust1.getTGL() + "|" + listCust1.getCUSTNO() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unfiltered 106FCOMPETITIVETRX writer; it does not update txtfcompetitive_trx.
     */
    private static void UpFCOMPETITIVE(FileOutputStream strUpToFile) {
        Obj_ECOMPETITIVE_TRX oData = new Obj_ECOMPETITIVE_TRX();
        ArrayList<Obj_ECOMPETITIVE_TRX> listCust = new ArrayList<Obj_ECOMPETITIVE_TRX>();
        listCust = oData.getDatalist();
        for (Obj_ECOMPETITIVE_TRX listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "106FCOMPETITIVETRX|" + listCust1.getPROJECT_ID() + "|" + listCust1.getKODE() + "|"
                    + listCust1.getTGL() + "|" + listCust1.getCUSTNO() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 111FPOPULASITRX records. The first column is GblVariabel.strTgltrans with every "-"
     * removed and then trimmed, so "AA-BB-CC" becomes "AABBCC". A null strTgltrans throws
     * NullPointerException when the first row is built.
     */
    private static void UpFPOPULASITRX(FileOutputStream strUpToFile) {
        Obj_EMASTER_POPULASI oData = new Obj_EMASTER_POPULASI();
        ArrayList<Obj_EMASTER_POPULASI> listCust = new ArrayList<Obj_EMASTER_POPULASI>();
        listCust = oData.getDataList();
        for (Obj_EMASTER_POPULASI listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "111FPOPULASITRX|" + GblVariabel.strTgltrans.replace("-", "").trim() + "|" + listCust1.getCUSTNO() + "|"
                    + listCust1.getTRUCKTYPE() + "|" + listCust1.getMATERIAL_SN() + "|" + listCust1.getPLANT() + "|"
                    + listCust1.getNO_LAMBUNG() + "|" + listCust1.getVIN() + "|" + listCust1.getINACTIVE() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unfiltered 107FREASONLOSTTRX writer. Its line stops at Transaction, without the FREETEKS
     * column of the per-customer form.
     */
    private static void UpFREASONLOSTTRX(FileOutputStream strUpToFile) {
        Obj_EREASON_LOST_TRX oData = new Obj_EREASON_LOST_TRX();
        ArrayList<Obj_EREASON_LOST_TRX> listCust = new ArrayList<Obj_EREASON_LOST_TRX>();
        listCust = oData.getDatalist();
        for (Obj_EREASON_LOST_TRX listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "107FREASONLOSTTRX|" + listCust1.getPROJECT_ID() + "|"
                    + listCust1.getTGL() + "|" + listCust1.getCUSTNO() + "|" + listCust1.getDealer() + "|" + listCust1.getBrand()
                    + "|" + listCust1.getModel() + "|" + listCust1.getAttachment() + "|" + listCust1.getProduct_source()
                    + "|" + listCust1.getTerm_of_delivery() + "|" + listCust1.getUltimate_destination() + "|" + listCust1.getTransaction_date()
                    + "|" + listCust1.getDelivery_date() + "|" + listCust1.getTerm_of_payment()
                    + "|" + listCust1.getFinanced_by() + "|" + listCust1.getAward_to() + "|" + listCust1.getPrice()
                    + "|" + listCust1.getQty() + "|"
                    + listCust1.getTransaction() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 108FUNITDT records with CUSTNO, COUNTRY, UNIT, FOTO and KODE.
     */
    private static void UpFUNITDT(FileOutputStream strUpToFile) {
        Obj_EUNIT_DT oData = new Obj_EUNIT_DT();
        ArrayList<Obj_EUNIT_DT> listCust = new ArrayList<Obj_EUNIT_DT>();
        listCust = oData.getDatalist();
        for (Obj_EUNIT_DT listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "108FUNITDT|" + listCust1.getCUSTNO() + "|" + listCust1.getCOUNTRY() + "|" + listCust1.getUNIT() + "|" + listCust1.getFOTO() + "|" + listCust1.getKODE() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 109FUNITSP records in the same five-column order as 108FUNITDT.
     */
    private static void UpFUNITSP(FileOutputStream strUpToFile) {
        Obj_EUNIT_SP oData = new Obj_EUNIT_SP();
        ArrayList<Obj_EUNIT_SP> listCust = new ArrayList<Obj_EUNIT_SP>();
        listCust = oData.getDatalist();
        for (Obj_EUNIT_SP listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "109FUNITSP|" + listCust1.getCUSTNO() + "|" + listCust1.getCOUNTRY() + "|" + listCust1.getUNIT() + "|" + listCust1.getFOTO() + "|" + listCust1.getKODE() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 110FUNITOT records with CUSTNO, TYPE, UNIT and FOTO. It has TYPE where 108 and 109
     * have COUNTRY, and no KODE.
     */
    private static void UpFUNITOT(FileOutputStream strUpToFile) {
        Obj_EUNIT_OT oData = new Obj_EUNIT_OT();
        ArrayList<Obj_EUNIT_OT> listCust = new ArrayList<Obj_EUNIT_OT>();

        listCust = oData.getDatalist();

        for (Obj_EUNIT_OT listCust1 : listCust) {
            String strUpCustDist = "\r\n" + "110FUNITOT|" + listCust1.getCUSTNO() + "|" + listCust1.getTYPE() + "|" + listCust1.getUNIT() + "|" + listCust1.getFOTO() + "|";

            try {
                strUpToFile.write(strUpCustDist.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

//Sync Saat Pelunasan
    public static void SyncDataPay(String NoReff) {
        // Appends the 21FTRANS_BANK lines for NoReff to txtFTRANSFER and sets custTrans; no stream
        // is involved.
        UpFTRANS_BANK(NoReff);

    }

    /**
     * Assigns txtFAR the 13FAR line of the last AR row for NoReff, then appends the bank lines for
     * TrNo to txtFTRANSFER. UpFAR receives NoReff and UpFTRANS_BANK receives TrNo.
     */
    public static void SyncDataPay1(String TrNo, String NoReff) {
        UpFAR(NoReff);
        UpFTRANS_BANK(TrNo);
    }

    /**
     * Writes the customer-card, visit, new-outlet, project and related records to one stream.
     * UpFVISIT_FinishNew puts GblVariabel.gTimeFinish in the visit record's second column. Apart
     * from that call, the sequence is the same as SyncDataCj.
     */
    public static void SyncDataTimeFinishCJ(FileOutputStream stream) {

        UpFCUSTCARD(stream);
        UpFCUSTCARD1(stream);
        UpFVISIT_FinishNew(stream);
        UpFCUSTMST(stream);
        UpFPROJECT(stream);

        UpFSERVITRX(stream);
        UpFSEGMETTRX(stream);
        UpFDELIVERYPLAN(stream);
        UpFAXATTACH(stream);
        UpFLOSTTRX(stream);
        UpFREASONLOSTTRX(stream);
        UpFUNITDT(stream);
        UpFUNITSP(stream);
        UpFUNITOT(stream);
        UpFCOMPETITIVE(stream);
        UpFPOPULASITRX(stream);

    }

    /**
     * Runs the same sequence as SyncDataTimeFinishCJ, but the visit record carries the stored
     * TmBck through UpFVISIT(FileOutputStream).
     */
    public static void SyncDataCj(FileOutputStream stream) {

        UpFCUSTCARD(stream);
        UpFCUSTCARD1(stream);
        UpFVISIT(stream);
        UpFCUSTMST(stream);
        UpFPROJECT(stream);

        UpFSERVITRX(stream);
        UpFSEGMETTRX(stream);
        UpFDELIVERYPLAN(stream);
        UpFAXATTACH(stream);
        UpFLOSTTRX(stream);
        UpFREASONLOSTTRX(stream);
        UpFUNITDT(stream);
        UpFUNITSP(stream);
        UpFUNITOT(stream);
        UpFCOMPETITIVE(stream);
        UpFPOPULASITRX(stream);

    }

    /**
     * Writes the full data set in a fixed order, from the 00FVISIT record to 99FNOTE. It includes
     * UpFUNLOADING, whose uncaught NumberFormatException on a non-numeric document number stops
     * the calls after it. It leaves out the bank-transfer, project, service, unit and absence
     * records that SyncDataTimeFinish adds.
     */
    public static void SyncData(FileOutputStream sos) {

        UpFVISIT(sos);
        UpFPCKOMPT(sos);
        UpFAKTKOMPT(sos);
        UpFBIAYA(sos);
        UpFPIUTANG(sos);
        UpFAR(sos);
        UpFCHEQ(sos);
        UpFTRANS(sos);
        UpFGIRO(sos);
        UpFCUSTCARD(sos);
        UpFCUSTCARD1(sos);
        UpFCUSTMST(sos);
        UpFCUSTTV(sos);
        UpFSTOCKOUT(sos);
        UpFSTOCKPRD(sos);
        UpFJUAL_H(sos);
        UpFJUAL_D1(sos);
        UpFJUAL_D2(sos);
        UpFJUAL_D3(sos);
        UpFORDER_H(sos);
        UpFORDER_D1(sos);
        UpFORDER_D2(sos);
        UpFORDER_D3(sos);
        UpFDELIVER(sos);
        UpFDELIVERD(sos);
        UpFDELIVERD2(sos);
        UpFKOLEKTOR(sos);
        UpFSURVEI_H(sos);
        UpFSURVEI_D(sos);
        UpFRETUR_H(sos);
        UpFRETUR_D(sos);
        UpFSTOCKVAN_H(sos);
        UpFSTOCKVAN_D(sos);
        UpFOPNAME_H(sos);
        UpFOPNAME_D(sos);
        UpFVISIBILITY_POP(sos);
        UpFTUKAR_PRODUK(sos);
        UpFASSET(sos);
        UpFFIllUP_H(sos);
        UpFFIllUP_D(sos);
        UpFUNLOADING(sos);
        UpFBIAYA_REQ(sos);
        UpFPRODUK_SAMPLE(sos);
        UpFKOMP_AV(sos);
        UpFMASTER_TEMP(sos);
        UpFCNDN(sos);
        UpFNOTE(sos);

    }

    /**
     * Finish-time variant of SyncData. It drops the opening visit record and UpFUNLOADING, and
     * writes the short UpFVISIT_Finish record after the opname details. It adds 21FTRANS_BANK and
     * the project-related records of the CJ sequence, and ends with 112FABSENT.
     */
    public static void SyncDataTimeFinish(FileOutputStream sos) {
        UpFPCKOMPT(sos);
        UpFAKTKOMPT(sos);
        UpFBIAYA(sos);
        UpFPIUTANG(sos);
        UpFAR(sos);
        UpFCHEQ(sos);
        UpFTRANS(sos);
        UpFGIRO(sos);
        UpFCUSTCARD(sos);
        UpFCUSTCARD1(sos);
        UpFCUSTMST(sos);
        UpFCUSTTV(sos);
        UpFSTOCKOUT(sos);
        UpFSTOCKPRD(sos);
        UpFJUAL_H(sos);
        UpFJUAL_D1(sos);
        UpFJUAL_D2(sos);
        UpFJUAL_D3(sos);
        UpFORDER_H(sos);
        UpFORDER_D1(sos);
        UpFORDER_D2(sos);
        UpFORDER_D3(sos);
        UpFDELIVER(sos);
        UpFDELIVERD(sos);
        UpFDELIVERD2(sos);
        UpFKOLEKTOR(sos);
        UpFSURVEI_H(sos);
        UpFSURVEI_D(sos);
        UpFRETUR_H(sos);
        UpFRETUR_D(sos);
        UpFSTOCKVAN_H(sos);
        UpFSTOCKVAN_D(sos);
        UpFOPNAME_H(sos);
        UpFOPNAME_D(sos);

        // The visit record goes here, between the opname and visibility records, not at the start
        // as in SyncData.
        UpFVISIT_Finish(sos);
        UpFVISIBILITY_POP(sos);
        UpFTUKAR_PRODUK(sos);
        UpFASSET(sos);
        UpFFIllUP_H(sos);
        UpFFIllUP_D(sos);
        UpFBIAYA_REQ(sos);
        UpFPRODUK_SAMPLE(sos);
        UpFTRANS_BANK(sos);
        UpFKOMP_AV(sos);
        UpFMASTER_TEMP(sos);
        UpFCNDN(sos);
        UpFNOTE(sos);

        UpFPROJECT(sos);

        UpFSERVITRX(sos);
        UpFSEGMETTRX(sos);
        UpFDELIVERYPLAN(sos);
        UpFAXATTACH(sos);
        UpFLOSTTRX(sos);
        UpFREASONLOSTTRX(sos);
        UpFUNITDT(sos);
        UpFUNITSP(sos);
        UpFUNITOT(sos);
        UpFCOMPETITIVE(sos);
        UpFPOPULASITRX(sos);

        UpFABSENT(sos);
    }

    /**
     * Sets txtFvisit through UpFVISIT(), then replaces txtFReturH and txtFReturD with the returns
     * found for SlsNo. Nothing is written to a stream.
     */
    public static void SyncRetur(String SlsNo) {
        UpFVISIT();
        UpFRETUR_HService(SlsNo);
    }

    /**
     * Appends the verified delivery headers to txtFDeliver and their details to txtFDeliverD,
     * headers first.
     */
    public static void SyncDeliv() {
        UpFDELIVER();
        UpFDELIVERD();

    }

    /**
     * Stores a 00FVISIT line in txtFvisit without writing it. Unlike the stream form, it has no
     * leading "\r\n" and no FOTO_START column, so it carries nine values after the tag instead of
     * ten.
     */
    public static void UpFVISIT() {
        Obj_EVISIT oData = new Obj_EVISIT();
        oData.getData();
        String strUpLoad = "00FVISIT|" + oData.getTmGo() + "|" + oData.getTmBck() + "|" + oData.getTmDistri() + "|" + oData.getKM_START() + "|" + oData.getKM_END() + "|" + oData.getLA_START() + "|" + oData.getLG_START() + "|" + oData.getLA_END() + "|" + oData.getLG_END() + "|";
        String gTmGo = oData.getTmGo();
        String gTmBack = oData.getTmBck();
        String gTmDestri = oData.getTmDistri();
        String gKM_START = oData.getKM_START();
        String gKM_END = oData.getKM_END();
        String gLA_START = oData.getLA_START();
        String gLG_START = oData.getLG_START();
        String gLA_END = oData.getLA_END();
        String gLG_END = oData.getLG_END();

        GblVariabel.txtFvisit = strUpLoad;
    }

    /**
     * Builds return headers for getDataList(SlsNo) and, for each header, its details from
     * getListDataCustNo called with the return number. Headers and details collect in two separate
     * strings that replace txtFReturH and txtFReturD at the end, so both become "" when no return
     * is found.
     */
    private static void UpFRETUR_HService(String SlsNo) {
        Obj_ERETUR_H oData = new Obj_ERETUR_H();
        ArrayList<Obj_ERETUR_H> listReturH = new ArrayList<Obj_ERETUR_H>();
        String strUpLoad = "";
        String strUpLoadRD = "";
        listReturH = oData.getDataList(SlsNo);
        String gDocNo = "";
        for (Obj_ERETUR_H listReturH1 : listReturH) {
            if (listReturH1.getRemark() == null) {
                listReturH1.setRemark("");
            }
            // The remark was set to "" above when null, so replace cannot throw; line feeds become
            // spaces, and the seventh column is a fixed "0" as in UpFRETUR_H.
            String sUpLoad = "\r\n" + "10FRETURH|" + listReturH1.getReturNo() + "|" + listReturH1.getCustNo() + "|" + listReturH1.getPayType() + "|" + listReturH1.getCastDisc() + "|" + listReturH1.getRemark().replace("\n", " ") + "|" + "0" + "|" + listReturH1.getSlsDiv() + "|" + listReturH1.getReturDate() + "|" + listReturH1.getSubtotal() + "|";
            strUpLoad = strUpLoad + sUpLoad;
            gDocNo = listReturH1.getReturNo();
            // Line numbers restart at 1 for each return, as in UpFRETUR_D.
            int iL = 0;
            Obj_ERETUR_D oDataRD = new Obj_ERETUR_D();
            ArrayList<Obj_ERETUR_D> listReturRD = new ArrayList<Obj_ERETUR_D>();

            listReturRD = oDataRD.getListDataCustNo(gDocNo);
            for (Obj_ERETUR_D listReturRD1 : listReturRD) {
                iL++;

                Obj_EMASTER oMaster = new Obj_EMASTER();
                oMaster.getData(listReturRD1.getPCode());
                // The return number comes from the header rather than the detail row, and the
                // units from a per-product Obj_EMASTER. This gives the same 11FRETURD1 layout as
                // UpFRETUR_D.
                String sUpLoadRD = "\r\n" + "11FRETURD1|" + iL + "|" + listReturH1.getReturNo() + "|"
                        + listReturRD1.getPCode() + "|" + listReturRD1.getQty() + "|" + listReturRD1.getKDRetur() + "|"
                        + oMaster.getUnit1() + "|" + oMaster.getUnit2() + "|" + oMaster.getUnit3() + "|" + oMaster.getConvUnit2() + "|"
                        + oMaster.getConvUnit3() + "|" + listReturRD1.getXQty() + "|" + listReturRD1.get_AMOUNT() + "|"
                        + listReturRD1.get_SELLPRICE1() + "|" + listReturRD1.get_SELLPRICE2() + "|" + listReturRD1.get_SELLPRICE3() + "|"
                        + listReturRD1.get_SELLPRICE4() + "|" + listReturRD1.get_SELLPRICE5() + "|"
                        + oMaster.getUnit4() + "|" + oMaster.getUnit5() + "|" + oMaster.getCONVUNIT4() + "|" + oMaster.getCONVUNIT5() + "|";
                strUpLoadRD = strUpLoadRD + sUpLoadRD;
            }

        }

        GblVariabel.txtFReturH = strUpLoad;
        GblVariabel.txtFReturD = strUpLoadRD;

    }

}
