/*
 * Loads a user's items page by page through the injected use case and exposes the results and
 * screen state as LiveData. A caller sets profileUserId and then calls getMisabex. It skips the
 * request while a load is running or after paging has ended, and otherwise fetches currentPage.
 * Each non-empty page is appended to items. Success updates the end, empty and ownership state and
 * re-encodes statusFlags, while failure only clears the loading flag and may show the empty state.
 */
package com.selrevel.refactor.selrevel.profile.userflickz

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.MisabexUserProvider
import app.di2.BaseViewModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.launch

class UserMisabexViewModel(private val useCase: MisabexUserProvider): BaseViewModel() {

    /**
     * Set once a page comes back empty. After that, getMisabex returns LiveData that never emits,
     * and nothing here clears it.
     */
    private var isEndReached: Boolean = false
    var profileUserId: Int = 0
    var isOwnProfile: Boolean = false
    var hasLoadedItems: Boolean = false
    var currentPage: Int = 1
    var items: MutableList<MisabexItemModel> = arrayListOf()
    var applicationState = ApplicationState.instance

    var emptyState = MutableLiveData(false)
    var visibilityState = MutableLiveData(false)
    /**
     * Holds "9999" until the first successful load replaces it with a four-character code.
     */
    var statusFlags = MutableLiveData("9999")

    var loadingState = MutableLiveData(false)


    // Encodes each flag as "1" or "0", in order
    fun updateStatusFlags(){
        var flags = ""
        // Only the first two positions vary: an own profile with items gives "1100", and another
        // user's profile with none gives "0000".
        for (flag in listOf(isOwnProfile, hasLoadedItems, false, false)) {
            flags += if (flag) "1" else "0"
        }
        statusFlags.postValue(flags)
    }

    fun getMisabex(): LiveData<List<MisabexItemModel>> {

        // The full-screen loading state only shows for the first page, and it is set even when the
        // guard below skips the request.
        if (currentPage == 1) loadingState.value = true else loadingState.value = false

        // Each call returns a new LiveData that receives only the newly loaded page, not the whole
        // list.
        return MutableLiveData<List<MisabexItemModel>>().apply {
            if (isLoading.value != true && !isEndReached) {

                    viewModelScope.launch {
                        this@UserMisabexViewModel.isLoading.value = true

                        // The first stored item's createdAt goes with every request after the
                        // first page, so later pages share one anchor.
                        useCase.invoke (
                            page = currentPage,
                            createdAt = if (items.isNotEmpty()) items[0].createdAt else null,
                            account = profileUserId.toString(),
                            success = {
                                this@UserMisabexViewModel.isLoading.value = false
                                this@UserMisabexViewModel.currentPage++
                                if (it.list.isNotEmpty()) {
                                    this@UserMisabexViewModel.items.addAll(it.list)
                                    this@apply.value = it.list

                                } else {
                                    // An empty page after earlier results only ends paging,
                                    // because the empty state is kept for a profile with nothing
                                    // loaded.
                                    if (this@UserMisabexViewModel.items.isEmpty())
                                        this@UserMisabexViewModel.emptyState.postValue(true)
                                    this@UserMisabexViewModel.isEndReached = true
                                }

                                this@UserMisabexViewModel.hasLoadedItems = this@UserMisabexViewModel.hasLoadedItems || it.list.isNotEmpty()
                                this@UserMisabexViewModel.isOwnProfile = applicationState.preferences.user.userId == this@UserMisabexViewModel.profileUserId
                                this@UserMisabexViewModel.updateStatusFlags()

                                Log.d("Misabex", "SUCCESS $currentPage")

                            },
                            error = {
                                this@UserMisabexViewModel.isLoading.value = false
                                if (this@UserMisabexViewModel.items.isEmpty())
                                    this@UserMisabexViewModel.emptyState.postValue(true)
                                Log.d("Misabex", "ERROR $it")

                            })
                        this@UserMisabexViewModel.loadingState.value = false
                    }
                }
            }
        }

}
