/*
 * Bottom sheet for picking one of four specification types. Each option closes the sheet and then
 * passes a fixed key to the listener supplied at construction. Cancel, or a tap on the root
 * layout, just closes it without a callback.
 */
package com.lormetor.richislands.ui.specifications.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.specifications.inter.OnSelectSpecTypeListener;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectSpecificationTypePopView extends BottomPopupView {

    /**
     * Optional; when null, choosing an option only closes the sheet.
     */
    private OnSelectSpecTypeListener mOnSelectSpecTypeListener;

    public SelectSpecificationTypePopView(@NonNull Context context, OnSelectSpecTypeListener onSelectSpecTypeListener) {
        super(context);
        mOnSelectSpecTypeListener = onSelectSpecTypeListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Clicks that land on rl_root itself, rather than on one of the option or cancel views,
        // close the sheet as wired below.
        RelativeLayout rl_root = findViewById(R.id.rl_root);
        TextView tv_type_nothing = findViewById(R.id.tv_type_nothing);
        TextView tv_type_color = findViewById(R.id.tv_type_color);
        TextView tv_type_size = findViewById(R.id.tv_type_size);
        TextView tv_type_colorAndSize = findViewById(R.id.tv_type_colorAndSize);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_type_nothing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses first and then calls onSelect with one of the keys
                // nothing, color, size or colorAndSize; the listener receives these exact strings,
                // so renaming one here changes what it is given.
                dismiss();
                if (mOnSelectSpecTypeListener != null) {
                    mOnSelectSpecTypeListener.onSelect("nothing");
                }
            }
        });
        tv_type_color.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectSpecTypeListener != null) {
                    mOnSelectSpecTypeListener.onSelect("color");
                }
            }
        });
        tv_type_size.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectSpecTypeListener != null) {
                    mOnSelectSpecTypeListener.onSelect("size");
                }
            }
        });
        tv_type_colorAndSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectSpecTypeListener != null) {
                    mOnSelectSpecTypeListener.onSelect("colorAndSize");
                }
            }
        });
        // Cancel gives no callback, so the listener cannot tell it apart from a tap on the root.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_spec_type;
    }
}
