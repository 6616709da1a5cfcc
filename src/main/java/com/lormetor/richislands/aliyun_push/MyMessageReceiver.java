/*
 * Receives push callbacks as a broadcast receiver and mostly logs them, with notification extras
 * logged one key per line. When a notification is opened it routes by the same "type" rules as
 * MyMessageIntentService. The DistributeActivity cases are handed to DistributeActivity.distribute
 * rather than built here. A saved user-info string again decides between routing and the login
 * screen, and taps on notifications without an action are ignored.
 */
package com.lormetor.richislands.aliyun_push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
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

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "通知回调";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    // A null extraMap is logged as having no custom parameters instead of being iterated, which
    // would throw.
    if (null != extraMap) {
      for (Map.Entry<String, String> entry : extraMap.entrySet()) {
        Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
      }
    } else {
      Log.i(REC_TAG, "@收到通知 && 自定义消息为空");
    }
    Log.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
  }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ： " + " : " + title +  " : " + summary+"  "+extraMap+" : "+openType+" : "+ openActivity+" : "+openUrl);
    }


    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 处理通知打开的事件
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("receiver点开了通知", "------------");
        String userInfo = new SpUtil().getUserInfo();
        // An empty saved user-info string means no logged-in user, so the extras are skipped and
        // login opens instead.
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                // Gson parses the JSON extras into a string map. A malformed or null payload
                // throws here or at the next get, and the catch logs it.
                Map<String, String> map = new Gson().fromJson(extraMap, new TypeToken<Map<String, String>>() {
                }.getType());
                String type = map.get("type");
                // Unknown types open nothing. Types 3, 5, 6 and 8 pass only a page key, with null
                // as the third argument, to DistributeActivity.distribute.
                if (!TextUtils.isEmpty(type)) {
                    // For example, {"type":"4","orderId":"12"} opens the order detail screen with
                    // extra id "12". Without orderId nothing opens.
                    if ("1".equals(type) || "2".equals(type) || "4".equals(type)) {
                        //订单详情
                        String orderId = map.get("orderId");
                        if (!TextUtils.isEmpty(orderId)) {
                            Intent mIntent = new Intent(context, OrderDetailActivity.class);
                            // 接收器的context不是Activity，需要新任务栈
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.putExtra("id", orderId);
                            context.startActivity(mIntent);
                        }
                    } else if ("3".equals(type)) {
                        //百万加盟
                        DistributeActivity.distribute(context,"home_millions",null);
                    } else if ("5".equals(type) || "6".equals(type)) {
                        //申请记录
                        DistributeActivity.distribute(context,"mine_apply_record",null);
                    } else if ("7".equals(type)) {
                        //选择角色
                        Intent intent = new Intent(context, RoleActivity.class);
                        // Needs the new-task flag for the same reason as the order intent above.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if ("8".equals(type)) {
                        //实名认证
                        DistributeActivity.distribute(context,"authentication",null);
                    }
                }
            } catch (Exception e) {
                // The raw extras string is logged with the error, so a payload that fails to parse
                // can be inspected.
                Log.e(REC_TAG, "onNotificationOpened failed, extraMap: " + extraMap, e);
            }

        } else {
            // The login intent also needs FLAG_ACTIVITY_NEW_TASK because this context is not an
            // Activity.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            UIUtil.toast("请先登录再查看消息哟！");
        }
    }


    /**
     * 处理通知被删除的事件
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);

    }

    /**
     * Empty on purpose, unlike the intent service, which logs these clicks.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}
