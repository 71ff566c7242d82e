/*
 * Binds the flight_log_list_context_item layout: a RelativeLayout root with a CheckBox and four
 * other required views. The inflate overloads create the tree and hand it to bind. bind resolves
 * the five ids in sequence and returns an immutable holder of the views, or throws a
 * NullPointerException with the resource name of the first id it cannot find.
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

public final class FlightLogListContextItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbDeleteLogContextIcon;

    @NonNull
    public final LinearLayout linearLogContextTitle;

    @NonNull
    public final RelativeLayout reLogContextTimeTitle;

    @NonNull
    public final TextView tvLogContextFileSize;

    @NonNull
    public final TextView tvLogContextTimeTitle;

    /**
     * Only reachable from bind once all five lookups have returned views.
     */
    private FlightLogListContextItemBinding(@NonNull RelativeLayout rootView,
                                            @NonNull CheckBox cbDeleteLogContextIcon,
                                            @NonNull LinearLayout linearLogContextTitle,
                                            @NonNull RelativeLayout reLogContextTimeTitle,
                                            @NonNull TextView tvLogContextFileSize,
                                            @NonNull TextView tvLogContextTimeTitle) {
        this.rootView = rootView;
        this.cbDeleteLogContextIcon = cbDeleteLogContextIcon;
        this.linearLogContextTitle = linearLogContextTitle;
        this.reLogContextTimeTitle = reLogContextTimeTitle;
        this.tvLogContextFileSize = tvLogContextFileSize;
        this.tvLogContextTimeTitle = tvLogContextTimeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLogListContextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightLogListContextItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attachToRoot keeps the return value as the item's own root. A supplied parent
        // only provides layout params here.
        View root = inflater.inflate(R.layout.flight_log_list_context_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightLogListContextItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // On a null lookup, control breaks to the code below with id naming the view that failed.
        // The return inside runs only when all five are present.
        missingId: {
            id = R.id.cb_delete_log_context_icon;
            CheckBox cbDeleteLogContextIcon = ViewBindings.findChildViewById(rootView, id);
            if (cbDeleteLogContextIcon == null) {
                break missingId;
            }

            id = R.id.linear_log_context_title;
            LinearLayout linearLogContextTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLogContextTitle == null) {
                break missingId;
            }

            id = R.id.re_log_context_time_title;
            RelativeLayout reLogContextTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (reLogContextTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_log_context_file_size;
            TextView tvLogContextFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvLogContextFileSize == null) {
                break missingId;
            }

            id = R.id.tv_log_context_time_title;
            TextView tvLogContextTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogContextTimeTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FlightLogListContextItemBinding((RelativeLayout) rootView, cbDeleteLogContextIcon,
                    linearLogContextTitle, reLogContextTimeTitle, tvLogContextFileSize, tvLogContextTimeTitle);
        }
        // For example, if cb_delete_log_context_icon exists but linear_log_context_title does not,
        // the second lookup breaks and this builds the message from R.id.linear_log_context_title.
        // Any later missing ids are not mentioned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
