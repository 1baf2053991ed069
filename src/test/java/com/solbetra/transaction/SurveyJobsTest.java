/*
 * Drives the in-visit activity and survey screens of customer C0001: competitor activity and
 * market share, outlet stock, and project surveys. The saved rows are read back with
 * AppFlow.local, and survey uploads are read from the stub server. The helpers build on each
 * other: idle runs main-looper tasks, yes answers whichever dialog is showing, pick clicks a list
 * row and then calls yes, and clickRow adds opening the started screen. Screens that must be
 * paused and resumed are built with Robolectric ActivityControllers instead of AppFlow.open.
 */
package com.solbetra.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.eskacrm.R;
import com.solbetra.menucustcard.MenuCustCardActivity;
import com.solbetra.module.GblVariabel;
import com.solbetra.newrequest.SurveyMultipleChoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(EskaTestRunner.class)
public class SurveyJobsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /**
     * Runs every task queued on the main looper, so clicks and posted work take effect before the
     * next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers Yes to the dialog on top, if one shows. */
    private static void yes() {
        idle();
        // Unlike the collection tests, this answers the latest dialog whenever it is still
        // showing, even one opened before the click.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    /** Clicks row {@code pos} of the screen's list and confirms. */
    private static void pick(Activity a, int pos) {
        ListView lv = a.findViewById(R.id.listView1);
        // Builds the row view through the adapter and clicks it with its position as the id too.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        yes();
    }

    /** Clicks row {@code pos}, confirms, and opens the screen it starts. */
    private static Activity clickRow(Activity a, int pos) throws Exception {
        pick(a, pos);
        return AppFlow.next(a);
    }

    /** Login, then the visit card of C0001. */
    private static Custcard_tabmenu visit(StubServer server) {
        // Also sets GblVariabel.strCustNo, which the screens opened from the card read.
        AppFlow.login(server.url());
        GblVariabel.strCustNo = "C0001";
        return AppFlow.open(Custcard_tabmenu.class, new Intent().putExtra("strCustId", "C0001"));
    }

    /** J14: Activity → Competitor → add a competitor product, record an activity (with photo) and a market share, then edit it. */
    @Test
    public void competitorActivityAndMarketShareAreSaved() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCustCardActivity menu = (MenuCustCardActivity) clickRow(visit(server), 0);
            assertEquals(TabMainActivity.class, clickRow(menu, 0).getClass());
            ActivityController<CompetitorActivity> cc = Robolectric.buildActivity(CompetitorActivity.class).setup();
            CompetitorActivity comp = cc.get();
            comp.BtnAdd(null);
            pick(AppFlow.next(comp), 0); // BrowsePCKompt: competitor KMP
            comp.btnAddKomp(null);
            AddProdKompActivity add = (AddProdKompActivity) AppFlow.next(comp);
            AppFlow.type(add, R.id.edtProdName, "TEH SAINGAN 350ML");
            AppFlow.type(add, R.id.edtProdPrice, "3000");
            add.BtnSave(null);
            // Cycles the screen through onPause and onResume, as coming back from the add-product
            // screen would.
            cc.pause().resume();
            AppFlow.type(comp, R.id.editText3, "DISKON 10%");
            AppFlow.type(comp, R.id.EditText02, "3200");
            comp.BtnSave(null);
            yes(); // take picture
            // Writes to the photo file's Uri go to an in-memory stream, so saving the picture
            // needs no real file.
            shadowOf(comp.getContentResolver()).registerOutputStream(
                    android.net.Uri.fromFile(new java.io.File(comp._path)), new java.io.ByteArrayOutputStream());
            // The camera result carries a small bitmap under the data extra.
            shadowOf(comp).receiveResult(shadowOf(comp).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
            assertEquals("KMP|A1|DISKON 10%|3200", AppFlow.local("SELECT KOMPCODE||'|'||AKTIVITAS||'|'||REMARK||'|'||PRICE"
                    + " FROM FAKTKOMPT WHERE CUSNO = 'C0001'"));

            ActivityController<CompetitorMarket> mc = Robolectric.buildActivity(CompetitorMarket.class).setup();
            mc.get().BtnAdd(null);
            pick(AppFlow.next(mc.get()), 0);
            mc.pause().resume();
            AppFlow.type(mc.get(), R.id.EditText01, "12");
            AppFlow.type(mc.get(), R.id.editText4, "36000");
            mc.get().BtnSave(null);
            // QTY and RP come from the typed fields. BRAND is not typed, so it comes from the
            // chosen competitor's data.
            assertEquals("KMP|12|36000|TEHKU", AppFlow.local("SELECT KOMPCODE||'|'||QTY||'|'||RP||'|'||BRAND"
                    + " FROM FPCKOMPETITOR WHERE CUSNO = 'C0001'"));
            ListView lv = mc.get().findViewById(R.id.listView1);           // the row tapped, its dialog closed: edited
            lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
            idle();
            ShadowAlertDialog.getLatestDialog().dismiss();
            AppFlow.type(mc.get(), R.id.EditText01, "24");
            AppFlow.type(mc.get(), R.id.editText4, "36000");
            mc.get().BtnSave(null);
            // GROUP_CONCAT over all of C0001's rows still equals one record, so the edit replaced
            // the row instead of adding a second one.
            assertEquals("KMP|24|36000|TEHKU", AppFlow.local("SELECT GROUP_CONCAT(KOMPCODE||'|'||QTY||'|'||RP||'|'||BRAND)"
                    + " FROM FPCKOMPETITOR WHERE CUSNO = 'C0001'"));
        }
    }

    /** J15: Activity → Stock Outlet → history product → quantities saved in FSTOKOUT, input flag set. */
    @Test
    public void outletStockIsSaved() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCustCardActivity menu = (MenuCustCardActivity) clickRow(visit(server), 0);
            pick(menu, 1);
            ActivityController<StockOut> sc = Robolectric.buildActivity(StockOut.class,
                    shadowOf(menu).getNextStartedActivity()).setup();
            BrowseProductStock3 browse = (BrowseProductStock3) AppFlow.next(sc.get());
            idle();
            BrowseProductStock_Detail detail = (BrowseProductStock_Detail) clickRow(browse, 0);
            String pcode = GblVariabel.fmaster.getPCode();
            AppFlow.type(detail, R.id.editText2, "5");
            AppFlow.type(detail, R.id.editText3, "2");
            shadowOf(detail).setCurrentFocus(detail.findViewById(R.id.editText2)); // the field typed in
            detail.btnSave(null);
            // The write may complete later, so the check waits for XQTY to appear.
            AppFlow.waitUntil(() -> AppFlow.local("SELECT XQTY FROM FSTOKOUT WHERE CUSTNO = 'C0001'") != null);
            sc.get().BtnAms(null); // the browse list again: the saved product carries the check icon
            assertEquals(R.drawable.check, AppFlow.cell(AppFlow.next(sc.get()).findViewById(R.id.listView1), 0, "oIcon"));
            sc.pause().resume();
            sc.get().BtnSave(null);
            // XQTY joins the typed 5 and 2 with zeros for the untyped fields, using slashes.
            assertEquals(pcode + "|5/2/0/0/0", AppFlow.local("SELECT PCODE||'|'||XQTY FROM FSTOKOUT WHERE CUSTNO = 'C0001'"));
            assertEquals("Y", AppFlow.local("SELECT ACTIVITY_STOCK FROM FFLAG_INPUT WHERE CUSTNO = 'C0001'"));
        }
    }

    /** J16: Survey → project SV01 → form survey answered → sent to sendSurvey.php. */
    @Test
    public void projectSurveyIsAnsweredAndSent() throws Exception {
        try (StubServer server = StubServer.start(true)) {
            MenuProjectSurvey projects = (MenuProjectSurvey) clickRow(visit(server), 4);
            MenuSurvey menu = (MenuSurvey) clickRow(projects, 0);
            SurveyMultipleChoice form = (SurveyMultipleChoice) clickRow(menu, 2);
            ListView lv = form.findViewById(R.id.listView1);
            lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkBox2).performClick(); // TIDAK
            form.BtnNext_Click(null);
            assertEquals("SV01|Y", AppFlow.local("SELECT SURVEYID||'|'||RS2 FROM FSURVEI_D WHERE KODE = 'Q01'"));
            lv = AppFlow.open(MenuProjectSurvey.class).findViewById(R.id.listView1); // the answered project shows its check mark
            assertTrue(((ImageView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.icon)).getDrawable() != null);
            menu.BtnSend_Click(null);
            // Waits until exactly one upload to sendSurvey.php has been recorded.
            AppFlow.waitUntil(() -> server.scalar("SELECT COUNT(*) FROM SRV_UPLOAD WHERE PATH LIKE '%sendSurvey.php'").equals("1"));
            String fields = server.scalar("SELECT FIELDS FROM SRV_UPLOAD WHERE PATH LIKE '%sendSurvey.php'");
            assertTrue(fields, fields.contains("|C0001|Q01|SV01||Y|") && fields.contains("\"txtCs\": \"C0001\""));
            // After C0001 the fsurvei_h value must hold exactly three pipe-prefixed fields and end
            // with a pipe before the closing quote, e.g. ...|C0001|a|b|c|.
            assertTrue(fields, fields.matches("(?s).*\"fsurvei_h\": \"[^\"]*\\|C0001(\\|[^|\"]*){3}\\|\".*")); // in|out|note|
        }
    }

    /** A project whose form has no question: Next saves nothing instead of crashing. */
    @Test
    public void projectSurveyWithoutQuestionsSavesNothing() throws Exception {
        try (StubServer server = StubServer.start(true)) {
            MenuProjectSurvey projects = (MenuProjectSurvey) clickRow(visit(server), 4);
            MenuSurvey menu = (MenuSurvey) clickRow(projects, 0);
            // Removes every question of SV01 before the form is opened, so the form has no rows.
            com.solbetra.helper.App.getDatabase().execSQL("DELETE FROM FREASON_S WHERE SURVEYID = 'SV01'");
            SurveyMultipleChoice form = (SurveyMultipleChoice) clickRow(menu, 2);
            form.BtnNext_Click(null);                                  // used to crash: no adapter
            // No detail row may carry an answer in RS1 or RS2.
            assertEquals("0", AppFlow.local("SELECT COUNT(*) FROM FSURVEI_D WHERE RS1 <> '' OR RS2 <> ''"));
        }
    }

    /** Refusals: an activity without remark, market share without quantity, stock with no product, survey for an outlet type without project. */
    @Test
    public void incompleteInputIsRefused() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            visit(server);
            ActivityController<CompetitorActivity> cc = Robolectric.buildActivity(CompetitorActivity.class).setup();
            cc.get().BtnAdd(null);
            pick(AppFlow.next(cc.get()), 0);
            cc.pause().resume();
            // getNextStartedActivity removes entries from the queue, so draining it here makes the
            // null check below see only starts from this save.
            while (shadowOf(cc.get()).getNextStartedActivity() != null) { } // starts are kept app-wide
            cc.get().BtnSave(null);
            yes();
            assertEquals(null, shadowOf(cc.get()).getNextStartedActivity()); // no photo asked, nothing to save
            ActivityController<CompetitorMarket> mc = Robolectric.buildActivity(CompetitorMarket.class).setup();
            mc.get().BtnAdd(null);
            pick(AppFlow.next(mc.get()), 0);
            mc.pause().resume();
            mc.get().BtnSave(null);
            AppFlow.type(mc.get(), R.id.EditText01, "00");
            mc.get().BtnSave(null);
            StockOut stock = AppFlow.open(StockOut.class);
            stock.BtnSave(stock.findViewById(R.id.listView1));
            assertEquals("0|0|0", AppFlow.local("SELECT (SELECT COUNT(*) FROM FAKTKOMPT)||'|'||(SELECT COUNT(*) FROM FPCKOMPETITOR)"
                    + "||'|'||(SELECT COUNT(*) FROM FFLAG_INPUT WHERE ACTIVITY_STOCK = 'Y')"));
            assertEquals(false, stock.isFinishing());
            GblVariabel.strCustNo = "C0003"; // modern trade: no project survey
            Custcard_tabmenu mt = AppFlow.open(Custcard_tabmenu.class, new Intent().putExtra("strCustId", "C0003"));
            while (shadowOf(mt).getNextStartedActivity() != null) { }
            pick(mt, 4);
            // Null proves the row 4 click on C0003 started nothing.
            assertEquals(null, shadowOf(mt).getNextStartedActivity());
        }
    }

    /** A multiple-choice question (type 3) answered with its second option: the answer is saved. */
    @Test
    public void multipleChoiceSecondOptionIsSaved() throws Exception {
        try (StubServer server = StubServer.start(true)) {
            MenuProjectSurvey projects = (MenuProjectSurvey) clickRow(visit(server), 4);
            MenuSurvey menu = (MenuSurvey) clickRow(projects, 0);
            com.solbetra.helper.App.getDatabase().execSQL("UPDATE FREASON_S SET TYPE = '3' WHERE KODE = 'Q01'");
            SurveyMultipleChoice form = (SurveyMultipleChoice) clickRow(menu, 2);
            ListView lv = form.findViewById(R.id.listView1);
            lv.getAdapter().getView(0, null, lv).findViewById(R.id.radioButton2).performClick(); // TIDAK
            form.BtnNext_Click(null);
            assertEquals("N|Y", AppFlow.local("SELECT RS1||'|'||RS2 FROM FSURVEI_D WHERE KODE = 'Q01'"));
        }
    }
}
