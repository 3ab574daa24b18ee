/*
 * Reacts to editor parameter events without reading their content. When fragment.h holds true it
 * calls i5().w0() and then k5(); otherwise it may tell the hosting activity that the effect
 * changed, passing g5()'s class and null.
 */
package app.timeline.captions2

import androidx.lifecycle.Observer
import app.effects.ui.ObjectEffectListener
import app.timeline.objectconfig.EditorParams
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorFragment
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import common.util.LazyUtils

class EditorStateObserver(
    private val fragment: ObjectEffectEditorFragment
) : Observer<ConsumableEvent<EditorParams>?> {

    override fun onChanged(value: ConsumableEvent<EditorParams>?) {
        value?.getContentIfNotHandled()?.let { event ->
            if (fragment.h.value) {
                fragment.i5().w0()
                fragment.k5()
            } else {
                // Skipped only when g5()'s class is ObjectEffect.c and i5().l0() is true. An
                // activity that isn't an ObjectEffectListener gets nothing, because the safe cast
                // yields null.
                if (!(LazyUtils.toKClass(fragment.g5()) == ObjectEffect.c::class && fragment.i5().l0())) {
                    fragment.requireActivity().let {
                        (it as? ObjectEffectListener)?.onEffectChanged(LazyUtils.toKClass(fragment.g5()), null)
                    }
                }
            }
        }
    }
}
