/*
 * Caps how many bytes pass after mark(readLimit) until reset. limit holds the bytes still allowed:
 * limitRequest trims each request to it or returns -1 once it reaches 0, and consume subtracts
 * what was actually read or skipped. Integer.MIN_VALUE, set again by reset, means requests pass
 * unchanged.
 */
package app.util3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
  public LimitedInputStream(InputStream in) {
        super(in);
    }
    // Integer.MIN_VALUE means no mark is set, so reads are not limited.
    public int limit = Integer.MIN_VALUE;

    /**
     * Example: after mark(10) and 7 bytes read, limit is 3, so a request for 8 becomes 3. At limit
     * 0, reads return -1 and skip returns 0.
     */
    public final long limitRequest(long requested) {
        int current = this.limit;
        if (current == 0) {
            return -1L;
        }
        return current != Integer.MIN_VALUE ? Math.min(requested, current) : requested;
    }

    public final void consume(long count) {
        int current = this.limit;
        // A count of -1 marks end of stream and leaves the limit unchanged.
        if (current == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.limit = (int) (current - count);
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // A new mark replaces whatever limit remained from the previous one.
        this.limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if ((int) limitRequest(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long count) throws IOException {
        long allowed = limitRequest(count);
        if (allowed == -1L) {
            return 0L;
        }
        long skip = super.skip(allowed);
        consume(skip);
        return skip;
    }

    @Override
    public int available() throws IOException {
        int current = this.limit;
        return current == Integer.MIN_VALUE ? super.available() : Math.min(current, super.available());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int allowed = (int) limitRequest(length);
        if (allowed == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, allowed);
        consume(read);
        return read;
    }
}
