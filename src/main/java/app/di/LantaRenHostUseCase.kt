package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Has no body, so it only keeps the given repository privately.
 */
class LantaRenHostUseCase(private val lantaRenRepositoryImpl: LantaRenRepositoryImpl)
