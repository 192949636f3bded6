// Stand-in for epMedia's OnEditorListener: what EpEditor reports while and after ffmpeg runs.
package VideoHandle;

/**
 * Called on EpEditor's background thread, never on the main thread.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * @param progress the part of the output written so far, 0 to 1
     */
    void onProgress(float progress);
}
