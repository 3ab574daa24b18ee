/*
 * A Runnable fallback that detaches a PlaybackOnceObserver and runs the action itself, unless that
 * observer has already fired.
 */
package app.editor.observers

import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Ref

class DeferredRemoveTask<T>(
    private val flag: Ref.BooleanRef,
    private val liveData: LiveData<T>,
    private val observer: PlaybackOnceObserver<T>,
    private val onAction: () -> Unit
) : Runnable {
    override fun run() {
        // A true flag means PlaybackOnceObserver already removed itself and ran the action, so
        // this step is skipped.
        if (!flag.element) {
            liveData.removeObserver(observer)
            onAction.invoke()
        }
    }
}
