/*
 * A FrameLayout around one edit field, interestEditView, that acts as an InteractionHost.
 * setParams fills the field from InteractionParams.Interest, getParams wraps its current text in a
 * new Interest, and setInteractionCallbacks reports failure when the field is empty. Child views
 * are found once through findCachedView and kept in viewCache. Attaching captures the layout's
 * hint and registers an InterestTextWatcher that is given this view. Detaching removes that
 * watcher and clears both stored listeners.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import app.video.editor.ui.applyAdaptiveTextSize
import app.video.editor.ui.enableEditing
import app.editor.interactions.FlagCallback
import app.editor.interactions.TextCallback
import app.editor.listeners.InteractionHost
import app.editor.listeners.InterestTextWatcher
import app.video.editor.ui.resetEditText
import com.fenriro.sdk.veui.domain.InteractionParams
import com.fenriro.sdk.veui.domain.InteractionRole
import com.fenriro.sdk.veui.domain.InterestData
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams
import com.selrevel.R

class InterestView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), InteractionHost {

    /**
     * Set only in onAttachedToWindow and read by updateHint while the field is empty. Because it
     * is lateinit, calling updateHint on an empty field before the first attach throws.
     */
    private lateinit var initialHint: CharSequence
    /**
     * Stored by setOnInteractionReadyListener and dropped on detach.
     */
    private var readyListener: FlagCallback? = null
    /**
     * Stored by setQueryListener and dropped on detach.
     */
    private var queryListener: TextCallback? = null
    /**
     * Maps a view id to the child found for it. Entries are never removed, so each id is searched
     * at most once after it has been found.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    override var userRole: InteractionRole = InteractionRole.AUTHOR
    /**
     * Built on first use, which is the first attach. Holding one instance lets
     * onDetachedFromWindow remove exactly the watcher that was added.
     */
    private val textWatcher by lazy(LazyThreadSafetyMode.NONE) {
        InterestTextWatcher(this, findCachedView<AppCompatEditText>(R.id.interestEditView))
    }

    /**
     * The same interest string supplies both the text and the input to applyAdaptiveTextSize.
     */
    private fun setupWithParams(params: InteractionParams.Interest) {
        with(findCachedView<AppCompatEditText>(R.id.interestEditView)) {
            setText(params.interestData.interest)
            applyAdaptiveTextSize(text = params.interestData.interest)
            invalidate()
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun setAppearanceParams(params: InteractionOnVideoAppearanceParams) {
        // appearance parameters are not applied to this view
    }

    override fun show() {
        findCachedView<AppCompatEditText>(R.id.interestEditView).resetEditText()
    }

    override fun hide() {
        findCachedView<AppCompatEditText>(R.id.interestEditView).enableEditing()
    }

    /**
     * Validation is synchronous. Null or empty text calls doOnFailure with the
     * interaction_interest_err string, and any other text calls doOnSuccess, so a single space " "
     * counts as success.
     */
    override fun setInteractionCallbacks(doOnSuccess: () -> Unit, doOnFailure: (String) -> Unit) {
        val text = findCachedView<AppCompatEditText>(R.id.interestEditView).text
        if (text.isNullOrEmpty()) {
            doOnFailure(context.getString(R.string.interaction_interest_err))
        } else {
            doOnSuccess()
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

    /**
     * An empty field shows the captured initialHint, and a non-empty one gets an empty hint, so
     * the hint never appears behind typed text.
     */
    fun updateHint() {
        val text = findCachedView<AppCompatEditText>(R.id.interestEditView).text
        findCachedView<AppCompatEditText>(R.id.interestEditView).hint =
            if (text.isNullOrEmpty()) initialHint else ""
    }

    override fun getParams(): InteractionParams {
        return InteractionParams.Interest(
            InterestData(findCachedView<AppCompatEditText>(R.id.interestEditView).text.toString())
        )
    }

    /**
     * The hint must be captured before updateHint reads it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initialHint = findCachedView<AppCompatEditText>(R.id.interestEditView).hint
        updateHint()
        findCachedView<AppCompatEditText>(R.id.interestEditView).addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findCachedView<AppCompatEditText>(R.id.interestEditView).removeTextChangedListener(
            textWatcher
        )
        queryListener = null
        readyListener = null
    }

    override fun setOnInteractionReadyListener(listener: FlagCallback) {
        readyListener = listener
    }

    /**
     * Any params other than Interest are ignored and leave the field unchanged.
     */
    override fun setParams(value: InteractionParams) {
        when (value) {
            is InteractionParams.Interest -> setupWithParams(value)
            else -> {}
        }
    }

    fun setQueryListener(listener: TextCallback) {
        queryListener = listener
    }
}
