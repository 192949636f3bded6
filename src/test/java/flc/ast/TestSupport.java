/*
 * Supplies under Robolectric what a device gives the app: a content provider registered as the
 * media store, generated images, ffmpeg videos known to the shadow player and metadata reader, and
 * granted media permissions. It also drives the app: start launches from StartActivity, next
 * builds whatever the last screen started, tap and tapItems click then idle the main looper, and
 * waitFor polls a condition while background work posts back. The provider keeps rows from add()
 * and the app's own inserts in one list and maps insert ids to the files openFile serves.
 */
package flc.ast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.MoreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the host gives the app on a device: the media store, media files, playback; and waiting. */
public final class TestSupport {

    /** The host's media store: rows tests add, and what the app inserts (saved pictures, videos). */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Each row is {path, display name, duration ms, video flag, id}; query reads them by these
         * positions.
         */
        public final List<Object[]> rows = new ArrayList<>(); // data, name, duration, isVideo, id
        /**
         * Files given out by insert, in insert order; entry i belongs to id 1001 + i.
         */
        public final List<File> saved = new ArrayList<>();
        private final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "store");

        public void add(File file, long durationMs, boolean video) {
            // The id is the row count plus one, so photos added first get 1, 2, 3.
            rows.add(new Object[]{file.getAbsolutePath(), file.getName(), durationMs, video, rows.size() + 1L});
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // A null projection returns the path column alone.
            String[] cols = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
            MatrixCursor c = new MatrixCursor(cols);
            // A URI ending in "media" returns every row of the kind in its path; any other URI is
            // matched by id alone. Selection, arguments and sort order are not applied, so rows
            // keep the order they were added.
            boolean video = uri.getPath().contains("/video/");
            for (Object[] r : rows) {
                long id = (Long) r[4];
                boolean match = uri.getLastPathSegment().equals("media") ? r[3].equals(video) : id == ContentUris.parseId(uri);
                if (!match) continue;
                Object[] v = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    // DATA gives the path, DISPLAY_NAME the name, DURATION the length; any other
                    // column, such as _ID, gets the row id.
                    v[i] = cols[i].equals(MediaStore.MediaColumns.DATA) ? r[0]
                            : cols[i].equals(MediaStore.MediaColumns.DISPLAY_NAME) ? r[1]
                            : cols[i].equals(MediaStore.Video.VideoColumns.DURATION) ? r[2] : (Object) id;
                }
                c.addRow(v);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            dir.mkdirs();
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            // The insert count prefix keeps two saves of one name apart, as 1_a.png and 2_a.png.
            File f = new File(dir, (saved.size() + 1) + "_" + (name == null ? "item" : name));
            saved.add(f);
            // The first insert gets id 1001, so the saved item later answers queries by id; the
            // file is created only when the app opens the URI to write.
            rows.add(new Object[]{f.getAbsolutePath(), f.getName(), 0L, uri.getPath().contains("/video/"), 1000L + saved.size()});
            return ContentUris.withAppendedId(uri, 1000L + saved.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Maps the id back to its file: 1001 is index 0, 1002 index 1; parseMode turns the
                // mode string into open flags.
                return ParcelFileDescriptor.open(saved.get((int) (ContentUris.parseId(uri) - 1001)), ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Reports one row updated without storing anything, so the app's update after writing
         * succeeds.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    public static MediaStoreProvider mediaStore() {
        // Registers a new provider for the media store authority, so this test's resolver calls
        // reach it.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Grants what the menu asks for, as a user tapping "allow" would. */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** A PNG of w x h in four coloured quarters: red, green / blue, yellow. */
    public static File image(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            p.setColor(colors[i]);
            // Quarter i sits at column i%2 and row i/2: i=3, yellow, fills x from w/2 to w and y
            // from h/2 to h; blue is bottom left.
            c.drawRect(i % 2 * w / 2f, i / 2 * h / 2f, (i % 2 + 1) * w / 2f, (i / 2 + 1) * h / 2f, p);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so decoding gives back the exact colours; a file of the same name
            // is overwritten.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    public static Bitmap decode(File f) {
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(f.getAbsolutePath());
    }

    /** A real video made by ffmpeg (test pattern, with sound), registered for playback and metadata. */
    public static File video(String name, int seconds, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Needs ffmpeg on the PATH; -y overwrites, testsrc draws a w x h picture at 25 fps, sine
        // adds sound, and -shortest ends at the shorter stream.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + w + "x" + h + ":rate=25", "-f", "lavfi", "-i",
                "sine=duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest", f.getAbsolutePath())
                .inheritIO().start();
        if (p.waitFor() != 0) fail("ffmpeg could not make " + name);
        // video("b.mp4", 65, 64, 48) registers 65000 ms at 64x48.
        register(f.getAbsolutePath(), seconds * 1000L, w, h);
        return f;
    }

    /** Tells the host's player and metadata reader about a video file, as a device would know it. */
    public static void register(String path, long durationMs, int w, int h) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(w));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(h));
        for (String key : new String[]{path, "file://" + path}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(key), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        }
    }

    /** Starts the app from its launcher, as a user does: the feature menu it opens. */
    public static MoreActivity start() {
        // setup() creates, starts and resumes the launcher, which has then asked for the menu that
        // next() builds.
        Activity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        return next(launcher);
    }

    /** Starts the screen that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Idles first so starts posted to the main looper have been requested.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no screen was started from " + from.getClass().getSimpleName());
        try {
            // The cast is unchecked: a T that differs from the started class fails with
            // ClassCastException at the caller's assignment.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the started intent, so its extras reach the new activity.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of a screen and lets the main looper run. */
    public static void tap(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a menu entry with media access granted: the album picker it opens, its list loaded. */
    public static ChooseAlbumActivity picker(MoreActivity menu, int entryId) throws InterruptedException {
        grantMedia();
        tap(menu, entryId);
        ChooseAlbumActivity picker = next(menu);
        RecyclerView list = picker.findViewById(R.id.rvAlbum);
        // Returns on a loaded list, the empty image or the no-permission image, so empty stores
        // work too; 5 s without any fails.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || picker.findViewById(R.id.ivEmpty).isShown()
                || picker.findViewById(R.id.ivNoPermission).isShown(), 5000);
        return picker;
    }

    /** Taps items of a list by position, as a user does. */
    public static void tapItems(RecyclerView list, int... positions) {
        for (int p : positions) {
            // Measure spec 0 is unspecified; scrolling and laying out again attaches p's holder
            // even when it was off screen.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.scrollToPosition(p);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(p).itemView.performClick();
            // Positions are tapped one at a time in the order given, idling after each, so
            // pick-order tests see that order.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked at least once even with a zero timeout, and again after
            // each 20 ms sleep; the timeout fails only after a false check.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The latest toast's text, also when it is shown in a view of its own; null when none was shown. */
    public static String toast() {
        // Idles first so a toast posted by the last action has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with its own view has no plain text, so its view's texts are read instead.
        return text != null ? text : texts(t.getView());
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Concatenates depth first without separators: "A" and "B" give "AB"; hidden views
            // count too.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Runs the main looper until done, noting each new message of the progress dialog. */
    public static List<String> dialogMessages(BooleanSupplier done) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        waitFor(() -> {
            if (ShadowDialog.getLatestDialog() instanceof ProgressDialog) {
                CharSequence m = shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage();
                // Recorded only when different from the last one kept, so A, A, B, A gives [A, B,
                // A]; a message replaced between two polls is never seen.
                if (m != null && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(m.toString()))) {
                    seen.add(m.toString());
                }
            }
            return done.getAsBoolean();
        }, 30000);
        return seen;
    }
}
