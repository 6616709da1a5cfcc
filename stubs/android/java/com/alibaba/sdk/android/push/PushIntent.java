// Stand-in for Aliyun push (com.alibaba.sdk.android.push): reads a push from the Intent that a test
// or the start command sends. Not part of the library's API; see MessageReceiver for the shape.
package com.alibaba.sdk.android.push;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class PushIntent {
    static final String EVENT = "push_event";
    static final String TITLE = "title";
    static final String SUMMARY = "summary";
    static final String EXTRA_MAP = "extraMap";
    static final String MSG_ID = "msgId";
    static final String CONTENT = "content";
    static final String OPEN_TYPE = "openType";
    static final String OPEN_ACTIVITY = "openActivity";
    static final String OPEN_URL = "openUrl";

    /** The callbacks a push can reach, named by the "push_event" extra. */
    interface Callbacks {
        void notification(String title, String summary, Map<String, String> extraMap);

        void message(String title, String content);

        void opened(String title, String summary, String extraMap);

        void removed(String msgId);

        void clickedWithNoAction(String title, String summary, String extraMap);

        void receivedInApp(String title, String summary, Map<String, String> extraMap, int openType,
                           String openActivity, String openUrl);
    }

    private PushIntent() {
    }

    static void dispatch(Intent intent, Callbacks callbacks) {
        if (intent == null) {
            return;
        }
        String event = intent.getStringExtra(EVENT);
        String title = intent.getStringExtra(TITLE);
        String summary = intent.getStringExtra(SUMMARY);
        String extraMap = intent.getStringExtra(EXTRA_MAP);
        if ("notification".equals(event)) {
            callbacks.notification(title, summary, toMap(extraMap));
        } else if ("message".equals(event)) {
            callbacks.message(title, intent.getStringExtra(CONTENT));
        } else if ("opened".equals(event)) {
            callbacks.opened(title, summary, extraMap);
        } else if ("removed".equals(event)) {
            callbacks.removed(intent.getStringExtra(MSG_ID));
        } else if ("clicked_no_action".equals(event)) {
            callbacks.clickedWithNoAction(title, summary, extraMap);
        } else if ("in_app".equals(event)) {
            callbacks.receivedInApp(title, summary, toMap(extraMap), intent.getIntExtra(OPEN_TYPE, 0),
                    intent.getStringExtra(OPEN_ACTIVITY), intent.getStringExtra(OPEN_URL));
        }
    }

    /** The JSON object's members as strings; null when there is none, empty when it is not JSON. */
    static Map<String, String> toMap(String json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // Not a JSON object: no custom parameters.
        }
        return map;
    }
}
