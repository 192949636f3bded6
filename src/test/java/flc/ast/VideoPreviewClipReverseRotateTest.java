/*
 * Robolectric tests that drive the preview, clip, reverse and rotate screens with a fake media
 * store and a real test video. Each screen is reached either through open, which goes from the
 * launcher through the album picker, or through screen, which sets the static sVideoPath and
 * builds the activity. Saved files land in store.saved, where their bytes are compared with the
 * source or with the edited file. The tests run ffprobe and ffmpeg as outside processes to check
 * durations and sizes, and to compare first and last frames shrunk to 16x12 grey levels.
 */
package flc.ast;

import static flc.ast.TestSupport.dialogMessages;
import static flc.ast.TestSupport.toast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 10: preview, clip, reverse and rotate/flip, each from the launcher as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewClipReverseRotateTest {
    /**
     * Fake media store, made fresh for each test; every file a screen saves is appended to its
     * saved list, in order.
     */
    private TestSupport.MediaStoreProvider store;
    /**
     * The source clip every screen edits: three seconds at 160x120, as the duration and size
     * checks below expect.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.mediaStore();
        video = TestSupport.video("pattern.mp4", 3, 160, 120);
        // Registered with 3000 ms, so each screen's total-time label reads 00:03 and the album
        // picker lists this clip as its first item.
        store.add(video, 3000, true);
    }

    @Test
    public void everyScreenPlaysPausesSeeksAndResetsOnCompletion() throws Exception {
        // The same playback script runs on all four screens, each built through screen so that it
        // reads the static path.
        for (Class<? extends Activity> c : List.of(VideoPreviewActivity.class, VideoClipsActivity.class,
                VideoBackPlayActivity.class, VideoRotateActivity.class)) {
            playback(screen(c));
        }
    }

    @Test
    public void previewSavesTheVideoToPublicStorage() throws Exception {
        // the shot screen hands its recording over this way
        VideoPreviewActivity.sVideoPath = video.getPath();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        // its own save button; the top bar's is hidden
        preview.mDataBinding.ivSave.performClick();
        // Runs the posted save work so the copy and its toast exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, store.saved.size());
        // The saved file must equal the source byte for byte, so the preview copies the file
        // rather than encoding it again.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(store.saved.get(0).toPath()));
        assertEquals("Saved", toast());
    }

    @Test
    public void clipSavesTheChosenRange() throws Exception {
        // A save before either slider has moved gives the prompt and stores nothing.
        Activity clips = open(R.id.tvVideoClips);
        TestSupport.tap(clips, R.id.ivSave);
        assertEquals("Please select the part to keep", toast());
        assertTrue(store.saved.isEmpty());

        View track = ((ScrollClipVideoTrackView) clips.findViewById(R.id.trackView)).getClipVideoTrackView();
        // Each slider handle is 14 dp wide, turned into pixels by the screen density; the strip
        // between the handles stands for the whole 3 s. For example, at density 1 with a 328 px
        // track, handle is 14 and strip is 300, so the left drag goes from 14 to 114 (1 s) and the
        // right drag from 314 to 214 (2 s).
        float handle = 14 * clips.getResources().getDisplayMetrics().density;
        float strip = track.getWidth() - 2 * handle;
        assertTrue(strip > 0);
        drag(track, handle, handle + strip / 3);                 // left slider to 1 s
        drag(track, handle + strip, handle + strip * 2 / 3);     // right slider to 2 s
        TestSupport.tap(clips, R.id.ivSave);
        // Runs the looper until a file has been saved, collecting each message the progress dialog
        // showed along the way.
        List<String> messages = dialogMessages(() -> !store.saved.isEmpty());
        assertTrue(messages.toString(), messages.get(0).endsWith(" 0%"));
        // At least one message in between reports real progress, such as "Clipping 40%".
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.matches("Clipping [1-9]\\d*%")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Saved", toast());
        // The kept range runs from 1 s to 2 s, so the file lasts about one second, within 0.15 s
        // for frame rounding.
        assertEquals(1.0, duration(store.saved.get(0)), 0.15);
    }

    @Test
    public void reverseMakesTheReversedFileOnceAndSavesTheSelection() throws Exception {
        Activity back = open(R.id.tvVideoReverse);
        VideoView view = back.findViewById(R.id.videoView);
        // The forward option plays the source itself.
        TestSupport.tap(back, R.id.llVideoBack);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());

        TestSupport.tap(back, R.id.llVideoUpend);
        // Reversing is finished once the view has been switched to a path other than the source.
        List<String> messages = dialogMessages(() -> !video.getPath().equals(shadowOf(view).getVideoPath()));
        assertEquals("Creating reversed video 0%", messages.get(0));
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.matches("Creating reversed video [1-9]\\d*%")));
        File reversed = new File(shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        assertEquals(3.0, duration(reversed), 0.15);
        // its first picture is the source's last
        byte[] first = frame(reversed, false);
        assertTrue(difference(first, frame(video, true)) < 4);
        assertTrue(difference(first, frame(video, false)) > 10);

        // Save copies whichever file the chosen mode plays: first the reversed file, then after
        // switching back to forward, the source.
        TestSupport.tap(back, R.id.ivSave);
        assertArrayEquals(Files.readAllBytes(reversed.toPath()), Files.readAllBytes(store.saved.get(0).toPath()));
        TestSupport.tap(back, R.id.llVideoBack);
        TestSupport.tap(back, R.id.ivSave);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(store.saved.get(1).toPath()));

        // the second time the same file plays, with nothing made
        int dialogs = ShadowDialog.getShownDialogs().size();
        String[] work = reversed.getParentFile().list();
        TestSupport.tap(back, R.id.llVideoUpend);
        assertEquals(reversed.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(work.length, reversed.getParentFile().list().length);
        // No save has happened since the earlier ones, so the latest toast is still theirs.
        assertEquals("Saved", toast());
    }

    @Test
    public void rotateMakesEachChoiceFromTheSourceAndSavesIt() throws Exception {
        Activity rotate = open(R.id.tvVideoRotation);
        VideoView view = rotate.findViewById(R.id.videoView);
        TestSupport.tap(rotate, R.id.ivSave);
        // Saving with no option chosen prompts and stores nothing.
        assertEquals("Choose a rotation first", toast());
        assertTrue(store.saved.isEmpty());

        File turned = choose(rotate, R.id.tvClockwise270);
        // A 270 degree turn swaps width and height, so 160x120 becomes 120x160.
        assertEquals("120x160", size(turned));
        File mirrored = choose(rotate, R.id.tvFlipHorizontal);
        assertEquals("160x120", size(mirrored));
        // A horizontal flip must look like the source's first frame mirrored left to right, and
        // unlike the source itself.
        assertTrue(difference(frame(mirrored, false), turn(frame(video, false), false)) < 4);
        assertTrue(difference(frame(mirrored, false), frame(video, false)) > 10);
        File upsideDown = choose(rotate, R.id.tvFlipVertically);
        // Half a turn reverses both rows and columns, and mirroring it reverses the columns back,
        // which leaves only the rows upside down: a vertical flip.
        assertTrue(difference(frame(upsideDown, false), turn(turn(frame(video, false), true), false)) < 4);
        assertTrue(difference(frame(upsideDown, false), frame(video, false)) > 10);
        TestSupport.tap(rotate, R.id.ivSave);
        // Save copies the latest choice, the vertical flip.
        assertArrayEquals(Files.readAllBytes(upsideDown.toPath()), Files.readAllBytes(store.saved.get(0).toPath()));
        assertEquals("Saved", toast());

        // Choosing the original marks it as selected and plays the source again, and a save then
        // copies the source unchanged.
        TestSupport.tap(rotate, R.id.tvRotationOriginalTrigger);
        assertSelected(rotate, R.id.tvRotationOriginalTrigger);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        TestSupport.tap(rotate, R.id.ivSave);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(store.saved.get(1).toPath()));
    }

    @Test
    public void editsOfAVanishedSourceFailWithTheirMessage() throws Exception {
        // All three screens are built while the file still exists, so each starts up normally
        // before its source disappears.
        Activity clips = screen(VideoClipsActivity.class);
        Activity rotate = screen(VideoRotateActivity.class);
        Activity back = screen(VideoBackPlayActivity.class);
        View track = ((ScrollClipVideoTrackView) clips.findViewById(R.id.trackView)).getClipVideoTrackView();
        // Drags the right slider from the track's far edge to its middle, so a range is chosen and
        // the clip save gets past its prompt.
        drag(track, track.getWidth() - 1, track.getWidth() / 2f);
        assertTrue(video.delete());

        TestSupport.tap(clips, R.id.ivSave);
        // Each failure must show its toast within 20 s, and its progress dialog must be closed
        // afterwards.
        TestSupport.waitFor(() -> "Clipping failed".equals(toast()), 20000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestSupport.tap(rotate, R.id.tvClockwise270);
        TestSupport.waitFor(() -> "Rotating failed".equals(toast()), 20000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.tap(rotate, R.id.ivSave);
        // A failed rotation leaves no choice made, so save prompts again.
        assertEquals("Choose a rotation first", toast());

        TestSupport.tap(back, R.id.llVideoUpend);
        TestSupport.waitFor(() -> "Reversing failed".equals(toast()), 20000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // with no reversed file, save in reverse mode has nothing to copy
        TestSupport.tap(back, R.id.ivSave);
        assertTrue(store.saved.isEmpty());
    }

    /** Menu entry -> album picker -> first video -> OK: the editor it opens. */
    private Activity open(int entryId) throws Exception {
        // The picker opened from the launcher's menu entry; its first album item is the only
        // registered video.
        ChooseAlbumActivity picker = TestSupport.picker(TestSupport.start(), entryId);
        TestSupport.tapItems(picker.findViewById(R.id.rvAlbum), 0);
        TestSupport.tap(picker, R.id.tvOk);
        // The activity that the picker's OK starts.
        return TestSupport.next(picker);
    }

    /** A video screen started with the source in its static path, as the album picker does. */
    private Activity screen(Class<? extends Activity> c) throws Exception {
        // The field is public and static, so reflection sets it with a null target; a screen
        // without such a field throws NoSuchFieldException here.
        c.getField("sVideoPath").set(null, video.getPath());
        return Robolectric.buildActivity(c).setup().get();
    }

    /** What a player does on a screen: prepared, play, the host moving on, pause, a seek, the end. */
    private void playback(Activity a) throws Exception {
        VideoView view = a.findViewById(R.id.videoView);
        TextView current = a.findViewById(R.id.tvCurrentTime);
        TextView total = a.findViewById(R.id.tvTotalTime);
        SeekBar bar = a.findViewById(R.id.seekBar);
        String name = a.getClass().getSimpleName();
        // The total is shown before any player is prepared, taken from the 3000 ms registered in
        // the store.
        assertEquals(name, "00:03", total.getText().toString());
        // A player prepared on the real file is handed to the view's prepared listener, as a
        // device would do; the seek bar's maximum becomes the 3000 ms length.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        assertEquals(name, 3000, bar.getMax());

        TestSupport.tap(a, R.id.ivPlay);
        assertTrue(name, view.isPlaying());
        assertIcon(a, R.drawable.icon_bfz);
        // After a seek to 1500 ms while playing, the screen's timer fills in the label and the bar
        // within 500 ms; times are cut down to whole seconds, so 1500 shows 00:01.
        view.seekTo(1500);
        later(500);
        assertEquals(name, "00:01", current.getText().toString());
        assertEquals(name, 1500, bar.getProgress());

        TestSupport.tap(a, R.id.ivPlay);
        assertFalse(name, view.isPlaying());
        assertIcon(a, R.drawable.bjddg_ic_bf);
        // While paused, a seek to 2500 ms leaves the label at 00:01 even after a second, so the
        // timer does not run during a pause.
        view.seekTo(2500);
        later(1000);
        assertEquals(name, "00:01", current.getText().toString());

        bar.setProgress(2200);
        // Letting go of the seek bar moves the view to the bar's position and sets the label at
        // once: 2200 ms shows 00:02.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(name, 2200, view.getCurrentPosition());
        assertEquals(name, "00:02", current.getText().toString());

        TestSupport.tap(a, R.id.ivPlay);
        shadowOf(player).setCurrentPosition(3000);
        // On completion both labels read the full length and the icon goes back to play.
        shadowOf(view).getOnCompletionListener().onCompletion(player);
        assertEquals(name, "00:03", current.getText().toString());
        assertEquals(name, "00:03", total.getText().toString());
        assertIcon(a, R.drawable.bjddg_ic_bf);
        shadowOf(Looper.getMainLooper()).idle();
        // After the posted work runs, the screen has put the player at 1 ms.
        assertEquals(name, 1, player.getCurrentPosition());
        // After completion the timer stays stopped: a seek to 500 ms leaves the label at 00:03.
        view.seekTo(500);
        later(1000);
        assertEquals(name, "00:03", current.getText().toString());
        // Finishing the screen stops its timer before the next screen in the loop starts.
        a.finish();
    }


    private static void later(long ms) {
        // Moves the main looper's clock forward by ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertIcon(Activity a, int drawable) {
        ImageView play = a.findViewById(R.id.ivPlay);
        // The drawable is checked by the resource id it was created from.
        assertEquals(a.getClass().getSimpleName(), drawable, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    private static void assertSelected(Activity a, int chosen) {
        // Exactly the chosen option has the selected background; each of the other three has the
        // normal one.
        for (int id : new int[]{R.id.tvRotationOriginalTrigger, R.id.tvClockwise270, R.id.tvFlipHorizontal, R.id.tvFlipVertically}) {
            int bg = shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
            assertEquals(id == chosen ? R.drawable.bg_rotate_sel : R.drawable.bg_rotate_nor, bg);
        }
    }

    /** Taps a rotate option and waits for its new file to play: that file. */
    private static File choose(Activity rotate, int option) throws Exception {
        VideoView view = rotate.findViewById(R.id.videoView);
        // The path before the tap, so the wait below ends when the new file starts playing.
        String before = shadowOf(view).getVideoPath();
        TestSupport.tap(rotate, option);
        assertSelected(rotate, option);
        List<String> messages = dialogMessages(() -> !before.equals(shadowOf(view).getVideoPath()));
        assertEquals("Rotating…", messages.get(0));
        assertTrue(view.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return new File(shadowOf(view).getVideoPath());
    }

    /** Runs the main looper until done, noting each new message of the progress dialog. */

    private static void drag(View v, float from, float to) {
        // Sends a press, a move to the midpoint and a release at the target, at the view's
        // vertical middle and 50 ms apart, then runs the looper so the view's posted updates take
        // effect.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String run(String... cmd) throws Exception {
        // Only standard output is read and returned; the test fails on any exit code other than 0.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(0, p.waitFor());
        return out.toString().trim();
    }

    private static double duration(File f) throws Exception {
        // Prints just the container duration in seconds, with no key, for example 3.000000.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()));
    }

    private static String size(File f) throws Exception {
        // Width and height of the first video stream, joined by x, for example 160x120.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", f.getPath());
    }

    /** The first or last picture of a video as 16x12 grey levels. */
    private static byte[] frame(File f, boolean last) throws Exception {
        // A temporary file receives the raw frames, 16 times 12, which is 192 bytes per frame.
        File out = File.createTempFile("frame", ".gray");
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        // Starts decoding 0.3 s before the end, so the output ends with the last frame.
        if (last) cmd.addAll(List.of("-sseof", "-0.3"));
        cmd.addAll(List.of("-i", f.getPath(), "-vf", "scale=16:12", "-pix_fmt", "gray", "-f", "rawvideo"));
        // From the start, only one frame is decoded.
        if (!last) cmd.addAll(List.of("-frames:v", "1"));
        cmd.add(out.getPath());
        run(cmd.toArray(new String[0]));
        byte[] all = Files.readAllBytes(out.toPath());
        // Keeps the final 192 bytes: the last decoded frame, or the only one. For example, three
        // tail frames make 576 bytes, and bytes 384 to 575 are kept.
        return java.util.Arrays.copyOfRange(all, all.length - 16 * 12, all.length);
    }

    /** A 16x12 picture turned half round, or mirrored left to right. */
    private static byte[] turn(byte[] p, boolean halfRound) {
        byte[] r = new byte[p.length];
        for (int y = 0; y < 12; y++) {
            for (int x = 0; x < 16; x++) {
                // Columns are always mirrored, and rows are reversed as well for half a turn; for
                // example, pixel (0,0) lands at (15,11) after half a turn.
                r[y * 16 + x] = p[(halfRound ? 11 - y : y) * 16 + 15 - x];
            }
        }
        return r;
    }

    /** Mean absolute difference of grey levels. */
    private static double difference(byte[] a, byte[] b) {
        assertEquals(a.length, b.length);
        long sum = 0;
        // Masking with 0xff reads each byte as 0 to 255 before subtracting; the sum is averaged
        // over every pixel.
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        return (double) sum / a.length;
    }
}
