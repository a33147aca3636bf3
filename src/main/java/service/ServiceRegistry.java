/*
 * Builds three static j_2 services when the class loads by passing a Callable to xe.a_2.a and
 * keeping the result. A fourth is wrapped the same way in the static block, but its result is
 * dropped. Each Callable returns the INSTANCE of its own holder class. Java initialises a holder
 * class only on first access, so each underlying object is created the first time its call() runs,
 * not when this class loads.
 */
package service;

import ge.j_2;

import java.util.concurrent.Callable;

import ue.k_2;
import ue.l_2;

public final class ServiceRegistry {
    /**
     * Static initialisers run in textual order: THIRD, then SECOND, then FOURTH, then the static
     * block.
     */
    public static final j_2 THIRD = xe.a_2.a(new ThirdCallable());
    public static final j_2 SECOND = xe.a_2.a(new SecondCallable());
    public static final j_2 FOURTH = xe.a_2.a(new FourthCallable());

    static {
        // Touches the shared l_2 instance so its class gets initialised.
        l_2 sharedInstance = l_2.a;
        l_2 sharedInstanceAgain = l_2.a;
        // Wrapped like the others, but the result is not kept.
        xe.a_2.a(new FirstCallable());
    }


    public static final class FirstHolder {
        public static final j_2 INSTANCE = new ue.e_2();
    }

    public static final class FirstCallable implements Callable<Object> {

        @Override
        public Object call() {
            return FirstHolder.INSTANCE;
        }
    }


    public static final class FourthHolder {
        public static final j_2 INSTANCE = new ue.d_2();
    }

    public static final class FourthCallable implements Callable<Object> {

        @Override
        public Object call() {
            return FourthHolder.INSTANCE;
        }
    }


    public static final class SecondHolder {
        public static final j_2 INSTANCE = new ue.a_2();
    }

    public static final class SecondCallable implements Callable<Object> {

        @Override
        public Object call() {
            return SecondHolder.INSTANCE;
        }
    }

    public static final class ThirdHolder {
        public static final j_2 INSTANCE = new k_2();
    }

    public static final class ThirdCallable implements Callable<Object> {

        @Override
        public Object call() {
            return ThirdHolder.INSTANCE;
        }
    }
}
