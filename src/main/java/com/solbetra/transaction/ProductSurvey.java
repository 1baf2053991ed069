/*
 * Holds one survey record for a product as 185 independent String fields, each reached only
 * through its own getter and setter pair, with no logic between them. Five single fields hold the
 * product id, a number, the product name and the strAwal and strAkhir values. Six groups of thirty
 * numbered slots follow, named strPil, strSPil, NEXT, CAP, SIG and BAR and numbered 1 to 30.
 * Values go in only through setters and come out only through getters, so a read returns exactly
 * the reference last stored, with no trimming or validation. The first thirty-five fields start as
 * null and the other hundred and fifty start as the empty string.
 */
package com.solbetra.transaction;

import java.io.Serializable;

/**
 * Default Java serialization writes every one of the 185 private String fields, since none is
 * static or transient. No serialVersionUID is declared, so the JVM derives one from the class
 * shape. Adding, removing or renaming any field or accessor therefore changes that identifier, and
 * streams written by the old shape fail to deserialize. The class does not override equals,
 * hashCode or toString, so two instances holding identical strings are still unequal under equals
 * and hash by identity.
 */
public class ProductSurvey implements Serializable {

    /**
     * Starts as null, like every field declared before strSPil1. On a freshly built instance,
     * getStrProdId() returns null and not "", so a caller that calls a String method on the result
     * without a null check throws NullPointerException.
     */
    private String strProdId;
    public String getStrProdId()
    {
        return strProdId;
    }
    /**
     * The parameter is named prodId rather than strProdId, so the assignment needs no this prefix.
     * There is no null, blank or format check: any reference, including null, replaces the current
     * value, and a later getStrProdId() returns it unchanged.
     */
    public void setStrProdId(String prodId)
    {
        strProdId = prodId;
    }

    /**
     * Typed as a String although its name suggests a number, so nothing here parses or
     * range-checks it. A value such as "007" keeps its leading zeros, and "abc" is stored just as
     * readily. Any numeric meaning is applied outside this class.
     */
    private String strNo;
    public String getStrNo()
    {
        return strNo;
    }
    /**
     * Unlike the product setters around it, this one uses the same name for the parameter and the
     * field, so this.strNo is required. Without the prefix, the parameter would be assigned to
     * itself and the field would stay null.
     */
    public void setStrNo(String strNo)
    {
        this.strNo = strNo;
    }

    /**
     * Starts as null. Its setter, below, takes a parameter spelled stProdName, which differs from
     * the field name, so the plain assignment still reaches the field.
     */
    private String strProdName;
    public String getStrProdName()
    {
        return strProdName;
    }
    public void setStrProdName(String stProdName)
    {
        strProdName = stProdName;
    }

    /**
     * Starts as null and is stored exactly as given. The class does not relate it to strAkhir in
     * any way: no comparison, ordering or consistency check is made between the two.
     */
    private String strAwal;
    public String getStrAwal()
    {
        return strAwal;
    }
    /**
     * The parameter is called str, so the unqualified assignment hits the field. A null argument
     * is stored as null, and an empty string stays an empty string, because no normalisation takes
     * place.
     */
    public void setStrAwal(String str)
    {
        strAwal = str;
    }

    /**
     * Starts as null. Setting strAkhir before or after strAwal gives the same result, because the
     * two setters are independent and neither reads the other field.
     */
    private String strAkhir;
    public String getStrAkhir()
    {
        return strAkhir;
    }
    public void setStrAkhir(String str)
    {
        strAkhir = str;
    }

    /**
     * First of the thirty strPil slots, numbered 1 to 30, with no slot 0 and none above 30. Unlike
     * the later groups, these start as null. The slot number exists only in the field and method
     * names, so there is no indexed accessor: reaching slot k means calling getStrPilk by name or
     * through reflection.
     */
    private String strPil1;
    public String getStrPil1()
    {
        return strPil1;
    }
    /**
     * Same pattern as every numbered setter: the parameter shadows the field, and this.strPil1 is
     * what makes the assignment reach the field. Null is accepted and replaces any earlier value.
     */
    public void setStrPil1(String strPil1)
    {
        this.strPil1 = strPil1;
    }

    /**
     * Declared apart from its accessors by a blank line, as several slots are. Layout has no
     * effect: it behaves exactly like strPil1, starting null and holding whatever was last set.
     */
    private String strPil2;

    public String getStrPil2()
    {
        return strPil2;
    }
    public void setStrPil2(String strPil2)
    {
        this.strPil2 = strPil2;
    }

    private String strPil3;

    public String getStrPil3()
    {
        return strPil3;
    }
    public void setStrPil3(String strPil3)
    {
        this.strPil3 = strPil3;
    }

    private String strPil4;

    public String getStrPil4()
    {
        return strPil4;
    }
    public void setStrPil4(String strPil4)
    {
        this.strPil4 = strPil4;
    }

    /**
     * Slot 5 of 30 in the null-initialised group. For example, a new instance followed by
     * setStrPil5("x") yields getStrPil5() == "x" while getStrPil6() is still null, because each
     * slot is a separate field.
     */
    private String strPil5;
    public String getStrPil5()
    {
        return strPil5;
    }
    public void setStrPil5(String strPil5)
    {
        this.strPil5 = strPil5;
    }

    private String strPil6;
    public String getStrPil6()
    {
        return strPil6;
    }
    public void setStrPil6(String strPil6)
    {
        this.strPil6 = strPil6;
    }

    private String strPil7;
    public String getStrPil7()
    {
        return strPil7;
    }
    public void setStrPil7(String strPil7)
    {
        this.strPil7 = strPil7;
    }

    private String strPil8;

    public String getStrPil8()
    {
        return strPil8;
    }
    public void setStrPil8(String strPil8)
    {
        this.strPil8 = strPil8;
    }

    private String strPil9;

    public String getStrPil9()
    {
        return strPil9;
    }
    public void setStrPil9(String strPil9)
    {
        this.strPil9 = strPil9;
    }

    /**
     * Slot 10. Under the JavaBeans naming rule, getStrPil10 and setStrPil10 expose a property
     * named strPil10, with its first letter lowered, which is the name tools that bind bean
     * properties use to reach it.
     */
    private String strPil10;
    public String getStrPil10()
    {
        return strPil10;
    }
    public void setStrPil10(String strPil10)
    {
        this.strPil10 = strPil10;
    }

    private String strPil11;
    public String getStrPil11()
    {
        return strPil11;
    }
    public void setStrPil11(String strPil11)
    {
        this.strPil11 = strPil11;
    }

    private String strPil12;
    public String getStrPil12()
    {
        return strPil12;
    }
    public void setStrPil12(String strPil12)
    {
        this.strPil12 = strPil12;
    }

    private String strPil13;
    public String getStrPil13()
    {
        return strPil13;
    }
    public void setStrPil13(String strPil13)
    {
        this.strPil13 = strPil13;
    }

    private String strPil14;
    public String getStrPil14()
    {
        return strPil14;
    }
    public void setStrPil14(String strPil14)
    {
        this.strPil14 = strPil14;
    }

    /**
     * Slot 15 of the strPil group; it starts null, and getStrPil15 returns it unmodified.
     */
    private String strPil15;
    public String getStrPil15()
    {
        return strPil15;
    }
    public void setStrPil15(String strPil15)
    {
        this.strPil15 = strPil15;
    }

    private String strPil16;
    public String getStrPil16()
    {
        return strPil16;
    }
    public void setStrPil16(String strPil16)
    {
        this.strPil16 = strPil16;
    }

    private String strPil17;
    public String getStrPil17()
    {
        return strPil17;
    }
    public void setStrPil17(String strPil17)
    {
        this.strPil17 = strPil17;
    }

    private String strPil18;
    public String getStrPil18()
    {
        return strPil18;
    }
    public void setStrPil18(String strPil18)
    {
        this.strPil18 = strPil18;
    }

    private String strPil19;
    public String getStrPil19()
    {
        return strPil19;
    }
    public void setStrPil19(String strPil19)
    {
        this.strPil19 = strPil19;
    }

    /**
     * Slot 20. Code that gathers all thirty strPil values into a list must call thirty getters one
     * by one, since the class keeps no array or collection behind them.
     */
    private String strPil20;
    public String getStrPil20()
    {
        return strPil20;
    }
    public void setStrPil20(String strPil20)
    {
        this.strPil20 = strPil20;
    }

    private String strPil21;
    public String getStrPil21()
    {
        return strPil21;
    }
    public void setStrPil21(String strPil21)
    {
        this.strPil21 = strPil21;
    }

    private String strPil22;
    public String getStrPil22()
    {
        return strPil22;
    }
    public void setStrPil22(String strPil22)
    {
        this.strPil22 = strPil22;
    }

    private String strPil23;
    public String getStrPil23()
    {
        return strPil23;
    }
    public void setStrPil23(String strPil23)
    {
        this.strPil23 = strPil23;
    }

    private String strPil24;

    public String getStrPil24()
    {
        return strPil24;
    }
    public void setStrPil24(String strPil24)
    {
        this.strPil24 = strPil24;
    }

    /**
     * Slot 25. Its setter below carries an extra space after public, which has no effect on its
     * behaviour.
     */
    private String strPil25;
    public String getStrPil25()
    {
        return strPil25;
    }

    public  void setStrPil25(String strPil25)
    {
        this.strPil25 = strPil25;
    }

    private String strPil26;
    public String getStrPil26()
    {
        return strPil26;
    }

    public void setStrPil26(String strPil26)
    {
        this.strPil26 = strPil26;
    }

    private String strPil27;
    public String getStrPil27()
    {
        return strPil27;
    }
    public void setStrPil27(String strPil27)
    {
        this.strPil27 = strPil27;
    }

    private String strPil28;
    public String getStrPil28()
    {
        return strPil28;
    }
    public void setStrPil28(String strPil28)
    {
        this.strPil28 = strPil28;
    }

    private String strPil29;
    public String getStrPil29()
    {
        return strPil29;
    }
    public void setStrPil29(String strPil29)
    {
        this.strPil29 = strPil29;
    }

    /**
     * Last slot of the strPil group. There is no strPil31, so a caller that builds method names
     * from a counter must stop at 30 or it will find no such method.
     */
    private String strPil30;
    public String getStrPil30()
    {
        return strPil30;
    }

    public void setStrPil30(String strPil30)
    {
        this.strPil30 = strPil30;
    }



    /**
     * First of the thirty strSPil slots. Unlike strPil1, it starts as the empty string rather than
     * null. On a new instance, getStrPil1() returns null but getStrSPil1() returns "", so
     * getStrSPil1().length() gives 0 where getStrPil1().length() would throw. Calling
     * setStrSPil1(null) removes that guarantee for this slot.
     */
    private String strSPil1 = "";
    public String getStrSPil1()
    {
        return strSPil1;
    }
    public void setStrSPil1(String strSPil1)
    {
        this.strSPil1 = strSPil1;
    }

    /**
     * Slot 2 starts as "", like every strSPil slot. Nothing ties it to strPil2: setting one leaves
     * the other unchanged.
     */
    private String strSPil2 = "";

    public String getStrSPil2()
    {
        return strSPil2;
    }
    public void setStrSPil2(String strSPil2)
    {
        this.strSPil2 = strSPil2;
    }

    private String strSPil3 = "";
    public String getStrSPil3()
    {
        return strSPil3;
    }
    public void setStrSPil3(String strSPil3)
    {
        this.strSPil3 = strSPil3;
    }

    private String strSPil4 = "";

    public String getStrSPil4()
    {
        return strSPil4;
    }
    public void setStrSPil4(String strSPil4)
    {
        this.strSPil4 = strSPil4;
    }

    /**
     * Slot 5 of strSPil. Its getter, like all others in this class, returns the stored reference
     * directly. Because String is immutable, a caller cannot change the field through the returned
     * value, only through the setter.
     */
    private String strSPil5 = "";
    public String getStrSPil5()
    {
        return strSPil5;
    }
    public void setStrSPil5(String strSPil5)
    {
        this.strSPil5 = strSPil5;
    }

    private String strSPil6 = "";
    public String getStrSPil6()
    {
        return strSPil6;
    }
    public void setStrSPil6(String strSPil6)
    {
        this.strSPil6 = strSPil6;
    }

    private String strSPil7 = "";
    public String getStrSPil7()
    {
        return strSPil7;
    }
    public void setStrSPil7(String strSPil7)
    {
        this.strSPil7 = strSPil7;
    }

    private String strSPil8 = "";
    public String getStrSPil8()
    {
        return strSPil8;
    }
    public void setStrSPil8(String strSPil8)
    {
        this.strSPil8 = strSPil8;
    }

    private String strSPil9 = "";
    public String getStrSPil9()
    {
        return strSPil9;
    }
    public void setStrSPil9(String strSPil9)
    {
        this.strSPil9 = strSPil9;
    }

    /**
     * Slot 10 of strSPil, starting as "".
     */
    private String strSPil10 = "";
    public String getStrSPil10()
    {
        return strSPil10;
    }
    /**
     * The parameter is named stdPil10, which does not match the field. The explicit this.strSPil10
     * still assigns the field correctly, so the behaviour matches the other slots.
     */
    public void setStrSPil10(String stdPil10)
    {
        this.strSPil10 = stdPil10;
    }

    private String strSPil11 = "";
    public String getStrSPil11()
    {
        return strSPil11;
    }
    public void setStrSPil11(String strSPil11)
    {
        this.strSPil11 = strSPil11;
    }

    private String strSPil12 = "";
    public String getStrSPil12()
    {
        return strSPil12;
    }
    public void setStrSPil12(String strSPil12)
    {
        this.strSPil12 = strSPil12;
    }

    private String strSPil13 = "";
    public String getStrSPil13()
    {
        return strSPil13;
    }
    public void setStrSPil13(String strSPil13)
    {
        this.strSPil13 = strSPil13;
    }

    private String strSPil14 = "";
    public String getStrSPil14()
    {
        return strSPil14;
    }
    public void setStrSPil14(String strSPil14)
    {
        this.strSPil14 = strSPil14;
    }

    /**
     * Slot 15 of strSPil, initialised to "" and changed only through setStrSPil15.
     */
    private String strSPil15 = "";
    public String getStrSPil15()
    {
        return strSPil15;
    }
    public void setStrSPil15(String strSPil15)
    {
        this.strSPil15 = strSPil15;
    }

    private String strSPil16 = "";
    public String getStrSPil16()
    {
        return strSPil16;
    }
    public void setStrSPil16(String strSPil16)
    {
        this.strSPil16 = strSPil16;
    }

    private String strSPil17 = "";
    public String getStrSPil17()
    {
        return strSPil17;
    }
    public void setStrSPil17(String strSPil17)
    {
        this.strSPil17 = strSPil17;
    }

    private String strSPil18 = "";
    public String getStrSPil18()
    {
        return strSPil18;
    }
    public void setStrSPil18(String strSPil18)
    {
        this.strSPil18 = strSPil18;
    }

    private String strSPil19 = "";
    public String getStrSPil19()
    {
        return strSPil19;
    }
    public void setStrSPil19(String strSPil19)
    {
        this.strSPil19 = strSPil19;
    }

    /**
     * Slot 20. Checking whether it was ever filled by comparing against "" works only as long as
     * no caller has stored null here, since the setter accepts null.
     */
    private String strSPil20 = "";
    public String getStrSPil20()
    {
        return strSPil20;
    }
    public void setStrSPil20(String strSPil20)
    {
        this.strSPil20 = strSPil20;
    }

    private String strSPil21 = "";
    public String getStrSPil21()
    {
        return strSPil21;
    }
    public void setStrSPil21(String strSPil21)
    {
        this.strSPil21 = strSPil21;
    }

    private String strSPil22 = "";
    public String getStrSPil22()
    {
        return strSPil22;
    }
    public void setStrSPil22(String strSPil22)
    {
        this.strSPil22 = strSPil22;
    }

    private String strSPil23 = "";
    public String getStrSPil23()
    {
        return strSPil23;
    }
    public void setStrSPil23(String strSPil23)
    {
        this.strSPil23 = strSPil23;
    }

    private String strSPil24 = "";
    public String getStrSPil24()
    {
        return strSPil24;
    }
    public void setStrSPil24(String strSPil24)
    {
        this.strSPil24 = strSPil24;
    }

    /**
     * Slot 25 of strSPil, starting as "".
     */
    private String strSPil25 = "";
    public String getStrSPil25()
    {
        return strSPil25;
    }
    public void setStrSPil25(String strSPil25)
    {
        this.strSPil25 = strSPil25;
    }

    private String strSPil26 = "";
    public String getStrSPil26()
    {
        return strSPil26;
    }
    public void setStrSPil26(String strSPil26)
    {
        this.strSPil26 = strSPil26;
    }

    private String strSPil27 = "";
    public String getStrSPil27()
    {
        return strSPil27;
    }
    public void setStrSPil27(String strSPil27)
    {
        this.strSPil27 = strSPil27;
    }

    private String strSPil28 = "";
    public String getStrSPil28()
    {
        return strSPil28;
    }
    public void setStrSPil28(String strSPil28)
    {
        this.strSPil28 = strSPil28;
    }

    private String strSPil29 = "";
    public String getStrSPil29()
    {
        return strSPil29;
    }
    public void setStrSPil29(String strSPil29)
    {
        this.strSPil29 = strSPil29;
    }

    /**
     * Last strSPil slot. Like strPil, this group ends at 30, with no slot 0.
     */
    private String strSPil30 = "";

    public String getStrSPil30()
    {
        return strSPil30;
    }
    public void setStrSPil30(String strSPil30)
    {
        this.strSPil30 = strSPil30;
    }

    /**
     * First of the thirty NEXT slots, each starting as "". Because the accessor names keep the
     * uppercase field name, the JavaBeans rule leaves the property named NEXT1 rather than
     * lowering it to nEXT1: when the first two letters after get are both capitals, the name stays
     * as written. The same applies to CAP, SIG and BAR.
     */
    private String NEXT1 = "";
    public String getNEXT1()
    {
        return NEXT1;
    }
    /**
     * The parameter is called value, so no this prefix is needed. Later NEXT setters are written
     * with no space before value; the spacing makes no difference.
     */
    public void setNEXT1(String value)
    {
        NEXT1 = value;
    }

    private String NEXT2 = "";
    public String getNEXT2()
    {
        return NEXT2;
    }
    public void setNEXT2(String value)
    {
        NEXT2 = value;
    }

    private String NEXT3 = "";
    public String getNEXT3()
    {
        return NEXT3;
    }
    public void setNEXT3(String value)
    {
        NEXT3 = value;
    }

    private String NEXT4 = "";

    public String getNEXT4()
    {
        return NEXT4;
    }
    public void setNEXT4(String value)
    {
        NEXT4 = value;
    }

    /**
     * Slot 5 of NEXT. Nothing in this class links it to slot 5 of any other group; each numbered
     * slot is its own field.
     */
    private String NEXT5 = "";
    public String getNEXT5()
    {
        return NEXT5;
    }
    public void setNEXT5(String value)
    {
        NEXT5 = value;
    }

    private String NEXT6 = "";
    public String getNEXT6()
    {
        return NEXT6;
    }
    public void setNEXT6(String value)
    {
        NEXT6 =value;
    }

    private String NEXT7 = "";
    public String getNEXT7()
    {
        return NEXT7;
    }
    public void setNEXT7(String value)
    {
        NEXT7 =value;
    }

    private String NEXT8 = "";
    public String getNEXT8()
    {
        return NEXT8;
    }
    public void setNEXT8(String value)
    {
        NEXT8 =value;
    }

    private String NEXT9 = "";
    public String getNEXT9()
    {
        return NEXT9;
    }
    public void setNEXT9(String value)
    {
        NEXT9 =value;
    }

    /**
     * Slot 10 of NEXT, initialised to "".
     */
    private String NEXT10 = "";
    public String getNEXT10()
    {
        return NEXT10;
    }
    public void setNEXT10(String value)
    {
        NEXT10 =value;
    }

    private String NEXT11 = "";
    public String getNEXT11()
    {
        return NEXT11;
    }
    public void setNEXT11(String value)
    {
        NEXT11 =value;
    }

    private String NEXT12 = "";
    public String getNEXT12()
    {
        return NEXT12;
    }
    public void setNEXT12(String value)
    {
        NEXT12 =value;
    }

    private String NEXT13 = "";
    public String getNEXT13()
    {
        return NEXT13;
    }
    public void setNEXT13(String value)
    {
        NEXT13 =value;
    }

    private String NEXT14 = "";
    public String getNEXT14()
    {
        return NEXT14;
    }
    public void setNEXT14(String value)
    {
        NEXT14 =value;
    }

    /**
     * Slot 15 of NEXT, stored and returned unchanged.
     */
    private String NEXT15 = "";
    public String getNEXT15()
    {
        return NEXT15;
    }
    public void setNEXT15(String value)
    {
        NEXT15 =value;
    }

    private String NEXT16 = "";
    public String getNEXT16()
    {
        return NEXT16;
    }

    public void setNEXT16(String value)
    {
        NEXT16 =value;
    }

    private String NEXT17 = "";
    public String getNEXT17()
    {
        return NEXT17;
    }
    public void setNEXT17(String value)
    {
        NEXT17 =value;
    }

    private String NEXT18 = "";
    public String getNEXT18()
    {
        return NEXT18;
    }
    public void setNEXT18(String value)
    {
        NEXT18 =value;
    }

    private String NEXT19 = "";
    public String getNEXT19()
    {
        return NEXT19;
    }

    public void setNEXT19(String value)
    {
        NEXT19 =value;
    }

    /**
     * Slot 20 of NEXT. Setting it to "" or to null both leave the slot without text, but only null
     * makes a later string method call on the getter's result throw.
     */
    private String NEXT20 = "";
    public String getNEXT20()
    {
        return NEXT20;
    }
    public void setNEXT20(String value)
    {
        NEXT20 =value;
    }

    private String NEXT21 = "";
    public String getNEXT21()
    {
        return NEXT21;
    }
    public void setNEXT21(String value)
    {
        NEXT21 =value;
    }

    private String NEXT22 = "";
    public String getNEXT22()
    {
        return NEXT22;
    }
    public void setNEXT22(String value)
    {
        NEXT22 =value;
    }

    private String NEXT23 = "";
    public String getNEXT23()
    {
        return NEXT23;
    }
    public void setNEXT23(String value)
    {
        NEXT23 =value;
    }

    private String NEXT24 = "";
    public String getNEXT24()
    {
        return NEXT24;
    }
    public void setNEXT24(String value)
    {
        NEXT24 =value;
    }

    private String NEXT25 = "";
    /**
     * Written as a one-line getter; it returns NEXT25 the same way the multi-line getters return
     * their fields.
     */
    public String getNEXT25() { return NEXT25;}
    public void setNEXT25(String value)
    {
        NEXT25 =value;
    }

    private String NEXT26 = "";
    public String getNEXT26()
    {
        return NEXT26;
    }

    public void setNEXT26(String value)
    {
        NEXT26 =value;
    }

    private String NEXT27 = "";
    public String getNEXT27()
    {
        return NEXT27;
    }
    public void setNEXT27(String value)
    {
        NEXT27 =value;
    }

    private String NEXT28 = "";
    public String getNEXT28()
    {
        return NEXT28;
    }
    public void setNEXT28(String value)
    {
        NEXT28 =value;
    }

    private String NEXT29 = "";
    public String getNEXT29()
    {
        return NEXT29;
    }
    public void setNEXT29(String value)
    {
        NEXT29 =value;
    }

    /**
     * Last NEXT slot; there is no NEXT31.
     */
    private String NEXT30 = "";
    public String getNEXT30()
    {
        return NEXT30;
    }
    public void setNEXT30(String value)
    {
        NEXT30 =value;
    }

    /**
     * First of the thirty CAP slots, starting as "", with the bean property named CAP1 under the
     * uppercase naming rule above. Its setter, like every one in this group, stores the argument
     * without validation.
     */
    private String CAP1 = "";
    public String getCAP1()
    {
        return CAP1;
    }
    public void setCAP1(String value)
    {
        CAP1 = value;
    }

    private String CAP2 = "";
    public String getCAP2()
    {
        return CAP2;
    }
    public void setCAP2(String value)
    {
        CAP2 = value;
    }

    private String CAP3 = "";
    public String getCAP3()
    {
        return CAP3;
    }
    public void setCAP3(String value)
    {
        CAP3 = value;
    }

    private String CAP4 = "";
    public String getCAP4()
    {
        return CAP4;
    }
    public void setCAP4(String value)
    {
        CAP4 = value;
    }

    /**
     * Slot 5 of CAP, independent of every other field.
     */
    private String CAP5 = "";
    public String getCAP5()
    {
        return CAP5;
    }
    public void setCAP5(String value)
    {
        CAP5 = value;
    }

    private String CAP6 = "";
    public String getCAP6()
    {
        return CAP6;
    }
    public void setCAP6(String value)
    {
        CAP6 = value;
    }

    private String CAP7 = "";

    public String getCAP7()
    {
        return CAP7;
    }
    public void setCAP7(String value)
    {
        CAP7 = value;
    }

    private String CAP8 = "";
    public String getCAP8()
    {
        return CAP8;
    }
    public void setCAP8(String value)
    {
        CAP8 = value;
    }

    private String CAP9 = "";
    public String getCAP9()
    {
        return CAP9;
    }
    public void setCAP9(String value)
    {
        CAP9 = value;
    }

    /**
     * Slot 10 of CAP, initialised to "".
     */
    private String CAP10 = "";
    public String getCAP10()
    {
        return CAP10;
    }
    public void setCAP10(String value)
    {
        CAP10 = value;
    }

    private String CAP11 = "";
    public String getCAP11()
    {
        return CAP11;
    }

    public void setCAP11(String value)
    {
        CAP11 = value;
    }

    private String CAP12 = "";
    public String getCAP12()
    {
        return CAP12;
    }
    public void setCAP12(String value)
    {
        CAP12 = value;
    }

    private String CAP13 = "";
    public String getCAP13()
    {
        return CAP13;
    }
    public void setCAP13(String value)
    {
        CAP13 = value;
    }

    private String CAP14 = "";
    public String getCAP14()
    {
        return CAP14;
    }
    public void setCAP14(String value)
    {
        CAP14 = value;
    }

    /**
     * Slot 15 of CAP; a new instance reports "" here until setCAP15 is called.
     */
    private String CAP15 = "";
    public String getCAP15()
    {
        return CAP15;
    }
    public void setCAP15(String value)
    {
        CAP15 = value;
    }

    private String CAP16 = "";
    public String getCAP16()
    {
        return CAP16;
    }
    public void setCAP16(String value)
    {
        CAP16 = value;
    }

    private String CAP17 = "";
    public String getCAP17()
    {
        return CAP17;
    }
    public void setCAP17(String value)
    {
        CAP17 = value;
    }

    private String CAP18 = "";
    public String getCAP18()
    {
        return CAP18;
    }
    public void setCAP18(String value)
    {
        CAP18 = value;
    }

    private String CAP19 = "";
    public String getCAP19()
    {
        return CAP19;
    }
    public void setCAP19(String value)
    {
        CAP19 = value;
    }

    /**
     * Slot 20 of CAP, accessed only through getCAP20 and setCAP20.
     */
    private String CAP20 = "";
    public String getCAP20()
    {
        return CAP20;
    }
    public void setCAP20(String value)
    {
        CAP20 = value;
    }

    private String CAP21 = "";
    public String getCAP21()
    {
        return CAP21;
    }
    public void setCAP21(String value)
    {
        CAP21 = value;
    }

    private String CAP22 = "";
    public String getCAP22()
    {
        return CAP22;
    }
    public void setCAP22(String value)
    {
        CAP22 = value;
    }

    private String CAP23 = "";
    public String getCAP23()
    {
        return CAP23;
    }
    public void setCAP23(String value)
    {
        CAP23 = value;
    }

    private String CAP24 = "";
    public String getCAP24()
    {
        return CAP24;
    }
    public void setCAP24(String value)
    {
        CAP24 = value;
    }

    /**
     * Slot 25 of CAP, starting as "".
     */
    private String CAP25 = "";
    public String getCAP25()
    {
        return CAP25;
    }
    public void setCAP25(String value)
    {
        CAP25 = value;
    }

    private String CAP26 = "";
    public String getCAP26()
    {
        return CAP26;
    }
    public void setCAP26(String value)
    {
        CAP26 = value;
    }

    private String CAP27 = "";
    public String getCAP27()
    {
        return CAP27;
    }
    public void setCAP27(String value)
    {
        CAP27 = value;
    }

    private String CAP28 = "";

    public String getCAP28()
    {
        return CAP28;
    }
    public void setCAP28(String value)
    {
        CAP28 = value;
    }

    private String CAP29 = "";
    public String getCAP29()
    {
        return CAP29;
    }
    public void setCAP29(String value)
    {
        CAP29 = value;
    }

    /**
     * Last CAP slot; the group holds exactly thirty, numbered 1 to 30.
     */
    private String CAP30 = "";
    public String getCAP30()
    {
        return CAP30;
    }
    public void setCAP30(String value)
    {
        CAP30 = value;
    }

    /**
     * First of the thirty SIG slots, starting as "", with property name SIG1. Like each slot in
     * the group, it is stored and returned as an opaque string, with no check on length or
     * content.
     */
    private String SIG1 = "";
    public String getSIG1()
    {
        return SIG1;
    }
    public void setSIG1(String value)
    {
        SIG1 = value;
    }

    private String SIG2 = "";
    public String getSIG2()
    {
        return SIG2;
    }
    public void setSIG2(String value)
    {
        SIG2 = value;
    }

    private String SIG3 = "";
    public String getSIG3()
    {
        return SIG3;
    }
    public void setSIG3(String value)
    {
        SIG3 = value;
    }

    private String SIG4 = "";
    public String getSIG4()
    {
        return SIG4;
    }
    public void setSIG4(String value)
    {
        SIG4 = value;
    }

    /**
     * Slot 5 of SIG, independent of the other groups' fifth slots.
     */
    private String SIG5 = "";
    public String getSIG5()
    {
        return SIG5;
    }
    public void setSIG5(String value)
    {
        SIG5 = value;
    }

    private String SIG6 = "";
    public String getSIG6()
    {
        return SIG6;
    }
    public void setSIG6(String value)
    {
        SIG6 = value;
    }

    private String SIG7 = "";
    public String getSIG7()
    {
        return SIG7;
    }
    public void setSIG7(String value)
    {
        SIG7 = value;
    }

    private String SIG8 = "";

    public String getSIG8()
    {
        return SIG8;
    }
    public void setSIG8(String value)
    {
        SIG8 = value;
    }

    private String SIG9 = "";
    public String getSIG9()
    {
        return SIG9;
    }
    /**
     * The assignment has no space after the equals sign; it behaves the same as every other SIG
     * setter.
     */
    public void setSIG9(String value)
    {
        SIG9 =value;
    }

    /**
     * Slot 10 of SIG, initialised to "".
     */
    private String SIG10 = "";
    public String getSIG10()
    {
        return SIG10;
    }
    public void setSIG10(String value)
    {
        SIG10 = value;
    }

    private String SIG11 = "";
    /**
     * One-line getter with the same behaviour as the multi-line ones: it returns the field as
     * stored.
     */
    public String getSIG11() { return SIG11;}
    public void setSIG11(String value)
    {
        SIG11 = value;
    }

    private String SIG12 = "";
    public String getSIG12()
    {
        return SIG12;
    }
    public void setSIG12(String value)
    {
        SIG12 = value;
    }

    private String SIG13 = "";
    public String getSIG13()
    {
        return SIG13;
    }
    public void setSIG13(String value)
    {
        SIG13 = value;
    }

    private String SIG14 = "";
    public String getSIG14()
    {
        return SIG14;
    }
    public void setSIG14(String value)
    {
        SIG14 = value;
    }

    /**
     * Slot 15 of SIG, starting as "".
     */
    private String SIG15 = "";
    public String getSIG15()
    {
        return SIG15;
    }

    public void setSIG15(String value)
    {
        SIG15 = value;
    }

    private String SIG16 = "";
    public String getSIG16()
    {
        return SIG16;
    }
    public void setSIG16(String value)
    {
        SIG16 = value;
    }

    private String SIG17 = "";

    public String getSIG17()
    {
        return SIG17;
    }
    public void setSIG17(String value)
    {
        SIG17 = value;
    }

    private String SIG18 = "";
    public String getSIG18()
    {
        return SIG18;
    }
    public void setSIG18(String value)
    {
        SIG18 = value;
    }

    private String SIG19 = "";
    public String getSIG19()
    {
        return SIG19;
    }
    public void setSIG19(String value)
    {
        SIG19 = value;
    }

    /**
     * Slot 20 of SIG; it stays "" until a setter replaces it, and holds null if null is passed.
     */
    private String SIG20 = "";
    public String getSIG20()
    {
        return SIG20;
    }
    public void setSIG20(String value)
    {
        SIG20 = value;
    }

    private String SIG21 = "";
    public String getSIG21()
    {
        return SIG21;
    }
    public void setSIG21(String value)
    {
        SIG21 = value;
    }

    private String SIG22 = "";
    public String getSIG22()
    {
        return SIG22;
    }
    public void setSIG22(String value)
    {
        SIG22 = value;
    }

    private String SIG23 = "";
    public String getSIG23()
    {
        return SIG23;
    }
    public void setSIG23(String value)
    {
        SIG23 = value;
    }

    private String SIG24 = "";
    public String getSIG24()
    {
        return SIG24;
    }
    public void setSIG24(String value)
    {
        SIG24 = value;
    }

    /**
     * Slot 25 of SIG, initialised to "".
     */
    private String SIG25 = "";
    public String getSIG25()
    {
        return SIG25;
    }
    public void setSIG25(String value)
    {
        SIG25 = value;
    }

    private String SIG26 = "";
    public String getSIG26()
    {
        return SIG26;
    }
    public void setSIG26(String value)
    {
        SIG26 = value;
    }

    private String SIG27 = "";
    public String getSIG27()
    {
        return SIG27;
    }
    public void setSIG27(String value)
    {
        SIG27 = value;
    }

    private String SIG28 = "";
    public String getSIG28()
    {
        return SIG28;
    }
    public void setSIG28(String value)
    {
        SIG28 = value;
    }

    private String SIG29 = "";

    public String getSIG29()
    {
        return SIG29;
    }
    public void setSIG29(String value)
    {
        SIG29 = value;
    }

    private String SIG30 = "";
    /**
     * The brace on the same line does not change anything; this getter returns SIG30 like the
     * others.
     */
    public String getSIG30() {
        return SIG30;
    }
    public void setSIG30(String value)
    {
        SIG30 = value;
    }

    /**
     * First of the thirty BAR slots, starting as "", with property name BAR1. Each slot is
     * independent: for example, setBAR1("a") followed by setBAR2("b") leaves getBAR1() returning
     * "a".
     */
    private String BAR1 = "";
    public String getBAR1()
    {
        return BAR1;
    }
    public void setBAR1(String value)
    {
        BAR1 = value;
    }

    private String BAR2 = "";
    public String getBAR2()
    {
        return BAR2;
    }
    public void setBAR2(String value)
    {
        BAR2 = value;
    }

    private String BAR3 = "";
    public String getBAR3()
    {
        return BAR3;
    }
    public void setBAR3(String value)
    {
        BAR3 = value;
    }

    private String BAR4 = "";

    public String getBAR4()
    {
        return BAR4;
    }
    public void setBAR4(String value)
    {
        BAR4 = value;
    }

    /**
     * Slot 5 of BAR, initialised to "".
     */
    private String BAR5 = "";
    public String getBAR5()
    {
        return BAR5;
    }

    public void setBAR5(String value)
    {
        BAR5 = value;
    }

    private String BAR6 = "";
    public String getBAR6()
    {
        return BAR6;
    }

    public void setBAR6(String value)
    {
        BAR6 = value;
    }

    private String BAR7 = "";
    public String getBAR7()
    {
        return BAR7;
    }

    public void setBAR7(String value)
    {
        BAR7 = value;
    }

    private String BAR8 = "";
    public String getBAR8()
    {
        return BAR8;
    }
    public void setBAR8(String value)
    {
        BAR8 = value;
    }

    private String BAR9 = "";
    public String getBAR9()
    {
        return BAR9;
    }

    public void setBAR9(String value)
    {
        BAR9 = value;
    }

    /**
     * Slot 10 of BAR, starting as "".
     */
    private String BAR10 = "";
    public String getBAR10()
    {
        return BAR10;
    }
    public void setBAR10(String value)
    {
        BAR10 = value;
    }

    private String BAR11 = "";
    public String getBAR11()
    {
        return BAR11;
    }

    public void setBAR11(String value)
    {
        BAR11 = value;
    }

    private String BAR12 = "";
    public String getBAR12()
    {
        return BAR12;
    }
    public void setBAR12(String value)
    {
        BAR12 = value;
    }

    private String BAR13 = "";

    public String getBAR13()
    {
        return BAR13;
    }
    public void setBAR13(String value)
    {
        BAR13 = value;
    }

    private String BAR14 = "";
    public String getBAR14()
    {
        return BAR14;
    }

    public void setBAR14(String value)
    {
        BAR14 = value;
    }

    /**
     * Slot 15 of BAR, changed only through setBAR15.
     */
    private String BAR15 = "";
    public String getBAR15()
    {
        return BAR15;
    }
    public void setBAR15(String value)
    {
        BAR15 = value;
    }

    private String BAR16 = "";
    public String getBAR16()
    {
        return BAR16;
    }
    public void setBAR16(String value)
    {
        BAR16 = value;
    }

    private String BAR17 = "";
    public String getBAR17()
    {
        return BAR17;
    }
    public void setBAR17(String value)
    {
        BAR17 = value;
    }

    private String BAR18 = "";
    public String getBAR18()
    {
        return BAR18;
    }
    public void setBAR18(String value)
    {
        BAR18 = value;
    }

    private String BAR19 = "";
    public String getBAR19()
    {
        return BAR19;
    }
    public void setBAR19(String value)
    {
        BAR19 = value;
    }

    /**
     * Slot 20 of BAR, initialised to "".
     */
    private String BAR20 = "";
    public String getBAR20()
    {
        return BAR20;
    }
    public void setBAR20(String value)
    {
        BAR20 = value;
    }

    private String BAR21 = "";
    public String getBAR21()
    {
        return BAR21;
    }
    public void setBAR21(String value)
    {
        BAR21 = value;
    }

    private String BAR22 = "";
    public String getBAR22()
    {
        return BAR22;
    }
    public void setBAR22(String value)
    {
        BAR22 = value;
    }

    private String BAR23 = "";
    public String getBAR23()
    {
        return BAR23;
    }
    public void setBAR23(String value)
    {
        BAR23 = value;
    }

    private String BAR24 = "";
    public String getBAR24()
    {
        return BAR24;
    }
    public void setBAR24(String value)
    {
        BAR24 = value;
    }

    /**
     * Slot 25 of BAR, starting as "".
     */
    private String BAR25 = "";
    public String getBAR25()
    {
        return BAR25;
    }
    public void setBAR25(String value)
    {
        BAR25 = value;
    }

    private String BAR26 = "";
    public String getBAR26()
    {
        return BAR26;
    }
    public void setBAR26(String value)
    {
        BAR26 = value;
    }

    private String BAR27 = "";
    public String getBAR27()
    {
        return BAR27;
    }
    public void setBAR27(String value)
    {
        BAR27 = value;
    }

    private String BAR28 = "";
    public String getBAR28()
    {
        return BAR28;
    }
    public void setBAR28(String value)
    {
        BAR28 = value;
    }

    private String BAR29 = "";
    public String getBAR29()
    {
        return BAR29;
    }
    public void setBAR29(String value)
    {
        BAR29 = value;
    }

    /**
     * Last field in the class and last BAR slot; it closes the six groups of thirty, giving 185
     * fields in all with the five single product fields.
     */
    private String BAR30 = "";
    public String getBAR30()
    {
        return BAR30;
    }
    /**
     * Like every setter here, it makes one unconditional assignment, so calling it twice keeps
     * only the second value and never throws, whatever argument is given.
     */
    public void setBAR30(String value)
    {
        BAR30 = value;
    }


}
