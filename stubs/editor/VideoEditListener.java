// Stand-in for the maker's video-editor listener.
package editor;

/**
 * Hears a video job of the maker's editor on the main thread.
 */
public interface VideoEditListener {
    /**
     * @param progress percent of the output written so far
     */
    void onProgress(int progress);

    /**
     * @param path the written video
     */
    void onSuccess(String path);

    void onFailure();
}
