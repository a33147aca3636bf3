/*
 * Shared callback that serves as both an activity-result callback and a Firebase deferred handler.
 * A result is cast to ActivityResult and passed to Objects.requireNonNull, which throws on null,
 * and nothing else is read from it. The constructor's int is not stored, so both instances behave
 * alike, and handle ignores its provider.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Objects;

public final class WorkDesignCallback implements ActivityResultCallback, Deferred.DeferredHandler {

    public static final WorkDesignCallback FIRST_INSTANCE = new WorkDesignCallback(0);

    public static final WorkDesignCallback SECOND_INSTANCE = new WorkDesignCallback(1);

    public WorkDesignCallback(int i) {
    }

    @Override
    public void onActivityResult(final Object result) {
        final ActivityResult activityResult = (ActivityResult) result;
        int position = WorkDesignActivity.selectedPosition;
        Objects.requireNonNull(activityResult);
    }

    @Override
    public void handle(final Provider provider) {
    }
}
