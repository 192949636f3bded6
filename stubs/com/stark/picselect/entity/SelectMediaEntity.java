// Stand-in for the album picker library's media item: one photo or video of the media store.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private String uri;
    private String mediaName;
    private long duration;
    private long size;
    private boolean checked;
    private String androidQPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAndroidQPath() {
        return androidQPath;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }
}
