package com.ixrovik.utils;

/**
 * A video file of the local album, with its selection state in delete mode.
 */
public class Video {
    /** 视频绝对路径 */
    public String path;
    private boolean selectVideo = false;

    public Video(String path) {
        this.path = path;
    }

    public boolean isSelectVideo() {
        return selectVideo;
    }

    public void setSelectVideo(boolean selectVideo) {
        this.selectVideo = selectVideo;
    }
}
