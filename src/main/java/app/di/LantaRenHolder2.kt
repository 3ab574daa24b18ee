/*
 * Exposes a LantaRenRepositoryImpl as lantaRenRepository and adds no methods.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenHolder2(
    val lantaRenRepository: LantaRenRepositoryImpl
)
