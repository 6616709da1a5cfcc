/*
 * Lets the user pick one entry from a list and hands its id and name back to the calling fragment,
 * then closes itself. When the type is 1, the list is loaded from the server for the given product
 * type and search text, with search and pull-to-refresh enabled. Any other type shows a fixed
 * two-role list with search hidden. The entry whose id equals the passed-in id is marked as
 * selected. Tapping a row sets the fragment result and pops.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.lormetor.richislands.bean.ProductTypeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChooseCategoryFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.rl_key)
    RelativeLayout mRlKey;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The adapter is built on this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<ProductTypeBean> mDataList = new ArrayList<>();
    private int mType;//1=选择分类，2=选择角色
    private ListAdapter mAdapter;
    /**
     * The request in flight, kept so a new search can cancel the old one and so onDestroyView can
     * dispose it.
     */
    private Disposable mDisposable;
    private int mProductType;
    /**
     * Id of the entry chosen earlier, compared with each row's id to show the check mark.
     */
    private String mId;

    /**
     * The id is stored under the key "categoryId", which getParams reads back into mId.
     */
    public static ChooseCategoryFragment newInstance(int productType,int type,String id){
        ChooseCategoryFragment fragment = new ChooseCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productType",productType);
        bundle.putInt("type",type);
        bundle.putString("categoryId",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments mType stays 0. That takes the role-list branch in initData, but
        // refresh stays enabled because only mType 2 turns it off.
        if (getArguments()!=null){
            mType = getArguments().getInt("type");
            mProductType = getArguments().getInt("productType");
            mId = getArguments().getString("categoryId");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Product types 1, 2 and 3 each set their own title; any other value leaves the layout's
        // title as it is.
        if (mType==1){
            if (mProductType==1){
                mTvTitle.setText("选择商品分类");
            }else if (mProductType==2){
                mTvTitle.setText("选择品牌分类");
            }else if (mProductType==3){
                mTvTitle.setText("选择创新分类");
            }
        }else {
            mDataList.add(new ProductTypeBean(1, "经理"));
            mDataList.add(new ProductTypeBean(2, "销售商"));
            mTvTitle.setText("选择担任角色");
            mRlKey.setVisibility(View.GONE);
        }
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more is always off, since each request returns the whole list.
        mRefresh.setEnableLoadMore(false);
        if (mType==2){
            mRefresh.setEnableRefresh(false);
        }
        mRefresh.setOnRefreshListener(refreshLayout -> {
           productType();
        });
        // Both values are returned as strings under "id" and "name" with RESULT_OK; the caller
        // must read those keys.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",mDataList.get(position).getTypeId());
            bundle.putString("name",mDataList.get(position).getTypeName());
            setFragmentResult(RESULT_OK,bundle);
            pop();
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_search:
                productType();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_category;
    }

    //商品分类
    private void productType(){
        // Cancelling the earlier request keeps a slower older response from overwriting the list
        // of a newer search.
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi( )
                .productType(mProductType,mEtKey.getText().toString())
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( ResponseTransformerT.handleResult() )
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list ->  {
                    // Both callbacks stop the dialog and the refresh spinner, because a call may
                    // come from loadData, which shows the dialog, or from pull-to-refresh, which
                    // does not.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // The old rows are replaced, not appended to, so each response is the full
                    // list.
                    mDataList.clear();
                    mDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, error ->  {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(error.getMessage());
                });
    }

    private class ListAdapter extends BaseQuickAdapter<ProductTypeBean,BaseViewHolder>{

        public ListAdapter() {
            super(R.layout.item_category, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductTypeBean item) {
            helper.setText(R.id.tv_type,item.getTypeName());
            // When mId is null, equals returns false for every row, so no row is marked.
            if (item.getTypeId().equals(mId)){
                helper.setVisible(R.id.iv_selected,true);
            }else {
                helper.setVisible(R.id.iv_selected,false);
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the server-backed mode requests data on load; the role list is already filled in
        // initData.
        if (mType==1){
            showLoading();
            productType();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late response from touching views that were released with this
        // view.
        if (mDisposable!=null){
            mDisposable.dispose();
        }
    }
}
