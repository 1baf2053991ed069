/*
 * Shows one survey question at a time for the current customer as a single row in a list, saves
 * the answers through Obj_ESURVEI_D, and moves to the next question using the code stored with the
 * chosen option. onCreate loads a question of GblVariabel.gProjectSurvey into ObjReasonS and hands
 * it to FillGrid1 (TYPE "1") or FillGridIsian (any other TYPE). Both copy the question's option,
 * branch, barcode, photo and signature settings into one ProductSurvey row, and both set
 * GblVariabel.gProjectKodeNext from any saved answer. BtnNext_Click saves through sSave, checks
 * the stored record with CekValid, then loads the question named by gProjectKodeNext or ends with
 * confirmDialog. onActivityResult stores a captured photo name or a scanned code into the numbered
 * slot given by GblVariabel.gProjectPathFoto, and state passes between all of these through
 * GblVariabel globals and the fields ObjReasonS, sKodeSurvey and TransferAdapter.
 */
package com.solbetra.newrequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ESURVEI_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ProductSurvey;
import com.solbetra.transaction.SurveyAdapter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Activity for one survey run. It expects GblVariabel.gProjectSurvey and GblVariabel.strCustNo to
 * be set before it starts, because every question load keys on the survey id and every answer load
 * or save keys on customer and survey. GblVariabel.strDocNo is also read, when a new answer record
 * is created.
 */
public class SurveyMultipleChoice extends Activity {

	 
	/**
	 * List view that shows the single row of the question on screen. Each question load gives it a
	 * new adapter, and a failed load in FillGridIsian gives it none.
	 */
	ListView        lstviewSurvey;
	RadioButton     rdo1,rdo2,rdo3,rdo4;
	ImageView       imgVerify;
	TextView		txtLabel,TxtKet,TxtNo;
	
	/**
	 * Adapter of the one-row list. sSave reads the chosen rows from it, and writes nothing while
	 * it is null.
	 */
	private SurveyAdapter 		TransferAdapter;
	/**
	 * Definition of the question on screen. onCreate creates it, and BtnNext_Click reloads this
	 * same instance with the next question. FillGrid1 and FillGridIsian copy their row from it,
	 * and CekValid reads its CAPn and BARn flags to decide which answered options need a photo or
	 * a barcode.
	 */
	private Obj_EREASON_S       ObjReasonS;
	/**
	 * Scratch holder for one stored answer record. Every method that uses it first assigns a new
	 * instance, so no value is carried from one call to the next, and none of them relies on what
	 * another left behind.
	 */
	private Obj_ESURVEI_D       ObjSurveiD;
	/**
	 * Rows behind TransferAdapter. Each fill method starts it again as a new list, so it holds at
	 * most the one row of the current question.
	 */
	private ArrayList<ProductSurvey> lstTransferOrder;
	/**
	 * Rows that sSave last got from TransferAdapter.getSelectedProd() and wrote to storage.
	 */
	List<ProductSurvey> lstSelectTransferOrder;
	
	SimpleAdapter   adpGridView;
	ArrayList<HashMap<String, Object>> lstGridSurvey;
		
	boolean  sCekCamera;
	/**
	 * File name of the most recent photo. onActivityResult builds it from strDistID, strSlsNo,
	 * strCustNo, gProjectSurvey, sKodeSurvey and the current time, and stores it in the CAPn slot
	 * picked by gProjectPathFoto.
	 */
	String   sFotoName;
	/**
	 * Full path of that photo file, in a fixed subfolder of the external storage directory.
	 * onActivityResult sets it on every request-code-0 result.
	 */
	protected String _path;
	/**
	 * Trimmed code of the question on screen. It is empty until a question loads, and CekValid and
	 * onActivityResult use it as the question key of the stored answer record. onActivityResult
	 * also treats the code "3" differently when it sets up photo and barcode slots.
	 */
	String   sNoSurvey,sKodeSurvey;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide listView1 and textView1, which are looked up right after this.
		setContentView(R.layout.transaction_survey_mc);
		
				
		// Starts as empty rather than null, and keeps that value if no question is found below.
		sKodeSurvey   =    ""; 
		lstviewSurvey =    (ListView) findViewById(R.id.listView1);
		
		txtLabel  = (TextView) findViewById(R.id.textView1);
		
		 // Created once here; BtnNext_Click later loads each following question into this same
		 // object instead of making a new one.
		 ObjReasonS = new Obj_EREASON_S();
	     // The one-argument form looks up a question by survey id alone. BtnNext_Click uses the
	     // two-argument form to fetch one particular question code of the same survey.
	     ObjReasonS.getDataSurveyId(GblVariabel.gProjectSurvey);
	     
	     // A null or empty code means no question came back. Then nothing is put on screen and
	     // TransferAdapter stays null, so sSave writes nothing on a later Next.
	     if (ObjReasonS.getKode()==null || ObjReasonS.getKode().equals("")) {
	     } else {
	    	 // Trimmed copy kept for CekValid and onActivityResult. The fill methods still put the
	    	 // untrimmed getKode() into the row's StrProdId, which is the key sSave uses.
	    	 sKodeSurvey   =  ObjReasonS.getKode().toString().trim();
		     // TYPE "1" picks FillGrid1, which restores only options saved as "Y". Every other
		     // TYPE goes to FillGridIsian, which also restores free values for the first fifteen
		     // slots. The numeric TYPE is kept in GblVariabel.gPilihSurvey either way; sSave
		     // stores it as the record TYPE and CekValid tests it for 6.
		     if (ObjReasonS.getTYPE() != null && ObjReasonS.getTYPE().equals("1")) { 
		    	 // Always 1 on this branch, because TYPE has just been compared with "1".
		    	 GblVariabel.gPilihSurvey = Integer.parseInt(ObjReasonS.getTYPE().toString());
		         FillGrid1(ObjReasonS);  
		     } else {
		    	 // Integer.parseInt needs TYPE to be a decimal string here. For example, "6" gives
		    	 // 6, which turns on the date checks in CekValid.
		    	 GblVariabel.gPilihSurvey = Integer.parseInt(ObjReasonS.getTYPE().toString());
		         FillGridIsian(ObjReasonS);
		     }
	     }
	  
		 
	}

    //pilihan ganda 1 jawaban  
	private void FillGrid1(Obj_EREASON_S ObjReasonS) {
		
		 // Builds the one row for a TYPE "1" question. Its settings come from ObjReasonS, and its
		 // Y marks come from any answer record already stored for this customer, survey and
		 // question. A new list drops the row of the previous question.
		 lstTransferOrder = new ArrayList<ProductSurvey>();
	    
		 sNoSurvey    = "";
		 ProductSurvey  productlist = new ProductSurvey();
		 // StrNo and StrProdId both take the question code. sSave later uses StrProdId to look up,
		 // create and update the answer record, so this value must match the stored Kode.
		 productlist.setStrNo(   ObjReasonS.getKode());
		 sNoSurvey   =  ObjReasonS.getKode();
		 productlist.setStrProdId(  ObjReasonS.getKode());
		 // The label joins Ket1 and Ket2 with one space. Java string concatenation turns a null
		 // part into the text "null".
		 productlist.setStrProdName(ObjReasonS.getKet1()+" "+ObjReasonS.getKet2());
		 
		 // Copied to the row as they are; this class does not read them again.
		 productlist.setStrAwal(  ObjReasonS.getAwal());
		 productlist.setStrAkhir(  ObjReasonS.getAKHIR());
			
		 // PIL1 to PIL30 are the thirty option texts. The row carries exactly thirty of them,
		 // matching the thirty RS answer slots that are read and written elsewhere in this class.
		 productlist.setStrPil1( ObjReasonS.getPIL1());
		 productlist.setStrPil2( ObjReasonS.getPIL2());
		 productlist.setStrPil3( ObjReasonS.getPIL3());
		 productlist.setStrPil4( ObjReasonS.getPIL4());
		 productlist.setStrPil5( ObjReasonS.getPIL5());
		 productlist.setStrPil6( ObjReasonS.getPIL6());
		 productlist.setStrPil7( ObjReasonS.getPIL7());
		 productlist.setStrPil8( ObjReasonS.getPIL8());
		 productlist.setStrPil9( ObjReasonS.getPIL9());
		 productlist.setStrPil10( ObjReasonS.getPIL10());

		 productlist.setStrPil11( ObjReasonS.getPIL11());
		 productlist.setStrPil12( ObjReasonS.getPIL12());
		 productlist.setStrPil13( ObjReasonS.getPIL13());
		 productlist.setStrPil14( ObjReasonS.getPIL14());
		 productlist.setStrPil15( ObjReasonS.getPIL15());
		 productlist.setStrPil16( ObjReasonS.getPIL16());
		 productlist.setStrPil17( ObjReasonS.getPIL17());
		 productlist.setStrPil18( ObjReasonS.getPIL18());
		 productlist.setStrPil19( ObjReasonS.getPIL19());
		 productlist.setStrPil20( ObjReasonS.getPIL20());

		 productlist.setStrPil21( ObjReasonS.getPIL21());
		 productlist.setStrPil22( ObjReasonS.getPIL22());
		 productlist.setStrPil23( ObjReasonS.getPIL23());
		 productlist.setStrPil24( ObjReasonS.getPIL24());
		 productlist.setStrPil25( ObjReasonS.getPIL25());
		 productlist.setStrPil26( ObjReasonS.getPIL26());
		 productlist.setStrPil27( ObjReasonS.getPIL27());
		 productlist.setStrPil28( ObjReasonS.getPIL28());
		 productlist.setStrPil29( ObjReasonS.getPIL29());
		 productlist.setStrPil30( ObjReasonS.getPIL30());
		 
		 
		 // NEXT1 to NEXT30 give the question code that follows each option. The row carries all
		 // thirty, and the checks below copy the one for the chosen option into
		 // GblVariabel.gProjectKodeNext.
		 productlist.setNEXT1(ObjReasonS.getNEXT1());
		 productlist.setNEXT2(ObjReasonS.getNEXT2());
		 productlist.setNEXT3(ObjReasonS.getNEXT3());
		 productlist.setNEXT4(ObjReasonS.getNEXT4());
		 productlist.setNEXT5(ObjReasonS.getNEXT5());
		 productlist.setNEXT6(ObjReasonS.getNEXT6());
		 productlist.setNEXT7(ObjReasonS.getNEXT7());
		 productlist.setNEXT8(ObjReasonS.getNEXT8());
		 productlist.setNEXT9(ObjReasonS.getNEXT9());
		 productlist.setNEXT10(ObjReasonS.getNEXT10());
		 
		 productlist.setNEXT11(ObjReasonS.getNEXT11());
		 productlist.setNEXT12(ObjReasonS.getNEXT12());
		 productlist.setNEXT13(ObjReasonS.getNEXT13());
		 productlist.setNEXT14(ObjReasonS.getNEXT14());
		 productlist.setNEXT15(ObjReasonS.getNEXT15());
		 productlist.setNEXT16(ObjReasonS.getNEXT16());
		 productlist.setNEXT17(ObjReasonS.getNEXT17());
		 productlist.setNEXT18(ObjReasonS.getNEXT18());
		 productlist.setNEXT19(ObjReasonS.getNEXT19());
		 productlist.setNEXT20(ObjReasonS.getNEXT20());
		 
		 productlist.setNEXT21(ObjReasonS.getNEXT21());
		 productlist.setNEXT22(ObjReasonS.getNEXT22());
		 productlist.setNEXT23(ObjReasonS.getNEXT23());
		 productlist.setNEXT24(ObjReasonS.getNEXT24());
		 productlist.setNEXT25(ObjReasonS.getNEXT25());
		 productlist.setNEXT26(ObjReasonS.getNEXT26());
		 productlist.setNEXT27(ObjReasonS.getNEXT27());
		 productlist.setNEXT28(ObjReasonS.getNEXT28());
		 productlist.setNEXT29(ObjReasonS.getNEXT29());
		 productlist.setNEXT30(ObjReasonS.getNEXT30());
		 
		 
		 // A BARn value of "Y" marks option n as needing a scanned code. CekValid enforces this
		 // only for options whose stored answer counts as given.
		 productlist.setBAR1(ObjReasonS.getBAR1());
		 productlist.setBAR2(ObjReasonS.getBAR2());
		 productlist.setBAR3(ObjReasonS.getBAR3());
		 productlist.setBAR4(ObjReasonS.getBAR4());
		 productlist.setBAR5(ObjReasonS.getBAR5());
		 productlist.setBAR6(ObjReasonS.getBAR6());
		 productlist.setBAR7(ObjReasonS.getBAR7());
		 productlist.setBAR8(ObjReasonS.getBAR8());
		 productlist.setBAR9(ObjReasonS.getBAR9());
		 productlist.setBAR10(ObjReasonS.getBAR10());
		 
		 productlist.setBAR11(ObjReasonS.getBAR11());
		 productlist.setBAR12(ObjReasonS.getBAR12());
		 productlist.setBAR13(ObjReasonS.getBAR13());
		 productlist.setBAR14(ObjReasonS.getBAR14());
		 productlist.setBAR15(ObjReasonS.getBAR15());
		 productlist.setBAR16(ObjReasonS.getBAR16());
		 productlist.setBAR17(ObjReasonS.getBAR17());
		 productlist.setBAR18(ObjReasonS.getBAR18());
		 productlist.setBAR19(ObjReasonS.getBAR19());
		 productlist.setBAR20(ObjReasonS.getBAR20());
		 
		 productlist.setBAR21(ObjReasonS.getBAR21());
		 productlist.setBAR22(ObjReasonS.getBAR22());
		 productlist.setBAR23(ObjReasonS.getBAR23());
		 productlist.setBAR24(ObjReasonS.getBAR24());
		 productlist.setBAR25(ObjReasonS.getBAR25());
		 productlist.setBAR26(ObjReasonS.getBAR26());
		 productlist.setBAR27(ObjReasonS.getBAR27());
		 productlist.setBAR28(ObjReasonS.getBAR28());
		 productlist.setBAR29(ObjReasonS.getBAR29());
		 productlist.setBAR30(ObjReasonS.getBAR30());
		 
		 
		 // A CAPn value of "Y" marks option n as needing a photo. CekValid enforces this with the
		 // same answered-option rule as for barcodes.
		 productlist.setCAP1(ObjReasonS.getCAP1());
		 productlist.setCAP2(ObjReasonS.getCAP2());
		 productlist.setCAP3(ObjReasonS.getCAP3());
		 productlist.setCAP4(ObjReasonS.getCAP4());
		 productlist.setCAP5(ObjReasonS.getCAP5());
		 productlist.setCAP6(ObjReasonS.getCAP6());
		 productlist.setCAP7(ObjReasonS.getCAP7());
		 productlist.setCAP8(ObjReasonS.getCAP8());
		 productlist.setCAP9(ObjReasonS.getCAP9());
		 productlist.setCAP10(ObjReasonS.getCAP10());
		 
		 productlist.setCAP11(ObjReasonS.getCAP11());
		 productlist.setCAP12(ObjReasonS.getCAP12());
		 productlist.setCAP13(ObjReasonS.getCAP13());
		 productlist.setCAP14(ObjReasonS.getCAP14());
		 productlist.setCAP15(ObjReasonS.getCAP15());
		 productlist.setCAP16(ObjReasonS.getCAP16());
		 productlist.setCAP17(ObjReasonS.getCAP17());
		 productlist.setCAP18(ObjReasonS.getCAP18());
		 productlist.setCAP19(ObjReasonS.getCAP19());
		 productlist.setCAP20(ObjReasonS.getCAP20());
		 
		 productlist.setCAP21(ObjReasonS.getCAP21());
		 productlist.setCAP22(ObjReasonS.getCAP22());
		 productlist.setCAP23(ObjReasonS.getCAP23());
		 productlist.setCAP24(ObjReasonS.getCAP24());
		 productlist.setCAP25(ObjReasonS.getCAP25());
		 productlist.setCAP26(ObjReasonS.getCAP26());
		 productlist.setCAP27(ObjReasonS.getCAP27());
		 productlist.setCAP28(ObjReasonS.getCAP28());
		 productlist.setCAP29(ObjReasonS.getCAP29());
		 productlist.setCAP30(ObjReasonS.getCAP30());
		 
		 
		 // SIGn is only passed on to the row; nothing in this class checks it.
		 productlist.setSIG1(ObjReasonS.getSIG1());
		 productlist.setSIG2(ObjReasonS.getSIG2());
		 productlist.setSIG3(ObjReasonS.getSIG3());
		 productlist.setSIG4(ObjReasonS.getSIG4());
		 productlist.setSIG5(ObjReasonS.getSIG5());
		 productlist.setSIG6(ObjReasonS.getSIG6());
		 productlist.setSIG7(ObjReasonS.getSIG7());
		 productlist.setSIG8(ObjReasonS.getSIG8());
		 productlist.setSIG9(ObjReasonS.getSIG9());
		 productlist.setSIG10(ObjReasonS.getSIG10());
		 
		 productlist.setSIG11(ObjReasonS.getSIG11());
		 productlist.setSIG12(ObjReasonS.getSIG12());
		 productlist.setSIG13(ObjReasonS.getSIG13());
		 productlist.setSIG14(ObjReasonS.getSIG14());
		 productlist.setSIG15(ObjReasonS.getSIG15());
		 productlist.setSIG16(ObjReasonS.getSIG16());
		 productlist.setSIG17(ObjReasonS.getSIG17());
		 productlist.setSIG18(ObjReasonS.getSIG18());
		 productlist.setSIG19(ObjReasonS.getSIG19());
		 productlist.setSIG20(ObjReasonS.getSIG20());
		 
		 productlist.setSIG21(ObjReasonS.getSIG21());
		 productlist.setSIG22(ObjReasonS.getSIG22());
		 productlist.setSIG23(ObjReasonS.getSIG23());
		 productlist.setSIG24(ObjReasonS.getSIG24());
		 productlist.setSIG25(ObjReasonS.getSIG25());
		 productlist.setSIG26(ObjReasonS.getSIG26());
		 productlist.setSIG27(ObjReasonS.getSIG27());
		 productlist.setSIG28(ObjReasonS.getSIG28());
		 productlist.setSIG29(ObjReasonS.getSIG29());
		 productlist.setSIG30(ObjReasonS.getSIG30());
		 
		 
		 ObjSurveiD = new Obj_ESURVEI_D(); 
		 // Reads back what sSave stored earlier for this customer, survey and question, so a
		 // question that is loaded again shows the choices already made.
		 ObjSurveiD.getData(GblVariabel.strCustNo, GblVariabel.gProjectSurvey, ObjReasonS.getKode());
		 
		 // With no stored record (CustNo null or empty), no StrSPil marks are set on the row and
		 // GblVariabel.gProjectKodeNext keeps whatever value it already had.
		 if (ObjSurveiD.getCustNo() == null || ObjSurveiD.getCustNo().equals("")) {
	     } else {
	    	// The branch first defaults to option 1's target, and each option saved as "Y" then
	    	// overwrites it, so the highest-numbered Y wins. For example, RS2 and RS5 both "Y"
	    	// give NEXT5, and no Y at all gives NEXT1.
	    	GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT1();
			if (ObjSurveiD.getRS1().equals("Y")) {
				    GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT1();
				    // The StrSPil1 mark travels with the row. sSave writes it back to RS1 when
				    // this row is saved again.
				    productlist.setStrSPil1( "Y");
				} 
			
				// These are separate ifs, not else-ifs, so the row can carry several marks at once
				// if storage holds several Y values.
				if (ObjSurveiD.getRS2().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT2();
					 productlist.setStrSPil2( "Y");
				} 
				
				if (ObjSurveiD.getRS3().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT3();
					 productlist.setStrSPil3( "Y");
				} 
				
				if (ObjSurveiD.getRS4().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT4();
					 productlist.setStrSPil4( "Y");
				} 
				
				if (ObjSurveiD.getRS5().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT5();
					 productlist.setStrSPil5( "Y");
				} 
				
				if (ObjSurveiD.getRS6().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT6();
					 productlist.setStrSPil6( "Y");
				} 
				
				if (ObjSurveiD.getRS7().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT7();
					 productlist.setStrSPil7( "Y");
				} 
				
				if (ObjSurveiD.getRS8().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT8();
					 productlist.setStrSPil8( "Y");
				} 
				
				if (ObjSurveiD.getRS9().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT9();
					 productlist.setStrSPil9( "Y");
				} 
				
				if (ObjSurveiD.getRS10().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT10();
					 productlist.setStrSPil10( "Y");
				} 
				
				if (ObjSurveiD.getRS11().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT11();
					 productlist.setStrSPil11( "Y");
				} 
			
				if (ObjSurveiD.getRS12().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT12();
					 productlist.setStrSPil12( "Y");
				} 
				
				if (ObjSurveiD.getRS13().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT13();
					 productlist.setStrSPil13( "Y");
				} 
				
				if (ObjSurveiD.getRS14().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT14();
					 productlist.setStrSPil14( "Y");
				} 
				
				if (ObjSurveiD.getRS15().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT15();
					 productlist.setStrSPil15( "Y");
				} 
				
				if (ObjSurveiD.getRS16().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT16();
					 productlist.setStrSPil16( "Y");
				} 
				
				if (ObjSurveiD.getRS17().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT17();
					 productlist.setStrSPil17( "Y");
				} 
				
				if (ObjSurveiD.getRS18().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT18();
					 productlist.setStrSPil18( "Y");
				} 
				
				if (ObjSurveiD.getRS19().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT19();
					 productlist.setStrSPil19( "Y");
				} 
				
				if (ObjSurveiD.getRS20().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT20();
					 productlist.setStrSPil20( "Y");
				} 
			
				if (ObjSurveiD.getRS21().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT21();
					 productlist.setStrSPil21( "Y");
				} 
				
				if (ObjSurveiD.getRS22().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT22();
					 productlist.setStrSPil22( "Y");
				} 
				
				if (ObjSurveiD.getRS23().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT23();
					 productlist.setStrSPil23( "Y");
				} 
				
				if (ObjSurveiD.getRS24().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT24();
					 productlist.setStrSPil24( "Y");
				} 
				
				if (ObjSurveiD.getRS25().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT25();
					 productlist.setStrSPil25( "Y");
				} 
				
				if (ObjSurveiD.getRS26().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT26();
					 productlist.setStrSPil26( "Y");
				}
				
				if (ObjSurveiD.getRS27().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT27();
					 productlist.setStrSPil27( "Y");
				} 
				
				if (ObjSurveiD.getRS28().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT28();
					 productlist.setStrSPil28( "Y");
				} 
				
				if (ObjSurveiD.getRS29().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT29();
					 productlist.setStrSPil29( "Y");
				} 
				
				// Checked last, so a Y in RS30 sets the branch to NEXT30 whatever came before.
				if (ObjSurveiD.getRS30().equals("Y")) {
					GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT30();
					 productlist.setStrSPil30( "Y");
				} 
	  	 }
		 
		 // After this add the list holds exactly one row.
		 lstTransferOrder.add(productlist);
  	     // Each load creates a new adapter in place of the previous one, so sSave only ever sees
  	     // the row of the question now on screen.
  	     TransferAdapter = new SurveyAdapter(SurveyMultipleChoice.this, lstTransferOrder);
		 // Giving the list view the new adapter makes it show this row instead of the previous
		 // question's.
		 lstviewSurvey.setAdapter(TransferAdapter); //set contain
	}
	
	
 
    /// isian 
	private void FillGridIsian(Obj_EREASON_S ObjReasonS) {

		 // Does the same as FillGrid1 for questions whose TYPE is not "1". The differences are how
		 // stored answers are read back, which is described below, and that the work runs inside a
		 // try. The new list stays empty if building the row fails.
		 lstTransferOrder = new ArrayList<ProductSurvey>();
		 
		 // If building the row fails, the list is cleared, TransferAdapter is set to null and a
		 // message is shown.
		 try {
			 
				 sNoSurvey    = "";
				 ProductSurvey  productlist = new ProductSurvey();
				 // The key fields are set exactly as in FillGrid1, so sSave finds and writes the
				 // same record whichever fill method built the row.
				 productlist.setStrNo(   ObjReasonS.getKode());
				 sNoSurvey   =  ObjReasonS.getKode();
				 productlist.setStrProdId(  ObjReasonS.getKode());
				 productlist.setStrProdName(ObjReasonS.getKet1()+" "+ObjReasonS.getKet2());
				 
				 productlist.setStrAwal(  ObjReasonS.getAwal());
				 productlist.setStrAkhir(  ObjReasonS.getAKHIR());
					
				 // Option texts, copied the same way as in FillGrid1.
				 productlist.setStrPil1( ObjReasonS.getPIL1());
				 productlist.setStrPil2( ObjReasonS.getPIL2());
				 productlist.setStrPil3( ObjReasonS.getPIL3());
				 productlist.setStrPil4( ObjReasonS.getPIL4());
				 productlist.setStrPil5( ObjReasonS.getPIL5());
				 productlist.setStrPil6( ObjReasonS.getPIL6());
				 productlist.setStrPil7( ObjReasonS.getPIL7());
				 productlist.setStrPil8( ObjReasonS.getPIL8());
				 productlist.setStrPil9( ObjReasonS.getPIL9());
				 productlist.setStrPil10( ObjReasonS.getPIL10());
				 
				 productlist.setStrPil11( ObjReasonS.getPIL11());
				 productlist.setStrPil12( ObjReasonS.getPIL12());
				 productlist.setStrPil13( ObjReasonS.getPIL13());
				 productlist.setStrPil14( ObjReasonS.getPIL14());
				 productlist.setStrPil15( ObjReasonS.getPIL15());
				 productlist.setStrPil16( ObjReasonS.getPIL16());
				 productlist.setStrPil17( ObjReasonS.getPIL17());
				 productlist.setStrPil18( ObjReasonS.getPIL18());
				 productlist.setStrPil19( ObjReasonS.getPIL19());
				 productlist.setStrPil20( ObjReasonS.getPIL20());
				 
				 productlist.setStrPil21( ObjReasonS.getPIL21());
				 productlist.setStrPil22( ObjReasonS.getPIL22());
				 productlist.setStrPil23( ObjReasonS.getPIL23());
				 productlist.setStrPil24( ObjReasonS.getPIL24());
				 productlist.setStrPil25( ObjReasonS.getPIL25());
				 productlist.setStrPil26( ObjReasonS.getPIL26());
				 productlist.setStrPil27( ObjReasonS.getPIL27());
				 productlist.setStrPil28( ObjReasonS.getPIL28());
				 productlist.setStrPil29( ObjReasonS.getPIL29());
				 productlist.setStrPil30( ObjReasonS.getPIL30());
												 
				 // Branch targets, copied for the row as in FillGrid1.
				 productlist.setNEXT1(ObjReasonS.getNEXT1());
				 productlist.setNEXT2(ObjReasonS.getNEXT2());
				 productlist.setNEXT3(ObjReasonS.getNEXT3());
				 productlist.setNEXT4(ObjReasonS.getNEXT4());
				 productlist.setNEXT5(ObjReasonS.getNEXT5());
				 productlist.setNEXT6(ObjReasonS.getNEXT6());
				 productlist.setNEXT7(ObjReasonS.getNEXT7());
				 productlist.setNEXT8(ObjReasonS.getNEXT8());
				 productlist.setNEXT9(ObjReasonS.getNEXT9());
				 productlist.setNEXT10(ObjReasonS.getNEXT10());
				 
				 productlist.setNEXT11(ObjReasonS.getNEXT11());
				 productlist.setNEXT12(ObjReasonS.getNEXT12());
				 productlist.setNEXT13(ObjReasonS.getNEXT13());
				 productlist.setNEXT14(ObjReasonS.getNEXT14());
				 productlist.setNEXT15(ObjReasonS.getNEXT15());
				 productlist.setNEXT16(ObjReasonS.getNEXT16());
				 productlist.setNEXT17(ObjReasonS.getNEXT17());
				 productlist.setNEXT18(ObjReasonS.getNEXT18());
				 productlist.setNEXT19(ObjReasonS.getNEXT19());
				 productlist.setNEXT20(ObjReasonS.getNEXT20());
				 
				 productlist.setNEXT21(ObjReasonS.getNEXT21());
				 productlist.setNEXT22(ObjReasonS.getNEXT22());
				 productlist.setNEXT23(ObjReasonS.getNEXT23());
				 productlist.setNEXT24(ObjReasonS.getNEXT24());
				 productlist.setNEXT25(ObjReasonS.getNEXT25());
				 productlist.setNEXT26(ObjReasonS.getNEXT26());
				 productlist.setNEXT27(ObjReasonS.getNEXT27());
				 productlist.setNEXT28(ObjReasonS.getNEXT28());
				 productlist.setNEXT29(ObjReasonS.getNEXT29());
				 productlist.setNEXT30(ObjReasonS.getNEXT30());
				 
				 
				 // Barcode flags, later checked by CekValid.
				 productlist.setBAR1(ObjReasonS.getBAR1());
				 productlist.setBAR2(ObjReasonS.getBAR2());
				 productlist.setBAR3(ObjReasonS.getBAR3());
				 productlist.setBAR4(ObjReasonS.getBAR4());
				 productlist.setBAR5(ObjReasonS.getBAR5());
				 productlist.setBAR6(ObjReasonS.getBAR6());
				 productlist.setBAR7(ObjReasonS.getBAR7());
				 productlist.setBAR8(ObjReasonS.getBAR8());
				 productlist.setBAR9(ObjReasonS.getBAR9());
				 productlist.setBAR10(ObjReasonS.getBAR10());
				 
				 productlist.setBAR11(ObjReasonS.getBAR11());
				 productlist.setBAR12(ObjReasonS.getBAR12());
				 productlist.setBAR13(ObjReasonS.getBAR13());
				 productlist.setBAR14(ObjReasonS.getBAR14());
				 productlist.setBAR15(ObjReasonS.getBAR15());
				 productlist.setBAR16(ObjReasonS.getBAR16());
				 productlist.setBAR17(ObjReasonS.getBAR17());
				 productlist.setBAR18(ObjReasonS.getBAR18());
				 productlist.setBAR19(ObjReasonS.getBAR19());
				 productlist.setBAR20(ObjReasonS.getBAR20());
				 
				 productlist.setBAR21(ObjReasonS.getBAR21());
				 productlist.setBAR22(ObjReasonS.getBAR22());
				 productlist.setBAR23(ObjReasonS.getBAR23());
				 productlist.setBAR24(ObjReasonS.getBAR24());
				 productlist.setBAR25(ObjReasonS.getBAR25());
				 productlist.setBAR26(ObjReasonS.getBAR26());
				 productlist.setBAR27(ObjReasonS.getBAR27());
				 productlist.setBAR28(ObjReasonS.getBAR28());
				 productlist.setBAR29(ObjReasonS.getBAR29());
				 productlist.setBAR30(ObjReasonS.getBAR30());
				 
				 
				 // Photo flags, later checked by CekValid.
				 productlist.setCAP1(ObjReasonS.getCAP1());
				 productlist.setCAP2(ObjReasonS.getCAP2());
				 productlist.setCAP3(ObjReasonS.getCAP3());
				 productlist.setCAP4(ObjReasonS.getCAP4());
				 productlist.setCAP5(ObjReasonS.getCAP5());
				 productlist.setCAP6(ObjReasonS.getCAP6());
				 productlist.setCAP7(ObjReasonS.getCAP7());
				 productlist.setCAP8(ObjReasonS.getCAP8());
				 productlist.setCAP9(ObjReasonS.getCAP9());
				 productlist.setCAP10(ObjReasonS.getCAP10());
				 
				 productlist.setCAP11(ObjReasonS.getCAP11());
				 productlist.setCAP12(ObjReasonS.getCAP12());
				 productlist.setCAP13(ObjReasonS.getCAP13());
				 productlist.setCAP14(ObjReasonS.getCAP14());
				 productlist.setCAP15(ObjReasonS.getCAP15());
				 productlist.setCAP16(ObjReasonS.getCAP16());
				 productlist.setCAP17(ObjReasonS.getCAP17());
				 productlist.setCAP18(ObjReasonS.getCAP18());
				 productlist.setCAP19(ObjReasonS.getCAP19());
				 productlist.setCAP20(ObjReasonS.getCAP20());
				 
				 productlist.setCAP21(ObjReasonS.getCAP21());
				 productlist.setCAP22(ObjReasonS.getCAP22());
				 productlist.setCAP23(ObjReasonS.getCAP23());
				 productlist.setCAP24(ObjReasonS.getCAP24());
				 productlist.setCAP25(ObjReasonS.getCAP25());
				 productlist.setCAP26(ObjReasonS.getCAP26());
				 productlist.setCAP27(ObjReasonS.getCAP27());
				 productlist.setCAP28(ObjReasonS.getCAP28());
				 productlist.setCAP29(ObjReasonS.getCAP29());
				 productlist.setCAP30(ObjReasonS.getCAP30());
				 
				 
				 // Signature flags, passed on to the row only.
				 productlist.setSIG1(ObjReasonS.getSIG1());
				 productlist.setSIG2(ObjReasonS.getSIG2());
				 productlist.setSIG3(ObjReasonS.getSIG3());
				 productlist.setSIG4(ObjReasonS.getSIG4());
				 productlist.setSIG5(ObjReasonS.getSIG5());
				 productlist.setSIG6(ObjReasonS.getSIG6());
				 productlist.setSIG7(ObjReasonS.getSIG7());
				 productlist.setSIG8(ObjReasonS.getSIG8());
				 productlist.setSIG9(ObjReasonS.getSIG9());
				 productlist.setSIG10(ObjReasonS.getSIG10());
				 
				 productlist.setSIG11(ObjReasonS.getSIG11());
				 productlist.setSIG12(ObjReasonS.getSIG12());
				 productlist.setSIG13(ObjReasonS.getSIG13());
				 productlist.setSIG14(ObjReasonS.getSIG14());
				 productlist.setSIG15(ObjReasonS.getSIG15());
				 productlist.setSIG16(ObjReasonS.getSIG16());
				 productlist.setSIG17(ObjReasonS.getSIG17());
				 productlist.setSIG18(ObjReasonS.getSIG18());
				 productlist.setSIG19(ObjReasonS.getSIG19());
				 productlist.setSIG20(ObjReasonS.getSIG20());
				 
				 productlist.setSIG21(ObjReasonS.getSIG21());
				 productlist.setSIG22(ObjReasonS.getSIG22());
				 productlist.setSIG23(ObjReasonS.getSIG23());
				 productlist.setSIG24(ObjReasonS.getSIG24());
				 productlist.setSIG25(ObjReasonS.getSIG25());
				 productlist.setSIG26(ObjReasonS.getSIG26());
				 productlist.setSIG27(ObjReasonS.getSIG27());
				 productlist.setSIG28(ObjReasonS.getSIG28());
				 productlist.setSIG29(ObjReasonS.getSIG29());
				 productlist.setSIG30(ObjReasonS.getSIG30());
				 
				 
				 ObjSurveiD = new Obj_ESURVEI_D(); 
				 // Looks up the stored answer for this question with the same key as in FillGrid1.
				 ObjSurveiD.getData(GblVariabel.strCustNo, GblVariabel.gProjectSurvey, ObjReasonS.getKode());
				 
				 // As in FillGrid1, a missing record leaves the row without marks and leaves the
				 // branch unchanged.
				 if (ObjSurveiD.getCustNo() == null || ObjSurveiD.getCustNo().equals("")) {
			     } else {
			    	 // The default branch is option 1's target; later slots override it.
			    	 GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT1();
					 // Slots 1 to 15 copy any non-null stored value as it is, so typed or date
					 // answers come back, and each such slot moves the branch to its NEXT code.
					 // For example, RS1 "abc", RS2 "" and RS3 null give StrSPil1 "abc" and
					 // StrSPil2 "", and the branch becomes NEXT2 if slots 4 to 30 add nothing.
					 if (ObjSurveiD.getRS1() == null) {
					 } else {
						    GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT1();
						    // Slot 1 keeps the stored text itself, not just a Y mark.
						    productlist.setStrSPil1( ObjSurveiD.getRS1());
						} 
				
						if (ObjSurveiD.getRS2() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT2();
							 productlist.setStrSPil2( ObjSurveiD.getRS2());
						} 
						
						if (ObjSurveiD.getRS3() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT3();
							 productlist.setStrSPil3( ObjSurveiD.getRS3());
						} 
						
						if (ObjSurveiD.getRS4() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT4();
							 productlist.setStrSPil4( ObjSurveiD.getRS4());
						} 
						
						if (ObjSurveiD.getRS5() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT5();
							 productlist.setStrSPil5( ObjSurveiD.getRS5());
						} 
						
						if (ObjSurveiD.getRS6() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT6();
							 productlist.setStrSPil6( ObjSurveiD.getRS6());
						} 
						
						if (ObjSurveiD.getRS7() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT7();
							 productlist.setStrSPil7( ObjSurveiD.getRS7());
						} 
						
						if (ObjSurveiD.getRS8() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT8();
							 productlist.setStrSPil8( ObjSurveiD.getRS8());
						} 
						
						if (ObjSurveiD.getRS9() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT9();
							 productlist.setStrSPil9( ObjSurveiD.getRS9());
						} 
						
						if (ObjSurveiD.getRS10() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT10();
							 productlist.setStrSPil10( ObjSurveiD.getRS10());
						} 
						
						if (ObjSurveiD.getRS11() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT11();
							 productlist.setStrSPil11( ObjSurveiD.getRS11());
						} 
					
						if (ObjSurveiD.getRS12() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT12();
							 productlist.setStrSPil12( ObjSurveiD.getRS12());
						} 
						
						if (ObjSurveiD.getRS13() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT13();
							 productlist.setStrSPil13( ObjSurveiD.getRS13());
						} 
						
						if (ObjSurveiD.getRS14() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT14();
							 productlist.setStrSPil14( ObjSurveiD.getRS14());
						} 
						
						if (ObjSurveiD.getRS15() == null) {
						} else {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT15();
							 productlist.setStrSPil15( ObjSurveiD.getRS15());
						} 
						
						// From slot 16 on, only a stored "Y" is restored, as in FillGrid1, and
						// only a Y moves the branch.
						if (ObjSurveiD.getRS16().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT16();
							 productlist.setStrSPil16( "Y");
						} 
						
						if (ObjSurveiD.getRS17().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT17();
							 productlist.setStrSPil17( "Y");
						} 
						
						if (ObjSurveiD.getRS18().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT18();
							 productlist.setStrSPil18( "Y");
						} 
						
						if (ObjSurveiD.getRS19().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT19();
							 productlist.setStrSPil19( "Y");
						} 
						
						if (ObjSurveiD.getRS20().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT20();
							 productlist.setStrSPil20( "Y");
						} 
					
						if (ObjSurveiD.getRS21().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT21();
							 productlist.setStrSPil21( "Y");
						} 
						
						if (ObjSurveiD.getRS22().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT22();
							 productlist.setStrSPil22( "Y");
						} 
						
						if (ObjSurveiD.getRS23().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT23();
							 productlist.setStrSPil23( "Y");
						} 
						
						if (ObjSurveiD.getRS24().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT24();
							 productlist.setStrSPil24( "Y");
						} 
						
						if (ObjSurveiD.getRS25().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT25();
							 productlist.setStrSPil25( "Y");
						} 
						
						if (ObjSurveiD.getRS26().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT26();
							 productlist.setStrSPil26( "Y");
						}
						
						if (ObjSurveiD.getRS27().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT27();
							 productlist.setStrSPil27( "Y");
						} 
						
						if (ObjSurveiD.getRS28().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT28();
							 productlist.setStrSPil28( "Y");
						} 
						
						if (ObjSurveiD.getRS29().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT29();
							 productlist.setStrSPil29( "Y");
						} 
						
						// Slot 30 is checked last here as well, so a stored Y there decides the
						// branch.
						if (ObjSurveiD.getRS30().equals("Y")) {
							GblVariabel.gProjectKodeNext = ObjReasonS.getNEXT30();
							 productlist.setStrSPil30( "Y");
						} 
				  	 }
				 
				 lstTransferOrder.add(productlist);
		  	     // Set only when the row was built without an exception; the catch below sets it
		  	     // back to null.
		  	     TransferAdapter = new SurveyAdapter(SurveyMultipleChoice.this, lstTransferOrder);
				 // Reached only on success, so on failure the list view is left with no adapter at
				 // all.
				 lstviewSurvey.setAdapter(TransferAdapter); //set contain

			 }		  
			 catch (Exception e){
				 // With a null adapter, sSave writes nothing on the next click.
				 TransferAdapter = null;
				 // Removes the row of the previous question from the screen.
				 lstviewSurvey.setAdapter(null);
				 // Tells the user why the list is empty.
				 GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Unable to load question", R.drawable.alert );
			 }
	}
	
	
	
	
	/**
	 * Next button step: save the current answers, check the stored record, then either finish or
	 * load the question named by GblVariabel.gProjectKodeNext. The view argument is not used. In
	 * this class gProjectKodeNext is written only by FillGrid1 and FillGridIsian, and only when
	 * they find a stored answer.
	 */
	public void BtnNext_Click(View view) {
		
		// Runs before CekValid because CekValid reads the stored record, not the list. Without
		// this save, the checks would see stored values from before the latest choices.
		sSave();
		
		// A null or empty branch code means there is no next question, so a passing check ends the
		// survey through confirmDialog.
		if (GblVariabel.gProjectKodeNext == null || GblVariabel.gProjectKodeNext.equals("")) {
			 // The survey ends only when the check passes; a failing check has already shown its
			 // message and keeps this question on screen.
			 if (CekValid()) {
				confirmDialog();
			 }
		} else {
	    	 if (CekValid()) {
			     // Reloads the shared ObjReasonS in place with the question whose code is the
			     // branch target. CekValid on the next click then reads this question's CAP and
			     // BAR flags.
			     ObjReasonS.getDataSurveyId(GblVariabel.gProjectSurvey, GblVariabel.gProjectKodeNext);
			     // If the target code finds no question, nothing is redrawn and sKodeSurvey keeps
			     // the old code.
			     if (ObjReasonS.getKode()==null || ObjReasonS.getKode().equals("")) {
			     } else {
			    	 // sKodeSurvey follows the new question only when one was found, and the photo
			    	 // and scan handlers key on it from then on.
			    	 sKodeSurvey   =  ObjReasonS.getKode().toString().trim();
				     // Same TYPE dispatch as in onCreate, setting gPilihSurvey before the row is
				     // built.
				     if (ObjReasonS.getTYPE() != null && ObjReasonS.getTYPE().equals("1")) { 
				    	 GblVariabel.gPilihSurvey = Integer.parseInt(ObjReasonS.getTYPE().toString());
				         FillGrid1(ObjReasonS);  
				     } else {
				    	 GblVariabel.gPilihSurvey = Integer.parseInt(ObjReasonS.getTYPE().toString());
				         FillGridIsian(ObjReasonS);
				     }
			     } 
	    	 }
	     }
		
	}
	
	/**
	 * Tells the user the survey is finished. The activity closes only when OK is pressed.
	 */
	public void confirmDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle("Information");
		builder.setMessage("Survey done");
		// This is the only button. A dialog is cancelable by default, so dismissing it with Back
		// leaves the activity open.
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	    	    
			@Override
	    	 public void onClick(DialogInterface dialog, int which) {
				   
				   // finish() closes this activity and returns to the previous screen in the back
				   // stack.
				   finish();
			  }
	    	    
		});
            
         // show() does not block, so control goes back to BtnNext_Click at once and it has nothing
         // left to do.
         builder.show();
         
	}  
	
	/**
	 * Checks the stored answer record of the current question and returns false at the first
	 * problem, after showing one message; otherwise it returns true. The checks run in this order:
	 * photos 1 to 30, then barcodes 1 to 30, then, for type 6, dates 1 to 30.
	 */
	boolean CekValid() {
	
         	// Replaces whatever ObjSurveiD held with the freshly stored record of the current
         	// question.
         	ObjSurveiD = new Obj_ESURVEI_D(); 
       	 	// Keyed by sKodeSurvey, so it checks whichever question was loaded last.
       	 	ObjSurveiD.getData(GblVariabel.strCustNo, GblVariabel.gProjectSurvey, sKodeSurvey);
       	 	// With no stored record there is nothing to check, and the method falls through to
       	 	// return true.
       	 	if (ObjSurveiD.getCustNo() == null || ObjSurveiD.getCustNo().equals("")) {
   	 		} else {  
   	     	   
   	       	// take photo 
            if (ObjReasonS.getCAP1() != null && ObjReasonS.getCAP1().equals("Y")) {
            	 // A slot counts as answered when its stored value is not null, not empty and not
            	 // "N", and only then must its photo exist. For example, CAP3 "Y", RS3 "Y" and an
            	 // empty stored CAP3 give "Please take photo 3" and false, while RS3 "N" skips the
            	 // check.
            	 if (! (ObjSurveiD.getRS1() == null || ObjSurveiD.getRS1().equals("") || ObjSurveiD.getRS1().equals("N"))) {
             	    // The stored CAPn holds the file name that onActivityResult writes, so any
             	    // non-empty value passes; the file itself is not looked at.
             	    if (ObjSurveiD.getCAP1() == null || ObjSurveiD.getCAP1().equals("")) { 
             	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 1", R.drawable.alert );
         		        return false;
             	    }
            	 }
             } 
            
            // Slots 2 to 30 repeat the same three-part test with their own index, each returning
            // at its own message.
            if (ObjReasonS.getCAP2() != null && ObjReasonS.getCAP2().equals("Y")) {
            	if (! (ObjSurveiD.getRS2() == null || ObjSurveiD.getRS2().equals("") || ObjSurveiD.getRS2().equals("N"))) {
            	   if (ObjSurveiD.getCAP2() == null || ObjSurveiD.getCAP2().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 2", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            	
            if (ObjReasonS.getCAP3() != null && ObjReasonS.getCAP3().equals("Y")) {
            	if (! (ObjSurveiD.getRS3() == null || ObjSurveiD.getRS3().equals("") || ObjSurveiD.getRS3().equals("N"))) {
            	   if (ObjSurveiD.getCAP3() == null || ObjSurveiD.getCAP3().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 3", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
          
            if (ObjReasonS.getCAP4() != null && ObjReasonS.getCAP4().equals("Y")) {
            	if (! (ObjSurveiD.getRS4() == null || ObjSurveiD.getRS4().equals("") || ObjSurveiD.getRS4().equals("N"))) {
            	  if (ObjSurveiD.getCAP4() == null || ObjSurveiD.getCAP4().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 4", R.drawable.alert );
       		            return false;
           	      }
            	}
            } 
            	
            if (ObjReasonS.getCAP5() != null && ObjReasonS.getCAP5().equals("Y")) {
            	if (! (ObjSurveiD.getRS5() == null || ObjSurveiD.getRS5().equals("") || ObjSurveiD.getRS5().equals("N"))) {
            	   if (ObjSurveiD.getCAP5() == null || ObjSurveiD.getCAP5().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 5", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            	
            if (ObjReasonS.getCAP6() != null && ObjReasonS.getCAP6().equals("Y")) {
            	if (! (ObjSurveiD.getRS6() == null || ObjSurveiD.getRS6().equals("") || ObjSurveiD.getRS6().equals("N"))) {
            	   if (ObjSurveiD.getCAP6() == null || ObjSurveiD.getCAP6().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 6", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
           
            if (ObjReasonS.getCAP7() != null && ObjReasonS.getCAP7().equals("Y")) {
            	if (! (ObjSurveiD.getRS7() == null || ObjSurveiD.getRS7().equals("") || ObjSurveiD.getRS7().equals("N"))) {
            	   if (ObjSurveiD.getCAP7() == null || ObjSurveiD.getCAP7().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 7", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
           
            if (ObjReasonS.getCAP8() != null && ObjReasonS.getCAP8().equals("Y")) {
            	if (! (ObjSurveiD.getRS8() == null || ObjSurveiD.getRS8().equals("") || ObjSurveiD.getRS8().equals("N"))) {
            	  if (ObjSurveiD.getCAP8() == null || ObjSurveiD.getCAP8().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 8", R.drawable.alert );
       		            return false;
           	      }
            	}
            } 
           
            if (ObjReasonS.getCAP9() != null && ObjReasonS.getCAP9().equals("Y")) {
            	if (! (ObjSurveiD.getRS9() == null || ObjSurveiD.getRS9().equals("") || ObjSurveiD.getRS9().equals("N"))) {
            	  if (ObjSurveiD.getCAP9() == null || ObjSurveiD.getCAP9().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 9", R.drawable.alert );
       		            return false;
           	      }
            	}
            } 
            
            if (ObjReasonS.getCAP10() != null && ObjReasonS.getCAP10().equals("Y")) {
            	if (! (ObjSurveiD.getRS10() == null || ObjSurveiD.getRS10().equals("") || ObjSurveiD.getRS10().equals("N"))) {
            	   if (ObjSurveiD.getCAP10() == null || ObjSurveiD.getCAP10().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 10", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            	
            if (ObjReasonS.getCAP11() != null && ObjReasonS.getCAP11().equals("Y")) {
            	if (! (ObjSurveiD.getRS11() == null || ObjSurveiD.getRS11().equals("") || ObjSurveiD.getRS11().equals("N"))) {
            	   if (ObjSurveiD.getCAP11() == null || ObjSurveiD.getCAP11().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 11", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
           
            if (ObjReasonS.getCAP12() != null && ObjReasonS.getCAP12().equals("Y")) {
            	if (! (ObjSurveiD.getRS12() == null || ObjSurveiD.getRS12().equals("") || ObjSurveiD.getRS12().equals("N"))) {
            	   if (ObjSurveiD.getCAP12() == null || ObjSurveiD.getCAP12().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 12", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
          
            if (ObjReasonS.getCAP13() != null && ObjReasonS.getCAP13().equals("Y")) {
            	if (! (ObjSurveiD.getRS13() == null || ObjSurveiD.getRS13().equals("") || ObjSurveiD.getRS13().equals("N"))) {
            	  if (ObjSurveiD.getCAP13() == null || ObjSurveiD.getCAP13().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 13", R.drawable.alert );
       		            return false;
           	      }
            	}
            } 
           
            if (ObjReasonS.getCAP14() != null && ObjReasonS.getCAP14().equals("Y")) {
            	if (!(ObjSurveiD.getRS14() == null || ObjSurveiD.getRS14().equals("") || ObjSurveiD.getRS14().equals("N"))) {
            	  if (ObjSurveiD.getCAP14() == null || ObjSurveiD.getCAP14().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 14", R.drawable.alert );
       		            return false;
           	      }
            	}
            } 
            	
            if (ObjReasonS.getCAP15() != null && ObjReasonS.getCAP15().equals("Y")) {
            	if (! (ObjSurveiD.getRS15() == null || ObjSurveiD.getRS15().equals("") || ObjSurveiD.getRS15().equals("N"))) {
            	   if (ObjSurveiD.getCAP15() == null || ObjSurveiD.getCAP15().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 15", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            	
            // Slots 16 onward use the same rule even though FillGridIsian restores only Y marks
            // there. The rule looks at the stored value, not at the row.
            if (ObjReasonS.getCAP16() != null && ObjReasonS.getCAP16().equals("Y")) {
            	if (! (ObjSurveiD.getRS16() == null || ObjSurveiD.getRS16().equals("") || ObjSurveiD.getRS16().equals("N"))) {
            	   if (ObjSurveiD.getCAP16() == null || ObjSurveiD.getCAP16().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 16", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            	
            if (ObjReasonS.getCAP17() != null && ObjReasonS.getCAP17().equals("Y")) {
            	 if (! (ObjSurveiD.getRS17() == null || ObjSurveiD.getRS17().equals("") || ObjSurveiD.getRS17().equals("N"))) {
             	    if (ObjSurveiD.getCAP17() == null || ObjSurveiD.getCAP17().equals("")) { 
             	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 17", R.drawable.alert );
         		        return false;
             	    }
            	 }
            } 
            	
            if (ObjReasonS.getCAP18() != null && ObjReasonS.getCAP18().equals("Y")) {
            	if (! (ObjSurveiD.getRS18() == null || ObjSurveiD.getRS18().equals("") || ObjSurveiD.getRS18().equals("N"))) {
            	   if (ObjSurveiD.getCAP18() == null || ObjSurveiD.getCAP18().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 18", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            
            if (ObjReasonS.getCAP19() != null && ObjReasonS.getCAP19().equals("Y")) {
            	if (! (ObjSurveiD.getRS19() == null || ObjSurveiD.getRS19().equals("") || ObjSurveiD.getRS19().equals("N"))) {
            	   if (ObjSurveiD.getCAP19() == null || ObjSurveiD.getCAP19().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 19", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
           
            if (ObjReasonS.getCAP20() != null && ObjReasonS.getCAP20().equals("Y")) {
            	if (! (ObjSurveiD.getRS20() == null || ObjSurveiD.getRS20().equals("") || ObjSurveiD.getRS20().equals("N"))) {
            	  if (ObjSurveiD.getCAP20() == null || ObjSurveiD.getCAP20().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 20", R.drawable.alert );
       		            return false;
           	      }
            	}
            } 
            	
            if (ObjReasonS.getCAP21() != null && ObjReasonS.getCAP21().equals("Y")) {
            	if (! (ObjSurveiD.getRS21() == null || ObjSurveiD.getRS21().equals("") || ObjSurveiD.getRS21().equals("N"))) {
            	   if (ObjSurveiD.getCAP21() == null || ObjSurveiD.getCAP21().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 21", R.drawable.alert );
       		            return false;
           	       }
            	}
            } 
            	
            if (ObjReasonS.getCAP22() != null && ObjReasonS.getCAP22().equals("Y")) {
            	if (!(ObjSurveiD.getRS22() == null || ObjSurveiD.getRS22().equals("") || ObjSurveiD.getRS22().equals("N"))) {
              	    if (ObjSurveiD.getCAP22() == null || ObjSurveiD.getCAP22().equals("")) { 
              	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 22", R.drawable.alert );
         		        return false;
             	    }
            	}
            } 
            	
            if (ObjReasonS.getCAP23() != null && ObjReasonS.getCAP23().equals("Y")) {
            	if (! (ObjSurveiD.getRS23() == null || ObjSurveiD.getRS23().equals("") || ObjSurveiD.getRS23().equals("N"))) {
            	    if (ObjSurveiD.getCAP23() == null || ObjSurveiD.getCAP23().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 23", R.drawable.alert );
       		            return false;
          	        }
            	}
            } 
          
            if (ObjReasonS.getCAP24() != null && ObjReasonS.getCAP24().equals("Y")) {
            	if (! (ObjSurveiD.getRS24() == null || ObjSurveiD.getRS24().equals("") || ObjSurveiD.getRS24().equals("N"))) {
            	   if (ObjSurveiD.getCAP24() == null || ObjSurveiD.getCAP24().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 24", R.drawable.alert );
       		            return false;
          	       }
            	}
            } 
           
            if (ObjReasonS.getCAP25() != null && ObjReasonS.getCAP25().equals("Y")) {
            	if (! (ObjSurveiD.getRS25() == null || ObjSurveiD.getRS25().equals("") || ObjSurveiD.getRS25().equals("N"))) {
            	  if (ObjSurveiD.getCAP25() == null || ObjSurveiD.getCAP25().equals("")) { 
           	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 25", R.drawable.alert );
      		        return false;
          	      }
            	}
            } 
           
                	
            if (ObjReasonS.getCAP26() != null && ObjReasonS.getCAP26().equals("Y")) {
            	if (! (ObjSurveiD.getRS26() == null || ObjSurveiD.getRS26().equals("") || ObjSurveiD.getRS26().equals("N"))) {
            	   if (ObjSurveiD.getCAP26() == null || ObjSurveiD.getCAP26().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 26", R.drawable.alert );
       		            return false;
          	       }
            	}
            } 
            	
            if (ObjReasonS.getCAP27() != null && ObjReasonS.getCAP27().equals("Y")) {
            	if (! (ObjSurveiD.getRS27() == null || ObjSurveiD.getRS27().equals("") || ObjSurveiD.getRS27().equals("N"))) {
            	  if (ObjSurveiD.getCAP27() == null || ObjSurveiD.getCAP27().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 27", R.drawable.alert );
       		            return false;
          	      }
            	}
            } 
           
            if (ObjReasonS.getCAP28() != null && ObjReasonS.getCAP28().equals("Y")) {
            	if (! (ObjSurveiD.getRS28() == null || ObjSurveiD.getRS28().equals("") || ObjSurveiD.getRS28().equals("N"))) {
            	  if (ObjSurveiD.getCAP28() == null || ObjSurveiD.getCAP28().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 28", R.drawable.alert );
       		            return false;
          	      }
            	}
            } 
            
            if (ObjReasonS.getCAP29() != null && ObjReasonS.getCAP29().equals("Y")) {
            	if (! (ObjSurveiD.getRS29() == null || ObjSurveiD.getRS29().equals("") || ObjSurveiD.getRS29().equals("N"))) {
            	   if (ObjSurveiD.getCAP29() == null || ObjSurveiD.getCAP29().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 29", R.drawable.alert );
       		            return false;
          	       }
            	}
            } 
            
            // Last photo check; if it passes, the barcode checks start again at slot 1.
            if (ObjReasonS.getCAP30() != null && ObjReasonS.getCAP30().equals("Y")) {
            	if (! (ObjSurveiD.getRS30() == null || ObjSurveiD.getRS30().equals("") || ObjSurveiD.getRS30().equals("N"))) {
            	   if (ObjSurveiD.getCAP30() == null || ObjSurveiD.getCAP30().equals("")) { 
            	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please take photo 30", R.drawable.alert );
       		            return false;
          	       }
            	}
            } 
          
                           
       	    // barcode      
            if (ObjReasonS.getBAR1() != null && ObjReasonS.getBAR1().equals("Y")) {
            	// The barcode rule mirrors the photo rule: an answered option whose BARn flag is
            	// "Y" needs a non-empty stored BARn, which onActivityResult fills from a scan.
            	if (! (ObjSurveiD.getRS1() == null || ObjSurveiD.getRS1().equals("") || ObjSurveiD.getRS1().equals("N"))) {
            	if (ObjSurveiD.getBAR1() == null || ObjSurveiD.getBAR1().equals("")) { 
        	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 1", R.drawable.alert );
	            return false;
	          }
            	}
          } 
        	
          if (ObjReasonS.getBAR2() != null && ObjReasonS.getBAR2().equals("Y")) {
          	if (! (ObjSurveiD.getRS2() == null || ObjSurveiD.getRS2().equals("") || ObjSurveiD.getRS2().equals("N"))) {
          	if (ObjSurveiD.getBAR2() == null || ObjSurveiD.getBAR2().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 2", R.drawable.alert );
	            return false;
	        }
          	}
          } 
          	
          if (ObjReasonS.getBAR3() != null && ObjReasonS.getBAR3().equals("Y")) {
          	if (! (ObjSurveiD.getRS3() == null || ObjSurveiD.getRS3().equals("") || ObjSurveiD.getRS3().equals("N"))) {
          	  if (ObjSurveiD.getBAR3() == null || ObjSurveiD.getBAR3().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 3", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR4() != null && ObjReasonS.getBAR4().equals("Y")) {
          	if (! (ObjSurveiD.getRS4() == null || ObjSurveiD.getRS4().equals("") || ObjSurveiD.getRS4().equals("N"))) {
          	if (ObjSurveiD.getBAR4() == null || ObjSurveiD.getBAR4().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 4", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR5() != null && ObjReasonS.getBAR5().equals("Y")) {
          	if (! (ObjSurveiD.getRS5() == null || ObjSurveiD.getRS5().equals("") || ObjSurveiD.getRS5().equals("N"))) {
          	if (ObjSurveiD.getBAR5() == null || ObjSurveiD.getBAR5().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 5", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
          if (ObjReasonS.getBAR6() != null && ObjReasonS.getBAR6().equals("Y")) {
          	if (! (ObjSurveiD.getRS6() == null || ObjSurveiD.getRS6().equals("") || ObjSurveiD.getRS6().equals("N"))) {
          	if (ObjSurveiD.getBAR6() == null || ObjSurveiD.getBAR6().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 6", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR7() != null && ObjReasonS.getBAR7().equals("Y")) {
          	if (! (ObjSurveiD.getRS7() == null || ObjSurveiD.getRS7().equals("") || ObjSurveiD.getRS7().equals("N"))) {
          	if (ObjSurveiD.getBAR7() == null || ObjSurveiD.getBAR7().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 7", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR8() != null && ObjReasonS.getBAR8().equals("Y")) {
          	if (! (ObjSurveiD.getRS8() == null || ObjSurveiD.getRS8().equals("") || ObjSurveiD.getRS8().equals("N"))) {
          	if (ObjSurveiD.getBAR8() == null || ObjSurveiD.getBAR8().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 8", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR9() != null && ObjReasonS.getBAR9().equals("Y")) {
          	if (! (ObjSurveiD.getRS9() == null || ObjSurveiD.getRS9().equals("") || ObjSurveiD.getRS9().equals("N"))) {
          	 if (ObjSurveiD.getBAR9() == null || ObjSurveiD.getBAR9().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 9", R.drawable.alert );
	            return false;
	        }
          	}
          } 
          
          if (ObjReasonS.getBAR10() != null && ObjReasonS.getBAR10().equals("Y")) {
          	if (! (ObjSurveiD.getRS10() == null || ObjSurveiD.getRS10().equals("") || ObjSurveiD.getRS10().equals("N"))) {
          	if (ObjSurveiD.getBAR10() == null || ObjSurveiD.getBAR10().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 10", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
          if (ObjReasonS.getBAR11() != null && ObjReasonS.getBAR11().equals("Y")) {
          	if (! (ObjSurveiD.getRS11() == null || ObjSurveiD.getRS11().equals("") || ObjSurveiD.getRS11().equals("N"))) {
          	if (ObjSurveiD.getBAR11() == null || ObjSurveiD.getBAR11().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 11", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR12() != null && ObjReasonS.getBAR12().equals("Y")) {
          	if (! (ObjSurveiD.getRS12() == null || ObjSurveiD.getRS12().equals("") || ObjSurveiD.getRS12().equals("N"))) {
          	if (ObjSurveiD.getBAR12() == null || ObjSurveiD.getBAR12().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 12", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR13() != null && ObjReasonS.getBAR13().equals("Y")) {
          	if (! (ObjSurveiD.getRS13() == null || ObjSurveiD.getRS13().equals("") || ObjSurveiD.getRS13().equals("N"))) {
          	if (ObjSurveiD.getBAR13() == null || ObjSurveiD.getBAR13().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 13", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR14() != null && ObjReasonS.getBAR14().equals("Y")) {
          	if (! (ObjSurveiD.getRS14() == null || ObjSurveiD.getRS14().equals("") || ObjSurveiD.getRS14().equals("N"))) {
          	if (ObjSurveiD.getBAR14() == null || ObjSurveiD.getBAR14().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 14", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
          if (ObjReasonS.getBAR15() != null && ObjReasonS.getBAR15().equals("Y")) {
          	if (! (ObjSurveiD.getRS15() == null || ObjSurveiD.getRS15().equals("") || ObjSurveiD.getRS15().equals("N"))) {
          	if (ObjSurveiD.getBAR15() == null || ObjSurveiD.getBAR15().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 15", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR16() != null && ObjReasonS.getBAR16().equals("Y")) {
          	if (! (ObjSurveiD.getRS16() == null || ObjSurveiD.getRS16().equals("") || ObjSurveiD.getRS16().equals("N"))) {
          	if (ObjSurveiD.getBAR16() == null || ObjSurveiD.getBAR16().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 16", R.drawable.alert );
	            return false;
	        }
          	}
          } 
          
          if (ObjReasonS.getBAR17() != null && ObjReasonS.getBAR17().equals("Y")) {
          	if (! (ObjSurveiD.getRS17() == null || ObjSurveiD.getRS17().equals("") || ObjSurveiD.getRS17().equals("N"))) {
          	 if (ObjSurveiD.getBAR17() == null || ObjSurveiD.getBAR17().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 17", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
          if (ObjReasonS.getBAR18() != null && ObjReasonS.getBAR18().equals("Y")) {
          	if (!( ObjSurveiD.getRS18() == null || ObjSurveiD.getRS18().equals("") || ObjSurveiD.getRS18().equals("N"))) {
          	if (ObjSurveiD.getBAR18() == null || ObjSurveiD.getBAR18().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 18", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR19() != null && ObjReasonS.getBAR19().equals("Y")) {
          	if (! (ObjSurveiD.getRS19() == null || ObjSurveiD.getRS19().equals("") || ObjSurveiD.getRS19().equals("N"))) {
          	if (ObjSurveiD.getBAR19() == null || ObjSurveiD.getBAR19().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 19", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR20() != null && ObjReasonS.getBAR20().equals("Y")) {
          	if (! (ObjSurveiD.getRS20() == null || ObjSurveiD.getRS20().equals("") || ObjSurveiD.getRS20().equals("N"))) {
          	if (ObjSurveiD.getBAR20() == null || ObjSurveiD.getBAR20().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 20", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR21() != null && ObjReasonS.getBAR21().equals("Y")) {
          	if (! (ObjSurveiD.getRS21() == null || ObjSurveiD.getRS21().equals("") || ObjSurveiD.getRS21().equals("N"))) {
          	if (ObjSurveiD.getBAR21() == null || ObjSurveiD.getBAR21().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 21", R.drawable.alert );
	            return false;
	        }
          	}
          }
        	
          if (ObjReasonS.getBAR22() != null && ObjReasonS.getBAR22().equals("Y")) {
          	if( !( ObjSurveiD.getRS22() == null || ObjSurveiD.getRS22().equals("") || ObjSurveiD.getRS22().equals("N"))) {
          	if (ObjSurveiD.getBAR22() == null || ObjSurveiD.getBAR22().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 22", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR23() != null && ObjReasonS.getBAR23().equals("Y")) {
          	if (! (ObjSurveiD.getRS23() == null || ObjSurveiD.getRS23().equals("") || ObjSurveiD.getRS23().equals("N"))) {
          	if (ObjSurveiD.getBAR23() == null || ObjSurveiD.getBAR23().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 23", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
          if (ObjReasonS.getBAR24() != null && ObjReasonS.getBAR24().equals("Y")) {
          	if (!( ObjSurveiD.getRS24() == null || ObjSurveiD.getRS24().equals("") || ObjSurveiD.getRS24().equals("N"))) {
          	if (ObjSurveiD.getBAR24() == null || ObjSurveiD.getBAR24().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 24", R.drawable.alert );
	            return false;
	        }
          	}
          } 
          
          if (ObjReasonS.getBAR25() != null && ObjReasonS.getBAR25().equals("Y")) {
         	if (! (ObjSurveiD.getRS25() == null || ObjSurveiD.getRS25().equals("") || ObjSurveiD.getRS25().equals("N"))) {
         	if (ObjSurveiD.getBAR25() == null || ObjSurveiD.getBAR25().equals("")) { 
     	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 25", R.drawable.alert );
	            return false;
	        }
         	}
          } 
       
          if (ObjReasonS.getBAR26() != null && ObjReasonS.getBAR26().equals("Y")) {
          	if (! (ObjSurveiD.getRS26() == null || ObjSurveiD.getRS26().equals("") || ObjSurveiD.getRS26().equals("N"))) {
          	if (ObjSurveiD.getBAR26() == null || ObjSurveiD.getBAR26().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 26", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
          if (ObjReasonS.getBAR27() != null && ObjReasonS.getBAR27().equals("Y")) {
          	if (! (ObjSurveiD.getRS27() == null || ObjSurveiD.getRS27().equals("") || ObjSurveiD.getRS27().equals("N"))) {
          	if (ObjSurveiD.getBAR27() == null || ObjSurveiD.getBAR27().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 27", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
          if (ObjReasonS.getBAR28() != null && ObjReasonS.getBAR28().equals("Y")) {
          	if (! (ObjSurveiD.getRS28() == null || ObjSurveiD.getRS28().equals("") || ObjSurveiD.getRS28().equals("N"))) {
          	if (ObjSurveiD.getBAR28() == null || ObjSurveiD.getBAR28().equals("")) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 28", R.drawable.alert );
	            return false;
	        }
          	}
          } 
        	
         if (ObjReasonS.getBAR29() != null && ObjReasonS.getBAR29().equals("Y")) {
          	if (! (ObjSurveiD.getRS29() == null || ObjSurveiD.getRS29().equals("") || ObjSurveiD.getRS29().equals("N"))) {
          	if (ObjSurveiD.getBAR29() == null || ObjSurveiD.getBAR29().equals("") ) { 
      	    	GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 29", R.drawable.alert );
	            return false;
	        }
          	}
          } 
         
         // Last barcode check; after it only the type 6 date checks remain.
         if (ObjReasonS.getBAR30() != null && ObjReasonS.getBAR30().equals("Y")) {
          	if (! (ObjSurveiD.getRS30() == null || ObjSurveiD.getRS30().equals("") || ObjSurveiD.getRS30().equals("N"))) {
          	 if (ObjSurveiD.getBAR30() == null || ObjSurveiD.getBAR30().equals("") ) { 
      	    	    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Please scan barcode 30", R.drawable.alert );
     	            return false;
     	        }
          	}
         } 
      
         // Type 6 is the only type with date checks, and they look at every non-empty RS slot
         // whatever its flags are. For example, RS1 "2013-07-05" passes, while RS1 "2013/07/05"
         // gives "Wrong date format 1" and false.
         if (GblVariabel.gPilihSurvey==6) {
        	// date answers must be yyyy-MM-dd
          	if (ObjSurveiD.getRS1() != null && ! ObjSurveiD.getRS1().equals("")) { 
          		// The lowest-numbered bad date is the one reported; later slots are not looked at.
          		if (!cekFormateDate(ObjSurveiD.getRS1())) {
          		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 1", R.drawable.alert );
         		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS2() != null && ! ObjSurveiD.getRS2().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS2())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 2", R.drawable.alert );
          		    return false; 	
          		}
          	}                    
          	if (ObjSurveiD.getRS3() != null && ! ObjSurveiD.getRS3().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS3())) {
            		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 3", R.drawable.alert );
           		    return false; 	
          		}
          	}                    
          	if (ObjSurveiD.getRS4() != null && ! ObjSurveiD.getRS4().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS4())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 4", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS5() != null && ! ObjSurveiD.getRS5().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS5())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 5", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS6() != null && ! ObjSurveiD.getRS6().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS6())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 6", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS7() != null && ! ObjSurveiD.getRS7().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS7())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 7", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS8() != null && ! ObjSurveiD.getRS8().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS8())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 8", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS9() != null && ! ObjSurveiD.getRS9().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS9())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 9", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS10() != null && ! ObjSurveiD.getRS10().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS10())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 10", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS11() != null && ! ObjSurveiD.getRS11().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS11())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 11", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS12() != null && ! ObjSurveiD.getRS12().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS12())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 12", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS13() != null && ! ObjSurveiD.getRS13().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS13())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 13", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS14() != null && ! ObjSurveiD.getRS14().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS14())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 14", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS15() != null && ! ObjSurveiD.getRS15().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS15())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 15", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS16() != null && ! ObjSurveiD.getRS16().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS16())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 16", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS17() != null && ! ObjSurveiD.getRS17().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS17())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 17", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS18() != null && ! ObjSurveiD.getRS18().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS18())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 18", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS19() != null && ! ObjSurveiD.getRS19().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS19())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 19", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS20() != null && ! ObjSurveiD.getRS20().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS20())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 20", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS21() != null && ! ObjSurveiD.getRS21().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS21())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 21", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS22() != null && ! ObjSurveiD.getRS22().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS22())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 22", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS23() != null && ! ObjSurveiD.getRS23().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS23())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 23", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS24() != null && ! ObjSurveiD.getRS24().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS24())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 24", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS25() != null && ! ObjSurveiD.getRS25().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS25())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 25", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS26() != null && ! ObjSurveiD.getRS26().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS26())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 26", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS27() != null && ! ObjSurveiD.getRS27().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS27())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 27", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS28() != null && ! ObjSurveiD.getRS28().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS28())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 28", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	if (ObjSurveiD.getRS29() != null && ! ObjSurveiD.getRS29().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS29())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 29", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	// Slot 30 ends the date checks.
          	if (ObjSurveiD.getRS30() != null && ! ObjSurveiD.getRS30().equals("")) {
          		if (!cekFormateDate(ObjSurveiD.getRS30())) {
           		    GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Wrong date format 30", R.drawable.alert );
          		    return false; 	
          		}  
          	}                    
          	
        } 
			  
       }   
       // Reached when there is no stored record or when every check has passed.
       return true;
	}
	
	
    /**
     * Returns true when the whole of sDate1 parses as a real date with the yyyy-MM-dd pattern and
     * false otherwise. Parsing is strict, so "2013-02-30", "2013-07-05x" and "2013/07/05" all
     * fail.
     */
    boolean cekFormateDate(String sDate1) {
		
	 	 	
		Date date1;
		Timestamp timestamp1;
		
		boolean bCek = false;
		
		//2013-07-05
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Non-lenient mode rejects out-of-range parts, such as month 13 or day 30 in February,
		// instead of rolling them into the next month. Digit counts in the pattern are still not
		// enforced for parsing, so "2013-7-5" passes.
		format.setLenient(false);
	 	
        try {
        	  // The ParsePosition form of parse returns null instead of throwing, and it leaves
        	  // the index just after the last character it used. The next check compares that
        	  // index with the length.
        	  ParsePosition pos = new ParsePosition(0);
        	  date1 = format.parse(sDate1, pos);
        	  // Catches both a failed parse and trailing text. For example, "2013-07-05x" stops at
        	  // index 10 against a length of 11.
        	  if (date1 == null || pos.getIndex() != sDate1.length()) {
        		  // Turns both failure cases into the ParseException handled below, so there is
        		  // one path that returns false.
        		  throw new ParseException(sDate1, pos.getErrorIndex());
        	  }
                 
             timestamp1 = new Timestamp(date1.getTime());
             bCek = true;
          } 
        //exception handling in case invalid date or format   
           catch(ParseException ex) {
                bCek = false;
          }
       
        return bCek;
        
	}
	
    
	/**
	 * Writes the answers held by the adapter's selected rows to storage. It creates a record the
	 * first time a question is saved for this customer and survey, and updates that record
	 * afterwards.
	 */
	private void sSave() {
		
				
		// TransferAdapter is null when no question was loaded, and then nothing is written.
		if  (TransferAdapter == null || TransferAdapter.getSelectedProd().size() == 0) {
         } else {
        	 // The rows the adapter reports as selected; each one is handled by its own question
        	 // code.
        	 lstSelectTransferOrder = TransferAdapter.getSelectedProd();
             for(ProductSurvey product: lstSelectTransferOrder) {
            	 
            	 // One lookup per row, so each row's record is created or updated on its own.
            	 ObjSurveiD = new Obj_ESURVEI_D(); 
            	 // Same key as CekValid and onActivityResult use: customer, survey and the
            	 // question code from the row.
            	 ObjSurveiD.getData(GblVariabel.strCustNo, GblVariabel.gProjectSurvey, product.getStrProdId());
            	 
            	 // No stored record: fill in the keys and create one.
            	 if (ObjSurveiD.getCustNo() == null || ObjSurveiD.getCustNo().equals("")) {
            		    // strDocNo is written only on create; the update branch below does not set
            		    // it.
            		    ObjSurveiD.setDocNo(GblVariabel.strDocNo);
	     				ObjSurveiD.setCustNo(GblVariabel.strCustNo);
	     				ObjSurveiD.setKode(product.getStrProdId());
	     																				
	     				    // All thirty RS slots take the row's StrSPil values, null and empty
	     				    // ones included.
	     				    ObjSurveiD.setRS1(product.getStrSPil1());
	     				    ObjSurveiD.setRS2(product.getStrSPil2());
	     				    ObjSurveiD.setRS3(product.getStrSPil3());
	     				    ObjSurveiD.setRS4(product.getStrSPil4());
	     				    ObjSurveiD.setRS5(product.getStrSPil5());
	     				    ObjSurveiD.setRS6(product.getStrSPil6());
	     				    ObjSurveiD.setRS7(product.getStrSPil7());
	     				    ObjSurveiD.setRS8(product.getStrSPil8());
	     				    ObjSurveiD.setRS9(product.getStrSPil9());
	     				    ObjSurveiD.setRS10(product.getStrSPil10());
	     				    ObjSurveiD.setRS11(product.getStrSPil11());
	     				    ObjSurveiD.setRS12(product.getStrSPil12());
	     				    ObjSurveiD.setRS13(product.getStrSPil13());
	     				    ObjSurveiD.setRS14(product.getStrSPil14());
	     				    ObjSurveiD.setRS15(product.getStrSPil15());
	     				    ObjSurveiD.setRS16(product.getStrSPil16());
	     				    ObjSurveiD.setRS17(product.getStrSPil17());
	     				    ObjSurveiD.setRS18(product.getStrSPil18());
	     				    ObjSurveiD.setRS19(product.getStrSPil19());
	     				    ObjSurveiD.setRS20(product.getStrSPil20());
	     				    ObjSurveiD.setRS21(product.getStrSPil21());
	     				    ObjSurveiD.setRS22(product.getStrSPil22());
	     				    ObjSurveiD.setRS23(product.getStrSPil23());
	     				    ObjSurveiD.setRS24(product.getStrSPil24());
	     				    ObjSurveiD.setRS25(product.getStrSPil25());
	     				    ObjSurveiD.setRS26(product.getStrSPil26());
	     				    ObjSurveiD.setRS27(product.getStrSPil27());
	     				    ObjSurveiD.setRS28(product.getStrSPil28());
	     				    ObjSurveiD.setRS29(product.getStrSPil29());
	     				    ObjSurveiD.setRS30(product.getStrSPil30());
     				   
     				    // TYPE stores the numeric question type from gPilihSurvey as text; for
     				    // example, 1 is stored as "1".
     				    ObjSurveiD.setTYPE(Integer.toString(GblVariabel.gPilihSurvey));
     				    
	     			ObjSurveiD.setSurveyId(GblVariabel.gProjectSurvey);
	 	    		// createSurvey_D receives the filled object itself as its argument.
	 	    		ObjSurveiD.createSurvey_D(ObjSurveiD);
	 	    		
            	 } else {
            		    // Existing record: only the RS slots and TYPE are set before the update.
            		    // This method does not touch CAPn and BARn.
            		    ObjSurveiD.setRS1(product.getStrSPil1());
 				        ObjSurveiD.setRS2(product.getStrSPil2());
 				        ObjSurveiD.setRS3(product.getStrSPil3());
 				        ObjSurveiD.setRS4(product.getStrSPil4());
 				        ObjSurveiD.setRS5(product.getStrSPil5());
 				        ObjSurveiD.setRS6(product.getStrSPil6());
 				        ObjSurveiD.setRS7(product.getStrSPil7());
 				        ObjSurveiD.setRS8(product.getStrSPil8());
 				        ObjSurveiD.setRS9(product.getStrSPil9());
 				        ObjSurveiD.setRS10(product.getStrSPil10());
 				        ObjSurveiD.setRS11(product.getStrSPil11());
 				        ObjSurveiD.setRS12(product.getStrSPil12());
 				        ObjSurveiD.setRS13(product.getStrSPil13());
 				        ObjSurveiD.setRS14(product.getStrSPil14());
 				        ObjSurveiD.setRS15(product.getStrSPil15());
 				        ObjSurveiD.setRS16(product.getStrSPil16());
 				        ObjSurveiD.setRS17(product.getStrSPil17());
 				        ObjSurveiD.setRS18(product.getStrSPil18());
 				        ObjSurveiD.setRS19(product.getStrSPil19());
 				        ObjSurveiD.setRS20(product.getStrSPil20());
 				        ObjSurveiD.setRS21(product.getStrSPil21());
 				        ObjSurveiD.setRS22(product.getStrSPil22());
 				        ObjSurveiD.setRS23(product.getStrSPil23());
 				        ObjSurveiD.setRS24(product.getStrSPil24());
 				        ObjSurveiD.setRS25(product.getStrSPil25());
 				        ObjSurveiD.setRS26(product.getStrSPil26());
 				        ObjSurveiD.setRS27(product.getStrSPil27());
 				        ObjSurveiD.setRS28(product.getStrSPil28());
 				        ObjSurveiD.setRS29(product.getStrSPil29());
 				        ObjSurveiD.setRS30(product.getStrSPil30());
 				        
 				        ObjSurveiD.setTYPE(Integer.toString(GblVariabel.gPilihSurvey));
 				        
            		    // The update is keyed by customer, question code and survey, the same
            		    // three values used for the lookup.
            		    ObjSurveiD.updateSurvey(ObjSurveiD, GblVariabel.strCustNo, product.getStrProdId(), GblVariabel.gProjectSurvey);
            	 }
             }
	     }
	        
	}
	
	/**
	 * Handles results for request code 0; any other request code has no effect.
	 * GblVariabel.gProjectCekCamera tells a photo result from a scan result, and
	 * GblVariabel.gProjectPathFoto names the slot, "1" to "30", that receives it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent intent ) {
	    
	 // sFotoName and _path below are computed for every request-code-0 result, whichever branch
	 // follows, scans included.
	 if (requestCode == 0) {
		       
	    // Name pattern: strDistID, strSlsNo, strCustNo, gProjectSurvey and sKodeSurvey joined by
	    // underscores, then the getDateTimeYYYYMMDDnow text and ".jpg". For example, D1, 7, C9, P2
	    // and 4 give "D1_7_C9_P2_4_" followed by the time text and ".jpg".
	    sFotoName  = GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+GblVariabel.strCustNo+"_"+
	    GblVariabel.gProjectSurvey+"_"+sKodeSurvey+"_"+ GblFunction.getDateTimeYYYYMMDDnow() +".jpg";
	    // The folder path is made by string concatenation of the storage root File and a fixed
	    // relative part.
	    _path      =   Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"  + sFotoName;
	 
	    // Photo branch: it needs RESULT_OK and the camera flag.
	    if (resultCode == RESULT_OK && GblVariabel.gProjectCekCamera ) {
	     
	    	
	        // The image comes from the Bitmap in the result intent's "data" extra, not from a
	        // file.
	        Bitmap itemImage = (Bitmap) intent.getExtras().get("data");   
	        
            ContentValues values = new ContentValues();

	        values.put(Media.TITLE, "title");
	        values.put(Media.BUCKET_ID, "test");
	        values.put(Media.DESCRIPTION, "Survey");
	        values.put(Media.MIME_TYPE, "image/jpeg");
	        
	        // Creates any missing folders first, because opening an output stream on a file
	        // requires its directory to exist.
	        new File(_path).getParentFile().mkdirs();
	        // Uri.fromFile gives a file: Uri, which getContentResolver().openOutputStream opens as
	        // a plain file.
	        Uri uri = Uri.fromFile(new File(_path));
	        OutputStream outstream;
			try {
				// Opening or writing may throw IOException. That skips every save below and shows
				// the message in the catch.
				outstream = getContentResolver().openOutputStream(uri);
			
	        //Compress the bitmap and save in jpg format 
	        itemImage.compress(Bitmap.CompressFormat.JPEG, 50,outstream);
	        // Closing flushes the JPEG written above at quality 50 out of 100.
	        outstream.close();
	        // recycle() frees the bitmap's pixel memory, so the bitmap must not be used after
	        // this.
	        itemImage.recycle();

			// The current answers are saved before the photo name is written. For a question never
			// saved before, this call can create its record.
			sSave();
	        
	        // New object; which CAP values it starts with depends on the question code below.
	        ObjSurveiD = new Obj_ESURVEI_D();
		           
        	// For question code "3", every CAP slot starts blank instead of from storage, so only
        	// the slot set below holds a name in the object passed to updateSurveyFoto.
        	if (sKodeSurvey != null && sKodeSurvey.equals("3")) {
		    	 // Blank strings rather than null, so every slot has a defined value in the update
		    	 // object.
		    	 ObjSurveiD.setCAP1("");
		    	 ObjSurveiD.setCAP2("");
		    	 ObjSurveiD.setCAP3("");
		    	 ObjSurveiD.setCAP4("");
		    	 ObjSurveiD.setCAP5("");
		    	 ObjSurveiD.setCAP6("");
		    	 ObjSurveiD.setCAP7("");
		    	 ObjSurveiD.setCAP8("");
		    	 ObjSurveiD.setCAP9("");
		    	 ObjSurveiD.setCAP10("");
		    	 
		    	 ObjSurveiD.setCAP11("");
		    	 ObjSurveiD.setCAP12("");
		    	 ObjSurveiD.setCAP13("");
		    	 ObjSurveiD.setCAP14("");
		    	 ObjSurveiD.setCAP15("");
		    	 ObjSurveiD.setCAP16("");
		    	 ObjSurveiD.setCAP17("");
		    	 ObjSurveiD.setCAP18("");
		    	 ObjSurveiD.setCAP19("");
		    	 ObjSurveiD.setCAP20("");
		    	 
		    	 ObjSurveiD.setCAP21("");
		    	 ObjSurveiD.setCAP22("");
		    	 ObjSurveiD.setCAP23("");
		    	 ObjSurveiD.setCAP24("");
		    	 ObjSurveiD.setCAP25("");
		    	 ObjSurveiD.setCAP26("");
		    	 ObjSurveiD.setCAP27("");
		    	 ObjSurveiD.setCAP28("");
		    	 ObjSurveiD.setCAP29("");
		    	 ObjSurveiD.setCAP30("");
		    	 
		     } else {
		    	 // Replaces the object made just above with one loaded from storage, so photo
		    	 // names already held in other slots stay in it.
		    	 ObjSurveiD = new Obj_ESURVEI_D(); 
		    	 ObjSurveiD.getData(GblVariabel.strCustNo, GblVariabel.gProjectSurvey, sKodeSurvey);
		    	 // If no record is stored, all CAP slots start blank, as for code "3".
		    	 if (ObjSurveiD.getCustNo() == null || ObjSurveiD.getCustNo().equals("")) {
		    		 ObjSurveiD.setCAP1("");
			    	 ObjSurveiD.setCAP2("");
			    	 ObjSurveiD.setCAP3("");
			    	 ObjSurveiD.setCAP4("");
			    	 ObjSurveiD.setCAP5("");
			    	 ObjSurveiD.setCAP6("");
			    	 ObjSurveiD.setCAP7("");
			    	 ObjSurveiD.setCAP8("");
			    	 ObjSurveiD.setCAP9("");
			    	 ObjSurveiD.setCAP10("");
			    	 
			    	 ObjSurveiD.setCAP11("");
			    	 ObjSurveiD.setCAP12("");
			    	 ObjSurveiD.setCAP13("");
			    	 ObjSurveiD.setCAP14("");
			    	 ObjSurveiD.setCAP15("");
			    	 ObjSurveiD.setCAP16("");
			    	 ObjSurveiD.setCAP17("");
			    	 ObjSurveiD.setCAP18("");
			    	 ObjSurveiD.setCAP19("");
			    	 ObjSurveiD.setCAP20("");
			    	 
			    	 ObjSurveiD.setCAP21("");
			    	 ObjSurveiD.setCAP22("");
			    	 ObjSurveiD.setCAP23("");
			    	 ObjSurveiD.setCAP24("");
			    	 ObjSurveiD.setCAP25("");
			    	 ObjSurveiD.setCAP26("");
			    	 ObjSurveiD.setCAP27("");
			    	 ObjSurveiD.setCAP28("");
			    	 ObjSurveiD.setCAP29("");
			    	 ObjSurveiD.setCAP30("");
		    		   
		    	 }
		     }
			 
	        // Only the CAP slot whose number equals gProjectPathFoto, as text "1" to "30", takes
	        // the new file name, and any other value sets none. For example, "4" sets CAP4 and
	        // leaves the other twenty-nine as loaded or blank.
	        if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("1")) {
	        	ObjSurveiD.setCAP1(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("2")) {
	        	ObjSurveiD.setCAP2(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("3")) {
	        	ObjSurveiD.setCAP3(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("4")) {
	        	ObjSurveiD.setCAP4(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("5")) {
	        	ObjSurveiD.setCAP5(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("6")) {
	        	ObjSurveiD.setCAP6(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("7")) {
	        	ObjSurveiD.setCAP7(sFotoName);
        	}
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("8")) {
	        	ObjSurveiD.setCAP8(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("9")) {
	        	ObjSurveiD.setCAP9(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("10")) {
	        	ObjSurveiD.setCAP10(sFotoName);
        	} 
        	
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("11")) {
	        	ObjSurveiD.setCAP11(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("12")) {
	        	ObjSurveiD.setCAP12(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("13")) {
	        	ObjSurveiD.setCAP13(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("14")) {
	        	ObjSurveiD.setCAP14(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("15")) {
	        	ObjSurveiD.setCAP15(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("16")) {
	        	ObjSurveiD.setCAP16(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("17")) {
	        	ObjSurveiD.setCAP17(sFotoName);
        	}
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("18")) {
	        	ObjSurveiD.setCAP18(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("19")) {
	        	ObjSurveiD.setCAP19(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("20")) {
	        	ObjSurveiD.setCAP20(sFotoName);
        	} 
        	
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("21")) {
	        	ObjSurveiD.setCAP21(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("22")) {
	        	ObjSurveiD.setCAP22(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("23")) {
	        	ObjSurveiD.setCAP23(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("24")) {
	        	ObjSurveiD.setCAP24(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("25")) {
	        	ObjSurveiD.setCAP25(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("26")) {
	        	ObjSurveiD.setCAP26(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("27")) {
	        	ObjSurveiD.setCAP27(sFotoName);
        	}
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("28")) {
	        	ObjSurveiD.setCAP28(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("29")) {
	        	ObjSurveiD.setCAP29(sFotoName);
        	} 
        	if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("30")) {
	        	ObjSurveiD.setCAP30(sFotoName);
        	} 
      
        	// The photo update is keyed by customer, sKodeSurvey and survey, and it runs even when
        	// gProjectPathFoto matched no slot.
        	ObjSurveiD.updateSurveyFoto(ObjSurveiD, GblVariabel.strCustNo, sKodeSurvey , GblVariabel.gProjectSurvey );
			
        	
			} catch (IOException e) {
				// Shown when the file could not be opened or written. Neither the answers nor the
				// photo name are saved in that case.
				GblFunction.showDialog1(SurveyMultipleChoice.this, "Exclamation", "Unable to save photo", R.drawable.alert );
				
			}         
	        
	    } else if (resultCode == RESULT_CANCELED ) {
	    	
	        // Also reached for a cancelled photo, because this test does not look at the camera
	        // flag.
	        Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
	        // Shown near the top, offset 25 pixels to the right and 400 pixels down.
	        toast.setGravity(Gravity.TOP, 25, 400);
	        toast.show();
	    
	    } else if (requestCode == 0 &&  resultCode == RESULT_OK && ! GblVariabel.gProjectCekCamera ) {
		       
		        // Scan branch: an OK result with the camera flag off. SCAN_RESULT holds the
		        // decoded text and SCAN_RESULT_FORMAT the format name, both read from the result
		        // intent.
		        String contents = intent.getStringExtra("SCAN_RESULT");
		        String format   = intent.getStringExtra("SCAN_RESULT_FORMAT");
		        
		     // Same order as the photo branch: save the answers first, then write the code.
		     sSave();
	            
		     // New object, set up as in the photo branch but for BAR slots.
		     ObjSurveiD = new Obj_ESURVEI_D();
		        
	    	 // Code "3" starts all BAR slots blank, and other codes start from the stored record,
	    	 // as for photos.
	    	 if (sKodeSurvey != null && sKodeSurvey.equals("3")) {
	    		 
	    		 // Blank strings, as for photos, so each slot has a defined value.
	    		 ObjSurveiD.setBAR1("");
	    		 ObjSurveiD.setBAR2("");
	    		 ObjSurveiD.setBAR3("");
	    		 ObjSurveiD.setBAR4("");
	    		 ObjSurveiD.setBAR5("");
	    		 ObjSurveiD.setBAR6("");
	    		 ObjSurveiD.setBAR7("");
	    		 ObjSurveiD.setBAR8("");
	    		 ObjSurveiD.setBAR9("");
	    		 ObjSurveiD.setBAR10("");
	    		 
	    		 ObjSurveiD.setBAR11("");
	    		 ObjSurveiD.setBAR12("");
	    		 ObjSurveiD.setBAR13("");
	    		 ObjSurveiD.setBAR14("");
	    		 ObjSurveiD.setBAR15("");
	    		 ObjSurveiD.setBAR16("");
	    		 ObjSurveiD.setBAR17("");
	    		 ObjSurveiD.setBAR18("");
	    		 ObjSurveiD.setBAR19("");
	    		 ObjSurveiD.setBAR20("");
	    		 
	    		 ObjSurveiD.setBAR21("");
	    		 ObjSurveiD.setBAR22("");
	    		 ObjSurveiD.setBAR23("");
	    		 ObjSurveiD.setBAR24("");
	    		 ObjSurveiD.setBAR25("");
	    		 ObjSurveiD.setBAR26("");
	    		 ObjSurveiD.setBAR27("");
	    		 ObjSurveiD.setBAR28("");
	    		 ObjSurveiD.setBAR29("");
	    		 ObjSurveiD.setBAR30("");
	    		 
	     		 
	    	 } else {

	    	    // Replaces the object made just above with the stored record, so codes already
	    	    // held in other slots are kept.
	    	    ObjSurveiD = new Obj_ESURVEI_D(); 
	    	    ObjSurveiD.getData(GblVariabel.strCustNo, GblVariabel.gProjectSurvey, sKodeSurvey);
	    	    // If no record is stored, all BAR slots start blank.
	    	    if (ObjSurveiD.getCustNo() == null || ObjSurveiD.getCustNo().equals("")) {
	    	    	
	    	    	 ObjSurveiD.setBAR1("");
		    		 ObjSurveiD.setBAR2("");
		    		 ObjSurveiD.setBAR3("");
		    		 ObjSurveiD.setBAR4("");
		    		 ObjSurveiD.setBAR5("");
		    		 ObjSurveiD.setBAR6("");
		    		 ObjSurveiD.setBAR7("");
		    		 ObjSurveiD.setBAR8("");
		    		 ObjSurveiD.setBAR9("");
		    		 ObjSurveiD.setBAR10("");
		    		 
		    		 ObjSurveiD.setBAR11("");
		    		 ObjSurveiD.setBAR12("");
		    		 ObjSurveiD.setBAR13("");
		    		 ObjSurveiD.setBAR14("");
		    		 ObjSurveiD.setBAR15("");
		    		 ObjSurveiD.setBAR16("");
		    		 ObjSurveiD.setBAR17("");
		    		 ObjSurveiD.setBAR18("");
		    		 ObjSurveiD.setBAR19("");
		    		 ObjSurveiD.setBAR20("");
		    		 
		    		 ObjSurveiD.setBAR21("");
		    		 ObjSurveiD.setBAR22("");
		    		 ObjSurveiD.setBAR23("");
		    		 ObjSurveiD.setBAR24("");
		    		 ObjSurveiD.setBAR25("");
		    		 ObjSurveiD.setBAR26("");
		    		 ObjSurveiD.setBAR27("");
		    		 ObjSurveiD.setBAR28("");
		    		 ObjSurveiD.setBAR29("");
		    		 ObjSurveiD.setBAR30("");
	    		 
	    		    			    		
	    		 }
	          }
		     
	    	  // Only BARn, for n equal to gProjectPathFoto, gets the scanned text; the same global
	    	  // picks the photo slot above. For example, "12" sets BAR12.
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("1")) {
	    		 ObjSurveiD.setBAR1(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("2")) {
		    	 ObjSurveiD.setBAR2(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("3")) {
			     ObjSurveiD.setBAR3(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("4")) {
			     ObjSurveiD.setBAR4(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("5")) {
			     ObjSurveiD.setBAR5(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("6")) {
			     ObjSurveiD.setBAR6(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("7")) {
			     ObjSurveiD.setBAR7(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("8")) {
			     ObjSurveiD.setBAR8(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("9")) {
			     ObjSurveiD.setBAR9(contents);
	    	  } 
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("10")) {
			     ObjSurveiD.setBAR10(contents);
	    	  } 
	    	
	    	  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("11")) {
				  ObjSurveiD.setBAR11(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("12")) {
		  	     ObjSurveiD.setBAR12(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("13")) {
		  	    ObjSurveiD.setBAR13(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("14")) {
		  	    ObjSurveiD.setBAR14(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("15")) {
		  	    ObjSurveiD.setBAR15(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("16")) {
		  	    ObjSurveiD.setBAR16(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("17")) {
		  	    ObjSurveiD.setBAR17(contents);
		      }
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("18")) {
		  	    ObjSurveiD.setBAR18(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("19")) {
		  	    ObjSurveiD.setBAR19(contents);
		      } 
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("20")) {
		  	    ObjSurveiD.setBAR20(contents);
		      } 
		     
		      if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("21")) {
				  ObjSurveiD.setBAR21(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("22")) {
			  	 ObjSurveiD.setBAR22(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("23")) {
			  	 ObjSurveiD.setBAR23(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("24")) {
			  	 ObjSurveiD.setBAR24(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("25")) {
			  	 ObjSurveiD.setBAR25(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("26")) {
			  	 ObjSurveiD.setBAR26(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("27")) {
			  	 ObjSurveiD.setBAR27(contents);
			  }
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("28")) {
			  	ObjSurveiD.setBAR28(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("29")) {
			  	ObjSurveiD.setBAR29(contents);
			  } 
			  if (GblVariabel.gProjectPathFoto != null && ! GblVariabel.gProjectPathFoto.equals("") && GblVariabel.gProjectPathFoto.equals("30")) {
			  	ObjSurveiD.setBAR30(contents);
			  } 
		    
	    	  // Keyed like updateSurveyFoto: customer, question code and survey.
	    	  ObjSurveiD.updateSurveyBarcode(ObjSurveiD, GblVariabel.strCustNo, sKodeSurvey, GblVariabel.gProjectSurvey );
	    	  
		    // Echoes the scanned text and its format so the user sees what was stored.
		    Toast toast = Toast.makeText(this, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
		    toast.setGravity(Gravity.TOP, 25, 400);
		    toast.show();
	        
		}   
      } 
	}
	    	
    
	@Override
	protected void onResume() {
	    
		// Adds nothing to the base behaviour; the list is not reloaded when the activity comes
		// back to the front.
		super.onResume();
			
    } 
	  
	
}
