package app.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import gl.render.Effect
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.fenriro.sdk.veui.ui.editor.`EditorViewModel$loadEffects$1$1$1`
import kotlin.jvm.internal.Ref

class EffectsLoadObserver(private val source: LiveData<*>, private val viewModel: EditorViewModel) : Observer<Any> {

    /**
     * The cast throws if the value is not a List; names follow the local-first order.
     */
    override fun onChanged(t: Any) {

        source.k(this)


        (t as List<Effect>).sortedWith(EffectItemComparator()).map { it.title }.let { maskNames ->
            // Mutable flag handed to the effects callback
            val isInitialMasks = Ref.BooleanRef()
            // The flag starts true and is held by reference, so the callback can change it across
            // calls.
            isInitialMasks.element = true
            viewModel.l0.addSource(viewModel.b_3.o, FunctionObserver(`EditorViewModel$loadEffects$1$1$1`(viewModel, maskNames, isInitialMasks)))
        }
    }
}
