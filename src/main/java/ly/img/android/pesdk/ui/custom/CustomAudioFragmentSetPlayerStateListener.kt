/*
 * A one-argument callback taking a CustomAudioFragment.PlayState whose body ignores it; Lambda(1)
 * records the arity, and the companion initializer builds one instance.
 */
package ly.img.android.pesdk.ui.custom

import kotlin.jvm.internal.Lambda

internal class `CustomAudioFragmentSetPlayerStateListener` : Lambda<kotlin.Unit>(1), Function1<CustomAudioFragment.PlayState, kotlin.Unit> {
    override fun invoke(playState: CustomAudioFragment.PlayState) {
    }
    companion object {
        const val index: Int = 0

        init {
            CustomAudioFragmentSetPlayerStateListener()
        }
    }
}
