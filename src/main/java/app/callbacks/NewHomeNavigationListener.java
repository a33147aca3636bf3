/*
 * Handles a second set of home-screen clicks, again switching on kind. Kind 0 cancels the
 * activity's dialog and finishes the activity, and kind 2 opens screen 3. Kind 1 and the default
 * case both try a market details URI first and, if no activity handles it, retry with a web
 * details URI. The default case fills in this app's own package name.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import intrinsics.KotlinIntrinsics;

public final class NewHomeNavigationListener implements View.OnClickListener {
    public final NewHomeActivity homeActivity;
    public final int kind;

    public NewHomeNavigationListener(NewHomeActivity newHomeActivity, int kind) {
        this.kind = kind;
        // All kinds store the activity alike; the switch has no effect.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                this.homeActivity = newHomeActivity;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewHomeActivity this$0 = this.homeActivity;
                int i = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameterNotNull(this$0, "this$0");
                Dialog dialog = this$0.dialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                this$0.finish();
                return;
            case 1:
                Activity activity = this.homeActivity;
                KotlinIntrinsics.checkParameterNotNull(activity, "$homeActivity");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(KotlinIntrinsics.concat("https://play.google.com/store/apps/details?id=", ""))));
                    return;
                }
            case 2:
                NewHomeActivity functioncall = this.homeActivity;
                KotlinIntrinsics.checkParameterNotNull(functioncall, "$homeActivity");
                functioncall.openScreen(3);
                return;
            default:
                Activity activity_ = this.homeActivity;
                KotlinIntrinsics.checkParameterNotNull(activity_, "$homeActivity");
                String packageName = activity_.getPackageName();
                KotlinIntrinsics.checkExpressionNotNull(packageName, "packageName");
                // The market scheme is tried first; ActivityNotFoundException means nothing on the
                // device handles it, so the same package is opened through a web URI instead, and
                // a failure of that retry is not caught.
                try {
                    activity_.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused_) {
                    activity_.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(KotlinIntrinsics.concat("https://play.google.com/store/apps/details?id=", packageName))));
                    return;
                }
        }
    }
}
