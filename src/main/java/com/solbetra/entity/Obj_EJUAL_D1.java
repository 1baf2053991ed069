/*
 * Moves rows of the FJUAL_D1 table, keyed by an ORDERNO and PCODE pair, between SQL statements and
 * instances of this class. Read methods run a query through a new Obj_EPARAM, walk the returned
 * Cursor and copy columns by name into fields. They either fill the current instance or return a
 * list of freshly built instances. Write methods take a second instance as an argument, build
 * INSERT, UPDATE or DELETE text by string concatenation, and hand it to Obj_EPARAM.runSQL. Every
 * string value that enters that SQL passes through escapeSql first. Errors from the writes and
 * from isExist are caught and logged, so callers get no failure signal.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * Each instance serves two roles: it is a record whose fields mirror FJUAL_D1 columns, and it is
 * the object on which the query and write methods are called. The single-row getData overloads
 * overwrite the fields of the instance they are called on. The list methods leave the caller
 * untouched and return new instances. The write methods read only the fields of their argument,
 * never those of the instance they are called on.
 */
public class Obj_EJUAL_D1 extends EntityBase {
    /**
     * First half of the row key; every WHERE clause for a single row pairs it with PCODE.
     */
    private String      ORDERNO;
    private String      SLSNO;
    private String      TRANSTYPE;
    /**
     * PCODE is the second half of the row key. PCODENAME is only ever filled by
     * getDataListPerformance from the FMASTER join. No insert or update writes PCODENAME, so on
     * other loaded instances it stays at its initial empty string.
     */
    private String      PCODE,PCODENAME="",LEVEL1,LEVEL2;
    /**
     * LEVEL3 to LEVEL10 are loaded by the SELECT * readers, but createData and updateData never
     * write them. Among the write methods only updateDiscBP sets them.
     */
    private String      LEVEL3="",LEVEL4="",LEVEL5="",LEVEL6="",
                        LEVEL7="",LEVEL8="",LEVEL9="",LEVEL10="";
    private String      PROCODE1;
    /**
     * SELLPRICE4 and SELLPRICE5 get inline zero defaults because the long constructor has no
     * parameters for them.
     */
    private double      SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4=0,SELLPRICE5=0;
    /**
     * Quantity kept twice, as text in XQTY and as a whole number in QTY. Both are stored by
     * createData and updateData, and nothing here keeps the two in step.
     */
    private String      XQTY;
    private long        QTY;
    /**
     * Second quantity pair with the same text and number split as XQTY and QTY. It is set only
     * through setters or loads, because the long constructor leaves it at the inline defaults.
     */
    private String      XQTYS="";
    private long        QTYS=0;
    private double      AMOUNT;
    /**
     * Loaded from the table, but no write method in this class stores it.
     */
    private long        NOBRS;
    /**
     * On insert and update these two percentage-style columns are written as the field value times
     * 100. The readers copy the stored column back without dividing, so the field holds the scaled
     * value after a load.
     */
    private double      PRODISCPC,RPDISCPC;
    private double      PRODISCPCKK,RPDISCPCKK;
    private double      BRUTAMOUNT;
    /**
     * Written only by updateDisc, without scaling. The insert leaves these columns out, so a new
     * row gets whatever the table defines for them.
     */
    private double      PRODISC1,RPDISC1;
    private double      PRODISC1KK,RPDISC1KK;
    private double      PRODISC2,RPDISC2;
    private double      PRODISC2KK,RPDISC2KK;
    /**
     * PRODISC3 and RPDISC3 are written by createData and updateData. PRODISC4 is only loaded, and
     * RPDISC4 is written only by updateDiscBP. All four start at zero inline because the long
     * constructor skips them.
     */
    private double      PRODISC3=0,RPDISC3=0;
    private double      PRODISC4=0,RPDISC4=0;
    /**
     * PPN and PPNDP are loaded from the table, but no shown statement that actually runs writes
     * them.
     */
    private double      PPN,PPNDP;
    /**
     * sPPN and sPPNDP are written by createData but are not part of the updateData SET list. RO
     * and sDISC are written by both methods.
     */
    private double      sPPN,sPPNDP,RO,sDISC;
    /**
     * Accessed through getPcp and setPcp rather than getter and setter names built from the field
     * name.
     */
    private double      sPCP;

    private String      REMARK = "";
    /**
     * Comes from the FMASTER join in getDataListPerfomance and is never written back to FJUAL_D1.
     */
    private double      NETWEIGHT= 0;

    /**
     * FLAG_HARGA, GHARGA and PRICEDATE are stored as quoted text by both createData and
     * updateData, and are loaded by every SELECT * reader.
     */
    private String      FLAG_HARGA = "", GHARGA = "";
    private String      PRICEDATE = "";

    public String getPRICEDATE() {
        return PRICEDATE;
    }

    public void setPRICEDATE(String PRICEDATE) {
        this.PRICEDATE = PRICEDATE;
    }

    public String getGHARGA() {
        return GHARGA;
    }

    public void setGHARGA(String GHARGA) {
        this.GHARGA = GHARGA;
    }

    public String getFLAG_HARGA() {
        return FLAG_HARGA;
    }

    public void setFLAG_HARGA(String FLAG_HARGA) {
        this.FLAG_HARGA = FLAG_HARGA;
    }

    public double getNETWEIGHT() {
        return NETWEIGHT;
    }

    public void setNETWEIGHT(double NETWEIGHT) {
        this.NETWEIGHT = NETWEIGHT;
    }

    /**
     * Sets every field to an empty string or zero, repeating most of the inline defaults. List
     * readers that copy only a few columns therefore return entries whose other fields are empty
     * rather than null. For example, a getDataListQtyTerjual entry has ORDERNO equal to "" and
     * AMOUNT equal to 0.
     */
    public Obj_EJUAL_D1() {
        ORDERNO     = ""; SLSNO = ""; TRANSTYPE = ""; PCODE= ""; PCODENAME= "";
        LEVEL1      = ""; LEVEL2="";LEVEL3 = "";LEVEL4="";LEVEL5 = "";LEVEL6="";LEVEL7 = "";LEVEL8="";LEVEL9 = "";LEVEL10="";
        PROCODE1 = ""; SELLPRICE1 = 0d; SELLPRICE2 = 0d; SELLPRICE3 = 0d; SELLPRICE4 = 0d; SELLPRICE5 = 0d;
        XQTY = ""; QTY = 0; XQTYS = ""; QTYS = 0; AMOUNT = 0d; NOBRS = 0l;
        PRODISCPC = 0d; RPDISCPC = 0d; PRODISCPCKK = 0d; RPDISCPCKK = 0d; BRUTAMOUNT = 0d;
        PRODISC1 = 0d; RPDISC1 = 0d; PRODISC1KK = 0d; RPDISC1KK = 0d;
        PRODISC2 = 0d; RPDISC2 = 0d; PRODISC2KK = 0d; RPDISC2KK = 0d;
        PPN      = 0d; PPNDP = 0d;
        sPPN     = 0d; sPPNDP = 0d; RO = 0d; sDISC = 0d; sPCP = 0d;
        REMARK   = "";
        FLAG_HARGA   = "";
        GHARGA   = "";
        PRICEDATE = "";
    }

    /**
     * Fills the columns it has parameters for. Every field it skips keeps its inline initializer:
     * PCODENAME, LEVEL3 to LEVEL10, SELLPRICE4 and 5, XQTYS, QTYS, PRODISC3 and 4, RPDISC3 and 4,
     * REMARK, NETWEIGHT, FLAG_HARGA, GHARGA and PRICEDATE. As a result, no field is left null
     * unless a null argument is passed.
     */
    public Obj_EJUAL_D1(String orderNo, String slsNo, String transType, String pCode, String level1, String level2, String proCode1, double sellPrice1, double sellPrice2, double sellPrice3, String xQty, long qty, double amount, long noBrs, double proDiscPc, double rpDiscPc, double proDiscPcKK, double rpDiscPcKK, double brutAmount, double proDisc1, double rpDisc1, double proDisc1KK, double rpDisc1KK, double proDisc2, double rpDisc2, double proDisc2KK, double rpDisc2KK, double PPN, double PPNDP, double sPPN, double sPPNDP, double RO, double sDISC, double sPCP) {
        ORDERNO = orderNo;
        SLSNO = slsNo;
        TRANSTYPE = transType;
        PCODE = pCode;
        LEVEL1 = level1;
        LEVEL2 = level2;
        PROCODE1 = proCode1;
        SELLPRICE1 = sellPrice1;
        SELLPRICE2 = sellPrice2;
        SELLPRICE3 = sellPrice3;
        XQTY = xQty;
        QTY = qty;
        AMOUNT = amount;
        NOBRS = noBrs;
        PRODISCPC = proDiscPc;
        RPDISCPC = rpDiscPc;
        PRODISCPCKK = proDiscPcKK;
        RPDISCPCKK = rpDiscPcKK;
        BRUTAMOUNT = brutAmount;
        PRODISC1 = proDisc1;
        RPDISC1 = rpDisc1;
        PRODISC1KK = proDisc1KK;
        RPDISC1KK = rpDisc1KK;
        PRODISC2 = proDisc2;
        RPDISC2 = rpDisc2;
        PRODISC2KK = proDisc2KK;
        RPDISC2KK = rpDisc2KK;
        // Several parameters share the field names, so this. is needed to assign the fields rather
        // than the parameters themselves.
        this.PPN = PPN;
        this.PPNDP = PPNDP;
        this.sPPN = sPPN;
        this.sPPNDP = sPPNDP;
        this.RO = RO;
        this.sDISC = sDISC;
        this.sPCP = sPCP;
    }

    public String getOrderNo()             { return ORDERNO;        }
    public void   setOrderNo(String value) { this.ORDERNO = value;  }

    public String getSlsNo()             { return SLSNO;        }
    public void   setSlsNo(String value) { this.SLSNO   = value;  }

    public String getRemark() { return REMARK; }
    public void setRemark(String REMARK) { this.REMARK = REMARK; }

    public String getTransType() { return TRANSTYPE;         }
    public void   setTransType(String value) { this.TRANSTYPE=value;   }

    public String getPCode()             { return PCODE;        }
    public void   setPCode(String value) { this.PCODE  = value;  }

    /**
     * Empty unless the instance came from getDataListPerformance, the only reader that selects
     * PCODENAME.
     */
    public String getPCodeName() { return PCODENAME; }
    public void   setPCodeName(String value) { this.PCODENAME  = value;  }

    /**
     * Each getter in this group returns the LEVEL field with the same number, and the setter
     * beside it writes that field.
     */
    public String getLeve1()             { return LEVEL1;        }
    public void   setLevel1(String value) { this.LEVEL1  = value;  }

    public String getLeve2()             { return LEVEL2;        }
    public void   setLevel2(String value) { this.LEVEL2  = value;  }

    public String getLeve3()             { return LEVEL3;        }
    public void   setLevel3(String value) { this.LEVEL3  = value;  }

    public String getLeve4()             { return LEVEL4;        }
    public void   setLevel4(String value) { this.LEVEL4  = value;  }

    public String getLeve5()             { return LEVEL5;        }
    public void   setLevel5(String value) { this.LEVEL5  = value;  }

    public String getLeve6()             { return LEVEL6;        }
    public void   setLevel6(String value) { this.LEVEL6  = value;  }

    public String getLeve7()             { return LEVEL7;        }
    public void   setLevel7(String value) { this.LEVEL7  = value;  }

    public String getLeve8()             { return LEVEL8;        }
    public void   setLevel8(String value) { this.LEVEL8  = value;  }

    public String getLeve9()             { return LEVEL9;        }
    public void   setLevel9(String value) { this.LEVEL9  = value;  }

    public String getLeve10()             { return LEVEL10;        }
    public void   setLevel10(String value) { this.LEVEL10  = value;  }

    public String getProCode1()             { return PROCODE1;        }
    public void   setProCode1(String value) { this.PROCODE1  = value;  }

    public double getSellPrice1()             { return SELLPRICE1;        }
    public void   setSellPrice1(double value) { this.SELLPRICE1  = value;  }

    public double getSellPrice2()             { return SELLPRICE2;        }
    public void   setSellPrice2(double value) { this.SELLPRICE2  = value;  }

    public double getSellPrice3()             { return SELLPRICE3;        }
    public void   setSellPrice3(double value) { this.SELLPRICE3  = value;  }

    public String getXQty()             { return XQTY;        }
    public void   setXQty(String value) { this.XQTY  = value;  }

    public long getQty()             { return QTY;        }
    public void   setQty(long value) { this.QTY  = value;  }

    public String getXQtyS()             { return XQTYS;        }
    public void   setXQtyS(String value) { this.XQTYS  = value;  }

    public long getQtyS()             { return QTYS;        }
    public void   setQtyS(long value) { this.QTYS  = value;  }

    public double getAmount()             { return AMOUNT;        }
    public void   setAmount(double value) { this.AMOUNT  = value;  }

    public long getNoBrs()             { return NOBRS;        }
    public void   setNoBrs(long value) { this.NOBRS  = value;  }

    public double getProDiscPc()             { return PRODISCPC;        }
    public void   setProDiscPc(double value) { this.PRODISCPC  = value;  }

    public double getRpDiscPc()             { return RPDISCPC;        }
    public void   setRpDiscPc(double value) { this.RPDISCPC  = value;  }

    public double getProDiscPcKK()             { return PRODISCPCKK;        }
    public void   setProDiscPcKK(double value) { this.PRODISCPCKK  = value;  }

    public double getRpDiscPcKK()             { return RPDISCPCKK;        }
    public void   setRpDiscPcKK(double value) { this.RPDISCPCKK  = value;  }

    public double getBrutAmount()             { return BRUTAMOUNT;        }
    public void   setBrutAmount(double value) { this.BRUTAMOUNT  = value;  }

    public double getProDisc1()             { return PRODISC1;        }
    public void   setProDisc1(double value) { this.PRODISC1  = value;  }

    public double getRpDisc1()             { return RPDISC1;        }
    public void   setRpDisc1(double value) { this.RPDISC1  = value;  }

    public double getProDisc1KK()             { return PRODISC1KK;        }
    public void   setProDisc1KK(double value) { this.PRODISC1KK  = value;  }

    public double getRpDisc1KK()             { return RPDISC1KK;        }
    public void   setRpDisc1KK(double value) { this.RPDISC1KK  = value;  }

    public double getProDisc2()             { return PRODISC2;        }
    public void   setProDisc2(double value) { this.PRODISC2  = value;  }

    public double getRpDisc2()             { return RPDISC2;        }
    public void   setRpDisc2(double value) { this.RPDISC2  = value;  }

    public double getProDisc2KK()             { return PRODISC2KK;        }
    public void   setProDisc2KK(double value) { this.PRODISC2KK  = value;  }

    public double getRpDisc2KK()             { return RPDISC2KK;        }
    public void   setRpDisc2KK(double value) { this.RPDISC2KK  = value;  }

    public double getPPN()             { return PPN;        }
    public void   setPPN(double value) { this.PPN  = value;  }

    public double getPPNDP()             { return PPNDP;        }
    public void   setPPNDP(double value) { this.PPNDP  = value;  }

    public double getSPPN()             { return sPPN;        }
    public void   setSPPN(double value) { this.sPPN  = value;  }

    public double getSPPNDP()             { return sPPNDP;        }
    public void   setSPPNDP(double value) { this.sPPNDP  = value;  }

    public double getRO()             { return RO;        }
    public void   setRO(double value) { this.RO  = value;  }

    public double getSDisc()             { return sDISC;        }
    public void   setSDisc(double value) { this.sDISC  = value;  }

    /**
     * Reads and writes the sPCP field.
     */
    public double getPcp()             { return sPCP;        }
    public void   setPcp(double value) { this.sPCP  = value;  }

    public double getProDisc3()             { return PRODISC3;        }
    public void   setProDisc3(double value) { this.PRODISC3  = value;  }

    public double getRpDisc3()             { return RPDISC3;        }
    public void   setRpDisc3(double value) { this.RPDISC3  = value;  }

    public double getProDisc4()             { return PRODISC4;        }
    public void   setProDisc4(double value) { this.PRODISC4  = value;  }

    public double getRpDisc4()             { return RPDISC4;        }
    public void   setRpDisc4(double value) { this.RPDISC4  = value;  }

    public double getSELLPRICE4()             { return SELLPRICE4;        }
    public void   setSELLPRICE4(double value) { this.SELLPRICE4  = value;  }

    public double getSELLPRICE5()             { return SELLPRICE5;        }
    public void   setSELLPRICE5(double value) { this.SELLPRICE5  = value;  }

    // Doubles single quotes so a value can be embedded in an SQL string literal
    private static String escapeSql(String value) {
        // Doubles each single quote so the value can sit between quotes in the SQL text. For
        // example, AB'C becomes AB''C, which the SQL parser reads back as AB'C. A null input
        // returns null, and Java string concatenation then turns it into the four-letter text null
        // inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Loads the first row whose ORDERNO matches into this instance and returns this, so a call can
     * be chained directly off new Obj_EJUAL_D1(). When no row matches, the fields keep whatever
     * values they already had, so callers cannot tell a miss from a hit by the return value alone.
     * The query has no ORDER BY, so when an order has several PCODE rows, which row counts as
     * first is not fixed.
     */
    public Obj_EJUAL_D1 getData(String orderNo) {
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "SELECT * FROM FJUAL_D1 WHERE ORDERNO = '" + escapeSql(orderNo) + "'";
        // The Cursor is produced by Obj_EPARAM, and this method closes it before returning.
        Cursor cursor = param.runSQLtoCursor(sql,null);

        // Guards the copy block. With zero rows, only the close below runs and the instance is
        // returned unchanged.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Each column is looked up by name with getColumnIndex, so the copy does not depend on
            // the column order of SELECT *. Every column named here must exist in the table.
            ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            SLSNO       = cursor.getString(cursor.getColumnIndex("SLSNO"));
            TRANSTYPE   = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
            PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
            LEVEL1      = cursor.getString(cursor.getColumnIndex("LEVEL1"));
            LEVEL2      = cursor.getString(cursor.getColumnIndex("LEVEL2"));
            LEVEL3      = cursor.getString(cursor.getColumnIndex("LEVEL3"));
            LEVEL4      = cursor.getString(cursor.getColumnIndex("LEVEL4"));
            LEVEL5      = cursor.getString(cursor.getColumnIndex("LEVEL5"));
            LEVEL6      = cursor.getString(cursor.getColumnIndex("LEVEL6"));
            LEVEL7      = cursor.getString(cursor.getColumnIndex("LEVEL7"));
            LEVEL8      = cursor.getString(cursor.getColumnIndex("LEVEL8"));
            LEVEL9      = cursor.getString(cursor.getColumnIndex("LEVEL9"));
            LEVEL10      = cursor.getString(cursor.getColumnIndex("LEVEL10"));
            PROCODE1    = cursor.getString(cursor.getColumnIndex("PROCODE1"));
            SELLPRICE1  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
            SELLPRICE2  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
            SELLPRICE3  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
            SELLPRICE4  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
            SELLPRICE5  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
            XQTY        = cursor.getString(cursor.getColumnIndex("XQTY"));
            // QTY, QTYS and NOBRS are read as long. The remaining numeric columns are read as
            // double.
            QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
            XQTYS        = cursor.getString(cursor.getColumnIndex("XQTYS"));
            QTYS         = cursor.getLong(cursor.getColumnIndex("QTYS"));
            AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
            NOBRS       = cursor.getLong(cursor.getColumnIndex("NOBRS"));
            PRODISCPC   = cursor.getDouble(cursor.getColumnIndex("PRODISCPC"));
            RPDISCPC    = cursor.getDouble(cursor.getColumnIndex("RPDISCPC"));
            PRODISCPCKK   = cursor.getDouble(cursor.getColumnIndex("PRODISCPCKK"));
            RPDISCPCKK    = cursor.getDouble(cursor.getColumnIndex("RPDISCPCKK"));
            BRUTAMOUNT  = cursor.getDouble(cursor.getColumnIndex("BRUTAMOUNT"));
            PRODISC1    = cursor.getDouble(cursor.getColumnIndex("PRODISC1"));
            RPDISC1     = cursor.getDouble(cursor.getColumnIndex("RPDISC1"));
            PRODISC1KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC1KK"));
            RPDISC1KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC1KK"));
            PRODISC2    = cursor.getDouble(cursor.getColumnIndex("PRODISC2"));
            RPDISC2     = cursor.getDouble(cursor.getColumnIndex("RPDISC2"));
            PRODISC2KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC2KK"));
            RPDISC2KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC2KK"));
            PPN         = cursor.getDouble(cursor.getColumnIndex("PPN"));
            PPNDP       = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
            sPPN        = cursor.getDouble(cursor.getColumnIndex("sPPN"));
            sPPNDP      = cursor.getDouble(cursor.getColumnIndex("sPPNDP"));
            RO          = cursor.getDouble(cursor.getColumnIndex("RO"));
            sDISC       = cursor.getDouble(cursor.getColumnIndex("sDISC"));
            sPCP        = cursor.getDouble(cursor.getColumnIndex("sPCP"));
            REMARK        = cursor.getString(cursor.getColumnIndex("REMARK"));
            // The extra discount columns are read after REMARK. Read order has no effect because
            // every lookup is by name.
            PRODISC3    = cursor.getDouble(cursor.getColumnIndex("PRODISC3"));
            RPDISC3     = cursor.getDouble(cursor.getColumnIndex("RPDISC3"));
            PRODISC4    = cursor.getDouble(cursor.getColumnIndex("PRODISC4"));
            RPDISC4     = cursor.getDouble(cursor.getColumnIndex("RPDISC4"));

            FLAG_HARGA  = cursor.getString(cursor.getColumnIndex("FLAG_HARGA"));
            GHARGA      = cursor.getString(cursor.getColumnIndex("GHARGA"));
            PRICEDATE        = cursor.getString(cursor.getColumnIndex("PRICEDATE"));
        }
        // Closed on both the hit and the miss path, since the count check does not return early.
        cursor.close();
        return this;
    }

    /**
     * Builds one entry per distinct combination of order, PCODE, AMOUNT and product name for the
     * given customer. Each entry carries only ORDERNO, PCODE, PCODENAME, the summed QTY and
     * AMOUNT. All other fields keep the constructor defaults.
     */
    public ArrayList<Obj_EJUAL_D1> getDataListPerformance(String custNo) {

        ArrayList<Obj_EJUAL_D1> dataList = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        // Joins header to detail on ORDERNO and detail to FMASTER on PCODE, then filters on the
        // header CUSTNO. Inner joins drop any detail row that has no matching header or master
        // row. Grouping includes AMOUNT, so only rows that agree on AMOUNT are merged. For
        // example, two rows for one order and PCODE with AMOUNT 100 and quantities 2 and 3 give
        // one entry with QTY 5. If the AMOUNTs were 100 and 150, they would give two entries.
        String sql = "SELECT FJUAL_H.ORDERNO, FJUAL_D1.PCODE, FMASTER.PCODENAME,  SUM(FJUAL_D1.QTY) QTY, FJUAL_D1.AMOUNT AS AMOUNT  FROM FJUAL_H" +
                " INNER JOIN FJUAL_D1 ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO  INNER JOIN FMASTER ON FJUAL_D1.PCODE = FMASTER.PCODE  WHERE FJUAL_H.CUSTNO = '" + escapeSql(custNo) + "' GROUP BY FJUAL_H.ORDERNO, " +
                "FJUAL_D1.PCODE,FJUAL_D1.AMOUNT,FMASTER.PCODENAME";
        Cursor cursor = param.runSQLtoCursor(sql,null);
        // A Cursor starts positioned before its first row, so moveToNext inside the loop visits
        // every row, starting from the first.
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()){
                // A new instance per row, so the list never shares objects with the caller or with
                // other entries.
                Obj_EJUAL_D1 ent = new Obj_EJUAL_D1();
                ent.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                ent.PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
                ent.PCODENAME       = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                // Reads the alias QTY given to SUM(FJUAL_D1.QTY), not the raw detail column.
                ent.QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
                ent.AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
                dataList.add(ent);
            }
        }
        cursor.close();

        return dataList;
    }
    /**
     * Same copy as the single-argument getData, but the match is narrowed to one ORDERNO and PCODE
     * pair. This is the same key that updateData, updateDisc and deleteData use. On a miss, this
     * instance again keeps its previous field values.
     */
    public Obj_EJUAL_D1 getData(String orderNo, String pCode) {
        Obj_EPARAM param = new Obj_EPARAM();
        // Both key values go through escapeSql before being placed inside quotes.
        String sql = "SELECT * FROM FJUAL_D1 WHERE ORDERNO = '" + escapeSql(orderNo) + "' AND PCODE = '" + escapeSql(pCode) + "'";
        Cursor cursor = param.runSQLtoCursor(sql,null);

        // When no row matches, the block is skipped and the method returns this unchanged after
        // closing the cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            SLSNO       = cursor.getString(cursor.getColumnIndex("SLSNO"));
            TRANSTYPE   = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
            PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
            LEVEL1      = cursor.getString(cursor.getColumnIndex("LEVEL1"));
            LEVEL2      = cursor.getString(cursor.getColumnIndex("LEVEL2"));
            LEVEL3      = cursor.getString(cursor.getColumnIndex("LEVEL3"));
            LEVEL4      = cursor.getString(cursor.getColumnIndex("LEVEL4"));
            LEVEL5      = cursor.getString(cursor.getColumnIndex("LEVEL5"));
            LEVEL6      = cursor.getString(cursor.getColumnIndex("LEVEL6"));
            LEVEL7      = cursor.getString(cursor.getColumnIndex("LEVEL7"));
            LEVEL8      = cursor.getString(cursor.getColumnIndex("LEVEL8"));
            LEVEL9      = cursor.getString(cursor.getColumnIndex("LEVEL9"));
            LEVEL10      = cursor.getString(cursor.getColumnIndex("LEVEL10"));
            PROCODE1    = cursor.getString(cursor.getColumnIndex("PROCODE1"));
            SELLPRICE1  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
            SELLPRICE2  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
            SELLPRICE3  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
            SELLPRICE4  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
            SELLPRICE5  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
            XQTY        = cursor.getString(cursor.getColumnIndex("XQTY"));
            QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
            XQTYS        = cursor.getString(cursor.getColumnIndex("XQTYS"));
            QTYS         = cursor.getLong(cursor.getColumnIndex("QTYS"));
            AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
            NOBRS       = cursor.getLong(cursor.getColumnIndex("NOBRS"));
            PRODISCPC   = cursor.getDouble(cursor.getColumnIndex("PRODISCPC"));
            RPDISCPC    = cursor.getDouble(cursor.getColumnIndex("RPDISCPC"));
            PRODISCPCKK   = cursor.getDouble(cursor.getColumnIndex("PRODISCPCKK"));
            RPDISCPCKK    = cursor.getDouble(cursor.getColumnIndex("RPDISCPCKK"));
            BRUTAMOUNT  = cursor.getDouble(cursor.getColumnIndex("BRUTAMOUNT"));
            PRODISC1    = cursor.getDouble(cursor.getColumnIndex("PRODISC1"));
            RPDISC1     = cursor.getDouble(cursor.getColumnIndex("RPDISC1"));
            PRODISC1KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC1KK"));
            RPDISC1KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC1KK"));
            PRODISC2    = cursor.getDouble(cursor.getColumnIndex("PRODISC2"));
            RPDISC2     = cursor.getDouble(cursor.getColumnIndex("RPDISC2"));
            PRODISC2KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC2KK"));
            RPDISC2KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC2KK"));
            PPN         = cursor.getDouble(cursor.getColumnIndex("PPN"));
            PPNDP       = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
            sPPN        = cursor.getDouble(cursor.getColumnIndex("sPPN"));
            sPPNDP      = cursor.getDouble(cursor.getColumnIndex("sPPNDP"));
            RO          = cursor.getDouble(cursor.getColumnIndex("RO"));
            sDISC       = cursor.getDouble(cursor.getColumnIndex("sDISC"));
            sPCP        = cursor.getDouble(cursor.getColumnIndex("sPCP"));
            REMARK        = cursor.getString(cursor.getColumnIndex("REMARK"));
            PRODISC3    = cursor.getDouble(cursor.getColumnIndex("PRODISC3"));
            RPDISC3     = cursor.getDouble(cursor.getColumnIndex("RPDISC3"));
            PRODISC4    = cursor.getDouble(cursor.getColumnIndex("PRODISC4"));
            RPDISC4     = cursor.getDouble(cursor.getColumnIndex("RPDISC4"));


            // The price flag, price group and price date are loaded as text, the same way they are
            // stored.
            FLAG_HARGA  = cursor.getString(cursor.getColumnIndex("FLAG_HARGA"));
            GHARGA      = cursor.getString(cursor.getColumnIndex("GHARGA"));
            PRICEDATE        = cursor.getString(cursor.getColumnIndex("PRICEDATE"));



        }
        cursor.close();
        return this;
    }

    /**
     * Returns every FJUAL_D1 row as a separate fully loaded instance. The list is empty, never
     * null, when the table has no rows.
     */
    public ArrayList<Obj_EJUAL_D1> getDataList(){

        ArrayList<Obj_EJUAL_D1> dataList = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        // ORDER BY ORDERNO groups rows of the same order together. Rows within one ORDERNO have no
        // defined order.
        String sql = "SELECT * FROM FJUAL_D1 ORDER BY ORDERNO" ;
        Cursor cursor = param.runSQLtoCursor(sql,null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Fields are assigned directly through ent, which works because the list entries
                // are instances of this same class.
                Obj_EJUAL_D1 ent = new Obj_EJUAL_D1();
                ent.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                ent.SLSNO       = cursor.getString(cursor.getColumnIndex("SLSNO"));
                ent.TRANSTYPE   = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                ent.PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
                ent.LEVEL1      = cursor.getString(cursor.getColumnIndex("LEVEL1"));
                ent.LEVEL2      = cursor.getString(cursor.getColumnIndex("LEVEL2"));
                ent.LEVEL3      = cursor.getString(cursor.getColumnIndex("LEVEL3"));
                ent.LEVEL4      = cursor.getString(cursor.getColumnIndex("LEVEL4"));
                ent.LEVEL5      = cursor.getString(cursor.getColumnIndex("LEVEL5"));
                ent.LEVEL6      = cursor.getString(cursor.getColumnIndex("LEVEL6"));
                ent.LEVEL7      = cursor.getString(cursor.getColumnIndex("LEVEL7"));
                ent.LEVEL8      = cursor.getString(cursor.getColumnIndex("LEVEL8"));
                ent.LEVEL9      = cursor.getString(cursor.getColumnIndex("LEVEL9"));
                ent.LEVEL10      = cursor.getString(cursor.getColumnIndex("LEVEL10"));
                ent.PROCODE1    = cursor.getString(cursor.getColumnIndex("PROCODE1"));
                ent.SELLPRICE1  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                ent.SELLPRICE2  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                ent.SELLPRICE3  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                ent.SELLPRICE4  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                ent.SELLPRICE5  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                ent.XQTY        = cursor.getString(cursor.getColumnIndex("XQTY"));
                ent.QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
                ent.XQTYS        = cursor.getString(cursor.getColumnIndex("XQTYS"));
                ent.QTYS        = cursor.getLong(cursor.getColumnIndex("QTYS"));
                ent.AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
                ent.NOBRS       = cursor.getLong(cursor.getColumnIndex("NOBRS"));
                ent.PRODISCPC   = cursor.getDouble(cursor.getColumnIndex("PRODISCPC"));
                ent.RPDISCPC    = cursor.getDouble(cursor.getColumnIndex("RPDISCPC"));
                ent.PRODISCPCKK   = cursor.getDouble(cursor.getColumnIndex("PRODISCPCKK"));
                ent.RPDISCPCKK    = cursor.getDouble(cursor.getColumnIndex("RPDISCPCKK"));
                ent.BRUTAMOUNT  = cursor.getDouble(cursor.getColumnIndex("BRUTAMOUNT"));
                ent.PRODISC1    = cursor.getDouble(cursor.getColumnIndex("PRODISC1"));
                ent.RPDISC1     = cursor.getDouble(cursor.getColumnIndex("RPDISC1"));
                ent.PRODISC1KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC1KK"));
                ent.RPDISC1KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC1KK"));
                ent.PRODISC2    = cursor.getDouble(cursor.getColumnIndex("PRODISC2"));
                ent.RPDISC2     = cursor.getDouble(cursor.getColumnIndex("RPDISC2"));
                ent.PRODISC2KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC2KK"));
                ent.RPDISC2KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC2KK"));
                ent.PPN         = cursor.getDouble(cursor.getColumnIndex("PPN"));
                ent.PPNDP       = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                ent.sPPN        = cursor.getDouble(cursor.getColumnIndex("sPPN"));
                ent.sPPNDP      = cursor.getDouble(cursor.getColumnIndex("sPPNDP"));
                ent.RO          = cursor.getDouble(cursor.getColumnIndex("RO"));
                ent.sDISC       = cursor.getDouble(cursor.getColumnIndex("sDISC"));
                ent.sPCP        = cursor.getDouble(cursor.getColumnIndex("sPCP"));
                ent.REMARK      = cursor.getString(cursor.getColumnIndex("REMARK"));
                ent.PRODISC3    = cursor.getDouble(cursor.getColumnIndex("PRODISC3"));
                ent.RPDISC3     = cursor.getDouble(cursor.getColumnIndex("RPDISC3"));
                ent.PRODISC4    = cursor.getDouble(cursor.getColumnIndex("PRODISC4"));
                ent.RPDISC4     = cursor.getDouble(cursor.getColumnIndex("RPDISC4"));


                ent.FLAG_HARGA  = cursor.getString(cursor.getColumnIndex("FLAG_HARGA"));
                ent.GHARGA      = cursor.getString(cursor.getColumnIndex("GHARGA"));
                ent.PRICEDATE        = cursor.getString(cursor.getColumnIndex("PRICEDATE"));

                // Added after all columns are copied, so each list entry is complete when it is
                // appended.
                dataList.add(ent);
            }
        }
        cursor.close();

        return dataList;
    }

    /**
     * Returns one entry per PCODE, holding the total QTY across every order in the table. Only
     * PCODE and QTY are set; every other field keeps its constructor default.
     */
    public ArrayList<Obj_EJUAL_D1> getDataListQtyTerjual(){

        ArrayList<Obj_EJUAL_D1> dataList = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        // Example: if PCODE X appears with QTY 3 in one order and QTY 5 in another, the result
        // holds a single entry for X with QTY 8. There is no ORDER BY, so the order of the entries
        // is not fixed.
        String sql = "SELECT PCODE, SUM(QTY) QTY  FROM FJUAL_D1  GROUP BY PCODE " ;
        Cursor cursor = param.runSQLtoCursor(sql,null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EJUAL_D1 ent = new Obj_EJUAL_D1();

                ent.PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
                // Reads the SUM result through its alias QTY.
                ent.QTY        = cursor.getLong(cursor.getColumnIndex("QTY"));

                dataList.add(ent);
            }
        }
        cursor.close();

        return dataList;
    }

    /**
     * Loads every detail row, like getDataList(), and also sets NETWEIGHT from the product master.
     * This is the only reader in this class that fills that field.
     */
    public ArrayList<Obj_EJUAL_D1> getDataListPerfomance(){

        ArrayList<Obj_EJUAL_D1> dataList = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();

        // LEFT JOIN keeps detail rows even when FMASTER has no matching PCODE; those rows get a
        // NULL NETWEIGHT. Only NETWEIGHT is taken from M, and D.* supplies every other column, so
        // the remaining names are not duplicated.
        String sql = "SELECT D.*, M.NETWEIGHT FROM FJUAL_D1 D " +
                " LEFT JOIN FMASTER M " +
                " ON D.PCODE = M.PCODE ORDER BY D.ORDERNO" ;
        Cursor cursor = param.runSQLtoCursor(sql,null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EJUAL_D1 ent = new Obj_EJUAL_D1();
                ent.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                ent.SLSNO       = cursor.getString(cursor.getColumnIndex("SLSNO"));
                ent.TRANSTYPE   = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                ent.PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
                ent.LEVEL1      = cursor.getString(cursor.getColumnIndex("LEVEL1"));
                ent.LEVEL2      = cursor.getString(cursor.getColumnIndex("LEVEL2"));
                ent.LEVEL3      = cursor.getString(cursor.getColumnIndex("LEVEL3"));
                ent.LEVEL4      = cursor.getString(cursor.getColumnIndex("LEVEL4"));
                ent.LEVEL5      = cursor.getString(cursor.getColumnIndex("LEVEL5"));
                ent.LEVEL6      = cursor.getString(cursor.getColumnIndex("LEVEL6"));
                ent.LEVEL7      = cursor.getString(cursor.getColumnIndex("LEVEL7"));
                ent.LEVEL8      = cursor.getString(cursor.getColumnIndex("LEVEL8"));
                ent.LEVEL9      = cursor.getString(cursor.getColumnIndex("LEVEL9"));
                ent.LEVEL10      = cursor.getString(cursor.getColumnIndex("LEVEL10"));
                ent.PROCODE1    = cursor.getString(cursor.getColumnIndex("PROCODE1"));
                ent.SELLPRICE1  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                ent.SELLPRICE2  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                ent.SELLPRICE3  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                ent.SELLPRICE4  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                ent.SELLPRICE5  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                ent.XQTY        = cursor.getString(cursor.getColumnIndex("XQTY"));
                ent.QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
                ent.XQTYS        = cursor.getString(cursor.getColumnIndex("XQTYS"));
                ent.QTYS        = cursor.getLong(cursor.getColumnIndex("QTYS"));
                ent.AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
                ent.NOBRS       = cursor.getLong(cursor.getColumnIndex("NOBRS"));
                ent.PRODISCPC   = cursor.getDouble(cursor.getColumnIndex("PRODISCPC"));
                ent.RPDISCPC    = cursor.getDouble(cursor.getColumnIndex("RPDISCPC"));
                ent.PRODISCPCKK   = cursor.getDouble(cursor.getColumnIndex("PRODISCPCKK"));
                ent.RPDISCPCKK    = cursor.getDouble(cursor.getColumnIndex("RPDISCPCKK"));
                ent.BRUTAMOUNT  = cursor.getDouble(cursor.getColumnIndex("BRUTAMOUNT"));
                ent.PRODISC1    = cursor.getDouble(cursor.getColumnIndex("PRODISC1"));
                ent.RPDISC1     = cursor.getDouble(cursor.getColumnIndex("RPDISC1"));
                ent.PRODISC1KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC1KK"));
                ent.RPDISC1KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC1KK"));
                ent.PRODISC2    = cursor.getDouble(cursor.getColumnIndex("PRODISC2"));
                ent.RPDISC2     = cursor.getDouble(cursor.getColumnIndex("RPDISC2"));
                ent.PRODISC2KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC2KK"));
                ent.RPDISC2KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC2KK"));
                ent.PPN         = cursor.getDouble(cursor.getColumnIndex("PPN"));
                ent.PPNDP       = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                ent.sPPN        = cursor.getDouble(cursor.getColumnIndex("sPPN"));
                ent.sPPNDP      = cursor.getDouble(cursor.getColumnIndex("sPPNDP"));
                ent.RO          = cursor.getDouble(cursor.getColumnIndex("RO"));
                ent.sDISC       = cursor.getDouble(cursor.getColumnIndex("sDISC"));
                ent.sPCP        = cursor.getDouble(cursor.getColumnIndex("sPCP"));
                ent.REMARK      = cursor.getString(cursor.getColumnIndex("REMARK"));
                ent.PRODISC3    = cursor.getDouble(cursor.getColumnIndex("PRODISC3"));
                ent.RPDISC3     = cursor.getDouble(cursor.getColumnIndex("RPDISC3"));
                ent.PRODISC4    = cursor.getDouble(cursor.getColumnIndex("PRODISC4"));
                ent.RPDISC4     = cursor.getDouble(cursor.getColumnIndex("RPDISC4"));
                // NETWEIGHT is read by name from the joined column, alongside the detail columns.
                ent.NETWEIGHT       = cursor.getDouble(cursor.getColumnIndex("NETWEIGHT"));
                ent.FLAG_HARGA  = cursor.getString(cursor.getColumnIndex("FLAG_HARGA"));
                ent.GHARGA      = cursor.getString(cursor.getColumnIndex("GHARGA"));
                ent.PRICEDATE        = cursor.getString(cursor.getColumnIndex("PRICEDATE"));

                // Appended only after every column, including NETWEIGHT, has been copied.
                dataList.add(ent);
            }
        }
        cursor.close();

        return dataList;
    }

    /**
     * Returns all rows for one order as separate instances. The list is empty, never null, when
     * the order has no rows.
     */
    public ArrayList<Obj_EJUAL_D1> getDataList(String orderNo){

        ArrayList<Obj_EJUAL_D1> dataList = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        // Sorting by ORDERNO has no effect here because the WHERE clause already fixes ORDERNO, so
        // the row order within the order is not defined.
        String sql = "SELECT * FROM FJUAL_D1 WHERE ORDERNO = '" + escapeSql(orderNo) + "' ORDER BY ORDERNO" ;
        Cursor cursor = param.runSQLtoCursor(sql,null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EJUAL_D1 ent = new Obj_EJUAL_D1();
                // The same column-by-name copy as getDataList(), applied to each row of the
                // filtered result.
                ent.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                ent.SLSNO       = cursor.getString(cursor.getColumnIndex("SLSNO"));
                ent.TRANSTYPE   = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                ent.PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
                ent.LEVEL1      = cursor.getString(cursor.getColumnIndex("LEVEL1"));
                ent.LEVEL2      = cursor.getString(cursor.getColumnIndex("LEVEL2"));
                ent.LEVEL3      = cursor.getString(cursor.getColumnIndex("LEVEL3"));
                ent.LEVEL4      = cursor.getString(cursor.getColumnIndex("LEVEL4"));
                ent.LEVEL5      = cursor.getString(cursor.getColumnIndex("LEVEL5"));
                ent.LEVEL6      = cursor.getString(cursor.getColumnIndex("LEVEL6"));
                ent.LEVEL7      = cursor.getString(cursor.getColumnIndex("LEVEL7"));
                ent.LEVEL8      = cursor.getString(cursor.getColumnIndex("LEVEL8"));
                ent.LEVEL9      = cursor.getString(cursor.getColumnIndex("LEVEL9"));
                ent.LEVEL10      = cursor.getString(cursor.getColumnIndex("LEVEL10"));
                ent.PROCODE1    = cursor.getString(cursor.getColumnIndex("PROCODE1"));
                ent.SELLPRICE1  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                ent.SELLPRICE2  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                ent.SELLPRICE3  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                ent.SELLPRICE4  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                ent.SELLPRICE5  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                ent.XQTY        = cursor.getString(cursor.getColumnIndex("XQTY"));
                ent.QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
                ent.XQTYS        = cursor.getString(cursor.getColumnIndex("XQTYS"));
                ent.QTYS        = cursor.getLong(cursor.getColumnIndex("QTYS"));
                ent.AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
                ent.NOBRS       = cursor.getLong(cursor.getColumnIndex("NOBRS"));
                ent.PRODISCPC   = cursor.getDouble(cursor.getColumnIndex("PRODISCPC"));
                ent.RPDISCPC    = cursor.getDouble(cursor.getColumnIndex("RPDISCPC"));
                ent.PRODISCPCKK   = cursor.getDouble(cursor.getColumnIndex("PRODISCPCKK"));
                ent.RPDISCPCKK    = cursor.getDouble(cursor.getColumnIndex("RPDISCPCKK"));
                ent.BRUTAMOUNT  = cursor.getDouble(cursor.getColumnIndex("BRUTAMOUNT"));
                ent.PRODISC1    = cursor.getDouble(cursor.getColumnIndex("PRODISC1"));
                ent.RPDISC1     = cursor.getDouble(cursor.getColumnIndex("RPDISC1"));
                ent.PRODISC1KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC1KK"));
                ent.RPDISC1KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC1KK"));
                ent.PRODISC2    = cursor.getDouble(cursor.getColumnIndex("PRODISC2"));
                ent.RPDISC2     = cursor.getDouble(cursor.getColumnIndex("RPDISC2"));
                ent.PRODISC2KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC2KK"));
                ent.RPDISC2KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC2KK"));
                ent.PPN         = cursor.getDouble(cursor.getColumnIndex("PPN"));
                ent.PPNDP       = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                ent.sPPN        = cursor.getDouble(cursor.getColumnIndex("sPPN"));
                ent.sPPNDP      = cursor.getDouble(cursor.getColumnIndex("sPPNDP"));
                ent.RO          = cursor.getDouble(cursor.getColumnIndex("RO"));
                ent.sDISC       = cursor.getDouble(cursor.getColumnIndex("sDISC"));
                ent.sPCP        = cursor.getDouble(cursor.getColumnIndex("sPCP"));
                ent.REMARK      = cursor.getString(cursor.getColumnIndex("REMARK"));
                ent.PRODISC3    = cursor.getDouble(cursor.getColumnIndex("PRODISC3"));
                ent.RPDISC3     = cursor.getDouble(cursor.getColumnIndex("RPDISC3"));
                ent.PRODISC4    = cursor.getDouble(cursor.getColumnIndex("PRODISC4"));
                ent.RPDISC4     = cursor.getDouble(cursor.getColumnIndex("RPDISC4"));


                ent.FLAG_HARGA  = cursor.getString(cursor.getColumnIndex("FLAG_HARGA"));
                ent.GHARGA      = cursor.getString(cursor.getColumnIndex("GHARGA"));
                ent.PRICEDATE        = cursor.getString(cursor.getColumnIndex("PRICEDATE"));

                dataList.add(ent);
            }
        }
        cursor.close();

        return dataList;
    }

    /**
     * Returns rows matching both ORDERNO and PCODE as a list. Unlike getData(orderNo, pCode), this
     * returns every duplicate row for the key, not just the first, and it leaves the instance it
     * is called on untouched.
     */
    public ArrayList<Obj_EJUAL_D1> getDataList(String orderNo, String pCode){

        ArrayList<Obj_EJUAL_D1> dataList = new ArrayList<>();
        Obj_EPARAM param = new Obj_EPARAM();
        // Both key values are escaped before being quoted into the filter.
        String sql = "SELECT * FROM FJUAL_D1 WHERE ORDERNO = '" + escapeSql(orderNo) + "' AND " +
                "PCODE = '" + escapeSql(pCode) + "' ORDER BY ORDERNO" ;
        Cursor cursor = param.runSQLtoCursor(sql,null);

        // A miss yields an empty list after the cursor is closed.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EJUAL_D1 ent = new Obj_EJUAL_D1();
                ent.ORDERNO     = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                ent.SLSNO       = cursor.getString(cursor.getColumnIndex("SLSNO"));
                ent.TRANSTYPE   = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                ent.PCODE       = cursor.getString(cursor.getColumnIndex("PCODE"));
                ent.LEVEL1      = cursor.getString(cursor.getColumnIndex("LEVEL1"));
                ent.LEVEL2      = cursor.getString(cursor.getColumnIndex("LEVEL2"));
                ent.LEVEL3      = cursor.getString(cursor.getColumnIndex("LEVEL3"));
                ent.LEVEL4      = cursor.getString(cursor.getColumnIndex("LEVEL4"));
                ent.LEVEL5      = cursor.getString(cursor.getColumnIndex("LEVEL5"));
                ent.LEVEL6      = cursor.getString(cursor.getColumnIndex("LEVEL6"));
                ent.LEVEL7      = cursor.getString(cursor.getColumnIndex("LEVEL7"));
                ent.LEVEL8      = cursor.getString(cursor.getColumnIndex("LEVEL8"));
                ent.LEVEL9      = cursor.getString(cursor.getColumnIndex("LEVEL9"));
                ent.LEVEL10      = cursor.getString(cursor.getColumnIndex("LEVEL10"));
                ent.PROCODE1    = cursor.getString(cursor.getColumnIndex("PROCODE1"));
                ent.SELLPRICE1  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
                ent.SELLPRICE2  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
                ent.SELLPRICE3  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
                ent.SELLPRICE4  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE4"));
                ent.SELLPRICE5  = cursor.getDouble(cursor.getColumnIndex("SELLPRICE5"));
                ent.XQTY        = cursor.getString(cursor.getColumnIndex("XQTY"));
                ent.QTY         = cursor.getLong(cursor.getColumnIndex("QTY"));
                ent.XQTYS        = cursor.getString(cursor.getColumnIndex("XQTYS"));
                ent.QTYS        = cursor.getLong(cursor.getColumnIndex("QTYS"));
                ent.AMOUNT      = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
                ent.NOBRS       = cursor.getLong(cursor.getColumnIndex("NOBRS"));
                ent.PRODISCPC   = cursor.getDouble(cursor.getColumnIndex("PRODISCPC"));
                ent.RPDISCPC    = cursor.getDouble(cursor.getColumnIndex("RPDISCPC"));
                ent.PRODISCPCKK   = cursor.getDouble(cursor.getColumnIndex("PRODISCPCKK"));
                ent.RPDISCPCKK    = cursor.getDouble(cursor.getColumnIndex("RPDISCPCKK"));
                ent.BRUTAMOUNT  = cursor.getDouble(cursor.getColumnIndex("BRUTAMOUNT"));
                ent.PRODISC1    = cursor.getDouble(cursor.getColumnIndex("PRODISC1"));
                ent.RPDISC1     = cursor.getDouble(cursor.getColumnIndex("RPDISC1"));
                ent.PRODISC1KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC1KK"));
                ent.RPDISC1KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC1KK"));
                ent.PRODISC2    = cursor.getDouble(cursor.getColumnIndex("PRODISC2"));
                ent.RPDISC2     = cursor.getDouble(cursor.getColumnIndex("RPDISC2"));
                ent.PRODISC2KK  = cursor.getDouble(cursor.getColumnIndex("PRODISC2KK"));
                ent.RPDISC2KK   = cursor.getDouble(cursor.getColumnIndex("RPDISC2KK"));
                ent.PPN         = cursor.getDouble(cursor.getColumnIndex("PPN"));
                ent.PPNDP       = cursor.getDouble(cursor.getColumnIndex("PPNDP"));
                ent.sPPN        = cursor.getDouble(cursor.getColumnIndex("sPPN"));
                ent.sPPNDP      = cursor.getDouble(cursor.getColumnIndex("sPPNDP"));
                ent.RO          = cursor.getDouble(cursor.getColumnIndex("RO"));
                ent.sDISC       = cursor.getDouble(cursor.getColumnIndex("sDISC"));
                ent.sPCP        = cursor.getDouble(cursor.getColumnIndex("sPCP"));
                ent.REMARK      = cursor.getString(cursor.getColumnIndex("REMARK"));
                ent.PRODISC3    = cursor.getDouble(cursor.getColumnIndex("PRODISC3"));
                ent.RPDISC3     = cursor.getDouble(cursor.getColumnIndex("RPDISC3"));
                ent.PRODISC4    = cursor.getDouble(cursor.getColumnIndex("PRODISC4"));
                ent.RPDISC4     = cursor.getDouble(cursor.getColumnIndex("RPDISC4"));


                ent.FLAG_HARGA  = cursor.getString(cursor.getColumnIndex("FLAG_HARGA"));
                ent.GHARGA      = cursor.getString(cursor.getColumnIndex("GHARGA"));
                ent.PRICEDATE        = cursor.getString(cursor.getColumnIndex("PRICEDATE"));

                dataList.add(ent);
            }
        }
        cursor.close();

        return dataList;
    }

    /**
     * Reports whether at least one row exists for the ORDERNO and PCODE pair. Any exception while
     * querying is logged and treated the same as "no row", so a failing query also returns false.
     */
    public boolean isExist(String orderNo, String pCode)
    {
        // Uses SELECT *, but only the presence of a first row is checked, never its contents.
        String sql  = "Select * From FJUAL_D1 Where ORDERNO = '" + escapeSql(orderNo) + "' AND PCODE = '" + escapeSql(pCode) + "'";
        boolean kembali = false;
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql,null);
            // moveToFirst returns true only when the result has at least one row, which is the
            // whole existence test.
            if (cursor.moveToFirst()) {
                kembali = true;
            }
            // If runSQLtoCursor or moveToFirst throws, control jumps to the catch and this close
            // is skipped.
            cursor.close();
        } catch (Exception e) {
            // Logs the exception message under the tag isExist, then falls through to return
            // false.
            Log.i("isExist",e.getMessage());
        }
        return kembali;
    }

    /**
     * Inserts one row built from the argument's fields; the fields of the instance this is called
     * on are not used. Nothing checks isExist first, so whether a second insert for the same key
     * fails or creates a duplicate depends on the table definition. Failures are logged and
     * swallowed.
     */
    public void createData(Obj_EJUAL_D1 data) {
        String sql  = "";
        // The column list built here and the value list built below must stay in the same order
        // and have the same count. Adding a column means adding a value at the matching position.
        sql += "Insert Into FJUAL_D1 (ORDERNO,SLSNO,TRANSTYPE,";
        sql += "PCODE,";
        sql += "PROCODE1,";
        sql += "LEVEL1,";
        sql += "LEVEL2,";
        sql += "SELLPRICE1,";
        sql += "SELLPRICE2,";
        sql += "SELLPRICE3,";
        sql += "SELLPRICE4,";
        sql += "SELLPRICE5,";
        sql += "PRODISCPC,";
        sql += "RPDISCPC,";
        sql += "PRODISCPCKK,";
        sql += "RPDISCPCKK,";
        // Column names here use mixed case, XQty and Qty, while the readers look up XQTY and QTY.
        // The readers still find them because SQL column names are case-insensitive.
        sql += "XQty,";
        sql += "Qty,";
        sql += "XQtyS,";
        sql += "QtyS,";
        sql += "AMOUNT,";
        sql += "BRUTAMOUNT,";
        sql += "RO,";
        sql += "sPPN,";
        sql += "sPPNDP,";
        sql += "sDISC,";
        sql += "REMARK,";
        sql += "PRODISC3,";
        sql += "RPDISC3,";

        sql += "FLAG_HARGA,";
        sql += "GHARGA,";
        sql += "PRICEDATE,";
        sql += "sPCP";
        sql += ") VALUES (";
        // Each text value is escaped and wrapped in single quotes. A null field becomes the quoted
        // text null rather than an SQL NULL.
        sql += "'" + escapeSql(data.ORDERNO) + "',";
        sql += "'" + escapeSql(data.SLSNO) + "',";
        // TRANSTYPE is always stored as the literal F, whatever data.TRANSTYPE holds.
        sql += "'F',";
        sql += "'" + escapeSql(data.PCODE) + "',";
        sql += "'" + escapeSql(data.PROCODE1) + "',";
        sql += "'" + escapeSql(data.LEVEL1) + "',";
        sql += "'" + escapeSql(data.LEVEL2) + "',";
        // Doubles are appended with Java's default formatting, unquoted. For example, 1500 prints
        // as 1500.0, and values of ten million or more print in exponent form, such as
        // 1.2345678E7.
        sql += "" + data.SELLPRICE1 + ",";
        sql += "" + data.SELLPRICE2 + ",";
        sql += "" + data.SELLPRICE3 + ",";
        sql += "" + data.SELLPRICE4 + ",";
        sql += "" + data.SELLPRICE5 + ",";
        // Stored as the field value times 100. For example, 0.05 is written as 5.0.
        sql += "" + data.PRODISCPC * 100 + ",";
        sql += "" + data.RPDISCPC + ",";
        sql += "" + data.PRODISCPCKK * 100 + ",";
        sql += "" + data.RPDISCPCKK + ",";
        sql += "'" + escapeSql(data.XQTY) + "',";
        // QTY and QTYS are longs and print as plain digits, such as 12.
        sql += "" + data.QTY + ",";
        sql += "'" + escapeSql(data.XQTYS) + "',";
        sql += "" + data.QTYS + ",";
        sql += "" + data.AMOUNT + ",";
        sql += "" + data.BRUTAMOUNT + ",";
        sql += "" + data.RO + ",";
        sql += "" + data.sPPN + ",";
        sql += "" + data.sPPNDP + ",";
        sql += "" + data.sDISC + ",";
        sql += "'" + escapeSql(data.REMARK) + "',";
        // PRODISC3 and RPDISC3 are numbers but are placed inside quotes, so the statement carries
        // them as text literals such as '2.5'.
        sql += "'" + data.PRODISC3 + "',";
        sql += "'" + data.RPDISC3 + "',";

        sql += "'" + escapeSql(data.FLAG_HARGA) + "',";
        sql += "'" + escapeSql(data.GHARGA) + "',";
        sql += "'" + escapeSql(data.PRICEDATE) + "',";
        // The last value has no trailing comma, and the closing parenthesis is appended next.
        sql += "" + data.sPCP;
        sql += ")";
        // runSQL gets the finished statement. Any exception is logged with its message and not
        // rethrown.
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsSales_D1-createData",e.getMessage());
        }

    }

    /**
     * Rewrites the priced and quantity columns of the row matched by the argument's ORDERNO and
     * PCODE. SLSNO, TRANSTYPE, sPPN, sPPNDP, PPN, PPNDP, LEVEL3 to LEVEL10 and the discount 1 and
     * 2 columns are left as stored. When no row matches, the statement changes nothing and no
     * error is reported.
     */
    public void updateData(Obj_EJUAL_D1 data) {
        String sql = "";
        sql +=  "UPDATE FJUAL_D1 SET ";

        // Each SET entry ends with a comma except the last. Any entry added later must keep that
        // pattern so the list stays valid SQL.
        sql += "FLAG_HARGA = '" + escapeSql(data.FLAG_HARGA) + "',";
        sql += "GHARGA = '" + escapeSql(data.GHARGA) + "',";
        sql += "PRICEDATE = '" + escapeSql(data.PRICEDATE) + "',";

        sql += "PROCODE1 = '" + escapeSql(data.PROCODE1) + "',";
        sql += "LEVEL1 = '" + escapeSql(data.LEVEL1) + "',";
        sql += "LEVEL2 = '" + escapeSql(data.LEVEL2) + "',";
        sql += "SELLPRICE1 = " + data.SELLPRICE1 + ",";
        sql += "SELLPRICE2 = " + data.SELLPRICE2 + ",";
        sql += "SELLPRICE3 = " + data.SELLPRICE3 + ",";
        sql += "SELLPRICE4 = " + data.SELLPRICE4 + ",";
        sql += "SELLPRICE5 = " + data.SELLPRICE5 + ",";
        // Scaled by 100 exactly as in createData. For example, a field of 0.1 stores 10.0.
        sql += "PRODISCPC = " + data.PRODISCPC * 100 + ",";
        sql += "RPDISCPC = " + data.RPDISCPC + ",";
        sql += "PRODISCPCKK = " + data.PRODISCPCKK * 100 + ",";
        sql += "RPDISCPCKK = " + data.RPDISCPCKK + ",";
        // Text quantity columns are escaped and quoted; the numeric partners just below are not
        // quoted.
        sql += "XQty = '" + escapeSql(data.XQTY) + "',";
        sql += "Qty = " + data.QTY + ",";
        sql += "XQtyS = '" + escapeSql(data.XQTYS) + "',";
        sql += "QtyS = " + data.QTYS + ",";
        sql += "AMOUNT = " + data.AMOUNT  + ",";
        sql += "BRUTAMOUNT = " + data.BRUTAMOUNT  + ",";

        sql += "RO = " + data.RO  + ",";
        sql += "sDISC = " + data.sDISC  + ",";
        sql += "sPCP = " + data.sPCP  + ",";
        // Stored as quoted text, the same way createData writes them.
        sql += "PRODISC3 = '" + data.PRODISC3  + "',";
        sql += "RPDISC3 = '" + data.RPDISC3  + "',";
        // REMARK is the final SET entry, so it has no trailing comma before the WHERE clause.
        sql += "REMARK = '" + escapeSql(data.REMARK)  + "'";

        // Matches on the same two-column key used by getData(orderNo, pCode) and deleteData. Every
        // row sharing that key is updated.
        sql += " WHERE ORDERNO = '" + escapeSql(data.ORDERNO) + "' AND PCODE = '" + escapeSql(data.PCODE) + "'";

        // Failures are logged under the updateData tag and swallowed.
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsSales_D1-updateData",e.getMessage());
        }

    }

    /**
     * Removes every row with the given ORDERNO and PCODE. Zero matches is not an error. Any
     * exception is logged and not passed on.
     */
    public void deleteData(String orderNo, String pCode){
        String sql  = "Delete From FJUAL_D1 WHERE ORDERNO = '" + escapeSql(orderNo) + "' and PCODE = '" + escapeSql(pCode) + "'";
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsSales_D1-deleteData",e.getMessage());
        }
    }

    /**
     * Writes only the discount 1 and 2 amounts and percentages, unscaled, for the argument's key.
     * The whole build-and-run sequence sits inside the try, so any failure is logged and ignored.
     */
    public void updateDisc(Obj_EJUAL_D1 data) {
        try {
            String sql = "";
            sql +=  "UPDATE FJUAL_D1 SET ";
            // Written as given, with no times-100 step; this differs from how PRODISCPC is handled
            // in createData and updateData.
            sql += "PRODISC1 = " + data.PRODISC1 + ",";
            sql += "RPDISC1 = " + data.RPDISC1 + ",";
            sql += "PRODISC1KK = " + data.PRODISC1KK + ",";
            sql += "RPDISC1KK = " + data.RPDISC1KK + ",";
            sql += "PRODISC2 = " + data.PRODISC2 + ",";
            sql += "RPDISC2 = " + data.RPDISC2 + ",";
            sql += "PRODISC2KK = " + data.PRODISC2KK + ",";
            // RPDISC2KK is the final SET entry, so it is followed by the WHERE clause instead of a
            // comma.
            sql += "RPDISC2KK = " + data.RPDISC2KK ;
            sql += " WHERE ORDERNO = '" + escapeSql(data.ORDERNO) + "' AND PCODE = '" + escapeSql(data.PCODE) + "'";
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsSales_D1-updateDisc",e.getMessage());
        }
    }

    /**
     * Writes LEVEL1 to LEVEL10 and three discount values for the argument's ORDERNO and PCODE. The
     * statement targets the FORDER_D1 table, not FJUAL_D1.
     */
    public void updateDiscBP(Obj_EJUAL_D1 data) {
        try {
            String sql = "";
            // The table name here is FORDER_D1, while every other statement in this class uses
            // FJUAL_D1.
            sql +=  "UPDATE FORDER_D1 SET ";
            sql += "LEVEL1 = '" + escapeSql(data.LEVEL1) + "',";
            sql += "LEVEL2 = '" + escapeSql(data.LEVEL2) + "',";
            sql += "LEVEL3 = '" + escapeSql(data.LEVEL3) + "',";
            sql += "LEVEL4 = '" + escapeSql(data.LEVEL4) + "',";
            sql += "LEVEL5 = '" + escapeSql(data.LEVEL5) + "',";
            sql += "LEVEL6 = '" + escapeSql(data.LEVEL6) + "',";
            sql += "LEVEL7 = '" + escapeSql(data.LEVEL7) + "',";
            sql += "LEVEL8 = '" + escapeSql(data.LEVEL8) + "',";
            sql += "LEVEL9 = '" + escapeSql(data.LEVEL9) + "',";
            sql += "LEVEL10 = '" + escapeSql(data.LEVEL10) + "',";
            // These three numeric values are placed inside quotes as text, as with PRODISC3 in
            // createData.
            sql += "RPDISC4 = '" + data.RPDISC4 + "',";
            sql += "RPDISC1KK = '" + data.RPDISC1KK + "',";
            sql += "RPDISC2KK = '" + data.RPDISC2KK + "'";
            // The key filter matches the one the FJUAL_D1 writes use, applied to the other table.
            sql += " WHERE ORDERNO = '" + escapeSql(data.ORDERNO) + "' AND PCODE = '" + escapeSql(data.PCODE) + "'";
            Obj_EPARAM param = new Obj_EPARAM();
            param.runSQL(sql);
        } catch (Exception e) {
            Log.i("ClsOrder_D1-updateDisc",e.getMessage());
        }
    }

    public void updatePPN(double PPN, double PPNDP, String orderno, String pcode) {
        try {
            String sql = "";
            sql += "UPDATE FJUAL_D1 SET ";
            sql += "PPN = " + PPN + ",";
            sql += "PPNDP = " + PPNDP + "";
        } catch (Exception e) {

        }
    }

    /**
     * Returns the sum of AMOUNT over all rows of one order, or 0.0 if the query fails. Exceptions
     * are swallowed without logging, so 0.0 can mean either an empty result or an error.
     */
    public double getTotAmount(String orderNo){
        double totaml = 0.0;
        try {
            // SUM is aliased TotAmount so the value can be read by name. An aggregate query
            // without GROUP BY always returns exactly one row, even when the order has no rows.
            String sql = "Select sum(AMOUNT) as TotAmount FROM FJUAL_D1 WHERE ORDERNO = '" + escapeSql(orderNo) + "'";
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cursor = param.runSQLtoCursor(sql,null);
            // Because the aggregate always yields one row, this branch is taken whenever the query
            // itself succeeds.
            if (cursor.moveToFirst()) {
                totaml = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
        } catch (Exception e) {
        }
        // Starts at 0.0 and is replaced only when the cursor read succeeds.
        return totaml;
    }
}
