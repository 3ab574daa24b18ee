/*
 * A LiveData observer that waits for the first value that differs from lastValue. It then sets the
 * shared flag, detaches itself and runs the action. DeferredRemoveTask reads the same flag to skip
 * its fallback.
 */
package app.editor.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class PlaybackOnceObserver<T>(
    private val lastValue: Any?,
    private val flag: Ref.BooleanRef,
    private val liveData: LiveData<T>,
    private val onAction: () -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        // The check uses equals, so re-emitting a value equal to lastValue keeps the observer
        // attached.
        if (value != lastValue) {
            flag.element = true
            liveData.removeObserver(this)
            onAction.invoke()
        }
    }
}
