/*
 * Shows user names as text rows, with an item whose id is 0 acting as a control row. Regular rows
 * are bold 15sp and not clickable. The id-0 row is plain 11sp and gets a click listener. Only
 * users is shown and counted, and usersExpanded is only checked for null.
 */
package app.ixnenor.rooms.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv

class UserListAdapter(var users: List<UserDv>, val usersExpanded:List<UserDv>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        /**
         * This lives in the companion, so it is shared by every adapter instance.
         */
        var useExpandedList=true
    }



    inner class UserViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root){







        fun setTextStyle(sp: Float, typeface: Typeface) {
            binding.label.textSize = (sp)
            binding.label.typeface = typeface
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val itemHolder = holder as UserViewHolder
        val item = users[position]

        itemHolder.binding.apply {
            label.text = item.user.name

            when (item.id) {
                0 -> {

                    itemHolder.apply {
                        setTextStyle(11f, Typeface.DEFAULT)
                    }




                    // This listener is set first and then replaced below when the condition holds,
                    // because a view keeps a single click listener.
                    label.setOnClickListener(ShowAllUsersClickListener(this@UserListAdapter))
                    if(!useExpandedList&&usersExpanded!=null){
                        itemHolder.apply {
                            setTextStyle(11f, Typeface.DEFAULT)
                        }


                        label.setOnClickListener(ShowMoreUsersClickListener(this@UserListAdapter, itemHolder))
                    }


                }
                else -> {
                    itemHolder.apply {
                        setTextStyle(15f, Typeface.DEFAULT_BOLD)
                    }
                    // Holders are recycled, so a holder that last showed the id-0 row would
                    // otherwise keep its listener.
                    label.setOnClickListener(null)

                }
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // The root is null here, so layout params from the item's XML root are not applied.
        val itemBind = DataBindingUtil.inflate<TextOnlyBinding>(
            layoutInflater, R.layout.user_room_item, null, false
        )



        return UserViewHolder(itemBind)
    }

    override fun getItemCount(): Int {
        return users.size

    }
}
