package app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a load in three steps: onPreExecute on the main thread, doInBackground on the IO
 * dispatcher, then onPostExecute on the main thread with its result.
 */
object TemplateLoader {
    @JvmStatic
    fun execute(
        scope: CoroutineScope,
        onPreExecute: Function0<*>,
        doInBackground: Function0<*>,
        onPostExecute: Function1<*, *>
    ) {
        @Suppress("UNCHECKED_CAST")
        val post = onPostExecute as (Any?) -> Any?
        scope.launch(Dispatchers.Main) {
            onPreExecute()
            val result = withContext(Dispatchers.IO) { doInBackground() }
            post(result)
        }
    }
}
