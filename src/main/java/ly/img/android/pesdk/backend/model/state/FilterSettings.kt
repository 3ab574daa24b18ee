/*
 * Stores the chosen filter asset and its intensity as managed settings values, registered with the
 * event names FilterSettings.FILTER and FilterSettings.INTENSITY and restored from a Parcel
 * through CREATOR. The settings report themselves available only when the product has the filter
 * feature.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class FilterSettings : ImglySettings {

    private var filterValue: FilterAsset by ManagedValue(
        FilterAsset.NONE, FilterAsset::class.java, RevertStrategy.PRIMITIVE,
        true, arrayOf("FilterSettings.FILTER"), null, null, null, null
    )
    private var filterIntensityValue: Float by ManagedValue(
        1.0f, Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf("FilterSettings.INTENSITY"), null, null, null, null
    )

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    final override fun isAvailable(): Boolean = product.hasFeature(Feature.FILTER)

    override fun bindToHandler(stateHandler: StateHandler) {
        super.bindToHandler(stateHandler)
        // The save state is stored right after binding, so the bound values become the baseline
        // that later changes are compared or reverted against.
        storeSaveState()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSettings> = object : Parcelable.Creator<FilterSettings> {
            override fun createFromParcel(source: Parcel): FilterSettings = FilterSettings(source)
            override fun newArray(size: Int): Array<FilterSettings?> = arrayOfNulls(size)
        }
    }

    var filterAsset: FilterAsset
        get() = filterValue
        set(value) {
            filterValue = value
        }

    /**
     * Set the desired filter intensity. Valid values range from 0.0 to 1.0
     */
    var filterIntensity: Float
        get() = filterIntensityValue
        set(intensity) {
            // Out-of-range input is clamped rather than rejected, so 1.5 is stored as 1.0 and -0.2
            // as 0.0.
            val constrained = intensity.coerceIn(0f, 1f)
            filterIntensityValue = constrained
        }
}
