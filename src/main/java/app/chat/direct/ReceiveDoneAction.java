package app.chat.direct;

import r.a.e0.a;

/**
 * Single shared instance with an empty run(). persistMessage's errors go to onMessageReceiveError
 * instead.
 */
public final class ReceiveDoneAction implements a {
    public static final ReceiveDoneAction INSTANCE = new ReceiveDoneAction();

    private ReceiveDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
