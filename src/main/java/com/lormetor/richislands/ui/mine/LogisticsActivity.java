/*
 * Shows the delivery tracking of one order: a header with the carrier's logo, name, waybill number
 * and phone, and the tracking events in a timeline list. initData reads the order id from the "id"
 * intent extra, sizes the status-bar spacer and attaches the adapter. loadData then calls the
 * kuaidi endpoint with the cached token and that id. The response is stored in mKuaiDiDetailBean
 * and its list is appended to mDataList, which ListAdapter reads, so the style of the first row
 * depends on the stored bean. A pending request is disposed before a new one starts and when the
 * activity is destroyed.
 */
package com.lormetor.richislands.ui.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.company.common.base.BaseActivity;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.KuaiDiBean;
import com.lormetor.richislands.bean.KuaiDiDetailBean;
import com.lormetor.richislands.constant.MemoryData;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_log_logo)
    ImageView mIvLogLogo;
    @BindView(R.id.tv_log_name)
    TextView mTvLogName;
    @BindView(R.id.tv_log_ydh)
    TextView mTvLogYdh;
    @BindView(R.id.tv_log_phone)
    TextView mTvLogPhone;
    @BindView(R.id.rl_log)
    RelativeLayout mRlLog;
    @BindView(R.id.listView)
    ListView mListView;

    private ListAdapter mAdapter;

    /**
     * Backing list for ListAdapter; filled only by loadEvaluate's success callback, which appends
     * to it.
     */
    private List<KuaiDiBean> mDataList = new ArrayList<>();

    private String mOrderId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();

        // The spacer at the top gets exactly the status bar height, so the content below starts
        // after the status bar area.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(mActivity.getApplicationContext());
        // Null if the intent has no id extra; the value is passed unchanged to the request.
        mOrderId=getIntent().getStringExtra("id");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(lp);

        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.ll_back, R.id.tv_log_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mActivity.finish();
                break;
        }
    }

    /**
     * Inflates a new row on every getView call; the first and last rows differ in which timeline
     * connector is shown.
     */
    private class ListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=null;
            // When the mail state equals "3", the first row uses the separate item_logistics_s
            // layout instead of the timeline row.
            if (position==0&&mKuaiDiDetailBean!=null&&mKuaiDiDetailBean.getMail()!=null&& "3".equals(mKuaiDiDetailBean.getMail().getState())){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_s, parent, false);
                ((TextView) view.findViewById(R.id.tv_content)).setText(mDataList.get(position).getDesc());
                ((TextView) view.findViewById(R.id.tv_date)).setText(mDataList.get(position).getTime());
            }else {
                // Otherwise the first row hides view_down, shows view_up and returns early.
                if (position==0){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
                    view.findViewById(R.id.view_down).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.view_up).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_content)).setText(mDataList.get(position).getDesc());
                    ((TextView) view.findViewById(R.id.tv_date)).setText(mDataList.get(position).getTime());
                    return view;
                }
                // The last row does the reverse and hides view_up. With a single item, position 0
                // matches the branch above first, so that lone row is styled as the first row.
                if (position==(mDataList.size()-1)){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
                    view.findViewById(R.id.view_up).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.view_down).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_content)).setText(mDataList.get(position).getDesc());
                    ((TextView) view.findViewById(R.id.tv_date)).setText(mDataList.get(position).getTime());
                    return view;
                }
                // Middle rows show both connectors.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
                view.findViewById(R.id.view_up).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_down).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_content)).setText(mDataList.get(position).getDesc());
                ((TextView) view.findViewById(R.id.tv_date)).setText(mDataList.get(position).getTime());
            }
            return view;
        }
    }

    /**
     * The current tracking request, kept so that a reload or onDestroy can cancel it.
     */
    private Disposable mDisposable;

    @Override
    public void loadData() {
        super.loadData();
        loadEvaluate();
    }

    /**
     * Last successful response, read by getView for the mail state; null until the first success.
     */
    private KuaiDiDetailBean mKuaiDiDetailBean;

    private void loadEvaluate() {
        showLoading();
        // Cancels a request that is still running, so that only one callback can update the list.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi().kuaidi(MemoryData.getInstance().getVerifysBean().getToken(),mOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(kuaiDiDetailBean -> {
                    dismissLoading();
                    mKuaiDiDetailBean=kuaiDiDetailBean;
                    // Appends rather than replaces, so each successful load adds its events after
                    // the existing ones.
                    mDataList.addAll(kuaiDiDetailBean.getList());
                    mAdapter.notifyDataSetChanged();

                    // The header is filled only when mail info is present; otherwise it keeps the
                    // layout's content.
                    if (kuaiDiDetailBean.getMail()!=null){
                        if (!TextUtils.isEmpty(kuaiDiDetailBean.getMail().getLogo())){
                            // Both branches center-crop the image and round its corners by 10; the
                            // launcher icon is shown when there is no logo URL.
                            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(10)));
                            Glide.with(this).load(kuaiDiDetailBean.getMail().getLogo()).apply(options).into(mIvLogLogo);
                        }else {
                            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(10)));
                            Glide.with(this).load(R.mipmap.ic_launcher).apply(options).into(mIvLogLogo);
                        }

                        mTvLogName.setText("快递公司："+kuaiDiDetailBean.getMail().getName());
                        mTvLogYdh.setText("快递编号："+kuaiDiDetailBean.getMail().getMailNo());
                        mTvLogPhone.setText("官方电话："+kuaiDiDetailBean.getMail().getPhone());
                    }
                }, (throwable) -> {
                    // Errors hide the loading view and toast the throwable's message.
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending callback from touching views after the activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
