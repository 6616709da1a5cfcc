/*
 * Shows the user's collection as two tabs over a ViewPager. The tab titles come from mTabTitle.
 * Each page is a CollectionListFragment created once per position and kept in mArray, so the pager
 * gets the same instance back on later requests. setupWithViewPager takes the tabs and titles from
 * the pager adapter, so the adapter must be set before that call.
 */
package com.lormetor.richislands.ui.mine;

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

public class CollectionFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The array length sets the page count, and each index is both the tab title and the page
     * position.
     */
    String[] mTabTitle = {"申请", "商品"};
    /**
     * Keyed by page position and filled lazily in getItem.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_collection;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("我的收藏");

        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        mTab.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Back closes the whole activity, because this screen is not stacked on another fragment.
        _mActivity.finish();
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                // Position 0 gives CollectionListFragment.newInstance(1), and position 1 gives
                // newInstance(2).
                fragment = CollectionListFragment.newInstance(position + 1);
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
            // position is always below getCount, so it stays within mTabTitle.
            return mTabTitle[position];
        }

        // Pages are cached in mArray, so they are never destroyed
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
