package com.solbetra.cakrajawara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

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
import com.solbetra.cakrajawara.lost.LostSaleReasonActivity;
import com.solbetra.helper.Translate;
import com.solbetra.master.OutletDetailRemark;
import com.solbetra.module.GblFunction;
import com.solbetra.service.ServiceAutoSend;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.CustCard_Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(EskaTestRunner.class)
public class ProjectJobsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /** Login, then the visit's Menu tab for C0001 as DailySalesman leaves it. */
    private static CustCard_Menu visitMenu(StubServer server) {
        AppFlow.login(server.url());
        GblVariabel.strCustNo = "C0001";
        GblVariabel.strCustName = "TOKO SUMBER REJEKI";
        return AppFlow.open(CustCard_Menu.class);
    }

    /** Clicks the row showing {@code label} and opens the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T click(Activity a, String label) {
        ListView lv = a.findViewById(R.id.listView1);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((Map<?, ?>) lv.getAdapter().getItem(i)).containsValue(label)) {
                lv.performItemClick(null, i, i);
                return AppFlow.next(a);
            }
        }
        throw new AssertionError("no row " + label);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void createProjectWritesFprojectAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            CreateProjectActivity list = click(visitMenu(server), T().getAktifitas_project());
            list.BtnAdd(null);
            MenuCakraJawaraActivity menu = AppFlow.next(list);
            ConsultanActivity c = click(menu, T().getCreate_project());
            AppFlow.type(c, R.id.editText9, "PABRIK BARU");
            AppFlow.type(c, R.id.editText8, "CIKARANG");
            AppFlow.type(c, R.id.editText5, "PAK ANDI");
            AppFlow.type(c, R.id.editText7, "0811");
            c.BtnSave(null);
            String id = AppFlow.local("SELECT PROJECT_ID FROM FPROJECT WHERE CUSTNO='C0001' AND PROJECT_NAME='PABRIK BARU'");
            assertEquals("CIKARANG", AppFlow.local("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID=?", id));
            assertEquals("C0001", AppFlow.local("SELECT CUSTNO FROM FCUSTCARD WHERE DOCNO=?", id));
            sendAfterVisit(server, "C0001");
            AppFlow.waitUntil(() -> server.scalar("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID=?", id) != null);
        }
    }

    @Test
    public void updateProjectChangesFprojectAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            UpdateProjectActivity list = click(visitMenu(server), T().getUpdate_project());
            MenuCakraJawaraActivity menu = click(list, "GUDANG BARU");
            project(menu).BtnSave(null);
            assertEquals("BANDUNG", AppFlow.local("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID='PRJ001'"));
            DealOrLostActivity deal = click(menu, T().getReason_deal()); // a lost project: SEGMENT "2"
            assertEquals(0, ((Spinner) deal.findViewById(R.id.spinner4)).getSelectedItemPosition());
            sendAfterVisit(server, "C0001");
            AppFlow.waitUntil(() -> "BANDUNG".equals(server.scalar("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID='PRJ001'")));
        }
    }

    /** The Project row of the update menu, with location, contact and phone typed. */
    static UpdateConsultanActivity project(MenuCakraJawaraActivity menu) {
        UpdateConsultanActivity c = click(menu, T().getProject());
        AppFlow.type(c, R.id.editText8, "BANDUNG");
        AppFlow.type(c, R.id.editText5, "PAK ANDI");
        AppFlow.type(c, R.id.editText7, "0811");
        return c;
    }

    @Test
    public void projectSavesRefuseAnEmptyFieldOrAMissingCallPhoto() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            CustCard_Menu m = visitMenu(server);
            CreateProjectActivity list = click(m, T().getAktifitas_project());
            list.BtnAdd(null);
            ConsultanActivity c = click(AppFlow.next(list), T().getCreate_project());
            AppFlow.type(c, R.id.editText9, "PABRIK BARU");
            c.BtnSave(null);
            assertNull(AppFlow.local("SELECT PROJECT_ID FROM FPROJECT WHERE PROJECT_NAME='PABRIK BARU'"));
            UpdateConsultanActivity u = project(click(click(m, T().getUpdate_project()), "GUDANG BARU"));
            ((Spinner) u.findViewById(R.id.spinner3)).setSelection(1); // 02 NEGOSIASI wants a photo
            shadowOf(Looper.getMainLooper()).idle();
            u.BtnSave(null);
            assertEquals("Belum melakukan foto call status", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            assertNotEquals("BANDUNG", AppFlow.local("SELECT PROJECT_LOC FROM FPROJECT WHERE PROJECT_ID='PRJ001'"));
        }
    }

    @Test
    public void projectHistoryShowsTheStoredVisit() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            HistoryProjectActivity list = click(visitMenu(server), T().getHistory_project());
            HisConsultanActivity h = click(click(list, "GUDANG BARU"), "Project History");
            assertEquals("PRJ001", ((EditText) h.findViewById(R.id.editText2)).getText().toString());
            assertEquals("SOREANG", ((EditText) h.findViewById(R.id.editText8)).getText().toString());
        }
    }

    @Test
    public void profileRemarkUpdatesTheCustomer() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCakraJawaraActivity menu = click(visitMenu(server), T().getUpdate_profilecust());
            OutletDetailRemark r = click(menu, T().getLainnya());
            AppFlow.type(r, R.id.editText2, "MINTA KUNJUNGAN ULANG");
            r.BtnNext(null);
            assertEquals("MINTA KUNJUNGAN ULANG", AppFlow.local("SELECT REMARK FROM FCUSTMST WHERE CUSTNO='C0001'"));
            assertEquals("5", AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO='C0001'"));
        }
    }

    @Test
    public void unitPopulationUpdateStoresVinHullAndPlant() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            UnitPopulasi units = click(visitMenu(server), "Populasi Unit");
            ((ListView) units.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            UpdatePopulasiActivity u = AppFlow.next(units);
            AppFlow.type(u, R.id.editText2, "VIN123");
            AppFlow.type(u, R.id.editText3, "L-07");
            ((Spinner) u.findViewById(R.id.spinner3)).setSelection(1);
            u.BtnSave(null);
            String unit = "SELECT VIN||'|'||NO_LAMBUNG||'|'||PLANT||'|'||INACTIVE FROM FMASTER_POPULASI"
                    + " WHERE CUSTNO='C0001' AND MATERIAL_SN='SN001'";
            assertEquals("VIN123|L-07|PL01|N", AppFlow.local(unit));
            assertEquals("PRJ001", AppFlow.local("SELECT DOCNO FROM FCUSTCARD WHERE CUSTNO='C0001'"));
            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null); // the day's upload
            AppFlow.waitUntil(() -> "VIN123|L-07|PL01|N".equals(server.scalar(unit)));
        }
    }

    @Test
    public void unitCheckWritesServiceAndScheduleAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            UnitPopulasi units = click(visitMenu(server), "Populasi Unit");
            ((ListView) units.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Service_tabmenu s = AppFlow.next(units);
            AppFlow.type(s, R.id.editText2, "100");
            AppFlow.type(s, R.id.editText3, "8");
            s.BtnProses(null);
            String sql = "SELECT PCODE||'|'||QTY||'|'||CAST(AMOUNT AS INTEGER) FROM FSERVICE_TRX WHERE MATERIAL_SN='SN001' AND COMPONENT=?";
            AppFlow.waitUntil(() -> AppFlow.local(sql, "1") != null);
            assertEquals("P001|2|7000", AppFlow.local(sql, "0"));
            assertEquals("P002|4|14000", AppFlow.local(sql, "1"));
            sendAfterVisit(server, "C0001");
            AppFlow.waitUntil(() -> "2".equals(server.scalar("SELECT QTY FROM FSERVICE_TRX WHERE CUSTNO='C0001' AND PCODE='P001'")));
            AppFlow.waitUntil(s::isFinishing); // the screen reopens itself after a run
            s = AppFlow.next(s);
            AppFlow.type(s, R.id.editText2, "2600"); // the PM3 service and the 4000-hour schedule
            AppFlow.type(s, R.id.editText3, "9");
            s.BtnProses(null);
            AppFlow.waitUntil(s::isFinishing);
            assertEquals("P001|3|10500", AppFlow.local(sql, "0"));
            assertEquals("P002|6|21000", AppFlow.local(sql, "1"));
        }
    }

    @Test
    public void lostSaleRecordsSourceDealerAndReasonAndIsSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            MenuCakraJawaraActivity menu = click(click(visitMenu(server), T().getUpdate_project()), "GUDANG BARU");
            project(menu).BtnSave(null); // the visit's card the upload joins on
            LostActivity lost = click(menu, T().getReason_lost());
            tick(lost, 0);
            tick(lost, 1);
            lost.BtnSubmit(null);
            LostDealerActivity d = AppFlow.next(lost);
            for (int id : new int[] {R.id.spinner1, R.id.spinner2, R.id.spinner4, R.id.spinner5, R.id.spinner6,
                    R.id.spinner7, R.id.spinner8, R.id.spinner9}) {
                ((Spinner) d.findViewById(id)).setSelection(1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            d.BtnAdd(null);
            LostDealerActivity2 d2 = AppFlow.next(d);
            AppFlow.type(d2, R.id.editText1, "2");
            AppFlow.type(d2, R.id.editText3, "1,500,000");
            d2.BtnAdd(null);
            LostSaleReasonActivity r = AppFlow.next(d2);
            tick(r, 0);
            tick(r, 1);
            r.BtnSubmit(null);
            String codes = "SELECT GROUP_CONCAT(KODE) FROM (SELECT KODE FROM %s WHERE PROJECT_ID='PRJ001' ORDER BY KODE)";
            assertEquals("01,02", AppFlow.local(String.format(codes, "FCOMPETITIVE_TRX")));
            assertEquals("KMP|TEHKU|2|1500000", AppFlow.local("SELECT BRAND||'|'||MODEL||'|'||QTY||'|'||CAST(PRICE AS INTEGER) FROM FREASON_LOST_TRX"
                    + " WHERE PROJECT_ID='PRJ001' AND DEALER='DL1'"));
            assertEquals("01,02", AppFlow.local(String.format(codes, "FLOST_TRX")));
            sendAfterVisit(server, "C0001"); // both lost codes and both sources go up with the visit
            AppFlow.waitUntil(() -> "01,02".equals(server.scalar(String.format(codes, "FLOST_TRX"))));
            assertEquals("01,02", server.scalar(String.format(codes, "FCOMPETITIVE_TRX")));
            assertEquals("TEHKU", server.scalar("SELECT MODEL FROM FREASON_LOST_TRX WHERE PROJECT_ID='PRJ001' AND DEALER='DL1'"));
        }
    }

    /** Ticks the check box of row {@code pos}, on the row view the list draws. */
    static void tick(Activity a, int pos) {
        ListView lv = a.findViewById(R.id.ListView01);
        ((CheckBox) lv.getAdapter().getView(pos, null, lv).findViewById(R.id.CheckBox01)).setChecked(true);
    }

    static com.solbetra.helper.TranslateObject T() {
        return Translate.translateObject;
    }

    /** The day is open and the visit finished (as TimeVisit and the check-out leave them); the auto-send runs. */
    static void sendAfterVisit(StubServer server, String cust) {
        new Obj_EVISIT().createTimeVisit(GblFunction.getDateTime1(), "0", "0", "0", "");
        new Obj_ERUTE().updateRuteStsVisit(cust, "S");
        new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent());
    }
}
