/*
 * Contract for getting a result of type T for a weakly held host of type V: prepareResult yields
 * either ready Content or an Intent, and launchRequest runs that Intent and passes the result to
 * its block.
 */
package app.ui.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.lang.ref.WeakReference

interface UiRequestHandler<T, V> {
    sealed class UiResult<T> {
        data class RequestUi<T>(val intent: Intent) : UiResult<T>()
        data class Content<T>(val content: T) : UiResult<T>()
    }

    fun prepareResult(context: Context, extras: Bundle): UiResult<T>?
    fun launchRequest(host: WeakReference<V>, intent: Intent, block: (result: T) -> Unit)

    fun attachHost(host: WeakReference<V>)
}
