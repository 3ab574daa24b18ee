package app.di

import app.data.subscribers.UserSubscribersRepositoryImpl

/**
 * Takes the concrete UserSubscribersRepositoryImpl; callers reach it as userSubscribersRepository.
 */
class UserSubscribersViewModelFactory(val userSubscribersRepository : UserSubscribersRepositoryImpl)
{

}
