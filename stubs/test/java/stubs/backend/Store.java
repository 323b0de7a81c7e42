/*
 * Stand-in for the app's backend: the in-memory records the stand-in server keeps (users, sessions,
 * places, posts, comments, contacts, conversations, notifications, uploads, one-time PINs). Tests read
 * them through BackendServer.store() to check what the server holds.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public static class User {
        public int id;
        public String firstName, lastName, mobile, email = "", genderId = "", profilePic = "";
        public String passwordHash;
        public String verifiedBadge = "0";
        public boolean muted;
        public String messagingToken;
        public String deviceId = "", pushId = "";
        public long registeredAt;
        /** Saved place ids; the first one is the home location. */
        public final List<String> places = new ArrayList<>();
        /** Post id to the time it was saved. */
        public final Map<String, Long> savedPosts = new LinkedHashMap<>();
        public String fullName() { return firstName + " " + lastName; }
    }

    /** A sign-up waiting for its PIN. */
    public static class Registration {
        public String firstName, lastName, mobile, passwordHash, requestToken;
        public int churn;
    }

    /** A PIN or OTP the server generated and sent to a mobile number. */
    public static class Otp {
        public String mobile, code, purpose;
        public long createdAt;
        public Otp(String mobile, String code, String purpose, long createdAt) {
            this.mobile = mobile; this.code = code; this.purpose = purpose; this.createdAt = createdAt;
        }
    }

    public static class GuestSession {
        public String id, placeId;
    }

    public static class Place {
        public String id, name;
        public double latitude, longitude;
    }

    public static class Post {
        public String id;
        public boolean community;
        public int authorId;            // 0 for admin (bulletin) posts
        public String placeId, category = "", title = "", body = "", source = "";
        public boolean urgent, edited, deleted, hidden;
        public long timestamp, originalTimestamp, expiresAt;
        public String mediaUrl;         // community photo, or null
        public final Set<Integer> niceBy = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    /** A comment on a post, or a reply (parent != null). */
    public static class Comment {
        public String id, postId;
        public Comment parent;
        public int authorId;
        public String body;
        public long timestamp;
        public boolean deleted;
        public final List<Comment> replies = new ArrayList<>();
    }

    public static class Invite {
        public int inviterId, inviteeId;
        public long timestamp;
    }

    public static class Message {
        public String id, conversationId, text;
        public int senderId;
        public long timestamp;
        public Object post, communityPost, quote;   // JSON trees as the app sent them
    }

    public static class Conversation {
        public String id;
        public boolean group;
        public String name = "";
        public int creatorId;
        public long createdAt;
        public final Set<Integer> members = new LinkedHashSet<>();
        public final List<Message> messages = new ArrayList<>();
        /** Per user: messages up to this time are deleted for that user. */
        public final Map<Integer, Long> clearedAt = new HashMap<>();
        /** Per user: time of the last message that user has opened. */
        public final Map<Integer, Long> openedUpTo = new HashMap<>();
    }

    public static class Notification {
        public int id;
        public int recipientId, senderId;
        public String category, title, body, postId, commentId, replyId, conversationId, groupName;
        public long timestamp;
        public String status = "sent";
    }

    /** A data message the server would send through push delivery. */
    public static class Push {
        public int recipientId;
        public String pushId;
        public Map<String, String> data;
    }

    public static class Upload {
        public String id, extension, source, contentType;
        public int ownerId;
        public byte[] bytes;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();          // kapp_token -> user id
    public final Map<String, GuestSession> guests = new HashMap<>();
    public final Map<String, Registration> registrations = new HashMap<>(); // request_token -> sign-up
    public final List<Otp> otps = new ArrayList<>();
    public final Map<String, Long> resendLocks = new HashMap<>();          // mobile -> last resend time
    public final Map<Integer, String> pendingMobile = new HashMap<>();     // user id -> new mobile
    public final Map<String, Place> places = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new HashMap<>();          // comments and replies by id
    public final List<Invite> invites = new ArrayList<>();
    public final Set<String> contacts = new LinkedHashSet<>();             // "lower:higher"
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Push> pushes = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();

    int nextUserId = 1001, nextPostId = 1, nextCommentId = 1, nextMessageId = 1, nextGroupId = 1,
            nextNotificationId = 1, nextUploadId = 1;
    private long lastTime;

    /** Current time in epoch ms, strictly increasing so that cursors never tie. */
    public synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    public static String pairKey(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    public boolean areContacts(int a, int b) {
        return contacts.contains(pairKey(a, b));
    }

    public Invite invite(int inviter, int invitee) {
        for (Invite i : invites) if (i.inviterId == inviter && i.inviteeId == invitee) return i;
        return null;
    }

    /** Latest PIN/OTP sent to the given mobile number, or null. */
    public String latestOtp(String mobile) {
        String m = BackendServer.normalizeMobile(mobile);
        for (int i = otps.size() - 1; i >= 0; i--) if (otps.get(i).mobile.equals(m)) return otps.get(i).code;
        return null;
    }

    public User userByMobile(String mobile) {
        String m = BackendServer.normalizeMobile(mobile);
        for (User u : users.values()) if (u.mobile.equals(m)) return u;
        return null;
    }
}
