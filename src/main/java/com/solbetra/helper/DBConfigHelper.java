/*
 * Opens the configuration database ESKACONFIG.db under EskaMobile/config on the storage card and
 * creates it with its tables when the file is missing. Access goes straight through
 * SQLiteDatabase.openDatabase and openOrCreateDatabase. So the empty onCreate and onUpgrade, and
 * the version number passed to the superclass, play no part in these paths.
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

public class DBConfigHelper  extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = GblVariabel.getStorageCard+"/EskaMobile/config/ESKACONFIG.db";
	private static final String DATABASE_NAME_ASSET = "ESKACONFIG.db";
	private static final int DATABASE_VERSION = 3;
 
	private SQLiteDatabase myDataBase;
		 
	private Context context;
	
	public DBConfigHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}
 
	/**
	 * Opens read-write without the create flag, so the file must already exist or SQLite throws.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
    	myDataBase = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    	return myDataBase;
	}
	
	/**
	 * The five tables SUMMARY, LOG, BLAST_MESSAGE, INDICATOR and ECONFIG are created only when
	 * checkDataBase finds no file. An existing file is opened as it is, with no schema change.
	 */
	public SQLiteDatabase createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
	
		if(dbExist){
    		myDataBase = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    	}else{
    		myDataBase =  SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		
    		myDataBase.execSQL("CREATE TABLE " + 
								"SUMMARY(" +
								"ID INTEGER PRIMARY KEY AUTOINCREMENT, " + 
								"TGL VARCHAR(10), " + 
								"SALES VARCHAR(20), " + 
								"NOO INTEGER, " + 
								"EC FLOAT);" 
								);
    		
    		myDataBase.execSQL("CREATE TABLE " + 
					"LOG(" +
						"ID INTEGER PRIMARY KEY AUTOINCREMENT, " + 
						"LOG1 VARCHAR(1), " + 
						"LOG2 VARCHAR(1), " +
						"LOG3 VARCHAR(1), " +
						"LOG4 VARCHAR(1), " +
						"LOG5 VARCHAR(1));"
					);
    		
    		myDataBase.execSQL("CREATE TABLE " + 
					"BLAST_MESSAGE(" +
						"ID INTEGER PRIMARY KEY AUTOINCREMENT, " + 
						"TGL VARCHAR(10), " + 
						"WAKTU VARCHAR(10), " +
						"MESSAGE VARCHAR(255));"
					);
    		
    		myDataBase.execSQL("CREATE TABLE " + 
					"INDICATOR(" +
						"ID INTEGER PRIMARY KEY AUTOINCREMENT, " + 
						"STATUS VARCHAR(1));"
					);
    		
    	    myDataBase.execSQL("CREATE TABLE " + 
						"ECONFIG(" +
						"WEBADD VARCHAR(255));");     
    	}
		return myDataBase;
	}

	
	/**
	 * The result is whether the file exists in either case. The read-only open does not change the
	 * answer, so a file that fails to open still counts as existing. The finally block closes any
	 * handle that was opened.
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
