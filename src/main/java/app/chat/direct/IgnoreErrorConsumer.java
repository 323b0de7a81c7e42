package app.chat.direct;

import r.a.e0.f;

/**
 * Discards whatever it receives. loadUserProfile passes it, so profile load failures go
 * unreported.
 */
public final class IgnoreErrorConsumer implements f {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override // r.a.e0.f
    public final void accept(Object error) {
    }
}
