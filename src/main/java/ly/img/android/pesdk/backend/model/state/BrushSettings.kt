/*
 * Keeps the brush tool state of a layer: size, hardness, an optional color and the Painting of
 * drawn chunks, each in a ManagedValue delegate. The layer counts as valid only once the painting
 * has at least one chunk. After binding to a StateHandler it stores a save state. It draws through
 * a PaintGlLayer that createRenderer builds from the handler, so createRenderer needs a non-null
 * stateHandler.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.pipette.base.TouchableLayer
import ly.img.android.Feature
import ly.img.android.pesdk.backend.brush.models.Painting
import ly.img.android.pesdk.backend.layer.PaintGlLayer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import kotlin.concurrent.withLock

open class BrushSettings : AbsLayerSettings {

    /**
     * Brush size
     */
    var brushSize by ManagedValue(0.05f, null, RevertStrategy.NONE, true, arrayOf("BrushSettings.SIZE"), null, null, null, null)

    /**
     * Brush hardness
     */
    var brushHardness by ManagedValue(0.5f, null, RevertStrategy.NONE, true, arrayOf("BrushSettings.HARDNESS"), null, null, null, null)
    /**
     * Null means no color was chosen, and brushColorOrDefault then falls back to the companion's
     * defaultColor.
     */
    var brushColorValue: Int? by ManagedValue<Int?>(null, null, RevertStrategy.NONE, true, arrayOf("BrushSettings.COLOR"), null, null, null, null)
    /**
     * Uses REVERTIBLE_INTERFACE as its revert strategy, and the private setter lets only this
     * class replace the Painting.
     */
    var painting by ManagedValue(Painting(), Painting::class.java, RevertStrategy.REVERTIBLE_INTERFACE, true, arrayOf(), null, null, null, null)
        private set

    /**
     * Final, so subclasses keep this check, which depends only on whether the product has
     * Feature.BRUSH.
     */
    final override fun isAvailable() = product.hasFeature(Feature.BRUSH)

    /**
     * Valid only while the painting holds at least one chunk; the size is read under the chunk
     * list's lock.
     */
    override fun isValid(): Boolean = painting.chunks.let { chunks -> chunks.lock.withLock { chunks.size > 0 } }

    val brushColorOrDefault: Int
        get() = brushColorValue ?: BrushSettings.defaultColor

    constructor() : super() {
        // Assigns a new Painting after the superclass constructor has run.
        painting = Painting()
    }

    override fun getTitle(): String = "imgly_tool_brush"

    override fun bindToHandler(stateHandler: StateHandler) {
        super.bindToHandler(stateHandler)
        // Runs after super.bindToHandler, so the save state is recorded with the handler attached.
        storeSaveState()
    }

    override fun needsStaticReference() = true

    override fun createRenderer(): TouchableLayer {
        // The !! makes this throw if stateHandler is still null.
        return PaintGlLayer(stateHandler!!, this)
    }

    override fun getAspectRatio(): Float = 1f

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrushSettings> = object : Parcelable.Creator<BrushSettings> {
            override fun createFromParcel(source: Parcel): BrushSettings = BrushSettings(source)
            override fun newArray(size: Int): Array<BrushSettings?> = arrayOfNulls(size)
        }

        /**
         * Color used when no brush color is set.
         */
        var defaultColor = Color.WHITE
    }

    constructor(parcel: Parcel) : super(parcel)
}
