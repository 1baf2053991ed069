/*
 * Drives the start screen's jobs end to end against a StubServer: server and transfer settings,
 * the initial download over HTTP and FTP, the wrong-key and unknown-salesman refusals, restore
 * from backup, the app update check, the daily and additional syncs, and the exit row. Most tests
 * first run AppFlow.download or AppFlow.login so that a salesman database exists. They then reach
 * screens through AppFlow.open and AppFlow.next. Results are checked in the local ESKA.db, in
 * files under the storage card, and in the toasts, dialogs and intents Robolectric records, which
 * the static helpers below read.
 */
package com.solbetra.eskacrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.helper.App;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceTransBank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Jobs of the start screen: settings, initial download, restore, update check, daily sync. */
@RunWith(EskaTestRunner.class)
public class StartJobsTest {
    /**
     * Runs before every test, so each one begins from AppFlow.reset(); the tests also write static
     * GblVariabel fields such as gStsDownload and gStsSyncData.
     */
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /**
     * Resolves a path under the app's EskaMobile folder on the storage card; eska("db/ESKA.db")
     * gives the storage card path followed by /EskaMobile/db/ESKA.db.
     */
    private static File eska(String path) {
        return new File(GblVariabel.getStorageCard + "/EskaMobile/" + path);
    }

    /**
     * Reads one value straight from the database file rather than through the app's handle,
     * read-only so that the check cannot change the data; stringForQuery returns the first column
     * of the first row and throws if the query finds no row.
     */
    private static String localDb(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(eska("db/ESKA.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.stringForQuery(db, sql, null);
        } finally {
            db.close();
        }
    }

    /**
     * Reads the current text of the EditText with this id on an opened screen; the cast fails on
     * any other view type.
     */
    private static String text(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the message of the dialog EskaSteps.awaitDialog waits for; tests call
     * ShadowAlertDialog.reset() before the step that shows it, so that an older dialog is not
     * read.
     */
    private static String dialogText() {
        return shadowOf(EskaSteps.awaitDialog()).getMessage().toString();
    }

    @Test
    public void settingsKeepServerAddressAndTransferRecord() {
        // The address set here must come back unchanged in the first field of SetupAPIActivity.
        AppFlow.setServer("http://sfa.example/api");
        assertEquals("http://sfa.example/api", text(AppFlow.open(SetupAPIActivity.class), R.id.editText1));

        SetupTransfer t = AppFlow.open(SetupTransfer.class);
        AppFlow.type(t, R.id.editText1, "sfa.example/data");
        // The empty second field is kept as empty: the joined check below is "sfa.example/data" +
        // "|" + "" + "|" + "S001" + "|" + "1234", hence the double bar.
        AppFlow.type(t, R.id.editText2, "");
        AppFlow.type(t, R.id.editText3, "S001");
        AppFlow.type(t, R.id.editText4, "1234");
        t.BtnSave_Click(null);
        // SetupTransferSync is opened fresh, so its fields can only hold what BtnSave_Click
        // stored.
        SetupTransferSync s = AppFlow.open(SetupTransferSync.class);
        assertEquals("sfa.example/data||S001|1234", text(s, R.id.editText1) + "|" + text(s, R.id.editText2) + "|"
                + text(s, R.id.editText3) + "|" + text(s, R.id.editText4));
    }

    @Test
    public void initialDownloadWritesTheSalesmansDatabase() throws Exception {
        // The stub is started with false here and with true in the FTP test below.
        try (StubServer server = StubServer.start(false)) {
            AppFlow.download(server.url());
            assertEquals("BUDI SANTOSO", localDb("SELECT SLSNAME FROM FPARAM WHERE SLSNO = 'S001'"));
            // The server address used for the download is kept in FPARAM's WEBADD column.
            assertEquals(server.url(), localDb("SELECT WEBADD FROM FPARAM"));
            File flag = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "FlagSync.txt");
            // After a download, FlagSync.txt in the app's files directory holds exactly "1#".
            assertEquals("1#", new String(Files.readAllBytes(flag.toPath())));
        }
    }

    @Test
    public void initialDownloadByFtpLogsInWithTheTransferSettings() throws Exception {
        try (StubServer server = StubServer.start(true)) {
            AppFlow.download(server.url());
            AppFlow.setServer("127.0.0.1"); // the FTP button's host
            SetupTransfer t = AppFlow.open(SetupTransfer.class);
            // The salesman and password saved here are the login the FTP download uses.
            AppFlow.type(t, R.id.editText3, AppFlow.SLS);
            AppFlow.type(t, R.id.editText4, AppFlow.PASS);
            t.BtnSave_Click(null);
            GblVariabel.gStsDownload = false; // the app started again
            main m = AppFlow.open(main.class);
            m.btnDbInitial(null);
            SyncInitialAPI s = AppFlow.next(m, SyncInitialAPI.class);
            AppFlow.type(s, R.id.editText1, AppFlow.SLS);
            AppFlow.type(s, R.id.editText2, AppFlow.BRANCH);
            // runInitialDownloadFtp returns a text log; the test needs only the success line in
            // it.
            assertTrue(EskaSteps.runInitialDownloadFtp(s).contains("Download File Succeeded"));
        }
    }

    @Test
    public void initialDownloadRefusesWrongKeyAndKeepsDatabaseOnUnknownSalesman() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.download(server.url());
            SyncInitialAPI s = AppFlow.open(SyncInitialAPI.class);
            AppFlow.type(s, R.id.editText1, "S999");
            AppFlow.type(s, R.id.editText2, AppFlow.BRANCH);
            // The key check comes first: S999 is also unknown to the server, but the toast names
            // the wrong key.
            AppFlow.type(s, R.id.editText4, "WRONG");
            s.BtnSync_ClickNew(null);
            assertEquals("Kata kunci salah", ShadowToast.getTextOfLatestToast());

            // Cleared so that dialogText below reads the dialog from this download attempt.
            ShadowAlertDialog.reset();
            GblFunction.FileDelete(eska("ESKA.zip").getPath()); // as BtnSync_ClickNew does before its task
            // S999 is not on the server, so the download fails with the connection message, and
            // the S001 row from the earlier download is still in FPARAM: the failed attempt did
            // not replace the database.
            EskaSteps.runInitialDownload(s);
            assertEquals("Connection lost during download, please try again!", dialogText());
            assertEquals("BUDI SANTOSO", localDb("SELECT SLSNAME FROM FPARAM WHERE SLSNO = 'S001'"));
        }
    }

    @Test
    public void restoreCopiesTheBackupBackWhenTheDatabaseIsLost() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.download(server.url());
            // The backup is taken while the database is good, and BackUpDB reports true.
            assertTrue(GblFunction.BackUpDB());
            // The app's database reference is cleared before the file is deleted, so main opens
            // with no database on disk.
            App.setDatabase(null);
            assertTrue(eska("db/ESKA.db").delete());
            main m = AppFlow.open(main.class);
            AppFlow.type(m, R.id.editText1, "-"); // the restore answers only to this user name
            m.btnRestore(null);
            // The success message comes first, then FPARAM again holds the salesman from the
            // backup.
            assertEquals("Restore database berhasil", dialogText());
            assertEquals("BUDI SANTOSO", localDb("SELECT SLSNAME FROM FPARAM"));
        }
    }

    @Test
    public void updateCheckDownloadsTheNewApp() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.download(server.url());
            App.setDatabase(null);
            main first = AppFlow.open(main.class);
            // Cleared so that dialogText reads the update-check result.
            ShadowAlertDialog.reset();
            first.BtnCancel_Click(null); // the server has no newer version: Login on this screen still logs in
            assertTrue(dialogText().startsWith("SFA: no update"));
            AppFlow.type(first, R.id.editText1, AppFlow.USER);
            AppFlow.type(first, R.id.editText2, AppFlow.PASS);
            // Focus is put on the password field, and that view is passed to BtnLogin_Click, as
            // when login is started from that field.
            shadowOf(first).setCurrentFocus(first.findViewById(R.id.editText2));
            first.BtnLogin_Click(first.findViewById(R.id.editText2));
            // Login must start TabMainMenu even after the no-update dialog.
            Intent menu = shadowOf(first).getNextStartedActivity();
            assertNotNull("Login refused after the update check", menu);
            assertEquals(TabMainMenu.class.getName(), menu.getComponent().getClassName());

            new File(server.data, "apk").mkdirs();
            File served = new File(server.data, "apk/app.apk");
            Files.write(served.toPath(), "APK-2.0".getBytes());
            // Raising APK_VERSION to 2.0 in the stub server's store.db makes the check offer the
            // file served from apk/app.apk.
            SQLiteDatabase store = SQLiteDatabase.openDatabase(new File(server.data, "store.db").getPath(), null, 0);
            store.execSQL("UPDATE SRV_CONFIG SET VALUE = '2.0' WHERE NAME = 'APK_VERSION'");
            store.close();
            main failed = AppFlow.open(main.class);
            ShadowAlertDialog.reset();
            failed.BtnCancel_Click(null);
            AlertDialog offer = EskaSteps.awaitDialog();
            served.delete(); // gone before the download: it fails
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The failed download ends with the toast "Update gagal!", and no activity is started,
            // so no installer is opened.
            AppFlow.waitUntil(() -> "Update gagal!".equals(ShadowToast.getTextOfLatestToast()));
            assertNull("installer opened on a failed download", shadowOf(failed).getNextStartedActivity());
            Files.write(served.toPath(), "APK-2.0".getBytes());
            main m = AppFlow.open(main.class);
            ShadowAlertDialog.reset();
            m.BtnCancel_Click(null);
            EskaSteps.awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            File apk = new File(android.os.Environment.getExternalStorageDirectory(), "download/Eska.apk");
            // peek leaves the intent queued for getNextStartedActivity below; the wait ends once
            // the installer has been started after download/Eska.apk was written.
            AppFlow.waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
            // The saved file holds exactly the served bytes, and the started intent carries the
            // APK MIME type.
            assertEquals("APK-2.0", new String(Files.readAllBytes(apk.toPath())));
            Intent install = shadowOf(m).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        }
    }

    @Test
    public void dailySyncReplacesTheDatabaseAndFetchesAdditionalFiles() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.download(server.url());
            main m = AppFlow.open(main.class);
            // SLSNAME is changed through the app's open handle, so reading BUDI SANTOSO again
            // later shows that the sync replaced the database.
            GblVariabel.myDb.execSQL("UPDATE FPARAM SET SLSNAME = 'OLD'");
            m.BtnSync_Click(null);
            // Yes on the confirmation starts SyncAPI, which is built from that very intent.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent next = shadowOf(m).getNextStartedActivity();
            SyncAPI sync = Robolectric.buildActivity(SyncAPI.class, next).setup().get();
            ShadowAlertDialog.reset();
            sync.BtnSync_ClickNew(null);
            assertEquals("Berhasil, keluar dari aplikasi, dan masuk ke aplikasi kembali", dialogText());
            assertEquals("BUDI SANTOSO", localDb("SELECT SLSNAME FROM FPARAM"));

            // With gStsSyncData set to "Additional", the same button fetches extra files; the test
            // waits for pdf/P001.pdf.
            GblVariabel.gStsSyncData = "Additional";
            sync.BtnSync_ClickNew(null);
            AppFlow.waitUntil(() -> eska("pdf/P001.pdf").exists());
        }
    }

    @Test
    public void exitRowClosesTheDatabaseCancelsTheBankAlarmAndEndsTheProcess() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            main m = AppFlow.login(server.url());
            com.solbetra.eskacrm.File tab = AppFlow.open(com.solbetra.eskacrm.File.class); // TabMainMenu's "File" tab
            // Row 1 of the File tab is the exit row.
            assertEquals("Keluar aplikasi", tab.getListAdapter().getItem(1));
            shadowOf(tab.getListView()).performItemClick(1);
            // One click on the row kills the process, closes the database and leaves no alarm
            // scheduled for ServiceTransBank.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            assertFalse(GblVariabel.myDb.isOpen());
            AlarmManager am = (AlarmManager) m.getSystemService(Context.ALARM_SERVICE);
            // Each remaining alarm's saved intent is checked, so the loop also passes when no
            // alarm is left at all.
            for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
                assertNotEquals(ServiceTransBank.class.getName(),
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
        }
    }
}
