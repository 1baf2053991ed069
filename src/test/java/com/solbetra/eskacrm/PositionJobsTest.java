/*
 * Checks the background work that login starts. This covers the GPS service and the coordinate
 * receiver, the position sender, and the SR-info alarms and service whose notifications open the
 * approval, stock-transfer and cost-request screens. Alarm firing, alarm lookup and location
 * setting are imported from BackgroundJobsTest. Data is put straight into the stub server's store
 * and the app's ESKA database through the sql helper. Notification tests wait for the wanted
 * screen's notification, open that screen from it, and check what it writes. The last two tests
 * check that the exit row and sync stop the position service and cancel alarms.
 */
package com.solbetra.eskacrm;

import static com.solbetra.service.BackgroundJobsTest.alarm;
import static com.solbetra.service.BackgroundJobsTest.fire;
import static com.solbetra.service.BackgroundJobsTest.setLocation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import java.util.ArrayList;
import java.util.List;

/** Position and SR-info parts login starts, run as the app runs them. */
@RunWith(EskaTestRunner.class)
public class PositionJobsTest {
    /**
     * This is the application whose started and stopped service queues and notifications the tests
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /**
     * Drains Robolectric's queue of started or stopped services and returns the class names in
     * order. Each call empties what it reads, so a later call sees only newer services.
     */
    private List<String> services(boolean started) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService()) != null; )
            names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void gpsServiceAndCoordinateReceiverReadTheLocation() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // The GPS service must already have been started by login.
            assertTrue(services(true).contains(ServiceGPS.class.getName()));
            setLocation(app, -6.5, 107.5);
            // Running the service's start command reads the location set just above into gLat.
            Robolectric.buildService(ServiceGPS.class).create().startCommand(0, 1);
            assertEquals("-6.5", GblVariabel.gLat);
            setLocation(app, -6.25, 107.25);
            // gLng is only expected at the new value after both GetCoordinate and the firing of
            // alarm 43321.
            GblFunction.GetCoordinate(app);
            fire(app, 43321);
            assertEquals("107.25", GblVariabel.gLng);
        }
    }

    @Test
    public void positionServiceSendsPositionToServer() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            assertTrue(services(true).contains(SendPosition.class.getName()));
            GblVariabel.gLat = "-6.9";
            GblVariabel.gLng = "107.6";
            // The position sent comes from the global gLat and gLng set above. Sending finishes
            // later, so the test waits until the server holds one row.
            Robolectric.buildService(SendPosition.class).create().startCommand(0, 1);
            AppFlow.waitUntil(() -> server.scalar("SELECT COUNT(*) FROM SRV_POSITION").equals("1"));
            // The row's fields are joined with '|': salesman S001, distributor D01, status P and
            // the two coordinates.
            assertEquals("S001|D01|P|-6.9|107.6", server.scalar(
                    "SELECT SLSNO || '|' || DISTID || '|' || STATUS || '|' || LAT || '|' || LNG FROM SRV_POSITION"));
        }
    }

    @Test
    public void infoSrAlarmNotifiesApprovalThatOpensItsScreen() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // The approval record is added to the server's store after login, so firing alarm
            // 222222 is what picks it up.
            sql(new java.io.File(server.data, "store.db").getPath(), "INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, NOTE) "
                    + "VALUES ('approve', 'S001', 'D01', 'TB001', '2024-01-02', 'transfer ok')");
            fire(app, 222222);
            InfoSrApprove screen = AppFlow.open(InfoSrApprove.class, notified(InfoSrApprove.class));
            // Leaving the approval screen marks the server record DONE = 1.
            screen.BtnExit_Click(null);
            AppFlow.waitUntil(() -> "1".equals(server.scalar("SELECT DONE FROM SRV_INFO WHERE DOCNO = 'TB001'")));
        }
    }

    @Test
    public void stockAlarmNotifiesTransferWhoseScreenBooksStockAndClosesIt() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            sql(new java.io.File(server.data, "store.db").getPath(), "INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, "
                    + "PCODE, QTY, XQTY, NOTE) VALUES ('stock', 'S001', 'D01', 'SV001', '2024-01-02', 'P001', 24, '', 'GISV001')");
            // The stock is read before the transfer so the check can require that it grows by
            // exactly the 24 transferred.
            long before = Long.parseLong(sql(ESKA, "SELECT STOCK FROM FMASTER WHERE PCODE = 'P001'"));
            fire(app, 223223);
            // Just opening the stock screen books the stock and closes the server record; no
            // button is pressed.
            AppFlow.open(InfoSrStock.class, notified(InfoSrStock.class));
            AppFlow.waitUntil(() -> "1".equals(server.scalar("SELECT DONE FROM SRV_INFO WHERE DOCNO = 'SV001'")));
            assertEquals(before + 24, Long.parseLong(sql(ESKA, "SELECT STOCK FROM FMASTER WHERE PCODE = 'P001'")));
            // The van stock detail holds the 24 under the transfer's document number SV001.
            assertEquals("24", sql(ESKA, "SELECT QTY_A FROM FSTOCKVAN_D WHERE DOCNO = 'SV001' AND PCODE = 'P001'"));
        }
    }

    @Test
    public void loginServiceFetchesBsAnswerWhoseScreenMarksCostRequestApproved() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            assertTrue(services(true).contains(ServiceGetInfoSR.class.getName()));
            // The app already holds cost request BS001 with flag K and KET 150000, matching the
            // server's answer below.
            sql(ESKA, "INSERT INTO FBIAYA_REQ (KODE, TGL, FLAG_KIRIM, KET) VALUES ('BS001', '2024-01-02', 'K', '150000')");
            sql(new java.io.File(server.data, "store.db").getPath(), "INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, "
                    + "AMOUNT) VALUES ('bs', 'S001', 'D01', 'BS001', '2024-01-02', 150000)");
            // The service is run directly. Its notification opens InfoSrBS, whose verify button
            // sets the flag to V and stores the approved amount, which reads back as 150000.0.
            Robolectric.buildService(ServiceGetInfoSR.class).create().startCommand(0, 1);
            AppFlow.open(InfoSrBS.class, notified(InfoSrBS.class)).BtnVerifikasi(null);
            assertEquals("V|150000.0", sql(ESKA, "SELECT FLAG_KIRIM || '|' || AMOUNT_APPROVAL FROM FBIAYA_REQ WHERE KODE = 'BS001'"));
        }
    }

    @Test
    public void declinedBsAnswerLeavesCostRequestUnverified() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            sql(ESKA, "INSERT INTO FBIAYA_REQ (KODE, TGL, FLAG_KIRIM, KET) VALUES ('BS001', '2024-01-02', 'K', '150000')");
            sql(new java.io.File(server.data, "store.db").getPath(), "INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, "
                    + "AMOUNT) VALUES ('bs', 'S001', 'D01', 'BS001', '2024-01-02', 150000)");
            Robolectric.buildService(ServiceGetInfoSR.class).create().startCommand(0, 1);
            AppFlow.open(InfoSrBS.class, notified(InfoSrBS.class)).BtnDecline(null);
            // After a decline the flag stays K, so the request is not verified.
            assertEquals("K", sql(ESKA, "SELECT FLAG_KIRIM FROM FBIAYA_REQ WHERE KODE = 'BS001'"));
        }
    }

    @Test
    public void stockTransferWithoutSfaNumberIsBookedUnderItsGiNumber() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            sql(new java.io.File(server.data, "store.db").getPath(), "INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, "
                    + "PCODE, QTY, XQTY, NOTE) VALUES ('stock', 'S001', 'D01', '', '2024-01-02', 'P001', 24, '', 'GI002')");
            fire(app, 223223);
            AppFlow.open(InfoSrStock.class, notified(InfoSrStock.class));
            // This waits for the server's answer dialog rather than a DONE flag, since the checked
            // row is keyed by GI002.
            AppFlow.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);   // the server's answer
            assertEquals("Y|24", sql(ESKA, "SELECT FLAG_INPUT || '|' || QTY_A FROM FSTOCKVAN_D WHERE DOCNO = 'GI002' AND PCODE = 'P001'"));
        }
    }

    /**
     * This is a path relative to the storage card. sql compares the file name to this constant
     * with ==, so only this exact constant, not an equal string, selects the app's database.
     */
    private static final String ESKA = "/EskaMobile/db/ESKA.db";

    /** Runs sql on a database file (ESKA: the app's); a query gives its first value. */
    private static String sql(String file, String sql) {
        // The database is opened read-write and closed on every call. moveToFirst runs the
        // statement, so inserts and updates also go through rawQuery; with no row or no column the
        // result is null.
        SQLiteDatabase d = SQLiteDatabase.openDatabase(file == ESKA ? GblVariabel.getStorageCard + ESKA : file, null,
                SQLiteDatabase.OPEN_READWRITE);
        try (android.database.Cursor c = d.rawQuery(sql, null)) {
            return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
        } finally {
            d.close();
        }
    }

    /** The screen intent of the notification the receivers raise for this screen, once it is there. */
    private Intent notified(Class<?> screen) {
        // Each poll scans every notification and keeps the last one whose content intent targets
        // the screen, waiting until at least one matches.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Intent[] open = new Intent[1];
        AppFlow.waitUntil(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications())
                if (shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName().equals(screen.getName()))
                    open[0] = shadowOf(n.contentIntent).getSavedIntent();
            return open[0] != null;
        });
        return open[0];
    }

    @Test
    public void exitStopsPositionServiceAndCashAlarm() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // File here is this package's activity, not java.io.File, which is why the store paths
            // above spell java.io.File in full.
            File f = AppFlow.open(File.class);
            // Clicks the menu's last row, with position count minus one.
            f.onListItemClick(f.getListView(), null, f.getListAdapter().getCount() - 1, 0);
            assertTrue(services(false).contains(SendPosition.class.getName()));
            // Exit must stop the position sender and leave no alarm 222224 set.
            assertNull(alarm(app, 222224));
        }
    }

    @Test
    public void syncStopsPositionServiceAndSendingAlarms() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // Sync asks for confirmation. Pressing the positive button and idling must stop the
            // position sender and cancel alarms 222224 and 200000.
            AppFlow.open(main.class).BtnSync_Click(null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(services(false).contains(SendPosition.class.getName()));
            assertNull(alarm(app, 222224));
            assertNull(alarm(app, 200000));
        }
    }
}
