/*
 * Shows the signed-in user's profile page: a status-bar spacer, avatar and nickname, role badges,
 * per-state order counters and a list of entries that open other screens. initData fills the
 * header from the cached login data in MemoryData. After that, each onResume with a non-empty
 * token calls myIndex, which fetches fresh profile data and redraws the header, badges and
 * counters. The request is held in mDisposable, so a newer request or onDestroyView cancels the
 * old one before it can touch the views. Every click wired by MineFragment_ViewBinding arrives at
 * onViewClicked, which opens another screen or logs the user out.
 */
package com.lormetor.richislands.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.common.WebViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.event.LoginEvent;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.company.common.widget.CircleImageView;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.MyIndexBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.huanxin.DemoHelper;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.user.ForgetPwdActivity;
import com.lormetor.richislands.util.CheckLogin;
import com.lormetor.richislands.util.SpUtil;
import com.hyphenate.EMCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are assigned by MineFragment_ViewBinding and set back to null by its unbind, so
 * they are only usable between binding and onDestroyView.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_logo)
    CircleImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_fmr)
    ImageView mIvFmr;
    @BindView(R.id.iv_jl)
    ImageView mIvJl;
    @BindView(R.id.iv_jxs)
    ImageView mIvJxs;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    /**
     * Each of the five counter badges below is shown only when its matching order count from
     * myIndex is above zero.
     */
    @BindView(R.id.tv_dfk_count)
    TextView mTvDfkCount;
    @BindView(R.id.tv_yfk_count)
    TextView mTvYfkCount;
    @BindView(R.id.tv_dsh_count)
    TextView mTvDshCount;
    @BindView(R.id.tv_dpj_count)
    TextView mTvDpjCount;
    @BindView(R.id.tv_tksh_count)
    TextView mTvTkshCount;

    /**
     * Status bar height in pixels, read in initData and used as the spacer view's height; it is 0
     * until initData runs.
     */
    int statusHeight = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();
        statusHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        // Width matches the parent and height equals the status bar, so a 72 px status bar gives a
        // 72 px tall spacer that pushes the header below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        mViewStatus.setLayoutParams(params);

        if(CheckLogin.isCheckLogin()){
            // A null or empty nickname shows the placeholder text; otherwise the cached nickname
            // is shown.
            mTvName.setText(TextUtils.isEmpty(MemoryData.getInstance().getVerifysBean().getNick())?"您还未编辑昵称":
                    MemoryData.getInstance().getVerifysBean().getNick());
            Glide.with(_mActivity).load(MemoryData.getInstance().getVerifysBean().getHeadImage()).into(mIvLogo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(MemoryData.getInstance().getVerifysBean().getToken())) {
            myIndex();
        }
    }

    private Disposable mDisposable;

    /**
     * Fetches profile data with the stored token and applies it on the main thread; a failure ends
     * in a toast with the error message, and the views keep their last values.
     */
    private void myIndex() {
        // A request still running from an earlier onResume is cancelled first, so only the newest
        // answer writes the views and two answers can never land out of order.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The reply passes through ResponseTransformerT.handleResult and the shared schedulers
        // before the Consumer below receives a MyIndexBean; the Disposable is stored so
        // onDestroyView and the next call can cancel it.
        mDisposable = ApiUtil.getInstance().getApi()
                .myIndex(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.<MyIndexBean>handleResult())
                .compose(SchedulerProvider.getInstance().<MyIndexBean>applySchedulers())
                .subscribe(new Consumer<MyIndexBean>() {
                    @Override
                    public void accept(MyIndexBean bean) throws Exception {

                        // The bank name and number from each successful load are written through a
                        // fresh SpUtil instance.
                        if (bean != null) {
                            SpUtil spUtil = new SpUtil();
                            spUtil.setUser_bank_name(bean.getBankName());
                            spUtil.setUser_bank_number(bean.getBankNo());
                        }

                        mTvName.setText(TextUtils.isEmpty(bean.getUserNick())?"您还未编辑昵称":bean.getUserNick());
                        Glide.with(mFragment).load(bean.getHead()).into(mIvLogo);
                        // Badges are first reset to hidden, then each role code in the list turns
                        // on its own badge. A list of "1" and "3" shows the first and third badges
                        // and leaves the middle one hidden. Codes other than 1 to 3 are ignored, a
                        // duplicate changes nothing, and a null list leaves the badges as they
                        // were.
                        if (bean.getRoles() != null) {
                            mIvJl.setVisibility(View.GONE);
                            mIvFmr.setVisibility(View.GONE);
                            mIvJxs.setVisibility(View.GONE);
                            for (int i = 0; i < bean.getRoles().size(); i++) {
                                if ("1".equals(bean.getRoles().get(i))) {
                                    mIvFmr.setVisibility(View.VISIBLE);
                                }
                                if ("2".equals(bean.getRoles().get(i))) {
                                    mIvJl.setVisibility(View.VISIBLE);
                                }
                                if ("3".equals(bean.getRoles().get(i))) {
                                    mIvJxs.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // Each counter hides when its count is zero or below and otherwise shows
                        // the number as text, e.g. a count of 4 shows "4"; a null order block
                        // leaves all counters unchanged.
                        if (bean.getOrderData() != null) {
                            if (bean.getOrderData().getZero() <= 0) {
                                mTvDfkCount.setVisibility(View.GONE);
                            } else {
                                mTvDfkCount.setVisibility(View.VISIBLE);
                                mTvDfkCount.setText("" + bean.getOrderData().getZero());
                            }

                            if (bean.getOrderData().getOne() <= 0) {
                                mTvYfkCount.setVisibility(View.GONE);
                            } else {
                                mTvYfkCount.setVisibility(View.VISIBLE);
                                mTvYfkCount.setText("" + bean.getOrderData().getOne());
                            }

                            if (bean.getOrderData().getTwo() <= 0) {
                                mTvDshCount.setVisibility(View.GONE);
                            } else {
                                mTvDshCount.setVisibility(View.VISIBLE);
                                mTvDshCount.setText("" + bean.getOrderData().getTwo());
                            }

                            if (bean.getOrderData().getThree() <= 0) {
                                mTvDpjCount.setVisibility(View.GONE);
                            } else {
                                mTvDpjCount.setVisibility(View.VISIBLE);
                                mTvDpjCount.setText("" + bean.getOrderData().getThree());
                            }

                            if (bean.getOrderData().getFive() <= 0) {
                                mTvTkshCount.setVisibility(View.GONE);
                            } else {
                                mTvTkshCount.setVisibility(View.VISIBLE);
                                mTvTkshCount.setText("" + bean.getOrderData().getFive());
                            }
                        }

                    }
                }, throwable -> {
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Override
    public void onDestroyView() {
        // A late profile answer must not write into the views unbound here.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Receives every click wired in MineFragment_ViewBinding and branches on the clicked view's
     * id; every branch except logout leaves this page for another screen.
     */
    @OnClick({R.id.rl_info, R.id.tv_all, R.id.rl_dfk, R.id.rl_yfk, R.id.rl_dsh,
            R.id.rl_dpj, R.id.rl_tksh, R.id.tv_wdqb, R.id.tv_wdsc, R.id.tv_shdz, R.id.tv_sqjl,
            R.id.tv_wdzj, R.id.tv_xgmm, R.id.tv_gywm, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info://个人信息
                // Entries with a string key go through DistributeActivity.distribute instead of
                // naming an activity here.
                DistributeActivity.distribute(_mActivity, "mine_information", null);
                break;
            case R.id.tv_all://全部订单
                // No type extra is set, so OrderActivity reads its default of 0 and shows the full
                // order list.
                Intent allIntent = new Intent(_mActivity, OrderActivity.class);
                startActivity(allIntent);
                break;
            case R.id.rl_dfk://待付款
                Intent payIntent = new Intent(_mActivity, OrderActivity.class);
                // The four order-state entries pass types 1 to 4 in turn, and OrderActivity hands
                // the value straight to OrderFragment.newInstance; e.g. rl_dsh sends 3, which
                // becomes OrderFragment.newInstance(3).
                payIntent.putExtra("type", 1);
                startActivity(payIntent);
                break;
            case R.id.rl_yfk:
                Intent yfkIntent = new Intent(_mActivity, OrderActivity.class);
                yfkIntent.putExtra("type", 2);
                startActivity(yfkIntent);
                break;
            case R.id.rl_dsh://待收货
                Intent dshIntent = new Intent(_mActivity, OrderActivity.class);
                dshIntent.putExtra("type", 3);
                startActivity(dshIntent);
                break;
            case R.id.rl_dpj://待评价
                Intent dpjIntent = new Intent(_mActivity, OrderActivity.class);
                dpjIntent.putExtra("type", 4);
                startActivity(dpjIntent);
                break;
            case R.id.rl_tksh://退款售后
                // Refunds are opened through DistributeActivity with a key, not through
                // OrderActivity with a type.
                DistributeActivity.distribute(_mActivity, "mine_refund", null);
                break;
            case R.id.tv_wdqb://我的钱包
                DistributeActivity.distribute(_mActivity, "mine_wallet", null);
                break;
            case R.id.tv_wdsc://我的收藏
                DistributeActivity.distribute(_mActivity, "mine_collection", null);
                break;
            case R.id.tv_shdz://收货地址
                DistributeActivity.distribute(_mActivity, "mine_receipt_address", null);
                break;
            case R.id.tv_sqjl://申请记录
                DistributeActivity.distribute(_mActivity, "mine_apply_record", null);
                break;
            case R.id.tv_wdzj://我的足迹
                DistributeActivity.distribute(_mActivity, "mine_footprint", null);
                break;
            case R.id.tv_xgmm://修改密码
                Intent pwdIntent = new Intent(_mActivity, ForgetPwdActivity.class);
                pwdIntent.putExtra("from", "change");
                startActivity(pwdIntent);
                break;
            case R.id.tv_gywm://关于我们
                DistributeActivity.distribute(_mActivity, "mine_about", null);
                break;
            case R.id.btn_submit://登出
                // The loading dialog is shown before logout and dismissed in both onSuccess and
                // onError, so it cannot stay on screen once the call ends.
                showLoading();
                DemoHelper.getInstance().logout(false,new EMCallBack() {
                    @Override
                    public void onSuccess() {

                        dismissLoading();
                        // Only a successful logout clears the cached login data and posts a
                        // LoginEvent with code 2 on the default EventBus; on error the user stays
                        // signed in on this page.
                        MemoryData.getInstance().setVerifysBean(null);
                        EventBus.getDefault().post(new LoginEvent(2));

                    }

                    @Override
                    public void onError(int i, String s) {
                        dismissLoading();
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });


                break;
        }
    }

    /**
     * Loads a string from the aboutUs call and opens it in WebViewActivity under the about-us
     * title; the loading dialog is dismissed on both success and failure.
     */
    private void aboutUs() {
        showLoading();
        ApiUtil.getInstance().getApi().aboutUs("")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissLoading();
                        WebViewActivity.gotoWeb(_mActivity,"关于我们",s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());
                    }
                });
    }
}
