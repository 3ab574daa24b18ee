/*
 * Callback that ignores the updated job list it is handed.
 */
package ly.img.android.pesdk.backend.operator.headless

import unnamed.LockedList

internal object OnJobListChangedAction : (LockedList<RenderJob>) -> Unit {
    override fun invoke(list: LockedList<RenderJob>) {
    }
}
