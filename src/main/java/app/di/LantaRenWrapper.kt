/*
 * Exposes a LantaRenRepositoryImpl under the name repository, adding nothing.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenWrapper(
    val repository: LantaRenRepositoryImpl
)
