/*
 * A zero-argument callback that always answers CustomAudioFragment.PlayState.STOPPED, whatever the
 * player is doing; Lambda(0) records the arity, and the companion's initializer builds one
 * instance.
 */
package ly.img.android.pesdk.ui.custom

import kotlin.jvm.internal.Lambda

internal class `CustomAudioFragmentGetPlayerStateListener` : Lambda<CustomAudioFragment.PlayState>(0), Function0<CustomAudioFragment.PlayState> {
    override fun invoke(): CustomAudioFragment.PlayState {
        return CustomAudioFragment.PlayState.STOPPED
    }

    companion object {
        const val index: Int = 0

        init {
            CustomAudioFragmentGetPlayerStateListener()
        }
    }
}
