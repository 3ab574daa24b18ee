/*
 * Shows each revenue entry as an info card: the action number as the label, the sender as an @
 * handle, the creation date in a new format, the amount after a dollar sign, and an icon chosen by
 * type. ListAdapter applies list updates through RevenueDiffCallback, and every row uses the same
 * view holder.
 */
package app.revenue.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoCardBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueDetailsData
import java.text.SimpleDateFormat
import java.util.Locale

class RevenueDetailsAdapter : ListAdapter<RevenueDetailsData, RecyclerView.ViewHolder>(RevenueDiffCallback) {

    inner class RevenueItemViewHolder(val binding: InfoCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InfoCardBinding.inflate(inflater, parent, false)
        return RevenueItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val revenue = getItem(position)
        // The cast holds because onCreateViewHolder returns a RevenueItemViewHolder for every view
        // type.
        with((holder as RevenueItemViewHolder).binding) {
            labelText.apply {
                text = revenue.attributes.actionNumber.toString()
            }

            footnoteText.apply {
                text = StringBuilder().append("@").append(revenue.attributes.userFromName).toString()

            }

            detailText.apply {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                // The input pattern has no zone, so createdAt is read in the default time zone;
                // text after the seconds is ignored, and text whose start doesn't match throws
                // ParseException.
                text = outputFormat.format(inputFormat.parse(revenue.attributes.createdAt))
            }

            valueText.apply {
                text = StringBuilder().append("$").append(revenue.attributes.ammount).toString()
            }

            with(holder.binding) {
                // Only the exact type "love" gets the love icon; every other value shows the star
                // icon.
                val isLove = revenue.attributes.type == "love"

                iconImage.setImageResource(
                    if (isLove)
                        R.drawable.love_subscriptions
                    else
                        R.drawable.star_subscriptions
                )

            }


        }
    }
}
