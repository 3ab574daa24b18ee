/*
 * Queue-finished callback that does nothing when invoked; a stateless singleton.
 */
package ly.img.android.pesdk.backend.operator.headless

internal object OnDoneAction : () -> Unit {
    override fun invoke() {
    }
}
