// Stand-in for the maker's video-editor base: the main thread its jobs report on.
package editor;

import android.os.Handler;
import android.os.Looper;

public class VideoEditor {
    /**
     * Runs task on the main thread.
     */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
