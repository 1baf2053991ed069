/*
 * Plays a local video full screen in the same way as the ActivityCore-based player, but with the
 * setup written directly in onCreate. The extras and shared state are read first, then initControl
 * binds the VideoView, then fillForm starts the status-bar loop and playback. The extras "path"
 * and "filename" must both be present, since each is trimmed without a null check.
 */
package com.solbetra.mediaPlayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.solbetra.eskacrm.R;

import java.io.File;

public class VideoPlayerCrmActivity extends Activity {

    private Handler handler;
    /**
     * Read by the background loop and cleared by onDestroy on the main thread, hence volatile.
     */
    private volatile boolean running = true;
    /**
     * Counts seconds since the status bar was seen. The bar is hidden again when it reaches 2.
     */
    private int timeVisible;
    private boolean statusBarVisibility;
    private MediaController mediaController;
    private String path;
    private String filename;

    //defining view objects
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);

        filename = getIntent().getStringExtra("filename").trim();
        path = getIntent().getStringExtra("path").trim();
        statusBarVisibility = false;
        // Bound to the main thread's looper, where the posted window checks must run.
        handler = new Handler();
        timeVisible = 1;

        mediaController = new MediaController(this);
        initControl();
        fillForm();
    }

    private void initControl() {
        videoView = (VideoView) findViewById(R.id.videoView);
    }

    private void fillForm() {
        // Re-hides the status bar about two seconds after it becomes visible
        new Thread() {
            public void run() {
                while (running){
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(statusBarVisibility){
                                        if(timeVisible >= 2){
                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                                            statusBarVisibility = false;
                                        } else {
                                            timeVisible++;
                                        }
                                    } else {
                                        // Any flags value other than exactly FULLSCREEN counts as
                                        // visible. From that tick the count goes 1, then 2, and
                                        // the bar is hidden on the third tick.
                                        if (getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_FULLSCREEN){
                                            statusBarVisibility = true;
                                            timeVisible = 1;
                                        }
                                    }
                                }catch (Exception e){
                                }
                            }
                        });

                        // The sleep paces the loop. An InterruptedException is caught, and the
                        // loop continues while running is true.
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }
        }.start();

        //Setting the screen to full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        mediaController.setAnchorView(videoView);


        // Path and file name are concatenated directly, so the path needs a trailing separator.
        // The authority must match a FileProvider declared as the package name plus ".provider".
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(path + filename));
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        running = false;
        // Removes runnables still queued; the loop itself ends after its next wake-up.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pins the requested orientation to the newly reported one.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
