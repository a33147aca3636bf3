/*
 * Receives the chosen SkuDetails, stores it on InAppFragment so a pay tap can buy it, shows its
 * price in txtPay and makes the rlPay row visible. The fragment's binding must already exist, or
 * throwUninitialized throws.
 */
package app.billing.inapp;

import android.widget.LinearLayout;

import com.android.billingclient.api.SkuDetails;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

import intrinsics.KotlinIntrinsics;
import kotlin.Unit;
import app.databinding.FragmentInAppScreenBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class InAppClickListener extends Lambda implements Function1 {
    public final InAppFragment fragment;

    public InAppClickListener(InAppFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        SkuDetails skuDetails = (SkuDetails) obj;
        KotlinIntrinsics.checkNotNullParameter(skuDetails, "skuDetails");

        InAppFragment fragment = this.fragment;
        // Stored before the UI changes, so that once the pay row shows, InAppFragment.onClick on
        // rl_pay has a product to launch the billing flow with.
        fragment.skuDetails = skuDetails;

        FragmentInAppScreenBinding nameParser = fragment.binding;
        if (nameParser == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        ((CustomeTextViewBold) nameParser.txtPay).setText(skuDetails.getPrice());

        FragmentInAppScreenBinding nameParser2 = this.fragment.binding;
        if (nameParser2 == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        ((LinearLayout) nameParser2.rlPay).setVisibility(0);
        return Unit.INSTANCE;
    }
}
