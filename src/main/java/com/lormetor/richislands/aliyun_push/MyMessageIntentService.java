/*
 * Handles push callbacks as an intent service. Most callbacks only write what arrived to the log.
 * Opening a notification picks a screen from the "type" entry of the notification's JSON extras. A
 * saved user-info string decides between that routing and sending the user to login. Every
 * activity is started with FLAG_ACTIVITY_NEW_TASK because a service context is not an Activity.
 */
package com.lormetor.richislands.aliyun_push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.home.RoleActivity;
import com.lormetor.richislands.ui.mine.OrderDetailActivity;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "MyMessageIntentService";

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i("通知回调", "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i("通知回调", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 处理通知打开的事件
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {

        Log.e("service点开了通知", "------------");

        // A null or empty saved user-info string counts as not logged in and takes the else branch
        // to the login screen.
        String userInfo = new SpUtil().getUserInfo();
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                // extraMap is a JSON object string that Gson turns into a string map. Malformed or
                // missing extras throw here or at the next get and end in the catch below, so the
                // tap is only logged.
                Map<String, String> map = new Gson().fromJson(extraMap, new TypeToken<Map<String, String>>() {
                }.getType());
                String type = map.get("type");
                // A missing type, or an unknown one such as "9", matches no branch, so the tap
                // opens nothing.
                if (!TextUtils.isEmpty(type)) {
                    // Types 1, 2 and 4 share one destination. For example,
                    // {"type":"2","orderId":"88"} opens the order detail screen with extra id
                    // "88".
                    if ("1".equals(type) || "2".equals(type) || "4".equals(type)) {
                        //订单详情
                        String orderId = map.get("orderId");
                        // Without an orderId these types open nothing, since the detail screen
                        // needs an id.
                        if (!TextUtils.isEmpty(orderId)) {
                            Intent mIntent = new Intent(context, OrderDetailActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.putExtra("id", orderId);
                            context.startActivity(mIntent);
                        }
                    } else if ("3".equals(type)) {
                        //百万加盟
                        Intent intent = new Intent(context, DistributeActivity.class);
                        // Types 3, 5 or 6, and 8 all open DistributeActivity and differ only in
                        // the page key passed as its "type" extra.
                        intent.putExtra("type", "home_millions");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if ("5".equals(type) || "6".equals(type)) {
                        //申请记录
                        Intent intent = new Intent(context, DistributeActivity.class);
                        intent.putExtra("type", "mine_apply_record");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if ("7".equals(type)) {
                        //选择角色
                        Intent intent = new Intent(context, RoleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if ("8".equals(type)) {
                        //实名认证
                        Intent intent = new Intent(context, DistributeActivity.class);
                        intent.putExtra("type", "authentication");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onNotificationOpened failed", e);
            }

        } else {
            // Without saved user info the extras are never read: the login screen opens and a
            // toast asks the user to log in first.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            UIUtil.toast("请先登录再查看消息哟！");
        }
    }

    @Override
    protected void onNotificationRemoved(Context context, String msgId) {
        Log.i("通知回调", "onNotificationRemoved ： " + msgId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // Clicks on notifications with no action are only logged, extras included as the raw
        // string.
        Log.i("通知回调", "onNotificationClickedWithNoAction ： " + " : " + title +  " : " + summary+" : "+extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i("通知回调", "onNotificationReceivedInApp ： " + " : " + title +  " : " + summary+"  "+extraMap+" : "+openType+" : "+ openActivity+" : "+openUrl);
    }
}
