package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * These settings hold the mute state and the start and end time used to trim the video.
 */
open class TrimSettings : ImglySettings {

    /**
     * Boolean that indicates if the audio of the movie is muted.
     */
    var isMuted: Boolean by ManagedValue(
            false,
            Boolean::class.javaObjectType,
            RevertStrategy.NONE,
            true,
            arrayOf("TrimSettings.MUTE_STATE"),
            null, null, null, null)

    /**
     * The start time in nanoseconds, default is 0.
     */
    var startTimeInNanoseconds: Long by ManagedValue(
            0L,
            Long::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("TrimSettings.START_TIME"),
            null, null, null, null)

    /**
     * The end time in nanoseconds, default is -1.
     */
    var endTimeInNanoseconds: Long by ManagedValue(
            -1L,
            Long::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("TrimSettings.END_TIME"),
            null, null, null, null)

    /**
     * Set while the audio gallery is open: from its attach (and each track pick) until its detach
     * task has written the chosen track to the audio overlay settings.
     */
    var isLock: Boolean = false

    /**
     * Availability follows the Feature.TRIM flag. Times are in nanoseconds, e.g. 2.5 s is
     * 2_500_000_000L. The end time defaults to -1, and nothing here checks that start is at most
     * end.
     */
    override fun isAvailable(): Boolean = product.hasFeature(Feature.TRIM)

    /**
     * Constructor to create a [TrimSettings] object from a [Parcel].
     *
     * @param parcel that is used to create the [TrimSettings]
     */
    constructor(parcel: Parcel?) : super(parcel)

    /**
     * Empty Constructor to get and set the values in this object.
     */
    constructor() : this(null)

    companion object {
        /**
         * TrimSettings CREATOR
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrimSettings> = object : Parcelable.Creator<TrimSettings> {
            // Always builds a new instance from the parcel, even though the return type allows
            // null.
            override fun createFromParcel(source: Parcel): TrimSettings? = TrimSettings(source)
            // Returns a null-filled array of the given size.
            override fun newArray(size: Int): Array<TrimSettings?> = arrayOfNulls(size)
        }
    }
}
