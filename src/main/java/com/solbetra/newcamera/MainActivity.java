/*
 * Runs a full-screen camera capture flow: the camera is opened in onResume and released in
 * onPause, and the capture button takes a JPEG that mPicture writes to external storage under
 * GblVariabel.sFotoName. After a shot, the user either confirms through showDialogSave, which sets
 * GblVariabel.result and gStsExitfoto and finishes, or rejects through cancel, the dialog's
 * negative button or Back, which delete that file and update the same globals. mCamera,
 * mCameraPreview and _path are shared by the click handlers, lifecycle methods and the picture
 * callback. The front/back switch rebuilds both the camera and its preview view.
 */
package com.solbetra.newcamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solbetra.eskacrm.R;
import com.solbetra.interfaces.OnFocusListener;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity implements
		OnFocusListener {

	/**
	 * Recreated in onResume and whenever the camera is switched, always together with mCamera.
	 */
	private CameraPreview mCameraPreview;
	/**
	 * Null after onPause, and also when Camera.open failed in getCameraInstance.
	 */
	private Camera mCamera;
	/**
	 * Taken from the "camera_id" intent extra, defaulting to 0; only 0 and 1 are produced by the
	 * switch button.
	 */
	private int currentCameraId;
	private ImageView captureButton;
	private ImageView switchCameraButton;
	private ImageView imgFocusArea;
	private ImageView imgOk,imgCancel;
	private RelativeLayout relativeCameraArea;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		if (getIntent().hasExtra("camera_id")) {
			currentCameraId = getIntent().getIntExtra("camera_id", 0);
		} else {
			currentCameraId = 0;
		}

		captureButton = (ImageView) findViewById(R.id.button_capture);
		imgFocusArea = (ImageView) findViewById(R.id.imgFocusArea);
		imgOk = (ImageView)findViewById(R.id.imageView2);
		imgCancel = (ImageView)findViewById(R.id.button_cancel); 
		relativeCameraArea = (RelativeLayout) findViewById(R.id.relativeCameraArea);
		

		// Disabling the button blocks repeated captures while one is in flight; the catch branch
		// and onFocused re-enable it.
		captureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					imgFocusArea.setVisibility(View.GONE);
					
					v.setEnabled(false);

					// This simulates an ACTION_DOWN at the centre of the preview. The
					// event time is set 100 ms after the down time.
					MotionEvent me = MotionEvent.obtain(
							SystemClock.uptimeMillis(),
							SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN,
							mCameraPreview.getWidth() / 2,
							mCameraPreview.getHeight() / 2, 0);
					mCameraPreview.dispatchTouchEvent(me);
					
					// Only the JPEG callback is supplied, so the saved bytes are the compressed
					// picture; the UI then flips to the confirm/cancel state.
					mCamera.takePicture(null, null, mPicture);
					captureButton.setVisibility(View.GONE);
					imgOk.setVisibility(View.VISIBLE);
					switchCameraButton.setVisibility(View.GONE);
					imgCancel.setVisibility(View.VISIBLE);
				} catch (Exception ex) {
					// Reached, for example, when mCamera is null; the visibility changes above are
					// skipped, so the screen stays in capture mode.
					Log.i("ini", String.valueOf(ex));
					captureButton.setEnabled(true);
				}
			}
		});

		switchCameraButton = (ImageView) findViewById(R.id.button_switch_camera);
		// With only one camera there is nothing to switch to, so the button is hidden.
		switchCameraButton
				.setVisibility((Camera.getNumberOfCameras() > 1) ? View.VISIBLE
						: View.GONE);

		switchCameraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgFocusArea.setVisibility(View.GONE);
				// The current camera must be stopped, detached from the preview's SurfaceHolder
				// callbacks and released before another can be opened.
				if (mCamera != null) {
					mCamera.stopPreview();
					mCameraPreview.getHolder().removeCallback(mCameraPreview);
					mCamera.release();
				}

				// Toggles strictly between ids 0 and 1, e.g. 0 -> 1 -> 0.
				if (currentCameraId == 0) {
					currentCameraId = 1;
				} else {
					currentCameraId = 0;
				}

				mCamera = getCameraInstance(currentCameraId);
				mCameraPreview = new CameraPreview(MainActivity.this,
						mCamera);

				FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);

				// The old preview view is dropped so only the new camera's surface is shown.
				preview.removeAllViews();
				preview.addView(mCameraPreview);
			}
		});
		
		relativeCameraArea.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent e) {
				try {					
					// Centres the focus marker on the touch by shifting it 50 dp up and left; at
					// density 2.0 a touch at (300, 400) puts its corner at (200, 300).
					imgFocusArea.setVisibility(View.VISIBLE);
	                imgFocusArea.setY(e.getY()-toDIP(MainActivity.this, 50));
	                imgFocusArea.setX(e.getX()-toDIP(MainActivity.this, 50));
	                imgFocusArea.setAlpha(1.0f);
	                imgFocusArea.bringToFront();
	                
	                // After one second the marker fades to 70% opacity rather than disappearing.
	                new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							imgFocusArea.setAlpha(0.7f);
						}
					}, 1000);

				} catch (Exception ex) {
					
				}
				// Returning true consumes the whole gesture, so later move/up events also arrive
				// here.
				return true;
			}
		});
		
	}
	
	/**
	 * Converts dp to pixels and truncates, e.g. 50 dp at density 1.5 gives 75.
	 */
	public static int toDIP(Context c, int dips) {
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips,
	            c.getResources().getDisplayMetrics());
	}
	
	public void onSave(View v) throws IOException {				
		showDialogSave();
	}
	
	/**
	 * The activity is restarted with its own intent first, then the photo is removed: a successful
	 * delete resets result to 0 and sets gStsExitfoto true; with no file, gStsExitfoto becomes
	 * false; a failed delete changes nothing.
	 */
	public void onCancel(View v) throws IOException {				
		Intent intent = getIntent();
	    finish();
	    startActivity(intent);
		_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + GblVariabel.sFotoName; 
		File exist = new File(_path);		
		if (exist.exists()) {
			if (exist.delete()) {
				if (mCamera != null) {
					mCamera.startPreview();
				}
				imgOk.setVisibility(View.GONE);
				captureButton.setVisibility(View.VISIBLE);
				GblVariabel.result = 0;
				GblVariabel.gStsExitfoto = true;
			}
		}else{
			if (mCamera != null) {
				mCamera.startPreview();
			}
			imgOk.setVisibility(View.GONE);
			captureButton.setVisibility(View.VISIBLE);
			GblVariabel.gStsExitfoto = false;
		}
	}
	
	 public void showDialogSave() {
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);

		    builder.setIcon(R.drawable.penjualan);
		    builder.setTitle("Konfirmasi");
		    builder.setMessage("Foto sudah sesuai ?");
		    // RESULT_OK (-1) marks the photo as accepted.
		    builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	GblVariabel.gStsExitfoto = true;
				GblVariabel.result = RESULT_OK;
		        finish();
		      }
		    });

		    builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	// Same deletion and state rules as onCancel, but the activity restarts only after
		    	// they run.
		    	_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + GblVariabel.sFotoName; 
		    	File exist = new File(_path);		
				if (exist.exists()) {
					if (exist.delete()) {
						if (mCamera != null) {
							mCamera.startPreview();
						}
						imgOk.setVisibility(View.GONE);
						captureButton.setVisibility(View.VISIBLE);
						GblVariabel.result = 0;
						GblVariabel.gStsExitfoto = true;
					}
				}else{
					if (mCamera != null) {
						mCamera.startPreview();
					}
					imgOk.setVisibility(View.GONE);
					captureButton.setVisibility(View.VISIBLE);
					GblVariabel.gStsExitfoto = false;
				}
				Intent intent = getIntent();
			    finish();
			    startActivity(intent);
		      }
		    });
		    builder.show();
	 }

	@Override
	protected void onPause() {
		super.onPause();
		if (mCamera != null) {
			mCamera.stopPreview();
			mCameraPreview.getHolder().removeCallback(mCameraPreview);
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reopens on every resume, so returning from the background always gets a fresh camera and
		// preview.
		mCamera = getCameraInstance(currentCameraId);
		mCameraPreview = new CameraPreview(this, mCamera);
		FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
		preview.removeAllViews();
		preview.addView(mCameraPreview);
	}

	/**
	 * Swallows any open failure, for example the camera being busy or the id not existing, and
	 * returns null.
	 */
	private Camera getCameraInstance(int currentCameraId) {
		Camera c = null;
		try {
			c = Camera.open(currentCameraId);
		} catch (Exception e) {
		}

		return c;
	}

	/**
	 * Overwrites any earlier file with the same name. On a write or compression failure the confirm
	 * button is hidden, and the preview is stopped in every case.
	 */
	Camera.PictureCallback mPicture = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				// The path is rebuilt from the current sFotoName on every capture, so a changed
				// name takes effect immediately.
				_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + GblVariabel.sFotoName;
				// Creates missing parent folders; FileOutputStream would fail without them.
				new File(_path).getParentFile().mkdirs();

				FileOutputStream fos = new FileOutputStream(String.format(_path));

				try {
					fos.write(data);
				} finally {
					// Closing in finally releases the file even if the write throws.
					fos.close();
				}
				
				// untuk mengurangi size image
				GblFunction.compressImage(_path);
			} catch (Exception e) {
				Log.e("ini", String.valueOf(e));
				imgOk.setVisibility(View.GONE);
			}
			// Stopping the preview freezes the screen on the shot; the cancel paths restart it.
			camera.stopPreview();
		}
	};
	
	/**
	 * Path of the most recent photo, reassigned before each use rather than kept in sync.
	 */
	String _path = "";

	/** Create a File for saving an image */
	private static File getOutputMediaFile() {
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/");
		
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("MyCameraApp", "failed to create directory");
				return null;
			}
		}
		

		// Create a media file name
		File mediaFile;
		mediaFile = new File(mediaStorageDir.getPath() + File.separator + GblVariabel.sFotoName);
		if (mediaFile.exists()) {
			mediaFile.delete();
		} 
		
		return mediaFile;
	}

	@Override
	public void onFocused() {
		// Waits 1.5 s after focus before shooting, then clears the preview's pending-picture flag
		// and re-enables capture.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mCamera.takePicture(null, null, mPicture);
				mCameraPreview.setNeedToTakePic(false);
				captureButton.setEnabled(true);
			}
		}, 1500);
		
	}
	
	@Override
	public void onBackPressed() {
	    // The superclass call finishes the activity first; the photo cleanup below follows the
	    // same rules as onCancel, without a restart.
	    super.onBackPressed(); 
	    
		_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + GblVariabel.sFotoName; 
		File exist = new File(_path);		
		if (exist.exists()) {
			if (exist.delete()) {
				if (mCamera != null) {
					mCamera.startPreview();
				}
				imgOk.setVisibility(View.GONE);
				captureButton.setVisibility(View.VISIBLE);
				GblVariabel.result = 0;
				GblVariabel.gStsExitfoto = true;
			}
		}else{
			if (mCamera != null) {
				mCamera.startPreview();
			}
			imgOk.setVisibility(View.GONE);
			captureButton.setVisibility(View.VISIBLE);
			GblVariabel.gStsExitfoto = false;
		}
	}
	
}
