/*
 * Drives the consultant project screen from the customer card menu: a call status of presentation
 * asks for both a video and an audio recording. The test makes both with the recorder screens,
 * plays them back, saves the project and checks the server's FPROJECT row. The other tests run
 * AudioRecActivity and VideoRecordingActivity on their own to check stop, cancel, the time limit
 * and the back key. The private helpers stand in for Android handing screens and results around:
 * next builds whatever screen an activity last started, click opens a list row by its label, and
 * record runs a recorder and passes its result back to the paused caller.
 */
package com.solbetra.mediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.cakrajawara.AudioRecActivity;
import com.solbetra.cakrajawara.ConsultanActivity;
import com.solbetra.cakrajawara.CreateProjectActivity;
import com.solbetra.cakrajawara.VideoRecordingActivity;
import com.solbetra.eskacrm.R;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceAutoSend;
import com.solbetra.transaction.CustCard_Menu;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** J31: a consultant visit's call status asks for a video and a recording; both are made, shown, played, saved and sent. */
@RunWith(EskaTestRunner.class)
public class MediaJobsTest {
    /**
     * Runs before every test: AppFlow.reset() first, then the camera setup.
     */
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        // Registers camera 0 with ShadowCamera, so that VideoRecordingActivity has a camera to
        // open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    @Test
    public void callStatusVideoAndAudioAreRecordedPlayedAndSent() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            GblVariabel.strCustNo = "C0001"; // as DailySalesman leaves it for the Custcard menu tab
            // Menu rows are found by their translated labels, not by position.
            CreateProjectActivity list = (CreateProjectActivity) click(AppFlow.open(CustCard_Menu.class),
                    Translate.translateObject.getAktifitas_project()).get();
            list.BtnAdd(null);
            // BtnAdd starts the list's next screen, where the create-project row opens
            // ConsultanActivity; its controller is kept because record pauses and resumes it.
            ActivityController<ConsultanActivity> cc = click(next(list).get(), Translate.translateObject.getCreate_project());
            ConsultanActivity c = cc.get();
            AppFlow.type(c, R.id.editText9, "PABRIK BARU");
            AppFlow.type(c, R.id.editText8, "CIKARANG");
            AppFlow.type(c, R.id.editText5, "PAK ANDI");
            AppFlow.type(c, R.id.editText7, "0811");
            ((Spinner) c.findViewById(R.id.spinner3)).setSelection(2); // 03 PRESENTASI: audio and video
            shadowOf(Looper.getMainLooper()).idle();
            // View.VISIBLE is 0, so the bitwise OR is 0 only when both rows are visible; GONE or
            // INVISIBLE on either one gives a non-zero value.
            assertEquals(View.VISIBLE, c.findViewById(R.id.linearvideo).getVisibility() | c.findViewById(R.id.linearaudio).getVisibility()); // both rows
            c.onVideoRec(null);
            record(cc, VideoRecordingActivity.class);
            c.onRecording(null);
            record(cc, AudioRecActivity.class);
            // The file names the screen must show are built from the transaction date, S001, D01,
            // the customer, the document number and the status code 03, with "vid_" and .mp4 for
            // video and "_.3gp" for audio.
            String name = GblVariabel.paramDat.getTransDate() + "-S001-D01-C0001-" + GblVariabel.strDocNo + "-03";
            String video = "vid_" + name + ".mp4", audio = name + "_.3gp";
            // Both files are offered through the app's content provider under
            // EskaMobile/FotoSurvey.
            String dir = "content://com.solbetra.eskacrm.provider/external/EskaMobile/FotoSurvey/";
            assertEquals(video, ((TextView) c.findViewById(R.id.txtVideoRecording)).getText().toString());
            assertEquals(audio, ((TextView) c.findViewById(R.id.txtAudioRecording)).getText().toString());
            c.findViewById(R.id.linearVideoRecording).performClick();
            ActivityController<VideoPlayerCrmActivity> shown = next(c);
            VideoView player = shown.get().findViewById(R.id.videoView);
            assertEquals(dir + video, shadowOf(player).getVideoURIString());
            assertTrue(player.isPlaying());
            // The player is torn down through its controller, like a closed screen.
            shown.pause().stop().destroy(); // closed, its status bar thread ends
            // Its thread classes are named with the player class as prefix, so the wait ends when
            // none of them is still running.
            AppFlow.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getClass().getName().startsWith(VideoPlayerCrmActivity.class.getName())));
            c.findViewById(R.id.linearAudioRecording).performClick(); // offered to a player app
            // The audio row starts a chooser; the player intent inside it, under EXTRA_INTENT,
            // carries the file's URI.
            Intent play = shadowOf(c).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(dir + audio, play.getDataString());
            c.BtnSave(null);
            new Obj_EVISIT().createTimeVisit(GblFunction.getDateTime1(), "0", "0", "0", ""); // day open, visit done
            new Obj_ERUTE().updateRuteStsVisit("C0001", "S");
            // The alarm receiver then sends the project; the wait ends once the server row joins
            // both file names.
            new ServiceAutoSend().onReceive(RuntimeEnvironment.getApplication(), new Intent());
            AppFlow.waitUntil(() -> (video + audio).equals(server.scalar(
                    "SELECT CALL_VIDIO||CALL_AUDIO FROM FPROJECT WHERE CUSTNO='C0001' AND PROJECT_NAME='PABRIK BARU'")));
        }
    }

    @Test
    public void stoppedRecordingCountsNoFurther() throws Exception {
        File file = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/c_.3gp");
        file.getParentFile().mkdirs();
        ActivityController<AudioRecActivity> rec = Robolectric.buildActivity(AudioRecActivity.class,
                new Intent().putExtra("pathname", file.getPath()).putExtra("durationInSeconds", 1)).setup();
        // The first onRec starts recording and the second stops it, before the screen is
        // destroyed.
        rec.get().onRec(null);
        rec.get().onRec(null); // stop
        rec.pause().stop().destroy();
        Thread.sleep(1500); // the limit's second passes
        // Idling runs any timer work posted for the limit; the shown time must stay at 00:00:01.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:01", ((TextView) rec.get().findViewById(R.id.txtTime)).getText().toString()); // no tick once closed
    }

    @Test
    public void recordingCancelledMidwayIsDeleted() throws Exception {
        File file = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/a_.3gp");
        file.getParentFile().mkdirs();
        AudioRecActivity rec = Robolectric.buildActivity(AudioRecActivity.class,
                new Intent().putExtra("pathname", file.getPath())).setup().get();
        rec.onRec(null);
        // The four bytes stand in for the file a device's recorder would leave, so that its
        // deletion can be seen.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        rec.onCancel(null);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes on the cancel dialog finishes the screen with RESULT_CANCELED and removes the file.
        assertTrue(rec.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rec).getResultCode());
        assertTrue(!file.exists());
    }

    @Test
    public void recordingDeletedBeforeItsLimitIsNotStoppedAgain() throws Exception {
        File file = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/b_.3gp");
        file.getParentFile().mkdirs();
        AudioRecActivity rec = Robolectric.buildActivity(AudioRecActivity.class,
                new Intent().putExtra("pathname", file.getPath()).putExtra("durationInSeconds", 1)).setup().get();
        rec.onRec(null);
        // The recording is cancelled before its one-second limit; after the limit passes, the
        // result must still be RESULT_CANCELED.
        rec.onCancel(null);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Thread.sleep(1500); // the limit passes
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rec).getResultCode()); // the limit's stop skipped: a device throws there
    }

    @Test
    public void videoCancelledByBackReleasesTheCamera() throws Exception {
        File file = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/v.mp4");
        file.getParentFile().mkdirs();
        VideoRecordingActivity rec = Robolectric.buildActivity(VideoRecordingActivity.class,
                new Intent().putExtra("pathname", file.getPath())).setup().get();
        rec.onRec(null);
        // BACK during recording must finish the screen and release its camera, which is read from
        // the private field "camera".
        rec.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(rec.isFinishing());
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(rec, "camera")).isReleased());
    }

    /** The recorder the screen started for a result, tapped to start and to stop; its result back to the screen. */
    private static void record(ActivityController<?> under, Class<? extends Activity> type) throws Exception {
        // The caller's last started intent must target this recorder; the caller is then paused,
        // as when another screen covers it.
        Intent in = shadowOf(under.get()).getNextStartedActivity();
        assertEquals(type.getName(), in.getComponent().getClassName());
        under.pause();
        Activity rec = Robolectric.buildActivity(type, in).setup().get();
        // onRec is reached by reflection, so one helper serves both recorder classes; the first
        // call starts recording and the second stops it.
        type.getMethod("onRec", View.class).invoke(rec, (Object) null);
        // Robolectric's MediaRecorder writes nothing: the file at the path it was given, as a device leaves it.
        Files.write(new File(in.getStringExtra("pathname")).toPath(), new byte[] {0, 0, 0, 24});
        type.getMethod("onRec", View.class).invoke(rec, (Object) null);
        assertTrue(rec.isFinishing());
        // Stopping finishes the recorder; its result code and intent are handed to the caller,
        // which then resumes.
        shadowOf(under.get()).receiveResult(in, shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
        under.resume();
    }

    private static <T extends Activity> ActivityController<T> click(Activity a, String label) throws Exception {
        // Looks for the row in the screen's listView1, whose adapter items are maps.
        ListView lv = a.findViewById(R.id.listView1);
        // Takes the first row whose map holds the label and whose click is handled, then returns
        // the screen that click started.
        for (int i = 0; ; i++)
            if (((Map<?, ?>) lv.getAdapter().getItem(i)).containsValue(label) && lv.performItemClick(null, i, i)) return next(a);
    }

    private static <T extends Activity> ActivityController<T> next(Activity a) throws Exception {
        // The main looper is idled first, so that starts posted by a click have run; the started
        // activity's class is then loaded from the intent's component and run through setup.
        shadowOf(Looper.getMainLooper()).idle();
        Intent in = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(in.getComponent().getClassName()), in).setup();
    }
}
