package app.di

import app.repo.block.BlockedUsersRepository

/**
 * Has no body, so it only keeps the given repository privately.
 */
class BlockedUsersUseCase(private val blockedUsersRepositoryImpl: BlockedUsersRepository)
