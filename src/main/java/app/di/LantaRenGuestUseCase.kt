/*
 * Holds the LantaRen repository publicly for callers and declares no operations.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenGuestUseCase(val lantaRenRepositoryImpl: LantaRenRepositoryImpl)
