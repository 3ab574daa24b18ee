/*
 * Collects independent editor helpers. They cover view and text styling, copying and timing of
 * timeline data, placement of overlay objects, blur masks drawn into alpha-only bitmaps, and
 * probing of image headers. The functions keep no shared state. setDragMode and getDragMode share
 * one view tag key. createBlurMaskBitmap hands its new bitmap to drawBlurMask. The two image-probe
 * entry points make the stream markable and then pass it to their ...FromParsers loops, which try
 * each parser in list order. The multifile annotations let other files with the same JvmName merge
 * into one Java facade class.
 */
@file:JvmMultifileClass
@file:JvmName("EditorExtensionsKt")

package app.editor.util

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.ParcelUuid
import android.provider.MediaStore
import android.provider.Settings
import android.text.Layout
import android.text.Spannable
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.veui.data.captions.Segment
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.ChainStyle
import com.fenriro.sdk.veui.ui.interaction.InterestSize
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.selrevel.R

import app.editor.drafts.TimeLineEntryPosition
import app.editor.listeners.RoundedBackgroundSpan
import app.editor.model.EditorSessionHelper
import app.editor.network.StickersApi
import gl.render.FadeEffect
import gl.render.Identifiable
import app.jallalio.animation.ViewScaleAnimatorListener
import app.timeline.SpeedTimedEffect
import app.timeline.TimedEffect
import app.ui.anim.accelerateInterpolator
import app.ui.builder.load.ImageTypeReader
import app.ui.builder.load.OrientationReader
import app.ui.builder.load.StreamOrientationReader
import app.ui.builder.load.StreamTypeReader
import app.ve.timeline.SpeedTimeMapper

import java.io.IOException
import java.io.InputStream
import java.util.Stack
import java.util.UUID

import kotlin.math.min

/**
 * POP_BACK_STACK_INCLUSIVE pops the entry with this tag together with every entry above it. The
 * result is false when nothing was popped, for example when no entry has the tag.
 */
fun FragmentManager.popFragmentByTag(tag: String): Boolean {
    return this.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * The animation starts from the view's current scaleY, so it continues smoothly from any earlier
 * scale. The animator is only built and returned, and the caller must call start(). The update
 * listener writes each animated value back to the view.
 */
fun View.animateScale(targetScale: Float): ValueAnimator {
    return ValueAnimator.ofFloat(this.scaleY, targetScale).apply {
        interpolator = accelerateInterpolator
        addUpdateListener(ViewScaleAnimatorListener(this@animateScale))
    }
}

/**
 * Sets text shadow to the [EditText] using [RoundedBackgroundSpan].
 *
 * @param colorRes a color resource id used by the background span.
 * @param paddingPx horizontal paddings of the background, also used as the shadow layer radius.
 * @param radiusPx radius passed to [RoundedBackgroundSpan].
 */
fun EditText.setTextShadow(@ColorRes colorRes: Int, paddingPx: Float, radiusPx: Float) {
    // The resource is resolved against the view's own context, so theme-dependent colors follow
    // that context.
    val color = ContextCompat.getColor(context, colorRes)
    val roundedBackgroundSpan = RoundedBackgroundSpan(color, this, paddingPx, radiusPx)

    // Remove previously set background spans before setting the new one.
    val spans =
        text.getSpans(0, text.length, RoundedBackgroundSpan::class.java) as Array<RoundedBackgroundSpan>
    // Without this removal, each call would stack another background span over the old ones, and
    // earlier colors or paddings would still be drawn.
    for (span in spans) {
        text.removeSpan(span)
    }

    // The span covers the whole current text. With EXCLUSIVE_INCLUSIVE, text typed at the end
    // extends the span, so new characters also get the background.
    text.setSpan(roundedBackgroundSpan, 0, length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    // Transparent shadow layer with the padding as its radius
    setShadowLayer(paddingPx, 0f, 0f, Color.TRANSPARENT)
}

/**
 * fromMs fills two parameters and getDurationMs() fills three. localUri is also passed twice. The
 * effect is typed TRACK, has FadeEffect.NONE and carries the track's title and artist.
 */
fun TrackData.toMusicEffect(): EditorMusicEffect {
    return EditorMusicEffect(
        ParcelUuid(id),
        localUri,
        getDurationMs(),
        fromMs,
        fromMs,
        1.0f,
        0,
        localUri,
        getDurationMs(),
        null,
        FadeEffect.NONE,
        title,
        getDurationMs(),
        null,
        MusicEffectType.TRACK,
        artist
    )
}

/**
 * Set optimal text format (items size, padding, etc) for the given text.
 * @param newText String representing new text
 */
fun EditText.applyAdaptiveTextSize(newText: CharSequence?) {
    // Length buckets: up to 16 characters or null gives SIZE1, 17–22 gives SIZE2, 23–30 gives
    // SIZE3, 31–40 gives SIZE4, and anything longer falls back to SIZE1. For example, 25
    // characters selects SIZE3.
    val interestSize = when {
        newText == null || newText.length <= 16 -> InterestSize.SIZE1
        newText.length <= 22 -> InterestSize.SIZE2
        newText.length <= 30 -> InterestSize.SIZE3
        newText.length <= 40 -> InterestSize.SIZE4
        else -> InterestSize.SIZE1
    }
    // When the context is null, both dimensions fall back to 0.
    val textSize = context?.resources?.getDimensionPixelSize(interestSize.textSizeResId) ?: 0
    val padding = context?.resources?.getDimensionPixelOffset(interestSize.paddingResId) ?: 0
    this.setTextSizeIfChanged(textSize.toFloat())
    // Only the top and bottom padding change, and the horizontal padding is kept as it is.
    this.setPadding(
        this.paddingLeft,
        padding,
        this.paddingRight,
        padding
    )
    // Each compound drawable becomes a square the size of the text. setCompoundDrawables is then
    // needed because it keeps these manual bounds, and null slots stay null. The array holds left,
    // top, right and bottom in that order.
    this.compoundDrawables.map {
        it?.setBounds(0, 0, textSize, textSize)
        it
    }.let {
        setCompoundDrawables(
            it[0],
            it[1],
            it[2],
            it[3]
        )
    }
}

/*
* Poll specific bindings
* */
fun EditText.applyPollTextSize(newText: CharSequence?) {
    // Text of four characters or fewer gets the larger poll size. Null and longer text get the
    // smaller size.
    val interestSize = when {
        newText != null && newText.toString().length <= 4 -> R.dimen.interaction_poll_max_text_size
        else -> R.dimen.interaction_poll_min_text_size
    }
    val textSize = context?.resources?.getDimensionPixelSize(interestSize) ?: 0
    this.setTextSizeIfChanged(textSize.toFloat())
}

/*
* Apply chain style for the passed view ids.
* */
fun ConstraintLayout.applyChainStyle(
    chainType: ChainStyle,
    parentId: Int,
    anchorId: Int,
    ids: IntArray
) {
    // The when over ChainStyle is exhaustive, so adding a new style breaks compilation until a
    // mapping is added here.
    val chainStyleType = when (chainType) {
        ChainStyle.PACKED -> ConstraintSet.CHAIN_PACKED
        ChainStyle.SPREAD -> ConstraintSet.CHAIN_SPREAD
        ChainStyle.SPREAD_INSIDE -> ConstraintSet.CHAIN_SPREAD_INSIDE
    }
    val set = ConstraintSet()
    // Cloning first keeps every existing constraint of the layout, so only the chained views are
    // changed.
    set.clone(this@applyChainStyle)
    // The chain runs from the left edge of parentId to the right edge of anchorId. Passing null
    // weights leaves all views unweighted.
    set.createHorizontalChain(
        parentId,
        ConstraintSet.LEFT,
        anchorId,
        ConstraintSet.RIGHT,
        ids,
        null,
        chainStyleType
    )
    set.applyTo(this@applyChainStyle)
    // Any ConstraintSet stored on the layout is cleared, so it is not applied over the constraints
    // just set. requestLayout then remeasures with the new constraints.
    this@applyChainStyle.setConstraintSet(null)
    this@applyChainStyle.requestLayout()
}

/**
 * Each entry becomes a new TimeLineEntryPosition, so later changes to the copy do not affect the
 * source list.
 */
fun ArrayList<TimeLineEntryPosition>.copyPointList(): ArrayList<TimeLineEntryPosition> {
    val result = arrayListOf<TimeLineEntryPosition>()
    this.forEach {
        result.add(TimeLineEntryPosition(it.startPosition, it.endPosition, it.colorInt))
    }
    return result
}

/**
 * toList walks the stack from bottom to top, and addAll pushes in that same order. The copy
 * therefore keeps the original top element on top, and every inner list is copied deeply.
 */
fun Stack<ArrayList<TimeLineEntryPosition>>.copyPointStack(): Stack<ArrayList<TimeLineEntryPosition>> {
    val l = this.toList().map {
        it.copyPointList()
    }.toCollection(arrayListOf())
    return Stack<ArrayList<TimeLineEntryPosition>>().apply { addAll(l) }
}

fun createCoordinatesParams(
    x: Float = -1f,
    y: Float = -1f,
    initialWidth: Int,
    initialHeight: Int,
    videoSize: Size,  // Enter X & Y where you need to center an object, otherwise center automatically
    initialScale: Float = 1f,  // Couple with initialWidth to make an object adoptable for videoSize
    initialRotation: Float = 0f
): ObjectEffectCoordinatesParams {
    // An object occupies 80% of the video width, leaving 10% on each side
    val preferredWidth = videoSize.width * 0.8f
    // Worked example with a 1000x500 video, initialWidth 1000, initialHeight 200 and scale 1.
    // preferredWidth is 800 and newX is (800−1000)/2 = −100. The returned x is −100 + 100 = 0.
    val newX = if (x == -1f) (preferredWidth - initialWidth) / 2 else x
    // A negative newX means the object is wider than preferredWidth, so it is scaled down to fit.
    // In the example, scaleFactor is 800/(1000·1) = 0.8, so the final scale is 0.8. A zero width
    // or zero scale skips this step to avoid division by zero.
    val scaleFactor = if (newX < 0 && initialWidth != 0 && initialScale != 0f) {
        preferredWidth / (initialWidth * initialScale)
    } else 1f
    // A y of −1 centers the object vertically. In the example, (500−200)/2 gives 150.
    val newY = if (y == -1f) (videoSize.height - initialHeight).toFloat() / 2 else y
    return ObjectEffectCoordinatesParams(
        newX + videoSize.width * 0.1f,
        newY,
        initialWidth.toFloat(),
        initialHeight.toFloat(),
        (initialScale * scaleFactor),
        initialRotation
    )
}

/**
 * Only text effects count. They do when the effect itself or its appearance parameters are flagged
 * as captions.
 */
fun ObjectEffect.isAnimatedEffect(): Boolean {
    return this is ObjectEffect.TextEffect && (isCaption || appearanceParams.isCaption)
}

fun isValidSize(newWidth: Int, newHeight: Int): Boolean {
    // Int.MIN_VALUE on either side is rejected, and otherwise only the upper bounds (512 wide, 384
    // high) are checked. Zero and negative values other than Int.MIN_VALUE pass.
    return newWidth != Int.MIN_VALUE && newHeight != Int.MIN_VALUE && newWidth <= 512 && newHeight <= 384
}

/**
 * When others is false, the receiver itself is returned. When it is true, a new array holds the
 * receiver's elements followed by elements.
 */
fun <T> Array<T>.concatArrays(others: Boolean, elements: Array<T>): Array<T> {
    return if (others) {
        this + elements
    } else this
}

/**
 * The end is the timeline start plus the effect duration, in milliseconds.
 */
val ObjectEffect.effectEndMs: Long get() = startOnTimelineMs + effectDurationMs

/**
 * The duration is always recomputed from normalSpeedEffectDurationMs and not from the current
 * duration. Repeated calls therefore do not compound earlier speed changes. All other fields are
 * copied unchanged.
 */
fun EditorMusicEffect.withSpeedEffects(speedEffects: List<SpeedTimedEffect>) = copy(
    effectDurationMs = SpeedTimeMapper.mapDuration(
        speedEffects,
        normalSpeedEffectDurationMs,
        startOnTimelineMs
    )
)

/**
 * Move the element the end of the mutable set.
 */
fun <T> MutableSet<T>.moveToEnd(element: T) {
    // In an insertion-ordered set such as LinkedHashSet, removing and then re-adding moves the
    // element to the end. If the element is absent, it is simply appended.
    remove(element)
    add(element)
}

/**
 * The call is forwarded directly to searchStickers, with a default limit of 50. Exceptions from
 * the API propagate to the caller.
 */
suspend fun StickersApi.searchStickersOrDefault(
    query: String,
    page: Int,
    language: String,
    limit: Int = 50
) = this.searchStickers(query, page, language, limit)

/**
 * The call is forwarded directly to fetchTrendingStickers, with a default limit of 50. Exceptions
 * propagate.
 */
suspend fun StickersApi.fetchTrendingStickersOrDefault(
    page: Int,
    language: String,
    limit: Int = 50
) = this.fetchTrendingStickers(page, language, limit)

fun View.setDragMode(dragMode: TimelineEffectsContainerView.DragMode?) {
    // The mode is stored under a fixed tag key that getDragMode reads. Passing null clears it.
    setTag(R.id.tag_timeline_drag_mode, dragMode)
}

fun TextView.setTextSizeIfChanged(textSizePx: Float) {
    // Both values are in pixels. setTextSize is called only when the size differs, which avoids
    // redundant updates.
    if (this.textSize != textSizePx) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }
}

fun Activity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A "package" URI with this app's package name makes the settings screen open the details
        // page of this app.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/**
 * This is the counterpart of resetEditText. It also requests focus so the user can type at once.
 */
fun EditText.enableEditing() {
    isEnabled = true
    isCursorVisible = true
    requestFocus()
}

fun List<Segment>.getCaptionsDurationMs(): Long {
    return if (isEmpty()) {
        0
    } else {
        // Duration runs from the first segment's start to the last segment's end, so the list must
        // be in time order. An empty list gives 0.
        last().endMs - first().startMs
    }
}

fun List<Segment>.getCaptionsText(): String {
    // Segment words are joined with single spaces.
    return joinToString(" ") { it.word }
}

fun Drawable.setDrawableColor(color: Int) {
    // Only shape, gradient and plain color drawables are tinted. Any other drawable type is left
    // unchanged without an error.
    when (this) {
        is ShapeDrawable -> paint.color = color
        is GradientDrawable -> setColor(ColorStateList.valueOf(color))
        is ColorDrawable -> this.color = color
    }
}

/**
 * The call is forwarded to the session. propositionDurationMs defaults to 1f.
 */
fun isTimeEffectAllowedOrDefault(
    session: EditorSessionHelper,
    timestampMs: Long,
    propositionDurationMs: Float = 1f
) = session.isTimeEffectAllowed(timestampMs, propositionDurationMs)

fun checkArgument(expression: Boolean, errorMessage: String) {
    // A failed check throws IllegalArgumentException with the given message.
    if (!expression) {
        throw IllegalArgumentException(errorMessage)
    }
}

fun List<Identifiable>.containsUuid(uuid: UUID): Boolean {
    // This is a linear scan that stops at the first matching uuid.
    return any { identifiable -> identifiable.uuid == uuid }
}

fun createBlurMaskBitmap(
    width: Int,
    height: Int,
    coordinates: ObjectEffectCoordinatesParams,
    type: ObjectEffect.BlurEffect.ShapeType
): Bitmap {
    // ALPHA_8 stores only coverage. The mask is therefore fully opaque inside the shape and
    // transparent elsewhere.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
    bitmap.drawBlurMask(coordinates, type)
    return bitmap
}

fun Bitmap.drawBlurMask(
    coordinates: ObjectEffectCoordinatesParams,
    type: ObjectEffect.BlurEffect.ShapeType
) {
    val paint = Paint().apply {
        color = Color.WHITE
    }

    val canvas = Canvas(this)
    // Clearing first means a reused bitmap holds no old shapes before the new one is drawn.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

    when (type) {
        is ObjectEffect.BlurEffect.ShapeType.Circle -> {
            // The circle fits inside the box and is centered in it. With x=10, y=20, width 100 and
            // height 60, the center is (60, 50) and the radius is 30.
            val radius = min(coordinates.width, coordinates.height) / 2f
            canvas.drawCircle(
                coordinates.x + (coordinates.width / 2),
                coordinates.y + (coordinates.height / 2),
                radius,
                paint
            )
        }

        is ObjectEffect.BlurEffect.ShapeType.Square -> {
            // The square uses the shorter side and is anchored at the box's top-left corner. With
            // the same box, it spans (10, 20) to (70, 80).
            val side = min(coordinates.width, coordinates.height)
            val rect = RectF(
                coordinates.x,
                coordinates.y,
                coordinates.x + side,
                coordinates.y + side
            )
            canvas.drawRect(rect, paint)
        }
    }
}

fun Stack<out TimedEffect<*>>.findEffectByUuid(uuid: UUID): TimedEffect<*>? {
    // The search starts at the bottom of the stack and returns the first match, or null when none
    // matches.
    return firstOrNull { effect -> effect.uuid == uuid }
}

fun EditText.resetEditText() {
    // This is the counterpart of enableEditing. It hides the cursor, clears the hint and ends any
    // pending composition from the input method.
    isCursorVisible = false
    hint = ""
    clearComposingText()
}

fun View.getDragMode(): TimelineEffectsContainerView.DragMode? {
    // The safe cast returns null when the tag is absent or holds another type.
    return getTag(R.id.tag_timeline_drag_mode) as? TimelineEffectsContainerView.DragMode?
}

fun Context.getInputMethodManager(): InputMethodManager {
    return getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

fun TextView.getLayoutAlignment(): Layout.Alignment {
    // ALIGN_NORMAL and ALIGN_OPPOSITE follow the paragraph direction, so "start" and "end" map to
    // them.
    return when (textAlignment) {
        View.TEXT_ALIGNMENT_GRAVITY -> {
            // The whole gravity value is compared with each constant, without masking out the
            // vertical bits. A combined value such as CENTER therefore falls through to
            // ALIGN_NORMAL.
            when (gravity) {
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
                Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }

        View.TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
        View.TEXT_ALIGNMENT_VIEW_START -> Layout.Alignment.ALIGN_NORMAL
        View.TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
        View.TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
        View.TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
        else -> Layout.Alignment.ALIGN_NORMAL
    }
}

@Throws(IOException::class)
fun getImageOrientation(
    handlers: List<ImageHeaderParser>,
    imageStream: InputStream?,
    byteArrayPool: ArrayPool
): Int {
    // A null stream gives UNKNOWN without consulting any parser.
    if (imageStream == null) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION
    }
    var toRestore: InputStream = imageStream
    // Parsers need mark and reset so that each one can read from the same starting point. Streams
    // without mark support are wrapped in a buffered stream backed by the pool.
    if (!toRestore.markSupported()) {
        toRestore = RecyclableBufferedInputStream(toRestore, byteArrayPool)
    }

    // Mark the current position, and read and reset the buffer after each call to getOrientation
    toRestore.mark(5242880)
    // The same marked stream goes to every parser through the reader. The reader also gets the
    // pool for its temporary buffers.
    return getOrientationFromParsers(handlers, StreamOrientationReader(toRestore, byteArrayPool))
}

@Throws(IOException::class)
fun getOrientationFromParsers(
    imageHeaderParsers: List<ImageHeaderParser>,
    orientationReader: OrientationReader
): Int {
    val size = imageHeaderParsers.size
    // The list order sets priority, and the first parser that reports a known orientation wins. An
    // empty list or no match gives UNKNOWN. An IOException from any parser stops the loop and
    // propagates.
    for (i in 0 until size) {
        val parser = imageHeaderParsers[i]
        val orientation = orientationReader.getOrientation(parser)
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
            return orientation
        }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION
}

@Throws(IOException::class)
fun getImageType(
    handlers: List<ImageHeaderParser>,
    imageStream: InputStream?,
    byteArrayPool: ArrayPool
): ImageHeaderParser.ImageType {
    // A null stream gives ImageType.UNKNOWN without consulting any parser.
    if (imageStream == null) {
        return ImageHeaderParser.ImageType.UNKNOWN
    }
    var toRestore: InputStream = imageStream
    // This wrapping works as in getImageOrientation, so each parser can reset to the marked start.
    if (!toRestore.markSupported()) {
        toRestore = RecyclableBufferedInputStream(toRestore, byteArrayPool)
    }

    // Mark the current position, and read and reset the buffer after each call to getType
    toRestore.mark(5242880)
    // Unlike the orientation path, this reader is built from the stream alone.
    return getImageTypeFromParsers(handlers, StreamTypeReader(toRestore))
}

@Throws(IOException::class)
fun getImageTypeFromParsers(
    imageHeaderParsers: List<ImageHeaderParser>,
    reader: ImageTypeReader
): ImageHeaderParser.ImageType {
    val size = imageHeaderParsers.size
    // The first parser that returns a known type wins. An empty list or no match gives UNKNOWN,
    // and an IOException propagates.
    for (i in 0 until size) {
        val parser = imageHeaderParsers[i]
        val type = reader.getType(parser)
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

fun Uri?.isMediaContentUri(): Boolean {
    // A null receiver gives a null scheme, so the result is false. The URI must use the content
    // scheme and belong to the MediaStore authority.
    return this?.scheme == ContentResolver.SCHEME_CONTENT &&
            this?.authority == MediaStore.AUTHORITY
}
