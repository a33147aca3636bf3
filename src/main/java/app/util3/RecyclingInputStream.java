/*
 * Forwards every call to source. read and skip store any IOException they throw in error and then
 * rethrow it, while available, close, mark, markSupported and reset forward without recording
 * anything. recycle() clears both fields and offers the object to the shared POOL. Until source is
 * set again, every method throws a NullPointerException, because each one dereferences source.
 */
package app.util3;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class RecyclingInputStream extends InputStream {

    public static final Queue<RecyclingInputStream> POOL;

    static {
        // Makes sure Util is initialised before the pool.
        char[] chars = Util.CHAR_TABLE;
        POOL = new ArrayDeque<>(0);
    }

    public IOException error;
    public InputStream source;

    /**
     * Only the pool offer is synchronized. The fields are cleared first, so the pooled object
     * holds no error and no source.
     */
    public void recycle() {
        error = null;
        source = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return source.read();
        } catch (IOException e) {
            // The same exception is rethrown after it is stored, so callers see the failure
            // immediately as well as through error.
            error = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            return source.read(b);
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return source.read(b, off, len);
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return source.skip(n);
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }
}
