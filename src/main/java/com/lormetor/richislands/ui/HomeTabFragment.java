/*
 * Home tab page: it sizes a spacer to the status bar and turns five entry clicks into navigation.
 * Four entries go through DistributeActivity with a fixed key and no extras. The roles entry
 * starts RoleActivity directly, after a login check.
 */
package com.lormetor.richislands.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseFragment;
import com.company.common.util.ScreenUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.home.RoleActivity;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;

/**
 * 首页 tab: entries to the home-area screens that no other page opens.
 */
public class HomeTabFragment extends BaseFragment {
    @BindView(R.id.view_status)
    View mViewStatus;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void initData() {
        super.initData();
        // The spacer's height comes from the status bar, so the page content sits below it.
        mViewStatus.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext())));
    }

    @OnClick({R.id.tv_home_goods, R.id.tv_home_brand, R.id.tv_home_innovate, R.id.tv_home_millions, R.id.tv_home_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_goods:
                // Only the key string is passed; the null bundle means the opened screen gets no
                // extras.
                DistributeActivity.distribute(_mActivity, "home_goods", null);
                break;
            case R.id.tv_home_brand:
                DistributeActivity.distribute(_mActivity, "home_brand", null);
                break;
            case R.id.tv_home_innovate:
                DistributeActivity.distribute(_mActivity, "home_innovate", null);
                break;
            case R.id.tv_home_millions:
                DistributeActivity.distribute(_mActivity, "home_millions", null);
                break;
            case R.id.tv_home_role:
                // The roles page is the user's own, so it needs a login first.
                if (!CheckLogin.isCheckLogin()) {
                    // Returning after the login screen starts keeps RoleActivity from opening
                    // behind it.
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(_mActivity, RoleActivity.class));
                break;
        }
    }
}
