package app.listener;

/**
 * Single no-argument hook; the caller decides when and on which thread it runs.
 */
public interface Callback {
    public void invoke();
}
