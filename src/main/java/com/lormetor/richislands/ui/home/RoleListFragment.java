/*
 * Shows one type of product entry as a paged list loaded from the server with the session token,
 * and lets the user open a detail screen, submit an entry for listing, or open the edit form that
 * matches its product type. Every request goes through positionIndex, and handleResult merges each
 * page into mDataList, which the adapter also uses as its backing list. Pull-to-refresh, the event
 * handlers and a successful status change all reset page to 1 before reloading, so the old rows
 * are replaced rather than appended.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.PositionIndexBean;
import com.lormetor.richislands.constant.MemoryData;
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

public class RoleListFragment extends BaseFragment {
    private List<PositionIndexBean.PositionList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * page is the next page to request and only moves forward after a full page arrives; limit is
     * the page size sent with every request.
     */
    private int page = 1, limit = 10;
    /**
     * Sent to the API as mType + 1; on item click, 0 opens NotShelfDetailFragment and any other
     * value opens PutShelfDetailFragment.
     */
    private int mType;
    /**
     * The type goes into the arguments bundle, and getParams reads it back into mType.
     */
    public static final RoleListFragment newInstance(int type) {
        RoleListFragment fragment = new RoleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            // Without arguments, mType keeps its default of 0.
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout appears whenever mDataList holds no rows, including after a first page
        // that returns a null list.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current page, which handleResult already advanced after
                // the previous full page.
                positionIndex();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes handleResult clear the list before adding the new rows.
                page = 1;
                positionIndex();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The parent fragment is cast to BaseFragment without a null check, so this fragment
            // has to be hosted as a child of a BaseFragment.
            if (mType == 0) {
                ((BaseFragment)getParentFragment()).start(NotShelfDetailFragment.newInstance(mDataList.get(position).getProductId()));
            } else {
                ((BaseFragment)getParentFragment()).start(PutShelfDetailFragment.newInstance(mDataList.get(position).getProductId()));
            }
        });
    }



    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        // The loading indicator is dismissed in both the success and the error callback of
        // positionIndex.
        positionIndex();
    }

    private Disposable mDisposable;
    /**
     * 岗位列表 0未上架 1已上架
     */
    private void positionIndex() {
        // Any request still running is cancelled first, so a slow earlier reply, for example a
        // load-more in flight when the user refreshes, cannot append rows to the reloaded list.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .positionIndex(MemoryData.getInstance().getVerifysBean().getToken(), mType + 1, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Both finish calls run whichever gesture started the request, so the active
                    // indicator always stops.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, e -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Sends status "1" for the given product id; on success it reloads from page 1 and toasts the
     * returned message.
     */
    private void editStatus(String id) {
        showLoading();
        // This call is kept in mDisposables instead of mDisposable, so a later list request does
        // not cancel it.
        mDisposables.add(ApiUtil.getInstance().getApi()
                .editStatus(MemoryData.getInstance().getVerifysBean().getToken(), id, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    page = 1;
                    positionIndex();
                    UIUtil.toast(s);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                }));
    }

    private void handleResult(PositionIndexBean bean) {
        // A first page turns load-more back on and clears the old rows before merging.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging; on page 1 the list has already been cleared, so the empty view
        // appears.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // With limit 10, a reply of 10 rows moves page from 1 to 2 and keeps load-more on, while a
        // reply of 7 rows leaves page unchanged and turns load-more off.
        if (bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            ++page;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Like the three handlers below, a successful cancel from the detail screen reloads the list
     * from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelSuccess(NotShelfDetailFragment.CancelSuccessEvent event) {
        page = 1;
        positionIndex();
    }

    /**
     * An edit through tv_edit's form reloads from the first page as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editGoodsSuccess(AddGoodsFragment.AddGoodsSuccessEvent event) {
        page = 1;
        positionIndex();
    }

    /**
     * A successful brand form edit reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editBrandSuccess(AddBrandFragment.AddBrandSuccessEvent event) {
        page = 1;
        positionIndex();
    }

    /**
     * A successful innovate form edit reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editInnovateSuccess(AddInnovateFragment.AddInnovateSuccessEvent event) {
        page = 1;
        positionIndex();
    }

    /**
     * The adapter is built on mDataList itself, so the list changes in handleResult followed by
     * notifyDataSetChanged are all it needs.
     */
    private class ListAdapter extends BaseQuickAdapter<PositionIndexBean.PositionList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_role, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable PositionIndexBean.PositionList item) {
            // Rows are recycled, so both controls are made visible again before the status
            // branches below hide whichever ones do not apply.
            holder.setVisible(R.id.tv_status, true).setVisible(R.id.tv_edit, true);
            Glide.with(mFragment).load(item.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
            holder.setText(R.id.tv_title, item.getProductTitle())
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, TextUtils.isEmpty(item.getSeller()) ? "暂无" : item.getSeller()))
                    .setText(R.id.tv_price, item.getPrice());
            // tv_zlh and tv_fmr are shown only for type 3, but their text is set in the final else
            // below, which runs for any type other than 1 or 2.
            if (item.getProductType() == 3) {
                holder.setVisible(R.id.tv_zlh, true)
                .setVisible(R.id.tv_fmr, true);
            } else {
                holder.setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
            }

            if (item.getProductType() == 1) {
                holder.setText(R.id.tv_jl, getString(R.string.chanpinjingli, !TextUtils.isEmpty(item.getManager()) ? item.getManager() : "暂无"));
            } else if (item.getProductType() == 2) {
                holder.setText(R.id.tv_jl, getString(R.string.pinpaijingli, !TextUtils.isEmpty(item.getManager()) ? item.getManager() : "暂无"));
            } else {
                holder.setText(R.id.tv_jl, getString(R.string.chuangxinjingli, !TextUtils.isEmpty(item.getManager()) ? item.getManager() : "暂无"))
                    .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()));
            }
            // The value is compared as text, so a numeric or a string value of 1 both match, and
            // this state overrides the status branches.
            if ("1".equals("" + item.getAm_status())) {
                holder.setText(R.id.tv_status, "申请中").setVisible(R.id.tv_status, true).setGone(R.id.tv_edit, true);
            } else {
                // Status 4 shows both controls, and only in this state does a tap on the status
                // label submit the entry through editStatus; status 5 hides the edit control; any
                // status other than 4, 5 or 6 hides the status label.
                if (item.getStatus() == 4) {
                    holder.setText(R.id.tv_edit, "编辑").setVisible(R.id.tv_status, true)
                            .setText(R.id.tv_status, "申请上架").setVisible(R.id.tv_edit, true);
                } else if (item.getStatus() == 5) {
                    holder.setText(R.id.tv_status, "待审核").setVisible(R.id.tv_status, true).setGone(R.id.tv_edit, true);
                } else if (item.getStatus() == 6) {
                    holder.setText(R.id.tv_edit, "编辑").setText(R.id.tv_status, "未通过").setVisible(R.id.tv_status, true)
                            .setVisible(R.id.tv_edit, true);
                } else {
                    holder.setText(R.id.tv_edit, "编辑").setText(R.id.tv_status, "通过").setGone(R.id.tv_status, true).setVisible(R.id.tv_edit, true);
                }
            }

            // A selfRole of 1 hides both controls, whatever the status branches set.
            if (1 == item.getSelfRole()) {
                holder.setGone(R.id.tv_status, true).setGone(R.id.tv_edit, true);
            }
            holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is attached on every bind, but it acts only for status 4.
                    if (item.getStatus() == 4) {
                        editStatus(item.getProductId());
                    }
                }
            });

            holder.getView(R.id.tv_edit).setOnClickListener(v -> {
                // If the fragment has no parent, the tap does nothing.
                BaseFragment fragment = (BaseFragment) getParentFragment();
                if (fragment == null) {
                    return;
                }
                // Type 1 opens the goods form, type 2 the brand form, and any other type the
                // innovate form, each given the product id.
                if (item.getProductType() == 1) {
                    fragment.start(AddGoodsFragment.newInstance(item.getProductId()));
                } else if (item.getProductType() == 2) {
                    fragment.start(AddBrandFragment.newInstance(item.getProductId()));
                } else {
                    fragment.start(AddInnovateFragment.newInstance(item.getProductId()));
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_role_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list request is cancelled when the view goes, so its callbacks cannot touch the
        // released refresh layout or adapter.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
