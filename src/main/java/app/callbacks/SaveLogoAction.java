/*
 * No-argument callback that shows a progress dialog with the text "Saving..." through the logo
 * activity's data store and returns Unit; showing the dialog is its only effect.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class SaveLogoAction extends Lambda implements Function0 {
    public final CreateLogoActivity activity;

    public SaveLogoAction(CreateLogoActivity createLogoActivity) {
        super(0);
        this.activity = createLogoActivity;
    }

    @Override
    public Object invoke() {
        CreateLogoActivity createLogoActivity = this.activity;
        createLogoActivity.dataStore.showProgressDialog(createLogoActivity, "Saving...");
        return Unit.INSTANCE;
    }
}
