// Stand-in for the maker's video-editor adapter, under the name the decompiler gave it (not AndroidUtilCode).
package com.blankj.utilcode.util;

import VideoHandle.OnEditorListener;
import editor.VideoEditor;

/**
 * Hands what EpEditor reports on its thread to an s_2 on the main thread: progress in percent
 * and, on success, the output path.
 */
public final class m_2 implements OnEditorListener {
    /** The role in the maker's merged adapter; 4, the editor-result role, is the only one used. */
    public final int kind;
    private final String outPath;
    private final VideoEditor editor;
    private final s_2 listener;

    public m_2(int kind, String outPath, VideoEditor editor, s_2 listener) {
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
