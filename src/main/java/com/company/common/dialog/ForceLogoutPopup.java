package com.company.common.dialog;

import android.content.Context;
import android.widget.TextView;

import com.company.common.R;
import com.company.common.base.BaseActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the user that the session has ended. Its one button closes it and logs out.
 */
public class ForceLogoutPopup extends CenterPopupView {

    private final String mMessage;
    private final IOnLoginOutListener mListener;

    public ForceLogoutPopup(Context context, String message, IOnLoginOutListener listener) {
        super(context);
        mMessage = message;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_force_logout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_message)).setText(mMessage);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // Stops the screen from showing the popup again on its next resume.
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).setHasLogOut();
            }
            if (mListener != null) {
                mListener.onLoginOut();
            }
        });
    }

    public interface IOnLoginOutListener {
        void onLoginOut();
    }
}
