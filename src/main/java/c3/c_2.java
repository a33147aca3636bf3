package c3;

/** A font table's tag, the key of FontNameParser's table directory; b is the directory itself, c the name table. */
public final class c_2 {
    public static final c_2 b = new c_2("tableDirectory");
    public static final c_2 c = new c_2("name");

    public final String a;

    public c_2(String tag) {
        a = tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && a.equals(((c_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
