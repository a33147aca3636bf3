package validation;

/** Stand-in for the rating-dialog library's argument checks: a false condition throws with the message. */
public final class Preconditions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
