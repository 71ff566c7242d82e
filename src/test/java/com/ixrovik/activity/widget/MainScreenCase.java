package com.ixrovik.activity.widget;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.HomePageActivity;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.LWUartProtolBean;
import com.ixrovik.uart_protol.LWUartProtolSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Opens the control screen the way the app does: launcher, control entry, MainActivity. */
public abstract class MainScreenCase extends AppTest {
    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    protected void openMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // The voice prompts play the app's raw sounds; Robolectric's player needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        HomePageActivity home = launch(HomePageActivity.class).get();
        home.findViewById(R.id.re_control).performClick();
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        main = mainController.get();
        idle(1200);
    }

    protected static LWUartProtolBean.FlyInfo flyInfo() {
        return FlightControl.getInstance().mLWUartProtolBean.mFlyInfo;
    }

    /** The pilot takes off with the remote's throttle and lets the aircraft hover. */
    protected static void takeOff() {
        ShadowLwcxLibServer.setRemoteThrottle(1900);
        idleUntil(() -> flyInfo().mFlySate == 3, 2000);
        ShadowLwcxLibServer.setRemoteThrottle(1500);
    }

    /** Idles until the condition holds, at most maxMillis; returns whether it holds. */
    protected static boolean idleUntil(java.util.function.BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 40) {
            idle(40);
        }
        return condition.getAsBoolean();
    }

    /** The showing dialog of this class that was shown last, or null. */
    protected static <T extends Dialog> T showing(Class<T> type) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Whether a CONTROL frame received from index from on has (payload[offset] & mask) == value. */
    protected static boolean controlFrameSince(int from, int offset, int mask, int value) {
        java.util.List<byte[]> frames = ShadowLwcxLibServer.getReceivedFrames();
        for (byte[] f : frames.subList(Math.min(from, frames.size()), frames.size())) {
            if ((f[1] & 0xFF) == LWUartProtolSdk.CMD_CONTROL && (f[3 + offset] & mask) == value) {
                return true;
            }
        }
        return false;
    }
}
