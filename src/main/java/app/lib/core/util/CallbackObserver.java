package app.lib.core.util;

import androidx.lifecycle.Observer;

import app.util.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sign-up screens' observer of one-time events: hands each event's content to the callback once.
 */
public class CallbackObserver<T> implements Observer<Event<T>> {
    private final Function1<? super T, Unit> callback;

    public CallbackObserver(Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null) {
            T content = event.getContentIfNotHandled();
            if (content != null) {
                callback.invoke(content);
            }
        }
    }
}
