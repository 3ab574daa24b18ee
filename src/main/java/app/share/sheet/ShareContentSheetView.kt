package app.share.sheet

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.chat.model.ConversationItem
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentElementType

interface ShareContentSheetView {
    fun getContext(): Context
    fun getFragmentManager(): FragmentManager
    fun getConversationsLiveData(): LiveData<List<ConversationItem>>
    /**
     * The set is mutable, so callers can change the selection in place.
     */
    fun getSelectedItems(): MutableSet<ItemConversation>
    fun getElementType(): ShareContentElementType

    fun isShowing(): Boolean
    /**
     * libraryId is the only nullable parameter.
     */
    fun showShareItems(
        shareItems: Array<ItemConversation>,
        page: Int,
        groupUri: String,
        title: String,
        name: String,
        libraryId: String?
    )
    /**
     * prevSelectedItems may be null.
     */
    fun setSelected(shareContentElementType: ShareContentElementType, prevSelectedItems: MutableSet<ItemConversation>?)
    fun getActivity(): FragmentActivity
    fun dismiss()
    fun startIntent(intent: Intent)
    fun refresh()

}
