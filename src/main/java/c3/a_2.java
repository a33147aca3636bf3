package c3;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The font file reader of FontNameParser: the whole file in memory (d, b bytes long) and a read
 * position (c). Numbers are big-endian, as TrueType stores them.
 */
public class a_2 {
    public int b;
    public int c;
    public byte[] d;

    public a_2(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            input.close();
        }
        d = out.toByteArray();
        b = d.length;
    }

    /** Moves the read position to pos. */
    public void f(long pos) throws EOFException {
        if (pos < 0 || pos > b) {
            throw new EOFException("Reached EOF, file size=" + b);
        }
        c = (int) pos;
    }

    /** One signed byte. */
    public byte b() throws EOFException {
        if (c >= b) {
            throw new EOFException("Reached EOF, file size=" + b);
        }
        return d[c++];
    }

    /** One unsigned byte. */
    public int c() throws EOFException {
        return b() & 0xFF;
    }

    /** An unsigned 16-bit number. */
    public int e() throws EOFException {
        return (c() << 8) | c();
    }

    /** An unsigned 32-bit number. */
    public long d() throws EOFException {
        return ((long) e() << 16) | e();
    }
}
