/*
 * Installs every ThreadContextElement of a coroutine context on the current thread and later
 * undoes it. updateThreadContext returns a state that must be passed, with the same context, to
 * restoreThreadContext. That state is NO_THREAD_ELEMENTS when there are no elements, the single
 * element's old value when there is one, and a ThreadState of elements and old values when there
 * are several.
 */
package app.threadcontext

import app.symbol.AlertHelper
import app.taskqueue.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField public val NO_THREAD_ELEMENTS: AlertHelper = AlertHelper("NO_THREAD_ELEMENTS")
public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // nothing was updated, so there is nothing to restore
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restores in reverse of the update order, so the first element installed is the last
        // undone.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // a single element was updated: find it in the context
        val element = context.fold<ThreadContextElement<Any?>?>(null) { found, element ->
            found ?: (element as? ThreadContextElement<Any?>)

        }
        element!!.restoreThreadContext(context, oldState)
    }
}
public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // counts the elements, or yields the element itself when there is only one
    val state = oldState ?: context.fold<Any?>(0) { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            // Example with three elements: 0 becomes the first element, the second sees a non-Int
            // and yields 2, and the third yields 3.
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        } else countOrElement
    }!!

    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, state)) { threadState, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(threadState.context)
                threadState.values[threadState.i] = oldValue
                threadState.elements[threadState.i] = element
                threadState.i += 1
            }
            threadState
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
