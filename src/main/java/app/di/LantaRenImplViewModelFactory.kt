package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Takes the concrete LantaRenRepositoryImpl and keeps it private.
 */
class LantaRenImplViewModelFactory(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
) {

}
