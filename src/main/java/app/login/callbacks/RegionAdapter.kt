/*
 * Supplies region rows to a spinner, using the region_item_row layout for both the closed view and
 * the dropdown rows. The closed view shows the flag and " +code". Dropdown rows switch the layout
 * to its expanded section and show the flag, the region name and "(+code)". A view passed back by
 * the spinner is reused instead of being inflated again.
 */
package app.login.callbacks

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.R
import com.selrevel.datasource.api.data.regions.RegionDataResponse
import java.util.ArrayList

class RegionAdapter internal constructor(
    private var context: Context,
    private var regionValues: ArrayList<RegionDataResponse>
) : BaseAdapter() {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        @Suppress("NAME_SHADOWING") var convertView = convertView
        // A reused view already contains the layout, so inflation only happens when no view is
        // passed in.
        if (convertView == null) {
            val mInfalator = LayoutInflater.from(context)
            convertView = mInfalator.inflate(R.layout.region_item_row, parent, false)
        }

        val item = regionValues[position]
        convertView?.let {
            // Both views share one layout, so the dropdown has to hide the collapsed section and
            // show the expanded one itself; for phone_country_code 44 the last text reads "(+44)".
            it.findViewById<ConstraintLayout>(R.id.dropdown_collapsed).visibility = View.GONE
            it.findViewById<ConstraintLayout>(R.id.dropdown_expanded).visibility = View.VISIBLE
            Log.d("FLAG", item.attributes.flag)
            it.findViewById<TextView>(R.id.dropdown_country_image).text = item.attributes.flag
            it.findViewById<TextView>(R.id.dropdown_country_code).text = item.attributes.name
            it
                .findViewById<TextView>(R.id.dropdown_country_code_complete).text =
                "(+${item.attributes.phone_country_code})"
        }
        // The view cannot be null here, because it was inflated above whenever none was passed in.
        return convertView!!
    }

    override fun getItem(position: Int): Any {
        return regionValues[position];
    }

    /**
     * The position also serves as the id, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    override fun getCount(): Int {
        return regionValues.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            val mInfalator = LayoutInflater.from(context)
            convertView = mInfalator.inflate(R.layout.region_item_row, parent, false)
        }

        val item = regionValues[position]
        convertView?.let {
            it.findViewById<TextView>(R.id.country_image).text = item.attributes.flag
            // The leading space produces text such as " +44" next to the flag.
            it.findViewById<TextView>(R.id.country_code).text =
                " +${item.attributes.phone_country_code}"
        }

        return convertView!!
    }
}
