/*
 * Holds the state of a share sheet. It keeps the content being shared and the chosen conversations
 * in memory, saves a copy of both as JSON in a private preferences file, pages through user search
 * results and sends the share request. Callers set the content with setShareParams before
 * shareWithSelectedConversations, which passes contentType and the selection to
 * shareByDmSingleMessage. Search and share outcomes reach the UI through the searchResults and
 * shareState LiveData, which are updated from coroutines in viewModelScope. Two preference keys
 * hold the saved state: saveItemType and loadItemType write and read one, and
 * saveCheckedConversations and loadCheckedConversations write and read the other.
 */
package com.selrevel.refactor.common.sharecontent

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ConversationItem
import app.chat.usecase.ChatRepositoryActions
import app.di.ShareUseCase
import app.di.UserUseCase
import com.selrevel.refactor.model.repository.selrevel.user.searchUser
import app.share.sheet.ShareContentSearchObserver
import app.share.ui.SelectedUserFilter
import app.share.ui.ShareOptions
import app.share.ui.ShareRequest
import com.selrevel.R
import com.selrevel.datasource.api.data.messages.ShareMessageTypedBody
import com.selrevel.datasource.api.data.profile.FollowersResponse
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation
import com.selrevel.model.ShareItem
import com.selrevel.networking.model.ApiResource
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The three dependencies supply user search, share sending and the local chat repository. Every
 * coroutine here runs in viewModelScope, so each is cancelled when the ViewModel is cleared.
 */
class ShareContentViewModel(
    private val searchUserUseCase: UserUseCase,
    private val shareUserUseCase: ShareUseCase,
    val chatUseCase : ChatRepositoryActions
) : ViewModel() {

    var contentId = 0

    /**
     * setShareParams must assign this before shareWithSelectedConversations reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contentType: String

    var contentReference: String? = null

    var uniqueId: String? = null

    var songId: String? = null

    /**
     * Holds the current search page. It is 1 after a new query, goes up by one for each next-page
     * request and drops back to 0 when a search fails.
     */
    private var searchPage: Int = 0

    // null while a new query is pending, true once no further page can be loaded
    var isLastPage: Boolean? = null

    var searchLoading = false

    private val userStatusChecker = SelectedUserFilter()

    /**
     * Holds the conversations picked for the current share. setShareParams adds to this set
     * without clearing it, so entries from an earlier call stay selected.
     */
    var selectedConversations: MutableSet<ItemConversation> = mutableSetOf()

    var previousConversations: Array<ItemConversation> = arrayOf()

    private val mutableShareState = MutableLiveData<ShareOptions>()

    val shareState: LiveData<ShareOptions> = mutableShareState

    private var searchJob: Job? = null

    private val mutableSearchResults = MutableLiveData<ShareRequest>()

    var searchQuery: String = ""

    val searchResults: LiveData<ShareRequest> = mutableSearchResults

    private val searchInProgress = java.util.concurrent.atomic.AtomicBoolean(false)

    private val mutableConversations = MutableLiveData<List<ConversationItem>>()

    var mutableSearchText = MutableLiveData("")

    /**
     * Asks the DAO on every read instead of caching the result in a field.
     */
    val conversationList : LiveData<List<ConversationItem>> get() =
        chatUseCase.repository.chatDatabase.conversationDao().getAll()

    var filteredList: LiveData<List<ConversationItem>>? = null

    var mutableLoading = MutableLiveData(false)

    /**
     * Starts the conversation fetch and then registers the search-text observer. Because
     * mutableSearchText starts with a value, observeForever delivers "" to the observer straight
     * away.
     */
    init {
        getConversationsFromBE()
        mutableSearchText.observeForever(ShareContentSearchObserver(this))
    }

    fun getConversationsFromBE() {
        viewModelScope.launch {
            val conversations: String? = chatUseCase.repository.getUserConversations(null).value
        }
    }

    fun getPreferences(): SharedPreferences {
        val context = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        return context.getSharedPreferences(
            "selrevel_preferences", Context.MODE_PRIVATE
        )
    }

    // Writes go to the same preferences file that getPreferences() reads from.
    fun getPreferencesEditor(): SharedPreferences.Editor {
        val context = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        return context
            .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
            .edit()
    }

    /**
     * Builds the subtype named by the stored "type" tag. For example,
     * {"type":"misabex","id":5,"shareUrl":"u","songId":"s"} gives Misabex(5, "u", uniqueId = null,
     * songId = "s"). A missing or empty entry and any unknown tag give NullContent. A malformed
     * entry, or a known tag without id or shareUrl, makes org.json throw JSONException.
     */
    fun loadItemType(): ShareContentElementType {
        val json = getPreferences().getString("shared_content_item_type", "")
        if (json.isNullOrEmpty()) return ShareContentElementType.NullContent()
        val jObj = JSONObject(json)
        return when (jObj.getString("type")) {
            "plus" -> ShareContentElementType.FbPlus(
                id = jObj.getInt("id"),
                shareUrl = jObj.getString("shareUrl")
            )
            "misabex" -> ShareContentElementType.Misabex(
                id = jObj.getInt("id"),
                shareUrl = jObj.getString("shareUrl"),
                uniqueId = if (jObj.has("uniqueId")) jObj.getString("uniqueId") else null,
                songId = if (jObj.has("songId")) jObj.getString("songId") else null
            )
            "livestream" -> ShareContentElementType.LiveStream(
                id = jObj.getInt("id"),
                shareUrl = jObj.getString("shareUrl")
            )
            "story" -> ShareContentElementType.Story(
                id = jObj.getInt("id"),
                shareUrl = jObj.getString("shareUrl")
            )
            "post" -> ShareContentElementType.Post(
                id = jObj.getInt("id"),
                shareUrl = jObj.getString("shareUrl")
            )
            "audio" -> ShareContentElementType.Audio(
                id = jObj.getInt("id"),
                shareUrl = jObj.getString("shareUrl")
            )
            else -> ShareContentElementType.NullContent()
        }
    }

    /**
     * Writes id, shareUrl and the tag that loadItemType switches on. Misabex writes songId and
     * uniqueId only when they are non-null, which is why loadItemType checks has() before reading
     * them. NullContent stores only the tag "null", and loadItemType maps that back to NullContent
     * through its else branch.
     */
    fun saveItemType(type: ShareContentElementType) {
        val jObj = JSONObject()
        when (type) {
            is ShareContentElementType.FbPlus -> {
                jObj.put("id", type.id)
                jObj.put("shareUrl", type.shareUrl)
                jObj.put("type", "plus")
            }
            is ShareContentElementType.Misabex -> {
                jObj.put("id", type.id)
                jObj.put("shareUrl", type.shareUrl)
                jObj.put("type", "misabex")
                type.songId?.let { jObj.put("songId", it) }
                type.uniqueId?.let { jObj.put("uniqueId", it) }
            }
            is ShareContentElementType.LiveStream -> {
                jObj.put("id", type.id)
                jObj.put("shareUrl", type.shareUrl)
                jObj.put("type", "livestream")
            }
            is ShareContentElementType.NullContent -> {
                jObj.put("type", "null")
            }
            is ShareContentElementType.Post -> {
                jObj.put("id", type.id)
                jObj.put("shareUrl", type.shareUrl)
                jObj.put("type", "post")
            }
            is ShareContentElementType.Story -> {
                jObj.put("id", type.id)
                jObj.put("shareUrl", type.shareUrl)
                jObj.put("type", "story")
            }
            is ShareContentElementType.Audio -> {
                jObj.put("id", type.id)
                jObj.put("shareUrl", type.shareUrl)
                jObj.put("type", "audio")
            }
        }
        val data: String = jObj.toString()
        val editor = getPreferencesEditor()
        editor.putString("shared_content_item_type", data)
        // apply() commits in the background. Reads through getPreferences in the same process
        // still see the new value at once.
        editor.apply()
    }

    /**
     * Clears both saved values. After this, hasSelectedItem returns false and
     * loadCheckedConversations returns an empty set, because an empty set is stored.
     */
    fun reset() {
        saveItemType(ShareContentElementType.NullContent())
        saveCheckedConversations(linkedSetOf())
    }

    fun hasSelectedItem(): Boolean {
        // Reads the stored JSON and parses it again on every call.
        return loadItemType() !is ShareContentElementType.NullContent
    }

    /**
     * Returns the stored selection in its saved order, since it collects into a LinkedHashSet. An
     * empty or absent entry gives an empty set.
     */
    fun loadCheckedConversations(): Set<ItemConversation> {
        val data = getPreferences().getString("shared_content_conversation_checked_dialog", "") ?: ""
        val conversations = LinkedHashSet<ItemConversation>()
        if (data.isNotEmpty()) {
            val array = JSONArray(data)
            for (index in 0 until array.length()) {
                array.getJSONObject(index)?.let { item ->
                    val type = item.getJSONObject("type").let {
                        if (it.has("usersId")) {
                            val usersId = it.getJSONArray("usersId")
                            ConversationType.Conversation(
                                id = it.getString("id"),
                                usersId = (0 until usersId.length()).map { userIndex -> usersId.getInt(userIndex) }
                            )
                        } else {
                            ConversationType.User(id = it.getInt("id"))
                        }
                    }
                    conversations.add(
                        ItemConversation(
                            firstAvatar = item.getString("firstAvatar"),
                            name = item.getString("name"),
                            secondAvatar = if (item.has("secondAvatar")) item.getString("secondAvatar") else null,
                            type = type
                        )
                    )
                }
            }
        }
        return conversations
    }

    fun saveCheckedConversations(data: Set<ItemConversation>) {
        // Gson writes the set as a JSON array under the same key that loadCheckedConversations
        // parses.
        val jsonData = Gson().toJson(data)
        val editor = getPreferencesEditor()
        editor.putString("shared_content_conversation_checked_dialog", jsonData)
        editor.apply()
    }

    fun saveSelection(type : ShareContentElementType, conversationsSelected: Set<ItemConversation>) {
        // Writes the conversations first and the item type second. Both writes go through apply().
        saveCheckedConversations(conversationsSelected)
        saveItemType(type)
    }

    // A non-null query starts a new search, null loads the next page of the current one.
    fun searchUser(query: String?) {
        if (query != null) {
            this.searchQuery = query
            this.searchPage = 1
            isLastPage = null
        } else {
            this.searchPage++
        }
        // Cancels the previous search so that only the most recent request can post results or
        // change paging.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val res = searchUserUseCase.userRepository.searchUser(searchPage, searchQuery)
            searchLoading = false
            when (res.status) {
                ApiResource.Status.SUCCESS -> {
                    // If the payload is not a FollowersResponse.Success, the coroutine stops
                    // without posting results and leaves isLastPage unchanged.
                    val mo = res.data as FollowersResponse.Success? ?: return@launch
                    val mm = mo.data.map {
                        ShareItem(
                            user = it,
                            isSelected = userStatusChecker.containsUser(it)
                        )
                    }
                    // Paging stops once the response has no next page URL.
                    isLastPage = mo.links.nextPageUrl == null
                    mutableSearchResults.value = ShareRequest(ArrayList(mm))
                }
                ApiResource.Status.ERROR -> {
                    // After a failure, later next-page calls see isLastPage true. The page number
                    // restarts at 0, so the next null query would request page 1.
                    isLastPage = true
                    searchPage = 0
                }
                else -> {}
            }
        }
    }

    fun shareByDmSingleMessage(
        conversationsId: Array<ItemConversation>,
        id: Int,
        type: String,
        uniqueId: String? = null,
        songId: String? = null,
        dmType: String = "direct",
        message: String? = null
    ) {
        // shareState moves through three values: visible first, then label on success or
        // badgeCount on error, and finally enabled.
        mutableShareState.value = ShareOptions(visible = true)
        // Splits the selection by target kind. For example, [Conversation("c1", [1, 2]), User(7)]
        // gives conversationIds ["c1"] and userIds [7].
        val conversationIds = conversationsId
            .filter { it.type is ConversationType.Conversation }
            .map { (it.type as ConversationType.Conversation).id }
            .toTypedArray()
        val userIds = conversationsId
            .filter { it.type is ConversationType.User }
            .map { (it.type as ConversationType.User).id }
            .toTypedArray()
        viewModelScope.launch {
            val res = shareUserUseCase.shareRepository.shareMessageTyped(
                ShareMessageTypedBody(dmType, conversationIds, userIds, id, type, message)
            )
            when (res.status) {
                ApiResource.Status.SUCCESS -> {
                    mutableShareState.value = ShareOptions(label = type)
                }
                ApiResource.Status.ERROR -> {
                    Log.i("ERROR", res.message ?: "")
                    mutableShareState.value = ShareOptions(badgeCount = R.string.simple_error)
                }
                else -> {}
            }
            // Misabex share registration runs only when both uniqueId and songId are present, and
            // it runs after the share call whether that succeeded or failed.
            if (type == "misabex" && uniqueId != null && songId != null) {
                _sendFlicksRegister(songId, uniqueId)
            }
            // Runs after the optional registration, so enabled is set only once every network call
            // in this coroutine has finished.
            mutableShareState.value = ShareOptions(enabled = true)
        }
    }

    /**
     * Only logs a failure. The result does not change shareState.
     */
    suspend fun _sendFlicksRegister(songId: String, uniqueId: String) {
        val res = shareUserUseCase.shareRepository.publishMisabex(songId, uniqueId)
        if (res.status == ApiResource.Status.ERROR) {
            Log.i("ERROR", res.message ?: "")
        }
    }

        fun shareWithSelectedConversations(message: String) {
            // With an empty selection, nothing is sent and shareState does not change.
            if (selectedConversations.isNotEmpty()) {
                val ids = selectedConversations.toTypedArray()
                val type = contentType
                shareByDmSingleMessage(ids, contentId, type, uniqueId = uniqueId, songId = songId, message = message)
            }
        }

    fun setShareParams(
        id: Int,
        type: String,
        reference: String?,
        uniqueId: String?,
        songId: String?,
        prevIds: Array<ItemConversation>
    ) {
        contentId = id
        contentType = type
        contentReference = reference
        this.uniqueId = uniqueId
        this.songId = songId
        previousConversations = prevIds
        // Adds the earlier conversations one by one to the existing set. An entry is skipped only
        // if the set already holds an ItemConversation equal to it.
        prevIds.forEach { selectedConversations.add(it) }
    }

}
