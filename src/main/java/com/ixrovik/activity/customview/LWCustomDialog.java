package com.ixrovik.activity.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrovik.R;
import com.ixrovik.databinding.LwCustomDialogNormalLayoutBinding;

/**
 * Confirmation dialog with a title, an optional title icon, a message, a slide-to-confirm switch
 * and a cancel button (layout lw_custom_dialog_normal_layout), built through {@link Builder}.
 */
public class LWCustomDialog extends Dialog {

    public LWCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the texts and listeners for the next dialog. One Builder is reused for several
     * dialogs; every setter except setIcon must be called before create().
     */
    public static class Builder {
        private final Context context;
        private int titleId;
        private int messageId;
        private int iconId;
        private int slideTextId;
        private SlideSwitch.OnStateChangedListener slideListener;
        private int negativeTextId;
        private DialogInterface.OnClickListener negativeListener;
        private LWCustomDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setSlideButton(int textId, SlideSwitch.OnStateChangedListener listener) {
            this.slideTextId = textId;
            this.slideListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeTextId = textId;
            this.negativeListener = listener;
            return this;
        }

        public LWCustomDialog create() {
            final LWCustomDialog customDialog = new LWCustomDialog(context, R.style.PopDialog);
            LwCustomDialogNormalLayoutBinding binding =
                    LwCustomDialogNormalLayoutBinding.inflate(LayoutInflater.from(context));

            binding.lwCustomDialogTitleTxt.setText(titleId);
            if (iconId != 0) {
                binding.lwCustomDialogTitleIcon.setImageResource(iconId);
            } else {
                binding.lwCustomDialogTitleIcon.setVisibility(View.GONE);
            }
            binding.lwCustomDialogMessageTxt.setText(messageId);

            binding.lwCustomDialogSlideSwitch.setText(context.getString(slideTextId));
            binding.lwCustomDialogSlideSwitch.setOnStateChangedListener(customDialog, slideListener);

            // There is no positive action: the slide switch takes its place.
            binding.lwCustomDialogPositiveButton.setVisibility(View.GONE);
            binding.lwCustomDialogButtonLine.setVisibility(View.GONE);

            final DialogInterface.OnClickListener onNegative = negativeListener;
            binding.lwCustomDialogNegativeButton.setText(negativeTextId);
            binding.lwCustomDialogNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNegative.onClick(customDialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            customDialog.setContentView(binding.getRoot());
            customDialog.setCanceledOnTouchOutside(false);
            // The icon is per dialog: a later create() without setIcon shows none.
            iconId = 0;
            dialog = customDialog;
            return customDialog;
        }

        /** Closes the dialog made by the last create(), if it is showing. */
        public void cancelDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
