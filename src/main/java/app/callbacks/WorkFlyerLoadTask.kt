/*
 * Wraps the picture load for the activity as a two-argument function that a coroutine launcher
 * calls with its scope and continuation.
 */
package app.callbacks

import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine body WorkFlyerPermissionListener launches: loads the saved pictures into the
 * activity (ImageLoadCoroutine).
 */
class WorkFlyerLoadTask(
    private val activity: WorkFlyerActivity,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { ImageLoadCoroutine(activity).load() }
        // Starts the body on the given continuation without dispatching, returning its result or
        // COROUTINE_SUSPENDED if it suspends.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
