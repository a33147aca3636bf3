/*
 * Forwards two interstitial callbacks, a and c, to the listener's j and w methods with the
 * adapter; a listener that is not an x0_2 makes each call throw ClassCastException.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.x0_2;

import x5.m_2;

public final class InterstitialEventForwarder extends n5.j_2 {
    public final AbstractAdViewAdapter adapter;
    public final m_2 listener;

    public InterstitialEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, m_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void a() {
        ((x0_2) this.listener).j(this.adapter);
    }

    @Override
    public final void c() {
        ((x0_2) this.listener).w(this.adapter);
    }
}
