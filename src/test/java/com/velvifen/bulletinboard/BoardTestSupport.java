package com.velvifen.bulletinboard;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * Shared set-up of the bulletin-board and comment tests: a signed-in user of the stand-in backend, and
 * waiting on the main looper for the app's background requests to come back.
 */
public final class BoardTestSupport {

    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private BoardTestSupport() {
    }

    /** Creates a user on the server, leaves the app signed in as them and returns the user's id. */
    public static int signedInUser(String firstName, String lastName) {
        BackendServer server = TestBackend.server();
        String mobile = "0917" + String.format("%07d", (System.nanoTime() / 1000 + NEXT.getAndIncrement()) % 10_000_000);
        int userId = server.createUser(firstName, lastName, mobile, "secret123");
        TestBackend.signIn(userId, homePlace());
        return userId;
    }

    /** The first place of the server's catalogue. */
    public static String homePlace() {
        return TestBackend.server().store().places.keySet().iterator().next();
    }

    /** The message of the last toast the app showed (its toasts carry their own view), or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        android.widget.TextView message = toast.getView().findViewById(com.velvifen.kapp.R.id.tv_message);
        return message.getText().toString();
    }

    /** Whether a text view under root (a list's rows included) shows this text (within its own). */
    public static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text))
            return root.isShown();
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The texts shown under root, for failure messages. */
    public static String texts(android.view.View root) {
        if (root instanceof android.widget.TextView) return root.isShown() ? "[" + ((android.widget.TextView) root).getText() + "]" : "";
        StringBuilder out = new StringBuilder();
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** The author's name on the reply shown under a comment (a CommentItemView) with this text, or null. */
    public static android.view.View replyAuthorName(android.view.View root, String text) {
        if (root instanceof app.ui.CommentItemView && shows(((app.ui.CommentItemView) root).commentTextView, text))
            return ((app.ui.CommentItemView) root).fullNameView;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View name = replyAuthorName(group.getChildAt(i), text);
                if (name != null) return name;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        testsupport.Idle.waitFor(condition);
    }
}
