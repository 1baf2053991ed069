package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ECUSTMST extends EntityBase {
	
	private String CUSTNO;
	private String DATA01;
	private String CUSTNAME;
	private String CUSTADD1;
	private String CUSTADD2;
	private String CCITY;
	private String CCONTACT;
	private String CPHONE1;
	private String CFAXNO;
	private String CTERM;
	private long CLIMIT;
	private String FLAGLIMIT;
	private String GDISC;
	private String TYPEOUT;
	private String GRUPOUT;
	private String GHARGA;
	private String FLAGVISIT;
	private String VDISC;
	private String DAYCODE;
	private String FLAYPAY;
	private String FLAGCUST;
	private String FLGAOUT;
	private double RPP;
	private String INFO1;
	private String INFO2;
	private long LS;
	private String POLAWK1;
	private String POLAWK2;
	private String POLAWK3;
	private String POLAWK4;
	private String LASTDATETRS;
	private String LOKASI;
	private String DISTRIK;
	private String BEAT;
	private String SUBBEAT;
	private String KLASIFIKASI;
	private String KODEINDUSTRI;
	private String KODEPASAR;
	private String LA;
	private String LG;
	private String RT;
	private String RW;
	private String JENIS_KELAMIN;
	private String TTL;
	private String KTP;
	private String HP1;
	private String HP2;
	private String HP3;
	private String HP4;
	private String TELP1;
	private String TELP2;
	private String TELP3;
	private String FAX;
	private String OUTLET_EPM;
	private String GROSIR1;
	private String GROSIR2;
	private String GROSIR3;
	private String ALAMAT_GROSIR1;
	private String ALAMAT_GROSIR2;
	private String ALAMAT_GROSIR3;
	private String KELURAHAN;
	private String KECAMATAN;
	private String KABUPATEN;
	private String PROVINSI;
	private String AGAMA;
	private String EMAIL;
	private String SM_NAME;
	private String SM_CITY;

	private String SM_TTL;
	private String SM_KTP;
	private String SM_HP1;
	private String SM_HP2;
	private String SM_TELP1;
	private String SM_TELP2;
	private String SM_FAX;
	private String SM_AGAMA;
	private String SM_EMAIL;

	private String SM_JENIS_KELAMIN;
	
	private String BILLTO;
	private long GRADE_ID;
	
	private String FOTO_T;
	private String FOTO_P;
	private String FOTO_SM;
	private String FOTO_GO;
	
	private String FLAG_TRX;
	private String DIVISION;
	private String TITLE;
	private String R_ACC;
	private String SLS_GROUP;
	private String FLAG_BEWEEKLY;
	private String FLAG_GET_PRICE_OLD;
	private String CHANNEL_CODE;
	
	private String STNK;
	private String NPWP;
	private String SIUP;
	private String MARKET_SECTOR;
	private String PROJECT_NAME;
	private String PROJECT_LOC;

	private String SM_NAME2;
	private String SM_EMAIL2;
	private String SM_POSITION1;
	private String SM_POSITION2;
	private String SM_AGE1;
	private String SM_AGE2;
	private String PHOTO_PIC;
	private String FLAG_PROSPEK;

	public ArrayList<Obj_ECUSTMST> getDataListCordinateNonRute(){
		ArrayList<Obj_ECUSTMST> vResult = new ArrayList<Obj_ECUSTMST>() ;
		
		Obj_EPARAM prm = new Obj_EPARAM();		
		String query = "Select C.* FROM FCUSTMST C INNER JOIN FRUTE R ON C.CUSTNO = R.CUSTNO WHERE R.FLAG = 'N' AND trim(LA) <> ''" ;
		Cursor curs = prm.runSQLtoCursor(query, null);
		
		if(curs.getCount() > 0)
		{			
			while (curs.moveToNext() ){
				Obj_ECUSTMST obj = new Obj_ECUSTMST() ;
				
				obj.CUSTNO = curs.getString(curs.getColumnIndex("CUSTNO"));
				obj.DATA01 = curs.getString(curs.getColumnIndex("DATA01"));
				obj.CUSTNAME = curs.getString(curs.getColumnIndex("CUSTNAME"));
				obj.CUSTADD1 = curs.getString(curs.getColumnIndex("CUSTADD1"));
				obj.CUSTADD2 = curs.getString(curs.getColumnIndex("CUSTADD2"));
				obj.CCITY = curs.getString(curs.getColumnIndex("CCITY"));
				obj.CCONTACT = curs.getString(curs.getColumnIndex("CCONTACT"));
				obj.CPHONE1 = curs.getString(curs.getColumnIndex("CPHONE1"));
				obj.CFAXNO = curs.getString(curs.getColumnIndex("CFAXNO"));
				obj.CTERM = curs.getString(curs.getColumnIndex("CTERM"));
				obj.CLIMIT = curs.getLong(curs.getColumnIndex("CLIMIT"));
				obj.FLAGLIMIT = curs.getString(curs.getColumnIndex("FLAGLIMIT"));
				obj.GDISC = curs.getString(curs.getColumnIndex("GDISC"));				
				obj.TYPEOUT = curs.getString(curs.getColumnIndex("TYPEOUT"));
				obj.GRUPOUT = curs.getString(curs.getColumnIndex("GRUPOUT"));
				obj.GHARGA = curs.getString(curs.getColumnIndex("GHARGA"));
				obj.FLAGVISIT = curs.getString(curs.getColumnIndex("FLAGVISIT"));
				obj.VDISC = curs.getString(curs.getColumnIndex("VDISC"));
				obj.DAYCODE = curs.getString(curs.getColumnIndex("DAYCODE"));
				obj.FLAYPAY = curs.getString(curs.getColumnIndex("FLAYPAY"));
				obj.FLAGCUST = curs.getString(curs.getColumnIndex("FLAGCUST"));
				obj.FLGAOUT = curs.getString(curs.getColumnIndex("FLGAOUT"));
				obj.RPP = curs.getDouble(curs.getColumnIndex("RPP"));
				obj.INFO1 = curs.getString(curs.getColumnIndex("INFO1"));
				obj.INFO2 = curs.getString(curs.getColumnIndex("INFO2"));
				obj.LS = curs.getLong(curs.getColumnIndex("LS"));
				obj.POLAWK1 = curs.getString(curs.getColumnIndex("POLAWK1"));
				obj.POLAWK2 = curs.getString(curs.getColumnIndex("POLAWK2"));
				obj.POLAWK3 = curs.getString(curs.getColumnIndex("POLAWK3"));
				obj.POLAWK4 = curs.getString(curs.getColumnIndex("POLAWK4"));
				obj.LASTDATETRS = curs.getString(curs.getColumnIndex("LASTDATETRS"));
				obj.LOKASI = curs.getString(curs.getColumnIndex("LOKASI"));				
				obj.DISTRIK = curs.getString(curs.getColumnIndex("DISTRIK"));
				obj.BEAT = curs.getString(curs.getColumnIndex("BEAT"));
				obj.SUBBEAT = curs.getString(curs.getColumnIndex("SUBBEAT"));
				obj.KLASIFIKASI = curs.getString(curs.getColumnIndex("KLASIFIKASI"));
				obj.KODEINDUSTRI = curs.getString(curs.getColumnIndex("KODEINDUSTRI"));
				obj.KODEPASAR = curs.getString(curs.getColumnIndex("KODEPASAR"));
				obj.LA = curs.getString(curs.getColumnIndex("LA"));
				obj.LG = curs.getString(curs.getColumnIndex("LG"));

				obj.BILLTO = curs.getString(curs.getColumnIndex("BILLTO"));
				obj.GRADE_ID = curs.getLong(curs.getColumnIndex("GRADE_ID"));

				obj.FOTO_T = curs.getString(curs.getColumnIndex("FOTO_T"));
				obj.FOTO_P = curs.getString(curs.getColumnIndex("FOTO_P"));
				obj.FOTO_SM = curs.getString(curs.getColumnIndex("FOTO_SM"));
				obj.FOTO_GO = curs.getString(curs.getColumnIndex("FOTO_GO"));

				obj.FLAG_TRX = curs.getString(curs.getColumnIndex("FLAG_TRX"));
				obj.FLAG_BEWEEKLY = curs.getString(curs.getColumnIndex("FLAG_BEWEEKLY"));
				obj.FLAG_GET_PRICE_OLD = curs.getString(curs.getColumnIndex("FLAG_GET_PRICE_OLD"));
				obj.CHANNEL_CODE = curs.getString(curs.getColumnIndex("CHANNEL_CODE"));

				vResult.add(obj) ;				
			}
		}
		
		curs.close();
		
		return vResult ;		
	}
	
	public void createCustomer(Obj_ECUSTMST dlo) {
		
		try {	
		    String query =  "insert into fcustmst (CUSTNO,DATA01,CUSTNAME,CUSTADD1,CUSTADD2, CCITY,CCONTACT,CPHONE1,CFAXNO,TYPEOUT, GRUPOUT,GDISC,GHARGA," +
    			"FLAGLIMIT,CLIMIT, CTERM,FLAYPAY,POLAWK1,POLAWK2,POLAWK3, POLAWK4,DAYCODE,FLAGCUST, " +
    			"LOKASI, RT,RW, JENIS_KELAMIN, TTL, KTP, HP1, HP2, HP3, HP4, TELP1, TELP2, TELP3, FAX, " +
    			"OUTLET_EPM, GROSIR1, GROSIR2, GROSIR3, ALAMAT_GROSIR1,ALAMAT_GROSIR2,ALAMAT_GROSIR3, " +
    			"KELURAHAN,KECAMATAN,KABUPATEN,PROVINSI, AGAMA,EMAIL," +
    
    			" SM_NAME, SM_CITY, SM_TTL, SM_KTP, SM_HP1, SM_HP2, SM_TELP1, SM_TELP2, SM_FAX, SM_AGAMA, SM_EMAIL, SM_JENIS_KELAMIN, " +
    			"KODEINDUSTRI, DISTRIK, FOTO_T, FOTO_P, FOTO_SM, FOTO_GO, DIVISION, TITLE, R_ACC, NPWP, SIUP, MARKET_SECTOR, FLAG_PROSPEK,SLS_GROUP) values (" +
    			"'" + dlo.CUSTNO + "', '" + dlo.DATA01 + "', '" + dlo.CUSTNAME + "', '" + dlo.CUSTADD1 + "', '" + dlo.CUSTADD2 + "', '" + dlo.CCITY + "', " +
    			"'" + dlo.CCONTACT + "', '" + dlo.CPHONE1 + "', '" + dlo.CFAXNO + "', '" + dlo.TYPEOUT + "', '" + dlo.GRUPOUT + "', '" + dlo.GDISC + "', " +
    			"'" + dlo.GHARGA + "', '" + dlo.FLAGLIMIT + "', '" + dlo.CLIMIT + "', '" + dlo.CTERM + "', '" + dlo.FLAYPAY + "', '" + dlo.POLAWK1 + "', " +
    			"'" + dlo.POLAWK2 + "', '" + dlo.POLAWK3 + "', '" + dlo.POLAWK4 + "', '" + dlo.DAYCODE + "', '" + dlo.FLGAOUT + 
    			"','" + dlo.LOKASI + "','" + dlo.RT + "','" + dlo.RW + "','" + dlo.JENIS_KELAMIN + "','" + 
    			dlo.TTL + "','" + dlo.KTP + "','" + dlo.HP1 + "', '" + dlo.HP2 + "','" + dlo.HP3 + "','" + dlo.HP4 + "', '" +  
    			dlo.TELP1 + "','" + dlo.TELP2 + "', '" + dlo.TELP3 + "','" + dlo.FAX + "','" + dlo.OUTLET_EPM + "','" +
    			dlo.GROSIR1 + "','" + dlo.GROSIR2 + "','" + dlo.GROSIR3 + "','" + dlo.ALAMAT_GROSIR1 + "','" +
    			dlo.ALAMAT_GROSIR2 + "', '" + dlo.ALAMAT_GROSIR3 + "','" + dlo.KELURAHAN + "', '" + 
    			dlo.KECAMATAN + "','" + dlo.KABUPATEN + "', '" + dlo.PROVINSI + "','" + dlo.AGAMA + "', '" + dlo.EMAIL + 
    			"','" + dlo.SM_NAME + "', '" + dlo.SM_CITY + "','" + dlo.SM_TTL + "', '" + 
    			dlo.SM_KTP + "','" + dlo.SM_HP1 + "', '" + dlo.SM_HP2 + "','" + dlo.SM_TELP1 + "', '" +
    			dlo.SM_TELP2 + "','" + dlo.SM_FAX + "', '" + dlo.SM_AGAMA + "','" + dlo.SM_EMAIL + "', '" +  
    			dlo.SM_JENIS_KELAMIN + "','" + dlo.KODEINDUSTRI + "', '" + dlo.DISTRIK + "','" + 
    			dlo.FOTO_T + "', '" + dlo.FOTO_P + "','" + dlo.FOTO_SM + "', '" + dlo.FOTO_GO + "','" + 
    			dlo.DIVISION + "', '" + dlo.TITLE + "','" + 
    			dlo.R_ACC + "', '" + dlo.NPWP + "','" + dlo.SIUP + "', '" + dlo.MARKET_SECTOR + "','" + 
    			dlo.FLAG_PROSPEK + "', '" + dlo.SLS_GROUP + "')";
		    Obj_EPARAM obj = new Obj_EPARAM() ;
		    obj.runSQL(query);
		    
		}
	    catch (Exception ex) {
	    	Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
		}
		
	}
	public void updateCustomer(Obj_ECUSTMST dlo){
		try {
			String query = "Update fcustmst set CUSTNAME ='" + dlo.CUSTNAME + "', "
					+ "CUSTADD1 ='" + dlo.CUSTADD1 + "', "
					+ "CUSTADD2 ='" + dlo.CUSTADD2 + "', "
					+ "CCITY ='" + dlo.CCITY + "', "
					+ "CCONTACT ='" + dlo.CCONTACT + "', "
					+ "CPHONE1 ='" + dlo.CPHONE1 + "', "
					+ "CFAXNO ='" + dlo.CFAXNO + "', "
					+ "TYPEOUT ='" + dlo.TYPEOUT + "', "
					+ "GRUPOUT ='" + dlo.GRUPOUT + "', "
					+ "GDISC ='" + dlo.GDISC + "', "
					+ "GHARGA ='" + dlo.GHARGA + "', "
					+ "FLAGLIMIT ='" + dlo.FLAGLIMIT + "', "
					+ "CLIMIT ='" + dlo.CLIMIT + "', "
					+ "CTERM ='" + dlo.CTERM + "', "
					+ "FLAYPAY='" + dlo.FLAYPAY + "', "
					+ "POLAWK1='" + dlo.POLAWK1 + "', "
					+ "POLAWK2='" + dlo.POLAWK2 + "', "
					+ "POLAWK3='" + dlo.POLAWK3 + "', "
					+ "POLAWK4='" + dlo.POLAWK4 + "', "
					+ "LOKASI='" + dlo.LOKASI + "', "
					+ "RT ='" + dlo.RT + "', "
					+ "RW ='" + dlo.RW + "', "
					+ "JENIS_KELAMIN ='" + dlo.JENIS_KELAMIN + "', "
					+ "TTL ='" + dlo.TTL + "', "
					+ "KTP ='" + dlo.KTP + "', "
					+ "HP1 ='" + dlo.HP1 + "', "
					+ "HP2='" + dlo.HP2 + "', "
					+ "HP3='" + dlo.HP3 + "', "
					+ "HP4='" + dlo.HP4 + "', "
					+ "TELP1='" + dlo.TELP1 + "', "
					+ "TELP2='" + dlo.TELP2 + "', "
					+ "TELP3='" + dlo.TELP3 + "', "
					+ "FAX='" + dlo.FAX + "', "
					+ "OUTLET_EPM='" + dlo.OUTLET_EPM + "', "
					+ "GROSIR1='" + dlo.GROSIR1 + "', "
					+ "GROSIR2='" + dlo.GROSIR2 + "', "
					+ "GROSIR3='" + dlo.GROSIR3 + "', "
					+ "ALAMAT_GROSIR1='" + dlo.ALAMAT_GROSIR1 + "', "
					+ "ALAMAT_GROSIR2='" + dlo.ALAMAT_GROSIR2 + "', "
					+ "ALAMAT_GROSIR3='" + dlo.ALAMAT_GROSIR3 + "', "
					+ "KELURAHAN='" + dlo.KELURAHAN + "', "
					+ "KECAMATAN='" + dlo.KECAMATAN + "', "
					+ "KABUPATEN='" + dlo.KABUPATEN + "', "
					+ "PROVINSI='" + dlo.PROVINSI + "', "
					+ "AGAMA='" + dlo.AGAMA + "', "
					+ "EMAIL='" + dlo.EMAIL + "', "
					
					+ "KODEINDUSTRI = '" + dlo.KODEINDUSTRI + "', "
					+ "DISTRIK = '" + dlo.DISTRIK + "', "
					+ "DAYCODE='" + dlo.DAYCODE + "', "
					+ "FOTO_T = '" + dlo.FOTO_T + "', "
					+ "FOTO_P = '" + dlo.FOTO_P + "', "
					+ "FOTO_SM = '" + dlo.FOTO_SM + "', "
					+ "FOTO_GO = '" + dlo.FOTO_GO + "', "
					+ "SM_NAME='" + dlo.SM_NAME + "', "
					+ "SM_TTL='" + dlo.SM_TTL + "', "	
					+ "SM_CITY='" + dlo.SM_CITY + "', "
					+ "SM_HP1='" + dlo.SM_HP1 + "', "
					+ "SM_HP2='" + dlo.SM_HP2 + "', "
					+ "SM_KTP='" + dlo.SM_KTP + "', "
					+ "SM_TELP1='" + dlo.SM_TELP1 + "', "
					+ "SM_TELP2='" + dlo.SM_TELP2 + "', "
					+ "SM_FAX='" + dlo.SM_FAX + "', "
					+ "SM_AGAMA='" + dlo.SM_AGAMA + "', "
					+ "SM_EMAIL='" + dlo.SM_EMAIL + "', "

					+ "SM_JENIS_KELAMIN='" + dlo.SM_JENIS_KELAMIN + "', "
					+ "DIVISION = '" + dlo.DIVISION + "', "
					+ "TITLE = '" + dlo.TITLE + "', "
					+ "PROJECT_NAME='" + dlo.PROJECT_NAME + "', "
					+ "PROJECT_LOC='" + dlo.PROJECT_LOC + "', "
					+ "STNK='" + dlo.STNK + "', "

					+ "SM_AGE1='" + dlo.SM_AGE1 + "', "
					+ "SM_AGE2='" + dlo.SM_AGE2 + "', "
					+ "SM_EMAIL2='" + dlo.SM_EMAIL2 + "', "
					+ "SM_POSITION1='" + dlo.SM_POSITION1 + "', "
					+ "SM_POSITION2='" + dlo.SM_POSITION2 + "', "
					+ "SM_NAME2='" + dlo.SM_NAME2 + "', "
					+ "PHOTO_PIC='" + dlo.PHOTO_PIC + "', "

					+ "R_ACC = '" + dlo.R_ACC + "', "
					+ "SLS_GROUP = '" + dlo.SLS_GROUP + "' "

					+ "where CUSTNO ='"
					+ dlo.CUSTNO + "'";
			
		    Obj_EPARAM obj = new Obj_EPARAM() ;
		    obj.runSQL(query);
		    
		}
	    catch (Exception ex) {
	    	Log.i("ClsCustomerDL-createCustomer", ex.getMessage());
		}
	}
	
	public  ArrayList<HashMap<String, String>> getTypeOltList()
	{
		String QueryString ;
		
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		
	   try
	   {
			QueryString = "Select TYPE,TYPENAME from FTYPEOUT" ;
			
			Obj_EPARAM obj = new Obj_EPARAM() ;
			Cursor MyCursor = obj.runSQLtoCursor(QueryString, null);
			
			if (MyCursor.getCount() > 0){
				MyCursor.moveToFirst() ;
				while(MyCursor.isAfterLast() == false){
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Code", MyCursor.getString(MyCursor.getColumnIndex("TYPE")));
					map.put("Desc", MyCursor.getString(MyCursor.getColumnIndex("TYPENAME")));

					mylist.add(map);
					
					MyCursor.moveToNext();
				}
			}
			
			MyCursor.close();
	   }
	   catch (Exception e) {
	   }
	   
		return mylist;
		
	}
	
	public  ArrayList<HashMap<String, String>> getChanOltList()
	{
		String QueryString ;
		
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		
	   try
	   {
			QueryString = "Select KODE,NAME from FCHANNEL" ;
			
			Obj_EPARAM obj = new Obj_EPARAM() ;
			Cursor MyCursor = obj.runSQLtoCursor(QueryString, null);
			
			if (MyCursor.getCount() > 0){
				MyCursor.moveToFirst() ;
				while(MyCursor.isAfterLast() == false){
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Code", MyCursor.getString(MyCursor.getColumnIndex("KODE")));
					map.put("Desc", MyCursor.getString(MyCursor.getColumnIndex("NAME")));

					mylist.add(map);
					
					MyCursor.moveToNext();
				}
			}
			
			MyCursor.close();
	   }
	   catch (Exception e) {
	   }
	   
		return mylist;
		
	}
	
	public  ArrayList<HashMap<String, String>> getGroupOutletList()
	{
		String QueryString ;
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		
		try
		{
			QueryString = "select GROUPOUT ,GROUPNAME from FGRUPOUT ORDER BY GROUPOUT " ;
			
			Obj_EPARAM obj = new Obj_EPARAM() ;
			Cursor MyCursor = obj.runSQLtoCursor(QueryString, null);

			if(MyCursor.getCount() > 0)
			{
				MyCursor.moveToFirst() ;
				while(MyCursor.isAfterLast() == false)
				{
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Code", MyCursor.getString(MyCursor.getColumnIndex("GROUPOUT")));
					map.put("Desc", MyCursor.getString(MyCursor.getColumnIndex("GROUPNAME")));

					mylist.add(map);
					
					MyCursor.moveToNext();
				}
			}
			
			MyCursor.close();
		}
		catch (Exception e) {
		}
	   
		return mylist;
		
	}

}
