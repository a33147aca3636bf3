/*
 * Copies the fields of a loaded native ad into this mapper when it is constructed. Each remote
 * getter sits in its own try block, so a RemoteException is logged and leaves only that one field
 * null while the rest are still filled. Fields b and d are read directly from the ad object
 * without a remote call, and p and q are set to true. j always receives the ad's video controller
 * holder, whether or not a remote controller could be attached to it.
 */
package ads.mediation;

import android.os.RemoteException;
import android.view.View;

import java.util.Map;
import java.util.Objects;

import q5.l_2;

import app.ads.is;

import v5.s0_2;

import x5.u_2;

public final class NativeAdMapper extends u_2 {
    public NativeAdMapper(q5.g_2 nativeAd) {
        String str;
        Double d;
        Object image;
        is nativeAdImpl = (is) nativeAd;
        // A null nativeAd passes the cast and fails here with NullPointerException.
        Objects.requireNonNull(nativeAdImpl);
        try {
            str = nativeAdImpl.a.b();
        } catch (RemoteException e) {
            s0_2.g("", e);
            str = null;
        }
        this.a = str;
        this.b = nativeAdImpl.b;
        try {
            str = nativeAdImpl.a.f();
        } catch (RemoteException e2) {
            s0_2.g("", e2);
            str = null;
        }
        this.c = str;
        this.d = nativeAdImpl.c;
        try {
            str = nativeAdImpl.a.h();
        } catch (RemoteException e3) {
            s0_2.g("", e3);
            str = null;
        }
        this.e = str;
        try {
            str = nativeAdImpl.a.i();
        } catch (RemoteException e4) {
            s0_2.g("", e4);
            str = null;
        }
        this.f = str;
        try {
            double value = nativeAdImpl.a.j();
            // -1 means no value is available.
            d = value != -1.0d ? Double.valueOf(value) : null;
        } catch (RemoteException e5) {
            s0_2.g("", e5);
            d = null;
        }
        this.g = d;
        try {
            str = nativeAdImpl.a.l();
        } catch (RemoteException e6) {
            s0_2.g("", e6);
            str = null;
        }
        this.h = str;
        try {
            str = nativeAdImpl.a.k();
        } catch (RemoteException e7) {
            s0_2.g("", e7);
            str = null;
        }
        this.i = str;
        try {
            s6.a_2 imageWrapper = nativeAdImpl.a.E();
            // A null wrapper leaves the image null without unwrapping anything.
            image = imageWrapper != null ? s6.b_2.m0(imageWrapper) : null;
        } catch (RemoteException e8) {
            s0_2.g("", e8);
            image = null;
        }
        this.n = image;
        this.p = true;
        this.q = true;
        try {
            // o() is queried twice; a RemoteException from either call is logged and j is still
            // assigned below.
            if (nativeAdImpl.a.o() != null) {
                nativeAdImpl.d.b(nativeAdImpl.a.o());
            }
        } catch (RemoteException e9) {
            s0_2.g("Exception occurred while getting video controller", e9);
        }
        this.j = nativeAdImpl.d;
    }

    @Override
    public final void a(View view, Map<String, View> map, Map<String, View> map2) {
        if (view instanceof l_2) {
            l_2 nativeAdView = (l_2) view;
            throw null;
        }
        if (((q5.j_2) q5.j_2.a.get(view)) != null) {
            throw null;
        }
    }
}
