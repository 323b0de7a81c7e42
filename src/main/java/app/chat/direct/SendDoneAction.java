package app.chat.direct;

import r.a.e0.a;

/**
 * Single shared instance with an empty run(). resendMessage needs no follow-up once the insert
 * finishes.
 */
public final class SendDoneAction implements a {
    public static final SendDoneAction INSTANCE = new SendDoneAction();

    private SendDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
