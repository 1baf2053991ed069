package com.solbetra.module;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Entry names are appended directly to the location. The location must end with a separator for
 * files to land inside that folder.
 */
public class Decompress
{
	private String _zipFile;
    private String _location;

    public Decompress(String zipFile, String location)
    {
    	_zipFile = zipFile;
    	_location = location;
    	// Creates the target folder up front.
    	_dirChecker("");
    }
	
    public void unzip()
    {
    	try
    	{
    		FileInputStream fin = new FileInputStream(_zipFile);
    		ZipInputStream zin = new ZipInputStream(fin);
    		ZipEntry ze = null;
    		
    		while ((ze = zin.getNextEntry()) != null)
    		{
    			Log.v("Decompress", "Unzipping "+ze.getName());
    			
    			// Entries that resolve outside the target folder, such as names with "..", are
    			// skipped, not written.
    			if(!_isInsideLocation(ze.getName()))
    			{
    				Log.w("Decompress", "Skipping entry outside target folder: "+ze.getName());
    				zin.closeEntry();
    				continue;
    			}
    			
    			if(ze.isDirectory())
    			{
    				_dirChecker(ze.getName());
    			} 
    			else
    			{
    				FileOutputStream fout = new FileOutputStream(_location+ze.getName());
    				for(int c = zin.read(); c != -1; c = zin.read())
    				{
    					fout.write(c);
    				}
    				
    				zin.closeEntry();
    				fout.close();
    			}
    		}
    		
    		zin.close();
    	}
    	catch(Exception e)
    	{
    		// Any failure is only logged. Entries already written stay on disk.
    		Log.e("Decompress", "unzip", e);
    	}
    }

    /**
     * Appending "x" and taking the parent gives the canonical folder that concatenated names land
     * in. The trailing separator keeps a sibling like "out2" from passing a prefix check against
     * "out".
     */
    private boolean _isInsideLocation(String name) throws IOException
    {
    	File base = new File(_location+"x").getCanonicalFile().getParentFile();
    	String target = new File(_location+name).getCanonicalPath();
    	String basePath = base.getPath();
    	if(!basePath.endsWith(File.separator))
    	{
    		basePath = basePath + File.separator;
    	}
    	return target.startsWith(basePath);
    }

    private void _dirChecker(String dir)
    {
    	File f = new File(_location+dir);
    		
    	if(!f.isDirectory())
    	{
    		f.mkdirs();
    	}
    }
}
