// Stand-in for the Easemob IM SDK (com.hyphenate.chat): the client. Holds only what the project
// calls, and what a one-to-one chat screen needs.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain IM on this device, with no server. login accepts any non-empty user and password; an
 * empty one throws IllegalArgumentException, as the SDK does. Each user's messages stay in memory
 * for as long as the process lives. Callbacks run on the caller's thread before the method
 * returns, so callers that hop with runOnUiThread work unchanged and tests stay in step.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, EMChatManager> chatManagers = new HashMap<>();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("username or password is null or empty!");
        }
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** The conversations of the logged-in user. */
    public synchronized EMChatManager chatManager() {
        String user = currentUser == null ? "" : currentUser;
        EMChatManager manager = chatManagers.get(user);
        if (manager == null) {
            manager = new EMChatManager();
            chatManagers.put(user, manager);
        }
        return manager;
    }
}
