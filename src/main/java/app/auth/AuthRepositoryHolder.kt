/*
 * Holds the AuthRepository passed to the constructor as a read-only property.
 */
package app.auth

import app.network.remote.repo.AuthRepository

class AuthRepositoryHolder(authRepositoryImpl: AuthRepository) {

    val authRepository: AuthRepository = authRepositoryImpl
}
