package app.postdetail;

import r.a.e0.a;

/**
 * Action that does nothing.
 */
public final class NoOpAction implements a {
    /**
     * Shared single instance; the private constructor keeps it the only one.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
