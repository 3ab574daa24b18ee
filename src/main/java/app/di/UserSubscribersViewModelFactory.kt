package app.di

import app.data.subscribers.UserSubscribersRepositoryImpl

/**
 * Takes the concrete UserSubscribersRepositoryImpl and keeps it private.
 */
class UserSubscribersViewModelFactory(private val userSubscribersRepositoryImpl : UserSubscribersRepositoryImpl)
{

}
