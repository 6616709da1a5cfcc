/*
 * Hosts a tabbed pager of InnovateListFragment pages, one page per product type fetched from the
 * API. initData sizes the status-bar spacer, installs the adapter and tab styling, and links tabs
 * to the pager. loadData then fetches the types into mDataList and refreshes the adapter, which
 * creates each page once and caches it in mArray. The header offers a year picker that posts a
 * SelectYearEvent, a search entry, a login-gated cart and a permission-gated QR scanner whose
 * result comes back through onActivityResult.
 */
package com.lormetor.richislands.ui.innovate;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ProductTypeBean;
import com.lormetor.richislands.event.SelectYearEvent;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;
import com.lormetor.richislands.widget.picker.OnlyYearDatePickerPop;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InnovateFragment extends BaseFragment {

    /**
     * Passed to the scanner activity, and onActivityResult only reads results that carry this
     * code.
     */
    private static final int REQUEST_CODE_INNOVATE = 300;
    /**
     * The text doubles as state: the placeholder "年份" or an empty string means no year is chosen,
     * and any other trimmed text is used as the year.
     */
    @BindView(R.id.tv_select_year)
    TextView tv_select_year;//选择年份
    @BindView(R.id.ll_select_year)
    LinearLayout ll_select_year;

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Read in initData and used as the spacer's height, so the content below starts under the
     * status bar.
     */
    int statusHeight = 0;

    /**
     * Filled only by productType. Its size is the page count and each entry supplies one tab title
     * and one type id, so it is empty until the request succeeds.
     */
    private List<ProductTypeBean> mDataList = new ArrayList<>();

    /**
     * Page fragments keyed by position. getItem reuses them and destroyItem never removes them, so
     * each position's fragment is built once per instance of this fragment.
     */
    private SparseArray<BaseFragment> mArray = new SparseArray<>();

    @OnClick({R.id.iv_car, R.id.tv_search, R.id.et_key, R.id.iv_scan, R.id.ll_select_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_year:
                //选择年份
                String year = (!TextUtils.isEmpty(tv_select_year.getText().toString())&&!"年份".equals(tv_select_year.getText().toString().trim()))
                        ? tv_select_year.getText().toString().trim() : "";
                new XPopup.Builder(_mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new OnlyYearDatePickerPop(_mActivity, year, new OnlyYearDatePickerPop.OnSelectYear() {
                            @Override
                            public void onSelected(String nian) {
                                tv_select_year.setText(nian);
                                //发出eventBus，通知年份变化了
                                SelectYearEvent event = new SelectYearEvent();
                                // Cached pages keep the year they were created with and are not
                                // rebuilt here, so this code only posts the event with the picked
                                // year and the visible page index.
                                event.setCurrentPosition(mViewPager.getCurrentItem());
                                event.setYear("" + nian);
                                EventBus.getDefault().post(event);
                            }
                        })).show();
                break;
            case R.id.et_key:
            case R.id.tv_search:
                Bundle bundleS = new Bundle();
                // Search opens through DistributeActivity under the key "search" with type 3.
                bundleS.putInt("type", 3);
                DistributeActivity.distribute(_mActivity, "search", bundleS);
                break;
            case R.id.iv_car://购物车
                // A logged-out user is sent to login and the cart is not opened, so the user must
                // tap the cart again after logging in.
                if (!CheckLogin.isCheckLogin()) {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                    return;
                }
                DistributeActivity.distribute(_mActivity, "shop_cart", null);
                break;
            case R.id.iv_scan://扫码
                // The camera permission is requested on each tap. Only a grant starts the scanner
                // for a result under REQUEST_CODE_INNOVATE, and a denial shows the
                // camera_permission string.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(_mActivity, CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_INNOVATE);
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.camera_permission), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_innovate;
    }

    @Override
    public void initData() {
        // The spacer height is set first, then the adapter is installed, then the tab listener is
        // added before setupWithViewPager builds the tabs.
        super.initData();
        statusHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusHeight);
        mViewStatus.setLayoutParams(layoutParams);

        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is inflated lazily by whichever callback reaches a tab first, so
                // both callbacks can style text1 safely.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }
                TextView tabTv = ((TextView) tab.getCustomView().findViewById(android.R.id.text1));
                tabTv.setTextColor(mTab.getTabTextColors());
                // The single-argument setTextSize uses sp: 18 bold when selected, 14 regular when
                // unselected.
                tabTv.setTextSize(18);
                tabTv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text_selected);
                }
                TextView tabTv = ((TextView) tab.getCustomView().findViewById(android.R.id.text1));
                tabTv.setTextSize(14);
                tabTv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are built from getPageTitle and are rebuilt when the adapter reports a data change,
        // so they appear after productType calls notifyDataSetChanged.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData() {
        super.loadData();
        productType();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with non-null data is read. result_type 1 carries result_string,
        // 2 means the scan failed, and a missing key reads as 0, so no toast is shown.
        if (requestCode == REQUEST_CODE_INNOVATE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Toast.makeText(_mActivity, "扫描结果:" + result, Toast.LENGTH_LONG).show();
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(_mActivity, "扫描二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Assigned in initData, and productType's success callback calls notifyDataSetChanged on it,
     * so initData must have run first.
     */
    private ViewPagerAdapter mAdapter;

    private void productType() {
        // The loading indicator is dismissed in both the success and the error callback, so it
        // never stays up after the request ends.
        showLoading();
        ApiUtil.getInstance()
                .getApi()
                .productType("3")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<List<ProductTypeBean>>() {
                            @Override
                            public void accept(List<ProductTypeBean> productTypeBeans) throws Exception {
                                dismissLoading();
                                // The whole list is replaced. mArray is keyed by position only, so
                                // a fragment already cached at a position stays even if the type
                                // at that position changes.
                                mDataList.clear();
                                mDataList.addAll(productTypeBeans);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        , new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissLoading();
                                // The error toast shows the throwable's message as it is.
                                UIUtil.toast(throwable.getMessage());
                            }
                        });
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Reuses the cached page if there is one. Otherwise it builds a page from the type id
            // at this position, the position and the year, then caches it.
            BaseFragment fragment = mArray.get(position);
            if (fragment == null) {
                // Only the exact placeholder maps to "", but empty text also trims to "", so both
                // cases pass no year.
                if("年份".equals(tv_select_year.getText().toString().trim())){
                    fragment = InnovateListFragment.newInstance(mDataList.get(position).getTypeId(), position,"");
                }else {
                    fragment = InnovateListFragment.newInstance(mDataList.get(position).getTypeId(), position,tv_select_year.getText().toString().trim());
                }
                mArray.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero until productType succeeds, so the pager shows no pages before the types
            // arrive.
            return mDataList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position).getTypeName();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are cached in mArray, so they are intentionally not destroyed here
        }
    }
}
