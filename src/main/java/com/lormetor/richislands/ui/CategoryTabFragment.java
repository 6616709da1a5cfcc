/*
 * Shows one tab of product or brand categories. newInstance stores productType in the arguments,
 * getParams reads it back, and initData builds a pager adapter over mDataList. loadData then
 * fetches the category list for that type and refills mDataList. Each pager page is a goods list
 * when productType is "1" and a brand list for any other value, built for that category's typeId.
 */
package com.lormetor.richislands.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.TypeListBean;
import com.lormetor.richislands.ui.brand.BrandListFragment;
import com.lormetor.richislands.ui.goods.GoodsListFragment;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 产品 / 品牌 tab: one list page per category of the product type ("1" goods, "2" brands), under
 * the same search bar and cart as the 砺新 tab.
 */
public class CategoryTabFragment extends BaseFragment {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Read from the arguments in getParams; the search click parses it as an int, so it must be
     * numeric text.
     */
    private String productType;
    /**
     * Filled only by a successful loadData; the adapter indexes it by pager position.
     */
    private final List<TypeListBean> mDataList = new ArrayList<>();
    private FragmentStatePagerAdapter mAdapter;

    public static CategoryTabFragment newInstance(String productType) {
        Bundle args = new Bundle();
        args.putString("productType", productType);
        CategoryTabFragment fragment = new CategoryTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_car, R.id.tv_search, R.id.et_key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_key:
            case R.id.tv_search:
                Bundle bundleS = new Bundle();
                // Integer.parseInt turns "1" into 1 and "2" into 2; text that is not a number
                // would throw NumberFormatException here.
                bundleS.putInt("type", Integer.parseInt(productType));
                DistributeActivity.distribute(_mActivity, "search", bundleS);
                break;
            case R.id.iv_car://购物车
                // Without a login the login screen opens instead and the cart is not shown.
                if (!CheckLogin.isCheckLogin()) {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                    return;
                }
                DistributeActivity.distribute(_mActivity, "shop_cart", null);
                break;
        }
    }

    @Override
    public void getParams() {
        super.getParams();
        productType = getArguments().getString("productType");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_category_tab;
    }

    @Override
    public void initData() {
        super.initData();
        // The status view takes the status bar's height, so the tabs below start under the bar.
        mViewStatus.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext())));
        // FragmentStatePagerAdapter can destroy off-screen pages and rebuild them through getItem,
        // so getItem makes a fresh fragment from mDataList each time.
        mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                String typeId = mDataList.get(position).getTypeId();
                return "1".equals(productType) ? GoodsListFragment.newInstance(typeId) : BrandListFragment.newInstance(typeId);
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
        };
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so they appear only once loadData
        // fills the list and notifies the adapter.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData() {
        super.loadData();
        // On failure the exception's message is shown as a toast and the earlier list is kept.
        ApiUtil.getInstance().getApi()
                .typeList(productType)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    // Clear and then add replaces the categories on a reload instead of appending;
                    // notifyDataSetChanged then makes the pager and the tabs rebuild.
                    mDataList.clear();
                    mDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, e -> UIUtil.toast(e.getMessage()));
    }
}
