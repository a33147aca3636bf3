/*
 * Shared singleton, created in the static initializer, whose generateId hands out view ids from
 * View.generateViewId, unique within the process.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewIdGenerator {
    public static final ViewIdGenerator instance;

    static {
        ViewIdGenerator viewIdGenerator = new ViewIdGenerator();
        instance = viewIdGenerator;
        new AtomicInteger(1);
    }

    @SuppressLint("NewApi")
    public final int generateId() {
        return View.generateViewId();
    }
}
