/*
 * Shared no-op Action, run when the markChatAsSeen call started by resendMessage completes.
 */
package app.chat.direct;

import io.reactivex.functions.Action;

public final class SendDoneAction implements Action {
    public static final SendDoneAction INSTANCE = new SendDoneAction();

    private SendDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
