package com.solbetra.eskacrm;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.solbetra.AppFlow;

import org.robolectric.shadows.ShadowAlertDialog;

/** Steps of eskacrm screens that tests run directly, past the checks that guard their buttons. */
public final class EskaSteps {
    private EskaSteps() {
    }

    /** The initial download's own task, as BtnSync_ClickNew runs it once the key is right. */
    public static void runInitialDownload(SyncInitialAPI screen) {
        screen.new DownloadTask().execute();
    }

    /** The initial download's FTP fetch, as BtnSync_Click runs it once the key is right; returns its log. */
    public static String runInitialDownloadFtp(SyncInitialAPI screen) throws Exception {
        java.lang.reflect.Method fetch = SyncInitialAPI.class.getDeclaredMethod("sDownloadFileFTP");
        fetch.setAccessible(true);
        fetch.invoke(screen);
        return screen.sLog;
    }

    /** Idles until a dialog other than a progress dialog shows; returns it. */
    public static AlertDialog awaitDialog() {
        AppFlow.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
