/*
 * Holds one BLAST_MESSAGE row as three strings and loads every row of that table into a list. It
 * queries through GblVariabel.myDbConfig directly instead of the EntityBase helpers.
 */
package com.solbetra.entity;

import android.database.Cursor;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class BlastMessage extends EntityBase {
  /**
   * Fields start as empty strings; a setter or a NULL column can still put null here.
   */
  private String tgl = "";
  private String waktu = "";
  private String message = "";

  public String getTgl() {
    return tgl;
  }

  public void setTgl(String tgl) {
    this.tgl = tgl;
  }

  public String getWaktu() {
    return waktu;
  }

  public void setWaktu(String waktu) {
    this.waktu = waktu;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Returns a new list with one entity per row in cursor order; a table with no rows gives an
   * empty list.
   */
  public ArrayList<BlastMessage> getDataList() {
    ArrayList<BlastMessage> listData = new ArrayList();
    String sql = "Select * from BLAST_MESSAGE ";
    Cursor c = GblVariabel.myDbConfig.rawQuery(sql, null);
    if (c.getCount() > 0) {
      // The cursor starts before the first row, so the first moveToNext lands on row one and no
      // moveToFirst is needed.
      while (c.moveToNext()) {
        BlastMessage result = new BlastMessage();
        result.setTgl(c.getString(c.getColumnIndex("TGL")));
        result.setWaktu(c.getString(c.getColumnIndex("WAKTU")));
        result.setMessage(c.getString(c.getColumnIndex("MESSAGE")));
        listData.add(result);
      }
    }
    c.close();
    return listData;
  }
}
