/*
 * Shows a paged list of the user's submitted applications, fetched with the stored token, with
 * pull-to-refresh and load-more. loadData shows a loading indicator and fetches the first page.
 * Refresh resets page to 1, and load-more requests whatever page handleResult last advanced to. An
 * ApplySuccessEvent also reloads from page 1. authList keeps at most one request in flight through
 * mDisposable, and handleResult merges each response into mDataList, which the adapter reads
 * directly.
 */
package com.lormetor.richislands.ui.mine;

import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lormetor.richislands.bean.AuthListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.home.ApplyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApplyRecordFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;


    private ListAdapter mAdapter;
    private Disposable mDisposable;
    /**
     * Backing list shared with ListAdapter, which was built with this same instance. Changes here
     * only appear on screen after a notify call.
     */
    private List<AuthListBean.AuthList> mDataList = new ArrayList<>();

    /**
     * page is the next page to request and starts at 1. It only advances after a full page of
     * limit rows arrives, so a load-more asks for the following page.
     */
    private int page = 1;
    private int limit = 10;

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        _mActivity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("申请记录");
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout shows whenever mDataList has no rows, including after a first page that
        // came back null.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page change here, because handleResult already advanced page after the last
                // full page.
                authList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                authList();
            }
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        authList();
    }

    private void authList() {
        // Any earlier request still running is cancelled first. Without this, a refresh racing a
        // load-more could append a stale page after the list was cleared.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mDisposable = ApiUtil.getInstance()
                .getApi()
                .authList(MemoryData.getInstance().getVerifysBean().getToken(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        bean -> {
                            // Both finish calls run on success and on failure. This stops the
                            // refresh header or the load-more footer, whichever gesture started
                            // the request.
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            handleResult(bean);
                        },
                        e -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            UIUtil.toast(e.getMessage());
                        }
                );
    }

    private void handleResult(AuthListBean bean) {
        // A first-page response replaces the list. Load-more is re-enabled and the old rows are
        // cleared before the new ones are added.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging. On page 1 the list stays empty, so the empty view shows.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // Example with limit 10: 10 rows on page 1 move page to 2 and keep load-more on, while 7
        // rows leave page at 1 and turn load-more off. If the last page is exactly full, one extra
        // request is made, and its shorter result turns load-more off.
        if (bean.getList().size() < limit) {//不够
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the outstanding request so its callbacks do not touch the refresh layout or
        // adapter after the views are gone.
        if (mDisposable != null) mDisposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySuccess(ApplyFragment.ApplySuccessEvent event) {
        page = 1;
        authList();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_apply_record;
    }

    /**
     * Binds one application per row from mDataList, with the status text, color and edit link
     * chosen by the status code.
     */
    private class ListAdapter extends BaseQuickAdapter<AuthListBean.AuthList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_apply_record, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable AuthListBean.AuthList list) {

            holder.setText(R.id.tv_sqr_value, list.getRealName())
                    .setText(R.id.tv_apply_date_value, list.getCreateTime())
                    .setText(R.id.tv_role_value, list.getRole())
                    .setText(R.id.tv_reason_value, list.getReason());
            // Each row first resets the icon, the edit link and the text color to defaults.
            // Without this, a recycled row could still show a rejected row's state.
            holder.setVisible(R.id.iv_status, false);
            holder.setVisible(R.id.tv_edit, false);
            holder.setTextColorRes(R.id.tv_status, R.color.colorFb5600);
            // Codes "1" and "2" only change the text. "3" switches to the alert color and shows
            // the icon and the edit link, and "4" shows the icon but keeps the edit link hidden.
            if ("1".equals(list.getStatus())) {
                holder.setText(R.id.tv_status, "申请状态：审核中");
            } else if ("2".equals(list.getStatus())) {
                holder.setText(R.id.tv_status, "申请状态：审核通过");
            } else if ("3".equals(list.getStatus())) {
                holder.setTextColorRes(R.id.tv_status, R.color.colorEE5762);
                holder.setText(R.id.tv_status, "申请状态：未通过");
                holder.setVisible(R.id.iv_status, true);
                holder.setVisible(R.id.tv_edit, true);
                // The edit link starts ApplyFragment with this row's apply id, product type and
                // role type, and the flag set to true.
                holder.getView(R.id.tv_edit)
                        .setOnClickListener(view ->
                                start(ApplyFragment.newInstance(
                                        list.getApplyId(),
                                        list.getProductType(),
                                        list.getRoleType(),
                                        true
                                )));
            } else if ("4".equals(list.getStatus())) {
                holder.setTextColorRes(R.id.tv_status, R.color.colorEE5762);
                holder.setText(R.id.tv_status, "申请状态：未通过,已重新申请");
                holder.setVisible(R.id.iv_status, true);
                holder.setVisible(R.id.tv_edit, false);
            }
        }
    }
}
