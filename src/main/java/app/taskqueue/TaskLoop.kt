/*
 * Runs tasks in FIFO order from a lazily created queue and tracks uses in one Long, with plain
 * uses in the low 32 bits and delayed uses above them; processNextDelay runs one task per call.
 */
package app.taskqueue

import app.ads.TaskArrayQueue

abstract class TaskLoop: EventLoopBase() {
    private var taskQueue: TaskArrayQueue? = null
    private var refCount: Long = INITIAL_COUNT
    private var shutdownRequested = false

    open fun shutdown() {}

    fun enqueueTask(task: Task<*>) {
        val queue = taskQueue ?: TaskArrayQueue().also { taskQueue = it }
        queue.addLast(task)
    }

    fun runNextTask(): Boolean {
        return taskQueue?.removeFirstOrNull()?.also {
            it.run()
        } != null
    }

    fun incrementUse(delayed: Boolean) {
        refCount += useDelta(delayed)
        // Any plain use arms shutdown, which then fires once decrementUse brings the count to zero
        // or below.
        if (!delayed) shutdownRequested = true
    }

    fun isActive(): Boolean {
        // Only a delayed use adds 2^32, so three plain uses give 3, which is below the threshold
        // and returns false.
        return refCount >= useDelta(true)
    }

    private companion object {
        const val INITIAL_COUNT: Long = 0
    }

    fun decrementUse(delayed: Boolean) {
        refCount -= useDelta(delayed)
        if (refCount > INITIAL_COUNT)
            return; // still in use
        if (shutdownRequested) shutdown()
    }

    // Delayed uses are counted in the upper 32 bits
    fun useDelta(delayed: Boolean) =
        if (delayed) 1L shl 32 else 1L

    open fun processNextDelay(): Long {
        // 0 asks for another call at once; Long.MAX_VALUE signals an empty queue.
        return if (runNextTask()) 0L else Long.MAX_VALUE
    }

}
