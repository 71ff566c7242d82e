// Stand-in for the AMap SDK (no map service or renderer behind it): a plain FrameLayout that owns
// one AMap, follows the lifecycle calls forwarded to it and saves/restores the camera and map type.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.amap.api.maps.model.LatLng;

public class TextureMapView extends FrameLayout {
    private static final String KEY_LAT = "amap.camera.lat";
    private static final String KEY_LNG = "amap.camera.lng";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final String KEY_TYPE = "amap.type";

    private final AMap map = new AMap();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        state = Lifecycle.State.CREATED;
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TYPE)) {
            map.setMapType(savedInstanceState.getInt(KEY_TYPE));
            if (savedInstanceState.containsKey(KEY_LAT)) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                        savedInstanceState.getDouble(KEY_LNG)), savedInstanceState.getFloat(KEY_ZOOM)));
            } else {
                map.moveCamera(CameraUpdateFactory.zoomTo(savedInstanceState.getFloat(KEY_ZOOM)));
            }
        }
    }

    /**
     * In this stub onResume only records the state, while the AMap SDK's view resumes drawing the
     * map there; nothing here is ever drawn.
     */
    public void onResume() {
        state = Lifecycle.State.RESUMED;
    }

    public void onPause() {
        state = Lifecycle.State.STARTED;
    }

    public void onDestroy() {
        state = Lifecycle.State.DESTROYED;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TYPE, map.getMapType());
        outState.putFloat(KEY_ZOOM, map.getCameraZoom());
        LatLng target = map.getCameraTarget();
        if (target != null) {
            outState.putDouble(KEY_LAT, target.latitude);
            outState.putDouble(KEY_LNG, target.longitude);
        }
    }

    /** Last lifecycle call: CREATED, RESUMED, STARTED (after onPause) or DESTROYED. */
    public Lifecycle.State getLifecycleState() {
        return state;
    }
}
