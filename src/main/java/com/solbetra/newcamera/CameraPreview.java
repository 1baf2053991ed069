package com.solbetra.newcamera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;

import com.solbetra.interfaces.OnFocusListener;
import com.solbetra.surfaceView.CameraSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview for MainActivity. A touch focuses the camera at the touched point; when the focus
 * succeeds and a picture is wanted (setNeedToTakePic), the context's OnFocusListener.onFocused is
 * called.
 */
public class CameraPreview extends CameraSurfaceView {
	private Context mContext;
	private boolean needToTakePic = false;

	public CameraPreview(Context context, Camera camera) {
		super(context, camera);
		mContext = context;
	}

	public void setNeedToTakePic(boolean needToTakePic) {
		this.needToTakePic = needToTakePic;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && mCamera != null) {
			try {
				mCamera.cancelAutoFocus();
				Camera.Parameters parameters = mCamera.getParameters();
				if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
					// Focus areas use -1000..1000 on both axes, whatever the view size.
					int x = (int) (event.getX() / getWidth() * 2000) - 1000;
					int y = (int) (event.getY() / getHeight() * 2000) - 1000;
					Rect area = new Rect(Math.max(x - 100, -1000), Math.max(y - 100, -1000),
							Math.min(x + 100, 1000), Math.min(y + 100, 1000));
					List<Camera.Area> areas = new ArrayList<Camera.Area>();
					areas.add(new Camera.Area(area, 1000));
					parameters.setFocusAreas(areas);
					mCamera.setParameters(parameters);
				}
				mCamera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						if (success && needToTakePic) {
							((OnFocusListener) mContext).onFocused();
						}
					}
				});
			} catch (RuntimeException e) {
			}
		}
		return true;
	}
}
