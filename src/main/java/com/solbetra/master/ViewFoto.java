/*
 * Shows an image file from shared storage, named by the "strFoto" intent extra, and can overwrite
 * that file with a camera picture returned to onActivityResult. onCreate builds _path once, binds
 * the ImageView, then FillForm decodes the file into it. onActivityResult writes to the same _path
 * and then calls FillForm again, so the view shows what is now on disk. The Back, Home, Call and
 * Camera keys are consumed, so BtnExit is the way to close the screen.
 */
package com.solbetra.master;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ViewFoto extends Activity{

	protected String _path;
	ImageView picDoctor;
	boolean stsPic ;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.view_foto);
        
        Bundle extras = getIntent().getExtras();
        String strFoto = extras.getString("strFoto");
        // The extras bundle must be non-null here. Every later read and write uses this one path.
        _path =GblVariabel.getStorageCard+"/EskaMobile/pdf/"+strFoto;
        InitControl();
        FillForm();
    }
    
    public void BtnExit(View v )
    {
    	finish();
    }
    
    private void InitControl() {
    	picDoctor = (ImageView)findViewById(R.id.imgFoto);
    	
    }
	private void FillForm() {
		File function = new File(_path);
		// A missing file leaves the ImageView as the layout set it. If opening or decoding throws
		// an Exception, the view is also left unchanged.
		if(function.exists()) {
			FileInputStream is;
			try {
				is = new FileInputStream(_path);
				BufferedInputStream bis = new BufferedInputStream(is);
			    Bitmap originalBitmap = BitmapFactory.decodeStream(bis);
			    
			    picDoctor.setImageBitmap(originalBitmap);
			    is.close();
				bis.close();
			} catch (Exception e) {
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode)
		{
		case 0:
			// Only request code 0 is handled. A successful result replaces the file at _path with
			// the returned bitmap, and a cancel shows a toast.
			if(requestCode == 0 && resultCode == RESULT_OK)
			{
				// On RESULT_OK, data must be non-null and carry a Bitmap under "data".
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				ContentValues contentvalue = new ContentValues();
				contentvalue.put("title", "title");
				contentvalue.put("bucket_id", "test");
				contentvalue.put("description", "test Image taken");
				contentvalue.put("mime_type", "image/jpeg");
				Uri Uripath = Uri.fromFile(new File(_path));
				
				try
				{
					OutputStream outStream = null;
					try
					{
						outStream = getContentResolver().openOutputStream(Uripath);
						// PNG is lossless, so the quality value 70 has no effect on the output.
						bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 70, outStream);
						outStream.close();
						bitmap.recycle();
						this.stsPic = true;
					}
					catch(IOException localIOException)
					{
						if(outStream != null)
						{
							try { outStream.close(); } catch(IOException e) {}
						}
						Toast.makeText(this, "Saving Picture Failed!", Toast.LENGTH_SHORT).show();
						// The return still runs the finally block, so FillForm reloads whatever is
						// on disk after both success and failure.
						return;
					}
				}
				finally
				{
					FillForm();
				}

			} else if(resultCode == RESULT_CANCELED)
			{
				Toast toast = Toast.makeText(this, "Take Picture was Cancelled!",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}

			break;
		}
	}
    
    /**
     * Returning true consumes these four keys, so Back does not close the activity. Any other key
     * returns false, meaning unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	switch (keyCode) 
    	{
    	case KeyEvent.KEYCODE_HOME :
    		return true;
    	case KeyEvent.KEYCODE_CALL :
    		return true;
    	case KeyEvent.KEYCODE_BACK :
    		return true;
    	case KeyEvent.KEYCODE_CAMERA :
    		return true;
    	}
    	return false;
    }
    
}
