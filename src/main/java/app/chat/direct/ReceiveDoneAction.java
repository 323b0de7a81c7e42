/*
 * Shared no-op Action that persistMessage uses as the completion handler of a message save.
 */
package app.chat.direct;

import io.reactivex.functions.Action;

public final class ReceiveDoneAction implements Action {
    public static final ReceiveDoneAction INSTANCE = new ReceiveDoneAction();

    private ReceiveDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
