/*
 * Smoke-tests the login screen against the stub server. A good login stores the server address,
 * starts the main menu and flags four of today's route customers with 'R'. A wrong password shows
 * the refusal dialog and starts nothing. A stored version that is empty or older than the app
 * still lets login through.
 */
package com.solbetra.eskacrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.helper.App;
import com.solbetra.module.GblVariabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(EskaTestRunner.class)
public class MainSmokeTest {
    @Before
    public void setUp() throws Exception {
        // Each test logs in or downloads for itself after this reset.
        AppFlow.reset();
    }

    @Test
    public void loginOpensTheMainMenu() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            main m = AppFlow.login(server.url());
            assertEquals(server.url(), GblVariabel.gWebAdd);
            assertEquals(TabMainMenu.class.getName(),
                    shadowOf(m).getNextStartedActivity().getComponent().getClassName());
            // today's route: C0001..C0004 flagged for today, C0005 is off the route
            assertEquals(4, DatabaseUtils.longForQuery(GblVariabel.myDb, "SELECT COUNT(*) FROM FRUTE WHERE FLAG = 'R'", null));
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            // This only downloads the data and does not log in, so the login fields can then be
            // filled and submitted by hand.
            AppFlow.download(server.url());
            main m = AppFlow.open(main.class);
            AppFlow.type(m, R.id.editText1, AppFlow.USER);
            AppFlow.type(m, R.id.editText2, "9999");
            // The handler is called directly, with the password field passed as the clicked view.
            m.BtnLogin_Click(m.findViewById(R.id.editText2));
            // No activity started, which shows the login stopped at the password check.
            assertNull(shadowOf(m).getNextStartedActivity());
            assertEquals("Kata kunci salah", shadowOf(EskaSteps.awaitDialog()).getMessage().toString());
        }
    }

    @Test
    public void loginWorksWhenTheStoredVersionIsEmptyOrOlder() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.download(server.url());
            // Both versions are tried in turn against the same downloaded database, and each must
            // still reach the main menu.
            for (String version : new String[] {"", "0.9.9"}) { // the app is 1.0
                // FPARAM is edited in the app's database file directly. App.setDatabase(null) then
                // drops the database App holds, so the edited file is read again.
                SQLiteDatabase db = SQLiteDatabase.openDatabase(
                        GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db", null, SQLiteDatabase.OPEN_READWRITE);
                db.execSQL("UPDATE FPARAM SET VERSION = ?", new Object[] {version});
                db.close();
                App.setDatabase(null);
                main m = AppFlow.open(main.class);
                AppFlow.type(m, R.id.editText1, AppFlow.USER);
                AppFlow.type(m, R.id.editText2, AppFlow.PASS);
                m.BtnLogin_Click(m.findViewById(R.id.editText2));
                assertEquals(TabMainMenu.class.getName(),
                        shadowOf(m).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
