/*
 * Progress callback that ignores the job whose progress changed.
 */
package ly.img.android.pesdk.backend.operator.headless

internal object OnJobProgressChangedAction : (RenderJob) -> Unit {
    override fun invoke(job: RenderJob) {
    }
}
