/*
 * Shared no-op Action, run when openMessageRemote's request and the getConversation call after it
 * complete.
 */
package app.chat.direct;

import io.reactivex.functions.Action;

public final class OpenMessageDoneAction implements Action {
    public static final OpenMessageDoneAction INSTANCE = new OpenMessageDoneAction();

    private OpenMessageDoneAction() {
    }

    @Override // r.a.e0.a
    public final void run() {
    }
}
