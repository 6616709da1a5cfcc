/*
 * Shows two tabs over a ViewPager, each page a RoleListFragment for its position. It posts
 * HideButtonEvent so the host activity's floating buttons show only while this fragment is visible
 * and resumed. onHiddenChanged records visibility in hasShow and posts at once; onResume shows the
 * buttons again only when hasShow is true, and onPause always hides them. onViewClicked handles
 * back and the two button ids.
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
import com.lormetor.richislands.event.HideButtonEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class RoleFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The number of titles sets the page count, so positions are 0 and 1.
     */
    String[] mTabTitle = {"未上架", "已上架"};
    /**
     * Cache of page fragments by position, so getItem hands back the same instance each time.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();
    /**
     * true while the fragment is shown; onResume re-shows the buttons only then.
     */
    private boolean hasShow = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_role;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("担任");
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        mTab.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.ll_back, R.id.iv_rw, R.id.iv_ddgl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back finishes the whole host activity rather than popping this fragment.
                _mActivity.finish();
                break;
            case R.id.iv_rw:
                start(new WorkFragment());
                break;
            case R.id.iv_ddgl:
                start(new RoleOrderFragment());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hasShow = false;
            // true hides the activity's buttons, false shows them.
            EventBus.getDefault().post(new HideButtonEvent(true));
        } else {
            hasShow = true;
            EventBus.getDefault().post(new HideButtonEvent(false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasShow) {
            EventBus.getDefault().post(new HideButtonEvent(false));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the buttons on every pause, whatever hasShow holds.
        EventBus.getDefault().post(new HideButtonEvent(true));
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The first call for position 1 creates RoleListFragment.newInstance(1) and stores it;
            // later calls for 1 return that same fragment.
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                fragment = RoleListFragment.newInstance(position);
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

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept instead of being destroyed
        }
    }
}
