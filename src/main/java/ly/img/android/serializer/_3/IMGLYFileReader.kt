/*
 * Reads a serialized editor document from a file, stream, reader, string or byte array, maps it to
 * a PESDKFile, and writes each stored operation into the settings objects fetched from the shared
 * StateAccess. Every readJson overload funnels into parseFile, which first reads the source image
 * size and then handles assets, transform and orientation, adjustments, filter, layers, focus and
 * trim in that fixed order. The transform step must come before layers and focus because it fills
 * shared fields: cropToImageCordMatrix turns crop-relative points into image-relative ones,
 * cropScaleValue rescales sizes, and cropRotationValue with cropIsHorizontalFlipped corrects
 * sprite angles and flips. Many steps catch NoClassDefFoundError and print it, so a settings class
 * missing from the classpath skips only that step.
 */
package ly.img.android.serializer._3

import editor.app.core.backend.model.kit.geometry.Transformation
import app.state.events.StateAccess
import editor.app.core.backend.model.kit.version.SemanticVersion
import app.audio.pcm.UriUtils
import ly.img.android.Feature
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast
import ly.img.android.pesdk.backend.model.config.BlendModeAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.FocusSettings
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.text_design.layout.ObviLix
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.serializer._3._0._0.PESDKFile
import ly.img.android.serializer._3._0._0.PESDKFileAdjustmentsOperation
import ly.img.android.serializer._3._0._0.PESDKFileBrushSprite
import ly.img.android.serializer._3._0._0.PESDKFileFilterOperation
import ly.img.android.serializer._3._0._0.PESDKFileFocusOperation
import ly.img.android.serializer._3._0._0.PESDKFileFrameSprite
import ly.img.android.serializer._3._0._0.PESDKFileGaussianFocus
import ly.img.android.serializer._3._0._0.PESDKFileLinearFocus
import ly.img.android.serializer._3._0._0.PESDKFileMeta
import ly.img.android.serializer._3._0._0.PESDKFileMirroredFocus
import ly.img.android.serializer._3._0._0.PESDKFileOrientationOperation
import ly.img.android.serializer._3._0._0.PESDKFileOverlaySprite
import ly.img.android.serializer._3._0._0.PESDKFileRadialFocus
import ly.img.android.serializer._3._0._0.PESDKFileSpriteOperation
import ly.img.android.serializer._3._0._0.PESDKFileStickerSprite
import ly.img.android.serializer._3._0._0.PESDKFileObviLixSprite
import ly.img.android.serializer._3._0._0.PESDKFileTextSprite
import ly.img.android.serializer._3._0._0.PESDKFileTransformOperation
import ly.img.android.serializer._3._0._0.PESDKFileTrimOperation
import ly.img.android.serializer._3.type.FileMapper
import ly.img.android.serializer._3.type.IMGLYJsonReader
import org.json.JSONException
import java.io.File
import java.io.InputStream
import java.io.Reader
import kotlin.math.atan2
import kotlin.math.roundToLong
import kotlin.math.sqrt

/**
 * Reads a PESDK json file and applies its operations to the settings list.
 */
internal open class IMGLYFileReader(private val settingsList: StateAccess) {
    /**
     * Pixel bounds of the source image, filled by loadImageInfo; it is lateinit, so every step
     * that reads it depends on loadImageInfo having run first.
     */
    private lateinit var imageRect: MultiRect
    /**
     * Set by the transform step to the horizontal flip left after folding a vertical flip into a
     * 180 degree turn; sprite readers xor it with each sprite's own horizontal flip.
     */
    private var cropIsHorizontalFlipped = false
    /**
     * Total orientation plus crop offset in degrees, negated when the crop is flipped, so
     * toImageDegrees can use the same formula for both flip states.
     */
    private var cropRotationValue = 0f
    /**
     * Crop's short pixel side divided by the image side it lies along; lengths stored relative to
     * the crop are multiplied by it to become image-relative. Stays 1.0 until the transform step
     * runs.
     */
    private var cropScaleValue = 1.0
    /**
     * Version used for asset lookups by identifier; parseFile may raise it for some iOS files
     * before any lookup happens.
     */
    private lateinit var semVersion: SemanticVersion
    private lateinit var file: PESDKFile
    /**
     * Image width over height; x values are multiplied by it before rotating or measuring angles
     * and distances, so that both axes share one unit.
     */
    private var imageAspect = 1.0
    /**
     * Allowed gap when matching a crop's ratio to a CropAspectAsset; an asset of 1.333 accepts
     * ratios from 1.323 to 1.343.
     */
    val tolerance = 0.01f

    private val config = settingsList[AssetConfig::class]
    /**
     * One matrix reused across the read; it is reset before each rebuild, and after the transform
     * step it maps unit crop-space points to relative image points for all sprite and focus
     * readers.
     */
    private val cropToImageCordMatrix = Transformation.permanent()

    /**
     * Runs only when custom assets are allowed; each embedded sticker with raster data becomes a
     * custom ImageStickerAsset decoded from base64, is registered in the asset config, and is then
     * offered in the sticker UI. Stickers without raster data are skipped.
     */
    private fun parseAssets() {
        if (!settingsList.isFeatureEnabled(Feature.ALLOW_CUSTOM_ASSET)) {
            return
        }
        val config = settingsList[AssetConfig::class]

        // Any null level in this chain (no library, no assets, no stickers) leaves the config
        // untouched.
        file.assetLibrary?.assets?.stickers
            ?.let { tempList ->
                val stickers = DataSourceArrayList<ImageStickerAsset>()
                for (stickerFile in tempList) {
                    stickerFile.raster
                        ?.let { rasterFile ->
                            ImageStickerAsset(
                                    stickerFile.identifier,
                                    ImageSource.createFromBase64String(rasterFile.data),
                                    ImageStickerAsset.OPTION_MODE.NO_OPTIONS
                            )
                        }?.let {
                            stickers.add(it)
                            it.isCustom = true
                            config.putAssets(it)
                        }
                }

                // The UI sticker config may be missing from the classpath; catching the error here
                // keeps the assets already registered above.
                try {
                    val transform = settingsList[UiConfigSticker::class]
                    for (stickerAsset in stickers) {
                        val newStickerItem = ImageStickerItem(stickerAsset.identifier, "", stickerAsset.stickerSource)

                        transform.addImageSticker(newStickerItem)
                    }
                } catch (ignore: NoClassDefFoundError) {
                }
            }
    }

    /**
     * Maps the raw JSON map to a PESDKFile and stores it and its version in fields every later
     * step reads, so nothing else may run before these first two lines.
     */
    private fun parseFile(data: Map<String, Any?>, readInputImage: Boolean) {
        file = FileMapper.readFrom(data)
        semVersion = file.version
        val platform = file.meta?.platform
        // iOS files from 3.1.1 up to 3.5.0 are read as 3.5.0
        if (platform == PESDKFileMeta.Platform.IOS
                && semVersion >= SemanticVersion(3, 1, 1)
                && semVersion < SemanticVersion(3, 5, 0)) {
            semVersion = SemanticVersion(3, 5, 0)
        }

        // The image source is replaced only on request, and before loadImageInfo, so the size read
        // there belongs to the image named in the file.
        if (readInputImage) {
            file.image?.data?.let {
                settingsList[LoadSettings::class].source = UriUtils.fromString(it)
            }
        }
        // The order is needed: loadImageInfo fills imageRect and imageAspect, and the transform
        // step fills the matrix, scale and rotation that parseLayer and parseFocus read.
        loadImageInfo()
        parseAssets()
        parseTransformationAndOrientation()
        parseAdjustments()
        parseFilter()
        parseLayer()
        parseFocus()
        parseTrim()
    }

    /**
     * Converts the orientation operation (rotation, flips) and the transform operation (crop
     * corners, rotation in radians, optional aspect identifier) into TransformSettings, then
     * rebuilds cropToImageCordMatrix and the crop scale and rotation fields for later steps. It
     * assumes loadImageInfo has set imageRect and imageAspect.
     */
    private fun parseTransformationAndOrientation() {
        val cropOptions = file.getOperation(PESDKFileTransformOperation::class)
        val orientationOptions = file.getOperation(PESDKFileOrientationOperation::class)

        val settings = settingsList[TransformSettings::class]
        var orientation = 0
        var orientationOffset = 0.0F

        var flipH = false
        var flipV = false

        if (orientationOptions != null) {
            orientation = orientationOptions.options.rotation
            flipH = orientationOptions.options.flipHorizontally
            flipV = orientationOptions.options.flipVertically
        }

        // Crop rect in relative coordinates of the unrotated image.
        val cropRect: RelativeRectFast =
                if (cropOptions == null) {
                    // With no crop operation and a turn that is a multiple of 180, the crop covers
                    // the whole image.
                    if (orientation % 180 == 0) {
                        RelativeRectFast(0.0, 0.0, 1.0, 1.0, imageRect.currentAspectRatio)
                    } else {
                        // With no crop and a quarter turn, the rect stays centered and its extents
                        // are scaled by the aspect in opposite directions; for a 2000x1000 image,
                        // imageAspect 2 gives left 0.25, right 0.75, top -0.5, bottom 1.5, and
                        // that rect goes to clampCropRect.
                        val halfWidth = 0.5 / imageAspect
                        val left = 0.5 - halfWidth
                        val halfHeight = imageAspect * 0.5
                        val top = 0.5 - halfHeight
                        val right = halfWidth + 0.5
                        val bottom = halfHeight + 0.5
                        RelativeRectFast(left, top, right, bottom, imageRect.currentAspectRatio)
                    }
                } else {
                    var cropRotation = 0.0F
                    // The file stores the crop rotation in radians; it is kept in degrees from
                    // here on.
                    cropOptions.options.rotation?.toDouble()
                            ?.let { Math.toDegrees(it).toFloat() }
                            ?.let { cropRotation = it }
                    // Brings large angles into the signed range, so 270 becomes -90.
                    if (cropRotation > 180) {
                        cropRotation -= 360
                    }
                    orientationOffset = cropRotation

                    if (orientation % 180 == 0) {
                        RelativeRectFast(
                                cropOptions.options.start.x,
                                cropOptions.options.start.y,
                                cropOptions.options.end.x,
                                cropOptions.options.end.y,
                                imageRect.currentAspectRatio)
                    } else {
                        // Half extents are converted between axes through the aspect. With aspect
                        // 2, start (0.2, 0.1) and end (0.6, 0.5): w 0.4, h 0.1, center (0.4, 0.3),
                        // giving left 0.3, top -0.1, right 0.5, bottom 0.7.
                        imageAspect.let {
                            val w = (cropOptions.options.end.x - cropOptions.options.start.x) / 2.0 * it
                            val h = (cropOptions.options.end.y - cropOptions.options.start.y) / 2.0 / it

                            val centerX = (cropOptions.options.end.x + cropOptions.options.start.x) / 2.0
                            val centerY = (cropOptions.options.end.y + cropOptions.options.start.y) / 2.0

                            // The rect is rotated by 90 degrees, so the half extents swap axes
                            val left = centerX - h
                            val top = centerY - w
                            val right = centerX + h
                            val bottom = centerY + w
                            RelativeRectFast(left, top, right, bottom, imageRect.currentAspectRatio)
                        }
                    }
                }

        // Both flips together equal a 180 degree turn. A vertical flip alone equals a horizontal
        // flip plus 180 degrees, so only the horizontal flag is kept; for example flipV at
        // orientation 90 becomes flipH at 270.
        if (flipH && flipV) {
            flipH = false
            orientation += 180
        } else if (flipV) {
            flipH = true
            orientation += 180
        }
        cropIsHorizontalFlipped = flipH
        cropRotationValue = orientation + orientationOffset

        // Crop size in pixels, used for the scale and for aspect matching below.
        val cropW = cropRect.width * imageRect.width()
        val cropH = cropRect.height * imageRect.height()

        val key: Double
        // The scale is the crop's short side over the image side it lies along after orientation.
        // For a 4000x3000 image at orientation 0 with a crop of 0.5 by 0.5: cropW 2000, cropH
        // 1500, so key = 1500 / 3000 = 0.5.
        if (cropW < cropH) {
            key = cropW / if (orientation % 180 == 0) imageRect.width() else imageRect.height()
        } else {
            key = cropH / if (orientation % 180 == 0) imageRect.height() else imageRect.width()
        }
        cropScaleValue = key

        // Flip and orientation are set before clampCropRect, so the crop rect is applied with the
        // final orientation already in place.
        settings.setHorizontalFlipped(flipH)
        settings.setOrientationRotation(orientation)
        settings.setOrientationOffset(orientationOffset)
        settings.clampCropRect(cropRect)

        // The aspect setting is changed only when the file has a crop operation.
        if (cropOptions != null) {
            val identifier = cropOptions.options.identifier
            if (identifier == null) {
                // Without an identifier, the first visible asset whose ratio is within tolerance
                // is chosen, otherwise free crop; a 1600x900 crop gives 1.778, which would match a
                // 16:9 asset.
                val aspectRatio = (cropW / cropH)
                config.getConfigMapByKClass(CropAspectAsset::class)
                        .asSequence()
                        .filterNot { it.isHidden }
                        .find { aspectRatio >= it.aspectRatio.toDouble() - tolerance && aspectRatio <= it.aspectRatio.toDouble() + tolerance }
                        ?.let { settings.setAspect(it) }
                        ?: run {
                            settings.setAspect(CropAspectAsset.FREE_CROP)
                        }
            } else {
                // An identifier that no asset has leaves the current aspect as it was.
                val asset = config.getAssetById(CropAspectAsset::class.java, identifier)
                asset?.let {
                    settings.setAspect(it)
                }
            }
        }
        // Source corners of the unit crop square in the order top-left, top-right, bottom-right,
        // bottom-left; when flipped, the x values are mirrored so left and right corners trade
        // places.
        val unWraped = FloatArray(8)
        val wraped = FloatArray(8)
        if (flipH) {
            unWraped[0] = 1.0F
            unWraped[1] = 0.0F
            unWraped[2] = 0.0F
            unWraped[3] = 0.0F
            unWraped[4] = 0.0F
            unWraped[5] = 1.0F
            unWraped[6] = 1.0F
            unWraped[7] = 1.0F
        } else {
            unWraped[0] = 0.0F
            unWraped[1] = 0.0F
            unWraped[2] = 1.0F
            unWraped[3] = 0.0F
            unWraped[4] = 1.0F
            unWraped[5] = 1.0F
            unWraped[6] = 0.0F
            unWraped[7] = 1.0F
        }

        // Target crop corners in the same order, with x multiplied by the aspect so the rotation
        // below does not skew a non-square image.
        wraped[0] = (cropRect.left * imageAspect).toFloat()
        wraped[1] = cropRect.top.toFloat()
        wraped[2] = (cropRect.right * imageAspect).toFloat()
        wraped[3] = cropRect.top.toFloat()
        wraped[4] = (cropRect.right * imageAspect).toFloat()
        wraped[5] = cropRect.bottom.toFloat()
        wraped[6] = (cropRect.left * imageAspect).toFloat()
        wraped[7] = cropRect.bottom.toFloat()

        cropToImageCordMatrix.reset()
        // Rotates the corners by minus the total rotation around the crop center, with the
        // center's x also aspect-scaled to match the corners.
        cropToImageCordMatrix.setRotate(
                -orientation - orientationOffset,
                (cropRect.centerX() * imageAspect).toFloat(),
                cropRect.centerY().toFloat()
        )
        cropToImageCordMatrix.mapPoints(wraped)

        // Divides the aspect back out so the corners are relative image coordinates again.
        wraped[0] = wraped[0] / imageAspect.toFloat()
        wraped[2] = wraped[2] / imageAspect.toFloat()
        wraped[4] = wraped[4] / imageAspect.toFloat()
        wraped[6] = wraped[6] / imageAspect.toFloat()

        cropToImageCordMatrix.reset()
        // Built from the four corner pairs, so a point given in unit crop space maps to its
        // relative image position; with no rotation or flip and a crop from 0.25 to 0.75, crop
        // point (0, 0) maps to (0.25, 0.25) and (0.5, 0.5) stays at (0.5, 0.5).
        cropToImageCordMatrix.setPolyToPoly(unWraped, 0, wraped, 0, 4)

        cropRotationValue = orientation + orientationOffset
        // Negated under a horizontal flip, so toImageDegrees can subtract the total in both cases,
        // as traced there.
        cropRotationValue = if (flipH) -cropRotationValue else cropRotationValue
    }

    /**
     * Start and end times are optional and each is rounded to the nearest whole number, so 1234.6
     * becomes 1235.
     */
    private fun parseTrim() {
        try {
            val trimOptions = file.getOperation(PESDKFileTrimOperation::class)?.options ?: return

            val settings = settingsList[TrimSettings::class]

            trimOptions.startTime?.toDouble()
                    ?.let { settings.setStartTime(it.roundToLong()) }
            trimOptions.endTime?.toDouble()?.let {
                settings.setEndTime(it.roundToLong())
            }
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }


    /**
     * Every path becomes one PaintChunk whose points are flattened to x, y pairs and mapped from
     * crop space into image space. The shared BrushSettings object is returned rather than a new
     * layer, so several brush sprites all add to the same painting.
     */
    private fun readBrushSprite(brushSprite: PESDKFileBrushSprite): AbsLayerSettings? {
        try {
            val options = brushSprite.options ?: return null

            val settings = settingsList[BrushSettings::class]
            val painting = settings.painting
            val paintChunks = painting.paintChunks

            // The chunk list's lock is held for the whole loop, so other users of the list never
            // see part of a sprite's paths.
            paintChunks.lock.lock()
            for (path in options.paths) {
                val vectorList = path.points
                val pointsPerVector = 2
                val outFloatArray = FloatArray(vectorList.size * pointsPerVector)
                var floatIndex = 0
                for (vector in vectorList) {
                    outFloatArray[floatIndex++] = vector.x.toFloat()
                    outFloatArray[floatIndex++] = vector.y.toFloat()
                }
                cropToImageCordMatrix.mapPoints(outFloatArray)

                val fileBrush = path.brush

                // Brush size is scaled by the crop scale and halved: size 40 with scale 0.5 gives
                // 10. Hardness and color are copied unchanged.
                val brush = Brush(fileBrush.size * cropScaleValue * 0.5, fileBrush.hardness, fileBrush.color.rgba.value)
                val chunk = PaintChunk(brush, outFloatArray)
                paintChunks.add(chunk)
            }
            paintChunks.lock.unlock()
            return settings
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
        return null
    }

    /**
     * Uses the shared FrameSettings object; if the frame identifier matches no asset for
     * semVersion, null is returned and no layer is added. Scale and opacity are set only when
     * present.
     */
    private fun readFrameSprite(frameSprite: PESDKFileFrameSprite): AbsLayerSettings? {
        try {
            val options = frameSprite.options ?: return null

            val settings = settingsList[FrameSettings::class]

            config.getConfigMapByKClass(FrameAsset::class)
                    .findById(options.identifier, semVersion)
                    ?.let { settings.setFrameConfig(it) }
                    ?: return null

            options.size?.let {
                settings.setFrameScale(it.toFloat())
            }
            options.alpha?.let {
                settings.setOpacity(it.toFloat())
            }

            return settings
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
        return null
    }

    /**
     * Intensity is written before the asset lookup, so it is kept even if the overlay asset is
     * missing and null is returned. The blend mode is looked up by its string form and is
     * optional.
     */
    private fun readOverlaySprite(overlaySprite: PESDKFileOverlaySprite): AbsLayerSettings? {
        try {
            val options = overlaySprite.options ?: return null

            val settings = settingsList[OverlaySettings::class]

            settings.setOverlayIntensity(options.intensity)

            config.getConfigMapByKClass(BlendModeAsset::class)
                    .findById(options.blendMode.toString(), semVersion)
                    ?.let { settings.setBlendMode(it.blendMode) }

            val asset = config
                    .getConfigMapByKClass(OverlayAsset::class)
                    .findById(options.identifier, semVersion)
                    ?: return null

            settings.setOverlayAsset(asset)
            return settings
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
        return null
    }

    /**
     * Creates a new sticker layer from the asset with the given identifier and returns null if
     * none exists. Position is mapped through the crop matrix, rotation is turned into image
     * degrees, and the larger dimension is scaled by cropScaleValue.
     */
    private fun readStickerSprite(stickerSprite: PESDKFileStickerSprite): AbsLayerSettings? {
        try {
            val options = stickerSprite.options ?: return null

            val asset = config.getConfigMapByKClass(ImageStickerAsset::class)
                    .findById(options.identifier, semVersion)
                    ?: return null

            val settings = ImageStickerLayerSettings(asset)


            // The position array is mapped in place.
            val position = options.position.value
            cropToImageCordMatrix.mapPoints(position)

            settings.setPlacement(
                    position[0].toDouble(),
                    position[1].toDouble(),
                    toImageDegrees(options.rotation).toFloat(),
                    options.dimensions.max * cropScaleValue
            )

            options.adjustments?.let {
                var contrast = it.contrast
                // Positive contrast is doubled and negative contrast is kept, so 0.3 becomes 0.6
                // while -0.3 stays -0.3.
                if (contrast > 0) {
                    contrast *= 2
                }
                settings.setContrast(contrast)
                settings.setBrightness(it.brightness)
                settings.setSaturation(it.saturation)
            }

            // A sprite flip and the crop's horizontal flip cancel each other; when both are true,
            // no flip is applied.
            if (options.flipHorizontally xor cropIsHorizontalFlipped) {
                settings.flipHorizontal()
            }

            if (options.flipVertically) {
                settings.flipVertical()
            }
            options.alpha?.let {
                settings.setOpacity(it.toFloat())
            }

            options.tintColor?.let {
                val color = it.rgba.value
                val tintMode = options.tintMode
                // "solid" always gives tint and "colorized" always gives ink. With any other mode,
                // including none, tint is used unless the asset is COLORIZED_STICKER, in which
                // case ink is used.
                if ("solid" == tintMode || "colorized" != tintMode
                        && asset.optionMode != ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER) {
                    settings.setTintColor(color)
                } else {
                    settings.setInkColor(color)
                }
            }

            return settings
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
        return null
    }

    /**
     * Loads the source so that its pixel size is known, then stores that size as imageRect and its
     * width over height as imageAspect.
     */
    private fun loadImageInfo() {
        val loadState = settingsList[LoadSettings::class]
                .getStateModel(LoadState::class)
        loadState.loadSource()

        imageRect = MultiRect.obtain(0, 0,
                loadState.sourceSize.width,
                loadState.sourceSize.height)
        imageAspect = imageRect.currentAspectRatio
    }

    /**
     * Every adjustment is optional and only the ones present are written.
     */
    private fun parseAdjustments() {
        try {
            val adjustOptions = file.getOperation(PESDKFileAdjustmentsOperation::class)?.options
                    ?: return
            val settings = settingsList[ColorAdjustmentSettings::class]

            adjustOptions.gamma?.let {
                var gamma = it.toFloat()
                // Non-positive gamma is halved before 1 is added: -0.4 becomes 0.8 and 0.6 becomes
                // 1.6.
                if (!(gamma > 0)) {
                    gamma *= 0.5f
                }
                gamma += 1.0f
                settings.setGamma(gamma)
            }
            adjustOptions.whites?.let {
                settings.setWhites(it.toFloat())
            }
            adjustOptions.blacks?.let {
                settings.setBlacks(it.toFloat())
            }
            adjustOptions.temperature?.let {
                settings.setTemperature(it.toFloat())
            }
            adjustOptions.clarity?.let {
                settings.setClarity(it.toFloat())
            }

            adjustOptions.shadows?.let {
                settings.setShadow(it.toFloat())
            }

            // Same mapping as sticker contrast: positive values are doubled and negative ones are
            // kept.
            adjustOptions.contrast?.let {
                var contrast = it.toFloat()
                if (contrast > 0) {
                    contrast *= 2
                }
                settings.setContrast(contrast)
            }
            adjustOptions.exposure?.let {
                settings.setExposure(it.toFloat())
            }
            adjustOptions.highlights?.let {
                settings.setHighlight(it.toFloat())
            }
            adjustOptions.saturation?.let {
                settings.setSaturation(it.toFloat())
            }
            adjustOptions.brightness?.let {
                settings.setBrightness(it.toFloat())
            }
            adjustOptions.sharpness?.let {
                settings.setSharpness(it.toFloat())
            }
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }

    /**
     * Filter intensity is applied even when the filter identifier matches no asset.
     */
    private fun parseFilter() {
        try {
            val filterOptions = file.getOperation(PESDKFileFilterOperation::class)?.options
                    ?: return

            val settings = settingsList[FilterSettings::class]

            config.getConfigMapByKClass(FilterAsset::class)
                    .findById(filterOptions.identifier, semVersion)?.let {
                        settings.setFilterAsset(it)
                    }
            settings.setFilterIntensity(filterOptions.intensity)
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }

    /**
     * Chooses a focus handler by the options' concrete type; any other type leaves the focus
     * settings untouched.
     */
    private fun parseFocus() {
        try {
            val focusOptions = file.getOperation(PESDKFileFocusOperation::class)?.options
                    ?: return

            if (focusOptions is PESDKFileRadialFocus) {
                parseRadialFocus(focusOptions)
            } else if (focusOptions is PESDKFileLinearFocus) {
                parseLinearFocus(focusOptions)
            } else if (focusOptions is PESDKFileMirroredFocus) {
                parseMirroredFocus(focusOptions)
            } else if (focusOptions is PESDKFileGaussianFocus) {
                parseGaussianFocus(focusOptions)
            }
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }

    /**
     * Sets only the mode and intensity, with radius times 20 and no crop scale, so 0.5 gives 10;
     * no focus position is written.
     */
    private fun parseGaussianFocus(focusOptions: PESDKFileGaussianFocus) {
        try {
            val options = focusOptions.options
            val settings = settingsList[FocusSettings::class]

            settings.setFocusMode(FocusSettings.MODE.GAUSSIAN)
            settings.setIntensity(options.blurRadius.toFloat() * 20)

        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }

    /**
     * Turns each sprite into a layer in file order. The inner catch skips only the sprite whose
     * class is missing; unknown sprite types and readers that return null add nothing.
     */
    private fun parseLayer() {
        try {
            val layerList = file.getOperation(PESDKFileSpriteOperation::class)?.options?.sprites
                    ?: return

            val settings = settingsList[LayerListSettings::class]

            for (sprite in layerList) {
                try {
                    val newLayer: AbsLayerSettings? =
                            when (sprite) {
                                is PESDKFileTextSprite -> {
                                    readTextSprite(sprite)
                                }
                                is PESDKFileBrushSprite -> {
                                    readBrushSprite(sprite)
                                }
                                is PESDKFileFrameSprite -> {
                                    readFrameSprite(sprite)
                                }
                                is PESDKFileOverlaySprite -> {
                                    readOverlaySprite(sprite)
                                }
                                is PESDKFileStickerSprite -> {
                                    readStickerSprite(sprite)
                                }
                                is PESDKFileObviLixSprite -> {
                                    readObviLixSprite(sprite)
                                }
                                else -> null
                            }

                    newLayer?.let { settings.addLayer(it) }
                } catch (ignore: NoClassDefFoundError) {
                    ignore.printStackTrace()
                }
            }
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }

    /**
     * Start and end are mapped into image space; x is aspect-scaled so angle and length are
     * measured in equal units. Start (0.5, 0.4) to end (0.5, 0.6) at aspect 1 gives x 0 and y 0.2,
     * rotation 90 + 90 = 180, distance 0.2, and inner and outer sizes 0.1 and 0.2 times the scale.
     */
    private fun parseLinearFocus(focusOptions: PESDKFileLinearFocus) {
        try {
            val options = focusOptions.options

            val start = options.start.value
            cropToImageCordMatrix.mapPoints(start)
            val end = options.end.value
            cropToImageCordMatrix.mapPoints(end)

            val x = end[0] * imageAspect - start[0] * imageAspect
            val y = end[1].toDouble() - start[1]

            val rotation = Math.toDegrees(atan2(y, x)) + 90.0
            val distance = sqrt(y * y + x * x)

            val settings = settingsList[FocusSettings::class]
            settings.setFocusMode(FocusSettings.MODE.LINEAR)
            // Unlike the radial and gaussian modes, the blur intensity here is also multiplied by
            // the crop scale.
            settings.setIntensity((options.blurRadius * 20 * cropScaleValue).toFloat())
            settings.setFocus(start[0].toDouble(), start[1].toDouble(), rotation.toFloat(),
                    distance / 2.0 * cropScaleValue,
                    distance * cropScaleValue)
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
    }

    /**
     * The focus center is the midpoint of the mapped start and end points, and the rotation is the
     * angle of the line between them. The inner size comes from size and the outer one adds
     * gradientSize, so size 0.1 and gradient 0.05 give 0.1 and 0.15, each times the crop scale.
     */
    private fun parseMirroredFocus(focusOptions: PESDKFileMirroredFocus) {
        try {
            val options = focusOptions.options

            val start = options.start.value
            cropToImageCordMatrix.mapPoints(start)
            val end = options.end.value
            cropToImageCordMatrix.mapPoints(end)

            val x = end[0] * imageAspect - start[0] * imageAspect
            val y = end[1].toDouble() - start[1]
            val rotation = Math.toDegrees(atan2(y, x))

            val innerRadius = options.size.toDouble()
            val outerRadius = innerRadius + options.gradientSize

            val settings = settingsList[FocusSettings::class]
            settings.setFocusMode(FocusSettings.MODE.MIRRORED)
            settings.setIntensity((options.blurRadius * 20 * cropScaleValue).toFloat())
            settings.setFocus((start[0] + end[0]) / 2.0, (start[1] + end[1]) / 2.0,
                    rotation.toFloat(),
                    innerRadius * cropScaleValue,
                    outerRadius * cropScaleValue)
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }

    }

    /**
     * The center is the mapped start point and the inner radius is its distance to the mapped end
     * point, at least 0.01, so identical points still give 0.01. The outer radius adds
     * gradientRadius, and both are multiplied by the crop scale.
     */
    private fun parseRadialFocus(focusOptions: PESDKFileRadialFocus) {
        try {
            val options = focusOptions.options

            val start = options.start.value
            cropToImageCordMatrix.mapPoints(start)
            val end = options.end.value
            cropToImageCordMatrix.mapPoints(end)

            val x = end[0] * imageAspect - start[0] * imageAspect
            val y = end[1].toDouble() - start[1]
            val rotation = Math.toDegrees(atan2(y, x))

            val innerRadius = Math.max(sqrt(y * y + x * x), 0.01)
            val outerRadius = innerRadius + options.gradientRadius.toFloat()

            val settings = settingsList[FocusSettings::class]
            settings.setFocusMode(FocusSettings.MODE.RADIAL)
            settings.setIntensity(options.blurRadius.toFloat() * 20)
            settings.setFocus(start[0].toDouble(), start[1].toDouble(), rotation.toFloat(),
                    innerRadius * cropScaleValue,
                    outerRadius * cropScaleValue)
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }

    }

    /**
     * Builds a new layer from the asset with the given identifier and returns null if none exists.
     * Placement follows the sticker rules, with width scaled by the crop scale.
     */
    private fun readObviLixSprite(textSprite: PESDKFileObviLixSprite): AbsLayerSettings? {
        try {
            val options = textSprite.options ?: return null

            val asset = config.getConfigMapByKClass(ObviLix::class)
                    .findById(options.identifier, semVersion)
                    ?: return null

            val settings = ObviLixLayerSettings(asset)

            val position = options.position.value
            cropToImageCordMatrix.mapPoints(position)

            settings.setPosition(
                    position[0].toDouble(),
                    position[1].toDouble(),
                    toImageDegrees(options.rotation).toFloat(),
                    options.width * cropScaleValue
            )

            if (options.flipHorizontally xor cropIsHorizontalFlipped) {
                settings.flipHorizontal()
            }
            if (options.flipVertically) {
                settings.flipVertical()
            }

            settings.setInverted(options.inverted)
            settings.setText(options.text)
            settings.setSeed(options.seed)
            settings.setColor(options.color.rgba.value)


            // Without a padding in the file, the padding is twice the image diagonal in pixels:
            // 3000x4000 gives a diagonal of 5000 and a padding of 10000.
            val padding = options.padding
                    ?: 2.0 * sqrt(imageRect.width() * imageRect.width() + imageRect.height() * imageRect.height().toDouble())

            settings.setPadding(padding)
            return settings
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
        return null
    }

    /**
     * The font lookup result is passed to TextStickerConfig as it is, even when no font matches.
     * Font size and maximum width are both multiplied by the crop scale.
     */
    private fun readTextSprite(textSprite: PESDKFileTextSprite): AbsLayerSettings? {
        try {
            val options = textSprite.options ?: return null

            val font = config.getConfigMapByKClass(FontAsset::class)
                    .findById(options.fontIdentifier, semVersion)

            val textStickerConfig = TextStickerConfig(
                    options.text,
                    options.alignment.value,
                    font,
                    options.color.rgba.value,
                    options.backgroundColor.rgba.value)

            val settings = TextLayerSettings(textStickerConfig)

            val position = options.position.value
            cropToImageCordMatrix.mapPoints(position)

            settings.setPosition(
                    position[0].toDouble(),
                    position[1].toDouble(),
                    toImageDegrees(options.rotation).toFloat(),
                    options.fontSize * cropScaleValue,
                    options.maxWidth * cropScaleValue
            )

            if (options.flipHorizontally xor cropIsHorizontalFlipped) {
                settings.flipHorizontal()
            }
            if (options.flipVertically) {
                settings.flipVertical()
            }
            return settings
        } catch (ignore: NoClassDefFoundError) {
            ignore.printStackTrace()
        }
        return null
    }

    /**
     * Converts a sprite angle from radians to degrees and removes the crop rotation. For π/2 with
     * a total of 30, unflipped gives 90 - 30 = 60; flipped, cropRotationValue is -30, so the
     * result is -90 - 30 = -120.
     */
    private fun toImageDegrees(angrad: Double): Double {
        val rot = Math.toDegrees(angrad)
        return if (cropIsHorizontalFlipped) -rot + cropRotationValue else rot - cropRotationValue
    }

    /**
     * Every overload reads the input with IMGLYJsonReader and passes readInputImage to both that
     * reader and parseFile. JvmOverloads gives Java callers a version without the flag, and the
     * Throws annotation declares JSONException for them.
     */
    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: File, readInputImage: Boolean = false) {
        parseFile(IMGLYJsonReader.readJson(input, readInputImage), readInputImage)
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: InputStream, readInputImage: Boolean = false) {
        parseFile(IMGLYJsonReader.readJson(input, readInputImage), readInputImage)
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: Reader, readInputImage: Boolean = false) {
        parseFile(IMGLYJsonReader.readJson(input, readInputImage), readInputImage)
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: String, readInputImage: Boolean = false) {
        parseFile(IMGLYJsonReader.readJson(input, readInputImage), readInputImage)
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: ByteArray, readInputImage: Boolean = false) {
        parseFile(IMGLYJsonReader.readJson(input, readInputImage), readInputImage)
    }
}
