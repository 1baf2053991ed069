package com.solbetra.entity;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbetra.helper.App;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;

/**
 * Main database file on the storage card, the twin of DBConfigHelper. No tables are created here:
 * ESKA.db and its tables come from the server download (SyncAPI, SyncInitialAPI).
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * The path is fixed once, when the class loads, from GblVariabel.getStorageCard.
	 */
	private static final String DATABASE_NAME = GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db";
	/**
	 * onCreate and onUpgrade are empty, so raising this version runs no schema change.
	 */
	private static final int DATABASE_VERSION = 1;

	private SQLiteDatabase myDataBase;

	private Context context;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Opens read-write an existing file at DATABASE_NAME. The new handle also becomes the one the
	 * entities share (App), so a freshly downloaded ESKA.db is read from then on.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		App.setDatabase(myDataBase);
		return myDataBase;
	}

	/**
	 * Opens the file, or creates it (and its folder) empty when it is absent.
	 */
	public SQLiteDatabase createDataBase() throws IOException {
		boolean dbExist = checkDataBase();

		if(dbExist){
			myDataBase = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		}else{
			new File(DATABASE_NAME).getParentFile().mkdirs();
			myDataBase = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
		}
		return myDataBase;
	}

	/**
	 * The result depends only on whether the file exists. A failed read-only open is caught, and
	 * any handle opened is closed in finally.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;

		try{
			checkDB = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);

			File dbFile = new File(DATABASE_NAME);

			return dbFile.exists();
		}catch(SQLiteException e){
			File dbFile = new File(DATABASE_NAME);
			return dbFile.exists();
		}finally{
			if(checkDB != null)
			{
				checkDB.close();
			}
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
