/*
 * Drives the crop, nine-grid, splice and preview screens end to end under Robolectric with native
 * graphics, reaching most screens from the menu through the album picker in open. Each test starts
 * from mediaStore(), adds generated PNGs, and checks the files read back from store.saved pixel by
 * pixel against crops of the decoded source. Gestures on the crop frame go through drag, which
 * sends a down, two moves and an up straight to the view. Two tests call the static merge helpers
 * and the matrix inversion directly, without a shown screen.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdCallbackHolder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.PicClipsActivity;
import flc.ast.activity.PicNineActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.PicSplitActivity;
import flc.ast.databinding.ActivityPicPreviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropSpliceTest {

    @Test
    public void cropSavesThePartOfThePictureUnderTheFrame() throws Exception {
        MediaStoreProvider store = mediaStore();
        File src = image("crop.png", 400, 300);
        store.add(src, 0, false);
        PicClipsActivity clips = open(R.id.tvPhotoClips, 0);
        ImageViewTouch touch = clips.findViewById(R.id.ivClipsTouch);
        CropImageView frame = clips.findViewById(R.id.cropImageView);
        // The frame only gets a rectangle once the picture is loaded and laid out, and every frame
        // coordinate below depends on it.
        waitFor(() -> !frame.getCropRect().isEmpty(), 10000);

        RectF picture = touch.getBitmapRect();
        // The frame starts out over the whole displayed picture, so picture is the reference point
        // for every drag below.
        assertEquals(picture, frame.getCropRect());
        assertEquals(touch.getWidth(), picture.width(), 0.5f); // fitted: 400x300 fills the width, centred
        assertEquals(touch.getHeight() / 2f, picture.centerY(), 0.5f);
        // View pixels per source pixel; multiplying a source offset by it gives the distance to
        // drag on screen.
        float scale = picture.width() / 400f;

        // Shrink the frame from its bottom-right corner, then move it right and down.
        drag(frame, picture.right, picture.bottom, picture.right - 80 * scale, picture.bottom - 100 * scale);
        // Trace: the first drag leaves a 320x200 source-pixel frame at the top-left corner; this
        // one grabs a point inside it (the picture centre, 50 up) and moves it 40 right and 50
        // down, giving a frame from 40,50 to 360,250 in source pixels.
        drag(frame, picture.centerX(), picture.centerY() - 50 * scale, picture.centerX() + 40 * scale, picture.centerY());
        RectF f = frame.getCropRect();
        assertEquals(new RectF(picture.left + 40 * scale, picture.top + 50 * scale, picture.right - 40 * scale, picture.bottom - 50 * scale), f);

        tap(clips, R.id.imageView);
        waitFor(() -> store.saved.size() == 1, 10000);
        // The saved file must equal the source region at 40,50 of 320x200, so the crop is taken in
        // source pixels, not in view pixels.
        Bitmap out = decode(store.saved.get(0));
        assertEquals(320, out.getWidth());
        assertEquals(200, out.getHeight());
        assertTrue(Bitmap.createBitmap(decode(src), 40, 50, 320, 200).sameAs(out));
        assertEquals(clips.getString(R.string.save_success), toast());
    }

    @Test
    public void cropOfAPictureGoneMeanwhileShowsTheFailureToast() throws Exception {
        MediaStoreProvider store = mediaStore();
        File src = image("gone.png", 400, 300);
        store.add(src, 0, false);
        PicClipsActivity clips = open(R.id.tvPhotoClips, 0);
        CropImageView frame = clips.findViewById(R.id.cropImageView);
        waitFor(() -> !frame.getCropRect().isEmpty(), 10000);

        // Removing the source after the frame is ready makes the save fail to read it; the screen
        // must then show the failure toast and write nothing.
        assertTrue(src.delete());
        tap(clips, R.id.imageView);
        waitFor(() -> ShadowToast.shownToastCount() > 0, 10000);
        assertEquals(clips.getString(R.string.operation_fail), toast());
        assertTrue(store.saved.isEmpty());
    }

    @Test
    public void nineGridSavesNineEqualPiecesOfTheFramedPartInReadingOrder() throws Exception {
        MediaStoreProvider store = mediaStore();
        File src = image("nine.png", 400, 300);
        store.add(src, 0, false);
        PicNineActivity nine = open(R.id.tvPhotoNine, 0);
        ImageViewTouch touch = nine.findViewById(R.id.ivNineTouch);
        CropImageView frame = nine.findViewById(R.id.cropImageView);
        waitFor(() -> !frame.getCropRect().isEmpty(), 10000);
        RectF picture = touch.getBitmapRect();
        assertEquals(picture, frame.getCropRect());
        // Pulling the bottom-right corner 100 source pixels left leaves the frame over x 0..300
        // and y 0..300 of the 400x300 picture.
        float scale = picture.width() / 400f;
        // Frame the left 300x300: the pieces are 100x100.
        drag(frame, picture.right, picture.bottom, picture.right - 100 * scale, picture.bottom);

        tap(nine, R.id.imageView);
        waitFor(() -> store.saved.size() == 9, 10000);
        Bitmap source = decode(src);
        // Pieces are expected in reading order: piece i comes from column i % 3 and row i / 3, so
        // piece 5 is the 100x100 block at 200,100.
        for (int i = 0; i < 9; i++) {
            Bitmap piece = decode(store.saved.get(i));
            assertTrue("piece " + i, Bitmap.createBitmap(source, i % 3 * 100, i / 3 * 100, 100, 100).sameAs(piece));
        }
        assertEquals(nine.getString(R.string.pic_nine_saved), toast());
    }

    @Test
    public void spliceJoinsThePicturesVerticallyTurnsToHorizontalAndBackAndSaves() throws Exception {
        MediaStoreProvider store = mediaStore();
        store.add(image("a.png", 400, 300), 0, false);
        store.add(image("b.png", 200, 100), 0, false);
        // Items 0 and 1 are picked in that order, so a.png comes first and sets the size that
        // b.png is scaled to.
        PicSplitActivity split = open(R.id.tvPhotoJoint, 0, 1);
        SubsamplingScaleImageView shown = split.findViewById(R.id.ssivPhoto);
        // getSWidth stays 0 until the joined picture has reached the view.
        waitFor(() -> shown.getSWidth() > 0, 10000);
        assertEquals("400x500", shown.getSWidth() + "x" + shown.getSHeight()); // b widened to 400: 200 high

        tap(split, R.id.imgTurn);
        // The turn rebuilds the joined picture; the width leaving 400 shows that the horizontal
        // result has arrived.
        waitFor(() -> shown.getSWidth() != 400, 10000);
        assertEquals("1000x300", shown.getSWidth() + "x" + shown.getSHeight()); // b heightened to 300: 600 wide
        tap(split, R.id.ivSave);
        // This save is read with no wait, so it has to finish within the tap.
        Bitmap across = decode(store.saved.get(0));
        assertSize(1000, 300, across);
        // x 350 lies inside a (0..400) and x 450 inside the stretched b (400..1000), so the two
        // points sit on either side of the seam.
        assertEquals(Color.GREEN, across.getPixel(350, 50));
        assertEquals(Color.RED, across.getPixel(450, 50));
        assertEquals(Color.YELLOW, across.getPixel(950, 250));

        tap(split, R.id.imgTurn);
        waitFor(() -> shown.getSWidth() == 400, 10000);
        tap(split, R.id.ivSave);
        Bitmap down = decode(store.saved.get(1));
        assertSize(400, 500, down);
        assertEquals(Color.YELLOW, down.getPixel(350, 250));
        // In the vertical join b starts at y 300, so y 350 and 450 fall inside it and y 250 falls
        // inside a.
        assertEquals(Color.RED, down.getPixel(50, 350));
        assertEquals(Color.YELLOW, down.getPixel(350, 450));
        assertEquals(split.getString(R.string.setting_succ), toast());
    }

    @Test
    public void spliceLeavesOutAPictureThatDoesNotDecode() throws Exception {
        MediaStoreProvider store = mediaStore();
        // Three bytes that are not a PNG, listed first, so the joiner meets a failed decode before
        // the good pictures.
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        store.add(broken, 0, false);
        store.add(image("a.png", 400, 300), 0, false);
        store.add(image("b.png", 200, 100), 0, false);
        PicSplitActivity split = open(R.id.tvPhotoJoint, 0, 1, 2);
        SubsamplingScaleImageView shown = split.findViewById(R.id.ssivPhoto);
        waitFor(() -> shown.getSWidth() > 0, 10000);
        // The size equals that of a and b joined alone, so the broken picture adds nothing and
        // does not stop the join.
        assertEquals("400x500", shown.getSWidth() + "x" + shown.getSHeight());
    }

    @Test
    public void previewShowsTheHandedBitmapAndSavesIt() throws Exception {
        MediaStoreProvider store = mediaStore();
        Bitmap shot = decode(image("shot.png", 120, 80));
        // The screen takes its picture from this static field rather than from an intent, so the
        // field is set before the activity is built.
        PicPreviewActivity.sBitmap = shot;
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class).setup().get();
        assertSame(shot, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap());

        ((ActivityPicPreviewBinding) preview.mDataBinding).ivTempPush.performClick();
        assertEquals(1, store.saved.size());
        assertTrue(shot.sameAs(decode(store.saved.get(0))));
        assertEquals(preview.getString(R.string.save_success), toast());
    }

    @Test
    public void inverseMatrixMapsTheFrameBackToSourcePixels() {
        Matrix view = new Matrix();
        // Source to view is x * 0.8 + 10 and y * 0.5 + 63, so the inverse is (x - 10) / 0.8 and (y
        // - 63) / 0.5.
        view.setScale(0.8f, 0.5f);
        view.postTranslate(10, 63);
        float[] values = new float[9];
        view.getValues(values);
        Matrix back = new Matrix();
        back.setValues(new AdCallbackHolder(values).invertMatrix().getMatrixValues());

        RectF frame = new RectF(42, 88, 298, 188);
        back.mapRect(frame);
        // Worked: (42 - 10) / 0.8 = 40, (88 - 63) / 0.5 = 50, (298 - 10) / 0.8 = 360 and (188 -
        // 63) / 0.5 = 250.
        assertArrayEquals(new float[]{40, 50, 360, 250}, new float[]{frame.left, frame.top, frame.right, frame.bottom}, 0.001f);
    }

    @Test
    public void spliceScalesALargeFirstPictureTo1024AndTheNextToMatch() {
        // The activity is built without setup, and the static merge calls accept it in that state.
        PicSplitActivity split = Robolectric.buildActivity(PicSplitActivity.class).get();
        Bitmap large = Bitmap.createBitmap(2000, 3000, Bitmap.Config.ARGB_8888);
        Bitmap small = Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888);
        // Vertically: large goes to width 1024 and height 3000 * 1024 / 2000 = 1536; small is
        // widened to 1024, so its height is 300 * 1024 / 500 = 614.4, cut to 614.
        assertSize(1024, 1536 + 614, PicSplitActivity.mergeVertically(split, large, small));
        // Horizontally: large goes to height 1024 and width 2000 * 1024 / 3000 = 682.7, cut to
        // 682; small goes to height 1024 and width 500 * 1024 / 300 = 1706.7, cut to 1706.
        assertSize(682 + 1706, 1024, PicSplitActivity.mergeHorizontally(split, large, small));
        // Matching sizes are joined unscaled.
        assertSize(500, 600, PicSplitActivity.mergeVertically(split, small, small));
        assertSize(1000, 300, PicSplitActivity.mergeHorizontally(split, small, small));
    }

    /**
     * Taps the menu entry, picks the given album positions in order, confirms, and returns the
     * screen the picker started, typed by the caller's assignment.
     */
    private static <T extends Activity> T open(int entry, int... items) throws Exception {
        MoreActivity menu = start();
        ChooseAlbumActivity picker = picker(menu, entry);
        tapItems(picker.findViewById(R.id.rvAlbum), items);
        tap(picker, R.id.tvOk);
        return next(picker);
    }

    private static void assertSize(int w, int h, Bitmap b) {
        // Comparing one string puts both sizes in the failure message.
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
    }

    /** A finger put down at one point, moved to another and lifted. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        // All four events share the down time t and are 10 ms apart; the move to the midpoint
        // gives the view one step between start and end before the final move and the lift.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

}
