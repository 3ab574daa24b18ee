/*
 * Holds the audio overlay for an edit as parcelable settings: the selected track, its start offset
 * in nanoseconds and a level value. Each is a ManagedValue delegate that carries its default,
 * type, revert strategy and an event name.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class AudioOverlaySettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioOverlaySettings> = object : Parcelable.Creator<AudioOverlaySettings> {
            override fun createFromParcel(source: Parcel): AudioOverlaySettings = AudioOverlaySettings(source)
            override fun newArray(size: Int): Array<AudioOverlaySettings?> = arrayOfNulls(size)
        }
    }

    /**
     * A null default means no track is selected until one is set.
     */
    var audioOverlay: AudioTrackAsset? by ManagedValue<AudioTrackAsset?>(null, AudioTrackAsset::class.java, RevertStrategy.NONE, true, arrayOf("AudioOverlaySettings.AUDIO_OVERLAY_SELECTED"), null, null, null, null)
    /**
     * Long::class.javaObjectType is the boxed java.lang.Long class, matching the
     * Float::class.javaObjectType used for the level below.
     */
    var startInNanoseconds by ManagedValue(0L, Long::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("AudioOverlaySettings.START_TIME"), null, null, null, null)
    var audioLevelValue by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("AudioOverlaySettings.AUDIO_LEVEL"), null, null, null, null)
}
