package app.chat.group;

import r.a.e0.a;

/**
 * Single shared instance with an empty run(). The local save in sendMessage needs no follow-up on
 * success.
 */
public final class GroupSendDoneAction implements a {
    public static final GroupSendDoneAction INSTANCE = new GroupSendDoneAction();

    private GroupSendDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
