/*
 * Shows share targets in one list: addItems appends rows, clearItems empties it, and
 * onBindViewHolder fills each row by item type, conversation or user. It decides selection from
 * the item's own flag or from the ShareCallbacks queries, then attaches a click listener that
 * carries the row position.
 */
package app.share.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import app.image.ImageLoader
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentItemType

class ShareContentAdapter(
    val requestManager: RequestManager,
    val callbacks: ShareCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ShareContentActionSheetItem>()

    /**
     * All rows use share_content_item and ShareUserViewHolder, whatever the viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.share_content_item, parent, false)
        return ShareUserViewHolder(view, requestManager, callbacks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ShareUserViewHolder) {
            val item = items[position]
            // Holders are recycled, so color filters left by an earlier binding are cleared before
            // this item is drawn.
            profileImage.clearColorFilter()
            profileImageSecond.clearColorFilter()
            profileImageThird.clearColorFilter()

            if (item.itemType is ShareContentItemType.ItemConversation) {
                val isSelectedPreviousItem = item.isSelected
                val isSelectedNewItem = callbacks.isConversationSelected((item.itemType as ShareContentItemType.ItemConversation).conversationId)
                // item.isSelected may be null, and a row shows as selected if that flag is true or
                // the callbacks report it selected.
                val isSelected = isSelectedPreviousItem == true || isSelectedNewItem

                setSelected(isSelected)

                if (item.hasOnlyOneAvatarToShow()) {

                    singleAvatarLayout.show()
                    multipleAvatarLayout.hide()

                    ImageLoader.loadAvatar(profileImage, requestManager, item.firstAvatar)

                } else {

                    // Selected rows load the two avatars through the view context rather than
                    // through the adapter's requestManager.
                    if (isSelected) {
                        ImageLoader.loadAvatar(profileImageSecond, profileImage.context, item.firstAvatar)
                        // Items reaching this branch must have a second avatar, because a null one
                        // throws here.
                        ImageLoader.loadAvatar(profileImageThird, profileImage.context, item.secondAvatar!!)
                    } else {
                        ImageLoader.loadAvatar(profileImageSecond, requestManager, item.firstAvatar)
                        ImageLoader.loadAvatar(profileImageThird, requestManager, item.secondAvatar!!)
                    }

                    singleAvatarLayout.hide()
                    multipleAvatarLayout.show()
                }

                nameText.text = item.name

                // An empty or null description hides the bio line instead of showing blank text.
                if (!item.description.isNullOrEmpty()) {
                    bioText.text = item.description
                    bioText.show()
                } else {
                    bioText.hide()
                }

            } else if (item.itemType is ShareContentItemType.ItemUser) {
                val isSelectedPreviousItem = item.isSelected
                val isSelectedNewItem = callbacks.isUserSelected((item.itemType as ShareContentItemType.ItemUser).userId)
                val isSelected = isSelectedPreviousItem == true || isSelectedNewItem

                setSelected(isSelected)

                if (item.hasOnlyOneAvatarToShow()) {
                    singleAvatarLayout.show()
                    multipleAvatarLayout.hide()
                    ImageLoader.loadAvatar(profileImage, requestManager, item.firstAvatar)
                }

                nameText.text = item.name

                if (!item.description.isNullOrEmpty()) {
                    bioText.text = item.description
                    bioText.show()
                } else {
                    bioText.hide()
                }
            }

            // The listener is rebuilt on every bind so that it holds the current item and
            // position.
            constraintContainer.setOnClickListener(ShareItemClickListener(this, item, position))
        }
    }

    /**
     * Appends without touching earlier rows: for example, 5 rows plus 3 new ones notify an insert
     * of 3 at position 5.
     */
    fun addItems(dataToAdd: ArrayList<ShareContentActionSheetItem>) {
        val lastSize = items.size
        items.addAll(dataToAdd)
        notifyItemRangeInserted(lastSize, dataToAdd.size)
    }

    /**
     * Removing everything calls for a full data-set refresh rather than a range notice.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

}
