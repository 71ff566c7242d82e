/*
 * Gives typed access to the six required views of the flight_log_context layout, whose root is a
 * LinearLayout. The inflate overloads produce the view tree and delegate to bind. bind resolves
 * each child id in a fixed sequence and either builds an instance holding every view or throws a
 * NullPointerException carrying the resource name of the first id it could not find. Instances
 * come only from bind through the private constructor, and their fields never change afterwards.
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

public final class FlightLogContextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityFlightlogContextCancelBtn;

    @NonNull
    public final ListView listviewFlightlogContextRecord;

    @NonNull
    public final RelativeLayout relativeFlightlogContextTitle;

    @NonNull
    public final TextView tvFlightlogContextEmpty;

    /**
     * Declared as a plain View, so any view class placed under tv_flightlog_context_line satisfies
     * the lookup. Callers get only the View methods unless they cast.
     */
    @NonNull
    public final View tvFlightlogContextLine;

    @NonNull
    public final TextView tvFlightlogContextTitle;

    /**
     * Private so that a binding exists only after bind has found all six views.
     */
    private FlightLogContextBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView activityFlightlogContextCancelBtn,
                                    @NonNull ListView listviewFlightlogContextRecord,
                                    @NonNull RelativeLayout relativeFlightlogContextTitle,
                                    @NonNull TextView tvFlightlogContextEmpty, @NonNull View tvFlightlogContextLine,
                                    @NonNull TextView tvFlightlogContextTitle) {
        this.rootView = rootView;
        this.activityFlightlogContextCancelBtn = activityFlightlogContextCancelBtn;
        this.listviewFlightlogContextRecord = listviewFlightlogContextRecord;
        this.relativeFlightlogContextTitle = relativeFlightlogContextTitle;
        this.tvFlightlogContextEmpty = tvFlightlogContextEmpty;
        this.tvFlightlogContextLine = tvFlightlogContextLine;
        this.tvFlightlogContextTitle = tvFlightlogContextTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLogContextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToParent false. The
        // returned root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightLogContextBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here (attachToRoot false), so the result is the layout root
        // itself. The attach step is done separately below.
        View root = inflater.inflate(R.layout.flight_log_context, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightLogContextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A null from any lookup jumps past the return to the error code below. id then identifies
        // which view was missing, because each id is assigned just before its own lookup.
        missingId: {
            id = R.id.activity_flightlog_context_cancel_btn;
            ImageView activityFlightlogContextCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityFlightlogContextCancelBtn == null) {
                break missingId;
            }

            id = R.id.listview_flightlog_context_record;
            ListView listviewFlightlogContextRecord = ViewBindings.findChildViewById(rootView, id);
            if (listviewFlightlogContextRecord == null) {
                break missingId;
            }

            id = R.id.relative_flightlog_context_title;
            RelativeLayout relativeFlightlogContextTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeFlightlogContextTitle == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_context_empty;
            TextView tvFlightlogContextEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogContextEmpty == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_context_line;
            View tvFlightlogContextLine = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogContextLine == null) {
                break missingId;
            }

            id = R.id.tv_flightlog_context_title;
            TextView tvFlightlogContextTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightlogContextTitle == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a LinearLayout.
            return new FlightLogContextBinding((LinearLayout) rootView, activityFlightlogContextCancelBtn,
                    listviewFlightlogContextRecord, relativeFlightlogContextTitle, tvFlightlogContextEmpty,
                    tvFlightlogContextLine, tvFlightlogContextTitle);
        }
        // Reached only by a break. For example, with the cancel button and list view present but
        // relative_flightlog_context_title absent, the third lookup breaks and the message names
        // that title id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
