/*
 * Relays ad callbacks to the mediation listener. Four callbacks (c, e, f and t) cast the listener
 * to x0_2 and hand the adapter, plus the error for c, to one listener method each. The other two,
 * b and a, reach past that method layer. They log and call the remote object in the listener's r
 * field directly. They catch RemoteException, so a failed remote call is logged instead of being
 * thrown back to the caller.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.x0_2;

import java.util.Objects;

import n5.k_2;

import app.ads.nw;
import app.ads.sj;

import v5.s0_2;

public final class AdEventForwarder extends n5.b_2 implements o5.c_2, sj {
    public final AbstractAdViewAdapter adapter;
    public final x5.h_2 listener;

    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, x5.h_2 listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void c(k_2 error) {
        ((x0_2) this.listener).k(this.adapter, error);
    }

    @Override
    public final void b() {
        x0_2 mediationListener = (x0_2) this.listener;
        // A null listener fails here with NullPointerException before any logging or remote call.
        Objects.requireNonNull(mediationListener);
        com.google.android.gms.common.internal.d_2.e("#008 Must be called on the main UI thread.");
        s0_2.d("Adapter called onAdClosed.");
        try {
            ((nw) mediationListener.r).d();
        } catch (RemoteException e) {
            s0_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void e() {
        ((x0_2) this.listener).r(this.adapter);
    }

    @Override
    public final void f() {
        ((x0_2) this.listener).v(this.adapter);
    }

    @Override
    public final void a(String name, String info) {
        x0_2 mediationListener = (x0_2) this.listener;
        Objects.requireNonNull(mediationListener);
        com.google.android.gms.common.internal.d_2.e("#008 Must be called on the main UI thread.");
        s0_2.d("Adapter called onAppEvent.");
        try {
            ((nw) mediationListener.r).O2(name, info);
        } catch (RemoteException e) {
            s0_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void t() {
        ((x0_2) this.listener).c(this.adapter);
    }
}
