package app.di

import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

/**
 * UseCase for user-related operations.
 */
class UserUseCase(val userRepository: UserRepositoryImpl)
