/*
 * Fetches one page of a user's subscribers through the injected repository and emits it on
 * usersLiveData, keeping that page's links beside it. Separately, it loads the stored follower and
 * subscription id sets from the local database. Both loads run in viewModelScope.
 */
package com.selrevel.refactor.subscribers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.usecase.SubscribersUseCase
import app.chat.usecase.SubscriptionsUseCase
import app.di.UserSubscribersViewModelFactory
import app.di2.BaseViewModel
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.selrevel.networking.model.ApiResource
import com.selrevel.datasource.api.data.profile.FollowersResponse
import com.selrevel.refactor.model.repository.usersubscribers.getUserSubscribers
import kotlinx.coroutines.launch

class SubscribersAndSubscriptionsViewModel (

    private val userSubscribersUseCase: UserSubscribersViewModelFactory,

    private val subscribersUseCase: SubscribersUseCase,

    private val subscriptionsUseCase: SubscriptionsUseCase

): BaseViewModel() {

    /**
     * Null until a successful page arrives, then replaced by each later success.
     */
    var pageLinks: NextPageLinks? = null

    val usersLiveData = MutableLiveData<ArrayList<User>>()

    /**
     * Empty until getSubscribersFromDb finishes, so reads made earlier see an empty set.
     */
    var followerIds: Set<Int> = LinkedHashSet()

    var subscriptionIds: Set<Int> = LinkedHashSet()

    fun getSubscribersFromDb() {
        viewModelScope.launch {
            // The two reads run one after the other in one coroutine, so subscriptionIds is set
            // only after followerIds.
            followerIds = subscribersUseCase.repository.getSubscribersFromDb()
            subscriptionIds = subscriptionsUseCase.repository.getSubscriptionsFromDb()

        }
    }

    fun getUserSubscribers(userId: Int?, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val response = userSubscribersUseCase.userSubscribersRepository.getUserSubscribers(
                userId, page, pageSize
            )
                // A non-success status leaves pageLinks and usersLiveData untouched, so observers
                // get no signal of the failure.
                if (response.status == ApiResource.Status.SUCCESS) {
                    val data: FollowersResponse.Success? = response.data
                    // Emits only this page's users, or null when the body is null. Earlier pages
                    // are not kept here.
                    // The links are stored first: the list's observer reads them to decide on auto-loading.
                    pageLinks = data?.links
                    usersLiveData.value = data?.data

                }
        }
    }

}
