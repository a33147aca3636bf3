/*
 * Runs one upload attempt for a transport target on a worker. It first runs store work under the
 * sync guard, then uploads if the device has a connected network and otherwise schedules a retry.
 * The completion callback runs in every case, including when the guard throws.
 */
package app.scheduler;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks.MultiCallback;

import java.util.Objects;

import store.EventStorage;

import sync.SyncException;
import sync.SyncGuard;

import transport.TransportTarget;

public final class UploadRunnable implements Runnable {
    public final EventUploader uploader;

    public final TransportTarget request;
    public final int attempt;

    public final Runnable callback;

    @Override // java.lang.Runnable
    public final void run() {
        EventUploader eventUploader = this.uploader;
        TransportTarget transportTarget = this.request;
        int i = this.attempt;
        Runnable runnable = this.callback;
        Objects.requireNonNull(eventUploader);
        try {
            SyncGuard syncGuard = eventUploader.synchronizer;
            EventStorage eventStorage = eventUploader.eventStore;
            Objects.requireNonNull(eventStorage);
            syncGuard.runCriticalSection(new MultiCallback(eventStorage));
            // getActiveNetworkInfo returns null when no network is active, and that case counts as
            // offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventUploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                eventUploader.synchronizer.runCriticalSection(new RetryCallable(eventUploader, transportTarget, i));
            } else {
                eventUploader.upload(transportTarget, i);
            }
        } catch (SyncException e) {
            eventUploader.scheduler.schedule(transportTarget, i + 1);
        } finally {
            // The callback runs after success, retry or failure alike, and before any unchecked
            // exception propagates.
            runnable.run();
        }
    }

    public UploadRunnable(EventUploader eventUploader, TransportTarget transportTarget, int i, Runnable runnable) {
        this.uploader = eventUploader;
        this.request = transportTarget;
        this.attempt = i;
        this.callback = runnable;
    }
}
