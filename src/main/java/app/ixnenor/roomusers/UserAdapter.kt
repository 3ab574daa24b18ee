/*
 * Shows UserDv entries in a RecyclerView, binding each to the ping_people_item_new layout with the
 * user's avatar, a short name and one of two image views chosen by the user's isSelected flag.
 * Clicks on those views go to UserInviteClickListener and UserSelectClickListener, which receive
 * the adapter, the row's user and its holder. addUsers and clearUsers change the list in place, so
 * a list the caller passed in changes too, and then every row is redrawn.
 */
package app.ixnenor.roomusers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ImageGridBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv

class UserAdapter(
  var users: MutableList<UserDv>,
  val onClickListener: OnUserClickListener,
  val multiSelect: Boolean = false,
  val selectionCallback: SelectionCallback? = null
) : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {
  fun addUsers(newUsers: List<UserDv>) {
    users.addAll(newUsers)
    notifyDataSetChanged()
  }

  fun clearUsers() {
    this.users.clear()
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because the RecyclerView adds the row view itself.
    return UserViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.ping_people_item_new,
        parent, false))
  }

  override fun getItemCount(): Int = users.size

  override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
    val user = users[position]
    holder.binding.apply {
      ImageLoader.loadImage(imageThree, holder.itemView.context, user.user.avatar)
      val variable = user.user
      label.apply {
        // The label is the first space-separated word of realname, so "Ann Lee" shows "Ann"; a
        // null or empty realname falls back to name.
        text = if (!variable.realname.isNullOrEmpty()) {
          variable.realname.split(" ")[0]
        } else {
          variable.name
        }
      }
      imageOne.setOnClickListener(UserInviteClickListener(this@UserAdapter, this, user, holder))
      imageTwo.setOnClickListener(UserSelectClickListener(this@UserAdapter, user, holder))

      // Both branches set both views, so a recycled holder never keeps the visibility of the row
      // it showed before.
      if (user.user.isSelected){
        imageTwo.visibility = View.VISIBLE
        imageOne.visibility = View.GONE
      }else{
        imageTwo.visibility = View.GONE
        imageOne.visibility = View.VISIBLE

      }
    }
  }

  inner class UserViewHolder( val binding: ImageGridBinding) : RecyclerView.ViewHolder(binding.root)

  public fun interface OnUserClickListener {
    fun onUserClicked(user: UserDv)
  }

  public fun interface SelectionCallback {
    fun isSelectionEnabled(): Boolean
  }
}
