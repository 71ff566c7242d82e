/*
 * Gives typed access to the views of the flight_record_list_item layout, rooted at a
 * RelativeLayout. The inflate overloads create that layout and delegate to bind. bind finds six
 * descendants by id, stopping at the first absent one, and passes them with the root to a private
 * constructor. The result holds final references that stay valid as long as the caller keeps the
 * inflated view tree.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class FlightRecordListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbDeleteIcon;

    /**
     * Aliases the root: bind assigns the root view here rather than a child, so changes made
     * through this field affect the whole item.
     */
    @NonNull
    public final RelativeLayout reDeleteIcon;

    @NonNull
    public final LinearLayout relativeFlightRocordTitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFlyHeight;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvTime;

    /**
     * Called only from bind once every required view was found.
     */
    private FlightRecordListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbDeleteIcon, @NonNull RelativeLayout reDeleteIcon,
            @NonNull LinearLayout relativeFlightRocordTitle, @NonNull TextView tvDuration,
            @NonNull TextView tvFlyHeight, @NonNull TextView tvMileage, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cbDeleteIcon = cbDeleteIcon;
        this.reDeleteIcon = reDeleteIcon;
        this.relativeFlightRocordTitle = relativeFlightRocordTitle;
        this.tvDuration = tvDuration;
        this.tvFlyHeight = tvFlyHeight;
        this.tvMileage = tvMileage;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent, leaving the root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to inflate, so root is always the layout's own root view
        // and bind can cast it.
        View root = inflater.inflate(R.layout.flight_record_list_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightRecordListItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in a fixed order and id is updated before each one, so the error below
        // always names the first missing view in that order.
        missingId: {
            id = R.id.cb_delete_icon;
            CheckBox cbDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (cbDeleteIcon == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails with ClassCastException
            // before the remaining lookups.
            RelativeLayout reDeleteIcon = (RelativeLayout) rootView;

            id = R.id.relative_flight_rocord_title;
            LinearLayout relativeFlightRocordTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeFlightRocordTitle == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_fly_height;
            TextView tvFlyHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvFlyHeight == null) {
                break missingId;
            }

            id = R.id.tv_mileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new FlightRecordListItemBinding((RelativeLayout) rootView, cbDeleteIcon,
                    reDeleteIcon, relativeFlightRocordTitle, tvDuration, tvFlyHeight, tvMileage,
                    tvTime);
        }
        // Only a break reaches here; id is then the view that was not found, and its resource name
        // is appended to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
