/*
 * Reads FDIVISION into a list of two-key maps, putting DIV_CODE under Code and DIV_NAME under
 * Desc. The DIV_CODE and DIV_NAME fields are not filled by this query.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EDIVISION extends  EntityBase {

    private String DIV_CODE;
    private String DIV_NAME;


    public Obj_EDIVISION(){
        this.DIV_CODE = "";
        this.DIV_NAME = "";
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public String getDIV_NAME() {
        return DIV_NAME;
    }

    public void setDIV_NAME(String DIV_NAME) {
        this.DIV_NAME = DIV_NAME;
    }

    /**
     * Uses moveToFirst and a do-while loop, guarded by the count check, so the loop body never
     * runs on an empty cursor. Any exception is caught and the maps gathered so far are returned.
     */
    public ArrayList<HashMap<String, String>> getDataList(){
        ArrayList<HashMap<String, String>> Result = new ArrayList<HashMap<String, String>>();
        try {

            Cursor loCrs = new Obj_EPARAM().runSQLtoCursor("select * from FDIVISION",null);
            if(loCrs.getCount() > 0) {
                loCrs.moveToFirst();
                do {
                    HashMap<String, String> listKey = new HashMap<String, String>();
                    listKey.put("Code", loCrs.getString(loCrs.getColumnIndex("DIV_CODE")));
                    listKey.put("Desc", loCrs.getString(loCrs.getColumnIndex("DIV_NAME")));
                    Result.add(listKey);
                }while(loCrs.moveToNext());
            }
            loCrs.close();

        }catch (Exception e){

        }
        return Result;
    }


}
