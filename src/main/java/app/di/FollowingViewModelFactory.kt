/*
 * Holds a public FollowingRepository, whose getFollowing fetches pages of followed users.
 */
package app.di

import app.data.following.FollowingRepository

class FollowingViewModelFactory(val followingRepository : FollowingRepository)
{

}
