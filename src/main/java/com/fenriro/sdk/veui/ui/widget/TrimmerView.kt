/*
 * Draws a video trimming strip: a horizontally scrollable row of thumbnail bitmaps, dimmed outside
 * a selection bounded by left and right pointer handles, with a player position line on top.
 * onSizeChanged sizes the thumbnails, centres the image area and resets the selection to the full
 * track. setParams then turns microsecond durations and a millisecond range into pixel positions
 * and a scroll offset, so it has to run after layout. Touches pick a drag mode on ACTION_DOWN and
 * move the matching position on ACTION_MOVE, while flings go through a GestureDetector and the
 * Scroller that dispatchDraw polls each frame. Every change is turned back into milliseconds by
 * notifyTrimChanged and reported through ActionCallback.onRangeChanged.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Range
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import app.editor.drafts.TrimmerParams
import app.editor.listeners.TrimmerFlingListener
import app.editor.util.setDrawableColor
import com.fenriro.sdk.core.Rotation
import com.selrevel.R
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * leftThumbPos, rightThumbPos and playerPos are pixel offsets inside the track that starts at
 * imageAreaStart, while scrollX is a pixel offset along totalWidth; time is recovered from the
 * ratio of each to its width.
 */
internal class TrimmerView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Total video length in microseconds; while it is zero, dispatchDraw draws only children and
     * onTouchEvent ignores input.
     */
    private var durationUs: Long = 0L

    // Duration from params
    private var videoDuration = 0L

    // Reminder of last image could be in fraction of full thumbnail size
    private var lastImageFraction = 0.0
    /**
     * Thumbnail slot size before rotation; updateImageRect swaps width and height for 90 and 270
     * degree rotations.
     */
    private val imageRect = RectF()
    /**
     * dstRect and srcRect are reused for every thumbnail in drawThumbs instead of being allocated
     * per frame.
     */
    private val dstRect = Rect()
    private val srcRect = Rect()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val cursorPaint = Paint().apply { color = Color.WHITE }
    private val playerLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.trim_view_player_pointer)
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Fill drawn over thumbnails left of the left pointer and right of the right pointer.
     */
    private val overlayPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.argb(0xB4, 0, 0, 0)
    }
    /**
     * Its strokeWidth also stretches both pointer drawables by half a stroke above and below;
     * setTrimmerState overwrites its colour with lineColor.
     */
    private val borderPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        strokeWidth = resources.getDimension(R.dimen.trim_view_lines_stroke_width)
        color = Color.argb(0xff, 0, 0, 0)
    }

    private val borderMargin: Int
    private val sideRectWidth: Int
    private val rightPointerDrawable: Drawable
    private val leftPointerDrawable: Drawable
    private val borderDrawable: Drawable
    private val baseLineY: Float
    private val thumbHeight: Int
    private val trimHeight: Int

    private val blackLineHeight: Int

    /**
     * While computeScrollOffset reports a running scroll, dispatchDraw copies currX into scrollX
     * and notifies the listener.
     */
    internal val scroller = Scroller(context)
    var actionCallback: ActionCallback? = null

    /**
     * Built in onSizeChanged, relative to the x of the pointer or line they belong to; reading
     * them before the first layout throws UninitializedPropertyAccessException.
     */
    private lateinit var leftPointerRect: Rect
    private lateinit var rightPointerRect: Rect
    private lateinit var lineRect: Rect

    // Horizontal scroll

    internal var scrollX = 0
    /**
     * X of the previous touch event; ACTION_MOVE deltas are measured from it and it is updated
     * after every event.
     */
    var lastTouchX = 0f

    // Left and right thumbnail positions
    var leftThumbPos = 0
    /**
     * Kept within 0..trackWidth by the drag clamps, and right minus left stays between
     * minSelection and maxSelection while dragging.
     */
    var rightThumbPos = 0
    /**
     * Offset of the player line from lineBaseX; drags keep it between the two pointers.
     */
    var playerPos = 0

    // Single thumbnail width
    var imageWidth = 0

    // View size
    var viewWidth = 0
    var viewHeight = 0

    // Count of thumbnails that could be shown on full screen width
    var imagesPerScreen = 0

    // Horizontal area of the view where thumbnails are drawn
    var imageAreaStart = 0
        private set
    var imageAreaWidth = 0
        private set
    var imageAreaEnd = 0

    // Value that indicates scroll mode, see MODE constants.
    var mode = 0
        private set

    // Maximum scroll X
    var maxScroll = 0

    /**
     * Full length of all thumbnails in pixels, with the last one shortened to its fraction;
     * scrollX / totalWidth is the fraction of durationUs scrolled past.
     */
    var totalWidth = 0
    /**
     * Pixel width that maps to videoDuration; onSizeChanged sets it to imageAreaWidth.
     */
    var trackWidth = 0

    /**
     * Null until the first setParams, and setPlayerPosition does nothing while it is null.
     */
    private var params: TrimmerParams? = null

    /**
     * Example with trackWidth 800, imageWidth 80 and a 10 s screen scale: a 1 s minimum item gives
     * minSelection 80 px and 5000 ms available gives maxSelection 400 px.
     */
    fun setParams(newParams: TrimmerParams) {
        durationUs = newParams.totalVideoDurationMicroSec
        videoDuration = newParams.durationScreenScaleMicroSec
        lastImageFraction = newParams.lastImageReminderPart

        // Null on the first call, so the first source always shows the loading view and clears old
        // thumbnails.
        val previousSource = params?.videoSourceUri

        // Show thumbnail animation view while thumbnails of a new source are loading
        // see setThumbAnimationView
        if (newParams.videoSourceUri != previousSource) {
            thumbAnimationView?.visibility = View.VISIBLE
            _thumbs = emptyList()
            invalidate()
        }

        params = newParams

        // ceil keeps the minimum selection from falling below the minimum duration, and floor
        // keeps the maximum from going past the available duration.
        minSelection = ceil(trackWidth.toDouble() * newParams.minItemDurationMicroSec / newParams.durationScreenScaleMicroSec).toInt()
        maxSelection = floor(trackWidth.toDouble() * (newParams.availableDurationMs * 1000L) / newParams.durationScreenScaleMicroSec).toInt()

        // Example: fraction 0.25 of an 80 px image clips 60 px, so 10 thumbnails give totalWidth
        // 740.
        val clippedTail = (imageWidth * (1.0 - lastImageFraction)).roundToInt()
        totalWidth = newParams.totalThumbsCount * imageWidth - clippedTail
        maxScroll = totalWidth - imageAreaWidth

        // Chooses the window start so the range end sits at the right edge of a one-screen window,
        // clamped at zero; an upper bound of 12000 ms with a 10 s window starts at 2 s.
        val screenStartPos = max(newParams.videoPositionRangeMs.upper * 1000L - videoDuration, 0L)
        scrollX = (totalWidth * (screenStartPos.toDouble() / durationUs)).roundToInt().coerceAtMost(maxScroll)


        // With that window, a lower bound of 4000 ms is 2 s into a 10 s screen, giving 160 px on
        // an 800 px track.
        leftThumbPos = (trackWidth *
                (max(newParams.videoPositionRangeMs.lower * 1000L - screenStartPos, 0L).toDouble() / videoDuration)
            ).roundToInt()

        // An upper bound at the end of the window maps to trackWidth, and anything beyond it is
        // capped there.
        rightThumbPos = (trackWidth *
                (max(newParams.videoPositionRangeMs.upper * 1000L - screenStartPos, 0L).toDouble() / videoDuration)
            ).roundToInt()
            .coerceAtMost(trackWidth)

        playerPos = leftThumbPos
        invalidate()
    }

    /**
     * Start of trim region (without left border width)
     */
    var startX = 0

    /**
     * End of trim region (without right border width)
     */
    var endX = 0

    /**
     * lineBaseX is the x origin of the player line, and innerWidth is the pixel scale
     * setPlayerPosition uses; both are set in onSizeChanged.
     */
    private var lineBaseX = 0
    private var rightEdge = 0
    private var innerWidth = 0

    /**
     * Pixel limits on the selection width; onSizeChanged defaults them to a quarter and all of
     * trackWidth until setParams recomputes them.
     */
    var minSelection = 0
    var maxSelection = 0

    /**
     * Child shown while thumbnails of a new source load, hidden once any non-null bitmap arrives,
     * and resized to the image area in onSizeChanged.
     */
    private var thumbAnimationView: View? = null

    /**
     * defaultColor and errorColor tint the pointers through setTrimmerState.
     */
    @ColorInt
    private val defaultColor: Int

    @ColorInt
    private val errorColor: Int

    @ColorInt
    private val lineColor: Int

    /**
     * Changing rotation rebuilds imageRect, which drawThumbs uses for its scale factors.
     */
    var thumbsRotation: Rotation = Rotation.ROTATION_0
        set(value) {
            field = value
            updateImageRect(value)
            invalidate()
        }

    /**
     * One entry per thumbnail slot; null entries are drawn with the last loaded bitmap in the
     * list, or the placeholder if none is loaded.
     */
    private var _thumbs: List<Bitmap?> = emptyList()

    private val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /**
     * overlapWidth pushes each dimming overlay that many pixels under its pointer.
     */
    private var _cornerRadius: Float
    private var overlapWidth: Int
    /**
     * Rounded rectangle over the image area, rebuilt in onSizeChanged; thumbnails and both
     * overlays are clipped to it.
     */
    private val clipPath = Path()

    private val gestureDetector: GestureDetector

    var thumbs: List<Bitmap?>
        get() = _thumbs
        set(value) {
            // The loading view stays visible until at least one slot holds a bitmap; an all-null
            // list keeps it shown.
            if (value.any { it != null }) {
                thumbAnimationView?.visibility = GONE
            }
            _thumbs = value
            invalidate()
        }

    /**
     * Each attribute falls back to a resource default; recycle must come after the last read from
     * styledAttrs.
     */
    init {
        val attrIdsP = R.styleable.TrimmerView

        val styledAttrs = context.obtainStyledAttributes(attrs, attrIdsP)
        val res = context.resources

        defaultColor = styledAttrs.getColor(R.styleable.TrimmerView_defaultTrimmerColor, ContextCompat.getColor(context, R.color.greenNeon))
        errorColor = styledAttrs.getColor(R.styleable.TrimmerView_errorTrimmerColor, ContextCompat.getColor(context, R.color.red))
        lineColor = styledAttrs.getColor(R.styleable.TrimmerView_lineColor, ContextCompat.getColor(context, R.color.black))
        borderMargin = styledAttrs.getDimensionPixelSize(R.styleable.TrimmerView_borderMargin, res.getDimensionPixelSize(R.dimen.trim_view_borders_margin))
        sideRectWidth = styledAttrs.getDimensionPixelSize(R.styleable.TrimmerView_sideRectWidth, res.getDimensionPixelSize(R.dimen.trim_view_side_rect_width))
        baseLineY = styledAttrs.getDimension(R.styleable.TrimmerView_baseLineYPos, res.getDimension(R.dimen.trim_view_base_line))
        thumbHeight = styledAttrs.getDimensionPixelSize(R.styleable.TrimmerView_thumbHeight, res.getDimensionPixelSize(R.dimen.trim_view_thumb_height))
        trimHeight = styledAttrs.getDimensionPixelSize(R.styleable.TrimmerView_trimHeight, res.getDimensionPixelSize(R.dimen.trim_view_height))
        blackLineHeight = styledAttrs.getDimensionPixelSize(R.styleable.TrimmerView_blackLineHeight, res.getDimensionPixelSize(R.dimen.trim_view_black_line_height))
        rightPointerDrawable = styledAttrs.getDrawable(R.styleable.TrimmerView_rightPointerDrawable)
            ?: styledAttrs.resources.getDrawable(R.drawable.bg_trimmer_right_pointer, null)
        leftPointerDrawable = styledAttrs.getDrawable(R.styleable.TrimmerView_leftPointerDrawable)
            ?: styledAttrs.resources.getDrawable(R.drawable.bg_trimmer_left_pointer, null)
        playerLinePaint.color = styledAttrs.getColor(R.styleable.TrimmerView_playerLineColor, ContextCompat.getColor(context, R.color.white))
        borderDrawable = styledAttrs.getDrawable(R.styleable.TrimmerView_lineDrawable)
            ?: styledAttrs.resources.getDrawable(R.drawable.ic_trimmer_border_line, null)
        _cornerRadius = styledAttrs.getDimension(R.styleable.TrimmerView_cornerRadius, 0f)
        overlapWidth = styledAttrs.getDimensionPixelSize(R.styleable.TrimmerView_timelineOverlapWidth, 0)

        styledAttrs.recycle()

        gestureDetector = GestureDetector(context, TrimmerFlingListener(this))
    }

    /**
     * Children such as the loading view are drawn first, then thumbnails, overlays, pointers,
     * border and player line, so each later item paints over the earlier ones.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (durationUs == 0L) {
            return
        }

        if (scroller.computeScrollOffset()) {
            scrollX = scroller.currX
            notifyTrimChanged(this, fromUser = true)
        }

        // translate down
        canvas.translate(0f, paddingTop.toFloat())

        // Draw thumbs
        canvas.withSave {
            // Clips the thumbnails and both overlays to the rounded image area.
            clipPath(clipPath)
            // pull images into screen (in case if image width not fit screen exactly) and scroll
            // and for left pointer draw
            drawThumbs(canvas)

            // Left overlay runs from the on-screen start of the thumbnails (never below 0) to just
            // past the left pointer; the extra pixel at the bottom covers rounding of the
            // thumbnail edge.
            canvas.drawRect(
                max(imageAreaStart - scrollX, 0).toFloat(),
                baseLineY,
                leftThumbPos + imageAreaStart.toFloat() + overlapWidth,
                baseLineY + thumbHeight + 1,
                overlayPaint
            )

            drawProgress(canvas)
        }

        // Draw left border
        canvas.withTranslation(startX + leftThumbPos.toFloat(), baseLineY) {
            // The canvas origin is now the left pointer x, and leftPointerRect spans
            // -sideRectWidth..0, so the handle sits just outside the selection.
            leftPointerDrawable.setBounds(
                leftPointerRect.left,
                leftPointerRect.top - (borderPaint.strokeWidth / 2).toInt(),
                leftPointerRect.right,
                leftPointerRect.bottom + (borderPaint.strokeWidth / 2).toInt()
            )
            leftPointerDrawable.draw(this)
            // Vertical bar in the middle of the handle, blackLineHeight tall and centred on the
            // view height; baseLineY is subtracted because the canvas is already translated down
            // by it.
            drawLine(
                -sideRectWidth / 2f,
                viewHeight / 2 - blackLineHeight / 2 - baseLineY,
                -sideRectWidth / 2f,
                (viewHeight / 2 + blackLineHeight / 2 - baseLineY),
                borderPaint
            )
        }

        // Draw right border
        canvas.withTranslation(startX + rightThumbPos.toFloat(), baseLineY) {
            // Mirror of the left handle: rightPointerRect spans 0..sideRectWidth, so this handle
            // sits just outside the selection's right end.
            rightPointerDrawable.setBounds(
                rightPointerRect.left,
                rightPointerRect.top - (borderPaint.strokeWidth / 2).toInt(),
                rightPointerRect.right,
                rightPointerRect.bottom + (borderPaint.strokeWidth / 2).toInt()
            )

            rightPointerDrawable.draw(this)

            drawLine(
                sideRectWidth / 2f,
                viewHeight / 2 - blackLineHeight / 2 - baseLineY,
                sideRectWidth / 2f,
                (viewHeight / 2 + blackLineHeight / 2 - baseLineY),
                borderPaint
            )
        }

        // Half the stroke width above the strip, matching the stretch applied to the pointer
        // bounds.
        val cornerYPos = (baseLineY - borderPaint.strokeWidth / 2)

        // Top and bottom trim lines span exactly the selected part between the two pointers.
        borderDrawable.setBounds(
            startX + leftThumbPos,
            cornerYPos.roundToInt(),
            startX + rightThumbPos,
            ceil(cornerYPos + thumbHeight).toInt(),
        )
        // Draw top and bottom trim lines
        borderDrawable.draw(canvas)

        // Player position
        canvas.drawLine(
            lineBaseX + playerPos.toFloat(),
            baseLineY - ((trimHeight - thumbHeight) / 2),
            lineBaseX + playerPos.toFloat(),
            baseLineY - ((trimHeight - thumbHeight) / 2) + trimHeight,
            playerLinePaint
        )
    }

    /**
     * Right overlay from just before the right pointer to overlayRight; startOffset counts every
     * slot at full imageWidth, and overlayRight takes the larger of that end and the image area
     * end, capped at viewWidth.
     */
    private fun drawProgress(canvas: Canvas) {
        val startOffset = -scrollX + _thumbs.size * imageWidth
        val overlayRight = max(startOffset + imageAreaStart, imageAreaStart + imageAreaWidth).coerceAtMost(viewWidth)
        canvas.drawRect(
            rightThumbPos + startX.toFloat() - overlapWidth,
            baseLineY,
            overlayRight.toFloat(),
            baseLineY + thumbHeight + 1,
            overlayPaint
        )
    }

    // Image area is a piece of screen where thumbnails are drawn, may be smaller or equal to
    // screen width
    private fun drawThumbs(canvas: Canvas) {
        var left: Int
        var right: Int

        // Slot i starts i widths in, shifted left by scrollX and right by imageAreaStart; with
        // scrollX 100 and start 60, slot 2 starts at 120.
        for (i in _thumbs.indices) {
            left = -scrollX + i * imageWidth + imageAreaStart

            // Example: fraction 0.25 of 80 px draws a 20 px last slot.
            val width = if (i == _thumbs.lastIndex) {
                // Draw only part of the last image if video duration is not a multiplier of the image width
                (imageWidth * lastImageFraction).roundToInt()
            } else {
                imageWidth
            }

            right = left + width

            // Skips slots entirely off screen, so only visible thumbnails are drawn.
            if (right > 0 && left < viewWidth) {
                dstRect.set(left, baseLineY.roundToInt(), right, baseLineY.roundToInt() + thumbHeight)

                canvas.withSave {
                    // A slot whose bitmap has not loaded yet shows the last loaded bitmap in the
                    // list instead of staying empty.
                    var bitmap = _thumbs[i]

                    if (bitmap == null) {
                        bitmap = _thumbs.lastOrNull { it != null }
                        if (bitmap == null) {
                            bitmap = placeholderBitmap
                        }
                    }

                    val rectCenterX = dstRect.centerX().toFloat()
                    val rectCenterY = dstRect.centerY().toFloat()

                    // Clipping comes before rotate and scale, so the transformed bitmap cannot
                    // spill into neighbouring slots.
                    clipRect(dstRect)

                    rotate(
                        thumbsRotation.angle.toFloat(),
                        rectCenterX,
                        rectCenterY
                    )

                    // At rotation 0, imageRect matches a full slot and both factors are 1; at 90
                    // degrees, with imageWidth 0.8 of thumbHeight, both factors become 1.25.
                    scale(
                        imageRect.width() / dstRect.width(),
                        dstRect.height() / imageRect.height(),
                        rectCenterX,
                        rectCenterY
                    )

                    // Crop the bitmap to the aspect ratio of the destination rect
                    val bitmapHeight = bitmap.height.toDouble()
                    val bitmapWidth = bitmap.width.toDouble()
                    val dstHeight = dstRect.height().toDouble()
                    val dstWidth = dstRect.width().toDouble()

                    // Centre crop example: a 200x100 bitmap into an 80x100 slot gives a negative
                    // vertical fraction (top offset 0) and a horizontal fraction of 0.6, so
                    // leftOffset is 60 and the source is 60..140 by 0..100, which matches the
                    // 80:100 slot ratio.
                    val scaledImageHeight = bitmapHeight * dstWidth / bitmapWidth
                    val scaledImageWidth = bitmapWidth * dstHeight / bitmapHeight

                    val croppingVerticalFraction = (scaledImageHeight - dstHeight) / scaledImageHeight
                    val croppingHorizontalFraction = (scaledImageWidth - dstWidth) / scaledImageWidth

                    val topOffset = (bitmapHeight * croppingVerticalFraction / 2).coerceAtLeast(0.0)
                    val leftOffset = (bitmapWidth * croppingHorizontalFraction / 2).coerceAtLeast(0.0)

                    srcRect.set(
                        leftOffset.toInt(),
                        topOffset.toInt(),
                        (bitmapWidth - leftOffset).toInt(),
                        (bitmapHeight - topOffset).toInt()
                    )

                    drawBitmap(
                        bitmap,
                        srcRect,
                        dstRect,
                        bitmapPaint
                    )
                }
            }
        }
    }

    /**
     * Angles that are multiples of 180 keep the slot orientation; any other angle swaps width and
     * height.
     */
    private fun updateImageRect(rotation: Rotation) {
        val w: Float
        val h: Float

        if (rotation.angle % 180 == 0) {
            w = imageWidth.toFloat()
            h = thumbHeight.toFloat()
        } else {
            w = thumbHeight.toFloat()
            h = imageWidth.toFloat()
        }

        imageRect.set(0f, 0f, w, h)
    }

    /**
     * Width is taken straight from the spec size, and height is raised to at least thumbHeight
     * even if the spec is smaller.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height: Int = if (MeasureSpec.getSize(heightMeasureSpec) < thumbHeight) {
            thumbHeight
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            height
        )
    }

    /**
     * Example: viewWidth 1000, sideRectWidth 40, borderMargin 20 and thumbHeight 100 leave 880 px,
     * giving imageWidth 80, 11 images, an 880 px area and a start of 60.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewHeight = h
        viewWidth = w

        imageWidth = (thumbHeight * 0.8f).roundToInt()
        updateImageRect(thumbsRotation)

        // Calculate image area that is a piece of screen between left and and right pointers
        val imagesTotalWidth =
            viewWidth - (sideRectWidth + borderMargin) * 2

        // How many thumbnails could be placed on an available screen area
        imagesPerScreen = imagesTotalWidth / imageWidth

        // Actual available for thumbs screen area. Could be smaller or equal to view width
        imageAreaWidth = imagesPerScreen * imageWidth
        imageAreaStart = (viewWidth - imageAreaWidth) / 2
        imageAreaEnd = imageAreaStart + imageAreaWidth

        // The handle drawable is capped to thumbHeight and centred vertically on the strip; both
        // pointers share these top and bottom values.
        var rightPointerMinHeight = rightPointerDrawable.intrinsicHeight

        if (rightPointerMinHeight > thumbHeight) {
            rightPointerMinHeight = thumbHeight
        }

        val rightSourceTop = (thumbHeight - rightPointerMinHeight) / 2
        val rightSourceBottom = rightPointerMinHeight + rightSourceTop

        leftPointerRect = Rect(
            -sideRectWidth,
            rightSourceTop,
            0,
            rightSourceBottom
        )
        rightPointerRect = Rect(
            0,
            rightSourceTop,
            sideRectWidth,
            rightSourceBottom
        )
        // Touch zone of the player line, sideRectWidth wide and centred on the line.
        lineRect = Rect(
            -sideRectWidth / 2,
            0,
            sideRectWidth / 2,
            thumbHeight
        )

        // Resets the selection to the whole track and the player to its start, overwriting
        // positions from any earlier setParams.
        startX = imageAreaStart
        endX = imageAreaEnd
        trackWidth = imageAreaEnd - imageAreaStart
        maxSelection = trackWidth
        leftThumbPos = 0
        rightThumbPos = trackWidth

        playerPos = 0

        lineBaseX = imageAreaStart
        rightEdge = imageAreaEnd
        innerWidth = imageAreaEnd - imageAreaStart
        minSelection = trackWidth / 4

        // Reports the thumbnail pixel size and count per screen so thumbnails can be produced at
        // that size.
        actionCallback?.onThumbParamsChanged(
            ThumbParams(
                imageWidth = imageWidth,
                imageHeight = thumbHeight,
                imagesCountPerScreen = imagesPerScreen,
            )
        )

        // The cast relies on the view having been added to this FrameLayout by
        // setThumbAnimationView.
        thumbAnimationView?.let { view ->
            (view.layoutParams as LayoutParams).apply {
                width = imageAreaWidth
                height = thumbHeight
                view.layoutParams = this
            }
        }

        clipPath.reset()
        clipPath.addRoundRect(
            imageAreaStart.toFloat(), baseLineY, imageAreaEnd.toFloat(), baseLineY + thumbHeight, _cornerRadius, _cornerRadius, Path.Direction.CW
        )
    }

    /**
     * Subtracts the scrolled time, then scales by innerWidth; 7000 ms with 5 s scrolled on a 10 s,
     * 800 px screen gives 160 px.
     */
    fun setPlayerPosition(positionMs: Long) {
        if (params == null) {
            return
        }

        val microTimeFromZero = positionMs * 1000L - (durationUs * (scrollX.toDouble() / totalWidth)).roundToLong()
        val stickerNewPos = microTimeFromZero.toDouble() / videoDuration * innerWidth
        playerPos = stickerNewPos.roundToInt()
        invalidate()
    }

    fun setThumbAnimationView(animationView: View) {
        thumbAnimationView = animationView
        // The view becomes a child, so dispatchDraw's super call draws it beneath the trimmer
        // graphics.
        addView(animationView)
    }

    fun setTrimmerState(isDefaultState: Boolean) {
        val backgroundColor = if (isDefaultState) defaultColor else errorColor
        cursorPaint.color = backgroundColor
        // The empty state array selects the drawable's default look, and state_activated selects
        // its error look.
        borderDrawable.setState(if (isDefaultState) intArrayOf() else intArrayOf(android.R.attr.state_activated))
        borderPaint.color = lineColor
        leftPointerDrawable.setDrawableColor(backgroundColor)
        rightPointerDrawable.setDrawableColor(backgroundColor)
        invalidate()
    }

    /**
     * Returns true for every event once a duration is set, so the view keeps receiving the rest of
     * the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (durationUs == 0L) {
            return false
        }

        if (event != null) {
            // Every event reaches the fling detector before the mode handling below.
            gestureDetector.onTouchEvent(event)

            when (event.action) {
                // The final report on release is sent with fromUser false, after the mode is
                // cleared.
                MotionEvent.ACTION_UP -> {
                    mode = MODE_NONE
                    notifyTrimChanged(this, fromUser = false)
                    invalidate()
                }

                // Hit tests run in order line, left pointer, right pointer, so where zones overlap
                // the player line wins; a touch outside all three scrolls the strip.
                MotionEvent.ACTION_DOWN -> {
                    if (mode == MODE_NONE) {
                        val touchX = event.getX(0).roundToInt()
                        if (isInRange(lineRect, touchX, lineBaseX + playerPos)) {
                            mode = MODE_LINE
                        } else if (isInRange(leftPointerRect, touchX, startX + leftThumbPos)) {
                            mode = MODE_LEFT
                            playerPos = leftThumbPos
                        } else if (isInRange(rightPointerRect, touchX, startX + rightThumbPos)) {
                            mode = MODE_RIGHT
                            playerPos = rightThumbPos
                        } else {
                            mode = MODE_MOVE
                        }

                        notifyTrimChanged(this, fromUser = true)
                        invalidate()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Delta from the previous event's x, including the ACTION_DOWN that started
                    // the gesture.
                    val x = event.x - lastTouchX
                    when (mode) {
                        // Example with right 600, maxSelection 400 and minSelection 80: dragging
                        // left to 150 is raised to 200, and dragging it to 550 is lowered to 520.
                        MODE_LEFT -> {
                            leftThumbPos = leftThumbPos + x.roundToInt()
                            // No space for left pointer, stick to 0
                            leftThumbPos = if (leftThumbPos < 0) {
                                0
                                // Don't exceed maximum selection
                            } else if (leftThumbPos < rightThumbPos - maxSelection) {
                                rightThumbPos - maxSelection
                                // Keep minimum selection
                            } else if (leftThumbPos > rightThumbPos - minSelection) {
                                rightThumbPos - minSelection
                            } else leftThumbPos
                            playerPos = leftThumbPos
                            notifyTrimChanged(this, fromUser = true)
                            invalidate()
                        }

                        // Minimum width is checked first, then maximum width capped at trackWidth,
                        // and finally the track end alone.
                        MODE_RIGHT -> {
                            rightThumbPos = rightThumbPos + x.roundToInt()
                            rightThumbPos =
                                if (rightThumbPos < leftThumbPos + minSelection) {
                                    leftThumbPos + minSelection
                                } else if (rightThumbPos > leftThumbPos + maxSelection) {
                                    min(leftThumbPos + maxSelection, trackWidth)
                                } else {
                                    // No space for right pointer
                                    if (rightThumbPos > trackWidth) {
                                        trackWidth
                                    } else rightThumbPos
                                }
                            playerPos = rightThumbPos
                            notifyTrimChanged(this, fromUser = true)
                            invalidate()
                        }

                        // A line drag moves only the playback position; the selection stays
                        // unchanged.
                        MODE_LINE -> {
                            playerPos += x.roundToInt()
                            // Keep player line between the pointers
                            playerPos = min(max(playerPos, leftThumbPos), rightThumbPos)

                            notifyTrimChanged(this, fromUser = true)
                            invalidate()
                        }

                        MODE_MOVE -> {
                            // Subtracting the delta makes the thumbnails follow the finger, and
                            // the result is clamped to 0..maxScroll.
                            scrollX -= x.roundToInt()
                            scrollX = min(max(scrollX, 0), maxScroll)
                            notifyTrimChanged(this, fromUser = true)
                            invalidate()
                        }
                    }
                }
            }

            lastTouchX = event.x
        }

        return true
    }


    /**
     * Both ends are inclusive, and the rect is shifted by the handle or line x.
     */
    private fun isInRange(rect: Rect, touchX: Int, offset: Int): Boolean {
        return touchX >= rect.left + offset && touchX <= rect.right + offset
    }

    data class ThumbParams(
        val imageWidth: Int,
        val imageHeight: Int,
        val imagesCountPerScreen: Int
    )

    /**
     * onRangeChanged reports milliseconds in whole-video time, with scrolled time already added.
     */
    interface ActionCallback {
        fun onThumbParamsChanged(params: ThumbParams)
        fun onRangeChanged(range: Range<Long>, position: Long, isScrolling: Boolean)
    }

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_LEFT = 1
        private const val MODE_RIGHT = 2
        private const val MODE_LINE = 3
        private const val MODE_MOVE = 4

        /**
         * Example: durationUs 30 s, totalWidth 2400 and scrollX 400 give 5 s of scroll; on an 800
         * px, 10 s track, left 160 and right 640 report 7000..13000 ms, with the position clamped
         * into that range.
         */
        fun notifyTrimChanged(view: TrimmerView, fromUser: Boolean, notifyListener: Boolean = true) = with(view) {
            val scrollMicroSec = (durationUs * (scrollX.toDouble() / totalWidth)).roundToLong()
            val leftMicroSec = (leftThumbPos.toDouble() / trackWidth * videoDuration).roundToLong()
            val rightMicroSec = (rightThumbPos.toDouble() / trackWidth * videoDuration).roundToLong()
            val positionMicroSec = min(
                max((playerPos.toDouble() / trackWidth * videoDuration).roundToLong(), leftMicroSec),
                rightMicroSec
            )

            val leftTimeMs = TimeUnit.MICROSECONDS.toMillis(leftMicroSec + scrollMicroSec)
            val rightTimeMs = TimeUnit.MICROSECONDS.toMillis(rightMicroSec + scrollMicroSec)

            // With notifyListener false the values are computed but nothing is reported.
            if (notifyListener) {
                actionCallback?.onRangeChanged(
                    range = Range(leftTimeMs, rightTimeMs),
                    position = TimeUnit.MICROSECONDS.toMillis(positionMicroSec + scrollMicroSec),
                    fromUser
                )
            }
        }
    }
}
