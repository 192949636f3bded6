/*
 * Exercises the feature menu and the album picker from the launcher: each test fills the media
 * store, starts the app, opens a picker from a menu entry and taps rows and buttons as a user
 * does. Checks read the picker's static hand-off fields (enter type, chosen path, pick list,
 * pick-again flag), the intents it starts and the results it returns to its caller. A new store is
 * registered before each test, and TestSupport's helpers idle the main looper after every tap so
 * posted work has run before the next check.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.PicBackgroundActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicSplitActivity;
import flc.ast.activity.VideoMergeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Start, the feature menu and the album picker, run from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAlbumTest {

    /** Each menu entry and the enter type it hands the picker; 1-8 are photo features, 9-16 video. */
    private static final int[][] ENTRIES = {
            {R.id.tvPhotoClips, 1}, {R.id.tvPhotoFont, 2}, {R.id.tvPhotoSticker, 3}, {R.id.tvPhotoPaint, 4},
            {R.id.tvPhotoEnhance, 5}, {R.id.tvPhotoParameter, 6}, {R.id.tvPhotoJoint, 7}, {R.id.tvPhotoNine, 8},
            {R.id.tvVideoClips, 9}, {R.id.tvVideoSubtitle, 10}, {R.id.tvVideoSpeed, 11}, {R.id.tvVideoReverse, 12},
            {R.id.tvVideoFilter, 13}, {R.id.tvVideoSticker, 14}, {R.id.tvVideoMerge, 15}, {R.id.tvVideoRotation, 16}};

    /**
     * Registered afresh by setUp, so rows from one test never reach the next.
     */
    private MediaStoreProvider store;

    @Before
    public void setUp() {
        store = mediaStore();
    }

    /**
     * Adds n 40x40 photos named p0.png, p1.png and so on as non-video rows with ids 1 to n, in
     * that order, the order the picker lists them in.
     */
    private List<File> photos(int n) throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            files.add(image("p" + i + ".png", 40, 40));
            store.add(files.get(i), 0, false);
        }
        return files;
    }

    private static List<String> listed(ChooseAlbumActivity picker) {
        List<String> paths = new ArrayList<>();
        RecyclerView list = picker.findViewById(R.id.rvAlbum);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads paths from the picker's adapter, not its views, so rows that are not laid out
            // still count.
            paths.add(ChooseAlbumActivity.getPhoneAlbumAdapter(picker).getItem(i).getPath());
        }
        return paths;
    }

    /** The shown row of a picker's list at a position. */
    private static View row(ChooseAlbumActivity picker, int pos) {
        RecyclerView list = picker.findViewById(R.id.rvAlbum);
        // A fixed 1080x1920 layout creates holders, but without scrolling only rows that fit in
        // that area can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String rowName(ChooseAlbumActivity picker, int pos) {
        return ((TextView) row(picker, pos).findViewById(R.id.tvName)).getText().toString();
    }

    private static boolean rowChecked(ChooseAlbumActivity picker, int pos) {
        // isShown also needs every ancestor visible, so a hidden row reads as unchecked.
        return row(picker, pos).findViewById(R.id.checkIcon).isShown();
    }

    private static void tapItem(ChooseAlbumActivity picker, int pos) {
        tapItems(picker.findViewById(R.id.rvAlbum), pos);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static ChooseAlbumActivity loaded(ChooseAlbumActivity picker) throws InterruptedException {
        RecyclerView list = picker.findViewById(R.id.rvAlbum);
        // For pickers reached with next() rather than picker(), which waits for the background
        // list load; next() does not.
        waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        return picker;
    }

    /** The latest toast's text, also from AndroidUtilCode's toasts, which show it in their own view. */

    private static void assertNothingStarted(Activity a) {
        // getNextStartedActivity takes the queued intent, so this check also clears it.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void menuShowsAllEntriesAndEachOpensThePickerOfItsKind() throws Exception {
        List<File> photos = photos(2);
        File clip = video("v.mp4", 1, 64, 48);
        store.add(clip, 1000, true);
        MoreActivity menu = start();
        List<String> texts = new ArrayList<>();
        for (int[] e : ENTRIES) {
            TextView entry = menu.findViewById(e[0]);
            assertTrue(entry.isShown());
            texts.add(entry.getText().toString());
        }
        // Sixteen distinct non-empty labels: no two entries share a text.
        assertEquals(16, texts.stream().filter(t -> !t.isEmpty()).distinct().count());

        // Without media access the entry asks for it, and opens the picker once it is granted.
        tap(menu, R.id.tvVideoClips);
        // Before grantMedia the app lacks media permissions, so the tap asks for them with a toast
        // instead of opening the picker.
        assertEquals(menu.getString(R.string.permission_image_video), toast());
        ShadowActivity.PermissionsRequest ask = shadowOf(menu).getLastRequestedPermission();
        assertTrue(Arrays.asList(ask.requestedPermissions).contains("android.permission.READ_MEDIA_VIDEO"));
        grantMedia();
        int[] granted = new int[ask.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Drops what was queued so far, so the assertion below sees only what the permission
        // result started.
        shadowOf(menu).clearNextStartedActivities();
        // The test delivers the granted result itself, as a user's allow would.
        menu.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        assertEquals(ChooseAlbumActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        List<String> photoPaths = Arrays.asList(photos.get(0).getAbsolutePath(), photos.get(1).getAbsolutePath());
        for (int[] e : ENTRIES) {
            ChooseAlbumActivity picker = picker(menu, e[0]);
            // Types 1 to 8 are photo features and list both photos; 9 to 16 list only the clip.
            boolean photo = e[1] <= 8;
            assertEquals(e[1], ChooseAlbumActivity.sEnterType);
            assertEquals(photo ? photoPaths : Arrays.asList(clip.getAbsolutePath()), listed(picker));
            assertEquals(menu.getString(photo ? R.string.choose_photo_title : R.string.choose_video_title), title(picker));
            // Rows come back in store order, so row 0 is the first photo or the only clip.
            assertEquals(photo ? "p0.png" : "v.mp4", rowName(picker, 0));
        }

        tap(menu, R.id.ivBack);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pickerTitleIsSetWhenItsListLoadsAfterTheScreenShows() throws Exception {
        photos(1);
        MoreActivity menu = start();
        List<Runnable> held = new ArrayList<>();
        // Replaces the IO scheduler with an executor that only stores tasks, so the picker's list
        // load waits while its screen shows.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        ChooseAlbumActivity picker;
        try {
            grantMedia();
            tap(menu, R.id.tvPhotoClips);
            picker = next(menu);
        } finally {
            // Restored in finally so a failure does not leave later tests with a scheduler that
            // never runs.
            RxJavaPlugins.reset();
        }
        // Runs the first task queued while the picker started on its own thread, as the IO
        // scheduler would.
        Thread load = new Thread(held.get(0));
        load.start();
        load.join();
        waitFor(() -> listed(picker).size() == 1, 5000);
        // The title must also be set when the list arrives after the screen is up.
        assertEquals(picker.getString(R.string.choose_photo_title), title(picker));
    }

    @Test
    public void singlePickChecksOneAndOkOpensTheEditorWithItsPath() throws Exception {
        List<File> photos = photos(3);
        MoreActivity menu = start();
        ChooseAlbumActivity picker = picker(menu, R.id.tvPhotoFont);
        tap(picker, R.id.tvOk);
        // OK without a pick shows a toast and starts nothing.
        assertEquals(picker.getString(R.string.select_float_toast), toast());
        assertNothingStarted(picker);

        tapItem(picker, 2);
        tapItem(picker, 1);
        // Single pick: tapping another row moves the check instead of adding one.
        assertFalse(rowChecked(picker, 2));
        assertTrue(rowChecked(picker, 1));
        tap(picker, R.id.tvOk);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicFontActivity.class.getName(), next.getComponent().getClassName());
        // The picked path reaches the editor through its static field.
        assertEquals(photos.get(1).getAbsolutePath(), PicFontActivity.sPicPath);
    }

    @Test
    public void splicePicksTwoToNineInPickOrder() throws Exception {
        List<File> photos = photos(10);
        MoreActivity menu = start();
        ChooseAlbumActivity picker = picker(menu, R.id.tvPhotoJoint);
        tapItem(picker, 4);
        tap(picker, R.id.tvOk);
        // One pick is not enough for splicing; tapping the row again unchecks it.
        assertEquals(picker.getString(R.string.select_more_toast), toast());
        assertNothingStarted(picker);
        tapItem(picker, 4);
        assertFalse(rowChecked(picker, 4));

        int[] order = {3, 1, 0, 2, 4, 5, 6, 7, 8};
        for (int p : order) tapItem(picker, p);
        tapItem(picker, 9);
        // Nine picks fill the limit, so a tenth is refused with a toast and left unchecked.
        assertEquals(picker.getString(R.string.merge_max_toast), toast());
        assertFalse(rowChecked(picker, 9));
        tapItem(picker, 1);
        // Unchecking row 1 frees a place, so row 9 is taken.
        tapItem(picker, 9);
        assertTrue(rowChecked(picker, 9));

        tap(picker, R.id.tvOk);
        assertEquals(PicSplitActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        List<String> expected = new ArrayList<>();
        // Pick order is kept, the unchecked 1 is dropped and 9 comes last: 3, 0, 2, 4, 5, 6, 7, 8,
        // 9.
        for (int p : new int[]{3, 0, 2, 4, 5, 6, 7, 8, 9}) expected.add(photos.get(p).getAbsolutePath());
        assertEquals(expected, PicSplitActivity.picSplitList);
    }

    @Test
    public void pickerShowsEmptyAndNoPermissionStatesAndBackLeaves() throws Exception {
        MoreActivity menu = start();
        ChooseAlbumActivity picker = picker(menu, R.id.tvPhotoClips);
        // With an empty store the empty image shows in place of the list.
        assertTrue(picker.findViewById(R.id.ivEmpty).isShown());
        assertFalse(picker.findViewById(R.id.rvAlbum).isShown());
        tap(picker, R.id.ivAlbumBack);
        assertTrue(picker.isFinishing());

        photos(1);
        // The picker is built directly with a photo in the store; with this static flag cleared it
        // must show the no-permission image and neither the list nor the empty image.
        ChooseAlbumActivity.hasPermission = false;
        ChooseAlbumActivity cold = Robolectric.buildActivity(ChooseAlbumActivity.class).setup().get();
        waitFor(() -> cold.findViewById(R.id.ivNoPermission).isShown(), 5000);
        assertFalse(cold.findViewById(R.id.rvAlbum).isShown());
        assertFalse(cold.findViewById(R.id.ivEmpty).isShown());
    }

    @Test
    public void backgroundPickReturnsThePhotoToTheBackgroundScreen() throws Exception {
        List<File> photos = photos(2);
        MoreActivity menu = start();
        ChooseAlbumActivity first = picker(menu, R.id.tvPhotoClips);
        // Set after the picker has opened, so OK routes by the value it holds at the tap.
        ChooseAlbumActivity.sEnterType = 17; // the background feature, as the missing home opened it
        tapItem(first, 0);
        tap(first, R.id.tvOk);
        PicBackgroundActivity background = next(first);

        // Back from the pick-for-result picker clears its flag.
        tap(background, R.id.ivPhotoPick);
        ChooseAlbumActivity again = next(background);
        // Picking from the background screen opens the picker for a result, which sets this flag.
        assertTrue(ChooseAlbumActivity.sHasAgain);
        tap(again, R.id.ivAlbumBack);
        assertTrue(again.isFinishing());
        assertFalse(ChooseAlbumActivity.sHasAgain);

        tap(background, R.id.ivPhotoPick);
        ChooseAlbumActivity pick = loaded(next(background));
        tapItem(pick, 1);
        tap(pick, R.id.tvOk);
        // For a result OK starts nothing and finishes with RESULT_OK and the path under
        // "PhotoPath".
        assertNothingStarted(pick);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(photos.get(1).getAbsolutePath(), shadowOf(pick).getResultIntent().getStringExtra("PhotoPath"));
    }

    @Test
    public void mergeAddReturnsTheClipAndItsDurationAndMergeOpensAgainAfter() throws Exception {
        File first = video("a.mp4", 1, 64, 48);
        File second = video("b.mp4", 65, 64, 48);
        store.add(first, 1000, true);
        // Store durations match the clips' lengths, 1 s and 65 s.
        store.add(second, 65000, true);
        MoreActivity menu = start();
        ChooseAlbumActivity picker = picker(menu, R.id.tvVideoMerge);
        tapItem(picker, 0);
        tap(picker, R.id.tvOk);
        VideoMergeActivity merge = next(picker);

        RecyclerView strip = merge.findViewById(R.id.rvMerge);
        strip.measure(0, 0);
        // The strip needs a layout before its holders exist; position 1's tvSplit opens a picker
        // for another clip.
        strip.layout(0, 0, 1080, 400);
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSplit).performClick();
        ChooseAlbumActivity add = loaded(next(merge));
        tapItem(add, 1);
        tap(add, R.id.tvOk);
        assertNothingStarted(add);
        assertTrue(add.isFinishing());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(second.getAbsolutePath(), result.getStringExtra("selectVideoPath"));
        // 65000 ms becomes minutes and seconds: 1 min 5 s gives "01:05".
        assertEquals("01:05", result.getStringExtra("selectVideoTime"));
        // The test hands the add picker's result to the merge screen itself, after which the strip
        // holds three items.
        shadowOf(merge).receiveResult(new Intent(merge, ChooseAlbumActivity.class), shadowOf(add).getResultCode(), result);
        assertEquals(3, strip.getAdapter().getItemCount());

        // Back from the merge screen clears the pick-for-result flag, so OK opens it again.
        tap(merge, R.id.ivBack);
        // The merge screen's result is handed back the same way; the flag is then false, so the
        // picker's OK starts the merge screen again instead of returning a result.
        shadowOf(picker).receiveResult(new Intent(picker, VideoMergeActivity.class), shadowOf(merge).getResultCode(), null);
        assertFalse(ChooseAlbumActivity.sHasAgain);
        tap(picker, R.id.tvOk);
        assertEquals(VideoMergeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
