/*
 * Binds the flight_log_list_item layout, whose RelativeLayout root holds a CheckBox, a
 * LinearLayout, a nested RelativeLayout and two TextViews. inflate creates the tree and passes it
 * on to bind. bind finds each of those five ids in order and returns a binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first missing id. The private
 * constructor and final fields make a binding unchangeable once bind returns it.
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

public final class FlightLogListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbDeleteLogIcon;

    @NonNull
    public final LinearLayout linearLogTitle;

    @NonNull
    public final RelativeLayout reLogTimeTitle;

    @NonNull
    public final TextView tvLogFileSize;

    @NonNull
    public final TextView tvLogTimeTitle;

    /**
     * bind is the only caller, and it passes views it has already found, so no field is null.
     */
    private FlightLogListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbDeleteLogIcon,
                                     @NonNull LinearLayout linearLogTitle, @NonNull RelativeLayout reLogTimeTitle,
                                     @NonNull TextView tvLogFileSize, @NonNull TextView tvLogTimeTitle) {
        this.rootView = rootView;
        this.cbDeleteLogIcon = cbDeleteLogIcon;
        this.linearLogTitle = linearLogTitle;
        this.reLogTimeTitle = reLogTimeTitle;
        this.tvLogFileSize = tvLogFileSize;
        this.tvLogTimeTitle = tvLogTimeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightLogListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the item root, not the parent, is returned and bound.
        // Attaching, when asked, is a separate step.
        View root = inflater.inflate(R.layout.flight_log_list_item, parent, false);
        // With true, parent must be non-null or the addView call fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightLogListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A missing view ends the block early, leaving id equal to the id of that view and
        // skipping the constructor.
        missingId: {
            id = R.id.cb_delete_log_icon;
            CheckBox cbDeleteLogIcon = ViewBindings.findChildViewById(rootView, id);
            if (cbDeleteLogIcon == null) {
                break missingId;
            }

            id = R.id.linear_log_title;
            LinearLayout linearLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLogTitle == null) {
                break missingId;
            }

            id = R.id.re_log_time_title;
            RelativeLayout reLogTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (reLogTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_log_file_size;
            TextView tvLogFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvLogFileSize == null) {
                break missingId;
            }

            id = R.id.tv_log_time_title;
            TextView tvLogTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogTimeTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
            return new FlightLogListItemBinding((RelativeLayout) rootView, cbDeleteLogIcon, linearLogTitle,
                    reLogTimeTitle, tvLogFileSize, tvLogTimeTitle);
        }
        // For example, if only tv_log_time_title is missing, the first four lookups succeed, id
        // holds R.id.tv_log_time_title, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
