package com.solbetra.transaction;

import com.solbetra.eskacrm.SignatureActivity;
import com.solbetra.module.GblVariabel;

/**
 * Customer signature pad, started without extras from the customer card, the survey and the
 * picos screens. It saves "sig_" + the customer card's photo name (distributor-salesman-customer)
 * as PNG, e.g. "sig_D01-S05-C100.png", beside the photos in /EskaMobile/FotoSurvey/. A caller that
 * looks for the file afterwards (NotEC) passes the name it reads in the extra "SigName".
 */
public class CustSignature extends SignatureActivity {

	@Override
	protected String getSigName() {
		String sName = getIntent().getStringExtra("SigName");
		if (sName != null) {
			return sName;
		}
		return "sig_" + GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + ".png";
	}
}
