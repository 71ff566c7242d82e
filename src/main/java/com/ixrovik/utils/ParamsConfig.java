/*
 * Reads and writes individual app settings, each in its own private SharedPreferences file whose
 * file name and key are the same string, so the read and write methods for a setting must use the
 * matching name. Writers put the value through an editor and call commit(), which writes to disk
 * synchronously on the calling thread before returning. Readers return a fixed default when
 * nothing has been written yet; these defaults differ per setting and are what callers see on
 * first launch. The class holds no state of its own.
 */
package com.ixrovik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ParamsConfig {


    /*读取手机存储卡模式存入卡内标志  0无卡 1有卡 默认无卡*/
    public static boolean readStorage(Context context) {
        // Stored as a boolean despite the 0/1 wording above, so false is returned until
        // writeStorage stores something.
        SharedPreferences mSharedPreference = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);
        return mSharedPreference.getBoolean("Storage", false);
    }

    /*存入手机存储卡模式存入卡内标志  0无卡 1有卡 默认无卡*/
    public static void writeStorage(Context context, Boolean state) {
        // putBoolean takes a primitive, so passing a null Boolean throws when it is unboxed. The
        // same applies to every writer here that takes a Boolean.
        SharedPreferences mSharedPreference = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("Storage", state);
        editor.commit();
    }

    /*存入手机系统获取的纬度*/
    public static void writeLatitude(Context context, float state) {
        // Coordinates are stored as float, so any extra precision in a double value is lost on
        // write.
        SharedPreferences mSharedPreference = context.getSharedPreferences("Latitude", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putFloat("Latitude", state);
        editor.commit();
    }

    /*读取手机系统获取的纬度*/
    public static float readLatitude(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Latitude", Context.MODE_PRIVATE);
        // 0 is returned both when nothing is stored and when a real zero was saved; callers cannot
        // tell the two apart.
        return mSharedPreference.getFloat("Latitude", 0);
    }

    /*存入手机系统获取的经度*/
    public static void writeLongitude(Context context, float state) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Longitude", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putFloat("Longitude", state);
        editor.commit();
    }

    /*读取手机系统获取的经度*/
    public static float readLongitude(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Longitude", Context.MODE_PRIVATE);
        // Same default of 0 as readLatitude, kept in a separate "Longitude" file.
        return mSharedPreference.getFloat("Longitude", 0);
    }

    /*存入飞机定位获取的纬度*/
    public static void writeAirLatitude(Context context, float state) {
        // Kept apart from the phone coordinates in its own "AirLatitude" file, so writing one
        // never overwrites the other.
        SharedPreferences mSharedPreference = context.getSharedPreferences("AirLatitude", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putFloat("AirLatitude", state);
        editor.commit();
    }

    /*读取飞机定位获取的纬度*/
    public static float readAirLatitude(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("AirLatitude", Context.MODE_PRIVATE);
        // Returns 0 until writeAirLatitude has stored a value.
        return mSharedPreference.getFloat("AirLatitude", 0);
    }

    /*存入飞机定位获取的经度*/
    public static void writeAirLongitude(Context context, float state) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("AirLongitude", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putFloat("AirLongitude", state);
        editor.commit();
    }

    /*读取飞机定位获取的经度*/
    public static float readAirLongitude(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("AirLongitude", Context.MODE_PRIVATE);
        // Returns 0 until writeAirLongitude has stored a value.
        return mSharedPreference.getFloat("AirLongitude", 0);
    }

    /*读取手机数据保存位置标志  0手机 1飞机*/
    public static boolean readLocation(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Location", Context.MODE_PRIVATE);
        // false is returned until writeLocation has stored a value.
        return mSharedPreference.getBoolean("Location", false);
    }

    /*存入手机数据保存位置标志  0手机 1飞机*/
    public static void writeLocation(Context context, Boolean state) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("Location", state);
        editor.commit();
    }

    /*读取时间保存位置标志*/
    public static String readSaveTimePermission(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("SaveTime", Context.MODE_PRIVATE);
        // The default is the string "0", not an empty string, and it is stored as text rather than
        // a number.
        return mSharedPreference.getString("SaveTime", "0");
    }

    /*存入时间保存位置标志*/
    public static void writeSaveTimePermission(Context context, String devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("SaveTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        // Any string is stored as given, including null, which SharedPreferences treats as
        // removing the entry so later reads fall back to "0".
        editor.putString("SaveTime", devicename);
        editor.commit();
    }

    /*读取同意状态*/
    public static boolean readAgreeState(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("agree", Context.MODE_PRIVATE);
        // false until writeAgreeState(true) is stored, so the agreed state must be written
        // explicitly.
        return mSharedPreference.getBoolean("agree", false);
    }

    /*存入同意状态*/
    public static void writeAgreeState(Context context, Boolean state) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("agree", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("agree", state);
        editor.commit();
    }

    /*存入飞行日志文件名路径*/
    public static void writeFlightLogFileNamePath(Context context, String devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("fileNamePath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString("fileNamePath", devicename);
        editor.commit();
    }

    /*读取飞行日志文件名路径*/
    public static String readFlightLogFileNamePath(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("fileNamePath", Context.MODE_PRIVATE);
        // An empty string is returned when no file name path has been saved.
        return mSharedPreference.getString("fileNamePath", "");
    }


    /*存入公制单位或英制单位的标志*/
    public static void writeProUnit(Context context, int devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("proUnit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        // Any int is accepted; only readProUnit's default of 2 is defined here.
        editor.putInt("proUnit", devicename);
        editor.commit();
    }

    /*读取公制单位或英制单位的标志*/
    public static int readProUnit(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("proUnit", Context.MODE_PRIVATE);
        // Returns 2 until writeProUnit stores another value.
        return mSharedPreference.getInt("proUnit", 2);
    }

    /*读取提示音开关标志*/
    public static boolean readSoundSwitch(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("soundSwitch", Context.MODE_PRIVATE);
        // Sound defaults to on, unlike most flags here, which default to false.
        return mSharedPreference.getBoolean("soundSwitch", true);
    }

    /*存入提示音开关标志*/
    public static void writeSoundSwitch(Context context, Boolean state) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("soundSwitch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("soundSwitch", state);
        editor.commit();
    }

    /*存入飞行日志标题*/
    public static void writeFlightLogTitleName(Context context, String devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("titlename", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString("titlename", devicename);
        editor.commit();
    }

    /*读取飞行日志标题*/
    public static String readFlightLogTitleName(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("titlename", Context.MODE_PRIVATE);
        // The title defaults to the empty string; it is stored in its own "titlename" file,
        // separate from the log paths.
        return mSharedPreference.getString("titlename", "");
    }


    /*存入飞行日志路径*/
    public static void writeFlightLogFilePath(Context context, String devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("filePath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString("filePath", devicename);
        editor.commit();
    }

    /*读取飞行日志路径*/
    public static String readFlightLogFilePath(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("filePath", Context.MODE_PRIVATE);
        // Separate from readFlightLogFileNamePath: this reads the "filePath" file, while that
        // method reads "fileNamePath".
        return mSharedPreference.getString("filePath", "");
    }

    /*存入新手设置*/
    public static void writeBeginnerSet(Context context, Boolean devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Beg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("Beg", devicename);
        editor.commit();
    }

    /*读取新手设置*/
    public static boolean readBeginnerSet(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Beg", Context.MODE_PRIVATE);
        // Defaults to true, so beginner settings count as enabled until writeBeginnerSet(false) is
        // stored.
        return mSharedPreference.getBoolean("Beg", true);
    }

    /*存入音乐选择*/
    public static void writeSelectMusic(Context context, int devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("music", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt("music", devicename);
        editor.commit();
    }

    /*读取音乐选择*/
    public static int readSelectMusic(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("music", Context.MODE_PRIVATE);
        // Returns -1 until writeSelectMusic stores a value.
        return mSharedPreference.getInt("music", -1);
    }

    /*存入音乐选择名称*/
    public static void writeMusicName(Context context, String devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("musicName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString("musicName", devicename);
        editor.commit();
    }

    /*读取音乐选择名称*/
    public static String readMusicName(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("musicName", Context.MODE_PRIVATE);
        // Stored separately from the index in "music", so the index and the name are only
        // consistent if both writers are called together.
        return mSharedPreference.getString("musicName", "");
    }

    /*存入地址选择名称*/
    public static void writeAddressName(Context context, String devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString("Address", devicename);
        editor.commit();
    }

    /*读取地址选择名称*/
    public static String readAddressName(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("Address", Context.MODE_PRIVATE);
        // Empty string until writeAddressName stores a value.
        return mSharedPreference.getString("Address", "");
    }

    /*存入是否激活标志*/
    public static void writeActivation(Context context, Boolean devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("activation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("activation", devicename);
        editor.commit();
    }

    /*读取是否激活标志*/
    public static boolean readActivation(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("activation", Context.MODE_PRIVATE);
        // false until writeActivation(true) has been committed.
        return mSharedPreference.getBoolean("activation", false);
    }

    /*存入夜间模式标志*/
    public static void writeNightMode(Context context, Boolean devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("night", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("night", devicename);
        editor.commit();
    }

    /*读取夜间模式标志*/
    public static boolean readNightMode(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("night", Context.MODE_PRIVATE);
        // Night mode starts off; readers get false until writeNightMode stores true.
        return mSharedPreference.getBoolean("night", false);
    }
    /*存入密码修改标志*/
    public static void writePassModyfy(Context context, Boolean devicename) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("pass", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean("pass", devicename);
        editor.commit();
    }

    /*读取密码修改标志*/
    public static boolean readPassModyfy(Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences("pass", Context.MODE_PRIVATE);
        // false until writePassModyfy stores a value; the key is "pass" in the "pass" file.
        return mSharedPreference.getBoolean("pass", false);
    }
}
