package app.di

import app.repo.friends.FriendsRepository

/**
 * Depends on the FriendsRepository type, which it keeps private.
 */
class AddFriendsViewModelFactory(
    private val addFriendsRepositoryImpl: FriendsRepository
) {

}
