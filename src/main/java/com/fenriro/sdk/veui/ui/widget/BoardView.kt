/*
 * Places and moves the visual views for video object effects (text, stickers, interactions and
 * blurs) over a viewport area of the board, and converts between screen pixels and video-pixel
 * coordinates. setEffects diffs the given effect set against the children, which are matched
 * through the effect stored in each view's tag, then creates, updates or removes views and
 * restacks them by creation time. Both screenViewport and onActionCallback must be set before
 * views are built, because sizes and positions are scaled between the viewport and
 * ActionCallback.videoSize. Touch gestures on each view move, scale and rotate it, drag it onto
 * the delete icon, and report every change back through ActionCallback.
 */
package com.fenriro.sdk.veui.ui.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.gl.Viewport
import app.media.effects.ImageLoader
import android.animation.Animator
import app.ui.anim.fadeTo
import app.ui.anim.playAnimatorsTogether
import app.ui.anim.resolveAttrResourceId
import app.camera.control2.booleanToInt
import app.editor.listeners.BoardBackgroundAnimator
import app.editor.listeners.BoardTouchListener
import app.blur.gesture.BlurEffectView
import app.view.gesture.GestureDetector2
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.selrevel.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Is used to control object effect positioning on canvas.
 */
internal class BoardView constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {

        /**
         * Restarts the board background fade from whatever color is showing now, so a press
         * released mid-fade reverses without a jump; the target is picked from backgroundColors
         * through booleanToInt, where index 1 holds the pressed color set in init.
         */
        private fun BoardView.animateBackgroundColor(pressed: Boolean) {
            val prevColor = backgroundColorAnimator.animatedValue as Int
            val color = backgroundColors[pressed.booleanToInt()]
            backgroundColorAnimator.cancel()
            backgroundColorAnimator.setIntValues(prevColor, color)
            backgroundColorAnimator.start()
        }

        /**
         * Does nothing when the delete button was turned off by the styled attribute; otherwise
         * cancels any running fade first so two fades never fight over the icon's alpha.
         */
        private fun BoardView.animateDeleteButton(enable: Boolean) {
            if (!deleteEnabled) {
                return
            }
            deleteAnimator?.cancel()
            val alpha = if (enable) 1f else 0f
            deleteAnimator = playAnimatorsTogether(arrayOf<Animator>(
                    editorBoardDeleteImage.fadeTo(alpha)
            ), 250, onAnimationStart = {
                if (enable) {
                    editorBoardDeleteImage.visibility = View.VISIBLE
                }
            }, onAnimationEnd = {
                if (!enable) {
                    // INVISIBLE, not GONE, keeps the icon's place in the layout after it fades
                    // out.
                    editorBoardDeleteImage.visibility = View.INVISIBLE
                }
            })
        }

        /**
         * Each effect view gets its own BoardTouchListener and its own OnMoveGestureListener, so
         * gesture state such as the delete-area flag is kept per view.
         */
        private fun BoardView.attachTouchListener(view: View) {
            view.setOnTouchListener(
                    BoardTouchListener(
                            this,
                            GestureDetector2(
                                    OnMoveGestureListener(
                                            view
                                    ),
                                    GestureDetector2.ActionConfig()
                            )
                    )
            )
        }

        /**
         * Converts a view placed on the screen viewport into effect coordinates of the video.
         */
        private fun BoardView.createCoordinatesParams(
            viewportSize: Viewport,
            viewWidth: Int,
            viewHeight: Int,
            x: Float,
            y: Float,
            scale: Float,
            rotation: Float
        ): ObjectEffectCoordinatesParams {
            // Inverse of applyCoordinates: view pixels are scaled to video pixels, then shifted by
            // half the amount the board is larger than the viewport, in video units. Example:
            // video 1920 wide, viewport 960, board 1080: xTranslation = 1080*2 - 1920 = 240, so
            // view x 240 becomes 240*2 + 120 = 600.
            val veSize = requireActionCallback.videoSize
            val videoWidth = veSize.width.toFloat()
            val videoHeight = veSize.height.toFloat()
            val viewportWidth = viewportSize.width.toFloat()
            val viewportHeight = viewportSize.height.toFloat()
            val xTranslation = this.width * videoWidth / viewportWidth - videoWidth
            val yTranslation = this.height * videoHeight / viewportHeight - videoHeight
            return ObjectEffectCoordinatesParams(
                x * videoWidth / viewportWidth + xTranslation / 2f,
                y * videoHeight / viewportHeight + yTranslation / 2f,
                viewWidth * videoWidth / viewportWidth,
                viewHeight * videoHeight / viewportHeight,
                scale,
                rotation
            )
        }

        /**
         * Removes views that not in [effects] set.
         */
        private fun BoardView.removeStaleViews(
            views: Sequence<View>,
            effects: Set<ObjectEffect?>
        ) {
            // The children sequence is copied to a list first, so removing views does not disturb
            // the iteration.
            views.toList().let { list ->
                for (view in list) {
                    // The delete icon has no effect tag and must survive; any other child whose
                    // tag is missing or not in effects is removed.
                    if (view.id != editorBoardDeleteImage.id) {
                        getEffectOf(view).let { effect ->
                            if (!effects.contains(effect)) {
                                removeView(view)
                            }
                        }
                    }
                }
            }
        }

        private fun BoardView.setTextEffect(effect: ObjectEffect.TextEffect) {
            val textView = children.firstOrNull { view ->
                getEffectOf(view) == effect
            } as? ImageView
            // An empty text counts as a deletion: the view is dropped and the callback is told,
            // the same as dragging the effect onto the delete icon.
            if (effect.appearanceParams.text.isEmpty()) {
                textView?.let { view ->
                    removeView(view)
                    getEffectOf(view)?.let { effect ->
                        onActionCallback?.onEffectDeleted(effect)
                    }
                }
            } else {
                // An existing text view takes the new bitmap, tag, size and position; only a
                // missing one is created.
                if (textView != null) {
                    textView.setImageBitmap(effect.bitmap)
                    textView.setTag(R.id.tag_object_effect, effect)
                    textView.layoutParams = createLayoutParams(effect)
                    effect.coordinatesParams applyCoordinatesOrDefault textView
                } else {
                    addView(createTextView(effect))
                }
            }
        }

        private fun BoardView.setStickerEffect(effect: ObjectEffect.StickerEffect) {
            var imageView = (children.firstOrNull { view ->
                getEffectOf(view) == effect
            } as? ImageView)?.also { stickerView ->
                val viewEffect = getEffectOf(stickerView) as ObjectEffect.StickerEffect
                val hiResChanged = viewEffect.isHiRes != effect.isHiRes
                val uriChanged = viewEffect.uri != effect.uri
                if (hiResChanged || uriChanged) imageLoader?.loadInto(
                    stickerView,
                    effect.uri,
                    effect.isHiRes,
                    effect.coordinatesParams.width.roundToInt(),
                    effect.coordinatesParams.height.roundToInt()
                )
            }

            // A found sticker view is only re-tagged here; its size and position are not
            // re-applied.
            if (imageView != null) {
                imageView.setTag(R.id.tag_object_effect, effect)
            } else {
                addView(createStickerView(effect))
            }
        }

        private fun BoardView.setInteractionEffect(effect: ObjectEffect.InteractionEffect) {
            var interactionView = children.firstOrNull { view ->
                getEffectOf(view) == effect
            } as? ImageView
            // An interaction view that already exists is left as it is; only missing ones are
            // added.
            if (interactionView == null) {
                addView(createInteractionView(effect))
            }
        }

        private fun BoardView.setBlurEffect(effect: ObjectEffect.BlurEffect) {
            var blurView = children.firstOrNull { view ->
                getEffectOf(view) == effect
            }
            // A matching blur view is updated in place, with its selection state and tag;
            // otherwise a new blur view is added.
            if (blurView is BlurEffectView) {
                blurView.isSelected = effect.selected
                blurView.setTag(R.id.tag_object_effect, effect)
            } else {
                addView(createBlurView(effect))
            }
        }
    }

    /**
     * Called when any effect was changed.
     */
    interface ActionCallback {

        /**
         * Size of the video in pixels; every effect coordinate and size passed through this
         * callback is in this space.
         */
        val videoSize: Size

        /**
         * Called when touch occurs.
         */
        fun onEffectTouchStart(effect: ObjectEffect)

        /**
         * Called when view is clicked.
         */
        fun onEffectClick(effect: ObjectEffect?)

        /**
         * Called when view position, scale or rotation is changed.
         */
        fun onEffectMoved(effect: ObjectEffect, coordinatesParams: ObjectEffectCoordinatesParams)

        /**
         * Called when touch is released.
         */
        fun onEffectReleased(effect: ObjectEffect, coordinatesParams: ObjectEffectCoordinatesParams)

        /**
         * Called when effect deleted (when using delete button or empty text for text effect).
         */
        fun onEffectDeleted(effect: ObjectEffect)
    }

    /**
     * Holds the view being dragged from the start of a move gesture until it ends, and is null
     * otherwise.
     */
    var activeView: View? = null

    /**
     * Looked up by id in the inflated layout on each access rather than cached.
     */
    private val editorBoardDeleteImage: ImageView
        get() = findViewById(R.id.editorBoardDeleteImage)
    /**
     * Last set given to setEffects, replayed whenever screenViewport changes.
     */
    private var effects: Set<ObjectEffect> = setOf()
    private var deleteAnimator: AnimatorSet? = null
    /**
     * Built on first use, after init has filled backgroundColors; each frame is handed to
     * BoardBackgroundAnimator, which receives this board.
     */
    private val backgroundColorAnimator: ValueAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator().apply {
            setIntValues(backgroundColors[0], backgroundColors[1])
            setEvaluator(ArgbEvaluator())
            addUpdateListener(BoardBackgroundAnimator(this@BoardView))
            duration = 250
        }
    }
    /**
     * Computed once on first access from the icon's screen location, grown by the padding on every
     * side to make a larger drop target; later moves of the icon are not picked up.
     */
    private val deleteBtnRect: Rect by lazy(LazyThreadSafetyMode.NONE) {
        val points = IntArray(2)
        val padding = context.resources.getDimensionPixelSize(R.dimen.board_delete_btn_padding)
        editorBoardDeleteImage.getLocationOnScreen(points)
        Rect(
            points[0] - padding,
            points[1] - padding,
            points[0] + editorBoardDeleteImage.width + padding,
            points[1] + editorBoardDeleteImage.height + padding
        )
    }
    private val clipRect = Rect()
    private var backgroundColors: IntArray = IntArray(0)
    private val deleteColors: IntArray
    private val deleteEnabled: Boolean

    /**
     * Area of this view in which the effects are shown; used for clipping and for converting
     * between view and video coordinates.
     */
    var screenViewport: Viewport? = null
        set(value) {
            // requestLayout makes onLayout recompute the clip rectangle for the new viewport.
            field = value
            requestLayout()
            // Every known effect view is resized and repositioned for the new viewport; blur views
            // resize their content and take position only, other views also get scale and
            // rotation.
            effects.forEach { effect ->
                this.children.firstOrNull { view ->
                    getEffectOf(view) == effect
                }?.also { v ->
                    when (v) {
                        is BlurEffectView -> {
                            v.content.layoutParams = createLayoutParams(effect)
                            applyCoordinates(v, effect.coordinatesParams, scale = false, rotation = false)
                        }
                        is ImageView -> {
                            v.layoutParams = createLayoutParams(effect)
                            effect.coordinatesParams applyCoordinatesOrDefault v
                        }
                    }
                } ?: run {
                    // Effects that have no view yet, for example because the viewport was null
                    // when setEffects ran, get one now.
                    val view = when (effect) {
                        is ObjectEffect.TextEffect -> createTextView(effect)
                        is ObjectEffect.StickerEffect -> createStickerView(effect)
                        is ObjectEffect.InteractionEffect -> createInteractionView(effect)
                        is ObjectEffect.BlurEffect -> createBlurView(effect)
                    }
                    addView(view)
                }
            }
        }

    var gesturesEnabled: Boolean = true

    var onActionCallback: ActionCallback? = null

    /**
     * Stays null until setImageLoader is called, and sticker images are loaded only once it is
     * set.
     */
    private var imageLoader: ImageLoader? = null

    init {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        inflate(context, R.layout.view_editor_board, this)
        // Attribute indices: 0 pressed background, 1 idle background, 2 active delete tint, 3 idle
        // delete tint, 4 delete enabled, 5 delete icon. Both color arrays keep the idle color at
        // index 0 and the pressed or active color at index 1.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BoardView)
        val colorPressed = attributes.getColor(0, Color.TRANSPARENT)
        backgroundColors = intArrayOf(attributes.getColor(1, Color.TRANSPARENT), colorPressed)
        val deleteColorActive = attributes.getColor(2, Color.TRANSPARENT)
        deleteColors = intArrayOf(attributes.getColor(3, Color.TRANSPARENT), deleteColorActive)
        editorBoardDeleteImage.setImageResource(attributes.getResourceId(5, R.drawable.ic_default))
        deleteEnabled = attributes.getBoolean(4, true)
        // TypedArray must be recycled once all values are read.
        attributes.recycle()
    }

    /**
     * Throws IllegalStateException when no callback is set, so any sizing or positioning call
     * fails until onActionCallback is assigned.
     */
    private val requireActionCallback: ActionCallback
        get() = checkNotNull(onActionCallback) { "Callback must not be null" }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val viewportSize = screenViewport ?: return
        // Clips drawing to the viewport; e.g. viewport x 60, y 0, 960 by 540 gives clip (60, 0,
        // 1020, 540).
        clipRect.set(viewportSize.x, viewportSize.y, viewportSize.x + viewportSize.width, viewportSize.y + viewportSize.height)
        clipBounds = clipRect
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A down event that reaches the board itself and hits no child reports a click with a null
        // effect.
        if(event?.actionMasked == MotionEvent.ACTION_DOWN) {
            val targetView = children.firstOrNull { view ->
                val r = Rect()
                view.getHitRect(r)
                r.contains(event.x.toInt(), event.y.toInt())
            }

            if(targetView == null) {
                onActionCallback?.onEffectClick(null)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun createLayoutParams(effect: ObjectEffect): ViewGroup.LayoutParams {
        // Throws if screenViewport is null. Example: an effect 400 wide in a 1920-wide video shown
        // in a 960-wide viewport gets a layout width of 200 px.
        val viewportSize = requireNotNull(screenViewport)
        val veSize = requireActionCallback.videoSize
        return LayoutParams(
            ((effect.coordinatesParams.width / veSize.width) * viewportSize.width).roundToInt(),
            ((effect.coordinatesParams.height / veSize.height) * viewportSize.height).roundToInt()
        )
    }

    private fun applyCoordinates(
        view: View,
        coordinatesParams: ObjectEffectCoordinatesParams,
        scale: Boolean,
        rotation: Boolean
    ) {
        // Without a viewport there is no mapping, so the view keeps its current place.
        val viewportSize =
            screenViewport ?: return
        val veSize = requireActionCallback.videoSize
        val videoWidth = veSize.width.toFloat()
        val videoHeight = veSize.height.toFloat()
        val viewportWidth = viewportSize.width.toFloat()
        val viewportHeight = viewportSize.height.toFloat()
        val xTranslation = width * videoWidth / viewportWidth - videoWidth
        val yTranslation = height * videoHeight / viewportHeight - videoHeight
        // Video coordinates minus half the board's extra size, scaled to viewport pixels; this
        // undoes createCoordinatesParams.
        view.x = ((coordinatesParams.x - xTranslation / 2f) / videoWidth) * viewportWidth
        view.y = ((coordinatesParams.y - yTranslation / 2f) / videoHeight) * viewportHeight
        if (scale) {
            view.scaleX = coordinatesParams.scale
            view.scaleY = coordinatesParams.scale
        }
        if (rotation) {
            view.rotation = coordinatesParams.rotation
        }
    }

    /**
     * The effects are applied only once the board is laid out, because the mapping depends on this
     * view's width and height.
     */
    fun setEffects(objectEffects: Set<ObjectEffect>) {

        fun applyEffects() {
            // A copy is stored so the screenViewport setter can rebuild views from it later.
            this.effects = objectEffects.toSet()
            // With no viewport only the set is stored; views are built when screenViewport is
            // assigned.
            if(screenViewport != null) {
                removeStaleViews(children, objectEffects)
                objectEffects.forEach { effect ->
                    when (effect) {
                        is ObjectEffect.TextEffect -> setTextEffect(effect)
                        is ObjectEffect.StickerEffect -> setStickerEffect(effect)
                        is ObjectEffect.InteractionEffect -> setInteractionEffect(effect)
                        is ObjectEffect.BlurEffect -> setBlurEffect(effect)
                    }
                }

                // Effect views are restacked by creation time, z 0 first, so newer effects draw
                // over older ones; the delete icon has no effect and keeps its z.
                var z = 0f
                children
                    .sortedWith(ViewOrderComparator(this))
                    .forEach { view ->
                        if(this.getEffectOf(view) != null) {
                            view.z = z
                            z++
                        }
                    }
                }
        }

        // If the board is not laid out yet, a one-shot listener runs the update after the next
        // layout and removes itself first, so it fires only once.
        if(ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            applyEffects()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    applyEffects()
                }
            })
        }
    }

    /**
     * Shows each effect view only while the position lies inside its timeline range, both ends
     * included; e.g. start 1000 and duration 500 is visible from 1000 to 1500 ms and GONE at 1501.
     */
    fun setPosition(positionMs: Long) {
        children
            .filter { view ->
                view.id != editorBoardDeleteImage.id
            }
            .mapNotNull { view ->
                getEffectOf(view)?.let { effect ->
                    view to effect
                }
            }
            .forEach { (view, effect) ->
                view.visibility =
                    if (positionMs in effect.startOnTimelineMs..(effect.startOnTimelineMs + effect.effectDurationMs)) {
                        VISIBLE
                    } else {
                        GONE
                    }
            }
    }

    private fun createBlurView(effect: ObjectEffect.BlurEffect): BlurEffectView {
        val shapeType = when (effect.type) {
            is ObjectEffect.BlurEffect.ShapeType.Circle -> BlurEffectView.BorderType.Circle
            is ObjectEffect.BlurEffect.ShapeType.Square -> BlurEffectView.BorderType.Square
        }
        // The blur view is themed through the style resolved from the blurEffectViewStyle
        // attribute.
        val contextWrapper = ContextThemeWrapper(
            context,
            context.resolveAttrResourceId(R.attr.blurEffectViewStyle)
        )
        val params = createLayoutParams(effect)
        return BlurEffectView(
            contextWrapper,
            shapeType,
            params
        ).also { view ->
            view.id = generateViewId()
            view.setTag(R.id.tag_object_effect, effect)
            applyCoordinates(view, effect.coordinatesParams, scale = false, rotation = false)
            // Like the other effect views, it starts hidden until setPosition shows it.
            view.visibility = View.GONE
            // Blur views handle their own gestures and report through BlurGestureListener rather
            // than the shared move listener.
            view.actionCallback = BlurGestureListener(view)
            view.isSelected = effect.selected
        }
    }

    private fun createInteractionView(
        effect: ObjectEffect.InteractionEffect,
        isVisible: Boolean = false
    ): ImageView {
        return ImageView(context).apply {
            id = generateViewId()
            setTag(R.id.tag_object_effect, effect)
            layoutParams = createLayoutParams(effect)
            setImageBitmap(effect.bitmap)
            effect.coordinatesParams applyCoordinatesOrDefault this
            attachTouchListener(this)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun createStickerView(ef: ObjectEffect.StickerEffect, isVisible: Boolean = false): ImageView {

        fun attach(view: ImageView) {
            // The image is requested at the effect's size in video pixels, rounded to whole
            // pixels.
            imageLoader?.loadInto(view, ef.uri, ef.isHiRes, ef.coordinatesParams.width.roundToInt(), ef.coordinatesParams.height.roundToInt())
            ef.coordinatesParams applyCoordinatesOrDefault view
            attachTouchListener(view)
        }

        return ImageView(context).apply {
            id = generateViewId()
            setTag(R.id.tag_object_effect, ef)
            layoutParams = createLayoutParams(ef)
            attach(this)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun createTextView(ef: ObjectEffect.TextEffect, isVisible: Boolean = false): ImageView {
        return ImageView(context).apply {
            id = generateViewId()
            setTag(R.id.tag_object_effect, ef)
            layoutParams = createLayoutParams(ef)
            setImageBitmap(ef.bitmap)
            ef.coordinatesParams applyCoordinatesOrDefault this
            attachTouchListener(this)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Applies position together with scale and rotation; only blur views skip the last two.
     */
    private infix fun ObjectEffectCoordinatesParams.applyCoordinatesOrDefault(view: View) {
        this@BoardView.applyCoordinates(view, this, true, true)
    }

    /**
     * Returns null for any child without an effect tag, such as the delete icon.
     */
    fun getEffectOf(view: View): ObjectEffect? {
        return view.getTag(R.id.tag_object_effect) as? ObjectEffect
    }

    private inner class OnMoveGestureListener(val view: View) : GestureDetector2.GestureListener {

        /**
         * overDeleteArea is the delete-zone state from the previous pan event, and
         * scaleBeforeDelete is the scale to restore when the view leaves the zone.
         */
        private var overDeleteArea = false
        private var scaleBeforeDelete = 1f
        /**
         * These locks only gate the delete button and delete detection through
         * isInteractionAllowed; they do not block the gestures themselves.
         */
        private var moveLocked = false
        private var rotationLocked = false

        override fun onStart() {
            animateBackgroundColor(true)
            activeView = view
            getEffectOf(view)?.also { effect ->
                onActionCallback?.onEffectTouchStart(effect)
            }
            animateDeleteButton(isInteractionAllowed())
            overDeleteArea = false
            // The dragged view is raised above the others, then the delete icon is raised above it
            // so it stays on top.
            view.bringToFront()
            editorBoardDeleteImage.bringToFront()
        }

        override fun onDragEnd() {
            animateBackgroundColor(false)
            activeView = null
            animateDeleteButton(false)
            // Dropped on the delete icon: the view is removed and reported as deleted, and no
            // release event follows.
            if (overDeleteArea) {
                removeView(view)
                getEffectOf(view)?.also { effect ->
                    onActionCallback?.onEffectDeleted(effect)
                }
                return
            }
            screenViewport?.also { viewportSize ->
                getEffectOf(view)?.also { effect ->
                    onActionCallback?.onEffectReleased(effect, createCoordinates(viewportSize))
                }
            }
        }

        override fun onTap() {
            getEffectOf(view)?.also { effect ->
                onActionCallback?.onEffectClick(effect)
            }
        }

        override fun onPan(distanceX: Float, distanceY: Float, x: Float, y: Float) {
            val offset = floatArrayOf(distanceX, distanceY)
            val matrix = view.matrix
            // The pan delta is passed through the view's own matrix, which carries its scale and
            // rotation, before being added to x and y.
            matrix.mapVectors(offset)

            view.x += offset[0]
            view.y += offset[1]

            val overDeleteArea = deleteEnabled && deleteBtnRect.contains(x.roundToInt(), y.roundToInt()) && isInteractionAllowed()
            // Example: at scale 1.6 entering the zone stores 1.6 and shows 0.5; further pans
            // inside keep 0.5; leaving restores 1.6.
            if (overDeleteArea && !this.overDeleteArea) scaleBeforeDelete = view.scaleX
            val scale = if(overDeleteArea) 0.5f else if (this.overDeleteArea) scaleBeforeDelete else view.scaleX
            view.scaleX = scale
            view.scaleY = scale

            this.overDeleteArea = overDeleteArea
            // Tints the delete icon with the active color while the view is over it, otherwise
            // with the idle color.
            editorBoardDeleteImage.setColorFilter(deleteColors[overDeleteArea.booleanToInt()], PorterDuff.Mode.MULTIPLY)

            screenViewport?.also { viewportSize ->
                getEffectOf(view)?.also { effect ->
                    onActionCallback?.onEffectMoved(effect, createCoordinates(viewportSize))
                }
            }
        }

        override fun onScale(factor: Float) {
            // Text has its own limits. Example: text at 3.5 with factor 1.5 gives 5.25, clamped to
            // 4; a sticker at 0.25 with factor 0.5 gives 0.125, raised to 0.2.
            val (minScale, maxScale) = when(getEffectOf(view)) {
                is ObjectEffect.TextEffect -> 0.05f to 4f
                else -> 0.2f to 10f
            }
            val scale = max(minScale, min(view.scaleX * factor, maxScale))
            view.scaleX = scale
            view.scaleY = scale
        }

        override fun onScaleStart() {
            // While scaling, isInteractionAllowed is false, so the delete button fades out and
            // dropping on it is not detected.
            rotationLocked = true
            animateDeleteButton(isInteractionAllowed())
        }

        override fun onScaleEnd() {
            rotationLocked = false
            animateDeleteButton(isInteractionAllowed())
        }

        override fun onRotateStart() {
            moveLocked = true
            animateDeleteButton(isInteractionAllowed())
        }

        override fun onRotateEnd() {
            moveLocked = false
            animateDeleteButton(isInteractionAllowed())
        }

        override fun onRotate(deltaAngle: Float) {
            view.rotation += deltaAngle
        }

        /**
         * Uses the unscaled view size; scale and rotation are passed separately, in the same form
         * that applyCoordinates reads back.
         */
        fun createCoordinates(viewportSize: Viewport): ObjectEffectCoordinatesParams {
            return createCoordinatesParams(
                viewportSize,
                view.width,
                view.height,
                view.x,
                view.y,
                view.scaleX,
                view.rotation
            )
        }

        fun isInteractionAllowed() = !rotationLocked && !moveLocked
    }

    private inner class BlurGestureListener(
        private val view: BlurEffectView,
    ) : BlurEffectView.ActionCallback {

        /**
         * Unlike the move listener, this does not set activeView or show the delete button.
         */
        override fun onStart() {
            animateBackgroundColor(true)
            this@BoardView.getEffectOf(view)?.also { effect ->
                onActionCallback?.onEffectTouchStart(effect)
            }
        }

        override fun onTap() {
            this@BoardView.getEffectOf(view)?.also { effect ->
                onActionCallback?.onEffectClick(effect)
            }
        }

        override fun onGestureEnd() {
            animateBackgroundColor(false)
            screenViewport?.also { viewportSize ->
                this@BoardView.getEffectOf(view)?.also { effect ->
                    onActionCallback?.onEffectReleased(effect, createCoordinates(viewportSize))
                }
            }
        }

        override fun onResized() {
            screenViewport?.also { viewportSize ->
                this@BoardView.getEffectOf(view)?.also { effect ->
                    onActionCallback?.onEffectMoved(effect, createCoordinates(viewportSize))
                }
            }
        }

        /**
         * The effect size is taken from the blur view's content, the part whose layout params the
         * board sets, not from the blur view itself.
         */
        private fun createCoordinates(viewportSize: Viewport): ObjectEffectCoordinatesParams {
            with(this@BoardView) {
                return createCoordinatesParams(
                    viewportSize,
                    view.content.width,
                    view.content.height,
                    view.x,
                    view.y,
                    view.scaleX,
                    view.rotation
                )
            }
        }
    }

}
