/*
 * Exposes a LantaRenRepositoryImpl as repositoryImpl and defines no methods.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class LantaRenProvider(
    val repositoryImpl: LantaRenRepositoryImpl
) {

}
