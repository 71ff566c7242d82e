/*
 * Gives typed access to the views of the flight_record_dialog_list_item layout, whose root must be
 * a RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up six child views by id in a fixed order and builds the holder. bind can also wrap a view
 * that was inflated elsewhere. Every field is set once in the private constructor, so a caller
 * either gets a binding with all views present or an exception naming the first missing id.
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

public final class FlightRecordDialogListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbDialogDeleteIcon;

    /**
     * Not found by a child lookup: bind assigns the root view itself here, so this field and
     * getRoot refer to the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout reDeleteIcon;

    @NonNull
    public final LinearLayout relativeFlightRocordTitle;

    @NonNull
    public final TextView tvDialogDuration;

    @NonNull
    public final TextView tvDialogFlyHeight;

    @NonNull
    public final TextView tvDialogMileage;

    @NonNull
    public final TextView tvDialogTime;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null.
     */
    private FlightRecordDialogListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbDialogDeleteIcon, @NonNull RelativeLayout reDeleteIcon,
            @NonNull LinearLayout relativeFlightRocordTitle, @NonNull TextView tvDialogDuration,
            @NonNull TextView tvDialogFlyHeight, @NonNull TextView tvDialogMileage,
            @NonNull TextView tvDialogTime) {
        this.rootView = rootView;
        this.cbDialogDeleteIcon = cbDialogDeleteIcon;
        this.reDeleteIcon = reDeleteIcon;
        this.relativeFlightRocordTitle = relativeFlightRocordTitle;
        this.tvDialogDuration = tvDialogDuration;
        this.tvDialogFlyHeight = tvDialogFlyHeight;
        this.tvDialogMileage = tvDialogMileage;
        this.tvDialogTime = tvDialogTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightRecordDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightRecordDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout root rather than the
        // parent; the parent, if given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.flight_record_dialog_list_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightRecordDialogListItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Each step stores its id before searching, so on a break id holds the first id not found.
        // For example, if cb_dialog_delete_icon is present but relative_flight_rocord_title is
        // not, the message names relative_flight_rocord_title and the later ids are never checked.
        missingId: {
            id = R.id.cb_dialog_delete_icon;
            CheckBox cbDialogDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (cbDialogDeleteIcon == null) {
                break missingId;
            }

            // Taken by cast, not by lookup, because findChildViewById searches only below the
            // root; a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout reDeleteIcon = (RelativeLayout) rootView;

            id = R.id.relative_flight_rocord_title;
            LinearLayout relativeFlightRocordTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeFlightRocordTitle == null) {
                break missingId;
            }

            id = R.id.tv_dialog_duration;
            TextView tvDialogDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDuration == null) {
                break missingId;
            }

            id = R.id.tv_dialog_fly_height;
            TextView tvDialogFlyHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogFlyHeight == null) {
                break missingId;
            }

            id = R.id.tv_dialog_mileage;
            TextView tvDialogMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMileage == null) {
                break missingId;
            }

            id = R.id.tv_dialog_time;
            TextView tvDialogTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTime == null) {
                break missingId;
            }

            return new FlightRecordDialogListItemBinding((RelativeLayout) rootView, cbDialogDeleteIcon,
                    reDeleteIcon, relativeFlightRocordTitle, tvDialogDuration, tvDialogFlyHeight,
                    tvDialogMileage, tvDialogTime);
        }
        // Reached only through a break, with id set to the missing view; getResourceName turns
        // that int into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
