/*
 * Holds the stories and user repositories together so that one injection supplies both; it defines
 * no methods.
 */
package app.di

import app.data.stories.StoriesRepositoryImpl
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

class StoriesUserProvider(
    val storiesRepositoryImpl: StoriesRepositoryImpl,
    val userRepository: UserRepositoryImpl
) {

}
