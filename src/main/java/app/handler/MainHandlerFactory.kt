/*
 * Creates Handler objects for a Looper; when async is requested it reaches Handler's async
 * variants by reflection, choosing createAsync on API 28 and later and the three-argument
 * constructor before that, with a plain Handler as the last resort.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {


    /**
     * runCatching leaves this null if reflection throws, instead of failing object initialization.
     */
    private val mainHandler = runCatching {
        HandlerHolder(createHandler(Looper.getMainLooper(), async = true), null, false)
    }.getOrNull()


    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsync = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // The receiver is null because createAsync is static.
                createAsync.invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                        .newInstance(looper, null, true)
                } catch (exception: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
}
