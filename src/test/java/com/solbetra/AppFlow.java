package com.solbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SetupAPIActivity;
import com.solbetra.eskacrm.main;
import com.solbetra.helper.App;
import com.solbetra.module.GblVariabel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** The app's own path from the start, for tests: settings, the initial download, login. */
public final class AppFlow {
    public static final String SLS = "S001", BRANCH = "D01", USER = "S001 - BUDI SANTOSO", PASS = "1234";

    private AppFlow() {
    }

    /** One external storage for the JVM: the app keeps paths built from it in statics (DBHelper, FileProvider). */
    private static final Path STORAGE = Paths.get(System.getProperty("java.io.tmpdir"),
            "eska-storage-" + ProcessHandle.current().pid());

    private static boolean workManagerHeld;

    /** Call in @Before: an emptied storage, statics that outlive a test pointed at it, a device's battery and id. */
    public static void reset() throws Exception {
        if (Files.exists(STORAGE)) {
            try (Stream<Path> all = Files.walk(STORAGE)) {
                all.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(STORAGE);
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        GblVariabel.getStorageCard = Environment.getExternalStorageDirectory().toString();
        App.setDatabase(null);
        GblVariabel.myDb = null;
        GblVariabel.gWebAdd = "";
        GblVariabel.gStsDownload = false;
        ShadowAlertDialog.reset();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        if (!workManagerHeld) { // one WorkManager per JVM: it keeps the work login enqueues and runs none of it, so
            // the worker's thread can't change GblVariabel under a test (tests run Autosend.doWork themselves)
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(work -> { }).build());
            workManagerHeld = true;
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Runs the main looper until {@code done} holds (background tasks run on real threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        StringBuilder threads = new StringBuilder("timed out; threads:");
        Thread.getAllStackTraces().forEach((t, stack) -> {
            threads.append("\n").append(t.getName()).append(' ').append(t.getState());
            for (int i = 0; i < Math.min(12, stack.length); i++) threads.append("\n    at ").append(stack[i]);
        });
        throw new AssertionError(threads);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen {@code from} started last, opened with the Intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return open((Class<T>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** As {@link #next(Activity)}, checking that the screen started is {@code screen}. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return open(screen, i);
    }

    /** The value under {@code key} of a SimpleAdapter list's row. */
    public static Object cell(ListView list, int row, String key) {
        return ((Map<?, ?>) list.getAdapter().getItem(row)).get(key);
    }

    /** The first column of the first row of {@code sql} on the app's ESKA.db, or null. */
    public static String local(String sql, String... args) {
        try (Cursor c = App.getDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The settings screen, as opened from the login screen, saving the server's address. */
    public static void setServer(String url) {
        open(main.class);
        SetupAPIActivity s = open(SetupAPIActivity.class);
        type(s, R.id.editText1, url);
        s.BtnSave_Click(null);
    }

    /** The initial download from the server at {@code url}, begun behind its key check. */
    public static void download(String url) {
        setServer(url);
        ActivityController<com.solbetra.eskacrm.SyncInitialAPI> c =
                Robolectric.buildActivity(com.solbetra.eskacrm.SyncInitialAPI.class).setup();
        type(c.get(), R.id.editText1, SLS);
        type(c.get(), R.id.editText2, BRANCH);
        com.solbetra.eskacrm.EskaSteps.runInitialDownload(c.get());
        waitUntil(() -> GblVariabel.gStsDownload);
        assertTrue(new File(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db").exists());
    }

    /** Download, then log in as the seeded salesman; returns the login screen after the click. */
    public static main login(String url) {
        download(url);
        App.setDatabase(null);
        main m = open(main.class);
        type(m, R.id.editText1, USER);
        type(m, R.id.editText2, PASS);
        shadowOf(m).setCurrentFocus(m.findViewById(R.id.editText2)); // the user leaves the password field
        m.BtnLogin_Click(m.findViewById(R.id.editText2));
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }
}
