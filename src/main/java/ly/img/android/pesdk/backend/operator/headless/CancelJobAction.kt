/*
 * Cancels a job by releasing the renderer of whichever job the reference holds when invoked.
 */
package ly.img.android.pesdk.backend.operator.headless

import kotlin.jvm.internal.Ref

internal class CancelJobAction(val jobRef: Ref.ObjectRef<JobImp<*>>) : () -> Unit {
    override fun invoke() {
        jobRef.element.renderer.onRelease()
    }
}
