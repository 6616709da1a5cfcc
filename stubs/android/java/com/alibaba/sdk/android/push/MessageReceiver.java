// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the broadcast receiver of pushes. Holds
// only what the project overrides.
//
// A push is an Intent from a test or the start command, handed to a subclass's onReceive, or to an
// AliyunMessageIntentService subclass's onHandleIntent (public here). Its String extras:
//   "push_event"  which callback: "notification", "message", "opened", "removed",
//                 "clicked_no_action" or "in_app";
//   "title", "summary";
//   "extraMap"    the custom parameters as a JSON object of strings, e.g. {"type":"1","orderId":"7"};
//                 handed on as that String to onNotificationOpened/onNotificationClickedWithNoAction,
//                 and as a Map (null when absent) to onNotification/onNotificationReceivedInApp;
//   "msgId"       for "removed"; "content" for "message" (with "title");
//   "openActivity", "openUrl" and the int extra "openType" for "in_app".
// AndroidPopupActivity reads "title", "summary" and "extraMap" from the Intent that starts it.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        PushIntent.dispatch(intent, new PushIntent.Callbacks() {
            @Override
            public void notification(String title, String summary, Map<String, String> extraMap) {
                onNotification(context, title, summary, extraMap);
            }

            @Override
            public void message(String title, String content) {
                onMessage(context, new CPushMessage(title, content));
            }

            @Override
            public void opened(String title, String summary, String extraMap) {
                onNotificationOpened(context, title, summary, extraMap);
            }

            @Override
            public void removed(String msgId) {
                onNotificationRemoved(context, msgId);
            }

            @Override
            public void clickedWithNoAction(String title, String summary, String extraMap) {
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
            }

            @Override
            public void receivedInApp(String title, String summary, Map<String, String> extraMap, int openType,
                                      String openActivity, String openUrl) {
                onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl);
            }
        });
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);
}
