package app.di

import app.repo.searchpost.SearchPostRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

/**
 * Needs both UserRepositoryImpl and SearchPostRepository, and keeps both private.
 */
class UserPostViewModelFactory(
    private val userRepository: UserRepositoryImpl,
    private val postRepository: SearchPostRepository
) {

}
