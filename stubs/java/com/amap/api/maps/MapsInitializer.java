// Stand-in for the AMap SDK (no map service behind it): keeps the privacy consent flags the app reports.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    private MapsInitializer() {
    }

    /** Records that the privacy policy includes the map terms (isContains) and was shown (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    /** Records whether the user agreed to the privacy policy. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public static boolean isPrivacyContains() {
        return privacyContains;
    }

    public static boolean isPrivacyShow() {
        return privacyShow;
    }

    public static boolean isPrivacyAgree() {
        return privacyAgree;
    }
}
