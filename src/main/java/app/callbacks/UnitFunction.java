package app.callbacks;

import af.o_2;
import lf.k_2;
import kf.a_2;

/**
 * Holds no state, so the single INSTANCE can be shared. c() always returns o_2.a.
 */
public final class UnitFunction extends k_2 implements a_2 {
    public static final UnitFunction INSTANCE = new UnitFunction();
    public UnitFunction() {
        super(0);
    }

    @Override
    public Object c() {
        return o_2.a;
    }
}
