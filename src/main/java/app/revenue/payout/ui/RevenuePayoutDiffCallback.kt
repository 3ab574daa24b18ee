/*
 * Rows count as the same item when their ids match, and as unchanged only when equals holds. A
 * changed field under the same id therefore rebinds that row.
 */
package app.revenue.payout.ui

import androidx.recyclerview.widget.DiffUtil
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayoutDetailsData

object RevenuePayoutDiffCallback : DiffUtil.ItemCallback<RevenuePayoutDetailsData>() {
    override fun areItemsTheSame(
        oldItem: RevenuePayoutDetailsData,
        newItem: RevenuePayoutDetailsData,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: RevenuePayoutDetailsData,
        newItem: RevenuePayoutDetailsData,
    ): Boolean {
        return oldItem == newItem
    }
}
