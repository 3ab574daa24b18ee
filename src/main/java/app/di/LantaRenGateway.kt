package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Holds the voice room repository implementation and declares no methods of its own.
 */
class LantaRenGateway(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
)
