/*
 * Checks the Gaode map under the zh-CN locale: drone and phone markers, the 300 m fence around the
 * phone fix, taps drawing a route, map type switching, sending waypoints to the drone and deleting
 * them. Map positions are in GCJ-02, while telemetry and waypoint frames use WGS-84, so the tests
 * convert both ways with PositionUtil's gaode_ methods. Each waypoint test delivers the phone fix
 * before tapping, because taps are checked against the fence around it.
 */
package com.ixrovik.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.ixrovik.AppTest;
import com.ixrovik.R;
import com.ixrovik.activity.MainActivity;
import com.ixrovik.activity.dialog.DeleteWaypointTipsDialog;
import com.ixrovik.activity.dialog.ExceededTipsDialog;
import com.ixrovik.lwcxserver.ShadowLwcxLibServer;
import com.ixrovik.uart_protol.LWUartProtolSdk;
import com.ixrovik.utils.PositionUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

/** The Gaode (AMap) map, which MainActivity sets up when the phone's language is simplified Chinese. */
@Config(qualifiers = "zh-rCN")
public class GaodeMapTest extends AppTest {
    /** The phone, on the map (GCJ-02), next to the drone's home. */
    private static final LatLng PHONE = new LatLng(22.5401, 113.9559);

    @Test
    public void showsDroneAndPhoneFenceRouteLineAndSwitchesMapType() {
        MainActivity main = openControlScreen();
        AMap map = ((TextureMapView) main.findViewById(R.id.map_gaode)).getMap();

        // The drone marker sits at the home position converted from WGS-84 to GCJ-02, so equality
        // holds only after this conversion.
        LatLng drone = PositionUtil.gaode_gps84_To_Gcj02(ShadowLwcxLibServer.HOME_LAT, ShadowLwcxLibServer.HOME_LON);
        // Marker titles are matched by prefix; this prefix picks out the drone marker.
        assertEquals(drone, markers(map, "飞机位置").get(0).getPosition());

        // The phone's fix replaces the start circle by the 300 m fence around the phone.
        map.performMyLocationChange(fix(PHONE));
        List<Circle> circles = map.getCircles();
        assertEquals(1, circles.size());
        assertEquals(PHONE, circles.get(0).getCenter());
        assertEquals(300, circles.get(0).getRadius(), 0);
        // The phone-location button moves the camera onto the last fix.
        main.findViewById(R.id.iv_phone_location_map).performClick();
        assertEquals(PHONE, map.getCameraTarget());

        // The waypoint button enters waypoint mode, in which map taps add route points.
        main.findViewById(R.id.main_track_waypoint_btn).performClick();
        map.performMapClick(near(1));
        map.performMapClick(near(2));
        List<Polyline> lines = map.getPolylines();
        // Only the last polyline is compared; it holds the two taps in tap order.
        assertEquals(List.of(near(1), near(2)), lines.get(lines.size() - 1).getPoints());

        main.findViewById(R.id.iv_map_type).performClick();
        main.findViewById(R.id.re_map_satellite).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        main.findViewById(R.id.re_map_standard).performClick();
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void waypointsWithinTheFenceAreSentToTheDroneAndDeleted() {
        MainActivity main = openControlScreen();
        AMap map = ((TextureMapView) main.findViewById(R.id.map_gaode)).getMap();
        map.performMyLocationChange(fix(PHONE));
        main.findViewById(R.id.main_track_waypoint_btn).performClick();

        // 0.003 degrees of latitude is about 334 m north, outside the 300 m fence, so the exceeded
        // tip shows and no waypoint is added.
        map.performMapClick(new LatLng(PHONE.latitude + 0.003, PHONE.longitude));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ExceededTipsDialog);
        assertTrue(tip.isShowing());
        // Once the tip is closed with OK, the next taps go through; near(1) and near(2) are about
        // 11 m and 22 m from the phone.
        tip.findViewById(R.id.exceeded_ok).performClick();
        map.performMapClick(near(1));
        map.performMapClick(near(2));
        // Waypoint markers have titles starting with "Marker", and the refused tap added none.
        assertEquals(2, markers(map, "Marker").size());

        main.findViewById(R.id.iv_send_waypoint).performClick();
        // Sending is asynchronous, one frame per waypoint, so the test waits until both have gone
        // out.
        idleUntil(() -> sentPayloads(LWUartProtolSdk.CMD_WAYPOINT).size() >= 2, 5000);
        List<ByteBuffer> route = sentPayloads(LWUartProtolSdk.CMD_WAYPOINT);
        assertEquals(2, route.size());
        for (int i = 0; i < 2; i++) {
            LatLng wgs = PositionUtil.gaode_gcj_To_Gps84(near(i + 1).latitude, near(i + 1).longitude);
            // Payload byte 1 is the route's point count, 2 here; the ints at offsets 2 and 6 hold
            // WGS-84 latitude and longitude times 10^7, so 22.54 degrees becomes 225400000.
            assertEquals(2, route.get(i).get(1));
            assertEquals(Math.round(wgs.latitude * 1e7), route.get(i).getInt(2));
            assertEquals(Math.round(wgs.longitude * 1e7), route.get(i).getInt(6));
        }

        // Deleting all waypoints goes through a confirmation dialog.
        main.findViewById(R.id.iv_delete_all_waypoint).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DeleteWaypointTipsDialog);
        confirm.findViewById(R.id.delete_waypoint_yes).performClick();
        idle(100);
        assertFalse(confirm.isShowing());
        assertTrue(markers(map, "Marker").isEmpty());
        // An empty route is still sent, as the third waypoint frame overall, with a count of 0 in
        // byte 1.
        main.findViewById(R.id.iv_send_waypoint).performClick();
        idleUntil(() -> sentPayloads(LWUartProtolSdk.CMD_WAYPOINT).size() == 3, 5000);
        assertEquals(0, lastSentPayload(LWUartProtolSdk.CMD_WAYPOINT).get(1));
    }

    /**
     * Each step moves 0.0001 degrees of latitude, about 11 m north of the phone, well inside the
     * fence.
     */
    private static LatLng near(int i) {
        return new LatLng(PHONE.latitude + i * 0.0001, PHONE.longitude);
    }

    /** A fix as the AMap SDK delivers it, with the address in its extras. */
    private static Location fix(LatLng at) {
        // The fix carries an "Address" extra, as fixes delivered by the AMap SDK do.
        Location location = new Location("lbs");
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        Bundle extras = new Bundle();
        extras.putString("Address", "");
        location.setExtras(extras);
        return location;
    }

    private static List<Marker> markers(AMap map, String title) {
        // The title prefix tells the drone marker apart from the waypoint markers.
        return map.getMarkers().stream().filter(m -> m.getTitle().startsWith(title)).collect(Collectors.toList());
    }
}
