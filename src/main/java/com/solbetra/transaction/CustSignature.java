package com.solbetra.transaction;

import com.solbetra.eskacrm.SignatureActivity;
import com.solbetra.module.GblVariabel;

/**
 * Customer signature pad, started without extras from the customer card, the survey and the
 * picos screens. It saves "sig_" + the customer card's photo name (distributor-salesman-customer)
 * as PNG, e.g. "sig_D01-S05-C100.png", beside the photos in /EskaMobile/FotoSurvey/.
 */
public class CustSignature extends SignatureActivity {

	@Override
	protected String getSigName() {
		return "sig_" + GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + ".png";
	}
}
