/*
 * Drives the Master tab against a StubServer: the product catalogue with its detail and search,
 * and the customer master. In the customer master, new outlets are added with photo, PIC and
 * remark, outlet C0002 is edited along with its units, and the changes reach the server through
 * ServiceAutoSend and SyncFinishAPI. The static helpers walk the screens as a user would: Master →
 * Customer, then Add or a row's edit menu, filling forms and answering the camera and confirmation
 * dialogs. In the checks, FLAGCUST is 1 for a new outlet saved on the device, 5 for an edit not
 * yet sent, and 4 once the row has been sent. GblVariabel.strCustNo carries the number of the last
 * added outlet, and gLat and gLng carry the position saved with it.
 */
package com.solbetra.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.Master;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SyncFinishAPI;
import com.solbetra.helper.Translate;
import com.solbetra.menucustcard.MenuCustCardActivity;
import com.solbetra.menucustcard.MenuCustomer;
import com.solbetra.menucustcard.MenuCustomerEdit;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceAutoSend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** J25 customer master (new outlet) and J26 product catalogue, from the Master tab. */
@RunWith(EskaTestRunner.class)
public class MasterJobsTest {
    /**
     * Runs before every test, so each one starts from AppFlow.reset().
     */
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /**
     * Clicks a button of the latest dialog, then runs the main looper's queued work, so that
     * whatever the click posts, such as starting the next screen, has happened before the caller
     * goes on. On a product or customer row, POSITIVE leads to the detail screen; on a customer
     * row, NEGATIVE leads to its edit menu.
     */
    static void clickDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productCatalogueShowsProductDetail() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Master tab = AppFlow.open(Master.class);
            // Row 0 of the Master tab is the product catalogue and row 1 is the customer list.
            shadowOf(tab.getListView()).performItemClick(0);
            Product list = AppFlow.next(tab, Product.class);
            list.spnProductLine.setSelection(0);
            // The selection listener is called by hand with position 0, so the list holds the
            // first product line's products when the next line reads it.
            list.onItemSelected(list.spnProductLine, null, 0, 0);
            assertEquals("SEGAR TEH MELATI 350ML", AppFlow.cell(list.lstView, 0, "PCodeName"));
            shadowOf(list.lstView).performItemClick(0);
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            // Yes on the row's dialog opens the detail screen, whose rows 0 and 2 hold the group
            // and the pack "PAK (6)".
            ProductDetail detail = AppFlow.next(list, ProductDetail.class);
            assertEquals("P001 - SEGAR TEH MELATI 350ML", detail.TxtPCode.getText().toString());
            assertEquals("MINUMAN", AppFlow.cell(detail.lstView, 0, "Info"));
            assertEquals("PAK (6)", AppFlow.cell(detail.lstView, 2, "Info"));
            AppFlow.type(list, R.id.editText1, "P002");                  // the Search button, by product id
            ((android.view.ViewGroup) list.findViewById(R.id.button1).getParent()).getChildAt(0).performClick();
            assertEquals("SEGAR JERUK 350ML", AppFlow.cell(list.lstView, 0, "PCodeName"));
        }
    }

    @Test
    public void newOutletIsSavedAndSentToTheServer() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Master tab = AppFlow.open(Master.class);
            shadowOf(tab.getListView()).performItemClick(1);
            Customer customers = AppFlow.next(tab, Customer.class);
            MenuCustomer menu = addOutlet(customers, "TOKO BARU");
            // The new outlet's number is read right after the add, before later adds overwrite
            // strCustNo.
            String custNo = GblVariabel.strCustNo;
            // FLAGCUST 1 means the outlet is saved on the device but not yet sent.
            assertEquals("1", AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = ?", custNo));

            // The menu returned by addOutlet serves its other rows: row 1 opens the PIC form and
            // row 4 the remark.
            shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(1); // PIC
            OutletDetailPIC pic = AppFlow.next(menu, OutletDetailPIC.class);
            AppFlow.type(pic, R.id.EditText12, "ANDI WIJAYA");
            AppFlow.type(pic, R.id.EditText14, "PEMILIK");
            AppFlow.type(pic, R.id.EditText13, "45");
            AppFlow.type(pic, R.id.EditText08, "0225555");
            AppFlow.type(pic, R.id.txtOutletName, "08121111");
            AppFlow.type(pic, R.id.txtOutletAddress1, "andi@toko.example");
            AppFlow.type(pic, R.id.EditText17, "DEWI");
            AppFlow.type(pic, R.id.EditText11, "KASIR");
            // Saving the PIC asks for a photo too.
            pic.BtnNext(null);
            takePhoto(pic);
            shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(4); // Remark
            OutletDetailRemark remark = AppFlow.next(menu, OutletDetailRemark.class);
            AppFlow.type(remark, R.id.editText2, "BUKA CABANG BARU");
            remark.BtnNext(null);

            // One call of the alarm receiver sends the outlet; the wait ends when its FLAGCUST
            // becomes 4.
            new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent());
            AppFlow.waitUntil(() -> "4".equals(AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = ?", custNo)));
            assertEquals("TOKO BARU", server.scalar("SELECT CUSTNAME FROM FCUSTMST WHERE CUSTNO = ?", custNo));
            // The latitude on the server is the gLat that addOutlet set before saving.
            assertEquals("-6.9001", server.scalar("SELECT LA FROM FCUSTMST WHERE CUSTNO = ?", custNo));
            // The upload's file list includes the outlet photo, whose name ends in _T.jpg.
            assertTrue(server.scalar("SELECT FILES FROM SRV_UPLOAD WHERE PATH LIKE ?", "%sfaNOO%").contains("_T.jpg"));
            String photo = AppFlow.local("SELECT PHOTO_PIC FROM FCUSTMST WHERE CUSTNO = ?", custNo);
            assertTrue(photo.endsWith("_PIC.jpg"));
            // The market sector was typed as "02 - KONSTRUKSI", but the server stores only the
            // code "02"; the PIC photo name must match the one saved locally.
            assertEquals("ANDI WIJAYA|PEMILIK|DEWI|KASIR|01.111.222.3-444.000|SIUP-77|02|" + photo,
                    server.scalar("SELECT SM_NAME || '|' || SM_POSITION1 || '|' || SM_NAME2 || '|' || SM_POSITION2 || '|' "
                            + "|| NPWP || '|' || SIUP || '|' || MARKET_SECTOR || '|' || PHOTO_PIC FROM FCUSTMST WHERE CUSTNO = ?", custNo));
            assertEquals("BUKA CABANG BARU", server.scalar("SELECT REMARK FROM FCUSTMST WHERE CUSTNO = ?", custNo));

            // the day's second and third new outlets get numbers of their own
            addOutlet(customers, "TOKO KEDUA");
            String second = GblVariabel.strCustNo;
            addOutlet(customers, "TOKO KETIGA");
            String third = GblVariabel.strCustNo;
            // The last five characters are the day's zero-padded count; for a number ending in
            // 00001, day is everything before that, and the next two outlets must end in 00002 and
            // 00003.
            String day = custNo.substring(0, custNo.length() - 5); // salesman and date, then the day's count
            assertEquals(day + "00002|" + day + "00003", second + "|" + third);
            assertEquals("TOKO KEDUA", AppFlow.local("SELECT CUSTNAME FROM FCUSTMST WHERE CUSTNO = ?", second));
            assertEquals("TOKO KETIGA", AppFlow.local("SELECT CUSTNAME FROM FCUSTMST WHERE CUSTNO = ?", third));
            // Searching by the third number must list that outlet first; as with products, the
            // Search button is child 0 of the layout holding Button01.
            AppFlow.type(customers, R.id.editText1, third);                     // the Search button, by customer id
            ((android.view.ViewGroup) customers.findViewById(R.id.Button01).getParent()).getChildAt(0).performClick();
            assertEquals("TOKO KETIGA", AppFlow.cell(customers.lstView, 0, "custName"));
            new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent()); // both in one alarm
            // GROUP_CONCAT over a sorted subquery gives the fixed text "TOKO KEDUA|TOKO KETIGA",
            // whichever row the server stored first.
            AppFlow.waitUntil(() -> "TOKO KEDUA|TOKO KETIGA".equals(server.scalar("SELECT GROUP_CONCAT(CUSTNAME, '|') FROM"
                    + " (SELECT CUSTNAME FROM FCUSTMST WHERE CUSTNO IN (?, ?) ORDER BY CUSTNAME)", second, third)));
            // Both flags must be 4; joined with no separator, that reads "44" in either row order.
            AppFlow.waitUntil(() -> "44".equals(AppFlow.local("SELECT GROUP_CONCAT(FLAGCUST, '') FROM FCUSTMST"
                    + " WHERE CUSTNO IN (?, ?)", second, third)));
            // With FPARAM's DUMMYNO set to 41, the next outlet gets count 42, padded to five
            // digits as 00042.
            new Obj_EPARAM().updateParam("UPDATE FPARAM SET DUMMYNO = 41"); // a counter below 100 counts on too
            addOutlet(customers, "TOKO KEEMPAT");
            assertEquals(day + "00042", GblVariabel.strCustNo);
        }
    }

    /** Master → Customer → Add → company data, filled and saved with its photo; the number is GblVariabel.strCustNo. */
    static MenuCustomer addOutlet(Customer customers, String name) {
        // BtnAdd opens the outlet menu, whose row 0 is the company data form.
        customers.BtnAdd(null);
        MenuCustomer menu = AppFlow.next(customers, MenuCustomer.class);
        shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(0);
        OutletDetail form = AppFlow.next(menu, OutletDetail.class);
        // The position is set before BtnNext so that the save stores it; the send test then finds
        // -6.9001 on the server.
        GblVariabel.gLat = "-6.9001";
        GblVariabel.gLng = "107.6001";
        AppFlow.type(form, R.id.EditText18, name);
        AppFlow.type(form, R.id.EditText15, "0221111");
        AppFlow.type(form, R.id.EditText07, "0222222");
        AppFlow.type(form, R.id.EditText05, "JL BARU 1");
        AppFlow.type(form, R.id.EditText06, "BANDUNG");
        AppFlow.type(form, R.id.EditText01, "01.111.222.3-444.000"); // NPWP
        AppFlow.type(form, R.id.EditText10, "SIUP-77");
        AppFlow.type(form, R.id.EditText12, "02 - KONSTRUKSI"); // market sector, as its picker fills it
        // BtnNext saves and starts the camera for a result, which takePhoto answers.
        form.BtnNext(null);
        takePhoto(form);
        return menu;
    }

    /** Master → Customer → C0002 → Edit → company data. */
    static OutletDetail editForm(Customer customers) {
        // Row 1 is C0002, as customers() checks; NEGATIVE on its dialog opens the edit menu, whose
        // row 0 is the company data.
        shadowOf(customers.lstView).performItemClick(1);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        MenuCustomerEdit menu = AppFlow.next(customers, MenuCustomerEdit.class);
        shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(0);
        // A position is set before the form opens, as addOutlet does for new outlets.
        GblVariabel.gLat = "-6.8";
        GblVariabel.gLng = "107.6";
        return AppFlow.next(menu, OutletDetail.class);
    }

    /** Master → Customer → C0002 → Edit → Populasi unit → the unit type in {@code row}. */
    static <T extends Activity> T unitForm(Customer customers, int row) {
        // Row 2 of the edit menu lists the unit types; in the test, row 0 is operational units
        // (FUNIT_DT), row 1 support units (FUNIT_SP) and row 2 other units (FUNIT_OT).
        shadowOf(customers.lstView).performItemClick(1);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        MenuCustomerEdit menu = AppFlow.next(customers, MenuCustomerEdit.class);
        shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(2);
        MenuCustCardActivity types = AppFlow.next(menu, MenuCustCardActivity.class);
        shadowOf((ListView) types.findViewById(R.id.listView1)).performItemClick(row);
        // The return type is taken from the caller's variable, so a row that opens another screen
        // fails with a ClassCastException at the assignment.
        return AppFlow.next(types);
    }

    /** Master → Customer, C0002 being an outlet this device added and sent (FLAGCUST 4: editable). */
    static Customer customers() {
        // The flag is set before the tab opens, so the list and its edit menu see it; the assert
        // below pins C0002 to row 1, which editForm, unitForm and picForm tap.
        new Obj_EPARAM().updateParam("UPDATE FCUSTMST SET FLAGCUST = '4' WHERE CUSTNO = 'C0002'");
        Master tab = AppFlow.open(Master.class);
        shadowOf(tab.getListView()).performItemClick(1);
        Customer customers = AppFlow.next(tab, Customer.class);
        assertEquals("C0002", AppFlow.cell(customers.lstView, 1, "custId"));
        return customers;
    }

    /** The fields C0002 leaves empty that the form requires: second address line, two phones. */
    static void fill(OutletDetail form) {
        AppFlow.type(form, R.id.EditText06, "RT 5");
        AppFlow.type(form, R.id.EditText15, "0223333");
        AppFlow.type(form, R.id.EditText07, "0224444");
    }

    /** Takes the photo BtnNext asks for and answers Yes to "is the picture good". */
    static void takePhoto(Activity form) {
        // The save must have started the camera for a result; the picture comes back as a 40×30
        // bitmap in the "data" extra, the way a camera app returns a thumbnail.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // Yes on the photo check completes the save.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
    }

    static void autoSend() throws InterruptedException {
        new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        CountDownLatch sent = new CountDownLatch(1); // the upload task runs on this serial executor
        // The serial executor runs tasks one at a time in order, so countDown runs only after the
        // upload queued by onReceive has finished; the test fails after 30 seconds.
        AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
        assertTrue(sent.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void editedCustomerIsSavedShownAndSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Customer customers = customers();
            OutletDetail form = editForm(customers);
            assertEquals("WARUNG BAROKAH", ((TextView) form.findViewById(R.id.EditText18)).getText().toString());
            AppFlow.type(form, R.id.EditText05, "JL DAGO 99");
            fill(form);
            form.BtnNext(null);
            takePhoto(form);
            // After the edit, FLAGCUST is 5 (edited, not sent) and CUSTADD1 holds the new address.
            assertEquals("5|JL DAGO 99", AppFlow.local("SELECT FLAGCUST || '|' || CUSTADD1 FROM FCUSTMST WHERE CUSTNO = 'C0002'"));

            shadowOf(customers.lstView).performItemClick(1);
            // POSITIVE on the row opens the detail screen, whose row 0 joins both address lines
            // with a space: "JL DAGO 99" and "RT 5".
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            CustomerDetail detail = AppFlow.next(customers, CustomerDetail.class);
            assertEquals("JL DAGO 99 RT 5", AppFlow.cell(detail.lstView, 0, "Info"));

            OutletDetailPopulasiOthers2 others = unitForm(customers, 2); // other units; KOMPRESOR saved twice
            for (String unit : new String[] {"LIGHT TOWER", "KOMPRESOR", "KOMPRESOR"}) {
                AppFlow.type(others, R.id.editText1, unit);
                others.BtnAdd(null);
            }
            // KOMPRESOR was added twice but is stored once, so the sorted list holds two units.
            assertEquals("KOMPRESOR,LIGHT TOWER", AppFlow.local("SELECT GROUP_CONCAT(UNIT) FROM (SELECT UNIT FROM FUNIT_OT WHERE CUSTNO = 'C0002' ORDER BY UNIT)"));
            OutletDetailPopulasiOthers3 operational = unitForm(customers, 0); // an operational unit, its country picked
            ((Spinner) operational.findViewById(R.id.spinner1)).setSelection(1);
            AppFlow.type(operational, R.id.editText1, "DOZER");
            operational.BtnAdd(null);
            // Spinner position 1 is saved as country "02"; in the support form below, position 2
            // becomes "03".
            assertEquals("02|DOZER", AppFlow.local("SELECT COUNTRY || '|' || UNIT FROM FUNIT_DT WHERE CUSTNO = 'C0002'"));
            OutletDetailPopulasiOthers3 support = unitForm(customers, 1); // a support unit, its country picked
            ((Spinner) support.findViewById(R.id.spinner1)).setSelection(2);
            AppFlow.type(support, R.id.editText1, "GENSET");
            support.BtnAdd(null);
            assertEquals("03|GENSET", AppFlow.local("SELECT COUNTRY || '|' || UNIT FROM FUNIT_SP WHERE CUSTNO = 'C0002'"));

            // autoSend returns only after the upload task, so FLAGCUST is already 4 and the server
            // already has the address.
            autoSend();
            assertEquals("4", AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = 'C0002'"));
            assertEquals("JL DAGO 99", server.scalar("SELECT CUSTADD1 FROM FCUSTMST WHERE CUSTNO = 'C0002'"));
            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null); // the day's upload: the units, the other ones with their type
            AppFlow.waitUntil(() -> server.scalar("SELECT 1 FROM FUNIT_OT WHERE UNIT = 'LIGHT TOWER'") != null);
            // The server rows are joined as CUSTNO|TYPE|UNIT in unit order.
            assertEquals("C0002||KOMPRESOR,C0002||LIGHT TOWER", server.scalar("SELECT GROUP_CONCAT(R) FROM (SELECT CUSTNO || '|' || TYPE || '|' || UNIT AS R FROM FUNIT_OT ORDER BY UNIT)"));
            String units = "SELECT (SELECT COUNTRY || '|' || UNIT FROM FUNIT_DT WHERE CUSTNO = 'C0002') || ' ' "
                    + "|| (SELECT COUNTRY || '|' || UNIT FROM FUNIT_SP WHERE CUSTNO = 'C0002')";
            // Each subquery yields one row, and the two are joined by a space.
            assertEquals("02|DOZER 03|GENSET", server.scalar(units));
            // Logging in again downloads once more, and the unit lists must still show DOZER and
            // GENSET, the units sent above.
            AppFlow.login(server.url()); // the next download: the units are listed again
            customers = customers();
            assertEquals("DOZER", AppFlow.cell(unitForm(customers, 0).findViewById(R.id.listView1), 0, "Unit"));
            assertEquals("GENSET", AppFlow.cell(unitForm(customers, 1).findViewById(R.id.listView1), 0, "Unit"));
        }
    }

    /** Master → Customer → C0002 → Edit → PIC. */
    static OutletDetailPIC picForm(Customer customers) {
        // Same path as editForm, but row 1 of the edit menu, which opens the PIC form.
        shadowOf(customers.lstView).performItemClick(1);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        MenuCustomerEdit menu = AppFlow.next(customers, MenuCustomerEdit.class);
        shadowOf((ListView) menu.findViewById(R.id.listView1)).performItemClick(1);
        return AppFlow.next(menu, OutletDetailPIC.class);
    }

    @Test
    public void editedContactIsSavedWhenItsPhotoIsOnFile() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Customer customers = customers();
            OutletDetailPIC pic = picForm(customers);
            AppFlow.type(pic, R.id.EditText12, "ASEP");
            AppFlow.type(pic, R.id.EditText14, "PEMILIK");
            AppFlow.type(pic, R.id.EditText08, "0225555");
            AppFlow.type(pic, R.id.txtOutletName, "08120000002");
            AppFlow.type(pic, R.id.txtOutletAddress1, "asep@warung.example");
            // The first save has no PIC photo on file, so it asks for one.
            pic.BtnNext(null);
            takePhoto(pic);
            pic = picForm(customers);                                   // the photo is on file now: no camera
            AppFlow.type(pic, R.id.EditText12, "ASEP SUNANDAR");
            pic.BtnNext(null);
            // The second save stores the changed name with no camera step.
            assertEquals("ASEP SUNANDAR", AppFlow.local("SELECT SM_NAME FROM FCUSTMST WHERE CUSTNO = 'C0002'"));
        }
    }

    @Test
    public void emptyFieldRefusesSaveAndFailedSendKeepsEditQueued() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            OutletDetail form = editForm(customers());
            fill(form);
            // An empty company name must stop the save before the camera is started.
            AppFlow.type(form, R.id.EditText18, "");
            form.BtnNext(null);
            assertNotEquals("android.media.action.IMAGE_CAPTURE", // no camera: the last start is still the form
                    shadowOf(form).peekNextStartedActivityForResult().intent.getAction());
            // The dialog's message is Translate's getCompanyname_cantempty() text, and FLAGCUST
            // stays at 4.
            assertEquals(Translate.translateObject.getCompanyname_cantempty(),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals("4", AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = 'C0002'"));

            AppFlow.type(form, R.id.EditText18, "WARUNG BAROKAH 2");
            form.BtnNext(null);
            takePhoto(form);
            server.close(); // the server cannot be reached
            autoSend();
            // With the server closed the send fails, so the edit stays at 5, still queued.
            assertEquals("5", AppFlow.local("SELECT FLAGCUST FROM FCUSTMST WHERE CUSTNO = 'C0002'"));
        }
    }
}
