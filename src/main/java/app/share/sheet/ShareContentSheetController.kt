/*
 * Builds the list of conversation and option items for a share bottom sheet and reads its search
 * text. The sheet is created once at construction with the listener given then; showItems converts
 * conversations, appends optional entries, and hands the list to the sheet.
 */
package app.share.sheet

import android.view.View
import androidx.fragment.app.FragmentManager
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet

class ShareContentSheetController(
    val fragmentManager: FragmentManager,
    val optionItems: List<ShareContentActionSheetItem>,
    var listener: ShareSheetController?
) {

    /**
     * Later assignments to listener do not reach this already built sheet.
     */
    var sheet =
        ShareContentModalBottomSheet(listener)

    fun showItems(
        conversations: ArrayList<ItemConversation>,
        showMore: Boolean = false,
        showSearch: Boolean = false
    ) {
        // Order is conversations, then More, then Search; e.g. two conversations with both flags
        // give four items, More at index 2, Search at 3.
        val newList: MutableList<ShareContentActionSheetItem> =
            conversations.map { it.toShareContentItem() }.toMutableList()

        if (showMore) {
            newList.add(newList.size, ShareContentItemFactory().createItem(ShareContentItemFactory.OPTION_MORE))
        }
        if (showSearch) {
            newList.add(newList.size, ShareContentItemFactory().createItem(ShareContentItemFactory.OPTION_SEARCH))
        }
        sheet.showSecondaryItems(newList)

    }

    /**
     * Returns null while the empty group is visible, otherwise the search input text, possibly
     * empty.
     */
    fun getSearchText(): String? {
        sheet.apply {
            return if (this.binding.emptyGroup.visibility == View.VISIBLE) {
                null
            } else {
                this.binding.searchInput.text.toString()
            }
        }
    }
}
