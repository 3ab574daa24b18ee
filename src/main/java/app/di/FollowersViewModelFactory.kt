/*
 * Holds the concrete FollowersRepositoryImpl from the refactor repository package, public for
 * callers.
 */
package app.di

import com.selrevel.refactor.model.repository.followers.FollowersRepositoryImpl

class FollowersViewModelFactory(val followersRepository : FollowersRepositoryImpl)
{

}
