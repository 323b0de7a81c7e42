/*
 * Stand-in for the app's backend: the bulletin board and the community board (one id space for
 * both), "nice" and saved state per user, comments and replies with their owners, my posts, saved
 * posts and search over post text.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.HttpError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class BoardRoutes {
    private BoardRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- feeds, newest first; next pages are older than the cursor
        s.route("GET", "bulletinboard/{user_type}", r -> {
            Store.User u = "user".equals(r.str("user_type")) ? r.user() : null;
            String place = feedPlace(r, u);
            String category = r.str("category");
            List<Store.Post> list = page(st.posts.values().stream().filter(p -> !p.community && visible(p)
                    && (p.placeId == null || p.placeId.equals(place))
                    && (category == null || category.isEmpty() || category.equalsIgnoreCase(p.category))), r);
            List<JsonElement> out = new ArrayList<>();
            for (Store.Post p : list) out.add(postJson(s, p, u, place));
            return s.obj("message", "Success.", "body", BackendServer.array(out));
        });

        s.route("GET", "sharea/{user_type}", r -> {
            Store.User u = "user".equals(r.str("user_type")) ? r.user() : null;
            String place = feedPlace(r, u);
            int limit = (int) r.num("pagination_limit", 20);
            List<Store.Post> list = page(st.posts.values().stream().filter(p -> p.community && visible(p)
                    && p.placeId.equals(place)), r);
            List<JsonElement> out = new ArrayList<>();
            for (Store.Post p : list) out.add(postJson(s, p, u, place));
            boolean more = !list.isEmpty() && list.size() == limit && st.posts.values().stream().anyMatch(p -> p.community && visible(p)
                    && p.placeId.equals(place) && p.timestamp < list.get(list.size() - 1).timestamp);
            return s.obj("error", 0, "message", "Success.", "body", BackendServer.array(out), "hasMore", more);
        });

        s.route("GET", "bulletinboard/user/viewpost/{post_id}", r -> {
            Store.User u = r.user();
            Store.Post p = postOr404(st, r.str("post_id"));
            String place = u.places.isEmpty() ? null : u.places.get(0);
            return s.obj("message", "Success.", "data", s.obj("post", postJson(s, p, u, place)));
        });

        // ---- nice ("useful"): a repeat of the current state is a conflict
        s.route("POST", "bulletinboard/user/useful/{post_id}", r -> {
            Store.User u = r.user();
            Store.Post p = postOr404(st, r.str("post_id"));
            boolean nice = "1".equals(r.need("useful"));
            if (nice == p.niceBy.contains(u.id))
                throw new HttpError(409, nice ? "You already marked this post." : "You have not marked this post.");
            if (nice) {
                p.niceBy.add(u.id);
                Store.User author = st.users.get(p.authorId);
                if (p.community && author != null && author.id != u.id)
                    s.notify(author, u, "PUSH_COMMUNITY_BOARD_NICE", "Nice!", u.fullName() + " finds your post nice.",
                            true, true, false, "post_id", p.id);
            } else p.niceBy.remove(u.id);
            return s.obj("message", "Success.", "nice_count", p.niceBy.size());
        });

        // ---- saved posts
        s.route("POST", "user/post/save/{post_id}", r -> {
            Store.User u = r.user();
            Store.Post p = postOr404(st, r.str("post_id"));
            u.savedPosts.putIfAbsent(p.id, st.now());
            return s.obj("message", "Post saved.");
        });

        s.route("DELETE", "user/post/unsave/{post_id}", r -> {
            Store.User u = r.user();
            if (u.savedPosts.remove(r.str("post_id")) == null) throw new HttpError(404, "This post is not saved.");
            return s.obj("message", "Post removed from saved posts.");
        });

        s.route("GET", "user/post/saved", r -> {
            Store.User u = r.user();
            int limit = (int) r.num("pagination_limit", 20);
            long cursor = r.flag("is_old") ? r.num("timestamp", 0) : 0;
            List<Map.Entry<String, Long>> saved = u.savedPosts.entrySet().stream()
                    .filter(e -> visible(st.posts.get(e.getKey())) && (cursor <= 0 || e.getValue() < cursor))
                    .sorted(Map.Entry.<String, Long>comparingByValue().reversed()).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Long> e : saved.subList(0, Math.min(limit, saved.size()))) {
                Store.Post p = st.posts.get(e.getKey());
                Store.User a = st.users.get(p.authorId);
                Store.Place pl = p.placeId == null ? null : st.places.get(p.placeId);
                out.add(s.obj("saved_timestamp", e.getValue(), "timestamp", p.timestamp, "post_id", p.id,
                        "place_id", p.placeId == null ? "" : p.placeId, "category", p.community ? "community" : p.category,
                        "location", pl == null ? "" : pl.name, "title", p.community ? p.body : p.title, "body", p.body, "source", p.source,
                        "first_name", a == null ? "" : a.firstName, "last_name", a == null ? "" : a.lastName,
                        "user_id", a == null ? "" : String.valueOf(a.id), "is_community_post", p.community,
                        "verified_badge", a == null ? "0" : a.verifiedBadge, "profile_pic", a == null ? "" : a.profilePic,
                        "savedFlag", true));
            }
            return s.obj("isError", 0, "message", "Success.", "savedPosts", out, "hasMore", saved.size() > limit);
        });

        // ---- comments, newest first; is_old = older than the cursor, else newer than it
        s.route("GET", "bulletinboard/post/{post_id}/comments", r -> {
            Store.Post p = postOr404(st, r.str("post_id"));
            List<Store.Comment> live = p.comments.stream().filter(c -> !c.deleted).collect(Collectors.toList());
            return s.obj("comments", commentPage(s, live, r), "isError", 0, "message", "Success.", "totalCount", live.size());
        });

        s.route("POST", "bulletinboard/user/comment", r -> {
            Store.User u = r.user();
            Store.Post p = commentablePost(st, r.str("post_id"), u);
            Store.Comment c = newComment(st, p, null, u, r.need("body"));
            Store.User author = st.users.get(p.authorId);
            if (p.community && author != null && author.id != u.id)
                s.notify(author, u, "PUSH_SHAREA_COMMENT", "New comment", u.fullName() + " commented on your post.",
                        true, true, false, "post_id", p.id, "comment_id", c.id);
            return s.obj("error", 0, "message", "Comment posted.", "comment_id", c.id, "post_id", p.id);
        });

        s.route("PUT", "bulletinboard/user/comment", r -> {
            Store.Comment c = ownComment(st, r.str("comment_id"), r.user(), false);
            c.body = r.need("comment_body");
            return s.obj("message", "Comment updated.");
        });

        s.route("DELETE", "bulletinboard/user/comment", r -> {
            Store.Comment c = ownComment(st, r.str("comment_id"), r.user(), false);
            c.deleted = true;
            return s.obj("message", "Comment deleted.");
        });

        s.route("GET", "bulletinboard/user/comment/view", r -> {
            r.user();
            Store.Comment c = liveComment(st, r.str("comment_id"), false);
            JsonObject j = commentJson(s, c, true);
            return s.obj("message", "Success.", "isError", 0, "comment", j, "totalCount", liveReplies(c).size());
        });

        // ---- replies
        s.route("GET", "bulletinboard/user/comment/{comment_id}/reply", r -> {
            r.user();
            Store.Comment c = liveComment(st, r.str("comment_id"), false);
            List<Store.Comment> live = liveReplies(c);
            return s.obj("message", "Success.", "isError", 0, "replies", commentPage(s, live, r), "totalCount", live.size());
        });

        s.route("POST", "bulletinboard/user/reply", r -> {
            Store.User u = r.user();
            Store.Comment parent = liveComment(st, r.str("comment_id"), false);
            Store.Post p = commentablePost(st, parent.postId, u);
            Store.Comment c = newComment(st, p, parent, u, r.need("body"));
            Store.User owner = st.users.get(parent.authorId);
            if (owner != null && owner.id != u.id)
                s.notify(owner, u, p.community ? "PUSH_SHAREA_COMMENT_REPLY" : "PUSH_COMMENT_REPLY", "New reply",
                        u.fullName() + " replied to your comment.", true, true, false,
                        "post_id", p.id, "comment_id", parent.id, "reply_id", c.id);
            return s.obj("message", "Reply posted.", "reply_id", c.id, "comment_id", parent.id);
        });

        s.route("PUT", "bulletinboard/user/reply", r -> {
            Store.Comment c = ownComment(st, r.str("reply_id"), r.user(), true);
            c.body = r.need("body");
            return s.obj("message", "Reply updated.");
        });

        s.route("DELETE", "bulletinboard/user/reply", r -> {
            Store.Comment c = ownComment(st, r.str("reply_id"), r.user(), true);
            c.deleted = true;
            return s.obj("message", "Reply deleted.");
        });

        s.route("GET", "bulletinboard/user/reply/view", r -> {
            r.user();
            return s.obj("message", "Success.", "isError", 0, "comment", commentJson(s, liveComment(st, r.str("reply_id"), true), false));
        });

        // ---- community posts of one's own
        s.route("GET", "sharea/list", r -> {
            Store.User u = r.user();
            int limit = (int) r.num("pagination_limit", 20), offset = (int) r.num("current_length", 0);
            List<Store.Post> mine = st.posts.values().stream().filter(p -> p.community && !p.deleted && p.authorId == u.id)
                    .sorted(Comparator.comparingLong((Store.Post p) -> p.timestamp).reversed()).collect(Collectors.toList());
            List<Store.Post> pageList = mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size()));
            List<JsonElement> out = new ArrayList<>();
            for (Store.Post p : pageList) out.add(postJson(s, p, u, p.placeId));
            return s.obj("current_length", offset + pageList.size(), "isError", 0, "message", "Success.",
                    "data", BackendServer.array(out), "hasMore", offset + pageList.size() < mine.size());
        });

        s.route("POST", "sharea/post", r -> {
            Store.User u = r.user();
            if (u.muted) throw new HttpError(403, "You are muted and cannot post on the community board.");
            String body = r.str("body");
            String media = firstMediaUrl(r.body);
            if ((body == null || body.trim().isEmpty()) && media == null) throw new HttpError(400, "Please write something.");
            Store.Post p = newCommunityPost(s, u, r.need("place_id"), body == null ? "" : body, media);
            return s.obj("error", 0, "message", "Post created.", "post_id", p.id, "media", mediaJson(s, p));
        });

        s.route("PUT", "sharea/update/{post_id}", r -> {
            Store.User u = r.user();
            Store.Post p = ownPost(st, r.str("post_id"), u);
            if (r.body.has("body")) p.body = r.str("body");
            if (r.body.has("media")) p.mediaUrl = firstMediaUrl(r.body);
            if (p.body.trim().isEmpty() && p.mediaUrl == null) throw new HttpError(400, "Please write something.");
            p.edited = true;
            p.timestamp = st.now();
            return s.obj("error", 0, "message", "Post updated.", "timestamp", p.timestamp, "newMediaUrl", p.mediaUrl);
        });

        s.route("DELETE", "sharea/delete", r -> {
            ownPost(st, r.str("post_id"), r.user()).deleted = true;
            return s.obj("message", "Post deleted.");
        });

        // ---- search over post text, paged by offset
        s.route("GET", "bulletinboard/search", r -> search(s, r, false));

        // Link-click analytics of bulletin posts (the app's CMS URL, pointed here): accepted, nothing kept
        s.route("POST", "clicks/external", r -> s.obj("message", "Success."));
        s.route("GET", "sharea/search", r -> search(s, r, true));
    }

    static boolean visible(Store.Post p) {
        return p != null && !p.deleted && !p.hidden && (p.expiresAt <= 0 || p.expiresAt > System.currentTimeMillis());
    }

    static Store.Post postOr404(Store st, String id) {
        Store.Post p = id == null ? null : st.posts.get(id);
        if (!visible(p)) throw new HttpError(404, "This post is no longer available.");
        return p;
    }

    private static Store.Post commentablePost(Store st, String id, Store.User u) {
        Store.Post p = id == null ? null : st.posts.get(id);
        if (p == null) throw new HttpError(404, "This post is no longer available.");
        if (!visible(p)) throw new HttpError(409, "This post is no longer available.");
        if (u.muted && p.community) throw new HttpError(403, "You are muted and cannot comment on the community board.");
        return p;
    }

    private static Store.Post ownPost(Store st, String id, Store.User u) {
        Store.Post p = postOr404(st, id);
        if (!p.community || p.authorId != u.id) throw new HttpError(403, "You can only change your own posts.");
        return p;
    }

    private static String feedPlace(BackendServer.Req r, Store.User u) {
        String place = r.str("place_id");
        if (place == null || place.isEmpty()) {
            if (u != null && !u.places.isEmpty()) place = u.places.get(0);
            else if (r.guest() != null) place = r.guest().placeId;
        }
        if (place == null) throw new HttpError(400, "Please set your location.");
        return place;
    }

    /** First page newest first; with is_old, the posts older than the timestamp cursor. */
    private static List<Store.Post> page(java.util.stream.Stream<Store.Post> posts, BackendServer.Req r) {
        long cursor = r.flag("is_old") ? r.num("timestamp", 0) : 0;
        int limit = (int) r.num("pagination_limit", 20);
        return posts.filter(p -> cursor <= 0 || p.timestamp < cursor)
                .sorted(Comparator.comparingLong((Store.Post p) -> p.timestamp).reversed())
                .limit(limit < 0 ? Long.MAX_VALUE : limit).collect(Collectors.toList());
    }

    static Store.Post newCommunityPost(BackendServer s, Store.User u, String placeId, String body, String mediaUrl) {
        if (!s.store.places.containsKey(placeId)) throw new HttpError(404, "Location not found.");
        Store.Post p = new Store.Post();
        p.id = String.valueOf(s.store.nextPostId++);
        p.community = true;
        p.authorId = u.id;
        p.placeId = placeId;
        p.category = "community";
        p.body = body;
        p.mediaUrl = mediaUrl;
        p.timestamp = p.originalTimestamp = s.store.now();
        s.store.posts.put(p.id, p);
        return p;
    }

    private static String firstMediaUrl(JsonObject body) {
        JsonElement m = body.get("media");
        if (m == null || !m.isJsonArray() || m.getAsJsonArray().size() == 0) return null;
        JsonElement url = m.getAsJsonArray().get(0).getAsJsonObject().get("url");
        return url == null || url.isJsonNull() ? null : url.getAsString();
    }

    private static JsonArray mediaJson(BackendServer s, Store.Post p) {
        JsonArray a = new JsonArray();
        if (p.mediaUrl != null) a.add(s.obj("url", p.mediaUrl, "title", "", "description", "", "location", "",
                "keys", "", "timestamp", p.timestamp));
        return a;
    }

    /** A post as the app's Post / ShareaPost models read it, seen by user u (null = guest) at a place. */
    static JsonObject postJson(BackendServer s, Store.Post p, Store.User u, String place) {
        Store st = s.store;
        Store.Place pl = p.placeId == null ? null : st.places.get(p.placeId);
        Store.Place here = place == null ? null : st.places.get(place);
        List<Store.Comment> live = p.comments.stream().filter(c -> !c.deleted).collect(Collectors.toList());
        JsonArray preview = new JsonArray();
        for (Store.Comment c : live.subList(Math.max(0, live.size() - 2), live.size())) preview.add(commentJson(s, c, false));
        JsonObject j = s.obj("post_id", p.id, "body", p.body, "timestamp", p.timestamp,
                "location", pl == null ? "" : pl.name, "nice_count", p.niceBy.size(),
                "useful", u != null && p.niceBy.contains(u.id) ? "1" : "-1", "share_count", 0,
                "comment_count", live.size(), "comment", s.obj("count", live.size(), "comments", preview),
                "follow_flag", u != null && u.savedPosts.containsKey(p.id), "category", p.category);
        if (p.community) {
            Store.User a = st.users.get(p.authorId);
            j.addProperty("first_name", a.firstName);
            j.addProperty("last_name", a.lastName);
            j.addProperty("user_id", String.valueOf(a.id));
            j.addProperty("profile_pic", a.profilePic);
            j.addProperty("verified_badge", a.verifiedBadge);
            j.addProperty("place_id", p.placeId);
            j.addProperty("original_timestamp", p.originalTimestamp);
            j.addProperty("area_type", p.placeId.equals(place) ? "within" : "outside");
            j.addProperty("edited", p.edited);
            j.add("media", mediaJson(s, p));
        } else {
            j.addProperty("title", p.title);
            j.addProperty("source", p.source);
            j.addProperty("page_timestamp", p.timestamp);
            j.addProperty("urgent", p.urgent);
            j.addProperty("expiration_timestamp", p.expiresAt);
            j.addProperty("location_tag", p.placeId == null || p.placeId.equals(place) ? "within" : "outside");
            if (pl != null) {
                j.addProperty("latitude", pl.latitude);
                j.addProperty("longitude", pl.longitude);
                j.addProperty("location_id", BackendServer.parseId(pl.id.replaceAll("\\D", "")));
                if (here != null) j.addProperty("distance",
                        String.format("%.1f km", BackendServer.distanceKm(here.latitude, here.longitude, pl.latitude, pl.longitude)));
            }
        }
        return j;
    }

    static JsonObject commentJson(BackendServer s, Store.Comment c, boolean withReplies) {
        Store.User a = s.store.users.get(c.authorId);
        List<Store.Comment> replies = liveReplies(c);
        JsonArray rs = new JsonArray();
        if (withReplies) for (Store.Comment r : replies) rs.add(commentJson(s, r, false));
        JsonObject j = s.obj("comment_id", c.parent == null ? c.id : c.parent.id, "body", c.body, "post_id", c.postId,
                "id", String.valueOf(a.id), "first_name", a.firstName, "last_name", a.lastName, "timestamp", c.timestamp,
                "verified_badge", a.verifiedBadge, "profile_pic", a.profilePic, "replies", rs, "is_admin", false,
                "replies_count", replies.size());
        if (c.parent != null) j.addProperty("reply_id", c.id);
        return j;
    }

    private static List<Store.Comment> liveReplies(Store.Comment c) {
        return c.replies.stream().filter(x -> !x.deleted).collect(Collectors.toList());
    }

    /**
     * Newest first; with a timestamp cursor, the ones older than it (is_old) or else newer than it. A cursor
     * of 0 (a first load) gives the newest page. Each comment carries its replies, which the lists preview.
     */
    private static JsonArray commentPage(BackendServer s, List<Store.Comment> list, BackendServer.Req r) {
        long cursor = r.num("timestamp", 0);
        boolean older = r.flag("is_old");
        int limit = (int) r.num("pagination_limit", 20);
        JsonArray out = new JsonArray();
        list.stream().filter(c -> cursor <= 0 || (older ? c.timestamp < cursor : c.timestamp > cursor))
                .sorted(Comparator.comparingLong((Store.Comment c) -> c.timestamp).reversed())
                .limit(limit < 0 ? Long.MAX_VALUE : limit).forEach(c -> out.add(commentJson(s, c, true)));
        return out;
    }

    private static Store.Comment newComment(Store st, Store.Post p, Store.Comment parent, Store.User u, String body) {
        Store.Comment c = new Store.Comment();
        c.id = String.valueOf(st.nextCommentId++);
        c.postId = p.id;
        c.parent = parent;
        c.authorId = u.id;
        c.body = body;
        c.timestamp = st.now();
        st.comments.put(c.id, c);
        if (parent == null) p.comments.add(c); else parent.replies.add(c);
        return c;
    }

    private static Store.Comment liveComment(Store st, String id, boolean reply) {
        Store.Comment c = id == null ? null : st.comments.get(id);
        if (c == null || c.deleted || (c.parent != null) != reply || (c.parent != null && c.parent.deleted)
                || !visible(st.posts.get(c.postId)))
            throw new HttpError(404, reply ? "This reply is no longer available." : "This comment is no longer available.");
        return c;
    }

    private static Store.Comment ownComment(Store st, String id, Store.User u, boolean reply) {
        Store.Comment c = liveComment(st, id, reply);
        if (c.authorId != u.id) throw new HttpError(403, "You can only change your own " + (reply ? "replies." : "comments."));
        return c;
    }

    private static JsonObject search(BackendServer s, BackendServer.Req r, boolean community) {
        Store.User u = r.user();
        String keyword = r.need("keyword").toLowerCase();
        int limit = (int) r.num("pagination_limit", 20), offset = (int) r.num("current_length", 0);
        String place = u.places.isEmpty() ? null : u.places.get(0);
        List<Store.Post> hits = s.store.posts.values().stream().filter(p -> p.community == community && visible(p)
                && (community ? p.placeId.equals(place) : p.placeId == null || p.placeId.equals(place))
                && (p.body.toLowerCase().contains(keyword) || p.title.toLowerCase().contains(keyword)))
                .sorted(Comparator.comparingLong((Store.Post p) -> p.timestamp).reversed()).collect(Collectors.toList());
        List<JsonElement> out = new ArrayList<>();
        for (Store.Post p : hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size())))
            out.add(postJson(s, p, u, place));
        return s.obj("isError", 0, "message", "Success.", "posts", BackendServer.array(out),
                "current_length", offset + out.size(), "hasMore", offset + out.size() < hits.size(), "totalCount", hits.size());
    }
}
