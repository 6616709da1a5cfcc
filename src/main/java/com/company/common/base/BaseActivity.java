/*
 * Base for every screen: it fixes one setup order, keeps the activity in ActivityUtil's list and
 * on EventBus from onCreate to onDestroy, and tracks whether it is in the foreground. onCreate
 * hides the keyboard, calls setFullScreen, sets the layout, binds views with ButterKnife and then
 * runs the empty hooks getParams_2, initData(), initData(Bundle), initListener and loadData in
 * that order. isResume is true only between onResume and onPause. Navigation events and the
 * force-logout popup depend on that flag, and a logout requested while the screen is hidden is
 * stored and shown on the next resume. onDestroy undoes the registrations and closes any open
 * dialogs.
 */
package com.company.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.common.R;
import com.company.common.dialog.DialogUtil;
import com.company.common.dialog.ForceLogoutPopup;
import com.company.common.dialog.LoadingProgress;
import com.company.common.event.LoginEvent;
import com.company.common.event.NavigationEvent;
import com.company.common.util.ActivityUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SupportActivity {
    /**
     * Called once in onCreate, before ButterKnife binds, so the layout must contain every view
     * that subclasses bind.
     */
    protected abstract @LayoutRes
    int getLayoutRes();
    /**
     * Holds only the latest dialog from showDialog. Each call replaces the reference, and only
     * that one is dismissed in onDestroy.
     */
    private Dialog mConfirmDialog;
    Unbinder mUnbind;
    public BaseActivity mActivity;
    /**
     * True only between onResume and onPause. navigationEvent and showLogoutDialog both check it.
     */
    private boolean isResume;
    private LoadingProgress mLoadingDialog;

    //界面不可见时暂存的强制下线信息，onResume 时再弹出
    private String mErrorMeaage;
    private ForceLogoutPopup.IOnLoginOutListener mIOnLoginOutListener;

    /**
     * Set when a logout arrives while the screen is hidden. Cleared only by setHasLogOut or the
     * next onCreate.
     */
    private boolean isShouldLogout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before setContentView, so an override can change window flags before the content is
        // attached.
        setFullScreen();
        mActivity = this;
        setContentView(getLayoutRes());
        ActivityUtil.addActivity(this);
        isShouldLogout = false;
        // Matched by the unregister in onDestroy. The loginEvent subscriber below lets
        // registration succeed even when a subclass declares no @Subscribe method.
        EventBus.getDefault().register(this);

        //注解绑定
        mUnbind = ButterKnife.bind(this);
        // Every hook runs after binding, so bound view fields are non-null inside them.
        getParams_2();
        initData();
        initData(savedInstanceState);
        initListener();
        loadData();
    }
    public void setStatus() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary) //状态栏颜色
                .statusBarDarkFont(true)    //状态栏字体是深色
                .statusBarDarkFont(true, 0.2f)  //状态栏字体是深色
                //单独指定软键盘模式
                .keyboardEnable(true)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void navigationEvent(NavigationEvent event) {
        // Events that arrive while the screen is paused are dropped, not queued.
        if (isResume) {
            // Type "1" shows event.content in a confirm dialog. Any other type, including null,
            // calls refresh().
            if ("1".equals(event.type)) {
                showDialog(event.content);
            } else {
                refresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // The flag is not cleared here, so each later resume shows the popup again until
        // setHasLogOut is called.
        if (isShouldLogout) {
            showLogoutDialog(mErrorMeaage, mIOnLoginOutListener);
        }
    }

    protected void setFullScreen() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Hides the keyboard on pause so it does not stay open over the next screen.
        hideSoftInput();
    }

    @Override
    public void recreate() {
        super.recreate();
        // Each fragment is removed in its own transaction after super.recreate(). Any exception is
        // only printed, so recreate never throws from this loop.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            //在recreate中remove掉所有Fragment
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) != null) {
                        fragmentManager.beginTransaction().remove(fragmentList.get(i)).commit();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before the views are unbound, so no MAIN-thread event reaches a subscriber
        // after its views are released.
        EventBus.getDefault().unregister(this);
        // Set in onCreate.
        mUnbind.unbind();//解绑
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
        dismissLoading();
        // Keeps ActivityUtil's list, which getAllActivityAlive returns, to live screens only.
        ActivityUtil.removeSingleActivity(this);
        hideSoftInput();
    }

    public void initListener() {

    }

    public void initData() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    public void getParams_2() {

    }

    public void loadData() {

    }

    public void hideSoftInput() {
        InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive and a focused view with a window token are all needed; without a token there is
        // no window to hide the keyboard from.
        if (im.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void refresh() {

    }

    public void showLoading() {
        // Created on first use and reused after that, so repeated calls show the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgress(this);
        }
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }

    public void showDialog(String message) {
        showDialog(message, null);
    }

    public void showDialog(String message, DialogUtil.OnClickListener positiveOnClickListener) {
        DialogUtil.HintDialogConfig config = new DialogUtil.HintDialogConfig();
        config.message = message;
        config.negativeText = "取消";
        config.positiveText = "确定";
        config.positiveOnClickListener = positiveOnClickListener;
        config.isCanceledOnTouchOutside = true;
        // Replaces mConfirmDialog, so an earlier dialog still on screen is no longer tracked.
        mConfirmDialog = DialogUtil.getHintDialog(BaseActivity.this, config);
        mConfirmDialog.show();
    }

    public void setHasLogOut() {
        isShouldLogout = false;
    }

    /**
     * 界面可见时直接弹出强制下线弹窗，否则先记录下来，等 onResume 时再弹出
     */
    public void showLogoutDialog(String errorMeaage, ForceLogoutPopup.IOnLoginOutListener onClickListener) {
        // When visible, the popup cannot be closed by back or an outside touch. When hidden, only
        // the last message and listener are kept for onResume.
        if (isResume) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new ForceLogoutPopup(this, errorMeaage, onClickListener))
                    .show();
        } else {
            isShouldLogout = true;
            mErrorMeaage = errorMeaage;
            mIOnLoginOutListener = onClickListener;
        }
    }

}
