/*
 * Shared do-nothing RxJava Action; its private constructor keeps INSTANCE as the only instance.
 */
package app.postdetail;

import io.reactivex.functions.Action;

/**
 * Action that does nothing.
 */
public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
