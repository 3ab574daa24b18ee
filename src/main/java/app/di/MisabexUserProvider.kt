package app.di

import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.repository.misabex.MisabexRepository

/**
 * Bundles the Misabex and user repositories so both arrive through one injection.
 */
class MisabexUserProvider(
    val misabexRepository: MisabexRepository,
    val userRepository: UserRepositoryImpl
)
