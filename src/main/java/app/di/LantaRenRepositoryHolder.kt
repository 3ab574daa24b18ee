package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Holds the voice room repository; the raise-hand call reaches it as `repository`.
 */
class LantaRenRepositoryHolder(val repository: LantaRenRepositoryImpl) {

}
