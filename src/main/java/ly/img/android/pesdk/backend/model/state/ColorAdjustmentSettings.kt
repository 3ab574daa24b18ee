/*
 * Holds twelve float colour adjustments as managed properties on a settings object that can be
 * written to and rebuilt from a Parcel. Each property is delegated to ManagedValue with a default
 * value (1 for gamma, 0 for the other eleven), the boxed Float class, RevertStrategy.PRIMITIVE and
 * a true flag. Each property also lists two names: one specific to that property and a
 * PREVIEW_DIRTY name shared by all twelve. Availability is not fixed here but depends on the
 * product's feature set.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * This model contains all properties for modifying the colors with the adjustments tool.
 */
open class ColorAdjustmentSettings : ImglySettings {
    /**
     * Adjust gamma
     */
    var gamma by ManagedValue(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.GAMMA",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust blacks
     */
    var blacks by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.BLACKS",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust whites
     */
    var whites by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.WHITES",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust shadow
     */
    var shadow by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.SHADOW",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust clarity
     */
    var clarity by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.CLARITY",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust exposure
     */
    var exposure by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.EXPOSURE",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust contrast
     */
    var contrast by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.CONTRAST",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust highlight
     */
    var highlight by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.HIGHLIGHT",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust sharpness
     */
    var sharpness by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.SHARPNESS",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust saturation
     */
    var saturation by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.SATURATION",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust brightness
     */
    var brightness by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.BRIGHTNESS",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Adjust temperature
     */
    var temperature by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "ColorAdjustmentSettings.TEMPERATURE",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null)

    /**
     * Creates the settings with every adjustment at its declared default, so gamma starts at 1 and
     * the rest at 0.
     */
    @Suppress("unused")
    constructor()

    /**
     * Rebuilds an instance from a Parcel through the base class; CREATOR depends on this
     * constructor to restore parceled settings.
     */
    @Suppress("unused")
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Supplies the Parcelable.Creator that Android looks up when unparceling this type.
     */
    companion object {
        // @JvmField makes CREATOR a plain static field, which is the form Android's Parcelable
        // lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> = object : Parcelable.Creator<ColorAdjustmentSettings> {
            override fun createFromParcel(source: Parcel): ColorAdjustmentSettings {
                // Delegates to the Parcel constructor, so the base class decides which values are
                // read back.
                return ColorAdjustmentSettings(source)
            }

            override fun newArray(size: Int): Array<ColorAdjustmentSettings?> {
                // Returns an array of the requested size with every slot null, as the Creator
                // contract expects; a size of 0 gives an empty array.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Marked final so subclasses cannot change the rule: the tool is available only when `product`
     * reports Feature.ADJUSTMENTS.
     */
    final override fun isAvailable(): Boolean {
        return product.hasFeature(Feature.ADJUSTMENTS)
    }
}
