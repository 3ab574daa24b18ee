package app.music.editor

import androidx.recyclerview.widget.DiffUtil
import app.effect.equalizer.EqualizerEffectData

internal object EqualizerEffectDiffCallbacks {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EqualizerEffectData>() {
        // Both name and id must match; a rename counts as removal plus insertion, not a move.
        override fun areItemsTheSame(
            oldItem: EqualizerEffectData,
            newItem: EqualizerEffectData
        ): Boolean =
            oldItem.effect.effect.name == newItem.effect.effect.name &&
                    oldItem.effect.effect.id == newItem.effect.effect.id

        // Uses the data's equals; any field it compares forces a rebind.
        override fun areContentsTheSame(
            oldItem: EqualizerEffectData,
            newItem: EqualizerEffectData
        ): Boolean = oldItem == newItem
    }
}
