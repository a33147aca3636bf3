/*
 * Records the outcome of one upload attempt inside the guard's critical section. It updates the
 * stored events and decides whether, and how, the transport target is scheduled again.
 */
package app.scheduler;

import com.google.android.datatransport.runtime.backends.c_2;

import java.util.Objects;

import store.EventStorage;

import sync.SyncGuard;

import transport.TransportTarget;

public final class BatchResultCallable implements SyncGuard.LockedWork {
    public final EventUploader uploader;

    public final c_2 backendResponse;


    public final Iterable events;

    public final TransportTarget request;
    public final int attempt;

    @Override // sync.SyncGuard.LockedWork
    public final Object execute() {
        EventUploader eventUploader = this.uploader;
        c_2 response = this.backendResponse;
        Iterable iterable = this.events;
        TransportTarget transportTarget = this.request;
        int i = this.attempt;
        Objects.requireNonNull(eventUploader);
        // On TRANSIENT_ERROR the batch is marked failed and retried with the attempt count raised
        // by one; for example, attempt 2 schedules attempt 3.
        if (response.c() == c_2.a_2.TRANSIENT_ERROR) {
            eventUploader.eventStore.markFailed(iterable);
            eventUploader.scheduler.schedule(transportTarget, i + 1);
        } else {
            // Any other outcome marks the batch done, and only an OK outcome also sets the next
            // call time.
            eventUploader.eventStore.markDone(iterable);
            if (response.c() == c_2.a_2.OK) {
                EventStorage eventStorage = eventUploader.eventStore;
                long now = eventUploader.clock.getTime();
                // The next call time is the current clock time plus response.b(); for example, a
                // time of 10000 and b() of 5000 give 15000.
                eventStorage.setNextCallTime(transportTarget, response.b() + now);
            }
            if (eventUploader.eventStore.hasPendingEvents(transportTarget)) {
                // If events remain for the target, a new upload is scheduled with attempt 1 and
                // force true, which starts a fresh attempt count.
                eventUploader.scheduler.scheduleWithForce(transportTarget, 1, true);
            }
        }
        return null;
    }

    public BatchResultCallable(EventUploader eventUploader, c_2 response, Iterable iterable, TransportTarget transportTarget, int i) {
        this.uploader = eventUploader;
        this.backendResponse = response;
        this.events = iterable;
        this.request = transportTarget;
        this.attempt = i;
    }
}
