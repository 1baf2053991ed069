package com.solbetra.module;
import android.graphics.BitmapFactory;
import android.os.Environment;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Image-compression helpers that rewrite a picture file on external storage with bytes
// produced by CompressImageUtil.
public final class GblFunction {

	/**
	 * Overwrites the file at pathImage with the bytes from CompressImageUtil.getimage. Returns
	 * silently when external storage is not mounted or the file does not exist.
	 */
	public static void compressImage(String pathImage) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File file = new File(pathImage);
        if (!file.exists()) {
            return;
        }

        BitmapFactory.decodeFile(pathImage);
        // The compressed bytes must be fully in memory before line 34, because opening a
        // FileOutputStream on the same path truncates the file.
        byte[] bitmapdata = CompressImageUtil.getimage(pathImage);

        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bitmapdata);

        try {
            OutputStream fo;
            fo = new FileOutputStream(pathImage);
            byte buffer[] = new byte[1024];
            int numberOfBytesRead;
            // Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes are
            // written as 1024, 1024 and 452.
            while ((numberOfBytesRead = byteArrayInputStream.read(buffer)) > 0) {
                fo.write(buffer, 0, numberOfBytesRead);
            }
            fo.flush();
            fo.close();
            byteArrayInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as compressImage.
     */
    public static void compressImage1(String pathImage) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File file = new File(pathImage);
        if (!file.exists()) {
            return;
        }

        BitmapFactory.decodeFile(pathImage);
        byte[] bitmapdata = CompressImageUtil.getimage(pathImage);
        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bitmapdata);

        try {
            OutputStream fo;
            fo = new FileOutputStream(pathImage);
            byte buffer[] = new byte[1024];
            int numberOfBytesRead;
            while ((numberOfBytesRead = byteArrayInputStream.read(buffer)) > 0) {
                fo.write(buffer, 0, numberOfBytesRead);
            }
            fo.flush();
            fo.close();
            byteArrayInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
