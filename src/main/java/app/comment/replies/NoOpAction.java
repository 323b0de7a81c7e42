/*
 * A shared RxJava Action that does nothing when run; use INSTANCE.
 */
package app.comment.replies;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {

    }

    @Override
    public final void run() {
    }
}
