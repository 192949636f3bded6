// Stand-in for the maker's video-editor listener, under the name the decompiler gave it (not AndroidUtilCode).
package com.blankj.utilcode.util;

/**
 * Hears a video job of the maker's editor on the main thread.
 */
public interface s_2 {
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
