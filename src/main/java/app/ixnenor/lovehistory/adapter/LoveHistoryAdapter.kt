/*
 * Shows a fixed list of LoveUser entries in a RecyclerView, one room_love_history_item row per
 * entry. onCreateViewHolder inflates the data-bound layout and wraps it in LoveHistoryViewHolder.
 * onBindViewHolder casts the holder back and fills the row from the entry at that position. The
 * list is read only by index and size, and the adapter offers no way to replace it.
 */
package app.ixnenor.lovehistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NameCountBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory.LoveUser
import com.selrevel.ui.utils.NumericConversionUtils

class LoveHistoryAdapter(private val loveUsers: List<LoveUser>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class LoveHistoryViewHolder(val binding: NameCountBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemHolder = holder as LoveHistoryViewHolder
        val loveUser = loveUsers[position]


        itemHolder.binding.apply {

            // The view names do not match their contents: detailText gets the user name, countText
            // the first name and nameText the formatted loves count.
            detailText!!.text = loveUser.user.attributes.userName
            countText.text = loveUser.user.attributes.firstName

            ImageLoader.loadImage(iconImage,itemHolder.itemView.context,loveUser.user.attributes.avatar)


            // loves is widened to Long for formatCount and uses the LOVES_YOU_HAVE format.
            nameText.text = NumericConversionUtils.formatCount(loveUser.loves.toLong(), NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false resolves layout params against the RecyclerView
        // and leaves attaching to RecyclerView.
        val itemBind = DataBindingUtil.inflate<NameCountBinding>(
            layoutInflater, R.layout.room_love_history_item, parent, false
        )



        return LoveHistoryViewHolder(itemBind)
    }

    override fun getItemCount(): Int {
        return loveUsers.size
    }
}
