/*
 * Binds the flight_content_log layout's views to typed fields so callers can use them without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up eight required views by id under the root and throws a NullPointerException naming the
 * first one that is absent. The constructor is private, so bind is the only way an instance is
 * made, and every field is set once there and never reassigned.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;
import com.ixrovik.activity.customview.SwanTextView;

public final class FlightContentLogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView activityContentLogCancelBtn;

    @NonNull
    public final ImageView activityContentLogShareBtn;

    @NonNull
    public final LinearLayout reContentLog;

    @NonNull
    public final RelativeLayout relativeContentLogTitle;

    @NonNull
    public final ScrollView svContentLog;

    @NonNull
    public final TextView tvContentFlightDbLog;

    /**
     * Typed as the app's own SwanTextView, so the view under tv_content_log must be that class or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwanTextView tvContentLog;

    @NonNull
    public final TextView tvContentLogTitle;

    /**
     * Reached only from bind, after every lookup has returned a view, so none of the fields can be
     * null.
     */
    private FlightContentLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView activityContentLogCancelBtn,
                                    @NonNull ImageView activityContentLogShareBtn, @NonNull LinearLayout reContentLog,
                                    @NonNull RelativeLayout relativeContentLogTitle, @NonNull ScrollView svContentLog,
                                    @NonNull TextView tvContentFlightDbLog, @NonNull SwanTextView tvContentLog,
                                    @NonNull TextView tvContentLogTitle) {
        this.rootView = rootView;
        this.activityContentLogCancelBtn = activityContentLogCancelBtn;
        this.activityContentLogShareBtn = activityContentLogShareBtn;
        this.reContentLog = reContentLog;
        this.relativeContentLogTitle = relativeContentLogTitle;
        this.svContentLog = svContentLog;
        this.tvContentFlightDbLog = tvContentFlightDbLog;
        this.tvContentLog = tvContentLog;
        this.tvContentLogTitle = tvContentLogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightContentLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightContentLogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. A non-null parent still lets the inflater create layout params that suit
        // that parent.
        View root = inflater.inflate(R.layout.flight_content_log, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightContentLogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the failing id.
        // The return inside is reached only when all eight views are found, in the order listed.
        missingId: {
            id = R.id.activity_content_log_cancel_btn;
            ImageView activityContentLogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityContentLogCancelBtn == null) {
                break missingId;
            }

            id = R.id.activity_content_log_share_btn;
            ImageView activityContentLogShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityContentLogShareBtn == null) {
                break missingId;
            }

            id = R.id.re_content_log;
            LinearLayout reContentLog = ViewBindings.findChildViewById(rootView, id);
            if (reContentLog == null) {
                break missingId;
            }

            id = R.id.relative_content_log_title;
            RelativeLayout relativeContentLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeContentLogTitle == null) {
                break missingId;
            }

            id = R.id.sv_content_log;
            ScrollView svContentLog = ViewBindings.findChildViewById(rootView, id);
            if (svContentLog == null) {
                break missingId;
            }

            id = R.id.tv_content_flight_db_log;
            TextView tvContentFlightDbLog = ViewBindings.findChildViewById(rootView, id);
            if (tvContentFlightDbLog == null) {
                break missingId;
            }

            id = R.id.tv_content_log;
            SwanTextView tvContentLog = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLog == null) {
                break missingId;
            }

            id = R.id.tv_content_log_title;
            TextView tvContentLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLogTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, or bind throws
            // ClassCastException before any error message is built.
            return new FlightContentLogBinding((RelativeLayout) rootView, activityContentLogCancelBtn,
                    activityContentLogShareBtn, reContentLog, relativeContentLogTitle, svContentLog,
                    tvContentFlightDbLog, tvContentLog, tvContentLogTitle);
        }
        // Runs only after a break. For example, if both buttons are found but re_content_log is
        // not, id still equals R.id.re_content_log and the message names that resource. Only the
        // first missing view in this sequence is reported, even when later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
