/*
 * Exposes a LantaRenRepositoryImpl to callers as a property, with no methods.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenFacade(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
)
