/*
 * Handles only the first value of source: sorts the effects local-first, keeps their titles, and
 * feeds arMasksData into mEffectsResult through LoadEffectsFilter.
 */
package app.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import gl.render.Effect
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.fenriro.sdk.veui.ui.editor.LoadEffectsFilter
import kotlin.jvm.internal.Ref

class EffectsLoadObserver(private val source: LiveData<*>, private val viewModel: EditorViewModel) : Observer<Any> {

    override fun onChanged(t: Any) {

        // Removed first, so later emissions never add the source again.
        source.removeObserver(this)


        (t as List<Effect>).sortedWith(EffectItemComparator()).map { it.title }.let { maskNames ->
            // Mutable flag handed to the effects callback
            val isInitialMasks = Ref.BooleanRef()
            isInitialMasks.element = true
            viewModel.mEffectsResult.addSource(viewModel.mEffectHandler.arMasksData, Observer(LoadEffectsFilter(viewModel, maskNames, isInitialMasks)))
        }
    }
}
