package com.solbetra.eskacrm;

/** Steps of eskacrm screens that tests run directly, past the checks that guard their buttons. */
public final class EskaSteps {
    private EskaSteps() {
    }

    /** The initial download's own task, as BtnSync_ClickNew runs it once the key is right. */
    public static void runInitialDownload(SyncInitialAPI screen) {
        screen.new DownloadTask().execute();
    }
}
