/*
 * Connects ChatActivity to its layout. The constructor finds the title, list and input views and
 * stores them in the activity's fields, then routes clicks on the back area and the send button to
 * onViewClicked. unbind reverses all of this and works only once; a second call throws.
 */
package com.lormetor.richislands.huanxin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View llBackView;

  private View btnSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The one-argument form looks the ids up in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and these field types must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'mLvChat'", ListView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The listener passes the clicked view on, and onViewClicked tells back and send apart by its
    // id; the debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is set to null below, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvChat = null;
    target.mEtContent = null;

    // The listeners are removed so the views no longer call into the finished activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
