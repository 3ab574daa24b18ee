/*
 * Exposes a LantaRenRepositoryImpl as a public property and adds nothing else.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenBinder(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
)
