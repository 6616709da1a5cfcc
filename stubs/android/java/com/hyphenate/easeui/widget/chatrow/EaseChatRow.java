// Stand-in for EaseUI (com.hyphenate.easeui): one message row of the chat list. Holds only what the
// project's rows and presenters need.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

/**
 * The constructor calls onInflateView (inflate the row's layout into this view, e.g. with
 * inflater.inflate(layout, this)) and then onFindViewById. setUpView, called by the presenter,
 * sets the message and position and calls onSetUpView to fill the views. Fields set by a
 * subclass's field initializers are assigned after the constructor's calls, so views found in
 * onFindViewById belong in fields without an initializer.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        onInflateView();
        onFindViewById();
    }

    /** Shows the given message, at the given position of the list. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
