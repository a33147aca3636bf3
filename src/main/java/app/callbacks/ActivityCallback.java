/*
 * Routes permission-request errors and LiveData updates to one of three host screens held in a
 * single untyped target field. The constructor overload fixes callbackType, and onChanged switches
 * on it: type 1 inspects a purchase list and may start a load, while every other type passes a
 * Boolean to the picker activity. onError does not check callbackType and always treats target as
 * a WorkFlyerActivity.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import app.billing.inapp.InAppFragment;
import app.viewmodel.LoadPurchasesJob;
import app.viewmodel.PurchaseViewModel;
import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import intrinsics.KotlinIntrinsics;

import java.util.List;


/**
 * The type of target depends on the constructor: callbackType 0 holds a WorkFlyerActivity, 1 an
 * InAppFragment and 4 an UnsplashPickerActivity. Each method casts target
 * to the type it needs, so calling one meant for another constructor throws ClassCastException.
 */
public final class ActivityCallback implements PermissionRequestErrorListener, androidx.lifecycle.Observer {
    /**
     * Set only by the constructors, to 0, 1 or 4. It selects the onChanged branch, where type 1
     * has its own case and both 0 and 4 fall to default.
     */
    public final int callbackType;

    /**
     * Cast on each use, so its runtime type must match callbackType, as the class comment says.
     */
    public final Object target;

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        WorkFlyerActivity workFlyerActivity = (WorkFlyerActivity) this.target;
        int flag = WorkFlyerActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkNotNullParameter(workFlyerActivity, "this$0");
        // Uses the application context so the toast does not hold a reference to the activity.
        Toast.makeText(workFlyerActivity.getApplicationContext(), "Error occurred! ", 0).show();
    }

    public ActivityCallback(WorkFlyerActivity workFlyerActivity) {
        this.callbackType = 0;
        this.target = workFlyerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only case 1 is named, so callbackType 4 reaches the default branch that casts to
        // UnsplashPickerActivity.
        switch (this.callbackType) {
            case 1:
                InAppFragment inAppFragment = (InAppFragment) this.target;
                List list = (List) obj;
                int flag = InAppFragment.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(inAppFragment, "this$0");
                // Null and empty both count as no purchases. A list of 2 items skips the load and
                // only logs "Existing purchases: 2".
                if (!(list != null && !list.isEmpty())) {
                    // No purchases known yet, so load them
                    PurchaseViewModel viewModel = inAppFragment.getViewModel();
                    // Runs in the view model's scope, so the load job is cancelled when that view
                    // model is cleared, not when the fragment goes away.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPurchasesJob(viewModel, null));
                    return;
                }
                Log.d("InAppScreen", KotlinIntrinsics.stringPlus("Existing purchases: ", Integer.valueOf(list.size())));
                return;
            default:
                UnsplashPickerActivity.q((UnsplashPickerActivity) this.target, (Boolean) obj);
                return;
        }
    }

    public ActivityCallback(UnsplashPickerActivity unsplashPickerActivity) {
        this.callbackType = 4;
        this.target = unsplashPickerActivity;
    }

    public ActivityCallback(InAppFragment inAppFragment) {
        this.callbackType = 1;
        this.target = inAppFragment;
    }
}
