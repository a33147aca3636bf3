/*
 * A shared no-argument function that does nothing and returns Unit, for callers that need an empty
 * Function0 callback.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class UnitSupplier2 extends Lambda implements Function0 {
    public static final UnitSupplier2 instance = new UnitSupplier2();

    public UnitSupplier2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
