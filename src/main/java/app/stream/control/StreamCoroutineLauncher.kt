/*
 * Runs stream-related coroutines in one shared app-wide scope on the main thread. A failure in one
 * coroutine is logged and does not cancel the others.
 */
package app.stream.control

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object StreamCoroutineLauncher {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) =
        scope.launch(object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                // The exception is only logged; the coroutine still ends and nothing is retried.
                Log.d("TAG", "Coroutine failed ${exception.localizedMessage}")
            }

        }, block = block)
}
