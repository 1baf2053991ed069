package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Row holder for FCUSTMST, with fields named after its columns. Every write builds its SQL by
 * string concatenation, escaping values through sqlText. Failures are logged and swallowed, so
 * callers cannot tell whether a write landed.
 */
public class Obj_ECUSTMST extends EntityBase {
    private String CUSTNAME;
    private String CUSTADD1;
    private String CUSTADD2;
    private String CTERM;
    private String FLAGCUST;
    private String FLGAOUT;
    private String LOKASI;
    private String LA;
    private String LG;
    private String TELP1;
    private String TELP2;
    private String SM_NAME;
    private String SM_HP1;
    private String SM_HP2;
    private String SM_TELP1;
    private String SM_TELP2;
    private String SM_EMAIL;
    private String FOTO_T;
    private String NPWP;
    private String SIUP;
    private String MARKET_SECTOR;
    private String PROJECT_NAME;
    private String PROJECT_LOC;
    private String CUSTOMER_STATUS;
    private String CALL_STATUS;
    private String SEGMENT;
    private String MASTER_AXLE;
    private String MASTER_TYPE;
    private String ATTACHMENT;
    private String SM_NAME2;
    private String SM_EMAIL2;
    private String SM_POSITION1;
    private String SM_POSITION2;
    private String SM_AGE1;
    private String SM_AGE2;
    private String TYPE_PRODUCTION;
    private String OB;
    private String JARAK_HAULING;
    private String JARAK_OB;
    private String LEBAR_JALAN;
    private String LEBAR_J;
    private String TEKSTUR_JALAN;
    private String PHOTO_PIC;
    private String OB_PROJECT;
    private String OB_PROJECT2;
    private String NAMA_PROJECT;
    private String LOCATION_PROJECT;
    private String NAMA_PROJECT2;
    private String LOCATION_PROJECT2;
    private String TYPE_PROJECT;
    private String TYPE_PROJECT2;
    private String REMARK;
    private String FOTO_PM;
    private String FOTO_LS;
    private String PROJECT_MANAGER;
    private String PEMILIK_LAHAN;
    private String LUAS_LAHAN;
    private String JARAK;
    private String STATUS_LAHAN;
    private String IZINKP;
    private String LOC_SITE;
    private String KALORI_BATU;
    private String CAPACITY;
    private String FLAG_PROSPEK;

    /**
     * Loads FINDUSTRI as maps with the keys "Code" and "Desc", in the order the table returns
     * them. An empty table gives an empty list. Any exception is swallowed and returns the rows
     * gathered so far.
     */
    public ArrayList<HashMap<String, String>> getIndustriOutletList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select KODE ,KET from FINDUSTRI";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("KODE")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("KET")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Same shape as getIndustriOutletList, read from FDISTRIK.
     */
    public ArrayList<HashMap<String, String>> getDistrikOutletList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select KODE ,KET from FDISTRIK";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("KODE")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("KET")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Same "Code"/"Desc" shape, read from FGDISC and sorted by GDISC.
     */
    public ArrayList<HashMap<String, String>> getGroupDiscList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select GDISC, GDDISCNAME from FGDISC ORDER BY GDISC";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("GDISC")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("GDDISCNAME")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Same "Code"/"Desc" shape, read from FHARGA and sorted by GHARGA.
     */
    public ArrayList<HashMap<String, String>> getGroupPriceList(){
        ArrayList<HashMap<String, String>> mArListData = new ArrayList<>();
        try{
            Obj_EPARAM objEparam = new Obj_EPARAM();
            String strSQL = "select GHARGA, KET from FHARGA ORDER BY GHARGA";
            Cursor Cursor = objEparam.runSQLtoCursor(strSQL,null);
            if (Cursor.getCount()>0){
                Cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code",Cursor.getString(Cursor.getColumnIndex("GHARGA")));
                    map.put("Desc",Cursor.getString(Cursor.getColumnIndex("KET")));
                    mArListData.add(map);
                }while (Cursor.moveToNext());
            }
            Cursor.close();
        }catch (Exception ignored){}
        return mArListData;
    }

    /**
     * Subtracts an amount from the stored limit in place. Calling it twice for one order takes the
     * amount twice.
     */
    public void updateCustLimit(String wCustNo, double wTOTal){
        // The double is rendered with Java's toString, e.g. 1500.5 gives "CLIMIT - 1500.5". A
        // negative amount raises the limit.
        String strSQl = "UPDATE FCUSTMST SET CLIMIT = CLIMIT - "+wTOTal;
        strSQl = strSQl+" Where CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * Marks the customer with FLAGCUST '4'. The customer edit methods below set it to '5' or to a
     * value the caller supplies.
     */
    public void updateFlagCustSend(String wCustNo){
        String strSQl2 = "UPDATE FCUSTMST SET FLAGCUST = '4'";
        strSQl2 = strSQl2+" Where CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Log.w("Status InsertNOO",strSQl2);
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl2);
        } catch (Exception ex) {
            Log.w("Status InsertNOO2",ex.getMessage());
        }
    }

    /**
     * Removes every FCUSTMST row whose CUSTNO matches.
     */
    public void DeleteData(String wCustNo){
        String strSQl2 = "DELETE FROM FCUSTMST ";
        strSQl2 = strSQl2+" Where CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl2);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * true stores 'Y' and false stores 'N'.
     */
    public void updatePriceOld(String wCustNo, boolean wPrice){
        String strSQl = "UPDATE FCUSTMST SET FLAG_GET_PRICE_OLD = 'Y'";
        if(!wPrice){
            strSQl = "UPDATE FCUSTMST SET FLAG_GET_PRICE_OLD = 'N'";
        }
        strSQl = strSQl+" WHERE CUSTNO = '"+sqlText(wCustNo)+"'";
        try {
            Obj_EPARAM objEPARAM = new Obj_EPARAM();
            objEPARAM.runSQL(strSQl);
        } catch (Exception ex) {
            Log.i("", ex.getMessage());
        }
    }

    /**
     * If there is no row, INFO1 is null or INFO1 is not an integer, the current value counts as 0.
     * Example: stored "12" with wOverdue 30 writes '30', while wOverdue 5 leaves "12".
     */
    public void updateOverdue(String wCustNo, long wOverdue){
        Cursor cursor;
        String info = "0";
        cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTMST WHERE CUSTNO = '"+sqlText(wCustNo)+"'",null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            info = cursor.getString(cursor.getColumnIndex("INFO1"));
        }
        cursor.close();
        int wOver = 0;
        // Integer.parseInt(null) throws, and so does any non-numeric text, so both fall back to 0.
        try{
            wOver = Integer.parseInt(info);
        }catch (Exception ignored){}
        // only raise the stored overdue value, never lower it
        if(wOverdue > wOver) {
            // The value is stored as quoted text, matching how INFO1 is read back as a string. If
            // no row exists, this updates nothing.
            String strSQl = "UPDATE FCUSTMST SET INFO1 = '"+wOverdue+"' WHERE CUSTNO = '"+sqlText(wCustNo)+"'";
            try {
                Obj_EPARAM objEPARAM = new Obj_EPARAM();
                objEPARAM.runSQL(strSQl);
            } catch (Exception ex) {
                Log.i("", ex.getMessage());
            }
        }
    }

    /**
     * The ecustmst argument supplies values only. The row updated is always the one keyed by
     * GblVariabel.strCustNo, as in every updateCustomer* method below. This method forces FLAGCUST
     * to '5'.
     */
    public void updateCustomerProject(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set CTERM ='"+sqlText(ecustmst.CTERM)+"', LOKASI='"+sqlText(ecustmst.LOKASI)+"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+
                    "', FLGAOUT ='"+sqlText(ecustmst.FLGAOUT)+"', PROJECT_NAME='"+sqlText(ecustmst.PROJECT_NAME)+"', PROJECT_LOC='"+sqlText(ecustmst.PROJECT_LOC)+
                    "', CUSTOMER_STATUS='"+sqlText(ecustmst.CUSTOMER_STATUS)+"', CALL_STATUS='"+sqlText(ecustmst.CALL_STATUS)+"', SEGMENT='"+sqlText(ecustmst.SEGMENT)+
                    "', MASTER_AXLE='"+sqlText(ecustmst.MASTER_AXLE)+"', MASTER_TYPE='"+sqlText(ecustmst.MASTER_TYPE)+"', FLAGCUST='5', ATTACHMENT='"+sqlText(ecustmst.ATTACHMENT)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Touches only PROJECT_NAME and PROJECT_LOC and leaves FLAGCUST unchanged.
     */
    public void updateCustomerProjectNameLoc(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set PROJECT_NAME='"+sqlText(ecustmst.PROJECT_NAME)+"', PROJECT_LOC='"+sqlText(ecustmst.PROJECT_LOC)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);
        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Touches only PROJECT_LOC and leaves FLAGCUST unchanged.
     */
    public void updateCustomerProjectLoc(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set PROJECT_LOC='"+sqlText(ecustmst.PROJECT_LOC)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);
        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }


    /**
     * Company details. Forces FLAGCUST to '5' and overwrites the LA/LG/LOKASI position with
     * whatever the argument holds.
     */
    public void updateCustomerCompany( Obj_ECUSTMST ecustmst)
    {
        try
        {
            // Any field left null on ecustmst is written as the text 'null', not SQL NULL, because
            // sqlText goes through String.valueOf.
            String strSQL="Update fcustmst set CUSTNAME ='"+sqlText(ecustmst.CUSTNAME)+"', CUSTADD1 ='"+sqlText(ecustmst.CUSTADD1)+"', CUSTADD2 ='"+sqlText(ecustmst.CUSTADD2)+
                    "', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', LOKASI ='"+sqlText(ecustmst.LOKASI)+"', TELP1='"+sqlText(ecustmst.TELP1)+"', TELP2='"+sqlText(ecustmst.TELP2)
                    +"', NPWP='"+sqlText(ecustmst.NPWP)+"', SIUP='"+sqlText(ecustmst.SIUP)+"', FLAG_PROSPEK='"+sqlText(ecustmst.FLAG_PROSPEK)+"', FLAGCUST='5', FOTO_T='"+sqlText(ecustmst.FOTO_T)
                    +"', MARKET_SECTOR='"+sqlText(ecustmst.MARKET_SECTOR)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }


    /**
     * Contact person details. Forces FLAGCUST to '5' and also overwrites LA/LG/LOKASI and
     * MARKET_SECTOR.
     */
    public void updateCustomerPIC(Obj_ECUSTMST ecustmst)
    {
        try
        {
            String strSQL="Update fcustmst set SM_NAME ='"+sqlText(ecustmst.SM_NAME)+"', SM_NAME2 ='"+sqlText(ecustmst.SM_NAME2)
                    +"', SM_AGE1 ='"+sqlText(ecustmst.SM_AGE1)+"', SM_AGE2 ='"+sqlText(ecustmst.SM_AGE2)
                    +"', SM_TELP2 ='"+sqlText(ecustmst.SM_TELP2)+"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', LOKASI ='"+sqlText(ecustmst.LOKASI)
                    +"', SM_TELP1='"+sqlText(ecustmst.SM_TELP1)+"', SM_HP1='"+sqlText(ecustmst.SM_HP1)+"', SM_HP2='"+sqlText(ecustmst.SM_HP2)
                    +"', SM_EMAIL='"+sqlText(ecustmst.SM_EMAIL)+"', SM_EMAIL2='"+sqlText(ecustmst.SM_EMAIL2)
                    +"', SM_POSITION1='"+sqlText(ecustmst.SM_POSITION1)+"', SM_POSITION2='"+sqlText(ecustmst.SM_POSITION2)+"', PHOTO_PIC='"+sqlText(ecustmst.PHOTO_PIC)
                    +"', FLAGCUST='5', MARKET_SECTOR='"+sqlText(ecustmst.MARKET_SECTOR)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Unlike the company and PIC updates, FLAGCUST here comes from the argument, so it must be set
     * before calling.
     */
    public void updateCustomerTargetProduct(Obj_ECUSTMST ecustmst )
    {
        try
        {
            // LEBAR_J and LEBAR_JALAN are separate columns, and both are written.
            String strSQL="Update fcustmst set TYPE_PRODUCTION ='"+sqlText(ecustmst.TYPE_PRODUCTION)+"', OB ='"+sqlText(ecustmst.OB)
                    +"', JARAK_HAULING ='"+sqlText(ecustmst.JARAK_HAULING)+"', JARAK_OB ='"+sqlText(ecustmst.JARAK_OB)+"', LEBAR_J ='"+sqlText(ecustmst.LEBAR_J)
                    +"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', LOKASI ='"+sqlText(ecustmst.LOKASI)+"', FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', LEBAR_JALAN='"+sqlText(ecustmst.LEBAR_JALAN)
                    +"', TEKSTUR_JALAN='"+sqlText(ecustmst.TEKSTUR_JALAN)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Writes two project slots (NAMA_PROJECT.. and NAMA_PROJECT2..) in one statement. FLAGCUST
     * comes from the argument.
     */
    public void updateCustomerExisting(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set NAMA_PROJECT ='"+sqlText(ecustmst.NAMA_PROJECT)+"', LOCATION_PROJECT ='"+sqlText(ecustmst.LOCATION_PROJECT)
                    +"', LOKASI='"+sqlText(ecustmst.LOKASI)+"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', FLGAOUT ='"+sqlText(ecustmst.FLGAOUT)
                    +"', OB_PROJECT='"+sqlText(ecustmst.OB_PROJECT)+"', FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', TYPE_PROJECT='"+sqlText(ecustmst.TYPE_PROJECT)
                    +"', NAMA_PROJECT2='"+sqlText(ecustmst.NAMA_PROJECT2)+"', LOCATION_PROJECT2='"+sqlText(ecustmst.LOCATION_PROJECT2)+"', OB_PROJECT2='"+sqlText(ecustmst.OB_PROJECT2)
                    +"', TYPE_PROJECT2='"+sqlText(ecustmst.TYPE_PROJECT2)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * FLAGCUST comes from the argument alongside REMARK.
     */
    public void updateCustomerRemark(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', REMARK='"+sqlText(ecustmst.REMARK)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Site data. FLAGCUST comes from the argument, and LA/LG/LOKASI are overwritten as well.
     */
    public void updateCustomerSiteCust(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set PROJECT_MANAGER ='"+sqlText(ecustmst.PROJECT_MANAGER)+"', LOKASI='"+sqlText(ecustmst.LOKASI)
                    +"', LA ='"+sqlText(ecustmst.LA)+"', LG ='"+sqlText(ecustmst.LG)+"', FLGAOUT ='"+sqlText(ecustmst.FLGAOUT)+"', PEMILIK_LAHAN='"+sqlText(ecustmst.PEMILIK_LAHAN)
                    +"', STATUS_LAHAN='"+sqlText(ecustmst.STATUS_LAHAN)+"', IZINKP='"+sqlText(ecustmst.IZINKP)
                    +"', LOC_SITE='"+sqlText(ecustmst.LOC_SITE)+"', LUAS_LAHAN='"+sqlText(ecustmst.LUAS_LAHAN)+"', KALORI_BATU='"+sqlText(ecustmst.KALORI_BATU)+"', JARAK='"+sqlText(ecustmst.JARAK)+"', FOTO_PM='"+sqlText(ecustmst.FOTO_PM)
                    +"', FOTO_LS='"+sqlText(ecustmst.FOTO_LS)+"', FLAGCUST='"+sqlText(ecustmst.FLAGCUST)+"', CAPACITY='"+sqlText(ecustmst.CAPACITY)+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Returns one item per distinct FLAG_PROSPEK value, with only that field filled. There is no
     * try/catch, so query errors reach the caller.
     */
    public ArrayList<Obj_ECUSTMST> getDataTypeProspek(){
        ArrayList<Obj_ECUSTMST> arrData = new ArrayList<>();
        Obj_ECUSTMST mItem;
        Obj_EPARAM objEparam = new Obj_EPARAM();
        // A row passes if either test holds. An empty string is not null, so '' still appears as a
        // value, and only NULL is dropped.
        Cursor mCursor = objEparam.runSQLtoCursor("Select FLAG_PROSPEK from FCUSTMST WHERE FLAG_PROSPEK <> '' OR FLAG_PROSPEK NOTNULL GROUP BY FLAG_PROSPEK", null);
        if (mCursor.getCount() > 0) {
            // A fresh cursor sits before the first row, so moveToNext alone visits every row.
            while (mCursor.moveToNext()) {
                mItem = new Obj_ECUSTMST();
                mItem.FLAG_PROSPEK = mCursor.getString(mCursor.getColumnIndex("FLAG_PROSPEK"));
                arrData.add(mItem);
            }
        }
        mCursor.close();
        return arrData;
    }

    /**
     * Reads through getFlagOut and getFlagCust, not the fields directly.
     */
    public void updateCustomerFlagOut(Obj_ECUSTMST ecustmst )
    {
        try
        {
            String strSQL="Update fcustmst set FLGAOUT='"+sqlText(ecustmst.getFlagOut())+"', FLAGCUST='"+sqlText(ecustmst.getFlagCust())+"' where CUSTNO ='"+ sqlText(GblVariabel.strCustNo)+"'";
            Obj_EPARAM objEPARAM =new Obj_EPARAM();
            objEPARAM.runSQL(strSQL);

        } catch (Exception ex) {
            Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
        }
    }

    /**
     * Doubles single quotes so a value stays inside its SQL literal, e.g. O'Hara becomes O''Hara.
     * A null becomes the four-letter text "null".
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
