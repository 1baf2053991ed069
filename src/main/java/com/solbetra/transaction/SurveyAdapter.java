package com.solbetra.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends BaseAdapter{
	
	private Context context;
	private List<ProductSurvey> lstProduct;
	private List<ProductSurvey> lstSelectedProd;
	
	public SurveyAdapter(Context context, List<ProductSurvey> lst) 
	{
		this.context = context;
		this.lstProduct = lst;
		lstSelectedProd = new ArrayList<ProductSurvey>();
	}

	/**
	 * This returns the live list shared with every row view, not a copy.
	 */
	public List<ProductSurvey> getSelectedProd()
	{
		return lstSelectedProd;
	}
	
	public int getCount()
	{
		return lstProduct.size();
	}
	
	public Object getItem(int position)
	{
		return lstProduct.get(position);
	}
	
	public long getItemId(int position)
	{
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ProductSurvey mOrder = lstProduct.get(position);
		// The branches test the question type code (1 checklist, 2 stuffing, 3 multiple choice,
		// 4 rating, 5 essay). Survey's selector 0 to 3 is one below its type code, so it is moved
		// up by one. A new row view is built on every call, and convertView is never reused.
		int iType = (context instanceof Survey) ? GblVariabel.gPilihSurvey + 1 : GblVariabel.gPilihSurvey;
		if (iType==1) {
			return new SurveyAdapterView(context, mOrder, lstSelectedProd);
		} else if (iType==2) {
			return new SurveyAdapterView_Isian(context, mOrder, lstSelectedProd);
		} else if (iType==3) {
			return new SurveyAdapterView_Multiple_Choice(context, mOrder, lstSelectedProd);
		} else if (iType==4) {
			return new SurveyAdapterView_Rating(context, mOrder, lstSelectedProd);
		} else if (iType==5) {
			return new SurveyAdapterView_Essay(context, mOrder, lstSelectedProd);
		} else {
			return new SurveyAdapterView_Isian(context, mOrder, lstSelectedProd);
		}
		
	}
}
