/*
 * Robolectric tests for the speed and filter screens, which are reached through the launcher and
 * album picker (open) or by setting each screen's static sVideoPath (speedScreen, filterScreen).
 * The screens' prepared listeners receive a Player that stores PlaybackParams, so the speed a
 * screen sets can be read back. Edits run as background jobs behind progress dialogs; the tests
 * wait on the saved list or on the view's path, then check the result with ffprobe and ffmpeg. A
 * file that cannot be decoded checks each screen's failure toast, and a shared loop checks
 * playback, the seek bar and the back button on both screens.
 */
package flc.ast;

import static flc.ast.TestSupport.texts;
import static flc.ast.TestSupport.toast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.adapter.VideoSpeedAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The speed (menu entry 11) and filter (entry 13) screens, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class VideoSpeedFilterTest {

    /**
     * Fake media store, new for each test; open registers the chosen video in it, and saved
     * collects each saved file.
     */
    private TestSupport.MediaStoreProvider store;

    @Before
    public void setUp() {
        store = TestSupport.mediaStore();
    }

    @Test
    public void speedJob() throws Exception {
        // A two-second 160x120 source.
        File src = TestSupport.video("speed.mp4", 2, 160, 120);
        VideoSpeedActivity a = open(R.id.tvVideoSpeed, src);
        RecyclerView list = a.findViewById(R.id.rvSpeed);
        VideoSpeedAdapter adapter = (VideoSpeedAdapter) list.getAdapter();
        assertTrue(adapter.getItemCount() > 2);
        // Speed 1 is selected when the screen opens.
        assertEquals("1.0", selected(adapter));

        // Scans the list for the item whose speed is exactly 2.
        int two = 0;
        while (adapter.getItem(two).speed != 2f) two++;
        TestSupport.tapItems(list, two);
        assertEquals("2.0", selected(adapter));
        VideoView view = a.findViewById(R.id.videoView);
        // The screen's prepared listener must set a speed of 2 on the player it is given.
        assertEquals(2f, prepare(view).params.getSpeed(), 0f);
        assertTrue(view.isPlaying());

        TestSupport.tap(a, R.id.ivSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog's text starts with the speed progress string.
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith(a.getString(R.string.video_speed_progress)));
        TestSupport.waitFor(() -> !store.saved.isEmpty(), 30000);
        assertEquals(a.getString(R.string.save_success), toast());
        assertFalse(dialog.isShowing());
        // Two seconds played at double speed take about one second.
        assertEquals(1.0, seconds(store.saved.get(0)), 0.15);
    }

    @Test
    public void filterJob() throws Exception {
        File src = TestSupport.video("filter.mp4", 2, 160, 120);
        VideoFilterActivity a = open(R.id.tvVideoFilter, src);
        RecyclerView list = a.findViewById(R.id.rvFilter);
        ImageFilterAdapter adapter = (ImageFilterAdapter) list.getAdapter();
        Set<String> names = new HashSet<>();
        Set<Integer> images = new HashSet<>();
        // Every filter has its own name and picture, and only the first is selected at the start.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).name);
            images.add(adapter.getItem(i).imageRes);
            assertEquals(i == 0, adapter.getItem(i).selected);
        }
        assertEquals(adapter.getItemCount(), names.size());
        assertEquals(adapter.getItemCount(), images.size());

        VideoView view = a.findViewById(R.id.videoView);
        TestSupport.tapItems(list, 1); // grey, as in the photo filter list
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The filter has finished once the view plays a path other than the source.
        TestSupport.waitFor(() -> !src.getAbsolutePath().equals(shadowOf(view).getVideoPath()), 30000);
        assertFalse(dialog.isShowing());
        // The dialog reported some progress before it closed.
        assertTrue(dialog.getProgress() > 0);
        assertTrue(view.isPlaying());
        String result = shadowOf(view).getVideoPath();
        byte[] rgb = frame(result);
        int spread = 0;
        for (int i = 0; i < rgb.length; i += 3) {
            // For each pixel, |r-g| + |g-b| is near zero in grey; for example (120,118,121) gives
            // 2 + 3 = 5. The largest value over all pixels must stay under 12.
            spread = Math.max(spread, Math.abs((rgb[i] & 255) - (rgb[i + 1] & 255)) + Math.abs((rgb[i + 1] & 255) - (rgb[i + 2] & 255)));
        }
        assertTrue("a coloured pixel in the grey video: " + spread, spread < 12);

        TestSupport.tap(a, R.id.ivSave);
        assertEquals(1, store.saved.size());
        // Save copies the filtered file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(result).toPath()), Files.readAllBytes(store.saved.get(0).toPath()));
        assertEquals(a.getString(R.string.save_success), toast());
    }

    @Test
    public void originalAfterAFilterPlaysAndSavesTheSource() throws Exception {
        File src = TestSupport.video("back.mp4", 1, 160, 120);
        VideoFilterActivity a = filterScreen(src);
        RecyclerView list = a.findViewById(R.id.rvFilter);
        VideoView view = a.findViewById(R.id.videoView);
        TestSupport.tapItems(list, 3);
        TestSupport.waitFor(() -> !src.getAbsolutePath().equals(shadowOf(view).getVideoPath()), 30000);

        // Going back to the first item plays the source at once, with no job to wait for, and
        // moves the selection there.
        TestSupport.tapItems(list, 0);
        assertEquals(src.getAbsolutePath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        ImageFilterAdapter adapter = (ImageFilterAdapter) list.getAdapter();
        assertTrue(adapter.getItem(0).selected);
        assertFalse(adapter.getItem(3).selected);
        TestSupport.tap(a, R.id.ivSave);
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(store.saved.get(0).toPath()));
    }

    @Test
    public void aVideoFfmpegCannotReadFailsWithTheScreensMessage() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        // Registered with a length and a size, so both screens open it as if it were a video; only
        // ffmpeg fails on it.
        TestSupport.register(broken.getAbsolutePath(), 2000, 160, 120);

        VideoSpeedActivity speed = speedScreen(broken);
        TestSupport.tap(speed, R.id.ivSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> speed.getString(R.string.video_speed_fail).equals(toast()), 30000);
        assertFalse(dialog.isShowing());

        VideoFilterActivity filter = filterScreen(broken);
        VideoView view = filter.findViewById(R.id.videoView);
        TestSupport.tapItems(filter.findViewById(R.id.rvFilter), 1);
        Dialog filterDialog = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> filter.getString(R.string.video_filter_fail).equals(toast()), 30000);
        assertFalse(filterDialog.isShowing());
        // After the failure the view still plays the broken source, and nothing was saved by
        // either screen.
        assertEquals(broken.getAbsolutePath(), shadowOf(view).getVideoPath());
        assertTrue(store.saved.isEmpty());
    }

    @Test
    public void playbackSeekBarTimeLabelsAndBackOnBothScreens() throws Exception {
        File src = TestSupport.video("play.mp4", 3, 160, 120);
        for (Activity a : new Activity[]{speedScreen(src), filterScreen(src)}) {
            VideoView view = a.findViewById(R.id.videoView);
            SeekBar seekBar = a.findViewById(R.id.seekBar);
            TextView current = a.findViewById(R.id.tvCurrentTime);
            TextView total = a.findViewById(R.id.tvTotalTime);
            // The total label comes from the registered length, before any player is prepared.
            assertEquals("00:03", total.getText().toString());
            MediaPlayer player = prepare(view);
            assertEquals(3000, seekBar.getMax());

            TestSupport.tap(a, R.id.ivPlay);
            assertTrue(view.isPlaying());
            seekBar.setProgress(2100);
            // The listener is read from the seek bar's private field and called as a release
            // would.
            SeekBar.OnSeekBarChangeListener seek = ReflectionHelpers.getField(seekBar, "mOnSeekBarChangeListener");
            seek.onStopTrackingTouch(seekBar);
            assertEquals(2100, view.getCurrentPosition());
            assertEquals("00:02", current.getText().toString());
            // A label emptied while playing is filled in again by the screen's timer within 500
            // ms.
            current.setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("00:02", current.getText().toString());
            TestSupport.tap(a, R.id.ivPlay);
            assertFalse(view.isPlaying());

            current.setText("");
            // On completion the current-time label shows the full length, 00:03.
            shadowOf(view).getOnCompletionListener().onCompletion(player);
            assertEquals("00:03", current.getText().toString());

            TestSupport.tap(a, R.id.ivBack);
            assertTrue(a.isFinishing());
        }
    }

    /** The user's way in: menu entry, album picker, the one video, OK. */
    private <T extends Activity> T open(int entryId, File video) throws Exception {
        // Registered first, so the picker lists it as its only item.
        store.add(video, 2000, true);
        ChooseAlbumActivity picker = TestSupport.picker(TestSupport.start(), entryId);
        TestSupport.tapItems(picker.findViewById(R.id.rvAlbum), 0);
        TestSupport.tap(picker, R.id.tvOk);
        return TestSupport.next(picker);
    }

    /** The screens as the album picker hands a video on to them. */
    private static VideoSpeedActivity speedScreen(File video) {
        VideoSpeedActivity.sVideoPath = video.getAbsolutePath();
        return Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
    }

    private static VideoFilterActivity filterScreen(File video) {
        VideoFilterActivity.sVideoPath = video.getAbsolutePath();
        return Robolectric.buildActivity(VideoFilterActivity.class).setup().get();
    }

    /** A device's player: it keeps playback settings, which the host's player has no part for. */
    private static final class Player extends MediaPlayer {
        /**
         * Starts with default params until a screen sets its own.
         */
        PlaybackParams params = new PlaybackParams();

        @Override
        public PlaybackParams getPlaybackParams() {
            return params;
        }

        @Override
        public void setPlaybackParams(PlaybackParams p) {
            params = p;
        }
    }

    /** Prepares the view's video as the device does and tells the view's listener. */
    private static Player prepare(VideoView view) throws Exception {
        Player player = new Player();
        // Opens the same path the screen gave the view.
        player.setDataSource(shadowOf(view).getVideoPath());
        player.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        return player;
    }

    private static String selected(VideoSpeedAdapter adapter) {
        String text = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).selected) {
                // At most one item may be selected; the returned text drops the X suffix, so
                // "2.0X" becomes "2.0".
                assertEquals(null, text);
                text = adapter.getItem(i).text;
            }
        }
        return text.replace("X", "");
    }

    /** The length ffmpeg reads from a video file, in seconds. */
    private static double seconds(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "csv=p=0", f.getAbsolutePath()).start();
        // Reads ffprobe's output before waiting for it to exit, then parses the plain seconds
        // value.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return Double.parseDouble(out);
    }

    /** The first picture of a video as ffmpeg decodes it: red, green, blue bytes of each pixel. */
    private static byte[] frame(String path) throws Exception {
        // Raw rgb24 goes to standard output, three bytes per pixel, row by row.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").start();
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        return out;
    }

    /** The latest toast's text, also when it is shown in a view of its own. */

    /** The texts of a view and its children, one after another. */
}
