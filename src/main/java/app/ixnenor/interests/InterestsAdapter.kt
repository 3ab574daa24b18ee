/*
 * Shows each interest as a text label made of its image text and name, painted grey when selected
 * and white otherwise. Selection comes from selectedMap, keyed by idItem, and from previusSelected
 * entries the callback still reports as selected. Taps go to a SelectItemClickListener given this
 * adapter, the position and the holder.
 */
package app.ixnenor.interests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.common.data.remote.model.RoomUserItem
import app.databinding.CardLabelBinding
import com.selrevel.R

class InterestsAdapter(
    val items: ArrayList<RoomUserItem>,
    val previusSelected: ArrayList<RoomUserItem>,
    val callback: InterestCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only keys are read here; an id present as a key marks its row grey whatever the value.
     */
    val selectedMap = LinkedHashMap<Int, RoomUserItem?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.interests_item, parent, false
        ) as CardLabelBinding
        return InterestViewHolder(binding)
    }

    override fun onBindViewHolder (holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder as InterestViewHolder
        val text = "${items[position].imageItem} ${items[position].nameItem}"
        itemView.title.setText(text)
        // A recycled row keeps the colour it was last given, so each bind sets it: grey for an
        // item tapped here or selected before and still selected, white otherwise.
        itemView.title.setBackgroundColor(itemView.itemView.context.getColor(
            if (selectedMap.containsKey(items[position].idItem)) R.color.color_grey_500 else R.color.color_white))
        // Grey goes over white for a previous selection only while the callback confirms it, so a
        // preset later deselected stays white.
        for (i in previusSelected) {
            if (items[position].idItem == i.idItem && callback.isInterestSelected(items[position]))
                itemView.title.setBackgroundColor(itemView.itemView.context.getColor(R.color.color_grey_500))
        }

        itemView.title.setOnClickListener (SelectItemClickListener( this,position,itemView))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
