package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Keeps a LantaRenRepositoryImpl private, and declares no other members.
 */
class LantaRenRepositoryWrapper(private val repositoryImpl: LantaRenRepositoryImpl) {

}
