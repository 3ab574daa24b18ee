/*
 * RecyclerView adapter that shows each AgoraUser as an avatar with a role badge and name,
 * inflating user_room_feed_item into TitleIconsBinding. The badge depends on isMaster, role and
 * isMuted. When stageCount is above six, the cell at position five becomes an overflow counter
 * instead of a name.
 */
package app.core.feature.mainfeed.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.isMaster
import app.databinding.TitleIconsBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class RoomUsersAdapter(
    val items: List<AgoraUser>,
    val stageCount: Int,
    val roomType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class UserViewHolder(val binding: TitleIconsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as UserViewHolder).binding.apply {
            ImageLoader.loadAvatar(leftIcon, holder.itemView.context, item.avatar)
            // Master status takes priority over role. A roomType equal to 3 selects the
            // alternative master drawable.
            if(item.isMaster){
                this.rightIcon.setImageResource(if(roomType==3) R.drawable.icon_master_mod_exclusive else R.drawable.icon_master_moderator)
                this.rightIcon.visibility = View.VISIBLE
            }else{
                if(item.role==2){
                    this.rightIcon.setImageResource(R.drawable.icon_moderator)
                    this.rightIcon.visibility = View.VISIBLE
                }else{
                    // A user who is neither master nor role 2 has the badge hidden only when
                    // muted.
                    if(item.isMuted){
                        this.rightIcon.visibility = View.GONE

                    }
                }
            }
            // Worked example: with stageCount 28, the sixth cell (position 5) shows "+ 23", which
            // is the count beyond the first five, and hides the badge. Every other cell shows the
            // user's name and hides titleText.
            if (stageCount > 6 && holder.absoluteAdapterPosition == 5) {
                this.titleText.text = "+ ${stageCount - 5}"
                this.titleText.visibility = View.VISIBLE
                this.rightIcon.visibility = View.GONE
            } else {
                this.valueText.text = item.name
                this.titleText.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.user_room_feed_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
