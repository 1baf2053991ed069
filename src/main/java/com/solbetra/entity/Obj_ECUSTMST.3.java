package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;

/**
 * Holds one FCUSTMST row, with one field per column of the same name. It stays empty until getData
 * finds a matching customer number. Every field is private, and getData is the only code here that
 * writes them.
 */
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
    /**
     * The numeric fields (CLIMIT, RPP, LS, GRADE_ID, IWS, LSALES, LORDER) start at 0 and the
     * String fields start at null. They keep those defaults on a fresh object when getData matches
     * no row.
     */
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
    private int IWS;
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

    // Loads the FCUSTMST row with the given customer number into this object's fields.
    @SuppressLint("Range")
    public Obj_ECUSTMST getData(String cx_id) {
        String SQL = "";
        // This object is used only to run the query below. None of its own state is read here.
        Obj_EPARAM param = new Obj_EPARAM();


        Cursor C = null;

        // String.valueOf turns a null cx_id into the text "null". A null id therefore looks for a
        // customer numbered literally null instead of failing here.
        SQL = "SELECT * FROM FCUSTMST";
        // single quotes are doubled so the customer number stays inside the SQL literal
        SQL += " WHERE CUSTNO = '" + String.valueOf(cx_id).replace("'", "''") + "'";

        // The SQL is passed with no bind arguments because the customer number is already quoted
        // inside it.
        C = param.runSQLtoCursor(SQL, null);

        // When no row matches, no field is assigned. A reused object keeps the previous customer's
        // values, and a fresh one stays at its defaults. Callers must check CUSTNO to tell a hit
        // from a miss.
        if (C.getCount() > 0) {

            // A new cursor sits before the first row, so this move is required before any getter.
            // Only the first row is read, so a duplicate CUSTNO silently yields whichever row the
            // query returns first.
            C.moveToFirst();

            // getColumnIndex gives -1 for a column the table lacks. The lint warning for that case
            // is suppressed on this method, so a renamed or dropped column fails at this read
            // instead of being caught by lint. For a NULL column, getString returns null, so any
            // String field here may be null even after a successful load.
            CUSTNO = C.getString(C.getColumnIndex("CUSTNO"));
            DATA01 = C.getString(C.getColumnIndex("DATA01"));
            CUSTNAME = C.getString(C.getColumnIndex("CUSTNAME"));
            CUSTADD1 = C.getString(C.getColumnIndex("CUSTADD1"));
            CUSTADD2 = C.getString(C.getColumnIndex("CUSTADD2"));
            CCITY = C.getString(C.getColumnIndex("CCITY"));
            CCONTACT = C.getString(C.getColumnIndex("CCONTACT"));
            CPHONE1 = C.getString(C.getColumnIndex("CPHONE1"));
            CFAXNO = C.getString(C.getColumnIndex("CFAXNO"));
            CTERM = C.getString(C.getColumnIndex("CTERM"));
            // CLIMIT, LS and GRADE_ID are read as long and RPP as double. Changing a field's type
            // means changing its getter here to match.
            CLIMIT = C.getLong(C.getColumnIndex("CLIMIT"));
            FLAGLIMIT = C.getString(C.getColumnIndex("FLAGLIMIT"));
            GDISC = C.getString(C.getColumnIndex("GDISC"));
            TYPEOUT = C.getString(C.getColumnIndex("TYPEOUT"));
            GRUPOUT = C.getString(C.getColumnIndex("GRUPOUT"));
            GHARGA = C.getString(C.getColumnIndex("GHARGA"));
            FLAGVISIT = C.getString(C.getColumnIndex("FLAGVISIT"));
            VDISC = C.getString(C.getColumnIndex("VDISC"));
            DAYCODE = C.getString(C.getColumnIndex("DAYCODE"));
            FLAYPAY = C.getString(C.getColumnIndex("FLAYPAY"));
            FLAGCUST = C.getString(C.getColumnIndex("FLAGCUST"));
            FLGAOUT = C.getString(C.getColumnIndex("FLGAOUT"));
            RPP = C.getDouble(C.getColumnIndex("RPP"));
            INFO1 = C.getString(C.getColumnIndex("INFO1"));
            INFO2 = C.getString(C.getColumnIndex("INFO2"));
            LS = C.getLong(C.getColumnIndex("LS"));
            POLAWK1 = C.getString(C.getColumnIndex("POLAWK1"));
            POLAWK2 = C.getString(C.getColumnIndex("POLAWK2"));
            POLAWK3 = C.getString(C.getColumnIndex("POLAWK3"));
            POLAWK4 = C.getString(C.getColumnIndex("POLAWK4"));
            LASTDATETRS = C.getString(C.getColumnIndex("LASTDATETRS"));
            LOKASI = C.getString(C.getColumnIndex("LOKASI"));
            DISTRIK = C.getString(C.getColumnIndex("DISTRIK"));
            BEAT = C.getString(C.getColumnIndex("BEAT"));
            SUBBEAT = C.getString(C.getColumnIndex("SUBBEAT"));
            KLASIFIKASI = C.getString(C.getColumnIndex("KLASIFIKASI"));
            KODEINDUSTRI = C.getString(C.getColumnIndex("KODEINDUSTRI"));
            KODEPASAR = C.getString(C.getColumnIndex("KODEPASAR"));
            LA = C.getString(C.getColumnIndex("LA"));
            LG = C.getString(C.getColumnIndex("LG"));
            RT = C.getString(C.getColumnIndex("RT"));
            RW = C.getString(C.getColumnIndex("RW"));
            TTL = C.getString(C.getColumnIndex("TTL"));
            KTP = C.getString(C.getColumnIndex("KTP"));
            HP1 = C.getString(C.getColumnIndex("HP1"));
            HP2 = C.getString(C.getColumnIndex("HP2"));
            HP3 = C.getString(C.getColumnIndex("HP3"));
            HP4 = C.getString(C.getColumnIndex("HP4"));
            TELP1 = C.getString(C.getColumnIndex("TELP1"));
            TELP2 = C.getString(C.getColumnIndex("TELP2"));
            TELP3 = C.getString(C.getColumnIndex("TELP3"));
            GROSIR1 = C.getString(C.getColumnIndex("GROSIR1"));
            GROSIR2 = C.getString(C.getColumnIndex("GROSIR2"));
            GROSIR3 = C.getString(C.getColumnIndex("GROSIR3"));
            ALAMAT_GROSIR1 = C.getString(C.getColumnIndex("ALAMAT_GROSIR1"));
            ALAMAT_GROSIR2 = C.getString(C.getColumnIndex("ALAMAT_GROSIR2"));
            ALAMAT_GROSIR3 = C.getString(C.getColumnIndex("ALAMAT_GROSIR3"));
            JENIS_KELAMIN = C.getString(C.getColumnIndex("JENIS_KELAMIN"));
            OUTLET_EPM = C.getString(C.getColumnIndex("OUTLET_EPM"));
            KELURAHAN = C.getString(C.getColumnIndex("KELURAHAN"));
            KECAMATAN = C.getString(C.getColumnIndex("KECAMATAN"));
            KABUPATEN = C.getString(C.getColumnIndex("KABUPATEN"));
            PROVINSI = C.getString(C.getColumnIndex("PROVINSI"));
            AGAMA = C.getString(C.getColumnIndex("AGAMA"));
            EMAIL = C.getString(C.getColumnIndex("EMAIL"));
            FAX = C.getString(C.getColumnIndex("FAX"));
            SM_NAME = C.getString(C.getColumnIndex("SM_NAME"));
            SM_AGAMA = C.getString(C.getColumnIndex("SM_AGAMA"));
            SM_CITY = C.getString(C.getColumnIndex("SM_CITY"));
            SM_EMAIL = C.getString(C.getColumnIndex("SM_EMAIL"));
            SM_FAX = C.getString(C.getColumnIndex("SM_FAX"));
            SM_HP1 = C.getString(C.getColumnIndex("SM_HP1"));
            SM_HP2 = C.getString(C.getColumnIndex("SM_HP2"));
            SM_JENIS_KELAMIN = C.getString(C.getColumnIndex("SM_JENIS_KELAMIN"));
            SM_KTP = C.getString(C.getColumnIndex("SM_KTP"));
            SM_TELP1 = C.getString(C.getColumnIndex("SM_TELP1"));
            SM_TELP2 = C.getString(C.getColumnIndex("SM_TELP2"));
            SM_TTL = C.getString(C.getColumnIndex("SM_TTL"));
            BILLTO = C.getString(C.getColumnIndex("BILLTO"));
            GRADE_ID = C.getLong(C.getColumnIndex("GRADE_ID"));
            // IWS, LSALES and LORDER are read with getInt. A stored value outside the int range
            // does not arrive intact.
            IWS = C.getInt(C.getColumnIndex("IWS"));
            FOTO_T = C.getString(C.getColumnIndex("FOTO_T"));
            FOTO_P = C.getString(C.getColumnIndex("FOTO_P"));
            FOTO_SM = C.getString(C.getColumnIndex("FOTO_SM"));
            FOTO_GO = C.getString(C.getColumnIndex("FOTO_GO"));
            FLAG_TRX = C.getString(C.getColumnIndex("FLAG_TRX"));
            DIVISION = C.getString(C.getColumnIndex("DIVISION"));
            TITLE = C.getString(C.getColumnIndex("TITLE"));
            R_ACC = C.getString(C.getColumnIndex("R_ACC"));
            SLS_GROUP = C.getString(C.getColumnIndex("SLS_GROUP"));
            FLAG_BEWEEKLY = C.getString(C.getColumnIndex("FLAG_BEWEEKLY"));
            FLAG_GET_PRICE_OLD = C.getString(C.getColumnIndex("FLAG_GET_PRICE_OLD"));
            LSALES = C.getInt(C.getColumnIndex("LSALES"));
            LORDER = C.getInt(C.getColumnIndex("LORDER"));
            CHANNEL_CODE = C.getString(C.getColumnIndex("CHANNEL_CODE"));
            NPWP = C.getString(C.getColumnIndex("NPWP"));
            SIUP = C.getString(C.getColumnIndex("SIUP"));
            MARKET_SECTOR = C.getString(C.getColumnIndex("MARKET_SECTOR"));
            SM_AGE1 = C.getString(C.getColumnIndex("SM_AGE1"));
            SM_AGE2 = C.getString(C.getColumnIndex("SM_AGE2"));
            SM_EMAIL2  = C.getString(C.getColumnIndex("SM_EMAIL2"));
            SM_POSITION1 = C.getString(C.getColumnIndex("SM_POSITION1"));
            SM_POSITION2 = C.getString(C.getColumnIndex("SM_POSITION2"));
            SM_NAME2 = C.getString(C.getColumnIndex("SM_NAME2"));
            PHOTO_PIC = C.getString(C.getColumnIndex("PHOTO_PIC"));
            PROJECT_NAME = C.getString(C.getColumnIndex("PROJECT_NAME"));
            PROJECT_LOC = C.getString(C.getColumnIndex("PROJECT_LOC"));
            NAMA_PROJECT = C.getString(C.getColumnIndex("NAMA_PROJECT"));
            LOCATION_PROJECT = C.getString(C.getColumnIndex("LOCATION_PROJECT"));
            OB_PROJECT = C.getString(C.getColumnIndex("OB_PROJECT"));
            TYPE_PROJECT = C.getString(C.getColumnIndex("TYPE_PROJECT"));
            NAMA_PROJECT2 = C.getString(C.getColumnIndex("NAMA_PROJECT2"));
            LOCATION_PROJECT2 = C.getString(C.getColumnIndex("LOCATION_PROJECT2"));
            OB_PROJECT2 = C.getString(C.getColumnIndex("OB_PROJECT2"));
            TYPE_PROJECT2 = C.getString(C.getColumnIndex("TYPE_PROJECT2"));
            REMARK = C.getString(C.getColumnIndex("REMARK"));
            PLACE_OF_VISIT = C.getString(C.getColumnIndex("PLACE_OF_VISIT"));
            CUSTOMER_STATUS = C.getString(C.getColumnIndex("CUSTOMER_STATUS"));
            CALL_STATUS = C.getString(C.getColumnIndex("CALL_STATUS"));
            SEGMENT = C.getString(C.getColumnIndex("SEGMENT"));
            MASTER_AXLE = C.getString(C.getColumnIndex("MASTER_AXLE"));
            MASTER_TYPE = C.getString(C.getColumnIndex("MASTER_TYPE"));
            ATTACHMENT = C.getString(C.getColumnIndex("ATTACHMENT"));
            FOTO_PM = C.getString(C.getColumnIndex("FOTO_PM"));
            FOTO_LS = C.getString(C.getColumnIndex("FOTO_LS"));
            PROJECT_MANAGER = C.getString(C.getColumnIndex("PROJECT_MANAGER"));
            PEMILIK_LAHAN = C.getString(C.getColumnIndex("PEMILIK_LAHAN"));
            LUAS_LAHAN = C.getString(C.getColumnIndex("LUAS_LAHAN"));
            LOC_SITE = C.getString(C.getColumnIndex("LOC_SITE"));
            LUAS_LAHAN = C.getString(C.getColumnIndex("LUAS_LAHAN"));
            KALORI_BATU = C.getString(C.getColumnIndex("KALORI_BATU"));
            JARAK = C.getString(C.getColumnIndex("JARAK"));
            CAPACITY = C.getString(C.getColumnIndex("CAPACITY"));
            STATUS_LAHAN = C.getString(C.getColumnIndex("STATUS_LAHAN"));
            FLAG_PROSPEK = C.getString(C.getColumnIndex("FLAG_PROSPEK"));
            TYPE_PRODUCTION = C.getString(C.getColumnIndex("TYPE_PRODUCTION"));
            OB = C.getString(C.getColumnIndex("OB"));
            JARAK_HAULING = C.getString(C.getColumnIndex("JARAK_HAULING"));
            JARAK_OB = C.getString(C.getColumnIndex("JARAK_OB"));
            LEBAR_J = C.getString(C.getColumnIndex("LEBAR_J"));
            LEBAR_JALAN = C.getString(C.getColumnIndex("LEBAR_JALAN"));
            TEKSTUR_JALAN = C.getString(C.getColumnIndex("TEKSTUR_JALAN"));
        }

        // By this point every value has been copied out of the cursor, so closing it here loses
        // nothing the object still needs. The cursor is opened and closed within this method and
        // is never handed out.
        C.close();


        // The same instance is returned whether or not a row was found. This lets callers chain
        // the load, but the return value alone never signals a miss.
        return this;
    }



}
