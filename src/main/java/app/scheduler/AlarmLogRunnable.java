/*
 * Provides one shared Runnable through INSTANCE, so callers reuse the same object instead of
 * creating a new one each time.
 */
package app.scheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmLogRunnable implements Runnable {
    public static final AlarmLogRunnable INSTANCE = new AlarmLogRunnable();

    public final void run() {
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
