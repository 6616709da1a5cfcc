/*
 * Landing screen for offline pushes shown through third-party channels. onSysNoticeOpened gets the
 * notification extras already parsed into a map and routes by the "type" entry as the receiver and
 * service do. It then finishes itself, so this screen does not stay in the back stack. Because it
 * is an Activity, most intents need no new-task flag. Login still takes priority when no user info
 * is saved.
 */
package com.lormetor.richislands.aliyun_push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.company.common.util.ActivityUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.MainActivity;
import com.lormetor.richislands.ui.home.RoleActivity;
import com.lormetor.richislands.ui.mine.OrderDetailActivity;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.SpUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.Map;

/**
 * @description: 第3方辅助弹窗对应的的Activity，对应的是离线推送第3方辅助弹窗的唤起页面
 */
public class ThirdPushPopupActivity extends AndroidPopupActivity {
    final String TAG = "第三方离线推送";

    public static final int USER_SHOULD_LOGING = 100;
    public static final int USER_SHOULD_MAINACTIVITY = 200;
    public static final int USER_SHOULD_HANDLERMESSAGE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_third_push);

        // Sets dark status-bar icons so they show against the light layout.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();


    }
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        Log.e(TAG, "辅助弹窗通知被点击");

        String userInfo = new SpUtil().getUserInfo();
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                // No JSON step is needed here. A null extMap throws into the catch, which only
                // closes the screen.
                String type = extMap.get("type");
                if (!TextUtils.isEmpty(type)) {
                    if ("1".equals(type) || "2".equals(type) || "4".equals(type)) {
                        //订单详情
                        String orderId = extMap.get("orderId");
                        // For example, type "1" with orderId "7" opens order detail with id "7". A
                        // missing orderId opens nothing but still reaches finish.
                        if (!TextUtils.isEmpty(orderId)) {
                            Intent mIntent = new Intent(this, OrderDetailActivity.class);
                            mIntent.putExtra("id", orderId);
                            startActivity(mIntent);
                        }
                    } else if ("3".equals(type)) {
                        //百万加盟
                        DistributeActivity.distribute(this, "home_millions", null);
                    } else if ("5".equals(type) || "6".equals(type)) {
                        //申请记录
                        DistributeActivity.distribute(this, "mine_apply_record", null);
                    } else if ("7".equals(type)) {
                        //选择角色
                        Intent intent = new Intent(this, RoleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } else if ("8".equals(type)) {
                        //实名认证
                        DistributeActivity.distribute(this, "authentication", null);
                    }
                }
                // Runs after every branch, including unknown types, so this screen closes whether
                // or not something opened.
                finish();
            } catch (Exception e) {
                finish();
            }

        } else {
            // Not logged in: opens login from this activity, shows a toast, then closes this
            // screen.
            startActivity(new Intent(this, LoginActivity.class));
            UIUtil.toast("请先登录再查看消息哟！");
            finish();
        }
    }

    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                int code = msg.what;
            } catch (Exception e) {
                Intent intent = new Intent(ThirdPushPopupActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private boolean checkHasMainActvity(){
        List<Activity> activityList = ActivityUtil.activityList;
        // Returns true only if ActivityUtil.activityList holds a MainActivity. A null or empty
        // list, or one without it, returns false.
        if (activityList != null && activityList.size() > 0) {
            for (int i=0;i<activityList.size();i++){
                Activity activity = activityList.get(i);
                if (activity instanceof MainActivity){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
