/*
 * Holds a public ProfileRepository and a private PostRepositoryImpl, with no other members.
 */
package app.di

import app.data.post.PostRepositoryImpl
import app.data.profile.ProfileRepository

class ProfilePostViewModelFactory(
    val profileRepository: ProfileRepository,
    private val postRepository: PostRepositoryImpl
) {

}
