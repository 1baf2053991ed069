/*
 * The activity puts a SignaturePad into the layout's frame and handles the three buttons. The pad
 * keeps finished strokes in a bitmap and the stroke in progress in a path. On finger lift the path
 * is painted into the bitmap and the pad is marked signed. The bitmap exists only after the view
 * first gets a non-zero size. Saving needs the signed flag and the bitmap, and clearing repaints
 * the bitmap white and resets the flag.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Signature pad. The finger strokes are drawn on a white bitmap; Save writes it under
 * /EskaMobile/FotoSurvey/ with the name from getSigName() (GblVariabel.SigName, set by the caller
 * before starting this screen) and closes; Clear empties the pad; Cancel closes without saving.
 */
public class SignatureActivity extends Activity {

	private SignaturePad pad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signature_pad);
		setTitle("Signature");

		pad = new SignaturePad(this);
		FrameLayout frame = (FrameLayout) findViewById(R.id.frameSignature);
		frame.addView(pad);
	}

	/** The file name of the signature inside /EskaMobile/FotoSurvey/. */
	protected String getSigName() {
		return GblVariabel.SigName;
	}

	public void onSave(View v) {
		// Refuses an untouched pad, or one cleared since the last stroke.
		if (!pad.isSigned()) {
			Toast.makeText(this, "Tanda tangan masih kosong", Toast.LENGTH_SHORT).show();
			return;
		}
		String sName = getSigName();
		File dir = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		try {
			// An existing file with the same name is overwritten.
			FileOutputStream fos = new FileOutputStream(new File(dir, sName));
			// A name ending in .jpg gets JPEG data, any other name PNG.
			if (sName.toLowerCase().endsWith(".jpg")) {
				pad.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, fos);
			} else {
				pad.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fos);
			}
			fos.close();
			Toast.makeText(this, "Signature saved", Toast.LENGTH_SHORT).show();
			// The screen closes only on success, so the user can retry after an error.
			finish();
		} catch (Exception e) {
			Toast.makeText(this, "Signature not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	public void onClear(View v) {
		pad.clear();
	}

	public void onCancel(View v) {
		finish();
	}

	/** Draws finger strokes in black on a white bitmap the size of the view. */
	public static class SignaturePad extends View {
		private Bitmap bitmap;
		private Canvas canvas;
		private final Path path = new Path();
		private final Paint paint = new Paint();
		private float lastX, lastY;
		private boolean signed = false;

		public SignaturePad(Context context) {
			super(context);
			paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
					context.getResources().getDisplayMetrics()));
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A zero size keeps the previous bitmap as it is.
			if (w <= 0 || h <= 0) {
				return;
			}
			// The old drawing is copied to the top-left of the new white bitmap, so growing adds
			// white space and shrinking crops.
			Bitmap old = bitmap;
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			if (old != null) {
				canvas.drawBitmap(old, 0, 0, null);
			}
		}

		@Override
		protected void onDraw(Canvas c) {
			if (bitmap != null) {
				c.drawBitmap(bitmap, 0, 0, null);
			}
			// The live path is drawn over the bitmap so the stroke shows before the finger lifts.
			c.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Each stroke starts a fresh path, because earlier strokes are already in the
					// bitmap.
					path.reset();
					path.moveTo(x, y);
					lastX = x;
					lastY = y;
					break;
				case MotionEvent.ACTION_MOVE:
					// The previous point is the control and the midpoint is the end, which smooths
					// the curve. For example, last point (10,10) and new point (20,30) give a
					// curve ending at (15,20).
					path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
					lastX = x;
					lastY = y;
					break;
				case MotionEvent.ACTION_UP:
					path.lineTo(x, y);
					// Before the first sizing there is no canvas, so the stroke is dropped and the
					// pad stays unsigned.
					if (canvas != null) {
						canvas.drawPath(path, paint);
						signed = true;
					}
					path.reset();
					break;
				default:
					// Other actions are not consumed and cause no redraw.
					return false;
			}
			invalidate();
			return true;
		}

		public boolean isSigned() {
			return signed && bitmap != null;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		public void clear() {
			path.reset();
			if (canvas != null) {
				canvas.drawColor(Color.WHITE);
			}
			signed = false;
			invalidate();
		}
	}
}
