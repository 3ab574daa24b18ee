/*
 * Binds share-target rows (users, conversations and other entries with an icon and a name) into
 * recycled UserViewHolder views. On every bind, each user or conversation row asks the holder's
 * callbacks whether it is selected and stores the answer on the item. It then picks the selected
 * or plain avatar image and shows or hides the check icon. New rows are only appended through
 * addItems.
 */
package app.common.actionsheet

import app.anim.hide
import app.anim.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuBinding
import app.image.ImageLoader
import app.share.ui.ShareCallbacks
import app.share.ui.ShareContentItemClickListener
import app.share.ui.UserViewHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentItemType

class ShareContentActionSheetAdapter(
  private val requestManager: RequestManager,
  private val callbacks: ShareCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Rows in display order; addItems only appends, so positions already handed out stay valid.
   */
  val items = ArrayList<ShareContentActionSheetItem>()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as UserViewHolder
    val item = items[position]
    // Holders are recycled, so color filters left by an earlier row are cleared before the new row
    // is drawn.
    holder.imageProfile.clearColorFilter()
    holder.badge.clearColorFilter()
    holder.avatar2.clearColorFilter()
    when (item.itemType) {
      is ShareContentItemType.ItemUser -> {
        // Selection comes from the callbacks on every bind rather than from the item, so a rebind
        // after a selection change shows the current state.
        val isSelected = holder.callbacks.isUserSelected((item.itemType as ShareContentItemType.ItemUser).userId)
        item.isSelected = isSelected
        if (item.hasOnlyOneAvatarToShow()) {
          holder.userAvatarLayout.show()
          holder.conversationAvatarLayout.hide()
          if (isSelected) {
            ImageLoader.loadSelectedAvatar(holder.imageProfile, holder.requestManager, item.firstAvatar)
            holder.checkedIcon.show()
          } else {
            ImageLoader.loadAvatar(holder.imageProfile, holder.requestManager, item.firstAvatar)
            holder.checkedIcon.hide()
          }
        }
        holder.title.maxLines = 1
        holder.title.text = item.name
      }
      is ShareContentItemType.ItemConversation -> {
        val isSelected = holder.callbacks.isConversationSelected((item.itemType as ShareContentItemType.ItemConversation).conversationId)
        item.isSelected = isSelected
        // A conversation with one avatar uses the single-avatar layout; otherwise the badge and
        // avatar2 views show the first and second avatars.
        if (item.hasOnlyOneAvatarToShow()) {
          holder.userAvatarLayout.show()
          holder.conversationAvatarLayout.hide()
          if (!isSelected) {
            ImageLoader.loadAvatar(holder.imageProfile, holder.requestManager, item.firstAvatar)
            holder.checkedIcon.hide()
          } else {
            ImageLoader.loadSelectedAvatar(holder.imageProfile, holder.requestManager, item.firstAvatar)
            holder.checkedIcon.show()
          }
        } else {
          if (isSelected) {
            ImageLoader.loadSelectedAvatar(holder.badge, holder.requestManager, item.firstAvatar)
            // In the two-avatar case secondAvatar must be non-null, or the non-null assertion
            // throws.
            ImageLoader.loadSelectedAvatar(holder.avatar2, holder.requestManager, item.secondAvatar!!)
            holder.checkedIcon.show()
          } else {
            ImageLoader.loadAvatar(holder.badge, holder.requestManager, item.firstAvatar)
            ImageLoader.loadAvatar(holder.avatar2, holder.requestManager, item.secondAvatar!!)
            holder.checkedIcon.hide()
          }
          holder.userAvatarLayout.hide()
          holder.conversationAvatarLayout.show()
        }
        // Group conversations get two title lines: for example, usersId of size 3 gives maxLines
        // 2, and size 1 gives 1.
        if ((item.itemType as ShareContentItemType.ItemConversation).usersId.size != 1) {
          holder.title.maxLines = 2
        } else {
          holder.title.maxLines = 1
        }
        holder.title.text = item.name
      }
      else -> {
        holder.title.maxLines = 2
        holder.checkedIcon.hide()
        // Rows with no drawableId leave the avatar layouts as the recycled view had them.
        item.drawableId?.let { drawableId ->
          holder.userAvatarLayout.show()
          holder.conversationAvatarLayout.hide()
          val imageView = holder.imageProfile
          val requestManager = holder.requestManager

          imageView.clearColorFilter()
          val drawable = ContextCompat.getDrawable(imageView.context, drawableId)
          // Loads the local drawable through Glide, with drawableId as the error fallback; the
          // holder's requestManager must be non-null.
          requestManager!!.asDrawable()
            .load(drawable)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .error(drawableId)
            .into((imageView))
        }

        // A string resource from nameId wins over the plain name; without nameId, the name is
        // used.
        holder.title.text = item.nameId?.let { itemNameId ->
          holder.title.context.getString(itemNameId) ?: item.name
        } ?: item.name
      }
    }

    // A new click listener is built on each bind with this bind's position.
    holder.itemContainer.setOnClickListener(ShareContentItemClickListener(item, holder, position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil.inflate<MenuBinding>(LayoutInflater.from(parent.context), R.layout.share_content_action_sheet_item, parent, false)
    return UserViewHolder(binding, callbacks, requestManager)
  }

  /**
   * Appends rows and notifies only the inserted range: with 5 rows and 3 added, the insert starts
   * at 5 with count 3.
   */
  fun addItems(dataToAdd: List<ShareContentActionSheetItem>) {
    val lastSize = items.size
    items.addAll(dataToAdd)
    notifyItemRangeInserted(lastSize, dataToAdd.size)
  }
  override fun getItemCount(): Int {
    return items.size
  }
}
