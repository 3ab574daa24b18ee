/*
 * Backs the share sheet with the fragment's shareContentViewModel: selection, element type,
 * conversation list and direct-message sending all go through it, while the fragment supplies its
 * child fragment manager, activity and result launcher.
 */
package app.mainfeed.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.chat.model.ConversationItem
import app.share.sheet.ShareContentSheetView
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.ui.base.ApplicationState

class MainFeedShareCallbacks(private val fragment: MainFeedFragment) :
    ShareContentSheetView {

    /**
     * Left empty; this adapter does not close the sheet itself.
     */
    override fun dismiss() {}

    override fun setSelected(
        elementType: ShareContentElementType,
        conversationsSelected: Set<ItemConversation>
    ) {
        fragment.shareContentViewModel.saveSelection(elementType, conversationsSelected)
    }

    override fun refresh() = fragment.shareContentViewModel.reset()

    override fun getElementType(): ShareContentElementType =
        fragment.shareContentViewModel.loadItemType()

    /**
     * Reports the sheet as showing exactly when the view model holds a selected item.
     */
    override fun isShowing(): Boolean =
        fragment.shareContentViewModel.hasSelectedItem()

    /**
     * The arguments are passed by name under different labels: text becomes uniqueId, appType
     * becomes songId and sensitive becomes message.
     */
    override fun showShareItems(
        conversationsId: Array<ItemConversation>,
        index: Int,
        type: String,
        appType: String?,
        text: String?,
        sensitive: String?
    ) = fragment.shareContentViewModel.shareByDmSingleMessage(
        conversationsId,
        index,
        type,
        uniqueId = text,
        songId = appType,
        message = sensitive
    )

    override fun getSelectedItems(): Set<ItemConversation> =
        fragment.shareContentViewModel.loadCheckedConversations()

    override fun getConversationsLiveData(): LiveData<List<ConversationItem>> =
        fragment.shareContentViewModel.conversationList

    override fun getFragmentManager(): FragmentManager = fragment.childFragmentManager

    override fun getActivity(): FragmentActivity? = fragment.activity

    /**
     * Returns the application context rather than the fragment's, so it stays valid after the
     * fragment detaches.
     */
    override fun getContext(): Context = ApplicationState.instance.applicationContext

    /**
     * Results of the started intent come back through the fragment's galreBexResultLauncher.
     */
    override fun startIntent(intent: Intent) {
        fragment.galreBexResultLauncher.launch(intent)
    }
}
