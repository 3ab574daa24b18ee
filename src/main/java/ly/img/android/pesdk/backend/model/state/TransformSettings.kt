/*
 * Holds the crop and rotation state of the edited image: a crop rectangle stored as fractions of
 * the image size, a quarter-turn orientation plus a free offset angle, a horizontal flip and a
 * crop aspect asset. Readers get the crop in image pixels through fillCropRect or getCropRect,
 * which fit the relative rect to the rotated image with fitCropRectToImage and keep the result in
 * a cache until a setter clears cropRectCacheValid. Most setters write a managed value, drop the
 * cache and then call notifyChanged with a key so listeners can react. Three read-write locks
 * guard the image rect, the rotation values and the crop cache. The image rect is filled lazily
 * from LoadState's source size, and updateImageSize refreshes it together with the aspect and the
 * minimum crop scale.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import app.lazy.list.pool.Transformation2
import app.pipette.base.TouchableLayer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.TransformUILayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * A Settings-concrete class which represent the state of the transform tool and the current transformation.
 */
open class TransformSettings : AbsLayerSettings {

    /**
     * Smallest allowed crop width or height as a fraction of the image, set by updateImageSize so
     * the shorter image edge keeps at least 64 pixels, capped at 1; it stays 0 until then, so
     * clampCropRect never enlarges anything before that call.
     */
    var minCropScale: Double = 0.0
        private set

    // Orientation
    var orientationRotationValue: Int by ManagedValue(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    /**
     * Null means no asset is chosen, and resolveCropAspect then derives one from the crop and the
     * configured assets.
     */
    var aspect: CropAspectAsset? by ManagedValue(null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
        private set
    /**
     * -1.0 marks an unset ratio; getEffectiveAspectRatio then falls back to the source image
     * ratio.
     */
    private var aspectRationValue: Double by ManagedValue(-1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf<String>(), null, null, null, null)
    private var horizontalFlippedValue: Boolean by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    private var hasFixedAspect: Boolean by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    /**
     * Fine rotation in degrees, added to the quarter-turn value in getRotation.
     */
    private var orientationOffset: Float by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)


    // CROP
    private var currentRelativeCropRect: RelativeRectFast by ManagedValue(RelativeRectFast(0.0, 0.0, 1.0, 1.0, 1.0), RelativeRectFast::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf<String>(), null, null, null, null)

    /**
     * Last fitted crop in image pixels, used by fillCropRect only while cropRectCacheValid is true
     * and the rect is not empty.
     */
    private val cropRectCache = MultiRect.obtainPermanentFromFloats(0f, 0f, 0f, 0f)
    private val cropRectCacheValid: AtomicBoolean = AtomicBoolean(false)
    /**
     * Empty until getImageRect or updateImageSize fills it from the source size.
     */
    private val imageRect = Rect()
    private val scratchRectF = RectF()
    private var forcePortraitCrop: CropAspectAsset? by ManagedValue(null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    private var forceLandscapeCrop: CropAspectAsset? by ManagedValue(null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    /**
     * Reused by every fitCropRectToImage call instead of obtaining a new transformation each time.
     */
    private val permanentTransformation = Transformation2.obtainPermanent()
    private val imageRectLock: ReentrantReadWriteLock = ReentrantReadWriteLock(true)
    private val rotationLock: ReentrantReadWriteLock = ReentrantReadWriteLock(true)
    private val cropRectCacheLock: ReentrantReadWriteLock = ReentrantReadWriteLock(true)

    var isCropMaskEnabled: Boolean by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
        private set
    var shouldExportWithCropMask: Boolean by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
        private set
    var cropMaskColor: Int by ManagedValue(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
        private set
    private var cropMaskCornerRadius: Float by ManagedValue(0.5f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * Creates a TransformSettings instance from a parcel.
     *
     * @param parcel The parcel to read from.
     */
    constructor(
            parcel: Parcel) : super(parcel) {
        // Reports the crop rect as changed right after restoring from the parcel.
        notifyChanged(KEY_CROP_RECT, false)
    }

    /**
     * Creates a new empty TransformSettings instance.
     */
    constructor() {
        // Reports the crop rect as changed for a fresh instance as well.
        notifyChanged(KEY_CROP_RECT, false)
    }

    override fun getTitle(): String {
        return "imgly_tool_transform"
    }

    override fun isAvailable(): Boolean {
        return product.hasFeature(Feature.TRANSFORM)
    }

    override fun createRenderer(): TouchableLayer? {
        return TransformUILayer(stateHandler)
    }

    fun getDefaultPanelHeight(): Float {
        return defaultPanelHeight
    }

    override fun needsStaticReference(): Boolean {
        return true
    }

    override fun getEditorMode(): Int? {
        return 48
    }

    /**
     * Resolves the CropAspectAsset from the current aspect, the forced crops or the CropAspectAsset list.
     */
    fun resolveCropAspect(): CropAspectAsset {
        // Only when no aspect is set is an asset chosen from the current crop size, and the choice
        // is returned without being stored.
        var resultAsset: CropAspectAsset? = aspect

        if (resultAsset == null) {
            val assetConfig: AssetConfig = getState(AssetConfig::class.java)

            val loadState: LoadState = getState(LoadState::class.java)
            val currentCrop = currentRelativeCropRect2

            val transCropRect = MultiRect.obtain()
            currentCrop.applyToRect(transCropRect, getImageRect())

            // A crop of at most one pixel falls back to the source size; for example a 1600x900
            // crop gives ratio 1.778, and with assets 1.0, 1.333 and 1.778 the distances 0.778,
            // 0.444 and 0 select the last one.
            val width: Float = if (transCropRect.width() > 1f) transCropRect.width() else loadState.sourceSize.width.toFloat()
            val height: Float = if (transCropRect.height() > 1f) transCropRect.height() else loadState.sourceSize.height.toFloat()

            transCropRect.recycle2()
            // A zero source dimension would make the ratio infinite or undefined, so the free crop
            // is returned instead.
            if (height == 0f || width == 0f) {
                resultAsset = CropAspectAsset.FREE_CROP
            } else {

                val usePortraitMode = forcePortraitCrop != null
                val aspectRatio = width / height

                if (!usePortraitMode) {
                    var bestDistance: Float = Float.MAX_VALUE
                    // A free asset's ratio reads as zero. The first free asset ends the search, so
                    // later assets are never compared.
                    for (cropAsset in assetConfig.getConfigMap(CropAspectAsset::class.java)) {
                        val ratio = cropAsset.getAspectRatio().toFloat()

                        val distance = abs(ratio - aspectRatio)
                        if (cropAsset.isFree) {
                            resultAsset = cropAsset
                            break
                        }

                        if (bestDistance > distance) {
                            bestDistance = distance
                            resultAsset = cropAsset
                        }
                    }
                } else if (aspectRatio > 1) {
                    // landscape crop
                    resultAsset = forcePortraitCrop
                } else {
                    // portrait or square crop
                    resultAsset = forceLandscapeCrop
                }

                // Throws IllegalArgumentException when the asset list is empty or the chosen
                // forced crop is null.
                requireNotNull(resultAsset) { "No CropAspectAsset found, please define one." }
            }
        }
        return resultAsset
    }

    open fun getEffectiveAspectRatio(): Double {
        // An empty source size yields 1, so callers never divide by zero here.
        return if (aspectRationValue != -1.0) {
            aspectRationValue
        } else {
            val sourceSize = (getState(LoadState::class.java) as LoadState).sourceSize
            (if (sourceSize.isEmpty) {
                1f
            } else {
                sourceSize.width.toFloat() / sourceSize.height.toFloat()
            }).toDouble()
        }
    }

    /**
     * This method adapts $multiRect, filled from the current relative crop rect, so that it fits into $imageRect:
     *
     * $multiRect will be cut to the aspect ratio of the resolved crop aspect, if it isn't free.
     *
     * $multiRect will be scaled down so that it fits into the rotated $imageRect.
     *
     * $multiRect will be limited to the bounds of $imageRect.
     *
     */
    open fun fitCropRectToImage(multiRect: MultiRect, imageRect: Rect): MultiRect {
        val currentCrop: RelativeRectFast = currentRelativeCropRect2

        // Converts the relative crop into pixels of the given image rect, overwriting whatever
        // multiRect held.
        currentCrop.applyToRect(multiRect, imageRect)

        var wC = multiRect.width().toDouble()
        var hC = multiRect.height().toDouble()
        var ratioC = wC / hC
        var changed = false

        val cropAspect = resolveCropAspect()

        // A fixed aspect trims the crop to that ratio; for example an 800x800 crop (ratio 1) with
        // a 1.778 asset keeps the width and sets the height to 800 / 1.778 = 450.
        if (!cropAspect.isFree) {
            // force Aspect
            val ratio = cropAspect.aspectRatio!!.toDouble()
            if (ratioC != ratio) {
                when {
                    ratio >= ratioC -> {
                        // cut off the top and bottom so that we have the desired aspect ratio
                        hC = wC / ratio
                        changed = true
                    }
                    ratio < ratioC -> {
                        // cut off the sides so that we have the desired aspect ratio
                        wC = hC * ratio
                        changed = true
                    }
                }
                ratioC = ratio
            }
        }

        // The copy is used to measure the crop's axis-aligned bounds once rotated, while multiRect
        // keeps the unrotated size.
        val rotatedRect = MultiRect.obtainCopy(multiRect)

        permanentTransformation.setRotate(getRotation(), multiRect.centerX(), multiRect.centerY())
        synchronized(permanentTransformation) {
            with(permanentTransformation) {
                var scale: Float = mapRadius(1f)
                val rotate: Float = rotation

                val halfWidthRotated = rotatedRect.width() / 2f
                val halfHeightRotated = rotatedRect.height() / 2f

                val rotationMatrix = cachedMatrix ?: Matrix().also { cachedMatrix = it }
                rotationMatrix.reset()

                // Rotating about the origin moves the copy, but only its width and height are read
                // afterwards.
                rotationMatrix.setRotate(rotate)
                rotationMatrix.mapRect(rotatedRect)

                // Scale that makes the rotated bounds fit the image; a 1000x1000 crop on a
                // 1000x1000 image at 45 degrees has 1414x1414 bounds, giving about 0.707 and an
                // allowed box near 707x707.
                scale *= min(
                        imageRect.width() / rotatedRect.width(),
                        imageRect.height() / rotatedRect.height())

                val halfWidth = scale * halfWidthRotated
                val halfHeight = scale * halfHeightRotated

                // The image center is mapped through the transformation and the allowed box is
                // centered there.
                pivot[0] = imageRect.exactCenterX()
                pivot[1] = imageRect.exactCenterY()

                mapPoints(pivot)
                val scaledLeft = pivot[0] - halfWidth
                val scaledTop = pivot[1] - halfHeight

                val scaledRight = pivot[0] + halfWidth
                val scaledBottom = pivot[1] + halfHeight

                rotatedRect.left = scaledLeft
                rotatedRect.top = scaledTop
                rotatedRect.right = scaledRight
                rotatedRect.bottom = scaledBottom
            }
        }

        // The allowed box keeps the ratio of the crop before any aspect trimming, scaled to fit
        // the rotated image.
        val newW = rotatedRect.width().toDouble()
        val newH = rotatedRect.height().toDouble()
        val newRatio = newW / newH

        // If the crop is wider than the allowed box the width is clamped and the height follows
        // the ratio; otherwise, if it is taller, the height is clamped and the width follows.
        when {
            (ratioC >= newRatio && wC > newW) -> {
                // magnet right/left
                wC = newW
                hC = wC / ratioC
                changed = true
            }
            (ratioC <= newRatio && hC > newH) -> {
                // magnet top/bottom
                hC = newH
                wC = hC * ratioC
                changed = true
            }
        }

        // The new size is placed around the crop's existing center, so only the size changes in
        // this step.
        if (changed) {
            multiRect.set(
                    (multiRect.centerX() - wC / 2f).toFloat(),
                    (multiRect.centerY() - hC / 2f).toFloat(),
                    (multiRect.centerX() + wC / 2f).toFloat(),
                    (multiRect.centerY() + hC / 2f).toFloat()
            )
        }

        // Force crop to image bounds and apply size constraints
        rotatedRect.copyFrom(multiRect)

        // The rotated bounds of the resized crop are limited to the image; only the resulting
        // center is copied back, so the crop keeps the size chosen above.
        permanentTransformation.setRotate(getRotation(), rotatedRect.centerX(), rotatedRect.centerY())
        permanentTransformation.mapRect(rotatedRect)

        rotatedRect.limited = true
        rotatedRect.limitRect.set(imageRect)
        rotatedRect.applyConstraints(null)
        multiRect.setCenter(rotatedRect.centerX(), rotatedRect.centerY())

        rotatedRect.recycle2()

        return multiRect
    }

    /**
     * Returns true when anything differs from an untouched image: a crop other than the full image
     * within 0.001, a nonzero offset, a non-free aspect, a quarter turn or a flip.
     */
    override fun isValid(): Boolean {
        val currentCrop = currentRelativeCropRect2

        return !(abs(0.0 - currentCrop.left) <= 0.001.toFloat()
                && abs(0.0 - currentCrop.top) <= 0.001.toFloat()
                && abs(1.0 - currentCrop.right) <= 0.001.toFloat()
                && abs(1.0 - currentCrop.bottom) <= 0.001.toFloat() && !(abs(orientationOffset2) > 0.001f) && !(aspect != null && !aspect!!.isFree) && orientationRotationValue == 0 && horizontalFlippedValue == false)
    }

    override fun revert(saveState: Settings.SaveState) {
        super.revert(saveState)
        // Restored values can describe a different crop, so the pixel cache must be rebuilt.
        cropRectCacheValid.set(false)
    }

    fun getImageRect(): Rect {
        // The emptiness check runs before taking the lock, and the rect is filled once from the
        // loaded source size.
        if (imageRect.isEmpty) {
            imageRectLock.write {
                val sourceSize = (getState(LoadState::class.java) as LoadState).sourceSize
                imageRect.set(0, 0, sourceSize.width.toInt(), sourceSize.height.toInt())
            }
        }

        return imageRect
    }

    open fun updateImageSize(loadState: LoadState) {
        val sourceSize = loadState.sourceSize
        imageRectLock.write {
            getImageRect().set(0, 0, sourceSize.width.toInt(), sourceSize.height.toInt())
            cropRectCacheValid.set(false)
        }
        // The aspect is resolved after the image rect changes, because resolveCropAspect measures
        // the crop against it.
        setAspect(resolveCropAspect())

        // For a 4000x3000 image this is 64 / 3000, about 0.0213; images with a side under 64
        // pixels get 1.
        minCropScale = min(64.0 / min(sourceSize.width, sourceSize.height), 1.0)
        notifyChanged(KEY_CROP_RECT, false)
    }

    override fun bindToHandler(stateHandler: StateHandler) {
        super.bindToHandler(stateHandler)
    }

    /**
     * This fills a MultiRect with the current CropRect,
     * The input MultiRect will be used and returned
     * The current CropRect will be fitted to the current image region and given MultiRect will been filled.
     *
     * @param multiRect the MultiRect which will be filled
     * @return the given rect will be returned
     */
    open fun fillCropRect(multiRect: MultiRect): MultiRect {
        // Fast path: with a valid, non-empty cache the result is copied under the shared read
        // lock.
        cropRectCacheLock.read {
            if (cropRectCacheValid.get() && !cropRectCache.isEmpty) {
                multiRect.copyFrom(cropRectCache)
                return multiRect
            }
        }
        cropRectCacheLock.write {
            // Under the write lock, compareAndSet marks the cache valid and triggers a refit if it
            // was invalid; if another thread already refitted while this one waited, the cache is
            // copied instead.
            if (cropRectCacheValid.compareAndSet(false, true) || cropRectCache.isEmpty) {
                imageRectLock.read {
                    val croppedRect = this@TransformSettings.cropRectCache
                    fitCropRectToImage(multiRect, getImageRect())
                    croppedRect.copyFrom(multiRect)
                    cropRectCacheValid.set(true)
                }
            } else {
                multiRect.copyFrom(cropRectCache)
            }
        }

        return multiRect
    }

    /**
     * The rect comes from MultiRect.obtain, so the caller owns it and should recycle it, as
     * getTransformation does.
     */
    open fun getCropRect(): MultiRect {
        val rect = MultiRect.obtain()
        fillCropRect(rect)
        return rect
    }

    /**
     * Always refits instead of using the cache, then maps the crop through the given
     * transformation.
     */
    open fun getCropRectTransformed(transformation: Transformation2): MultiRect {
        imageRectLock.read {
            val rect = MultiRect.obtain()
            fitCropRectToImage(rect, getImageRect())
            transformation.mapRectCentered(rect, false)
            return rect
        }
    }

    open fun transformCropRect(cropRect: MultiRect, transformation: Transformation2): MultiRect {
        imageRectLock.read {
            fitCropRectToImage(cropRect, getImageRect())
            transformation.mapRectCentered(cropRect, false)
        }
        return cropRect
    }

    /**
     * Writes the pixel rect back into the current relative crop object, then clampCropRect stores
     * it, drops the cache and notifies.
     */
    open fun setCropRect(cropRect: MultiRect) {
            val newCrop = currentRelativeCropRect2
            imageRectLock.read {
                newCrop.setFromRectF(getImageRect(), cropRect)
            }
            clampCropRect(newCrop)
    }

    /**
     * A crop smaller than minCropScale in either direction is rebuilt around its center with the
     * shorter side at minCropScale; with minCropScale 0.02 and a 0.01x0.005 crop (ratio 2) the
     * result is 0.04x0.02.
     */
    fun clampCropRect(cropRect: RelativeRectFast) {
        val minCropScale = minCropScale
        if (cropRect.width < minCropScale || cropRect.height < minCropScale) {
            val ratio: Double = cropRect.width / cropRect.height

            val halfW: Double
            val halfH: Double
            if (ratio > 1) {
                halfW = ratio * minCropScale / 2
                halfH = minCropScale / 2.0
            } else {
                halfW = minCropScale / 2
                halfH = minCropScale / ratio / 2.0
            }

            val left = cropRect.getCenterX() - halfW
            val top = cropRect.getCenterY() - halfH
            val right = cropRect.getCenterX() + halfW
            val bottom = cropRect.getCenterY() + halfH

            cropRect.left = left
            cropRect.top = top
            cropRect.right = right
            cropRect.bottom = bottom
        }

        // Stores the rect even when no clamping happened, so every call also drops the cache and
        // sends a translate change.
        currentRelativeCropRect = cropRect
        cropRectCacheValid.set(false)
        notifyChanged(KEY_CROP_RECT_TRANSLATE, false)
    }

    /**
     * This clears the current aspect.
     */
    fun clearAspect(cropAspectAsset: CropAspectAsset) {
        // The next resolveCropAspect call then chooses an asset from the crop and the configured
        // assets again.
        this.aspect = null
    }

    /**
     * Fits the crop to the given image rect and writes it back as the current crop, so this getter
     * changes state and invalidates the cache.
     */
    open fun getRelativeCropRect(imageRect: Rect): RelativeRectFast {
        val rect = MultiRect.obtain()
        fitCropRectToImage(rect, imageRect)
        val crop = currentRelativeCropRect2

        crop.setFromRectF(imageRect, rect)
        clampCropRect(crop)

        rect.recycle2()

        cropRectCacheValid.set(false)
        return crop
    }

    fun getRotation(): Float {
        rotationLock.read {
            // Adding 360 before the modulo keeps the result in 0 to 360 as long as the sum stays
            // above -360; orientation 0 with offset -15 gives 345.
            return (orientationRotationValue.toFloat() + orientationOffset2 + 360f) % 360f
        }
    }

    /**
     * Rotation and horizontal flip around the center of the current crop rect.
     */
    open fun getTransformation(): Transformation2 {
        // The crop center is the pivot for both the rotation and the flip.
        val imageRect = getCropRect()
        val pivotX = imageRect.centerX()
        val pivotY = imageRect.centerY()
        imageRect.recycle2()
        val transformation = Transformation2.obtain()
        transformation.setRotate(getRotation(), pivotX, pivotY)
        if (isHorizontalFlipped) {
            transformation.postScale(-1f, 1f, pivotX, pivotY)
        }
        return transformation
    }

    fun setRotation(degInput: Float) {
        rotationLock.write {
            // The angle is split into the nearest quarter turn and a remainder; 100 becomes 90
            // plus an offset of 10, and 260 becomes 270 plus -10.
            val orientation = (degInput % 360 / 90.0).roundToInt()
            orientationRotationValue = orientation * 90
            val offset = degInput - orientationRotationValue

            orientationOffset = offset
            cropRectCacheValid.set(false)
        }
        notifyChanged(KEY_CROP_ROTATE, false)
    }

    var aspectRatio: Double
        get() = aspectRationValue
        set(aspectRatio) {
            aspectRationValue = aspectRatio
        }

    /**
     * A free asset keeps the previous aspectRatio; a fixed asset also stores its ratio.
     */
    open fun setAspect(aspect: CropAspectAsset): TransformSettings? {
        this.aspect = aspect


        // Set fixed ratio if aspect isn't free
        if (aspect.isFree) {
            setFixedAspect(false)
        } else {
            setFixedAspect(true)
            // An asset without a ratio stores the -1.0 unset marker.
            aspectRatio = aspect.aspectRatio?.toDouble() ?: -1.0
        }
        cropRectCacheValid.set(false)

        notifyChanged(KEY_CROP_ASPECT, false)
        return this
    }

    val isHorizontalFlipped: Boolean
        get() = horizontalFlippedValue

    fun setHorizontalFlipped(flipOrientation: Boolean) {
        horizontalFlippedValue = flipOrientation
        cropRectCacheValid.set(false)
        notifyChanged(KEY_CROP_HORIZONTAL_FLIP, false)
    }

    open val isFixedAspect: Boolean
        get() = hasFixedAspect

    fun setFixedAspect(fixedAspect: Boolean) {
        hasFixedAspect = fixedAspect
    }

    open fun setOrientationRotation(orientationRotation: Int) {
        // Only a switch between portrait and landscape quarter turns swaps the crop's width and
        // height around its center.
        if (this.orientationRotationValue % 180 != orientationRotation % 180) {

            val rect = getCropRect()
            val centerX = rect.centerX()
            val centerY = rect.centerY()

            val width = rect.width()
            val height = rect.height()

            rect.set(
                    centerX - height / 2f,
                    centerY - width / 2f,
                    centerX + height / 2f,
                    centerY + width / 2f)

            // With a free aspect the swapped rect is applied and the stored ratio inverted; the
            // -1.0 unset marker stays -1.0 because 1 / -1 is -1.
            if (!hasFixedAspect) {
                setCropRect(rect)
                aspectRatio = 1 / aspectRationValue
                orientationRotationValue = orientationRotation

                cropRectCacheValid.set(false)
                notifyChanged(KEY_CROP_ROTATE, false)
                notifyChanged(KEY_CROP_ORIENTATION_ROTATION, false)
                notifyChanged(KEY_CROP_RECT_TRANSLATE, false)
            } else {
                // look for an asset with the inverted ratio
                val ratio = 1 / aspectRationValue

                var hasChanged = false

                for (cropAsset in (getState(AssetConfig::class.java) as AssetConfig).getConfigMap(CropAspectAsset::class.java)) {
                    if (abs(cropAsset.aspectRatio!!.toDouble() - ratio) < 0.01) {
                        aspect = cropAsset
                        aspectRatio = cropAsset.aspectRatio!!.toDouble()
                        hasChanged = true
                    }
                }

                orientationRotationValue = orientationRotation

                notifyChanged(KEY_CROP_ROTATE, false)
                notifyChanged(KEY_CROP_ORIENTATION_ROTATION, false)

                if (hasChanged) {
                    setCropRect(rect)
                    cropRectCacheValid.set(false)
                    notifyChanged(KEY_CROP_RECT_TRANSLATE, false)
                    notifyChanged(KEY_CROP_ASPECT, false)
                }
            }
            rect.recycle2()
        } else {

            // Turns of the same parity keep the crop's shape, so only the orientation changes.
            orientationRotationValue = orientationRotation

            cropRectCacheValid.set(false)
            notifyChanged(KEY_CROP_ROTATE, false)
            notifyChanged(KEY_CROP_ORIENTATION_ROTATION, false)
        }
    }

    val orientationOffset2: Float
        get() {
            return orientationOffset
        }

    /**
     * Replaces the fine offset while leaving the quarter-turn orientation as it is.
     */
    fun updateOrientationOffset(orientationOffset: Float) {
        rotationLock.write {
            this.orientationOffset = orientationOffset
            cropRectCacheValid.set(false)
        }
        notifyChanged(KEY_CROP_ROTATE, false)
        notifyChanged(KEY_CROP_ORIENTATION_OFFSET, false)
    }

    val currentRelativeCropRect2: RelativeRectFast
        get() {
            return currentRelativeCropRect
        }

    companion object {
        /**
         * Shared by every instance and writable from anywhere, and returned by
         * getDefaultPanelHeight.
         */
        var defaultPanelHeight = 1.25f

        private const val KEY_CROP_ROTATE = "TransformSettings.ROTATION"
        private const val KEY_CROP_ORIENTATION_ROTATION = "TransformSettings.ORIENTATION"
        private const val KEY_CROP_ORIENTATION_OFFSET = "TransformSettings.ORIENTATION_OFFSET"
        private const val KEY_CROP_ASPECT = "TransformSettings.ASPECT"
        private const val KEY_CROP_HORIZONTAL_FLIP = "TransformSettings.HORIZONTAL_FLIP"
        private const val KEY_CROP_RECT = "TransformSettings.CROP_RECT"
        private const val KEY_CROP_RECT_TRANSLATE = "TransformSettings.CROP_RECT_TRANSLATE"

        /**
         * Rebuilds instances from a parcel through the parcel constructor, which also reports the
         * crop rect as changed.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransformSettings> = object : Parcelable.Creator<TransformSettings> {
            override fun createFromParcel(source: Parcel): TransformSettings {
                return TransformSettings(source)
            }

            override fun newArray(size: Int): Array<TransformSettings?> {
                return arrayOfNulls<TransformSettings>(size)
            }
        }
    }
}
