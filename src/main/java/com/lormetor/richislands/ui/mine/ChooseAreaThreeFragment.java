/*
 * Shows the last step of an area picker. It receives two id/name pairs from the previous screen,
 * loads the areas for the second id from the API into a pull-to-refresh list, and handles a row
 * tap. On a tap it posts a ChooseAreaEvent carrying both pairs plus the tapped area, then finishes
 * the host activity. The adapter, the refresh callback and the click handler all share mDataList.
 * getArea serves both the first load and pull-to-refresh and keeps at most one request open in
 * mDisposable.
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

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChooseAreaThreeFragment extends BaseFragment {
    /**
     * The adapter is given this list, and getArea refills it in place before notifying. Item
     * clicks index into it by position, so it must match what the RecyclerView shows.
     */
    private List<GetAreaBean> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String mPId;
    private String mPName;
    private String mCId;
    private String mCName;
    /**
     * The request in flight, if any. It is disposed before each new request and when the view is
     * destroyed.
     */
    private Disposable mDisposable;

    /**
     * Arguments go into a Bundle so they survive the system recreating the fragment. The four keys
     * must match those read in getParams.
     */
    public static ChooseAreaThreeFragment newInstance(String pid, String pname, String cid, String cname) {
        ChooseAreaThreeFragment fragment = new ChooseAreaThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("pname", pname);
        bundle.putString("cid", cid);
        bundle.putString("cname", cname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments all four fields stay null. getArea then requests with a null id, and
        // the title reads "null/null".
        if (getArguments() != null) {
            mPId = getArguments().getString("pid");
            mPName = getArguments().getString("pname");
            mCId = getArguments().getString("cid");
            mCName = getArguments().getString("cname");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_area;
    }

    @Override
    public void initData() {
        super.initData();
        // For example, pname "A" and cname "B" give the title "A/B".
        mTvTitle.setText(mPName + "/" + mCName);

        mAdapter = new ListAdapter();

        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Returns to the previous fragment in the stack rather than closing the activity.
        pop();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only pull-to-refresh is enabled, because the whole list comes in one request with no
        // paging.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener((refreshLayout) -> getArea());

        // Attaches to mAdapter, so initData must have run first or this throws on a null adapter.
        // Posting the event and then finishing the activity ends the picker here, and the choice
        // reaches whichever EventBus subscribers are registered.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(new ChooseAreaEvent(mPId,
                    mPName,
                    mCId,
                    mCName,
                    mDataList.get(position).getId(),
                    mDataList.get(position).getName()));
            _mActivity.finish();
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading indicator is dismissed in both subscribe callbacks, on success and on error.
        showLoading();
        getArea();
    }

    private void getArea() {
        // Dropping the older request stops its late response from overwriting the list after a
        // newer refresh.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        mDisposable = ApiUtil.getInstance()
                .getApi()
                .getArea(mCId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // Clearing before adding replaces the rows rather than appending, so repeated
                    // refreshes never duplicate entries.
                    mDataList.clear();
                    mDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, (e) -> {
                    dismissLoading();
                    // The refresh header is stopped on error too, so it does not keep spinning.
                    // The list keeps its previous rows.
                    mRefresh.finishRefresh();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending response from touching mRefresh or the adapter after the views are gone.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /**
     * Binds each GetAreaBean to the item_category row, showing only its name in tv_type.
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
     * Picker result: pId/pName and cId/cName are the values this fragment received, and aId/aName
     * come from the tapped row.
     */
    public static class ChooseAreaEvent {
        public String pId;
        public String pName;
        public String cId;
        public String cName;
        public String aId;
        public String aName;

        public ChooseAreaEvent(String pId, String pName, String cId, String cName, String aId, String aName) {
            this.pId = pId;
            this.pName = pName;
            this.cId = cId;
            this.cName = cName;
            this.aId = aId;
            this.aName = aName;
        }
    }
}
