/*
 * Provides the DiffUtil item callback that EffectListAdapter diffs its lists with.
 */
package app.ui.ext

import androidx.recyclerview.widget.DiffUtil
import gl.render.CheckableArEffect

object EffectDiffCallbacks {

    val ITEM_CALLBACK: DiffUtil.ItemCallback<CheckableArEffect> =
        object : DiffUtil.ItemCallback<CheckableArEffect>() {
            // Identity is arEffect name plus id, so an item whose other fields change stays the
            // same item and is then compared by equals.
            override fun areItemsTheSame(
                oldItem: CheckableArEffect,
                newItem: CheckableArEffect
            ) = oldItem.arEffect.name == newItem.arEffect.name &&
                    oldItem.arEffect.id == newItem.arEffect.id

            override fun areContentsTheSame(
                oldItem: CheckableArEffect,
                newItem: CheckableArEffect
            ) = oldItem == newItem
        }
}
