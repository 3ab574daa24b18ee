/*
 * Keeps two local databases of subscriber and subscription ids in step with the server's lists.
 * Each fetch method reads the local ids, calls the API on the IO dispatcher through the inherited
 * getResult, and on success inserts the ids only the server has and deletes the ids only stored
 * locally. Any status other than SUCCESS leaves the database unchanged. The two database readers
 * turn the stored rows into the id sets that this comparison uses.
 */
package com.selrevel.chat.data

import app.chat.dao.IdsApi
import app.chat.model.SubscribersModel
import app.chat.model.SubscriptionModel
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribersAndSubscriptionsRepository(
    private val subscriptionsAndSubscribersApiServices: IdsApi,
    val subscribersDatabase: SubscribersDatabase,
    val subscriptionsDatabase: SubscriptionsDatabase,
    ) :
    BaseRepository() {

    suspend fun fetchSubscribersFromApi() {
        // The local snapshot is read before the switch to Dispatchers.IO, so it runs on the
        // caller's dispatcher.
        val subscribersDb = getSubscribersFromDb()
        withContext(Dispatchers.IO) {
            val resource = getResult {
                subscriptionsAndSubscribersApiServices.getSubscriberIds()
            }
            when (resource.status) {
                Status.SUCCESS -> {
                    // A null body or null items list counts as an empty server list, so every
                    // locally stored id is then deleted.
                    val subscribersApi = resource.data?.items?.toMutableSet() ?: mutableSetOf()
                    // Ids present on both sides stay; the rest is inserted or deleted
                    val commonSubscribers = subscribersDb.intersect(subscribersApi)
                    // Example: with local ids {1,2,3} and server ids {2,4}, the shared set is {2},
                    // so 1 and 3 are deleted and 4 is inserted.
                    val idsToDelete = subscribersDb.subtract(commonSubscribers)
                    val idsToAdd = subscribersApi.subtract(commonSubscribers)
                    idsToAdd.forEach {
                        subscribersDatabase.subscribersDao().insert(SubscribersModel(it))
                    }
                    idsToDelete.forEach {
                        subscribersDatabase.subscribersDao().deleteById(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Follows the same steps as fetchSubscribersFromApi, but uses the subscription endpoint, DAO
     * and model.
     */
    suspend fun fetchSubscriptionsFromApi() {
        val subscriptionsDb = getSubscriptionsFromDb()
        withContext(Dispatchers.IO) {
            val resource = getResult {
                subscriptionsAndSubscribersApiServices.getSubscriptionIds()
            }
            when (resource.status) {
                Status.SUCCESS -> {
                    val subscriptionsApi = resource.data?.items?.toMutableSet() ?: mutableSetOf()
                    // Ids present on both sides stay; the rest is inserted or deleted
                    val commonSubscriptions = subscriptionsDb.intersect(subscriptionsApi)
                    val idsToDelete = subscriptionsDb.subtract(commonSubscriptions)
                    val idsToAdd = subscriptionsApi.subtract(commonSubscriptions)
                    idsToAdd.forEach {
                        subscriptionsDatabase.subscriptionsDao().insert(SubscriptionModel(it))
                    }
                    idsToDelete.forEach {
                        subscriptionsDatabase.subscriptionsDao().deleteById(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Collects the id of each stored row into a set, so any repeated ids appear once and an empty
     * table gives an empty set.
     */
    suspend fun getSubscribersFromDb() : MutableSet<Int> {
        val result = mutableSetOf<Int>()
        val listOfSubscriber = subscribersDatabase.subscribersDao().getAll()
        listOfSubscriber.forEach {
            result.add(it.id)
        }
        return result
    }

    suspend fun getSubscriptionsFromDb() : MutableSet<Int> {
        val result = mutableSetOf<Int>()
        val listOfSubscription = subscriptionsDatabase.subscriptionsDao().getAll()
        listOfSubscription.forEach {
            result.add(it.id)
        }
        return result
    }
}
