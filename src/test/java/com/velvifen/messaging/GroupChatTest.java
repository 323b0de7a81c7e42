package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.connectChatClient;
import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.provideMqttService;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Message;
import com.velvifen.messaging.service.model.request.CreateGroupChatReq;
import com.velvifen.messaging.service.model.request.RemoveGroupChatMemberReq;
import com.velvifen.messaging.service.model.request.RenameGroupChatReq;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.ChatClient;
import app.chat.group.GroupChatViewModel;
import app.group.create.GroupCreateViewModel;
import app.messaging.repository.ConversationRepository;
import app.messaging.repository.MessagingRepository;
import app.util.BaseRequestBuilder;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * J41 (chat in a group), J42 (create a group), J43 (manage a group), through the view models and
 * repositories the group screens use; members receive over MQTT on kapp/groupchat/&lt;user id&gt;.
 */
@RunWith(AndroidJUnit4.class)
public class GroupChatTest {

    private static void makeContacts(int a, int b) {
        Store store = TestBackend.server().store();
        synchronized (store) {
            store.contacts.add(Store.pairKey(a, b));
        }
    }

    private static String createGroup(int owner, int... members) {
        TestBackend.signIn(owner, "P001");
        List<String> ids = new ArrayList<>();
        for (int m : members) {
            makeContacts(owner, m);
            ids.add(String.valueOf(m));
        }
        return MessagingRepository.getInstance().api.doCreateGroupChat(new CreateGroupChatReq(ids, "Hikers"))
                .blockingFirst().getGroupId();
    }

    @Test
    public void createGroupWithTwoContacts() {
        TestBackend.server();
        int alice = newUser("Ana", "Go");
        int bob = newUser("Ben", "Uy");
        int carol = newUser("Cora", "Tan");
        makeContacts(alice, bob);
        makeContacts(alice, carol);
        TestBackend.signIn(alice, "P001");

        GroupCreateViewModel vm = new GroupCreateViewModel();
        vm.loadContactList(null);
        waitFor(() -> vm.contacts.getValue() != null, 15000);
        List<String> ids = new ArrayList<>();
        for (Contact c : vm.contacts.getValue().getContacts()) {
            ids.add(c.getUserId());
        }
        assertEquals(2, ids.size());

        vm.createNewGroupChat(ids.subList(0, 1), "Solo");
        waitFor(() -> vm.errorMessage.getValue() != null, 15000);
        assertTrue(vm.groupChat.getValue() == null);

        vm.createNewGroupChat(ids, " Hikers ");
        waitFor(() -> vm.groupChat.getValue() != null, 15000);
        String groupId = vm.groupChat.getValue().getGroupId();
        Store.Conversation group = TestBackend.server().store().conversations.get(groupId);
        assertEquals("Hikers", group.name);
        assertEquals(3, group.members.size());
    }

    @Test
    public void groupMessageReachesMembersOverMqtt() {
        TestBackend.server();
        int alice = newUser("Ada", "Ong");
        int bob = newUser("Bert", "Sy");
        int carol = newUser("Cyd", "Yu");
        String groupId = createGroup(alice, bob, carol);

        TestBackend.signIn(bob, "P001");
        provideMqttService();
        List<String> received = new CopyOnWriteArrayList<>();
        List<Boolean> groupFlags = new CopyOnWriteArrayList<>();
        ChatClient client = connectChatClient(bob);
        client.listener = (isGroupChat, data) -> {
            groupFlags.add(isGroupChat);
            received.add(data);
        };

        TestBackend.signIn(alice, "P001");
        GroupChatViewModel vm = new GroupChatViewModel();
        vm.groupId = groupId;
        vm.conversationId = groupId;
        Message m = new Message("Trail at six", String.valueOf(alice), groupId, System.currentTimeMillis(),
                null, null, null, true, "sending");
        vm.messages.add(0, m);
        vm.resendMessage(m, groupId);
        waitFor(() -> !"sending".equals(m.getStatus()), 15000);
        assertEquals("sent", m.getStatus());

        waitFor(() -> !received.isEmpty(), 15000);
        Message got = new Gson().fromJson(received.get(received.size() - 1), Message.class);
        assertEquals("Trail at six", got.getMessage());
        assertEquals(groupId, got.getConversationId());
        assertTrue(groupFlags.get(groupFlags.size() - 1));
        client.disconnect();
    }

    @Test
    public void renameRemoveMemberAndLeave() {
        TestBackend.server();
        int alice = newUser("Amy", "Co");
        int bob = newUser("Bill", "Ng");
        int carol = newUser("Cel", "Li");
        String groupId = createGroup(alice, bob, carol);

        TestBackend.signIn(bob, "P001");
        provideMqttService();
        List<String> received = new CopyOnWriteArrayList<>();
        ChatClient client = connectChatClient(bob);
        client.listener = (isGroupChat, data) -> received.add(data);

        TestBackend.signIn(alice, "P001");
        MessagingRepository repository = MessagingRepository.getInstance();
        ContactsRes members = repository.api.getGcMembers(groupId, 6, BaseRequestBuilder.build()).blockingFirst();
        assertEquals(3, members.getContacts().size());

        repository.api.renameGroupChat(new RenameGroupChatReq(groupId, "Summit")).blockingAwait();
        waitFor(() -> received.stream().anyMatch(d -> d.contains("rename_groupchat")), 15000);
        Message renamed = new Gson().fromJson(received.stream().filter(d -> d.contains("rename_groupchat")).findFirst().get(), Message.class);
        assertEquals("Summit", renamed.getGroupName());

        repository.api.removeGroupChatMember(new RemoveGroupChatMemberReq(String.valueOf(carol), groupId)).blockingAwait();
        assertEquals(2, TestBackend.server().store().conversations.get(groupId).members.size());

        ConversationRepository.getInstance().deleteConversation(groupId, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        Store.Conversation group = TestBackend.server().store().conversations.get(groupId);
        assertFalse(group.members.contains(alice));
        assertNotNull(group);
        client.disconnect();
    }
}
