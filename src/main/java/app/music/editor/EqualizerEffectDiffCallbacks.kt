package app.music.editor

import androidx.recyclerview.widget.DiffUtil
import app.effect.equalizer.EqualizerEffectData

internal object EqualizerEffectDiffCallbacks {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EqualizerEffectData>() {
        // Both title and type id must match; a rename counts as removal plus insertion, not a move.
        override fun areItemsTheSame(
            oldItem: EqualizerEffectData,
            newItem: EqualizerEffectData
        ): Boolean =
            oldItem.effect.effect.title == newItem.effect.effect.title &&
                    oldItem.effect.effect.typeId == newItem.effect.effect.typeId

        // Uses the data's equals; any field it compares forces a rebind.
        override fun areContentsTheSame(
            oldItem: EqualizerEffectData,
            newItem: EqualizerEffectData
        ): Boolean = oldItem == newItem
    }
}
