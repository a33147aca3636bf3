/*
 * One-argument callback that closes the logo editor: it dismisses the dialog held in the
 * activity's data store if that dialog is showing, then finishes the activity and returns Unit.
 */
package app.callbacks;

import android.app.Dialog;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
public final class CloseCreateLogoAction extends Lambda implements Function1 {
    public final CreateLogoActivity activity;

    public CloseCreateLogoAction(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is only type-checked as Unit; any other type fails the cast with
        // ClassCastException.
        KotlinIntrinsics.checkParameterNotNull((Unit) obj, "it");
        CreateLogoActivity createLogoActivity = this.activity;
        Dialog dialog = createLogoActivity.dataStore.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        createLogoActivity.finish();
        return Unit.INSTANCE;
    }
}
