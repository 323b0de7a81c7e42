/*
 * Base screen for a single conversation. Subclasses supply the conversation id, sending, display
 * and notification filtering, while this class wires the input box, the send button and list
 * scrolling, and handles chat events. onCreate cancels the launching notification and connects the
 * shared ChatClient. onPostCreate, which runs once the views are bound, registers this screen as
 * the client's listener and runs a background DeleteConversationCallable for this conversation.
 * Incoming data reaches onMessage, is parsed twice, and either closes the screen on a removal
 * event or goes to showMessage. Background work is held in one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.velvifen.messaging.ui.base;

import com.velvifen.kapp.R;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.NotificationItem;
import com.velvifen.ui_lib.ui.LoadingView;

import app.resource.ids.ViewIds;
import app.shared.messaging.data.provider.RepositoryProvider;
import app.messaging.repository.ConversationRepository;
import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.DeleteConversationCallable;
import app.chat.ChatListener;
import app.chat.ChatClient;
import app.analytics.AnalyticsLogger;
import app.util.AppUtils;

import core.preferences.AuthPreferences;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseChatActivity extends BaseActivity implements View.OnClickListener, ChatListener {

    /**
     * Simple name of the concrete subclass, so log lines show which chat screen wrote them.
     */
    public final String logTag = getClass().getSimpleName();

    @BindView(R.id.tv_chat_screen_avatar)
    public AppCompatTextView tvAvatar;

    @BindView(R.id.tv_chat_screen_title)
    public AppCompatTextView tvTitle;

    @BindView(R.id.et_message)
    public AppCompatEditText etMessage;

    @BindView(R.id.btn_send)
    public ImageView btnSend;

    @BindView(R.id.btn_back)
    public ImageView btnBack;

    @BindView(R.id.listview_messages)
    public RecyclerView listChat;

    @BindView(R.id.layout_no_chat)
    public LinearLayout layout_no_chat;

    @BindView(R.id.lv_loading_view)
    public LoadingView loadingView;

    public ChatClient presenter;

    /**
     * Time in milliseconds of the last send click, stamped before the empty-text check.
     */
    public long lastSendTime;
    public TextWatcher messageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Send is enabled only when trimming leaves a character, so text such as "   " keeps
            // the button disabled.
            if (s.toString().trim().length() > 0) btnSend.setEnabled(true);
            else btnSend.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    public CompositeDisposable disposables;

    @Override
    public void onBackPressed() {
        AnalyticsLogger.trackBackClick();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_send) {
            lastSendTime = System.currentTimeMillis();
            String message = etMessage.getText().toString();
            // Only the raw length is checked here, so any leading or trailing spaces are sent as
            // typed.
            if (message.length() > 0) {
                layout_no_chat.setVisibility(View.GONE);
                listChat.setVisibility(View.VISIBLE);
                sendMessage(message);
                // Index of the first fully visible row, or -1 when no row is fully visible.
                int firstVisibleItemIndex = ((LinearLayoutManager) listChat.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // With index 1 or more, the list scrolls back to row 0 and attaches scrollListener
                // for a single follow-up nudge. With 0 or -1 it only makes a zero-distance scroll.
                if (firstVisibleItemIndex >= 1) {
                    listChat.smoothScrollToPosition(0);
                    listChat.addOnScrollListener(scrollListener);
                } else {
                    listChat.smoothScrollBy(0, 0);
                }
                onMessageSent();
                // The box is cleared after sendMessage and onMessageSent have run. Clearing also
                // fires the watcher, which disables send again.
                etMessage.getText().clear();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(getIntent().getExtras().getInt("key_notification_id"));
        disposables = new CompositeDisposable();
        // One client is shared across screens through getInstance and connected with the stored
        // user id and token.
        presenter = ChatClient.getInstance(getApplicationContext());
        presenter.connect(AuthPreferences.getUserId(), AppUtils.getStringPreference("key_msgg_token"));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        btnSend.setOnClickListener(this);
        etMessage.addTextChangedListener(messageWatcher);
        // Sets the starting enabled state with the same rule the watcher uses, because the watcher
        // only reacts to later edits.
        btnSend.setEnabled(etMessage.getText().toString().trim().length() > 0);
        // From here on, events from the shared client arrive in onMessage. onDestroy clears this
        // only if no other screen has replaced it.
        presenter.listener = this;
        ConversationRepository repository = RepositoryProvider.conversationRepository();
        String conversationId = getConversationId();
        ConversationDaoImpl conversationDao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
        // The callable runs on an io thread. Errors are only printed, and the disposable is kept
        // so onDestroy can cancel the work if it is still running.
        Disposable disposable = Completable.fromCallable(new DeleteConversationCallable(conversationDao, conversationId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {}, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    public abstract void sendMessage(String message);

    public abstract void onMessageSent();

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Makes a zero-distance smooth scroll on the first scroll event, then detaches so the
            // listener fires once per send.
            listChat.smoothScrollBy(0, 0);
            listChat.removeOnScrollListener(this);
        }
    };

    @Override
    public void onMessage(boolean isMessageSent, String data) {
        try {
            // A first parse as NotificationItem lets a subclass drop categorised items before the
            // full Message parse; items with no category are never skipped.
            NotificationItem notificationItem = gson.fromJson(data, NotificationItem.class);
            if (notificationItem.getCategory() != null && shouldSkipNotification(notificationItem))
                return;
            final Message item = gson.fromJson(data, Message.class);
            String message = item.getMessage();
            Log.i(logTag, "message receive from: " +
                    item.getFirstName() + " " + item.getLastName() + ", message : " + message);
            String event = item.getEvent();
            if (event.equals("delete thread") || event.equals("leave and delete thread") || event.equals("remove gc member")) {
                // The affected user is taken from a different field depending on the event
                String userId = event.equals("leave and delete thread") ? item.getSenderId() :
                        event.equals("delete thread") ? item.getRecipientId() :
                                item.getUserId();
                // Only acts when the affected user is the signed-in user. For example, "delete
                // thread" with this user as recipient deletes the local conversation.
                if (userId.equals(AuthPreferences.getUserId())) {
                    Disposable disposable = RepositoryProvider.conversationRepository().deleteConversation(item.getConversationId())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    disposables.add(disposable);
                    // If another conversation was removed, it is deleted in the background and the
                    // event still falls through to showMessage.
                    if (getConversationId().equals(item.getConversationId())) {
                        finish();
                        return;
                    }
                }
            }
            showMessage(item, isMessageSent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BaseChatActivity", "onChatReceive: " + e.getMessage());
        }
    }

    public abstract void showMessage(Message item, boolean isMessageSent);

    public abstract String getConversationId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if this screen is still the listener, since a newer chat screen may have
        // taken over the shared client.
        if (presenter != null && presenter.listener == this) presenter.listener = null;
        // Cancels the background callable, any pending deletes and any other work added to
        // disposables.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the foreground.
        AppUtils.hideKeyboard(BaseChatActivity.this, etMessage);
    }

    public abstract boolean shouldSkipNotification(NotificationItem notificationItem);
}
