package app.model;

public final class HashUtils {

    /** Combines a float field's int-bits hash into a running accumulator */
    public static int combineFloatHash(float value, int accumulated, int prime) {
        // Adds the bits before multiplying; overflow wraps, so negative results are normal.
        return (Float.floatToIntBits(value) + accumulated) * prime;
    }
}
