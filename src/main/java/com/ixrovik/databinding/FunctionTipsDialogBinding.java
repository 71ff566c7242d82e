/*
 * Gives typed access to the views of the function_tips_dialog layout, whose root must be a
 * RelativeLayout. inflate creates that layout and passes the result to bind. bind looks up six
 * descendants by id in a labeled block and builds the binding once all six are found. A missing
 * view ends the block early and leads to a NullPointerException carrying its resource name. The
 * root is not one of the looked-up fields; it is cast only when the binding is constructed.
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

public final class FunctionTipsDialogBinding implements ViewBinding {
    /**
     * Same instance as the view given to bind; getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout functionTipsContext;

    @NonNull
    public final RelativeLayout functionTipsLine;

    @NonNull
    public final RelativeLayout functionTipsOk;

    @NonNull
    public final LinearLayout linearFunctionTipsOk;

    @NonNull
    public final TextView tvFunctionTipsContext;

    @NonNull
    public final TextView tvResetYes;

    /**
     * Reached only from bind, which supplies six found views plus the cast root.
     */
    private FunctionTipsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout functionTipsContext, @NonNull RelativeLayout functionTipsLine,
            @NonNull RelativeLayout functionTipsOk, @NonNull LinearLayout linearFunctionTipsOk,
            @NonNull TextView tvFunctionTipsContext, @NonNull TextView tvResetYes) {
        this.rootView = rootView;
        this.functionTipsContext = functionTipsContext;
        this.functionTipsLine = functionTipsLine;
        this.functionTipsOk = functionTipsOk;
        this.linearFunctionTipsOk = linearFunctionTipsOk;
        this.tvFunctionTipsContext = tvFunctionTipsContext;
        this.tvResetYes = tvResetYes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so no container layout params
        // apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching, if requested, happens by the explicit
        // addView below so the returned view stays the dialog root.
        View root = inflater.inflate(R.layout.function_tips_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionTipsDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // id is reassigned before each search; a break leaves the failing id in it for the error
        // path, and later lookups are skipped.
        missingId: {
            id = R.id.function_tips_context;
            RelativeLayout functionTipsContext = ViewBindings.findChildViewById(rootView, id);
            if (functionTipsContext == null) {
                break missingId;
            }

            id = R.id.function_tips_line;
            RelativeLayout functionTipsLine = ViewBindings.findChildViewById(rootView, id);
            if (functionTipsLine == null) {
                break missingId;
            }

            id = R.id.function_tips_ok;
            RelativeLayout functionTipsOk = ViewBindings.findChildViewById(rootView, id);
            if (functionTipsOk == null) {
                break missingId;
            }

            id = R.id.linear_function_tips_ok;
            LinearLayout linearFunctionTipsOk = ViewBindings.findChildViewById(rootView, id);
            if (linearFunctionTipsOk == null) {
                break missingId;
            }

            id = R.id.tv_function_tips_context;
            TextView tvFunctionTipsContext = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionTipsContext == null) {
                break missingId;
            }

            id = R.id.tv_reset_yes;
            TextView tvResetYes = ViewBindings.findChildViewById(rootView, id);
            if (tvResetYes == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed; a root that is not a
            // RelativeLayout then throws ClassCastException.
            return new FunctionTipsDialogBinding((RelativeLayout) rootView, functionTipsContext,
                    functionTipsLine, functionTipsOk, linearFunctionTipsOk, tvFunctionTipsContext,
                    tvResetYes);
        }
        // getResourceName maps the missing view's int id to its resource name; the exception text
        // is the fixed prefix plus that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
