/*
 * Plays a local video full screen with a MediaController, using a FileProvider URI built from the
 * "path" and "filename" extras. onCreate calls the ActivityCore steps in order. onInstance must
 * come first because onComponentController uses the handler, controller and path it sets.
 * onComponent must bind the VideoView before the controller is anchored to it. A background thread
 * ticks once a second and posts work to the main thread that hides the status bar again after it
 * appears; onDestroy ends that loop.
 */
package com.solbetra.mediaPlayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.solbetra.core.ActivityCore;
import com.solbetra.eskacrm.R;

import java.io.File;

public class VideoPlayerActivity extends AppCompatActivity implements ActivityCore {

    private Handler handler;
    /**
     * Volatile because onDestroy writes it on the main thread while the background loop reads it.
     */
    private volatile boolean running = true;
    /**
     * Counts ticks since the status bar was seen visible. It starts at 1, and the bar is hidden
     * once it reaches 2.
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

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Both extras are required: a missing one makes getStringExtra return null, and trim then
        // throws.
        filename = getIntent().getStringExtra("filename").trim();
        path = getIntent().getStringExtra("path").trim();
        statusBarVisibility = false;
        // Created on the main thread, so posted runnables run there and may touch the window.
        handler = new Handler();
        timeVisible = 1;
        mediaController = new MediaController(this);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onComponent() {
        videoView = (VideoView) findViewById(R.id.videoView);
    }

    @Override
    public void onFillLayout() {
    }

    @Override
    public void onComponentController() {
        // Re-hides the status bar about two seconds after it becomes visible
        new Thread() {
            public void run() {
                while (running){
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Trace: the tick that finds the flags other than exactly
                                    // FULLSCREEN sets statusBarVisibility and resets timeVisible
                                    // to 1. The next tick raises it to 2, and the third hides the
                                    // bar, so the bar stays visible about two seconds.
                                    if(statusBarVisibility){
                                        if(timeVisible >= 2){
                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                                            statusBarVisibility = false;
                                        } else {
                                            timeVisible++;
                                        }
                                    } else {
                                        if (getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_FULLSCREEN){
                                            statusBarVisibility = true;
                                            timeVisible = 1;
                                        }
                                    }
                                }catch (Exception e){
                                }
                            }
                        });

                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }
        }.start();

        //Setting the screen to full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        mediaController.setAnchorView(videoView);


        // path and filename are joined with no separator, so path must end with one, e.g.
        // "/x/videos/" + "a.mp4". getUriForFile throws IllegalArgumentException if the file lies
        // outside the provider's configured roots.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(path + filename));
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Ends the loop after its current sleep and drops runnables already queued on the handler.
        running = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locks the requested orientation to the one just reported. Other orientation values leave
        // it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
}
