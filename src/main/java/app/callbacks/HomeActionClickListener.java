/*
 * Handles several home-screen clicks, selected by the mode passed in. Mode 0 hides the overlay
 * layout and overlay view through the activity's view binding and shows the home content. Mode 1
 * dismisses the activity's current dialog if there is one. Mode 2 opens the editor with argument
 * 2. Any other mode opens a share chooser carrying a text message with a store link for this app.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.databinding.NewHomeBinding;

import intrinsics.KotlinIntrinsics;
import android.app.Dialog;

public final class HomeActionClickListener implements View.OnClickListener {
    public final NewHomeActivity homeActivity;
    public final int mode;

    public HomeActionClickListener(NewHomeActivity homeActivity, int mode) {
        // Every branch assigns the same activity, so the switch changes nothing beyond mode.
        this.mode = mode;
        switch (mode) {
            case 1:
                this.homeActivity = homeActivity;
                break;
            case 2:
                this.homeActivity = homeActivity;
                break;
            default:
                this.homeActivity = homeActivity;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                NewHomeBinding newHomeBinding = this.homeActivity.binding;
                // A binding that is not yet set ends the click with an exception, either from the
                // helper or from the throw null after it, before any view is touched.
                if (newHomeBinding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newHomeBinding.overlayLayout.setVisibility(View.GONE);
                NewHomeBinding newHomeBinding2 = this.homeActivity.binding;
                if (newHomeBinding2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newHomeBinding2.overlayView.setVisibility(View.GONE);
                this.homeActivity.showHomeContent();
                break;
            case 1:
                int i2 = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                Dialog dialog = this.homeActivity.dialog;
                // A null dialog makes the click a no-op.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 2:
                NewHomeActivity newHomeActivity = this.homeActivity;
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "$homeActivity");
                newHomeActivity.openEditor(2);
                break;
            default:
                NewHomeActivity newHomeActivity2 = this.homeActivity;
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity2, "$homeActivity");
                try {
                    String string = newHomeActivity2.getResources().getString(R.string.share_text);
                    // The message is the share_text string, a newline, then the store details
                    // address ending with this app's package name.
                    String stringBuilder = string + "\nhttps://play.google.com/store/apps/details?id=" + newHomeActivity2.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The subject is the app_name string followed by a fixed note about opening it
                    // in the store.
                    intent.putExtra("android.intent.extra.SUBJECT", KotlinIntrinsics.stringPlus(newHomeActivity2.getResources().getString(com.karumi.dexter.R.string.app_name), " (Open it in Google Play Store to Download the Application)"));
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder);
                    newHomeActivity2.startActivity(Intent.createChooser(intent, "Share via"));
                    break;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
