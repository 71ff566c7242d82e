package com.ixrovik.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.HomePageActivity;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;

import org.robolectric.Robolectric;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** Opens the control screen the way the user does and reads back what reached the drone. */
abstract class ControlScreenTest extends AppTest {

    /** Home page, "control" entry, then MainActivity, connected to the drone stand-in. */
    static MainActivity openControlScreen() {
        shadowOf(LwcxApplication.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomePageActivity home = launch(HomePageActivity.class).get();
        home.findViewById(R.id.re_control).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1000);
        return main;
    }

    /** Payloads (little-endian) of the frames with this command the app sent, oldest first. */
    static List<ByteBuffer> sent(int cmd) {
        List<ByteBuffer> payloads = new ArrayList<>();
        for (byte[] f : ShadowLwcxLibServer.getReceivedFrames()) {
            if ((f[1] & 0xFF) == cmd) {
                payloads.add(ByteBuffer.wrap(f, 3, f[2] & 0xFF).slice().order(ByteOrder.LITTLE_ENDIAN));
            }
        }
        return payloads;
    }
}
