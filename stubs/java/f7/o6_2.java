package f7;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in under an obfuscated name for Kotlin's runtime checks ({@code kotlin.jvm.internal.Intrinsics}),
 * called from the app's Java under single-letter names; each hands on to the real one.
 */
public final class o6_2 {
    private o6_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String k(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void m(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
