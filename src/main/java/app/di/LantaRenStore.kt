/*
 * Holds a LantaRenRepositoryImpl as a public property for injection.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenStore(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
)
