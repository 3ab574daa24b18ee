/*
 * Hosts a question interaction: it picks the editable field by user role, limits that field's text
 * through a watcher while attached, reports whether a question is present, and recolours
 * backgrounds and text from appearance parameters. Child views are looked up through a cache of
 * found views. setParams fills the question field, signals the ready listener and applies any
 * appearance at once, while setAppearanceParams swaps colours inside a shrink-and-restore
 * animation. getParams always reads the question field and the last applied appearance, whatever
 * the role. The watcher is added on attach and removed from the same field on detach, where the
 * ready listener is also dropped.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.video.core.common.ui.anim.playAnimatorsTogether
import app.video.core.editor.animateScale
import app.video.core.editor.enableEditing
import app.video.core.editor.resetEditText
import app.editor.interactions.FlagCallback
import app.editor.listeners.InteractionHost
import app.editor.listeners.QuestionTextWatcher
import com.fenriro.sdk.veui.domain.InteractionParams
import com.fenriro.sdk.veui.domain.InteractionRole
import com.fenriro.sdk.veui.ui.interaction.Background
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams
import com.selrevel.R

/**
 * View of a question interaction.
 * The editable field depends on [userRole]: the author edits the question,
 * any other role edits the answer.
 */

class QuestionView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet, 0), InteractionHost {

    private var interactionReadyListener: FlagCallback? = null
    private var appearanceParams: InteractionOnVideoAppearanceParams? = null
    /**
     * Holds only views that were found; an id with no match is looked up again on every call.
     */
    private val viewCache: MutableMap<Int, View> = HashMap()
    private var watchedView: EditText? = null

    override var userRole: InteractionRole = InteractionRole.AUTHOR

    /**
     * Resolved on every access, so a change of userRole changes the field returned; the cast
     * throws if the id is not in the layout.
     */
    private val editableView: EditText
        get() = when (userRole) {
            InteractionRole.AUTHOR -> findCachedView(R.id.questionEditView) as EditText
            else -> findCachedView(R.id.answerEditView) as EditText
        }

    /**
     * Built on first access and bound to the field editableView gave at that moment; a later
     * change of userRole does not rebind it.
     */
    private val limitedTextWatcher by lazy {
        QuestionTextWatcher(
            this,
            editableView,
            context.resources.getInteger(R.integer.interaction_question_lines_limit)
        )
    }

    override fun show() {
        editableView.resetEditText()
    }

    override fun hide() {
        editableView.enableEditing()
    }

    /**
     * Exactly one callback runs: failure with a localized message when the role's editable field
     * is null or empty, success otherwise.
     */
    override fun setInteractionCallbacks(doOnSuccess: () -> Unit, doOnFailure: (String) -> Unit) {
        val text = editableView.text
        if (text.isNullOrEmpty()) {
            doOnFailure.invoke(context.getString(R.string.interaction_err_no_question))
        } else {
            doOnSuccess.invoke()
        }
    }

    fun findCachedView(id: Int): View? {
        var requestedView: View? = viewCache[id]
        if (null == requestedView) {
            requestedView = findViewById(id)
            requestedView?.also { viewCache[id] = it }
        }
        return requestedView
    }

    override fun setOnInteractionReadyListener(listener: FlagCallback) {
        interactionReadyListener = listener
    }

    override fun getParams(): InteractionParams {
        return InteractionParams.Question(
            question = (findCachedView(R.id.questionEditView) as EditText).text.toString(),
            appearance = appearanceParams,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The field is remembered so that detach removes the watcher from this same view, even if
        // userRole changed in between.
        watchedView = editableView.also { it.addTextChangedListener(limitedTextWatcher) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        watchedView?.removeTextChangedListener(limitedTextWatcher)
        watchedView = null
        clearAnimation()
        interactionReadyListener = null
    }

    override fun setParams(value: InteractionParams) {
        // Any other parameter type is ignored with no effect.
        if (value is InteractionParams.Question) {
            setupViewWithParams(value)
        }
    }

    override fun setAppearanceParams(params: InteractionOnVideoAppearanceParams) {
        clearAnimation()
        // clearAnimation stops any running view animation first; the view shrinks to 0.9 scale,
        // takes the new colours when the shrink ends, then scales back to 1.0.
        animateScale(this, 0.9f).playAnimatorsTogether(
            doOnStart = {
            },
            doOnEnd = {
                applyAppearance(params)
                animateScale(this, 1.0f).playAnimatorsTogether(
                    doOnStart = {

                    },
                    doOnEnd = {

                    }
                )
            }
        )
    }

    private fun setupViewWithParams(params: InteractionParams.Question) {
        (findCachedView(R.id.questionEditView) as EditText).setText(params.question)
        // The flag is true only for a non-empty question; nothing is signalled if no listener has
        // been set yet.
        interactionReadyListener?.onFlag(params.question.isNotEmpty())
        params.appearance?.run(::applyAppearance)
    }

    fun applyAppearance(params: InteractionOnVideoAppearanceParams) {
        // A solid background uses its single colour for both gradient ends, which gives a flat
        // fill.
        val (startColor, endColor) = when (val bgType = params.bgType) {
            is Background.Gradient -> bgType.startColorResId to bgType.endColorResId
            is Background.Solid -> bgType.colorResId to bgType.colorResId
        }
        (background.mutate() as GradientDrawable).colors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor),
        )
        (findCachedView(R.id.questionEditView) as EditText).setTextColor(ContextCompat.getColor(context, params.textColor))
        (findCachedView(R.id.questionEditView) as EditText).setHintTextColor(ContextCompat.getColor(context, params.hintTextColor))
        (findCachedView(R.id.answerEditView) as EditText).background.mutate().run {
            (this as GradientDrawable).setColor(ContextCompat.getColor(context, params.answerBgColor))
        }
        (findCachedView(R.id.answerEditView) as EditText).setHintTextColor(ContextCompat.getColor(context, params.hintTextColor))

        // Stored last, so getParams reports only an appearance whose colours were all set.
        appearanceParams = params

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
