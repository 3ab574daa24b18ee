/*
 * Exposes a UserRepositoryImpl as a public property and adds nothing.
 */
package app.di

import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

class UserProvider(
    val userRepositoryImpl: UserRepositoryImpl
) {

}
