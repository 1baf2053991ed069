package com.solbetra.surfaceView;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Surface that shows the preview of the given camera: the preview starts when the surface is
 * created and stops when it is destroyed. The camera is opened and released by the caller.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    protected Camera mCamera;

    public CameraSurfaceView(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d("CameraSurfaceView", "Error setting camera preview: " + e.getMessage());
        } catch (RuntimeException e) {
            Log.d("CameraSurfaceView", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // The preview is restarted on the changed surface.
        try {
            mCamera.stopPreview();
        } catch (RuntimeException e) {
        }
        surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The caller may already have released the camera, which makes stopPreview throw.
        try {
            mCamera.stopPreview();
        } catch (RuntimeException e) {
        }
    }
}
