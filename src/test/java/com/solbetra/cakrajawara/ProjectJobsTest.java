/*
 * End-to-end tests of the project, customer-profile, unit and lost-sale screens reached from a
 * visit's menu. Each test starts its own StubServer and logs in through AppFlow. It then drives
 * screens by clicking list rows, picking spinner items, ticking boxes and typing. It checks rows
 * in the app's ESKA.db with AppFlow.local and, after a send, the server's store with
 * StubServer.scalar. The helpers chain through AppFlow.next, so each step works on the screen the
 * previous step started. Sends run on background threads, so server checks poll with
 * AppFlow.waitUntil.
 */
package com.solbetra.cakrajawara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SyncFinishAPI;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.cakrajawara.lost.LostActivity;
import com.solbetra.cakrajawara.lost.LostDealerActivity;
import com.solbetra.cakrajawara.lost.LostDealerActivity2;
import com.solbetra.cakrajawara.lost.LostProjectActivity;
import com.solbetra.cakrajawara.lost.LostSaleReasonActivity;
import com.solbetra.helper.Translate;
import com.solbetra.master.OutletDetailRemark;
import com.solbetra.master.OutletDetailSite;
import com.solbetra.module.GblFunction;
import com.solbetra.service.ServiceAutoSend;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.CustCard_Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

@RunWith(EskaTestRunner.class)
public class ProjectJobsTest {
    /**
     * Each test starts from an emptied storage and reset statics before starting its own server.
     */
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /** Login, then the visit's Menu tab for C0001 as DailySalesman leaves it. */
    private static CustCard_Menu visitMenu(StubServer server) {
        // login downloads the server's current data. Calling visitMenu again later in a test is
        // therefore how a test sees what an earlier send stored.
        AppFlow.login(server.url());
        // The customer is set through these statics before the screen opens; open passes no Intent
        // extras.
        GblVariabel.strCustNo = "C0001";
        GblVariabel.strCustName = "TOKO SUMBER REJEKI";
        return AppFlow.open(CustCard_Menu.class);
    }

    /** Clicks the row showing {@code label} and opens the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T click(Activity a, String label) {
        // Works only where the list is listView1 and the adapter items are Maps, as SimpleAdapter
        // rows are. The first row holding label as any column's value wins.
        ListView lv = a.findViewById(R.id.listView1);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((Map<?, ?>) lv.getAdapter().getItem(i)).containsValue(label)) {
                // The view argument is null; both position and id are the row index.
                lv.performItemClick(null, i, i);
                // next idles the looper and opens the screen the click started, with the same
                // Intent. It fails if the click started nothing.
                return AppFlow.next(a);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Creates a project, gives it two segments, updates it on the same visit, sends, and then
     * finds it in the next download's history.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void createProjectWritesFprojectAndIsSent() throws Exception {
        // false picks a free port; try-with-resources stops the server when the test ends.
        try (StubServer server = StubServer.start(false)) {
            CustCard_Menu m = visitMenu(server);
            // The project activity list; its Add leads to the menu, whose create row opens the
            // project form.
            CreateProjectActivity list = click(m, T().getAktifitas_project());
            list.BtnAdd(null);
            MenuCakraJawaraActivity menu = AppFlow.next(list);
            ConsultanActivity c = click(menu, T().getCreate_project());
            AppFlow.type(c, R.id.editText9, "PABRIK BARU");
            AppFlow.type(c, R.id.editText8, "CIKARANG");
            AppFlow.type(c, R.id.editText5, "PAK ANDI");
            AppFlow.type(c, R.id.editText7, "0811");
            // The save writes FPROJECT and a visit card in FCUSTCARD whose DOCNO is the new
            // PROJECT_ID. The id is generated by the app, so it is found by name.
            c.BtnSave(null);
            String id = AppFlow.local("SELECT PROJECT_ID FROM FPROJECT WHERE CUSTNO='C0001' AND PROJECT_NAME='PABRIK BARU'");
            assertEquals("CIKARANG", AppFlow.local("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID=?", id));
            assertEquals("C0001", AppFlow.local("SELECT CUSTNO FROM FCUSTCARD WHERE DOCNO=?", id));
            SegmentActivity s = AppFlow.next(c); // the new project's segments: 03 asks for a reason, 01 for none
            // Position 2 is segment 03, which keeps the typed reason. Position 0 is 01, saved with
            // an empty one. KODE=FREETEKS joined gives "03=KEBUN PLASMA 1200 HA,01=".
            pick(s, R.id.spinner4, 2);
            AppFlow.type(s, R.id.editText1, "KEBUN PLASMA 1200 HA");
            s.BtnAdd(null);
            pick(s, R.id.spinner4, 0); // the reason field is hidden
            s.BtnAdd(null);
            String reasons = "SELECT GROUP_CONCAT(KODE||'='||FREETEKS) FROM FSEGMENT_TRX WHERE PROJECT_ID=?";
            assertEquals("03=KEBUN PLASMA 1200 HA,01=", AppFlow.local(reasons, id));
            // Update list, the new project's row, its Project form with BANDUNG typed by
            // project(), then saved. The server check below expects BANDUNG for the new id.
            project(click(click(m, T().getUpdate_project()), "PABRIK BARU")).BtnSave(null); // updated on the same visit
            sendAfterVisit(server, "C0001");
            // The send runs on background threads, so the server store is polled rather than read
            // once.
            AppFlow.waitUntil(() -> "BANDUNG".equals(server.scalar("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID=?", id)));
            AppFlow.waitUntil(() -> "03=KEBUN PLASMA 1200 HA,01=".equals(server.scalar(reasons, id)));
            // The server keeps PRJ001's earlier values in FPROJECT_HIS; DISTINCT collapses
            // repeated rows to one name|location pair.
            assertEquals("GUDANG BARU|SOREANG", server.scalar("SELECT GROUP_CONCAT(DISTINCT PROJECT_NAME||'|'||PROJECT_LOC)"
                    + " FROM FPROJECT_HIS WHERE PROJECT_ID='PRJ001'")); // the customer's older project as it was
            HistoryProjectActivity his = click(visitMenu(server), T().getHistory_project()); // the next download
            // Two rows: the downloaded PRJ001 and the project created here.
            assertEquals(2, ((ListView) his.findViewById(R.id.listView1)).getCount());
            // Two clicks: the project's row, then the Project History row of the menu it opens.
            HisConsultanActivity h = click(click(his, "PABRIK BARU"), "Project History");
            assertEquals(id + "|BANDUNG", ((EditText) h.findViewById(R.id.editText2)).getText() + "|"
                    + ((EditText) h.findViewById(R.id.editText8)).getText());
        }
    }

    /**
     * Updates PRJ001 with segments, type products and delivery plans, sends it twice, and checks
     * the history and re-entry of a plan.
     */
    @Test
    public void updateProjectChangesFprojectAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            // From the visit menu: the update list, then PRJ001's row, GUDANG BARU.
            MenuCakraJawaraActivity menu = click(click(visitMenu(server), T().getUpdate_project()), "GUDANG BARU");
            project(menu).BtnSave(null);
            assertEquals("BANDUNG", AppFlow.local("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID='PRJ001'"));
            UpdateSegmentActivity seg = click(menu, T().getSegment());
            seg.BtnAdd(null); // 01 PERTAMBANGAN
            pick(seg, R.id.spinner4, 1);
            seg.BtnAdd(null); // 02 KONSTRUKSI
            UpdateTypeProductActivity types = click(menu, T().getType_product());
            types.BtnAdd(null); // 4X2, FM 260 JD, DUMP BODY
            pick(types, R.id.spinner2, 1);
            types.BtnAdd(null); // 4X2, FM 350 PD, DUMP BODY
            // row() clicks type product 0 and confirms the dialog. The delivery screen it opens
            // takes two plans; type product 1 later takes one.
            DeliveryActivity d = row(types, 0);
            plan(d, "2027-06-20", "5").BtnAdd(null);
            plan(d, "2027-07-20", "3").BtnAdd(null);
            d = row(types, 1);
            plan(d, "2027-08-20", "2").BtnAdd(null);
            DealOrLostActivity deal = click(menu, T().getReason_deal()); // a lost project: SEGMENT "2"
            assertEquals(0, ((Spinner) deal.findViewById(R.id.spinner4)).getSelectedItemPosition());
            sendAfterVisit(server, "C0001");
            AppFlow.waitUntil(() -> "BANDUNG".equals(server.scalar("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID='PRJ001'")));
            // Six counts run together: FSEGMENT_TRX 2, FAX_ATTACH 2, FDELIVERY_PLAN 3, then 2, 2
            // and 3 in the _HIS tables. That reads "223223": two segments, two type products and
            // three plans.
            String kept = "SELECT (SELECT COUNT(*) FROM FSEGMENT_TRX)||(SELECT COUNT(*) FROM FAX_ATTACH)||(SELECT COUNT(*) FROM"
                    + " FDELIVERY_PLAN)||(SELECT COUNT(*) FROM FSEGMENT_TRXHIS)||(SELECT COUNT(*) FROM FAX_ATTACH_HIS)||(SELECT COUNT(*)"
                    + " FROM FDELIVERY_PLAN_HIS)";
            AppFlow.waitUntil(() -> "223223".equals(server.scalar(kept)));
            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null); // the day file sends them again, 102 without FREETEKS
            // Waits until the server has logged a request to a path ending in uplDT.php.
            AppFlow.waitUntil(() -> server.scalar("SELECT 1 FROM SRV_UPLOAD WHERE PATH LIKE '%uplDT.php'") != null);
            // The counts are unchanged after the second send, so it added no rows.
            assertEquals("223223", server.scalar(kept));
            CustCard_Menu m = visitMenu(server); // the next download
            MenuCakraJawaraActivity his = click(click(m, T().getHistory_project()), "GUDANG BARU");
            assertEquals(2, ((ListView) click(his, "Segment History").findViewById(R.id.listView1)).getCount());
            HisDeliveryActivity shown = row(click(his, "Type Product History"), 0);
            ListView dates = shown.findViewById(R.id.listView1);
            // Rows 0 and 1 of the history plan list hold the two dates entered for type product 0.
            assertEquals("2027-06-20 2027-07-20", AppFlow.cell(dates, 0, "Date") + " " + AppFlow.cell(dates, 1, "Date"));
            menu = click(click(m, T().getUpdate_project()), "GUDANG BARU");
            project(menu).BtnSave(null); // the visit's project first: the download hands back none
            types = click(menu, T().getType_product());
            UpdateDeliveryActivity d2 = row(types, 0); // the type products' history offers their plans
            plan(d2, "2027-06-20", "5").BtnAdd(null);
            plan(d2, "2027-06-20", "7").BtnAdd(null); // the date again: its quantity changes
            // GROUP_CONCAT over the whole table returns one pair, so no second row was added for
            // the same date. CAST drops QTY's decimal part.
            assertEquals("2027-06-20|7", AppFlow.local("SELECT GROUP_CONCAT(TGL_DELIVERY||'|'||CAST(QTY AS INTEGER)) FROM FDELIVERY_PLAN"));
        }
    }

    /**
     * Saving PRJ001 after creating a second project on the same visit must leave the new project's
     * row as entered.
     */
    @Test
    public void updatingOneProjectLeavesTheCustomersOtherProject() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            CustCard_Menu m = visitMenu(server);
            project(click(click(m, T().getUpdate_project()), "GUDANG BARU")).BtnSave(null); // PRJ001 on this visit
            // Saving PRJ001 copies its name and location onto the customer's FCUSTMST row.
            assertEquals("GUDANG BARU|BANDUNG", AppFlow.local("SELECT PROJECT_NAME||'|'||PROJECT_LOC FROM FCUSTMST WHERE CUSTNO='C0001'"));
            CreateProjectActivity list = click(m, T().getAktifitas_project());
            list.BtnAdd(null);
            ConsultanActivity c = click(AppFlow.next(list), T().getCreate_project());
            AppFlow.type(c, R.id.editText9, "PABRIK BARU");
            AppFlow.type(c, R.id.editText8, "CIKARANG");
            AppFlow.type(c, R.id.editText5, "PAK ANDI");
            AppFlow.type(c, R.id.editText7, "0811");
            c.BtnSave(null);
            project(click(click(m, T().getUpdate_project()), "GUDANG BARU")).BtnSave(null); // PRJ001 again
            // The new project is found as the one row whose id is not PRJ001.
            assertEquals("PABRIK BARU|CIKARANG", AppFlow.local("SELECT PROJECT_NAME||'|'||PROJECT_LOC FROM FPROJECT"
                    + " WHERE PROJECT_ID<>'PRJ001'"));
        }
    }

    /** Chooses row {@code pos} of a spinner. */
    static void pick(Activity a, int spinner, int pos) {
        ((Spinner) a.findViewById(spinner)).setSelection(pos);
        // Idles the main looper so the spinner's selection callbacks run before the next step
        // reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row {@code pos} of the list, then the dialog's positive button; opens the screen started. */
    static <T extends Activity> T row(Activity a, int pos) {
        ((ListView) a.findViewById(R.id.listView1)).performItemClick(null, pos, pos);
        // The click must show a dialog; its positive button is the path taken here. The negative
        // one opens a different screen, as the unit population test shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return AppFlow.next(a);
    }

    /** A delivery plan's date and quantity typed. */
    static <T extends Activity> T plan(T a, String date, String qty) {
        // editText4 takes the date and editText3 the quantity. The same screen is returned so
        // BtnAdd can follow on one line.
        AppFlow.type(a, R.id.editText4, date);
        AppFlow.type(a, R.id.editText3, qty);
        return a;
    }

    /** The Project row of the update menu, with location, contact and phone typed. */
    static UpdateConsultanActivity project(MenuCakraJawaraActivity menu) {
        // The name is left as loaded. The three typed fields are what the tests read back, such as
        // PROJECT_LOC = BANDUNG.
        UpdateConsultanActivity c = click(menu, T().getProject());
        AppFlow.type(c, R.id.editText8, "BANDUNG");
        AppFlow.type(c, R.id.editText5, "PAK ANDI");
        AppFlow.type(c, R.id.editText7, "0811");
        return c;
    }

    /**
     * Two refused saves: a create with empty fields, and an update whose call status needs a photo
     * not yet taken.
     */
    @Test
    public void projectSavesRefuseAnEmptyFieldOrAMissingCallPhoto() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            CustCard_Menu m = visitMenu(server);
            CreateProjectActivity list = click(m, T().getAktifitas_project());
            list.BtnAdd(null);
            ConsultanActivity c = click(AppFlow.next(list), T().getCreate_project());
            AppFlow.type(c, R.id.editText9, "PABRIK BARU");
            // Only the name is typed; location, contact and phone are empty, so no FPROJECT row is
            // written.
            c.BtnSave(null);
            assertNull(AppFlow.local("SELECT PROJECT_ID FROM FPROJECT WHERE PROJECT_NAME='PABRIK BARU'"));
            UpdateConsultanActivity u = project(click(click(m, T().getUpdate_project()), "GUDANG BARU"));
            ((Spinner) u.findViewById(R.id.spinner3)).setSelection(1); // 02 NEGOSIASI wants a photo
            shadowOf(Looper.getMainLooper()).idle();
            // Call status position 1 needs a photo first. The save stops at that dialog, and
            // PRJ001 keeps its old location.
            u.BtnSave(null);
            assertEquals("Belum melakukan foto call status", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            assertNotEquals("BANDUNG", AppFlow.local("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID='PRJ001'"));
        }
    }

    /**
     * Reads the downloaded history of PRJ001 without entering anything on the visit.
     */
    @Test
    public void projectHistoryShowsTheStoredVisit() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            HistoryProjectActivity list = click(visitMenu(server), T().getHistory_project());
            HisConsultanActivity h = click(click(list, "GUDANG BARU"), "Project History");
            // PRJ001 and SOREANG are the values the server holds for this project before any send.
            assertEquals("PRJ001", ((EditText) h.findViewById(R.id.editText2)).getText().toString());
            assertEquals("SOREANG", ((EditText) h.findViewById(R.id.editText8)).getText().toString());
        }
    }

    /**
     * Profile updates from the visit menu: a remark, then the site data with two photos. Both are
     * sent with the day's upload.
     */
    @Test
    public void profileRemarkUpdatesTheCustomer() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCakraJawaraActivity menu = click(visitMenu(server), T().getUpdate_profilecust());
            OutletDetailRemark r = click(menu, T().getLainnya());
            AppFlow.type(r, R.id.editText2, "MINTA KUNJUNGAN ULANG");
            r.BtnNext(null);
            // BtnNext saves the remark straight to the customer's FCUSTMST row.
            assertEquals("MINTA KUNJUNGAN ULANG", AppFlow.local("SELECT REMARK FROM FCUSTMST WHERE CUSTNO='C0001'"));
            assertEquals("5", AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO='C0001'"));
            click(menu, "Target Produksi / Tahun"); // the row FMENU M22 shows
            OutletDetailSite site = click(menu, T().getData_site());
            AppFlow.type(site, R.id.EditText12, "PAK BUDI");
            AppFlow.type(site, R.id.EditText01, "PT LAHAN");
            AppFlow.type(site, R.id.EditText14, "SEWA");
            AppFlow.type(site, R.id.EditText13, "IUP0042"); // Izin KP
            site.BtnCameraPM(null); // the PM photo, then the site's: each its own file
            // The camera result is fed back by hand: the Intent the screen started, and a data
            // extra carrying a bitmap, as a camera thumbnail arrives.
            shadowOf(site).receiveResult(shadowOf(site).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
            site.BtnCameraLoc(null);
            shadowOf(site).receiveResult(shadowOf(site).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)));
            site.BtnNext(null);
            // Photo names are branch-salesman-customer-visit date without hyphens, then _PM or
            // _LS, in the FotoSurvey folder.
            String photo = "D01-S001-C0001-" + GblVariabel.strTgltrans.replace("-", ""), dir = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
            assertEquals(photo + "_PM.jpg|" + photo + "_LS.jpg", AppFlow.local("SELECT FOTO_PM || '|' || FOTO_LS FROM FCUSTMST WHERE CUSTNO='C0001'"));
            // The bitmaps are 40x30 and 30x40, so equal bytes would mean one file overwrote the
            // other.
            assertFalse(Arrays.equals(Files.readAllBytes(Paths.get(dir, photo + "_PM.jpg")), Files.readAllBytes(Paths.get(dir, photo + "_LS.jpg"))));
            site = click(menu, T().getData_site()); // reopened, then saved again
            // The saved Izin KP is loaded back into the reopened form.
            assertEquals("IUP0042", ((EditText) site.findViewById(R.id.EditText13)).getText().toString());
            site.BtnNext(null);
            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null); // the day's upload
            AppFlow.waitUntil(() -> "MINTA KUNJUNGAN ULANG".equals(server.scalar("SELECT REMARK FROM FCUSTMST WHERE CUSTNO='C0001'")));
            assertEquals("IUP0042", server.scalar("SELECT IZINKP FROM FCUSTMST WHERE CUSTNO='C0001'"));
        }
    }

    /**
     * Edits unit SN001 through the population list's negative dialog button, then checks the
     * stored and sent values.
     */
    @Test
    public void unitPopulationUpdateStoresVinHullAndPlant() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            CustCard_Menu m = visitMenu(server);
            project(click(click(m, T().getUpdate_project()), "GUDANG BARU")).BtnSave(null); // the visit's project
            UnitPopulasi units = click(m, "Populasi Unit");
            ((ListView) units.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
            // The negative button opens the unit's edit screen; row() takes the positive one,
            // which opens its check.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            UpdatePopulasiActivity u = AppFlow.next(units);
            AppFlow.type(u, R.id.editText2, "VIN123");
            AppFlow.type(u, R.id.editText3, "L-07");
            ((Spinner) u.findViewById(R.id.spinner3)).setSelection(1);
            u.BtnSave(null);
            String unit = "SELECT VIN||'|'||NO_LAMBUNG||'|'||PLANT||'|'||INACTIVE FROM FMASTER_POPULASI"
                    + " WHERE CUSTNO='C0001' AND MATERIAL_SN='SN001'";
            // spinner3 position 1 is stored as plant PL01, and INACTIVE stays N.
            assertEquals("VIN123|L-07|PL01|N", AppFlow.local(unit));
            // The visit's card points to the project saved at the start of this test.
            assertEquals("PRJ001", AppFlow.local("SELECT DOCNO FROM FCUSTCARD WHERE CUSTNO='C0001'"));
            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null); // the day's upload
            AppFlow.waitUntil(() -> "VIN123|L-07|PL01|N".equals(server.scalar(unit)));
        }
    }

    /**
     * Runs the unit check several times at rising hour readings and follows the service and
     * schedule levels it stores.
     */
    @Test
    public void unitCheckWritesServiceAndScheduleAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            UnitPopulasi units = click(visitMenu(server), "Populasi Unit");
            Service_tabmenu s = row(units, 0); // the unit's check
            AppFlow.type(s, R.id.editText2, "100");
            AppFlow.type(s, R.id.editText3, "8");
            s.BtnProses(null);
            // One row per component, 0 and 1, for unit SN001. AMOUNT is cast to drop its decimal
            // part.
            String sql = "SELECT PCODE||'|'||QTY||'|'||CAST(AMOUNT AS INTEGER) FROM FSERVICE_TRX WHERE MATERIAL_SN='SN001' AND COMPONENT=?";
            // The check finishes in the background; the test waits for component 1's row before
            // reading both.
            AppFlow.waitUntil(() -> AppFlow.local(sql, "1") != null);
            // Each amount is 3500 per unit. Here 2 x 3500 = 7000 and 4 x 3500 = 14000; after the
            // second run, 3 x 3500 = 10500 and 6 x 3500 = 21000.
            assertEquals("P001|2|7000", AppFlow.local(sql, "0"));
            assertEquals("P002|4|14000", AppFlow.local(sql, "1"));
            assertEquals("2000|40000.0", AppFlow.local("SELECT PMSC||'|'||KMSC FROM FSERVICE_TRX WHERE MATERIAL_SN='SN001' AND COMPONENT='1'"));
            sendAfterVisit(server, "C0001");
            AppFlow.waitUntil(() -> "2".equals(server.scalar("SELECT QTY FROM FSERVICE_TRX WHERE CUSTNO='C0001' AND PCODE='P001'")));
            AppFlow.waitUntil(s::isFinishing); // the screen reopens itself after a run
            // The reopened screen comes from the finishing one through next, so each run starts on
            // a new instance.
            s = AppFlow.next(s);
            AppFlow.type(s, R.id.editText2, "2600"); // the PM3 service and the 4000-hour schedule
            AppFlow.type(s, R.id.editText3, "9");
            s.BtnProses(null);
            AppFlow.waitUntil(s::isFinishing);
            assertEquals("P001|3|10500", AppFlow.local(sql, "0"));
            assertEquals("P002|6|21000", AppFlow.local(sql, "1"));
            s = AppFlow.next(s);
            // tabText opens the tab's screen on its own and reads what the last run stored.
            assertEquals("750", tabText(ServicePartActivity.class, R.id.txtOrderNo)); // the Service tab's PM Type
            String level = "SELECT PMSERVICE||'|'||KMSERVICE FROM FSERVICE_TRX WHERE MATERIAL_SN='SN001' AND COMPONENT='0'";
            assertEquals("750|7500.0", AppFlow.local(level));
            AppFlow.type(s, R.id.editText2, "26800"); // the PM4 service; past 24000 the 4000-hour schedule at 27200
            s.BtnProses(null);
            AppFlow.waitUntil(s::isFinishing);
            s = AppFlow.next(s);
            assertEquals("1000|10000.0", AppFlow.local(level));
            assertEquals("4000", tabText(SchedulePartActivity.class, R.id.txtOrderNo)); // Schedule PM Type
            assertEquals("27200", tabText(SchedulePartActivity.class, R.id.textView4)); // Schedule PM Terdekat
            // 48000 is two whole 24000-hour cycles. The next 2000-hour point after it is 50000,
            // which the Schedule tab then shows.
            AppFlow.type(s, R.id.editText2, "48000"); // a whole 24000 cycle: the 2000-hour schedule after it
            s.BtnProses(null);
            AppFlow.waitUntil(s::isFinishing);
            AppFlow.next(s);
            assertEquals("50000", tabText(SchedulePartActivity.class, R.id.textView4));
        }
    }

    /** The text of view {@code id} on a tab of the service screen (its tab screen, opened as the tab host does). */
    static String tabText(Class<? extends Activity> tab, int id) {
        // Opens a new instance on each call, with no extras, so the text comes from stored data
        // and statics.
        return ((TextView) AppFlow.open(tab).findViewById(id)).getText().toString();
    }

    /**
     * Records a lost sale with two sources, a dealer and two reasons, then enters it again with
     * one of each to check that the sent set replaces the old one.
     */
    @Test
    public void lostSaleRecordsSourceDealerAndReasonAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCakraJawaraActivity menu = click(click(visitMenu(server), T().getUpdate_project()), "GUDANG BARU");
            project(menu).BtnSave(null); // the visit's card the upload joins on
            LostActivity lost = click(menu, T().getReason_lost());
            // Ticking rows 0 and 1 records competitive sources 01 and 02.
            tick(lost, 0);
            tick(lost, 1);
            lost.BtnSubmit(null);
            LostDealerActivity d = AppFlow.next(lost);
            // Every spinner on the dealer screen, the dealer in spinner1 included, is moved off
            // position 0 to its first choice.
            for (int id : new int[] {R.id.spinner1, R.id.spinner2, R.id.spinner4, R.id.spinner5, R.id.spinner6,
                    R.id.spinner7, R.id.spinner8, R.id.spinner9}) {
                ((Spinner) d.findViewById(id)).setSelection(1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            d.BtnAdd(null);
            LostDealerActivity2 d2 = AppFlow.next(d);
            AppFlow.type(d2, R.id.editText1, "2");
            // Typed with thousands separators; the stored PRICE cast to integer is 1500000.
            AppFlow.type(d2, R.id.editText3, "1,500,000");
            d2.BtnAdd(null);
            LostSaleReasonActivity r = AppFlow.next(d2);
            tick(r, 0);
            tick(r, 1);
            r.BtnSubmit(null);
            // Sorted in a subquery so the codes join in code order, such as 01,02. %s takes each
            // table name.
            String codes = "SELECT GROUP_CONCAT(KODE) FROM (SELECT KODE FROM %s WHERE PROJECT_ID='PRJ001' ORDER BY KODE)";
            assertEquals("01,02", AppFlow.local(String.format(codes, "FCOMPETITIVE_TRX")));
            assertEquals("KMP|TEHKU|2|1500000", AppFlow.local("SELECT BRAND||'|'||MODEL||'|'||QTY||'|'||CAST(PRICE AS INTEGER) FROM FREASON_LOST_TRX"
                    + " WHERE PROJECT_ID='PRJ001' AND DEALER='DL1'"));
            assertEquals("01,02", AppFlow.local(String.format(codes, "FLOST_TRX")));
            sendAfterVisit(server, "C0001"); // both lost codes and both sources go up with the visit
            AppFlow.waitUntil(() -> "01,02".equals(server.scalar(String.format(codes, "FLOST_TRX"))));
            assertEquals("01,02", server.scalar(String.format(codes, "FCOMPETITIVE_TRX")));
            assertEquals("TEHKU", server.scalar("SELECT MODEL FROM FREASON_LOST_TRX WHERE PROJECT_ID='PRJ001' AND DEALER='DL1'"));
            // Entered again from the project list; row() opens the lost screen for row 0 through
            // its dialog.
            LostProjectActivity again = click(menu, T().getReason_lost()); // entered again: source 02, reason 02, 3 units
            lost = row(again, 0);
            // Clearing row 0 and ticking row 1 leaves only code 02 chosen.
            tick(lost, 0, false);
            tick(lost, 1);
            lost.BtnSubmit(null);
            d = AppFlow.next(lost);
            d.BtnAdd(null);
            d2 = AppFlow.next(d);
            AppFlow.type(d2, R.id.editText1, "3");
            d2.BtnAdd(null);
            r = AppFlow.next(d2);
            tick(r, 0, false);
            tick(r, 1);
            r.BtnSubmit(null);
            String lost2 = "SELECT (" + String.format(codes, "FCOMPETITIVE_TRX") + ")||'/'||(" + String.format(codes, "FLOST_TRX")
                    + ")||'/'||(SELECT GROUP_CONCAT(DEALER||QTY) FROM FREASON_LOST_TRX WHERE PROJECT_ID='PRJ001')";
            // "02/02/DL13" is source 02, lost code 02, and dealer DL1 joined with quantity 3. The
            // 01 rows and the quantity 2 row are gone.
            assertEquals("02/02/DL13", AppFlow.local(lost2));
            sendAfterVisit(server, "C0001"); // the set sent replaces the project's rows on the server
            // Polls for the quantity 3 row, then checks that the server holds the same set as the
            // phone.
            AppFlow.waitUntil(() -> server.scalar("SELECT 1 FROM FREASON_LOST_TRX WHERE QTY=3") != null);
            assertEquals("02/02/DL13", server.scalar(lost2));
        }
    }

    /**
     * Every choice but the dealer is made, so the add must be refused.
     */
    @Test
    public void lostDealerLeftAtPlaceholderIsNotSaved() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCakraJawaraActivity menu = click(click(visitMenu(server), T().getUpdate_project()), "GUDANG BARU");
            project(menu).BtnSave(null);
            LostActivity lost = click(menu, T().getReason_lost());
            tick(lost, 0);
            lost.BtnSubmit(null);
            LostDealerActivity d = AppFlow.next(lost);
            for (int id : new int[] {R.id.spinner2, R.id.spinner4, R.id.spinner5, R.id.spinner6, R.id.spinner7,
                    R.id.spinner8, R.id.spinner9}) {
                pick(d, id, 1); // every choice but the dealer, which stays at "-"
            }
            d.BtnAdd(null);
            // The screen stays open, and no FREASON_LOST_TRX row is written.
            assertFalse(d.isFinishing());
            assertNull(AppFlow.local("SELECT DEALER FROM FREASON_LOST_TRX"));
        }
    }

    /**
     * Ticks on; the three-argument form does the work.
     */
    static void tick(Activity a, int pos) {
        tick(a, pos, true);
    }

    /** Ticks (or clears) the check box of row {@code pos}, on the row view the list draws. */
    static void tick(Activity a, int pos, boolean on) {
        // These check lists are ListView01, not the listView1 that click() uses. A fresh row view
        // is built with no convertView, so the tick reaches the screen through the check listener
        // the adapter sets on the box.
        ListView lv = a.findViewById(R.id.ListView01);
        ((CheckBox) lv.getAdapter().getView(pos, null, lv).findViewById(R.id.CheckBox01)).setChecked(on);
    }

    static com.solbetra.helper.TranslateObject T() {
        // Row labels such as getUpdate_project are taken from Translate's shared object rather
        // than written out in the tests.
        return Translate.translateObject;
    }

    /** The day is open and the visit finished (as TimeVisit and the check-out leave them); the auto-send runs. */
    static void sendAfterVisit(StubServer server, String cust) {
        // Adds a time-visit row for now with zero values and marks the customer's route S. The
        // send is the same onReceive call Autosend.doWork makes. It runs on the test thread
        // because AppFlow.reset keeps WorkManager from running any work.
        new Obj_EVISIT().createTimeVisit(GblFunction.getDateTime1(), "0", "0", "0", "");
        new Obj_ERUTE().updateRuteStsVisit(cust, "S");
        new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent());
    }
}
