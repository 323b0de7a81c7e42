/*
 * Stateless RxJava Action that does nothing, shared as one instance for completion callbacks.
 */
package app.notification.viewmodel;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction instance = new NoOpAction();

    private NoOpAction() {}

    @Override
    public final void run() {
        // Nothing to do on completion.
    }
}
