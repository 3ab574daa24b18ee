package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * The constructor only keeps a LantaRenRepositoryImpl private, and there is no body.
 */
class LantaRenRepositoryFactory(private val lantaRenRepositoryImpl: LantaRenRepositoryImpl)
