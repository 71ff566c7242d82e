/*
 * Schedules a runnable on the given view's next animation frame through View.postOnAnimation.
 */
package com.ixrovik.activity.photoview;

import android.view.View;

public class SDK16 {

	public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
