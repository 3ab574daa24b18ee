package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * UseCase for moderation operations in voice room.
 */
class LantaRenModerationUseCase(val lantaRenRepositoryImpl: LantaRenRepositoryImpl)
