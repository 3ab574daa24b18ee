package app.di

import app.data.followers.FollowersRepositoryImpl

/**
 * Depends on the concrete FollowersRepositoryImpl, not an interface.
 */
class FollowersViewModelFactory(private val followersRepositoryImpl : FollowersRepositoryImpl)
{

}
