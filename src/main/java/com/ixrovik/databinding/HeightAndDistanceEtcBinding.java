/*
 * Gives typed access to the views of the height_and_distance_etc layout, whose root is a
 * LinearLayout. inflate builds that layout and hands it to bind. bind finds five descendants by id
 * and throws, naming the first that is missing, when any is absent. The root is cast only once all
 * lookups succeed and is returned by getRoot.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class HeightAndDistanceEtcBinding implements ViewBinding {
    /**
     * LinearLayout rather than RelativeLayout; bind casts its argument to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by a child lookup below the root, so it is a separate view from rootView even though
     * both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout mainHeightAndDistanceEtc;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvSpeedH;

    @NonNull
    public final TextView tvSpeedV;

    private HeightAndDistanceEtcBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainHeightAndDistanceEtc, @NonNull TextView tvAltitude,
            @NonNull TextView tvDistance, @NonNull TextView tvSpeedH, @NonNull TextView tvSpeedV) {
        this.rootView = rootView;
        this.mainHeightAndDistanceEtc = mainHeightAndDistanceEtc;
        this.tvAltitude = tvAltitude;
        this.tvDistance = tvDistance;
        this.tvSpeedH = tvSpeedH;
        this.tvSpeedV = tvSpeedV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeightAndDistanceEtcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the root gets layout params only when the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeightAndDistanceEtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the returned view is this layout's root and can be cast to
        // LinearLayout in bind.
        View root = inflater.inflate(R.layout.height_and_distance_etc, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeightAndDistanceEtcBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // id tracks the lookup in progress; the first absent view breaks out with its id and the
        // remaining lookups never run.
        missingId: {
            id = R.id.main_height_and_distance_etc;
            LinearLayout mainHeightAndDistanceEtc = ViewBindings.findChildViewById(rootView, id);
            if (mainHeightAndDistanceEtc == null) {
                break missingId;
            }

            id = R.id.tv_altitude;
            TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tvAltitude == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_speed_h;
            TextView tvSpeedH = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedH == null) {
                break missingId;
            }

            id = R.id.tv_speed_v;
            TextView tvSpeedV = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedV == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every child
            // lookup has already passed.
            return new HeightAndDistanceEtcBinding((LinearLayout) rootView,
                    mainHeightAndDistanceEtc, tvAltitude, tvDistance, tvSpeedH, tvSpeedV);
        }
        // Reached only after a break; the unresolved id is turned into its resource name and
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
