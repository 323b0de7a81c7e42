/*
 * Single-method contract for anything that can reload its own content.
 */
package app.notification.callback;

public interface Refreshable {
    void refresh();
}
