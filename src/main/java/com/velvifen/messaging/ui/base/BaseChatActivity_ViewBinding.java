/*
 * Looks up the chat screen's eight views and stores them on a BaseChatActivity. It wires the back
 * button so clicks reach the activity's onBackPressed through a debounced listener. The back view
 * is kept in view5 so unbind can remove that listener later. unbind nulls target first, so a
 * second call throws.
 */
package com.velvifen.messaging.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvifen.ui_lib.ui.LoadingView;

import app.resource.ids.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseChatActivity_ViewBinding implements Unbinder {
  public BaseChatActivity target;

  public View view5;

  public BaseChatActivity_ViewBinding(BaseChatActivity target, View source) {
    this.target = target;

    target.listChat = Utils.findRequiredViewAsType(source, ViewIds.listview_messages, "field 'listChat'", RecyclerView.class);
    target.layout_no_chat = Utils.findRequiredViewAsType(source, ViewIds.layout_no_chat, "field 'layout_no_chat'", LinearLayout.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_screen_avatar, "field 'tvAvatar'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_screen_title, "field 'tvTitle'", AppCompatTextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, ViewIds.et_message, "field 'etMessage'", AppCompatEditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, ViewIds.btn_send, "field 'btnSend'", ImageView.class);
    // The back button is fetched as a plain View so the same reference can carry the click
    // listener and be cast for the field.
    view5 = Utils.findRequiredView(source, ViewIds.btn_back, "field 'btnBack' and method 'onCLickBackButton'");
    target.btnBack = Utils.castView(view5, ViewIds.btn_back, "field 'btnBack'", ImageView.class);
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // double tap leads to one onBackPressed, which also logs the analytics back click.
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackPressed();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, ViewIds.lv_loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    BaseChatActivity target = this.target;
    // target was nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listChat = null;
    target.layout_no_chat = null;
    target.tvAvatar = null;
    target.tvTitle = null;
    target.etMessage = null;
    target.btnSend = null;
    target.loadingView = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous click
    // listener holds.
    view5.setOnClickListener(null);
    view5 = null;
  }
}
