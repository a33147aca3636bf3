/*
 * Holds a single ApiHelper, checked non-null at construction, for code that needs the API helper.
 */
package app.billing;

import api.ApiHelper;

import intrinsics.KotlinIntrinsics;

public final class BillingApiHolder {
    public final ApiHelper apiHelper;

    public BillingApiHolder(ApiHelper apiHelper) {
        KotlinIntrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        this.apiHelper = apiHelper;
    }
}
