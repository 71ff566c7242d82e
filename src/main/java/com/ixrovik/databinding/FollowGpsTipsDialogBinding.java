/*
 * Gives typed access to the views of the follow_gps_tips_dialog layout, whose root must be a
 * RelativeLayout. inflate builds the view tree from that layout and hands it to bind. bind
 * resolves eight descendants by id, in field order, inside a labeled block. The first failed
 * lookup breaks out to a shared error path that throws with that view's resource name. Unlike some
 * bindings, no field here aliases the root; the root is reached only through getRoot.
 */
package com.ixrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovik.R;

public final class FollowGpsTipsDialogBinding implements ViewBinding {
    /**
     * Cast from the bind argument only when the binding is built; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearFollowNoYes;

    @NonNull
    public final RelativeLayout relativeFollowNo;

    @NonNull
    public final RelativeLayout relativeFollowTop;

    @NonNull
    public final RelativeLayout relativeFollowYes;

    @NonNull
    public final TextView tvFollowContext;

    @NonNull
    public final TextView tvFollowNo;

    @NonNull
    public final TextView tvFollowTips;

    @NonNull
    public final TextView tvFollowYes;

    /**
     * Invoked only by bind with eight non-null views and the root cast to RelativeLayout.
     */
    private FollowGpsTipsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout linearFollowNoYes, @NonNull RelativeLayout relativeFollowNo,
            @NonNull RelativeLayout relativeFollowTop, @NonNull RelativeLayout relativeFollowYes,
            @NonNull TextView tvFollowContext, @NonNull TextView tvFollowNo,
            @NonNull TextView tvFollowTips, @NonNull TextView tvFollowYes) {
        this.rootView = rootView;
        this.linearFollowNoYes = linearFollowNoYes;
        this.relativeFollowNo = relativeFollowNo;
        this.relativeFollowTop = relativeFollowTop;
        this.relativeFollowYes = relativeFollowYes;
        this.tvFollowContext = tvFollowContext;
        this.tvFollowNo = tvFollowNo;
        this.tvFollowTips = tvFollowTips;
        this.tvFollowYes = tvFollowYes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowGpsTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attach, so the root
        // starts without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowGpsTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so the parent only shapes layout params and the returned
        // root is the dialog layout itself, ready for bind.
        View root = inflater.inflate(R.layout.follow_gps_tips_dialog, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; a null parent with true throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowGpsTipsDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Breaking out of this block skips the return and lands on the error path, with id still
        // holding the id that failed.
        missingId: {
            // Search order matters only for the error: if both linear_follow_no_yes and
            // tv_follow_yes were absent, only linear_follow_no_yes would be reported.
            id = R.id.linear_follow_no_yes;
            LinearLayout linearFollowNoYes = ViewBindings.findChildViewById(rootView, id);
            if (linearFollowNoYes == null) {
                break missingId;
            }

            id = R.id.relative_follow_no;
            RelativeLayout relativeFollowNo = ViewBindings.findChildViewById(rootView, id);
            if (relativeFollowNo == null) {
                break missingId;
            }

            id = R.id.relative_follow_top;
            RelativeLayout relativeFollowTop = ViewBindings.findChildViewById(rootView, id);
            if (relativeFollowTop == null) {
                break missingId;
            }

            id = R.id.relative_follow_yes;
            RelativeLayout relativeFollowYes = ViewBindings.findChildViewById(rootView, id);
            if (relativeFollowYes == null) {
                break missingId;
            }

            id = R.id.tv_follow_context;
            TextView tvFollowContext = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowContext == null) {
                break missingId;
            }

            id = R.id.tv_follow_no;
            TextView tvFollowNo = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowNo == null) {
                break missingId;
            }

            id = R.id.tv_follow_tips;
            TextView tvFollowTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTips == null) {
                break missingId;
            }

            id = R.id.tv_follow_yes;
            TextView tvFollowYes = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowYes == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a
            // RelativeLayout throws ClassCastException even when every child was found.
            return new FollowGpsTipsDialogBinding((RelativeLayout) rootView, linearFollowNoYes,
                    relativeFollowNo, relativeFollowTop, relativeFollowYes, tvFollowContext,
                    tvFollowNo, tvFollowTips, tvFollowYes);
        }
        // getResourceName converts the int id of the missing view into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
