/*
 * Wraps the flight_log_dialog layout, exposing its root LinearLayout and six required child views
 * as final fields. inflate builds the tree, optionally adds it to a parent, and then calls bind.
 * bind finds each child by id in turn and returns a new binding only when all are present.
 * Otherwise it throws a NullPointerException whose message holds the resource name of the first id
 * not found. The private constructor confines creation to bind.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class FlightLogDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityFlightlogDialogCancelBtn;

    @NonNull
    public final ListView listviewFlightlogDialogRecord;

    @NonNull
    public final RelativeLayout relativeFlightlogDialogTitle;

    @NonNull
    public final TextView tvFlightlogDialogEmpty;

    /**
     * Held as a bare View, so the layout may put any view type under tv_flightlog_dialog_lines
     * without breaking bind.
     */
    @NonNull
    public final View tvFlightlogDialogLines;

    @NonNull
    public final TextView tvFlightlogDialogTitle;

    /**
     * Only bind invokes this, and only after all six lookups succeed, so every argument is
     * non-null.
     */
    private FlightLogDialogBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView activityFlightlogDialogCancelBtn,
                                   @NonNull ListView listviewFlightlogDialogRecord,
                                   @NonNull RelativeLayout relativeFlightlogDialogTitle,
                                   @NonNull TextView tvFlightlogDialogEmpty, @NonNull View tvFlightlogDialogLines,
                                   @NonNull TextView tvFlightlogDialogTitle) {
        this.rootView = rootView;
        this.activityFlightlogDialogCancelBtn = activityFlightlogDialogCancelBtn;
        this.listviewFlightlogDialogRecord = listviewFlightlogDialogRecord;
        this.relativeFlightlogDialogTitle = relativeFlightlogDialogTitle;
        this.tvFlightlogDialogEmpty = tvFlightlogDialogEmpty;
        this.tvFlightlogDialogLines = tvFlightlogDialogLines;
        this.tvFlightlogDialogTitle = tvFlightlogDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the caller decides where getRoot()
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightLogDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root. The parent
        // argument only supplies layout params, and attaching happens separately.
        View root = inflater.inflate(R.layout.flight_log_dialog, parent, false);
        // parent must not be null when this is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightLogDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // The label marks the failure exit. Each null result breaks here with id set to the id
        // just tried, and success leaves through the return inside.
        missingId: {
            id = R.id.activity_flightlog_dialog_cancel_btn;
            ImageView activityFlightlogDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityFlightlogDialogCancelBtn == null) {
                break missingId;
            }

            id = R.id.listview_flightlog_dialog_record;
            ListView listviewFlightlogDialogRecord = ViewBindings.findChildViewById(rootView, id);
            if (listviewFlightlogDialogRecord == null) {
                break missingId;
            }

            id = R.id.relative_flightlog_dialog_title;
            RelativeLayout relativeFlightlogDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeFlightlogDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_dialog_empty;
            TextView tvFlightlogDialogEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogDialogEmpty == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_dialog_lines;
            View tvFlightlogDialogLines = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogDialogLines == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_dialog_title;
            TextView tvFlightlogDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogDialogTitle == null) {
                break missingId;
            }

            // Requires the inflated or supplied root to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new FlightLogDialogBinding((LinearLayout) rootView, activityFlightlogDialogCancelBtn,
                    listviewFlightlogDialogRecord, relativeFlightlogDialogTitle, tvFlightlogDialogEmpty,
                    tvFlightlogDialogLines, tvFlightlogDialogTitle);
        }
        // For example, if the first four views are found but tv_flightlog_dialog_lines is missing,
        // id equals R.id.tv_flightlog_dialog_lines here and the exception message ends with that
        // resource's name. Later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
