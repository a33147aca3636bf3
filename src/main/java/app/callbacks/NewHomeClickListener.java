/*
 * Handles clicks on the home screen, with the action picked by kind. Kind 0 cancels the activity's
 * current dialog and shows a rating dialog fragment, configured by filling a RatingDialogConfig
 * field by field. Kind 1 opens screen 1 on the activity. Any other kind opens a store developer
 * listing in a viewer. When no activity can handle that listing, it falls back to a store search
 * on the app name.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import kotlin.collections.CollectionsKt;
import intrinsics.KotlinIntrinsics;
import rating.DialogText;
import rating.RatingDialog;
import rating.RatingDialogConfig;
import validation.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NewHomeClickListener implements View.OnClickListener {
    public final NewHomeActivity homeActivity;
    /**
     * Chooses the onClick branch; it is set once at construction and never changed.
     */
    public final int kind;

    /**
     * Every kind stores the activity the same way, so the switch does not change the result.
     */
    public NewHomeClickListener(NewHomeActivity newHomeActivity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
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
                // Starts from the config's defaults; the fields assigned below override them.
                RatingDialogConfig config = new RatingDialogConfig(0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 2097151);
                // Each button, title, description and hint text follows the same pattern: check
                // that the literal is non-empty, store it, and clear textResId to 0.
                Preconditions.check(!TextUtils.isEmpty("Submit"), "text cannot be empty");
                DialogText submitText = config.submitButtonText;
                submitText.text = "Submit";
                submitText.textResId = 0;
                Preconditions.check(!TextUtils.isEmpty("Cancel"), "text cannot be empty");
                DialogText cancelText = config.cancelButtonText;
                cancelText.text = "Cancel";
                cancelText.textResId = 0;
                Preconditions.check(!TextUtils.isEmpty("Later"), "text cannot be empty");
                DialogText laterText = config.laterButtonText;
                laterText.text = "Later";
                laterText.textResId = 0;
                // The five labels pass both checks below: the list is not empty and has at most
                // six entries.
                List ratingLabels = CollectionsKt.listOf(new String[]{"Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"});
                Preconditions.check(!ratingLabels.isEmpty(), "list cannot be empty");
                Preconditions.check(ratingLabels.size() <= 6, "size of the list can be maximally 6");
                config.ratingLabels = new ArrayList<>(ratingLabels);
                int i2 = config.maxRating;
                // A default rating of 2 is accepted only when maxRating is at least 2; e.g. a
                // maxRating of 5 passes, while a maxRating of 1 fails the check.
                Preconditions.check(2 <= i2, KotlinIntrinsics.concat("default rating value should be between 0 and ", Integer.valueOf(i2)));
                config.defaultRating = 2;
                Preconditions.check(!TextUtils.isEmpty("Rate this application"), "title cannot be empty");
                DialogText titleText = config.title;
                titleText.text = "Rate this application";
                titleText.textResId = 0;
                Preconditions.check(!TextUtils.isEmpty("Please select some stars and give your feedback"), "description cannot be empty");
                DialogText descriptionText = config.description;
                descriptionText.text = "Please select some stars and give your feedback";
                descriptionText.textResId = 0;
                // Comments are disabled, although a hint text and hint colour are still
                // configured.
                config.commentEnabled = false;
                // Colours are given as resource IDs, not as resolved colour values.
                config.starColor = R.color.yellow;
                config.noteTextColor = R.color.text_color;
                config.titleTextColor = R.color.text_color;
                config.descriptionTextColor = R.color.text_color;
                Preconditions.check(!TextUtils.isEmpty("Please write your comment here ..."), "hint cannot be empty");
                DialogText hintText = config.hint;
                hintText.text = "Please write your comment here ...";
                hintText.textResId = 0;
                config.hintTextColor = R.color.hintTextColor;
                config.windowAnimation = R.style.MyDialogFadeAnimation;
                Boolean bool = Boolean.FALSE;
                // Both cancel flags share the same FALSE value, so the config asks for a dialog
                // that neither touching outside nor cancelling can dismiss.
                config.cancelableOnTouchOutside = bool;
                config.cancelable = bool;
                Objects.requireNonNull(RatingDialog.Companion);

                RatingDialog ratingDialog = new RatingDialog();
                Bundle bundle = new Bundle();
                // The config is passed as a Serializable under the "data" key of the fragment
                // arguments, so any field added to it must be serialisable too.
                bundle.putSerializable("data", config);
                ratingDialog.setArguments(bundle);
                FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                // Added with an empty tag; the commit is asynchronous and throws if the activity
                // state is already saved.
                ratingDialog.show(supportFragmentManager, "");
                return;
            case 1:
                NewHomeActivity this$0_ = this.homeActivity;
                KotlinIntrinsics.checkParameterNotNull(this$0_, "$homeActivity");
                this$0_.openScreen(1);
                return;
            default:
                NewHomeActivity this$0__ = this.homeActivity;
                KotlinIntrinsics.checkParameterNotNull(this$0__, "$homeActivity");
                try {
                    // When nothing on the device can view the store URI, the catch retries with a
                    // search built from the app_name string; a failure of that fallback is not
                    // caught.
                    this$0__.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                    return;
                } catch (ActivityNotFoundException e) {
                    NewHomeActivity target = this$0__;
                    target.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(KotlinIntrinsics.concat("https://play.google.com/store/search?q=pub:", target.getResources().getString(com.karumi.dexter.R.string.app_name)))));
                    return;
                }
        }
    }
}
