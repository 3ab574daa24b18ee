/*
 * Diffs InterestData by equality alone for both checks, so any changed field makes DiffUtil see a
 * removal plus an insertion, not an in-place update.
 */
package app.effects.ui

import androidx.recyclerview.widget.DiffUtil
import com.fenriro.sdk.veui.domain.InterestData

object InterestDiffCallbacks {
    val diffCallback = object : DiffUtil.ItemCallback<InterestData>() {
        override fun areItemsTheSame(oldItem: InterestData, newItem: InterestData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: InterestData, newItem: InterestData): Boolean {
            return oldItem == newItem
        }
    }
}
