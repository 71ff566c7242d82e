package com.ixrovik.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Where photos, videos and logs are kept. Photos and videos go to DCIM/SampleCamPhotos and
 * DCIM/SampleCamVideos on the shared storage, where the album reads them and where the native
 * library saves files downloaded from the aircraft's card.
 */
public class PathConfig {
    private static final String PHOTO_DIR = "/DCIM/SampleCamPhotos";
    private static final String VIDEO_DIR = "/DCIM/SampleCamVideos";

    /** 存储根目录 */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** 照片保存目录，不存在时创建 */
    public static String getSavePhotoPath() {
        return makeDir(getRootPath() + PHOTO_DIR);
    }

    /** 视频保存目录，不存在时创建 */
    public static String getSaveVideoPath() {
        return makeDir(getRootPath() + VIDEO_DIR);
    }

    /** 新照片文件路径，按当前时间命名 */
    public static String getPhotoPath() {
        return getSavePhotoPath() + "/IMG_" + timeName() + ".jpg";
    }

    /** 新视频文件路径，按当前时间命名 */
    public static String getVideoPath() {
        return getSaveVideoPath() + "/VID_" + timeName() + ".mp4";
    }

    /**
     * Full paths of the entries in a folder, newest name first. Log folders are named by their
     * start time, so this lists the latest flights first. Returns null when the folder cannot be
     * listed.
     */
    public static List<String> getFilesAllName(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (File file : files) {
            list.add(file.getPath());
        }
        Collections.sort(list, Collections.reverseOrder());
        return list;
    }

    /** 日志文件夹内的文件名（不含路径），按名称排序；文件夹不存在时为空列表 */
    public static List<String> getLogNameList(File dir) {
        List<String> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file.getName());
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /** 文件夹内的图片，最新的在前 */
    public static List<Photo> getImageFilesAllName(String path) {
        List<Photo> list = new ArrayList<>();
        for (File file : listNewestFirst(path, ".jpg", ".jpeg", ".png")) {
            list.add(new Photo(file.getAbsolutePath()));
        }
        return list;
    }

    /** 文件夹内的视频，最新的在前 */
    public static List<Video> getVideoFilesAllName(String path) {
        List<Video> list = new ArrayList<>();
        for (File file : listNewestFirst(path, ".mp4", ".avi", ".mov")) {
            list.add(new Video(file.getAbsolutePath()));
        }
        return list;
    }

    private static List<File> listNewestFirst(String path, String... extensions) {
        List<File> result = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.US);
                for (String ext : extensions) {
                    if (file.isFile() && name.endsWith(ext)) {
                        result.add(file);
                        break;
                    }
                }
            }
        }
        Collections.sort(result, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return result;
    }

    private static String makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    private static String timeName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
