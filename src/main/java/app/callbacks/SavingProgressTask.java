package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

/**
 * Kotlin no-argument task that shows a "Saving..." progress dialog on CreateLogoActivity through
 * its dataStore.
 */
public final class SavingProgressTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CreateLogoActivity activity;

    public SavingProgressTask(CreateLogoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CreateLogoActivity activity = this.activity;
        activity.dataStore.showProgressDialog(activity, "Saving...");
        return kotlin.Unit.INSTANCE;
    }
}
