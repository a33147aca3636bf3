package app.billing.inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

import billingflow.BillingStatus;
import billingflow.BillingStatuses;
import billingflow.BuyIntentTask;
import billingflow.ExtraParamsBuyIntentTask;
import billingflow.PurchaseListener;
import billingflow.PurchaseParams;
import billingflow.PurchaseReceiver;

import billinglog.BillingLog;

import app.callbacks.ActivityCallback;
import app.callbacks.MultiCallback;
import app.callbacks.MultiCallback2;

import intrinsics.KotlinIntrinsics;
import core.DownloadOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.databinding.FontNameParser;

import viewmodel.PurchaseViewModel;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen purchase dialog for one product. The pay row buys the last SkuDetails delivered to
 * it, and the close icon hands off to the host listener.
 */
public final class InAppFragment extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModelLazy;
    public SkuDetails skuDetails;
    public FontNameParser binding;

    public InAppFragment() {
        // The store supplier runs only when the lazy value is first read, so building the fragment
        // never touches a view model store.
        ViewModelStoreSupplier ownerProducer = new ViewModelStoreSupplier(this);

        viewModelLazy = LazyKt.lazy(DownloadOwner.NONE, new ViewModelLazyFactory(this, null, ownerProducer, null));
    }

    @Override
    public int B0() {
        return R.style.FullScreenDialog;
    }

    public interface InAppScreenListener {
        void onBillingFailed();
        void onClose();
    }

    /**
     * Returns d() only when it implements InAppScreenListener. Any other host, or no host, gives
     * null, so callers must check before use.
     */
    public final InAppScreenListener getListener() {
        if (d() == null) {
            return null;
        }
        if (d() instanceof InAppScreenListener) {
            return (InAppScreenListener)d();
        } else {
            return null;
        }
    }

    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel)viewModelLazy.getValue();
    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with no parent, so the root's layout_* attributes from the XML are
        // not applied by this call.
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
                        missingId = R.id.rl_pay;
                        LinearLayout payLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.rl_pay);
                        if (payLayout != null) {
                            missingId = R.id.txt_pay;
                            CustomeTextViewBold payText = (CustomeTextViewBold) ViewFinder.findChildViewById(view, R.id.txt_pay);
                            if (payText != null) {
                                // Reached only when all six children exist. binding must be set
                                // before returning because onViewCreated and SkuDetailsCallback
                                // read it.
                                FontNameParser fontNameParser = new FontNameParser((FrameLayout) view, emptyView, closeView, loading,
                                        productsList, payLayout, payText);
                                binding = fontNameParser;
                                FrameLayout frameLayout = (FrameLayout) fontNameParser.fileReader;
                                KotlinIntrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                                return frameLayout;
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that failed. For example, a layout lacking txt_pay
        // reports that id even though the five views before it were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void T() {
        T = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // binding is assigned in onCreateView, so null here means that method never finished.
        FontNameParser fontNameParser = binding;
        if (fontNameParser == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        ((ImageView) fontNameParser.familyName).setOnClickListener(this);

        FontNameParser fontNameParser2 = binding;
        if (fontNameParser2 == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        ((LinearLayout) fontNameParser2.nameRecords).setOnClickListener(this);
        getViewModel().showLoader.d(J(), new ActivityCallback(this));
        getViewModel().billingFailed.d(J(), new MultiCallback2(this));
        getViewModel().productDetails.d(J(), new MultiCallback(this));
    }

    @Override
    public void onClick(android.view.View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.img_close) {
            // getListener is evaluated twice. With no suitable host the tap has no effect.
            if (getListener() != null) {
                InAppScreenListener listener = getListener();
                KotlinIntrinsics.checkNotNull(listener);
                listener.onClose();
            }
            return;
        } else if (id == R.id.rl_pay) {
            // Taps are ignored until SkuDetailsCallback has stored a product.
            SkuDetails skuDetails = this.skuDetails;
            if (skuDetails == null) {
                return;
            }

            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(skuDetails);

            if (skuDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                if (skuDetailsParamsList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // Type and package checks apply only to lists of more than one SKU. A "play_pass_subs"
            // entry on either side of a comparison is exempt from both.
            if (skuDetailsParamsList.size() > 1) {
                SkuDetails firstSku = skuDetailsParamsList.get(0);
                String type = firstSku.b();
                for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                    SkuDetails otherSku = skuDetailsParamsList.get(index);
                    if (!type.equals("play_pass_subs") && !otherSku.b().equals("play_pass_subs") && !type.equals(otherSku.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = firstSku.c();
                for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                    SkuDetails otherSku = skuDetailsParamsList.get(index);
                    if (!type.equals("play_pass_subs") && !otherSku.b().equals("play_pass_subs") && !packageName.equals(otherSku.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            PurchaseParams params = new PurchaseParams();
            // A non-empty package name from c() counts as an extra buy-intent parameter. On a
            // client where k is false it ends the flow with extraParamsNotSupported.
            params.hasSkuPackageName = !skuDetailsParamsList.get(0).c().isEmpty();
            params.accountId = null;
            params.obfuscatedProfileId = null;
            params.oldSku = null;
            params.oldSkuPurchaseToken = null;
            // 0 means no proration mode. Only a non-zero value is written to the bundle or forces
            // the extra-params check.
            params.prorationMode = 0;
            params.skuDetailsList = skuDetailsParamsList;
            params.vrPurchaseFlow = false;

            BillingClient client = getViewModel().billingClient.getClient();
            Activity activity = m0();
            BillingClientImpl billingClient = (BillingClientImpl) client;
            BillingStatus result;

            // The labelled blocks route the outcome. break launch skips the listener call: on
            // success, or on a non-zero response already passed to d(result). Falling out of
            // failed, or out of any rejection branch, reports result to the listener with no
            // purchases.
            launch: {
                PurchaseListener purchaseListener;
                if (!billingClient.a()) {
                    result = BillingStatuses.serviceDisconnected;
                    purchaseListener = ((PurchaseReceiver) billingClient.d.receiver).listener;
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(params.skuDetailsList);
                    SkuDetails firstSkuDetails = (SkuDetails) skuDetailsList.get(0);
                    String skuType = firstSkuDetails.b();

                    // Checks run in a fixed order and the first unmet one decides the status:
                    // subscriptions, then subscription update, then extra params, then multi-item.
                    if (skuType.equals("subs") && !billingClient.h) {
                        BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                        result = BillingStatuses.subscriptionsNotSupported;
                        purchaseListener = ((PurchaseReceiver) billingClient.d.receiver).listener;
                    } else {
                        String oldSku = params.oldSku;
                        if (oldSku != null && !billingClient.i) {
                            BillingLog.warn("BillingClient", "Current client doesn't support subscriptions update.");
                            result = BillingStatuses.subscriptionsUpdateNotSupported;
                            purchaseListener = ((PurchaseReceiver) billingClient.d.receiver).listener;
                        } else if ((params.vrPurchaseFlow || params.accountId != null || params.obfuscatedProfileId != null
                                || params.prorationMode != 0 || params.hasSkuPackageName) && !billingClient.k) {
                            BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = BillingStatuses.extraParamsNotSupported;
                            purchaseListener = ((PurchaseReceiver) billingClient.d.receiver).listener;
                        } else if (skuDetailsList.size() <= 1 || billingClient.p) {
                            String skuNames = "";
                            // Joins the SKU strings with ", " for log text. For example, two
                            // entries give "A, B" with no trailing separator.
                            for (int index = 0; index < skuDetailsList.size(); index++) {
                                StringBuilder namesBuilder = new StringBuilder(String.valueOf(skuNames).length() + String.valueOf(skuDetailsList.get(index)).length());
                                namesBuilder.append(skuNames);
                                namesBuilder.append(skuDetailsList.get(index));
                                skuNames = namesBuilder.toString();
                                if (index < skuDetailsList.size() - 1) {
                                    StringBuilder separatorBuilder = new StringBuilder(String.valueOf(skuNames).length() + 2);
                                    separatorBuilder.append(skuNames);
                                    separatorBuilder.append(", ");
                                    skuNames = separatorBuilder.toString();
                                }
                            }

                            // 41 is the length of "Constructing buy intent for " (28) plus ", item
                            // type: " (13). The capacity is only a sizing hint.
                            StringBuilder messageBuilder = new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length());
                            messageBuilder.append("Constructing buy intent for ");
                            messageBuilder.append(skuNames);
                            messageBuilder.append(", item type: ");
                            messageBuilder.append(skuType);
                            BillingLog.debug("BillingClient", messageBuilder.toString());

                            failed: {
                                Callable callable;
                                // With k set, every optional parameter travels in this Bundle.
                                // Without it, one of the BuyIntentTask forms is used and none of
                                // the keys below are sent.
                                if (billingClient.k) {
                                    boolean supportsApiNine = billingClient.l;
                                    boolean pendingPurchasesEnabled = billingClient.q;
                                    String libraryVersion = billingClient.b;
                                    Bundle bundle = new Bundle();

                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = params.prorationMode;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(params.accountId)) {
                                        bundle.putString("accountId", params.accountId);
                                    }
                                    if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                                        bundle.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                                    }

                                    if (params.vrPurchaseFlow) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(params.oldSku)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{params.oldSku})));
                                    }
                                    if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                                        bundle.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }

                                    // Pending purchases are requested only when both l and q are
                                    // set.
                                    if (supportsApiNine && pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    int count = skuDetailsList.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    // Each offer list gets one entry per SKU, empty or 0 when
                                    // absent, so indices line up with skuDetailsList. Each list is
                                    // sent only if at least one entry is non-empty or non-zero.
                                    for (int index = 0; index < count; index++) {
                                        SkuDetails details = (SkuDetails) skuDetailsList.get(index);
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            detailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = details.a;
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // an unparsable entry keeps an empty token
                                        }
                                        String offerId = details.b.optString("offer_id");
                                        int offerType = details.b.optInt("offer_type");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                    }
                                    // Tokens are added only for SKUs that have one, so this list
                                    // can be shorter than skuDetailsList.
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        // An offer token on a client without n stops with
                                        // offerTokenNotSupported before any task is created.
                                        if (!billingClient.n) {
                                            result = BillingStatuses.offerTokenNotSupported;
                                            break failed;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }

                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }

                                    boolean hasPackageName = !TextUtils.isEmpty(firstSkuDetails.c());
                                    if (hasPackageName) {
                                        bundle.putString("skuPackageName", firstSkuDetails.c());
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The first SKU goes to the task directly. Entries from index
                                    // 1 fill two parallel lists; for example, three SKUs give two
                                    // additionalSkus and two additionalSkuTypes.
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        for (int index = 1; index < skuDetailsList.size(); index++) {
                                            additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).a());
                                            additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).b());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    Intent intent = activity.getIntent();
                                    // The proxy package comes from the launching activity's
                                    // intent. If it is not installed, its version is recorded as
                                    // "package not found" instead of failing.
                                    if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", stringExtra);
                                        try {
                                            bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first match wins. o with a package name gives 15, else l
                                    // gives 9, else the VR flow gives 7, else 6. For example, o
                                    // set with an empty package name and l set gives 9.
                                    int apiVersion = billingClient.o && hasPackageName ? 15 : billingClient.l ? 9 : params.vrPurchaseFlow ? 7 : 6;

                                    callable = new ExtraParamsBuyIntentTask(billingClient, apiVersion, firstSkuDetails, skuType, params, bundle);
                                } else if (oldSku != null) {
                                    callable = new BuyIntentTask(billingClient, params, firstSkuDetails);
                                } else {
                                    callable = new BuyIntentTask(billingClient, firstSkuDetails, skuType);
                                }
                                // get waits at most 5000 ms, the same value passed to e. Timeout
                                // or cancellation reports serviceTimeout; any other exception
                                // reports serviceDisconnected.
                                Future future = billingClient.e(callable, 5000L, null);
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = BillingLog.getResponseCode(response, "BillingClient");
                                    BillingLog.getDebugMessage(response, "BillingClient");
                                    // A non-zero code is wrapped in a new BillingStatus and handed
                                    // to d. The listener is not called here.
                                    if (responseCode != 0) {
                                        // 52 is the 41-character prefix plus up to 11 characters
                                        // for an int such as -2147483648.
                                        StringBuilder errorBuilder = new StringBuilder(52);
                                        errorBuilder.append("Unable to buy item, Error response code: ");
                                        errorBuilder.append(responseCode);
                                        BillingLog.warn("BillingClient", errorBuilder.toString());
                                        result = new BillingStatus();
                                        result.responseCode = responseCode;
                                        billingClient.d(result);
                                        break launch;
                                    }
                                    // The returned PendingIntent is forwarded to
                                    // ProxyBillingActivity, started from the host activity. result
                                    // then becomes ok without calling the listener.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    // 68 is the combined length of the two fixed parts (50 + 18).
                                    // The exception message below needs one more character for
                                    // "Exception".
                                    StringBuilder timeoutBuilder = new StringBuilder(String.valueOf(skuNames).length() + 68);
                                    timeoutBuilder.append("Time out while launching billing flow: ; for sku: ");
                                    timeoutBuilder.append(skuNames);
                                    timeoutBuilder.append("; try to reconnect");
                                    BillingLog.warn("BillingClient", timeoutBuilder.toString());
                                    result = BillingStatuses.serviceTimeout;
                                    break failed;
                                } catch (Exception e) {
                                    StringBuilder exceptionBuilder = new StringBuilder(String.valueOf(skuNames).length() + 69);
                                    exceptionBuilder.append("Exception while launching billing flow: ; for sku: ");
                                    exceptionBuilder.append(skuNames);
                                    exceptionBuilder.append("; try to reconnect");
                                    BillingLog.warn("BillingClient", exceptionBuilder.toString());
                                    result = BillingStatuses.serviceDisconnected;
                                    break failed;
                                }
                                result = BillingStatuses.ok;
                                break launch;
                            }
                            purchaseListener = ((PurchaseReceiver) billingClient.d.receiver).listener;
                        } else {
                            BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = BillingStatuses.multiItemNotSupported;
                            purchaseListener = ((PurchaseReceiver) billingClient.d.receiver).listener;
                        }
                    }
                }
                purchaseListener.onPurchaseResult(result, null);
            }
            // The response code is logged for every outcome, including ok once the purchase screen
            // has started.
            Log.i("InAppScreen", KotlinIntrinsics.stringPlus("launchPurchaseFlow result ", Integer.valueOf(result.responseCode)));
        }
    }
}
