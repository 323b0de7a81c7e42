package app.shared.core.util;

import com.velvifen.core_lib.util.EventObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The log-in screens' name for {@link EventObserver}: hands each one-time event's content to the callback once.
 */
public class ObserverAdapter<T> extends EventObserver<T> {

    public ObserverAdapter(Function1<T, Unit> callback) {
        super(callback);
    }
}
