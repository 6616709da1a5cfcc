/*
 * Runs the bottom tab bar. initData makes one page per tab in mFragments, indexed the same as
 * mTabs, and shows tab 0. A click finds the tab's index and calls showTab. showTab hides the
 * current page and shows or adds the chosen one in a single transaction, then marks only that tab
 * as selected. The Mine tab needs a login, and each login event replaces its page.
 */
package com.lormetor.richislands.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;
import com.company.common.event.LoginEvent;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.innovate.InnovateFragment;
import com.lormetor.richislands.ui.mine.MineFragment;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：a row of bottom tabs, showing one tab's page at a time. A page is added the first time
 * its tab is chosen and is then hidden and shown.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_goods)
    TextView mTvGoods;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_innovate)
    TextView mTvInnovate;
    @BindView(R.id.tv_mine)
    TextView mTvMine;

    private static final int TAB_MINE = 4;
    /**
     * Five slots, one per tab in mTabs order; the last one, TAB_MINE, is replaced in loginEvent.
     */
    private final Fragment[] mFragments = new Fragment[5];
    private TextView[] mTabs;
    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        mTabs = new TextView[]{mTvHome, mTvGoods, mTvBrand, mTvInnovate, mTvMine};
        mFragments[0] = new HomeTabFragment();
        mFragments[1] = CategoryTabFragment.newInstance("1");
        mFragments[2] = CategoryTabFragment.newInstance("2");
        mFragments[3] = new InnovateFragment();
        mFragments[TAB_MINE] = new MineFragment();
        showTab(0);
    }

    @OnClick({R.id.tv_home, R.id.tv_goods, R.id.tv_brand, R.id.tv_innovate, R.id.tv_mine})
    public void onViewClicked(View view) {
        // Without a login the Mine tab opens the login screen, and the current tab stays selected.
        if (view == mTvMine && !CheckLogin.isCheckLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Choosing the tab that is already showing makes no transaction at all.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        // isAdded picks show for a page already in the container and add for its first use; for
        // example, the first tap on tab 2 adds its page and later taps show it.
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.container, mFragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, though such a change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    /**
     * The Mine page shows the session it was built with, so a login or logout gives it a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void loginEvent(LoginEvent event) {
        // The old Mine page is removed whether or not it was ever added. The new one is added now
        // only if Mine is showing; otherwise it is not yet added, so the next showTab(TAB_MINE)
        // adds it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(mFragments[TAB_MINE]);
        mFragments[TAB_MINE] = new MineFragment();
        if (mCurrent == TAB_MINE) {
            transaction.add(R.id.container, mFragments[TAB_MINE]);
        }
        transaction.commitAllowingStateLoss();
    }
}
