package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Has no body; LantaRenViewModel.kickUser reaches the repository through it.
 */
class LantaRenHostUseCase(val lantaRenRepository: LantaRenRepositoryImpl)
