/*
 * Records a video clip of at most 30 seconds from the default camera into the file path given in
 * the launching intent's "pathname" extra. onCreate opens and orients the camera, shows its
 * preview and sets up the countdown label. onRec switches between two states: starting a
 * MediaRecorder together with a background countdown thread, and stopping everything. The
 * countdown also stops the recording when it reaches zero. Each stop path (the record button, the
 * countdown and the back key) releases the recorder and the camera and finishes the activity, and
 * the back key also deletes the output file and reports RESULT_CANCELED.
 */
package com.solbetra.cakrajawara;

import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskacrm.R;
import com.solbetra.surfaceView.CameraSurfaceView;

import java.io.File;
import java.io.IOException;

public class VideoRecordingActivity extends AppCompatActivity {
    /**
     * Created in onRec when recording starts, and stopped and released by whichever stop path runs
     * first.
     */
    private MediaRecorder mrec;
    private CameraSurfaceView cameraSurfaceView;
    private FrameLayout frameLayout;
    private Camera camera;
    private TextView txtTime;
    private ImageButton imageButton;
    /**
     * Remaining countdown seconds, shown in txtTime and decremented once per second on the UI
     * thread by t1.
     */
    private int seconds;
    private Handler handler;
    /**
     * Countdown thread; interrupting it ends its loop.
     */
    private Thread t1;

    /**
     * Chooses what onRec does next: it is true after a recording has started, and the button or
     * back-key stop sets it back to false.
     */
    private boolean recording = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videorecording);

        camera = switchOnCamera();
        cameraSurfaceView = new CameraSurfaceView(this, camera);
        frameLayout = findViewById(R.id.frameLayout);
        txtTime = findViewById(R.id.txtTime);
        imageButton = findViewById(R.id.imageButton);
        frameLayout.addView(cameraSurfaceView);
        frameLayout.setKeepScreenOn(true);
        handler = new Handler();
        // Clip limit in seconds. The label is minutes:seconds, with a zero added when seconds is
        // under 10, so 30 gives "0:30" and 9 gives "0:09".
        seconds = 30;
        String vlTime = (seconds/60)+":"+((seconds < 10?"0":""))+(seconds % 60);
        txtTime.setText(vlTime);
    }

    /**
     * Opens the default camera and matches the preview and capture rotation to the screen: any
     * orientation other than landscape rotates by 90 degrees, and landscape by 0.
     */
    private Camera switchOnCamera() {
        Camera c = Camera.open();
        Camera.Parameters parameters = c.getParameters();
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            parameters.set("orientation", "portrait");
            c.setDisplayOrientation(90);
            parameters.setRotation(90);
        } else {
            parameters.set("orientation", "landscape");
            c.setDisplayOrientation(0);
            parameters.setRotation(0);
        }
        // Parameter changes take effect only once they are written back with setParameters.
        c.setParameters(parameters);
        return c;
    }

    /**
     * Record button handler. The first tap starts recording and the countdown; the second tap
     * stops, releases the camera and returns RESULT_OK to the caller.
     */
    public void onRec(View v) throws IOException {
        if (recording){
            imageButton.setImageResource(R.drawable.ic_fiber_manual_record_crimson_24dp);
            mrec.stop();
            mrec.release();
            camera.stopPreview();
            camera.release();
            recording = false;
            // Ends the countdown thread so it posts no more ticks after the camera is released.
            t1.interrupt();
            setResult(RESULT_OK);
            finish();
        }else{
            imageButton.setImageResource(R.drawable.ic_stop_black_24dp);
            try {
                t1 = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks once per second until the thread is interrupted.
                        while (!Thread.interrupted()) {
                            try {
                                Thread.sleep(1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the UI thread, so seconds and the views are only
                                        // changed from one thread.
                                        seconds--;
                                        try{
                                            // At zero the clip ends the same way as a manual stop,
                                            // which happens after 30 ticks from the starting value
                                            // of 30.
                                            if (seconds == 0 && recording){
                                                imageButton.setImageResource(R.drawable.ic_fiber_manual_record_crimson_24dp);
                                                mrec.stop();
                                                mrec.release();
                                                camera.stopPreview();
                                                camera.release();
                                                String vlTime = (seconds/60)+":"+((seconds < 10?"0":""))+(seconds % 60);
                                                txtTime.setText(vlTime);
                                                setResult(RESULT_OK);
                                                t1.interrupt();
                                                finish();
                                            }else if (seconds > 0){
                                                String vlTime = (seconds/60)+":"+((seconds < 10?"0":""))+(seconds % 60);
                                                txtTime.setText(vlTime);
                                            }
                                        }catch (Exception e){

                                        }
                                    }
                                });
                            }catch (InterruptedException e){
                                // A sleep that throws clears the interrupt flag; setting it again
                                // lets the while test end the loop.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                });
                t1.start();
            }catch (Exception e){

            }
            recording = true;
            // MediaRecorder needs its setters in this order: camera and sources, then output
            // format, then size, rate and encoders, then output file, and last prepare and start.
            mrec = new MediaRecorder();
            // The camera must be unlocked from this process before MediaRecorder can take it over
            // through setCamera.
            camera.unlock();

            mrec.setCamera(camera);
            mrec.setPreviewDisplay(cameraSurfaceView.getHolder().getSurface());
            mrec.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mrec.setAudioSource(MediaRecorder.AudioSource.MIC);
            mrec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mrec.setAudioEncodingBitRate(196608);

            // A device with a 720p or higher profile records at 1280x720; any other device falls
            // back to 640x480.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_2160P)) {
                mrec.setVideoSize(1280, 720);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
                mrec.setVideoSize(1280, 720);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
                mrec.setVideoSize(1280, 720);
            } else {
                mrec.setVideoSize(640, 480);
            }
            mrec.setVideoFrameRate(15);
            mrec.setVideoEncodingBitRate(1500000);
            mrec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mrec.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // This later call sets the same audio bit rate as above.
            mrec.setAudioEncodingBitRate(196608);
            mrec.setAudioSamplingRate(44100);
            // The file is tagged with the same rotation that switchOnCamera chose.
            mrec.setOrientationHint(this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 90 : 0);
            mrec.setPreviewDisplay(cameraSurfaceView.getHolder().getSurface());
            // The output path comes from the caller; the back key deletes this same file.
            mrec.setOutputFile(getIntent().getStringExtra("pathname"));
            mrec.prepare();
            mrec.start();
        }
    }

    /**
     * Returns true for camera, call and home keys so they do nothing here; back is handled as a
     * cancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            // Ignore camera button.
            return (true);
        }
        else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            // Ignore call button.
            return (true);
        }
        else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back button pressed: cancel and discard the recording.
            if (recording) {
                mrec.stop();
                mrec.release();
                recording = false;
                t1.interrupt();
            }
            // The camera is released even when nothing is recording, because onCreate opened it
            // unconditionally.
            camera.stopPreview();
            camera.release();
            finish();
            setResult(RESULT_CANCELED);
            // Removes whatever the recorder wrote to the caller's path, so a cancelled clip leaves
            // no file behind.
            File f = new File(getIntent().getStringExtra("pathname"));
            if (f.exists()) {
                f.delete();
            }
            return (true);

        }
        else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            // Home button pressed.
            return (true);
        }
        // All other keys go on to default handling.
        return (false);
    }
}
