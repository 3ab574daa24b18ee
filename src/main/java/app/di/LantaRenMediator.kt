/*
 * Holds a LantaRenRepositoryImpl as a public property and adds nothing.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenMediator(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
)
