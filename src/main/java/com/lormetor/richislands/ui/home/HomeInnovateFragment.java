/*
 * Shows product categories as tabs, with one product list page per tab. loadData calls
 * productType, which fills mDataList with categories of type "3". ViewPagerAdapter then builds a
 * HomeInnovateListFragment for each category and caches it in mArray by tab position. Picking a
 * year writes it into tv_select_year and posts a SelectYearHomeEvent carrying the current pager
 * position. The add buttons go through applyRole, which checks the user's application status
 * before opening AddInnovateFragment or the application screen.
 */
package com.lormetor.richislands.ui.home;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lormetor.richislands.bean.SelectYearHomeEvent;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.common.HomeSearchFragment;
import com.lormetor.richislands.widget.picker.OnlyYearDatePickerPop;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeInnovateFragment extends BaseFragment {

    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_select_year)
    LinearLayout ll_select_year;
    @BindView(R.id.tv_select_year)
    TextView tv_select_year;

    /**
     * Categories behind the tabs. productType replaces the whole list, and getCount, getPageTitle
     * and getItem all index it by tab position.
     */
    private List<ProductTypeBean> mDataList = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    /**
     * Page fragments keyed by tab position. Once a page is created it is reused for that position,
     * so its category and starting year are fixed when it is built.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();


    @OnClick({R.id.et_key, R.id.rl_search, R.id.tv_search, R.id.ll_back, R.id.ll_select_year, R.id.rl_add_sj, R.id.rl_add_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_key:
            case R.id.rl_search:
            case R.id.tv_search:
                // Tapping the search field or either search control opens the search screen
                // instead of editing in place, passing 3 as its argument.
                start(HomeSearchFragment.newInstance(3));
                break;
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.ll_select_year:
                //选择年份
                String currentYear = "";
                // The label shows the placeholder 年份 until a year is picked, so only a real year
                // is handed to the picker as its current value.
                if (!TextUtils.isEmpty(tv_select_year.getText().toString()) && !"年份".equals(tv_select_year.getText().toString().trim())) {
                    currentYear = tv_select_year.getText().toString().trim();
                }
                new XPopup.Builder(_mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new OnlyYearDatePickerPop(_mActivity, currentYear, new OnlyYearDatePickerPop.OnSelectYear() {
                            @Override
                            public void onSelected(String year) {
                                tv_select_year.setText(year);
                                // The event carries the pager position so only the visible list
                                // requeries right away. The other pages store the year and reload
                                // when next shown (see
                                // HomeInnovateListFragment.SelectYearHomeEvent).
                                SelectYearHomeEvent event = new SelectYearHomeEvent();
                                event.setCurrentPosition(mViewPager.getCurrentItem());
                                event.setYear(year + "");
                                EventBus.getDefault().post(event);
                            }
                        }))
                        .show();
                break;
            case R.id.rl_add_sj:
                // Both add buttons run the same status check and differ only in the roleType
                // string that is forwarded to AddInnovateFragment.
                applyRole("1");
                break;
            case R.id.rl_add_user:
                applyRole("2");
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is set the first time a tab changes state. Both callbacks
                // inflate the same layout, so either one can run first.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                //设置选中时颜色
                text.setTextColor(mTab.getTabTextColors());
                //设置选中时字体大小
                text.setTextSize(18);
                //设置选中时字体样式
                text.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                //非选中时字体大小
                text.setTextSize(14);
                // Restores the normal typeface. The text color set on selection is left unchanged.
                text.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs are rebuilt from the adapter's page titles whenever the adapter reports a change,
        // so tabs appear once productType fills mDataList.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Until this request succeeds, the tabs and pages stay empty.
        productType();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_innovate;
    }

    //判断是否可以进行产品新增
    private void applyRole(String roleType) {
        // Checks the user's application status using the stored token. Result type 0 or 3 shows a
        // dialog leading to ApplyProductManagerFragment, type 1 only shows a toast, and type 2
        // opens AddInnovateFragment with roleType. Any other type just hides the loading
        // indicator.
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi()
                .applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // 0未申请 1待审核 2已通过 3未通过  type 2 是认证通过 进入发布页面
                    if (bean.getType() == 0) {
                        showDialog("请先申请认证", dialog -> start(new ApplyProductManagerFragment()));
                    } else if (bean.getType() == 1) {
                        UIUtil.toast("认证信息审核中，请耐心等待");
                    } else if (bean.getType() == 2) {
                        if (bean.getRoleType() == 0) {
                            start(new AddInnovateFragment(roleType));
                        } else if (bean.getRoleType() == 1) {
                            start(new AddInnovateFragment(roleType));
                        } else if (bean.getRoleType() == 2) {
                            start(new AddInnovateFragment(roleType));
                        } else {
                            start(new AddInnovateFragment(roleType));
                        }
                    } else if (bean.getType() == 3) {
                        showDialog("认证失败，请重新认证", dialog -> {
                            start(new ApplyProductManagerFragment());
                        });
                    }
                }, e -> {
                    dismissLoading();
                    // Network and result errors appear as a toast showing the exception message.
                    UIUtil.toast(e.getMessage());
                }));
    }

    private void productType() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .productType("3")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    // The list is replaced and the adapter notified, which updates the tab count.
                    // Pages already stored in mArray keep the category they were built with.
                    dismissLoading();
                    mDataList.clear();
                    mDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }


    /**
     * Supplies category pages to the pager. Because destroyItem does nothing, pages are not
     * removed from the pager after being added, which matches the mArray cache.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Example: the first time position 1 is requested, mArray has no entry, so a list
            // fragment is built for mDataList.get(1) and stored. Later calls for position 1 return
            // that same instance.
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {

                // The placeholder label means no year has been picked, so an empty year is passed.
                // Otherwise the label's year becomes the page's starting filter.
                if ("年份".equals(tv_select_year.getText().toString().trim())) {
                    fragment = HomeInnovateListFragment.newInstance(mDataList.get(position).getTypeId(), position, "");
                } else {
                    fragment = HomeInnovateListFragment.newInstance(mDataList.get(position).getTypeId(), position, tv_select_year.getText().toString().trim());
                }

                mArray.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns zero until productType succeeds, so the pager starts with no pages.
            return mDataList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position).getTypeName();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 不销毁页面，保留已创建的 fragment
        }
    }

}
