package app.billing.inapp;

import android.widget.LinearLayout;

import com.android.billingclient.api.SkuDetails;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

import intrinsics.KotlinIntrinsics;
import kotlin.Unit;
import app.databinding.FontNameParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
/**
 * Receives the product to sell and fills in the pay row for it.
 */
public final class SkuDetailsCallback extends Lambda implements Function1 {
    public final InAppFragment fragment;

    public SkuDetailsCallback(InAppFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object k(Object obj) {
        SkuDetails skuDetails = (SkuDetails) obj;
        KotlinIntrinsics.checkNotNullParameter(skuDetails, "skuDetails");

        InAppFragment fragment = this.fragment;
        // Stored before any view is touched, so the pay click has these details even if the
        // binding check below throws.
        fragment.skuDetails = skuDetails;

        FontNameParser nameParser = fragment.binding;
        if (nameParser == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        ((CustomeTextViewBold) nameParser.copyright).setText(skuDetails.b.optString("price"));

        FontNameParser nameParser2 = this.fragment.binding;
        if (nameParser2 == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        ((LinearLayout) nameParser2.nameRecords).setVisibility(0);
        return Unit.INSTANCE;
    }
}
