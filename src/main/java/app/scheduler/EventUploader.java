/*
 * Uploads pending events for one transport target. It loads the target's batch under the sync
 * guard, sends it through the backend registered under the target's backend name, then records the
 * result under the guard again. The load and the result step run as separate critical sections, so
 * the network send happens outside the guard. Other classes reach the store, scheduler, clock and
 * context through its fields.
 */
package app.scheduler;

import android.content.Context;

import backends.BackendDirectory;
import backends.EventBackend;
import backends.SendRequest;

import com.google.android.datatransport.runtime.backends.c_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import logging.LifecycleScope;

import store.EventStorage;
import store.StoredEvent;

import sync.SyncGuard;

import time.TimeSource;

import transport.TransportTarget;

public class EventUploader {
    public final Context context;

    public final BackendDirectory backendRegistry;

    public final TextSticker scheduler;
    public final Executor executor;
    public final SyncGuard synchronizer;

    public final EventStorage eventStore;
    public final TimeSource clock;

    public EventUploader(Context context, BackendDirectory backendDirectory, EventStorage eventStorage, TextSticker textSticker, Executor executor, SyncGuard syncGuard, TimeSource timeSource) {
        this.context = context;
        this.backendRegistry = backendDirectory;
        this.eventStore = eventStorage;
        this.scheduler = textSticker;
        this.executor = executor;
        this.synchronizer = syncGuard;
        this.clock = timeSource;
    }

    public void upload(TransportTarget transportTarget, int attempt) {
        c_2 response;
        EventBackend backend = this.backendRegistry.get(transportTarget.getBackendName());
        Iterable iterable = (Iterable) this.synchronizer.runCriticalSection(new AsyncResultCallback(this, transportTarget));
        // An empty batch returns at once: nothing is sent and no result is recorded, so no
        // reschedule starts from here.
        if (!iterable.iterator().hasNext()) {
            return;
        }
        if (backend == null) {
            LifecycleScope.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", transportTarget);
            // With no backend registered for the name, nothing is sent, and the value from c_2.a()
            // is passed on as this batch's outcome.
            response = c_2.a();
        } else {
            ArrayList arrayList = new ArrayList();
            for (StoredEvent storedEvent : (Iterable<StoredEvent>) iterable) {
                arrayList.add(storedEvent.getEvent());
            }
            // Only the event payloads are sent, together with the target's extras.
            response = backend.send(new SendRequest(arrayList, transportTarget.getExtras(), null));
        }
        this.synchronizer.runCriticalSection(new BatchResultCallable(this, response, iterable, transportTarget, attempt));
    }
}
