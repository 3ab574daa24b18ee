/*
 * Error callback that does nothing with the failed job or error.
 */
package ly.img.android.pesdk.backend.operator.headless

internal object OnJobErrorAction : (RenderJob, Throwable) -> Unit {
    override fun invoke(job: RenderJob, error: Throwable) {
    }
}
