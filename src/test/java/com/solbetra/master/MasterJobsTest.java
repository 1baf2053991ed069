package com.solbetra.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.Master;
import com.solbetra.eskacrm.R;
import com.solbetra.menucustcard.MenuCustomer;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceAutoSend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** J25 customer master (new outlet) and J26 product catalogue, from the Master tab. */
@RunWith(EskaTestRunner.class)
public class MasterJobsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /** The screen {@code from} started last, opened with the Intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return AppFlow.open(screen, i);
    }

    static void clickDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object cell(ListView list, int row, String key) {
        return ((Map<?, ?>) list.getAdapter().getItem(row)).get(key);
    }

    static String local(String sql, String... args) {
        try (android.database.Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void productCatalogueShowsProductDetail() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Master tab = AppFlow.open(Master.class);
            shadowOf(tab.getListView()).performItemClick(0);
            Product list = next(tab, Product.class);
            list.spnProductLine.setSelection(0);
            list.onItemSelected(list.spnProductLine, null, 0, 0);
            assertEquals("SEGAR TEH MELATI 350ML", cell(list.lstView, 0, "PCodeName"));
            shadowOf(list.lstView).performItemClick(0);
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            ProductDetail detail = next(list, ProductDetail.class);
            assertEquals("P001 - SEGAR TEH MELATI 350ML", detail.TxtPCode.getText().toString());
            assertEquals("MINUMAN", cell(detail.lstView, 0, "Info"));
            assertEquals("PAK (6)", cell(detail.lstView, 2, "Info"));
        }
    }

    @Test
    public void newOutletIsSavedAndSentToTheServer() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Master tab = AppFlow.open(Master.class);
            shadowOf(tab.getListView()).performItemClick(1);
            Customer customers = next(tab, Customer.class);
            customers.BtnAdd(null);
            MenuCustomer menu = next(customers, MenuCustomer.class);
            shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(0);
            OutletDetail form = next(menu, OutletDetail.class);
            String custNo = GblVariabel.strCustNo;
            GblVariabel.gLat = "-6.9001";
            GblVariabel.gLng = "107.6001";
            AppFlow.type(form, R.id.EditText18, "TOKO BARU");
            AppFlow.type(form, R.id.EditText15, "0221111");
            AppFlow.type(form, R.id.EditText07, "0222222");
            AppFlow.type(form, R.id.EditText05, "JL BARU 1");
            AppFlow.type(form, R.id.EditText06, "BANDUNG");
            form.BtnNext(null);
            Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            assertEquals("1", local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = ?", custNo));

            new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent());
            AppFlow.waitUntil(() -> "4".equals(local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = ?", custNo)));
            assertEquals("TOKO BARU", server.scalar("SELECT CUSTNAME FROM FCUSTMST WHERE CUSTNO = ?", custNo));
            assertEquals("-6.9001", server.scalar("SELECT LA FROM FCUSTMST WHERE CUSTNO = ?", custNo));
            assertTrue(server.scalar("SELECT FILES FROM SRV_UPLOAD WHERE PATH LIKE ?", "%sfaNOO%").contains("_T.jpg"));
        }
    }
}
