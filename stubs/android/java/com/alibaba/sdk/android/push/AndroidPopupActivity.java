// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the page that an offline push opens.
// Holds only what the project overrides. Its Intent carries the String extras "title", "summary"
// and "extraMap" (a JSON object of strings), as described in MessageReceiver.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    /** Hands the push of the starting Intent to onSysNoticeOpened, once, not again on recreation. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Map<String, String> extMap = PushIntent.toMap(intent.getStringExtra(PushIntent.EXTRA_MAP));
            onSysNoticeOpened(intent.getStringExtra(PushIntent.TITLE), intent.getStringExtra(PushIntent.SUMMARY),
                    extMap == null ? new HashMap<String, String>() : extMap);
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
