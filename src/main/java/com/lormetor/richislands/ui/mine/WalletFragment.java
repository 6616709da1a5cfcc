/*
 * Shows the wallet screen: four balance figures and a list of per-role income entries, both
 * fetched together by walletIndex. The fetch runs on first load, on pull-to-refresh and when a
 * WithdrawalFragment.WithdrawSuccessEvent arrives on the main thread. Each reply overwrites the
 * figures and replaces the list. Tapping an entry opens IncomeFragment for that entry's role type,
 * and the withdraw button opens WithdrawalFragment.
 */
package com.lormetor.richislands.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.WalletIndexBean;
import com.lormetor.richislands.constant.MemoryData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_ktxje)
    TextView mTvKtxje;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_wdz)
    TextView mTvWdz;
    @BindView(R.id.tv_ytx)
    TextView mTvYtx;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wallet;
    }

    private List<WalletIndexBean.WalletIndexList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        // The spacer view is resized to the status bar height so the content below starts beneath
        // the status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(params);

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Both ids share this one handler, which receives the clicked view and picks the action by its
     * id.
     */
    @OnClick({R.id.ll_back, R.id.tv_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_tx:
                start(new WithdrawalFragment());
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        walletIndex();
    }

    @Override
    public void initListener() {
        super.initListener();
        // walletIndex takes no page argument and replaces the whole list, so only pull-to-refresh
        // is enabled.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> walletIndex());

        // i indexes mDataList directly, which is the list the adapter was built over.
        mAdapter.setOnItemClickListener((adapter, view, i) -> start(IncomeFragment.newInstance(mDataList.get(i).getRoleType())));
    }

    /**
     * Fetches the balances and entries with the stored token. Each request is added to
     * mDisposables rather than replacing an earlier one, so two quick refreshes both run and the
     * reply that arrives last wins. Both callbacks dismiss the loading dialog and stop the refresh
     * indicator. On error, the old figures and list stay in place and a toast shows the message.
     */
    private void walletIndex() {
        mDisposables.add(ApiUtil.getInstance().getApi().walletIndex(MemoryData.getInstance().getVerifysBean().getToken()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(ResponseTransformerT.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(bean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mTvKtxje.setText("￥" + bean.getWallet().getMoney());
                    mTvTotal.setText("￥" + bean.getWallet().getAllMoney());
                    mTvWdz.setText("￥" + bean.getWallet().getWillMoney());
                    mTvYtx.setText("￥" + bean.getWallet().getWithDraw());
                    // The list is cleared before adding, so a reply with a null list empties the
                    // screen instead of keeping stale entries.
                    mDataList.clear();
                    if (bean.getList() != null) {
                        mDataList.addAll(bean.getList());
                    }
                    mAdapter.notifyDataSetChanged();
                }, e -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(e.getMessage());
                }));
    }

    /**
     * Binds one entry from item_wallet; the adapter is built over mDataList.
     */
    private class ListAdapter extends BaseQuickAdapter<WalletIndexBean.WalletIndexList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_wallet, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable WalletIndexBean.WalletIndexList list) {
            holder.setText(R.id.tv_cpjl, list.getTitle()).
                    setText(R.id.tv_cpjl_date, list.getNewTime());
            // An empty or null price shows as "￥ 0", with a space. Plain concatenation would give
            // a bare symbol for an empty price and "￥null" for a null one.
            if (TextUtils.isEmpty(list.getPrice())) {
                holder.setText(R.id.tv_cpjl_je, "￥ 0");
            } else {
                holder.setText(R.id.tv_cpjl_je, "￥" + list.getPrice());
            }
        }
    }

    /**
     * EventBus calls this on the main thread after a withdrawal succeeds, so the balances are
     * fetched again without a manual refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void withdrawSuccess(WithdrawalFragment.WithdrawSuccessEvent event) {
        walletIndex();
    }
}
