/*
 * Holds the state an overlay layer renders from: the chosen asset, blend mode and an intensity
 * kept within 0..1, each stored through a ManagedValue delegate with a default and the PRIMITIVE
 * revert strategy. The class reports itself available only when the product has the overlay
 * feature, and it creates an OverlayGlLayer bound to the state handler and to itself. Instances
 * come from a Parcel through CREATOR, or empty through the no-argument constructor, which passes
 * null to the parcel constructor.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.OverlayGlLayer
import app.pipette.base.TouchableLayer
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * This model contains all data the [ly.img.android.pesdk.backend.layer.OverlayGlLayer] needs
 * to render the overlay.
 */
open class OverlaySettings : AbsLayerSettings {

    var overlayAsset: OverlayAsset by ManagedValue(
            OverlayAsset.NONE,
            OverlayAsset::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("OverlaySettings.BACKDROP"),
            null, null, null, null)

    var blendMode: BlendMode by ManagedValue(
            BlendMode.NORMAL,
            BlendMode::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("OverlaySettings.BLEND_MODE"),
            null, null, null, null)

    /**
     * Private so that every write from outside goes through setIntensity and its clamp; starts at
     * 0.5.
     */
    private var overlayIntensity: Float by ManagedValue(
            0.5f,
            Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("OverlaySettings.INTENSITY"),
            null, null, null, null)

    final override fun isAvailable(): Boolean = product.hasFeature(Feature.OVERLAY)

    /**
     * Throws if no state handler is attached when the renderer is requested.
     */
    override fun createRenderer(): TouchableLayer = OverlayGlLayer(stateHandler!!, this)

    override fun getTitle(): String? = null

    override fun getAspectRatio(): Float = 1f

    override fun needsStaticReference(): Boolean = true

    override fun getEditorMode(): Int? = 15

    fun getIntensity(): Float = overlayIntensity

    /** Sets the intensity, clamped to the range 0..1. */
    fun setIntensity(newIntensity: Float) {
        // For example, 1.3 becomes 1, -0.2 becomes 0 and 0.7 stays; a NaN fails both comparisons
        // and is stored unchanged.
        val intensity = when {
            newIntensity < 0f -> 0f
            newIntensity > 1f -> 1f
            else -> newIntensity
        }
        overlayIntensity = intensity
    }

    constructor(parcel: Parcel?) : super(parcel)

    constructor() : this(null)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OverlaySettings> =
                object : Parcelable.Creator<OverlaySettings> {

                    override fun createFromParcel(source: Parcel): OverlaySettings =
                            OverlaySettings(source)

                    override fun newArray(size: Int): Array<OverlaySettings?> = arrayOfNulls(size)

                }
    }
}
