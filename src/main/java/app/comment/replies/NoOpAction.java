package app.comment.replies;

import r.a.e0.a;

/**
 * A single shared instance whose run does nothing.
 */
public final class NoOpAction implements a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {

    }

    @Override
    public final void run() {
    }
}
