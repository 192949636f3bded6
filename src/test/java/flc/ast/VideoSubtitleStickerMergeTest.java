/*
 * Robolectric tests that drive the subtitle, sticker and merge editors the way a user reaches
 * them: a menu entry opens the album picker, OK on the first video opens the editor, and
 * `prepared` fires the video view's prepared listener. Each save is then awaited through the
 * progress dialog's messages and the final toast. The file the editor saved is checked by running
 * the external `ffmpeg` and `ffprobe` commands on it, so both must be on the PATH. `setUp` gives
 * every test one media store holding a one-second 320x240 clip.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerItem;
import com.stark.imgedit.view.StickerView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 11: subtitle, sticker and merge, each from the launcher as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class VideoSubtitleStickerMergeTest {
    /**
     * Media store the picker lists from; its `saved` list collects each file an editor writes, so
     * an empty list after a failure means nothing was kept.
     */
    private MediaStoreProvider store;
    /**
     * One-second 320x240 clip every test opens first; the failure tests delete it so that the save
     * has no input.
     */
    private File clip;

    @Before
    public void setUp() throws Exception {
        store = mediaStore();
        clip = video("clip.mp4", 1, 320, 240);
        // 1000 is the clip's length in ms, which is why the labels read "00:01" and the seek bar's
        // max is 1000.
        store.add(clip, 1000, true);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subtitleDrawsTheTextOverTheWholeFrameInTheChosenColour() throws Exception {
        // The inner `open` goes from the menu entry to the picker; the outer one picks the first
        // video and returns the editor it starts.
        Activity screen = open(open(R.id.tvVideoSubtitle));
        // Reports a 320x240 frame to the screen, the size the pixel checks below index by.
        prepared(screen, clip, 320, 240);
        ((EditText) screen.findViewById(R.id.etContent)).setText("HI");
        tap(screen, R.id.confirmButton);
        assertTrue(screen.findViewById(R.id.textStickerView).isShown());
        RecyclerView colours = screen.findViewById(R.id.rvColor);
        // Picking the third colour must move the single check mark from position 0 to position 2.
        tapItems(colours, 2);
        assertEquals(View.GONE, colours.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkIcon).getVisibility());
        assertTrue(colours.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkIcon).isShown());

        tap(screen, R.id.ivSave);
        // Keeps collecting dialog messages until the "Saved" toast appears, so the first message
        // is the one shown before any progress.
        List<String> messages = dialogMessages(() -> "Saved".equals(toast()));
        assertEquals("Adding subtitle…", messages.get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, store.saved.size());
        // The tolerance of 0.15 s allows for the output's length rounding to whole frames.
        assertEquals(1.0, duration(store.saved.get(0)), 0.15);
        // the text, centred on the view, sits at the frame's centre, pink (#FFA1A1) where the source was not
        int[] before = frame(clip), after = frame(store.saved.get(0));
        // A pixel counts as changed when its three channel differences sum past 120. The changed
        // pixels' mean position is the text's centre, and red minus green measures how pink they
        // are; for #FFA1A1 that is 255 - 161 = 94.
        int n = 0, sumX = 0, sumY = 0, redness = 0;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                int a = after[y * 320 + x], b = before[y * 320 + x];
                if (Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                        + Math.abs(Color.blue(a) - Color.blue(b)) > 120) {
                    n++;
                    sumX += x;
                    sumY += y;
                    redness += Color.red(a) - Color.green(a);
                }
            }
        }
        // More than 60 changed pixels means text was drawn. Fewer than 2000 (about 2.6% of the
        // 76800) means the frame as a whole was left alone.
        assertTrue("changed " + n, n > 60 && n < 2000);
        // The 320x240 frame's centre is (160, 120), allowing 12 pixels either way.
        assertEquals(160, sumX / n, 12);
        assertEquals(120, sumY / n, 12);
        // Pure text pink averages 94 here, so anything above 40 shows the chosen colour rather
        // than white or grey.
        assertTrue("redness " + redness / n, redness / n > 40);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subtitleOfNoTextIsBlankTextAndAFailedSaveSaysSo() throws Exception {
        VideoSubtitleActivity screen = open(open(R.id.tvVideoSubtitle));
        EditText input = screen.findViewById(R.id.etContent);
        // Typing and then clearing fires a change to empty text, instead of leaving the field
        // untouched.
        input.setText("A");
        input.setText("");
        tap(screen, R.id.confirmButton);
        // three spaces: nothing to read, but the sticker has text and shows its box
        View sticker = screen.findViewById(R.id.textStickerView);
        assertTrue(sticker.isShown());
        // Counts non-transparent pixels, so even blank text must draw something, such as its box.
        assertTrue(drawn(sticker) > 0);

        // With the input gone ffmpeg exits non-zero, which must reach the failure toast within the
        // 20 s limit.
        assertTrue(clip.delete());
        tap(screen, R.id.ivSave);
        waitFor(() -> "Adding the subtitle failed".equals(toast()), 20000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store.saved.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerDrawsTheLastPlacedStickerAtItsPlaceWithProgress() throws Exception {
        VideoStickerActivity screen = open(open(R.id.tvVideoSticker));
        prepared(screen, clip, 320, 240);
        RecyclerView list = screen.findViewById(R.id.rvSticker);
        // The sticker list offers nine pictures.
        assertEquals(9, list.getAdapter().getItemCount());
        // Saving before any sticker is picked must refuse with a toast and never open the progress
        // dialog.
        tap(screen, R.id.ivSave);
        assertEquals("Please pick a sticker first", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        StickerView stickers = screen.findViewById(R.id.videoStickerView);
        // Taps the second sticker and then the first, so the bank holds two items.
        tapItems(list, 1, 0);
        assertEquals(2, stickers.getBank().size());
        float w = stickers.getWidth(), h = stickers.getHeight();
        // Drags from the view's centre to its quarter point, moving a sticker away from the
        // centre.
        drag(stickers, w / 2, h / 2, w / 4, h / 4);
        // The bank's second value is the sticker the saved video must show.
        StickerItem last = new ArrayList<>(stickers.getBank().values()).get(1);
        RectF place = last.rect;

        tap(screen, R.id.ivSave);
        List<String> messages = dialogMessages(() -> !store.saved.isEmpty());
        assertEquals("Adding sticker…", messages.get(0));
        // Besides the bare first message, at least one message must carry a percentage of 1 or
        // more.
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.matches("Adding sticker…[1-9]\\d*%")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Saved", toast());
        // where the view shows the sticker, fitted and centred as the player shows the picture
        View view = screen.findViewById(R.id.videoView);
        // Maps a view point to a video pixel the way a fitted, centred picture is shown. For a
        // 1080x1920 view, s = min(3.375, 8) = 3.375, the picture is 810 tall with 555 above it,
        // and view y 960 maps to (960 - 555) / 3.375 = 120.
        float s = Math.min(view.getWidth() / 320f, view.getHeight() / 240f);
        int x = Math.round((place.centerX() - (view.getWidth() - 320 * s) / 2) / s);
        int y = Math.round((place.centerY() - (view.getHeight() - 240 * s) / 2) / s);
        int[] after = frame(store.saved.get(0)), before = frame(clip);
        // Index 48 * 96 + 48 is the centre pixel of the 96-pixel-wide sticker picture; the output
        // pixel under the sticker's centre must match it.
        assertClose(frame(new File("src/main/res/drawable/icon_sticker1.png"))[48 * 96 + 48], after[y * 320 + x]);
        // the first sticker stayed on the view only
        assertClose(before[120 * 320 + 160], after[120 * 320 + 160]);
    }

    @Test
    public void stickerFailureSaysSo() throws Exception {
        VideoStickerActivity screen = open(open(R.id.tvVideoSticker));
        prepared(screen, clip, 320, 240);
        tapItems(screen.findViewById(R.id.rvSticker), 0);
        // Deleting the input after a sticker is picked makes the save itself fail.
        assertTrue(clip.delete());
        tap(screen, R.id.ivSave);
        waitFor(() -> "Adding the sticker failed".equals(toast()), 20000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store.saved.isEmpty());
    }

    @Test
    public void mergeAddsPlaysMovesAndJoinsInStripOrder() throws Exception {
        // A two-second 160x120 clip, so both the merged length and the merged frame size show
        // which clip came first.
        File second = video("second.mp4", 2, 160, 120);
        store.add(second, 2000, true);
        VideoMergeActivity screen = open(open(R.id.tvVideoMerge));
        RecyclerView strip = screen.findViewById(R.id.rvMerge);
        // For one picked clip the strip holds two cells, and tapping the last cell opens the
        // picker again.
        assertEquals(2, strip.getAdapter().getItemCount());

        cell(strip, 1, R.id.tvSplit);
        ChooseAlbumActivity more = next(screen);
        RecyclerView album = more.findViewById(R.id.rvAlbum);
        // The album list fills after the activity starts, so the test waits up to 5 s for both
        // videos.
        waitFor(() -> album.getAdapter().getItemCount() == 2, 5000);
        tapItems(album, 1);
        tap(more, R.id.tvOk);
        assertTrue(more.isFinishing());
        Intent result = shadowOf(more).getResultIntent();
        assertEquals("00:02", result.getStringExtra("selectVideoTime"));
        // Delivers the picker's result to the merge screen by hand, since the picker's finish does
        // not deliver it in this test.
        shadowOf(screen).receiveResult(new Intent(screen, ChooseAlbumActivity.class), Activity.RESULT_OK, result);
        assertEquals(3, strip.getAdapter().getItemCount());

        VideoView view = screen.findViewById(R.id.videoView);
        TextView total = screen.findViewById(R.id.tvTotalTime);
        // The shadow view reports no length of its own, so the second clip's 2000 ms is set.
        shadowOf(view).setDuration(2000);
        cell(strip, 1, R.id.tvSplit);
        assertEquals(second.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        // Advances the main looper's clock by 600 ms so that delayed label updates run.
        later(600);
        assertEquals("00:02", total.getText().toString());
        // Completion, reported with the second clip's player, must leave the total label at the
        // playing clip's length.
        shadowOf(view).getOnCompletionListener().onCompletion(prepared(screen, second, 160, 120));
        assertEquals("00:02", total.getText().toString());

        // Moves the first clip one place later, so position 0 now plays the second clip.
        cell(strip, 0, R.id.tvIndexAdd);
        cell(strip, 0, R.id.tvSplit);
        assertEquals(second.getPath(), shadowOf(view).getVideoPath());
        cell(strip, 1, R.id.tvIndexAdd);
        // The clip now last cannot move further, and the screen says so.
        assertEquals("This is already the last video", toast());

        tap(screen, R.id.ivSave);
        List<String> messages = dialogMessages(() -> !store.saved.isEmpty());
        assertEquals("Merging 0%", messages.get(0));
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.matches("Merging [1-9]\\d*%")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File merged = store.saved.get(0);
        // 1 s plus 2 s of joined clips.
        assertEquals(3.0, duration(merged), 0.15);
        int[] first = frame(merged);
        // The merged frame takes the first strip clip's size, 160 x 120 = 19200 pixels, which
        // proves the reordering reached the output.
        assertEquals(160 * 120, first.length);
        assertTrue(difference(first, frame(second)) < 8);
    }

    @Test
    public void mergeOfOneClipRefusesAndBackLetsThePickerOpenItAgain() throws Exception {
        // The picker is kept so the test can check that it opens the merge screen a second time.
        ChooseAlbumActivity picker = open(R.id.tvVideoMerge);
        VideoMergeActivity screen = open(picker);
        RecyclerView strip = screen.findViewById(R.id.rvMerge);
        tap(screen, R.id.ivSave);
        assertEquals("Add at least one more video to merge", ShadowToast.getTextOfLatestToast());
        cell(strip, 0, R.id.tvIndexAdd);
        assertEquals("Add another video first", toast());
        // Deleting the only clip leaves just the add cell at position 0, which the tap before the
        // back steps reaches.
        cell(strip, 0, R.id.ivSplitDelete);
        assertEquals(1, strip.getAdapter().getItemCount());
        tap(screen, R.id.ivSave);
        assertEquals("Add at least one more video to merge", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // the add cell asks the picker for a clip; the user backs out of both screens
        cell(strip, 0, R.id.tvSplit);
        tap(next(screen), R.id.ivAlbumBack);
        tap(screen, R.id.ivBack);
        assertTrue(screen.isFinishing());
        // Backing out still reports RESULT_OK to the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // After that result with no data, OK in the picker must start the merge screen again
        // rather than finish the picker.
        shadowOf(picker).receiveResult(new Intent(picker, VideoMergeActivity.class), Activity.RESULT_OK, null);
        tap(picker, R.id.tvOk);
        assertFalse(picker.isFinishing());
        assertEquals(VideoMergeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playbackSeekAndTimeLabelsOnEachScreen() throws Exception {
        playback(open(open(R.id.tvVideoSubtitle)));
        playback(open(open(R.id.tvVideoSticker)));
        playback(open(open(R.id.tvVideoMerge)));
    }

    /** What the player does on a screen: prepared, play and time, a seek, the end. */
    private void playback(Activity a) throws Exception {
        VideoView view = a.findViewById(R.id.videoView);
        TextView current = a.findViewById(R.id.tvCurrentTime);
        TextView total = a.findViewById(R.id.tvTotalTime);
        SeekBar bar = a.findViewById(R.id.seekBar);
        String name = a.getClass().getSimpleName();
        // Before the player is ready, the total label already shows the picked video's length.
        assertEquals(name, "00:01", total.getText().toString());
        MediaPlayer player = prepared(a, clip, 320, 240);
        // Once the player is prepared, the seek bar's range is the length in milliseconds.
        assertEquals(name, 1000, bar.getMax());
        shadowOf(view).setDuration(1000);
        tap(a, R.id.ivPlay);
        assertTrue(name, view.isPlaying());
        view.seekTo(600);
        // The seek bar follows the player's position after 500 ms of looper time.
        later(500);
        assertEquals(name, 600, bar.getProgress());
        tap(a, R.id.ivPlay);
        assertFalse(name, view.isPlaying());
        bar.setProgress(300);
        // Only the stop-tracking callback seeks the view, so setting the progress alone is not
        // enough.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(name, 300, view.getCurrentPosition());
        // At the end the current label shows the full length, and the player is expected at
        // position 1, not 0.
        shadowOf(view).getOnCompletionListener().onCompletion(player);
        later(100);
        assertEquals(name, "00:01", current.getText().toString());
        assertEquals(name, 1, player.getCurrentPosition());
        // Finishing the screen stops it before the next screen repeats these checks.
        a.finish();
    }

    /** Menu entry -> album picker, its list loaded. */
    private static ChooseAlbumActivity open(int entry) throws Exception {
        return picker(start(), entry);
    }

    /** First video -> OK: the editor the picker opens. */
    private static <T extends Activity> T open(ChooseAlbumActivity picker) throws Exception {
        tapItems(picker.findViewById(R.id.rvAlbum), 0);
        tap(picker, R.id.tvOk);
        return next(picker);
    }

    /** The host's player has the clip ready and tells the screen, as a device does. */
    private static MediaPlayer prepared(Activity screen, File clip, int w, int h) throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip.getAbsolutePath());
        player.prepare();
        // The shadow player's size fields are set by reflection so the listener sees a w x h
        // video.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", w);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", h);
        VideoView view = screen.findViewById(R.id.videoView);
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        return player;
    }

    /** Taps a view of a strip cell. */
    private static void cell(RecyclerView strip, int position, int viewId) {
        // Laying the strip out at 1080x200 creates view holders; without a layout
        // `findViewHolderForAdapterPosition` finds none.
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 200);
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        // Runs the work the click posted before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        // Unlike `idle`, this moves the clock forward, so delayed and repeating tasks also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Down, a move to the midpoint, a move to the end, then up, spread over 150 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many pixels of a view are not transparent. */
    private static int drawn(View v) {
        // The view must already have a size, since a zero width or height makes `createBitmap`
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (Color.alpha(b.getPixel(x, y)) != 0) n++;
            }
        }
        return n;
    }


    /** Runs the main looper until done, noting each new message of the progress dialog. */

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).start();
        // Reads all output before `waitFor`, so a full pipe cannot stall the process; a non-zero
        // exit fails the test.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return out;
    }

    private static double duration(File f) throws Exception {
        // `ffprobe` prints only the container's length in seconds, such as "3.000000".
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()));
    }

    /** The first picture of a video (or a picture) as ffmpeg decodes it: its pixels row by row. */
    private static int[] frame(File f) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", f.getPath(), "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").start();
        // Raw rgb24 gives three bytes per pixel, row by row, on stdout.
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        int[] pixels = new int[rgb.length / 3];
        for (int i = 0; i < pixels.length; i++) {
            // `& 0xff` undoes Java's signed bytes, so byte -1 becomes 255.
            pixels[i] = Color.rgb(rgb[3 * i] & 0xff, rgb[3 * i + 1] & 0xff, rgb[3 * i + 2] & 0xff);
        }
        return pixels;
    }

    /** Mean difference of two pictures of one size, per channel. */
    private static double difference(int[] a, int[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs(Color.red(a[i]) - Color.red(b[i])) + Math.abs(Color.green(a[i]) - Color.green(b[i]))
                    + Math.abs(Color.blue(a[i]) - Color.blue(b[i]));
        }
        // Divides by three channels per pixel, so the result runs from 0 (equal) to 255.
        return sum / (3.0 * a.length);
    }

    private static void assertClose(int expected, int actual) {
        String m = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each channel may differ by up to 40; the message shows both colours in hex.
        assertEquals(m, Color.red(expected), Color.red(actual), 40);
        assertEquals(m, Color.green(expected), Color.green(actual), 40);
        assertEquals(m, Color.blue(expected), Color.blue(actual), 40);
    }
}
