package com.lormetor.richislands.huanxin.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.lormetor.richislands.R;

/**
 * Row of a recalled message: one line saying the message was recalled.
 */
public class EaseChatRowRecall extends EaseChatRow {
    // Found in onFindViewById, which the base constructor calls, so it has no initializer.
    private TextView contentView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.row_recall_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.text_content);
    }

    @Override
    protected void onSetUpView() {
        contentView.setText("消息已撤回");
    }
}
