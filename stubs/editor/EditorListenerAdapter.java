// Stand-in for the maker's video-editor adapter.
package editor;

import VideoHandle.OnEditorListener;

/**
 * Hands what EpEditor reports on its thread to a VideoEditListener on the main thread: progress in percent
 * and, on success, the output path.
 */
public final class EditorListenerAdapter implements OnEditorListener {
    /** The role in the maker's merged adapter; 4, the editor-result role, is the only one used. */
    public final int kind;
    private final String outPath;
    private final VideoEditor editor;
    private final VideoEditListener listener;

    public EditorListenerAdapter(int kind, String outPath, VideoEditor editor, VideoEditListener listener) {
        this.kind = kind;
        this.outPath = outPath;
        this.editor = editor;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        editor.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        editor.post(listener::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        editor.post(() -> listener.onProgress((int) (progress * 100)));
    }
}
