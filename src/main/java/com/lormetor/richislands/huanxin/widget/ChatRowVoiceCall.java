package com.lormetor.richislands.huanxin.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.lormetor.richislands.R;

/**
 * Row of a voice-call message: "语音通话" followed by the message's text.
 */
public class ChatRowVoiceCall extends EaseChatRow {
    // Found in onFindViewById, which the base constructor calls, so it has no initializer.
    private TextView contentView;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.row_voice_call, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : null;
        contentView.setText(text == null || text.isEmpty() ? "语音通话" : "语音通话 " + text);
    }
}
