/*
 * Gives typed access to the views of the format_dialog layout, rooted at a RelativeLayout. inflate
 * creates that layout and passes its root to bind. bind finds eight descendants by id and reuses
 * the root itself for lyFormatLayout. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id. The private constructor stores nine views and the root in final
 * fields, so the set of views is fixed once bind returns.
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

public final class FormatDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same instance as lyFormatLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearNoYes;

    /**
     * bind fills this with the root view, not a looked-up child, so it and getRoot always return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout lyFormatLayout;

    @NonNull
    public final RelativeLayout relativeFormatCardNo;

    @NonNull
    public final RelativeLayout relativeFormatCardTitle;

    @NonNull
    public final RelativeLayout relativeFormatCardYes;

    @NonNull
    public final TextView tvFormatCardNo;

    @NonNull
    public final TextView tvFormatCardWord;

    @NonNull
    public final TextView tvFormatCardYes;

    @NonNull
    public final TextView tvResetContext;

    /**
     * Only bind calls this; every argument has been checked or cast there, so all fields are
     * non-null.
     */
    private FormatDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout linearNoYes, @NonNull RelativeLayout lyFormatLayout,
            @NonNull RelativeLayout relativeFormatCardNo,
            @NonNull RelativeLayout relativeFormatCardTitle,
            @NonNull RelativeLayout relativeFormatCardYes, @NonNull TextView tvFormatCardNo,
            @NonNull TextView tvFormatCardWord, @NonNull TextView tvFormatCardYes,
            @NonNull TextView tvResetContext) {
        this.rootView = rootView;
        this.linearNoYes = linearNoYes;
        this.lyFormatLayout = lyFormatLayout;
        this.relativeFormatCardNo = relativeFormatCardNo;
        this.relativeFormatCardTitle = relativeFormatCardTitle;
        this.relativeFormatCardYes = relativeFormatCardYes;
        this.tvFormatCardNo = tvFormatCardNo;
        this.tvFormatCardWord = tvFormatCardWord;
        this.tvFormatCardYes = tvFormatCardYes;
        this.tvResetContext = tvResetContext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormatDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the caller decides later where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormatDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the format_dialog root that
        // bind expects, not the parent container.
        View root = inflater.inflate(R.layout.format_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormatDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Every lookup writes id first, so after a break id identifies the one view that was not
        // found; lookups after it are skipped.
        missingId: {
            id = R.id.linear_no_yes;
            LinearLayout linearNoYes = ViewBindings.findChildViewById(rootView, id);
            if (linearNoYes == null) {
                break missingId;
            }

            // The root is cast here, between the first and second lookups, so a root that is not a
            // RelativeLayout throws ClassCastException only when linear_no_yes was found.
            RelativeLayout lyFormatLayout = (RelativeLayout) rootView;

            id = R.id.relative_format_card_no;
            RelativeLayout relativeFormatCardNo = ViewBindings.findChildViewById(rootView, id);
            if (relativeFormatCardNo == null) {
                break missingId;
            }

            id = R.id.relative_format_card_title;
            RelativeLayout relativeFormatCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeFormatCardTitle == null) {
                break missingId;
            }

            id = R.id.relative_format_card_yes;
            RelativeLayout relativeFormatCardYes = ViewBindings.findChildViewById(rootView, id);
            if (relativeFormatCardYes == null) {
                break missingId;
            }

            id = R.id.tv_format_card_no;
            TextView tvFormatCardNo = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatCardNo == null) {
                break missingId;
            }

            id = R.id.tv_format_card_word;
            TextView tvFormatCardWord = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatCardWord == null) {
                break missingId;
            }

            id = R.id.tv_format_card_yes;
            TextView tvFormatCardYes = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatCardYes == null) {
                break missingId;
            }

            id = R.id.tv_reset_context;
            TextView tvResetContext = ViewBindings.findChildViewById(rootView, id);
            if (tvResetContext == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; it refers to the object already stored
            // as lyFormatLayout.
            return new FormatDialogBinding((RelativeLayout) rootView, linearNoYes, lyFormatLayout,
                    relativeFormatCardNo, relativeFormatCardTitle, relativeFormatCardYes,
                    tvFormatCardNo, tvFormatCardWord, tvFormatCardYes, tvResetContext);
        }
        // Only a break leads here; the missing id becomes a resource name inside the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
