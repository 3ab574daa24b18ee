/*
 * Lets the share sheet work inside StreamingActivity by answering ShareContentSheetView from the
 * activity's own objects. Context, activity and fragment manager come straight from the activity.
 * Share state lives in shareContentViewModel: setSelected stores a selection, getSelectedItems and
 * isShowing read it back, and refresh resets it. Sharing to conversations goes through the view
 * model, and outside intents go through the activity's shareResultLauncher.
 */
package app.stream.listeners

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.chat.model.ConversationItem
import app.share.sheet.ShareContentSheetView
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.stream.activities.StreamingActivity

class ShareSheetBridge(private val activity: StreamingActivity) : ShareContentSheetView {

    /**
     * Returns the application context rather than the activity; callers that need the activity use
     * getActivity.
     */
    override fun getContext(): Context {
        return activity.applicationContext
    }

    override fun getActivity(): FragmentActivity {
        return activity
    }

    override fun getFragmentManager(): FragmentManager {
        return activity.supportFragmentManager
    }

    override fun getConversationsLiveData(): LiveData<List<ConversationItem>> {
        return activity.shareContentViewModel.conversationList
    }

    override fun getElementType(): ShareContentElementType {
        // The element type is whatever the view model last stored, for example through
        // setSelected.
        return activity.shareContentViewModel.loadItemType()
    }

    override fun getSelectedItems(): Set<ItemConversation> {
        return activity.shareContentViewModel.loadCheckedConversations()
    }

    override fun showShareItems(conversationsId: Array<ItemConversation>, contentId: Int, type: String, contentLink: String?, contentTitle: String?, contentDescription: String?) {
        // Arguments are passed on by name: contentTitle becomes uniqueId, contentLink becomes
        // songId and contentDescription becomes message.
        activity.shareContentViewModel.shareByDmSingleMessage(conversationsId, contentId, type, uniqueId = contentTitle, songId = contentLink, message = contentDescription)
    }

    override fun setSelected(elementType: ShareContentElementType, conversationsSelected: Set<ItemConversation>) {
        activity.shareContentViewModel.saveSelection(elementType, conversationsSelected)
    }

    /**
     * Reports whether the view model holds a selected item, not whether a sheet is on screen.
     */
    override fun isShowing(): Boolean {
        return activity.shareContentViewModel.hasSelectedItem()
    }

    /**
     * Clears share state through the view model's reset; what gets cleared is decided there.
     */
    override fun refresh() {
        activity.shareContentViewModel.reset()
    }

    override fun startIntent(intent: Intent) {
        // Launches the intent through the activity's shareResultLauncher, with null options.
        activity.shareResultLauncher.launch(intent, null)
    }

    override fun dismiss() {
    }
}
