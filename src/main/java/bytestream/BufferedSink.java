/*
 * Declares a sink that exposes its Buffer and offers typed write helpers for byte arrays,
 * ByteStrings, integers, longs and strings. Most methods are declared to return a BufferedSink, so
 * calls can be chained. Extending WritableByteChannel also lets it be passed where an NIO channel
 * is expected.
 */
package bytestream;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush() throws IOException;

    BufferedSink emit() throws IOException;

    BufferedSink write(byte[] data) throws IOException;

    BufferedSink write(byte[] data, int offset, int byteCount) throws IOException;

    long writeAll(Source source) throws IOException;

    BufferedSink writeByte(int b) throws IOException;

    BufferedSink writeByteString(ByteString byteString) throws IOException;

    BufferedSink writeDecimalLong(long v) throws IOException;

    BufferedSink writeHexadecimalLong(long v) throws IOException;

    BufferedSink writeInt(int i) throws IOException;

    BufferedSink writeShort(int s) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeUtf8Range(String string, int beginIndex, int endIndex) throws IOException;
}
