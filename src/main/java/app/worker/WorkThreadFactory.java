/*
 * ThreadFactory that names each new thread with a fixed prefix and a counter. The prefix is
 * "WM.task-" when task naming is requested, otherwise "androidx.work-".
 */
package app.worker;

import androidx.work.Configuration;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkThreadFactory implements ThreadFactory {
  private static final String THREAD_NAME_PREFIX = "androidx.work-";
  private static final String TASK_THREAD_NAME_PREFIX = "WM.task-";

  /**
   * Shared by all newThread calls on this factory; it starts at 0.
   */
  public final AtomicInteger threadCounter;
  public final boolean useTaskPrefix;

  public WorkThreadFactory(Configuration configuration, boolean useTaskPrefix) {
    this.useTaskPrefix = useTaskPrefix;
    threadCounter = new AtomicInteger(0);
  }

  @Override
  public Thread newThread(Runnable runnable) {
    String namePrefix = useTaskPrefix ? TASK_THREAD_NAME_PREFIX : THREAD_NAME_PREFIX;
    // incrementAndGet numbers the first thread 1, e.g. "androidx.work-1". The atomic increment
    // gives threads created at the same time distinct numbers.
    return new Thread(runnable, namePrefix + threadCounter.incrementAndGet());
  }
}
