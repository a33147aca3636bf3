/*
 * Builds and shows a loading dialog. showProgressDialog, also reachable through showDialog,
 * inflates progress_dialog_view, binds its four required child views into a SplashBinding, styles
 * the card, spinner and title, then wraps the layout in a ProgressDialog2 and shows it. Each call
 * overwrites the binding and dialog fields with new instances; getBinding reads the latest binding
 * and fails if none was built. The context passed in must be an Activity.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SplashBinding;

import com.app.renlaria.thumbnailmaker.R;

import androidx.core.content.ContextCompat;
import intrinsics.KotlinIntrinsics;
import androidx.core.content.res.ResourcesCompat;
import views.ViewFinder;

public final class ProgressDialogHelper {
    public ProgressDialog2 dialog;
    public SplashBinding binding;

    /**
     * Fails through KotlinIntrinsics when no binding has been built yet, so it is usable only
     * after showProgressDialog has run.
     */
    public final SplashBinding getBinding() {
        SplashBinding splashBinding = this.binding;
        if (splashBinding != null) {
            return splashBinding;
        }
        KotlinIntrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    /** The same dialog under the name the home screen's template load uses. */
    public final Dialog showDialog(Context context, CharSequence charSequence) {
        return showProgressDialog(context, charSequence);
    }

    public final Dialog showProgressDialog(Context context, CharSequence charSequence) {
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        // The cast throws ClassCastException for any context that is not an Activity, such as the
        // application context.
        Activity activity = (Activity) context;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        KotlinIntrinsics.checkExpressionNotNull(layoutInflater, "context as Activity).layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.progress_dialog_view, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
        // id reported when one of the required child views is missing
        int missingId = R.id.cp_cardview;
        CardView cpCardview = (CardView) ViewFinder.findChildViewById(inflate, R.id.cp_cardview);
        if (cpCardview != null) {
            missingId = R.id.cp_pbar;
            ProgressBar cpPbar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.cp_pbar);
            if (cpPbar != null) {
                missingId = R.id.cp_title;
                TextView cpTitle = (TextView) ViewFinder.findChildViewById(inflate, R.id.cp_title);
                if (cpTitle != null) {
                    missingId = R.id.cp_view;
                    ConstraintLayout cpView = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.cp_view);
                    if (cpView != null) {
                        binding = new SplashBinding(rootLayout, rootLayout, cpCardview, cpPbar, cpTitle, cpView);
                        // A null title leaves the layout's own text in place.
                        if (charSequence != null) {
                            ((TextView) getBinding().cpTitle).setText(charSequence);
                        }
                        CardView cardView = (CardView) getBinding().cpCardview;
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        Drawable indeterminateDrawable = ((ProgressBar) getBinding().cpPbar).getIndeterminateDrawable();
                        KotlinIntrinsics.checkExpressionNotNull(indeterminateDrawable, "binding.cpPbar.indeterminateDrawable");
                        int androidx_core_graphics_drawable_create_blend_color = ResourcesCompat.getColor(activity.getResources(), R.color.colorAccent, null);
                        // API 29 and later use BlendModeColorFilter; older levels use the
                        // PorterDuff overload with the same SRC_ATOP mode, so the spinner is
                        // tinted colorAccent either way.
                        if (Build.VERSION.SDK_INT >= 29) {
                            BlendModeColorFilter blendModeColorFilter = new BlendModeColorFilter(androidx_core_graphics_drawable_create_blend_color, BlendMode.SRC_ATOP);
                            indeterminateDrawable.setColorFilter(blendModeColorFilter);
                        } else {
                            indeterminateDrawable.setColorFilter(androidx_core_graphics_drawable_create_blend_color, PorterDuff.Mode.SRC_ATOP);
                        }
                        TextView textView = (TextView) getBinding().cpTitle;
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                        // Every call creates a fresh dialog and replaces the field, which
                        // therefore refers to the most recently shown one.
                        dialog = new ProgressDialog2(context);
                        dialog.setContentView((ConstraintLayout) getBinding().root);
                        Dialog dialog2 = this.dialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                        return this.dialog;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dialog with CustomDialogTheme whose window root view gets a transparent background resource;
     * if the window or its decor view is null, only the theme applies.
     */
    public static final class ProgressDialog2 extends Dialog {
        public ProgressDialog2(Context context) {
            super(context, R.style.CustomDialogTheme);
            View rootView;
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null && (rootView = decorView.getRootView()) != null) {
                    rootView.setBackgroundResource(R.color.transparent);
                }
            }
        }
    }
}
