/*
 * The fragment form of the receipt-address list. It lists the user's addresses with
 * pull-to-refresh, and each row can make its address the default, open it for editing or delete
 * it. The "from" argument decides whether the screen also works as a picker. When from is 1,
 * tapping a row, or creating a new address whose result carries one, sends that address back as
 * this fragment's result and closes it. Otherwise the screen only manages addresses. Fetches and
 * status changes use the token held in MemoryData, and every change reloads mDataList, which the
 * adapter renders in place.
 */
package com.lormetor.richislands.ui.mine;

import android.app.Activity;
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
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.AddrListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReceiptAddressFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private ListAdapter mAdapter;
    private List<AddrListBean> mDataList = new ArrayList<>();
    /**
     * Mode passed by the caller. Only the value 1 turns on returning a picked address, and it is
     * also handed on to AddAddressFragment.
     */
    private int mFrom;
    private boolean mIsFromYiwan;

    /**
     * Stores both values as arguments; getParams reads them back into the fields.
     */
    public static final ReceiptAddressFragment
    newInstance(int from, boolean isFromYiwan) {
        ReceiptAddressFragment fragment = new ReceiptAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putBoolean("isFromYiwan", isFromYiwan);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments both fields keep their defaults of 0 and false, so the fragment opens
        // in manage-only mode.
        if (getArguments() != null) {
            mFrom = getArguments().getInt("from");
            mIsFromYiwan = getArguments().getBoolean("isFromYiwan");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_receipt_address;
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Goes back within the fragment stack if there is an earlier fragment, otherwise
                // closes the whole activity.
                if (getPreFragment() != null) pop();
                else _mActivity.finish();

                break;
            // Opens the add form for a result under request code 100; onFragmentResult only acts
            // on that code.
            case R.id.tv_right:
                //新建收货地址
                startForResult(AddAddressFragment.newInstance(null, mFrom), 100);

                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("收货地址");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("新建收货地址");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(
                _mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Outside picker mode a row tap does nothing; the row buttons still work.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mFrom == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", mDataList.get(position));
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            }
        });

        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> addressList());
    }

    /**
     * Handles the add form's result. Example: with from 1, a result carrying an "address" is
     * passed straight up to this fragment's caller and this fragment is closed. With from 0, or if
     * no address came back, the list is reloaded instead. A cancelled result or a null bundle is
     * ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK
                && requestCode == 100) {
            AddrListBean addrListBean = data.getParcelable("address");
            if (addrListBean != null && mFrom == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", addrListBean);
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            } else {
                showLoading();
                addressList();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        addressList();
    }

    /**
     * Fetches the full list and replaces the shown rows in place. The subscription is added to
     * mDisposables from the base fragment. Both callbacks dismiss the loading dialog and end any
     * running pull-to-refresh.
     */
    private void addressList() {
        mDisposables.add(ApiUtil.getInstance().getApi()
                .addrList(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(datas -> {
                    dismissLoading();
                    mRefresh.finishRefresh();

                    mDataList.clear();
                    mDataList.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * Statuses "2" (make default) and "1" (delete) come from the row buttons. A successful change
     * reloads the list; a failure only shows the error message.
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
     * Reloads after an address is submitted in AddAddressFragment; this also covers edits opened
     * with start, which return no result.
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
            holder.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_sex, "1".equals(bean.getSex()) ? "先生" : "女士")
                    .setText(R.id.tv_phone, bean.getPhone())
                    .setText(R.id.tv_address, bean.getAddress());

            CheckBox view = (CheckBox) holder.getView(R.id.cb_mr);
            // Set on every bind so recycled rows do not keep a stale check state.
            if ("2".equals(bean.getStatus())) view.setChecked(true);
            else view.setChecked(false);
            holder.getView(R.id.tv_mr).setOnClickListener(view1 -> {
                //设置默认收货地址
                if (!view.isChecked())
                    addressStatus(bean.getAddrId(), "2");
            });
            // Opens the form for this address with its id and the current mode. It is not opened
            // for a result, so this screen learns of the edit only through the event.
            holder.getView(R.id.tv_edit).setOnClickListener(view1 ->
                    start(AddAddressFragment.newInstance(
                            bean.getAddrId(), mFrom)));
            holder.getView(R.id.tv_delete).setOnClickListener(view1 -> {
                //删除
                addressStatus(bean.getAddrId(), "1");
            });
        }
    }
}
