/*
 * Handles the outcome of an interstitial load. A failure goes to the listener's n with the error.
 * A success keeps the ad on the adapter, attaches an event forwarder to it and then reports to s.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.x0_2;

import n5.k_2;

import x5.m_2;

public final class InterstitialLoadForwarder extends w5.b_2 {
    public final AbstractAdViewAdapter adapter;
    public final m_2 listener;

    public InterstitialLoadForwarder(AbstractAdViewAdapter abstractAdViewAdapter, m_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void a(k_2 error) {
        ((x0_2) this.listener).n(this.adapter, error);
    }

    @Override
    public final void b(Object obj) {
        w5.a_2 interstitialAd = (w5.a_2) obj;
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        // The ad is stored and wired before s runs, so the listener already finds it on the
        // adapter.
        abstractAdViewAdapter.mInterstitialAd = interstitialAd;
        interstitialAd.b(new InterstitialEventForwarder(abstractAdViewAdapter, this.listener));
        ((x0_2) this.listener).s(this.adapter);
    }
}
