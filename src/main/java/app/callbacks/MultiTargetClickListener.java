/*
 * Serves clicks for a splash screen, a picker fragment and a photo viewer through one listener.
 * Each constructor stores its host in target and fixes kind, and onClick switches on kind to cast
 * the host back and act on it.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.SplashActivity;
import com.elnofen.pickerandroid.photopicker.presentation.PhotoShowActivity;

import app.databinding.SplashBinding;
import app.gallery.MyPickFragment;
import intrinsics.KotlinIntrinsics;
// Acts as an OnClickListener for various views based on the provided "target" and "kind".
public final class MultiTargetClickListener implements View.OnClickListener {
    /**
     * Holds the host object, whose real type is fixed by kind, so the cast in onClick matches the
     * constructor that set it.
     */
    public final Object target;
    public final int kind;

    // Constructor for SplashActivity
    public MultiTargetClickListener(SplashActivity splashActivity) {
        this.kind=0;
        this.target = splashActivity;
    }

    // Constructor for MyPickFragment
    public MultiTargetClickListener(MyPickFragment myPickFragment) {
        this.kind=1;
        this.target = myPickFragment;
    }

    // Constructor for PhotoShowActivity
    public MultiTargetClickListener(PhotoShowActivity photoShowActivity) {
        this.kind=2;
        this.target = photoShowActivity;
    }

    // OnClick callback
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind){
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                int splashValue = SplashActivity.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Hides the start layout (8 is View.GONE), reads the binding again and shows the
                // next layout (0 is View.VISIBLE). Only then does it call openNextScreen; a null
                // binding at either read throws instead.
                SplashBinding splashBinding = splashActivity.binding;
                if (splashBinding != null) {
                    ((RelativeLayout) splashBinding.startLayout).setVisibility(8);
                    splashBinding = splashActivity.binding;
                    if (splashBinding != null) {
                        ((RelativeLayout) splashBinding.nextLayout).setVisibility(0);
                        splashActivity.openNextScreen();
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                MyPickFragment myPickFragment = (MyPickFragment) target;
                int fragmentValue = MyPickFragment.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(myPickFragment, "this$0");
                // The fragment's activity must be a CreateLogoActivity, or the cast fails. A
                // detached fragment yields null, which is checked before showPickerDialog(true) is
                // called.
                CreateLogoActivity activity = (CreateLogoActivity) myPickFragment.getActivity();
                KotlinIntrinsics.checkNotNull(activity);
                activity.showPickerDialog(true);
                return;
            default:
                // Kind 2, and any value not listed, hands the activity and the clicked view to
                // PhotoShowActivity.h.
                PhotoShowActivity photoShowActivity = (PhotoShowActivity) target;
                PhotoShowActivity.h(photoShowActivity, view);

        }
    }
}
