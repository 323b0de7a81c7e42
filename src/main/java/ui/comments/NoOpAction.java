/*
 * Shared singleton RxJava Action whose run does nothing, for callers needing an Action without any
 * effect.
 */
package ui.comments;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
