/*
 * Holds a FontNameParser binding and a BlankDialog; getBinding returns the binding and fails when
 * it was never assigned. BlankDialog applies CustomDialogTheme and gives its window's root view a
 * transparent background, and DismissListener offers a no-argument dismissal callback.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import app.databinding.FontNameParser;

import com.app.renlaria.thumbnailmaker.R;

import intrinsics.KotlinIntrinsics;

public final class DismissableDialogHelper {
    public FontNameParser binding;
    public BlankDialog dialog;

    public final FontNameParser getBinding() {
        FontNameParser fontNameParser = this.binding;
        if (fontNameParser != null) {
            return fontNameParser;
        }
        // The throw null after this call ends the method in Java's terms, raising a
        // NullPointerException if the call ever returns.
        KotlinIntrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static final class BlankDialog extends Dialog {
        public BlankDialog(Context context) {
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
