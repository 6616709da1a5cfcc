/*
 * Sets up process-wide services once per app start and exposes the running instance through a
 * static accessor. The static block installs the default pull-to-refresh header and footer for
 * every SmartRefreshLayout when the class loads. attachBaseContext runs before onCreate and
 * installs MultiDex and then Tinker. onCreate then starts the network layer, registers the device
 * for push and saves its device id, and sets the Bugly hotfix flags and patch listener before
 * calling Bugly.init. The public token, type and commentUid fields hold shared session values that
 * any screen reaches through getApp().
 */
package com.company.common.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.company.common.R;
import com.company.common.net.NetWorkManager;
import com.company.common.util.ActivityUtil;
import com.lormetor.richislands.util.SpUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.tinker.TinkerManager;

import java.util.List;

public class BaseApp extends Application {
    /**
     * Assigned in onCreate, so getApp() returns null for any code that runs before that, including
     * the static block and attachBaseContext.
     */
    private static BaseApp mInstance;
    /**
     * Has a getter but no setter here, so it can only be written through the public field.
     */
    public String token;
    public String type;
    public String commentUid;
    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.colorAccent, android.R.color.white);//全局设置主题颜色
            // Runs for each SmartRefreshLayout that has no header of its own, and sets that
            // layout's primary colors every time a header is built.
            return new MaterialHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything reached from the init calls below can already use getApp().
        mInstance = this;
        //网络处理
        NetWorkManager.getInstance().init();
        //推送：注册设备，设备号存起来，登录后提交给后台
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration reports back through the callback. The device id is saved only on success;
        // on failure it is only logged and any stored id stays as it was.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Reads the id from the push service at callback time instead of using the
                // response string.
                new SpUtil().setUser_deviceid(pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("推送注册失败：", errorCode + " " + errorMessage);
            }
        });
        //设置开启热更新能力
        Beta.enableHotfix = true;

        //设置是否自动下载补丁
        Beta.canAutoDownloadPatch = true;
        //设置是否自动合成补丁
        Beta.canAutoPatch = true;
        //设置是否提示用户重启
        Beta.canNotifyUserRestart = true;

        //补丁回调接口
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                // A null URL is still logged, with fixed text instead of the address.
                if (patchFileUrl != null) {
                    Log.e("补丁下载地址：", patchFileUrl);
                } else {
                    Log.e("补丁下载地址：", "------------是空");
                }

            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                Log.e("补丁下载中：", "---------------");
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Log.e("补丁下载成功：", "---------------");
            }

            @Override
            public void onDownloadFailure(String msg) {
                Log.e("补丁下载失败：", "---------------");
            }

            @Override
            public void onApplySuccess(String msg) {
                Log.e("补丁应用成功：", "---------------");
            }

            @Override
            public void onApplyFailure(String msg) {
                if (msg != null) {
                    Log.e("补丁应用失败：", msg);
                } else {
                    Log.e("补丁应用失败：", "------------------------");
                }
            }

            // A rollback does nothing here.
            @Override
            public void onPatchRollback() {

            }
        };

        // 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
        Bugly.setIsDevelopmentDevice(TinkerManager.getApplication(), true);
        // These flags and the listener are all assigned above, before this init call. The
        // application comes from TinkerManager, which Beta.installTinker in attachBaseContext has
        // set up before onCreate runs.
        Bugly.init(TinkerManager.getApplication(), "YOUR_BUGLY_APP_ID", true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        // you must install multiDex whatever tinker is installed!
        Beta.installTinker();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApp getApp() {
        return mInstance;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoticeId() {
        return commentUid;
    }

    public void setNoticeId(String commentUid) {
        this.commentUid = commentUid;
    }

    /**
     * 获取所有存活的界面
     */
    public List<Activity> getAllActivityAlive(){
        // Returns ActivityUtil's own list reference, not a copy, so any change a caller makes to
        // it changes the tracked list.
        return ActivityUtil.activityList;
    }


}
