/*
 * Produces either the untouched source texture or a focus-blurred copy of the requested region,
 * according to the focus mode in FocusSettings. For any blurring mode, computeBlurMipMaps first
 * fills sourceVirtualMipMapTexture with padded, successively halved copies of the source. Then one
 * of four apply methods uploads its focus geometry and draws its program twice: once from the
 * source levels into matching levels of preStepVirtualMipMapTexture with u_delta (0.5, 0.5), and
 * once from those levels into frameBufferTexture with u_delta (-0.5, 0.5). displayRect, points,
 * both mipmap textures and the frame buffer are reused across renders. All of this needs a current
 * GL context, since it issues GLES20 calls directly.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import kotlin.math.ceil
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import ly.img.android.opengl.textures.GlFrameBufferTexture
import app.video.gl.GlTexture
import ly.img.android.opengl.textures.GlVirtualMipMapTexture
import ly.img.android.opengl.textures.GlVirtualMipMapTexture.StepInfo
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import app.lazy.list.pool.Transformation2
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.FocusSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgramGaussianBlur
import ly.img.android.pesdk.backend.opengl.programs.GlProgramLinearBlur
import ly.img.android.pesdk.backend.opengl.programs.GlProgramMirroredBlur
import ly.img.android.pesdk.backend.opengl.programs.GlProgramRadialBlur
import ly.img.android.pesdk.backend.operator.rox.holder.RoxOperationHolder
import app.model.rect.RectInfo
import app.model.rect.RequestImpl
import app.audio.pcm.TransformedVector

/**
 * The public apply methods read sampleLimit, currentLayer, texWidth and texHeight from
 * sourceVirtualMipMapTexture. They therefore depend on computeBlurMipMaps having run first, as
 * doOperation arranges.
 */
class RoxFocusOperation : RoxGlOperation() {
    /**
     * Read once at the start of every doOperation call for its mode, position, radii, angle and
     * intensity, so a change to the settings shows up on the next render.
     */
    val focusSettings by stateHandlerResolve<FocusSettings>()

    /**
     * Used only to hand the current transformation to the focus vector; the transformation it
     * returns is recycled immediately after use.
     */
    private val transformSettings by stateHandlerResolve<TransformSettings>()

    /**
     * One MultiRect obtained once and overwritten with the editor's image rect on each blurred
     * render. Every program's updateRegion receives it, so it must hold the image rect before any
     * apply method runs.
     */
    private val displayRect: MultiRect = MultiRect.obtain()

    override val estimatedMemoryConsumptionFactor = 2.0f

    /**
     * One program per focus mode, each built by the lambda given to RoxOperationHolder. Each
     * program caches its own uniform locations, using -1 to mean the name has not been looked up
     * yet.
     */
    private val radialBlurProgram by RoxOperationHolder { GlProgramRadialBlur() }

    private val linearBlurProgram by RoxOperationHolder { GlProgramLinearBlur() }

    private val mirroredBlurProgram by RoxOperationHolder { GlProgramMirroredBlur() }

    private val gaussianBlurProgram by RoxOperationHolder { GlProgramGaussianBlur() }

    /**
     * Supplies imageRect, the displayed image bounds from which the mipmap depth, blur radius and
     * focus vector size are all derived.
     */
    private val editorShowState by stateHandlerResolve<EditorShowState>()

    /**
     * Target of the first blur pass. Its levels are laid out exactly like the source texture's,
     * written from the source, and then read by the second pass into frameBufferTexture.
     */
    private val preStepVirtualMipMapTexture by RoxOperationHolder {
        GlVirtualMipMapTexture()
    }

    /**
     * Holds the padded, downsampled copies of the requested region. Its recorded size, border and
     * layer count decide the layout of every later pass.
     */
    private val sourceVirtualMipMapTexture by RoxOperationHolder {
        GlVirtualMipMapTexture()
    }

    /**
     * Final render target returned by doOperation. It is resized to the full source texture size
     * before each blur and samples with linear filtering.
     */
    private val frameBufferTexture by RoxOperationHolder {
        GlFrameBufferTexture().apply {
            setFilterParams(GLES20.GL_LINEAR)
        }
    }

    /**
     * NO_FOCUS short-circuits to the plain source. Any other mode builds the source levels, sizes
     * the frame buffer, prepares a transformed focus vector and a blur radius, and lets the mode's
     * apply method render into the frame buffer. That frame buffer is then returned.
     */
    override fun doOperation(requested: RectInfo): GlTexture {
        val focusState = focusSettings

        // Skips every blur: the source is requested with the same rect and its texture returned as
        // is, so none of the mipmap textures or programs are touched.
        return if (focusState.focusMode2 == FocusSettings.MODE.NO_FOCUS) {
            val requestedSource = RequestImpl.obtain(requested)
            val sourceTexture = requestSourceAsTexture(requestedSource)
            // The pooled request is recycled as soon as the texture has been obtained.
            requestedSource.recycle()
            sourceTexture
        } else {

            // This single request is reused by computeBlurMipMaps for every level, which changes
            // its region and scale each time.
            val requestedSource = RequestImpl.obtain(requested)
            displayRect.set(editorShowState.imageRect)
            val imageRectWidth = displayRect.width()
            val imageRectHeight = displayRect.height()
            // Dividing by requested.scale converts the displayed smaller side to the requested
            // resolution. For example, 1000 display units at scale 2 gives 500.
            val scaledImageMinSize = min(imageRectWidth, imageRectHeight) / requested.scale
            // The same 20 divides the display size again below when the blur radius is derived.
            val maxBlurSize = 20f

            val maxLevel = 5
            // For example, a smaller side of 1000 at scale 1 gives log2(1000 / 20 / 5) = log2(10)
            // ≈ 3.32, rounded up to 4. Outside preview mode this becomes the layer count passed to
            // computeMipMapCount.
            val blurIntensity = ceil(log2(scaledImageMinSize / maxBlurSize / maxLevel)).toInt()

            // Reset to 1 here, but computeBlurMipMaps replaces scaleX and scaleY with region units
            // per texel before any level is drawn.
            sourceVirtualMipMapTexture.scaleX = 1.0f
            sourceVirtualMipMapTexture.scaleY = 1.0f
            with(sourceVirtualMipMapTexture) {
                // Must run before any apply method, because those copy the border, layer count and
                // size this call records on the source texture.
                computeBlurMipMaps(requested, requestedSource, blurIntensity, maxLevel)
            }

            // Released only after every level has been requested, since computeBlurMipMaps mutates
            // it per level.
            RequestImpl.recycle(requestedSource)
            with(frameBufferTexture) {
                // Takes the full-resolution size that computeMipMapCount stored, not any level
                // size, so the output matches the requested width and height.
                setSize(sourceVirtualMipMapTexture.texWidth, sourceVirtualMipMapTexture.texHeight)
            }

            sourceVirtualMipMapTexture.apply {
                // displayRect is taken from the image rect again right before its width and height
                // size the focus vector.
                displayRect.set(editorShowState.imageRect)
            }

            // Pooled vector that converts the focus settings into source-space values; it is
            // returned to its pool at the end of this branch.
            val focusVector = TransformedVector.obtain()
            // The current transformation is applied together with the display width and height,
            // and recycled right after it is handed over.
            transformSettings.transformation.let { transformation ->
                focusVector.setTransformation(transformation, displayRect.width(), displayRect.height())
                transformation.recycle()
            }

            // The apply methods read the vector's sourcePositionX/Y, sourceRadius, sourceOffset
            // and sourceRotation, not these raw settings.
            focusVector.setPositionsAndRadii(
                focusState.focusX2,
                focusState.focusY2,
                focusState.focusInnerRadius,
                focusState.focusOuterRadius,
                focusState.focusAngle2
            )

            // A twentieth of the smaller display side; e.g. a 1000 by 800 rect gives 800 / 20 =
            // 40.
            val imageRectMinSize = min(displayRect.width(), displayRect.height()) / maxBlurSize

            // With 40 from above and intensity 0.5 this is 40 * 0.5 + 1 = 21; at intensity 0 it
            // stays 1.
            val blurRadius =
                imageRectMinSize * focusState.intensity2 + 1 // Add at least MIN Blur of one pixel
            with(frameBufferTexture) {
                // Only GAUSSIAN ignores the focus vector; the other three modes pass it so their
                // programs can keep the focus zone sharp.
                when (focusState.focusMode2) {
                    FocusSettings.MODE.GAUSSIAN -> {
                        applyGaussianBlur(blurRadius, requested.region)
                    }

                    FocusSettings.MODE.LINEAR -> {
                        applyLinearBlur(blurRadius, requested.region, focusVector)
                    }

                    FocusSettings.MODE.MIRRORED -> {
                        applyMirroredBlur(blurRadius, requested.region, focusVector)
                    }

                    FocusSettings.MODE.RADIAL -> {
                        applyRadialBlur(blurRadius, requested.region, focusVector)
                    }

                    // Unreachable here because the outer if already returned the source for
                    // NO_FOCUS; throwing keeps every enum value handled.
                    FocusSettings.MODE.NO_FOCUS -> throw IllegalStateException()
                }

            }

            // Returned to its pool only after the chosen apply method has finished reading it.
            TransformedVector.recycle(focusVector)
            // The same frame buffer instance is returned on every blurred render, overwritten each
            // time.
            frameBufferTexture
        }
    }

    /**
     * Radial mode uploads the centre, the clear radius and the width of the soft ring around it.
     * It then runs both passes: source levels into pre-step levels, then pre-step levels into the
     * frame buffer.
     */
    private fun applyRadialBlur(
        blurRadius: Float,
        regionRect: MultiRect,
        scaleContext: TransformedVector,
    ) {
        val positionX = scaleContext.sourcePositionX
        val positionY = scaleContext.sourcePositionY
        val clearRadius = scaleContext.sourceRadius
        // Width of the transition ring; e.g. sourceRadius 100 and sourceOffset 160 give 60.
        val softRadius = scaleContext.sourceOffset - scaleContext.sourceRadius

        with(radialBlurProgram) {
            // Configures the program for a texture-choice virtual texture with as many inputs as
            // the source has active levels.
            setContext(
                textureType = GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
                textureCount = sourceVirtualMipMapTexture.activeCount
            )

            use()
            // Uniforms below are set on the program made current by use(), as GL applies glUniform
            // calls to the current program.
            updateRegion(regionRect, displayRect, sourceVirtualMipMapTexture.texWidth, sourceVirtualMipMapTexture.texHeight)

            val texSize = sourceVirtualMipMapTexture.texWidth.toFloat()
            val texHeight = sourceVirtualMipMapTexture.texHeight.toFloat()
            // The location is looked up by name only when the cached value is still -1, so later
            // renders reuse it.
            if (texSizeLocation == -1) {
                texSizeLocation = findUniform("u_texSize")
            }
            GLES20.glUniform2f(texSizeLocation, texSize, texHeight)

            // The raw radius from doOperation is passed through the program's scaleBlurRadius
            // before upload.
            val scaledBlurRadius = scaleBlurRadius(blurRadius)
            if (blurRadiusLocation == -1) {
                blurRadiusLocation = findUniform("u_blurRadius")
            }
            GLES20.glUniform1f(blurRadiusLocation, scaledBlurRadius)

            // Both the clear radius and the ring width go through scaleSize before reaching the
            // shader.
            val size = scaleSize(clearRadius)
            if (sizeLocation == -1) {
                sizeLocation = findUniform("u_size")
            }
            GLES20.glUniform1f(sizeLocation, size)

            val gradientSize = scaleSize(softRadius)
            if (gradientSizeLocation == -1) {
                gradientSizeLocation = findUniform("u_gradientSize")
            }
            GLES20.glUniform1f(gradientSizeLocation, gradientSize)

            // createPosition turns the source-space centre into the two-float array uploaded as
            // u_startPosition.
            val startPosition = createPosition(positionX, positionY)
            if (startPositionLocation == -1) {
                startPositionLocation = findUniform("u_startPosition")
            }
            GLES20.glUniform2fv(startPositionLocation, 1, startPosition, 0)

            // The pre-step texture copies the source's full size, border and layer count. With the
            // same inputs, computeMipMapCount gives it the same mipMapCount as the source.
            val texture = preStepVirtualMipMapTexture
            val texResX = sourceVirtualMipMapTexture.texWidth
            val texResY = sourceVirtualMipMapTexture.texHeight
            val borderPixel = sourceVirtualMipMapTexture.sampleLimit
            val blurSize = sourceVirtualMipMapTexture.currentLayer

            texture.computeMipMapCount(texResX, texResY, borderPixel, blurSize)

            // True when more layers are asked for than levels exist. The last level then gets a
            // border widened to make up the difference.
            val needsLinearStep = blurSize > texture.activeCount

            for (bStep in 0 until texture.activeCount) {
                // Sampling step doubles per level: level 0 uses every pixel, level 1 every 2nd,
                // level 2 every 4th.
                val sourceSample = 1 shl bStep
                val isLinearStep = needsLinearStep && bStep == texture.activeCount - 1
                val maxSample = if (isLinearStep) {
                    // Border doubles per missing layer; e.g. borderPixel 5, blurSize 4 and last
                    // step 1 give 5 * 2^(4 - 1) = 40.
                    borderPixel * (1 shl (blurSize - bStep))
                } else {
                    borderPixel
                }
                // Padding counts both sides, so a border of 5 adds 10 texels per axis.
                val offset = 2 * maxSample

                // For example, 1024 by 768 at step 2 with border 5 gives 1024 / 4 + 10 = 266 and
                // 768 / 4 + 10 = 202. The max keeps a level from reaching size 0.
                val lTexResX = max(texResX / sourceSample + offset, 1)
                val lTexResY = max(texResY / sourceSample + offset, 1)

                // levelSizes packs four ints per level starting at step * 4: width, height,
                // border, padding.
                texture.levelSizes[(bStep shl 2) + 0] = lTexResX
                texture.levelSizes[(bStep shl 2) + 1] = lTexResY
                texture.levelSizes[(bStep shl 2) + 2] = maxSample
                texture.levelSizes[(bStep shl 2) + 3] = offset

                val levelTexture = texture.textures[bStep]
                // A single level uses trilinear mipmap filtering and the widened last level uses
                // LINEAR_MIPMAP_NEAREST. Every other level uses plain linear filtering.
                if (texture.activeCount == 1) {
                    levelTexture.setFilterParams(GLES20.GL_LINEAR_MIPMAP_LINEAR)
                } else {
                    levelTexture.setFilterParams(if (isLinearStep) GLES20.GL_LINEAR_MIPMAP_NEAREST else GLES20.GL_LINEAR)
                }
                levelTexture.setSize(lTexResX, lTexResY)

                try {
                    // The level is bound before drawing and unbound in finally, so a failing draw
                    // does not leave it bound. The exception is printed and the loop moves on to
                    // the next level.
                    levelTexture.bind(true, 0)
                    val sourceRes = StepInfo.obtain().apply {
                        xRes = lTexResX
                        yRes = lTexResY

                        // Source-pixel offsets are the border times the sampling step, e.g. 5 * 4
                        // = 20. The relative offsets are the border as a fraction of the level
                        // size, e.g. 5 / 266 ≈ 0.0188.
                        offsetTop = sourceSample * maxSample
                        offsetLeft = sourceSample * maxSample
                        offsetRight = sourceSample * maxSample
                        offsetBottom = sourceSample * maxSample

                        this.sourceSample = sourceSample

                        relativeOffsetTop = maxSample / lTexResY.toFloat()
                        relativeOffsetLeft = maxSample / lTexResX.toFloat()
                        relativeOffsetRight = relativeOffsetLeft
                        relativeOffsetBottom = relativeOffsetTop
                    }

                    if (radialBlurProgram.offsetLocation == -1) {
                        radialBlurProgram.offsetLocation =
                            radialBlurProgram.findUniform("offset")
                    }

                    // First pass: offset gets this level's relative borders on all four sides.
                    GLES20.glUniform4f(
                        radialBlurProgram.offsetLocation,
                        sourceRes.relativeOffsetLeft,
                        sourceRes.relativeOffsetTop,
                        sourceRes.relativeOffsetRight,
                        sourceRes.relativeOffsetBottom
                    )
                    // Reads the source levels written by computeBlurMipMaps.
                    radialBlurProgram.bindSource(sourceVirtualMipMapTexture)
                    if (radialBlurProgram.deltaLocation == -1) {
                        radialBlurProgram.deltaLocation =
                            radialBlurProgram.findUniform("u_delta")
                    }

                    // First-pass delta; the second pass below flips the sign of the x component.
                    GLES20.glUniform2f(
                        radialBlurProgram.deltaLocation, 0.5f,
                        0.5f
                    )
                    radialBlurProgram.drawWithTransformation()
                    sourceRes.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    levelTexture.unbind()
                }
            }

            // Unused levels repeat the sizes of the last active level
            for (bStep in texture.activeCount until 8) {
                // Subtraction binds tighter than infix shl in Kotlin, so this reads index
                // (activeCount - 1) * 4, the last active level. Filling up to 8 matches the cap in
                // computeMipMapCount.
                texture.levelSizes[(bStep shl 2) + 0] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 0]
                texture.levelSizes[(bStep shl 2) + 1] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 1]
                texture.levelSizes[(bStep shl 2) + 2] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 2]
                texture.levelSizes[(bStep shl 2) + 3] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 3]
            }

            with(frameBufferTexture) {
                try {
                    // Second pass writes into the frame buffer that doOperation returns, reading
                    // the pre-step levels just filled.
                    bind(true, 0)
                    if (radialBlurProgram.offsetLocation == -1) {
                        radialBlurProgram.offsetLocation =
                            radialBlurProgram.findUniform("offset")
                    }

                    // Zero offsets, since the frame buffer carries no border padding.
                    GLES20.glUniform4f(
                        radialBlurProgram.offsetLocation, 0f,
                        0f,
                        0f,
                        0f
                    )
                    // Second pass samples the pre-step levels rather than the original source.
                    radialBlurProgram.bindSource(preStepVirtualMipMapTexture)
                    if (radialBlurProgram.deltaLocation == -1) {
                        radialBlurProgram.deltaLocation =
                            radialBlurProgram.findUniform("u_delta")
                    }

                    // Same delta as the first pass with x negated.
                    GLES20.glUniform2f(
                        radialBlurProgram.deltaLocation, -0.5f,
                        0.5f
                    )

                    radialBlurProgram.drawWithTransformation()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    unbind()
                }
            }
        }

    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    /**
     * Gaussian mode uploads only texture size and blur radius, so no focus shape is given to its
     * program. It then runs the same two passes and level layout as applyRadialBlur.
     */
    fun applyGaussianBlur(blurRadius: Float, regionRect: MultiRect) {
        with(gaussianBlurProgram) {
            setContext(
                textureType = GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
                textureCount = sourceVirtualMipMapTexture.activeCount
            )
            use()
            // Region is mapped against displayRect and the full source size, as in the other
            // modes.
            updateRegion(
                regionRect,
                displayRect,
                sourceVirtualMipMapTexture.texWidth,
                sourceVirtualMipMapTexture.texHeight
            )
            val texSize = sourceVirtualMipMapTexture.texWidth.toFloat()
            val texHeight = sourceVirtualMipMapTexture.texHeight.toFloat()
            if (texSizeLocation == -1) {
                texSizeLocation = findUniform("u_texSize")
            }
            GLES20.glUniform2f(texSizeLocation, texSize, texHeight)

            // The raw radius from doOperation is scaled by this program's own scaleBlurRadius.
            val scaledBlurRadius = scaleBlurRadius(blurRadius)
            if (blurRadiusLocation == -1) {
                blurRadiusLocation = findUniform("u_blurRadius")
            }
            GLES20.glUniform1f(blurRadiusLocation, scaledBlurRadius)

            // The pre-step layout is rebuilt from the source texture on every call, so its levels
            // always match the source's current level count.
            val texture = preStepVirtualMipMapTexture
            val texResX = sourceVirtualMipMapTexture.texWidth
            val texResY = sourceVirtualMipMapTexture.texHeight
            val borderPixel = sourceVirtualMipMapTexture.sampleLimit
            val blurSize = sourceVirtualMipMapTexture.currentLayer

            texture.computeMipMapCount(texResX, texResY, borderPixel, blurSize)

            val needsLinearStep = blurSize > texture.activeCount

            for (bStep in 0 until texture.activeCount) {
                val sourceSample = 1 shl bStep
                val isLinearStep = needsLinearStep && bStep == texture.activeCount - 1
                val maxSample = if (isLinearStep) {
                    // Last level widened by a factor of two per missing layer, as in the radial
                    // pass.
                    borderPixel * (1 shl (blurSize - bStep))
                } else {
                    borderPixel
                }
                val offset = 2 * maxSample

                // Level size is the full size divided by the step, plus both borders, at least 1.
                val lTexResX = max(texResX / sourceSample + offset, 1)
                val lTexResY = max(texResY / sourceSample + offset, 1)

                texture.levelSizes[(bStep shl 2) + 0] = lTexResX
                texture.levelSizes[(bStep shl 2) + 1] = lTexResY
                texture.levelSizes[(bStep shl 2) + 2] = maxSample
                texture.levelSizes[(bStep shl 2) + 3] = offset

                // Same filter choice as the other modes, written as a single expression.
                texture.textures[bStep].setFilterParams(
                    if (texture.activeCount == 1) {
                        GLES20.GL_LINEAR_MIPMAP_LINEAR
                    } else if (isLinearStep) {
                        GLES20.GL_LINEAR_MIPMAP_NEAREST
                    } else {
                        GLES20.GL_LINEAR
                    }
                )

                val levelTexture = texture.textures[bStep]
                levelTexture.setSize(lTexResX, lTexResY)

                try {
                    // Bound before the draw and unbound in finally even if the draw throws.
                    levelTexture.bind(true, 0)
                    val sourceRes = StepInfo.obtain().apply {
                        xRes = lTexResX
                        yRes = lTexResY

                        // Offsets in source pixels are the border times the sampling step.
                        offsetTop = sourceSample * maxSample
                        offsetLeft = sourceSample * maxSample
                        offsetRight = sourceSample * maxSample
                        offsetBottom = sourceSample * maxSample

                        this.sourceSample = sourceSample

                        // Relative borders are fractions of this level's size, uploaded to the
                        // offset uniform below.
                        relativeOffsetTop = maxSample / lTexResY.toFloat()
                        relativeOffsetLeft = maxSample / lTexResX.toFloat()
                        relativeOffsetRight = relativeOffsetLeft
                        relativeOffsetBottom = relativeOffsetTop
                    }

                    if (gaussianBlurProgram.offsetLocation == -1) {
                        gaussianBlurProgram.offsetLocation =
                                gaussianBlurProgram.findUniform("offset")
                    }

                    GLES20.glUniform4f(
                        gaussianBlurProgram.offsetLocation,
                        sourceRes.relativeOffsetLeft,
                        sourceRes.relativeOffsetTop,
                        sourceRes.relativeOffsetRight,
                        sourceRes.relativeOffsetBottom
                    )
                    if (gaussianBlurProgram.deltaLocation == -1) {
                        gaussianBlurProgram.deltaLocation =
                                gaussianBlurProgram.findUniform("u_delta")
                    }

                    // First-pass delta.
                    GLES20.glUniform2f(
                        gaussianBlurProgram.deltaLocation, 0.5f,
                        0.5f
                    )
                    // First pass reads the source levels.
                    gaussianBlurProgram.bindSource(sourceVirtualMipMapTexture)
                    gaussianBlurProgram.drawWithTransformation()
                    sourceRes.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    levelTexture.unbind()
                }
            }

            // Unused levels repeat the sizes of the last active level
            for (bStep in texture.activeCount until 8) {
                // Copies the last active level into slots activeCount through 7, with (activeCount
                // - 1) * 4 as the source index.
                texture.levelSizes[(bStep shl 2) + 0] =
                        texture.levelSizes[(texture.activeCount - 1 shl 2) + 0]
                texture.levelSizes[(bStep shl 2) + 1] =
                        texture.levelSizes[(texture.activeCount - 1 shl 2) + 1]
                texture.levelSizes[(bStep shl 2) + 2] =
                        texture.levelSizes[(texture.activeCount - 1 shl 2) + 2]
                texture.levelSizes[(bStep shl 2) + 3] =
                        texture.levelSizes[(texture.activeCount - 1 shl 2) + 3]
            }

            with(frameBufferTexture) {
                try {
                    // Second pass renders into the returned frame buffer.
                    bind(true, 0)
                    if (gaussianBlurProgram.offsetLocation == -1) {
                        gaussianBlurProgram.offsetLocation =
                                gaussianBlurProgram.findUniform("offset")
                    }

                    // Zero offsets for the unpadded frame buffer.
                    GLES20.glUniform4f(
                        gaussianBlurProgram.offsetLocation, 0f,
                        0f,
                        0f,
                        0f
                    )
                    // Pre-step levels written by the loop above are the input here.
                    gaussianBlurProgram.bindSource(preStepVirtualMipMapTexture)
                    if (gaussianBlurProgram.deltaLocation == -1) {
                        gaussianBlurProgram.deltaLocation =
                                gaussianBlurProgram.findUniform("u_delta")
                    }

                    // x component negated relative to the first pass.
                    GLES20.glUniform2f(
                        gaussianBlurProgram.deltaLocation, -0.5f,
                        0.5f
                    )
                    gaussianBlurProgram.drawWithTransformation()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    unbind()
                }
            }
        }
    }

    /**
     * Fills this texture's levels. For each level it requests the source at scale 2^step over the
     * requested region grown by that level's border, then draws the fetched texture while the
     * level is bound. The caller's request object is changed for every level, and recycling it is
     * left to the caller.
     */
    private fun GlVirtualMipMapTexture.computeBlurMipMaps(
        requested: RectInfo,
        requestedSource: RequestImpl,
        blurIntensity: Int,
        maxLevel: Int,
    ) {
        // Full requested size in texels; each level is derived from it.
        val texResX = requested.width
        val texResY = requested.height
        val region = requested.region

        // Preview renders use no border, so levels are exact downsamples. Otherwise the border
        // equals maxLevel, which doOperation passes as 5.
        val borderPixel = if (requested.isPreviewMode) {
            0
        } else {
            maxLevel
        }

        // Preview uses a single layer; otherwise the layer count comes from doOperation's
        // blurIntensity.
        val blurSize = if (requested.isPreviewMode) {
            1
        } else {
            blurIntensity
        }

        // Records border and layer count on this texture and sets mipMapCount, which decides how
        // many levels the loop below fills.
        computeMipMapCount(texResX, texResY, borderPixel, blurSize)

        // When the layer count exceeds the active levels, only the last level gets the widened
        // border.
        val needsLinearStep = blurSize > activeCount
        // Region units per texel, used to turn texel borders into region expansion; e.g. a 2000
        // unit wide region rendered 1000 texels wide gives 2.
        scaleX = region.width() / texResX
        scaleY = region.height() / texResY

        for (bStep in 0 until activeCount) {
            // Level 0 takes the source at full resolution, and each later level at half the
            // previous one.
            val sourceSample = 1 shl bStep
            val isLinearStep = needsLinearStep && bStep == activeCount - 1
            val maxSample = if (isLinearStep) {
                // For example, border 5, blurSize 4 and last step 1 give 40.
                borderPixel * (1 shl (blurSize - bStep))
            } else {
                borderPixel
            }
            val offset = 2 * maxSample

            // Same size rule as the blur passes, so the pre-step levels they later build line up
            // with these.
            val lTexResX = max(texResX / sourceSample + offset, 1)
            val lTexResY = max(texResY / sourceSample + offset, 1)

            // Four ints per level at step * 4: width, height, border, padding.
            levelSizes[(bStep shl 2) + 0] = lTexResX
            levelSizes[(bStep shl 2) + 1] = lTexResY
            levelSizes[(bStep shl 2) + 2] = maxSample
            levelSizes[(bStep shl 2) + 3] = offset

            val levelTexture = textures[bStep]
            // Single level: trilinear mipmap filtering; otherwise LINEAR_MIPMAP_NEAREST for the
            // widened last level and LINEAR for the rest.
            if (activeCount == 1) {
                levelTexture.setFilterParams(GLES20.GL_LINEAR_MIPMAP_LINEAR)
            } else {
                levelTexture.setFilterParams(if (isLinearStep) GLES20.GL_LINEAR_MIPMAP_NEAREST else GLES20.GL_LINEAR)
            }
            levelTexture.setSize(lTexResX, lTexResY)

            try {
                // The level stays bound while its contents are drawn and is unbound in finally;
                // failures are printed and skipped.
                levelTexture.bind(true, 0)
                val sourceRes = StepInfo.obtain().apply {
                    xRes = lTexResX
                    yRes = lTexResY

                    // Border in source pixels at this step, e.g. step 2 and border 5 give 20.
                    offsetTop = sourceSample * maxSample
                    offsetLeft = sourceSample * maxSample
                    offsetRight = sourceSample * maxSample
                    offsetBottom = sourceSample * maxSample

                    this.sourceSample = sourceSample

                    relativeOffsetTop = maxSample / lTexResY.toFloat()
                    relativeOffsetLeft = maxSample / lTexResX.toFloat()
                    relativeOffsetRight = relativeOffsetLeft
                    relativeOffsetBottom = relativeOffsetTop
                }

                // Starts from the requested region and grows each side by the texel border times
                // the region scale. For example, step 1 and border 5 give 2 * 5 = 10 texels, and
                // with scaleX 2 that is 20 units per side.
                sourceRes.region.copyFrom(region)
                sourceRes.region.expandSides(
                    sourceRes.offsetLeft * scaleX,
                    sourceRes.offsetTop * scaleY,
                    sourceRes.offsetRight * scaleX,
                    sourceRes.offsetBottom * scaleY
                )
                // The one request object is pointed at this level's enlarged region.
                requestedSource.setRegion(sourceRes.region)
                // Sampling step as scale, so level 2 requests a quarter-resolution source.
                requestedSource.setScale(sourceRes.sourceSample)
                // The source is rendered on demand for this exact region and scale.
                val sourceTexture = requestSourceAsTexture(requestedSource)
                // The sampler uses renderState, which is given the freshly fetched source texture.
                // The begin/end pair then runs while the level texture is bound.
                sampler.program = renderState
                renderState.bindTexture(sourceTexture)
                sampler.begin()
                sampler.end()
                // StepInfo goes back to its pool once the level has been drawn.
                sourceRes.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                levelTexture.unbind()
            }
        }

        // Unused levels repeat the sizes of the last active level
        for (bStep in activeCount until 8) {
            // Slots activeCount through 7 take copies of the last active level's four values.
            levelSizes[(bStep shl 2) + 0] =
                levelSizes[(activeCount - 1 shl 2) + 0]
            levelSizes[(bStep shl 2) + 1] =
                levelSizes[(activeCount - 1 shl 2) + 1]
            levelSizes[(bStep shl 2) + 2] =
                levelSizes[(activeCount - 1 shl 2) + 2]
            levelSizes[(bStep shl 2) + 3] =
                levelSizes[(activeCount - 1 shl 2) + 3]
        }
    }

    /**
     * Linear mode builds a segment from the focus point toward the edge of the soft zone and
     * rotates it by the focus angle. Its ends are uploaded as u_startPosition and u_endPosition,
     * and the same two passes follow.
     */
    fun applyLinearBlur(blurRadius: Float, regionRect: MultiRect, scaleContext: TransformedVector) {
        val positionX = scaleContext.sourcePositionX
        val positionY = scaleContext.sourcePositionY
        val angle = scaleContext.sourceRotation
        // Width of the soft zone in source units, outer offset minus inner radius.
        val focusGradientIn = scaleContext.sourceOffset - scaleContext.sourceRadius
        points[0] = positionX
        points[1] = positionY
        points[2] = positionX
        // Before rotation the end sits straight above the start by the soft-zone width. For
        // example, focus (500, 400) with sourceOffset 160 and sourceRadius 100 gives end (500,
        // 340).
        points[3] = positionY - focusGradientIn
        // A pooled transformation rotates both points in place about the focus point and is then
        // recycled.
        Transformation2.obtain().let { transformation ->
            transformation.setRotate(angle, positionX, positionY)
            transformation.mapPoints(points)
            transformation.recycle()
        }

        with(linearBlurProgram) {
            setContext(
                textureType = GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
                textureCount = sourceVirtualMipMapTexture.activeCount
            )

            use()
            // Region mapped against displayRect and the full source size.
            updateRegion(regionRect, displayRect, sourceVirtualMipMapTexture.texWidth, sourceVirtualMipMapTexture.texHeight)

            val texSize = sourceVirtualMipMapTexture.texWidth.toFloat()
            val texHeight = sourceVirtualMipMapTexture.texHeight.toFloat()
            if (texSizeLocation == -1) {
                texSizeLocation = findUniform("u_texSize")
            }
            GLES20.glUniform2f(texSizeLocation, texSize, texHeight)

            // The raw radius is scaled by this program's scaleBlurRadius.
            val scaledBlurRadius = scaleBlurRadius(blurRadius)
            if (blurRadiusLocation == -1) {
                blurRadiusLocation = findUniform("u_blurRadius")
            }
            GLES20.glUniform1f(blurRadiusLocation, scaledBlurRadius)

            // The rotated focus point becomes u_startPosition.
            val startPosition = createPosition(points[0], points[1])
            if (startPositionLocation == -1) {
                startPositionLocation = findUniform("u_startPosition")
            }
            GLES20.glUniform2fv(startPositionLocation, 1, startPosition, 0)

            // The rotated end point becomes u_endPosition, so the segment's direction carries the
            // focus angle.
            val endPosition = createPosition(points[2], points[3])
            if (endPositionLocation == -1) {
                endPositionLocation = findUniform("u_endPosition")
            }
            GLES20.glUniform2fv(endPositionLocation, 1, endPosition, 0)

            val texture = preStepVirtualMipMapTexture
            val texResX = sourceVirtualMipMapTexture.texWidth
            val texResY = sourceVirtualMipMapTexture.texHeight
            val borderPixel = sourceVirtualMipMapTexture.sampleLimit
            val blurSize = sourceVirtualMipMapTexture.currentLayer

            // The pre-step layout is copied from the source texture's recorded border and layer
            // count.
            texture.computeMipMapCount(texResX, texResY, borderPixel, blurSize)

            val needsLinearStep = blurSize > texture.activeCount

            for (bStep in 0 until texture.activeCount) {
                val sourceSample = 1 shl bStep
                val isLinearStep = needsLinearStep && bStep == texture.activeCount - 1
                // Only the last level, and only when layers exceed levels, gets the border doubled
                // per missing layer.
                val maxSample = if (isLinearStep) {
                    borderPixel * (1 shl (blurSize - bStep))
                } else {
                    borderPixel
                }
                val offset = 2 * maxSample

                // Full size divided by the step, plus both borders, at least 1.
                val lTexResX = max(texResX / sourceSample + offset, 1)
                val lTexResY = max(texResY / sourceSample + offset, 1)

                texture.levelSizes[(bStep shl 2) + 0] = lTexResX
                texture.levelSizes[(bStep shl 2) + 1] = lTexResY
                texture.levelSizes[(bStep shl 2) + 2] = maxSample
                texture.levelSizes[(bStep shl 2) + 3] = offset

                val levelTexture = texture.textures[bStep]
                // Same three-way filter choice as the other passes.
                if (texture.activeCount == 1) {
                    levelTexture.setFilterParams(GLES20.GL_LINEAR_MIPMAP_LINEAR)
                } else {
                    levelTexture.setFilterParams(if (isLinearStep) GLES20.GL_LINEAR_MIPMAP_NEAREST else GLES20.GL_LINEAR)
                }
                levelTexture.setSize(lTexResX, lTexResY)

                try {
                    // Bound before the draw and unbound in finally; an exception is printed and
                    // the next level still runs.
                    levelTexture.bind(true, 0)
                    val sourceRes = StepInfo.obtain().apply {
                        xRes = lTexResX
                        yRes = lTexResY

                        // Border in source pixels for this step.
                        offsetTop = sourceSample * maxSample
                        offsetLeft = sourceSample * maxSample
                        offsetRight = sourceSample * maxSample
                        offsetBottom = sourceSample * maxSample

                        this.sourceSample = sourceSample

                        // Border as a fraction of the level size, uploaded as offset.
                        relativeOffsetTop = maxSample / lTexResY.toFloat()
                        relativeOffsetLeft = maxSample / lTexResX.toFloat()
                        relativeOffsetRight = relativeOffsetLeft
                        relativeOffsetBottom = relativeOffsetTop
                    }

                    if (linearBlurProgram.offsetLocation == -1) {
                        linearBlurProgram.offsetLocation =
                                linearBlurProgram.findUniform("offset")
                    }

                    GLES20.glUniform4f(
                        linearBlurProgram.offsetLocation,
                        sourceRes.relativeOffsetLeft,
                        sourceRes.relativeOffsetTop,
                        sourceRes.relativeOffsetRight,
                        sourceRes.relativeOffsetBottom
                    )
                    if (linearBlurProgram.deltaLocation == -1) {
                        linearBlurProgram.deltaLocation =
                                linearBlurProgram.findUniform("u_delta")
                    }

                    // First-pass delta.
                    GLES20.glUniform2f(
                        linearBlurProgram.deltaLocation, 0.5f,
                        0.5f
                    )
                    // First pass samples the source levels.
                    linearBlurProgram.bindSource(sourceVirtualMipMapTexture)
                    linearBlurProgram.drawWithTransformation()
                    sourceRes.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    levelTexture.unbind()
                }
            }

            // Unused levels repeat the sizes of the last active level
            for (bStep in texture.activeCount until 8) {
                // Copies the last active level into the remaining slots up to 8.
                texture.levelSizes[(bStep shl 2) + 0] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 0]
                texture.levelSizes[(bStep shl 2) + 1] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 1]
                texture.levelSizes[(bStep shl 2) + 2] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 2]
                texture.levelSizes[(bStep shl 2) + 3] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 3]
            }

            with(frameBufferTexture) {
                try {
                    // Second pass targets the frame buffer returned by doOperation.
                    bind(true, 0)
                    if (linearBlurProgram.offsetLocation == -1) {
                        linearBlurProgram.offsetLocation =
                                linearBlurProgram.findUniform("offset")
                    }

                    // No border offset for the frame buffer.
                    GLES20.glUniform4f(
                        linearBlurProgram.offsetLocation, 0f,
                        0f,
                        0f,
                        0f
                    )
                    if (linearBlurProgram.deltaLocation == -1) {
                        linearBlurProgram.deltaLocation =
                                linearBlurProgram.findUniform("u_delta")
                    }

                    // x component negated relative to the first pass.
                    GLES20.glUniform2f(
                        linearBlurProgram.deltaLocation, -0.5f,
                        0.5f
                    )
                    // Second pass reads the pre-step levels.
                    linearBlurProgram.bindSource(preStepVirtualMipMapTexture)

                    linearBlurProgram.drawWithTransformation()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    unbind()
                }
            }
        }
    }

    /**
     * Mirrored mode uploads a 2000 unit line through the focus point, rotated by the focus angle,
     * along with the band size and the gradient width. It then runs the same two passes.
     */
    fun applyMirroredBlur(blurRadius: Float, regionRect: MultiRect, scaleContext: TransformedVector) {
        val positionX = scaleContext.sourcePositionX
        val positionY = scaleContext.sourcePositionY
        val angle = scaleContext.sourceRotation
        // Inner radius, uploaded through scaleSize as u_size.
        val mainFocusSize = scaleContext.sourceRadius
        // Outer offset minus inner radius, uploaded through scaleSize as u_gradientSize.
        val focusGradientIn = scaleContext.sourceOffset - scaleContext.sourceRadius

        // For example, focus (500, 400) gives ends (-500, 400) and (1500, 400) before rotation.
        val lineHalfLength = 1000f
        points[0] = positionX - lineHalfLength
        points[1] = positionY
        points[2] = lineHalfLength + positionX
        points[3] = positionY
        // Both ends are rotated in place about the focus point by the focus angle.
        Transformation2.obtain().let { transformation ->
            transformation.setRotate(angle, positionX, positionY)
            transformation.mapPoints(points)
            transformation.recycle()
        }

        with(mirroredBlurProgram) {
            setContext(
                textureType = GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
                textureCount = sourceVirtualMipMapTexture.activeCount
            )

            use()
            // Region mapped against displayRect and the full source size.
            updateRegion(regionRect, displayRect, sourceVirtualMipMapTexture.texWidth, sourceVirtualMipMapTexture.texHeight)

            val texSize = sourceVirtualMipMapTexture.texWidth.toFloat()
            val texHeight = sourceVirtualMipMapTexture.texHeight.toFloat()
            if (texSizeLocation == -1) {
                texSizeLocation = findUniform("u_texSize")
            }
            GLES20.glUniform2f(texSizeLocation, texSize, texHeight)

            // The raw radius is scaled by this program's scaleBlurRadius.
            val scaledBlurRadius = scaleBlurRadius(blurRadius)
            if (blurRadiusLocation == -1) {
                blurRadiusLocation = findUniform("u_blurRadius")
            }
            GLES20.glUniform1f(blurRadiusLocation, scaledBlurRadius)

            // Band size in the shader's units.
            val size = scaleSize(mainFocusSize)
            if (sizeLocation == -1) {
                sizeLocation = findUniform("u_size")
            }
            GLES20.glUniform1f(sizeLocation, size)

            // Gradient width in the shader's units.
            val gradientSize = scaleSize(focusGradientIn)
            if (gradientSizeLocation == -1) {
                gradientSizeLocation = findUniform("u_gradientSize")
            }
            GLES20.glUniform1f(gradientSizeLocation, gradientSize)

            // The two rotated line ends become the start and end uniforms.
            val startPosition = createPosition(points[0], points[1])
            if (startPositionLocation == -1) {
                startPositionLocation = findUniform("u_startPosition")
            }
            GLES20.glUniform2fv(startPositionLocation, 1, startPosition, 0)

            val endPosition = createPosition(points[2], points[3])
            if (endPositionLocation == -1) {
                endPositionLocation = findUniform("u_endPosition")
            }
            GLES20.glUniform2fv(endPositionLocation, 1, endPosition, 0)

            val texture = preStepVirtualMipMapTexture
            val texResX = sourceVirtualMipMapTexture.texWidth
            val texResY = sourceVirtualMipMapTexture.texHeight
            val borderPixel = sourceVirtualMipMapTexture.sampleLimit
            val blurSize = sourceVirtualMipMapTexture.currentLayer

            // Same level count as the source, because the same size, border and layer count are
            // passed in.
            texture.computeMipMapCount(texResX, texResY, borderPixel, blurSize)

            val needsLinearStep = blurSize > texture.activeCount

            for (bStep in 0 until texture.activeCount) {
                val sourceSample = 1 shl bStep
                val isLinearStep = needsLinearStep && bStep == texture.activeCount - 1
                // The last level's border is doubled once per missing layer when layers exceed
                // levels.
                val maxSample = if (isLinearStep) {
                    borderPixel * (1 shl (blurSize - bStep))
                } else {
                    borderPixel
                }
                val offset = 2 * maxSample

                // Level size: full size over the step plus both borders, at least 1.
                val lTexResX = max(texResX / sourceSample + offset, 1)
                val lTexResY = max(texResY / sourceSample + offset, 1)

                texture.levelSizes[(bStep shl 2) + 0] = lTexResX
                texture.levelSizes[(bStep shl 2) + 1] = lTexResY
                texture.levelSizes[(bStep shl 2) + 2] = maxSample
                texture.levelSizes[(bStep shl 2) + 3] = offset

                val levelTexture = texture.textures[bStep]
                // Same filter choice as the other passes.
                if (texture.activeCount == 1) {
                    levelTexture.setFilterParams(GLES20.GL_LINEAR_MIPMAP_LINEAR)
                } else {
                    levelTexture.setFilterParams(if (isLinearStep) GLES20.GL_LINEAR_MIPMAP_NEAREST else GLES20.GL_LINEAR)
                }
                levelTexture.setSize(lTexResX, lTexResY)

                try {
                    // Bound before the draw and unbound in finally.
                    levelTexture.bind(true, 0)
                    val sourceRes = StepInfo.obtain().apply {
                        xRes = lTexResX
                        yRes = lTexResY

                        // Border in source pixels at this step.
                        offsetTop = sourceSample * maxSample
                        offsetLeft = sourceSample * maxSample
                        offsetRight = sourceSample * maxSample
                        offsetBottom = sourceSample * maxSample

                        this.sourceSample = sourceSample

                        // Border relative to the level size.
                        relativeOffsetTop = maxSample / lTexResY.toFloat()
                        relativeOffsetLeft = maxSample / lTexResX.toFloat()
                        relativeOffsetRight = relativeOffsetLeft
                        relativeOffsetBottom = relativeOffsetTop
                    }

                    if (mirroredBlurProgram.offsetLocation == -1) {
                        mirroredBlurProgram.offsetLocation =
                                mirroredBlurProgram.findUniform("offset")
                    }

                    GLES20.glUniform4f(
                        mirroredBlurProgram.offsetLocation,
                        sourceRes.relativeOffsetLeft,
                        sourceRes.relativeOffsetTop,
                        sourceRes.relativeOffsetRight,
                        sourceRes.relativeOffsetBottom
                    )
                    if (mirroredBlurProgram.deltaLocation == -1) {
                        mirroredBlurProgram.deltaLocation =
                                mirroredBlurProgram.findUniform("u_delta")
                    }

                    // First-pass delta.
                    GLES20.glUniform2f(
                        mirroredBlurProgram.deltaLocation, 0.5f,
                        0.5f
                    )
                    // First pass samples the source levels.
                    mirroredBlurProgram.bindSource(sourceVirtualMipMapTexture)
                    mirroredBlurProgram.drawWithTransformation()
                    sourceRes.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    levelTexture.unbind()
                }
            }

            // Unused levels repeat the sizes of the last active level
            for (bStep in texture.activeCount until 8) {
                // Remaining slots up to 8 take the last active level's values.
                texture.levelSizes[(bStep shl 2) + 0] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 0]
                texture.levelSizes[(bStep shl 2) + 1] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 1]
                texture.levelSizes[(bStep shl 2) + 2] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 2]
                texture.levelSizes[(bStep shl 2) + 3] =
                    texture.levelSizes[(texture.activeCount - 1 shl 2) + 3]
            }

            with(frameBufferTexture) {
                try {
                    // Second pass renders into the returned frame buffer.
                    bind(true, 0)
                    if (mirroredBlurProgram.offsetLocation == -1) {
                        mirroredBlurProgram.offsetLocation =
                                mirroredBlurProgram.findUniform("offset")
                    }

                    // Zero offsets for the unpadded target.
                    GLES20.glUniform4f(
                        mirroredBlurProgram.offsetLocation, 0f,
                        0f,
                        0f,
                        0f
                    )
                    if (mirroredBlurProgram.deltaLocation == -1) {
                        mirroredBlurProgram.deltaLocation =
                                mirroredBlurProgram.findUniform("u_delta")
                    }

                    // x component negated relative to the first pass.
                    GLES20.glUniform2f(
                        mirroredBlurProgram.deltaLocation, -0.5f,
                        0.5f
                    )
                    // Second pass samples the pre-step levels.
                    mirroredBlurProgram.bindSource(preStepVirtualMipMapTexture)

                    mirroredBlurProgram.drawWithTransformation()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    unbind()
                }
            }
        }
    }

    /**
     * Records border and layer count, and derives how many levels make the full size plus the
     * widest border fit under half the GL maximum texture size. It also stores the full
     * resolution. The first call needs a current GL context for the size query.
     */
    private fun GlVirtualMipMapTexture.computeMipMapCount(
        xRes: Int,
        yRes: Int,
        maxSamples: Int,
        mipMapCount1: Int,
    ) {
        // Later read back as borderPixel by every blur pass.
        sampleLimit = maxSamples
        // Later read back as blurSize by every blur pass.
        currentLayer = mipMapCount1
        // Largest side plus the border widened by 2^layers; e.g. 3000 by 2000 with border 5 and 4
        // layers gives 3000 + 16 * 5 = 3080.
        val logMaxSize = (max(xRes, yRes) + (1 shl mipMapCount1) * maxSamples).toDouble()

        // The GL texture size limit is queried only once
        if (GlTexture.sharedMaxTextureSize == 0) {
            // A zero in sharedMaxTextureSize means the limit has not been read yet; the result is
            // stored on GlTexture for all instances.
            val values = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, values, 0)
            GlTexture.sharedMaxTextureSize = values[0]
            // limitedMaxTextureSize is derived at the same time, capped by maxTextureSizeLimit,
            // though only sharedMaxTextureSize is used below.
            GlTexture.limitedMaxTextureSize = min(GlTexture.sharedMaxTextureSize, GlTexture.maxTextureSizeLimit)
        }
        // Half the GL limit is the budget, e.g. 4096 gives 2048.
        val maxTextureSize = GlTexture.sharedMaxTextureSize / 2.0

        // With the numbers above, ceil(log2(3080 / 2048)) + 1 = ceil(0.59) + 1 = 2 levels. A size
        // that already fits gives ratio 1, log2 0 and a single level. The result is capped at 8,
        // matching the slots the fill loops cover.
        mipMapCount = min(8, ceil(log2(max(logMaxSize / maxTextureSize, 1.0))).toInt() + 1)
        // Keeps the full requested size, not a level size; doOperation sizes the frame buffer from
        // these.
        texWidth = xRes
        texHeight = yRes
    }

    /**
     * Scratch start and end points, overwritten by applyLinearBlur and applyMirroredBlur on each
     * call before they are read.
     */
    private val points = floatArrayOf(0f, 0f, 0f, 0f)

}
