/*
 * Starts a StubServer, runs the initial download through AppFlow, then opens the login screen and
 * dumps it. Each visible text and hint is printed depth-first, and the window is drawn into a
 * bitmap saved as PNG. It asserts nothing; the output is meant to be read.
 */
package com.solbetra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbetra.eskacrm.main;
import com.solbetra.model.EConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start (README): the back end's stand-in, the settings screen pointed at it, the initial download,
 * then the launcher's login screen, whose texts are printed and whose picture goes to target/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(EskaTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppFlow.reset();
        // A free port is enough here; leaving the try stops the server process.
        try (StubServer server = StubServer.start(false)) {
            System.out.println("back end: " + server.url() + " (store " + server.data + ")");
            AppFlow.download(server.url());
            main screen = AppFlow.open(main.class);
            // Read back from the saved configuration, so it shows what the settings screen
            // actually stored.
            System.out.println("server address (settings): " + new EConfigModel().getData().getWebadd());
            // Runs pending main-thread work, so the window is laid out before its size is read.
            ShadowLooper.idleMainLooper();
            View root = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getTitle() + " ==");
            print(root);
            // Before layout the size is zero, and createBitmap rejects a zero width or height.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/start.png");
        }
    }

    private static void print(View v) {
        // Buttons and edit fields extend TextView, so their labels print too. Only the view's own
        // visibility is checked. An empty field with hint "User" prints as "  (User)".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            TextView t = (TextView) v;
            String hint = t.getHint() == null ? "" : " (" + t.getHint() + ")";
            if (t.getText().length() > 0 || hint.length() > 0) System.out.println("  " + t.getText() + hint);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
