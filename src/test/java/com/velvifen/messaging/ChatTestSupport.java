package com.velvifen.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

import app.chat.ChatClient;
import app.messaging.repository.ChatMessageRepository;
import com.velvifen.core_lib.models.Message;
import com.velvifen.kapp.Launcher;
import app.util.AppUtils;
import com.google.gson.Gson;
import com.velvifen.messaging.ui.base.BaseChatActivity;
import stubs.backend.Store;
import stubs.backend.BackendServer;
import testsupport.TestBackend;
import testsupport.Idle;

/**
 * What the chat tests share: the host's part of the MQTT service binding (a real MqttService
 * handed to bindService, as Android would), users of the stand-in backend, and waiting with the
 * main looper running.
 */
final class ChatTestSupport {

    private static int nextMobile = 0;

    private ChatTestSupport() {
    }

    /** Makes bindService of the declared MqttService connect to a real, created MqttService. */
    static void provideMqttService() {
        Launcher.provideMqttService();
    }

    /** A new user of the stand-in backend. */
    static int newUser(String firstName, String lastName) {
        BackendServer backend = TestBackend.server();
        nextMobile++;
        return backend.createUser(firstName, lastName, String.format("0917%07d", (System.nanoTime() / 1000 + nextMobile) % 10000000), "Secret123!");
    }

    /** Connects the app's ChatClient as the signed-in user, as the chat screens do, and waits until subscribed. */
    static ChatClient connectChatClient(int userId) {
        ChatClient client = ChatClient.getInstance(ApplicationProvider.getApplicationContext());
        client.connect(String.valueOf(userId), AppUtils.getStringPreference("key_msgg_token"));
        waitFor(() -> client.mqttClient.isConnected(), 15000);
        // let the SUBSCRIBE requests of the connect callback go out and be granted
        waitForSubscriptions(userId);
        return client;
    }

    /** Waits until the app's ChatClient has its chat and group chat topics granted (it logs each SUBACK). */
    static void waitForSubscriptions(int userId) {
        waitFor(() -> subscribed("kapp/chat/" + userId) && subscribed("kapp/groupchat/" + userId), 20000);
    }

    private static boolean subscribed(String topic) {
        return ShadowLog.getLogsForTag("ChatClient").stream()
                .anyMatch(l -> l.msg.equals("subscribe to " + topic + " success"));
    }

    /** Another user sends a message from their device (the app signed in as them), then the app is signed in as me again. */
    static void sendAs(int sender, String recipientId, boolean groupChat, String text, int me) {
        TestBackend.signIn(sender, "P001");
        Message m = new Message(text, String.valueOf(sender), recipientId, System.currentTimeMillis(),
                null, null, null, true, "sending");
        ChatMessageRepository.getInstance().sendMessage(groupChat, m).blockingFirst();
        TestBackend.signIn(me, "P001");
    }

    /** The texts a list shows, row by row from top to bottom, after laying it out on a phone-sized screen. */
    static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rowsTopToBottom(list)) {
            collectTexts(row, texts);
        }
        return texts;
    }

    /** The texts of the row at the bottom of a list, the one right above a chat's message field. */
    static List<String> lowestRowTexts(RecyclerView list) {
        List<View> rows = rowsTopToBottom(list);
        List<String> texts = new ArrayList<>();
        collectTexts(rows.get(rows.size() - 1), texts);
        return texts;
    }

    private static List<View> rowsTopToBottom(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps send on the text typed in the open chat, then hands the screen the sender's own copy,
     * as MQTT brings it when it comes back before the send's reply is handled on the main looper.
     */
    static void sendWithOwnCopyFirst(BaseChatActivity activity, String text, boolean groupChat) {
        activity.btnSend.performClick();
        Store store = TestBackend.server().store();
        Store.Message stored = null;
        for (long end = System.currentTimeMillis() + 15000; stored == null && System.currentTimeMillis() < end; ) {
            synchronized (store) {
                Store.Conversation chat = store.conversations.get(activity.getConversationId());
                if (chat != null) {
                    for (Store.Message m : chat.messages) {
                        if (m.text.equals(text)) stored = m;
                    }
                }
            }
            Thread.yield();
        }
        Message copy = new Message(text, String.valueOf(stored.senderId), activity.getConversationId(), stored.timestamp,
                null, null, null, true, "sent");
        copy.setMessageId(stored.id);
        copy.setConversationId(activity.getConversationId());
        activity.onMessage(groupChat, new Gson().toJson(copy));
    }

    /** Lets this much real time pass with the main looper running, for work that should not happen. */
    static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > until, millis + 5000);
    }

    /** Lets this much time pass on the main looper's clock, as a user's pause does for delayed UI work. */
    static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        Idle.waitFor(condition, timeoutMillis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
