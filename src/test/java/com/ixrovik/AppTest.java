package com.ixrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovik.activity.HomePageActivity;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.activity.dialog.NightModeDialog;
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
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.LWUartProtolBean;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.LWTools;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests. Robolectric creates LwcxApplication (the manifest's application) before
 * each test; the drone stand-in and the app's singletons live on between tests in one sandbox, so
 * they are cleared after each. Below: the ways into the app (Home's entries, the control screen),
 * the pilot's sticks, and what the drone received and sent back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final Class<?>[] SINGLETONS = {FlightControl.class, FlightControlData.class,
            SettingRelated.class, UpdateModeStatus.class, FlightRecordRelated.class, LWDBManager.class,
            ModuleSideInformation.class, Photograph.class, VideoRecording.class, LWH264Encoder.class,
            LWMediaMuxer.class, LWFilterFactory.class};

    private static final TimeZone ZONE = TimeZone.getDefault();

    /** The app's voice prompts are short raw clips; Robolectric's player plays any source it is told of. */
    @Before
    public void mediaPlayerAcceptsAnyClip() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void clearAppState() throws Exception {
        FlightControl.getInstance().stopSendDataThread();
        FlightControl.getInstance().rec_thread = true;
        LwcxApplication.getApplication().mSaveTxtLog.stopSaveDataThread();
        ShadowLwcxLibServer.reset();
        TimeZone.setDefault(ZONE);
        // From API 30 the app writes its logs under an absolute /data/data path, here on the host.
        deleteTree(new File(LwcxApplication.getApplication().mSaveTxtLog.android11ParentFileName));
        LwcxApplication.isConnectWifi = false;
        // The home page sets the language (and so the map) from the locale; the next test starts afresh.
        LWTools.languageType = 0;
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

    // ---- Running the app ----

    /** Starts an activity of the app through its whole start-up (create, start, resume). */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        ActivityController<T> controller = Robolectric.buildActivity(activity).setup();
        idle(100);
        return controller;
    }

    /** Runs the main looper for the given simulated milliseconds, letting background threads run too. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 40) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the app until the condition holds, for at most maxMillis, and asserts that it holds; then
     * one step more, so that what the app posted in reply has run.
     */
    protected static void idleUntil(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 40) {
            idle(40);
        }
        assertTrue("not within " + maxMillis + " ms", condition.getAsBoolean());
        idle(40);
    }

    // ---- The ways into the app ----

    /** The user grants what the activity asked for last: the system records it and answers the activity. */
    protected static void grantLastPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(LwcxApplication.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Starts the activity that the given one asked for last, as the system does. */
    protected static <T extends Activity> ActivityController<T> startNextActivity(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(200);
        return controller;
    }

    /**
     * The app from its start to the screen one of Home's entries opens: Home asks for location at
     * once and for storage on the entry's first tap; each is granted as the user would on Android,
     * and the entry is tapped again.
     */
    protected static <T extends Activity> ActivityController<T> openFromHome(int entry, Class<T> screen) {
        HomePageActivity home = launch(HomePageActivity.class).get();
        grantLastPermissionRequest(home);
        home.findViewById(entry).performClick();
        grantLastPermissionRequest(home);
        home.findViewById(entry).performClick();
        return startNextActivity(home, screen);
    }

    /** Home's control entry; returns the control screen once the drone is connected and its telemetry read. */
    protected static ActivityController<MainActivity> openControlScreenWithController() {
        ActivityController<MainActivity> controller = openFromHome(R.id.re_control, MainActivity.class);
        idle(1000);
        idleUntil(() -> LwcxApplication.isConnectWifi && FlightControl.getInstance().isSuccessfullyParsedData, 5000);
        return controller;
    }

    protected static MainActivity openControlScreen() {
        return openControlScreenWithController().get();
    }

    /**
     * The control screen in the small hours (the phone's clock is moved for this test) with a
     * night-vision camera: the night mode it offers is taken.
     */
    protected static MainActivity openControlScreenInNightMode() {
        int offset = (24 - (int) (System.currentTimeMillis() / 3_600_000L % 24)) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
        ShadowLwcxLibServer.setModuleType(ShadowLwcxLibServer.MODULE_NIGHT_VISION);
        MainActivity main = openControlScreen();
        idleUntil(() -> showing(NightModeDialog.class) != null, 2500);
        showing(NightModeDialog.class).findViewById(R.id.relative_night_yes).performClick();
        idle(100);
        return main;
    }

    // ---- The pilot ----

    /** The pilot's sticks on the remote; the app passes them on to the drone in its CONTROL frames. */
    protected static void setSticks(int throttle, int elevator) {
        ControlPara.JoystickPara sticks = FlightControl.getInstance().mLWUartProtolBean.mControlPara.joystickPara;
        sticks.throttle = throttle;
        sticks.elvator = elevator;
    }

    /**
     * The pilot raises the throttle, with the elevator stick as given, until the drone flies, then
     * flies on for millis; the sticks are centred again after and the drone hovers.
     */
    protected static void takeOff(int elevator, long millis) {
        setSticks(2000, elevator);
        idleUntil(() -> lastFlyInfo().mFlySate == 3, 3000);
        idle(millis);
        setSticks(1500, 1500);
    }

    protected static void takeOff() {
        takeOff(1500, 0);
    }

    // ---- What the drone received and sent back (frame layout in LWUartProtolSdk) ----

    /** Payloads (little-endian) of the frames with this command the drone received, oldest first. */
    protected static List<ByteBuffer> sentPayloads(int command) {
        List<ByteBuffer> payloads = new ArrayList<>();
        for (byte[] f : ShadowLwcxLibServer.getReceivedFrames()) {
            if ((f[1] & 0xFF) == command) {
                payloads.add(ByteBuffer.wrap(f, 3, f[2] & 0xFF).slice().order(ByteOrder.LITTLE_ENDIAN));
            }
        }
        return payloads;
    }

    /** Payload of the last frame with this command the drone received. */
    protected static ByteBuffer lastSentPayload(int command) {
        List<ByteBuffer> payloads = sentPayloads(command);
        return payloads.get(payloads.size() - 1);
    }

    /** The drone's last telemetry, read back from its replies with the protocol's layout. */
    protected static LWUartProtolBean.FlyInfo lastFlyInfo() {
        LWUartProtolBean bean = new LWUartProtolBean();
        byte[] last = null;
        for (byte[] r : ShadowLwcxLibServer.getReplies()) {
            if ((r[1] & 0xFF) == LWUartProtolSdk.CMD_FLY_INFO) {
                last = r;
            }
        }
        if (last != null) {
            new LWUartProtolSdk().LWUartProtolFlyInfoParseData(last, last.length, ControlPara.Uart_Protocol.Protocol_HYGPS, bean);
        }
        return bean.mFlyInfo;
    }

    // ---- What the screen shows ----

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

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A user can see and reach each view: it shows, has a size, lies whole inside its window and
     * the screen (no parent clips it), and nothing that its window draws later and that paints or
     * takes taps lies over it.
     */
    protected static void assertUsable(View... views) {
        for (View view : views) {
            String name = view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " does not show", view.isShown());
            Rect bounds = screenRect(view);
            Rect visible = new Rect();
            assertTrue(name + " has no size", !bounds.isEmpty() && view.getGlobalVisibleRect(visible));
            int[] origin = new int[2];
            view.getRootView().getLocationOnScreen(origin);
            visible.offset(origin[0], origin[1]);
            android.util.DisplayMetrics display = view.getResources().getDisplayMetrics();
            assertTrue(name + " " + bounds + " is cut to " + visible + " on a " + display.widthPixels + "x"
                            + display.heightPixels + " screen", visible.equals(bounds)
                            && new Rect(0, 0, display.widthPixels, display.heightPixels).contains(bounds));
            // A dialog of the view's screen that shows above the view's window covers it and takes the taps.
            Activity screen = activityOf(view.getContext());
            boolean below = view.getRootView() == screen.getWindow().getDecorView();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                boolean own = d.getWindow().getDecorView() == view.getRootView();
                assertTrue(name + " is covered by " + d, own || !below || !d.isShowing() || activityOf(d.getContext()) != screen);
                below |= own;
            }
            List<View> drawn = new ArrayList<>();
            drawingOrder(view.getRootView(), drawn);
            for (View above : drawn.subList(drawn.indexOf(view) + 1, drawn.size())) {
                if (!isAncestor(view, above) && !isAncestor(above, view) && above.isShown() && paintsOrTakesTaps(above)
                        && Rect.intersects(bounds, screenRect(above))) {
                    throw new AssertionError(name + " " + bounds + " is covered by " + above + " " + screenRect(above));
                }
            }
        }
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private static Rect screenRect(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void drawingOrder(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                drawingOrder(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean paintsOrTakesTaps(View view) {
        return view.getBackground() != null || view.isClickable() || view instanceof SurfaceView || view instanceof TextureView
                || (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                || (view instanceof TextView && ((TextView) view).getText().length() > 0);
    }
}
