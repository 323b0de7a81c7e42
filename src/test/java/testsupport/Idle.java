package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, while the app's io threads and the stand-in server work. */
public final class Idle {

    private static final long TIMEOUT_MILLIS = 15_000;

    private Idle() {
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor("the condition", condition);
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        run(what, TIMEOUT_MILLIS, false, condition);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        run("the condition", timeoutMillis, false, condition);
    }

    /** As waitFor, and the looper's clock moves on too, so the screens' own delayed work runs. */
    public static void advanceUntil(BooleanSupplier condition) {
        run("the screen", TIMEOUT_MILLIS, true, condition);
    }

    private static void run(String what, long timeoutMillis, boolean advanceClock, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            if (advanceClock) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
