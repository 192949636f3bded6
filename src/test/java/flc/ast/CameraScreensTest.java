/*
 * Runs the camera, shot and image editor screens under Robolectric with native graphics, so
 * bitmaps hold real pixels. Each test starts from the device set up in device(), opens a screen,
 * taps its controls and checks the camera view's state, the shown bitmaps, the media store's saved
 * files or the next started screen. Camera actions are seen through the camera library's log
 * messages, and pictures and recordings are injected by calling its private callbacks and engine
 * fields through reflection. Waits poll with waitFor because opening the camera and the editor's
 * bitmap work finish asynchronously.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.engine.Camera1Engine;
import com.otaliastudios.cameraview.video.Full1VideoRecorder;
import com.stark.imgedit.view.CropImageView;

import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.camera.CameraActivity;
import flc.ast.camera.ReadyView;
import flc.ast.imgedit.ImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The camera screens that no menu opens, each started directly as the README says. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreensTest {

    /** What the camera library logs: the jobs its engine is asked to run. */
    private final List<String> engineLog = new CopyOnWriteArrayList<>();
    /**
     * Keeps only the message text; the copy-on-write list lets the test read it while other
     * threads append.
     */
    private final CameraLogger.Logger logger = (level, tag, message, t) -> engineLog.add(message);

    /** The host's device: two cameras (the back one with a torch), camera and microphone granted, the countdown sound. */
    @Before
    public void device() {
        // Granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Facing equals the id, so camera 0 is back (CAMERA_FACING_BACK is 0) and camera 1 is
            // front.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            for (int q : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_480P}) {
                // Low, high and 480p profiles at 640 x 480 for each camera, so any of these
                // qualities a recorder asks for exists.
                ShadowCamcorderProfile.addProfile(id, q, ShadowCamcorderProfile.createProfile(60, q, MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
            }
        }
        Camera back = Camera.open(0);
        // The flash tests expect TORCH, so the back camera must list torch among its flash modes.
        back.getParameters().set("flash-mode-values", "auto,on,off,torch");
        back.release();
        // The countdown sound gets a 300 ms duration and no preparation delay, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://flc.ast/" + R.raw.side),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // Info level lets the engine's job messages, such as "TAKE PICTURE SNAPSHOT", reach the
        // logger; release() puts the level back to error.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO);
        CameraLogger.registerLogger(logger);
        ImageActivity.sPicResult = null; // a hand-off of an earlier test's screen left open
    }

    @After
    public void release() {
        // The logger registry is static, so unregistering keeps this instance's list from
        // collecting later tests' messages.
        CameraLogger.unregisterLogger(logger);
        CameraLogger.setLogLevel(CameraLogger.LEVEL_ERROR);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setup() takes the screen through create, start, resume and visible; camera screens then
        // wait up to 5 s for the camera options that appear once the engine has opened the camera,
        // and the final idle runs whatever that posted to the main thread.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        CameraView camera = a.findViewById(R.id.cameraView);
        if (camera != null) waitFor(() -> camera.getCameraOptions() != null, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static int drawable(ImageView v) {
        // The resource id the drawable was created from, so icons compare by resource rather than
        // by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static Object callbacks(CameraView camera) {
        return ReflectionHelpers.getField(camera, "mCameraCallbacks");
    }

    /** The camera hands over a picture, as its engine does once a shot is taken. */
    private static void deliverPicture(CameraView camera, Bitmap picture) {
        // The JPEG is written at quality 100 so decoded colours stay close to the source; near()
        // absorbs what is left.
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        stub.data = jpeg.toByteArray();
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        stub.isSnapshot = true;
        // Sends the result down the view's own callback path, so the screen's listeners get it as
        // after a real shot.
        ReflectionHelpers.callInstanceMethod(callbacks(camera), "dispatchOnPictureTaken",
                ClassParameter.from(PictureResult.Stub.class, stub));
    }

    /** The camera's recorder, started as the engine starts it, writing into the given file. */
    private static void startRecording(CameraView camera, File out) {
        Camera1Engine engine = ReflectionHelpers.getField(camera, "mCameraEngine");
        // Built on the engine's open camera and set into the engine's field, so the engine's own
        // stop path finds and stops it.
        Full1VideoRecorder recorder = new Full1VideoRecorder(engine, ReflectionHelpers.getField(engine, "mCamera"), 0);
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        // The result's file is what the screen hands on as the clip path once recording ends.
        stub.file = out;
        stub.size = new Size(64, 48);
        ReflectionHelpers.setField(recorder, "mResult", stub);
        ReflectionHelpers.setField(recorder, "mMediaRecorder", new MediaRecorder());
        ReflectionHelpers.setField(recorder, "mState", 1);
        ReflectionHelpers.setField(engine, "mVideoRecorder", recorder);
        // Tells the listeners that recording has started; the screen then hides back and shows the
        // timer.
        ReflectionHelpers.callInstanceMethod(recorder, "dispatchVideoRecordingStart");
    }

    private static boolean near(int color, int expected) {
        // Each channel may differ by under 40, e.g. 0xFFDD1010 passes as red (differences 34, 16,
        // 16) while 0xFF994040 does not (102).
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */

    private static Bitmap shown(ImageView v) {
        // The cast needs a BitmapDrawable, so callers wait for one first.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void cameraButtonsDriveTheCameraAndBackClosesTheFilterPanelFirst() throws Exception {
        CameraActivity a = open(CameraActivity.class, new Intent());
        CameraView camera = a.findViewById(R.id.cameraView);
        ImageView flash = a.findViewById(R.id.iv_flash);
        // From the screen's initial mode, the first tap gives TORCH and the second OFF, each with
        // its own icon.
        tap(a, R.id.iv_flash);
        assertEquals(Flash.TORCH, camera.getFlash());
        assertEquals(R.drawable.aashanguangdeng, drawable(flash));
        tap(a, R.id.iv_flash);
        assertEquals(Flash.OFF, camera.getFlash());
        assertEquals(R.drawable.aashanguangdengh, drawable(flash));

        // The grid button shows and hides the grid overlay rlGrid.
        tap(a, R.id.iv_nine);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlGrid).getVisibility());
        tap(a, R.id.iv_nine);
        assertEquals(View.GONE, a.findViewById(R.id.rlGrid).getVisibility());

        // The tap button turns a tap on the preview into a snapshot and back to no action.
        tap(a, R.id.iv_tap);
        assertEquals(GestureAction.TAKE_PICTURE_SNAPSHOT, camera.getGestureAction(Gesture.TAP));
        tap(a, R.id.iv_tap);
        assertEquals(GestureAction.NONE, camera.getGestureAction(Gesture.TAP));

        // The back camera reports exposure -3..3 EV: the bar shows, and dragging it to the top sets +3.
        View bar = a.findViewById(R.id.rsb_brightness);
        tap(a, R.id.tv_brightness);
        assertEquals(View.VISIBLE, bar.getVisibility());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 0, 0));
        assertEquals(3f, camera.getExposureCorrection(), 0.01f);

        // Switching moves to camera 1, the front one set up in device().
        tap(a, R.id.iv_camera_switch);
        assertEquals(Facing.FRONT, camera.getFacing());

        tap(a, R.id.tv_filter);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_fragment).getVisibility());
        RecyclerView filters = a.findViewById(R.id.fl_fragment).findViewById(R.id.rvFilter);
        assertEquals(Filters.values().length, filters.getAdapter().getItemCount());
        tapItems(filters, 2);
        // Classes are compared because newInstance makes a new filter object each time.
        assertEquals(Filters.values()[2].newInstance().getClass(), camera.getFilter().getClass());
        // The first back only closes the open filter panel; the second finishes the screen.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.fl_fragment).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void delayedShotOpensThePictureInTheEditor() throws Exception {
        CameraActivity a = open(CameraActivity.class, new Intent());
        CameraView camera = a.findViewById(R.id.cameraView);
        ReadyView ready = a.findViewById(R.id.readyView);
        // Delay is turned on before the shutter, so the shot waits for the countdown.
        tap(a, R.id.iv_Delay);
        tap(a, R.id.iv_pic_video);
        assertEquals(View.VISIBLE, ready.getVisibility());
        // No snapshot yet: the countdown has to run first.
        assertFalse(engineLog.toString().contains("TAKE PICTURE SNAPSHOT"));
        // The host makes the countdown's surface as the view shows; 3, 2, 1 take about three seconds.
        for (SurfaceHolder.Callback c : shadowOf(ready).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(ready.getHolder());
        // 15 s leaves slack over the three-second countdown.
        waitFor(() -> ready.getVisibility() == View.GONE, 15000);
        assertTrue(engineLog.toString().contains("TAKE PICTURE SNAPSHOT"));

        // The checks expect the image helper's picture red at the top left and yellow at the
        // bottom right.
        deliverPicture(camera, decode(image("shot.png", 40, 30)));
        ImageActivity editor = next(a);
        ImageView view = editor.findViewById(R.id.imageViewTouch);
        // The editor decodes the handed-on picture asynchronously.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable, 5000);
        Bitmap b = shown(view);
        // Width 40 shows the editor keeps the picture's own size.
        assertEquals(40, b.getWidth());
        assertTrue(near(b.getPixel(5, 5), Color.RED) && near(b.getPixel(35, 25), Color.YELLOW));
    }

    @Test
    public void brightnessWaitsForTheCameraAndToastsWithoutExposure() throws Exception {
        Camera back = Camera.open(0);
        // Zero for both limits means the camera offers no exposure range.
        back.getParameters().set("max-exposure-compensation", 0);
        back.getParameters().set("min-exposure-compensation", 0);
        back.release();
        // Before the camera opens (the screen not yet resumed) the button does nothing.
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).create().start();
        CameraActivity a = c.get();
        tap(a, R.id.tv_brightness);
        assertEquals(View.GONE, a.findViewById(R.id.rsb_brightness).getVisibility());
        assertNull(ShadowToast.getLatestToast());
        c.postCreate(null).resume().visible();
        // After resume the camera opens; the button is tried again once options exist.
        waitFor(() -> a.mCameraOptions != null, 5000);
        tap(a, R.id.tv_brightness);
        assertEquals(View.GONE, a.findViewById(R.id.rsb_brightness).getVisibility());
        // With options but no range, the bar stays hidden and a toast says so.
        assertEquals(a.getString(R.string.not_support_exposure_adjust_tip), toast());
    }

    @Test
    public void editorFiltersAdjustsSavesAndShares() throws Exception {
        MediaStoreProvider store = mediaStore();
        grantMedia();
        ImageActivity a = editor(image("edit.png", 200, 100));
        ImageView view = a.findViewById(R.id.imageViewTouch);
        tap(a, R.id.tvFilter);
        RecyclerView filters = a.findViewById(R.id.rvFilter);
        assertEquals(13, filters.getAdapter().getItemCount());
        tapItems(filters, 2);
        waitFor(() -> a.mFilterBitmap != null, 5000);
        // Filter 2 changes the red corner.
        assertFalse(near(shown(view).getPixel(10, 10), Color.RED));
        tapItems(filters, 0);
        // Filter 0 shows mBitmap itself, not a copy.
        assertSame(a.mBitmap, shown(view));
        assertTrue(near(shown(view).getPixel(10, 10), Color.RED));

        // Adjust: brightness dragged low previews a darker picture; confirm keeps it.
        tap(a, R.id.tvEdit);
        tap(a, R.id.tv21);
        tap(a, R.id.tv312);
        View bar = a.findViewById(R.id.sb3);
        assertEquals(View.VISIBLE, bar.getVisibility());
        long t = SystemClock.uptimeMillis();
        // A down a quarter of the way along lies left of the bar's middle, so brightness goes down
        // and the preview updates at once.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, 1, 0));
        int dark = shown(view).getPixel(150, 75);
        assertTrue(Color.red(dark) < 160 && Color.green(dark) < 160);
        tap(a, R.id.ivConfirm31);
        // Confirm writes the previewed pixels into mBitmap.
        assertEquals(dark, a.mBitmap.getPixel(150, 75));

        tap(a, R.id.ivDownload2);
        waitFor(() -> store.saved.size() == 1, 5000);
        assertEquals("已保存至相册", toast());
        // Sharing saves another copy (the store then holds two) and sends it through the app's
        // file provider.
        tap(a, R.id.tvShare);
        Intent share = shadowOf(a).getNextStartedActivity();
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("flc.ast.utilcode.fileprovider", uri.getAuthority());
        assertEquals(2, store.saved.size());
    }

    @Test
    public void editorCropsRotatesFlipsAndMergesStickers() throws Exception {
        MediaStoreProvider store = mediaStore();
        grantMedia();
        ImageActivity a = editor(image("edit.png", 200, 100));
        tap(a, R.id.tvEdit);
        tap(a, R.id.tv22);
        CropImageView crop = a.findViewById(R.id.cropImgView);
        int[] ratios = {R.id.tv321, R.id.tv322, R.id.tv323, R.id.tv324, R.id.tv325, R.id.tv326};
        // Width over height for each ratio button in order, with a 0.02 tolerance.
        float[] expected = {1, 2, 0.5f, 1 / 3f, 2 / 3f, 0.75f};
        for (int i = 0; i < ratios.length; i++) {
            tap(a, ratios[i]);
            assertEquals(expected[i], crop.getCropRect().width() / crop.getCropRect().height(), 0.02f);
        }
        // 1:2 again, which on a 200 x 100 picture gives a full-height 50 x 100 crop.
        tap(a, R.id.tv323);
        tap(a, R.id.ivConfirm32);
        waitFor(() -> a.mBitmap.getHeight() == 100, 5000);
        // The middle 50 x 100 of the picture: red, green over blue, yellow.
        assertEquals(50, a.mBitmap.getWidth(), 1);
        assertTrue(near(a.mBitmap.getPixel(5, 5), Color.RED) && near(a.mBitmap.getPixel(45, 95), Color.YELLOW));

        // Turned right, then mirrored left to right: red, blue over green, yellow.
        tap(a, R.id.tv23);
        tap(a, R.id.tv333);
        tap(a, R.id.tv334);
        tap(a, R.id.ivConfirm33);
        // A quarter turn makes the 50 x 100 picture 100 x 50.
        waitFor(() -> a.mBitmap.getWidth() == 100, 5000);
        Bitmap b = a.mBitmap;
        assertTrue(near(b.getPixel(5, 5), Color.RED) && near(b.getPixel(95, 5), Color.BLUE)
                && near(b.getPixel(5, 45), Color.GREEN) && near(b.getPixel(95, 45), Color.YELLOW));

        // Back to the main panel, then the sticker list, which shows the type1 assets folder.
        tap(a, R.id.ivBack2);
        tap(a, R.id.tv_header);
        RecyclerView stickers = a.findViewById(R.id.rvSticker);
        String[] type1 = a.getAssets().list("stickers/type1");
        assertEquals(type1.length, stickers.getAdapter().getItemCount());
        tapItems(stickers, 0);
        // Tapping the first sticker puts one sticker on the picture.
        assertEquals(1, a.mStickerView.getBank().size());
        Bitmap before = a.mBitmap;
        // Download replaces mBitmap and empties the sticker bank.
        tap(a, R.id.ivDownload);
        waitFor(() -> store.saved.size() == 1, 5000);
        assertTrue(a.mStickerView.getBank().isEmpty());
        assertNotSame(before, a.mBitmap);
    }

    @Test
    public void shotScreenHandsPictureAndVideoOnAndStopsRecordingAt11s() throws Exception {
        // A one-second, 64 x 48 clip file the recording result points at.
        File clip = video("clip.mp4", 1, 64, 48);
        ShotActivity a = open(ShotActivity.class, new Intent());
        CameraView camera = a.findViewById(R.id.cameraView);
        // A tap takes a picture; a long click records video.
        tap(a, R.id.circleProgress);
        assertTrue(engineLog.toString().contains("TAKE PICTURE SNAPSHOT"));
        deliverPicture(camera, decode(image("shot.png", 40, 30)));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 5000);
        PicPreviewActivity preview = next(a);
        // The preview shows the static bitmap handed over, the same object.
        assertSame(PicPreviewActivity.sBitmap, shown(preview.findViewById(R.id.ivPhoto)));
        assertTrue(near(PicPreviewActivity.sBitmap.getPixel(5, 5), Color.RED));

        assertTrue(a.findViewById(R.id.circleProgress).performLongClick());
        assertTrue(engineLog.toString().contains("TAKE VIDEO SNAPSHOT"));
        shadowOf(Looper.getMainLooper()).idle();
        // runOneTask then runs the start notification posted to the main thread.
        startRecording(camera, clip);
        shadowOf(Looper.getMainLooper()).runOneTask();
        TextView time = a.findViewById(R.id.tv_record_time);
        View back = a.findViewById(R.id.ivBack);
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("00:00", time.getText().toString());
        // The ring's 11 s of frames move the host's clock; the engine stops the recorder on its own thread.
        for (int i = 0; i < 15 && back.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Back shows again once recording stops, and the timer hides.
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, time.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:11", time.getText().toString());
        assertTrue(next(a) instanceof VideoPreviewActivity);
        // The clip path reaches the preview screen through a static field.
        assertEquals(clip.getPath(), VideoPreviewActivity.sVideoPath);
        // Back finishes the shot screen.
        tap(a, R.id.ivBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void shotScreenFlashSwitchAndFilterDialogDriveTheCamera() throws Exception {
        ShotActivity a = open(ShotActivity.class, new Intent());
        CameraView camera = a.findViewById(R.id.cameraView);
        tap(a, R.id.iv_flash);
        assertEquals(Flash.TORCH, camera.getFlash());
        assertEquals(R.drawable.aashanguangdeng, drawable(a.findViewById(R.id.iv_flash)));
        tap(a, R.id.iv_flash);
        assertEquals(Flash.OFF, camera.getFlash());
        tap(a, R.id.iv_camera_switch);
        assertEquals(Facing.FRONT, camera.getFacing());

        tap(a, R.id.ivFilter);
        // The filter dialog is reached through the screen's static accessor.
        android.app.Dialog dialog = ShotActivity.getDialog(a);
        assertTrue(dialog.isShowing());
        RecyclerView filters = dialog.findViewById(R.id.rvFilter);
        assertEquals(Filters.values().length, filters.getAdapter().getItemCount());
        tapItems(filters, 3);
        assertEquals(Filters.values()[3].newInstance().getClass(), camera.getFilter().getClass());
        // Laying the list out creates its item views, so position 3 has a view holder to check.
        filters.layout(0, 0, 1080, 1920);
        assertTrue(filters.findViewHolderForAdapterPosition(3).itemView.isSelected());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editorAdjustsFromNeutralEachSliderOnItsOwnAndAppliesAConfirmedOneOnce() throws Exception {
        ImageActivity a = editor(image("edit.png", 200, 100));
        ImageView view = a.findViewById(R.id.imageViewTouch);
        View bar = a.findViewById(R.id.sb3);
        // The bottom-right yellow quarter of the 200 x 100 picture.
        int yellow = a.mBitmap.getPixel(150, 75);
        tap(a, R.id.tvEdit);
        tap(a, R.id.tv21);
        tap(a, R.id.tv312);
        // Confirming without moving the slider leaves the picture untouched: the slider starts at
        // its neutral middle.
        tap(a, R.id.ivConfirm31);
        assertEquals(yellow, a.mBitmap.getPixel(150, 75));

        tap(a, R.id.tv21);
        tap(a, R.id.tv312);
        // A quarter of the way along darkens the picture; confirm keeps it.
        slide(bar, bar.getWidth() / 4f);
        tap(a, R.id.ivConfirm31);
        int dark = a.mBitmap.getPixel(150, 75);
        assertTrue(Color.red(dark) < 160);
        // Saturation at its middle leaves the darkened picture as it is; at its start it is grey.
        tap(a, R.id.tv21);
        tap(a, R.id.tv315);
        // Within 5 of the darkened red at the middle.
        slide(bar, bar.getWidth() / 2f);
        assertTrue(Math.abs(Color.red(shown(view).getPixel(150, 75)) - Color.red(dark)) < 5);
        slide(bar, 0);
        int grey = shown(view).getPixel(150, 75);
        // Red and blue within 5 of each other means no colour is left.
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 5);
    }

    @Test
    public void editorSavesTheFilterShownAtFullSizeAndNoFilterTakenBack() throws Exception {
        MediaStoreProvider store = mediaStore();
        grantMedia();
        ImageActivity a = editor(image("edit.png", 200, 100));
        // Found before the panel opens, so the list is in the layout from the start.
        RecyclerView filters = a.findViewById(R.id.rvFilter);
        tap(a, R.id.tvFilter);
        tapItems(filters, 2);
        waitFor(() -> a.mFilterBitmap != null, 5000);
        tapItems(filters, 0);
        tap(a, R.id.tvFilter);
        // Taking filter 0 back and closing the panel leaves the original red exactly.
        assertEquals(Color.RED, a.mBitmap.getPixel(10, 10));

        // Opening the adjustment panel keeps the filter shown; download saves the picture itself.
        tap(a, R.id.tvFilter);
        tapItems(filters, 2);
        waitFor(() -> a.mFilterBitmap != null, 5000);
        int filtered = a.mFilterBitmap.getPixel(10, 10);
        // tvTZ opens the adjustment panel.
        tap(a, R.id.tvTZ);
        tap(a, R.id.ivDownload);
        waitFor(() -> store.saved.size() == 1, 5000);
        Bitmap saved = decode(store.saved.get(0));
        assertEquals("200x100", saved.getWidth() + "x" + saved.getHeight());
        // Saved at the full 200 x 100 size with exactly the filtered pixel.
        assertEquals(filtered, saved.getPixel(10, 10));

        // A turn made after a filter was taken stays when the filter panel opens again.
        tap(a, R.id.tvFilter);
        tapItems(filters, 3);
        waitFor(() -> a.mFilterBitmap != null, 5000);
        tap(a, R.id.tvEdit);
        tap(a, R.id.tv23);
        tap(a, R.id.tv333);
        tap(a, R.id.ivConfirm33);
        waitFor(() -> a.mBitmap.getWidth() == 100, 5000);
        tap(a, R.id.ivBack2);
        tap(a, R.id.tvFilter);
        tap(a, R.id.ivDownload);
        waitFor(() -> store.saved.size() == 2, 5000);
        // The second save carries the turned picture's 100-pixel width.
        assertEquals(100, decode(store.saved.get(1)).getWidth());
    }

    /** A finger put on a slider at x. */
    private static void slide(View bar, float x) {
        // Down then up at the same x; the slider acts on the down.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static ImageActivity editor(File picture) throws InterruptedException {
        // The picture's absolute path goes in the image_path extra; the helper then waits for the
        // decoded drawable.
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class,
                new Intent().putExtra("image_path", picture.getAbsolutePath())).setup().get();
        ImageView view = a.findViewById(R.id.imageViewTouch);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable, 5000);
        return a;
    }
}
