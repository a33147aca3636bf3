package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import java.util.Objects;

/**
 * Both instances behave the same, because the constructor ignores its argument.
 */
public final class WorkDesignCallback implements androidx.activity.result.b_2, p9.a_2.a_3 {

    public static final WorkDesignCallback FIRST_INSTANCE = new WorkDesignCallback(0);

    public static final WorkDesignCallback SECOND_INSTANCE = new WorkDesignCallback(1);

    public WorkDesignCallback(int i) {
    }

    @Override
    public void c(final Object result) {
        final androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        int position = WorkDesignActivity.selectedPosition;
        Objects.requireNonNull(activityResult);
    }

    @Override
    public void e(final p9.b_2 provider) {
        final p9.a_2.a_3<Object> handler;
        handler = s8.x_2.c;
    }
}
