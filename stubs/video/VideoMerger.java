// Stand-in for the maker's video merger: clips and joins videos through EpEditor.
package video;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import editor.EditorListenerAdapter;
import editor.VideoEditListener;

import editor.VideoEditor;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;

/**
 * Each job writes a new work file and tells the listener its path on the main thread.
 */
public class VideoMerger extends VideoEditor {
    public static final VideoMerger instance = new VideoMerger();

    /**
     * Keeps the part of the video from startTime to endTime, both in milliseconds.
     */
    public void clipVideo(String path, long startTime, long endTime, VideoEditListener listener) {
        EpVideo video = new EpVideo(path).clip(startTime / 1000f, (endTime - startTime) / 1000f);
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), new EditorListenerAdapter(4, outPath, this, listener));
    }

    /**
     * Joins the videos in list order.
     */
    public void merge(List<String> paths, VideoEditListener listener) {
        List<EpVideo> videos = new ArrayList<>();
        for (String path : paths) {
            videos.add(new EpVideo(path));
        }
        String outPath = WorkPathUtil.generateVideoFilePath(paths.get(0));
        EpEditor.merge(videos, new EpEditor.OutputOption(outPath), new EditorListenerAdapter(4, outPath, this, listener));
    }
}
