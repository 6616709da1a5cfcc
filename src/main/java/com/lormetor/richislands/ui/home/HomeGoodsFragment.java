/*
 * Shows goods as swipeable pages, one per product category, with a matching tab strip, a search
 * entry and an add-goods button. After the views are bound, initData attaches a ViewPagerAdapter
 * to the ViewPager and links the TabLayout to it. loadData then fetches the category list; on
 * success mDataList is replaced and the adapter notified, so a tab and a HomeGoodsListFragment
 * appear for each category. The add button asks for the user's certification state and then opens
 * the application screen, shows a toast, or opens AddGoodsFragment. mDataList feeds the adapter's
 * count, titles and page creation, so it should change only on the main thread and be followed by
 * notifyDataSetChanged.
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

public class HomeGoodsFragment extends BaseFragment {
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ViewPagerAdapter mAdapter;

    /**
     * Categories behind the tabs: position i in the pager and in the tab strip maps to element i
     * of this list.
     */
    private List<ProductTypeBean> mDataList = new ArrayList<>();
    /**
     * Page fragments built so far, keyed by pager position, so getItem returns the same instance
     * for a position instead of building a new one each time.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    @OnClick({R.id.ll_back, R.id.et_key, R.id.tv_search, R.id.rl_add, com.lormetor.richislands.R.id.rl_search})
    public void onViewClicked(View view) {
        // The key field, the search label and the search area all open the same search screen, so
        // tapping the key field acts like the search buttons rather than starting a query here.
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.et_key:
            case R.id.tv_search:
            case R.id.rl_search:
                // 去搜索页面
                start(HomeSearchFragment.newInstance(1));
                break;
            case R.id.rl_add:
                // 申请商品
                applyRole();
                break;
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_goods;
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Selected tabs get bold 18sp text and unselected tabs go back to 14sp regular text. Both
        // callbacks inflate the custom view on first use, because a tab may not have one yet.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }

                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // Reuses the TabLayout's text color state list, so the selected color still
                // follows the tab's state.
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
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        // While mDataList is empty there are no tabs until productType returns.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The category list is fetched here, and the pages appear only once that request succeeds.
        productType();
    }


    /**
     * 申请角色
     */
    private void applyRole() {
        // The loading indicator is dismissed on both the success path and the error path.
        showLoading();
        ApiUtil.getInstance()
                .getApi()
                .applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // getType() gives the certification state. States 0 (not certified) and 3
                    // (failed) both offer to open ApplyProductManagerFragment, state 1 (under
                    // review) only shows a toast, and state 2 (approved) opens AddGoodsFragment
                    // with the role type and company. Any other value does nothing beyond hiding
                    // the loading indicator.
                    if (bean.getType() == 0) {
                        // （身份未认证）
                        showDialog("请先申请认证", di -> {
                            start(new ApplyProductManagerFragment());
                        });
                    } else if (bean.getType() == 1) {
                        // 审核中
                        UIUtil.toast("认证信息审核中，请耐心等待");
                    } else if (bean.getType() == 2) {
                        // 审核通过
                        if (bean.getRoleType() == 0) {
                            // Role types 0 to 3 each open AddGoodsFragment with the role type
                            // passed along; any other role type opens nothing.
                            start(AddGoodsFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        } else if (bean.getRoleType() == 1) {
                            start(AddGoodsFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        } else if (bean.getRoleType() == 2) {
                            start(AddGoodsFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        } else if (bean.getRoleType() == 3) {
                            start(AddGoodsFragment.newInstance(bean.getRoleType(), bean.getCompany()));
                        }
                    } else if (bean.getType() == 3) {
                        // 认证失败
                        showDialog("认证失败，请重新认证", di -> {
                            start(new ApplyProductManagerFragment());
                        });
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }


    /**
     * 商品分类列表接口
     */
    private void productType() {
        showLoading();
        // Passes the fixed argument "1" to productType; the returned list replaces mDataList.
        ApiUtil.getInstance()
                .getApi()
                .productType("1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(productTypeBeans -> {
                    dismissLoading();
                    // Clearing before adding makes a repeated load replace the categories rather
                    // than append to them.
                    mDataList.clear();
                    mDataList.addAll(productTypeBeans);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }


    /**
     * Builds pages from mDataList: the count and titles come straight from the list, and each page
     * is a HomeGoodsListFragment for that category's type id.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                // Looks up the category by position, so position must be below mDataList.size(),
                // which getCount ensures for calls made by the pager.
                fragment = HomeGoodsListFragment.newInstance(mDataList.get(position).getTypeId());
                mArray.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position).getTypeName();
        }

        /**
         * The body is empty, so the base class's page removal is skipped and fragments that leave
         * the offscreen range stay in the fragment manager and in mArray.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }
}
