/*
 * Holds the settings of a focus effect (center point, angle, inner and outer radius, intensity and
 * a MODE) and draws it through a FocusUILayer. Radii are stored as given and clamped only when
 * read, so the inner radius stays within minInnerRadius to 1.5 and the outer radius stays at least
 * intensity/20 beyond it. setFocus writes the five geometry values together and then sends
 * position and gradient-radius changes, while intensity and mode are set on their own.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.FocusUILayer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class FocusSettings : AbsLayerSettings {

    private val focusAngleSetting = ManagedValue(0.0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val focusXSetting = ManagedValue(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val focusYSetting = ManagedValue(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val focusInnerRadiusSetting = ManagedValue(0.25, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val focusOuterRadiusSetting = ManagedValue(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private val intensitySetting = ManagedValue(0.5f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("FocusSettings.INTENSITY"), null, null, null, null)
    private val focusModeSetting = ManagedValue(MODE.NO_FOCUS, MODE::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("FocusSettings.MODE"), null, null, null, null)

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    final override fun isAvailable(): Boolean = product.hasFeature(Feature.FOCUS)

    /**
     * Throws NullPointerException if called before a state handler is bound.
     */
    override fun createRenderer() = FocusUILayer(stateHandler!!)

    var focusAngle by focusAngleSetting
    var focusX: Double by focusXSetting
    var focusY: Double by focusYSetting
    var focusInnerRadiusValue: Double by focusInnerRadiusSetting
    var intensity: Float by intensitySetting
    var focusMode: MODE by focusModeSetting

    override fun getTitle(): String? = null

    override fun needsStaticReference(): Boolean {
        return true
    }

    override fun getEditorMode(): Int? = 0

    /**
     * Example: a stored inner radius of 0.0 reads as 0.01, and 2.0 reads as 1.5.
     */
    fun getFocusInnerRadius(): Double = focusInnerRadiusValue.coerceIn(minInnerRadius, 1.5)
    /**
     * The floor follows intensity: with inner radius 0.25 and intensity 0.5 the floor is 0.275, so
     * the default 0.5 comes back unchanged. coerceIn throws IllegalArgumentException once the
     * floor passes 2.5, which happens when the inner radius is capped at 1.5 and intensity is
     * above 20.
     */
    fun getFocusOuterRadius(): Double = focusOuterRadiusValue.coerceIn(getFocusInnerRadius() + (intensity / 20), 2.5)
    private var focusOuterRadiusValue: Double by focusOuterRadiusSetting

    enum class MODE {
        NO_FOCUS,
        RADIAL,
        MIRRORED,
        LINEAR,
        GAUSSIAN
    }

    /**
     * Stores the values without clamping and returns this, so calls can be chained. Both
     * notifications go out only after all five fields are written.
     */
    fun setFocus(
        focusX: Double,
        focusY: Double,
        focusAngle: Float,
        focusInnerRadius: Double,
        focusOuterRadius: Double
    ): FocusSettings {
        this.focusX = focusX
        this.focusY = focusY
        this.focusAngle = focusAngle
        this.focusInnerRadiusValue = focusInnerRadius
        this.focusOuterRadiusValue = focusOuterRadius
        notifyChanged("FocusSettings.POSITION", false)
        notifyChanged("FocusSettings.GRADIENT_RADIUS", false)

        return this
    }

    companion object {
        internal const val minInnerRadius = 0.01

        @JvmField
        val CREATOR = object : Parcelable.Creator<FocusSettings> {
            override fun createFromParcel(source: Parcel) = FocusSettings(source)

            override fun newArray(size: Int) = arrayOfNulls<FocusSettings>(size)
        }
    }
}
