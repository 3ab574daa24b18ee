/*
 * Tells ListAdapter's diffing that two revenue entries are the same item when their ids match, and
 * unchanged only when they are equal.
 */
package app.revenue.ui

import androidx.recyclerview.widget.DiffUtil
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueDetailsData

object RevenueDiffCallback : DiffUtil.ItemCallback<RevenueDetailsData>() {

    override fun areItemsTheSame(oldItem: RevenueDetailsData, newItem: RevenueDetailsData): Boolean =
        oldItem.id == newItem.id


    override fun areContentsTheSame(oldItem: RevenueDetailsData, newItem: RevenueDetailsData): Boolean =
        oldItem == newItem

}
