/*
 * Holds shared arrays of localized labels, loaded from the application's string resources, that
 * callers index by status or mode code. getInstance creates one shared instance with
 * double-checked locking, and the constructor fills every array through initChar. Index 0 of most
 * arrays is an empty string, so a code of 0 shows nothing.
 */
package com.ixrovik.utils;

import com.ixrovik.R;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.media.Photograph;

public class LWCharacterString {

    public String[] over_distance;
    public CharSequence[] fly_mode;
    public String[] fly_gps_mode;
    public CharSequence []str_magNoise;
    public CharSequence []str_lowChannel;
    public CharSequence []log_fly_mode;
    public CharSequence []log_fly_state;
    private String TAG = "LWCharacterString";

    /**
     * volatile makes the fully built instance visible to other threads before they skip the lock
     * in getInstance.
     */
    private volatile static LWCharacterString mCharacterString = null;

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance. The lock is Photograph.class, so it also contends with any other code that
     * synchronizes on that class. The constructor is public, so further instances can still be
     * created directly.
     */
    public static LWCharacterString getInstance() {
        if (mCharacterString == null) {
            synchronized (Photograph.class) {
                if (mCharacterString == null) {
                    mCharacterString = new LWCharacterString();
                }
            }
        }
        return mCharacterString;
    }

    public LWCharacterString() {
        initChar();
    }

    /**
     * Resolves each label through the application context at the moment of the call, and the
     * arrays keep those strings. Calling initChar again re-reads them with the current resources.
     */
    public void initChar() {
        over_distance=new String[]{
                "",
                LwcxApplication.getApplication().getString(R.string.lw_limited_2km)
        };
        // Holds 14 entries indexed 0 to 13; str_huanyao_mode appears at both 8 and 10, so those
        // two codes show the same label.
        fly_mode=new CharSequence[]{
                "",
                LwcxApplication.getApplication().getString(R.string.str_height),
                LwcxApplication.getApplication().getString(R.string.str_point),
                LwcxApplication.getApplication().getString(R.string.str_return_mode),
                LwcxApplication.getApplication().getString(R.string.str_fly_mode),
                LwcxApplication.getApplication().getString(R.string.str_down_mode),
                LwcxApplication.getApplication().getString(R.string.str_point_mode),
                LwcxApplication.getApplication().getString(R.string.str_follow_mode),
                LwcxApplication.getApplication().getString(R.string.str_huanyao_mode),
                LwcxApplication.getApplication().getString(R.string.str_zw_mode),
                LwcxApplication.getApplication().getString(R.string.str_huanyao_mode),
                LwcxApplication.getApplication().getString(R.string.lw_shortvideoupaway),
                LwcxApplication.getApplication().getString(R.string.lw_shortvideo_rocket),
                LwcxApplication.getApplication().getString(R.string.lw_shortvideospiral),
        };
        // Unlike the other arrays this one has no blank at index 0: index 0 is the weak-signal
        // label and index 1 the GPS-ok label.
        fly_gps_mode=new String[]{
                LwcxApplication.getApplication().getString(R.string.lw_weak_signal),
                LwcxApplication.getApplication().getString(R.string.lw_gps_is_ok),
        };
        str_magNoise=new CharSequence[]{
                "",
                LwcxApplication.getApplication().getString(R.string.lw_magnoise),
        };
        // Indexes 1 and 2 give two different low-power warnings.
        str_lowChannel=new CharSequence[]{
                "",
                LwcxApplication.getApplication().getString(R.string.lw_low_power_warning),
                LwcxApplication.getApplication().getString(R.string.lw_low_power_warning2),
        };
        // Holds the same labels in the same order as fly_mode, kept as a separate array.
        log_fly_mode = new CharSequence[]{
                "",
                LwcxApplication.getApplication().getString(R.string.str_height),
                LwcxApplication.getApplication().getString(R.string.str_point),
                LwcxApplication.getApplication().getString(R.string.str_return_mode),
                LwcxApplication.getApplication().getString(R.string.str_fly_mode),
                LwcxApplication.getApplication().getString(R.string.str_down_mode),
                LwcxApplication.getApplication().getString(R.string.str_point_mode),
                LwcxApplication.getApplication().getString(R.string.str_follow_mode),
                LwcxApplication.getApplication().getString(R.string.str_huanyao_mode),
                LwcxApplication.getApplication().getString(R.string.str_zw_mode),
                LwcxApplication.getApplication().getString(R.string.str_huanyao_mode),
                LwcxApplication.getApplication().getString(R.string.lw_shortvideoupaway),
                LwcxApplication.getApplication().getString(R.string.lw_shortvideo_rocket),
                LwcxApplication.getApplication().getString(R.string.lw_shortvideospiral),
        };
        // Holds 16 entries: index 0 is blank and indexes 1 to 15 hold the state labels.
        log_fly_state = new CharSequence[]{
                "",
                LwcxApplication.getApplication().getString(R.string.str_locked),
                LwcxApplication.getApplication().getString(R.string.str_unlock_nofly),
                LwcxApplication.getApplication().getString(R.string.str_unlock_fly),
                LwcxApplication.getApplication().getString(R.string.str_shikong_return),
                LwcxApplication.getApplication().getString(R.string.str_one_return),
                LwcxApplication.getApplication().getString(R.string.str_two_return),
                LwcxApplication.getApplication().getString(R.string.str_return),
                LwcxApplication.getApplication().getString(R.string.str_diya_return),
                LwcxApplication.getApplication().getString(R.string.str_fly_down),
                LwcxApplication.getApplication().getString(R.string.str_fly_up),
                LwcxApplication.getApplication().getString(R.string.lw_setting_air_ca),
                LwcxApplication.getApplication().getString(R.string.lw_flight_fault),
                LwcxApplication.getApplication().getString(R.string.lw_in_flight),
                LwcxApplication.getApplication().getString(R.string.lw_flight_end),
                LwcxApplication.getApplication().getString(R.string.lw_flight_return),
        };
    }
}
