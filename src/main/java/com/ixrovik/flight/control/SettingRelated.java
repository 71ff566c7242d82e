/*
 * Holds a lazily created process-wide instance built once under a class lock, with no other state
 * or behaviour.
 */
package com.ixrovik.flight.control;

public class SettingRelated {
    private static volatile SettingRelated mSettingRelated;

    private String TAG = "SettingRelated";


    public static SettingRelated getInstance() {
        if (mSettingRelated == null) {
            synchronized (SettingRelated.class) {
                if (mSettingRelated == null) {
                    mSettingRelated = new SettingRelated();
                }
            }
        }
        return mSettingRelated;
    }

}
