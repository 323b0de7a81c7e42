package app.chat.group;

import io.reactivex.functions.Action;

/**
 * Single shared instance with an empty run(). openMessage needs no follow-up after success; errors
 * are only printed.
 */
public final class GroupOpenDoneAction implements Action {
    public static final GroupOpenDoneAction INSTANCE = new GroupOpenDoneAction();

    private GroupOpenDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
