/*
 * Hosts the task screen: a tab bar over a two-page pager, where page 0 lists pending tasks and
 * page 1 completed ones. Each page is a WorkListFragment created with its position as its type.
 * The pager adapter caches pages in mArray so each position keeps reusing the same fragment
 * instance, and the back area pops this fragment.
 */
package com.lormetor.richislands.ui.home;

import android.util.SparseArray;
import android.view.View;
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
 * 工作
 */
public class WorkFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * One title per page; the array length also sets the page count.
     */
    String[] mTabTitle = new String[]{"待完成", "已完成"};
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_work;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("任务");
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        // The tabs take their titles from the adapter's getPageTitle, so the adapter is set first.
        mTab.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
        }
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment for this position and creates one only on the first
            // request.
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                fragment = WorkListFragment.newInstance(position);
                mArray.put(position, fragment);
            }
            return fragment;
        }

        /**
         * With an empty body, the superclass step that removes pages scrolled out of range is
         * skipped.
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
