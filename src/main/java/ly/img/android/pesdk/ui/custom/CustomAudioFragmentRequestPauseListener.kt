/*
 * A zero-argument callback whose body does nothing; Lambda(0) records the arity, and the companion
 * initializer builds one instance.
 */
package ly.img.android.pesdk.ui.custom

import kotlin.jvm.internal.Lambda

internal class `CustomAudioFragmentRequestPauseListener` : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        const val index: Int = 0

        init {
            CustomAudioFragmentRequestPauseListener()
        }
    }
}
