// Stand-in for XPopup (com.lxj.xpopup): the base popup. The popup is a FrameLayout that holds the
// inflated getImplLayoutId() and is shown as the content of an android.app.Dialog: centred for
// CenterPopupView, at the bottom for BottomPopupView, full screen otherwise. No animations.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean dismissRequested;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this view before onCreate; 0 inflates nothing. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been closed, by dismiss(), back or a touch outside. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        dismissRequested = false;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        // onCreate may already have closed the popup (e.g. on bad data): then it is not shown.
        if (dismissRequested) return this;
        if (dialog == null) dialog = createDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        dismissRequested = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (popupInfo.dismissOnBackPressed) super.onBackPressed();
            }
        };
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this);
        d.setOnDismissListener(di -> onDismiss());
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int match = ViewGroup.LayoutParams.MATCH_PARENT, wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (this instanceof CenterPopupView) {
                w.setLayout(wrap, wrap);
                w.setGravity(Gravity.CENTER);
            } else if (this instanceof BottomPopupView) {
                w.setLayout(match, wrap);
                w.setGravity(Gravity.BOTTOM);
            } else {
                w.setLayout(match, match);
            }
        }
        return d;
    }
}
