package ui.comments;

import r.a.e0.a;

/**
 * Shared instance; the private constructor keeps it the only one.
 */
public final class NoOpAction implements a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    /**
     * Does nothing, so it fits wherever an a is required.
     */
    @Override
    public final void run() {
    }
}
