package app.lib.core.util;

import com.velvifen.core_lib.util.EventObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sign-up screens' name for {@link EventObserver}: hands each one-time event's content to the callback once.
 */
public class CallbackObserver<T> extends EventObserver<T> {

    public CallbackObserver(Function1<T, Unit> callback) {
        super(callback);
    }
}
