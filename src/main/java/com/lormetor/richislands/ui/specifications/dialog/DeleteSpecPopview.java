/*
 * Centered confirmation popup for deleting a specification: the cancel button only closes it,
 * while the confirm button closes it and then notifies the listener given at construction.
 */
package com.lormetor.richislands.ui.specifications.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormetor.richislands.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DeleteSpecPopview extends CenterPopupView {
    /**
     * May be null; the confirm button then just closes the popup.
     */
    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    public DeleteSpecPopview(@NonNull Context context, OnDeleteListener onDeleteListener) {
        super(context);
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancle = findViewById(R.id.tv_cancle);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the caller's delete handling
                // happens while the dialog is already closing.
                dismiss();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_spec_layout;
    }
}
