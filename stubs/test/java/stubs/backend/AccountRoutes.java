/*
 * Stand-in for the app's backend: accounts (log in, sign up with PIN, password reset), guest
 * sessions, locations, the profile and its edits, genders, upload slots and log out.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.HttpError;
import stubs.backend.BackendServer.Raw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountRoutes {
    private AccountRoutes() {}

    static final long RESEND_LOCK_MS = 5 * 60 * 1000L;
    static final int MAX_SAVED_PLACES = 5;
    /** Reference list of genders: id, name. */
    static final String[][] GENDERS = {{"1", "Male"}, {"2", "Female"}, {"3", "Prefer not to say"}};
    private static final String NAME_RULE = "[\\p{L} .'-]{1,50}";

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- log in
        s.route("POST", "user/login", r -> {
            Store.User u = st.userByMobile(r.need("login_id"));
            if (u == null) throw new HttpError(404, "This mobile number is not registered.");
            if (!s.checkPassword(r.str("password"), u.passwordHash))
                throw new HttpError(409, "Incorrect mobile number or password.");
            return loginResult(s, u, "Login successful.");
        });

        // ---- sign up: is the number taken? (also opens a guest session)
        s.route("POST", "user/check/{mobile}", r -> {
            String mobile = BackendServer.normalizeMobile(r.need("mobile"));
            if (mobile.length() < 10) throw new HttpError(400, "Please enter a valid mobile number.");
            Store.GuestSession g = newGuest(s, null);
            boolean registered = st.userByMobile(mobile) != null;
            return s.obj("isError", 0, "registered", registered, "session_id", g.id,
                    "message", registered ? "This mobile number is already registered." : "Mobile number is available.");
        });

        s.route("POST", "user/check-name", r -> {
            requireGuest(r);
            checkNames(r.str("first_name"), r.str("last_name"));
            return s.obj("message", "Name is valid.");
        });

        s.route("POST", "user/register", r -> {
            requireGuest(r);
            String first = r.need("first_name").trim(), last = r.need("last_name").trim();
            checkNames(first, last);
            String mobile = BackendServer.normalizeMobile(r.need("mobile_number"));
            if (st.userByMobile(mobile) != null) throw new HttpError(409, "This mobile number is already registered.");
            checkPasswordRule(r.str("password"));
            Store.Registration reg = new Store.Registration();
            reg.firstName = first; reg.lastName = last; reg.mobile = mobile;
            reg.passwordHash = s.hash(r.str("password"));
            reg.requestToken = s.token();
            st.registrations.put(reg.requestToken, reg);
            st.otps.add(new Store.Otp(mobile, s.pin(), "register", st.now()));
            return s.obj("isError", 0, "message", "A PIN was sent to your mobile number.", "churn", reg.churn,
                    "request_token", reg.requestToken, "statusCode", 200);
        });

        s.route("POST", "user/register/verify", r -> {
            Store.Registration reg = st.registrations.get(r.need("request_token"));
            String mobile = BackendServer.normalizeMobile(r.str("mobile_number"));
            if (reg == null || !reg.mobile.equals(mobile)) throw new HttpError(400, "Your sign-up has expired. Please start again.");
            if (!r.need("otp").equals(st.latestOtp(mobile))) throw new HttpError(400, "Incorrect PIN. Please try again.");
            if (st.userByMobile(mobile) != null) throw new HttpError(409, "This mobile number is already registered.");
            st.registrations.remove(reg.requestToken);
            Store.User u = new Store.User();
            u.id = st.nextUserId++;
            u.firstName = reg.firstName; u.lastName = reg.lastName; u.mobile = mobile;
            u.passwordHash = reg.passwordHash;
            u.registeredAt = st.now();
            st.users.put(u.id, u);
            u.messagingToken = s.token();
            String kapp = s.token();
            st.sessions.put(kapp, u.id);
            return s.obj("isError", 0, "message", "Your account is verified.", "messaging_token", u.messagingToken,
                    "kapp_token", kapp, "first_name", u.firstName, "last_name", u.lastName, "user_id", String.valueOf(u.id));
        });

        s.route("POST", "user/register/resend", r -> {
            Store.Registration reg = st.registrations.get(r.need("request_token"));
            if (reg == null) throw new HttpError(400, "Your sign-up has expired. Please start again.");
            resendLock(st, reg.mobile);
            st.registrations.remove(reg.requestToken);
            reg.requestToken = s.token();
            reg.churn++;
            st.registrations.put(reg.requestToken, reg);
            st.otps.add(new Store.Otp(reg.mobile, s.pin(), "register", st.now()));
            return s.obj("message", "A new PIN was sent to your mobile number.", "request_token", reg.requestToken);
        });

        // ---- password reset (also resends its OTP)
        s.route("POST", "user/password/reset", r -> {
            Store.User u = st.userByMobile(r.need("username"));
            if (u == null) throw new HttpError(404, "This mobile number is not registered.");
            st.otps.add(new Store.Otp(u.mobile, s.pin(), "reset", st.now()));
            return s.obj("isError", 0, "message", "An OTP was sent to your mobile number.");
        });

        s.route("POST", "user/password/reset/verify", r -> {
            Store.User u = st.userByMobile(r.need("mobile_number"));
            if (u == null) throw new HttpError(404, "This mobile number is not registered.");
            if (!r.need("otp").equals(st.latestOtp(u.mobile))) throw new HttpError(400, "Incorrect OTP. Please try again.");
            checkPasswordRule(r.str("password"));
            u.passwordHash = s.hash(r.str("password"));
            st.otps.removeIf(o -> o.mobile.equals(u.mobile));
            st.sessions.values().removeIf(id -> id == u.id);
            return s.obj("isError", 0, "message", "Your password was reset. Please log in.");
        });

        // ---- locations
        s.route("POST", "location/search", r -> {
            Store.User u = r.optUser();
            String text = r.str("location_string");
            List<Store.Place> found = new ArrayList<>();
            if (text != null && !text.trim().isEmpty()) {
                String t = text.trim().toLowerCase();
                for (Store.Place p : st.places.values()) if (p.name.toLowerCase().contains(t)) found.add(p);
            } else if (r.str("latitude") != null && r.str("longitude") != null) {
                double lat = Double.parseDouble(r.str("latitude")), lon = Double.parseDouble(r.str("longitude"));
                st.places.values().stream().min(Comparator.comparingDouble(
                        p -> BackendServer.distanceKm(lat, lon, p.latitude, p.longitude))).ifPresent(found::add);
            } else throw new HttpError(400, "Enter a location or turn on your location.");
            List<JsonElement> out = new ArrayList<>();
            for (Store.Place p : found) out.add(placeJson(s, p, u != null && u.places.contains(p.id)));
            return s.obj("isError", "0", "message", found.isEmpty() ? "No location found." : "Success.", "body", BackendServer.array(out));
        });

        s.route("POST", "location/saved", r -> {
            Store.User u = r.user();
            List<JsonElement> out = new ArrayList<>();
            for (String id : u.places) out.add(placeJson(s, st.places.get(id), true));
            return s.obj("isError", "0", "message", "Success.", "body", BackendServer.array(out));
        });

        s.route("POST", "location/save", r -> {
            Store.User u = r.user();
            Store.Place p = placeOr404(st, r.str("place_id"));
            boolean home = r.num("nominated", 0) == 1;
            if (!u.places.contains(p.id) && u.places.size() >= MAX_SAVED_PLACES)
                throw new HttpError(403, "You can save up to " + MAX_SAVED_PLACES + " locations only.");
            u.places.remove(p.id);
            // nominated = 1 makes it the home location (first in the list)
            if (home) u.places.add(0, p.id); else u.places.add(p.id);
            return s.obj("message", "Location saved.");
        });

        s.route("DELETE", "location/save", r -> {
            Store.User u = r.user();
            String id = r.str("uid") != null ? r.str("uid") : r.str("place_id");
            if (!u.places.contains(id)) throw new HttpError(404, "Location not found.");
            if (u.places.get(0).equals(id)) throw new HttpError(403, "Your primary location cannot be removed.");
            u.places.remove(id);
            return s.obj("message", "Location removed.");
        });

        s.route("POST", "location/nominate", r -> {
            Store.Place p = placeOr404(st, r.str("place_id"));
            Store.GuestSession g = r.guest() != null ? r.guest() : newGuest(s, null);
            g.placeId = p.id;
            return s.obj("result", "success", "session_id", g.id, "message", "Location set.");
        });

        // ---- profile
        s.route("GET", "user/registered/profile/{user_id}", r -> profileJson(s, r.user(), s.userOr404(r.str("user_id"))));

        s.route("DELETE", "user/registered/logout", r -> {
            r.user();
            st.sessions.remove(r.header("kapp_token"));
            return s.obj("message", "You are logged out.");
        });

        s.route("PUT", "user/registered/password", r -> {
            Store.User u = r.user();
            if (!s.checkPassword(r.str("password"), u.passwordHash))
                throw new HttpError(400, "Your current password is incorrect.");
            checkPasswordRule(r.str("new_password"));
            u.passwordHash = s.hash(r.str("new_password"));
            return ok(s, "Your password was changed.");
        });

        s.route("PUT", "user/registered/name", r -> {
            Store.User u = r.user();
            String first = r.need("first_name").trim(), last = r.need("last_name").trim();
            checkNames(first, last);
            u.firstName = first; u.lastName = last;
            return ok(s, "Your name was changed.");
        });

        s.route("PUT", "user/registered/email", r -> {
            Store.User u = r.user();
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, "Please enter a valid email address.");
            for (Store.User o : st.users.values())
                if (o != u && o.email.equalsIgnoreCase(email)) throw new HttpError(409, "This email address is already in use.");
            u.email = email;
            return ok(s, "Your email address was changed.");
        });

        s.route("PUT", "user/registered/gender", r -> {
            Store.User u = r.user();
            String id = r.need("gender_id");
            if (genderName(id) == null) throw new HttpError(400, "Please select a gender.");
            u.genderId = id;
            return ok(s, "Your gender was changed.");
        });

        s.route("GET", "user/genders", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (String[] g : GENDERS)
                a.add(s.obj("id", g[0], "gender", g[1], "status", "1", "datein", "", "timein", ""));
            return s.obj("isError", 0, "message", "Success.", "genders", a);
        });

        s.route("POST", "user/registered/mobile", r -> {
            Store.User u = r.user();
            String mobile = BackendServer.normalizeMobile(r.need("mobile_number"));
            if (mobile.length() < 10) throw new HttpError(400, "Please enter a valid mobile number.");
            if (st.userByMobile(mobile) != null) throw new HttpError(409, "This mobile number is already registered.");
            st.pendingMobile.put(u.id, mobile);
            st.otps.add(new Store.Otp(mobile, s.pin(), "mobile", st.now()));
            return ok(s, "An OTP was sent to your new mobile number.");
        });

        s.route("POST", "user/registered/mobile/resend", r -> {
            Store.User u = r.user();
            String mobile = st.pendingMobile.get(u.id);
            if (mobile == null || !mobile.equals(BackendServer.normalizeMobile(r.str("mobile_number"))))
                throw new HttpError(400, "Please enter your new mobile number again.");
            resendLock(st, mobile);
            st.otps.add(new Store.Otp(mobile, s.pin(), "mobile", st.now()));
            return ok(s, "A new OTP was sent to your mobile number.");
        });

        s.route("POST", "user/registered/mobile/verify", r -> {
            Store.User u = r.user();
            String mobile = st.pendingMobile.get(u.id);
            if (mobile == null || !mobile.equals(BackendServer.normalizeMobile(r.str("mobile_number"))))
                throw new HttpError(400, "Please enter your new mobile number again.");
            if (!r.need("otp").equals(st.latestOtp(mobile))) throw new HttpError(400, "Incorrect OTP. Please try again.");
            if (st.userByMobile(mobile) != null) throw new HttpError(409, "This mobile number is already registered.");
            u.mobile = mobile;
            st.pendingMobile.remove(u.id);
            return ok(s, "Your mobile number was changed.");
        });

        s.route("POST", "user/registered/photo", r -> {
            Store.User u = r.user();
            JsonArray media = r.body.has("media") ? r.body.getAsJsonArray("media") : new JsonArray();
            if (media.size() == 0) throw new HttpError(400, "Please choose a photo.");
            String url = media.get(0).getAsJsonObject().get("url").getAsString();
            Store.Upload up = st.uploads.get(url.substring(url.lastIndexOf('/') + 1));
            if (up == null || up.bytes == null || up.ownerId != u.id) throw new HttpError(400, "The photo was not uploaded.");
            u.profilePic = url;
            return s.obj("isError", 0, "message", "Your profile photo was changed.", "profile_pic", url);
        });

        // ---- upload slots: the PUT stores the bytes, the file URL serves them
        s.route("POST", "pre-signed/upload", r -> {
            Store.User u = r.user();
            String ext = r.need("extension").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            Store.Upload up = new Store.Upload();
            up.id = (st.nextUploadId++) + "-" + s.token().substring(0, 8) + "." + ext;
            up.extension = ext; up.source = r.str("source"); up.ownerId = u.id;
            st.uploads.put(up.id, up);
            return s.obj("isError", false, "error", false, "message", "Success.",
                    "presignedURL", s.baseUrl() + "upload/" + up.id, "fileURL", s.baseUrl() + "files/" + up.id);
        });

        s.route("PUT", "upload/{id}", r -> {
            Store.Upload up = st.uploads.get(r.str("id"));
            if (up == null) throw new HttpError(404, "No such upload slot.");
            if (up.bytes != null) throw new HttpError(403, "This upload slot was already used.");
            if (r.raw.length == 0) throw new HttpError(400, "Empty upload.");
            up.bytes = r.raw;
            up.contentType = r.header("Content-Type") != null ? r.header("Content-Type") : "application/octet-stream";
            return null;
        });

        s.route("GET", "files/{id}", r -> {
            Store.Upload up = st.uploads.get(r.str("id"));
            if (up == null || up.bytes == null) throw new HttpError(404, "File not found.");
            return new Raw(up.contentType, up.bytes);
        });

        // Avatar of a user: the bytes of the profile photo
        s.route("GET", "user/avatar", r -> {
            Store.User u = s.userOr404(r.str("user_id"));
            String pic = u.profilePic;
            Store.Upload up = pic.isEmpty() ? null : st.uploads.get(pic.substring(pic.lastIndexOf('/') + 1));
            if (up == null || up.bytes == null) throw new HttpError(404, "No profile photo.");
            return new Raw(up.contentType, up.bytes);
        });
    }

    static JsonObject ok(BackendServer s, String message) { return s.obj("isError", 0, "message", message); }

    static JsonObject loginResult(BackendServer s, Store.User u, String message) {
        String kapp = s.token();
        s.store.sessions.put(kapp, u.id);
        u.messagingToken = s.token();
        List<JsonElement> locs = new ArrayList<>();
        for (String id : u.places) locs.add(placeJson(s, s.store.places.get(id), true));
        return s.obj("message", message, "kapp_token", kapp, "messaging_token", u.messagingToken,
                "user_id", String.valueOf(u.id), "location", BackendServer.array(locs), "first_name", u.firstName,
                "last_name", u.lastName, "mobile_number", u.mobile, "verified_badge", u.verifiedBadge,
                "muted", u.muted, "status_code", 200, "profile_pic", u.profilePic);
    }

    static JsonObject placeJson(BackendServer s, Store.Place p, boolean saved) {
        return s.obj("place", p.name, "place_id", p.id, "uid", p.id, "saved", saved, "loading", false);
    }

    static Store.Place placeOr404(Store st, String id) {
        Store.Place p = id == null ? null : st.places.get(id);
        if (p == null) throw new HttpError(404, "Location not found.");
        return p;
    }

    static Store.GuestSession newGuest(BackendServer s, String placeId) {
        Store.GuestSession g = new Store.GuestSession();
        g.id = s.token();
        g.placeId = placeId;
        s.store.guests.put(g.id, g);
        return g;
    }

    private static void requireGuest(BackendServer.Req r) {
        if (r.guest() == null) throw new HttpError(401, "Your session has expired. Please start again.");
    }

    static void checkNames(String first, String last) {
        if (first == null || !first.trim().matches(NAME_RULE)) throw new HttpError(400, "Please enter a valid first name.");
        if (last == null || !last.trim().matches(NAME_RULE)) throw new HttpError(400, "Please enter a valid last name.");
    }

    static void checkPasswordRule(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*[A-Z].*")
                || !password.matches(".*[a-z].*") || !password.matches(".*\\d.*"))
            throw new HttpError(400, "Password must have at least 8 characters, an uppercase letter, a lowercase letter and a number.");
    }

    /** A second resend within five minutes of the previous one is refused with 403. */
    static void resendLock(Store st, String mobile) {
        long now = st.now();
        Long last = st.resendLocks.get(mobile);
        if (last != null && now - last < RESEND_LOCK_MS)
            throw new HttpError(403, "Please wait 5 minutes before requesting a new code.");
        st.resendLocks.put(mobile, now);
    }

    static String genderName(String id) {
        for (String[] g : GENDERS) if (g[0].equals(id)) return g[1];
        return null;
    }

    static JsonObject profileJson(BackendServer s, Store.User me, Store.User u) {
        Store st = s.store;
        boolean self = me.id == u.id;
        int posts = 0;
        for (Store.Post p : st.posts.values()) if (p.community && p.authorId == u.id && !p.deleted) posts++;
        int received = 0, sent = 0, contacts = 0, mutual = 0;
        for (Store.Invite i : st.invites) { if (i.inviteeId == u.id) received++; if (i.inviterId == u.id) sent++; }
        for (Store.User o : st.users.values()) {
            if (o.id != u.id && st.areContacts(u.id, o.id)) {
                contacts++;
                if (!self && o.id != me.id && st.areContacts(me.id, o.id)) mutual++;
            }
        }
        JsonObject j = s.obj("user_id", u.id, "first_name", u.firstName, "last_name", u.lastName,
                "verified_badge", u.verifiedBadge, "profile_pic", u.profilePic,
                "status", self ? "" : SocialRoutes.status(st, me.id, u.id),
                "conversation_id", self ? "" : BackendServer.directId(me.id, u.id),
                "notification_id", 0, "post_count", posts, "registration_date", String.valueOf(u.registeredAt),
                "mutual_contacts_count", mutual, "member", 0, "isError", 0, "message", "Success.");
        if (self) {
            String gender = genderName(u.genderId);
            j.addProperty("birthday", "");
            j.addProperty("email_address", u.email);
            j.addProperty("isEmailVerified", !u.email.isEmpty());
            j.addProperty("mobile_number", u.mobile);
            j.addProperty("isMobileVerified", true);
            j.addProperty("gender_id", u.genderId);
            j.addProperty("gender", gender == null ? "" : gender);
            j.addProperty("contact_requests", received);
            j.addProperty("contact_request_outgoing", sent);
            j.addProperty("contact_list", contacts);
            j.addProperty("saved_posts_count", (int) u.savedPosts.keySet().stream()
                    .filter(id -> BoardRoutes.visible(st.posts.get(id))).count());
        }
        return j;
    }
}
