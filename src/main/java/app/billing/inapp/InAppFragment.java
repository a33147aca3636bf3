/*
 * Shows a full-screen purchase dialog. onCreateView inflates the layout and builds the binding.
 * onViewCreated wires the close and pay taps and observes the view model's loader, failure and
 * product LiveData. onClick either tells the host activity to close or starts a Google Play
 * billing flow for the stored SkuDetails. The product reaches skuDetails through
 * InAppClickListener. The view model is built lazily on the first getViewModel call, so that call
 * must come after the fragment is attached.
 */
package app.billing.inapp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

import app.callbacks.ActivityCallback;
import app.callbacks.MultiCallback;
import app.callbacks.MultiCallback2;

import intrinsics.KotlinIntrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.databinding.FragmentInAppScreenBinding;

import app.viewmodel.PurchaseViewModel;

import views.ViewFinder;

public final class InAppFragment extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds a ViewModelLazyFactory, which is run once on first read; the value is then cached for
     * the fragment's life.
     */
    public final Lazy viewModelLazy;
    /**
     * Null until InAppClickListener sets it; onClick drops pay taps while it is null.
     */
    public SkuDetails skuDetails;
    /**
     * Assigned in onCreateView; each later read checks for null and throws throwUninitialized, so
     * it is only usable after that call.
     */
    public FragmentInAppScreenBinding binding;

    public InAppFragment() {
        ViewModelStoreSupplier ownerProducer = new ViewModelStoreSupplier(this);

        // NONE mode does no locking, so the first read must not race across threads; the store
        // supplier is passed as the owner producer so Koin uses this fragment's ViewModelStore.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, null, ownerProducer, null));
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }

    /**
     * Callbacks the host activity may implement; in this class, onClose is called when the close
     * image is tapped.
     */
    public interface InAppScreenListener {
        void onBillingFailed();
        void onClose();
    }

    /**
     * Returns getActivity() only when it implements InAppScreenListener. Any other host, or no host, gives
     * null, so callers must check before use.
     */
    public final InAppScreenListener getListener() {
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() instanceof InAppScreenListener) {
            return (InAppScreenListener)getActivity();
        } else {
            return null;
        }
    }

    public final PurchaseViewModel getViewModel() {
        // The first call runs ViewModelLazyFactory.invoke and can throw if the fragment is not yet
        // attached; later calls return the cached instance.
        return (PurchaseViewModel)viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the root is returned directly as the dialog content rather
        // than added to a container.
        View view = inflater.inflate(R.layout.fragment_in_app_screen, null, false);
        // Tracks the view being looked up so a missing one can be reported
        int missingId = R.id.empty;
        TextView emptyView = (TextView) ViewFinder.findChildViewById(view, R.id.empty);
        if (emptyView != null) {
            missingId = R.id.img_close;
            ImageView closeView = (ImageView) ViewFinder.findChildViewById(view, R.id.img_close);
            if (closeView != null) {
                missingId = R.id.loading;
                ProgressBar loading = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loading);
                if (loading != null) {
                    missingId = R.id.products_list;
                    RecyclerView productsList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.products_list);
                    if (productsList != null) {
                        // For example, if rl_pay is absent, missingId already holds R.id.rl_pay
                        // when its lookup returns null, so the exception below names rl_pay.
                        missingId = R.id.rl_pay;
                        LinearLayout payLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.rl_pay);
                        if (payLayout != null) {
                            missingId = R.id.txt_pay;
                            CustomeTextViewBold payText = (CustomeTextViewBold) ViewFinder.findChildViewById(view, R.id.txt_pay);
                            if (payText != null) {
                                // The root is cast to FrameLayout, so the layout's top view must
                                // be a FrameLayout or a ClassCastException follows.
                                FragmentInAppScreenBinding fontNameParser = new FragmentInAppScreenBinding((FrameLayout) view, emptyView, closeView, loading,
                                        productsList, payLayout, payText);
                                binding = fontNameParser;
                                FrameLayout frameLayout = (FrameLayout) fontNameParser.root;
                                KotlinIntrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                                return frameLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the first missing view
        // goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        KotlinIntrinsics.checkNotNullParameter(view, "view");
        FragmentInAppScreenBinding fontNameParser = binding;
        if (fontNameParser == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        ((ImageView) fontNameParser.imgClose).setOnClickListener(this);

        FragmentInAppScreenBinding fontNameParser2 = binding;
        if (fontNameParser2 == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        ((LinearLayout) fontNameParser2.rlPay).setOnClickListener(this);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again when it is recreated.
        getViewModel().showLoader.observe(getViewLifecycleOwner(), new ActivityCallback(this));
        getViewModel().billingFailed.observe(getViewLifecycleOwner(), new MultiCallback(this));
        getViewModel().productDetails.observe(getViewLifecycleOwner(), new MultiCallback2(this));
    }

    @Override
    public void onClick(android.view.View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.img_close) {
            if (getListener() != null) {
                InAppScreenListener listener = getListener();
                // getListener is evaluated a second time here; checkNotNull throws if the host
                // stopped implementing the listener between the two calls.
                KotlinIntrinsics.checkNotNull(listener);
                listener.onClose();
            }
            return;
        } else if (id == R.id.rl_pay) {
            // Taps are ignored until InAppClickListener has stored a product.
            SkuDetails skuDetails = this.skuDetails;
            if (skuDetails == null) {
                return;
            }

            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();

            // launchBillingFlow needs a live activity, and requireActivity throws if the fragment
            // has been detached.
            BillingClient client = getViewModel().billingClient.getBillingClient();
            Activity activity = requireActivity();
            BillingResult result = client.launchBillingFlow(activity, params);
            // Only the launch response code is logged; this method does nothing with the result of
            // the purchase itself.
            Log.i("InAppScreen", KotlinIntrinsics.stringPlus("launchPurchaseFlow result ", Integer.valueOf(result.getResponseCode())));
        }
    }
}
