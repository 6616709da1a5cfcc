/*
 * Shows the "my orders" screen as a tab strip over a ViewPager with one OrderListFragment per
 * title in mTabTitle, each created with its tab index. newInstance stores the starting tab in the
 * arguments, and getParams copies it into mType. initData then attaches the adapter and tabs
 * before selecting that tab. Pages already created are cached in mArray, and destroyItem is
 * overridden to do nothing so they stay in place.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseFragment;
import com.lormetor.richislands.R;
import com.google.android.material.tabs.TabLayout;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Array order fixes the page count and the index each OrderListFragment receives, from 0 for
     * "全部" to 4.
     */
    String[] mTabTitle = {"全部", "待付款", "已付款", "待收货", "待评价"};
    /**
     * Stays 0, the first tab, when the fragment has no arguments.
     */
    private int mType;

    /**
     * Cache of pages by position, so getItem hands back the same fragment on repeated calls.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    public static final OrderFragment newInstance(int type) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void getParams() {
        super.getParams();

        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public void initData() {
        super.initData();

        mTvTitle.setText("我的订单");
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from getPageTitle and keeps tab selection and page in
        // sync.
        mTab.setupWithViewPager(mViewPager);
        // Must follow setAdapter. ViewPager clamps an out-of-range index, so a type of 7 opens the
        // last tab at index 4.
        mViewPager.setCurrentItem(mType);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        _mActivity.finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the cached page if there is one; otherwise it creates the page for this
            // index and stores it.
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                fragment = OrderListFragment.newInstance(position);
                mArray.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mTabTitle.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }

        // 保留已创建的页面，不销毁
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
