/*
 * Forwards each observed value, null included, to the wrapped function.
 */
package app.editor

import androidx.lifecycle.Observer

class FunctionObserver(private val function: ((Any?) -> Unit)) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        function.invoke(arg)
    }
}
