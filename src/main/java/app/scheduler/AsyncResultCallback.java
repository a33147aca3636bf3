/*
 * Serves two roles, chosen by the constructor used. With an uploader and a transport target, it is
 * locked work that loads that target's pending event batch. With a result source and a task
 * result, it is a completion listener that settles the source. Each method casts both fields to
 * the types of one constructor, so calling the other role's method throws ClassCastException.
 */
package app.scheduler;

import config.Configuration;

import defaults.DefaultConfigs;

import listeners.CompletionListener;

import results.TaskResult;

import sync.SyncGuard;

import tasks.ResultSource;

import transport.TransportTarget;

public final class AsyncResultCallback implements SyncGuard.LockedWork, CompletionListener {
    public final Object target;

    public final Object result;

    @Override // listeners.CompletionListener
    public void onComplete(Exception exc) {
        ResultSource taskCompletionSource = (ResultSource) this.target;
        TaskResult task = (TaskResult) this.result;
        Configuration configuration = DefaultConfigs.CONFIG;
        if (exc != null) {
            taskCompletionSource.setException(exc);
        } else {
            taskCompletionSource.setResult(task);
        }
    }

    @Override // sync.SyncGuard.LockedWork
    public Object execute() {
        return ((EventUploader) this.target).eventStore.loadBatch((TransportTarget) this.result);
    }

    public AsyncResultCallback(EventUploader uploader, TransportTarget transportTarget) {
        this.target = uploader;
        this.result = transportTarget;
    }

    public AsyncResultCallback(ResultSource resultSource, TaskResult taskResult) {
        this.target = resultSource;
        this.result = taskResult;
    }
}
