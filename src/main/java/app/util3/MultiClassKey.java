/*
 * Compares by value a key of two or three classes. equals and hashCode call methods on first and
 * second, so those must be non-null when compared or hashed. third may be null: it then equals
 * only another null third and hashes as 0. The public, mutable fields can change a key's hash
 * after it is stored, and toString shows only first and second.
 */
package app.util3;

import com.bumptech.glide.util.Util;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public MultiClassKey(Class<?> first, Class<?> second,  Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Class<?> third;

    @Override
    public String toString() {
        return new StringBuilder()
                .append("MultiClassKey{")
                .append("first=")
                .append(first)
                .append(", second=")
                .append(second)
                .append('}')
                .toString();
    }

    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a MultiClassKey.
        if ((obj != null) && MultiClassKey.class == obj.getClass()) {
            MultiClassKey other = (MultiClassKey) obj;
            return first.equals(other.first)
                    && second.equals(other.second) &&
                    Util.bothNullOrEqual(third, other.third);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }
}
