/*
 * Shared Consumer that discards any value it receives; loadUserProfile uses it as its error
 * handler.
 */
package app.chat.direct;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override // r.a.e0.f
    public final void accept(Object error) {
    }
}
