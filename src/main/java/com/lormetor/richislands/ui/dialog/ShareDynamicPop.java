/*
 * Full-screen popup offering two share targets. Tapping either option passes a fixed type string,
 * "weixin" or "pengyouquan", to the callback given at construction and then closes the popup. A
 * tap on the root layout closes it without reporting anything.
 */
package com.lormetor.richislands.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lormetor.richislands.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ShareDynamicPop extends FullScreenPopupView {

    /**
     * May be null; each click handler checks for null before calling it.
     */
    private IOnSelectShareClick mOnSelectShareClick;

    public ShareDynamicPop(@NonNull Context context, IOnSelectShareClick onSelectShareClick) {
        super(context);
        mOnSelectShareClick = onSelectShareClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout weixin = findViewById(R.id.ll_share_weiixin);
        LinearLayout pengyouquan = findViewById(R.id.ll_share_pengyouquan);

        // throttleFirst passes the first click and drops any others for the next two seconds. For
        // example, clicks at 0 s, 1 s and 2.5 s report only at 0 s and 2.5 s, so a quick double
        // tap cannot report the choice twice.
        RxView.clicks(weixin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnSelectShareClick != null) {
                            mOnSelectShareClick.onSelect("weixin");
                        }

                        // The popup closes whether or not a callback was supplied.
                        dismiss();
                    }
                });

        RxView.clicks(pengyouquan)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnSelectShareClick != null) {
                            mOnSelectShareClick.onSelect("pengyouquan");
                        }

                        dismiss();
                    }
                });

        RelativeLayout rlRoot = findViewById(R.id.rl_root);
        // A tap anywhere on the root outside the two options closes the popup. Taps on the options
        // are consumed by their own click listeners.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_layout;
    }

    public interface IOnSelectShareClick {
        void onSelect(String shareType);
    }
}
