/*
 * Supplies the DiffUtil callback for a list of checkable transition effect providers. An item's
 * identity is its provider class, and only the checked state counts as a content change.
 */
package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import gl.render.Identifiable

object TransitionDiff {
    val callback: DiffUtil.ItemCallback<CheckableData<TransitionEffectProvider<Identifiable>>> =
        object : DiffUtil.ItemCallback<CheckableData<TransitionEffectProvider<Identifiable>>>() {
            // Two entries are the same row when their providers share clazz, even if the provider
            // instances differ.
            override fun areItemsTheSame(
                oldItem: CheckableData<TransitionEffectProvider<Identifiable>>,
                newItem: CheckableData<TransitionEffectProvider<Identifiable>>
            ): Boolean {
                // Matches by provider class.
                return oldItem.data.clazz == newItem.data.clazz
            }

            // Only checked is compared, so other provider changes never rebind a matched row.
            override fun areContentsTheSame(
                oldItem: CheckableData<TransitionEffectProvider<Identifiable>>,
                newItem: CheckableData<TransitionEffectProvider<Identifiable>>
            ): Boolean = oldItem.checked == newItem.checked
        }
}
