/*
 * One Runnable type that carries one of two deferred tasks, picked by kind: finishing a scheduled
 * job, or adding a value provider to a lazy set. Each constructor fixes kind and stores its two
 * arguments in the shared target and argument fields.
 */
package app.scheduler;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import components.ComponentRuntime;
import components.LazySet;

import inject.ValueProvider;

import java.util.Set;

public final class TaskRunnable implements Runnable {
    // 0 finishes a job; any other value adds a provider to a lazy set.
    public final int kind;
    public final Object target;

    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.q;
                // false tells the job scheduler not to reschedule this job.
                service.jobFinished(jobParameters, false);
                return;
            default:
                LazySet lazySet = (LazySet) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                Object value = provider;
                int i2 = ComponentRuntime.MODE;
                synchronized (lazySet) {
                    Set set = lazySet.providers;
                    // Under the set's lock, the provider itself is queued in providers until
                    // actualSet exists. Once it exists, the provider's value is fetched and added
                    // directly, so a provider added late is not lost.
                    if (lazySet.actualSet != null) {
                        set = lazySet.actualSet;
                        value = provider.get();
                    }
                    set.add(value);
                }
                return;
        }
    }

    public TaskRunnable(JobInfoSchedulerService service, JobParameters jobParameters) {
        this.kind = 0;
        this.target = service;
        this.argument = jobParameters;
    }

    public TaskRunnable(LazySet lazySet, ValueProvider provider) {
        this.kind = 1;
        this.target = lazySet;
        this.argument = provider;
    }
}
