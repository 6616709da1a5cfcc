/*
 * Shows the signed-in user's receipt addresses in a pull-to-refresh list and returns the tapped
 * address to the caller as the activity result. Each row can make its address the default, open it
 * for editing or delete it. Every fetch and status change sends the token held in MemoryData, and
 * each successful status change reloads the list. addressList fills mDataList, the same list the
 * adapter renders, so the list is refilled in place and never reassigned. The list is also
 * reloaded on an AddressSubmitEvent, on the main thread.
 */
package com.lormetor.richislands.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseActivity;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.AddrListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReceiptAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private ListAdapter mAdapter;
    /**
     * Passed to the adapter's constructor, so the adapter renders this exact instance; replacing
     * it with a new list would leave the adapter showing the old one.
     */
    private List<AddrListBean> mDataList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_receipt_address;
    }

    /**
     * ll_back closes the screen; tv_right opens AddAddressActivity with no "id" extra, which the
     * edit button does supply.
     */
    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();

        mTvTitle.setText("收货地址");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("新建收货地址");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // Shown while mDataList is empty, including before the first fetch returns and after a
        // fetch that returns no rows.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();

        // The position indexes mDataList directly, which holds because the adapter renders that
        // same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Puts the picked address under "address" on the intent that started this activity and
            // hands that intent back with RESULT_OK, so the caller reads the same key from its
            // result.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", mDataList.get(position));
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The server returns every address in one call, so only pull-to-refresh is enabled and
        // there is no paging.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> addressList());
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        addressList();
    }

    /**
     * Fetches the full address list and replaces the shown rows. loadData shows the loading dialog
     * before calling it, and both callbacks dismiss it and end any running pull-to-refresh, so
     * neither spinner stays up after a failure.
     */
    private void addressList() {
        ApiUtil.getInstance().getApi()
                .addrList(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(datas -> {
                    dismissLoading();
                    mRefresh.finishRefresh();

                    // Clears and refills in place rather than assigning a new list, then redraws
                    // every row.
                    mDataList.clear();
                    mDataList.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sends a status change for one address and, on success, reloads the list so the checkboxes
     * and rows match the server. The row buttons pass "2" to make an address the default and "1"
     * to delete it.
     */
    private void addressStatus(String addrId, String statusType) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addrStatus(MemoryData.getInstance().getVerifysBean().getToken(),
                        addrId, statusType)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(message -> {
                    dismissLoading();
                    addressList();
                    UIUtil.toast(message);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Fired after an address is submitted elsewhere; a full reload brings in new or edited
     * entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSubmit(AddAddressFragment.AddressSubmitEvent event) {
        addressList();
    }

    private class ListAdapter extends BaseQuickAdapter<AddrListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_receipt_address, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable AddrListBean bean) {
            // Sex "1" shows 先生; any other value, null included, shows 女士.
            holder.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_sex, "1".equals(bean.getSex()) ? "先生" : "女士")
                    .setText(R.id.tv_phone, bean.getPhone())
                    .setText(R.id.tv_address, bean.getAddress());

            // Set on every bind because views are recycled: a recycled row that was checked would
            // otherwise stay checked for a non-default address.
            CheckBox view = (CheckBox) holder.getView(R.id.cb_mr);
            if ("2".equals(bean.getStatus())) view.setChecked(true);
            else view.setChecked(false);
            // Tapping the label on the address that is already the default sends no request.
            holder.getView(R.id.tv_mr).setOnClickListener(view1 -> {
                //设置默认收货地址
                if (!view.isChecked())
                    addressStatus(bean.getAddrId(), "2");
            });
            holder.getView(R.id.tv_edit).setOnClickListener(view1 -> {
                Intent intent = new Intent(ReceiptAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("id", bean.getAddrId());
                startActivity(intent);
            });
            holder.getView(R.id.tv_delete).setOnClickListener(view1 -> {
                //删除
                addressStatus(bean.getAddrId(), "1");
            });
        }
    }
}
