/*
 * Relays native ad callbacks to the mediation listener in the same way AdEventForwarder does. Each
 * of c, d, f and t calls one x0_2 method with the adapter, and c adds the error. b logs and calls
 * the remote object in the listener's r field, catching RemoteException, and e does nothing.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.x0_2;

import java.util.Objects;

import n5.k_2;

import app.ads.nw;

import v5.s0_2;

import x5.o_2;

public final class NativeAdEventForwarder extends n5.b_2 implements q5.g_2.a_2, q5.e_2.b_2, q5.e_2.a_2 {
    public final AbstractAdViewAdapter adapter;
    public final o_2 listener;

    public NativeAdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, o_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void c(k_2 error) {
        ((x0_2) this.listener).o(this.adapter, error);
    }

    @Override
    public final void d() {
        ((x0_2) this.listener).p(this.adapter);
    }

    @Override
    public final void b() {
        x0_2 mediationListener = (x0_2) this.listener;
        Objects.requireNonNull(mediationListener);
        com.google.android.gms.common.internal.d_2.e("#008 Must be called on the main UI thread.");
        s0_2.d("Adapter called onAdClosed.");
        try {
            ((nw) mediationListener.r).d();
        } catch (RemoteException e) {
            // Logged only; the code that raised the callback never sees the remote failure.
            s0_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void e() {
        // This event is not forwarded.
    }

    @Override
    public final void f() {
        ((x0_2) this.listener).x(this.adapter);
    }

    @Override
    public final void t() {
        ((x0_2) this.listener).e(this.adapter);
    }
}
