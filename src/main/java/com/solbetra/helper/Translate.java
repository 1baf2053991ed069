/*
 * Loads translation strings into the static translateObject that screens read for labels such as
 * the confirmation title and the Yes and No buttons. Until loadJson runs, it holds an empty
 * TranslateObject.
 */
package com.solbetra.helper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public abstract class Translate  {
	public static  LangObject langObject = new LangObject();
	private static String jsonStr;
	
	public static TranslateObject translateObject = new TranslateObject();
	
	 public static void loadJson(Context context) {
		  
		 try {
			 
			 File root = Environment.getExternalStorageDirectory();
			 File File = new File(root, "/EskaMobile/db/lang.json");	
				
			 // A lang.json under EskaMobile/db on external storage takes priority and is decoded
			 // with the platform default charset; a null parse keeps the previous object.
			 if(File.exists()){
				 FileInputStream stream = new FileInputStream(File);
				 try { 
					 FileChannel fc = stream.getChannel(); 
					 MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
					 jsonStr = Charset.defaultCharset().decode(bb).toString(); 
					 Log.i("json", jsonStr);
					 TranslateObject parsed = new Gson().fromJson(jsonStr, TranslateObject.class);
					 if (parsed != null) translateObject = parsed;
				 } catch(Exception e){ 
					 e.printStackTrace(); 
				 }
				 finally {
					 stream.close(); 
				 }
			 }
			 else
			 {
				 // Without that file, the bundled asset lang.JSON is read whole and decoded as
				 // UTF-8.
				 try {
				        InputStream is = context.getAssets().open("lang.JSON");
						int size = is.available();
						byte[] buffer = new byte[size];
						is.read(buffer);
						is.close();
						jsonStr = new String(buffer, "UTF-8");
						translateObject = new Gson().fromJson(jsonStr, TranslateObject.class);
				 } catch(IOException e){ 
					 e.printStackTrace(); 
				 }
			 }
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
	 }
	
}
