package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

// Customer master record (FCUSTMST) with a loader for the new-outlet customer rows.
public class Obj_ECUSTMST extends EntityBase {

	/**
	 * Field names match the FCUSTMST column names, and the loader reads each field by that exact
	 * name. Renaming a field or column means changing the matching getColumnIndex string too.
	 */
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
	private String LA;			//koordinat latitude
	private String LG;			//koordinat longitude

	private String RT;
	private String RW;

	private String JENIS_KELAMIN;
	private String TTL;					//Tempat Tanggal Lahir
	private String KTP;					//Nomor KTP
	private String HP1;
	private String HP2;
	private String HP3;
	private String HP4;
	private String TELP1;
	private String TELP2;
	private String TELP3;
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
	private int LSALES;
	private int LORDER;
	private String CHANNEL_CODE;
	private String NPWP;
	private String SIUP;
	private String MARKET_SECTOR;
	private String PROJECT_NAME;
	private String PROJECT_LOC;
	private String PLACE_OF_VISIT;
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
	private String LOC_SITE;
	private String KALORI_BATU;
	private String CAPACITY;
	private String FLAG_PROSPEK;


	/**
	 * Loads every new-outlet customer from FCUSTMST into its own Obj_ECUSTMST, in the order the
	 * cursor returns the rows. The result is a new list on each call, and it is empty when no row
	 * matches.
	 */
	public ArrayList<Obj_ECUSTMST> getDataListNewOutlet()
	{
		// The list is created before the query runs, so the method returns an empty list rather
		// than null.
		ArrayList<Obj_ECUSTMST> result;
		result = new ArrayList<Obj_ECUSTMST>();
		Cursor cursor;

		String query = "";
		Obj_EPARAM param = new Obj_EPARAM();

		// Only these three FLAGCUST values count as new-outlet rows, and adding a status means
		// extending this list. Rows with any other value are left out, and so are rows where
		// FLAGCUST is NULL, since a NULL comparison is never true.
		query = "Select * from FCUSTMST WHERE FLAGCUST = '1' OR FLAGCUST = '4' OR FLAGCUST = '5'";
		// The selection arguments are null because the query has no placeholders. The code calls
		// getCount on the result without a null check, so this call must always return a cursor.
		cursor = param.runSQLtoCursor(query, null);

		// With zero rows moveToNext would return false at once anyway, so this check only skips
		// the loop. The cursor is still closed below in either case.
		if (cursor.getCount() > 0) {
			// A fresh cursor sits before the first row, so moveToNext visits each row exactly
			// once, starting with the first.
			while (cursor.moveToNext()) {
				// Each column below is looked up by name, so every name must exist in FCUSTMST.
				// getColumnIndex returns -1 for an absent name, and reading index -1 fails, which
				// stops the whole load.
				Obj_ECUSTMST obj = new Obj_ECUSTMST();
				obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				obj.DATA01 = cursor.getString(cursor.getColumnIndex("DATA01"));
				obj.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
				obj.CUSTADD1 = cursor.getString(cursor.getColumnIndex("CUSTADD1"));
				obj.CUSTADD2 = cursor.getString(cursor.getColumnIndex("CUSTADD2"));
				obj.CCITY = cursor.getString(cursor.getColumnIndex("CCITY"));
				obj.CCONTACT = cursor.getString(cursor.getColumnIndex("CCONTACT"));
				obj.CPHONE1 = cursor.getString(cursor.getColumnIndex("CPHONE1"));
				obj.CFAXNO = cursor.getString(cursor.getColumnIndex("CFAXNO"));
				obj.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));
				// getLong returns 0 for a NULL column, so a customer with no stored limit reads
				// back as a limit of 0. The same holds for LS and GRADE_ID below.
				obj.CLIMIT = cursor.getLong(cursor.getColumnIndex("CLIMIT"));
				obj.FLAGLIMIT = cursor.getString(cursor.getColumnIndex("FLAGLIMIT"));
				obj.GDISC = cursor.getString(cursor.getColumnIndex("GDISC"));
				obj.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
				obj.GRUPOUT = cursor.getString(cursor.getColumnIndex("GRUPOUT"));
				obj.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
				obj.FLAGVISIT = cursor.getString(cursor.getColumnIndex("FLAGVISIT"));
				obj.VDISC = cursor.getString(cursor.getColumnIndex("VDISC"));
				obj.DAYCODE = cursor.getString(cursor.getColumnIndex("DAYCODE"));
				obj.FLAYPAY = cursor.getString(cursor.getColumnIndex("FLAYPAY"));
				obj.FLAGCUST = cursor.getString(cursor.getColumnIndex("FLAGCUST"));
				obj.FLGAOUT = cursor.getString(cursor.getColumnIndex("FLGAOUT"));
				// getDouble returns 0.0 for a NULL column, so a missing RPP cannot be told apart
				// from a stored zero.
				obj.RPP = cursor.getDouble(cursor.getColumnIndex("RPP"));
				obj.INFO1 = cursor.getString(cursor.getColumnIndex("INFO1"));
				obj.INFO2 = cursor.getString(cursor.getColumnIndex("INFO2"));
				obj.LS = cursor.getLong(cursor.getColumnIndex("LS"));
				obj.POLAWK1 = cursor.getString(cursor.getColumnIndex("POLAWK1"));
				obj.POLAWK2 = cursor.getString(cursor.getColumnIndex("POLAWK2"));
				obj.POLAWK3 = cursor.getString(cursor.getColumnIndex("POLAWK3"));
				obj.POLAWK4 = cursor.getString(cursor.getColumnIndex("POLAWK4"));
				obj.LASTDATETRS = cursor.getString(cursor.getColumnIndex("LASTDATETRS"));
				obj.LOKASI = cursor.getString(cursor.getColumnIndex("LOKASI"));
				obj.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
				obj.BEAT = cursor.getString(cursor.getColumnIndex("BEAT"));
				obj.SUBBEAT = cursor.getString(cursor.getColumnIndex("SUBBEAT"));
				obj.KLASIFIKASI = cursor.getString(cursor.getColumnIndex("KLASIFIKASI"));
				obj.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
				obj.KODEPASAR = cursor.getString(cursor.getColumnIndex("KODEPASAR"));
				// Coordinates stay as text, with no parsing or range check here. Whatever format
				// was stored reaches callers unchanged, and a NULL column gives null.
				obj.LA = cursor.getString(cursor.getColumnIndex("LA"));
				obj.LG = cursor.getString(cursor.getColumnIndex("LG"));
				obj.RT = cursor.getString(cursor.getColumnIndex("RT"));
				obj.RT = cursor.getString(cursor.getColumnIndex("RT"));
				obj.RW = cursor.getString(cursor.getColumnIndex("RW"));
				obj.TTL = cursor.getString(cursor.getColumnIndex("TTL"));
				obj.KTP = cursor.getString(cursor.getColumnIndex("KTP"));
				obj.HP1 = cursor.getString(cursor.getColumnIndex("HP1"));
				obj.HP2 = cursor.getString(cursor.getColumnIndex("HP2"));
				obj.HP3 = cursor.getString(cursor.getColumnIndex("HP3"));
				obj.HP4 = cursor.getString(cursor.getColumnIndex("HP4"));
				obj.TELP1 = cursor.getString(cursor.getColumnIndex("TELP1"));
				obj.TELP2 = cursor.getString(cursor.getColumnIndex("TELP2"));
				obj.TELP3 = cursor.getString(cursor.getColumnIndex("TELP3"));
				obj.GROSIR1 = cursor.getString(cursor.getColumnIndex("GROSIR1"));
				obj.GROSIR2 = cursor.getString(cursor.getColumnIndex("GROSIR2"));
				obj.GROSIR3 = cursor.getString(cursor.getColumnIndex("GROSIR3"));
				obj.ALAMAT_GROSIR1 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR1"));
				obj.ALAMAT_GROSIR2 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR2"));
				obj.ALAMAT_GROSIR3 = cursor.getString(cursor.getColumnIndex("ALAMAT_GROSIR3"));
				obj.JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("JENIS_KELAMIN"));
				obj.OUTLET_EPM = cursor.getString(cursor.getColumnIndex("OUTLET_EPM"));
				obj.KELURAHAN = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
				obj.KECAMATAN = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
				obj.KABUPATEN = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
				obj.PROVINSI = cursor.getString(cursor.getColumnIndex("PROVINSI"));
				obj.AGAMA = cursor.getString(cursor.getColumnIndex("AGAMA"));
				obj.EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));
				obj.SM_AGAMA = cursor.getString(cursor.getColumnIndex("SM_AGAMA"));
				obj.SM_CITY = cursor.getString(cursor.getColumnIndex("SM_CITY"));
				obj.SM_EMAIL = cursor.getString(cursor.getColumnIndex("SM_EMAIL"));
				obj.SM_FAX = cursor.getString(cursor.getColumnIndex("SM_FAX"));
				obj.SM_HP1 = cursor.getString(cursor.getColumnIndex("SM_HP1"));
				obj.SM_HP2 = cursor.getString(cursor.getColumnIndex("SM_HP2"));
				obj.SM_JENIS_KELAMIN = cursor.getString(cursor.getColumnIndex("SM_JENIS_KELAMIN"));
				obj.SM_KTP = cursor.getString(cursor.getColumnIndex("SM_KTP"));
				obj.SM_TELP1 = cursor.getString(cursor.getColumnIndex("SM_TELP1"));
				obj.SM_TELP2 = cursor.getString(cursor.getColumnIndex("SM_TELP2"));
				obj.SM_TTL = cursor.getString(cursor.getColumnIndex("SM_TTL"));
				obj.BILLTO = cursor.getString(cursor.getColumnIndex("BILLTO"));
				obj.GRADE_ID = cursor.getLong(cursor.getColumnIndex("GRADE_ID"));
				obj.FOTO_T = cursor.getString(cursor.getColumnIndex("FOTO_T"));
				obj.FOTO_P = cursor.getString(cursor.getColumnIndex("FOTO_P"));
				obj.FOTO_SM = cursor.getString(cursor.getColumnIndex("FOTO_SM"));
				obj.FOTO_GO = cursor.getString(cursor.getColumnIndex("FOTO_GO"));
				obj.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
				obj.DIVISION = cursor.getString(cursor.getColumnIndex("DIVISION"));
				obj.TITLE = cursor.getString(cursor.getColumnIndex("TITLE"));
				obj.R_ACC = cursor.getString(cursor.getColumnIndex("R_ACC"));
				obj.SLS_GROUP = cursor.getString(cursor.getColumnIndex("SLS_GROUP"));
				obj.FLAG_BEWEEKLY = cursor.getString(cursor.getColumnIndex("FLAG_BEWEEKLY"));
				obj.FLAG_GET_PRICE_OLD = cursor.getString(cursor.getColumnIndex("FLAG_GET_PRICE_OLD"));
				// getInt also returns 0 for NULL. The stored LSALES and LORDER values must fit in
				// a 32-bit int, because getInt narrows the column value to that size.
				obj.LSALES = cursor.getInt(cursor.getColumnIndex("LSALES"));
				obj.LORDER = cursor.getInt(cursor.getColumnIndex("LORDER"));
				obj.CHANNEL_CODE = cursor.getString(cursor.getColumnIndex("CHANNEL_CODE"));
				obj.NPWP = cursor.getString(cursor.getColumnIndex("NPWP"));
				obj.SIUP = cursor.getString(cursor.getColumnIndex("SIUP"));
				obj.MARKET_SECTOR = cursor.getString(cursor.getColumnIndex("MARKET_SECTOR"));

				obj.SM_AGE1 = cursor.getString(cursor.getColumnIndex("SM_AGE1"));
				obj.SM_AGE2 = cursor.getString(cursor.getColumnIndex("SM_AGE2"));
				obj.SM_EMAIL2 = cursor.getString(cursor.getColumnIndex("SM_EMAIL2"));
				obj.SM_POSITION1 = cursor.getString(cursor.getColumnIndex("SM_POSITION1"));
				obj.SM_POSITION2 = cursor.getString(cursor.getColumnIndex("SM_POSITION2"));
				obj.SM_NAME2 = cursor.getString(cursor.getColumnIndex("SM_NAME2"));

				obj.PHOTO_PIC = cursor.getString(cursor.getColumnIndex("PHOTO_PIC"));
				obj.PROJECT_NAME = cursor.getString(cursor.getColumnIndex("PROJECT_NAME"));
				obj.PROJECT_LOC = cursor.getString(cursor.getColumnIndex("PROJECT_LOC"));
				obj.NAMA_PROJECT = cursor.getString(cursor.getColumnIndex("NAMA_PROJECT"));
				obj.LOCATION_PROJECT = cursor.getString(cursor.getColumnIndex("LOCATION_PROJECT"));
				obj.OB_PROJECT = cursor.getString(cursor.getColumnIndex("OB_PROJECT"));
				obj.TYPE_PROJECT = cursor.getString(cursor.getColumnIndex("TYPE_PROJECT"));
				obj.NAMA_PROJECT2 = cursor.getString(cursor.getColumnIndex("NAMA_PROJECT2"));
				obj.LOCATION_PROJECT2 = cursor.getString(cursor.getColumnIndex("LOCATION_PROJECT2"));
				obj.OB_PROJECT2 = cursor.getString(cursor.getColumnIndex("OB_PROJECT2"));
				obj.TYPE_PROJECT2 = cursor.getString(cursor.getColumnIndex("TYPE_PROJECT2"));
				obj.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));

				obj.PLACE_OF_VISIT = cursor.getString(cursor.getColumnIndex("PLACE_OF_VISIT"));
				obj.CUSTOMER_STATUS = cursor.getString(cursor.getColumnIndex("CUSTOMER_STATUS"));
				obj.CALL_STATUS = cursor.getString(cursor.getColumnIndex("CALL_STATUS"));
				obj.SEGMENT = cursor.getString(cursor.getColumnIndex("SEGMENT"));
				obj.MASTER_AXLE = cursor.getString(cursor.getColumnIndex("MASTER_AXLE"));
				obj.MASTER_TYPE = cursor.getString(cursor.getColumnIndex("MASTER_TYPE"));
				obj.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
				obj.FOTO_PM = cursor.getString(cursor.getColumnIndex("FOTO_PM"));
				obj.FOTO_LS = cursor.getString(cursor.getColumnIndex("FOTO_LS"));

				obj.PROJECT_MANAGER = cursor.getString(cursor.getColumnIndex("PROJECT_MANAGER"));
				obj.PEMILIK_LAHAN = cursor.getString(cursor.getColumnIndex("PEMILIK_LAHAN"));
				obj.LUAS_LAHAN = cursor.getString(cursor.getColumnIndex("LUAS_LAHAN"));
				obj.LOC_SITE = cursor.getString(cursor.getColumnIndex("LOC_SITE"));
				obj.LUAS_LAHAN = cursor.getString(cursor.getColumnIndex("LUAS_LAHAN"));
				obj.KALORI_BATU = cursor.getString(cursor.getColumnIndex("KALORI_BATU"));
				obj.JARAK = cursor.getString(cursor.getColumnIndex("JARAK"));
				obj.CAPACITY = cursor.getString(cursor.getColumnIndex("CAPACITY"));
				obj.STATUS_LAHAN = cursor.getString(cursor.getColumnIndex("STATUS_LAHAN"));
				obj.FLAG_PROSPEK = cursor.getString(cursor.getColumnIndex("FLAG_PROSPEK"));

				obj.TYPE_PRODUCTION = cursor.getString(cursor.getColumnIndex("TYPE_PRODUCTION"));
				obj.OB = cursor.getString(cursor.getColumnIndex("OB"));
				obj.JARAK_HAULING = cursor.getString(cursor.getColumnIndex("JARAK_HAULING"));
				obj.JARAK_OB = cursor.getString(cursor.getColumnIndex("JARAK_OB"));
				obj.LEBAR_J = cursor.getString(cursor.getColumnIndex("LEBAR_J"));
				obj.LEBAR_JALAN = cursor.getString(cursor.getColumnIndex("LEBAR_JALAN"));
				obj.TEKSTUR_JALAN = cursor.getString(cursor.getColumnIndex("TEKSTUR_JALAN"));


				// The object is added only after all its fields are read, so the list never holds
				// a partly filled record.
				result.add(obj);
			}
		}

		// Closing here frees the cursor. The strings copied into each object stay valid
		// afterwards, because getString returns new String instances.
		cursor.close();
		return result;
	}

}
