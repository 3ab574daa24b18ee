package app.di

import app.data.profile.ProfileRepository

/**
 * Keeps the app.data.profile ProfileRepository interface private.
 */
class ProfileRepositoryHolder(private val profileRepository: ProfileRepository) {

}
