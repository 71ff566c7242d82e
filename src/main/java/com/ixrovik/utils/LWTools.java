/*
 * Static helpers for UI code: rendering a view into a bitmap, hiding the system bars, formatting a
 * video's length, reading the app's version, label and foreground process, deriving a language
 * code, and loading, scaling, center-cropping and registering images in the media store. The
 * methods do not call each other, except getLanguageType, which reads the device locale through
 * getLanguage and stores the result in the static fields language and languageType. Those fields
 * hold nothing useful until it has run. createDrawableFromView and getHasVirtualKey cast their
 * Context to Activity, so they need an Activity, not an application context.
 */
package com.ixrovik.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrovik.lwcxserver.LwcxApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class LWTools {

    private static final String TAG = "LWTools";
/*1简体中文，2繁体中文或外文，3波斯语*/
    public static int languageType;
    /**
     * Last locale string read by getLanguageType, such as "zh-CN"; it stays null until that method
     * has been called.
     */
    private static String language;

    /**
     * 把布局view转换成bitmap
     *
     * @param context
     * @param v
     * @return
     */
    public static Bitmap createDrawableFromView(Context context, View v) {

        //   获取屏幕分辨率

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // WRAP_CONTENT lets the view size itself to its content, so the bitmap takes the measured
        // size rather than the full screen size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The screen size from the Activity's default display bounds the measure and layout
        // passes; the cast throws if context is not an Activity.
        v.setLayoutParams(params);
        v.measure(dm.widthPixels, dm.heightPixels);
        // Layout uses the full screen rectangle, but the bitmap below is created from
        // getMeasuredWidth/Height, so content outside the measured size is clipped.
        v.layout(0, 0, dm.widthPixels, dm.heightPixels);
        v.buildDrawingCache();
        // ARGB_8888 keeps transparency, so empty areas of the layout stay transparent in the
        // result.
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
                v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /***
     * 隐藏虚拟按键，隐藏导航栏
     *
     ***/
    public static void hideBottomUIMenuAppCompatActivity(Activity activity) {
        // API 12 to 18 can only hide the navigation bar; on API 11 and below neither branch runs
        // and the call does nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the status bar is hidden too, and IMMERSIVE_STICKY lets the bars show
            // briefly on a swipe and then hide again without resetting these flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /***
     * 隐藏虚拟按键，隐藏导航栏
     *
     ***/
    public static void hideBottomUIMenuActivity(Activity activity) {
        // Same flags and API split as hideBottomUIMenuAppCompatActivity, so changes to one should
        // be mirrored in the other.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    //    获取视频的时间
    public static String getVideoTime(String path) {
        // Returned unchanged as the empty string if setDataSource fails before any metadata is
        // read.
        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);//这里的path是视频的路径
            // The duration metadata is a millisecond count as text; if it is missing or not
            // numeric, parseInt below throws and the method returns this raw value (possibly
            // null).
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Whole seconds, truncated: 125900 ms gives 125 s, which is 2 min 5 s and formats as
            // "02:05".
            int dur_int = Integer.parseInt(duration) / 1000;
            // Minutes are never wrapped into hours: 3725 s gives 62 minutes and 5 seconds, so the
            // result is "62:05". Only values under 10 minutes get a leading zero.
            if (dur_int / 60 >= 10) {
                if (dur_int % 60 < 10) {
                    duration = dur_int / 60 + ":0" + dur_int % 60;
                } else {
                    duration = dur_int / 60 + ":" + dur_int % 60;
                }

            } else {
                if (dur_int % 60 < 10) {
                    duration = "0" + dur_int / 60 + ":0" + dur_int % 60;
                } else {
                    duration = "0" + dur_int / 60 + ":" + dur_int % 60;
                }

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release() runs on every path so the retriever's native resources are freed. A
                // RuntimeException here is only logged, while a checked IOException is rethrown
                // unchecked.
                mmr.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return duration;
    }


    /***
     * 获取屏幕的真实宽度
     ***/
    public static int getHasVirtualKey(Context ctx) {
        int virtualKey = 0;
        // The cast requires an Activity context.
        Display defaultDisplay = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        try {
            Class<?> below_17 = Class.forName("android.view.Display");
            // getRealMetrics is looked up and invoked by reflection. Unlike getMetrics, it reports
            // the full display size, including the area taken by the navigation bar.
            Method getRealMetrics_below_17 = below_17.getMethod("getRealMetrics", DisplayMetrics.class);
            getRealMetrics_below_17.invoke(defaultDisplay, metric);
            // Only the width is returned. Any reflection failure leaves the result at 0, so
            // callers receive 0 instead of an exception.
            virtualKey = metric.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return virtualKey;
    }

    /***
     * 获取app应用版本
     ***/
    public static String getAppVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return versionName;
    }

    /***
     * 获取app应用名称
     ***/
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the manifest label is a literal string rather than a resource.
            // getString then throws, and the catch-all turns that into null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);

        } catch (Throwable e) {

        }
        return null;

    }

    /***
     * 获app在前台的包名
     ***/
    public static String getCurrentPkgName(Context context) {
        String pkg = null;
        Field field_processState = null;
        try {
            // processState is not public API, so it is read by reflection. If the lookup fails,
            // the field stays null and every getInt below throws, which is caught, so no process
            // is selected.
            field_processState = RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {

            e.printStackTrace();
        }

        ActivityManager activitymanager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningAppProcesses = activitymanager.getRunningAppProcesses();
        RunningAppProcessInfo process = null;

        // The first process that has both IMPORTANCE_FOREGROUND and a processState of 2 wins. The
        // result is its process name, and null is returned when none match.
        for (int i = 0; i < runningAppProcesses.size(); i++) {

            RunningAppProcessInfo candidate = runningAppProcesses.get(i);
            if (candidate.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer d;
                try {
                    d = field_processState.getInt(candidate);
                } catch (Exception e) {
                    d = null;
                    e.printStackTrace();
                }
                // processState为2时视为前台进程
                if (d != null && d == 2) {

                    process = candidate;
                    break;
                }
            }
        }

        if (process != null) {
            pkg = process.processName;
        }

        return pkg;

    }

    /***
     * 删除字符串中所有的"."
     ***/
    public static String getDeleteShort(String appname) {
        // Every dot is removed, not just the first: "com.ixrovik.app" becomes "comixrovikapp". A
        // null argument throws.
        String s = appname.replace(".", "");
        return s;
    }

    /*获取本机语言*/
    private static String getLanguage() {
        Locale language;
        // From API 24, Configuration holds a LocaleList and the primary locale is entry 0; older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= 24 ){
           language = LwcxApplication.getApplication().getResources().getConfiguration().getLocales().get(0);
        } else {
            language = LwcxApplication.getApplication().getResources().getConfiguration().locale;
        }
        // The result is language and country joined by a dash, for example "zh-CN". A locale with
        // no country gives a trailing dash such as "en-", which falls into the foreign branch of
        // getLanguageType.
        String languagetype = language.getLanguage() + "-" + language.getCountry();
        return languagetype;
    }

    /**
     * Must run before anything reads languageType, which stays 0 until then. The result is 1 only
     * for exactly "zh-CN". "zh-MO", "zh-TW" and "zh-HK" give 2. Any string containing "fa", such
     * as "fa-IR", gives 3. Everything else, including "zh-SG" or "en-US", gives 2.
     */
    public static void getLanguageType() {
        language = getLanguage();
        Log.e(TAG, "language===" + language);
        if (language.equals("zh-CN")) {
            languageType = 1;
            Log.e(TAG, "language==语言为简体中文");
        } else if (language.equals("zh-MO")) {
            languageType = 2;
            Log.e(TAG, "language==语言为澳门繁体中文");
        } else if (language.equals("zh-TW")) {
            languageType = 2;
            Log.e(TAG, "language==语言为台湾繁体中文");
        } else if (language.equals("zh-HK")) {
            languageType = 2;
            Log.e(TAG, "language==语言为香港繁体中文");
        }else if(language.contains("fa")){
            languageType= 3;
            Log.e(TAG, "language==波斯语言");
        }
        else {
            languageType = 2;
            Log.e(TAG, "language==语言为外文");
        }
    }


    /**
     * 获取图片
     *
     * @param imagePath the path of image
     */
    public static Bitmap getImagePath(String imagePath) {
        // decodeFile returns null when the file is missing or cannot be decoded as an image, so
        // callers must check the result.
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        return bm;
    }

    /**
     * 缩放图片
     *
     * @param bgimage
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The full source area is copied through the scale matrix, and filtering set to true
        // smooths the resampled pixels.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }


    /**
     * Crop a given bitmap into a new width and height.
     *
     * @param bmp        bitmap
     * @param new_width  new width
     * @param new_height new height
     * @param isRecycled whether recycle source bitmap
     * @return croped bitmap
     */
    public static Bitmap imageCrop(Bitmap bmp, int new_width, int new_height, boolean isRecycled) {
        if (null == bmp) {
            return null;
        }

        int src_w = bmp.getWidth();
        int src_h = bmp.getHeight();

        int x;
        int y;
        int cropW;
        int cropH;

        // This is a center crop to the aspect ratio new_width:new_height; no scaling is done. A
        // zero new_width or new_height causes an integer division by zero.
        if (src_w > src_h) {
            // Try keeping the full width. For a 400x300 source and a 200x100 target, cropH =
            // 400*100/200 = 200, which fits in 300, so y = 50 and the region is 400x200.
            cropH = src_w * new_height / new_width;
            cropW = src_w;

            if (src_h > cropH) {
                x = 0;
                y = (src_h - cropH) / 2;
            } else {
                // The full width needs more height than exists, so keep the full height instead.
                // For a 400x300 source and a 100x100 target, cropW = 300 and x = 50.
                cropW = new_width * src_h / new_height;
                cropH = src_h;
                x = (src_w - cropW) / 2;
                y = 0;
            }
        } else {
            // For portrait or square sources, try the full height first and fall back to the full
            // width, mirroring the branch above. Integer division truncates the crop size and
            // offsets.
            cropW = src_h * new_width / new_height;
            cropH = src_h;

            if (src_w > cropW) {
                x = (src_w - cropW) / 2;
                y = 0;
            } else {
                cropH = new_height * src_w / new_width;
                cropW = src_w;
                x = 0;
                y = (src_h - cropH) / 2;
            }
        }

        // A null matrix with filter false copies pixels as they are; the crop region always lies
        // inside the source by the construction above.
        Bitmap bmpCroped = Bitmap.createBitmap(bmp, x, y, cropW, cropH, null, false);

        // The source is recycled only when a different bitmap came back, because createBitmap may
        // return the source itself when the region covers all of it.
        if (isRecycled && (bmp != null) && (!bmp.equals(bmpCroped)) && (!bmp.isRecycled())) {
            bmp.recycle();
        }

        return bmpCroped;
    }

    /**
     * 获取图片文件在媒体库中的content Uri，不存在时插入媒体库
     **/
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up an existing media-store row whose DATA column equals the file's absolute path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // A file with no row is inserted with only its path, and the new row's Uri is
            // returned. A file that does not exist returns null without touching the media store.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
