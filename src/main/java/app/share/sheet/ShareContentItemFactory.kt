package app.share.sheet

import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentItemType

class ShareContentItemFactory {

    /**
     * Builds a new item on every call, so no item is shared between lists. Keys are matched by
     * exact string. An unknown key gives the same conversation item as ITEM_CONVERSATION rather
     * than failing.
     */
    fun createItem(action: String) : ShareContentActionSheetItem {
        return when (action) {
            OPTION_NATIVE_SHARE -> {
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_share, iconResId = R.drawable.ic_share_data, type = ShareContentItemType.ItemSave)
            }
            OPTION_SEARCH -> {
                // Search and More are the only options with a disabled icon, and both start
                // enabled.
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_search, iconResId = R.drawable.ic_search_more, iconDisabledResId = R.drawable.ic_search_more_disabled, type = ShareContentItemType.ItemSearch(enabled = true))
            }
            OPTION_INSTAGRAM -> {
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_instagram, iconResId = R.drawable.ic_instagram, type = ShareContentItemType.ItemCopyLink)
            }
            OPTION_TWITTER -> {
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_twitter, iconResId = R.drawable.ic_twitter_op1, type = ShareContentItemType.ItemNewConversation)
            }
            OPTION_COPY_LINK -> {
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_copy_link, iconResId = R.drawable.ic_copy_link, type = ShareContentItemType.ItemDivider)
            }
            OPTION_MORE -> {
                // More uses the same drawable for its enabled and disabled states.
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_more, iconResId = R.drawable.ic_more_dots, iconDisabledResId = R.drawable.ic_more_dots, type = ShareContentItemType.ItemMore(enabled = true))
            }
            OPTION_SMS -> {
                ShareContentActionSheetItem(nameResId = R.string.share_content_option_sms, iconResId = R.drawable.ic_sms, type = ShareContentItemType.ItemInvite)
            }
            ITEM_CONVERSATION -> {
                ShareContentActionSheetItem(type = ShareContentItemType.ItemConversation())
            }
            else -> {
                ShareContentActionSheetItem(type = ShareContentItemType.ItemConversation())
            }
        }
    }

    companion object {
        /**
         * Each value equals its constant name, and createItem matches on these strings.
         */
        const val ITEM_CONVERSATION = "ITEM_CONVERSATION"
        const val OPTION_NATIVE_SHARE = "OPTION_NATIVE_SHARE"
        const val OPTION_SEARCH = "OPTION_SEARCH"
        const val OPTION_TWITTER = "OPTION_TWITTER"
        const val OPTION_INSTAGRAM = "OPTION_INSTAGRAM"
        const val OPTION_COPY_LINK = "OPTION_COPY_LINK"
        const val OPTION_SMS = "OPTION_SMS"
        const val OPTION_MORE = "OPTION_MORE"
    }
}
