package app.chat.group;

import io.reactivex.functions.Action;

/**
 * Single shared instance with an empty run(). The local save in sendMessage needs no follow-up on
 * success.
 */
public final class GroupSendDoneAction implements Action {
    public static final GroupSendDoneAction INSTANCE = new GroupSendDoneAction();

    private GroupSendDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
