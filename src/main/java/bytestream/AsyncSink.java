/*
 * Wraps another Sink so that each write, flush and close runs between enter() and exit() on a
 * shared AsyncTimeout, and a timeout that fired during the call is reported as an
 * InterruptedIOException. A large write is split into chunks, and each chunk gets its own
 * enter/exit pair, so the timeout window restarts for every chunk instead of covering the whole
 * call.
 */
package bytestream;

import java.io.IOException;

public class AsyncSink implements Sink {
    public final AsyncTimeout asyncTimeout;
    public final Sink sink;

    public AsyncSink(AsyncTimeout asyncTimeout, Sink sink) {
        this.asyncTimeout = asyncTimeout;
        this.sink = sink;
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        Checks.a(buffer.g, 0, byteCount);
        while (byteCount > 0) {
            long toWrite = 0;
            Segment segment = buffer.f;
            // Sum up whole segments until 64 KiB or the remaining byte count is reached.
            while (true) {
                // The 64 KiB test runs before each addition, so a chunk can pass 65536 by one
                // segment; with steps of 8192 and byteCount 100000 the chunks are 65536, then
                // 34464.
                if (toWrite >= 65536) {
                    break;
                }
                toWrite += (long) (segment.c - segment.b);
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
                segment = segment.f;
            }
            this.asyncTimeout.enter();
            try {
                try {
                    this.sink.write(buffer, toWrite);
                } catch (IOException e) {
                    // An IOException becomes the cause of a timeout exception only when cancel()
                    // finds the timeout already fired; otherwise it is rethrown unchanged.
                    throw this.asyncTimeout.cancel() ? this.asyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable t) {
                // On that path cancel() has already cleared entered, so this exit(false) cannot
                // throw again and the original error propagates.
                this.asyncTimeout.exit(false);
                throw t;
            }
            byteCount -= toWrite;
            this.asyncTimeout.exit(true);
        }
    }

    @Override
    public void flush() throws IOException {
        this.asyncTimeout.enter();
        try {
            try {
                this.sink.flush();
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
    public void close() throws IOException {
        this.asyncTimeout.enter();
        try {
            try {
                this.sink.close();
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
        return "AsyncTimeout.sink(" + this.sink + ")";
    }
}
