package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.pipette.base.TouchableLayer
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.text_design.layout.ObviLix

/**
 * A text design layer: a text laid out by a design ([ObviLix]) with a seed (the same seed gives
 * the same layout), a colour, and an inverted look; placed like a sticker. The design, the text,
 * the seed and the look fire "ObviLixLayerSettings.CONFIG".
 *
 * Every ManagedValue registers in declaration order, and that order is the parcel layout.
 */
open class ObviLixLayerSettings : SpriteLayerSettings {

    @Keep
    constructor(obviLix: ObviLix) : super() {
        this.obviLix = obviLix
    }

    constructor(parcel: Parcel) : super(parcel)

    private var obviLixValue by ManagedValue<ObviLix?>(
        null, ObviLix::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("ObviLixLayerSettings.CONFIG"), null, null, null, null)

    /** The design; set it to lay the text out anew. None while the licence locks the layer. */
    var obviLix: ObviLix?
        get() = obviLixValue
        set(value) {
            obviLixValue = value
        }

    private var textValue by ManagedValue(
        "", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("ObviLixLayerSettings.CONFIG"), null, null, null, null)
    var text: String
        get() = textValue
        set(value) {
            textValue = value
        }

    private var seedValue by ManagedValue(
        0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ObviLixLayerSettings.CONFIG"), null, null, null, null)
    var seed: Long
        get() = seedValue
        set(value) {
            seedValue = value
        }

    private var colorValue by ManagedValue(
        Color.WHITE, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ObviLixLayerSettings.CONFIG"), null, null, null, null)
    var color: Int
        get() = colorValue
        set(value) {
            colorValue = value
        }

    private var invertedValue by ManagedValue(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ObviLixLayerSettings.CONFIG"), null, null, null, null)
    var isInverted: Boolean
        get() = invertedValue
        set(value) {
            invertedValue = value
        }

    /** The space kept around the design, in image pixels. */
    private var paddingValue by ManagedValue(
        0.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var padding: Double
        get() = paddingValue
        set(value) {
            paddingValue = value
        }

    /** The width of the design, relative to the image's longer side. */
    private var stickerWidthValue by ManagedValue(
        0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    val stickerWidth: Double
        get() = stickerWidthValue

    private var horizontalMirroredValue by ManagedValue(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    val isHorizontalMirrored: Boolean
        get() = horizontalMirroredValue

    fun setPosition(x: Double, y: Double, rotation: Float, width: Double): ObviLixLayerSettings {
        normalizedXValue = x
        normalizedYValue = y
        rotationValue = rotation
        stickerWidthValue = width
        notifyChanged("ObviLixLayerSettings.POSITION", false)
        return this
    }

    fun flipHorizontal(): ObviLixLayerSettings {
        horizontalMirroredValue = !horizontalMirroredValue
        notifyChanged("ObviLixLayerSettings.POSITION", false)
        return this
    }

    fun flipVertical(): ObviLixLayerSettings {
        // A vertical flip is a 180° turn plus a horizontal mirror.
        rotationValue = (rotationValue + 180) % 360
        horizontalMirroredValue = !horizontalMirroredValue
        notifyChanged("ObviLixLayerSettings.POSITION", false)
        return this
    }

    override fun getAlternateFlag(to: String) = to.replace("SpriteLayer.", "ObviLixLayerSettings.")

    /**
     * Final because ImglySettings.updateLockState uses it to lock every value of this layer.
     */
    final override fun isAvailable(): Boolean = product.hasFeature(Feature.TEXT_DESIGN)

    override fun isValid() = true

    /**
     * The design's renderer (app.pipette.StickerRenderer2) is not in the build yet (see the
     * README): until it is, the layer has no renderer and draws nothing.
     */
    override fun createRenderer(): TouchableLayer = AbsLayerSettings.NULL_RENDERER

    override fun getTitle() = "imgly_tool_text_design_option"
    override fun needsStaticReference() = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObviLixLayerSettings> {
            override fun createFromParcel(source: Parcel) = ObviLixLayerSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<ObviLixLayerSettings?>(size)
        }
    }
}
