/*
 * Lists the top-level areas returned by getArea("1") and opens ChooseAreaTwoFragment for the
 * tapped one, passing its id and name. loadData shows a loading indicator and fetches the list,
 * and pull-to-refresh fetches it again. Load-more is turned off because the whole list comes in
 * one response. getArea cancels any request still in flight before starting a new one. Each
 * success replaces the contents of mDataList, the list the adapter reads, in full.
 */
package com.lormetor.richislands.ui.mine;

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
import com.lormetor.richislands.bean.GetAreaBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChooseAreaOneFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;


    private ListAdapter mAdapter;
    private Disposable mDisposable;
    /**
     * This is the same instance the adapter was built with, so item clicks can index it by adapter
     * position.
     */
    private List<GetAreaBean> mDataList = new ArrayList<>();

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Pops back to the previous fragment when there is one, otherwise closes the activity.
        if (getPreFragment() != null) pop();
        else _mActivity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("选择省");
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only refresh is offered, since one request returns every area.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getArea();
        });
        // The click position i indexes mDataList directly, the list the adapter shows, to get the
        // id and name for the next level.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            start(ChooseAreaTwoFragment.newInstance(mDataList.get(i).getId(), mDataList.get(i).getName()));
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        getArea();
    }

    private void getArea() {
        // Cancelling the previous request first means a quick second refresh cannot let an older
        // response overwrite a newer one.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mDisposable = ApiUtil.getInstance()
                .getApi()
                .getArea("1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        list -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            // Clear-then-add changes the list in place rather than assigning a new
                            // one, because the adapter keeps a reference to this instance.
                            mDataList.clear();
                            mDataList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        },
                        e -> {
                            dismissLoading();
                            // Refresh also stops on failure, and the previous list stays on
                            // screen.
                            mRefresh.finishRefresh();
                            UIUtil.toast(e.getMessage());
                        }
                );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending request so its callbacks cannot reach views that no longer exist.
        if (mDisposable != null) mDisposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseArea(ChooseAreaThreeFragment.ChooseAreaEvent event) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_area;
    }

    private class ListAdapter extends BaseQuickAdapter<GetAreaBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_category, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable GetAreaBean bean) {
            // Each row shows only the area's name.
            holder.setText(R.id.tv_type, bean.getName());
        }
    }
}
