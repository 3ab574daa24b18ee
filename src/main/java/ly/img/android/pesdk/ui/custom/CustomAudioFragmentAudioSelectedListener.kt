/*
 * A two-argument callback for an AudioTrackAsset and a Boolean whose body does nothing; Lambda(2)
 * records that arity, and the companion's initializer builds one instance.
 */
package ly.img.android.pesdk.ui.custom

import kotlin.jvm.internal.Lambda
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset

internal class `CustomAudioFragmentAudioSelectedListener` : Lambda<kotlin.Unit>(2), Function2<AudioTrackAsset?, Boolean, kotlin.Unit> {
    override fun invoke(audioTrackAsset: AudioTrackAsset?, playOnMain: Boolean) {
    }
    companion object {
        const val index: Int = 0

        init {
            CustomAudioFragmentAudioSelectedListener()
        }
    }
}
