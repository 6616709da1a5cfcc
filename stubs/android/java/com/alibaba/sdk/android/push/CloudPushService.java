// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the push service of this device. Holds
// only what the project calls. Registering gives this device an id, the same for the whole
// process, and answers at once; no outside host is asked.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private String deviceId = "";

    public void register(Context context, CommonCallback callback) {
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess("success");
    }

    /** The id that register gave, or "" before it. */
    public String getDeviceId() {
        return deviceId;
    }
}
