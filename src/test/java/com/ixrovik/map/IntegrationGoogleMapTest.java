/*
 * Checks the Google map shown outside the zh-CN locale: markers and camera, route drawing, map
 * types, the waypoint limits (phone fix, 300 m fence, 15 points), sending and deleting waypoints,
 * removing a single waypoint, and follow-me putting the phone's GPS position into control frames.
 * The map comes from the support fragment's getMapAsync callback, and taps are fed in through the
 * map's perform methods. Points are in GCJ-02 on the map and are converted to WGS-84 at 10^7 scale
 * when sent.
 */
package com.ixrovik.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.activity.dialog.DeleteWaypointTipsDialog;
import com.ixrovik.activity.dialog.ExceededTipsDialog;
import com.ixrovik.activity.dialog.LocationDialog;
import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.PositionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

/** The Google map, which MainActivity sets up for every language but simplified Chinese. */
public class IntegrationGoogleMapTest extends AppTest {
    /** The phone, on the map (GCJ-02 inside China), next to the drone's home. */
    private static final LatLng PHONE = new LatLng(22.5401, 113.9559);

    @Test
    public void showsDroneAndPhoneGrowsTheRouteLineAndSwitchesMapType() {
        MainActivity main = openControlScreen();
        GoogleMap map = googleMap(main);

        // The drone's telemetry (WGS-84) is shown in the map's GCJ-02 inside China.
        LatLng drone = PositionUtil.gps84_To_Gcj02(ShadowLwcxLibServer.HOME_LAT, ShadowLwcxLibServer.HOME_LON);
        assertEquals(drone, markers(map, "飞机位置").get(0).getPosition());
        // The camera starts on the drone, and my-location is enabled before any fix arrives.
        assertEquals(drone, map.getCameraTarget());
        assertTrue(map.isMyLocationEnabled());
        // The fix alone does not move the camera; the phone-location button does.
        map.performMyLocationChange(fix(PHONE));
        main.findViewById(R.id.iv_phone_location_map).performClick();
        assertEquals(PHONE, map.getCameraTarget());

        main.findViewById(R.id.main_track_waypoint_btn).performClick();
        LatLng a = near(1);
        LatLng b = near(2);
        map.performMapClick(a);
        map.performMapClick(b);
        List<Polyline> lines = map.getPolylines();
        // The newest polyline holds the taps in order, and each tap also gets a marker.
        assertEquals(List.of(a, b), lines.get(lines.size() - 1).getPoints());
        assertEquals(2, markers(map, "Marker").size());

        main.findViewById(R.id.iv_map_type).performClick();
        main.findViewById(R.id.re_map_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        // re_map_hybird switches the map to the hybrid type.
        main.findViewById(R.id.re_map_hybird).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
    }

    @Test
    public void waypointsAreLimitedSentToTheDroneAndDeleted() {
        MainActivity main = openControlScreen();
        GoogleMap map = googleMap(main);
        main.findViewById(R.id.main_track_waypoint_btn).performClick();

        // Without a phone fix, and beyond 300 m of it, a tap is refused with the tip.
        map.performMapClick(near(1));
        assertExceededTip();
        map.performMyLocationChange(fix(PHONE));
        // 0.003 degrees north is about 334 m, beyond the 300 m fence.
        map.performMapClick(new LatLng(PHONE.latitude + 0.003, PHONE.longitude));
        assertExceededTip();
        // Neither refused tap left a marker.
        assertTrue(markers(map, "Marker").isEmpty());

        // At most 15 waypoints.
        for (int i = 1; i <= 16; i++) {
            map.performMapClick(near(i));
        }
        assertEquals(15, markers(map, "Marker").size());
        assertEquals(main.getString(R.string.str_limited_point), ShadowToast.getTextOfLatestToast());

        // The route reaches the drone one point a frame, back in WGS-84.
        main.findViewById(R.id.iv_send_waypoint).performClick();
        // Waits for all 15 frames, since the route goes out one point per frame.
        idleUntil(() -> sentPayloads(LWUartProtolSdk.CMD_WAYPOINT).size() >= 15, 5000);
        List<ByteBuffer> route = sentPayloads(LWUartProtolSdk.CMD_WAYPOINT);
        assertEquals(15, route.size());
        for (int i = 0; i < 15; i++) {
            ByteBuffer p = route.get(i);
            LatLng wgs = PositionUtil.gcj_To_Gps84(near(i + 1).latitude, near(i + 1).longitude);
            // Byte 0 is the point's index, 0 to 14, and byte 1 is the point count, 15.
            assertEquals(i, p.get(0));
            assertEquals(15, p.get(1));
            // Latitude and longitude are big-endian ints at offsets 2 and 6, in WGS-84 degrees
            // times 10^7, rounded.
            assertEquals(Math.round(wgs.latitude * 1e7), p.getInt(2));
            assertEquals(Math.round(wgs.longitude * 1e7), p.getInt(6));
            // The shorts at offsets 10 and 12 carry 200 and 60 for every point.
            assertEquals(200, p.getShort(10));
            assertEquals(60, p.getShort(12));
        }

        main.findViewById(R.id.iv_delete_all_waypoint).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DeleteWaypointTipsDialog);
        confirm.findViewById(R.id.delete_waypoint_yes).performClick();
        idle(100);
        assertFalse(confirm.isShowing());
        assertTrue(markers(map, "Marker").isEmpty());
        // The empty route still goes out as a 16th frame, with a count of 0.
        main.findViewById(R.id.iv_send_waypoint).performClick();
        idleUntil(() -> sentPayloads(LWUartProtolSdk.CMD_WAYPOINT).size() == 16, 5000);
        assertEquals(0, lastSentPayload(LWUartProtolSdk.CMD_WAYPOINT).get(1));
    }

    @Test
    public void aWaypointTappedInDeleteModeLeavesTheMapAndTheRoute() {
        MainActivity main = openControlScreen();
        GoogleMap map = googleMap(main);
        map.performMyLocationChange(fix(PHONE));
        main.findViewById(R.id.main_track_waypoint_btn).performClick();
        for (int i = 1; i <= 3; i++) {
            map.performMapClick(near(i));
        }

        // In delete-a-waypoint mode a marker tap removes that point.
        main.findViewById(R.id.iv_delete_a_waypoint).performClick();
        // Index 1 is the middle of the three markers, so the route then runs straight from near(1)
        // to near(3).
        map.performMarkerClick(markers(map, "Marker").get(1));
        List<Polyline> lines = map.getPolylines();
        assertEquals(List.of(near(1), near(3)), lines.get(lines.size() - 1).getPoints());
        assertEquals(2, markers(map, "Marker").size());
        // FlightControl's list shrinks along with the map, so the sent route has 2 points.
        assertEquals(2, FlightControl.getInstance().google_mapLatLngList.size());
        main.findViewById(R.id.iv_send_waypoint).performClick();
        idleUntil(() -> sentPayloads(LWUartProtolSdk.CMD_WAYPOINT).size() >= 2, 5000);
        ByteBuffer second = sentPayloads(LWUartProtolSdk.CMD_WAYPOINT).get(1);
        // The second frame carries the count 2 and near(3)'s WGS-84 latitude, which shows the
        // removed point was skipped.
        assertEquals(2, second.get(1));
        assertEquals(Math.round(PositionUtil.gcj_To_Gps84(near(3).latitude, near(3).longitude).latitude * 1e7), second.getInt(2));
    }

    @Test
    public void aTapAfterTappingAWaypointAddsTheNextOne() {
        MainActivity main = openControlScreen();
        GoogleMap map = googleMap(main);
        map.performMyLocationChange(fix(PHONE));
        main.findViewById(R.id.main_track_waypoint_btn).performClick();
        map.performMapClick(near(1));
        // Outside delete mode, tapping a marker must not stop the next map tap from adding a
        // waypoint.
        map.performMarkerClick(markers(map, "Marker").get(0));
        map.performMapClick(near(2));
        assertEquals(2, markers(map, "Marker").size());
    }

    @Test
    public void followMeSendsThePhonePositionToTheDrone() {
        MainActivity main = openControlScreen();
        // The pilot takes off with the stick (the app has no on-screen sticks).
        takeOff();
        ControlPara control = FlightControl.getInstance().mLWUartProtolBean.mControlPara;

        // With the phone's GPS off, follow-me asks to turn it on and is not started.
        ShadowLocationManager gps = shadowOf(LwcxApplication.getApplication().getSystemService(LocationManager.class));
        // With GPS off, follow-me shows the location dialog and the control mode stays on
        // joystick.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.main_gps_follow).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationDialog);
        assertEquals(ControlPara.ControlMode.CTL_Joystick, control.ctlmode);
        // The dialog is closed before GPS is turned on and follow-me is tried again.
        ShadowDialog.getLatestDialog().dismiss();

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.findViewById(R.id.main_gps_follow).performClick();
        // Follow-me starts asynchronously after the tap, so the test waits up to 5 s for the
        // follow state.
        idleUntil(() -> FlightControl.getInstance().isGPSFollowState(), 5000);
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(22.5440);
        phone.setLongitude(113.9520);
        phone.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to the app's GPS listeners.
        gps.simulateLocation(phone);
        // The control payload's int at offset 30 is the latitude times 10^7, so 22.5440 becomes
        // 225440000; the test waits for a frame that carries it.
        idleUntil(() -> lastSentPayload(LWUartProtolSdk.CMD_CONTROL).getInt(30) == 225440000, 5000);
        ByteBuffer last = lastSentPayload(LWUartProtolSdk.CMD_CONTROL);
        // Byte 15 holds the control mode code, here the follow mode.
        assertEquals(ControlPara.ControlMode.CTL_Follow.code, last.get(15));
        // Bit 1 of byte 17, tested with the mask 2, is set.
        assertEquals(2, last.get(17) & 2);
        // Offset 34 holds the longitude times 10^7, so 113.9520 becomes 1139520000.
        assertEquals(1139520000, last.getInt(34));
    }

    /**
     * Checks that the latest dialog is the exceeded tip and still showing, then closes it before
     * the next step.
     */
    private static void assertExceededTip() {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ExceededTipsDialog);
        assertTrue(tip.isShowing());
        tip.dismiss();
    }

    /**
     * Each step is 0.0001 degrees of latitude, about 11 m, so even near(16), about 178 m away,
     * lies within the fence.
     */
    private static LatLng near(int i) {
        return new LatLng(PHONE.latitude + i * 0.0001, PHONE.longitude);
    }

    private static Location fix(LatLng at) {
        Location location = new Location("fused");
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        return location;
    }

    private static List<Marker> markers(GoogleMap map, String title) {
        return map.getMarkers().stream().filter(m -> m.getTitle().startsWith(title)).collect(Collectors.toList());
    }

    private static GoogleMap googleMap(MainActivity main) {
        // The lambda can only set a local through an array; the 40 ms idle lets getMapAsync
        // deliver the map, which must then be non-null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map_google))
                .getMapAsync(m -> map[0] = m);
        idle(40);
        assertNotNull(map[0]);
        return map[0];
    }
}
