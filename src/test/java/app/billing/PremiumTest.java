/*
 * Robolectric tests of the premium flow: the paid badge on poster rows, the premium fragment
 * opened from a paid poster, its four subscription rows and pay bar, and acknowledgement of a
 * purchase the billing client already reports. Each test sets a static app config with an ads
 * type, builds the home activity, and opens a category through homeWithCategory. They wait on the
 * main looper with idleUntil. Static purchases and config are cleared after every test so that
 * they do not leak into the next one.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.inapp.InAppFragment;
import app.model.AppInfo;
import app.model.AppInfoHolder;
import app.renlaria.adapter.HomeAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ContentServerTest;

/** The paywall on paid posters and the premium screen's subscriptions, purchase and acknowledgement. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends ContentServerTest {
    @After
    public void reset() {
        // The billing client keeps purchases statically, so one left over here would make a later
        // test see a purchase it never made.
        BillingClient.clearPurchases();
        AppInfoHolder.appInfo = null;
    }

    /**
     * Runs the main looper and sleeps in rounds of 25 ms, up to 200 rounds (about 5 seconds), so
     * that answers from background threads can land. The final assert fails the test if the
     * condition never held.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A RecyclerView only binds rows after a measure and layout, so it is laid out at 1080 × 4000
     * first. Otherwise findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home screen with the third category's posters listed (123, paid 124, 125). */
    private static NewHomeActivity homeWithCategory(String adsType) throws InterruptedException {
        // The config must be set before the activity is built, because the home screen reads the
        // ads type while it sets up.
        AppInfo appInfo = new AppInfo();
        appInfo.setAdsType(adsType);
        AppInfoHolder.appInfo = appInfo;
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)).setup().get();
        // The posters are ready only once contentRecycler's adapter has been replaced by a
        // HomeAdapter.
        idleUntil(() -> home.binding.contentRecycler.getAdapter() instanceof HomeAdapter);
        row(home.binding.recyclerView, 3).performClick();
        return home;
    }

    /**
     * Idling first lets a pending fragment transaction commit. The result is null when no premium
     * fragment is attached.
     */
    private static InAppFragment premium(NewHomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return (InAppFragment) home.getSupportFragmentManager().findFragmentByTag("InAppFragment");
    }

    @Test
    public void paidPosterOpensPremiumScreenAndPayingLeavesItUnpaid() throws Exception {
        // Ads type "3" shows the paid badge: poster 0 has none and the paid poster at position 1
        // has one.
        NewHomeActivity home = homeWithCategory("3");
        RecyclerView posters = home.binding.contentRecycler;
        assertEquals(View.GONE, row(posters, 0).findViewById(R.id.img_pro).getVisibility());
        assertEquals(View.VISIBLE, row(posters, 1).findViewById(R.id.img_pro).getVisibility());
        row(posters, 1).findViewById(R.id.cv_image).performClick();
        InAppFragment fragment = premium(home);
        RecyclerView list = fragment.requireView().findViewById(R.id.products_list);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // The titles begin with a space as the rows render them. The order and prices follow the
        // product list.
        String[] titles = {" Pro 1 Month", " Pro 3 Months", " Pro 6 Months", " Pro 1 Year"};
        String[] prices = {"$1.99", "$4.99", "$8.99", "$14.99"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) row(list, i).findViewById(R.id.title)).getText().toString());
            assertEquals(prices[i], ((TextView) row(list, i).findViewById(R.id.txt_price)).getText().toString());
        }
        View pay = fragment.requireView().findViewById(R.id.rl_pay);
        assertEquals(View.GONE, pay.getVisibility());
        // Selecting the third row (6 months) reveals the pay bar and copies that row's price,
        // $8.99, into it.
        row(list, 2).performClick();
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("$8.99", ((TextView) fragment.requireView().findViewById(R.id.txt_pay)).getText().toString());
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in takes no payment: nothing is bought and the poster stays behind the paywall.
        assertTrue(fragment.getViewModel().billingClient.getBillingClient().queryPurchases("subs").getPurchasesList().isEmpty());
        assertEquals(View.VISIBLE, row(posters, 1).findViewById(R.id.img_pro).getVisibility());
        // Closing detaches the fragment, so the next lookup finds nothing.
        fragment.requireView().findViewById(R.id.img_close).performClick();
        assertNull(premium(home));
    }

    @Test
    public void noBadgeAndNoPaywallWhenTheAppShowsNoAds() throws Exception {
        // The tap opens the poster's template, which asks the storage permission first (Dexter).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // With ads type "4", even the paid poster shows no badge, and tapping it opens no premium
        // screen.
        NewHomeActivity home = homeWithCategory("4");
        View paid = row(home.binding.contentRecycler, 1);
        assertEquals(View.GONE, paid.findViewById(R.id.img_pro).getVisibility());
        paid.findViewById(R.id.cv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(premium(home));
    }

    @Test
    public void openingThePremiumScreenAcknowledgesAPurchaseTheStoreReports() throws Exception {
        // The subscription is recorded before the home screen starts, so the premium screen finds
        // it already on its first query. The test fails after about 5 seconds if it is never
        // acknowledged.
        Purchase purchase = BillingClient.markPurchased("thumb_app_one_year", "subs");
        NewHomeActivity home = homeWithCategory("3");
        home.openPremium();
        idleUntil(purchase::isAcknowledged);
    }
}
