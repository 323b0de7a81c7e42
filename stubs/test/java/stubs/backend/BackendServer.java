/*
 * Stand-in for the app's backend (the REST API at the app's base URL and its MQTT broker), written
 * from the app's own Retrofit interfaces and models. In memory, on 127.0.0.1 with ephemeral ports:
 * a JDK HTTP server for the REST API and an embedded moquette MQTT broker (plain TCP) that chat
 * messages and events are published to. Started by the tests and by the program's start; it seeds
 * nothing: tests create users and posts through the administrator methods at the end of this class.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class BackendServer {

    /** An HTTP error answered as {"message": ...} with the given status. */
    public static class HttpError extends RuntimeException {
        final int status;
        public HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** Raw bytes answered as they are (uploaded files). */
    static class Raw {
        final String contentType; final byte[] bytes;
        Raw(String contentType, byte[] bytes) { this.contentType = contentType; this.bytes = bytes; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: path parameters, query, JSON body, headers and the caller's session. */
    class Req {
        String method, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        HttpExchange exchange;
        /** Work done once the reply is written, as a server publishes after it has answered. */
        final List<Runnable> afterReply = new ArrayList<>();

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        /** A value from the path, the JSON body or the query, in that order; null when absent. */
        String str(String key) {
            if (params.containsKey(key)) return params.get(key);
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(key);
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw new HttpError(400, "Missing " + key.replace('_', ' ') + ".");
            return v.trim();
        }

        long num(String key, long def) {
            String v = str(key);
            if (v == null || v.isEmpty() || v.equals("null")) return def;
            try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        boolean flag(String key) { return "true".equalsIgnoreCase(str(key)) || "1".equals(str(key)); }

        /** The signed-in user from the kapp_token header; 401 when there is none. */
        Store.User user() {
            Store.User u = optUser();
            if (u == null) throw new HttpError(401, "Your session has expired. Please log in again.");
            return u;
        }

        Store.User optUser() {
            String token = header("kapp_token");
            Integer id = token == null ? null : store.sessions.get(token);
            Store.User u = id == null ? null : store.users.get(id);
            if (u != null) {
                // The device block of every request: keep the device and push ids for push records
                String device = str("device_id"), push = str("push_notification_id");
                if (device != null && !device.isEmpty()) u.deviceId = device;
                if (push != null && !push.isEmpty()) u.pushId = push;
            }
            return u;
        }

        Store.GuestSession guest() {
            String id = header("session_id");
            return id == null ? null : store.guests.get(id);
        }
    }

    private static class Route {
        final String method; final String[] parts; final Handler handler;
        Route(String method, String pattern, Handler handler) {
            this.method = method; this.parts = pattern.split("/"); this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    final Store store = new Store();
    final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private Server broker;
    private int brokerPort;

    public BackendServer() {
        AccountRoutes.register(this);
        BoardRoutes.register(this);
        SocialRoutes.register(this);
        loadPlaces();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---------------------------------------------------------------- lifecycle

    public synchronized void start() throws IOException {
        broker = new Server();
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        IAuthenticator auth = (clientId, username, password) -> {
            synchronized (store) {
                Store.User u = username == null ? null : store.users.get(parseId(username));
                return u != null && password != null && u.messagingToken != null
                        && u.messagingToken.equals(new String(password, StandardCharsets.UTF_8));
            }
        };
        IAuthorizatorPolicy policy = new IAuthorizatorPolicy() {
            @Override public boolean canWrite(Topic topic, String user, String client) { return false; }
            @Override public boolean canRead(Topic topic, String user, String client) {
                String t = topic.toString();
                return user != null && (t.equals("kapp/chat/" + user) || t.equals("kapp/groupchat/" + user)
                        || t.equals("kapp/notify/" + user));
            }
        };
        broker.startServer(new MemoryConfig(p), Collections.emptyList(), null, auth, policy);
        brokerPort = broker.getPort();
        // moquette reads the bound port in a listener on its own event loop, so right after the start
        // it may still answer 0 (a client would then dial port 0 and be refused): wait for the port
        while (brokerPort == 0) {
            java.util.concurrent.locks.LockSupport.parkNanos(1_000_000L);
            brokerPort = broker.getPort();
        }

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); executor.shutdownNow(); http = null; }
        if (broker != null) { broker.stopServer(); broker = null; }
    }

    /** Base URL of the REST API, ending in "/". */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** URL of the MQTT broker, e.g. tcp://127.0.0.1:41234. */
    public String brokerUrl() { return "tcp://127.0.0.1:" + brokerPort; }

    public Store store() { return store; }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        Req r = new Req();
        try {
            r.exchange = ex;
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            r.path = path.replaceAll("^/+", "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                r.query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            try (InputStream in = ex.getRequestBody()) { r.raw = in.readAllBytes(); }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (r.raw.length > 0 && (ct == null || ct.contains("json"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) r.body = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    if (ct != null) throw new HttpError(400, "Malformed JSON body.");
                }
            }
            Handler h = match(r);
            if (h == null) throw new HttpError(404, "Not found.");
            Object result;
            synchronized (store) { result = h.handle(r); }
            if (result instanceof Raw) { type = ((Raw) result).contentType; out = ((Raw) result).bytes; }
            else out = gson.toJson(result == null ? obj("message", "Success.") : (JsonElement) result)
                    .getBytes(StandardCharsets.UTF_8);
        } catch (HttpError e) {
            status = e.status;
            out = gson.toJson(obj("message", e.getMessage(), "isError", 1, "error", true)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(obj("message", "Something went wrong. Try again.", "isError", 1, "error", true))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        for (Runnable work : r.afterReply) work.run();
    }

    /** The matching route with the most literal segments, so "sharea/list" wins over "sharea/{user_type}". */
    private Handler match(Req r) {
        String[] parts = r.path.split("/");
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decode(parts[i].replace("+", "%2B")));
                else ok = p.equals(parts[i]);
            }
            int literals = parts.length - params.size();
            if (ok && literals > bestLiterals) { best = route; bestParams = params; bestLiterals = literals; }
        }
        if (best == null) return null;
        r.params.putAll(bestParams);
        return best.handler;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---------------------------------------------------------------- shared helpers

    /** A JSON object from key/value pairs; values are turned into JSON with Gson. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static int parseId(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; }
    }

    /** Mobile numbers are compared by their last ten digits. */
    static String normalizeMobile(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String pin() { return String.format("%06d", random.nextInt(1_000_000)); }

    String hash(String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return Base64.getEncoder().encodeToString(salt) + "$" + pbkdf2(password, salt);
    }

    boolean checkPassword(String password, String stored) {
        if (password == null || stored == null) return false;
        String[] parts = stored.split("\\$");
        return pbkdf2(password, Base64.getDecoder().decode(parts[0])).equals(parts[1]);
    }

    private static String pbkdf2(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return Base64.getEncoder().encodeToString(
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    Store.User userOr404(String id) {
        Store.User u = id == null ? null : store.users.get(parseId(id));
        if (u == null) throw new HttpError(404, "User not found.");
        return u;
    }

    /** Direct conversation id as the app builds it: chat:<lower id>:<higher id>. */
    static String directId(int a, int b) { return "chat:" + Math.min(a, b) + ":" + Math.max(a, b); }

    /** Distance in km between two places (haversine). */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void loadPlaces() {
        InputStream in = BackendServer.class.getResourceAsStream("/stubs/backend/places.tsv");
        try {
            if (in == null) in = new java.io.FileInputStream("stubs/test/resources/stubs/backend/places.tsv");
            try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.isBlank() || line.startsWith("#")) continue;
                    String[] f = line.split("\t");
                    Store.Place p = new Store.Place();
                    p.id = f[0]; p.name = f[1];
                    p.latitude = Double.parseDouble(f[2]); p.longitude = Double.parseDouble(f[3]);
                    store.places.put(p.id, p);
                }
            }
        } catch (IOException e) { throw new IllegalStateException("places catalogue not readable", e); }
    }

    // ---------------------------------------------------------------- MQTT and push fan-out

    /** Publishes a JSON payload on an MQTT topic (QoS 1, so a subscriber that is offline gets it later). */
    void publish(String topic, JsonObject payload) {
        if (broker == null) return;
        byte[] bytes = gson.toJson(payload).getBytes(StandardCharsets.UTF_8);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(bytes)).build(), "backend");
    }

    /** Records the data message push delivery would carry to the user's device. */
    void push(Store.User to, Map<String, String> data) {
        Store.Push p = new Store.Push();
        p.recipientId = to.id;
        p.pushId = to.pushId;
        p.data = data;
        store.pushes.add(p);
    }

    /** Push data keys as the app's push service reads them, taken from a notification. */
    Map<String, String> pushData(Store.Notification n) {
        Map<String, String> d = new LinkedHashMap<>();
        JsonObject j = notificationJson(n);
        for (Map.Entry<String, JsonElement> e : j.entrySet())
            if (e.getValue().isJsonPrimitive()) d.put(e.getKey(), e.getValue().getAsString());
        return d;
    }

    /**
     * Makes a notification from an event: kept in the recipient's notification centre when
     * {@code centre}, recorded as a push data message when {@code push}, and published on the
     * recipient's notify topic when {@code mqtt}.
     */
    Store.Notification notify(Store.User to, Store.User from, String category, String title, String body,
                              boolean centre, boolean push, boolean mqtt, String... refs) {
        Store.Notification n = new Store.Notification();
        n.id = store.nextNotificationId++;
        n.recipientId = to.id;
        n.senderId = from == null ? 0 : from.id;
        n.category = category;
        n.title = title;
        n.body = body;
        n.timestamp = store.now();
        for (int i = 0; i + 1 < refs.length; i += 2) {
            switch (refs[i]) {
                case "post_id": n.postId = refs[i + 1]; break;
                case "comment_id": n.commentId = refs[i + 1]; break;
                case "reply_id": n.replyId = refs[i + 1]; break;
                case "conversation_id": n.conversationId = refs[i + 1]; break;
                case "group_name": n.groupName = refs[i + 1]; break;
                default: throw new IllegalArgumentException(refs[i]);
            }
        }
        if (centre) store.notifications.add(n);
        if (push) push(to, pushData(n));
        if (mqtt) {
            // An event name of its own, so chat listeners do not take it for a chat message
            JsonObject j = notificationJson(n);
            j.addProperty("event", "notification");
            publish("kapp/notify/" + to.id, j);
        }
        return n;
    }

    JsonObject notificationJson(Store.Notification n) {
        Store.User from = store.users.get(n.senderId);
        JsonObject o = obj("notification_id", n.id, "notification_center_id", String.valueOf(n.id),
                "user_id", n.senderId == 0 ? "" : String.valueOf(n.senderId), "is_admin", n.senderId == 0,
                "sender_id", n.senderId == 0 ? "" : String.valueOf(n.senderId),
                "recipient_id", String.valueOf(n.recipientId), "category", n.category, "title", n.title,
                "body", n.body, "timestamp", n.timestamp, "status", n.status);
        if (n.conversationId != null) o.addProperty("conversation_id", n.conversationId);
        if (n.postId != null) o.addProperty("post_id", n.postId);
        if (n.commentId != null) o.addProperty("comment_id", n.commentId);
        if (n.replyId != null) o.addProperty("reply_id", n.replyId);
        if (n.groupName != null) o.addProperty("group_name", n.groupName);
        Store.Comment comment = n.commentId == null ? null : store.comments.get(n.commentId);
        if (comment != null) o.add("comment", BoardRoutes.commentJson(this, comment, false));
        if (from != null) {
            o.addProperty("first_name", from.firstName);
            o.addProperty("last_name", from.lastName);
            o.addProperty("profile_pic", from.profilePic);
            o.addProperty("verified_badge", from.verifiedBadge);
        }
        return o;
    }

    // ---------------------------------------------------------------- administrator API (tests)

    /** Creates a registered user and returns its id. */
    public int createUser(String firstName, String lastName, String mobile, String password) {
        synchronized (store) {
            if (store.userByMobile(mobile) != null) throw new IllegalArgumentException("mobile already registered");
            Store.User u = new Store.User();
            u.id = store.nextUserId++;
            u.firstName = firstName; u.lastName = lastName;
            u.mobile = normalizeMobile(mobile);
            u.passwordHash = hash(password);
            u.messagingToken = token();
            u.registeredAt = store.now();
            store.users.put(u.id, u);
            return u.id;
        }
    }

    /** Opens a session for a user as a log-in would; returns the kapp_token. */
    public String loginAs(int userId) {
        synchronized (store) {
            String t = token();
            store.sessions.put(t, userId);
            return t;
        }
    }

    /** Saves a place for the user (the first saved place is the home location). */
    public void addPlace(int userId, String placeId) {
        synchronized (store) {
            if (!store.places.containsKey(placeId)) throw new IllegalArgumentException("unknown place " + placeId);
            List<String> places = store.users.get(userId).places;
            if (!places.contains(placeId)) places.add(placeId);
        }
    }

    /** Records a pending contact invitation from one user to another, as the invite route does. */
    public void createInvite(int inviterId, int inviteeId) {
        synchronized (store) {
            Store.Invite invite = new Store.Invite();
            invite.inviterId = inviterId;
            invite.inviteeId = inviteeId;
            invite.timestamp = store.now();
            store.invites.add(invite);
        }
    }

    /**
     * Creates a bulletin-board post (admin-authored) for a place (null = every place); expiresAt 0 = never.
     * An urgent post is pushed to the users whose home location is that place.
     */
    public String createBulletinPost(String placeId, String category, String title, String body, String source,
                                     boolean urgent, long expiresAt) {
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.id = String.valueOf(store.nextPostId++);
            p.placeId = placeId; p.category = category; p.title = title; p.body = body; p.source = source;
            p.urgent = urgent; p.expiresAt = expiresAt;
            p.timestamp = p.originalTimestamp = store.now();
            store.posts.put(p.id, p);
            if (urgent) for (Store.User u : store.users.values())
                if (placeId == null || (!u.places.isEmpty() && u.places.get(0).equals(placeId)))
                    notify(u, null, "PUSH_URGENT_BULLETIN_POST", title, body, true, true, false, "post_id", p.id);
            return p.id;
        }
    }

    /** Creates a comment by a user on a post, or a reply when parentId names a comment; returns its id. */
    public String createComment(int userId, String postId, String parentId, String body) {
        synchronized (store) {
            Store.Comment c = new Store.Comment();
            c.id = String.valueOf(store.nextCommentId++);
            c.postId = postId;
            c.parent = parentId == null ? null : store.comments.get(parentId);
            c.authorId = userId;
            c.body = body;
            c.timestamp = store.now();
            store.comments.put(c.id, c);
            if (c.parent == null) store.posts.get(postId).comments.add(c); else c.parent.replies.add(c);
            return c.id;
        }
    }

    /** Creates a community post by a user (mediaUrl may be null). */
    public String createCommunityPost(int userId, String placeId, String body, String mediaUrl) {
        synchronized (store) {
            return BoardRoutes.newCommunityPost(this, store.users.get(userId), placeId, body, mediaUrl).id;
        }
    }

    /** Hides a community post (moderation) and tells its author. */
    public void hidePost(String postId) {
        synchronized (store) {
            Store.Post p = store.posts.get(postId);
            p.hidden = true;
            Store.User author = store.users.get(p.authorId);
            if (author != null) notify(author, null, "PUSH_HIDE_COMMUNITY_POST", "Post hidden",
                    "Your post was hidden for going against the community guidelines.", true, true, false, "post_id", postId);
        }
    }

    /** Mutes or unmutes a user (moderation) and tells the user. */
    public void setMuted(int userId, boolean muted) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            u.muted = muted;
            notify(u, null, muted ? "PUSH_MUTE_USER" : "PUSH_UNMUTE_USER", muted ? "Account muted" : "Account unmuted",
                    muted ? "You can no longer post or comment on the community board."
                            : "You can post and comment on the community board again.", true, true, false);
        }
    }

    /** Gives or takes a user's verified badge; published as a "verified_user" event and a push. */
    public void setVerified(int userId, boolean verified) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            u.verifiedBadge = verified ? "1" : "0";
            publish("kapp/chat/" + u.id, obj("event", "verified_user", "conversation_id", "", "user_id", String.valueOf(u.id),
                    "sender_id", String.valueOf(u.id), "verified_badge", u.verifiedBadge, "timestamp", store.now()));
            notify(u, null, "PUSH_VERIFIED_USER", "Verified", "Your account is now verified.", false, true, false);
        }
    }

    /** Latest PIN/OTP the server sent to this mobile number (sign-up, reset or mobile change). */
    public String latestOtp(String mobile) {
        synchronized (store) { return store.latestOtp(mobile); }
    }

    /** Push data messages recorded for a user, oldest first. */
    public List<Map<String, String>> pushesFor(int userId) {
        synchronized (store) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Store.Push p : store.pushes) if (p.recipientId == userId) out.add(p.data);
            return out;
        }
    }

    /** Bytes stored at a file URL the server handed out, or null before the PUT. */
    public byte[] uploadedBytes(String fileUrl) {
        synchronized (store) {
            String id = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
            Store.Upload u = store.uploads.get(id);
            return u == null ? null : u.bytes;
        }
    }
}
