package app.effects.ui

import androidx.recyclerview.widget.DiffUtil
import gl.render.Effect2

object EffectDiffUtil {
    val diffCallback = object : DiffUtil.ItemCallback<Effect2>() {
        // Rows with equal path and title count as one item even when other fields differ.
        override fun areItemsTheSame(oldItem: Effect2, newItem: Effect2): Boolean {
            // Items are matched by path and title only
            return oldItem.path == newItem.path && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Effect2, newItem: Effect2): Boolean {
            // Any difference under Effect2 equality rebinds the row.
            return oldItem == newItem
        }
    }
}
