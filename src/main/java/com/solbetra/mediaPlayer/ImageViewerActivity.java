/*
 * Displays a survey photo named by GblVariabel.FotoName. A local copy under the shared storage
 * folder is decoded and turned upright from its EXIF orientation. When no local file exists, the
 * image is fetched from the server with Glide. A failure ends in the ic_no_image drawable or, if
 * the EXIF data cannot be read, in the unrotated bitmap.
 */
package com.solbetra.mediaPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;

public class ImageViewerActivity extends Activity {

	Obj_ECUSTMST ObjCust;
	private ImageView imgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageviewer);

		ObjCust = new Obj_ECUSTMST();

		initControl();
		fillForm();
	}
	private void initControl() {
		this.imgView = findViewById(R.id.imageView1);
	}
	private void fillForm() {
		ObjCust.getData(GblVariabel.strCustNo);

		String filePath = GblVariabel.getStorageCard+"/EskaMobile/FotoSurvey/"+GblVariabel.FotoName;

		File imgFile = new  File(filePath);

		if(imgFile.exists()){
			Bitmap myBitmap  = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			// decodeFile returns null for a file that is not a decodable image, so the placeholder
			// is shown instead.
			if (myBitmap == null) {
				this.imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_image));
				return;
			}
			ExifInterface ei;
			try {
				ei = new ExifInterface(imgFile.getAbsolutePath());
				int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				Matrix matrix = new Matrix();

				// Only the three pure rotations are corrected. Mirrored or unknown tags leave the
				// matrix as identity, and the bitmap is copied unchanged.
				if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
					matrix.postRotate(90);
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
					matrix.postRotate(180);
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
					matrix.postRotate(270);
				}
				// With a quarter turn, width and height swap: a 4000x3000 photo tagged ROTATE_90
				// becomes 3000x4000. Passing filter true smooths the resampling.
				Bitmap rotatedBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);

				this.imgView.setImageBitmap(rotatedBitmap);
			} catch (IOException e) {
				// If the EXIF header cannot be read, the image is shown as stored.
				e.printStackTrace();
				this.imgView.setImageBitmap(myBitmap);
			}


		} else {

			try {
				// The remote URL is the configured web address plus "/images/reason/" plus the
				// same file name. A failed load shows ic_no_image through Glide's error drawable.
				// The catch covers exceptions thrown while the request is being set up.
				Glide.with(this)
						.load(GblVariabel.paramDat.getWebAdd() + "/images/reason/" + GblVariabel.FotoName)
						.error(R.drawable.ic_no_image)
						.into(this.imgView);

			} catch (Exception e) {
				this.imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_image));
			}

		}
	}

	public void onClose(View view){
		finish();
	}

	/**
	 * These four keys are consumed, so onClose is the way out of this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_HOME : return true;
			case KeyEvent.KEYCODE_CALL : return true;
			case KeyEvent.KEYCODE_BACK : return true;
			case KeyEvent.KEYCODE_CAMERA : return true;
		}
		return false;
	}
}
