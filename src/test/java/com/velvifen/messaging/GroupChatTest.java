/*
 * Covers four group flows against the test backend: picking members and naming a new group, the
 * name dialog being dropped when its screen is recreated, sending and receiving in an open group
 * chat, and removing, renaming, adding and leaving from the info screen. Helpers set up state in
 * the shared store under its lock, sign users in, and create a group straight through the
 * repository API, so each test starts at the screen under check with the extras its caller would
 * set. Screens are linked by reading the intent one started and either building the next screen
 * from it or handing a result back with receiveResult.
 */
package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.pause;
import static com.velvifen.messaging.ChatTestSupport.settle;
import static com.velvifen.messaging.ChatTestSupport.provideMqttService;
import static com.velvifen.messaging.ChatTestSupport.sendAs;
import static com.velvifen.messaging.ChatTestSupport.sendWithOwnCopyFirst;
import static com.velvifen.messaging.ChatTestSupport.lowestRowTexts;
import static com.velvifen.messaging.ChatTestSupport.shownTexts;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static com.velvifen.messaging.ChatTestSupport.waitForSubscriptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.kapp.R;
import com.velvifen.messaging.service.model.request.CreateGroupChatReq;
import com.velvifen.messaging.ui.contact_selection.GroupChatContactSelectionActivity;
import com.velvifen.messaging.ui.group_chat.GroupChatActivity;
import com.velvifen.messaging.ui.group_chat_info.GroupChatInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.messaging.repository.MessagingRepository;
import app.ui.dialog.InputDialogFragment;
import app.ui.dialog2.RenameGcDialog;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * Chat in a group, creating a group and adding members, and managing a group, each screen
 * started with the extras its callers set; group messages arrive over MQTT on kapp/groupchat/&lt;user id&gt;.
 */
@RunWith(AndroidJUnit4.class)
public class GroupChatTest {

    /**
     * Makes the two users contacts by adding their pair key, holding the store's lock while
     * writing.
     */
    private static void makeContacts(int a, int b) {
        Store store = TestBackend.server().store();
        synchronized (store) {
            store.contacts.add(Store.pairKey(a, b));
        }
    }

    /** The owner creates a group with these contacts from their device. */
    private static String createGroup(int owner, int... members) {
        // The owner is signed in first, so the repository's API call below creates the group as
        // that user.
        TestBackend.signIn(owner, "P001");
        List<String> ids = new ArrayList<>();
        for (int m : members) {
            makeContacts(owner, m);
            ids.add(String.valueOf(m));
        }
        // blockingFirst waits for the create call's first emission, so the group id is returned
        // only after the backend has answered.
        return MessagingRepository.getInstance().api.doCreateGroupChat(new CreateGroupChatReq(ids, "Hikers"))
                .blockingFirst().getGroupId();
    }

    /**
     * The lock covers only the lookup; the stored object itself is returned, so a caller reading
     * it later sees changes made after this call.
     */
    private static Store.Conversation group(String groupId) {
        Store store = TestBackend.server().store();
        synchronized (store) {
            return store.conversations.get(groupId);
        }
    }

    private static int messageCount(String groupId) {
        Store store = TestBackend.server().store();
        synchronized (store) {
            return store.conversations.get(groupId).messages.size();
        }
    }

    /** Ticks the row of the list that shows this name, as a tap on the row does. */
    private static void tapRow(RecyclerView list, String name) {
        // shownTexts runs on the list before its children are read, the same step taken before
        // each row lookup here; its result is not kept.
        shownTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The whole name must match exactly, and the click goes to the row's rl_item_view
            // child, not to the row view.
            if (((TextView) row.findViewById(R.id.tv_contact_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.rl_item_view).performClick();
                return;
            }
        }
        // Only rows attached as children are searched, so a name scrolled out of view fails here
        // just like one that is missing.
        throw new AssertionError(name + " not shown");
    }

    private static void confirm() {
        // Presses the positive button of the most recently shown dialog, which must be a platform
        // AlertDialog or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The owner, signed in with these contacts, on the member selection as CreateMessageActivity's "new group" starts it. */
    private static ActivityController<GroupChatContactSelectionActivity> newGroupSelection(int owner, int... contacts) {
        // Contacts are stored before sign-in and before the screen is built, and the create-mode
        // tag matches what the new-message screen sets.
        for (int c : contacts) makeContacts(owner, c);
        TestBackend.signIn(owner, "P001");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), GroupChatContactSelectionActivity.class)
                .putExtra("key_action_tag", "key_action_create");
        ActivityController<GroupChatContactSelectionActivity> controller =
                Robolectric.buildActivity(GroupChatContactSelectionActivity.class, start).setup();
        GroupChatContactSelectionActivity activity = controller.get();
        // Both the adapter and the Next menu item must exist before rows are tapped or Next is
        // checked.
        waitFor(() -> activity.rvContacts.getAdapter() != null && activity.actionNextItem != null, 15000);
        return controller;
    }

    @Test
    public void createGroupFromTheMemberSelection() {
        TestBackend.server();
        int alice = newUser("Ana", "Go");
        int bob = newUser("Ben", "Uy");
        int carol = newUser("Cora", "Tan");
        GroupChatContactSelectionActivity activity = newGroupSelection(alice, bob, carol).get();
        List<String> shown = shownTexts(activity.rvContacts);
        assertTrue(shown.contains("Ben Uy"));
        assertTrue(shown.contains("Cora Tan"));

        tapRow(activity.rvContacts, "Ben Uy");
        // Next stays disabled with one pick and is enabled only after the second.
        assertFalse(activity.actionNextItem.isEnabled());
        tapRow(activity.rvContacts, "Cora Tan");
        assertTrue(activity.actionNextItem.isEnabled());
        // both picks show side by side in the strip
        List<String> picked = shownTexts(activity.rvSelectedContacts);
        // The strip shows first names only, unlike the full names in the list; the picked texts go
        // into the failure message.
        assertTrue(picked.toString(), picked.contains("Ben") && picked.contains("Cora"));
        // performIdentifierAction returns true only when the menu performed the Next item, which
        // brings up the group-name dialog.
        assertTrue(activity.mToolbar.getMenu().performIdentifierAction(R.id.action_next, 0));
        // The dialog's view must exist before its edit text and buttons are used below.
        waitFor(() -> activity.groupNameDialog != null && activity.groupNameDialog.getView() != null, 5000);

        InputDialogFragment dialog = activity.groupNameDialog;
        dialog.getAppCompatEditText().setText("Hikers");
        dialog.getView().findViewById(R.id.btn_positive).performClick();
        // The chat intent appears asynchronously after the name is submitted, so this polls with
        // peek and only then takes it off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        String groupId = chat.getStringExtra("key_group_id");
        // For a group the chat gets the group id also as its conversation id.
        assertEquals(groupId, chat.getStringExtra("key_conversation_id"));
        assertEquals("Hikers", chat.getStringExtra("key_group_name"));
        assertTrue(activity.isFinishing());
        Store.Conversation group = group(groupId);
        assertEquals("Hikers", group.name);
        // Three members although two were picked; the next check covers the picked two.
        assertEquals(3, group.members.size());
        assertTrue(group.members.contains(bob) && group.members.contains(carol));
    }

    @Test
    public void theGroupNameDialogClosesWhenTheScreenIsRecreated() {
        TestBackend.server();
        ActivityController<GroupChatContactSelectionActivity> controller =
                newGroupSelection(newUser("Ana", "Go"), newUser("Ben", "Uy"), newUser("Cora", "Tan"));
        GroupChatContactSelectionActivity activity = controller.get();
        tapRow(activity.rvContacts, "Ben Uy");
        tapRow(activity.rvContacts, "Cora Tan");
        activity.mToolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
        waitFor(() -> activity.groupNameDialog != null && activity.groupNameDialog.getView() != null, 5000);

        // a rotation: the system makes the dialog again, without the listeners the screen gave it
        controller.recreate();
        // recreate replaces the activity, so the controller's get now returns the new instance,
        // whose fragments are the ones checked for a leftover name dialog.
        GroupChatContactSelectionActivity again = controller.get();
        waitFor(() -> again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof InputDialogFragment), 5000);
    }

    @Test
    public void messageReachesTheOpenGroupChatAndABlankOneIsNotSent() {
        TestBackend.server();
        int alice = newUser("Ada", "Ong");
        int bob = newUser("Bert", "Sy");
        int carol = newUser("Cyd", "Yu");
        String groupId = createGroup(alice, bob, carol);

        // createGroup left alice signed in; bob signs in now so the chat screen acts for him.
        TestBackend.signIn(bob, "P001");
        provideMqttService();
        // as a tap on the group in the inbox starts it
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), GroupChatActivity.class)
                .putExtra("key_group_id", groupId)
                .putExtra("key_group_name", "Hikers")
                .putExtra("key_conversation_id", groupId)
                .putExtra("key_notification_id", 0);
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, start).setup().get();
        assertEquals("Hikers", activity.tvTitle.getText().toString());
        // Waiting for bob's subscriptions before alice sends makes sure her message goes out after
        // the chat listens for it.
        waitForSubscriptions(bob);
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE, 15000);
        // An empty group shows the no-chat view once loading ends; it hides after the first
        // message below.
        assertEquals(View.VISIBLE, activity.layout_no_chat.getVisibility());

        // a blank message: whitespace keeps send disabled, and an empty text sends nothing
        activity.etMessage.setText("   ");
        assertFalse(activity.btnSend.isEnabled());
        activity.etMessage.setText("");
        // Clicking send with empty text tests the send path itself, beyond the disabled button
        // that whitespace gave.
        activity.btnSend.performClick();
        // settle gives any send a chance to run before three places are checked empty: the
        // screen's messages, the no-chat view and the stored count.
        settle(1000);
        assertTrue(activity.viewModel.messages.isEmpty());
        assertEquals(View.VISIBLE, activity.layout_no_chat.getVisibility());
        assertEquals(0, messageCount(groupId));

        // alice posts from outside the screen, so the row can only come from delivery to bob's
        // open chat.
        sendAs(alice, groupId, true, "Trail at six", bob);
        waitFor(() -> shownTexts(activity.listChat).contains("Trail at six"), 15000);
        assertEquals(View.GONE, activity.layout_no_chat.getVisibility());

        activity.etMessage.setText("On my way");
        assertTrue(activity.btnSend.isEnabled());
        // the own copy comes back over MQTT before the send's reply: still one row
        sendWithOwnCopyFirst(activity, "On my way", true);
        // Waits until each row with this text is marked sent; allMatch is also true when no row
        // has it yet, so the exact count of one is checked next.
        waitFor(() -> activity.viewModel.messages.stream()
                .filter(m -> "On my way".equals(m.getMessage())).allMatch(m -> "sent".equals(m.getStatus())), 15000);
        assertEquals(1, Collections.frequency(shownTexts(activity.listChat), "On my way"));
        // the sent message is the newest, right above the field
        assertTrue(lowestRowTexts(activity.listChat).contains("On my way"));
        assertEquals("", activity.etMessage.getText().toString());
        Store.Conversation group = group(groupId);
        synchronized (TestBackend.server().store()) {
            // Two stored messages with alice's first, so bob's send sits at index 1.
            assertEquals(2, group.messages.size());
            assertEquals("On my way", group.messages.get(1).text);
            assertEquals(bob, group.messages.get(1).senderId);
        }

        // the header opens the group's info screen; a rename there comes back to the header
        activity.tvTitle.performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(groupId, info.getStringExtra("key_group_id"));
        // receiveResult hands the screen an OK result carrying a new name, as the info screen
        // returns after a rename, and the header must show it.
        shadowOf(activity).receiveResult(info, Activity.RESULT_OK, new Intent().putExtra("key_group_name", "Summit"));
        assertEquals("Summit", activity.tvTitle.getText().toString());
        activity.presenter.disconnect();
    }

    @Test
    public void manageTheGroupFromItsInfoScreen() {
        TestBackend.server();
        int alice = newUser("Amy", "Co");
        int bob = newUser("Bill", "Ng");
        int carol = newUser("Cel", "Li");
        int dave = newUser("Dan", "Ro");
        // createGroup leaves alice signed in, so the info screens below act for her; dave becomes
        // her contact only afterwards, kept for the add step.
        String groupId = createGroup(alice, bob, carol);
        makeContacts(alice, dave);

        // as the group chat's info button starts it
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), GroupChatInfoActivity.class)
                .putExtra("key_group_id", groupId)
                .putExtra("key_group_name", "Hikers");
        GroupChatInfoActivity info = Robolectric.buildActivity(GroupChatInfoActivity.class, start).setup().get();
        // Three members, and the list shows alice's own row beside the two she added.
        waitFor(() -> info.memberTotal == 3, 15000);
        assertEquals("3 Members", info.tvMembersCount.getText().toString());
        List<String> shown = shownTexts(info.rvContacts);
        assertTrue(shown.contains("Bill Ng") && shown.contains("Cel Li") && shown.contains("Amy Co"));

        // remove a member
        shownTexts(info.rvContacts);
        for (int i = 0; i < info.rvContacts.getChildCount(); i++) {
            View row = info.rvContacts.getChildAt(i);
            View name = row.findViewById(R.id.tv_contact_name);
            if (((TextView) name).getText().toString().equals("Cel Li")) {
                // one line: the avatar, the name beside it, the remove icon at the row's end
                View remove = row.findViewById(R.id.iv_remove_member);
                // The name starts at or right of the avatar's right edge, the remove icon starts
                // at or right of the name's right edge, and the icon's top lies above the name's
                // bottom, so all three sit on one line.
                assertTrue(name.getLeft() >= row.findViewById(R.id.iv_profile_pic).getRight()
                        && remove.getLeft() >= name.getRight() && remove.getTop() < name.getBottom());
                // The click alone removes nothing; the member goes only after confirm presses the
                // dialog's positive button.
                remove.performClick();
            }
        }
        confirm();
        // The total drops to two only after the backend answers, so it is polled.
        waitFor(() -> info.memberTotal == 2, 15000);
        assertEquals("2 Members", info.tvMembersCount.getText().toString());
        assertFalse(shownTexts(info.rvContacts).contains("Cel Li"));
        assertFalse(group(groupId).members.contains(carol));

        // a rotation while the rename dialog shows: the system makes it again without its listener, so it closes
        ActivityController<GroupChatInfoActivity> rotated = Robolectric.buildActivity(GroupChatInfoActivity.class, start).setup();
        rotated.get().findViewById(R.id.ll_rename).performClick();
        // renameDialog returns only a dialog whose view exists, so this waits until the dialog is
        // fully shown.
        waitFor(() -> renameDialog(rotated.get()) != null, 5000);
        rotated.recreate();
        waitFor(() -> rotated.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof RenameGcDialog), 5000);
        rotated.pause().stop().destroy();

        // rename
        info.findViewById(R.id.ll_rename).performClick();
        waitFor(() -> renameDialog(info) != null, 5000);
        RenameGcDialog rename = renameDialog(info);
        pause(300);
        ((TextView) rename.getView().findViewById(R.id.et_group_name)).setText("Summit");
        // Submitting the rename finishes the info screen with an OK result whose extra holds the
        // new name, which the store must hold as well.
        rename.getView().findViewById(R.id.btn_rename).performClick();
        waitFor(info::isFinishing, 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("Summit", shadowOf(info).getResultIntent().getStringExtra("key_group_name"));
        assertEquals("Summit", group(groupId).name);

        // add a member: the selection screen in add mode, as the info screen starts it
        GroupChatInfoActivity renamed = Robolectric.buildActivity(GroupChatInfoActivity.class,
                new Intent(start).putExtra("key_group_name", "Summit")).setup().get();
        waitFor(() -> renamed.memberTotal == 2, 15000);
        renamed.findViewById(R.id.iv_add_members).performClick();
        Intent add = shadowOf(renamed).getNextStartedActivity();
        // The add button starts the selection screen in add mode, and that very intent builds it.
        assertEquals("key_action_add", add.getStringExtra("key_action_tag"));
        GroupChatContactSelectionActivity selection =
                Robolectric.buildActivity(GroupChatContactSelectionActivity.class, add).setup().get();
        waitFor(() -> selection.rvContacts.getAdapter() != null && selection.actionNextItem != null, 15000);
        tapRow(selection.rvContacts, "Dan Ro");
        // In add mode a single pick enables Next, unlike the create flow, which keeps it disabled
        // after one.
        assertTrue(selection.actionNextItem.isEnabled());
        selection.mToolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
        // Next adds dave on the backend, and the selection finishes with OK once that completes.
        waitFor(selection::isFinishing, 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        assertTrue(group(groupId).members.contains(dave));
        // Handing the add result back makes the info screen finish as well.
        shadowOf(renamed).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(renamed.isFinishing());

        // leave and delete
        GroupChatInfoActivity again = Robolectric.buildActivity(GroupChatInfoActivity.class,
                new Intent(start).putExtra("key_group_name", "Summit")).setup().get();
        // Three members again now that dave was added.
        waitFor(() -> again.memberTotal == 3, 15000);
        again.findViewById(R.id.tv_leave_group).performClick();
        confirm();
        // After the confirmation, the screen finishes with OK and alice is off the member list.
        waitFor(again::isFinishing, 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertFalse(group(groupId).members.contains(alice));
    }

    /**
     * Returns the first RenameGcDialog whose view has been created, or null; a dialog added but
     * not yet given a view is skipped, so callers never touch a missing view.
     */
    private static RenameGcDialog renameDialog(GroupChatInfoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RenameGcDialog && f.getView() != null) {
                return (RenameGcDialog) f;
            }
        }
        return null;
    }
}
