package com.ixrovik.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.HomePageActivity;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.utils.LWTools;

import org.junit.After;
import org.robolectric.Robolectric;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the control screen the way the user does and reads back what reached the drone. */
abstract class ControlScreenTest extends AppTest {

    /** The home page sets the language (and so the map) from the locale; later tests start afresh. */
    @After
    public void forgetLanguage() {
        LWTools.languageType = 0;
    }

    /** Home page, "control" entry, then MainActivity, once it shows the drone's telemetry. */
    static MainActivity openControlScreen() {
        shadowOf(LwcxApplication.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomePageActivity home = launch(HomePageActivity.class).get();
        home.findViewById(R.id.re_control).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleUntil(() -> FlightControl.getInstance().isSuccessfullyParsedData);
        return main;
    }

    /** Runs the app (up to 5 s) until done holds. */
    static void idleUntil(BooleanSupplier done) {
        for (int t = 0; t < 5000 && !done.getAsBoolean(); t += 40) {
            idle(40);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Payload of the last frame with this command the app sent. */
    static ByteBuffer lastSent(int cmd) {
        List<ByteBuffer> payloads = sent(cmd);
        return payloads.get(payloads.size() - 1);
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
