/*
 * Robolectric tests of the tips reached from the control screen's buttons: follow, soar, find
 * aircraft and the password prompt behind repeated compass taps. Each test sets the shadow library
 * server or the platform shadows, opens the control screen and clicks through the dialog that
 * showing finds. It then checks the next started activity, stored preferences, view visibility or
 * the control payloads sent.
 */
package com.ixrovik.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.ParamsConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Tips opened by the control screen's buttons. */
public class TipsDialogsTest extends AppTest {

    @Test
    public void followNeedsAircraftGpsAndPhoneLocation() {
        // With no aircraft GPS fix the follow button only shows FunctionTipsDialog, whose OK
        // closes it.
        ShadowLwcxLibServer.setGpsFix(false);
        MainActivity main = openControlScreen();
        main.findViewById(R.id.main_gps_follow).performClick();
        showing(FunctionTipsDialog.class).findViewById(R.id.function_tips_ok).performClick();
        assertNull(showing(FunctionTipsDialog.class));

        ShadowLwcxLibServer.setGpsFix(true);
        // Once the fix is back but the phone's GPS provider is off, the same button asks for
        // location through LocationDialog instead.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle(200);
        // Counted before the click so the last check sees only payloads the follow button caused.
        int sent = sentPayloads(LWUartProtolSdk.CMD_CONTROL).size();
        main.findViewById(R.id.main_gps_follow).performClick();
        showing(LocationDialog.class).findViewById(R.id.relative_location_yes).performClick();
        assertNull(showing(LocationDialog.class));
        // Confirming starts the system location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        idle(200);
        // No payload since the click carries the follow mode code in byte 15, so following never
        // started.
        assertFalse(sentPayloads(LWUartProtolSdk.CMD_CONTROL).stream().skip(sent)
                .anyMatch(p -> (p.get(15) & 0xFF) == ControlPara.ControlMode.CTL_Follow.code));
    }

    @Test
    public void soarButtonShowsItsTip() {
        MainActivity main = openControlScreen();
        main.findViewById(R.id.main_soaring).performClick();
        SoarTipsDialog tips = showing(SoarTipsDialog.class);
        // The stand-in's firmware (230915) is newer than 220530.
        assertEquals(main.getString(R.string.lw_soar_tips_2), text(tips, R.id.tv_soar_context));
        // The no button only closes the tip.
        tips.findViewById(R.id.relative_soar_no).performClick();
        assertFalse(tips.isShowing());
    }

    @Test
    public void findAircraftNavigatesToItsLastPosition() {
        // A package with the maps app's name is installed so the dialog can offer that map choice.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        MainActivity main = openControlScreen();
        takeOff();
        // Opening the settings after a take-off closes the flight record and keeps the position.
        main.findViewById(R.id.re_main_top_more).performClick();
        showing(MainSettingDialog.class).findViewById(R.id.re_setting_find_airplan).performClick();
        FindAircraftDialog find = showing(FindAircraftDialog.class);
        assertEquals(View.GONE, find.findViewById(R.id.relative_baidu_map).getVisibility());
        find.findViewById(R.id.relative_google_map).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The expected coordinates are narrowed to float and widened back to double, so the text
        // carries the same float rounding as the position the app kept.
        assertEquals("google.navigation:q=" + (double) (float) ShadowLwcxLibServer.HOME_LAT + ","
                + (double) (float) ShadowLwcxLibServer.HOME_LON, intent.getData().toString());
        assertEquals(maps.packageName, intent.getPackage());
    }

    @Test
    public void twentyTapsOnTheCompassAskForThePassword() {
        MainActivity main = openControlScreen();
        // Twenty clicks in a row on the compass view are needed to bring up ModefyRepyDialog.
        for (int i = 0; i < 20; i++) {
            main.findViewById(R.id.re_rotate).performClick();
        }
        ModefyRepyDialog password = showing(ModefyRepyDialog.class);
        EditText input = password.findViewById(R.id.edt_main_modify_password);
        input.setText("xl2021");
        // The check is case-sensitive: the lower-case entry leaves the dialog open, and the
        // upper-case one closes it and sets readPassModyfy.
        password.findViewById(R.id.relative_reset_yes).performClick();
        assertTrue(password.isShowing());
        input.setText("XL2021");
        password.findViewById(R.id.relative_reset_yes).performClick();
        idle(100);
        assertFalse(password.isShowing());
        assertTrue(ParamsConfig.readPassModyfy(main));
        // Accepting the password also shows the cl_rid panel on the main screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_rid).getVisibility());
    }
}
