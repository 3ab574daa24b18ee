/*
 * Exposes a CoreRepository under the name repository, adding no methods.
 */
package app.di

import app.repo.core.CoreRepository

class RepositoryProvider(
    val repository: CoreRepository
) {

}
