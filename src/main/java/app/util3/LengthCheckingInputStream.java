/*
 * Wraps a stream whose total length is known. Every read passes its count through countBytesRead,
 * which adds non-negative counts to bytesRead and throws an IOException if the stream ends before
 * expectedLength bytes were counted. With expectedLength 100 and 60 bytes read, the next
 * end-of-stream throws; after 100 bytes, it passes through.
 */
package app.util3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {

    public final long expectedLength;
    public int bytesRead;

    public LengthCheckingInputStream(InputStream in, long length) {
        super(in);
        expectedLength = length;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected. With 40 outstanding and the source reporting
        // 0, it returns 40.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        countBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        return countBytesRead(super.read(buffer, byteOffset, byteCount));
    }

    public final int countBytesRead(int readResult) throws IOException {
        if (readResult >= 0) {
            bytesRead += readResult;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException(
                    "Failed to read all expected data"
                            + ", expected: " + expectedLength
                            + ", but read: " + bytesRead);
        }
        return readResult;
    }
}
