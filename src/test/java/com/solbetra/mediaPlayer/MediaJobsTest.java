package com.solbetra.mediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.VideoView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.cakrajawara.VideoRecordingActivity;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** J31: a video recorded with the app's recorder and played back, as the consultant screens call them. */
@RunWith(EskaTestRunner.class)
public class MediaJobsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void recordedVideoIsPlayedBack() throws Exception {
        String dir = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
        ActivityController<VideoRecordingActivity> rec = Robolectric.buildActivity(VideoRecordingActivity.class,
                new Intent().putExtra("pathname", dir + "vid_1.mp4")).setup();
        rec.get().onRec(null); // start
        rec.get().onRec(null); // stop
        assertTrue(rec.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rec.get()).getResultCode());

        VideoPlayerCrmActivity player = AppFlow.open(VideoPlayerCrmActivity.class,
                new Intent().putExtra("path", dir).putExtra("filename", "vid_1.mp4"));
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals("content://com.solbetra.eskacrm.provider/external/EskaMobile/FotoSurvey/vid_1.mp4",
                shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}
