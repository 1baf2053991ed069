/*
 * Maps rows of FGIRO, keyed by the pair CEKNO and CUSTNO, to instances and back through SQLite
 * statements run by Obj_EPARAM, with one statement run on App.getDatabase(). Each read opens a
 * cursor, copies columns into new instances (into this one for getData), closes the cursor and
 * returns. Each write builds an insert or update and drops any exception. The joined reads LEFT
 * JOIN FARGIRO on the same key pair, so a giro appears once per matching FARGIRO row.
 * updateUsedAmountMin and updateUsedAmountAdd move FGIRO's own USEDAMOUNT column down or up.
 */
package com.solbetra.entity;

import android.database.Cursor;

import com.solbetra.helper.App;

import java.util.ArrayList;

/**
 * Row of FGIRO. INVNO, AR_OUT and USEDAMOUNT are filled from FARGIRO only by the joined queries
 * below. Each query method builds its SQL by string concatenation through sqlText;
 * updateUsedAmountMin takes the customer number as a parameter.
 */
public class Obj_EGIRO extends EntityBase
{
	/**
	 * These default to empty strings, so they stay non-null until a cursor copies a value in;
	 * INVNO is set only by getDataList1.
	 */
	private String CEKNO, CUSTNO, BANKNM, CEKDATE, CEKDUEDATE, FLAG, STFROM, INVNO;
	/**
	 * USEDAMOUNT holds FGIRO's own column in getData and the no-argument getDataList, but the
	 * FARGIRO column in the joined lists.
	 */
	private long NOMINAL, USEDAMOUNT;
	
	/**
	 * Read with getDouble and filled only by getDataList1; every other read leaves it at 0.0.
	 */
	private double AR_OUT;
	
	/**
	 * getData, getDataList(custNo, invNo) and getDataList1 copy BANK_ASAL, and createData and
	 * updateData write it; only getDataList(custNo) reads FLAG_TRX.
	 */
	private String BANK_ASAL,FLAG_TRX;
	/**
	 * The list readers build each row on this constructor, so columns their query does not select
	 * stay empty or zero.
	 */
	public Obj_EGIRO()
	{
		this.CEKNO = "";
		this.CUSTNO = "";
		this.BANKNM = "";
		this.CEKDATE = "";
		this.CEKDUEDATE = "";
		this.NOMINAL = 0;
		this.USEDAMOUNT = 0;
		this.FLAG = "";
		this.STFROM = "";
		this.INVNO = "";
		this.AR_OUT = 0.0;
		this.BANK_ASAL = "";
		this.FLAG_TRX = "";
	}
	
	/**
	 * BANK_ASAL, FLAG_TRX, INVNO and AR_OUT are not among the nine parameters and start empty or
	 * zero.
	 */
	public Obj_EGIRO(String cekNo, String custNo, String bankNm, String cekDate,
			String cekDueDate, long nominal, long usedAmount, String flag, String stfRom)
	{
		super();
		this.INVNO = "";
		this.AR_OUT = 0.0;
		this.BANK_ASAL = "";
		this.FLAG_TRX = "";
		this.CEKNO = cekNo;
		this.CUSTNO = custNo;
		this.BANKNM = bankNm;
		this.CEKDATE = cekDate;
		this.CEKDUEDATE = cekDueDate;
		this.NOMINAL = nominal;
		this.USEDAMOUNT = usedAmount;
		this.FLAG = flag;
		this.STFROM = stfRom;
	}
	
	public String getBANK_ASAL() {
		return BANK_ASAL;
	}

	public void setBANK_ASAL(String bANK_ASAL) {
		this.BANK_ASAL = bANK_ASAL;
	}

	public double getAR_OUT() {
		return AR_OUT;
	}

	public void setAR_OUT(double aR_OUT) {
		this.AR_OUT = aR_OUT;
	}

	public String getCekNo()
	{
		return CEKNO;
	}

	public void setCekNo(String cekNo)
	{
		this.CEKNO = cekNo;
	}
	
	public String getInvNo()
	{
		return INVNO;
	}

	public void setInvNo(String invNo)
	{
		this.INVNO = invNo;
	}

	public String getCustno()
	{
		return CUSTNO;
	}

	public void setCustno(String custno)
	{
		this.CUSTNO = custno;
	}

	public String getBankName()
	{
		return BANKNM;
	}

	public void setBankName(String bankName)
	{
		this.BANKNM = bankName;
	}

	public String getCekDate()
	{
		return CEKDATE;
	}

	public void setCekDate(String cekDate)
	{
		this.CEKDATE = cekDate;
	}

	public String getCekDueDate()
	{
		return CEKDUEDATE;
	}

	public void setCekDueDate(String cekDueDate)
	{
		this.CEKDUEDATE = cekDueDate;
	}

	public long getNominal()
	{
		return NOMINAL;
	}

	public void setNominal(long nominal)
	{
		this.NOMINAL = nominal;
	}

	public long getUsedAmount()
	{
		return USEDAMOUNT;
	}

	public void setUsedAmount(long usedAmount)
	{
		this.USEDAMOUNT = usedAmount;
	}

	public String getFlag()
	{
		return FLAG;
	}

	public void setFlag(String flag)
	{
		this.FLAG = flag;
	}

	public String getStfRom()
	{
		return STFROM;
	}

	public void setStfRom(String stfRom)
	{
		this.STFROM = stfRom;
	}

	public String getFLAG_TRX() {
		return FLAG_TRX;
	}

	public void setFLAG_TRX(String fLAG_TRX) {
		this.FLAG_TRX = fLAG_TRX;
	}
	
	/**
	 * Copies the first row that matches both keys into this instance and returns it for chaining;
	 * with no match the fields keep their earlier values, so a fresh instance comes back with
	 * empty strings and zeros. FLAG_TRX is not copied.
	 */
	public Obj_EGIRO getData(String cekNo, String custNo)
	{
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT * FROM FGIRO WHERE CEKNO = '"+sqlText(cekNo)+"' AND CUSTNO = '"+sqlText(custNo)+"'";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		
		if (cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			this.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
			this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
			this.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
			this.BANK_ASAL = cursor.getString(cursor.getColumnIndex("BANK_ASAL"));
			this.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
			this.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
			this.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
			this.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
			this.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
			this.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));	
		}
		
		cursor.close();
		
		return this;
	}
	
	/**
	 * Reads every FGIRO row without a join; BANK_ASAL and FLAG_TRX are not copied and stay empty.
	 */
	public ArrayList<Obj_EGIRO> getDataList()
	{
		ArrayList<Obj_EGIRO> list = new ArrayList<Obj_EGIRO>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "Select * from FGIRO";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGIRO oItem;
		
		// A new cursor sits before its first row, so moveToNext visits every row starting with the
		// first; the count check only skips the loop on an empty result.
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGIRO();
				oItem.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
				oItem.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				oItem.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
				oItem.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
				oItem.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
				oItem.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
				oItem.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
				oItem.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
				oItem.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * Because of the LEFT JOIN, a giro with two FARGIRO rows gives two entries, each with that
	 * row's USEDAMOUNT, and a giro with none still gives one.
	 */
	public ArrayList<Obj_EGIRO> getDataList(String custNo)
	{
		ArrayList<Obj_EGIRO> list = new ArrayList<Obj_EGIRO>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.FLAG_TRX FROM FGIRO C LEFT JOIN FARGIRO A " +
				" ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO WHERE C.CUSTNO = '"+sqlText(custNo)+"'";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGIRO oItem;
		
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGIRO();
				oItem.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
				oItem.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				oItem.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
				oItem.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
				oItem.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
				oItem.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
				oItem.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
				oItem.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
				oItem.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));
				oItem.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * The A.INVNO test in WHERE drops giros that have no FARGIRO row, since their A.INVNO is NULL
	 * and NULL = 'x' is never true, so the LEFT JOIN acts as an inner join limited to one INVNO.
	 */
	public ArrayList<Obj_EGIRO> getDataList(String custNo, String invNo)
	{
		ArrayList<Obj_EGIRO> list = new ArrayList<Obj_EGIRO>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.BANK_ASAL FROM FGIRO C LEFT JOIN FARGIRO A " +
				" ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO WHERE C.CUSTNO = '"+sqlText(custNo)+"' "
				+ " AND A.INVNO = '"+sqlText(invNo)+"'";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGIRO oItem;
		
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGIRO();
				oItem.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
				oItem.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				oItem.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
				oItem.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
				oItem.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
				oItem.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
				oItem.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
				oItem.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
				oItem.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));
				oItem.BANK_ASAL = cursor.getString(cursor.getColumnIndex("BANK_ASAL"));
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * Covers every customer; a giro with no FARGIRO row still appears once, with the joined INVNO,
	 * AR_OUT and USEDAMOUNT columns NULL.
	 */
	public ArrayList<Obj_EGIRO> getDataList1()
	{
		ArrayList<Obj_EGIRO> list = new ArrayList<Obj_EGIRO>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM, C.BANK_ASAL, A.INVNO, A.AR_OUT FROM FGIRO C LEFT JOIN FARGIRO A " +
				" ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGIRO oItem;
		
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGIRO();
				oItem.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
				oItem.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				oItem.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
				oItem.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
				oItem.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
				oItem.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
				oItem.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
				oItem.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
				oItem.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));
				oItem.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
				oItem.AR_OUT = cursor.getDouble(cursor.getColumnIndex("AR_OUT"));
				
				oItem.BANK_ASAL = cursor.getString(cursor.getColumnIndex("BANK_ASAL"));
				
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * Inserts by position, so the values must match FGIRO's column order and count: six from
	 * oItem, then a literal 0, two nulls, BANK_ASAL and 'N'. oItem's USEDAMOUNT, FLAG, STFROM and
	 * FLAG_TRX are not used. A failed insert returns normally.
	 */
	public void createData(Obj_EGIRO oItem)
	{
		String SQL = "insert into FGIRO values ('"+sqlText(oItem.CEKNO)+"','"+sqlText(oItem.CUSTNO)+"','"+sqlText(oItem.BANKNM)+"',"
				+ "'"+sqlText(oItem.CEKDATE)+"','"+sqlText(oItem.CEKDUEDATE)+"',"+oItem.NOMINAL+",0,null,null, '"+sqlText(oItem.BANK_ASAL)+"', 'N')";
		
		try
		{
			Obj_EPARAM oParam = new Obj_EPARAM();
			
			oParam.runSQL(SQL);
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Matches CEKNO as a substring, so '12' finds 'A1203'. An empty cekNo returns every giro of
	 * the customer, and a % or _ in the input acts as a wildcard, because sqlText escapes only
	 * quotes.
	 */
	public ArrayList<Obj_EGIRO> getDataListByCheq(String custNo, String cekNo)
	{
		ArrayList<Obj_EGIRO> list = new ArrayList<Obj_EGIRO>();
		String SQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM FROM FGIRO C LEFT JOIN FARGIRO A " +
				" ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO WHERE C.CUSTNO = '"+sqlText(custNo)+"' AND C.CEKNO LIKE '%"+sqlText(cekNo)+"%'";
		Obj_EPARAM oParam = new Obj_EPARAM();
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGIRO oItem;
	
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGIRO();
				oItem.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
				oItem.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				oItem.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
				oItem.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
				oItem.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
				oItem.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
				oItem.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
				oItem.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
				oItem.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * The same substring match on BANKNM; SQLite's LIKE ignores ASCII case, so 'abc' also matches
	 * 'XABCY'.
	 */
	public ArrayList<Obj_EGIRO> getDataListByBankName(String custNo, String bankName)
	{
		ArrayList<Obj_EGIRO> list = new ArrayList<Obj_EGIRO>();
		String SQL = "SELECT C.CEKNO,C.CUSTNO, C.BANKNM, C.CEKDATE, C.CEKDUEDATE,C.NOMINAL, A.USEDAMOUNT, C.FLAG, C.STFROM FROM FGIRO C LEFT JOIN FARGIRO A " +
				" ON A.CEKNO = C.CEKNO AND A.CUSTNO = C.CUSTNO WHERE C.CUSTNO = '"+sqlText(custNo)+"' AND C.BANKNM LIKE '%"+sqlText(bankName)+"%'";
		Obj_EPARAM oParam = new Obj_EPARAM();
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGIRO oItem;
	
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGIRO();
				oItem.CEKNO = cursor.getString(cursor.getColumnIndex("CEKNO"));
				oItem.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
				oItem.BANKNM = cursor.getString(cursor.getColumnIndex("BANKNM"));
				oItem.CEKDATE = cursor.getString(cursor.getColumnIndex("CEKDATE"));
				oItem.CEKDUEDATE = cursor.getString(cursor.getColumnIndex("CEKDUEDATE"));
				oItem.NOMINAL = cursor.getLong(cursor.getColumnIndex("NOMINAL"));
				oItem.USEDAMOUNT = cursor.getLong(cursor.getColumnIndex("USEDAMOUNT"));
				oItem.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
				oItem.STFROM = cursor.getString(cursor.getColumnIndex("STFROM"));
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * Rewrites BANKNM, CEKDATE, BANK_ASAL, CEKDUEDATE and NOMINAL of the row with oItem's keys;
	 * USEDAMOUNT, FLAG and STFROM are not changed. If no row matches, nothing changes and no error
	 * is raised.
	 */
	public void updateData(Obj_EGIRO oItem)
	{
		String SQL = "update FGIRO set banknm='"+sqlText(oItem.BANKNM)+"',cekdate='"+sqlText(oItem.CEKDATE)+"',BANK_ASAL='"+sqlText(oItem.BANK_ASAL)+"',cekduedate='"+sqlText(oItem.CEKDUEDATE)+"',nominal="+oItem.NOMINAL+""
				+ " where cekno='"+sqlText(oItem.CEKNO)+"' and custno='"+sqlText(oItem.CUSTNO)+"'";
		try
		{
			Obj_EPARAM oParam = new Obj_EPARAM();
			oParam.runSQL(SQL);
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Sets FLAG to 'T' and lowers USEDAMOUNT in one statement, for the single giro keyed by cheque
	 * and customer.
	 */
	public void updateUsedAmountMin(String cekNo, double value, String custNo)
	{
		// value is appended through Double.toString, so 1500 becomes USEDAMOUNT - 1500.0 and a
		// column at 5000 drops to 3500.0. FLAG becomes 'T' on every call, even when value is 0.
		String SQL = "UPDATE FGIRO SET FLAG = 'T'," +
			    "USEDAMOUNT = USEDAMOUNT - "+value;
		
		SQL =  SQL + " where Cekno = '"+sqlText(cekNo)+"' and custno = ?";
		
		try
		{
			// Binds custNo to the ? placeholder, while cekNo is inlined above; any exception is
			// dropped.
			App.getDatabase().execSQL(SQL, new Object[]{custNo});
		}
		catch(Exception e)
		{			
		}
	}
	
	/**
	 * Adds value the same way but leaves FLAG untouched, so a giro already at 'T' keeps that flag
	 * after an add.
	 */
	public void updateUsedAmountAdd(String cekNo, double value, String custNo)
	{
		String SQL = "UPDATE FGIRO SET USEDAMOUNT = USEDAMOUNT + "+value;
		
		SQL =  SQL + " where Cekno = '"+sqlText(cekNo)+"' and custno='"+sqlText(custNo)+"'";
		
		try
		{
			Obj_EPARAM oParam = new Obj_EPARAM();
			
			oParam.runSQL(SQL);
		}
		catch(Exception e)
		{			
		}
	}

	/**
	 * True only when at least one row has both keys; moveToFirst returns false on an empty cursor.
	 * If the query throws, the exception is dropped and false is returned.
	 */
	public boolean isExist(String cekNo, String custno)
	{
		boolean hasBeenExist = false;
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT * FROM FGIRO WHERE CEKNO = '"+sqlText(cekNo)+"' and custno ='"+sqlText(custno)+"'";
		
		try
		{
			Cursor cursor = oParam.runSQLtoCursor(SQL, null);
			
			if (cursor.moveToFirst())
			{
				hasBeenExist = true;
			}
			else
			{
				hasBeenExist = false;
			}
			
			cursor.close();
		}
		catch (Exception e)
		{
			
		}
		
		return hasBeenExist;
	}

	/**
	 * Doubles each single quote so the text fits inside a quoted SQL literal: it's becomes it''s.
	 * A null input returns null, which string concatenation turns into the text null, so the query
	 * then compares against 'null'.
	 */
	private static String sqlText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
