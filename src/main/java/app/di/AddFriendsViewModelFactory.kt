package app.di

import app.repo.friends.FriendsRepository

/**
 * Depends on the FriendsRepository type, which it keeps private. Each call wraps the follow API's
 * answer in an ApiResource.
 */
class AddFriendsViewModelFactory(
    private val addFriendsRepositoryImpl: FriendsRepository
) {

    suspend fun getUserSuggestions(name: String, page: Int) =
        addFriendsRepositoryImpl.getResult { addFriendsRepositoryImpl.api.getUserSuggestions(name, page) }

    suspend fun followUser(userId: Int) =
        addFriendsRepositoryImpl.getResult { addFriendsRepositoryImpl.api.followUser(userId) }

    suspend fun unfollowUser(userId: Int) =
        addFriendsRepositoryImpl.getResult { addFriendsRepositoryImpl.api.unfollowUser(userId) }
}
