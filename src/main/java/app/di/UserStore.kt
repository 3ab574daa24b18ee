package app.di

import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

/**
 * Exposes the user repository implementation.
 */
class UserStore(
    val userRepository: UserRepositoryImpl
)
