/*
 * Runs a screen that shows reward summary counts from one request (rewardIndex) and a paged list
 * of reward records from another (rewardLists). initData sets up the status-bar spacer and the
 * adapter, initListener wires item clicks and pull-to-refresh or load-more, and loadData starts
 * both requests. The paging state (page, limit) is shared by refresh, load-more and the event
 * handlers, and only handleResult advances it. Two EventBus handlers reload data when another
 * screen reports a success. Tapping an item chooses a destination by the item's status.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.RewardListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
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

public class MillionsFragment extends BaseFragment {


    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_ylqjz)
    TextView mTvYlqjz;
    @BindView(R.id.tv_ylqjz_count)
    TextView mTvYlqjzCount;
    @BindView(R.id.tv_zjz)
    TextView mTvZjz;
    @BindView(R.id.tv_zjz_count)
    TextView mTvZjzCount;
    @BindView(R.id.tv_dlqjz)
    TextView mTvDlqjz;
    @BindView(R.id.tv_dlqjz_count)
    TextView mTvDlqjzCount;
    @BindView(R.id.tv_syksqsl_count)
    TextView mTvSyksqslCount;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The adapter is built over this same list object, so clearing or appending here and then
     * calling notifyDataSetChanged redraws the rows.
     */
    private List<RewardListBean.RewardList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * Holds only the list request, so rewardList can cancel one still in flight and onDestroyView
     * can dispose it; summary requests go into mDisposables instead.
     */
    private Disposable mDisposable;

    /**
     * page is the 1-based page to request next; it moves forward only in handleResult after a full
     * page arrives, and refresh and receiveSuccess reset it to 1. limit is both the page size sent
     * and the full-page threshold.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_millions;
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.rl_add, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_add:
            case R.id.rl_add:
                // The add screen opens only when the trimmed remaining-count text is neither empty
                // nor "0"; rewardIndex writes that text, so before its reply the check reads
                // whatever the layout shows.
                if (!TextUtils.isEmpty(mTvSyksqslCount.getText().toString().trim()) && !"0".equals(mTvSyksqslCount.getText().toString().trim())) {
                    start(new AddMillionsListFragment());
                } else {
                    UIUtil.toast("没有可申请的数量了！");
                }
                break;
            case R.id.tv_right:
                start(new ReceiveRecordFragment());
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Sizes the spacer view to the status bar height so the content below starts under the
        // bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(params);
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout appears whenever mDataList is empty, for example after a page-1 reply
        // with a null list.
        mAdapter.setEmptyView(R.layout.layout_empty);

    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, i) ->
        {
            // i indexes mDataList directly. Status 1 opens the detail through DistributeActivity
            // with the product id, status 2 opens ReceiveDetailFragment with the record id, and
            // any other status does nothing.
            if (mDataList.get(i).getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(i).getProductId());
                DistributeActivity.distribute(_mActivity, "home_millions_detailu", bundle);
            } else if (mDataList.get(i).getStatus() == 2) {
                start(ReceiveDetailFragment.newInstance(mDataList.get(i).getRecordId(), 1));
            }
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves page alone because handleResult already advanced it after the
                // last full page.
                rewardList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleResult clear the old rows before adding the new ones.
                page = 1;
                rewardList();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both requests start together and each calls dismissLoading on success and on failure, so
        // the indicator is dismissed at the first reply.
        showLoading();
        rewardIndex();
        rewardList();
    }

    private void rewardIndex() {
        // The success handler writes the received gift names and counts into the header; the
        // counts go in through %s, so any value type prints.
        mDisposables.add(ApiUtil.getInstance().getApi()
                .rewardIndex(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(rewardIndexBean ->
                        {
                            dismissLoading();
                            mTvYlqjz.setText(rewardIndexBean.getHaveGift());
                            mTvYlqjzCount.setText(String.format("已领取：%s件", rewardIndexBean.getHaveNum()));
                            mTvZjz.setText(rewardIndexBean.getAllGift());
                            mTvZjzCount.setText(String.format("总件数：%s件", rewardIndexBean.getAllNum()));
                            mTvDlqjz.setText(rewardIndexBean.getWillGift());
                            mTvDlqjzCount.setText(String.format("待领取：%s件", rewardIndexBean.getWillNum()));
                            // onViewClicked reads this text back to decide whether adding is
                            // allowed.
                            mTvSyksqslCount.setText(rewardIndexBean.getSurplusNum());//剩余可申请数量
                        }
                        ,
                        (e) -> {
                            dismissLoading();
                            UIUtil.toast(e.getMessage());
                        }
                ));

    }

    @Override
    public void onDestroyView() {
        // Only the list request is disposed here; rewardIndex subscriptions are kept in
        // mDisposables.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        dismissLoading();
        super.onDestroyView();
    }


    /**
     * 领取成功
     *
     * @param receiveSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSuccess(ReceiveDetailFragment.ReceiveSuccessEvent receiveSuccessEvent) {
        // Both the summary and the list reload, and the list restarts from page 1 so its old rows
        // are replaced.
        page = 1;
        rewardIndex();
        rewardList();
    }

    /**
     * 添加拉新资格成功
     *
     * @param addMillionsSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMillionsSuccess(AddMillionsFragment.AddMillionsSuccessEvent addMillionsSuccessEvent) {
        // Only the summary counts reload; the list is left as it is.
        rewardIndex();
    }


    private void rewardList() {
        //拉新管理列表
        if (mDisposable != null && !mDisposable.isDisposed()) {
            // Cancelling the earlier request means only the latest one can deliver rows into
            // handleResult and move page.
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .rewardLists(MemoryData.getInstance().getVerifysBean().getToken(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(rewardListBean ->
                        {
                            dismissLoading();
                            // Both finish calls run whichever gesture started the request, so
                            // neither the refresh nor the load-more spinner is left running, and
                            // the same holds on error.
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            handleResult(rewardListBean);
                        }
                        ,
                        (e) -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            UIUtil.toast(e.getMessage());
                        }
                );
    }

    private void handleResult(RewardListBean rewardListBean) {
        // A first page clears the old rows and re-enables load-more before the reply is inspected.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list turns load-more off without moving page; on page 1 the list was just
        // cleared, so the empty view shows.
        if (rewardListBean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        //判断是否已经加载全部
        if (rewardListBean.getList().size() < limit) {
            //全部加载完毕
            mRefresh.setEnableLoadMore(false);
        } else {
            //还有下一页
            ++page;
            mRefresh.setEnableLoadMore(true);
        }
        // With limit 10, page 1 returning 10 rows sets page to 2 and keeps load-more on; page 2
        // returning 4 rows turns load-more off, leaves page at 2, and shows 14 rows. A last page
        // of exactly 10 leaves load-more on until a later reply of fewer rows, even zero, turns it
        // off.
        mDataList.addAll(rewardListBean.getList());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Binds each RewardList in mDataList to one item_millions row.
     */
    private class ListAdapter extends BaseQuickAdapter<RewardListBean.RewardList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_millions, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable RewardListBean.RewardList rewardList) {
            Glide.with(mFragment).load(rewardList.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_title, rewardList.getProductTitle())
                    .setText(R.id.tv_price, rewardList.getPrices())
                    .setText(R.id.tv_date, "申请时间：" + rewardList.getApplyTime());

            // Types 1 and 2 hide tv_zlh and tv_fmr and differ only in the string resource for the
            // manager label. Any other type shows both, filling tv_zlh from patent number and
            // years. An empty manager, seller or inventor is replaced by the "暂无" placeholder in
            // the formatted label.
            if (rewardList.getProductType() == 1) {
                //普通产品
                helper.setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
                if (TextUtils.isEmpty(rewardList.getManager())) {
                    helper.setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, "暂无"));
                } else {
                    helper.setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, rewardList.getManager()));
                }
                if (TextUtils.isEmpty(rewardList.getSeller())) {
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, "暂无"));
                } else {
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, rewardList.getSeller()));
                }
            } else if (rewardList.getProductType() == 2) {
                //品牌
                helper.setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
                if (TextUtils.isEmpty(rewardList.getManager())) {
                    helper.setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, "暂无"));
                } else {
                    helper.setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, rewardList.getManager()));
                }
                if (TextUtils.isEmpty(rewardList.getSeller())) {
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, "暂无"));
                } else {
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, rewardList.getSeller()));
                }
            } else {
                //专利
                helper.setGone(R.id.tv_zlh, false)
                        .setGone(R.id.tv_fmr, false)
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, rewardList.getPatentNo(), rewardList.getYears()));
                if (TextUtils.isEmpty(rewardList.getInventor())) {
                    helper.setText(R.id.tv_fmr, getString(R.string.famingren, "暂无"));
                } else {
                    helper.setText(R.id.tv_fmr, getString(R.string.famingren, rewardList.getInventor()));
                }
                if (TextUtils.isEmpty(rewardList.getManager())) {
                    helper.setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, "暂无"));
                } else {
                    helper.setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, rewardList.getManager()));
                }
                if (TextUtils.isEmpty(rewardList.getSeller())) {
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, "暂无"));
                } else {
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, rewardList.getSeller()));
                }
            }
            // setGone(id, true) hides a view. Status 1 shows the rank and participant count and
            // hides tv_ok; status 2 and any other status hide the count row and show tv_ok with
            // different text.
            if (rewardList.getStatus() == 1) {
                //有排名，待领取
                helper.setText(R.id.tv_no, String.format("第%s名", rewardList.getRank()))
                        .setText(R.id.tv_cy_count, String.format("%s人参与", rewardList.getAllJoin()))
                        .setGone(R.id.tv_ok, true)
                        .setGone(R.id.ll_count, false);
            } else if (rewardList.getStatus() == 2) {
                //没排名
                helper.setText(R.id.tv_ok, "确认发货")
                        .setGone(R.id.tv_ok, false)
                        .setGone(R.id.ll_count, true);
            } else {
                //已领取
                helper.setText(R.id.tv_ok, "已领取")
                        .setGone(R.id.tv_ok, false)
                        .setGone(R.id.ll_count, true);
            }
            //显示规格
            if (rewardList.getSpecData() != null && rewardList.getSpecData().size() > 0) {
                // Joins the spec entries, each followed by "；": ["A", "B"] becomes "A；B；",
                // trailing separator included.
                helper.setVisible(R.id.tv_specification_names, true);
                String specificationNames = "";
                for (int i = 0; i < rewardList.getSpecData().size(); i++) {
                    specificationNames += rewardList.getSpecData().get(i) + "；";
                }
                helper.setText(R.id.tv_specification_names, specificationNames);

            } else {
                // No spec entries, or a null list, removes the view from the layout.
                helper.setGone(R.id.tv_specification_names, true);
            }
        }
    }
}
