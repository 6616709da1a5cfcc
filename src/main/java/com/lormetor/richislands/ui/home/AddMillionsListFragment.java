/*
 * Shows a paged list of invited people from the invited endpoint, restarted by pull-to-refresh,
 * extended by load-more, and reloaded when an AddMillionsSuccessEvent arrives. initData sizes the
 * status-bar spacer, creates the WeChat API handle and attaches the adapter; loadData shows a
 * spinner and calls invited, which cancels any request still running and passes the result to
 * handleResult. The field page is the shared cursor: resetting it to 1 restarts the list, and it
 * only advances after a full page arrives. Rows whose status is "1" get an apply button that opens
 * a share popup, which sends a webpage card either to a WeChat chat or to the timeline.
 */
package com.lormetor.richislands.ui.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.lormetor.richislands.bean.InvitedBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.dialog.ShareDynamicPop;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 添加百万
 */
public class AddMillionsListFragment extends BaseFragment {
    /**
     * Spacer whose height initData sets to the status-bar height, so the content below it starts
     * under the status bar.
     */
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter's constructor, so handleResult changes it in
     * place and calls notifyDataSetChanged instead of replacing it.
     */
    private List<InvitedBean.InvitedList> mDataList = new ArrayList<>();

    /**
     * Only the latest list request is kept; disposing it before a new one stops a late reply for
     * an older page from being appended after a refresh.
     */
    private Disposable mDisposable;
    /**
     * Set in initData; the share buttons in the rows rely on it, so rows must not be clicked
     * before initData has run.
     */
    IWXAPI api;

    /**
     * page is the 1-based next page to request; limit is both the page size sent to the server and
     * the threshold for spotting the last page.
     */
    private int page = 1, limit = 10;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_millions_list;
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_right:
                // The pushed screen posts the success event that addMillionsSuccess listens for,
                // which reloads this list from page 1.
                start(new AddMillionsFragment());
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        int height = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());

        // The third argument false turns off the SDK's signature check for this handle.
        api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", false);

        mViewStatus.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout appears whenever mDataList has no rows, including after a page-1 reply
        // with a null list.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting page before the request makes handleResult clear the old rows instead of
            // appending to them.
            page = 1;
            invited();
        });
        // Load-more leaves page unchanged and requests the value that handleResult already
        // advanced after the last full page.
        mRefresh.setOnLoadMoreListener(refreshLayout -> invited());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The spinner is shown only here; both callbacks in invited dismiss it, so refresh and
        // load-more never show it.
        showLoading();
        invited();
    }

    private void invited() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // Both callbacks stop the refresh and load-more indicators because either gesture may have
        // started this request.
        mDisposable = ApiUtil.getInstance().getApi().invited(MemoryData.getInstance().getVerifysBean().getToken(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // On failure page is not changed, so the next refresh or load-more asks for
                    // the same page again.
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Example with limit 10: page 1 returns 10 rows, so the list holds 10, page becomes 2 and
     * load-more stays on; page 2 then returns 4 rows, giving 14 rows, load-more off and page still
     * 2.
     */
    private void handleResult(InvitedBean bean) {
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (bean.getList() == null) {
            // A null list counts as the end; nothing is appended and the rows already shown stay.
            mRefresh.setEnableLoadMore(false);
        } else {
            // Fewer rows than limit means the server has no further page.
            if (bean.getList().size() < limit) {
                //不启用上拉加载功能
                mRefresh.setEnableLoadMore(false);
            } else {
                // Advanced only after a full page, so a short page is not skipped past.
                page++;
                mRefresh.setEnableLoadMore(true);
            }

            mDataList.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner class, so convert can reach mDataList, api, the share scenes and the fragment's
     * resources.
     */
    class ListAdapter extends BaseQuickAdapter<InvitedBean.InvitedList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_add_millions, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable InvitedBean.InvitedList item) {
            holder.setText(R.id.tv_name_value, item.getName())
                    .setText(R.id.tv_phone_value, item.getPhone());
            if ("1".equals(item.getStatus())) {
                holder.setGone(R.id.tv_yzc, true).setGone(R.id.tv_apply, false);
                holder.getView(R.id.tv_apply).setOnClickListener(v ->
                        new XPopup.Builder(_mActivity).asCustom(new ShareDynamicPop(_mActivity, new ShareDynamicPop.IOnSelectShareClick() {
                            @Override
                            public void onSelect(String type) {
                                // "weixin" sends to a single chat; any other type the popup
                                // reports sends to the timeline.
                                if ("weixin".equals(type)) {
                                    WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = "http://app.download.example/index/index/download_app";
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = "快来帮我增加免费产品申请数量";
                                msg.description = "我正在参加富饶群岛的亿万活动，快来和我一起吧~";
                                // The launcher icon is scaled to 150 by 150 and the full-size copy
                                // is recycled; bmpToByteArray recycles the scaled one after
                                // encoding it.
                                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                                thumb.recycle();
                                msg.thumbData = bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The timestamp suffix makes each request's transaction distinct.
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = mTargetScene_weixin;
                                api.sendReq(req);
                            } else {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = "http://app.download.example/index/index/download_app";
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = "快来帮我增加免费产品申请数量";
                                msg.description = "我正在参加富饶群岛的亿万活动，快来和我一起吧~";
                                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                                thumb.recycle();
                                msg.thumbData = bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = mTargetScene_pengyouquan;
                                api.sendReq(req);
                            }
                            }
                        })).show()
                );
            } else {
                holder.setGone(R.id.tv_yzc, false).setGone(R.id.tv_apply, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the request stops its callbacks from touching views that no longer exist.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMillionsSuccess(AddMillionsFragment.AddMillionsSuccessEvent event) {
        page = 1;
        invited();
    }

    /**
     * Returns the type followed by the current time in milliseconds, or just the milliseconds when
     * type is null.
     */
    final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 does not change the
     * output; recycling waits until the bytes are written, because a recycled bitmap cannot be
     * compressed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // 微信
    int mTargetScene_weixin = SendMessageToWX.Req.WXSceneSession;
    // 朋友圈
    int mTargetScene_pengyouquan = SendMessageToWX.Req.WXSceneTimeline;
}
