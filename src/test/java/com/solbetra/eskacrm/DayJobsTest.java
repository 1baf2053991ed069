/*
 * End-to-end Robolectric tests of the salesman's day jobs: attendance, the start, return and
 * finish of the working day, the Home summary with its targets and performance, and a test print.
 * Each test starts a StubServer, logs in through AppFlow and drives real screens by calling their
 * click handlers. It feeds them a simulated GPS fix, a camera result written to disk and dialog
 * button clicks. It then checks the app's SQLite data and what the stub server recorded. The
 * static helpers share one Robolectric application and main looper, so each one idles that looper
 * before the test reads the outcome.
 */
package com.solbetra.eskacrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;


import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.entity.Obj_EABSENT;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.helper.Translate;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.info.PerformanceDetail;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.InfoListNotVisit;
import com.solbetra.print.datamax.ListPrinterDatamax;
import com.solbetra.service.ServiceSetVisit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipInputStream;

/** J7 attendance, J8 working day, J9 daily summary, J30 test print: the Home and File tabs. */
@RunWith(EskaTestRunner.class)
public class DayJobsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one begins from the state AppFlow.reset leaves, not from
        // what the previous test logged in or opened.
        AppFlow.reset();
    }

    /** A GPS fix where the salesman stands (location on, permission given); the battery's sticky state. */
    static void gpsAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the provider is enabled, so a screen that
        // checks permission first still sees the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time rather than left at zero, so it reads as a
        // fresh position.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The camera the screen asked for saves a photo at {@code path} and returns OK. */
    static void photo(Activity screen, String path) throws Exception {
        // Takes the screen's next started-for-result intent, so photo must come right after the
        // screen launched the camera; that intent is then answered with the same object.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The photo folder may not exist yet on the test's storage, and FileOutputStream would
        // fail without it.
        new java.io.File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A real 40x30 JPEG at quality 90 is written, so code that opens or sends the photo
            // finds image data and not an empty file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK carries no data intent, so the screen has to rely on the path it chose itself
        // before launching the camera.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling runs whatever the result handler posted, such as the confirmation dialog, before
        // the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(int button) {
        // Needs a dialog to have been shown; button is one of the AlertDialog.BUTTON_ constants.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A device makes a manifest receiver anew for each broadcast; Robolectric keeps one: forget what it holds. */
    static void freshReceiver(Class<?> type, String field) throws Exception {
        // The field may be private, hence setAccessible, and it must be an object type because it
        // is set to null.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // Every registered receiver that is an instance of the type is cleared, not just the first
        // one.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (type.isInstance(w.broadcastReceiver)) f.set(w.broadcastReceiver, null);
    }

    /** The File tab's row {@code row}, as tapped. */
    static File fileRow(int row) {
        // The tab is returned so the caller can follow the activity the tap started or deliver a
        // camera result to it.
        File tab = AppFlow.open(File.class);
        shadowOf(tab.getListView()).performItemClick(row);
        return tab;
    }

    @Test
    public void workingDayEndsWithTheDayUploaded() throws Exception {
        // try-with-resources closes the stub server even when an assertion fails.
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            gpsAt(-6.9147, 107.6098);
            // With no attendance required, row 0 of the File tab opens the visit screen. In the
            // attendance tests row 0 is attendance and the visit screen moves to row 1.
            TimeVisit tv = AppFlow.next(fileRow(0), TimeVisit.class);         // Start visit
            tv.BtnGO_Click(null);
            photo(tv, tv._path);
            answer(AlertDialog.BUTTON_POSITIVE);
            // A confirmed start closes the visit screen, so the next step reopens it from the File
            // tab.
            assertTrue(tv.isFinishing());
            tv = AppFlow.next(fileRow(0), TimeVisit.class);                    // Back to office
            tv.BtnBack_Click(null);
            photo(tv, tv._path);
            answer(AlertDialog.BUTTON_POSITIVE);
            tv = AppFlow.next(fileRow(0), TimeVisit.class);                    // Finish: route not yet visited
            // The first finish, with the route still unvisited, leads to the list of customers not
            // yet visited, not to the finish dialog.
            tv.BtnFinish_Click(null);
            AppFlow.next(tv, InfoListNotVisit.class);
            for (String c : new String[] {"C0001", "C0002", "C0003", "C0004"})
                new Obj_ERUTE().updateRuteStsVisit(c, "S");             // what the route's visits leave (J10)
            tv.BtnFinish_Click(null);
            // Clears the receiver's held salesman number just before the confirmation that
            // broadcasts to it, so it handles the broadcast as a freshly made receiver would.
            freshReceiver(ServiceSetVisit.class, "sSlsNo");
            answer(AlertDialog.BUTTON_POSITIVE);
            SyncFinishAPI sync = AppFlow.next(tv, SyncFinishAPI.class);
            sync.BtnSync_ClickNew(null);
            // The sync runs off the test thread, so the test polls until the return time TmBck is
            // filled in.
            AppFlow.waitUntil(() -> !new Obj_EVISIT().getData().getTmBck().equals(""));
            Obj_EVISIT day = new Obj_EVISIT().getData();
            // The start photo name is VISIT_, the two codes and the transaction date with its
            // dashes removed, plus .jpg.
            assertEquals("VISIT_D01-S001-" + GblVariabel.strTgltrans.replace("-", "") + ".jpg", day.getFOTO_START());
            assertFalse(day.getTmGo().isEmpty() || day.getTmDistri().isEmpty());
            // The stub server stores each upload's file fields as JSON; uploadedTxt names the zip
            // saved under its uploads folder.
            String files = server.scalar("SELECT FILES FROM SRV_UPLOAD WHERE PATH LIKE '%uplDT.php' AND SLSNO = 'S001'");
            String txt = new JSONObject(files).getString("uploadedTxt");
            try (ZipInputStream z = new ZipInputStream(new FileInputStream(new java.io.File(server.data, "uploads/" + txt)))) {
                // Only the first zip entry is read, and it must hold the visit line of the day's
                // start time and date.
                z.getNextEntry();
                String sent = new String(z.readAllBytes());
                assertTrue(sent, sent.contains("00FVISIT|" + day.getTmGo() + "|" + GblVariabel.strTgltrans));
            }
        }
    }

    /** A cancelled start or return photo records nothing: no start dialog, and the return photo is asked again. */
    @Test
    public void cancelledVisitPhotoIsAskedAgain() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            gpsAt(-6.9147, 107.6098);
            TimeVisit tv = AppFlow.next(fileRow(0), TimeVisit.class);
            tv.BtnGO_Click(null);
            // A cancelled camera result is delivered in place of a photo.
            shadowOf(tv).receiveResult(shadowOf(tv).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            // String.valueOf turns the latest message into plain text for the comparison, so a
            // missing message simply fails to match.
            assertFalse("Mulai Kunjungan ?".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            // After the cancel, the same button works as normal and leads to the start dialog.
            tv.BtnGO_Click(null);
            photo(tv, tv._path);
            answer(AlertDialog.BUTTON_POSITIVE);
            tv = AppFlow.next(fileRow(0), TimeVisit.class);
            tv.BtnBack_Click(null);
            shadowOf(tv).receiveResult(shadowOf(tv).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            tv.BtnBack_Click(null);                                          // the camera again, not the return dialog
            assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(tv).getNextStartedActivityForResult().intent.getAction());
        }
    }

    /** The server's data for a salesman who must report attendance (FPARAM.FLAG_ABSENT 'Y'). */
    static void mustReportAttendance(StubServer server) {
        // Writes straight into the stub server's store.db; both callers run this before
        // AppFlow.login.
        SQLiteDatabase store = SQLiteDatabase.openDatabase(new java.io.File(server.data, "store.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // The salesman number is bound as an argument, so only that salesman's FPARAM row changes.
        store.execSQL("UPDATE FPARAM SET FLAG_ABSENT = 'Y' WHERE SLSNO = ?", new Object[] {AppFlow.SLS});
        store.close();
    }

    @Test
    public void attendanceIsSentWithItsPhotoBeforeTheDayStarts() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            mustReportAttendance(server);
            AppFlow.login(server.url());
            gpsAt(-6.9143, 107.6098);                                  // 50 m from the office (FLOCSLS)
            fileRow(1);                                                // Start visit before attendance
            // Until attendance exists, the visit row only shows a toast and opens no screen.
            assertEquals(Translate.translateObject.getNotyet_absent(), ShadowToast.getTextOfLatestToast());
            File tab = fileRow(0);                                     // Absent → Berangkat → Yes → camera
            answer(AlertDialog.BUTTON_POSITIVE);
            // Two confirmations come before the camera opens; the photo is then delivered to the
            // File tab, which launched it.
            answer(AlertDialog.BUTTON_POSITIVE);
            String foto = "ABSENT_D01-S001-" + GblVariabel.strTgltrans.replace("-", "") + ".jpg";
            photo(tab, GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/" + foto);
            // Attendance is saved off the test thread, so the test waits for the FABSENT row
            // before reading it.
            AppFlow.waitUntil(() -> new Obj_EABSENT().isExist());
            try (Cursor c = GblVariabel.myDb.rawQuery("SELECT FOTO, FLAG_BACK, JARAK FROM FABSENT", null)) {
                c.moveToFirst();
                assertEquals(foto + "|N", c.getString(0) + "|" + c.getString(1));
                // JARAK is stored as text and rounds to 44 metres for this fix.
                assertEquals(44, Math.round(Double.parseDouble(c.getString(2))));   // metres to the office
            }
            // One upload must carry both flag_back N in its fields and the photo name in its
            // files.
            assertEquals("1", server.scalar("SELECT COUNT(*) FROM SRV_UPLOAD WHERE PATH LIKE '%setSfaAbsent.php' "
                    + "AND FIELDS LIKE '%\"flag_back\": \"N\"%' AND FILES LIKE ?", "%" + foto + "%"));
            // The status check counts uploads on its own, apart from the flag and photo check
            // above.
            assertEquals("1", server.scalar("SELECT COUNT(*) FROM SRV_UPLOAD WHERE PATH LIKE '%setSfaAbsent.php' "
                    + "AND FIELDS LIKE '%\"status\": \"true\"%'"));                  // in range, as on the way back
            AppFlow.next(fileRow(1), TimeVisit.class);                         // now the day can start
        }
    }

    @Test
    public void attendanceFarFromTheOfficeAsksFirst() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            mustReportAttendance(server);
            AppFlow.login(server.url());
            // Only the latitude moves, which puts the fix about 0.185 degrees south of the other
            // tests' fix.
            gpsAt(-7.1000, 107.6098);                                  // 20 km away
            fileRow(0);
            answer(AlertDialog.BUTTON_POSITIVE);
            answer(AlertDialog.BUTTON_POSITIVE);
            // After the same two confirmations, this position yields the out-of-range message
            // rather than the camera.
            assertEquals(Translate.translateObject.getAbsent_outofrange(),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void homeShowsTodaysRouteAndTargets() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Home home = AppFlow.open(Home.class);
            // Row 0 of the Home list holds the route plan, whose Info cell counts the four route
            // customers.
            ListView rows = home.findViewById(R.id.listView1);
            assertEquals("BUDI SANTOSO", ((TextView) home.findViewById(R.id.TxtSalesman)).getText().toString());
            assertEquals("4", AppFlow.cell(rows, 0, "Info"));                  // route plan: C0001..C0004
            shadowOf(rows).performItemClick(0);
            InfoDetailTarget target = AppFlow.next(home, InfoDetailTarget.class);
            ListView t = target.findViewById(R.id.listView1);
            // Tapping that row opens the target detail, which lists three target rows.
            assertEquals(3, t.getAdapter().getCount());                // FTARGET rows from FKPL
            assertEquals("P001", AppFlow.cell(t, 0, "Ket"));
            // Both the route row's AMOUNT and an order header are set for C0001, so the
            // performance screen counts one struck customer.
            GblVariabel.myDb.execSQL("UPDATE FRUTE SET AMOUNT = 1 WHERE CUSTNO = 'C0001'"); // struck by an order only
            GblVariabel.myDb.execSQL("INSERT INTO FORDER_H (ORDERNO, CUSTNO, SUBTOTALR) VALUES ('SO1', 'C0001', 1500)");
            home.BtnNext(null);
            PerformanceDetail perf = AppFlow.next(home, PerformanceDetail.class);
            assertEquals("1", ((TextView) perf.findViewById(R.id.txtStrike)).getText().toString());
            assertEquals("C0001", AppFlow.cell(perf.findViewById(R.id.listView1), 0, "custId"));
        }
    }

    @Test
    public void printWithNoPrinterPairedSaysPrinterOff() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // Bluetooth is on but no device is paired, so the printer list has nothing to print
            // to.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            Home home = AppFlow.open(Home.class);
            home.BtnPrint(null);
            AppFlow.next(home, ListPrinterDatamax.class).BtnPrint(null);      // used to wait forever
            // Without a paired printer the print ends in a Printer Off dialog instead of waiting.
            assertEquals("Printer Off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    @Test
    public void testPrintReachesThePrinter() throws Exception {
        java.io.File out = java.io.File.createTempFile("printer", ".txt");
        // The printer.out property names the file the print output goes to; finally clears it so
        // later tests don't see it.
        System.setProperty("printer.out", out.getPath());
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice printer = bt.getRemoteDevice("00:11:22:AA:BB:CC");
            shadowOf(printer).setName("DPP-250");
            shadowOf(bt).setEnabled(true);
            // A single bonded device is the one printer the list can offer.
            shadowOf(bt).setBondedDevices(Collections.singleton(printer));
            Home home = AppFlow.open(Home.class);
            home.BtnPrint(null);
            ListPrinterDatamax print = AppFlow.next(home, ListPrinterDatamax.class);
            print.BtnPrint(null);
            // Printing runs off the test thread, so the test polls until the output file has
            // content.
            AppFlow.waitUntil(() -> out.length() > 0);
            assertTrue(new String(Files.readAllBytes(out.toPath())).startsWith("Test Print\n"));
            // Once the printer has answered, the print screen closes itself.
            assertTrue(print.isFinishing());                           // printer answered: screen closes
        } finally {
            System.clearProperty("printer.out");
        }
    }
}
