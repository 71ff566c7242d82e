/*
 * Robolectric tests for the home page's link to the drone through ShadowLwcxLibServer. On
 * connecting, the app sends an ID request frame and stores the returned serial in FlightControl.
 * The registration entry is shown only while a serial is known, and a disabled Bluetooth adapter
 * brings up a prompt. Other tests cover clearing the serial on a status message, closed screens no
 * longer reacting to messages, which IDs count as a serial, the registration link, and the manual
 * PDF chosen per locale with swipe paging. `connectedHome` grants the Bluetooth permissions,
 * launches the page and idles 1100 ms so the request and the answer both go through.
 */
package com.ixrovik.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.dialog.BluetoothDialog;
import com.ixrovik.activity.dialog.MemoryFullTipsDialog;
import com.ixrovik.activity.dialog.RegistrationDialogTips;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomePageTest extends AppTest {

    /**
     * The exact bytes the app must send first to ask for the drone ID.
     */
    private static final byte[] DRONE_ID_REQUEST = {0x68, 0x1E, 0x02, 0x00, 0x00, 0x1C};

    /** Starts the home page and lets the module report itself and the drone answer the ID request. */
    private static ActivityController<HomePageActivity> connectedHome() {
        shadowOf(LwcxApplication.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        ActivityController<HomePageActivity> home = launch(HomePageActivity.class);
        // The first status report arrives before the serial: the entry hides until it is known.
        assertEquals(View.INVISIBLE, home.get().findViewById(R.id.re_register).getVisibility());
        idle(1100);
        return home;
    }

    @Test
    public void connectionReadsTheDroneIdShowsRegistrationAndAsksForBluetoothWhenItIsOff() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomePageActivity home = connectedHome().get();

        // The first frame the shadow server received is the ID request.
        assertArrayEquals(DRONE_ID_REQUEST, ShadowLwcxLibServer.getReceivedFrames().get(0));
        assertEquals(ShadowLwcxLibServer.SERIAL_NUMBER, FlightControl.getInstance().drone_sn);
        assertEquals(View.VISIBLE, home.findViewById(R.id.re_register).getVisibility());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof BluetoothDialog && prompt.isShowing());
    }

    @Test
    public void noBluetoothPromptWhenOnAndADisconnectForgetsTheSerialUntilItIsReadAgain() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<HomePageActivity> controller = connectedHome();
        HomePageActivity home = controller.get();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // A status message of 0x108 clears the stored serial at once.
        home.onMsgStatus(0x108, 0, 0, 0, 0, "");
        assertEquals("", FlightControl.getInstance().drone_sn);
        idle(1000);
        // Reconnected: the entry hides, and the ID is asked for again when the screen comes back.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.re_register).getVisibility());
        // Bringing the screen back through restart, start and resume makes the app ask for the ID
        // again. 1000 ms later the serial is known and the entry is visible.
        controller.pause().stop().restart().start().resume();
        idle(1000);
        assertEquals(ShadowLwcxLibServer.SERIAL_NUMBER, FlightControl.getInstance().drone_sn);
        assertEquals(View.VISIBLE, home.findViewById(R.id.re_register).getVisibility());
    }

    @Test
    public void closedScreensNoLongerTakeTheDronesMessages() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<HomePageActivity> home = connectedHome();
        shadowOf(LwcxApplication.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        home.get().findViewById(R.id.re_control).performClick();
        home.pause().stop();
        // The control screen opens with the media read permissions already granted.
        ActivityController<MainActivity> control = startNextActivity(home.get(), MainActivity.class);
        // Back from the control screen, a card that fills up warns on no closed window.
        control.pause();
        home.restart().start().resume();
        control.stop().destroy();
        // The two sizes are 8 GiB (`8L<<30`) and 300 MiB (`300L<<20`), written as shifts.
        ShadowLwcxLibServer.insertSdCard(8L << 30, 300L << 20);
        idle(1100);
        // Neither the destroyed control screen nor the resumed home page shows the full-card
        // warning.
        assertEquals(null, showing(MemoryFullTipsDialog.class));
        // Nor does the closed home page ask for Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        home.pause().stop().destroy();
        idle(1100);
        // A destroyed home page does not prompt even after Bluetooth is turned off.
        assertEquals(null, showing(BluetoothDialog.class));
    }

    @Test
    public void onlyAnIdOfTheDroneSeriesIsTakenAsItsSerial() {
        FlightControl control = FlightControl.getInstance();
        // An ID that does not start with "1900" leaves the serial empty.
        control.mLWUartProtolBean.mFlyInfo.hf_drone_id.uas_id = "2000OTHER";
        control.sendDroneID();
        assertEquals("", control.drone_sn);
        control.mLWUartProtolBean.mFlyInfo.hf_drone_id.uas_id = "1900SERIAL";
        control.sendDroneID();
        assertEquals("1900SERIAL", control.drone_sn);
        // Taking the serial sets `droneid_get` to 0.
        assertEquals(0, control.mLWUartProtolBean.mControlPara.droneid_get);
        control.sendDroneID();
        // After three calls, the server has received two frames.
        assertEquals(2, ShadowLwcxLibServer.getReceivedFrames().size());
    }

    @Test
    public void registrationShowsTheSerialAndItsLinkLoadsTheRegistrationPage() {
        HomePageActivity home = connectedHome().get();
        home.findViewById(R.id.re_register).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof RegistrationDialogTips && tips.isShowing());
        assertEquals(ShadowLwcxLibServer.SERIAL_NUMBER, text(tips, R.id.et_drone_sn));

        TextView link = tips.findViewById(R.id.tv_reg_aircraft);
        Spanned text = (Spanned) link.getText();
        // Clicks the link's first ClickableSpan directly, the same as tapping the link. This
        // closes the dialog and opens RegistrationActivity on the registration page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        assertFalse(tips.isShowing());
        RegistrationActivity page = startNextActivity(home, RegistrationActivity.class).get();
        WebView web = page.findViewById(R.id.hw_my_help__activity_webview);
        assertEquals("https://www.faa.gov/uas/getting_started/register_drone",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void manualOpensInTheAppLanguageAndTurnsPages() {
        HomePageActivity home = launch(HomePageActivity.class).get();
        home.findViewById(R.id.re_learn).performClick();
        PDFViewActivity manual = startNextActivity(home, PDFViewActivity.class).get();
        PDFView pdf = manual.findViewById(R.id.pdf_view);
        // With the default locale, the English manual is loaded, starting on page 0.
        assertEquals("pihot_help_en.pdf", pdf.getAssetName());
        assertEquals(0, pdf.getCurrentPage());
        // An upward swipe goes to the next page and a downward swipe goes back.
        swipe(pdf, 600, 100);
        assertEquals(1, pdf.getCurrentPage());
        swipe(pdf, 100, 600);
        assertEquals(0, pdf.getCurrentPage());

        // Back finishes the manual and starts the home page again.
        manual.findViewById(R.id.iv_pdf_back).performClick();
        assertTrue(manual.isFinishing());
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manualLanguageFollowsTheLocale() {
        // Each case pairs Robolectric qualifiers with the expected asset. "fa" loads the `_ar`
        // manual and "zh-rTW" falls back to English. The assertion message is the locale, so a
        // failure names its case.
        String[][] cases = {{"zh-rCN", "pihot_help_zh.pdf"}, {"fa", "pihot_help_ar.pdf"},
                {"zh-rTW", "pihot_help_en.pdf"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            HomePageActivity home = launch(HomePageActivity.class).get();
            home.findViewById(R.id.re_learn).performClick();
            PDFViewActivity manual = startNextActivity(home, PDFViewActivity.class).get();
            assertEquals(c[0], c[1], ((PDFView) manual.findViewById(R.id.pdf_view)).getAssetName());
        }
    }

    /**
     * Sends a DOWN and then an UP 50 ms later at x=100, with no MOVE events in between.
     */
    private static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
