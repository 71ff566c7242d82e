package com.ixrovik.utils;

/**
 * A photo file of the local album, with its selection state in delete mode.
 */
public class Photo {
    /** 照片绝对路径 */
    public String path;
    private boolean select = false;

    public Photo(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
