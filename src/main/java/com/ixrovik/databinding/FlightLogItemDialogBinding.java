/*
 * Provides typed references to the flight_log_item_dialog layout: a LinearLayout root plus six
 * children that must all exist. Both inflate overloads end in bind, which is also the entry point
 * for a view tree built elsewhere. bind looks up each child by id in a set order, builds the
 * binding when every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * missing id. All fields are final and assigned once by the private constructor, which only bind
 * calls.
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

public final class FlightLogItemDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityFlightlogDialogItemCancelBtn;

    @NonNull
    public final ListView listviewFlightlogDialogItemRecord;

    @NonNull
    public final RelativeLayout relativeFlightlogDialogItemTitle;

    @NonNull
    public final TextView tvFlightlogDialogItemEmpty;

    /**
     * Only View is required here, so whatever widget sits under tv_flightlog_dialog_item_line is
     * accepted and no narrower cast is made.
     */
    @NonNull
    public final View tvFlightlogDialogItemLine;

    @NonNull
    public final TextView tvFlightlogDialogItemTitle;

    /**
     * Callers cannot construct this directly; bind guarantees all six views exist before calling
     * it.
     */
    private FlightLogItemDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView activityFlightlogDialogItemCancelBtn,
                                       @NonNull ListView listviewFlightlogDialogItemRecord,
                                       @NonNull RelativeLayout relativeFlightlogDialogItemTitle,
                                       @NonNull TextView tvFlightlogDialogItemEmpty,
                                       @NonNull View tvFlightlogDialogItemLine,
                                       @NonNull TextView tvFlightlogDialogItemTitle) {
        this.rootView = rootView;
        this.activityFlightlogDialogItemCancelBtn = activityFlightlogDialogItemCancelBtn;
        this.listviewFlightlogDialogItemRecord = listviewFlightlogDialogItemRecord;
        this.relativeFlightlogDialogItemTitle = relativeFlightlogDialogItemTitle;
        this.tvFlightlogDialogItemEmpty = tvFlightlogDialogItemEmpty;
        this.tvFlightlogDialogItemLine = tvFlightlogDialogItemLine;
        this.tvFlightlogDialogItemTitle = tvFlightlogDialogItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLogItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightLogItemDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so inflate returns the new root instead of the parent.
        // That root is what bind must receive.
        View root = inflater.inflate(R.layout.flight_log_item_dialog, parent, false);
        // A null parent combined with true makes the addView call fail, so attaching requires a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child surfaces as an exception even though the
        // root may already sit in parent.
        return bind(root);
    }

    @NonNull
    public static FlightLogItemDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Every lookup that returns null breaks out of this block, skipping the constructor call.
        // id keeps the value of the failed lookup for the message below.
        missingId: {
            id = R.id.activity_flightlog_dialog_item_cancel_btn;
            ImageView activityFlightlogDialogItemCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityFlightlogDialogItemCancelBtn == null) {
                break missingId;
            }

            id = R.id.listview_flightlog_dialog_item_record;
            ListView listviewFlightlogDialogItemRecord = ViewBindings.findChildViewById(rootView, id);
            if (listviewFlightlogDialogItemRecord == null) {
                break missingId;
            }

            id = R.id.relative_flightlog_dialog_item_title;
            RelativeLayout relativeFlightlogDialogItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeFlightlogDialogItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_dialog_item_empty;
            TextView tvFlightlogDialogItemEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogDialogItemEmpty == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_dialog_item_line;
            View tvFlightlogDialogItemLine = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogDialogItemLine == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_dialog_item_title;
            TextView tvFlightlogDialogItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogDialogItemTitle == null) {
                break missingId;
            }

            // Succeeds only if the root itself is a LinearLayout. The children were already
            // type-checked by their assignments above.
            return new FlightLogItemDialogBinding((LinearLayout) rootView, activityFlightlogDialogItemCancelBtn,
                    listviewFlightlogDialogItemRecord, relativeFlightlogDialogItemTitle, tvFlightlogDialogItemEmpty,
                    tvFlightlogDialogItemLine, tvFlightlogDialogItemTitle);
        }
        // Only the first failure is named. For example, if the cancel button is absent, the block
        // breaks on the first lookup and the message names
        // activity_flightlog_dialog_item_cancel_btn, whatever else is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
