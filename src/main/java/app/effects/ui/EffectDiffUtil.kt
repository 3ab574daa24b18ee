package app.effects.ui

import androidx.recyclerview.widget.DiffUtil
import gl.render.Effect

object EffectDiffUtil {
    val diffCallback = object : DiffUtil.ItemCallback<Effect>() {
        // Rows with equal path and title count as one item even when other fields differ.
        override fun areItemsTheSame(oldItem: Effect, newItem: Effect): Boolean {
            // Items are matched by path and title only
            return oldItem.path == newItem.path && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Effect, newItem: Effect): Boolean {
            // Any difference under Effect equality rebinds the row.
            return oldItem == newItem
        }
    }
}
