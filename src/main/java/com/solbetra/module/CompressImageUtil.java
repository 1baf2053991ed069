/*
 * Shrinks images in two stages: it subsamples large dimensions toward about 480 by 800, then
 * lowers JPEG quality in steps of 10 until the bytes fit a KB limit. getimage starts from a file
 * path and comp from a Bitmap. Both pass the subsampled bitmap to compressImage with a 100 KB
 * limit, and comp decodes the result back into a Bitmap.
 */
package com.solbetra.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CompressImageUtil 
{
	private static final String TAG = "compressimage";
	
	/**
	 * Compress the image according to the image size you need
	 * @param image picture to compress
	 * @param original maximum size of the compressed picture (unit KB)
	 * @return compressed picture
	 */
	public static byte[] compressImage(Bitmap image,int original) 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		
		int length = baos.toByteArray().length;
		Log.i(TAG, "100--" + length);
		
		// Integer division means a 100 KB limit accepts up to 103423 bytes. For example, 150000
		// bytes gives 146, which is over 100, so the next pass uses quality 90.
		while(baos.toByteArray().length/1024 > original)
		{
			options -= 10;
			// length is captured before re-encoding, so each log line pairs the new quality with
			// the size from the previous pass.
			length = baos.toByteArray().length;
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			Log.i(TAG, options + "--" + length);			
		}
		return baos.toByteArray();
	}
	
	public static byte[] getimage(String srcPath) 
	{
	    BitmapFactory.Options newOpts = new BitmapFactory.Options();
	    //Only read the bounds of the picture
	    newOpts.inJustDecodeBounds = true;
	    // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
	    // outHeight.
	    BitmapFactory.decodeFile(srcPath,newOpts);//height,width
	    
	    newOpts.inJustDecodeBounds = false;
	    int w = newOpts.outWidth;
	    int h = newOpts.outHeight;
	    
	    float hh = 800f;
	    float ww = 480f;
	    int be = 1;
	    // For 1920x1080, the width branch gives (int)(1920/480)=4. For 1080x1920, the height
	    // branch gives (int)(1920/800)=2. A square image keeps 1 at any size. The decoder treats
	    // non-power-of-two values such as 3 as the next lower power of two.
	    if (w > h && w > ww) 
	    {
	      be = (int) (newOpts.outWidth / ww);
	    } 
	    else if (w < h && h > hh) 
	    {
	      be = (int) (newOpts.outHeight / hh);
	    }
	    if (be <= 0)
	      be = 1;
	    newOpts.inSampleSize = be;
	    Bitmap bitmap = BitmapFactory.decodeFile(srcPath,newOpts);
	    return compressImage(bitmap,100);
	}
	
	public static Bitmap comp(Bitmap image) 
	{
	      
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	    // If the full-quality JPEG exceeds 1024 KB, it is re-encoded at quality 50, and later
	    // steps work from that smaller encoding.
	    if( baos.toByteArray().length / 1024>1024) 
	    {
	        baos.reset();
	        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
	    }
	    ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
	    BitmapFactory.Options newOpts = new BitmapFactory.Options();
	      
	    newOpts.inJustDecodeBounds = true;
	    Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
	    newOpts.inJustDecodeBounds = false;
	    int w = newOpts.outWidth;
	    int h = newOpts.outHeight;
	    
	    float hh = 800f;		
	    float ww = 480f;		
	    
	    int be = 1;		
	    
	    if (w > h && w > ww) 
	    {			
	        be = (int) (newOpts.outWidth / ww);
	    } 
	    else if (w < h && h > hh) 
	    {		
	        be = (int) (newOpts.outHeight / hh);
	    }
	    if (be <= 0)
	        be = 1;
	    newOpts.inSampleSize = be;
	    // The earlier stream was consumed by the bounds-only decode, so a new stream over the same
	    // bytes is needed for the real decode.
	    isBm = new ByteArrayInputStream(baos.toByteArray());
	    bitmap =BitmapFactory.decodeStream(isBm, null, newOpts);
	    byte[] byteBm = compressImage(bitmap,100);
	    isBm = new ByteArrayInputStream(byteBm);
	    
	    // Decodes the final JPEG with default options, so the Bitmap has the subsampled
	    // dimensions.
	    bitmap = BitmapFactory.decodeStream(isBm, null, null);
	    return bitmap;
	}
}
