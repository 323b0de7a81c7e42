/*
 * Stand-in for the app's backend: contacts and invitations (kept consistent on both sides), user
 * search, conversations and messages (direct and group) with their MQTT fan-out, seen receipts,
 * groups, the notification centre.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.HttpError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class SocialRoutes {
    private SocialRoutes() {}

    /** Contact status of `other` as `me` sees it. */
    static String status(Store st, int me, int other) {
        if (st.areContacts(me, other)) return "CONTACT";
        if (st.invite(me, other) != null) return "INVITED";
        if (st.invite(other, me) != null) return "INVITER";
        return "NON-CONTACT";
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- invitations
        s.route("POST", "chat/user/invite", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("user_id"));
            if (other.id == me.id) throw new HttpError(400, "You cannot add yourself.");
            String state = status(st, me.id, other.id);
            if (!state.equals("NON-CONTACT")) throw new HttpError(409, state.equals("CONTACT")
                    ? "You are already contacts." : state.equals("INVITED")
                    ? "You already sent a contact request." : "This user already sent you a contact request.");
            Store.Invite i = new Store.Invite();
            i.inviterId = me.id; i.inviteeId = other.id; i.timestamp = st.now();
            st.invites.add(i);
            s.notify(other, me, "PUSH_CONTACT_INVITE", "Contact request", me.fullName() + " wants to add you as a contact.",
                    true, true, true);
            return s.obj("message", "Contact request sent.");
        });

        s.route("DELETE", "chat/user/invite/cancel", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("invitee_id"));
            Store.Invite i = pendingOr403(st.invite(me.id, other.id));
            st.invites.remove(i);
            s.notify(other, me, "PUSH_CONTACT_CANCEL", "Contact request", me.fullName() + " cancelled the contact request.",
                    false, false, true);
            return s.obj("message", "Contact request cancelled.");
        });

        s.route("POST", "chat/user/invite/accept", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("inviter_id"));
            Store.Invite i = pendingOr403(st.invite(other.id, me.id));
            st.invites.remove(i);
            st.contacts.add(Store.pairKey(me.id, other.id));
            s.notify(other, me, "PUSH_CONTACT_INVITE_ACCEPT", "Contact request accepted",
                    me.fullName() + " accepted your contact request.", true, true, true);
            return s.obj("message", "Contact request accepted.");
        });

        s.route("DELETE", "chat/user/invite/reject", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("inviter_id"));
            Store.Invite i = pendingOr403(st.invite(other.id, me.id));
            st.invites.remove(i);
            s.notify(other, me, "PUSH_CONTACT_REJECT", "Contact request", me.fullName() + " declined the contact request.",
                    false, false, true);
            return s.obj("message", "Contact request declined.");
        });

        s.route("GET", "chat/user/invite/list/inbox", r -> {
            Store.User me = r.user();
            return invitePage(s, r, me, true);
        });

        s.route("GET", "chat/user/invite/list", r -> {
            Store.User me = r.user();
            return invitePage(s, r, me, false);
        });

        // ---- contacts
        s.route("GET", "users/contacts", r -> {
            Store.User me = r.user();
            Store.Conversation group = r.str("group_id") == null || r.str("group_id").isEmpty() ? null
                    : st.conversations.get(r.str("group_id"));
            List<Store.User> list = contactsOf(st, me, "");
            int offset = (int) r.num("last_seen", 0), limit = (int) r.num("pagination_limit", 20);
            List<Store.User> pageList = list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
            List<JsonElement> out = new ArrayList<>();
            for (Store.User u : pageList) out.add(contactJson(s, me, u, group));
            return s.obj("body", BackendServer.array(out), "total_member_count", group == null ? 0 : group.members.size(),
                    "lastSeen", String.valueOf(offset + pageList.size()), "message", "Success.",
                    "hasMore", offset + pageList.size() < list.size(), "isError", 0);
        });

        s.route("DELETE", "users/contacts/remove", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("user_id"));
            if (!st.contacts.remove(Store.pairKey(me.id, other.id))) throw new HttpError(404, "This user is not in your contacts.");
            s.notify(other, me, "PUSH_CONTACT_REMOVE", "Contact removed", me.fullName() + " removed you as a contact.",
                    false, false, true);
            return s.obj("message", "Contact removed.");
        });

        s.route("GET", "users/contacts/check/{user_id}", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("user_id"));
            return s.obj("message", "Success.", "is_contact", st.areContacts(me.id, other.id), "status", status(st, me.id, other.id));
        });

        // contact=true: my contacts by name; contact=false: my contacts and groups (share a post)
        s.route("GET", "user/search", r -> {
            Store.User me = r.user();
            String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
            int offset = (int) r.num("current_length", 0), limit = (int) r.num("pagination_limit", 20);
            List<JsonObject> all = new ArrayList<>();
            for (Store.User u : contactsOf(st, me, keyword)) {
                JsonObject j = contactJson(s, me, u, null);
                j.addProperty("sender_id", String.valueOf(u.id));
                j.addProperty("is_group_chat", false);
                j.addProperty("group_name", "");
                all.add(j);
            }
            if (!r.flag("contact")) for (Store.Conversation c : st.conversations.values())
                if (c.group && c.members.contains(me.id) && c.name.toLowerCase().contains(keyword))
                    all.add(s.obj("conversation_id", c.id, "sender_id", c.id, "user_id", c.id, "is_group_chat", true,
                            "group_name", c.name, "first_name", "", "last_name", "", "status", "CONTACT",
                            "timestamp", lastTime(c, me.id)));
            List<JsonObject> pageList = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
            return s.obj("contacts", BackendServer.array(pageList), "message", "Success.", "count", pageList.size(),
                    "current_length", offset + pageList.size(), "totalCount", all.size(),
                    "hasMore", offset + pageList.size() < all.size(), "isError", 0);
        });

        s.route("GET", "user/search/non-contact", r -> {
            Store.User me = r.user();
            String keyword = r.need("keyword").toLowerCase();
            int offset = (int) r.num("current_length", 0), limit = (int) r.num("pagination_limit", 20);
            List<Store.User> hits = st.users.values().stream().filter(u -> u.id != me.id && !st.areContacts(me.id, u.id)
                    && u.fullName().toLowerCase().contains(keyword))
                    .sorted(Comparator.comparing(Store.User::fullName)).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (Store.User u : hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size())))
                out.add(s.obj("user_id", String.valueOf(u.id), "first_name", u.firstName, "last_name", u.lastName,
                        "full_name", u.fullName(), "profile_pic", u.profilePic, "verified_badge", u.verifiedBadge,
                        "status", status(st, me.id, u.id)));
            return s.obj("searchResult", out, "message", hits.isEmpty() ? "No results found." : "Success.",
                    "count", out.size(), "current_length", offset + out.size(), "totalCount", hits.size(),
                    "hasMore", offset + out.size() < hits.size(), "isError", 0);
        });

        s.route("GET", "users/contacts/recent", r -> {
            Store.User me = r.user();
            long cursor = r.flag("is_old") ? r.num("timestamp", 0) : 0;
            int limit = (int) r.num("pagination_limit", 20);
            List<Store.Conversation> convs = st.conversations.values().stream()
                    .filter(c -> c.members.contains(me.id) && lastMessage(c, me.id) != null
                            && (cursor <= 0 || lastTime(c, me.id) < cursor))
                    .sorted(Comparator.comparingLong((Store.Conversation c) -> lastTime(c, me.id)).reversed())
                    .collect(Collectors.toList());
            JsonArray out = new JsonArray();
            long last = 0;
            for (Store.Conversation c : convs.subList(0, Math.min(limit, convs.size()))) {
                JsonObject j = conversationJson(s, c, me);
                out.add(j);
                last = lastTime(c, me.id);
            }
            return s.obj("isError", 0, "message", "Success.", "current_length", out.size(), "hasMore", convs.size() > limit,
                    "contacts", out, "last_message_timestamp", last);
        });

        // ---- conversations and messages
        s.route("GET", "chat/inbox", r -> {
            Store.User me = r.user();
            long since = r.num("cache_timestamp", 0);
            long cursor = r.num("timestamp", 0);
            int limit = (int) r.num("pagination_limit", 20);
            List<Store.Conversation> convs = st.conversations.values().stream()
                    .filter(c -> c.members.contains(me.id) && (c.group || lastMessage(c, me.id) != null))
                    .filter(c -> since <= 0 || lastTime(c, me.id) > since)
                    .filter(c -> cursor <= 0 || lastTime(c, me.id) < cursor)
                    .sorted(Comparator.comparingLong((Store.Conversation c) -> lastTime(c, me.id)).reversed())
                    .limit(limit < 0 ? Long.MAX_VALUE : limit).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (Store.Conversation c : convs) out.add(conversationJson(s, c, me));
            return s.obj("inbox", out);
        });

        s.route("POST", "chat/user/send", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("recipient_id"));
            if (other.id == me.id) throw new HttpError(400, "You cannot message yourself.");
            String id = BackendServer.directId(me.id, other.id);
            Store.Conversation c = st.conversations.get(id);
            if (c == null) {
                c = new Store.Conversation();
                c.id = id; c.creatorId = me.id; c.createdAt = st.now();
                c.members.add(Math.min(me.id, other.id)); c.members.add(Math.max(me.id, other.id));
                st.conversations.put(id, c);
            }
            return send(s, r, me, c);
        });

        s.route("POST", "groupchat/user/send", r -> {
            Store.User me = r.user();
            return send(s, r, me, memberGroup(st, r.str("recipient_id"), me));
        });

        s.route("GET", "chat/user/messages/{contact_id}", r -> {
            Store.User me = r.user();
            Store.User other = s.userOr404(r.str("contact_id"));
            Store.Conversation c = st.conversations.get(BackendServer.directId(me.id, other.id));
            return s.obj("message", "Success.", "messages", c == null ? new JsonArray() : messagePage(s, r, c, me));
        });

        s.route("GET", "groupchat/user/messages/{group_id}", r -> {
            Store.User me = r.user();
            return s.obj("message", "Success.", "messages", messagePage(s, r, memberGroup(st, r.str("group_id"), me), me));
        });

        // Messages newer than cache_timestamp in a thread (contact id or group id)
        s.route("GET", "chat/thread/{id}", r -> {
            Store.User me = r.user();
            String id = r.str("id");
            Store.Conversation c = st.conversations.get(id);
            if (c == null && BackendServer.parseId(id) > 0) c = st.conversations.get(BackendServer.directId(me.id, BackendServer.parseId(id)));
            long since = r.num("cache_timestamp", 0);
            int count = 0;
            if (c != null && c.members.contains(me.id))
                for (Store.Message m : visibleMessages(c, me.id)) if (m.timestamp > since) count++;
            return s.obj("message", "Success.", "message_count", count);
        });

        // Seen receipt: marks the thread read up to the message and tells the other side
        s.route("POST", "chat/user/open", r -> {
            Store.User me = r.user();
            String to = r.need("recipient_id");
            Store.Conversation c = st.conversations.get(to);
            if (c == null) c = st.conversations.get(BackendServer.directId(me.id, s.userOr404(to).id));
            if (c == null || !c.members.contains(me.id)) throw new HttpError(404, "Conversation not found.");
            String messageId = r.str("message_id");
            Store.Message opened = null;
            for (Store.Message m : c.messages) if (m.id.equals(messageId)) opened = m;
            if (opened == null) throw new HttpError(404, "Message not found.");
            c.openedUpTo.merge(me.id, opened.timestamp, Math::max);
            if (!c.group && opened.senderId != me.id) {
                JsonObject ev = messageJson(s, c, opened, opened.senderId);
                ev.addProperty("event", "open");
                ev.addProperty("sender_id", String.valueOf(me.id));
                ev.addProperty("recipient_id", String.valueOf(opened.senderId));
                ev.addProperty("user_id", String.valueOf(me.id));
                ev.addProperty("first_name", me.firstName);
                ev.addProperty("last_name", me.lastName);
                ev.addProperty("profile_pic", me.profilePic);
                ev.addProperty("verified_badge", me.verifiedBadge);
                ev.addProperty("is_my_message", true);
                s.publish("kapp/chat/" + opened.senderId, ev);
            }
            return s.obj("error", 0, "message", "Success.");
        });

        s.route("DELETE", "chat/user/thread/delete", r -> {
            Store.User me = r.user();
            Store.Conversation c = st.conversations.get(r.need("thread_id"));
            if (c == null || !c.members.contains(me.id) || c.group) throw new HttpError(404, "Conversation not found.");
            c.clearedAt.put(me.id, st.now());
            s.publish("kapp/chat/" + me.id, event(s, c, "delete thread", me.id, "recipient_id", me.id));
            return s.obj("message", "Conversation deleted.");
        });

        // ---- groups
        s.route("POST", "groupchat/create", r -> {
            Store.User me = r.user();
            String name = r.need("group_name").trim();
            Set<Integer> members = new LinkedHashSet<>();
            if (r.body.has("members")) for (JsonElement e : r.body.getAsJsonArray("members")) {
                Store.User u = s.userOr404(e.getAsString());
                if (u.id != me.id) members.add(u.id);
            }
            if (members.size() < 2) throw new HttpError(400, "Choose at least two members.");
            for (int id : members) if (!st.areContacts(me.id, id)) throw new HttpError(403, "You can only add your contacts.");
            Store.Conversation c = new Store.Conversation();
            c.id = "group:" + st.nextGroupId++;
            c.group = true; c.name = name; c.creatorId = me.id; c.createdAt = st.now();
            c.members.add(me.id);
            c.members.addAll(members);
            st.conversations.put(c.id, c);
            groupEvent(s, c, event(s, c, "created group", me.id));
            return s.obj("error", "0", "message", "Group created.", "group_id", c.id);
        });

        s.route("PUT", "groupchat/rename", r -> {
            Store.User me = r.user();
            Store.Conversation c = memberGroup(st, r.str("group_id"), me);
            c.name = r.need("group_name").trim();
            groupEvent(s, c, event(s, c, "rename_groupchat", me.id));
            return s.obj("message", "Group renamed.");
        });

        s.route("POST", "groupchat/user/invite", r -> {
            Store.User me = r.user();
            Store.Conversation c = memberGroup(st, r.str("group_id"), me);
            List<Integer> added = new ArrayList<>();
            if (r.body.has("members")) for (JsonElement e : r.body.getAsJsonArray("members")) {
                Store.User u = s.userOr404(e.getAsString());
                if (!st.areContacts(me.id, u.id)) throw new HttpError(403, "You can only add your contacts.");
                if (!c.members.contains(u.id)) added.add(u.id);
            }
            if (added.isEmpty()) throw new HttpError(400, "Choose members to add.");
            c.members.addAll(added);
            for (int id : added) groupEvent(s, c, event(s, c, "invite to group chat", me.id, "user_id", id));
            return s.obj("message", "Members added.");
        });

        // Leave ({thread_id}) or remove a member ({user_id, thread_id}, group creator only)
        s.route("DELETE", "groupchat/leave", r -> {
            Store.User me = r.user();
            Store.Conversation c = memberGroup(st, r.str("thread_id"), me);
            String target = r.str("user_id");
            if (target == null || target.isEmpty() || BackendServer.parseId(target) == me.id) {
                groupEvent(s, c, event(s, c, "leave and delete thread", me.id));
                c.members.remove(me.id);
            } else {
                if (c.creatorId != me.id) throw new HttpError(403, "Only the group's creator can remove members.");
                int id = BackendServer.parseId(target);
                if (!c.members.contains(id)) throw new HttpError(404, "This user is not in the group.");
                groupEvent(s, c, event(s, c, "remove gc member", me.id, "user_id", id));
                c.members.remove(id);
            }
            if (c.members.isEmpty()) st.conversations.remove(c.id);
            return s.obj("message", "Success.");
        });

        s.route("GET", "groupchat/members", r -> {
            Store.User me = r.user();
            Store.Conversation c = memberGroup(st, r.str("group_id"), me);
            int limit = (int) r.num("pagination_limit", -1);
            List<Integer> ids = new ArrayList<>(c.members);
            List<JsonElement> out = new ArrayList<>();
            for (int id : ids.subList(0, limit < 0 ? ids.size() : Math.min(limit, ids.size())))
                out.add(contactJson(s, me, st.users.get(id), c));
            return s.obj("body", BackendServer.array(out), "total_member_count", ids.size(), "lastSeen", String.valueOf(out.size()),
                    "message", "Success.", "hasMore", out.size() < ids.size(), "isError", 0);
        });

        // ---- notification centre
        s.route("GET", "user/notifications", r -> {
            Store.User me = r.user();
            long cursor = r.flag("is_old") ? r.num("timestamp", 0) : 0;
            int limit = (int) r.num("pagination_limit", 20);
            List<Store.Notification> mine = st.notifications.stream()
                    .filter(n -> n.recipientId == me.id && (cursor <= 0 || n.timestamp < cursor))
                    .sorted(Comparator.comparingLong((Store.Notification n) -> n.timestamp).reversed()).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (Store.Notification n : mine.subList(0, Math.min(limit, mine.size()))) out.add(s.notificationJson(n));
            return s.obj("isError", 0, "message", "Success.", "hasMore", mine.size() > limit, "body", out);
        });

        s.route("POST", "user/notifications", r -> {
            Store.User me = r.user();
            String id = r.need("notification_center_id");
            for (Store.Notification n : st.notifications)
                if (String.valueOf(n.id).equals(id) && n.recipientId == me.id) { n.status = "read"; return s.obj("message", "Success."); }
            throw new HttpError(404, "Notification not found.");
        });
    }

    private static Store.Invite pendingOr403(Store.Invite i) {
        if (i == null) throw new HttpError(403, "This request is no longer available.");
        return i;
    }

    private static JsonObject invitePage(BackendServer s, BackendServer.Req r, Store.User me, boolean received) {
        Store st = s.store;
        long cursor = r.flag("is_old") ? r.num("timestamp", 0) : 0;
        int limit = (int) r.num("pagination_limit", 20);
        List<Store.Invite> list = st.invites.stream()
                .filter(i -> (received ? i.inviteeId : i.inviterId) == me.id && (cursor <= 0 || i.timestamp < cursor))
                .sorted(Comparator.comparingLong((Store.Invite i) -> i.timestamp).reversed()).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (Store.Invite i : list.subList(0, Math.min(limit, list.size()))) {
            JsonObject j = contactJson(s, me, st.users.get(received ? i.inviterId : i.inviteeId), null);
            j.addProperty("timestamp", i.timestamp);
            out.add(j);
        }
        return s.obj("message", "Success.", received ? "invites_list" : "invited_list", out, "error", 0,
                "hasMore", list.size() > limit, "totalCount", list.size());
    }

    private static List<Store.User> contactsOf(Store st, Store.User me, String keyword) {
        return st.users.values().stream().filter(u -> st.areContacts(me.id, u.id)
                && u.fullName().toLowerCase().contains(keyword))
                .sorted(Comparator.comparing(Store.User::fullName)).collect(Collectors.toList());
    }

    static JsonObject contactJson(BackendServer s, Store.User me, Store.User u, Store.Conversation group) {
        return s.obj("user_id", String.valueOf(u.id), "conversation_id", u.id == me.id ? "" : BackendServer.directId(me.id, u.id),
                "first_name", u.firstName, "last_name", u.lastName,
                "member", group != null && group.members.contains(u.id) ? 1 : 0, "verified_badge", u.verifiedBadge,
                "status", u.id == me.id ? "" : status(s.store, me.id, u.id), "notification_id", 0, "profile_pic", u.profilePic);
    }

    private static Store.Conversation memberGroup(Store st, String id, Store.User me) {
        Store.Conversation c = id == null ? null : st.conversations.get(id);
        if (c == null || !c.group) throw new HttpError(404, "This group is no longer available.");
        if (!c.members.contains(me.id)) throw new HttpError(403, "You are not a member of this group.");
        return c;
    }

    static List<Store.Message> visibleMessages(Store.Conversation c, int userId) {
        long cleared = c.clearedAt.getOrDefault(userId, 0L);
        return c.messages.stream().filter(m -> m.timestamp > cleared).collect(Collectors.toList());
    }

    private static Store.Message lastMessage(Store.Conversation c, int userId) {
        List<Store.Message> v = visibleMessages(c, userId);
        return v.isEmpty() ? null : v.get(v.size() - 1);
    }

    private static long lastTime(Store.Conversation c, int userId) {
        Store.Message m = lastMessage(c, userId);
        return m == null ? c.createdAt : m.timestamp;
    }

    /** Inbox row / recent contact of a conversation as `me` sees it. */
    private static JsonObject conversationJson(BackendServer s, Store.Conversation c, Store.User me) {
        Store st = s.store;
        Store.Message last = lastMessage(c, me.id);
        Store.User other;
        if (c.group) other = st.users.get(last != null ? last.senderId : c.creatorId);
        else other = st.users.get(c.members.stream().filter(id -> id != me.id).findFirst().orElse(me.id));
        boolean opened = last == null || last.senderId == me.id || c.openedUpTo.getOrDefault(me.id, 0L) >= last.timestamp;
        return s.obj("conversation_id", c.id, "sender_id", c.group ? c.id : String.valueOf(other.id),
                "first_name", other.firstName, "last_name", other.lastName, "message", last == null ? "" : last.text,
                "timestamp", lastTime(c, me.id), "verified_badge", other.verifiedBadge, "is_group_chat", c.group,
                "group_name", c.name, "opened", opened, "last_message_id", last == null ? "" : last.id,
                "notifications", true, "notification_id", 0, "profile_pic", other.profilePic);
    }

    /** A message as the app's Message model reads it, for the copy that goes to `viewer`. */
    static JsonObject messageJson(BackendServer s, Store.Conversation c, Store.Message m, int viewer) {
        Store.User from = s.store.users.get(m.senderId);
        String recipient = c.group ? c.id : String.valueOf(c.members.stream().filter(id -> id != m.senderId).findFirst().orElse(m.senderId));
        JsonObject j = s.obj("message_id", m.id, "conversation_id", c.id, "event", "message", "message", m.text,
                "sender_id", String.valueOf(m.senderId), "recipient_id", recipient, "user_id", String.valueOf(m.senderId),
                "is_my_message", m.senderId == viewer, "first_name", from.firstName, "last_name", from.lastName,
                "profile_pic", from.profilePic, "verified_badge", from.verifiedBadge, "group_name", c.name,
                "timestamp", m.timestamp);
        if (m.post != null) j.add("post", (JsonElement) m.post);
        if (m.communityPost != null) j.add("community_post", (JsonElement) m.communityPost);
        if (m.quote != null) j.add("quote", (JsonElement) m.quote);
        // The sender's own copy says how far it got (the chat screens keep the status of their own
        // messages as received): "seen" once another member opened the thread up to it, else "sent".
        if (m.senderId == viewer) j.addProperty("status", c.openedUpTo.entrySet().stream()
                .anyMatch(e -> e.getKey() != viewer && e.getValue() >= m.timestamp) ? "seen" : "sent");
        return j;
    }

    private static JsonObject send(BackendServer s, BackendServer.Req r, Store.User me, Store.Conversation c) {
        Store st = s.store;
        String text = r.str("message");
        JsonElement post = r.body.get("post"), community = r.body.get("community_post"), quote = r.body.get("quote");
        boolean hasPost = (post != null && !post.isJsonNull()) || (community != null && !community.isJsonNull());
        if ((text == null || text.trim().isEmpty()) && !hasPost) throw new HttpError(400, "Message is empty.");
        Store.Message m = new Store.Message();
        m.id = String.valueOf(st.nextMessageId++);
        m.conversationId = c.id;
        m.text = text == null ? "" : text;
        m.senderId = me.id;
        m.timestamp = st.now();
        m.post = post == null || post.isJsonNull() ? null : post;
        m.communityPost = community == null || community.isJsonNull() ? null : community;
        m.quote = quote == null || quote.isJsonNull() ? null : quote;
        c.messages.add(m);
        for (int id : c.members) {
            String topic = (c.group ? "kapp/groupchat/" : "kapp/chat/") + id;
            JsonObject payload = messageJson(s, c, m, id);
            if (id == me.id) {
                // The sender's own copy follows the reply that gives the message its id.
                r.afterReply.add(() -> s.publish(topic, payload));
            } else {
                s.publish(topic, payload);
                s.notify(st.users.get(id), me, c.group ? "PUSH_MSG_TYPE_GROUP_CHAT" : "PUSH_MSG_TYPE_CHAT",
                        c.group ? c.name : me.fullName(), m.text.isEmpty() ? me.fullName() + " shared a post." : m.text,
                        false, true, false, "conversation_id", c.id, "group_name", c.group ? c.name : null);
            }
        }
        return s.obj("status", 1, "message", "Sent.", "message_id", m.id, "timestamp", m.timestamp,
                "local_timestamp", r.num("local_timestamp", 0));
    }

    /** Newest first; pagination_limit -1 = all; `older` = older than the timestamp, else newer. */
    private static JsonArray messagePage(BackendServer s, BackendServer.Req r, Store.Conversation c, Store.User me) {
        long ts = r.num("timestamp", 0);
        boolean older = r.flag("older");
        int limit = (int) r.num("pagination_limit", 20);
        JsonArray out = new JsonArray();
        visibleMessages(c, me.id).stream().filter(m -> ts <= 0 || (older ? m.timestamp < ts : m.timestamp > ts))
                .sorted(Comparator.comparingLong((Store.Message m) -> m.timestamp).reversed())
                .limit(limit < 0 ? Long.MAX_VALUE : limit).forEach(m -> out.add(messageJson(s, c, m, me.id)));
        return out;
    }

    /** A chat event in the Message format; extra pairs set user ids such as user_id / recipient_id. */
    private static JsonObject event(BackendServer s, Store.Conversation c, String name, int actorId, Object... extra) {
        Store.User a = s.store.users.get(actorId);
        JsonObject j = s.obj("message_id", "", "conversation_id", c.id, "event", name, "message", "",
                "sender_id", String.valueOf(actorId), "recipient_id", c.id, "user_id", String.valueOf(actorId),
                "first_name", a.firstName, "last_name", a.lastName, "profile_pic", a.profilePic,
                "verified_badge", a.verifiedBadge, "group_name", c.name, "timestamp", s.store.now());
        for (int i = 0; i < extra.length; i += 2) j.addProperty((String) extra[i], String.valueOf(extra[i + 1]));
        return j;
    }

    /** Publishes a group event to every member's group topic (is_my_message set for the actor). */
    private static void groupEvent(BackendServer s, Store.Conversation c, JsonObject ev) {
        for (int id : c.members) {
            JsonObject copy = ev.deepCopy();
            copy.addProperty("is_my_message", ev.get("sender_id").getAsString().equals(String.valueOf(id)));
            s.publish("kapp/groupchat/" + id, copy);
        }
    }
}
