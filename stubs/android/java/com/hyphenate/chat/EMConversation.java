// Stand-in for the Easemob IM SDK (com.hyphenate.chat): one conversation. Holds only what a
// one-to-one chat screen needs.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The other user's id. */
    public String conversationId() {
        return conversationId;
    }

    /** The messages, oldest first; a copy. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
