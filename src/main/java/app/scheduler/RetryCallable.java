/*
 * Locked work that reschedules the upload for a transport target with the attempt number raised by
 * one, so attempt 0 becomes 1. It returns null, since there is no result to report.
 */
package app.scheduler;

import sync.SyncGuard;

import transport.TransportTarget;

public final class RetryCallable implements SyncGuard.LockedWork {
    public final EventUploader uploader;

    public final TransportTarget request;
    public final int attempt;

    @Override // sync.SyncGuard.LockedWork
    public final Object execute() {
        EventUploader eventUploader = this.uploader;
        TransportTarget transportTarget = this.request;
        int i = this.attempt;
        eventUploader.scheduler.schedule(transportTarget, i + 1);
        return null;
    }

    public RetryCallable(EventUploader eventUploader, TransportTarget transportTarget, int i) {
        this.uploader = eventUploader;
        this.request = transportTarget;
        this.attempt = i;
    }
}
