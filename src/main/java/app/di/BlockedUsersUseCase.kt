package app.di

import com.selrevel.refactor.model.repository.selrevel.blockedusers.BlockedUsersRepositoryImpl

/**
 * Has no body; callers reach the repository directly.
 */
class BlockedUsersUseCase(val blockedUsersRepository: BlockedUsersRepositoryImpl)
