/*
 * Holds the app's shared state as public static fields that any code can read and write directly,
 * with no accessors, locking or reset step. Database handles, identifiers for the current
 * salesman, distributor and customer, money totals, file names, flags and JSON holders all live
 * here side by side. JSONfunctions reads the salesman, distributor and customer identifiers from
 * here as request parameters and writes an error text back, so values set elsewhere are what the
 * network code sends. The only method appends to the shared message list.
 */
package com.solbetra.module;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.solbetra.chat.Obj_ListMessage;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.model.UploadModel;
import com.solbetra.transaction.ListLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is static, so each value is one slot for the whole process; a field without an
 * initializer starts as null, false or 0 and keeps whatever was last written until the process
 * ends.
 */
public final class GblVariabel {
    /**
     * Nothing here opens or closes these three databases, so code that uses one must first assign
     * an open database to it.
     */
    public static SQLiteDatabase myDbConfig;
    public static SQLiteDatabase myDb;
    public static SQLiteDatabase databaseConfig;
    public static String pathPhoto;
    public static String sFotoName;
    public static String FotoName;
    public static String SigName;
    public static String gHari, gWeek, gPlatNo, gTeam;
    public static boolean gShareOfSelf, gSwapProduct, gActivityCompetitor, gProdukDiTukar;
    public static boolean gMenuLost;
    public static boolean gMenuOrder;
    public static String gPilihProduct, gFlag_InOut, gTypeOut, gTypeOutFocus, gGrupOut, gDistrik;
    public static boolean gMenuRequestStock;
    public static String gMenuSearch;
    public static int gMenuSelected;
    public static int gOVD, allProdMustHave, amtProdMustHave;
    public static double pay;
    public static double amount, amountpaid, dTotAmountInv;
    public static boolean gBankFrom, gPop, showDialog, gAvaibility, gCapOrAdditional, gNextDay, gReturn, gAsset;
    public static boolean gMenu1, gMenu2, gMenu3;
    public static String strMenuPopulasi, strPopulasiUnit, strFotoPopulasiUnit;
    public static int gPilihSurvey;
    public static String gAction, gKodeIndustri;
    public static int gMenuSort;
    public static boolean gStatusBacaInvoice;
    /**
     * Resolved once, when the class is first initialized, from the external storage directory;
     * later changes to storage are not reflected in this string.
     */
    public static String getStorageCard = Environment.getExternalStorageDirectory().toString();
    /**
     * A single shared slot; assigning another dialog replaces the reference but does not dismiss
     * the dialog held before.
     */
    public static ProgressDialog gPD;
    public static String gWebAdd;
    public static String gDayCode, gFlag_trx;
    public static String gTransType;
    public static String txtNOO;
    public static String gCoordinate, gCoordinateDest;
    public static String strDTS;
    public static boolean gSample, gStsActive, showNotif, notifTransBank;
    public static String txtSr;
    public static String txtStockVanH;
    public static String txtStockVanD;
    public static String txtFcustcard;
    public static String txtFCustcard1;
    public static String txtFAR;
    public static String txtCs;
    public static String txtTg;
    public static String txtForder_h;
    public static String txtForder_d1;
    public static String txtFAbsent;
    public static String txtFReturH;
    public static String txtFReturD;
    public static String txtSurvey_h;
    public static String txtSurvey_d;
    public static String txtFDeliver;
    public static String txtFDeliverD;
    public static String txtFTRANSFER;
    public static String txtFvisit;
    public static String txtfproject;
    public static boolean gVisibility;
    public static Obj_EMASTER fmaster;
    public static Obj_EPIUTANG fpiutang;
    public static Obj_ECUSTMST custDat;
    public static Obj_EPARAM paramDat;
    public static Obj_EPROJECT ProDat;
    /**
     * Both lists start null, so readers must check for null, or assign a list, before iterating or
     * adding.
     */
    public static ArrayList<Obj_EDELIVER_D> fdeliverDVerifikasi;
    public static ArrayList<Obj_EPIUTANG> fpiutangVerifikasi;
    public static String strType, strSimNumberKey, strSimNumber;
    public static String strInfo1;
    public static String strType2;
    public static String strDate;
    public static String strTgltrans;
    public static String strTgltransDDMMYY;
    public static String strRute;
    /**
     * JSONfunctions.getJSONfromURL posts this as the txtCustNo form value, so it must be set
     * before that call.
     */
    public static String strCustNo;
    public static String strProjectId;
    public static String strDocNo;
    public static String strAttach3;
    public static String strInv2;
    public static String strInvIN;
    public static String strDocPay;
    public static String strCustName;
    /**
     * These amounts are long, unlike the double amounts above, so arithmetic that mixes them
     * widens to double and storing the result back here needs an explicit cast.
     */
    public static long strPaid;
    public static long strToPay;
    public static long tempPay;
    public static long strToPay1 = 0L;
    public static long gCashDisc;
    public static String gFlagCashDisc, gFlagLevDisc;
    public static String strCustDiv;
    public static String strAttach;
    public static String strAxle;
    public static String strAxle1;
    public static String strPayment;
    public static String strTypeTruck;
    public static String strTypeReason;
    public static String strTeamDesc;
    /**
     * JSONfunctions.getJSONfromURL posts this as the txtSr form value.
     */
    public static String strSlsNo;
    public static String strSlsName;
    public static String strBillTo;
    public static String strdealer;
    /**
     * JSONfunctions.getJSONfromURL posts this as the txtBr form value.
     */
    public static String strDistID;
    public static String strIdDealer;
    public static String strDistName;
    public static String strDistAddress;
    public static String strDistTelp;
    public static String strDistNPWP;
    public static String strMenuHis;
    public static String strPCodeName;
    public static String strPCode;
    public static String strStsEdit;
    /**
     * Each file name has a matching path field; both start null, so code that builds a path from
     * one pair must assign both.
     */
    public static String gTransFileName;
    public static String gTransFileNamePath;
    public static String gTransFileNameFlag;
    public static String gTransFileNamePathFlag;
    public static String gTransFileNameFlagGps;
    public static String gTransFileNamePathFlagGps;
    public static String gFlagTransFile;
    public static String gFlagGps;
    public static String strUpDate;
    public static boolean gPricing;
    public static boolean gCheckStock;
    public static String gStsVisit;
    public static boolean gStsExit;
    public static boolean gStsExitfoto;
    public static boolean gStsExitOrder;
    public static boolean gStsSecurity;
    public static boolean gStsOpname;
    public static int iTimeVisit;
    public static int iMaxVisit;
    public static boolean gStsDownload;
    public static long gGradeID;
    public static String gStsSyncData;
    public static boolean gStsLoadData;
    public static boolean gStsEditVisPop;
    public static String strUpProjectId;


    public static String gSMSMessege;
    public static boolean gMenuVis;
    public static boolean gStatusInputVisPop;
    public static String gFlagLimit, gFlagTOP, gFlagSpv;
    public static String strSMSMessege;
    public static String messageNotif;
    public static String strMaterialSN;
    public static String strStsKirim, strStsKirimStockVan, strTglStockVan, strTglKirimStockVan;
    public static String strHisProjectId;
    public static String strHisProjectDate;
    public static String strKM_START;
    public static String strSAPNO, strTeam, strSalesmanType, strSegment, typeUnit, strSMSPhoneNo;
    public static String strInvNo;
    public static String gFlagCust;
    public static String gStatusNote;
    public static boolean strStsSetVisit;
    public static String strEditLost;
    public static String gReason;
    public static String gStatusDeliver, gStatusFrom, gStatusPrintFrom, gStatusBacaAR, gTimeFinish;

    public static long glCLimit, glSizeData;
    public static int gCekServer;
    public static long giReservasi;
    public static boolean gGenerateSales, gPickUpSelected, ExitAvail, lihat;
    /**
     * Unlike most String fields here it has an initializer, so it is non-null even before any code
     * assigns it.
     */
    public static String strPhoneNoServer = "";
    public static int gGPS_MNT, gITime;
    public static double gInsentif, gPieInquiry, gPieInvoice, gPieSales, gPieTarget;

    public static double gLatLocation;
    public static double gLngLoaction;
    public static double gPoin;
    /**
     * Start null; JSONObject and JSONArray are not synchronized, so code on different threads that
     * touches them needs its own coordination.
     */
    public static JSONObject gObjJson;
    public static JSONObject gObjJson_D;
    public static JSONArray gPostJson;

    /**
     * Null until assigned; the array object is shared, so changing its contents is seen by every
     * reader holding this field.
     */
    public static byte[] gDataPrint;

    public static double gCekServerGPS;
    public static boolean gCollection, gConsigment, gTiger, gBtnAdd, gDelivery, gMarketShare, gSurveyGeneral;

    public static String gGDisc;
    public static String gGHarga;
    public static String gTermCust;
    public static String gVDiscCust;
    public static String txtfdelivery_plant;
    public static String txtFjual_h, txtFjual_d1;

    public static boolean printBSU;

    public static String strCompetitorID, strCompetitorPCode, strCompetitorPCodeName, strCompetitorActivity, strCompetitorActivityKet,
            strCompetitorNote, strProdMustHave;
    public static boolean strservice ;
    public static double gTBPAmountD,gTBPAmountP, gTBPAmount;
    public static String txtfsegment_trx, txtfreason_lost_trx,
            txtfcompetitive_trx, txtfservice_trx, txtflost_trx;

    public static boolean gGeneratePO;
    public static ArrayList<String> lst;
    /**
     * Set to false explicitly, which is the same value an unset boolean field would have.
     */
    public static boolean reasonPause = false;

    public static String txtfax_attach;
    public static int gIWS;
    public static long gSARAN_ORDER;
    public static String txtFCusttv;

    /**
     * gLogError receives a fixed text from JSONfunctions.getJSONfromURL whenever the response
     * cannot be parsed as JSON; nothing here clears it, so an earlier message stays after a later
     * successful call.
     */
    public static String gTransFileNameSAP, gTransFileNamePathSAP, strSigNameDelivery, gLogError, sSoNoDelivery, sReasonDelivery;
    public static int gBattery;

    public static ArrayList<String> LstPrintDatamax;
    public static Obj_EDELIVER_D fDeliverD;
    public static int qtyDelivery, sPM;
    public static String sNoSeqDelivery;

    /**
     * Money and discount values held as binary doubles, which cannot store most decimal fractions
     * exactly (0.1 is kept as an approximation), so sums may differ slightly from decimal results.
     */
    public static double gVolume,
            gTBPDisc, gTBPDiscFix, gTBPDiscD1, gTBPDiscD2, gTBPDiscD3, gTBPDiscD4, gTBPDiscD5, gTBPDiscP1, gTBPDiscP2, gTBPDiscP3, gTBPDiscP4, gTBPDiscP5, gCPPN, gCTotInv, gCInpTotInv, gCCasdisc, gCSubTotal,
            gCProUang, gCDisc1, gCDisc2, gCDiscPC;

    public static String gVersion, gLatCabang, gLngCabang;

    public static boolean cancelPay;

    /**
     * No initializer creates this list, so it must be assigned before gLstMsgFunction is called.
     */
    public static ArrayList<Obj_ListMessage> gLstMsg;
    public static ArrayList<ListLocation> gLstGPS;

    public static String gLat, gLng;
    public static boolean gBCal, gProjectCekCamera, gProjectCameraPM, gProjectCameraLS;
    public static String gProjectPathFoto, gProjectFlagForm, gProjectFlagStock, gProjectFlagActivity, gProjectSurvey, gProjectKodeNext;
    public static UploadModel uploadModel;

    public static String gPayType;

    public static String fakturAsli;
    public static String custTrans;

    public static Obj_EORDER_D1 forder_d1;

    public static String perform;
    public static int result;


    /**
     * Appends the message as is, keeping duplicates and null; throws NullPointerException if
     * gLstMsg is still null, and ArrayList is unsynchronized, so calls from several threads need
     * outside locking.
     */
    public static void gLstMsgFunction(Obj_ListMessage str) {
        gLstMsg.add(str);
    }
}
