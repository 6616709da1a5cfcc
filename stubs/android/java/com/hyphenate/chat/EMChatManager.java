// Stand-in for the Easemob IM SDK (com.hyphenate.chat): sending and reading messages. Holds only
// what a one-to-one chat screen needs.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** One user's conversations, in memory, each named after the other user. */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** Keeps the message in its conversation with the receiver. Nothing leaves the device. */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }

    /** The conversation with the given user; an empty one when none was held yet. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }
}
