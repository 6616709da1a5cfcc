/*
 * Runs a one-to-one chat screen. initData reads the peer id, picks the title and attaches
 * ChatAdapter, and loadData then copies the stored conversation into mMessages. send appends each
 * new outgoing message to that same list. ChatAdapter reads mMessages directly, so every change to
 * the list is followed by notifyDataSetChanged and a scroll to the last row. loadData and send
 * rely on mUserId and mAdapter, which initData sets.
 */
package com.lormetor.richislands.huanxin.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;
import com.company.common.util.UIUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.lormetor.richislands.R;
import com.lormetor.richislands.huanxin.DemoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user in the "userId" extra (an IM id). The title is the "user_nickname"
 * extra, else the saved contact's nickname, else the id. "chatType" is always 1 (one-to-one) and is
 * not read. Messages stay on this device.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_chat)
    ListView mLvChat;
    @BindView(R.id.et_content)
    EditText mEtContent;

    private String mUserId;
    private String mNickname;

    private ChatAdapter mAdapter;

    /**
     * Shared by loadData, send and ChatAdapter; the adapter reads it by position, so the list must
     * only change on the main thread and be followed by notifyDataSetChanged.
     */
    private List<EMMessage> mMessages = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        super.initData();
        mUserId = getIntent().getStringExtra("userId");
        // mNickname is also the label of the other person's rows in ChatAdapter, so the fallback
        // below decides that label too.
        mNickname = getIntent().getStringExtra("user_nickname");
        if (TextUtils.isEmpty(mNickname)) {
            EaseUser contact = DemoHelper.getInstance().getModel().getContact(mUserId);
            mNickname = contact != null && !TextUtils.isEmpty(contact.getNickname()) ? contact.getNickname() : mUserId;
        }
        mTvTitle.setText(mNickname);

        mAdapter = new ChatAdapter();
        mLvChat.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Cleared first so that a repeated loadData replaces the rows instead of showing each
        // message twice.
        mMessages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mUserId);
        // With no stored conversation for this id, the list stays empty and the screen opens
        // blank.
        if (conversation != null) {
            mMessages.addAll(conversation.getAllMessages());
        }
        mAdapter.notifyDataSetChanged();
        // On an empty list, setSelection(size - 1) would be setSelection(-1), so the scroll to the
        // newest row is skipped then.
        if (!mMessages.isEmpty()) {
            mLvChat.setSelection(mMessages.size() - 1);
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mActivity.finish();
                break;
            case R.id.btn_send:
                send();
                break;
        }
    }

    private void send() {
        // Trimmed, so input of only spaces counts as empty and the field's hint is shown as the
        // toast instead.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtil.toast(mEtContent.getHint().toString());
            return;
        }
        // Without an IM login the message would have no sender, so it is not sent; the text stays
        // in the input.
        if (TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())) {
            UIUtil.toast("聊天服务未登录，请重新登录后再试");
            return;
        }
        // The message is added to mMessages right after sendMessage without waiting for any
        // result, so it appears at once whatever the send's outcome.
        EMMessage message = EMMessage.createTxtSendMessage(content, mUserId);
        EMClient.getInstance().chatManager().sendMessage(message);
        mEtContent.setText("");
        mMessages.add(message);
        mAdapter.notifyDataSetChanged();
        mLvChat.setSelection(mMessages.size() - 1);
    }

    /**
     * Each row shows the sender ("我" for the signed-in user, else the other person's name) and the
     * text.
     */
    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; both text views are set below on every call, so
            // no text from an earlier message stays.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
            EMMessage message = mMessages.get(position);
            // A row is mine only when its sender equals the current IM user; a null sender counts
            // as the other person. A body that is not text shows as an empty line.
            boolean mine = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
            ((TextView) view.findViewById(R.id.tv_from)).setText(mine ? "我" : mNickname);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            return view;
        }
    }
}
