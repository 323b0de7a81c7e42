/*
 * Drives one full share of a bulletin post between two users through the chat stack and the test
 * backend. Alice and Bob are stored as contacts, and Bob's MQTT chat client collects every payload
 * it receives. Alice sends an ordinary message first, so that she has a recent conversation with
 * Bob. The share screen is then built with the post as an extra; its view model's contact list is
 * waited on, narrowed by a search, and a tap on Bob sends the post. Each `signIn` comes right
 * before the steps taken as that user. The last part opens Bob's chat and checks that it shows
 * both messages.
 */
package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.connectChatClient;
import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.provideMqttService;
import static com.velvifen.messaging.ChatTestSupport.shownTexts;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.Post;
import com.velvifen.messaging.model.RecentContact;
import com.velvifen.messaging.ui.direct_chat.DirectChatActivity;
import com.velvifen.messaging.ui.share_post.SharePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.ChatClient;
import app.messaging.repository.ChatMessageRepository;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * Share a bulletin post to a contact. The share screen opens as the post's share button
 * opens it, lists the recent conversations from the server, finds the contact by name, and a tap
 * on the contact found sends the post; the contact receives it over MQTT, and the chat that holds
 * it shows the post's card.
 */
@RunWith(AndroidJUnit4.class)
public class SharePostTest {

    @Test
    public void shareAPostToAContact() {
        TestBackend.server();
        int alice = newUser("Alice", "Santos");
        int bob = newUser("Bob", "Lim");
        Store store = TestBackend.server().store();
        // The store is locked while the contact pair is added, because the server's own threads
        // read the same collections.
        synchronized (store) {
            store.contacts.add(Store.pairKey(alice, bob));
        }
        // The returned id is what Bob's received message must carry later on.
        String postId = TestBackend.server().createBulletinPost("P001", "transport", "Road works", "Main road closed", "City", false, 0);

        TestBackend.signIn(bob, "P001");
        provideMqttService();
        // The listener runs on the chat client's thread while the test thread polls the size, so
        // the list must allow concurrent reads and writes.
        List<String> received = new CopyOnWriteArrayList<>();
        ChatClient client = connectChatClient(bob);
        // Only the raw payload string is kept, and the group flag is ignored. The index in
        // `received` therefore follows the arrival order: 0 is the greeting and 1 is the shared
        // post.
        client.listener = (isGroupChat, data) -> received.add(data);

        // From here on the repository and the share screen act as Alice.
        TestBackend.signIn(alice, "P001");
        Message first = new Message("Hi", String.valueOf(alice), String.valueOf(bob), System.currentTimeMillis(),
                null, null, null, true, "sending");
        // `blockingFirst` waits for the send's first emission, and the wait below confirms that
        // Bob got it before the share screen opens.
        ChatMessageRepository.getInstance().sendMessage(false, first).blockingFirst();
        waitFor(() -> received.size() == 1, 15000);

        // The post is built from JSON so that it carries the server's post id under the `post_id`
        // key.
        Post post = new Gson().fromJson("{\"post_id\":\"" + postId + "\",\"title\":\"Road works\",\"body\":\"Main road closed\",\"category\":\"transport\",\"source\":\"City\",\"timestamp\":" + System.currentTimeMillis() + "}", Post.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SharePostActivity.class);
        intent.putExtra("key_post_type", "type_bulletin");
        intent.putExtra("key_obj_post", post);
        ActivityController<SharePostActivity> controller = Robolectric.buildActivity(SharePostActivity.class, intent).setup();
        SharePostActivity activity = controller.get();

        // The contacts load asynchronously, so the wait needs both a non-null and a non-empty
        // list. Bob is the only conversation Alice has, so he is row 0.
        waitFor(() -> activity.viewModel.recentContacts.getValue() != null
                && !activity.viewModel.recentContacts.getValue().isEmpty(), 15000);
        RecentContact bobRow = activity.viewModel.recentContacts.getValue().get(0);
        assertEquals(String.valueOf(bob), bobRow.getSenderId());

        activity.searchView_contacts.getEdittext().setText("Bob");
        // The search runs on the keyboard's search action, not on the text change alone.
        activity.searchView_contacts.getEdittext().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !activity.viewModel.isLoading.getValue()
                && activity.viewModel.recentContacts.getValue().size() == 1, 15000);
        RecentContact found = activity.viewModel.recentContacts.getValue().get(0);
        assertEquals(String.valueOf(bob), found.getSenderId());

        // This tap is what sends the post. The second payload must then hold the same post id, and
        // the row's `isSent` flag turns true once the send completes.
        activity.onContactClicked(found);
        waitFor(() -> received.size() == 2, 15000);
        Message shared = new Gson().fromJson(received.get(1), Message.class);
        assertEquals(postId, shared.post.postId);
        waitFor(() -> found.isSent, 15000);
        assertTrue(found.isSent);

        // The share screen and Bob's collecting client are torn down before Bob's chat screen
        // opens its own connection.
        controller.pause().stop().destroy();
        client.disconnect();

        // Bob opens the chat with Alice: it shows her message and the shared post's card.
        TestBackend.signIn(bob, "P001");
        Intent chat = new Intent(ApplicationProvider.getApplicationContext(), DirectChatActivity.class)
                .putExtra("key_obj_contact", new Contact(String.valueOf(alice), "Alice", "Santos", ""))
                .putExtra("key_conversation_id", "");
        DirectChatActivity bobsChat = Robolectric.buildActivity(DirectChatActivity.class, chat).setup().get();
        // The post title appears once the card is rendered; "Hi" is then checked in the same list.
        waitFor(() -> shownTexts(bobsChat.listChat).contains("Road works"), 15000);
        assertTrue(shownTexts(bobsChat.listChat).contains("Hi"));
        bobsChat.presenter.disconnect();
    }
}
