/*
 * Drives the new-message screen against the test backend: two users are made contacts in the
 * shared store, one signs in, and the screen is built once to tap the only contact row and again
 * to tap the new-group link. Each tap is checked only through the intent the screen starts, by its
 * target class and extras, so the chat and selection screens are never run here.
 */
package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.kapp.R;
import com.velvifen.messaging.ui.create_message.CreateMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The inbox's "new message" screen lists my contacts; tapping one opens the direct chat with
 * that contact, and "new group" goes on to the group member selection in create mode.
 */
@RunWith(AndroidJUnit4.class)
public class CreateMessageTest {

    @Test
    public void pickAContactOrStartAGroup() {
        TestBackend.server();
        int alice = newUser("Alma", "Cruz");
        int bob = newUser("Badong", "Reyes");
        Store store = TestBackend.server().store();
        // The store is written while holding its lock, as the other tests do when they touch it.
        synchronized (store) {
            store.contacts.add(Store.pairKey(alice, bob));
        }
        TestBackend.signIn(alice, "P001");

        ActivityController<CreateMessageActivity> controller = Robolectric.buildActivity(CreateMessageActivity.class).setup();
        CreateMessageActivity activity = controller.get();
        // The list is touched only once the loaded contacts hold exactly one entry, Bob.
        waitFor(() -> activity.contacts.size() == 1, 15000);
        RecyclerView list = activity.findViewById(R.id.rv_create_message_contacts);
        // A RecyclerView makes its view holders only during layout, so without measuring and
        // laying it out the holder lookup on the next line would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The tap is seen only as the intent it queued; its contact extra must carry bob's id as a
        // string.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velvifen.messaging.ui.direct_chat.DirectChatActivity", chat.getComponent().getClassName());
        Contact contact = (Contact) chat.getSerializableExtra("key_obj_contact");
        assertEquals(String.valueOf(bob), contact.getUserId());

        // A fresh screen is built for the group path, so its started-activity queue holds only the
        // intent from the new-group tap.
        ActivityController<CreateMessageActivity> second = Robolectric.buildActivity(CreateMessageActivity.class).setup();
        second.get().findViewById(R.id.tv_new_group_chat).performClick();
        Intent group = shadowOf(second.get()).getNextStartedActivity();
        assertEquals("com.velvifen.messaging.ui.contact_selection.GroupChatContactSelectionActivity", group.getComponent().getClassName());
        assertEquals("key_action_create", group.getStringExtra("key_action_tag"));
    }
}
