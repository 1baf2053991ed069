/*
 * Stores an upload task and, for any button click, only cancels the dialog that reported it.
 */
package com.solbetra.eskacrm;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final private SyncAPI.UploadTask uploadTask;

	CancelDialogListener(SyncAPI.UploadTask upTask) {
		uploadTask = upTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		dialog.cancel();
	}
}
