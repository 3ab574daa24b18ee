/*
 * Loads one user's posts page by page and exposes loading, empty-result and profile-ownership
 * flags as LiveData for the screen. setUserId must run before getPosts, because each request is
 * built from userId. Each getPosts call increments page inside a coroutine and returns a new
 * LiveData that receives only that page's posts on success, while refresh restarts paging. After
 * each successful page, buildStateCode packs the ownership, has-posts, refreshing and end-reached
 * flags into stateLiveData.
 */
package com.selrevel.refactor.selrevel.profile.userpost

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.UserPostViewModelFactory
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.getUserPosts
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.launch

class UserPostViewModel(private val useCase: UserPostViewModelFactory) : BaseViewModel() {

    var userId: Int = 0
        private set
    var page = 0
    var isRefreshing = false
    var isOwnProfile = false
    var hasPosts = false
    var isEndReached = false

    val logTag = "USERPOSTVIEWMODEL"

    private var hasNextPage = true
    private var canLoadMore = true

    private var applicationState = ApplicationState.instance

    private var isFirstPage = true


    var noDataLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    var isOwnProfileLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    var isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    var stateLiveData = MutableLiveData("9999")


    // Encodes the four flags as a string of "1"/"0" digits
    fun buildStateCode(): String{
        var stateCode = ""
        val stateCodeData = arrayOf(isOwnProfile,hasPosts,isRefreshing,isEndReached)

        // Digits follow the array order, so an own profile with posts, not refreshing and not at
        // the end gives "1100".
        for(stateData in stateCodeData){
            stateCode = stateCode + (if(stateData) "1" else "0")
        }

        return stateCode
    }

    fun getPosts(refresh : Boolean): MutableLiveData<ArrayList<UserPostData>> {
        if(refresh){
            page = 0
            hasNextPage = true
        }
        // The loading indicator is shown only for the first page, since page is still 0 here and
        // is incremented later inside the coroutine.
        isLoadingLiveData.postValue(page == 0)

        val livedata = MutableLiveData<ArrayList<UserPostData>>()

        // Once a response reports no next page, later non-refresh calls return a LiveData that never emits.
        if(!hasNextPage || !canLoadMore){
            return livedata
        }

        viewModelScope.launch {
            // page is incremented before the request, so the first request asks for page 1.
            page++

            val response = useCase.userRepository.getUserPosts(
                userId = userId,
                page = page,
                useCache = isRefreshing
            )

            isLoadingLiveData.postValue(false)

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    response.data?.let {
                        // A missing next-page link blocks later non-refresh calls until a refresh
                        // resets hasNextPage.
                        hasNextPage = it.links.nextPageUrl != null

                        if((it.data.size == 0 && applicationState.preferences.user.userId == userId && isFirstPage) || it.data.size == 0 ){
                            // Any empty page, not only the first, sets noDataLiveData to true, and
                            // nothing here sets it back to false.
                            noDataLiveData.value = true
                        }else{
                            isFirstPage = false
                        }

                        // Once any page has returned posts, hasPosts stays true even if a later
                        // page is empty.
                        hasPosts = hasPosts || it.data.size > 0
                        isOwnProfile = applicationState.preferences.user.userId == userId
                        stateLiveData.value = buildStateCode()
                        livedata.value = it.data
                    }
                }
                // Nothing is emitted to the returned LiveData on error, and page keeps its
                // incremented value.
                ApiResource.Status.ERROR -> {
                    Log.d(logTag, "ERROR")
                }
                else -> Unit
            }
        }
        return livedata
    }

    fun setUserId(userId: Int){
        this.userId = userId
        // The id is compared with the signed-in user's id from ApplicationState.
        isOwnProfileLiveData.value = userId == ApplicationState.instance.preferences.user.userId
    }
}
