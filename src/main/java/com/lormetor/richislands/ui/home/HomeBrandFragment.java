/*
 * Shows brand product categories as tabs over a ViewPager, with one HomeBrandListFragment page per
 * category, and handles the search, back and add buttons. initData creates the adapter and tab
 * styling. loadData fetches the category list, which fills mDataList and notifies the adapter, so
 * tabs and pages appear only after the response. mAdapter must exist before that response arrives.
 * The add button asks applyRole for the user's certification state and then opens certification,
 * shows a waiting message or opens AddBrandFragment.
 */
package com.lormetor.richislands.ui.home;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ProductTypeBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.common.HomeSearchFragment;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

//首页品牌
public class HomeBrandFragment extends BaseFragment {
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The adapter reads this list directly for its count, titles and category ids, so it is
     * changed in place and never replaced.
     */
    private List<ProductTypeBean> mDataList = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    /**
     * Page fragments by position: getItem builds each position once and reuses it afterwards, and
     * destroyItem never removes them.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is set the first time a tab is selected or unselected, and
                // the layout must contain android.R.id.text1.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // getTabTextColors is a state list, so the colour follows the selected state;
                // unselect only resets size and weight (18sp bold selected, 14sp normal).
                textView.setTextColor(mTab.getTabTextColors());
                textView.setTextSize(18);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs are built from the adapter's page titles, and the tab layout rebuilds them when the
        // adapter later reports a data change.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData() {
        super.loadData();
        productType();
    }

    private void applyRole() {
        showLoading();
        // Uses the token of the stored verify bean, which must already be set when the add button
        // is pressed.
        ApiUtil.getInstance().getApi().applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Type codes handled: 0 and 3 prompt for certification, 1 waits, 2 opens the
                    // add screen; any other type does nothing after the loading dialog closes.
                    if (bean.getType() == 0) {
                        //没有认证
                        showDialog("请先申请认证", dialog -> start(new ApplyProductManagerFragment()));
                    } else if (bean.getType() == 1) {
                        //认证审核中
                        UIUtil.toast("认证信息审核中，请耐心等待");
                    } else if (bean.getType() == 2) {
                        //认证成功
                        if (bean.getRoleType() == 0) {
                            // Role types 0 to 3 all open AddBrandFragment with the same arguments;
                            // any other role type opens nothing.
                            start(AddBrandFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        } else if (bean.getRoleType() == 1) {
                            start(AddBrandFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        } else if (bean.getRoleType() == 2) {
                            start(AddBrandFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        } else if (bean.getRoleType() == 3) {
                            start(AddBrandFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        }
                    } else if (bean.getType() == 3) {
                        showDialog("认证失败，请重新认证", dialog -> start(new ApplyProductManagerFragment()));
                    }
                }, throwable -> {
                    dismissLoading();
                    // Failures only close the loading dialog and toast the error message.
                    UIUtil.toast(throwable.getMessage());
                });
    }

    private void productType() {
        showLoading();
        // The same "2" is sent in HomeBrandListFragment's product request, and 2 is passed to
        // HomeSearchFragment below.
        ApiUtil.getInstance().getApi().productType("2")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    dismissLoading();
                    // Clearing and refilling in place keeps the adapter and getCount on the same
                    // list object.
                    mDataList.clear();
                    mDataList.addAll(list);
                    // Notifying makes the pager read the new count and the tabs rebuild from the
                    // new titles.
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_brand;
    }

    @OnClick({R.id.et_key, R.id.ll_back, R.id.tv_search, R.id.rl_add, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the key field, the search bar or the search text all open the same search
            // screen instead of searching here.
            case R.id.et_key:
            case R.id.rl_search:
            case R.id.tv_search:
                start(HomeSearchFragment.newInstance(2));
                break;
            case R.id.ll_back:
                // Back finishes the whole host activity rather than popping this fragment.
                _mActivity.finish();
                break;
            case R.id.rl_add:
                applyRole();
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
            // Position is an index into mDataList; the category id is read only when a position is
            // first built.
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                fragment = HomeBrandListFragment.newInstance(mDataList.get(position).getTypeId());
                mArray.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        // Pages are cached in mArray, so they are kept instead of destroyed
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are the category names, read by position from the same list as the pages.
            return mDataList.get(position).getTypeName();
        }
    }
}
