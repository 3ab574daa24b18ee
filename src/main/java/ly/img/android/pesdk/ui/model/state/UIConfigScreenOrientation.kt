/*
 * Parcelable settings that hold the editor's screen orientation. mode defaults to Mode.MANIFEST,
 * and manifestValue is a nullable Int that starts as null. Each Mode carries an ActivityInfo
 * orientation constant in value; MANIFEST uses -1, which is
 * ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. Both constructors end in the ImglySettings Parcel
 * constructor, and CREATOR rebuilds instances from parcels through the same path.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.pm.ActivityInfo
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class UIConfigScreenOrientation : ImglySettings, Parcelable {

    /**
     * Setting the orientation mode
     *
     * *Defaults* = [Mode.MANIFEST]
     */
    val modeSetting: ManagedValue<Mode> = ManagedValue(
            Mode.MANIFEST,
            Mode::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE"),
            null, null, null, null)

    /**
     * Reads go through modeSetting by Kotlin property delegation, so the value lives in that
     * setting object, not in a field of this class.
     */
    val mode: Mode by modeSetting

    /**
     * Int::class.javaObjectType is the boxed Integer class, which a null default needs. Unlike
     * modeSetting, which passes ORIENTATION_MODE_CHANGE, this passes an empty name array.
     */
    val manifestValueSetting: ManagedValue<Int?> = ManagedValue(
            null,
            Int::class.javaObjectType,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null
    )

    /**
     * ##Internal use only##
     */
    internal val manifestValue: Int? by manifestValueSetting

    /**
     * Passes a null Parcel on to the parcel constructor, the same constructor CREATOR calls with a
     * real parcel.
     */
    @Suppress("UNUSED")
    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    /**
     * Screen orientation modes
     *
     * @see ActivityInfo
     */
    enum class Mode(val value: Int) {
        /**
         * The activity is to be in portrait orientation
         *
         * Re-uses [ActivityInfo.SCREEN_ORIENTATION_PORTRAIT]
         */
        PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        /**
         * The activity is to be in landscape orientation
         *
         * Re-uses [ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE]
         */
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
        /**
         * The orientation follows the device's orientation sensor.
         *
         * Re-uses [ActivityInfo.SCREEN_ORIENTATION_SENSOR]
         */
        SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR),
        /**
         * The activity is to maintain the orientation at which the current user is holding the device.
         *
         * Same value as [ActivityInfo.SCREEN_ORIENTATION_LOCKED]
         */
        LOCKED(14),
        /**
         * Screen orientation will be based on the app's AndroidManifest
         *
         * @see ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
         */
        MANIFEST(-1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIConfigScreenOrientation> = object : Parcelable.Creator<UIConfigScreenOrientation> {
            override fun createFromParcel(parcel: Parcel): UIConfigScreenOrientation = UIConfigScreenOrientation(parcel)
            override fun newArray(size: Int): Array<UIConfigScreenOrientation?> = arrayOfNulls(size)
        }
    }
}
