/*
 * A zero-argument Kotlin function that does nothing and returns Unit, shared through INSTANCE.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class UnitSupplier extends Lambda implements Function0 {

    /**
     * One shared instance is enough because the function holds no state.
     */
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
