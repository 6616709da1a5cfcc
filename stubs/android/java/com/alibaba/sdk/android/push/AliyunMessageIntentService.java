// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the intent service form of the push
// callbacks. Holds only what the project overrides. The Intent shape is described in MessageReceiver.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    /**
     * Calls the callback that the Intent names, with this service as the Context. Public, so that a
     * test can hand a push to a created service on its own thread.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        final Context context = this;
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
