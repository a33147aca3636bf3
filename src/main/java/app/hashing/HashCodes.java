package app.hashing;

/**
 * One step of a data class's hashCode: adds the field's hash (0 for null) to the running result,
 * then multiplies by the prime.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int accumulated, int prime) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * prime;
    }
}
