/*
 * Checks the filter, brightness/contrast/saturation, background and border screens end to end
 * under Robolectric with native graphics, by reading pixels of the bitmaps the screens show and of
 * the files they save. Filter and parameter screens are reached from the menu through the album
 * picker. Background and border screens are reached by setting the picker's static fields in home
 * and building the picker directly. The helpers slide, shown, pixel and res turn views and
 * drawables into pixels, and assertColor compares colours with a small tolerance per channel so
 * that rounding does not fail a test.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import bean.BorderItem;
import bean.FilterBean;

import com.stark.imgedit.view.StickerItem;
import com.stark.imgedit.view.StickerView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicBackgroundActivity;
import flc.ast.activity.PicBorderActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.PicParameterActivity;
import flc.ast.adapter.BorderAdapter;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFilterParameterBackgroundBorderTest {

    /**
     * The colour of every pixel that solid writes in these tests, so any one pixel of a shown or
     * saved picture stands for all of it.
     */
    private static final int PHOTO = Color.rgb(100, 150, 200);
    /** A point in each quarter of an 80 x 80 test image: red, green, blue, yellow. */
    private static final int[][] QUARTERS = {{20, 20}, {60, 20}, {20, 60}, {60, 60}};

    @Test
    public void filtersRunFromTheOriginalAndSaveWhatIsShown() throws Exception {
        MediaStoreProvider store = mediaStore();
        File src = image("a.png", 80, 80);
        store.add(src, 0, false);
        ChooseAlbumActivity picker = picker(start(), R.id.tvPhotoEnhance);
        tapItems(picker.findViewById(R.id.rvAlbum), 0);
        tap(picker, R.id.tvOk);
        PicFilterActivity screen = next(picker);
        RecyclerView list = screen.findViewById(R.id.rvFilter);
        ImageFilterAdapter filters = (ImageFilterAdapter) list.getAdapter();
        String[] titles = screen.getResources().getStringArray(R.array.pic_filter_titles);
        int[] icons = {R.drawable.filter1, R.drawable.filter2, R.drawable.filter3, R.drawable.filter4, R.drawable.filter5,
                R.drawable.filter6, R.drawable.filter7, R.drawable.filter8, R.drawable.filter9, R.drawable.filter10,
                R.drawable.filter11, R.drawable.filter12};
        // There are twelve entries, titled by the string array in order and using
        // filter1..filter12; only the first starts out selected.
        assertEquals(12, filters.getItemCount());
        for (int i = 0; i < 12; i++) {
            FilterBean f = filters.getItem(i);
            assertEquals(titles[i], f.name);
            assertEquals(icons[i], f.imageRes);
            assertEquals(i == 0, f.selected);
        }
        ImageView photo = screen.findViewById(R.id.ivFilterImage);
        // The photo arrives after the screen opens, so its drawable is awaited before any pixel is
        // read.
        waitFor(() -> photo.getDrawable() != null, 5000);
        Bitmap original = decode(src);

        // The entry titled "Negative" inverts the picture; "Grey" then greys the original, not the negative.
        int negative = Arrays.asList(titles).indexOf("Negative"), grey = Arrays.asList(titles).indexOf("Grey");
        tapItems(list, negative);
        // Applying a filter shows a dialog, and the dialog closing marks that the filtered bitmap
        // is in the view.
        assertNotNull(ShadowDialog.getLatestDialog());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        Bitmap inverted = shown(photo);
        for (int[] q : QUARTERS) {
            int c = original.getPixel(q[0], q[1]);
            // Negative turns each channel into 255 minus itself, so (100, 150, 200) becomes (155,
            // 105, 55).
            assertColor(Color.rgb(255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c)), inverted.getPixel(q[0], q[1]));
        }
        tapItems(list, grey);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        int red = shown(photo).getPixel(QUARTERS[0][0], QUARTERS[0][1]); // red greys dark; the negative's cyan would grey light
        // Equal channels mean grey, and a value below 128 means it came from the red quarter of
        // the original, which proves the grey filter did not start from the inverted picture.
        assertTrue(Color.red(red) == Color.green(red) && Color.green(red) == Color.blue(red) && Color.red(red) < 128);
        assertTrue(filters.getItem(grey).selected);
        assertFalse(filters.getItem(negative).selected);

        // Entry 0 gives back the original and is checked at once, with no wait.
        tapItems(list, 0);
        assertTrue(shown(photo).sameAs(original));
        tap(screen, R.id.ivSave);
        assertEquals(1, store.saved.size());
        assertTrue(decode(store.saved.get(0)).sameAs(original));
        assertEquals(screen.getString(R.string.saved_to_album), toast());

        // Applying Negative again and saving must write the same negative that was captured
        // earlier, so the save follows the filter currently shown.
        tapItems(list, negative);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        tap(screen, R.id.ivSave);
        assertTrue(decode(store.saved.get(1)).sameAs(inverted));
    }

    @Test
    public void parameterTabsShowOnePanelAndSaveTheAdjustedPicture() throws Exception {
        MediaStoreProvider store = mediaStore();
        PicParameterActivity screen = openParameters(store, solid("p.png", PHOTO));
        int[] tabs = {R.id.firstTab, R.id.secondTab, R.id.thirdTab};
        int[] panels = {R.id.firstPanel, R.id.secondPanel, R.id.thirdPanel};
        // The tabs are tapped in the order 1, 2, 0, so each panel is seen both shown and hidden,
        // ending on the first tab.
        for (int t : new int[]{1, 2, 0}) {
            tap(screen, tabs[t]);
            for (int p = 0; p < 3; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, screen.findViewById(panels[p]).getVisibility());
            }
        }
        // Brightness +100, then contrast x0.5: the contrast starts again from the unedited picture.
        slide(screen, R.id.firstSeekBar, 227);
        // Progress 227 is 100 above the neutral 127: (100, 150, 200) + 100 = (200, 250, 300), with
        // blue capped at 255.
        assertColor(Color.rgb(200, 250, 255), shownPixel(screen));
        slide(screen, R.id.secondSeekBar, 0);
        // Progress 0 scales by (0 + 64) / 128 = 0.5; from the original that gives (50, 75, 100),
        // while from the brightened picture it would give (100, 125, 128).
        assertColor(Color.rgb(50, 75, 100), shownPixel(screen));

        tap(screen, R.id.ivSave);
        waitFor(() -> store.saved.size() == 1, 5000);
        Bitmap out = decode(store.saved.get(0));
        View container = screen.findViewById(R.id.rlContainer);
        // The saved width equals that of rlContainer, so what is saved is the laid-out container,
        // not the source PNG.
        assertEquals(container.getWidth(), out.getWidth());
        assertColor(Color.rgb(50, 75, 100), out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        // Any dialog shown during saving must be closed by the time the file is there.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.pic_saved), toast());
    }

    @Test
    public void parameterMatricesAtNeutralAndExtremeValues() throws Exception {
        PicParameterActivity screen = openParameters(mediaStore(), solid("p.png", PHOTO));
        int r = 100, g = 150, b = 200;
        SeekBar bright = screen.findViewById(R.id.firstSeekBar);
        SeekBar contrast = screen.findViewById(R.id.secondSeekBar);
        SeekBar saturation = screen.findViewById(R.id.thirdSeekBar);
        // neutral: progress 127, 64 and 100
        for (SeekBar s : new SeekBar[]{bright, contrast, saturation}) {
            slide(screen, s.getId(), s == bright ? 127 : s == contrast ? 64 : 100);
            // Each slider at its neutral value leaves the picture at PHOTO.
            assertColor(PHOTO, shownPixel(screen));
        }
        // brightness adds progress - 127 to each channel
        slide(screen, bright.getId(), 0);
        // Progress 0 adds -127: (100 - 127, 150 - 127, 200 - 127) gives (0 after clamping, 23,
        // 73).
        assertColor(Color.rgb(0, 23, 73), shownPixel(screen));
        // The maximum is read from the bar itself, so the check follows whatever range the layout
        // gives it.
        int add = bright.getMax() - 127;
        slide(screen, bright.getId(), bright.getMax());
        assertColor(Color.rgb(clamp(r + add), clamp(g + add), clamp(b + add)), shownPixel(screen));
        // contrast scales each channel by (progress + 64) / 128
        slide(screen, contrast.getId(), 0);
        // Brightness was left at its maximum, yet the result is contrast alone applied to the
        // original: only the slider moved last takes effect.
        assertColor(Color.rgb(50, 75, 100), shownPixel(screen));
        float k = (contrast.getMax() + 64) / 128f;
        slide(screen, contrast.getId(), contrast.getMax());
        assertColor(Color.rgb(clamp(r * k), clamp(g * k), clamp(b * k)), shownPixel(screen));
        // saturation progress / 100: 0 is the luminance grey
        slide(screen, saturation.getId(), 0);
        // The luminance of (100, 150, 200) is 21.3 + 107.25 + 14.4 = 142.95, rounded to 143.
        int grey = Math.round(0.213f * r + 0.715f * g + 0.072f * b);
        assertColor(Color.rgb(grey, grey, grey), shownPixel(screen));
        float s = saturation.getMax() / 100f, l = 0.213f * r + 0.715f * g + 0.072f * b;
        slide(screen, saturation.getId(), saturation.getMax());
        // Full saturation pushes each channel away from the luminance by the factor s, clamped to
        // 0..255.
        assertColor(Color.rgb(clamp(l + (r - l) * s), clamp(l + (g - l) * s), clamp(l + (b - l) * s)), shownPixel(screen));
    }

    @Test
    public void backgroundSwapsPicksANewPhotoAndSavesTheComposition() throws Exception {
        MediaStoreProvider store = mediaStore();
        File photo = image("a.png", 200, 200);
        File other = solid("b.png", PHOTO);
        store.add(photo, 0, false);
        store.add(other, 0, false);
        // Position 2 is chosen before the screen opens, so the screen must first show bg_b_3, the
        // third drawable.
        ChooseAlbumActivity.sBackgroundPos = 2;
        ChooseAlbumActivity picker = home(17);
        // The photo is found by path, because the picker's order need not match the order the
        // files were added in.
        tapItems(picker.findViewById(R.id.rvAlbum), pos(picker, photo));
        tap(picker, R.id.tvOk);
        PicBackgroundActivity screen = next(picker);
        RecyclerView list = screen.findViewById(R.id.rvBackground);
        ImageView background = screen.findViewById(R.id.ivPhoto);
        StickerView sticker = screen.findViewById(R.id.stickerView);
        // There are seven backgrounds, and tapping position 5 swaps in bg_b_6.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(shown(background).sameAs(res(R.drawable.bg_b_3)));
        tapItems(list, 5);
        assertTrue(shown(background).sameAs(res(R.drawable.bg_b_6)));
        // The picked photo shows up as one sticker whose bitmap equals the decoded file.
        waitFor(() -> sticker.getBank().size() == 1, 5000);
        StickerItem item = sticker.getBank().values().iterator().next();
        assertTrue(item.bitmap.sameAs(decode(photo)));

        // The photo pick asks for access first, then opens the picker for a result.
        tap(screen, R.id.ivPhotoPick);
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Robolectric records a permission request as a started activity with this action, so the
        // picker itself has not been started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        grantMedia();
        int[] granted = new int[ask.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Answering every requested permission as granted lets the screen go on to open the
        // picker.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        ShadowActivity.IntentForResult request = shadowOf(screen).peekNextStartedActivityForResult();
        // The picker is opened for a result under code 220, which receiveResult below answers.
        assertEquals(220, request.requestCode);
        ChooseAlbumActivity again = next(screen);
        RecyclerView albums = again.findViewById(R.id.rvAlbum);
        waitFor(() -> albums.getAdapter().getItemCount() == 2, 5000);
        tapItems(albums, pos(again, other));
        tap(again, R.id.tvOk);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // The picker's result intent is handed back by hand, because Robolectric does not pass
        // results between activities by itself.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // The view is drawn rather than its drawable read. Its centre turning PHOTO shows that
        // b.png is now the background, and a sticker count still at 1 shows the pick replaced the
        // background instead of adding a sticker.
        waitFor(() -> pixel(background, background.getWidth() / 2, background.getHeight() / 2) == PHOTO, 5000);
        assertEquals(1, sticker.getBank().size());

        tap(screen, R.id.ivSave);
        waitFor(() -> store.saved.size() == 1, 5000);
        Bitmap out = decode(store.saved.get(0));
        View content = screen.findViewById(R.id.rlContainer);
        assertEquals(content.getWidth(), out.getWidth());
        assertEquals(content.getHeight(), out.getHeight());
        RectF r = item.rect;
        // Pixel 2,2 lies outside the sticker, so it shows the new background.
        assertEquals(PHOTO, out.getPixel(2, 2));
        // A point a quarter of the way in from the sticker's top-left corner falls in its red
        // quarter.
        assertEquals(Color.RED, out.getPixel((int) (r.left + r.width() / 4), (int) (r.top + r.height() / 4)));
        // no help lines: the turn handle at the sticker's corner is not drawn
        assertEquals(PHOTO, out.getPixel((int) r.right + 4, (int) r.bottom + 4));
        assertEquals(screen.getString(R.string.pic_saved), toast());
    }

    @Test
    public void borderChecksOneAndSavesPhotoWithBorder() throws Exception {
        MediaStoreProvider store = mediaStore();
        File photo = solid("p.png", PHOTO);
        store.add(photo, 0, false);
        // Border 3 is preselected before the screen opens, so it must be checked and must show
        // edging_a_4.
        ChooseAlbumActivity.sBorderPos = 3;
        ChooseAlbumActivity picker = home(18);
        tapItems(picker.findViewById(R.id.rvAlbum), 0);
        tap(picker, R.id.tvOk);
        PicBorderActivity screen = next(picker);
        RecyclerView list = screen.findViewById(R.id.rvBorder);
        BorderAdapter borders = (BorderAdapter) list.getAdapter();
        ImageView border = screen.findViewById(R.id.ivBorder);
        assertEquals(9, borders.getItemCount());
        assertChecked(borders, 3);
        assertTrue(shown(border).sameAs(res(R.drawable.edging_a_4)));
        tapItems(list, 6);
        assertChecked(borders, 6);
        assertTrue(shown(border).sameAs(res(R.drawable.edging_a_7)));
        View row = list.findViewHolderForAdapterPosition(6).itemView;
        // The checked state shows in the row as a visible check icon.
        assertEquals(View.VISIBLE, ((ViewGroup) row).findViewById(R.id.checkIcon).getVisibility());

        ImageView touch = screen.findViewById(R.id.ivPhoto);
        waitFor(() -> touch.getDrawable() != null, 5000);
        tap(screen, R.id.ivSave);
        waitFor(() -> store.saved.size() == 1, 5000);
        Bitmap out = decode(store.saved.get(0));
        View content = screen.findViewById(R.id.rlContainer);
        assertEquals(content.getWidth(), out.getWidth());
        Bitmap frame = res(R.drawable.edging_a_7);
        // A pixel one in from the left edge, halfway down, must come from the border drawable
        // while the centre stays the photo, so the save draws the border over the photo.
        assertColor(frame.getPixel(1, frame.getHeight() / 2), out.getPixel(1, out.getHeight() / 2));
        assertColor(PHOTO, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(screen.getString(R.string.pic_saved), toast());
    }

    /** Opens the album picker as the missing home did for background (17) and border (18). */
    private static ChooseAlbumActivity home(int enterType) throws InterruptedException {
        // The picker reads these static fields when it is built, so each is set before
        // buildActivity.
        ChooseAlbumActivity.sEnterType = enterType;
        ChooseAlbumActivity.sHasAgain = false;
        ChooseAlbumActivity.hasPermission = true;
        ChooseAlbumActivity.sHasPhotoType = true;
        ChooseAlbumActivity picker = Robolectric.buildActivity(ChooseAlbumActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvAlbum);
        // Returns only once the album list has items.
        waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        return picker;
    }

    /**
     * Adds the photo to the store, opens the parameter screen on list position 0, and waits until
     * the photo is shown.
     */
    private static PicParameterActivity openParameters(MediaStoreProvider store, File photo) throws Exception {
        store.add(photo, 0, false);
        ChooseAlbumActivity picker = picker(start(), R.id.tvPhotoParameter);
        tapItems(picker.findViewById(R.id.rvAlbum), 0);
        tap(picker, R.id.tvOk);
        PicParameterActivity screen = next(picker);
        ImageView shown = screen.findViewById(R.id.ivEnhance);
        waitFor(() -> shown.getDrawable() != null, 5000);
        return screen;
    }

    private static int pos(ChooseAlbumActivity picker, File f) {
        PhoneAlbumAdapter a = (PhoneAlbumAdapter) ((RecyclerView) picker.findViewById(R.id.rvAlbum)).getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Matches on absolute path; a file that is not listed fails the test with an
            // AssertionError.
            if (a.getItem(i).getPath().equals(f.getAbsolutePath())) return i;
        }
        throw new AssertionError(f + " not listed");
    }

    private static void assertChecked(BorderAdapter borders, int which) {
        for (int i = 0; i < borders.getItemCount(); i++) {
            BorderItem b = borders.getItem(i);
            // Exactly the given border must be checked and every other one unchecked.
            assertEquals("border " + i, i == which, b.checked);
        }
    }

    private static void slide(Activity a, int id, int progress) {
        ((SeekBar) a.findViewById(id)).setProgress(progress);
        // Idling the main looper runs the work queued on the main thread, so the new picture is in
        // place before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownPixel(PicParameterActivity a) {
        // The test photo is a single colour, so pixel 10,10 stands for the whole picture.
        return shown(a.findViewById(R.id.ivEnhance)).getPixel(10, 10);
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private static int pixel(View v, int x, int y) {
        // Drawing the whole view into a bitmap yields the pixel as it appears on screen, whatever
        // the size or type of the drawable.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    private static Bitmap res(int id) {
        // Gives the drawable as Robolectric decodes it, for comparison with what a view shows.
        return ((BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(id)).getBitmap();
    }

    private static int clamp(float v) {
        // Rounds, then bounds to 0..255: 300 gives 255 and -27 gives 0.
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    private static void assertColor(int expected, int actual) {
        int[] e = {Color.red(expected), Color.green(expected), Color.blue(expected)};
        int[] a = {Color.red(actual), Color.green(actual), Color.blue(actual)};
        for (int i = 0; i < 3; i++) {
            // Alpha is ignored, and each channel may differ by up to 2 to allow for rounding.
            if (Math.abs(e[i] - a[i]) > 2) fail("expected " + Arrays.toString(e) + " but was " + Arrays.toString(a));
        }
    }

    /** A PNG of one colour. */
    private static File solid(String name, int color) throws Exception {
        // A 120 x 160 bitmap in one colour; PNG is lossless, so decoding the file gives that
        // colour back at every pixel.
        Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

}
