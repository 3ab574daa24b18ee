package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.Keep
import app.pipette.StickerRenderer
import app.pipette.base.TouchableLayer
import app.pipette.base.GlObservingLayer
import app.media.util2.TimeUtils2
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import java.lang.reflect.InvocationTargetException

/**
 * Settings of an image sticker layer: the attached sticker asset, its placement,
 * mirroring, active variant and color filter.
 */
open class ImageStickerLayerSettings : SpriteLayerSettings {

    var stickerRotationValue: Float by ManagedValue(
            0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var normalizedX: Double by ManagedValue(
            0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)
        private set

    var normalizedY: Double by ManagedValue(
            0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)
        private set

    var stickerSizeValue: Double by ManagedValue(
            0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var horizontalMirrored: Boolean by ManagedValue(
            false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)
        private set

    /**
     * The attached sticker asset.
     */
    var stickerConfigValue: ImageStickerAsset? by ManagedValue(
            null, ImageStickerAsset::class.java, RevertStrategy.CLONE_REVERT, true, emptyArray(), null, null, null, null)
        private set

    /**
     * The color filter matrix, rebuilt from the tint, ink and adjustment values.
     */
    val colorMatrixValue: ColorMatrix by ManagedValue(
            ColorMatrix(), null, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    /**
     * Raw value of the color tint in ARGB form.
     *
     * Please remove the alpha part by using `& 0x00FFFFFF` before treating this as a standard RGB value.
     */
    var tintColorValue: Int by ManagedValue(
            0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)
        private set

    var inkColorValue: Int by ManagedValue(
            0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)
        private set

    var contrastValue: Float by ManagedValue(
            0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var brightnessValue: Float by ManagedValue(
            0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var saturationValue: Float by ManagedValue(
            0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var opacityValue: Float by ManagedValue(
            1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var hasInitialPosition: Boolean by ManagedValue(
            false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, false, emptyArray(), null, null, null, null)
        private set

    var serializeAspect: Double by ManagedValue(
            1.0, Double::class.javaObjectType, RevertStrategy.NONE, true, emptyArray(), null, null, null, null)

    /**
     * The current variant of this sticker, 0 by default.
     */
    var variant: Int by ManagedValue(
            0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, emptyArray(), null, null, null, null)

    var variantCount: Int = 1
        private set

    /**
     * The maximum variant count of this sticker type
     */
    val maxVariantCount: Int?
        get() = 4

    val activeVariant: ImageStickerAsset
        get() = stickerConfigValue?.let {
            it as? MultiImageStickerAsset
        }?.getAsset(variant) ?: stickerConfigValue!!

    val initialScale: Float
        get() = 1f

    val isAlwaysEnabled: Boolean
        get() = true

    /**
     * The tint mode of the sticker.
     */
    enum class TintMode(
            val label: String) {

        /**
         * No tint mode is applied for this sticker.
         */
        NONE("none"),

        /**
         * Sticker is tinted with a single solid color.
         */
        SOLID("solid"),

        /**
         * Sticker gets converted to gray scale and then tinted with a specifiable color.
         */
        COLORIZED("colorized")
    }

    override fun getTitle() = "imgly_tool_sticker_options"

    /**
     * The sticker size clamped between [minStickerSize] and [maxStickerSize].
     */
    val clampedStickerSize: Double
        get() = stickerSizeValue.coerceIn(minStickerSize, maxStickerSize)

    /**
     * Sets position, size and rotation of the sticker and marks its initial position as set.
     */
    open fun setPlacement(stickerX: Double, stickerY: Double, stickerAngle: Float, stickerSize: Double) : ImageStickerLayerSettings {
        normalizedX = stickerX
        normalizedY = stickerY
        stickerSizeValue = stickerSize
        stickerRotationValue = stickerAngle
        // Once this is set, the sticker counts as placed and its position is kept as given.
        hasInitialPosition = true

        notifyChanged("ImageStickerLayerSettings.POSITION", false)
        notifyChanged("ImageStickerLayerSettings.PLACEMENT_INVALID", false)
        return this
    }

    /**
     * Set a base color to tint the sticker on.
     * Setting it to `transparent` will disable the tint.
     * @param color the base color for the sticker.
     */
    fun setInkColor(color: Int) {
        // The tint is cleared so that the ink (line art) branch of the color filter applies.
        inkColorValue = color
        tintColorValue = 0
        notifyChanged("ImageStickerLayerSettings.COLORIZE_COLOR", false)
        notifyChanged("ImageStickerLayerSettings.COLORIZE_COLOR", false)

        updateColorFilter()
    }

    /**
     * Replace the sticker asset of this sticker setting.
     *
     * If the sticker asset is a variant of a [MultiImageStickerAsset], the active variant will be changed to the
     * variant which matches the given sticker asset.
     *
     * @param rawValue The sticker asset that should be placed
     */
    open fun setStickerConfig(rawValue: ImageStickerAsset) {
        // This can change variant as a side effect before the asset is stored.
        val asset = findMatchingVariant(rawValue)

        // The recreate path is taken only when an asset was already stored and exactly one of the
        // old and new assets is a GIF. The first assignment, or a GIF replaced by a GIF, only
        // swaps the asset.
        var isAssetDifferent = stickerConfigValue != null

        if (isAssetDifferent) {
            val isGif = asset.stickerSource.imageFormat == ImageFileFormat.GIF
            // if we have already set an asset sticker with source as gif
            val oldGif = stickerConfigValue?.stickerSource?.imageFormat == ImageFileFormat.GIF
            // is oldGif and isGif differ.
            isAssetDifferent = isGif != oldGif
        }

        // Switching between a GIF and a non GIF sticker requires the layer to be recreated.
        if (isAssetDifferent) {
            if (isBound) {
                (renderer as? GlObservingLayer)?.needsRebuild = true
            }

            // The lock is held from clearing the current state until the new asset and variant are
            // stored. It is released before dependents are updated.
            lock.lock()
            saveState = null
        }

        stickerConfigValue = asset
        variantCount = asset.getVariantCount()
        // This keeps the variant in 0 until variantCount when the new asset has fewer variants; a
        // variant of 5 with 4 variants becomes 1. A variantCount of 0 throws ArithmeticException.
        variant %= asset.getVariantCount()

        if (isAssetDifferent) {
            lock.unlock()
            storeSaveState()
        }
        notifyChanged("ImageStickerLayerSettings.CONFIG", false)
    }

    fun setTintColor(color: Int) {
        // The ink is cleared so that the solid tint branch applies.
        tintColorValue = color
        inkColorValue = 0
        notifyChanged("ImageStickerLayerSettings.SOLID_COLOR", false)
        notifyChanged("ImageStickerLayerSettings.SOLID_COLOR", false)

        updateColorFilter()
    }

    /**
     * Resolves a variant of a [MultiImageStickerAsset] to its parent asset and activates the matching variant.
     * Returns the given asset when no matching variant is found.
     */
    private fun findMatchingVariant(rawValue: ImageStickerAsset) : ImageStickerAsset {
        val id = rawValue.id
        if (id != null) {
            // This requires stateHandler to be set whenever the asset has an id. Otherwise it
            // throws NullPointerException.
            val assetConfig = stateHandler!!.getStateModel(AssetConfig::class)
            val config = assetConfig.getAssetById(ImageStickerAsset::class.java, id)
            if (config is MultiImageStickerAsset) {
                val count = config.getVariantCount()
                for (i in 0 until count) {
                    val someStickerAsset = config.getAsset(i)
                    // Variants are matched by id, not by identity. The first match in index order
                    // wins.
                    if (someStickerAsset.id == rawValue.id) {
                        variant = i
                        return config
                    }
                }
            }
        }
        return rawValue
    }

    /**
     * Applies various filters and updates color matrix Rect
     */
    fun updateColorFilter() {
        colorMatrixValue.reset()
        // Tint and ink are exclusive because each setter zeroes the other. Tint is checked first,
        // so it wins if both are somehow nonzero.
        if (tintColorValue != Color.TRANSPARENT) {
            // Color Filling Mode
            val r = Color.red(tintColorValue).toFloat()
            val g = Color.green(tintColorValue).toFloat()
            val b = Color.blue(tintColorValue).toFloat()
            val a = Color.alpha(tintColorValue).toFloat() / 255f


            val bwColorMatrix = ColorMatrix()
            bwColorMatrix.setSaturation(0f)

            // Every output RGB row ignores the source color and adds the tint channel as a
            // constant in the 0–255 range, while alpha is the source alpha scaled by the tint
            // alpha. For a tint of 0x80FF0000, every visible pixel becomes (255, 0, 0) with its
            // alpha multiplied by about 0.502, giving a solid silhouette.
            val additionalColorMatrix = ColorMatrix(floatArrayOf(
                    0f, 0f, 0f, 0f, r,
                    0f, 0f, 0f, 0f, g,
                    0f, 0f, 0f, 0f, b,
                    0f, 0f, 0f, a, 0f))

            bwColorMatrix.postConcat(additionalColorMatrix)

            colorMatrixValue.postConcat(bwColorMatrix)
        } else if (inkColorValue != Color.TRANSPARENT) {

            val lineArtMatrix = ColorMatrix()

            // LineArt Mode
            colorMatrixValue.setSaturation(0f)

            // The grayscale value is multiplied per channel by the ink color. For ink 0xFF808080,
            // a white line becomes about (128, 128, 128), and black stays black.
            val additionalColorMatrix = ColorMatrix(floatArrayOf(
                    Color.red(inkColorValue) / 255f, 0f, 0f, 0f, 0f,
                    0f, Color.green(inkColorValue) / 255f, 0f, 0f, 0f,
                    0f, 0f, Color.blue(inkColorValue) / 255f, 0f, 0f,
                    0f, 0f, 0f, Color.alpha(inkColorValue) / 255f, 0f))

            lineArtMatrix.postConcat(additionalColorMatrix)
            colorMatrixValue.postConcat(lineArtMatrix)
        }

        // These stages run after the tint or ink stage, in this fixed order, because each
        // postConcat applies after everything already in the matrix.
        colorMatrixValue.postConcat(TimeUtils2.saturationMatrix(saturationValue))
        colorMatrixValue.postConcat(TimeUtils2.contrastMatrix(contrastValue))
        colorMatrixValue.postConcat(TimeUtils2.brightnessMatrix(brightnessValue))
        colorMatrixValue.postConcat(TimeUtils2.alphaMatrix(opacityValue))

        notifyChanged("ImageStickerLayerSettings.COLOR_FILTER", false)
    }

    // Like the text layer, a sticker draws on top and needs no static picture of the layers below.
    override fun needsStaticReference() = false

    override fun isAvailable(): Boolean = product.hasFeature(Feature.STICKER)

    override fun getAlternateFlag(to: String) = to.replace("SpriteLayer.", "ImageStickerLayerSettings.")

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun createRenderer(): TouchableLayer {
        val rawValue = stickerConfigValue
        val asset = rawValue?.let { findMatchingVariant(it) }

        // This re-resolves a stored variant to its parent asset so that variant points at it
        // before the layer type is chosen.
        if (asset != null && asset != stickerConfigValue) {
            setStickerConfig(asset)
        }

        // The animated layer is loaded by reflection so that its module stays optional.
        if (activeVariant.stickerSource.imageFormat == ImageFileFormat.GIF && product == IMGLYProduct.VESDK) {
            try {
                val clazz = Class.forName("ly.img.android.pesdk.backend.layer.AnimatedStickerGlLayer")
                val constructor = clazz.getConstructor(StateHandler::class.java, ImageStickerLayerSettings::class.java)
                return constructor.newInstance(stateHandler!!, this) as TouchableLayer
            } catch (e: ClassNotFoundException) {
                Log.w("IMGLY", "We have detected a GIF sticker but the module `backend:sticker-animated` is not included, the sticker will be displayed without animation.")
            }
        }
        return StickerRenderer(stateHandler!!, this)
    }

    open fun flipHorizontal() : ImageStickerLayerSettings {
        horizontalMirrored = !horizontalMirrored
        notifyChanged("ImageStickerLayerSettings.FLIP_HORIZONTAL", false)
        notifyChanged("ImageStickerLayerSettings.PLACEMENT_INVALID", false)
        return this
    }

    open fun flipVertical() : ImageStickerLayerSettings {
        // Rotating 180° and mirroring horizontally together equal a vertical flip. 30° becomes
        // 210° and 270° becomes 90°. The Float remainder keeps the sign, so results stay within
        // (-360, 360).
        stickerRotationValue = (stickerRotationValue + 180) % 360
        horizontalMirrored = !horizontalMirrored
        notifyChanged("ImageStickerLayerSettings.FLIP_VERTICAL", false)
        notifyChanged("ImageStickerLayerSettings.PLACEMENT_INVALID", false)
        return this
    }

    @Keep
    constructor(stickerConfig: ImageStickerAsset) : super() {
        stickerConfigValue = stickerConfig
        variantCount = stickerConfig.getVariantCount()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The color matrix is derived, so it is rebuilt from the restored tint, ink and adjustment
        // values.
        updateColorFilter()
    }

    val isPositionLocked: Boolean
        get() = false

    override fun onSaveState(saveState: Settings.SaveState) {
        super.onSaveState(saveState)
        // Rebuilding here keeps the matrix consistent with values changed through the save state.
        updateColorFilter()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Lower bound of [clampedStickerSize]
         */
        @JvmField
        var minStickerSize = 0.05

        /**
         * Upper bound of [clampedStickerSize]
         */
        @JvmField
        var maxStickerSize = 2.5

        @JvmField
        val CREATOR: Parcelable.Creator<ImageStickerLayerSettings> = object : Parcelable.Creator<ImageStickerLayerSettings> {
            override fun createFromParcel(source: Parcel): ImageStickerLayerSettings {
                return ImageStickerLayerSettings(source)
            }

            override fun newArray(size: Int): Array<ImageStickerLayerSettings?> {
                return arrayOfNulls<ImageStickerLayerSettings>(size)
            }
        }
    }
}
