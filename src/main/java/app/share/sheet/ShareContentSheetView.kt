/*
 * Contract for a view that shows a share sheet of conversations. It exposes the context, fragment
 * manager, conversations LiveData, current selection and element type, and accepts commands to
 * show items, update selection, start intents, refresh and dismiss.
 */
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
    fun getSelectedItems(): Set<ItemConversation>
    fun getElementType(): ShareContentElementType

    fun isShowing(): Boolean
    /**
     * Only conversations, id and type are required; the song id, unique id and search text default
     * to null.
     */
    fun showShareItems(
        conversations: Array<ItemConversation>,
        id: Int,
        type: String,
        songId: String? = null,
        uniqueId: String? = null,
        searchText: String? = null
    )
    /**
     * Takes the element type together with the selected conversations, replacing what
     * getSelectedItems and getElementType report.
     */
    fun setSelected(shareContentElementType: ShareContentElementType, conversationsSelected: Set<ItemConversation>)
    fun getActivity(): FragmentActivity?
    fun dismiss()
    fun startIntent(intent: Intent)
    fun refresh()

}
