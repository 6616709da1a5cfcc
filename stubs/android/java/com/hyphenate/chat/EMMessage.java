// Stand-in for the Easemob IM SDK (com.hyphenate.chat): one message. Holds only what the project
// calls, and what a one-to-one chat screen needs.
package com.hyphenate.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    private static final AtomicLong LAST_ID = new AtomicLong();

    private final String msgId;
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMMessageBody body;

    private EMMessage(String from, String to, EMMessageBody body) {
        this.msgId = String.valueOf(LAST_ID.incrementAndGet());
        this.from = from;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
        this.body = body;
    }

    /** A text message from the logged-in user to toChatUsername, to pass to sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), toChatUsername, new EMTextMessageBody(content));
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** When it was made, in ms since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    /** An EMTextMessageBody for a text message. */
    public EMMessageBody getBody() {
        return body;
    }
}
