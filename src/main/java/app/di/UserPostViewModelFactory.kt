package app.di

import app.repo.searchpost.SearchPostRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

/**
 * Needs both UserRepositoryImpl and SearchPostRepository; callers reach the user repository.
 */
class UserPostViewModelFactory(
    val userRepository: UserRepositoryImpl,
    private val postRepository: SearchPostRepository
) {

    /** One post of the user, as the profile opens it from a link. */
    suspend fun getSinglePost(postId: Int) = postRepository.getResult { postRepository.api.getPost(postId) }
}
