/*
 * Wraps another Source so each read and close runs between enter() and exit() on an AsyncTimeout.
 * A timeout that fires during the call is turned into an InterruptedIOException, with any
 * underlying IOException attached as its cause.
 */
package bytestream;

import java.io.IOException;

public class AsyncSource implements Source {
    public final AsyncTimeout asyncTimeout;
    public final Source source;

    public AsyncSource(AsyncTimeout asyncTimeout, Source source) {
        this.asyncTimeout = asyncTimeout;
        this.source = source;
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        this.asyncTimeout.enter();
        long read;
        try {
            try {
                read = this.source.read(buffer, byteCount);
            } catch (IOException e) {
                throw this.asyncTimeout.cancel() ? this.asyncTimeout.newTimeoutException(e) : e;
            }
        } catch (Throwable t) {
            this.asyncTimeout.exit(false);
            throw t;
        }
        // This runs only after a successful read; if the timeout fired meanwhile, the count from
        // source.read is dropped and the caller gets a timeout exception instead.
        this.asyncTimeout.exit(true);
        return read;
    }

    @Override
    public void close() throws IOException {
        this.asyncTimeout.enter();
        try {
            try {
                this.source.close();
            } catch (IOException e) {
                throw this.asyncTimeout.cancel() ? this.asyncTimeout.newTimeoutException(e) : e;
            }
        } catch (Throwable t) {
            this.asyncTimeout.exit(false);
            throw t;
        }
        this.asyncTimeout.exit(true);
    }

    @Override
    public Timeout timeout() {
        return this.asyncTimeout;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.source(" + this.source + ")";
    }
}
