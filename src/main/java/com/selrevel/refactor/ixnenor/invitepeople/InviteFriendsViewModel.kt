/*
 * Runs a paged user search for inviting people and tracks which users are selected for invitation.
 * getData asks for 30 users per page and merges the selected users, the users already shown and
 * the new page into one list without duplicate ids. It publishes that list and the end and empty
 * flags through LiveData. pageNumber and selectedUsers are shared by all calls, and
 * sendInvitations posts the ids of the selected users for a room.
 */
package com.selrevel.refactor.ixnenor.invitepeople

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.InviteFriendsViewModelFactory
import com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends.InviteFriendsBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends.SearchResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteFriendsViewModel(private val inviteFriendsUsecase: InviteFriendsViewModelFactory) : ViewModel() {
    val users: MutableLiveData<ArrayList<UserDv>> = MutableLiveData()
    val endOfList = MutableLiveData(false)
    val selectedUsers: ArrayList<UserDv> = ArrayList()
    val emptyResult: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds the page last requested; getData increments it before each request, so the first
     * request after a reset asks for page 1.
     */
    var pageNumber = 0


    fun getData(name: String, isNewSearching: Boolean, userId: Int? = null, type: Int = 1) {
        viewModelScope.launch(Dispatchers.Main) {
            // A new search clears the counter, the list and the end flag before fetching, so
            // results from the previous query are not merged in.
            if (isNewSearching) {
                pageNumber = 0
                users.value = arrayListOf()
                endOfList.value = false
            }

            pageNumber++
            val resource = inviteFriendsUsecase.inviteFriendsRepository.getResult {
                // Mutual followers of the given type, with voice-room avatars; userId is the camp.
                inviteFriendsUsecase.inviteFriendsRepository.api.searchFriends(
                    pageNumber,
                    30,
                    name,
                    type,
                    1,
                    userId
                )
            }
            val result = resource.data as SearchResponse?

            if (result?.data?.isEmpty() == true) {
                // An empty page marks the end of the list; a null response leaves the flag
                // unchanged.
                endOfList.value = true
            }

            // Selected users come first, then users already shown, then the new page, and the
            // first entry with a given id wins: selected [A], shown [A,B] and page [B,C] give
            // [A,B,C].
            val allUsers = arrayListOf<UserDv>().apply {
                addAll(selectedUsers)
            }

            // Appends every user whose id is not yet present in the list
            fun addMissingUsers(users: Collection<UserDv>?, list: ArrayList<UserDv>) {
                users?.forEach { user ->
                    if (list.none { it.id == user.id }) {
                        list.add(user)
                    }
                }
            }

            addMissingUsers(users.value, allUsers)
            addMissingUsers(result?.data, allUsers)

            // When the merge is empty, users keeps its previous value and only emptyResult is
            // raised.
            if (allUsers.isNotEmpty()) {
                users.value = allUsers
                emptyResult.value = false
            } else {
                emptyResult.value = true
            }
        }
    }

    fun toggleSelection(user: UserDv) {
        // Membership is checked by the nested user id, while removal uses the list's own equality
        // on the object passed in.
        if (selectedUsers.any { it.user.id == user.user.id }) {
            selectedUsers.remove(user)
        } else {
            selectedUsers.add(user)
        }
    }

    fun sendInvitations(roomId: String) {
        viewModelScope.launch {
            // The ids are taken when the coroutine starts, and the result of the request is not
            // read.
            val selectedIds = selectedUsers.map { it.id }
            inviteFriendsUsecase.inviteFriendsRepository.getResult {
                inviteFriendsUsecase.inviteFriendsRepository.api.inviteFriends(roomId, InviteFriendsBody(selectedIds))
            }
        }
    }
}
