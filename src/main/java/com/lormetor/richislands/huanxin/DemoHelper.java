package com.lormetor.richislands.huanxin;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the IM contacts that the detail screens save, and logs out of the IM client. There is no
 * init: nothing in the app starts the IM service, and login goes straight to EMClient.
 */
public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();

    private final DemoModel mModel = new DemoModel();

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public DemoModel getModel() {
        return mModel;
    }

    /**
     * Hands on to EMClient; the callback runs before this returns.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /**
     * Contacts in memory, by IM user name, so the chat screen can show the other person's nickname
     * and avatar. A contact saved again replaces the earlier one.
     */
    public static class DemoModel {
        private final Map<String, EaseUser> mContacts = new HashMap<>();

        // A contact without a user name can't be looked up, so it is not kept.
        public synchronized void saveContact(EaseUser user) {
            if (user != null && !TextUtils.isEmpty(user.getUsername())) {
                mContacts.put(user.getUsername(), user);
            }
        }

        /** The saved contact, or null. */
        public synchronized EaseUser getContact(String username) {
            return mContacts.get(username);
        }
    }
}
