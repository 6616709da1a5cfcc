/*
 * Order-management screen. It shows a tab strip linked to a ViewPager whose pages are
 * RoleOrderListFragment instances created from the tab position. The back button pops this
 * fragment.
 */
package com.lormetor.richislands.ui.home;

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

/**
 * 订单管理
 */
public class RoleOrderFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Sets the number and order of tabs; index i is both the title and the position passed to
     * RoleOrderListFragment.newInstance.
     */
    String[] mTabTitle = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Caches one page per position so getItem hands back the same instance each time.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("订单管理");
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        // The tabs take their labels from the adapter's getPageTitle.
        mTab.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        pop();
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // For example, the first request for position 2 creates newInstance(2) and stores it;
            // later requests return that stored fragment.
            BaseFragment baseFragment = mArray.get(position);
            if (baseFragment == null) {
                baseFragment = RoleOrderListFragment.newInstance(position);
                mArray.put(position, baseFragment);
            }
            return baseFragment;
        }

        /**
         * The superclass is not called, so pages that scroll out of range are not removed by the
         * adapter and stay as cached in mArray.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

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

    }
}
