package app.di

import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

/**
 * Exposes the user repository implementation under the name userRespository.
 */
class UserStore(
    val userRespository: UserRepositoryImpl
)
