package com.ixrovik;

import android.app.Activity;

import com.ixrovik.filter.LWFilterFactory;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.flight.control.FlightControlData;
import com.ixrovik.flight.control.SettingRelated;
import com.ixrovik.flight.control.UpdateModeStatus;
import com.ixrovik.flight.records.db.FlightRecordRelated;
import com.ixrovik.flight.records.db.LWDBManager;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.media.Photograph;
import com.ixrovik.media.VideoRecording;
import com.ixrovik.media.encode.LWH264Encoder;
import com.ixrovik.media.encode.LWMediaMuxer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the app's tests. Robolectric creates LwcxApplication (the manifest's application) before
 * each test; the drone stand-in and the app's singletons live on between tests in one sandbox, so
 * they are cleared after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final Class<?>[] SINGLETONS = {FlightControl.class, FlightControlData.class,
            SettingRelated.class, UpdateModeStatus.class, FlightRecordRelated.class, LWDBManager.class,
            ModuleSideInformation.class, Photograph.class, VideoRecording.class, LWH264Encoder.class,
            LWMediaMuxer.class, LWFilterFactory.class};

    @After
    public void clearAppState() throws Exception {
        FlightControl.getInstance().stopSendDataThread();
        FlightControl.getInstance().rec_thread = true;
        LwcxApplication.getApplication().mSaveTxtLog.stopSaveDataThread();
        ShadowLwcxLibServer.reset();
        // From API 30 the app writes its logs under an absolute /data/data path, here on the host.
        deleteTree(new File(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName));
        LwcxApplication.isConnectWifi = false;
        for (Class<?> c : SINGLETONS) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Starts an activity of the app through its whole start-up (create, start, resume). */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        ActivityController<T> controller = Robolectric.buildActivity(activity).setup();
        idle(100);
        return controller;
    }

    /** Runs the main looper for the given simulated milliseconds, letting background threads run too. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 40) {
            ShadowLooper.idleMainLooper(40, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
