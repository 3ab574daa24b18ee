/*
 * Builds the per-source geometry for four picture-in-picture layouts: a side-by-side split, a
 * stacked split, a full-frame layer with a small overlay, and a floating camera tile above or
 * below the other source. Each layout holds mutable toggle state that withOption changes in place,
 * returning the same instance. getPiPParams returns one config for the camera source and one for
 * the extra source. Each config holds a lambda that turns a draw size and an image size into a
 * destination Rect plus an optional clip PathShape in the image's scaled coordinates. getOptions
 * reports which toggles the UI may show, and equality depends only on the icon and label
 * resources.
 */
package com.fenriro.sdk.cameraui.data

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.shapes.PathShape
import android.util.Size
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.camera.control2.PipAction
import app.camera.control2.booleanToInt
import app.camera.control2.scalePoint
import app.camera.controls.PipLayout
import app.camera.controls.ToggleOption2
import app.pip.params.PipParamsDrawData
import app.pip.params.PipParamsSourceConfig
import com.fenriro.sdk.core.pip.params.PiPParamsComposition
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType
import com.selrevel.R

/**
 * Sealed base holding the icon and label resources that identify a layout; the subclasses carry
 * all geometry and state.
 */
sealed class EditorPipLayoutSettings(@DrawableRes override val iconRes: Int, @StringRes override val layoutId: Int) : PipLayout {

    /**
     * Split into two equal columns; the camera and extra sources always get opposite flip values,
     * so they land in opposite halves and swapping exchanges them.
     */
    class LeftRight(
        flipped: Boolean = true,
        private val excludeActions: List<PipAction> = listOf(),
    ): EditorPipLayoutSettings(
        iconRes = R.drawable.ic_pip_layout_left_right,
        layoutId = R.string.pip_mode_left_right
    ) {

        /**
         * Toggles offered regardless of state; getOptions adds the current activeAction and
         * removes anything in excludeActions.
         */
        private val lockedActions = setOf(PipAction.SwapHorizontalAction, PipAction.OriginalAction, PipAction.CenteredAction)
        /**
         * Decides the extra source's keepOriginalRatio: only CenteredAction makes it true, and any
         * other non-swap option passed to withOption turns it off.
         */
        private var activeAction: ToggleOption2 = PipAction.CenteredAction
        /**
         * Stored as the negation of the constructor argument, so the default of true starts this
         * field as false.
         */
        private var flipped = !flipped

        /**
         * Scales the image into a half-width cell and returns its destination rect plus a clip
         * window of halfWidth by height, centered inside the scaled image.
         */
        private fun createPipSource(
            drawSize: Size,
            imageSize: Size,
            keepOriginalRatio: Boolean,
            flip: Boolean
        ): PipParamsDrawData {
            val halfWidth = drawSize.width / 2f
            val halfHeight = drawSize.height.toFloat()
            // halfHeight holds the full draw height while height is half of it; for a 1000x2000
            // draw size, halfWidth is 500, halfHeight 2000 and height 1000.
            val height = halfWidth / drawSize.width * drawSize.height
            // The branch depends only on image orientation and the flag, not on the cell's aspect.
            // With keepOriginalRatio true, a 1920x1080 image in that 1000x2000 case gets height
            // 1000 and width about 1777.8; a portrait image gets width 500 and its height from the
            // ratio.
            val (sWidth, sHeight) = when {
                imageSize.width >= imageSize.height && keepOriginalRatio ||
                        imageSize.width < imageSize.height && !keepOriginalRatio -> {
                    height / imageSize.height * imageSize.width to height
                }
                else -> {
                    val width = halfWidth
                    width to width / imageSize.width * imageSize.height
                }
            }

            val drawRect = RectF(0f, 0f, sWidth, sHeight)
            // Centers the scaled image in the left cell, then adds booleanToInt(flip) times
            // halfWidth to reach the right cell. In the example x is (500 - 1777.8) / 2, about
            // -638.9, and y is 500, so the image overflows the cell and the clip below trims it.
            drawRect.offset((halfWidth - sWidth) / 2f + flip.booleanToInt() * halfWidth, (halfHeight - sHeight) / 2f)
            val rect = Rect().apply { drawRect.roundOut(this) }

            val path = Path()
            // Offsets are zero when the scaled image is smaller than the window. In the example
            // leftOffset is about 638.9, so the window spans 638.9 to 1138.9 across and 0 to 1000
            // down, in the sWidth by sHeight space that PathShape scales to the drawn size.
            val leftOffset = (sWidth - halfWidth).coerceAtLeast(0f) / 2f
            val topOffset = (sHeight - height).coerceAtLeast(0f) / 2f
            path.addRect(leftOffset, topOffset, leftOffset + halfWidth, topOffset + height, Path.Direction.CW)

            return PipParamsDrawData(rect, PathShape(path, sWidth, sHeight))
        }

        /**
         * SwapHorizontalAction only toggles the flip; any other option, even one outside
         * lockedActions, replaces activeAction. The same instance is returned, so every holder of
         * it sees the change.
         */
        override fun withOption(option: ToggleOption2): PipLayout {
            if (option == PipAction.SwapHorizontalAction) {
                flipped = !flipped
            } else {
                activeAction = option
            }
            return this
        }

        /**
         * The lambdas read flipped and activeAction when invoked, not when this composition is
         * built, so later withOption calls also affect compositions already returned.
         */
        override fun getPiPParams(): PiPParamsComposition {
            return PiPParamsComposition(
                listOf(
                    PipParamsSourceConfig(PiPParamsSourceType.CAMERA) {
                            drawSize, imageSize -> createPipSource(
                        drawSize, imageSize,
                        keepOriginalRatio = true, flip = flipped)
                    },
                    PipParamsSourceConfig(PiPParamsSourceType.EXTRA) {
                            // The extra source gets the opposite flip from the camera, so the two
                            // never share a cell.
                            drawSize, imageSize -> createPipSource(
                        drawSize, imageSize,
                        keepOriginalRatio = activeAction == PipAction.CenteredAction, flip = !flipped)
                    }
                )
            )
        }

        /**
         * Set union drops the duplicate when activeAction is already locked; subtracting
         * excludeActions can also hide the active toggle.
         */
        override fun getOptions(): Set<ToggleOption2> {
            return (lockedActions + activeAction) - excludeActions
        }
    }

    /**
     * Split into two equal rows; the same rules as the column split apply, with the vertical swap
     * toggle and offsets along the height.
     */
    class TopBottom(
        flipped: Boolean = true,
        private val excludeActions: List<PipAction> = listOf(),
        ): EditorPipLayoutSettings(
        iconRes = R.drawable.ic_pip_layout_top_bottom,
        layoutId = R.string.pip_mode_top_bottom
    ) {

        private val lockedActions = setOf(PipAction.SwapVerticalAction, PipAction.OriginalAction, PipAction.CenteredAction)
        private var activeAction: ToggleOption2 = PipAction.CenteredAction
        private var flipped = !flipped

        private fun createPipSource(
            drawSize: Size,
            imageSize: Size,
            keepOriginalRatio: Boolean,
            flip: Boolean
            ): PipParamsDrawData {
            // Here halfWidth is the full draw width and halfHeight is half the draw height.
            val halfHeight = drawSize.height / 2f
            val halfWidth = drawSize.width.toFloat()
            // For a 1080x1920 draw size and a 1920x1080 image with keepOriginalRatio true, the
            // height becomes 960 and the width 960 / 1080 * 1920, about 1706.7.
            val (sWidth, sHeight) = when {
                imageSize.width >= imageSize.height && keepOriginalRatio ||
                        imageSize.width < imageSize.height && !keepOriginalRatio -> {
                    halfHeight / imageSize.height * imageSize.width to halfHeight
                }
                else -> {
                    val width = halfWidth
                    width to width / imageSize.width * imageSize.height
                }
            }

            val drawRect = RectF(0f, 0f, sWidth, sHeight)
            // In that example x is (1080 - 1706.7) / 2, about -313.3, so the image is centered
            // horizontally and overflows; the flip adds booleanToInt(flip) times halfHeight to
            // move it into the lower row.
            drawRect.offset((halfWidth - sWidth) / 2f, (halfHeight - sHeight) / 2f + flip.booleanToInt() * halfHeight)
            val rect = Rect().apply { drawRect.roundOut(this) }

            val path = Path()
            val leftOffset = (sWidth - halfWidth).coerceAtLeast(0f) / 2f
            // The clip keeps a full-width, half-height window centered in the scaled image; in the
            // example leftOffset is about 313.3 and topOffset is 0.
            val topOffset = (sHeight - halfHeight).coerceAtLeast(0f) / 2f
            path.addRect(leftOffset, topOffset, leftOffset + halfWidth, topOffset + halfHeight, Path.Direction.CW)

            return PipParamsDrawData(rect, PathShape(path, sWidth, sHeight))
        }

        /**
         * SwapVerticalAction toggles the row order; other options replace activeAction.
         */
        override fun withOption(option: ToggleOption2): PipLayout {
            if (option == PipAction.SwapVerticalAction) {
                flipped = !flipped
            } else {
                activeAction = option
            }
            return this
        }

        override fun getPiPParams(): PiPParamsComposition {
            return PiPParamsComposition(
                listOf(
                    PipParamsSourceConfig(PiPParamsSourceType.CAMERA) {
                            drawSize, imageSize -> createPipSource(
                        drawSize, imageSize,
                        keepOriginalRatio = true, flip = flipped)
                    },
                    PipParamsSourceConfig(PiPParamsSourceType.EXTRA) {
                            drawSize, imageSize -> createPipSource(
                        drawSize, imageSize,
                        keepOriginalRatio = activeAction == PipAction.CenteredAction, flip = !flipped)
                    }
                )
            )
        }

        override fun getOptions(): Set<ToggleOption2> {
            return (lockedActions + activeAction) - excludeActions
        }
    }

    /**
     * One source fills the draw area and the other is a small overlay placed from resource offsets
     * given in physical screen units; flipped decides which source plays which role.
     */
    class React(
        context: Context,
        flipped: Boolean = true,
        private val excludeActions: List<PipAction> = listOf(),
        private val physicalScreenSize: Size,
        private val topOffset: Float = context.resources.getDimension(R.dimen.pip_react_top_offset),
        private val startOffset: Float = context.resources.getDimension(R.dimen.pip_react_start_offset),
        private val videoRadius: Float = context.resources.getDimension(R.dimen.pip_react_video_radius),
    ): EditorPipLayoutSettings(
        iconRes = R.drawable.ic_pip_layout_react,
        layoutId = R.string.pip_mode_react
        ) {

        /**
         * sideAction picks the fit of the full layer and modeAction the overlay shape; the
         * defaults of both are in this set, so getOptions shows them unless excluded.
         */
        private val lockedActions = setOf(
            PipAction.SwapVerticalAction, PipAction.SquareAction, PipAction.RoundAction,
            PipAction.CenteredAction, PipAction.OriginalAction)
        private var modeAction: ToggleOption2 = PipAction.RoundAction
        private var sideAction: ToggleOption2 = PipAction.CenteredAction
        private var flipped = !flipped

        /**
         * CenteredAction and OriginalAction go to sideAction and SwapVerticalAction toggles
         * flipped. Everything else goes to modeAction, including options the overlay cannot draw,
         * which only fail later inside the overlay lambda.
         */
        override fun withOption(option: ToggleOption2): PipLayout {
            if (option == PipAction.SwapVerticalAction) {
                flipped = !flipped
            } else if (option == PipAction.CenteredAction || option == PipAction.OriginalAction) {
                sideAction = option
            } else {
                modeAction = option
            }
            return this
        }

        override fun getPiPParams(): PiPParamsComposition {
            // The first type in the pair gets the full-frame config and the second gets the
            // overlay; flipped true puts the extra source full frame.
            val layers = if (flipped) {
                PiPParamsSourceType.EXTRA to PiPParamsSourceType.CAMERA
            } else {
                PiPParamsSourceType.CAMERA to PiPParamsSourceType.EXTRA
            }
            return PiPParamsComposition(
                listOf(
                    PipParamsSourceConfig(layers.first) {
                            drawSize, imageSize ->

                        val viewHeight = drawSize.height.toFloat()
                        val viewWidth = drawSize.width.toFloat()

                        // Landscape with CenteredAction, or portrait with OriginalAction, fits the
                        // draw height; otherwise the width fits and the height follows the ratio.
                        val (sWidth, sHeight) = when {
                            imageSize.width >= imageSize.height && sideAction == PipAction.CenteredAction ||
                                    imageSize.width < imageSize.height && sideAction == PipAction.OriginalAction -> {
                                val height = viewHeight
                                height / imageSize.height * imageSize.width to height
                            }
                            else -> {
                                val width = viewWidth
                                width to width / imageSize.width * imageSize.height
                            }
                        }

                        val drawRect = RectF(0f, 0f, sWidth, sHeight)
                        drawRect.offset((viewWidth - sWidth) / 2f, (viewHeight - sHeight) / 2f)
                        val rect = Rect().apply { drawRect.roundOut(this) }

                        val path = Path()
                        // The clip is a window the size of the draw area, centered in the scaled
                        // image, so overflow on either axis is trimmed.
                        val leftOffset = (sWidth - viewWidth).coerceAtLeast(0f) / 2f
                        val topOffset = (sHeight - viewHeight).coerceAtLeast(0f) / 2f
                        path.addRect(leftOffset, topOffset, leftOffset + viewWidth, topOffset + viewHeight, Path.Direction.CW)

                        PipParamsDrawData(rect, PathShape(path, sWidth, sHeight))
                    },
                    PipParamsSourceConfig(layers.second) {
                            // Runs when the composition is consumed; a modeAction other than the
                            // two handled shapes throws here.
                            drawSize, imageSize -> when (modeAction) {
                        PipAction.RoundAction -> {
                            var width: Float
                            var height: Float
                            // The 40% width starts the short side. For a 1000-wide draw and a
                            // 1920x1080 image, both sides start at 400 and the width grows to
                            // about 711.1; a portrait image keeps width 400 and grows its height.
                            width = drawSize.width * 0.4f
                            if (imageSize.width >= imageSize.height) { // landscape
                                height = width
                                width = height / imageSize.height * imageSize.width // width by ratio
                            } else { // portrait
                                height = width / imageSize.width * imageSize.height // height by ratio
                            }

                            var widthOffset = 0f
                            var heightOffset = 0f

                            // make shape only square
                            if (width >= height) {
                                // In that landscape case widthOffset is 355.6 - 200, about 155.6,
                                // so the window runs 155.6 to 555.6 across and 0 to 400 down.
                                widthOffset = width / 2 - height / 2
                            } else {
                                heightOffset = height / 2 - width / 2
                            }

                            val drawRect = RectF(0F, 0F, width, height)
                            val offset = PointF(startOffset, topOffset)
                            // The resource offsets are converted from physicalScreenSize scale to
                            // drawSize scale; the point is read back after the call.
                            scalePoint(physicalScreenSize, offset, drawSize)
                            val centerOffset = drawSize.width.toFloat() / 2f
                            // left edge of the physical screen content scaled to the draw height and centered
                            val roundedMaterialOffset = centerOffset -
                                    drawSize.height.toFloat() / physicalScreenSize.height * physicalScreenSize.width / 2f
                            // Subtracting the trim offsets makes the square window, not the wider
                            // scaled image, start at the scaled offsets from that left edge.
                            drawRect.offset(offset.x + roundedMaterialOffset - widthOffset, offset.y - heightOffset)

                            val path = Path()
                            // The corner radius equals height, which is at least half the square's
                            // side, so the corners meet.
                            path.addRoundRect(widthOffset, heightOffset, width - widthOffset, height - heightOffset, height, height, Path.Direction.CW)
                            val rect = Rect().apply { drawRect.roundOut(this) }
                            PipParamsDrawData(rect, PathShape(path, width, height))
                        }

                        PipAction.SquareAction -> {
                            // do not take up more than 40% of screen width and 30% of screen height
                            var width: Float
                            var height: Float
                            // The radius resource is scaled the same way as the offsets, giving
                            // separate x and y values for the two fit branches.
                            val radiusPoint = PointF(videoRadius, videoRadius)
                            scalePoint(physicalScreenSize, radiusPoint, drawSize)
                            val radius: Float

                            var (viewerWidth, viewerHeight) = drawSize.let { it.width * 0.4f to it.height * 0.3f }
                            // Compares the image aspect with the 40% by 30% box so the image fits
                            // inside it. For a 1000x2000 draw the box is 400x600; a 1080x1920
                            // image, aspect 0.5625 under 0.667, gets height 600 and width 337.5.
                            if (imageSize.width.toDouble() / imageSize.height >= viewerWidth / viewerHeight) {
                                width = viewerWidth
                                height = width / imageSize.width * imageSize.height
                                radius = radiusPoint.x // pick a corresponding radius
                            } else {
                                height = viewerHeight
                                width = height / imageSize.height * imageSize.width
                                radius = radiusPoint.y // pick a corresponding radius
                            }

                            val drawRect = RectF(0F, 0F, width, height)
                            val offset = PointF(startOffset, topOffset)
                            scalePoint(physicalScreenSize, offset, drawSize)
                            val roundedMaterialOffset = drawSize.width.toFloat() / 2f -
                                    drawSize.height.toFloat() / physicalScreenSize.height * physicalScreenSize.width / 2f

                            // Unlike the round mode there is no trim window, so the whole fitted
                            // image starts at the scaled offsets.
                            drawRect.offset(offset.x + roundedMaterialOffset, offset.y)

                            val path = Path()
                            path.addRoundRect(0f, 0f, width, height, radius, radius, Path.Direction.CW)
                            val rect = Rect().apply { drawRect.roundOut(this) }
                            PipParamsDrawData(rect, PathShape(path, width, height))
                        }
                        else -> {
                            // Reached for any modeAction besides RoundAction and SquareAction,
                            // such as an option outside lockedActions passed to withOption.
                            throw IllegalArgumentException("Not supported mode")
                        }
                    }
                    }
                )
            )
        }

        override fun getOptions(): Set<ToggleOption2> {
            return (lockedActions + modeAction + sideAction) - excludeActions
        }
    }

    /**
     * Places a half-width camera tile near the top or bottom edge and the extra source in the
     * remaining height on the other side, separated by a scaled gap.
     */
    class Floating(
        context: Context,
        private val physicalScreenSize: Size,
        flipped: Boolean = true,
        private val excludeActions: List<PipAction> = listOf(),
        private val topOffset: Float = context.resources.getDimension(R.dimen.pip_floating_top_offset),
        private val bottomOffset: Float = context.resources.getDimension(R.dimen.pip_floating_bottom_offset),
        private val centerOffset: Float = context.resources.getDimension(R.dimen.pip_floating_center_offset),
        private val cameraRadius: Float = context.resources.getDimension(R.dimen.pip_floating_camera_radius),
    ): EditorPipLayoutSettings(
        iconRes = R.drawable.ic_pip_layout_floating,
        layoutId = R.string.pip_mode_floating
        ) {

        /**
         * activeAction only picks between round and square clipping for the camera tile; the extra
         * source ignores it.
         */
        private val lockedActions = setOf(PipAction.SwapVerticalAction, PipAction.SquareAction, PipAction.RoundAction)
        private var activeAction: ToggleOption2 = PipAction.RoundAction
        private var flipped = !flipped

        override fun withOption(option: ToggleOption2): PipLayout {
            if (option == PipAction.SwapVerticalAction) {
                flipped = !flipped
            } else {
                activeAction = option
            }
            return this
        }

        override fun getPiPParams(): PiPParamsComposition {
            return PiPParamsComposition(
                listOf(
                    PipParamsSourceConfig(PiPParamsSourceType.CAMERA) {
                            drawSize, imageSize ->
                        val viewPortTopOffset = PointF(0f, topOffset)
                        // Each PointF is built before the local of the same name, so it reads the
                        // constructor value; from the local onward the name means the scaled
                        // value.
                        scalePoint(physicalScreenSize, viewPortTopOffset, drawSize)
                        val topOffset = viewPortTopOffset.y

                        val viewPortBottomOffset = PointF(0f, bottomOffset)
                        scalePoint(physicalScreenSize, viewPortBottomOffset, drawSize)
                        val bottomOffset = viewPortBottomOffset.y

                        val roundingRadiusPoint = PointF(cameraRadius, cameraRadius)
                        scalePoint(physicalScreenSize, roundingRadiusPoint, drawSize)
                        var roundingRadius = roundingRadiusPoint.x

                        // Half the draw width sets the tile's visible side; the height comes from
                        // the image ratio.
                        val drawWidth = drawSize.width * 0.5f
                        val drawHeight = drawWidth / imageSize.width * imageSize.height

                        // When flipped, the visible square's bottom sits bottomOffset above the
                        // draw bottom; otherwise its top is at topOffset.
                        val finalTopOffset = if (flipped) {
                            drawSize.height - bottomOffset - drawWidth
                        } else {
                            topOffset
                        }

                        // round mode clips the camera to a circle
                        if (activeAction == PipAction.RoundAction) {
                            // This replaces the scaled cameraRadius x value, which is used for the
                            // square mode.
                            roundingRadius = drawWidth
                        }

                        val drawRect = RectF(
                            (drawSize.width - drawWidth) / 2,
                            finalTopOffset,
                            drawWidth + (drawSize.width - drawWidth) / 2,
                            drawHeight + finalTopOffset
                        )

                        // The clip band is drawWidth tall and centered on the image height, so
                        // shifting the rect by (drawWidth - drawHeight) / 2 puts that band's top
                        // exactly at finalTopOffset. For a 540-wide tile and a 1080x1920 image,
                        // drawHeight is 960 and the shift is -210.
                        val verticalOffset = (drawRect.width() / 2f) - (drawRect.height() / 2f)
                        drawRect.offset(0f, verticalOffset)
                        val path = Path()
                        path.moveTo(drawWidth, drawHeight)
                        // Coordinates are in the drawWidth by drawHeight space that PathShape
                        // scales: the full width, and vertically from (drawHeight - drawWidth) / 2
                        // to (drawHeight + drawWidth) / 2.
                        path.addRoundRect(0f, drawHeight + verticalOffset, drawWidth, drawHeight + verticalOffset - drawWidth, roundingRadius, roundingRadius, Path.Direction.CW)
                        val pathShape = PathShape(path, drawWidth, drawHeight)

                        val rect = Rect().apply { drawRect.roundOut(this) }
                        PipParamsDrawData(rect, pathShape)
                    },
                    PipParamsSourceConfig(PiPParamsSourceType.EXTRA) {
                            drawSize, imageSize ->
                        val viewPortTopOffset = PointF(0f, topOffset)
                        scalePoint(physicalScreenSize, viewPortTopOffset, drawSize)
                        val topOffset = viewPortTopOffset.y

                        val viewPortCenterOffset = PointF(0f, centerOffset)
                        scalePoint(physicalScreenSize, viewPortCenterOffset, drawSize)
                        val centerOffset = viewPortCenterOffset.y

                        val viewPortBottomOffset = PointF(0f, bottomOffset)
                        scalePoint(physicalScreenSize, viewPortBottomOffset, drawSize)
                        val bottomOffset = viewPortBottomOffset.y

                        val drawWidth = drawSize.width * 0.5f
                        // Landscape images span the full draw width; portrait images take whatever
                        // height is left after the tile, the gap and both edge offsets.
                        val drawHeight = if (imageSize.width >= imageSize.height) {
                            drawSize.width.toFloat() / imageSize.width * imageSize.height
                        } else {
                            // For a 1080x1920 draw size with scaled top and bottom offsets of 100
                            // and a gap of 40, this is 1920 - 540 - 100 - 100 - 40, or 1140.
                            drawSize.height - drawWidth - topOffset - bottomOffset - centerOffset
                        }

                        // The source goes on the side opposite the camera tile. When flipped it
                        // ends one gap above the tile; otherwise it starts at topOffset +
                        // drawWidth + centerOffset, which is 680 in the example, so its bottom
                        // reaches 1820.
                        val finalTopOffset =  if (flipped) {
                            drawSize.height - bottomOffset - centerOffset - drawWidth - drawHeight
                        } else {
                            topOffset + drawWidth + centerOffset
                        }

                        val roundedRect = if (imageSize.width >= imageSize.height) {
                            RectF(0f, finalTopOffset, drawSize.width.toFloat(), finalTopOffset + drawHeight)
                        } else {
                            val width = drawHeight / imageSize.height * imageSize.width
                            RectF(
                                (drawSize.width - width)/2,
                                finalTopOffset,
                                (drawSize.width - width)/2 + width,
                                finalTopOffset + drawHeight
                            )
                        }

                        // A null shape means no clip is passed for this source, so the whole
                        // ratio-scaled image is used.
                        PipParamsDrawData(Rect().apply { roundedRect.roundOut(this) }, null)
                    },
                )
            )
        }

        /**
         * The set can include an option outside lockedActions when one was passed to withOption.
         */
        override fun getOptions(): Set<ToggleOption2> {
            return (lockedActions + activeAction) - excludeActions
        }
    }

    /**
     * Equality compares only the icon and label resources, so two instances of the same layout are
     * equal whatever their flip, toggles, exclusions or offsets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorPipLayoutSettings) return false

        if (iconRes != other.iconRes) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Built from the same two resources as equals, as 31 * iconRes + layoutId, so equal layouts
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + layoutId
        return result
    }
}
