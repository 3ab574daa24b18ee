package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider

object TransitionDiff {
    val diffCallback: DiffUtil.ItemCallback<CheckableData> =
        object : DiffUtil.ItemCallback<CheckableData>() {
            override fun areItemsTheSame(oldItem: CheckableData, newItem: CheckableData): Boolean {
                // Matches by provider class; data must be a TransitionEffectProvider or the cast
                // throws.
                return (oldItem.data as TransitionEffectProvider).clazz ==
                    (newItem.data as TransitionEffectProvider).clazz
            }

            // Only the check state counts as content, so other changes never rebind.
            override fun areContentsTheSame(oldItem: CheckableData, newItem: CheckableData): Boolean =
                oldItem.isChecked == newItem.isChecked
        }
}
