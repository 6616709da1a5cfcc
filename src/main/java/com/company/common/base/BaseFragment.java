/*
 * Base for fragments built on Fragmentation's SupportFragment. It spreads setup across lifecycle
 * steps: getParams in onCreate, inflating, binding and initData(Bundle) in onCreateView,
 * initData() and initListener in onViewCreated, and loadData in onLazyInitView. View-bound state
 * (ButterKnife bindings and pending requests in mDisposables) is released in onDestroyView. The
 * EventBus registration and dialogs live until onDestroy, so events still arrive while the view is
 * gone. It also offers confirm and loading dialogs, keyboard hiding, depth-first passing of
 * fragment results to nested BaseFragments, and a multipart POST helper tagged with this fragment.
 */
package com.company.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.common.dialog.DialogUtil;
import com.company.common.dialog.LoadingProgress;
import com.company.common.event.LoginEvent;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * Inflated in onCreateView without attaching to the container.
     */
    protected abstract @LayoutRes
    int getLayoutRes();
    private LoadingProgress mLoadingDialog;
    private Dialog mConfirmDialog;
    /**
     * Set in onAttach and used as the context for dialogs and the keyboard helper. It is null
     * before the fragment is attached.
     */
    public Activity _mActivity;
    private Unbinder mUnbinder;
    /**
     * Requests whose answers write into this fragment's views. They are cleared in onDestroyView,
     * so a late answer never reaches unbound views.
     */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();
    public View mRootView;
    public SupportFragment mFragment = this;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while its view exists. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the container is used only for layout parameters; the fragment
        // manager adds the view later.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        // Bindings are valid only until onDestroyView unbinds them.
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Runs before the view is returned, so it comes before the no-argument initData called
        // from onViewCreated.
        initData(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    public void initListener() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fragmentation calls this when the fragment is first shown, so loadData runs then and not
        // at view creation.
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void initData() {

    }

    public void getParams() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    public void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {

    }

    public void refresh() {

    }

    public void loadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes pending requests but keeps the container usable, so a view rebuilt from
        // the back stack can add to it again. Running this before unbind stops late answers from
        // touching unbound views.
        mDisposables.clear();
        // Created in onCreateView, so this assumes a view was inflated.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
        // The loading dialog is only dismissed here. mLoadingDialog is kept, so the same instance
        // is reused if shown again.
        dismissLoading();
        hideSoftInput();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            // Built with the host activity as context, so showLoading needs the fragment to be
            // attached.
            mLoadingDialog = new LoadingProgress(_mActivity);
        }
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        //请求回调都走到此处，在递归给fragment走到最下层
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // Each child BaseFragment runs this same override on its own children, so a result reaches
        // every nested BaseFragment depth-first. A child that is not a BaseFragment is skipped,
        // along with everything under it.
        for (Fragment item : fragmentList) {
            if (item instanceof BaseFragment) {
                //递归给自己fragment走返回回调
                ((BaseFragment) item).onFragmentResult(requestCode, resultCode, data);
            }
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
        config.isCanceledOnTouchOutside = true;
        config.positiveOnClickListener = positiveOnClickListener;
        // Replaces mConfirmDialog, so onDestroy dismisses only the most recent dialog.
        mConfirmDialog = DialogUtil.getHintDialog(_mActivity, config);
        mConfirmDialog.show();
    }

    /**
     * Like the two-argument form, but with a title and a custom confirm-button text; the cancel
     * text stays fixed.
     */
    public void showDialog(String title,String message, String btnInfo, DialogUtil.OnClickListener positiveOnClickListener) {
        DialogUtil.HintDialogConfig config = new DialogUtil.HintDialogConfig();
        config.message = message;
        config.title = title;
        config.negativeText = "取消";
        config.positiveText = btnInfo;
        config.isCanceledOnTouchOutside = true;
        config.positiveOnClickListener = positiveOnClickListener;
        mConfirmDialog = DialogUtil.getHintDialog(_mActivity, config);
        mConfirmDialog.show();
    }

    // 隐藏软键盘
    public void hideSoftInputByActivity() {
        Log.e("调用了隐藏软键盘的方法", "------------");
        // Returns quietly when the fragment is not attached.
        if (_mActivity == null) {
            return;
        }
        View view = _mActivity.getCurrentFocus();
        // 没有焦点时使用 DecorView 的 token
        if (view == null) {
            // With no focused view, the decor view still gives a window token, so the keyboard can
            // be hidden.
            view = _mActivity.getWindow().getDecorView();
        } else {
            view.isFocused();
        }
        InputMethodManager imm = (InputMethodManager) _mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Copies the caller's map into a String-to-String map, logs it as JSON and sends it as a
     * multipart POST to the base address plus url. The answer goes to callback asynchronously.
     */
    public <T> void postData(String url, HashMap param, Callback<T> callback) {
        HashMap<String, String> tempParam = new HashMap<String, String>();
        tempParam.putAll(param);
        Gson gson = new Gson();
        OkLogger.e("参数:" + gson.toJson(tempParam));
        // Tagging with this fragment groups the request under it for OkGo's tag-based lookup.
        PostRequest<T> request = OkGo.<T>post("https://app.example/" + url)//
                .tag(this);
        ((PostRequest) ((PostRequest) request).isMultipart(true)).getParams().put(tempParam);
        request.execute(callback);
    }


}
