/*
 * Implements timeouts with a watchdog thread. enter() puts this object into a static linked queue
 * ordered by firing time, and cancel() takes it out again. A daemon Watchdog waits on the
 * AsyncTimeout class monitor until the first node is due, unlinks it and calls timedOut(). A
 * caller learns of the timeout afterwards: if cancel() no longer finds its node, exit(true)
 * throws.
 */
package bytestream;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    /**
     * 60 seconds, which is 60000 ms or 60000000000 ns; the watchdog stops after an empty wait this
     * long.
     */
    public static final long IDLE_TIMEOUT_MILLIS;
    public static final long IDLE_TIMEOUT_NANOS;
    /**
     * Sentinel of the queue; it is null while no watchdog runs, so the next scheduleTimeout starts
     * one.
     */
    public static AsyncTimeout head;
    public boolean entered;
    public AsyncTimeout next;
    public long timeoutAt;

    static {
        long millis = TimeUnit.SECONDS.toMillis(60);
        IDLE_TIMEOUT_MILLIS = millis;
        IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(millis);
    }

    public final void enter() {
        if (!this.entered) {
            long timeoutNanos = this.c_3;
            boolean hasDeadline = this.a_5;
            // With neither a timeout nor a deadline nothing is queued and entered stays false, so
            // the matching exit never throws.
            if (timeoutNanos != 0 || hasDeadline) {
                this.entered = true;
                scheduleTimeout(this, timeoutNanos, hasDeadline);
                return;
            }
            return;
        }
        throw new IllegalStateException("Unbalanced enter/exit");
    }

    public static synchronized void scheduleTimeout(AsyncTimeout asyncTimeout, long timeoutNanos, boolean hasDeadline) {
        synchronized (AsyncTimeout.class) {
            if (head == null) {
                head = new AsyncTimeout();
                new Watchdog().start();
            }
            long nanoTime = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                // Example: now 1000, timeoutNanos 500 and asyncTimeout.c() 1200 give timeoutAt
                // 1200, the smaller of the two.
                asyncTimeout.timeoutAt = nanoTime + Math.min(timeoutNanos, asyncTimeout.c() - nanoTime);
            } else if (timeoutNanos != 0) {
                asyncTimeout.timeoutAt = nanoTime + timeoutNanos;
            } else if (hasDeadline) {
                asyncTimeout.timeoutAt = asyncTimeout.c();
            } else {
                throw new AssertionError();
            }
            long remainingNanos = asyncTimeout.timeoutAt - nanoTime;
            // Keep the queue sorted by the time left until each timeout fires.
            AsyncTimeout prev = head;
            while (true) {
                AsyncTimeout following = prev.next;
                // The >= test places the new node after nodes with equal remaining time, so ties
                // fire in insertion order.
                if (!(following != null && remainingNanos >= following.timeoutAt - nanoTime)) {
                    break;
                }
                prev = prev.next;
            }
            asyncTimeout.next = prev.next;
            prev.next = asyncTimeout;
            // Only a new first node shortens the watchdog's sleep, so only then is it woken.
            if (prev == head) {
                AsyncTimeout.class.notify();
            }
        }
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        if (cancel() && throwOnTimeout) {
            throw newTimeoutException((IOException) null);
        }
    }

    public IOException newTimeoutException(IOException iOException) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (iOException != null) {
            interruptedIOException.initCause(iOException);
        }
        return interruptedIOException;
    }

    public void timedOut() {
    }

    public final boolean cancel() {
        if (!this.entered) {
            return false;
        }
        // Clearing entered first makes a second cancel() return false, which keeps exit(false)
        // after a reported timeout from throwing again.
        this.entered = false;
        return removeFromQueue(this);
    }

    // Returns true when the node was no longer queued, i.e. its timeout already fired.
    public static synchronized boolean removeFromQueue(AsyncTimeout asyncTimeout) {
        synchronized (AsyncTimeout.class) {
            AsyncTimeout prev = head;
            while (true) {
                if (prev == null) {
                    break;
                } else if (prev.next == asyncTimeout) {
                    prev.next = asyncTimeout.next;
                    asyncTimeout.next = null;
                    return false;
                } else {
                    prev = prev.next;
                }
            }
        }
        return true;
    }

    // Returns head when the queue stayed idle, telling the watchdog to stop.
    public static AsyncTimeout takeNext() throws InterruptedException {
        // The caller must hold the AsyncTimeout class monitor, because wait() needs it; the
        // Watchdog calls this inside that lock.
        AsyncTimeout node = head.next;
        long nanoTime = System.nanoTime();
        if (node == null) {
            Class<AsyncTimeout> cls = AsyncTimeout.class;
            cls.wait(IDLE_TIMEOUT_MILLIS);
            // A null return tells the caller to check again, since a notify may have added a node
            // or ended the wait early.
            if (head.next != null || System.nanoTime() - nanoTime < IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return head;
        }
        long waitNanos = node.timeoutAt - nanoTime;
        if (waitNanos > 0) {
            Class<AsyncTimeout> cls2 = AsyncTimeout.class;
            long waitMillis = waitNanos / 1000000;
            // The remaining time is split into milliseconds and leftover nanoseconds; 2500000 ns
            // becomes wait(2, 500000).
            cls2.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
            return null;
        }
        // A due node is unlinked here, so removeFromQueue later misses it and its owner's exit
        // reports the timeout.
        head.next = node.next;
        node.next = null;
        return node;
    }

    public static final class Watchdog extends Thread {
        public Watchdog() {
            super("Okio Watchdog");
            // Daemon, so a pending timeout never keeps the JVM alive.
            setDaemon(true);
        }

        @Override
        public void run() {
            while (true) {
                try {
                    AsyncTimeout awaitedTimeout;
                    synchronized (AsyncTimeout.class) {
                        awaitedTimeout = AsyncTimeout.takeNext();
                        if (awaitedTimeout != null) {
                            if (awaitedTimeout == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }
                        } else {
                            continue;
                        }
                    }
                    // timedOut() runs after the monitor is released, so a slow override does not
                    // block enter or cancel on other threads.
                    awaitedTimeout.timedOut();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
