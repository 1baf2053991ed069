package com.solbetra.entity;

/**
 * Plain mutable holder for one record. Every setter stores its argument as given, with no null,
 * blank, range or format check, and every getter returns the stored value. Reference fields start
 * null and numeric fields start at zero until set.
 */
public  class Obj_ECUSTMST  extends EntityBase  {
      private  String  CUSTNO         ;

        private  String  DATA01         ;
        private  String  CUSTNAME       ;
        private  String  CUSTADD1       ;
        private  String  CUSTADD2       ;
        /**
         * Several fields have accessors whose names differ from the field name. CCITY uses
         * getCity/setCity, CCONTACT uses getContact, CPHONE1 uses getPhone, CFAXNO uses getFaxno
         * and CTERM uses getTerm. Search by accessor name, not field name, when tracing their use.
         */
        private  String  CCITY          ;
        private  String  CCONTACT       ;
        private  String  CPHONE1        ;
        private  String  CFAXNO         ;
        private  String  CTERM          ;
        /**
         * CLIMIT is read and written through getLimit and setLimit. As a primitive long it starts
         * at 0, so getLimit cannot tell a limit that was never set from one set to zero.
         */
        private  long  CLIMIT         ;
        private  String  FLAGLIMIT      ;
        private  String  GDISC          ;
        private  String  TYPEOUT        ;
        private  String  GRUPOUT        ;
        private  String  GHARGA         ;
        /**
         * FLAGVISIT is read and written through getFlgVisit and setFlgVisit.
         */
        private  String  FLAGVISIT      ;
        private  String  VDISC          ;
        private  String  DAYCODE        ;
        /**
         * FLAYPAY is read and written only through getFlagPay and setFlagPay, so renaming the
         * field does not rename its accessors, and renaming the accessors does not rename the
         * field.
         */
        private  String  FLAYPAY        ;
        private  String  FLAGCUST       ;
        /**
         * FLGAOUT is read and written through getFlagOut and setFlagOut.
         */
        private  String  FLGAOUT        ;
        /**
         * RPP is a double, so stored values carry binary floating-point rounding. For example,
         * setRPP(0.1 + 0.2) reads back as 0.30000000000000004.
         */
        private  double  RPP            ;
        private  String  INFO1          ;
        private  String  INFO2          ;
        private  long  LS             ;
        private  String  POLAWK1        ;
        private  String  POLAWK2        ;
        private  String  POLAWK3        ;
        private  String  POLAWK4        ;
        /**
         * LASTDATETRS is kept as text. No date parsing happens here, so its format is whatever the
         * caller sets.
         */
        private  String  LASTDATETRS    ;
        private  String  LOKASI         ;
        private  String  DISTRIK        ;
        private  String  BEAT           ;
        private  String  SUBBEAT        ;
        private  String  KLASIFIKASI    ;
        private  String  KODEINDUSTRI   ;
        private  String  KODEPASAR      ;
        /**
         * LA and LG are strings. setLA and setLG store the text unchanged, without parsing or
         * range checks.
         */
        private  String  LA             ;
        private  String  LG             ;

        /**
         * GRADE_ID stays 0 until setGrade_Id is called, the same as an explicit zero.
         */
        private  long  GRADE_ID       ;
        private  String  FOTO_T         ;
        private  String  FOTO_P         ;
        private  String  FOTO_SM        ;
        private  String  FOTO_GO        ;
        private  String  DIVISION        ;
        private  String  TITLE           ;
        private  String  R_ACC           ;
        private  String  SLS_GROUP       ;
        private  String  FLAG_BEWEEKLY   ;
        private  String  FLAG_GET_PRICE_OLD;
        /**
         * LSALES and LORDER are int while LS is long. A caller holding a long must narrow it for
         * setLSALES or setLORDER, and a value above 2,147,483,647 wraps to a negative number when
         * cast.
         */
        private int  LSALES          ;
        private int  LORDER          ;
    private  String  CHANNEL_CODE     ;
    private  String  SIUP     ;
    private  String  SM_EMAIL2     ;
    private String TYPE_PRODUCTION;
    private String OB;
    private String JARAK_HAULING;
    private String JARAK_OB;
    private String LEBAR_JALAN ;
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
    private String ALAMAT_GROSIR3;
    private String KALORI_BATU;
    private String FLAG_PROSPEK;

    public void setKALORI_BATU(String KALORI_BATU) {
        this.KALORI_BATU = KALORI_BATU;
    }

    public String getOB() {
        return OB;
    }

    public void setOB(String OB) {
        this.OB = OB;
    }

    public String getTYPE_PRODUCTION() {
        return TYPE_PRODUCTION;
    }

    public void setTYPE_PRODUCTION(String TYPE_PRODUCTION) {
        this.TYPE_PRODUCTION = TYPE_PRODUCTION;
    }

    public String getJARAK_HAULING() {
        return JARAK_HAULING;
    }

    public void setJARAK_HAULING(String JARAK_HAULING) {
        this.JARAK_HAULING = JARAK_HAULING;
    }

    public String getLEBAR_JALAN() {
        return LEBAR_JALAN;
    }

    public void setLEBAR_JALAN(String LEBAR_JALAN) {
        this.LEBAR_JALAN = LEBAR_JALAN;
    }

    public String getJARAK_OB() {
        return JARAK_OB;
    }

    public void setJARAK_OB(String JARAK_OB) {
        this.JARAK_OB = JARAK_OB;
    }

    public String getLEBAR_J() {
        return LEBAR_J;
    }

    public void setLEBAR_J(String LEBAR_J) {
        this.LEBAR_J = LEBAR_J;
    }

    public String getTEKSTUR_JALAN() {
        return TEKSTUR_JALAN;
    }

    public void setTEKSTUR_JALAN(String TEKSTUR_JALAN) {
        this.TEKSTUR_JALAN = TEKSTUR_JALAN;
    }

    public String getPHOTO_PIC() {
        return PHOTO_PIC;
    }

    public void setPHOTO_PIC(String PHOTO_PIC) {
        this.PHOTO_PIC = PHOTO_PIC;
    }

    public String getOB_PROJECT() {
        return OB_PROJECT;
    }

    public void setOB_PROJECT(String OB_PROJECT) {
        this.OB_PROJECT = OB_PROJECT;
    }

    public String getOB_PROJECT2() {
        return OB_PROJECT2;
    }

    public void setOB_PROJECT2(String OB_PROJECT2) {
        this.OB_PROJECT2 = OB_PROJECT2;
    }

    public String getNAMA_PROJECT() {
        return NAMA_PROJECT;
    }

    public void setNAMA_PROJECT(String NAMA_PROJECT) {
        this.NAMA_PROJECT = NAMA_PROJECT;
    }

    public String getLOCATION_PROJECT() {
        return LOCATION_PROJECT;
    }

    public void setLOCATION_PROJECT(String LOCATION_PROJECT) {
        this.LOCATION_PROJECT = LOCATION_PROJECT;
    }

    public String getTYPE_PROJECT() {
        return TYPE_PROJECT;
    }

    public void setTYPE_PROJECT(String TYPE_PROJECT) {
        this.TYPE_PROJECT = TYPE_PROJECT;
    }

    public String getTYPE_PROJECT2() {
        return TYPE_PROJECT2;
    }

    public void setTYPE_PROJECT2(String TYPE_PROJECT2) {
        this.TYPE_PROJECT2 = TYPE_PROJECT2;
    }

    public String getFOTO_PM() {
        return FOTO_PM;
    }

    public void setFOTO_PM(String FOTO_PM) {
        this.FOTO_PM = FOTO_PM;
    }

    public String getFOTO_LS() {
        return FOTO_LS;
    }

    public void setFOTO_LS(String FOTO_LS) {
        this.FOTO_LS = FOTO_LS;
    }

    public String getPROJECT_MANAGER() {
        return PROJECT_MANAGER;
    }

    public void setPROJECT_MANAGER(String PROJECT_MANAGER) {
        this.PROJECT_MANAGER = PROJECT_MANAGER;
    }

    public String getPEMILIK_LAHAN() {
        return PEMILIK_LAHAN;
    }

    public void setPEMILIK_LAHAN(String PEMILIK_LAHAN) {
        this.PEMILIK_LAHAN = PEMILIK_LAHAN;
    }

    public String getLUAS_LAHAN() {
        return LUAS_LAHAN;
    }

    public void setLUAS_LAHAN(String LUAS_LAHAN) {
        this.LUAS_LAHAN = LUAS_LAHAN;
    }

    public String getJARAK() {
        return JARAK;
    }

    public void setJARAK(String JARAK) {
        this.JARAK = JARAK;
    }

    public String getSTATUS_LAHAN() {
        return STATUS_LAHAN;
    }

    public void setSTATUS_LAHAN(String STATUS_LAHAN) {
        this.STATUS_LAHAN = STATUS_LAHAN;
    }

    public String getALAMAT_GROSIR3() {
        return ALAMAT_GROSIR3;
    }

    public void setALAMAT_GROSIR3(String ALAMAT_GROSIR3) {
        this.ALAMAT_GROSIR3 = ALAMAT_GROSIR3;
    }

    /**
     * The older fields use camel-case accessors such as getCustno and getCustName, while later
     * ones repeat the field name in upper case, such as getOB and getTYPE_PRODUCTION. Both styles
     * coexist, so each accessor has to be called exactly as it is named here.
     */
    public String getCustno() {
            return CUSTNO;
        }

    public void setCustno(String value) {
            this.CUSTNO = value;
        }


        public String getData01() {
            return DATA01;
        }

    public void setData01(String value) {
            this.DATA01 = value;
        }


        public String getCustName() {
            return CUSTNAME;
        }

    public void setCustName(String value) {
            this.CUSTNAME = value;
        }


        public String getCustAdd1() {
            return CUSTADD1;
        }

    public void setCustAdd1(String value) {
            this.CUSTADD1 = value;
        }


        public String getCustAdd2() {
            return CUSTADD2;
        }

    public void setCustAdd2(String value) {
            this.CUSTADD2 = value;
        }


        public String getCity() {
            return CCITY;
        }

    public void setCity(String value) {
            this.CCITY = value;
        }


        public String getContact() {
            return CCONTACT;
        }

    public void setContact(String value) {
            this.CCONTACT = value;
        }


        public String getPhone() {
            return CPHONE1;
        }

    public void setPhone(String value) {
            this.CPHONE1 = value;
        }


        public String getFaxno() {
            return CFAXNO;
        }

    public void setFaxno(String value) {
            this.CFAXNO = value;
        }


        public String getTerm() {
            return CTERM;
        }

    public void setTerm(String value) {
            this.CTERM = value;
        }


        public long getLimit() {
            return CLIMIT;
        }

    public void setLimit(long value) {
            this.CLIMIT = value;
        }


        public long getGrade_Id() {
            return GRADE_ID;
        }

    public void setGrade_Id(long value) {
            this.GRADE_ID = value;
        }



        public String getFlagLimit() {
            return FLAGLIMIT;
        }

    public void setFlagLimit(String value) {
            this.FLAGLIMIT = value;
        }


        public String getGDisc() {
            return GDISC;
        }

    public void setGDisc(String value) {
            this.GDISC = value;
        }


        public String getTypeOut() {
            return TYPEOUT;
        }

    public void setTypeOut(String value) {
            this.TYPEOUT = value;
        }


        public String getGrupOut() {
            return GRUPOUT;
        }

    public void setGrupOut(String value) {
            this.GRUPOUT = value;
        }


        public String getGHarga() {
            return GHARGA;
        }

    public void setGHarga(String value) {
            this.GHARGA = value;
        }


        public String getFlgVisit() {
            return FLAGVISIT;
        }

    public void setFlgVisit(String value) {
            this.FLAGVISIT = value;
        }


        public String getVDisc() {
            return VDISC;
        }

    public void setVDisc(String value) {
            this.VDISC = value;
        }


        public String getDayCode() {
            return DAYCODE;
        }

    public void setDayCode(String value) {
            this.DAYCODE = value;
        }


        public String getFlagPay() {
            return FLAYPAY;
        }

    public void setFlagPay(String value) {
            this.FLAYPAY = value;
        }


        public String getFlagCust() {
            return FLAGCUST;
        }

    public void setFlagCust(String value) {
            this.FLAGCUST = value;
        }


        public String getFlagOut() {
            return FLGAOUT;
        }

    public void setFlagOut(String value) {
            this.FLGAOUT = value;
        }


        public double getRPP() {
            return RPP;
        }

    public void setRPP(double value) {
            this.RPP = value;
        }


        public String getInfo1() {
            return INFO1;
        }

    public void setInfo1(String value) {
            this.INFO1 = value;
        }


        public String getInfo2() {
            return INFO2;
        }

    public void setInfo2(String value) {
            this.INFO2 = value;
        }

    public int getLSALES() {
        return LSALES;
    }

    public void setLSALES(int LSALES) {
        this.LSALES = LSALES;
    }

    public int getLORDER() {
        return LORDER;
    }

    public void setLORDER(int LORDER) {
        this.LORDER = LORDER;
    }

    public long getLS() {
            return LS;
        }

    public void setLS(long value) {
            this.LS = value;
        }


        public String getPolaWk1() {
            return POLAWK1;
        }

    public void setPolaWk1(String value) {
            this.POLAWK1 = value;
        }


        public String getPolaWk2() {
            return POLAWK2;
        }

    public void setPolaWk2(String value) {
            this.POLAWK2 = value;
        }


        public String getPolaWk3() {
            return POLAWK3;
        }

    public void setPolaWk3(String value) {
            this.POLAWK3 = value;
        }


        public String getPolaWk4() {
            return POLAWK4;
        }

    public void setPolaWk4(String value) {
            this.POLAWK4 = value;
        }


        public String getLastDateTrs() {
            return LASTDATETRS;
        }

    public void setLastDateTrs(String value) {
            this.LASTDATETRS = value;
        }


        public String getLokasi() {
            return LOKASI;
        }

    public void setLokasi(String value) {
            this.LOKASI = value;
        }


        public String getDistrik() {
            return DISTRIK;
        }

    public void setDistrik(String value) {
            this.DISTRIK = value;
        }


        public String getBeat() {
            return BEAT;
        }

    public void setBeat(String value) {
            this.BEAT = value;
        }


        public String getSubBeat() {
            return SUBBEAT;
        }

    public void setSubBeat(String value) {
            this.SUBBEAT = value;
        }


        public String getKlasifikasi() {
            return KLASIFIKASI;
        }

    public void setKlasifikasi(String value) {
            this.KLASIFIKASI = value;
        }


        public String getKodeIndustri() {
            return KODEINDUSTRI;
        }

    public void setKodeIndustri(String value) {
            this.KODEINDUSTRI = value;
        }


        public String getKodePasar() {
            return KODEPASAR;
        }

    public void setKodePasar(String value) {
            this.KODEPASAR = value;
        }


        public String getLA() {
            return LA;
        }

    public void setLA(String value) {
            this.LA  = value;
        }


        public String getLG() {
            return LG;
        }

    public void setLG(String value) {
            this.LG  = value;
        }

    public String getFOTO_SM() {
        return FOTO_SM;
    }

    public void setFOTO_SM(String FOTO_SM) {
        this.FOTO_SM = FOTO_SM;
    }

    public String getFOTO_P() {
        return FOTO_P;
    }

    public void setFOTO_P(String FOTO_P) {
        this.FOTO_P = FOTO_P;
    }

    public String getFOTO_T() {
        return FOTO_T;
    }

    public void setFOTO_T(String FOTO_T) {
        this.FOTO_T = FOTO_T;
    }

    public String getFOTO_GO() {
        return FOTO_GO;
    }

    public void setFOTO_GO(String FOTO_GO) {
        this.FOTO_GO = FOTO_GO;
    }

    public String getDIVISION() {
        return DIVISION;
    }

    public void setDIVISION(String DIVISION) {
        this.DIVISION = DIVISION;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getR_ACC() {
        return R_ACC;
    }

    /**
     * The parameter is r_ACC with a lowercase r, so the bare R_ACC on the left resolves to the
     * field. If the parameter is ever renamed to R_ACC, this line would assign the parameter to
     * itself and leave the field unchanged; write this.R_ACC in that case.
     */
    public void setR_ACC(String r_ACC) {
        R_ACC = r_ACC;
    }

    public String getSLS_GROUP() {
        return SLS_GROUP;
    }

    public void setSLS_GROUP(String SLS_GROUP) {
        this.SLS_GROUP = SLS_GROUP;
    }

    public String getFLAG_BEWEEKLY() {
        return FLAG_BEWEEKLY;
    }

    public void setFLAG_BEWEEKLY(String FLAG_BEWEEKLY) {
        this.FLAG_BEWEEKLY = FLAG_BEWEEKLY;
    }

    public String getFLAG_GET_PRICE_OLD() {
        return FLAG_GET_PRICE_OLD;
    }

    public void setFLAG_GET_PRICE_OLD(String FLAG_GET_PRICE_OLD) {
        this.FLAG_GET_PRICE_OLD = FLAG_GET_PRICE_OLD;
    }

    public String getCHANNEL_CODE() {
        return CHANNEL_CODE;
    }

    public void setCHANNEL_CODE(String CHANNEL_CODE) {
        this.CHANNEL_CODE = CHANNEL_CODE;
    }

    public String getSIUP() {
        return SIUP;
    }

    public void setSIUP(String SIUP) {
        this.SIUP = SIUP;
    }

    public String getSM_EMAIL2() {
        return SM_EMAIL2;
    }

    public void setSM_EMAIL2(String SM_EMAIL2) {
        this.SM_EMAIL2 = SM_EMAIL2;
    }

    public String getNAMA_PROJECT2() {
        return NAMA_PROJECT2;
    }

    public void setNAMA_PROJECT2(String NAMA_PROJECT2) {
        this.NAMA_PROJECT2 = NAMA_PROJECT2;
    }

    public String getLOCATION_PROJECT2() {
        return LOCATION_PROJECT2;
    }

    public void setLOCATION_PROJECT2(String LOCATION_PROJECT2) {
        this.LOCATION_PROJECT2 = LOCATION_PROJECT2;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getFLAG_PROSPEK() {
        return FLAG_PROSPEK;
    }

    public void setFLAG_PROSPEK(String FLAG_PROSPEK) {
        this.FLAG_PROSPEK = FLAG_PROSPEK;
    }
}
