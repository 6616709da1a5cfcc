package com.company.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class DialogUtil {

    /**
     * What a hint dialog shows. A null title or button text leaves that part out.
     */
    public static class HintDialogConfig {
        public String title;
        public String message;
        public String negativeText;
        public String positiveText;
        public DialogUtil.OnClickListener positiveOnClickListener;
        public boolean isCanceledOnTouchOutside;
    }

    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * A message with a cancel and a confirm button. Confirm calls the listener, when there is one,
     * and both buttons close the dialog.
     */
    public static Dialog getHintDialog(Context context, HintDialogConfig config) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setNegativeButton(config.negativeText, null)
                .create();
        dialog.setButton(Dialog.BUTTON_POSITIVE, config.positiveText, (d, which) -> {
            if (config.positiveOnClickListener != null) {
                config.positiveOnClickListener.onClick(dialog);
            }
        });
        dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside);
        return dialog;
    }
}
