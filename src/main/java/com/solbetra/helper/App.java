package com.solbetra.helper;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * The Application named in the manifest. It keeps the application context and the one ESKA.db
 * handle that EntityBase shares; EntityBase opens it on first use through DBHelper.
 */
public class App extends Application implements Configuration.Provider {

	private static Context context;
	private static SQLiteDatabase database;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * A handle that a screen has closed (GblVariabel.myDb.close()) reads as null, so EntityBase
	 * opens the file again.
	 */
	public static SQLiteDatabase getDatabase() {
		if (database != null && !database.isOpen()) {
			database = null;
		}
		return database;
	}

	public static void setDatabase(SQLiteDatabase db) {
		database = db;
	}

	public static WorkManager getWorkManager() {
		return WorkManager.getInstance(context);
	}

	/**
	 * Default configuration, so WorkManager starts on first getInstance.
	 */
	@Override
	public Configuration getWorkManagerConfiguration() {
		return new Configuration.Builder().build();
	}
}
