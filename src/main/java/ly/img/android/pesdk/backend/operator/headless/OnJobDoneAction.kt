/*
 * Per-job completion callback that ignores the finished job it receives.
 */
package ly.img.android.pesdk.backend.operator.headless

internal object OnJobDoneAction : (RenderJob) -> Unit {
    override fun invoke(job: RenderJob) {
    }
}
