/*
 * Shows the middle step of the area picker. Given an id and name, it loads the areas for that id
 * from the API into a pull-to-refresh list titled with the name. Tapping a row pushes
 * ChooseAreaThreeFragment with the received pair and the tapped row's id and name. The adapter,
 * refresh callback and click handler share mDataList. getArea handles both the first load and
 * refreshes and keeps at most one request in mDisposable.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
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

public class ChooseAreaTwoFragment extends BaseFragment {
    /**
     * Shared with the adapter and refilled in place by getArea. Click positions index into it.
     */
    private List<GetAreaBean> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String mId;
    private String mName;
    private Disposable mDisposable;

    /**
     * The keys "id" and "name" must match those read in getParams.
     */
    public static ChooseAreaTwoFragment newInstance(String id, String name) {
        ChooseAreaTwoFragment fragment = new ChooseAreaTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Missing arguments leave mId and mName null, so the request and the title use null.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            mName = getArguments().getString("name");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_area;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText(mName);

        mAdapter = new ListAdapter();

        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Pops back within the fragment stack instead of finishing the activity.
        pop();
    }

    @Override
    public void initListener() {
        super.initListener();

        mRefresh.setEnableLoadMore(false);
        // Only refresh is offered, because the list arrives in a single request.
        mRefresh.setOnRefreshListener((refreshLayout) -> getArea());

        // Needs the adapter built in initData. The position indexes mDataList, so the next screen
        // gets the id and name of exactly the row tapped. start pushes it on top, so its back
        // button returns here.
        mAdapter.setOnItemClickListener((adapter, view, position) -> start(ChooseAreaThreeFragment.newInstance(mId,
                mName, mDataList.get(position).getId(), mDataList.get(position).getName())));
    }

    @Override
    public void loadData() {
        super.loadData();
        // The indicator is dismissed in both the success and the error callback.
        showLoading();
        getArea();
    }

    private void getArea() {
        // Cancelling the older request keeps a slow response from overwriting a newer refresh.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        mDisposable = ApiUtil.getInstance()
                .getApi()
                .getArea(mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // Replaces the rows rather than appending, so a refresh never duplicates
                    // entries.
                    mDataList.clear();
                    mDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, (e) -> {
                    dismissLoading();
                    // On failure the old rows stay, and the refresh header is still stopped.
                    mRefresh.finishRefresh();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents a late response from reaching views that no longer exist.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /**
     * Shows each GetAreaBean's name in the item_category row.
     */
    private class ListAdapter extends BaseQuickAdapter<GetAreaBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_category, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable GetAreaBean bean) {
            holder.setText(R.id.tv_type, bean.getName());
        }
    }

    /**
     * EventBus calls this on the main thread for each ChooseAreaEvent posted, such as the one
     * ChooseAreaThreeFragment sends on a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseArea(ChooseAreaThreeFragment.ChooseAreaEvent event) {
    }
}
