/*
 * Gives entity classes two ways to run SQL on a database held by App, opening it through DBHelper
 * the first time either is called.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solbetra.helper.App;

public class EntityBase {
  protected static SQLiteDatabase database;

  /**
   * Runs a statement with no result set; returns true on success, and on any exception logs it and
   * returns false.
   */
  public boolean runSQL(String strSQL) {
    try {
      if (App.getDatabase() == null) {
        App.setDatabase(new DBHelper(App.getContext()).openDataBase());
      }
      App.getDatabase().execSQL(strSQL);
      Log.i("runSQL", strSQL);
      return true;
    } catch (Exception e) {
      Log.e("runSQL", e.toString() + "");
    }
    return false;
  }

  /**
   * Runs a query with ? placeholders bound from args and returns the open cursor, which the caller
   * must close; returns null after logging if the query throws.
   */
  public Cursor runSQLtoCursor(String strSQL, String[] args) {
    try {
      if (App.getDatabase() == null) {
        App.setDatabase(new DBHelper(App.getContext()).openDataBase());
      }
      Cursor c = App.getDatabase().rawQuery(strSQL, args);
      Log.i("runSQLtoCursor", strSQL);
      return c;
    } catch (Exception e) {
      Log.e("runSQLtoCursor", e.toString() + "");
    }
    return null;
  }
}
