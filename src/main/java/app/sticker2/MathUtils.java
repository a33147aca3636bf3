/*
 * Holds one static helper that divides the sum of two values by a divisor, then subtracts an
 * offset.
 */
package app.sticker2;

public final class MathUtils {

    public MathUtils() {


    }

    public static float computeOffset(float first, float second, float divisor, float offset) {
        return (first + second) / divisor - offset;
    }

}
