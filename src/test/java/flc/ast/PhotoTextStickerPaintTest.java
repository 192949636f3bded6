/*
 * Drives the photo text, sticker and paint editors with native graphics and judges what they save
 * by counting pixels near a colour. Each test either reaches an editor through the menu and album
 * picker (open) or sets the editor's static path and builds it directly. It then edits with taps,
 * list clicks and three-point touch strokes, and saves into the media store from TestSupport. The
 * photo's red, green, blue and yellow quarters must stay distinguishable from pen, text and
 * sticker colours for the counts to mean anything.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicPaintActivity;
import flc.ast.activity.PicStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Photo text (entry 2), stickers (entry 3) and paint (entry 4): from the menu to the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTextStickerPaintTest {

    /**
     * Counted with white in saved pictures, where both must be absent: a pixel near this blue
     * means an editing aid was drawn into the output.
     */
    private static final int HANDLE = Color.rgb(0x33, 0x99, 0xff);

    /** Menu entry -> album picker -> first photo -> OK: the editor it opens. */
    private static <T extends Activity> T open(MediaStoreProvider store, int entryId) throws Exception {
        // The photo is the store's only row, so picker position 0 is it; it is added before
        // start() so the picker's query sees it.
        store.add(image("photo.png", 400, 400), 0, false);
        ChooseAlbumActivity picker = picker(start(), entryId);
        tapItems(picker.findViewById(R.id.rvAlbum), 0);
        tap(picker, R.id.tvOk);
        // The cast is unchecked: a type argument that differs from the editor this entry starts
        // fails with ClassCastException where open's result is assigned.
        T editor = next(picker);
        loaded(editor);
        return editor;
    }

    /** Waits until the editor shows the picked photo (it loads in the background). */
    private static void loaded(Activity editor) throws InterruptedException {
        // The paint editor shows the photo in a different view from the text and sticker editors.
        ImageView photo = editor.findViewById(editor instanceof PicPaintActivity ? R.id.ivPaintPhoto : R.id.ivPhoto);
        waitFor(() -> photo.getDrawable() != null, 5000);
    }

    /** Taps save and waits for the picture in the album; lets delayed posts (text save) run. */
    private static Bitmap save(Activity a, MediaStoreProvider store) throws Exception {
        tap(a, R.id.ivSave);
        waitFor(() -> {
            // Each poll also moves the main looper clock on by 50 ms, so runnables posted with a
            // delay get to run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The store lists the file at insert, before the app writes it, so a non-zero length
            // shows the content has arrived.
            return !store.saved.isEmpty() && store.saved.get(0).length() > 0;
        }, 10000);
        // Saving counts as done only once its toast is up, so the caller can then read it with
        // toast().
        waitFor(() -> ShadowToast.shownToastCount() > 0, 2000);
        return decode(store.saved.get(0));
    }

    private static Bitmap render(View v) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static boolean near(int c, int want) {
        // Channel differences summed under 40 and nearly opaque: #FF8080 against #FF8787 differs
        // by 0+7+7=14 and counts, while alpha 200 or less never does.
        return Math.abs(Color.red(c) - Color.red(want)) + Math.abs(Color.green(c) - Color.green(want))
                + Math.abs(Color.blue(c) - Color.blue(want)) < 40 && Color.alpha(c) > 200;
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (near(b.getPixel(x, y), color)) n++;
            }
        }
        return n;
    }

    /** Rows of column x, around row y, in the given colour: a horizontal stroke's width. */
    private static int thickness(Bitmap b, int x, int color) {
        // Every row of column x is scanned, so any other mark in this colour crossing the column
        // adds to the count; the tests pick columns only one stroke crosses.
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            if (near(b.getPixel(x, y), color)) n++;
        }
        return n;
    }

    private static void stroke(View v, float x1, float y1, float x2, float y2) {
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 2}}) {
            // Events land at f = 0, 0.5 and 1: stroke(v, 20, 60, 140, 60) sends DOWN at (20,60),
            // MOVE at (80,60) and UP at (140,60).
            float f = step[1] / 2f;
            MotionEvent e = MotionEvent.obtain(0, 0, step[0], x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static boolean checked(RecyclerView list, int pos) {
        // Needs a bound holder at pos, which exists once the list has been laid out; otherwise
        // this throws NullPointerException.
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.checkIcon).getVisibility() == View.VISIBLE;
    }

    @Test
    public void textIsTypedConfirmedRecolouredAndSaved() throws Exception {
        MediaStoreProvider store = mediaStore();
        PicFontActivity font = open(store, R.id.tvPhotoFont);
        View preview = font.findViewById(R.id.textStickerView);
        ((EditText) font.findViewById(R.id.inputEdit)).setText("Hello");
        // Typing alone shows nothing; the text appears only on confirm.
        assertEquals(View.GONE, preview.getVisibility());
        tap(font, R.id.confirmButton);
        assertEquals(View.VISIBLE, preview.getVisibility());

        RecyclerView colors = font.findViewById(R.id.rvColor);
        // Position 0 is checked at start, and a tap moves the single check to the tapped colour.
        assertTrue(checked(colors, 0));
        tapItems(colors, 2);
        assertTrue(checked(colors, 2));
        assertFalse(checked(colors, 0));

        Bitmap saved = save(font, store);
        // Position 2 is expected to draw as #FF8787; over 30 such pixels show the text reached the
        // saved file, not only the screen.
        assertTrue("text in #FF8787 on the picture", count(saved, Color.parseColor("#FF8787")) > 30);
        assertEquals("no help box", 0, count(saved, Color.WHITE) + count(saved, HANDLE));
        // Blue fills a quarter of the photo, so more than a fifth still blue means the picture
        // under the text is largely unchanged.
        assertTrue("the picture under it", count(saved, Color.BLUE) > saved.getWidth() * saved.getHeight() / 5);
        assertEquals(font.getString(R.string.saved_to_album), toast());
    }

    @Test
    public void emptyTextReplacesThePreviousText() throws Exception {
        MediaStoreProvider store = mediaStore();
        // Set before the activity is built, so the editor starts with this photo without the menu
        // or picker.
        PicFontActivity.sPicPath = image("photo.png", 400, 400).getAbsolutePath();
        PicFontActivity font = Robolectric.buildActivity(PicFontActivity.class).setup().get();
        loaded(font);
        // Colour 1 is the one the checks below count as #333333.
        tapItems(font.findViewById(R.id.rvColor), 1);
        EditText input = font.findViewById(R.id.inputEdit);
        View container = font.findViewById(R.id.rlContainer);
        int dark = Color.parseColor("#333333");

        input.setText("Hi");
        tap(font, R.id.confirmButton);
        assertTrue(count(render(container), dark) > 10);
        // only spaces are trimmed away: the preview shows four spaces in place of "Hi"
        input.setText("   ");
        tap(font, R.id.confirmButton);
        assertEquals(View.VISIBLE, font.findViewById(R.id.textStickerView).getVisibility());
        // After confirming only spaces no dark pixel survives in the saved picture, though the
        // preview view stays visible.
        assertEquals(0, count(save(font, store), dark));
    }

    @Test
    public void stickersArePlacedAndSaved() throws Exception {
        MediaStoreProvider store = mediaStore();
        PicStickerActivity editor = open(store, R.id.tvPhotoSticker);
        RecyclerView list = editor.findViewById(R.id.rvSticker);
        // Nine stickers are offered; tapping 0 and 8 places the first and the last.
        assertEquals(9, list.getAdapter().getItemCount());
        Bitmap before = render(editor.findViewById(R.id.rlContainer));
        tapItems(list, 0, 8);

        Bitmap saved = save(editor, store);
        assertEquals(before.getWidth(), saved.getWidth());
        // A pixel counts as changed when it is no longer within near()'s tolerance of the snapshot
        // taken before the stickers.
        int changed = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                if (!near(saved.getPixel(x, y), before.getPixel(x, y))) changed++;
            }
        }
        // two 96 px stickers over the middle: the picture around them stays
        assertTrue("stickers on the picture: " + changed, changed > 2000 && changed < 96 * 96 * 2);
        assertEquals("no help tools", 0, count(saved, Color.WHITE) + count(saved, HANDLE));
        assertEquals(editor.getString(R.string.pic_saved), toast());
    }

    @Test
    public void strokesPaintInTheChosenColourAndSize() throws Exception {
        MediaStoreProvider store = mediaStore();
        PicPaintActivity paint = open(store, R.id.tvPhotoPaint);
        RecyclerView colors = paint.findViewById(R.id.rvPenColor);
        // Seven pen colours with position 1 checked at start; the strokes below are measured in
        // #333333, the colour the default pen is expected to draw.
        assertEquals(7, colors.getAdapter().getItemCount());
        assertTrue(checked(colors, 1));
        assertFalse(checked(colors, 0));
        View drawing = paint.findViewById(R.id.drawingView);
        SeekBar size = paint.findViewById(R.id.seekBar);
        int dark = Color.parseColor("#333333");

        // Read before any change, so the first stroke must be as many pixels thick as the slider
        // shows, within 2.
        int shown = size.getProgress();
        stroke(drawing, 20, 60, 140, 60);
        size.setProgress(50);
        stroke(drawing, 180, 60, 300, 60);

        Bitmap saved = save(paint, store);
        // Column 80 is the first stroke's MOVE point and column 240 the second's, so each width
        // comes from one stroke.
        int first = thickness(saved, 80, dark);
        assertTrue("first stroke as wide as the slider shows: " + first, Math.abs(first - shown) <= 2);
        int second = thickness(saved, 240, dark);
        assertTrue("second stroke as the slider set it: " + second, Math.abs(second - 50) <= 2);
        // Yellow is the bottom-right quarter; over 1000 yellow pixels show the photo under the
        // strokes.
        assertTrue("the picture under them", count(saved, Color.YELLOW) > 1000);
        assertEquals(paint.getString(R.string.pic_saved), toast());
    }

    @Test
    public void eraserTogglesAndAColourTapLeavesIt() throws Exception {
        PicPaintActivity.sPaintUrl = image("photo.png", 400, 400).getAbsolutePath();
        PicPaintActivity paint = Robolectric.buildActivity(PicPaintActivity.class).setup().get();
        View drawing = paint.findViewById(R.id.drawingView);
        View eraser = paint.findViewById(R.id.eraserButton);
        int dark = Color.parseColor("#333333");
        int red = Color.parseColor("#FF6565");

        stroke(drawing, 20, 100, 300, 100);
        tap(paint, R.id.eraserButton);
        assertTrue(eraser.isSelected());
        // This vertical erase crosses the row-100 stroke at column 160; no dark pixel left in that
        // column means the eraser covered the stroke's full thickness there, while column 100
        // keeps its dark.
        stroke(drawing, 160, 20, 160, 300);
        assertEquals("erased across the stroke", 0, thickness(render(drawing), 160, dark));
        assertTrue(thickness(render(drawing), 100, dark) > 0);

        tap(paint, R.id.eraserButton);
        assertFalse(eraser.isSelected());
        // The row-200 stroke crosses column 160 again, so dark there proves the second tap went
        // back to painting.
        stroke(drawing, 20, 200, 300, 200);
        assertTrue("painting again", thickness(render(drawing), 160, dark) > 0);

        tap(paint, R.id.eraserButton);
        // Colour 2 draws in #FF6565; picking it turns the eraser off, so the next stroke paints
        // red.
        tapItems(paint.findViewById(R.id.rvPenColor), 2);
        assertFalse("a colour tap leaves the eraser", eraser.isSelected());
        stroke(drawing, 20, 250, 300, 250);
        assertTrue(thickness(render(drawing), 160, red) > 0);
        tap(paint, R.id.eraserButton);
        // The colour tap must leave no stale eraser state: one more eraser tap turns it on, not
        // off.
        assertTrue("the next eraser tap turns it on", eraser.isSelected());
    }
}
