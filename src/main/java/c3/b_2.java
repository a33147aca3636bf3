package c3;

/** One entry of a font's table directory: its tag (a), offset (b) and length (c). */
public class b_2 {
    public final byte[] a = new byte[4];
    public long b;
    public long c;

    public b_2() {
    }

    public b_2(long offset, long length) {
        b = offset;
        c = length;
    }
}
