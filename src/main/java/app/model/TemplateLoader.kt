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
    fun <R> execute(
        scope: CoroutineScope,
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            onPreExecute()
            val result = withContext(Dispatchers.IO) { doInBackground() }
            onPostExecute(result)
        }
    }
}
