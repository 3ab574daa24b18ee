/*
 * Keeps the state of a group chat details screen in LiveData and runs repository calls in
 * viewModelScope coroutines. getGroupConversations fetches the group and stores the followed user
 * ids in memberIds. It then rebuilds the two user lists, setting each user's following flag from
 * those ids. The follow, unfollow, accept, delete and leave actions do not read their results, and
 * the three that take onComplete invoke it once the call returns. leaveGroupChat reads the groupId
 * field, which getGroupConversations does not set.
 */
package com.selrevel.chat.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatUser
import app.chat.model.ConversationBodyAccept
import app.chat.usecase.ChatRepositoryActions
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch

class DetailsViewModel(private val chatUseCase: ChatRepositoryActions) : ViewModel() {

    /**
     * Filled from the group's users, while followersList below is filled from pendingUsers.
     */
    val followingList = MutableLiveData<ArrayList<ChatUser>>(ArrayList())
    val followersList = MutableLiveData<ArrayList<ChatUser>>(ArrayList())
    val requestCount = MutableLiveData<Int>(0)
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Has no initial value, so observers see nothing until a successful fetch carries the accepted
     * flag.
     */
    val isGroupAdmin = MutableLiveData<Boolean>()
    var memberIds=ArrayList<Int>()
    var groupId = ""

    /** Copies the users, marking those whose id is in [memberIds] as followed. */
    private fun publishUsers(users: List<ChatUser>, publishFollowees: Boolean) {
        // An empty list keeps the previously published list instead of clearing it.
        if (users.isNotEmpty()) {
            val publishingChatUserList = users.map { chatUser ->
                ChatUser(
                    id = chatUser.id, name = chatUser.name,
                    displayName = chatUser.displayName, badge = chatUser.badge,
                    photo = chatUser.photo, seenAt = chatUser.seenAt,
                    following = memberIds.contains(chatUser.id)
                )
            }
            if (publishFollowees) followersList.value = ArrayList(publishingChatUserList)
            else followingList.value = ArrayList(publishingChatUserList)
        }
    }

    fun getGroupConversations(groupId: String) {
        viewModelScope.launch {
            val response = chatUseCase.repository.getGroupConversation(groupId)
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    response.data?.data?.attributes?.accepted?.let {
                        isGroupAdmin.value = it
                    }
                    // Must run before the publishUsers calls below, which read memberIds: with
                    // memberIds [3, 7], user 7 gets following = true and user 5 gets false.
                    response.data?.relationships?.followedUserIds?.let { memberIds = it }
                    response.data?.relationships?.users?.let { publishUsers(it, false) }
                    response.data?.relationships?.pendingUsers?.let {
                        publishUsers(it, true)
                    }
                    response.data?.relationships?.let {
                        requestCount.value = it.invitationsLeft
                    }
                    // Only a successful response resets isLoading, and any other status leaves all
                    // values unchanged.
                    isLoading.value = false
                }
                else -> {
                }
            }
        }

    }

    fun followUser(followeeId: Int) {
        viewModelScope.launch {
            chatUseCase.repository.followUser(followeeId)
        }
    }

    fun unfollowUser(followeeId: Int) {
        viewModelScope.launch {
            chatUseCase.repository.unfollowUser(followeeId)
        }
    }
    fun acceptSelectedRequests(id: String, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            chatUseCase.acceptSelectedRequests(
                    ConversationBodyAccept(ids = arrayOf(id)))
            onComplete?.invoke()
        }
    }
    fun deleteSelectedRequests(id: String, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            chatUseCase.deleteConversation(conversationId = id)
            onComplete?.invoke()
        }
    }

    fun leaveGroupChat(onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            chatUseCase.repository.leaveGroupConversation(groupId)
            onComplete?.invoke()
        }
    }


}
