/*
 * A ListAdapter that shows payout records as three-label rows: the id after a #, the creation date
 * rewritten as month/day/year, and the amount after a dollar sign. RevenuePayoutDiffCallback
 * decides which rows change when a new list is submitted.
 */
package app.revenue.payout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextRowBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayoutDetailsData
import java.text.SimpleDateFormat
import java.util.Locale

class RevenuePayoutAdapter :
    ListAdapter<RevenuePayoutDetailsData, RecyclerView.ViewHolder>(RevenuePayoutDiffCallback) {


    inner class RevenuePayoutViewHolder(
        val binding: TextRowBinding
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: TextRowBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.revenue_payout_item, parent, false
        )
        return RevenuePayoutViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentSchedule = getItem(position)
        // The cast holds because onCreateViewHolder only creates RevenuePayoutViewHolder.
        val localHolder = (holder as RevenuePayoutViewHolder).binding
        localHolder.apply {
            labelOne.text = "#${currentSchedule.id}"
            // createdAt is read with the yyyy-MM-dd'T'HH:mm:ss pattern and printed as MM/dd/yyyy.
            // Text after the seconds is ignored by parse, and a start that does not match throws
            // ParseException.
            labelThree.text = "${
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
                    ).parse(currentSchedule.attributes.createdAt)
                )
            }"
            // The first $ is a literal dollar sign and the second starts the template, so 25 shows
            // as $25.
            labelTwo.text = "$${currentSchedule.attributes.ammount}"
        }
    }
}
