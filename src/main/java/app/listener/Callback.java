package app.listener;

/**
 * Single no-argument hook; the caller decides when and on which thread it runs.
 */
public interface Callback {
    public void invoke();

    /** Row listeners ask for the sign-in prompt under this name; it is the same hook. */
    default void onLoginRequired() {
        invoke();
    }
}
