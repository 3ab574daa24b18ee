/*
 * Maps action strings to preconfigured share sheet items, each carrying a name string id, icon,
 * and item type. Callers pass one of the companion constants, and every string gets an item, so
 * createItem never fails.
 */
package app.share.sheet

import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentItemType

class ShareContentItemFactory {

    /**
     * Each option pairs its label and icon with a fixed ShareContentItemType, and the pairing is
     * not derived from the option name, e.g. OPTION_COPY_LINK yields ItemDivider and OPTION_SMS
     * yields ItemInvite. Only OPTION_SEARCH and OPTION_MORE set a disabled drawable and start with
     * isEnable = true; OPTION_MORE uses the same icon for both states.
     */
    fun createItem(action: String) : ShareContentActionSheetItem {
        return when (action) {
            OPTION_NATIVE_SHARE -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_share, drawableId = R.drawable.ic_share_data, itemType = ShareContentItemType.ItemSave)
            }
            OPTION_SEARCH -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_search, drawableId = R.drawable.ic_search_more, drawableDisableId = R.drawable.ic_search_more_disabled, itemType = ShareContentItemType.ItemSearch(isEnable = true))
            }
            OPTION_INSTAGRAM -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_instagram, drawableId = R.drawable.ic_instagram, itemType = ShareContentItemType.ItemCopyLink)
            }
            OPTION_TWITTER -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_twitter, drawableId = R.drawable.ic_twitter_op1, itemType = ShareContentItemType.ItemNewConversation)
            }
            OPTION_COPY_LINK -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_copy_link, drawableId = R.drawable.ic_copy_link, itemType = ShareContentItemType.ItemDivider)
            }
            OPTION_MORE -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_more, drawableId = R.drawable.ic_more_dots, drawableDisableId = R.drawable.ic_more_dots, itemType = ShareContentItemType.ItemMore(isEnable = true))
            }
            OPTION_SMS -> {
                ShareContentActionSheetItem(nameId = R.string.share_content_option_sms, drawableId = R.drawable.ic_sms, itemType = ShareContentItemType.ItemInvite)
            }
            // Both ITEM_CONVERSATION and any unrecognized string produce a conversation item with
            // no name or icon set, so a misspelled action gives this item without any error.
            ITEM_CONVERSATION -> {
                ShareContentActionSheetItem(itemType = ShareContentItemType.ItemConversation())
            }
            else -> {
                ShareContentActionSheetItem(itemType = ShareContentItemType.ItemConversation())
            }
        }
    }

    /**
     * Keys accepted by createItem; other strings fall through to the conversation item.
     */
    companion object {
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
