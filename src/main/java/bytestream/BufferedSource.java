/*
 * Declares a buffered source. It offers typed readers for integers of several widths, byte arrays,
 * ByteStrings and strings. It also has request, require, skip, search, select and readAllTo
 * operations. Because it extends ReadableByteChannel it can serve as an NIO channel, and
 * inputStream() gives an InputStream view.
 */
package bytestream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    /**
     * Deprecated; getBuffer() declares the same Buffer return type for callers that need the
     * buffer.
     */
    @Deprecated
    Buffer buffer();

    Buffer getBuffer();

    InputStream inputStream();

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    byte readByte() throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArrayCount(long byteCount) throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLong() throws IOException;

    long readLongLe() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8LineLimit(long limit) throws IOException;

    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    int select(Options options) throws IOException;

    void skip(long byteCount) throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    boolean exhausted() throws IOException;

    long findByteString(ByteString bytes) throws IOException;

    long indexOfByte(byte b) throws IOException;

    long indexOfByteString(ByteString bytes) throws IOException;

    long readAllTo(Sink sink) throws IOException;
}
