/*
 * Opens or creates the same ESKACONFIG.db file that DBConfigHelper uses, but creating it here
 * builds only the ECONFIG table. As in that class, the empty onCreate and onUpgrade are not used
 * by these methods.
 */
package com.solbetra.helper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;

public class DatabaseConfigHelper  extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = GblVariabel.getStorageCard+"/EskaMobile/config/ESKACONFIG.db";
	private static final String DATABASE_NAME_ASSET = "ESKACONFIG.db";
	private static final int DATABASE_VERSION = 3;
 
	private SQLiteDatabase myDataBase;
		 
	private Context context;
	
	public DatabaseConfigHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}
 
	public SQLiteDatabase openDataBase() throws SQLException {
    	myDataBase = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    	return myDataBase;
	}
	
	/**
	 * Always runs CREATE TABLE ECONFIG without IF NOT EXISTS, so it may only be called when the
	 * file lacks that table; otherwise execSQL throws SQLException.
	 */
	public SQLiteDatabase createDataBase() throws IOException {
    		myDataBase =  SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		myDataBase.execSQL("CREATE TABLE " + 
					"ECONFIG(" +
					"WEBADD VARCHAR(255));");
		return myDataBase;
	}

	
	/**
	 * Returns whether the database file exists, whether or not the read-only open succeeds; the
	 * handle is closed in finally.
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
