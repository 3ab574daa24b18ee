/*
 * A ConstraintLayout with three edit fields (question, positive answer and negative answer) that
 * acts as an InteractionHost for a poll. setParams copies each non-empty value of
 * InteractionParams.Poll into its field, and getParams reads all three back. Attaching registers
 * one watcher per field and styles both answer fields with a shared rounded, shadowed background
 * and a diagonal gradient text shader. These objects are lazy, so they are first built on attach.
 * show fills empty answers with default strings before resetting the fields, and
 * setInteractionCallbacks always succeeds.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.video.editor.ui.applyPollTextSize
import app.video.editor.ui.enableEditing
import app.effects.ui.LineLimitTextWatcher
import app.editor.interactions.FlagCallback
import app.editor.listeners.InteractionHost
import app.editor.listeners.PollAnswerTextWatcher
import app.video.editor.ui.resetEditText
import com.fenriro.sdk.veui.domain.InteractionParams
import com.fenriro.sdk.veui.domain.InteractionRole
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams
import com.selrevel.R

class PollView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), InteractionHost {

    /**
     * Maps a view id to the child found for it. Entries are never removed.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    override var userRole: InteractionRole = InteractionRole.AUTHOR
    /**
     * Limits the question field using the line count from
     * R.integer.interaction_question_lines_limit.
     */
    private val questionWatcher by lazy(LazyThreadSafetyMode.NONE) {
        LineLimitTextWatcher(
            findCachedView<AppCompatEditText>(R.id.pollQuestionView),
            resources.getInteger(R.integer.interaction_question_lines_limit)
        )
    }
    /**
     * Kept as a single instance so that detach removes the same watcher that attach added;
     * negativeWatcher works the same way for the other answer.
     */
    private val positiveWatcher by lazy(LazyThreadSafetyMode.NONE) {
        PollAnswerTextWatcher(findCachedView<AppCompatEditText>(R.id.pollPositiveEditView))
    }
    private val negativeWatcher by lazy(LazyThreadSafetyMode.NONE) {
        PollAnswerTextWatcher(findCachedView<AppCompatEditText>(R.id.pollNegativeEditView))
    }
    /**
     * Built once, and the same LayerDrawable instance becomes the background of both answer fields
     * in onAttachedToWindow.
     */
    private val answerBg by lazy(LazyThreadSafetyMode.NONE) {
        val positiveEditText = findCachedView<AppCompatEditText>(R.id.pollPositiveEditView)
        val corner =
            positiveEditText.context.resources.getDimensionPixelSize(R.dimen.interaction_poll_answer_corner_radius)
                .toFloat()
        val shadowSize =
            positiveEditText.context.resources.getDimensionPixelSize(R.dimen.interaction_poll_answer_elevation)
        val shadowColor = ContextCompat.getColor(positiveEditText.context, R.color.white)
        // shadowColor (white) is the fill of the shape, and shadowShadowColor is the color of the
        // blurred shadow behind it.
        val shadowShadowColor = ContextCompat.getColor(positiveEditText.context, R.color.shadow)
        // Eight values, an x and y radius for each of the four corners, all set to corner.
        val radius = floatArrayOf(
            corner, corner,
            corner, corner,
            corner, corner,
            corner, corner
        )
        // Equal padding of shadowSize on every side keeps the field's text inside the shadowed
        // area.
        val rectPadding = Rect()
        rectPadding.left = shadowSize
        rectPadding.right = shadowSize
        rectPadding.top = shadowSize
        rectPadding.bottom = shadowSize

        // Shape
        val shape = ShapeDrawable()
        shape.setPadding(rectPadding)
        // The shadow blur radius below is corner / 3 with zero offset, so it spreads evenly on all
        // sides; a 12 px corner gives a 4 px blur.
        shape.paint.color = shadowColor

        // Shadow
        shape.paint.setShadowLayer(corner / 3, 0f, 0f, shadowShadowColor)

        // Shape
        shape.shape = RoundRectShape(radius, null, null)
        val drawable = LayerDrawable(arrayOf(shape))
        // The vertical inset is double the horizontal one; with shadowSize 4 the shape sits 4 px
        // in from left and right and 8 px from top and bottom.
        drawable.setLayerInset(
            0, // index of the drawable to adjust [background shape]
            shadowSize, // number of pixels to add to the left bound [left]
            shadowSize * 2, // number of pixels to add to the top bound [top]
            shadowSize, // number of pixels to add to the right bound [right]
            shadowSize * 2 // number of pixels to add to the bottom bound [bottom]
        )

        drawable
    }
    /**
     * Measures the positive field at exactly the answer width and height dimensions, so
     * measuredWidth and measuredHeight are usable before any layout pass has run.
     */
    private val positiveGradient by lazy(LazyThreadSafetyMode.NONE) {
        findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).apply {
            measure(
                MeasureSpec.makeMeasureSpec(
                    context.resources.getDimensionPixelSize(R.dimen.interaction_poll_answer_width),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    context.resources.getDimensionPixelSize(R.dimen.interaction_poll_answer_height),
                    MeasureSpec.EXACTLY
                )
            )
        }
            .measuredWidth
            .toFloat()
            .let { w ->
                val h = findCachedView<AppCompatEditText>(R.id.pollPositiveEditView)
                    .measuredHeight
                    .toFloat()
                // The gradient runs from (0,0) to (w,h), the field's diagonal, going from the
                // start color at 0 to the end color at 1, and CLAMP repeats the edge colors beyond
                // that.
                LinearGradient(
                    0f, 0f,
                    w, h,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.interaction_poll_positive_text_color_start),
                        ContextCompat.getColor(context, R.color.interaction_poll_positive_text_color_end)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
    }
    /**
     * Same measuring and diagonal gradient as positiveGradient, applied to the negative field with
     * the negative colors.
     */
    private val negativeGradient by lazy(LazyThreadSafetyMode.NONE) {
        findCachedView<AppCompatEditText>(R.id.pollNegativeEditView)
            .apply {
                measure(
                    MeasureSpec.makeMeasureSpec(
                        context.resources.getDimensionPixelSize(R.dimen.interaction_poll_answer_width),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                        context.resources.getDimensionPixelSize(R.dimen.interaction_poll_answer_height),
                        MeasureSpec.EXACTLY
                    )
                )
            }
            .let { view ->
                LinearGradient(
                    0f, 0f,
                    view.measuredWidth.toFloat(), view.measuredHeight.toFloat(),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.interaction_poll_negative_text_color_start),
                        ContextCompat.getColor(context, R.color.interactions_poll_negative_text_color_end)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
    }

    /**
     * Empty strings are skipped, so a field keeps whatever text it already holds instead of being
     * cleared.
     */
    private fun setupViewWithParams(params: InteractionParams.Poll) {
        if (params.question.isNotEmpty()) {
            findCachedView<AppCompatEditText>(R.id.pollQuestionView).setText(params.question)
        }

        if (params.positiveAnswer.isNotEmpty()) {
            with(findCachedView<AppCompatEditText>(R.id.pollPositiveEditView)) {
                setText(params.positiveAnswer)
                applyPollTextSize(text = params.positiveAnswer)
            }
        }

        if (params.negativeAnswer.isNotEmpty()) {
            with(findCachedView<AppCompatEditText>(R.id.pollNegativeEditView)) {
                setText(params.negativeAnswer)
                applyPollTextSize(text = params.negativeAnswer)
            }
        }
    }

    /**
     * Registers the watchers and assigns the background and shaders here because the lazy values
     * are first evaluated at this point.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findCachedView<AppCompatEditText>(R.id.pollQuestionView).addTextChangedListener(
            questionWatcher
        )
        findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).apply {
            addTextChangedListener(positiveWatcher)
            background = answerBg
            // setLocalMatrix replaces any earlier matrix, so reattaching sets the 45° rotation
            // about the origin again rather than adding another 45°.
            paint.shader = positiveGradient.apply {
                setLocalMatrix(Matrix().apply { setRotate(45f) })
            }
        }
        findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).apply {
            addTextChangedListener(negativeWatcher)
            background = answerBg
            paint.shader = negativeGradient.apply {
                setLocalMatrix(Matrix().apply { setRotate(45f) })
            }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun setAppearanceParams(params: InteractionOnVideoAppearanceParams) {
        // appearance parameters are not applied to this view
    }

    /**
     * Only empty answers are replaced; text that was entered or set through setParams stays.
     */
    override fun show() {
        // Empty poll answers get default texts
        if (findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).text.isNullOrEmpty()) {
            findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).setText(
                context.getString(R.string.interaction_poll_positive_hint)
            )
        }
        if (findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).text.isNullOrEmpty()) {
            findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).setText(
                context.getString(R.string.interaction_poll_negative_hint)
            )
        }
        // The resets run after the defaults are written, so they see the final answer texts.
        findCachedView<AppCompatEditText>(R.id.pollQuestionView).resetEditText()
        findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).resetEditText()
        findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).resetEditText()
    }

    override fun hide() {
        findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).enableEditing()
        findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).enableEditing()
        findCachedView<AppCompatEditText>(R.id.pollQuestionView).enableEditing()
    }

    /**
     * doOnFailure is never called, so any poll passes validation, including an empty question.
     */
    override fun setInteractionCallbacks(doOnSuccess: () -> Unit, doOnFailure: (String) -> Unit) {
        // no checks for Poll interaction
        doOnSuccess()
    }

    /**
     * Answers may hold the default strings that show inserted, because those were written into the
     * fields themselves.
     */
    override fun getParams(): InteractionParams {
        return InteractionParams.Poll(
            question = findCachedView<AppCompatEditText>(R.id.pollQuestionView).text.toString(),
            positiveAnswer = findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).text.toString(),
            negativeAnswer = findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).text.toString()
        )
    }

    /**
     * Only the watchers are removed; the background and shaders stay on the answer fields for the
     * next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findCachedView<AppCompatEditText>(R.id.pollQuestionView).removeTextChangedListener(
            questionWatcher
        )
        findCachedView<AppCompatEditText>(R.id.pollPositiveEditView).removeTextChangedListener(
            positiveWatcher
        )
        findCachedView<AppCompatEditText>(R.id.pollNegativeEditView).removeTextChangedListener(
            negativeWatcher
        )
    }

    /**
     * The listener is discarded, so callers get no ready signal from this view.
     */
    override fun setOnInteractionReadyListener(listener: FlagCallback) {
        // the listener is not used by this view
    }

    /**
     * Any params other than Poll are ignored and leave all fields unchanged.
     */
    override fun setParams(value: InteractionParams) {
        when (value) {
            is InteractionParams.Poll -> setupViewWithParams(value)
            else -> {}
        }
    }

    /**
     * Returns the cached view if there is one; otherwise it calls findViewById and caches only a
     * non-null result, so a missing id is searched again on the next call.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        return (viewCache[id]
            ?: findViewById<View>(id)?.also { view ->
                viewCache[id] = view
            }) as T
    }
}
