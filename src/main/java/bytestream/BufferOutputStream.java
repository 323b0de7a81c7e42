/*
 * Exposes a Buffer as an OutputStream that appends each write to it. flush and close do nothing,
 * so the stream still accepts writes after close.
 */
package bytestream;

import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int i) {
        // Only the low 8 bits are kept; 0x1FF is written as 0xFF.
        this.buffer.writeByte((byte) i);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        this.buffer.write(data, offset, byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return this.buffer + ".outputStream()";
    }
}
