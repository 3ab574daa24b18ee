/*
 * Base fragment that inflates layoutResId and reacts to window insets. On each insets dispatch it
 * runs onApplyInsets first, then adds the top inset as a margin to every view in insetViews. A
 * view cache is emptied through clearViews when the view is destroyed.
 */
package com.fenriro.sdk.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import app.ui.ext.applyTopInsetMargin
import app.ui.ext.doOnApplyWindowInsets

abstract class SdkBaseFragment : Fragment() {

    abstract val layoutResId: Int

    private val viewsById = mutableMapOf<Int, View>()

    /**
     * Iterated again on every insets dispatch, so it must support repeated iteration.
     */
    open val insetViews: Sequence<View> = sequenceOf()

    open val onApplyInsets: (WindowInsets) -> Unit = {}

    /**
     * Overrides should call super so the cache is still emptied.
     */
    open fun clearViews() {
        viewsById.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun onViewsReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.doOnApplyWindowInsets { insets ->
            onApplyInsets(insets)
            insetViews.forEach {
                it.applyTopInsetMargin(insets)
            }
        }
    }
}
