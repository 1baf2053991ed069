package com.solbetra.eskacrm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solbetra.module.GblVariabel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Shows the photo file named by GblVariabel.pathPhoto, which the caller sets before starting this
 * screen. Same view as master.ViewFoto, without its camera part.
 */
public class ShowImage extends Activity {

	protected String _path;
	ImageView picPhoto;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_foto);

		_path = GblVariabel.pathPhoto;
		InitControl();
		FillForm();
	}

	public void BtnExit(View v) {
		finish();
	}

	private void InitControl() {
		picPhoto = (ImageView) findViewById(R.id.imgFoto);
	}

	/**
	 * Leaves the view empty when the path is unset or the file is missing.
	 */
	private void FillForm() {
		if (_path == null) return;
		File function = new File(_path);
		if (function.exists()) {
			FileInputStream is;
			try {
				is = new FileInputStream(_path);
				BufferedInputStream bis = new BufferedInputStream(is);
				Bitmap originalBitmap = BitmapFactory.decodeStream(bis);

				picPhoto.setImageBitmap(originalBitmap);
				is.close();
				bis.close();
			} catch (Exception e) {
			}
		}
	}
}
